/*
 * Dialog click handler with an empty onClick: it keeps its ScGameView but takes no action when
 * pressed.
 */
package com.raldebex.mahjong;

import android.content.DialogInterface;

final class ScGameCancelListener implements android.content.DialogInterface.OnClickListener // 取消对话框的监听类
{
    final ScGameView view; // ScGameView

    ScGameCancelListener(ScGameView scgameview)
    {
        view = scgameview;
    }

    @Override
    public final void onClick(DialogInterface arg0, int arg1)
    {
    }
}
