package com.raldebex.mahjong;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.melsalia.utils.Utils;

public class HkGameView extends SurfaceView implements SurfaceHolder.Callback {
	
	char[] charBuffer;
	Bitmap[] handTileBitmapsN;
	

	
	Bitmap[] tileBitmaps;
	Bitmap[] flowerBitmaps2;
	Bitmap coverBitmap;
	
	Bitmap[] gangBitmaps;
	GameEngine engine;
	
	Bitmap[] sideBitmaps;
	
	
	GdGame game;



	/**
	 * Tile width and height for DrawFlatPSH: the step between own hand tiles and the row's
	 * distance from the bottom.
	 */
	public int mjwidth = 45;
	public int mjheight = 71;
	public int nWidth = 480;	//当前分辨率宽
	public int nHeight = 320;	//当前分辨率高
	/**
	 * Offsets added to the fixed coordinates of several layouts to shift the whole table.
	 */
	public int nAllLeft = 0;
	public int nAllTop = 0;
	//玩家1（竖排），平板布局
	public void DrawFlatPEPad(Canvas canvas)
	{
		int left = nAllLeft + 1100;
		int top = nAllTop + 120;
		// A winning tile takes precedence over the drawn-tile marker; only one of them is shown.
		if (game.players[1].bhu)
		{
			DrawCCMj(canvas,game.players[1].huTile, left, top,1);
			top += flowerBitmaps2[0].getHeight();
		}
		else if (game.players[1].bHand)
		{
			// Marks a drawn tile with one back placed 31 px above the column start.
			Utils.JoyDraw(canvas,sideBitmaps[1],left, top-23-8,null);
		}
		int nGapY = top;

		// 状态1时只画牌背，否则亮出手牌
		if (game.gameState != 1)
		{
			nGapY += 10;
			for (int i = 0; i < game.players[1].CardNum; i++)
			{
				DrawCCMj(canvas, game.players[1].Mj[i], left, nGapY + 30 * i, 1);
			}
			
			// Tiles overlap at a 30-px step, so the column ends at the last tile's top plus one
			// full tile height. With CardNum 0 this first moves 30 px up.
			nGapY += (game.players[1].CardNum - 1) * 30;
			nGapY += flowerBitmaps2[0].getHeight();
		}
		else
		{
			for (int i = 0; i < game.players[1].CardNum; i++)
			{
				Utils.JoyDraw(canvas,sideBitmaps[1],left, nGapY + i *23,null);
			}
			// Backs advance a flat 23 px each with no extra tile height, unlike the face-up
			// branch.
			nGapY += game.players[1].CardNum * 23;
		}
		

		if (game.players[1].gMjNum > 0)
		{
			nGapY += 5;
			for (int i = 0; i < game.players[1].gMjNum; i++)
			{
				DrawCCMj(canvas,game.players[1].gMj[i].tiles[0], left, nGapY,1);
				DrawCCMj(canvas,game.players[1].gMj[i].tiles[1], left, 30+nGapY,1);
				DrawCCMj(canvas,game.players[1].gMj[i].tiles[2], left, 60+nGapY,1);
				if (game.players[1].gMj[i].type == 4)
				{
					// The fourth kong tile is drawn after the three so it paints over the middle
					// one, 10 px higher. Moving it earlier would hide it.
					DrawCCMj(canvas,game.players[1].gMj[i].tiles[3], left, 30+nGapY-10,1);
				}
				// 90 is three 30-px steps, plus the gap between melds.
				nGapY += 90;
				nGapY += 5;
			}
		}
	}
		
