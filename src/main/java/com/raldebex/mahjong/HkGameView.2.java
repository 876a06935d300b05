package com.raldebex.mahjong;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.melsalia.utils.Utils;

/**
 * SurfaceView that draws the table. Positions mix raw pixels, values passed through
 * changePix_X/changePix_Y, and the nAllLeft/nAllTop offsets, so a layout change must keep to each
 * method's own scheme.
 */
public class HkGameView extends SurfaceView implements SurfaceHolder.Callback  {

	boolean isRunning = true;

	int moveDelay = 50;

	char[] charBuffer;

	Bitmap tableBitmap;
	Bitmap[] avatarBitmaps;

	public int mjheight=71;

	public int nWidth = 480;
	public int nHeight = 320;

	IntPairOne[] actionButtons_flat;

	Bitmap[] actionBitmaps_flat;
	public int nAllLeft = 0;
	public int nAllTop = 0;
	GameEngine engine;
	GdGame game;
	Bitmap[] gangBitmaps;


	// 动作。例如碰，杠
	public void DrawFlatActionPad(Canvas canvas) {
		// Button anchors are rewritten from nAllLeft/nAllTop on every call, so a change to either
		// offset shows on the next frame. Slot i is the seat of game.players[i], so at least four
		// entries are needed.
		actionButtons_flat[0].first = 757 + nAllLeft;
		actionButtons_flat[0].second = 435 + nAllTop;

		actionButtons_flat[1].first = 1015 + nAllLeft;
		actionButtons_flat[1].second = 150 + nAllTop;

		actionButtons_flat[2].first = 745 + nAllLeft;
		actionButtons_flat[2].second = 100 + nAllTop;

		actionButtons_flat[3].first = 250 + nAllLeft;
		actionButtons_flat[3].second = 200 + nAllTop;

		int i=0;
		for (i = 0; i < 4; i++) {
			// Action codes 1 to 4 pick actionBitmaps_flat[code - 1]. Any other code draws nothing
			// for that seat.
			switch (game.players[i].action) {
				case 1:
					Utils.JoyDraw( canvas,actionBitmaps_flat[0], actionButtons_flat[i].first,actionButtons_flat[i].second, null);
					break;

				case 2:
					Utils.JoyDraw( canvas,actionBitmaps_flat[1], actionButtons_flat[i].first,actionButtons_flat[i].second, null);
					break;

				case 3:
					Utils.JoyDraw( canvas,actionBitmaps_flat[2], actionButtons_flat[i].first,actionButtons_flat[i].second, null);
					break;

				case 4:
					Utils.JoyDraw( canvas, actionBitmaps_flat[3], actionButtons_flat[i].first,actionButtons_flat[i].second, null);
					break;

			}

		}

	}

	// 头像
	public void DrawFlatAvatar(Canvas canvas) {

		int X = changePix_X(0,nWidth);
		int Y = changePix_Y(329,nHeight);

		int X1 =  changePix_X(740,nWidth);
		int Y1 =  changePix_Y(130,nHeight);

		int X2 =  changePix_X(545,nWidth);
		int Y2 =  changePix_Y(0,nHeight);

		int X3 = changePix_X(0,nWidth);
		int Y3= changePix_Y(130,nHeight);

		changePix_X(55,nWidth);
		changePix_Y(339,nHeight);

		changePix_X(725,nWidth);
		changePix_Y(190,nHeight);

		changePix_X(600,nWidth);
		changePix_Y(0,nHeight);

		changePix_X(0,nWidth);
		changePix_Y(190,nHeight);

        int X0T = changePix_X(55,nWidth);
        int Y0T = changePix_Y(364,nHeight);

        // Subtracting the plate width puts the right seat's score plate flush against the scaled
        // 800 edge.
        int X1T = changePix_X(800,nWidth)-tableBitmap.getWidth();
        int Y1T = changePix_Y(193,nHeight);

        int X2T = changePix_X(600,nWidth);
        int Y2T= changePix_Y(35,nHeight);

        int X3T = changePix_X(0,nWidth);
        int Y3T= changePix_Y(193,nHeight);

        // randomIds maps each seat to an avatar, so every value must be a valid index into
        // avatarBitmaps.
        Utils.JoyDraw(canvas, avatarBitmaps[engine.randomIds[0]], X,  Y, null);
        Utils.JoyDraw(canvas, avatarBitmaps[engine.randomIds[1]], X1, Y1, null);
        Utils.JoyDraw( canvas,avatarBitmaps[engine.randomIds[2]], X2, Y2, null);
        Utils.JoyDraw( canvas,avatarBitmaps[engine.randomIds[3]], X3, Y3, null);

        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setTextSize(Utils.changePix_Y(22));
        paint.setAntiAlias(true);

        // Plates are drawn after the avatars and scores after the plates, so with overlap the
        // digits end up on top.
        Utils.JoyDraw( canvas,tableBitmap, X0T, Y0T, null);
        Utils.JoyDraw( canvas,tableBitmap, X1T, Y1T, null);
        Utils.JoyDraw( canvas,tableBitmap, X2T, Y2T, null);
        Utils.JoyDraw( canvas,tableBitmap, X3T, Y3T, null);

        DrawNum( canvas,game.players[0].score, X0T + Utils.changePix_X(25), Y0T + Utils.changePix_Y(5));
        DrawNum( canvas,game.players[1].score, X1T + Utils.changePix_X(25), Y1T + Utils.changePix_Y(5));
        DrawNum( canvas,game.players[2].score, X2T + Utils.changePix_X(25), Y2T + Utils.changePix_Y(5));
        DrawNum( canvas,game.players[3].score, X3T + Utils.changePix_X(25),Y3T + Utils.changePix_Y(5));
			}

