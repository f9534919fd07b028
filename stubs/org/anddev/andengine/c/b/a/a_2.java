/* Stand-in for AndEngine's entity update handler: steps one entity. */
package org.anddev.andengine.c.b.a;

import org.anddev.andengine.d.c_2;

public abstract class a_2 implements org.anddev.andengine.c.b.b {
	private final c_2 entity;

	public a_2(c_2 entity) {
		this.entity = entity;
	}

	@Override
	public void onUpdate(float secondsElapsed) {
		a(secondsElapsed, entity);
	}

	protected abstract void a(float secondsElapsed, c_2 entity);
}
