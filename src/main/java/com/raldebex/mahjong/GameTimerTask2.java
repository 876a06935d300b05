/*
 * Timer task that forwards each run to the stored GameView's OnTimer.
 */
package com.raldebex.mahjong;

import java.util.TimerTask;

final class GameTimerTask2 extends TimerTask {
	final GameView gameView;

	GameTimerTask2( GameView gameview1 ) {
		super();
		gameView = gameview1;
	}

	public final void run() {
		gameView.OnTimer();
	}
}
