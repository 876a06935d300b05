package com.raldebex.mahjong;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.melsalia.utils.Utils;

/**
 * Surface view that draws each seat's hand, melds and drawn or winning tile. The Draw* variants of
 * one seat share the same order (melds, hand, drawn tile, or the reverse) but use their own fixed
 * offsets.
 */
public class HbGameView extends SurfaceView implements SurfaceHolder.Callback {
	GameEngine engine;

	// 麻将牌的宽度
	public int mjwidth = 45;

	// 麻将牌的高度
	public int mjheight = 71;

	Bitmap[] tileBitmaps2;

	public int nWidth = 480;
	public int nHeight = 320;
	public int nAllLeft = 0;
	public int nAllTop = 0;
	Game game;

	Bitmap[] flowerBitmaps;

	// 按牌号索引的牌面图片(共42张)
	Bitmap[] cardBackBitmaps;

	Bitmap[] diceImages;

	Bitmap[] sideTileBitmaps;

	// 盖在不可选的牌上的图片
	Bitmap jokerBitmap;
	Bitmap[] discardTileBitmaps;

	/**
	 * 画座位2的手牌和鸣牌
	 */
	public void DrawFlatPNH(Canvas canvas) {
		// Centres a row 14 tiles wide plus 40 of gaps. With nWidth 480 and a 30-wide tile, left =
		// (480 - 420 - 40) / 2 = 10.
		int left = (nWidth - 14 * discardTileBitmaps[0].getWidth() - 40) / 2;
		int top = nAllTop + 34 + 30;
		int y = top;
		int width = discardTileBitmaps[0].getWidth();

		// The winning tile is drawn before the hand, and the hand is pushed right by one tile plus
		// 10.
		if (game.players[2].bhu) {
			DrawCCMj(canvas, game.players[2].HuMj, left, y, 2);
			left += discardTileBitmaps[0].getWidth() + 10;
		} else if (game.players[2].bHand) {
			// The drawn-tile back sits to the left of the row start, one tile width plus 3 away.
			Utils.JoyDraw(canvas, flowerBitmaps[2],
					(left - discardTileBitmaps[0].getWidth() - 3), top, null);
		}
		int x = left;
		if (game.displayMode == 1) // 显示方式1：不画牌面
		{
			for (int j = 0; j < game.players[2].CardNum; j++) {
				Utils.JoyDraw(canvas, flowerBitmaps[2], x + j
						* flowerBitmaps[2].getWidth(), y, null);
			}
			// x advances by the back image's width, not the tile width, so melds still follow the
			// hand in this mode.
			x += flowerBitmaps[2].getWidth() * game.players[2].CardNum;
		} else {
			for (int j = 0; j < game.players[2].CardNum; j++) {
				DrawCCMj(canvas, game.players[2].Mj[j], x + j * width, y, 2);
			}
			x += game.players[2].CardNum * width;
		}
		x += 10;
		for (int i = 0; i < game.players[2].gMjNum; i++) {
			DrawCCMj(canvas, game.players[2].gMj[i].tiles[0], x, y, 2);
			DrawCCMj(canvas, game.players[2].gMj[i].tiles[1], x + width, y, 2);
			DrawCCMj(canvas, game.players[2].gMj[i].tiles[2], x + width * 2, y, 2);
			// A fourth tile is drawn over the middle tile, raised 10, so a group of four takes the
			// same width as three.
			if (game.players[2].gMj[i].count == 4) {
				DrawCCMj(canvas, game.players[2].gMj[i].tiles[3], x + width, y - 10, 2);
			}
			// Each meld group takes three tiles plus a 10 gap.
			x += width * 3 + 10;
		}
	}

