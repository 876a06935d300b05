/*
 * TimerTask that forwards each tick to SxGameView.OnTimer, which runs on the Timer's thread.
 */
package com.raldebex.mahjong;

import java.util.TimerTask;

final class SxGameTimerTask extends TimerTask // 游戏运行计时器类
{
    final SxGameView view; // SxGameView

    SxGameTimerTask(SxGameView sxgameview)
    {
        view = sxgameview;
    }

    @Override
    public final void run()
    {
        view.OnTimer(); // 对计时器进行设置
    }
}
