/*
 * A list of cards that totals only its face-up cards the blackjack way, with an ace counting 1 or
 * 11.
 */
package com.nordania.simpleblackjackintheworld.game.core;

import java.util.ArrayList;

public class Hand extends ArrayList<Card> {
  private static final long serialVersionUID = 1L;

  public int getBestValue() {
    boolean hasAce = false;

    int handValue = 0;
    
    for (int i = 0; i < this.size(); ++i) {
      if (this.get(i).isConcealed()) {
        continue;
      }
      
      if (this.get(i).isAce()) {
        hasAce = true;
      }
      
      handValue += this.get(i).getValue();
    }
    
    // One ace is raised to 11 only when the total stays at 21 or less: ace + 6 is 7, which gives
    // 17, while ace + 6 + 9 is 16 and gets no bonus.
    return handValue + (hasAce && handValue <= 11 ? 10 : 0);
  }
  
  public boolean hasUseableAce() {
    boolean hasAce = false;
    
    int handValue = 0;
    
    for (int i = 0; i < this.size(); ++i) {
      if (this.get(i).isConcealed()) {
        continue;
      }
      
      if (this.get(i).isAce()) {
        hasAce = true;
      }
      
      handValue += this.get(i).getValue();
    }
    
    // Uses the same test as getBestValue and tells whether an ace currently counts as 11.
    return hasAce && handValue <= 11;
  }
}
