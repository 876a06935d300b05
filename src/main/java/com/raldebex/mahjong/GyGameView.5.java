package com.raldebex.mahjong;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.melsalia.utils.Utils;

public class GyGameView extends SurfaceView implements SurfaceHolder.Callback {

	public int mjwidth = 45;
	public int mjheight = 71;
	public int nWidth = 480;
	public int nHeight = 320;

	public int nAllLeft = 0;
	public int nAllTop = 0;

	Bitmap tingBitmap;

	BitButtonArray buttonArray;
	BitButton button;

	GameEngine engine;
	GyGame game;

	Bitmap[] numBitmaps;

	boolean canDraw = true;
	boolean firstScoreFlag = true;

	boolean isDragging = false;

	char[] charBuf;

	Bitmap bitmap;
	Bitmap[] handBitmaps;
	Bitmap[] backBitmaps;

	String[] playerNames;
	String[] huTypeNames;

	/**
	 * 画牌
	 * @param canvas
	 * @param mj
	 * @param left
	 * @param top
	 * @param m
	 */
	public void DrawMj(Canvas canvas, MjTile mj, int left, int top, int m) {
		// The suit field picks a block of nine images (0, 9 or 18) and the rank field (1 to 9)
		// picks within it. For example, second=2 and first=5 gives image 18+4=22. A tile with both
		// fields zero keeps image 1.
		int r = 0;
		int nIndex = 1;

		if (mj.second != 0 || mj.first != 0) {
			switch (mj.second) {
			case 1:
				r = 9;
				break;
			case 2:
				r = 18;
				break;
			default:
				break;
			}
			// 图片序号: 花色偏移 + 点数 - 1
			nIndex = r + (mj.first - 1);
		}

		// Only indices 0 to 26 are drawn. Any other suit or rank value draws nothing and raises no
		// error.
		if (nIndex < 0 || nIndex >= 27) {
			return;
		}
		Utils.JoyDraw(canvas, handBitmaps[nIndex], left, top, null);

	}

	/**
	 * 画数字
	 */
	public void DrawNum(Canvas canvas, int nNum, int x, int y) {

		// Negative values bypass the digit images and are drawn as yellow text.
		if (nNum < 0) {
			Paint p1 = new Paint();
			p1.setTextSize(Utils.changePix_Y(22));
			p1.setAntiAlias(true);
			p1.setColor(0xFFFFFF00);
			canvas.drawText(Integer.toString(nNum), x, y + Utils.changePix_Y(20), p1);

			return;
		}

		int[] arrnNum = new int[10];

		int i;
		for (i = 0; i < 10; i++) {
			arrnNum[i] = 0;
		}

		// Values of one million or more draw nothing, because only six digit places exist.
		if (nNum >= 1000000) {
			return;
		}

		// 按位拆分数字
		arrnNum[5] = nNum / 100000;
		int nRest = nNum - arrnNum[5] * 100000;
		arrnNum[4] = nRest / 10000;
		nRest -= arrnNum[4] * 10000;
		arrnNum[3] = nRest / 1000;
		nRest -= arrnNum[3] * 1000;
		arrnNum[2] = nRest / 100;
		nRest -= arrnNum[2] * 100;
		arrnNum[1] = nRest / 10;
		arrnNum[0] = (nRest - arrnNum[1] * 10) % 10;

		int Length = 0;
		for (i = 5; i >= 0; i--) {
			if ((arrnNum[i] >= 0) && (arrnNum[i] <= 9)) // 用数组中的数字，画数字图片
			{
				// Leading zeros are skipped until the first drawn digit, and index 0 is always
				// drawn, so 40507 shows as "40507" and 0 shows as "0".
				if ((Length <= 0) && (arrnNum[i] <= 0) && (i != 0)) {
					continue;
				}
				// 前面的0不显示，中间的0要显示
				Utils.JoyDraw(canvas, numBitmaps[arrnNum[i]], x + numBitmaps[0].getWidth() * Length, y, null);
				Length++;
			}
		}
	}

