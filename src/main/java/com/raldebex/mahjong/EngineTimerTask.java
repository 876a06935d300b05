/*
 * Timer task that forwards each tick to the engine's OnTimer1, running on the Timer's own
 * background thread.
 */
package com.raldebex.mahjong;

import java.util.TimerTask;

final class EngineTimerTask extends TimerTask {

    EngineTimerTask(GameEngine engine) {
        super();
        this.engine = engine;
    }
    /*
     * (non-Javadoc)
     *
     * @see java.util.TimerTask#run()
     */

    public final void run() {
        engine.OnTimer1();
    }
    final GameEngine engine;
}
