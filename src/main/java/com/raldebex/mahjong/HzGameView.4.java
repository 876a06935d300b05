package com.raldebex.mahjong;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.melsalia.utils.Utils;

public class HzGameView extends SurfaceView implements SurfaceHolder.Callback {
	Bitmap bottomTiles[];
	Bitmap bitmapsK[];
	Bitmap bitmapJ;
	Bitmap bitmapH;
	Bitmap gangBitmaps[];
	Bitmap bitmaps[];
	Bitmap leftTileBitmaps[];
	public int mjwidth = 45;
	public int nAllLeft = 0;
	public int nAllTop = 0;
	public int nWidth = 480;
	public int nHeight = 320;

	Game game;

	public void DrawFlatPE(Canvas canvas) {
		int handMjStartY = 80;
		int handMjStartX = 702;
		// State 2 starts the column 20 left and 20 up, in design units before scaling.
		if (game.state == 2) {
			handMjStartX = 682;
			handMjStartY = 60;
		}

		// All positions here are design values converted with changePix_Y against nHeight and
		// changePix_X against nWidth.
		handMjStartY = changePix_Y(handMjStartY, nHeight);
		int handMjHeight = changePix_Y(23, nHeight);
		int ch = changePix_Y(43, nHeight);
		int handmjspan = changePix_Y(40, nHeight);
		handMjStartX = changePix_X(handMjStartX, nWidth);

		if (game.players[1].bhu) {
			handMjStartY += changePix_Y(20, nHeight);
			DrawCCMj(canvas, game.players[1].HuMj, handMjStartX, handMjStartY
					- handMjHeight - changePix_Y(5, nHeight), 1);
		} else if (game.players[1].bHand) {
			Utils.JoyDraw(canvas, bitmaps[1], handMjStartX, handMjStartY
					- changePix_Y(21, nHeight), null);
		}

		int startY;
		int height;
		if (game.state == 1) {
			// hidden hand: tile backs only
			for (int i = 0; i < game.players[1].CardNum; i++) {
				Utils.JoyDraw(canvas, bitmaps[1], handMjStartX, handMjStartY
						+ i * changePix_Y(15, nHeight), null);
			}
			startY = handMjStartY + (game.players[1].CardNum - 1)
					* changePix_Y(18, nHeight);
			height = changePix_Y(15, nHeight);
		} else {
			int top = handMjStartY + changePix_Y(5, nHeight);
			for (int i = 0; i < game.players[1].CardNum; i++)
				DrawCCMj(canvas, game.players[1].Mj[i], handMjStartX, top
						+ i * handMjHeight, 1);
			// Melds begin one span below the top of the last face-up tile.
			startY = top + (game.players[1].CardNum - 1) * handMjHeight
					+ handmjspan;
			height = changePix_Y(5, nHeight);
		}

		startY += height;

		// melds: three tiles in a column, a kong's fourth tile lies over the middle one
		for (int i = 0; i < game.players[1].gMjNum; i++) {
			DrawCCMj(canvas, game.players[1].gMj[i].cards[0], handMjStartX, startY, 1);
			int midY = startY + handMjHeight;
			DrawCCMj(canvas, game.players[1].gMj[i].cards[1], handMjStartX, midY, 1);
			DrawCCMj(canvas, game.players[1].gMj[i].cards[2], handMjStartX, startY
					+ handMjHeight * 2, 1);

			// A kong's fourth tile is drawn after the other three and 5 higher, so it lies on top
			// of the middle tile.
			if (game.players[1].gMj[i].count == 4) {
				DrawCCMj(canvas, game.players[1].gMj[i].cards[3], handMjStartX, midY
						- changePix_Y(5, nHeight), 1);
			}

			// per-meld marker
			if (game.players[1].gMjFlag[i] == 2) {
				Utils.JoyDraw(canvas, bitmapsK[0], handMjStartX, midY, null);
			} else if (game.players[1].gMjFlag[i] == 0) {
				Utils.JoyDraw(canvas, bitmapsK[1], handMjStartX, midY, null);
			} else if (game.players[1].gMjFlag[i] == 3) {
				Utils.JoyDraw(canvas, bitmapsK[2], handMjStartX, midY, null);
			}
			// Step past three tile heights plus the same 5 gap before the next meld.
			startY += handMjHeight * 3 + changePix_Y(5, nHeight);
		}
	}

