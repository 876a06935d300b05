/*
 * Loads sounds and bitmaps for a TwGameView, then sets up the table. Online, player names come
 * from the engine. Offline, all four players start at 18888, a new game is created, and a saved
 * game can be restored. Clearing drawEnabled and loading and then calling GetGameInfo ends the
 * load.
 */
package com.raldebex.mahjong;

import android.util.Log;

final class TwGameLoadTask implements Runnable
{

	final TwGameView view;

	TwGameLoadTask(TwGameView twgameview)
	{
		super();
		view = twgameview;
	}

	public final void run()
	{
		MelsaliaApplication.getInstance().initGameSound();
		view.InitBitmap();
		if(view.engine.loggedIn)
		{
			for(int i = 0; i < 4; i++)
			{
				view.game.players[i].name = view.engine.playerNames[i];
				view.playerFlags[i] = false;
				view.buhuaCounts[i] = 0;
			}
			
			view.buttons.GetButton(5).Visibled = true;
		}
		else
		{
			Player player = view.game.players[0];
			Player player1 = view.game.players[1];
			Player player2 = view.game.players[2];
			view.game.players[3].score = 18888;
			player2.score = 18888;
			player1.score = 18888;
			player.score = 18888;
			view.context.getPackageName();
			view.engine.twnewgame("com.raldebex.djmj".toCharArray());
			// Without continuePlay the new game stands; with it, a record is loaded only when
			// twhaverec returns 1.
			if(!view.engine.continuePlay)
				view.GetGameInfo();
			else
			if(view.engine.twhaverec() == 1)
			{
				view.engine.twloadgame();
				view.GetGameInfo();
				view.engine.twgetplayerid(view.charBuffer);
				// The first four chars the engine wrote into charBuffer become the players' ids.
				for(int j = 0; j < 4; j++)
					view.engine.randomIds[j] = view.charBuffer[j];

			}
		}
		view.drawEnabled = false;
		view.loading = false;
		Log.e("123", "loadbmp结束");
		view.GetGameInfo();
	}
}
