package com.gardazo.chicablackjack.game.constants;

/**
 * Contains card rank constants and rank-to-symbol converter
 */
public class CardRank {

	/**
	 * Ranks start at zero so that rank + 1 gives the face value of two through nine, and the suit
	 * index times 13 plus rank gives the card index.
	 */
	public static final int ACE = 0;
	public static final int TWO = 1;
	public static final int THREE = 2;
	public static final int FOUR = 3;
	public static final int FIVE = 4;
	public static final int SIX = 5;
	public static final int SEVEN = 6;
	public static final int EIGHT = 7;
	public static final int NINE = 8;
	public static final int TEN = 9;
	public static final int JACK = 10;
	public static final int QUEEN = 11;
	public static final int KING = 12;
	
	/**
	 * Returns the symbol of a card rank
	 * Used for getting card texture filenames
	 * @param pRank the card rank ranging from 0 to 12, requires CardRank constants
	 * @return the symbol of the card rank, ranging from A, 2 to K
	 */
	public static String getRankSymbol(int pRank) {
		
		String symbol;
		
		switch (pRank) {
		case ACE:
			symbol = "A";
			break;
		case TEN:
			symbol = "T";
			break;
		case JACK:
			symbol = "J";
			break;
		case QUEEN:
			symbol = "Q";
			break;
		case KING:
			symbol = "K";
			break;
		default:
			// Covers TWO to NINE, for example rank 4 gives "5"; an out-of-range rank also falls
			// through here.
			symbol = String.valueOf(pRank + 1);
		}
		
		return symbol;
	}
}
