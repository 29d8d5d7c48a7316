package com.lorvalio.x2blackjack.game.constants;

/**
 * Class contains constants used for card ranks.
 *
 */
public class CardRank {
	/**
	 * Ranks run 0 to 12 with Ace first, so a card's value is rank + 1 and its texture index is
	 * suit * 13 + rank.
	 */
	public final static int ACE = 0;
	public final static int TWO = 1;
	public final static int THREE = 2;
	public final static int FOUR = 3;
	public final static int FIVE = 4;
	public final static int SIX = 5;
	public final static int SEVEN = 6;
	public final static int EIGHT = 7;
	public final static int NINE = 8;
	public final static int TEN = 9;
	public final static int JACK = 10;
	public final static int QUEEN = 11;
	public final static int KING = 12;
	
	/** Returns the symbol used for a rank in card asset names.
	 * @param rank - The card's rank. 
	 * @return String - the symbol representing the card's rank
	 */
	public static String getRankSymbol(int rank) {
		String symbol;  
		switch (rank) {
		case CardRank.JACK:
			symbol = "J";
			break;
		case CardRank.QUEEN:
			symbol = "Q";
			break;
		case CardRank.KING:
			symbol = "K";
			break;
		case CardRank.TEN:
			symbol = "T";
			break;
		case CardRank.ACE:
			symbol = "A";
			break;
		default:
			// Only Two through Nine reach here; rank 1 gives "2" and rank 8 gives "9".
			symbol = String.valueOf(rank + 1);
		}
		return symbol;
	}
}
