/*
 * Plays rounds on the table scene through GameDriver: it taps chips, the bet box and buttons,
 * stacks the shoe, and polls until the scene moves on. Each test opens the table after writing a
 * balance to the gem preferences and a bet to blackjack_prefs. The table reports back into both
 * files, and the assertions read those files along with private fields and the visible sprites.
 * Settlement is detected through totalBet, which grows by the bet of each settled hand. The return
 * to betting is detected through waitForBetting. Result and hint messages are read as the tile
 * index of their TiledSprite.
 */
package com.nordania.simpleblackjackintheworld.game.screens;

import static com.nordania.simpleblackjackintheworld.GameDriver.balance;
import static com.nordania.simpleblackjackintheworld.GameDriver.field;
import static com.nordania.simpleblackjackintheworld.GameDriver.openTable;
import static com.nordania.simpleblackjackintheworld.GameDriver.sprite;
import static com.nordania.simpleblackjackintheworld.GameDriver.stackShoe;
import static com.nordania.simpleblackjackintheworld.GameDriver.tap;
import static com.nordania.simpleblackjackintheworld.GameDriver.waitFor;
import static com.nordania.simpleblackjackintheworld.GameDriver.waitForBetting;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Semaphore;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import android.content.Context;
import android.content.SharedPreferences;

import com.nordania.simpleblackjackintheworld.GameDriver;
import com.nordania.simpleblackjackintheworld.R;
import com.nordania.simpleblackjackintheworld.game.BlackJack;
import com.nordania.simpleblackjackintheworld.game.Preferences;
import com.nordania.simpleblackjackintheworld.game.constants.CardRank;
import com.nordania.simpleblackjackintheworld.game.core.Player;
import com.nordania.simpleblackjackintheworld.game.core.Shoe;
import com.nordania.simpleblackjackintheworld.game.ui.CurrencyText;

/**
 * Rounds at the table, played with touches on the chips, the bet box and the buttons; where the
 * cards matter the shoe is ordered before the deal (suits run hearts, diamonds, clubs, spades).
 */
@RunWith(RobolectricTestRunner.class)
public class GameSceneTest {
  // Tiles of game_result.png and message_hint.png
  private static final int PLAYER_WON = 0;
  private static final int DEALER_WON = 1;
  private static final int PLAYER_BUSTED = 2;
  private static final int DEALER_BUSTED = 3;
  private static final int PLAYER_GOT_BLACKJACK = 4;
  private static final int DEALER_GOT_BLACKJACK = 5;
  private static final int PUSH = 6;
  /**
   * Hint tiles use the same numbering as the advice codes checked in StrategyTest.
   */
  private static final int HINT_HIT = 0;
  private static final int HINT_DOUBLE = 2;

  /**
   * Runs before each test, so every test begins on a newly launched game before it opens the
   * table.
   */
  @Before
  public void launch() {
    GameDriver.launch();
  }

