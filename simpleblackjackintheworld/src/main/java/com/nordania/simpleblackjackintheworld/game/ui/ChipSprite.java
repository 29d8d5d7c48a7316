/*
 * A tiled chip sprite that adds its fixed value to the scene's bet: a release inside the circle
 * spanning its width calls increaseBet, a touch outside resets the tile to frame 0, and the
 * handler consumes every touch.
 */
package com.nordania.simpleblackjackintheworld.game.ui;

import com.nordania.simpleblackjackintheworld.game.screens.GameScene;

import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class ChipSprite extends TiledSprite {

    private GameScene scene;
    private int value;

    public ChipSprite(GameScene pScene, float pX, float pY, TiledTextureRegion pTiledTextureRegion, int pValue) {
        super(pX, pY, pTiledTextureRegion);
        this.scene = pScene;
        value = pValue;
    }

    @Override
    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
        if (insideCircle(pTouchAreaLocalX, pTouchAreaLocalY, getWidth() / 2, getHeight() / 2, getWidth() / 2)) {
            // Only the release counts, so one tap adds the value once; down and move events inside
            // the circle do nothing.
            if (!pSceneTouchEvent.isActionDown() && pSceneTouchEvent.isActionUp()) {
                scene.increaseBet(value);
            }
        } else {
            setCurrentTileIndex(0);
        }

        return true;
    }

    /**
     * A point exactly r from the centre counts as inside, because the test uses <=.
     */
    public boolean insideCircle(float x1, float y1, float x2, float y2, float r) {
        return (Math.sqrt(Math.pow(x2 - x1, 2) + Math.pow(y2 - y1, 2)) <= r);
    }
}
