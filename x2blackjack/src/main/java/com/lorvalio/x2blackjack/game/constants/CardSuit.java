package com.lorvalio.x2blackjack.game.constants;

/**
 * Class contains constants used for card suits.
 *
 */
public class CardSuit {
	/**
	 * Suits run 0 to 3 and act as the 13-card row in Card.getIndex.
	 */
	public final static int HEARTS = 0;
	public final static int DIAMONDS = 1;
	public final static int CLUBS = 2;
	public final static int SPADES = 3;
	
	/** Returns the symbol used for a suit in card asset names.
	 * @param suit - The card's suit. 
	 * @return String - the symbol representing the card's suit
	 */
	public static String getSuitSymbol(int suit) {
		String symbol;  
		switch (suit) {
		case CardSuit.HEARTS:
			symbol = "H";
			break;
		case CardSuit.DIAMONDS:
			symbol = "D";
			break;
		case CardSuit.CLUBS:
			symbol = "C";
			break;
		// Any value other than 0, 1 or 2, including out-of-range ones, maps to "S".
		default:
			symbol = "S"; 
		}
		return symbol;
	}
}
