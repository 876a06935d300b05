/*
 * Click listener for the exit dialog's cancel button; its click does nothing, so the dialog only
 * closes.
 */
package com.raldebex.mahjong;

import android.content.DialogInterface;

final class ExitCancelListener implements DialogInterface.OnClickListener {
	final fhmjActivity activity;
	ExitCancelListener(fhmjActivity activity) {
		this.activity = activity;
	}

	public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
	}
}
