package com.raldebex.mahjong;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.melsalia.utils.Utils;

/**
 * Draws the mahjong table onto this surface. players[0] is the bottom hand and players[3] is the
 * left column. Plain methods scale coordinates through changePix. The H, M and Pad variants use a
 * fixed layout width of 960, 480 or 1280.
 */
public class GameView extends SurfaceView implements SurfaceHolder.Callback
{

	Game game;
	Bitmap hiddenTileBitmaps[];
	Bitmap flowerImages[];
	Bitmap handBitmaps[];
	Bitmap actionBitmap;
	Bitmap bottomSideTiles[];
	Bitmap buttonBitmaps[];
	Bitmap cursorBitmap;
	Bitmap digitBitmaps[];
	
	// 标准麻将牌大小
	public int mjwidth = 45;
	public int mjheight = 71;

	GameEngine engine;

	// 随平台变化的X,Y坐标
	public int nWidth = 480;
	public int nHeight = 320;
	// 所有元素的偏移量
	public int nAllLeft = 0;
	public int nAllTop = 0;

	boolean dragging = false;
	/**
	 * Scratch buffer. None of the drawing methods here reads it.
	 */
	char[] charBuffer;


	// 画自己手中的麻将
	public void DrawFlatPS(Canvas canvas)
	{
		int nSepW = changePix_X_1280(89, nWidth);
		int startY = changePix_Y_1280(592, nHeight);
		changePix_Y_1280(128, nHeight);
		// The hand is right-aligned, leaving one 89-wide slot plus a 34 margin for the drawn tile.
		// With 13 tiles the start is 1280 - 1157 - 89 - 34 = 0.
		int startXNew = changePix_X_1280(1280 - game.players[0].CardNum * 89 - 89 - 34, nWidth);

		int gmjsizecf = changePix_X(32, nWidth);
		int gmjsizech = changePix_Y(48, nHeight);

		for (int i = 0; i < game.players[0].CardNum; i++) {
			// 画牌
			int pix = startXNew + i * nSepW;
			DrawMj(canvas, game.players[0].Mj[i], pix, startY, 0);
			// 画提示
			if (game.players[0].m_bEnabled[i] == false) // 不能出牌的牌
			 
			{
				Utils.JoyDraw(canvas, actionBitmap, pix, startY, null);
			}
		}
		
		int nx = 0;
		for (int i = 0; i < game.players[0].gMjNum; i++) {
			DrawCCMj(canvas, game.players[0].gMj[i].tiles[0], nx,
					changePix_Y(480, nHeight)
							- 0
							- gmjsizech, 0);
			DrawCCMj(canvas, game.players[0].gMj[i].tiles[1],
					nx + bottomSideTiles[0].getWidth(),
					changePix_Y(480, nHeight)
							- 0
							- gmjsizech, 0);
			DrawCCMj(canvas, game.players[0].gMj[i].tiles[2],
					nx + bottomSideTiles[0].getWidth() * 2,
					changePix_Y(480, nHeight)
							- 0
							- gmjsizech, 0);
			// The fourth tile of a four-tile group sits on top of the middle tile, raised by 10.
			if (game.players[0].gMj[i].count == 4)
				DrawCCMj(canvas, game.players[0].gMj[i].tiles[3],
						nx + bottomSideTiles[0].getWidth(),
						changePix_Y(480, nHeight)
								- 0
								- gmjsizech
								- changePix_Y(10, nHeight), 0);

			// Each group takes three tile widths plus a 10 gap, even when it holds a fourth tile.
			nx += gmjsizecf * 3 + changePix_X(10, nWidth);
		}

		// 画摸入麻将牌
		if (game.players[0].bhu) {
			// A won hand shows HuMj in the drawn-tile slot instead of HandMj. The early return
			// skips the drawn-tile hint and the tip.
			DrawMj(canvas, game.players[0].HuMj, 
					changePix_X(800, nWidth) - nSepW + 0,
					startY, 0);

			return;
		}

		// 画手中拿到的牌
		if (game.players[0].bHand) {

			if (game.showTip == true)
				Utils.JoyDraw(canvas, cursorBitmap,
					  changePix_X(724, nWidth),
					  changePix_Y(347, nHeight),
					null);

			DrawMj(canvas, game.players[0].HandMj,changePix_X(800, nWidth) - nSepW + 0,	startY, 0);

			// 画提示
			if (game.players[0].m_bEnabled[game.players[0].CardNum] == false) // 不能出牌的牌
				Utils.JoyDraw(canvas, actionBitmap,
						changePix_X(800, nWidth)
								- nSepW
								+ 0, startY, null);
			
			if (game.showTip == true)
			{
				// Any out-of-range tipIndex is written back to the game as 6. This keeps
				// flowerImages indexing within 0..6.
				if (game.tipIndex < 0 || game.tipIndex >= 7)
				{
					game.tipIndex = 6;
				}

				Utils.JoyDraw(canvas, flowerImages[game.tipIndex],
						 changePix_X(728) + 0,
						 changePix_Y(301, nHeight),
					null);
			}
			
		}

	}

