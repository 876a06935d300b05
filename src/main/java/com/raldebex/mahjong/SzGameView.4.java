package com.raldebex.mahjong;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.melsalia.utils.Utils;

public class SzGameView extends SurfaceView implements SurfaceHolder.Callback {
	public int nAllLeft, nAllTop;
	GameEngine engine;
	Bitmap[] mjImages, extraMjImages;
	Game game;
	public int nWidth = 480;
	public int nHeight = 320;
	int[] intValues;
	boolean ready = true;

	int fanCount;
	boolean draggingMj;
	public int mjwidth = 45;
	public int mjheight = 71;

	// 拖动时把选中的手牌画在手牌上方
	public void DrawPSSelect(Canvas canvas) {
		int i, beginX, beginY;
		// Screens 800 wide or more use the layout scaled through changePix; narrower ones use raw
		// 480x320 pixels offset by nAllLeft and nAllTop.
		if (nWidth >= 800) {
			// Leaves one tile width plus a margin at the right for the drawn tile HandMj; after a
			// win (bhu) the hand sits flush right instead.
			beginX = changePix_X(800) - mjwidth * game.players[0].CardNum - mjwidth
					- changePix_X(20);
			if (game.players[0].bhu)
				beginX = nAllLeft
						+ (changePix_X(800) - mjwidth * game.players[0].CardNum);
			beginY = changePix_Y(480) - mjheight + 0;
			for (i = 0; i < game.players[0].CardNum; i++)// 遍历玩家自己的手牌
			{
				if (draggingMj) {
					if (game.players[0].SelectIndex == i)// 只画被选中的那张
					{
						// The selected tile is lifted one tile height above the row so it shows as
						// being dragged.
						DrawMj(canvas, game.players[0].Mj[i], beginX + mjwidth * i,
								beginY - mjheight, 0);
					}
				}
			}
			if (game.players[0].bHand) {
				if (draggingMj) {
					// SelectIndex equal to CardNum means the drawn tile HandMj, which sits in the
					// far right slot.
					if (game.players[0].SelectIndex == game.players[0].CardNum) {
						DrawMj(canvas, game.players[0].HandMj, changePix_X(800)
								- mjwidth + 0, beginY - mjheight, 0);
					}
				}
			}
			return;
		}
		// For example, with mjwidth 45 and 4 tiles, beginX = nAllLeft + 480 - 180 - 45 - 10 =
		// nAllLeft + 245.
		beginX = nAllLeft + 480 - mjwidth * game.players[0].CardNum - mjwidth - 10;
		if (game.players[0].bhu)
			beginX = nAllLeft + (480 - mjwidth * game.players[0].CardNum);
		beginY = nAllTop + (320 - mjheight);
		for (i = 0; i < game.players[0].CardNum; i++)// 遍历玩家自己的手牌
		{
			if (draggingMj) {
				if (game.players[0].SelectIndex == i)// 只画被选中的那张
				{
					DrawMj(canvas, game.players[0].Mj[i], beginX + mjwidth * i,
							beginY - mjheight, 0);
				}
			}
		}
		if (game.players[0].bHand) {
			if (draggingMj) {
				if (game.players[0].SelectIndex == game.players[0].CardNum) {
					DrawMj(canvas, game.players[0].HandMj, nAllLeft + (480 - mjwidth),
							beginY - mjheight, 0);
				}
			}
		}
	}

	// 显示每个玩家刚打出的牌
	public void DrawPlayCurrMj(Canvas canvas) {
		int n, x, y;

		// These positions are scaled through changePix_X/Y; the H and Pad variants use fixed pixel
		// offsets instead.
		int x0 = changePix_X(370, nWidth);
		int y0 = changePix_Y(280, nHeight);

		int x1 = changePix_X(615, nWidth);
		int y1 = changePix_Y(150, nHeight);

		int x2 = changePix_X(370, nWidth);
		int y2 = changePix_Y(88, nHeight);

		int x3 = changePix_X(130, nWidth);
		int y3 = changePix_Y(150, nHeight);

		// Assumes game.players has at least four entries; from the coordinates, seat 0 shows near
		// the bottom, 1 right, 2 top and 3 left.
		for (n = 0; n < 4; n++)// 显示每个玩家打出的牌
		{
			x = 0;
			y = 0;
			if (game.players[n].bDrawPlay) {
				switch (n) {
				case 0:
					x = x0;
					y = y0;
					DrawMj(canvas, game.players[n].PlayedMj, x, y, 0);
					break;
				case 1:
					x = x1;
					y = y1;
					DrawMj(canvas, game.players[n].PlayedMj, x, y, 0);
					break;
				case 2:
					x = x2;
					y = y2;
					DrawMj(canvas, game.players[n].PlayedMj, x, y, 0);
					break;
				case 3:
					x = x3;
					y = y3;
					DrawMj(canvas, game.players[n].PlayedMj, x, y, 0);
					break;
				}
			}
		}
	}

