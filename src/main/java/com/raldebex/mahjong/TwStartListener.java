/*
 * Dialog click handler that starts a game on the TwGameView through startbyitem(0), whichever
 * button was pressed.
 */
package com.raldebex.mahjong;

import android.content.DialogInterface;

final class TwStartListener
    implements android.content.DialogInterface.OnClickListener
{
	final TwGameView view;

    TwStartListener(TwGameView twgv)
    {
        view = twgv;
    }

    public void onClick(DialogInterface dialog, int which)
    {
    	view.startbyitem(0);
    }
}
