/*
 * Builds the main menu: a full-screen background, a title centred horizontally 20 px from the top,
 * a menu button placed below the title and an exit button in the top-left corner. The title sprite
 * is created first because the button's vertical position is computed from its height and Y. Both
 * buttons are registered as touch areas. Releasing the menu button asks SceneManager for another
 * scene by ID, and pressing the exit button finishes the game activity.
 */
package com.evdeza.blackspade.game.screens;

import com.evdeza.blackspade.game.BlackJack;
import com.evdeza.blackspade.game.Resources;
import com.evdeza.blackspade.game.SceneManager;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.input.touch.TouchEvent;

public class MenuScene extends Scene {
	
	public MenuScene() {
        setBackground(new SpriteBackground(new Sprite(0, 0, BlackJack.self.cameraWidth, BlackJack.self.cameraHeight, Resources.bgSceneMenuTextureRegion)));
               
        Sprite titleSprite = setUpTitle();
        
        setUpMenuButtons(titleSprite);
        
        initExitButton();
        
        // With binding on, the area that took the ACTION_DOWN keeps receiving the move and up
        // events of that touch. That is why the menu button handler also sees coordinates outside
        // its bounds.
        setTouchAreaBindingEnabled(true);        
    }
	
	private Sprite setUpTitle(){
        // Centres the title: for example, a 480 px camera and a 400 px region give a 40 px left
        // margin.
        int titleMarginLeft = (BlackJack.self.cameraWidth - Resources.bgTitleTextureRegion.getWidth()) / 2;
        Sprite titleSprite = new Sprite(titleMarginLeft, 20, Resources.bgTitleTextureRegion);
        attachChild(titleSprite);
        
        return titleSprite;
	}
	
	private void initExitButton(){
		Sprite spBtnExit = new Sprite(0, 0, Resources.btnExitTextureRegion){
            @Override public boolean onAreaTouched( final TouchEvent pSceneTouchEvent,
                                                     final float pTouchAreaLocalX,
                                                     final float pTouchAreaLocalY) {	            	
                // Finishes on the press itself, without waiting for the release.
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
	
	private TiledSprite[] setUpMenuButtons(Sprite titleSprite){
        TiledSprite[] menuButtons = new TiledSprite[5];
        
        // Only index 0 runs, so one button is created and slots 1 to 4 of the returned array stay
        // null.
        for (int i = 0; i < 1; i++) {
            // scene id opened by this button
            final int index = i+2;
                       
            // With the title at Y 20 this is its height plus 30, for example 130 for a 100 px tall
            // title; each further index would add 95 px.
            int buttonPositionY = (int)((titleSprite.getHeight()) + (titleSprite.getY() * 1.5f));          
            int buttonMarginLeft = (BlackJack.self.cameraWidth - Resources.menuButtonsTextureRegion[i].getWidth()) / 2;
            menuButtons[i] = new  TiledSprite(
            		buttonMarginLeft, buttonPositionY + i * 95, Resources.menuButtonsTextureRegion[i]){
                @Override public boolean onAreaTouched( final TouchEvent pTouchEvent,
                                                         final float pX,
                                                         final float pY) {
                    // A press shows tile 1, and a release inside the bounds restores tile 0 and
                    // switches scene. Dragging out of the bounds restores tile 0, so a later
                    // release out there does nothing.
                    if ((pX >= 0) && (pX <= getWidth()) && (pY >= 0) && (pY <= getHeight())) {
                        if (pTouchEvent.isActionDown()) {
                        	setCurrentTileIndex(1);
                             
                        }else if (pTouchEvent.isActionUp()){                            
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
