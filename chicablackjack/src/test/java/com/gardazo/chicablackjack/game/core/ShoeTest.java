/*
 * Checks that a two-deck shoe of 104 cards reshuffles only once three quarters of it, 78 cards,
 * have been dealt.
 */
package com.gardazo.chicablackjack.game.core;

import static org.junit.Assert.assertSame;

import org.junit.Test;

public class ShoeTest {
	@Test
	public void reshufflesOnceThreeQuartersOfItsCardsAreDealt() {
		Shoe shoe = new Shoe();
		shoe.init(2);
		for (int i = 0; i < 77; i++) {
			shoe.dealCard();
		}
		// After 77 deals, below 78, there is no reshuffle, so the next deal is card 77.
		shoe.shuffleDeckIfNeeded();
		assertSame(shoe.get(77), shoe.dealCard());

		shoe.shuffleDeckIfNeeded();
		assertSame(shoe.get(0), shoe.dealCard());
	}
}
