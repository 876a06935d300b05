/*
 * Dialog click handler. When logged in, it sends a zero-filled 129-char message with a fixed first
 * code, clears flagJ2 and posts handler message 4. Otherwise it saves locally and posts message 1.
 */
package com.raldebex.mahjong;

import android.content.DialogInterface;

final class GameSaveListener implements DialogInterface.OnClickListener {
	final GameView gameView;

	GameSaveListener(GameView gameview1) {
		super();
		gameView = gameview1;
	}

	public final void onClick(DialogInterface dialoginterface, int i) {
		if (gameView.engine.loggedIn) {
			char ac[] = new char[129];
			for (int j = 0; j < 129; j++)
				ac[j] = '\0';

			ac[0] = '\146';
			gameView.engine.sendmsg(ac);
			gameView.engine.flagJ2 = false;
			gameView.engine.handler.sendEmptyMessage(4);
		} else {
			gameView.engine.save();
			gameView.engine.handler.sendEmptyMessage(1);
		}
	}
}
