package com.raldebex.mahjong;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.melsalia.utils.TLog;
import com.melsalia.utils.Utils;

public class WhGameView extends SurfaceView implements SurfaceHolder.Callback {
	Bitmap shadowBitmap;
	BitButtonArray buttonArray;
	BitButton exitButton;
	public int mjwidth = 45;
	public int mjheight = 71;
	public int nWidth = 480;
	public int nHeight = 320;
	public int nAllLeft;
	int auxState;
	GameEngine engine;
	Game game;
	char[] cardBuf;
	
	public void DrawTing(Canvas canvas) {
		// Design coordinates are scaled to the current view size. Player 0 uses the first
		// position, 2 the second, 1 the third and 3 the fourth.
		int x=changePix_X(744, nWidth), y=changePix_Y(340, nHeight);
		int x1=changePix_X(296, nWidth), y1=changePix_Y(106, nHeight);
		int x2=changePix_X(624, nWidth), y2=changePix_Y(117, nHeight);
		int x3=changePix_X(140, nWidth), y3=changePix_Y(117, nHeight);

		if (game.players[0].bting)
			Utils.JoyDraw(canvas, shadowBitmap, x, y, null);
		if (game.players[2].bting)
			Utils.JoyDraw(canvas, shadowBitmap, x1, y1, null);
		if (game.players[1].bting)
			Utils.JoyDraw(canvas, shadowBitmap, x2, y2, null);
		if (game.players[3].bting)
			Utils.JoyDraw(canvas, shadowBitmap, x3, y3, null);
	}
	
	/**
	 * Only an exact 1280x720 screen takes the first decoder. Every other size takes decode1280x.
	 */
	public Bitmap From1280(android.content.res.Resources res, int id) {
		// 1280x720屏，用1280x720的分解图
		if (MelsaliaApplication.getInstance().screenWidth == 1280
			&& MelsaliaApplication.getInstance().screenHeight == 720)
			return Utils.decodeBgResource123(res, id);
		// 非1280x720的，解码1280x图片
		return Utils.decode1280x(res, id);
	}

	public int GetChoose(int x, int y) {
		int left, top;
		if (nWidth >= 800) {
			// The hand is right-aligned, with one tile width plus a margin kept free at the right
			// for the drawn tile. For example, with nAllLeft 0, mjwidth 45 and CardNum 4: left =
			// 480 - 180 - 45 - 10 = 245, and x = 300 gives index (300 - 245) / 45 = 1.
			left = 0 + changePix_X(800) - mjwidth * game.players[0].CardNum - mjwidth
					- changePix_X(20);
			top = changePix_Y(480) - mjheight - changePix_Y(10);

		} else {
			left = nAllLeft + 480 - mjwidth * game.players[0].CardNum - mjwidth - 10;
			top = nHeight - mjheight - 10;
		}

		if (x < left)
			return -1;

		if (y < top || y > top + mjheight)
			return -1;

		// The bound is inclusive, so x exactly at the hand's right edge gives index CardNum, the
		// drawn-tile slot.
		if (x <= left + mjwidth * game.players[0].CardNum) {
			int index = (x - left) / mjwidth;
			// A disabled tile gives -1, the same as a miss.
			if (!game.players[0].m_bEnabled[index])
				return -1;
			return index;
		} else if (game.players[0].bHand) {
			if (nWidth >= 800) {
				if (x >= 0 + changePix_X(800) - mjwidth
						&& x <= 0 + changePix_X(800)) {
					int index = game.players[0].CardNum;
					if (!game.players[0].m_bEnabled[index])
						return -1;
					return index;
				}
			} else {
				if (x >= nAllLeft + 480 - mjwidth && x <= nAllLeft + 480) {
					int index = game.players[0].CardNum;
					if (!game.players[0].m_bEnabled[index])
						return -1;
					return index;
				}
			}
		}

		return -1;
	}

