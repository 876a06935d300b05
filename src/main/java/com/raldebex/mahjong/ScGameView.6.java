package com.raldebex.mahjong;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.melsalia.utils.Utils;

import java.util.Timer;

public class ScGameView extends SurfaceView implements SurfaceHolder.Callback {

	Bitmap bottomTiles[];
	Timer timer;
	BitButtonArray buttons;	
	public int mjwidth = 45, mjheight = 71;
	int defenFrames = 0;
	Bitmap arrow5Bitmap;
	public boolean bneedredraw = true;
	GameEngine engine;
	
	ScGame game;

	char[] chars;
	public void DrawShuzi(Canvas canvas, int num, int left, int top) {
		Paint paint = new Paint();
		paint.setTextSize(Utils.changePix_Y(22));
		paint.setAntiAlias(true);
		paint.setColor(Color.WHITE);
		// The baseline is 20 units lower, so top acts as the text's upper edge.
		canvas.drawText(Integer.toString(num), left, top + Utils.changePix_Y(20), paint);
	}

	/**
	 * Suit 1 maps to images 9..17, suit 2 to 18..26 and any other suit to 0..8. For example, suit
	 * 2 value 4 gives image 21. Indices outside 0..26 draw nothing.
	 */
	public void DrawSmallWinMj(Canvas canvas, MjTile t, int left, int top) {
		// an empty tile (suit and value both 0) is drawn with image 1
		int type = 1;
		if (t.suit != 0 || t.value != 0) {
			int base;
			switch(t.suit) {
			case 1:
				base = 9;
				break;
			case 2:
				base = 18;
				break;
			default:
				base = 0;
				break;
			}
			type = base + (t.value - 1);
		}
		if (type < 0 || type >= 27) {
			return;
		}
		Rect r1 = new Rect();
		r1.set(0, 0, bottomTiles[type].getWidth(), bottomTiles[type].getHeight());
		Rect r2 = new Rect();
		r2.set(left, top, left+Utils.changePix_X(20), top+Utils.changePix_Y(32));
		canvas.drawBitmap(bottomTiles[type], r1, r2, null);
	}

	/**
	 * Player 0's tiles run leftward from 775 and player 2's run rightward from 200. Players 3 and
	 * 1 use grids four tiles wide with 32-unit rows.
	 */
	public void DrawWinMj(Canvas canvas) {
		int left, top, i;
		if (game.wind == 0) {
			return;
		}
		//draw for player("0");
		left = Utils.changePix_X(775);
		top = Utils.changePix_Y(360);
		for (i = 0; i < game.players[0].m_nWinMj; i++) {
			DrawSmallWinMj(canvas, game.players[0].pengTiles[i], left -Utils.changePix_X(20) * i, top);
		}
		//draw for player("2");
		left = Utils.changePix_X(200);
		top = Utils.changePix_Y(30);
		for (i = 0; i < game.players[2].m_nWinMj; i++) {
			DrawSmallWinMj(canvas, game.players[2].pengTiles[i], left + Utils.changePix_X(20) * i, top);
		}
		//draw for player("3");
		left = Utils.changePix_X(0);
		top = Utils.changePix_Y(218);
		for (i = 0; i < game.players[3].m_nWinMj; i++) {
			DrawSmallWinMj(canvas, game.players[3].pengTiles[i], left + Utils.changePix_X(20) * (i % 4), top
					+ Utils.changePix_Y(32) * (i / 4));
		}
		//draw for player("1");
		left = Utils.changePix_X(720);
		top = Utils.changePix_Y(248);
		for (i = 0; i < game.players[1].m_nWinMj; i++) {
			DrawSmallWinMj(canvas, game.players[1].pengTiles[i], left + Utils.changePix_X(20) * (i % 4), top
					+ Utils.changePix_Y(32) * (i / 4));
		}
	}

