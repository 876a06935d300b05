package com.raldebex.mahjong;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.melsalia.utils.Utils;

/**
 * Draws each seat's hand, drawn tile and melds for several screen layouts. Seat 0 runs along the
 * bottom edge, seat 1 runs down a column, and seat 2 runs along a row near the top.
 */
public class CsGameView extends SurfaceView implements SurfaceHolder.Callback{
	
	/**
	 * Spacing used by the bottom-seat layouts for hand tiles and for the drawn-tile slot.
	 */
	public int mjwidth=45;
	public int mjheight=71;
	
	Bitmap[] dotBitmaps;
	Bitmap backgroundBitmap2;
	Bitmap[] backBitmaps;
	Bitmap[] handTilesRight;
	Bitmap[] tileBitmaps;
	/**
	 * Reference size that layouts pass to changePix_* for scaling design coordinates.
	 */
	public int nWidth=480,nHeight=320;
	public int nAllLeft,nAllTop;
	
	Game game;
	GameEngine engine;
	
	public void DrawFlatPEPad(Canvas cv)
	{
		int x,y;
		// Fixed offsets from nAllLeft/nAllTop place this seat's column in the pad layout.
		y=nAllTop+120;
		x=nAllLeft+1100;
		// After hu, the hu tile takes the first slot and the hand starts below it. Otherwise only
		// a marker is drawn for a pending drawn tile.
		if(game.players[1].bhu)
		{
			DrawCCMj(cv,game.players[1].huTile,x,y,1);//摸牌
			y+=handTilesRight[0].getHeight();
		}
		else
		{
			if(game.players[1].bHand)
			{
				Utils.JoyDraw(cv, dotBitmaps[1], x, y-23-8, null);//（pai mian ju li）
			}
		}
		//手牌

		int i;
		if(game.viewMode==1)
		{
			for(i=0;i<game.players[1].CardNum;i++)
			{
				// In viewMode 1 every hand tile shows the same dotBitmaps image at a 23 step
				// instead of its face.
				Utils.JoyDraw(cv, dotBitmaps[1],x,y+23*i, null);
			}
			y+=game.players[1].CardNum*23;
		}
		else
		{
			y+=10;
			for(i=0;i<game.players[1].CardNum;i++)
			{
				DrawCCMj(cv,game.players[1].Mj[i],x,y+30*i,1);
			}
			// Tiles overlap at a 30 step, so only the last one adds its full bitmap height.
			y+=(game.players[1].CardNum-1)*30;
			y+=handTilesRight[0].getHeight();
		}

		//碰、吃、杠的牌
		y+=5;	
		for(i=0;i<game.players[1].gMjNum;i++)
		{
			DrawCCMj(cv,game.players[1].gMj[i].tiles[0],x,y,1);
			DrawCCMj(cv,game.players[1].gMj[i].tiles[1],x,y+30,1);
			DrawCCMj(cv,game.players[1].gMj[i].tiles[2],x,y+60,1);
			if(game.players[1].gMj[i].count==4)
			{
				// A fourth meld tile is stacked over the middle one, 10 above its position, so a
				// kong takes no more room than three tiles.
				DrawCCMj(cv,game.players[1].gMj[i].tiles[3],x,y+30-10,1);
			}
			// Each meld uses three 30-pixel steps plus a 5 gap before the next meld.
			y+=90;
			y+=5;
		}
	}