	public void DrawFlatPEH(Canvas canvas) {

		int handMjStartY = 88;
		int handMjStartX = 860 + 20;

		// This layout uses fixed pixel offsets shifted by nAllLeft and nAllTop, with no scaling.
		handMjStartX += nAllLeft;
		handMjStartY += nAllTop;
		if (game.players[1].bhu) {
			handMjStartY += 20;
			DrawCCMj(canvas, game.players[1].HuMj, handMjStartX, handMjStartY - 38, 1);
		} else if (game.players[1].bHand) {
			Utils.JoyDraw(canvas, bitmaps[1], handMjStartX, handMjStartY
					- 23 - 8, null);
		}

		int height;
		if (game.state == 1) {
			for (int i = 0; i < game.players[1].CardNum; i++) {
				Utils.JoyDraw(canvas, bitmaps[1], handMjStartX, handMjStartY
						+ i * 23, null);
			}
			// Hidden backs step by 23, so melds start 5 below the last back's slot.
			height = game.players[1].CardNum * 23;
		} else {
			handMjStartY += 10;
			for (int i = 0; i < game.players[1].CardNum; i++) {
				DrawCCMj(canvas, game.players[1].Mj[i], handMjStartX,
						handMjStartY + i * 30, 1);
			}
			// Moving to the top of the last tile makes adding one tile height land on its bottom
			// edge. For example, 13 tiles put it 10 + 12*30 = 370 below the start.
			handMjStartY += (game.players[1].CardNum - 1) * 30;
			height = leftTileBitmaps[0].getHeight();
		}

		int startY = handMjStartY + height + 5;

		for (int i = 0; i < game.players[1].gMjNum; i++) {
			DrawCCMj(canvas, game.players[1].gMj[i].cards[0], handMjStartX, startY, 1);
			DrawCCMj(canvas, game.players[1].gMj[i].cards[1], handMjStartX, startY + 30,
					1);
			DrawCCMj(canvas, game.players[1].gMj[i].cards[2], handMjStartX, startY + 60,
					1);

			if (game.players[1].gMj[i].count == 4) {
				DrawCCMj(canvas, game.players[1].gMj[i].cards[3], handMjStartX, startY
						+ 30 - 10, 1);
			}
			// Each meld spans three 30-pixel steps plus a 5 gap.
			startY += 90 + 5;
		}
	}

	public void DrawFlatPEM(Canvas canvas) {

		int handMjStartY = 45 + 6;
		int handMjStartX = 418;

		handMjStartX += nAllLeft;
		handMjStartY += nAllTop;

		if (game.players[1].bhu) {
			handMjStartY -= 5;
			DrawCCMj(canvas, game.players[1].HuMj, handMjStartX, handMjStartY, 1);
			// A shown hu tile pushes the hand down by one tile height.
			handMjStartY += leftTileBitmaps[0].getHeight();
		} else if (game.players[1].bHand) {
			Utils.JoyDraw(canvas, bitmaps[1], handMjStartX, handMjStartY
					- 18, null);
		}

		int startY;
		if (game.state == 1) {
			for (int i = 0; i < game.players[1].CardNum; i++) {
				Utils.JoyDraw(canvas, bitmaps[1], handMjStartX, handMjStartY
						+ i * 12, null);
			}
			// Melds begin after the full height of the last back, since backs overlap at a 12
			// step.
			startY = handMjStartY + (game.players[1].CardNum - 1) * 12
					+ bitmaps[1].getHeight();
		} else {
			handMjStartY += 5;
			for (int i = 0; i < game.players[1].CardNum; i++) {
				DrawCCMj(canvas, game.players[1].Mj[i], handMjStartX, handMjStartY + i
						* 16, 1);
			}
			startY = handMjStartY + (game.players[1].CardNum - 1) * 16
					+ leftTileBitmaps[0].getHeight() + 5;
		}

		for (int i = 0; i < game.players[1].gMjNum; i++) {
			DrawCCMj(canvas, game.players[1].gMj[i].cards[0], handMjStartX, startY, 1);
			DrawCCMj(canvas, game.players[1].gMj[i].cards[1], handMjStartX, startY + 16,
					1);
			DrawCCMj(canvas, game.players[1].gMj[i].cards[2], handMjStartX, startY + 32,
					1);

			if (game.players[1].gMj[i].count == 4) {
				DrawCCMj(canvas, game.players[1].gMj[i].cards[3], handMjStartX, startY
						+ 16 - 10, 1);
			}
			// Each meld spans three 16-pixel steps plus a 5 gap.
			startY += 48 + 5;
		}
	}

