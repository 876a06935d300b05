package com.raldebex.mahjong;

import android.content.DialogInterface;

final class ScGameSurrenderListener implements android.content.DialogInterface.OnClickListener // 认输对话框的监听类
{
    final ScGameView view; // ScGameView

    ScGameSurrenderListener(ScGameView scgameview)
    {
        view = scgameview;
    }

    @Override
    public final void onClick(DialogInterface arg0, int arg1)
    {
        // Sends a zero-filled 129-char message starting with 'f', sets flagJ2, then posts
        // message 17.
        char ch[] = new char[129];
        for (int i = 0; i < 129; i++)
            ch[i] = 0;

        ch[0] = 'f';
        view.engine.scmjsendmsg(ch);
        view.engine.flagJ2 = true;
    	view.engine.handler.sendEmptyMessage(17);
    }
}
