/*
 * Same steps as HkSaveDialogListener: saves unconditionally, then posts handler message 1.
 */
package com.raldebex.mahjong;

import android.content.DialogInterface;

final class HkSaveOnlyListener implements
		android.content.DialogInterface.OnClickListener {
	HkSaveOnlyListener(HkGameView gameview) {
		gameView = gameview;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		gameView.engine.save();
		gameView.engine.handler.sendEmptyMessage(1);
	}

	final HkGameView gameView;
}
