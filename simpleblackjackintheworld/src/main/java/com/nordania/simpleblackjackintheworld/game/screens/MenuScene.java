/*
 * Builds the main menu: a full-screen background, a title centred horizontally 20 pixels from the
 * top, menu buttons placed below the title, and an exit sprite at the origin. Each menu button
 * shows its pressed tile while touched. On release, a menu button asks SceneManager for a scene by
 * a numeric ID, while the exit sprite finishes the activity on the first down event.
 */
package com.nordania.simpleblackjackintheworld.game.screens;

import com.nordania.simpleblackjackintheworld.game.BlackJack;
import com.nordania.simpleblackjackintheworld.game.Resources;
import com.nordania.simpleblackjackintheworld.game.SceneManager;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.input.touch.TouchEvent;

public class MenuScene extends Scene {

	public MenuScene() {
		super();
		setBackground(new SpriteBackground(new Sprite(0, 0, BlackJack.self.cameraWidth, BlackJack.self.cameraHeight,
				Resources.bgSceneMenuTextureRegion)));

		Sprite titleSprite = setUpTitle();
		// The buttons are laid out relative to the title sprite, so the title must be created and
		// attached first.
		setUpMenuButtons(titleSprite);
		initExitButton();
		// With binding on, a touch that starts on a button keeps reporting to that button after
		// the finger leaves its bounds, which is what lets the out-of-bounds branch below reset
		// the tile.
		setTouchAreaBindingEnabled(true);
	}

	private Sprite setUpTitle() {
		int titleMarginLeft = (BlackJack.self.cameraWidth - Resources.bgTitleTextureRegion.getWidth()) / 2;
		Sprite titleSprite = new Sprite(titleMarginLeft, 20, Resources.bgTitleTextureRegion);
		attachChild(titleSprite);
		return titleSprite;
	}

	private void initExitButton() {
		Sprite spBtnExit = new Sprite(0, 0, Resources.btnExitTextureRegion) {
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					BlackJack.self.finish();
				}
				return true;
			}
		};
		spBtnExit.setCullingEnabled(true);
		attachChild(spBtnExit);
		registerTouchArea(spBtnExit);
	}

	private TiledSprite[] setUpMenuButtons(Sprite titleSprite) {
		TiledSprite[] menuButtons = new TiledSprite[5];
		for (int i = 0; i < 1; i++) {
			// The scene ID is the loop index plus two, so button 0 requests scene 2.
			final int index = i + 2;
			// button position Y on screen
			int buttonPositionY = (int) (titleSprite.getHeight() + 1.5f * titleSprite.getY());
			// button position X on screen
			int buttonMarginLeft = (BlackJack.self.cameraWidth - Resources.menuButtonsTextureRegion[i].getWidth()) / 2;
			// Y is the title height plus 1.5 times the title Y; with the title at 20, that is its
			// height plus 30, and each later button sits 95 pixels lower.
			menuButtons[i] = new TiledSprite(buttonMarginLeft, buttonPositionY + i * 95,
					Resources.menuButtonsTextureRegion[i]) {

				@Override
				public boolean onAreaTouched(TouchEvent pTouchEvent, float pX, float pY) {
					// Local coordinates outside the sprite mean the finger slid off, so the tile
					// resets and releasing there changes no scene.
					if (pX >= 0 && pX <= getWidth() && pY >= 0 && pY <= getHeight()) {
						if (pTouchEvent.isActionDown()) {
							setCurrentTileIndex(1);
						} else if (pTouchEvent.isActionUp()) {
							setCurrentTileIndex(0);
							SceneManager.setSceneByID(index);
						}
					} else {
						setCurrentTileIndex(0);
					}
					return true;
				}
			};
			menuButtons[i].setCullingEnabled(true);
			attachChild(menuButtons[i]);
			registerTouchArea(menuButtons[i]);
		}
		return menuButtons;
	}
}
