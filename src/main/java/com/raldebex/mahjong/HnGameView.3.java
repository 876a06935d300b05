package com.raldebex.mahjong;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.melsalia.utils.Utils;

public class HnGameView extends SurfaceView implements SurfaceHolder.Callback
{
	
	
	public int nWidth = 480;
	public int nHeight =320;
	
	public int nAllLeft = 0;
	public int nAllTop = 0;
	
	Bitmap[] northTileBitmaps;
	Bitmap[] backTiles;
	Bitmap[] bitmaps;
	Bitmap[] bigTileBitmaps;
	Bitmap[] bottomDiscBitmaps;
	
	
	int tileGapY = 35;
	
	Game game;
	
	
	/**
	 * Draws every player's discards in fixed pixel positions offset by nAllLeft/nAllTop. A player
	 * with GivedMjNum 0 reads no bitmap, but any discard needs bottomDiscBitmaps,
	 * northTileBitmaps, bitmaps or backTiles to hold at least one entry.
	 */
	public void DrawFlatGivedM(Canvas g)
	{
		int nX,nY;
		
		int m_x = nAllLeft + 150;
		int m_y = nAllTop + 25 + 190;
		
		nY = m_y + 17;
		nX = m_x - 40;
		int nRowX = nX;// start of the current row
		
		int nH = 0;
		// lplace is the index that opens the next row and hplace is that row's length. Rows hold
		// 11, 9, 7, 5, 3 and 1 tiles, opening at 11, 20, 27, 32, 35 and 36. Once hplace is zero or
		// below, every further tile opens a row of one.
		int lplace=11,hplace=11;
		
		int nNum = game.players[0].GivedMjNum;
		for(int i=0;i<nNum;i++)
		{
			if(nH == lplace)
			{
				hplace -=2;
				if(hplace<=0)
					lplace++;
				else
					lplace+=hplace;
				
				// Each new row rises by the tile height less 14, so rows overlap by 14 px.
				nY -=(bottomDiscBitmaps[0].getHeight()-14);
				// While rows still shrink, a new row starts one tile right of the previous start,
				// which centres it on the row below. After that nX stays on the last tile, so
				// single tiles stack straight up.
				if(hplace>0)
					nX = nRowX + bottomDiscBitmaps[0].getWidth();
				nRowX = nX;
			}
			else
			{
				if(nH!=0)
					nX += bottomDiscBitmaps[0].getWidth();	
			}
			// Only the first row (indices 0 to 10) is drawn with DrawCCMj. Later rows use
			// DrawCCMjNullM.
			if(nH >= 11)
				DrawCCMjNullM(g, game.players[0].GivedMj[nH], nX, nY, 0);
			else
				DrawCCMj(g, game.players[0].GivedMj[nH], nX, nY, 0);
			nH++;
		}
		
		//----------对家-------------------------------------------------------------------------------
		
		m_y = nAllTop + tileGapY + 21 + 35;
		m_x = nAllLeft + 320;
		
		nY = m_y - 13;
		nX = m_x + 27;
		nRowX = nX;
		nH = 0;
		lplace=11;hplace=11;
		nNum = game.players[2].GivedMjNum;
		for(int i=0;i<nNum;i++)
		{
			if(nH == lplace)
			{
				hplace -=2;
				if(hplace<=0)
					lplace++;
				else
					lplace+=hplace;
				
				// The opposite player's rows grow downward and leftward. Unlike the bottom player,
				// the row start keeps moving one tile left even after rows stop shrinking.
				nY += northTileBitmaps[0].getHeight()-14;
				nX = nRowX - northTileBitmaps[0].getWidth();
				nRowX = nX;
			}
			else
			{
				if(nH!=0)
					nX -= northTileBitmaps[0].getWidth();
			}
			DrawCCMj(g, game.players[2].GivedMj[nH], nX, nY, 2);
			
			nH++;
		}
		
		//-----------------左家------------------------------------------------------------------------------
		
		m_y = nAllTop + tileGapY + 64;
		m_x = nAllLeft + 107 ;
		nX = m_x-38;
		nY = m_y-10;
		int nRowY = nY;// start of the current column
		nH = 0;
		
		// Side players use columns of 9, 7, 5, 3 and 1 tiles, opening at 9, 16, 21, 24 and 25,
		// then single-tile columns.
		lplace=9;hplace=9;
		nNum = game.players[3].GivedMjNum;
		for(int i=0;i<nNum;i++)
		{
			
			if(nH == lplace)
			{
				hplace -=2;
				if(hplace<=0)
					lplace++;
				else
					lplace+=hplace;
				
				// A new column goes one tile right and starts one step further down. Each step is
				// the tile height less 13, so tiles overlap by 13 px.
				nX += bitmaps[0].getWidth();
				nY = nRowY + (bitmaps[0].getHeight()-13);
				nRowY = nY;
			}
			else
			{
				if(nH!=0)
					nY += bitmaps[0].getHeight()-13;
			}
			DrawCCMj(g, game.players[3].GivedMj[nH], nX, nY, 3);
			
			nH++;
		} 
		
		//-------------------------右家------------------------------------------------------------
		
		
		
		m_y = nAllTop + tileGapY + 170;
		m_x = nAllLeft + 360 + 15;
		nX = m_x ;
		nY = m_y + 12;
		nRowY = nY;
		nH = 0;
		nNum = game.players[1].GivedMjNum;
		lplace=9;hplace=9;
		for(int i=0;i<nNum;i++)
		{
			// Only tile 0 and the first tile of each column are drawn with DrawCCMj. All others
			// use DrawCCMjNullM.
			boolean bNull = true;
			if(nH == lplace)
			{
				hplace -=2;
				if(hplace<=0)
					lplace++;
				else
					lplace+=hplace;
				
				// The right player's columns run upward and move left one tile width at a time.
				nX -= backTiles[0].getWidth();
				nY = nRowY - (backTiles[0].getHeight()-13);
				nRowY = nY;
				bNull = false;
				
			}
			else
			{
				
				if(nH!=0)
					nY -= backTiles[0].getHeight()-13;
				
			}
			if(nH==0)
				bNull = false;
			if(bNull)
			{
				DrawCCMjNullM(g, game.players[1].GivedMj[nH], nX, nY, 1);
			}
			else
			{
				DrawCCMj(g, game.players[1].GivedMj[nH], nX, nY, 1);
			}
			nH++;
		} 

	}
	

	
	
