package com.raldebex.mahjong;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.melsalia.utils.Utils;

public class GyGameView extends SurfaceView implements SurfaceHolder.Callback
{
	public int nWidth=480;//屏幕宽
	public int nHeight=320;//屏幕高

	
	GyGame game;
	GameEngine engine;
	int textSize=35;
	
	//所有坐标的变化左上角
	public int nAllLeft=0;
	/**
	 * Added to every fixed coordinate in the H, M and Pad drawing methods, so the whole table
	 * moves with these two values.
	 */
	public int nAllTop=0;

	Bitmap []bottomBitmaps;
	Bitmap []topBitmaps;
	Bitmap []leftBitmaps;
	Bitmap []eastHandImages;
	Bitmap []backBitmaps;
	
	/**
	 * Lays out the discards of all four seats at fixed pixel positions shifted by nAllLeft and
	 * nAllTop. Player 0 uses bottomBitmaps, 2 uses topBitmaps, 3 uses leftBitmaps and 1 uses
	 * eastHandImages.
	 */
	public void DrawFlatGivedH(Canvas myCanvas)
	{
		int i=0,nCount=0,nLineCount=0,nX=0,nY=0,nInitX=0;
	
		
		nX=nAllLeft+311-60;
		nY=400+nAllTop+26-50;
		nInitX=nAllLeft+311-60;
		nLineCount=11;
		nCount=11;
		
		// Nothing is drawn when GivedMjNum is 0. GivedMj must hold at least GivedMjNum entries,
		// and bottomBitmaps[0] must be loaded because its size sets the spacing.
		for(i=0;i<game.players[0].GivedMjNum;i++)
		{
			// Rows shrink by two tiles: 11, 9, 7, 5, 3, 1, then one tile per row. So rows break at
			// indices 11, 20, 27, 32, 35, 36, 37 and so on. Once nCount is zero or less, every
			// further tile starts its own row.
			if(i==nLineCount)
			{
				nCount=nCount-2;
				if(nCount<=0)
				{
					nLineCount+=1;
				}
				else 
					nLineCount+=nCount;
				
				// Each row is drawn higher than the one before it and overlaps it by 20 pixels.
				nY-=bottomBitmaps[0].getHeight()-20;
				
				
				// While rows still shrink, each new row starts one tile further right than the
				// last, so the shorter row sits centred. After that the start stays on the
				// previous tile's column.
				if(nCount>0)
				{
					nInitX+=bottomBitmaps[0].getWidth();
					nX=nInitX;
				}
				else
				{
					nInitX=nX;
				}
			}
			else
			{
				if(i==0)
				{}
				else
				{
					nX+=bottomBitmaps[0].getWidth();
				}
			}
			
			// Index 11 onward covers every row after the first. Those tiles go through
			// DrawCCMjNullH, while the first row goes through DrawCCMj.
			if(i>=11)
				this.DrawCCMjNullH(myCanvas, game.players[0].GivedMj[i], nX, nY, 0);
			else
				this.DrawCCMj(myCanvas,game.players[0].GivedMj[i],nX,nY,0);
		}	

		
		nX=nAllLeft+642+54;
		nY=140+nAllTop-20;
		nInitX=nAllLeft+642+54;
		nLineCount=11;
		nCount=11;
		for(i=0;i<game.players[2].GivedMjNum;i++)
		{
			if(i==nLineCount)
			{
				nCount=nCount-2;
				if(nCount<=0)
				{
					nLineCount+=1;
				}
				else 
					nLineCount+=nCount;
				
					// The top seat's rows run right to left and move down. Each new row starts one
					// tile left of the previous row's start.
					nY+=topBitmaps[0].getHeight()-20;
					nX=nInitX-topBitmaps[0].getWidth();
					nInitX=nX;
			}
			else
			{
				if(i==0)
				{}
				else
				{
					nX=nX-topBitmaps[0].getWidth();
				}
			}
			
			this.DrawCCMj(myCanvas,game.players[2].GivedMj[i],nX,nY,2);	
		}
		
		
		
		nX=nAllLeft+216-86;
		nY=155+nAllTop-20;
		// For this seat nInitX holds the y where the current row starts, not an x.
		nInitX=nAllTop+155-20;
		nLineCount=9;
		nCount=9;
		for(i=0;i<game.players[3].GivedMjNum;i++)
		{
			// Starting from 9, rows break at indices 9, 16, 21, 24 and 25, then at every tile.
			if(i==nLineCount)
			{
				nCount=nCount-2;
				if(nCount<=0)
				{
					nLineCount+=1;
				}
				else 
					nLineCount+=nCount;
				
				// Each new row moves one column right and starts one overlapped step below the
				// previous row's start.
				nX+=leftBitmaps[0].getWidth();
				nY=nInitX+leftBitmaps[0].getHeight()-20;
				nInitX=nY;
			}
			else
			{
				
				if(i==0)
				{}
				else
				{
					nY+=leftBitmaps[0].getHeight()-20;
				}
			}
			
			
			this.DrawCCMj(myCanvas,game.players[3].GivedMj[i],nX,nY,3);	
		}	

		
		nX=nAllLeft+730+60;
		nY=368+nAllTop+14;
		// nInitX holds the row's starting y here. Rows grow upward, and each new row moves one
		// column left.
		nInitX=nAllTop+368+14;
		nLineCount=9;
		nCount=9;
		for(i=0;i<game.players[1].GivedMjNum;i++)
		{
			boolean bClipped;
			if(i==nLineCount)
			{
				nCount=nCount-2;
				if(nCount<=0)
				{
					nLineCount+=1;
				}
				else 
					nLineCount+=nCount;

				nX-=eastHandImages[0].getWidth();
				nY=nInitX-eastHandImages[0].getHeight()+20;
				nInitX=nY;
				bClipped=false;
			}
			else
			{
				
				if(i==0)
				{}
				else
				{
					nY-=eastHandImages[0].getHeight()-20;
				}
				// Every tile except the first of a row goes through DrawCCMjNullH.
				bClipped=true;
			}
			
			//每行第一张画完整的牌
			if(i==0)
				bClipped=false;
			// Index 0 also reaches the else branch above, so the i==0 check is what keeps the very
			// first tile on DrawCCMj.
			if(bClipped)
				this.DrawCCMjNullH(myCanvas,game.players[1].GivedMj[i],nX,nY,1);
			else
				this.DrawCCMj(myCanvas,game.players[1].GivedMj[i],nX,nY,1);
		}	
		
	
	
	}
	
