/*
 * Timer task that forwards each tick, on the Timer's thread, to OnTimer.
 */
package com.raldebex.mahjong;

import java.util.TimerTask;

final class HkTimerTask extends TimerTask {
	HkTimerTask(HkGameView gameview) {
		gameView = gameview;
	}

	@Override
	public final void run() {
		gameView.OnTimer();
	}

	final HkGameView gameView;
}
