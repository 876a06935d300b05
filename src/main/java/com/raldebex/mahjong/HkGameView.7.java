package com.raldebex.mahjong;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.melsalia.utils.Utils;

/**
 * Draws the table overlays: the round-end score screen, winds, flowers, ready markers and
 * hit-testing of the hand. Seat 0 is the local player, labelled "我"; seats 1 to 3 take their names
 * from RoleName through engine.randomIds.
 */
public class HkGameView extends SurfaceView implements SurfaceHolder.Callback {

	Bitmap bgBitmap;
	Bitmap bmpTuiDaoHu;		//tui dao hu
	Bitmap bmpNoWin;		//noone win the game
	Bitmap[] flowerBitmaps;	//花
	Bitmap bmpTing;
	Bitmap[] windBitmaps;
	Bitmap[] doorWindBitmaps;
	Bitmap tableBitmap;	//table
	Bitmap[] tileBitmaps;
	boolean drawEnabled = true;

	public int mjwidth = 45;
	public int mjheight = 71;
	public int nWidth = 480;
	public int nHeight = 320;
	public int nAllLeft = 0;
	public int nAllTop = 0;

	int fanCount = 0;
	int drawnFanCount = 0;
	int chiCount = 0;		//跳过的番种个数
	int maxFanLines = 10;	//最多画的番种行数
	boolean canDiscard = true;

	GameEngine engine;
	GdGame game;
	char[] charBuffer;

	public String[] RoleName = null;
	public String[] GdFanName = null;
	