  @Test
  public void chipsAddToTheBetWithinTheBalanceAnd500AndTheBetBoxClearsIt() {
    // Opens with a balance of 60 and a bet of 0.
    GameScene table = open(60, 0);
    tap(sprite(table, "chip_50.png"));
    tap(sprite(table, "chip_5.png"));
    tap(sprite(table, "chip_10.png")); // 65 is past the balance
    // 50 + 5 = 55. The 10 chip would make 65, which is more than 60, so it is refused and the bet
    // stays 55. A second 5 reaches exactly 60, which the balance still allows.
    assertEquals(55, bet(table));
    tap(sprite(table, "chip_5.png"));
    assertEquals(60, bet(table));
    // The bet is written to currentBet as soon as a chip changes it, not only at the deal.
    assertEquals(60, settings().getInt("currentBet", -1));

    Sprite box = sprite(table, "bg_bet_value.png");
    // Only the right side of the bet box clears the bet. A tap 50 px from its left edge leaves the
    // bet alone; a tap 150 px in sets it to 0 and saves 0.
    tap(box.getX() + 50, box.getY() + box.getHeight() / 2);
    assertEquals(60, bet(table));
    tap(box.getX() + 150, box.getY() + box.getHeight() / 2);
    assertEquals(0, bet(table));
    assertEquals(0, settings().getInt("currentBet", -1));

    // Leaving and reopening the table makes it read the 600 gems just saved, so the 500 cap, not
    // the balance, limits the next bets.
    tap(sprite(table, "button_back_game.png"));
    gems().edit().putInt(Preferences.KEY_CUR_GEM, 600).commit();
    table = openTable();
    // 10 + 9 × 50 = 460, then four 10s make exactly 500.
    tap(sprite(table, "chip_10.png"));
    for (int i = 0; i < 9; i++) {
      tap(sprite(table, "chip_50.png"));
    }
    for (int i = 0; i < 4; i++) {
      tap(sprite(table, "chip_10.png"));
    }
    tap(sprite(table, "chip_5.png")); // 505 is past 500
    assertEquals(500, bet(table));
    assertEquals(500, settings().getInt("currentBet", -1));
  }

  @Test
  public void dealGoesPlayerDealerPlayerDealerWithTheDealersSecondCardFaceDown() {
    GameScene table = open(15, 10);
    // With the suit order from the class comment, the player gets 2H and 2C, and the dealer gets
    // 3D face up and the five of spades face down.
    stackShoe(table, CardRank.TWO, CardRank.THREE, CardRank.TWO, CardRank.FIVE);
    tap(sprite(table, "button_deal.png"));
    assertFalse(sprite(table, "chip_5.png").isVisible());
    // State 4 is where the test expects the deal to be done and the player's buttons to be up.
    waitFor(() -> table.getGameState() == 4);

    assertEquals(Arrays.asList("card_2H.png", "card_3D.png", "card_2C.png"), faces(table));
    assertEquals(1, visibleBacks(table));
    assertTrue(table.getDealerCount().isVisible());
    // The dealer count covers only the face-up 3, while the player's count shows 2 + 2 = 4.
    assertEquals(3, table.getDealerCount().getValue());
    assertTrue(table.getPlayerCount()[0].isVisible());
    assertEquals(4, table.getPlayerCount()[0].getValue());
    assertTrue(shown(table, "button_hit.png") && shown(table, "button_stay.png") && shown(table, "button_surrender.png"));
    // the balance of 15 does not cover twice the bet, which a double and a split need
    assertFalse(shown(table, "button_double.png") || shown(table, "button_split.png"));
  }

  @Test
  public void aBlackjackOnEitherSideSettlesTheRoundAtOnce() {
    GameScene table = open(100, 10);
    // The player's ace and king make a blackjack; the dealer holds 2 and 3.
    stackShoe(table, CardRank.ACE, CardRank.TWO, CardRank.KING, CardRank.THREE);
    tap(sprite(table, "button_deal.png"));
    // totalBet reaching 10 marks the first settlement; later rounds wait for the running sum, such
    // as 20 or 40.
    waitFor(() -> settings().getInt("totalBet", 0) == 10);
    assertEquals(PLAYER_GOT_BLACKJACK, shownResult(table));
    assertFalse(shown(table, "button_hit.png"));
    // 100 + 20: the blackjack nets twice the bet of 10, and the gem file holds the same figure.
    assertEquals(120, balance(table));
    assertEquals(120, savedGems());
    assertEquals(1, settings().getInt("playerBlackjacks", 0));
    assertEquals(1, settings().getInt("gamesWon", 0));

    waitForBetting(table);
    // This time the dealer's ace and the king of spades, dealt face down, make the blackjack. The
    // king is turned up at settlement and the bet of 10 is lost.
    stackShoe(table, CardRank.TWO, CardRank.ACE, CardRank.THREE, CardRank.KING);
    tap(sprite(table, "button_deal.png"));
    waitFor(() -> settings().getInt("totalBet", 0) == 20);
    assertEquals(DEALER_GOT_BLACKJACK, shownResult(table));
    assertTrue(faces(table).contains("card_KS.png"));
    assertEquals(110, balance(table));
    assertEquals(110, savedGems());
    assertEquals(1, settings().getInt("dealerBlackjacks", 0));
    assertEquals(1, settings().getInt("gamesLost", 0));
  }

