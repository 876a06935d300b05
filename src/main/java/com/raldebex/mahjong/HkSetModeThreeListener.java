/*
 * Hides button 16, sets minPlayers to 3, then posts message 58; the value is set before posting so
 * the handler reads 3.
 */
package com.raldebex.mahjong;

import android.content.DialogInterface;

final class HkSetModeThreeListener implements
		android.content.DialogInterface.OnClickListener {
	HkSetModeThreeListener(HkGameView gameview) {
		gameView = gameview;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		gameView.buttons.GetButton(16).Visibled = false;
		gameView.engine.minPlayers = 3;
		gameView.engine.handler.sendEmptyMessage(58);
	}

	final HkGameView gameView;
}
