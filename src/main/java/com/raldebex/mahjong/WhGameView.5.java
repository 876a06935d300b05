package com.raldebex.mahjong;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.melsalia.utils.Utils;

/**
 * 麻将游戏界面视图，继承自 SurfaceView
 * 使用 SurfaceHolder.Callback 接收 Surface 生命周期回调
 */
public class WhGameView extends SurfaceView implements SurfaceHolder.Callback
{
	/** 庄家标记图片 */
	Bitmap bmpZhuang;
	/** 流局时的结算底图 */
	Bitmap bmpTable;
	/** 记分板底图 */
	Bitmap bmpScoreBg;
	/** 玩家数字信息的底图 */
	Bitmap bgBitmap;
	/** 财神牌的底图 */
	Bitmap backgroundBitmap;
	/** 按钮数组（5号为开始按钮） */
	BitButtonArray ContrlButton;
	BitButton button;
	Bitmap backBitmaps[];
	/** 小牌位图数组，[0] 的宽度用作牌间距 */
	Bitmap bottomGivedBitmaps[];

	/** 绘制区域左侧的 X 偏移（像素） */
	public int nAllLeft;
	/** 绘制区域顶部的 Y 偏移（像素） */
	public int nAllTop;

	/** 结算面板中已遍历到的番种数量 */
	int fanSeen;
	/** 结算面板中已绘制的番种数量 */
	int fanDrawn;
	/** 结算面板中跳过不绘制的番种数量 */
	int fanSkip;
	/** 结算面板中最多绘制的番种数量 */
	int delayTime;

	/** 是否绘制积分面板 */
	public boolean bDrawScore;
	/** 结算面板绘制后是否需要发送一次消息 21 */
	boolean bShowHand;

	GameEngine engine;
	Game game;
	int[] values;
	public String[] RoleName;
	public String[] wuHanFanName;
	public String[] FanName;

