package com.raldebex.mahjong;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.melsalia.utils.Utils;

/**
 * Draws the table on a SurfaceView. The Draw*PS* methods lay out players[0] along the bottom, and
 * the Draw*PW* methods lay out players[3] as a vertical column. The H, M and Pad versions use
 * fixed pixel offsets instead of scaled ones.
 */
public class TwGameView extends SurfaceView implements SurfaceHolder.Callback {
	public int mjwidth = 45;
	public int mjheight = 71;
	public int nWidth = 480;
	public int nHeight = 320;
	public int nAllLeft = 0;
	public int nAllTop = 0;

	boolean selecting = false;

	GameEngine engine;
	Game game;

	Bitmap[] tileBitmaps;
	Bitmap[] bottomTileBitmaps;
	Bitmap[] backBitmaps;
	Bitmap[] leftTiles;
	Bitmap[] chiBitmaps;
	Bitmap[] numberBitmaps;
	Bitmap selectBitmap;
	Bitmap disabledMask;
	Bitmap[] buttonBitmaps;
	Bitmap[] ccImages;
	int[] givedY;

	public void DrawFlatPS(Canvas c) {
		// Right-aligns the hand on an 800-wide layout, before scaling. With 13 cards: 800 - 598 -
		// 46 - 18 = 138, and the last card ends at 736, 18 short of the extra tile at 754.
		int nLeft = 800 - game.players[0].CardNum * 46 - 46 - 18 + 0;
		int nTop = 412;

		int nLeftGap = 46;
		int nTopGap = 68;

		nLeftGap = changePix_X(nLeftGap, nWidth);
		nTopGap = changePix_Y(nTopGap, nHeight);
		nLeft = changePix_X(nLeft, nWidth);
		nTop = changePix_Y(nTop, nHeight);

		int nGLeftGap = 32;
		int nGTopGap = 48;
		nGLeftGap = changePix_X(nGLeftGap, nWidth);
		nGTopGap = changePix_Y(nGTopGap, nHeight);

		for (int i = 0; i < game.players[0].CardNum; i++) {

			CharPair ch = game.players[0].Mj[i];

			int left1 = nLeft + i * nLeftGap;
			int top1 = nTop;
			DrawMj(c, ch, left1, top1, 0);

			if (game.players[0].m_bEnabled[i] == false) {
				JoyDraw(c, disabledMask, left1, top1, null);

			}

		}

		int left = 0;
		// The meld row sits one meld-tile height above the bottom of the 480-high layout.
		int top = changePix_Y(480, nHeight) - 0 - nGTopGap;
		for (int i = 0; i < game.players[0].gMjNum; i++) {
			DrawCCMj(c, game.players[0].gMj[i].tiles[0], left, top, 0);
			DrawCCMj(c, game.players[0].gMj[i].tiles[1], left
					+ bottomTileBitmaps[0].getWidth(), top, 0);
			DrawCCMj(c, game.players[0].gMj[i].tiles[2], left
					+ bottomTileBitmaps[0].getWidth() * 2, top, 0);

			if (game.players[0].gMj[i].kind == 4) {

				// Gang type 0 shows ccImages[0] over the middle slot instead of the fourth tile's
				// face.
				if (game.players[0].m_nGangType[i] == 0) {
					JoyDraw(c, ccImages[0],

					left + bottomTileBitmaps[0].getWidth(),

					nHeight - bottomTileBitmaps[0].getHeight()
							- Utils.changePix_Y(12), null);
				} else {
					DrawCCMj(c, game.players[0].gMj[i].tiles[3], left
							+ bottomTileBitmaps[0].getWidth(), nHeight
							- bottomTileBitmaps[0].getHeight()
							- Utils.changePix_Y(12), 0);
				}

			}

			// Each meld takes three tile gaps plus 10 design units.
			left += nGLeftGap * 3 + changePix_X(10, nWidth);

		}

		// After a win the winning tile takes the extra-tile slot, and buttons are not drawn.
		if (game.players[0].bhu) {
			DrawMj(c, game.players[0].huTile, changePix_X(800, nWidth)
					- nLeftGap + 0, nTop, 0);

		} else {
			if (game.players[0].bHand) {
				if (game.buttonsVisible) {
					JoyDraw(c, selectBitmap, changePix_X(738 - 14, nWidth),
							changePix_Y(347, nHeight), null);
				}

				DrawMj(c, game.players[0].HandMj, changePix_X(800, nWidth)
						- nLeftGap + 0, nTop, 0);
				// The hand tile's enabled flag sits right after the CardNum regular tiles, so
				// m_bEnabled needs at least CardNum + 1 entries.
				if (game.players[0].m_bEnabled[game.players[0].CardNum] == false) {
					JoyDraw(c, disabledMask, changePix_X(800, nWidth)
							- nLeftGap + 0, nTop, null);

				}

				if (game.buttonsVisible) {
					// Out-of-range indices are written back to the game as 6 so buttonBitmaps is
					// never indexed past its 7 entries.
					if (game.buttonIndex < 0 || game.buttonIndex >= 7)
						game.buttonIndex = 6;
					JoyDraw(c, buttonBitmaps[game.buttonIndex], changePix_X(
							728) + 0, changePix_Y(301, nHeight), null);
				}

			}

		}
	}

