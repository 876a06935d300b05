/*
 * On click, a logged-in engine is sent a zeroed 129-char message whose first char is 0x66, then
 * flagJ2 is cleared and handler message 4 posted; otherwise the game is saved and message 1
 * posted.
 */
package com.raldebex.mahjong;

import android.content.DialogInterface;

final class ChinaMjExitListener implements
		android.content.DialogInterface.OnClickListener {
	ChinaMjExitListener(ChinaMjGameView chinamjgameview) {
		gameView = chinamjgameview;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		if (gameView.engine.loggedIn) {
			char ac[] = new char[129];
			for (int j = 0; j < 129; j++) {
				ac[j] = '\0';
			}
			ac[0] = 0x66;
			gameView.engine.sendmsg(ac);
			gameView.engine.flagJ2 = false;
			gameView.engine.handler.sendEmptyMessage(4);
		} else {
			gameView.engine.chinamjsave();
			gameView.engine.handler.sendEmptyMessage(1);
		}
	}

	final ChinaMjGameView gameView;
}
