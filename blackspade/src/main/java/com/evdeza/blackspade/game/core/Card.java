package com.evdeza.blackspade.game.core;

import com.evdeza.blackspade.game.constants.CardRank;
import com.evdeza.blackspade.game.constants.CardSuit;

public class Card {
	private int rank;
	private int suit;
	private boolean isConcealed;
	
	/**
	 * Card consisting of suit and rank that is initially unconcealed.
	 * 
	 * @param pRank - Rank
	 * @param pSuit - Suit
	 */
	public Card(int pRank, int pSuit) {
		rank = pRank;
		suit = pSuit;
		isConcealed = false;
	}
	
	/**
	 * Card consisting of suit and rank.
	 * 
	 * @param pRank - Rank
	 * @param pSuit - Suit
	 * @param pIsConcealed - Concealed - True/False
	 */
	public Card(int pRank, int pSuit, boolean pIsConcealed) {
		rank = pRank;
		suit = pSuit;
		isConcealed = pIsConcealed;
	}
	
	public int getRank() {
		return rank;
	}

	public int getSuit() {
		return suit;
	}
	
	public boolean isConcealed() {
		return isConcealed;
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
	
	/**
	 * Position of the card in the texture regions: each suit holds 13 cards, so the
	 * index is the rank offset by the suit multiplied by 13.
	 */
	public int getIndex() {
		// Example: QUEEN (11) of CLUBS (2) gives 11 + 26 = 37; indexes 0 to 51 are faces, leaving
		// 52 free for the back.
		return rank+(suit*13);
	}
	
	public int getValue() {
		// Ranks above NINE (TEN, JACK, QUEEN, KING) all count 10; an ACE counts 1 here, and Hand
		// adds the extra 10 when it fits.
		return (rank > CardRank.NINE) ? 10 : rank + 1;					
	}
	
	/**
	 * The file name joins the rank and suit symbols, e.g. TEN of SPADES gives "card_TS.png".
	 */
	public static String getCardAssetName(int rank, int suit) {
		return "card_" + CardRank.getRankSymbol(rank) + CardSuit.getSuitSymbol(suit) + ".png";
	}
}
