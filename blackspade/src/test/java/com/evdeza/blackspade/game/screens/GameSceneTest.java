/*
 * Plays whole rounds at the table by tapping sprites found by image name, with GameDriver stacking
 * the shoe so every deal is known in advance. Cards are dealt in list order: player, dealer,
 * player, dealer, then each later draw. Several results are written in the background, so saved
 * gems and statistics are awaited with waitFor rather than read at once. Each case starts from
 * table(gems), which relaunches the game with that balance saved; the game field then serves the
 * gems and statistics helpers.
 */
package com.evdeza.blackspade.game.screens;

import static com.evdeza.blackspade.GameDriver.balance;
import static com.evdeza.blackspade.GameDriver.field;
import static com.evdeza.blackspade.GameDriver.sprite;
import static com.evdeza.blackspade.GameDriver.stackShoe;
import static com.evdeza.blackspade.GameDriver.tap;
import static com.evdeza.blackspade.GameDriver.waitFor;
import static com.evdeza.blackspade.GameDriver.waitForBetting;
import static com.evdeza.blackspade.GameDriver.waitForButton;
import static com.evdeza.blackspade.GameDriver.waitForResult;
import static com.evdeza.blackspade.game.constants.CardRank.ACE;
import static com.evdeza.blackspade.game.constants.CardRank.EIGHT;
import static com.evdeza.blackspade.game.constants.CardRank.FIVE;
import static com.evdeza.blackspade.game.constants.CardRank.FOUR;
import static com.evdeza.blackspade.game.constants.CardRank.KING;
import static com.evdeza.blackspade.game.constants.CardRank.NINE;
import static com.evdeza.blackspade.game.constants.CardRank.SEVEN;
import static com.evdeza.blackspade.game.constants.CardRank.SIX;
import static com.evdeza.blackspade.game.constants.CardRank.TEN;
import static com.evdeza.blackspade.game.constants.CardRank.THREE;
import static com.evdeza.blackspade.game.constants.CardRank.TWO;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.concurrent.Semaphore;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import android.content.Context;
import android.content.SharedPreferences;

import com.evdeza.blackspade.GameDriver;
import com.evdeza.blackspade.R;
import com.evdeza.blackspade.game.BlackJack;
import com.evdeza.blackspade.game.Preferences;
import com.evdeza.blackspade.game.core.Hand;
import com.evdeza.blackspade.game.core.Player;
import com.evdeza.blackspade.game.core.Shoe;
import com.evdeza.blackspade.game.ui.CurrencyText;

/**
 * Rounds at the table, played by touches on the chips and buttons; the cards come from the
 * table's own shoe, stacked in the order the test needs.
 */
@RunWith(RobolectricTestRunner.class)
public class GameSceneTest {
	/**
	 * Replaced by every launch; gems() and statistics() read the preferences of whichever game is
	 * current.
	 */
	private BlackJack game;

	@Test
	public void chipsAddToTheBetUpToFiveHundredAndTheBalanceAndTheBetBoxClearsIt() {
		// Ten 50 chips reach the 500 limit, so the 5 chip that follows is refused even though 20
		// of the balance is left.
		GameScene table = table(520);
		for (int i = 0; i < 10; i++) {
			tap(sprite(table, "chip_50.png"));
		}
		tap(sprite(table, "chip_5.png"));
		assertEquals(500, bet(table));
		assertEquals(500, statistics().getInt("currentBet", -1));

		Sprite box = sprite(table, "bg_bet_value.png");
		// A touch 50 pixels in from the box's left edge, at half its height, leaves the bet alone;
		// only the tap on the box itself clears both the bet and the saved currentBet.
		tap(box.getX() + 50, box.getY() + box.getHeight() / 2);
		assertEquals(500, bet(table));
		tap(box);
		assertEquals(0, bet(table));
		assertEquals(0, statistics().getInt("currentBet", -1));

		// With 60 gems, the 50 and 10 chips use the whole balance, so the 5 chip is refused and
		// the bet stays 60.
		table = table(60);
		tap(sprite(table, "chip_50.png"));
		tap(sprite(table, "chip_10.png"));
		tap(sprite(table, "chip_5.png"));
		assertEquals(60, bet(table));
	}

