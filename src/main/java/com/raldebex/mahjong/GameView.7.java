package com.raldebex.mahjong;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.melsalia.utils.Utils;

// Drawing of the flower counts and ting overlays, and decoding of the game state and
// player scores from the engine.
public class GameView extends SurfaceView implements SurfaceHolder.Callback
{

	boolean bRunning=false;

	public int mjwidth=45;
	public int mjheight=71;
	public int nWidth=480;
	public int nHeight=320;

	public int nAllLeft=0;
	public int nAllTop=0;

	GameEngine engine;
	
	Game game;
	char[] charBuffer;
	
	BitButtonArray buttonArray;

	int extraOffset=0;


	/**
	 * 绘制补花图标和数量
	 * @param canvas
	 */
	CharPair cursorMj;
	public void DrawText(Canvas canvas)
	{
		// These are positions in 800x480 design units, scaled to nWidth x nHeight before drawing.
		// Only points 0..3 are used, for the flower icon and count of players 0 and 2.
		int p[][]=new int[22][2];
		p[0][0]=622;p[0][1]=366;
		p[1][0]=658;p[1][1]=371;
		
		p[2][0]=600;p[2][1]=47;
		p[3][0]=636;p[3][1]=52;
		
		p[4][0]=728;p[4][1]=215;
		p[5][0]=764;p[5][1]=220;
		
		p[6][0]=0;p[6][1]=215;
		p[7][0]=36;p[7][1]=220;
		
		p[8][0]=695;p[8][1]=254;
		p[9][0]=695;p[9][1]=281;
		p[10][0]=730;p[10][1]=288;
		
		p[11][0]=695;p[11][1]=254;
		
		p[12][0]=544;p[12][1]=361;
		p[13][0]=592;p[13][1]=366;
		
		p[14][0]=720;p[14][1]=68;
		p[15][0]=768;p[15][1]=73;
		
		p[16][0]=580;p[16][1]=75;
		p[17][0]=628;p[17][1]=80;
		
		p[18][0]=0;p[18][1]=75;
		p[19][0]=48;p[19][1]=80;
		
		p[20][0]=0;p[20][1]=248;
		p[21][0]=43;p[21][1]=280;
		for(int i=0;i<22;++i){
			for(int j=0;j<2;++j){
				if(j==0)
					p[i][j]=changePix_X(p[i][j],nWidth);
				else
					p[i][j]=changePix_Y(p[i][j],nHeight);
			}
		}
		
		Utils.JoyDraw(canvas, flowerImage, p[0][0], p[0][1], null);
		DrawNum(canvas,game.players[0].m_nBuhua,p[1][0]-changePix_X(7), p[1][1]+changePix_Y(3));

		Utils.JoyDraw(canvas, flowerImage, p[2][0], p[2][1], null);
		DrawNum(canvas,game.players[2].m_nBuhua,p[3][0]-changePix_X(7), p[3][1]+changePix_Y(3));
	}
	
	
	/**
	 * 绘制听牌
	 * @param canvas
	 */
	Bitmap mTingBitmap,flowerImage;
	public void DrawTing(Canvas canvas)
	{
		if(game.players[0].bting!=false)
		{
			// Positions are in 800x480 design units and are scaled to the view size. The H, M and
			// Pad variants instead use fixed pixel offsets from nAllLeft and nAllTop without
			// scaling.
			Utils.JoyDraw(canvas,mTingBitmap,changePix_X(744,nWidth), changePix_Y(340,nHeight), null);
		}
		//右
		if(game.players[1].bting!=false)
		{
			Utils.JoyDraw(canvas,mTingBitmap,changePix_X(718,nWidth), changePix_Y(117,nHeight), null);
		}
		//上
		if(game.players[2].bting!=false)
		{
			Utils.JoyDraw(canvas,mTingBitmap,changePix_X(498,nWidth), changePix_Y(30,nHeight), null);
		}
		//左
		if(game.players[3].bting!=false)
		{
			Utils.JoyDraw(canvas,mTingBitmap,changePix_X(55,nWidth), changePix_Y(117,nHeight), null);
		}
	}





