/*
 * Dialog button handler that calls view.sxrull() directly on the click thread instead of posting a
 * message to the engine's handler.
 */
package com.raldebex.mahjong;

import android.content.DialogInterface;

final class SxRestartListener
    implements android.content.DialogInterface.OnClickListener
{

    SxRestartListener(RullView rullview)
    {
        super();
        view = rullview;
    }

    @Override
	public final void onClick(DialogInterface dialoginterface, int i)
    {
        view.sxrull();
    }

    final RullView view;
}
