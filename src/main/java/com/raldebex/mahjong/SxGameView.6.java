package com.raldebex.mahjong;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.melsalia.utils.Utils;

/**
 * SurfaceView that draws each seat's last played tile and the round-end score panel. The H, M and
 * Pad variants place items at fixed pixel offsets from nAllLeft/nAllTop, while the plain variants
 * scale their positions with changePix.
 */
public class SxGameView extends SurfaceView implements SurfaceHolder.Callback
{
	public String[] FanName, RoleName;
	Bitmap[] bottomTiles;
	Game game;
	GameEngine ge;

	public int nWidth = 480, nHeight = 320;
	public int nAllLeft = 0, nAllTop = 0;

	Bitmap background, huangZhuang, scoreWin, dice[];
	BitButtonArray buttons;
	char[] textChars;

	boolean showScore = true;
	/**
	 * fanSeen and fanShown are reset on every score draw. fanSkip is the paging offset into the
	 * list of flagged fans, and fanPageSize caps how many fans one page lists.
	 */
	int fanSeen = 0, fanShown = 0;
	int fanSkip = 0;
	int fanPageSize = 10;
	boolean needsFinishMsg = true;
	
	public void DrawPlayCurrMj(Canvas g)
	{
		// Seat positions: 0 low centre, 1 right, 2 high centre, 3 left. These are scaled from the
		// design coordinates to nWidth/nHeight.
		int LX1 = changePix_X(370, nWidth);
		int LY1 = changePix_Y(280, nHeight);
		int RX1 = changePix_X(615, nWidth);
		int RY1 = changePix_Y(150, nHeight);
		int MX1 = changePix_X(370, nWidth);
		int MY1 = changePix_Y(88, nHeight);
		int XX1 = changePix_X(130, nWidth);
		int XY1 = changePix_Y(150, nHeight);
		for (int i = 0; i < 4; i++)
		{
			if (game.players[i].bDrawPlay)
			{
				switch (i)
				{
				case 0:
					DrawMj(g, game.players[i].PlayedMj, LX1, LY1, 0);
					break;
				case 1:
					DrawMj(g, game.players[i].PlayedMj, RX1, RY1, 0);
					break;
				case 2:
					DrawMj(g, game.players[i].PlayedMj, MX1, MY1, 0);
					break;
				case 3:
					DrawMj(g, game.players[i].PlayedMj, XX1, XY1, 0);
					break;
				}
			}
		}

	}

	public void DrawPlayCurrMjH(Canvas g)
	{
		for (int i = 0; i < 4; i++)
		{
			if (game.players[i].bDrawPlay)
			{
				switch (i)
				{
				case 0:
					DrawMj(g, game.players[i].PlayedMj, nAllLeft + 450, nAllTop + 222 + 150, 0);
					break;
				case 1:
					DrawMj(g, game.players[i].PlayedMj, nAllLeft + 620 + 150, nAllTop + 205, 0);
					break;
				case 2:
					DrawMj(g, game.players[i].PlayedMj, nAllLeft + 450, nAllTop + 90 + 30, 0);
					break;
				case 3:
					DrawMj(g, game.players[i].PlayedMj, nAllLeft + 0 + 150, nAllTop + 205, 0);
					break;
				}
			}
		}

	}

	public void DrawPlayCurrMjM(Canvas g)
	{
		for (int i = 0; i < 4; i++)
		{
			if (game.players[i].bDrawPlay)
			{
				switch (i)
				{
				case 0:
					DrawMj(g, game.players[i].PlayedMj, nAllLeft + 220, nAllTop + 132 + 48, 0);
					break;
				case 1:
					DrawMj(g, game.players[i].PlayedMj, nAllLeft + 370, nAllTop + 105, 0);
					break;
				case 2:
					DrawMj(g, game.players[i].PlayedMj, nAllLeft + 220, nAllTop + 30 + 30, 0);
					break;
				case 3:
					DrawMj(g, game.players[i].PlayedMj, nAllLeft + 0 + 70, nAllTop + 105, 0);
					break;
				}
			}
		}

	}

