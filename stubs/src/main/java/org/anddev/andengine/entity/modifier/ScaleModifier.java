// Stand-in for AndEngine's ScaleModifier (org.anddev.andengine): no registry serves the engine.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

/**
 * Scales an entity about its centre, at an even pace.
 */
public class ScaleModifier extends EntityModifier {
	private final float mFromScale;
	private final float mToScale;

	public ScaleModifier(final float pDuration, final float pFromScale, final float pToScale) {
		super(pDuration, null);
		this.mFromScale = pFromScale;
		this.mToScale = pToScale;
	}

	@Override
	protected void onSetValues(final IEntity pEntity, final float pPercentage) {
		pEntity.setScale(this.mFromScale + (this.mToScale - this.mFromScale) * pPercentage);
	}
}