	/**
	 * 画选中的牌
	 */
	public void DrawPSSelect(Canvas canvas) {

		if (nWidth>=800) {
			int nBorder = Utils.changePix_X(20);
			// The hand is right-aligned, leaving one tile slot plus a border for the drawn tile.
			// With the default 45-pixel tile, the base layout and 4 tiles, the left edge is
			// 480-180-45-10 = 245 past nAllLeft.
			int nLeft = nAllLeft + Utils.changePix_X(800) - mjwidth * game.players[0].CardNum - mjwidth - nBorder;
			// After a win there is no drawn-tile slot, so the hand sits flush with the right edge.
			if (game.players[0].bhu) {
				nLeft = nAllLeft + Utils.changePix_X(800) - mjwidth * game.players[0].CardNum;
			}
			int nTop = nAllTop + Utils.changePix_Y(480) - mjheight;
			for (int i = 0; i < game.players[0].CardNum; i++) {
				if (isDragging) {
					if (game.players[0].SelectIndex == i) {
						// While dragging, the selected tile is redrawn one tile height above the
						// hand row.
						DrawMj(canvas, game.players[0].Mj[i], nLeft + mjwidth * i, nTop - mjheight, 0);
					}
				}

			}
			// A SelectIndex equal to CardNum means the drawn tile is selected. It is drawn in the
			// rightmost slot rather than from Mj.
			if (game.players[0].bHand
					&& isDragging
					&& game.players[0].SelectIndex == game.players[0].CardNum) {
				DrawMj(canvas, game.players[0].HandMj, nAllLeft + Utils.changePix_X(800) - mjwidth, nTop - mjheight, 0);
			}
		}else {
			int nBorder = 10;
			int nLeft = nAllLeft + 480 - mjwidth * game.players[0].CardNum - mjwidth - nBorder;
			if (game.players[0].bhu) {
				nLeft = nAllLeft + (480 - mjwidth * game.players[0].CardNum);
			}
			int nTop = nAllTop + 320 - mjheight;
			for (int i = 0; i < game.players[0].CardNum; i++) {
				if (isDragging) {
					if (game.players[0].SelectIndex == i) {
						DrawMj(canvas, game.players[0].Mj[i], nLeft + mjwidth * i, nTop - mjheight, 0);
					}
				}

			}
			if (game.players[0].bHand
					&& isDragging
					&& game.players[0].SelectIndex == game.players[0].CardNum) {
				DrawMj(canvas, game.players[0].HandMj, nAllLeft + (480 - mjwidth), nTop - mjheight, 0);
			}
		}

	}

	/**
	 * 画 这次出牌牌
	 */
	public void DrawPlayCurrMj(Canvas canvas) {

		MjTile mj = null;
		int nLeft = 0, nTop = 0;

		// Per-seat positions for the played tile, given in 800x480 design units and converted with
		// nWidth and nHeight.
		int nPlaceX0 = changePix_X(370, nWidth), nPlaceY0 = changePix_Y(280, nHeight);
		int nPlaceX1 = changePix_X(615, nWidth), nPlaceY1 = changePix_Y(150, nHeight);
		int nPlaceX2 = changePix_X(370, nWidth), nPlaceY2 = changePix_Y(88, nHeight);
		int nPlaceX3 = changePix_X(130, nWidth), nPlaceY3 = changePix_Y(150, nHeight);

		for (int i = 0; i < 4; i++) {
			// Only seats with bDrawPlay set get their played tile drawn.
			if (game.players[i].bDrawPlay) {

				switch (i) {
				case 0:
					mj = game.players[i].PlayedMj;
					nLeft = nPlaceX0;
					nTop = nPlaceY0;
					break;
				case 1:
					mj = game.players[i].PlayedMj;
					nLeft = nPlaceX1;
					nTop = nPlaceY1;
					break;
				case 2:
					mj = game.players[i].PlayedMj;
					nLeft = nPlaceX2;
					nTop = nPlaceY2;
					break;
				case 3:
					mj = game.players[i].PlayedMj;
					nLeft = nPlaceX3;
					nTop = nPlaceY3;
					break;
				default:
					break;
				}
				DrawMj(canvas, mj, nLeft, nTop, 0);
			}
		}

	}

