/*
 * Shows the settings screen: sound and advice checkboxes, a row of five deck-count choices with a
 * selector sprite over the current one, and a back button. Preferences.loadSettings runs before
 * any widget is built, so the initial tiles and selector position come from stored values. Each
 * widget writes its Preferences field and calls savePreference with its key as soon as it changes,
 * and onResume reads the fields again to redraw the widgets.
 */
package com.gardazo.chicablackjack.game.screens;

import android.content.Intent;
import android.net.Uri;

import com.gardazo.chicablackjack.adsdk.AdSdkConstant;
import com.gardazo.chicablackjack.game.BlackJack;
import com.gardazo.chicablackjack.game.Preferences;
import com.gardazo.chicablackjack.game.Resources;
import com.gardazo.chicablackjack.game.SceneManager;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;

public class SettingsScene extends Scene{
	/**
	 * Top of the settings block: sound sits here, advice 60 pixels lower and the deck-count label
	 * 230 pixels lower.
	 */
	private float settingsYPosition = 220;
	private Sprite numDecks[], spNumDecksSelector;
	private TiledSprite tspSoundCheckbox, tspAdviceCheckbox;
	
	public SettingsScene() {

		setBackground(new SpriteBackground(new Sprite(0, 0, BlackJack.self.cameraWidth, BlackJack.self.cameraHeight, Resources.bgCommonTextureRegion)));

		Preferences.loadSettings();
		
		setUpSoundAndAdviceCheck();
		
		setUpNumberOfDeck();
		
		setUpBtnBack();
		
		// Enable touch area binding
		setTouchAreaBindingEnabled(true);
	}
	
	/**
	 * Redraws the widgets from the current Preferences fields; numberOfDecks / 2 maps the stored
	 * count back to its slot, e.g. 6 decks gives slot 3.
	 */
	public void onResume() {

		tspSoundCheckbox.setCurrentTileIndex(Preferences.soundToggle ? 1 : 0);
		tspAdviceCheckbox.setCurrentTileIndex(Preferences.adviceToggle ? 1 : 0);
		int spNumDecksSelectorMarginLeft = (int) numDecks[Preferences.numberOfDecks / 2].getX();
		spNumDecksSelector.setPosition(spNumDecksSelectorMarginLeft, spNumDecksSelector.getY());

		BlackJack.self.showInterstitialAdAndGoToMenuScene(AdSdkConstant.PLAYHAVEN);
	}