  @Test
  public void hitThenStayLetsTheDealerDrawBelow17AndPaysTheWinnerThenBettingStartsAgain() {
    GameScene table = open(100, 10);
    // The player's ten and five make 15; the dealer shows a 6 with the ten of spades face down,
    // for 16.
    stackShoe(table, CardRank.TEN, CardRank.SIX, CardRank.FIVE, CardRank.TEN, CardRank.FOUR, CardRank.TWO);
    tap(sprite(table, "button_deal.png"));
    waitFor(() -> table.getGameState() == 4);
    // The hit draws the four, so 15 + 4 = 19. Waiting for the hit button to show again lets the
    // dealt card land before the hand is counted.
    tap(sprite(table, "button_hit.png"));
    waitFor(() -> shown(table, "button_hit.png"));
    assertEquals(3, table.getPlayer().getCardCount(0));
    assertEquals(19, table.getPlayerCount()[0].getValue());

    // On stay the dealer, at 16, draws the two of diamonds for 18. The player's 19 beats it, so
    // the bet of 10 is won.
    tap(sprite(table, "button_stay.png"));
    waitFor(() -> settings().getInt("totalBet", 0) == 10);
    // Taken at settlement, so the wait below shows that betting returns only after more than 2.5
    // s.
    long settled = System.currentTimeMillis();
    assertEquals(PLAYER_WON, shownResult(table));
    assertTrue(faces(table).containsAll(Arrays.asList("card_TS.png", "card_2D.png")));
    assertEquals(18, table.getDealerCount().getValue());
    assertEquals(110, balance(table));
    assertEquals(110, savedGems());
    assertEquals(1, settings().getInt("gamesWon", 0));
    assertEquals(0, settings().getInt("gamesLost", 0));
    // maximalBalance follows the new high of 110, and totalProfit adds the +10.
    assertEquals(110, settings().getInt("maximalBalance", 0));
    assertEquals(10, settings().getInt("totalProfit", 0));

    waitForBetting(table);
    assertTrue(System.currentTimeMillis() - settled > 2500);
    assertTrue(shown(table, "chip_5.png") && shown(table, "button_deal.png"));
    assertFalse(sprite(table, "game_result.png").isVisible());
  }

  @Test
  public void aBustLosesWithoutTheDealerDrawingAndEqualHandsPush() {
    GameScene table = open(100, 10);
    // The player's ten and six make 16; the dealer's 7 plus the ten of spades face down make 17.
    // The hit draws the nine, for 25.
    stackShoe(table, CardRank.TEN, CardRank.SEVEN, CardRank.SIX, CardRank.TEN, CardRank.NINE);
    tap(sprite(table, "button_deal.png"));
    waitFor(() -> table.getGameState() == 4);
    tap(sprite(table, "button_hit.png"));
    waitFor(() -> settings().getInt("totalBet", 0) == 10);
    assertEquals(PLAYER_BUSTED, shownResult(table));
    // The dealer stays at 17 without drawing and only turns the hole card up.
    assertEquals(17, table.getDealerCount().getValue());
    assertTrue(faces(table).contains("card_TS.png"));
    assertEquals(90, balance(table));
    assertEquals(1, settings().getInt("gamesLost", 0));
    assertEquals(-10, settings().getInt("totalProfit", 0));

    waitForBetting(table);
    // The player has ten and eight and so does the dealer: 18 each, so the stay pushes and the
    // balance stays at 90.
    stackShoe(table, CardRank.TEN, CardRank.TEN, CardRank.EIGHT, CardRank.EIGHT);
    tap(sprite(table, "button_deal.png"));
    waitFor(() -> table.getGameState() == 4);
    tap(sprite(table, "button_stay.png"));
    waitFor(() -> settings().getInt("totalBet", 0) == 20);
    assertEquals(PUSH, shownResult(table));
    assertEquals(90, balance(table));
    assertEquals(90, savedGems());
    assertEquals(1, settings().getInt("gamesPushed", 0));
  }

