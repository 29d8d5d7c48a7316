package com.lorvalio.x2blackjack.game.core;

import com.lorvalio.x2blackjack.game.constants.CardRank;
import com.lorvalio.x2blackjack.game.constants.CardSuit;

/**
 * A class used to represent the cards used in the game.
 * 
 *
 */
public class Card {
	private int rank;
	private int suit;
	/**
	 * A concealed card is left out of Hand totals until it is revealed.
	 */
	private boolean isConcealed;

	public Card(int pRank, int pSuit) {
		this.rank = pRank;
		this.suit = pSuit;
		isConcealed = false;
	}

	public Card(int pRank, int pSuit, boolean pIsConcealed) {
		this.rank = pRank;
		this.suit = pSuit;
		this.isConcealed = pIsConcealed;
	}

	public int getRank() {
		return rank;
	}

	public int getSuit() {
		return suit;
	}
	
	public boolean isConcealed() {
		return this.isConcealed;
	}
	
	public void concealCard() {
		isConcealed = true;
	}
	
	public void revealCard() {
		isConcealed = false;
	}
	
	public boolean isAce() {
		return rank == CardRank.ACE;
	}

	/** Returns the card's index in the texture region: 13 cards per suit,
	 *  ordered by suit and then by rank (index = suit * 13 + rank).
	 * @return index - an integer of the position of the card in the texture
	 */
	public int getIndex() {
		// For example the King of Clubs gives 2 * 13 + 12 = 38; indexes run 0 to 51.
		return suit * 13 + rank;
	}

	public int getValue() {
		// Aces count 1 here; Hand adds the extra 10 when that does not bust.
		return rank > 8 ? 10 : rank + 1; // returns 10 for Ten, Jack, Queen, and King
	}

	public static String getCardAssetName(int rank, int suit) {
		// For example rank 9, suit 0 gives "card_TH.png".
		return "card_" + CardRank.getRankSymbol(rank) + CardSuit.getSuitSymbol(suit) + ".png";
	}
}
