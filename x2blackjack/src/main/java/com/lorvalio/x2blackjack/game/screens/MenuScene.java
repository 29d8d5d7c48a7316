package com.lorvalio.x2blackjack.game.screens;

import com.lorvalio.x2blackjack.game.BlackJack;
import com.lorvalio.x2blackjack.game.Resources;
import com.lorvalio.x2blackjack.game.SceneManager;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.input.touch.TouchEvent;

/**
 * This class created to store the menu scene
 * 
 */

public class MenuScene extends Scene {

	/**
	 * Constructor of class MenuScene. 
	 * Create the menu scene with title, menu buttons and exit button.
	 */
	
	public MenuScene() {
		// creating background
		this.setBackground(new SpriteBackground(new Sprite(0, 0, BlackJack.self.cameraWidth, BlackJack.self.cameraHeight, 
				Resources.bgSceneMenuTextureRegion)));

		// The title is built first because the menu buttons take their vertical position from its
		// height and Y.
		Sprite titleSprite = this.setUpTitle();
		this.setUpMenuButtons(titleSprite);
		this.initExitButton();
		
		// Touch area binding keeps a touch that starts on a button routed to that button while the
		// finger moves, so it can see the later move and up events.
		this.setTouchAreaBindingEnabled(true);	
	}

	/**
	 * Sets up the title of the menu
	 * @return the title of the menu
	 */
	private Sprite setUpTitle() {
		// Centers the title horizontally: (cameraWidth - title width) / 2.
		int titleMarginLeft = (BlackJack.self.cameraWidth - Resources.bgTitleTextureRegion.getWidth()) / 2;
		Sprite titleSprite = new Sprite(titleMarginLeft, 20, Resources.bgTitleTextureRegion);
		this.attachChild(titleSprite);
		return titleSprite;
	}
	
	/**
	 * Initializes the exit button
	 */
	private void initExitButton() {
		// The exit sprite sits at the top-left corner of the screen.
		Sprite spBtnExit = new Sprite(0, 0, Resources.btnExitTextureRegion) {
			
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Reacting on the press rather than the release ends the activity as soon as the
				// finger touches the button.
				if (pSceneTouchEvent.isActionDown()) {			
					BlackJack.self.finish();
				}
				return true;
			}
			
		};
		spBtnExit.setCullingEnabled(true);
		this.attachChild(spBtnExit);
		this.registerTouchArea(spBtnExit);
	}
	
	/**
	 * Sets up the menu buttons
	 * @param titleSprite The title sprite the buttons are placed below
	 * @return the menu buttons
	 */
	private TiledSprite[] setUpMenuButtons(Sprite titleSprite) {
		// The array has room for five buttons, but only the slots filled by the loop are set; the
		// rest stay null.
		TiledSprite[] menuButtons = new TiledSprite[5];
		// creating buttons
		for(int i=0; i < 1; i++) {

			// The scene ID requested is the loop counter plus two, so the first button opens scene
			// ID 2.
			final int index = i+2;
			// Buttons start below the title at title height + 1.5 × title Y. For example, with Y =
			// 20 and a height of 100, the first button sits at 130.
			int buttonPositionY = (int) (titleSprite.getHeight() + 1.5f*titleSprite.getY());
			int buttonMarginLeft = (BlackJack.self.cameraWidth - Resources.menuButtonsTextureRegion[i].getWidth()) / 2;
			menuButtons[i] = new TiledSprite(buttonMarginLeft, buttonPositionY+i*95, Resources.menuButtonsTextureRegion[i]) {
				
				@Override
				public boolean onAreaTouched(TouchEvent pTouchEvent, float pX, float pY) {
					// Touch coordinates are local to the button, so this checks that the finger is
					// still inside its bounds. Moving outside resets the tile instead of switching
					// scenes.
					if (pX >= 0 && pX <= this.getWidth() && pY >=0 && pY <= this.getHeight()) {
						if (pTouchEvent.isActionDown()) {
							this.setCurrentTileIndex(1);

						} else if (pTouchEvent.isActionUp()) {
							this.setCurrentTileIndex(0);
							SceneManager.setSceneByID(index);
						}
					} else {
						this.setCurrentTileIndex(0);
					}
					return true;
				}
				
			};
			
			menuButtons[i].setCullingEnabled(true);
			this.attachChild(menuButtons[i]);
			this.registerTouchArea(menuButtons[i]);
        }
		
		return menuButtons;
	}

}
