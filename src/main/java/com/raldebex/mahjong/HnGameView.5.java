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
 * Draws the mahjong table on a SurfaceView. Seat indexes are 0 self, 1 right, 2 opposite and 3
 * left. Most coordinates are laid out for 800x480 and scaled with changePix_X/changePix_Y; the 480
 * and "M" variants use fixed offsets from nAllLeft/nAllTop instead.
 */
public class HnGameView extends SurfaceView implements SurfaceHolder.Callback {

	/**
	 * Tile size in pixels; hand positions step by mjwidth, and a selected tile is lifted by
	 * mjheight.
	 */
	public int mjwidth = 45;
	public int mjheight = 71;

	/** 屏幕宽高 */
	public int nWidth = 480;
	public int nHeight = 320;

	/** 横竖屏布局Left、Top偏移量 */
	public int nAllLeft = 0;
	public int nAllTop = 0;

	Bitmap bitmap;
	Bitmap cheerBitmap;
	Bitmap cursorBitmap;
	Bitmap currPlayerMark;
	Bitmap frameBitmap;
	Bitmap backgroundBitmap;
	Bitmap cardBackBitmap;

	Bitmap[] bottomDiscBitmaps;

	BitButtonArray buttons;

	int[] allcards;

	GameEngine engine;
	Game game;

	int fanCount = 0; // 绘制番时，已遍历到的番数
	int colOffset = 0; // 绘制番时，已显示的条数
	int pageIndex = 0; // 绘制番时，不显示前n条的内容
	int dealCount = 10; // 绘制番时，最多显示几条
	/**
	 * One-shot flag: the score panels send handler message 21 once and then clear it, so later
	 * frames do not resend it.
	 */
	boolean pendingScoreMsg = true;
	boolean autoPlay = false;

	/** 游戏的番名 */
	public String[] FanName;

	public String[] RoleName;

	/**
	 * Draws only the selected hand tile, lifted one tile height above the hand row. Nothing is
	 * drawn unless autoPlay is set.
	 */
	public void DrawPSSelect(Canvas canvas) {
		// 牌坐标
		int x, y;
		if (nWidth >= 800) {
			// Hand starts so that it plus one spare slot and a margin end at the right edge. When
			// the player has won there is no spare slot, so the hand is pushed right to end at the
			// edge.
			x = changePix_X(800) - mjwidth * game.players[0].CardNum - mjwidth
					- changePix_X(20);
			if (game.players[0].bhu) {
				x = nAllLeft + (changePix_X(800) - mjwidth * (game.players[0].CardNum));
			}
			y = changePix_Y(480) - mjheight + 0;
			for (int i = 0; i < game.players[0].CardNum; i++) {
				if (!autoPlay) {
					return;
				}
				if (game.players[0].SelectIndex == i) {
					DrawMj(canvas, game.players[0].Mj[i], x + mjwidth * i, y
							- mjheight, 0);
				}
			}
			// SelectIndex equal to CardNum means the separately held tile HandMj is selected; it
			// sits in the spare slot at the far right.
			if (game.players[0].bHand && autoPlay && game.players[0].SelectIndex == game.players[0].CardNum) {
				DrawMj(canvas, game.players[0].HandMj, changePix_X(800) - mjwidth + 0,
						y - mjheight, 0);
			}
		} else {
			// Example with 4 tiles: x = 480 - 180 - 45 - 10 = 245, or 480 - 180 = 300 after a win.
			x = nAllLeft + 480 - mjwidth * game.players[0].CardNum - mjwidth
					- 10;
			if (game.players[0].bhu) {
				x = nAllLeft + (480 - mjwidth * (game.players[0].CardNum));
			}

			y = nAllTop + (320 - mjheight);

			for (int i = 0; i < game.players[0].CardNum; i++) {
				if (!autoPlay) {
					return;
				}
				if (game.players[0].SelectIndex == i) {
					DrawMj(canvas, game.players[0].Mj[i], x + mjwidth * i, y
							- mjheight, 0);
				}
			}
			if (game.players[0].bHand && autoPlay && game.players[0].SelectIndex == game.players[0].CardNum) {
				DrawMj(canvas, game.players[0].HandMj,
						nAllLeft + (480 - mjwidth), y - mjheight,
						0);
			}
		}
	}

