package com.raldebex.mahjong;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.melsalia.utils.Utils;

/**
 * Surface that draws the table: the wall, each seat's discards and the hand and melds of
 * players[1]. The last argument passed to DrawCCMj is the seat index into game.players. Positions
 * are offsets from nAllLeft and nAllTop.
 */
public class ScGameView extends SurfaceView implements  SurfaceHolder.Callback {

	public int nWidth = 480;
	public int nHeight = 320;
	Bitmap[] animBitmaps;
	Bitmap[] topTiles;
	Bitmap[] rightTiles;
	Bitmap[] bottomTiles;
	Bitmap[] leftTiles;
	Bitmap[] handBitmaps;
	public int nAllLeft = 0;
	public int nAllTop = 0;
	/**
	 * actionDelay and actionFrames also feed the discard layout in DrawFlatGived, so changing them
	 * moves those tiles. With the defaults, seat 0 starts at x = 12 + 235 - 20 = 227 before
	 * scaling.
	 */
	int actionDelay = 50;
	int actionFrames = 12;
	int baseTop = 35;
	GameEngine engine;
	ScGame game;

	/**
	 * Scratch positions for seats 0 and 1 in DrawFlatGived. Each array must be at least as long as
	 * the largest GivedMjNum.
	 */
	int[] numbers;
	int[] pieceY;

	// Draws the wall: 1 means one tile, 2 means a stack of two
	public void DrawFlatCCPad(Canvas canvas, char[] padStates) {
		// Centers 14 tiles. With a 30-pixel tile on a width of 480, j = (480 - 420) / 2 = 30.
		// padStates needs at least 54 entries: the top row reads 27..40, the bottom 13..0, the
		// left 26..14 and the right 41..53. Any value other than 1 or 2 leaves the slot empty.
		int j = (nWidth - (animBitmaps[0].getWidth() * 14)) / 2;
		int i;
		for (i = 0; i < 14; i++)
		{
			if (padStates[(i + 27)] == 2) {
				Utils.JoyDraw(canvas, animBitmaps[0], j + i * animBitmaps[0].getWidth(), nAllTop + 150, null);
				// Drawn after the lower tile and 10 pixels higher, so the upper tile of the stack
				// overlaps it.
				Utils.JoyDraw(canvas, animBitmaps[0], j + i * animBitmaps[0].getWidth(), nAllTop + 150 - 10, null);
			} else if (padStates[(i + 27)] == 1) {
				Utils.JoyDraw(canvas, animBitmaps[0], j + i * animBitmaps[0].getWidth(), nAllTop + 150, null);
			}
		}

		for (i = 0; i < 14; i++)
		{
			// The bottom row is read in reverse: index 13 is leftmost and index 0 is rightmost.
			if (padStates[(13 - i)] == 2) {
				Utils.JoyDraw(canvas, animBitmaps[0], j + i * animBitmaps[0].getWidth(), nAllTop + 530, null);
				Utils.JoyDraw(canvas, animBitmaps[0], j + i * animBitmaps[0].getWidth(), nAllTop + 530 - 10, null);
			} else if (padStates[(13 - i)] == 1) {
				Utils.JoyDraw(canvas, animBitmaps[0], j + i * animBitmaps[0].getWidth(), nAllTop + 530, null);
			}
		}
		// j is reused here as the top of both side columns.
		j = nAllTop + 180;
		for (i = 0; i < 13; i++) {
			if (padStates[(26 - i)] == 2) {
				Utils.JoyDraw(canvas, animBitmaps[1], nAllLeft + 190, i * 19 + j, null);
				Utils.JoyDraw(canvas, animBitmaps[1], nAllLeft + 190, i * 19 + j - 8, null);
			} else if (padStates[(26 - i)] == 1) {
				Utils.JoyDraw(canvas, animBitmaps[1], nAllLeft + 190, i * 19 + j, null);
			}
		}
		for (i = 0; i < 13; i++) {
			if (padStates[(41 + i)] == 2) {
				Utils.JoyDraw(canvas, animBitmaps[1], nAllLeft + 1030, i * 19 + j, null);
				Utils.JoyDraw(canvas, animBitmaps[1], nAllLeft + 1030, i * 19 + j - 8, null);
			} else if (padStates[(41 + i)] == 1) {
				Utils.JoyDraw(canvas, animBitmaps[1], nAllLeft + 1030, i * 19 + j, null);
			}
		}
	}