		/** 绘制各玩家当前打出的牌（按座位朝向显示在不同位置）
	 * @param c 绘制用的画布对象
	 */
	public void DrawPlayCurrMjPad(Canvas c)
	{	
		int tx=0;
		int ty=0;
		// Only seats with bDrawPlay show a tile. These offsets are added unscaled to
		// nAllLeft/nAllTop, unlike the changePix positions elsewhere.
		for (int i=0;i<4;i++) 
		{
			if(game.players[i].bDrawPlay)
			{
				
				switch(i){
				case 0:
					tx=nAllLeft+600;
					ty=nAllTop+450;
					DrawMj(c,game.players[i].PlayedMj, tx, ty,0);
					break;
				case 1:
					tx=nAllLeft+1000;
					ty=nAllTop+250;
					DrawMj(c,game.players[i].PlayedMj, tx, ty,0);
					break;
				case 2:
					tx=nAllLeft+590;
					ty=nAllTop+100+30;
					DrawMj(c,game.players[i].PlayedMj, tx, ty,0);
					
					break;
				case 3:
					tx=nAllLeft+190;
					ty=nAllTop+280;
					DrawMj(c,game.players[i].PlayedMj, tx, ty,0);
					
					break;
				}
				
			}
		}
	}
		/**
	 * 绘制结算面板：胡牌玩家的番种、手牌，以及各家分数和倍数
	 *
	 * @param c 绘制用的画布对象
	 */
	public void DrawScore(Canvas c)
	{
		int rank=0;
		// The score panel is drawn only in state 2, and only while bDrawScore is set.
		if(game.state ==  2)						//如果可以显示积分
		{
			if(bDrawScore) 						//如果绘制积分面板标识
			{	
				// 记分板绘制起点
				int yb = nAllTop + 0 + Utils.changePix_Y(15);
				int xb = nAllLeft + 0+Utils.changePix_X(50);

				Paint pt=new Paint();
				pt.setColor(Color.WHITE);
				pt.setTextSize(Utils.changePix_Y(22));
				pt.setAntiAlias(true);
				pt.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
				int BrightCounter=-1;
				// The loop keeps the last seat with bhu set, so if several are set, the highest
				// seat is shown. -1 means no winner.
				for(int i=0;i<4;i++)								
					if(game.players[i].bhu)
						BrightCounter=i;
				
					// On a drawn game, only the drawn-game background is shown, and start button 5
					// is made visible.
					if(-1 == BrightCounter)							//如果流局
					{
						Utils.JoyDraw(c,bmpTable, nAllLeft + 0 , (int)Utils.changePix_Y(190),null);			//绘出流局底图背景
						ContrlButton.GetButton(5).Visibled = true;																				//显示开始按钮
					}
					else
					{
					Utils.JoyDraw(c, bmpScoreBg, nAllLeft + 0 , (int)   (0),null);
					/*************** 底牌查看提示文字 ***************/
					pt.setColor(Color.YELLOW);
					c.drawText("触摸屏幕查看底牌",Utils.changePix_X(400), Utils.changePix_Y(125) , pt);
					pt.setColor(Color.WHITE);
					c.drawText(RoleName[engine.randomIds[BrightCounter]],xb + Utils.changePix_X(30), Utils.changePix_Y(90) + 0,pt);
						int nExtX=0;
					for (int i = 0; i <= 8; i++)
					{	
						if (game.players[BrightCounter].fanFlags[i])//番种绘制
						{
							c.drawText(FanName[i],xb + Utils.changePix_X(30) + nExtX, Utils.changePix_Y(125) + 0,pt);//显示文字
							nExtX += Utils.changePix_X(75);
							// Index 0 is labelled 1 and every other index 10. nExtX has already
							// advanced 75 px, so the number sits after the name.
							String strScore = String.valueOf((i == 0) ? 1 : 10);
							c.drawText(strScore , xb + Utils.changePix_X(40) + nExtX, Utils.changePix_Y(125) + 0,pt);//显示倍数
						}
					}
					if(game.players[BrightCounter].fanTimes[8]==1)
						c.drawText("硬胡 X2", xb + Utils.changePix_X(80) + nExtX, Utils.changePix_Y(130) + 0,pt);
					rank=Utils.changePix_X(30)+xb;
					int ty = Utils.changePix_Y(138)  +0;			//手牌输出区域
					int tmpx = rank;
					int tmpy = ty;
					int nTemp;
					// With no best arrangement, the loose hand Mj follows the melds. Otherwise the
					// m_MaxGetMj groups are drawn in its place.
					if (0 == game.players[BrightCounter].maxGetMjNum)
					{
						for(int i=0;i<game.players[BrightCounter].gMjNum;i++)
						{
							if(game.players[BrightCounter].gMj[i].count<=3)
							{
								for (int j = 0; j < game.players[BrightCounter].gMj[i].count; j++)
								{
									DrawCCMj(c, game.players[BrightCounter].gMj[i].tiles[j], tmpx, tmpy, 0);
									tmpx += bottomGivedBitmaps[0].getWidth();
								}
							}
							else
							{
								for (int j = 0; j < 3; j++)
								{
									DrawCCMj(c, game.players[BrightCounter].gMj[i].tiles[j], tmpx, tmpy, 0);
									tmpx += bottomGivedBitmaps[0].getWidth();
								}
								// The fourth tile of a four-tile group is stacked on the middle
								// tile, two widths back and 12 px higher. With width 40 and start
								// 100, the three tiles end at 220, so the fourth lands at 140,
								// over the second tile.
								DrawCCMj(c, game.players[BrightCounter].gMj[i].tiles[3], tmpx-bottomGivedBitmaps[0].getWidth()*2, tmpy-Utils.changePix_Y(12), 0);
							
							}
							// A 3 px gap separates consecutive groups.
							tmpx = tmpx + Utils.changePix_X(3);
						}
						for(int i=0;i<game.players[BrightCounter].CardNum;i++)
						{
							DrawCCMj(c, game.players[BrightCounter].Mj[i], tmpx, tmpy, 0);
							tmpx += bottomGivedBitmaps[0].getWidth();
						}
					}
					else
					{
						for(int i=0;i<game.players[BrightCounter].gMjNum;i++)
						{
							if(game.players[BrightCounter].gMj[i].count<=3)
							{
								for (int j = 0; j < game.players[BrightCounter].gMj[i].count; j++)
								{
									DrawCCMj(c, game.players[BrightCounter].gMj[i].tiles[j], tmpx, tmpy, 0);
									tmpx += bottomGivedBitmaps[0].getWidth();
								}
							}
							else
							{
								for (int j = 0; j < 3; j++)
								{
									DrawCCMj(c, game.players[BrightCounter].gMj[i].tiles[j], tmpx, tmpy, 0);
									tmpx += bottomGivedBitmaps[0].getWidth();
								}
								DrawCCMj(c, game.players[BrightCounter].gMj[i].tiles[3], tmpx-bottomGivedBitmaps[0].getWidth()*2, tmpy-Utils.changePix_Y(12), 0);
							
							}
							tmpx = tmpx + Utils.changePix_X(3);
						}
						for(int i=0;i<game.players[BrightCounter].maxGetMjNum;i++)
						{
							if(game.players[BrightCounter].m_MaxGetMj[i].count<=3)
							{
								for (int j = 0; j < game.players[BrightCounter].m_MaxGetMj[i].count; j++)
								{
									MjTile tile;
									// A set flag draws the cai shen tile in place of the stored
									// tile at that position.
									if (1 == game.players[BrightCounter].m_MaxGetMj[i].caiShenFlags[j]) tile = game.m_CaiShen;
									else tile=game.players[BrightCounter].m_MaxGetMj[i].tiles[j];
									DrawCCMj(c, tile, tmpx, tmpy, 0);
									tmpx += bottomGivedBitmaps[0].getWidth();
								}
							}
							else
							{
								for (int j = 0; j < game.players[BrightCounter].m_MaxGetMj[i].count; j++)
								{
									MjTile tile;
									if (1 == game.players[BrightCounter].m_MaxGetMj[i].caiShenFlags[j]) tile = game.m_CaiShen;
									else tile=game.players[BrightCounter].m_MaxGetMj[i].tiles[j];
									DrawCCMj(c, tile, tmpx, tmpy, 0);
									tmpx += bottomGivedBitmaps[0].getWidth();
								}
								MjTile tile;
								if (1 == game.players[BrightCounter].m_MaxGetMj[i].caiShenFlags[3]) tile = game.m_CaiShen;
								else tile=game.players[BrightCounter].m_MaxGetMj[i].tiles[3];
								DrawCCMj(c, tile, tmpx-bottomGivedBitmaps[0].getWidth()*2, tmpy-Utils.changePix_Y(12), 0);
							}
							tmpx = tmpx + Utils.changePix_X(3);
						}
					}
					// The winning tile is set 100 px apart from the rest of the hand.
					tmpx=tmpx + Utils.changePix_X(100);
					DrawCCMj(c,game.players[BrightCounter].huMj, tmpx, tmpy, 0);
					int offset_Y = 0;
					for(int i=0;i<4;i++)
					{	
						switch(i)
						{
						case 0:
							nTemp=185;
							offset_Y = Utils.changePix_Y(nTemp);
							break;
						case 1:
							nTemp=257;
							offset_Y = Utils.changePix_Y(nTemp);
							break;
						case 2:
							nTemp=330;
							offset_Y = Utils.changePix_Y(nTemp);
							break;
						case 3:
							nTemp=402;
							offset_Y = Utils.changePix_Y(nTemp);
							break;
						}
						// Seat rows sit at 185/257/330/402 scaled px. The board origin and 20 more
						// are then added.
						offset_Y = offset_Y + yb + Utils.changePix_Y(20);
						// The dealer mark goes 50 px left of the name column.
						if(game.zhuangSeat == i) Utils.JoyDraw(c, this.bmpZhuang, xb + 0 - Utils.changePix_X(50), offset_Y, null);
					
						c.drawText(RoleName[engine.randomIds[i]] ,xb +Utils.changePix_X(50) ,offset_Y,pt);
						c.drawText(Integer.toString(game.players[i].currscore),xb +Utils.changePix_X(350) ,offset_Y,pt);
						
						rank = xb + Utils.changePix_X(50);
						for (int m = 0; m < 8; m++)
						{
							if (game.players[i].fanTimes[m] > 0)
							{
								if(4 == m)																										//第4项按实际次数绘制
								{
									// Item 4 is drawn from fourthFanTimes rather than its stored
									// count, and the value is written back into fanTimes before
									// the multiplier is computed from it.
									game.players[i].fanTimes[m] = game.players[i].fourthFanTimes;
								}
								// The multiplier is 2 raised to the item's count: a count of 3
								// shows " X8". From 31 upward the int overflows.
								int t =1;
 								for (int j = 0; j < game.players[i].fanTimes[m]; j++)
									t *= 2;
								
								c.drawText(wuHanFanName[m],rank ,offset_Y + Utils.changePix_Y(30),pt);
								rank += Utils.changePix_X(50) ;
								// When firstFanByTimes is false, item 0 always shows X2, whatever
								// its count.
								if(m == 0 && !game.firstFanByTimes)
									t = 2;
								// Once the winner's fan reaches 10, items 6 and 7 show a fixed
								// X1.5 instead of the power of two.
								if(  game.players[BrightCounter].fan >= 10  && ( m == 6 || m == 7 ))
								{
									c.drawText(" X1.5" ,rank + Utils.changePix_X(10) ,offset_Y+Utils.changePix_Y(32),pt);
								}						
								else
								{
									String temp = " X";
									c.drawText(temp + String.valueOf(t) ,rank + Utils.changePix_X(10) ,offset_Y+Utils.changePix_Y(32),pt);
								}
								rank += Utils.changePix_X(60);
							}
						}
					}
					// bShowHand is cleared after sending, so message 21 goes out once however
					// often the panel is redrawn. It is only reached when there is a winner.
					if(bShowHand)  //只发送一次
					{
						engine.handler.sendEmptyMessage(21);
						bShowHand=false;
					}
				}	
			}
		}
	}

