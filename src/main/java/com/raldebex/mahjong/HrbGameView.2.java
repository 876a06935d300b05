package com.raldebex.mahjong;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.melsalia.utils.Utils;

public class HrbGameView extends SurfaceView implements SurfaceHolder.Callback{
	GameEngine engine;
	int[] givedYs;

	Bitmap[] handBitmaps;
	Bitmap[] handBitmaps2;
	Bitmap[] bottomDiscTiles;
	
	
	Bitmap[] discardBitmaps;//小牌
	Bitmap[] actionBitmaps;
	Bitmap[] ccBitmaps;
	Bitmap[] avatarBitmaps;

	public int mjheight = 71;

	Game game;
	public int nWidth = 480;
	public int nHeight = 320;

	public int nAllLeft = 0;
	public int nAllTop = 0;
	
	int ccOffset = 50;//初始值为50
	
	Bitmap[] bitmapSet;
	FrameSet[] flatPositions;

	public String[] RoleName;

	
	public void DrawCCMjNullM(Canvas canvas, MjTile tp, int x, int y, int type) {
		// Kind 0 with value 0 skips the switch and keeps index 0. Otherwise the index is the kind
		// base plus value - 1. For example, kind 2 with value 5 gives 18 + 4 = 22. Any kind other
		// than 1 or 2 falls back to the 万 base of 0.
		int nGroup = (tp.kind == 0 && tp.value == 0 ? 0 : 1);
		if (nGroup != 0) {
			nGroup = 0;
			switch (tp.kind) {
			case 1: // 条子
				nGroup = 9;
				break;
			case 2: // 饼
				nGroup = 18;
				break;
			default: // 万
				nGroup = 0;
				break;
			}
			nGroup += (tp.value - 1);// 共27张牌
		}
		// Indices outside 0..26 draw nothing, so a bad value fails silently instead of indexing
		// out of the arrays.
		if (nGroup >= 0 && nGroup < 27) {
			// The clip is set between save and restore, so it never limits later drawing on the
			// same canvas. A type outside 0..3 still saves and restores but draws nothing.
			canvas.save();
			if(type==0){
				// The clip is sized from element 0, so every bitmap in a set is expected to share
				// one size. The bottom 14 px of the bitmap are cut off here.
				canvas.clipRect(x, y, x
						+ bottomDiscTiles[0].getWidth(), y+bottomDiscTiles[0].getHeight()-14);

				Utils.JoyDraw(canvas, bottomDiscTiles[nGroup], x, y, null);
			}
			else if (type == 1) {// hand
				canvas.clipRect(x, y, x
						+ handBitmaps2[0].getWidth(), y+this.handBitmaps2[0].getHeight()-13);
				Utils.JoyDraw(canvas, handBitmaps2[nGroup], x, y, null);
			} else if (type == 2) {// disc
				canvas.clipRect(x, y, x + discardBitmaps[0].getWidth(), y+discardBitmaps[0].getHeight());
				Utils.JoyDraw(canvas, discardBitmaps[nGroup], x, y, null);
			} else if (type == 3) {// ownpack
				canvas.clipRect(x, y, x + handBitmaps[0].getWidth(), handBitmaps[0].getHeight()+y);
				Utils.JoyDraw(canvas, handBitmaps[nGroup], x, y, null);
			} 

	        canvas.restore();
		}
	}


