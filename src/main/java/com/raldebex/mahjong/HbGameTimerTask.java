/*
 * Timer task that forwards every tick to the owning HbGameView's OnTimer, which therefore runs on
 * the Timer's background thread.
 */
package com.raldebex.mahjong;

import java.util.TimerTask;

final class HbGameTimerTask extends TimerTask
{
	HbGameTimerTask(HbGameView ownerptr)
	{
		this.gameView = ownerptr;
	}

    @Override
	public final void run()
	{
		gameView.OnTimer();
	}
	final HbGameView gameView;
}
