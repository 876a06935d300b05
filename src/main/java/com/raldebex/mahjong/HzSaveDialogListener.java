/*
 * Saves via hzsave only when not logged in, then posts handler message 1 in either case.
 */
package com.raldebex.mahjong;

import android.content.DialogInterface;

final class HzSaveDialogListener implements
		android.content.DialogInterface.OnClickListener {
	HzSaveDialogListener(HzGameView gameview) {
		gameView = gameview;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		if (!gameView.engine.loggedIn) {
			gameView.engine.hzsave();
		}
		gameView.engine.handler.sendEmptyMessage(1);
	}

	final HzGameView gameView;
}
