/*
 * A text entity that keeps an int and shows it either with digit grouping or as plain digits; the
 * constructor, setValue and addValue each rewrite the text from the stored value.
 */
package com.nordania.simpleblackjackintheworld.game.ui;

import java.text.DecimalFormat;

import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.opengl.font.Font;

public class CurrencyText extends ChangeableText {

    private int value;
    /**
     * Groups digits in threes with the locale's separator, so 1234567 becomes 1,234,567 in an
     * English locale.
     */
    private DecimalFormat formatter = new DecimalFormat("###,###,###,###,###");
    private boolean isUseFormatter;

    public CurrencyText(float pX, float pY, Font pFont, String pText, int pValue,
                        boolean isUseFormatter) {
        super(pX, pY, pFont, pText);
        this.isUseFormatter = isUseFormatter;
        setValue(pValue);
    }

    public int getValue() {
        return this.value;
    }

    public void addValue(int valueToAdd) {
        // The sum is an int, so a total past Integer.MAX_VALUE wraps to a negative number.
        this.value += valueToAdd;
        if (isUseFormatter) {
            setText(this.formatter.format(this.value));
        } else {
            setText(String.valueOf(this.value));
        }
    }

    public void setValue(int newValue) {
        this.value = newValue;
        if (isUseFormatter) {
            setText(this.formatter.format(this.value));
        } else {
            setText(String.valueOf(this.value));
        }
    }
}