	public void DrawFlatPSH(Canvas canvas)
	{
		// A 960-wide area is centred on the screen, with the hand right-aligned inside it. For
		// screenWidth 960, mjwidth 45 and 13 tiles: 0 + (960 - 585 - 45 - 8) = 322.
		int startX = (engine.screenWidth  - 960)/2 + (960 - mjwidth * game.players[0].CardNum - mjwidth - 8);
		int startY = nHeight - mjheight+0;

		for (int i = 0; i < game.players[0].CardNum; i++) {
			// 画牌
			DrawMj(canvas, game.players[0].Mj[i], startX + mjwidth * i, startY, 0);
			// 画提示
			if (game.players[0].m_bEnabled[i] == false) // 不能出牌的牌
				Utils.JoyDraw(canvas, actionBitmap, mjwidth * i + startX, startY,
						null);
		}

		int nx = 0;
		for (int i = 0; i < game.players[0].gMjNum; i++) {
			DrawCCMj(canvas, game.players[0].gMj[i].tiles[0], nx, nHeight
					- bottomSideTiles[0].getHeight()-0, 0);
			DrawCCMj(canvas, game.players[0].gMj[i].tiles[1], nx + bottomSideTiles[0].getWidth(),
					nHeight - bottomSideTiles[0].getHeight()-0, 0);
			DrawCCMj(canvas, game.players[0].gMj[i].tiles[2], nx + bottomSideTiles[0].getWidth() * 2,
					nHeight - bottomSideTiles[0].getHeight()-0, 0);
			if (game.players[0].gMj[i].count == 4)
				DrawCCMj(canvas, game.players[0].gMj[i].tiles[3], nx + bottomSideTiles[0].getWidth(),
						nHeight - bottomSideTiles[0].getHeight()-0-10, 0);

			nx += bottomSideTiles[0].getWidth()*3 + 10;
		}
		
		// 画摸入麻将牌
		if (game.players[0].bhu) {
			DrawMj(canvas, game.players[0].HuMj, (engine.screenWidth  - 960)/2 + 960 - mjwidth, startY,0);
			return;
		}

		// 画手中拿到的牌
		if (game.players[0].bHand) {
			DrawMj(canvas, game.players[0].HandMj,(engine.screenWidth - 960)/2 + 960 - mjwidth, startY, 0);

			// 画提示
			if (game.players[0].m_bEnabled[game.players[0].CardNum] == false) // 不能出牌的牌
				Utils.JoyDraw(canvas, actionBitmap,(engine.screenWidth  - 960)/2 + 960 - mjwidth, startY, null);
		}

	}