	/**
	 * Shows each seat's last discard at its own table position, in 800x480 design coordinates
	 * scaled to the screen.
	 */
	public void DrawPlayCurrMj(Canvas canvas) {

		int nCurrMjX = changePix_X(370, nWidth);
		int nCurrMjY = changePix_Y(280, nHeight);

		int nRMjX = changePix_X(615, nWidth);
		int nRMjY = changePix_Y(150, nHeight);

		int nOMjX = changePix_X(370, nWidth);
		int nOMjY = changePix_Y(88, nHeight);

		int nLMjX = changePix_X(130, nWidth);
		int nLMjY = changePix_Y(150, nHeight);

		for (int i = 0; i < 4; i++) {
			if (game.players[i].bDrawPlay) {
				switch (i) {
				case 0:
					DrawMj(canvas, game.players[i].PlayedMj, nCurrMjX, nCurrMjY, 0);
					break;
				case 1:
					DrawMj(canvas, game.players[i].PlayedMj, nRMjX, nRMjY, 0);
					break;
				case 2:
					DrawMj(canvas, game.players[i].PlayedMj, nOMjX, nOMjY, 0);
					break;
				case 3:
					DrawMj(canvas, game.players[i].PlayedMj, nLMjX, nLMjY, 0);
					break;
				}

			}
		}
	}

	public void DrawPlayCurrMjH(Canvas canvas) {

		for (int i = 0; i < 4; i++) {

			if (game.players[i].bDrawPlay) {
				switch (i) {
				case 0:
					// 自己
					DrawMj(canvas, game.players[i].PlayedMj, nAllLeft + 450, nAllTop
							+ 372, 0);
					break;
				case 1:
					// 右家
					DrawMj(canvas, game.players[i].PlayedMj, nAllLeft + 770, nAllTop
							+ 205, 0);
					break;
				case 2:
					// 对家
					DrawMj(canvas, game.players[i].PlayedMj, nAllLeft + 450, nAllTop
							+ 90 + 30, 0);
					break;
				case 3:
					// 左家
					DrawMj(canvas, game.players[i].PlayedMj, nAllLeft + 150, nAllTop
							+ 205, 0);
					break;
				}

			}
		}
	}

	public void DrawPlayCurrMjM(Canvas canvas) {

		for (int i = 0; i < 4; i++) {

			if (game.players[i].bDrawPlay) {
				switch (i) {
				case 0:
					// 自己
					DrawMj(canvas, game.players[i].PlayedMj, nAllLeft + 220, nAllTop
							+ 180, 0);
					break;
				case 1:
					// 右家
					DrawMj(canvas, game.players[i].PlayedMj, nAllLeft + 370, nAllTop
							+ 105, 0);
					break;
				case 2:
					// 对家
					DrawMj(canvas, game.players[i].PlayedMj, nAllLeft + 220, nAllTop
							+ 30 + 30, 0);
					break;
				case 3:
					// 左家
					DrawMj(canvas, game.players[i].PlayedMj, nAllLeft + 70, nAllTop
							+ 105, 0);
					break;
				}

			}
		}
	}

	// 显示平板
	public void DrawPlayCurrMjPad(Canvas canvas) {

		for (int i = 0; i < 4; i++) {

			if (game.players[i].bDrawPlay) {
				switch (i) {
				case 0:
					// 自己
					DrawMj(canvas, game.players[i].PlayedMj, nAllLeft + 600, nAllTop
							+ 450, 0);
					break;
				case 1:
					// 右家
					DrawMj(canvas, game.players[i].PlayedMj, nAllLeft + 1000, nAllTop
							+ 250, 0);
					break;
				case 2:
					// 对家
					DrawMj(canvas, game.players[i].PlayedMj, nAllLeft + 590, nAllTop
							+ 100 + 30, 0);
					break;
				case 3:
					// 左家
					DrawMj(canvas, game.players[i].PlayedMj, nAllLeft + 190, nAllTop
							+ 280, 0);
					break;
				}

			}
		}
	}