	public void GetGameInfo() {
		int i, j, m;
		int t = 0;
		engine.whgetgameinfo(cardBuf);

		// Every read advances t in the engine's write order, so adding, removing or reordering any
		// read shifts every later field.
		game.gameState = cardBuf[t++];
		// State 2 fetches scores before the per-player data below is parsed.
		if (game.gameState == 2) {
			buttonArray.GetButton(5).Visibled = false;
			game.gameOver = true;
			GetPlayerScore();
		}

		for (i = 0; i < 72; i++) {
			game.deckInfo[i] = cardBuf[t++];
		}

		if (cardBuf[t++] == 1) {
			game.deckFlag = true;
		} else {
			game.deckFlag = false;
		}

		game.m_nMiniFan = cardBuf[t++];

		if (cardBuf[t++] == 1) {
			game.g_bUseCaiShen = true;
		} else {
			game.g_bUseCaiShen = false;
		}

		game.m_CaiShen.suit = cardBuf[t++];
		game.m_CaiShen.value = cardBuf[t++];
		game.headerValue = cardBuf[t++];

		// per-player data starts at a fixed offset
		t = 100;
		for (i = 0; i < 4; i++) {
			game.players[i].CardNum = cardBuf[t++];

			for (j = 0; j < game.players[i].CardNum; j++) {
				game.players[i].Mj[j].value = cardBuf[t++];
				game.players[i].Mj[j].suit = cardBuf[t++];
			}

			if (cardBuf[t++] == 1)
				game.players[i].bHand = true;
			else
				game.players[i].bHand = false;

			game.players[i].HandMj.value = cardBuf[t++];
			game.players[i].HandMj.suit = cardBuf[t++];

			game.players[i].gMjNum = cardBuf[t++];
			for (j = 0; j < game.players[i].gMjNum; j++) {
				game.players[i].gMj[j].kind = cardBuf[t++];
				game.players[i].gMj[j].source = cardBuf[t++];

				for (m = 0; m < 4; m++) {
					game.players[i].gMj[j].cards[m].value = cardBuf[t++];
					game.players[i].gMj[j].cards[m].suit = cardBuf[t++];

					game.players[i].gMj[j].flags[m] = cardBuf[t++];

					game.players[i].gMj[j].sourceCards[m].value = cardBuf[t++];
					game.players[i].gMj[j].sourceCards[m].suit = cardBuf[t++];
				}
			}
			game.players[i].GivedMjNum = cardBuf[t++];
			for (j = 0; j < game.players[i].GivedMjNum; j++) {
				game.players[i].GivedMj[j].value = cardBuf[t++];
				game.players[i].GivedMj[j].suit = cardBuf[t++];
			}
			if (cardBuf[t++] == 1)
				game.players[i].bDrawPlay = true;
			else
				game.players[i].bDrawPlay = false;

			game.players[i].PlayedMj.value = cardBuf[t++];
			game.players[i].PlayedMj.suit = cardBuf[t++];
			// Later seats overwrite earlier ones, so lastPlayedMj ends up as the tile of the
			// highest-numbered player with bDrawPlay set.
			if (game.players[i].bDrawPlay) {
				game.lastPlayedMj.suit = game.players[i].PlayedMj.suit;
				game.lastPlayedMj.value = game.players[i].PlayedMj.value;
			}
			
			game.players[i].action = cardBuf[t++];

			// one unused entry is skipped
			t += 1;

			// Cleared on every refresh and never read from cardBuf.
			game.players[i].bting = false;

			if (cardBuf[t++] == 1)
				game.players[i].canClaim = true;
			else
				game.players[i].canClaim = false;

			if (cardBuf[t++] == 1)
				game.players[i].canChi = true;
			else
				game.players[i].canChi = false;

			// Reads CardNum + 1 flags, one more than the hand size, so the drawn tile at index
			// CardNum also gets an enabled flag; GetChoose depends on that extra slot.
			for (j = 0; j <= game.players[i].CardNum; j++) {
				if (cardBuf[t++] == 1) {
					game.players[i].m_bEnabled[j] = true;
				} else {
					game.players[i].m_bEnabled[j] = false;
				}
			}

			if (cardBuf[t++] == 1)
				game.players[i].bhu = true;
			else
				game.players[i].bhu = false;

			game.players[i].huSource.value = cardBuf[t++];
			game.players[i].huSource.suit = cardBuf[t++];

			game.players[i].maxGetMjNum = cardBuf[t++];
			for (j = 0; j < game.players[i].maxGetMjNum; j++) {
				game.players[i].m_MaxGetMj[j].kind = cardBuf[t++];
				game.players[i].m_MaxGetMj[j].source = cardBuf[t++];

				for (m = 0; m < 4; m++) {
					game.players[i].m_MaxGetMj[j].cards[m].value = cardBuf[t++];
					game.players[i].m_MaxGetMj[j].cards[m].suit = cardBuf[t++];

					game.players[i].m_MaxGetMj[j].flags[m] = cardBuf[t++];

					game.players[i].m_MaxGetMj[j].sourceCards[m].value = cardBuf[t++];
					game.players[i].m_MaxGetMj[j].sourceCards[m].suit = cardBuf[t++];
				}
			}

			game.players[i].m_nBuhua = cardBuf[t++];

			game.players[i].m_nQuanFeng = cardBuf[t++];

			game.players[i].m_nMenFeng = cardBuf[t++];

			if (cardBuf[t++] == 1)
				game.players[i].bzimo = true;
			else
				game.players[i].bzimo = false;

			game.players[i].seatValue = cardBuf[t++];

			game.players[i].resultValue = cardBuf[t++];

			game.players[i].resultExtra = cardBuf[t++];
			game.players[i].humj.suit = game.players[i].huSource.suit;
			game.players[i].humj.value = game.players[i].huSource.value;
		}

		for (i = 0; i <= 7; i++) {
			if (cardBuf[t++] == 1) {
				buttonArray.GetButton(i).Visibled = true;
			} else {
				buttonArray.GetButton(i).Visibled = false;
			}

			if (cardBuf[t++] == 1)
				buttonArray.GetButton(i).Enabled = true;
			else
				buttonArray.GetButton(i).Enabled = false;
		}

		// Starts at 1, so the chi buttons begin one 120-unit step left of 680: 560, 440, 320.
		int shown = 1;
		buttonArray.GetButton(4).Visibled = false;
		buttonArray.GetButton(7).Visibled = false;
		exitButton.Visibled = false;
		
		// When button 3 is shown, buttons 0, 1, 2, 6 and 7 show only if enabled, which overrides
		// the engine's visibility flags.
		if (buttonArray.GetButton(3).Visibled) {
			buttonArray.GetButton(6).Visibled = buttonArray.GetButton(6).Enabled;
			
			//按钮状态
			buttonArray.GetButton(0).Visibled = buttonArray.GetButton(0).Enabled;
			buttonArray.GetButton(1).Visibled = buttonArray.GetButton(1).Enabled;
			buttonArray.GetButton(7).Visibled = buttonArray.GetButton(7).Enabled;
			buttonArray.GetButton(2).Visibled = buttonArray.GetButton(2).Enabled;
			
			// visible buttons are laid out leftwards from button 3
			int slot = 0;
			buttonArray.SetButtonPos(3, changePix_X(680 - slot * 75),
					changePix_Y(300));

			if (buttonArray.GetButton(2).Visibled) {
				slot++;
				buttonArray.SetButtonPos(2,
						changePix_X(680 - slot * 75),
						changePix_Y(300));
			}

			if (buttonArray.GetButton(7).Visibled) {
				slot++;
				buttonArray.SetButtonPos(7,
						changePix_X(680 - slot * 75),
						changePix_Y(300));
			}

			if (buttonArray.GetButton(1).Visibled) {
				slot++;
				buttonArray.SetButtonPos(1,
						changePix_X(680 - slot * 75),
						changePix_Y(300));
			}

			if (buttonArray.GetButton(0).Visibled) {
				slot++;
				buttonArray.SetButtonPos(0,
						changePix_X(680 - slot * 75),
						changePix_Y(300));
			}
		
			if (buttonArray.GetButton(6).Visibled) {
				slot++;
				buttonArray.SetButtonPos(6,
						changePix_X(680 - slot * 75),
						changePix_Y(300));
			}
		}
		
		game.CurrMjIndex = cardBuf[t++];
		game.sezipoint[0] = cardBuf[t++];
		game.sezipoint[1] = cardBuf[t++];
		game.seziAni = cardBuf[t++];
		TLog.e("m_nSeziAni", String.valueOf(game.seziAni));
		
		game.statusValue = cardBuf[t++];

		if (cardBuf[t++] == 1)
			game.sceneFlag = true;
		else
			game.sceneFlag = false;

		if (cardBuf[t++] == 1)
			game.animFlag = true;
		else
			game.animFlag = false;
		
		if (cardBuf[t++] == 1)
			game.dealFlag = true;
		else
			game.dealFlag = false;

		game.seziMj[0].suit = cardBuf[t++];
		game.seziMj[0].value = cardBuf[t++];
		game.seziMj[1].suit = cardBuf[t++];
		game.seziMj[1].value = cardBuf[t++];

		buttonArray.GetButton(11).Visibled = false;
		buttonArray.GetButton(12).Visibled = false;
		buttonArray.GetButton(13).Visibled = false;
		// 吃
		if (game.players[0].canChi && buttonArray.GetButton(3).Visibled) {
			if (!buttonArray.GetButton(6).Visibled) {
				// The three chi choices assume tile values 1 to 9. Button 11 needs value-2 and
				// value-1, button 12 needs value-1 and value+1, and button 13 needs value+1 and
				// value+2.
				if (game.lastPlayedMj.value >= 3) {
					if (game.players[0].TheMjCount(game.lastPlayedMj.suit, game.lastPlayedMj.value - 2) > 0
							&& game.players[0].TheMjCount(game.lastPlayedMj.suit, game.lastPlayedMj.value - 1) > 0)
						buttonArray.GetButton(11).Visibled = true;
				}

				if (game.lastPlayedMj.value >= 2 && game.lastPlayedMj.value <= 8) {
					if (game.players[0].TheMjCount(game.lastPlayedMj.suit, game.lastPlayedMj.value - 1) > 0
							&& game.players[0].TheMjCount(game.lastPlayedMj.suit, game.lastPlayedMj.value + 1) > 0)
						buttonArray.GetButton(12).Visibled = true;
				}

				if (game.lastPlayedMj.value <= 7) {
					if (game.players[0].TheMjCount(game.lastPlayedMj.suit, game.lastPlayedMj.value + 1) > 0
							&& game.players[0].TheMjCount(game.lastPlayedMj.suit, game.lastPlayedMj.value + 2) > 0)
						buttonArray.GetButton(13).Visibled = true;
				}

				for (m = 11; m <= 13; m++) {
					if (buttonArray.GetButton(m).Visibled) {
						buttonArray.SetButtonPos(m,
								changePix_X(680 - shown * 120),
								changePix_Y(300));
						shown++;
					}
				}
			}
		}
	}

	public void GetNetGameInfo() {

	}

	public void GetPlayerScore() {
		int i, j, m;

		int[] src = new int[600];
		engine.whgetgamepalyerscore(src);

		int offset = 0;
		// Each player takes 22 ints: 3 scores, 9 fan flags, 9 fan values and a total. After 4
		// players (88 ints), one trailing value is logged.
		for (i = 0; i < 4; i++) {
			game.players[i].currscore = src[offset++];
			game.players[i].fan = src[offset++];
			game.players[i].score = src[offset++];

			TLog.e("get_player_score", "play"+i+":"+game.players[i].currscore+","+
			game.players[i].fan+","+game.players[i].score);

			for (j = 0; j <= 8; j++) {
				if (src[offset++] == 1)
					game.players[i].fanFlags[j] = true;
				else
					game.players[i].fanFlags[j] = false;
			}

			for (m = 0; m <= 8; m++) {
				game.players[i].fanValues[m] = src[offset++];
			}

			game.players[i].fanTotal = src[offset++];

		}

		TLog.e("score_end", String.valueOf(src[offset++]));
	}
}
