// Stand-in for AndEngine's ChangeableText (org.anddev.andengine): no registry serves the engine.
package org.anddev.andengine.entity.text;

import org.anddev.andengine.opengl.font.Font;

/**
 * A text whose string can be changed; its width follows the new string.
 */
public class ChangeableText extends Text {
	public ChangeableText(final float pX, final float pY, final Font pFont, final String pText) {
		super(pX, pY, pFont, pText);
	}

	public void setText(final String pText) {
		this.mText = pText;
		this.mWidth = this.mFont.getStringWidth(pText);
	}
}
