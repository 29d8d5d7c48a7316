/*
 * Int codes 0 to 6 for the scene types; each value is distinct, so one int names exactly one
 * scene.
 */
package com.gardazo.chicablackjack.game.constants;

/**
 * Contains scene type constants
 */
public class SceneType {

	public static final int SPLASH_SCENE = 0;
	public static final int MENU_SCENE = 1;
	public static final int GAME_SCENE = 2;
	public static final int REVIEW_SCENE = 3;
	public static final int MORE_GAMES_SCENE = 4;
	public static final int STATISTICS_SCENE = 5;
	public static final int SETTINGS_SCENE = 6;
	
}
