// Stand-in for AndEngine's Scene (org.anddev.andengine): no registry serves the engine.
package org.anddev.andengine.entity.scene;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.input.touch.TouchEvent;

/**
 * The root of what the engine shows: a background, the children, and the touch areas that the
 * touches on the render view go to.
 */
public class Scene extends Entity {
	private final List<Entity> mTouchAreas = new CopyOnWriteArrayList<Entity>();
	private volatile SpriteBackground mBackground;
	private volatile boolean mTouchAreaBindingEnabled;
	private volatile Entity mBoundTouchArea;

	public Scene() {
		super(0, 0, 0, 0);
	}

	public void setBackground(final SpriteBackground pBackground) {
		this.mBackground = pBackground;
	}

	public void registerTouchArea(final Entity pTouchArea) {
		this.mTouchAreas.add(pTouchArea);
	}

	public boolean unregisterTouchArea(final Entity pTouchArea) {
		return this.mTouchAreas.remove(pTouchArea);
	}

	/**
	 * With binding on, the moves and the up of a touch go to the touch area that took its down,
	 * wherever they are.
	 */
	public void setTouchAreaBindingEnabled(final boolean pTouchAreaBindingEnabled) {
		this.mTouchAreaBindingEnabled = pTouchAreaBindingEnabled;
		if (!pTouchAreaBindingEnabled) {
			this.mBoundTouchArea = null;
		}
	}

	/**
	 * Hands a touch to the touch areas: to the bound area if binding is on and one took the down,
	 * else to each area that holds the point, the last registered first, until one answers true.
	 */
	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		final float x = pSceneTouchEvent.getX();
		final float y = pSceneTouchEvent.getY();
		if (pSceneTouchEvent.isActionDown()) {
			this.mBoundTouchArea = null;
		} else {
			final Entity boundTouchArea = this.mBoundTouchArea;
			if (boundTouchArea != null) {
				if (pSceneTouchEvent.isActionUp() || pSceneTouchEvent.getAction() == TouchEvent.ACTION_CANCEL) {
					this.mBoundTouchArea = null;
				}
				return boundTouchArea.onAreaTouched(pSceneTouchEvent, x - boundTouchArea.getSceneX(), y - boundTouchArea.getSceneY());
			}
		}

		final Entity[] touchAreas = this.mTouchAreas.toArray(new Entity[0]);
		for (int i = touchAreas.length - 1; i >= 0; i--) {
			final Entity touchArea = touchAreas[i];
			if (touchArea.contains(x, y) && touchArea.onAreaTouched(pSceneTouchEvent, x - touchArea.getSceneX(), y - touchArea.getSceneY())) {
				if (this.mTouchAreaBindingEnabled && pSceneTouchEvent.isActionDown()) {
					this.mBoundTouchArea = touchArea;
				}
				return true;
			}
		}
		return false;
	}
}
