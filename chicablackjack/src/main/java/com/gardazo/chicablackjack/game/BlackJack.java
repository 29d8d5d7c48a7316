/*
 * Runs the blackjack game as an AndEngine activity and routes ad events into it. The engine is
 * built with a camera 480 units wide, and its height follows the screen ratio. Only the splash
 * texture loads up front. A one-shot timer in onLoadComplete then loads every other texture, font
 * and sound into static Resources fields, creates the scenes and shows the menu. Lifecycle
 * callbacks are forwarded to InterstitialFactory and AdVideoFactory. This class is their listener,
 * and a finished or failed video credits 5 chips to the game scene. The static self field lets
 * other code reach this activity once onLoadScene has run.
 */
package com.gardazo.chicablackjack.game;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import com.chartboost.sdk.Chartboost;
import com.gardazo.chicablackjack.R;
import com.gardazo.chicablackjack.adsdk.AdSdkConstant;
import com.gardazo.chicablackjack.adsdk.interstitial.IInterstitialListener;
import com.gardazo.chicablackjack.adsdk.interstitial.InterstitialFactory;
import com.gardazo.chicablackjack.adsdk.video.AdVideoFactory;
import com.gardazo.chicablackjack.adsdk.video.IAdVideoListener;
import com.gardazo.chicablackjack.game.constants.SceneType;
import com.gardazo.chicablackjack.game.core.Card;
import com.gardazo.chicablackjack.preferences.X2SharedPreferences;
import com.gardazo.chicablackjack.utils.X2Logger;
import com.gardazo.chicablackjack.utils.X2ViewUtils;
import com.google.android.gms.ads.AdView;

import java.io.IOException;

