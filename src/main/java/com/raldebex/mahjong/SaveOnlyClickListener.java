package com.raldebex.mahjong;

import android.content.DialogInterface;

final class SaveOnlyClickListener implements DialogInterface.OnClickListener {
    
    SaveOnlyClickListener(CsGameView csView) {
        this.csView = csView;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        // Offline games save first. Either way message 1 goes back to the menu.
        if(!csView.engine.loggedIn)
		{
		    csView.engine.cssave();
		}
		csView.engine.handler.sendEmptyMessage(1);
		
    }
    
    final CsGameView csView;
}