	public void DrawPlayCurrMjH(Canvas canvas) {
		int n, x, y;
		for (n = 0; n < 4; n++)// 显示每个玩家打出的牌
		{
			x = 0;
			y = 0;
			if (game.players[n].bDrawPlay) {
				switch (n) {
				case 0:
					x = nAllLeft + 450;
					y = nAllTop + 372;
					DrawMj(canvas, game.players[n].PlayedMj, x, y, 0);
					break;
				case 1:
					x = nAllLeft + 770;
					y = nAllTop + 205;
					DrawMj(canvas, game.players[n].PlayedMj, x, y, 0);
					break;
				case 2:
					x = nAllLeft + 450;
					y = nAllTop + 90 + 30;
					DrawMj(canvas, game.players[n].PlayedMj, x, y, 0);
					break;
				case 3:
					x = nAllLeft + 150;
					y = nAllTop + 205;
					DrawMj(canvas, game.players[n].PlayedMj, x, y, 0);
					break;
				}
			}
		}
	}

	public void DrawPlayCurrMjPad(Canvas canvas) {
		int n, x, y;

		for (n = 0; n < 4; n++)// 显示每个玩家打出的牌
		{
			x = 0;
			y = 0;
			if (game.players[n].bDrawPlay) {
				switch (n) {
				case 0:
					x = nAllLeft + 600;
					y = nAllTop + 450;
					DrawMj(canvas, game.players[n].PlayedMj, x, y, 0);
					break;
				case 1:
					x = nAllLeft + 1000;
					y = nAllTop + 250;
					DrawMj(canvas, game.players[n].PlayedMj, x, y, 0);
					break;
				case 2:
					x = nAllLeft + 590;
					y = nAllTop + 100 + 30;
					DrawMj(canvas, game.players[n].PlayedMj, x, y, 0);
					break;
				case 3:
					x = nAllLeft + 190;
					y = nAllTop + 280;
					DrawMj(canvas, game.players[n].PlayedMj, x, y, 0);
					break;
				}
			}
		}
	}

	boolean scoreMessagePending;
	BitButton button;
	BitButtonArray buttonArray;
	Bitmap winScoreBitmap, noWinScoreBitmap;

	public String[] RoleName;
	public String[] FanName;

	public void DrawScore(Canvas canvas) {
		if (game.state != 2)
			return;

		int left;

		if (game.state == 2 && ready) {

			Utils.changePix_Y(15);

			left = nAllLeft + 0 + Utils.changePix_X(50);

			Paint paint = new Paint();
			paint.setColor(Color.WHITE);
			paint.setTextSize(Utils.changePix_Y(24));
			paint.setAntiAlias(true);
			paint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));

			int winindex = -1;
			// If several players have bhu, the highest seat index is taken as the winner.
			for (int k = 0; k < 4; k++) {
				if (game.players[k].bhu) {
					winindex = k;
				}
			}
			if (winindex == -1) {
				Utils.JoyDraw(canvas, noWinScoreBitmap, nAllLeft + 0, nAllTop + 0, null);
				// Button 5 is made visible on both the no-win and win paths.
				buttonArray.GetButton(5).Visibled = true;
				return;
			}
			Utils.JoyDraw(canvas, winScoreBitmap, nAllLeft + 0, nAllTop + 0, null);
			buttonArray.GetButton(5).Visibled = true;
			MjPlayer tempcg = game.players[winindex];

