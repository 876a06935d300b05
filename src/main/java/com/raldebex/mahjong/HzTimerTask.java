/*
 * Timer task that forwards each tick, on the Timer's thread, to OnTimer.
 */
package com.raldebex.mahjong;

import java.util.TimerTask;

final class HzTimerTask extends TimerTask {
	HzTimerTask(HzGameView gameview) {
		gameView = gameview;
	}

	@Override
	public final void run() {
		gameView.OnTimer();
	}

	final HzGameView gameView;
}
