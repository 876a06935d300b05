package com.raldebex.mahjong;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.melsalia.utils.Utils;

public class CsGameView extends SurfaceView implements SurfaceHolder.Callback {
	public int nWidth = 480;
	public int nHeight = 320;// 游戏窗口的长与宽
	public int nAllLeft, nAllTop;
	int cardSpacing;
	int gameSpeed;
	int moveDelay;

	Bitmap[] tileBitmaps;

	Bitmap[] backBitmaps;
	Bitmap[] chiBitmaps;
	Bitmap[] dotBitmaps;

	Bitmap[] flatPnBitmaps;
	Bitmap[] handTilesRight;

	int[] handIndexes;
	int[] intValues;
	Game game;

	/**
	 * data needs at least 72 slots, 18 per side. A value of 1 draws one chip, 2 draws a second
	 * chip raised above the first, and anything else leaves the slot empty.
	 */
	public void DrawFlatCCPad(Canvas canvas, char[] data) {
		int left = nWidth;
		int k;
		// Centres 18 chips across the view. For example, nWidth 480 with 20 px chips gives k =
		// (480 - 360) / 2 = 60.
		k = (left - 18 * chiBitmaps[0].getWidth()) / 2;
		for (int i = 0; i < 18; i++) {
			int num = i + 36;
			if (data[num] == 2) {
				Utils.JoyDraw(canvas, chiBitmaps[0], chiBitmaps[0].getWidth()
						* i + k, nAllTop + 135, null);
				Utils.JoyDraw(canvas, chiBitmaps[0], chiBitmaps[0].getWidth()
						* i + k, nAllTop + 135 - 10, null);
			} else if (data[num] == 1) {
				Utils.JoyDraw(canvas, chiBitmaps[0], chiBitmaps[0].getWidth()
						* i + k, nAllTop + 135, null);
			}

		}
		for (int i = 0; i < 18; i++) {
			// The bottom side reads slots 17 down to 0, so its slot order runs right to left on
			// screen.
			int num = 17 - i;

			if (data[num] == 2) {
				Utils.JoyDraw(canvas, chiBitmaps[0], chiBitmaps[0].getWidth()
						* i + k, nAllTop + 530, null);
				Utils.JoyDraw(canvas, chiBitmaps[0], chiBitmaps[0].getWidth()
						* i + k, nAllTop + 530 - 10, null);
			} else if (data[num] == 1) {
				Utils.JoyDraw(canvas, chiBitmaps[0], chiBitmaps[0].getWidth()
						* i + k, nAllTop + 530, null);
			}

		}
		// From here on, k is the top of the two side columns rather than an x offset.
		k = nAllTop + 180;
		for (int i = 0; i < 18; i++) {
			// The left column reads slots 35 down to 18, while the right column reads 54 to 71
			// top-down.
			int num = 35 - i;

			if (data[num] == 2) {
				Utils.JoyDraw(canvas, chiBitmaps[1], nAllLeft + 190, k + i * 19,
						null);
				Utils.JoyDraw(canvas, chiBitmaps[1], nAllLeft + 190,
						k + i * 19 - 8, null);
			} else if (data[num] == 1) {
				Utils.JoyDraw(canvas, chiBitmaps[1], nAllLeft + 190, k + i * 19,
						null);
			}

		}
		for (int i = 0; i < 18; i++) {
			int num = i + 54;
			if (data[num] == 2) {
				Utils.JoyDraw(canvas, chiBitmaps[1], nAllLeft + 1030, k + i
						* 19, null);
				Utils.JoyDraw(canvas, chiBitmaps[1], nAllLeft + 1030, k + i
						* 19 - 8, null);
			} else if (data[num] == 1) {
				Utils.JoyDraw(canvas, chiBitmaps[1], nAllLeft + 1030, k + i
						* 19, null);
			}

		}
	}

