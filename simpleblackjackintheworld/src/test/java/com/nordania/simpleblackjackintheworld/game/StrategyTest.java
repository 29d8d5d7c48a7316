/*
 * Checks the Strategy advice lookups for hard totals, soft hands and pairs against the tile
 * numbers of the hint image. The first argument is the player's total, the non-ace card or the
 * pair rank. The second is the dealer's card, with an ace passed as 1 throughout.
 */
package com.nordania.simpleblackjackintheworld.game;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StrategyTest {
	// Tiles of message_hint.png
	private static final int HIT = 0;
	private static final int STAND = 1;
	private static final int DOUBLE = 2;
	private static final int SPLIT = 3;
	private static final int SURRENDER = 4;

	@Test
	public void adviceFollowsBasicStrategyWithTheAceAsOne() {
		assertEquals(HIT, Strategy.getHardHandAdvice(8, 6));
		// 11 doubles against a 10 but only hits against an ace.
		assertEquals(DOUBLE, Strategy.getHardHandAdvice(11, 10));
		assertEquals(HIT, Strategy.getHardHandAdvice(11, 1));
		assertEquals(STAND, Strategy.getHardHandAdvice(12, 4));
		assertEquals(HIT, Strategy.getHardHandAdvice(16, 7));
		// 16 against a 9 or an ace surrenders, and so does 15 against a 10, while 16 against a 7
		// and 15 against an ace hit.
		assertEquals(SURRENDER, Strategy.getHardHandAdvice(16, 9));
		assertEquals(SURRENDER, Strategy.getHardHandAdvice(16, 1));
		assertEquals(SURRENDER, Strategy.getHardHandAdvice(15, 10));
		assertEquals(HIT, Strategy.getHardHandAdvice(15, 1));
		assertEquals(STAND, Strategy.getHardHandAdvice(17, 1));

		assertEquals(DOUBLE, Strategy.getSoftHandAdvice(6, 3)); // ACE + 6
		assertEquals(STAND, Strategy.getSoftHandAdvice(7, 2)); // ACE + 7
		assertEquals(HIT, Strategy.getSoftHandAdvice(7, 9));
		assertEquals(STAND, Strategy.getSoftHandAdvice(8, 6));

		// Pair advice takes one card's rank: eights split even against a 10, fives double like a
		// hard 10, and tens stand.
		assertEquals(SPLIT, Strategy.getPairHandAdvice(1, 1)); // two aces
		assertEquals(SPLIT, Strategy.getPairHandAdvice(8, 10));
		assertEquals(STAND, Strategy.getPairHandAdvice(9, 7));
		assertEquals(DOUBLE, Strategy.getPairHandAdvice(5, 9));
		assertEquals(STAND, Strategy.getPairHandAdvice(10, 6));
	}
}
