/*
 * Stand-in for the StartApp SDK's Ad: the ad that StartApp's listeners are told about.
 */
package com.startapp.android.publish;

public interface Ad {
    /** Why the ad failed, or null when it did not fail. */
    String getErrorMessage();
}