	public void DrawFlatGived(Canvas canvas) {
		int MaxMjPerLine = 11;
		// nY1 holds an x source value here and is scaled with changePix_X.
		int nY1 = gameSpeed + 235 - 20;
		int nY = changePix_Y(333, nHeight);
		int nX = changePix_X(nY1, nWidth);
		int m_ptLeft = changePix_X(nY1, nWidth);
		int stepX = changePix_X(32, nWidth);
		int stepY = changePix_Y(48, nHeight);

		int RowNum = 11;
		for (int i = 0; i < game.players[0].GivedMjNum; i++) {

			// Rows hold 11, 9, 7, 5, 3 and 1 tiles, so new rows start at i = 11, 20, 27, 32, 35
			// and 36. Once MaxMjPerLine drops to zero or below, RowNum only grows by one, so every
			// later tile starts its own row.
			if (i == RowNum)// 另起一排
			{
				MaxMjPerLine -= 2; // 每一排的牌少两张

				if (MaxMjPerLine <= 0) {
					RowNum++;

				} else {
					RowNum += MaxMjPerLine;

				}
				// Each new row sits one tile height minus 10 scaled px higher, so it partly
				// overlaps the row below it.
				nY -= stepY - changePix_Y(10, nHeight);
				// Each shorter row is shifted right by one step to stay centred. After the
				// one-tile row, MaxMjPerLine is no longer positive, so rows stop shifting and
				// stack straight up.
				if (MaxMjPerLine > 0)
					nX = m_ptLeft + stepX;
				m_ptLeft = nX;

			} else {
				if (i != 0)
					nX += stepX;
			}
			handIndexes[i] = nX;
			intValues[i] = nY;

		}
		// Drawn last to first so the earlier, lower rows are painted over the rows stacked above
		// them; the positions are buffered first for that reason, so handIndexes and intValues
		// must hold at least GivedMjNum entries.
		for (int i = game.players[0].GivedMjNum - 1; i >= 0; i--) {
			int num = handIndexes[i];
			int num2 = intValues[i];

			DrawCCMj(canvas, game.players[0].GivedMj[i], num, num2, 0);
		}
		nY1 = gameSpeed + 500 + 40;

		nY = changePix_Y(121, nHeight);
		nX = changePix_X(nY1, nWidth);
		m_ptLeft = changePix_X(nY1, nWidth);
		stepX = changePix_X(32, nWidth);
		stepY = changePix_Y(48, nHeight);

		MaxMjPerLine = 11;
		RowNum = 11;
		for (int i = 0; i < game.players[2].GivedMjNum; i++) {

			if (i == RowNum)// 另起一排
			{
				MaxMjPerLine -= 2; // 每一排的牌少两张

				if (MaxMjPerLine <= 0) {
					RowNum++;

				} else {
					RowNum += MaxMjPerLine;

				}
				nY += stepY - changePix_Y(10, nHeight);
				nX = m_ptLeft - stepX;
				m_ptLeft = nX;

			} else {
				if (i != 0)
					nX -= stepX;
			}
			DrawCCMj(canvas, game.players[2].GivedMj[i], nX, nY, 2);

		}

		nY1 = gameSpeed + 175 - 50;

		nY = changePix_Y(cardSpacing + 100 - 20, nHeight);
		m_ptLeft = changePix_Y(cardSpacing + 100 - 20, nHeight);
		nX = changePix_X(nY1, nWidth);
		changePix_X(nY1, nWidth);
		stepX = changePix_X(40, nWidth);
		stepY = changePix_Y(40, nHeight);

		MaxMjPerLine = 9;
		RowNum = 9;
		for (int i = 0; i < game.players[3].GivedMjNum; i++) {

			if (i == RowNum)// 另起一排
			{
				MaxMjPerLine -= 2; // 每一排的牌少两张

				if (MaxMjPerLine <= 0) {
					RowNum++;

				} else {
					RowNum += MaxMjPerLine;

				}
				nX += stepX;
				// Each new column restarts from the previous column's top plus one step, so
				// shorter columns are indented downward.
				nY = m_ptLeft + (stepY - changePix_Y(17, nHeight));
				m_ptLeft = nY;

			} else {
				if (i != 0)
					nY += stepY - changePix_Y(17, nHeight);
			}
			DrawCCMj(canvas, game.players[3].GivedMj[i], nX, nY, 3);

		}

		nY1 = cardSpacing + 255 - 10 + 20;

		nX = changePix_X(gameSpeed + 570 + 50);
		changePix_X(gameSpeed + 570 + 50);
		nY = changePix_Y(nY1);
		m_ptLeft = changePix_Y(nY1);

		MaxMjPerLine = 9;
		RowNum = 9;
		for (int i = 0; i < game.players[1].GivedMjNum; i++) {

			if (i == RowNum)// 另起一排
			{
				MaxMjPerLine -= 2; // 每一排的牌少两张

				if (MaxMjPerLine <= 0) {
					RowNum++;

				} else {
					RowNum += MaxMjPerLine;

				}
				nX -= handTilesRight[0].getWidth();
				nY = m_ptLeft - (stepY - changePix_Y(17, nHeight));
				m_ptLeft = nY;

			} else {
				if (i != 0)
					nY -= stepY - changePix_Y(17, nHeight);
			}
			handIndexes[i] = nX;
			intValues[i] = nY;

		}
		// Player 1 is buffered and drawn in reverse, like player 0, so the overlap order matches.
		for (int i = game.players[1].GivedMjNum - 1; i >= 0; i--) {
			int num = handIndexes[i];
			int num2 = intValues[i];

			DrawCCMj(canvas, game.players[1].GivedMj[i], num, num2, 1);
		}

	}