	/**
	 * Same row and column rules as DrawFlatGivedM, but with other origins. Side columns here
	 * overlap by 20 px instead of 13.
	 */
	public void DrawFlatGivedPad(Canvas g)
	{
		int nX,nY;
		
		int m_x = nAllLeft + 400;
		int m_y = nAllTop + 450;
		
		nY = m_y;
		nX = m_x;
		int nRowX = nX;// start of the current row
		
		int nH = 0;
		int lplace=11,hplace=11;
		
		int nNum = game.players[0].GivedMjNum;
		for(int i=0;i<nNum;i++)
		{
			if(nH == lplace)
			{
				hplace -=2;
				if(hplace<=0)
					lplace++;
				else
					lplace+=hplace;
				
				nY -=(bottomDiscBitmaps[0].getHeight()-14);
				if(hplace>0)
					nX = nRowX + bottomDiscBitmaps[0].getWidth();
				nRowX = nX;
			}
			else
			{
				if(nH!=0)
					nX += bottomDiscBitmaps[0].getWidth();	
			}
			if(nH >= 11)
				DrawCCMjNull(g, game.players[0].GivedMj[nH], nX, nY, 0);
			else
				DrawCCMj(g, game.players[0].GivedMj[nH], nX, nY, 0);
			nH++;
		}
		
		//----------对家-------------------------------------------------------------------------------
		
		m_y = nAllTop + 185;
		m_x = nAllLeft + 840;
		nY = m_y;
		nX = m_x;
		nRowX = nX;
		nH = 0;
		lplace=11;hplace=11;
		nNum = game.players[2].GivedMjNum;
		for(int i=0;i<nNum;i++)
		{
			if(nH == lplace)
			{
				hplace -=2;
				if(hplace<=0)
					lplace++;
				else
					lplace+=hplace;
				
				nY += northTileBitmaps[0].getHeight()-14;
				nX = nRowX - northTileBitmaps[0].getWidth();
				nRowX = nX;
			}
			else
			{
				if(nH!=0)
					nX -= northTileBitmaps[0].getWidth();
			}
			DrawCCMj(g, game.players[2].GivedMj[nH], nX, nY, 2);
			
			nH++;
		}
		
		//-----------------左家------------------------------------------------------------------------------
		
		m_y = nAllTop + 176;
		m_x = nAllLeft + 260;
		nX = m_x;
		nY = m_y;
		int nRowY = nY;// start of the current column
		nH = 0;
		
		lplace=9;hplace=9;
		nNum = game.players[3].GivedMjNum;
		for(int i=0;i<nNum;i++)
		{
			
			if(nH == lplace)
			{
				hplace -=2;
				if(hplace<=0)
					lplace++;
				else
					lplace+=hplace;
				
				nX += bitmaps[0].getWidth();
				nY = nRowY + (bitmaps[0].getHeight()-20);
				nRowY = nY;
			}
			else
			{
				if(nH!=0)
					nY += bitmaps[0].getHeight()-20;
			}
			DrawCCMj(g, game.players[3].GivedMj[nH], nX, nY, 3);
			
			nH++;
		} 
		
		//-------------------------右家------------------------------------------------------------
		
		
		
		m_y = nAllTop + 437;
		m_x = nAllLeft + 970;
		nX = m_x ;
		nY = m_y ;
		nRowY = nY;
		nH = 0;
		nNum = game.players[1].GivedMjNum;
		lplace=9;hplace=9;
		for(int i=0;i<nNum;i++)
		{
			boolean bNull = true;
			if(nH == lplace)
			{
				hplace -=2;
				if(hplace<=0)
					lplace++;
				else
					lplace+=hplace;
				
				nX -= backTiles[0].getWidth();
				nY = nRowY  - (backTiles[0].getHeight()-20);
				nRowY = nY;
				bNull = false;
				
			}
			else
			{
				
				if(nH!=0)
					nY -= backTiles[0].getHeight()-20;
				
			}
			if(nH==0)
				bNull = false;
			if(bNull)
			{
				DrawCCMjNullPad(g, game.players[1].GivedMj[nH], nX, nY, 1);
			}
			else
			{
				DrawCCMj(g, game.players[1].GivedMj[nH], nX, nY, 1);
			}
			nH++;
		} 

	}
	
	
	/**
	 * Draws the right player's hand as a vertical column, with positions scaled through
	 * changePix_X/changePix_Y. In gameState 1 the cards are drawn as backs, otherwise as faces.
	 */
	public void DrawFlatPE(Canvas g)
	{
		int nStartX = 0, nStartY =0;						//X轴位置(除开吃碰杠)
		int nStartZ = 0;
		int mNum =  game.players[1].gMjNum;
		// Before scaling, gameState 2 starts the column at 682/60, which is 20 units left of and
		// above the 702/80 used otherwise.
		if(game.gameState==2) 
		{
			nStartX = 682;
			nStartZ =60;
		}
		else 
		{
			nStartX = 702;
			nStartZ =80;
		}
		nStartY = changePix_Y(nStartZ,nHeight);
		int nLineWidth2 = changePix_Y(23,nHeight);//每麻将间隔
		changePix_Y(43,nHeight);
		changePix_Y(40,nHeight);
		nStartX = changePix_X(nStartX,nWidth);
		if(game.players[1].bhu)
		{
			nStartY += Utils.changePix_Y(20);
			DrawCCMj( g, game.players[1].humj, nStartX, nStartY - nLineWidth2 - Utils.changePix_Y(5), 1  );
		}
		else if(game.players[1].bHand == true)
		{
			Utils.JoyDraw( g, bigTileBitmaps[1], nStartX, nStartY - Utils.changePix_Y(21), null);
		}
		
		
		
		if(game.gameState==1)
		{
			for(int i=0;i<game.players[1].CardNum;i++)
				Utils.JoyDraw( g, bigTileBitmaps[1], nStartX, nStartY + i * Utils.changePix_Y(15), null);
			// Moves nStartY past the last card. With CardNum 0 the (CardNum-1) term moves it up
			// one step instead.
			nStartY +=  (game.players[1].CardNum-1)* Utils.changePix_Y(15) + Utils.changePix_Y(26);
		}
		else
		{
			for(int i=0;i<game.players[1].CardNum;i++)
				DrawCCMj(g, game.players[1].Mj[i], nStartX, nStartY + i * nLineWidth2, 1 );
			nStartY +=  (game.players[1].CardNum-1)* nLineWidth2+Utils.changePix_Y(22) + Utils.changePix_Y(5);
		}
		
		
		// In gameState 1 the melds sit 23 scaled units left of the column of backs.
		if(game.gameState==1) nStartX -=changePix_X(23,nWidth);
		
		// Each meld takes three steps plus 5 units. The fourth tile of a 4-tile meld is drawn over
		// the middle tile, 12 units higher.
		for(int i=0; i < mNum ; i++)
		{
			
			DrawCCMj( g, game.players[1].gMj[i].tiles[0], nStartX, nStartY , 1  );
			DrawCCMj( g, game.players[1].gMj[i].tiles[1], nStartX, nStartY + nLineWidth2, 1  );
			DrawCCMj( g, game.players[1].gMj[i].tiles[2], nStartX, nStartY + nLineWidth2 * 2, 1 );
			if (game.players[1].gMj[i].tileCount == 4)
			{
				DrawCCMj( g, game.players[1].gMj[i].tiles[3], nStartX, nStartY + nLineWidth2 - Utils.changePix_Y(12), 1 );
			}
			nStartY += nLineWidth2 * 3 + Utils.changePix_Y(5);
		}
	}
	
	
	/**
	 * Uses unscaled pixels. For example, 13 hidden cards take 13*23 = 299 px, and each meld takes
	 * 30*3+5 = 95 px.
	 */
	public void DrawFlatPEPad(Canvas g)
	{
		int nStartX = 0, nStartY =0;						//X轴位置(除开吃碰杠)
		int nStartY1 = 0;
		int mNum =  game.players[1].gMjNum;
		nStartX =  nAllLeft + 1100;
		
		nStartY = nAllTop + 120;
		nStartY1 = 23;
		if(game.players[1].bhu)
		{
			// The winning tile is drawn at the top of the column, and the hand starts one
			// backTiles height below it.
			DrawCCMj( g, game.players[1].winCard, nStartX, nStartY  , 1  );
			nStartY = nStartY + backTiles[0].getHeight();
		}
		else if(game.players[1].bHand == true)
		{
			Utils.JoyDraw( g, bigTileBitmaps[1], nStartX, nStartY - nStartY1 - 8, null);
		}
		
		
		
		if(game.gameState==1)
		{
			for(int i=0;i<game.players[1].CardNum;i++)
				Utils.JoyDraw( g, bigTileBitmaps[1], nStartX, nStartY + i * 23, null);
			nStartY +=  (game.players[1].CardNum)* 23;
		}
		else
		{
			nStartY += 10;
			for(int i=0;i<game.players[1].CardNum;i++)
				DrawCCMj(g, game.players[1].Mj[i], nStartX, nStartY + i * 30, 1 );
			nStartY +=  (game.players[1].CardNum-1)* 30 + backTiles[0].getHeight();
		}
		
		nStartY += 5;
		
		for(int i=0; i < mNum ; i++)
		{
			
			DrawCCMj( g, game.players[1].gMj[i].tiles[0], nStartX, nStartY , 1  );
			DrawCCMj( g, game.players[1].gMj[i].tiles[1], nStartX, nStartY + 30, 1  );
			DrawCCMj( g, game.players[1].gMj[i].tiles[2], nStartX, nStartY + 30*2, 1 );
			if (game.players[1].gMj[i].tileCount == 4)
			{
				DrawCCMj( g, game.players[1].gMj[i].tiles[3], nStartX, nStartY + 30 - 10, 1 );
			}
			nStartY += 30 * 3 + 5;
		}
	}
	

	
	
