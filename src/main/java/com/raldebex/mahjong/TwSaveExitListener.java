/*
 * On a dialog click, saves the game with twsave only when not logged in. It then posts message 1
 * to the engine's handler, so online and offline both end with the same message.
 */
package com.raldebex.mahjong;

import android.content.DialogInterface;

// Referenced classes of package com.raldebex.djmj:
//            TwGameView

final class TwSaveExitListener
	implements android.content.DialogInterface.OnClickListener
{

	final TwGameView view;

	TwSaveExitListener(TwGameView twgameview)
	{
		super();
		view = twgameview;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		if(!view.engine.loggedIn)
			view.engine.twsave();
		view.engine.handler.sendEmptyMessage(1);
	}
}
