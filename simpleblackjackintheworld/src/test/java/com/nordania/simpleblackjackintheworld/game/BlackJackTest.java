/*
 * Drives BlackJack through GameDriver and checks several things: the table's earn dialog, the gems
 * that watching videos grants, the paths back to the menu, and the interstitials and ad views the
 * game raises. Network fills are static SDK switches, reset after each test. hearInterstitials
 * swaps the factory's listener by reflection so the shown interstitials land in a list. New ad
 * views are counted as new children of the activity's content view.
 */
package com.nordania.simpleblackjackintheworld.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.entity.scene.Scene;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.chartboost.sdk.Chartboost;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.jirbo.adcolony.AdColony;
import com.nordania.simpleblackjackintheworld.GameDriver;
import com.nordania.simpleblackjackintheworld.R;
import com.nordania.simpleblackjackintheworld.adsdk.interstitial.BaseInterstitial;
import com.nordania.simpleblackjackintheworld.adsdk.interstitial.IInterstitialListener;
import com.nordania.simpleblackjackintheworld.adsdk.interstitial.InterstitialFactory;
import com.nordania.simpleblackjackintheworld.adsdk.interstitial.X2AdMob;
import com.nordania.simpleblackjackintheworld.game.screens.GameScene;
import com.playhaven.android.view.FullScreen;
import com.purplebrain.adbuddiz.sdk.AdBuddiz;
import com.revmob.RevMob;
import com.vbkpziwu.zuxbwpte238669.Main;

/**
 * The earn-gems dialog, the ways back to the menu, and the interstitials the game asks for.
 */
@RunWith(RobolectricTestRunner.class)
public class BlackJackTest {
  /**
   * Fills only after hearInterstitials has run; holds the tag of each interstitial reported shown.
   */
  private final List<String> interstitialsShown = new ArrayList<String>();

  @After
  public void emptyTheNetworks() {
    AdColony.setFilled(false);
    Chartboost.setFilled(false);
    AdBuddiz.setFilled(false);
    RevMob.setFilled(false);
    Main.setFilled(false);
    InterstitialAd.setFilled(false);
  }

  @Test
  public void earnOpensTheGemDialogWhichCancelAndTheBackKeyClose() {
    GameDriver.launch();
    // The table opens with 10 gems, the figure every balance check below starts from.
    GameScene table = openTable();

    GameDriver.tap(GameDriver.sprite(table, "button_earn.png"));
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    // Cancel is the first way shut; the second opening tests the back key instead.
    dialog.findViewById(R.id.btn_cancel).performClick();
    assertFalse(dialog.isShowing());

    GameDriver.tap(GameDriver.sprite(table, "button_earn.png"));
    dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    assertFalse(dialog.isShowing());
    // Neither way of closing grants anything: the balance stays at 10.
    assertEquals(10, GameDriver.balance(table));
  }

  @Test
  public void watchVideoOnEmptyNetworksStillGivesFiveGemsEachAndAsksForInterstitials() throws Exception {
    BlackJack game = GameDriver.launch();
    GameScene table = openTable();
    hearInterstitials();
    RevMob.setFilled(true);
    // RevMob and Main are filled so the interstitials asked for along the way can be shown and
    // heard.
    Main.setFilled(true);

    // AdColony, Chartboost and AdBuddiz in turn, none of which has a video
    for (int network = 1; network <= 3; network++) {
      watchVideo(table);
      // Each watch adds 5: 15, then 20, then 25 after the third network.
      assertEquals(10 + 5 * network, GameDriver.balance(table));
    }
    // 25 is 10 + 3 × 5, written to preferences. The fallback 0 makes an unwritten key fail instead
    // of passing.
    assertEquals(25, game.getSharedPreferences(Preferences.MYPREFERENCES, Context.MODE_PRIVATE)
        .getInt(Preferences.KEY_CUR_GEM, 0));
    // The video networks were empty, yet the game still asked for these interstitials.
    assertTrue(interstitialsShown.contains("revmob"));
    assertTrue(interstitialsShown.contains("airpush"));
  }

  @Test
  public void watchVideoOnFilledNetworksGivesFiveGemsEachAndShowsAdBuddiz() {
    AdColony.setFilled(true);
    Chartboost.setFilled(true);
    AdBuddiz.setFilled(true);
    BlackJack game = GameDriver.launch();
    GameScene table = openTable();
    ViewGroup content = game.findViewById(android.R.id.content);
    // Baseline child count; each filled watch adds one view, so after network n there are views +
    // n.
    int views = content.getChildCount();

    for (int network = 1; network <= 3; network++) {
      watchVideo(table);
      assertEquals(10 + 5 * network, GameDriver.balance(table));
      assertEquals(views + network, content.getChildCount());
    }
    assertEquals(25, game.getSharedPreferences(Preferences.MYPREFERENCES, Context.MODE_PRIVATE)
        .getInt(Preferences.KEY_CUR_GEM, 0));
  }

  @Test
  public void tableBackButtonGoesToTheMenuAskingForTheInterstitials() throws Exception {
    BlackJack game = GameDriver.launch();
    GameScene table = openTable();
    hearInterstitials();
    RevMob.setFilled(true);
    Main.setFilled(true);
    AdBuddiz.setFilled(true);
    ViewGroup content = game.findViewById(android.R.id.content);
    int views = content.getChildCount();

    // The back sprite switches straight to the menu and asks for the interstitials. With AdBuddiz
    // filled, it also adds one view.
    GameDriver.tap(GameDriver.sprite(table, "button_back_game.png"));
    assertEquals(1, SceneManager.sceneType);
    assertSame(SceneManager.getMenuScene(), game.getEngine().getScene());
    assertTrue(interstitialsShown.contains("revmob"));
    assertTrue(interstitialsShown.contains("airpush"));
    assertEquals(views + 1, content.getChildCount());
  }

