// Stand-in for AndEngine's TextureOptions (org.anddev.andengine): no registry serves the engine.
package org.anddev.andengine.opengl.texture;

/**
 * How a texture is sampled; nothing is drawn here, so the options only name a choice.
 */
public class TextureOptions {
	public static final TextureOptions BILINEAR = new TextureOptions();

	private TextureOptions() {
	}
}
