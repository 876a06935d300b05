/*
 * Handles the exit dialog's confirm button. While a game is showing (flagH set), it either
 * notifies the online session or saves the local game, then posts message 1 so the menu returns.
 * Outside a game it ends the whole process with System.exit.
 */
package com.raldebex.mahjong;

import android.content.DialogInterface;

final class ExitConfirmListener implements DialogInterface.OnClickListener {
	final fhmjActivity activity;
	ExitConfirmListener(fhmjActivity activity) {
		this.activity = activity;
	}

	public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
		if (this.activity.gameEngine.flagH) {
			if (this.activity.gameEngine.loggedIn) {
				// The online path sends a 129-character buffer of zeros whose first character is
				// 'f'. It then sets flagJ2 and posts message 4, returning without saving or
				// posting message 1.
				char[] sb = new char[129];
				int l;
				for (l = 0; l < 129; l++)
					sb[l] = 0;
				sb[0] = 'f';
				this.activity.gameEngine.sendmsg(sb);
				this.activity.gameEngine.flagJ2 = true;
				this.activity.gameEngine.handler.sendEmptyMessage(4);
				return;
			} else if (this.activity.gameEngine.joymjtype == 0) {
				this.activity.gameEngine.chinamjsave();
			} else if (this.activity.gameEngine.joymjtype == 2) {
				this.activity.gameEngine.scmjsave();
			} else if (this.activity.gameEngine.joymjtype == 6) {
				this.activity.gameEngine.twsave();
			} else if (this.activity.gameEngine.hrbGameView != null) {
				this.activity.gameEngine.hrbsave();
			} else if (this.activity.gameEngine.whGameView != null) {
				this.activity.gameEngine.whsave();
			} else if (this.activity.gameEngine.csGameView != null) {
				this.activity.gameEngine.cssave();
			} else if (this.activity.gameEngine.hnGameView != null) {
				this.activity.gameEngine.hnsave();
			} else if (this.activity.gameEngine.hzGameView != null) {
				this.activity.gameEngine.hzsave();
			} else if (this.activity.gameEngine.sxGameView != null) {
				this.activity.gameEngine.sxsave();
			} else if (this.activity.gameEngine.shGameView != null) {
				this.activity.gameEngine.shsave();
			} else if (this.activity.gameEngine.hbGameView != null) {
				this.activity.gameEngine.hbsave();
			} else if (this.activity.gameEngine.hfGameView != null) {
				this.activity.gameEngine.hfsave();
			} else if (this.activity.gameEngine.szGameView != null) {
				this.activity.gameEngine.szsave();
			} else {
				this.activity.gameEngine.save();
			}

			this.activity.gameEngine.handler.sendEmptyMessage(1);
		} else {

			System.exit(0);
		}
	}
}