	/**
	 * The index rules match DrawCCMjNullM but add 风 at base 27 and 箭 at base 34. Only indices
	 * 0..33 reach the canvas, and any other index is skipped.
	 */
	public void DrawCCMjNullPad(Canvas canvas, MjTile tp, int x, int y, int type) {
		int nGroup = (tp.kind == 0 && tp.value == 0 ? 0 : 1);
		if (nGroup != 0) {
			nGroup = 0;
			switch (tp.kind) {
			case 1: // 条子
				nGroup = 9;
				break;
			case 2: // 饼
				nGroup = 18;
				break;
			case 3: // 风
				nGroup = 27;
				break;
			case 4: // 箭
				nGroup = 34;
				break;
			default: // 万
				nGroup = 0;
				break;
			}
			nGroup += (tp.value - 1);
		}
		if (nGroup >= 0 && nGroup < 34) {
			canvas.save();
			if(type==0){
				canvas.clipRect(x, y, x
						+ bottomDiscTiles[0].getWidth(), y+bottomDiscTiles[0].getHeight()-14);
				Utils.JoyDraw(canvas, bottomDiscTiles[nGroup], x, y, null);
			}
			else if (type == 1) {// hand
				// The hand clip here cuts 20 px off the bottom, not the 13 px that DrawCCMjNullM
				// uses.
				canvas.clipRect(x, y, x
						+ handBitmaps2[0].getWidth(), y+this.handBitmaps2[0].getHeight()-20);
				Utils.JoyDraw(canvas, handBitmaps2[nGroup], x, y, null);
			} else if (type == 2) {// disc
				canvas.clipRect(x, y, x + discardBitmaps[0].getWidth(), y+discardBitmaps[0].getHeight());

				Utils.JoyDraw(canvas, discardBitmaps[nGroup], x, y, null);
			} else if (type == 3) {// ownpack
				canvas.clipRect(x, y, x + handBitmaps[0].getWidth(), handBitmaps[0].getHeight()+y);
				
				Utils.JoyDraw(canvas, handBitmaps[nGroup], x, y, null);
			} 

			canvas.restore();
		}
	}


	/**
	 * The four slots are recomputed from design coordinates on every call, so the scaling follows
	 * the current nWidth and nHeight. flatPositions and game.players both need at least 4 entries.
	 */
	public void DrawFlatAction(Canvas canvas) {
		
		int x1 = changePix_X(370, nWidth);
		int y1 = changePix_Y(280, nHeight);
		this.flatPositions[0].x = x1+0;
		this.flatPositions[0].y = y1+0;

		x1 = changePix_X(615, nWidth);
		y1 = changePix_Y(145+5, nHeight);
		this.flatPositions[1].x = x1+0;
		this.flatPositions[1].y = y1+0;

		x1 = changePix_X(370, nWidth);
		y1 = changePix_Y(75, nHeight);
		this.flatPositions[2].x = x1+0;
		this.flatPositions[2].y = y1+0;

		x1 = changePix_X(130, nWidth);
		y1 = changePix_Y(145+5, nHeight);
		this.flatPositions[3].x = x1+0;
		this.flatPositions[3].y = y1+0;

		for (int i = 0; i < 4; i++) {
			Bitmap bmp = null;
			// Action n from 1 to 6 draws actionBitmaps[n - 1]. Other values, including 0, draw
			// nothing for that seat.
			switch (this.game.players[i].action) {
			case 1:
				bmp = this.actionBitmaps[0];
				Utils.JoyDraw(canvas, bmp, flatPositions[i].x, this.flatPositions[i].y,null);
				break;

			case 2:
				bmp = this.actionBitmaps[1];
				Utils.JoyDraw(canvas, bmp, flatPositions[i].x, this.flatPositions[i].y,null);
				break;
			case 3:
				bmp = this.actionBitmaps[2];
				Utils.JoyDraw(canvas, bmp, flatPositions[i].x, this.flatPositions[i].y,null);
				break;
			case 4:
				bmp = this.actionBitmaps[3];
				Utils.JoyDraw(canvas, bmp, flatPositions[i].x, this.flatPositions[i].y,null);
				break;
			case 5:
				bmp = this.actionBitmaps[4];
				Utils.JoyDraw(canvas, bmp, flatPositions[i].x, this.flatPositions[i].y,null);
				break;
			case 6:
				bmp = this.actionBitmaps[5];
				Utils.JoyDraw(canvas, bmp, flatPositions[i].x, this.flatPositions[i].y,null);
				break;
			default:
				break;
			}

		}

	}
	
