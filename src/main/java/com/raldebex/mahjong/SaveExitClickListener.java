package com.raldebex.mahjong;

import android.content.DialogInterface;

/**
 * Dialog handler that writes an offline save through cssave when not logged in, then posts message
 * 1 to the engine handler either way.
 */
final class SaveExitClickListener implements DialogInterface.OnClickListener {
    
    SaveExitClickListener(CsGameView csView) {
        this.csView = csView;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        if(!csView.engine.loggedIn)
        {
            csView.engine.cssave();
        }
        csView.engine.handler.sendEmptyMessage(1);
		
    }
    
    final CsGameView csView;
}