	public void DrawFlatPN(Canvas cv)
	{
		
		int x,y,i;
		y=changePix_Y(70,nHeight);
		
		
		int Hand=changePix_X(32,nWidth),Disp=changePix_X(10,nWidth),Shan=changePix_X(15,nWidth),Lineh=changePix_X(32,nWidth);
		
		x=changePix_X(156,nWidth);
		 if(game.players[2].bhu)
		{
			DrawCCMj(cv,game.players[2].huTile,x,y,2);//摸牌
			x+=Hand+Disp;
		}
		else
		{
			if(game.players[2].bHand)
			{
				// The marker sits one tile width plus 3 to the left of where the hand starts.
				Utils.JoyDraw(cv, dotBitmaps[2], x-Hand-changePix_X(3,nWidth), y, null);//（pai mian ju li）
			}
		}
		//手牌
		
		 if(game.viewMode==1)
		{
			for(i=0;i<game.players[2].CardNum;i++)
			{
				Utils.JoyDraw(cv, dotBitmaps[2], x+dotBitmaps[2].getWidth()*i, y, null);
			}
			x+=dotBitmaps[2].getWidth()*game.players[2].CardNum;
			x+=Disp;
		}
		else
		{
			for(i=0;i<game.players[2].CardNum;i++)
			{
				DrawCCMj(cv,game.players[2].Mj[i],x+i*Hand,y,2);
			}
			x+=game.players[2].CardNum*Hand;
			x+=Disp;
		}

		//碰、吃、杠的牌	
		for(i=0;i<game.players[2].gMjNum;i++)
		{
			DrawCCMj(cv,game.players[2].gMj[i].tiles[0],x,y,2);
			DrawCCMj(cv,game.players[2].gMj[i].tiles[1],x+Hand,y,2);
			DrawCCMj(cv,game.players[2].gMj[i].tiles[2],x+Hand*2,y,2);
			if(game.players[2].gMj[i].count==4)
			{
				DrawCCMj(cv,game.players[2].gMj[i].tiles[3],x+Hand,y-changePix_Y(10,nHeight),2);
			}
			x+=Hand*3;
			x+=Disp;
		}
	}
	
	public void DrawFlatPNH(Canvas cv)
	{
		int x,y,MJ;
		

		y=34; MJ=backBitmaps[0].getWidth();
		
		// Centers 14 tile widths plus a 40 gap across nWidth. For example, nWidth 800 and a tile
		// width of 40 give x=(800-560-40)/2=100.
		y+=nAllTop; x=(nWidth-backBitmaps[0].getWidth()*14-40)/2;
		
		y+=30;
		
		if(game.players[2].bhu)
		{
			DrawCCMj(cv,game.players[2].huTile,x,y,2);//摸牌
			x+=backBitmaps[0].getWidth()+10;
		}
		else
		{
			if(game.players[2].bHand)
			{
				Utils.JoyDraw(cv, dotBitmaps[2], x-backBitmaps[0].getWidth()-3, y, null);//（pai mian ju li）
			}
		}
		//手牌
		
		int i;
		if(game.viewMode==1)
		{
			for(i=0;i<game.players[2].CardNum;i++)
			{
				Utils.JoyDraw(cv, dotBitmaps[2], x+dotBitmaps[2].getWidth()*i,y, null);
			}
			x+=dotBitmaps[2].getWidth()*game.players[2].CardNum;
		}
		else
		{
			for(i=0;i<game.players[2].CardNum;i++)
			{
				DrawCCMj(cv,game.players[2].Mj[i],x+i*MJ,y,2);
			}
			x+=game.players[2].CardNum*MJ;
		}
		x+=10;

		//碰、吃、杠的牌	
		for(i=0;i<game.players[2].gMjNum;i++)
		{
			DrawCCMj(cv,game.players[2].gMj[i].tiles[0],x,y,2);
			DrawCCMj(cv,game.players[2].gMj[i].tiles[1],x+MJ,y,2);
			DrawCCMj(cv,game.players[2].gMj[i].tiles[2],x+MJ*2,y,2);
			if(game.players[2].gMj[i].count==4)
			{
				DrawCCMj(cv,game.players[2].gMj[i].tiles[3],x+MJ,y-10,2);
			}
			x+=MJ*3;
			x+=10;
		}
	}
	
	public void DrawFlatPNM(Canvas cv)
	{
		
		int x,y,i,MJ;
		
		x=nAllLeft+100; MJ=backBitmaps[0].getWidth();
		y=nAllTop+50;
		 if(game.players[2].bhu)
		{
			DrawCCMj(cv,game.players[2].huTile,x,y,2);//摸牌
			x+=backBitmaps[0].getWidth()+8;
		}
		else
		{
			if(game.players[2].bHand)
			{
				Utils.JoyDraw(cv, dotBitmaps[2],x-backBitmaps[0].getWidth()-3,y, null);//（pai mian ju li）
			}
		}
		//手牌
		
		 if(game.viewMode==1)
		{
			for(i=0;i<game.players[2].CardNum;i++)
			{
				Utils.JoyDraw(cv, dotBitmaps[2], x+dotBitmaps[2].getWidth()*i, y, null);
			}
			x+=dotBitmaps[2].getWidth()*game.players[2].CardNum;
			x+=10;
		}
		else
		{
			for(i=0;i<game.players[2].CardNum;i++)
			{
				DrawCCMj(cv,game.players[2].Mj[i],x+i*MJ,y,2);
			}
			x+=game.players[2].CardNum*MJ;
			x+=8;
		}
		y=nAllTop+50;

		//碰、吃、杠的牌	
		for(i=0;i<game.players[2].gMjNum;i++)
		{
			DrawCCMj(cv,game.players[2].gMj[i].tiles[0],x,y,2);
			DrawCCMj(cv,game.players[2].gMj[i].tiles[1],x+MJ,y,2);
			DrawCCMj(cv,game.players[2].gMj[i].tiles[2],x+MJ*2,y,2);
			if(game.players[2].gMj[i].count==4)
			{
				DrawCCMj(cv,game.players[2].gMj[i].tiles[3],x+MJ,y-10,2);
			}
			x+=MJ*3;
			x+=8;
		}
	}
	