  @Test
  public void doubleDoublesTheBetGivesOneCardAndTheDealerPlays() {
    GameScene table = open(100, 10);
    // The player has 5 + 6 = 11; the dealer shows a 6 with a ten face down, for 16.
    stackShoe(table, CardRank.FIVE, CardRank.SIX, CardRank.SIX, CardRank.TEN, CardRank.TEN, CardRank.TWO);
    tap(sprite(table, "button_deal.png"));
    waitFor(() -> table.getGameState() == 4);
    tap(sprite(table, "button_double.png"));
    // Double raises the bet to 20 at once. The one card is a ten, for 21, and the dealer draws the
    // two for 18, so winning 20 gives 120.
    assertEquals(20, bet(table));
    waitFor(() -> settings().getInt("totalBet", 0) == 20);
    assertEquals(3, table.getPlayer().getCardCount(0));
    assertEquals(18, table.getDealerCount().getValue());
    assertEquals(PLAYER_WON, shownResult(table));
    assertEquals(120, balance(table));
    assertEquals(120, savedGems());
  }

  @Test
  public void splitPlaysBothHandsInTurnAndSettlesEachByItsOwnResult() {
    GameScene table = open(100, 10);
    // The player holds a pair of eights; the dealer has a ten up and a seven down, for 17. After
    // the split the first hand gets the ace, a soft 19, and the second waits with one eight.
    stackShoe(table, CardRank.EIGHT, CardRank.TEN, CardRank.EIGHT, CardRank.SEVEN, CardRank.ACE, CardRank.FOUR);
    tap(sprite(table, "button_deal.png"));
    waitFor(() -> table.getGameState() == 4);
    tap(sprite(table, "button_split.png"));
    // The split takes no second bet from the balance.
    assertEquals(100, balance(table));
    waitFor(() -> shown(table, "button_stay.png"));
    assertEquals(2, table.getPlayer().getCardCount(0));
    assertEquals(1, table.getPlayer().getCardCount(1));
    assertEquals(19, table.getPlayerCount()[0].getValue());

    tap(sprite(table, "button_stay.png"));
    waitFor(() -> shown(table, "button_stay.png"));
    // Hand 1 draws the four, 8 + 4 = 12, and the player count now shows this hand.
    assertEquals(2, table.getPlayer().getCardCount(1));
    assertEquals(12, table.getPlayerCount()[0].getValue());
    tap(sprite(table, "button_hint.png"));
    // hard 12 against a 10, not the first hand's soft 19
    assertEquals(HINT_HIT, ((TiledSprite) sprite(table, "message_hint.png")).getCurrentTileIndex());

    tap(sprite(table, "button_stay.png"));
    // The hands settle last-played first. Hand 1's 12 loses to 17, leaving 90; then hand 0's 19
    // wins, bringing it to 100. Each settlement adds 10 to totalBet.
    waitFor(() -> settings().getInt("totalBet", 0) == 10);
    assertEquals(17, table.getDealerCount().getValue());
    assertEquals(DEALER_WON, shownResult(table));
    assertEquals(90, balance(table));
    assertEquals(90, savedGems());
    waitFor(() -> settings().getInt("totalBet", 0) == 20);
    assertEquals(PLAYER_WON, shownResult(table));
    assertEquals(100, balance(table));
    assertEquals(100, savedGems());
    assertEquals(1, settings().getInt("gamesWon", 0));
    assertEquals(1, settings().getInt("gamesLost", 0));
    // hand 0 comes back whole from where it waited: every card at x 180, shown, full size
    List<List<Sprite>> cards = field(table.getPlayer(), "cards");
    waitFor(() -> cards.get(0).size() == 2 && cards.get(0).stream().allMatch(card -> card.getX() == 180
        && card.isVisible() && Math.abs((float) field(card, "mScale") - 1) < 0.01));

    waitForBetting(table);
    // The next round deals eights again against a 6 up and a ten down. Hand 0 takes a ten (18) and
    // hand 1 the nine (17). The dealer, at 16, draws the last ten and busts at 26.
    stackShoe(table, CardRank.EIGHT, CardRank.SIX, CardRank.EIGHT, CardRank.TEN, CardRank.TEN, CardRank.NINE,
        CardRank.TEN);
    tap(sprite(table, "button_deal.png"));
    waitFor(() -> table.getGameState() == 4);
    tap(sprite(table, "button_split.png"));
    waitFor(() -> shown(table, "button_stay.png"));
    tap(sprite(table, "button_stay.png"));
    waitFor(() -> shown(table, "button_stay.png"));
    tap(sprite(table, "button_stay.png"));
    waitFor(() -> settings().getInt("totalBet", 0) == 40);
    // Both hands win 10 each, taking 100 to 120, and gamesWon climbs from 1 to 3.
    assertEquals(DEALER_BUSTED, shownResult(table));
    assertEquals(120, balance(table));
    assertEquals(120, savedGems());
    assertEquals(3, settings().getInt("gamesWon", 0));
    waitForBetting(table);
  }

