/*
 * Per-sprite update handler that, on each update, moves the entity to the position the vortex
 * system returns for its sprite; a null lookup or an ArrayIndexOutOfBoundsException leaves the
 * entity where it was.
 */
package com.labs.nubble.bots.application;

import com.labs.nubble.bots.model.NubbleVortex;
import com.labs.nubble.bots.model.VortexSystem;

import org.anddev.andengine.d.c_2;

public class VortexPositionUpdater extends org.anddev.andengine.c.b.a.a_2 {

	private VortexSystem vortexSystem;
	private c_2 sprite;
	public VortexPositionUpdater(c_2 pSprite, VortexSystem vortexSystem) {
		super(pSprite);
		this.vortexSystem = vortexSystem;
		this.sprite = pSprite;
	}

	@Override
	protected void a(final float pSecondsElapsed, final c_2 pEntity) {
		try{
			NubbleVortex vortex = this.vortexSystem.getVortex((NubbleVortex)sprite);
			if(vortex != null){
				pEntity.setPosition(vortex.getX(), vortex.getY());
			}
		}catch(ArrayIndexOutOfBoundsException e){
			
		}
	}

}
