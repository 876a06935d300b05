/*
 * Handles the save dialog's click. When logged in, it sends an 'f' command through engine.sendmsg,
 * clears flagJ2 and posts handler message 4. Offline, it saves with twsave and posts message 1.
 */
package com.raldebex.mahjong;

import android.content.DialogInterface;
import android.os.Handler;

// Referenced classes of package com.raldebex.djmj:
//            TwGameView

final class TwSaveDialogListener
	implements android.content.DialogInterface.OnClickListener
{

	final TwGameView view;

	TwSaveDialogListener(TwGameView twgameview)
	{
		super();
		view = twgameview;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		Handler handler;
		int i;
		if(view.engine.loggedIn)
		{
			char ac[] = new char[129];
			for(int j = 0; j < 129; j++)
				ac[j] = 0;

			// Only the first char carries the command; the remaining 128 stay zero.
			ac[0] = 'f';
			view.engine.sendmsg(ac);
			view.engine.flagJ2 = false;
			handler = view.engine.handler;
			i = 4;
		} else
		{
			view.engine.twsave();
			handler = view.engine.handler;
			i = 1;
		}
		handler.sendEmptyMessage(i);
	}
}