	/**
	 * Draws num with up to six digit cells from a 10-cell strip. Negative values and values of
	 * 1000000 or more draw nothing.
	 */
	public void DrawYuNum(Canvas canvas, int num, int x, int y) {
		if (num < 0) {
			return;
		}
		int[] wan = new int[10];
		for (int i = 0; i < 10; i++) {
			wan[i] = 0;
		}
		if (num >= 1000000) {
			return;
		} else {
			wan[5] = num / 100000;
			num = num - wan[5] * 100000;
			wan[4] = num / 10000;
			num = num - wan[4] * 10000;
			wan[3] = num / 1000;
			num = num - wan[3] * 1000;
			wan[2] = num / 100;
			num = num - wan[2] * 100;
			wan[1] = num / 10;
			// Example: 305 gives wan = {5,0,3,0,0,0}.
			wan[0] = (num - wan[1] * 10) % 10;
		}

		int n = 0;
		for (int i = 5; i >= 0; i--) {
			if (wan[i] < 0 || wan[i] > 9) {
				continue;
			}
			// skip leading zeros
			if (n == 0) {
				// Digit 0 is never skipped, so 0 still draws a single "0".
				if (wan[i] == 0 && i != 0) {
					continue;
				}
			}
			int X = arrow5Bitmap.getWidth() / 10 * n + x;
			canvas.save();
			// The clip is one cell wide, and the strip is shifted left by digit * cellWidth so
			// only that digit shows.
			canvas.clipRect(X, y, X + arrow5Bitmap.getWidth() / 10, y + arrow5Bitmap.getHeight());
			Utils.JoyDraw(canvas, arrow5Bitmap, X - wan[i] * (arrow5Bitmap.getWidth() / 10), y, null);
			canvas.restore();
			n++;
		}
	}
	
	public Bitmap From1280(Resources res, int idHod1280_720) {
		// Only an exact 1280x720 screen uses decodeBgResource123.
		if(MelsaliaApplication.getInstance().screenWidth==1280 && MelsaliaApplication.getInstance().screenHeight==720) {
			return Utils.decodeBgResource123 (res, idHod1280_720);
		}
		return Utils.decode1280x(res,idHod1280_720); 
	}

	public int GetChoose(int x, int y) {
		// The hand row ends 34 units plus one tile width short of the right edge. The hand tile is
		// tested separately near x 800.
		int left = ((changePix_X_1280(1280) + 0) - mjwidth * game.players[0].CardNum - mjwidth) - changePix_X(34);
		int top = changePix_Y_1280(720) - mjheight - changePix_Y_1280(10);
		int i;
		if (x < left) {
			return -1;
		}
		if (y < top || y > top + mjheight) {
			return -1;
		}

		if (x <= mjwidth * game.players[0].CardNum + left) {
			i = (x - left) / mjwidth;
			// While button 16 is visible, any hand tile can be picked regardless of its enable
			// flag.
			if (game.players[0].m_bEnabled[i] || buttons.GetButton(16).Visibled == true) {
				return i;
			} else {
				return -1;
			}
		} else if (game.players[0].bHand && x >= changePix_X(800) - mjwidth + 0 && x <= changePix_X(800) + 0) {
			i = game.players[0].CardNum;
			if (game.players[0].m_bEnabled[i] || buttons.GetButton(22).Visibled) {
				return i;
			} else {
				return -1;
			}
		}
		return -1;
	}