	public void DrawFlatPNPad(Canvas cv)
	{
		int x,y,MJ;
		
		

		y=80; MJ=backBitmaps[0].getWidth();
		
		y+=nAllTop; x=(nWidth-backBitmaps[0].getWidth()*14-40)/2;
		
		if(game.players[2].bhu)
		{
			DrawCCMj(cv,game.players[2].huTile,x,y,2);//摸牌
			x+=backBitmaps[0].getWidth()+10;
		}
		else
		{
			if(game.players[2].bHand)
			{
				Utils.JoyDraw(cv, dotBitmaps[2], x-backBitmaps[0].getWidth()-3, y, null);//（pai mian ju li）
			}
		}
		//手牌
		
		int i;
		if(game.viewMode==1)
		{
			for(i=0;i<game.players[2].CardNum;i++)
			{
				Utils.JoyDraw(cv, dotBitmaps[2], x+dotBitmaps[2].getWidth()*i,y, null);
			}
			x+=dotBitmaps[2].getWidth()*game.players[2].CardNum;
		}
		else
		{
			for(i=0;i<game.players[2].CardNum;i++)
			{
				DrawCCMj(cv,game.players[2].Mj[i],x+i*MJ,y,2);
			}
			x+=game.players[2].CardNum*MJ;
		}
		x+=10;

		//碰、吃、杠的牌	
		for(i=0;i<game.players[2].gMjNum;i++)
		{
			DrawCCMj(cv,game.players[2].gMj[i].tiles[0],x,y,2);
			DrawCCMj(cv,game.players[2].gMj[i].tiles[1],x+MJ,y,2);
			DrawCCMj(cv,game.players[2].gMj[i].tiles[2],x+MJ*2,y,2);
			if(game.players[2].gMj[i].count==4)
			{
				DrawCCMj(cv,game.players[2].gMj[i].tiles[3],x+MJ,y-10,2);
			}
			x+=MJ*3;
			x+=10;
		}
	}
	
	public void DrawFlatPS(Canvas cv)
	{
		//手牌
		int x,y,i;
		y=changePix_Y_1280(592,nHeight);//手牌
		
		int Hand=changePix_X_1280(89,nWidth),Lineh=changePix_Y_1280(128,nHeight);
		
		// Right-aligns the hand in 1280-wide design units, leaving one 89 slot plus a 34 gap. With
		// 13 tiles, 1280-1157-89-34=0, so a full hand starts at the left edge.
		int Left=changePix_X_1280(1280-game.players[0].CardNum*89-89-34,nWidth),Disp=changePix_X(32,nWidth),Shan=changePix_Y(48,nHeight);
		
		
		x=Left;
		for(i=0;i<game.players[0].CardNum;i++)
		{
			DrawMj(cv,game.players[0].Mj[i],x+Hand*i,y,0);
			if(!game.players[0].m_bEnabled[i])
			{
				// The overlay is drawn after the tile so it covers tiles whose m_bEnabled entry is
				// false.
				Utils.JoyDraw(cv, backgroundBitmap2, x+Hand*i, y, null);//（lan se bei jing）
			}
		}

		//碰、吃、杠的牌
		int nMj=0;
		for(i=0;i<game.players[0].gMjNum;i++)
		{
			 DrawCCMj(cv,game.players[0].gMj[i].tiles[0],nMj,changePix_Y(480,nHeight)-0-Shan,0);
			 DrawCCMj(cv,game.players[0].gMj[i].tiles[1],nMj+tileBitmaps[0].getWidth(),changePix_Y(480,nHeight)-0-Shan,0);
			 DrawCCMj(cv,game.players[0].gMj[i].tiles[2],nMj+tileBitmaps[0].getWidth()*2,changePix_Y(480,nHeight)-0-Shan,0);
			if(game.players[0].gMj[i].count==4)
			{
				DrawCCMj(cv,game.players[0].gMj[i].tiles[3],nMj+tileBitmaps[0].getWidth(),changePix_Y(480,nHeight)-0-Shan-changePix_Y(10,nHeight),0);
			}
			nMj+=Disp*3;
			nMj+=changePix_X(10,nWidth);
		}
		

		//摸牌
		if(game.players[0].bhu)
		{
			DrawMj(cv,game.players[0].humj,changePix_X(800,nWidth)-Hand+0,y,0);
		}
		else
		{
			if(game.players[0].bHand)
			{
				 DrawMj(cv,game.players[0].HandMj,changePix_X(800,nWidth)-Hand+0,y,0);
				// The drawn tile's enabled flag sits just past the hand tiles, so m_bEnabled needs
				// at least CardNum+1 entries.
				if(!game.players[0].m_bEnabled[game.players[0].CardNum])
				{
					Utils.JoyDraw(cv, backgroundBitmap2, changePix_X(800,nWidth)-Hand+0, y, null);//（lan se bei jing）
				}
			}
		}
	}
	
