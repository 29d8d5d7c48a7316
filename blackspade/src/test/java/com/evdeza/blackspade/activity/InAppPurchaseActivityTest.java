/*
 * Checks the shop flow. Buy on the table starts InAppPurchaseActivity. Clicking each gem package
 * finishes nothing, starts no activity, binds no service and leaves the gem balance unchanged both
 * in memory and in preferences. Close finishes the shop.
 */
package com.evdeza.blackspade.activity;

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

import com.evdeza.blackspade.GameDriver;
import com.evdeza.blackspade.R;
import com.evdeza.blackspade.game.BlackJack;
import com.evdeza.blackspade.game.Preferences;
import com.evdeza.blackspade.game.SceneManager;

@RunWith(RobolectricTestRunner.class)
public class InAppPurchaseActivityTest {
	@Test
	public void buyOpensTheShopWhosePackagesDoNothingAndWhoseCloseFinishesIt() {
		BlackJack game = GameDriver.launch();
		SceneManager.setGameScene();
		GameDriver.pause(100);
		// Read once the table is up, so the later comparisons measure only what the shop's buttons
		// did.
		int balance = Preferences.curNumGem;

		GameDriver.tap(GameDriver.sprite(SceneManager.getGameScene(), "button_buy.png"));
		Intent opened = shadowOf(game).getNextStartedActivity();
		assertEquals(InAppPurchaseActivity.class.getName(), opened.getComponent().getClassName());

		InAppPurchaseActivity shop = Robolectric.buildActivity(InAppPurchaseActivity.class, opened).setup().get();
		for (int pack : new int[] { R.id.btn_gem_5k, R.id.btn_gem_23k, R.id.btn_gem_125k }) {
			// All three packages are clicked before any check, so a single assertion covers every
			// one of them.
			shop.findViewById(pack).performClick();
		}
		GameDriver.pause(20);
		assertFalse(shop.isFinishing());
		assertNull(shadowOf(shop).getNextStartedActivity());
		assertTrue(shadowOf(shop.getApplication()).getBoundServiceConnections().isEmpty());
		assertEquals(balance, Preferences.curNumGem);
		// The default of 10 applies only to a missing key; the assertion needs the stored count to
		// equal the in-memory balance.
		assertEquals(balance, game.getSharedPreferences(Preferences.MYPREFERENCES, Context.MODE_PRIVATE)
				.getInt(Preferences.KEY_CUR_GEM, 10));

		shop.findViewById(R.id.btn_close).performClick();
		assertTrue(shop.isFinishing());
	}
}
