package com.raldebex.mahjong;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.melsalia.utils.Utils;

//表示牌
public class GameView extends SurfaceView implements SurfaceHolder.Callback {
	Game game;
	GameEngine engine;
	Bitmap[] bitmaps;

	Bitmap[] tileBitmaps;
	Bitmap[] avatarBitmaps;
	public String[] RoleName;

	/**
	 * mjheight is the bottom band that the avatar layouts keep clear. nAllLeft and nAllTop shift
	 * most drawing positions.
	 */
	public int mjheight = 71, nWidth = 480, nHeight = 320, nAllLeft=0, nAllTop=0;

	// vertical offset of the discard area in DrawFlatCC
	int flatTopOffset = 50;

	Bitmap avatarBitmap;
	Bitmap[] actionBitmaps;
	IntPairOne[] actionPositions;
	char[] charBuffer;

	/**
	 * This overwrites all four actionPositions before drawing, so the layout drawn last leaves its
	 * values in the shared array. actionPositions needs four non-null entries, and game.players
	 * needs at least four.
	 */
	public void DrawFlatActionH(Canvas canvas) {

		actionPositions[0].first = nAllLeft+520;
		actionPositions[0].second = nAllTop+372;
		actionPositions[1].first = nAllLeft+774;
		actionPositions[1].second = nAllTop+300;
		actionPositions[2].first = nAllLeft+530;
		actionPositions[2].second = nAllTop+110;
		actionPositions[3].first = nAllLeft+154;
		actionPositions[3].second = nAllTop+300;

		for (int i = 0; i < 4; i++) {
			Bitmap bitmap = null;
			float x = 0;
			float y = 0;
			// An action of 1 to 4 draws actionBitmaps[action - 1] at that seat's position. Any
			// other value, 0 included, draws nothing for the seat.
			switch (game.players[i].action) {
			case 1:
				bitmap = actionBitmaps[0];
				x = actionPositions[i].first;
				y = actionPositions[i].second;
				break;
			case 2:
				bitmap = actionBitmaps[1];
				x = actionPositions[i].first;
				y = actionPositions[i].second;
				break;
			case 3:
				bitmap = actionBitmaps[2];
				x = actionPositions[i].first;
				y = actionPositions[i].second;
				break;
			case 4:
				bitmap = actionBitmaps[3];
				x = actionPositions[i].first;
				y = actionPositions[i].second;
				break;
			default:
				continue;
			}
			Utils.JoyDraw(canvas, bitmap, x, y, null);
		}
	}

	/**
	 * This uses the same action-to-bitmap mapping as DrawFlatActionH, with smaller coordinates. It
	 * also overwrites the shared actionPositions.
	 */
	public void DrawFlatActionM(Canvas canvas) {		
		actionPositions[0].first = nAllLeft+220;
		actionPositions[0].second = nAllTop+160;
		actionPositions[1].first = nAllLeft+370;
		actionPositions[1].second = nAllTop+105;
		actionPositions[2].first = nAllLeft+220;
		actionPositions[2].second = nAllTop+60;
		actionPositions[3].first = nAllLeft+70;
		actionPositions[3].second = nAllTop+105;

		for (int i = 0; i < 4; i++) {
			Bitmap bitmap = null;
			float x = 0;
			float y = 0;
			switch (game.players[i].action) {
			case 1:
				bitmap = actionBitmaps[0];
				x = actionPositions[i].first;
				y = actionPositions[i].second;
				break;
			case 2:
				bitmap = actionBitmaps[1];
				x = actionPositions[i].first;
				y = actionPositions[i].second;
				break;
			case 3:
				bitmap = actionBitmaps[2];
				x = actionPositions[i].first;
				y = actionPositions[i].second;
				break;
			case 4:
				bitmap = actionBitmaps[3];
				x = actionPositions[i].first;
				y = actionPositions[i].second;
				break;
			default:
				continue;
			}
			Utils.JoyDraw(canvas, bitmap, x, y, null);

		}
	}
	
