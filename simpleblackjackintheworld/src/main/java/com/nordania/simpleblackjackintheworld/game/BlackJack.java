/*
 * Runs a blackjack game on AndEngine inside one Android activity and ties ad results to the
 * in-game chip balance. Startup follows the base class hooks: onLoadEngine fixes a 480-wide
 * portrait camera and records the screen size, onSetContentView places the render surface in a
 * frame layout, and onLoadResources loads only the splash atlas. onLoadComplete then schedules a
 * one-shot timer that loads every other texture, font and sound into static fields of the
 * package's Resources class, before SceneManager builds the scenes and shows the menu. The static
 * self reference set in onLoadScene lets other code reach this activity to show ads, open the gem
 * dialog or launch the review page. Rewarded-video callbacks come back to the listener methods,
 * and each outcome credits five chips to the game scene before more interstitials are shown.
 */
package com.nordania.simpleblackjackintheworld.game;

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
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.chartboost.sdk.Chartboost;
import com.google.android.gms.ads.AdView;
import com.nordania.simpleblackjackintheworld.R;
import com.nordania.simpleblackjackintheworld.adsdk.AdSdkConstant;
import com.nordania.simpleblackjackintheworld.adsdk.interstitial.IInterstitialListener;
import com.nordania.simpleblackjackintheworld.adsdk.interstitial.InterstitialFactory;
import com.nordania.simpleblackjackintheworld.adsdk.video.AdVideoFactory;
import com.nordania.simpleblackjackintheworld.adsdk.video.IAdVideoListener;
import com.nordania.simpleblackjackintheworld.game.constants.SceneType;
import com.nordania.simpleblackjackintheworld.game.core.Card;
import com.nordania.simpleblackjackintheworld.preferences.X2SharedPreferences;
import com.nordania.simpleblackjackintheworld.utils.X2Logger;
import com.nordania.simpleblackjackintheworld.utils.X2ViewUtils;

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
 * Implements both ad listener interfaces so that the interstitial and video factories, given this
 * instance in onCreate, report their results straight back to this activity.
 */
public class BlackJack extends BaseGameActivity implements IInterstitialListener, IAdVideoListener {
	private static final String TAG = "BlackJack";
	/**
	 * Root view built in onSetContentView; the engine's render surface is its only child here.
	 */
	private FrameLayout contentViewFrameLayout;
	/**
	 * Both camera dimensions are set once in onLoadEngine: the width is fixed and the height
	 * follows the screen ratio.
	 */
	public int cameraWidth;
	public int cameraHeight;
	
	/**
	 * Captured in onLoadEngine and used as the exact layout size of the render surface, so it must
	 * be set before addAndEngineRenderView runs.
	 */
	private Point screenSize;
	@SuppressWarnings("deprecation")
	public AdView adView;
	/**
	 * Created when the activity is constructed, so posted work runs on the thread that built the
	 * activity, where dialogs may be shown.
	 */
	private Handler handler = new Handler();
	private static long lastTime = 0;
	
	/**
	 * Static handle to the running activity, assigned in onLoadScene; it is null before that, and
	 * onFailedAdVideo and callAppReview go through it.
	 */
	public static BlackJack self = null;
	/**
	 * Both flags start true and are set back to true by the watch-video button just before a
	 * rewarded video is requested.
	 */
	public boolean isVideoColonyFail = true;
	public boolean isVideoChartboostFail = true;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// super.onCreate runs first so the base class has built the engine before the ad factories
		// are given this activity as both context and listener.
		super.onCreate(savedInstanceState);