	public void DrawFlatPEPad(Canvas canvas) {

		int handMjStartY = 120;
		int handMjStartX = 1100;

		handMjStartX += nAllLeft;
		handMjStartY += nAllTop;
		if (game.players[1].bhu) {
			DrawCCMj(canvas, game.players[1].HuMj, handMjStartX, handMjStartY, 1);
			handMjStartY += leftTileBitmaps[0].getHeight();
		} else if (game.players[1].bHand) {
			Utils.JoyDraw(canvas, bitmaps[1], handMjStartX, handMjStartY
					- 23 - 8, null);
		}

		int height;
		if (game.state == 1) {
			for (int i = 0; i < game.players[1].CardNum; i++) {
				Utils.JoyDraw(canvas, bitmaps[1], handMjStartX, handMjStartY
						+ i * 23, null);
			}
			height = game.players[1].CardNum * 23;
		} else {
			handMjStartY += 10;
			for (int i = 0; i < game.players[1].CardNum; i++) {
				DrawCCMj(canvas, game.players[1].Mj[i], handMjStartX, handMjStartY
						+ i * 30, 1);
			}
			handMjStartY += (game.players[1].CardNum - 1) * 30;
			height = leftTileBitmaps[0].getHeight();
		}

		int startY = handMjStartY + height + 5;

		for (int i = 0; i < game.players[1].gMjNum; i++) {
			DrawCCMj(canvas, game.players[1].gMj[i].cards[0], handMjStartX, startY, 1);
			DrawCCMj(canvas, game.players[1].gMj[i].cards[1], handMjStartX, startY + 30,
					1);
			DrawCCMj(canvas, game.players[1].gMj[i].cards[2], handMjStartX, startY + 60,
					1);

			if (game.players[1].gMj[i].count == 4) {
				DrawCCMj(canvas, game.players[1].gMj[i].cards[3], handMjStartX, startY
						+ 30 - 10, 1);
			}
			startY += 90 + 5;
		}
	}

	public void DrawFlatPN(Canvas canvas) {
		int fx = 200;
		int fy = 70;
		fy = changePix_Y(fy, nHeight);
		int cw = 32;
		cw = changePix_X(cw, nWidth);
		int cw1 = changePix_X(32, nWidth);
		int ch1 = changePix_Y(48, nHeight);

		fx = changePix_X(fx, nWidth);
		int wid = changePix_X(15, nWidth);
		int ch = changePix_Y(43, nHeight);

		if (game.players[2].bhu) {
			DrawCCMj(canvas, game.players[2].HuMj, fx, fy, 2);
			// A hu tile takes the first slot and shifts the row right by one tile plus 10.
			fx = fx + cw1 + changePix_X(10, nWidth);
		} else if (game.players[2].bHand) {
			// The drawn tile sits to the left of the row, one tile width and 3 more before fx.
			Utils.JoyDraw(canvas, bitmaps[2], fx - cw1 - changePix_X(3, nWidth), fy, null);
		}

		if (game.state == 1) {
			for (int i = 0; i < game.players[2].CardNum; i++) {
				Utils.JoyDraw(canvas, bitmaps[2], fx + i * bitmaps[2].getWidth(),
						fy, null);
			}
			fx += bitmaps[2].getWidth() * game.players[2].CardNum
					+ changePix_X(10, nWidth);
		} else {
			for (int i = 0; i < game.players[2].CardNum; i++) {
				DrawCCMj(canvas, game.players[2].Mj[i], fx + i * cw, fy, 2);
			}
			fx += game.players[2].CardNum * cw + changePix_X(10, nWidth);
		}
		for (int i = 0; i < game.players[2].gMjNum; i++) {
			DrawCCMj(canvas, game.players[2].gMj[i].cards[0], fx, fy, 2);
			DrawCCMj(canvas, game.players[2].gMj[i].cards[1], fx + cw, fy, 2);
			DrawCCMj(canvas, game.players[2].gMj[i].cards[2], fx + cw * 2, fy, 2);

			if (game.players[2].gMj[i].count == 4)
				DrawCCMj(canvas, game.players[2].gMj[i].cards[3], fx + cw, fy
						- changePix_Y(10, nHeight), 2);

			// per-meld marker
			if (game.players[2].gMjFlag[i] == 0) {
				Utils.JoyDraw(canvas, bitmapsK[1], fx + cw, fy, null);
			} else if (game.players[2].gMjFlag[i] == 1) {
				Utils.JoyDraw(canvas, bitmapsK[3], fx + cw, fy, null);
			} else if (game.players[2].gMjFlag[i] == 3) {
				Utils.JoyDraw(canvas, bitmapsK[2], fx + cw, fy, null);
			}

			fx += (cw * 3 + changePix_X(10, nWidth));
		}

	}