	public void DrawFlatPSH(Canvas c) {
		// Centres a 960-wide layout on the screen. With screenWidth 1280, 13 cards and mjwidth 45:
		// 160 + 960 - 585 - 45 - 8 = 482, and the last card ends at 1067, 8 short of the extra
		// tile at 1075.
		int nLeft = (engine.screenWidth - 960) / 2 + (960
				- game.players[0].CardNum * mjwidth - mjwidth - 8);
		int nTop = nHeight - mjheight - 0;

		for (int i = 0; i < game.players[0].CardNum; i++) {

			CharPair ch = game.players[0].Mj[i];
			DrawMj(c, ch, nLeft + i * mjwidth, nTop, 0);
			if (game.players[0].m_bEnabled[i] == false) {
				JoyDraw(c, disabledMask, nLeft + i * mjwidth, nTop, null);
			}
		}

		int left = 0;
		int top = nHeight - 0 - bottomTileBitmaps[0].getHeight();
		for (int i = 0; i < game.players[0].gMjNum; i++) {
			DrawCCMj(c, game.players[0].gMj[i].tiles[0], left, top, 0);
			DrawCCMj(c, game.players[0].gMj[i].tiles[1], left
					+ bottomTileBitmaps[0].getWidth(), top, 0);
			DrawCCMj(c, game.players[0].gMj[i].tiles[2], left
					+ bottomTileBitmaps[0].getWidth() * 2, top, 0);
			if (game.players[0].gMj[i].kind == 4) {
				DrawCCMj(c, game.players[0].gMj[i].tiles[3], left
						+ bottomTileBitmaps[0].getWidth(), top - 10, 0);
			}
			left += bottomTileBitmaps[0].getWidth() * 3 + 10;

		}

		if (game.players[0].bhu) {
			DrawMj(c, game.players[0].huTile, (engine.screenWidth - 960) / 2
					+ (960 - mjwidth), nTop, 0);
		} else {
			if (game.players[0].bHand) {
				DrawMj(c, game.players[0].HandMj, (engine.screenWidth - 960)
						/ 2 + (960 - mjwidth), nTop, 0);
				if (game.players[0].m_bEnabled[game.players[0].CardNum] == false) {
					JoyDraw(c, disabledMask,
							(engine.screenWidth - 960) / 2 + (960 - mjwidth),
							nTop, null);
				}
			}
		}
	}