	// 绘制积分面板
	public void DrawScore(Canvas canvas) {
		if (game.state != 2)
			return;
		if (!game.showScore) return;

		// Button 5 is made visible on every frame while the panel is up.
		buttons.GetButton(5).Visibled = true;

		Paint paint = new Paint();
		paint.setColor(Color.WHITE);
		paint.setTextSize(changePix_Y(24));
		paint.setAntiAlias(true);

        //设置粗体
        Typeface font = Typeface.create(Typeface.SANS_SERIF,Typeface.BOLD);
        paint.setTypeface(font);

		// Takes the last seat with bhu set, because the loop does not stop at the first.
		int winPlayer = -1;
		for (int i = 0; i < 4; i++)
		{
			if (game.players[i].bhu )
			{
				winPlayer = i;
			}
		}

		if (winPlayer == -1)
		{
			// No winner: only the draw-game image is shown, and message 21 is not sent.
			Utils.JoyDraw(canvas, cursorBitmap, 0, Utils.changePix_Y(190),
					null);
			return;
		}
		else
		{
			Utils.JoyDraw(canvas, cheerBitmap,
					changePix_X(130), changePix_Y(60), null);

			paint.setColor(Color.WHITE);

			for (int i = 0; i < 4; i++) {
				int y = 0;
				switch (i) {
				case 0:
					y = changePix_Y(200,nHeight);
					break;
				case 1:
					y = changePix_Y(255,nHeight);
					break;
				case 2:
					y = changePix_Y(308,nHeight);
					break;
				case 3:
					y = changePix_Y(360,nHeight);
					break;
				}
				// drawText uses y as the baseline, so rows sit 20 units below their slot; the
				// current-player mark is drawn back at the slot top.
				y = y +changePix_Y(20, nHeight);

				if (i == game.currPlayer) {
					Utils.JoyDraw(
							canvas,
							currPlayerMark,
							changePix_X(140, nWidth) + 0,
							y - changePix_Y(20, nHeight), null);
				}
				if (i == 0)
					canvas.drawText("我", changePix_X(180, nWidth) + 0,
							y, paint);
				else
					canvas.drawText(RoleName[engine.randomIds[i]],
                            changePix_X(180) + 0,
							y, paint);

				canvas.drawText(Integer.toString(game.players[i].totalScore),
						changePix_X(320) + 0,
						y, paint);
				canvas.drawText(Integer.toString(game.players[i].huScore),
						changePix_X(390) + 0, y, paint);
				// Round score minus the hu part, so the columns show total, hu part, remainder and
				// round score.
				canvas.drawText(Integer.toString(game.players[i].currscore
						- game.players[i].huScore), changePix_X(473) + 0,
						y, paint);

				canvas.drawText(Integer.toString(game.players[i].currscore),
						changePix_X(565) + 0, y, paint);
			}

			if(pendingScoreMsg){
				pendingScoreMsg=false;
				engine.handler.sendEmptyMessage(21);
			}
		}
	}