	@Test
	public void dealGivesPlayerDealerPlayerDealerWithTheDealersSecondCardFaceDown() {
		GameScene table = table(15);
		tap(sprite(table, "chip_10.png"));
		// The player gets 5 and 5; the dealer gets 10 and a hidden 7.
		stackShoe(table, FIVE, TEN, FIVE, SEVEN);
		tap(sprite(table, "button_deal.png"));
		waitForButton(table, "button_hit.png");

		Hand player = table.getPlayer().getHand(0);
		Hand dealer = field(field(table, "dealer"), "hand");
		assertEquals(5, player.get(0).getValue());
		assertEquals(10, dealer.get(0).getValue());
		assertEquals(5, player.get(1).getValue());
		assertEquals(7, dealer.get(1).getValue());
		assertTrue(dealer.get(1).isConcealed());
		assertTrue(((Sprite) field(field(table, "dealer"), "cardBack")).isVisible());
		assertTrue(table.getDealerCount().isVisible());
		// The concealed 7 counts nothing, so the dealer shows 10.
		assertEquals(10, table.getDealerCount().getValue());
		assertTrue(table.getPlayerCount()[0].isVisible());
		assertEquals(10, table.getPlayerCount()[0].getValue());
		// a balance of 15 does not cover the second bet that a double or a split puts at stake
		assertFalse(sprite(table, "button_double.png").isVisible() || sprite(table, "button_split.png").isVisible());
	}

	@Test
	public void aBlackjackSettlesTheRoundAtOnceAndPaysTwiceTheBet() {
		GameScene table = table(100);
		tap(sprite(table, "chip_10.png"));
		// Ace and king make 21 for the player against the dealer's 9 and 7; 100 plus twice the 10
		// bet gives 120.
		stackShoe(table, ACE, NINE, KING, SEVEN);
		tap(sprite(table, "button_deal.png"));

		assertEquals(4, waitForResult(table));
		// The statistic can be saved after the result appears, so it is awaited.
		waitFor(() -> statistics().getInt("playerBlackjacks", 0) == 1);
		assertFalse(sprite(table, "button_hit.png").isVisible());
		assertEquals(120, balance(table));
		assertEquals(120, gems());
		waitForBetting(table);
	}

	@Test
	public void afterHitAndStayTheDealerDrawsTo17AndTheWinIsPaidSavedAndCounted() {
		GameScene table = table(100);
		tap(sprite(table, "chip_10.png"));
		// The player's 5 + 6 = 11 hits a 9 for 20. The dealer's 10 + 6 = 16 draws the 2 and stops
		// at 18, so 20 wins and the balance goes from 100 to 110.
		stackShoe(table, FIVE, TEN, SIX, SIX, NINE, TWO);
		tap(sprite(table, "button_deal.png"));
		waitForButton(table, "button_hit.png");
		tap(sprite(table, "button_hit.png"));
		waitForButton(table, "button_stay.png");
		assertEquals(20, table.getPlayerCount()[0].getValue());
		tap(sprite(table, "button_stay.png"));

		assertEquals(0, waitForResult(table));
		long shown = System.currentTimeMillis();
		waitFor(() -> statistics().getInt("gamesWon", 0) == 1);
		Hand dealer = field(field(table, "dealer"), "hand");
		assertEquals(3, dealer.size());
		assertEquals(18, table.getDealerCount().getValue());
		assertEquals(110, balance(table));
		assertEquals(110, gems());
		assertEquals(10, statistics().getInt("totalBet", -1));
		assertEquals(110, statistics().getInt("maximalBalance", -1));
		assertEquals(10, statistics().getInt("totalProfit", -1));
		waitForBetting(table);
		// The table returns to betting only more than 2 s after the result was shown.
		assertTrue(System.currentTimeMillis() - shown > 2000);
	}

