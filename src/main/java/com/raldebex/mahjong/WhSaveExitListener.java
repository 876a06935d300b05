package com.raldebex.mahjong;

import android.content.DialogInterface;

// Referenced classes of package com.raldebex.djmj:
//            WhGameView

final class WhSaveExitListener
	implements android.content.DialogInterface.OnClickListener
{

	final WhGameView view;

	WhSaveExitListener(WhGameView whgameview)
	{
		super();
		view = whgameview;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		// Offline games save first. Either way message 1 goes back to the menu.
		if(!view.engine.loggedIn)
		{
			view.engine.whsave();
		}
		view.engine.handler.sendEmptyMessage(1);
	}
}
