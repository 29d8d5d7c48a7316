package com.evdeza.blackspade.game.core;

import java.util.ArrayList;

public class Hand extends ArrayList<Card> {
	private static final long serialVersionUID = 1L;
	
	public Hand() {
		super();
	}
	
	/**
	 * @return The highest BlackJack value possible from all cards on the Hand,
	 * taking into consideration the Ace as 1 or 11 depending on the value.
	 */
	public int getBestValue() {
		int handValue = 0;
		boolean hasAce = false;
		for (int i = 0; i < this.size(); i++) {
			// Concealed cards add nothing, so the dealer's hole card stays out of the count until
			// revealed.
			if (!this.get(i).isConcealed()) {
				if (this.get(i).isAce()) {
					hasAce = true;
				}
				handValue = handValue + this.get(i).getValue();
			}
		}
		// Only one ace can count as 11, since two would exceed 21; e.g. ACE + SIX gives 7 + 10 =
		// 17, while ACE + SIX + NINE gives 16.
		return handValue + ((hasAce && handValue <= 11) ? 10 : 0);
	}
	
	public boolean hasUseableAce() {
		int handValue = 0;
		boolean hasAce = false;
		for (int i = 0; i < this.size(); i++) {
			if (!this.get(i).isConcealed()) {
				if (this.get(i).isAce()) {
					hasAce = true;
				}
				handValue = handValue + this.get(i).getValue();
			}
		}
		// True exactly when getBestValue adds the extra 10, that is, when the hand is soft.
		return hasAce && handValue <= 11;
	}
}
