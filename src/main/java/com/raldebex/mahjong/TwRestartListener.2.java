package com.raldebex.mahjong;

import android.content.DialogInterface;

final class TwRestartListener
    implements android.content.DialogInterface.OnClickListener
{
	final TwGameView view;

    TwRestartListener(TwGameView twgv)
    {
        view = twgv;
    }

    /**
     * Restarting goes through the same startbyitem(0) path as a fresh start.
     */
    public void onClick(DialogInterface dialog, int which)
    {
    	view.startbyitem(0);
    }
}
