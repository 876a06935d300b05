package com.raldebex.mahjong;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.melsalia.utils.Utils;

/**
 * Surface view that draws the mahjong table. Player 0 sits at the bottom, 1 on the right, 2
 * opposite at the top and 3 on the left.
 */
public class GameView extends SurfaceView implements SurfaceHolder.Callback 
{
	Game game;
	public int nWidth = 480;
	public int nHeight = 320;
	/**
	 * Offsets added to the fixed pixel positions used by the discard, H, M and Pad layouts.
	 */
	public int nAllLeft = 0;
	public int nAllTop = 0;
	Bitmap[] ghostBitmaps;
	Bitmap[] leftSideTiles;
	Bitmap[] buttonBitmaps;
	Bitmap[] rightSideTiles;
	Bitmap[] bottomSideTiles;
	
	/**
	 * Draws all four discard piles in rows that shrink by two. The bottom and top piles go 11, 9,
	 * 7, 5, 3, 1; the sides go 9, 7, 5, 3, 1. After that, every tile opens its own row. Each
	 * GivedMj must hold at least GivedMjNum tiles.
	 */
	public void DrawFlatGivedPad(Canvas canvas)
	{
		// 底家
		int heightY = nAllTop + 150 + 300;
		int baseX = nAllLeft + 400;
		int widthX = nAllLeft + 400;
		// dir is the index that opens the next row and num is that row's length. Opening rows come
		// at 11, 20, 27, 32, 35 and 36, then at every index after that.
		int dir = 11;
		int num = 11;
		for (int i = 0; i < game.players[0].GivedMjNum; i++) {
			if (i == dir) {
				num -= 2;
				if (num <= 0) {
					dir++;
				} else {
					dir += num;
				}

				// Each new row sits one tile higher, overlapping the row below by 14 px.
				heightY -= (bottomSideTiles[0].getHeight() - 14);
				// The row shifts right one tile while losing two, which keeps it centred over the
				// previous row. Once num is zero or less, baseX stays at the last tile's x, so the
				// remaining single tiles stack in one column.
				if(num > 0)
				{
					baseX = widthX + bottomSideTiles[0].getWidth() ;
				}
				widthX = baseX;
			} else if (i != 0) {
				baseX += bottomSideTiles[0].getWidth();
			}

			// Index 11 and above covers every row after the first.
			if (i >= 11)
			{
				DrawCCMjNull(canvas, game.players[0].GivedMj[i], baseX, heightY, 0);
			}
			else
			{
				DrawCCMj(canvas, game.players[0].GivedMj[i], baseX, heightY, 0);
			}
		}
		// 对家
		heightY = nAllTop + 35 + 150;
		baseX = nAllLeft + 840;
		widthX = baseX;
		dir = 11;
		num = 11;
		for (int i = 0; i < game.players[2].GivedMjNum; i++) {
			if (i == dir) {
				num -= 2;
				if (num <= 0) {
					dir++;
				} else {
					dir += num;
				}

				heightY += (ghostBitmaps[0].getHeight() - 14);
				// There is no num guard here, so single-tile rows past the pyramid keep stepping
				// one tile left.
				baseX = widthX - ghostBitmaps[0].getWidth();
				widthX = baseX;
			} else if (i != 0) {
				baseX -= ghostBitmaps[0].getWidth();
			}
			DrawCCMj(canvas, game.players[2].GivedMj[i], baseX, heightY, 2);
		}
		// 左家
		heightY = nAllTop + 150 + 26;
		dir = 9;
		num = 9;
		baseX = nAllLeft + 180 + 80;
		int widthY = nAllTop + 150 + 26;
		int heightX = nAllTop + 150 + 26;
		for (int i = 0; i < game.players[3].GivedMjNum; i++) {
			if (i == dir) {
				num -= 2;
				if (num <= 0) {
					dir++;
				} else {
					dir += num;
				}
				heightX = widthY;
				// The left pile runs in columns. Each new column moves one tile right and starts
				// one step lower, with steps overlapping by 20 px.
				baseX += leftSideTiles[0].getWidth();
				heightY = heightX + leftSideTiles[0].getHeight() - 20;
				widthY = heightY;
			} else if (i != 0) {
				heightY += leftSideTiles[0].getHeight() - 20;
			}
			DrawCCMj(canvas, game.players[3].GivedMj[i], baseX, heightY, 3);
		}
		// 右家
		heightY = nAllTop + 150 + 287;
		dir = 9;
		num = 9;
		baseX = nAllLeft + 910 + 60;
		widthY = nAllTop + 150 + 287;
		heightX = nAllTop + 150 + 287;
		for (int i = 0; i < game.players[1].GivedMjNum; i++) {
			// the first tile of each row is drawn in full, the rest without padding
			boolean drawNull;
			if (i == dir) {
				num -= 2;
				if (num <= 0) {
					dir++;
				} else {
					dir += num;
				}
				heightX = widthY;
				// This mirrors the left pile: columns move left and tiles climb upward.
				baseX -= rightSideTiles[0].getWidth();
				heightY = heightX - (rightSideTiles[0].getHeight() - 20);
				widthY = heightY;
				drawNull = false;
			} else {
				if (i != 0) {
					heightY -= rightSideTiles[0].getHeight() - 20;
				}
				drawNull = true;
			}
			// Index 0 never equals dir, so the else branch flagged it; the first tile is forced
			// back to a full draw.
			if (i == 0) {
				drawNull = false;
			}
			if (drawNull) {
				DrawCCMjNullPad(canvas, game.players[1].GivedMj[i], baseX, heightY, 1);
			} else {
				DrawCCMj(canvas, game.players[1].GivedMj[i], baseX, heightY, 1);
			}
		}
	}
	
