/*
 * Prepares a GyGameView for play. It loads bitmaps and sounds, then either copies online player
 * names or, offline, starts a fresh game or restores a saved one. Offline seats are then named
 * from playerNames through the engine's randomIds. Clearing loading marks the view as ready, and
 * game info is refreshed once more at the end.
 */
package com.raldebex.mahjong;

import android.util.Log;

final class GyLoadGameTask
  implements Runnable
{
  GyLoadGameTask(GyGameView ownerptr)
  {
    this.gameView = ownerptr;
  }
  
  public final void run()
  {
    this.gameView.InitBitmap();
    MelsaliaApplication.getInstance().initgyGameSound();
    // Button 5 is hidden by default and is shown again only in the logged-in branch.
    this.gameView.buttonArray.GetButton(5).Visibled = false;
    if (this.gameView.engine.loggedIn) {
      for (int i = 0; i < 4; i++)
      {
        this.gameView.game.players[i].name = this.gameView.engine.playerNames[i];
        this.gameView.huSoundPlayed[i] = false;
      }
      this.gameView.buttonArray.GetButton(5).Visibled = true;
    }
    else
    {
      Log.v("123", "danji");
      if (!this.gameView.engine.continuePlay)
      {
        Log.v("123", "danji newgame");
        HbPlayer localHbPlayer4 = this.gameView.game.players[0];
        HbPlayer localHbPlayer3 = this.gameView.game.players[1];
        HbPlayer localHbPlayer2 = this.gameView.game.players[2];
        this.gameView.game.players[3].score = 10000;
        // The chained assignment sets seats 0 to 2 to 10000, matching seat 3 above, so every
        // offline new game starts with equal scores.
        localHbPlayer2.score = (localHbPlayer3.score = localHbPlayer4.score = 10000);
        this.gameView.getContext().getPackageName();
        this.gameView.engine.newgame("com.raldebex.djmj".toCharArray());
        this.gameView.GetGameInfo();
      }
      else if (this.gameView.engine.haverec() == 1)
      {
        Log.v("123", "danji loadgame");
        this.gameView.engine.loadgame();
        this.gameView.GetGameInfo();
        this.gameView.GetGameScore();
        // getplayerid fills charBuf with the saved seat ids. Each id is copied into randomIds so
        // that the naming loop below picks the same names as the saved game.
        this.gameView.engine.getplayerid(this.gameView.charBuf);
        for (int i = 0; i < 4; i++){
        	this.gameView.engine.randomIds[i] = this.gameView.charBuf[i];
        	Log.v("123", "who="+Integer.toString(i)+"idx="+Integer.toString(this.gameView.charBuf[i]));
        }
      }
    }
    // The loggedIn test in the condition makes this loop run only offline. Each randomIds entry is
    // used as an index into playerNames, so it must be in range for that array.
    for (int i = 0; i < 4 && !this.gameView.engine.loggedIn; i++) {
      this.gameView.game.players[i].name = this.gameView.playerNames[this.gameView.engine.randomIds[i]];
    }
    this.gameView.loading = false;
    Log.e("123", "loadbmp结束");
    this.gameView.GetGameInfo();
  }
  final GyGameView gameView;
}