	/**
	 * Compact layout: backs are spaced 12 px apart, faces and meld tiles 16 px apart, and each
	 * meld advances 16*3+5 = 53 px.
	 */
	public void DrawFlatPEM(Canvas g)
	{
		int nStartX = 0, nStartY =0;						//X轴位置(除开吃碰杠)
		int nStartY1 = 0;
		int mNum =  game.players[1].gMjNum;
		nStartX =  nAllLeft + 418;
		
		nStartY = nAllTop + 45 + 6;
		nStartY1 = 23;
		if(game.players[1].bhu)
		{
			nStartY -= 5;
			DrawCCMj( g, game.players[1].winCard, nStartX, nStartY, 1  );
			nStartY = nStartY + backTiles[0].getHeight();
		}
		else if(game.players[1].bHand == true)
		{
			Utils.JoyDraw( g, bigTileBitmaps[1], nStartX, nStartY - nStartY1 + 5, null);
		}
		
		if(game.gameState==1)
		{
			for(int i=0;i<game.players[1].CardNum;i++)
				Utils.JoyDraw( g, bigTileBitmaps[1], nStartX, nStartY + i * 12, null);
			nStartY +=  (game.players[1].CardNum-1)* 12 + bigTileBitmaps[1].getHeight();
		}
		else
		{
			nStartY += 5;
			for(int i=0;i<game.players[1].CardNum;i++)
				DrawCCMj(g, game.players[1].Mj[i], nStartX, nStartY + i * 16, 1 );
			nStartY +=  (game.players[1].CardNum-1)* 16 + backTiles[0].getHeight() + 5;
		}

		
		for(int i=0; i < mNum ; i++)
		{
			
			DrawCCMj( g, game.players[1].gMj[i].tiles[0], nStartX, nStartY , 1  );
			DrawCCMj( g, game.players[1].gMj[i].tiles[1], nStartX, nStartY + 16, 1  );
			DrawCCMj( g, game.players[1].gMj[i].tiles[2], nStartX, nStartY +16*2, 1 );
			if (game.players[1].gMj[i].tileCount == 4)
			{
				DrawCCMj( g, game.players[1].gMj[i].tiles[3], nStartX, nStartY + 16 - 10, 1 );
			}
			nStartY += 16 * 3 + 5;
		}
	}
	public void DrawFlatPEH(Canvas g)
	{
		int nStartX = 0, nStartY =0;						//X轴位置(除开吃碰杠)
		int nStartY1 = 0;
		int mNum =  game.players[1].gMjNum;
		nStartX =  nAllLeft + 860 + 20;
		
		nStartY = nAllTop + 88;
		nStartY1 = 23;
		if(game.players[1].bhu)
		{
			// The column moves 20 px down and the winning tile is drawn 38 px above that, which is
			// 18 px above the original start.
			nStartY+=20;
			DrawCCMj( g, game.players[1].winCard, nStartX, nStartY  - 38, 1  );
		}
		else if(game.players[1].bHand == true)
		{
			Utils.JoyDraw( g, bigTileBitmaps[1], nStartX, nStartY - nStartY1 - 8, null);
		}
		
		if(game.gameState==1)
		{
			for(int i=0;i<game.players[1].CardNum;i++)
				Utils.JoyDraw( g, bigTileBitmaps[1], nStartX, nStartY + i * 23, null);
			nStartY +=  (game.players[1].CardNum)* 23;
		}
		else
		{
			nStartY += 10;
			for(int i=0;i<game.players[1].CardNum;i++)
				DrawCCMj(g, game.players[1].Mj[i], nStartX, nStartY + i * 30, 1 );
			nStartY +=  (game.players[1].CardNum-1)* 30 + backTiles[0].getHeight();
		}
		
		nStartY += 5;
		
		for(int i=0; i < mNum ; i++)
		{
			
			DrawCCMj( g, game.players[1].gMj[i].tiles[0], nStartX, nStartY , 1  );
			DrawCCMj( g, game.players[1].gMj[i].tiles[1], nStartX, nStartY + 30, 1  );
			DrawCCMj( g, game.players[1].gMj[i].tiles[2], nStartX, nStartY + 30*2, 1 );
			if (game.players[1].gMj[i].tileCount == 4)
			{
				DrawCCMj( g, game.players[1].gMj[i].tiles[3], nStartX, nStartY + 30 - 10, 1 );
			}
			nStartY += 30 * 3 + 5;
		}
	}
	
	
	
	
	/**
	 * Draws the opposite player's hand left to right. A 10-unit gap follows the hand, and each
	 * meld takes three tile widths plus 10 units.
	 */
	public void DrawFlatPN(Canvas g)
	{
		int nStartX = 0, nStartY =changePix_Y(70,nHeight);						//X轴位置(除开吃碰杠)
		int nLineWidth = changePix_X(32,nWidth);
		changePix_Y(48,nHeight);
		int mNum =  game.players[2].gMjNum;
		nStartX = changePix_X(200,nWidth);
		changePix_X(15,nWidth);
		changePix_Y(43,nHeight);
		
		if(game.players[2].bhu)
		{
			DrawCCMj( g, game.players[2].humj, nStartX, nStartY, 2  );
			nStartX += nLineWidth;
			nStartX += Utils.changePix_X(10);
		}
		else if(game.players[2].bHand == true)
		{
			// The back is drawn one tile width plus 3 units left of the hand start.
			Utils.JoyDraw( g, bigTileBitmaps[2],  nStartX - nLineWidth - Utils.changePix_X(3), nStartY, null);
		}
		
		if(game.gameState==1)
		{
			for(int i=0;i<game.players[2].CardNum;i++)
				Utils.JoyDraw(g, bigTileBitmaps[2], nStartX+i*bigTileBitmaps[2].getWidth(), nStartY, null);
			nStartX +=  (game.players[2].CardNum) *bigTileBitmaps[2].getWidth();
			nStartX += Utils.changePix_X(10);
		}
		else
		{
			for(int i=0;i<game.players[2].CardNum;i++)
				DrawCCMj(g, game.players[2].Mj[i], nStartX+i*nLineWidth, nStartY, 2 );
			nStartX +=  (game.players[2].CardNum) * nLineWidth;
			nStartX += Utils.changePix_X(10);
		}
		
		for(int j=0; j < mNum ; j++)
		{
			
			DrawCCMj( g, game.players[2].gMj[j].tiles[0], nStartX, nStartY , 2  );
			DrawCCMj( g, game.players[2].gMj[j].tiles[1], nStartX + nLineWidth, nStartY, 2  );
			DrawCCMj( g, game.players[2].gMj[j].tiles[2], nStartX + nLineWidth * 2, nStartY, 2 );
			if (game.players[2].gMj[j].tileCount == 4)
			{
				DrawCCMj( g, game.players[2].gMj[j].tiles[3], nStartX + nLineWidth, nStartY - Utils.changePix_Y(11), 2 );
			}
			nStartX += nLineWidth *3 + Utils.changePix_X(10);
		} 
	}
	
	
	
	
public void DrawFlatPNH(Canvas g)
{
		
	
		int nLineWidth = northTileBitmaps[0].getWidth();
		int nTrueW = 40;
		int nStartX = 0, nStartY =0;						//X轴位置(除开吃碰杠)
		int mNum =  game.players[2].gMjNum;
		
		// Centres 14 tile widths plus 40 px of gaps across nWidth. For example, nWidth 480 with 24
		// px tiles gives (480-336-40)/2 = 52.
		nStartX = (nWidth  - nLineWidth * 14 - nTrueW) / 2;
		nStartY = nAllTop + 34 + 30;

		if(game.players[2].bhu)
		{
			DrawCCMj( g, game.players[2].winCard, nStartX, nStartY, 2  );
			nStartX += nLineWidth;
			nStartX += 10;
		}
		else if(game.players[2].bHand == true)
		{
			Utils.JoyDraw( g, bigTileBitmaps[2],  nStartX - nLineWidth - 3, nStartY, null);
		}
		
		if(game.gameState==1)
		{
			for(int i=0;i<game.players[2].CardNum;i++)
				Utils.JoyDraw(g, bigTileBitmaps[2], nStartX+i*bigTileBitmaps[2].getWidth(), nStartY, null);
			nStartX +=  (game.players[2].CardNum) *bigTileBitmaps[2].getWidth();
		}
		else
		{
			for(int i=0;i<game.players[2].CardNum;i++)
				DrawCCMj(g, game.players[2].Mj[i], nStartX+i*nLineWidth, nStartY, 2 );
			nStartX +=  (game.players[2].CardNum) * nLineWidth;
		}
		
		
		
		nStartX += 10;
		for(int i=0; i < mNum ; i++)
		{
			DrawCCMj( g, game.players[2].gMj[i].tiles[0], nStartX, nStartY, 2  );
			DrawCCMj( g, game.players[2].gMj[i].tiles[1], nStartX+nLineWidth, nStartY, 2  );
			DrawCCMj( g, game.players[2].gMj[i].tiles[2], nStartX+2*nLineWidth, nStartY, 2 );
			if (game.players[2].gMj[i].tileCount == 4)
			{
				// The fourth tile of a 4-tile meld is drawn over the middle tile, 10 px higher.
				DrawCCMj( g, game.players[2].gMj[i].tiles[3], nStartX+nLineWidth, nStartY - 10, 2 );
			}
			nStartX += nLineWidth * 3+10;
		}
		
	}

}
