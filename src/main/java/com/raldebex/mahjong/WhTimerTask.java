/*
 * Lets a java.util.Timer call WhGameView.OnTimer on the timer's thread each time it fires.
 */
package com.raldebex.mahjong;

import java.util.TimerTask;

final class WhTimerTask extends TimerTask {
	final WhGameView gameView;

	WhTimerTask(WhGameView paramWhGameView) {
		this.gameView = paramWhGameView;
	}

	public final void run() {
		this.gameView.OnTimer();
	}
}
