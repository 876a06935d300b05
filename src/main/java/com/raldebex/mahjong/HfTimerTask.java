/*
 * Timer task that forwards each tick, on the Timer's thread, to OnTimer.
 */
package com.raldebex.mahjong;

import java.util.TimerTask;

final class HfTimerTask extends TimerTask {
	HfTimerTask(HfGameView gameview) {
		gameView = gameview;
	}

	@Override
	public final void run() {
		gameView.OnTimer();
	}

	final HfGameView gameView;
}
