package com.raldebex.mahjong;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.melsalia.utils.Utils;

/**
 * Draws the mahjong table on a SurfaceView. players[0] is laid out along the bottom, players[2]
 * across the top and players[3] as a vertical column on the left. Each seat has layout variants
 * for different screen sizes.
 */
public class SzGameView extends SurfaceView implements SurfaceHolder.Callback {

	public int mjwidth = 45;
	public int mjheight = 71;
	Bitmap[] mjImages;
	Bitmap[] tileBitmaps;
	Bitmap disabledMask;
	Bitmap caiShenMark;
	Bitmap[] backTiles;
	Bitmap[] digitBitmaps;
	Bitmap[] handSpacerTiles;
	public int nWidth = 480;
	public int nHeight = 320;
	
	public int nAllLeft;
	public int nAllTop;

	GameEngine engine;
	Game game;
	
	Bitmap[] northTileBitmaps;
	

	public void DrawFlatPNPad(Canvas canvas) {
		int w = 0;
		// Centres a row of 14 tile widths plus 40 px of gaps.
		int xx = (nWidth
				- ((northTileBitmaps[0].getWidth() * 14) + 40)) / 2 ;

		int X = xx;
		int Y = nAllTop + 80;

		w = northTileBitmaps[0].getWidth();

		// After a win, the winning tile comes first and pushes the hand right by one tile plus 10
		// px. Otherwise the drawn tile is shown face down just left of the hand.
		if (game.players[2].bhu) {
			DrawCCMj(canvas, game.players[2].huTile, X, Y, 2);

			X += northTileBitmaps[0].getWidth() + 10;
		} else if (game.players[2].bHand)

		{

			Utils.JoyDraw(canvas, backTiles[2], X
					- northTileBitmaps[0].getWidth() - 3, Y, null);

		}
		int n = 0;
		// In mode 1 this hand is shown as tile backs, otherwise face up.
		if (game.mode == 1) {
			for (int i = 0; i < game.players[2].CardNum; i++)
				Utils.JoyDraw(canvas, backTiles[2], X + i * backTiles[2].getWidth(), Y, null);
			n = backTiles[2].getWidth() * game.players[2].CardNum;
		} else {
			for (int i = 0; i < game.players[2].CardNum; i++) {
				DrawCCMj(canvas, game.players[2].Mj[i], X + i * w, Y, 2);
			}
			n = game.players[2].CardNum * w;
		}
		X += n + 10;
		for (int i = 0; i < game.players[2].gMjNum; i++) {
			DrawCCMj(canvas, game.players[2].gMj[i].tiles[0], X, Y, 2);
			DrawCCMj(canvas, game.players[2].gMj[i].tiles[1], X + w, Y, 2);
			DrawCCMj(canvas, game.players[2].gMj[i].tiles[2], X + 2 * w, Y, 2);
			if (game.players[2].gMj[i].tileCount == 4) {
				DrawCCMj(canvas, game.players[2].gMj[i].tiles[3], X + w, Y - 10, 2);
			}

			X += 3 * w + 10;

		}

	}

