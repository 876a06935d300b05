/*
 * Loads bitmaps and game sounds, gives all four players a score of 18888, starts a new game,
 * restores a saved record when continuing, then clears isLoading and reads game info again.
 */
package com.raldebex.mahjong;

import android.util.Log;

final class HkInitRunnable implements Runnable {
	HkInitRunnable(HkGameView gameview) {
		gameView = gameview;
	}

	@Override
	public final void run() {
		gameView.InitBitmap();
		MelsaliaApplication.getInstance().initgdGameSound();
		GyPlayer gyplayer = gameView.game.players[0];
		GyPlayer gyplayer1 = gameView.game.players[1];
		GyPlayer gyplayer2 = gameView.game.players[2];
		GyPlayer gyplayer3 = gameView.game.players[3];

		gyplayer3.score = 18888;
		gyplayer2.score = 18888;
		gyplayer1.score = 18888;
		gyplayer.score = 18888;

		gameView.engine.context.getPackageName();
		gameView.engine.newgame("com.raldebex.djmj".toCharArray());
		// Without continuePlay only the new game's info is read; with continuePlay but haverec()
		// not 1, nothing is restored.
		if (!gameView.engine.continuePlay) {
			gameView.GetGameInfo();
		} else if (gameView.engine.haverec() == 1) {
			gameView.engine.loadgame();
			gameView.GetGameInfo();
			gameView.GetPlayerScore();
			gameView.engine.getplayerid(gameView.charBuffer);
			// The first four chars filled by getplayerid become randomIds.
			for (int j = 0; j < 4; j++) {
				gameView.engine.randomIds[j] = gameView.charBuffer[j];
			}
		}
		gameView.isLoading = false;
		Log.e("123", "loadbmp结束");
		gameView.GetGameInfo();

	}

	final HkGameView gameView;
}