	// 绘制积分面板
	public void DrawScoreH(Canvas canvas) {

		if (game.state != 2)
			return;

		// Centres an 800x480 panel on the screen. Example: on 1280x720, currX = 240 and currY =
		// 120 before the offsets.
		int currY = (engine.screenHeight - 480) / 2;

		currY = currY + nAllTop;

		int currX = (engine.screenWidth - 800) / 2;
		currX = currX + nAllLeft;

		Paint paint = new Paint();
		paint.setColor(Color.WHITE);
		paint.setTextSize(22);
		paint.setAntiAlias(true);

		int winPlayer =  -1;
		for (int i = 0; i < 4; i++)
		{
			if (game.players[i].bhu )
				winPlayer = i;
		}

		if (winPlayer == -1)
		{
			Utils.JoyDraw(canvas, cursorBitmap, currX,
					currY, null);
			return;
		}
		else
		{
			Utils.JoyDraw(canvas, cheerBitmap, currX, currY,
					null);

			canvas.drawText(Integer.toString(game.players[winPlayer].fan),
					currX + 112, currY + 460, paint);

			paint.setColor(Color.WHITE);

			for (int i = 0; i < 4; i++) {
				int y = 0;
				switch (i) {
				case 0:
					y = currY + 216;
					break;
				case 1:
					y = currY + 252;
					break;
				case 2:
					y = currY + 290;
					break;
				case 3:
					y = currY + 324;
					break;
				}
				y = y + 20;

				String name="我";
				if (i != 0) {
					// Opponent names come from the logged-in name list, otherwise from RoleName
					// via the random ids.
					name = engine.loggedIn ? engine.playerNames[i] : RoleName[engine.randomIds[i]];
				}

				canvas.drawText(name,
                        currX + 370,
						y, paint);

				canvas.drawText(Integer.toString(game.players[i].currscore),
						currX + 570, y, paint);
			}

			Player p = game.players[winPlayer];

			DrawCCMj(canvas, p.huMj, currX + 567,
					currY + 28, 0);

			int nMjStartX = currX + 45;
			int nMjStartY = currY + 96;

			if (p.maxGetMjNum == 0) {
				for (int i = 0; i < p.gMjNum; i++) {
					// 杠牌前3张平放，第4张叠放在上面
					if (p.gMj[i].count <= 3) {

						for (int j = 0; j < p.gMj[i].count; j++) {
							DrawCCMj(canvas, p.gMj[i].cards[j],
									nMjStartX, nMjStartY, 0);
							nMjStartX += bottomDiscBitmaps[0].getWidth();
						}
					} else {
						for (int j = 0; j < 3; j++) {

							DrawCCMj(canvas, p.gMj[i].cards[j],
									nMjStartX, nMjStartY, 0);
							nMjStartX += bottomDiscBitmaps[0].getWidth();
						}

						// After three flat tiles x is past the third, so minus two widths is the
						// second tile; the fourth tile sits on it, raised 12 px.
						DrawCCMj(canvas, p.gMj[i].cards[3], nMjStartX
								- 2 * (bottomDiscBitmaps[0].getWidth()),
								nMjStartY - 12, 0);

					}

					// 碰，杠直接和手牌分开一个空格
					nMjStartX += 3;
				}
				for (int i = 0; i < p.CardNum; i++) {
					DrawCCMj(canvas, p.Mj[i], nMjStartX, nMjStartY, 0);
					nMjStartX += bottomDiscBitmaps[0].getWidth();
				}

			} else {
				for (int i = 0; i < p.gMjNum; i++) {
					// 杠牌前3张平放，第4张叠放在上面
					if (p.gMj[i].count <= 3) {

						for (int j = 0; j < p.gMj[i].count; j++) {
							DrawCCMj(canvas, p.gMj[i].cards[j],
									nMjStartX, nMjStartY, 0);
							nMjStartX += bottomDiscBitmaps[0].getWidth();
						}
					} else {
						for (int j = 0; j < 3; j++) {

							DrawCCMj(canvas, p.gMj[i].cards[j],
									nMjStartX, nMjStartY, 0);
							nMjStartX += bottomDiscBitmaps[0].getWidth();
						}

						DrawCCMj(canvas, p.gMj[i].cards[3], nMjStartX
								- 2 * (bottomDiscBitmaps[0].getWidth()),
								nMjStartY - 12, 0);

					}

					// 碰，杠直接和手牌分开一个空格
					nMjStartX += 3;
				}
				// In this branch the m_MaxGetMj groups are drawn in place of the loose hand tiles.
				for (int i = 0; i < p.maxGetMjNum; i++) {

					if (p.m_MaxGetMj[i].count <= 3) {
						for (int j = 0; j < p.m_MaxGetMj[i].count; j++) {

							DrawCCMj(canvas, p.m_MaxGetMj[i].cards[j],
									nMjStartX, nMjStartY, 0);
							nMjStartX += bottomDiscBitmaps[0].getWidth();
						}
					} else {

						for (int j = 0; j < p.m_MaxGetMj[i].count; j++) {

							DrawCCMj(canvas, p.m_MaxGetMj[i].cards[j],
									nMjStartX, nMjStartY, 0);
							nMjStartX += bottomDiscBitmaps[0].getWidth();
						}

						DrawCCMj(canvas, p.m_MaxGetMj[i].cards[3], nMjStartX
								- 2 * (bottomDiscBitmaps[0].getWidth()),
								nMjStartY - 12, 0);

					}

					// 碰，杠直接和手牌分开一个空格
					nMjStartX += 3;
				}

			}

			// This writes into the player's fan flags, so the flag stays set after the panel is
			// drawn.
			if (p.m_nBuhua > 0)
				p.fanFlags[81] = true; // 81是补花的番

			fanCount = 0;
			colOffset = 0;

			int fanY = currY + 156 + 30;

			// Paging: the first pageIndex set flags are skipped, and the loop stops after
			// dealCount lines. Example: pageIndex 10 and dealCount 10 show the 11th to 20th set
			// flags.
			for (int i = 0; i <= 17; i++) {
				if (p.fanFlags[i]) {
					fanCount++;
					if (fanCount <= pageIndex)
						continue;
					colOffset++;
					if (colOffset >= dealCount+1)
						break;
					canvas.drawText(FanName[i], currX + 60, fanY,
							paint);
					// 各番种对应的番数
					int pos = i <= 7 ? 88
							: i <= 13 ? 64
							: i <= 15 ? 48
							: i <= 18 ? 32
							: i <= 27 ? 24
							: i <= 33 ? 16
							: i <= 38 ? 12
							: i <= 47 ? 8
							: i <= 54 ? 6
							: i <= 58 ? 4
							: i <= 68 ? 2 : 1;
					switch (i) {
					case 81:
						pos = p.m_nBuhua;
						break;
					}

					canvas.drawText(Integer.toString(pos), currX + 190,
							fanY, paint);

					fanY = fanY + 25;

				}
			}

			if(pendingScoreMsg){
				pendingScoreMsg=false;
				engine.handler.sendEmptyMessage(21);
			}
		}

	}