	public void DrawFlatGivedM(Canvas canvas) {
		int MaxMjPerLine = 11;
		int nY = nAllTop + 25 + 190;
		int nX = nAllLeft + 150 - 45 + 5;
		int nY1 = nY + 17;
		int m_ptLeft = nX;
		int RowNum = MaxMjPerLine;
		for (int i = 0; i < game.players[0].GivedMjNum; i++) {
			if (i == RowNum)// 另起一排
			{
				MaxMjPerLine -= 2; // 每一排的牌少两张
				if (MaxMjPerLine <= 0) {
					RowNum++;

				} else {
					RowNum += MaxMjPerLine;

				}
				nY1 = nY1 - (tileBitmaps[0].getHeight() - 14);
				if (MaxMjPerLine > 0)
					nX = m_ptLeft + tileBitmaps[0].getWidth();
				m_ptLeft = nX;

			} else {
				if (i != 0)
					nX += tileBitmaps[0].getWidth();
			}

			// Every tile past the first row of 11 is drawn with DrawCCMjNullM.
			if (i >= 11)
				DrawCCMjNullM(canvas, game.players[0].GivedMj[i], nX, nY1, 0);
			else
				DrawCCMj(canvas, game.players[0].GivedMj[i], nX, nY1, 0);
		}
		MaxMjPerLine = 11;
		nY = moveDelay + nAllTop + 30 + 26;
		nX = nAllLeft + 320 - 0 + 27;
		nY1 = nY - 13;
		m_ptLeft = nX;
		RowNum = MaxMjPerLine;
		for (int i = 0; i < game.players[2].GivedMjNum; i++) {
			if (i == RowNum)// 另起一排
			{
				MaxMjPerLine -= 2; // 每一排的牌少两张
				if (MaxMjPerLine <= 0) {
					RowNum++;

				} else {
					RowNum += MaxMjPerLine;

				}
				nY1 += backBitmaps[0].getHeight() - 14;
				nX = m_ptLeft - backBitmaps[0].getWidth();
				m_ptLeft = nX;

			} else {
				if (i != 0)
					nX += -backBitmaps[0].getWidth();
			}
			DrawCCMj(canvas, game.players[2].GivedMj[i], nX, nY1, 2);

		}
		MaxMjPerLine = 9;
		nY = moveDelay + nAllTop + 64 - 10;
		nX = nAllLeft + 107 - 29 - 9;
		m_ptLeft = nY;
		RowNum = MaxMjPerLine;
		for (int i = 0; i < game.players[3].GivedMjNum; i++) {
			if (i == RowNum)// 另起一排
			{
				MaxMjPerLine -= 2; // 每一排的牌少两张
				if (MaxMjPerLine <= 0) {
					RowNum++;

				} else {
					RowNum += MaxMjPerLine;

				}
				nX += flatPnBitmaps[0].getWidth();
				nY = m_ptLeft + (flatPnBitmaps[0].getHeight() - 13);
				m_ptLeft = nY;

			} else {
				if (i != 0)
					nY += flatPnBitmaps[0].getHeight() - 13;
			}
			DrawCCMj(canvas, game.players[3].GivedMj[i], nX, nY, 3);

		}

		MaxMjPerLine = 9;
		nY1 = moveDelay + nAllTop + 170;
		nX = nAllLeft + 360 + 15;
		nY = nY1 + 12;
		m_ptLeft = nY1 + 12;
		boolean bDraw = false;
		RowNum = MaxMjPerLine;
		for (int i = 0; i < game.players[1].GivedMjNum; i++) {
			bDraw = true;
			if (i == RowNum)// 另起一排
			{
				MaxMjPerLine -= 2; // 每一排的牌少两张
				if (MaxMjPerLine <= 0) {
					RowNum++;

				} else {
					RowNum += MaxMjPerLine;

				}
				nX -= handTilesRight[0].getWidth();
				nY = m_ptLeft - (handTilesRight[0].getHeight() - 13);
				m_ptLeft = nY;
				bDraw = false;
			} else {
				if (i != 0)
					nY -= handTilesRight[0].getHeight() - 13;
			}
			// Only the first tile of each column uses DrawCCMj. Later tiles in the column use
			// DrawCCMjNullM.
			if (i == 0)
				bDraw = false;
			if (bDraw)
				DrawCCMjNullM(canvas, game.players[1].GivedMj[i], nX, nY, 1);
			else
				DrawCCMj(canvas, game.players[1].GivedMj[i], nX, nY, 1);
		}

	}

