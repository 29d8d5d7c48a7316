package com.evdeza.blackspade.game.constants;

public class CardRank {
	/** Card rank representation. These are the possible values that a card can have in a regular Playing Card Deck. */
	public static final int ACE   = 0;
	public static final int TWO   = 1;
	public static final int THREE = 2;
	public static final int FOUR  = 3;
	public static final int FIVE  = 4;
	public static final int SIX   = 5;
	public static final int SEVEN = 6;
	public static final int EIGHT = 7;
	public static final int NINE  = 8;
	public static final int TEN   = 9;
	public static final int JACK  = 10;
	public static final int QUEEN = 11;
	public static final int KING  = 12;
	
	public static String getRankSymbol(int rank) {
		switch (rank) {
			case ACE:   return "A";
			case JACK:  return "J";
			case QUEEN: return "Q";
			case KING:  return "K";
			case TEN:   return "T";
			// Numeric ranks use rank + 1, so TWO (1) gives "2" and NINE (8) gives "9"; TEN is "T"
			// to keep every symbol one character.
			default:    return String.valueOf(rank + 1);
		}
	}
}
