/*
 * Walks the launch path from end to end. InitActivity hands over to BlackJack, which shows the
 * splash and then the menu. Play opens the betting table with the seeded balance, and exit
 * finishes the game. The waits run in real time through GameDriver, and the scene printouts go to
 * standard output.
 */
package com.lorvalio.x2blackjack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.lorvalio.x2blackjack.activity.InitActivity;
import com.lorvalio.x2blackjack.game.BlackJack;
import com.lorvalio.x2blackjack.game.Preferences;
import com.lorvalio.x2blackjack.game.SceneManager;
import com.lorvalio.x2blackjack.game.screens.GameScene;
import com.lorvalio.x2blackjack.game.screens.MenuScene;
import com.lorvalio.x2blackjack.game.screens.SplashScene;
import com.lorvalio.x2blackjack.game.ui.CurrencyText;

/**
 * The app's start, as Android launches it; also the README's start command, which prints what
 * each screen holds.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void launcherShowsTheSplashThenTheMenuWhosePlayAndExitWork() {
        ActivityController<InitActivity> init = Robolectric.buildActivity(InitActivity.class).setup();
        // commit() writes the 250 gems synchronously, so the value is stored before BlackJack is
        // built.
        init.get().getSharedPreferences(Preferences.MYPREFERENCES, Context.MODE_PRIVATE).edit()
                .putInt(Preferences.KEY_CUR_GEM, 250).commit();
        // Idles the main looper for 200 ms of virtual time so InitActivity's posted hand-over can
        // run. getNextStartedActivity then takes the intent it started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = shadowOf(init.get()).getNextStartedActivity();
        assertEquals(BlackJack.class.getName(), next.getComponent().getClassName());
        assertTrue(init.get().isFinishing());

        // Built from the started intent. The scene is checked right after resume, before visible()
        // is called.
        ActivityController<BlackJack> controller = Robolectric.buildActivity(BlackJack.class, next).create().start()
                .postCreate(null).resume();
        BlackJack game = controller.get();
        assertTrue(game.getEngine().getScene() instanceof SplashScene);
        System.out.println(GameDriver.describe(game.getEngine().getScene()));

        controller.visible();
        // A sceneType of 1 together with a MenuScene on the engine marks the menu. waitFor fails
        // after ten seconds otherwise.
        GameDriver.waitFor(() -> SceneManager.sceneType == 1 && game.getEngine().getScene() instanceof MenuScene);
        MenuScene menu = SceneManager.getMenuScene();
        System.out.println(GameDriver.describe(menu));
        // sprite() throws an AssertionError when no child shows bg_title.png, so this line is a
        // check in itself.
        GameDriver.sprite(menu, "bg_title.png");

        GameDriver.tap(GameDriver.sprite(menu, "button_play.png"));
        GameScene table = SceneManager.getGameScene();
        assertEquals(2, SceneManager.sceneType);
        assertEquals(table, game.getEngine().getScene());
        assertEquals(1, table.getGameState());
        System.out.println(GameDriver.describe(table));
        boolean balanceShown = false;
        // Looks through every child of the table for a CurrencyText holding 250, the gems seeded
        // above.
        for (int i = 0; i < table.getChildCount(); i++) {
            balanceShown |= table.getChild(i) instanceof CurrencyText && ((CurrencyText) table.getChild(i)).getValue() == 250;
        }
        assertTrue(balanceShown);

        // Goes back to the menu scene so the exit button of the same MenuScene can be tapped.
        SceneManager.setMenuScene();
        GameDriver.tap(GameDriver.sprite(menu, "button_exit_menu.png"));
        assertTrue(game.isFinishing());
        controller.pause();
    }
}
