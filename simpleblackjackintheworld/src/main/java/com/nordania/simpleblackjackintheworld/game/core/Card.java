/*
 * Models one playing card as rank and suit codes with a concealed flag, and derives its point
 * value, its 0–51 texture index and its image file name.
 */
package com.nordania.simpleblackjackintheworld.game.core;

import com.nordania.simpleblackjackintheworld.game.constants.CardRank;
import com.nordania.simpleblackjackintheworld.game.constants.CardSuit;

public class Card {
  private int rank;
  private int suit;
  
  private boolean isConcealed;
  
  public Card(int pRank, int pSuit) {
    this.rank = pRank;
    this.suit = pSuit;
    this.isConcealed = false;
  }
  
  public Card(int pRank, int pSuit, boolean pIsConcealed) {
    this.rank = pRank;
    this.suit = pSuit;
    this.isConcealed = pIsConcealed;
  }
  
  public int getRank() {
    return this.rank;
  }
  
  public int getSuit() {
    return this.suit;
  }
  
  public boolean isConcealed() {
    return this.isConcealed;
  }
  
  public void concealCard() {
    this.isConcealed = true;
  }
  
  public void revealCard() {
    this.isConcealed = false;
  }
  
  public boolean isAce() {
    return this.rank == CardRank.ACE;
  }
  
  public int getIndex() {
    // Suit-major index from 0 to 51, so the king of spades is 3 * 13 + 12 = 51.
    return this.suit * 13 + this.rank;
  }
  
  public int getValue() {
    // Ten and face cards count 10 and the rest count rank + 1, so an ace is 1 here; the hand adds
    // the extra 10 that makes it 11.
    return this.rank > CardRank.NINE ? 10 : this.rank + 1;
  }
  
  public static String getCardAssetName(int pRank, int pSuit) {
    return "card_" + CardRank.getRankSymbol(pRank) + CardSuit.getSuitSymbol(pSuit) + ".png";
  }
}
