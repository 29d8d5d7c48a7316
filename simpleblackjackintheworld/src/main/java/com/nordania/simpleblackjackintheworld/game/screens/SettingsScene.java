/*
 * Shows the settings screen: sound and advice checkboxes, a row of five deck-count sprites with a
 * selector marker, and a back button. Preferences are loaded once in the constructor to set the
 * starting state. Each touch writes the changed static field in Preferences and at once saves that
 * single key. onResume syncs the widgets from Preferences again, in case the values changed while
 * the scene was hidden.
 */
package com.nordania.simpleblackjackintheworld.game.screens;

import android.content.Intent;
import android.net.Uri;

import com.nordania.simpleblackjackintheworld.adsdk.AdSdkConstant;
import com.nordania.simpleblackjackintheworld.game.BlackJack;
import com.nordania.simpleblackjackintheworld.game.Preferences;
import com.nordania.simpleblackjackintheworld.game.Resources;
import com.nordania.simpleblackjackintheworld.game.SceneManager;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;

public class SettingsScene extends Scene {

	/**
	 * Marker sprite moved sideways to sit over the chosen entry in numDecks; its Y never changes
	 * after construction.
	 */
	private Sprite spNumDecksSelector;
	private Sprite[] numDecks;
	private TiledSprite tspSoundCheckbox;
	private TiledSprite tspAdviceCheckbox;
	
	// position y  put the sound 
	private float settingsYPosition = 220.0f;

	public SettingsScene() {
		super();
		setBackground(new SpriteBackground(new Sprite(0, 0, BlackJack.self.cameraWidth, BlackJack.self.cameraHeight,
				Resources.bgCommonTextureRegion)));
		// Must run before the setup calls, because they read soundToggle, adviceToggle and
		// numberOfDecks to choose the starting tiles and the selector position.
		Preferences.loadSettings();
		setUpSoundAndAdviceCheck();
		setUpNumberOfDeck();
		setUpBtnBack();
		setTouchAreaBindingEnabled(true);
	}

	public void onResume() {
		tspSoundCheckbox.setCurrentTileIndex(Preferences.soundToggle ? 1 : 0);
		tspAdviceCheckbox.setCurrentTileIndex(Preferences.adviceToggle ? 1 : 0);
		// Maps the stored deck count back to a sprite index by halving it: 1→0, 2→1, 4→2, 6→3,
		// 8→4, the inverse of the mapping in the deck touch handler.
		int spNumDecksSelectorMarginLeft = (int) (numDecks[Preferences.numberOfDecks / 2].getX());
		spNumDecksSelector.setPosition(spNumDecksSelectorMarginLeft, spNumDecksSelector.getY());
		BlackJack.self.showInterstitialAdAndGoToMenuScene(AdSdkConstant.PLAYHAVEN);
	}

