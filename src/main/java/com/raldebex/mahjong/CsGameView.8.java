package com.raldebex.mahjong;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.melsalia.utils.Utils;

public class CsGameView extends SurfaceView implements SurfaceHolder.Callback{

	public int mjwidth=45;
	public int mjheight=71;
	public int nWidth=480; 
	public int nHeight=320;
	
	 public int nAllLeft,nAllTop;
	BitButtonArray buttons;

	GameEngine engine;
	Game game;

	boolean gameOver;

	/**
	 * Ting markers use fixed offsets from nAllLeft/nAllTop on the 480x320 base layout. They are
	 * not scaled by changePix_X/Y.
	 */
	public void DrawTingM(Canvas canvas) {
	 
		if (game.players[0].bting) {
			Utils.JoyDraw(canvas, tingBitmap, nAllLeft+444, nAllTop+247, null);
		}
		if (game.players[2].bting) {
			Utils.JoyDraw(canvas, tingBitmap, nAllLeft+134, nAllTop+75, null); 
		}
		if (game.players[1].bting) {
			Utils.JoyDraw(canvas, tingBitmap, nAllLeft+400, nAllTop+100, null);
		}
		if (game.players[3].bting) {
			Utils.JoyDraw(canvas, tingBitmap, nAllLeft+93, nAllTop+100, null);
		}
	}
	Bitmap tingBitmap;
	
	public Bitmap From1280(Resources res, int id)
	{
		// Only an exact 1280x720 screen uses decodeBgResource123. Every other size goes through
		// decode1280x.
		if( MelsaliaApplication.getInstance().screenWidth==1280 &&MelsaliaApplication.getInstance().screenHeight ==720)
			return  Utils.decodeBgResource123(res, id);
		else
			return Utils.decode1280x(res, id);
	}
	char[] msgBuffer;


	/**
	 * Hit test on seat 0's hand. Returns a tile index, CardNum for the drawn-tile slot at the far
	 * right, or -1 for a miss or a tile whose m_bEnabled flag is false.
	 */
	public int GetChoose(int x, int y) { 
		int ret = -1;
		int l_Left=0,l_Top=0;
		// The hand is right-aligned. It ends one tile width plus a gap before the right edge,
		// which leaves room for the drawn tile. On the 480 layout with nAllLeft 0, CardNum 7 and
		// mjwidth 45: l_Left = 480-315-45-10 = 110, and x = 200 gives idx (200-110)/45 = 2.
		if(nWidth>=800){
		   l_Left = 0+changePix_X(800)-mjwidth*game.players[0].CardNum-mjwidth-changePix_X(20);//我的牌区左边
		   l_Top = changePix_Y(480)-mjheight-changePix_Y(10);
		}else{  
		   l_Left = this.nAllLeft+480-mjwidth*game.players[0].CardNum-mjwidth-10;//我的牌区左边
		   l_Top = nHeight-mjheight-10;
		}
		if (x < l_Left) {  // 牌头
			 ret=-1;
		} else {  // 牌区 
			if (y >= l_Top && y <= l_Top + mjheight) {
				if (x <= l_Left+mjwidth * game.players[0].CardNum) {  
					int idx = (int) ((x - l_Left) / mjwidth);
					if (game.players[0].m_bEnabled[idx] == false)
					ret=-1;
					else ret=idx;
				} else if (game.players[0].bHand) {
				  
					if(nWidth>=800){
					   if (x >= 0+changePix_X(800) - mjwidth ) {
						   if (x <= 0+changePix_X(800)) {
							   if (game.players[0].m_bEnabled[game.players[0].CardNum] == false) 
								ret=-1;
							   else ret= game.players[0].CardNum; 
							 }
					    }
					}else{
						if (x >= this.nAllLeft+480 - mjwidth) {
						   if (x <= this.nAllLeft+480) {
							   if (game.players[0].m_bEnabled[game.players[0].CardNum] == false) 
								ret=-1;
							   else ret= game.players[0].CardNum; 
							 }
					    } 
					}
				} 
			}
		} 
		return ret;
	}

