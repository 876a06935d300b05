/*
 * Handles a dialog button click by saving through the game engine when not logged in, then always
 * posting message 1 to the engine's handler.
 */
package com.raldebex.mahjong;

import android.content.DialogInterface;

final class HbSaveDialogListener implements DialogInterface.OnClickListener
{
	HbSaveDialogListener(HbGameView ptgameview)
	{
		this.gameView = ptgameview;
	}
    
    public final void onClick(DialogInterface dialog, int which)
    {
        if(!gameView.engine.loggedIn)
        {
        	gameView.engine.hbsave();
        }
        // Runs for every button, since which is never read, and whether or not the save ran.
        gameView.engine.handler.sendEmptyMessage(1);
    }
    final HbGameView gameView;
}
