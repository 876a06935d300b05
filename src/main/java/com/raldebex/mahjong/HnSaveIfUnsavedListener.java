package com.raldebex.mahjong;

import android.content.DialogInterface;

final class HnSaveIfUnsavedListener implements
		android.content.DialogInterface.OnClickListener {
	HnSaveIfUnsavedListener(HnGameView gameview) {
		gameView = gameview;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		// Offline games save first. Either way message 1 goes back to the menu.
		if (!gameView.engine.loggedIn) {
			gameView.engine.hnsave();
		}
		gameView.engine.handler.sendEmptyMessage(1);
	}

	final HnGameView gameView;
}
