/*
 * Dialog button handler bound to an HbGameView whose click handler is empty, so pressing the
 * button triggers no game action.
 */
package com.raldebex.mahjong;

import android.content.DialogInterface;

final class HbEmptyDialogListener implements DialogInterface.OnClickListener
{
	HbEmptyDialogListener(HbGameView ptgameview)
	{
		this.gameView = ptgameview;
	}
    
    public final void onClick(DialogInterface dialog, int which)
    {
        
    }
    final HbGameView gameView;
}