	/**
	 * Unlike DrawFlatAction, this handles only actions 1 to 4, and its positions are fixed offsets
	 * from nAllLeft and nAllTop with no scaling.
	 */
	public void DrawFlatActionH(Canvas canvas) {
		this.flatPositions[0].x = this.nAllLeft+520;
		this.flatPositions[0].y = this.nAllTop+372;

		this.flatPositions[1].x = this.nAllLeft+774;
		this.flatPositions[1].y = this.nAllTop+300;

		this.flatPositions[2].x = this.nAllLeft+530;
		this.flatPositions[2].y = this.nAllTop+110;

		this.flatPositions[3].x = this.nAllLeft+154;
		this.flatPositions[3].y = this.nAllTop+300;

		for (int i = 0; i < 4; i++) {
			Bitmap bmp = null;
			switch (this.game.players[i].action) {
			case 1:
				bmp = this.actionBitmaps[0];
				Utils.JoyDraw(canvas, bmp, flatPositions[i].x, this.flatPositions[i].y,null);
				break;

			case 2:
				bmp = this.actionBitmaps[1];
				Utils.JoyDraw(canvas, bmp, flatPositions[i].x, this.flatPositions[i].y,null);
				break;
			case 3:
				bmp = this.actionBitmaps[2];
				Utils.JoyDraw(canvas, bmp, flatPositions[i].x, this.flatPositions[i].y,null);
				break;
			case 4:
				bmp = this.actionBitmaps[3];
				Utils.JoyDraw(canvas, bmp, flatPositions[i].x, this.flatPositions[i].y,null);
				break;
			default:
				break;
			}

		}
	}
	
	public void DrawFlatActionM(Canvas canvas) {
		this.flatPositions[0].x = this.nAllLeft+220;
		this.flatPositions[0].y = this.nAllTop+160;

		this.flatPositions[1].x = this.nAllLeft+370;
		this.flatPositions[1].y = this.nAllTop+105;

		this.flatPositions[2].x = this.nAllLeft+220;
		this.flatPositions[2].y = this.nAllTop+60;

		this.flatPositions[3].x = this.nAllLeft+70;
		this.flatPositions[3].y = this.nAllTop+105;

		for (int i = 0; i < 4; i++) {
			Bitmap bmp = null;
			switch (this.game.players[i].action) {
			case 1:
				bmp = this.actionBitmaps[0];
				Utils.JoyDraw(canvas, bmp, flatPositions[i].x, this.flatPositions[i].y,null);
				break;

			case 2:
				bmp = this.actionBitmaps[1];
				Utils.JoyDraw(canvas, bmp, flatPositions[i].x, this.flatPositions[i].y,null);
				break;
			case 3:
				bmp = this.actionBitmaps[2];
				Utils.JoyDraw(canvas, bmp, flatPositions[i].x, this.flatPositions[i].y,null);
				break;
			case 4:
				bmp = this.actionBitmaps[3];
				Utils.JoyDraw(canvas, bmp, flatPositions[i].x, this.flatPositions[i].y,null);
				break;
			default:
				break;
			}

		}
	}
	
	public void DrawFlatActionPad(Canvas canvas) {
		this.flatPositions[0].x = this.nAllLeft+757;
		this.flatPositions[0].y = this.nAllTop+435;

		this.flatPositions[1].x = this.nAllLeft+1015;
		this.flatPositions[1].y = this.nAllTop+150;

		this.flatPositions[2].x = this.nAllLeft+745;
		this.flatPositions[2].y = this.nAllTop+100;

		this.flatPositions[3].x = this.nAllLeft+250;
		this.flatPositions[3].y = this.nAllTop+200;

		for (int i = 0; i < 4; i++) {
			Bitmap bmp = null;
			switch (this.game.players[i].action) {
			case 1:
				bmp = this.actionBitmaps[0];
				Utils.JoyDraw(canvas, bmp, flatPositions[i].x, this.flatPositions[i].y,null);
				break;

			case 2:
				bmp = this.actionBitmaps[1];
				Utils.JoyDraw(canvas, bmp, flatPositions[i].x, this.flatPositions[i].y,null);
				break;
			case 3:
				bmp = this.actionBitmaps[2];
				Utils.JoyDraw(canvas, bmp, flatPositions[i].x, this.flatPositions[i].y,null);
				break;
			case 4:
				bmp = this.actionBitmaps[3];
				Utils.JoyDraw(canvas, bmp, flatPositions[i].x, this.flatPositions[i].y,null);
				break;
			default:
				break;
			}

		}
	}

