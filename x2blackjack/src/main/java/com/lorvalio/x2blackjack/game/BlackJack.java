/*
 * Runs a blackjack game on the AndEngine framework and connects it to the app's ad SDKs. The
 * engine gets a 480-unit-wide portrait camera and draws into a render surface inside a
 * FrameLayout. Only the splash texture loads at first; the rest of the textures, fonts and sounds
 * load later in a one-shot engine timer and are stored in static fields of Resources. SceneManager
 * then builds the scenes and shows the menu. Activity lifecycle calls go on to the interstitial
 * and video ad factories, and a finished or failed rewarded video adds chips to the game scene and
 * shows interstitials.
 */
package com.lorvalio.x2blackjack.game;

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

import com.lorvalio.x2blackjack.R;
import com.lorvalio.x2blackjack.adsdk.AdSdkConstant;
import com.lorvalio.x2blackjack.adsdk.interstitial.IInterstitialListener;
import com.lorvalio.x2blackjack.adsdk.interstitial.InterstitialFactory;
import com.lorvalio.x2blackjack.adsdk.video.AdVideoFactory;
import com.lorvalio.x2blackjack.adsdk.video.IAdVideoListener;
import com.lorvalio.x2blackjack.game.constants.SceneType;
import com.lorvalio.x2blackjack.game.core.Card;
import com.lorvalio.x2blackjack.preferences.X2SharedPreferences;
import com.lorvalio.x2blackjack.utils.X2Logger;
import com.lorvalio.x2blackjack.utils.X2ViewUtils;
import com.chartboost.sdk.Chartboost;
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

/**
 * Acts as the listener for both ad factories, so their interstitial and video results come back to
 * the callbacks near the end of this class.
 */
public class BlackJack extends BaseGameActivity implements IInterstitialListener, IAdVideoListener {

	private static final String TAG = "BlackJack";
	
	/**
	 * screen size points 
	 */
	private Point screenSize;
	
	/**
	 * The engine's camera width
	 */
	public int cameraWidth;
	
	/**
	 * The engine's camera height
	 */
	public int cameraHeight;
	
	/**
	 * Root view set in onSetContentView; the engine's render surface is its only child, added by
	 * addAndEngineRenderView.
	 */
	private FrameLayout contentViewFrameLayout;
	
	/**
	 * instance of this activity
	 */
	public static BlackJack self;
	
	/**
	 * Created when the activity is built, so it is tied to the main thread's looper and runs
	 * posted work on the UI thread.
	 */
	private Handler handler = new Handler();
	
	/**
	 * Ad report flag
	 */
	public boolean isVideoColonyFail = true, isVideoChartboostFail = true;
	
	/**************** Code for Ad's ***********************/
	private static long lastTime = 0;
	/**
	 * AdMob banner view
	 */
	public AdView adView;
	/********************** END Ad's **************************/
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Calls super first, because it is the framework's onCreate that builds the engine and the
		// content view before the ad factories start.
		super.onCreate(savedInstanceState);
		
