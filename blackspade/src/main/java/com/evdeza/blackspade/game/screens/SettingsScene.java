/*
 * Settings screen that edits the stored sound, advice and deck-count preferences through two
 * checkboxes and a row of five deck options, with a selector sprite over the chosen option. The
 * constructor loads settings into Preferences before building the widgets, since each widget reads
 * its initial state from those static fields. Each touch handler writes its field and saves it at
 * once under its own key, so there is no separate apply step. onResume re-reads the same fields to
 * bring the widgets back in line with Preferences, then calls the activity's interstitial-ad
 * method.
 */
package com.evdeza.blackspade.game.screens;

import android.content.Intent;
import android.net.Uri;

import com.evdeza.blackspade.adsdk.AdSdkConstant;
import com.evdeza.blackspade.game.BlackJack;
import com.evdeza.blackspade.game.Preferences;
import com.evdeza.blackspade.game.Resources;
import com.evdeza.blackspade.game.SceneManager;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;

public class SettingsScene extends Scene{
	
	/**
	 * The five deck option sprites, left to right; their X positions also serve as the selector
	 * positions.
	 */
	private Sprite[] numDecks;
	/**
	 * Marker drawn over the chosen deck option; after construction it is only moved.
	 */
	private Sprite spNumDecksSelector;
	private TiledSprite tspSoundCheckbox;
	private TiledSprite tspAdviceCheckbox;
	/**
	 * Top of the settings block: the sound checkbox sits at 220, the advice checkbox 60 px lower
	 * at 280, and the deck heading 230 px lower at 450.
	 */
	private float settingsYPosition = 220;
	
	public SettingsScene(){
		setBackground(new SpriteBackground(new Sprite(0, 0, BlackJack.self.cameraWidth, BlackJack.self.cameraHeight, 
	    		Resources.bgCommonTextureRegion)));
		
		// Must run before the setUp calls below, which read soundToggle, adviceToggle and
		// numberOfDecks.
		Preferences.loadSettings();
		
		setUpSoundAndAdviceCheck();
		setUpNumberOfDeck();

		setUpBtnBack();        
		setTouchAreaBindingEnabled(true);
	}
	
	public void onResume(){
		tspSoundCheckbox.setCurrentTileIndex(Preferences.soundToggle ? 1 : 0);
		tspAdviceCheckbox.setCurrentTileIndex(Preferences.adviceToggle ? 1 : 0);
		
		// Indexes by numberOfDecks / 2, the inverse of the mapping in the option handler: 1 gives
		// 0, 2 gives 1, 4 gives 2, 6 gives 3 and 8 gives 4. A value of 10 or more would index past
		// the five options.
		int spNumDecksSelectorMarginLeft = (int)numDecks[Preferences.numberOfDecks/2].getX();
        spNumDecksSelector.setPosition(spNumDecksSelectorMarginLeft, spNumDecksSelector.getY());  
		
		// Runs after the widgets are refreshed, with a different ad SDK constant from the one the
		// statistics screen passes.
		BlackJack.self.showInterstitialAdAndGoToMenuScene(AdSdkConstant.PLAYHAVEN);
	}
	