	/**
	 * This uses the same action-to-bitmap mapping as DrawFlatActionH, with this layout's
	 * coordinates. It also overwrites the shared actionPositions.
	 */
	public void DrawFlatActionPad(Canvas canvas) {		
		actionPositions[0].first = nAllLeft+757;
		actionPositions[0].second = nAllTop+435;
		actionPositions[1].first = nAllLeft+1015;
		actionPositions[1].second = nAllTop+150;
		actionPositions[2].first = nAllLeft+745;
		actionPositions[2].second = nAllTop+100;
		actionPositions[3].first = nAllLeft+250;
		actionPositions[3].second = nAllTop+200;

		for (int i = 0; i < 4; i++) {
			Bitmap bitmap = null;
			float x = 0;
			float y = 0;
			switch (game.players[i].action) {
			case 1:
				bitmap = actionBitmaps[0];
				x = actionPositions[i].first;
				y = actionPositions[i].second;
				break;
			case 2:
				bitmap = actionBitmaps[1];
				x = actionPositions[i].first;
				y = actionPositions[i].second;
				break;
			case 3:
				bitmap = actionBitmaps[2];
				x = actionPositions[i].first;
				y = actionPositions[i].second;
				break;
			case 4:
				bitmap = actionBitmaps[3];
				x = actionPositions[i].first;
				y = actionPositions[i].second;
				break;
			default:
				continue;
			}
			Utils.JoyDraw(canvas, bitmap, x, y, null);

		}
	}

