package com.raldebex.mahjong;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.melsalia.utils.Utils;

public class WhGameView extends SurfaceView implements
		SurfaceHolder.Callback {
	public int nWidth = 480;
	public int nHeight = 320;
	Game game;
	int frameStep;
	int animDelay;
	/**
	 * These scratch arrays are shared. Player 1's pass overwrites what player 0's pass stored.
	 */
	int givedX[]; // 门前牌临时横坐标
	int flags[]; // 门前牌临时纵坐标
	Bitmap bottomEdgeBitmaps[]; // 牌墙图片
	public int nAllLeft; // 最左边
	public int nAllTop; // 最上边
	Bitmap backBitmaps[]; // 牌背图片

	Bitmap[] bottomGivedBitmaps;
	Bitmap[] leftGivedBitmaps;
	Bitmap[] effectBitmaps;
	Bitmap eastTileBitmaps[];



	// 牌墙，flags 中 2 为两张叠放，1 为一张
	public void DrawFlatCCPad(Canvas canvas, char flags[])
	{
		// Centres 18 wall tiles. For example, nWidth 1280 and tile width 40 give (1280 - 720) / 2
		// = 280.
		int nLeft = (nWidth - bottomEdgeBitmaps[0].getWidth() * 18) / 2;
		int nTop = nAllTop;
		for (int i = 0; i < 18; i++) {
			// flags needs 72 entries. 36..53 form the top row from left to right. Any value other
			// than 1 or 2 draws nothing.
			if (flags[i + 36] == 2) {
				// The upper tile of a pair is drawn second, 10 px higher, so it overlaps the lower
				// one.
				Utils.JoyDraw(canvas, bottomEdgeBitmaps[0], nLeft
						+ bottomEdgeBitmaps[0].getWidth() * i, nTop + 135, null);
				Utils.JoyDraw(canvas, bottomEdgeBitmaps[0], nLeft
						+ bottomEdgeBitmaps[0].getWidth() * i, nTop + 135 - 10, null);
			} else if (flags[i + 36]== 1) {
				Utils.JoyDraw(canvas, bottomEdgeBitmaps[0], nLeft
						+ bottomEdgeBitmaps[0].getWidth() * i, nTop + 135, null);
			}

		}

		for (int i = 0; i < 18; i++) {
			// 0..17 form the bottom row in reverse, so index 17 is leftmost.
			if (flags[17 - i]== 2) {
				Utils.JoyDraw(canvas, bottomEdgeBitmaps[0], nLeft
						+ bottomEdgeBitmaps[0].getWidth() * i, nTop + 530, null);
				Utils.JoyDraw(canvas, bottomEdgeBitmaps[0], nLeft
						+ bottomEdgeBitmaps[0].getWidth() * i, nTop + 530 - 10, null);
			} else if (flags[17 - i]== 1) {
				Utils.JoyDraw(canvas, bottomEdgeBitmaps[0], nLeft
						+ bottomEdgeBitmaps[0].getWidth() * i, nTop + 530, null);
			}
		}

		nLeft = nAllLeft + 190;
		nTop = nAllTop + 180;
		for (int i = 0; i < 18; i++) {
			// 35..18 run down the left column, 19 px apart. The upper tile of a pair sits 8 px
			// higher.
			if (flags[35 - i] == 2) {
				Utils.JoyDraw(canvas, bottomEdgeBitmaps[1], nLeft, nTop + i
						* 19, null);
				Utils.JoyDraw(canvas, bottomEdgeBitmaps[1], nLeft, nTop + i
						* 19 - 8, null);
			} else if (flags[35 - i] == 1) {
				Utils.JoyDraw(canvas, bottomEdgeBitmaps[1], nLeft, nTop + i
						* 19, null);

			}

		}

		for (int i = 0; i < 18; i++) {
			// 54..71 run down the right column, 840 px right of the left one.
			if (flags[54 + i]== 2) {
				Utils.JoyDraw(canvas, bottomEdgeBitmaps[1], nLeft + 840,
						nTop + i * 19, null);
				Utils.JoyDraw(canvas, bottomEdgeBitmaps[1], nLeft + 840,
						nTop + i * 19 - 8, null);
			} else if (flags[54 + i]== 1) {
				Utils.JoyDraw(canvas, bottomEdgeBitmaps[1], nLeft + 840,
						nTop + i * 19, null);
			}
		}

	}

	// 各家门前牌
	public void DrawFlatGived(Canvas canvas) {
		int i = frameStep + 235 - 20;
		int k = 11, newlineStep = 11;

		int dir = 0;
		int nTop = changePix_Y(333, nHeight);
		int nLeft = changePix_X(i, nWidth);
		dir = changePix_X(i, nWidth); // 保留前面数值
		int dX = changePix_X(32, nWidth);
		int dY = changePix_Y(48, nHeight);

		// Row capacity shrinks by two: with k = 11 and newlineStep = 11, rows hold 11, 9, 7, 5, 3
		// and 1 tiles, breaking at indices 11, 20, 27, 32, 35 and 36. After that, newlineStep is
		// negative and k grows by one, so every later tile starts its own row.
		for (i = 0; i < game.players[0].GivedMjNum; i++) {
			if (i == k) { // 换行
				newlineStep -= 2;
				if (newlineStep <= 0) {
					k++;
				} else {
					k = k + newlineStep;
				}

				nTop = nTop - (dY - changePix_Y(10, nHeight));
				// Once newlineStep reaches zero or below, x stops advancing, so the one-tile rows
				// stack straight up in a single column.
				if (newlineStep > 0)
					nLeft = dir + dX;
				dir = nLeft;

			} else if (i != 0) {
				nLeft = nLeft + dX;

			}
			// Positions are stored first and drawn in a second, reversed pass. givedX and flags
			// must hold at least GivedMjNum entries.
			givedX[i] = nLeft;
			flags[i] = nTop;
		}

		// 倒序绘制，使先出的牌盖在上面
		for (i = game.players[0].GivedMjNum - 1; i >= 0; i--) {
			DrawCCMj(canvas, game.players[0].GivedMj[i], givedX[i], flags[i], 0);
		}

		i = frameStep + 500 + 40;
		nTop = changePix_Y(121, nHeight);
		nLeft = changePix_X(i, nWidth);
		dir = changePix_X(i, nWidth);
		dX = changePix_X(32, nWidth);
		dY = changePix_Y(48, nHeight);
		newlineStep = 11;
		k = 11;
		for (i = 0; i < game.players[2].GivedMjNum; i++) {
			if (i == k) {
				newlineStep -= 2;
				if (newlineStep <= 0) {
					k++;
				} else {
					k = k + newlineStep;
				}
                // Mirror of player 0. Rows move down and columns move left.
                nTop += (dY - changePix_Y(10, nHeight));

				nLeft = dir - dX;
				dir = nLeft;
			} else if (i != 0) {
				nLeft -= dX;
			}
			DrawCCMj(canvas, game.players[2].GivedMj[i], nLeft, nTop, 2);
		}

		i = animDelay + 100 - 20;
		nTop = changePix_Y(i, nHeight);
		dir = changePix_Y(i, nHeight);
		nLeft = changePix_X(frameStep + 175 - 50, nWidth);
		changePix_X(frameStep + 175 - 50, nWidth);
		dX = changePix_X(40, nWidth);
		dY = changePix_Y(40, nHeight);
		newlineStep = 9;
		k = newlineStep;


		// Same shrinking-row rule, starting at 9: columns hold 9, 7, 5, 3 and 1 tiles, breaking at
		// 9, 16, 21, 24 and 25.
		for (i = 0; i < game.players[3].GivedMjNum; i++) {
			if (i == k) {
				newlineStep -= 2;
				if (newlineStep <= 0) {
					k++;
				} else {
					k = k + newlineStep;
				}
				nLeft += dX;
				// A new column starts one overlapped step below the previous column's start, kept
				// in dir, and one dX to the right.
				nTop = dir + (dY - changePix_Y(17, nHeight));
				dir = nTop;

			} else if (i != 0) {
				nTop += dY - changePix_Y(17, nHeight);
			}

			DrawCCMj(canvas, game.players[3].GivedMj[i], nLeft, nTop, 3);
		}

		newlineStep = 9;
		i = frameStep + 570;
		nLeft = changePix_X(i + 50);
		changePix_X(i + 50);
		nTop = changePix_Y(animDelay + 255 - 10 + 20);
		dir = changePix_Y(animDelay + 255 - 10 + 20);
		k = newlineStep;

		for (i = 0; i < game.players[1].GivedMjNum; i++) {
			if (i == k) {

				newlineStep -= 2;

				if (newlineStep <= 0) {
					k++;
				} else {
					k = k + newlineStep;
				}
				// Columns step left by the east tile bitmap width, not by dX.
				nLeft -= eastTileBitmaps[0].getWidth();
				dir -= dY - changePix_Y(17, nHeight);
				nTop = dir;
			} else if (i != 0) {
                nTop -= (dY - changePix_Y(17, nHeight));
			}

			// Same two-pass scheme as player 0, reusing and overwriting givedX and flags.
			givedX[i] = nLeft;
			flags[i] = nTop;
		}

		for (i = game.players[1].GivedMjNum - 1; i >= 0; i--) {
			DrawCCMj(canvas, game.players[1].GivedMj[i], givedX[i], flags[i], 1);
		}

	}

	// 各家门前牌（Pad 布局）
	public void DrawFlatGivedPad(Canvas canvas)
	{
		int i ;
		int k = 11, newlineStep = 11;
		int dir = 0;
		int nTop = nAllTop + 450;
		int nLeft = nAllLeft + 400;
		dir = nAllLeft + 400;
		for (i = 0; i < game.players[0].GivedMjNum; i++) {
			if (i == k) { // 换行
				newlineStep -= 2;
				if (newlineStep <= 0) {
					k++;
				} else {
					k = k + newlineStep;
				}

				// Rows overlap vertically by 14 px of the tile height.
				nTop = nTop - (bottomGivedBitmaps[0].getHeight() - 14);

				if (newlineStep > 0)
					nLeft = bottomGivedBitmaps[0].getWidth() + dir;
				dir = nLeft;

			} else if (i != 0) {

				nLeft = nLeft + bottomGivedBitmaps[0].getWidth();
			}
			// Index 11 and above is every tile after the first row, and all of them go through
			// DrawCCMjNull.
			if (i >= 11)
				DrawCCMjNull(canvas, game.players[0].GivedMj[i], nLeft, nTop, 0);

			else
				DrawCCMj(canvas, game.players[0].GivedMj[i], nLeft, nTop, 0);

		}

		nTop = nAllTop + 185;
		nLeft = nAllLeft + 840;
		dir = nAllLeft + 840;
		newlineStep = 11;
		k = 11;
		for (i = 0; i < game.players[2].GivedMjNum; i++) {
			if (i == k) {
				newlineStep -= 2;
				if (newlineStep <= 0) {
					k++;
				} else {
					k = k + newlineStep;
				}
				nTop = nTop + (effectBitmaps[0].getHeight() - 14);
				nLeft = dir - effectBitmaps[0].getWidth();
				dir = nLeft;
			} else if (i != 0) {
				nLeft -= effectBitmaps[0].getWidth();

			}
			DrawCCMj(canvas, game.players[2].GivedMj[i], nLeft, nTop, 2);

		}

		nTop = nAllTop + 176;
		nLeft = nAllLeft + 260;

		int y = nAllTop + 176;
		newlineStep = 9;
		k = 9;
		for (i = 0; i < game.players[3].GivedMjNum; i++) {
			if (i == k) {

				newlineStep -= 2;
				if (newlineStep <= 0) {
					k++;
				} else {
					k = k + newlineStep;
				}

				nLeft = nLeft + leftGivedBitmaps[0].getWidth();
				// y holds the current column's start, so each column begins one overlapped step
				// below the last.
				nTop = y + (leftGivedBitmaps[0].getHeight() - 20);

				y = nTop;
			} else if (i != 0) {
				nTop = nTop + leftGivedBitmaps[0].getHeight() - 20;
			}

			DrawCCMj(canvas, game.players[3].GivedMj[i], nLeft, nTop, 3);

		}
		boolean startline = false;
		nTop = nAllTop + 437;
		nLeft = nAllLeft + 970;
		y = nAllTop + 437;

		newlineStep = 9;
		k = 9;

		for (i = 0; i < game.players[1].GivedMjNum; i++) {
			startline = false;

			if (i == k) {
				newlineStep -= 2;

				if (newlineStep <= 0) {
					k++;
				} else {
					k = k + newlineStep;
				}
				// Columns move left and each starts one overlapped step above the previous start.
				nTop = y - (eastTileBitmaps[0].getHeight() - 20);
				nLeft = nLeft - eastTileBitmaps[0].getWidth();
				y = nTop;
				startline = true;

			} else if (i != 0) {
				nTop = nTop - (eastTileBitmaps[0].getHeight() - 20);
			}

			if (i == 0)
				startline = true;

			if (startline) // 每行第一张完整绘制，其余紧凑绘制
			{
				DrawCCMj(canvas, game.players[1].GivedMj[i], nLeft, nTop, 1);
			} else {
				DrawCCMjNullPad(canvas, game.players[1].GivedMj[i], nLeft, nTop, 1);
			}
		}

	}

	// 手牌、胡到的牌与吃碰杠
	public void DrawFlatPE(Canvas canvas) {
		int nLeft;
		int nTop;
		if (game.state == 2)
		{
			nLeft = 682;
			nTop = 60;
		} else {
			nTop = 80;
			nLeft = 702;
		}
		nTop = changePix_Y(nTop, nHeight);
		int dY = changePix_Y(23, nHeight);
		changePix_Y(43, nHeight);
		changePix_Y(40, nHeight);
		nLeft = changePix_X(nLeft, nWidth);
		if (game.players[1].bhu) // 胡到的牌
		{
			nTop += Utils.changePix_Y(20);
			DrawCCMj(canvas, game.players[1].humj, nLeft, nTop - dY - Utils.changePix_Y(5), 1);
		} else if (game.players[1].bHand) {
			Utils.JoyDraw(canvas, backBitmaps[1], nLeft, nTop - Utils.changePix_Y(21),
					null);
		}
        if (game.state == 1) // 牌背朝上
        {
            for (int i = 0; i < game.players[1].CardNum; i++) {
                Utils.JoyDraw(canvas, backBitmaps[1], nLeft, nTop + i
                        * Utils.changePix_Y(15), null);
            }

            // nTop ends 26 units past the last back. For example, 13 backs give 12 * 15 + 26 = 206
            // before scaling.
            nTop += (game.players[1].CardNum - 1) * Utils.changePix_Y(15);
            nTop += Utils.changePix_Y(26);
        }else {

            for (int i = 0; i < game.players[1].CardNum; i++) {
                DrawCCMj(canvas, game.players[1].Mj[i], nLeft, nTop + i * dY, 1);
            }
            // With CardNum 0, this step is negative and moves nTop back by dY.
            nTop += (game.players[1].CardNum - 1) * dY + Utils.changePix_Y(22);
            nTop += Utils.changePix_Y(5);
        }

        if (game.state == 1)
        {
            nLeft = nLeft - changePix_X(27, nWidth);
        }



		for (int i = 0; i < game.players[1].gMjNum; i++) {
			DrawCCMj(canvas, game.players[1].gMj[i].tiles[0], nLeft, nTop, 1);
			DrawCCMj(canvas, game.players[1].gMj[i].tiles[1], nLeft, nTop + dY, 1);
			DrawCCMj(canvas, game.players[1].gMj[i].tiles[2], nLeft, nTop + dY
					* 2, 1);
			// The fourth kong tile is drawn after the other three, 12 units above the second tile,
			// so it covers it.
			if (game.players[1].gMj[i].count == 4)// 杠
			{
				DrawCCMj(canvas, game.players[1].gMj[i].tiles[3], nLeft, nTop + dY
						- Utils.changePix_Y(12), 1);
			}
			// Each meld advances by three tiles plus 5, whether or not it is a kong.
			nTop += dY * 3 + Utils.changePix_Y(5);
		}

	}

	// 手牌、胡到的牌与吃碰杠
	public void DrawFlatPN(Canvas canvas) {
		int nLeft;
		int nTop;

		nTop = changePix_Y(70, nHeight);
		int dX = changePix_X(32, nWidth);
		int w = changePix_X(32, nWidth);
		changePix_Y(48, nHeight);

		nLeft = changePix_X(156, nWidth);
		changePix_X(15, nWidth);
		changePix_Y(43, nHeight);


        if (game.players[2].bhu) // 胡到的牌
        {
            DrawCCMj(canvas, game.players[2].huCard, nLeft, nTop, 2);
            nLeft += w + changePix_X(10, nWidth);
        } else {
            if (game.players[2].bHand) {
                Utils.JoyDraw(canvas, backBitmaps[2], nLeft - w - changePix_X(3, nWidth), nTop, null);
            }
        }

        if (game.state == 1) // 牌背朝上
        {
            int tempLeft = 0;

            for (int i = 0; i < game.players[2].CardNum; i++) {
                tempLeft =  backBitmaps[2].getWidth();
                Utils.JoyDraw(canvas, backBitmaps[2], nLeft + tempLeft * i, nTop, null);
            }
            // Advances past the hand plus a 10 px gap before the melds.
            nLeft += backBitmaps[2].getWidth() * game.players[2].CardNum + changePix_X(10, nWidth);


        }else {
            for (int i = 0; i < game.players[2].CardNum; i++) {
                DrawCCMj(canvas, game.players[2].Mj[i], nLeft + i * dX, nTop, 2);
            }
            nLeft += game.players[2].CardNum * dX + changePix_X(10, nWidth);
        }


		for (int i = 0; i < game.players[2].gMjNum; i++) {
			DrawCCMj(canvas, game.players[2].gMj[i].tiles[0], nLeft, nTop, 2);
			DrawCCMj(canvas, game.players[2].gMj[i].tiles[1], nLeft + dX, nTop, 2);
			DrawCCMj(canvas, game.players[2].gMj[i].tiles[2], nLeft + dX * 2, nTop, 2);
			// The kong tile lands over the middle tile, raised 10 units.
			if (game.players[2].gMj[i].count == 4)// 杠
			{
				DrawCCMj(canvas, game.players[2].gMj[i].tiles[3], nLeft + dX,
						nTop - changePix_Y(10, nHeight), 2);
			}
			// Each meld advances by three tiles plus 10, kong or not.
			nLeft += dX * 3 + changePix_X(10, nWidth);
		}

	}

	// 手牌、胡到的牌与吃碰杠（Pad 布局）
	public void DrawFlatPNH(Canvas canvas) {
		int nLeft;
		int nTop;
		int dX;


		// Centres 14 tile widths plus a 40 px gap. For example, nWidth 1280 and width 60 give
		// (1280 - 840 - 40) / 2 = 200.
		nLeft = (nWidth - effectBitmaps[0].getWidth() * 14 - 40) / 2;
		nTop = 34 + 30 + nAllTop;// 相对於背景的位置
		dX = effectBitmaps[0].getWidth();

		if (game.players[2].bhu) // 胡到的牌
		{
			DrawCCMj(canvas, game.players[2].huCard, nLeft, nTop, 2);
			// The hu tile sits before the hand and pushes it right by one tile plus 10 px. The
			// bHand back is drawn left of the hand and does not move nLeft.
			nLeft += effectBitmaps[0].getWidth() + 10;
		} else if (game.players[2].bHand) {
			Utils.JoyDraw(canvas, backBitmaps[2], nLeft - effectBitmaps[0].getWidth() - 3, nTop,
					null);
		}

        int tempLeft = 0;
        if (game.state == 1) // 牌背朝上
        {
            for (int i = 0; i < game.players[2].CardNum; i++) {
                tempLeft = backBitmaps[2].getWidth() * i;
                Utils.JoyDraw(canvas, backBitmaps[2], nLeft + tempLeft, nTop, null);
            }
            nLeft += backBitmaps[2].getWidth() * game.players[2].CardNum;
        } else {
            for (int i = 0; i < game.players[2].CardNum; i++) {
                DrawCCMj(canvas, game.players[2].Mj[i], nLeft + i * dX, nTop, 2);
            }
            nLeft += game.players[2].CardNum * dX;
        }






		nLeft += 10;
		for (int i = 0; i < game.players[2].gMjNum; i++) {
			DrawCCMj(canvas, game.players[2].gMj[i].tiles[0], nLeft, nTop, 2);
			DrawCCMj(canvas, game.players[2].gMj[i].tiles[1], nLeft + dX, nTop, 2);
			DrawCCMj(canvas, game.players[2].gMj[i].tiles[2], nLeft + dX * 2, nTop, 2);
			if (game.players[2].gMj[i].count == 4)// 杠
			{
				DrawCCMj(canvas, game.players[2].gMj[i].tiles[3], nLeft + dX, nTop - 10,
						2);
			}
			nLeft += dX * 3 + 10;
		}

	}


}
