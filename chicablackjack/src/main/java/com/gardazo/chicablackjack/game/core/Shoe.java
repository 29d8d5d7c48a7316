/*
 * Fills itself with numDecks sets of 52 cards, each built from j%13 (0 to 12) and j/13 (0 to 3),
 * shuffles them, then deals by advancing a cursor.
 */
package com.gardazo.chicablackjack.game.core;

import java.util.ArrayList;
import java.util.Collections;

public class Shoe extends ArrayList<Card> {

	private static final long serialVersionUID = 1L;
	
	private int nextCard;
	private int numDecks;

	public void init(int pDecks) {
		numDecks = pDecks;
		nextCard = 0;
		for (int i = 0; i < numDecks; i++) {
			for (int j = 0; j < 52; j++) {
				add(new Card(j%13, j/13));
			}
		}
		Collections.shuffle(this);
	}
	
	public Card dealCard() {
		if (nextCard == numDecks*52) nextCard = 0;	// Wrap around at the end of the shoe
		return this.get(nextCard++);
	}
	
	public void shuffleDeckIfNeeded() {
		// 39 is three-quarters of 52; with 6 decks, the reshuffle happens when nextCard equals
		// 234.
		if (nextCard == numDecks*39) {
			Collections.shuffle(this);
			nextCard = 0;
		}
	}
 
}
