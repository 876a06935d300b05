/*
 * TimerTask that forwards each tick to ShGameView.OnTimer, which runs on the Timer's thread.
 */
package com.raldebex.mahjong;

import java.util.TimerTask;

final class ShGameTimerTask extends TimerTask // 游戏运行计时器类
{
    final ShGameView view; // ShGameView

    ShGameTimerTask(ShGameView shgameview)
    {
        view = shgameview;
    }

    @Override
    public final void run()
    {
        view.OnTimer(); // 对计时器进行设置
    }
}