	/**
	 * Score screen for the round-end state. Coordinates are fixed pixel offsets from
	 * nAllLeft/nAllTop and are not scaled to the screen.
	 */
	public void DrawScoreM(Canvas pmMainCanvas)
	{
		//只在结算状态(2)绘制
		if( game.gameState != 2)
			return;
			
		Paint paint = new Paint();
		paint.setColor(0xFFFFFFFF);
		paint.setTextSize(16);
		paint.setAntiAlias(true);
		
		//Draw Score of BackGround
		int nDrawStartLeft = nAllLeft + 0;
		int nDrawStartTop = nAllTop + 0;
		
		// If more than one player has bhu set, the highest seat wins; -1 means nobody won.
		int nHuId = -1;
		for(int i=0; i<4; ++i)
		{
			if(game.players[i].bhu)
				nHuId = i;
		}


		// The tui dao hu layout is drawn even without a winner and then returns, so the normal
		// layout below never runs for it.
		if(game.g_bTuiDaoHu)
		{
	
			paint.setColor(0xFFFFFFFF);
			//绘制推倒胡背景
			Utils.JoyDraw(pmMainCanvas, bmpTuiDaoHu, 0 + nDrawStartLeft, 0 + nDrawStartTop, null);
			
			//Draw Mj
			for(int i=0; i<game.m_nMaMj; ++i)
			{
				// Ma tiles run left to right from x 352, one tile width apart.
				DrawCCMj(pmMainCanvas, game.m_MaMj[i], nDrawStartLeft + 352 + tileBitmaps[0].getWidth()*i, nDrawStartTop + 15, 0);
			}
			if(nHuId != -1)
			{
				pmMainCanvas.drawText((nHuId == 0 ? "我" : RoleName[engine.randomIds[nHuId]]), 84 + nDrawStartLeft, 75 + 15 + nDrawStartTop, paint);
				pmMainCanvas.drawText((game.players[nHuId].bdahu ? "大胡" : "小胡"), 84 + nDrawStartLeft, 75 + 15 + 45 + nDrawStartTop, paint);
			}
			
			//罚分Names
			for(int i=0; i<4; ++i)
			{
				int nDrawStartY = nDrawStartLeft + 20;
				switch(i)
				{
				case 0:
					nDrawStartY = 200 + nDrawStartTop;
					break;
				case 1:
					nDrawStartY = 230 + nDrawStartTop;
					break;
				case 2:
					nDrawStartY = 260 + nDrawStartTop;
					break;
				case 3:
					nDrawStartY = 290 + nDrawStartTop;
					break;
				}
				
				nDrawStartY -= 15;
				pmMainCanvas.drawText((i == 0 ? "我" : RoleName[engine.randomIds[i]]), 20 + nDrawStartLeft, nDrawStartY, paint);
				
				pmMainCanvas.drawText(Integer.toString(game.players[i].currscore), 120 + nDrawStartLeft, nDrawStartY, paint);
			}
			//杠分Numbers
			for(int i=0; i<4; ++i)
			{
				int nDrawStartY = nDrawStartLeft + 20;
				switch(i)
				{
				case 0:
					nDrawStartY = 124 + nDrawStartTop;
					break;
				case 1:
					nDrawStartY = 156 + nDrawStartTop;
					break;
				case 2:
					nDrawStartY = 188 + nDrawStartTop;
					break;
				case 3:
					nDrawStartY = 221 + nDrawStartTop;
					break;
				}
				
				nDrawStartY += 20;
				pmMainCanvas.drawText((i == 0 ? "我" : RoleName[engine.randomIds[i]]), 208 + nDrawStartLeft, nDrawStartY, paint);
				
				pmMainCanvas.drawText(Integer.toString(game.players[i].angang), 285 + nDrawStartLeft, nDrawStartY, paint);
				pmMainCanvas.drawText(Integer.toString(game.players[i].minggang), 332 + nDrawStartLeft, nDrawStartY, paint);
				pmMainCanvas.drawText(Integer.toString(game.players[i].fanggang), 373 + nDrawStartLeft, nDrawStartY, paint);
				pmMainCanvas.drawText(Integer.toString(game.players[i].gangscore), 410 + nDrawStartLeft, nDrawStartY, paint);
			}
		
			return;
		}
		
		//正常胡牌画面
		if(nHuId == -1)
		{
			// In normal mode a round with no winner shows only the no-win image.
			Utils.JoyDraw(pmMainCanvas, bmpNoWin, 0 + nDrawStartLeft, 0 + nDrawStartTop, null);
			return;
		}

		//背景
		Utils.JoyDraw(pmMainCanvas, bgBitmap, 0 + nDrawStartLeft, 0 + nDrawStartTop, null);
	
		//番数Number
		pmMainCanvas.drawText(Integer.toString(game.players[nHuId].fan), 53 + nDrawStartLeft, 298 + 10 + nDrawStartTop, paint);
		
		paint.setColor(0xFFFFFFFF);
		//排名Names and numbers
		for(int i=0; i<4; ++i)
		{		
			int nDrawStartY = 0;
			switch(i)
			{
			case 0:
				nDrawStartY = 143 + nDrawStartTop;
				break;
			case 1:
				nDrawStartY = 168 + nDrawStartTop;
				break;
			case 2:
				nDrawStartY = 193 + nDrawStartTop;
				break;
			default:
				nDrawStartY = 216 + nDrawStartTop;
				break;
			}
			nDrawStartY += 12;

			pmMainCanvas.drawText((i == 0 ? "我" : RoleName[engine.randomIds[i]]), 214 + nDrawStartLeft, nDrawStartY, paint);
			
			pmMainCanvas.drawText(Integer.toString(game.players[i].currscore), 345 + nDrawStartLeft, nDrawStartY, paint);
		}
		
		
		//画出胡了麻将
		GyPlayer player = game.players[nHuId];
		
		//胡了的麻将
		DrawCCMj(pmMainCanvas, player.lastCard, 340 + nDrawStartLeft, 16 + nDrawStartTop, 0);
		
		//画手上的牌
		int xx = 12 + nDrawStartLeft;
		int yy = 59 + nDrawStartTop;

		// With nHuaSelect 0 the concealed hand Mj follows the melds; otherwise the first
		// nHuaSelect m_MaxGetMj groups are drawn in its place.
		if(player.nHuaSelect == 0)
		{
			//玩家本身胡牌
			for(int i=0; i<player.gMjNum; i++)
			{
				if(player.gMj[i].count<=3)
				{
					for(int z=0; z<player.gMj[i].count; z++)
					{
						DrawCCMj(pmMainCanvas, player.gMj[i].cards[z], xx, yy, 0);
						xx += tileBitmaps[0].getWidth();
					}
				}
				else // 4  z=4和3c等同，因此直接画3个
				{
					for(int z=0; z<3; z++)
					{
						DrawCCMj(pmMainCanvas, player.gMj[i].cards[z], xx, yy, 0);
						xx += tileBitmaps[0].getWidth();
					}
					// The fourth kong tile sits over the middle tile, 12 px higher. After three
					// tiles, xx minus two widths is the second tile's x.
					DrawCCMj(pmMainCanvas, player.gMj[i].cards[3], xx-tileBitmaps[0].getWidth()*2, yy-12, 0);
				}
				// A 3 px gap separates each group.
				xx += 3;
			}
			for(int i=0; i<player.CardNum; i++)
			{
				DrawCCMj(pmMainCanvas, player.Mj[i], xx, yy, 0);
				xx += tileBitmaps[0].getWidth();
			}	
		}
		else
		{		
			for(int i=0; i<player.gMjNum; i++)
			{
				if(player.gMj[i].count<=3)
				{
					for(int z=0; z<player.gMj[i].count; z++)
					{
						DrawCCMj(pmMainCanvas, player.gMj[i].cards[z], xx, yy, 0);
						xx += tileBitmaps[0].getWidth();
					}
				}
				else // 4  z=4和3c等同，因此直接画3个
				{
					for(int z=0; z<3; z++)
					{
						DrawCCMj(pmMainCanvas, player.gMj[i].cards[z], xx, yy, 0);
						xx += tileBitmaps[0].getWidth();
					}
					DrawCCMj(pmMainCanvas, player.gMj[i].cards[3], xx-tileBitmaps[0].getWidth()*2, yy-12, 0);
				}
				xx += 3;
			}	
			//花手、被抢杠的牌
			for(int i=0; i<player.nHuaSelect; i++)
			{
				if(player.m_MaxGetMj[i].count<=3)
				{
					for(int z=0; z<player.m_MaxGetMj[i].count; z++)
					{
						DrawCCMj(pmMainCanvas, player.m_MaxGetMj[i].cards[z], xx, yy, 0);
						xx += tileBitmaps[0].getWidth();
					}
				}
				else
				{
					for(int z=0; z<player.m_MaxGetMj[i].count; z++)
					{
						DrawCCMj(pmMainCanvas, player.m_MaxGetMj[i].cards[z], xx, yy, 0);
						xx += tileBitmaps[0].getWidth();
					}
					DrawCCMj(pmMainCanvas, player.m_MaxGetMj[i].cards[3], xx-tileBitmaps[0].getWidth()*2, yy-12, 0);
				}
				xx += 3;
			}
		}
		
		//有补花时记上花牌番(81)
		if(player.m_nBuhua > 0)
			player.bHistory[81] = true;
		
		//绘制番种Name and Numbers
		int y = 118 + 10 + nDrawStartTop;
		int x = 15 + nDrawStartLeft;
		// Reset each frame so the chiCount offset starts fresh from the first fan.
		fanCount = 0;
		drawnFanCount = 0;
		int intApointedo=0;
		
	    // Fans are indexed 1 to 88, and index 0 is never read. Set entries are counted, and only
	    // those past chiCount are drawn. With chiCount 2 and maxFanLines 10, the 3rd through 12th
	    // set entries are shown.
	    for(int i=1; i<=88; i++)
	    {
	    	if(player.bHistory[i])
	    	{  
	    		fanCount++;
	    		//跳过前chiCount个番种，最多画maxFanLines个
	    		if(fanCount > chiCount)
	    		{
	    			drawnFanCount++;
	    			// Stops once maxFanLines rows are drawn.
	    			if(drawnFanCount >= (maxFanLines+1))
	    				break;
	    			
	    			//番种Name
					pmMainCanvas.drawText(GdFanName[i], x, y, paint);
	    	    	
	    			//番种值
	    	    	intApointedo = (i<=7)?88:
	    	    				   (i<=13)?64:
	    	    				   (i<=15)?48:
	    	    				   (i<=18)?32:
	    	    				   (i<=27)?24:
	    	    				   (i<=33)?16:
	    	    				   (i<=38)?12:
	    	    				   (i<=47)?8:
	    	    				   (i<=54)?6:
	    	    				   (i<=58)?4:
	    	    				   (i<=68)?2:1;		
	    	    	// The tiers above give, for example, index 10 → 64, 50 → 6 and 70 → 1. Index
	    	    	// 81 takes the flower count instead.
	    	    	if(i == 81)
	    	    		intApointedo = player.m_nBuhua;
	    	    	
	    	    	Integer.toString(intApointedo);
	    	    	y += 18;
	    		}
	    	}
	    }
	    
		//只发送一次消息21
		if(canDiscard)
		{
			// Sent only while canDiscard is true. Clearing it keeps later redraws from resending
			// the message.
			engine.handler.sendEmptyMessage(21);
			canDiscard=false;
		}
	}