	public void DrawFlatPSM(Canvas c) {
		// Right edge is nAllLeft + 480, and 10 pixels separate the hand from the extra tile.
		int nLeft = nAllLeft + 480 - game.players[0].CardNum * mjwidth
				- mjwidth - 10;
		int nTop = nHeight - mjheight - 0;

		for (int i = 0; i < game.players[0].CardNum; i++) {
			CharPair ch = game.players[0].Mj[i];
			DrawMj(c, ch, nLeft + i * mjwidth, nTop, 0);
			if (game.players[0].m_bEnabled[i] == false) {
				JoyDraw(c, disabledMask, nLeft + i * mjwidth, nTop, null);
			}
		}

		int left = 0;
		int top = nHeight - 0 - bottomTileBitmaps[0].getHeight();
		for (int i = 0; i < game.players[0].gMjNum; i++) {
			DrawCCMj(c, game.players[0].gMj[i].tiles[0], left, top, 0);
			DrawCCMj(c, game.players[0].gMj[i].tiles[1], left
					+ bottomTileBitmaps[0].getWidth(), top, 0);
			DrawCCMj(c, game.players[0].gMj[i].tiles[2], left
					+ bottomTileBitmaps[0].getWidth() * 2, top, 0);
			if (game.players[0].gMj[i].kind == 4) {
				DrawCCMj(c, game.players[0].gMj[i].tiles[3], left
						+ bottomTileBitmaps[0].getWidth(), top - 10, 0);
			}
			left += bottomTileBitmaps[0].getWidth() * 3 + 10;
		}

		if (game.players[0].bhu) {
			DrawMj(c, game.players[0].huTile, nAllLeft + (480 - mjwidth),
					nTop, 0);
		} else {
			if (game.players[0].bHand) {
				DrawMj(c, game.players[0].HandMj, nAllLeft + (480 - mjwidth),
						nTop, 0);

				if (game.players[0].m_bEnabled[game.players[0].CardNum] == false) {
					JoyDraw(c, disabledMask, nAllLeft + (480 - mjwidth), nTop,
							null);
				}
			}
		}
	}

	public void DrawFlatPSPad(Canvas c) {
		// Same right alignment as the 960 layout, on a 1280-wide area centred on the screen.
		int nLeft = (engine.screenWidth - 1280) / 2 + (1280 - game.players[0].CardNum
				* mjwidth - mjwidth - 8);
		int nTop = nHeight - mjheight - 0;

		for (int i = 0; i < game.players[0].CardNum; i++) {
			CharPair ch = game.players[0].Mj[i];
			DrawMj(c, ch, nLeft + i * mjwidth, nTop, 0);
			if (game.players[0].m_bEnabled[i] == false) {
				JoyDraw(c, disabledMask, nLeft + i * mjwidth, nTop, null);
			}
		}

		int left = 0;
		int top = nHeight - 0 - bottomTileBitmaps[0].getHeight();
		for (int i = 0; i < game.players[0].gMjNum; i++) {
			DrawCCMj(c, game.players[0].gMj[i].tiles[0], left, top, 0);
			DrawCCMj(c, game.players[0].gMj[i].tiles[1], left
					+ bottomTileBitmaps[0].getWidth(), top, 0);
			DrawCCMj(c, game.players[0].gMj[i].tiles[2], left
					+ bottomTileBitmaps[0].getWidth() * 2, top, 0);
			if (game.players[0].gMj[i].kind == 4) {
				DrawCCMj(c, game.players[0].gMj[i].tiles[3], left
						+ bottomTileBitmaps[0].getWidth(), top - 10, 0);
			}
			left += bottomTileBitmaps[0].getWidth() * 3 + 10;

		}

		if (game.players[0].bhu) {
			DrawMj(c, game.players[0].huTile, (engine.screenWidth - 1280) / 2
					+ (1280 - mjwidth), nTop, 0);
		} else {
			if (game.players[0].bHand) {
				DrawMj(c, game.players[0].HandMj, (engine.screenWidth - 1280)
						/ 2 + (1280 - mjwidth), nTop, 0);
				if (game.players[0].m_bEnabled[game.players[0].CardNum] == false) {
					JoyDraw(c, disabledMask,
							(engine.screenWidth - 1280) / 2 + (1280 - mjwidth),
							nTop, null);

				}
			}
		}
	}

