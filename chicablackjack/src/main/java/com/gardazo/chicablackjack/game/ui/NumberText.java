/*
 * On-screen text bound to an int that setValue writes out as plain digits.
 */
package com.gardazo.chicablackjack.game.ui;

import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.opengl.font.Font;

public class NumberText extends ChangeableText {

	private int value;

	public NumberText(float pX, float pY, Font pFont, String pText,
			int pValue) {
		super(pX, pY, pFont, pText);
		// The starting text pText is replaced at once by the value.
		setValue(pValue);

	}

	public int getValue() {
		return value;
	}

	public void setValue(int newValue) {
		this.value = newValue;
		setText(String.valueOf(value));
	}
}
