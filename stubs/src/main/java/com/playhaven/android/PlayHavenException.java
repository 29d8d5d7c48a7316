/*
 * Stand-in for the PlayHaven SDK's PlayHavenException: the failure that configure may report and
 * that PlacementListener.contentFailed carries.
 */
package com.playhaven.android;

public class PlayHavenException extends Exception {
}