  @Test
  public void splittingTheFirstHandAgainPutsTheCardIntoANewHandBeforeTheWaitingOne() {
    GameScene table = open(100, 10);
    // A pair of eights against the dealer's ten and seven; the first split hand is dealt the third
    // eight.
    stackShoe(table, CardRank.EIGHT, CardRank.TEN, CardRank.EIGHT, CardRank.SEVEN, CardRank.EIGHT, CardRank.THREE);
    tap(sprite(table, "button_deal.png"));
    waitFor(() -> table.getGameState() == 4);
    tap(sprite(table, "button_split.png"));
    waitFor(() -> shown(table, "button_stay.png"));
    Player player = table.getPlayer();
    // splitHand is called on the player directly, splitting hand 0's eights again while the
    // earlier second hand still waits.
    player.splitHand();

    List<List<Sprite>> cards = field(player, "cards");
    waitFor(() -> cards.get(0).size() == 2);
    // Hand 0 keeps one eight and takes the three, for 11. The new hand 1 and the moved waiting
    // hand 2 hold one eight each, both in their values and in their sprite lists.
    assertEquals(11, player.getHandValue(0));
    for (int hand = 1; hand <= 2; hand++) {
      assertEquals(8, player.getHandValue(hand));
      assertEquals(1, player.getCardCount(hand));
      assertEquals(1, cards.get(hand).size());
    }
  }

  @Test
  public void theNextRoundStartsOnTheUpdateThread() {
    GameScene table = open(100, 10);
    // The player's ace and king make a blackjack, which settles at once.
    stackShoe(table, CardRank.ACE, CardRank.TWO, CardRank.KING, CardRank.THREE);
    tap(sprite(table, "button_deal.png"));
    waitFor(() -> settings().getInt("totalBet", 0) == 10);

    // while the update thread is held past the 3 s wait, the table stays on the result
    Semaphore held = new Semaphore(0);
    // runOnUpdateThread queues a task that blocks on the semaphore, so nothing queued after it on
    // the update thread runs until release.
    BlackJack.self.runOnUpdateThread(held::acquireUninterruptibly);
    try {
      GameDriver.pause(3500);
      // State 5, with the result shown, lasts through the hold.
      assertEquals(5, table.getGameState());
      assertFalse(shown(table, "button_deal.png"));
    } finally {
      // Released in finally, so the update thread is freed even when an assertion fails.
      held.release();
    }
    waitForBetting(table);
    // Once betting returns, hand 0 has been emptied.
    assertEquals(0, table.getPlayer().getCardCount(0));

    // a surrender, too, goes back to betting on the update thread
    stackShoe(table, CardRank.TEN, CardRank.TEN, CardRank.SIX, CardRank.SEVEN);
    tap(sprite(table, "button_deal.png"));
    waitFor(() -> table.getGameState() == 4);
    // Ten and six against the dealer's ten and seven; the surrender's return to betting is held up
    // in the same way.
    tap(sprite(table, "button_surrender.png"));
    BlackJack.self.runOnUpdateThread(held::acquireUninterruptibly);
    try {
      GameDriver.pause(500);
      assertFalse(shown(table, "button_deal.png"));
    } finally {
      held.release();
    }
    waitForBetting(table);
  }

