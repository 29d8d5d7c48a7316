/*
 * Round betting chip: each touch lifted inside the circle inscribed in the sprite's width raises
 * the GameScene bet by the chip's fixed value, and a touch outside that circle only resets it to
 * tile 0.
 */
package com.evdeza.blackspade.game.ui;

import com.evdeza.blackspade.game.screens.GameScene;

import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class ChipSprite extends TiledSprite {

    private GameScene scene;
    private int value;

    public ChipSprite(GameScene pScene, float pX, float pY, final TiledTextureRegion pTiledTextureRegion, int pValue) {
        super(pX, pY, pTiledTextureRegion);
        scene = pScene;
        value = pValue;
    }

    @Override
    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
        // The radius comes from the width alone. On a 120x80 sprite the centre is (60,40) and the
        // radius is 60, so a lift at (60,5), 35 away, still counts even though the circle runs
        // past the sprite's top and bottom.
        if (insideCircle(pTouchAreaLocalX, pTouchAreaLocalY,this.getWidth()/2, this.getHeight()/2, this.getWidth()/2)){
            if (!(pSceneTouchEvent.isActionDown()) && pSceneTouchEvent.isActionUp()) {
                scene.increaseBet(value);
            }
        } else {
            this.setCurrentTileIndex(0);
        }

        return true;
    }

    public boolean insideCircle(float x1, float y1, float x2, float y2, float r) {
        return (Math.sqrt(Math.pow(x2 - x1, 2) + Math.pow(y2 - y1, 2)) <= r);
    }
}
