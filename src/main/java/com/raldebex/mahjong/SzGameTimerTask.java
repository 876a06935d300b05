/*
 * TimerTask that forwards each timer tick to SzGameView.OnTimer on the Timer's thread.
 */
package com.raldebex.mahjong;

import java.util.TimerTask;

final class SzGameTimerTask extends TimerTask
{

	final SzGameView view;

	SzGameTimerTask(SzGameView szgameview)
	{
		super();
		view = szgameview;
	}

	public final void run()
	{
		view.OnTimer();
	}
}
