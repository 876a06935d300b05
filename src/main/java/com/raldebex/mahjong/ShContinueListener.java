/*
 * Dialog button handler that sets the engine's continuePlay flag before posting empty message 2,
 * so the flag is already true when the handler runs.
 */
package com.raldebex.mahjong;

import android.content.DialogInterface;

final class ShContinueListener
    implements android.content.DialogInterface.OnClickListener
{

    ShContinueListener(RullView rullview)
    {
        super();
        view = rullview;
    }

    @Override
	public final void onClick(DialogInterface dialoginterface, int i)
    {
        view.engine.continuePlay = true;
        view.engine.handler.sendEmptyMessage(2);
    }

    final RullView view;
}
