/*
 * A round chip sprite that adds its fixed value to the bet: a touch that lifts inside the circle
 * about its centre calls the scene's increaseBet with that value, other touches inside do nothing,
 * and a touch outside resets the tile to index 0.
 */
package com.lorvalio.x2blackjack.game.ui;

import com.lorvalio.x2blackjack.game.screens.GameScene;

import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class ChipSprite extends TiledSprite {

    private GameScene scene;
    private int value;
    
    public ChipSprite(GameScene pScene, final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion, final int value) {
        super(pX, pY, pTiledTextureRegion);
        this.scene = pScene;
        this.value = value;
    }
    
    @Override
    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
        
        if(insideCircle(pTouchAreaLocalX, pTouchAreaLocalY, getWidth()/2, getHeight()/2, getWidth()/2)) {
            // Down and move events are skipped, so a single tap raises the bet once, on release.
            if(!pSceneTouchEvent.isActionDown()){
                if(pSceneTouchEvent.isActionUp()) {
                    scene.increaseBet(value);
                } 
            }
           
        } else {
            setCurrentTileIndex(0);
        }
        
        return true;
    }   
    
    public boolean insideCircle(final float x1, final float y1, final float x2, final float y2, final float r){
        return Math.sqrt(Math.pow(x2-x1, 2) + Math.pow(y2-y1, 2)) <= r;
    }
}