	public void DrawFlatPS(Canvas canvas) {
		


		// Layout is worked out on a 1280-wide reference and scaled afterwards. The hand is
		// right-aligned, leaving one 89 px slot plus 34 px for the drawn tile. With 13 tiles, X =
		// 1280 - 1157 - 123 = 0.
		int X = (1280 - game.players[0].CardNum * 89) - 89
				- 34;
		int Y = changePix_Y_1280(592, nHeight);

		int w = changePix_X_1280(89, nWidth);
		int h = changePix_Y_1280(98+30, nHeight);
		int wn = changePix_X(16+16, nWidth);
		int hn = changePix_Y(48, nHeight);

		int xx = changePix_X_1280(X, nWidth);
		for (int i = 0; i < game.players[0].CardNum; i++) {
			
			MjTile mj = game.players[0].Mj[i];
			
			DrawMj(canvas, mj,
					xx + i * w, Y, 0);

			if (game.players[0].m_bEnabled[i] == false)
				Utils.JoyDraw(canvas, disabledMask, xx + i * w, Y, null);
			Bitmap bmp = caiShenMark;

			// The CaiShen mark sits at the tile's bottom-right corner.
			if (game.players[0].Mj[i].suit == game.m_CaiShen.suit
					&& game.players[0].Mj[i].value == game.m_CaiShen.value)
				Utils.JoyDraw(canvas, bmp, xx + i * w + mjwidth
						- bmp.getWidth(), Y + h - bmp.getHeight(), null);
		}

		int x = 0;
		for (int i = 0; i < game.players[0].gMjNum; i++) {
			DrawCCMj(canvas, game.players[0].gMj[i].tiles[0], x,
					changePix_Y(480, nHeight) - 0 - hn, 0);
			DrawCCMj(canvas, game.players[0].gMj[i].tiles[1], x + mjImages[0].getWidth(),
					changePix_Y(480, nHeight) - 0 - hn, 0);
			DrawCCMj(canvas, game.players[0].gMj[i].tiles[2], x + 2 * mjImages[0].getWidth(),
					changePix_Y(480, nHeight) - 0 - hn, 0);
			// The fourth tile of a four-tile meld is drawn last and raised, so it covers the
			// middle tile instead of being hidden by it.
			if (game.players[0].gMj[i].tileCount == 4) {
				DrawCCMj(canvas, game.players[0].gMj[i].tiles[3], x + mjImages[0].getWidth(),
						changePix_Y(480, nHeight) - 0 - hn
								- changePix_Y(10, nHeight), 0);
			}
	

			x += 3 * wn + changePix_X(10, nWidth);

		}
		
		if (game.players[0].bhu) {
			DrawMj(canvas, game.players[0].humj, changePix_X(800, nWidth)
					- w + 0, Y, 0);

		} else if (game.players[0].bHand) {

			DrawMj(canvas, game.players[0].HandMj, changePix_X(800, nWidth)
					- w + 0, Y, 0);

			// m_bEnabled holds one flag per hand tile plus one for the drawn tile at index
			// CardNum, so it needs CardNum + 1 entries.
			if (game.players[0].m_bEnabled[game.players[0].CardNum] == false)
				Utils.JoyDraw(canvas, disabledMask, changePix_X(800, nWidth)
						- w + 0, Y, null);
		}

	}

	public void DrawFlatPSH(Canvas canvas) {
		// Centres a 960-wide strip on the screen.
		int xx = (engine.screenWidth - 960) / 2;


		// Right-aligns the hand, leaving one tile width plus an 8 px gap. With 45 px tiles and 13
		// cards, X = xx + 322, so the hand ends at xx + 907 and the drawn tile starts at xx + 915.
		int X = xx + (960 - mjwidth * game.players[0].CardNum)
				- mjwidth - 8;

		int w = mjwidth;
		int h = mjheight;
		int wn = mjImages[0].getWidth();
		int hn = mjImages[0].getHeight();
		int Y = nHeight - h + 0;
		
		for (int i = 0; i < game.players[0].CardNum; i++) {

			DrawMj(canvas, game.players[0].Mj[i], X + i * w, Y, 0);
			if (game.players[0].m_bEnabled[i] == false)
				Utils.JoyDraw(canvas, disabledMask, X + i * w, Y, null);
		}

		int x = 0;
		for (int i = 0; i < game.players[0].gMjNum; i++) {
			DrawCCMj(canvas, game.players[0].gMj[i].tiles[0], x, nHeight
					- 0 - hn, 0);
			DrawCCMj(canvas, game.players[0].gMj[i].tiles[1], x + wn,
					nHeight - 0 - hn, 0);
			DrawCCMj(canvas, game.players[0].gMj[i].tiles[2], x + 2 * wn, nHeight
					- 0 - hn, 0);
			if (game.players[0].gMj[i].tileCount == 4) {
				DrawCCMj(canvas, game.players[0].gMj[i].tiles[3], x + wn,
						nHeight - 0 - hn - 10, 0);
			}
			x += 3 * wn + 10;

		}

		if (game.players[0].bhu) {
			DrawMj(canvas, game.players[0].huTile, xx
					+ (960 - mjwidth), Y, 0);

		} else if (game.players[0].bHand) {

			DrawMj(canvas, game.players[0].HandMj, xx
					+ (960 - mjwidth), Y, 0);

			if (game.players[0].m_bEnabled[game.players[0].CardNum] == false)
				Utils.JoyDraw(canvas, disabledMask, xx
						+ (960 - mjwidth), Y, null);
		}

	}
	
