package com.raldebex.mahjong;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.melsalia.utils.TLog;
import com.melsalia.utils.Utils;

// Drawing of the flower counters and ready-hand markers, plus the code that reads the
// game state and player scores from the engine.
public class SzGameView extends SurfaceView implements SurfaceHolder.Callback{

	Bitmap 	bmpBackdrop;
	Bitmap bmpTing;
	Bitmap bmpSeatMarker;
	BitButtonArray buttonArray;
	BitButton extraButton;
	public int mjwidth = 45;
	public int mjheight = 71;
	
	public int nWidth=480;
	public int nHeight=320;
	public int nAllLeft;
	public int nAllTop;
	int spareIndex;
	GameEngine 			engine;
	Game				game;
	char gameData[];
	int fanIndexes[];

/**
 * Players are placed by seat: 0 bottom, 2 top, 1 right, 3 left. Each count is drawn 36 units right
 * of and 5 below its backdrop, for example 622 to 658 and 356 to 361.
 */
public void DrawText( Canvas canvas){
	int nBuhua;
	Utils.JoyDraw(canvas,bmpBackdrop,nAllLeft+Utils.changePix_X(622),nAllTop+Utils.changePix_Y(356),null);
	
		nBuhua = 	game.players[0].m_nBuhua;
	  DrawNum(canvas,nBuhua,nAllLeft+Utils.changePix_X(658),nAllTop+ Utils.changePix_Y(361));
	
	Utils.JoyDraw(canvas,bmpBackdrop,nAllLeft+Utils.changePix_X(600),nAllTop+Utils.changePix_Y(47),null);
	
		nBuhua = 	game.players[2].m_nBuhua;
	  DrawNum(canvas,nBuhua,nAllLeft+Utils.changePix_X(636),nAllTop+ Utils.changePix_Y(52));
	
	Utils.JoyDraw(canvas,bmpBackdrop,nAllLeft+Utils.changePix_X(728),nAllTop+Utils.changePix_Y(105),null);
	
		nBuhua = 	game.players[1].m_nBuhua;
	  DrawNum(canvas,nBuhua,nAllLeft+Utils.changePix_X(764),nAllTop+ Utils.changePix_Y(110));
	
	Utils.JoyDraw(canvas,bmpBackdrop,nAllLeft+0,nAllTop+Utils.changePix_Y(105),null);
	
		nBuhua = 	game.players[3].m_nBuhua;
	  DrawNum(canvas,nBuhua,nAllLeft+0+Utils.changePix_X(36),nAllTop+ Utils.changePix_Y(110));
	
	// A markSeat outside 0 to 3 draws no marker. The count appears right of the marker only when
	// it is positive.
	switch(game.markSeat)
	{
	case 0:
		Utils.JoyDraw(canvas,bmpSeatMarker,nAllLeft+Utils.changePix_X(144),nAllTop+Utils.changePix_Y(361),null);
		if(game.markCount > 0)
			DrawNum(canvas,game.markCount,nAllLeft+Utils.changePix_X(144) + bmpSeatMarker.getWidth(),nAllTop+Utils.changePix_Y(361));
		break;
   case  1:
		Utils.JoyDraw(canvas,bmpSeatMarker,nAllLeft+Utils.changePix_X(720),nAllTop+Utils.changePix_Y(48),null);
		if(game.markCount > 0)
			DrawNum(canvas,game.markCount,nAllLeft+Utils.changePix_X(720) + bmpSeatMarker.getWidth(),nAllTop+Utils.changePix_Y(48));
		break;
   case 2:
		Utils.JoyDraw(canvas,bmpSeatMarker,nAllLeft+Utils.changePix_X(580),nAllTop+Utils.changePix_Y(75),null);
		if(game.markCount>0)
				DrawNum(canvas,game.markCount,nAllLeft+Utils.changePix_X(580) + bmpSeatMarker.getWidth(),nAllTop+Utils.changePix_Y(75));
		break;
   case 3:
		Utils.JoyDraw(canvas,bmpSeatMarker,nAllLeft+Utils.changePix_X(45),nAllTop+Utils.changePix_Y(150),null);
		if(game.markCount>0)
				DrawNum(canvas,game.markCount,nAllLeft+Utils.changePix_X(45)+bmpSeatMarker.getWidth(),nAllTop+Utils.changePix_Y(150));
		break;
	}
}

/**
 * Positions here come from nWidth and nHeight, while the other DrawTing variants use fixed pixel
 * offsets from nAllLeft and nAllTop.
 */
public void DrawTing( Canvas canvas){
	   int x;
	   int y;
	 
	   x = changePix_X(744,nWidth);
	   y = changePix_Y(340,nHeight);
	   if(game.players[0].bting == true)
        {
		Utils.JoyDraw(canvas,bmpTing,x,y,null);
		
        }

	   x = changePix_X(296,nWidth);
	   y = changePix_Y(106,nHeight);
	   if(game.players[2].bting == true)
			Utils.JoyDraw(canvas,bmpTing,x,y,null);

	   x = changePix_X(624,nWidth);
	   y = changePix_Y(117,nHeight);
	   if(game.players[1].bting == true)
			Utils.JoyDraw(canvas,bmpTing,x,y,null);
	   x = changePix_X(140,nWidth);
	   y = changePix_Y(117,nHeight);
	   if(game.players[3].bting == true)
			Utils.JoyDraw(canvas,bmpTing,x,y,null);
}
public void DrawTingH( Canvas canvas){
	   
	   if(game.players[0].bting == true)
			Utils.JoyDraw(canvas,bmpTing,nAllLeft + 926,nAllTop +452,null);

	   if(game.players[2].bting == true)
			Utils.JoyDraw(canvas,bmpTing,nAllLeft + 306,nAllTop + 126,null);

	   if(game.players[1].bting == true)
			Utils.JoyDraw(canvas,bmpTing,nAllLeft + 866,nAllTop + 120,null);

	   if(game.players[3].bting == true)
			Utils.JoyDraw(canvas,bmpTing,nAllLeft + 151,nAllTop + 120,null);
}
public void DrawTingM( Canvas canvas){
	   
	   if(game.players[0].bting == true)
			Utils.JoyDraw(canvas,bmpTing,nAllLeft + 444,nAllTop +247,null);

	   if(game.players[2].bting == true)
			Utils.JoyDraw(canvas,bmpTing,nAllLeft + 134,nAllTop +75,null);

	   if(game.players[1].bting == true)
			Utils.JoyDraw(canvas,bmpTing,nAllLeft + 400,nAllTop +100,null);

	   if(game.players[3].bting == true)
			Utils.JoyDraw(canvas,bmpTing,nAllLeft + 93,nAllTop +100,null);
}
public void DrawTingPad( Canvas canvas){
	   
	   if(game.players[0].bting == true)
			Utils.JoyDraw(canvas,bmpTing,nAllLeft + 1156,nAllTop +525,null);

	   if(game.players[2].bting == true)
			Utils.JoyDraw(canvas,bmpTing,nAllLeft + 938,nAllTop +133,null);

	   if(game.players[1].bting == true)
			Utils.JoyDraw(canvas,bmpTing,nAllLeft + 1040,nAllTop +260,null);

	   if(game.players[3].bting == true)
			Utils.JoyDraw(canvas,bmpTing,nAllLeft + 200,nAllTop +260,null);
}

