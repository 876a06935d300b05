/*
 * Dialog handler that hides button 18, sets the engine's minPlayers to 2 and posts message 58 to
 * the engine handler.
 */
package com.raldebex.mahjong;

import android.content.DialogInterface;

final class QuitGameClickListener implements DialogInterface.OnClickListener {
    
    QuitGameClickListener(ChinaMjGameView gameView) {
        this.gameView = gameView;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
	 	
	 	gameView.buttons.GetButton(18).Visibled=false;
	 	gameView.engine.minPlayers=2;
        gameView.engine.handler.sendEmptyMessage(58);
    }
    
    final ChinaMjGameView gameView;
}
