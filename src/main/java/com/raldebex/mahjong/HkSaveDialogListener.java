/*
 * Saves unconditionally through the engine, then posts message 1 to its handler, with no logged-in
 * check.
 */
package com.raldebex.mahjong;

import android.content.DialogInterface;

final class HkSaveDialogListener implements
		android.content.DialogInterface.OnClickListener {
	HkSaveDialogListener(HkGameView gameview) {
		gameView = gameview;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		gameView.engine.save();
		gameView.engine.handler.sendEmptyMessage(1);
	}

	final HkGameView gameView;
}