  @Test
  public void aBustOnTheSecondSplitHandLetsTheDealerPlayAgainstTheFirst() {
    GameScene table = open(100, 10);
    // Eights against a ten up and a nine down, for 19. Hand 0 takes a four (12); hand 1 takes a
    // four (12), and then the hit's ten busts it at 22.
    stackShoe(table, CardRank.EIGHT, CardRank.TEN, CardRank.EIGHT, CardRank.NINE, CardRank.FOUR, CardRank.FOUR,
        CardRank.TEN);
    tap(sprite(table, "button_deal.png"));
    waitFor(() -> table.getGameState() == 4);
    tap(sprite(table, "button_split.png"));
    waitFor(() -> shown(table, "button_stay.png"));
    tap(sprite(table, "button_stay.png"));
    waitFor(() -> shown(table, "button_hit.png"));
    tap(sprite(table, "button_hit.png"));
    waitFor(() -> settings().getInt("totalBet", 0) == 10);
    // Hand 1's bust settles first and turns up the nine of spades. Then the dealer's 19 beats hand
    // 0's 12, so both bets go and 100 drops to 80.
    assertEquals(PLAYER_BUSTED, shownResult(table));
    assertTrue(faces(table).contains("card_9S.png"));
    waitFor(() -> settings().getInt("totalBet", 0) == 20);
    assertEquals(DEALER_WON, shownResult(table));
    assertEquals(80, balance(table));
    assertEquals(80, savedGems());
    assertEquals(2, settings().getInt("gamesLost", 0));
  }

  @Test
  public void surrenderOnTheFirstTwoCardsCostsHalfTheBet() {
    GameScene table = open(100, 10);
    // The player's ten and six make 16 against the dealer's ten up.
    stackShoe(table, CardRank.TEN, CardRank.TEN, CardRank.SIX, CardRank.SEVEN);
    tap(sprite(table, "button_deal.png"));
    waitFor(() -> table.getGameState() == 4);
    tap(sprite(table, "button_surrender.png"));
    // The surrender takes half of the 10 at once: 100 − 5 = 95, saved, and counted as −5 profit.
    assertEquals(95, balance(table));
    assertEquals(95, savedGems());
    assertEquals(-5, settings().getInt("totalProfit", 0));
    waitForBetting(table);
    // After betting returns, the cards are cleared from the table.
    waitFor(() -> faces(table).isEmpty());
    assertTrue(shown(table, "button_deal.png"));
  }

  @Test
  public void hintShowsTheStrategysTileForTwoSeconds() {
    GameScene table = open(100, 10);
    // The player's 5 + 6 make a hard 11 against the dealer's 6.
    stackShoe(table, CardRank.FIVE, CardRank.SIX, CardRank.SIX, CardRank.TEN);
    tap(sprite(table, "button_deal.png"));
    waitFor(() -> table.getGameState() == 4);
    assertTrue(shown(table, "button_hint.png"));
    tap(sprite(table, "button_hint.png"));
    long shownAt = System.currentTimeMillis();
    TiledSprite hint = (TiledSprite) sprite(table, "message_hint.png");
    assertTrue(hint.isVisible());
    assertEquals(HINT_DOUBLE, hint.getCurrentTileIndex()); // hard 11 against a 6
    waitFor(() -> !hint.isVisible());
    // The hint hides on its own; 1800 ms leaves some slack under the two seconds.
    assertTrue(System.currentTimeMillis() - shownAt > 1800);
  }

