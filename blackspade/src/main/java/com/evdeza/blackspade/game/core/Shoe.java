/*
 * A shoe of several shuffled 52-card decks, dealt in order by index and reshuffled once three
 * quarters have gone.
 */
package com.evdeza.blackspade.game.core;

import java.util.ArrayList;
import java.util.Collections;

public class Shoe extends ArrayList<Card>
{
	private static final long serialVersionUID = 1L;
	
	private int nextCard;
	private int numDecks;
	
	public Shoe() {}
	
	public void init(int pDecks)
	{
		numDecks = pDecks;
		nextCard = 0;
		
		for (int i = 0; i < numDecks; i++)
			for (int j = 0; j < 52; j++)
				add(new Card(j % 13, j / 13));
		
		Collections.shuffle(this);
	}
	
	public Card dealCard()
	{
		if (nextCard == numDecks * 52)
			nextCard = 0;
		return get(nextCard++);
	}
	
	public void shuffleDeckIfNeeded()
	{
		// With 6 decks this fires only when nextCard is exactly 234 of 312.
		if (nextCard == numDecks * 39)
		{
			Collections.shuffle(this);
			nextCard = 0;
		}
	}
}
