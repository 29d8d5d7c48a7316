package com.gardazo.chicablackjack.game.core;

import com.gardazo.chicablackjack.game.constants.CardRank;
import com.gardazo.chicablackjack.game.constants.CardSuit;

/**
 * Represents a card
 */
public class Card {

	private int rank;
	private int suit;
	private boolean isConcealed;
	
	/**
	 * Creates a card with the specified rank, suit and concealment
	 * @param pRank the card rank, refer to CardRank constants
	 * @param pSuit the card suit, refer to CardSuit constants
	 * @param pIsConcealed the flag indicating if the card is concealed (used only for dealer's turn)
	 */
	public Card(int pRank, int pSuit, boolean pIsConcealed) {
		rank = pRank;
		suit = pSuit;
		isConcealed = pIsConcealed;
	}

	/**
	 * Creates a normal (not concealed) card with the specified rank and suit
	 * @param pRank the card rank, refer to CardRank constants
	 * @param pSuit the card suit, refer to CardSuit constants
	 */
	public Card(int pRank, int pSuit) {
		rank = pRank;
		suit = pSuit;
		isConcealed = false;
	}
	
	/**
	 * Gets the rank of the card
	 * @return the rank of the card
	 */
	public int getRank() {
		return rank;
	}
	
	/**
	 * Gets the suit of the card
	 * @return the suit of the card
	 */
	public int getSuit() {
		return suit;
	}
	
	/**
	 * Checks if the card is concealed or not
	 * @return true if concealed, false otherwise
	 */
	public boolean isConcealed() {
		return isConcealed;
	}
	
	/**
	 * Conceals the card
	 */
	public void concealCard() {
		isConcealed = true;
	}
	
	/**
	 * Reveals the card (if concealed)
	 */
	public void revealCard() {
		isConcealed = false;
	}
	
	/**
	 * Checks if the card is an ace
	 * @return true if card is ACE, false if not
	 */
	public boolean isAce() {
		return rank == CardRank.ACE;
	}
	
	/**
	 * Gets the card's index based on rank and suit
	 * @return the card's index
	 */
	public int getIndex() {
		// Suits are blocks of 13, for example the queen of clubs is 13 * 2 + 11 = 37, in the range
		// 0 to 51. Index 52 is the card back in Resources.cardsTextureRegion.
		return (13 * suit) + rank;
	}
	
	/**
	 * Gets the value of the card
	 * Value of aces is always 1
	 * Tens and face cards (Jack, Queen, King) are worth 10 points
	 * @return the value of the card
	 */
	public int getValue() {
		// Ranks from TEN to KING score 10 and the ace scores 1, for example SEVEN (6) scores 7.
		// Hand adds the extra 10 for an ace.
		return (rank > CardRank.NINE) ? 10 : rank + 1;
	}
	
	/**
	 * Gets a card's asset name (i.e. actual filename) based on its rank and suit
	 * @param pRank the card rank, refer to CardRank constants
	 * @param pSuit the card suit, refer to CardSuit constants
	 * @return the card's asset name (i.e. actual filename)
	 */
	public static String getCardAssetName(int pRank, int pSuit) {
		// For example the ten of spades gives "card_TS.png", because ten uses "T" instead of "10".
		return "card_" + CardRank.getRankSymbol(pRank) + CardSuit.getSuitSymbol(pSuit) + ".png";
	}
	
}
