// Stand-in for AndEngine's TextureRegion (org.anddev.andengine): no registry serves the engine.
package org.anddev.andengine.opengl.texture.region;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

/**
 * An image placed on a texture atlas, with the pixel size of its asset.
 */
public class TextureRegion {
	private final int mWidth;
	private final int mHeight;

	public TextureRegion(final BitmapTextureAtlas pTexture, final int pTexturePositionX, final int pTexturePositionY, final int pWidth, final int pHeight) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	/** The asset this region was made from, which tests print. */
	private volatile String mAssetPath;

	public void setAssetPath(final String pAssetPath) {
		this.mAssetPath = pAssetPath;
	}

	@Override
	public String toString() {
		return this.mAssetPath;
	}

	public int getWidth() {
		return this.mWidth;
	}

	public int getHeight() {
		return this.mHeight;
	}
}