	public void DrawPlayCurrMjPad(Canvas g)
	{
		for (int i = 0; i < 4; i++)
		{
			if (game.players[i].bDrawPlay)
			{
				switch (i)
				{
				case 0:
					DrawMj(g, game.players[i].PlayedMj, nAllLeft + 600, nAllTop + 350 + 100, 0);
					break;
				case 1:
					DrawMj(g, game.players[i].PlayedMj, nAllLeft + 810 + 190, nAllTop + 250, 0);
					break;
				case 2:
					DrawMj(g, game.players[i].PlayedMj, nAllLeft + 590, nAllTop + 100 + 30, 0);
					break;
				case 3:
					DrawMj(g, game.players[i].PlayedMj, nAllLeft + 0 + 190, nAllTop + 180 + 100, 0);
					break;
				}
			}
		}

	}

	public void DrawScore(Canvas c)
	{
		// The score panel appears only in state 2 and while showScore is set. It also makes button
		// 5 visible.
		if (game.state == (byte) 2 && showScore)
		{
			buttons.GetButton(5).Visibled = true;
			Paint paint = new Paint();
			paint.setColor(Color.WHITE);
			paint.setTextSize(changePix_Y(24));
			paint.setAntiAlias(true);
			paint.setColor(Color.rgb(118, 73, 16));
			paint.setColor(Color.WHITE);
			paint.setTextSize(Utils.changePix_Y(22));
			paint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
			// If several players have bhu set, the highest seat index wins. -1 means nobody won,
			// and the huangZhuang image is drawn instead.
			int HuPlayerIndex = -1;
			for (byte i = 0; i < 4; i++)
				if (game.players[i].bhu)
					HuPlayerIndex = i;
			if (HuPlayerIndex == -1)
			{
				Utils.JoyDraw(c, huangZhuang, nAllLeft + 0, Utils.changePix_Y(190), null);
			}
			else
			{
				Utils.JoyDraw(c, scoreWin, changePix_X(100), changePix_Y(20), null);
				c.drawText("触摸屏幕查看底牌", Utils.changePix_X(180), Utils.changePix_Y(408), paint);
				
				int y, offsetY, offsetX;
				offsetY = changePix_Y(2, nHeight);
				offsetX = changePix_X(150);
				for (int i = 0; i < 4; i++)
				{
					switch (i)
					{
					case 0:
						y = changePix_Y(180, nHeight);
						break;
					case 1:
						y = changePix_Y(235, nHeight);
						break;
					case 2:
						y = changePix_Y(290, nHeight);
						break;
					default:
						y = changePix_Y(345, nHeight);
						break;
					}
					y += 0 + offsetY;
					if (i == 0)
					{
						c.drawText("我", 0 + changePix_X(150, nWidth), y, paint); 
					}
					else
					{
						// Seat 0 is always labelled "我". Other seats are named through
						// ge.randomIds, so RoleName must cover every id it can hold.
						c.drawText(RoleName[ge.randomIds[i]], 0 + offsetX, y, paint);
					}
					c.drawText(Integer.toString(game.players[i].roundPoints), 0 + changePix_X(290), y, paint);
					c.drawText(Integer.toString(game.players[i].baseScore), 0 + changePix_X(375), y, paint);
					// This column is the round's change, for example 1200 - 1000 = 200.
					c.drawText(Integer.toString(game.players[i].currscore - game.players[i].baseScore), 0 + changePix_X(455), y, paint);
					c.drawText(Integer.toString(game.players[i].currscore), 0 + changePix_X(550), y, paint);
				}
				if (needsFinishMsg)
				{
					// Message 21 goes out only while needsFinishMsg is true. Clearing the flag
					// stops it from being sent again on later draws of the same panel.
					ge.handler.sendEmptyMessage(21);
					needsFinishMsg = false;
				}
			}
		}
	}

