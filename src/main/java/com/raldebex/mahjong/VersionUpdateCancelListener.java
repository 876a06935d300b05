/*
 * Cancel listener for the upgrade dialog; its empty onClick means declining starts no download and
 * only closes the dialog.
 */
package com.raldebex.mahjong;

import android.content.DialogInterface;

final class VersionUpdateCancelListener implements
		DialogInterface.OnClickListener {
	final fhmjActivity activity;

	VersionUpdateCancelListener(fhmjActivity activity) {
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialog, int which) {
	}
}
