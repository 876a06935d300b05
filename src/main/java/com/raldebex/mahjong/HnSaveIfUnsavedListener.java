package com.raldebex.mahjong;

import android.content.DialogInterface;

final class HnSaveIfUnsavedListener implements
		android.content.DialogInterface.OnClickListener {
	HnSaveIfUnsavedListener(HnGameView gameview) {
		gameView = gameview;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		// The save and message 1 happen only when not logged in. Otherwise the click does nothing.
		if (!gameView.engine.loggedIn) {
			gameView.engine.hnsave();
			gameView.engine.handler.sendEmptyMessage(1);
		}
	}

	final HnGameView gameView;
}
