// Stand-in for AndEngine's TextureManager (org.anddev.andengine): no registry serves the engine.
package org.anddev.andengine.opengl.texture;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

/**
 * Nothing is uploaded to a GPU here: the regions already know their sizes when they are made.
 */
public class TextureManager {
	public void loadTexture(final BitmapTextureAtlas pTexture) {
	}
}
