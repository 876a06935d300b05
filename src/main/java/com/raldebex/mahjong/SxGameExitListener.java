package com.raldebex.mahjong;

import android.content.DialogInterface;

final class SxGameExitListener implements android.content.DialogInterface.OnClickListener // 退出对话框的监听类
{
    final SxGameView view; // SxGameView

    SxGameExitListener(SxGameView shgameview)
    {
        view = shgameview;
    }

    @Override
    public final void onClick(DialogInterface arg0, int arg1)
    {
        // Offline games save first. Either way message 1 goes back to the menu.
        boolean reg = view.engine.loggedIn;
        if (!reg)
        {
        		view.engine.sxsave(); //存储
        }
        view.engine.handler.sendEmptyMessage(1);
    }
}
