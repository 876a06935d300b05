package com.raldebex.mahjong;

import android.content.DialogInterface;

final class SzGameSaveListener implements android.content.DialogInterface.OnClickListener // 存储对话框的监听类
{
    final SzGameView view; // SzGameView

    SzGameSaveListener(SzGameView shgameview)
    {
        view = shgameview;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
    	// Unlike the other save listeners, this posts message 1 only when offline. When logged in,
    	// clicking does nothing.
    	if(!view.engine.loggedIn) {
    		view.engine.szsave();
            view.engine.handler.sendEmptyMessage(1);
    		}
    }
}
