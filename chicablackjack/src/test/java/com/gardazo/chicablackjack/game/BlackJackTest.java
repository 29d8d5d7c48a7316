/*
 * Runs the whole game activity under Robolectric and checks its earn dialog, back handling, page
 * links and ads. launchTable starts the game at the table. listenToInterstitials fills RevMob and
 * Main and registers a listener recording each interstitial shown, so a flow's interstitial
 * requests can be asserted in order. Gem rewards are checked twice: on the table through
 * GameDriver.balance and in saved preferences through savedGems. The @After method switches off
 * every network these tests fill, since setFilled keeps class-level state.
 */
package com.gardazo.chicablackjack.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.chartboost.sdk.Chartboost;
import com.gardazo.chicablackjack.GameDriver;
import com.gardazo.chicablackjack.R;
import com.gardazo.chicablackjack.adsdk.interstitial.IInterstitialListener;
import com.gardazo.chicablackjack.adsdk.interstitial.InterstitialFactory;
import com.gardazo.chicablackjack.adsdk.video.AdVideoFactory;
import com.gardazo.chicablackjack.game.screens.GameScene;
import com.jirbo.adcolony.AdColony;
import com.playhaven.android.view.FullScreen;
import com.purplebrain.adbuddiz.sdk.AdBuddiz;
import com.revmob.RevMob;
import com.vbkpziwu.zuxbwpte238669.Main;

import org.anddev.andengine.entity.sprite.Sprite;

/**
 * The game activity's dialogs, back key and ads: the earn dialog, the table's back button, the
 * review and more games pages, and the interstitials that the game asks for.
 */
@RunWith(RobolectricTestRunner.class)
public class BlackJackTest {
	@After
	public void emptyTheNetworks() {
		RevMob.setFilled(false);
		Main.setFilled(false);
		AdColony.setFilled(false);
		Chartboost.setFilled(false);
		AdBuddiz.setFilled(false);
	}

	@Test
	public void earnDialogClosesOnCancelAndBackKeyAndEachEmptyVideoNetworkStillPaysFiveGems() {
		BlackJack game = launchTable();
		GameScene table = SceneManager.getGameScene();
		List<String> interstitials = listenToInterstitials(game);
		Sprite earn = GameDriver.sprite(table, "button_earn.png");

		// The first dialog is closed with its cancel button and the second with a back key event,
		// so both paths dismiss it.
		GameDriver.tap(earn);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.findViewById(R.id.btn_cancel).performClick();
		assertFalse(dialog.isShowing());
		GameDriver.tap(earn);
		dialog = ShadowDialog.getLatestDialog();
		// Only an ACTION_DOWN is dispatched, and the dialog is already gone without a matching
		// ACTION_UP.
		dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertFalse(dialog.isShowing());

		// Three videos: AdColony, Chartboost and AdBuddiz in turn, each failing at once.
		int balance = GameDriver.balance(table);
		// Each pass opens a fresh dialog and clicks watch video. With no pause, the balance must
		// already be up 5, 10, then 15, so an empty network pays at once.
		for (int video = 1; video <= 3; video++) {
			GameDriver.tap(earn);
			ShadowDialog.getLatestDialog().findViewById(R.id.btn_watch_video).performClick();
			assertEquals(balance + 5 * video, GameDriver.balance(table));
		}
		GameDriver.pause(20);
		// After the pause the saved count also shows the +15.
		assertEquals(balance + 15, savedGems(game));
		// Each of the three passes adds one "revmob", "airpush" pair of interstitials.
		assertEquals(Arrays.asList("revmob", "airpush", "revmob", "airpush", "revmob", "airpush"), interstitials);
	}

	@Test
	public void filledVideoNetworksPayFiveGemsOnceTheirVideoHasPlayed() {
		// All three video networks are filled before launch, so the game's factories see ads from
		// the start.
		AdColony.setFilled(true);
		Chartboost.setFilled(true);
		AdBuddiz.setFilled(true);
		BlackJack game = launchTable();
		GameScene table = SceneManager.getGameScene();
		List<String> interstitials = listenToInterstitials(game);
		ViewGroup content = game.findViewById(android.R.id.content);
		// Child count of the content frame before any ad; each AdBuddiz interstitial adds one view
		// on top of the game.
		int views = content.getChildCount();

		int balance = GameDriver.balance(table);
		for (int video = 1; video <= 3; video++) {
			GameDriver.tap(GameDriver.sprite(table, "button_earn.png"));
			ShadowDialog.getLatestDialog().findViewById(R.id.btn_watch_video).performClick();
			// Paid once the video has played, on the main thread.
			assertEquals(balance + 5 * (video - 1), GameDriver.balance(table));
			// The pause lets the played-video callback run, paying the 5 gems.
			GameDriver.pause(20);
			assertEquals(balance + 5 * video, GameDriver.balance(table));
			// AdBuddiz's interstitial over the game
			assertEquals(views + video, content.getChildCount());
		}
		assertEquals(balance + 15, savedGems(game));
		assertEquals(Arrays.asList("revmob", "airpush", "revmob", "airpush", "revmob", "airpush"), interstitials);
	}