	public void DrawFlatAvatar(Canvas canvas) {
		// Avatars, names and scores are drawn only while engine.loggedIn is false.
		if (this.engine.loggedIn == true)
			return;

		int b1x = this.changePix_X(0, this.nWidth);
		int b1y = this.changePix_Y(329, this.nHeight);

		int b2x = this.changePix_X(750, this.nWidth);
		int b2y = this.changePix_Y(110, this.nHeight);

		int b3x = this.changePix_X(550, this.nWidth);
		int b3y = this.changePix_Y(0, this.nHeight);

		int b4x = this.changePix_X(0, this.nWidth);
		int b4y = this.changePix_Y(110, this.nHeight);

		int b1rx = this.changePix_X(55, this.nWidth);
		int b1ry = this.changePix_Y(339, this.nHeight);

		int b2rx = this.changePix_X(725, this.nWidth);
		int b2ry = this.changePix_Y(170, this.nHeight);

		int b3rx = this.changePix_X(600, this.nWidth);
		int b3ry = this.changePix_Y(0, this.nHeight);

		int b4rx = this.changePix_X(0, this.nWidth);
		int b4ry = this.changePix_Y(170, this.nHeight);

		int b1sx = this.changePix_X(55, this.nWidth);
		int b1sy = this.changePix_Y(364, this.nHeight);

		int b2sx = this.changePix_X(725, this.nWidth);
		int b2sy = this.changePix_Y(195, this.nHeight);

		int b3sx = this.changePix_X(600, this.nWidth);
		int b3sy = this.changePix_Y(25, this.nHeight);

		int b4sx = this.changePix_X(0, this.nWidth);
		int b4sy = this.changePix_Y(195, this.nHeight);

		// Each randomIds value indexes both avatarBitmaps and RoleName, so both arrays must cover
		// every id it can hold.
		Utils.JoyDraw(canvas, this.avatarBitmaps[engine.randomIds[0]], b1x, b1y, null);
		Utils.JoyDraw(canvas, this.avatarBitmaps[engine.randomIds[1]], b2x, b2y, null);
		Utils.JoyDraw(canvas, this.avatarBitmaps[engine.randomIds[2]], b3x, b3y, null);
		Utils.JoyDraw(canvas, this.avatarBitmaps[engine.randomIds[3]], b4x, b4y, null);

		Paint paint = new Paint();

		paint.setColor(Color.WHITE);
		paint.setTextSize(Utils.changePix_Y(22));
		paint.setAntiAlias(true); // 设置画笔的锯齿效果
		// drawText places the baseline at y, so the extra 20 scaled px keeps the name below the
		// point given.
		canvas.drawText(this.RoleName[engine.randomIds[0]], b1rx, b1ry + Utils.changePix_Y(20), paint);
		canvas.drawText(this.RoleName[engine.randomIds[1]], b2rx, b2ry + Utils.changePix_Y(20), paint);
		canvas.drawText(this.RoleName[engine.randomIds[2]], b3rx, b3ry + Utils.changePix_Y(20), paint);
		canvas.drawText(this.RoleName[engine.randomIds[3]], b4rx, b4ry + Utils.changePix_Y(20), paint);

		DrawNum(canvas, this.game.players[0].score, b1sx, b1sy);
		DrawNum(canvas, this.game.players[1].score, b2sx, b2sy);
		DrawNum(canvas, this.game.players[2].score, b3sx, b3sy);
		DrawNum(canvas, this.game.players[3].score, b4sx, b4sy);

	}

