/*
 * Dialog handler that restarts play on click by calling the game view's startbyitem with item 0.
 */
package com.raldebex.mahjong;

import android.content.DialogInterface;

final class RestartClickListener implements DialogInterface.OnClickListener {
    
    RestartClickListener(ChinaMjGameView gameView) {
        super();
        this.gameView = gameView;
    }

    public final void onClick(DialogInterface dialog, int which) {
        gameView.startbyitem(0);
    }

    final ChinaMjGameView gameView;
}
