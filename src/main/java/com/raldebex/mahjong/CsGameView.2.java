package com.raldebex.mahjong;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.melsalia.utils.Utils;

/**
 * Draws the flat-table avatars, names, scores and action markers for four seats: index 0 is south,
 * 1 east, 2 north and 3 west. Each Draw method expects game.players, actionSprites and
 * engine.randomIds to hold at least four entries.
 */
public class CsGameView extends SurfaceView implements SurfaceHolder.Callback
{
	/**
	 * Height kept free for the south tile row; the south avatar, name, score and action marker are
	 * all placed above it.
	 */
	public int mjheight = 71;
	/**
	 * Drawing area size and offset. The 480x320 values hold only until they are assigned
	 * elsewhere.
	 */
	public int nWidth = 480, nHeight = 320, nAllLeft, nAllTop;

	GameEngine engine;
	Game game;

	BitButtonArray buttons;

	// player actions
	FrameSet[] actionSprites;
	Bitmap actionBitmap, avatars[];
	int[] intValues;
	Bitmap actionBitmaps[];

	public String[] RoleName;

	/**
	 * The H, M and Pad variants share one drawing loop and differ only in the seat positions. Each
	 * call overwrites actionSprites' x and y, so the variant that ran last decides where those
	 * sprites sit.
	 */
	public void DrawFlatActionH(Canvas g)
	{
		actionSprites[0].x = nAllLeft + 520;
		actionSprites[0].y = nAllTop + 372;
		actionSprites[1].x = nAllLeft + 774;
		actionSprites[1].y = nAllTop + 300;
		actionSprites[2].x = nAllLeft + 530;
		actionSprites[2].y = nAllTop + 110;
		actionSprites[3].x = nAllLeft + 154;
		actionSprites[3].y = nAllTop + 300;

		// An action of 1 to 4 picks actionBitmaps[action - 1]. Any other value, such as 0, draws
		// nothing for that seat.
		for (int pos = 0; pos < 4; pos++)
		{
			switch (game.players[pos].action)
			{
			case 1:
				Utils.JoyDraw(g, actionBitmaps[0], actionSprites[pos].x,
						actionSprites[pos].y, null);
				break;
			case 2:
				Utils.JoyDraw(g, actionBitmaps[1], actionSprites[pos].x,
						actionSprites[pos].y, null);
				break;
			case 3:
				Utils.JoyDraw(g, actionBitmaps[2], actionSprites[pos].x,
						actionSprites[pos].y, null);
				break;
			case 4:
				Utils.JoyDraw(g, actionBitmaps[3], actionSprites[pos].x,
						actionSprites[pos].y, null);
				break;
			}
		}
	}

	/**
	 * Same as DrawFlatActionH, with positions for the M layout.
	 */
	public void DrawFlatActionM(Canvas g)
	{
		actionSprites[0].x = nAllLeft + 220;
		actionSprites[0].y = nAllTop + 160;
		actionSprites[1].x = nAllLeft + 370;
		actionSprites[1].y = nAllTop + 105;
		actionSprites[2].x = nAllLeft + 220;
		actionSprites[2].y = nAllTop + 60;
		actionSprites[3].x = nAllLeft + 70;
		actionSprites[3].y = nAllTop + 105;

		for (int pos = 0; pos < 4; pos++)
		{
			switch (game.players[pos].action)
			{
			case 1:
				Utils.JoyDraw(g, actionBitmaps[0], actionSprites[pos].x,
						actionSprites[pos].y, null);
				break;
			case 2:
				Utils.JoyDraw(g, actionBitmaps[1], actionSprites[pos].x,
						actionSprites[pos].y, null);
				break;
			case 3:
				Utils.JoyDraw(g, actionBitmaps[2], actionSprites[pos].x,
						actionSprites[pos].y, null);
				break;
			case 4:
				Utils.JoyDraw(g, actionBitmaps[3], actionSprites[pos].x,
						actionSprites[pos].y, null);
				break;
			}
		}
	}