	/**
	 * 画 这次出牌牌
	 */
	public void DrawPlayCurrMjH(Canvas canvas) {

		MjTile mj = null;
		int nLeft = 0, nTop = 0;

		// Same seat loop as DrawPlayCurrMj, but with fixed unscaled offsets from nAllLeft and
		// nAllTop.
		for (int i = 0; i < 4; i++) {
			if (game.players[i].bDrawPlay) {

				switch (i) {
				case 0:
					mj = game.players[i].PlayedMj;
					nLeft = nAllLeft + 450;
					nTop = nAllTop + 372;
					break;
				case 1:
					mj = game.players[i].PlayedMj;
					nLeft = nAllLeft + 770;
					nTop = nAllTop + 205;
					break;
				case 2:
					mj = game.players[i].PlayedMj;
					nLeft = nAllLeft + 450;
					nTop = nAllTop + 120;
					break;
				case 3:
					mj = game.players[i].PlayedMj;
					nLeft = nAllLeft + 150;
					nTop = nAllTop + 205;
					break;
				default:
					break;
				}
				DrawMj(canvas, mj, nLeft, nTop, 0);
			}
		}

	}

	/**
	 * 画 这次出牌牌
	 */
	public void DrawPlayCurrMjM(Canvas canvas) {

		MjTile mj = null;
		int nLeft = 0, nTop = 0;

		for (int i = 0; i < 4; i++) {
			if (game.players[i].bDrawPlay) {

				switch (i) {
				case 0:
					mj = game.players[i].PlayedMj;
					nLeft = nAllLeft + 220;
					nTop = nAllTop + 180;
					break;
				case 1:
					mj = game.players[i].PlayedMj;
					nLeft = nAllLeft + 370;
					nTop = nAllTop + 105;
					break;
				case 2:
					mj = game.players[i].PlayedMj;
					nLeft = nAllLeft + 220;
					nTop = nAllTop + 60;
					break;
				case 3:
					mj = game.players[i].PlayedMj;
					nLeft = nAllLeft + 70;
					nTop = nAllTop + 105;
					break;
				default:
					break;
				}
				DrawMj(canvas, mj, nLeft, nTop, 0);
			}
		}

	}

	/**
	 * 画 这次出牌牌
	 */
	public void DrawPlayCurrMjPad(Canvas canvas) {

		MjTile mj = null;
		int nLeft = 0, nTop = 0;

		for (int i = 0; i < 4; i++) {
			if (game.players[i].bDrawPlay) {

				switch (i) {
				case 0:
					mj = game.players[i].PlayedMj;
					nLeft = nAllLeft + 600;
					nTop = nAllTop + 450;
					break;
				case 1:
					mj = game.players[i].PlayedMj;
					nLeft = nAllLeft + 1000;
					nTop = nAllTop + 250;
					break;
				case 2:
					mj = game.players[i].PlayedMj;
					nLeft = nAllLeft + 590;
					nTop = nAllTop + 130;
					break;
				case 3:
					mj = game.players[i].PlayedMj;
					nLeft = nAllLeft + 190;
					nTop = nAllTop + 280;
					break;
				default:
					break;
				}
				DrawMj(canvas, mj, nLeft, nTop, 0);
			}
		}

	}