	public void DrawText(Canvas pmMainCanvas)
	{
		/*************************
	    22个Text，共44个数据坐标
	     **************************/
	int[][] giTextPos = 
	    {
	    	{622,366}, {658,371},  //玩家补花
	    	{600,47},  {636,52},
	    	{728,215}, {764,220},
	    	{0,215},   {36,220},
	    	{695,254}, {695,281}, {730,288}, {695,254},
	    	{544,370}, {588,371},
	    	{728,98},  {772,99},
	    	{580,67},  {624,68},
	    	{0,98},     {44,99},
	    	{0,248},   {43,280}
	    };
	   	
	   	//按屏幕尺寸换算坐标
	   	for(int i=0; i<22; ++i)
	   	{
		   	// Column 0 is x, scaled against nWidth. Column 1 is y, scaled against nHeight.
		   	for(int j=0; j<2; ++j)
		   	{		   		
		   		if(j == 0) 
	   				giTextPos[i][j] = changePix_X(giTextPos[i][j],nWidth);
		   		else//j == 1
		   			giTextPos[i][j] = changePix_Y(giTextPos[i][j],nHeight);
		   	}
	   	}
	    
	    //画风向

        if(game.players[0].m_nQuanFeng>0 && game.players[0].m_nQuanFeng<=4)
        {
        	// Wind values 1 to 4 map to bitmap indexes 0 to 3. The door wind is drawn only when
        	// the round wind is in range.
        	Utils.JoyDraw(pmMainCanvas, windBitmaps[game.players[0].m_nQuanFeng-1], giTextPos[12][0], giTextPos[12][1], null);
        	if(game.players[0].m_nMenFeng>0 && game.players[0].m_nMenFeng<=4)
        		Utils.JoyDraw(pmMainCanvas, doorWindBitmaps[game.players[0].m_nMenFeng-1], giTextPos[13][0], giTextPos[13][1], null);
        }

        if(game.players[1].m_nQuanFeng>0 && game.players[1].m_nQuanFeng<=4)
        {
        	Utils.JoyDraw(pmMainCanvas, windBitmaps[game.players[1].m_nQuanFeng-1], giTextPos[14][0], giTextPos[14][1], null);
        	if(game.players[1].m_nMenFeng>0 && game.players[1].m_nMenFeng<=4)
        		Utils.JoyDraw(pmMainCanvas, doorWindBitmaps[game.players[1].m_nMenFeng-1], giTextPos[15][0], giTextPos[15][1], null);
        }
		
	   if(game.players[2].m_nQuanFeng>0 && game.players[2].m_nQuanFeng<=4)
       {
       		Utils.JoyDraw(pmMainCanvas, windBitmaps[game.players[2].m_nQuanFeng-1], giTextPos[16][0], giTextPos[16][1], null);
       		if(game.players[2].m_nMenFeng>0 && game.players[2].m_nMenFeng<=4)
       			Utils.JoyDraw(pmMainCanvas, doorWindBitmaps[game.players[2].m_nMenFeng-1], giTextPos[17][0], giTextPos[17][1], null);
       }
		
		 if(game.players[3].m_nQuanFeng>0 && game.players[3].m_nQuanFeng<=4)
        {
        	Utils.JoyDraw(pmMainCanvas, windBitmaps[game.players[3].m_nQuanFeng-1], giTextPos[18][0], giTextPos[18][1], null);
        	if(game.players[3].m_nMenFeng>0 && game.players[3].m_nMenFeng<=4)
        		Utils.JoyDraw(pmMainCanvas, doorWindBitmaps[game.players[3].m_nMenFeng-1], giTextPos[19][0], giTextPos[19][1], null);
        }
    	
		//画出花
        	for(int i=0; i<game.players[0].m_nBuhua; i++)
        	{
        	 	// Only values 1 to 8 have a flower bitmap. A skipped entry still uses up its slot
        	 	// i, so it leaves a gap.
        	 	if(game.players[0].huaMj[i].value<=0||game.players[0].huaMj[i].value>8)
        	 	 	continue;    

        	 	Utils.JoyDraw(pmMainCanvas, flowerBitmaps[game.players[0].huaMj[i].value-1], (int)(giTextPos[0][0]+changePix_X(20,nWidth)*i), giTextPos[0][1], null);
        	}
        	
        	for(int i=0; i<game.players[2].m_nBuhua; i++)
        	{
        	 	if(game.players[2].huaMj[i].value<=0||game.players[2].huaMj[i].value>8)
        	 	 	continue;
        		// Four flowers per row, 20 px apart, with rows 29 px apart, before scaling. For
        		// example, i = 5 gives x 480 and y 29.
        		Utils.JoyDraw(pmMainCanvas, flowerBitmaps[game.players[2].huaMj[i].value-1], Utils.changePix_X((i%4)*20+460),  Utils.changePix_Y((i/4)*29+0) , null);
        	}
        	for(int i=0; i<game.players[1].m_nBuhua; i++)
        	{
        	 	if(game.players[1].huaMj[i].value<=0||game.players[1].huaMj[i].value>8)
        	 	 	continue;
        		Utils.JoyDraw(pmMainCanvas, flowerBitmaps[game.players[1].huaMj[i].value-1], Utils.changePix_X((i%4)*20+720),  Utils.changePix_Y((i/4)*29+220) , null);
        	}
        	for(int i=0; i<game.players[3].m_nBuhua; i++)
        	{
        		if(game.players[3].huaMj[i].value<=0||game.players[3].huaMj[i].value>8)
        	 		continue;
    	
        		Utils.JoyDraw(pmMainCanvas, flowerBitmaps[game.players[3].huaMj[i].value-1], Utils.changePix_X((i%4)*20+0), Utils.changePix_Y((i/4)*29+220), null);
        	}
	}
	
