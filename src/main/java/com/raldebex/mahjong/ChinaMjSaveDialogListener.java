/*
 * Saves through chinamjsave only when the engine is not logged in, then posts message 1 to the
 * engine handler in both cases.
 */
package com.raldebex.mahjong;

import android.content.DialogInterface;

final class ChinaMjSaveDialogListener implements
		android.content.DialogInterface.OnClickListener {
	ChinaMjSaveDialogListener(ChinaMjGameView chinamjgameview) {
		gameView = chinamjgameview;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		if (!gameView.engine.loggedIn) {
			gameView.engine.chinamjsave();
		}
		gameView.engine.handler.sendEmptyMessage(1);
	}

	final ChinaMjGameView gameView;
}
