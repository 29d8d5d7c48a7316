/*
 * Shows the splash image stretched over the whole camera area, with no touch handling.
 */
package com.gardazo.chicablackjack.game.screens;

import com.gardazo.chicablackjack.game.BlackJack;
import com.gardazo.chicablackjack.game.Resources;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;

public class SplashScene extends Scene{
	public SplashScene() {
		Sprite splash;
		
		// Width and height are forced to the camera size, so the texture is scaled to fill the
		// screen.
		splash = new Sprite(0, 0, BlackJack.self.cameraWidth, BlackJack.self.cameraHeight, Resources.splashTextureRegion);
		splash.setCullingEnabled(true);
		
		attachChild(splash);
	}
}