	// 头像
	public void DrawFlatAvatarM(Canvas canvas) {

		int X = 0;
		// The bottom avatar sits above the hand row. With nHeight 320, a 60-px avatar and mjheight
		// 71, Y = 320 - 60 - 71 = 189.
		int Y = nHeight - avatarBitmaps[0].getHeight() - mjheight;

		int X1 = nWidth - avatarBitmaps[1].getWidth();
		int Y1 = 80;

		int X2 = 320 + nAllLeft;
		int Y2 = 0;

		int X3 = 0;
		int Y3 = 80;

		Utils.JoyDraw(canvas, avatarBitmaps[engine.randomIds[0]], X, Y, null);
		Utils.JoyDraw( canvas, avatarBitmaps[engine.randomIds[1]], X1, Y1, null);
		Utils.JoyDraw( canvas, avatarBitmaps[engine.randomIds[2]], X2, Y2, null);
		Utils.JoyDraw( canvas, avatarBitmaps[engine.randomIds[3]], X3, Y3, null);

		DrawNum( canvas, game.players[0].score, avatarBitmaps[0].getWidth() + 5, nHeight - 31 - mjheight + 17);

		DrawNum( canvas, game.players[1].score, X1, Y1
				+ avatarBitmaps[1].getHeight() + 17);

		DrawNum( canvas, game.players[2].score, X2 + avatarBitmaps[2].getWidth(), Y2 + 17);

		DrawNum( canvas, game.players[3].score, X3, Y3 + avatarBitmaps[3].getHeight() + 17);

	}