	/**
	 * Reads the engine's state buffer in a fixed order: header fields from 0, players from 100,
	 * then button pairs and table fields. Each field is one char, and flags count as set only when
	 * equal to 1.
	 */
	public void GetGameInfo() {
		int index = 0;
		int i, j;

		engine.scmjgetgameinfo(chars);
		game.currentState = chars[index];
		index++;

		// State 2 shows button 5, hides buttons 0..4 and loads scores before the rest is read.
		if (game.currentState == 2){
			buttons.GetButton(5).Visibled = true;
			for (i = 0; i <= 4; i++) {
				buttons.GetButton(i).Visibled = false;
			}
			GetGameScore();
		}

		for (i = 0; i < 54; i++) {
			game.tiles[i] = chars[index];
			index++;
		}
		if (chars[index] == 1) {
			game.bRecording = true;
		} else {
			game.bRecording = false;
		}
		index++;

		game.round = chars[index];
		index++;

		// Round 9 starts a 10-frame defenFrames count.
		if (game.round == 9) {
			defenFrames = 10;
		}

		if (game.currentState == 1) {
			if (game.round > 0) {
				GetGameScore();
			}
		}

		game.wind = chars[index];
		index++;

		if(game.wind == 1) {
			engine.bxlch = true;
		} else {
			engine.bxlch = false;
		}

		if(chars[index] == 1) {
			engine.bhuansanzhang = true;
		} else {
			engine.bhuansanzhang = false;
		}

		/* players info */
		PlayerScore tmpPlayerScore;
		// The player block always starts at 100, whatever the header length. The byte for
		// bhuansanzhang is read without advancing index.
		index = 100;

		for (i = 0; i < 4; i++) {
			tmpPlayerScore = game.players[i];
			tmpPlayerScore.CardNum = chars[index];
			index++;
			for (j = 0; j < tmpPlayerScore.CardNum; j++) {
				tmpPlayerScore.Mj[j].value = chars[index];
				index++;
				tmpPlayerScore.Mj[j].suit = chars[index];
				index++;
			}

			if(chars[index] == 1) {
				tmpPlayerScore.bHand = true;
			} else {
				tmpPlayerScore.bHand = false;
			}
			index++;

			tmpPlayerScore.HandMj.value = chars[index];
			index++;
			tmpPlayerScore.HandMj.suit = chars[index];
			index++;

			if (chars[index] == 1) {
				tmpPlayerScore.bhu = true;
			} else {
				tmpPlayerScore.bhu = false;
			}
			index++;
			tmpPlayerScore.humj.value = chars[index];
			index++;
			tmpPlayerScore.humj.suit = chars[index];
			index++;

			tmpPlayerScore.gMjNum = chars[index];
			index++;
			for (j = 0; j < tmpPlayerScore.gMjNum; j++) {
				tmpPlayerScore.gMj[j].count = chars[index];
				index++;
				tmpPlayerScore.gMj[j].tile.value = chars[index];
				index++;
				tmpPlayerScore.gMj[j].tile.suit = chars[index];
				index++;
			}

			tmpPlayerScore.GivedMjNum = chars[index];
			index++;
			for (j = 0; j < tmpPlayerScore.GivedMjNum; j++) {
				tmpPlayerScore.GivedMj[j].value = chars[index];
				index++;
				tmpPlayerScore.GivedMj[j].suit = chars[index];
				index++;
			}

			// There are CardNum + 1 enable flags. The last one is for the hand tile, which
			// GetChoose returns as index CardNum.
			for (j = 0; j <= tmpPlayerScore.CardNum; j++) {
				if (chars[index] == 1) {
					tmpPlayerScore.m_bEnabled[j] = true;
				} else {
					tmpPlayerScore.m_bEnabled[j] = false;
				}
				index++;
			}

			if (chars[index] == 1) {
				tmpPlayerScore.bDrawPlay = true;
			} else {
				tmpPlayerScore.bDrawPlay = false;
			}
			index++;
			tmpPlayerScore.PlayedMj.value = chars[index];
			index++;
			tmpPlayerScore.PlayedMj.suit = chars[index];
			index++;

			tmpPlayerScore.action = chars[index];
			index++;

			tmpPlayerScore.DingZhangColor = chars[index];
			index++;
		}
		for (i = 0; i <= 5; i++) {
			if (chars[index] == 1) {
				buttons.GetButton(i).Visibled = true;
			} else {
				buttons.GetButton(i).Visibled = false;
			}
			index++;
			if (chars[index] == 1) {
				buttons.GetButton(i).Enabled = true;
			} else {
				buttons.GetButton(i).Enabled = false;
			}
			index++;
		}
		for (i = 0; i <= 2; i++) {
			if (chars[index] == 1) {
				buttons.GetButton(9 + i).Visibled = true;
			} else {
				buttons.GetButton(9 + i).Visibled = false;
			}
			index++;
			if (chars[index] == 1) {
				buttons.GetButton(9 + i).Enabled = true;
			} else {
				buttons.GetButton(9 + i).Enabled = false;
			}
			index++;
		}
		for (i = 0; i <= 0; i++) {
			if (chars[index] == 1) {
				buttons.GetButton(12 + i).Visibled = true;
			} else {
				buttons.GetButton(12 + i).Visibled = false;
			}
			index++;
			if (chars[index] == 1) {
				buttons.GetButton(12 + i).Enabled = true;
			} else {
				buttons.GetButton(12 + i).Enabled = false;
			}
			index++;
		}

		// Button 16's visibility is captured before it is overwritten. The selection below is then
		// fetched only when the button turns visible, not on every update.
		boolean tmpChooseHandle = buttons.GetButton(16).Visibled;
		for (i = 0; i <= 0; i++) {
			if (chars[index] == 1) {
				buttons.GetButton(16 + i).Visibled = true;
			} else {
				buttons.GetButton(16 + i).Visibled = false;
			}
			index++;
			if (chars[index] == 1) {
				buttons.GetButton(16 + i).Enabled = true;
			} else {
				buttons.GetButton(16 + i).Enabled = false;
			}
			index++;
		}
		// Button 4 ends up hidden whatever the buffer said.
		buttons.GetButton(4).Visibled = false;

		/* line up the enabled buttons 0..2 to the left of button 3 */
		if (buttons.GetButton(3).Visibled) {
			int xtmp = 0;
			buttons.SetButtonPos(3, changePix_X(680), changePix_Y(300));
			xtmp++;
			if (buttons.GetButton(0).Enabled) {
				buttons.SetButtonPos(0, changePix_X(680 - xtmp * 75), changePix_Y(300));
				xtmp++;
			}
			if (buttons.GetButton(1).Enabled) {
				buttons.SetButtonPos(1, changePix_X(680 - xtmp * 75), changePix_Y(300));
				xtmp++;
			}
			if (buttons.GetButton(2).Enabled) {
				buttons.SetButtonPos(2, changePix_X(680 - xtmp * 75), changePix_Y(300));
				xtmp++;
			}
		}

		if (chars[index] == 1) {
			game.bDraw = true;
		} else {
			game.bDraw = false;
		}
		index++;
		game.turn = chars[index];
		index++;
		game.sezipoint[0] = chars[index];
		index++;
		game.sezipoint[1] = chars[index];
		index++;
		game.dealer = chars[index];
		index++;
		if (chars[index] == 1) {
			game.bDingQue = true;
		} else {
			game.bDingQue = false;
		}
		index++;
		if(chars[index] == 1) {
			game.bZimoJia = true;
		} else {
			game.bZimoJia = false;
		}
		index++;
		// one byte is skipped before the win tiles
		index++;
		if (game.wind == 1) {
			for (i = 0; i < 4; i++) {
				tmpPlayerScore = game.players[i];
				tmpPlayerScore.m_nWinMj = chars[index];
				index++;
				for (j = 0; j < tmpPlayerScore.m_nWinMj; j++) {
					// Win tiles come as suit then value, the reverse of the hand tiles above.
					tmpPlayerScore.pengTiles[j].suit = chars[index];
					index++;
					tmpPlayerScore.pengTiles[j].value = chars[index];
					index++;
				}
			}
		}

		if (!engine.loggedIn || game.bDingQue) {
			if ((engine.loggedIn && !game.bDingQue) || buttons.GetButton(10).Visibled
					|| (game.currentState != 2 && game.currentState != 1)) {
				game.players[0].DingZhangColor = 3;
			}
			game.players[0].Sort();
		}
		if (buttons.GetButton(16).Visibled && !tmpChooseHandle) {
			char[] selectArray = new char[50];
			engine.scmjgetselect(selectArray);
			index = 0;
			for (i = 0; i <= game.players[0].CardNum; i++) {
				game.players[0].m_bSelected[i] = false;
			}
			index++;
			// selectArray[0] is the pair count, followed by (suit, value) pairs. Already-selected
			// slots are skipped, so two identical pairs mark two matching tiles. Slot CardNum is
			// matched against HandMj.
			for (i = 0; i < selectArray[0]; i++) {
				int hua = selectArray[index];
				index++;
				int value = selectArray[index];
				index++;
				for (j = 0; j <= game.players[0].CardNum; j++) {
					if (game.players[0].m_bSelected[j])
						continue;
					if (j == game.players[0].CardNum) {
						if (game.players[0].HandMj.suit == hua && game.players[0].HandMj.value == value) {
							game.players[0].m_bSelected[j] = true;
							break;
						}
					} else {
						if (game.players[0].Mj[j].suit == hua && game.players[0].Mj[j].value == value) {
							game.players[0].m_bSelected[j] = true;
							break;
						}
					}
				}
			}
		}
		if (engine.loggedIn) {
			GetNetGameInfo();
		}
		bneedredraw = true;
		// PlaySoundList is called until it returns 0, at most 20 times per update.
		for (int m = 0; m < 20; m++) {
			if (PlaySoundList() == 0) {
				break;
			}
		}
	}