	/**
	 * Right player's hand as a vertical column. Despite its name, baseX is the running y position;
	 * widthX is the fixed x. Every offset is passed through changePix_X or changePix_Y with the
	 * view size.
	 */
	public void DrawFlatPE(Canvas canvas)
	{
		int baseX = changePix_Y(60, nHeight);
		int hh = changePix_Y(23, nHeight);
		int hh2 = changePix_Y(43, nHeight);
		int hh3 = changePix_Y(40, nHeight);
		int widthX = changePix_X(675, nWidth);
		// A winning tile is drawn above the hand. Otherwise, while bHand is set, one
		// buttonBitmaps[1] image goes there.
		if (game.players[1].bhu) {
			baseX = baseX + changePix_Y(20, nHeight);
			DrawCCMj(canvas, game.players[1].huMj, widthX, baseX-hh-changePix_Y(5, nHeight), 1);
		} else if (game.players[1].bHand) {
			Utils.JoyDraw(canvas, buttonBitmaps[1],widthX,
					baseX-changePix_Y(21, nHeight), null);
		}
		// In state 1, each card is drawn as buttonBitmaps[1] instead of its Mj tile, 18 scaled px
		// apart.
		if (game.state == 1) {
			for (int i = 0; i < game.players[1].CardNum; i++) {
				Utils.JoyDraw(canvas, buttonBitmaps[1],widthX,
						(baseX + changePix_Y(18, nHeight) * i), null);
			}
			baseX = (baseX + changePix_Y(18, nHeight)
					* (game.players[1].CardNum - 1) + hh2);
		} else {
			baseX = baseX + changePix_Y(5, nHeight);
			for (int i = 0; i < game.players[1].CardNum; i++) {
				DrawCCMj(canvas, game.players[1].Mj[i], widthX, baseX + hh
						* i, 1);
			}
			baseX = (baseX + hh * (game.players[1].CardNum - 1) + hh3 + changePix_Y(5, nHeight));
		}
		for (int i = 0; i < game.players[1].gMjNum; i++) {
			DrawCCMj(canvas, game.players[1].gMj[i].cards[0], widthX, baseX, 1);
			DrawCCMj(canvas, game.players[1].gMj[i].cards[1], widthX, baseX + hh,1);
			DrawCCMj(canvas, game.players[1].gMj[i].cards[2], widthX, baseX + hh * 2,1);
			// A fourth meld tile is drawn after the other three, 5 scaled px above the middle one,
			// so it lies on top of it.
			if (game.players[1].gMj[i].cardCount == 4) {
				DrawCCMj(canvas, game.players[1].gMj[i].cards[3], widthX,baseX + hh - changePix_Y(5, nHeight),1);
			}
			// Moves past three tiles plus a 5 px gap to the next meld.
			baseX = (baseX + hh * 3 + changePix_Y(5, nHeight));
		}
	}
	
