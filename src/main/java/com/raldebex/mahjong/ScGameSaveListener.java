/*
 * Dialog click handler that saves through scmjsave only when not logged in, then always posts
 * message 1 to the engine handler.
 */
package com.raldebex.mahjong;

import android.content.DialogInterface;

final class ScGameSaveListener implements android.content.DialogInterface.OnClickListener // 存储对话框的监听类
{
    final ScGameView view; // ScGameView

    ScGameSaveListener(ScGameView scgameview)
    {
        view = scgameview;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
    	if(!view.engine.loggedIn)
    		view.engine.scmjsave();
        view.engine.handler.sendEmptyMessage(1);
    }
}
