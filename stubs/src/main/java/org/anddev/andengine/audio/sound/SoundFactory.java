// Stand-in for AndEngine's SoundFactory (org.anddev.andengine): no registry serves the engine.
package org.anddev.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;

/**
 * Makes sounds from the app's assets, under the base path set before.
 */
public class SoundFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	/**
	 * @throws IOException if the asset does not exist.
	 */
	public static Sound createSoundFromAsset(final SoundManager pSoundManager, final Context pContext, final String pAssetPath) throws IOException {
		// Only opens the asset here; AndEngine also loads it for playback.
		pContext.getAssets().open(sAssetBasePath + pAssetPath).close();
		return new Sound();
	}
}
