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
    	// Offline games save first. Either way message 1 goes back to the menu.
    	if(!view.engine.loggedIn) {
    		view.engine.szsave();
    		}
        view.engine.handler.sendEmptyMessage(1);
    }
}
