/*
 * Dialog button handler that sets the engine's continuePlay to false before posting empty message
 * 3, so the handler sees the cleared flag.
 */
package com.raldebex.mahjong;

import android.content.DialogInterface;

final class ScmjRestartListener
    implements android.content.DialogInterface.OnClickListener
{

    ScmjRestartListener(RullView rullview)
    {
        super();
        view = rullview;
    }

    @Override
	public final void onClick(DialogInterface dialoginterface, int i)
    {
        view.engine.continuePlay = false;
        view.engine.handler.sendEmptyMessage(3);
    }

    final RullView view;
}
