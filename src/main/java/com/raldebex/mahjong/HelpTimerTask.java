/*
 * Timer task that forwards every tick to the owning HelpView's OnTimer, which therefore runs on
 * the Timer's background thread.
 */
package com.raldebex.mahjong;

import java.util.TimerTask;

final class HelpTimerTask extends TimerTask
{
	HelpTimerTask(HelpView ownerptr)
	{
		this.helpView = ownerptr;
	}

    @Override
	public final void run()
	{
		helpView.OnTimer();
	}
	final HelpView helpView;
}