	@Test
	public void doubleDoublesTheBetDealsOneCardAndLetsTheDealerPlay() {
		GameScene table = table(100);
		tap(sprite(table, "chip_10.png"));
		// The player's 11 doubles and gets the 10 for 21 against the dealer's 17, which is turned
		// up. The doubled bet of 20 wins, so 100 becomes 120.
		stackShoe(table, FIVE, TEN, SIX, SEVEN, TEN);
		tap(sprite(table, "button_deal.png"));
		waitForButton(table, "button_double.png");
		tap(sprite(table, "button_double.png"));
		assertEquals(20, bet(table));

		assertEquals(0, waitForResult(table));
		assertEquals(3, table.getPlayer().getCardCount(0));
		assertFalse(((Hand) field(field(table, "dealer"), "hand")).get(1).isConcealed());
		waitFor(() -> gems() == 120);
		assertEquals(120, balance(table));
		waitForBetting(table);
	}

	@Test
	public void splitPlaysBothHandsInTurnAndSettlesEachByItsOwnResult() {
		GameScene table = table(100);
		tap(sprite(table, "chip_10.png"));
		// The two 8s split against the dealer's 10 + 7 = 17. Hand 0 gets the ace (soft 19) and
		// hand 1 gets the 4 (hard 12).
		stackShoe(table, EIGHT, TEN, EIGHT, SEVEN, ACE, FOUR);
		tap(sprite(table, "button_deal.png"));
		waitForButton(table, "button_split.png");
		tap(sprite(table, "button_split.png"));
		// The balance moves only at settlement: 100 after the split, 90 after the lost hand, and
		// 100 again after the won one.
		assertEquals(100, balance(table));
		Player player = table.getPlayer();
		waitForButton(table, "button_stay.png");
		assertEquals(19, player.getHandValue(0));
		tap(sprite(table, "button_stay.png"));
		waitFor(() -> player.currentHand == 1);
		waitForButton(table, "button_stay.png");
		assertEquals(12, player.getHandValue(1));
		tap(sprite(table, "button_hint.png"));
		// hard 12 against a 10 hits: the hint reads the hand in play, not the soft 19 before it
		assertEquals(0, ((TiledSprite) sprite(table, "message_hint.png")).getCurrentTileIndex());
		tap(sprite(table, "button_stay.png"));

		// hand 1 loses first, then hand 0 wins
		waitFor(() -> statistics().getInt("totalBet", 0) == 10);
		assertEquals(1, waitForResult(table));
		assertEquals(90, balance(table));
		assertEquals(90, gems());
		waitFor(() -> statistics().getInt("totalBet", 0) == 20);
		assertEquals(0, waitForResult(table));
		assertEquals(100, balance(table));
		assertEquals(100, gems());
		assertEquals(1, statistics().getInt("gamesWon", 0));
		// hand 0 comes back whole from where it waited: every card at x 180, shown, full size
		List<List<Sprite>> cards = field(player, "cards");
		waitFor(() -> cards.get(0).size() == 2 && cards.get(0).stream().allMatch(card -> card.getX() == 180
				&& card.isVisible() && Math.abs((float) field(card, "mScale") - 1) < 0.01));
		assertEquals(1, statistics().getInt("gamesLost", 0));

		// the dealer's 16 draws a 10 and busts: both hands win
		waitForBetting(table);
		// Two 8s split against the dealer's 6 + 10 = 16. Hand 0 gets a 10 for 18, hand 1 gets a 9
		// for 17, and the dealer draws the last 10 to reach 26.
		stackShoe(table, EIGHT, SIX, EIGHT, TEN, TEN, NINE, TEN);
		tap(sprite(table, "button_deal.png"));
		waitForButton(table, "button_split.png");
		tap(sprite(table, "button_split.png"));
		waitForButton(table, "button_stay.png");
		tap(sprite(table, "button_stay.png"));
		waitFor(() -> player.currentHand == 1);
		waitForButton(table, "button_stay.png");
		tap(sprite(table, "button_stay.png"));
		// Both rounds are counted: 20 + 20 bet, 1 + 2 wins, and 100 plus 10 for each hand won
		// gives 120.
		waitFor(() -> statistics().getInt("totalBet", 0) == 40);
		assertEquals(3, waitForResult(table));
		assertEquals(120, balance(table));
		assertEquals(120, gems());
		assertEquals(3, statistics().getInt("gamesWon", 0));
		waitForBetting(table);
	}

