/*
 * Click handler that takes no action, so choosing its button changes nothing in the game.
 */
package com.raldebex.mahjong;

import android.content.DialogInterface;

final class HkNoOpDialogListener implements
		android.content.DialogInterface.OnClickListener {
	HkNoOpDialogListener(HkGameView gameview) {
		gameView = gameview;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
	}

	final HkGameView gameView;
}
