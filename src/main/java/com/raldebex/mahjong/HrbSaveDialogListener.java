/*
 * Saves via hrbsave only when not logged in, then posts handler message 1 in either case.
 */
package com.raldebex.mahjong;

import android.content.DialogInterface;

final class HrbSaveDialogListener implements
		android.content.DialogInterface.OnClickListener {
	HrbSaveDialogListener(HrbGameView gameview) {
		gameView = gameview;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		if (!gameView.engine.loggedIn) {
			gameView.engine.hrbsave();
		}
		gameView.engine.handler.sendEmptyMessage(1);
	}

	final HrbGameView gameView;
}
