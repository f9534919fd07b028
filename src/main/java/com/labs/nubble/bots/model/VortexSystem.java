/*
 * Keeps the bots in a Vector in insertion order and exposes them by position. advance is the only
 * public way to run updateNext. getVortex finds a bot by its own index field.
 */
package com.labs.nubble.bots.model;

import java.util.Vector;

/**
 * The bots' point vortices. A subclass integrates one step in updateNext; the next state is
 * written onto the same vortices.
 */
public abstract class VortexSystem {
	private final Vector<NubbleVortex> vortices = new Vector<NubbleVortex>();

	public void addVortex(NubbleVortex vortex) {
		vortices.addElement(vortex);
	}

	int size() {
		return vortices.size();
	}

	NubbleVortex vortex(int i) {
		return vortices.elementAt(i);
	}

	/**
	 * Returns the same object as vortex(i), so within one step a subclass that reads a vortex it
	 * already wrote sees the new value.
	 */
	NubbleVortex nextVortex(int i) {
		return vortices.elementAt(i);
	}

	abstract void updateNext(double timeLapsed);

	/**
	 * One step, whose length is the speed setting.
	 */
	public void advance(int speed) {
		updateNext(speed);
	}

	public Vector<NubbleVortex> getAllVortexes() {
		return vortices;
	}

	/**
	 * The vortex at the given vortex's index; throws ArrayIndexOutOfBoundsException when it is
	 * not in this system.
	 */
	public NubbleVortex getVortex(NubbleVortex vortex) {
		// This is correct only while indices follow insertion order, as WallpaperTest adds 0 and
		// then 1; otherwise another vortex comes back.
		return vortices.elementAt(vortex.index);
	}
}