	@Test
	public void tableBackButtonGoesToTheMenuAskingForTheInterstitialsWhileTheBackKeyStays() {
		BlackJack game = launchTable();
		List<String> interstitials = listenToInterstitials(game);

		// The back key keeps the table (scene type 2, the game scene still on the engine); only
		// the on-screen back sprite moves to the menu (type 1).
		game.onBackPressed();
		assertEquals(2, SceneManager.sceneType);
		assertSame(SceneManager.getGameScene(), game.getEngine().getScene());

		GameDriver.tap(GameDriver.sprite(SceneManager.getGameScene(), "button_back_game.png"));
		assertEquals(1, SceneManager.sceneType);
		assertSame(SceneManager.getMenuScene(), game.getEngine().getScene());
		// Leaving the table asks for RevMob then Main interstitials and starts PlayHaven's
		// FullScreen activity.
		assertEquals(Arrays.asList("revmob", "airpush"), interstitials);
		assertEquals(FullScreen.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void reviewAndMoreGamesOpenTheirPagesAndTheBackKeyLeavesMoreGamesForTheMenu() {
		BlackJack game = GameDriver.launch();

		// Scene ID 3 opens the review link as an ACTION_VIEW intent but leaves the menu's type 1.
		// ID 4 opens the more-apps link and does switch to type 4.
		SceneManager.setSceneByID(3);
		Intent review = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, review.getAction());
		assertEquals(game.getString(R.string.app_review), review.getDataString());
		assertEquals(1, SceneManager.sceneType);

		SceneManager.setSceneByID(4);
		Intent moreGames = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, moreGames.getAction());
		assertEquals(game.getString(R.string.more_apps), moreGames.getDataString());
		assertEquals(4, SceneManager.sceneType);

		// Back from type 4 returns to the menu scene.
		game.onBackPressed();
		assertEquals(1, SceneManager.sceneType);
		assertSame(SceneManager.getMenuScene(), game.getEngine().getScene());
	}

	@Test
	public void settingsFindPlayHavenAndAdMobIsThereToAsk() {
		BlackJack game = GameDriver.launch();

		// Scene ID 6 starts PlayHaven's FullScreen activity.
		SceneManager.setSceneByID(6);
		assertEquals(FullScreen.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());

		ShadowLooper mainLooper = shadowOf(Looper.getMainLooper());
		// The looper is drained first, so a non-idle looper afterwards can come only from work
		// that showInterstitialAdmob posted.
		mainLooper.idle();
		game.showInterstitialAdmob();
		// AdMob answers the request on the main thread.
		assertFalse(mainLooper.isIdle());
	}

	@Test
	public void filledAdBuddizShowsItsAdOverTheGameAndTellsItReadyOnItsFirstLayoutOnly() {
		BlackJack game = GameDriver.launch();
		ViewGroup content = game.findViewById(android.R.id.content);
		int views = content.getChildCount();

		AdBuddiz.setFilled(true);
		// With AdBuddiz filled, the factory adds one view to the content frame; its first child is
		// the ad's WebView.
		AdVideoFactory.showAdBuddizInterstitialAds();
		assertEquals(views + 1, content.getChildCount());
		ViewGroup ad = (ViewGroup) content.getChildAt(views);
		WebView page = (WebView) ad.getChildAt(0);
		// After the pause, the ready event is the last URL the page loaded.
		GameDriver.pause(50);
		assertEquals("javascript:mraid._fireEvent(\"ready\")", shadowOf(page).getLastLoadedUrl());

		// A later layout, here on the page being hidden, tells that change but no READY again.
		page.setVisibility(View.GONE);
		// Hiding the page triggers another layout, whose last URL is the viewableChange with false
		// rather than ready.
		GameDriver.pause(50);
		assertEquals("javascript:mraid._fireEvent(\"viewableChange\",false)", shadowOf(page).getLastLoadedUrl());
	}

	/**
	 * Launches, switches to the game scene and pauses 100 ms, so the table's sprites exist before
	 * a test taps them.
	 */
	private static BlackJack launchTable() {
		BlackJack game = GameDriver.launch();
		SceneManager.setGameScene();
		GameDriver.pause(100);
		return game;
	}

	/** Fills RevMob and AirPush and registers, through the game's factory, a listener noting each shown. */
	private static List<String> listenToInterstitials(BlackJack game) {
		RevMob.setFilled(true);
		Main.setFilled(true);
		final List<String> shown = new ArrayList<String>();
		// Failures are ignored, so the returned list holds only names of shown interstitials, in
		// callback order.
		InterstitialFactory.initializeInterstitial(game, new IInterstitialListener() {
			@Override
			public void onSuccessInterstitial(String interstitialName) {
				shown.add(interstitialName);
			}

			@Override
			public void onFailedInterstitial(String interstitialName) {
			}
		});
		// The pause lets work posted by the initialization run before the list is returned.
		GameDriver.pause(20);
		return shown;
	}

	private static int savedGems(BlackJack game) {
		// A default of -1 makes a missing key fail any comparison with a real balance.
		return game.getSharedPreferences(Preferences.MYPREFERENCES, Context.MODE_PRIVATE).getInt(Preferences.KEY_CUR_GEM, -1);
	}
}
