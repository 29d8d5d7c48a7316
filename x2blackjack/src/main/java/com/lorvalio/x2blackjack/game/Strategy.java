package com.lorvalio.x2blackjack.game;

/**
 * Basic strategy of the game's rules: dealer stands on all 17s, double on any first two cards,
 * split any two cards of equal value, surrender on the first two cards only.
 * Each advice is a tile of message_hint.png: 0 hit, 1 stand, 2 double, 3 split, 4 surrender.
 */
public class Strategy {

	/**
	 * These values are tile indexes, so renumbering them changes which hint tile is shown.
	 */
	private final static int H = 0;
	private final static int S = 1;
	private final static int D = 2;
	private final static int P = 3;
	private final static int R = 4;

	// Columns: the dealer's up card 2, 3, 4, 5, 6, 7, 8, 9, 10, A
	private final static int[][] HARD_HAND = {
			/* hard 9  */ { H, D, D, D, D, H, H, H, H, H },
			/* hard 10 */ { D, D, D, D, D, D, D, D, H, H },
			/* hard 11 */ { D, D, D, D, D, D, D, D, D, H },
			/* hard 12 */ { H, H, S, S, S, H, H, H, H, H },
			/* hard 13 */ { S, S, S, S, S, H, H, H, H, H },
			/* hard 14 */ { S, S, S, S, S, H, H, H, H, H },
			/* hard 15 */ { S, S, S, S, S, H, H, H, R, H },
			/* hard 16 */ { S, S, S, S, S, H, H, R, R, R } };

	// Columns: the dealer's up card 2, 3, 4, 5, 6, 7, 8, 9, 10, A
	private final static int[][] SOFT_HAND = {
			/* A+2 */ { H, H, H, D, D, H, H, H, H, H },
			/* A+3 */ { H, H, H, D, D, H, H, H, H, H },
			/* A+4 */ { H, H, D, D, D, H, H, H, H, H },
			/* A+5 */ { H, H, D, D, D, H, H, H, H, H },
			/* A+6 */ { H, D, D, D, D, H, H, H, H, H },
			/* A+7 */ { S, D, D, D, D, S, S, H, H, H },
			/* A+8 */ { S, S, S, S, S, S, S, S, S, S } };

	// Columns: the dealer's up card 2, 3, 4, 5, 6, 7, 8, 9, 10, A
	private final static int[][] PAIR_HAND = {
			/* A+A */ { P, P, P, P, P, P, P, P, P, P },
			/* 2+2 */ { P, P, P, P, P, P, H, H, H, H },
			/* 3+3 */ { P, P, P, P, P, P, H, H, H, H },
			/* 4+4 */ { H, H, H, P, P, H, H, H, H, H },
			/* 5+5 */ { D, D, D, D, D, D, D, D, H, H },
			/* 6+6 */ { P, P, P, P, P, H, H, H, H, H },
			/* 7+7 */ { P, P, P, P, P, P, H, H, H, H },
			/* 8+8 */ { P, P, P, P, P, P, P, P, P, P },
			/* 9+9 */ { P, P, P, P, P, S, P, P, S, S },
			/* 10+10 */ { S, S, S, S, S, S, S, S, S, S } };

	// =======================================
	// METHOD - getHardHandAdvice
	// =======================================
	public static int getHardHandAdvice(int total, int dealerCard) {
		// Hard 8 or less always hits, hard 17 or more always stands.
		if (total <= 8) {
			return H;
		} else if (total >= 17) {
			return S;
		}
		// Rows start at hard 9, so hard 12 against a dealer 4 reads HARD_HAND[3][2], which is
		// stand. dealerCard must be 1 to 10, with face cards passed as 10, or the column index
		// falls outside the table.
		return HARD_HAND[total - 9][dealerColumn(dealerCard)];
	}

	// =======================================
	// METHOD - getSoftHandAdvice
	// =======================================
	public static int getSoftHandAdvice(int totalMinus11, int dealerCard) {
		// The hand is passed without the ace's 11, e.g. A+6 comes as 6. Soft 12 hits, soft 20 and
		// 21 stand.
		if (totalMinus11 <= 1) {
			return H;
		} else if (totalMinus11 >= 9) {
			return S;
		}
		// Rows start at A+2, so A+6 against a dealer 3 reads SOFT_HAND[4][1], which is double. A+8
		// comes as 8 and reads the last row.
		return SOFT_HAND[totalMinus11 - 2][dealerColumn(dealerCard)];
	}

	// =======================================
	// METHOD - getPairHandAdvice
	// =======================================
	public static int getPairHandAdvice(int cardValue, int dealerCard) {
		// cardValue is one card of the pair, 1 for aces.
		return PAIR_HAND[cardValue - 1][dealerColumn(dealerCard)];
	}

	// =======================================
	// METHOD - dealerColumn
	// =======================================
	private static int dealerColumn(int dealerCard) {
		// An ace (1) is the last column.
		return dealerCard == 1 ? 9 : dealerCard - 2;
	}
}
