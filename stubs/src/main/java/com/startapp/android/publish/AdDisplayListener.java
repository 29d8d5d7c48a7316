/*
 * Stand-in for the StartApp SDK's AdDisplayListener: what happens to an ad being shown.
 */
package com.startapp.android.publish;

public interface AdDisplayListener {
    void adHidden(Ad ad);

    void adDisplayed(Ad ad);

    void adClicked(Ad ad);

    void adNotDisplayed(Ad ad);
}
