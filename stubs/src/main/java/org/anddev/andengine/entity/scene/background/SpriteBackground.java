// Stand-in for AndEngine's SpriteBackground (org.anddev.andengine): no registry serves the engine.
package org.anddev.andengine.entity.scene.background;

import org.anddev.andengine.entity.sprite.Sprite;

/**
 * A scene's background, shown behind its children; it takes no touches.
 */
public class SpriteBackground {
	private final Sprite mSprite;

	public SpriteBackground(final Sprite pSprite) {
		this.mSprite = pSprite;
	}
}