	/**
	 * When engine.loggedIn is false, only seats 0 and 2 are drawn, from design coordinates passed
	 * through changePix_X and changePix_Y. When it is true, each active seat gets avatar, name and
	 * score, plus its marker when showMarker is set and gameState is not 1.
	 */
	public void DrawFlatAvatar(Canvas canvas) {
		if (!engine.loggedIn) {
			int ax1 = 0;
			int ay1 = 329;
			int ax2 = 740;
			int ay2 = 110;

			int ax3 = 550;
			int ay3 = 0;
			int ax4 = 0;
			int ay4 = 110;

			int ax5 = 55;
			int ay5 = 339;
			int ax6 = 710;
			int ay6 = 170;

			int ax7 = 600;
			int ay7 = 0;
			int ax8 = 0;
			int ay8 = 170;

			int ax9 = 55;
			int ay9 = 364;
			int ax10 = 710;
			int ay10 = 195;

			int ax11 = 600;
			int ay11 = 25;
			int ax12 = 0;
			int ay12 = 195;

			ax1 = changePix_X(ax1, nWidth);
			ay1 = changePix_Y(ay1, nHeight);
			ax2 = changePix_X(ax2, nWidth);
			ay2 = changePix_Y(ay2, nHeight);

			ax3 = changePix_X(ax3, nWidth);
			ay3 = changePix_Y(ay3, nHeight);
			ax4 = changePix_X(ax4, nWidth);
			ay4 = changePix_Y(ay4, nHeight);

			ax5 = changePix_X(ax5, nWidth);
			ay5 = changePix_Y(ay5, nHeight);
			ax6 = changePix_X(ax6, nWidth);
			ay6 = changePix_Y(ay6, nHeight);

			ax7 = changePix_X(ax7, nWidth);
			ay7 = changePix_Y(ay7, nHeight);
			ax8 = changePix_X(ax8, nWidth);
			ay8 = changePix_Y(ay8, nHeight);

			ax9 = changePix_X(ax9, nWidth);
			ay9 = changePix_Y(ay9, nHeight);
			ax10 = changePix_X(ax10, nWidth);
			ay10 = changePix_Y(ay10, nHeight);

			ax11 = changePix_X(ax11, nWidth);
			ay11 = changePix_Y(ay11, nHeight);
			ax12 = changePix_X(ax12, nWidth);
			ay12 = changePix_Y(ay12, nHeight);

			// Both avatarBitmaps and RoleName are indexed by engine.randomIds[seat]. Each must
			// cover every id that randomIds can hold.
			Utils.JoyDraw(canvas, avatarBitmaps[engine.randomIds[0]], ax1,
						ay1, null);
			Utils.JoyDraw(canvas, avatarBitmaps[engine.randomIds[2]], ax3,
					ay3, null);

			Paint paint = new Paint();
			paint.setColor(Color.WHITE);
			paint.setTextSize(Utils.changePix_Y(22));
			paint.setAntiAlias(true);

			canvas.drawText(RoleName[engine.randomIds[0]], ax5,
					ay5 + Utils.changePix_Y(20), paint);
			canvas.drawText(RoleName[engine.randomIds[2]], ax7,
					ay7 + Utils.changePix_Y(20), paint);

			DrawNum(canvas, game.players[0].score, ax9, ay9);
			DrawNum(canvas, game.players[2].score, ax11, ay11);
		} else {
			Paint paint = new Paint();
			paint.setTextSize(changePix_Y(18));
			paint.setAntiAlias(true);
			paint.setColor(Color.WHITE);
			if (game.players[0].active) {
				// Seat 0 sits above a bottom band of mjheight pixels. With nHeight 320, mjheight
				// 71 and an 80-pixel avatar, y = 169 - changePix_Y(10). Sizes come from
				// avatarBitmaps[seat], not from the bitmap actually drawn.
				Utils.JoyDraw(canvas, avatarBitmaps[engine.randomIds[0]], 0,
						nHeight - avatarBitmaps[0].getHeight() - mjheight - changePix_Y(10), null);
				canvas.drawText(engine.playerNames[0],
						avatarBitmaps[0].getWidth() + changePix_X(5), nHeight - mjheight - changePix_Y(40),
						paint);

				DrawNum(canvas, game.players[0].score,
						avatarBitmaps[0].getWidth() + changePix_X(5), nHeight - mjheight - changePix_Y(35));
				// engine.myscore is refreshed only here. It follows seat 0 only while logged in
				// and while that seat is active.
				engine.myscore = game.players[0].score;

				if (game.players[0].showMarker && game.gameState != 1) {
					Utils.JoyDraw(canvas, avatarBitmap, (nWidth - avatarBitmap.getWidth())/2,
							nHeight - avatarBitmap.getHeight() - mjheight - changePix_Y(10),
							null);
				}
			}
			if (game.players[1].active) {
				Utils.JoyDraw(canvas, avatarBitmaps[engine.randomIds[1]], changePix_X(800)
						- avatarBitmaps[1].getWidth(), changePix_Y(110), null);
				canvas.drawText(engine.playerNames[1], changePix_X(725),
						changePix_Y(130) + avatarBitmaps[1].getHeight(), paint);

				DrawNum(
						canvas,
						game.players[1].score,
						changePix_X(725),
						avatarBitmaps[1].getHeight()
								+ changePix_Y(135));

				if (game.players[1].showMarker && game.gameState != 1) {
					Utils.JoyDraw(canvas, avatarBitmap, nWidth
							- avatarBitmap.getWidth() - changePix_X(85),
							changePix_Y(130) + avatarBitmaps[1].getHeight(), null);
				}
			}
			if (game.players[2].active) {
				Utils.JoyDraw(canvas, avatarBitmaps[engine.randomIds[2]], changePix_X(550),
						0, null);
				canvas.drawText(engine.playerNames[2], changePix_X(550) + avatarBitmaps[2].getWidth(),
						changePix_Y(20), paint);

				DrawNum(
						canvas,
						game.players[2].score,
						changePix_X(550) + avatarBitmaps[2].getWidth(),
						changePix_Y(25));

				if (game.players[2].showMarker && game.gameState != 1) {
					Utils.JoyDraw(canvas, avatarBitmap, (nWidth - avatarBitmap.getWidth())/2,
							changePix_Y(80), null);
				}
			}
			if (game.players[3].active) {
				Utils.JoyDraw(canvas, avatarBitmaps[engine.randomIds[3]], 0
						, changePix_Y(110), null);
				canvas.drawText(engine.playerNames[3], 0,
						avatarBitmaps[3].getHeight()
								+ changePix_Y(130), paint);

				DrawNum(canvas, game.players[3].score, 0,
						changePix_Y(135)
								+ avatarBitmaps[3].getHeight());

				if (game.players[3].showMarker && game.gameState != 1) {
					Utils.JoyDraw(canvas, avatarBitmap, 0
							+ avatarBitmap.getWidth() + changePix_X(50),
							changePix_Y(130) + avatarBitmaps[1].getHeight(), null);
				}
			}
		}
	}