	//绘制出牌
	public void DrawFlatGivedM(Canvas myCanvas)
	{
		
		int i=0,nCount=0,nLineCount=0,nX=0,nY=0,nInitX=0;
		
		
		nX=nAllLeft+150-40;
		nY=25+190+nAllTop+17;
		nInitX=nAllLeft+150-40;
		nLineCount=11;
		nCount=11;
		
		for(i=0;i<game.players[0].GivedMjNum;i++)
		{
			if(i==nLineCount)
			{
				nCount=nCount-2;
				if(nCount<=0)
				{
					nLineCount+=1;
				}
				else 
					nLineCount+=nCount;

				// Same row scheme as DrawFlatGivedH, but rows overlap by 14 pixels (13 for the
				// side seats) and later tiles go through DrawCCMjNullM.
				nY-=bottomBitmaps[0].getHeight()-14;
				
				
				if(nCount>0)
				{
					nInitX+=bottomBitmaps[0].getWidth();
					nX=nInitX;
				}
				else
				{
					nInitX=nX;
				}
			}
			else
			{
				if(i==0)
				{}
				else
				{
					nX+=bottomBitmaps[0].getWidth();
				}
			}
			
			if(i>=11)
				this.DrawCCMjNullM(myCanvas, game.players[0].GivedMj[i], nX, nY, 0);
			else
				this.DrawCCMj(myCanvas,game.players[0].GivedMj[i],nX,nY,0);
		}	
		
		
		nX=nAllLeft+320+27;
		nY=textSize+nAllTop+56-13;
		nInitX=nAllLeft+320+27;
		nLineCount=11;
		nCount=11;
		for(i=0;i<game.players[2].GivedMjNum;i++)
		{
			if(i==nLineCount)
			{
				nCount=nCount-2;
				if(nCount<=0)
				{
					nLineCount+=1;
				}
				else 
					nLineCount+=nCount;

				nY+=topBitmaps[0].getHeight()-14;
				nX=nInitX-topBitmaps[0].getWidth();
				nInitX=nX;
			}
			else
			{
				if(i==0)
				{}
				else
				{
					nX=nX-topBitmaps[0].getWidth();
				}
			}
		
			this.DrawCCMj(myCanvas,game.players[2].GivedMj[i],nX,nY,2);	
		}
		
	
		nX=nAllLeft+107-38;
		nY=textSize+nAllTop+64-10;
		nInitX=textSize+nAllTop+64-10;
		nLineCount=9;
		nCount=9;
		for(i=0;i<game.players[3].GivedMjNum;i++)
		{
			if(i==nLineCount)
			{
				nCount=nCount-2;
				if(nCount<=0)
				{
					nLineCount+=1;
				}
				else 
					nLineCount+=nCount;

				nX+=leftBitmaps[0].getWidth();
				nY=nInitX+leftBitmaps[0].getHeight()-13;
				nInitX=nY;
			}
			else
			{
				
				if(i==0)
				{}
				else
				{
					nY+=leftBitmaps[0].getHeight()-13;
				}
			}
	
			
			this.DrawCCMj(myCanvas,game.players[3].GivedMj[i],nX,nY,3);	
		}	

		
	
		nX=nAllLeft+360+15;
		nY=textSize+nAllTop+170+12;
		nInitX=textSize+nAllTop+170+12;
		nLineCount=9;
		nCount=9;
		for(i=0;i<game.players[1].GivedMjNum;i++)
		{
			boolean bClipped;
			if(i==nLineCount)
			{
				nCount=nCount-2;
				if(nCount<=0)
				{
					nLineCount+=1;
				}
				else 
					nLineCount+=nCount;

				nX-=eastHandImages[0].getWidth();
				nY=nInitX-eastHandImages[0].getHeight()+13;
				nInitX=nY;
				bClipped=false;
			}
			else
			{
				
				if(i==0)
				{}
				else
				{
					nY-=eastHandImages[0].getHeight()-13;
				}
				bClipped=true;
			}
			
			//每行第一张画完整的牌
			if(i==0)
				bClipped=false;
			if(bClipped)
				this.DrawCCMjNullM(myCanvas,game.players[1].GivedMj[i],nX,nY,1);
			else
				this.DrawCCMj(myCanvas,game.players[1].GivedMj[i],nX,nY,1);
		}	
		
	
	}
	