	public void DrawScoreH(Canvas c)
	{
		if (game.state != (byte) 2)
			return;
		// Centres an 800x480 panel on the screen. For a 1280x720 screen, left = (1280-800)/2 = 240
		// and top = 120, before nAllLeft/nAllTop are added.
		int top = (ge.screenHeight - 480) / 2 + nAllTop;
		int left = (ge.screenWidth - 800) / 2 + nAllLeft;
		Paint paint = new Paint();
		paint.setColor(Color.WHITE);
		paint.setTextSize(22);
		paint.setAntiAlias(true);
		int j = 0;
		int HuPlayerIndex = -1;
		for (int i = 0; i < 4; i++)
			if (game.players[i].bhu)
				HuPlayerIndex = i;
		if (HuPlayerIndex == -1)
		{
			Utils.JoyDraw(c, huangZhuang, left, top, null);
		}
		else 
		{
			Utils.JoyDraw(c, scoreWin, left, top, null);
			c.drawText(Integer.toString(game.players[HuPlayerIndex].fan), left + 112, top + 460, paint);
			paint.setColor(Color.WHITE);
			for (int i = 0; i < 4; i++)
			{
				switch (i)
				{
				case 0:
					j = top + 216;
					break;
				case 1:
					j = top + 252;
					break;
				case 2:
					j = top + 290;
					break;
				case 3:
					j = top + 324;
					break;
				}
				// Row baselines sit 20 px below each row's top: 236, 272, 310 and 344 from top.
				j += 20;
				String name = i == 0 ? "我" : (ge.loggedIn ? ge.playerNames[i] : RoleName[ge.randomIds[i]]);
				c.drawText(name, 0 + left + 370, j, paint);
				c.drawText(Integer.toString(game.players[i].currscore), 0 + left + 570, j, paint);
			}
			Player u = game.players[HuPlayerIndex];
			DrawCCMj(c, u.winMj, left + 567, top + 28, 0);
			j = left + 45;
			int y = top + 96;
			// With no m_MaxGetMj groups, the melds are followed by the concealed tiles
			// Mj[0..CardNum).
			if (u.maxGetMjNum == 0)
			{
				for (int i = 0; i < u.gMjNum; i++)
				{
					if (u.gMj[i].count <= 3)
						for (int k = 0; k < u.gMj[i].count; k++)
						{
							DrawCCMj(c, u.gMj[i].tiles[k], j, y, 0);
							j += bottomTiles[0].getWidth();
						}
					else
					{
						for (int k = 0; k < 3; k++)
						{
							DrawCCMj(c, u.gMj[i].tiles[k], j, y, 0);
							j += bottomTiles[0].getWidth();
						}
						// A four-tile group is laid out as three tiles side by side, with the
						// fourth tile raised 12 px over the middle one. Example: with tile width
						// 30 and a start at 45, the tiles land at 45, 75 and 105, j becomes 135,
						// and the fourth tile is drawn at 135 - 60 = 75.
						DrawCCMj(c, u.gMj[i].tiles[3], j - bottomTiles[0].getWidth() * 2, y - 12, 0);
					}
					// A 3 px gap separates consecutive groups.
					j += 3;
				}

				for (int i = 0; i < u.CardNum; i++)
				{
					DrawCCMj(c, u.Mj[i], j, y, 0);
					j += bottomTiles[0].getWidth();
				}
			}
			else
			{
				for (int i = 0; i < u.gMjNum; i++)
				{
					if (u.gMj[i].count <= 3)
						for (int k = 0; k < u.gMj[i].count; k++)
						{
							DrawCCMj(c, u.gMj[i].tiles[k], j, y, 0);
							j += bottomTiles[0].getWidth();
						}
					else
					{
						for (int k = 0; k < 3; k++)
						{
							DrawCCMj(c, u.gMj[i].tiles[k], j, y, 0);
							j += bottomTiles[0].getWidth();
						}
						DrawCCMj(c, u.gMj[i].tiles[3], j - bottomTiles[0].getWidth() * 2, y - 12, 0);
					}
					j += 3;
				}
				for (int i = 0; i < u.maxGetMjNum; i++)
				{
					if (u.m_MaxGetMj[i].count <= 3)
						for (int k = 0; k < u.m_MaxGetMj[i].count; k++)
						{
							DrawCCMj(c, u.m_MaxGetMj[i].tiles[k], j, y, 0);
							j += bottomTiles[0].getWidth();
						}
					else
					{
						for (int k = 0; k < u.m_MaxGetMj[i].count; k++)
						{
							DrawCCMj(c, u.m_MaxGetMj[i].tiles[k], j, y, 0);
							j += bottomTiles[0].getWidth();
						}
						DrawCCMj(c, u.m_MaxGetMj[i].tiles[3], j - bottomTiles[0].getWidth() * 2, y - 12, 0);
					}
					j += 3;
				}
			}

			if (u.m_nBuhua > 0)
			{
				// This writes into the winner's own fanFlags array, so the flag stays set after
				// the draw.
				u.fanFlags[81] = true;
			}
			// Paging example: with fanSkip 10 and fanPageSize 10, flagged fans 11 to 20 are
			// listed. The 21st flagged fan makes fanShown reach 11 and ends the loop.
			fanSeen = 0;
			fanShown = 0;
			j = top + 156 + 30;
			// skip the first fanSkip fans, then list at most fanPageSize of them
			for (int i = 0; i <= 17; i++)
			{
				if (u.fanFlags[i])
				{
					fanSeen++;
					if (fanSeen <= fanSkip)
						continue;
					fanShown++;
					if (fanShown >= fanPageSize + 1)
						break;
					c.drawText(FanName[i], left + 60, j, paint);
					// Fan value depends on the index band: 0-7 → 88, 8-13 → 64, 14-15 → 48, 16-18
					// → 32, and so on. For example, i = 10 gives 64.
					int power = (i <= 7 ? 88 : i <= 13 ? 64 : i <= 15 ? 48 : i <= 18 ? 32 : i <= 27 ? 24 : i <= 33 ? 16 : i <= 38 ? 12 : i <= 47 ? 8 : i <= 54 ? 6 : i <= 58 ? 4
							: i <= 68 ? 2 : 1);
					// Index 81 shows the count m_nBuhua instead of a value from the band table.
					if (i == 81)
					{
						power = u.m_nBuhua;
					}
					c.drawText(Integer.toString(power), left + 190, j, paint);
					j += 25;
				}
			}
			if (needsFinishMsg)
			{
				ge.handler.sendEmptyMessage(21);
				needsFinishMsg = false;
			}
		}
	}

