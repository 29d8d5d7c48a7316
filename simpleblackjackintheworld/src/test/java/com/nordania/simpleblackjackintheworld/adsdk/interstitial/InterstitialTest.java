/*
 * Each test builds one network wrapper, or the two factories, and toggles that network's fill with
 * setFilled. It calls show and compares the whole ordered list the shared listener recorded. The
 * pauses give the main looper and the real clock time for callbacks the wrappers post to arrive
 * before the list is read.
 */
package com.nordania.simpleblackjackintheworld.adsdk.interstitial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.app.Activity;

import com.nordania.simpleblackjackintheworld.GameDriver;
import com.nordania.simpleblackjackintheworld.adsdk.video.AdVideoFactory;
import com.nordania.simpleblackjackintheworld.game.BlackJack;
import com.mopub.common.MoPub;
import com.playhaven.android.PlayHaven;
import com.playhaven.android.view.FullScreen;
import com.revmob.RevMob;
import com.startapp.android.publish.StartAppSDK;

/**
 * The interstitial networks' wrappers and the ad factories, each telling a listener what became of
 * the ads it was asked to show.
 */
@RunWith(RobolectricTestRunner.class)
public class InterstitialTest {
  private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
  /**
   * Every callback appends "name shown" or "name failed", so one list keeps the order of all
   * outcomes in a test.
   */
  private final List<String> heard = new ArrayList<String>();
  private final IInterstitialListener listener = new IInterstitialListener() {
    @Override
    public void onSuccessInterstitial(String interstitialName) {
      heard.add(interstitialName + " shown");
    }

    @Override
    public void onFailedInterstitial(String interstitialName) {
      heard.add(interstitialName + " failed");
    }
  };

  @After
  public void emptyTheNetworks() {
    RevMob.setFilled(false);
    StartAppSDK.setFilled(false);
    MoPub.setFilled(false);
    PlayHaven.setFilled(false);
  }

  @Test
  public void theFactoriesServeANewActivityAfterDestroyFactory() {
    BlackJack game = GameDriver.launch();

    // Destroying both factories first lets the initialize calls bind to the game just launched,
    // not to an activity from an earlier test.
    InterstitialFactory.destroyFactory();
    AdVideoFactory.destroyFactory();
    InterstitialFactory.initializeInterstitial(game, listener);
    AdVideoFactory.initializeAdVideo(game, game);
    InterstitialFactory.onResume();
    AdVideoFactory.onResume();

    RevMob.setFilled(true);
    InterstitialFactory.show("revmob");
    GameDriver.pause(20);
    assertEquals(Arrays.asList("revmob shown"), heard);
    // false means the video factory left the back press to the activity.
    assertFalse(AdVideoFactory.onBackPressed());
  }

  @Test
  public void startAppShowsItsAdOnceLoadedAndTellsAFailedLoad() {
    X2StartApp startApp = new X2StartApp(activity, listener);
    startApp.init();

    // The first show finds StartApp empty and reports failed. After the fill, the second show
    // reports shown.
    startApp.show();
    GameDriver.pause(20);
    StartAppSDK.setFilled(true);
    startApp.show();
    GameDriver.pause(20);
    assertEquals(Arrays.asList("startapp failed", "startapp shown"), heard);
  }

  @Test
  public void moPubTellsAShowWithNoAdReadyAndLoadsAgainAfterItAndAfterEachAd() {
    X2MoPub moPub = new X2MoPub(activity, listener);
    moPub.init();
    GameDriver.pause(20);

    // The first load found the network empty.
    moPub.show();
    // Filled only after the first failed show; the expected list then has one shown per later
    // show.
    MoPub.setFilled(true);
    GameDriver.pause(20);
    moPub.show();
    GameDriver.pause(20);
    moPub.show();
    GameDriver.pause(20);
    // The third entry only appears if another load followed the second show, since that ad was
    // used up.
    assertEquals(Arrays.asList("mopub failed", "mopub shown", "mopub shown"), heard);
  }

  @Test
  public void revMobTellsAShowWithNoAd() {
    X2RevMob revMob = new X2RevMob(activity, listener);
    revMob.init();

    revMob.show();
    GameDriver.pause(20);
    assertEquals(Arrays.asList("revmob failed"), heard);
  }

  @Test
  public void playHavenOpensItsPlacementAndTellsWhetherItFailedOrWasDismissed() {
    X2PlayHaven playHaven = new X2PlayHaven(activity, listener);
    playHaven.init();

    playHaven.show();
    openFullScreen();
    PlayHaven.setFilled(true);
    playHaven.show();
    // The first FullScreen, opened with no fill, gave failed; this one, closed with back, gives
    // shown.
    openFullScreen().onBackPressed();
    assertEquals(Arrays.asList("playhaven failed", "playhaven shown"), heard);
  }

  /** Opens the FullScreen activity that the wrapper asked for, as Android would. */
  private FullScreen openFullScreen() {
    // Builds FullScreen from the intent the wrapper started on the test activity, as Android would
    // have.
    return Robolectric.buildActivity(FullScreen.class, shadowOf(activity).getNextStartedActivity()).setup().get();
  }
}
