/*
 * Holds a blackjack hand as a list of cards and scores only its face-up cards, counting one ace as
 * 11 when that doesn't bust.
 */
package com.lorvalio.x2blackjack.game.core;

import java.util.ArrayList;

public class Hand extends ArrayList<Card> {

	private static final long serialVersionUID = 1L;

/**
 * Aces first count 1; if the total is 11 or less, one adds 10. A+7 gives 18, A+7+9 stays 17.
 */
public int getBestValue(){
	int handValue = 0;
	boolean hasAce = false;
	
	for (int i = 0; i < this.size(); i++) {
        if(!this.get(i).isConcealed()){
        	if (this.get(i).isAce())
        		hasAce = true;
        		
    		handValue += this.get(i).getValue();
        }            
    }

	if (hasAce && handValue <= 11) handValue += 10;
	
    return handValue;
}

/**
 * True when getBestValue would count an ace as 11.
 */
public boolean hasUseableAce() {
	int handValue = 0;
	boolean hasAce = false;
	
	for (int i = 0; i < this.size(); i++) {
        if(!this.get(i).isConcealed()){
        	if (this.get(i).isAce())
        		hasAce = true;
        		
    		handValue += this.get(i).getValue();
        }            
    }
	
	return (hasAce && handValue <= 11) ? true : false;
}
}