	/**
	 * Same as DrawFlatActionH, with positions for the Pad layout.
	 */
	public void DrawFlatActionPad(Canvas g)
	{
		actionSprites[0].x = nAllLeft + 757;
		actionSprites[0].y = nAllTop + 435;
		actionSprites[1].x = nAllLeft + 1015;
		actionSprites[1].y = nAllTop + 150;
		actionSprites[2].x = nAllLeft + 745;
		actionSprites[2].y = nAllTop + 100;
		actionSprites[3].x = nAllLeft + 250;
		actionSprites[3].y = nAllTop + 200;

		for (int pos = 0; pos < 4; pos++)
		{
			switch (game.players[pos].action)
			{
			case 1:
				Utils.JoyDraw(g, actionBitmaps[0], actionSprites[pos].x,
						actionSprites[pos].y, null);
				break;
			case 2:
				Utils.JoyDraw(g, actionBitmaps[1], actionSprites[pos].x,
						actionSprites[pos].y, null);
				break;
			case 3:
				Utils.JoyDraw(g, actionBitmaps[2], actionSprites[pos].x,
						actionSprites[pos].y, null);
				break;
			case 4:
				Utils.JoyDraw(g, actionBitmaps[3], actionSprites[pos].x,
						actionSprites[pos].y, null);
				break;
			}
		}
	}

