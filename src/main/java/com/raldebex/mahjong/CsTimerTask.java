/*
 * Timer task that hands each tick to the view's OnTimer; it runs on the java.util.Timer thread,
 * not the UI thread.
 */
package com.raldebex.mahjong;

import java.util.TimerTask;

/**
 * @description 自定义游戏计时器任务
 */
final class CsTimerTask extends TimerTask {

    CsTimerTask(CsGameView csView) {
        super();
        this.csView = csView;
    }
    /*
     * (non-Javadoc)
     *
     * @see java.util.TimerTask#run()
     */

    public final void run() {
        csView.OnTimer();
    }
    final CsGameView csView;
}