	//绘制pad样式的出牌
	public void DrawFlatGivedPad(Canvas myCanvas)
	{
		
		
		int i=0,nCount=0,nLineCount=0,nX=0,nY=0,nInitX=0;
		
		nX=nAllLeft+400;
		nY=450+nAllTop;
		nInitX=nAllLeft+400;
		nLineCount=11;
		nCount=11;
		
		for(i=0;i<game.players[0].GivedMjNum;i++)
		{
			if(i==nLineCount)
			{
				nCount=nCount-2;
				if(nCount<=0)
				{
					nLineCount+=1;
				}
				else 
					nLineCount+=nCount;

				// Same row scheme again: the bottom and top seats overlap by 14 pixels and the
				// side seats by 20.
				nY-=bottomBitmaps[0].getHeight()-14;
				
				
				if(nCount>0)
				{
					nInitX+=bottomBitmaps[0].getWidth();
					nX=nInitX;
				}
				else
				{
					nInitX=nX;
				}
			}
			else
			{
				if(i==0)
				{}
				else
				{
					nX+=bottomBitmaps[0].getWidth();
				}
			}
			
			if(i>=11)
				this.DrawCCMjNull(myCanvas, game.players[0].GivedMj[i], nX, nY, 0);
			else
				this.DrawCCMj(myCanvas,game.players[0].GivedMj[i],nX,nY,0);
		}	
		
		
		nX=nAllLeft+840;
		nY=185+nAllTop;
		nInitX=nAllLeft+840;
		nLineCount=11;
		nCount=11;
		for(i=0;i<game.players[2].GivedMjNum;i++)
		{
			if(i==nLineCount)
			{
				nCount=nCount-2;
				if(nCount<=0)
				{
					nLineCount+=1;
				}
				else 
					nLineCount+=nCount;

				nY+=topBitmaps[0].getHeight()-14;
				nX=nInitX-topBitmaps[0].getWidth();
				nInitX=nX;
			}
			else
			{
				if(i==0)
				{}
				else
				{
					nX=nX-topBitmaps[0].getWidth();
				}
			}
		
			this.DrawCCMj(myCanvas,game.players[2].GivedMj[i],nX,nY,2);	
		}
		
	
		nX=nAllLeft+260;
		nY=176+nAllTop;
		nInitX=nAllTop+176;
		nLineCount=9;
		nCount=9;
		for(i=0;i<game.players[3].GivedMjNum;i++)
		{
			if(i==nLineCount)
			{
				nCount=nCount-2;
				if(nCount<=0)
				{
					nLineCount+=1;
				}
				else 
					nLineCount+=nCount;

				nX+=leftBitmaps[0].getWidth();
				nY=nInitX+leftBitmaps[0].getHeight()-20;
				nInitX=nY;
			}
			else
			{
				
				if(i==0)
				{}
				else
				{
					nY+=leftBitmaps[0].getHeight()-20;
				}
			}
	
			
			this.DrawCCMj(myCanvas,game.players[3].GivedMj[i],nX,nY,3);	
		}	

		
	
		nX=nAllLeft+970;
		nY=nAllTop+437;
		nInitX=nAllTop+437;
		nLineCount=9;
		nCount=9;
		for(i=0;i<game.players[1].GivedMjNum;i++)
		{
			boolean bClipped;
			if(i==nLineCount)
			{
				nCount=nCount-2;
				if(nCount<=0)
				{
					nLineCount+=1;
				}
				else 
					nLineCount+=nCount;

				nX-=eastHandImages[0].getWidth();
				nY=nInitX-eastHandImages[0].getHeight()+20;
				nInitX=nY;
				bClipped=false;
			}
			else
			{
				
				if(i==0)
				{}
				else
				{
					nY-=eastHandImages[0].getHeight()-20;
				}
				bClipped=true;
			}
			
			//每行第一张画完整的牌
			if(i==0)
				bClipped=false;
			if(bClipped)
				this.DrawCCMjNullPad(myCanvas,game.players[1].GivedMj[i],nX,nY,1);
			else
				this.DrawCCMj(myCanvas,game.players[1].GivedMj[i],nX,nY,1);
		}	
		
	
	}
	
