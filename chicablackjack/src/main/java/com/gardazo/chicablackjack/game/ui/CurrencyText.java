/*
 * On-screen text bound to an int: each change to the value through setValue or addValue rewrites
 * the text, either as plain digits or with digit grouping, as chosen at construction.
 */
package com.gardazo.chicablackjack.game.ui;

import java.text.DecimalFormat;

import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.opengl.font.Font;

public class CurrencyText extends ChangeableText {


	private int value;

	/**
	 * Groups digits in threes, e.g. 1234567 shows as 1,234,567 where the default locale's grouping
	 * separator is a comma.
	 */
	private DecimalFormat formatter = new DecimalFormat("###,###,###,###,###");
	
	private boolean isUseFormatter;

	public CurrencyText(float pX, float pY, Font pFont, String pText,
			int pValue, boolean isUseFormatter) {
		super(pX, pY, pFont, pText);
		this.isUseFormatter = isUseFormatter;
		setValue(pValue);
	}

	public int getValue() {
		return value;
	}

	public void addValue(int newValue) {
		this.value += newValue;
		if(isUseFormatter) {
			setText(formatter.format(value));	
		} else {
			setText(String.valueOf(value));
		}
		
	}

	public void setValue(int newValue) {
		this.value = newValue;
		if(isUseFormatter) {
			setText(formatter.format(value));
		} else {
			setText(String.valueOf(value));	
		}		
	}
}