	public void DrawFlatPSPad(Canvas canvas) {
		// Same layout as DrawFlatPSH, on a 1280-wide strip.
		int xx = (engine.screenWidth - 1280) / 2;


		int X = xx + (1280 - mjwidth * game.players[0].CardNum)
				- mjwidth - 8;

		int w = mjwidth;
		int h = mjheight;
		int wn = mjImages[0].getWidth();
		int hn = mjImages[0].getHeight();
		int Y = nHeight - h + 0;
		for (int i = 0; i < game.players[0].CardNum; i++) {

			DrawMj(canvas, game.players[0].Mj[i], X + i * w, Y, 0);
			if (game.players[0].m_bEnabled[i] == false)
				Utils.JoyDraw(canvas, disabledMask, X + i * w, Y, null);
		}

		int x = 0;
		for (int i = 0; i < game.players[0].gMjNum; i++) {
			DrawCCMj(canvas, game.players[0].gMj[i].tiles[0], x, nHeight
					- 0 - hn, 0);
			DrawCCMj(canvas, game.players[0].gMj[i].tiles[1], x + wn,
					nHeight - 0 - hn, 0);
			DrawCCMj(canvas, game.players[0].gMj[i].tiles[2], x + 2 * wn, nHeight
					- 0 - hn, 0);
			if (game.players[0].gMj[i].tileCount == 4) {
				DrawCCMj(canvas, game.players[0].gMj[i].tiles[3], x + wn,
						nHeight - 0 - hn - 10, 0);
			}
			x += 3 * wn + 10;

		}

		if (game.players[0].bhu) {
			DrawMj(canvas, game.players[0].huTile, xx
					+ (1280 - mjwidth), Y, 0);

		} else if (game.players[0].bHand) {

			DrawMj(canvas, game.players[0].HandMj, xx
					+ (1280 - mjwidth), Y, 0);

			if (game.players[0].m_bEnabled[game.players[0].CardNum] == false)
				Utils
						.JoyDraw(canvas, disabledMask, xx
								+ (1280 - mjwidth), Y, null);
		}

	}


	public void DrawFlatPW(Canvas canvas) {
		int X = 80;
		int Y = 75;
		int w = (int) 23;
		int h = (int) 40;

		// Below 800 px wide, the raw coordinates are used unscaled.
		if (nWidth >= 800) {
			Y = changePix_Y(75, nHeight);
			w = changePix_Y(23, nHeight);
			h = changePix_Y(40, nHeight);
			X = changePix_X(80, nWidth);
		}
		// Tiles in this column overlap, each stepping down by w instead of its full height.
		for (int i = 0; i < game.players[3].gMjNum; i++) {
			DrawCCMj(canvas, game.players[3].gMj[i].tiles[0], X, Y, 3);
			DrawCCMj(canvas, game.players[3].gMj[i].tiles[1], X, Y + w, 3);
			DrawCCMj(canvas, game.players[3].gMj[i].tiles[2], X, Y + 2 * w, 3);
			if (game.players[3].gMj[i].tileCount == 4) {
				DrawCCMj(canvas, game.players[3].gMj[i].tiles[3], X, Y + w
						- changePix_Y(10, nHeight), 3);
			}

			Y += 3 * w + changePix_Y(5, nHeight);

		}

		if (game.mode == 1) {
			h = changePix_Y(18, nHeight);
			for (int i = 0; i < game.players[3].CardNum; i++)
				Utils.JoyDraw(canvas, backTiles[3], X, i * h + Y, null);
			Y += game.players[3].CardNum * h + changePix_Y(5, nHeight);
		} else {
			int y = changePix_Y(5, nHeight);
			Y += y;
			for (int i = 0; i < game.players[3].CardNum; i++) {
				DrawCCMj(canvas, game.players[3].Mj[i], X, Y + i * w, 3);
			}
			// Advances past the last tile's full height h, so the drawn or winning tile does not
			// overlap it.
			Y += ((game.players[3].CardNum - 1) * w + h);
		}
		if (game.players[3].bhu) {
			DrawCCMj(canvas, game.players[3].huTile, X, Y + changePix_Y(3, nHeight),
					3);

		} else if (game.players[3].bHand) {
			Utils.JoyDraw(canvas, backTiles[3], X, Y, null);
		}

	}

