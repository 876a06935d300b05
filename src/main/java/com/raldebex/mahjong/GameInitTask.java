package com.raldebex.mahjong;

import android.util.Log;

final class GameInitTask implements Runnable {
	GameInitTask(HkGameView gdGameView) {
		super();
		this.gdGameView = gdGameView;
	}

	/**
	 * Loads bitmaps and sounds, resets the scores, then starts a new game. When continuePlay is set and
	 * haverec() returns 1, the saved game is restored.
	 */
	public final void run() {
		gdGameView.InitBitmap();
		MelsaliaApplication.getInstance().initgdGameSound();
		GyPlayer agyplayer[] = gdGameView.game.players;
		GyPlayer gyplayer = agyplayer[0];
		GyPlayer gyplayer1 = agyplayer[1];
		GyPlayer gyplayer2 = agyplayer[2];
		// All four players start from the same score.
		gdGameView.game.players[3].score = 0x15b38;
		gyplayer2.score = 0x15b38;
		gyplayer1.score = 0x15b38;
		gyplayer.score = 0x15b38;
		GameEngine gameengine = gdGameView.engine;
		gdGameView.engine.context.getPackageName();
		gameengine.newgame("com.raldebex.djmj".toCharArray());
		if (!gdGameView.engine.continuePlay) {
			gdGameView.GetGameInfo();
		} else if (gdGameView.engine.haverec() == 1) {
			// restore the saved game and its players
			gdGameView.engine.loadgame();
			gdGameView.GetGameInfo();
			gdGameView.GetPlayerScore();
			gdGameView.engine.getplayerid(gdGameView.charBuffer);
			int i = 0;
			while (i < 4) {
				gdGameView.engine.randomIds[i] = gdGameView.charBuffer[i];
				i++;
			}
		}
		// Cleared only after loading has finished. GetGameInfo then runs again on every path,
		// including right after the branches that already called it.
		gdGameView.isLoading = false;
		Log.e("123", "loadbmp\u7ED3\u675F");
		gdGameView.GetGameInfo();
	}

	final HkGameView gdGameView;
}
