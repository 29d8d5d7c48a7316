/*
 * Drives the settings scene through a launched game. It checks how the two checkboxes and the deck
 * selector start, taps them, and checks the values written to blackjack_prefs. It then goes back
 * to the menu and launches again, to show that the scene reads the saved values back.
 */
package com.lorvalio.x2blackjack.game.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorvalio.x2blackjack.GameDriver;
import com.lorvalio.x2blackjack.game.BlackJack;
import com.lorvalio.x2blackjack.game.SceneManager;

@RunWith(RobolectricTestRunner.class)
public class SettingsSceneTest {
    @Test
    public void soundAdviceAndDecksAreSavedAndReadBackAndItsBackButtonGoesToTheMenu() {
        BlackJack game = GameDriver.launch();
        SceneManager.setSceneByID(6);
        SettingsScene settings = SceneManager.getSettingsScene();
        // Both boxes start on tile 1 and the selector starts over the one-deck sprite. After the
        // taps and the relaunch, the boxes show tile 0 and the selector sits over the six-deck
        // sprite.
        assertEquals(1, checkbox(settings, 0).getCurrentTileIndex());
        assertEquals(1, checkbox(settings, 1).getCurrentTileIndex());
        assertEquals(GameDriver.sprite(settings, "num_decks_1.png").getX(), selector(settings).getX(), 0);

        GameDriver.tap(checkbox(settings, 0));
        GameDriver.tap(checkbox(settings, 1));
        GameDriver.tap(GameDriver.sprite(settings, "num_decks_6.png"));
        SharedPreferences saved = game.getSharedPreferences("blackjack_prefs", Context.MODE_PRIVATE);
        assertFalse(saved.getBoolean("soundToggle", true));
        assertFalse(saved.getBoolean("adviceToggle", true));
        assertEquals(6, saved.getInt("numberOfDecks", 1));

        GameDriver.tap(GameDriver.sprite(settings, "button_back_game.png"));
        assertEquals(1, SceneManager.sceneType);
        assertSame(SceneManager.getMenuScene(), game.getEngine().getScene());

        GameDriver.launch();
        SceneManager.setSceneByID(6);
        // The scene is fetched again after the relaunch, so the checks below do not reuse the
        // reference tapped above.
        settings = SceneManager.getSettingsScene();
        assertEquals(0, checkbox(settings, 0).getCurrentTileIndex());
        assertEquals(0, checkbox(settings, 1).getCurrentTileIndex());
        assertEquals(GameDriver.sprite(settings, "num_decks_6.png").getX(), selector(settings).getX(), 0);
    }

    /** The sound (0) or advice (1) box. */
    private static TiledSprite checkbox(SettingsScene settings, int box) {
        // Counts TiledSprite children in child order. Because box-- compares before it decrements,
        // box 1 skips the first TiledSprite (1 becomes 0) and returns the second. Fewer matches
        // than box+1 end in the AssertionError.
        for (int i = 0; i < settings.getChildCount(); i++) {
            if (settings.getChild(i) instanceof TiledSprite && box-- == 0) {
                return (TiledSprite) settings.getChild(i);
            }
        }
        throw new AssertionError("no box");
    }

    private static Entity selector(SettingsScene settings) {
        return GameDriver.sprite(settings, "num_decks_selector.png");
    }
}