	/**
	 * When not logged in, all four seats are drawn whether active or not, in unscaled pixels. Of
	 * these, only seat 2 adds nAllLeft.
	 */
	public void DrawFlatAvatarM(Canvas canvas) {
		if (!engine.loggedIn) {
			int ax1 = 0;
			int ay1 = nHeight - avatarBitmaps[0].getHeight() - mjheight;
			int ax2 = nWidth - avatarBitmaps[1].getWidth();
			int ay2 = 80;
			int ax3 = nAllLeft + 320;
			int ay3 = 0;
			int ax4 = 0;
			int ay4 = 80;

			Utils.JoyDraw(canvas, avatarBitmaps[engine.randomIds[0]], ax1, ay1,
					null);
			Utils.JoyDraw(canvas, avatarBitmaps[engine.randomIds[1]], ax2, ay2,
					null);
			Utils.JoyDraw(canvas, avatarBitmaps[engine.randomIds[2]], ax3, ay3,
					null);
			Utils.JoyDraw(canvas, avatarBitmaps[engine.randomIds[3]], ax4, ay4,
					null);

			// With nHeight 320 and mjheight 71, the seat 0 score y is 320 - 31 - 71 + 17 = 235.
			DrawNum(canvas, game.players[0].score,
					ax1 + avatarBitmaps[0].getWidth() + 5, nHeight - 31 - mjheight + 17);
			DrawNum(canvas, game.players[1].score, ax2, ay2
					+ avatarBitmaps[1].getHeight() + 17);
			DrawNum(canvas, game.players[2].score,
					ax3 + avatarBitmaps[2].getWidth(), 17);
			DrawNum(canvas, game.players[3].score, 0,
					ay4 + avatarBitmaps[3].getHeight() + 17);
		} else {
			// ay1 = nHeight and ax2 = nWidth are screen edges. Seat 0 is measured up from the
			// bottom and seat 1 back from the right by its avatar width. Every position is shifted
			// by nAllLeft and nAllTop, except the seat 0 and 2 marker x, which centres on nWidth
			// alone.
			int ax1 = 0;
			int ay1 = nHeight;
			int ax2 = nWidth;
			int ay2 = 110;
			int ax3 = 250;
			int ay3 = 0;
			int ax4 = 0;
			int ay4 = 110;

			Paint paint = new Paint();
			// The text size is a fixed 18 here, whereas DrawFlatAvatar uses changePix_Y(18).
			paint.setTextSize(18);
			paint.setAntiAlias(true);
			paint.setColor(Color.WHITE);

			if (game.players[0].active) {
				Utils.JoyDraw(canvas, avatarBitmaps[engine.randomIds[0]],
						nAllLeft+ax1, nAllTop+ay1 - avatarBitmaps[0].getHeight() - mjheight - 10, null);
				canvas.drawText(engine.playerNames[0], nAllLeft+ax1
						+ avatarBitmaps[0].getWidth() + 5, nAllTop+ay1 -50- mjheight - 10 + 20 ,
						paint);

				DrawNum(canvas, game.players[0].score, nAllLeft+ax1
						+ avatarBitmaps[0].getWidth() + 5, nAllTop+ay1 -50- mjheight - 10 + 25);

				if (game.players[0].showMarker && game.gameState != 1) {
					Utils.JoyDraw(canvas, avatarBitmap, (nWidth - avatarBitmap.getWidth())/2, nAllTop+ay1
							- avatarBitmap.getHeight() - mjheight - 10, null);
				}
			}
			if (game.players[1].active) {
				Utils.JoyDraw(canvas, avatarBitmaps[engine.randomIds[1]], nAllLeft+ax2
						- avatarBitmaps[1].getWidth(), nAllTop+ay2, null);
				canvas.drawText(engine.playerNames[1], nAllLeft+ax2
						- 75, nAllTop+ay2 + avatarBitmaps[1].getHeight() + 20, paint);

				DrawNum(canvas, game.players[1].score, nAllLeft+ax2
						- 75, nAllTop+ay2
						+ avatarBitmaps[1].getHeight() + 25);

				if (game.players[1].showMarker && game.gameState != 1) {
					Utils.JoyDraw(canvas, avatarBitmap, nAllLeft+ax2
							- 75
							- avatarBitmap.getWidth() - 10, nAllTop+ay2
							+ avatarBitmaps[1].getHeight() + 20, null);
				}
			}
			if (game.players[2].active) {
				Utils.JoyDraw(canvas, avatarBitmaps[engine.randomIds[2]],
						nAllLeft+ax3, nAllTop+ay3, null);
				canvas.drawText(engine.playerNames[2],
						nAllLeft+ax3 + avatarBitmaps[2].getWidth(), nAllTop+ay3 + 20, paint);

				DrawNum(canvas, game.players[2].score,
						nAllLeft+ax3 + avatarBitmaps[2].getWidth(), nAllTop+ay3 + 25);

				if (game.players[2].showMarker && game.gameState != 1) {
					Utils.JoyDraw(canvas, avatarBitmap, (nWidth - avatarBitmap.getWidth())/2,
							nAllTop+ay3 + 80, null);
				}
			}
			if (game.players[3].active) {
				Utils.JoyDraw(canvas, avatarBitmaps[engine.randomIds[3]], nAllLeft+ax4,
						nAllTop+ay4, null);
				canvas.drawText(engine.playerNames[3], nAllLeft+ax4, nAllTop+ay4
						+ avatarBitmaps[3].getHeight() + 20, paint);

				DrawNum(canvas, game.players[3].score, nAllLeft+ax4, nAllTop+ay4
						+ avatarBitmaps[3].getHeight() + 25);

				if (game.players[3].showMarker && game.gameState != 1) {
					Utils.JoyDraw(canvas, avatarBitmap,
							nAllLeft+ax4 + avatarBitmap.getWidth() + 50, nAllTop+ay4
									+ avatarBitmaps[1].getHeight() + 20, null);
				}

			}
		}
	}

