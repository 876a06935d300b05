/*
 * Click handler that takes no action, so choosing its button changes nothing in the game.
 */
package com.raldebex.mahjong;

import android.content.DialogInterface;

final class HzNoOpDialogListener implements
		android.content.DialogInterface.OnClickListener {
	HzNoOpDialogListener(HzGameView gameview) {
		gameView = gameview;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
	}

	final HzGameView gameView;
}
