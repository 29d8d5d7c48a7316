/*
 * Checks that scene IDs 3 and 4 each start an ACTION_VIEW intent. Scene 3 opens the store page for
 * the game's own package and leaves sceneType at 1. Scene 4 opens the more_apps link, keeps
 * sceneType 4 and leaves the menu scene on the engine.
 */
package com.lorvalio.x2blackjack.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.content.Intent;

import com.lorvalio.x2blackjack.GameDriver;
import com.lorvalio.x2blackjack.R;

@RunWith(RobolectricTestRunner.class)
public class SceneManagerTest {
    @Test
    public void reviewAndMoreGamesOpenAViewerOnTheirLinks() {
        BlackJack game = GameDriver.launch();
        // Drains the activities started during launch, so each later getNextStartedActivity
        // returns the intent that the scene change started.
        while (shadowOf(game).getNextStartedActivity() != null) {
        }

        SceneManager.setSceneByID(3);
        Intent review = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, review.getAction());
        assertEquals("market://details?id=" + game.getPackageName(), review.getDataString());
        assertEquals(1, SceneManager.sceneType);

        SceneManager.setSceneByID(4);
        Intent moreGames = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, moreGames.getAction());
        assertEquals(game.getString(R.string.more_apps), moreGames.getDataString());
        assertEquals(4, SceneManager.sceneType);
        assertSame(SceneManager.getMenuScene(), game.getEngine().getScene());
    }
}
