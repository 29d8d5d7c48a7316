/*
 * Switches the engine between the game's screens and records in sceneType which one is shown.
 * createScenes builds one menu, game, statistics and settings scene that are reused, while each
 * splash request builds a new SplashScene. setSceneByID routes an id to the matching setter. The
 * review and more-games ids show no scene: one calls into BlackJack.self, the other opens a
 * browser.
 */
package com.evdeza.blackspade.game;

import android.content.Intent;
import android.net.Uri;

import com.evdeza.blackspade.R;
import com.evdeza.blackspade.game.constants.SceneType;
import com.evdeza.blackspade.game.screens.GameScene;
import com.evdeza.blackspade.game.screens.MenuScene;
import com.evdeza.blackspade.game.screens.SettingsScene;
import com.evdeza.blackspade.game.screens.SplashScene;
import com.evdeza.blackspade.game.screens.StatisticsScene;

public class SceneManager
{
	private static MenuScene menuScene;
	private static GameScene gameScene;
	private static StatisticsScene statisticsScene;
	private static SettingsScene settingsScene;

	// 0 splash, 1 menu, 2 game, 3 review, 4 more games, 5 statistics, 6 settings
	public static int sceneType;

	/**
	 * Must run before the getters and the menu, game, statistics or settings setters, because
	 * those fields stay null until here.
	 */
	public static void createScenes() {
		menuScene = new MenuScene();
		gameScene = new GameScene();
		statisticsScene = new StatisticsScene();
		settingsScene = new SettingsScene();		
	}

	public static MenuScene getMenuScene() {
		return menuScene;

	}

	public static GameScene getGameScene() {
		return gameScene;

	}

	public static StatisticsScene getStatisticsScene() {
		return statisticsScene;

	}

	public static SettingsScene getSettingsScene() {
		return settingsScene;

	}

	public static SplashScene init() {
		SplashScene splashScene = new SplashScene();
		BlackJack.self.getEngine().setScene(splashScene);
		sceneType = SceneType.SPLASH_SCENE;
		return splashScene;
	}

	/**
	 * An id that matches no branch does nothing, so the current scene and sceneType stay
	 * unchanged.
	 */
	public static void setSceneByID(int sceneID)
	{
		if (sceneID == SceneType.SPLASH_SCENE)
		{
			setSplashScene();
		}

		else if (sceneID == SceneType.MENU_SCENE)
		{
			setMenuScene();
		}

		else if (sceneID == SceneType.GAME_SCENE)
		{
			setGameScene();
		}
		else if(sceneID == SceneType.REVIEW_SCENE)
		{
			setReviewScene();
		}
		else if(sceneID == SceneType.MORE_GAMES_SCENE)
		{
			setMoreGamesScene();
		}
		else if (sceneID == SceneType.STATISTICS_SCENE)
		{
			setStatisticsScene();
		}

		else if (sceneID == SceneType.SETTINGS_SCENE)
		{
			setSettingsScene();
		}
	}

	public static void setSplashScene () {
		BlackJack.self.getEngine().setScene(new SplashScene());
		sceneType = SceneType.SPLASH_SCENE;
	}

	public static void setMenuScene() {
		// The game scene is paused only when the menu replaces it; coming from statistics or
		// settings, no onPause runs.
		if (sceneType == SceneType.GAME_SCENE) {
			gameScene.onPause();
		}

		BlackJack.self.getEngine().setScene(menuScene);
		sceneType = SceneType.MENU_SCENE;
	}

	public static void setGameScene() {
		// onResume runs before the engine switches to the scene.
		gameScene.onResume();
		BlackJack.self.getEngine().setScene(gameScene);
		sceneType = SceneType.GAME_SCENE;
	}

	public static void setStatisticsScene() {
		statisticsScene.onResume();
		BlackJack.self.getEngine().setScene(statisticsScene);
		sceneType = SceneType.STATISTICS_SCENE;
	}

	public static void setSettingsScene() {
		settingsScene.onResume();
		BlackJack.self.getEngine().setScene(settingsScene);
		sceneType = SceneType.SETTINGS_SCENE;
	}
	
	public static void setReviewScene()
	{
		BlackJack.self.callAppReview();
		
		// No engine scene is set here, and sceneType gets the menu value rather than a review
		// value.
		sceneType = SceneType.MENU_SCENE;
	}
	
	public static void setMoreGamesScene()
	{
		// The link comes from the more_apps string resource, and startActivity passes it to
		// whichever app handles ACTION_VIEW for that URI.
		Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(BlackJack.self.getResources()
				.getString(R.string.more_apps)));
		
		BlackJack.self.startActivity(browserIntent);
		// Unlike the review path, this records MORE_GAMES_SCENE even though the engine scene stays
		// as it was.
		sceneType = SceneType.MORE_GAMES_SCENE;
	}
}
