// Stand-in for AndEngine's Entity (org.anddev.andengine): no registry serves the engine.
package org.anddev.andengine.entity;

import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.util.modifier.IModifier;

/**
 * A node of the scene graph: a position relative to its parent, a size, a scale about its centre,
 * visibility, a z-index, children and modifiers. Nothing is drawn. The game changes entities from
 * the UI thread, the update thread and timer threads, so the lists are copy-on-write.
 */
public class Entity implements IEntity {
	private static final Comparator<Entity> Z_INDEX_COMPARATOR = new Comparator<Entity>() {
		@Override
		public int compare(final Entity pEntityA, final Entity pEntityB) {
			return Integer.compare(pEntityA.mZIndex, pEntityB.mZIndex);
		}
	};

	protected volatile float mX;
	protected volatile float mY;
	protected volatile float mWidth;
	protected volatile float mHeight;
	private volatile float mScale = 1;
	private volatile boolean mVisible = true;
	private volatile int mZIndex;
	private volatile Entity mParent;

	private final CopyOnWriteArrayList<Entity> mChildren = new CopyOnWriteArrayList<Entity>();
	private final List<IModifier<IEntity>> mEntityModifiers = new CopyOnWriteArrayList<IModifier<IEntity>>();

	public Entity(final float pX, final float pY, final float pWidth, final float pHeight) {
		this.mX = pX;
		this.mY = pY;
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	@Override
	public float getX() {
		return this.mX;
	}

	@Override
	public float getY() {
		return this.mY;
	}

	public float getWidth() {
		return this.mWidth;
	}

	public float getHeight() {
		return this.mHeight;
	}

	@Override
	public void setPosition(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	public void setPosition(final IEntity pOtherEntity) {
		this.setPosition(pOtherEntity.getX(), pOtherEntity.getY());
	}

	@Override
	public void setScale(final float pScale) {
		this.mScale = pScale;
	}

	public boolean isVisible() {
		return this.mVisible;
	}

	public void setVisible(final boolean pVisible) {
		this.mVisible = pVisible;
	}

	public void setZIndex(final int pZIndex) {
		this.mZIndex = pZIndex;
	}

	/** Culling only saves drawing work, and nothing is drawn here. */
	public void setCullingEnabled(final boolean pCullingEnabled) {
	}

	public int getChildCount() {
		return this.mChildren.size();
	}

	public Entity getChild(final int pIndex) {
		return this.mChildren.get(pIndex);
	}

	public void attachChild(final Entity pEntity) {
		pEntity.mParent = this;
		this.mChildren.add(pEntity);
	}

	public boolean detachChild(final Entity pEntity) {
		final boolean detached = this.mChildren.remove(pEntity);
		if (detached) {
			pEntity.mParent = null;
		}
		return detached;
	}

	/** Orders the children by z-index; children with the same z-index keep their order. */
	public void sortChildren() {
		this.mChildren.sort(Z_INDEX_COMPARATOR);
	}

	public void registerEntityModifier(final IModifier<IEntity> pEntityModifier) {
		this.mEntityModifiers.add(pEntityModifier);
	}

	public boolean unregisterEntityModifier(final IModifier<IEntity> pEntityModifier) {
		return this.mEntityModifiers.remove(pEntityModifier);
	}

	/** Ticks this entity's modifiers, then its children. */
	public void onUpdate(final float pSecondsElapsed) {
		for (final IModifier<IEntity> modifier : this.mEntityModifiers) {
			modifier.onUpdate(pSecondsElapsed, this);
			if (modifier.isFinished() && modifier.isRemoveWhenFinished()) {
				this.mEntityModifiers.remove(modifier);
			}
		}
		for (final Entity child : this.mChildren) {
			child.onUpdate(pSecondsElapsed);
		}
	}

	public float getSceneX() {
		final Entity parent = this.mParent;
		return parent == null ? this.mX : parent.getSceneX() + this.mX;
	}

	public float getSceneY() {
		final Entity parent = this.mParent;
		return parent == null ? this.mY : parent.getSceneY() + this.mY;
	}

	/** Whether the scene point lies on this entity, as scaled about its centre. */
	public boolean contains(final float pSceneX, final float pSceneY) {
		final float scaledWidth = this.mWidth * this.mScale;
		final float scaledHeight = this.mHeight * this.mScale;
		final float left = this.getSceneX() + (this.mWidth - scaledWidth) / 2;
		final float top = this.getSceneY() + (this.mHeight - scaledHeight) / 2;
		return pSceneX >= left && pSceneX <= left + scaledWidth && pSceneY >= top && pSceneY <= top + scaledHeight;
	}

	/**
	 * Called for a touch on this entity once it is registered as a touch area of the scene, with
	 * the point relative to the entity's scene position. Returning true ends the search.
	 */
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return false;
	}
}
