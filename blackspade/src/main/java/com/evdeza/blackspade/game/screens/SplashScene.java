/*
 * Shows one full-screen splash sprite sized to the camera; it has no touch areas and does nothing
 * beyond being displayed.
 */
package com.evdeza.blackspade.game.screens;

import com.evdeza.blackspade.game.BlackJack;
import com.evdeza.blackspade.game.Resources;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;

public class SplashScene extends Scene {

	public SplashScene() {
		Sprite splash = new Sprite(0, 0, BlackJack.self.cameraWidth, BlackJack.self.cameraHeight, Resources.splashTextureRegion);
    	
		splash.setCullingEnabled(true);
    	attachChild(splash);
    }

}