	/**
	 * 画统计框
	 */
	public void DrawScore(Canvas canvas) {

		// Button 5 is hidden on every call and shown again only when the result panel is actually
		// drawn.
		buttonArray.GetButton(5).Visibled = false;

		boolean flag = false;
		for (int i = 0; i < 4; i++) {
			if(game.players[i].action>0){
				flag = true;
			}
		}

		if ((game.gameState == 2)&&(canDraw)) {

			// The panel waits until no player has a pending action.
			if(!flag){
				buttonArray.GetButton(5).Visibled = true;
				boolean bCallHu = false;
				int HuNum = 0;
				int nTop = Utils.changePix_Y(90);

				int nLeft = 0;
				// 画统计背景
				Utils.JoyDraw(canvas, bitmap, Utils.changePix_X(105) + nLeft, Utils.changePix_Y(60), null);

				Paint p2 = new Paint();
				p2.setColor(0xFFFFFFFF);
				p2.setTextSize(Utils.changePix_Y(22));
				p2.setTypeface(Typeface.create(Typeface.SANS_SERIF,
						Typeface.BOLD));
				p2.setColor(0xFFFF0000);
				canvas.drawText("触摸屏幕查看底牌",Utils.changePix_X(530),Utils.changePix_Y(100),p2);

				p2.setColor(0xFFFFFFFF);
				for (int i = 0; i < 4; i++) {
					if (game.players[i].bhu) {
						HuNum++;
					}
				}
				// Ready or not-ready status is shown only when fewer than three players have won.
				bCallHu = HuNum >= 3 ? false : true;

				String strTemp = "";

				if (game.m_nJiMj > 0) {
					DrawCCMj(canvas, game.m_JiMj, Utils.changePix_X(215), Utils.changePix_Y(410), 0);

				}

				DrawShuzi(canvas, 10, Utils.changePix_X(380), Utils.changePix_Y(425));

				if (HuNum > 0) {
					strTemp = "";
					int nMaxScoreIndex = 0;
					for (int i = 0; i < 4; i++) {
						if (game.players[i].bhu) {
							strTemp += " " + playerNames[engine.randomIds[i]];
							// When several players win, the last winning seat in index order
							// decides whether the suffix is self-draw or discard-win.
							nMaxScoreIndex = i;
						}
					}

					if (game.players[nMaxScoreIndex].bzimo) {
						strTemp += "自摸";
					} else if ((game.players[nMaxScoreIndex].dianPaoIndex >= 0)
							&& (game.players[nMaxScoreIndex].dianPaoIndex < 4)) {

						strTemp += " 胡" + game.players[game.players[nMaxScoreIndex].dianPaoIndex].name
								+ "点炮";
					}

					canvas.drawText(strTemp,Utils.changePix_X(120), Utils.changePix_Y(100),p2);
				}

				int nLength = 0;

				for (int i = 0; i < 4; i++) {

					int nItemTop = nTop + Utils.changePix_Y(30);

					switch (i) {
					case 0:
						nLength = Utils.changePix_X(150);
						break;
					case 1:
						nLength = Utils.changePix_X(290);

						break;
					case 2:
						nLength = Utils.changePix_X(440);
						break;
					case 3:
						nLength = Utils.changePix_X(580);
						break;
					default:
						break;
					}

					p2.setColor(0xFFFFFF00);
					canvas.drawText(playerNames[engine.randomIds[i]],nLeft + nLength, nItemTop+Utils.changePix_Y(20),p2);
					p2.setColor(0xFFFFFFFF);
					canvas.drawText(Integer.toString(game.players[i].currscore),nLeft + nLength + Utils.changePix_X(20),
							nItemTop+ Utils.changePix_Y(230) + Utils.changePix_Y(20),p2);

					if (game.players[i].bhu) {
						// 获得胡牌类型
						boolean[] type = new boolean[12];

						for (int j = 0; j <= 6; j++) {
							type[j] = game.players[i].gethutype[j];
						}

						type[7] = game.players[i].gangShangPao;
						// Only slots 0 to 7 decide the plain-win flag. Slots 9 and 10 are set
						// afterwards and do not clear it.
						type[8] = true; // 没有其它类型时为平胡
						for (int j = 0; j <= 7; j++) {
							if (type[j] == true) {
								type[8] = false;
								break;
							}
						}

						type[9] = game.players[i].jinGouDiaoYu;
						type[10] = game.players[i].gangShangKaiHua;
						type[11] = false;

						// 类型1 排除类型0
						if (type[1]) {
							type[0] = false;
						}

						// 类型4 排除类型3
						if (type[4]) {
							type[3] = false;
						}

						strTemp = "";
						boolean bAllFalse = true;
						for (int j = 0; j <= 11; j++) {
							if (type[j]) {
								strTemp += huTypeNames[j] + " ";
								bAllFalse = false;
							}
						}

						if (bAllFalse) {
							strTemp += "平胡 ";
						}

						if (game.players[i].bzimo) {
							strTemp += "自摸 ";
						}

						if (game.players[i].qiangGang) {
							strTemp += "抢杠  ";
						}

						if (game.players[i].baoTing) {
							strTemp += "报听 ";
						}

						canvas.drawText(strTemp,nLeft + nLength, nItemTop + Utils.changePix_Y(100-30),p2);

						// 显示积分牌 闷豆 转弯豆 点豆

						int nNum = -1;

						if (game.players[i].m_nMendou > 0) {
							nNum++;
							// These three counts are shown multiplied by 10, while the chicken
							// counts below are shown as they are.
							strTemp = "闷豆:" + (game.players[i].m_nMendou * 10);
							canvas.drawText(strTemp,nLeft + nLength,nItemTop + Utils.changePix_Y(((nNum) * 30) + 120), p2);
						}
						if (game.players[i].m_nZhuanwandou > 0) {
							nNum++;
							strTemp = "转弯豆:"	+ (game.players[i].m_nZhuanwandou * 10);
							canvas.drawText(strTemp, nLeft+ nLength,nItemTop + Utils.changePix_Y(((nNum) * 30) + 120), p2);
						}
						if (game.players[i].m_nDiandou > 0) {
							nNum++;
							strTemp = "点豆:"+ (game.players[i].m_nDiandou * 10);
							canvas.drawText(strTemp,nLeft + nLength, nItemTop + Utils.changePix_Y(((nNum) * 30) + 120), p2);
						}
						if (game.players[i].m_nHuodongji > 0) {
							nNum++;
							strTemp = "活动鸡:"+ game.players[i].m_nHuodongji;
							canvas.drawText(strTemp,nLeft + nLength, nItemTop + Utils.changePix_Y(((nNum) * 30) + 120), p2);
						}
						if (game.players[i].m_nChongfengji > 0) {
							nNum++;
							strTemp = "冲锋鸡:"+ game.players[i].m_nChongfengji;
							canvas.drawText(strTemp, nLeft+ nLength, nItemTop	+ Utils.changePix_Y(((nNum) * 30) + 120), p2);
						}
						if (game.players[i].m_nGudingj > 0) {
							nNum++;
							strTemp = "固定鸡:"+ game.players[i].m_nGudingj;
							canvas.drawText(strTemp, nLeft+ nLength, nItemTop + Utils.changePix_Y(((nNum) * 30) + 120), p2);
						}

					} else {

						if (game.players[i].bting == false) {
							strTemp = "";
							if (game.players[i].m_bRedou > 0) {
								// The hot-discard text is only set when m_nMendou is positive.
								// Otherwise an empty string is drawn.
								if (game.players[i].m_nMendou > 0) {
									strTemp = "点热炮";
								}
								canvas.drawText(strTemp, nLeft + nLength,nItemTop, p2);
							} else if (game.players[i].m_bChongfengpay > 0) {
								if (game.players[i].m_nMendou > 0) {
									strTemp = "冲锋鸡:" + (-20) + " ";
								}
								canvas.drawText(strTemp, nLeft + nLength, nItemTop+Utils.changePix_Y(((0) * 30) + 120), p2);
							}

						} else {

							int nNum = -1;

							if (game.players[i].m_nMendou > 0) {
								nNum++;
								strTemp = "闷豆:" + (game.players[i].m_nMendou * 10);
								canvas.drawText(strTemp, nLeft+ nLength,nItemTop + Utils.changePix_Y(((nNum) * 30) + 120), p2);
							}
							if (game.players[i].m_nZhuanwandou > 0) {
								nNum++;
								strTemp = "转弯豆:"+ (game.players[i].m_nZhuanwandou * 10);
								canvas.drawText(strTemp, nLeft+ nLength,nItemTop+ Utils.changePix_Y(((nNum) * 30) + 120), p2);
							}
							if (game.players[i].m_nDiandou > 0) {
								nNum++;
								strTemp = "点豆:"+ (game.players[i].m_nDiandou * 10);
								canvas.drawText(strTemp, nLeft + nLength,nItemTop + Utils.changePix_Y(((nNum) * 30) + 120), p2);
							}
							if (game.players[i].m_nHuodongji > 0) {
								nNum++;
								strTemp = "活动鸡:"	+ game.players[i].m_nHuodongji;
								canvas.drawText(strTemp, nLeft + nLength,nItemTop + Utils.changePix_Y(((nNum) * 30) + 120), p2);
							}
							if (game.players[i].m_nChongfengji > 0) {
								nNum++;
								strTemp = "冲锋鸡:"	+ game.players[i].m_nChongfengji;
								canvas.drawText(strTemp, nLeft + nLength,nItemTop + Utils.changePix_Y(((nNum) * 30) + 120), p2);
							}
							if (game.players[i].m_nGudingj > 0) {
								nNum++;
								strTemp = "固定鸡:"	+ game.players[i].m_nGudingj;
								canvas.drawText(strTemp, nLeft + nLength,nItemTop + Utils.changePix_Y(((nNum) * 30) + 120), p2);
							}
							if (game.players[i].m_bRedou > 0) {
								nNum++;
								strTemp = "点热炮";
								canvas.drawText(strTemp, nLeft + nLength,nItemTop + Utils.changePix_Y(((nNum) * 30) + 120), p2);
							}

						}

					}

					// 是否叫嘴 选项
					if (bCallHu&&!game.players[i].bhu) {
						String strText = (game.players[i].bting) ? "叫嘴" : "未叫嘴";
						canvas.drawText(strText, nLeft
								+ nLength,nItemTop + Utils.changePix_Y(60+10), p2);
					}
				}

				// Message 21 goes to the engine handler only while the flag is set, and the flag
				// is cleared here right after.
				if ( firstScoreFlag )
				{
					engine.handler.sendEmptyMessage(21);
					firstScoreFlag = false;
				}

			}

		}

	}

