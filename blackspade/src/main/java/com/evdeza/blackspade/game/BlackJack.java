/*
 * Hosts the blackjack game as an AndEngine activity and connects the rendering engine to the
 * interstitial and video ad factories. BaseGameActivity drives the sequence: onLoadEngine measures
 * the screen and sizes the camera, onSetContentView places the render surface, onLoadResources
 * loads only the splash texture, and onLoadScene returns the first scene from SceneManager.init().
 * onLoadComplete then uses a one-shot timer to load the remaining textures, fonts and sounds into
 * the shared static Resources fields, after which the scenes are built and the menu is shown.
 * Activity lifecycle calls are forwarded to both ad factories, and the video callbacks credit five
 * extra chips to the game scene.
 */
package com.evdeza.blackspade.game;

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
import com.google.android.gms.ads.AdView;
import com.evdeza.blackspade.R;
import com.evdeza.blackspade.adsdk.AdSdkConstant;
import com.evdeza.blackspade.adsdk.interstitial.IInterstitialListener;
import com.evdeza.blackspade.adsdk.interstitial.InterstitialFactory;
import com.evdeza.blackspade.adsdk.video.AdVideoFactory;
import com.evdeza.blackspade.adsdk.video.IAdVideoListener;
import com.evdeza.blackspade.game.constants.SceneType;
import com.evdeza.blackspade.game.core.Card;
import com.evdeza.blackspade.preferences.X2SharedPreferences;
import com.evdeza.blackspade.utils.X2Logger;
import com.evdeza.blackspade.utils.X2ViewUtils;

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

/**
 * Implements both ad listener interfaces so the factories can report outcomes back to the activity
 * itself; the overrides near the end of the class handle those reports.
 */
public class BlackJack extends BaseGameActivity implements IInterstitialListener, IAdVideoListener {
	private static final String TAG = "BlackJack";

	/**
	 * Static handle to the running activity, assigned in onLoadScene; onFailedAdVideo and
	 * callAppReview reach the activity through it instead of through this.
	 */
	public static BlackJack self;
	private static long lastTime = 0L;
	public AdView adView;

	private FrameLayout contentViewFrameLayout;
	private Point screenSize;
	/**
	 * Camera size in scene units, set in onLoadEngine: the width is fixed at 480 and the height
	 * follows the screen ratio.
	 */
	public int cameraWidth, cameraHeight;