	public void DrawFlatPE(Canvas myCanvas)
	{
		
		// Positions in this method go through changePix_X/Y instead of fixed pixels plus nAllLeft
		// and nAllTop.
		int x0=this.changePix_X(702, nWidth);
		int y0=this.changePix_Y(50, nHeight);
		
		int x=x0;
		int y=y0;
		int nOffset=this.changePix_Y(23, nHeight);
		int nOffset2=this.changePix_Y(40, nHeight);
		int nOffset3=this.changePix_Y(43, nHeight);
		//先画出胡的牌或背面手牌
		if(game.players[1].bhu)
		{
			y+=Utils.changePix_Y(20);
			this.DrawCCMj(myCanvas, game.players[1].humj, x,y-nOffset-Utils.changePix_Y(5),1);
		}
		else
		{
			if(game.players[1].bHand)
			{
				Utils.JoyDraw(myCanvas,this.backBitmaps[1], x,y-Utils.changePix_Y(21), null);
			}
		}
		
		// When gameState is 1 the hand is drawn as back bitmaps; otherwise each tile of Mj goes
		// through DrawCCMj.
		if(game.gameState==1)
		{
			for(int i=0;i<game.players[1].CardNum;i++)
			{
				Utils.JoyDraw(myCanvas,this.backBitmaps[1], x, y+Utils.changePix_Y(15)*i,null);
			}
			
			// Leaves y just past the last back bitmap plus a gap, ready for the melds below.
			y=y+(game.players[1].CardNum-1)*Utils.changePix_Y(15);
			y=y+Utils.changePix_Y(26);
			
		}
		else
		{
			y=y+Utils.changePix_Y(5);
			for(int i=0;i<game.players[1].CardNum;i++)
			{
				this.DrawCCMj(myCanvas, game.players[1].Mj[i],x, y+i*nOffset,1);
			}
			y=y+(game.players[1].CardNum-1)*nOffset;
			y=y+nOffset2;
		
			y+=Utils.changePix_Y(5);
		}

		
		for(int i=0;i<game.players[1].gMjNum;i++)
		{
			this.DrawCCMj(myCanvas, game.players[1].gMj[i].tile, x, y,1);
			y=y+nOffset;
			this.DrawCCMj(myCanvas, game.players[1].gMj[i].tile, x, y,1);
			y=y+nOffset;
			this.DrawCCMj(myCanvas, game.players[1].gMj[i].tile, x, y,1);
			// A kind 4 meld adds a fourth tile above the middle one. y minus one step is the
			// middle tile's y.
			if(game.players[1].gMj[i].kind==4)
			{
				this.DrawCCMj(myCanvas, game.players[1].gMj[i].tile, x, y-nOffset-Utils.changePix_Y(15),1);
			}
			
			y=y+nOffset+Utils.changePix_Y(5);
		
		}
	
	
	
	}
	
	
	public void DrawFlatPEH(Canvas myCanvas)
	{
		int x0=this.nAllLeft+860+20;
		int y0=this.nAllTop+88;
		
		int x=x0;
		int y=y0;
		//先画出胡的牌或背面手牌
		if(game.players[1].bhu)
		{
			// The net effect puts the won tile 18 pixels above the start (20 - 30 - 8).
			y+=20;
			this.DrawCCMj(myCanvas, game.players[1].humj, x,y-30-8,1);
		}
		else
		{
			if(game.players[1].bHand)
			{
				Utils.JoyDraw(myCanvas,this.backBitmaps[1], x,y-23-8, null);
			}
		}
		
		
		
		
		if(game.gameState==1)
		{
			for(int i=0;i<game.players[1].CardNum;i++)
				{
					Utils.JoyDraw(myCanvas,this.backBitmaps[1], x,y+i*23,null);
				}
		
			// For example, 13 tiles move y down 13*23 = 299 pixels.
			y=y+game.players[1].CardNum*23;
			
		}
		else
		{
			y=y+10;
			for(int i=0;i<game.players[1].CardNum;i++)
			{
				this.DrawCCMj(myCanvas, game.players[1].Mj[i],x, y+i*30,1);
			}
			
			y=y+(game.players[1].CardNum-1)*30;
			
			y=y+this.eastHandImages[0].getHeight();
		}

		y=y+5;
		
	
				
		for(int i=0;i<game.players[1].gMjNum;i++)
		{
		
			this.DrawCCMj(myCanvas, game.players[1].gMj[i].tile, x, y,1);
			y=y+30;
			this.DrawCCMj(myCanvas, game.players[1].gMj[i].tile, x, y,1);
			y=y+30;
			this.DrawCCMj(myCanvas, game.players[1].gMj[i].tile, x, y,1);
	
			if(	game.players[1].gMj[i].kind==4)
			{
			// The fourth tile of a kind 4 meld sits 10 pixels above the middle tile.
			this.DrawCCMj(myCanvas, game.players[1].gMj[i].tile, x, y-30-10,1);}
			
			y=y+30;
			y=y+5;
		}
	
	
	}
	
