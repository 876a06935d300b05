package com.raldebex.mahjong;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class TwGameView extends SurfaceView
		implements SurfaceHolder.Callback {
	public int nWidth=480;
	public int nHeight=320;
	public int nAllLeft=0;
	public int nAllTop=0;
	int animDelay = 50;
	int animStep = 8;
	int tileGap = 35;

	Game game;

	Bitmap[] topTileBitmaps;// 顶部
	Bitmap[] leftTiles;// 左方牌
	Bitmap[] miscBitmaps;
	Bitmap[] padTiles;
	Bitmap[] bottomTileBitmaps;
	Bitmap[] extraBitmaps;

	int[] givedX;
	int[] givedY;

	public void DrawFlatCCM(Canvas c, char[] bCC) {
		// Centres 18 pad widths; for example, nWidth 480 and a 20 px tile give (480 - 360) / 2 =
		// 60.
		int nMoveLeft = (nWidth - padTiles[0].getWidth() * 18) / 2 + nAllLeft;
		// 画顶部牌
		for (int i = 0; i < 18; i++) {
			// bCC needs at least 72 entries: 0-17 bottom (read in reverse), 18-35 left (reversed),
			// 36-53 top, 54-71 right. 1 draws one tile, 2 draws a second tile raised above it, and
			// any other value leaves the slot empty.
			if (bCC[36 + i] == 1) {
				JoyDraw(c, padTiles[0], nMoveLeft
						+ padTiles[0].getWidth() * i, nAllTop + 50 + 26, null);
			} else if (bCC[36 + i] == 2) { // 两张叠放
				// The second tile of a pair is drawn afterwards and 3 px higher so it shows on
				// top.
				JoyDraw(c, padTiles[0], nMoveLeft
						+ padTiles[0].getWidth() * i, nAllTop + 50 + 26, null);
				JoyDraw(c, padTiles[0], nMoveLeft + padTiles[0].getWidth()
						* i, nAllTop + 50 + 26 - 3, null);
			}
		}

		// 画底部牌
		for (int i = 0; i < 18; i++) {
			if (bCC[17 - i] == 1) {
				JoyDraw(c, padTiles[0], nMoveLeft
						+ padTiles[0].getWidth() * i, nAllTop + 30
						+ 217, null);
			} else if (bCC[17 - i] == 2) { // 两张叠放
				JoyDraw(c, padTiles[0], nMoveLeft
						+ padTiles[0].getWidth() * i, nAllTop + 30
						+ 217, null);
				JoyDraw(c, padTiles[0], nMoveLeft
						+ padTiles[0].getWidth() * i, nAllTop + 30
						+ 217 - 3, null);
			}
		}
		// 左侧
		for (int i = 0; i < 18; i++) {
			if (bCC[35 - i] == 1) {
				// Side columns step 9 px per tile, and a stacked tile is raised 4 px.
				JoyDraw(c, padTiles[1], nAllLeft + 70, (nAllTop + 42 + 20)
						+ 9 * i, null);
			} else if (bCC[35 - i] == 2) { // 两张叠放
				JoyDraw(c, padTiles[1], nAllLeft + 70, (nAllTop + 42 + 20)
						+ 9 * i, null);
				JoyDraw(c, padTiles[1], nAllLeft + 70, (nAllTop + 42 + 20)
						+ 9 * i - 4, null);
			}
		}
		// 右侧
		for (int i = 0; i < 18; i++) {
			if (bCC[54 + i] == 1) {
				JoyDraw(c, padTiles[1], nAllLeft + 390, (nAllTop + 42 + 20)
						+ 9 * i, null);
			} else if (bCC[54 + i] == 2) { // 两张叠放
				JoyDraw(c, padTiles[1], nAllLeft + 390, (nAllTop + 42 + 20)
						+ 9 * i, null);
				JoyDraw(c, padTiles[1], nAllLeft + 390, (nAllTop + 42 + 20)
						+ 9 * i - 4, null);
			}
		}
	}

	// 画墩子
	public void DrawFlatCCPad(Canvas c, char[] bCC) {
		// Unlike DrawFlatCCM, nAllLeft is not added for the top and bottom rows, though the side
		// columns do use it.
		int nMoveLeft = (nWidth - padTiles[0].getWidth() * 18) / 2;

		// 画顶部牌
		for (int i = 0; i < 18; i++) {
			if (bCC[36 + i] == 1) {
				JoyDraw(c, padTiles[0], nMoveLeft
						+ padTiles[0].getWidth() * i, nAllTop + 135, null);
			} else if (bCC[36 + i] == 2) { // 两张叠放
				JoyDraw(c, padTiles[0], nMoveLeft
						+ padTiles[0].getWidth() * i, nAllTop + 135, null);
				JoyDraw(c, padTiles[0], nMoveLeft
						+ padTiles[0].getWidth() * i, nAllTop + 135 - 10,
						null);
			}
		}

		// 画底部牌
		for (int i = 0; i < 18; i++) {
			if (bCC[18 - 1 - i] == 1) {
				JoyDraw(c, padTiles[0], nMoveLeft
						+ padTiles[0].getWidth() * i, nAllTop + 530,
						null);
			} else if (bCC[18 - 1 - i] == 2) { // 两张叠放
				JoyDraw(c, padTiles[0], nMoveLeft
						+ padTiles[0].getWidth() * i, nAllTop + 530,
						null);
				JoyDraw(c, padTiles[0], nMoveLeft
						+ padTiles[0].getWidth() * i, nAllTop + 530
						- 10, null);
			}
		}
		// 画左边
		for (int i = 0; i < 18; i++) {
			if (bCC[35 - i] == 1) {
				JoyDraw(c, padTiles[1], nAllLeft + 190, (nAllTop + 180)
						+ 19 * i, null);
			} else if (bCC[35 - i] == 2) { // 两张叠放
				JoyDraw(c, padTiles[1], nAllLeft + 190, (nAllTop + 180)
						+ 19 * i, null);
				JoyDraw(c, padTiles[1], nAllLeft + 190, (nAllTop + 180)
						+ 19 * i - 8, null);
			}
		}
		// 画右边
		for (int i = 0; i < 18; i++) {
			if (bCC[54 + i] == 1) {
				JoyDraw(c, padTiles[1], nAllLeft + 1030, (nAllTop + 180)
						+ 19 * i, null);
			} else if (bCC[54 + i] == 2) { // 两张叠放
				JoyDraw(c, padTiles[1], nAllLeft + 1030, (nAllTop + 180)
						+ 19 * i, null);
				JoyDraw(c, padTiles[1], nAllLeft + 1030, (nAllTop + 180)
						+ 19 * i - 8, null);
			}
		}
	}
	//-------------------------------画打出去的牌----------------------------------
	public void DrawFlatGived(Canvas c) { // 打出来的牌
		int nMoveLeft = animStep + 235 - 20;
		int nMoveTop = 333;
		int ptx = 0, pty = 0;
		int iNewLine = 11;
		int FlagNum = 11;
		ptx = changePix_X(nMoveLeft, nWidth);
		pty = changePix_Y(nMoveTop, nHeight);
		int hx = changePix_X(nMoveLeft, nWidth);
		int tx = changePix_X(32, nWidth);
		int ty = changePix_Y(48, nHeight);
		// Rows hold 11, 9, 7, 5, 3 and 1 tiles (breaks at 11, 20, 27, 32, 35, 36). Once FlagNum
		// drops to 0 or below, every further tile starts its own row.
		for (int i = 0; i < game.players[0].GivedMjNum; i++) { // 第一个用户
			if (i == iNewLine) {
				// 换行
				FlagNum -= 2;
				iNewLine = FlagNum <= 0 ? iNewLine + 1 : iNewLine + FlagNum;
				// The row step is one tile height less 10 px, so neighbouring rows overlap.
				pty -= ty - changePix_Y(10, nHeight);
				// Each shorter row starts one tile further right, so the rows stay centred on the
				// first one. After FlagNum runs out, x stays put and tiles only stack upward.
				ptx = FlagNum <= 0 ? ptx : hx + tx;
				hx = ptx;
			} else if (i != 0) {
				ptx += tx;
			}
			// givedX and givedY are reused for the right-hand player below and must hold at least
			// GivedMjNum entries for either player.
			givedX[i] = ptx;
			givedY[i] = pty;
		}
		// 画牌
		for (int i = game.players[0].GivedMjNum - 1; i >= 0; i--) {
			int x1 = givedX[i];
			int y1 = givedY[i];
			DrawCCMj(c, game.players[0].GivedMj[i], x1, y1, 0);
		}

		// 对家
		nMoveLeft = animStep;
		nMoveTop = 121;
		ptx = changePix_X(nMoveLeft + 500 + 40, nWidth);
		pty = changePix_Y(nMoveTop, nHeight);
		hx = changePix_X(nMoveLeft + 500 + 40, nWidth);
		tx = changePix_X(32, nWidth);
		ty = changePix_Y(48, nHeight);
		iNewLine = 11;
		FlagNum = 11;
		for (int i = 0; i < game.players[2].GivedMjNum; i++) {
			if (i == iNewLine) {
				FlagNum -= 2;
				iNewLine = FlagNum <= 0 ? iNewLine + 1 : iNewLine + FlagNum;
				pty += ty - changePix_Y(10, nHeight);
				ptx = (hx - tx);
				hx = ptx;
			} else if (i != 0) {
				ptx -= tx;
			}
			DrawCCMj(c, game.players[2].GivedMj[i], ptx, pty, 2);
		}

		// 上家
		nMoveTop = animDelay + 100;
		nMoveLeft = animStep;
		ptx = changePix_X(nMoveLeft + 175 - 50, nWidth);
		pty = changePix_Y(nMoveTop - 20, nHeight);
		changePix_X(nMoveLeft + 175 - 50, nWidth);
		tx = changePix_X(40, nWidth);
		ty = changePix_Y(40, nHeight);
		// Side players start with a 9-tile column, then 7, 5, 3 and 1, and after that one tile per
		// column.
		iNewLine = 9;
		hx = changePix_Y(nMoveTop - 20, nHeight);
		FlagNum = 9;
		for (int i = 0; i < game.players[3].GivedMjNum; i++) {
			if (i == iNewLine) {
				FlagNum -= 2;
				iNewLine = FlagNum <= 0 ? iNewLine + 1 : iNewLine + FlagNum;
				ptx = (ptx + tx);
				pty = hx + (ty - changePix_Y(17, nHeight));
				hx = pty;
			} else if (i != 0) {
				pty += ty - changePix_Y(17, nHeight);
			}
			DrawCCMj(c, game.players[3].GivedMj[i], ptx, pty, 3);
		}

		// 下家
		int x, y;
		nMoveTop = animDelay + 255 - 10;
		nMoveLeft = animStep;
		x = changePix_X(nMoveLeft + 570 + 50);
		changePix_X(nMoveLeft + 570 + 50);
		y = changePix_Y(nMoveTop + 20);
		hx = changePix_Y(nMoveTop + 20);
		iNewLine = 9;
		FlagNum = 9;
		for (int i = 0; i < game.players[1].GivedMjNum; i++) {
			if (i == iNewLine) {
				FlagNum -= 2;
				iNewLine = FlagNum <= 0 ? iNewLine + 1 : iNewLine + FlagNum;
				x -= extraBitmaps[0].getWidth();
				// ty still holds the step set for the left-hand player above.
				y = hx - (ty - changePix_Y(17, nHeight));
				hx = y;

			} else if (i != 0) {
				y -= ty - changePix_Y(17, nHeight);
			}
			givedX[i] = x;
			givedY[i] = y;
		}
		// 倒转画
		for (int i = game.players[1].GivedMjNum - 1; i >= 0; i--) {
			x = givedX[i];// 坐标
			y = givedY[i];
			DrawCCMj(c, game.players[1].GivedMj[i], x, y, 1);
		}
	}

	public void DrawFlatGivedH(Canvas c) {// 画打在桌面上的牌
		int nMoveLeft = 0;
		int nMoveTop = 0;
		int ptx = 0, pty = 0, hx = 0, ty = 0, FlagNum = 0, iNewLine = 0;
		// 自己
		nMoveTop = nAllTop + 400;
		nMoveLeft = nAllLeft + 311 - 60;
		ptx = (nMoveLeft);
		pty = nMoveTop + 26 - 50;
		hx = (nMoveLeft);
		iNewLine = 11;
		FlagNum = 11;
		for (int i = 0; i < game.players[0].GivedMjNum; i++) {
			if (i == iNewLine) {
				FlagNum -= 2;
				iNewLine = FlagNum <= 0 ? iNewLine + 1 : iNewLine + FlagNum;
				// Each row sits 20 px less than a tile height above the last, so the rows overlap.
				pty -= bottomTileBitmaps[0].getHeight() - 20;
				ptx = FlagNum <= 0 ? ptx
						: hx + bottomTileBitmaps[0].getWidth();
				hx = ptx;
			} else if (i != 0) {
				ptx = ptx + bottomTileBitmaps[0].getWidth();
			}
			// Tiles past the first row of 11 use DrawCCMjNullH.
			if (i >= 11) {
				DrawCCMjNullH(c, game.players[0].GivedMj[i], ptx, pty, 0);
			} else {
				DrawCCMj(c, game.players[0].GivedMj[i], ptx, pty, 0);
			}
		}
		// 对家
		nMoveTop = nAllTop + 140;
		nMoveLeft = nAllLeft + 642 + 54;
		ptx = (nMoveLeft);
		pty = nMoveTop - 20;
		hx = (nMoveLeft);
		iNewLine = 11;
		FlagNum = 11;
		for (int i = 0; i < game.players[2].GivedMjNum; i++) {
			if (i == iNewLine) {
				FlagNum -= 2;
				iNewLine = FlagNum <= 0 ? iNewLine + 1 : iNewLine + FlagNum;
				pty += topTileBitmaps[0].getHeight() - 20;
				// The opposite player's tiles run right to left and new rows move down, the mirror
				// of the own row.
				ptx = (hx - topTileBitmaps[0].getWidth());
				hx = ptx;

			} else if (i != 0) {
				ptx -= topTileBitmaps[0].getWidth();
			}
			DrawCCMj(c, game.players[2].GivedMj[i], ptx, pty, 2);
		}
		// 上家
		nMoveTop = nAllTop;
		nMoveLeft = nAllLeft + 216 - 86;
		ptx = nMoveLeft;
		pty = nMoveTop + 155 - 20;
		iNewLine = 9;
		ty = nMoveTop + 155 - 20;
		FlagNum = 9;
		for (int i = 0; i < game.players[3].GivedMjNum; i++) {
			if (i == iNewLine) {
				FlagNum -= 2;
				iNewLine = FlagNum <= 0 ? iNewLine + 1 : iNewLine + FlagNum;
				// Columns run downward; each new column moves one tile right and starts one step
				// below the previous column's first tile.
				ptx = ptx + leftTiles[0].getWidth();
				pty = ty + leftTiles[0].getHeight() - 20;
				ty = pty;
			} else if (i != 0) {
				pty += leftTiles[0].getHeight() - 20;
			}
			DrawCCMj(c, game.players[3].GivedMj[i], ptx, pty, 3);
		}

		// 下家
		nMoveTop = nAllTop;
		nMoveLeft = nAllLeft + 730 + 60;
		ptx = (nMoveLeft);
		ty = nMoveTop + 368 + 14;
		pty = nMoveTop + 368 + 14;
		iNewLine = 9;
		FlagNum = 9;
		for (int i = 0; i < game.players[1].GivedMjNum; i++) {

			// Only the first tile and the first tile of each new column use DrawCCMj; the rest use
			// DrawCCMjNullH.
			boolean flg = true;
			if (i == iNewLine) {
				FlagNum -= 2;
				iNewLine = FlagNum <= 0 ? iNewLine + 1 : iNewLine + FlagNum;
				// Columns run upward; each new column moves one tile left and starts one step
				// above the previous column's first tile.
				ptx = (ptx - extraBitmaps[0].getWidth());
				pty = ty - (extraBitmaps[0].getHeight() - 20);
				ty = pty;
				flg = false;
			} else if (i != 0) {
				pty = pty - (extraBitmaps[0].getHeight() - 20);
			}
			if (i == 0)
				flg = false;
			if (flg) {
				DrawCCMjNullH(c, game.players[1].GivedMj[i], ptx, pty, 1);
			} else {
				DrawCCMj(c, game.players[1].GivedMj[i], ptx, pty, 1);
			}
		}
	}

	public void DrawFlatGivedM(Canvas c) { // 画打在桌面上的牌
		int nMoveLeft = 0;
		int nMoveTop = 0;
		int ptx = 0, pty = 0, hx = 0, ty = 0, FlagNum = 0, iNewLine = 0;
		// 自己
		nMoveTop = nAllTop + 25 + 190;
		nMoveLeft = nAllLeft + 150 - 40;
		ptx = (nMoveLeft);
		pty = nMoveTop + 17;
		hx = (nMoveLeft);
		iNewLine = 11;
		FlagNum = 11;
		for (int i = 0; i < game.players[0].GivedMjNum; i++) {
			if (i == iNewLine) {
				FlagNum -= 2;
				iNewLine = FlagNum <= 0 ? iNewLine + 1 : iNewLine + FlagNum;
				// Same layout as DrawFlatGivedH, with a 14 px overlap (13 px for the side players)
				// and different origins.
				pty -= bottomTileBitmaps[0].getHeight() - 14;
				ptx = FlagNum <= 0 ? ptx
						: hx + bottomTileBitmaps[0].getWidth();
				hx = ptx;
			} else if (i != 0) {
				ptx = ptx + bottomTileBitmaps[0].getWidth();
			}
			if (i >= 11) {
				DrawCCMjNullM(c, game.players[0].GivedMj[i], ptx, pty, 0);
			} else {
				DrawCCMj(c, game.players[0].GivedMj[i], ptx, pty, 0);
			}
		}
		// 对家
		nMoveTop = nAllTop + this.tileGap + 21 + 35;
		nMoveLeft = nAllLeft + 320 + 27;
		ptx = (nMoveLeft);
		pty = nMoveTop - 13;
		hx = (nMoveLeft);
		iNewLine = 11;
		FlagNum = 11;
		for (int i = 0; i < game.players[2].GivedMjNum; i++) {
			if (i == iNewLine) {
				FlagNum -= 2;
				iNewLine = FlagNum <= 0 ? iNewLine + 1 : iNewLine + FlagNum;
				pty += topTileBitmaps[0].getHeight() - 14;
				ptx = (hx - topTileBitmaps[0].getWidth());
				hx = ptx;

			} else if (i != 0) {
				ptx -= topTileBitmaps[0].getWidth();
			}
			DrawCCMj(c, game.players[2].GivedMj[i], ptx, pty, 2);
		}
		// 上家
		nMoveTop = nAllTop + tileGap;
		nMoveLeft = nAllLeft + 107 - 38;
		ptx = nMoveLeft;
		pty = nMoveTop + 64 - 10;
		iNewLine = 9;
		ty = nMoveTop + 64 - 10;
		FlagNum = 9;
		for (int i = 0; i < game.players[3].GivedMjNum; i++) {
			if (i == iNewLine) {
				FlagNum -= 2;
				iNewLine = FlagNum <= 0 ? iNewLine + 1 : iNewLine + FlagNum;
				ptx = ptx + leftTiles[0].getWidth();
				pty = ty + (leftTiles[0].getHeight() - 13);
				ty = pty;
			} else if (i != 0) {
				pty += leftTiles[0].getHeight() - 13;
			}
			DrawCCMj(c, game.players[3].GivedMj[i], ptx, pty, 3);
		}
		// 下家
		nMoveTop = nAllTop + this.tileGap + 3 + 5 + 162;
		nMoveLeft = nAllLeft + 360 + 15;
		ptx = (nMoveLeft);
		ty = nMoveTop + 12;
		pty = nMoveTop + 12;
		iNewLine = 9;
		FlagNum = 9;
		for (int i = 0; i < game.players[1].GivedMjNum; i++) {
			boolean flg = true;
			if (i == iNewLine) {
				FlagNum -= 2;
				iNewLine = FlagNum <= 0 ? iNewLine + 1 : iNewLine + FlagNum;
				ptx = (ptx - extraBitmaps[0].getWidth());
				pty = ty - (extraBitmaps[0].getHeight() - 13);
				ty = pty;
				flg = false;
			} else if (i != 0) {
				pty = pty - (extraBitmaps[0].getHeight() - 13);
			}
			if (i == 0)
				flg = false;
			if (flg) {
				DrawCCMjNullM(c, game.players[1].GivedMj[i], ptx, pty, 1);
			} else {
				DrawCCMj(c, game.players[1].GivedMj[i], ptx, pty, 1);
			}
		}
	}

}
