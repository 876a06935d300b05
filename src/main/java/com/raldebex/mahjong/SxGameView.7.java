package com.raldebex.mahjong;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.melsalia.utils.TLog;
import com.melsalia.utils.Utils;

/**
 * Draws the in-game board on a SurfaceView. Seat 0 is the local player at the bottom, 1 on the
 * right, 2 at the top and 3 on the left, matching the panel positions below.
 */
public class SxGameView extends SurfaceView implements SurfaceHolder.Callback {
	BitButtonArray buttons;
	GameEngine engine;
	Game game;
	char[] cardBuffer;
	int[] randomValues;

	BitButton extraButton;
	Bitmap scorePanelBitmap;
	Bitmap caiShenBitmap;
	Bitmap tingBitmap;
	Bitmap[] dice;
	public int mjwidth = 45;
	public int mjheight = 71;
	public int nWidth = 480;
	public int nHeight = 320;

	public int nAllLeft = 0;
	public int nAllTop = 0;

	boolean autoPass = false;

	/**
	 * Draws a score panel and displayNum for each seat, plus the CaiShen tile when that rule is
	 * active. Resets nAllLeft and nAllTop to 0 first, so any earlier offset is dropped.
	 */
	public void DrawText(Canvas g) {
		nAllLeft = 0;
		nAllTop = 0;
		Utils.JoyDraw(g, scorePanelBitmap, nAllLeft + Utils.changePix_X(622), nAllTop
				+ Utils.changePix_Y(346), null);
		DrawNum(g, game.players[0].displayNum, nAllLeft + Utils.changePix_X(622 + 30), nAllTop
				+ Utils.changePix_Y(351));

		Utils.JoyDraw(g, scorePanelBitmap, nAllLeft + Utils.changePix_X(600), nAllTop
				+ Utils.changePix_Y(47), null);
		DrawNum(g, game.players[2].displayNum, nAllLeft + Utils.changePix_X(600 + 30), nAllTop
				+ Utils.changePix_Y(47 + 5));

		Utils.JoyDraw(g, scorePanelBitmap, nAllLeft + Utils.changePix_X(728), nAllTop
				+ Utils.changePix_Y(215), null);
		DrawNum(g, game.players[1].displayNum, nAllLeft + Utils.changePix_X(728 + 30), nAllTop
				+ Utils.changePix_Y(215 + 5));

		Utils.JoyDraw(g, scorePanelBitmap, nAllLeft + 0, nAllTop
				+ Utils.changePix_Y(215), null);
		DrawNum(g, game.players[3].displayNum, nAllLeft + 0 + Utils.changePix_X(30), nAllTop
				+ Utils.changePix_Y(215 + 5));

		// Positions are in the 800x480 base layout and are scaled in place by the loop below. Only
		// entries 9 and 10 are read afterwards.
		int SPos[][] = new int[22][2];
		SPos[0][0] = 622;
		SPos[0][1] = 366;
		SPos[1][0] = 622 + 36;
		SPos[1][1] = 366 + 5;
		SPos[2][0] = 600;
		SPos[2][1] = 47;
		SPos[3][0] = 600 + 36;
		SPos[3][1] = 47 + 5;
		SPos[4][0] = 728;
		SPos[4][1] = 215;
		SPos[5][0] = 728 + 36;
		SPos[5][1] = 215 + 5;
		SPos[6][0] = 0;
		SPos[6][1] = 215;
		SPos[7][0] = 0 + 36;
		SPos[7][1] = 215 + 5;
		SPos[8][0] = 577 + 118;
		SPos[8][1] = 423 - 169;
		SPos[9][0] = 695;
		SPos[9][1] = 441 - 160;
		SPos[10][0] = 577 + 153;
		SPos[10][1] = 288;
		SPos[11][0] = SPos[8][0];
		SPos[11][1] = SPos[8][1];

		SPos[12][0] = 544;
		SPos[12][1] = 361;
		SPos[13][0] = 544 + 48;
		SPos[13][1] = 361 + 5;
		SPos[14][0] = 720;
		SPos[14][1] = 68;
		SPos[15][0] = 720 + 48;
		SPos[15][1] = 68 + 5;
		SPos[16][0] = 580;
		SPos[16][1] = 75;
		SPos[17][0] = 580 + 48;
		SPos[17][1] = 75 + 5;
		SPos[18][0] = 0;
		SPos[18][1] = 75;
		SPos[19][0] = 48;
		SPos[19][1] = 80;
		SPos[20][0] = 0;
		SPos[20][1] = 248;
		SPos[21][0] = 0 + 43;
		SPos[21][1] = 280;
		// scale the base-layout positions to the current screen
		for (int i = 0; i < 22; i++) {
			for (int j = 0; j < 2; j++) {
				if (j == 0)
					SPos[i][j] = changePix_X(SPos[i][j], nWidth);
				else
					SPos[i][j] = changePix_Y(SPos[i][j], nHeight);
			}
		}

		// The CaiShen indicator is shown only when m_nMiniFan is 0 and g_bUseCaiShen is set.
		if (game.m_nMiniFan == 0 && game.g_bUseCaiShen) {
			Utils.JoyDraw(g, caiShenBitmap, SPos[9][0], SPos[9][1], null);
			DrawCCMj(g, game.m_CaiShen, SPos[10][0], SPos[10][1], 0);
		}
	}

