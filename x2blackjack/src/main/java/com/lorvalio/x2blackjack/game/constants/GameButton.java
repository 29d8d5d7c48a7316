package com.lorvalio.x2blackjack.game.constants;

/**
 * Class contains constants used in the gameplay scene.
 *
 */
public class GameButton {
	public final static int DEAL = 0;
	public final static int HIT = 1;
	public final static int STAND = 2;
	public final static int DOUBLE = 3;
	public final static int SPLIT = 4;
	public final static int SURRENDER = 5;
	public final static int FACEBOOK = 6;
	/**
	 * NONE is -1 so it never matches a real button index.
	 */
	public final static int NONE = -1;
}
