/*
 * Callback pair through which each provider reports a video's outcome by name.
 */
package com.lorvalio.x2blackjack.adsdk.video;

public interface IAdVideoListener {
    void onFailedAdVideo(String adVideoName);
    void onSuccessAdVideo(String adVideoName);
}