import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.util.FPSLogger;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.opengl.view.RenderSurfaceView;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class BlackJack extends BaseGameActivity implements IInterstitialListener, IAdVideoListener {
    /**
     * Log tag passed to X2Logger.e in the ad listener callbacks and sendUpdateGamePoint.
     */
    private static final String TAG = "BlackJack";

    private static long lastTime = 0;

    /**
     * Root view set as the content view; the AndEngine render surface is its only child here.
     */
    private FrameLayout contentViewFrameLayout;
    /**
     * Created when the activity is constructed, so it posts to that thread's looper;
     * showAddGemDialogInDelay runs its dialog through it.
     */
    private Handler handler = new Handler();

    public AdView adView;
    /**
     * Both flags are set back to true right before a rewarded video is requested from the gem
     * dialog.
     */
    public boolean isVideoColonyFail = true;
    public boolean isVideoChartboostFail = true;
    /**
     * Assigned in onLoadScene, so it stays null until the engine reaches scene loading;
     * onFailedAdVideo calls through it.
     */
    public static BlackJack self;

    /**
     * Camera size in scene units. Width is fixed at 480 and height is derived in onLoadEngine, so
     * scenes lay out in these units rather than in pixels.
     */
    public int cameraWidth;
    public int cameraHeight;

    /**
     * Physical screen size in pixels, filled in onLoadEngine and used as the render surface's
     * layout size.
     */
    private Point screenSize;

    /**
     * Assets shared by several scenes: the common background and the back button. Each atlas is
     * handed to the texture manager only after its regions are defined on it.
     */
    private void loadResourcesOfCommon() {
        Resources.bgCommonTextureAtlas = new BitmapTextureAtlas(512, 1024, TextureOptions.BILINEAR);
        Resources.bgCommonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(Resources.bgCommonTextureAtlas, this, "bg_scene_common.png", 0, 0);
        mEngine.getTextureManager().loadTexture(Resources.bgCommonTextureAtlas);

        Resources.btnBackTextureAtlas = new BitmapTextureAtlas(512, 128, TextureOptions.BILINEAR);
        Resources.btnBackTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(Resources.btnBackTextureAtlas, this, "button_back.png", 0, 0);
        mEngine.getTextureManager().loadTexture(Resources.btnBackTextureAtlas);
    }

    /**
     * Builds the menu scene's textures: background, title, exit button and the five main menu
     * buttons.
     */
    private void loadResourcesOfMenuScene() {
        /* background */
        Resources.bgSceneMenuTextureAtlas = new BitmapTextureAtlas(512, 1024, TextureOptions.BILINEAR);
        Resources.bgSceneMenuTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(Resources.bgSceneMenuTextureAtlas, this, "bg_scene_menu.png", 0, 0);
        mEngine.getTextureManager().loadTexture(Resources.bgSceneMenuTextureAtlas);

        /* background title */
        Resources.bgTitleTextureAtlas = new BitmapTextureAtlas(512, 128, TextureOptions.BILINEAR);
        Resources.bgTitleTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(Resources.bgTitleTextureAtlas, this, "bg_title.png", 0, 0);
        mEngine.getTextureManager().loadTexture(Resources.bgTitleTextureAtlas);

        Resources.btnExitTextureAtlas = new BitmapTextureAtlas(512, 128, TextureOptions.BILINEAR);
        Resources.btnExitTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(Resources.btnExitTextureAtlas, this, "button_exit_menu.png", 0, 0);
        mEngine.getTextureManager().loadTexture(Resources.btnExitTextureAtlas);

        /* menu buttons */
        Resources.menuButtonsTextureAtlas = new BitmapTextureAtlas(512, 1024, TextureOptions.BILINEAR);
        // Five two-frame button strips (1 column, 2 rows) stacked 180 px apart in one 512x1024
        // atlas. Index 0 is play, 1 review, 2 more games, 3 statistics and 4 settings; the last
        // strip starts at y 720.
        Resources.menuButtonsTextureRegion = new TiledTextureRegion[5];
        Resources.menuButtonsTextureRegion[0] = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(Resources.menuButtonsTextureAtlas, this, "button_play.png", 0, 0, 1, 2);
        Resources.menuButtonsTextureRegion[1] = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(Resources.menuButtonsTextureAtlas, this, "button_review.png", 0, 180, 1, 2);
        Resources.menuButtonsTextureRegion[2] = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(Resources.menuButtonsTextureAtlas, this, "button_more_games.png", 0, 360, 1, 2);
        Resources.menuButtonsTextureRegion[3] = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(Resources.menuButtonsTextureAtlas, this, "button_statistics.png", 0, 540, 1, 2);
        Resources.menuButtonsTextureRegion[4] = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(Resources.menuButtonsTextureAtlas, this, "button_settings.png", 0, 720, 1, 2);
        mEngine.getTextureManager().loadTexture(Resources.menuButtonsTextureAtlas);
    }

    /**
     * Loads everything the game table draws: background, top-bar buttons, fonts for the balance,
     * bet, profile name and both hand counts, the card faces, chips, action buttons, the hint and
     * the result frames.
     */
    private void loadResourcesOfGameScene() {
        /* background */
        Resources.bgGameRoomTextureAtlas = new BitmapTextureAtlas(512, 1024, TextureOptions.BILINEAR);
        Resources.bgGameRoomTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(Resources.bgGameRoomTextureAtlas, this, "bg_scene_game.png", 0, 0);
        mEngine.getTextureManager().loadTexture(Resources.bgGameRoomTextureAtlas);

        /* Button back */
        Resources.btnBackGameTextureAtlas = new BitmapTextureAtlas(128, 64, TextureOptions.BILINEAR);
        Resources.btnBackGameTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(Resources.btnBackGameTextureAtlas, this, "button_back_game.png", 0, 0);
        mEngine.getTextureManager().loadTexture(Resources.btnBackGameTextureAtlas);

        /* balance value */
        Typeface boldText = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);

        Resources.balanceValueTextureAtlas = new BitmapTextureAtlas(512, 64, TextureOptions.BILINEAR);
        // Each Font owns its atlas, so the atlas and the font must both be loaded before text
        // drawn with it appears.
        Resources.balanceValueFont = new Font(Resources.balanceValueTextureAtlas, boldText, 30, true, Color.BLACK);
        mEngine.getTextureManager().loadTexture(Resources.balanceValueTextureAtlas);
        mEngine.getFontManager().loadFont(Resources.balanceValueFont);

        /* Button buy and the earn */
        Resources.btnBuyTextureAtlas = new BitmapTextureAtlas(128, 64, TextureOptions.BILINEAR);
        Resources.btnBuyTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(Resources.btnBuyTextureAtlas, this, "button_buy.png", 0, 0);
        mEngine.getTextureManager().loadTexture(Resources.btnBuyTextureAtlas);

        Resources.btnEarnTextureAtlas = new BitmapTextureAtlas(128, 64, TextureOptions.BILINEAR);
        Resources.btnEarnTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(Resources.btnEarnTextureAtlas, this, "button_earn.png", 0, 0);
        mEngine.getTextureManager().loadTexture(Resources.btnEarnTextureAtlas);

        /* background of bet value */
        Resources.bgBetValueTextureAtlas = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR);
        Resources.bgBetValueTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(Resources.bgBetValueTextureAtlas, this, "bg_bet_value.png", 0, 0);
        mEngine.getTextureManager().loadTexture(Resources.bgBetValueTextureAtlas);

        Resources.betValueTextureAtlas = new BitmapTextureAtlas(256, 64, TextureOptions.BILINEAR);
        Resources.betValueFont = new Font(Resources.betValueTextureAtlas, boldText, 26, true, Color.BLACK);
        mEngine.getTextureManager().loadTexture(Resources.betValueTextureAtlas);
        mEngine.getFontManager().loadFont(Resources.betValueFont);

        /* player profile name */
        Resources.profileNameTextureAtlas = new BitmapTextureAtlas(256, 64, TextureOptions.BILINEAR);
        Resources.profileNameFont = new Font(Resources.profileNameTextureAtlas, boldText, 20, true, Color.BLACK);
        mEngine.getTextureManager().loadTexture(Resources.profileNameTextureAtlas);
        mEngine.getFontManager().loadFont(Resources.profileNameFont);

        /* background of bottom menu */
        Resources.bgGameBottomMenuTextureAtlas = new BitmapTextureAtlas(512, 128, TextureOptions.BILINEAR);
        Resources.bgGameBottomMenuTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(Resources.bgGameBottomMenuTextureAtlas, this, "bg_game_bottom_menu.png", 0, 0);
        mEngine.getTextureManager().loadTexture(Resources.bgGameBottomMenuTextureAtlas);

        /* dealer count */
        Resources.dealerCountTextureAtlas = new BitmapTextureAtlas(512, 64, TextureOptions.BILINEAR);
        // The dealer and player count fonts differ only in the green channel of their color (192
        // versus 182).
        Resources.dealerCountFont = new Font(Resources.dealerCountTextureAtlas, boldText, 28, true, Color.rgb(242, 192, 64));
        mEngine.getTextureManager().loadTexture(Resources.dealerCountTextureAtlas);
        mEngine.getFontManager().loadFont(Resources.dealerCountFont);

        Resources.playerCountTextureAtlas = new BitmapTextureAtlas(512, 64, TextureOptions.BILINEAR);
        Resources.playerCountFont = new Font(Resources.playerCountTextureAtlas, boldText, 28, true, Color.rgb(242, 182, 64));
        mEngine.getTextureManager().loadTexture(Resources.playerCountTextureAtlas);
        mEngine.getFontManager().loadFont(Resources.playerCountFont);

        /* cards */
        Resources.cardsTextureAtlas = new BitmapTextureAtlas(2048, 1024, TextureOptions.BILINEAR);
        // 53 slots: index row*13+column for the faces, and 52 for the back.
        Resources.cardsTextureRegion = new TextureRegion[53];
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 13; j++) {
                // Asset name comes from Card.getCardAssetName(column j, row i). For example, i = 2
                // and j = 5 fill index 31 at pixel (600, 334).
                Resources.cardsTextureRegion[i * 13 + j] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
                        Resources.cardsTextureAtlas, this, Card.getCardAssetName(j, i), j * 120, i * 167);
            }
        }

        // The back sits at y 668, which is 4 * 167, directly under the last face row.
        Resources.cardsTextureRegion[52] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(Resources.cardsTextureAtlas, this, "card_back.png", 0, 668);
        mEngine.getTextureManager().loadTexture(Resources.cardsTextureAtlas);

        /* chips */
        Resources.chipsTextureAtlas = new BitmapTextureAtlas(128, 256, TextureOptions.BILINEAR);
        // Three single-frame chip regions, 64 px apart vertically. Index 0 is chip_5, 1 is chip_10
        // and 2 is chip_50.
        Resources.chipsTextureRegion = new TiledTextureRegion[3];
        Resources.chipsTextureRegion[0] = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(Resources.chipsTextureAtlas, this, "chip_5.png", 0, 0, 1, 1);
        Resources.chipsTextureRegion[1] = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(Resources.chipsTextureAtlas, this, "chip_10.png", 0, 64, 1, 1);
        Resources.chipsTextureRegion[2] = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(Resources.chipsTextureAtlas, this, "chip_50.png", 0, 128, 1, 1);
        mEngine.getTextureManager().loadTexture(Resources.chipsTextureAtlas);

        /* buttons play */
        Resources.playButtonsTextureAtlas = new BitmapTextureAtlas(128, 512, TextureOptions.BILINEAR);
        // Six single-frame action buttons placed 50 px apart: 0 deal, 1 hit, 2 stay, 3 double, 4
        // split, 5 surrender. Scenes pick them by these indices.
        Resources.playButtonsTextureRegion = new TiledTextureRegion[6];
        Resources.playButtonsTextureRegion[0] = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(Resources.playButtonsTextureAtlas, this, "button_deal.png", 0, 0, 1, 1);
        Resources.playButtonsTextureRegion[1] = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(Resources.playButtonsTextureAtlas, this, "button_hit.png", 0, 50, 1, 1);
        Resources.playButtonsTextureRegion[2] = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(Resources.playButtonsTextureAtlas, this, "button_stay.png", 0, 100, 1, 1);
        Resources.playButtonsTextureRegion[3] = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(Resources.playButtonsTextureAtlas, this, "button_double.png", 0, 150, 1, 1);
        Resources.playButtonsTextureRegion[4] = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(Resources.playButtonsTextureAtlas, this, "button_split.png", 0, 200, 1, 1);
        Resources.playButtonsTextureRegion[5] = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(Resources.playButtonsTextureAtlas, this, "button_surrender.png", 0, 250, 1, 1);
        mEngine.getTextureManager().loadTexture(Resources.playButtonsTextureAtlas);

        /* hint button */
        Resources.btnHintTextureAtlas = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR);
        Resources.btnHintTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(Resources.btnHintTextureAtlas, this, "button_hint.png", 0, 0);
        mEngine.getTextureManager().loadTexture(Resources.btnHintTextureAtlas);

        Resources.messageHintTextureAtlas = new BitmapTextureAtlas(256, 512, TextureOptions.BILINEAR);
        // message_hint.png is cut into 5 vertical frames, so a single sprite can switch between
        // hint messages by frame index.
        Resources.messageHintTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(Resources.messageHintTextureAtlas, this, "message_hint.png", 0, 0, 1, 5);
        mEngine.getTextureManager().loadTexture(Resources.messageHintTextureAtlas);

        /* game result */
        Resources.gameResultTextureAtlas = new BitmapTextureAtlas(512, 1024, TextureOptions.BILINEAR);
        // game_result.png is cut into 7 vertical frames, one tiled region that the result display
        // selects a frame from.
        Resources.gameResultTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(Resources.gameResultTextureAtlas, this, "game_result.png", 0, 0, 1, 7);
        mEngine.getTextureManager().loadTexture(Resources.gameResultTextureAtlas);
    }

    /**
     * Loads what the statistics screen draws: ten row backgrounds and twenty fonts.
     */
    private void loadResourcesOfStatistics() {
        /* row statistics */
        Resources.statisticsRowTextureAtlas = new BitmapTextureAtlas(512, 1024, TextureOptions.BILINEAR);
        Resources.statisticsRowTextureRegion = new TextureRegion[10];
        for (int i = 0; i < 10; i++) {
            // The same row image is placed ten times, 64 px apart (rows up to y 576 + 64 = 640 of
            // 1024), giving ten separate regions.
            Resources.statisticsRowTextureRegion[i] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(Resources.statisticsRowTextureAtlas, this, "bg_statistics_row.png", 0, i * 64);
        }
        mEngine.getTextureManager().loadTexture(Resources.statisticsRowTextureAtlas);

        /* text statistics */
        Resources.statisticsTextTextureAtlas = new BitmapTextureAtlas[20];
        Resources.statisticsTextFont = new Font[20];
        for (int i = 0; i < 20; i++) {
            Resources.statisticsTextTextureAtlas[i] = new BitmapTextureAtlas(512, 64, TextureOptions.BILINEAR);
            Resources.statisticsTextFont[i] = new Font(Resources.statisticsTextTextureAtlas[i], Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD), 24, true, Color.rgb(204, 204, 204));
            mEngine.getTextureManager().loadTexture(Resources.statisticsTextTextureAtlas[i]);
            mEngine.getFontManager().loadFont(Resources.statisticsTextFont[i]);
        }
    }

    /**
     * Loads the settings screen: reset and rate buttons, checkboxes, deck-count images and
     * selector, and four white title fonts.
     */
    private void loadResourcesOfSettings() {
        /* small buttons */
        Resources.smallButtonsTextureAtlas = new BitmapTextureAtlas(256, 512, TextureOptions.BILINEAR);
        // Index 0 is reset and 1 is rate. Each is a two-row strip, and the strips are 130 px
        // apart.
        Resources.smallButtonsTextureRegion = new TiledTextureRegion[2];
        Resources.smallButtonsTextureRegion[0] = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(Resources.smallButtonsTextureAtlas, this, "button_reset.png", 0, 0, 1, 2);
        Resources.smallButtonsTextureRegion[1] = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(Resources.smallButtonsTextureAtlas, this, "button_rate.png", 0, 130, 1, 2);
        mEngine.getTextureManager().loadTexture(Resources.smallButtonsTextureAtlas);

        /* check boxes */
        Resources.checkboxTextureAtlas = new BitmapTextureAtlas(128, 128, TextureOptions.BILINEAR);
        Resources.checkboxTextureRegion = new TiledTextureRegion[2];
        // Both checkbox regions read the same file at y 0 and y 45, split into 2 columns by 1 row.
        // Each region therefore has two side-by-side frames for toggling.
        Resources.checkboxTextureRegion[0] = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(Resources.checkboxTextureAtlas, this, "checkbox.png", 0, 0, 2, 1);
        Resources.checkboxTextureRegion[1] = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(Resources.checkboxTextureAtlas, this, "checkbox.png", 0, 45, 2, 1);
        mEngine.getTextureManager().loadTexture(Resources.checkboxTextureAtlas);

        /* number of decks */
        Resources.numberOfDecksTextureAtlas = new BitmapTextureAtlas(512, 128, TextureOptions.BILINEAR);
        // Indices 0 to 4 map to the images for 1, 2, 4, 6 and 8 decks, laid side by side 90 px
        // apart along the top of the atlas.
        Resources.numberOfDecksTextureRegion = new TextureRegion[5];
        Resources.numberOfDecksTextureRegion[0] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(Resources.numberOfDecksTextureAtlas, this, "num_decks_1.png", 0, 0);
        Resources.numberOfDecksTextureRegion[1] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(Resources.numberOfDecksTextureAtlas, this, "num_decks_2.png", 90, 0);
        Resources.numberOfDecksTextureRegion[2] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(Resources.numberOfDecksTextureAtlas, this, "num_decks_4.png", 180, 0);
        Resources.numberOfDecksTextureRegion[3] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(Resources.numberOfDecksTextureAtlas, this, "num_decks_6.png", 270, 0);
        Resources.numberOfDecksTextureRegion[4] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(Resources.numberOfDecksTextureAtlas, this, "num_decks_8.png", 360, 0);
        mEngine.getTextureManager().loadTexture(Resources.numberOfDecksTextureAtlas);

        Resources.numDecksSelectorTextureAtlas = new BitmapTextureAtlas(128, 128, TextureOptions.BILINEAR);
        Resources.numDecksSelectorTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(Resources.numDecksSelectorTextureAtlas, this, "num_decks_selector.png", 0, 0);
        mEngine.getTextureManager().loadTexture(Resources.numDecksSelectorTextureAtlas);

        /* text settings */
        Resources.settingsTextTextureAtlas = new BitmapTextureAtlas[4];
        Resources.settingsTextFont = new Font[4];
        for (int i = 0; i < 4; i++) {
            Resources.settingsTextTextureAtlas[i] = new BitmapTextureAtlas(512, 64, TextureOptions.BILINEAR);
            Resources.settingsTextFont[i] = new Font(Resources.settingsTextTextureAtlas[i], Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD), 32, true, Color.WHITE);
            mEngine.getTextureManager().loadTexture(Resources.settingsTextTextureAtlas[i]);
            mEngine.getFontManager().loadFont(Resources.settingsTextFont[i]);
        }
    }

    @Override
    protected void onCreate(final Bundle pSavedInstanceState) {
        // super.onCreate runs first; the ad factories then get this activity both as context and
        // as the listener for their callbacks.
        super.onCreate(pSavedInstanceState);

        InterstitialFactory.initializeInterstitial(this, this);
        AdVideoFactory.initializeAdVideo(this, this);

    }

    @Override
    public void onStart() {
        // The ad factories are kept in step with the activity lifecycle: start, resume, pause,
        // stop and destroy are each forwarded after the matching super call.
        super.onStart();
        AdVideoFactory.onStart();
    }


    @Override
    protected void onResume() {
        super.onResume();
        InterstitialFactory.onResume();
        AdVideoFactory.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
        InterstitialFactory.onPause();
        AdVideoFactory.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        AdVideoFactory.onStop();

    }

    @Override
    protected void onDestroy() {
        System.exit(0);
        super.onDestroy();
        InterstitialFactory.destroyFactory();

        AdVideoFactory.onDestroy();
        AdVideoFactory.destroyFactory();

    }

    @Override
    protected void onSetContentView() {
        // Replaces the default content view so the render surface sits inside a full-size
        // FrameLayout sized by screenSize.
        this.contentViewFrameLayout = new FrameLayout(this);

        final FrameLayout.LayoutParams contentViewFrameLayoutParams =
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);

        // The render view is added to the frame before the frame becomes the content view.
        this.addAndEngineRenderView();
        this.setContentView(this.contentViewFrameLayout, contentViewFrameLayoutParams);
    }


    /**
     * Needs screenSize, which is set in onLoadEngine; the surface is sized to the full pixel
     * screen and rendered by mEngine.
     */
    private void addAndEngineRenderView() {
        this.mRenderSurfaceView = new RenderSurfaceView(this);
        mRenderSurfaceView.setRenderer(mEngine);

        final FrameLayout.LayoutParams surfaceViewLayoutParams =
                new FrameLayout.LayoutParams(screenSize.x, screenSize.y);

        this.contentViewFrameLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);
    }

    @Override
    public Engine onLoadEngine() {
        // The camera width is fixed at 480, and the height is 480 times the ratio from
        // X2ViewUtils, cut down to an int. For example, a ratio of 1.5 gives a 480x720 camera.
        screenSize = X2ViewUtils.getInstance(this).getScreenSize();
        this.cameraWidth = 480;
        this.cameraHeight = (int) (480 * X2ViewUtils.getInstance(this).getScreenRatio());

        final Camera camera = new Camera(0, 0, cameraWidth, cameraHeight);
        // The first argument asks for full screen. FillResolutionPolicy stretches the camera view
        // over the whole surface, and the orientation is locked to portrait.
        final EngineOptions engineOptions = new EngineOptions(true, EngineOptions.ScreenOrientation.PORTRAIT,
                new FillResolutionPolicy(), camera);
        // Sound must be enabled here, or loadGameResources has no sound manager to create sounds
        // with.
        engineOptions.setNeedsSound(true);

        return new Engine(engineOptions);
    }

    @Override
    public void onLoadResources() {
        // Base paths must be set before any createFromAsset call, so "bg_splash.png" is read from
        // gfx/ and the sounds from mfx/.
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
        SoundFactory.setAssetBasePath("mfx/");

        // Only the splash background is loaded at this stage; the rest is loaded in
        // loadGameResources once the splash can be shown.
        Resources.splashTextureAtlas = new BitmapTextureAtlas(512, 1024, TextureOptions.BILINEAR);
        Resources.splashTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(Resources.splashTextureAtlas, this, "bg_splash.png", 0, 0);
        mEngine.getTextureManager().loadTexture(Resources.splashTextureAtlas);
    }

    @Override
    public Scene onLoadScene() {
        // self is published before SceneManager.init so scene code can already reach this
        // activity.
        BlackJack.self = this;
        // Calls Preferences.savePreference with the CURRENT_BALANCE key before the scene manager
        // starts.
        Preferences.savePreference(Preferences.CURRENT_BALANCE);

        // FPSLogger reports the frame rate from the engine's update loop.
        mEngine.registerUpdateHandler(new FPSLogger());
        // Its return value is the first scene shown, while the remaining resources are still
        // unloaded.
        return SceneManager.init();
    }

    @Override
    public void onLoadComplete() {
        // A 0.01 s timer defers the heavy loading to the engine's update loop, after the first
        // scene has been set up.
        mEngine.registerUpdateHandler(new TimerHandler(0.01f, new ITimerCallback() {
            @Override
            public void onTimePassed(final TimerHandler pTimerHandler) {
                // The handler unregisters itself at once, so the load runs only one time.
                mEngine.unregisterUpdateHandler(pTimerHandler);

                // The order matters: createScenes reads the Resources fields filled here, and
                // setMenuScene needs the scenes to exist.
                loadGameResources();
                SceneManager.createScenes();
                SceneManager.setMenuScene();
            }
        }));
    }

    /* Handle back key. */
    @Override
    public void onBackPressed() {
        // AdVideoFactory gets the back key first. A true return means it consumed the key, and
        // then the scene is left as it is.
        boolean isVideoAd = AdVideoFactory.onBackPressed();
        if (!isVideoAd) {
            switch (SceneManager.sceneType) {
                // Back does nothing on the splash, menu, game, statistics and settings scenes. Any
                // other scene type returns to the menu.
                case SceneType.SPLASH_SCENE:
                case SceneType.MENU_SCENE:
                case SceneType.GAME_SCENE:
                case SceneType.STATISTICS_SCENE:
                case SceneType.SETTINGS_SCENE:
                    break;
                default:
                    SceneManager.setMenuScene();
                    break;
            }
        }
    }

    /**
     * Requests the default interstitial and an AdBuddiz interstitial, then switches to the menu
     * without waiting for either ad.
     */
    public void showInterstitialAdAndGoToMenuScene() {
        InterstitialFactory.show();
        AdVideoFactory.showAdBuddizInterstitialAds();
        SceneManager.setMenuScene();
    }

    /**
     * Requests interstitials for the REVMOB and AIRPUSH keys, then the AdBuddiz one; this also
     * runs after each video result.
     */
    public void showInterstitialRevMobAndAirpush() {
        InterstitialFactory.show(AdSdkConstant.REVMOB);
        InterstitialFactory.show(AdSdkConstant.AIRPUSH);
        AdVideoFactory.showAdBuddizInterstitialAds();
    }

    public void showSmartwallAirpush() {
        InterstitialFactory.show(AdSdkConstant.AIRPUSH);
    }

    /**
     * Shows the interstitial for the given AdSdkConstant key, then returns to the menu.
     */
    public void showInterstitialAdAndGoToMenuScene(String key) {
        InterstitialFactory.show(key);
        SceneManager.setMenuScene();
    }

    public void showInterstitialChartboost() {
        AdVideoFactory.showChartboostInterstitialAds();
    }

    public void show360AirPush() {
        InterstitialFactory.show360BannerAirPush();
    }

    public void showInterstitialAdmob() {
        InterstitialFactory.showInterstitialAdmob();
    }

    /**
     * Builds the offer dialog from layout_dialog_get_gem. It has no title and a transparent window
     * background, so only the layout's own shapes show.
     */
    public void showAddGemDialog() {
        final Dialog addGemDialog = new Dialog(this);
        // Not cancelable, so a touch outside the dialog does not close it; the key listener below
        // handles back.
        addGemDialog.setCancelable(false);
        addGemDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        final View contentView = getLayoutInflater().inflate(R.layout.layout_dialog_get_gem, null);
        addGemDialog.setContentView(contentView);
        addGemDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        addGemDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    addGemDialog.dismiss();
                }
                // Returns true for every key. Back dismisses the dialog, and all other keys are
                // swallowed.
                return true;
            }
        });

        contentView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addGemDialog.dismiss();
            }
        });

        contentView.findViewById(R.id.btn_watch_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes first. Both failure flags are then reset to true before the
                // rewarded video is requested, and the result comes back through onSuccessAdVideo
                // or onFailedAdVideo.
                addGemDialog.dismiss();

                isVideoChartboostFail = true;
                isVideoColonyFail = true;
                AdVideoFactory.showRewardedVideoNew();
            }
        });

        addGemDialog.show();
    }

    /**
     * Loads each screen's textures and fonts in turn, then the four sound effects. It runs from
     * the timer in onLoadComplete.
     */
    public void loadGameResources() {
        this.loadResourcesOfCommon();
        this.loadResourcesOfMenuScene();
        this.loadResourcesOfGameScene();
        this.loadResourcesOfStatistics();
        this.loadResourcesOfSettings();

        try {
            // SoundFactory reads these files from mfx/ through the sound manager enabled in
            // onLoadEngine.
            Resources.cardDealingSound = SoundFactory.createSoundFromAsset(getSoundManager(), this, "card_dealing.mp3");
            Resources.chipEmptySound = SoundFactory.createSoundFromAsset(getSoundManager(), this, "chip_empty.mp3");
            Resources.btnBuyingSound = SoundFactory.createSoundFromAsset(getSoundManager(), this, "chip_stacking.mp3");
            Resources.chipRemovingSound = SoundFactory.createSoundFromAsset(getSoundManager(), this, "chip_removing.mp3");
        } catch (IOException e) {
        }
    }

    /**
     * The interstitial callbacks only log the ad key.
     */
    @Override
    public void onSuccessInterstitial(String key) {
        X2Logger.e(TAG, "IInterstitialListener - onSuccess " + key);
    }

    @Override
    public void onFailedInterstitial(String key) {
        X2Logger.e(TAG, "IInterstitialListener - onFailed " + key);
    }

    /**
     * A finished video adds 5 chips to the game scene, then shows the follow-up interstitials.
     */
    @Override
    public void onSuccessAdVideo(String key) {
        X2Logger.e(TAG, "IAdVideoListener - onSuccessAdVideo " + key);
        SceneManager.getGameScene().addAdditionalChips(5);
        showInterstitialRevMobAndAirpush();
    }

    @Override
    public void onFailedAdVideo(String key) {
        X2Logger.e(TAG, "IAdVideoListener - onFailedAdVideo " + key);

        // Every branch adds 5 chips. For the CHARTBOOST key, a cached "Default" interstitial is
        // shown if one exists. Otherwise the REVMOB/AIRPUSH set is shown, and a Chartboost
        // interstitial is cached for the next time.
        if (key.equalsIgnoreCase(AdSdkConstant.CHARTBOOST)) {
            if (Chartboost.hasInterstitial("Default")) {
                SceneManager.getGameScene().addAdditionalChips(5);
                Chartboost.showInterstitial("Default");
            } else {
                SceneManager.getGameScene().addAdditionalChips(5);
                self.showInterstitialRevMobAndAirpush();
                Chartboost.cacheInterstitial("Default");
            }
        } else {
            SceneManager.getGameScene().addAdditionalChips(5);
            self.showInterstitialRevMobAndAirpush();
        }
    }

    /**
     * timeDelay is in milliseconds, and the dialog is built and shown on the handler's thread.
     */
    private void showAddGemDialogInDelay(long timeDelay) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showAddGemDialog();
            }
        }, timeDelay);
    }

    /**
     * Logs the three point strings through X2Logger.e.
     */
    public void sendUpdateGamePoint(String check, String bmPoint, String btPoint) {
        X2Logger.e(TAG, "sendUpdateGamePoint " + check + " bmPoint " + bmPoint + " btPoint " + btPoint);
        X2SharedPreferences.getInstance(this).getString("user_email");
    }

    /**
     * Opens the URI from the app_review string resource with ACTION_VIEW, and the system picks the
     * app that handles it.
     */
    public void callAppReview() {
        Intent appReview = new Intent(Intent.ACTION_VIEW,
                Uri.parse(self.getResources().getString(R.string.app_review)));
        self.startActivity(appReview);
    }
}
