/*
 * A text entity that holds an int and shows it as plain digits; setValue, which the constructor
 * also uses, updates both, so the shown text matches getValue after each set.
 */
package com.nordania.simpleblackjackintheworld.game.ui;

import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.opengl.font.Font;

public class NumberText extends ChangeableText {

    private int value;

    public NumberText(float pX, float pY, Font pFont, String pText, int pValue) {
        super(pX, pY, pFont, pText);
        setValue(pValue);
    }

    public int getValue() {
        return this.value;
    }

    public void setValue(int newValue) {
        this.value = newValue;
        setText(String.valueOf(this.value));
    }
}
