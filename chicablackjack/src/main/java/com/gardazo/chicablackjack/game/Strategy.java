package com.gardazo.chicablackjack.game;

/**
 * Basic strategy tables for this game's rules: the dealer stands on all 17s, any first two cards
 * can be doubled, any two cards of the same value can be split, and surrender is only offered on
 * the first two cards. Every advice is a tile index of message_hint.png.
 */
public class Strategy {

	// ##### Advice tiles #####
	private static final int H = 0; // hit
	private static final int S = 1; // stand
	private static final int D = 2; // double
	private static final int P = 3; // split
	/**
	 * GameScene.getAdvice compares the advice with 0, 1 and 4 as plain numbers, so these values
	 * must not be renumbered.
	 */
	private static final int R = 4; // surrender

	/**
	 * Hard totals 9 to 16 (rows) against the dealer's 2, 3, 4, 5, 6, 7, 8, 9, 10 and ace (columns).
	 */
	private static final int[][] hardHand = {
		/* 9  */ { H, D, D, D, D, H, H, H, H, H },
		/* 10 */ { D, D, D, D, D, D, D, D, H, H },
		/* 11 */ { D, D, D, D, D, D, D, D, D, H },
		/* 12 */ { H, H, S, S, S, H, H, H, H, H },
		/* 13 */ { S, S, S, S, S, H, H, H, H, H },
		/* 14 */ { S, S, S, S, S, H, H, H, H, H },
		/* 15 */ { S, S, S, S, S, H, H, H, R, H },
		/* 16 */ { S, S, S, S, S, H, H, R, R, R }
	};

	/**
	 * Soft hands by the value beside the ace, 2 to 8 (rows), same columns as hardHand.
	 */
	private static final int[][] softHand = {
		/* A,2 */ { H, H, H, D, D, H, H, H, H, H },
		/* A,3 */ { H, H, H, D, D, H, H, H, H, H },
		/* A,4 */ { H, H, D, D, D, H, H, H, H, H },
		/* A,5 */ { H, H, D, D, D, H, H, H, H, H },
		/* A,6 */ { H, D, D, D, D, H, H, H, H, H },
		/* A,7 */ { S, D, D, D, D, S, S, H, H, H },
		/* A,8 */ { S, S, S, S, S, S, S, S, S, S }
	};

	/**
	 * Pairs by the value of one card, ace (1) to 10 (rows), same columns as hardHand.
	 */
	private static final int[][] pairHand = {
		/* A,A   */ { P, P, P, P, P, P, P, P, P, P },
		/* 2,2   */ { P, P, P, P, P, P, H, H, H, H },
		/* 3,3   */ { P, P, P, P, P, P, H, H, H, H },
		/* 4,4   */ { H, H, H, P, P, H, H, H, H, H },
		/* 5,5   */ { D, D, D, D, D, D, D, D, H, H },
		/* 6,6   */ { P, P, P, P, P, H, H, H, H, H },
		/* 7,7   */ { P, P, P, P, P, P, H, H, H, H },
		/* 8,8   */ { P, P, P, P, P, P, P, P, P, P },
		/* 9,9   */ { P, P, P, P, P, S, P, P, S, S },
		/* 10,10 */ { S, S, S, S, S, S, S, S, S, S }
	};

	/**
	 * Gets the advice for a hard hand; 8 or less always hits, 17 or more always stands.
	 * @param total the hand's total
	 * @param dealerCard the value of the dealer's up card, 1 for an ace
	 */
	public static int getHardHandAdvice(int total, int dealerCard) {
		if (total <= 8)
			return H;
		if (total >= 17)
			return S;
		// total - 9 maps 9 to row 0 and 16 to row 7. The two checks above keep the row inside the
		// table.
		return hardHand[total - 9][getDealerColumn(dealerCard)];
	}

	/**
	 * Gets the advice for a soft hand; soft 12 always hits, soft 20 or more always stands.
	 * @param totalMinus11 the hand's total without the ace's 11, e.g. 6 for ace plus 6
	 * @param dealerCard the value of the dealer's up card, 1 for an ace
	 */
	public static int getSoftHandAdvice(int totalMinus11, int dealerCard) {
		if (totalMinus11 <= 1)
			return H;
		if (totalMinus11 >= 9)
			return S;
		// Example: ace plus 7 gives 7 - 2 = row 5, the A,7 row.
		return softHand[totalMinus11 - 2][getDealerColumn(dealerCard)];
	}

	/**
	 * Gets the advice for a pair.
	 * @param cardValue the value of one card of the pair, 1 for an ace
	 * @param dealerCard the value of the dealer's up card, 1 for an ace
	 */
	public static int getPairHandAdvice(int cardValue, int dealerCard) {
		// cardValue must be 1 to 10. 1 selects the A,A row and 10 the last row.
		return pairHand[cardValue - 1][getDealerColumn(dealerCard)];
	}

	// the ace is the last column
	private static int getDealerColumn(int dealerCard) {
		// Example: a dealer 2 is column 0 and a 10 is column 8. dealerCard must be 1 to 10, or the
		// column falls outside the table.
		return dealerCard == 1 ? 9 : dealerCard - 2;
	}
}