	/**
	 * Created while the activity is constructed on the main thread, so runnables posted to it run
	 * on the UI thread; showAddGemDialogInDelay posts through it.
	 */
	private Handler handler = new Handler();
	/**
	 * Both flags start true, and showAddGemDialog sets them back to true before each rewarded
	 * video request.
	 */
	public boolean isVideoColonyFail = true;
	public boolean isVideoChartboostFail = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// This activity is passed in both argument positions and implements both listener
		// interfaces, so results come back through onSuccessInterstitial, onFailedInterstitial,
		// onSuccessAdVideo and onFailedAdVideo below.
		InterstitialFactory.initializeInterstitial(this, this);
		AdVideoFactory.initializeAdVideo(this, this);
	}

	@Override
	public void onStart() {
		super.onStart();
		// Only the video factory receives start and stop; the interstitial factory is forwarded
		// resume and pause alone.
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
		// Replaces the default content view with a FrameLayout that fills the window, with the
		// render surface added as its child.
		contentViewFrameLayout = new FrameLayout(this);
		FrameLayout.LayoutParams contentViewFrameLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);

		addAndEngineRenderView();
		this.setContentView(contentViewFrameLayout, contentViewFrameLayoutParams);
	}

	private void addAndEngineRenderView() {
		mRenderSurfaceView = new RenderSurfaceView(this);
		// The surface renders through mEngine, so the engine returned by onLoadEngine must already
		// exist when this runs.
		mRenderSurfaceView.setRenderer(mEngine);

		// The surface is sized in pixels from screenSize, which is assigned only in onLoadEngine;
		// if that method has not run first, screenSize is null here.
		FrameLayout.LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams(screenSize.x, screenSize.y);
		contentViewFrameLayout.addView(mRenderSurfaceView, surfaceViewLayoutParams);
	}

	@Override
	public Engine onLoadEngine() {
		screenSize = X2ViewUtils.getInstance(this).getScreenSize();
		cameraWidth = 480;
		// The height is 480 times getScreenRatio, truncated by the int cast: a ratio of 1.5 gives
		// 720, and a ratio of 1.7777 gives 853.296, which becomes 853.
		cameraHeight = (int) (480.0 * X2ViewUtils.getInstance(this).getScreenRatio());

		Camera camera = new Camera(0, 0, cameraWidth, cameraHeight);
		// The first argument requests full screen and the orientation is locked to portrait;
		// FillResolutionPolicy stretches the 480-wide camera over the whole surface.
		EngineOptions engineOptions = new EngineOptions(true, EngineOptions.ScreenOrientation.PORTRAIT, new FillResolutionPolicy(), camera);
		// Without sound enabled, getSoundManager would have no manager to supply for the sounds
		// created in loadGameResources.
		engineOptions.setNeedsSound(true);
		return new Engine(engineOptions);
	}

	@Override
	public void onLoadResources() {
		// These base paths prefix every later asset name, so "bg_splash.png" is read from
		// gfx/bg_splash.png, and the mp3 files in loadGameResources are read from mfx/.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		SoundFactory.setAssetBasePath("mfx/");
		// Only the splash image is loaded at this stage; every other texture, font and sound waits
		// for loadGameResources, which runs after onLoadComplete.
		Resources.splashTextureAtlas = new BitmapTextureAtlas(512, 1024, TextureOptions.BILINEAR);
		Resources.splashTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(Resources.splashTextureAtlas, this, "bg_splash.png", 0, 0);
		mEngine.getTextureManager().loadTexture(Resources.splashTextureAtlas);
	}

	@Override
	public Scene onLoadScene() {
		// self is first set here, before SceneManager builds any scene, so scene code that reaches
		// BlackJack.self during init sees this instance.
		self = this;
		Preferences.savePreference(Preferences.CURRENT_BALANCE);
		// FPSLogger logs the frame rate from the engine's update loop.
		mEngine.registerUpdateHandler(new FPSLogger());

		return SceneManager.init();
	}

	@Override
	public void onLoadComplete() {
		// A 0.01 second timer runs the heavy loading on the engine's update thread after
		// onLoadComplete returns. The handler unregisters itself before doing any work, so the
		// callback fires only once.
		mEngine.registerUpdateHandler(new TimerHandler(0.01f, new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				BlackJack.this.mEngine.unregisterUpdateHandler(pTimerHandler);
				// The order is required: textures, fonts and sounds must be in Resources before
				// createScenes builds sprites from them, and the scenes must exist before
				// setMenuScene switches to one.
				BlackJack.this.loadGameResources();
				SceneManager.createScenes();
				SceneManager.setMenuScene();
			}
		}));
	}

	@Override
	public void onBackPressed() {
		// When the video factory's onBackPressed returns true, it has taken the press; otherwise
		// the current scene decides. super.onBackPressed is never called, so the back key does not
		// close the activity from any scene.
		if (!AdVideoFactory.onBackPressed()) {
			// The five listed scene types ignore back; any other scene type returns to the menu
			// scene.
			switch (SceneManager.sceneType) {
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
	 * Requests an interstitial from each factory and switches to the menu scene straight away,
	 * without waiting for either ad to appear or fail.
	 */
	public void showInterstitialAdAndGoToMenuScene() {
		InterstitialFactory.show();
		AdVideoFactory.showAdBuddizInterstitialAds();
		SceneManager.setMenuScene();
	}

	/**
	 * Requests two named interstitials plus the video factory's interstitial. Both video callbacks
	 * below call this after crediting chips.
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
	 * Like the no-argument version, but asks only the interstitial factory, and only for the ad
	 * named by adName.
	 */
	public void showInterstitialAdAndGoToMenuScene(String adName) {
		InterstitialFactory.show(adName);
		SceneManager.setMenuScene();
	}

	/**
	 * This and the next two methods pass straight through to the factories; unlike
	 * showInterstitialAdAndGoToMenuScene, they leave the current scene unchanged.
	 */
	public void showInterstitialChartboost() {
		AdVideoFactory.showChartboostInterstitialAds();
	}

	public void show360AirPush() {
		InterstitialFactory.show360BannerAirPush();
	}

	public void showInterstitialAdmob() {
		InterstitialFactory.showInterstitialAdmob();
	}

	public void showAddGemDialog() {
		// A new dialog is built and inflated from layout_dialog_get_gem on every call. Because
		// setCancelable is false, outside touches and the default back handling cannot close it;
		// the key listener below handles back instead.
		final Dialog addGemDialog = new Dialog(this);
		addGemDialog.setCancelable(false);
		addGemDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		View contentView = getLayoutInflater().inflate(R.layout.layout_dialog_get_gem, null);
		addGemDialog.setContentView(contentView);
		// A ColorDrawable of 0 is fully transparent, so the default window background is not drawn
		// behind the inflated layout.
		addGemDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		addGemDialog.setOnKeyListener(new Dialog.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					addGemDialog.dismiss();
				}
				// Returning true consumes every key event, so back dismisses the dialog and all
				// other keys do nothing while it is showing.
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
				// The dialog closes first. Both fail flags are then reset to true before the
				// rewarded video is requested. Chips are credited later, in onSuccessAdVideo or
				// onFailedAdVideo, when the video factory reports back.
				addGemDialog.dismiss();
				isVideoChartboostFail = true;
				isVideoColonyFail = true;
				AdVideoFactory.showRewardedVideoNew();
			}
		});
		addGemDialog.show();
	}

	/**
	 * Loads each scene's textures and fonts, then the four sounds; the only caller here is the
	 * onLoadComplete timer. Each atlas is passed to the texture manager right after its regions
	 * are placed. Each font is loaded into both the texture manager, through its atlas, and the
	 * font manager.
	 */
	public void loadGameResources() {
		loadResourcesOfCommon();
		loadResourcesOfMenuScene();
		loadResourcesOfGameScene();
		loadResourcesOfStatistics();
		loadResourcesOfSettings();

		// If any sound file fails to open, the IOException is caught, the sounds after it in this
		// block are not assigned by this call, and the method returns normally.
		try {
			Resources.cardDealingSound = SoundFactory.createSoundFromAsset(this.getSoundManager(), this, "card_dealing.mp3");
			Resources.chipEmptySound = SoundFactory.createSoundFromAsset(this.getSoundManager(), this, "chip_empty.mp3");
			Resources.btnBuyingSound = SoundFactory.createSoundFromAsset(this.getSoundManager(), this, "chip_stacking.mp3");
			Resources.chipRemovingSound = SoundFactory.createSoundFromAsset(this.getSoundManager(), this, "chip_removing.mp3");
		} catch (IOException e) {
		}
	}

	private void loadResourcesOfCommon() {
		// The common background and the back button each get their own atlas, with the region at
		// the atlas origin.
		Resources.bgCommonTextureAtlas = new BitmapTextureAtlas(512, 1024, TextureOptions.BILINEAR);
		Resources.bgCommonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(Resources.bgCommonTextureAtlas, this, "bg_scene_common.png", 0, 0);
		mEngine.getTextureManager().loadTexture(Resources.bgCommonTextureAtlas);

		Resources.btnBackTextureAtlas = new BitmapTextureAtlas(512, 128, TextureOptions.BILINEAR);
		Resources.btnBackTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(Resources.btnBackTextureAtlas, this, "button_back.png", 0, 0);
		mEngine.getTextureManager().loadTexture(Resources.btnBackTextureAtlas);
	}

	private void loadResourcesOfMenuScene() {
		Resources.bgSceneMenuTextureAtlas = new BitmapTextureAtlas(512, 1024, TextureOptions.BILINEAR);
		Resources.bgSceneMenuTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(Resources.bgSceneMenuTextureAtlas, this, "bg_scene_menu.png", 0, 0);
		mEngine.getTextureManager().loadTexture(Resources.bgSceneMenuTextureAtlas);

		Resources.bgTitleTextureAtlas = new BitmapTextureAtlas(512, 128, TextureOptions.BILINEAR);
		Resources.bgTitleTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(Resources.bgTitleTextureAtlas, this, "bg_title.png", 0, 0);
		mEngine.getTextureManager().loadTexture(Resources.bgTitleTextureAtlas);

		Resources.btnExitTextureAtlas = new BitmapTextureAtlas(512, 128, TextureOptions.BILINEAR);
		Resources.btnExitTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(Resources.btnExitTextureAtlas, this, "button_exit_menu.png", 0, 0);
		mEngine.getTextureManager().loadTexture(Resources.btnExitTextureAtlas);

		Resources.menuButtonsTextureAtlas = new BitmapTextureAtlas(512, 1024, TextureOptions.BILINEAR);
		// Five buttons share one 512x1024 atlas, spaced 180 pixels apart: index k starts at y =
		// 180k, so the settings button at index 4 starts at 720. Each region is split into 1
		// column and 2 rows, giving every button two frames.
		Resources.menuButtonsTextureRegion = new TiledTextureRegion[5];
		Resources.menuButtonsTextureRegion[0] = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(Resources.menuButtonsTextureAtlas, this, "button_play.png", 0, 0, 1, 2);
		Resources.menuButtonsTextureRegion[1] = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(Resources.menuButtonsTextureAtlas, this, "button_review.png", 0, 180, 1, 2);
		Resources.menuButtonsTextureRegion[2] = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(Resources.menuButtonsTextureAtlas, this, "button_more_games.png", 0, 360, 1, 2);
		Resources.menuButtonsTextureRegion[3] = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(Resources.menuButtonsTextureAtlas, this, "button_statistics.png", 0, 540, 1, 2);
		Resources.menuButtonsTextureRegion[4] = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(Resources.menuButtonsTextureAtlas, this, "button_settings.png", 0, 720, 1, 2);
		mEngine.getTextureManager().loadTexture(Resources.menuButtonsTextureAtlas);
	}

	private void loadResourcesOfGameScene() {
		Resources.bgGameRoomTextureAtlas = new BitmapTextureAtlas(512, 1024, TextureOptions.BILINEAR);
		Resources.bgGameRoomTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(Resources.bgGameRoomTextureAtlas, this, "bg_scene_game.png", 0, 0);
		mEngine.getTextureManager().loadTexture(Resources.bgGameRoomTextureAtlas);

		Resources.btnBackGameTextureAtlas = new BitmapTextureAtlas(128, 64, TextureOptions.BILINEAR);
		Resources.btnBackGameTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(Resources.btnBackGameTextureAtlas, this, "button_back_game.png", 0, 0);
		mEngine.getTextureManager().loadTexture(Resources.btnBackGameTextureAtlas);

		// One bold default typeface is shared by the game scene fonts below, and each font gets
		// its own atlas.
		Typeface boldText = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);
		Resources.balanceValueTextureAtlas = new BitmapTextureAtlas(512, 64, TextureOptions.BILINEAR);
		// Font arguments are the atlas, the typeface, size 30, antialiasing on, and black as the
		// colour.
		Resources.balanceValueFont = new Font(Resources.balanceValueTextureAtlas, boldText, 30, true, Color.BLACK);
		mEngine.getTextureManager().loadTexture(Resources.balanceValueTextureAtlas);
		mEngine.getFontManager().loadFont(Resources.balanceValueFont);

		Resources.btnBuyTextureAtlas = new BitmapTextureAtlas(128, 64, TextureOptions.BILINEAR);
		Resources.btnBuyTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(Resources.btnBuyTextureAtlas, this, "button_buy.png", 0, 0);
		mEngine.getTextureManager().loadTexture(Resources.btnBuyTextureAtlas);

		Resources.btnEarnTextureAtlas = new BitmapTextureAtlas(128, 64, TextureOptions.BILINEAR);
		Resources.btnEarnTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(Resources.btnEarnTextureAtlas, this, "button_earn.png", 0, 0);
		mEngine.getTextureManager().loadTexture(Resources.btnEarnTextureAtlas);

		Resources.bgBetValueTextureAtlas = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR);
		Resources.bgBetValueTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(Resources.bgBetValueTextureAtlas, this, "bg_bet_value.png", 0, 0);
		mEngine.getTextureManager().loadTexture(Resources.bgBetValueTextureAtlas);

		Resources.betValueTextureAtlas = new BitmapTextureAtlas(256, 64, TextureOptions.BILINEAR);
		Resources.betValueFont = new Font(Resources.betValueTextureAtlas, boldText, 26, true, Color.BLACK);
		mEngine.getTextureManager().loadTexture(Resources.betValueTextureAtlas);
		mEngine.getFontManager().loadFont(Resources.betValueFont);

		Resources.profileNameTextureAtlas = new BitmapTextureAtlas(256, 64, TextureOptions.BILINEAR);
		Resources.profileNameFont = new Font(Resources.profileNameTextureAtlas, boldText, 20, true, Color.BLACK);
		mEngine.getTextureManager().loadTexture(Resources.profileNameTextureAtlas);
		mEngine.getFontManager().loadFont(Resources.profileNameFont);

		Resources.bgGameBottomMenuTextureAtlas = new BitmapTextureAtlas(512, 128, TextureOptions.BILINEAR);
		Resources.bgGameBottomMenuTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(Resources.bgGameBottomMenuTextureAtlas, this, "bg_game_bottom_menu.png", 0, 0);
		mEngine.getTextureManager().loadTexture(Resources.bgGameBottomMenuTextureAtlas);

		Resources.dealerCountTextureAtlas = new BitmapTextureAtlas(512, 64, TextureOptions.BILINEAR);
		// The dealer and player count fonts differ only in the green channel, 192 against 182.
		Resources.dealerCountFont = new Font(Resources.dealerCountTextureAtlas, boldText, 28, true, Color.rgb(242, 192, 64));
		mEngine.getTextureManager().loadTexture(Resources.dealerCountTextureAtlas);
		mEngine.getFontManager().loadFont(Resources.dealerCountFont);

		Resources.playerCountTextureAtlas = new BitmapTextureAtlas(512, 64, TextureOptions.BILINEAR);
		Resources.playerCountFont = new Font(Resources.playerCountTextureAtlas, boldText, 28, true, Color.rgb(242, 182, 64));
		mEngine.getTextureManager().loadTexture(Resources.playerCountTextureAtlas);
		mEngine.getFontManager().loadFont(Resources.playerCountFont);

		Resources.cardsTextureAtlas = new BitmapTextureAtlas(2048, 1024, TextureOptions.BILINEAR);
		// The array has 53 slots: 52 faces in four rows of 13, plus the card back. Face (row i,
		// column j) goes to index i*13+j at pixel (j*120, i*167). For example, i = 2 and j = 5
		// gives index 31 at (600, 334), and the last column, j = 12, starts at x = 1440 inside the
		// 2048-wide atlas.
		Resources.cardsTextureRegion = new TextureRegion[53];
		for (int i = 0; i < 4; i++) {
			for (int j = 0; j < 13; j++) {
				// Card.getCardAssetName receives the column index first and the row index second,
				// so the loop order decides which file lands at which index.
				Resources.cardsTextureRegion[i * 13 + j] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(Resources.cardsTextureAtlas, this, Card.getCardAssetName(j, i), j * 120, i
						* 167);
			}
		}
		// Index 52 is the card back, placed just below the four rows at y = 668, which is 4 times
		// 167.
		Resources.cardsTextureRegion[52] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(Resources.cardsTextureAtlas, this, "card_back.png", 0, 668);
		mEngine.getTextureManager().loadTexture(Resources.cardsTextureAtlas);

		Resources.chipsTextureAtlas = new BitmapTextureAtlas(128, 256, TextureOptions.BILINEAR);
		// Three single-frame chip images, 64 pixels apart vertically; the array index, not the
		// chip value, selects a chip.
		Resources.chipsTextureRegion = new TiledTextureRegion[3];
		Resources.chipsTextureRegion[0] = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(Resources.chipsTextureAtlas, this, "chip_5.png", 0, 0, 1, 1);
		Resources.chipsTextureRegion[1] = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(Resources.chipsTextureAtlas, this, "chip_10.png", 0, 64, 1, 1);
		Resources.chipsTextureRegion[2] = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(Resources.chipsTextureAtlas, this, "chip_50.png", 0, 128, 1, 1);
		mEngine.getTextureManager().loadTexture(Resources.chipsTextureAtlas);

		Resources.playButtonsTextureAtlas = new BitmapTextureAtlas(128, 512, TextureOptions.BILINEAR);
		// Six single-frame play buttons, 50 pixels apart, in the order deal, hit, stay, double,
		// split, surrender; the last starts at y = 250.
		Resources.playButtonsTextureRegion = new TiledTextureRegion[6];
		Resources.playButtonsTextureRegion[0] = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(Resources.playButtonsTextureAtlas, this, "button_deal.png", 0, 0, 1, 1);
		Resources.playButtonsTextureRegion[1] = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(Resources.playButtonsTextureAtlas, this, "button_hit.png", 0, 50, 1, 1);
		Resources.playButtonsTextureRegion[2] = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(Resources.playButtonsTextureAtlas, this, "button_stay.png", 0, 100, 1, 1);
		Resources.playButtonsTextureRegion[3] = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(Resources.playButtonsTextureAtlas, this, "button_double.png", 0, 150, 1, 1);
		Resources.playButtonsTextureRegion[4] = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(Resources.playButtonsTextureAtlas, this, "button_split.png", 0, 200, 1, 1);
		Resources.playButtonsTextureRegion[5] = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(Resources.playButtonsTextureAtlas, this, "button_surrender.png", 0, 250, 1, 1);
		mEngine.getTextureManager().loadTexture(Resources.playButtonsTextureAtlas);

		Resources.btnHintTextureAtlas = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR);
		Resources.btnHintTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(Resources.btnHintTextureAtlas, this, "button_hint.png", 0, 0);
		mEngine.getTextureManager().loadTexture(Resources.btnHintTextureAtlas);

		Resources.messageHintTextureAtlas = new BitmapTextureAtlas(256, 512, TextureOptions.BILINEAR);
		// message_hint.png is split into 1 column and 5 rows, so this single region holds five
		// frames.
		Resources.messageHintTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(Resources.messageHintTextureAtlas, this, "message_hint.png", 0, 0, 1, 5);
		mEngine.getTextureManager().loadTexture(Resources.messageHintTextureAtlas);

		Resources.gameResultTextureAtlas = new BitmapTextureAtlas(512, 1024, TextureOptions.BILINEAR);
		// game_result.png is split the same way into 7 vertical frames within a single region.
		Resources.gameResultTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(Resources.gameResultTextureAtlas, this, "game_result.png", 0, 0, 1, 7);
		mEngine.getTextureManager().loadTexture(Resources.gameResultTextureAtlas);
	}

	private void loadResourcesOfStatistics() {
		Resources.statisticsRowTextureAtlas = new BitmapTextureAtlas(512, 1024, TextureOptions.BILINEAR);
		// The same row image is placed ten times, 64 pixels apart, giving ten separate regions;
		// the last, i = 9, starts at y = 576.
		Resources.statisticsRowTextureRegion = new TextureRegion[10];
		for (int i = 0; i < 10; i++) {
			Resources.statisticsRowTextureRegion[i] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(Resources.statisticsRowTextureAtlas, this, "bg_statistics_row.png", 0, i * 64);
		}
		mEngine.getTextureManager().loadTexture(Resources.statisticsRowTextureAtlas);

		// Twenty fonts, each with its own 512x64 atlas, all bold sans-serif at size 24 in light
		// grey (204, 204, 204). The loop bound comes from the atlas array length, so both arrays
		// must stay the same size.
		Resources.statisticsTextTextureAtlas = new BitmapTextureAtlas[20];
		Resources.statisticsTextFont = new Font[20];
		for (int i = 0; i < Resources.statisticsTextTextureAtlas.length; i++) {
			Resources.statisticsTextTextureAtlas[i] = new BitmapTextureAtlas(512, 64, TextureOptions.BILINEAR);
			Resources.statisticsTextFont[i] = new Font(Resources.statisticsTextTextureAtlas[i], Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD), 24, true, Color.rgb(204, 204, 204));
			mEngine.getTextureManager().loadTexture(Resources.statisticsTextTextureAtlas[i]);
			mEngine.getFontManager().loadFont(Resources.statisticsTextFont[i]);
		}
	}

	private void loadResourcesOfSettings() {
		Resources.smallButtonsTextureAtlas = new BitmapTextureAtlas(256, 512, TextureOptions.BILINEAR);
		// Reset and rate buttons, each split into two frames and placed 130 pixels apart.
		Resources.smallButtonsTextureRegion = new TiledTextureRegion[2];
		Resources.smallButtonsTextureRegion[0] = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(Resources.smallButtonsTextureAtlas, this, "button_reset.png", 0, 0, 1, 2);
		Resources.smallButtonsTextureRegion[1] = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(Resources.smallButtonsTextureAtlas, this, "button_rate.png", 0, 130, 1, 2);
		mEngine.getTextureManager().loadTexture(Resources.smallButtonsTextureAtlas);

		Resources.checkboxTextureAtlas = new BitmapTextureAtlas(128, 128, TextureOptions.BILINEAR);
		Resources.checkboxTextureRegion = new TiledTextureRegion[2];
		// The same checkbox.png is placed twice in the atlas, at y = 0 and y = 45. Each copy is
		// split into 2 columns and 1 row, so each region has two side-by-side frames.
		Resources.checkboxTextureRegion[0] = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(Resources.checkboxTextureAtlas, this, "checkbox.png", 0, 0, 2, 1);
		Resources.checkboxTextureRegion[1] = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(Resources.checkboxTextureAtlas, this, "checkbox.png", 0, 45, 2, 1);
		mEngine.getTextureManager().loadTexture(Resources.checkboxTextureAtlas);

		Resources.numberOfDecksTextureAtlas = new BitmapTextureAtlas(512, 128, TextureOptions.BILINEAR);
		Resources.numberOfDecksTextureRegion = new TextureRegion[5];
		// Deck-count images sit in one row, 90 pixels apart. Array indices 0 to 4 map to the files
		// for 1, 2, 4, 6 and 8 decks, so an index is not itself a deck count.
		Resources.numberOfDecksTextureRegion[0] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(Resources.numberOfDecksTextureAtlas, this, "num_decks_1.png", 0, 0);
		Resources.numberOfDecksTextureRegion[1] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(Resources.numberOfDecksTextureAtlas, this, "num_decks_2.png", 90, 0);
		Resources.numberOfDecksTextureRegion[2] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(Resources.numberOfDecksTextureAtlas, this, "num_decks_4.png", 180, 0);
		Resources.numberOfDecksTextureRegion[3] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(Resources.numberOfDecksTextureAtlas, this, "num_decks_6.png", 270, 0);
		Resources.numberOfDecksTextureRegion[4] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(Resources.numberOfDecksTextureAtlas, this, "num_decks_8.png", 360, 0);
		mEngine.getTextureManager().loadTexture(Resources.numberOfDecksTextureAtlas);

		Resources.numDecksSelectorTextureAtlas = new BitmapTextureAtlas(128, 128, TextureOptions.BILINEAR);
		Resources.numDecksSelectorTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(Resources.numDecksSelectorTextureAtlas, this, "num_decks_selector.png", 0, 0);
		mEngine.getTextureManager().loadTexture(Resources.numDecksSelectorTextureAtlas);

		// Four white bold sans-serif fonts at size 32, each with its own 512x64 atlas, for the
		// settings scene text.
		Resources.settingsTextTextureAtlas = new BitmapTextureAtlas[4];
		Resources.settingsTextFont = new Font[4];
		for (int i = 0; i < 4; i++) {
			Resources.settingsTextTextureAtlas[i] = new BitmapTextureAtlas(512, 64, TextureOptions.BILINEAR);
			Resources.settingsTextFont[i] = new Font(Resources.settingsTextTextureAtlas[i], Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD), 32, true, Color.WHITE);
			mEngine.getTextureManager().loadTexture(Resources.settingsTextTextureAtlas[i]);
			mEngine.getFontManager().loadFont(Resources.settingsTextFont[i]);
		}
	}

	// ===========================================================
	// Methods for inherited interface/abstract methods
	// ===========================================================

	// Interstitial listener
	@Override
	public void onSuccessInterstitial(String interstitialName) {
		// Interstitial outcomes are only logged; no other state changes on success or failure.
		X2Logger.e(TAG, "IInterstitialListener - onSuccess " + interstitialName);
	}

	@Override
	public void onFailedInterstitial(String interstitialName) {
		X2Logger.e(TAG, "IInterstitialListener - onFailed " + interstitialName);
	}

	// Video listener
	@Override
	public void onSuccessAdVideo(String videoName) {
		X2Logger.e(TAG, "IAdVideoListener - onSuccessAdVideo " + videoName);
		// A successful video credits 5 chips through the game scene, which must already have been
		// created by SceneManager.createScenes, and then requests the follow-up interstitials.
		SceneManager.getGameScene().addAdditionalChips(5);
		showInterstitialRevMobAndAirpush();
	}

	@Override
	public void onFailedAdVideo(String videoName) {
		X2Logger.e(TAG, "IAdVideoListener - onFailedAdVideo " + videoName);
		// Every branch credits the same 5 chips, so a failed video still rewards the player; only
		// the follow-up ad differs.
		if (videoName.equalsIgnoreCase(AdSdkConstant.CHARTBOOST)) {
			// If a cached Chartboost "Default" interstitial is ready, it is shown. Otherwise the
			// other interstitials are requested through self, and a "Default" interstitial is
			// cached for a later failure.
			if (Chartboost.hasInterstitial("Default")) {
				SceneManager.getGameScene().addAdditionalChips(5);
				Chartboost.showInterstitial("Default");
			} else {
				SceneManager.getGameScene().addAdditionalChips(5);
				self.showInterstitialRevMobAndAirpush();
				Chartboost.cacheInterstitial("Default");
			}
		} else {
			// A failure from any other video source takes the same path as the uncached case,
			// without touching the Chartboost cache.
			SceneManager.getGameScene().addAdditionalChips(5);
			self.showInterstitialRevMobAndAirpush();
		}
	}

	private void showAddGemDialogInDelay(long delayTimeMilliSecond) {
		// Posts showAddGemDialog to the main-thread handler after delayTimeMilliSecond
		// milliseconds, so the dialog is built on the UI thread even when the caller runs on the
		// engine's update thread.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				showAddGemDialog();
			}
		}, delayTimeMilliSecond);
	}

	public void sendUpdateGamePoint(String arithmeticOperation, String bmPoint, String btPoint) {
		// Logs the operation name and both point strings in one line.
		X2Logger.e(TAG, "sendUpdateGamePoint " + arithmeticOperation + " bmPoint " + bmPoint + " btPoint " + btPoint);
		X2SharedPreferences.getInstance(this).getString("user_email");
	}

	public void callAppReview() {
		// Opens the URI stored in the app_review string resource with ACTION_VIEW through the
		// static self. If no installed activity can handle that URI, startActivity throws
		// ActivityNotFoundException.
		Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(self.getResources().getString(R.string.app_review)));
		self.startActivity(i);
	}
}
