package com.lorvalio.x2blackjack.game.constants;

/**
 * Class contains constants used to determine the result of the round.
 *
 */
public class GameResult {
	public final static int PLAYER_WON = 0;
	public final static int DEALER_WON = 1;
	public final static int PLAYER_BUSTED = 2;
	public final static int DEALER_BUSTED = 3;
	public final static int PLAYER_GOT_BLACKJACK = 4;
	public final static int DEALER_GOT_BLACKJACK = 5;
	public final static int PUSH = 6;
	/**
	 * STILL_PLAYING is -1, outside the 0 to 7 range of finished outcomes.
	 */
	public final static int STILL_PLAYING = -1;
	public final static int SURRENDER = 7;
}
