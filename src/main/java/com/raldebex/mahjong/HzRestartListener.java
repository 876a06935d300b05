/*
 * Dialog button handler that posts empty message 51, not 3, to the RullView engine's handler and
 * leaves continuePlay as it was.
 */
package com.raldebex.mahjong;

import android.content.DialogInterface;

final class HzRestartListener
    implements android.content.DialogInterface.OnClickListener
{

    HzRestartListener(RullView rullview)
    {
        super();
        view = rullview;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        view.engine.handler.sendEmptyMessage(51);
    }

    final RullView view;
}