	/**
	 * chupaiBuffer must hold at least 72 entries, as four 18-slot discard rows. Indices 0-17 are
	 * the bottom row, rising right to left. Indices 18-35 are the left column, rising bottom to
	 * top. Indices 36-53 are the top row, rising left to right. Indices 54-71 are the right
	 * column, rising top to bottom. A slot of 1 draws one tile, 2 draws a stacked pair, and any
	 * other value leaves the slot empty.
	 */
	public void DrawFlatCC(Canvas canvas, char[] chupaiBuffer) {
		// This centres 18 tiles in nWidth. With nWidth 480 and a 20-pixel tile, starx = (480 -
		// 360) / 2 = 60. A tile wider than nWidth / 18 makes starx negative. The rows take no
		// nAllLeft, unlike the side columns.
		int starx = (nWidth - tileBitmaps[0]
				.getWidth() * 18) / 2;

		for (int i = 0; i < 18; i++) {
			if (chupaiBuffer[36 + i] == 2) { // 格
				// The lower copy is drawn first so the copy 5 pixels higher, drawn second,
				// overlaps it. Swapping the two calls changes which tile shows on top.
				Utils.JoyDraw(canvas, tileBitmaps[0],
						starx + tileBitmaps[0].getWidth() * i,
						nAllTop + flatTopOffset + 62, null);
				Utils.JoyDraw(canvas, tileBitmaps[0], starx + tileBitmaps[0]
						.getWidth() * i, nAllTop + flatTopOffset + 62 - 5, null);
			} else if (chupaiBuffer[36 + i] == 1) { // 正
				Utils.JoyDraw(canvas, tileBitmaps[0],
						starx + tileBitmaps[0].getWidth() * i, nAllTop + flatTopOffset + 62, null);
			}
		}

		for (int i = 0; i < 18; i++) {
			if (chupaiBuffer[17 - i] == 2) { // 格

				Utils.JoyDraw(canvas, tileBitmaps[0],
						starx + tileBitmaps[0].getWidth() * i,
						nAllTop + flatTopOffset + 300, null);
				Utils.JoyDraw(canvas, tileBitmaps[0], starx + tileBitmaps[0]
						.getWidth() * i, nAllTop + flatTopOffset + 300 - 5, null);
			} else if (chupaiBuffer[17 - i] == 1) { // 正
				Utils.JoyDraw(canvas, tileBitmaps[0],
						starx + tileBitmaps[0].getWidth() * i, nAllTop + flatTopOffset + 300, null);
			}
		}

		// Side columns step 15 pixels per slot, so 18 slots span 270 pixels below Y. Stacked pairs
		// here sit 8 pixels apart instead of 5.
		int Y = nAllTop + 50 + flatTopOffset;
		for (int i = 0; i < 18; i++) {
			if (chupaiBuffer[35 - i] == 2) { // 格

				Utils.JoyDraw(canvas, tileBitmaps[1], nAllLeft + 142,
						Y + i * 15, null);
				Utils.JoyDraw(canvas, tileBitmaps[1], nAllLeft + 142, Y + i * 15 - 8,
						null);
			} else if (chupaiBuffer[35 - i] == 1) { // 正
				Utils.JoyDraw(canvas, tileBitmaps[1], nAllLeft + 142, Y + i * 15,
						null);
			}
		}

		for (int i = 0; i < 18; i++) {
			if (chupaiBuffer[54 + i] == 2) { // 格
				Utils.JoyDraw(canvas, tileBitmaps[1], nAllLeft + 620,
						Y + i * 15, null);
				Utils.JoyDraw(canvas, tileBitmaps[1], nAllLeft + 620, Y + i * 15 - 8,
						null);
			} else if (chupaiBuffer[54 + i] == 1) { // 正
				Utils.JoyDraw(canvas, tileBitmaps[1], nAllLeft + 620, Y + i * 15,
						null);
			}

		}
	}

