package com.raldebex.mahjong;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.melsalia.utils.TLog;
import com.melsalia.utils.Utils;

import java.util.Timer;

public class SzGameView extends SurfaceView implements
		SurfaceHolder.Callback {
	boolean ready = true;
	GameEngine engine;
	Game game;
	Timer refreshTimer;
	BitButtonArray buttonArray;
	BitButton button;
	// whether the "ting" voice has already been played for each seat
	private boolean[] tingSoundPlayed = new boolean[4];
	public static final int PS = 0; // 出牌的方向
	public static final int PE = 1;
	public static final int PN = 2;
	public static final int PW = 3;
	/**
	 * Matches suit code 4, which marks the buhua tile in HandMj.second further down.
	 */
	public static final int BUHUA = 4;
	char[] gameData;
	Bitmap bmpA;
	Bitmap bmpB;
	Bitmap[] bmpArrayC;
	Bitmap bmpBackdrop;
	Bitmap bmpE;
	Bitmap bmpF;
	Bitmap bmpG;
	Bitmap bmpH;

	Bitmap bmpI;
	Bitmap bmpJ;
	Bitmap bmpK;
	Bitmap[] bmpArrayL;
	Bitmap[] bmpArrayM;
	Bitmap bmpN;
	Bitmap[] arrowBitmaps;
	SzGamePoint[] flatActionPos;
	Bitmap[] bmpArrayQ;
	Bitmap[] bmpArrayR;
	private SzGameDrawThread animator;
	Bitmap bmpP;
	Bitmap bmpQ;
	Bitmap[] bmpArrayRr;
	Bitmap[] bmpArrayS;
	Bitmap[] backTiles;
	Bitmap[] mjImages;
	Bitmap[] backTileBmps;
	Bitmap[] northTileBitmaps;
	Bitmap[] handSpacerTiles;
	Bitmap[] avatarBitmaps;
	Bitmap[] actionBitmaps;

	BitButton buttonJ;
	BitButton buttonK;
	BitButton buttonL;
	BitButton buttonM;
	BitButton buttonN;
	BitButton buttonO;
	public int mjwidth = 45;
	public int mjheight = 71;
	public int nWidth = 480;
	public int nHeight = 320;
	public int nAllLeft = 0;
	public int nAllTop = 0;
	int counterS = 0;
	int counterT = 0;
	int counterU = 0;
	int countV = 10;
	int counterW = 0;

	int indexAa = 0;
	int indexAb = 0;
	int indexAc = 0;
	int indexAd = 0;
	int indexAe = 0;
	int delayAf = 50;
	int offsetX = 8;
	boolean flagAh = true;
	int speedAi = 35;
	private Context context;
	private boolean flagAq = false;
	boolean flagAj = false;
	boolean flagAk = false;
	boolean draggingMj = false;
	boolean flagAm = false;
	int[] tileCounts = null;
	int[] fanIndexes = null;
	public String[] RoleName = null;
	public String[] wuHanFanName = null;
	public String[] FanName = null;
	public static final int WAN = 0;
	public static final int TIAO = 1;
	public static final int TONG = 2;
	public static final int ZI = 3;

	public static final int atnothing = 0;
	public static final int atpeng = 1;
	public static final int atgang = 2;
	public static final int athu = 3;
	public static final int atdianpao = 4;
	public static final int atchi = 5;

	public SzGameView(Context context, GameEngine engine) {
		super(context);
		this.context = context;
		this.engine = engine;
		if (this.engine != null) {
			this.engine.setSzGameView(this);
		}
		getHolder().addCallback(this);

		nWidth = engine.screenWidth;
		nHeight = engine.screenHeight;
		// Screens under 800 wide use a 480x320 board centred on screen; for example, 540x360 gives
		// nAllLeft 30 and nAllTop 20.
		if (nWidth >= 800) { // 大屏 800x480
			nAllLeft = 0;
			nAllTop = 0;
		} else { // 小屏 480x320
			nAllLeft = ((nWidth - 480) / 2);
			nAllTop = (nHeight - 320) / 2;
		}
		// A screen smaller than 480x320 would give negative offsets, so the board is pinned to the
		// top-left corner instead.
		if (nAllTop < 0) {
			nAllTop = 0;
		}
		if (nAllLeft < 0) {
			nAllLeft = 0;
		}
		TLog.e("screeninfo", " nAlltop nallleft nheight nwidht:" + nAllTop
				+ "," + nAllLeft + "," + nHeight + "," + nWidth);
		this.InitBitmap();
		game = new Game();
		gameData = new char[2000];
		tileCounts = new int[52];
		fanIndexes = new int[52];

		RoleName = new String[12];
		RoleName[0] = "小玲";
		RoleName[1] = "蓓蓓";
		RoleName[2] = "蕾蕾";
		RoleName[3] = "皓辰";
		RoleName[4] = "安奕";
		RoleName[5] = "大军";
		RoleName[6] = "旻兒";
		RoleName[7] = "王师傅";
		RoleName[8] = "羡羡";
		RoleName[9] = "婉卿";
		RoleName[10] = "酷一博";
		RoleName[11] = "壶哥";

		wuHanFanName = new String[9];
		wuHanFanName[0] = "开口";
		wuHanFanName[1] = "红中杠";
		wuHanFanName[2] = "赖子杠";
		wuHanFanName[3] = "暗杠";
		wuHanFanName[4] = "明杠";
		wuHanFanName[5] = "坐庄";
		wuHanFanName[6] = "放冲";
		wuHanFanName[7] = "自摸";
		wuHanFanName[8] = "硬胡";

		FanName = new String[89];
		FanName[0] = "小胡";
		FanName[1] = "大门清";
		FanName[2] = "小门清";
		FanName[3] = "大小门清";
		FanName[4] = "混一色";
		FanName[5] = "清一色";
		FanName[6] = "对对胡";
		FanName[7] = "七对";
		FanName[8] = "杠开";
		FanName[9] = "大吊车";
		FanName[10] = "天胡";
		FanName[11] = "地胡";
		FanName[12] = "海底";
		FanName[13] = "黄番";
		FanName[14] = "花：";
		FanName[15] = "勒子：";
		FanName[16] = "底分：";
		FanName[17] = "硬花：";
		FanName[18] = "风刻：";
		FanName[19] = "杠花：";

		for (int i = 0; i < 4; i++) {
			// RoleName has 12 entries, so each engine.randomIds value must lie in 0 to 11.
			game.players[i].name = RoleName[engine.randomIds[i]];
		}

		for (int i = 0; i < 4; i++) {
			game.players[i].name = RoleName[engine.randomIds[i]];
		}
		game.players[0].score = 10000;
		game.players[1].score = 10000;
		game.players[2].score = 10000;
		game.players[3].score = 10000;
		engine.context.getPackageName();
		engine.sznewgame("com.raldebex.djmj".toCharArray());

		// Without flagI, only the new game's info is read and no saved record is loaded.
		if (!engine.flagI) {
			GetGameInfo();
			return;
		}

		if (engine.szhaverec() == 1) {

			engine.szloadgame();
			GetGameInfo();
			GetPlayerScore();
			// A saved game brings its own seat ids. They are read into the front of gameData and
			// copied into randomIds, which later choose each seat's voice set.
			engine.szgetplayerid(gameData);
			for (int i = 0; i < 4; i++) {
				engine.randomIds[i] = gameData[i];
			}
		}
	}

	// Plays the voice and action sounds of each seat; the first three roles use the first voice set
	private void playActionSounds() {
		CharPair mj = new CharPair();
		boolean available = false;
		for (int i = 0; i < 4; i++) {
			int sex = engine.randomIds[i] >= 3 ? 0 : 1;
			if (game.players[i].bDrawPlay == true) {
				mj.second = game.players[i].PlayedMj.second;
				mj.first = game.players[i].PlayedMj.first;
				if (sex != 0)
					zhenrenyuyin(mj.second, mj.first, true);
				else
					zhenrenyuyin(mj.second, mj.first, false);
				// available is set by the first seat in this pass that has bDrawPlay and is never
				// cleared inside the loop. So a seat's ting, gang, chi and peng sounds play only
				// when it or an earlier seat discarded in this same pass; the hu sound does not
				// depend on it.
				available = true;
			}
			if (game.players[i].bting && tingSoundPlayed[i] != true
					&& engine.initialized && available == true) {
				// Marks the seat so its ting voice plays at most once; nothing in this class
				// clears the flag.
				tingSoundPlayed[i] = true;
				if (sex != 0) {
					MelsaliaApplication.getInstance().szsoundPool
							.play(109);
				} else {
					MelsaliaApplication.getInstance().szsoundPool
							.play(68);
				}
			}
			if (game.players[i].action == atgang && engine.initialized
					&& available == true) {
				if (sex != 0)
					MelsaliaApplication.getInstance().szsoundPool
							.play(110);
				else
					MelsaliaApplication.getInstance().szsoundPool
							.play(69);
			}
			if (game.players[i].action == atchi) {
				if (engine.initialized && available == true) {
					if (sex != 0)
						MelsaliaApplication.getInstance().szsoundPool
								.play(113);
					else
						MelsaliaApplication.getInstance().szsoundPool
								.play(72);
				}
			}
			if (game.players[i].action == atpeng) {
				if (engine.initialized && available == true) {
					if (sex != 0)
						MelsaliaApplication.getInstance().szsoundPool
								.play(108);
					else
						MelsaliaApplication.getInstance().szsoundPool
								.play(67);
				}
			}
			if (game.players[i].bhu || game.players[i].action == athu) {
				if (engine.initialized) {
					if (sex != 0)
						MelsaliaApplication.getInstance().szsoundPool
								.play(111);
					else
						MelsaliaApplication.getInstance().szsoundPool
								.play(70);
				}
			}
			if (game.players[i].HandMj.second == 4) {
				TLog.e("buhua", i + "抓到补花了");
			}
			if (game.players[i].bHand && game.players[i].HandMj.second == 4
					&& engine.initialized) { // 补花
				if (sex != 0)
					MelsaliaApplication.getInstance().szsoundPool
							.play(112);
				else
					MelsaliaApplication.getInstance().szsoundPool
							.play(71);
			}
		}
	}

	public boolean ChooseMj(int x, int y) {

		int i;
		int ax = 0;
		int ay = 0;
		Utils.changePix_X(20);
		int sw = nWidth;
		if (sw >= 800) {
			// The hand is right-aligned, with one spare tile slot on the right for the drawn tile.
			// On a small screen with nAllLeft 0, CardNum 7 and mjwidth 45, ax = 480 - 315 - 45 -
			// 10 = 110, and x = 200 picks tile (200 - 110) / 45 = 2.
			ax = (this.changePix_X(800) - game.players[0].CardNum * mjwidth
					- mjwidth - this.changePix_X(20));
			ay = (this.changePix_Y(480) - mjheight - this.changePix_Y(10));
		} else {
			ax = (480 + nAllLeft - game.players[0].CardNum * mjwidth - mjwidth - 10);
			ay = (nHeight - mjheight - 5) - 5;
		}
		// While buttonL is shown, taps on tiles are ignored unless flagAj or flagAm is set.
		if (buttonL.Visibled && flagAj == false && flagAm == false)
			return false;

		if (game.playing == false)
			return false;

		if (y >= ay && y <= ay + mjheight) {
			if (x >= ax) {
				if (x <= ax + mjwidth * game.players[0].CardNum) {
					i = (x - ax) / mjwidth;
					// PlayedMj is overwritten before the enabled check, so tapping a disabled tile
					// still changes it even though the method returns false.
					CopyMj(game.players[PS].PlayedMj, game.players[PS].Mj[i]);
					if (game.players[PS].m_bEnabled[i] == true) {
						return true;
					}
				} else if (game.players[0].bHand) {
					if (sw >= 800) {
						if ((x >= this.changePix_X(800) - mjwidth + 0)
								&& (x <= this.changePix_X(800) + 0)) {
							CopyMj(game.players[PS].PlayedMj, game.players[PS].HandMj);
							// The drawn tile's enabled flag is stored right after the hand tiles,
							// at index CardNum.
							if (game.players[PS].m_bEnabled[game.players[0].CardNum] == true) {
								return true;
							}
						}
					} else {
						if ((x >= 480 - mjwidth + nAllLeft)
								&& (x <= 480 + nAllLeft)) {
							CopyMj(game.players[PS].PlayedMj, game.players[PS].HandMj);
							if (game.players[PS].m_bEnabled[game.players[0].CardNum] == true) {
								return true;
							}
						}
					}
				}
			}
		}
		return false;
	}

	public void CopyMj(CharPair outerMj, CharPair Mj) {
		outerMj.first = Mj.first;
		outerMj.second = Mj.second;
	}

	public void DrawCCMj(Canvas canvas, CharPair mjType, int x, int y,
			int dir) {
		int index = 1;
		Bitmap image = null;
		boolean available = false;
		if (mjType.second != 0 || mjType.first != 0) {
			available = true;
		}
		if (available == true) {
			switch (mjType.second) {
			case 1: // TIAO
				index = 9;
				break;
			case 2: // TONG
				index = 18;
				break;
			case 3: // ZI
				index = 27;
				break;
			case 4:
				index = 34;
				break;
			default:
				index = 0;
				break;
			}
			// The tile index is the suit base plus the rank minus one. For example, TONG 5 gives
			// 18 + 4 = 22, and ZI ranks 1 to 7 give 27 to 33. Suit 4 starts at 34 and is dropped
			// by the bound check below, as is a WAN rank of 0.
			index = index + (mjType.first - 1);
		}
		// Only the 34 face images can be drawn; suit 4 tiles and out-of-range indexes are skipped
		// without drawing anything.
		if (index < 0 || index >= 34) {
			return;
		}
		switch (dir) {
		case PS:
			image = mjImages[index];
			break;
		case PE:
			image = handSpacerTiles[index];
			Utils.JoyDraw(canvas, image, x, y, null);
			return;
		case PN:
			image = northTileBitmaps[index];
			break;
		case PW:
			image = backTileBmps[index];
			break;
		default:
			return;
		}
		Utils.JoyDraw(canvas, image, x, y, null);
	}

	public void DrawCCMjNull(Canvas canvas, CharPair mjType, int x, int y,
			int dir) {
		int index = 1;
		Bitmap image = null;
		boolean available = false;

		if (mjType.second != 0 || mjType.first != 0) {
			available = true;
		}
		if (available == true) {
			switch (mjType.second) {
			case 1: // TIAO
				index = 9;
				break;
			case 2: // TONG
				index = 18;
				break;
			case 3: // ZI
				index = 27;
				break;
			case 4:
				index = 34;
				break;
			default:
				index = 0;
				break;
			}
			index = index + (mjType.first - 1);
		}
		if (index < 0 || index >= 34) {
			return;
		}

		// The clip is saved and restored so it does not leak into later drawing. The early return
		// above happens before save, which keeps save and restore paired.
		canvas.save();
		switch (dir) {
		case PS:
			// Cuts a bottom strip, scaled from 14 pixels, off south and east tiles; north and west
			// tiles are drawn whole.
			canvas.clipRect(x, y, x + mjImages[0].getWidth(), y
					+ mjImages[0].getHeight() - changePix_Y(14));
			image = mjImages[index];
			Utils.JoyDraw(canvas, image, x, y, null);
			break;
		case PE:
			canvas.clipRect(x, y, x + handSpacerTiles[0].getWidth(), y
					+ handSpacerTiles[0].getHeight() - changePix_Y(14));
			image = handSpacerTiles[index];
			Utils.JoyDraw(canvas, image, x, y, null);

			break;
		case PN:
			canvas.clipRect(x, y, x + northTileBitmaps[0].getWidth(), y
					+ northTileBitmaps[0].getHeight());
			image = northTileBitmaps[index];
			Utils.JoyDraw(canvas, image, x, y, null);
			break;
		case PW:
			canvas.clipRect(x, y, x + backTileBmps[0].getWidth(), y
					+ backTileBmps[0].getHeight());
			image = backTileBmps[index];
			Utils.JoyDraw(canvas, image, x, y, null);
			break;
		}
		canvas.restore();
	}

	public void DrawCCMjNullPad(Canvas canvas, CharPair mjType, int x, int y,
			int dir) {
		int index = 1;
		Bitmap image = null;
		boolean available = false;

		if (mjType.second != 0 || mjType.first != 0) {
			available = true;
		}
		if (available == true) {
			switch (mjType.second) {
			case 1: // TIAO
				index = 9;
				break;
			case 2: // TONG
				index = 18;
				break;
			case 3: // ZI
				index = 27;
				break;
			case 4:
				index = 34;
				break;
			default:
				index = 0;
				break;
			}
			index = index + (mjType.first - 1);
		}
		if (index < 0 || index >= 34) {
			return;
		}

		canvas.save();

		switch (dir) {
		case PS:
			// Unlike DrawCCMjNull, these clip margins are fixed pixel counts and are not scaled.
			canvas.clipRect(x, y, x + mjImages[0].getWidth(), y
					+ mjImages[0].getHeight() - 14);
			image = mjImages[index];
			Utils.JoyDraw(canvas, image, x, y, null);
			break;
		case PE:
			canvas.clipRect(x, y, x + handSpacerTiles[0].getWidth(), y
					+ handSpacerTiles[0].getHeight() - 20);
			image = handSpacerTiles[index];
			Utils.JoyDraw(canvas, image, x, y, null);

			break;
		case PN:
			canvas.clipRect(x, y, x + northTileBitmaps[0].getWidth(), y
					+ northTileBitmaps[0].getHeight());
			image = northTileBitmaps[index];
			Utils.JoyDraw(canvas, image, x, y, null);
			break;
		case PW:
			canvas.clipRect(x, y, x + backTileBmps[0].getWidth(), y
					+ backTileBmps[0].getHeight());
			image = backTileBmps[index];
			Utils.JoyDraw(canvas, image, x, y, null);
			break;
		}
		canvas.restore();
	}

	public void DrawFlatAction(Canvas canvas) {
		Bitmap image = null;
		float posX;
		float posY;

		for (int i = 0; i < 4; i++) {
			// Only peng, gang, hu and dianpao have images, stored in that order in actionBitmaps;
			// chi and no action draw nothing.
			switch (game.players[i].action) {
			case 1: // atpeng
				image = actionBitmaps[0];
				posX = flatActionPos[i].posX;
				posY = flatActionPos[i].posY;
				break;
			case 2: // atgang
				image = actionBitmaps[1];
				posX = flatActionPos[i].posX;
				posY = flatActionPos[i].posY;
				break;
			case 3: // athu
				image = actionBitmaps[2];
				posX = flatActionPos[i].posX;
				posY = flatActionPos[i].posY;
				break;
			case 4: // atdianpao
				image = actionBitmaps[3];
				posX = flatActionPos[i].posX;
				posY = flatActionPos[i].posY;
				break;
			default:
				continue;
			}
			Utils.JoyDraw(canvas, image, posX, posY, null);
		}
	}

	public void DrawFlatActionH(Canvas canvas) {
		Bitmap image = null;
		float posX;
		float posY;
		// Rewrites the shared position table with the large-board layout on every call, so
		// DrawFlatAction also uses these positions afterwards.
		flatActionPos[0].posX = 520 + this.nAllLeft;
		flatActionPos[0].posY = 372 + this.nAllTop;

		flatActionPos[1].posX = 774 + this.nAllLeft;
		flatActionPos[1].posY = 300 + this.nAllTop;

		flatActionPos[2].posX = 530 + this.nAllLeft;
		flatActionPos[2].posY = 110 + this.nAllTop;

		flatActionPos[3].posX = 154 + this.nAllLeft;
		flatActionPos[3].posY = 300 + this.nAllTop;

		for (int i = 0; i < 4; i++) {
			switch (game.players[i].action) {
			case 1: // atpeng
				image = actionBitmaps[0];
				posX = flatActionPos[i].posX;
				posY = flatActionPos[i].posY;
				break;
			case 2: // atgang
				image = actionBitmaps[1];
				posX = flatActionPos[i].posX;
				posY = flatActionPos[i].posY;
				break;
			case 3: // athu
				image = actionBitmaps[2];
				posX = flatActionPos[i].posX;
				posY = flatActionPos[i].posY;
				break;
			case 4: // atdianpao
				image = actionBitmaps[3];
				posX = flatActionPos[i].posX;
				posY = flatActionPos[i].posY;
				break;
			default:
				continue;
			}
			Utils.JoyDraw(canvas, image, posX, posY, null);
		}
	}
}