 public Bitmap From1280(Resources res , int id) {
	 Bitmap bm;
	  // Only an exact 1280x720 screen uses decodeBgResource123; every other size uses decode1280x.
	  if (MelsaliaApplication.getInstance().screenWidth ==1280 && MelsaliaApplication.getInstance().screenHeight==720)
	  {
		  bm = com.melsalia.utils.Utils.decodeBgResource123(res, id );
	  }
	  else
		  bm = com.melsalia.utils.Utils.decode1280x( res,  id);
	return     bm;
	  
 } 

 /**
  * Hit test for the bottom row of tiles. Returns a tile index, CardNum for the held tile, or -1
  * for a miss or a disabled tile.
  */
 public int GetChoose(int x,int y)
 {
	 int  left;
	 int  top;
	 
  if (nWidth>=800)
  {
	      
	     // The row is right-aligned, with one tile slot plus a margin reserved for the held tile.
	     // For example, with nWidth below 800, nAllLeft 0, mjwidth 45 and CardNum 4, left is 480 -
	     // 180 - 45 - 10 = 245.
	     left=changePix_X(800)+0-mjwidth*game.players[0].CardNum-mjwidth-changePix_X(20);
	     top=changePix_Y(480)-mjheight-changePix_Y(10);
  }
  else
  {
	  
	     left=nAllLeft+480-mjwidth*game.players[0].CardNum-mjwidth-10;
	     top=nHeight-mjheight-10;
  }
    
  
    if(x < left)
         return -1;
    if(y < top || y > top + mjheight)
         return -1;
    // Continuing that example, tiles span 245 to 425. Only x from 435 to 480 hits the held tile,
    // and x in the gap between 425 and 435 returns -1.
    if(x > left + mjwidth * game.players[0].CardNum)
    {
         if(game.players[0].bHand == true )
         {
           if (nWidth>=800)
           {

           	if(x <= changePix_X(800)+0 && x >= changePix_X(800)+0 - mjwidth)
                 if( game.players[0].m_bEnabled [ game.players[0].CardNum])
                      return game.players[0].CardNum;
                 else
                      return -1;
           	
           }
           else
           {
              if(x <= nAllLeft +480 && x >= nAllLeft + 480 - mjwidth)
                 if( game.players[0].m_bEnabled [ game.players[0].CardNum])
                      return game.players[0].CardNum;
                 else
                      return -1;
           }
         }
         return -1;
    }
   
    // For example, x = 300 gives (300 - 245) / 45 = 1.
    int index = (x - left) / mjwidth;
    if(game.players[0].m_bEnabled[index] == false) return -1;
     
    return index;
}

/**
 * Reads the engine's state buffer in one fixed order; every read advances nPosOld, so adding,
 * removing or reordering a read shifts every field after it.
 */
public void GetGameInfo()
{
	Log.e("123","GameView::GetGameInfo");
	engine.szgetgameinfo(gameData);

	int nCard = 100;
	int nPosOld = 0;
	game.gameState = gameData[nPosOld++];
	if(game.gameState == 2)
	{
		 buttonArray.GetButton(5).Visibled = false;
		 game.scoreShown = true;
		 GetPlayerScore();
	}
	// Index 0 holds the state, 1 to 76 the header, and 77 the header flag. The mini fan is at 78,
	// the wild-tile flag at 79, and its value and type at 80 and 81.
	for(int i = 0; i < 76; i++)
		game.headerData[i] = gameData[nPosOld++];
	if(gameData[nPosOld++] == 1)
		game.headerFlag = true;
	else
		game.headerFlag = false;
///迷你番
	game.m_nMiniFan = gameData[nPosOld++];

	//使用财神
	if(gameData[nPosOld++] == 1)
		game.g_bUseCaiShen = true;
	else
		game.g_bUseCaiShen = false;

	//财神牌数据
	game.m_CaiShen.value = gameData[nPosOld++];
	game.m_CaiShen.type = gameData[nPosOld++];

///牌局
	// player data starts at a fixed offset
	nPosOld = nCard;
	for(int i = 0; i < 4; i++)
	{
   		game.players[i].CardNum = gameData[nPosOld++];
   		for(int j = 0; j < game.players[i].CardNum; j++)
        {
   			game.players[i].Mj[j].type = gameData[nPosOld++];
       		game.players[i].Mj[j].value = gameData[nPosOld++];
        }
   		if(gameData[nPosOld++] == 1)
   			game.players[i].bHand = true;
   		else
   			game.players[i].bHand = false;
   		game.players[i].HandMj.type = gameData[nPosOld++];
   		game.players[i].HandMj.value = gameData[nPosOld++];
   
   		game.players[i].gMjNum = gameData[nPosOld++];
		// Each entry takes 23 chars: gang type, same-color, then 4 times 5 tile fields, then one
		// flag.
		for(int j = 0; j < game.players[i].gMjNum; j++)
        {
       		game.players[i].gMj[j].gangType = gameData[nPosOld++];
       		game.players[i].gMj[j].sameColor = gameData[nPosOld++];
       		for(int k = 0; k < 4; k++)
            {
           		game.players[i].gMj[j].pengMj[k].type = gameData[nPosOld++];
           		game.players[i].gMj[j].pengMj[k].value = gameData[nPosOld++];
           		game.players[i].gMj[j].colors[k] = gameData[nPosOld++];
           		game.players[i].gMj[j].gangMj[k].type = gameData[nPosOld++];
           		game.players[i].gMj[j].gangMj[k].value = gameData[nPosOld++];
            }
          	game.players[i].gMjFlag[j] = gameData[nPosOld++];
        }

		game.players[i].GivedMjNum = gameData[nPosOld++];
		for(int j = 0; j < game.players[i].GivedMjNum; j++)
       	{
       		game.players[i].GivedMj[j].type = gameData[nPosOld++];
       		game.players[i].GivedMj[j].value = gameData[nPosOld++];
        }

		if(gameData[nPosOld++] == 1)
            game.players[i].bDrawPlay = true;
		else
            game.players[i].bDrawPlay = false;
		game.players[i].PlayedMj.type = gameData[nPosOld++];
		game.players[i].PlayedMj.value = gameData[nPosOld++];
		game.players[i].action = gameData[nPosOld++];
		// the byte after the action is skipped
		nPosOld++;
		
		// Not present in the buffer, so every read clears all ready-hand markers.
		game.players[i].bting = false;

		if(gameData[nPosOld++] == 1)
            game.players[i].bFirstOption = true;
		else
            game.players[i].bFirstOption = false;
		if(gameData[nPosOld++] == 1)
            game.players[i].bSecondOption = true;
		else
			game.players[i].bSecondOption = false;
		// Reads CardNum + 1 flags; the extra one at index CardNum is for the held tile, which
		// GetChoose returns as that index.
		for(int j = 0; j <= game.players[i].CardNum; j++)
        {
			if(gameData[nPosOld++] == 1)
                game.players[i].m_bEnabled[j] = true;
			else
                game.players[i].m_bEnabled[j] = false;
       	}
		if(gameData[nPosOld++] == 1)
            game.players[i].bhu = true;
		else
            game.players[i].bhu = false;
		game.players[i].HuMj.type = gameData[nPosOld++];
		game.players[i].HuMj.value = gameData[nPosOld++];
		game.players[i].MaxGetMjNum = gameData[nPosOld++];

		// Same layout as the gang entries but without the trailing flag, so each entry takes 22
		// chars.
		for(int j = 0; j < game.players[i].MaxGetMjNum; j++)
        {
			game.players[i].m_MaxGetMj[j].gangType = gameData[nPosOld++];
			game.players[i].m_MaxGetMj[j].sameColor = gameData[nPosOld++];
			for(int k = 0; k < 4; k++)
			{
	            game.players[i].m_MaxGetMj[j].pengMj[k].type = gameData[nPosOld++];
	            game.players[i].m_MaxGetMj[j].pengMj[k].value = gameData[nPosOld++];
	            game.players[i].m_MaxGetMj[j].colors[k] = gameData[nPosOld++];
	            game.players[i].m_MaxGetMj[j].gangMj[k].type = gameData[nPosOld++];
	            game.players[i].m_MaxGetMj[j].gangMj[k].value = gameData[nPosOld++];
			}
        }

		game.players[i].m_nBuhua = gameData[nPosOld++]; 
		//圈风数量
		game.players[i].m_nQuanFeng = gameData[nPosOld++]; 
		//门风数量
		game.players[i].m_nMenFeng = gameData[nPosOld++]; 
		//花分数量
		game.players[i].m_nhuafen = gameData[nPosOld++]; 
		//风克数量
		game.players[i].m_nfengke = gameData[nPosOld++]; 
		//捉杠花
		game.players[i].m_nganghua = gameData[nPosOld++];
	}


	// Eight buttons, each stored as a visible byte then an enabled byte, 16 chars in all.
	for(int i = 0; i <= 7; i++)
	{
		if(gameData[nPosOld++] == 1)
            buttonArray.GetButton(i).Visibled = true;
		else
            buttonArray.GetButton(i).Visibled = false;
		if(gameData[nPosOld++] == 1)
            buttonArray.GetButton(i).Enabled = true;
		else
            buttonArray.GetButton(i).Enabled = false;
	}

	// These buttons are always hidden after the read; they reappear below only when button 3 is
	// visible.
	buttonArray.GetButton(4).Visibled = false;
	buttonArray.GetButton(7).Visibled = false;
	buttonArray.GetButton(6).Visibled = false;
	extraButton.Visibled = false;
	game.CurrMjIndex	 = gameData[nPosOld++];

	game.sezipoint[0]	 = gameData[nPosOld++];
	game.sezipoint[1]	 = gameData[nPosOld++];
	game.seziAni = gameData[nPosOld++];
	TLog.e("m_nSeziAni",String.valueOf(game.seziAni));
	game.markSeat = gameData[nPosOld++];
	char end = gameData[nPosOld++];
	if(end == 'e')
	  end  = 'e';
	else
	  end  = 'e';
	TLog.e("end",String.valueOf((int) end));
	TLog.e("end",String.valueOf(game));
	// Button 3 sits at x 680 and the others are stacked leftward in 75-unit steps. Button 2 always
	// takes 605 if shown, so the next visible one lands at 530 if it is shown and at 605 if it is
	// not.
	if(buttonArray.GetButton(3).Visibled == true)
	{
		buttonArray.GetButton(6).Visibled = buttonArray.GetButton(6).Enabled;
		buttonArray.GetButton(0).Visibled = buttonArray.GetButton(0).Enabled;
		buttonArray.GetButton(1).Visibled = buttonArray.GetButton(1).Enabled;
		buttonArray.GetButton(7).Visibled = buttonArray.GetButton(7).Enabled;
		buttonArray.GetButton(2).Visibled = buttonArray.GetButton(2).Enabled;

		buttonArray.SetButtonPos(3,changePix_X(680),changePix_Y(300));
		int j = 1;
		if(buttonArray.GetButton(2).Visibled == true)
		{
            buttonArray.SetButtonPos(2,changePix_X(605),changePix_Y(300));
            j = 2;
		}
		if(buttonArray.GetButton(7).Visibled == true)
		{
			buttonArray.SetButtonPos(7,changePix_X(680 - j * 75),changePix_Y(300));
			j++;
		}
		if(buttonArray.GetButton(1).Visibled == true)
       	{
            buttonArray.SetButtonPos(1,changePix_X(680 - j * 75),changePix_Y(300));
            j++;
        }
		if(buttonArray.GetButton(0).Visibled == true)
        {
            buttonArray.SetButtonPos(0,changePix_X(680 - j * 75),changePix_Y(300));
            j++;
        }
		if(buttonArray.GetButton(6).Visibled == true)
        {
            buttonArray.SetButtonPos(6,changePix_X(680 - j * 75),changePix_Y(300));
        }
	}
}

public void GetNetGameInfo()
{
	
}

/**
 * Each player uses 16 ints: current score, fan, score, then 13 fan-type flags. The value logged at
 * the end is at index 64.
 */
public void GetPlayerScore()
{
	 int[] playerScore = new int[600] ;
	 engine.szgetgamepalyerscore(playerScore);
	 int p = 0;
	 for(int i = 0; i < 4; i++)
	 {
		  //当前分数
    	  game.players[i ].currscore = playerScore[p++];
    	  //番数
    	  game.players[i ].fan = playerScore[p++];
    	  //积分
    	  game.players[i ].score = playerScore[p++];
    	  TLog.e("get_player_score","play" + i + ":" + game.players[i ].currscore + ","+ game.players[i ].fan+","+game.players[i ].score);
    	  // The bound is inclusive, so 13 flags are read, indexes 0 to 12.
    	  for( int n = 0; n <= 12; n++)
    	  {
		      if(playerScore[p++] == 1)
		          game.players[i ].bFanTypes[n] = true;
		      else
		          game.players[i ].bFanTypes[n] = false;
	      }
	  }
	  TLog.e("score_end",String.valueOf(playerScore[p]));
}
}
