package com.evdeza.blackspade.game;

/**
 * Basic strategy for the rules the game plays: the dealer stands on every 17, any first two cards
 * may be doubled, any two cards of equal value may be split, and surrender is offered on the
 * first two cards only. Each answer is the tile of message_hint.png to show.
 */
public class Strategy {
	/**
	 * These codes double as tile indexes of the hint image, so their order must match the tiles.
	 * GameScene.getAdvice also compares against 4 and returns 0 and 1 directly.
	 */
	private static final int H = 0;	// hit
	private static final int S = 1;	// stand
	private static final int D = 2;	// double
	private static final int P = 3;	// split
	private static final int R = 4;	// surrender

	// Columns are the dealer's up card 2, 3, 4, 5, 6, 7, 8, 9, 10, ACE.
	// Rows are hard 9 to hard 16; below 9 is always a hit and above 16 always a stand.
	private static final int[][] HARD = {
		{ H, D, D, D, D, H, H, H, H, H },	// 9
		{ D, D, D, D, D, D, D, D, H, H },	// 10
		{ D, D, D, D, D, D, D, D, D, H },	// 11
		{ H, H, S, S, S, H, H, H, H, H },	// 12
		{ S, S, S, S, S, H, H, H, H, H },	// 13
		{ S, S, S, S, S, H, H, H, H, H },	// 14
		{ S, S, S, S, S, H, H, H, R, H },	// 15
		{ S, S, S, S, S, H, H, R, R, R }	// 16
	};

	// Rows are the cards beside the ace, 2 (soft 13) to 8 (soft 19); soft 12 is a hit and soft 20
	// or more a stand.
	private static final int[][] SOFT = {
		{ H, H, H, D, D, H, H, H, H, H },	// ACE + 2
		{ H, H, H, D, D, H, H, H, H, H },	// ACE + 3
		{ H, H, D, D, D, H, H, H, H, H },	// ACE + 4
		{ H, H, D, D, D, H, H, H, H, H },	// ACE + 5
		{ H, D, D, D, D, H, H, H, H, H },	// ACE + 6
		{ S, D, D, D, D, S, S, H, H, H },	// ACE + 7
		{ S, S, S, S, S, S, S, S, S, S }	// ACE + 8
	};

	// Rows are the value of one card of the pair, ACE (1) to 10.
	private static final int[][] PAIR = {
		{ P, P, P, P, P, P, P, P, P, P },	// ACE
		{ P, P, P, P, P, P, H, H, H, H },	// 2
		{ P, P, P, P, P, P, H, H, H, H },	// 3
		{ H, H, H, P, P, H, H, H, H, H },	// 4
		{ D, D, D, D, D, D, D, D, H, H },	// 5
		{ P, P, P, P, P, H, H, H, H, H },	// 6
		{ P, P, P, P, P, P, H, H, H, H },	// 7
		{ P, P, P, P, P, P, P, P, P, P },	// 8
		{ P, P, P, P, P, S, P, P, S, S },	// 9
		{ S, S, S, S, S, S, S, S, S, S }	// 10
	};

	/**
	 * @param total - Hard total of the hand
	 * @param dealerCard - Value of the dealer's up card, 1 (ACE) to 10
	 */
	public static int getHardHandAdvice(int total, int dealerCard) {
		if (total < 9) {
			return H;
		} else if (total > 16) {
			return S;
		}
		// For example, hard 12 against a dealer 4 reads HARD[3][2], which is S.
		return HARD[total - 9][column(dealerCard)];
	}

	/**
	 * @param totalMinus11 - Soft total minus the 11 of the ace, so soft 18 gives 7
	 * @param dealerCard - Value of the dealer's up card, 1 (ACE) to 10
	 */
	public static int getSoftHandAdvice(int totalMinus11, int dealerCard) {
		if (totalMinus11 < 2) {
			return H;
		} else if (totalMinus11 > 8) {
			return S;
		}
		// For example, soft 18 (7) against a dealer 9 reads SOFT[5][7], which is H.
		return SOFT[totalMinus11 - 2][column(dealerCard)];
	}

	/**
	 * @param cardValue - Value of one card of the pair, 1 (ACE) to 10
	 * @param dealerCard - Value of the dealer's up card, 1 (ACE) to 10
	 */
	public static int getPairHandAdvice(int cardValue, int dealerCard) {
		// There is no range guard. A cardValue or dealerCard outside 1 to 10 indexes outside the
		// table and throws.
		return PAIR[cardValue - 1][column(dealerCard)];
	}

	/**
	 * For example, a dealer 2 maps to column 0 and a dealer 10 to column 8.
	 */
	private static int column(int dealerCard) {
		// The ACE (1) is the last column.
		return (dealerCard == 1) ? 9 : dealerCard - 2;
	}
}
