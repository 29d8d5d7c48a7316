/*
 * Callbacks through which each video wrapper reports success or failure, tagged with its source
 * name.
 */
package com.nordania.simpleblackjackintheworld.adsdk.video;

public interface IAdVideoListener {
    public void onSuccessAdVideo(String adsource);
    public void onFailedAdVideo(String adsource);
}
