// Stand-in for the AdColony SDK (com.jirbo.adcolony): an ad, which knows whether it was shown.
package com.jirbo.adcolony;

public abstract class AdColonyAd {
    boolean shown = false;

    public boolean shown() {
        return shown;
    }
}