	public void DrawFlatPW(Canvas c) {
		int nTopGap = 23;
		nTopGap = changePix_Y(nTopGap, nHeight);
		int nLeftGap = 40;
		nLeftGap = changePix_X(nLeftGap, nWidth);
		int nTop = 70;
		int nLeft = 86;

		nTop = changePix_Y(nTop, nHeight);
		nLeft = changePix_X(nLeft, nWidth);

		int belowgtop = 40;
		belowgtop = changePix_Y(belowgtop, nHeight);

		for (int i = 0; i < game.players[3].gMjNum; i++) {
			if (game.players[3].gMj[i].kind == 4
					&& game.players[3].m_nGangType[i] == 0) {

				// In mode 1 a type-0 four-tile meld is drawn entirely with ccImages[1], with no
				// tile faces.
				if (game.mode == 1) {

					JoyDraw(c, ccImages[1], nLeft, nTop, null);
					JoyDraw(c, ccImages[1], nLeft, nTop + nTopGap, null);
					JoyDraw(c, ccImages[1], nLeft, nTop + nTopGap * 2, null);
					JoyDraw(c,
							ccImages[1],
							nLeft,
							nTop + nTopGap - Utils.changePix_Y(12),
							null);
					// Every meld uses three gaps plus a scaled gap of 5, whichever branch draws
					// it.
					nTop += nTopGap * 3;
					nTop += Utils.changePix_Y(5);

				} else {
					DrawCCMj(c, game.players[3].gMj[i].tiles[0], nLeft, nTop, 3);
					DrawCCMj(c, game.players[3].gMj[i].tiles[1], nLeft, nTop
							+ nTopGap, 3);
					DrawCCMj(c, game.players[3].gMj[i].tiles[2], nLeft, nTop
							+ nTopGap * 2, 3);
					JoyDraw(c, ccImages[1], nLeft, nTop + nTopGap
							- Utils.changePix_Y(12), null);
					nTop += nTopGap * 3;
					nTop += Utils.changePix_Y(5);

				}

			} else {
				DrawCCMj(c, game.players[3].gMj[i].tiles[0], nLeft, nTop, 3);
				DrawCCMj(c, game.players[3].gMj[i].tiles[1], nLeft, nTop
						+ nTopGap, 3);
				DrawCCMj(c, game.players[3].gMj[i].tiles[2], nLeft, nTop
						+ nTopGap * 2, 3);
				if (game.players[3].gMj[i].kind == 4) {
					DrawCCMj(c, game.players[3].gMj[i].tiles[3], nLeft, nTop
							+ nTopGap - changePix_Y(10, nHeight), 3);
				}
				nTop += nTopGap * 3;
				nTop += changePix_Y(5, nHeight);
			}
		}

		// Mode 1 draws this player's hand face down with backBitmaps; other modes draw the tile
		// faces.
		if (game.mode == 1) {

			for (int i = 0; i < game.players[3].CardNum; i++) {
				int nTGap = 15;
				nTGap = changePix_Y(nTGap, nHeight);
				JoyDraw(c, backBitmaps[3], nLeft, nTop + i * nTGap, null);
			}

			nTop += game.players[3].CardNum * changePix_Y(15, nHeight);
			nTop += changePix_Y(5, nHeight);

		} else {
			nTop += changePix_Y(5, nHeight);

			for (int i = 0; i < game.players[3].CardNum; i++) {
				DrawCCMj(c, game.players[3].Mj[i], nLeft, nTop + i * nTopGap, 3);
			}
			// nTop moves past the last drawn tile, then belowgtop more, so the extra tile lands
			// below the column.
			nTop += (game.players[3].CardNum - 1) * nTopGap;
			nTop += belowgtop;

		}

		if (game.players[3].bhu) {
			DrawCCMj(c, game.players[3].huTile, nLeft,
					nTop + changePix_Y(3, nHeight), 3);
		} else if (game.players[3].bHand) {
			JoyDraw(c, backBitmaps[3], nLeft, nTop, null);
		}
	}

