// Stand-in for AndEngine's TiledTextureRegion (org.anddev.andengine): no registry serves the engine.
package org.anddev.andengine.opengl.texture.region;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

/**
 * A region split into equal tiles, in columns and rows.
 */
public class TiledTextureRegion extends TextureRegion {
	private final int mTileColumns;
	private final int mTileRows;

	public TiledTextureRegion(final BitmapTextureAtlas pTexture, final int pTexturePositionX, final int pTexturePositionY, final int pWidth, final int pHeight, final int pTileColumns, final int pTileRows) {
		super(pTexture, pTexturePositionX, pTexturePositionY, pWidth, pHeight);
		this.mTileColumns = pTileColumns;
		this.mTileRows = pTileRows;
	}

	public int getTileWidth() {
		return this.getWidth() / this.mTileColumns;
	}

	public int getTileHeight() {
		return this.getHeight() / this.mTileRows;
	}
}