	//外区，例如碰杠，
	public void DrawFlatCC(Canvas canvas, char[] cards) {
		//上方
		int aag = (nWidth - gangBitmaps[0].getWidth() * 18) / 2;

		// aag centres an 18-tile row. With nWidth 480 and a 20-px tile, (480 - 360) / 2 = 60. If
		// 18 tiles are wider than nWidth, aag is negative and the row starts past the left edge.
		int i = 0;
		//上方（场上杠、碰的牌，例如是两张背面两张实面，下方是四张背面）
		for (i = 0; i < 18; i++) {
			// cards needs at least 68 slots, walked round the table: 0-17 bottom from right to
			// left, 18-35 left from bottom to top, 36-53 top from left to right, 54-67 right from
			// top to bottom. Value 2 draws two stacked backs, 1 draws one, and any other value
			// leaves a gap. 02 and 01 are octal literals equal to 2 and 1.
			if (cards[i + 36] == 02) // 单背
			{
				Utils.JoyDraw( canvas,gangBitmaps[0], aag + i * gangBitmaps[0].getWidth(), nAllTop + moveDelay + 62, null);
				// The second copy is drawn 5 px higher and after the first, so it covers part of
				// the lower one and reads as a stack. Swapping the two calls would change which
				// tile shows on top.
				Utils.JoyDraw( canvas,gangBitmaps[0], aag + i * gangBitmaps[0].getWidth(), nAllTop + moveDelay + 62 - 5, null);
			} else if (cards[i + 36] == 01) {
				Utils.JoyDraw( canvas,gangBitmaps[0], aag + i * gangBitmaps[0].getWidth(), nAllTop + moveDelay + 62, null);
			}
		}

		//下方（场上杠、碰的牌，例如是四张背面，上方是两张背面两张实面）
		for (i = 0; i < 18; i++) {
			// The reversed index keeps slot 0 at the right end of the bottom row.
			if (cards[17 - i] == 02) // 单背
			{
				Utils.JoyDraw( canvas,gangBitmaps[0], aag + i * gangBitmaps[0].getWidth(), nAllTop + moveDelay + 300 + 30, null);
				Utils.JoyDraw( canvas,gangBitmaps[0], aag + i * gangBitmaps[0].getWidth(), nAllTop + moveDelay + 300 + 30 - 5, null);
			} else if (cards[17 - i] == 01) {
				Utils.JoyDraw( canvas,gangBitmaps[0], aag + i * gangBitmaps[0].getWidth(), nAllTop + moveDelay + 300 + 30, null);
			}
		}
		//左边（场上杠、碰的牌，例如是两张背面两张实面，上方是四张背面）

		int aa = 50 + moveDelay;
		for (i = 0; i < 18; i++) {
			// The reversed index puts slot 35 at the top and slot 18 at the bottom of the left
			// column. Tiles step 15 px down.
			if (cards[35 - i] == 02) // 单背
			{
				Utils.JoyDraw( canvas,gangBitmaps[1], nAllLeft + 142 - 60, i * 15 + nAllTop + aa, null);
				Utils.JoyDraw( canvas,gangBitmaps[1], nAllLeft + 142 - 60, i * 15 + nAllTop + aa - 8, null);
			} else if (cards[35 - i] == 01) {
				Utils.JoyDraw( canvas,gangBitmaps[1], nAllLeft + 142 - 60, i * 15 + nAllTop + aa, null);
			}
		}

		//右边（场上杠、碰的牌，例如是四张背面，左方是两张背面两张实面）

		for (i = 0; i < 14; i++) {
			// The right column has only 14 slots, so it reads slots 54 to 67.
			if (cards[i + 54] == 02) // 单背
			{
				Utils.JoyDraw( canvas,gangBitmaps[1], nAllLeft + 620 + 60, i * 15 + nAllTop + aa, null);
				Utils.JoyDraw( canvas,gangBitmaps[1], nAllLeft + 620 + 60, i * 15 + nAllTop + aa - 8, null);
			} else if (cards[i + 54] == 01) {
				Utils.JoyDraw( canvas,gangBitmaps[1], nAllLeft + 620 + 60, i * 15 + nAllTop + aa, null);
			}
		}

	}