	public void DrawFlatPSH(Canvas cv)
	{
		//手牌
		int x,y,i;
		// Centers a 960-wide band on the screen and right-aligns the hand in it, leaving one tile
		// slot plus an 8 gap. With screenWidth 1280, mjwidth 45 and 13 tiles, x=160+322=482. The
		// hand ends at 1067 and the drawn tile goes at 1075.
		x=(engine.screenWidth-960)/2+(960-mjwidth*game.players[0].CardNum-mjwidth-8);

		// Bottom-aligns the hand so its tiles end at nHeight.
		y=nHeight-mjheight+0;
		for(i=0;i<game.players[0].CardNum;i++)
		{
			DrawMj(cv,game.players[0].Mj[i],x+mjwidth*i,y,0);
			if(!game.players[0].m_bEnabled[i])
			{
				Utils.JoyDraw(cv, backgroundBitmap2, x+mjwidth*i, y, null);//（lan se bei jing）
			}
		}

		//碰、吃、杠的牌
		int nMj=0;
		for(i=0;i<game.players[0].gMjNum;i++)
		{
			 DrawCCMj(cv,game.players[0].gMj[i].tiles[0],nMj,nHeight-0-tileBitmaps[0].getHeight(),0);
			 DrawCCMj(cv,game.players[0].gMj[i].tiles[1],nMj+tileBitmaps[0].getWidth(),nHeight-0-tileBitmaps[0].getHeight(),0);
			 DrawCCMj(cv,game.players[0].gMj[i].tiles[2],nMj+tileBitmaps[0].getWidth()*2,nHeight-0-tileBitmaps[0].getHeight(),0);
			if(game.players[0].gMj[i].count==4)
			{
				DrawCCMj(cv,game.players[0].gMj[i].tiles[3],nMj+tileBitmaps[0].getWidth(),nHeight-0-tileBitmaps[0].getHeight()-10,0);
			}
			nMj+=tileBitmaps[0].getWidth()*3;
			nMj+=10;
		}
		
		//摸牌
		if(game.players[0].bhu)
		{
			// After hu, the hu tile is drawn in the drawn-tile slot. Otherwise HandMj is drawn
			// there.
			DrawMj(cv,game.players[0].huTile,(engine.screenWidth-960)/2+(960-mjwidth),y,0);
		}
		else
		{
			if(game.players[0].bHand)
			{
				 DrawMj(cv,game.players[0].HandMj,(engine.screenWidth-960)/2+(960-mjwidth),y,0);
				if(!game.players[0].m_bEnabled[game.players[0].CardNum])
				{
					Utils.JoyDraw(cv, backgroundBitmap2, (engine.screenWidth-960)/2+(960-mjwidth), y, null);//（lan se bei jing）
				}
			}
		}
	}
	
