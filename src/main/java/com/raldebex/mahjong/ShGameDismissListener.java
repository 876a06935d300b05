/*
 * Dialog click handler with an empty onClick: it keeps its ShGameView but takes no action when
 * pressed.
 */
package com.raldebex.mahjong;

import android.content.DialogInterface;

final class ShGameDismissListener implements android.content.DialogInterface.OnClickListener // 解散对话框监听
{
    final ShGameView view; // ShGameView

    ShGameDismissListener(ShGameView shgameview)
    {
        view = shgameview;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
    }
}