	//玩家1（竖排）
	public void DrawFlatPEH(Canvas canvas)
	{
		int left = nAllLeft + 860 + 20;
		int top = nAllTop + 88;

		if (game.players[1].bhu)
		{
			DrawCCMj(canvas,game.players[1].humj, left, top,1);
			top += flowerBitmaps2[0].getHeight();
		}
		else if (game.players[1].bHand)
		{
			Utils.JoyDraw(canvas,sideBitmaps[1], left, top - 23-8,null);

		}
		int nGapY = top;
		
		// State 1 draws only backs; any other state shows the hand face up.
		if (game.gameState != 1)
		{
			nGapY += 10;
			for (int i = 0; i < game.players[1].CardNum; i++)
			{
				DrawCCMj(canvas,game.players[1].Mj[i], left, nGapY + 30*i, 1);
			}
			
			nGapY += (game.players[1].CardNum - 1) * 30;
			nGapY += flowerBitmaps2[0].getHeight();
		}
		else
		{
			for (int i = 0; i < game.players[1].CardNum; i++)
			{
				Utils.JoyDraw(canvas,sideBitmaps[1],left, nGapY + i  *23,null);
			}
			nGapY += game.players[1].CardNum * 23;
		}

		if (game.players[1].gMjNum > 0)
		{
			nGapY += 10;
			for (int i = 0; i < game.players[1].gMjNum; i++)
			{
				DrawCCMj(canvas,game.players[1].gMj[i].tiles[0], left, nGapY,1);
				DrawCCMj(canvas,game.players[1].gMj[i].tiles[1], left, 30+nGapY,1);
				DrawCCMj(canvas,game.players[1].gMj[i].tiles[2], left, 60+nGapY,1);
				if (game.players[1].gMj[i].type == 4)
				{
					DrawCCMj(canvas,game.players[1].gMj[i].tiles[3], left, 30+nGapY-10,1);
				}
				nGapY += 90;
				nGapY += 10;
			}
		}
	}

	//玩家1（竖排），小间距布局
	public void DrawFlatPEM(Canvas canvas)
	{
		int left = nAllLeft + 418;
		int top = nAllTop + 45 + 10;

		if (game.players[1].bhu)
		{
			top -= 5;
			DrawCCMj(canvas,game.players[1].humj, left, top,1);
			top += flowerBitmaps2[0].getHeight();
		}
		else if (game.players[1].bHand)
		{
			Utils.JoyDraw(canvas,sideBitmaps[1], left, top - 18,null);
		}
		int nGapY = top;

		if (game.gameState != 1)
		{
			nGapY += 5;
			for (int i = 0; i < game.players[1].CardNum; i++)
			{
				DrawCCMj(canvas,game.players[1].Mj[i], left, nGapY + 16*i, 1);
			}
			nGapY += (game.players[1].CardNum - 1) * 16;
			nGapY += flowerBitmaps2[0].getHeight();
			nGapY += 5;
		}
		else
		{
			for (int i = 0; i < game.players[1].CardNum; i++)
			{
				Utils.JoyDraw(canvas,sideBitmaps[1],left, nGapY + i * 12,null);
			}
			// Here the back column ends at the last back's top plus the back bitmap's height.
			nGapY += (game.players[1].CardNum - 1) * 12;
			nGapY += sideBitmaps[1].getHeight();
		}

		// No gMjNum guard is needed; the loop draws nothing when it is 0.
		for (int i = 0; i < game.players[1].gMjNum; i++)
		{
			DrawCCMj(canvas,game.players[1].gMj[i].tiles[0], left, nGapY,1);
			DrawCCMj(canvas,game.players[1].gMj[i].tiles[1], left, 16+nGapY,1);
			DrawCCMj(canvas,game.players[1].gMj[i].tiles[2], left, 32+nGapY,1);
			if (game.players[1].gMj[i].type == 4)
			{
				DrawCCMj(canvas,game.players[1].gMj[i].tiles[3], left, 16+nGapY-10,1);
			}
			// 48 is three 16-px steps, plus 5 px between melds.
			nGapY += 48;
			nGapY += 5;
		}
	}

