/*
 * Advances a set of point vortices by one step with a classical fourth-order Runge-Kutta scheme.
 * It reads current positions through vortex(i) and writes results into nextVortex(i). Four
 * parallel lists of Location hold each vortex's per-stage increments, and addVortex keeps them the
 * same length as the vortex list so index i lines up across all of them. updateNext fills slope1
 * to slope4 in order, each stage offsetting positions by the previous stage's slopes, then blends
 * them with weights 1, 2, 2, 1 over 6. Vortices whose running counter is at least 1 are moved
 * randomly instead of integrated.
 */
package com.labs.nubble.bots.model;

import java.util.Vector;

/* Runge Kutta implementation */
public class VortexSystem_RK extends VortexSystem {
	/**
	 * Each slope entry holds an increment already multiplied by the step time, not a rate, so
	 * later stages add it straight onto positions.
	 */
	Vector<Location> slope1 = new Vector<Location>();
	Vector<Location> slope2 = new Vector<Location>();
	Vector<Location> slope3 = new Vector<Location>();
	Vector<Location> slope4 = new Vector<Location>();

	@Override
	public void addVortex(NubbleVortex vortex) {
		// Appending one Location to every slope list after the vortex is added keeps slope indices
		// aligned with vortex indices, since updateNext reads elementAt(i) for every i below
		// size().
		super.addVortex(vortex);
		slope1.addElement(new Location());
		slope2.addElement(new Location());
		slope3.addElement(new Location());
		slope4.addElement(new Location());
	}

	@Override
	void updateNext(double timeLapsed) {

		double time = timeLapsed;
		int N = this.size();

		for (int i = 0; i < N; i++) {
			NubbleVortex v1 = this.vortex(i);
			double x1 = v1.x;
			double y1 = v1.y;
			double x1dot = 0;
			double y1dot = 0;
			for (int j = 0; j < N; j++)
				if (j != i) {
					NubbleVortex v2 = this.vortex(j);
					double x2 = v2.x;
					double y2 = v2.y;
					// Each other vortex j contributes vorticity times time divided by the squared
					// distance, times the separation; two vortices at the same point make the
					// denominator zero, which yields an infinite or NaN contribution.
					double scale = v2.vorticity * time
							/ ((x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2));
					x1dot = x1dot + scale * (x1 - x2);
					y1dot = y1dot + scale * (y2 - y1);
				}

			// The components are stored crosswise, x taking y1dot and y taking x1dot, and every
			// later stage and the final blend read them back as x and y increments.
			slope1.elementAt(i).x = y1dot;
			slope1.elementAt(i).y = x1dot;

		}

		for (int i = 0; i < N; i++) {
			NubbleVortex v1 = this.vortex(i);
			// Second stage: both vortex i and every neighbour j are shifted by half of their
			// slope1, so all interactions are evaluated at the same midpoint configuration.
			double x1 = v1.x + 0.5 * slope1.elementAt(i).x;
			double y1 = v1.y + 0.5 * slope1.elementAt(i).y;
			double x1dot = 0;
			double y1dot = 0;
			for (int j = 0; j < N; j++)
				if (j != i) {
					NubbleVortex v2 = this.vortex(j);
					double x2 = v2.x + 0.5 * slope1.elementAt(j).x;
					double y2 = v2.y + 0.5 * slope1.elementAt(j).y;
					double scale = v2.vorticity * time
							/ ((x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2));
					x1dot = x1dot + scale * (x1 - x2);
					y1dot = y1dot + scale * (y2 - y1);
				}
			slope2.elementAt(i).x = y1dot;
			slope2.elementAt(i).y = x1dot;

		}

		for (int i = 0; i < N; i++) {
			NubbleVortex v1 = this.vortex(i);
			// Third stage repeats the midpoint evaluation using half of slope2.
			double x1 = v1.x + 0.5 * slope2.elementAt(i).x;
			double y1 = v1.y + 0.5 * slope2.elementAt(i).y;
			double x1dot = 0;
			double y1dot = 0;
			for (int j = 0; j < N; j++)
				if (j != i) {
					NubbleVortex v2 = this.vortex(j);
					double x2 = v2.x + 0.5 * slope2.elementAt(j).x;
					double y2 = v2.y + 0.5 * slope2.elementAt(j).y;
					double scale = v2.vorticity * time
							/ ((x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2));
					x1dot = x1dot + scale * (x1 - x2);
					y1dot = y1dot + scale * (y2 - y1);
				}
			slope3.elementAt(i).x = y1dot;
			slope3.elementAt(i).y = x1dot;

		}

		for (int i = 0; i < N; i++) {
			NubbleVortex v1 = this.vortex(i);
			// Fourth stage evaluates at the full slope3 offset, the end of the step.
			double x1 = v1.x + 1 * slope3.elementAt(i).x;
			double y1 = v1.y + 1 * slope3.elementAt(i).y;
			double x1dot = 0;
			double y1dot = 0;
			for (int j = 0; j < N; j++)
				if (j != i) {
					NubbleVortex v2 = this.vortex(j);
					double x2 = v2.x + 1 * slope3.elementAt(j).x;
					double y2 = v2.y + 1 * slope3.elementAt(j).y;
					double scale = v2.vorticity * time
							/ ((x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2));
					x1dot = x1dot + scale * (x1 - x2);
					y1dot = y1dot + scale * (y2 - y1);
				}
			slope4.elementAt(i).x = y1dot;
			slope4.elementAt(i).y = x1dot;

		}

		// Runs only after all four slope lists are complete, because every stage reads the current
		// positions from vortex(i), not from nextVortex(i).
		for (int i = 0; i < N; i++) {
			// while a vortex is running, jiggle it instead of integrating
			if (this.nextVortex(i).getRunning() >= 1) {

				// Both coordinates move by the same amount, 4·ln(running), in the same direction,
				// so the jiggle is diagonal; running 1 gives ln 1 = 0 and no movement, running 10
				// gives about 9.2.
				if (Math.random() > 0.5) {
					// jiggle a lot
					this.nextVortex(i).x += Math
							.log(this.nextVortex(i).getRunning()) * 4;
					this.nextVortex(i).y += Math
							.log(this.nextVortex(i).getRunning()) * 4;
				} else {
					this.nextVortex(i).x -= Math
							.log(this.nextVortex(i).getRunning()) * 4;
					this.nextVortex(i).y -= Math
							.log(this.nextVortex(i).getRunning()) * 4;

				}
				this.nextVortex(i).minusRunning();
			} else {
				// Adds (k1 + 2·k2 + 2·k3 + k4) / 6 to the current position and casts to float; for
				// example, slopes 6, 3, 3 and 0 give (6 + 6 + 6 + 0) / 6 = 3.
				this.nextVortex(i).x = (float) (this.vortex(i).x + (slope1
						.elementAt(i).x + 2 * slope2.elementAt(i).x + 2
						* slope3.elementAt(i).x + slope4.elementAt(i).x) / 6);
				this.nextVortex(i).y = (float) (this.vortex(i).y + (slope1
						.elementAt(i).y + 2 * slope2.elementAt(i).y + 2
						* slope3.elementAt(i).y + slope4.elementAt(i).y) / 6);
			}
		}
	}

	/**
	 * Mutable coordinate pair allocated once per vortex and overwritten in every stage, so no
	 * objects are created during a step.
	 */
	class Location {

		double x;
		double y;

		Location() {
			x = 0;
			y = 0;
		}
	}
}
