package com.raldebex.mahjong;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class GyGameView extends SurfaceView implements SurfaceHolder.Callback {
	//tile width/height
	public int mjwidth = 45;
	public int mjheight = 71;
	public int nWidth = 480;
	public int nHeight = 320;
	public int nAllLeft = 0;
	GyGame		game;
	GameEngine engine;
	BitButton button;
	BitButtonArray buttonArray;
	char[] charBuf;
	
	//returns the index of the own tile at (nX, nY), or -1 if none can be chosen there
	public int GetChoose( int nX, int nY) {
		int y,x;
		if( nWidth >= 800) {
			x = changePix_X(800) + 0 - mjwidth* game.players[0].CardNum- mjwidth - changePix_X(20);	
			y = changePix_Y(480) - mjheight - changePix_Y(10);
		}
		else {
			x = 480 + nAllLeft - mjwidth * game.players[0].CardNum - mjwidth - 10;	
			y = nHeight - mjheight - 10;
		}
		if(nX < x) {	
			return -1;
		}
		if (nY < y || nY > y + mjheight)
			return -1;
		// Clicks between the end of the row and the hand-tile slot fall to the else branch and
		// return -1 (for 7 tiles, 425 to 434).
		if (nX <= x + mjwidth * game.players[0].CardNum) {
			int nPos = (nX - x)/mjwidth;
			if (!game.players[0].m_bEnabled[nPos])
				return -1;
			else
				return nPos;
		} 
		else {
			if (game.players[0].bHand == false)
				return -1;
			if( nWidth >= 800) {
				if (nX >= changePix_X(800) - 0 - mjwidth && nX <= changePix_X(800) - 0) {
					// m_bEnabled holds CardNum+1 flags, and index CardNum belongs to the hand
					// tile.
					if (game.players[0].m_bEnabled[game.players[0].CardNum])
						return game.players[0].CardNum;//the hand tile
					else
						return -1;
				} else {
					return -1;
				}
			}
			else {
				if (nX >= nAllLeft + 480 - mjwidth  && nX <= nAllLeft + 480) {
					if (game.players[0].m_bEnabled[game.players[0].CardNum])
						return game.players[0].CardNum;//the hand tile
					else
						return -1;
				} else {
					return -1;
				}
			}
		}
	}
	
	//read the network players' state from the engine
	public void GetNetGameInfo() {
		Log.v("123","GameView::GetNetGameInfo");
	char[] arr=new char[1000];
	engine.netgetgameinfo(arr);
	Log.v("123","GameView::GetNetGameInfo 1");
	// Each player has three one-char flags starting at offset 3, in this order.
	int nPos=3;
	for(int i=0;i<4;i++) {
		if(arr[nPos++]==1) game.players[i].bWaitingHu=true;
		else game.players[i].bWaitingHu=false;
		if(arr[nPos++]==1) game.players[i].bFirstRound=true;
		else game.players[i].bFirstRound=false;
		if(arr[nPos++]==1) {
			engine.randomIds[i] = 6;
		}
		else {
			engine.randomIds[i] = 0;
		}
	}
		Log.v("123","GameView::GetNetGameInfo ok");
	}
	
	//read the players' scores from the engine
	public void GetGameScore() {
		int arr[] = new int[200];  
		engine.getgamepalyerscore(arr);	
		// The layout is 3 header values, then 27 per player: 11 scores, 3 flags, 12 hu types and a
		// score flag. Four players use 111 of the 200 slots.
		int nPos=0;
		game.m_nJiMj = arr[nPos++];  //0 
		game.m_JiMj.second=(char)arr[nPos++];
		game.m_JiMj.first=(char)arr[nPos++];
		for(int i=0;i<4;i++) {	//each players scores info	
			game.players[i].currscore=arr[nPos++];
			game.players[i].score=arr[nPos++];
			game.players[i].gen=arr[nPos++];
			game.players[i].m_nMendou=arr[nPos++];
			game.players[i].m_nZhuanwandou=arr[nPos++];
			game.players[i].m_nDiandou=arr[nPos++];
			game.players[i].m_nHuodongji=arr[nPos++];
			game.players[i].m_nChongfengji=arr[nPos++];
			game.players[i].m_nGudingj=arr[nPos++];
			game.players[i].m_bRedou=arr[nPos++];
			game.players[i].m_bChongfengpay=arr[nPos++];
			
			
			
			game.players[i].bhu=arr[nPos++]==1;
			game.players[i].bting=arr[nPos++]==1;
			game.players[i].bzimo=arr[nPos++]==1;
			
			boolean hutype[] = new boolean[12];
			for(int j=0;j<12;j++) {
				if(arr[nPos++]==1)
					hutype[j] = true;
				else hutype[j] = false;	
				game.players[i].gethutype[j]=hutype[j];
				
			}
			// Hu types 0 to 6 share indexes with hutype, while 7, 9 and 10 have their own fields.
			// Types 8 and 11 are kept only in gethutype.
			for(int j=0;j<7;j++) {
				game.players[i].hutype[j] = hutype[j];
			}
			game.players[i].bHuType7 = hutype[7];
			game.players[i].bHuType9 = hutype[9];
			game.players[i].bHuType10 = hutype[10];
			int k = arr[nPos++];
			if(k==1)
				game.players[i].bScoreFlag = true;
			else
				game.players[i].bScoreFlag = false;
		}
		// arr[nPos] is the value just after the last one read (index 111).
		Log.v("1234", "GetGameScore" + String.valueOf(arr[nPos]));
	}
	
	//read the current game state from the engine
	public void GetGameInfo() {
		Log.v("123","GameView::GetGameInfo");
		engine.getgameinfo(charBuf);
		Log.v("123","activity.getgameinfo(arr) ok");
		// The buffer is read strictly in order, with the counts inside it setting the section
		// lengths. Every field must be consumed, even when ignored, or all later fields shift.
		int nPos=0;
		game.gameState = charBuf[nPos++];
		
		if(game.gameState == 2) {
			Log.v("123","game.gamestatus==Game.gsScore");
			// The per-button flags read further down overwrite these settings.
			buttonArray.GetButton(5).Visibled = true;
			for( int i=0; i<=4; i++) {	//0~4
				buttonArray.GetButton(i).Visibled = false;
			}
			this.GetGameScore();
		}
		for( int i=0; i<54; i++) {	//54 of game.wall
			game.wall[i] = charBuf[nPos++];
		}
		if( charBuf[nPos++] == 1) {	//allow choose
			game.bStarted = true;
			Log.v("123","bAllowChoose");
		} else {
			game.bStarted = false;
		}
		//players[4]
		for( int i = 0; i < 4; i++) {
			HbPlayer player = game.players[i];
			player.CardNum =  charBuf[nPos++];	//how many cards each players 	
			Log.v( "123", "who="+Integer.toString(i)+" cardnum="+Integer.toString(player.CardNum));
			for( int j=0; j<player.CardNum; j++) {
				player.Mj[j].first = charBuf[nPos++];
				player.Mj[j].second = charBuf[nPos++];
			}
			if( charBuf[nPos++] == 1 )	//holds a hand tile
				player.bHand = true;
			else
				player.bHand = false;
			player.HandMj.first = charBuf[nPos++];
			player.HandMj.second = charBuf[nPos++];
			if( charBuf[nPos++] == 1 )
				player.bhu = true;
			else
				player.bhu = false;
			player.humj.first = charBuf[nPos++];
			player.humj.second = charBuf[nPos++];
			player.gMjNum = charBuf[nPos++];	//number of tile groups
			for( int j=0; j<player.gMjNum; j++) {
				player.gMj[j].count = charBuf[nPos++];
				player.gMj[j].tile.first = charBuf[nPos++];
				player.gMj[j].tile.second = charBuf[nPos++];
			}
			player.GivedMjNum = charBuf[nPos++];	//number of given tiles
			for( int j=0; j<player.GivedMjNum; j++) {
				player.GivedMj[j].first = charBuf[nPos++];
				player.GivedMj[j].second = charBuf[nPos++];
			}
			// One flag more than CardNum, matching the hand-tile index used by GetChoose.
			for( int j=0; j<=player.CardNum; j++) {	//one flag more than cards, for the hand tile
				if( charBuf[nPos++]==1)
					player.m_bEnabled[j] = true;
				else
					player.m_bEnabled[j] = false;
			}
			if( charBuf[nPos++]==1)	//bdrawplay
				player.bDrawPlay = true;
			else
				player.bDrawPlay = false;
			player.PlayedMj.first = charBuf[nPos++];	//the last played one
			player.PlayedMj.second = charBuf[nPos++];
			player.action = charBuf[nPos++];
			player.lastIndex = charBuf[nPos++];
			if( charBuf[nPos++]==1)
				player.bShowAll = true;
			else
				player.bShowAll = false;
		}
			
		//showButton
		for( int i=0; i<=5; i++) {	//0~5
			if (charBuf[nPos++]==1) {
				buttonArray.GetButton(i).Visibled = true;
			} else
				buttonArray.GetButton(i).Visibled = false;
			if (charBuf[nPos++]==1) 
				buttonArray.GetButton(i).Enabled = true;
			else
				buttonArray.GetButton(i).Enabled = false;
		}
		
		for( int i=0; i<=2; i++) {	//9~11
			if( charBuf[nPos++]==1) {
				buttonArray.GetButton(i+9).Visibled = true;
			} else
				buttonArray.GetButton(i+9).Visibled = false;
			if (charBuf[nPos++]==1) 
				buttonArray.GetButton(i+9).Enabled = true;
			else
				buttonArray.GetButton(i+9).Enabled = false;
		}
		
		// This second pair applies to button 9 again and replaces the values read for it above.
		for( int i=0; i<=0; i++) {
			if( charBuf[nPos++]==1) {
				buttonArray.GetButton(9).Visibled = true;
			} else
				buttonArray.GetButton(9).Visibled = false;
			if (charBuf[nPos++]==1) 
				buttonArray.GetButton(9).Enabled = true;
			else
				buttonArray.GetButton(9).Enabled = false;
		}
		buttonArray.GetButton(4).Visibled = false;
		// With button 3 shown, only the enabled buttons among 0, 1, 2 and 9 stay visible. They are
		// placed right to left from 3 in steps of 75. With all four visible, 9 goes at 605, 2 at
		// 530, 1 at 455 and 0 at 380.
		if (buttonArray.GetButton(3).Visibled == true) {
			buttonArray.GetButton(0).Visibled = buttonArray.GetButton(0).Enabled;
			buttonArray.GetButton(1).Visibled = buttonArray.GetButton(1).Enabled;
			buttonArray.GetButton(9).Visibled = buttonArray.GetButton(9).Enabled;
			buttonArray.GetButton(2).Visibled = buttonArray.GetButton(2).Enabled;
			buttonArray.SetButtonPos( 3, changePix_X(680), changePix_Y(300) );
			// nPosY counts slots to the left of button 3, and slot 1 is taken by 9 when it is
			// visible.
			int nPosY = 2; //next free slot left of button 3
			if (buttonArray.GetButton(9).Visibled == false) nPosY = 1;
			else buttonArray.SetButtonPos( 9, changePix_X(605), changePix_Y(300) );
			
			if (buttonArray.GetButton(2).Visibled) {
				buttonArray.SetButtonPos( 2, changePix_X(680 - nPosY * 75), changePix_Y(300) );
				nPosY++;
			}
			if (buttonArray.GetButton(1).Visibled) {
				buttonArray.SetButtonPos( 1, changePix_X(680 - nPosY * 75), changePix_Y(300) );
				nPosY++;
			}
			if (buttonArray.GetButton(0).Visibled) {
				buttonArray.SetButtonPos( 0, changePix_X(680 - nPosY * 75), changePix_Y(300) );
			}
		}	
		
		if( charBuf[nPos++]== 1) {	//bswapped
			game.bSwapped = true;
		} else {
			game.bSwapped = false;
		}
		game.nTurn = charBuf[nPos++];	//turn
		Log.v("msgtype", "game.WhoIsOnTurn="+Integer.toString(game.nTurn));
		game.sezipoint[0] = charBuf[nPos++];	//dice points
		game.sezipoint[1] = charBuf[nPos++];
		game.nBanker = charBuf[nPos++];
		
		// Network flags are only fetched after the local state has been applied.
		if( engine.loggedIn) {
			this.GetNetGameInfo();
		}
	}
	
}