	public void DrawFlatPE(Canvas canvas) {
		int nNumY = 80;
		int nNumX = 702;
		// State 2 moves the whole right-hand column up and left by 20 px in source units.
		if (game.state == 2) {
			nNumY = 60;
			nNumX = 682;
		}

		int nX = nNumX;
		int nY = nNumY;
		int nY1 = 23;
		int nY2 = 43;
		int nY3 = 40;
		nX = changePix_X(nX, nWidth);
		nY = changePix_Y(nY, nHeight);
		nY1 = changePix_Y(nY1, nHeight);
		nY2 = changePix_Y(nY2, nHeight);
		nY3 = changePix_Y(nY3, nHeight);
		if (game.players[1].bhu) {
			nY += Utils.changePix_Y(20);
			DrawCCMj(canvas, game.players[1].humj, nX, nY - nY1 - Utils.changePix_Y(5),
					1);
		} else if (game.players[1].bHand) {
			Utils.JoyDraw(canvas, dotBitmaps[1], nX, nY
					- Utils.changePix_Y(21), null);
		}

		if (game.state == 1) {
			for (int i = 0; i < game.players[1].CardNum; i++) {

				Utils.JoyDraw(canvas, dotBitmaps[1], nX,
						nY + Utils.changePix_Y(15) * i, null);
			}
			// With CardNum 0, this moves nY up by one 15 px step before the 26 px gap.
			nY += (game.players[1].CardNum - 1) * Utils.changePix_Y(15)
					+ Utils.changePix_Y(26);
		} else {
			for (int i = 0; i < game.players[1].CardNum; i++) {

				DrawCCMj(canvas, game.players[1].Mj[i], nX, nY + i * nY1, 1);
			}
			nY += (game.players[1].CardNum - 1) * nY1 + Utils.changePix_Y(22);
			nY += Utils.changePix_Y(5);
		}
		// While state is 1, the melds are shifted left of the hidden hand by 27 scaled px.
		if (game.state == 1)
			nX = nX - changePix_X(27, nWidth);
		for (int i = 0; i < game.players[1].gMjNum; i++) {
			DrawCCMj(canvas, game.players[1].gMj[i].tiles[0], nX, nY, 1);
			DrawCCMj(canvas, game.players[1].gMj[i].tiles[1], nX, nY + nY1, 1);
			DrawCCMj(canvas, game.players[1].gMj[i].tiles[2], nX, nY + nY1 * 2, 1);
			// The fourth tile of a four-tile meld is drawn after the other three, raised 12 scaled
			// px over the middle tile, so it lies on top of it.
			if (game.players[1].gMj[i].tileCount == 4)
				DrawCCMj(canvas, game.players[1].gMj[i].tiles[3], nX, nY + nY1 - Utils.changePix_Y(12), 1);
			nY = nY + nY1 * 3 + Utils.changePix_Y(5);

		}

	}