	public void DrawTing(Canvas pmMainCanvas)
	{
		if(game.players[0].bting)
			Utils.JoyDraw(pmMainCanvas, bmpTing, nAllLeft + Utils.changePix_X(744), nAllTop + Utils.changePix_Y(340), null);
		if(game.players[2].bting)
			Utils.JoyDraw(pmMainCanvas, bmpTing, nAllLeft + Utils.changePix_X(296), nAllTop + Utils.changePix_Y(106), null);
		if(game.players[1].bting)
			Utils.JoyDraw(pmMainCanvas, bmpTing, nAllLeft + Utils.changePix_X(624), nAllTop + Utils.changePix_Y(117), null);
		if(game.players[3].bting)
			Utils.JoyDraw(pmMainCanvas, bmpTing, nAllLeft + Utils.changePix_X(140), nAllTop + Utils.changePix_Y(117), null);
	}
	
	/**
	 * Same markers as DrawTing, but at fixed pixel offsets that are not scaled.
	 */
	public void DrawTingM(Canvas pmMainCanvas)
	{
		if(game.players[0].bting)
			Utils.JoyDraw(pmMainCanvas, bmpTing, nAllLeft + 444, nAllTop + 247, null);
		if(game.players[2].bting)
			Utils.JoyDraw(pmMainCanvas, bmpTing, nAllLeft + 134, nAllTop + 75, null);
		if(game.players[1].bting)
			Utils.JoyDraw(pmMainCanvas, bmpTing, nAllLeft + 400, nAllTop + 100, null);
		if(game.players[3].bting)
			Utils.JoyDraw(pmMainCanvas, bmpTing, nAllLeft + 93, nAllTop + 100, null);
	}
	