	// Discarded tiles of every seat; each new row holds two tiles fewer than the previous one
	public void DrawFlatGived(Canvas canvas) {
		int startX = this.actionFrames + 235 - 20;
		int y = changePix_Y(333, nHeight);
		int x = changePix_X(startX, nWidth);
		int rowX = changePix_X(startX, nWidth);
		int stepX = changePix_X(32, nWidth);
		int stepY = changePix_Y(48, nHeight);
		// Row lengths shrink 11, 9, 7, 5, 3, 1, so rows start at 0, 11, 20, 27, 32 and 35. From 36
		// on, every tile opens a new one-tile row.
		int rowEnd = 11;
		int rowLen = 11;
		for (int ii = 0; ii < game.players[0].GivedMjNum; ii++) {
			if (ii == rowEnd) {
				rowLen -= 2;
				if (rowLen <= 0) {
					rowEnd++;
				} else {
					rowEnd += rowLen;
				}
				// Each row rises by stepY less 10 scaled pixels, so rows overlap.
				y -= stepY - changePix_Y(10, nHeight);
				// Moving right one step centers a row two tiles shorter over the previous one.
				// Once rowLen is zero or below, x stays put, so single tiles stack straight up.
				if (rowLen > 0) {
					x = rowX + stepX;
				}
				rowX = x;
			} else if (ii != 0) {
				x += stepX;
			}
			numbers[ii] = x;
			pieceY[ii] = y;
		}
		// drawn back to front so that nearer rows overlap farther ones
		for (int ii = game.players[0].GivedMjNum - 1; ii >= 0; ii--) {
			int tileX = numbers[ii];
			int tileY = pieceY[ii];
			DrawCCMj(canvas, game.players[0].GivedMj[ii], tileX, tileY, 0);
		}

		int frames = this.actionFrames;
		y = changePix_Y(124, nHeight);
		x = changePix_X(frames + 500 + 40, nWidth);
		rowX = changePix_X(frames + 500 + 40, nWidth);
		stepX = changePix_X(32, nWidth);
		stepY = changePix_Y(48, nHeight);
		rowEnd = 11;
		rowLen = 11;
		for (int ii = 0; ii < game.players[2].GivedMjNum; ii++) {
			if (ii == rowEnd) {
				rowLen -= 2;
				if (rowLen <= 0) {
					rowEnd++;
				} else {
					rowEnd += rowLen;
				}
				y += stepY - changePix_Y(10, nHeight);
				x = rowX - stepX;
				rowX = x;
			} else if (ii != 0) {
				x -= stepX;
			}
			DrawCCMj(canvas, game.players[2].GivedMj[ii], x, y, 2);
		}

		int delay = this.actionDelay;
		frames = this.actionFrames;
		y = changePix_Y(delay + 100 - 20, nHeight);
		int rowY = changePix_Y(delay + 100 - 20, nHeight);
		x = changePix_X(frames + 175 - 50, nWidth);
		changePix_X(frames + 175 - 50, nWidth);
		stepX = changePix_X(40, nWidth);
		stepY = changePix_Y(40, nHeight);
		// Rows of 9, 7, 5, 3, 1 start at 0, 9, 16, 21 and 24, then one tile per row from 25.
		rowEnd = 9;
		rowLen = 9;
		for (int ii = 0; ii < game.players[3].GivedMjNum; ii++) {
			if (ii == rowEnd) {
				rowLen -= 2;
				if (rowLen <= 0) {
					rowEnd++;
				} else {
					rowEnd += rowLen;
				}
				x += stepX;
				// Each new row moves right one step and starts one step below the previous row's
				// start.
				y = rowY + (stepY - changePix_Y(17, nHeight));
				rowY = y;
			} else if (ii != 0) {
				y += stepY - changePix_Y(17, nHeight);
			}
			DrawCCMj(canvas, this.game.players[3].GivedMj[ii], x, y, 3);
		}

		delay = this.actionDelay;
		frames = this.actionFrames;
		x = changePix_X(frames + 570 + 50);
		changePix_X(frames + 570 + 50);
		y = changePix_Y(delay + 255 - 10 + 20);
		rowY = changePix_Y(delay + 255 - 10 + 20);
		rowEnd = 9;
		rowLen = 9;
		// numbers and pieceY are overwritten here; seat 0 is already drawn, so its positions are
		// no longer needed.
		for (int ii = 0; ii < game.players[1].GivedMjNum; ii++) {
			if (ii == rowEnd) {
				rowLen -= 2;
				if (rowLen <= 0) {
					rowEnd++;
				} else {
					rowEnd += rowLen;
				}
				x -= rightTiles[0].getWidth();
				// stepY still holds the seat 3 value, changePix_Y(40, nHeight).
				rowY -= stepY - changePix_Y(17, nHeight);
				y = rowY;
			} else if (ii != 0) {
				y -= stepY - changePix_Y(17, nHeight);
			}
			numbers[ii] = x;
			pieceY[ii] = y;
		}
		for (int ii = game.players[1].GivedMjNum - 1; ii >= 0; ii--) {
			int tileX = numbers[ii];
			int tileY = pieceY[ii];
			DrawCCMj(canvas, this.game.players[1].GivedMj[ii], tileX, tileY, 1);
		}
	}