	/**
	 * Fixed-pixel version of the right hand. For example, with no winning tile and 13 cards, tiles
	 * start at nAllTop + 98 and the last one sits at nAllTop + 458.
	 */
	public void DrawFlatPEH(Canvas canvas)
	{
		int baseX = nAllTop + 88;
		int hh = 23;
		int hh3 = 30;
		int widthX = nAllLeft + 860 + 20;
		if (game.players[1].bhu) {
			baseX += 20;
			DrawCCMj(canvas, game.players[1].huMj, widthX, baseX - 38, 1);
		} else if (game.players[1].bHand) {
			Utils.JoyDraw(canvas, buttonBitmaps[1],widthX,
					baseX - hh - 8, null);
		}
		if (game.state == 1) {
			for (int i = 0; i < game.players[1].CardNum; i++) {
				Utils.JoyDraw(canvas, buttonBitmaps[1],widthX,
						(baseX + hh * i), null);
			}
			baseX = (baseX + hh * (game.players[1].CardNum));
		} else {
			baseX += 10;
			for (int i = 0; i < game.players[1].CardNum; i++) {
				DrawCCMj(canvas, game.players[1].Mj[i], widthX, baseX + hh3
						* i, 1);
			}
			// Melds begin below the last tile's full height, plus the 5 px added next.
			baseX = (baseX + hh3 * (game.players[1].CardNum - 1) + rightSideTiles[0].getHeight());
		}
		baseX += 5;
		for (int i = 0; i < game.players[1].gMjNum; i++) {
			DrawCCMj(canvas, game.players[1].gMj[i].cards[0], widthX, baseX, 1);
			DrawCCMj(canvas, game.players[1].gMj[i].cards[1], widthX, baseX + hh3,1);
			DrawCCMj(canvas, game.players[1].gMj[i].cards[2], widthX, baseX + hh3 * 2,1);
			if (game.players[1].gMj[i].cardCount == 4) {
				DrawCCMj(canvas, game.players[1].gMj[i].cards[3], widthX, baseX + hh3
						- 10, 1);
			}
			baseX = (baseX + hh3 * 3 + 5);
		}
	}

