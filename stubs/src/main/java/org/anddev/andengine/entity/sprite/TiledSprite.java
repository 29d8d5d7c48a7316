// Stand-in for AndEngine's TiledSprite (org.anddev.andengine): no registry serves the engine.
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * A sprite that shows one tile of a tiled region at a time, at the tile's size.
 */
public class TiledSprite extends Sprite {
	private volatile int mCurrentTileIndex;

	public TiledSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion.getTileWidth(), pTiledTextureRegion.getTileHeight(), pTiledTextureRegion);
	}

	public int getCurrentTileIndex() {
		return this.mCurrentTileIndex;
	}

	public void setCurrentTileIndex(final int pTileIndex) {
		this.mCurrentTileIndex = pTileIndex;
	}
}