			int x = left + Utils.changePix_X(50);
			int y = Utils.changePix_Y(110) + 0;
			// With no m_MaxGetMj groups, the winner's plain hand Mj follows the melds; otherwise
			// the groups are drawn in place of the hand.
			if (tempcg.maxGetMjNum == 0) {
				for (int i = 0; i < tempcg.gMjNum; i++) {
					if (tempcg.gMj[i].count <= 3) {
						for (int j = 0; j < tempcg.gMj[i].count; j++) {
							DrawCCMj(canvas, tempcg.gMj[i].tiles[j], x, y, 0);
							x += mjImages[0].getWidth();
						}

					} else if (tempcg.gMj[i].count > 3) {
						// For a kong only three tiles advance x, so a kong takes three tile widths
						// on screen.
						for (int j = 0; j < 3; j++) {
							DrawCCMj(canvas, tempcg.gMj[i].tiles[j], x, y, 0);
							x += mjImages[0].getWidth();
						}

						// 杠的第四张叠在中间那张上方
						DrawCCMj(
								canvas,
								tempcg.gMj[i].tiles[3],
								x - mjImages[0].getWidth() * 2,
								y - Utils.changePix_Y(12),
								0);

					}
					// A 3 px gap separates melds; it is scaled here but raw in DrawScoreH.
					x += Utils.changePix_X((int) 3);
				}
			
				for (int i = 0; i < tempcg.CardNum; i++) {
					DrawCCMj(canvas, tempcg.Mj[i], x, y, 0);
					x += mjImages[0].getWidth();

				}
			
			} else {
				for (int i = 0; i < tempcg.gMjNum; i++) {
					if (tempcg.gMj[i].count <= 3) {
						for (int j = 0; j < tempcg.gMj[i].count; j++) {
							DrawCCMj(canvas, tempcg.gMj[i].tiles[j], x, y, 0);
							x += mjImages[0].getWidth();
						}

					} else if (tempcg.gMj[i].count > 3) {
						for (int j = 0; j < 3; j++) {
							DrawCCMj(canvas, tempcg.gMj[i].tiles[j], x, y, 0);
							x += mjImages[0].getWidth();
						}

						DrawCCMj(
								canvas,
								tempcg.gMj[i].tiles[3],
								x - mjImages[0].getWidth() * 2,
								y - Utils.changePix_Y(12),
								0);

					}
					x += Utils.changePix_X((int) 3);
				}

				for (int i = 0; i < tempcg.maxGetMjNum; i++) {
					if (tempcg.m_MaxGetMj[i].count <= 3) {
						for (int j = 0; j < tempcg.m_MaxGetMj[i].count; j++) {
							// 标记为财神的位置画财神牌
							CharPair cp;
							if (tempcg.m_MaxGetMj[i].caiShenFlags[j] == 1) {
								cp = game.m_CaiShen;
							} else {
								cp = tempcg.m_MaxGetMj[i].tiles[j];
							}
							DrawCCMj(canvas, cp, x, y, 0);
							x += mjImages[0].getWidth();
						}

					} else if (tempcg.m_MaxGetMj[i].count > 3) {
						for (int j = 0; j < tempcg.m_MaxGetMj[i].count; j++) {
							CharPair cp;
							if (tempcg.m_MaxGetMj[i].caiShenFlags[j] == 1) {
								cp = game.m_CaiShen;
							} else {
								cp = tempcg.m_MaxGetMj[i].tiles[j];
							}
							DrawCCMj(canvas, cp, x, y, 0);
							x += mjImages[0].getWidth();
						}
						CharPair cp;
						if (tempcg.m_MaxGetMj[i].caiShenFlags[3] == 1) {
							cp = game.m_CaiShen;
						} else {
							cp = tempcg.m_MaxGetMj[i].tiles[3];
						}
						DrawCCMj(
								canvas,
								cp,
								x - mjImages[0].getWidth() * 2,
								y - Utils.changePix_Y(12),
								0);
					}
					x += Utils.changePix_X((int) 3);
				}
				
			}

			// 显示胡的那张牌

			x += Utils.changePix_X(100);
			DrawCCMj(canvas, tempcg.huMj, x, y, 0);

			buttonArray.GetButton(5).Visibled = true;

