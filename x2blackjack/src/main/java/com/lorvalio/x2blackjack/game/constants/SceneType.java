package com.lorvalio.x2blackjack.game.constants;

/**
 * Class contains constants used in the game to determine which scene we're in.
 *
 */
public class SceneType {
	/**
	 * Scene ids are compared as plain ints, so each value must stay unique.
	 */
	public final static int SPLASH_SCENE = 0;
	public final static int MENU_SCENE = 1;
	public final static int GAME_SCENE = 2;
	public final static int REVIEW_SCENE = 3;
	public final static int MORE_GAMES_SCENE = 4;
	public final static int STATISTICS_SCENE = 5;
	public final static int SETTINGS_SCENE = 6;
}
