/*
 * Turns update-check results into UI on the handler's thread. Message 0 shows an upgrade dialog
 * with the server's description, whose confirm starts the download and whose cancel does nothing.
 * Messages 1 and 2 show long toasts for a failed update-info fetch and a failed download; 2 is
 * what ApkDownloadThread posts. Other codes have no effect.
 */
package com.raldebex.mahjong;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class UpdateHandler extends Handler {

	final fhmjActivity activity;

	UpdateHandler(fhmjActivity activity) {
		this.activity = activity;
	}

	public final void handleMessage(Message paramMessage) {
		super.handleMessage(paramMessage);
		fhmjActivity localfhmjActivity;
		switch (paramMessage.what) {
		case 0:
			localfhmjActivity = this.activity;
			AlertDialog.Builder localBuilder = new AlertDialog.Builder(
					localfhmjActivity);
			localBuilder.setTitle("版本升級");
			localBuilder.setMessage(localfhmjActivity.updateInfo
					.getDescription());
			localBuilder.setPositiveButton("確定",
					new UpdateConfirmListener(
							localfhmjActivity));
			localBuilder.setNegativeButton("取消",
					new VersionUpdateCancelListener(
							localfhmjActivity));
			localBuilder.create().show();

			break;
		case 1:
			Toast.makeText(this.activity.getApplicationContext(), "獲取服務器更新信息失敗",
					Toast.LENGTH_LONG).show();
			return;
		case 2:
			Toast.makeText(this.activity.getApplicationContext(), "下載新版本失敗",
					Toast.LENGTH_LONG).show();
			break;
		}
	}
}
