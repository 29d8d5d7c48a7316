// Stand-in for AndEngine's Sprite (org.anddev.andengine): no registry serves the engine.
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

/**
 * An entity that shows a texture region, by default at the region's size.
 */
public class Sprite extends Entity {
	private final TextureRegion mTextureRegion;

	public Sprite(final float pX, final float pY, final TextureRegion pTextureRegion) {
		this(pX, pY, pTextureRegion.getWidth(), pTextureRegion.getHeight(), pTextureRegion);
	}

	public Sprite(final float pX, final float pY, final float pWidth, final float pHeight, final TextureRegion pTextureRegion) {
		super(pX, pY, pWidth, pHeight);
		this.mTextureRegion = pTextureRegion;
	}

	public TextureRegion getTextureRegion() {
		return this.mTextureRegion;
	}
}