	/**
	 * Fills game state from two engine buffers: msgBuffer (char) and an int array from
	 * csgetgamepalyerscore. Fields are read in the exact order the engine writes them. Moving or
	 * dropping a read shifts every later field.
	 */
	public void GetGameInfo() { 
		engine.csgetgameinfo(msgBuffer); 

		// 游戏状态 
		game.gameState = msgBuffer[0];

		buttons.GetButton(5).Visibled = false;
 
		int pos = 1;  //游戏状态 1字节
		
		game.bGotInfo = true;

		// 每家数据   

		
			int []getmsgbytes = new int[600];
			engine.csgetgamepalyerscore(getmsgbytes);
			int pos_msgbyte=0;
			
		// Each seat takes 27 ints: 3 scores, 20 fan flags and 4 tesu flags. Four seats give 108,
		// then the niao fields follow.
		for (int who = 0; who < 4; who ++) {

			game.players[who].currscore = getmsgbytes[pos_msgbyte++];
			game.players[who].fan = getmsgbytes[pos_msgbyte++];
			game.players[who].score = getmsgbytes[pos_msgbyte++];
			for (int i=0 ; i<20 ; i++)
			{
			  if(getmsgbytes[pos_msgbyte++]==1)
				  game.players[who].m_bCsFan[i] = true;
			  else
				  game.players[who].m_bCsFan[i] = false;
			}
			
			
			for (int i=0 ; i<4 ; i++)
			{
			  if(getmsgbytes[pos_msgbyte++]==1)
				  game.players[who].m_bCsTesuType[i] = true;
			  else
				  game.players[who].m_bCsTesuType[i] = false;
			}
		}
		
			game.m_nZhongNiao = getmsgbytes[pos_msgbyte++];
			// Unlike the tiles in msgBuffer, the niao tile is stored Color first, then Point.
			game.m_NiaoMj.Color  = (char) getmsgbytes[pos_msgbyte++]; 
			game.m_NiaoMj.Point = (char) getmsgbytes[pos_msgbyte++]; 
			int cc = game.m_NiaoMj.Point;
			
			Log.v("123", "getgamepalyerscore(arr) game.m_NiaoMj.Point="+game.m_NiaoMj.Point);
			Log.v("123", "getgamepalyerscore(arr) game.m_NiaoMj.Point cc="+cc);
			
			// One more int is read here only so it can be logged. Nothing else uses it.
			int cccc = getmsgbytes[pos_msgbyte++];
			Log.v("123", "getgamepalyerscore(arr) end="+cccc);
			{
				// msgBuffer holds the state at index 0 and the wall at indexes 1..72. Option, min
				// fan and the caishen fields follow, so the last of them is at index 77.
				for (int i = 0 ; i < 72 ; i ++){
					game.wallMj[i] = msgBuffer[pos];
					pos ++;
				}

				if (msgBuffer[pos++] == 1) 
					game.bGameOption = true;
				else 
					game.bGameOption = false;  
				
				game.m_nMiniFan = msgBuffer[pos++];
				
				if ( msgBuffer[pos++] == 1) 
					game.g_bUseCaiShen = true;
				else
					game.g_bUseCaiShen = false;

				game.m_CaiShen.Color = msgBuffer[pos++];
				// pos is not advanced here because it is reset to 100 on the next line.
				game.m_CaiShen.Point = msgBuffer[pos]; 
				
				// 玩家数据从固定偏移100开始
				pos = 100;
				  
				// Each seat's block varies in length with CardNum, gMjNum, GivedMjNum and
				// maxGetMjNum, so every count must be read before its list.
				for (int who = 0; who < 4; who ++) {

					game.players[who].CardNum = msgBuffer[pos++];
					Log.v("123", "who="+Integer.toString(who)+" cardnum="+Integer.toString(game.players[who].CardNum));
					for (int i = 0 ; i < game.players[who].CardNum ; i ++)
					{
						game.players[who].Mj[i].Point = msgBuffer[pos++];
						game.players[who].Mj[i].Color = msgBuffer[pos++];
					}  

					if (msgBuffer[pos++] == 1) 
						game.players[who].bHand = true;
					else 
						game.players[who].bHand = false;    
					game.players[who].HandMj.Point = msgBuffer[pos++];
					game.players[who].HandMj.Color = msgBuffer[pos++];

					game.players[who].gMjNum = msgBuffer[pos++];

					for (int i = 0 ; i < game.players[who].gMjNum; i ++)
					{
						game.players[who].gMj[i].type = msgBuffer[pos++];
						game.players[who].gMj[i].count = msgBuffer[pos++]; 
						for (int j = 0; j < 4; j++){
							game.players[who].gMj[i].cards[j].Point = msgBuffer[pos++];
							game.players[who].gMj[i].cards[j].Color = msgBuffer[pos++];
							game.players[who].gMj[i].cardFlags[j] = msgBuffer[pos++];
							game.players[who].gMj[i].srcCards[j].Point = msgBuffer[pos++];
							game.players[who].gMj[i].srcCards[j].Color = msgBuffer[pos++]; 
						}
					} 

					game.players[who].GivedMjNum = msgBuffer[pos++];
					for (int i = 0; i < game.players[who].GivedMjNum; i++) {
						game.players[who].GivedMj[i].Point = msgBuffer[pos++];
						game.players[who].GivedMj[i].Color = msgBuffer[pos++];  
					}  

					if (msgBuffer[pos++] == 1) 
						game.players[who].bDrawPlay = true;
					else game.players[who].bDrawPlay = false;
					game.players[who].PlayedMj.Point = msgBuffer[pos++];
					game.players[who].PlayedMj.Color = msgBuffer[pos++]; 
					if (game.players[who].bDrawPlay) {
						game.lastPlayedMj.Color = game.players[who].PlayedMj.Color;
						game.lastPlayedMj.Point = game.players[who].PlayedMj.Point;
					}
					game.players[who].action = msgBuffer[pos++];

					if (msgBuffer[pos++] == 1)
						game.players[who].bting = true;
					else
						game.players[who].bting = false; 
					 
					if (msgBuffer[pos++] == 1) 
						game.players[who].bWaitAction = true;
					else
						game.players[who].bWaitAction = false;  
					if (msgBuffer[pos++] == 1) 
						game.players[who].bCanChi = true;
					else
						game.players[who].bCanChi = false;   
					// This loop reads CardNum+1 flags. The extra one is for the drawn-tile slot
					// that GetChoose returns as index CardNum.
					for(int i=0 ; i <= game.players[who].CardNum ; i++)
					{
					  if (msgBuffer[pos++] == 1) 
					      game.players[who].m_bEnabled[i] = true;
					  else 
						  game.players[who].m_bEnabled[i] = false; 
					}  

					if (msgBuffer[pos++] == 1) 
						game.players[who].bhu = true;
					else
						game.players[who].bhu = false;   
					game.players[who].winMj.Point = msgBuffer[pos++];
					game.players[who].winMj.Color = msgBuffer[pos++]; 

					game.players[who].maxGetMjNum = msgBuffer[pos++];

					for (int i = 0 ; i < game.players[who].maxGetMjNum; i ++)
					{
						game.players[who].m_MaxGetMj[i].type = msgBuffer[pos++];
						game.players[who].m_MaxGetMj[i].count = msgBuffer[pos++]; 
						for (int j = 0; j < 4; j++){
							game.players[who].m_MaxGetMj[i].cards[j].Point = msgBuffer[pos++];
							game.players[who].m_MaxGetMj[i].cards[j].Color = msgBuffer[pos++];
							game.players[who].m_MaxGetMj[i].cardFlags[j] = msgBuffer[pos++];
							game.players[who].m_MaxGetMj[i].srcCards[j].Point = msgBuffer[pos++];
							game.players[who].m_MaxGetMj[i].srcCards[j].Color = msgBuffer[pos++]; 
						}
					}
					game.players[who].m_nBuhua = msgBuffer[pos++]; 
					game.players[who].m_nQuanFeng = msgBuffer[pos++]; 
					game.players[who].m_nMenFeng = msgBuffer[pos++]; 

					if (msgBuffer[pos++] == 1) 
						game.players[who].bzimo= true;
					else game.players[who].bzimo = false;  

					game.players[who].m_nWhoGave = msgBuffer[pos++];  
					
					game.players[who].m_nganghz = msgBuffer[pos++];  
					game.players[who].m_nganglaizi = msgBuffer[pos++];  
					
					game.players[who].humj.Color = game.players[who].winMj.Color;  
					game.players[who].humj.Point = game.players[who].winMj.Point;  
				}

			}
			 
			// Buttons 0..7 take two bytes each, visible then enabled.
			for (int i =0; i <= 7; i++) {
				if ( msgBuffer[pos++] == 1) buttons.GetButton(i).Visibled = true;
				else buttons.GetButton(i).Visibled = false;
				if ( msgBuffer[pos++] == 1) buttons.GetButton(i).Enabled = true;
				else buttons.GetButton(i).Enabled = false;
			}
			
			 buttons.GetButton(4).Visibled = false;
			 
			 // When button 3 shows, the other action buttons appear only if enabled. They are
			 // placed right to left from x 680 in steps of 75. For example, with 2 and 1 visible:
			 // 3 at 680, 2 at 605, 1 at 530.
			 if (buttons.GetButton(3).Visibled) {
					
					buttons.GetButton(6).Visibled = buttons.GetButton(6).Enabled;
					buttons.GetButton(0).Visibled = buttons.GetButton(0).Enabled;
					buttons.GetButton(1).Visibled = buttons.GetButton(1).Enabled;
					buttons.GetButton(7).Visibled = buttons.GetButton(7).Enabled;
					buttons.GetButton(2).Visibled = buttons.GetButton(2).Enabled; 
					 
					int btnPos;
					buttons.SetButtonPos(3, changePix_X(680), changePix_Y(300));
					if (buttons.GetButton(2).Visibled) {
						buttons.SetButtonPos(2,changePix_X(605), changePix_Y(300));
						btnPos = 2;
					} else {
						btnPos = 1;
					}
					if (buttons.GetButton(7).Visibled) {
						buttons.SetButtonPos(7,changePix_X(680-75*btnPos), changePix_Y(300));
						btnPos ++;
					}
					if (buttons.GetButton(1).Visibled) {
						buttons.SetButtonPos(1,changePix_X(680-75*btnPos), changePix_Y(300));
						btnPos ++;
					}
					if (buttons.GetButton(0).Visibled) {
						buttons.SetButtonPos(0,changePix_X(680-75*btnPos), changePix_Y(300));
						btnPos ++;
					}
					if (buttons.GetButton(6).Visibled) {
						buttons.SetButtonPos(6,changePix_X(680-75*btnPos), changePix_Y(300));
					}    
				}
			 // Tiles matching the caishen are disabled so seat 0 cannot select them. For the drawn
			 // slot, Mj[CardNum] is checked first and HandMj second.
			 if (game.g_bUseCaiShen)
			 {
			   for(int m=0 ; m<game.players[0].CardNum ; m++)
			   {
			     if (game.players[0].Mj[m].Color == game.m_CaiShen.Color &&
			    	 game.players[0].Mj[m].Point == game.m_CaiShen.Point)
			    	 game.players[0].m_bEnabled[m] = false;
			   }
			   
			   if (game.players[0].bHand)
			   {
				   if (game.players[0].Mj[game.players[0].CardNum].Color == game.m_CaiShen.Color &&
						   game.players[0].Mj[game.players[0].CardNum].Point == game.m_CaiShen.Point)
				    	 game.players[0].m_bEnabled[game.players[0].CardNum] = false;
				   else if (game.players[0].HandMj.Color == game.m_CaiShen.Color &&
						   game.players[0].HandMj.Point == game.m_CaiShen.Point)
				    	 game.players[0].m_bEnabled[game.players[0].CardNum] = false;
			   }
			   
			 }
			 
				game.WhoIsOnTurn  = msgBuffer[pos++];
				game.sezipoint[0] = msgBuffer[pos++];
				game.sezipoint[1] = msgBuffer[pos++];
				game.nSeziWho  = msgBuffer[pos++];
				game.m_nwhoisbanker  = msgBuffer[pos++];
				
				if (msgBuffer[pos++] == 1) 
					game.bBankerFlag = true;
				else 
					game.bBankerFlag = false;
				// The byte read here is only logged. pos is not advanced.
				cccc = msgBuffer[pos];
			 
		Log.v("msgtype", "game.WhoIsOnTurn="+Integer.toString(game.WhoIsOnTurn));
		Log.e("msgtype", "end="+cccc);

			game.nBanker = game.m_nwhoisbanker;
		  

		// 游戏过程
 
		buttons.GetButton(11).Visibled = false;
		buttons.GetButton(12).Visibled = false;
		buttons.GetButton(13).Visibled = false;
		// Chi choices are shown only when seat 0 can chi, button 3 is up and button 6 is hidden.
		if (game.players[0].bCanChi == true && buttons.GetButton(3).Visibled && buttons.GetButton(6).Visibled == false)
		{
			
		  
		  // Button 11 takes n-2,n-1, button 12 takes n-1,n+1, and button 13 takes n+1,n+2. The
		  // point bounds keep each needed neighbour from 1 to 9.
		  if (game.lastPlayedMj.Point >= 3 && game.players[0].TheMjCount(game.lastPlayedMj.Color,game.lastPlayedMj.Point-2) > 0 && game.players[0].TheMjCount(game.lastPlayedMj.Color,game.lastPlayedMj.Point-1) > 0)
		  {
			buttons.GetButton(11).Visibled = true;
	      } 
		  
		  if (game.lastPlayedMj.Point >= 2 && game.lastPlayedMj.Point <= 8 && game.players[0].TheMjCount(game.lastPlayedMj.Color,game.lastPlayedMj.Point-1) > 0 && game.players[0].TheMjCount(game.lastPlayedMj.Color,game.lastPlayedMj.Point+1) > 0)
		  {
			buttons.GetButton(12).Visibled = true;
	      } 
		  
		  if (game.lastPlayedMj.Point <= 7 && game.players[0].TheMjCount(game.lastPlayedMj.Color,game.lastPlayedMj.Point+1) > 0 && game.players[0].TheMjCount(game.lastPlayedMj.Color,game.lastPlayedMj.Point+2) > 0)
		  {
			buttons.GetButton(13).Visibled = true;
		  } 
		  
		   int chiPos = 1;
		   // Visible chi buttons are packed right to left at x 560, 440, 320 before scaling.
		   for (int i = 11; i <= 13; i++) {
				if (buttons.GetButton(i).Visibled) {
					buttons.SetButtonPos(i,changePix_X(680-120*chiPos), changePix_Y(300));
					chiPos ++;
				}
		   }
		}	  
	}
	 
/**
 * Reads the same engine call as GetGameInfo with a different layout. Each seat takes 3 scores plus
 * 88 fan flags (91 ints), and m_bFan index 0 is never written.
 */
public void GetPlayerScore() {
		
		
		int []getmsgbytes = new int[600];
		engine.csgetgamepalyerscore(getmsgbytes);
		int pos_msgbyte=0;
		
		for (int who = 0; who < 4; who ++){

			game.players[who].currscore = getmsgbytes[pos_msgbyte++];
			game.players[who].fan = getmsgbytes[pos_msgbyte++];
			game.players[who].score = getmsgbytes[pos_msgbyte++];

			for (int i=1 ; i<=88 ; i++)
			{
			  if(getmsgbytes[pos_msgbyte++]==1)
				  game.players[who].m_bFan[i] = true;
			  else
				  game.players[who].m_bFan[i] = false;
			}
		  }
	}
}
