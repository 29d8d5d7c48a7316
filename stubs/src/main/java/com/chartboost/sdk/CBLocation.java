// Stand-in for the Chartboost SDK (com.chartboost.sdk): the location name the apps pass.
package com.chartboost.sdk;

public class CBLocation {
    public static final String LOCATION_DEFAULT = "Default";

    private CBLocation() {
    }
}
