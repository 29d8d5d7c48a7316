/*
 * Builds hands from ranks and checks how Hand totals them. An ace counts 11 only while that keeps
 * the total at 21 or less, and a concealed card adds nothing until it is revealed.
 */
package com.evdeza.blackspade.game.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.evdeza.blackspade.game.constants.CardRank;
import com.evdeza.blackspade.game.constants.CardSuit;

public class HandTest {
	/**
	 * Every card is a spade, so only the ranks affect the totals.
	 */
	private static Hand hand(int... ranks) {
		Hand hand = new Hand();
		for (int rank : ranks) {
			hand.add(new Card(rank, CardSuit.SPADES));
		}
		return hand;
	}

	@Test
	public void acesCountElevenOnlyWhileTheHandStaysAtMost21() {
		Hand soft = hand(CardRank.ACE, CardRank.SIX);
		assertEquals(17, soft.getBestValue());
		assertTrue(soft.hasUseableAce());

		// Counting the ace as 11 would give 25, so it counts 1: 1 + 6 + 8 = 15.
		Hand hard = hand(CardRank.ACE, CardRank.SIX, CardRank.EIGHT);
		assertEquals(15, hard.getBestValue());
		assertFalse(hard.hasUseableAce());

		assertEquals(12, hand(CardRank.ACE, CardRank.ACE).getBestValue());
		assertEquals(21, hand(CardRank.ACE, CardRank.KING).getBestValue());
		// With no ace to lower it, a bust is reported as it stands: 10 + 5 + 7 = 22.
		assertEquals(22, hand(CardRank.QUEEN, CardRank.FIVE, CardRank.SEVEN).getBestValue());
	}

	@Test
	public void aConcealedCardCountsNothing() {
		Hand dealer = hand(CardRank.ACE);
		dealer.add(new Card(CardRank.KING, CardSuit.HEARTS, true));
		assertEquals(11, dealer.getBestValue());
		dealer.get(1).revealCard();
		assertEquals(21, dealer.getBestValue());
	}

	@Test
	public void aNineCountsNine() {
		assertEquals(16, hand(CardRank.ACE, CardRank.SIX, CardRank.NINE).getBestValue());
	}
}