	public void DrawFlatPEM(Canvas canvas)
	{
		int baseX = nAllTop + 45 + 6;
		int hh = 12;
		int hh2 = 16;
		int widthX = nAllLeft + 418;
		// Here the winning tile heads the column, and the hand is pushed down by one tile height
		// below it.
		if (game.players[1].bhu) {
			baseX -= 5;
			DrawCCMj(canvas, game.players[1].huMj, widthX, baseX, 1);
			baseX += rightSideTiles[0].getHeight();
		} else if (game.players[1].bHand) {
			Utils.JoyDraw(canvas, buttonBitmaps[1],widthX,
					baseX - hh - 6, null);
		}
		if (game.state == 1) {
			for (int i = 0; i < game.players[1].CardNum; i++) {
				Utils.JoyDraw(canvas, buttonBitmaps[1],widthX,
						(baseX + hh * i), null);
			}
			baseX = (baseX + hh * (game.players[1].CardNum - 1) + buttonBitmaps[1]
					.getHeight());
		} else {
			baseX += 5;
			for (int i = 0; i < game.players[1].CardNum; i++) {
				DrawCCMj(canvas, game.players[1].Mj[i], widthX, baseX + hh2 * i,
						1);
			}
			baseX = (baseX + hh2 * (game.players[1].CardNum - 1)
					+ rightSideTiles[0].getHeight() + 5);
		}
		for (int i = 0; i < game.players[1].gMjNum; i++) {
			DrawCCMj(canvas, game.players[1].gMj[i].cards[0], widthX, baseX, 1);
			DrawCCMj(canvas, game.players[1].gMj[i].cards[1], widthX, baseX + hh2,1);
			DrawCCMj(canvas, game.players[1].gMj[i].cards[2], widthX, baseX + hh2 * 2,1);
			if (game.players[1].gMj[i].cardCount == 4) {
				DrawCCMj(canvas, game.players[1].gMj[i].cards[3], widthX, baseX + hh2
						- 10, 1);
			}
			baseX = (baseX + hh2 * 3 + 5);
		}
	}
	
	public void DrawFlatPEPad(Canvas canvas)
	{
		int baseX = nAllTop + 120;
		int hh = 23;
		int hh3 = 30;
		int widthX = nAllLeft + 1100;
		if (game.players[1].bhu) {
			DrawCCMj(canvas, game.players[1].huMj, widthX, baseX, 1);
			baseX += rightSideTiles[0].getHeight();
		} else if (game.players[1].bHand) {
			Utils.JoyDraw(canvas, buttonBitmaps[1],widthX,
					baseX - hh - 8, null);
		}
		if (game.state == 1) {
			for (int i = 0; i < game.players[1].CardNum; i++) {
				Utils.JoyDraw(canvas, buttonBitmaps[1],widthX,
						(baseX + hh * i), null);
			}
			baseX = (baseX + hh * (game.players[1].CardNum));
		} else {
			baseX += 10;
			for (int i = 0; i < game.players[1].CardNum; i++) {
				DrawCCMj(canvas, game.players[1].Mj[i], widthX, baseX + hh3
						* i, 1);
			}
			baseX = (baseX + hh3 * (game.players[1].CardNum - 1) + rightSideTiles[0].getHeight());
		}
		baseX += 5;
		for (int i = 0; i < game.players[1].gMjNum; i++) {
			DrawCCMj(canvas, game.players[1].gMj[i].cards[0], widthX, baseX, 1);
			DrawCCMj(canvas, game.players[1].gMj[i].cards[1], widthX, baseX + hh3,1);
			DrawCCMj(canvas, game.players[1].gMj[i].cards[2], widthX, baseX + hh3 * 2,1);
			if (game.players[1].gMj[i].cardCount == 4) {
				DrawCCMj(canvas, game.players[1].gMj[i].cards[3], widthX, baseX + hh3
						- 10, 1);
			}
			baseX = (baseX + hh3 * 3 + 5);
		}
	}
	