	public void DrawTingH(Canvas canvas)
	{
		if(game.players[0].bting!=false)
		{
			Utils.JoyDraw(canvas,mTingBitmap,nAllLeft+926, nAllTop+452, null);
		}

		if(game.players[2].bting!=false)
		{
			Utils.JoyDraw(canvas,mTingBitmap,nAllLeft+306, nAllTop+126, null);
		}
		if(game.players[1].bting!=false)
		{
			Utils.JoyDraw(canvas,mTingBitmap,nAllLeft+866, nAllTop+120, null);
		}
		if(game.players[3].bting!=false)
		{
			Utils.JoyDraw(canvas,mTingBitmap,nAllLeft+151, nAllTop+120, null);
		}

	}

	public void DrawTingM(Canvas canvas)
	{
		if(game.players[0].bting!=false)

		{
			Utils.JoyDraw(canvas,mTingBitmap,nAllLeft+444, nAllTop+247, null);
		}
		if(game.players[2].bting!=false)
			Utils.JoyDraw(canvas,mTingBitmap,nAllLeft+134, nAllTop+75, null);
		if(game.players[1].bting!=false)
			Utils.JoyDraw(canvas,mTingBitmap,nAllLeft+400, nAllTop+100, null);
		if(game.players[3].bting!=false)
			Utils.JoyDraw(canvas,mTingBitmap,nAllLeft+93, nAllTop+100, null);
	}

	public void DrawTingPad(Canvas canvas)
	{
		if(game.players[0].bting!=false)

		{
			Utils.JoyDraw(canvas,mTingBitmap,nAllLeft+1156, nAllTop+525, null);
		}
		if(game.players[2].bting!=false)
			Utils.JoyDraw(canvas,mTingBitmap,nAllLeft+938, nAllTop+133, null);
		if(game.players[1].bting!=false)
			Utils.JoyDraw(canvas,mTingBitmap,nAllLeft+1040, nAllTop+260, null);
		if(game.players[3].bting!=false)
			Utils.JoyDraw(canvas,mTingBitmap,nAllLeft+200, nAllTop+260, null);
	}

	public Bitmap  From1280(Resources res,int ptId)
	{
		// Only an exact 1280x720 screen takes the first decoder. Every other size goes through
		// decode1280x.
		if( MelsaliaApplication.getInstance().screenWidth==1280 && MelsaliaApplication.getInstance().screenHeight==720)
			return Utils.decodeBgResource123(res,ptId);

		return Utils.decode1280x(res, ptId);
	}

	/**
	 * 得到您要打出的牌的牌号
	 * @param x
	 * @param y
	 * @return 返回当前选取的牌号，-1为没有点上任何牌
	 */
	public int GetChoose(int x,int y)
	{
		int nSelect=-1;
		int lx,rx,ly,ry;
		// The hand row is laid out in 800x480 design units. CardNum tiles run rightward from lx,
		// then comes a gap of changePix_X(18), then the drawn tile ends at rx. For example, with
		// mjwidth 45, CardNum 13 and an unscaled X(800)=800, lx is 800-585-45-18=152. Hand tiles
		// then span 152..737 and the drawn tile spans 755..800.
		lx=changePix_X(800)+0-mjwidth*game.players[0].CardNum-mjwidth-changePix_X(18);
		rx=changePix_X(800)+0;
		ly=changePix_Y(480)-mjheight-changePix_Y(10);
		ry=ly+mjheight;

		if(x<lx)
		{
			return -1;
		}
		if(y<ly||y>ry)
		{
			return -1;
		}
		// A tap right of the hand tiles can only hit the drawn tile, and only while bHand is set.
		// Taps in the 18-unit gap fail the rx-mjwidth check and return -1.
		if(x>lx+mjwidth*game.players[0].CardNum)
		{
			if(game.players[0].bHand!=false)
			{
				if(x<rx-mjwidth||x>rx)
				{
					return -1;
				}
				else
				{
					// Slot CardNum holds the drawn tile, so m_bEnabled needs CardNum+1 entries.
					nSelect=game.players[0].CardNum;
					if(game.players[0].m_bEnabled[nSelect]==false)
						return -1;
				}
			}
			else
			{
				return -1;
			}
		}
		else
		{
			// Integer division maps the x offset to a tile index. For example, x=200 with lx=152
			// gives (200-152)/45=1.
			nSelect=(x-lx)/mjwidth;
			if(game.players[0].m_bEnabled[nSelect]==false)
				return -1;
		}
		return nSelect;
	}