	/**
	 * The branch not logged in scales fixed coordinates to the current size and labels seats with
	 * RoleName. The logged-in branch uses engine.playerNames and draws only seats marked visible.
	 */
	public void DrawFlatAvatar(Canvas g)
	{
		if (!engine.loggedIn)
		{
			// These are layout coordinates before scaling. changePix_X and changePix_Y map each
			// one onto nWidth and nHeight, so a change here must stay in the same coordinate
			// space.
			int x0 = 0, y0 = 329, x1 = 750, y1 = 110, x2 = 550, y2 = 0, x3 = 0, y3 = 110, textX0 = 55, textY0 = 339, textX1 = 725, textY1 = 170, textX2 = 600, textY2 = 0, textX3 = 0, textY3 = 170, scoreX0 = 55, scoreY0 = 364, scoreX1 = 725, scoreY1 = 195, scoreX2 = 600, scoreY2 = 25, scoreX3 = 0, scoreY3 = 195;
			x0 = changePix_X(x0, nWidth);
			y0 = changePix_Y(y0, nHeight);
			x1 = changePix_X(x1, nWidth);
			y1 = changePix_Y(y1, nHeight);
			x2 = changePix_X(x2, nWidth);
			y2 = changePix_Y(y2, nHeight);
			x3 = changePix_X(x3, nWidth);
			y3 = changePix_Y(y3, nHeight);

			textX0 = changePix_X(textX0, nWidth);
			textY0 = changePix_Y(textY0, nHeight);
			textX1 = changePix_X(textX1, nWidth);
			textY1 = changePix_Y(textY1, nHeight);
			textX2 = changePix_X(textX2, nWidth);
			textY2 = changePix_Y(textY2, nHeight);
			textX3 = changePix_X(textX3, nWidth);
			textY3 = changePix_Y(textY3, nHeight);

			scoreX0 = changePix_X(scoreX0, nWidth);
			scoreY0 = changePix_Y(scoreY0, nHeight);
			scoreX1 = changePix_X(scoreX1, nWidth);
			scoreY1 = changePix_Y(scoreY1, nHeight);
			scoreX2 = changePix_X(scoreX2, nWidth);
			scoreY2 = changePix_Y(scoreY2, nHeight);
			scoreX3 = changePix_X(scoreX3, nWidth);
			scoreY3 = changePix_Y(scoreY3, nHeight);

			// Each engine.randomIds entry indexes both avatars and RoleName, so it must be a valid
			// index in both arrays.
			Utils.JoyDraw(g, avatars[engine.randomIds[0]], x0, y0, null);
			Utils.JoyDraw(g, avatars[engine.randomIds[1]], x1, y1, null);
			Utils.JoyDraw(g, avatars[engine.randomIds[2]], x2, y2, null);
			Utils.JoyDraw(g, avatars[engine.randomIds[3]], x3, y3, null);

			Paint p = new Paint();
			p.setColor(android.graphics.Color.WHITE);
			p.setTextSize(Utils.changePix_Y(22));
			p.setAntiAlias(true);
			// drawText places the text baseline at y, so the scaled 20 pushes the name down below
			// its anchor point.
			g.drawText(RoleName[engine.randomIds[0]], textX0,
					textY0 + Utils.changePix_Y(20), p);
			g.drawText(RoleName[engine.randomIds[1]], textX1,
					textY1 + Utils.changePix_Y(20), p);
			g.drawText(RoleName[engine.randomIds[2]], textX2,
					textY2 + Utils.changePix_Y(20), p);
			g.drawText(RoleName[engine.randomIds[3]], textX3,
					textY3 + Utils.changePix_Y(20), p);
			DrawNum(g, game.players[0].score, scoreX0, scoreY0);
			DrawNum(g, game.players[1].score, scoreX1, scoreY1);
			DrawNum(g, game.players[2].score, scoreX2, scoreY2);
			DrawNum(g, game.players[3].score, scoreX3, scoreY3);
		} else
		{
			Paint p = new Paint();
			p.setTextSize(changePix_Y(18));
			p.setAntiAlias(true);
			p.setColor(android.graphics.Color.WHITE);

			if (game.players[0].visible)
			{
				// Positions are measured from avatars[0] while avatars[randomIds[0]] is drawn. All
				// avatar bitmaps are therefore expected to share one size.
				Utils.JoyDraw(g, avatars[engine.randomIds[0]], 0, nHeight - 0
						- avatars[0].getHeight() - mjheight - changePix_Y(10),
						null);

				g.drawText(
						engine.playerNames[0],
						0 + avatars[0].getWidth() + changePix_X(5),
						nHeight - 0 - mjheight - changePix_Y(60), p);

				DrawNum(g, game.players[0].score, 0
						+ avatars[0].getWidth() + changePix_X(5), nHeight - 0
						- mjheight - changePix_Y(35));

				// While game.mode is 1 no seat shows the action marker, even when hasAction is
				// set.
				if (game.players[0].hasAction
						&& game.mode != 1)
				{
					// The marker is centred horizontally. For example, nWidth 480 and a bitmap 100
					// wide give x = 190.
					Utils.JoyDraw(g, actionBitmap,
							(nWidth - actionBitmap.getWidth()) / 2, nHeight - 0
									- actionBitmap.getHeight() - mjheight
									- changePix_Y(10), null);
				}
			} // south

			if (game.players[1].visible)
			{
				Utils.JoyDraw(g, avatars[engine.randomIds[1]], 0 + changePix_X(800)
						- avatars[1].getWidth(), 0 + changePix_Y(110), null);
				g.drawText(engine.playerNames[1], 0
						+ changePix_X(725), 0 + changePix_Y(110)
						+ avatars[1].getHeight(), p);

				DrawNum(g, game.players[1].score, 0
						+ changePix_X(725), 0 + avatars[1].getHeight()
						+ changePix_Y(135));
				if (game.players[1].hasAction
						&& game.mode != 1)
				{
					Utils.JoyDraw(g, actionBitmap, 0 + nWidth
							- actionBitmap.getWidth() - changePix_X(85), 0
							+ changePix_Y(130) + avatars[1].getHeight(), null);
				}
			} // east

			if (game.players[2].visible)
			{
				Utils.JoyDraw(g, avatars[engine.randomIds[2]], 0 + changePix_X(550),
						0, null);
				g.drawText(engine.playerNames[2], 0
						+ changePix_X(550) + avatars[2].getWidth(), 0
						+ changePix_Y(10), p);

				DrawNum(g, game.players[2].score, 0
						+ changePix_X(550) + avatars[2].getWidth(), 0
						+ changePix_Y(25));
				if (game.players[2].hasAction
						&& game.mode != 1)
				{
					Utils.JoyDraw(g, actionBitmap,
							(nWidth - actionBitmap.getWidth()) / 2, 0
									+ changePix_Y(80), null);
				}
			} // north

			if (game.players[3].visible)
			{
				Utils.JoyDraw(g, avatars[engine.randomIds[3]], 0, 0
						+ changePix_Y(110), null);
				g.drawText(engine.playerNames[3], 0, 0
						+ avatars[3].getHeight() + changePix_Y(130), p);

				DrawNum(g, game.players[3].score, 0,
						0 + changePix_Y(135) + avatars[3].getHeight());
				if (game.players[3].hasAction
						&& game.mode != 1)
				{
					Utils.JoyDraw(g, actionBitmap, 0 + actionBitmap.getWidth()
							+ changePix_X(50),
							0 + changePix_Y(130) + avatars[1].getHeight(), null);
				}
			} // west

		}

	}

