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
 * A SurfaceView that draws the mahjong table. Layout positions are written for a fixed design size
 * and passed through changePix_X/changePix_Y before drawing.
 */
public class TwGameView extends SurfaceView implements SurfaceHolder.Callback {

	/** 屏幕宽度 */
	public int nWidth = 480;

	/** 屏幕高度 */
	public int nHeight = 320;

	/** 游戏画面左边位置 */
	public int nAllLeft = 0;

	/** 游戏画面上边位置 */
	public int nAllTop = 0;

	Bitmap[] m_buhImg;// 補花圖

	Bitmap arrow;

	Bitmap background;

	Bitmap scoreBG;

	Bitmap[] m_Num;

	Bitmap[] m_action;

	Bitmap[] m_Dot;

	public String[] RoleName;

	public String[] FanName;

	Bitmap[] m_bottomMj;

	BitButtonArray btnArray1;

	BitButton m_CurrBtn;

	int[] m_nValues;

	boolean bShowScore = true;

	int m_nFanCount = 0;

	int m_nShowCount = 0;

	int m_CurrFan = 0;

	boolean m_bScore = true;

	int pauseCount = 10;
	
	GameEngine gameEngine;
	
	Game joygame;

	/**
	 * Draws each player's last played tile at a fixed spot for that seat, and only while bDrawPlay
	 * is set.
	 */
	public void DrawPlayCurrMj(Canvas canvas) {
		int leftX = changePix_X(370, nWidth);
		int leftY = changePix_Y(280, nHeight);
		int rightX = changePix_X(610 + 5, nWidth);
		int rightY = changePix_Y(120 + 30, nHeight);
		int topX = changePix_X(370, nWidth);
		int topY = changePix_Y(58 + 30, nHeight);
		int bottomX = changePix_X(120 + 10, nWidth);
		int bottomY = changePix_Y(120 + 30, nHeight);
		for (int i = 0; i < 4; i++) {
			if (!joygame.players[i].bDrawPlay) {
				continue;
			}
			switch (i) {
			case 0:
				DrawMj(canvas, joygame.players[i].PlayedMj, leftX, leftY, 0);
				break;
			case 1:
				DrawMj(canvas, joygame.players[i].PlayedMj, rightX, rightY, 0);
				break;
			case 2:
				DrawMj(canvas, joygame.players[i].PlayedMj, topX, topY, 0);
				break;
			case 3:
				DrawMj(canvas, joygame.players[i].PlayedMj, bottomX, bottomY, 0);
				break;
			default:
				continue;
			}
		}
	}

	/**
	 * Same as DrawPlayCurrMj, but the offsets are added to nAllLeft/nAllTop directly rather than
	 * passed through changePix_X/changePix_Y.
	 */
	public void DrawPlayCurrMjH(Canvas canvas) {
		int temp;
		for (int i = 0; i < 4; i++) {
			if (!joygame.players[i].bDrawPlay) {
				continue;
			}
			switch (i) {
			case 0:
				temp = nAllLeft + 30 * 15;
				DrawMj(canvas, joygame.players[i].PlayedMj, temp, nAllTop
						+ 30 * 12 + 12, 0);
				break;
			case 1:
				temp = nAllTop + 205;
				DrawMj(canvas, joygame.players[i].PlayedMj, nAllLeft + 640 + 130,
						temp, 0);
				break;
			case 2:
				temp = nAllLeft + 30 * 15;
				DrawMj(canvas, joygame.players[i].PlayedMj, temp, nAllTop
						+ 90 + 30, 0);
				break;
			case 3:
				temp = nAllTop + 205;
				DrawMj(canvas, joygame.players[i].PlayedMj, nAllLeft + 150, temp, 0);
				break;
			default:
				continue;
			}
		}
	}

	public void DrawPlayCurrMjM(Canvas canvas) {
		int temp;
		for (int i = 0; i < 4; i++) {
			if (!joygame.players[i].bDrawPlay) {
				continue;
			}
			switch (i) {
			case 0:
				temp = nAllLeft + 90 * 2 + 40;
				DrawMj(canvas, joygame.players[i].PlayedMj, temp, nAllTop + 180, 0);
				break;
			case 1:
				temp = nAllTop + 105;
				DrawMj(canvas, joygame.players[i].PlayedMj, nAllLeft + 370, temp, 0);
				break;
			case 2:
				temp = nAllLeft + 90 * 2 + 40;
				DrawMj(canvas, joygame.players[i].PlayedMj, temp, nAllTop + 30 + 30,
						0);
				break;
			case 3:
				temp = nAllTop + 105;
				DrawMj(canvas, joygame.players[i].PlayedMj, nAllLeft + 70, temp, 0);
				break;
			default:
				continue;
			}
		}
	}