	public void DrawFlatGivedH(Canvas canvas) {
		int top = this.nAllTop + 400;
		int left = this.nAllLeft;
		int x = left + 311 - 60;
		int y = top + 26 - 50;
		int rowX = left + 311 - 60;
		int rowEnd = 11;
		int rowLen = 11;
		for (int i = 0; i < game.players[0].GivedMjNum; i++) {
			if (i == rowEnd) {
				rowLen -= 2;
				if (rowLen <= 0) {
					rowEnd++;
				} else {
					rowEnd += rowLen;
				}
				// Rows overlap vertically by 20 pixels of the tile height.
				y -= this.bottomTiles[0].getHeight() - 20;
				if (rowLen > 0) {
					x = this.bottomTiles[0].getWidth() + rowX;
				}
				rowX = x;
			} else if (i != 0) {
				x += this.bottomTiles[0].getWidth();
			}
			// Tiles past the first row of 11 go through DrawCCMjNullH.
			if (i >= 11) {
				DrawCCMjNullH(canvas, this.game.players[0].GivedMj[i], x, y, 0);
			}
			else {
				DrawCCMj(canvas, this.game.players[0].GivedMj[i], x, y, 0);
			}
		}

		top = this.nAllTop + 140;
		left = this.nAllLeft;
		x = left + 642 + 54;
		y = top - 20;
		rowX = left + 642 + 54;
		rowEnd = 11;
		rowLen = 11;
		for (int i = 0; i < this.game.players[2].GivedMjNum; i++) {
			if (i == rowEnd) {
				rowLen -= 2;
				if (rowLen <= 0) {
					rowEnd++;
				} else {
					rowEnd += rowLen;
				}
				y += this.topTiles[0].getHeight() - 20;
				x = rowX - this.topTiles[0].getWidth();
				rowX = x;
			} else if (i != 0) {
				x -= this.topTiles[0].getWidth();
			}
			DrawCCMj(canvas, this.game.players[2].GivedMj[i], x, y, 2);
		}

		x = this.nAllLeft + 216 - 86;
		int rowY = this.nAllTop + 155 - 20;
		y = this.nAllTop + 155 - 20;
		rowEnd = 9;
		rowLen = 9;
		for (int i = 0; i < game.players[3].GivedMjNum; i++) {
			if (i == rowEnd) {
				rowLen -= 2;
				if (rowLen <= 0) {
					rowEnd++;
				} else {
					rowEnd += rowLen;
				}
				x += this.leftTiles[0].getWidth();
				y = rowY + (this.leftTiles[0].getHeight() - 20);
				rowY = y;
			} else if (i != 0) {
				y += this.leftTiles[0].getHeight() - 20;
			}
			DrawCCMj(canvas, this.game.players[3].GivedMj[i], x, y, 3);
		}

		x = this.nAllLeft + 730 + 60;
		rowY = this.nAllTop + 368 + 14;
		y = this.nAllTop + 368 + 14;
		rowEnd = 9;
		rowLen = 9;
		for (int i = 0; i < this.game.players[1].GivedMjNum; i++) {
			// only the first tile of each row is drawn in full
			boolean covered;
			if (i == rowEnd) {
				rowLen -= 2;
				if (rowLen <= 0) {
					rowEnd++;
				} else {
					rowEnd += rowLen;
				}
				x -= this.rightTiles[0].getWidth();
				y = rowY - (this.rightTiles[0].getHeight() - 20);
				rowY = y;
				covered = false;
			}
			else {
				if (i != 0) {
					y -= this.rightTiles[0].getHeight() - 20;
				}
				covered = true;
			}
			// Tile 0 lands in the else branch because rowEnd starts at 9, so it is forced back to
			// a full draw here.
			if (i == 0) {
				covered = false;
			}
			if (covered) {
				DrawCCMjNullH(canvas, this.game.players[1].GivedMj[i], x, y, 1);
			}
			else {
				DrawCCMj(canvas, this.game.players[1].GivedMj[i], x, y, 1);
			}
		}
	}