	public void DrawFlatPEM(Canvas myCanvas)
	{
		int x0=nAllLeft+418;
		int y0=nAllTop+6+45;
		
		int x=x0;
		int y=y0;
		//先画出胡的牌或背面手牌
		if(game.players[1].bhu)
		{
			this.DrawCCMj(myCanvas, game.players[1].humj, x,y-20,1);
		}
		else
		{
			if(game.players[1].bHand)
			{
				Utils.JoyDraw(myCanvas,this.backBitmaps[1], x,y-18, null);
			}
		}
		
		
		
		
		if(game.gameState==1)
		{
			for(int i=0;i<game.players[1].CardNum;i++)
				{
					Utils.JoyDraw(myCanvas,this.backBitmaps[1], x,y+i*12,null);
				}
		
			y=y+(game.players[1].CardNum-1)*12+this.backBitmaps[1].getHeight();
			
		}
		else
		{
			y=y+5;
			for(int i=0;i<game.players[1].CardNum;i++)
			{
				this.DrawCCMj(myCanvas, game.players[1].Mj[i],x, y+i*16,1);
			}
			
			y=y+(game.players[1].CardNum-1)*16+this.eastHandImages[0].getHeight();
			y=y+5;
		}
		
	
				
		for(int i=0;i<game.players[1].gMjNum;i++)
		{
		
			this.DrawCCMj(myCanvas, game.players[1].gMj[i].tile, x, y,1);
			y=y+16;
			this.DrawCCMj(myCanvas, game.players[1].gMj[i].tile, x, y,1);
			y=y+16;
			this.DrawCCMj(myCanvas, game.players[1].gMj[i].tile, x, y,1);
	
			if(	game.players[1].gMj[i].kind==4)
			{
			this.DrawCCMj(myCanvas, game.players[1].gMj[i].tile, x, y-16-10,1);}
			
			y=y+16;
			y=y+5;
		}
	
	
	}
	
