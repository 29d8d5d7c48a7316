// Stand-in for the MoPub SDK (com.mopub): the error the stand-in reports when it has no ad.
package com.mopub.mobileads;

public enum MoPubErrorCode {
    NO_FILL
}