	/**
	 * 
	 * @param canvas
	 *            传入的画布
	 */
	public void DrawFlatPSM(Canvas canvas) {
		// Same layout as DrawFlatPSH, but on a 480-wide area offset by nAllLeft instead of
		// centred.
		int startX = nAllLeft + 480 - mjwidth * game.players[0].CardNum - mjwidth - 10;
		int startY = nHeight - mjheight + 0;

		for (int i = 0; i < game.players[0].CardNum; i++) {
			// 画牌
			DrawMj(canvas, game.players[0].Mj[i], startX + mjwidth * i, startY, 0);
			// 画提示
			if (game.players[0].m_bEnabled[i] == false) // 不能出牌的牌
				Utils.JoyDraw(canvas, actionBitmap, mjwidth * i + startX, startY,
						null);
		}

		int nx = 0;
		for (int i = 0; i < game.players[0].gMjNum; i++) {
			DrawCCMj(canvas, game.players[0].gMj[i].tiles[0], nx, nHeight
					- bottomSideTiles[0].getHeight()-0, 0);
			DrawCCMj(canvas, game.players[0].gMj[i].tiles[1], nx + bottomSideTiles[0].getWidth(),
					nHeight - bottomSideTiles[0].getHeight()-0, 0);
			DrawCCMj(canvas, game.players[0].gMj[i].tiles[2], nx + bottomSideTiles[0].getWidth() * 2,
					nHeight - bottomSideTiles[0].getHeight()-0, 0);
			if (game.players[0].gMj[i].count == 4)
				DrawCCMj(canvas, game.players[0].gMj[i].tiles[3], nx + bottomSideTiles[0].getWidth(),
						nHeight - bottomSideTiles[0].getHeight()-0-10, 0);

			nx += bottomSideTiles[0].getWidth()*3 + 10;
		}
		
		// 画摸入麻将牌
		if (game.players[0].bhu) {
			DrawMj(canvas, game.players[0].HuMj, nAllLeft + 480 - mjwidth, startY,
					0);

			return;
		}

		// 画手中拿到的牌
		if (game.players[0].bHand) {

			DrawMj(canvas, game.players[0].HandMj, nAllLeft + 480 - mjwidth, startY,
					0);

			// 画提示
			if (game.players[0].m_bEnabled[game.players[0].CardNum] == false) // 不能出牌的牌
				Utils.JoyDraw(canvas, actionBitmap, nAllLeft + 480 - mjwidth,
						startY, null);
		}

	}

	/**
	 * 
	 * @param canvas
	 *            传入的画布
	 */
	public void DrawFlatPSPad(Canvas canvas)
	{
		// Same layout as DrawFlatPSH, with a centred area 1280 wide.
		int startX = (engine.screenWidth  - 1280)/2 + (1280 - mjwidth * game.players[0].CardNum - mjwidth - 8);
		int startY = nHeight - mjheight+0;

		for (int i = 0; i < game.players[0].CardNum; i++) {
			// 画牌
			DrawMj(canvas, game.players[0].Mj[i], startX + mjwidth * i, startY, 0);
			// 画提示
			if (game.players[0].m_bEnabled[i] == false) // 不能出牌的牌
				Utils.JoyDraw(canvas, actionBitmap, mjwidth * i + startX, startY,
						null);
		}

		int nx = 0;
		for (int i = 0; i < game.players[0].gMjNum; i++) {
			DrawCCMj(canvas, game.players[0].gMj[i].tiles[0], nx, nHeight
					- bottomSideTiles[0].getHeight()-0, 0);
			DrawCCMj(canvas, game.players[0].gMj[i].tiles[1], nx + bottomSideTiles[0].getWidth(),
					nHeight - bottomSideTiles[0].getHeight()-0, 0);
			DrawCCMj(canvas, game.players[0].gMj[i].tiles[2], nx + bottomSideTiles[0].getWidth() * 2,
					nHeight - bottomSideTiles[0].getHeight()-0, 0);
			if (game.players[0].gMj[i].count == 4)
				DrawCCMj(canvas, game.players[0].gMj[i].tiles[3], nx + bottomSideTiles[0].getWidth(),
						nHeight - bottomSideTiles[0].getHeight()-0-10, 0);

			nx += bottomSideTiles[0].getWidth()*3 + 10;
		}
		
		// 画摸入麻将牌
		if (game.players[0].bhu) {
			DrawMj(canvas, game.players[0].HuMj, (engine.screenWidth  - 1280)/2 + 1280 - mjwidth, startY,
					0);
			return;
		}

		// 画手中拿到的牌
		if (game.players[0].bHand) {
			DrawMj(canvas, game.players[0].HandMj,(engine.screenWidth  - 1280)/2 + 1280 - mjwidth, startY,
					0);

			// 画提示
			if (game.players[0].m_bEnabled[game.players[0].CardNum] == false) // 不能出牌的牌
				Utils.JoyDraw(canvas, actionBitmap,(engine.screenWidth  - 1280)/2  +1280 - mjwidth, startY,
						null);
		}

	}