	/**
	 * Uses fixed pixel offsets from nAllLeft/nAllTop with no changePix scaling.
	 */
	public void DrawFlatPEH(Canvas canvas) {
		int nY = nAllTop + 88;
		int nX = nAllLeft + 860 + 20;
		int nY1 = 30;
		int nY3 = 10;
		int nY2 = 5;
		if (game.players[1].bhu) {
			nY += 20;
			DrawCCMj(canvas, game.players[1].huTile, nX, nY - 38, 1);
		} else if (game.players[1].bHand) {
			Utils.JoyDraw(canvas, dotBitmaps[1], nX, nY - 23 - 8, null);
		}

		if (game.state == 1) {
			for (int i = 0; i < game.players[1].CardNum; i++) {
				Utils.JoyDraw(canvas, dotBitmaps[1], nX, nY + i * 23, null);
			}
			// Unlike the other branch, this advances by the full CardNum * 23 rather than CardNum
			// - 1 steps plus the tile height.
			nY += game.players[1].CardNum * 23;

		} else {
			nY += 10;
			for (int i = 0; i < game.players[1].CardNum; i++) {

				DrawCCMj(canvas, game.players[1].Mj[i], nX, nY + i * 30, 1);
			}
			nY += (game.players[1].CardNum - 1) * 30;
			nY += handTilesRight[0].getHeight();
		}
		nY += nY2;
		for (int i = 0; i < game.players[1].gMjNum; i++) {
			DrawCCMj(canvas, game.players[1].gMj[i].tiles[0], nX, nY, 1);
			DrawCCMj(canvas, game.players[1].gMj[i].tiles[1], nX, nY + nY1, 1);
			DrawCCMj(canvas, game.players[1].gMj[i].tiles[2], nX, nY + nY1 * 2, 1);
			if (game.players[1].gMj[i].tileCount == 4)
				DrawCCMj(canvas, game.players[1].gMj[i].tiles[3], nX, nY + nY1 - nY3, 1);
			nY = nY + nY1 * 3;
			nY += nY2;

		}

	}

	public void DrawFlatPEM(Canvas canvas) {
		int nY = nAllTop + 45 + 6;
		int nX = nAllLeft + 418;
		int nY1 = 16;
		int nY3 = 10;
		int nY2 = 5;
		// The winning tile takes the top slot and pushes the hand down by one tile height.
		if (game.players[1].bhu) {
			nY -= 5;
			DrawCCMj(canvas, game.players[1].huTile, nX, nY, 1);
			nY += handTilesRight[0].getHeight();
		} else if (game.players[1].bHand) {
			Utils.JoyDraw(canvas, dotBitmaps[1], nX, nY - 18, null);
		}
		if (game.state == 1) {
			for (int i = 0; i < game.players[1].CardNum; i++) {
				Utils.JoyDraw(canvas, dotBitmaps[1], nX, nY + i * 12, null);
			}
			nY += (game.players[1].CardNum - 1) * 12;
			nY += dotBitmaps[1].getHeight();

		} else {
			nY += 5;
			for (int i = 0; i < game.players[1].CardNum; i++) {

				DrawCCMj(canvas, game.players[1].Mj[i], nX, nY + i * nY1, 1);
			}
			nY += (game.players[1].CardNum - 1) * nY1;
			nY += handTilesRight[0].getHeight();
			nY += 5;
		}
		for (int i = 0; i < game.players[1].gMjNum; i++) {
			DrawCCMj(canvas, game.players[1].gMj[i].tiles[0], nX, nY, 1);
			DrawCCMj(canvas, game.players[1].gMj[i].tiles[1], nX, nY + nY1, 1);
			DrawCCMj(canvas, game.players[1].gMj[i].tiles[2], nX, nY + nY1 * 2, 1);
			if (game.players[1].gMj[i].tileCount == 4)
				DrawCCMj(canvas, game.players[1].gMj[i].tiles[3], nX, nY + nY1 - nY3, 1);
			nY = nY + nY1 * 3;
			nY += nY2;

		}

	}

}
