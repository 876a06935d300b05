package com.raldebex.mahjong;

import android.content.DialogInterface;

final class SaveOnlyClickListener implements DialogInterface.OnClickListener {
    
    SaveOnlyClickListener(CsGameView csView) {
        this.csView = csView;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        // When logged in, nothing happens: both the save and message 1 are skipped.
        if(!csView.engine.loggedIn)
		{
		    csView.engine.cssave();
		    csView.engine.handler.sendEmptyMessage(1);
		}
		
    }
    
    final CsGameView csView;
}
