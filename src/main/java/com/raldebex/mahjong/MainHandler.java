/*
 * Dispatches messages posted to it to the activity on the handler's thread. Codes 1–6 and 50–52
 * swap in a screen, 21 may show an interstitial ad, and 24 records today's date. Code 58 plays a
 * video ad and restarts the current game by item, 101 starts the exit flow, 103 shows a dialog and
 * 111 a toast. Codes 22, 23, 100, 102, 104 and 105 are accepted and do nothing.
 */
package com.raldebex.mahjong;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.xiaomi.helper.XmApi;

final class MainHandler extends Handler {

	final fhmjActivity activity;

	MainHandler(fhmjActivity activity) {
		this.activity = activity;
	}

	public final void handleMessage(Message paramMessage) {
		if (paramMessage.what == 1) {
			activity.initMenuView();
		} else if (paramMessage.what == 2) {
			activity.initGameView();
		} else if (paramMessage.what == 3) {
			activity.initInputView();
		} else if (paramMessage.what == 4) {
			activity.initHelpView();
		} else if (paramMessage.what == 5) {
			activity.initAgeView();
		} else if (paramMessage.what == 6) {
			activity.initRullView();
		} else if (paramMessage.what == 21) {
			
			// No ad is shown while logged in or when tileCount is -1. Otherwise MayShowAd
			// throttles ads, and a refusal clears flagAb.
			if(this.activity.gameEngine.loggedIn) return;
			
			if (this.activity.gameEngine.tileCount == -1)
				return;

			if (this.activity.MayShowAd()) {
				XmApi.showInterstitial();
			} else {
				this.activity.gameEngine.flagAb = false;

			}
		} else if (paramMessage.what == 24) {

			// The same date string goes into roomText and is stored under "hideitem" in the "twmj"
			// preferences. onCreate reads it back into roomText on the next launch.
			this.activity.gameEngine.roomText = this.activity
					.getnowtime();
			SharedPreferences localSharedPreferences = this.activity
					.getSharedPreferences("twmj", 0);
			SharedPreferences.Editor localEditor = localSharedPreferences.edit();
			localEditor.putString("hideitem",
					this.activity.getnowtime());
			localEditor.commit();
		} else if (paramMessage.what == 58) {
			XmApi.showVideo();
			// The code-111 toast message is posted right after the video call and before any
			// restart below.
			Message msg = Message.obtain();
			msg.what = 111;
			msg.obj = "使用道具成功！";
			this.activity.gameEngine.handler.sendMessage(msg);
			// minPlayers is passed as the start mode, and values below 2 skip the restart. Only
			// the first matching view is restarted, and only while flagH is set: twGameView for
			// type 6, hkGameView for types 3 or 5, chinaMjGameView for type 0.
			int mode = this.activity.gameEngine.minPlayers;
			if ((mode >= 2)) {
				if (this.activity.gameEngine.flagH
						&& (this.activity.gameEngine.twGameView != null)
						&& (this.activity.gameEngine.joymjtype == 6)) {
					this.activity.gameEngine.twGameView.startbyitem(mode);
				} else if (this.activity.gameEngine.flagH
						&& (this.activity.gameEngine.hkGameView != null)
						&& (this.activity.gameEngine.joymjtype == 5 || this.activity.gameEngine.joymjtype == 3)) {
					this.activity.gameEngine.hkGameView.startbyitem(mode);
				} else if (this.activity.gameEngine.flagH
						&& (this.activity.gameEngine.chinaMjGameView != null)
						&& (this.activity.gameEngine.joymjtype == 0)) {

					this.activity.gameEngine.chinaMjGameView
							.startbyitem(mode);
				}
			}
		} else if (paramMessage.what == 23) {

		} else if (paramMessage.what == 22) {
		} else if (paramMessage.what == 50) {
			this.activity.initWhRullView();
		} else if (paramMessage.what == 51) {
			this.activity.initHzRullView();
		} else if (paramMessage.what == 52) {
			this.activity.initSxRullView();
		} else if (paramMessage.what == 100) {
		} else if (paramMessage.what == 101) {
			this.activity.MyClose();
		} else if (paramMessage.what == 102) {
			
		} else if (paramMessage.what == 103) {
			String str = (String) paramMessage.obj;
			this.activity.ShowMessage(str);
		} else if (paramMessage.what == 104) {
			
		} else if (paramMessage.what == 105) {
			
		} else if (paramMessage.what == 111) {
			// Duration 0 equals Toast.LENGTH_SHORT. obj must be a String, or the cast throws.
			Toast.makeText(this.activity, (String) paramMessage.obj, 0).show();
		}
	}
}
