/*
 * Dialog button handler that calls sxsetrull(0, 0) on the engine, clears continuePlay, and then
 * posts empty message 3, so the handler sees both changes.
 */
package com.raldebex.mahjong;

import android.content.DialogInterface;

final class SxNoWordsListener
    implements android.content.DialogInterface.OnClickListener
{

    SxNoWordsListener(RullView rullview)
    {
        super();
        view = rullview;
    }

    @Override
	public final void onClick(DialogInterface dialoginterface, int i)
    {
        view.engine.sxsetrull(0, 0);
        view.engine.continuePlay = false;
        view.engine.handler.sendEmptyMessage(3);
    }

    final RullView view;
}
