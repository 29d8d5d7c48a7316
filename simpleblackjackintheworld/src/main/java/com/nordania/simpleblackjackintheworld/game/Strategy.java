package com.nordania.simpleblackjackintheworld.game;

/**
 * Basic strategy for the rules of this table. The dealer stands on every 17, any first two cards
 * may be doubled, any two cards of equal value may be split, and surrender is offered only on the
 * first two cards. The answer is the tile of message_hint.png: 0 hit, 1 stand, 2 double, 3 split,
 * 4 surrender.
 */
public class Strategy
{
	// hit, stand, double, split, surrender
	private static final int H = 0, S = 1, D = 2, P = 3, R = 4;

	/*
	 * In each table a row holds the answers against the dealer's up card 2, 3, 4, 5, 6, 7, 8, 9,
	 * 10 and ace, in that order.
	 */

	// Hard 9 to hard 16.
	private static final int[][] hardAdvice = {
		{ H, D, D, D, D, H, H, H, H, H },
		{ D, D, D, D, D, D, D, D, H, H },
		{ D, D, D, D, D, D, D, D, D, H },
		{ H, H, S, S, S, H, H, H, H, H },
		{ S, S, S, S, S, H, H, H, H, H },
		{ S, S, S, S, S, H, H, H, H, H },
		{ S, S, S, S, S, H, H, H, R, H },
		{ S, S, S, S, S, H, H, R, R, R }
	};

	// Ace with 2 (soft 13) to ace with 8 (soft 19).
	private static final int[][] softAdvice = {
		{ H, H, H, D, D, H, H, H, H, H },
		{ H, H, H, D, D, H, H, H, H, H },
		{ H, H, D, D, D, H, H, H, H, H },
		{ H, H, D, D, D, H, H, H, H, H },
		{ H, D, D, D, D, H, H, H, H, H },
		{ S, D, D, D, D, S, S, H, H, H },
		{ S, S, S, S, S, S, S, S, S, S }
	};

	// Pairs of aces (1) to pairs of tens (10).
	private static final int[][] pairAdvice = {
		{ P, P, P, P, P, P, P, P, P, P },
		{ P, P, P, P, P, P, H, H, H, H },
		{ P, P, P, P, P, P, H, H, H, H },
		{ H, H, H, P, P, H, H, H, H, H },
		{ D, D, D, D, D, D, D, D, H, H },
		{ P, P, P, P, P, H, H, H, H, H },
		{ P, P, P, P, P, P, H, H, H, H },
		{ P, P, P, P, P, P, P, P, P, P },
		{ P, P, P, P, P, S, P, P, S, S },
		{ S, S, S, S, S, S, S, S, S, S }
	};

	/**
	 * Hard 8 or less always hits and hard 17 or more always stands. The dealer's card is 1 for an
	 * ace.
	 */
	public static int getHardHandAdvice(int total, int dealerCard)
	{
		if (total <= 8) {
			return H;
		}
		if (total >= 17) {
			return S;
		}
		// Totals 9 to 16 map to rows 0 to 7, so hard 12 reads row 3.
		return hardAdvice[total - 9][dealerColumn(dealerCard)];
	}

	/**
	 * The hand comes without the ace's 11, so a soft 17 is 6. Soft 12 always hits and soft 20 or
	 * more always stands.
	 */
	public static int getSoftHandAdvice(int totalMinus11, int dealerCard)
	{
		if (totalMinus11 <= 1) {
			return H;
		}
		if (totalMinus11 >= 9) {
			return S;
		}
		// Soft 13 (2) reads row 0 and soft 19 (8) reads row 6.
		return softAdvice[totalMinus11 - 2][dealerColumn(dealerCard)];
	}

	/**
	 * The pair comes as the value of one of its cards, 1 for aces.
	 */
	public static int getPairHandAdvice(int cardValue, int dealerCard)
	{
		// Expects 1 to 10, so a pair of eights reads row 7. Nothing here checks the range.
		return pairAdvice[cardValue - 1][dealerColumn(dealerCard)];
	}

	private static int dealerColumn(int dealerCard)
	{
		// An ace goes to the last column, 9, and cards 2 to 10 map to columns 0 to 8, so a dealer
		// 7 reads column 5. Only 1 to 10 stay inside the tables.
		return dealerCard == 1 ? 9 : dealerCard - 2;
	}
}