	/**
	 * 画数字
	 */
	public void DrawShuzi(Canvas canvas, int nNum, int x, int y) {

		Paint p1 = new Paint();
		p1.setTextSize(Utils.changePix_Y(22));
		p1.setAntiAlias(true);
		p1.setColor(0xFFFFFFFF);
		canvas.drawText(Integer.toString(nNum), x, y+Utils.changePix_Y(20), p1);
	}

	/**
	 * 报听的提示
	 *
	 */
	public void DrawTing(Canvas canvas) {

		// The suffix numbers of these coordinates do not match seat indices. Seat 2 uses the "1"
		// pair and seat 1 uses the "2" pair.
		int nTopLeft0 = changePix_X(724, nWidth), nTopTop0 = changePix_Y(340, nHeight);
		int nTopLeft1 = changePix_X(296, nWidth), nTopTop1 = changePix_Y(106, nHeight);
		int nTopLeft2 = changePix_X(624, nWidth), nTopTop2 = changePix_Y(117, nHeight);
		int nTopLeft3 = changePix_X(140, nWidth), nTopTop3 = changePix_Y(117, nHeight);

		if ( game.players[0].baoTing ){
			Utils.JoyDraw(canvas, tingBitmap, nTopLeft0, nTopTop0, null);		}
		if ( game.players[2].baoTing ){
			Utils.JoyDraw(canvas, tingBitmap, nTopLeft1, nTopTop1, null);
		}
		if ( game.players[1].baoTing ){
			Utils.JoyDraw(canvas, tingBitmap, nTopLeft2, nTopTop2, null);
		}
		if ( game.players[3].baoTing ){
			Utils.JoyDraw(canvas, tingBitmap, nTopLeft3, nTopTop3, null);
		}
	}

