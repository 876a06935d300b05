/*
 * Answers the update dialog's confirm button. It shows a progress dialog and starts
 * ApkDownloadThread, which fills that dialog as bytes arrive and dismisses it once the installer
 * is launched.
 */
package com.raldebex.mahjong;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.melsalia.utils.TLog;

final class UpdateConfirmListener implements DialogInterface.OnClickListener {
	final fhmjActivity activity;

	UpdateConfirmListener(fhmjActivity activity) {
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialog, int which) {
		TLog.v("jdoe", "下載apk,更新");
		fhmjActivity owner = this.activity;
		ProgressDialog progressDialog = new ProgressDialog(owner);
		// Style 1 is the horizontal bar, which can show the byte counts that downloadApk reports.
		progressDialog.setProgressStyle(1);
		progressDialog.setMessage("正在下載更新");
		progressDialog.show();
		new ApkDownloadThread(owner, progressDialog).start();
	}
}
