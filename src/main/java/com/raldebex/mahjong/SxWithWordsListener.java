/*
 * Dialog button handler that calls sxsetrull(1, 0) on the engine, clears continuePlay, and then
 * posts empty message 3, so the handler sees both changes.
 */
package com.raldebex.mahjong;

import android.content.DialogInterface;

final class SxWithWordsListener
    implements android.content.DialogInterface.OnClickListener
{

    SxWithWordsListener(RullView rullview)
    {
        super();
        view = rullview;
    }

    @Override
	public final void onClick(DialogInterface dialoginterface, int i)
    {
        view.engine.sxsetrull(1, 0);
        view.engine.continuePlay = false;
        view.engine.handler.sendEmptyMessage(3);
    }

    final RullView view;
}