	/**
	 * 报听的提示
	 *
	 */
	public void DrawTingM(Canvas canvas) {

		// Fixed unscaled offsets from nAllLeft and nAllTop, with the same seat-to-position swap as
		// DrawTing.
		if ( game.players[0].baoTing ){
			Utils.JoyDraw(canvas, tingBitmap, nAllLeft + 444, nAllTop + 247, null);		}
		if ( game.players[2].baoTing ){
			Utils.JoyDraw(canvas, tingBitmap, nAllLeft + 134, nAllTop + 75, null);
		}
		if ( game.players[1].baoTing ){
			Utils.JoyDraw(canvas, tingBitmap, nAllLeft + 400, nAllTop + 100, null);
		}
		if ( game.players[3].baoTing ){
			Utils.JoyDraw(canvas, tingBitmap, nAllLeft + 93, nAllTop + 100, null);
		}

	}

	/**加载背景图片*/
	public Bitmap From1280( Resources resources, int resourceId ) {
		// Only an exact 1280x720 screen uses decodeBgResource123. Every other size goes through
		// decode1280x.
		if ( MelsaliaApplication.getInstance().screenWidth == 1280 && MelsaliaApplication.getInstance().screenHeight == 720 )
		{
			return Utils.decodeBgResource123(resources, resourceId);
		}
		return Utils.decode1280x(resources, resourceId);
	}

}