    private void setUpResetAndRateApp(){
    	TiledSprite resetButton = new  TiledSprite(10, 10, Resources.smallButtonsTextureRegion[0]){
            @Override
            public boolean onAreaTouched( final TouchEvent pSceneTouchEvent,
                                             final float pX,
                                             final float pY){
                if ((pX >= 0) && (pX <= getWidth()) && (pY >= 0) && (pY <= getHeight())) {
                    if (pSceneTouchEvent.isActionDown()) {
                        setCurrentTileIndex(1);
                         
                    }else if (pSceneTouchEvent.isActionUp()){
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
        
        TiledSprite rateButton = new  TiledSprite( 0, 10, Resources.smallButtonsTextureRegion[1]){
            @Override public boolean onAreaTouched( final TouchEvent pSceneTouchEvent,
                                                     final float pX,
                                                     final float pY) {
                if ((pX >= 0) && (pX <= getWidth()) && (pY >= 0) && (pY <= getHeight())) {
                    if (pSceneTouchEvent.isActionDown()) {
                        setCurrentTileIndex(1);
                         
                    }else if (pSceneTouchEvent.isActionUp()){
                        setCurrentTileIndex(0);
                        final Uri uri = Uri.parse("market://details?id=" + BlackJack.self.getPackageName());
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
    
    private void setUpSoundAndAdviceCheck(){
    	tspSoundCheckbox = new  TiledSprite(50, settingsYPosition, Resources.checkboxTextureRegion[0]){
            @Override public boolean onAreaTouched( final TouchEvent pSceneTouchEvent,
                                                     final float pTouchAreaLocalX,
                                                     final float pTouchAreaLocalY) { 

                // Toggles on release only, so one tap flips the tile once. Tile 1 means on, and
                // the new state is stored and saved under its key straight away.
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
        
        // The label sits 60 px right of the checkbox and 6 px lower so it lines up with it.
        attachChild(new Text(110, settingsYPosition + 6,  Resources.settingsTextFont[0], "Sound"));
        
        tspAdviceCheckbox = new  TiledSprite(50, settingsYPosition + 60, Resources.checkboxTextureRegion[1]){
            @Override public boolean onAreaTouched( final TouchEvent pSceneTouchEvent,
                                                     final float pTouchAreaLocalX,
                                                     final float pTouchAreaLocalY) { 

                // Same toggle scheme as the sound checkbox, writing adviceToggle instead.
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
        
        attachChild(new Text(110, settingsYPosition + 66,  Resources.settingsTextFont[1], "Advice"));
    }
    
    private void setUpNumberOfDeck()
    {    	
    	Text txNumberOfDecks = new Text(50, (settingsYPosition + 230), Resources.settingsTextFont[2], "Number of decks");
        attachChild(txNumberOfDecks);
        // The options start 10 px below the bottom of the heading text.
        int spNumDecksMarginTop = (int) (txNumberOfDecks.getY() + txNumberOfDecks.getHeight()) + 10;

        
        numDecks = new Sprite[5];
        for(int i = 0; i < 5; i++)
        {
        	final int index = i;
        	
        	// Options are laid out 95 px apart from X 5: 5, 100, 195, 290 and 385.
        	numDecks[i] = new Sprite(5 + i*95, spNumDecksMarginTop, Resources.numberOfDecksTextureRegion[i]){
                @Override
                public boolean onAreaTouched( final TouchEvent pSceneTouchEvent,
                                                 final float pTouchAreaLocalX,
                                                 final float pTouchAreaLocalY) {  
                	
                	
                	// On release, moves the selector to this option's X and stores the matching
                	// deck count. spNumDecksSelector is still null while this loop runs, but it is
                	// set before the constructor ends and is only read here once an option is
                	// touched.
                	if(pSceneTouchEvent.isActionUp())
            		{           			
            			int spNumDecksSelectorMarginLeft = (int)numDecks[index].getX();
                        spNumDecksSelector.setPosition(spNumDecksSelectorMarginLeft, spNumDecksSelector.getY());  
                        
                        // first option is a single deck, the others are 2, 4, 6 and 8 decks
                        Preferences.numberOfDecks = (index == 0) ? 1 : index * 2;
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
        // Same numberOfDecks / 2 lookup as onResume, placing the selector on the saved option at
        // the options' own top.
        int spNumDecksSelectorMarginLeft = (int)numDecks[Preferences.numberOfDecks/2].getX();
        spNumDecksSelector = new Sprite(spNumDecksSelectorMarginLeft, spNumDecksSelectorMarginTop, Resources.numDecksSelectorTextureRegion);
        spNumDecksSelector.setCullingEnabled(true);
        // Attached after the options so it draws on top of them; it is not registered as a touch
        // area, so it takes no touches of its own.
        attachChild(spNumDecksSelector);
        
    }
    
    private void setUpBtnBack(){
    	Sprite spBtnBackGame = new Sprite(8, 15, Resources.btnBackGameTextureRegion){
            @Override public boolean onAreaTouched( final TouchEvent pSceneTouchEvent,
                                                     final float pTouchAreaLocalX,
                                                     final float pTouchAreaLocalY) { 
                // Acts on the press, switching to the menu scene first and then calling the
                // activity's interstitial method without an ad SDK constant.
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
