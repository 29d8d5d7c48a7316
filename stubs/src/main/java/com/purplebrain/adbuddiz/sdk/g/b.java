/*
 * Stand-in for the AdBuddiz SDK's close delay (com.purplebrain.adbuddiz.sdk.g.b): a timer that
 * enables the close control when the configured delay has passed.
 */
package com.purplebrain.adbuddiz.sdk.g;

import android.os.CountDownTimer;

public final class b extends CountDownTimer {
    /** Whether the delay has passed, so the ad may be closed. */
    public boolean b_3 = false;
    private final com.purplebrain.adbuddiz.sdk.a.b closeControl;

    private b(long delay, com.purplebrain.adbuddiz.sdk.a.b closeControl) {
        super(delay, delay);
        this.closeControl = closeControl;
    }

    /**
     * A delay, of the configured length, for the close control. The URL record is the ad's; the
     * stand-in's delay does not depend on it.
     */
    public static b a(com.purplebrain.adbuddiz.sdk.a.b closeControl, e registry) {
        return new b(com.purplebrain.adbuddiz.sdk.e.b.a().b().x, closeControl);
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        this.b_3 = true;
        this.closeControl.a(true);
    }
}
