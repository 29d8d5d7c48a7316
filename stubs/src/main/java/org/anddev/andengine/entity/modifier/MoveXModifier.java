// Stand-in for AndEngine's MoveXModifier (org.anddev.andengine): no registry serves the engine.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

/**
 * Moves an entity along x, at an even pace; its y stays.
 */
public class MoveXModifier extends EntityModifier {
	private final float mFromX;
	private final float mToX;

	public MoveXModifier(final float pDuration, final float pFromX, final float pToX) {
		super(pDuration, null);
		this.mFromX = pFromX;
		this.mToX = pToX;
	}

	@Override
	protected void onSetValues(final IEntity pEntity, final float pPercentage) {
		pEntity.setPosition(this.mFromX + (this.mToX - this.mFromX) * pPercentage, pEntity.getY());
	}
}
