/*
 * Int codes naming the game's buttons, with NONE at -1 set apart from the real codes 0 through 6.
 */
package com.nordania.simpleblackjackintheworld.game.constants;

public class GameButton {
  public static final int DEAL = 0;
  public static final int NONE = -1;
  public static final int HIT = 1;
  public static final int STAND = 2;
  public static final int DOUBLE = 3;
  public static final int SPLIT = 4;
  public static final int SURRENDER = 5;
  public static final int FACEBOOK = 6;
}