	@Test
	public void splittingTheFirstHandAgainPutsTheCardIntoANewHandBeforeTheWaitingOne() {
		GameScene table = table(100);
		tap(sprite(table, "chip_10.png"));
		// After the first split, hand 0 draws the third 8 and is split again; the 3 then goes to
		// hand 0, making 8 + 3 = 11.
		stackShoe(table, EIGHT, TEN, EIGHT, SEVEN, EIGHT, THREE);
		tap(sprite(table, "button_deal.png"));
		waitForButton(table, "button_split.png");
		tap(sprite(table, "button_split.png"));
		waitForButton(table, "button_stay.png");
		Player player = table.getPlayer();
		player.splitHand();

		List<List<Sprite>> cards = field(player, "cards");
		waitFor(() -> cards.get(0).size() == 2);
		assertEquals(11, player.getHandValue(0));
		// The split-off 8 becomes hand 1 and the hand that was waiting moves to index 2; each
		// holds one 8 and has no second card yet.
		for (int hand = 1; hand <= 2; hand++) {
			assertEquals(8, player.getHandValue(hand));
			assertEquals(1, player.getCardCount(hand));
			assertEquals(1, cards.get(hand).size());
		}
	}

	@Test
	public void theNextRoundStartsOnTheUpdateThread() {
		GameScene table = table(100);
		tap(sprite(table, "chip_10.png"));
		stackShoe(table, ACE, NINE, KING, SEVEN);
		tap(sprite(table, "button_deal.png"));
		// Ace and king end the round at once with a blackjack.
		waitForResult(table);

		// while the update thread is held past the 3 s wait, the table stays on the result
		Semaphore held = new Semaphore(0);
		// The posted task blocks the update thread until release, so nothing queued behind it can
		// run.
		game.runOnUpdateThread(held::acquireUninterruptibly);
		try {
			// 3.5 s is past the 3 s wait before the next round, yet the state stays 5 and the deal
			// button stays hidden.
			GameDriver.pause(3500);
			assertEquals(5, table.getGameState());
			assertFalse(sprite(table, "button_deal.png").isVisible());
		} finally {
			// Released in finally, so a failed assertion does not leave the update thread blocked.
			held.release();
		}
		waitForBetting(table);
		assertEquals(0, table.getPlayer().getCardCount(0));

		// a surrender, too, goes back to betting on the update thread
		stackShoe(table, TEN, TEN, SIX, NINE);
		tap(sprite(table, "button_deal.png"));
		waitForButton(table, "button_surrender.png");
		tap(sprite(table, "button_surrender.png"));
		game.runOnUpdateThread(held::acquireUninterruptibly);
		try {
			GameDriver.pause(500);
			assertFalse(sprite(table, "button_deal.png").isVisible());
		} finally {
			held.release();
		}
		waitForBetting(table);
	}

	@Test
	public void aBustOnTheSecondSplitHandLetsTheDealerPlayAgainstTheFirst() {
		GameScene table = table(100);
		tap(sprite(table, "chip_10.png"));
		// The player has 8 and 8 against the dealer's 10 + 9 = 19. Hand 0 draws a 4 for 12 and
		// stays; hand 1 draws a 4 and then hits the 10 for 22.
		stackShoe(table, EIGHT, TEN, EIGHT, NINE, FOUR, FOUR, TEN);
		tap(sprite(table, "button_deal.png"));
		waitForButton(table, "button_split.png");
		tap(sprite(table, "button_split.png"));
		waitForButton(table, "button_stay.png");
		tap(sprite(table, "button_stay.png"));
		waitFor(() -> table.getPlayer().currentHand == 1);
		waitForButton(table, "button_hit.png");
		tap(sprite(table, "button_hit.png"));

		// The busted hand 1 settles first, yet the dealer's hole card is still turned up. Then
		// hand 0's 12 loses to 19, leaving a balance of 80 and a profit of -20.
		waitFor(() -> statistics().getInt("totalBet", 0) == 10);
		assertEquals(2, waitForResult(table));
		assertFalse(((Hand) field(field(table, "dealer"), "hand")).get(1).isConcealed());
		waitFor(() -> statistics().getInt("totalBet", 0) == 20);
		assertEquals(1, waitForResult(table));
		assertEquals(80, balance(table));
		assertEquals(80, gems());
		assertEquals(2, statistics().getInt("gamesLost", 0));
		assertEquals(-20, statistics().getInt("totalProfit", 0));
	}

