// Stand-in for AndEngine's ChangeableText (org.anddev.andengine): no registry serves the engine.
package org.anddev.andengine.entity.text;

import org.anddev.andengine.opengl.font.Font;

/**
 * A text whose string can be changed; its width follows the new string. It holds at most the
 * characters it was made for, by default as many as its first string has: a longer string is cut
 * to that many, as the engine does.
 */
public class ChangeableText extends Text {
	private final int mCharactersMaximum;

	public ChangeableText(final float pX, final float pY, final Font pFont, final String pText) {
		this(pX, pY, pFont, pText, pText.length());
	}

	public ChangeableText(final float pX, final float pY, final Font pFont, final String pText, final int pCharactersMaximum) {
		super(pX, pY, pFont, pText);
		this.mCharactersMaximum = pCharactersMaximum;
	}

	public void setText(final String pText) {
		this.mText = pText.length() > this.mCharactersMaximum ? pText.substring(0, this.mCharactersMaximum) : pText;
		this.mWidth = this.mFont.getStringWidth(this.mText);
	}
}
