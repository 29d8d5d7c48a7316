package com.lorvalio.x2blackjack.game.screens;

import com.lorvalio.x2blackjack.game.BlackJack;
import com.lorvalio.x2blackjack.game.Resources;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;

/**
 * This class created to store the splash scene
 *
 */

public class SplashScene extends Scene {

	/**
	 * Constructor of class SplashScene. Create the splash scene with the splash image.
	 */
	
	public SplashScene() {
		// Stretches the splash image to fill the whole camera area, regardless of the texture's
		// own size.
		Sprite splash = new Sprite(0, 0, BlackJack.self.cameraWidth, BlackJack.self.cameraHeight, 
				Resources.splashTextureRegion);
		splash.setCullingEnabled(true);
		this.attachChild(splash);
	}
}