	private void setUpResetAndRateApp() {
		final TiledSprite resetButton = new TiledSprite(10, 10, Resources.smallButtonsTextureRegion[0]) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pX, final float pY) {
				if (pX >= 0 && pX <= getWidth() && pY >= 0 && pY <= getHeight()) {
					if (pSceneTouchEvent.isActionDown()) {
						setCurrentTileIndex(1);
					} else if (pSceneTouchEvent.isActionUp()) {
						setCurrentTileIndex(0);
						BlackJack.self.showAddGemDialog();
					}
				} else {
					setCurrentTileIndex(0);
				}
				return true;
			}
		};
		resetButton.setCullingEnabled(true);
		registerTouchArea(resetButton);
		attachChild(resetButton);

		final TiledSprite rateButton = new TiledSprite(0, 10, Resources.smallButtonsTextureRegion[1]) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pX, final float pY) {
				if (pX >= 0 && pX <= getWidth() && pY >= 0 && pY <= getHeight()) {
					if (pSceneTouchEvent.isActionDown()) {
						setCurrentTileIndex(1);
					} else if (pSceneTouchEvent.isActionUp()) {
						setCurrentTileIndex(0);
						Uri uri = Uri.parse("market://details?id=" + BlackJack.self.getPackageName());
						BlackJack.self.startActivity(new Intent(Intent.ACTION_VIEW, uri));
					}
				} else {
					setCurrentTileIndex(0);
				}
				return true;
			}
		};
		rateButton.setPosition(BlackJack.self.cameraWidth - rateButton.getWidth() - 10, rateButton.getY());
		rateButton.setCullingEnabled(true);
		registerTouchArea(rateButton);
		attachChild(rateButton);
	}

	private void setUpSoundAndAdviceCheck() {
		// sound check box
		tspSoundCheckbox = new TiledSprite(50, settingsYPosition, Resources.checkboxTextureRegion[0]) {
			// checkbox method
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				// Toggles on release rather than on press, so one tap flips the box once; tile 1
				// means enabled, and the field is derived from the new tile so the two cannot
				// disagree.
				if (pSceneTouchEvent.isActionUp()) {
					setCurrentTileIndex((getCurrentTileIndex() == 0) ? 1 : 0);
					// check the setting stuff
					Preferences.soundToggle = (getCurrentTileIndex() == 1) ? true : false;
					// Saves only the sound key, not the whole settings set.
					Preferences.savePreference(Preferences.SOUND_TOGGLE);
				}
				return true;
			}
		};
		tspSoundCheckbox.setCurrentTileIndex(Preferences.soundToggle ? 1 : 0);
		tspSoundCheckbox.setCullingEnabled(true);
		attachChild(tspSoundCheckbox);
		registerTouchArea(tspSoundCheckbox);
		// The label sits 60 pixels right of the checkbox and 6 pixels lower.
		Text sfxTxt = new Text(110, settingsYPosition + 6, Resources.settingsTextFont[0], "Sound");
		attachChild(sfxTxt);

		// advice check box
		tspAdviceCheckbox = new TiledSprite(50, settingsYPosition + 60, Resources.checkboxTextureRegion[1]) {
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {
					setCurrentTileIndex((getCurrentTileIndex() == 0) ? 1 : 0);
					Preferences.adviceToggle = (getCurrentTileIndex() == 1) ? true : false;
					Preferences.savePreference(Preferences.ADVICE_TOGGLE);
				}
				return true;
			}
		};
		tspAdviceCheckbox.setCurrentTileIndex(Preferences.adviceToggle ? 1 : 0);
		tspAdviceCheckbox.setCullingEnabled(true);
		attachChild(tspAdviceCheckbox);
		registerTouchArea(tspAdviceCheckbox);

		Text adviceTxt = new Text(110, settingsYPosition + 60 + 6, Resources.settingsTextFont[1], "Advice");
		attachChild(adviceTxt);
	}

	private void setUpNumberOfDeck() {

		// Initial number of decks
		Text txNumberOfDecks = new Text(50, settingsYPosition + 230.0f, Resources.settingsTextFont[2],
				"Number of decks");
		attachChild(txNumberOfDecks);

		// The deck sprites start 10 pixels below the bottom of the label, so the row follows the
		// label's rendered height.
		int spNumDecksMarginTop = (int) (txNumberOfDecks.getY() + txNumberOfDecks.getHeight()) + 10;
		numDecks = new Sprite[5];
		for (int i = 0; i < 5; i++) {
			final int index = i;
			// The sprites step 95 pixels apart from x=5: 5, 100, 195, 290, 385.
			numDecks[i] = new Sprite((i * 95) + 5, spNumDecksMarginTop, Resources.numberOfDecksTextureRegion[i]) {
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
						final float pTouchAreaLocalY) {
					if (pSceneTouchEvent.isActionUp()) {
						// The selector is moved to the touched sprite's x before the preference is
						// written; for example, index 3 moves it to x=290 and stores 6 decks.
						int spNumDecksSelectorMarginLeft = (int) (numDecks[index].getX());
						spNumDecksSelector.setPosition(spNumDecksSelectorMarginLeft, spNumDecksSelector.getY());
						// 1 special case, only 1deck
						// the normal 2 is adjusted to 2,4,6, or 8
						Preferences.numberOfDecks = (index == 0) ? 1 : (index) * 2;
						Preferences.savePreference(Preferences.NUMBER_OF_DECKS);
					}
					return true;
				}
			};
			numDecks[i].setCullingEnabled(true);
			attachChild(numDecks[i]);
			registerTouchArea(numDecks[i]);
		}

		int spNumDecksSelectorMarginTop = spNumDecksMarginTop;
		// The selector is created only after numDecks is filled, because its x is read from that
		// array.
		int spNumDecksSelectorMarginLeft = (int) (numDecks[Preferences.numberOfDecks / 2].getX());
		spNumDecksSelector = new Sprite(spNumDecksSelectorMarginLeft, spNumDecksSelectorMarginTop,
				Resources.numDecksSelectorTextureRegion);
		spNumDecksSelector.setCullingEnabled(true);
		attachChild(spNumDecksSelector);

	}

	private void setUpBtnBack() {
		// Button position
		Sprite spBtnBackGame = new Sprite(8, 15, Resources.btnBackGameTextureRegion) {
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				// On the down event, the back button switches to the menu scene through
				// SceneManager and then calls the activity's interstitial method.
				if (pSceneTouchEvent.isActionDown()) {
					SceneManager.setMenuScene();
					BlackJack.self.showInterstitialAdAndGoToMenuScene();
				}
				return true;
			}
		};
		spBtnBackGame.setCullingEnabled(true);
		attachChild(spBtnBackGame);
		registerTouchArea(spBtnBackGame);
	}
}