	//外区，例如不碰杠，
	public void DrawFlatCCH(Canvas canvas, char[] cards) {
		//上方
		int ag = 30;
		// Same slot layout and codes as DrawFlatCC. Here the stack offset is 10 px and the column
		// step is 19 px.
		int aag = (nWidth - gangBitmaps[0].getWidth() * 18) / 2;
		int i = 0;
		//上方（场上杠、碰的牌，例如是两张背面两张实面，下方是四张背面）
		for (i = 0; i < 18; i++) {
			if (cards[i + 36] == 02) // 单背
			{
				Utils.JoyDraw( canvas,gangBitmaps[0], aag + i * gangBitmaps[0].getWidth(), nAllTop + ag + 90, null);
				Utils.JoyDraw( canvas,gangBitmaps[0], aag + i * gangBitmaps[0].getWidth(), nAllTop + ag + 90 - 10, null);
			} else if (cards[i + 36] == 01) {
				Utils.JoyDraw( canvas,gangBitmaps[0], aag + i * gangBitmaps[0].getWidth(), nAllTop + ag + 90, null);
			}
		}
		//下方（场上杠、碰的牌，例如是四张背面，上方是两张背面两张实面）
		for (i = 0; i < 18; i++) {
			if (cards[17 - i] == 02) // 单背
			{
				Utils.JoyDraw( canvas,gangBitmaps[0], aag + i * gangBitmaps[0].getWidth(), nAllTop + 459, null);
				Utils.JoyDraw( canvas,gangBitmaps[0], aag + i * gangBitmaps[0].getWidth(), nAllTop + 459 - 10, null);
			} else if (cards[17 - i] == 01) {
				Utils.JoyDraw( canvas,gangBitmaps[0], aag + i * gangBitmaps[0].getWidth(), nAllTop + 459, null);
			}
		}
		//左边（场上杠、碰的牌，例如是两张背面两张实面，上方是四张背面）

		int aa = 95;

		for (i = 0; i < 18; i++) {
			if (cards[35 - i] == 02) // 单背
			{
				Utils.JoyDraw( canvas,gangBitmaps[1], nAllLeft + 143, i * 19 + nAllTop + aa, null);
				Utils.JoyDraw( canvas,gangBitmaps[1], nAllLeft + 143, i * 19 + nAllTop + aa - 8, null);
			} else if (cards[35 - i] == 01) {
				Utils.JoyDraw( canvas,gangBitmaps[1], nAllLeft + 143, i * 19 + nAllTop + aa, null);
			}
		}
		//右边（场上杠、碰的牌，例如是四张背面，左方是两张背面两张实面）

		for (i = 0; i < 14; i++) {
			if (cards[i + 54] == 02) // 单背
			{
				Utils.JoyDraw( canvas,gangBitmaps[1], nAllLeft + 800, i * 19 + nAllTop + aa, null);
				Utils.JoyDraw( canvas,gangBitmaps[1], nAllLeft + 800, i * 19 + nAllTop + aa - 8, null);
			} else if (cards[i + 54] == 01) {
				Utils.JoyDraw( canvas,gangBitmaps[1], nAllLeft + 800, i * 19 + nAllTop + aa, null);
			}
		}

	}
	//外区，只画面杠，
	public void DrawFlatCCM(Canvas canvas, char[] cards) {

		//上方
		int ag = 50;
		// This row start adds nAllLeft, so the top and bottom rows follow the horizontal offset
		// here.
		int aag = nAllLeft + (nWidth - gangBitmaps[0].getWidth() * 18) / 2;
		int i = 0;

		//上方（场上杠、碰的牌，例如是两张背面两张实面，下方是四张背面）

		for (i = 0; i < 18; i++) {
			if (cards[i + 36] == 02) // 单背
			{
				Utils.JoyDraw( canvas,gangBitmaps[0], aag + i * gangBitmaps[0].getWidth(), nAllTop + ag + 26, null);
				Utils.JoyDraw( canvas,gangBitmaps[0], aag + i * gangBitmaps[0].getWidth(), nAllTop + ag + 26 - 3, null);
			} else if (cards[i + 36] == 01) {
				Utils.JoyDraw( canvas,gangBitmaps[0], aag + i * gangBitmaps[0].getWidth(), nAllTop + ag + 26, null);
			}
		}
		//下方（场上杠、碰的牌，例如是四张背面，上方是两张背面两张实面）

		for (i = 0; i < 18; i++) {
			if (cards[17 - i] == 02) // 单背
			{
				Utils.JoyDraw( canvas,gangBitmaps[0], aag + i * gangBitmaps[0].getWidth(), nAllTop + 30 + 217, null);
				Utils.JoyDraw( canvas,gangBitmaps[0], aag + i * gangBitmaps[0].getWidth(), nAllTop + 30 + 217 - 3, null);
			} else if (cards[17 - i] == 01) {
				Utils.JoyDraw( canvas,gangBitmaps[0], aag + i * gangBitmaps[0].getWidth(), nAllTop + 30 + 217, null);
			}
		}
		//左边（场上杠、碰的牌，例如是两张背面两张实面，上方是四张背面）

		int aa = 42;
		// The column step here is 9 px and the stack offset is 4 px.
		for (i = 0; i < 18; i++) {
			if (cards[35 - i] == 02) // 单背
			{
				Utils.JoyDraw( canvas,gangBitmaps[1], nAllLeft + 70, i * 9 + nAllTop + aa + 20, null);
				Utils.JoyDraw( canvas,gangBitmaps[1], nAllLeft + 70, i * 9 + nAllTop + aa + 20 - 4, null);
			} else if (cards[35 - i] == 01) {
				Utils.JoyDraw( canvas,gangBitmaps[1], nAllLeft + 70, i * 9 + nAllTop + aa + 20, null);
			}
		}
		//右边（场上杠、碰的牌，例如是四张背面，左方是两张背面两张实面）
		for (i = 0; i < 14; i++) {
			if (cards[i + 54] == 02) // 单背
			{
				Utils.JoyDraw( canvas,gangBitmaps[1], nAllLeft + 390, i * 9 + nAllTop + aa + 20, null);
				Utils.JoyDraw( canvas,gangBitmaps[1], nAllLeft + 390, i * 9 + nAllTop + aa + 20 - 4, null);
			} else if (cards[i + 54] == 01) {
				Utils.JoyDraw( canvas,gangBitmaps[1], nAllLeft + 390, i * 9 + nAllTop + aa + 20, null);
			}
		}

	}


