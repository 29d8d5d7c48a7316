// Stand-in for AndEngine's entity modifiers (org.anddev.andengine): no registry serves the engine.
package org.anddev.andengine.entity.modifier;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.util.modifier.IModifier;
import org.anddev.andengine.util.modifier.ease.IEaseFunction;

/**
 * Moves an entity's values from start to end over a duration, on the engine's update thread. The
 * listeners hear of the start on the first tick, and of the end once, when the duration has
 * passed and the end values are set. Once finished it changes nothing more.
 */
public abstract class EntityModifier implements IModifier<IEntity> {
	private final float mDuration;
	private final IEaseFunction mEaseFunction;
	private final List<IModifierListener<IEntity>> mModifierListeners = new CopyOnWriteArrayList<IModifierListener<IEntity>>();
	private float mSecondsElapsed;
	private boolean mStarted;
	private volatile boolean mFinished;
	private volatile boolean mRemoveWhenFinished = true;

	protected EntityModifier(final float pDuration, final IEaseFunction pEaseFunction) {
		this.mDuration = pDuration;
		this.mEaseFunction = pEaseFunction;
	}

	@Override
	public void addModifierListener(final IModifierListener<IEntity> pModifierListener) {
		this.mModifierListeners.add(pModifierListener);
	}

	@Override
	public void setRemoveWhenFinished(final boolean pRemoveWhenFinished) {
		this.mRemoveWhenFinished = pRemoveWhenFinished;
	}

	@Override
	public boolean isRemoveWhenFinished() {
		return this.mRemoveWhenFinished;
	}

	@Override
	public boolean isFinished() {
		return this.mFinished;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed, final IEntity pEntity) {
		if (this.mFinished) {
			return;
		}
		if (!this.mStarted) {
			this.mStarted = true;
			for (final IModifierListener<IEntity> listener : this.mModifierListeners) {
				listener.onModifierStarted(this, pEntity);
			}
		}
		this.mSecondsElapsed += pSecondsElapsed;
		if (this.mSecondsElapsed < this.mDuration) {
			final float percentage = this.mEaseFunction == null ? this.mSecondsElapsed / this.mDuration : this.mEaseFunction.getPercentage(this.mSecondsElapsed, this.mDuration);
			this.onSetValues(pEntity, percentage);
		} else {
			this.onSetValues(pEntity, 1);
			this.mFinished = true;
			for (final IModifierListener<IEntity> listener : this.mModifierListeners) {
				listener.onModifierFinished(this, pEntity);
			}
		}
	}

	/** Sets the entity's values for the given share of the way, from 0 (start) to 1 (end). */
	protected abstract void onSetValues(IEntity pEntity, float pPercentage);
}