	public void DrawPlayCurrMjPad(Canvas canvas) {
		int temp;
		for (int i = 0; i < 4; i++) {
			if (!joygame.players[i].bDrawPlay) {
				continue;
			}
			switch (i) {
			case 0:
				temp = nAllLeft + 30 * 15;
				DrawMj(canvas, joygame.players[i].PlayedMj, temp + 30 * 5, nAllTop
						+ 30 * 15, 0);
				break;
			case 1:
				temp = nAllTop + 250;
				DrawMj(canvas, joygame.players[i].PlayedMj, nAllLeft + 970 + 30,
						temp, 0);
				break;
			case 2:
				temp = nAllLeft + 590;
				DrawMj(canvas, joygame.players[i].PlayedMj, temp, nAllTop + 100 + 30,
						0);
				break;
			case 3:
				temp = nAllTop + 280;
				DrawMj(canvas, joygame.players[i].PlayedMj, nAllLeft + 190, temp, 0);
				break;
			default:
				continue;
			}
		}
	}

	/**
	 * 繪制胡牌牌型
	 * 
	 * @param canvas
	 */
	public void DrawScore(Canvas canvas) {
		int pad = 0;
		int x, y;
		int huPos = -1;
		// These buttons are hidden on every call, so they stay hidden on any frame where the panel
		// below is not drawn.
		btnArray1.GetButton(13).Visibled = false;
		btnArray1.GetButton(14).Visibled = false;
		btnArray1.GetButton(5).Visibled = false;
		int fenshuanqi = 0;
		// The panel is held back while any player still has a pending action.
		for (int j = 0; j < 4; j++) {
			if (joygame.players[j].action > 0) {
				fenshuanqi = 1;
			}
		}
		if (joygame.gameState == 2 && bShowScore && fenshuanqi == 0) {
			if (btnArray1.GetButton(18).Visibled == true) {
				return;
			}
			btnArray1.GetButton(5).Visibled = true;
			Paint paintRole = new Paint();
			paintRole.setColor(Color.WHITE);
			paintRole.setTextSize(changePix_Y(22));
			paintRole.setAntiAlias(true);
			paintRole.setTypeface(Typeface.create(Typeface.SANS_SERIF,
					Typeface.BOLD));
			// 查找胡牌玩家
			for (int i = 0; i < 4; i++) {
				// If several players have bhu set, the last one wins.
				if (joygame.players[i].bhu) {
					huPos = i;
				}
			}
			// With no winner, only the background is drawn. Button 5 stays visible, but 13 and 14
			// stay hidden.
			if (huPos == -1) {
				JoyDraw(canvas, background, 0, Utils.changePix_Y(190), null);
				return;
			}
			btnArray1.GetButton(13).Visibled = true;
			btnArray1.GetButton(14).Visibled = true;
			JoyDraw(canvas, scoreBG, 0, 0, null);
			paintRole.setColor(Color.GRAY);
			canvas.drawText("触摸屏幕查看底牌 ", Utils.changePix_X(80),
					Utils.changePix_Y(350 + 100), paintRole);
			paintRole.setColor(Color.YELLOW);

			canvas.drawText("100底 50/臺", Utils.changePix_X(80),
					Utils.changePix_Y(310 + 100), paintRole);
			// 総台
			paintRole.setColor(Color.WHITE);
			canvas.drawText(Integer.toString(joygame.players[huPos].fan - 1) + "臺",
					changePix_X(570, nWidth) + pad,
					changePix_Y(350 + 111, nHeight) + pad, paintRole);
			// 本輪分數
			paintRole.setColor(Color.WHITE);
			int y0 = 0;
			// Rows are 36 design pixels apart, starting at 186.
			for (int i = 0; i < 4; i++) { // 顯示四方位名
				switch (i) {
				case 0:
					y = 186;
					y0 = changePix_Y(y, nHeight) + pad;
					break;
				case 1:
					y = 186 + 36;
					y0 = changePix_Y(y, nHeight) + pad;
					break;
				case 2:
					y = 186 + 72;
					y0 = changePix_Y(y, nHeight) + pad;
					break;
				case 3:
					y = 186 + 72 + 36;
					y0 = changePix_Y(y, nHeight) + pad;
					break;
				}
				int menpos = 0;
				// The dealer is the seat whose m_nMenFeng is 1. If none matches, the arrow falls
				// to seat 0.
				for (int i0 = 0; i0 < 4; i0++) {
					if (joygame.players[i0].m_nMenFeng == 1) {
						menpos = i0;
					}
				}
				if (menpos == i) { // 莊家
					JoyDraw(canvas, arrow, changePix_X(70, nWidth) + pad, y0,
							null);
				}
				y0 += changePix_Y(20, nHeight);
				// Seat 0 is always labelled as the local player. Other seats use the logged-in
				// names, or else their position relative to seat 0.
				if (i == 0) {
					canvas.drawText("我", changePix_X(110, nWidth) + pad, y0,
							paintRole);
				} else if (gameEngine.login) {
					canvas.drawText(gameEngine.playerNames[i],
							changePix_X(110) + pad, y0, paintRole);
				} else {
					String str = "";
					switch (i) {
					case 1:
						str = "下家";
						break;
					case 2:
						str = "對家";
						break;
					case 3:
						str = "上家";
						break;
					default:
						str = RoleName[gameEngine.ri[i]];
					}
					canvas.drawText(str, changePix_X(110) + pad, y0,
							paintRole);
				}
				// 本輪分數
				canvas.drawText(
						Integer.toString(joygame.players[i].currscore),
						changePix_X(300) + pad, y0, paintRole);
			}
			y0 = changePix_Y(156);
			Player player = joygame.players[huPos];
			DrawCCMj(canvas, player.huMj, changePix_X(205 + 405) + pad,
					changePix_Y(5) + pad, 0);
			// 顯示其手牌
			x = changePix_X(45) + pad;
			y = changePix_Y(55 + 18) + pad;
			// With no maxGetNum groups, the winning hand is drawn as its melds, then the loose
			// tiles, then huMj after a small gap.
			if (player.maxGetNum == 0) { // 手牌
				// 吃碰杠
				for (int i0 = 0; i0 < player.gMjNum; i0++) {
					if (player.gMj[i0].num <= 3) {
						for (int i1 = 0; i1 < player.gMj[i0].num; i1++) {
							DrawCCMj(canvas, player.gMj[i0].mjs[i1], x, y, 0);
							x += m_bottomMj[0].getWidth();
						}
					} else {
						for (int i1 = 0; i1 < 3; i1++) {
							DrawCCMj(canvas, player.gMj[i0].mjs[i1], x, y, 0);
							x += m_bottomMj[0].getWidth();
						}
						// A kong shows three tiles in a row, and the fourth is laid over the
						// middle one. After the loop x is already past the third tile, so x minus
						// two widths is the second tile's x, raised by 12 scaled pixels.
						DrawCCMj(canvas, player.gMj[i0].mjs[3], x
								- m_bottomMj[0].getWidth() * 2, y
								- changePix_Y(12), 0);
					}
					// A small gap separates each meld from the next.
					x += changePix_X(3);
				}
				for (int i0 = 0; i0 < player.CardNum; i0++) {
					DrawCCMj(canvas, player.Mj[i0], x, y, 0);
					x += m_bottomMj[0].getWidth();
				}
				x += changePix_X(10);
				DrawCCMj(canvas, player.huMj, x, y, 0);
			} else {
				// Otherwise the melds are followed by the m_MaxGetMj groups, laid out the same
				// way.
				for (int i0 = 0; i0 < player.gMjNum; i0++) {
					if (player.gMj[i0].num <= 3) {
						for (int i1 = 0; i1 < player.gMj[i0].num; i1++) {
							DrawCCMj(canvas, player.gMj[i0].mjs[i1], x, y, 0);
							x += m_bottomMj[0].getWidth();
						}
					} else {
						for (int i1 = 0; i1 < 3; i1++) {
							DrawCCMj(canvas, player.gMj[i0].mjs[i1], x, y, 0);
							x += m_bottomMj[0].getWidth();
						}
						DrawCCMj(canvas, player.gMj[i0].mjs[3], x
								- m_bottomMj[0].getWidth() * 2, y
								- changePix_Y(12), 0);
					}
					x += changePix_X(3);
				}
				for (int i0 = 0; i0 < player.maxGetNum; i0++) {
					if (player.m_MaxGetMj[i0].num <= 3) {
						for (int i1 = 0; i1 < player.m_MaxGetMj[i0].num; i1++) {
							DrawCCMj(canvas, player.m_MaxGetMj[i0].mjs[i1], x,
									y, 0);
							x += m_bottomMj[0].getWidth();
						}
					} else {
						for (int i1 = 0; i1 < player.m_MaxGetMj[i0].num; i1++) {
							DrawCCMj(canvas, player.m_MaxGetMj[i0].mjs[i1], x,
									y, 0);
							x += m_bottomMj[0].getWidth();
						}
						DrawCCMj(canvas, player.m_MaxGetMj[i0].mjs[3], x
								- m_bottomMj[0].getWidth() * 2, y
								- changePix_Y(12), 0);
					}
					x += changePix_X(3);
				}
			}
			if (player.m_nBuhua > 0) {
				player.fanFlags[81] = true;
			}
			m_nFanCount = 0;
			m_nShowCount = 0;
			y = changePix_Y(160) + pad;
			// 只顯示從 m_CurrFan 之後的最多 pauseCount 項
			for (int i = 0; i < 40; i++) {
				if (player.fanFlags[i]) {
					m_nFanCount++;
					if (m_nFanCount > m_CurrFan) {
						m_nShowCount++;
						if (m_nShowCount >= pauseCount + 1) {
							break;
						}
						String str = "";
						if (i == 10) {
							str = "連"
									+ Integer
											.toString(joygame.m_nLastLianZhuang)
									+ "拉"
									+ Integer
											.toString(joygame.m_nLastLianZhuang);
						} else if (i == 5) {
							// Flag 23 changes both the label and the value of entry 5: it shows 半求
							// and 1 instead of FanName[5] and 2.
							if (player.fanFlags[23]) {
								str = "半求";
							} else {
								str = FanName[i];
							}
						} else {
							str = FanName[i];
						}
						canvas
								.drawText(str, changePix_X(520) + pad,
										y, paintRole);
						int fan = 0;
						// These are the values shown in the right-hand column next to each name.
						// Entries not listed show 0.
						switch (i) {
						case 1:
						case 2:
						case 3:
						case 9:
						case 11:
						case 12:
						case 23:
						case 24:
						case 25:
						case 26:
						case 38:
						case 39: {
							fan = 1;
							break;
						}
						case 5: {
							if (player.fanFlags[23]) {
								fan = 1;
							} else {
								fan = 2;
							}
							break;
						}
						case 7:
						case 16: {
							fan = 2;
							break;
						}
						case 37: {
							fan = 3;
							break;
						}
						case 8:
						case 15:
						case 22: {
							fan = 4;
							break;
						}
						case 17: {
							fan = 5;
							break;
						}
						case 13:
						case 14:
						case 18:
						case 20:
						case 21:
						case 36: {
							fan = 8;
							break;
						}
						case 19: {
							fan = 16;
							break;
						}
						case 10: {
							if (joygame.lianCount > 0) {
								// For example, lianCount = 3 shows 4. The label above uses
								// m_nLastLianZhuang, while this value uses lianCount.
								fan = (joygame.lianCount - 1) * 2;
							} else {
								fan = 0;
							}
							break;
						}
						case 27: {
							fan = 0;
							for (int bh = 0; bh < player.m_nBuhua; bh++) {
								// Flower values 1..8 fold onto 1..4 so each can be matched against
								// the seat wind; for example, value 6 gives (5 % 4) + 1 = 2, and
								// only flowers matching m_nMenFeng add one each.
								int bhua = (player.buhuaMj[bh].value - 1) % 4 + 1;
								if (bhua == player.m_nMenFeng) {
									fan++;
								}
							}
							break;
						}
						default: {
							fan = 0;
						}
						}
						canvas.drawText(
								Integer.toString(fan),
								changePix_X(660) + pad, y, paintRole);
						y = y + changePix_Y(25);
					}
				}
			}
			// Message 21 is sent only on the first draw while m_bScore is true. This method never
			// sets it back.
			if (m_bScore) {
				gameEngine.handler.sendEmptyMessage(21);
				m_bScore = false;
			}
		}
	}