			int sx = 0, sy = 0;
			for (int i = 0; i < 4; i++) {
				if (i == 0) {
					sy = changePix_Y(200, nHeight);
					sx = changePix_X(120);
				} else if (i == 1) {
					sy = changePix_Y(250, nHeight);
					sx = changePix_X(280);
				} else if (i == 2) {
					sy = changePix_Y(300, nHeight);
					sx = changePix_X(440);
				} else if (i == 3) {
					sy = changePix_Y(350, nHeight);
					sx = changePix_X(600);
				}

				sy += changePix_Y(20, nHeight);

				if (i == 0)
					canvas.drawText("我", sx, changePix_Y(220, nHeight), paint);
				else
					canvas.drawText(RoleName[engine.randomIds[i]], sx, changePix_Y(220, nHeight), paint);

				if (game.players[i].bhu) {
					sy = 270;
					if (game.players[i].m_nBuhua > 0) {
						// FanName 17, 18 and 19 label the flower, fengke and ganghua counts; only
						// nonzero counts get a line.
						canvas.drawText(FanName[17]
								+ Integer.toString(game.players[i].m_nBuhua), sx,
								changePix_Y(sy, nHeight), paint);
						sy += changePix_Y(15, nHeight);
					}

					if (game.players[i].m_nfengke > 0) {
						canvas.drawText(FanName[18]
								+ Integer.toString(game.players[i].m_nfengke), sx,
								changePix_Y(sy, nHeight), paint);
						sy += changePix_Y(15, nHeight);
					}

					if (game.players[i].m_nganghua > 0) {
						canvas.drawText(FanName[19]
								+ Integer.toString(game.players[i].m_nganghua), sx,
								changePix_Y(sy, nHeight), paint);
						sy += changePix_Y(15, nHeight);
					}

					// Only fan ids 0 to 12 are listed in this layout.
					for (int j = 0; j <= 12; j++) {
						if (game.players[i].fanFlags[j]) {
							canvas.drawText(FanName[j], sx, changePix_Y(sy, nHeight), paint);
							sy += changePix_Y(15, nHeight);
						}
					}

				}

				canvas.drawText(Integer.toString(game.players[i].currscore), sx,
						changePix_Y(435, nHeight), paint);

			}

