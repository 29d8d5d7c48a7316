/*
 * Int codes for how a round ends, 0 through 7, plus STILL_PLAYING at -1 for a round with no
 * outcome yet.
 */
package com.nordania.simpleblackjackintheworld.game.constants;

public class GameResult {
  public static final int PLAYER_WON = 0;
  public static final int DEALER_WON = 1;
  public static final int PLAYER_BUSTED = 2;
  public static final int DEALER_BUSTED = 3;
  public static final int PLAYER_GOT_BLACKJACK = 4;
  public static final int DEALER_GOT_BLACKJACK = 5;
  public static final int PUSH = 6;
  public static final int SURRENDER = 7;
  public static final int STILL_PLAYING = -1;
}
