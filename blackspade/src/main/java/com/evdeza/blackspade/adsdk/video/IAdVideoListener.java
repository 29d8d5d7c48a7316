/*
 * Callback pair through which each provider wrapper reports a video's outcome by name.
 */
package com.evdeza.blackspade.adsdk.video;

public interface IAdVideoListener {
    void onFailedAdVideo(String partnerName);
    void onSuccessAdVideo(String partnerName);
}
