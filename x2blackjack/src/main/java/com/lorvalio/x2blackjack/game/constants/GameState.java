package com.lorvalio.x2blackjack.game.constants;

/**
 * Class contains constants used to determine the gameplay scene's current state.
 *
 */
public class GameState {
	/**
	 * States are plain ints compared by value, so each one must stay unique.
	 */
	public final static int INITIALIZING_GAME = 0;
	public final static int PLAYER_PLACING_BET = 1;
	public final static int DEALING_TO_DEALER = 2;
	public final static int DEALING_TO_PLAYER = 3;
	public final static int WAITING_USER_ACTION = 4;
	public final static int ROUND_FINISHED = 5;
}