		// inials intersitials
		InterstitialFactory.initializeInterstitial(this,this);
		AdVideoFactory.initializeAdVideo(this,this);
	}

	@Override
	public void onStart() {
		super.onStart();
		// The video factory is forwarded start, resume, pause, stop and destroy, while the
		// interstitial factory only receives resume, pause and its destroy call.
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
	public void onStop()
	{
		super.onStop();
		AdVideoFactory.onStop();
	}
	
	@Override
	protected void onDestroy() {
		System.exit(0);
		super.onDestroy();
		InterstitialFactory.destroyFactory();		
		// Destroy ad videos
		AdVideoFactory.onDestroy();
		AdVideoFactory.destroyFactory();
	}

	@Override
	protected void onSetContentView() {
		
		// The frame layout fills its parent; the render view is added to it before setContentView,
		// so the surface is in place when the layout is shown.
		this.contentViewFrameLayout = new FrameLayout(this);
		FrameLayout.LayoutParams contentViewFrameLayoutParams = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT);

		this.addAndEngineRenderView();		
		this.setContentView(this.contentViewFrameLayout,
				contentViewFrameLayoutParams);
	}
	
	/**
	 * Binds a new render surface to mEngine and sizes it to screenSize; this relies on
	 * onLoadEngine having set both, since a null screenSize would fail here.
	 */
	private void addAndEngineRenderView(){
		this.mRenderSurfaceView = new RenderSurfaceView(this);
		this.mRenderSurfaceView.setRenderer(mEngine);

		final FrameLayout.LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams(
			this.screenSize.x, this.screenSize.y);
		this.contentViewFrameLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);
	}
	
	@Override
	public Engine onLoadEngine() {	
		//FitWidth
		screenSize = X2ViewUtils.getInstance(this).getScreenSize();
		
		// Camera width is fixed at 480 units and the height is scaled by getScreenRatio; a ratio
		// of 1.5 gives 480 by 720, and the int cast truncates, so 1.777 gives 852 rather than 853.
		cameraWidth = 480;
		cameraHeight = (int)(480.0 * X2ViewUtils.getInstance(this).getScreenRatio());
				
		final Camera camera = new Camera(0, 0, cameraWidth, cameraHeight);
		// The first argument asks for full screen; FillResolutionPolicy stretches the camera over
		// the whole surface in portrait orientation.
		final EngineOptions engineOptions = new EngineOptions(true, EngineOptions.ScreenOrientation.PORTRAIT,new FillResolutionPolicy(), camera);		
		// Enabling sound gives the engine its sound manager, which loadGameResources needs when it
		// creates the sound effects.
		engineOptions.setNeedsSound(true);
		return new Engine(engineOptions);
	}

	@Override
	public void onLoadResources() {
		// These base paths apply to every later createFromAsset, createTiledFromAsset and
		// createSoundFromAsset call, including the ones in loadGameResources, so asset names below
		// are relative to gfx/ and mfx/.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		SoundFactory.setAssetBasePath("mfx/");
		//-Splash Screen
		//-----------------------------------------------------------------------------------------------------
		Resources.splashTextureAtlas = new BitmapTextureAtlas(512, 1024, TextureOptions.BILINEAR);
		Resources.splashTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(Resources.splashTextureAtlas, this, "bg_splash.png", 0, 0);
		mEngine.getTextureManager().loadTexture(Resources.splashTextureAtlas);		
		//-----------------------------------------------------------------------------------------------------
	}

	@Override
	public Scene onLoadScene() {
		// Assigned before the scenes are created so scene code and ad callbacks can reach this
		// activity through the static field.
		self = this;
		// Runs before SceneManager.init builds the first scene.
		Preferences.savePreference(Preferences.CURRENT_BALANCE);
		
		// Logs the frame rate as an update handler for the life of the engine.
		this.mEngine.registerUpdateHandler(new FPSLogger());

		//-Create Scenes		
		return SceneManager.init();	
	}
	
	@Override
	public void onLoadComplete() {
		// The 0.01-second timer unregisters itself on its first tick, so the full load runs
		// exactly once on the update thread after the splash scene is returned; loadGameResources
		// must come before createScenes because the scenes read the Resources fields it fills.
		this.mEngine.registerUpdateHandler( new TimerHandler(0.01f, new ITimerCallback()
		{
			@Override
			public void onTimePassed(TimerHandler pTimerHandler)
			{
				mEngine.unregisterUpdateHandler(pTimerHandler);
				loadGameResources();
								
				//-Create Scenes	
				SceneManager.createScenes();
				SceneManager.setMenuScene();
			}
		}));
	}

	//Actions
	//-----------------------------------------
	@Override
	public void onBackPressed() {
		// When the video factory reports that it handled the back key, the game does nothing more.
		if(AdVideoFactory.onBackPressed()){
			return;
		}
		
		// Splash, menu, game, statistics and settings scenes ignore back, and any other scene type
		// returns to the menu; super.onBackPressed is never called, so back does not finish the
		// activity here.
		switch (SceneManager.sceneType) {
		case SceneType.SPLASH_SCENE:
		case SceneType.MENU_SCENE:
		case SceneType.GAME_SCENE:
		case SceneType.STATISTICS_SCENE:
		case SceneType.SETTINGS_SCENE:
			break;
		default:
			SceneManager.setMenuScene();	//-Back to Menu
			break;
		}		
	}

	
	// For interstitial
	public void showInterstitialAdAndGoToMenuScene()
	{
		// The ads are requested and the menu is shown at once; the scene change does not wait for
		// any ad to be closed.
		InterstitialFactory.show();
		AdVideoFactory.showAdBuddizInterstitialAds();
		SceneManager.setMenuScene();
	}
	
	/**
	 * Requests the REVMOB and AIRPUSH interstitials and the factory's other interstitial one after
	 * another; both rewarded-video callbacks end up here.
	 */
	public void showInterstitialRevMobAndAirpush()
	{
		InterstitialFactory.show(AdSdkConstant.REVMOB);
		InterstitialFactory.show(AdSdkConstant.AIRPUSH);
		AdVideoFactory.showAdBuddizInterstitialAds();
	}
	
	/**
	 * This and the wrappers below are one-line delegates that let scene code trigger a single ad
	 * type through the factories.
	 */
	public void showSmartwallAirpush(){
		InterstitialFactory.show(AdSdkConstant.AIRPUSH);
	}
	
	/**
	 * Overload that shows only the named ad before switching to the menu scene.
	 */
	public void showInterstitialAdAndGoToMenuScene(String adName){
		InterstitialFactory.show(adName);
		SceneManager.setMenuScene();
	}
	
	public void showInterstitialChartboost(){
		AdVideoFactory.showChartboostInterstitialAds();
	}
	
	public void show360AirPush(){
		InterstitialFactory.show360BannerAirPush();
	}
	
	public void showInterstitialAdmob(){
		InterstitialFactory.showInterstitialAdmob();
	}
	
	/**
	 * Builds a non-cancelable, untitled dialog from layout_dialog_get_gem with a transparent
	 * window background; it closes only through its two buttons or the key listener.
	 */
	public void showAddGemDialog(){		
		final Dialog addGemDialog = new Dialog(this);
		addGemDialog.setCancelable(false);	
		addGemDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		View contentView = getLayoutInflater().inflate(R.layout.layout_dialog_get_gem, null);
		addGemDialog.setContentView(contentView);		
		addGemDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		
		// Returning true for every key means the dialog consumes all key events; only the back key
		// also dismisses it.
		addGemDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {			
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					addGemDialog.dismiss();
				}
				return true;
			}
		});
		
		// Dialog
		contentView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {				
				addGemDialog.dismiss();
			}
		});
		
		//for watch video
		contentView.findViewById(R.id.btn_watch_video).setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				// The dialog closes before the video is requested, and the outcome arrives later
				// through onSuccessAdVideo or onFailedAdVideo, both of which grant chips.
				addGemDialog.dismiss();
				isVideoChartboostFail = true;
				isVideoColonyFail = true;
				AdVideoFactory.showRewardedVideoNew();
			}
		});
				
		addGemDialog.show();
	}
	
	/**
	 * Loads each section's textures and fonts into the static Resources fields in turn, then the
	 * sound effects; scene creation depends on all of them being set.
	 */
	public void loadGameResources(){
		loadResourcesOfCommon();
		loadResourcesOfMenuScene();
		loadResourcesOfGameScene();
		loadResourcesOfStatistics();
		loadResourcesOfSettings();
		
		// The sounds are created one after another inside a single try, so an IOException skips
		// any remaining assignments in the block and is swallowed without reaching the caller.
		try {
			Resources.cardDealingSound = SoundFactory.createSoundFromAsset(getSoundManager(), this, "card_dealing.mp3");
			Resources.chipEmptySound = SoundFactory.createSoundFromAsset(getSoundManager(), this, "chip_empty.mp3");
			Resources.btnBuyingSound = SoundFactory.createSoundFromAsset(getSoundManager(), this, "chip_stacking.mp3");
			Resources.chipRemovingSound = SoundFactory.createSoundFromAsset(getSoundManager(), this, "chip_removing.mp3");
		} catch (IOException e) {
		}		
	}
	
	private void loadResourcesOfCommon(){
		//-Common
		//-----------------------------------------------------------------------------------------------------
		Resources.bgCommonTextureAtlas = new BitmapTextureAtlas(512, 1024, TextureOptions.BILINEAR);
		Resources.bgCommonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(Resources.bgCommonTextureAtlas, this, "bg_scene_common.png", 0, 0);
		mEngine.getTextureManager().loadTexture(Resources.bgCommonTextureAtlas);
		
		Resources.btnBackTextureAtlas = new BitmapTextureAtlas(512, 128, TextureOptions.BILINEAR);
		Resources.btnBackTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(Resources.btnBackTextureAtlas, this, "button_back.png", 0, 0);
		mEngine.getTextureManager().loadTexture(Resources.btnBackTextureAtlas);		
		//-----------------------------------------------------------------------------------------------------		
	}
	
	private void loadResourcesOfMenuScene(){
		//-Menu Scene
		//-----------------------------------------------------------------------------------------------------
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
		// Five tiled buttons, each cut into 1 column and 2 rows of tiles, stacked at 180-pixel
		// steps; the last starts at y 720 in the 1024-pixel atlas, and index 0 to 4 order is play,
		// review, more games, statistics, settings.
		Resources.menuButtonsTextureRegion = new TiledTextureRegion[5];
		Resources.menuButtonsTextureRegion[0] = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(Resources.menuButtonsTextureAtlas, this, "button_play.png", 0, 0, 1, 2);
		Resources.menuButtonsTextureRegion[1] = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(Resources.menuButtonsTextureAtlas, this, "button_review.png", 0, 180, 1, 2);
		Resources.menuButtonsTextureRegion[2] = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(Resources.menuButtonsTextureAtlas, this, "button_more_games.png", 0, 360, 1, 2);
		Resources.menuButtonsTextureRegion[3] = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(Resources.menuButtonsTextureAtlas, this, "button_statistics.png", 0, 540, 1, 2);
		Resources.menuButtonsTextureRegion[4] = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(Resources.menuButtonsTextureAtlas, this, "button_settings.png", 0, 720, 1, 2);
		mEngine.getTextureManager().loadTexture(Resources.menuButtonsTextureAtlas);
		//-----------------------------------------------------------------------------------------------------		
	}
	
	private void loadResourcesOfGameScene(){
		//-Game Scene
		//-----------------------------------------------------------------------------------------------------
		Resources.bgGameRoomTextureAtlas = new BitmapTextureAtlas(512, 1024, TextureOptions.BILINEAR);
		Resources.bgGameRoomTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(Resources.bgGameRoomTextureAtlas, this, "bg_scene_game.png", 0, 0);
		mEngine.getTextureManager().loadTexture(Resources.bgGameRoomTextureAtlas);
		
		Resources.btnBackGameTextureAtlas = new BitmapTextureAtlas(128, 64, TextureOptions.BILINEAR);
		Resources.btnBackGameTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(Resources.btnBackGameTextureAtlas, this, "button_back_game.png", 0, 0);
		mEngine.getTextureManager().loadTexture(Resources.btnBackGameTextureAtlas);
		
		// One bold typeface is shared by the game-scene fonts; each font gets its own atlas, and
		// it needs both loadTexture and loadFont before its text can be drawn.
		Typeface boldText = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);		
		Resources.balanceValueTextureAtlas = new BitmapTextureAtlas(512, 64, TextureOptions.BILINEAR);
		Resources.balanceValueFont = new Font(Resources.balanceValueTextureAtlas, boldText, 30f, true, Color.BLACK);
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
		Resources.betValueFont = new Font(Resources.betValueTextureAtlas, boldText, 26f, true, Color.BLACK);
		mEngine.getTextureManager().loadTexture(Resources.betValueTextureAtlas);
		mEngine.getFontManager().loadFont(Resources.betValueFont);
		
		Resources.profileNameTextureAtlas = new BitmapTextureAtlas(256, 64, TextureOptions.BILINEAR);
		Resources.profileNameFont = new Font(Resources.profileNameTextureAtlas, boldText, 20f, true, Color.BLACK);
		mEngine.getTextureManager().loadTexture(Resources.profileNameTextureAtlas);
		mEngine.getFontManager().loadFont(Resources.profileNameFont);
		
		Resources.bgGameBottomMenuTextureAtlas = new BitmapTextureAtlas(512, 128, TextureOptions.BILINEAR);
		Resources.bgGameBottomMenuTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(Resources.bgGameBottomMenuTextureAtlas, this, "bg_game_bottom_menu.png", 0, 0);
		mEngine.getTextureManager().loadTexture(Resources.bgGameBottomMenuTextureAtlas);
		
		Resources.dealerCountTextureAtlas = new BitmapTextureAtlas(512, 64, TextureOptions.BILINEAR);
		// Dealer and player count fonts differ only in the green channel of their color (192
		// against 182).
		Resources.dealerCountFont = new Font(Resources.dealerCountTextureAtlas, boldText, 28f, true, Color.rgb(242, 192, 64));
		mEngine.getTextureManager().loadTexture(Resources.dealerCountTextureAtlas);
		mEngine.getFontManager().loadFont(Resources.dealerCountFont);
		
		Resources.playerCountTextureAtlas = new BitmapTextureAtlas(512, 64, TextureOptions.BILINEAR);
		Resources.playerCountFont = new Font(Resources.playerCountTextureAtlas, boldText, 28f, true, Color.rgb(242, 182, 64));
		mEngine.getTextureManager().loadTexture(Resources.playerCountTextureAtlas);
		mEngine.getFontManager().loadFont(Resources.playerCountFont);
		
		Resources.cardsTextureAtlas = new BitmapTextureAtlas(2048, 1024, TextureOptions.BILINEAR);
		// Holds 52 face images plus the back; each face is placed on a 120 by 167 grid, so col 12
		// and row 3 go to index 51 at x 1440 and y 501, which fits the 2048-wide atlas because 13
		// columns span 1560.
		Resources.cardsTextureRegion = new TextureRegion[53];
		for (int row = 0; row < 4; row++) {
			for (int col = 0; col < 13; col++) {
				// Card.getCardAssetName maps the column and row to the file name, and the index
				// row * 13 + col is the layout other code uses to find a card.
				Resources.cardsTextureRegion[row * 13 + col] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(Resources.cardsTextureAtlas, this, Card.getCardAssetName(col, row), col * 120, row * 167);
			}
		}
		// The back goes to index 52 at y 668, which is 4 × 167, the row just below the last face
		// row.
		Resources.cardsTextureRegion[52] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(Resources.cardsTextureAtlas, this, "card_back.png", 0, 668);
		mEngine.getTextureManager().loadTexture(Resources.cardsTextureAtlas);
		
		Resources.chipsTextureAtlas = new BitmapTextureAtlas(128, 256, TextureOptions.BILINEAR);
		// Three single-tile chips at 64-pixel steps; by file name, index 0, 1 and 2 are the 5, 10
		// and 50 chips.
		Resources.chipsTextureRegion = new TiledTextureRegion[3];
		Resources.chipsTextureRegion[0] = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(Resources.chipsTextureAtlas, this, "chip_5.png", 0, 0, 1, 1);
		Resources.chipsTextureRegion[1] = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(Resources.chipsTextureAtlas, this, "chip_10.png", 0, 64, 1, 1);
		Resources.chipsTextureRegion[2] = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(Resources.chipsTextureAtlas, this, "chip_50.png", 0, 128, 1, 1);
		mEngine.getTextureManager().loadTexture(Resources.chipsTextureAtlas);

		Resources.playButtonsTextureAtlas = new BitmapTextureAtlas(128, 512, TextureOptions.BILINEAR);
		// Six single-tile play buttons at 50-pixel steps; index 0 to 5 is deal, hit, stay, double,
		// split, surrender, and the last starts at y 250 of the 512-pixel atlas.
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
		// The hint image is cut into 1 column by 5 rows of tiles, and the result image below into
		// 1 by 7, so one region holds every message and a tile index picks one.
		Resources.messageHintTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(Resources.messageHintTextureAtlas, this, "message_hint.png", 0, 0, 1, 5);
		mEngine.getTextureManager().loadTexture(Resources.messageHintTextureAtlas);
		
		Resources.gameResultTextureAtlas = new BitmapTextureAtlas(512, 1024, TextureOptions.BILINEAR);
		Resources.gameResultTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(Resources.gameResultTextureAtlas, this, "game_result.png", 0, 0, 1, 7);
		mEngine.getTextureManager().loadTexture(Resources.gameResultTextureAtlas);		
		//-----------------------------------------------------------------------------------------------------
	}
	
	private void loadResourcesOfStatistics(){
		//-Statistics
		//-----------------------------------------------------------------------------------------------------
		Resources.statisticsRowTextureAtlas = new BitmapTextureAtlas(512, 1024, TextureOptions.BILINEAR);
		// The same row image is loaded ten times at 64-pixel steps, giving each row its own
		// region; ten rows end at y 640, inside the 1024-pixel atlas.
		Resources.statisticsRowTextureRegion = new TextureRegion[10];
		for(int i = 0; i < 10; i++){
			Resources.statisticsRowTextureRegion[i] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(Resources.statisticsRowTextureAtlas, this, "bg_statistics_row.png", 0, i*64);
		}
		mEngine.getTextureManager().loadTexture(Resources.statisticsRowTextureAtlas);		
		
		// Twenty separate 24-point gray fonts, each with its own 512 by 64 atlas and each
		// registered with both managers in the same pass.
		Resources.statisticsTextTextureAtlas = new BitmapTextureAtlas[20];
		Resources.statisticsTextFont = new Font[20];
		for(int i = 0; i < 20; i++){		
			Resources.statisticsTextTextureAtlas[i] = new BitmapTextureAtlas(512, 64, TextureOptions.BILINEAR);
			Resources.statisticsTextFont[i] = new Font(Resources.statisticsTextTextureAtlas[i], Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD), 24f, true, Color.rgb(204, 204, 204));
			mEngine.getTextureManager().loadTexture(Resources.statisticsTextTextureAtlas[i]);
			mEngine.getFontManager().loadFont(Resources.statisticsTextFont[i]);
		}
		//-----------------------------------------------------------------------------------------------------		
	}
	
	private void loadResourcesOfSettings(){
		//-Settings
		//-----------------------------------------------------------------------------------------------------
		Resources.smallButtonsTextureAtlas = new BitmapTextureAtlas(256, 512, TextureOptions.BILINEAR);		
		// Reset and rate buttons, each 1 column by 2 rows of tiles, at y 0 and 130.
		Resources.smallButtonsTextureRegion = new TiledTextureRegion[2];
		Resources.smallButtonsTextureRegion[0] = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(Resources.smallButtonsTextureAtlas, this, "button_reset.png", 0, 0, 1, 2);
		Resources.smallButtonsTextureRegion[1] = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(Resources.smallButtonsTextureAtlas, this, "button_rate.png", 0, 130, 1, 2);
		mEngine.getTextureManager().loadTexture(Resources.smallButtonsTextureAtlas);
				
		Resources.checkboxTextureAtlas = new BitmapTextureAtlas(128, 128, TextureOptions.BILINEAR);
		Resources.checkboxTextureRegion = new TiledTextureRegion[2];
		// The same checkbox.png is loaded twice, at y 0 and 45, each cut into 2 columns by 1 row
		// of tiles.
		Resources.checkboxTextureRegion[0] = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(Resources.checkboxTextureAtlas, this, "checkbox.png", 0, 0, 2, 1);
		Resources.checkboxTextureRegion[1] = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(Resources.checkboxTextureAtlas, this, "checkbox.png", 0, 45, 2, 1);
		mEngine.getTextureManager().loadTexture(Resources.checkboxTextureAtlas);		
		
		Resources.numberOfDecksTextureAtlas = new BitmapTextureAtlas(512, 128, TextureOptions.BILINEAR);
		// Deck-count images at 90-pixel steps; by file name, index 0 to 4 shows 1, 2, 4, 6 and 8
		// decks, so the index is not the deck count.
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
		
		// Four white 32-point fonts, each on its own 512 by 64 atlas.
		Resources.settingsTextTextureAtlas = new BitmapTextureAtlas[4];
		Resources.settingsTextFont = new Font[4];
		for(int i = 0; i < 4; i++){		
			Resources.settingsTextTextureAtlas[i] = new BitmapTextureAtlas(512, 64, TextureOptions.BILINEAR);
			Resources.settingsTextFont[i] = new Font(Resources.settingsTextTextureAtlas[i], Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD), 32f, true, Color.WHITE);
			mEngine.getTextureManager().loadTexture(Resources.settingsTextTextureAtlas[i]);
			mEngine.getFontManager().loadFont(Resources.settingsTextFont[i]);
		}		
		//-----------------------------------------------------------------------------------------------------		
	}

	@Override
	public void onSuccessInterstitial(String interstitialName) {
		// Interstitial outcomes are only logged, at error level, and do not change game state.
		X2Logger.e(TAG, "IInterstitialListener - onSuccess " + interstitialName);
	}

	@Override
	public void onFailedInterstitial(String interstitialName) {
		X2Logger.e(TAG, "IInterstitialListener - onFailed " + interstitialName);
	}

	@Override
	public void onSuccessAdVideo(String videoName) {
		X2Logger.e(TAG, "IAdVideoListener - onSuccessAdVideo " + videoName);
		// A completed video credits five chips through the game scene from
		// SceneManager.getGameScene, then shows the follow-up interstitials.
		SceneManager.getGameScene().addAdditionalChips(5);
		showInterstitialRevMobAndAirpush();
	}

	@Override
	public void onFailedAdVideo(String videoName) {
		X2Logger.e(TAG, "IAdVideoListener - onFailedAdVideo " + videoName);
		
		// A failed video still credits five chips on every branch; the comparison is
		// case-insensitive and needs a non-null videoName.
		if(videoName.equalsIgnoreCase(AdSdkConstant.CHARTBOOST)){
			// For the CHARTBOOST case, a cached "Default" interstitial is shown if one is ready;
			// otherwise the other interstitials are shown and a new cache is requested for the
			// next failure.
			if(Chartboost.hasInterstitial("Default")){
				// now checking if chartboost ad is available and demonstrate it
				SceneManager.getGameScene().addAdditionalChips(5);
				Chartboost.showInterstitial("Default");				
			}else{
				SceneManager.getGameScene().addAdditionalChips(5);
				self.showInterstitialRevMobAndAirpush();
				
				//re-call to get video cache
				Chartboost.cacheInterstitial("Default");
			}			
		}else{
			SceneManager.getGameScene().addAdditionalChips(5);
			self.showInterstitialRevMobAndAirpush();
		}
		
	}
	
	private void showAddGemDialogInDelay(long delayTimeMilliSecond){
		// Posts showAddGemDialog to the activity's handler after the given number of milliseconds,
		// so the dialog is built on that handler's thread rather than the caller's.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				showAddGemDialog();
			}
		}, delayTimeMilliSecond);
	}
	
	public void sendUpdateGamePoint(String arithmeticOperation, String bmPoint, String btPoint){
		// Logs the operation and both point strings, then reads the stored user_email value from
		// X2SharedPreferences.
		X2Logger.e(TAG, "sendUpdateGamePoint " + arithmeticOperation + " bmPoint " + bmPoint + " btPoint " + btPoint);
		String user_key = X2SharedPreferences.getInstance(this).getString("user_email");
	}
	
	public void callAppReview(){
		// Opens the URI held in the app_review string resource with ACTION_VIEW; it goes through
		// self, so onLoadScene must have run, and startActivity throws ActivityNotFoundException
		// when no app can view that URI.
		Intent i = new Intent(Intent.ACTION_VIEW,Uri.parse(self.getResources().getString(R.string.app_review)));
		self.startActivity(i);
	}	
}