	public void DrawFlatPWH(Canvas canvas) {
		int X = nAllLeft + 100 - 10 - 20;
		int Y = nAllTop + 88;
		int w = 30;
		int h = 24 + 16;

		// Mode 2 lifts the column by 10 px.
		if (game.mode == 2)
			Y -= 10;

		for (int i = 0; i < game.players[3].gMjNum; i++) {
			DrawCCMj(canvas, game.players[3].gMj[i].tiles[0], X, Y, 3);
			DrawCCMj(canvas, game.players[3].gMj[i].tiles[1], X, Y + w, 3);
			DrawCCMj(canvas, game.players[3].gMj[i].tiles[2], X, Y + 2 * w, 3);
			if (game.players[3].gMj[i].tileCount == 4) {
				DrawCCMj(canvas, game.players[3].gMj[i].tiles[3], X, Y + w - 10, 3);
			}

			Y += 3 * w + 5;

		}

		if (game.mode == 1) {
			h = 23;
			for (int i = 0; i < game.players[3].CardNum; i++)
				Utils.JoyDraw(canvas, backTiles[3], X, i * h + Y, null);
			Y += game.players[3].CardNum * h + 5;
		} else {
			int y = 10;
			Y += y;
			for (int i = 0; i < game.players[3].CardNum; i++) {
				DrawCCMj(canvas, game.players[3].Mj[i], X, Y + i * w, 3);
			}
			// Uses the height of handSpacerTiles[0] as the last tile's full height before placing
			// the drawn or winning tile.
			Y += ((game.players[3].CardNum - 1) * w + handSpacerTiles[0].getHeight());
		}
		if (game.players[3].bhu) {
			DrawCCMj(canvas, game.players[3].huTile, X, Y + 3, 3);

		} else if (game.players[3].bHand) {
			Utils.JoyDraw(canvas, backTiles[3], X, Y, null);
		}

	}
	
	public void DrawFlatPWM(Canvas canvas) {
		int X = nAllLeft + 48;
		int Y = nAllTop + 35 + 20;
		int w = 16;
		int h = 16 + 16;

		int y1 = 5;

		for (int i = 0; i < game.players[3].gMjNum; i++) {
			DrawCCMj(canvas, game.players[3].gMj[i].tiles[0], X, Y, 3);
			DrawCCMj(canvas, game.players[3].gMj[i].tiles[1], X, Y + w, 3);
			DrawCCMj(canvas, game.players[3].gMj[i].tiles[2], X, Y + 2 * w, 3);
			if (game.players[3].gMj[i].tileCount == 4) {
				DrawCCMj(canvas, game.players[3].gMj[i].tiles[3], X, Y + w - 10, 3);
			}

			Y += 3 * w + 5;

		}

		if (game.mode == 1) {
			h = y1 + 7;
			for (int i = 0; i < game.players[3].CardNum; i++)
				Utils.JoyDraw(canvas, backTiles[3], X, i * h + Y, null);
			Y += game.players[3].CardNum * h + y1 + 1;
		} else {
			Y += y1;
			for (int i = 0; i < game.players[3].CardNum; i++) {
				DrawCCMj(canvas, game.players[3].Mj[i], X, Y + i * w, 3);
			}
			Y += ((game.players[3].CardNum - 1) * w + handSpacerTiles[0].getHeight());
		}
		if (game.players[3].bhu) {
			DrawCCMj(canvas, game.players[3].huTile, X, Y + y1, 3);

		} else if (game.players[3].bHand) {
			Utils.JoyDraw(canvas, backTiles[3], X, Y + y1, null);
		}

	}
	