	public void DrawFlatPWH(Canvas c) {
		int nTopGap = 30;
		int nLeftGap = 5;
		int nTop = 88 + nAllTop;
		int nLeft = 100 + nAllLeft - 10 - 20;
		// Mode 2 starts the column 10 pixels higher.
		if (game.mode == 2) {
			nTop -= 10;
		}
		for (int i = 0; i < game.players[3].gMjNum; i++) {
			DrawCCMj(c, game.players[3].gMj[i].tiles[0], nLeft, nTop, 3);
			DrawCCMj(c, game.players[3].gMj[i].tiles[1], nLeft, nTop
					+ nTopGap, 3);
			DrawCCMj(c, game.players[3].gMj[i].tiles[2], nLeft, nTop
					+ nTopGap * 2, 3);
			if (game.players[3].gMj[i].kind == 4) {
				DrawCCMj(c, game.players[3].gMj[i].tiles[3], nLeft, nTop
						+ nTopGap - 10, 3);
			}
			nTop += nTopGap * 3;
			// nLeftGap is used here as the vertical space added after each meld.
			nTop += nLeftGap;
		}

		if (game.mode == 1) {

			for (int i = 0; i < game.players[3].CardNum; i++) {
				JoyDraw(c, backBitmaps[3], nLeft, nTop + i * 23, null);
			}

			nTop += game.players[3].CardNum * 23;
			nTop += 5;

		} else {
			nTop += 10;

			for (int i = 0; i < game.players[3].CardNum; i++) {
				DrawCCMj(c, game.players[3].Mj[i], nLeft, nTop + i * nTopGap, 3);
			}
			nTop += (game.players[3].CardNum - 1) * nTopGap;
			nTop += leftTiles[0].getHeight();

		}

		if (game.players[3].bhu) {
			DrawCCMj(c, game.players[3].huTile, nLeft, nTop + 3, 3);
		} else if (game.players[3].bHand) {
			JoyDraw(c, backBitmaps[3], nLeft, nTop, null);
		}
	}

	public void DrawFlatPWM(Canvas c) {
		int nTopGap = 16;
		int nLeftGap = 5;
		int nTop = 35 + nAllTop;
		int nLeft = 48 + nAllLeft;

		// The column starts 20 pixels below nTop's initial value.
		nTop += 20;
		for (int i = 0; i < game.players[3].gMjNum; i++) {
			DrawCCMj(c, game.players[3].gMj[i].tiles[0], nLeft, nTop, 3);
			DrawCCMj(c, game.players[3].gMj[i].tiles[1], nLeft, nTop
					+ nTopGap, 3);
			DrawCCMj(c, game.players[3].gMj[i].tiles[2], nLeft, nTop
					+ nTopGap * 2, 3);
			if (game.players[3].gMj[i].kind == 4) {
				DrawCCMj(c, game.players[3].gMj[i].tiles[3], nLeft, nTop
						+ nTopGap - 10, 3);
			}
			nTop += nTopGap * 3;
			nTop += nLeftGap;
		}

		if (game.mode == 1) {

			for (int i = 0; i < game.players[3].CardNum; i++) {
				JoyDraw(c, backBitmaps[3], nLeft, nTop + i * 12, null);
			}

			nTop += game.players[3].CardNum * 12;
			nTop += 6;

		} else {
			nTop += 5;

			for (int i = 0; i < game.players[3].CardNum; i++) {
				DrawCCMj(c, game.players[3].Mj[i], nLeft, nTop + i * nTopGap, 3);
			}
			nTop += (game.players[3].CardNum - 1) * nTopGap;
			nTop += leftTiles[0].getHeight();

		}

		if (game.players[3].bhu) {
			DrawCCMj(c, game.players[3].huTile, nLeft, nTop + 5, 3);
		} else if (game.players[3].bHand) {
			JoyDraw(c, backBitmaps[3], nLeft, nTop + 5, null);
		}
	}

	public void DrawFlatPWPad(Canvas c) {
		int nTopGap = 30;
		int nLeftGap = 10;
		int nTop = 120 + nAllTop;
		int nLeft = 150 + nAllLeft;
		for (int i = 0; i < game.players[3].gMjNum; i++) {
			DrawCCMj(c, game.players[3].gMj[i].tiles[0], nLeft, nTop, 3);
			DrawCCMj(c, game.players[3].gMj[i].tiles[1], nLeft, nTop
					+ nTopGap, 3);
			DrawCCMj(c, game.players[3].gMj[i].tiles[2], nLeft, nTop
					+ nTopGap * 2, 3);
			if (game.players[3].gMj[i].kind == 4) {
				DrawCCMj(c, game.players[3].gMj[i].tiles[3], nLeft, nTop
						+ nTopGap - 10, 3);
			}
			nTop += nTopGap * 3;
			nTop += nLeftGap;
		}
		if (game.mode == 1) {

			for (int i = 0; i < game.players[3].CardNum; i++) {
				JoyDraw(c, backBitmaps[3], nLeft, nTop + i * 23, null);
			}

			nTop += game.players[3].CardNum * 23;
			nTop += 10;

		}

		else {
			nTop += 10;

			for (int i = 0; i < game.players[3].CardNum; i++) {
				DrawCCMj(c, game.players[3].Mj[i], nLeft, nTop + i * nTopGap, 3);
			}
			nTop += (game.players[3].CardNum - 1) * nTopGap;
			nTop += leftTiles[0].getHeight();
		}

		if (game.players[3].bhu) {
			DrawCCMj(c, game.players[3].huTile, nLeft, nTop + 3, 3);
		} else if (game.players[3].bHand) {
			JoyDraw(c, backBitmaps[3], nLeft, nTop, null);
		}
	}

