/*
 * Switches the AndEngine scene shown by the BlackJack activity and records which one is current in
 * sceneType. createScenes builds the menu, game, statistics and settings scenes once and must run
 * before any of their setters. The splash scene is created anew on each switch. Entering the game,
 * statistics or settings scene calls onResume before that scene becomes current, and going from
 * the game to the menu pauses the game.
 */
package com.gardazo.chicablackjack.game;

import android.content.Intent;
import android.net.Uri;

import com.gardazo.chicablackjack.R;
import com.gardazo.chicablackjack.game.constants.SceneType;
import com.gardazo.chicablackjack.game.screens.GameScene;
import com.gardazo.chicablackjack.game.screens.MenuScene;
import com.gardazo.chicablackjack.game.screens.SettingsScene;
import com.gardazo.chicablackjack.game.screens.SplashScene;
import com.gardazo.chicablackjack.game.screens.StatisticsScene;

public class SceneManager {

	private static MenuScene menuScene;
	private static GameScene gameScene;
	private static StatisticsScene statisticsScene;
	private static SettingsScene settingsScene;

	/**
	 * setMenuScene pauses the game scene only when this equals GAME_SCENE, so it should name the
	 * scene actually on screen.
	 */
	public static int sceneType;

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
	 * An id that matches none of the branches changes neither the engine's scene nor sceneType.
	 */
	public static void setSceneByID(int scene) {
		if (scene == SceneType.SPLASH_SCENE)
			setSplashScene();
		else if (scene == SceneType.MENU_SCENE)
			setMenuScene();
		else if (scene == SceneType.GAME_SCENE)
			setGameScene();
		else if (scene == SceneType.REVIEW_SCENE)
			setReviewScene();
		else if (scene == SceneType.MORE_GAMES_SCENE)
			setMoreGamesScene();
		else if (scene == SceneType.STATISTICS_SCENE)
			setStatisticsScene();
		else if (scene == SceneType.SETTINGS_SCENE)
			setSettingsScene();
	}

	public static void setSplashScene() {
		BlackJack.self.getEngine().setScene(new SplashScene());
		sceneType = SceneType.SPLASH_SCENE;
	}

	public static void setMenuScene() {
		if (sceneType == SceneType.GAME_SCENE)
			gameScene.onPause();

		BlackJack.self.getEngine().setScene(menuScene);
		sceneType = SceneType.MENU_SCENE;
	}

	public static void setGameScene() {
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

	public static void setReviewScene() {
		BlackJack.self.callAppReview();
		// Asks BlackJack to open the app review and records MENU_SCENE, but the engine's current
		// scene is left as it was.
		sceneType = SceneType.MENU_SCENE;
	}

	public static void setMoreGamesScene() {
		// The target comes from the more_apps string resource and goes to whichever activity
		// handles ACTION_VIEW; startActivity throws ActivityNotFoundException if none does.
		// sceneType becomes MORE_GAMES_SCENE while the engine's scene is unchanged, so a later
		// setMenuScene will not pause the game scene.
		Intent intent = new Intent(Intent.ACTION_VIEW,
				Uri.parse(BlackJack.self.getResources().getString(R.string.more_apps)));
		BlackJack.self.startActivity(intent);
		sceneType = SceneType.MORE_GAMES_SCENE;
	}

}