	public void DrawFlatAvatarM(Canvas canvas) {
		if (this.engine.loggedIn == true)
			return;


		// The offsets use the sizes of avatarBitmaps[0..3] rather than the picked avatar, so every
		// avatar is expected to have the same size. Seat 0 sits above the mjheight strip at the
		// bottom.
		Utils.JoyDraw(canvas, this.avatarBitmaps[engine.randomIds[0]], 0, nHeight-this.avatarBitmaps[0].getHeight()-mjheight, null);
		Utils.JoyDraw(canvas, this.avatarBitmaps[engine.randomIds[1]], nWidth-this.avatarBitmaps[1].getWidth(), 80, null);
		Utils.JoyDraw(canvas, this.avatarBitmaps[engine.randomIds[2]], nAllLeft+320, 0, null);
		Utils.JoyDraw(canvas, this.avatarBitmaps[engine.randomIds[3]], 0, 80, null);

		DrawNum(canvas, this.game.players[0].score, this.avatarBitmaps[0].getWidth()+5, nHeight-31-mjheight+17);
		DrawNum(canvas, this.game.players[1].score, nWidth-this.avatarBitmaps[1].getWidth(), this.avatarBitmaps[1].getHeight()+80+11+6);
		DrawNum(canvas, this.game.players[2].score, nAllLeft+320+this.avatarBitmaps[2].getWidth(), 17);
		DrawNum(canvas, this.game.players[3].score, 0, this.avatarBitmaps[3].getHeight()+80+11+6);

	}


	/**
	 * m_hwmj needs at least 72 entries, one per wall stack. 0..17 is the bottom row, 18..35 the
	 * left column, 36..53 the top row and 54..71 the right column. An entry of 2 draws two stacked
	 * tiles, 1 draws one, and any other value leaves the slot empty. The values are compared as
	 * numbers, not as the characters '1' or '2'.
	 */
	public void DrawFlatCC(Canvas canvas, char[] m_hwmj) {

		// This centres 18 tile widths horizontally. With nWidth 480 and a 20 px tile, (480 - 360)
		// / 2 = 60 is the left edge of the first tile.
		int jian = (nWidth - this.ccBitmaps[0].getWidth() * 18) / 2;
		for (int i = 0; i < 18; i++) {
			if (m_hwmj[36 + i] == 2) {
				Utils.JoyDraw(canvas, this.ccBitmaps[0], jian + i
						* this.ccBitmaps[0].getWidth(), nAllTop + ccOffset + 62,
						null);
				// The second tile of a stack is drawn 5 px higher and after the first, so it
				// overlaps the lower tile.
				Utils.JoyDraw(canvas, this.ccBitmaps[0], jian + i
						* this.ccBitmaps[0].getWidth(), nAllTop + ccOffset + 62-5,
						null);

			} else if(m_hwmj[36 + i] ==1) {
				Utils.JoyDraw(canvas, this.ccBitmaps[0], jian + i
						* this.ccBitmaps[0].getWidth(), nAllTop + ccOffset + 62,
						null);
			}
		}
		for (int i = 0; i < 18; i++) {
			// Reading 17 - i puts entry 17 at the left end and entry 0 at the right end of the
			// bottom row.
			if (m_hwmj[17 - i] == 2) {
				Utils.JoyDraw(canvas, this.ccBitmaps[0], jian + i
						* this.ccBitmaps[0].getWidth(), nAllTop + ccOffset + 300,
						null);
				Utils.JoyDraw(canvas, this.ccBitmaps[0], jian + i
						* this.ccBitmaps[0].getWidth(), nAllTop + ccOffset + 300-5,
						null);
			}
			else if(m_hwmj[17 - i] ==1) {
				Utils.JoyDraw(canvas, this.ccBitmaps[0], jian + i
						* this.ccBitmaps[0].getWidth(), nAllTop + ccOffset + 300,
						null);
			}
		}
		// ccOffset shifts both the rows and the columns, so changing it moves the whole wall down
		// together.
		int shu = nAllTop +50+ ccOffset;
		// The columns step 15 px per stack, and the upper tile sits 8 px higher. For i = 3 the
		// tile sits at shu + 45 and its upper copy at shu + 37.
		for (int i = 0; i < 18; i++) {
			// Reading 35 - i puts entry 35 at the top and entry 18 at the bottom of the left
			// column.
			if (m_hwmj[35 - i] == 2) {
				Utils.JoyDraw(canvas, this.ccBitmaps[1], nAllLeft + 142, shu + i * 15,
						null);
				Utils.JoyDraw(canvas, this.ccBitmaps[1], nAllLeft + 142, shu + i * 15-8,
						null);
			}
			else if(m_hwmj[35 - i] ==1) {
				Utils.JoyDraw(canvas, this.ccBitmaps[1], nAllLeft + 142, shu + i * 15,
						null);
			}
		}
		for (int i = 0; i < 18; i++) {
			if (m_hwmj[54 + i] == 2) {
				Utils.JoyDraw(canvas, this.ccBitmaps[1], nAllLeft + 620, shu + i * 15,
						null);
				Utils.JoyDraw(canvas, this.ccBitmaps[1], nAllLeft + 620, shu + i * 15-8,
						null);
			}
			else if(m_hwmj[54 + i]==1) {
				Utils.JoyDraw(canvas, this.ccBitmaps[1], nAllLeft + 620, shu + i * 15,
						null);
			}
		}

	}