	public void DrawText(Canvas canvas) {
		// Resets the layout offsets to zero, so draw methods called after this one also use no
		// offset.
		nAllLeft = 0;
		nAllTop = 0;

		Utils.JoyDraw(canvas, cardBackBitmap,
				nAllLeft + Utils.changePix_X(622), nAllTop
						+ Utils.changePix_Y(356), null);
		// Each score number is drawn 50 scaled units right and 5 down from the backing image at
		// the same seat.
		DrawNum(canvas, game.players[0].totalScore, nAllLeft + Utils.changePix_X(672),
				nAllTop + Utils.changePix_Y(361));

		Utils.JoyDraw(canvas, cardBackBitmap,
				nAllLeft + Utils.changePix_X(600), nAllTop
						+ Utils.changePix_Y(47), null);
		DrawNum(canvas, game.players[2].totalScore, nAllLeft + Utils.changePix_X(650),
				nAllTop + Utils.changePix_Y(52));

		Utils.JoyDraw(canvas, cardBackBitmap,
				nAllLeft + Utils.changePix_X(728), nAllTop
						+ Utils.changePix_Y(215), null);
		DrawNum(canvas, game.players[1].totalScore, nAllLeft + +Utils.changePix_X(778),
				nAllTop + Utils.changePix_Y(220));

		Utils.JoyDraw(canvas, cardBackBitmap, nAllLeft + 0, nAllTop
				+ Utils.changePix_Y(215), null);
		DrawNum(canvas, game.players[3].totalScore, nAllLeft + 0 + Utils.changePix_X(50),
				nAllTop + Utils.changePix_Y(220));
		int nMaxPos = 22;

		int[][] pos = new int[nMaxPos][2];

		// 自己
		pos[0][0] = 622;
		pos[0][1] = 366;
		pos[1][0] = 658;
		pos[1][1] = 371;

		// 对家
		pos[2][0] = 600;
		pos[2][1] = 47;
		pos[3][0] = 636;
		pos[3][1] = 52;

		// 右家
		pos[4][0] = 728;
		pos[4][1] = 215;
		pos[5][0] = 764;
		pos[5][1] = 220;

		// 左家
		pos[6][0] = 0;
		pos[6][1] = 215;
		pos[7][0] = 36;
		pos[7][1] = 220;

		// 财神
		pos[8][0] = 695;
		pos[8][1] = 254;
		pos[9][0] = 720;
		pos[9][1] = 281;
		pos[10][0] = 755;
		pos[10][1] = 288;

		pos[11][0] = 695;
		pos[11][1] = 254;

		pos[12][0] = 544;
		pos[12][1] = 361;
		pos[13][0] = 592;
		pos[13][1] = 366;

		pos[14][0] = 720;
		pos[14][1] = 68;
		pos[15][0] = 768;
		pos[15][1] = 73;

		pos[16][0] = 580;
		pos[16][1] = 75;
		pos[17][0] = 628;
		pos[17][1] = 80;

		pos[18][0] = 0;
		pos[18][1] = 75;
		pos[19][0] = 48;
		pos[19][1] = 80;

		pos[20][0] = 0;
		pos[20][1] = 248;
		pos[21][0] = 43;
		pos[21][1] = 280;

		// Positions are scaled only on screens at least 800 wide; narrower screens use the raw
		// values.
		if (nWidth >= 800) {
			for (int i = 0; i < nMaxPos; ++i)
				for (int j = 0; j < 2; ++j) {
					if (j == 0)
						pos[i][j] = changePix_X(pos[i][j], nWidth);
					else
						pos[i][j] = changePix_Y(pos[i][j], nHeight);
				}
		}

		// The CaiShen backdrop shows only with zero minimum fan and CaiShen enabled; the tile
		// itself appears only in state 1 or 2.
		if (game.m_nMiniFan == 0 && game.g_bUseCaiShen) {
			Utils.JoyDraw(canvas, backgroundBitmap, pos[9][0], pos[9][1], null);
			if (game.state == 1 || game.state == 2)
				DrawCCMj(canvas, game.m_CaiShen, pos[10][0], pos[10][1], 0);
		}

	}

