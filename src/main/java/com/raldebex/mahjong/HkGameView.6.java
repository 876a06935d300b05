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
 * Surface view that draws the end-of-hand score screens. DrawScore passes positions through the
 * changePix_X/Y helpers, while DrawScoreH uses fixed pixel offsets inside an 800x480 area centred
 * on the screen.
 */
public class HkGameView extends SurfaceView implements SurfaceHolder.Callback {

	GameEngine engine;
	Bitmap[] tileBitmaps;

	public int nWidth = 480;
	public int nHeight = 320;
	public int nAllLeft = 0;
	public int nAllTop = 0;

	Bitmap bankerBitmap;
	public String[] RoleName;

	Bitmap bgBitmap;
	Bitmap tableBitmap;
	Bitmap bmpNoWin;
	Bitmap bmpTuiDaoHu;
	Bitmap extraBitmap;
	BitButtonArray buttons;
	boolean isRunning = true;

	public String[] GdFanName;
	int fanCount = 0;
	int drawnFanCount = 0;
	int chiCount = 0;
	int maxFanLines = 10;
	boolean canDiscard = true;
	GdGame game;

	char[] charBuffer;

	public void DrawScore(Canvas canvas) {
		// These three buttons are hidden first so that every early return leaves them hidden. Only
		// the paths below turn them back on.
		buttons.GetButton(11).Visibled = false;
		buttons.GetButton(12).Visibled = false;
		buttons.GetButton(5).Visibled = false;
		boolean bAction = false;
		for (int i = 0; i < 4; i++) {
			if (game.players[i].action > 0)
				bAction = true;
		}
		// The panel appears only when gameState is 2, the view is running and no player has a
		// pending action (action > 0). While button 16 is visible, nothing is drawn.
		if (game.gameState == 2 && isRunning && !bAction) {
			if (buttons.GetButton(16).Visibled)
				return;
			buttons.GetButton(5).Visibled = true;
			Paint p = new Paint();
			p.setColor(Color.WHITE);
			p.setTextSize(changePix_Y(22));// 设置字体大小
			p.setAntiAlias(true);
			p.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
			// master is the highest player index with bhu set. When it stays -1 there is no
			// winner, and only bmpNoWin is drawn.
			int master = -1;
			for (int i = 0; i < 4; i++) {
				if (game.players[i].bhu)
					master = i;
			}

			if (master == -1) {
				Utils.JoyDraw(canvas, bmpNoWin, 0, Utils.changePix_Y(190), null);
				return;
			} else {
				buttons.GetButton(11).Visibled = true;
				buttons.GetButton(12).Visibled = true;
				int y = 0;
				int x = 0;
				Utils.JoyDraw(canvas, bgBitmap, 0, 0, null);
				p.setColor(Color.GRAY);
				canvas.drawText("触摸屏幕查看底牌 ", Utils.changePix_X(80),
						Utils.changePix_Y(450), p);
				p.setColor(Color.YELLOW);
				p.setColor(Color.WHITE);
				canvas.drawText(Integer.toString(game.players[master].fan) + "番",
						changePix_X(570, nWidth) + x, changePix_Y(461, nHeight) + y, p);

				p.setColor(Color.WHITE);

				for (int i = 0; i < 4; i++) {
					switch (i) {
					case 0:
						y = changePix_Y(186, nHeight);
						break;
					case 1:
						y = changePix_Y(222, nHeight);
						break;
					case 2:
						y = changePix_Y(258, nHeight);
						break;
					case 3:
						y = changePix_Y(294, nHeight);
						break;
					}
					y += x;
					// inow is the last player whose m_nMenFeng is 1. It stays 0 when none match,
					// so the banker icon then goes on row 0.
					int inow = 0;
					for (int j = 0; j < 4; j++) {
						if (game.players[j].m_nMenFeng == 1)
							inow = j;
					}
					if (inow == i) {
						Utils.JoyDraw(canvas, bankerBitmap,
								changePix_X(70, nWidth) + x, y, null);
					}
					y += changePix_Y(20, nHeight);
					if (i == 0)
						canvas.drawText("我", changePix_X(110, nWidth) + x, y, p);
					else
						canvas.drawText(engine.loggedIn ? engine.playerNames[i] : i == 1 ? "下家" : i == 2 ? "對家" : i == 3 ? "上家"
								: RoleName[engine.randomIds[i]],
								changePix_X(110) + x, y, p);
					canvas.drawText(Integer.toString(game.players[i].currscore), changePix_X(300) + x, y, p);

				}

				changePix_Y(156);
				GyPlayer p1 = game.players[master];
				DrawCCMj(canvas, p1.lastCard, changePix_X(630) + x, changePix_Y(2), 0);

				x += changePix_X(45);
				y = changePix_Y(73);
				// With nHuaSelect at 0, the winner's exposed groups are drawn followed by the
				// loose tiles in Mj. Otherwise the exposed groups are followed by the first
				// nHuaSelect groups of m_MaxGetMj.
				if (p1.nHuaSelect == 0) {
					for (int i = 0; i < p1.gMjNum; i++) {
						if (p1.gMj[i].count <= 3) {
							for (int j = 0; j < p1.gMj[i].count; j++) {
								DrawCCMj(canvas, p1.gMj[i].cards[j], x, y, 0);
								x += tileBitmaps[0].getWidth();
							}
						} else {
							for (int j = 0; j < 3; j++) {
								DrawCCMj(canvas, p1.gMj[i].cards[j], x, y, 0);
								x += tileBitmaps[0].getWidth();
							}
							// A fourth tile is drawn two tile widths back from x, over the middle
							// tile of the three just drawn, and raised by 12 scaled pixels.
							DrawCCMj(canvas, p1.gMj[i].cards[3],
									x - tileBitmaps[0].getWidth() * 2,
									y - changePix_Y(12), 0);
						}
						x += changePix_X(3);
					}
					for (int i = 0; i < p1.CardNum; i++) {
						DrawCCMj(canvas, p1.Mj[i], x, y, 0);
						x += tileBitmaps[0].getWidth();
					}
				} else {
					for (int i = 0; i < p1.gMjNum; i++) {
						if (p1.gMj[i].count <= 3) {
							for (int j = 0; j < p1.gMj[i].count; j++) {
								DrawCCMj(canvas, p1.gMj[i].cards[j], x, y, 0);
								x += tileBitmaps[0].getWidth();
							}
						} else {
							for (int j = 0; j < 3; j++) {
								DrawCCMj(canvas, p1.gMj[i].cards[j], x, y, 0);
								x += tileBitmaps[0].getWidth();
							}
							DrawCCMj(canvas, p1.gMj[i].cards[3],
									x - tileBitmaps[0].getWidth() * 2,
									y - changePix_Y(12), 0);
						}
						x += changePix_X(3);
					}

					for (int i = 0; i < p1.nHuaSelect; i++) {
						if (p1.m_MaxGetMj[i].count <= 3) {
							for (int j = 0; j < p1.m_MaxGetMj[i].count; j++) {
								DrawCCMj(canvas, p1.m_MaxGetMj[i].cards[j], x, y, 0);
								x += tileBitmaps[0].getWidth();
							}
						} else {
							for (int j = 0; j < p1.m_MaxGetMj[i].count; j++) {
								DrawCCMj(canvas, p1.m_MaxGetMj[i].cards[j], x, y, 0);
								x += tileBitmaps[0].getWidth();
							}
							DrawCCMj(canvas, p1.m_MaxGetMj[i].cards[3],
									x - tileBitmaps[0].getWidth() * 2,
									y - changePix_Y(12), 0);
						}
						x += changePix_X(3);
					}
				}
				fanCount = 0;
				drawnFanCount = 0;
				y = changePix_Y(180);
				// Each set bHistory index from 1 to 39 names a line in GdFanName and picks the fan
				// value shown beside it.
				for (int i = 1; i < 40; i++) {
					if (p1.bHistory[i]) {
						// skip the first chiCount entries, then draw at most maxFanLines
						fanCount++;
						if (fanCount > chiCount) {
							drawnFanCount++;
							// The loop breaks on the (maxFanLines + 1)th drawable entry, so at
							// most maxFanLines lines are drawn. With chiCount 2 and 15 set
							// entries, entries 3 to 12 are drawn.
							if (drawnFanCount >= maxFanLines + 1)
								break;
						} else {
							continue;
						}
						canvas.drawText(GdFanName[i], changePix_X(540), y, p);

						int fan = 1;
						if (i == 1 ||
								i == 4 ||
								i == 5 ||
								i == 6 ||
								i == 7 ||
								i == 8 ||
								i == 9 ||
								i == 10)
						{
							fan = 13;
						} else if (i == 2) {
							fan = 8;
						} else if (i == 11) {
							fan = 7;
						} else if (i == 16) {
							fan = 5;
						} else if (i == 14 ||
								i == 15 ||
								i == 13)
						{
							fan = 3;
						} else if (i == 23) {
							fan = 2;
						} else if (i == 31) {
							// Indices 31 and 38 take their value from the player's counters, with
							// a minimum of 1.
							fan = p1.m_nJianke;
							if (fan == 0)
								fan = 1;
						} else if (i == 38) {
							fan = p1.m_nHuapai;
							if (fan == 0)
								fan = 1;
						}
						canvas.drawText(Integer.toString(fan), changePix_X(660), y, p);

						y += changePix_Y(25);
					}
				}
				// While canDiscard stays false, later frames redraw the panel without sending
				// message 21 again.
				if (canDiscard) {
					engine.handler.sendEmptyMessage(21);
					canDiscard = false;
				}
			}
		}
		return;
	}