	/**
	 * Unscaled pixel layout. Offsets are added to nAllLeft and nAllTop instead of passing through
	 * changePix_X and changePix_Y.
	 */
	public void DrawFlatAvatar1920(Canvas g)
	{
		if (!engine.loggedIn)
		{
			// Without login this layout draws avatars and scores only, with no names.
			Utils.JoyDraw(g, avatars[engine.randomIds[0]], nAllLeft + 0, nAllTop + nHeight - 500, null);
			Utils.JoyDraw(g, avatars[engine.randomIds[1]], nWidth - avatars[1].getWidth(), nAllTop + 150, null);
			// 700 + 300 - 100 puts the north avatar at nAllLeft + 900. The north score beneath
			// uses the same sum.
			Utils.JoyDraw(g, avatars[engine.randomIds[2]], nAllLeft + 700 + 300 - 100, nAllTop + 0, null);
			Utils.JoyDraw(g, avatars[engine.randomIds[3]], nAllLeft + 0, nAllTop + 150, null);

			DrawNum(g, game.players[0].score, nAllLeft + avatars[0].getWidth() + 5, nHeight - 50 - mjheight - 10 + 25);
			DrawNum(g, game.players[1].score, nWidth - 90, avatars[1].getHeight() + 150 + 25);
			DrawNum(g, game.players[2].score, nAllLeft + 700 + avatars[2].getWidth() + 300 - 100, 25);
			DrawNum(g, game.players[3].score, nAllLeft + 0, avatars[3].getHeight() + 150 + 25);
		} else
		{
			Paint p = new Paint();
			// Fixed text size of 18 pixels, not scaled.
			p.setTextSize(18);
			p.setAntiAlias(true);
			p.setColor(android.graphics.Color.WHITE);

			if (game.players[0].visible)
			{
				// South y is nHeight minus the avatar height, mjheight and 10. For example, 320 -
				// 60 - 71 - 10 = 179 for a 60-pixel avatar.
				Utils.JoyDraw(g, avatars[engine.randomIds[0]], nAllLeft + 0, nAllTop + nHeight - avatars[0].getHeight() - mjheight
						- 10, null);

				g.drawText(engine.playerNames[0], nAllLeft + avatars[0].getWidth() + 5, nAllTop + nHeight - 50 - mjheight
						- 10 + 20, p);

				DrawNum(g, game.players[0].score, nAllLeft + avatars[0].getWidth() + 5, nAllTop + nHeight - 50 - mjheight
						- 10 + 25);

				if (game.players[0].hasAction && game.mode != 1)
				{
					Utils.JoyDraw(g, actionBitmap, (nWidth - actionBitmap.getWidth()) / 2, nAllTop + nHeight - actionBitmap.getHeight()
							- mjheight - 10, null);
				}
			} // south

			if (game.players[1].visible)
			{
				Utils.JoyDraw(g, avatars[engine.randomIds[1]], nAllLeft + nWidth - avatars[1].getWidth(), nAllTop + 110, null);

				g.drawText(engine.playerNames[1], nAllLeft + nWidth - 75, nAllTop + 110 + avatars[1].getHeight() + 20, p);

				DrawNum(g, game.players[1].score, nAllLeft + nWidth - 75, nAllTop + 110 + avatars[1].getHeight() + 25);
				if (game.players[1].hasAction && game.mode != 1)
				{
					Utils.JoyDraw(g, actionBitmap, nAllLeft + nWidth - 75 - actionBitmap.getWidth() - 10, nAllTop + 110 + avatars[0].getHeight()
							+ 20, null);
				}
			} // east

			if (game.players[2].visible)
			{
				Utils.JoyDraw(g, avatars[engine.randomIds[2]], nAllLeft + 550, nAllTop + 0, null);

				g.drawText(engine.playerNames[2], nAllLeft + 550 + avatars[2].getWidth(), nAllTop + 0 + 20, p);

				DrawNum(g, game.players[2].score, nAllLeft + 550 + avatars[2].getWidth(), nAllTop + 0 + 25);
				if (game.players[2].hasAction && game.mode != 1)
				{
					Utils.JoyDraw(g, actionBitmap, (nWidth - actionBitmap.getWidth()) / 2, nAllTop + 0 + 80, null);
				}
			} // north

			if (game.players[3].visible)
			{
				Utils.JoyDraw(g, avatars[engine.randomIds[3]], nAllLeft + 0, nAllTop + 110, null);

				g.drawText(engine.playerNames[3], nAllLeft + 0, nAllTop + 110 + avatars[3].getHeight() + 20, p);

				DrawNum(g, game.players[3].score, nAllLeft + 0, nAllTop + 110 + avatars[3].getHeight() + 25);
				if (game.players[3].hasAction && game.mode != 1)
				{
					Utils.JoyDraw(g, actionBitmap, nAllLeft + actionBitmap.getWidth() + 50, nAllTop + 110 + avatars[1].getHeight() + 20, null);
				}
			} // west

		}

	}