	/**
	 * Unlike DrawText, these positions are unscaled pixel offsets from the right edge, nWidth.
	 */
	public void DrawTextPad(Canvas g) {
		if (game.m_nMiniFan == 0 && game.g_bUseCaiShen) {
			int SpadPos[][] = new int[22][2];
			SpadPos[9][0] = nWidth - 100;
			SpadPos[9][1] = nAllTop + 327;
			Utils.JoyDraw(g, caiShenBitmap, SpadPos[9][0], SpadPos[9][1], null);
			DrawCCMj(g, game.m_CaiShen, SpadPos[9][0] + 40,
					SpadPos[9][1], 0);
		}
	}

	/**
	 * Marks each seat that is waiting to win. Positions are scaled from the base layout with the
	 * same seat order as DrawText.
	 */
	public void DrawTing(Canvas g) {
		int Tingpadpos[][] = new int[4][2];
		Tingpadpos[0][0] = changePix_X(744, nWidth);
		Tingpadpos[0][1] = changePix_Y(340, nHeight);
		Tingpadpos[2][0] = changePix_X(296, nWidth);
		Tingpadpos[2][1] = changePix_Y(106, nHeight);
		Tingpadpos[1][0] = changePix_X(624, nWidth);
		Tingpadpos[1][1] = changePix_Y(117, nHeight);
		Tingpadpos[3][0] = changePix_X(140, nWidth);
		Tingpadpos[3][1] = changePix_Y(117, nHeight);
		if (game.players[0].bting) {
			Utils.JoyDraw(g, tingBitmap, Tingpadpos[0][0], Tingpadpos[0][1],
					null);
		}
		if (game.players[2].bting) {
			Utils.JoyDraw(g, tingBitmap, Tingpadpos[2][0], Tingpadpos[2][1],
					null);
		}
		if (game.players[1].bting) {
			Utils.JoyDraw(g, tingBitmap, Tingpadpos[1][0], Tingpadpos[1][1],
					null);
		}
		if (game.players[3].bting) {
			Utils.JoyDraw(g, tingBitmap, Tingpadpos[3][0], Tingpadpos[3][1],
					null);
		}
	}

	/**
	 * Same as DrawTing but with fixed unscaled coordinates.
	 */
	public void DrawTingM(Canvas g) {
		if (game.players[0].bting) {
			Utils.JoyDraw(g, tingBitmap, nAllLeft + 444, nAllTop + 247, null);
		}
		if (game.players[2].bting) {
			Utils.JoyDraw(g, tingBitmap, nAllLeft + 134, nAllTop + 75, null);
		}
		if (game.players[1].bting) {
			Utils.JoyDraw(g, tingBitmap, nAllLeft + 400, nAllTop + 100, null);
		}
		if (game.players[3].bting) {
			Utils.JoyDraw(g, tingBitmap, nAllLeft + 93, nAllTop + 100, null);
		}
	}

