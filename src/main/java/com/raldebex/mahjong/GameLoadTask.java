/*
 * Prepares the game view in one pass: loads game sounds and bitmaps, fills player data from the
 * engine for online play or starts a new engine game offline, then clears inputLocked and
 * refreshes game info.
 */
package com.raldebex.mahjong;

import android.util.Log;

final class GameLoadTask implements Runnable {
   final ChinaMjGameView view;
   GameLoadTask(ChinaMjGameView view) {
       this.view = view;
   }

   public final void run() {
       MelsaliaApplication.getInstance().initGameSound();
       view.InitBitmap();
       int i;
       // Online: copies four player names from the engine, clears each seat's ready flag and
       // flower count, then shows button 5.
       if(view.engine.loggedIn) {
           //在线
           for(i = 0; i < 4; i++) {
               view.game.players[i].name = view.engine.playerNames[i];
               view.playerReady[i] = false;
               view.playerFlowers[i] = 0;
           }
           view.buttons.GetButton(5).Visibled = true;
       } else {
           //离线
           view.game.players[0].score = 10000;
           view.game.players[1].score = 10000;
           view.game.players[2].score = 10000;
           view.game.players[3].score = 10000;
           view.context.getPackageName();
           view.engine.chinamjnewgame("com.raldebex.djmj".toCharArray());
            // With continuePlay off, info and scores of the new game are read; with it on, a saved
            // record (haverec returning 1) is loaded and the player ids in buffer's first four
            // entries go to randomIds, while with no record nothing is read here.
            if(!view.engine.continuePlay) {
            	view.GetGameInfo();
                view.GetPlayerScore();
            } else if(view.engine.chinamjhaverec()==1) {
                view.engine.chinamjloadgame();
                view.GetGameInfo();
                view.GetPlayerScore();
                view.engine.chinamjgetplayerid(view.buffer);
                for(i=0;i<4;++i)view.engine.randomIds[i]=view.buffer[i];
            }

       }
       // Input stays locked until all the loading above has finished.
       view.inputLocked = false;
       Log.e("123","loadbmp结束");
       view.GetGameInfo();
   }
}
