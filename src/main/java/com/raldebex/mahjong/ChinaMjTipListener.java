/*
 * Dialog click handler that ignores which button was pressed: it hides view button 18, sets the
 * engine's minPlayers to 3, then posts message 58 to the engine handler.
 */
package com.raldebex.mahjong;

import android.content.DialogInterface;

final class ChinaMjTipListener implements android.content.DialogInterface.OnClickListener // 提示对话框的监听类
{
    final ChinaMjGameView view; // ChinaMjGameView

    ChinaMjTipListener(ChinaMjGameView mjgameview)
    {
        view = mjgameview;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        view.buttons.GetButton(18).Visibled = false;
        view.engine.minPlayers = 3;
        view.engine.handler.sendEmptyMessage(58);
    }
}
