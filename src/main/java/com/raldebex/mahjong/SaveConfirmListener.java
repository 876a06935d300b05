/*
 * Dialog click handler that saves the game through the view's engine, then posts message 1 to the
 * engine's handler.
 */
package com.raldebex.mahjong;

import android.content.DialogInterface;

final class SaveConfirmListener implements DialogInterface.OnClickListener {
	final HkGameView gdGameView;

	SaveConfirmListener(HkGameView gdgameview1) {
		super();
		gdGameView = gdgameview1;
	}

	public final void onClick(DialogInterface dialoginterface, int i) {
		gdGameView.engine.save();
		gdGameView.engine.handler.sendEmptyMessage(1);
	}
}
