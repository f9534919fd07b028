/*
 * Timer callback that, on each call, advances the main service's vortex system by the speed the
 * theme manager currently reports.
 */
package com.labs.nubble.bots.application;

class AdvanceHandler implements org.anddev.andengine.c.b.c.a_2 {

	final NubbleBotsMain bots;

	AdvanceHandler(NubbleBotsMain bots) {
		this.bots = bots;
	}

	@Override
	public void a(org.anddev.andengine.c.b.c.b pTimerHandler) {
		bots.vortexSystem.advance(
				bots.themeManager.getNubbleSpeed());
		log();

	}

	private void log() {
		if (Math.random() > 0.95){
		}
	}
}