	/**
	 * Picks the decoder by screen size. Only an exact 1280x720 screen uses decodeBgResource123.
	 */
	public Bitmap From1280(Resources r, int resoue)
	{
		if(MelsaliaApplication.getInstance().screenWidth==1280&&MelsaliaApplication.getInstance().screenHeight==720)
		{
			return Utils.decodeBgResource123(r,resoue);
		}
		else
		{
			return Utils.decode1280x(r,resoue);
		}
	}

	/**
	 * Maps a touch to an index into seat 0's hand. Returns -1 outside the hand row or on a
	 * disabled tile. The hand is right-aligned; the drawn tile (index CardNum) sits at the right
	 * screen edge.
	 */
	public int GetChoose(int x, int y) {
		int ChoosNum = -1;
		int Guidpos=changePix_X_1280(1280) + 0 - mjwidth * game.players[0].CardNum
				- mjwidth - changePix_X(34);
		int Guidpos_y=changePix_Y_1280(720) - mjheight - changePix_Y_1280(10);
		
		if (x < Guidpos) {
			return -1;
		}

		if ((y >= Guidpos_y) && (y <= Guidpos_y + mjheight)) {

			if (x <= mjwidth * game.players[0].CardNum + Guidpos) {
				// Each tile is mjwidth wide, so with mjwidth 45, x - Guidpos = 100 gives tile 2.
				ChoosNum = ((x - Guidpos) / mjwidth);
				if (!game.players[0].m_bEnabled[ChoosNum]) {
					return -1;
				}
			} else
			{
				if(game.players[0].bHand)
				{
				int p=changePix_X(800) - mjwidth + 0;
				int q=changePix_X(800) + 0;
				if (x >= p && x <=q )
				{
					ChoosNum = game.players[0].CardNum;
					if (!game.players[0].m_bEnabled[ChoosNum]) {
						return -1;
					}
				}
				}
			}

		}

		return ChoosNum;
	}

