/*
 * Drives the settings scene in a Robolectric run of the game. It taps the sound box, the advice
 * box and the six-deck choice, and checks that each choice lands in the blackjack_prefs
 * SharedPreferences. It then launches the game again and checks that the rebuilt scene reads those
 * values back.
 */
package com.gardazo.chicablackjack.game.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.content.SharedPreferences;

import com.gardazo.chicablackjack.GameDriver;
import com.gardazo.chicablackjack.game.BlackJack;
import com.gardazo.chicablackjack.game.SceneManager;

import org.anddev.andengine.entity.sprite.TiledSprite;

@RunWith(RobolectricTestRunner.class)
public class SettingsSceneTest {
	@Test
	public void soundAdviceAndDecksAreSavedAndReadBackAndTheBackButtonGoesToTheMenu() {
		BlackJack game = GameDriver.launch();
		SceneManager.setSceneByID(6);
		SettingsScene settings = SceneManager.getSettingsScene();
		assertSame(settings, game.getEngine().getScene());
		// The sound box and its label, then the advice box.
		TiledSprite sound = (TiledSprite) settings.getChild(0);
		TiledSprite advice = (TiledSprite) settings.getChild(2);
		// Both boxes start on tile 1, the tile that goes with a true setting: tapping turns both
		// settings false, and the relaunched scene then shows tile 0.
		assertEquals(1, sound.getCurrentTileIndex());
		assertEquals(1, advice.getCurrentTileIndex());

		GameDriver.tap(sound);
		GameDriver.tap(advice);
		GameDriver.tap(GameDriver.sprite(settings, "num_decks_6.png"));
		SharedPreferences saved = game.getSharedPreferences("blackjack_prefs", 0);
		// The fallback of true means a key that was never written would fail this check, so false
		// must actually have been saved; the same holds for the fallback of 1 decks below.
		assertFalse(saved.getBoolean("soundToggle", true));
		assertFalse(saved.getBoolean("adviceToggle", true));
		assertEquals(6, saved.getInt("numberOfDecks", 1));

		GameDriver.tap(GameDriver.sprite(settings, "button_back_game.png"));
		assertEquals(1, SceneManager.sceneType);
		assertSame(SceneManager.getMenuScene(), game.getEngine().getScene());

		// A new start builds the scene from what was saved.
		game = GameDriver.launch();
		SceneManager.setSceneByID(6);
		settings = SceneManager.getSettingsScene();
		assertEquals(0, ((TiledSprite) settings.getChild(0)).getCurrentTileIndex());
		assertEquals(0, ((TiledSprite) settings.getChild(2)).getCurrentTileIndex());
		// The deck selector must sit at exactly the x of the six-deck sprite, with a tolerance of
		// zero.
		assertEquals(GameDriver.sprite(settings, "num_decks_6.png").getX(),
				GameDriver.sprite(settings, "num_decks_selector.png").getX(), 0);
	}
}
