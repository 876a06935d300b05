package com.raldebex.mahjong;

import android.content.DialogInterface;

final class HzSaveIfUnsavedListener implements
		android.content.DialogInterface.OnClickListener {
	HzSaveIfUnsavedListener(HzGameView gameview) {
		gameView = gameview;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		// Offline games save first. Either way message 1 goes back to the menu.
		if (!gameView.engine.loggedIn) {
			gameView.engine.hzsave();
		}
		gameView.engine.handler.sendEmptyMessage(1);
	}

	final HzGameView gameView;
}