	/**
	 * 画座位2的手牌和鸣牌
	 */
	public void DrawFlatPNPad(Canvas canvas) {
		int left = (nWidth - 14 * discardTileBitmaps[0].getWidth() - 40) / 2;
		int top = nAllTop + 80;
		int y = top;
		int width = discardTileBitmaps[0].getWidth();

		if (game.players[2].bhu) {
			DrawCCMj(canvas, game.players[2].HuMj, left, y, 2);
			left += discardTileBitmaps[0].getWidth() + 10;
		} else if (game.players[2].bHand) {
			Utils.JoyDraw(
					canvas,
					flowerBitmaps[2],
					(left - discardTileBitmaps[0].getWidth() - 3),
					top,
					null);
		}
		int x = left;
		if (game.displayMode == 1) // 显示方式1：不画牌面
		{
			for (int j = 0; j < game.players[2].CardNum; j++) {
				Utils.JoyDraw(canvas, flowerBitmaps[2], x + j * flowerBitmaps[2].getWidth(),
						y, null);
			}
			x += flowerBitmaps[2].getWidth() * game.players[2].CardNum;
		} else {
			for (int j = 0; j < game.players[2].CardNum; j++)
				DrawCCMj(canvas, game.players[2].Mj[j], x + j * width,
						y, 2);
			x += game.players[2].CardNum * width;
		}
		x += 10;
		for (int i = 0; i < game.players[2].gMjNum; i++) {
			DrawCCMj(canvas, game.players[2].gMj[i].tiles[0], x, y, 2);
			DrawCCMj(canvas, game.players[2].gMj[i].tiles[1], x + width, y, 2);
			DrawCCMj(canvas, game.players[2].gMj[i].tiles[2], x + width * 2, y, 2);
			if (game.players[2].gMj[i].count == 4) {
				DrawCCMj(canvas, game.players[2].gMj[i].tiles[3], x + width, y - 10, 2);
			}
			x += width * 3 + 10;
		}
	}

	/**
	 * 画自己(座位0)的手牌、鸣牌和摸到的牌
	 */
	public void DrawFlatPS(Canvas canvas) {

		int YP594 = changePix_Y_1280(592, nHeight);
		int XStep89 = changePix_X_1280(89, nWidth);
		int XStep = 89;
		// XP is in 1280-wide units. It leaves one extra step for the drawn tile plus a 34 margin.
		// With 13 tiles, 1280 - (1157 + 89 + 34) = 0, so the row starts at the left edge. With 10
		// tiles it starts at 267.
		int XP = (1280 - (game.players[0].CardNum * XStep + XStep + 34));
		int XP1 = changePix_X_1280(XP, nWidth);

		int XP2 = changePix_X(32, nWidth);
		changePix_Y_1280(128, nHeight);
		int XP4 = changePix_Y(48, nHeight);
		// 手牌
		for (int j = 0; j < game.players[0].CardNum; j++) {
			DrawMj(canvas, game.players[0].Mj[j], XP1 + j * XStep89,
					 YP594, 0);
			if (!game.players[0].m_bEnabled[j])
				Utils.JoyDraw(canvas, jokerBitmap, XP1 + j * XStep89, YP594, null);
		}
		int x = 0;
		// 吃、碰、开暗杠的麻将
		for (int i = 0; i < game.players[0].gMjNum; i++) {
			// Melds start at the left edge (x = 0), separate from the right-aligned hand.
			DrawCCMj(canvas, game.players[0].gMj[i].tiles[0], 
					x,
					(changePix_Y(480, nHeight) - 0 - XP4), 0);
			DrawCCMj(
					canvas,
					game.players[0].gMj[i].tiles[1],
					(x + tileBitmaps2[0].getWidth()),
					(changePix_Y(480, nHeight) - 0 - XP4), 0);
			DrawCCMj(
					canvas,
					game.players[0].gMj[i].tiles[2],
					(x + tileBitmaps2[0].getWidth() * 2),
					(changePix_Y(480, nHeight) - 0 - XP4), 0);
			if (game.players[0].gMj[i].count == 4) {
				DrawCCMj(
						canvas,
						game.players[0].gMj[i].tiles[3],
						(x + tileBitmaps2[0].getWidth()),
						(changePix_Y(480, nHeight) - 0 - XP4 - changePix_Y(10,
								nHeight)), 0);
			}
			x += (XP2 * 3 + changePix_X(10, nWidth));
		}
		// 摸到的牌
		if (game.players[0].bhu) { // 胡牌
			DrawMj(
					canvas,
					game.players[0].HuMj,
					(changePix_X(800, nWidth) - XStep89 + 0),
					YP594, 0);
		} else if (game.players[0].bHand) {
			DrawMj(
					canvas,
					game.players[0].HandMj,
					(changePix_X(800, nWidth) - XStep89 + 0),
					YP594, 0);
			// The drawn tile's enabled flag sits at index CardNum, one past the hand, so
			// m_bEnabled must hold at least CardNum + 1 entries.
			if (!game.players[0].m_bEnabled[game.players[0].CardNum]) {
				Utils.JoyDraw(
						canvas,
						jokerBitmap,
						(changePix_X(800, nWidth) - XStep89 + 0),
						YP594, null);
			}
		}
	}