	/**
	 * Opponent's hand, laid left to right at a fixed y. hh and hh2 are equal.
	 */
	public void DrawFlatPN(Canvas canvas)
	{
		int baseX = changePix_Y(70, nHeight);
		int hh = changePix_X(32, nWidth);
		int hh2 = changePix_X(32, nWidth);
		changePix_Y(48, nHeight);
		int widthX = changePix_X(200, nWidth);
		changePix_X(15, nWidth);
		changePix_Y(43, nHeight);
		if (game.players[2].bhu) {
			DrawCCMj(canvas, game.players[2].huMj, widthX, baseX, 2);
			// After a winning tile, the hand starts one tile plus 10 scaled px further right.
			widthX += hh2 + changePix_X(10, nWidth);
		} else if (game.players[2].bHand) {
			Utils.JoyDraw(canvas, buttonBitmaps[2],
					widthX - hh2 - changePix_X(3, nWidth), baseX, null);
		}
		if (game.state == 1) {
			for (int i = 0; i < game.players[2].CardNum; i++) {
				Utils.JoyDraw(canvas, buttonBitmaps[2],
						(widthX + buttonBitmaps[2].getWidth() * i), baseX, null);
			}
			widthX = widthX + buttonBitmaps[2].getWidth()
					* game.players[2].CardNum
					+ changePix_X(10, nWidth);
		} else {
			for (int i = 0; i < game.players[2].CardNum; i++) {
				DrawCCMj(canvas, game.players[2].Mj[i], (widthX + hh * i),
						baseX, 2);
			}
			widthX = widthX + hh * game.players[2].CardNum
					+ changePix_X(10, nWidth);
		}
		for (int i = 0; i < game.players[2].gMjNum; i++) {
			DrawCCMj(canvas, game.players[2].gMj[i].cards[0], widthX, baseX, 2);
			DrawCCMj(canvas, game.players[2].gMj[i].cards[1], widthX + hh, baseX,2);
			DrawCCMj(canvas, game.players[2].gMj[i].cards[2], widthX + hh * 2, baseX,2);
			if (game.players[2].gMj[i].cardCount == 4) {
				DrawCCMj(canvas, game.players[2].gMj[i].cards[3], widthX + hh, baseX
						- changePix_Y(10, nHeight), 2);
			}
			widthX = widthX + hh * 3 + changePix_X(10, nWidth);
		}
	}
	
	public void DrawFlatPNH(Canvas canvas)
	{
		// Centres 14 tiles plus 40 px of gaps. With nWidth 480 and 30 px tiles, (480 - 420 - 40) /
		// 2 gives a start x of 10.
		int widthY = (nWidth - ghostBitmaps[0].getWidth() * 14 - 40) / 2;
		int baseX = nAllTop + 34 + 30;
		int hh = ghostBitmaps[0].getWidth();
		int widthX = widthY;
		if (game.players[2].bhu) {
			DrawCCMj(canvas, game.players[2].huMj, widthX, baseX, 2);
			widthX += ghostBitmaps[0].getWidth() + 10;
		} else if (game.players[2].bHand) {
			Utils.JoyDraw(canvas, buttonBitmaps[2],widthX - ghostBitmaps[0].getWidth() - 3,
					baseX, null);
		}
		if (game.state == 1) {
			for (int i = 0; i < game.players[2].CardNum; i++) {
				Utils.JoyDraw(canvas, buttonBitmaps[2],(widthX + buttonBitmaps[2].getWidth() * i),
						baseX, null);
			}
			widthX = (widthX + buttonBitmaps[2].getWidth() * game.players[2].CardNum);
		} else {
			for (int i = 0; i < game.players[2].CardNum; i++) {
				DrawCCMj(canvas, game.players[2].Mj[i], widthX + hh * i, baseX, 2);
			}
			widthX = (widthX + hh * game.players[2].CardNum);
		}
		widthX += 10;
		for (int i = 0; i < game.players[2].gMjNum; i++) {
			DrawCCMj(canvas, game.players[2].gMj[i].cards[0], widthX, baseX, 2);
			DrawCCMj(canvas, game.players[2].gMj[i].cards[1], widthX + hh, baseX,2);
			DrawCCMj(canvas, game.players[2].gMj[i].cards[2], widthX + hh * 2, baseX,2);
			if (game.players[2].gMj[i].cardCount == 4) {
				// A fourth meld tile sits over the middle one, raised 10 px.
				DrawCCMj(canvas, game.players[2].gMj[i].cards[3], widthX + hh, baseX - 10, 2);
			}
			widthX = (widthX + hh * 3 + 10);
		}
	}
	