	@Test
	public void surrenderOnTheFirstTwoCardsCostsHalfTheBet() {
		GameScene table = table(100);
		tap(sprite(table, "chip_10.png"));
		// The player's 10 + 6 = 16 faces the dealer's 10 and hidden 9. Surrendering gives back
		// half the 10 bet, so 100 drops to 95.
		stackShoe(table, TEN, TEN, SIX, NINE);
		tap(sprite(table, "button_deal.png"));
		waitForButton(table, "button_surrender.png");
		tap(sprite(table, "button_surrender.png"));

		assertEquals(95, balance(table));
		assertEquals(95, gems());
		assertEquals(-5, statistics().getInt("totalProfit", 0));
		waitForBetting(table);
		waitFor(() -> table.getPlayer().getCardCount(0) == 0);
	}

	@Test
	public void hintShowsTheStrategyTileForTwoSeconds() {
		GameScene table = table(100);
		tap(sprite(table, "chip_10.png"));
		// The player's 10 + 6 = 16 against a dealer showing 9 is the hard 16 case that Strategy
		// answers with surrender.
		stackShoe(table, TEN, NINE, SIX, SEVEN);
		tap(sprite(table, "button_deal.png"));
		waitForButton(table, "button_hit.png");
		tap(sprite(table, "button_hint.png"));

		TiledSprite hint = (TiledSprite) sprite(table, "message_hint.png");
		assertTrue(hint.isVisible());
		assertEquals(4, hint.getCurrentTileIndex());	// surrender hard 16 against a 9
		long shown = System.currentTimeMillis();
		waitFor(() -> !hint.isVisible());
		// The tile stays up for more than 1.5 s before it is hidden.
		assertTrue(System.currentTimeMillis() - shown > 1500);
	}

	@Test
	public void aLowBalanceOpensTheEarnDialogOnDealAndAnEmptyOneGetsTenGems() {
		// With 5 gems and no bet, the deal button opens the earn dialog instead of dealing, and
		// the game state is 1.
		GameScene table = table(5);
		tap(sprite(table, "button_deal.png"));
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.btn_watch_video));
		assertEquals(1, table.getGameState());

		// A saved balance of 0 is raised to 10 gems, both on the table and in the saved value.
		table = table(0);
		assertEquals(10, balance(table));
		assertEquals(10, gems());
	}

	@Test
	public void theDeckCountSavedInSettingsSetsTheShoesSize() {
		game = GameDriver.launch();
		// Written after launch but before play(), so the table built next sizes its shoe from it:
		// 6 × 52 = 312 cards.
		game.getSharedPreferences("blackjack_prefs", 0).edit().putInt("numberOfDecks", 6).commit();
		GameScene table = GameDriver.play();
		assertEquals(6 * 52, ((Shoe) field(table, "shoe")).size());
	}

	/** Starts the game with the given gems saved and goes to the table. */
	private GameScene table(int gems) {
		// The gems are saved before play(), so the table starts with them.
		game = GameDriver.launch();
		game.getSharedPreferences(Preferences.MYPREFERENCES, Context.MODE_PRIVATE).edit()
				.putInt(Preferences.KEY_CUR_GEM, gems).commit();
		return GameDriver.play();
	}

	private int bet(GameScene table) {
		// Reads the bet as the on-screen text shows it.
		return ((CurrencyText) field(table, "betText")).getValue();
	}

	private int gems() {
		// Returns -1 when no balance is saved.
		return game.getSharedPreferences(Preferences.MYPREFERENCES, Context.MODE_PRIVATE).getInt(Preferences.KEY_CUR_GEM, -1);
	}

	private SharedPreferences statistics() {
		return game.getSharedPreferences("blackjack_prefs", 0);
	}
}
