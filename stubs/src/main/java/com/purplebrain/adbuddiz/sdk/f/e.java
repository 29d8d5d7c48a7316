/*
 * Stand-in for the AdBuddiz SDK's configuration (com.purplebrain.adbuddiz.sdk.f.e).
 */
package com.purplebrain.adbuddiz.sdk.f;

public final class e {
    /** How long, in milliseconds, the close control stays disabled; null: it works at once. */
    public Long x = null;
}