	//外区，只画面杠，
	public void DrawFlatCCPad(Canvas canvas, char[] cards) {

		//上方
		int ag = 0;
		// The columns below use fixed x positions 190 and 1030 plus nAllLeft, not values derived
		// from nWidth.
		int aag = (nWidth - gangBitmaps[0].getWidth() * 18) / 2;

		int i = 0;

		//上方（场上杠、碰的牌，例如是两张背面两张实面，下方是四张背面）

		for (i = 0; i < 18; i++) {
			if (cards[i + 36] == 02) // 单背
			{
				Utils.JoyDraw( canvas,gangBitmaps[0], aag + i * gangBitmaps[0].getWidth(), nAllTop+ag + 150, null);
				Utils.JoyDraw( canvas,gangBitmaps[0], aag + i * gangBitmaps[0].getWidth(), nAllTop+ag + 150 - 10, null);
			} else if (cards[i + 36] == 01) {
				Utils.JoyDraw( canvas,gangBitmaps[0], aag + i * gangBitmaps[0].getWidth(), nAllTop+ag + 150, null);
			}
		}


		//下方（场上杠、碰的牌，例如是四张背面，上方是两张背面两张实面）

		for (i = 0; i < 18; i++) {
			if (cards[17 - i] == 02) // 单背
			{
				Utils.JoyDraw( canvas,gangBitmaps[0], aag + i * gangBitmaps[0].getWidth(), nAllTop+ag + 530, null);
				Utils.JoyDraw( canvas,gangBitmaps[0], aag + i * gangBitmaps[0].getWidth(), nAllTop+ag + 530 - 10, null);
			} else if (cards[17 - i] == 01) {
				Utils.JoyDraw( canvas,gangBitmaps[0], aag + i * gangBitmaps[0].getWidth(), nAllTop+ag + 530, null);
			}
		}
		//左边（场上杠、碰的牌，例如是两张背面两张实面，上方是四张背面）

		int aa = 180;

		for (i = 0; i < 18; i++) {
			if (cards[35 - i] == 02) // 单背
			{
				Utils.JoyDraw( canvas,gangBitmaps[1], nAllLeft + 190, i * 19 + nAllTop+ aa, null);
				Utils.JoyDraw( canvas,gangBitmaps[1], nAllLeft + 190, i * 19 + nAllTop+ aa - 8, null);
			} else if (cards[35 - i] == 01) {
				Utils.JoyDraw( canvas,gangBitmaps[1], nAllLeft + 190, i * 19 +nAllTop+ aa, null);
			}
		}

		//右边（场上杠、碰的牌，例如是四张背面，左方是两张背面两张实面）

		for (i = 0; i < 14; i++) {
			if (cards[i + 54] == 02) // 单背
			{
				Utils.JoyDraw( canvas,gangBitmaps[1], nAllLeft + 1030, i * 19 + nAllTop + aa, null);
				Utils.JoyDraw( canvas,gangBitmaps[1], nAllLeft + 1030, i * 19 + nAllTop + aa - 8, null);
			} else if (cards[i + 54] == 01) {
				Utils.JoyDraw( canvas,gangBitmaps[1], nAllLeft + 1030, i * 19 + nAllTop + aa, null);
			}
		}

	}

}