	public void DrawFlatPNH(Canvas canvas) {
		int ax = nWidth;
		// centre a row of 14 tiles
		ax = (ax - gangBitmaps[0].getWidth() * 14 - 40) / 2;
		int fx = ax;
		int fy = 34 + 30;
		fy += nAllTop;
		int cw = gangBitmaps[0].getWidth();

		if (game.players[2].bhu) {
			DrawCCMj(canvas, game.players[2].HuMj, fx, fy, 2);
			// A hu tile takes the first slot, and the hand starts one tile width plus 10 to its
			// right.
			fx = fx + gangBitmaps[0].getWidth() + 10;
		} else if (game.players[2].bHand) {
			Utils.JoyDraw(canvas, bitmaps[2], fx - gangBitmaps[0].getWidth()
					- 3, fy, null);
		}

		if (game.state == 1) {
			for (int i = 0; i < game.players[2].CardNum; i++) {
				Utils.JoyDraw(canvas, bitmaps[2], fx + i * bitmaps[2].getWidth(),
						fy, null);
			}
			fx += bitmaps[2].getWidth() * game.players[2].CardNum;
		} else {
			for (int i = 0; i < game.players[2].CardNum; i++) {
				DrawCCMj(canvas, game.players[2].Mj[i], fx + i * cw, fy, 2);
			}
			fx += game.players[2].CardNum * cw;
		}
		// This 10 gap separates the hand from the melds in both states.
		fx += 10;

		for (int i = 0; i < game.players[2].gMjNum; i++) {
			DrawCCMj(canvas, game.players[2].gMj[i].cards[0], fx, fy, 2);
			DrawCCMj(canvas, game.players[2].gMj[i].cards[1], fx + cw, fy, 2);
			DrawCCMj(canvas, game.players[2].gMj[i].cards[2], fx + cw * 2, fy, 2);

			if (game.players[2].gMj[i].count == 4)
				DrawCCMj(canvas, game.players[2].gMj[i].cards[3], fx + cw, fy - 10, 2);

			fx += (cw * 3 + 10);
		}
	}

	public void DrawFlatPNPad(Canvas canvas) {
		int ax = nWidth;
		// centre a row of 14 tiles
		ax = (ax - gangBitmaps[0].getWidth() * 14 - 40) / 2;
		int fx = ax;
		int fy = 80;
		fy += nAllTop;
		int cw = gangBitmaps[0].getWidth();

		if (game.players[2].bhu) {
			DrawCCMj(canvas, game.players[2].HuMj, fx, fy, 2);
			fx = fx + gangBitmaps[0].getWidth() + 10;
		} else if (game.players[2].bHand) {
			Utils.JoyDraw(canvas, bitmaps[2], fx - gangBitmaps[0].getWidth()
					- 3, fy, null);
		}

		if (game.state == 1) {
			for (int i = 0; i < game.players[2].CardNum; i++) {
				Utils.JoyDraw(canvas, bitmaps[2], fx + i * bitmaps[2].getWidth(),
						fy, null);
			}
			fx += bitmaps[2].getWidth() * game.players[2].CardNum;
		} else {
			for (int i = 0; i < game.players[2].CardNum; i++) {
				DrawCCMj(canvas, game.players[2].Mj[i], fx + i * cw, fy, 2);
			}
			fx += game.players[2].CardNum * cw;
		}
		fx += 10;

		for (int i = 0; i < game.players[2].gMjNum; i++) {
			DrawCCMj(canvas, game.players[2].gMj[i].cards[0], fx, fy, 2);
			DrawCCMj(canvas, game.players[2].gMj[i].cards[1], fx + cw, fy, 2);
			DrawCCMj(canvas, game.players[2].gMj[i].cards[2], fx + cw * 2, fy, 2);

			if (game.players[2].gMj[i].count == 4)
				DrawCCMj(canvas, game.players[2].gMj[i].cards[3], fx + cw, fy - 10, 2);

			fx += (cw * 3 + 10);
		}
	}

