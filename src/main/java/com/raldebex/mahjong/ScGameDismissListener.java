/*
 * Dialog click handler with an empty onClick: it keeps its ScGameView but takes no action when
 * pressed.
 */
package com.raldebex.mahjong;

import android.content.DialogInterface;

final class ScGameDismissListener implements android.content.DialogInterface.OnClickListener // 解散对话框监听
{
    final ScGameView view; // ScGameView

    ScGameDismissListener(ScGameView scgameview)
    {
        view = scgameview;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
    }
}