	/**
	 * 画AI对面的麻将
	 * 
	 * @param canvas
	 *            传入的画布
	 */
	public void DrawFlatPW(Canvas canvas) {

		// 确定基本坐标
		int startX = 0;
		int startY = 0;
		int sepH = changePix_Y(23, nHeight);
		changePix_X(40, nWidth);
		int groupGapH = changePix_Y(40, nHeight);
		int gmjw = changePix_X(80, nWidth);

		startY = changePix_Y(70, nHeight);
		// 绘制组牌
		startX = gmjw;
		for (int i = 0; i < game.players[3].gMjNum; i++) {
			DrawCCMj(canvas, game.players[3].gMj[i].tiles[0], startX, startY, 3);
			DrawCCMj(canvas, game.players[3].gMj[i].tiles[1], startX, startY + sepH, 3);
			DrawCCMj(canvas, game.players[3].gMj[i].tiles[2], startX, startY + sepH * 2, 3);
			// A fourth meld tile overlaps the second, raised by 10 scaled units.
			if (game.players[3].gMj[i].count == 4)
				DrawCCMj(canvas, game.players[3].gMj[i].tiles[3], startX, startY + sepH
						- changePix_Y(10, nHeight), 3);

			startY += sepH * 3 + changePix_Y(5, nHeight);
		}

		// 手牌的数量
		if (game.viewMode == 1) {
			for (int i = 0; i < game.players[3].CardNum; i++) {
				Utils.JoyDraw(canvas, buttonBitmaps[3], startX, startY
						+ changePix_Y(18, nHeight) * i, null);
			}
			startY += game.players[3].CardNum * changePix_Y(18, nHeight) + changePix_Y(5, nHeight);
		} else {
			// 绘制本家手牌
			startY += changePix_Y(5, nHeight);
			for (int i = 0; i < game.players[3].CardNum; i++) {
				DrawCCMj(canvas, game.players[3].Mj[i], startX, startY + i * sepH, 3);
			}
			// With CardNum 0 this moves startY back up by sepH before adding the gap.
			startY += (game.players[3].CardNum - 1) * sepH + groupGapH; // 下一个绘制的位置
		}

		// 绘制摸牌
		if (game.players[3].bhu) {
			DrawCCMj(canvas, game.players[3].HuMj, startX, startY
					+ changePix_Y(3, nHeight), 3);
			return;
		}

		// 绘制手中的牌
		if (game.players[3].bHand) {
			// A held tile is drawn as a back in every view mode, and the method stops there.
			Utils.JoyDraw(canvas, buttonBitmaps[3], startX, startY, null);
			return;
		}

	}

	public void DrawFlatPWH(Canvas canvas)
	{

		// 确定基本坐标
		int startX = 0;
		int startY = 0;
		int sepH = 30;
		int groupGap = 5;
		int gmjw = 100;

		startX = nAllLeft + gmjw - 30;
		startY = nAllTop + 88;
		// viewMode 2 lifts the whole column 10 pixels.
		if (game.viewMode == 2) {
			startY = nAllTop + 88 - 10;
		}

		// 绘制组牌
		for (int i = 0; i < game.players[3].gMjNum; i++) {
			DrawCCMj(canvas, game.players[3].gMj[i].tiles[0], startX, startY, 3);
			DrawCCMj(canvas, game.players[3].gMj[i].tiles[1], startX, startY + sepH, 3);
			DrawCCMj(canvas, game.players[3].gMj[i].tiles[2], startX, startY + sepH * 2, 3);
			if (game.players[3].gMj[i].count == 4)
				DrawCCMj(canvas, game.players[3].gMj[i].tiles[3], startX, startY + sepH
						- 10, 3);

			startY += sepH * 3 + groupGap;
		}

		// 手牌的数量
		if (game.viewMode == 1) {
			for (int i = 0; i < game.players[3].CardNum; i++) {
				Utils.JoyDraw(canvas, buttonBitmaps[3], startX, startY
						+ 23 * i, null);
			}
			startY += game.players[3].CardNum * 23 + 5; // 下一个绘制的位置
		} else {
			// 绘制本家手牌
			startY += 10;
			for (int i = 0; i < game.players[3].CardNum; i++) {
				DrawCCMj(canvas, game.players[3].Mj[i], startX, startY + i * sepH, 3);
			}
			// The gap after the hand is one hidden-tile bitmap height, not a fixed constant.
			startY += (game.players[3].CardNum - 1) * sepH + hiddenTileBitmaps[0].getHeight();
		}

		// 绘制摸牌
		if (game.players[3].bhu) {
			DrawCCMj(canvas, game.players[3].HuMj, startX, startY + 3, 3);
			return;
		}

		// 绘制空缺
		if (game.players[3].bHand) {
			Utils.JoyDraw(canvas, buttonBitmaps[3], startX, startY, null);
			return;
		}

	}

