/*
 * Defines card ranks as int codes from 0 for ace to 12 for king, and maps each code to a
 * one-character symbol used in card names.
 */
package com.nordania.simpleblackjackintheworld.game.constants;

public class CardRank {
  public static final int ACE = 0;
  public static final int TWO = 1;
  public static final int THREE = 2;
  public static final int FOUR = 3;
  public static final int FIVE = 4;
  public static final int SIX = 5;
  public static final int SEVEN = 6;
  public static final int EIGHT = 7;
  public static final int NINE = 8;
  public static final int TEN = 9;
  public static final int JACK = 10;
  public static final int QUEEN = 11;
  public static final int KING = 12;
  
  public static String getRankSymbol(int pRank) {
    String rankSymbol;
    
    switch(pRank) {
      case ACE:
        rankSymbol = "A";
        break;
      case JACK:
        rankSymbol = "J";
        break;
      case QUEEN:
        rankSymbol = "Q";
        break;
      case KING:
        rankSymbol = "K";
        break;
      case TEN:
        rankSymbol = "T";
        break;
      default:
        // Covers the codes TWO through NINE by printing the face number, so code 1 gives "2" and
        // code 8 gives "9"; any code outside 0 to 12 also lands here, so 13 gives "14".
        rankSymbol = String.valueOf(pRank + 1);
        break;
    }
    
    return rankSymbol;
  }
}
