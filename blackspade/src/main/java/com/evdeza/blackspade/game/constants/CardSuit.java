package com.evdeza.blackspade.game.constants;

public class CardSuit {
	/** Card suit representation. These are the possible values that a card can have in a regular Playing Card Deck. */
	public static final int HEARTS   = 0;
	public static final int DIAMONDS = 1;
	public static final int CLUBS    = 2;
	public static final int SPADES   = 3;
	
	/**
	 * Any value other than the first three maps to "S", including out-of-range suits.
	 */
	public static String getSuitSymbol(int suit) {
		switch (suit) {
			case HEARTS:   return "H";
			case DIAMONDS: return "D";
			case CLUBS:    return "C";
			default:       return "S";
		}
	}
}