	public void DrawFlatPNM(Canvas canvas)
	{
		// Same layout as DrawFlatPNH, but starting at a fixed x with 8 px gaps instead of 10.
		int widthX = nAllLeft + 100;
		int hh = ghostBitmaps[0].getWidth();
		int baseX = nAllTop + 50;
		if (game.players[2].bhu) {
			DrawCCMj(canvas, game.players[2].huMj, widthX, baseX, 2);
			widthX += ghostBitmaps[0].getWidth() + 8;
		} else if (game.players[2].bHand) {
			Utils.JoyDraw(canvas, buttonBitmaps[2],widthX - ghostBitmaps[0].getWidth() - 3,
					baseX, null);
		}
		if (game.state == 1) {
			for (int i = 0; i < game.players[2].CardNum; i++) {
				Utils.JoyDraw(canvas, buttonBitmaps[2],(widthX + buttonBitmaps[2].getWidth() * i),
						baseX, null);
			}
			widthX = (widthX + buttonBitmaps[2].getWidth()
					* game.players[2].CardNum + 10);
		} else {
			for (int i = 0; i < game.players[2].CardNum; i++) {
				DrawCCMj(canvas, game.players[2].Mj[i], widthX + hh * i, baseX,2);
			}
			widthX = (widthX + hh * game.players[2].CardNum + 8);
		}
		baseX = nAllTop + 50;
		for (int i = 0; i < game.players[2].gMjNum; i++) {
			DrawCCMj(canvas, game.players[2].gMj[i].cards[0], widthX, baseX, 2);
			DrawCCMj(canvas, game.players[2].gMj[i].cards[1], widthX + hh, baseX,2);
			DrawCCMj(canvas, game.players[2].gMj[i].cards[2], widthX + hh * 2, baseX,2);
			if (game.players[2].gMj[i].cardCount == 4) {
				DrawCCMj(canvas, game.players[2].gMj[i].cards[3], widthX + hh, baseX - 10, 2);
			}
			widthX += hh * 3 + 8;
		}
	}
	
	public void DrawFlatPNPad(Canvas canvas)
	{
		// Same as DrawFlatPNH, but the row sits 16 px lower.
		int widthY = (nWidth - ghostBitmaps[0].getWidth() * 14 - 40) / 2;
		int baseX = nAllTop + 34 + 46;
		int hh = ghostBitmaps[0].getWidth();
		int widthX = widthY;
		if (game.players[2].bhu) {
			DrawCCMj(canvas, game.players[2].huMj, widthX, baseX, 2);
			widthX += ghostBitmaps[0].getWidth() + 10;
		} else if (game.players[2].bHand) {
			Utils.JoyDraw(canvas, buttonBitmaps[2],widthX - ghostBitmaps[0].getWidth() - 3,
					baseX, null);
		}
		if (game.state == 1) {
			for (int i = 0; i < game.players[2].CardNum; i++) {
				Utils.JoyDraw(canvas, buttonBitmaps[2],(widthX + buttonBitmaps[2].getWidth() * i),
						baseX, null);
			}
			widthX = (widthX + buttonBitmaps[2].getWidth() * game.players[2].CardNum);
		} else {
			for (int i = 0; i < game.players[2].CardNum; i++) {
				DrawCCMj(canvas, game.players[2].Mj[i], widthX + hh * i, baseX, 2);
			}
			widthX = (widthX + hh * game.players[2].CardNum);
		}
		widthX += 10;
		for (int i = 0; i < game.players[2].gMjNum; i++) {
			DrawCCMj(canvas, game.players[2].gMj[i].cards[0], widthX, baseX, 2);
			DrawCCMj(canvas, game.players[2].gMj[i].cards[1], widthX + hh, baseX,2);
			DrawCCMj(canvas, game.players[2].gMj[i].cards[2], widthX + hh * 2, baseX,2);
			if (game.players[2].gMj[i].cardCount == 4) {
				DrawCCMj(canvas, game.players[2].gMj[i].cards[3], widthX + hh, baseX - 10, 2);
			}
			widthX = (widthX + hh * 3 + 10);
		}
	}
}