  @Test
  public void backKeyGoesToTheMenuOnlyFromTheMoreGamesLink() {
    BlackJack game = GameDriver.launch();
    Scene table = openTable();
    // Back on the table changes nothing.
    game.onBackPressed();
    assertSame(table, game.getEngine().getScene());

    // Scenes 5 and 6 also ignore back; each keeps its sceneType and shown scene.
    for (int scene : new int[] {5, 6}) {
      SceneManager.setSceneByID(scene);
      Scene shown = game.getEngine().getScene();
      game.onBackPressed();
      assertEquals(scene, SceneManager.sceneType);
      assertSame(shown, game.getEngine().getScene());
    }

    // Scene 4 is the more-games link; back from it reaches the menu, and back on the menu stays
    // there.
    SceneManager.setSceneByID(4);
    game.onBackPressed();
    assertEquals(1, SceneManager.sceneType);
    assertSame(SceneManager.getMenuScene(), game.getEngine().getScene());
    game.onBackPressed();
    assertEquals(1, SceneManager.sceneType);
  }

  @Test
  public void thePlayHavenOfTheSettingsAndTheAdMobOfBlackJackExist() throws Exception {
    BlackJack game = GameDriver.launch();
    // Drains the activities started during launch so the next one read comes from scene 6.
    while (shadowOf(game).getNextStartedActivity() != null) {
    }
    // Switching to scene 6, the settings, starts PlayHaven's FullScreen activity.
    SceneManager.setSceneByID(6);
    Intent playHaven = shadowOf(game).getNextStartedActivity();
    assertEquals(FullScreen.class.getName(), playHaven.getComponent().getClassName());

    InterstitialAd.setFilled(true);
    final boolean[] closed = new boolean[1];
    // Takes the private AdMob interstitial held by the factory's X2AdMob and attaches a listener
    // that flags its close.
    Field ad = X2AdMob.class.getDeclaredField("adMobInterstitial");
    ad.setAccessible(true);
    ((InterstitialAd) ad.get(InterstitialFactory.x2AdMob)).setAdListener(new AdListener() {
      @Override
      public void onAdClosed() {
        closed[0] = true;
      }
    });
    // With the fill set, the ad shows and closes within the 20 ms pause.
    game.showInterstitialAdmob();
    GameDriver.pause(20);
    assertTrue(closed[0]);
  }

  @Test
  public void adBuddizShowsItsAdThroughTheDisplayerWhichReportsReadyOnce() {
    BlackJack game = GameDriver.launch();
    // Filled after launch, so the ad view appears when the table opens.
    AdBuddiz.setFilled(true);
    ViewGroup content = game.findViewById(android.R.id.content);
    int views = content.getChildCount();
    openTable();

    assertEquals(views + 1, content.getChildCount());
    // The new view is appended at index views, and its first child is the ad's WebView.
    ViewGroup ad = (ViewGroup) content.getChildAt(views);
    WebView page = (WebView) ad.getChildAt(0);
    assertEquals("javascript:mraid._fireEvent(\"ready\")", shadowOf(page).getLastLoadedUrl());

    // a later layout, with the ad hidden, tells the page so and sends no second READY
    page.setVisibility(View.GONE);
    // Lets a layout pass run so the page hears the hidden state.
    GameDriver.pause(50);
    assertEquals("javascript:mraid._fireEvent(\"viewableChange\",false)", shadowOf(page).getLastLoadedUrl());
  }

  /**
   * Play opens the table; 100 ms lets its resume work run before the scene is returned.
   */
  private static GameScene openTable() {
    GameDriver.tap(GameDriver.sprite(SceneManager.getMenuScene(), "button_play.png"));
    GameDriver.pause(100);
    return SceneManager.getGameScene();
  }

  private static void watchVideo(GameScene table) {
    // Earn opens the dialog, and watch video is clicked. The 50 ms pause lets the reward land
    // before the balance is read.
    GameDriver.tap(GameDriver.sprite(table, "button_earn.png"));
    ShadowDialog.getLatestDialog().findViewById(R.id.btn_watch_video).performClick();
    GameDriver.pause(50);
  }

  /**
   * Has the factory's interstitials tell this test, instead of BlackJack (which only logs), which
   * of them were shown.
   */
  private void hearInterstitials() throws ReflectiveOperationException {
    // Failures are ignored; only the shown tags matter to the tests.
    IInterstitialListener listener = new IInterstitialListener() {
      @Override
      public void onSuccessInterstitial(String tagAds) {
        interstitialsShown.add(tagAds);
      }

      @Override
      public void onFailedInterstitial(String tagAds) {
      }
    };
    // The list is static, hence get(null). Each element's BaseInterstitial listener is replaced,
    // so later reports reach this test.
    Field list = InterstitialFactory.class.getDeclaredField("interstitialArrayList");
    list.setAccessible(true);
    Field field = BaseInterstitial.class.getDeclaredField("iInterstitialListener");
    field.setAccessible(true);
    for (Object interstitial : (List<?>) list.get(null)) {
      field.set(interstitial, listener);
    }
  }
}