	/**
	 * 
	 * @param canvas
	 *            传入的画布
	 */
	public void DrawFlatPWM(Canvas canvas) {

		// 确定基本坐标
		int startX = 0;
		int startY = 0;
		int sepH = 16;
		int groupGap = 5;
		int gmjw = 48;

		startX = nAllLeft + gmjw;
		startY = nAllTop + 35 + 20;

		// 绘制组牌
		for (int i = 0; i < game.players[3].gMjNum; i++) {
			DrawCCMj(canvas, game.players[3].gMj[i].tiles[0], startX, startY, 3);
			DrawCCMj(canvas, game.players[3].gMj[i].tiles[1], startX, startY + sepH, 3);
			DrawCCMj(canvas, game.players[3].gMj[i].tiles[2], startX, startY + sepH * 2, 3);

			if (game.players[3].gMj[i].count == 4)
				DrawCCMj(canvas, game.players[3].gMj[i].tiles[3], startX, startY + sepH
						- 10, 3);

			startY += sepH * 3 + groupGap;
		}

		// 手牌的数量
		if (game.viewMode == 1) {
			for (int i = 0; i < game.players[3].CardNum; i++) {
				Utils.JoyDraw(canvas, buttonBitmaps[3], startX, startY
						+ 12 * i, null);
			}
			startY += game.players[3].CardNum * 12 + 6; // 下一个绘制的位置
		} else {
			// 绘制本家手牌
			startY += 5;
			for (int i = 0; i < game.players[3].CardNum; i++) {
				DrawCCMj(canvas, game.players[3].Mj[i], startX, startY + i * sepH, 3);
			}
			startY += (game.players[3].CardNum - 1) * sepH + hiddenTileBitmaps[0].getHeight(); // 下一个绘制的位置
		}

		// 绘制摸牌
		if (game.players[3].bhu) {
			DrawCCMj(canvas, game.players[3].HuMj, startX, startY + 5, 3);
			return;
		}

		// 绘制空缺
		if (game.players[3].bHand) {
			Utils.JoyDraw(canvas, buttonBitmaps[3], startX, startY + 5, null);
			return;
		}

	}

	/**
	 * 
	 * @param canvas
	 *            传入的画布
	 */
	public void DrawFlatPWPad(Canvas canvas) {

		// 确定基本坐标
		int startX = 0;
		int startY = 0;
		int sepH = 30;
		int groupGap = 10;
		int gmjw = 100;

		startX = nAllLeft + gmjw + 50;
		startY = nAllTop + 120;

		// 绘制组牌
		for (int i = 0; i < game.players[3].gMjNum; i++) {
			DrawCCMj(canvas, game.players[3].gMj[i].tiles[0], startX, startY, 3);
			DrawCCMj(canvas, game.players[3].gMj[i].tiles[1], startX, startY + sepH, 3);
			DrawCCMj(canvas, game.players[3].gMj[i].tiles[2], startX, startY + sepH * 2, 3);
			if (game.players[3].gMj[i].count == 4)
				DrawCCMj(canvas, game.players[3].gMj[i].tiles[3], startX, startY + sepH
						- 10, 3);

			startY += sepH * 3 + groupGap;
		}

		// 手牌的数量
		if (game.viewMode == 1) {
			for (int i = 0; i < game.players[3].CardNum; i++) {
				Utils.JoyDraw(canvas, buttonBitmaps[3], startX, startY
						+ 23 * i, null);
			}
			startY += game.players[3].CardNum * 23 + 10; // 下一个绘制的位置
		} else {
			// 绘制本家手牌
			startY += 10;
			for (int i = 0; i < game.players[3].CardNum; i++) {
				DrawCCMj(canvas, game.players[3].Mj[i], startX, startY + i * sepH, 3);
			}
			startY += (game.players[3].CardNum - 1) * sepH + hiddenTileBitmaps[0].getHeight(); // 下一个绘制的位置
		}

		// 绘制摸牌
		if (game.players[3].bhu) {
			DrawCCMj(canvas, game.players[3].HuMj, startX, startY + 3, 3);
			return;
		}

		// 绘制空缺
		if (game.players[3].bHand) {
			Utils.JoyDraw(canvas, buttonBitmaps[3], startX, startY, null);
			return;
		}

	}