	/**
	 * This uses the same buffer layout as DrawFlatCC, with its own fixed positions. The top row is
	 * at nAllTop + 120 and the bottom row at nAllTop + 459. Columns are at nAllLeft + 143 and +
	 * 800, stepping 19 pixels. Row pairs are stacked 10 pixels apart, and flatTopOffset is not
	 * used.
	 */
	public void DrawFlatCCH(Canvas canvas, char[] chupaiBuffer) {

		int starx = (nWidth - tileBitmaps[0]
				.getWidth() * 18) / 2;

		for (int i = 0; i < 18; i++) {
			if (chupaiBuffer[36 + i] == 2) { // 格
				Utils.JoyDraw(canvas, tileBitmaps[0],
						starx + tileBitmaps[0].getWidth() * i,
						nAllTop + 30 + 90, null);
				Utils.JoyDraw(canvas, tileBitmaps[0], starx + tileBitmaps[0]
						.getWidth() * i, nAllTop + 30 + 90 - 10, null);
			} else if (chupaiBuffer[36 + i] == 1) { // 正
				Utils.JoyDraw(canvas, tileBitmaps[0],
						starx + tileBitmaps[0].getWidth() * i, nAllTop + 30 + 90, null);
			}
		}

		for (int i = 0; i < 18; i++) {
			if (chupaiBuffer[17 - i] == 2) { // 格

				Utils.JoyDraw(canvas, tileBitmaps[0],
						starx + tileBitmaps[0].getWidth() * i,
						nAllTop+(369 + 3 * 30), null);
				Utils.JoyDraw(canvas, tileBitmaps[0], starx + tileBitmaps[0]
						.getWidth() * i, nAllTop+(369 + 3 * 30) - 10, null);
			} else if (chupaiBuffer[17 - i] == 1) { // 正
				Utils.JoyDraw(canvas, tileBitmaps[0],
						starx + tileBitmaps[0].getWidth() * i, nAllTop+(369 + 3 * 30), null);
			}
		}

		int Y = nAllTop + 95;
		for (int i = 0; i < 18; i++) {
			if (chupaiBuffer[35 - i] == 2) { // 格

				Utils.JoyDraw(canvas, tileBitmaps[1], nAllLeft + 143,
						Y + i * 19, null);
				Utils.JoyDraw(canvas, tileBitmaps[1], nAllLeft + 143,
						Y + i * 19 - 8, null);
			} else if (chupaiBuffer[35 - i] == 1) { // 正
				Utils.JoyDraw(canvas, tileBitmaps[1], nAllLeft + 143,
						Y + i * 19, null);
			}
		}

		for (int i = 0; i < 18; i++) {
			if (chupaiBuffer[54 + i] == 2) { // 格
				Utils.JoyDraw(canvas, tileBitmaps[1], nAllLeft + 800,
						Y + i * 19, null);
				Utils.JoyDraw(canvas, tileBitmaps[1], nAllLeft + 800,
						Y + i * 19 - 8,
						null);
			} else if (chupaiBuffer[54 + i] == 1) { // 正
				Utils.JoyDraw(canvas, tileBitmaps[1], nAllLeft + 800,
						Y + i * 19, null);
			}

		}
	}
}