	/**
	 * Unscaled layout like DrawFlatAvatar1920, with north at nAllLeft + 700 and east and west
	 * lowered to nAllTop + 150.
	 */
	public void DrawFlatAvatarH(Canvas g)
	{
		if (!engine.loggedIn)
		{
			Utils.JoyDraw(g, avatars[engine.randomIds[0]], nAllLeft + 0, nAllTop + nHeight - avatars[0].getHeight() - mjheight - 10, null);
			Utils.JoyDraw(g, avatars[engine.randomIds[1]], nWidth - avatars[1].getWidth(), nAllTop + 150, null);
			Utils.JoyDraw(g, avatars[engine.randomIds[2]], nAllLeft + 700, nAllTop + 0, null);
			Utils.JoyDraw(g, avatars[engine.randomIds[3]], nAllLeft + 0, nAllTop + 150, null);

			DrawNum(g, game.players[0].score, nAllLeft + avatars[0].getWidth() + 5, nHeight - 50 - mjheight - 10 + 25);
			DrawNum(g, game.players[1].score, nWidth - 90, avatars[1].getHeight() + 150 + 25);
			DrawNum(g, game.players[2].score, nAllLeft + 700 + avatars[2].getWidth(), 25);
			DrawNum(g, game.players[3].score, nAllLeft + 0, avatars[3].getHeight() + 150 + 25);
		} else
		{
			Paint p = new Paint();
			// Fixed text size of 24 pixels, not scaled.
			p.setTextSize(24);
			p.setAntiAlias(true);
			p.setColor(android.graphics.Color.WHITE);

			if (game.players[0].visible)
			{
				Utils.JoyDraw(g, avatars[engine.randomIds[0]], nAllLeft + 0, nAllTop + nHeight - avatars[0].getHeight() - mjheight
						- 10, null);

				g.drawText(engine.playerNames[0], nAllLeft + avatars[0].getWidth() + 5, nAllTop + nHeight - 50 - mjheight
						- 10 + 20, p);

				DrawNum(g, game.players[0].score, nAllLeft + avatars[0].getWidth() + 5, nAllTop + nHeight - 50 - mjheight
						- 10 + 25);

				if (game.players[0].hasAction && game.mode != 1)
				{
					Utils.JoyDraw(g, actionBitmap, (nWidth - actionBitmap.getWidth()) / 2, nAllTop + nHeight - actionBitmap.getHeight()
							- mjheight - 10, null);
				}
			} // south

			if (game.players[1].visible)
			{
				Utils.JoyDraw(g, avatars[engine.randomIds[1]], nWidth - avatars[1].getWidth(), nAllTop + 150, null);

				// Name and score share the x of nWidth - 90. The east action marker sits 10 pixels
				// left of that column.
				g.drawText(engine.playerNames[1], nWidth - 90, nAllTop + 150 + avatars[1].getHeight() + 20, p);

				DrawNum(g, game.players[1].score, nWidth - 90, nAllTop + 150 + avatars[1].getHeight() + 25);
				if (game.players[1].hasAction && game.mode != 1)
				{
					Utils.JoyDraw(g, actionBitmap, nWidth - 90 - actionBitmap.getWidth() - 10, nAllTop + 150 + avatars[1].getHeight() + 20, null);
				}
			} // east

			if (game.players[2].visible)
			{
				Utils.JoyDraw(g, avatars[engine.randomIds[2]], nAllLeft + 700, nAllTop + 0, null);

				g.drawText(engine.playerNames[2], nAllLeft + 700 + avatars[2].getWidth(), nAllTop + 0 + 20, p);

				DrawNum(g, game.players[2].score, nAllLeft + 700 + avatars[2].getWidth(), nAllTop + 0 + 25);
				if (game.players[2].hasAction && game.mode != 1)
				{
					Utils.JoyDraw(g, actionBitmap, (nWidth - actionBitmap.getWidth()) / 2, nAllTop + 0 + 80, null);
				}
			} // north

			if (game.players[3].visible)
			{
				Utils.JoyDraw(g, avatars[engine.randomIds[3]], nAllLeft + 0, nAllTop + 150, null);

				g.drawText(engine.playerNames[3], nAllLeft + 0, nAllTop + 150 + avatars[3].getHeight() + 20, p);

				DrawNum(g, game.players[3].score, nAllLeft + 0, nAllTop + 150 + avatars[3].getHeight() + 25);
				if (game.players[3].hasAction && game.mode != 1)
				{
					Utils.JoyDraw(g, actionBitmap, nAllLeft + actionBitmap.getWidth() + 50, nAllTop + 150 + avatars[1].getHeight() + 20, null);
				}
			} // west

		}

	}
}
