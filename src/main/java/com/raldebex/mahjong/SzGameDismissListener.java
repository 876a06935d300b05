/*
 * Dialog click handler with an empty onClick: it keeps its SzGameView but takes no action when
 * pressed.
 */
package com.raldebex.mahjong;

import android.content.DialogInterface;

final class SzGameDismissListener implements android.content.DialogInterface.OnClickListener // 解散对话框监听
{
    final SzGameView view; // SzGameView

    SzGameDismissListener(SzGameView sxgameview)
    {
        view = sxgameview;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
    }
}
