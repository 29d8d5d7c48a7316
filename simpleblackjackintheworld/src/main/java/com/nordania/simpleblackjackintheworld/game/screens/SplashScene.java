/*
 * Displays one splash image stretched to the full camera size, with no background, touch areas or
 * other logic.
 */
package com.nordania.simpleblackjackintheworld.game.screens;

import com.nordania.simpleblackjackintheworld.game.BlackJack;
import com.nordania.simpleblackjackintheworld.game.Resources;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;

public class SplashScene extends Scene {

	public SplashScene() {
		super();
		Sprite splash = new Sprite(0, 0, BlackJack.self.cameraWidth, BlackJack.self.cameraHeight,
				Resources.splashTextureRegion);
		splash.setCullingEnabled(true);
		attachChild(splash);
	}
}