	public void DrawFlatPSM(Canvas cv)
	{
		//手牌
		int x,y;
		// Right-aligns the hand against nAllLeft+480, leaving one tile slot plus a 10 gap for the
		// drawn tile.
		x=nAllLeft+480-mjwidth*game.players[0].CardNum-mjwidth-10;

		y=nHeight-mjheight+0;
		for(int i=0;i<game.players[0].CardNum;i++)
		{
			DrawMj(cv,game.players[0].Mj[i],x+mjwidth*i,y,0);
			if(!game.players[0].m_bEnabled[i])
			{
				Utils.JoyDraw(cv, backgroundBitmap2, x+mjwidth*i, y, null);//（lan se bei jing）
			}
		}

		//碰、吃、杠的牌
		int nMj=0;
		for(int i=0;i<game.players[0].gMjNum;i++)
		{
			 DrawCCMj(cv,game.players[0].gMj[i].tiles[0],nMj,nHeight-0-tileBitmaps[0].getHeight(),0);
			 DrawCCMj(cv,game.players[0].gMj[i].tiles[1],nMj+tileBitmaps[0].getWidth(),nHeight-0-tileBitmaps[0].getHeight(),0);
			 DrawCCMj(cv,game.players[0].gMj[i].tiles[2],nMj+tileBitmaps[0].getWidth()*2,nHeight-0-tileBitmaps[0].getHeight(),0);
			if(game.players[0].gMj[i].count==4)
			{
				DrawCCMj(cv,game.players[0].gMj[i].tiles[3],nMj+tileBitmaps[0].getWidth(),nHeight-0-tileBitmaps[0].getHeight()-10,0);
			}
			nMj+=tileBitmaps[0].getWidth()*3;
			nMj+=10;
		}
		
		//摸牌
		if(game.players[0].bhu)
		{
			DrawMj(cv,game.players[0].huTile,nAllLeft+(480-mjwidth),y,0);
		}
		else
		{
			if(game.players[0].bHand)
			{
				 DrawMj(cv,game.players[0].HandMj,nAllLeft+(480-mjwidth),y,0);
				if(!game.players[0].m_bEnabled[game.players[0].CardNum])
				{
					Utils.JoyDraw(cv, backgroundBitmap2, nAllLeft+(480-mjwidth), y, null);//（lan se bei jing）
				}
			}
		}
	}
	
	public void DrawFlatPSPad(Canvas cv)
	{
		//手牌
		int x,y;
		// Same right-aligned placement as the 960 layout, but within a 1280-wide band.
		x=(engine.screenWidth-1280)/2+(1280-mjwidth*game.players[0].CardNum-mjwidth-8);

		y=nHeight-mjheight+0;
		for(int i=0;i<game.players[0].CardNum;i++)
		{
			DrawMj(cv,game.players[0].Mj[i],x+mjwidth*i,y,0);
			if(!game.players[0].m_bEnabled[i])
			{
				Utils.JoyDraw(cv, backgroundBitmap2, x+mjwidth*i, y, null);//（lan se bei jing）
			}
		}

		//碰、吃、杠的牌
		int nMj=0;
		for(int i=0;i<game.players[0].gMjNum;i++)
		{
			 DrawCCMj(cv,game.players[0].gMj[i].tiles[0],nMj,nHeight-0-tileBitmaps[0].getHeight(),0);
			 DrawCCMj(cv,game.players[0].gMj[i].tiles[1],nMj+tileBitmaps[0].getWidth(),nHeight-0-tileBitmaps[0].getHeight(),0);
			 DrawCCMj(cv,game.players[0].gMj[i].tiles[2],nMj+tileBitmaps[0].getWidth()*2,nHeight-0-tileBitmaps[0].getHeight(),0);
			if(game.players[0].gMj[i].count==4)
			{
				DrawCCMj(cv,game.players[0].gMj[i].tiles[3],nMj+tileBitmaps[0].getWidth(),nHeight-0-tileBitmaps[0].getHeight()-10,0);
			}
			nMj+=tileBitmaps[0].getWidth()*3;
			nMj+=10;
		}
		
		//摸牌
		if(game.players[0].bhu)
		{
			DrawMj(cv,game.players[0].huTile,(engine.screenWidth-1280)/2+(1280-mjwidth),y,0);
		}
		else
		{
			if(game.players[0].bHand)
			{
				 DrawMj(cv,game.players[0].HandMj,(engine.screenWidth-1280)/2+(1280-mjwidth),y,0);
				if(!game.players[0].m_bEnabled[game.players[0].CardNum])
				{
					Utils.JoyDraw(cv, backgroundBitmap2, (engine.screenWidth-1280)/2+(1280-mjwidth), y, null);//（lan se bei jing）
				}
			}
		}
	}
}
