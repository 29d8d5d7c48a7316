/*
 * Builds the main menu: a full-screen background, a horizontally centred title, menu buttons
 * stacked below it and an exit button in the top-left corner. The title is created first because
 * the buttons take their top offset from its position and height. Each menu button shows a pressed
 * tile while held and switches scenes through SceneManager on release, while the exit button
 * closes the activity on touch down.
 */
package com.gardazo.chicablackjack.game.screens;

import com.gardazo.chicablackjack.game.BlackJack;
import com.gardazo.chicablackjack.game.Resources;
import com.gardazo.chicablackjack.game.SceneManager;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.input.touch.TouchEvent;

public class MenuScene extends Scene{

	public MenuScene() {
		
		setBackground(new SpriteBackground(new Sprite(0, 0, BlackJack.self.cameraWidth, BlackJack.self.cameraHeight, Resources.bgSceneMenuTextureRegion)));
		
		final Sprite title = setUpTitle();

		setUpMenuButtons(title);
		
		initExitButton();
		
		// Enable touch area binding
		setTouchAreaBindingEnabled(true);
	}
	
	/**
	 * Centres the title with integer division, e.g. a 480-wide camera and a 400-wide texture give
	 * x = 40, with the top fixed at 20.
	 */
	private Sprite setUpTitle() {
		// Initialize the title and add it on the scene
		final int titleMarginLeft = (BlackJack.self.cameraWidth - Resources.bgTitleTextureRegion.getWidth()) / 2;
		
		final Sprite title = new Sprite(titleMarginLeft, 20, Resources.bgTitleTextureRegion);
		
		attachChild(title);
		
		return title;
	}
	
	private void initExitButton(){
		final Sprite spBtnExit = new Sprite(0, 0, Resources.btnExitTextureRegion){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				
				if(pSceneTouchEvent.isActionDown())
					BlackJack.self.finish();
				
				return true;
			}
		};
		
		spBtnExit.setCullingEnabled(true);
		
		attachChild(spBtnExit);
		
		registerTouchArea(spBtnExit);
	}
	
	private TiledSprite[] setUpMenuButtons(final Sprite title) {
		int buttonMarginTop = 0;
		int buttonMarginLeft = 0;
		final TiledSprite buttons[] = new TiledSprite[5];
		
		for (int i = 0; i < buttons.length - 4; i++) {
			// Copied into a final local so the anonymous button can capture it; the button at loop
			// position 0 opens scene 2.
			final int index = i + 2;
			
			// With the title at y = 20 this is the title height plus 30; each later row would sit
			// 95 pixels lower.
			buttonMarginTop = (int) (title.getHeight() + title.getY() * 1.5f);
			buttonMarginLeft = (BlackJack.self.cameraWidth - Resources.menuButtonsTextureRegion[i].getWidth()) / 2;

			buttons[i] = new TiledSprite(buttonMarginLeft, buttonMarginTop + i * 95, Resources.menuButtonsTextureRegion[i]) {
				@Override
				public boolean onAreaTouched(TouchEvent pTouchEvent, float pX, float pY) {
					
					// Touch area binding sends the rest of a gesture to the sprite that got the
					// down, so a finger dragged off still arrives here with local coordinates
					// outside the sprite; the button just returns to its normal tile and no scene
					// change happens.
					if(pX < 0 || pX > getWidth() || pY < 0 || pY > getHeight()){
						setCurrentTileIndex(0);
						return true;
					}
					
					if (pTouchEvent.isActionDown()) {
						setCurrentTileIndex(1);
					} else if (pTouchEvent.isActionUp()) {
						setCurrentTileIndex(0);
						
						SceneManager.setSceneByID(index);
					}
					
					return true;
				}
			};
			
			buttons[i].setCullingEnabled(true);
			
			attachChild(buttons[i]);
			
			registerTouchArea(buttons[i]);
		}
		
		return buttons;
	}
}
