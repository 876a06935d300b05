/*
 * Renders and drives one four-seat mahjong table on an Android SurfaceView, and the GameEngine it
 * is built with holds the game rules. The constructor derives layout offsets from the engine's
 * screen size, loads the images and buttons through InitBitmap, creates the Game model and asks
 * the engine for a new game, restoring a saved record when asked to continue. GetGameInfo and
 * GetPlayerScore copy the engine's flat char and int buffers into game.players, the button array
 * and the table fields, and the drawing and touch methods read that copied state. OnTimer polls
 * the engine and refreshes state and sounds, onDraw paints the table in a fixed layer order, and
 * onTouchEvent turns taps and drags into engine calls followed by another GetGameInfo.
 * surfaceCreated starts a draw thread and a 100 ms timer, and surfaceDestroyed stops both.
 */
package com.raldebex.mahjong;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.melsalia.utils.TLog;
import com.melsalia.utils.Utils;

import java.util.Timer;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.content.res.Resources;
import android.util.Log;
import com.mahjong.nb.R;
import android.app.AlertDialog;
import android.view.MotionEvent;

public class SzGameView extends SurfaceView implements
		SurfaceHolder.Callback {
	/**
	 * Gate for the score sheet in DrawScore. onTouchEvent clears it when a press in gameState 2
	 * lands outside every button, and sets it again on ACTION_UP or when the start button is
	 * pressed, so holding a finger on the sheet hides it until release.
	 */
	boolean ready = true;
	GameEngine engine;
	/**
	 * Model that GetGameInfo and GetPlayerScore fill from the engine; the drawing, hit-testing and
	 * sound code read it rather than asking the engine.
	 */
	Game game;
	/**
	 * The timer and the draw thread are created in surfaceCreated and stopped in surfaceDestroyed,
	 * so both are new for every surface.
	 */
	Timer refreshTimer;
	/**
	 * Holds the buttons by id; InitBitmap fixes which id means which button, and GetGameInfo
	 * rewrites their visible and enabled flags on every read.
	 */
	BitButtonArray buttonArray;
	BitButton button;
	// whether the "ting" voice has already been played for each seat
	private boolean[] tingSoundPlayed = new boolean[4];
	/**
	 * Seat numbers, used both as indexes into game.players and as the dir argument of the tile
	 * painters: 0 is drawn along the bottom, 1 down the right edge, 2 across the top and 3 down
	 * the left edge.
	 */
	public static final int PS = 0; // 出牌的方向
	public static final int PE = 1;
	public static final int PN = 2;
	public static final int PW = 3;
	/**
	 * Suit code 4. DrawMj maps it to handTileBitmaps from index 34 on, DrawCCMj rejects it, and a
	 * drawn tile (HandMj) of this suit triggers its own seat sound.
	 */
	public static final int BUHUA = 4;
	/**
	 * Raw state buffer shared with the engine: szgetgameinfo and szgetplayerid write into it, and
	 * GetGameInfo walks it with a running cursor, so the engine's whole layout must fit within
	 * these 2000 chars.
	 */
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
	/**
	 * Five turn arrows loaded in InitBitmap; onDraw picks entry game.seat during play and entry 4
	 * in any other game state, centring each by the size of entry 1.
	 */
	Bitmap[] arrowBitmaps;
	/**
	 * Per-seat anchor points for the action badges. InitBitmap fills them for the 800x480 layout,
	 * while DrawFlatActionH and DrawFlatActionPad overwrite them in place, so whichever of those
	 * ran last decides where DrawFlatAction draws.
	 */
	SzGamePoint[] flatActionPos;
	Bitmap[] bmpArrayQ;
	Bitmap[] bmpArrayR;
	private SzGameDrawThread animator;
	Bitmap bmpP;
	Bitmap bmpQ;
	Bitmap[] bmpArrayRr;
	Bitmap[] bmpArrayS;
	/**
	 * Face-down tile images indexed by seat; entries 0 and 1 load the same resource.
	 */
	Bitmap[] backTiles;
	/**
	 * Table tile faces per seat orientation, 34 each, indexed by suit base plus value minus one as
	 * DrawCCMj computes it: mjImages for seat 0, handSpacerTiles for seat 1, northTileBitmaps for
	 * seat 2 and backTileBmps for seat 3.
	 */
	Bitmap[] mjImages;
	Bitmap[] backTileBmps;
	Bitmap[] northTileBitmaps;
	Bitmap[] handSpacerTiles;
	/**
	 * Twelve portraits indexed, like RoleName, by engine.randomIds, so every id stored there must
	 * stay within 0 to 11.
	 */
	Bitmap[] avatarBitmaps;
	/**
	 * Action badges: entries 0 to 3 are drawn for action codes 1 to 4, and entry 4 is loaded with
	 * them.
	 */
	Bitmap[] actionBitmaps;

	BitButton buttonK;
	BitButton buttonM;
	BitButton buttonN;
	BitButton buttonO;
	/**
	 * Hand tile size. InitBitmap replaces these defaults with the size of handTileBitmaps[0], and
	 * every hit test and hand layout in this class steps or divides by them.
	 */
	public int mjwidth = 45;
	public int mjheight = 71;
	/**
	 * Screen size copied from the engine in the constructor; the changePix helpers scale design
	 * coordinates by these values.
	 */
	public int nWidth = 480;
	public int nHeight = 320;
	/**
	 * Offsets that centre the 480x320 layout on screens narrower than 800; both stay 0 on wider
	 * screens.
	 */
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
	/**
	 * Kept for the exit dialog and the getPackageName calls made when a game starts.
	 */
	private Context context;
	private boolean flagAq = false;
	/**
	 * Set by onTouchEvent when the cancel button is the only enabled choice; while cancel is
	 * showing, ChooseMj accepts a tile tap only if this or flagAm is true.
	 */
	boolean flagAj = false;
	boolean flagAk = false;
	/**
	 * True from an ACTION_DOWN that hit a playable tile until the touch ends; DrawPSSelect lifts
	 * the selected tile while it is set and ACTION_UP plays the tile under the finger.
	 */
	boolean draggingMj = false;
	/**
	 * True when cancel and gang are the only enabled buttons; it lets a tile tap or drag through
	 * instead of being swallowed by the pending gang choice.
	 */
	boolean flagAm = false;
	/**
	 * Scratch x and y coordinates for one seat's discards in DrawFlatGived, which fills them and
	 * then draws in reverse; the 52 slots bound the discard count a seat may have.
	 */
	int[] tileCounts = null;
	int[] fanIndexes = null;
	public String[] RoleName = null;
	public String[] wuHanFanName = null;
	public String[] FanName = null;
	/**
	 * Suit codes held in CharPair.second, with the tile value in CharPair.first; DrawCCMj and
	 * DrawMj turn suit s and value v into image index base + v - 1 with bases 0, 9, 18, 27 and 34.
	 */
	public static final int WAN = 0;
	public static final int TIAO = 1;
	public static final int TONG = 2;
	public static final int ZI = 3;

	/**
	 * Values of Player.action. DrawFlatAction paints codes 1 to 4 with actionBitmaps 0 to 3, and
	 * the sound methods react to codes 1, 2, 3 and 5.
	 */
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

		// Layout depends only on the engine's screen size: screens 800 wide or more use scaled
		// 800x480 design coordinates with no offset, narrower ones centre a fixed 480x320 layout,
		// so 533x320 gives nAllLeft 26 and nAllTop 0.
		nWidth = engine.screenWidth;
		nHeight = engine.screenHeight;
		if (nWidth >= 800) { // 大屏 800x480
			nAllLeft = 0;
			nAllTop = 0;
		} else { // 小屏 480x320
			nAllLeft = ((nWidth - 480) / 2);
			nAllTop = (nHeight - 320) / 2;
		}
		// Screens smaller than 480x320 would give negative offsets, for example 400 wide gives
		// -40, so both are clamped to 0.
		if (nAllTop < 0) {
			nAllTop = 0;
		}
		if (nAllLeft < 0) {
			nAllLeft = 0;
		}
		TLog.e("screeninfo", " nAlltop nallleft nheight nwidht:" + nAllTop
				+ "," + nAllLeft + "," + nHeight + "," + nWidth);
		// InitBitmap must follow the offset calculation because it places buttons and action
		// anchors with nAllLeft and nAllTop, and it must precede any GetGameInfo call because that
		// writes into the buttonArray created there.
		this.InitBitmap();
		game = new Game();
		gameData = new char[2000];
		// Both arrays hold per-tile coordinates for DrawFlatGived rather than counts or fan data.
		tileCounts = new int[52];
		fanIndexes = new int[52];

		// Display names indexed by engine.randomIds; the same id chooses the avatar and, in the
		// sound methods, the voice set, with ids 0 to 2 using the first set.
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

		// Sized 89 so DrawScoreH can index fan numbers 1 to 88 and the flag at 81; only entries 0
		// to 19 receive text here, and DrawScore reads entries 0 to 12 and 17 to 19.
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
			game.players[i].name = RoleName[engine.randomIds[i]];
		}

		for (int i = 0; i < 4; i++) {
			game.players[i].name = RoleName[engine.randomIds[i]];
		}
		// Every seat starts at 10000; the start button in onTouchEvent writes the same value again
		// when it begins a fresh game outside gameState 2.
		game.players[0].score = 10000;
		game.players[1].score = 10000;
		game.players[2].score = 10000;
		game.players[3].score = 10000;
		engine.context.getPackageName();
		// The engine starts a new game before any state is read, so GetGameInfo below copies a
		// current game rather than an empty buffer.
		engine.sznewgame("com.raldebex.djmj".toCharArray());

		// Without continuePlay, only the new game's info is read and no saved record is loaded.
		if (!engine.continuePlay) {
			GetGameInfo();
			return;
		}

		// A saved record (szhaverec returns 1) replaces the fresh game: its state and scores are
		// read, and the saved player ids overwrite engine.randomIds so avatars, names drawn from
		// RoleName and voice sets follow the saved seats.
		if (engine.szhaverec() == 1) {

			engine.szloadgame();
			GetGameInfo();
			GetPlayerScore();
			engine.szgetplayerid(gameData);
			for (int i = 0; i < 4; i++) {
				engine.randomIds[i] = gameData[i];
			}
		}
	}

	// Plays the voice and action sounds of each seat; the first three roles use the first voice set
	private void playActionSounds() {
		CharPair mj = new CharPair();
		// available becomes true at the first seat, in index order, whose tile was just played and
		// then stays true, so the ting, gang, chi and peng sounds of a seat play only when that
		// seat or a lower-numbered one has bDrawPlay set. With only seat 2 playing, seats 0 and 1
		// get none of those sounds while seats 2 and 3 can.
		boolean available = false;
		for (int i = 0; i < 4; i++) {
			// sex is 1 for ids 0 to 2 and 0 otherwise; 1 passes true to zhenrenyuyin and picks the
			// first sound id of each pair below.
			int sex = engine.randomIds[i] >= 3 ? 0 : 1;
			if (game.players[i].bDrawPlay == true) {
				mj.second = game.players[i].PlayedMj.second;
				mj.first = game.players[i].PlayedMj.first;
				if (sex != 0)
					zhenrenyuyin(mj.second, mj.first, true);
				else
					zhenrenyuyin(mj.second, mj.first, false);
				available = true;
			}
			if (game.players[i].bting && tingSoundPlayed[i] != true
					&& engine.initialized && available == true) {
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
			// The hu sound needs no played tile, only sound turned on, and fires for either the
			// bhu flag or action code 3.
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
			// A drawn tile of suit 4 triggers its own sound regardless of available.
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

	/**
	 * Hit-tests the local hand at (x, y). As a side effect the tile under the finger is copied
	 * into game.players[0].PlayedMj even when that tile turns out disabled; the result is true
	 * only for an enabled tile, and onTouchEvent then plays PlayedMj.
	 */
	public boolean ChooseMj(int x, int y) {

		int i;
		int ax = 0;
		int ay = 0;
		Utils.changePix_X(20);
		int sw = nWidth;
		// The hand's left edge leaves room for the drawn tile at the right: at 800x480 with
		// mjwidth 45, mjheight 71 and 13 tiles, ax = 800 - 585 - 45 - 20 = 150 and ay = 480 - 71 -
		// 10 = 399, so the hand spans x 150 to 735 and the drawn tile 755 to 800.
		if (sw >= 800) {
			ax = (this.changePix_X(800) - game.players[0].CardNum * mjwidth
					- mjwidth - this.changePix_X(20));
			ay = (this.changePix_Y(480) - mjheight - this.changePix_Y(10));
		} else {
			ax = (480 + nAllLeft - game.players[0].CardNum * mjwidth - mjwidth - 10);
			ay = (nHeight - mjheight - 5) - 5;
		}
		// While the cancel button shows, a choice is pending and tile taps are refused unless
		// flagAj or flagAm lets them through.
		if (cancelButton.Visibled && flagAj == false && flagAm == false)
			return false;

		// Taps are ignored while the header flag that GetGameInfo reads from the buffer is false.
		if (game.headerFlag == false)
			return false;

		if (y >= ay && y <= ay + mjheight) {
			if (x >= ax) {
				if (x <= ax + mjwidth * game.players[0].CardNum) {
					// Integer division picks the tile: with ax 150 and mjwidth 45, x 240 gives
					// (240 - 150) / 45 = 2, the third tile.
					i = (x - ax) / mjwidth;
					CopyMj(game.players[PS].PlayedMj, game.players[PS].Mj[i]);
					if (game.players[PS].m_bEnabled[i] == true) {
						return true;
					}
				} else if (game.players[0].bHand) {
					if (sw >= 800) {
						if ((x >= this.changePix_X(800) - mjwidth + 0)
								&& (x <= this.changePix_X(800) + 0)) {
							CopyMj(game.players[PS].PlayedMj, game.players[PS].HandMj);
							// m_bEnabled keeps one slot past the hand, index CardNum, for the
							// drawn tile; GetGameInfo fills slots 0 to CardNum.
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

	/**
	 * Copies value and suit into the existing target object, so code holding a reference to
	 * PlayedMj sees the new tile.
	 */
	public void CopyMj(CharPair outerMj, CharPair Mj) {
		outerMj.first = Mj.first;
		outerMj.second = Mj.second;
	}

	/**
	 * Draws one table tile with the image set of seat dir. The index is suit base + value - 1, so
	 * suit 2 value 3 gives 18 + 2 = 20. Indices outside 0 to 33 draw nothing, which drops every
	 * suit-4 tile and a suit-3 value above 7; a tile with both fields 0 keeps index 1 and is drawn
	 * with that image. An unknown dir draws nothing.
	 */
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
			index = index + (mjType.first - 1);
		}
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

	/**
	 * Same index rule as DrawCCMj, but the tile is clipped: seats 0 and 1 lose their bottom
	 * changePix_Y(14) pixels, seats 2 and 3 are clipped to the full image. save and restore keep
	 * the clip from reaching later drawing, and an unknown dir draws nothing but still restores.
	 */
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

		canvas.save();
		switch (dir) {
		case PS:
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

	/**
	 * Variant of DrawCCMjNull that trims fixed, unscaled amounts from the bottom: 14 pixels for
	 * seat 0 and 20 for seat 1.
	 */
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

	/**
	 * Paints each seat's action badge at its flatActionPos anchor. Codes 1 to 4 select
	 * actionBitmaps 0 to 3; any other code hits continue, which is why posX and posY are always
	 * assigned before the draw.
	 */
	public void DrawFlatAction(Canvas canvas) {
		Bitmap image = null;
		float posX;
		float posY;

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

	public void DrawFlatActionH(Canvas canvas) {
		Bitmap image = null;
		float posX;
		float posY;
		// Rewrites the shared anchors with the 960-wide layout before drawing, so a DrawFlatAction
		// call made afterwards also uses these positions.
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

    BitButton bitButton;


    /**
     * Shifts added to the discard origins in DrawFlatGived, in 800x480 design units; at their
     * default 0 the origins are the constants written there.
     */
    int offsetPaiY;

    int offsetPai;

    
    public void DrawFlatActionPad(Canvas draw)
    {
        // Pad layout anchors, again written into the shared flatActionPos before drawing.
        flatActionPos[0].posX=nAllLeft+757;
        flatActionPos[0].posY=nAllTop+435;
        
        flatActionPos[1].posX=nAllLeft+1015;
        flatActionPos[1].posY=nAllTop+150;
        
        flatActionPos[2].posX=nAllLeft+745;
        flatActionPos[2].posY=nAllTop+100;
        
        flatActionPos[3].posX=nAllLeft+250;
        flatActionPos[3].posY=nAllTop+200;
        
        for(int i=0;i<4;i++){
        	switch(game.players[i].action)
            {
                case 1:
                    Utils.JoyDraw(draw, actionBitmaps[0], flatActionPos[i].posX, flatActionPos[i].posY, null);
                    break;

                case 2:
                    Utils.JoyDraw(draw, actionBitmaps[1], flatActionPos[i].posX, flatActionPos[i].posY, null);
                    break;

                case 3:
                    Utils.JoyDraw(draw, actionBitmaps[2], flatActionPos[i].posX, flatActionPos[i].posY, null);
                    break;

                case 4:
                    Utils.JoyDraw(draw, actionBitmaps[3], flatActionPos[i].posX, flatActionPos[i].posY, null);
                    break;
            }
        }
    }


    /**
     * Draws portraits, names and scores for all four seats, and nothing when engine.loggedIn is
     * set. Wide screens scale the 800x480 design coordinates through changePix_X and changePix_Y;
     * narrower ones use the same numbers unscaled.
     */
    public void DrawFlatAvatar(Canvas draw)
    {
    	if(!engine.loggedIn)
    	{
    	
    	int AvatarX1;
    	int AvatarY1;
    	int AvatarX2;
    	int AvatarY2;
    	int AvatarX3;
    	int AvatarY3;
    	int PhaseX1;
    	int PhaseY1;
    	
    	int PhaseX2;
    	int PhaseY2;
    	int PhaseX3;
    	int PhaseY3;
    	int PhaseX4;
    	int PhaseY4;
    	int ScoreX1;
    	int ScoreY1;
    	int ScoreX2;
    	int ScoreY2;
    	int ScoreX3;
    	int ScoreY3;
    	int ScoreX4;
    	int ScoreY4;
    	
    	int AvatarX4;
    	int AvatarY4; 
    	if(nWidth>=800)
    	{
        AvatarX1=changePix_X(0,nWidth);
        AvatarY1=changePix_Y(329,nHeight);
        
        AvatarX2=changePix_X(750,nWidth);
        AvatarY2=changePix_Y(150,nHeight);
        
        AvatarX3=changePix_X(550,nWidth);
        AvatarY3=changePix_Y(0,nHeight);
        
        AvatarX4=changePix_X(0,nWidth);
        AvatarY4=changePix_Y(150,nHeight);
        
        PhaseX1=changePix_X(55,nWidth);
        PhaseY1=changePix_Y(339,nHeight);
        
        PhaseX2=changePix_X(725,nWidth);
        PhaseY2=changePix_Y(210,nHeight);
        
        
        PhaseX3=changePix_X(600,nWidth);
        PhaseY3=changePix_Y(0,nHeight);
        
        PhaseX4=changePix_X(0,nWidth);
        PhaseY4=changePix_Y(210,nHeight);
        
        ScoreX1=changePix_X(55,nWidth);
        ScoreY1=changePix_Y(364,nHeight);
        
        ScoreX2=changePix_X(725,nWidth);
        ScoreY2=changePix_Y(235,nHeight);
        
        
        ScoreX3=changePix_X(600,nWidth);
        ScoreY3=changePix_Y(25,nHeight);
        
        ScoreX4=changePix_X(0,nWidth);
        ScoreY4=changePix_Y(235,nHeight);
    	}
    	else
    	{
    		 AvatarX1=0;
    	        AvatarY1=329;
    	        
    	        AvatarX2=750;
    	        AvatarY2=150;
    	        
    	        AvatarX3=550;
    	        AvatarY3=0;
    	        
    	        AvatarX4=0;
    	        AvatarY4=150;
    	        
    	        PhaseX1=55;
    	        PhaseY1=339;
    	        
    	        PhaseX2=725;
    	        PhaseY2=210;
    	        
    	        
    	        PhaseX3=600;
    	        PhaseY3=0;
    	        
    	        PhaseX4=0;
    	        PhaseY4=210;
    	        
    	        ScoreX1=55;
    	        ScoreY1=364;
    	        
    	        ScoreX2=725;
    	        ScoreY2=235;
    	        
    	        
    	        ScoreX3=600;
    	        ScoreY3=25;
    	        
    	        ScoreX4=0;
    	        ScoreY4=235;
    	}
    	

        Utils.JoyDraw(draw, avatarBitmaps[engine.randomIds[0]], AvatarX1, AvatarY1, null);
        Utils.JoyDraw(draw, avatarBitmaps[engine.randomIds[1]], AvatarX2, AvatarY2, null);
        Utils.JoyDraw(draw, avatarBitmaps[engine.randomIds[2]], AvatarX3, AvatarY3, null);
        Utils.JoyDraw(draw, avatarBitmaps[engine.randomIds[3]], AvatarX4, AvatarY4, null);
        
        Paint pntDraw=new Paint();
        pntDraw.setColor(Color.WHITE);
        pntDraw.setTextSize(Utils.changePix_Y(22));
        pntDraw.setAntiAlias(true);
        // Names sit changePix_Y(20) below each Phase point because drawText places the text
        // baseline at the given y.
        draw.drawText(RoleName[engine.randomIds[0]], PhaseX1, PhaseY1+Utils.changePix_Y(20), pntDraw);
        draw.drawText(RoleName[engine.randomIds[1]], PhaseX2,PhaseY2+Utils.changePix_Y(20), pntDraw);
        draw.drawText(RoleName[engine.randomIds[2]], PhaseX3,PhaseY3+Utils.changePix_Y(20), pntDraw);
        draw.drawText(RoleName[engine.randomIds[3]], PhaseX4,PhaseY4+Utils.changePix_Y(20), pntDraw);

        
        // Scores use the bitmap digits of DrawNum, which draws yellow text for negative values and
        // nothing for values of 1000000 or more.
        DrawNum(draw,game.players[0].score,ScoreX1,ScoreY1);
        DrawNum(draw,game.players[1].score,ScoreX2,ScoreY2);
        DrawNum(draw,game.players[2].score,ScoreX3,ScoreY3);
        DrawNum(draw,game.players[3].score,ScoreX4,ScoreY4);
    	}
    }

    /**
     * Lays out every seat's discards in tiers that shrink by two: 11, 9, 7, 5, 3 and 1 tiles for
     * seats 0 and 2, 9, 7, 5, 3 and 1 for seats 1 and 3, then one tile per tier. offsetStartIdx is
     * the index that opens the next tier and thisSpan that tier's size; once thisSpan reaches 0 or
     * below, each further tile opens a tier.
     */
    public void DrawFlatGived(Canvas draw)
    {
        int posStartX, posStartY;
        int wStartX;
        int offsetY,offsetStartIdx,realOffsetX;
        int offsetX;
        int thisSpan;
        // discarded tiles are laid out in rows that shrink by two tiles each
        offsetX=235+offsetPai-20;
        // Seat 0 at 800x480 with offsetPai 0: the first tile sits at x 215, y 333 and each next
        // one 32 further right, so tile 10 is at 535. Tile 11 opens the next tier 38 higher (48 -
        // 10) and one tile further right, at x 247, y 295, and later tiers step the same way,
        // giving a pyramid that grows upward.
        posStartY=changePix_Y(333,nHeight);
        posStartX=changePix_X(offsetX,nWidth);
        realOffsetX=changePix_X(offsetX,nWidth);
        wStartX=changePix_X(32,nWidth);
        offsetY=changePix_Y(48,nHeight);
        offsetStartIdx=11;
        thisSpan=11;
        for(int i=0;i<game.players[0].GivedMjNum;i++)
        {
            if (i == offsetStartIdx)
            {
                thisSpan -= 2;
                if (thisSpan <= 0)
                {
                    offsetStartIdx++;
                }
                else
                {
                    offsetStartIdx += thisSpan;
                }
                posStartY -= offsetY - changePix_Y(10,nHeight);

                if (thisSpan > 0)
                {
                    posStartX = realOffsetX + wStartX;
                }

                realOffsetX = posStartX;
            }
            else if (i != 0)
            {
                posStartX += wStartX;
            }
            
                
            tileCounts[i]=posStartX;
            fanIndexes[i]=posStartY;
        }
        // drawn back to front so nearer rows overlap farther ones
        for(int i=game.players[0].GivedMjNum-1;i>=0;i--)
        {
        
         int x1=tileCounts[i];
         int y1=fanIndexes[i];
        DrawCCMj(draw,game.players[0].GivedMj[i], x1 , y1,0);
        }
        // Seat 2 mirrors seat 0: it starts at x 540, y 121 in 800x480 terms, steps 32 to the left,
        // and each new tier starts 38 lower and one tile left of the previous tier's start. Lower
        // tiers are drawn later here anyway, so this seat paints directly without the scratch
        // arrays.
        offsetX=offsetPai+500+40;
        posStartY=changePix_Y(121,nHeight);
        posStartX=changePix_X(offsetX,nWidth);
        realOffsetX=changePix_X(offsetX,nWidth);
        wStartX=changePix_X(32,nWidth);
        offsetY=changePix_Y(48,nHeight);
        offsetStartIdx=11;
        thisSpan=11;
        for(int i=0;i<game.players[2].GivedMjNum;i++)
        {
       
            if (i == offsetStartIdx)
            {
                thisSpan -= 2;
                if (thisSpan <= 0)
                {
                    offsetStartIdx++;
                }
                else
                {
                    offsetStartIdx += thisSpan;
                }
                posStartY += offsetY - changePix_Y(10,nHeight);
                posStartX = realOffsetX - wStartX;

                realOffsetX = posStartX;
            }
            else if (i != 0)
            {
                posStartX -= wStartX;
            }
            
           DrawCCMj(draw,game.players[2].GivedMj[i], posStartX , posStartY,2);
        }
        // Seat 3 stacks tiers as columns: tiles step 23 down (40 - 17), and each new column moves
        // 40 to the right and starts one step below the previous column's start. At 800x480 with
        // both offsets 0 the first tile is at x 125, y 80, tile 8 at y 264 and tile 9 at x 165, y
        // 103.
        posStartY=changePix_Y(offsetPaiY+100-20,nHeight);
        int realOffsetY=changePix_Y(offsetPaiY+100-20,nHeight);
        posStartX=changePix_X(offsetPai+175-50,nWidth);
        changePix_X(offsetPai+175-50,nWidth);
        wStartX=changePix_X(40,nWidth);
        offsetY=changePix_Y(40,nHeight);
        offsetStartIdx=9;
        thisSpan=9;
        for(int i=0;i<game.players[3].GivedMjNum;i++)
        {
       
            if (i == offsetStartIdx)
            {
                thisSpan -= 2;
                if (thisSpan <= 0)
                {
                    offsetStartIdx++;
                }
                else
                {
                    offsetStartIdx += thisSpan;
                }
                posStartX += wStartX ;
                posStartY = realOffsetY+(offsetY - changePix_Y(17,nHeight));
                realOffsetY = posStartY;
            }
            else if (i != 0)
            {
                posStartY += offsetY - changePix_Y(17 ,nHeight);
            }
       DrawCCMj(draw,game.players[3].GivedMj[i], posStartX, posStartY,3);
        }
        // Seat 1 reuses offsetY from seat 3 and steps up 23 per tile from x 620, y 265; each new
        // column shifts left by one backTileBmps width and starts one step above the previous
        // column's start. Its positions go through the same scratch arrays as seat 0, which works
        // because seat 0 has been painted by then, and the reverse loop lets lower tiles cover
        // upper ones.
        posStartX=changePix_X(offsetPai+570+50);
        changePix_X(offsetPai+570+50);
        posStartY=changePix_Y(offsetPaiY+255-10+20);
        realOffsetY=changePix_Y(offsetPaiY+255-10+20);
        offsetStartIdx=9;
        thisSpan=9;
        for (int i = 0; i < game.players[1].GivedMjNum; i++)
        {
            if (i == offsetStartIdx)
            {
                thisSpan -= 2;
                if (thisSpan <= 0)
                {
                    offsetStartIdx++;
                }
                else
                {
                    offsetStartIdx += thisSpan;
                }
                posStartX -= backTileBmps[0].getWidth();
                
                realOffsetY -= offsetY - changePix_Y(17,nHeight);
                posStartY = realOffsetY;
            }
            else if (i != 0)
            {
                posStartY -= offsetY - changePix_Y(17,nHeight) ;
            }
            tileCounts[i]=posStartX;
            fanIndexes[i]=posStartY;
        }
        for(int i=game.players[1].GivedMjNum-1;i>=0;i--)
        {
        
         int x1=tileCounts[i];
         int y1=fanIndexes[i];
        DrawCCMj(draw,game.players[1].GivedMj[i], x1 , y1,1);
        }

    }

    /**
     * Draws seat 1 as a column on the right: the hu tile or a face-down drawn tile on top, then
     * the hand, then the melds. In gameState 1 the hand is face down with a changePix_Y(15) step;
     * otherwise faces are shown 23 apart (scaled), and in gameState 2 the column sits 20 design
     * pixels further left.
     */
    public void DrawFlatPE(Canvas draw)
    {
        int offsetX,offsetY;
        int selHeight;
        int groupY;
        if(game.gameState==2)
        {
        	offsetX=682;
        	offsetY=60;
        }
        else
        {
        	offsetY=80;
        	offsetX=702;
        }
        offsetY=changePix_Y(offsetY,nHeight);
        selHeight=changePix_Y(23,nHeight);
        changePix_Y(43,nHeight);
        changePix_Y(40,nHeight);
        offsetX=changePix_X(offsetX,nWidth);
        if(game.players[1].bhu)
        {
            offsetY+=Utils.changePix_Y(20);
            DrawCCMj(draw,game.players[1].humj, offsetX , offsetY-selHeight-Utils.changePix_Y(5),1);
        }
        else if(game.players[1].bHand)
        {
            Utils.JoyDraw(draw, backTiles[1], offsetX, offsetY-Utils.changePix_Y(21),null);
        }
        if(game.gameState==1)
        {
            for(int i=0;i<game.players[1].CardNum;i++)
            {
                  Utils.JoyDraw(draw, backTiles[1], offsetX, Utils.changePix_Y(15)*i+offsetY,null);
            }
            // groupY is where the melds begin: in gameState 1 at 800x480 with 13 tiles it is 80 +
            // 12 * 15 + 26 = 286.
            groupY=offsetY+(game.players[1].CardNum-1)*Utils.changePix_Y(15)+Utils.changePix_Y(26);
        }else{
            for(int i=0;i<game.players[1].CardNum;i++)
            {
            	int ac=offsetY+i*selHeight;
                DrawCCMj(draw,game.players[1].Mj[i], offsetX, ac ,1);
            }
            groupY=offsetY+(game.players[1].CardNum-1)*selHeight+Utils.changePix_Y(22)+Utils.changePix_Y(5);
        }

        // In gameState 1 the melds shift 27 design pixels left of the hand column.
        if(game.gameState==1)
        {
        	offsetX-=changePix_X(27,nWidth);
        }
        for(int i=0;i<game.players[1].gMjNum;i++)
        {
            
        DrawCCMj(draw,game.players[1].gMj[i].pengMj[0], offsetX, groupY,1);
        DrawCCMj(draw,game.players[1].gMj[i].pengMj[1], offsetX, groupY + selHeight,1);
        DrawCCMj(draw,game.players[1].gMj[i].pengMj[2], offsetX, groupY + selHeight * 2,1);
        if(game.players[1].gMj[i].gangType==4)
        {
            // the fourth tile of a kong sits over the middle one
            DrawCCMj(draw,game.players[1].gMj[i].pengMj[3], offsetX, groupY + selHeight - Utils.changePix_Y(12),1);
        }
        // Each meld takes three steps plus a 5-pixel gap; the kong's fourth tile overlaps the
        // others instead of adding length.
        groupY=groupY+selHeight*3+Utils.changePix_Y(5);
        }
    }

    /**
     * Small-screen version of DrawFlatPE with fixed unscaled numbers: column at x 418, start y 51
     * plus nAllTop, a 16-pixel step for faces and 12 for backs. When the seat has neither a hu
     * tile nor a drawn tile, nothing is drawn above the hand and y is left unchanged.
     */
    public void DrawFlatPEM(Canvas draw)
    {
        int offsetX,offsetY;
        int selHeight;
        offsetX=418+nAllLeft;
        offsetY=45+nAllTop+6;
        selHeight=16;
        
        if(game.players[1].bhu==false&&game.players[1].bHand==false)
        {
        }
        else if(game.players[1].bhu)
        {
        	offsetY-=5;
            DrawCCMj(draw,game.players[1].humj, offsetX , offsetY,1);
            offsetY+=backTileBmps[0].getHeight();
        }
        else
        {
        	Utils.JoyDraw(draw, backTiles[1], offsetX, offsetY-18,null);
        }
        if(game.gameState==1)
        {
            for(int i=0;i<game.players[1].CardNum;i++)
            {
            	Utils.JoyDraw(draw, backTiles[1], offsetX, offsetY+12*i,null);
             
            }
            offsetY+=(game.players[1].CardNum-1)*12+backTiles[1].getHeight();
        }else{
	        offsetY+=5;
	        for(int i=0;i<game.players[1].CardNum;i++)
	        {
	        	int ac=offsetY+i*selHeight;
	            DrawCCMj(draw,game.players[1].Mj[i], offsetX, ac,1);
	        }
	        offsetY+=(game.players[1].CardNum-1)*selHeight+backTileBmps[0].getHeight()+5;
	      }

        for(int i=0;i<game.players[1].gMjNum;i++)
        {
        	DrawCCMj(draw,game.players[1].gMj[i].pengMj[0], offsetX, offsetY,1);
        	DrawCCMj(draw,game.players[1].gMj[i].pengMj[1], offsetX, offsetY + selHeight,1);
        	DrawCCMj(draw,game.players[1].gMj[i].pengMj[2], offsetX, offsetY + selHeight * 2,1);
        	if(game.players[1].gMj[i].gangType==4)
        	{
        		DrawCCMj(draw,game.players[1].gMj[i].pengMj[3], offsetX, offsetY + selHeight - 10,1);
        	}
        	offsetY+=selHeight*3;
        	offsetY+=5;
        }
    }

    /**
     * Draws seat 2 as a row across the top: hu tile first, then the hand, then melds with a
     * 10-pixel scaled gap between groups. A face-down drawn tile is placed left of the hand start
     * rather than advancing x.
     */
    public void DrawFlatPN(Canvas draw)
    {
        int offsetX,offsetY;
        int wStartX,huStepX;
        
        if(nWidth>=800)
        {
            offsetY=changePix_Y(70,nHeight);
            wStartX=changePix_X(32,nWidth);
            huStepX=changePix_X(32,nWidth);
            changePix_Y(48,nHeight);
            offsetX=changePix_X(156,nWidth);
            changePix_X(15,nWidth);
            changePix_Y(43,nHeight);
        }
        else
        {
            offsetX=156;
            offsetY=70;
            huStepX=32;
            wStartX=32;
        }
        if(game.players[2].bhu==false&&game.players[2].bHand==false)
        {
        }
        else if(game.players[2].bhu)
        {
            DrawCCMj(draw,game.players[2].humj, offsetX , offsetY,2);
            offsetX=offsetX+huStepX+changePix_X(10,nWidth);
        }
        else
        {
        	Utils.JoyDraw(draw, backTiles[2], offsetX-huStepX-changePix_X(3,nWidth), offsetY,null);
        }
        if(game.gameState==1)
        {
            for(int i=0;i<game.players[2].CardNum;i++)
            {
            	Utils.JoyDraw(draw, backTiles[2] , offsetX+i*backTiles[2].getWidth(), offsetY,null);
             
            }
            offsetX+=backTiles[2].getWidth()*game.players[2].CardNum+changePix_X(10,nWidth);
        }else{
	        for(int i=0;i<game.players[2].CardNum;i++)
	        {
	            DrawCCMj(draw,game.players[2].Mj[i], offsetX+i*wStartX, offsetY,2);
	        }
	        offsetX+=game.players[2].CardNum*wStartX+changePix_X(10,nWidth);
	      }

        for(int i=0;i<game.players[2].gMjNum;i++)
        {
            DrawCCMj(draw,game.players[2].gMj[i].pengMj[0], offsetX, offsetY,2);
            DrawCCMj(draw,game.players[2].gMj[i].pengMj[1], offsetX + wStartX, offsetY,2);
            DrawCCMj(draw,game.players[2].gMj[i].pengMj[2], offsetX + wStartX * 2, offsetY,2);
            if(game.players[2].gMj[i].gangType==4)
            {
                DrawCCMj(draw,game.players[2].gMj[i].pengMj[3], offsetX + wStartX, offsetY - changePix_Y(10,nHeight),2);
            }
            offsetX=offsetX+wStartX*3+changePix_X(10,nWidth);
            
            }
    }

    /**
     * Centres a row wide enough for 14 tiles plus 40 pixels: with nWidth 960 and 40-pixel tiles,
     * (960 - 560 - 40) / 2 = 180.
     */
    public void DrawFlatPNH(Canvas draw)
    {
        int offsetX,offsetY;
        offsetX=(nWidth-14*northTileBitmaps[0].getWidth()-40)/2;
        offsetY=34+nAllTop+30;
        int offsetExtra1,pegMove;
        pegMove=10;
        offsetExtra1=pegMove;
        if(game.players[2].bhu==false&&game.players[2].bHand==false)
        {
        }
        else if(game.players[2].bhu)
        {
            DrawCCMj(draw,game.players[2].humj, offsetX , offsetY,2);
            offsetX+=northTileBitmaps[0].getWidth()+offsetExtra1;
        }
        else
        {
        	Utils.JoyDraw(draw, backTiles[2], offsetX-northTileBitmaps[0].getWidth()-3, offsetY,null);
        }
        int baseX=offsetX;
        if(game.gameState==1)
        {
            for(int i=0;i<game.players[2].CardNum;i++)
            {
            	Utils.JoyDraw(draw, backTiles[2] , baseX+i*backTiles[2].getWidth(), offsetY,null);
             
            }
            offsetX+=backTiles[2].getWidth()*game.players[2].CardNum;
        }else{
	        for(int i=0;i<game.players[2].CardNum;i++)
	        {
	            DrawCCMj(draw,game.players[2].Mj[i], baseX+i*northTileBitmaps[0].getWidth(), offsetY,2);
	        }
	        offsetX+=game.players[2].CardNum*northTileBitmaps[0].getWidth();
	      }

	        offsetX+=offsetExtra1;
        for(int i=0;i<game.players[2].gMjNum;i++)
        {
            DrawCCMj(draw,game.players[2].gMj[i].pengMj[0], offsetX, offsetY,2);
            DrawCCMj(draw,game.players[2].gMj[i].pengMj[1], offsetX + northTileBitmaps[0].getWidth(), offsetY,2);
            DrawCCMj(draw,game.players[2].gMj[i].pengMj[2], offsetX + northTileBitmaps[0].getWidth() * 2, offsetY,2);
            if(game.players[2].gMj[i].gangType==4)
            {
                DrawCCMj(draw,game.players[2].gMj[i].pengMj[3], offsetX + northTileBitmaps[0].getWidth(), offsetY - 10,2);
            }
            offsetX=offsetX+northTileBitmaps[0].getWidth()*3+offsetExtra1;
            
        }
    }





	

	/**
	 * Pad layout of the top row, centred like DrawFlatPNH; whether the hand shows backs follows
	 * game.mode 1 rather than gameState.
	 */
	public void DrawFlatPNPad(Canvas canvas) {
		int w = 0;
		int xx = (nWidth
				- ((northTileBitmaps[0].getWidth() * 14) + 40)) / 2 ;

		int X = xx;
		int Y = nAllTop + 80;

		w = northTileBitmaps[0].getWidth();

		if (game.players[2].bhu) {
			DrawCCMj(canvas, game.players[2].humj, X, Y, 2);

			X += northTileBitmaps[0].getWidth() + 10;
		} else if (game.players[2].bHand)

		{

			Utils.JoyDraw(canvas, backTiles[2], X
					- northTileBitmaps[0].getWidth() - 3, Y, null);

		}
		int n = 0;
		if (game.mode == 1) {
			for (int i = 0; i < game.players[2].CardNum; i++)
				Utils.JoyDraw(canvas, backTiles[2], X + i * backTiles[2].getWidth(), Y, null);
			n = backTiles[2].getWidth() * game.players[2].CardNum;
		} else {
			for (int i = 0; i < game.players[2].CardNum; i++) {
				DrawCCMj(canvas, game.players[2].Mj[i], X + i * w, Y, 2);
			}
			n = game.players[2].CardNum * w;
		}
		X += n + 10;
		for (int i = 0; i < game.players[2].gMjNum; i++) {
			DrawCCMj(canvas, game.players[2].gMj[i].pengMj[0], X, Y, 2);
			DrawCCMj(canvas, game.players[2].gMj[i].pengMj[1], X + w, Y, 2);
			DrawCCMj(canvas, game.players[2].gMj[i].pengMj[2], X + 2 * w, Y, 2);
			if (game.players[2].gMj[i].gangType == 4) {
				DrawCCMj(canvas, game.players[2].gMj[i].pengMj[3], X + w, Y - 10, 2);
			}

			X += 3 * w + 10;

		}

	}


	/**
	 * Draws the local hand in 1280x720 design units: X = 1280 - CardNum*89 - 89 - 34, so 13 tiles
	 * start at 0 and 10 tiles at 267, and the result is scaled to the screen by changePix_X_1280.
	 * Disabled tiles get the mb2Bitmap overlay, tiles equal to game.m_CaiShen get caishenBitmap in
	 * their lower-right corner, melds run from the left edge along the bottom, and the hu or drawn
	 * tile sits one tile width from the right edge.
	 */
	public void DrawFlatPS(Canvas canvas) {
		


		int X = (1280 - game.players[0].CardNum * 89) - 89
				- 34;
		int Y = changePix_Y_1280(592, nHeight);

		int w = changePix_X_1280(89, nWidth);
		int h = changePix_Y_1280(98+30, nHeight);
		int wn = changePix_X(16+16, nWidth);
		int hn = changePix_Y(48, nHeight);

		int xx = changePix_X_1280(X, nWidth);
		for (int i = 0; i < game.players[0].CardNum; i++) {
			
			CharPair mj = game.players[0].Mj[i];
			
			DrawMj(canvas, mj,
					xx + i * w, Y, 0);

			if (game.players[0].m_bEnabled[i] == false)
				Utils.JoyDraw(canvas, mb2Bitmap, xx + i * w, Y, null);
			Bitmap bmp = caishenBitmap;

			if (game.players[0].Mj[i].second == game.m_CaiShen.second
					&& game.players[0].Mj[i].first == game.m_CaiShen.first)
				Utils.JoyDraw(canvas, bmp, xx + i * w + mjwidth
						- bmp.getWidth(), Y + h - bmp.getHeight(), null);
		}

		int x = 0;
		for (int i = 0; i < game.players[0].gMjNum; i++) {
			DrawCCMj(canvas, game.players[0].gMj[i].pengMj[0], x,
					changePix_Y(480, nHeight) - 0 - hn, 0);
			DrawCCMj(canvas, game.players[0].gMj[i].pengMj[1], x + mjImages[0].getWidth(),
					changePix_Y(480, nHeight) - 0 - hn, 0);
			DrawCCMj(canvas, game.players[0].gMj[i].pengMj[2], x + 2 * mjImages[0].getWidth(),
					changePix_Y(480, nHeight) - 0 - hn, 0);
			if (game.players[0].gMj[i].gangType == 4) {
				DrawCCMj(canvas, game.players[0].gMj[i].pengMj[3], x + mjImages[0].getWidth(),
						changePix_Y(480, nHeight) - 0 - hn
								- changePix_Y(10, nHeight), 0);
			}
	

			// Groups advance by three times the scaled 32-pixel width plus 10, while tiles inside
			// a group step by the mjImages width.
			x += 3 * wn + changePix_X(10, nWidth);

		}
		
		if (game.players[0].bhu) {
			DrawMj(canvas, game.players[0].humj, changePix_X(800, nWidth)
					- w + 0, Y, 0);

		} else if (game.players[0].bHand) {

			DrawMj(canvas, game.players[0].HandMj, changePix_X(800, nWidth)
					- w + 0, Y, 0);

			if (game.players[0].m_bEnabled[game.players[0].CardNum] == false)
				Utils.JoyDraw(canvas, mb2Bitmap, changePix_X(800, nWidth)
						- w + 0, Y, null);
		}

	}


	/**
	 * Local hand inside a 960-wide band centred on the screen: with screenWidth 1024, mjwidth 60
	 * and 13 tiles, xx = 32 and X = 32 + 960 - 780 - 60 - 8 = 144, so the hand ends at 924 and the
	 * drawn tile starts at 932, 8 pixels later.
	 */
	public void DrawFlatPSH(Canvas canvas) {
		int xx = (engine.screenWidth - 960) / 2;


		int X = xx + (960 - mjwidth * game.players[0].CardNum)
				- mjwidth - 8;

		int w = mjwidth;
		int h = mjheight;
		int wn = mjImages[0].getWidth();
		int hn = mjImages[0].getHeight();
		int Y = nHeight - h + 0;
		
		for (int i = 0; i < game.players[0].CardNum; i++) {

			DrawMj(canvas, game.players[0].Mj[i], X + i * w, Y, 0);
			if (game.players[0].m_bEnabled[i] == false)
				Utils.JoyDraw(canvas, mb2Bitmap, X + i * w, Y, null);
		}

		int x = 0;
		for (int i = 0; i < game.players[0].gMjNum; i++) {
			DrawCCMj(canvas, game.players[0].gMj[i].pengMj[0], x, nHeight
					- 0 - hn, 0);
			DrawCCMj(canvas, game.players[0].gMj[i].pengMj[1], x + wn,
					nHeight - 0 - hn, 0);
			DrawCCMj(canvas, game.players[0].gMj[i].pengMj[2], x + 2 * wn, nHeight
					- 0 - hn, 0);
			if (game.players[0].gMj[i].gangType == 4) {
				DrawCCMj(canvas, game.players[0].gMj[i].pengMj[3], x + wn,
						nHeight - 0 - hn - 10, 0);
			}
			x += 3 * wn + 10;

		}

		if (game.players[0].bhu) {
			DrawMj(canvas, game.players[0].humj, xx
					+ (960 - mjwidth), Y, 0);

		} else if (game.players[0].bHand) {

			DrawMj(canvas, game.players[0].HandMj, xx
					+ (960 - mjwidth), Y, 0);

			if (game.players[0].m_bEnabled[game.players[0].CardNum] == false)
				Utils.JoyDraw(canvas, mb2Bitmap, xx
						+ (960 - mjwidth), Y, null);
		}

	}

	
	/**
	 * Same arrangement as DrawFlatPSH inside a 1280-wide band.
	 */
	public void DrawFlatPSPad(Canvas canvas) {
		int xx = (engine.screenWidth - 1280) / 2;


		int X = xx + (1280 - mjwidth * game.players[0].CardNum)
				- mjwidth - 8;

		int w = mjwidth;
		int h = mjheight;
		int wn = mjImages[0].getWidth();
		int hn = mjImages[0].getHeight();
		int Y = nHeight - h + 0;
		for (int i = 0; i < game.players[0].CardNum; i++) {

			DrawMj(canvas, game.players[0].Mj[i], X + i * w, Y, 0);
			if (game.players[0].m_bEnabled[i] == false)
				Utils.JoyDraw(canvas, mb2Bitmap, X + i * w, Y, null);
		}

		int x = 0;
		for (int i = 0; i < game.players[0].gMjNum; i++) {
			DrawCCMj(canvas, game.players[0].gMj[i].pengMj[0], x, nHeight
					- 0 - hn, 0);
			DrawCCMj(canvas, game.players[0].gMj[i].pengMj[1], x + wn,
					nHeight - 0 - hn, 0);
			DrawCCMj(canvas, game.players[0].gMj[i].pengMj[2], x + 2 * wn, nHeight
					- 0 - hn, 0);
			if (game.players[0].gMj[i].gangType == 4) {
				DrawCCMj(canvas, game.players[0].gMj[i].pengMj[3], x + wn,
						nHeight - 0 - hn - 10, 0);
			}
			x += 3 * wn + 10;

		}

		if (game.players[0].bhu) {
			DrawMj(canvas, game.players[0].humj, xx
					+ (1280 - mjwidth), Y, 0);

		} else if (game.players[0].bHand) {

			DrawMj(canvas, game.players[0].HandMj, xx
					+ (1280 - mjwidth), Y, 0);

			if (game.players[0].m_bEnabled[game.players[0].CardNum] == false)
				Utils
						.JoyDraw(canvas, mb2Bitmap, xx
								+ (1280 - mjwidth), Y, null);
		}

	}



	/**
	 * Draws seat 3 down the left edge: melds first from the top, then the hand, then the hu tile
	 * or a face-down drawn tile below it. Below 800 wide, X, Y, w and h keep their unscaled values
	 * while the gaps still go through changePix_Y.
	 */
	public void DrawFlatPW(Canvas canvas) {
		int X = 80;
		int Y = 75;
		int w = (int) 23;
		int h = (int) 40;

		if (nWidth >= 800) {
			Y = changePix_Y(75, nHeight);
			w = changePix_Y(23, nHeight);
			h = changePix_Y(40, nHeight);
			X = changePix_X(80, nWidth);
		}
		for (int i = 0; i < game.players[3].gMjNum; i++) {
			DrawCCMj(canvas, game.players[3].gMj[i].pengMj[0], X, Y, 3);
			DrawCCMj(canvas, game.players[3].gMj[i].pengMj[1], X, Y + w, 3);
			DrawCCMj(canvas, game.players[3].gMj[i].pengMj[2], X, Y + 2 * w, 3);
			if (game.players[3].gMj[i].gangType == 4) {
				DrawCCMj(canvas, game.players[3].gMj[i].pengMj[3], X, Y + w
						- changePix_Y(10, nHeight), 3);
			}

			Y += 3 * w + changePix_Y(5, nHeight);

		}

		// game.mode 1 hides the hand with backTiles[3] stacked changePix_Y(18) apart.
		if (game.mode == 1) {
			h = changePix_Y(18, nHeight);
			for (int i = 0; i < game.players[3].CardNum; i++)
				Utils.JoyDraw(canvas, backTiles[3], X, i * h + Y, null);
			Y += game.players[3].CardNum * h + changePix_Y(5, nHeight);
		} else {
			int y = changePix_Y(5, nHeight);
			Y += y;
			for (int i = 0; i < game.players[3].CardNum; i++) {
				DrawCCMj(canvas, game.players[3].Mj[i], X, Y + i * w, 3);
			}
			// Moves below the last face: at 800x480 with 13 tiles and no melds, faces start at 80,
			// the last is at 80 + 12 * 23 = 356, and the next tile goes to 356 + 40 = 396.
			Y += ((game.players[3].CardNum - 1) * w + h);
		}
		if (game.players[3].bhu) {
			DrawCCMj(canvas, game.players[3].humj, X, Y + changePix_Y(3, nHeight),
					3);

		} else if (game.players[3].bHand) {
			Utils.JoyDraw(canvas, backTiles[3], X, Y, null);
		}

	}


	/**
	 * 960-wide variant of DrawFlatPW with fixed steps of 30 for faces and 23 for backs; mode 2
	 * moves the column up 10.
	 */
	public void DrawFlatPWH(Canvas canvas) {
		int X = nAllLeft + 100 - 10 - 20;
		int Y = nAllTop + 88;
		int w = 30;
		int h = 24 + 16;

		if (game.mode == 2)
			Y -= 10;

		for (int i = 0; i < game.players[3].gMjNum; i++) {
			DrawCCMj(canvas, game.players[3].gMj[i].pengMj[0], X, Y, 3);
			DrawCCMj(canvas, game.players[3].gMj[i].pengMj[1], X, Y + w, 3);
			DrawCCMj(canvas, game.players[3].gMj[i].pengMj[2], X, Y + 2 * w, 3);
			if (game.players[3].gMj[i].gangType == 4) {
				DrawCCMj(canvas, game.players[3].gMj[i].pengMj[3], X, Y + w - 10, 3);
			}

			Y += 3 * w + 5;

		}

		if (game.mode == 1) {
			h = 23;
			for (int i = 0; i < game.players[3].CardNum; i++)
				Utils.JoyDraw(canvas, backTiles[3], X, i * h + Y, null);
			Y += game.players[3].CardNum * h + 5;
		} else {
			int y = 10;
			Y += y;
			for (int i = 0; i < game.players[3].CardNum; i++) {
				DrawCCMj(canvas, game.players[3].Mj[i], X, Y + i * w, 3);
			}
			Y += ((game.players[3].CardNum - 1) * w + handSpacerTiles[0].getHeight());
		}
		if (game.players[3].bhu) {
			DrawCCMj(canvas, game.players[3].humj, X, Y + 3, 3);

		} else if (game.players[3].bHand) {
			Utils.JoyDraw(canvas, backTiles[3], X, Y, null);
		}

	}

	
	/**
	 * Small-screen variant with 16-pixel face steps and 12-pixel back steps (y1 + 7).
	 */
	public void DrawFlatPWM(Canvas canvas) {
		int X = nAllLeft + 48;
		int Y = nAllTop + 35 + 20;
		int w = 16;
		int h = 16 + 16;

		int y1 = 5;

		for (int i = 0; i < game.players[3].gMjNum; i++) {
			DrawCCMj(canvas, game.players[3].gMj[i].pengMj[0], X, Y, 3);
			DrawCCMj(canvas, game.players[3].gMj[i].pengMj[1], X, Y + w, 3);
			DrawCCMj(canvas, game.players[3].gMj[i].pengMj[2], X, Y + 2 * w, 3);
			if (game.players[3].gMj[i].gangType == 4) {
				DrawCCMj(canvas, game.players[3].gMj[i].pengMj[3], X, Y + w - 10, 3);
			}

			Y += 3 * w + 5;

		}

		if (game.mode == 1) {
			h = y1 + 7;
			for (int i = 0; i < game.players[3].CardNum; i++)
				Utils.JoyDraw(canvas, backTiles[3], X, i * h + Y, null);
			Y += game.players[3].CardNum * h + y1 + 1;
		} else {
			Y += y1;
			for (int i = 0; i < game.players[3].CardNum; i++) {
				DrawCCMj(canvas, game.players[3].Mj[i], X, Y + i * w, 3);
			}
			Y += ((game.players[3].CardNum - 1) * w + handSpacerTiles[0].getHeight());
		}
		if (game.players[3].bhu) {
			DrawCCMj(canvas, game.players[3].humj, X, Y + y1, 3);

		} else if (game.players[3].bHand) {
			Utils.JoyDraw(canvas, backTiles[3], X, Y + y1, null);
		}

	}

	
	/**
	 * Pad variant with 30-pixel face steps and 23-pixel back steps (y1 + 13).
	 */
	public void DrawFlatPWPad(Canvas canvas) {
		int X = nAllLeft + 150;
		int Y = nAllTop + 120;
		int w = 30;
		int h = 24 + 16;

		int y1 = 10;

		for (int i = 0; i < game.players[3].gMjNum; i++) {
			DrawCCMj(canvas, game.players[3].gMj[i].pengMj[0], X, Y, 3);
			DrawCCMj(canvas, game.players[3].gMj[i].pengMj[1], X, Y + w, 3);
			DrawCCMj(canvas, game.players[3].gMj[i].pengMj[2], X, Y + 2 * w, 3);
			if (game.players[3].gMj[i].gangType == 4) {
				DrawCCMj(canvas, game.players[3].gMj[i].pengMj[3], X, Y + w - 10, 3);
			}

			Y += 3 * w + 10;

		}

		if (game.mode == 1) {
			h = y1 + 13;
			for (int i = 0; i < game.players[3].CardNum; i++)
				Utils.JoyDraw(canvas, backTiles[3], X, i * h + Y, null);
			Y += game.players[3].CardNum * h + y1;
		} else {
			Y += y1;
			for (int i = 0; i < game.players[3].CardNum; i++) {
				DrawCCMj(canvas, game.players[3].Mj[i], X, Y + i * w, 3);
			}
			Y += ((game.players[3].CardNum - 1) * w + handSpacerTiles[0].getHeight());
		}
		if (game.players[3].bhu) {
			DrawCCMj(canvas, game.players[3].humj, X, Y + 3, 3);

		} else if (game.players[3].bHand) {
			Utils.JoyDraw(canvas, backTiles[3], X, Y, null);
		}

	}


	/**
	 * Draws with the large handTileBitmaps for every seat, so DrawPlayCurrMj shows all four played
	 * tiles at hand size; unlike DrawCCMj it accepts suit-4 tiles, for example suit 4 value 1 at
	 * index 34.
	 */
	public void DrawMj(Canvas canvas, CharPair mj, int X, int Y, int n) {
	
		
		int base = 0;
		int m = 1;

		// an empty tile (suit and value both 0) keeps index 1
		if (mj.second != 0 || mj.first != 0) {
			// Tile index is the suit base plus value - 1, so suit 2 value 5 gives 18 + 4 = 22.
			// Suits outside 1 to 4 keep base 0. handTileBitmaps needs at least 47 entries.
			switch (mj.second) {
			case '\1':
				base = 9;
				break;
			case '\2':
				base = 18;
				break;
			case '\3':
				base = 27;
				break;
			case '\4':
				base = 34;
				break;
			}
			m = base + (mj.first - 1);
		}

	
		if (m >= 0 && m < 47)
			Utils.JoyDraw(canvas, handTileBitmaps[m], X, Y, null);

	}


	/**
	 * Negative values are drawn as yellow text and values of 1000000 or more not at all. Others
	 * are split into six decimal digits and drawn with numberBitmaps from the highest, skipping
	 * leading zeros but always drawing the units digit, each one numberBitmaps[0] width right of
	 * the previous: 10500 gives digits 0,1,0,5,0,0 and is drawn as 10500, while 0 is drawn as a
	 * single 0.
	 */
	public void DrawNum(Canvas canvas, int sc, int sX, int sY) {

		if (sc < 0) {
			Paint paint1 = new Paint();
			paint1.setTextSize(Utils.changePix_Y(22));
			paint1.setAntiAlias(true);
			paint1.setColor(0xFFFFFF00);
			canvas.drawText(Integer.toString(sc), sX, sY
					+ Utils.changePix_Y(20), paint1);
			return;
		}
		int score[] = new int[10];

		int xo = 0;
		int m = sc;

		for (int i = 0; i < 10; i++)
			score[i] = 0;

		if (m >= 1000000)
			return;
		score[5] = m / 100000;
		m -= score[5] * 100000;
		score[4] = m / 10000;
		m -= score[4] * 10000;
		score[3] = m / 1000;
		m -= score[3] * 1000;
		score[2] = m / 100;
		m -= score[2] * 100;
		score[1] = m / 10;
		m -= score[1] * 10;
		score[0] = m % 10;

		// draw digits from the highest, skipping leading zeros
		for (int i = 5; i >= 0; i--) {
			if (score[i] < 0 || score[i] > 9)
				continue;
			if (xo > 0 || score[i] > 0 || i == 0) {
				Utils.JoyDraw(canvas, numberBitmaps[score[i]], sX + numberBitmaps[0].getWidth() * xo, sY, null);
				xo++;
			}
		}

	}

	Bitmap[] extraMjImages;

	int[] intValues;


	/**
	 * Running count of set fan flags in DrawScoreH, reset on every draw of that sheet.
	 */
	int fanCount;


	// 拖动时把选中的手牌画在手牌上方
	public void DrawPSSelect(Canvas canvas) {
		int i, beginX, beginY;
		// While dragging, the selected tile is redrawn one tile height above the row, from the
		// same left edge the hand uses, which moves right when the seat has won; a selection index
		// equal to CardNum means the drawn tile at the far right.
		if (nWidth >= 800) {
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
						DrawMj(canvas, game.players[0].Mj[i], beginX + mjwidth * i,
								beginY - mjheight, 0);
					}
				}
			}
			if (game.players[0].bHand) {
				if (draggingMj) {
					if (game.players[0].SelectIndex == game.players[0].CardNum) {
						DrawMj(canvas, game.players[0].HandMj, changePix_X(800)
								- mjwidth + 0, beginY - mjheight, 0);
					}
				}
			}
			return;
		}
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

		// Fixed spots per seat in 800x480 design units, scaled to the screen; a seat's tile shows
		// only while its bDrawPlay is set.
		int x0 = changePix_X(370, nWidth);
		int y0 = changePix_Y(280, nHeight);

		int x1 = changePix_X(615, nWidth);
		int y1 = changePix_Y(150, nHeight);

		int x2 = changePix_X(370, nWidth);
		int y2 = changePix_Y(88, nHeight);

		int x3 = changePix_X(130, nWidth);
		int y3 = changePix_Y(150, nHeight);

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


	/**
	 * Positions for the 960 layout, offset by nAllLeft and nAllTop instead of scaled.
	 */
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


	/**
	 * When set, the next score sheet draw sends message 21 to engine.handler and clears it.
	 */
	boolean scoreMessagePending;



	/**
	 * Paints the settlement sheet in gameState 2 while ready is set. Without a bhu seat, the
	 * drawn-game image and the start button (5) are shown instead. Otherwise the winner's melds
	 * come first, then either the rest of the hand (maxGetMjNum 0) or the engine's grouped hand
	 * m_MaxGetMj, in which any slot flagged 1 in colors is drawn as the game.m_CaiShen tile, and
	 * the winning tile follows after a 100-pixel gap.
	 */
	public void DrawScore(Canvas canvas) {
		if (game.gameState != 2)
			return;

		int left;

		if (game.gameState == 2 && ready) {

			Utils.changePix_Y(15);

			left = nAllLeft + 0 + Utils.changePix_X(50);

			Paint paint = new Paint();
			paint.setColor(Color.WHITE);
			paint.setTextSize(Utils.changePix_Y(24));
			paint.setAntiAlias(true);
			paint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));

			int winindex = -1;
			// The loop keeps the last match, so with several bhu seats the highest index is shown
			// as the winner.
			for (int k = 0; k < 4; k++) {
				if (game.players[k].bhu) {
					winindex = k;
				}
			}
			if (winindex == -1) {
				Utils.JoyDraw(canvas, drawGameBitmap, nAllLeft + 0, nAllTop + 0, null);
				buttonArray.GetButton(5).Visibled = true;
				return;
			}
			Utils.JoyDraw(canvas, scoreWinBitmap, nAllLeft + 0, nAllTop + 0, null);
			buttonArray.GetButton(5).Visibled = true;
			Player tempcg = game.players[winindex];

			int x = left + Utils.changePix_X(50);
			int y = Utils.changePix_Y(110) + 0;
			if (tempcg.maxGetMjNum == 0) {
				for (int i = 0; i < tempcg.gMjNum; i++) {
					if (tempcg.gMj[i].gangType <= 3) {
						for (int j = 0; j < tempcg.gMj[i].gangType; j++) {
							DrawCCMj(canvas, tempcg.gMj[i].pengMj[j], x, y, 0);
							x += mjImages[0].getWidth();
						}

					} else if (tempcg.gMj[i].gangType > 3) {
						for (int j = 0; j < 3; j++) {
							DrawCCMj(canvas, tempcg.gMj[i].pengMj[j], x, y, 0);
							x += mjImages[0].getWidth();
						}

						// 杠的第四张叠在中间那张上方
						DrawCCMj(
								canvas,
								tempcg.gMj[i].pengMj[3],
								x - mjImages[0].getWidth() * 2,
								y - Utils.changePix_Y(12),
								0);

					}
					// Every meld is followed by a scaled 3-pixel gap.
					x += Utils.changePix_X((int) 3);
				}
			
				for (int i = 0; i < tempcg.CardNum; i++) {
					DrawCCMj(canvas, tempcg.Mj[i], x, y, 0);
					x += mjImages[0].getWidth();

				}
			
			} else {
				for (int i = 0; i < tempcg.gMjNum; i++) {
					if (tempcg.gMj[i].gangType <= 3) {
						for (int j = 0; j < tempcg.gMj[i].gangType; j++) {
							DrawCCMj(canvas, tempcg.gMj[i].pengMj[j], x, y, 0);
							x += mjImages[0].getWidth();
						}

					} else if (tempcg.gMj[i].gangType > 3) {
						for (int j = 0; j < 3; j++) {
							DrawCCMj(canvas, tempcg.gMj[i].pengMj[j], x, y, 0);
							x += mjImages[0].getWidth();
						}

						DrawCCMj(
								canvas,
								tempcg.gMj[i].pengMj[3],
								x - mjImages[0].getWidth() * 2,
								y - Utils.changePix_Y(12),
								0);

					}
					x += Utils.changePix_X((int) 3);
				}

				for (int i = 0; i < tempcg.maxGetMjNum; i++) {
					if (tempcg.m_MaxGetMj[i].gangType <= 3) {
						for (int j = 0; j < tempcg.m_MaxGetMj[i].gangType; j++) {
							// 标记为财神的位置画财神牌
							CharPair cp;
							if (tempcg.m_MaxGetMj[i].colors[j] == 1) {
								cp = game.m_CaiShen;
							} else {
								cp = tempcg.m_MaxGetMj[i].pengMj[j];
							}
							DrawCCMj(canvas, cp, x, y, 0);
							x += mjImages[0].getWidth();
						}

					} else if (tempcg.m_MaxGetMj[i].gangType > 3) {
						for (int j = 0; j < tempcg.m_MaxGetMj[i].gangType; j++) {
							CharPair cp;
							if (tempcg.m_MaxGetMj[i].colors[j] == 1) {
								cp = game.m_CaiShen;
							} else {
								cp = tempcg.m_MaxGetMj[i].pengMj[j];
							}
							DrawCCMj(canvas, cp, x, y, 0);
							x += mjImages[0].getWidth();
						}
						CharPair cp;
						if (tempcg.m_MaxGetMj[i].colors[3] == 1) {
							cp = game.m_CaiShen;
						} else {
							cp = tempcg.m_MaxGetMj[i].pengMj[3];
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
			DrawCCMj(canvas, tempcg.humj, x, y, 0);

			buttonArray.GetButton(5).Visibled = true;

			int sx = 0, sy = 0;
			// Per-seat columns at x 120, 280, 440 and 600 (scaled). A winner's column lists the
			// counters FanName 17 to 19 and any set fan flags 0 to 12, 15 pixels apart from design
			// row 270, and every column ends with currscore at row 435.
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

				// Seat 0 is labelled with a fixed string instead of a role name.
				if (i == 0)
					canvas.drawText("我", sx, changePix_Y(220, nHeight), paint);
				else
					canvas.drawText(RoleName[engine.randomIds[i]], sx, changePix_Y(220, nHeight), paint);

				if (game.players[i].bhu) {
					sy = 270;
					if (game.players[i].m_nBuhua > 0) {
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

			// The message goes out once and the flag is cleared, so later frames of the same sheet
			// do not resend it.
			if (scoreMessagePending) {
				engine.handler.sendEmptyMessage(21);
				scoreMessagePending = false;
			}

		}
	}


	// 番种列表分页：先跳过 fanSkipCount 个，再最多显示 fanPageSize 个
	int fanShownCount;

	/**
	 * Number of set fan flags DrawScoreH passes over before it starts drawing, for paging.
	 */
	int fanSkipCount = 0;

	/**
	 * At the default 0 no fan rows are drawn: the first set flag makes fanShownCount 1, which
	 * already meets fanPageSize + 1 and breaks the loop.
	 */
	int fanPageSize = 0;


	/**
	 * Score sheet for layouts that centre an 800x480 panel: left = (screenWidth - 800) / 2 +
	 * nAllLeft, and likewise top. It shows the winner's fan total, each seat's name (playerNames
	 * when logged in) and currscore, the winning tile, the winner's tiles as in DrawScore without
	 * the m_CaiShen substitution, and then one page of fan names with their points.
	 */
	public void DrawScoreH(Canvas canvas) {
		if (game.gameState != 2)
			return;

		int winindex = -1;
		int left, top;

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
			Utils.JoyDraw(canvas, drawGameBitmap, left, top, null);
			return;
		}
		Utils.JoyDraw(canvas, scoreWinBitmap, left, top, null);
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
			if (i == 0)
				canvas.drawText("我", left + 370, sy, paint);
			else
				canvas.drawText(
						engine.loggedIn ? engine.playerNames[i]
								: RoleName[engine.randomIds[i]], left + 370, sy, paint);
			canvas.drawText(Integer.toString(game.players[i].currscore), left + 570,
					sy, paint);

		}
		Player tempcg = game.players[winindex];
		DrawCCMj(canvas, tempcg.humj, left + 567, top + 28, 0);

		int x = left + 45;
		int y = top + 96;
		

		if (tempcg.maxGetMjNum == 0) {
			for (int i = 0; i < tempcg.gMjNum; i++) {
				if (tempcg.gMj[i].gangType <= 3) {
					for (int j = 0; j < tempcg.gMj[i].gangType; j++) {
						DrawCCMj(canvas, tempcg.gMj[i].pengMj[j], x, y, 0);
						x += mjImages[0].getWidth();
					}

				} else if (tempcg.gMj[i].gangType > 3) {
					for (int j = 0; j < 3; j++) {
						DrawCCMj(canvas, tempcg.gMj[i].pengMj[j], x, y, 0);
						x += mjImages[0].getWidth();
					}
					DrawCCMj(canvas, tempcg.gMj[i].pengMj[3], x - mjImages[0].getWidth()*2, y - 12, 0);
				}
				x += 3;
			}
			for (int i = 0; i < tempcg.CardNum; i++) {
				DrawCCMj(canvas, tempcg.Mj[i], x, y, 0);
				x += mjImages[0].getWidth();

			}
		} else {
			for (int i = 0; i < tempcg.gMjNum; i++) {
				if (tempcg.gMj[i].gangType <= 3) {
					for (int j = 0; j < tempcg.gMj[i].gangType; j++) {
						DrawCCMj(canvas, tempcg.gMj[i].pengMj[j], x, y, 0);
						x += mjImages[0].getWidth();
					}

				} else if (tempcg.gMj[i].gangType > 3) {
					for (int j = 0; j < 3; j++) {
						DrawCCMj(canvas, tempcg.gMj[i].pengMj[j], x, y, 0);
						x += mjImages[0].getWidth();
					}
					DrawCCMj(canvas, tempcg.gMj[i].pengMj[3], x - mjImages[0].getWidth()*2, y - 12, 0);
				}
				x += 3;
			}
			for (int i = 0; i < tempcg.maxGetMjNum; i++) {
				if (tempcg.m_MaxGetMj[i].gangType <= 3) {
					for (int j = 0; j < tempcg.m_MaxGetMj[i].gangType; j++) {
						DrawCCMj(canvas, tempcg.m_MaxGetMj[i].pengMj[j], x, y, 0);
						x += mjImages[0].getWidth();
					}

				} else if (tempcg.m_MaxGetMj[i].gangType > 3) {
					for (int j = 0; j < tempcg.m_MaxGetMj[i].gangType; j++) {
						DrawCCMj(canvas, tempcg.m_MaxGetMj[i].pengMj[j], x, y, 0);
						x += mjImages[0].getWidth();
					}
					DrawCCMj(canvas, tempcg.m_MaxGetMj[i].pengMj[3],
							x - mjImages[0].getWidth()*2, y - 12, 0);
				}
				x += 3;
			}
			
		}
		// A positive m_nBuhua sets flag 81 on the winner's own model, so the count is listed among
		// the fans and used below as that row's points.
		if (tempcg.m_nBuhua > 0)
		tempcg.fanFlags[81] = true;
		
		fanCount = 0;
		fanShownCount = 0;

		top += 156;
		y = top + 30;
		int tt;
		// fanCount counts every set flag from 1 to 88; the first fanSkipCount are skipped and at
		// most fanPageSize are drawn, 25 apart. With fanSkipCount 2, fanPageSize 3 and flags 1, 5,
		// 9, 20, 30, 40, flags 9, 20 and 30 are drawn and flag 40 ends the loop.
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
					if (i == 81) {
						tt = tempcg.m_nBuhua;

					}
					canvas.drawText(Integer.toString(tt), left + 190, y, paint);
					y += 25;
				}
			}
		}
		if (scoreMessagePending) {
			engine.handler.sendEmptyMessage(21);
			scoreMessagePending = false;
		}
	}




	int spareIndex;


/**
 * Draws a plaque with each seat's m_nBuhua count, in the order bottom, top, right, left, then the
 * dealer marker at game.markSeat with game.markCount beside it when positive. A markSeat outside 0
 * to 3 draws no marker, and onDraw skips this whole method during the dice roll.
 */
public void DrawText( Canvas canvas){
	int nBuhua;
	Utils.JoyDraw(canvas,bmpBackdrop,nAllLeft+Utils.changePix_X(622),nAllTop+Utils.changePix_Y(356),null);
	
		nBuhua = 	game.players[0].m_nBuhua;
	  DrawNum(canvas,nBuhua,nAllLeft+Utils.changePix_X(658),nAllTop+ Utils.changePix_Y(361));
	
	Utils.JoyDraw(canvas,bmpBackdrop,nAllLeft+Utils.changePix_X(600),nAllTop+Utils.changePix_Y(47),null);
	
		nBuhua = 	game.players[2].m_nBuhua;
	  DrawNum(canvas,nBuhua,nAllLeft+Utils.changePix_X(636),nAllTop+ Utils.changePix_Y(52));
	
	Utils.JoyDraw(canvas,bmpBackdrop,nAllLeft+Utils.changePix_X(728),nAllTop+Utils.changePix_Y(105),null);
	
		nBuhua = 	game.players[1].m_nBuhua;
	  DrawNum(canvas,nBuhua,nAllLeft+Utils.changePix_X(764),nAllTop+ Utils.changePix_Y(110));
	
	Utils.JoyDraw(canvas,bmpBackdrop,nAllLeft+0,nAllTop+Utils.changePix_Y(105),null);
	
		nBuhua = 	game.players[3].m_nBuhua;
	  DrawNum(canvas,nBuhua,nAllLeft+0+Utils.changePix_X(36),nAllTop+ Utils.changePix_Y(110));
	
	switch(game.markSeat)
	{
	case 0:
		Utils.JoyDraw(canvas,dealerBitmap,nAllLeft+Utils.changePix_X(144),nAllTop+Utils.changePix_Y(361),null);
		if(game.markCount > 0)
			DrawNum(canvas,game.markCount,nAllLeft+Utils.changePix_X(144) + dealerBitmap.getWidth(),nAllTop+Utils.changePix_Y(361));
		break;
   case  1:
		Utils.JoyDraw(canvas,dealerBitmap,nAllLeft+Utils.changePix_X(720),nAllTop+Utils.changePix_Y(48),null);
		if(game.markCount > 0)
			DrawNum(canvas,game.markCount,nAllLeft+Utils.changePix_X(720) + dealerBitmap.getWidth(),nAllTop+Utils.changePix_Y(48));
		break;
   case 2:
		Utils.JoyDraw(canvas,dealerBitmap,nAllLeft+Utils.changePix_X(580),nAllTop+Utils.changePix_Y(75),null);
		if(game.markCount>0)
				DrawNum(canvas,game.markCount,nAllLeft+Utils.changePix_X(580) + dealerBitmap.getWidth(),nAllTop+Utils.changePix_Y(75));
		break;
   case 3:
		Utils.JoyDraw(canvas,dealerBitmap,nAllLeft+Utils.changePix_X(45),nAllTop+Utils.changePix_Y(150),null);
		if(game.markCount>0)
				DrawNum(canvas,game.markCount,nAllLeft+Utils.changePix_X(45)+dealerBitmap.getWidth(),nAllTop+Utils.changePix_Y(150));
		break;
	}
}


/**
 * Shows tingBitmap at a fixed scaled spot for each seat whose bting is set.
 */
public void DrawTing( Canvas canvas){
	   int x;
	   int y;
	 
	   x = changePix_X(744,nWidth);
	   y = changePix_Y(340,nHeight);
	   if(game.players[0].bting == true)
        {
		Utils.JoyDraw(canvas,tingBitmap,x,y,null);
		
        }

	   x = changePix_X(296,nWidth);
	   y = changePix_Y(106,nHeight);
	   if(game.players[2].bting == true)
			Utils.JoyDraw(canvas,tingBitmap,x,y,null);

	   x = changePix_X(624,nWidth);
	   y = changePix_Y(117,nHeight);
	   if(game.players[1].bting == true)
			Utils.JoyDraw(canvas,tingBitmap,x,y,null);
	   x = changePix_X(140,nWidth);
	   y = changePix_Y(117,nHeight);
	   if(game.players[3].bting == true)
			Utils.JoyDraw(canvas,tingBitmap,x,y,null);
}

/**
 * The same badges at unscaled positions for the 960, small and pad layouts, offset by nAllLeft and
 * nAllTop.
 */
public void DrawTingH( Canvas canvas){
	   
	   if(game.players[0].bting == true)
			Utils.JoyDraw(canvas,tingBitmap,nAllLeft + 926,nAllTop +452,null);

	   if(game.players[2].bting == true)
			Utils.JoyDraw(canvas,tingBitmap,nAllLeft + 306,nAllTop + 126,null);

	   if(game.players[1].bting == true)
			Utils.JoyDraw(canvas,tingBitmap,nAllLeft + 866,nAllTop + 120,null);

	   if(game.players[3].bting == true)
			Utils.JoyDraw(canvas,tingBitmap,nAllLeft + 151,nAllTop + 120,null);
}

public void DrawTingM( Canvas canvas){
	   
	   if(game.players[0].bting == true)
			Utils.JoyDraw(canvas,tingBitmap,nAllLeft + 444,nAllTop +247,null);

	   if(game.players[2].bting == true)
			Utils.JoyDraw(canvas,tingBitmap,nAllLeft + 134,nAllTop +75,null);

	   if(game.players[1].bting == true)
			Utils.JoyDraw(canvas,tingBitmap,nAllLeft + 400,nAllTop +100,null);

	   if(game.players[3].bting == true)
			Utils.JoyDraw(canvas,tingBitmap,nAllLeft + 93,nAllTop +100,null);
}

public void DrawTingPad( Canvas canvas){
	   
	   if(game.players[0].bting == true)
			Utils.JoyDraw(canvas,tingBitmap,nAllLeft + 1156,nAllTop +525,null);

	   if(game.players[2].bting == true)
			Utils.JoyDraw(canvas,tingBitmap,nAllLeft + 938,nAllTop +133,null);

	   if(game.players[1].bting == true)
			Utils.JoyDraw(canvas,tingBitmap,nAllLeft + 1040,nAllTop +260,null);

	   if(game.players[3].bting == true)
			Utils.JoyDraw(canvas,tingBitmap,nAllLeft + 200,nAllTop +260,null);
}


 /**
  * Chooses between two Utils decoders by whether the application's screen is exactly 1280x720; the
  * table images in InitBitmap, except the score sheet, are loaded through here.
  */
 public Bitmap From1280(Resources res , int id) {
	 Bitmap bm;
	  if (MelsaliaApplication.getInstance().screenWidth ==1280 && MelsaliaApplication.getInstance().screenHeight==720)
	  {
		  bm = com.melsalia.utils.Utils.decodeBgResource123(res, id );
	  }
	  else
		  bm = com.melsalia.utils.Utils.decode1280x( res,  id);
	return     bm;
	  
 }

 

 /**
  * Returns the index of the enabled hand tile under (x, y), CardNum for the enabled drawn tile, or
  * -1. It uses the same geometry as ChooseMj but copies nothing, so onTouchEvent calls it to track
  * the selection during a drag.
  */
 public int GetChoose(int x,int y)
 {
	 int  left;
	 int  top;
	 
  if (nWidth>=800)
  {
	      
	     left=changePix_X(800)+0-mjwidth*game.players[0].CardNum-mjwidth-changePix_X(20);
	     top=changePix_Y(480)-mjheight-changePix_Y(10);
  }
  else
  {
	  
	     left=nAllLeft+480-mjwidth*game.players[0].CardNum-mjwidth-10;
	     top=nHeight-mjheight-10;
  }
    
  
    if(x < left)
         return -1;
    if(y < top || y > top + mjheight)
         return -1;
    if(x > left + mjwidth * game.players[0].CardNum)
    {
         if(game.players[0].bHand == true )
         {
           if (nWidth>=800)
           {

           	// The inner if/else returns -1 for a disabled drawn tile; a touch outside the drawn
           	// tile's slot falls through to the -1 below.
           	if(x <= changePix_X(800)+0 && x >= changePix_X(800)+0 - mjwidth)
                 if( game.players[0].m_bEnabled [ game.players[0].CardNum])
                      return game.players[0].CardNum;
                 else
                      return -1;
           	
           }
           else
           {
              if(x <= nAllLeft +480 && x >= nAllLeft + 480 - mjwidth)
                 if( game.players[0].m_bEnabled [ game.players[0].CardNum])
                      return game.players[0].CardNum;
                 else
                      return -1;
           }
         }
         return -1;
    }
   
    int index = (x - left) / mjwidth;
    if(game.players[0].m_bEnabled[index] == false) return -1;
     
    return index;
}


/**
 * Decodes the engine's state buffer into game and the buttons. The header starts at index 0:
 * gameState, 76 entries whose sum onDraw shows as the remaining count, headerFlag, m_nMiniFan, the
 * m_CaiShen flag and the m_CaiShen tile (value then suit); seat records start at index 100. A flag
 * is true only when its char is 1. The method is synchronized on the view, so two calls cannot
 * interleave their reads of gameData.
 */
public synchronized void GetGameInfo()
{
	Log.e("123","GameView::GetGameInfo");
	engine.szgetgameinfo(gameData);

	int nCard = 100;
	int nPosOld = 0;
	game.gameState = gameData[nPosOld++];
	// In gameState 2 the scores are fetched as well; the visibility given to button 5 here is
	// replaced by the button flags read further down.
	if(game.gameState == 2)
	{
		 buttonArray.GetButton(5).Visibled = false;
		 game.scoreShown = true;
		 GetPlayerScore();
	}
	for(int i = 0; i < 76; i++)
		game.headerData[i] = gameData[nPosOld++];
	if(gameData[nPosOld++] == 1)
		game.headerFlag = true;
	else
		game.headerFlag = false;
///迷你番
	game.m_nMiniFan = gameData[nPosOld++];

	//使用财神
	if(gameData[nPosOld++] == 1)
		game.g_bUseCaiShen = true;
	else
		game.g_bUseCaiShen = false;

	//财神牌数据
	game.m_CaiShen.first = gameData[nPosOld++];
	game.m_CaiShen.second = gameData[nPosOld++];

///牌局
	// player data starts at a fixed offset
	nPosOld = nCard;
	// Each seat record holds CardNum and CardNum tiles (suit then value), bHand and HandMj, gMjNum
	// melds of 23 chars (gangType, sameColor, four slots of five chars, gMjFlag), GivedMjNum
	// discards, bDrawPlay, PlayedMj, action, one skipped char, two option flags, CardNum + 1
	// enable flags, bhu, humj, maxGetMjNum groups of 22 chars and six counters. A seat with 13
	// tiles, no melds or groups and 5 discards takes 73 chars.
	for(int i = 0; i < 4; i++)
	{
   		game.players[i].CardNum = gameData[nPosOld++];
   		for(int j = 0; j < game.players[i].CardNum; j++)
        {
   			game.players[i].Mj[j].second = gameData[nPosOld++];
       		game.players[i].Mj[j].first = gameData[nPosOld++];
        }
   		if(gameData[nPosOld++] == 1)
   			game.players[i].bHand = true;
   		else
   			game.players[i].bHand = false;
   		game.players[i].HandMj.second = gameData[nPosOld++];
   		game.players[i].HandMj.first = gameData[nPosOld++];
   
   		game.players[i].gMjNum = gameData[nPosOld++];
		for(int j = 0; j < game.players[i].gMjNum; j++)
        {
       		game.players[i].gMj[j].gangType = gameData[nPosOld++];
       		game.players[i].gMj[j].sameColor = gameData[nPosOld++];
       		for(int k = 0; k < 4; k++)
            {
           		game.players[i].gMj[j].pengMj[k].second = gameData[nPosOld++];
           		game.players[i].gMj[j].pengMj[k].first = gameData[nPosOld++];
           		game.players[i].gMj[j].colors[k] = gameData[nPosOld++];
           		game.players[i].gMj[j].gangMj[k].second = gameData[nPosOld++];
           		game.players[i].gMj[j].gangMj[k].first = gameData[nPosOld++];
            }
          	game.players[i].gMjFlag[j] = gameData[nPosOld++];
        }

		game.players[i].GivedMjNum = gameData[nPosOld++];
		for(int j = 0; j < game.players[i].GivedMjNum; j++)
       	{
       		game.players[i].GivedMj[j].second = gameData[nPosOld++];
       		game.players[i].GivedMj[j].first = gameData[nPosOld++];
        }

		if(gameData[nPosOld++] == 1)
            game.players[i].bDrawPlay = true;
		else
            game.players[i].bDrawPlay = false;
		game.players[i].PlayedMj.second = gameData[nPosOld++];
		game.players[i].PlayedMj.first = gameData[nPosOld++];
		game.players[i].action = gameData[nPosOld++];
		// the byte after the action is skipped
		nPosOld++;
		
		game.players[i].bting = false;

		if(gameData[nPosOld++] == 1)
            game.players[i].bFirstOption = true;
		else
            game.players[i].bFirstOption = false;
		if(gameData[nPosOld++] == 1)
            game.players[i].bSecondOption = true;
		else
			game.players[i].bSecondOption = false;
		// The loop runs to CardNum inclusive so the drawn tile's slot is filled too.
		for(int j = 0; j <= game.players[i].CardNum; j++)
        {
			if(gameData[nPosOld++] == 1)
                game.players[i].m_bEnabled[j] = true;
			else
                game.players[i].m_bEnabled[j] = false;
       	}
		if(gameData[nPosOld++] == 1)
            game.players[i].bhu = true;
		else
            game.players[i].bhu = false;
		game.players[i].humj.second = gameData[nPosOld++];
		game.players[i].humj.first = gameData[nPosOld++];
		game.players[i].maxGetMjNum = gameData[nPosOld++];

		for(int j = 0; j < game.players[i].maxGetMjNum; j++)
        {
			game.players[i].m_MaxGetMj[j].gangType = gameData[nPosOld++];
			game.players[i].m_MaxGetMj[j].sameColor = gameData[nPosOld++];
			for(int k = 0; k < 4; k++)
			{
	            game.players[i].m_MaxGetMj[j].pengMj[k].second = gameData[nPosOld++];
	            game.players[i].m_MaxGetMj[j].pengMj[k].first = gameData[nPosOld++];
	            game.players[i].m_MaxGetMj[j].colors[k] = gameData[nPosOld++];
	            game.players[i].m_MaxGetMj[j].gangMj[k].second = gameData[nPosOld++];
	            game.players[i].m_MaxGetMj[j].gangMj[k].first = gameData[nPosOld++];
			}
        }

		game.players[i].m_nBuhua = gameData[nPosOld++]; 
		//圈风数量
		game.players[i].m_nQuanFeng = gameData[nPosOld++]; 
		//门风数量
		game.players[i].m_nMenFeng = gameData[nPosOld++]; 
		//花分数量
		game.players[i].m_nhuafen = gameData[nPosOld++]; 
		//风克数量
		game.players[i].m_nfengke = gameData[nPosOld++]; 
		//捉杠花
		game.players[i].m_nganghua = gameData[nPosOld++];
	}


	// Eight buttons, ids 0 to 7, each read as a visible flag then an enabled flag, so these 16
	// chars follow the last seat record.
	for(int i = 0; i <= 7; i++)
	{
		if(gameData[nPosOld++] == 1)
            buttonArray.GetButton(i).Visibled = true;
		else
            buttonArray.GetButton(i).Visibled = false;
		if(gameData[nPosOld++] == 1)
            buttonArray.GetButton(i).Enabled = true;
		else
            buttonArray.GetButton(i).Enabled = false;
	}

	// Buttons 4, 6 and 7 and the discard button (id 4) are hidden after every read whatever the
	// buffer says; 6 and 7 may be shown again below when cancel is visible.
	buttonArray.GetButton(4).Visibled = false;
	buttonArray.GetButton(7).Visibled = false;
	buttonArray.GetButton(6).Visibled = false;
	discardButton.Visibled = false;
	game.CurrMjIndex	 = gameData[nPosOld++];

	game.sezipoint[0]	 = gameData[nPosOld++];
	game.sezipoint[1]	 = gameData[nPosOld++];
	game.seziAni = gameData[nPosOld++];
	TLog.e("m_nSeziAni",String.valueOf(game.seziAni));
	game.markSeat = gameData[nPosOld++];
	char end = gameData[nPosOld++];
	if(end == 'e')
	  end  = 'e';
	else
	  end  = 'e';
	TLog.e("end",String.valueOf((int) end));
	TLog.e("end",String.valueOf(game));
	// With cancel visible, each choice button is shown exactly when enabled and laid out leftward
	// from cancel at design x 680 in 75-pixel steps: hu takes 605 when shown, then ting, gang,
	// peng and chi take the next free slots. Cancel, hu and peng give 680, 605 and 530; cancel and
	// gang alone give 680 and 605.
	if(buttonArray.GetButton(3).Visibled == true)
	{
		buttonArray.GetButton(6).Visibled = buttonArray.GetButton(6).Enabled;
		buttonArray.GetButton(0).Visibled = buttonArray.GetButton(0).Enabled;
		buttonArray.GetButton(1).Visibled = buttonArray.GetButton(1).Enabled;
		buttonArray.GetButton(7).Visibled = buttonArray.GetButton(7).Enabled;
		buttonArray.GetButton(2).Visibled = buttonArray.GetButton(2).Enabled;

		buttonArray.SetButtonPos(3,changePix_X(680),changePix_Y(300));
		int j = 1;
		if(buttonArray.GetButton(2).Visibled == true)
		{
            buttonArray.SetButtonPos(2,changePix_X(605),changePix_Y(300));
            j = 2;
		}
		if(buttonArray.GetButton(7).Visibled == true)
		{
			buttonArray.SetButtonPos(7,changePix_X(680 - j * 75),changePix_Y(300));
			j++;
		}
		if(buttonArray.GetButton(1).Visibled == true)
       	{
            buttonArray.SetButtonPos(1,changePix_X(680 - j * 75),changePix_Y(300));
            j++;
        }
		if(buttonArray.GetButton(0).Visibled == true)
        {
            buttonArray.SetButtonPos(0,changePix_X(680 - j * 75),changePix_Y(300));
            j++;
        }
		if(buttonArray.GetButton(6).Visibled == true)
        {
            buttonArray.SetButtonPos(6,changePix_X(680 - j * 75),changePix_Y(300));
        }
	}
}


public void GetNetGameInfo()
{
	
}


/**
 * Reads an int buffer of 16 values per seat: currscore, fan, score, then 13 fan flags for indices
 * 0 to 12, each true only for 1. Seat 2's record therefore starts at index 32, and the value after
 * the last seat, index 64, is only logged.
 */
public void GetPlayerScore()
{
	 int[] playerScore = new int[600] ;
	 engine.szgetgamepalyerscore(playerScore);
	 int p = 0;
	 for(int i = 0; i < 4; i++)
	 {
		  //当前分数
    	  game.players[i ].currscore = playerScore[p++];
    	  //番数
    	  game.players[i ].fan = playerScore[p++];
    	  //积分
    	  game.players[i ].score = playerScore[p++];
    	  TLog.e("get_player_score","play" + i + ":" + game.players[i ].currscore + ","+ game.players[i ].fan+","+game.players[i ].score);
    	  for( int n = 0; n <= 12; n++)
    	  {
		      if(playerScore[p++] == 1)
		          game.players[i ].fanFlags[n] = true;
		      else
		          game.players[i ].fanFlags[n] = false;
	      }
	  }
	  TLog.e("score_end",String.valueOf(playerScore[p]));
}

    /**
     * Aliases into buttonArray set in InitBitmap: peng is id 0, gang 1, hu 2, cancel 3, discard 4,
     * chi 6 and ting 7.
     */
    BitButton pengButton;

    BitButton gangButton;

    BitButton chiButton;

    BitButton cancelButton;

    BitButton discardButton;

    BitButton huButton;

    BitButton tingButton;

    // Pictures
    Bitmap scoreWinBitmap;

    Bitmap drawGameBitmap;

    Bitmap tingBitmap;

    Bitmap dzmjBitmap;

    Bitmap caishenBitmap;

    Bitmap mb2Bitmap;

    Bitmap laiziCoverBitmap;

    Bitmap dealerBitmap;

    Bitmap tableBitmap;

    Bitmap table21Bitmap;

    Bitmap netStartBitmap;

    /**
     * Digit images 0 to 9 used by DrawNum.
     */
    Bitmap[] numberBitmaps;

    /**
     * Ten rolling frames shown for seziAni 0 to 9; bmpArraySezi holds the six faces shown
     * afterwards.
     */
    Bitmap[] diceAnimBitmaps;

    Bitmap[] bmpArraySezi;

    Bitmap[] directionBitmaps;

    Bitmap[] handTileBitmaps;

    Bitmap[] ccBitmaps;

    Bitmap[] windBitmaps;


    /**
     * Loads sounds, anchors, buttons and images. Buttons receive ids 0 to 10 in the order of the
     * NewButton800 calls below, and GetGameInfo, onTouchEvent and the drawing code address them by
     * those numbers, so the call order fixes what every id means.
     */
    public void InitBitmap() {
        MelsaliaApplication.getInstance().initszGameSound();
        flatActionPos = new SzGamePoint[4];
        for (int i = 0; i < 4; i++) {
            flatActionPos[i] = new SzGamePoint(this);
        }

        // Flat action popup positions
        flatActionPos[0].posX = Utils.changePix_X(370) + nAllLeft;
        flatActionPos[0].posY = Utils.changePix_X(280) + nAllTop;
        flatActionPos[1].posX = Utils.changePix_X(615) + nAllLeft;
        flatActionPos[1].posY = Utils.changePix_X(150) + nAllTop;
        flatActionPos[2].posX = Utils.changePix_X(370) + nAllLeft;
        flatActionPos[2].posY = Utils.changePix_X(75) + nAllTop;
        flatActionPos[3].posX = Utils.changePix_X(130) + nAllLeft;
        flatActionPos[3].posY = Utils.changePix_X(150) + nAllTop;

        buttonArray = new BitButtonArray();
        buttonArray.NewButton800(getResources(), R.drawable.btpeng, "");
        buttonArray.NewButton800(getResources(), R.drawable.btgang, "");
        buttonArray.NewButton800(getResources(), R.drawable.bthu, "");
        buttonArray.NewButton800(getResources(), R.drawable.btquxiao, "");
        buttonArray.NewButton800(getResources(), R.drawable.btchupai, "");
        buttonArray.NewButton800(getResources(), R.drawable.btstart, "");
        buttonArray.NewButton800(getResources(), R.drawable.btchi, "");
        buttonArray.NewButton800(getResources(), R.drawable.btting, "");
        buttonArray.NewButton800(getResources(), R.drawable.helpback, "");
        buttonArray.NewButton800(getResources(), R.drawable.soundopen, "");
        buttonArray.NewButton800(getResources(), R.drawable.soundclose, "");
        buttonArray.GetButton(7).Visibled = false;
        buttonArray.GetButton(8).Visibled = true;
        // Show either the sound-open or the sound-close button
        if (engine.initialized) {
            // engine.initialized is the flag that buttons 9 and 10 toggle in onTouchEvent and that
            // the sound methods check.
            buttonArray.GetButton(9).Visibled = true;
            buttonArray.GetButton(10).Visibled = false;
        } else {
            buttonArray.GetButton(9).Visibled = false;
            buttonArray.GetButton(10).Visibled = true;
        }
        pengButton = buttonArray.GetButton(0);
        gangButton = buttonArray.GetButton(1);
        huButton = buttonArray.GetButton(2);
        cancelButton = buttonArray.GetButton(3);
        discardButton = buttonArray.GetButton(4);
        chiButton = buttonArray.GetButton(6);
        tingButton = buttonArray.GetButton(7);
        arrowBitmaps = new Bitmap[5];
        // Hide all action buttons initially
        for (int i = 0; i < 5; i++) {
            buttonArray.GetButton(i).Visibled = false;
        }
        chiButton.Visibled = false;
        tingButton.Visibled = false;
        buttonArray.SetButtonPos(3, changePix_X(169), changePix_Y(247));
        buttonArray.SetButtonPos(6, changePix_X(252), changePix_Y(247));
        buttonArray.SetButtonPos(0, changePix_X(330), changePix_Y(247));
        buttonArray.SetButtonPos(1, changePix_X(412), changePix_Y(247));
        buttonArray.SetButtonPos(7, changePix_X(494), changePix_Y(247));
        buttonArray.SetButtonPos(2, changePix_X(494), changePix_Y(247));
        buttonArray.SetButtonPos(0, Utils.changePix_X(326) + nAllLeft, nAllTop * 2 + Utils.changePix_Y(277));
        buttonArray.SetButtonPos(1, Utils.changePix_X(403) + nAllLeft, nAllTop * 2 + Utils.changePix_Y(277));
        buttonArray.SetButtonPos(2, Utils.changePix_X(479) + nAllLeft, nAllTop * 2 + Utils.changePix_Y(277));
        buttonArray.SetButtonPos(3, Utils.changePix_X(252) + nAllLeft, nAllTop * 2 + Utils.changePix_Y(277));
        buttonArray.SetButtonPos(5, changePix_X(690), changePix_Y(430));
        // The discard button is centred horizontally at design y 329; buttons 9 and 10 share one
        // spot left of button 8 in the top-right corner because only one of them is visible at a
        // time.
        buttonArray.SetButtonPos(4, (changePix_X(800) - buttonArray.GetButton(4).bitButton.getWidth()) / 2, changePix_Y(329));
        buttonArray.SetButtonPos(8, changePix_X(800) - buttonArray.GetButton(8).bitButton.getWidth() - 0, 0);
        buttonArray.SetButtonPos(9, changePix_X(800) - buttonArray.GetButton(8).bitButton.getWidth() * 2 - changePix_X(10), 0);
        buttonArray.SetButtonPos(10, changePix_X(800) - buttonArray.GetButton(8).bitButton.getWidth() * 2 - changePix_X(10), 0);
        tableBitmap = From1280(getResources(), R.drawable.table);
        table21Bitmap = From1280(getResources(), R.drawable.table_21);
        handTileBitmaps = new Bitmap[47];
        handTileBitmaps[0] = From1280(getResources(), R.drawable.psmj1);
        handTileBitmaps[1] = From1280(getResources(), R.drawable.psmj2);
        handTileBitmaps[2] = From1280(getResources(), R.drawable.psmj3);
        handTileBitmaps[3] = From1280(getResources(), R.drawable.psmj4);
        handTileBitmaps[4] = From1280(getResources(), R.drawable.psmj5);
        handTileBitmaps[5] = From1280(getResources(), R.drawable.psmj6);
        handTileBitmaps[6] = From1280(getResources(), R.drawable.psmj7);
        handTileBitmaps[7] = From1280(getResources(), R.drawable.psmj8);
        handTileBitmaps[8] = From1280(getResources(), R.drawable.psmj9);
        handTileBitmaps[9] = From1280(getResources(), R.drawable.psmj10);
        handTileBitmaps[10] = From1280(getResources(), R.drawable.psmj11);
        handTileBitmaps[11] = From1280(getResources(), R.drawable.psmj12);
        handTileBitmaps[12] = From1280(getResources(), R.drawable.psmj13);
        handTileBitmaps[13] = From1280(getResources(), R.drawable.psmj14);
        handTileBitmaps[14] = From1280(getResources(), R.drawable.psmj15);
        handTileBitmaps[15] = From1280(getResources(), R.drawable.psmj16);
        handTileBitmaps[16] = From1280(getResources(), R.drawable.psmj17);
        handTileBitmaps[17] = From1280(getResources(), R.drawable.psmj18);
        handTileBitmaps[18] = From1280(getResources(), R.drawable.psmj19);
        handTileBitmaps[19] = From1280(getResources(), R.drawable.psmj20);
        handTileBitmaps[20] = From1280(getResources(), R.drawable.psmj21);
        handTileBitmaps[21] = From1280(getResources(), R.drawable.psmj22);
        handTileBitmaps[22] = From1280(getResources(), R.drawable.psmj23);
        handTileBitmaps[23] = From1280(getResources(), R.drawable.psmj24);
        handTileBitmaps[24] = From1280(getResources(), R.drawable.psmj25);
        handTileBitmaps[25] = From1280(getResources(), R.drawable.psmj26);
        handTileBitmaps[26] = From1280(getResources(), R.drawable.psmj27);
        handTileBitmaps[27] = From1280(getResources(), R.drawable.psmj28);
        handTileBitmaps[28] = From1280(getResources(), R.drawable.psmj29);
        handTileBitmaps[29] = From1280(getResources(), R.drawable.psmj30);
        handTileBitmaps[30] = From1280(getResources(), R.drawable.psmj31);
        handTileBitmaps[31] = From1280(getResources(), R.drawable.psmj32);
        handTileBitmaps[32] = From1280(getResources(), R.drawable.psmj33);
        handTileBitmaps[33] = From1280(getResources(), R.drawable.psmj34);
        handTileBitmaps[34] = From1280(getResources(), R.drawable.psmj35);
        handTileBitmaps[35] = From1280(getResources(), R.drawable.psmj36);
        handTileBitmaps[36] = From1280(getResources(), R.drawable.psmj37);
        handTileBitmaps[37] = From1280(getResources(), R.drawable.psmj38);
        handTileBitmaps[38] = From1280(getResources(), R.drawable.psmj39);
        handTileBitmaps[39] = From1280(getResources(), R.drawable.psmj40);
        handTileBitmaps[40] = From1280(getResources(), R.drawable.psmj41);
        handTileBitmaps[41] = From1280(getResources(), R.drawable.psmj42);
        handTileBitmaps[42] = From1280(getResources(), R.drawable.psmj43);
        handTileBitmaps[43] = From1280(getResources(), R.drawable.psmj44);
        handTileBitmaps[44] = From1280(getResources(), R.drawable.psmj45);
        handTileBitmaps[45] = From1280(getResources(), R.drawable.psmj46);
        handTileBitmaps[46] = From1280(getResources(), R.drawable.psmj47);
        // Hit tests and hand layouts use this bitmap size from here on instead of the field
        // defaults.
        mjwidth = handTileBitmaps[0].getWidth();
        mjheight = handTileBitmaps[0].getHeight();
        ccBitmaps = new Bitmap[2];
        ccBitmaps[0] = From1280(getResources(), R.drawable.cc2);
        ccBitmaps[1] = From1280(getResources(), R.drawable.cc1);
        backTiles = new Bitmap[4];
        backTiles[0] = From1280(getResources(), R.drawable.cemian2);
        backTiles[1] = From1280(getResources(), R.drawable.cemian2);
        backTiles[2] = From1280(getResources(), R.drawable.cemian3);
        backTiles[3] = From1280(getResources(), R.drawable.cemian4);
        // Entry k of each 34-image table array holds the resource numbered k + 1, matching the
        // suit base + value - 1 index of DrawCCMj.
        mjImages = new Bitmap[34];
        mjImages[0] = From1280(getResources(), R.drawable.tablemjh1);
        mjImages[1] = From1280(getResources(), R.drawable.tablemjh2);
        mjImages[2] = From1280(getResources(), R.drawable.tablemjh3);
        mjImages[3] = From1280(getResources(), R.drawable.tablemjh4);
        mjImages[4] = From1280(getResources(), R.drawable.tablemjh5);
        mjImages[5] = From1280(getResources(), R.drawable.tablemjh6);
        mjImages[6] = From1280(getResources(), R.drawable.tablemjh7);
        mjImages[7] = From1280(getResources(), R.drawable.tablemjh8);
        mjImages[8] = From1280(getResources(), R.drawable.tablemjh9);
        mjImages[9] = From1280(getResources(), R.drawable.tablemjh10);
        mjImages[10] = From1280(getResources(), R.drawable.tablemjh11);
        mjImages[11] = From1280(getResources(), R.drawable.tablemjh12);
        mjImages[12] = From1280(getResources(), R.drawable.tablemjh13);
        mjImages[13] = From1280(getResources(), R.drawable.tablemjh14);
        mjImages[14] = From1280(getResources(), R.drawable.tablemjh15);
        mjImages[15] = From1280(getResources(), R.drawable.tablemjh16);
        mjImages[16] = From1280(getResources(), R.drawable.tablemjh17);
        mjImages[17] = From1280(getResources(), R.drawable.tablemjh18);
        mjImages[18] = From1280(getResources(), R.drawable.tablemjh19);
        mjImages[19] = From1280(getResources(), R.drawable.tablemjh20);
        mjImages[20] = From1280(getResources(), R.drawable.tablemjh21);
        mjImages[21] = From1280(getResources(), R.drawable.tablemjh22);
        mjImages[22] = From1280(getResources(), R.drawable.tablemjh23);
        mjImages[23] = From1280(getResources(), R.drawable.tablemjh24);
        mjImages[24] = From1280(getResources(), R.drawable.tablemjh25);
        mjImages[25] = From1280(getResources(), R.drawable.tablemjh26);
        mjImages[26] = From1280(getResources(), R.drawable.tablemjh27);
        mjImages[27] = From1280(getResources(), R.drawable.tablemjh28);
        mjImages[28] = From1280(getResources(), R.drawable.tablemjh29);
        mjImages[29] = From1280(getResources(), R.drawable.tablemjh30);
        mjImages[30] = From1280(getResources(), R.drawable.tablemjh31);
        mjImages[31] = From1280(getResources(), R.drawable.tablemjh32);
        mjImages[32] = From1280(getResources(), R.drawable.tablemjh33);
        mjImages[33] = From1280(getResources(), R.drawable.tablemjh34);
        backTileBmps = new Bitmap[34];
        backTileBmps[0] = From1280(getResources(), R.drawable.tablemjeh1);
        backTileBmps[1] = From1280(getResources(), R.drawable.tablemjeh2);
        backTileBmps[2] = From1280(getResources(), R.drawable.tablemjeh3);
        backTileBmps[3] = From1280(getResources(), R.drawable.tablemjeh4);
        backTileBmps[4] = From1280(getResources(), R.drawable.tablemjeh5);
        backTileBmps[5] = From1280(getResources(), R.drawable.tablemjeh6);
        backTileBmps[6] = From1280(getResources(), R.drawable.tablemjeh7);
        backTileBmps[7] = From1280(getResources(), R.drawable.tablemjeh8);
        backTileBmps[8] = From1280(getResources(), R.drawable.tablemjeh9);
        backTileBmps[9] = From1280(getResources(), R.drawable.tablemjeh10);
        backTileBmps[10] = From1280(getResources(), R.drawable.tablemjeh11);
        backTileBmps[11] = From1280(getResources(), R.drawable.tablemjeh12);
        backTileBmps[12] = From1280(getResources(), R.drawable.tablemjeh13);
        backTileBmps[13] = From1280(getResources(), R.drawable.tablemjeh14);
        backTileBmps[14] = From1280(getResources(), R.drawable.tablemjeh15);
        backTileBmps[15] = From1280(getResources(), R.drawable.tablemjeh16);
        backTileBmps[16] = From1280(getResources(), R.drawable.tablemjeh17);
        backTileBmps[17] = From1280(getResources(), R.drawable.tablemjeh18);
        backTileBmps[18] = From1280(getResources(), R.drawable.tablemjeh19);
        backTileBmps[19] = From1280(getResources(), R.drawable.tablemjeh20);
        backTileBmps[20] = From1280(getResources(), R.drawable.tablemjeh21);
        backTileBmps[21] = From1280(getResources(), R.drawable.tablemjeh22);
        backTileBmps[22] = From1280(getResources(), R.drawable.tablemjeh23);
        backTileBmps[23] = From1280(getResources(), R.drawable.tablemjeh24);
        backTileBmps[24] = From1280(getResources(), R.drawable.tablemjeh25);
        backTileBmps[25] = From1280(getResources(), R.drawable.tablemjeh26);
        backTileBmps[26] = From1280(getResources(), R.drawable.tablemjeh27);
        backTileBmps[27] = From1280(getResources(), R.drawable.tablemjeh28);
        backTileBmps[28] = From1280(getResources(), R.drawable.tablemjeh29);
        backTileBmps[29] = From1280(getResources(), R.drawable.tablemjeh30);
        backTileBmps[30] = From1280(getResources(), R.drawable.tablemjeh31);
        backTileBmps[31] = From1280(getResources(), R.drawable.tablemjeh32);
        backTileBmps[32] = From1280(getResources(), R.drawable.tablemjeh33);
        backTileBmps[33] = From1280(getResources(), R.drawable.tablemjeh34);
        northTileBitmaps = new Bitmap[34];
        northTileBitmaps[0] = From1280(getResources(), R.drawable.tablemjnh1);
        northTileBitmaps[1] = From1280(getResources(), R.drawable.tablemjnh2);
        northTileBitmaps[2] = From1280(getResources(), R.drawable.tablemjnh3);
        northTileBitmaps[3] = From1280(getResources(), R.drawable.tablemjnh4);
        northTileBitmaps[4] = From1280(getResources(), R.drawable.tablemjnh5);
        northTileBitmaps[5] = From1280(getResources(), R.drawable.tablemjnh6);
        northTileBitmaps[6] = From1280(getResources(), R.drawable.tablemjnh7);
        northTileBitmaps[7] = From1280(getResources(), R.drawable.tablemjnh8);
        northTileBitmaps[8] = From1280(getResources(), R.drawable.tablemjnh9);
        northTileBitmaps[9] = From1280(getResources(), R.drawable.tablemjnh10);
        northTileBitmaps[10] = From1280(getResources(), R.drawable.tablemjnh11);
        northTileBitmaps[11] = From1280(getResources(), R.drawable.tablemjnh12);
        northTileBitmaps[12] = From1280(getResources(), R.drawable.tablemjnh13);
        northTileBitmaps[13] = From1280(getResources(), R.drawable.tablemjnh14);
        northTileBitmaps[14] = From1280(getResources(), R.drawable.tablemjnh15);
        northTileBitmaps[15] = From1280(getResources(), R.drawable.tablemjnh16);
        northTileBitmaps[16] = From1280(getResources(), R.drawable.tablemjnh17);
        northTileBitmaps[17] = From1280(getResources(), R.drawable.tablemjnh18);
        northTileBitmaps[18] = From1280(getResources(), R.drawable.tablemjnh19);
        northTileBitmaps[19] = From1280(getResources(), R.drawable.tablemjnh20);
        northTileBitmaps[20] = From1280(getResources(), R.drawable.tablemjnh21);
        northTileBitmaps[21] = From1280(getResources(), R.drawable.tablemjnh22);
        northTileBitmaps[22] = From1280(getResources(), R.drawable.tablemjnh23);
        northTileBitmaps[23] = From1280(getResources(), R.drawable.tablemjnh24);
        northTileBitmaps[24] = From1280(getResources(), R.drawable.tablemjnh25);
        northTileBitmaps[25] = From1280(getResources(), R.drawable.tablemjnh26);
        northTileBitmaps[26] = From1280(getResources(), R.drawable.tablemjnh27);
        northTileBitmaps[27] = From1280(getResources(), R.drawable.tablemjnh28);
        northTileBitmaps[28] = From1280(getResources(), R.drawable.tablemjnh29);
        northTileBitmaps[29] = From1280(getResources(), R.drawable.tablemjnh30);
        northTileBitmaps[30] = From1280(getResources(), R.drawable.tablemjnh31);
        northTileBitmaps[31] = From1280(getResources(), R.drawable.tablemjnh32);
        northTileBitmaps[32] = From1280(getResources(), R.drawable.tablemjnh33);
        northTileBitmaps[33] = From1280(getResources(), R.drawable.tablemjnh34);
        handSpacerTiles = new Bitmap[34];
        handSpacerTiles[0] = From1280(getResources(), R.drawable.tablemjwh1);
        handSpacerTiles[1] = From1280(getResources(), R.drawable.tablemjwh2);
        handSpacerTiles[2] = From1280(getResources(), R.drawable.tablemjwh3);
        handSpacerTiles[3] = From1280(getResources(), R.drawable.tablemjwh4);
        handSpacerTiles[4] = From1280(getResources(), R.drawable.tablemjwh5);
        handSpacerTiles[5] = From1280(getResources(), R.drawable.tablemjwh6);
        handSpacerTiles[6] = From1280(getResources(), R.drawable.tablemjwh7);
        handSpacerTiles[7] = From1280(getResources(), R.drawable.tablemjwh8);
        handSpacerTiles[8] = From1280(getResources(), R.drawable.tablemjwh9);
        handSpacerTiles[9] = From1280(getResources(), R.drawable.tablemjwh10);
        handSpacerTiles[10] = From1280(getResources(), R.drawable.tablemjwh11);
        handSpacerTiles[11] = From1280(getResources(), R.drawable.tablemjwh12);
        handSpacerTiles[12] = From1280(getResources(), R.drawable.tablemjwh13);
        handSpacerTiles[13] = From1280(getResources(), R.drawable.tablemjwh14);
        handSpacerTiles[14] = From1280(getResources(), R.drawable.tablemjwh15);
        handSpacerTiles[15] = From1280(getResources(), R.drawable.tablemjwh16);
        handSpacerTiles[16] = From1280(getResources(), R.drawable.tablemjwh17);
        handSpacerTiles[17] = From1280(getResources(), R.drawable.tablemjwh18);
        handSpacerTiles[18] = From1280(getResources(), R.drawable.tablemjwh19);
        handSpacerTiles[19] = From1280(getResources(), R.drawable.tablemjwh20);
        handSpacerTiles[20] = From1280(getResources(), R.drawable.tablemjwh21);
        handSpacerTiles[21] = From1280(getResources(), R.drawable.tablemjwh22);
        handSpacerTiles[22] = From1280(getResources(), R.drawable.tablemjwh23);
        handSpacerTiles[23] = From1280(getResources(), R.drawable.tablemjwh24);
        handSpacerTiles[24] = From1280(getResources(), R.drawable.tablemjwh25);
        handSpacerTiles[25] = From1280(getResources(), R.drawable.tablemjwh26);
        handSpacerTiles[26] = From1280(getResources(), R.drawable.tablemjwh27);
        handSpacerTiles[27] = From1280(getResources(), R.drawable.tablemjwh28);
        handSpacerTiles[28] = From1280(getResources(), R.drawable.tablemjwh29);
        handSpacerTiles[29] = From1280(getResources(), R.drawable.tablemjwh30);
        handSpacerTiles[30] = From1280(getResources(), R.drawable.tablemjwh31);
        handSpacerTiles[31] = From1280(getResources(), R.drawable.tablemjwh32);
        handSpacerTiles[32] = From1280(getResources(), R.drawable.tablemjwh33);
        handSpacerTiles[33] = From1280(getResources(), R.drawable.tablemjwh34);
        avatarBitmaps = new Bitmap[12];
        avatarBitmaps[0] = From1280(getResources(), R.drawable.avatar1);
        avatarBitmaps[1] = From1280(getResources(), R.drawable.avatar2);
        avatarBitmaps[2] = From1280(getResources(), R.drawable.avatar3);
        avatarBitmaps[3] = From1280(getResources(), R.drawable.avatar4);
        avatarBitmaps[4] = From1280(getResources(), R.drawable.avatar5);
        avatarBitmaps[5] = From1280(getResources(), R.drawable.avatar6);
        avatarBitmaps[6] = From1280(getResources(), R.drawable.avatar7);
        avatarBitmaps[7] = From1280(getResources(), R.drawable.avatar8);
        avatarBitmaps[8] = From1280(getResources(), R.drawable.avatar9);
        avatarBitmaps[9] = From1280(getResources(), R.drawable.avatar10);
        avatarBitmaps[10] = From1280(getResources(), R.drawable.avatar11);
        avatarBitmaps[11] = From1280(getResources(), R.drawable.avatar12);
        actionBitmaps = new Bitmap[5];
        actionBitmaps[0] = From1280(getResources(), R.drawable.peng);
        actionBitmaps[1] = From1280(getResources(), R.drawable.gang);
        actionBitmaps[2] = From1280(getResources(), R.drawable.hu);
        actionBitmaps[3] = From1280(getResources(), R.drawable.dianpao);
        actionBitmaps[4] = From1280(getResources(), R.drawable.chi);
        // The score sheet is decoded at 800x480 through decodeBgResource rather than From1280.
        this.scoreWinBitmap = Utils.decodeBgResource(getResources(), R.drawable.szscorewin, 800, 480);
        TLog.v("viewlog", "gameScoreWin:" + this.scoreWinBitmap.getWidth() + "," + this.scoreWinBitmap.getHeight());
        this.drawGameBitmap = From1280(getResources(), R.drawable.huangzhuang800);
        this.bmpBackdrop = From1280(getResources(), R.drawable.buhua);
        this.tingBitmap = From1280(getResources(), R.drawable.ting);
        this.caishenBitmap = From1280(getResources(), R.drawable.caishen);
        this.dzmjBitmap = From1280(getResources(), R.drawable.dzmj);
        this.dealerBitmap = From1280(getResources(), R.drawable.zhuang);
        this.windBitmaps = new Bitmap[4];
        this.windBitmaps[0] = From1280(getResources(), R.drawable.dongfeng);
        this.windBitmaps[1] = From1280(getResources(), R.drawable.nanfeng);
        this.windBitmaps[2] = From1280(getResources(), R.drawable.xifeng);
        this.windBitmaps[3] = From1280(getResources(), R.drawable.beifeng);
        this.directionBitmaps = new Bitmap[4];
        this.directionBitmaps[0] = From1280(getResources(), R.drawable.east);
        this.directionBitmaps[1] = From1280(getResources(), R.drawable.south);
        this.directionBitmaps[2] = From1280(getResources(), R.drawable.west);
        this.directionBitmaps[3] = From1280(getResources(), R.drawable.north);
        this.mb2Bitmap = From1280(getResources(), R.drawable.mb2);
        this.laiziCoverBitmap = From1280(getResources(), R.drawable.laizi_cover);
        this.netStartBitmap = From1280(getResources(), R.drawable.netstart);
        this.numberBitmaps = new Bitmap[10];
        this.diceAnimBitmaps = new Bitmap[10];
        this.bmpArraySezi = new Bitmap[6];
        this.diceAnimBitmaps[0] = From1280(getResources(), R.drawable.seziani1_800);
        this.diceAnimBitmaps[1] = From1280(getResources(), R.drawable.seziani2_800);
        this.diceAnimBitmaps[2] = From1280(getResources(), R.drawable.seziani3_800);
        this.diceAnimBitmaps[3] = From1280(getResources(), R.drawable.seziani4_800);
        this.diceAnimBitmaps[4] = From1280(getResources(), R.drawable.seziani5_800);
        this.diceAnimBitmaps[5] = From1280(getResources(), R.drawable.seziani6_800);
        this.diceAnimBitmaps[6] = From1280(getResources(), R.drawable.seziani7_800);
        this.diceAnimBitmaps[7] = From1280(getResources(), R.drawable.seziani8_800);
        this.diceAnimBitmaps[8] = From1280(getResources(), R.drawable.seziani9_800);
        this.diceAnimBitmaps[9] = From1280(getResources(), R.drawable.seziani10_800);
        this.bmpArraySezi[0] = From1280(getResources(), R.drawable.sezi1_800);
        this.bmpArraySezi[1] = From1280(getResources(), R.drawable.sezi2_800);
        this.bmpArraySezi[2] = From1280(getResources(), R.drawable.sezi3_800);
        this.bmpArraySezi[3] = From1280(getResources(), R.drawable.sezi4_800);
        this.bmpArraySezi[4] = From1280(getResources(), R.drawable.sezi5_800);
        this.bmpArraySezi[5] = From1280(getResources(), R.drawable.sezi6_800);
        this.numberBitmaps[0] = From1280(getResources(), R.drawable.num0);
        this.numberBitmaps[1] = From1280(getResources(), R.drawable.num1);
        this.numberBitmaps[2] = From1280(getResources(), R.drawable.num2);
        this.numberBitmaps[3] = From1280(getResources(), R.drawable.num3);
        this.numberBitmaps[4] = From1280(getResources(), R.drawable.num4);
        this.numberBitmaps[5] = From1280(getResources(), R.drawable.num5);
        this.numberBitmaps[6] = From1280(getResources(), R.drawable.num6);
        this.numberBitmaps[7] = From1280(getResources(), R.drawable.num7);
        this.numberBitmaps[8] = From1280(getResources(), R.drawable.num8);
        this.numberBitmaps[9] = From1280(getResources(), R.drawable.num9);
        // Load arrow bitmaps
        arrowBitmaps[0] = From1280(getResources(), R.drawable.arrow2);
        arrowBitmaps[1] = From1280(getResources(), R.drawable.arrow4);
        arrowBitmaps[2] = From1280(getResources(), R.drawable.arrow1);
        arrowBitmaps[3] = From1280(getResources(), R.drawable.arrow3);
        arrowBitmaps[4] = From1280(getResources(), R.drawable.arrow0);
    }


    Bitmap markBitmap, bannerBitmap, panelBitmap, frameBitmap, tipBitmap, hintBitmap, iconBitmap, badgeBitmap, labelBitmap;

    Bitmap overlayBitmap;


    /**
     * Call counter for OnTimer, reset to 0 whenever the engine is polled.
     */
    int timerTicks;

    boolean diceStarted;

    int[] viewArray;

    /**
     * Makes the roll-start effects in drawSezi fire once per roll; it is cleared whenever
     * gameState is not 3.
     */
    private boolean diceSoundPlayed;


    /**
     * int Mj转为char，用来从mj图片数组中分配图像
     *
     * @param obj MjTile 待转换的麻将
     * @return int 对应mj图片数组中的索引
     */
    public int MjToChar(CharPair obj) {
        // Suits 0 to 3 are spaced 36 apart from value - 1, so suit 1 value 5 gives 36 + 4 = 40;
        // suit 4 maps to 135 + value, so value 2 gives 137.
        return (obj.second == 4) ? (135 + obj.first) : (obj.second * 36 + obj.first - 1);
    }


    /**
     * Counts calls and polls the engine with szontimer on every second count, or on every call
     * while the dice roll (gameState 3, seziAni below 10) because that adds a second tick. Result
     * 1 rereads the state, 2 copies only the four seats' action codes from a 10-char buffer, 3
     * rereads and plays the seat sounds; other results change nothing.
     */
    public void OnTimer() {
        ++timerTicks;
        if (game.gameState == 3 && game.seziAni < 10) {
            ++timerTicks;
        }
        if (timerTicks >= 2) {
            timerTicks = 0;
            int i1 = engine.szontimer();
            if (i1 == 1) {
                GetGameInfo();
            } else if (i1 == 2) {
                char[] mj = new char[10];
                engine.szgetplayeraction(mj);
                for (i1 = 0; i1 < 4; i1++)
                    game.players[i1].action = mj[i1];
            } else if (i1 == 3) {
                GetGameInfo();
                playActionSounds();
            }
        }
    }


    /**
     * Plays the same per-seat sounds as playActionSounds without its played-tile gating: each
     * seat's action, ting, hu and suit-4 drawn-tile sounds depend only on that seat and on
     * engine.initialized, and the played-tile voice needs only bDrawPlay.
     */
    public void PlaySoundForNet() {
        CharPair mj = new CharPair();
        int i2;
        for (int i = 0; i < 4; i++) {
            i2 = 0;
            if (engine.randomIds[i] < 3) {
                i2 = 1;
            }
            if (game.players[i].bDrawPlay) {
                mj.second = game.players[i].PlayedMj.second;
                mj.first = game.players[i].PlayedMj.first;
                if (i2 != 0) {
                    zhenrenyuyin(mj.second, mj.first, true);
                } else {
                    zhenrenyuyin(mj.second, mj.first, false);
                }
            }
            if (game.players[i].action == 1) {
                if (engine.initialized) {
                    if (i2 != 0) {
                        MelsaliaApplication.getInstance().szsoundPool.play(108);
                    } else {
                        MelsaliaApplication.getInstance().szsoundPool.play(67);
                    }
                }
            }
            if (game.players[i].action == 2) {
                if (engine.initialized) {
                    if (i2 != 0) {
                        MelsaliaApplication.getInstance().szsoundPool.play(110);
                    } else {
                        MelsaliaApplication.getInstance().szsoundPool.play(69);
                    }
                }
            }
            //听牌
            if (game.players[i].bting && !tingSoundPlayed[i] && engine.initialized) {
                tingSoundPlayed[i] = true;
                if (i2 != 0) {
                    MelsaliaApplication.getInstance().szsoundPool.play(109);
                } else {
                    MelsaliaApplication.getInstance().szsoundPool.play(68);
                }
            }
            if (game.players[i].action == 5) {
                if (engine.initialized) {
                    if (i2 != 0) {
                        MelsaliaApplication.getInstance().szsoundPool.play(113);
                    } else {
                        MelsaliaApplication.getInstance().szsoundPool.play(72);
                    }
                }
            }
            //胡
            if (game.players[i].bhu || game.players[i].action == 3) {
                if (engine.initialized) {
                    if (i2 != 0) {
                        MelsaliaApplication.getInstance().szsoundPool.play(111);
                    } else {
                        MelsaliaApplication.getInstance().szsoundPool.play(70);
                    }
                }
            }
            //补花
            if (game.players[i].HandMj.second == 4) {
                TLog.e("buhua", i + "抓到补花了");
            }
            if (game.players[i].bHand && game.players[i].HandMj.second == 4 && engine.initialized) {
                if (i2 != 0) {
                    MelsaliaApplication.getInstance().szsoundPool.play(112);
                } else {
                    MelsaliaApplication.getInstance().szsoundPool.play(71);
                }
            }
        }
    }


    // 在800 * 480的Mj平台，x、y重新计算
    public int changePix_X(int x) {
        // Integer scaling from the 800-wide design: with nWidth 1280, 370 becomes 1280 * 370 / 800
        // = 592. Multiplying first keeps the rounding loss below one pixel.
        return nWidth * x / 800;
    }


    public int changePix_X(int x, int screenWidth) {
        return screenWidth * x / 800;
    }


    /**
     * The 1280x720 design variants use float ratios and truncate: at 1920 wide, 89 becomes 133
     * (from 133.5). The one-argument forms read the application's screen size, the two-argument
     * forms the passed size.
     */
    public int changePix_X_1280(int x) {
        if (MelsaliaApplication.getInstance().screenWidth == 1280) {
            return x;
        } else {
            return (int) (MelsaliaApplication.getInstance().screenWidth / 1280f * x);
        }
    }


    public int changePix_X_1280(int x, int screenWidth) {
        if (screenWidth == 1280) {
            return x;
        } else {
            return (int) (screenWidth / 1280f * x);
        }
    }


    /**
     * Height counterpart over a 480-high design: with nHeight 720, y 280 becomes 420.
     */
    public int changePix_Y(int y) {
        return nHeight * y / 480;
    }


    public int changePix_Y(int y, int screenHeight) {
        return screenHeight * y / 480;
    }


    public int changePix_Y_1280(int y) {
        if (MelsaliaApplication.getInstance().screenHeight == 720) {
            return y;
        } else {
            return (int) (MelsaliaApplication.getInstance().screenHeight / 720f * y);
        }
    }


    public int changePix_Y_1280(int y, int screenHeight) {
        if (screenHeight == 720) {
            return y;
        } else {
            return (int) (screenHeight / 720f * y);
        }
    }


    /**
     * Recycles the buttons and the loaded images. onDetachedFromWindow calls it last, after the
     * engine link is released, since drawing a recycled bitmap throws.
     */
    public void destroyBitmap() {
        if (buttonArray != null)
            buttonArray.destroy();

        if (bmpBackdrop != null) {
            bmpBackdrop.recycle();
        }
        if (frameBitmap != null) {
            frameBitmap.recycle();
        }
        if (tipBitmap != null) {
            tipBitmap.recycle();
        }
        if (hintBitmap != null) {
            hintBitmap.recycle();
        }
        if (bannerBitmap != null) {
            bannerBitmap.recycle();
        }
        if (table21Bitmap != null) {
            table21Bitmap.recycle();
        }
        if (overlayBitmap != null) {
            overlayBitmap.recycle();
        }
        if (iconBitmap != null) {
            iconBitmap.recycle();
        }
        if (badgeBitmap != null) {
            badgeBitmap.recycle();
        }
        if (markBitmap != null) {
            markBitmap.recycle();
        }
        if (panelBitmap != null) {
            panelBitmap.recycle();
        }
        if (tableBitmap != null) {
            tableBitmap.recycle();
        }
        if (labelBitmap != null) {
            labelBitmap.recycle();
        }

        for (int i = 0; i < numberBitmaps.length; i++) {
            if (numberBitmaps[i] != null) {
                numberBitmaps[i].recycle();
            }
        }
        for (int i = 0; i < backTiles.length; i++) {
            if (backTiles[i] != null) {
                backTiles[i].recycle();
            }
        }

        for (int i = 0; i < actionBitmaps.length; i++) {
            if (actionBitmaps[i] != null) {
                actionBitmaps[i].recycle();
            }
        }
        for (int i = 0; i < arrowBitmaps.length; i++) {
            if (arrowBitmaps[i] != null) {
                arrowBitmaps[i].recycle();
            }
        }
        for (int i = 0; i < avatarBitmaps.length; i++) {
            if (avatarBitmaps[i] != null) {
                avatarBitmaps[i].recycle();
            }
        }

        for (int i = 0; i < ccBitmaps.length; i++) {
            if (ccBitmaps[i] != null) {
                ccBitmaps[i].recycle();
            }
        }
        for (int i = 0; i < directionBitmaps.length; i++) {
            if (directionBitmaps[i] != null) {
                directionBitmaps[i].recycle();
            }
        }
        for (int i = 0; i < numberBitmaps.length; i++) {
            if (numberBitmaps[i] != null) {
                numberBitmaps[i].recycle();
            }
        }
        for (int i = 0; i < northTileBitmaps.length; i++) {
            if (northTileBitmaps[i] != null) {
                northTileBitmaps[i].recycle();
            }
        }
        for (int i = 0; i < mjImages.length; i++) {
            if (mjImages[i] != null) {
                mjImages[i].recycle();
            }
        }
        for (int i = 0; i < handSpacerTiles.length; i++) {
            if (handSpacerTiles[i] != null) {
                handSpacerTiles[i].recycle();
            }
        }
        for (int i = 0; i < windBitmaps.length; i++) {
            if (windBitmaps[i] != null) {
                windBitmaps[i].recycle();
            }
        }
    }


    /**
     * Drives the dice roll while gameState is 3. Leaving that state clears diceSoundPlayed, so the
     * first frame of the next roll plays sound 20 when sound is on, sets diceStarted and sends
     * message 22 once. seziAni 0 to 9 draws rolling frame seziAni at point seziAni of a ten-point
     * path; 10 to 14 shows the two results, each only when within 1 to 6; 15 and above draws
     * nothing.
     */
    public void drawSezi(Canvas canvas) {
        if (game.gameState != 3) {
            diceSoundPlayed = false;
            return;
        }
        if (game.gameState == 3 && game.seziAni >= 0) {
            if (!diceSoundPlayed) {
                diceSoundPlayed = true;
                if (engine.initialized) {
                    MelsaliaApplication.getInstance().szsoundPool.play(20);
                }
                diceStarted = true;
                engine.handler.sendEmptyMessage(22);
            }
        }
        if (game.gameState == 3 && game.seziAni >= 0) {
            int xArr[] = new int[10],
                    yArr[] = new int[10];
            // Screens at most 480 wide use the path in raw pixels; others scale the 800x480 path.
            if (engine.screenWidth <= 480) {
                xArr[0] = 50;
                yArr[0] = 33;
                xArr[1] = 60;
                yArr[1] = 44;
                xArr[2] = 76;
                yArr[2] = 63;
                xArr[3] = 90;
                yArr[3] = 75;
                xArr[4] = 115;
                yArr[4] = 108;
                xArr[5] = 128;
                yArr[5] = 125;
                xArr[6] = 145;
                yArr[6] = 142;
                xArr[7] = 159;
                yArr[7] = 156;
                xArr[8] = 178;
                yArr[8] = 163;
                xArr[9] = 194;
                yArr[9] = 171;
            } else {
                xArr[0] = Utils.changePix_X(92);
                yArr[0] = Utils.changePix_Y(59);
                xArr[1] = Utils.changePix_X(114);
                yArr[1] = Utils.changePix_Y(76);
                xArr[2] = Utils.changePix_X(126);
                yArr[2] = Utils.changePix_Y(94);
                xArr[3] = Utils.changePix_X(141);
                yArr[3] = Utils.changePix_Y(130);
                xArr[4] = Utils.changePix_X(186);
                yArr[4] = Utils.changePix_Y(174);
                xArr[5] = Utils.changePix_X(212);
                yArr[5] = Utils.changePix_Y(202);
                xArr[6] = Utils.changePix_X(233);
                yArr[6] = Utils.changePix_Y(220);
                xArr[7] = Utils.changePix_X(258);
                yArr[7] = Utils.changePix_Y(238);
                xArr[8] = Utils.changePix_X(287);
                yArr[8] = Utils.changePix_Y(254);
                xArr[9] = Utils.changePix_X(325);
                yArr[9] = Utils.changePix_Y(255);
            }

            if (engine.screenWidth < 800) {
                int qx0 = nWidth / 2 - 120;
                if (game.seziAni < 10) {
                    Utils.JoyDraw(canvas, diceAnimBitmaps[game.seziAni], (float) xArr[game.seziAni], yArr[game.seziAni], null);
                } else if (game.seziAni >= 10 && game.seziAni < 15) {
                    if (game.sezipoint[0] > 0 && game.sezipoint[0] <= 6) {
                        Utils.JoyDraw(canvas, bmpArraySezi[game.sezipoint[0] - 1], qx0 + 118, 171.0F, null);
                    }
                    if (game.sezipoint[1] > 0 && game.sezipoint[1] <= 6) {
                        Utils.JoyDraw(canvas, bmpArraySezi[game.sezipoint[1] - 1], qx0 + 115, 212.0F, null);
                    }
                }
            } else {
                int qx0 = Utils.changePix_X(120);
                //骰子动画
                if (game.seziAni < 10) {
                    Utils.JoyDraw(canvas, diceAnimBitmaps[game.seziAni], (float) xArr[game.seziAni], yArr[game.seziAni], null);
                } //最终点数
                else if (game.seziAni >= 10 && game.seziAni < 15) {
                    if (game.sezipoint[0] > 0 && game.sezipoint[0] <= 6) {
                        Utils.JoyDraw(canvas, bmpArraySezi[game.sezipoint[0] - 1], qx0 + Utils.changePix_X(218), Utils.changePix_Y(221), null);
                    }
                    if (game.sezipoint[1] > 0 && game.sezipoint[1] <= 6) {
                        Utils.JoyDraw(canvas, bmpArraySezi[game.sezipoint[1] - 1], qx0 + Utils.changePix_X(215), Utils.changePix_Y(262), null);
                    }
                }
            }

        }
    }


    public int getCurrentScreenPix(int a, boolean isHight) {
        if (isHight) {
            return changePix_Y(a, nHeight);
        } else {
            return changePix_X(a, nWidth);
        }
    }


    public void myDraw() {
    }


    /**
     * Releases sound first, then the engine's reference to this view, then the bitmaps, before the
     * superclass detaches.
     */
    @Override
    protected void onDetachedFromWindow() {
        TLog.e("GameView", "onDetachedFromWindow");
        MelsaliaApplication.getInstance().destroyszSound();
        this.engine.releaseSzGameView();
        destroyBitmap();
        super.onDetachedFromWindow();
    }


    /**
     * Paints one full frame, later layers covering earlier ones: background and table, the turn
     * arrow, the remaining-tile text, avatars, counters and dealer marker (skipped during the dice
     * roll), the four hands, discards, action badges, played tiles, ting badges, the score sheet,
     * the dice, the lifted tile and finally the buttons.
     */
    @Override
    public void onDraw(Canvas canvas) {
        if (canvas == null) {
            return;
        }
        canvas.drawColor(0xFF000000);
        Utils.JoyDraw(canvas, this.tableBitmap, (this.nWidth - this.tableBitmap.getWidth()) / 2, (this.nHeight - this.tableBitmap.getHeight()) / 2, null);
        Utils.JoyDraw(canvas, this.table21Bitmap, Utils.changePix_X(330), Utils.changePix_Y(160), null);
        if (game.gameState != 1) {
            Utils.JoyDraw(canvas, this.arrowBitmaps[4], (this.nWidth - this.arrowBitmaps[1].getWidth()) / 2, (this.nHeight - this.arrowBitmaps[1].getHeight()) / 2, null);
        } else if (game.seat >= 0 && game.seat < 4) {
            Utils.JoyDraw(canvas, this.arrowBitmaps[game.seat], (this.nWidth - this.arrowBitmaps[1].getWidth()) / 2, (this.nHeight - this.arrowBitmaps[1].getHeight()) / 2, null);
        }

        Paint paint = new Paint();
        paint.setColor(0xFFFFFFFF);
        paint.setTextSize(Utils.changePix_Y(22));
        paint.setAntiAlias(true);
        int leftHand = 0;
        // The remaining count is the sum of the 76 header entries copied by GetGameInfo; 136 - 60
        // is that 76.
        for (int i = 0; i < 136 - 60; ++i) {
            leftHand += game.headerData[i];
        }
        canvas.drawText("剩余张数：" + String.valueOf(leftHand), (float) (Utils.changePix_X(340) + 0), (float) (Utils.changePix_Y(295) + 0), paint);

        DrawFlatAvatar(canvas);

        if (game.gameState != 3) {
            DrawText(canvas);
        }
        //------------------绘画手牌牌面-----------------------
        DrawFlatPE(canvas);
        DrawFlatPN(canvas);
        DrawFlatPW(canvas);
        DrawFlatPS(canvas);
        //------------------绘画手牌牌面  结束------------------

        DrawFlatGived(canvas);

        //显示胡、碰、杠等具体动作图
        DrawFlatAction(canvas);
        //打出的麻将
        DrawPlayCurrMj(canvas);
        //听牌
        DrawTing(canvas);
        //结算单
        DrawScore(canvas);
        //掷骰子动画
        drawSezi(canvas);
        buttonArray.GetButton(3);
        ///玩家可动作按钮
        DrawPSSelect(canvas);

        buttonArray.Draw(canvas); //绘画所有按钮
    }

	BitButton auxButton;

	Bitmap[] extraBitmaps;


	/**
	 * Handles touches in three phases. ACTION_DOWN first hit-tests the buttons; a miss either
	 * picks a tile for a pending option or starts a drag over the hand, while a hit sends the
	 * choice to the engine and plays the local seat's sounds. ACTION_MOVE follows the finger while
	 * dragging and ACTION_UP plays the tile under it. Returning false from ACTION_DOWN tells
	 * Android not to deliver the rest of that gesture here, which is why the drag start returns
	 * true.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int buttonID;
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			draggingMj = false;
			buttonID = buttonArray.OnClick((int) event.getX(), (int) event.getY());
			// On the score screen a press outside the buttons hides the sheet until the finger
			// lifts (see ready).
			if ((buttonID == -1) && (game.gameState == 2))
			{
				ready = false;
				return true;
			}
	        // Start button: sznewplay in gameState 2; in any other state scores are reset to 10000
	        // and sznewgame runs. Ting voices are re-armed and the new state is read before its
	        // sounds play.
	        if(buttonID == 5)
	        {
				buttonArray.GetButton(5).Visibled = false;
				ready = true;
	        	
	        	String wintext = "";
	        	int that = 0;
	        	int i;
				for(i=0;i<4;i++)
				{
					if (game.players[i].score <= 0)
					{
						if (i == 0)
							wintext = "\u4f60";
						else
						{
							if (that != 0)
								wintext += "\u548c" + game.players[i].name;
							else
								wintext += game.players[i].name;
						}
						that++;						
					}
				}
				
				if (game.gameState == 2)
				{
					context.getPackageName();
					engine.sznewplay("com.raldebex.djmj".toCharArray());
				}
				else
				{
					Player p1,p2,p3,p4;
					p1 = game.players[0];
					p2 = game.players[1];
					p3 = game.players[2];
					p4 = game.players[3];
					p4.score = 10000;
					p3.score = 10000;
					p2.score = 10000;
					p1.score = 10000;
					
					context.getPackageName();
					engine.sznewgame("com.raldebex.djmj".toCharArray());
				}
				for(i=0;i<4;i++)
					tingSoundPlayed[i] = false;
				GetGameInfo();
				playActionSounds();		        	
	        }
	        else if ((buttonID == 0) || (buttonID == 1) || (buttonID == 2)
	        		|| (buttonID == 3) || (buttonID == 6)  || (buttonID == 7)) {
	        	// Choice buttons send their own id as the action code, offline only, and the state
	        	// is reread at once so the buttons update.
	        	if (!engine.loggedIn) {
					char[] args = new char[10];
					args[0] = (char) buttonID;
					engine.szchooseaction(args);
					GetGameInfo();
				}
			}
	        else if (buttonID == 8)
	        {
	    		// Button 8 asks for confirmation; both listeners receive this view.
	    		new AlertDialog.Builder(context)  
	        			.setTitle("苏州麻将")  
	        			.setMessage("你要结束游戏返回主菜单吗?")  
	        			.setNegativeButton("取消", new SzGameDismissListener(this))  
	        			.setPositiveButton("确定", new SzGameSaveListener(this)).show();
	        }
	        else if (buttonID == 9)
	        {
				// Buttons 9 and 10 swap visibility and switch engine.initialized, which the sound
				// methods test.
				buttonArray.GetButton(9).Visibled = false;
				buttonArray.GetButton(10).Visibled = true;
				engine.initialized = false;
	        }
	        else if (buttonID == 10)
	        {
				buttonArray.GetButton(10).Visibled = false;
				buttonArray.GetButton(9).Visibled = true;
				engine.initialized = true;
	        }
			// A miss while an option is pending (no ting, not on the score screen) picks a tile
			// index for it: an out-of-range or disabled index becomes -1 and is still sent. The
			// first option sends code 1 and the second code 6, the same numbers as buttons 0 and
			// 6.
			if (buttonID < 0) {
				game.players[0].SelectIndex = -1;
	        	if (((game.players[0].bSecondOption) || (game.players[0].bFirstOption)) && (!game.players[0].bting) && (game.gameState != 2))
	        	{
					game.players[0].SelectIndex = GetChoose((int) event.getX(), (int) event.getY());
	        		if (game.players[0].SelectIndex < 0 || game.players[0].SelectIndex > game.players[0].CardNum)
	        			game.players[0].SelectIndex = -1;
	        		else if (!game.players[0].m_bEnabled[game.players[0].SelectIndex])
	        			game.players[0].SelectIndex = -1;
	        		Log.v("123", "game.Player[PS].SelectIndex=" + Integer.toString(game.players[0].SelectIndex));
	        		if (game.players[0].bFirstOption)
	        		{
						if (!engine.loggedIn) {	        		
			        		char[] args = new char[10];
							args[0] = 1;
							args[1] = 1;
							args[2] = (char)game.players[0].SelectIndex;
							engine.szchooseaction(args);
							GetGameInfo();
						}
	        			return false;
	        		}
	        		else if (game.players[0].bSecondOption)
	        		{
	        			TLog.v("onTouchEvent", "m_bChi access");
						if (!engine.loggedIn) {	        		
			        		char[] args = new char[10];
							args[0] = 6;
							args[1] = 1;
							args[2] = (char)game.players[0].SelectIndex;
							engine.szchooseaction(args);
							GetGameInfo();
						}
	        		}
	        		return false;
	        	}
	        	
				// 同按钮冲吃碰杠
				flagAm = false;
				// With cancel enabled, no other enabled choice sets flagAj, and gang as the only
				// other enabled choice sets flagAm, which ChooseMj and the gang checks use to let
				// tile play through.
				if (buttonArray.GetButton(3).Visibled
						&& buttonArray.GetButton(3).Enabled) {
					if (!buttonArray.GetButton(0).Enabled
							&& !buttonArray.GetButton(1).Enabled
							&& !buttonArray.GetButton(2).Enabled
							&& !buttonArray.GetButton(6).Enabled) {
						flagAj = true;
					} else if (!buttonArray.GetButton(0).Enabled
							&& buttonArray.GetButton(1).Enabled
							&& !buttonArray.GetButton(2).Enabled
							&& !buttonArray.GetButton(6).Enabled) {
						flagAm = true;
					}
				}

				// 整体判断是否碰杠按钮的情况
				if ((game.gameState == 1) && (game.headerFlag)
						&& (game.players[0].bHand))
				{
					// While gang is on offer and flagAm is false, the press is consumed and no
					// tile is picked.
					if (buttonArray.GetButton(1).Visibled && gangButton.Enabled
							&& !flagAm) {
						return true;
					}

					if (ChooseMj((int) event.getX(), (int) event.getY())) {
						draggingMj = true;
						game.players[0].SelectIndex = GetChoose((int) event
								.getX(), (int) event.getY());
						// With engine.flagJ set a tap plays the tile at once; otherwise returning
						// true keeps the gesture so MOVE and UP arrive for the drag.
						if (engine.flagJ) {
							draggingMj = false;
							
							char[] args = new char[10];
							args[0] = game.players[0].PlayedMj.first;
							args[1] = game.players[0].PlayedMj.second;
							engine.szplaymj(args);
							GetGameInfo();
							boolean ps = engine.randomIds[0] < 3;
							if (engine.initialized)
								zhenrenyuyin(args[1], args[0], ps);
							return false;
						} else {
							return true;
						}

					}

				}
			}
			else
			{
				// After a button press the local seat's sounds follow the action just read by
				// GetGameInfo; ps picks the first sound set for ids 0 to 2.
				boolean ps = engine.randomIds[0] < 3;
				if ((game.players[0].action == 5) && (engine.initialized))
				{
					if (ps)
						MelsaliaApplication.getInstance().szsoundPool.play(113);
					else
						MelsaliaApplication.getInstance().szsoundPool.play(72);
				}
				if (game.players[0].bting && (tingSoundPlayed[0] == false))
				{
					tingSoundPlayed[0] = true;
					if (ps)
						MelsaliaApplication.getInstance().szsoundPool.play(109);
					else
						MelsaliaApplication.getInstance().szsoundPool.play(68);
				}

				if ((game.players[0].action == 1) && (engine.initialized))
				{
					if (ps)
						MelsaliaApplication.getInstance().szsoundPool.play(108);
					else
						MelsaliaApplication.getInstance().szsoundPool.play(67);
				}
				if ((game.players[0].action == 2) && (engine.initialized))
				{
					if (ps)
						MelsaliaApplication.getInstance().szsoundPool.play(110);
					else
						MelsaliaApplication.getInstance().szsoundPool.play(69);
				}
				if ((game.players[0].action == 3) && (engine.initialized))
				{
					if (ps)
						MelsaliaApplication.getInstance().szsoundPool.play(111);
					else
						MelsaliaApplication.getInstance().szsoundPool.play(70);
				}
				if ((game.players[0].HandMj.second == 4) && (engine.initialized))
				{
					if (ps)
						MelsaliaApplication.getInstance().szsoundPool.play(112);
					else
						MelsaliaApplication.getInstance().szsoundPool.play(71);
				}
			}
	
			
		} 
		else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			// The selection follows the finger, so DrawPSSelect lifts whichever tile is under it,
			// or none when GetChoose returns -1.
			if (draggingMj) {
				game.players[0].SelectIndex = GetChoose((int) event.getX(), (int) event.getY());
			}
		} 
		else if (event.getAction() == MotionEvent.ACTION_UP) {
			if (game.gameState == 2)
			{
				ready = true;
			}
			// Release plays the tile under the finger rather than the one first pressed, because
			// ChooseMj copies the tile at the release point into PlayedMj.
			if (draggingMj) {
				draggingMj = false;
				if (ChooseMj((int) event.getX(), (int) event.getY())) {
					// 同按钮冲吃碰杠
					if (buttonArray.GetButton(1).Visibled && gangButton.Enabled
							&& !flagAm) {
						return true;
					}

					if (!engine.loggedIn) {
						char[] args = new char[10];
						// szplaymj takes value then suit, while zhenrenyuyin below takes suit then
						// value.
						args[0] = game.players[0].PlayedMj.first;
						args[1] = game.players[0].PlayedMj.second;
						engine.szplaymj(args);
						GetGameInfo();
						boolean ps = engine.randomIds[0] < 3;
						if (engine.initialized)
							zhenrenyuyin(args[1], args[0], ps);
					}
				}
			}
			draggingMj = false;
		}
		
		return super.onTouchEvent(event);
	}


	/**
	 * Plays whatever PlayedMj currently holds, offline only, with the same steps as a drag release
	 * but without a hit test.
	 */
	public void operatePlayCard() {
		if (!engine.loggedIn) {
			char[] args = new char[10];
			args[0] = game.players[0].PlayedMj.first;
			args[1] = game.players[0].PlayedMj.second;
			engine.szplaymj(args);
			GetGameInfo();
			boolean ps = engine.randomIds[0] < 3;
			if (engine.initialized)
				zhenrenyuyin(args[1], args[0], ps);
		}
	}


	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {

	}



	/**
	 * Each new surface gets a new draw thread and a new Timer running SzGameTimerTask every 100 ms
	 * from now; a cancelled java.util.Timer cannot schedule again, so the one cancelled in
	 * surfaceDestroyed is replaced here rather than reused.
	 */
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		animator = new SzGameDrawThread(getHolder(), this);
		animator.setFlag(true);
		animator.start();

		refreshTimer = new Timer();
		refreshTimer.schedule(new SzGameTimerTask(this), 0, 100);
	}


	/**
	 * Cancels the timer and clears the draw thread's flag, then joins the thread, retrying after
	 * any interrupt, so this method returns only after the draw thread has ended.
	 */
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		boolean retry = true;
		refreshTimer.cancel();
		animator.setFlag(false);
		while (retry) {
			try {
				animator.join();
				retry = false;
			} catch (InterruptedException e) {
				// keep trying to join the draw thread
			}
		}
	}

	
	/**
	 * Plays the sound for a tile given its suit and value: the id is a per-suit base plus the
	 * value, with bases 91, 82, 73 and 100 for suits 0 to 3 in the ps set and 50, 41, 32 and 59 in
	 * the other, so suit 2 value 5 with ps gives 78. Suit 4 ignores the value, other suits play
	 * nothing, and nothing plays while sound is off.
	 */
	public void zhenrenyuyin(int soundmjType, int soundmjPoint, boolean ps) {
		if (!engine.initialized)
			return;
		TLog.e("majiang", "soundmj.Type=" + soundmjType
				+ ",soundmj.Point=" + soundmjPoint);
		switch (soundmjType) {
		case 0:
			if (ps)
				MelsaliaApplication.getInstance().szsoundPool
						.play(91 + soundmjPoint);
			else
				MelsaliaApplication.getInstance().szsoundPool
						.play(50 + soundmjPoint);
			break;
		case 1:
			if (ps)
				MelsaliaApplication.getInstance().szsoundPool
						.play(82 + soundmjPoint);
			else
				MelsaliaApplication.getInstance().szsoundPool
						.play(41 + soundmjPoint);
			break;
		case 2:
			if (ps)
				MelsaliaApplication.getInstance().szsoundPool
						.play(73 + soundmjPoint);
			else
				MelsaliaApplication.getInstance().szsoundPool
						.play(32 + soundmjPoint);
			break;
		case 3:
			if (ps)
				MelsaliaApplication.getInstance().szsoundPool
						.play(100 + soundmjPoint);
			else
				MelsaliaApplication.getInstance().szsoundPool
						.play(59 + soundmjPoint);
			break;
		case 4:
			if (ps)
				MelsaliaApplication.getInstance().szsoundPool.play(112);
			else
				MelsaliaApplication.getInstance().szsoundPool.play(71);
			break;
		}
	}
}
