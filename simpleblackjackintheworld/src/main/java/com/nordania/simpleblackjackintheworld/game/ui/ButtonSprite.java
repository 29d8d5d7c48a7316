/*
 * A tiled sprite that acts as a round button: a release inside the circle spanning its width sends
 * the button's value to the scene through onPlayButtonPressed, and any touch outside that circle
 * resets the tile to frame 0.
 */
package com.nordania.simpleblackjackintheworld.game.ui;

import com.nordania.simpleblackjackintheworld.game.screens.GameScene;

import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class ButtonSprite extends TiledSprite {
    private GameScene scene;
    private int value;

    public ButtonSprite(GameScene pScene, float pX, float pY, TiledTextureRegion pTiledTextureRegion, int pValue) {
        super(pX, pY, pTiledTextureRegion);
        this.scene = pScene;
        value = pValue;
    }

    @Override
    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
        // The centre is half the width and half the height, and the radius is half the width, so
        // for an 80x80 sprite a touch at (75,40) lies 35 from the centre and counts as a hit.
        if (insideCircle(pTouchAreaLocalX, pTouchAreaLocalY, getWidth() / 2, getHeight() / 2, getWidth() / 2)) {
            if (!pSceneTouchEvent.isActionDown() && pSceneTouchEvent.isActionUp()) {
                scene.onPlayButtonPressed(value);
            }
        } else {
            setCurrentTileIndex(0);
        }

        // Every touch is consumed, whether or not it lands inside the circle.
        return true;
    }

    public boolean insideCircle(float x1, float y1, float x2, float y2, float r) {
        return (Math.sqrt(Math.pow(x2 - x1, 2) + Math.pow(y2 - y1, 2)) <= r);
    }
}
