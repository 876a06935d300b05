/*
 * Calls startbyitem(0) on click, ignoring which button was pressed, so every choice starts item 0.
 */
package com.raldebex.mahjong;

import android.content.DialogInterface;

final class HkStartFirstItemConfirmListener implements
		android.content.DialogInterface.OnClickListener {
	HkStartFirstItemConfirmListener(HkGameView gameview) {
		gameView = gameview;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		gameView.startbyitem(0);
	}

	final HkGameView gameView;
}
