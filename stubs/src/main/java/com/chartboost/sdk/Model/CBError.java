// Stand-in for the Chartboost SDK (com.chartboost.sdk): the error the stand-in reports when it
// has no ad.
package com.chartboost.sdk.Model;

public class CBError {
    private CBError() {
    }

    public enum CBImpressionError {
        NO_AD_FOUND
    }
}
