/*
 * Int codes for the button the user pressed; Dealer.playTurn checks the scene's pressed button
 * against DOUBLE and STAND.
 */
package com.gardazo.chicablackjack.game.constants;

/**
 * Describes the button pressed by the user
 */
public class GameButton {

	/**
	 * NONE is -1, outside the 0 to 6 range of real buttons.
	 */
	public static final int NONE = -1;
	public static final int DEAL = 0;
	public static final int HIT = 1;
	public static final int STAND = 2;
	public static final int DOUBLE = 3;
	public static final int SPLIT = 4;
	public static final int SURRENDER = 5;
	public static final int FACEBOOK = 6;
}
