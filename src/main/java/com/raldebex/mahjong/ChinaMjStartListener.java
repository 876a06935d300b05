/*
 * Dialog click handler that ignores which button was pressed and starts a game on the view with
 * startbyitem(0).
 */
package com.raldebex.mahjong;

import android.content.DialogInterface;

final class ChinaMjStartListener
    implements android.content.DialogInterface.OnClickListener
{
	final ChinaMjGameView view;

    ChinaMjStartListener(ChinaMjGameView cmjgv)
    {
        view = cmjgv;
    }

    public void onClick(DialogInterface dialog, int which)
    {
    	view.startbyitem(0);
    }
}