	/**
	 * Unpacks the engine's flat state buffer. Every field is read strictly in sequence, so the
	 * read order must match the engine's write order exactly.
	 */
	public void GetGameInfo() {
		int CurrNum = 0;
		engine.sxgetgameinfo(cardBuffer);
		game.gameState = cardBuffer[CurrNum++];

		// State 2 ends the game, so the score table is fetched right away.
		if (game.gameState == 2) {
			buttons.GetButton(5).Visibled = false;
			game.gameOver = true;
			GetPlayerScore();
		}
		for (int i = 0; i < 72; i++) {
			game.wallMj[i] = cardBuffer[CurrNum++];
		}
		if (cardBuffer[CurrNum++] == 1) {
			game.stateFlag = true;
		} else {
			game.stateFlag = false;
		}
		game.m_nMiniFan = (int) cardBuffer[CurrNum++];

		if (cardBuffer[CurrNum++] == 1) {
			game.g_bUseCaiShen = true;
		} else {
			game.g_bUseCaiShen = false;
		}
		game.m_CaiShen.imageIndex = cardBuffer[CurrNum++]; // 用来拿图片
		game.m_CaiShen.value = cardBuffer[CurrNum++]; // 实际采神颜色和点数

		// player data starts at a fixed offset in the buffer
		CurrNum = 100;
		for (int i = 0; i < 4; i++) {
			game.players[i].CardNum = cardBuffer[CurrNum++];

			for (int j = 0; j < game.players[i].CardNum; j++) {
				game.players[i].Mj[j].value = cardBuffer[CurrNum++];
				game.players[i].Mj[j].imageIndex = cardBuffer[CurrNum++];
			}
			if (cardBuffer[CurrNum++] == 1)
				game.players[i].bHand = true;
			else
				game.players[i].bHand = false;
			game.players[i].HandMj.value = cardBuffer[CurrNum++];
			game.players[i].HandMj.imageIndex = cardBuffer[CurrNum++];
			game.players[i].gMjNum = cardBuffer[CurrNum++];

			for (int j = 0; j < game.players[i].gMjNum; j++) {
				game.players[i].gMj[j].kind = cardBuffer[CurrNum++];
				game.players[i].gMj[j].source = cardBuffer[CurrNum++];
				for (int k = 0; k < 4; k++) {
					game.players[i].gMj[j].tiles[k].value = cardBuffer[CurrNum++];
					game.players[i].gMj[j].tiles[k].imageIndex = cardBuffer[CurrNum++];
					game.players[i].gMj[j].flags[k] = cardBuffer[CurrNum++];
					game.players[i].gMj[j].linkedTiles[k].value = cardBuffer[CurrNum++];
					game.players[i].gMj[j].linkedTiles[k].imageIndex = cardBuffer[CurrNum++];
				}

			}
			// 出牌
			game.players[i].GivedMjNum = cardBuffer[CurrNum++];
			for (int j = 0; j < game.players[i].GivedMjNum; j++) {
				game.players[i].GivedMj[j].value = cardBuffer[CurrNum++];
				game.players[i].GivedMj[j].imageIndex = cardBuffer[CurrNum++];
			}
			if (cardBuffer[CurrNum++] == 1)
				game.players[i].bDrawPlay = true;
			else
				game.players[i].bDrawPlay = false;

			game.players[i].PlayedMj.value = cardBuffer[CurrNum++];
			game.players[i].PlayedMj.imageIndex = cardBuffer[CurrNum++];
			game.players[i].action = cardBuffer[CurrNum++];
			// This slot is skipped. bting is always cleared here, so the waiting marks stay hidden
			// after each refresh.
			CurrNum++;
			game.players[i].bting = false;

			if (cardBuffer[CurrNum++] == 1)
				game.players[i].bPrimaryFlag = true;
			else
				game.players[i].bPrimaryFlag = false;
			if (cardBuffer[CurrNum++] == 1)
				game.players[i].bSecondaryFlag = true;
			else
				game.players[i].bSecondaryFlag = false;

			// Reads CardNum + 1 flags. The extra entry is for the drawn tile at index CardNum,
			// which GetChoose checks.
			for (int j = 0; j <= game.players[i].CardNum; j++) {
				if (cardBuffer[CurrNum++] == 1)
					game.players[i].m_bEnabled[j] = true;
				else
					game.players[i].m_bEnabled[j] = false;
			}
			if (cardBuffer[CurrNum++] == 1)
				game.players[i].bhu = true;
			else
				game.players[i].bhu = false;
			game.players[i].bestMj.value = cardBuffer[CurrNum++];
			game.players[i].bestMj.imageIndex = cardBuffer[CurrNum++];
			game.players[i].maxGetMjNum = cardBuffer[CurrNum++];
			for (int j = 0; j < game.players[i].maxGetMjNum; j++) {
				game.players[i].m_MaxGetMj[j].kind = cardBuffer[CurrNum++];
				game.players[i].m_MaxGetMj[j].source = cardBuffer[CurrNum++];
				for (int k = 0; k < 4; k++) {
					game.players[i].m_MaxGetMj[j].tiles[k].value = cardBuffer[CurrNum++];
					game.players[i].m_MaxGetMj[j].tiles[k].imageIndex = cardBuffer[CurrNum++];
					game.players[i].m_MaxGetMj[j].flags[k] = cardBuffer[CurrNum++];
					game.players[i].m_MaxGetMj[j].linkedTiles[k].value = cardBuffer[CurrNum++];
					game.players[i].m_MaxGetMj[j].linkedTiles[k].imageIndex = cardBuffer[CurrNum++];
				}

			}

			game.players[i].m_nBuhua = cardBuffer[CurrNum++];
			game.players[i].m_nQuanFeng = cardBuffer[CurrNum++];
			game.players[i].m_nMenFeng = cardBuffer[CurrNum++];

			if (cardBuffer[CurrNum++] == 1)
				game.players[i].bzimo = true;
			else
				game.players[i].bzimo = false;
			game.players[i].stateValue = cardBuffer[CurrNum++];
			game.players[i].displayNum = cardBuffer[CurrNum++];
		}
		// Visible/enabled pairs for buttons 0 to 7, then for buttons 11 to 15.
		for (int i = 0; i <= 7; i++) {
			if (cardBuffer[CurrNum++] == 1)
				buttons.GetButton(i).Visibled = true;
			else
				buttons.GetButton(i).Visibled = false;

			if (cardBuffer[CurrNum++] == 1)
				buttons.GetButton(i).Enabled = true;
			else
				buttons.GetButton(i).Enabled = false;
		}
		for (int i = 0; i <= 4; i++) {
			if (cardBuffer[CurrNum++] == 1)
				buttons.GetButton(11 + i).Visibled = true;
			else
				buttons.GetButton(11 + i).Visibled = false;

			if (cardBuffer[CurrNum++] == 1)
				buttons.GetButton(11 + i).Enabled = true;
			else
				buttons.GetButton(11 + i).Enabled = false;
		}
		buttons.GetButton(4).Visibled = false;
		buttons.GetButton(7).Visibled = false;
		extraButton.Visibled = false;

		// Button 3 stays at x 680, and each visible button among 2, 7, 1, 0 and 6 is placed 75
		// further left in that order. For example, with only 2 and 0 visible, 2 goes to 605 and 0
		// to 530.
		if (buttons.GetButton(3).Visibled) {
			buttons.GetButton(6).Visibled = buttons.GetButton(6).Enabled;
			buttons.GetButton(0).Visibled = buttons.GetButton(0).Enabled;
			buttons.GetButton(1).Visibled = buttons.GetButton(1).Enabled;
			// Button 7 was hidden just above and reappears here only if enabled.
			buttons.GetButton(7).Visibled = buttons.GetButton(7).Enabled;
			buttons.GetButton(2).Visibled = buttons.GetButton(2).Enabled;
		
			
			buttons.SetButtonPos(3, changePix_X(680), changePix_Y(300));
			int m = 1;
			if (buttons.GetButton(2).Visibled) {
				buttons.SetButtonPos(2, changePix_X(680 - 75 * m), changePix_Y(300));
				 m=2;
			}
			if(buttons.GetButton(7).Visibled)
			{
				buttons.SetButtonPos(7, changePix_X(680-75*m),changePix_Y(300));
				m++;
			}
			if (buttons.GetButton(1).Visibled) {
				buttons.SetButtonPos(1, changePix_X(680 - 75 * m), changePix_Y(300));
				m++;
			}
			if (buttons.GetButton(0).Visibled) {
				buttons.SetButtonPos(0, changePix_X(680 - 75 * m), changePix_Y(300));
				m++;
			}
			if (buttons.GetButton(6).Visibled) {
				buttons.SetButtonPos(6, changePix_X(680 - 75 * m), changePix_Y(300));
			}
		}

		game.CurrMjIndex = cardBuffer[CurrNum++];
		game.sezipoint[0] = cardBuffer[CurrNum++];
		game.sezipoint[1] = cardBuffer[CurrNum++];
		game.m_nSeziAni = cardBuffer[CurrNum++];// 色子动画帧数
		TLog.e("m_nSeziAni", String.valueOf(game.m_nSeziAni));
		game.aniIndex = cardBuffer[CurrNum++]; // 动画指针
		game.alphaValue = cardBuffer[CurrNum++]; // 透明值设置
		if (cardBuffer[CurrNum++] == 1)
			game.g_bcouldchi = true;
		else {
			game.g_bcouldchi = false;
			// Button 6 is placed last, so hiding it here leaves no gap among the others.
			buttons.GetButton(6).Visibled=false;
		}
		// A flag of 1 selects a 108-tile set, anything else 136.
		if (cardBuffer[CurrNum++] == 1)
			game.MAX_SX_NUM = 108;
		else
			game.MAX_SX_NUM = 136;
		TLog.e("end", String.valueOf((int) cardBuffer[CurrNum]));
		TLog.e("end", String.valueOf(game));

	}

	/**
	 * Reads four ints per seat in the order currscore, fan, score, huState. Index 16 is the first
	 * value after the four seats.
	 */
	public void GetPlayerScore() {

		int CurrNum = 0;
		int m_byTempScoreBuffer[] = new int[600];
		engine.sxgetgamepalyerscore(m_byTempScoreBuffer);
		for (int i = 0; i < 4; i++) {
			game.players[i].currscore = m_byTempScoreBuffer[CurrNum++];
			game.players[i].fan = m_byTempScoreBuffer[CurrNum++]; // 台数
			game.players[i].score = m_byTempScoreBuffer[CurrNum++];
			game.players[i].huState = m_byTempScoreBuffer[CurrNum++]; // 自己是否胡牌
		}
		TLog.e("score_end",
				String.valueOf(m_byTempScoreBuffer[16]));

	}

}