	// 绘制听牌标记
	public void DrawTing(Canvas canvas) {

		int nTingYMe = changePix_X(744, nWidth);
		int nTingYMe1 = changePix_Y(340, nHeight);

		int nTingOppo = changePix_X(296, nWidth);
		int nTingOppo1 = changePix_Y(106, nHeight);

		int nTingRightX = changePix_X(624, nWidth);
		int nTingRightY = changePix_Y(117, nHeight);

		int nTingLeftX = changePix_X(140, nWidth);
		int nTingLeftY = changePix_Y(117, nHeight);

		// 自己
		if (game.players[0].bting)
			Utils.JoyDraw(canvas, frameBitmap, nTingYMe, nTingYMe1, null);
		// 对家
		if (game.players[2].bting)
			Utils.JoyDraw(canvas, frameBitmap, nTingOppo, nTingOppo1, null);

		// 右家
		if (game.players[1].bting)
			Utils.JoyDraw(canvas, frameBitmap, nTingRightX, nTingRightY, null);
		// 左家
		if (game.players[3].bting)
			Utils.JoyDraw(canvas, frameBitmap, nTingLeftX, nTingLeftY, null);
	}

	public void DrawTingM(Canvas canvas) {

		// 4个提示框放在相应的位置

		// 自己
		if (game.players[0].bting)
			Utils.JoyDraw(canvas, frameBitmap, nAllLeft + 444, nAllTop
					+ 247, null);
		// 对家
		if (game.players[2].bting)
			Utils.JoyDraw(canvas, frameBitmap, nAllLeft + 134, nAllTop
					+ 75, null);

		// 右家
		if (game.players[1].bting)
			Utils.JoyDraw(canvas, frameBitmap, nAllLeft + 400, nAllTop
					+ 100, null);
		// 左家
		if (game.players[3].bting)
			Utils.JoyDraw(canvas, frameBitmap, nAllLeft + 93, nAllTop
					+ 100, null);
	}
}
