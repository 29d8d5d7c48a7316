package com.gardazo.chicablackjack.game.constants;

/**
 * Contains card suit constants and suit-to-symbol converter
 */
public class CardSuit {
	
	public static final int HEARTS = 0;
	public static final int DIAMONDS = 1;
	public static final int CLUBS = 2;
	public static final int SPADES = 3;
	
	/**
	 * Returns the symbol of a card suit
	 * Used for getting card texture filenames
	 * @param pSuit the card suit ranging from 0 to 3, requires CardSuit constants
	 * @return the symbol of the card suit, ranging from H, D, C to S
	 */
	public static String getSuitSymbol(int pSuit) {
		
		String symbol;
		
		switch (pSuit) {
		case 0: 
			symbol = "H";
			break;
		case 1:
			symbol = "D";
			break;
		case 2:
			symbol = "C";
			break;
		// Any value other than 0, 1 or 2 maps to "S", so an invalid suit is not rejected.
		default:
			symbol = "S";
		}
		
		return symbol;
	}
}