	/**
	 * Maps a tile to tileBitmaps: second picks the base (0, 9, 18, 27, 34; other values use 0) and
	 * first counts from 1, so second 2, first 5 gives 18 + 4 = 22. Indices outside 0..41 are
	 * silently not drawn.
	 */
	public void DrawMj(Canvas c, CharPair ch, int left, int top, int nType) {
		int base = 0;
		// a tile with both values zero keeps image index 1
		int index = 1;
		if (!(ch.second == 0 && ch.first == 0)) {
			switch (ch.second) {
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
			index = base + (ch.first - 1);
		}

		if (index >= 0 && index < 42) {
			JoyDraw(c, tileBitmaps[index], left, top, null);
		}
	}

	public void DrawNum(Canvas c, int N, int left, int top) {
		// Negative values are drawn as yellow text instead of digit bitmaps.
		if (N < 0) {
			Paint p = new Paint();
			p.setTextSize(Utils.changePix_Y(22));
			p.setAntiAlias(true);
			p.setColor(Color.YELLOW);
			c.drawText(Integer.toString(N), left, top + Utils.changePix_Y(20), p);
			return;
		}
		int[] numS = new int[10];
		for (int i = 0; i < 10; i++)
			numS[i] = 0;

		// Values of a million or more draw nothing. Below that, six decimal digits are split out,
		// lowest in numS[0]; 2045 gives 5, 4, 0, 2, 0, 0.
		if (N >= 1000000)
			return;
		else {
			numS[5] = N / 100000;
			N = N - numS[5] * 100000;
			numS[4] = N / 10000;
			N = N - numS[4] * 10000;
			numS[3] = N / 1000;
			N = N - numS[3] * 1000;
			numS[2] = N / 100;
			N = N - numS[2] * 100;
			numS[1] = N / 10;
			N = N - numS[1] * 10;
			numS[0] = N % 10;
		}

		// leading zeros are skipped, a lone zero is still drawn
		int nIndex = 0;
		for (int i = 5; i >= 0; i--) {
			if (numS[i] >= 0 && numS[i] <= 9
					&& (nIndex > 0 || numS[i] > 0 || i == 0)) {

				// nIndex only advances when a digit is drawn, so the digits start at left with no
				// gaps.
				JoyDraw(c, numberBitmaps[numS[i]], left + nIndex
						* numberBitmaps[0].getWidth(), top, null);

				nIndex++;
			}
		}
	}

	/**
	 * Redraws the selected tile one tile height above its slot, only while selecting is true.
	 */
	public void DrawPSSelect(Canvas c) {
		int nLeft = changePix_X(800) - game.players[0].CardNum * mjwidth
				- mjwidth - changePix_X(18);
		// After a win the row starts at nAllLeft plus a scaled 800 minus the cards, with no
		// trailing gap.
		if (game.players[0].bhu)
			nLeft = nAllLeft + (changePix_X(800) - game.players[0].CardNum
					* mjwidth);

		int nTop = changePix_Y(480) - mjheight + 0;

		for (int i = 0; i < game.players[0].CardNum; i++) {
			if (selecting == true && game.players[0].SelectIndex == i) {
				DrawMj(c, game.players[0].Mj[i], nLeft + i * mjwidth, nTop
						- mjheight, 0);
			}
		}

		// SelectIndex equal to CardNum means the extra hand tile is selected.
		if (game.players[0].bHand && selecting == true
				&& game.players[0].SelectIndex == game.players[0].CardNum) {
			DrawMj(c, game.players[0].HandMj, changePix_X(800) - mjwidth + 0,
					nTop - mjheight, 0);
		}
	}

}
