/*
 * TimerTask that passes every scheduled tick to TwGameView.OnTimer, which runs on the Timer's
 * thread.
 */
package com.raldebex.mahjong;

import java.util.TimerTask;

// Referenced classes of package com.raldebex.djmj:
//            TwGameView

final class TwGameTimerTask extends TimerTask
{

	final TwGameView view;

	TwGameTimerTask(TwGameView twgameview)
	{
		super();
		view = twgameview;
	}

	public final void run()
	{
		view.OnTimer();
	}
}