	/**
	 * 画一张麻将
	 * 
	 * @param canvas
	 *            画图的布
	 * @param mj
	 *            牌的数据
	 * @param x
	 *            图中x值
	 * @param y
	 *            图中y值
	 */
	public void DrawMj(Canvas canvas, MjTile mj, int x, int y, int nplayer) {
		// Bitmap index = suit offset + rank - 1, with offsets 0, 9, 18, 27 and 34 for suits 0 to
		// 4. For example, suit 2 rank 5 gives 18 + 4 = 22, and suit 4 rank 8 gives 41, the last
		// accepted index. An empty tile (suit 0, rank 0) keeps index 1. A suit outside 1..4 falls
		// back to offset 0.
		int nType = mj.suit;
		int nIndex = 1;

		// 有数据的
		int nStartIndex = 0;
		if ((nType != 0) || (mj.rank != 0)) {

			switch (nType) {
			case 1:
				nStartIndex = 9;
				break;
			case 2:
				nStartIndex = 9 + 9;
				break;
			case 3:
				nStartIndex = 9 + 18;
				break;
			case 4:
				nStartIndex = 9 + 25;
				break;
			}
			nIndex = nStartIndex + (mj.rank - 1);
		}

		// Indexes outside 0..41 draw nothing rather than reading past handBitmaps.
		if ((nIndex < 0) || (nIndex >= 42))
			return;

		Utils.JoyDraw(canvas, handBitmaps[nIndex], x, y, null);

	}


	/**
	 * Draws num with digit bitmaps, left to right from x. Negative values are drawn as yellow text
	 * instead. Values of 1000000 or more draw nothing.
	 */
	public void DrawNum(Canvas canvas, int num, int x, int y) {
		
		if (num < 0) {
			Paint paint = new Paint();
			paint.setTextSize(Utils.changePix_Y(22));
			paint.setAntiAlias(true);
			paint.setColor(Color.YELLOW);
			canvas.drawText(Integer.toString(num), x, y + Utils.changePix_Y(20), paint);
			return;
		}

		// 个、十、百、千、万、十万
		int nCjsz[] = new int[10];
		int nx = x;
		int ny = y;

		for (int i = 0; i < 10; i++)
			nCjsz[i] = 0;

		if (num < 1000000) {
			nCjsz[5] = (int) (num / 100000);
			num = num - nCjsz[5] * 100000;
			nCjsz[4] = (int) (num / 10000);
			num = num - nCjsz[4] * 10000;
			nCjsz[3] = (int) (num / 1000);
			num = num - nCjsz[3] * 1000;
			nCjsz[2] = (int) (num / 100);
			num = num - nCjsz[2] * 100;
			nCjsz[1] = num / 10;
			// For example, 1205 splits into 0,0,1,2,0,5 from slot 5 down to slot 0.
			nCjsz[0] = (num - nCjsz[1] * 10) % 10;
		} else
			return;

		
		// Counts glyphs already drawn and sets the x offset of the next one, so digits are spaced
		// by the width of digitBitmaps[0].
		int nMulriple = 0;
		
		// 打印数字
		for (int j = 5; j >= 0; j--) {

			if (nCjsz[j] < 0 || nCjsz[j] > 9)
				continue;


			// Leading zeros are skipped, but j == 0 ensures that 0 still draws one digit. For 1205
			// this draws the four glyphs 1, 2, 0, 5.
			if ((nMulriple > 0) || (nCjsz[j] > 0) || (j == 0)) {

				Utils.JoyDraw(canvas, digitBitmaps[nCjsz[j]], nx
						+ digitBitmaps[0].getWidth() * nMulriple, ny, null);
				nMulriple++;
			}
		}
		
	}


