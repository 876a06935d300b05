/*
 * Prepares ScGameView before play: bitmaps, sound, engine speed, and button 5 hidden. When logged
 * in, it copies the engine's player names, clears every seatConfirmed entry and shows button 5.
 * Offline, it either starts a new game or loads a saved one, then names players from RoleName.
 * Only after all that does it build avatars, clear loading and request a redraw.
 */
package com.raldebex.mahjong;

import android.util.Log;

final class ScGameInitTask implements Runnable // 初始化游戏数据对象
{
    final ScGameView view; // ScGameView

    ScGameInitTask(ScGameView scgameview)
    {
        view = scgameview;
    }

    @Override
    public final void run()
    {
        view.InitBitmap(); // 初始化位图
        MelsaliaApplication.getInstance().initscGameSound();
        view.engine.scmjsetspeed(2, 4, 4); //设置游戏速度
        view.buttons.GetButton(5).Visibled = false; //隐藏第5个按钮
        // 在线游戏
    	if(view.engine.loggedIn)
    	{
        	for(int i=0;i<4;i++)
        	{
        		view.game.players[i].name = view.engine.playerNames[i]; //得到姓名
        		view.seatConfirmed[i] = false; //位置还没确认
        	}
        	view.buttons.GetButton(5).Visibled=true; //显示第5个按钮
    	}
        else //单机
    	{
            Log.v("123", "danji");
        	// If continuePlay is true but scmjhaverec doesn't return 1, neither branch runs and
        	// names come from whatever randomIds already holds.
        	if(!view.engine.continuePlay)  // 不是存储的游戏
        	{
        		Log.v("123", "danji newgame");
        		PlayerInfo playerinfo = view.game.players[0];
        		PlayerInfo playerinfo1 = view.game.players[1];
        		PlayerInfo playerinfo2 = view.game.players[2];
        		// A new offline game resets all four scores to 10000 before scmjnewgame.
        		view.game.players[3].score = 10000;
        		playerinfo2.score = 10000;
        		playerinfo1.score = 10000;
        		playerinfo.score = 10000;
        		view.getContext().getPackageName();
        		view.engine.scmjnewgame("com.raldebex.djmj".toCharArray());
        		view.GetGameInfo();
        	}
        	else if(view.engine.scmjhaverec() == 1) //有存储记录
        	{
        		Log.v("123", "danji loadgame");
        		view.engine.scmjloadgame(); //读取游戏数据
        		view.GetGameInfo();
        		view.GetGameScore();
        		// scmjgetplayerid fills view.chars; its first four entries become randomIds, which
        		// index RoleName for the names set below.
        		view.engine.scmjgetplayerid(view.chars);
        		for(int l = 0; l < 4; l++)
        		{
        			view.engine.randomIds[l] = view.chars[l];
        		}
        	}
    		for(int i=0;i<4;i++) // 得到名字。 这里是内置的名字
    			view.game.players[i].name = view.RoleName[view.engine.randomIds[i]];
    	}
    	view.newavatar();
        view.loading = false;
        Log.e("123","loadbmp结束");
        // Setting bneedredraw makes ScGameDrawThread draw on its next pass.
        view.bneedredraw = true;
        view.GetGameInfo();
    }
}
