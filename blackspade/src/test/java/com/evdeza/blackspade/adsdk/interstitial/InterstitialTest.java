package com.evdeza.blackspade.adsdk.interstitial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.evdeza.blackspade.GameDriver;
import com.evdeza.blackspade.adsdk.video.AdVideoFactory;
import com.evdeza.blackspade.game.BlackJack;
import com.revmob.RevMob;

/**
 * The interstitial networks' wrappers and the ad factories, each telling a listener what became of
 * the ads it was asked to show.
 */
@RunWith(RobolectricTestRunner.class)
public class InterstitialTest {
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
	}

	@Test
	public void theFactoriesServeANewActivityAfterDestroyFactory() {
		BlackJack game = GameDriver.launch();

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
		assertFalse(AdVideoFactory.onBackPressed());
	}
}
