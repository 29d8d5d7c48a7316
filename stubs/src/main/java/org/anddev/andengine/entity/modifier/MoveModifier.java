// Stand-in for AndEngine's MoveModifier (org.anddev.andengine): no registry serves the engine.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.util.modifier.ease.IEaseFunction;

/**
 * Moves an entity from one position to another.
 */
public class MoveModifier extends EntityModifier {
	private final float mFromX;
	private final float mToX;
	private final float mFromY;
	private final float mToY;

	public MoveModifier(final float pDuration, final float pFromX, final float pToX, final float pFromY, final float pToY, final IEaseFunction pEaseFunction) {
		super(pDuration, pEaseFunction);
		this.mFromX = pFromX;
		this.mToX = pToX;
		this.mFromY = pFromY;
		this.mToY = pToY;
	}

	@Override
	protected void onSetValues(final IEntity pEntity, final float pPercentage) {
		pEntity.setPosition(this.mFromX + (this.mToX - this.mFromX) * pPercentage, this.mFromY + (this.mToY - this.mFromY) * pPercentage);
	}
}
