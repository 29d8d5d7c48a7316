/*
 * Checks that the statistics scene shows the figures saved in SharedPreferences. save writes the
 * counters to blackjack_prefs and the gem balance to the Preferences file. visit goes to the table
 * so the figures are loaded, then opens the statistics scene. texts reads every Text child in
 * child order as label and value pairs. The test saves and visits twice, so the scene must show
 * the latest values at each visit.
 */
package com.lorvalio.x2blackjack.game.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.anddev.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.content.Context;

import com.lorvalio.x2blackjack.GameDriver;
import com.lorvalio.x2blackjack.game.BlackJack;
import com.lorvalio.x2blackjack.game.Preferences;
import com.lorvalio.x2blackjack.game.SceneManager;

@RunWith(RobolectricTestRunner.class)
public class StatisticsSceneTest {
    @Test
    public void showsTheSavedFiguresAtEachVisitWithABackButtonToTheMenu() {
        save(5, 120);
        BlackJack game = GameDriver.launch();
        StatisticsScene statistics = visit();
        // The expected values follow from save: played is 5+3+2=10, average bet is 250/10=25,
        // average profit is -30/10=-3, and balance is the gem count 120.
        assertEquals(Arrays.asList("Games Played", "10", "Games Won", "5", "Games Lost", "3", "Games Pushed", "2",
                "Player Blackjacks", "1", "Dealer Blackjacks", "2", "Balance", "120", "Max Balance", "300",
                "Average Bet", "25", "Average Profit", "-3"), texts(statistics));
        GameDriver.tap(GameDriver.sprite(statistics, "button_back_game.png"));
        assertEquals(1, SceneManager.sceneType);
        assertSame(SceneManager.getMenuScene(), game.getEngine().getScene());

        save(10, 90);
        // With 10 wins, played becomes 15 and the averages become 250/15 and -30/15. They are
        // shown as 16 and -2, so the fraction is dropped. Balance follows the new gem count of 90.
        assertEquals(Arrays.asList("Games Played", "15", "Games Won", "10", "Games Lost", "3", "Games Pushed", "2",
                "Player Blackjacks", "1", "Dealer Blackjacks", "2", "Balance", "90", "Max Balance", "300",
                "Average Bet", "16", "Average Profit", "-2"), texts(visit()));
    }

    /** Saves figures where the table saves them. */
    private static void save(int gamesWon, int gems) {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("blackjack_prefs", Context.MODE_PRIVATE).edit().putInt("gamesWon", gamesWon)
                .putInt("gamesLost", 3).putInt("gamesPushed", 2).putInt("playerBlackjacks", 1)
                .putInt("dealerBlackjacks", 2).putInt("maximalBalance", 300).putInt("totalBet", 250)
                .putInt("totalProfit", -30).commit();
        context.getSharedPreferences(Preferences.MYPREFERENCES, Context.MODE_PRIVATE).edit()
                .putInt(Preferences.KEY_CUR_GEM, gems).commit();
    }

    /** A visit to the table, which loads the saved figures, then to the statistics. */
    private static StatisticsScene visit() {
        GameDriver.tap(GameDriver.sprite(SceneManager.getMenuScene(), "button_play.png"));
        // Gives the table time to load before the menu is set again; visit relies on this load to
        // pick up the figures just saved.
        GameDriver.pause(100);
        SceneManager.setMenuScene();
        SceneManager.setSceneByID(5);
        assertEquals(5, SceneManager.sceneType);
        return SceneManager.getStatisticsScene();
    }

    private static List<String> texts(StatisticsScene statistics) {
        List<String> texts = new ArrayList<String>();
        for (int i = 0; i < statistics.getChildCount(); i++) {
            if (statistics.getChild(i) instanceof Text) {
                texts.add(((Text) statistics.getChild(i)).getText());
            }
        }
        return texts;
    }
}
