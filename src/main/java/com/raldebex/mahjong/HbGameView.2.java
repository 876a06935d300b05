package com.raldebex.mahjong;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.melsalia.utils.Utils;

public class HbGameView extends SurfaceView implements
		SurfaceHolder.Callback {

	Game game;
	public int nWidth = 480;
	public int nHeight = 320;
	public int nAllLeft = 0;
	public int nAllTop = 0;

	//麻将图片
	Bitmap[] tileBitmaps;
	Bitmap[] tileBitmaps2;
	Bitmap[] rightMjBitmaps;
	Bitmap[] actionBitmaps;
	Bitmap[] avatarBitmaps;
	public String[] RoleName;
	
	Bitmap[] discardTileBitmaps;
	Bitmap[] sideTileBitmaps;
	HbPoint[] actionPositions;
	
	Bitmap[] diceImages;
	
	int[] deckFlags;
	
	int defaultScore = 50;
	
	GameEngine engine;

	/**
	 * Draws the four seats' avatars, names and scores. It draws nothing while engine.loggedIn is
	 * true.
	 */
	public void DrawFlatAvatar(Canvas canvas) {

		if (engine.loggedIn == true)
			return;

		String ss = "";
		
		int x0 = 0;
		int y0 = 0;
		int x1 = 0;
		int y1 = 0;
		int x2 = 0;
		int y2 = 0;
		int x3 = 0;
		int y3 = 0;
		int nx0 = 0;
		int ny0 = 0;         
		int nx1 = 0;
		int ny1 = 0;
		int nx2 = 0;
		int ny2 = 0;
		int nx3 = 0;
		int ny3 = 0;     
		int sx0 = 0;
		int sy0 = 0;
		int sx1 = 0;
		int sy1 = 0;
		int sx2 = 0;
		int sy2 = 0;
		int sx3 = 0;
		int sy3 = 0;
		
		// From 800 px wide, the base coordinates go through changePix_X/Y. Narrower screens use
		// the same numbers unscaled.
		if(nWidth >= 800) {
			x0 = changePix_X(0, nWidth);
			y0 = changePix_Y(329, nHeight);
			x1 = changePix_X(750, nWidth);
			y1 = changePix_Y(110, nHeight);
			x2 = changePix_X(550, nWidth);
			y2 = changePix_Y(0, nHeight);
			x3 = changePix_X(0, nWidth);
			y3 = changePix_Y(110, nHeight);
			
			nx0 = changePix_X(55, nWidth);
			ny0 = changePix_Y(339, nHeight);
			nx1 = changePix_X(725, nWidth);
			ny1 = changePix_Y(170, nHeight);
			nx2 = changePix_X(600, nWidth);
			ny2 = changePix_Y(0, nHeight);
			nx3 = changePix_X(0, nWidth);
			ny3 = changePix_Y(170, nHeight);
			
			sx0 = changePix_X(55, nWidth);
			sy0 = changePix_Y(364, nHeight);
			sx1 = changePix_X(725, nWidth);
			sy1 = changePix_Y(195, nHeight);
			sx2 = changePix_X(600, nWidth);
			sy2 = changePix_Y(25, nHeight);
			sx3 = changePix_X(0, nWidth);
			sy3 = changePix_Y(195, nHeight);
		} else {
			x0 = 0;
			y0 = 329;
			x1 = 750;
			y1 = 110;
			x2 = 550;
			y2 = 0;
			x3 = 0;
			y3 = 110;
			
			nx0 = 55;
			ny0 = 339;
			nx1 = 725;
			ny1 = 170;
			nx2 = 600;
			ny2 = 0;
			nx3 = 0;
			ny3 = 170;
			
			sx0 = 55;
			sy0 = 364;
			sx1 = 725;
			sy1 = 195;
			sx2 = 600;
			sy2 = 25;
			sx3 = 0;
			sy3 = 195;
		}
		// Each engine.randomIds entry must be a valid index into both avatarBitmaps and RoleName.
		Utils.JoyDraw(canvas, avatarBitmaps[engine.randomIds[0]], x0, y0, null);
		Utils.JoyDraw(canvas, avatarBitmaps[engine.randomIds[1]], x1, y1, null);
		Utils.JoyDraw(canvas, avatarBitmaps[engine.randomIds[2]], x2, y2, null);
		Utils.JoyDraw(canvas, avatarBitmaps[engine.randomIds[3]], x3, y3, null);

		Paint p = new Paint();
		p.setColor(Color.WHITE);
		p.setTextSize(Utils.changePix_Y(22));
		p.setAntiAlias(true);

		ss = RoleName[engine.randomIds[0]];
		// drawText places the text baseline, so the name sits 20 scaled px below ny. The score row
		// is a further 25 base px down.
		canvas.drawText(ss, nx0, ny0 + Utils.changePix_Y(20), p);

		ss = RoleName[engine.randomIds[1]];
		canvas.drawText(ss, nx1, ny1 + Utils.changePix_Y(20), p);

		ss = RoleName[engine.randomIds[2]];
		canvas.drawText(ss, nx2, ny2 + Utils.changePix_Y(20), p);

		ss = RoleName[engine.randomIds[3]];
		canvas.drawText(ss, nx3, ny3 + Utils.changePix_Y(20), p);
		
		DrawNum(canvas, game.players[0].score, sx0, sy0);
		DrawNum(canvas, game.players[1].score, sx1, sy1);
		DrawNum(canvas, game.players[2].score, sx2, sy2);
		DrawNum(canvas, game.players[3].score, sx3, sy3);
	}
	
	/**
	 * cc holds 72 entries in four runs of 18: 0..17 bottom row, 18..35 left column, 36..53 top
	 * row, 54..71 right column. A value of 2 draws a stack of two tiles, 1 draws one, and any
	 * other value leaves a gap.
	 */
	public void DrawFlatCC(Canvas canvas, char[] cc) {

		// Centers 18 tiles across the width. For example, width 480 with 20 px tiles gives (480 -
		// 360) / 2 = 60. If the row is wider than the view, the result is negative.
		int nX1 = (nWidth - tileBitmaps[0].getWidth() * 18) / 2;

		for (int i = 0; i < 18; i++) {
			int x = cc[i + 36];

			if (x == 2) {
				Utils.JoyDraw(canvas, tileBitmaps[0], nX1 + tileBitmaps[0].getWidth() * i,
						this.nAllTop + defaultScore + 62, null);
				// The upper tile of a stack is drawn second and 5 px higher, so it overlaps the
				// lower one.
				Utils.JoyDraw(canvas, tileBitmaps[0], nX1 + tileBitmaps[0].getWidth() * i,
						this.nAllTop + defaultScore + 62 - 5, null);
			} else if (x == 1) {
				Utils.JoyDraw(canvas, tileBitmaps[0], nX1 + tileBitmaps[0].getWidth() * i,
						this.nAllTop + defaultScore + 62, null);
			}
		}

		for (int i = 0; i < 18; i++) {
			// The bottom row and the left column read their runs backwards, so slot 17 or 35 comes
			// first.
			int x = cc[17 - i];

			if (x == 2) {
				Utils.JoyDraw(canvas, tileBitmaps[0], nX1 + tileBitmaps[0].getWidth() * i,
						this.nAllTop + defaultScore + 300, null);
				Utils.JoyDraw(canvas, tileBitmaps[0], nX1 + tileBitmaps[0].getWidth() * i,
						this.nAllTop + defaultScore + 300 - 5, null);
			} else if (x == 1) {
				Utils.JoyDraw(canvas, tileBitmaps[0], nX1 + tileBitmaps[0].getWidth() * i,
						this.nAllTop + defaultScore + 300, null);
			}
		}

		int nX2 = 50 + this.nAllTop + defaultScore;
		for (int i = 0; i < 18; i++) {
			int x = cc[35 - i];
			if (x == 2) {
				Utils.JoyDraw(canvas, tileBitmaps[1], nAllLeft + 142, nX2 + i * 15, null);
				Utils.JoyDraw(canvas, tileBitmaps[1], nAllLeft + 142, nX2 + i * 15 - 8, null);
			} else if (x == 1) {
				Utils.JoyDraw(canvas, tileBitmaps[1], nAllLeft + 142, nX2 + i * 15, null);
			}
		}

		for (int i = 0; i < 18; i++) {
			int x = cc[i + 54];
			if (x == 2) {
				Utils.JoyDraw(canvas, tileBitmaps[1], nAllLeft + 620, nX2 + i * 15, null);
				Utils.JoyDraw(canvas, tileBitmaps[1], nAllLeft + 620, nX2 + i * 15 - 8, null);
			} else if (x == 1) {
				Utils.JoyDraw(canvas, tileBitmaps[1], nAllLeft + 620, nX2 + i * 15, null);
			}
		}
	}
	
	
	/**
	 * Same layout as DrawFlatCC with fixed offsets. Stacks rise 10 px here, and the side columns
	 * step 19 px per tile instead of 15.
	 */
	public void DrawFlatCCH(Canvas canvas, char[] cc) {

		int nX1 = (nWidth - tileBitmaps[0].getWidth() * 18) / 2;

		for (int i = 0; i < 18; i++) {
			int x = cc[i + 36];

			if (x == 2) {
				Utils.JoyDraw(canvas, tileBitmaps[0], nX1 + tileBitmaps[0].getWidth() * i,
						this.nAllTop + 30 + 90, null);
				Utils.JoyDraw(canvas, tileBitmaps[0], nX1 + tileBitmaps[0].getWidth() * i,
						this.nAllTop + 30  + 90 - 10, null);
			} else if (x == 1) {
				Utils.JoyDraw(canvas, tileBitmaps[0], nX1 + tileBitmaps[0].getWidth() * i,
						this.nAllTop + 30 + 90, null);
			}
		}

		for (int i = 0; i < 18; i++) {
			int x = cc[17 - i];

			if (x == 2) {
				Utils.JoyDraw(canvas, tileBitmaps[0], nX1 + tileBitmaps[0].getWidth() * i,
						this.nAllTop + 459, null);
				Utils.JoyDraw(canvas, tileBitmaps[0], nX1 + tileBitmaps[0].getWidth() * i,
						this.nAllTop + 459 - 10, null);
			} else if (x == 1) {
				Utils.JoyDraw(canvas, tileBitmaps[0], nX1 + tileBitmaps[0].getWidth() * i,
						this.nAllTop + 459, null);
			}
		}

		int nX2 = 95 + this.nAllTop;
		for (int i = 0; i < 18; i++) {
			int x = cc[35 - i];
			if (x == 2) {
				Utils.JoyDraw(canvas, tileBitmaps[1], nAllLeft + 143, nX2 + i * 19, null);
				Utils.JoyDraw(canvas, tileBitmaps[1], nAllLeft + 143, nX2 + i * 19 - 8, null);
			} else if (x == 1) {
				Utils.JoyDraw(canvas, tileBitmaps[1], nAllLeft + 143, nX2 + i * 19, null);
			}
		}

		for (int i = 0; i < 18; i++) {
			int x = cc[i + 54];
			if (x == 2) {
				Utils.JoyDraw(canvas, tileBitmaps[1], nAllLeft + 800, nX2 + i * 19, null);
				Utils.JoyDraw(canvas, tileBitmaps[1], nAllLeft + 800, nX2 + i * 19 - 8, null);
			} else if (x == 1) {
				Utils.JoyDraw(canvas, tileBitmaps[1], nAllLeft + 800, nX2 + i * 19, null);
			}
		}
	}
	/**
	 * Draws one tile face chosen by pair, where second picks a suit block of 9 images and first is
	 * the 1-based rank. nType picks the image set: 0, 1, 2 or 3; any other value draws nothing.
	 */
	public void DrawCCMjNullPad(Canvas canvas, CharPair pair, int nRow, int nCol,int nType) {
		boolean bHave = false;
		if (pair.second != 0 || pair.first != 0)
			bHave = true;

		// 由花色和点数算出牌图下标
		int nIndex = 1;
		// When both fields are 0, nIndex keeps its starting value of 1, so an empty pair still
		// draws the image at index 1.
		if (bHave == true) {
			int offset = 0;
			switch (pair.second) {
			case 4:
				offset = 9 * 3 + 7;
				break;
			case 3:
				offset = 9 * 3;
				break;
			case 2:
				offset = 9 * 2;
				break;
			case 1:
				offset = 9;
				break;
			case 0:
				offset = 0;
				break;
			}
			// For example, second = 2 and first = 5 give 18 + 4 = 22. An unlisted suit value keeps
			// offset 0, and first = 0 steps back into the block before it.
			nIndex = offset + (pair.first - 1);
		}

		// Only indexes 0 to 33 are drawn. The return comes before canvas.save(), so no save is
		// left without its matching restore.
		if (nIndex < 0 || nIndex >= 34)
			return;

		// Saving here and restoring after the switch keeps each clipRect from narrowing the clip
		// for later draws on the same canvas.
		canvas.save();
		Bitmap bitmap = null;
		switch (nType) {
		
		case 0:
			// The clip uses the size of image 0 for every tile, so all images in a set are
			// expected to share one size. It cuts 14 px off the bottom here and 20 px for type 1.
			canvas.clipRect(nRow, nCol, nRow + tileBitmaps2[0].getWidth(), nCol + tileBitmaps2[0].getHeight()
					- 14);
			bitmap = tileBitmaps2[nIndex];
			Utils.JoyDraw(canvas, bitmap, nRow, nCol, null);
			break;
		case 1:
			canvas.clipRect(nRow, nCol, nRow + sideTileBitmaps[0].getWidth(),
					nCol + sideTileBitmaps[0].getHeight() - 20);
			bitmap = sideTileBitmaps[nIndex];
			Utils.JoyDraw(canvas, bitmap, nRow, nCol, null);
			break;
		case 2:
			canvas.clipRect(nRow, nCol, nRow + discardTileBitmaps[0].getWidth(),
					nCol + discardTileBitmaps[0].getHeight());
			bitmap = discardTileBitmaps[nIndex];
			Utils.JoyDraw(canvas, bitmap, nRow, nCol, null);
			break;
		case 3:
			canvas.clipRect(nRow, nCol, nRow + rightMjBitmaps[0].getWidth(),
					nCol + rightMjBitmaps[0].getHeight());
			bitmap = rightMjBitmaps[nIndex];
			Utils.JoyDraw(canvas, bitmap, nRow, nCol, null);
			break; 
		}

		canvas.restore();
	}
	
	public void DrawFlatAction(Canvas canvas) {

		// All three action drawers rewrite the shared actionPositions on every call, so the last
		// layout used wins. Each of its 4 entries must already be allocated.
		this.actionPositions[0].posX = 0 + this.changePix_X(370, nWidth);
		this.actionPositions[0].posY = 0 + this.changePix_Y(280, nHeight);
		this.actionPositions[1].posX = 0 + this.changePix_X(615, nWidth);
		this.actionPositions[1].posY = 0 + this.changePix_Y(150, nHeight);
		this.actionPositions[2].posX = 0 + this.changePix_X(370, nWidth);
		this.actionPositions[2].posY = 0 + this.changePix_Y(75, nHeight);
		this.actionPositions[3].posX = 0 + this.changePix_X(130, nWidth);
		this.actionPositions[3].posY = 0 + this.changePix_Y(150, nHeight);

		for (int i = 0; i < 4; i++) {
			Bitmap bitmap = null;

			// Action values 1 to 4 map to actionBitmaps[0..3]. Any other value, including 0, draws
			// no badge.
			switch (game.players[i].action) {
			case 1:
				bitmap = this.actionBitmaps[0];
				Utils.JoyDraw(canvas, bitmap, this.actionPositions[i].posX,
						this.actionPositions[i].posY, null);
				break;
			case 2:
				bitmap = this.actionBitmaps[1];
				Utils.JoyDraw(canvas, bitmap, this.actionPositions[i].posX,
						this.actionPositions[i].posY, null);
				break;
			case 3:
				bitmap = this.actionBitmaps[2];
				Utils.JoyDraw(canvas, bitmap, this.actionPositions[i].posX,
						this.actionPositions[i].posY, null);
				break;
			case 4:
				bitmap = this.actionBitmaps[3];
				Utils.JoyDraw(canvas, bitmap, this.actionPositions[i].posX,
						this.actionPositions[i].posY, null);
				break;
			default:
				break;
			}
		}
	}
	
	public void DrawFlatActionH(Canvas canvas) {
		this.actionPositions[0].posX = this.nAllLeft + 520;
		this.actionPositions[0].posY = this.nAllTop + 372;
		this.actionPositions[1].posX = this.nAllLeft + 774;
		this.actionPositions[1].posY = this.nAllTop + 300;
		this.actionPositions[2].posX = this.nAllLeft + 530;
		this.actionPositions[2].posY = this.nAllTop + 110;
		this.actionPositions[3].posX = this.nAllLeft + 154;
		this.actionPositions[3].posY = this.nAllTop + 300;
		for (int i = 0; i < 4; i++) {
			Bitmap bitmap = null;

			switch (game.players[i].action) {
			case 1:
				bitmap = this.actionBitmaps[0];
				Utils.JoyDraw(canvas, bitmap, this.actionPositions[i].posX,
						this.actionPositions[i].posY, null);
				break;
			case 2:
				bitmap = this.actionBitmaps[1];
				Utils.JoyDraw(canvas, bitmap, this.actionPositions[i].posX,
						this.actionPositions[i].posY, null);
				break;
			case 3:
				bitmap = this.actionBitmaps[2];
				Utils.JoyDraw(canvas, bitmap, this.actionPositions[i].posX,
						this.actionPositions[i].posY, null);
				break;
			case 4:
				bitmap = this.actionBitmaps[3];
				Utils.JoyDraw(canvas, bitmap, this.actionPositions[i].posX,
						this.actionPositions[i].posY, null);
				break;
			default:
				break;
			}
		}

	}
	
	public void DrawFlatActionPad(Canvas canvas) {
		this.actionPositions[0].posX = this.nAllLeft + 757;
		this.actionPositions[0].posY = this.nAllTop + 435;
		this.actionPositions[1].posX = this.nAllLeft + 1015;
		this.actionPositions[1].posY = this.nAllTop + 150;
		this.actionPositions[2].posX = this.nAllLeft + 745;
		this.actionPositions[2].posY = this.nAllTop + 100;
		this.actionPositions[3].posX = this.nAllLeft + 250;
		this.actionPositions[3].posY = this.nAllTop + 200;
		for (int i = 0; i < 4; i++) {
			Bitmap bitmap = null;

			switch (game.players[i].action) {
			case 1:
				bitmap = this.actionBitmaps[0];
				Utils.JoyDraw(canvas, bitmap, this.actionPositions[i].posX,
						this.actionPositions[i].posY, null);
				break;
			case 2:
				bitmap = this.actionBitmaps[1];
				Utils.JoyDraw(canvas, bitmap, this.actionPositions[i].posX,
						this.actionPositions[i].posY, null);
				break;
			case 3:
				bitmap = this.actionBitmaps[2];
				Utils.JoyDraw(canvas, bitmap, this.actionPositions[i].posX,
						this.actionPositions[i].posY, null);
				break;
			case 4:
				bitmap = this.actionBitmaps[3];
				Utils.JoyDraw(canvas, bitmap, this.actionPositions[i].posX,
						this.actionPositions[i].posY, null);
				break;
			default:
				break;
			}
		}

	}
	
}