	/**
	 * 将游戏引擎中的数据弄到当前游戏场景中
	 */
	public void GetGameInfo()
	{


		// The reads must follow the engine's buffer layout exactly, because one extra or missing
		// p++ shifts every field after it. Byte 0 is the state, bytes 1..72 are the wall, and byte
		// 73 is the wall flag. Player data restarts at a fixed 100.
		int p=0;
		engine.getgameinfo(charBuffer);
		game.gameState=charBuffer[p++];
		if(game.gameState==2)
		{
			buttonArray.GetButton(5).Visibled=false;
			game.gameOver=true;
			// Each decoded player takes 3 values plus 88 fan flags, which is 91 ints. Two players
			// use 182, which fits in 200.
			int score[]=new int[200];
			engine.getgamepalyerscore(score);
			int j=0;
			// Only players 0 and 2 are present in both the score and state buffers. Players 1 and
			// 3 are skipped without consuming any data.
			for(int i=0;i<4;i++)
			{
				if(i==1||i==3)//左右家
					continue;
				game.players[i].currscore=score[j++];
				game.players[i].fan=score[j++];
				game.players[i].score=score[j++];
				for(int k=1;k<=88;k++)
				{
					if(score[j++]==1)
					{
						game.players[i].fanFlags[k]=true;
					}
					else
					{
						game.players[i].fanFlags[k]=false;
					}
				}
			}
		}
		for(int j=0;j<72;++j)
		{
			game.wallMj[j]=charBuffer[p++];
		}
		// The wall flag is read without advancing p, because p is reset to 100 just below.
		if(charBuffer[p]==0x01)game.wallFlag=true;
		else game.wallFlag=false;
		// 玩家数据从下标100开始
		p=100;
		for(int i=0;i<4;i++)
		{
			if(i==1||i==3)//左右家
				continue;
			game.players[i].CardNum=charBuffer[p++];
			for(int j=0;j<game.players[i].CardNum;++j)
			{

				game.players[i].Mj[j].first=charBuffer[p++];
				game.players[i].Mj[j].second=charBuffer[p++];
			}
			if(charBuffer[p++]==0x01)game.players[i].bHand=true;
			else game.players[i].bHand=false;
			game.players[i].HandMj.first	=charBuffer[p++];
			game.players[i].HandMj.second	=charBuffer[p++];
			game.players[i].gMjNum	=charBuffer[p++];
			for(int j=0;j<game.players[i].gMjNum;++j)
			{
				game.players[i].gMj[j].gangType=charBuffer[p++];
				game.players[i].gMj[j].sameColor=charBuffer[p++];
				for(int k=0;k<4;++k)
				{
					game.players[i].gMj[j].pengMj[k].first=charBuffer[p++];
					game.players[i].gMj[j].pengMj[k].second=charBuffer[p++];
					game.players[i].gMj[j].colors[k]=charBuffer[p++];
					game.players[i].gMj[j].gangMj[k].first	  =charBuffer[p++];
					game.players[i].gMj[j].gangMj[k].second	  =charBuffer[p++];
				}
				game.players[i].m_nGangType[j]=charBuffer[p++];
				game.players[i].gMjPos[j]=charBuffer[p++];
				game.players[i].gMjMing[j].first=charBuffer[p++];
				game.players[i].gMjMing[j].second=charBuffer[p++];
			}
			game.players[i].GivedMjNum=charBuffer[p++];
			for(int j=0;j<game.players[i].GivedMjNum;++j)
			{
				game.players[i].GivedMj[j].first=charBuffer[p++];
				game.players[i].GivedMj[j].second=charBuffer[p++];
			}
			if(charBuffer[p++]==0x01)game.players[i].bDrawPlay=true;
			else game.players[i].bDrawPlay=false;
			game.players[i].PlayedMj.first=charBuffer[p++];
			game.players[i].PlayedMj.second=charBuffer[p++];
			// When more than one player has bDrawPlay set, the later one in the loop (player 2)
			// sets the cursor tile.
			if(game.players[i].bDrawPlay!=false)
			{
				cursorMj.second=game.players[i].PlayedMj.second;
				cursorMj.first=game.players[i].PlayedMj.first;
			}
			game.players[i].action=charBuffer[p++];
			if(charBuffer[p++]==0x01)game.players[i].bting=true;
			else game.players[i].bting=false;

			if(charBuffer[p++]==0x01) game.players[i].bCanPeng=true;
			else game.players[i].bCanPeng=false;
			if(charBuffer[p++]==0x01) game.players[i].bCanChi=true;
			else game.players[i].bCanChi=false;
			// This reads CardNum+1 flags, and the last one covers the drawn-tile slot used by
			// GetChoose.
			for(int j=0;j<=game.players[i].CardNum;++j)
			{
				if(charBuffer[p++]==0x01) game.players[i].m_bEnabled[j]=true;
				else game.players[i].m_bEnabled[j]=false;
			}
			if(charBuffer[p++]==0x01) game.players[i].bhu=true;
			else game.players[i].bhu=false;
			game.players[i].huMj.first	=charBuffer[p++];
			game.players[i].huMj.second	=charBuffer[p++];
			game.players[i].maxGetMjNum		=charBuffer[p++];
			for(int j=0;j<game.players[i].maxGetMjNum;++j)
			{
				game.players[i].m_MaxGetMj[j].gangType=charBuffer[p++];
				game.players[i].m_MaxGetMj[j].sameColor=charBuffer[p++];
				for(int k=0;k<4;++k)
				{
					game.players[i].m_MaxGetMj[j].pengMj[k].first=charBuffer[p++];
					game.players[i].m_MaxGetMj[j].pengMj[k].second=charBuffer[p++];
					game.players[i].m_MaxGetMj[j].colors[k]=charBuffer[p++];
					game.players[i].m_MaxGetMj[j].gangMj[k].first	  =charBuffer[p++];
					game.players[i].m_MaxGetMj[j].gangMj[k].second	  =charBuffer[p++];
				}
			}
			game.players[i].m_nBuhua=charBuffer[p++];
			
			// A second ting byte follows the flower count, and it overwrites the value read
			// earlier in this loop.
			if(charBuffer[p++]==0x01) game.players[i].bting=true;
			else game.players[i].bting=false;
			if(game.players[i].bhu && game.gameState==2 )
			{
				game.players[i].addHuMj(game.players[i].huMj);
			}
		}

		for(int i=0;i<=7;i++)
		{
			if(charBuffer[p++] == 0x01)
				buttonArray.GetButton(i).Visibled  	= true;
			else
				buttonArray.GetButton(i).Visibled  	= false;

			if(charBuffer[p++] == 0x01)
				buttonArray.GetButton(i).Enabled  	= true;
			else
				buttonArray.GetButton(i).Enabled  	= false;
		}

		// Button 4 is always hidden, whatever the engine sent for it.
		buttonArray.GetButton(4).Visibled = false;

		// Button 3 sits at x=680. Each other visible button is placed 75 design units further left
		// in the order 2, 7, 1, 0, 6. For example, if only 2 and 1 are visible, 2 goes to 605 and
		// 1 goes to 530.
		int corner=1;
		if(buttonArray.GetButton(3).Visibled)
		{
			buttonArray.GetButton(6).Visibled=buttonArray.GetButton(6).Enabled;
			buttonArray.GetButton(0).Visibled=buttonArray.GetButton(0).Enabled;
			buttonArray.GetButton(1).Visibled=buttonArray.GetButton(1).Enabled;
			buttonArray.GetButton(7).Visibled=buttonArray.GetButton(7).Enabled;
			buttonArray.GetButton(2).Visibled=buttonArray.GetButton(2).Enabled;
			buttonArray.SetButtonPos(3,changePix_X(680), changePix_Y(300));
			if(buttonArray.GetButton(2).Visibled)
			{
				buttonArray.SetButtonPos(2,changePix_X(605), changePix_Y(300));
				++corner;
			}
			if(buttonArray.GetButton(7).Visibled)
			{
				buttonArray.SetButtonPos(7,changePix_X(680-75*corner), changePix_Y(300));
				++corner;
			}
			if(buttonArray.GetButton(1).Visibled)
			{
				buttonArray.SetButtonPos(1,changePix_X(680-75*corner), changePix_Y(300));
				++corner;
			}
			if(buttonArray.GetButton(0).Visibled)
			{
				buttonArray.SetButtonPos(0,changePix_X(680-75*corner), changePix_Y(300));
				++corner;
			}
			if(buttonArray.GetButton(6).Visibled)
			{
				buttonArray.SetButtonPos(6,changePix_X(680-75*corner), changePix_Y(300));
			}
		}

		game.CurrMjIndex=charBuffer[p++];
		game.sezipoint[0]=charBuffer[p++];
		game.sezipoint[1]=charBuffer[p++];
		game.currPlayer=charBuffer[p++];
		game.m_nwhoisbanker=charBuffer[p++];
		game.actionPlayer=charBuffer[p++];
		if(charBuffer[p++]==0x01)
			game.bCanAction=true;
		else
			game.bCanAction=false;
		game.lastInfo=charBuffer[p++];

		buttonArray.GetButton(15).Visibled=false;
		buttonArray.GetButton(16).Visibled=false;
		buttonArray.GetButton(17).Visibled=false;
		// Chi choices appear only when button 3 is shown and button 6 is not. Button 15 needs
		// tiles n-2 and n-1, so n>=3. Button 16 needs n-1 and n+1, so 2<=n<=8. Button 17 needs n+1
		// and n+2, so n<=7.
		if(game.players[0].bCanChi&&buttonArray.GetButton(3).Visibled&&!buttonArray.GetButton(6).Visibled)
		{
			if(cursorMj.first>=3&&game.players[0].TheMjCount(cursorMj.second,cursorMj.first-2)>0&&game.players[0]
					.TheMjCount(cursorMj.second,cursorMj.first-1)>0)
			{
				buttonArray.GetButton(15).Visibled=true;
			}
			if(cursorMj.first>=2&&cursorMj.first<=8&&game.players[0].TheMjCount(cursorMj.second,cursorMj.first-1)>0&&game.players[0]
					.TheMjCount(cursorMj.second,cursorMj.first+1)>0)
			{
				buttonArray.GetButton(16).Visibled=true;
			}
			if(cursorMj.first<=7&&game.players[0].TheMjCount(cursorMj.second,cursorMj.first+1)>0&&game.players[0]
					.TheMjCount(cursorMj.second,cursorMj.first+2)>0)
			{
				buttonArray.GetButton(17).Visibled=true;
			}

			// Chi buttons are spaced 120 units apart, leftward from 680.
			corner=1;
			for(int i=15;i<=17;i++)
			{
				if(buttonArray.GetButton(i).Visibled)
				{
					buttonArray.SetButtonPos(i,changePix_X(680-120*corner), changePix_Y(300));
					++corner;
				}
			}
		}

		// This plays at most 20 queued sounds per update and stops as soon as PlaySoundList
		// returns 0.
		for(int i=0;i<20;++i)
		{		
	    	if(PlaySoundList()==0)
	    		break;
		}
	}
	
