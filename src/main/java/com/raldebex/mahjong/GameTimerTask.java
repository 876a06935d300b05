/*
 * Timer task whose every run calls the view's OnTimer, on the timer's thread.
 */
package com.raldebex.mahjong;

import java.util.TimerTask;

final class GameTimerTask extends TimerTask {
   final HkGameView view;

   GameTimerTask(HkGameView view) {
       super();
       this.view = view;
   }

   public final void run() {
       view.OnTimer();
   }
}
