// Stand-in for AndEngine's Sound (org.anddev.andengine): no registry serves the engine.
package org.anddev.andengine.audio.sound;

/**
 * A sound loaded from an existing asset; playing and stopping it make no sound.
 */
public class Sound {
	Sound() {
	}

	public void play() {
	}

	public void stop() {
	}
}
