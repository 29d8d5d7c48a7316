/*
 * Callbacks through which each provider reports, by its name, a played or failed video.
 */
package com.gardazo.chicablackjack.adsdk.video;

public interface IAdVideoListener {
	public void onSuccessAdVideo(String publisher);
	public void onFailedAdVideo(String publisher);
}
