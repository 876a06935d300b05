package com.raldebex.mahjong;

import android.content.DialogInterface;

final class ShGameExitListener implements android.content.DialogInterface.OnClickListener // 退出对话框的监听类
{
    final ShGameView view; // ShGameView

    ShGameExitListener(ShGameView shgameview)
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
        		view.engine.shsave(); //存储
        }
        view.engine.handler.sendEmptyMessage(1);
    }
}