	public void DrawScoreH(Canvas canvas) {
		if (game.gameState != 2)
			return;
		// The 800x480 layout is centred on the screen. For example, a 1280x720 screen gives left =
		// 240 + nAllLeft and top = 120 + nAllTop.
		int top = (engine.screenHeight - 480) / 2 + nAllTop;
		int left = (engine.screenWidth - 800) / 2 + nAllLeft;
		Paint p = new Paint();
		p.setColor(Color.WHITE);
		p.setTextSize(22);// 设置字体大小
		p.setAntiAlias(true);

		int master = -1;
		for (int i = 0; i < 4; i++) {
			if (game.players[i].bhu)
				master = i;
		}
		// The g_bTuiDaoHu layout is checked before the no-winner case, so it is drawn even when
		// master is -1. Only the winner's name and hand type depend on master.
		if (game.g_bTuiDaoHu) {
			p.setColor(Color.WHITE);
			Utils.JoyDraw(canvas, bmpTuiDaoHu,
					left, top, null);
			// m_nMaMj tiles run rightward from left + 600, one tile width apart.
			for (int i = 0; i < game.m_nMaMj; i++) {
				DrawCCMj(canvas, game.m_MaMj[i], left + 600
						+ tileBitmaps[0].getWidth() * i, top + 22, 0);
			}
			if (master != -1) {
				canvas.drawText(master == 0 ? "我"
						: RoleName[engine.randomIds[master]], left + 160,
						top + 126, p);
				canvas.drawText(game.players[master].bdahu ? "大胡" : "小胡",
						left + 160, top + 205, p);

			}
			int y = 0;
			for (int i = 0; i < 4; i++) {
				switch (i) {
				case 0:
					y = top + 260;
					break;
				case 1:
					y = top + 300;
					break;
				case 2:
					y = top + 340;
					break;
				case 3:
					y = top + 380;
					break;
				}
				y = y + 20;
				canvas.drawText(i == 0 ? "我" : RoleName[engine.randomIds[i]], left + 57, y, p);
				canvas.drawText(Integer.toString(game.players[i].currscore), left + 190,
						y, p);
			}

			for (int i = 0; i < 4; i++) {
				switch (i) {
				case 0:
					y = top + 182;
					break;
				case 1:
					y = top + 235;
					break;
				case 2:
					y = top + 280;
					break;
				case 3:
					y = top + 325;
					break;
				}
				y = y + 30;
				canvas.drawText(i == 0 ? "我" : RoleName[engine.randomIds[i]], left + 390,
						y, p);
				canvas.drawText(Integer.toString(game.players[i].angang),
						left + 511, y, p);
				canvas.drawText(Integer.toString(game.players[i].minggang),
						left + 577, y, p);
				canvas.drawText(Integer.toString(game.players[i].fanggang),
						left + 636, y, p);
				canvas.drawText(Integer.toString(game.players[i].gangscore),
						left + 697, y, p);
			}

		} else if (master == -1) {
			Utils.JoyDraw(canvas, bmpNoWin,
					left, top, null);
		} else {
			Utils.JoyDraw(canvas, bgBitmap,
					left, top, null);
			canvas.drawText(Integer.toString(game.players[master].fan),
					left + 112, top + 460, p);

			p.setColor(Color.WHITE);

			int y = 0;
			for (int i = 0; i < 4; i++) {
				switch (i) {
				case 0:
					y = top + 216;
					break;
				case 1:
					y = top + 252;
					break;
				case 2:
					y = top + 290;
					break;
				case 3:
					y = top + 324;
					break;
				}
				y += 20;
				canvas.drawText(i == 0 ? "我" : RoleName[engine.randomIds[i]], left + 370, y, p);
				canvas.drawText(Integer.toString(game.players[i].currscore),
						left + 570, y, p);
			}

			GyPlayer p1 = game.players[master];
			DrawCCMj(canvas, p1.lastCard, left + 568, top + 28, 0);
			int x = left + 45;
			y = top + 96;
			if (p1.nHuaSelect == 0) {
				for (int i = 0; i < p1.gMjNum; i++) {
					if (p1.gMj[i].count <= 3) {
						for (int j = 0; j < p1.gMj[i].count; j++) {
							DrawCCMj(canvas, p1.gMj[i].cards[j], x, y, 0);
							x += tileBitmaps[0].getWidth();
						}
					} else {
						for (int j = 0; j < 3; j++) {
							DrawCCMj(canvas, p1.gMj[i].cards[j], x, y, 0);
							x += tileBitmaps[0].getWidth();
						}
						DrawCCMj(canvas, p1.gMj[i].cards[3],
								x - tileBitmaps[0].getWidth() * 2, y - 12, 0);
					}
					x += 3;
				}
				for (int i = 0; i < p1.CardNum; i++) {
					DrawCCMj(canvas, p1.Mj[i], x, y, 0);
					x += tileBitmaps[0].getWidth();
				}
			} else {
				for (int i = 0; i < p1.gMjNum; i++) {
					if (p1.gMj[i].count <= 3) {
						for (int j = 0; j < p1.gMj[i].count; j++) {
							DrawCCMj(canvas, p1.gMj[i].cards[j], x, y, 0);
							x += tileBitmaps[0].getWidth();
						}
					} else {
						for (int j = 0; j < 3; j++) {
							DrawCCMj(canvas, p1.gMj[i].cards[j], x, y, 0);
							x += tileBitmaps[0].getWidth();
						}
						DrawCCMj(canvas, p1.gMj[i].cards[3],
								x - tileBitmaps[0].getWidth() * 2, y - 12, 0);
					}
					x += 3;
				}

				for (int i = 0; i < p1.nHuaSelect; i++) {
					if (p1.m_MaxGetMj[i].count <= 3) {
						for (int j = 0; j < p1.m_MaxGetMj[i].count; j++) {
							DrawCCMj(canvas, p1.m_MaxGetMj[i].cards[j], x, y, 0);
							x += tileBitmaps[0].getWidth();
						}
					} else {
						for (int j = 0; j < p1.m_MaxGetMj[i].count; j++) {
							DrawCCMj(canvas, p1.m_MaxGetMj[i].cards[j], x, y, 0);
							x += tileBitmaps[0].getWidth();
						}
						DrawCCMj(canvas, p1.m_MaxGetMj[i].cards[3],
								x - tileBitmaps[0].getWidth() * 2, y - 12, 0);
					}
					x += 3;
				}
			}
			// Setting bHistory[81] lists the m_nBuhua entry. The flag stays set on the player
			// after drawing.
			if (p1.m_nBuhua > 0) {
				p1.bHistory[81] = true;
			}
			fanCount = 0;
			drawnFanCount = 0;
			y = top + 156;
			y += 30;
			// Fan values go by index band: 1–7 give 88, 8–13 give 64, 14–15 give 48, 16–18 give
			// 32, 19–27 give 24, 28–33 give 16, 34–38 give 12, 39–47 give 8, 48–54 give 6, 55–58
			// give 4 and 59–68 give 2. Anything above 68 gives 1, except index 81, which gives
			// m_nBuhua.
			for (int i = 1; i <= 88; i++) {
				if (p1.bHistory[i]) {
					// skip the first chiCount entries, then draw at most maxFanLines
					fanCount++;
					if (fanCount > chiCount) {
						drawnFanCount++;
						if (drawnFanCount >= maxFanLines + 1)
							break;
					} else {
						continue;
					}
					canvas.drawText(GdFanName[i], left + 60, y, p);
					int fan = 1;
					if (i <= 7)
						fan = 88;
					else if (i <= 13)
						fan = 64;
					else if (i <= 15)
						fan = 48;
					else if (i <= 18)
						fan = 32;
					else if (i <= 27)
						fan = 24;
					else if (i <= 33)
						fan = 16;
					else if (i <= 38)
						fan = 12;
					else if (i <= 47)
						fan = 8;
					else if (i <= 54)
						fan = 6;
					else if (i <= 58)
						fan = 4;
					else if (i <= 68)
						fan = 2;
					if (i == 81) {
						fan = p1.m_nBuhua;
					}

					Integer.toString(fan);

					y += 25;
				}
			}
		}
	}
}