		// Passes this activity twice, once as the context and once as the listener that receives
		// the success and failure callbacks.
		InterstitialFactory.initializeInterstitial(this, this);
		AdVideoFactory.initializeAdVideo(this, this);
	}
	
	/**
	 * Each lifecycle override below runs the engine's own handling in super first, then tells the
	 * ad factories about the same step.
	 */
	@Override
	public void onStart() {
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
		// Replaces the framework's default content setup, so the render surface is always placed
		// inside this FrameLayout.
		this.contentViewFrameLayout = new FrameLayout(this);

		final FrameLayout.LayoutParams contentViewFrameLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);
		// Runs before setContentView, so the layout already holds the render surface when it
		// becomes the activity's content.
		this.addAndEngineRenderView();

		this.setContentView(this.contentViewFrameLayout, contentViewFrameLayoutParams);
	}
	
	private void addAndEngineRenderView() {
		// The engine acts as the surface's renderer, so every GL frame drawn here comes from
		// mEngine's current scene.
		mRenderSurfaceView = new RenderSurfaceView(this);
		mRenderSurfaceView.setRenderer(mEngine);
		// Sizes the surface in screen pixels from screenSize. That field is set in onLoadEngine,
		// which the framework calls before onSetContentView, so it is not null here.
		final FrameLayout.LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams(this.screenSize.x, this.screenSize.y);
		this.contentViewFrameLayout.addView(mRenderSurfaceView, surfaceViewLayoutParams);
	}
	
	@Override
	public Engine onLoadEngine() {
		
		// Stores the screen size for addAndEngineRenderView; this method is the first place in the
		// class where it gets set.
		this.screenSize = X2ViewUtils.getInstance(this).getScreenSize();
		this.cameraWidth = 480;
		// Camera height follows the screen's aspect ratio
		this.cameraHeight = (int) (480.0 * X2ViewUtils.getInstance(this).getScreenRatio());
		// The camera width is fixed at 480 units and the height comes from the screen ratio. For
		// example, a ratio of 1.5 gives a height of 480.0 * 1.5 = 720, and the cast keeps only the
		// integer part.
		Camera camera = new Camera(0, 0, cameraWidth, cameraHeight);
		// The first argument turns on full screen. FillResolutionPolicy stretches the camera's
		// view to fill the whole surface.
		EngineOptions engineOptions = new EngineOptions(true, EngineOptions.ScreenOrientation.PORTRAIT, new FillResolutionPolicy(), camera);
		// Sound must be turned on here, before the engine is built, because loadGameResources
		// later creates sounds through getSoundManager.
		engineOptions.setNeedsSound(true);
		return new Engine(engineOptions);
	}

	@Override
	public void onLoadResources() {
		// Set resources directory path
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		// After these base paths are set, short asset names resolve under gfx/ for images and mfx/
		// for sounds. The file names used in this class depend on that.
		SoundFactory.setAssetBasePath("mfx/");
		
		// Only the splash atlas loads at this point, so the first scene can draw quickly.
		// Everything else waits for loadGameResources.
		Resources.splashTextureAtlas = new BitmapTextureAtlas(512, 1024, TextureOptions.BILINEAR);
		Resources.splashTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(Resources.splashTextureAtlas, this, "bg_splash.png", 0, 0);
		mEngine.getTextureManager().loadTexture(Resources.splashTextureAtlas);
	}

	@Override
	public Scene onLoadScene() {
		// Other classes reach this activity through the static self, and it exists only once this
		// method has run.
		self = this;
		
		Preferences.savePreference(Preferences.CURRENT_BALANCE);
		
		// Adds an update handler that logs the frame rate while the engine runs.
		mEngine.registerUpdateHandler(new FPSLogger());

		// The scene that SceneManager.init returns becomes the first scene the engine draws.
		return SceneManager.init();
	}

	@Override
	public void onLoadComplete() {
		/* load all the game's resource */
		mEngine.registerUpdateHandler(new TimerHandler(0.01f, new ITimerCallback() {
			// The 0.01-second timer puts the heavy loading on the engine's update thread after the
			// first scene is up, rather than inside this callback.
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				// Unregisters itself first, so the loading and scene setup run only once.
				mEngine.unregisterUpdateHandler(pTimerHandler);

				// Load all the game's resource
				loadGameResources();
				
				// Create the scenes
				SceneManager.createScenes();
						
				// Set Menu Scene
				SceneManager.setMenuScene();
			}
		}));
	}
	
	/**
	 * Callback when user press Back key
	 */
	public void onBackPressed() {
		// Let an ad video consume the Back key first
		if (!AdVideoFactory.onBackPressed()) {
		
			// The Back key does nothing in the five scene types listed here. Any other scene type
			// sends the player back to the menu. Because super.onBackPressed is never called, this
			// method never finishes the activity itself.
			switch (SceneManager.sceneType) {
				case SceneType.SPLASH_SCENE :
				case SceneType.MENU_SCENE :
				case SceneType.GAME_SCENE :
				case SceneType.STATISTICS_SCENE :
				case SceneType.SETTINGS_SCENE :
					break;
				default:
					SceneManager.setMenuScene();
					break;
			}
		}
	}
	
	/**
	 * Show Interstitial Ad and Go To Menu Scene
	 */
	public void showInterstitialAdAndGoToMenuScene() {
		// The ad show calls come before the scene switch, but the switch does not wait for any ad
		// to appear or close.
		InterstitialFactory.show();
		AdVideoFactory.showAdBuddizInterstitialAds();
		
		SceneManager.setMenuScene();
	}
	
	/**
	 * Show Interstitial Ad revmob Airpush
	 */
	public void showInterstitialRevMobAndAirpush() {
		// Asks the interstitial factory for two networks in turn and then for another interstitial
		// from the video factory. Whether each one appears is up to the factories.
		InterstitialFactory.show(AdSdkConstant.REVMOB);
		InterstitialFactory.show(AdSdkConstant.AIRPUSH);
		AdVideoFactory.showAdBuddizInterstitialAds();
	}
	
	/**
	 * Show Interstitial Ad airpush
	 */
	public void showSmartwallAirpush() {
		InterstitialFactory.show(AdSdkConstant.AIRPUSH);
	}
	
	/**
	 * Show Interstitial Ad and Go To Menu Scene
	 */
	public void showInterstitialAdAndGoToMenuScene(String adName) {
		InterstitialFactory.show(adName);
		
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
	 * Show Add Gem Dialog
	 */
	public void showAddGemDialog() {
		// Built fresh on each call, so several taps can stack several dialogs.
		final Dialog addGemDialog = new Dialog(this);
		// With the dialog not cancelable, a touch outside it leaves it open; it closes only
		// through its buttons or the key listener below.
		addGemDialog.setCancelable(false);
        addGemDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        // The layout must contain views with the ids btn_cancel and btn_watch_video, or the
        // findViewById calls below return null.
        final View contentView = getLayoutInflater().inflate(R.layout.layout_dialog_get_gem, null);
        addGemDialog.setContentView(contentView);
        addGemDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        addGemDialog.setOnKeyListener(new Dialog.OnKeyListener() {

	        @Override
	        public boolean onKey(DialogInterface dialog, int keyCode,
	                KeyEvent event) {
	            if (keyCode == KeyEvent.KEYCODE_BACK) {
	            	
	            	// Close the dialog when the user presses the Back key
	            	addGemDialog.dismiss();
	            }
	            // Returns true for every key, so the dialog consumes all key events; only Back
	            // does anything, and that is to close it.
	            return true;
	        }
	    });
        
        // Set up user action for Cancel Button
        contentView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				addGemDialog.dismiss();
			}
		});
        
        // Set up user action for Watch video Button
        contentView.findViewById(R.id.btn_watch_video).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Closes the dialog before the video starts, so the dialog is no longer showing
				// when the ad opens.
				addGemDialog.dismiss();
				
				// Both failure flags are set back to true before each new video request.
				isVideoChartboostFail = true;
				isVideoColonyFail = true;
				
				// The result comes back later through onSuccessAdVideo or onFailedAdVideo, and
				// each of them adds chips to the game scene.
				AdVideoFactory.showRewardedVideoNew();
			}
		});
		
		addGemDialog.show();
	}
	
	/**
	 * Callback for IInterstitial Ad
	 */
	@Override
	public void onSuccessInterstitial(String interstitialName) {
		// Both interstitial callbacks only log the result; they do not change game state.
		X2Logger.e(TAG, "IInterstitialListener - onSuccess " + interstitialName);
	}

	@Override
	public void onFailedInterstitial(String interstitialName) {
		X2Logger.e(TAG, "IInterstitialListener - onFailed " + interstitialName);
	}
	
	/**
	 * Callback for IAdVideoListener
	 */
	@Override
	public void onSuccessAdVideo(String videoName) {
		X2Logger.e(TAG, "IAdVideoListener - onSuccessAdVideo " + videoName);
		
		// Goes through SceneManager.getGameScene, so the game scene must already exist, which it
		// does once createScenes has run in onLoadComplete.
		SceneManager.getGameScene().addAdditionalChips(5);	
		
		// After the reward, more interstitials are shown right away.
		showInterstitialRevMobAndAirpush();
	}

	@Override
	public void onFailedAdVideo(String videoName) {
		X2Logger.e(TAG, "IAdVideoListener - onFailedAdVideo " + videoName);
		
		// The same 5 chips are added in every branch, so a failed video still gives the reward.
		// The branches differ only in which interstitial follows.
		if (videoName.equalsIgnoreCase(AdSdkConstant.CHARTBOOST)) {
			// Check has interstitial or not
			if (Chartboost.hasInterstitial("Default")) {
				// add chips after failed Video
				SceneManager.getGameScene().addAdditionalChips(5);
				// Shows the interstitial already cached at the "Default" location.
				Chartboost.showInterstitial("Default");
			} else {
				// add chips after failed Video
				SceneManager.getGameScene().addAdditionalChips(5);				
				
				// If nothing is cached at "Default", other networks' interstitials are shown
				// instead, and the cacheInterstitial call below readies one for the next failure.
				self.showInterstitialRevMobAndAirpush();
				
				// Cache a new interstitial for the next call
				Chartboost.cacheInterstitial("Default");
			}
		} else {
			// add chips after failed Video
			SceneManager.getGameScene().addAdditionalChips(5);
			
			// A failure from any network other than Chartboost is handled like a success: 5 chips
			// are added, then the same interstitials are shown.
			self.showInterstitialRevMobAndAirpush();
		}
	}

	/*
	 * Show Add Dialog Delay in delayTimeMilliSecond
	 */
	private void showAddGemDialogInDelay(long delayTimeMilliSecond) {
		// The handler was created with the activity on the main thread, so the delayed dialog is
		// shown on the UI thread after delayTimeMilliSecond milliseconds.
		handler.postDelayed(new Runnable() {
			// Runs on the main thread through handler, which Dialog creation needs.
			@Override
			public void run() {
				showAddGemDialog();
			}
		}, delayTimeMilliSecond);
	}
	
	/**
	 * Logs a game point update
	 */
	public void sendUpdateGamePoint(String arithmeticOperation, String bmPoint, String btPoint) {
		// Joins the operation and both point strings into one log line under this class's tag.
		X2Logger.e(TAG, "sendUpdateGamePoint " + arithmeticOperation + " bmPoint " + bmPoint + " btPoint " + btPoint);
		
		X2SharedPreferences.getInstance(this).getString("user_email");
	}
	
	public void callAppReview() {
		// Reads the app_review string resource as a URI for an ACTION_VIEW intent. If no installed
		// app can handle that URI, startActivity throws ActivityNotFoundException.
		Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(self.getResources().getString(R.string.app_review)));
		self.startActivity(i);
	}

	/**
	 * Load all the game's resources
	 */
	public void loadGameResources() {
		// The loaders fill separate static fields in Resources, so their order among themselves
		// does not matter. All of them must finish before SceneManager.createScenes runs, which is
		// why onLoadComplete calls this first.
		loadResourcesOfCommon();
		loadResourcesOfMenuScene();
		loadResourcesOfGameScene();
		loadResourcesOfStatistics();
		loadResourcesOfSettings();
		
		// All four sounds share one try block. An IOException on one skips the sound loads after
		// it, and this call leaves those fields unset.
		try {
			Resources.cardDealingSound = SoundFactory.createSoundFromAsset(getSoundManager(), this, "card_dealing.mp3");
			Resources.chipEmptySound = SoundFactory.createSoundFromAsset(getSoundManager(), this, "chip_empty.mp3");
			Resources.btnBuyingSound = SoundFactory.createSoundFromAsset(getSoundManager(), this, "chip_stacking.mp3");
			Resources.chipRemovingSound = SoundFactory.createSoundFromAsset(getSoundManager(), this, "chip_removing.mp3");
		} catch (IOException e) {
		}
	}
	
	/**
	 * Every atlas size in this class is a power of two, such as 512 by 1024, as this engine's
	 * bitmap atlases require. An image must fit inside the atlas at the offset it is given.
	 */
	private void loadResourcesOfCommon() {
		// Background common
		Resources.bgCommonTextureAtlas = new BitmapTextureAtlas(512, 1024, TextureOptions.BILINEAR);
		Resources.bgCommonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(Resources.bgCommonTextureAtlas, this, "bg_scene_common.png", 0, 0);
		mEngine.getTextureManager().loadTexture(Resources.bgCommonTextureAtlas);

		// Button back
		Resources.btnBackTextureAtlas = new BitmapTextureAtlas(512, 128, TextureOptions.BILINEAR);
		Resources.btnBackTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(Resources.btnBackTextureAtlas, this, "button_back.png", 0, 0);
		mEngine.getTextureManager().loadTexture(Resources.btnBackTextureAtlas);
	}
	
	private void loadResourcesOfMenuScene() {
		
		// Background of the menu scene
		Resources.bgSceneMenuTextureAtlas = new BitmapTextureAtlas(512, 1024, TextureOptions.BILINEAR);
		// Each region is cut from its own atlas at (0, 0), and the atlas is sent to the texture
		// manager only after its regions are created.
		Resources.bgSceneMenuTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(Resources.bgSceneMenuTextureAtlas, this, "bg_scene_menu.png", 0, 0);
		mEngine.getTextureManager().loadTexture(Resources.bgSceneMenuTextureAtlas);
		
		// Background title
		Resources.bgTitleTextureAtlas = new BitmapTextureAtlas(512, 128, TextureOptions.BILINEAR);
		Resources.bgTitleTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(Resources.bgTitleTextureAtlas, this, "bg_title.png", 0, 0);
		mEngine.getTextureManager().loadTexture(Resources.bgTitleTextureAtlas);
		
		// Exit button
		Resources.btnExitTextureAtlas = new BitmapTextureAtlas(512, 128, TextureOptions.BILINEAR);
		Resources.btnExitTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(Resources.btnExitTextureAtlas, this, "button_exit_menu.png", 0, 0);
		mEngine.getTextureManager().loadTexture(Resources.btnExitTextureAtlas);
		
		Resources.menuButtonsTextureAtlas = new BitmapTextureAtlas(512, 1024, TextureOptions.BILINEAR);
		// The five button images share one 512 by 1024 atlas. Each is split into one column of two
		// tiles, and they are placed 180 pixels apart vertically. The last one starts at y 720 and
		// ends by y 900 if it is 180 pixels tall, which fits within 1024.
		Resources.menuButtonsTextureRegion = new TiledTextureRegion[5];
		Resources.menuButtonsTextureRegion[0] = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(Resources.menuButtonsTextureAtlas, this, "button_play.png", 0, 0, 1, 2);
		Resources.menuButtonsTextureRegion[1] = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(Resources.menuButtonsTextureAtlas, this, "button_review.png", 0, 180, 1, 2);
		Resources.menuButtonsTextureRegion[2] = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(Resources.menuButtonsTextureAtlas, this, "button_more_games.png", 0, 360, 1, 2);
		Resources.menuButtonsTextureRegion[3] = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(Resources.menuButtonsTextureAtlas, this, "button_statistics.png", 0, 540, 1, 2);
		Resources.menuButtonsTextureRegion[4] = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(Resources.menuButtonsTextureAtlas, this, "button_settings.png", 0, 720, 1, 2);
		mEngine.getTextureManager().loadTexture(Resources.menuButtonsTextureAtlas);
	}
	
	private void loadResourcesOfGameScene() {
		// Background of the game room
		Resources.bgGameRoomTextureAtlas = new BitmapTextureAtlas(512, 1024, TextureOptions.BILINEAR);
		Resources.bgGameRoomTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(Resources.bgGameRoomTextureAtlas, this, "bg_scene_game.png", 0, 0);
		mEngine.getTextureManager().loadTexture(Resources.bgGameRoomTextureAtlas);
		
		// Button back in game scene
		Resources.btnBackGameTextureAtlas = new BitmapTextureAtlas(128, 64, TextureOptions.BILINEAR);
		Resources.btnBackGameTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(Resources.btnBackGameTextureAtlas, this, "button_back_game.png", 0, 0);
		mEngine.getTextureManager().loadTexture(Resources.btnBackGameTextureAtlas);
		
		// One bold typeface is shared by all five game-scene fonts created below.
		Typeface bold = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);
		
		// Value of Player's Balance
		Resources.balanceValueTextureAtlas = new BitmapTextureAtlas(512, 64, TextureOptions.BILINEAR);
		// Each font gets its own atlas for its glyphs. Both the atlas and the font must be loaded,
		// through the texture manager and the font manager, before the text can be drawn.
		Resources.balanceValueFont = new Font(Resources.balanceValueTextureAtlas, bold, 30f, true, android.graphics.Color.BLACK);
		mEngine.getTextureManager().loadTexture(Resources.balanceValueTextureAtlas);
		mEngine.getFontManager().loadFont(Resources.balanceValueFont);

		// Button Buy
		Resources.btnBuyTextureAtlas = new BitmapTextureAtlas(128, 64, TextureOptions.BILINEAR);
		Resources.btnBuyTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(Resources.btnBuyTextureAtlas, this, "button_buy.png", 0, 0);
		mEngine.getTextureManager().loadTexture(Resources.btnBuyTextureAtlas);

		// Button Earn
		Resources.btnEarnTextureAtlas = new BitmapTextureAtlas(128, 64, TextureOptions.BILINEAR);
		Resources.btnEarnTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(Resources.btnEarnTextureAtlas, this, "button_earn.png", 0, 0);
		mEngine.getTextureManager().loadTexture(Resources.btnEarnTextureAtlas);
		
		// Background value of Player's Bet
		Resources.bgBetValueTextureAtlas = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR);
		Resources.bgBetValueTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(Resources.bgBetValueTextureAtlas, this, "bg_bet_value.png", 0, 0);
		mEngine.getTextureManager().loadTexture(Resources.bgBetValueTextureAtlas);
		
		// Value of Player's Bet
		Resources.betValueTextureAtlas = new BitmapTextureAtlas(256, 64, TextureOptions.BILINEAR);
		Resources.betValueFont = new Font(Resources.betValueTextureAtlas, bold, 26f, true, android.graphics.Color.BLACK);
		mEngine.getTextureManager().loadTexture(Resources.betValueTextureAtlas);
		mEngine.getFontManager().loadFont(Resources.betValueFont);
	
		// Profile Name
		Resources.profileNameTextureAtlas = new BitmapTextureAtlas(256, 64, TextureOptions.BILINEAR);
		Resources.profileNameFont = new Font(Resources.profileNameTextureAtlas, bold, 20f, true, android.graphics.Color.BLACK);
		mEngine.getTextureManager().loadTexture(Resources.profileNameTextureAtlas);
		mEngine.getFontManager().loadFont(Resources.profileNameFont);
		
		// Background Game Bottom Menu
		Resources.bgGameBottomMenuTextureAtlas = new BitmapTextureAtlas(512, 128, TextureOptions.BILINEAR);
		Resources.bgGameBottomMenuTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(Resources.bgGameBottomMenuTextureAtlas, this, "bg_game_bottom_menu.png", 0, 0);
		mEngine.getTextureManager().loadTexture(Resources.bgGameBottomMenuTextureAtlas);
		
		// Dealer Card Value
		Resources.dealerCountTextureAtlas = new BitmapTextureAtlas(512, 64, TextureOptions.BILINEAR);
		Resources.dealerCountFont = new Font(Resources.dealerCountTextureAtlas, bold, 28f, true, android.graphics.Color.rgb(0xf2, 0xc0, 0x40));
		mEngine.getTextureManager().loadTexture(Resources.dealerCountTextureAtlas);
		mEngine.getFontManager().loadFont(Resources.dealerCountFont);
		
		// Player Card Value
		Resources.playerCountTextureAtlas = new BitmapTextureAtlas(512, 64, TextureOptions.BILINEAR);
		Resources.playerCountFont = new Font(Resources.playerCountTextureAtlas, bold, 28f, true, android.graphics.Color.rgb(0xf2, 0xb6, 0x40));
		mEngine.getTextureManager().loadTexture(Resources.playerCountTextureAtlas);
		mEngine.getFontManager().loadFont(Resources.playerCountFont);
		
		// The cards
		Resources.cardsTextureAtlas = new BitmapTextureAtlas(2048, 1024, TextureOptions.BILINEAR);
		// Holds 53 regions: 52 faces, with suit i and rank j stored at index i*13+j, and the card
		// back at index 52. For example, i=2 and j=5 gives index 31, cut at (600, 334).
		Resources.cardsTextureRegion = new TextureRegion[53];
		// The grid is 13 columns of 120 pixels and 4 rows of 167 pixels, up to x 1560 and y 668,
		// which fits in the 2048 by 1024 atlas. The card back begins at y 668, which is 4*167,
		// right below the last row.
		for (int i=0; i<4; i++) { // in every type
			for (int j=0; j<13; j++) { // in every number
				// getCardAssetName takes the rank first and then the suit, the reverse of the loop
				// nesting.
				Resources.cardsTextureRegion[i*13+j] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(Resources.cardsTextureAtlas, this, Card.getCardAssetName(j, i), j*120, i*167);
			}
		}
		// The card back
		Resources.cardsTextureRegion[52] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(Resources.cardsTextureAtlas, this, "card_back.png", 0, 668);
		mEngine.getTextureManager().loadTexture(Resources.cardsTextureAtlas);

		// The chips
		Resources.chipsTextureAtlas = new BitmapTextureAtlas(128, 256, TextureOptions.BILINEAR);
		// Three chip images stacked 64 pixels apart, each one a single tile, in a 128 by 256
		// atlas.
		Resources.chipsTextureRegion = new TiledTextureRegion[3];
		Resources.chipsTextureRegion[0] = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(Resources.chipsTextureAtlas, this, "chip_5.png", 0, 0, 1, 1);
		Resources.chipsTextureRegion[1] = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(Resources.chipsTextureAtlas, this, "chip_10.png", 0, 64, 1, 1);
		Resources.chipsTextureRegion[2] = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(Resources.chipsTextureAtlas, this, "chip_50.png", 0, 128, 1, 1);
		mEngine.getTextureManager().loadTexture(Resources.chipsTextureAtlas);
		
		Resources.playButtonsTextureAtlas = new BitmapTextureAtlas(128, 512, TextureOptions.BILINEAR);
		// Six action buttons placed 50 pixels apart down the atlas, from y 0 to y 250.
		Resources.playButtonsTextureRegion = new TiledTextureRegion[6];
		Resources.playButtonsTextureRegion[0] = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(Resources.playButtonsTextureAtlas, this, "button_deal.png", 0, 0, 1, 1);
		Resources.playButtonsTextureRegion[1] = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(Resources.playButtonsTextureAtlas, this, "button_hit.png", 0, 50, 1, 1);
		Resources.playButtonsTextureRegion[2] = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(Resources.playButtonsTextureAtlas, this, "button_stay.png", 0, 100, 1, 1);
		Resources.playButtonsTextureRegion[3] = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(Resources.playButtonsTextureAtlas, this, "button_double.png", 0, 150, 1, 1);
		Resources.playButtonsTextureRegion[4] = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(Resources.playButtonsTextureAtlas, this, "button_split.png", 0, 200, 1, 1);
		Resources.playButtonsTextureRegion[5] = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(Resources.playButtonsTextureAtlas, this, "button_surrender.png", 0, 250, 1, 1);
		mEngine.getTextureManager().loadTexture(Resources.playButtonsTextureAtlas);
		
		// Button Hint
		Resources.btnHintTextureAtlas = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR);
		Resources.btnHintTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(Resources.btnHintTextureAtlas, this, "button_hint.png", 0, 0);
		mEngine.getTextureManager().loadTexture(Resources.btnHintTextureAtlas);
		
		// Messages Hint
		Resources.messageHintTextureAtlas = new BitmapTextureAtlas(256, 512, TextureOptions.BILINEAR);
		// One image split into five tiles stacked vertically, so scenes can pick which hint frame
		// to show.
		Resources.messageHintTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(Resources.messageHintTextureAtlas, this, "message_hint.png", 0, 0, 1, 5);
		mEngine.getTextureManager().loadTexture(Resources.messageHintTextureAtlas);
		
		// Message game result
		Resources.gameResultTextureAtlas = new BitmapTextureAtlas(512, 1024, TextureOptions.BILINEAR);
		// One image split into seven vertical tiles, one frame per result image.
		Resources.gameResultTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(Resources.gameResultTextureAtlas, this, "game_result.png", 0, 0, 1, 7);
		mEngine.getTextureManager().loadTexture(Resources.gameResultTextureAtlas);
	}
	
	private void loadResourcesOfStatistics() {
		// Background row for statistics screen
		Resources.statisticsRowTextureAtlas = new BitmapTextureAtlas(512, 1024, TextureOptions.BILINEAR);
		// Ten regions cut from the same row image at y 0, 64, ... 576. Each call writes the image
		// into the shared atlas again at the next offset.
		Resources.statisticsRowTextureRegion = new TextureRegion[10];
		for (int i=0; i<10; i++) {
			Resources.statisticsRowTextureRegion[i] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(Resources.statisticsRowTextureAtlas, this, "bg_statistics_row.png", 0, i*64);
		}
		mEngine.getTextureManager().loadTexture(Resources.statisticsRowTextureAtlas);

		// Font of text in the statistics
		Resources.statisticsTextTextureAtlas = new BitmapTextureAtlas[20];
		Resources.statisticsTextFont = new Font[20];
		// Builds 20 separate fonts of the same style, each with its own 512 by 64 atlas.
		for (int i=0; i<20; i++) {
			Resources.statisticsTextTextureAtlas[i] = new BitmapTextureAtlas(512, 64, TextureOptions.BILINEAR);
			Resources.statisticsTextFont[i] = new Font(Resources.statisticsTextTextureAtlas[i], Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD), 24f, true, android.graphics.Color.rgb(0xcc, 0xcc, 0xcc));
			mEngine.getTextureManager().loadTexture(Resources.statisticsTextTextureAtlas[i]);
			mEngine.getFontManager().loadFont(Resources.statisticsTextFont[i]);
		}
	}
	
	private void loadResourcesOfSettings() {
		// Buttons of the settings screen
		Resources.smallButtonsTextureAtlas = new BitmapTextureAtlas(256, 512, TextureOptions.BILINEAR);
		Resources.smallButtonsTextureRegion = new TiledTextureRegion[2];
		// Two buttons split into two vertical tiles each, at y 0 and y 130 of the shared atlas.
		Resources.smallButtonsTextureRegion[0] = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(Resources.smallButtonsTextureAtlas, this, "button_reset.png", 0, 0, 1, 2);
		Resources.smallButtonsTextureRegion[1] = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(Resources.smallButtonsTextureAtlas, this, "button_rate.png", 0, 130, 1, 2);
		mEngine.getTextureManager().loadTexture(Resources.smallButtonsTextureAtlas);
		
		// Checkbox for the settings screen
		Resources.checkboxTextureAtlas = new BitmapTextureAtlas(128, 128, TextureOptions.BILINEAR);
		Resources.checkboxTextureRegion = new TiledTextureRegion[2];
		// The same checkbox image goes in twice, at y 0 and y 45, and each copy is split into two
		// side-by-side tiles.
		Resources.checkboxTextureRegion[0] = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(Resources.checkboxTextureAtlas, this, "checkbox.png", 0, 0, 2, 1);
		Resources.checkboxTextureRegion[1] = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(Resources.checkboxTextureAtlas, this, "checkbox.png", 0, 45, 2, 1);
		mEngine.getTextureManager().loadTexture(Resources.checkboxTextureAtlas);
		
		// Number of decks for the settings screen
		Resources.numberOfDecksTextureAtlas = new BitmapTextureAtlas(512, 128, TextureOptions.BILINEAR);
		// Index 0 to 4 holds the images for 1, 2, 4, 6 and 8 decks, placed 90 pixels apart from x
		// 0 to x 360.
		Resources.numberOfDecksTextureRegion = new TextureRegion[5];
		Resources.numberOfDecksTextureRegion[0] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(Resources.numberOfDecksTextureAtlas, this, "num_decks_1.png", 0, 0);
		Resources.numberOfDecksTextureRegion[1] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(Resources.numberOfDecksTextureAtlas, this, "num_decks_2.png", 90, 0);
		Resources.numberOfDecksTextureRegion[2] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(Resources.numberOfDecksTextureAtlas, this, "num_decks_4.png", 180, 0);
		Resources.numberOfDecksTextureRegion[3] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(Resources.numberOfDecksTextureAtlas, this, "num_decks_6.png", 270, 0);
		Resources.numberOfDecksTextureRegion[4] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(Resources.numberOfDecksTextureAtlas, this, "num_decks_8.png", 360, 0);
		mEngine.getTextureManager().loadTexture(Resources.numberOfDecksTextureAtlas);
		
		// Number of decks selector for the settings screen
		Resources.numDecksSelectorTextureAtlas = new BitmapTextureAtlas(128, 128, TextureOptions.BILINEAR);
		Resources.numDecksSelectorTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(Resources.numDecksSelectorTextureAtlas, this, "num_decks_selector.png", 0, 0);
		mEngine.getTextureManager().loadTexture(Resources.numDecksSelectorTextureAtlas);
		
		// Font of text in the settings
		Resources.settingsTextTextureAtlas = new BitmapTextureAtlas[4];
		Resources.settingsTextFont = new Font[4];
		// Builds four white 32-point bold fonts for the settings text, each with its own atlas and
		// loaded through both managers.
		for (int i=0; i<4; i++) {
			Resources.settingsTextTextureAtlas[i] = new BitmapTextureAtlas(512, 64, TextureOptions.BILINEAR);
			Resources.settingsTextFont[i] = new Font(Resources.settingsTextTextureAtlas[i], Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD), 32f, true, android.graphics.Color.WHITE);
			mEngine.getTextureManager().loadTexture(Resources.settingsTextTextureAtlas[i]);
			mEngine.getFontManager().loadFont(Resources.settingsTextFont[i]);
		}
	}
	
}