	public Bitmap From1280(Resources pmMainRes, int resid)
	{
		// Only an exact 1280x720 screen uses decodeBgResource123.
		if(MelsaliaApplication.getInstance().screenWidth == 1280 &&
    			MelsaliaApplication.getInstance().screenHeight == 720)
		{
			return Utils.decodeBgResource123(pmMainRes, resid);
		}
		else
			return Utils.decode1280x(pmMainRes, resid);
	}
	
	//check [x, y] if chosen the card in hand
		public int GetChoose(int x, int y)
		{
			//判断鼠标x
			int left = changePix_X(800) + 0 - mjwidth * game.players[0].CardNum - mjwidth - changePix_X(20);
			
			//判断鼠标y
			int top = changePix_Y(480) - mjheight - changePix_Y(10);
			//x不合要求
			if(x < left) 
				return -1;
			//y不合要求
			if(y<top || y>top+mjheight) 
				return -1;
			//判断[0,12] or 13
			if(x <= left + mjwidth * game.players[0].CardNum)
			{//寻找第几张牌 choose x_th card
				// Each card is mjwidth wide from left, so with mjwidth 45 an offset of 100 selects
				// card 2.
				int temp = (x - left) / mjwidth;
			
				if(game.players[0].m_bEnabled[temp])
					return temp;
				else
					return -1;
			}
			//选中摸牌
			else if(game.players[0].bHand && x >= changePix_X(800) - mjwidth + 0 && x <= changePix_X(800) + 0)
			{
				// The drawn card sits right-aligned at changePix_X(800) and takes index CardNum.
				if(game.players[0].m_bEnabled[game.players[0].CardNum])
					return game.players[0].CardNum;
				else	
					return -1;
			}
			// A touch in the gap between the hand and the drawn card, or on a missing drawn card,
			// selects nothing.
			return -1;
		}

}