	//玩家2（横排）
	public void DrawFlatPN(Canvas canvas)
	{
		int top = changePix_Y(70, nHeight);
		int gap = changePix_X(32, nWidth);
		int mjWidth = changePix_X(32, nWidth);
		int mjHeight = changePix_Y(48, nHeight);
		int mjSideW = changePix_X(15, nWidth);
		int mjSideH = changePix_Y(43, nHeight);
		int left = changePix_X(200, nWidth);

		if (game.players[2].bhu)
		{
			DrawCCMj(canvas,game.players[2].humj, left, top,2);
			left += mjWidth;
			left += Utils.changePix_X(10);
		}
		else if (game.players[2].bHand)
		{
			// The drawn-tile back goes one tile width plus 3 px left of the row start.
			Utils.JoyDraw(canvas,sideBitmaps[2], left - mjWidth - Utils.changePix_X(3), top,null);
		}
		int nGapX = left;
		
		if (game.gameState != 1)
		{
			for (int i = 0; i < game.players[2].CardNum; i++)
			{
				DrawCCMj(canvas,game.players[2].Mj[i], left + i*mjWidth, top, 2);
			}
			nGapX += game.players[2].CardNum * mjWidth;
		}
		else
		{
			for (int i = 0; i < game.players[2].CardNum; i++)
			{
				Utils.JoyDraw(canvas,sideBitmaps[2], nGapX + i * sideBitmaps[2].getWidth(), top,null);
			}
			nGapX += game.players[2].CardNum * sideBitmaps[2].getWidth();
		}
		nGapX += Utils.changePix_X(10);

		for (int i = 0; i < game.players[2].gMjNum; i++)
		{
			// Concealed kongs in state 1 show three backs; otherwise the three faces are shown.
			// Unlike the else branch, no 10-px gap is added after this meld.
			if (game.players[2].gMj[i].type == 4 && game.players[2].m_nGangType[i] == 0)	//暗杠
			{
				if (game.gameState != 1)
				{
					DrawCCMj(canvas,game.players[2].gMj[i].tiles[0], nGapX, top, 2);
	
					DrawCCMj(canvas,game.players[2].gMj[i].tiles[1], nGapX + mjWidth, top, 2);
					DrawCCMj(canvas,game.players[2].gMj[i].tiles[2], nGapX + mjWidth * 2, top, 2);
				}
				else
				{
					Utils.JoyDraw(canvas,this.gangBitmaps[0], nGapX, top,null);
					Utils.JoyDraw(canvas,this.gangBitmaps[0], nGapX + mjWidth, top,null);
					Utils.JoyDraw(canvas,this.gangBitmaps[0], nGapX + mjWidth * 2, top,null);
				}
				nGapX += mjWidth * 3;
				// nGapX has already moved past three tiles, so nGapX - 2*mjWidth is the middle
				// tile. The fourth tile of a concealed kong is always drawn as a back there, even
				// when the other three are face up.
				Utils.JoyDraw(canvas,this.gangBitmaps[0], nGapX -mjWidth*2, top-Utils.changePix_Y(11),null);
			}
			else
			{
				DrawCCMj(canvas,game.players[2].gMj[i].tiles[0], nGapX, top,2);
				DrawCCMj(canvas,game.players[2].gMj[i].tiles[1], nGapX + mjWidth, top,2);
				DrawCCMj(canvas,game.players[2].gMj[i].tiles[2], nGapX + mjWidth * 2, top,2);
				if (game.players[2].gMj[i].type == 4)
				{
					DrawCCMj(canvas,game.players[2].gMj[i].tiles[3], nGapX + mjWidth, top-Utils.changePix_Y(11),2);
				}
				nGapX += mjWidth * 3;
				nGapX += Utils.changePix_X(10);
			}
		}
	}