	/**
	 * 网络版接收到游戏服务器发送过来的游戏信息
	 */
	public void GetNetGameInfo()
	{
		Log.v("123", "GameView::GetNetGameInfo");
		char[] chars = new char[1000];
		engine.netgetgameinfo(chars);
		Log.v("123", "GameView::GetNetGameInfo 1");
		// Player flags start at byte 3, with three bytes per player: ready, show score, then a
		// flag that sets randomIds to 6 or 0.
		int p = 3;
		for (int i = 0; i < 4; i++) {
			Player player = game.players[i];
			if(chars[p++] == 0x01)
				player.bReady = true;
			else
				player.bReady = false;
			if(chars[p++] == 0x01)
				player.bShowScore = true;
			else
				player.bShowScore = false;
			if(chars[p++] == 0x01) {
				engine.randomIds[i] = 6;
			} else {
				engine.randomIds[i] = 0;
			}
		}
		Log.v("123", "GameView::GetNetGameInfo ok");
	}

	
	public void GetPlayerScore()
	{


		// The 600 slots cover the 182 ints that are read.
		int score[]=new int[600];
		engine.getgamepalyerscore(score);
		int j=0;
		for(int i=0;i<4;i++)
		{
			if(i==1||i==3)//左右家
				continue;
			game.players[i].currscore=score[j++];
			game.players[i].fan=score[j++];
			game.players[i].score=score[j++];
			for(int k=1;k<=88;k++)
			{
				if(score[j++]==1)
				{
					game.players[i].fanFlags[k]=true;
				}
				else
				{
					game.players[i].fanFlags[k]=false;
				}
			}
		}
	}

}
