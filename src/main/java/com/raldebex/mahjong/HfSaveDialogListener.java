/*
 * Saves via hfsave only when the engine is not logged in, then posts handler message 1 whichever
 * branch ran.
 */
package com.raldebex.mahjong;

import android.content.DialogInterface;

final class HfSaveDialogListener implements
		android.content.DialogInterface.OnClickListener {
	HfSaveDialogListener(HfGameView gameview) {
		gameView = gameview;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		if (!gameView.engine.loggedIn) {
			gameView.engine.hfsave();
		}
		gameView.engine.handler.sendEmptyMessage(1);
	}

	final HfGameView gameView;
}