	public void DrawScoreM(Canvas c)
	{
		if (game.state != (byte) 2)
			return;
		// Unlike the H layout, this panel is anchored directly at nAllLeft/nAllTop with no screen
		// centring.
		int top = 0 + nAllTop, left = 0 + nAllLeft;
		Paint paint = new Paint();
		paint.setColor(Color.WHITE);
		paint.setTextSize(16);
		paint.setAntiAlias(true);
		int j = 0;
		int HuPlayerIndex = -1;
		for (int i = 0; i < 4; i++)
			if (game.players[i].bhu)
				HuPlayerIndex = i;
		if (HuPlayerIndex == -1)
		{
			Utils.JoyDraw(c, huangZhuang, 0 + nAllLeft, 0 + nAllTop, null);
		}
		else 
		{
			int y = top + 298;
			Utils.JoyDraw(c, scoreWin, left + 0, top + 0, null);
			c.drawText(Integer.toString(game.players[HuPlayerIndex].fan), left + 53, y + 10, paint);
			paint.setColor(Color.WHITE);
			for (int i = 0; i < 4; i++)
			{
				switch (i)
				{
				case 0:
					j = top + 143;
					break;
				case 1:
					j = top + 168;
					break;
				case 2:
					j = top + 193;
					break;
				case 3:
					j = top + 216;
					break;
				}
				j += 12;
				String name = i == 0 ? "我" : (ge.loggedIn ? ge.playerNames[i] : RoleName[ge.randomIds[i]]);
				c.drawText(name, left + 214, j, paint);
				c.drawText(Integer.toString(game.players[i].currscore), left + 345, j, paint);
			}
			Player u = game.players[HuPlayerIndex];
			DrawCCMj(c, u.winMj, left + 331, top + 16, 0);
			j = left + 12;
			y = top + 59;
			if (u.maxGetMjNum == 0)
			{
				for (int i = 0; i < u.gMjNum; i++)
				{
					if (u.gMj[i].count <= 3)
						for (int k = 0; k < u.gMj[i].count; k++)
						{
							DrawCCMj(c, u.gMj[i].tiles[k], j, y, 0);
							j += bottomTiles[0].getWidth();
						}
					else
					{
						for (int k = 0; k < 3; k++)
						{
							DrawCCMj(c, u.gMj[i].tiles[k], j, y, 0);
							j += bottomTiles[0].getWidth();
						}
						// Same raised fourth tile as the larger layout. With tile width 20 and a
						// start at 12, the fourth tile lands at 72 - 40 = 32.
						DrawCCMj(c, u.gMj[i].tiles[3], j - bottomTiles[0].getWidth() * 2, y - 12, 0);
					}
					j += 3;
				}
				for (int i = 0; i < u.CardNum; i++)
				{
					DrawCCMj(c, u.Mj[i], j, y, 0);
					j += bottomTiles[0].getWidth();
				}
			}
			else
			{
				for (int i = 0; i < u.gMjNum; i++)
				{
					if (u.gMj[i].count <= 3)
						for (int k = 0; k < u.gMj[i].count; k++)
						{
							DrawCCMj(c, u.gMj[i].tiles[k], j, y, 0);
							j += bottomTiles[0].getWidth();
						}
					else
					{
						for (int k = 0; k < 3; k++)
						{
							DrawCCMj(c, u.gMj[i].tiles[k], j, y, 0);
							j += bottomTiles[0].getWidth();
						}
						DrawCCMj(c, u.gMj[i].tiles[3], j - bottomTiles[0].getWidth() * 2, y - 12, 0);
					}
					j += 3;
				}
				for (int i = 0; i < u.maxGetMjNum; i++)
				{
					if (u.m_MaxGetMj[i].count <= 3)
						for (int k = 0; k < u.m_MaxGetMj[i].count; k++)
						{
							DrawCCMj(c, u.m_MaxGetMj[i].tiles[k], j, y, 0);
							j += bottomTiles[0].getWidth();
						}
					else
					{
						for (int k = 0; k < u.m_MaxGetMj[i].count; k++)
						{
							DrawCCMj(c, u.m_MaxGetMj[i].tiles[k], j, y, 0);
							j += bottomTiles[0].getWidth();
						}
						DrawCCMj(c, u.m_MaxGetMj[i].tiles[3], j - bottomTiles[0].getWidth() * 2, y - 12, 0);
					}
					j += 3;
				}
			}
			if (u.m_nBuhua > 0)
			{
				u.fanFlags[81] = true;
			}
			fanSeen = 0;
			fanShown = 0;
			j = top + 118 + 10;
			// skip the first fanSkip fans, then list at most fanPageSize of them
			for (int i = 1; i <= 17; i++)
			{
				if (u.fanFlags[i])
				{
					fanSeen++;
					if (fanSeen <= fanSkip)
						continue;
					fanShown++;
					if (fanShown >= (fanPageSize + 1))
						break;
					c.drawText(FanName[i], left + 15, j, paint);
					// Uses the same index-to-value bands as the H layout. Both tables must change
					// together.
					int power = (i <= 7 ? 88 : i <= 13 ? 64 : i <= 15 ? 48 : i <= 18 ? 32 : i <= 27 ? 24 : i <= 33 ? 16 : i <= 38 ? 12 : i <= 47 ? 8 : i <= 54 ? 6 : i <= 58 ? 4
							: i <= 68 ? 2 : 1);
					if (i == 81)
					{
						power = u.m_nBuhua;
					}
					c.drawText(Integer.toString(power), left + 100, j, paint);
					j += 18;
				}
			}
			if (needsFinishMsg)
			{
				ge.handler.sendEmptyMessage(21);
				needsFinishMsg = false;
			}
		}
	}

}
