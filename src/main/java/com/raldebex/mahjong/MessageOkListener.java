/*
 * OK-button listener for ShowMessage dialogs; clicking runs nothing and the dialog closes by
 * itself.
 */
package com.raldebex.mahjong;

import android.content.DialogInterface;

final class MessageOkListener implements DialogInterface.OnClickListener {

	final fhmjActivity activity;

	MessageOkListener(fhmjActivity activity) {
		this.activity = activity;
	}

	public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
	}
}