	public void DrawFlatPS(Canvas canvas) {
		int nGangLeft = 0;
		int nGangLeft0 = nGangLeft;
		int nStartY = 0;

		// hand is right-aligned on a 1280-wide layout, leaving room for the drawn tile
		int fx = 1280 - game.players[0].CardNum * 89 - 89 - 34;
		int fy = 592;
		fy = changePix_Y_1280(fy, nHeight);

		int cw1 = changePix_X_1280(89, nWidth);
		int ch1 = changePix_Y_1280(128, nHeight);

		fx = changePix_X_1280(fx, nWidth);
		int cw = 32;
		int ch = 48;
		cw = changePix_X(cw, nWidth);
		ch = changePix_Y(ch, nHeight);

		for (int i = 0; i < game.players[0].CardNum; i++) {
			DrawMj(canvas, game.players[0].Mj[i], fx + i * cw1, fy, 0);
			// A tile whose m_bEnabled entry is false gets the bitmapH overlay over its face.
			if (!game.players[0].m_bEnabled[i]) {
				Utils.JoyDraw(canvas, bitmapH, fx + i * cw1, fy, null);

				// This is drawn after bitmapH, so the wild-tile mark stays visible on a disabled
				// tile.
				if (game.players[0].Mj[i].suit == game.m_CaiShen.suit
						&& game.players[0].Mj[i].point == game.m_CaiShen.point) {
					Utils.JoyDraw(canvas, bitmapJ, fx + i * cw1 + cw1
							- bitmapJ.getWidth(), fy + ch1
							- bitmapJ.getHeight(), null);
				}
			}
			// The wild-tile mark goes in the lower-right corner of any tile that matches m_CaiShen
			// in both suit and point.
			if (game.players[0].Mj[i].suit == game.m_CaiShen.suit
					&& game.players[0].Mj[i].point == game.m_CaiShen.point) {
				Utils.JoyDraw(canvas, bitmapJ, fx + i * cw1 + mjwidth
						- bitmapJ.getWidth(),
						fy + ch1 - bitmapJ.getHeight(), null);
			}
		}

		nGangLeft = nGangLeft0;
		// Melds run left to right from x 0 along the bottom of the 480-high layout. Each one is
		// three tiles wide plus a 10 gap.
		for (int i = 0; i < game.players[0].gMjNum; i++) {
			DrawCCMj(canvas, game.players[0].gMj[i].cards[0],
					nGangLeft,
					changePix_Y(480, nHeight) - nStartY
							- ch, 0);
			DrawCCMj(canvas, game.players[0].gMj[i].cards[1], nGangLeft
					+ bottomTiles[0].getWidth(),
					changePix_Y(480, nHeight) - nStartY
					- ch, 0);
			DrawCCMj(canvas, game.players[0].gMj[i].cards[2], nGangLeft
					+ bottomTiles[0].getWidth() * 2,
					changePix_Y(480, nHeight) - nStartY
							- ch, 0);

			if (game.players[0].gMj[i].count == 4) {
				DrawCCMj(canvas, game.players[0].gMj[i].cards[3], nGangLeft
						+ bottomTiles[0].getWidth(),
						changePix_Y(480, nHeight) - nStartY
								- ch - changePix_Y(10, nHeight), 0);
			}

			// per-meld marker
			if (game.players[0].gMjFlag[i] == 2) {
				Utils.JoyDraw(canvas, bitmapsK[0], nGangLeft
						+ bottomTiles[0].getWidth(),
						changePix_Y(480, nHeight) - nStartY
								- ch, null);

			} else if (game.players[0].gMjFlag[i] == 1) {
				Utils.JoyDraw(canvas, bitmapsK[3], nGangLeft
						+ bottomTiles[0].getWidth(),
						changePix_Y(480, nHeight) - nStartY
								- ch, null);
			} else if (game.players[0].gMjFlag[i] == 3) {
				Utils.JoyDraw(canvas, bitmapsK[2], nGangLeft
						+ bottomTiles[0].getWidth(),
						changePix_Y(480, nHeight) - nStartY
								- ch, null);
			}

			nGangLeft += cw * 3 + changePix_X(10, nWidth);
		}

		// The hu tile and the drawn tile share one slot, right-aligned to x 800 before scaling.
		// The else-if means at most one of them is shown.
		if (game.players[0].bhu) {
			fx = changePix_X(800, nWidth) - cw1;

			DrawMj(canvas, game.players[0].HuMj, fx, fy, 0);

		} else if (game.players[0].bHand) {
			fx = changePix_X(800, nWidth) - cw1;

			DrawMj(canvas, game.players[0].HandMj, fx, fy, 0);
			// m_bEnabled has a slot for the drawn tile at index CardNum, one past the hand, so it
			// must hold at least CardNum + 1 entries.
			if (!game.players[0].m_bEnabled[game.players[0].CardNum]) {
				Utils.JoyDraw(canvas, bitmapH, fx, fy, null);
			}

			if (game.players[0].HandMj.suit == game.m_CaiShen.suit
					&& game.players[0].HandMj.point == game.m_CaiShen.point) {
				Utils.JoyDraw(canvas, bitmapJ, changePix_X(800, nWidth) - bitmapJ.getWidth(),
						fy + ch1 - bitmapJ.getHeight(), null);
			}
		}
	}
}
