/*
 * Switches the AndEngine engine between the app's screens and records the current one in
 * sceneType. createScenes builds the menu, game, statistics and settings scenes once and keeps
 * them for reuse, while the splash scene is built new each time it is shown. init shows the splash
 * scene first, and createScenes must run before any setter except the splash one, since those use
 * the cached fields. setSceneByID maps a SceneType id to a setter. The review and more-games ids
 * launch outside actions instead of engine scenes.
 */
package com.nordania.simpleblackjackintheworld.game;

import android.content.Intent;
import android.net.Uri;

import com.nordania.simpleblackjackintheworld.R;
import com.nordania.simpleblackjackintheworld.game.constants.SceneType;
import com.nordania.simpleblackjackintheworld.game.screens.GameScene;
import com.nordania.simpleblackjackintheworld.game.screens.MenuScene;
import com.nordania.simpleblackjackintheworld.game.screens.SettingsScene;
import com.nordania.simpleblackjackintheworld.game.screens.SplashScene;
import com.nordania.simpleblackjackintheworld.game.screens.StatisticsScene;

public class SceneManager
{
	/**
	 * Cached scene instances, reused on every switch so a scene keeps its state between visits.
	 */
	private static MenuScene menuScene;
	private static GameScene gameScene;
	private static StatisticsScene statisticsScene;
	private static SettingsScene settingsScene;
	
	// Scene IDs: 0 splash, 1 menu, 2 game, 3 review, 4 more games, 5 statistics, 6 settings
	public static int sceneType;
	
	public static void createScenes()
	{
		menuScene = new MenuScene();
		gameScene = new GameScene();
		statisticsScene = new StatisticsScene();
		settingsScene = new SettingsScene();
	}
	
	public static MenuScene getMenuScene()
	{
		return menuScene;
	}
	
	public static GameScene getGameScene()
	{
		return gameScene;
	}
	
	public static StatisticsScene getStatisticsScene()
	{
		return statisticsScene;
	}
	
	public static SettingsScene getSettingsScene()
	{
		return settingsScene;
	}
	
	/**
	 * Does the same as setSplashScene but also returns the new splash scene to the caller.
	 */
	public static SplashScene init()
	{
		SplashScene splashScene = new SplashScene();
		BlackJack.self.getEngine().setScene(splashScene);
		sceneType = SceneType.SPLASH_SCENE;
		return splashScene;
	}
	
	/**
	 * An id with no matching branch leaves the current scene and sceneType unchanged.
	 */
	public static void setSceneByID(int sceneID)
	{
		if (sceneID == SceneType.SPLASH_SCENE) {
			setSplashScene();
		} else if (sceneID == SceneType.MENU_SCENE) {
			setMenuScene();
		} else if (sceneID == SceneType.GAME_SCENE) {
			setGameScene();
		} else if (sceneID == SceneType.REVIEW_SCENE) {
			setReviewScene();
		} else if (sceneID == SceneType.MORE_GAMES_SCENE) {
			setMoreGamesScene();
		} else if (sceneID == SceneType.STATISTICS_SCENE) {
			setStatisticsScene();
		} else if (sceneID == SceneType.SETTINGS_SCENE) {
			setSettingsScene();
		}
	}
	
	public static void setSplashScene()
	{
		SplashScene splashScene = new SplashScene();
		BlackJack.self.getEngine().setScene(splashScene);
		sceneType = SceneType.SPLASH_SCENE;
	}
	
	/**
	 * Set the scene to menu
	 */
	public static void setMenuScene()
	{
		// Pauses the game only when leaving it, and does so before the engine changes scene.
		if (sceneType == SceneType.GAME_SCENE) {
			gameScene.onPause();
		}
		
		BlackJack.self.getEngine().setScene(menuScene);
		sceneType = SceneType.MENU_SCENE;
	}
	
	/**
	 * Set the scene to game
	 */
	public static void setGameScene()
	{
		// The game, statistics and settings scenes each get onResume before they are shown; of
		// these, only the game scene is paused when left.
		gameScene.onResume();
		BlackJack.self.getEngine().setScene(gameScene);
		sceneType = SceneType.GAME_SCENE;
	}

	/**
	 * Set the scene to statistics
	 */
	public static void setStatisticsScene()
	{
		statisticsScene.onResume();
		BlackJack.self.getEngine().setScene(statisticsScene);
		sceneType = SceneType.STATISTICS_SCENE;
	}
	
	/**
	 * Set the scene to settings
	 */
	public static void setSettingsScene()
	{
		settingsScene.onResume();
		BlackJack.self.getEngine().setScene(settingsScene);
		sceneType = SceneType.SETTINGS_SCENE;
	}
	
	/**
	 * Ask the player to review the app and stay on the menu
	 */
	public static void setReviewScene()
	{
        BlackJack.self.callAppReview();
        // No engine scene changes, so sceneType goes back to MENU_SCENE to match the menu still on
        // screen.
        sceneType = SceneType.MENU_SCENE;
	}

	/**
	 * Open the "more apps" link in a browser
	 */
	public static void setMoreGamesScene()
	{
		// The link comes from the more_apps string resource; startActivity throws
		// ActivityNotFoundException if no app can open it.
		Intent i = new Intent(Intent.ACTION_VIEW,  Uri.parse(BlackJack.self.getResources().getString(R.string.more_apps)));
		BlackJack.self.startActivity(i);
		
		// Unlike review, this records MORE_GAMES_SCENE while the engine keeps showing its current
		// scene.
		sceneType = SceneType.MORE_GAMES_SCENE;
	}

}