	public void GetGameScore() {
		// Each player takes 20 ints: four scores, three flags, twelve hu flags and bPengDone. That
		// is 80 of the 200.
		int[] tmpIntArray = new int[200];
		engine.scmjgetgamepalyerscore(tmpIntArray);
		int index = 0;
		for (int i = 0; i < 4; i++) {
			PlayerScore tmpPlayerScore = game.players[i];
			tmpPlayerScore.currscore = tmpIntArray[index];
			index++;
			tmpPlayerScore.score = tmpIntArray[index];
			index++;
			tmpPlayerScore.gen = tmpIntArray[index];
			index++;
			tmpPlayerScore.nDefen = tmpIntArray[index];
			index++;

			if (tmpIntArray[index] == 1) {
				game.players[i].bhuazhu = true;
			} else {
				game.players[i].bhuazhu = false;
			}
			index++;
			if (tmpIntArray[index] == 1) {
				game.players[i].bting = true;
			} else {
				game.players[i].bting = false;
			}
			index++;
			if (tmpIntArray[index] == 1) {
				game.players[i].bzimo = true;
			} else {
				game.players[i].bzimo = false;
			}
			index++;
			boolean[] tmpBooleanArray = new boolean[12];
			for (int j = 0; j < 12; j++) {
				if (tmpIntArray[index] == 1) {
					tmpBooleanArray[j] = true;
				} else {
					tmpBooleanArray[j] = false;
				}
				game.players[i].gethutype[j] = tmpBooleanArray[j];
				index++;
			}
			// Only flags 0..6 feed hutype. Flags 9 and 10 are reused as bAutoPlay and bGangDone.
			for (int j = 0; j <= 6; j++) {
				game.players[i].hutype[j] = tmpBooleanArray[j];
			}
			tmpPlayerScore.bAutoPlay = tmpBooleanArray[9];
			tmpPlayerScore.bGangDone = tmpBooleanArray[10];
			if (tmpIntArray[index] == 1) {
				tmpPlayerScore.bPengDone = true;
			} else {
				tmpPlayerScore.bPengDone = false;
			}
			index++;
		}
	}

	public void GetNetGameInfo() {
		char[] tmpArray = new char[1000];
		engine.scmjnetgetgameinfo(tmpArray);

		// Players start at offset 3 with three flags each. bAllDingQue follows at offset 15.
		int index = 3;
		for (int i = 0; i < 4; i++) {
			PlayerScore tmpPlayerScore = game.players[i];
			if (tmpArray[index] == 1) {
				tmpPlayerScore.bWaitHu = true;
			} else {
				tmpPlayerScore.bWaitHu = false;
			}
			index++;
			if (tmpArray[index] == 1) {
				tmpPlayerScore.bSameColorReady = true;
			} else {
				tmpPlayerScore.bSameColorReady = false;
			}
			index++;
			if (tmpArray[index] == 1) {
				// A set flag maps to id 6, anything else to 0.
				engine.randomIds[i] = 6;
			} else{
				engine.randomIds[i] = 0;
			}
			index++;
		}
		if (tmpArray[index] == 1) {
			game.bAllDingQue = true;
		} else{
			game.bAllDingQue = false;
		}
	}
}