	public void DrawFlatPEPad(Canvas myCanvas)
	{
		int x0=nAllLeft+1100;
		int y0=nAllTop+120;
		
		int x=x0;
		int y=y0;
		
		//先画出胡的牌或背面手牌
		{
			if(game.players[1].bhu)
			{
				this.DrawCCMj(myCanvas, game.players[1].humj, x,y,1);
				// Here the won tile sits at the start and the hand is pushed one tile height below
				// it. The other layouts draw it above the starting y instead.
				y=y+this.eastHandImages[0].getHeight();
			}
			else
			{
				if(game.players[1].bHand)
				{
					Utils.JoyDraw(myCanvas,this.backBitmaps[1], x,y-23-8, null);
				}
			}
		}
		
		
		
		
		if(game.gameState==1)
		{
	
			for(int i=0;i<game.players[1].CardNum;i++)
			{
				Utils.JoyDraw(myCanvas,this.backBitmaps[1], x,y+i*23,null);
			}
		
			y=y+game.players[1].CardNum*23;
			
		}
		else
		{
			y=y+10;
			for(int i=0;i<game.players[1].CardNum;i++)
			{
				this.DrawCCMj(myCanvas, game.players[1].Mj[i],x, y+i*30,1);
			}
			
			y=y+(game.players[1].CardNum-1)*30;
			
			y=y+this.eastHandImages[0].getHeight();
		}

		y=y+5;
		
	
				
		for(int i=0;i<game.players[1].gMjNum;i++)
		{
		
			this.DrawCCMj(myCanvas, game.players[1].gMj[i].tile, x, y,1);
			y=y+30;
			this.DrawCCMj(myCanvas, game.players[1].gMj[i].tile, x, y,1);
			y=y+30;
			this.DrawCCMj(myCanvas, game.players[1].gMj[i].tile, x, y,1);
	
			if(	game.players[1].gMj[i].kind==4)
			{
			this.DrawCCMj(myCanvas, game.players[1].gMj[i].tile, x, y-30-10,1);}
			
			y=y+30;
			y=y+5;
		}
	
	
	}
	
	
	public void DrawFlatPN(Canvas myCanvas)
	{
		//先找坐标
		int x0=this.changePix_X(200, nWidth);
		int y0=this.changePix_Y(70, nHeight);
		int x=x0;
		int y=y0;
		int nOffset=this.changePix_X(32, nWidth);
		int nTileOffset=this.changePix_X(32, nWidth);
		int nOffset2=this.changePix_Y(48, nHeight);
		int nOffsetHumj=this.changePix_X(15, nWidth);
		int nOffset3=this.changePix_Y(43, nHeight);
		
		
		//先画出胡的牌或背面手牌
		if(game.players[2].bhu)
		{
			this.DrawCCMj(myCanvas, game.players[2].humj, x,y,2);
			// The hand follows the won tile after one step plus a 10-unit gap.
			x=x+nTileOffset+Utils.changePix_X(10);
		}
		else
		{
			if(game.players[2].bHand)
			{
				// The back bitmap sits left of x, one tile step plus a small gap before the hand.
				Utils.JoyDraw(myCanvas,this.backBitmaps[2], x-nTileOffset-Utils.changePix_X(3), y, null);
			}
		}
		
		
		
		
		if(game.gameState==1)
		{
			for(int i=0;i<game.players[2].CardNum;i++)
			{
				Utils.JoyDraw(myCanvas,this.backBitmaps[2], x+this.backBitmaps[2].getWidth()*i, y, null);
			}
			x=x+this.backBitmaps[2].getWidth()*game.players[2].CardNum;
			
		}
		else
		{
			for(int i=0;i<game.players[2].CardNum;i++)
			{
				this.DrawCCMj(myCanvas, game.players[2].Mj[i],x+i*nTileOffset, y,2);
			}
			x=x+game.players[2].CardNum*nTileOffset;
		}

		
		// Gap between the hand and the first meld.
		x=x+Utils.changePix_X(10);
		
		for(int i=0;i<game.players[2].gMjNum;i++)
		{
			this.DrawCCMj(myCanvas, game.players[2].gMj[i].tile, x,y,2);
			x=x+ nTileOffset;
			this.DrawCCMj(myCanvas, game.players[2].gMj[i].tile, x, y,2);
			x=x+nTileOffset;
			this.DrawCCMj(myCanvas, game.players[2].gMj[i].tile, x, y,2);
			
			if(	game.players[2].gMj[i].kind==4)
			{
				// A kind 4 meld draws a fourth tile raised over the middle tile of the three.
				this.DrawCCMj(myCanvas, game.players[2].gMj[i].tile, x-nTileOffset, y-Utils.changePix_Y(15),2);
			}
			x=x+nTileOffset+Utils.changePix_X(10);
		}
	
	
	
	}

	
}