	/**
	 * Builds a reset button at the top left that opens the add-gem dialog and a rate button at the
	 * top right that opens the market details page for this package through an ACTION_VIEW intent;
	 * both show tile 1 while pressed and act only on a release inside their bounds.
	 */
	private void setUpResetAndRateApp() {
		final TiledSprite resetButton = new TiledSprite(10, 10, Resources.smallButtonsTextureRegion[0]) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pX, float pY) {
				if(pX < 0 || pX > getWidth() || pY < 0 || pY > getHeight()){
					setCurrentTileIndex(0);
				}else{
					if(pSceneTouchEvent.isActionDown()){
						setCurrentTileIndex(1);
					}else if(pSceneTouchEvent.isActionUp()){
						setCurrentTileIndex(0);
						BlackJack.self.showAddGemDialog();
					}
				}
				return true;
			}
		};

		resetButton.setCullingEnabled(true);
		
		registerTouchArea(resetButton);

		attachChild(resetButton);

		final TiledSprite rateButton = new TiledSprite(0, 10, Resources.smallButtonsTextureRegion[1]) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pX, float pY) {
				if(pX < 0 || pX > getWidth() || pY < 0 || pY > getHeight()){
					setCurrentTileIndex(0);
				}else{
					if(pSceneTouchEvent.isActionDown()){
						setCurrentTileIndex(1);
					}else if(pSceneTouchEvent.isActionUp()){
						setCurrentTileIndex(0);
						Uri uri = Uri.parse("market://details?id=" + BlackJack.self.getPackageName());
						BlackJack.self.startActivity(new Intent(Intent.ACTION_VIEW, uri));
					}
				}
				
				return true;
			}
		};

		// Right-aligns with a 10-pixel margin, e.g. a 480-wide camera and a 64-wide button give x
		// = 406.
		rateButton.setPosition(BlackJack.self.cameraWidth - rateButton.getWidth() - 10, rateButton.getY());

		rateButton.setCullingEnabled(true);
		
		registerTouchArea(rateButton);

		attachChild(rateButton);
	}

	private void setUpSoundAndAdviceCheck() {
		tspSoundCheckbox = new TiledSprite(50, settingsYPosition, Resources.checkboxTextureRegion[0]) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Toggles only on release, so one tap flips the state once; tile 1 means on.
				if (pSceneTouchEvent.isActionUp()) {
					setCurrentTileIndex(getCurrentTileIndex() == 0 ? 1 : 0);
					Preferences.soundToggle = getCurrentTileIndex() == 1 ? true : false;
					Preferences.savePreference(Preferences.SOUND_TOGGLE);
				}
				
				return true;
			}
		};
		tspSoundCheckbox.setCurrentTileIndex(Preferences.soundToggle ? 1 : 0);
		tspSoundCheckbox.setCullingEnabled(true);
		
		attachChild(tspSoundCheckbox);
		registerTouchArea(tspSoundCheckbox);

		Text txSound = new Text(110, settingsYPosition + 6, Resources.settingsTextFont[0], "Sound");
		attachChild(txSound);

		tspAdviceCheckbox = new TiledSprite(50, settingsYPosition + 60, Resources.checkboxTextureRegion[1]) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {
					setCurrentTileIndex(getCurrentTileIndex() == 0 ? 1 : 0);
					Preferences.adviceToggle = getCurrentTileIndex() == 1 ? true : false;
					Preferences.savePreference(Preferences.ADVICE_TOGGLE);
				}
				
				return true;
			}
		};
		tspAdviceCheckbox.setCurrentTileIndex(Preferences.adviceToggle ? 1 : 0);
		tspAdviceCheckbox.setCullingEnabled(true);
		
		attachChild(tspAdviceCheckbox);
		registerTouchArea(tspAdviceCheckbox);

		Text txAdvice = new Text(110, settingsYPosition + 66, Resources.settingsTextFont[1], "Advice");
		attachChild(txAdvice);
	}

	private void setUpNumberOfDeck() {

		Text txNumberOfDecks = new Text(50, settingsYPosition + 230, Resources.settingsTextFont[2], "Number of decks");
		attachChild(txNumberOfDecks);

		// Deck choices start 10 pixels under the label's bottom edge.
		int spNumDecksMarginTop = (int) (txNumberOfDecks.getY() + txNumberOfDecks.getHeight()) + 10;

		numDecks = new Sprite[5];

		for (int i = 0; i < 5; i++) {
			final int index = i;

			// Slots sit 95 pixels apart from x = 5: 5, 100, 195, 290, 385.
			numDecks[i] = new Sprite(i * 95 + 5, spNumDecksMarginTop, Resources.numberOfDecksTextureRegion[i]) {
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
					if (pSceneTouchEvent.isActionUp()) {
						// spNumDecksSelector must be set before any touch is handled; the
						// constructor assigns it right after this loop.
						int spNumDecksSelectorMarginLeft = (int) numDecks[index].getX();

						spNumDecksSelector.setPosition(spNumDecksSelectorMarginLeft, spNumDecksSelector.getY());

						// Slots map to 1, 2, 4, 6 and 8 decks; dividing by 2, as onResume does,
						// gives the slot back, so numberOfDecks must hold one of these values or
						// the lookup falls outside the five slots.
						Preferences.numberOfDecks = index == 0 ? 1 : (index * 2);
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
		int spNumDecksSelectorMarginLeft = (int) numDecks[Preferences.numberOfDecks / 2].getX();

		// Created after the slots because it copies a slot's x, and attached after them so it is
		// drawn over them; it is not registered as a touch area, so taps reach the slot beneath.
		spNumDecksSelector = new Sprite(spNumDecksSelectorMarginLeft, spNumDecksSelectorMarginTop, Resources.numDecksSelectorTextureRegion);
		spNumDecksSelector.setCullingEnabled(true);
		
		attachChild(spNumDecksSelector);
	}

	private void setUpBtnBack() {
		Sprite spBtnBackGame = new Sprite(8, 15, Resources.btnBackGameTextureRegion) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Acts on touch down: switches to the menu scene first, then asks the activity to
				// show an interstitial.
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
