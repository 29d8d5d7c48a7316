// Stand-in for AndEngine's IModifier (org.anddev.andengine): no registry serves the engine.
package org.anddev.andengine.util.modifier;

/**
 * A change to an item spread over a duration, ticked by the engine's update thread.
 */
public interface IModifier<T> {
	void addModifierListener(IModifierListener<T> pModifierListener);

	void setRemoveWhenFinished(boolean pRemoveWhenFinished);

	boolean isRemoveWhenFinished();

	boolean isFinished();

	/** Advances the modifier by the seconds passed since the last tick. */
	void onUpdate(float pSecondsElapsed, T pItem);

	/**
	 * Told on the modifier's first tick, and once when its duration has passed (after the end
	 * values are set).
	 */
	public static interface IModifierListener<T> {
		void onModifierStarted(IModifier<T> pModifier, T pItem);

		void onModifierFinished(IModifier<T> pModifier, T pItem);
	}
}
