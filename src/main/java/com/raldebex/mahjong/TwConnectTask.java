package com.raldebex.mahjong;

//Referenced classes of package com.raldebex.djmj:
//TwGameView

final class TwConnectTask implements Runnable
{

	final TwGameView view;

	TwConnectTask(TwGameView twgameview)
	{
		super();
		view = twgameview;
	}

	/**
	 * Runs on whatever thread executes this Runnable.
	 */
	public final void run()
	{
		view.ConnectGameReportSvr();
	}
}
