/*
 * Builds the settings screen: a background, checkboxes for sound and advice, a five-option
 * deck-count selector and a back button. The constructor loads stored settings first, so each
 * widget starts in its saved state. Each touch handler writes the new value into a static
 * Preferences field and saves that one key straight away. onResume reads the same fields again to
 * bring the widgets back in line when the scene is shown again. Deck option i means one deck when
 * i is 0 and 2*i decks otherwise, and the selector is placed by numberOfDecks/2.
 */
package com.lorvalio.x2blackjack.game.screens;

import android.content.Intent;
import android.net.Uri;

import com.lorvalio.x2blackjack.adsdk.AdSdkConstant;
import com.lorvalio.x2blackjack.game.BlackJack;
import com.lorvalio.x2blackjack.game.Preferences;
import com.lorvalio.x2blackjack.game.Resources;
import com.lorvalio.x2blackjack.game.SceneManager;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;

/**
 * This class created to store the settings scene
 *
 */

public class SettingsScene extends Scene {
	
	/**
	 * Tile 0 shows the box unchecked and tile 1 checked; the same mapping is used when reading and
	 * writing Preferences.soundToggle and adviceToggle.
	 */
	private TiledSprite tspSoundCheckbox;
	private TiledSprite tspAdviceCheckbox;
	/**
	 * Base y of the layout: the sound checkbox sits at 220, the advice checkbox at 280 and the
	 * deck label at 450, all offset from this value.
	 */
	private float settingsYPosition = 220;
	
	
	// sprites for touch area
	private Sprite[] numDecks;
	/**
	 * Highlight moved only horizontally onto the chosen entry of numDecks; its y stays at the row
	 * top set when it is created.
	 */
	private Sprite spNumDecksSelector;

	
	/**
	 * Constructor of class SettingsScene.
	 * Create the settings scene with the check boxes "sound" and "advice", radio button the number of decks and "back" button.
	 */
	
	public SettingsScene() {
		this.setBackground(new SpriteBackground(new Sprite(0, 0, BlackJack.self.cameraWidth, BlackJack.self.cameraHeight,
				Resources.bgCommonTextureRegion)));

		// Must run before the setup calls below, because they read Preferences to pick the
		// starting checkbox tiles and the selector position.
		Preferences.loadSettings();

		this.setUpSoundAndAdviceCheck();

        this.setUpNumberOfDeck();
		
		this.setUpBtnBack();
		
		// Makes AndEngine keep sending the move and up events of a touch to the area where the
		// touch began.
		this.setTouchAreaBindingEnabled(true);
	}

	/**
	 * Reapplies Preferences to the widgets built in the constructor, so the screen matches values
	 * changed while it was away; the selector uses the same numberOfDecks/2 lookup as
	 * setUpNumberOfDeck.
	 */
	public void onResume() {
		tspSoundCheckbox.setCurrentTileIndex((Preferences.soundToggle ? 1 : 0));
		tspAdviceCheckbox.setCurrentTileIndex((Preferences.adviceToggle ? 1 : 0));
		int spNumDecksSelectorMarginLeft = (int) numDecks[Preferences.numberOfDecks/2].getX();
		spNumDecksSelector.setPosition(spNumDecksSelectorMarginLeft, spNumDecksSelector.getY());
	
		BlackJack.self.showInterstitialAdAndGoToMenuScene(AdSdkConstant.PLAYHAVEN);
	}

	/**
	 * Creates and positions the "RESET" and "RATE" buttons
	 */
	private void setUpResetAndRateApp() {
		// creating and setting up the button to reset the settings
		TiledSprite resetButton = new TiledSprite(10, 10, Resources.smallButtonsTextureRegion[0]) {


			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pX, float pY) {
				if (pX >= 0 && pX <= this.getWidth() && pY >=0 && pY <= this.getHeight()) {
					if (pSceneTouchEvent.isActionDown()) {
						this.setCurrentTileIndex(1);

					} else if (pSceneTouchEvent.isActionUp()) {
						this.setCurrentTileIndex(0);
						BlackJack.self.showAddGemDialog();
					}
				} else {
					this.setCurrentTileIndex(0);
				}

				return true;
			}
			
		};
		resetButton.setCullingEnabled(true);
		this.registerTouchArea(resetButton);
		this.attachChild(resetButton);
		
