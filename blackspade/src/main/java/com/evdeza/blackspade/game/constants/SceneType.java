/*
 * Integer codes naming each game scene, from the splash screen through menu, game, review, more
 * games, statistics and settings.
 */
package com.evdeza.blackspade.game.constants;

public class SceneType {
	/** Game scenes named represented through integers. */
	public static final int SPLASH_SCENE      = 0;
	public static final int MENU_SCENE        = 1;
	public static final int GAME_SCENE        = 2;
	public static final int REVIEW_SCENE      = 3;
	public static final int MORE_GAMES_SCENE  = 4;
	public static final int STATISTICS_SCENE  = 5;
	public static final int SETTINGS_SCENE    = 6;
}