		/** 绘制游戏结束时的结算弹窗（胜负信息、各玩家分数、胡牌玩家手牌和番种）
	 * @param canvas 绘制用的画布对象
	 */
	public void DrawScoreH(Canvas canvas) {
		Paint pt;
		int xb, yb;// 定义记分表的起始绘制位置，basepoint
		int BrightCounter;
		int offset_Y = 0;
		int nTemp = 0;
		/** 是否到了结算显示阶段 */
		if (game.state != 2)
			return;

		// 记分板按 800x480 居中绘制
		yb = (engine.screenHeight - 480) / 2 + nAllTop;
		// Raw pixels centre an 800x480 board. On a 1280x720 screen, xb = 240 + nAllLeft and yb =
		// 120 + nAllTop.
		xb = (engine.screenWidth - 800) / 2 + nAllLeft;
		/** 画笔初始化 */
		pt = new Paint();
		pt.setColor(Color.WHITE);
		pt.setTextSize(22);
		pt.setAntiAlias(true);

		/** 找到胡牌玩家的索引 */
		BrightCounter = -1;
		for (int i = 0; i < 4; i++)
			if (game.players[i].bhu)
				BrightCounter = i;

		// Nothing else is drawn on a drawn game, and message 21 is not sent.
		if (-1 == BrightCounter) {// 如果流局，只显示流局背景
			Utils.JoyDraw(canvas, bmpTable, xb, yb, null);
			return;
		}

		/** 绘制结算背景图 */
		Utils.JoyDraw(canvas, bmpScoreBg, xb, yb, null);
		/** 番数 */
		canvas.drawText(String.valueOf(game.players[BrightCounter].fan),xb + 112 ,yb + 460,pt);

		/** 各家分数 */
		pt.setColor(Color.WHITE);
		for (int i = 0; i < 4; i++)
		{
			if (0 == i)
				offset_Y = 216;
			else if (1 == i)
				offset_Y = 252;
			else if (2 == i)
				offset_Y = 290;
			else if (3 == i)
				offset_Y = 324;
			offset_Y = yb + offset_Y + 20;
			String strName;
			/* 玩家名字 */
			if (i == 0)
				strName = "我";
			else if (engine.loggedIn) {
				strName = engine.playerNames[i];
			} else {
				strName = RoleName[engine.randomIds[i]];
			}
			canvas.drawText(strName, xb + 370, offset_Y, pt);

			canvas.drawText(Integer.toString(game.players[i].currscore),xb +570,offset_Y,pt);
		}
		Player p = game.players[BrightCounter];
		/** 绘制胡的那张牌 */
		DrawCCMj(canvas, p.huMj, xb + 567, yb + 28, 0);
		/** 手牌,暗刻,明刻,碰杠 */
		int tx = xb + 45;
		int ty = yb + 96;
		/** 胡牌后，所有手牌牌型展示 */
		if (0 == p.maxGetMjNum)
		{
			for (int i = 0; i < p.gMjNum; i++) {
				if (p.gMj[i].count <= 3) {
					for (int j = 0; j < p.gMj[i].count; j++) {
						DrawCCMj(canvas, p.gMj[i].tiles[j], tx, ty, 0);
						tx += bottomGivedBitmaps[0].getWidth();
					}
				} else {
					for (int j = 0; j < 3; j++) {
						DrawCCMj(canvas, p.gMj[i].tiles[j], tx, ty, 0);
						tx += bottomGivedBitmaps[0].getWidth();
					}
					DrawCCMj(canvas, p.gMj[i].tiles[3], tx
							- bottomGivedBitmaps[0].getWidth() * 2,
							ty - 12, 0);
				}
				tx += 3;
			}
			for (int i = 0; i < p.CardNum; i++) {
				DrawCCMj(canvas, p.Mj[i], tx, ty, 0);
				tx += bottomGivedBitmaps[0].getWidth();
			}

		} else {
			for (int i = 0; i < p.gMjNum; i++) {
				if (p.gMj[i].count <= 3) {
					for (int j = 0; j < p.gMj[i].count; j++) {
						DrawCCMj(canvas, p.gMj[i].tiles[j], tx, ty, 0);
						tx += bottomGivedBitmaps[0].getWidth();
					}
				} else {
					for (int j = 0; j < 3; j++) {
						DrawCCMj(canvas, p.gMj[i].tiles[j], tx, ty, 0);
						tx += bottomGivedBitmaps[0].getWidth();
					}
					DrawCCMj(canvas, p.gMj[i].tiles[3], tx
							- bottomGivedBitmaps[0].getWidth() * 2,
							ty - 12, 0);
				}
				tx += 3;
			}
			for (int i = 0; i < p.maxGetMjNum; i++) {
				if (p.m_MaxGetMj[i].count <= 3) {
					for (int j = 0; j < p.m_MaxGetMj[i].count; j++) {
						DrawCCMj(canvas, p.m_MaxGetMj[i].tiles[j], tx, ty, 0);
						tx += bottomGivedBitmaps[0].getWidth();
					}
				} else {
					for (int j = 0; j < p.m_MaxGetMj[i].count; j++) {
						DrawCCMj(canvas, p.m_MaxGetMj[i].tiles[j], tx, ty, 0);
						tx += bottomGivedBitmaps[0].getWidth();
					}

					DrawCCMj(canvas, p.m_MaxGetMj[i].tiles[3], tx
							- bottomGivedBitmaps[0].getWidth() * 2,
							ty - 12, 0);

				}
				tx += 3;
			}
		}
		// Flag 81 is raised whenever m_nBuhua is positive, so it is listed. At 491 it shows that
		// count instead of a table value.
		if (p.m_nBuhua > 0)
			p.fanFlags[81] = true;

		/** 跳过前 fanSkip 个番种，最多绘制 delayTime 个 */
		fanSeen = 0;
		fanDrawn = 0;
		int tt = yb + 156;
		int dt = tt + 30;
		int dl = xb + 60;

		// Flags 1..88 are scanned. The first fanSkip set flags are passed over, then at most
		// delayTime are drawn. With fanSkip 2 and delayTime 5, set flags 3 to 7 are drawn, and the
		// 8th stops the loop.
		for (int i = 1; i <= 88; i++)
		{
			if (p.fanFlags[i])
			{
				fanSeen++;
				if (fanSeen > this.fanSkip) {
					fanDrawn++;
					if (fanDrawn >= (this.delayTime + 1))
						break;
					canvas.drawText(FanName[i], dl, dt, pt);
					nTemp = 88;
					// Value by index range: 1-7 is 88, 8-13 is 64, 14-15 is 48, 16-18 is 32, 19-27
					// is 24, 28-33 is 16, 34-38 is 12, 39-47 is 8, 48-54 is 6, 55-58 is 4, 59-68
					// is 2, and above 68 is 1.
					if (i > 7) {
						if (i <= 13)
							nTemp = 64;
						else if (i <= 15)
							nTemp = 48;
						else if (i <= 18)
							nTemp = 32;
						else if (i <= 27)
							nTemp = 24;
						else if (i <= 33)
							nTemp = 16;
						else if (i <= 38)
							nTemp = 12;
						else if (i <= 47)
							nTemp = 8;
						else if (i <= 54)
							nTemp = 6;
						else if (i <= 58)
							nTemp = 4;
						else if (i <= 68)
							nTemp = 2;
						else
							nTemp = 1;
					}
					if (i == 81)
						nTemp = p.m_nBuhua;
					
					canvas.drawText(Integer.toString(nTemp), dl + 190, dt, pt);
					// Each listed item goes 25 px below the previous one, starting 30 px below tt.
					dt += 25;
				}
			}
		}
		// Same one-shot rule as in DrawScore: message 21 is sent once, and only after a winning
		// hand has been drawn.
		if(bShowHand)  //只发送一次
		{
			engine.handler.sendEmptyMessage(21);
			bShowHand=false;
		}
		return;
	}