		// creating button for user app rate
		TiledSprite rateButton = new TiledSprite(0, 10,  Resources.smallButtonsTextureRegion[1]) {
			
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pX, float pY) {
				if (pX >= 0 && pX <= this.getWidth() && pY >=0 && pY <= this.getHeight()) {
					if (pSceneTouchEvent.isActionDown()) {
						this.setCurrentTileIndex(1);

					} else if (pSceneTouchEvent.isActionUp()) {
						this.setCurrentTileIndex(0);
						Uri uri = Uri.parse("market://details?id=" + BlackJack.self.getPackageName());
						BlackJack.self.startActivity(new Intent(Intent.ACTION_VIEW, uri));
					}
				} else {
					this.setCurrentTileIndex(0);
				}

				return true;
			}
			
		};
		rateButton.setPosition(BlackJack.self.cameraWidth - rateButton.getWidth() - 10, rateButton.getY());
		rateButton.setCullingEnabled(true);
		this.registerTouchArea(rateButton);
		this.attachChild(rateButton);        
	}
	
	/**
	 * Creates and positions the check boxes "sound" and "advice"
	 */
	private void setUpSoundAndAdviceCheck() {
		// creating checkbox for sound
		tspSoundCheckbox = new TiledSprite(50, settingsYPosition, Resources.checkboxTextureRegion[0]) {
			
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Toggles only on release, so a press alone changes nothing; the new tile decides
				// the stored boolean, which is saved at once under SOUND_TOGGLE.
				if (pSceneTouchEvent.isActionUp()) {
					this.setCurrentTileIndex(this.getCurrentTileIndex() == 0 ? 1 : 0);
					Preferences.soundToggle = (this.getCurrentTileIndex() == 1 ? true : false);
					Preferences.savePreference(Preferences.SOUND_TOGGLE);
				}				
				return true;
			}
		};
		tspSoundCheckbox.setCurrentTileIndex((Preferences.soundToggle ? 1 : 0));
		tspSoundCheckbox.setCullingEnabled(true);
		this.attachChild(tspSoundCheckbox);
		this.registerTouchArea(tspSoundCheckbox);

		// "Sound" - text label setup
		this.attachChild(new Text(110, settingsYPosition + 6, Resources.settingsTextFont[0], "Sound"));

		// creating checkbox for advice
		tspAdviceCheckbox = new TiledSprite(50, settingsYPosition + 60, Resources.checkboxTextureRegion[1]) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Same release, toggle and save sequence as the sound box, writing adviceToggle
				// under ADVICE_TOGGLE.
				if (pSceneTouchEvent.isActionUp()) {
					this.setCurrentTileIndex(this.getCurrentTileIndex() == 0 ? 1 : 0);
					Preferences.adviceToggle = (this.getCurrentTileIndex() == 1 ? true : false);
					Preferences.savePreference(Preferences.ADVICE_TOGGLE);
				}
				return true;
			}
		};
		tspAdviceCheckbox.setCurrentTileIndex((Preferences.adviceToggle ? 1 : 0));
		tspAdviceCheckbox.setCullingEnabled(true);
		this.attachChild(tspAdviceCheckbox);
		this.registerTouchArea(tspAdviceCheckbox);

		// "Advice" - text label setup
		this.attachChild(new Text(110, settingsYPosition + 66, Resources.settingsTextFont[1], "Advice"));
	}
	
	/**
	 * Creates and positions the radio button the number of decks
	 */
	private void setUpNumberOfDeck() {
		// "Number of decks" - text label setup
        Text txNumberOfDecks = new Text(50, settingsYPosition + 230, Resources.settingsTextFont[2], "Number of decks");
        this.attachChild(txNumberOfDecks);
		
        // creating number of decks selection
        final int spNumDecksMarginTop = (int) (txNumberOfDecks.getY() + txNumberOfDecks.getHeight()) + 10;
		// Five options at x = 5 + 95*i (5, 100, 195, 290, 385), in a row whose top is 10 pixels
		// below the bottom of the label.
		numDecks = new Sprite[5];
		for(int i=0; i < 5; i++) {
			// Final copy of the loop counter so each anonymous handler keeps its own option
			// number.
			final int index = i;
			numDecks[i] = new Sprite(5+95*i, spNumDecksMarginTop, Resources.numberOfDecksTextureRegion[i]) {

				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
					if (pSceneTouchEvent.isActionUp()) {
						// spNumDecksSelector is created only after this loop, but it exists by the
						// time any touch can arrive.
						int spNumDecksSelectorMarginLeft = (int) numDecks[index].getX();
						spNumDecksSelector.setPosition(spNumDecksSelectorMarginLeft, spNumDecksSelector.getY());
						// Maps the option to a deck count: i=0 gives 1, any other i gives 2*i, so
						// the options stand for 1, 2, 4, 6 and 8 decks.
						Preferences.numberOfDecks = (index == 0 ? 1 : index*2);
						Preferences.savePreference(Preferences.NUMBER_OF_DECKS);
					}
					return true;
				}
			};
			numDecks[i].setCullingEnabled(true);
			this.attachChild(numDecks[i]);
			this.registerTouchArea(numDecks[i]);
		}

		int spNumDecksSelectorMarginTop = spNumDecksMarginTop;
		// Reverse of the mapping above, by integer division: 1→0, 2→1, 4→2, 6→3, 8→4. A stored
		// count must be between 1 and 9 to land on one of the five sprites.
		int spNumDecksSelectorMarginLeft = (int) numDecks[Preferences.numberOfDecks/2].getX();

		// Shares the option row's top, so it overlays the selected option sprite.
		spNumDecksSelector = new Sprite(spNumDecksSelectorMarginLeft, spNumDecksSelectorMarginTop, Resources.numDecksSelectorTextureRegion);
		spNumDecksSelector.setCullingEnabled(true);
		this.attachChild(spNumDecksSelector);
	}
	
	/**
	 * Creates "back" button
	 */
	private void setUpBtnBack() {
		Sprite spBtnBackGame = new Sprite(8, 15, Resources.btnBackGameTextureRegion) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Acts on press rather than release, and the handler returns true for every event,
				// so the touch is always consumed.
				if (pSceneTouchEvent.isActionDown()) {
					SceneManager.setMenuScene();
					BlackJack.self.showInterstitialAdAndGoToMenuScene();
				}
				return true;
			}
			
		};
		spBtnBackGame.setCullingEnabled(true);
		this.attachChild(spBtnBackGame);
		this.registerTouchArea(spBtnBackGame);
	}	

}
