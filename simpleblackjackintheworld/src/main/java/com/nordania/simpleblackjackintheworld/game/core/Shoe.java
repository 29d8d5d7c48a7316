package com.nordania.simpleblackjackintheworld.game.core;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Cards are created as rank j % 13 and suit j / 13; for example j = 27 gives rank 1, suit 2.
 */
public class Shoe extends ArrayList <Card> {

	private static final long serialVersionUID = 1L;
	private int nextCard, numDecks;
	
	public void init(int pDecks) {
		numDecks = pDecks;
		nextCard = 0;
		
		for (int i = 0; i < numDecks; i++) {
			for(int j = 0; j< 52; j++)
				add(new Card(j % 13, j / 13));
		}
		
		Collections.shuffle(this);
			
	}
	
	public Card dealCard() {
		// Dealing wraps to the first card rather than running out, so cards can repeat without a
		// reshuffle.
		if (nextCard == numDecks * 52) {//deck is over, start again from the top
			nextCard = 0;
		}
		return get(nextCard++);
		
	}
	
	// reshuffles once three quarters of the shoe have been dealt
	public void shuffleDeckIfNeeded() {
		// With 2 decks the shoe holds 104 cards and reshuffles after exactly 78; the check uses
		// ==, so it must be called after every deal to catch that count.
		if (nextCard == numDecks * 39) { 
			Collections.shuffle(this);
			nextCard = 0;
		}	
	}
	
}
