/*
 * Checks that the table's buy button opens InAppPurchaseActivity and that its three gem packages
 * respond to clicks. The clicks start no activity, bind no service, and leave the gem balance and
 * the ads flag unchanged. Closing the shop finishes it.
 */
package com.lorvalio.x2blackjack.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.content.Context;
import android.content.Intent;

import com.lorvalio.x2blackjack.GameDriver;
import com.lorvalio.x2blackjack.R;
import com.lorvalio.x2blackjack.game.BlackJack;
import com.lorvalio.x2blackjack.game.Preferences;
import com.lorvalio.x2blackjack.game.SceneManager;

@RunWith(RobolectricTestRunner.class)
public class InAppPurchaseActivityTest {
    @Test
    public void buyOpensTheShopWhosePackagesDoNothingAndWhoseCloseFinishesIt() {
        BlackJack game = GameDriver.launch();
        GameDriver.tap(GameDriver.sprite(SceneManager.getMenuScene(), "button_play.png"));
        GameDriver.pause(100);
        // Drains every activity started so far, so the next getNextStartedActivity returns the one
        // started by the buy tap.
        while (shadowOf(game).getNextStartedActivity() != null) {
        }
        GameDriver.tap(GameDriver.sprite(SceneManager.getGameScene(), "button_buy.png"));
        Intent next = shadowOf(game).getNextStartedActivity();
        assertEquals(InAppPurchaseActivity.class.getName(), next.getComponent().getClassName());

        InAppPurchaseActivity shop = Robolectric.buildActivity(InAppPurchaseActivity.class, next).setup().get();
        for (int pack : new int[] {R.id.btn_gem_5k, R.id.btn_gem_23k, R.id.btn_gem_125k}) {
            // performClick returns true only when a click listener is set, so each package button
            // must have one.
            assertTrue(shop.findViewById(pack).performClick());
        }
        // Gives any work posted by the clicks 20 ms to run before the checks.
        GameDriver.pause(20);
        assertNull(shadowOf(shop).getNextStartedActivity());
        assertTrue(shadowOf(shop.getApplication()).getBoundServiceConnections().isEmpty());
        assertFalse(shop.isFinishing());
        // getInt defaults to 10 here, so this passes when the gem key is absent or still holds 10.
        assertEquals(10, game.getSharedPreferences(Preferences.MYPREFERENCES, Context.MODE_PRIVATE)
                .getInt(Preferences.KEY_CUR_GEM, 10));
        assertTrue(Preferences.isShowingAds);

        shop.findViewById(R.id.btn_close).performClick();
        assertTrue(shop.isFinishing());
    }
}