	public void DrawFlatPWPad(Canvas canvas) {
		int X = nAllLeft + 150;
		int Y = nAllTop + 120;
		int w = 30;
		int h = 24 + 16;

		int y1 = 10;

		for (int i = 0; i < game.players[3].gMjNum; i++) {
			DrawCCMj(canvas, game.players[3].gMj[i].tiles[0], X, Y, 3);
			DrawCCMj(canvas, game.players[3].gMj[i].tiles[1], X, Y + w, 3);
			DrawCCMj(canvas, game.players[3].gMj[i].tiles[2], X, Y + 2 * w, 3);
			if (game.players[3].gMj[i].tileCount == 4) {
				DrawCCMj(canvas, game.players[3].gMj[i].tiles[3], X, Y + w - 10, 3);
			}

			Y += 3 * w + 10;

		}

		if (game.mode == 1) {
			h = y1 + 13;
			for (int i = 0; i < game.players[3].CardNum; i++)
				Utils.JoyDraw(canvas, backTiles[3], X, i * h + Y, null);
			Y += game.players[3].CardNum * h + y1;
		} else {
			Y += y1;
			for (int i = 0; i < game.players[3].CardNum; i++) {
				DrawCCMj(canvas, game.players[3].Mj[i], X, Y + i * w, 3);
			}
			Y += ((game.players[3].CardNum - 1) * w + handSpacerTiles[0].getHeight());
		}
		if (game.players[3].bhu) {
			DrawCCMj(canvas, game.players[3].huTile, X, Y + 3, 3);

		} else if (game.players[3].bHand) {
			Utils.JoyDraw(canvas, backTiles[3], X, Y, null);
		}

	}

	public void DrawMj(Canvas canvas, MjTile mj, int X, int Y, int n) {
	
		
		int base = 0;
		int m = 1;

		// an empty tile (suit and value both 0) keeps index 1
		if (mj.suit != 0 || mj.value != 0) {
			// Tile index is the suit base plus value - 1, so suit 2 value 5 gives 18 + 4 = 22.
			// Suits outside 1 to 4 keep base 0. tileBitmaps needs at least 47 entries.
			switch (mj.suit) {
			case '\1':
				base = 9;
				break;
			case '\2':
				base = 18;
				break;
			case '\3':
				base = 27;
				break;
			case '\4':
				base = 34;
				break;
			}
			m = base + (mj.value - 1);
		}

	
		// Indices outside 0..46 are skipped silently instead of throwing.
		if (m >= 0 && m < 47)
			Utils.JoyDraw(canvas, tileBitmaps[m], X, Y, null);

	}

	public void DrawNum(Canvas canvas, int sc, int sX, int sY) {

		// Negative scores skip the digit images and are drawn as opaque yellow text.
		if (sc < 0) {
			Paint paint1 = new Paint();
			paint1.setTextSize(Utils.changePix_Y(22));
			paint1.setAntiAlias(true);
			paint1.setColor(0xFFFFFF00);
			canvas.drawText(Integer.toString(sc), sX, sY
					+ Utils.changePix_Y(20), paint1);
			return;
		}
		int score[] = new int[10];

		int xo = 0;
		int m = sc;

		for (int i = 0; i < 10; i++)
			score[i] = 0;

		// Scores of a million or more draw nothing, since only six digit slots are filled.
		if (m >= 1000000)
			return;
		// Splits the score into decimal digits with the lowest in score[0]. From score[5] down,
		// 4072 gives 0,0,4,0,7,2.
		score[5] = m / 100000;
		m -= score[5] * 100000;
		score[4] = m / 10000;
		m -= score[4] * 10000;
		score[3] = m / 1000;
		m -= score[3] * 1000;
		score[2] = m / 100;
		m -= score[2] * 100;
		score[1] = m / 10;
		m -= score[1] * 10;
		score[0] = m % 10;

		// draw digits from the highest, skipping leading zeros
		for (int i = 5; i >= 0; i--) {
			if (score[i] < 0 || score[i] > 9)
				continue;
			// Once a digit has been drawn, later zeros are drawn too, so 4072 keeps its inner 0.
			// The i == 0 test makes a score of 0 draw a single "0". Every digit is spaced by the
			// width of digit 0.
			if (xo > 0 || score[i] > 0 || i == 0) {
				Utils.JoyDraw(canvas, digitBitmaps[score[i]], sX + digitBitmaps[0].getWidth() * xo, sY, null);
				xo++;
			}
		}

	}
	

}
