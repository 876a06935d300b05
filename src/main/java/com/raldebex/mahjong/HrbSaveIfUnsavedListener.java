package com.raldebex.mahjong;

import android.content.DialogInterface;

final class HrbSaveIfUnsavedListener implements
		android.content.DialogInterface.OnClickListener {
	HrbSaveIfUnsavedListener(HrbGameView gameview) {
		gameView = gameview;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		// The save and message 1 both happen only when not logged in. Otherwise the click does
		// nothing.
		if (!gameView.engine.loggedIn) {
			gameView.engine.hrbsave();
			gameView.engine.handler.sendEmptyMessage(1);
		}
	}

	final HrbGameView gameView;
}
