package com.raldebex.mahjong;

import android.content.DialogInterface;

final class HrbSaveIfUnsavedListener implements
		android.content.DialogInterface.OnClickListener {
	HrbSaveIfUnsavedListener(HrbGameView gameview) {
		gameView = gameview;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		// Offline games save first. Either way message 1 goes back to the menu.
		if (!gameView.engine.loggedIn) {
			gameView.engine.hrbsave();
		}
		gameView.engine.handler.sendEmptyMessage(1);
	}

	final HrbGameView gameView;
}
