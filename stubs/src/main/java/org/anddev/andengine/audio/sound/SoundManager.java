// Stand-in for AndEngine's SoundManager (org.anddev.andengine): no registry serves the engine.
package org.anddev.andengine.audio.sound;

/**
 * The engine's sound manager: the sounds here make no sound, so it holds nothing.
 */
public class SoundManager {
}
