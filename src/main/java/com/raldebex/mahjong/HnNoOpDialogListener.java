/*
 * Click handler that takes no action, so choosing its button changes nothing in the game.
 */
package com.raldebex.mahjong;

import android.content.DialogInterface;

final class HnNoOpDialogListener implements
		android.content.DialogInterface.OnClickListener {
	HnNoOpDialogListener(HnGameView gameview) {
		gameView = gameview;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
	}

	final HnGameView gameView;
}
