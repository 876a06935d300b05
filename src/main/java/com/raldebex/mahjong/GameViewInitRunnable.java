/*
 * Prepares the game view for play. It loads sound and bitmaps, then either fills in the four
 * online players from the engine or starts an offline game, resuming a saved one when asked. Input
 * is unlocked only after this loading, and game info is fetched once more at the end in both
 * cases.
 */
package com.raldebex.mahjong;

import android.util.Log;

final class GameViewInitRunnable implements Runnable {
    
    GameViewInitRunnable(GameView gameView) {
        this.gameView = gameView;
    }

    public final void run() {
        MelsaliaApplication.getInstance().initGameSound();
        gameView.InitBitmap();
        // Online, names come from the engine's four-entry playerNames, ready flags and buhua
        // counts are reset per seat, and button 5 is shown.
        if(gameView.engine.loggedIn)
        {
            for(int j=0;j<4;j++)
			{
			 gameView.game.players[j].name=gameView.engine.playerNames[j];
			 gameView.playerReady[j]=false;
			 gameView.buhuaCounts[j]=0;
			}
			gameView.buttonArray.GetButton(5).Visibled=true;
		}
		else
		{
			// Offline, every seat starts at 18888 before newgame runs.
			gameView.game.players[0].score=18888;
			gameView.game.players[1].score=18888;
			gameView.game.players[2].score=18888;
			gameView.game.players[3].score=18888;
			gameView.context.getPackageName();
			gameView.engine.newgame("com.raldebex.djmj".toCharArray());
			if(!gameView.engine.continuePlay)
			{
			    gameView.GetGameInfo();
			}
			else if(gameView.engine.haverec()==1)
			{
					// Resumes only when continuePlay is set and haverec() returns 1; after
					// loading, the first four chars from getplayerid are copied into randomIds.
					gameView.engine.loadgame();
					//这里要getgameinfo
					gameView.GetGameInfo();
					gameView.GetPlayerScore();
                    gameView.engine.getplayerid(gameView.charBuffer);

                    for(int i=0;i<4;i++)
                        gameView.engine.randomIds[i]=gameView.charBuffer[i];
            }
        }

		// Cleared only once bitmaps and game state are ready.
		gameView.inputLocked = false;

        Log.e("123","loadbmp结束");

        gameView.GetGameInfo();

    }

    final GameView gameView;
}