  @Test
  public void aLowBalanceOffersTheEarnDialogAndAnEmptyOneGets10Gems() {
    // A balance of 5 with no bet.
    GameScene table = open(5, 0);
    tap(sprite(table, "button_deal.png"));
    // Dealing here shows the dialog with the watch-video button and keeps the game in betting,
    // state 1.
    assertTrue(ShadowDialog.getLatestDialog().isShowing());
    assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.btn_watch_video) != null);
    assertEquals(1, table.getGameState());

    ShadowDialog.getLatestDialog().dismiss();
    tap(sprite(table, "button_back_game.png"));
    // A table opened on 0 gems grants 10 and saves them.
    gems().edit().putInt(Preferences.KEY_CUR_GEM, 0).commit();
    table = openTable();
    assertEquals(10, balance(table));
    assertEquals(10, savedGems());
  }

  @Test
  public void theSavedDeckCountSetsTheShoesSize() {
    settings().edit().putInt("numberOfDecks", 4).commit();
    GameScene table = openTable();
    // 4 decks of 52 cards make 208.
    assertEquals(4 * 52, ((Shoe) field(table, "shoe")).size());
  }

  /**
   * Writes the balance and the bet before openTable, so the table reads them when it opens.
   */
  private static GameScene open(int gems, int bet) {
    gems().edit().putInt(Preferences.KEY_CUR_GEM, gems).commit();
    settings().edit().putInt("currentBet", bet).commit();
    return openTable();
  }

  /**
   * The balance lives in this file; settings() holds the bet, the statistics and the options.
   */
  private static SharedPreferences gems() {
    return BlackJack.self.getSharedPreferences(Preferences.MYPREFERENCES, Context.MODE_PRIVATE);
  }

  private static int savedGems() {
    return gems().getInt(Preferences.KEY_CUR_GEM, -1);
  }

  private static SharedPreferences settings() {
    return BlackJack.self.getSharedPreferences("blackjack_prefs", Context.MODE_PRIVATE);
  }

  private static int bet(GameScene table) {
    // Reads the private betText field by reflection through GameDriver.field.
    return ((CurrencyText) field(table, "betText")).getValue();
  }

  private static boolean shown(GameScene table, String asset) {
    return sprite(table, asset).isVisible();
  }

  /** The tile of the result message, which must be showing. */
  private static int shownResult(GameScene table) {
    TiledSprite result = (TiledSprite) sprite(table, "game_result.png");
    assertTrue(result.isVisible());
    return result.getCurrentTileIndex();
  }

  /** The card faces on the table, in the order they were laid. */
  private static List<String> faces(GameScene table) {
    List<String> faces = new ArrayList<String>();
    for (int i = 0; i < table.getChildCount(); i++) {
      Entity child = table.getChild(i);
      // Non-sprites map to an empty string. A sprite's texture region, as text, serves as its
      // asset name, which is what the card prefix test matches.
      String asset = child instanceof Sprite ? String.valueOf(((Sprite) child).getTextureRegion()) : "";
      // Hidden sprites and face-down card backs are skipped.
      if (child.isVisible() && asset.startsWith("card_") && !asset.equals("card_back.png")) {
        faces.add(asset);
      }
    }
    return faces;
  }

  /**
   * Counts the visible face-down cards, matched by the same asset-name text that faces uses.
   */
  private static int visibleBacks(GameScene table) {
    int backs = 0;
    for (int i = 0; i < table.getChildCount(); i++) {
      Entity child = table.getChild(i);
      if (child.isVisible() && child instanceof Sprite
          && "card_back.png".equals(String.valueOf(((Sprite) child).getTextureRegion()))) {
        backs++;
      }
    }
    return backs;
  }
}