	//玩家2（横排），居中布局
	public void DrawFlatPNH(Canvas canvas)
	{
		// Centres 14 tile widths plus 40 px of gaps. Example: nWidth 480, tile width 30: (480 -
		// 420 - 40) / 2 = 10.
		int nGapX = (nWidth - handTileBitmapsN[0].getWidth() * 14 - 40)/2;
		int top = nAllTop + 34 + 30;
		int nMjWidth = handTileBitmapsN[0].getWidth();
		if (game.players[2].bhu)
		{
			DrawCCMj(canvas,game.players[2].humj, nGapX, top,2);
			nGapX += handTileBitmapsN[0].getWidth();
			nGapX += 10;
		}
		else if (game.players[2].bHand)
		{
			Utils.JoyDraw(canvas,sideBitmaps[2], nGapX - handTileBitmapsN[0].getWidth()-3, top,null);
		}
		if (game.gameState != 1)
		{
			for (int i = 0; i < game.players[2].CardNum; i++)
			{
				DrawCCMj(canvas,game.players[2].Mj[i], nGapX + i * nMjWidth, top,2);
			}
			nGapX += game.players[2].CardNum * nMjWidth;
			nGapX += 10;
		}
		else
		{
			for (int i = 0; i < game.players[2].CardNum; i++)
			{
				Utils.JoyDraw(canvas,sideBitmaps[2],nGapX + i*sideBitmaps[2].getWidth(),top,null);
			}
			nGapX += game.players[2].CardNum * sideBitmaps[2].getWidth();
			nGapX += 10;
		}
		for (int i = 0; i < game.players[2].gMjNum; i++)
		{
			DrawCCMj(canvas,game.players[2].gMj[i].tiles[0], nGapX, top,2);
			DrawCCMj(canvas,game.players[2].gMj[i].tiles[1], nGapX + nMjWidth, top,2);
			DrawCCMj(canvas,game.players[2].gMj[i].tiles[2], nGapX + nMjWidth * 2, top,2);
			if (game.players[2].gMj[i].type == 4)
			{
				DrawCCMj(canvas,game.players[2].gMj[i].tiles[3],nGapX + nMjWidth, top-10,2);
			}
			nGapX += nMjWidth * 3;
			nGapX += 10;
		}
	}
		
