// Stand-in for AndEngine's Font (org.anddev.andengine): no registry serves the engine.
package org.anddev.andengine.opengl.font;

import android.graphics.Paint;
import android.graphics.Typeface;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

/**
 * A typeface at a pixel size; text is measured with android.graphics.Paint, nothing is drawn.
 */
public class Font {
	private final Paint mPaint;
	private final int mLineHeight;

	public Font(final BitmapTextureAtlas pTexture, final Typeface pTypeface, final float pSize, final boolean pAntiAlias, final int pColor) {
		this.mPaint = new Paint();
		this.mPaint.setTypeface(pTypeface);
		this.mPaint.setTextSize(pSize);
		this.mPaint.setAntiAlias(pAntiAlias);
		this.mPaint.setColor(pColor);

		final Paint.FontMetrics fontMetrics = this.mPaint.getFontMetrics();
		this.mLineHeight = (int) Math.ceil(Math.abs(fontMetrics.ascent) + Math.abs(fontMetrics.descent));
	}

	public int getLineHeight() {
		return this.mLineHeight;
	}

	public int getStringWidth(final String pText) {
		synchronized (this.mPaint) {
			return (int) Math.ceil(this.mPaint.measureText(pText));
		}
	}
}
