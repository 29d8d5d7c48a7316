/*
 * Exercises each rewarded-video wrapper alone against a bare Robolectric activity. Every listener
 * call is recorded as "failed <partner>" or "success <partner>", so the order of outcomes can be
 * asserted. Networks are switched on with their static setFilled, and the @After method switches
 * all seven off, because class-level state outlives the test. idle drains the main looper after
 * each step, so callbacks posted there have arrived. Unity Ads and AdColony are driven instead by
 * fetching the wrapper's private listener through GameDriver.field and calling it directly.
 */
package com.gardazo.chicablackjack.adsdk.video;

import static org.junit.Assert.assertEquals;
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
import android.os.Looper;

import com.chartboost.sdk.Chartboost;
import com.gardazo.chicablackjack.GameDriver;
import com.gardazo.chicablackjack.R;
import com.jirbo.adcolony.AdColony;
import com.jirbo.adcolony.AdColonyAdListener;
import com.jirbo.adcolony.AdColonyVideoAd;
import com.mopub.common.MoPub;
import com.revmob.RevMob;
import com.tapjoy.TJConnectListener;
import com.tapjoy.Tapjoy;
import com.unity3d.ads.android.IUnityAdsListener;
import com.unity3d.ads.android.UnityAds;
import com.vbkpziwu.zuxbwpte238669.Main;

/**
 * The rewarded video networks one by one: what each tells the game's listener, and when.
 */
@RunWith(RobolectricTestRunner.class)
public class AdVideoNetworksTest {
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	private final List<String> heard = new ArrayList<String>();
	private final IAdVideoListener listener = new IAdVideoListener() {
		@Override
		public void onFailedAdVideo(String partnerName) {
			heard.add("failed " + partnerName);
		}

		@Override
		public void onSuccessAdVideo(String partnerName) {
			heard.add("success " + partnerName);
		}
	};

	@After
	public void emptyTheNetworks() {
		Chartboost.setFilled(false);
		Tapjoy.setFilled(false);
		UnityAds.setFilled(false);
		Main.setFilled(false);
		MoPub.setFilled(false);
		RevMob.setFilled(false);
		AdColony.setFilled(false);
	}

	/**
	 * Runs every task already queued on the main looper; wrapper callbacks posted there are heard
	 * only after this.
	 */
	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void chartboostPlaysAgainOnceAVideoIsCachedAfterAFailedLoad() {
		X2ChartboostVideo video = new X2ChartboostVideo(activity, listener);
		video.init();
		// onStart followed by idle lets the first load run while Chartboost is empty, producing
		// the failed entry.
		video.onStart();
		idle();
		Chartboost.setFilled(true);
		// Two shows after filling give a single success, so only one of them produces a callback.
		video.show();
		idle();
		video.show();
		idle();
		assertEquals(Arrays.asList("failed chartboost", "success chartboost"), heard);
	}

	@Test
	public void chartboostShowBeforeAnyVideoIsCachedReportsTheFailedLoad() {
		X2ChartboostVideo video = new X2ChartboostVideo(activity, listener);
		video.init();
		// No onStart and no idle before show: the failed load is still reported, exactly once.
		video.show();
		idle();
		assertEquals(Arrays.asList("failed chartboost"), heard);
	}

	@Test
	public void tapjoyPlaysContentOnlyWhenShown() {
		Tapjoy.setFilled(true);
		// Tapjoy is connected here, with an empty key and no-op callbacks, before the wrapper is
		// created.
		Tapjoy.connect(activity, "", null, new TJConnectListener() {
			@Override
			public void onConnectSuccess() {
			}

			@Override
			public void onConnectFailure() {
			}
		});
		idle();
		X2TapjoyVideo video = new X2TapjoyVideo(activity, listener);
		video.init();
		idle();
		// Only show adds an entry; init and idling alone leave the list empty, as the single
		// success shows.
		video.show();
		idle();
		assertEquals(Arrays.asList("success tapjoy"), heard);
	}

	@Test
	public void unityAdsReportsASkippedVideoAsFailed() {
		X2UnityAdsVideo video = new X2UnityAdsVideo(activity, listener);
		video.init();
		// Calls the wrapper's private listener as if a video had completed with skipped set to
		// true; a skip must be reported as a failure.
		GameDriver.<IUnityAdsListener>field(video, "unityAdsListener").onVideoCompleted("default", true);
		assertEquals(Arrays.asList("failed unityads"), heard);
	}

	@Test
	public void airPushLoadsAgainAfterALoadError() {
		X2AirPushVideo video = new X2AirPushVideo(activity, listener);
		video.init();
		// The first show, with Main empty, fails; filling it and showing again succeeds, so the
		// wrapper loaded again after the error.
		video.show();
		idle();
		Main.setFilled(true);
		video.show();
		idle();
		assertEquals(Arrays.asList("failed airpush", "success airpush"), heard);
	}

	@Test
	public void moPubLoadsAnotherVideoAfterAFailedLoadAndAfterEachShow() {
		X2MoPubVideo video = new X2MoPubVideo(activity, listener);
		video.init();
		// The load that init starts runs here while MoPub is empty and fails; each later show
		// succeeds, so a fresh load follows the failure and every show.
		idle();
		MoPub.setFilled(true);
		video.show();
		idle();
		video.show();
		idle();
		video.show();
		idle();
		assertEquals(Arrays.asList("failed mopub", "success mopub", "success mopub"), heard);
	}

	@Test
	public void revMobShowsANewVideoEachTime() {
		// Filled before init; two shows give two successes.
		RevMob.setFilled(true);
		X2RevMobVideo video = new X2RevMobVideo(activity, listener);
		video.init();
		idle();
		video.show();
		idle();
		video.show();
		idle();
		assertEquals(Arrays.asList("success revmob", "success revmob"), heard);
	}

	@Test
	public void adColonyReportsAnAttemptThatShowedNoAd() {
		X2AdColonyVideo video = new X2AdColonyVideo(activity, listener);
		video.init();
		// The attempt is given an ad built from the app's AdColony zone id; an attempt that showed
		// no ad is reported as failed under the name adcolony_gbj.
		GameDriver.<AdColonyAdListener>field(video, "adColonyAdListener")
				.onAdColonyAdAttemptFinished(new AdColonyVideoAd(activity.getString(R.string.adcolony_zone_id)));
		assertEquals(Arrays.asList("failed adcolony_gbj"), heard);
	}
}
