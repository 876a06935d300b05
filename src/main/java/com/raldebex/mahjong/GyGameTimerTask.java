/*
 * Timer task that forwards every tick to the owning GyGameView's OnTimer, which therefore runs on
 * the Timer's background thread.
 */
package com.raldebex.mahjong;

import java.util.TimerTask;

final class GyGameTimerTask extends TimerTask
{
	GyGameTimerTask(GyGameView ownerptr)
	{
		this.gameView = ownerptr;
	}

    @Override
	public final void run()
	{
		gameView.OnTimer();
	}

	final GyGameView gameView;
}
