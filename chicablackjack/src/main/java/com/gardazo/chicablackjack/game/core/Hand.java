package com.gardazo.chicablackjack.game.core;

import java.util.ArrayList;

/**
 * Represents a generic player's (user, dealer, etc) hand
 */
public class Hand extends ArrayList<Card> {

	public Hand() {
		super();
	}

	private static final long serialVersionUID = 1L;
	
	/**
	 * Gets the best value of the hand (since Ace can be worth 1 or 11)
	 * @return the best value of the hand (if hand contains an Ace and total is not busted, the ace's value is 11, otherwise it is 1)
	 */
	public int getBestValue() {
		
		int handValue = 0;
		boolean hasAce = false;
		
		// get total value 
		for (int i = 0; i < size(); i++) 
			if (!get(i).isConcealed()) {
				if (get(i).isAce())
					hasAce = true;
				handValue += get(i).getValue();
			}
		
		// if hand contains an ace and is not busted, its value can be 11
		handValue += (hasAce && handValue <= 11) ? 10 : 0;
		
		return handValue;
	}
	
	/**
	 * Checks is hand contains an Ace and its total is not busted, therefore it can be used for 11 points
	 * @return true if hand contains an ace worth 11 points, false otherwise
	 */
	public boolean hasUseableAce() {
		
		int handValue = 0;
		boolean hasAce = false;
		
		// get total value 
		for (int i = 0; i < size(); i++) 
			if (!get(i).isConcealed()) {
				if (get(i).isAce())
					hasAce = true;
				handValue += get(i).getValue();
			}
				
		// if hand contains an ace and is not busted, its value can be 11
		return (hasAce && handValue <= 11);
	}
}
