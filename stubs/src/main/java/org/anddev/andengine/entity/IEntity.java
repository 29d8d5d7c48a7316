// Stand-in for AndEngine's IEntity (org.anddev.andengine): no registry serves the engine.
package org.anddev.andengine.entity;

/**
 * What the modifiers change on an entity.
 */
public interface IEntity {
	float getX();

	float getY();

	void setPosition(float pX, float pY);

	void setScale(float pScale);
}