	public void DrawFlatGivedM(Canvas canvas) {
		int top = this.nAllTop + 25 + 190;
		int left = this.nAllLeft;
		int x = left + 150 - 40;
		int y = top + 17;
		int rowX = left + 150 - 40;
		int rowEnd = 11;
		int rowLen = 11;
		for (int i = 0; i < game.players[0].GivedMjNum; i++) {
			if (i == rowEnd) {
				rowLen -= 2;
				if (rowLen <= 0) {
					rowEnd++;
				} else {
					rowEnd += rowLen;
				}
				// Same layout as DrawFlatGivedH, but rows overlap by 14 pixels and later tiles use
				// DrawCCMjNullM.
				y -= this.bottomTiles[0].getHeight() - 14;
				if (rowLen > 0) {
					x = this.bottomTiles[0].getWidth() + rowX;
				}
				rowX = x;
			} else if (i != 0) {
				x += this.bottomTiles[0].getWidth();
			}
			if (i >= 11) {
				DrawCCMjNullM(canvas, this.game.players[0].GivedMj[i], x, y, 0);
			}
			else {
				DrawCCMj(canvas, this.game.players[0].GivedMj[i], x, y, 0);
			}
		}

		top = this.baseTop + this.nAllTop + 56;
		left = this.nAllLeft;
		x = left + 320 + 27;
		y = top - 13;
		rowX = left + 320 + 27;
		rowEnd = 11;
		rowLen = 11;
		for (int i = 0; i < this.game.players[2].GivedMjNum; i++) {
			if (i == rowEnd) {
				rowLen -= 2;
				if (rowLen <= 0) {
					rowEnd++;
				} else {
					rowEnd += rowLen;
				}
				y += this.topTiles[0].getHeight() - 14;
				x = rowX - this.topTiles[0].getWidth();
				rowX = x;
			} else if (i != 0) {
				x -= this.topTiles[0].getWidth();
			}
			DrawCCMj(canvas, this.game.players[2].GivedMj[i], x, y, 2);
		}

		x = this.nAllLeft + 107 - 38;
		y = this.baseTop + this.nAllTop + 64 - 10;
		int rowY = this.baseTop + this.nAllTop + 64 - 10;
		rowEnd = 9;
		rowLen = 9;
		for (int i = 0; i < game.players[3].GivedMjNum; i++) {
			if (i == rowEnd) {
				rowLen -= 2;
				if (rowLen <= 0) {
					rowEnd++;
				} else {
					rowEnd += rowLen;
				}
				x += this.leftTiles[0].getWidth();
				y = rowY + (this.leftTiles[0].getHeight() - 13);
				rowY = y;
			} else if (i != 0) {
				y += this.leftTiles[0].getHeight() - 13;
			}
			DrawCCMj(canvas, this.game.players[3].GivedMj[i], x, y, 3);
		}

		x = this.nAllLeft + 360 + 15;
		y = this.baseTop + this.nAllTop + 170 + 12;
		rowY = this.baseTop + this.nAllTop + 170 + 12;
		rowEnd = 9;
		rowLen = 9;
		for (int i = 0; i < game.players[1].GivedMjNum; i++) {
			// only the first tile of each row is drawn in full
			boolean covered;
			if (i == rowEnd) {
				rowLen -= 2;
				if (rowLen <= 0) {
					rowEnd++;
				} else {
					rowEnd += rowLen;
				}
				x -= this.rightTiles[0].getWidth();
				y = rowY - (this.rightTiles[0].getHeight() - 13);
				rowY = y;
				covered = false;
			} else {
				if (i != 0) {
					y -= this.rightTiles[0].getHeight() - 13;
				}
				covered = true;
			}
			// Tile 0 would otherwise be covered, since rowEnd starts at 9.
			if (i == 0) {
				covered = false;
			}
			if (covered) {
				DrawCCMjNullM(canvas, this.game.players[1].GivedMj[i], x, y, 1);
			}
			else {
				DrawCCMj(canvas, this.game.players[1].GivedMj[i], x, y, 1);
			}
		}
	}

