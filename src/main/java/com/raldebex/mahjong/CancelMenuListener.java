/*
 * Dialog click listener that holds a ChinaMjGameView reference; its onClick body is empty, so a
 * click changes no game state.
 */
package com.raldebex.mahjong;

import android.content.DialogInterface;

final class CancelMenuListener
    implements android.content.DialogInterface.OnClickListener
{

    CancelMenuListener(ChinaMjGameView chinamjgameview)
    {
        super();
        gameView = chinamjgameview;
    }

    @Override
	public final void onClick(DialogInterface dialoginterface, int i)
    {
    }

    final ChinaMjGameView gameView;
}