		/** 绘制各玩家的数字信息、财神牌，以及庄家标记和其旁边的数字
	 *
	 * @param c 绘制用的画布对象
	 */
	public void DrawText(Canvas c) {
		Utils.JoyDraw(c, bgBitmap, 
				nAllLeft + Utils.changePix_X(0), nAllTop + Utils.changePix_Y(270),null);
		// Each seat's panel shows upperNum and lowerNum 30 px apart, 36 px right of the panel's
		// left edge.
		this.DrawNum(c, game.players[0].upperNum, nAllLeft + Utils.changePix_X(36), nAllTop + Utils.changePix_Y(275));
		this.DrawNum(c, game.players[0].lowerNum, nAllLeft + Utils.changePix_X(36), nAllTop + Utils.changePix_Y(305));

		Utils.JoyDraw(c, bgBitmap, nAllLeft + Utils.changePix_X(600), nAllTop + Utils.changePix_Y(47),null);
		this.DrawNum(c, game.players[2].upperNum, nAllLeft + Utils.changePix_X(636), nAllTop + Utils.changePix_Y(52));
		this.DrawNum(c, game.players[2].lowerNum, nAllLeft + Utils.changePix_X(636), nAllTop + Utils.changePix_Y(82));

		Utils.JoyDraw(c, bgBitmap, nAllLeft + Utils.changePix_X(728), nAllTop + Utils.changePix_Y(95),null);
		this.DrawNum(c, game.players[1].upperNum, nAllLeft + Utils.changePix_X(764), nAllTop + Utils.changePix_Y(100));
		this.DrawNum(c, game.players[1].lowerNum, nAllLeft + Utils.changePix_X(764), nAllTop + Utils.changePix_Y(130));

		Utils.JoyDraw(c, bgBitmap, nAllLeft + 0, nAllTop + Utils.changePix_Y(85),null);
		this.DrawNum(c, game.players[3].upperNum, nAllLeft + 0 + Utils.changePix_X(36), nAllTop + Utils.changePix_Y(90));
		this.DrawNum(c, game.players[3].lowerNum, nAllLeft + 0 + Utils.changePix_X(36), nAllTop + Utils.changePix_Y(120));

		// 显示财神牌
		if(game.m_nMiniFan == 0 && game.g_bUseCaiShen == true)
		{
			Utils.JoyDraw(c, backgroundBitmap, nAllLeft + Utils.changePix_X(720), nAllTop + Utils.changePix_Y(281),null);
			DrawCCMj(c,game.m_CaiShen,  Utils.changePix_X(755), Utils.changePix_Y(285), 0);
		}
		switch(game.zhuangSeat)
		{// 庄家标记
		case 0:
			Utils.JoyDraw(c, this.bmpZhuang,nAllLeft +
					Utils.changePix_X(144) , nAllTop + Utils.changePix_Y(361),null);
			// The dealer count is drawn right after the mark's width, and only when it is
			// positive.
			if (game.zhuangCount > 0)
				DrawNum(c, game.zhuangCount, nAllLeft + Utils.changePix_X(144)
						+ bmpZhuang.getWidth(), nAllTop + Utils.changePix_Y(361) );
			break;
		case 1:
			Utils.JoyDraw(c, this.bmpZhuang, nAllLeft + Utils.changePix_X(720) , nAllTop + Utils.changePix_Y(150),null);
			if (game.zhuangCount > 0)
				DrawNum(c, game.zhuangCount, nAllLeft + Utils.changePix_X(720)
						+ bmpZhuang.getWidth(), nAllTop + Utils.changePix_Y(150) );
			break;
		case 2:
			Utils.JoyDraw(c, this.bmpZhuang, nAllLeft + Utils.changePix_X(580), nAllTop + Utils.changePix_Y(75),null);
			if (game.zhuangCount > 0)
				DrawNum(c, game.zhuangCount, nAllLeft + Utils.changePix_X(580)
						+ bmpZhuang.getWidth(), nAllTop + Utils.changePix_Y(75));
			break;
		case 3:
			Utils.JoyDraw(c, this.bmpZhuang, nAllLeft + Utils.changePix_X(45) , nAllTop + Utils.changePix_Y(150),null);
			if (game.zhuangCount > 0)
				DrawNum(c, game.zhuangCount, nAllLeft + Utils.changePix_X(45)
						+ bmpZhuang.getWidth(), nAllTop + Utils.changePix_Y(150) );
			break;
		}
		return;
	}
}