	/**
	 * 画自己(座位0)的手牌、鸣牌和摸到的牌
	 */
	public void DrawFlatPSH(Canvas canvas) {
		// The hand is right-aligned inside a 960-wide band centred on the screen. It ends mjwidth
		// + 8 before the band's right edge, where the drawn tile goes, leaving an 8 px gap. With
		// screenWidth 1280 and 13 tiles, x = 160 + 322 = 482, the hand ends at 1067 and the drawn
		// tile starts at 1075.
		int i, j;
		// 手牌
		int x = (engine.screenWidth - 960) / 2
				+ (960 - (mjwidth * game.players[0].CardNum + mjwidth + 8));
		// Hand and drawn tile sit flush with the bottom edge.
		int y = nHeight - mjheight + 0;
		for (j = 0; j < game.players[0].CardNum; j++) {
			DrawMj(canvas, game.players[0].Mj[j],
					x + j * mjwidth, y, 0);
			if (!game.players[0].m_bEnabled[j])
				Utils.JoyDraw(canvas, jokerBitmap,
					x + j * mjwidth, y, null);
		}
		x = 0;
		// 吃、碰、开暗杠的麻将
		for (i = 0; i < game.players[0].gMjNum; i++) {
			DrawCCMj(canvas,
					game.players[0].gMj[i].tiles[0], x, nHeight
							- tileBitmaps2[0].getHeight(), 0);
			DrawCCMj(
					canvas,
					game.players[0].gMj[i].tiles[1],
					x + tileBitmaps2[0].getWidth(),
					nHeight - tileBitmaps2[0].getHeight(), 0);
			DrawCCMj(
					canvas,
					game.players[0].gMj[i].tiles[2],
					x + tileBitmaps2[0].getWidth() * 2,
					nHeight - tileBitmaps2[0].getHeight(), 0);
			if (game.players[0].gMj[i].count == 4) {
				DrawCCMj(
						canvas,
						game.players[0].gMj[i].tiles[3],
						x + tileBitmaps2[0].getWidth(),
						nHeight - tileBitmaps2[0].getHeight() - 10, 0);
			}
			x += tileBitmaps2[0].getWidth() * 3 + 10;
		}
		// 摸到的牌
		if (game.players[0].bhu) { // 胡牌
			DrawMj(
					canvas,
					game.players[0].HuMj,
					(engine.screenWidth - 960) / 2
							+ (960 - mjwidth), y, 0);
		} else if (game.players[0].bHand) {
			DrawMj(
					canvas,
					game.players[0].HandMj,
					(engine.screenWidth - 960) / 2
							+ (960 - mjwidth), y, 0);
			if (!game.players[0].m_bEnabled[game.players[0].CardNum]) {
				Utils.JoyDraw(canvas,
						jokerBitmap,
						(engine.screenWidth - 960) / 2
								+ (960 - mjwidth), y, null);
			}
		}
	}
	/**
	 * 画自己(座位0)的手牌、鸣牌和摸到的牌
	 */
	public void DrawFlatPSPad(Canvas canvas) {
		// Same layout as DrawFlatPSH but in a 1280-wide band. A screen narrower than the band
		// gives a negative left offset.
		int i, j;
		// 手牌
		int x = (engine.screenWidth - 1280) / 2
				+ (1280 - (mjwidth * game.players[0].CardNum + mjwidth + 8));
		int y = nHeight - mjheight + 0;
		for (j = 0; j < game.players[0].CardNum; j++) {
			DrawMj(canvas, game.players[0].Mj[j],
					x + j * mjwidth, y, 0);
			if (!game.players[0].m_bEnabled[j])
				Utils.JoyDraw(canvas, jokerBitmap,
					x + j * mjwidth, y, null);
		}
		x = 0;
		// 吃、碰、开暗杠的麻将
		for (i = 0; i < game.players[0].gMjNum; i++) {
			DrawCCMj(canvas,
					game.players[0].gMj[i].tiles[0], x, nHeight
							- tileBitmaps2[0].getHeight(), 0);
			DrawCCMj(
					canvas,
					game.players[0].gMj[i].tiles[1],
					x + tileBitmaps2[0].getWidth(),
					nHeight - tileBitmaps2[0].getHeight(), 0);
			DrawCCMj(
					canvas,
					game.players[0].gMj[i].tiles[2],
					x + tileBitmaps2[0].getWidth() * 2,
					nHeight - tileBitmaps2[0].getHeight(), 0);
			if (game.players[0].gMj[i].count == 4) {
				DrawCCMj(
						canvas,
						game.players[0].gMj[i].tiles[3],
						x + tileBitmaps2[0].getWidth(),
						nHeight - tileBitmaps2[0].getHeight() - 10, 0);
			}
			x += tileBitmaps2[0].getWidth() * 3 + 10;
		}
		// 摸到的牌
		if (game.players[0].bhu) { // 胡牌
			DrawMj(
					canvas,
					game.players[0].HuMj,
					(engine.screenWidth - 1280) / 2
							+ (1280 - mjwidth), y, 0);
		} else if (game.players[0].bHand) {
			DrawMj(
					canvas,
					game.players[0].HandMj,
					(engine.screenWidth - 1280) / 2
							+ (1280 - mjwidth), y, 0);
			if (!game.players[0].m_bEnabled[game.players[0].CardNum]) {
				Utils.JoyDraw(canvas,
						jokerBitmap,
						(engine.screenWidth - 1280) / 2
								+ (1280 - mjwidth), y, null);
			}
		}
	}
	/**
	 * 画座位3的鸣牌和手牌(竖排)
	 */
	public void DrawFlatPW(Canvas canvas) {

		int xEx = 80;
		int yStep = 75;
		int YStep = 23;
		int xEdit = 40;
		int Init_YAddEdit = 40;
		// These design values must be scaled before x and y take them, or the column is placed in
		// unscaled pixels.
		xEdit = changePix_X(xEdit, nWidth);
		xEx = changePix_X(xEx, nWidth);
		yStep = changePix_Y(yStep, nHeight);
		YStep = changePix_Y(YStep, nHeight);
		Init_YAddEdit = changePix_Y(Init_YAddEdit, nHeight);
		int x;
		int y;
		x = xEx;
		y = yStep;

		// 绘制鸣牌
		for (int i = 0; i < game.players[3].gMjNum; i++) {
			DrawCCMj(canvas, game.players[3].gMj[i].tiles[0], x, y, 3);
			DrawCCMj(canvas, game.players[3].gMj[i].tiles[1], x, y + YStep, 3);
			DrawCCMj(canvas, game.players[3].gMj[i].tiles[2], x, y + YStep * 2, 3);
			if (game.players[3].gMj[i].count == 4) {
				DrawCCMj(canvas, game.players[3].gMj[i].tiles[3], x, (y + YStep - changePix_Y(10, nHeight)), 3);
			}
			y += (YStep * 3 + changePix_Y(5, nHeight));
		}
		if (game.displayMode == 1) // 显示方式1：不画牌面
		{
			for (int j = 0; j < game.players[3].CardNum; j++) {
				Utils.JoyDraw(canvas, flowerBitmaps[3], x, y + changePix_Y(18, nHeight) * j, null);
			}
			y += (game.players[3].CardNum * changePix_Y(18, nHeight) + changePix_Y(5, nHeight));
		} else {
			// 判断摆牌起始位置(较上个y值有微调)
			y += changePix_Y(5, nHeight);
			// 手牌
			for (int j = 0; j < game.players[3].CardNum; j++) {
				DrawCCMj(canvas, game.players[3].Mj[j], x, y
						+ j * YStep, 3);
			}
			// y moves past the last hand tile, using Init_YAddEdit as the tile's height plus gap.
			y = y + Init_YAddEdit + (game.players[3].CardNum - 1) * YStep;
		}
		// 摸到的牌
		if (game.players[3].bhu) {
			DrawCCMj(canvas, game.players[3].HuMj, x, y + changePix_Y(3, nHeight),
					3);
		} // 胡牌
		else if (game.players[3].bHand) {
			Utils.JoyDraw(canvas, flowerBitmaps[3], x, y, null);
		}
	}
	/**
	 * 画座位3的鸣牌和手牌(竖排)
	 */
	public void DrawFlatPWH(Canvas canvas) {
		int x = nAllLeft + 100 - 10 - 20;
		int y = nAllTop+88;
		int yStep = 30;
		int YStep = 23;
		// Display mode 2 lifts the whole column by 10.
		y = game.displayMode == 2 ? y - 10 : y;
		int currY = y;
		// 绘制鸣牌
		for (int i = 0; i < game.players[3].gMjNum; i++) {
			DrawCCMj(canvas, game.players[3].gMj[i].tiles[0], x, currY, 3);
			currY += yStep;
			DrawCCMj(canvas, game.players[3].gMj[i].tiles[1], x, currY, 3);
			currY += yStep;
			DrawCCMj(canvas, game.players[3].gMj[i].tiles[2], x, currY, 3);
			currY += yStep;
			// If the first tile is at 100 and yStep is 30, currY is 190 here. The fourth tile then
			// lands at 120, which is 10 above the second tile at 130.
			if (game.players[3].gMj[i].count == 4) {
				// 第四张叠在第二张上方
				DrawCCMj(canvas, game.players[3].gMj[i].tiles[3], x, currY - yStep * 2 - 10, 3);
			}
			currY += 5;
		}
		if (game.displayMode == 1) // 显示方式1：不画牌面
		{
			for (int j = 0; j < game.players[3].CardNum; j++) {
				// Face-down backs use the tighter YStep (23), while face-up tiles use yStep (30),
				// so the drawn tile's position depends on the mode.
				Utils.JoyDraw(canvas, flowerBitmaps[3], x, currY + YStep * j, null);
			}
			currY += YStep * game.players[3].CardNum + 5;
		} else {
			// 判断摆牌起始位置(较上个y值有微调)
			currY += 10;
			// 手牌
			for (int j = 0; j < game.players[3].CardNum; j++) {
				DrawCCMj(canvas, game.players[3].Mj[j], x, currY + j * yStep, 3);
			}
			// currY moves to the bottom of the last hand tile, so the drawn tile follows just
			// below it. With CardNum 0 this steps back one yStep.
			currY += (game.players[3].CardNum - 1) * yStep + sideTileBitmaps[0].getHeight();
		}
		// 摸到的牌
		if (game.players[3].bhu) {
			DrawCCMj(canvas, game.players[3].HuMj, x, currY + 3, 3);
		} // 胡牌
		else {
			if (game.players[3].bHand) {
				Utils.JoyDraw(canvas, flowerBitmaps[3], x, currY, null);
			}
		}
	}
	/**
	 * 画座位3的鸣牌和手牌(竖排)
	 */
	public void DrawFlatPWM(Canvas canvas) {
		int x = nAllLeft + 48;
		int y = nAllTop + 35 + 20;
		int yStep = 16;
		int YStep = 12;
		int currY = y;
		// 绘制鸣牌
		for (int i = 0; i < game.players[3].gMjNum; i++) {
			DrawCCMj(canvas, game.players[3].gMj[i].tiles[0], x, currY, 3);
			currY += yStep;
			DrawCCMj(canvas, game.players[3].gMj[i].tiles[1], x, currY, 3);
			currY += yStep;
			DrawCCMj(canvas, game.players[3].gMj[i].tiles[2], x, currY, 3);
			currY += yStep;
			if (game.players[3].gMj[i].count == 4) {
				// 第四张叠在第二张上方
				DrawCCMj(canvas, game.players[3].gMj[i].tiles[3], x, currY - yStep * 2 - 10, 3);
			}
			currY += 5;
		}
		if (game.displayMode == 1) // 显示方式1：不画牌面
		{
			for (int j = 0; j < game.players[3].CardNum; j++) {
				Utils.JoyDraw(canvas, flowerBitmaps[3], x, currY + YStep * j, null);
			}
			currY += YStep * game.players[3].CardNum + 6;
		} else {
			// 判断摆牌起始位置(较上个y值有微调)
			currY += 5;
			// 手牌
			for (int j = 0; j < game.players[3].CardNum; j++) {
				DrawCCMj(canvas, game.players[3].Mj[j], x, currY + j * yStep, 3);
			}
			currY = currY + (game.players[3].CardNum - 1) * yStep + sideTileBitmaps[0].getHeight();
		}
		// 摸到的牌
		if (game.players[3].bhu) {
			DrawCCMj(canvas, game.players[3].HuMj, x, currY + 5, 3);
		} // 胡牌
		else {
			if (game.players[3].bHand) {
				// In this variant both the winning tile and the back sit 5 below currY.
				Utils.JoyDraw(canvas, flowerBitmaps[3], x, currY + 5, null);
			}
		}
	}
	/**
	 * 画座位3的鸣牌和手牌(竖排)
	 */
	public void DrawFlatPWPad(Canvas canvas) {
		int x = nAllLeft + 150;
		int y = nAllTop + 120;

		int yStep = 30;
		int YStep = 23;

		int currY = y;

		// 绘制鸣牌
		for (int i = 0; i < game.players[3].gMjNum; i++) {
			DrawCCMj(canvas, game.players[3].gMj[i].tiles[0], x, currY, 3);
			currY += yStep;
			DrawCCMj(canvas, game.players[3].gMj[i].tiles[1], x, currY, 3);
			currY += yStep;
			DrawCCMj(canvas, game.players[3].gMj[i].tiles[2], x, currY, 3);
			currY += yStep;
			if (game.players[3].gMj[i].count == 4) {
				// 第四张叠在第二张上方
				DrawCCMj(canvas, game.players[3].gMj[i].tiles[3], x, currY - yStep * 2 - 10, 3);
			}
			currY += 10;
		}

		if (game.displayMode == 1) // 显示方式1：不画牌面
		{
			for (int j = 0; j < game.players[3].CardNum; j++) {
				Utils.JoyDraw(canvas, flowerBitmaps[3], x, currY + YStep * j, null);
			}
			currY += YStep * game.players[3].CardNum + 10;
		} else {
			// 判断摆牌起始位置(较上个y值有微调)
			currY += 10;
			// 手牌
			for (int j = 0; j < game.players[3].CardNum; j++) {
				DrawCCMj(canvas, game.players[3].Mj[j], x, currY + j * yStep, 3);
			}
			currY = currY + (game.players[3].CardNum - 1) * yStep + sideTileBitmaps[0].getHeight();
		}
		// 摸到的牌
		if (game.players[3].bhu) {
			DrawCCMj(canvas, game.players[3].HuMj, x, currY + 3, 3);
		} // 胡牌
		else {
			if (game.players[3].bHand)
				Utils.JoyDraw(canvas, flowerBitmaps[3], x, currY, null);
		}
	}
	/**
	 * 按花色和点数画出一张牌
	 */
	public void DrawMj(Canvas canvas, MjTile tile, int x, int y, int t) {
		// A tile with both suit and rank 0 keeps number 1 and is drawn with image 1. Any other
		// suit outside 1 to 4 falls back to start number 0.
		int i = 1;
		if (tile.suit != 0 || tile.rank != 0)
		{
			int base = 0;
			// 每种花色的起始牌号
			switch (tile.suit) {
			case 1:
				base = 9;
				break;
			case 2:
				base = 18;
				break;
			case 3:
				base = 27;
				break;
			case 4:
				base = 34;
				break;
			default:
				break;
			}
			// Tile number is the suit's start number plus rank minus one. For example, suit 2 rank
			// 5 gives 18 + 4 = 22, and suit 4 rank 8 gives 34 + 7 = 41, the last image. Suit 3 has
			// only numbers 27 to 33 before suit 4 begins.
			i = base + (tile.rank - 1);
		}

		// Numbers outside 0 to 41 draw nothing and return quietly, so a bad rank never indexes
		// past the 42 images.
		if ((i < 0) || (i >= 42)) {
			return;
		}
		Utils.JoyDraw(canvas, cardBackBitmaps[i], x, y, null);
	}

}
