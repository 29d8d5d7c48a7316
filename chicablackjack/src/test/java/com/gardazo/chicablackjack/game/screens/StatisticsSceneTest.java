/*
 * Seeds saved blackjack figures and a gem balance in SharedPreferences, opens the statistics scene
 * and compares every text row it shows with the figures expected from that seed. The same scene
 * object is read again after new figures are saved and the game scene is visited. So the table
 * must be refilled at each visit, not only when the scene is built. rows flattens the scene's
 * texts into one string for each comparison.
 */
package com.gardazo.chicablackjack.game.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.content.Context;

import com.gardazo.chicablackjack.GameDriver;
import com.gardazo.chicablackjack.game.BlackJack;
import com.gardazo.chicablackjack.game.Preferences;
import com.gardazo.chicablackjack.game.SceneManager;

import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.text.Text;

@RunWith(RobolectricTestRunner.class)
public class StatisticsSceneTest {
	@Test
	public void statisticsShowTheSavedFiguresAtEachVisitAndTheBackButtonGoesToTheMenu() {
		save(6, 250);
		BlackJack game = GameDriver.launch();
		SceneManager.setGameScene();
		GameDriver.pause(100);

		SceneManager.setSceneByID(5);
		StatisticsScene statistics = SceneManager.getStatisticsScene();
		assertSame(statistics, game.getEngine().getScene());
		// Games played is won plus lost plus pushed, 6 + 3 + 1 = 10. The averages divide the saved
		// totals by it, 120 / 10 = 12 and -40 / 10 = -4, and Balance shows the saved gems.
		assertEquals("Games Played 10, Games Won 6, Games Lost 3, Games Pushed 1, Player Blackjacks 2, "
				+ "Dealer Blackjacks 1, Balance 250, Max Balance 300, Average Bet 12, Average Profit -4, ",
				rows(statistics));

		GameDriver.tap(GameDriver.sprite(statistics, "button_back_game.png"));
		assertEquals(1, SceneManager.sceneType);
		assertSame(SceneManager.getMenuScene(), game.getEngine().getScene());

		// Two more games won, and gems past a thousand, saved; the table loads them.
		save(8, 1255);
		SceneManager.setGameScene();
		GameDriver.pause(100);
		SceneManager.setSceneByID(5);
		// With 12 games the integer divisions give 120 / 12 = 10 and -40 / 12 = -3, the fraction
		// dropped toward zero.
		assertEquals("Games Played 12, Games Won 8, Games Lost 3, Games Pushed 1, Player Blackjacks 2, "
				+ "Dealer Blackjacks 1, Balance 1255, Max Balance 300, Average Bet 10, Average Profit -3, ",
				rows(statistics));
	}

	private static void save(int gamesWon, int gems) {
		Context context = RuntimeEnvironment.getApplication();
		// commit finishes the write before returning, so the figures are stored before the next
		// launch or visit reads them.
		context.getSharedPreferences("blackjack_prefs", 0).edit().putInt("gamesWon", gamesWon).putInt("gamesLost", 3)
				.putInt("gamesPushed", 1).putInt("playerBlackjacks", 2).putInt("dealerBlackjacks", 1)
				.putInt("maximalBalance", 300).putInt("totalBet", 120).putInt("totalProfit", -40).commit();
		context.getSharedPreferences(Preferences.MYPREFERENCES, Context.MODE_PRIVATE).edit()
				.putInt(Preferences.KEY_CUR_GEM, gems).commit();
	}

	/** Each row's label and value, as the scene shows them. */
	private static String rows(StatisticsScene statistics) {
		StringBuilder rows = new StringBuilder();
		for (int i = 0; i < statistics.getChildCount(); i++) {
			if (statistics.getChild(i) instanceof Text) {
				Text text = (Text) statistics.getChild(i);
				// ChangeableText extends Text, so values pass the check above as well. A value
				// ends its row with a comma, while a plain Text label is followed by a space,
				// giving "Games Played 10, ".
				rows.append(text.getText()).append(text instanceof ChangeableText ? ", " : " ");
			}
		}
		return rows.toString();
	}
}
