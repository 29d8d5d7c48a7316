/*
 * Defines four suit codes, 0 to 3, and maps each to a one-letter symbol for building card names.
 */
package com.nordania.simpleblackjackintheworld.game.constants;

public class CardSuit {
  public static final int HEARTS = 0;
  public static final int DIAMONDS = 1;
  public static final int CLUBS = 2;
  public static final int SPADES = 3; 
  
  public static String getSuitSymbol(int pSuit) {
    String suitSymbol;
    
    switch(pSuit) {
      case HEARTS:
        suitSymbol = "H";
        break;
      case DIAMONDS:
        suitSymbol = "D";
        break;
      case CLUBS:
        suitSymbol = "C";
        break;
      // Any code other than 0, 1 or 2, including an invalid one, maps to "S".
      default:
        suitSymbol = "S";
        break;
    }
    
    return suitSymbol;
  }
}
