// Stand-in for AndEngine's Text (org.anddev.andengine): no registry serves the engine.
package org.anddev.andengine.entity.text;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.opengl.font.Font;

/**
 * A line of text, as wide as its font measures it and one line high.
 */
public class Text extends Entity {
	protected final Font mFont;
	protected volatile String mText;

	public Text(final float pX, final float pY, final Font pFont, final String pText) {
		super(pX, pY, pFont.getStringWidth(pText), pFont.getLineHeight());
		this.mFont = pFont;
		this.mText = pText;
	}

	public String getText() {
		return this.mText;
	}
}