	public void DrawText(Canvas canvas) {
		int i = 0;
		// These are design coordinates indexed by slot: [0] is horizontal and [1] is vertical.
		// They are converted to screen coordinates in place on every call.
		int[][] iPos = new int[22][2];// [0]h [1]v
		iPos[0 + i][0] = 622;
		iPos[0 + i][1] = 366;
		iPos[1 + i][0] = 658;
		iPos[1 + i][1] = 371;
		iPos[2 + i][0] = 600;
		iPos[2 + i][1] = 47;
		iPos[3 + i][0] = 636;
		iPos[3 + i][1] = 52;
		iPos[4 + i][0] = 728;
		iPos[4 + i][1] = 215;
		iPos[5 + i][0] = 764;
		iPos[5 + i][1] = 220;
		iPos[6 + i][0] = 0;
		iPos[6 + i][1] = 215;
		iPos[7 + i][0] = 36;
		iPos[7 + i][1] = 220;
		iPos[8 + i][0] = 695;
		iPos[8 + i][1] = 254;
		iPos[9 + i][0] = 695;
		iPos[9 + i][1] = 281;
		iPos[10 + i][0] = 730;
		iPos[10 + i][1] = 288;
		iPos[11 + i][0] = 695;
		iPos[11 + i][1] = 254;
		iPos[12 + i][0] = 544;
		iPos[12 + i][1] = 370;
		iPos[13 + i][0] = 588;
		iPos[13 + i][1] = 371;
		iPos[14 + i][0] = 728;
		iPos[14 + i][1] = 98;
		iPos[15 + i][0] = 772;
		iPos[15 + i][1] = 99;
		iPos[16 + i][0] = 580;
		iPos[16 + i][1] = 61;
		iPos[17 + i][0] = 624;
		iPos[17 + i][1] = 62;
		iPos[18 + i][0] = 0;
		iPos[18 + i][1] = 98;
		iPos[19 + i][0] = 44;
		iPos[19 + i][1] = 99;
		iPos[20 + i][0] = 0;
		iPos[20 + i][1] = 248;
		iPos[21 + i][0] = 43;
		iPos[21 + i][1] = 280;
		for (i = 0; i < 22; i++) {// 用上面的資料換算成屏幕坐標
			for (int j = 0; j < 2; j++) {
				if (j == 0)// 水平
				{
					iPos[i][j] = changePix_X(iPos[i][j], nWidth);
					continue;
				}
				iPos[i][j] = changePix_Y(iPos[i][j], nHeight);
			}
		}
		// 顯示補花
		for (i = 0; i < joygame.players[0].m_nBuhua; i++) {
			// Only values 1..8 have an image; this range check keeps the m_buhImg[value - 1] index
			// in bounds.
			if (joygame.players[0].buhuaMj[i].value > 0
					&& joygame.players[0].buhuaMj[i].value <= 8) {
				JoyDraw(canvas, m_buhImg[joygame.players[0].buhuaMj[i].value - 1], iPos[0][0]
						+ changePix_X(20, nWidth) * i, iPos[0][1], null);
			}
		}
		// The other seats lay flowers in rows of four, 20 apart across and 29 down. For example,
		// the sixth flower (i = 5) goes one column right and one row down.
		for (i = 0; i < joygame.players[2].m_nBuhua; i++) {
			if (joygame.players[2].buhuaMj[i].value > 0
					&& joygame.players[2].buhuaMj[i].value <= 8) {
				JoyDraw(canvas, m_buhImg[joygame.players[2].buhuaMj[i].value - 1],
						Utils.changePix_X(460 + (i % 4) * 20),
						Utils.changePix_Y(0 + i / 4 * 29), null);
			}
		}
		for (i = 0; i < joygame.players[1].m_nBuhua; i++) {
			if (joygame.players[1].buhuaMj[i].value > 0
					&& joygame.players[1].buhuaMj[i].value <= 8) {
				JoyDraw(canvas, m_buhImg[joygame.players[1].buhuaMj[i].value - 1],
						Utils.changePix_X(720 + 0 + (i % 4) * 20),
						Utils.changePix_Y(220 + i / 4 * 29 + 0), null);
			}
		}
		for (i = 0; i < joygame.players[3].m_nBuhua; i++) {
			if (joygame.players[3].buhuaMj[i].value > 0
					&& joygame.players[3].buhuaMj[i].value <= 8) {
				JoyDraw(canvas, m_buhImg[joygame.players[3].buhuaMj[i].value - 1],
						Utils.changePix_X(0 + (i % 4) * 20),
						Utils.changePix_Y(220 + i / 4 * 29 + 0), null);
			}
		}
		// Winds are drawn only for values 1..4. The seat wind is drawn only when the round wind is
		// valid.
		if (joygame.players[0].m_nQuanFeng > 0 && joygame.players[0].m_nQuanFeng <= 4) { // 圈風
			JoyDraw(canvas, m_action[joygame.players[0].m_nQuanFeng - 1], iPos[12][0],
					iPos[12][1], null);
			if (joygame.players[0].m_nMenFeng > 0 && joygame.players[0].m_nMenFeng <= 4) { // 門風
				JoyDraw(canvas, m_Dot[joygame.players[0].m_nMenFeng - 1], iPos[13][0],
						iPos[13][1], null);
			}
		}
		if (joygame.players[1].m_nQuanFeng > 0 && joygame.players[1].m_nQuanFeng <= 4) { // 圈風
			JoyDraw(canvas, m_action[joygame.players[1].m_nQuanFeng - 1], iPos[14][0],
					iPos[14][1], null);
			if (joygame.players[1].m_nMenFeng > 0 && joygame.players[1].m_nMenFeng <= 4) { // 門風
				JoyDraw(canvas, m_Dot[joygame.players[1].m_nMenFeng - 1], iPos[15][0],
						iPos[15][1], null);
			}
		}
		if (joygame.players[2].m_nQuanFeng > 0 && joygame.players[2].m_nQuanFeng <= 4) { // 圈風
			JoyDraw(canvas, m_action[joygame.players[2].m_nQuanFeng - 1], iPos[16][0],
					iPos[16][1], null);
			if (joygame.players[2].m_nMenFeng > 0 && joygame.players[2].m_nMenFeng <= 4) { // 門風
				JoyDraw(canvas, m_Dot[joygame.players[2].m_nMenFeng - 1], iPos[17][0],
						iPos[17][1], null);
			}
		}
		if (joygame.players[3].m_nQuanFeng > 0 && joygame.players[3].m_nQuanFeng <= 4) { // 圈風
			JoyDraw(canvas, m_action[joygame.players[3].m_nQuanFeng - 1], iPos[18][0],
					iPos[18][1], null);
			if (joygame.players[3].m_nMenFeng > 0 && joygame.players[3].m_nMenFeng <= 4) { // 門風
				JoyDraw(canvas, m_Dot[joygame.players[3].m_nMenFeng - 1], iPos[19][0],
						iPos[19][1], null);
			}
		}
		i = 0;
		int k = 0;
		// As in DrawScore, the last seat with m_nMenFeng == 1 is treated as dealer, and seat 0 is
		// used when none matches.
		for (; i < 4; i++) {
			if (joygame.players[i].m_nMenFeng == 1) {// 哪位玩家是莊家
				k = i;
			}
		}
		switch (k) {
		case 0:
			JoyDraw(canvas, arrow, nAllLeft + Utils.changePix_X(15), nAllTop
					+ Utils.changePix_Y(225 + 75), null);
			// 顯示連拉
			if (joygame.lianCount > 0) {
				// The streak count is drawn just to the right of the dealer arrow, and only when
				// it is above zero.
				DrawNum(canvas, joygame.lianCount, nAllLeft + Utils.changePix_X(15)
						+ arrow.getWidth(), nAllTop
						+ Utils.changePix_Y(380 - 75 + 0));
			}
			break;
		case 1:
			JoyDraw(canvas, arrow, nAllLeft + Utils.changePix_X(733 + 15),
					nAllTop + Utils.changePix_Y(53 + 15), null);
			// 顯示連拉
			if (joygame.lianCount > 0) {
				DrawNum(canvas, joygame.lianCount, nAllLeft + Utils.changePix_X(748)
						+ arrow.getWidth(), nAllTop
						+ Utils.changePix_Y(68 + 5 + 0));
			}
			break;
		case 2:
			JoyDraw(canvas, arrow, nAllLeft + Utils.changePix_X(535 + 15),
					nAllTop + Utils.changePix_Y(53 + 7), null);
			// 顯示連拉
			if (joygame.lianCount > 0) {
				DrawNum(canvas, joygame.lianCount, nAllLeft + Utils.changePix_X(550)
						+ arrow.getWidth(), nAllTop
						+ Utils.changePix_Y(60 + 5 + 0));
			}
			break;
		case 3:
			JoyDraw(canvas, arrow, nAllLeft + Utils.changePix_X(15), nAllTop
					+ Utils.changePix_Y(53 + 15), null);
			// 顯示連拉
			if (joygame.lianCount > 0) {
				DrawNum(canvas, joygame.lianCount, nAllLeft + Utils.changePix_X(15)
						+ arrow.getWidth(), nAllTop
						+ Utils.changePix_Y(68 + 5 + 0));
			}
			break;
		}
	}

}
