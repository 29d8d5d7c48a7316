// Stand-in for the AdMob SDK (com.google.android.gms.ads): the apps only declare a field of this
// type and never create one.
package com.google.android.gms.ads;

public class AdView {
}
