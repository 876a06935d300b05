/*
 * Dialog handler that saves through engine.save() only when not logged in, then posts message 1 to
 * the engine handler in both cases.
 */
package com.raldebex.mahjong;

import android.content.DialogInterface;

final class GameViewSaveClickListener implements DialogInterface.OnClickListener {

    GameViewSaveClickListener(GameView gameView) {
        this.gameView = gameView;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        if(!gameView.engine.loggedIn)
		{
         
            gameView.engine.save();
            
		}
		gameView.engine.handler.sendEmptyMessage(1);
    }

    final GameView gameView;
}