	public void DrawFlatPE(Canvas canvas) {
		int baseX;
		int baseY;
		// State 2 places the column 20 pixels higher and further left than any other state.
		if (game.currentState == 2) {
			baseX = 682;
			baseY = 60;
		} else {
			baseY = 80;
			baseX = 702;
		}
		int k = changePix_Y(baseY, nHeight);
		int step = changePix_Y(23, nHeight);
		changePix_Y(43, nHeight);
		changePix_Y(40, nHeight);
		int x = changePix_X(baseX, nWidth);
		// k moves down 20 scaled pixels to leave room for humj, which is drawn one step plus 5
		// above the first hand tile.
		if ((game.players[1].bhu)
				&& ((this.game.players[1].action == 3) || (this.game.wind == 0))) {
			k += Utils.changePix_Y(20);
			if (game.currentState == 2) {
				int tileY = k - step - Utils.changePix_Y(5);
				DrawCCMj(canvas, this.game.players[1].humj, x, tileY, 1);
			}
			else {
				int tileX = x - changePix_X(25, nWidth);
				int tileY = k - step - Utils.changePix_Y(5);
				DrawCCMj(canvas, this.game.players[1].humj, tileX, tileY, 1);
			}
		}
		else if (game.players[1].bHand) {
			Utils.JoyDraw(canvas, handBitmaps[1], x, k - Utils.changePix_Y(21), null);
		}

		int lastY;
		int gap;
		if (this.game.currentState == 1) {
			for (int i = 0; i < this.game.players[1].CardNum; i++) {
				if (game.players[1].bhu) {
					Utils.JoyDraw(canvas, animBitmaps[1],
							x - Utils.changePix_X(25), Utils.changePix_Y(15) * i + k, null);
				}
				else {
					Utils.JoyDraw(canvas, handBitmaps[1], x,
							Utils.changePix_Y(15) * i + k, null);
				}
			}
			// y of the last hand tile. With 13 tiles this is k + 12 * changePix_Y(15). With
			// CardNum 0 it lands one spacing above k.
			lastY = k + (this.game.players[1].CardNum - 1) * Utils.changePix_Y(15);
			gap = Utils.changePix_Y(26);
		}
		else {
			int handY = k + Utils.changePix_Y(5);
			for (int i = 0; i < this.game.players[1].CardNum; i++) {
				DrawCCMj(canvas, this.game.players[1].Mj[i], x, handY + i * step, 1);
			}
			// Adds 22 scaled pixels for the last tile's height before the 5-pixel gap.
			lastY = handY + (this.game.players[1].CardNum - 1) * step + Utils.changePix_Y(22);
			gap = Utils.changePix_Y(5);
		}
		int groupY = lastY + gap;
		// In state 1 the meld column moves 25 scaled pixels left, the same offset used for the
		// animBitmaps[1] hand tiles.
		if (game.currentState == 1) {
			x -= changePix_X(25, nWidth);
		}
		// melded sets: three tiles in a column, a fourth laid on top for a kong
		for (int i = 0; i < this.game.players[1].gMjNum; i++) {
			DrawCCMj(canvas, this.game.players[1].gMj[i].tile, x, groupY, 1);
			int middleY = groupY + step;
			DrawCCMj(canvas, this.game.players[1].gMj[i].tile, x, middleY, 1);
			DrawCCMj(canvas, this.game.players[1].gMj[i].tile, x, groupY + step * 2, 1);
			// Only count 4 gets the extra tile. It is drawn last, 12 scaled pixels above the
			// middle tile, so it lies over it.
			if (this.game.players[1].gMj[i].count == 4) {
				DrawCCMj(canvas, this.game.players[1].gMj[i].tile, x, middleY - Utils.changePix_Y(12), 1);
			}
			// Each meld takes three steps plus a 5-pixel gap.
			groupY = groupY + step * 3 + Utils.changePix_Y(5);
		}
	}
}
