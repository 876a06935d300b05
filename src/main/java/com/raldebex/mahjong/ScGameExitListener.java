package com.raldebex.mahjong;

import android.content.DialogInterface;

final class ScGameExitListener implements android.content.DialogInterface.OnClickListener // 退出对话框的监听类
{
    final ScGameView view; // ScGameView

    ScGameExitListener(ScGameView scgameview)
    {
        view = scgameview;
    }

    @Override
    public final void onClick(DialogInterface arg0, int arg1)
    {
        // Logged in: sends the 'f' message, sets flagJ2 and posts message 4. Offline: saves
        // and posts message 1.
        int what;
        boolean reg = view.engine.loggedIn;
        if (reg)
        {
            what = 4;
            char ch[] = new char[129];
            for (int i = 0; i < 129; i++)
                ch[i] = 0;

            ch[0] = 'f';
            view.engine.scmjsendmsg(ch); // 发送信息
            view.engine.flagJ2 = true;
        }
        else
        {
            what = 1;
            view.engine.scmjsave(); //存储
        }
        view.engine.handler.sendEmptyMessage(what);
    }
}