	public void DrawFlatPNM(Canvas canvas)
	{
		int nGapX = nAllLeft + 100;
		int nMjWidth = handTileBitmapsN[0].getWidth();
		int top = nAllTop + 50;
		if (game.players[2].bhu)
		{
			DrawCCMj(canvas,game.players[2].humj, nGapX, top,2);
			nGapX += handTileBitmapsN[0].getWidth();
			nGapX += 8;
		}
		else if (game.players[2].bHand)
		{
			Utils.JoyDraw(canvas,sideBitmaps[2], nGapX - handTileBitmapsN[0].getWidth()- 3, top,null);
		}
		if (game.gameState != 1)
		{
			for (int i = 0; i < game.players[2].CardNum; i++)
			{
				DrawCCMj(canvas,game.players[2].Mj[i], nGapX + i * nMjWidth, top,2);
			}
			nGapX += game.players[2].CardNum * nMjWidth;
			nGapX += 8;
		}
		else
		{
			for (int i = 0; i < game.players[2].CardNum; i++)
			{
				Utils.JoyDraw(canvas,sideBitmaps[2],nGapX + i*sideBitmaps[2].getWidth(), top,null);
			}
			nGapX += game.players[2].CardNum * sideBitmaps[2].getWidth();
			nGapX += 10;
		}
		top = nAllTop + 50;
		for (int i = 0; i < game.players[2].gMjNum; i++)
		{
			DrawCCMj(canvas,game.players[2].gMj[i].tiles[0], nGapX, top,2);
			DrawCCMj(canvas,game.players[2].gMj[i].tiles[1], nGapX + nMjWidth, top,2);
			DrawCCMj(canvas,game.players[2].gMj[i].tiles[2], nGapX + nMjWidth * 2, top,2);
			if (game.players[2].gMj[i].type == 4)
			{
				DrawCCMj(canvas,game.players[2].gMj[i].tiles[3],nGapX + nMjWidth, top-10,2);
			}
			nGapX += nMjWidth * 3;
			nGapX += 8;
		}
	}
	public void DrawFlatPNPad(Canvas canvas)
	{
		// Despite its name, width is the running x position of the row.
		int width = (nWidth - handTileBitmapsN[0].getWidth() * 14 - 40)/2;
		int top = nAllTop + 80;
		int nMjWidth = handTileBitmapsN[0].getWidth();
		if (game.players[2].bhu)
		{
			DrawCCMj(canvas,game.players[2].huTile, width, top,2);
			width += handTileBitmapsN[0].getWidth();
			width += 10;
		}
		else if (game.players[2].bHand)
		{
			Utils.JoyDraw(canvas,sideBitmaps[2], width - handTileBitmapsN[0].getWidth()-3, top,null);
		}
		if (game.gameState != 1)
		{
			for (int i = 0; i < game.players[2].CardNum; i++)
			{
				DrawCCMj(canvas,game.players[2].Mj[i], width + i * nMjWidth, top,2);
			}
			width += game.players[2].CardNum * nMjWidth;
			width += 10;
		}
		else
		{
			for (int i = 0; i < game.players[2].CardNum; i++)
			{
				Utils.JoyDraw(canvas,sideBitmaps[2],width + i*sideBitmaps[2].getWidth(),top,null);

			}
			width += game.players[2].CardNum * sideBitmaps[2].getWidth();
			width += 10;
		}
		top = nAllTop + 80;
		for (int i = 0; i < game.players[2].gMjNum; i++)
		{
			DrawCCMj(canvas,game.players[2].gMj[i].tiles[0], width, top,2);
			DrawCCMj(canvas,game.players[2].gMj[i].tiles[1], width + nMjWidth, top,2);
			DrawCCMj(canvas,game.players[2].gMj[i].tiles[2], width + nMjWidth * 2, top,2);
			if (game.players[2].gMj[i].type == 4)
			{
				DrawCCMj(canvas,game.players[2].gMj[i].tiles[3],width + nMjWidth, top-10,2);
			}
			width += nMjWidth * 3;
			width += 10;
		}
	}

	
		//自家手牌及副露
		public void DrawFlatPS(Canvas canvas) {

		// Positions in a 1280-wide design space, where 89 (32+57) is one tile. The hand plus one
		// drawn-tile slot plus 34 px ends at 1280. With 13 tiles: 1280 - 1157 - 89 - 34 = 0. The
		// result is scaled to nWidth below.
		int left = 1280 - game.players[0].CardNum*89-89-34;
		int top = changePix_Y_1280(592, nHeight);
		int mjWidth = changePix_X_1280(32 + 57, nWidth);
		int mjHeight = changePix_Y_1280(48 + 80, nHeight);
		left = changePix_X_1280(left, nWidth);
		int gap = changePix_X(32, nWidth);
		changePix_Y(48, nHeight);
		int left2 = 0;

		int nGapX = left2;
		
		for (int i = 0; i < game.players[0].CardNum; i++)
		{
			MjTile mj = game.players[0].Mj[i];
			DrawMj(canvas,mj, left+i*mjWidth, top,0);
			
			// Disabled tiles get the cover bitmap drawn over them at the same position.
			if (!game.players[0].m_bEnabled[i])
			{
				Utils.JoyDraw(canvas,coverBitmap, left+mjWidth*i, top,null);
			}
		}
		// Melds go along the bottom edge starting at x = 0, while the hand row uses top.
		left = 0;
		for (int i = 0; i < game.players[0].gMjNum; i++)
		{
			DrawCCMj(canvas,game.players[0].gMj[i].tiles[0], nGapX+left, nHeight - tileBitmaps[0].getHeight(),0);
			DrawCCMj(canvas,game.players[0].gMj[i].tiles[1], nGapX+left+tileBitmaps[0].getWidth(), nHeight - tileBitmaps[0].getHeight(),0);
			DrawCCMj(canvas,game.players[0].gMj[i].tiles[2], nGapX + left + tileBitmaps[0].getWidth() * 2, nHeight - tileBitmaps[0].getHeight(),0);
			
			if (game.players[0].gMj[i].type == 4)
			{
				if (game.players[0].m_nGangType[i] == 0)
					Utils.JoyDraw(canvas,gangBitmaps[0], left + tileBitmaps[0].getWidth(), nHeight - tileBitmaps[0].getHeight() - Utils.changePix_Y(12),null);	//暗杠
				else
					DrawCCMj(canvas,game.players[0].gMj[i].tiles[3], nGapX + left + tileBitmaps[0].getWidth(), nHeight - tileBitmaps[0].getHeight() - Utils.changePix_Y(12),0);
			}
			left += gap * 3;
			left += Utils.changePix_X(10);
		}
	
		// The drawn or winning tile sits one tile width left of the scaled x = 800.
		nGapX = Utils.changePix_X(800);
	
		// The winning tile is never covered; only a drawn tile honours its enabled flag.
		if (game.players[0].bhu)
			DrawMj(canvas,game.players[0].huTile, nGapX - mjWidth, top,0);
		else if (game.players[0].bHand)
		{
			DrawMj(canvas,game.players[0].HandMj, nGapX - mjWidth, top,0);
			// The drawn tile's enabled flag sits at index CardNum, so m_bEnabled needs at least
			// CardNum + 1 entries.
			if (!game.players[0].m_bEnabled[game.players[0].CardNum])
			{
				Utils.JoyDraw(canvas,coverBitmap, nGapX - mjWidth, top,null);
			}
		}
	}

