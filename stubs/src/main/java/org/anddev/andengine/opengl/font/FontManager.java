// Stand-in for AndEngine's FontManager (org.anddev.andengine): no registry serves the engine.
package org.anddev.andengine.opengl.font;

/**
 * Nothing is uploaded to a GPU here: a font measures text from the moment it is made.
 */
public class FontManager {
	public void loadFont(final Font pFont) {
	}
}
