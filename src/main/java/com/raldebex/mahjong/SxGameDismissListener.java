/*
 * Dialog click handler with an empty onClick: it keeps its SxGameView but takes no action when
 * pressed.
 */
package com.raldebex.mahjong;

import android.content.DialogInterface;

final class SxGameDismissListener implements android.content.DialogInterface.OnClickListener // 解散对话框监听
{
    final SxGameView view; // SxGameView

    SxGameDismissListener(SxGameView sxgameview)
    {
        view = sxgameview;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
    }
}