	public void DrawFlatPSH(Canvas canvas) {

	
		//手牌起始位置
		int left = (engine.screenWidth - 960) / 2 +( 960- mjwidth*game.players[0].CardNum -mjwidth -8);
		// The hand row sits flush with the bottom edge.
		int top = nHeight-mjheight+0;
		
		for (int i = 0; i < game.players[0].CardNum; i++)
		{
			DrawMj(canvas,game.players[0].Mj[i], left+mjwidth*i, top,0);

			if (!game.players[0].m_bEnabled[i])
			{
				Utils.JoyDraw(canvas,coverBitmap, left+mjwidth*i, top,null);
			}
		}

		//副露牌的起始位置
		left = 0;
		for (int i = 0; i < game.players[0].gMjNum; i++)
		{
			DrawCCMj(canvas,game.players[0].gMj[i].tiles[0], left, nHeight - 0 - tileBitmaps[0].getHeight(),0);
			DrawCCMj(canvas,game.players[0].gMj[i].tiles[1], left+tileBitmaps[0].getWidth(), nHeight - 0 - tileBitmaps[0].getHeight(),0);
			DrawCCMj(canvas,game.players[0].gMj[i].tiles[2], left+tileBitmaps[0].getWidth()*2, nHeight - 0 - tileBitmaps[0].getHeight(),0);
			if(game.players[0].gMj[i].type == 4) {
				DrawCCMj(canvas,game.players[0].gMj[i].tiles[3], left+tileBitmaps[0].getWidth(), nHeight - 0 - tileBitmaps[0].getHeight()-10,0);
			}
			// Melds advance three tile widths plus 10 px.
			left += tileBitmaps[0].getWidth()*3;
			left += 10;
			
		}
		


		//摸排的牌
		left = (engine.screenWidth - 960) / 2 +( 960- mjwidth);
		if (game.players[0].bhu)
			DrawMj(canvas,game.players[0].humj, left, top,0);
		else if (game.players[0].bHand)
		{
			DrawMj(canvas,game.players[0].HandMj, left, top,0);
			// Index CardNum holds the drawn tile's flag, one past the last hand tile.
			if (!game.players[0].m_bEnabled[game.players[0].CardNum])
			{
				Utils.JoyDraw(canvas,coverBitmap, left, top,null);
			}
		}
	}


}