			// Sent once per pending flag, the same as in DrawScoreH.
			if (scoreMessagePending) {
				engine.handler.sendEmptyMessage(21);
				scoreMessagePending = false;
			}

		}
	}

	// 番种列表分页：先跳过 fanSkipCount 个，再最多显示 fanPageSize 个
	int fanShownCount;
	int fanSkipCount = 0;
	int fanPageSize = 0;

	public void DrawScoreH(Canvas canvas) {
		if (game.state != 2)
			return;

		int winindex = -1;
		int left, top;

		// Centres the 800x480 panel; on a 1280x720 screen this gives left = 240 + nAllLeft and top
		// = 120 + nAllTop.
		top = ((engine.screenHeight - 480) / 2 + nAllTop);
		left = ((engine.screenWidth - 800) / 2 + nAllLeft);

		Paint paint = new Paint();
		paint.setColor(Color.WHITE);
		paint.setTextSize(22);

		paint.setAntiAlias(true);
		for (int k = 0; k < 4; k++) {
			if (game.players[k].bhu) {
				winindex = k;
			}
		}
		if (winindex == -1) {
			Utils.JoyDraw(canvas, noWinScoreBitmap, left, top, null);
			return;
		}
		Utils.JoyDraw(canvas, winScoreBitmap, left, top, null);
		canvas.drawText(Integer.toString(game.players[winindex].fan), left + 112, top + 460, paint);
		paint.setColor(Color.WHITE);
		int sy = 0;
		for (int i = 0; i < 4; i++) {
			switch (i) {
			case 0:
				sy = top + 216;
				break;
			case 1:
				sy = top + 252;
				break;
			case 2:
				sy = top + 290;
				break;
			case 3:
				sy = top + 324;
				break;
			}
			sy += 20;
			// Seat 0 is always labelled "我"; other seats use playerNames when logged in, else a
			// role name picked through randomIds.
			if (i == 0)
				canvas.drawText("我", left + 370, sy, paint);
			else
				canvas.drawText(
						engine.loggedIn ? engine.playerNames[i]
								: RoleName[engine.randomIds[i]], left + 370, sy, paint);
			canvas.drawText(Integer.toString(game.players[i].currscore), left + 570,
					sy, paint);

		}
		MjPlayer tempcg = game.players[winindex];
		DrawCCMj(canvas, tempcg.huMj, left + 567, top + 28, 0);

		int x = left + 45;
		int y = top + 96;
		

		if (tempcg.maxGetMjNum == 0) {
			for (int i = 0; i < tempcg.gMjNum; i++) {
				if (tempcg.gMj[i].count <= 3) {
					for (int j = 0; j < tempcg.gMj[i].count; j++) {
						DrawCCMj(canvas, tempcg.gMj[i].tiles[j], x, y, 0);
						x += mjImages[0].getWidth();
					}

				} else if (tempcg.gMj[i].count > 3) {
					for (int j = 0; j < 3; j++) {
						DrawCCMj(canvas, tempcg.gMj[i].tiles[j], x, y, 0);
						x += mjImages[0].getWidth();
					}
					DrawCCMj(canvas, tempcg.gMj[i].tiles[3], x - mjImages[0].getWidth()*2, y - 12, 0);
				}
				x += 3;
			}
			for (int i = 0; i < tempcg.CardNum; i++) {
				DrawCCMj(canvas, tempcg.Mj[i], x, y, 0);
				x += mjImages[0].getWidth();

			}
		} else {
			for (int i = 0; i < tempcg.gMjNum; i++) {
				if (tempcg.gMj[i].count <= 3) {
					for (int j = 0; j < tempcg.gMj[i].count; j++) {
						DrawCCMj(canvas, tempcg.gMj[i].tiles[j], x, y, 0);
						x += mjImages[0].getWidth();
					}

				} else if (tempcg.gMj[i].count > 3) {
					for (int j = 0; j < 3; j++) {
						DrawCCMj(canvas, tempcg.gMj[i].tiles[j], x, y, 0);
						x += mjImages[0].getWidth();
					}
					DrawCCMj(canvas, tempcg.gMj[i].tiles[3], x - mjImages[0].getWidth()*2, y - 12, 0);
				}
				x += 3;
			}
			for (int i = 0; i < tempcg.maxGetMjNum; i++) {
				if (tempcg.m_MaxGetMj[i].count <= 3) {
					for (int j = 0; j < tempcg.m_MaxGetMj[i].count; j++) {
						DrawCCMj(canvas, tempcg.m_MaxGetMj[i].tiles[j], x, y, 0);
						x += mjImages[0].getWidth();
					}

				} else if (tempcg.m_MaxGetMj[i].count > 3) {
					for (int j = 0; j < tempcg.m_MaxGetMj[i].count; j++) {
						DrawCCMj(canvas, tempcg.m_MaxGetMj[i].tiles[j], x, y, 0);
						x += mjImages[0].getWidth();
					}
					DrawCCMj(canvas, tempcg.m_MaxGetMj[i].tiles[3],
							x - mjImages[0].getWidth()*2, y - 12, 0);
				}
				x += 3;
			}
			
		}
		// Setting this flag on the winner lets the flower entry appear in the paged list; the flag
		// stays set on the player after drawing.
		if (tempcg.m_nBuhua > 0)
		tempcg.fanFlags[81] = true;
		
		fanCount = 0;
		fanShownCount = 0;

		// The fan list starts 186 px below the panel top.
		top += 156;
		y = top + 30;
		int tt;
		// Walks fan ids 1 to 88, so fanFlags and FanName need at least 89 entries. Each set flag
		// advances fanCount; the first fanSkipCount set flags are skipped, then at most
		// fanPageSize are drawn, 25 px apart. With fanPageSize 0 nothing is drawn.
		for (int i = 1; i <= 88; i++) {
			{
				if (tempcg.fanFlags[i]) {
					fanCount++;
					if (fanCount <= fanSkipCount)
						continue;
					fanShownCount++;
					if (fanShownCount >= fanPageSize + 1)
						break;

					canvas.drawText(FanName[i], left + 60, y, paint);
					// 按番种序号确定番数
					tt = 88;
					if (i > 7) {
						if (i <= 13)
							tt = 64;
						else if (i <= 15)
							tt = 48;
						else if (i <= 18)
							tt = 32;
						else if (i <= 27)
							tt = 24;
						else if (i <= 33)
							tt = 16;
						else if (i <= 38)
							tt = 12;
						else if (i <= 47)
							tt = 8;
						else if (i <= 54)
							tt = 6;
						else if (i <= 58)
							tt = 4;
						else if (i <= 68)
							tt = 2;
						else
							tt = 1;
					}
					// Id 81 shows the flower count itself rather than a band value.
					if (i == 81) {
						tt = tempcg.m_nBuhua;

					}
					canvas.drawText(Integer.toString(tt), left + 190, y, paint);
					y += 25;
				}
			}
		}
		// Message 21 goes out only on the first frame after scoreMessagePending is raised;
		// clearing it keeps later redraws from sending it again.
		if (scoreMessagePending) {
			engine.handler.sendEmptyMessage(21);
			scoreMessagePending = false;
		}
	}

}
