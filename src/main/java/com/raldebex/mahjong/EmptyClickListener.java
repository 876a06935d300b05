/*
 * Dialog click listener whose onClick does nothing, including with the GameView it stores.
 */
package com.raldebex.mahjong;

import android.content.DialogInterface;

final class EmptyClickListener implements DialogInterface.OnClickListener {

	EmptyClickListener( GameView gameview1 ) {
		super();
		gameView = gameview1;
	}

	public final void onClick(DialogInterface dialoginterface, int i) {
	}

	final GameView gameView;
}