	/**
	 * This uses the same 72-entry layout as DrawFlatCC, with fixed row tops. Columns step 19 px
	 * and stacked row tiles are raised 10 px.
	 */
	public void DrawFlatCCH(Canvas canvas, char[] m_hwmj) {

		int jian = (nWidth - this.ccBitmaps[0].getWidth() * 18) / 2;
		for (int i = 0; i < 18; i++) {
			if (m_hwmj[36 + i] == 2) {
				Utils.JoyDraw(canvas, this.ccBitmaps[0], jian + i
						* this.ccBitmaps[0].getWidth(), nAllTop + 90+30,
						null);
				Utils.JoyDraw(canvas, this.ccBitmaps[0], jian + i
						* this.ccBitmaps[0].getWidth(), nAllTop + 90+30-10,
						null);

			} else if(m_hwmj[36 + i] ==1) {
				Utils.JoyDraw(canvas, this.ccBitmaps[0], jian + i
						* this.ccBitmaps[0].getWidth(), nAllTop +90+30,
						null);
			}
		}
		for (int i = 0; i < 18; i++) {
			if (m_hwmj[17 - i] == 2) {
				Utils.JoyDraw(canvas, this.ccBitmaps[0], jian + i
						* this.ccBitmaps[0].getWidth(), nAllTop + 459,
						null);
				Utils.JoyDraw(canvas, this.ccBitmaps[0], jian + i
						* this.ccBitmaps[0].getWidth(), nAllTop + 459-10,
						null);
			}
			else if(m_hwmj[17 - i] ==1) {
				Utils.JoyDraw(canvas, this.ccBitmaps[0], jian + i
						* this.ccBitmaps[0].getWidth(), nAllTop + 459,
						null);
			}
		}
		int shu = nAllTop +95;
		for (int i = 0; i < 18; i++) {
			if (m_hwmj[35 - i] == 2) {
				Utils.JoyDraw(canvas, this.ccBitmaps[1], nAllLeft + 143, shu + i * 19,
						null);
				Utils.JoyDraw(canvas, this.ccBitmaps[1], nAllLeft + 143, shu + i * 19-8,
						null);
			}
			else if(m_hwmj[35 - i] ==1) {
				Utils.JoyDraw(canvas, this.ccBitmaps[1], nAllLeft + 143, shu + i * 19,
						null);
			}
		}
		for (int i = 0; i < 18; i++) {
			if (m_hwmj[54 + i] == 2) {
				Utils.JoyDraw(canvas, this.ccBitmaps[1], nAllLeft + 800, shu + i * 19,
						null);
				Utils.JoyDraw(canvas, this.ccBitmaps[1], nAllLeft + 800, shu + i * 19-8,
						null);
			}
			else if(m_hwmj[54+ i]==1) {
				Utils.JoyDraw(canvas, this.ccBitmaps[1], nAllLeft + 800, shu + i * 19,
						null);
			}
		}

	}
}
