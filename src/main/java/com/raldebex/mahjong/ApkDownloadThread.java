/*
 * Runs the update download off the main thread. It fetches the APK from the activity's update info
 * URL, waits three seconds, hands the file to the system package installer through a VIEW intent,
 * and dismisses the progress dialog. Any exception posts message 2 to the activity's update
 * handler instead, which shows the download-failed toast.
 */
package com.raldebex.mahjong;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;

import java.io.File;

final class ApkDownloadThread extends Thread {
	final fhmjActivity activity;
	final ProgressDialog progressDialog;

	ApkDownloadThread(fhmjActivity activity, ProgressDialog dialog) {
		this.activity = activity;
		this.progressDialog = dialog;
	}

	public final void run() {
		try {
			File apkFile = this.activity.downloadApk(this.activity.updateInfo.getUrl(), progressDialog);
			sleep(3000L);
			fhmjActivity owner = this.activity;
			Intent localIntent = new Intent();
			localIntent.setAction("android.intent.action.VIEW");
			localIntent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
			owner.startActivity(localIntent);
			progressDialog.dismiss();
			return;
		} catch (Exception e) {
			Message failMessage = new Message();
			failMessage.what = 2;
			this.activity.updateHandler.sendMessage(failMessage);
			e.printStackTrace();
		}
	}
}
