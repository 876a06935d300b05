/*
 * Calls startbyitem(0) on click whatever index i holds, so every button starts the same item.
 */
package com.raldebex.mahjong;

import android.content.DialogInterface;

final class HkStartFirstItemListener implements
		android.content.DialogInterface.OnClickListener {
	HkStartFirstItemListener(HkGameView gameview) {
		gameView = gameview;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		gameView.startbyitem(0);
	}

	final HkGameView gameView;
}
