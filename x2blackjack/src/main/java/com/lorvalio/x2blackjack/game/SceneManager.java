/*
 * Switches the AndEngine scene shown by BlackJack.self and records the active one in sceneType.
 * createScenes builds the menu, game, statistics and settings scenes once, and the setters reuse
 * them, so it must run before any of those setters; the splash scene is instead created new by
 * init and setSplashScene. Entering the game, statistics or settings scene calls its onResume
 * before it is set, and leaving the game scene for the menu calls onPause. The review and
 * more-games entries hand off to the rating call and to an external browser rather than to a
 * scene.
 */
package com.lorvalio.x2blackjack.game;

import android.content.Intent;
import android.net.Uri;

import com.lorvalio.x2blackjack.R;
import com.lorvalio.x2blackjack.game.constants.SceneType;
import com.lorvalio.x2blackjack.game.screens.GameScene;
import com.lorvalio.x2blackjack.game.screens.MenuScene;
import com.lorvalio.x2blackjack.game.screens.SettingsScene;
import com.lorvalio.x2blackjack.game.screens.SplashScene;
import com.lorvalio.x2blackjack.game.screens.StatisticsScene;

public class SceneManager {
	
	// 0 splash, 1 menu, 2 game, 3 review, 4 more games, 5 statistics, 6 settings
	public static int sceneType;
	
	private static MenuScene menuScene;
	private static GameScene gameScene;
	private static StatisticsScene statisticsScene;
	private static SettingsScene settingsScene;
	
	public SceneManager () {
		
	}
	
	/**
	 * Each call replaces all four scenes with new instances, so any state the old ones held is
	 * dropped.
	 */
	public static void createScenes () {
		menuScene = new MenuScene();
		gameScene = new GameScene();
		statisticsScene = new StatisticsScene();
		settingsScene = new SettingsScene();
	}
	
	/**
	 * Gives access to the menuScene
	 * 
	 * @return MenuScene
	 */
	public static MenuScene getMenuScene () {
		return menuScene;
	}
	
	
	/**
	 * Gives access to the gameScene
	 * 
	 * @return GameScene
	 */
	public static GameScene getGameScene () {
		return gameScene;
	}
	
	/**
	 * Gives access to the statisticsScene
	 * 
	 * @return StatisticsScene
	 */
	public static StatisticsScene getStatisticsScene () {
		return statisticsScene;
	}
	
	/**
	 * Gives access to the settingsScene
	 * 
	 * @return SettingsScene
	 */
	public static SettingsScene getSettingsScene () {
		return settingsScene;
	}
	
	/**
	 * Intialize the first scene (SplashScene)
	 *
	 */
	public static SplashScene init() {
		// Does the same as setSplashScene but returns the instance so the caller can keep working
		// with it.
		SplashScene splashScene = new SplashScene();
		BlackJack.self.getEngine().setScene(splashScene);
		sceneType = SceneType.SPLASH_SCENE;
		
		return splashScene;	
	}
	
	/**
	 * Sets the scene by ID.
	 * 
	 * @param scene
	 */
	public static void setSceneByID (int scene) {
		// An id that matches none of these branches leaves both the engine scene and sceneType
		// unchanged.
		if (scene == SceneType.SPLASH_SCENE) {
			setSplashScene();
		}
		else if (scene == SceneType.MENU_SCENE) {
			setMenuScene();
		}
		else if (scene == SceneType.GAME_SCENE) {
			setGameScene();
		}
		else if (scene == SceneType.REVIEW_SCENE) {
			setReviewScene();
		}
		else if (scene == SceneType.MORE_GAMES_SCENE) {
			setMoreGamesScene();
		}
		else if (scene == SceneType.STATISTICS_SCENE) {
			setStatisticsScene();
		}	
		else if (scene == SceneType.SETTINGS_SCENE) {
			setSettingsScene();
		}	
	}
	
	/**
	 * Shows the SplashScene
	 */
	public static void setSplashScene() {		
		SplashScene splashScene = new SplashScene();
		BlackJack.self.getEngine().setScene(splashScene);
		sceneType = SceneType.SPLASH_SCENE;
	}
	
	/**
	 * Shows the MenuScene
	 */
	public static void setMenuScene() {		
		// Only a game in progress is paused; coming from statistics or settings, the menu is shown
		// directly.
		if (sceneType == SceneType.GAME_SCENE) {
			gameScene.onPause();
		}
		
		BlackJack.self.getEngine().setScene(menuScene);
		sceneType = SceneType.MENU_SCENE;
	}
	
	
	/**
	 * Shows the GameScene
	 */
	public static void setGameScene() {		
		// onResume runs before the engine switch, so the scene has been resumed by the time it
		// becomes the engine's scene.
		gameScene.onResume();
		BlackJack.self.getEngine().setScene(gameScene);
		sceneType = SceneType.GAME_SCENE;
	}
	
	/**
	 * Shows the statisticsScene
	 */
	public static void setStatisticsScene() {
		statisticsScene.onResume();
		BlackJack.self.getEngine().setScene(statisticsScene);
		sceneType = SceneType.STATISTICS_SCENE;
	}
	
	/**
	 * Shows the settingsScene
	 */
	public static void setSettingsScene() {
		settingsScene.onResume();
		BlackJack.self.getEngine().setScene(settingsScene);
		sceneType = SceneType.SETTINGS_SCENE;
	}
	
	/**
	 * Calls rating dialog
	 */
	public static void setReviewScene() {		
		BlackJack.self.callAppReview();
		// The engine scene does not change here, and sceneType is recorded as MENU_SCENE whichever
		// scene was showing.
		sceneType = SceneType.MENU_SCENE;
	}
	
	/**
	 * Shows link to other games
	 */
	public static void setMoreGamesScene() {
		// The address comes from the more_apps string resource and opens in whatever app handles
		// ACTION_VIEW; the engine scene is left as it was.
		Intent browserIntent = new Intent(Intent.ACTION_VIEW,
				Uri.parse(BlackJack.self.getResources().getString(R.string.more_apps)));
		
		BlackJack.self.startActivity(browserIntent);
		// Unlike setReviewScene, this keeps the more-games value although no engine scene changed,
		// so a later setMenuScene will not pause the game scene.
		sceneType = SceneType.MORE_GAMES_SCENE;
	}
}
