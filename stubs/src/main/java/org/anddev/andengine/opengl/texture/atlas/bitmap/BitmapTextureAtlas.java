// Stand-in for AndEngine's BitmapTextureAtlas (org.anddev.andengine): no registry serves the engine.
package org.anddev.andengine.opengl.texture.atlas.bitmap;

import org.anddev.andengine.opengl.texture.TextureOptions;

/**
 * A texture that regions and fonts are placed on; nothing is drawn, so it keeps no pixels.
 */
public class BitmapTextureAtlas {
	public BitmapTextureAtlas(final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
	}
}
