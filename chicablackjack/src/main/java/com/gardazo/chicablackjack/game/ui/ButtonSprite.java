/*
 * Round play button that, when a touch is released inside it, calls the GameScene's
 * onPlayButtonPressed with the integer given at construction.
 */
package com.gardazo.chicablackjack.game.ui;

import com.gardazo.chicablackjack.game.screens.GameScene;

import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class ButtonSprite extends TiledSprite {

	private GameScene scene;

	private int value;

	public ButtonSprite(GameScene pScene, float pX, float pY,
			TiledTextureRegion pTiledTextureRegion, int pValue) {
		super(pX, pY, pTiledTextureRegion);
		this.scene = pScene;
		this.value = pValue;
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// The hit test uses the circle centred on the sprite with radius half its width. On a
		// 100×100 sprite, a touch at local (90, 90) is about 56.6 from the centre (50, 50), beyond
		// radius 50, so it misses.
		if (insideCircle(pTouchAreaLocalX, pTouchAreaLocalY,
				this.getWidth() / 2, this.getHeight() / 2,
				this.getWidth() / 2)) {

			if (!pSceneTouchEvent.isActionDown()) {
				if (pSceneTouchEvent.isActionUp()) {
					scene.onPlayButtonPressed(value);
				}
			}

		} else {
			setCurrentTileIndex(0);
		}
		return true;
	}

	public boolean insideCircle(float x1, float y1, float x2, float y2, float r) {

		return Math.sqrt(Math.pow((x2 - x1), 2) + Math.pow((y2 - y1), 2)) <= r;

	}
}