	/**
	 * 画选择框
	 * 
	 * @param canvas
	 *            画图的布
	 */
	public void DrawPSSelect(Canvas canvas) {
		// While dragging, the selected tile is redrawn one tile height above the hand row.
		int startX = changePix_X(800) -mjwidth * game.players[0].CardNum - mjwidth- changePix_X(18);// 这个数就是第一个麻将出现的x坐标

		
		// A won hand has no drawn tile, so the row starts flush against the 800 edge and nAllLeft
		// is added.
		if (game.players[0].bhu ) {
			startX = nAllLeft
					+ (changePix_X(800) - mjwidth
							* game.players[0].CardNum);
		}
		
		int startY = changePix_Y(480) - mjheight
				+ 0;

		for (int i = 0; i < game.players[0].CardNum; i++) {
			if ((dragging) && (game.players[0].SelectIndex == i)) {
				// 画牌
				DrawMj(canvas, game.players[0].Mj[i], startX + mjwidth * i, startY - mjheight, 0);
			}
		}

		// SelectIndex equal to CardNum means the drawn tile is the one being dragged.
		if ((game.players[0].bHand ) && dragging
				&& (game.players[0].SelectIndex == game.players[0].CardNum)) {
			// 画大牌
			DrawMj(canvas, game.players[0].HandMj, changePix_X(800) - mjwidth
					+ 0, startY - mjheight, 0);
		}

	}


	/**
	 * 画刚打出的麻将
	 * 
	 * @param canvas
	 *            画图的布
	 */
	public void DrawPlayCurrMj(Canvas canvas) {
		int startX = changePix_X(370, nWidth);
		int startY = changePix_Y(280, nHeight);
		int rightX = changePix_X(615, nWidth);
		int rightY = changePix_Y(150, nHeight);
		int botX = changePix_X(370, nWidth);
		int botY = changePix_Y(88, nHeight);
		int leftX = changePix_X(130, nWidth);
		int leftY = changePix_Y(150, nHeight);
		
		int NewX = 0;
		int NewY = 0;
		// Seats 0 to 3 each have a fixed discard spot, and only players with bDrawPlay set are
		// drawn. Every discard is drawn with nplayer 0, so all face the same way.
		for (int i = 0; i < 4; i++) {
			if (!game.players[i].bDrawPlay)
				continue;

			switch (i) {
			case 0:
				NewX = startX;
				NewY = startY;
				break;
			case 1:
				NewX = rightX;
				NewY = rightY;
				break;
			case 2:
				NewX = botX;
				NewY = botY;
				break;
			case 3:
				NewX = leftX;
				NewY = leftY;
				break;
			default:
				continue;
			}

			DrawMj(canvas, game.players[i].PlayedMj, NewX, NewY, 0);
		}
	}

	/**
	 * 画刚打出的麻将
	 * 
	 * @param canvas
	 *            画图的布
	 */
	public void DrawPlayCurrMjH(Canvas canvas) {
		// Fixed-pixel version of DrawPlayCurrMj, offset by nAllLeft and nAllTop.
		int startX = nAllLeft + 450;
		int startY = nAllTop + 372;
		int leftX = nAllLeft + 150;
		int leftY = nAllTop + 205;
		int rightX = nAllLeft + 770;
		int rightY = nAllTop + 205;
		int botX = nAllLeft + 450;
		int botY = nAllTop + 90 + 30;
		
		int NewX = 0;
		int NewY = 0;
		for (int i = 0; i < 4; i++) {
			if (!game.players[i].bDrawPlay)
				continue;

			switch (i) {
			case 0:
				NewX = startX;
				NewY = startY;
				break;
			case 1:
				NewX = rightX;
				NewY = rightY;
				break;
			case 2:
				NewX = botX;
				NewY = botY;
				break;
			case 3:
				NewX = leftX;
				NewY = leftY;
				break;
			default:
				continue;
			}

			DrawMj(canvas, game.players[i].PlayedMj, NewX, NewY, 0);
		}
	}

}
