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
import android.content.res.Resources;
import com.mahjong.nb.R;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.view.MotionEvent;

/**
 * Surface-backed table view. The surface callbacks are registered in the constructor, and all tile
 * art is indexed by the suit/rank layout used in DrawCCMj.
 */
public class HrbGameView extends SurfaceView implements SurfaceHolder.Callback {
	Bitmap backgroundBitmap2;
	private HrbDrawThread renderThread;
	public static final int BUHUA = 4;
	Bitmap[] diceSmall;
	private boolean[] playerDone = new boolean[4];
	public static final int ZI = 3;
	public static final int WAN = 0;
	public static final int TONG = 2;
	public static final int TIAO = 1;
	public static final int PS = 0;
	public static final int PE = 1;
	public static final int PN = 2;
	public static final int PW = 3;
	public static final int atnothing = 0;
	public static final int atpeng = 1;
	public static final int atgang = 2;
	public static final int athu = 3;
	public static final int atdianpao = 4;
	public static final int atchi = 5;
	public static final int atchiting = 6;
	Bitmap[] bitmapSet;
	BitButtonArray buttons;
	BitButton chiButton;
	BitButton gangButton;
	BitButton gangButton2;
	BitButton cancelButton;
	BitButton discardButton;
	BitButton chiButton2;
	BitButton readyButton;
	Bitmap background;
	Bitmap background2;
	Bitmap[] avatarBitmaps;
	Bitmap dealerBitmap;
	Bitmap[] arrowBitmaps;
	Bitmap[] bigBitmaps;
	Bitmap dealer;
	Bitmap[] ccBitmaps;
	Bitmap avatar;
	Bitmap[] bottomDiscTiles;
	Bitmap arrowBitmap;
	Bitmap[] digitBitmaps;
	Bitmap caiShen;
	Bitmap[] handBitmaps;
	Bitmap[] discardBitmaps;
	Bitmap[] handBitmaps2;
	Bitmap dealerMark;
	Bitmap panelBitmap;
	Bitmap back;
	Bitmap[] actionBitmaps;
	IntPairOne[] flatPositions;
	GameEngine engine;
	boolean drawEnabled = true;
	public int mjwidth = 45;
	public int mjheight = 71;
	public int nWidth = 480;
	public int nHeight = 320;
	public int nAllLeft = 0;
	public int nAllTop = 0;
	int fanCounter = 0;
	int fanRowsDrawn = 0;
	int fanSkip = 0;
	int maxFanRows = 10;
	private boolean seziPending = true;
	private boolean musicOn = false;
	int dragDeltaX = 0;
	int dragStartX = 0;
	int dragStartY = 0;
	int touchX = 0;
	int touchY = 0;
	int pressedIndex = 0;
	int ccOffset = 50;
	int originX = 12;
	boolean messageSent = true;
	int originYAlt = 35;
	boolean handChosen = false;
	boolean gameOver = false;
	boolean cardSelected = false;
	char[] gameData;
	int[] givedXs, givedYs;
	public String[] RoleName;
	public String[] FanName;
	Timer timer;
	private Context context;

	/**
	 * Fails if engine is null: the screen size is read from it without a check.
	 */
	public HrbGameView(Context context, GameEngine engine) {
		super(context);
		this.context = context;
		this.engine = engine;
		if (this.engine != null)
			this.engine.setHrbGameView(this);
		getHolder().addCallback(this);

		this.nWidth = engine.screenWidth;
		this.nHeight = engine.screenHeight;

		// Centers a fixed design size inside the screen, picked by width bucket. For example,
		// 1024x600 falls in the 960 bucket, so nAllLeft = (1024-960)/2 = 32 and nAllTop =
		// (600-640)/2 = -20, which is clamped to 0 below.
		if (nWidth >= 1280) {
			nAllLeft = (nWidth - 1280) / 2;
			nAllTop = (nHeight - 720) / 2;
		} else if (nWidth >= 960) {
			nAllLeft = (nWidth - 960) / 2;
			nAllTop = (nHeight - 640) / 2;
		} else if (nWidth >= 800) {
			nAllLeft = (nWidth - 800) / 2;
			nAllTop = (nHeight - 480) / 2;
		} else {
			nAllLeft = (nWidth - 480) / 2;
			nAllTop = (nHeight - 320) / 2;
		}
		if (nAllTop < 0) {
			nAllTop = 0;
		}
		if (nAllLeft < 0) {
			nAllLeft = 0;
		}
		TLog.e("screeninfo", " nAlltop nallleft nheight nwidht:" + nAllTop
				+ "," + nAllLeft + "," + nHeight + "," + nWidth);
		// InitBitmap runs while the centering offsets above are in effect; both are set back to 0
		// at the end of the constructor.
		InitBitmap();
		game = new Game();
		// Shared char buffer for engine queries; hrbgetplayerid fills its first four entries with
		// seat ids.
		gameData = new char[2000];
		givedXs = new int[52];
		givedYs = new int[52];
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

		// Index 0 and index 89 stay null; names occupy 1..88.
		FanName = new String[90];

		FanName[1] = "大吊车";
		FanName[2] = "单豪";
		FanName[3] = "双豪";
		FanName[4] = "三豪";
		FanName[5] = "四杠";
		FanName[6] = "连七对";
		FanName[7] = "十三幺";
		FanName[8] = "清幺九";
		FanName[9] = "小四喜";
		FanName[10] = "小三元";

		FanName[11] = "字一色";
		FanName[12] = "四暗刻";
		FanName[13] = "一色双龙会";
		FanName[14] = "一色四同顺";
		FanName[15] = "一色四节高";

		FanName[16] = "一色四步高";
		FanName[17] = "三杠";
		FanName[18] = "混幺九";
		FanName[19] = "七对";
		FanName[20] = "七星不靠";

		FanName[21] = "全双刻";
		FanName[22] = "清一色";
		FanName[23] = "一色三同顺";
		FanName[24] = "一色三节高";
		FanName[25] = "全大";

		FanName[26] = "全中";
		FanName[27] = "全小";
		FanName[28] = "清龙";
		FanName[29] = "三色双龙会";
		FanName[30] = "一色三步高";

		FanName[31] = "全带五";
		FanName[32] = "三同刻";
		FanName[33] = "三暗刻";
		FanName[34] = "全不靠";
		FanName[35] = "组合龙";

		FanName[36] = "大于五";
		FanName[37] = "小于五";
		FanName[38] = "三风刻";
		FanName[39] = "花龙";
		FanName[40] = "推不倒";
		FanName[41] = "三色三同顺";
		FanName[42] = "三色三节高";
		FanName[43] = "无番和";
		FanName[44] = "妙手回春";
		FanName[45] = "海底捞月";

		FanName[46] = "杠上开花";
		FanName[47] = "抢杠和";
		FanName[48] = "碰碰和";
		FanName[49] = "混一色";
		FanName[50] = "三色三步高";
		FanName[51] = "五门齐";

		FanName[52] = "全求人";
		FanName[53] = "双暗杠";
		FanName[54] = "双箭刻";
		FanName[55] = "全带幺";
		FanName[56] = "不求人";
		FanName[57] = "双明杠";
		FanName[58] = "和绝张";
		FanName[59] = "箭刻";
		FanName[60] = "圈风刻";
		FanName[61] = "门风刻";
		FanName[62] = "门清";
		FanName[63] = "平和";
		FanName[64] = "四归一";
		FanName[65] = "双同刻";
		FanName[66] = "双暗刻";
		FanName[67] = "暗杠";
		FanName[68] = "断幺";
		FanName[69] = "一般高";
		FanName[70] = "喜相逢";
		FanName[71] = "连六";
		FanName[72] = "老少副";
		FanName[73] = "幺九刻";
		FanName[74] = "明杠";
		FanName[75] = "缺一门";
		FanName[76] = "无字";
		FanName[77] = "边张";
		FanName[78] = "捉五";
		FanName[79] = "单钓将";
		FanName[80] = "自摸";
		FanName[81] = "花牌";
		FanName[82] = "天和";
		FanName[83] = "地和";
		FanName[84] = "人和";
		FanName[85] = "四方大发财";
		FanName[86] = "二五八将";
		FanName[87] = "幺九头";
		FanName[88] = "听牌";
		// 天和、地和、人和、四方大发财、二五八将、幺九头、 花牌
		for (int i = 0; i < 4; i++) {
			// randomIds entries must lie in 0..11 to index RoleName.
			game.players[i].name = RoleName[engine.randomIds[i]];
			playerDone[i] = false;
		}
		if (!this.engine.loggedIn) {
			Player player0 = game.players[0];
			Player player1 = game.players[1];
			Player player2 = game.players[2];
			Player player3 = game.players[3];
			// Play that is not logged in starts every seat at 10000 points.
			player0.score = player1.score = player2.score = player3.score = 10000;
			context.getPackageName();
			engine.hrbnewgame("com.raldebex.djmj".toCharArray());

			if (!engine.continuePlay) {
				GetGameInfo();
				playActionSounds();
			} else {
				// A saved game is restored only when hrbhaverec reports 1. Otherwise nothing is
				// loaded and GetGameInfo is not called here.
				if (engine.hrbhaverec() == 1) {
					engine.hrbloadgame();
					GetGameInfo();
					playActionSounds();
					this.GetPlayerScore();
					engine.hrbgetplayerid(gameData);
					// Seat ids are replaced from the saved game after the names above were already
					// assigned from the old ids.
					for (int i = 0; i < 4; i++)
						engine.randomIds[i] = gameData[i];
				}
			}
		}
		nAllTop = 0;
		nAllLeft = 0;
	}

	/**
	 * Plays voice effects for the current engine state. Ids below 3 select the isGirl sound set.
	 */
	private void playActionSounds() {
		// Not reset per seat, so after any seat has bDrawPlay, later seats' chi, peng and gang
		// sounds also play.
		boolean isDraw = false;
		CharPair mjTile = new CharPair();
		for (int k = 0; k < 4; k++) {
			boolean isGirl = engine.randomIds[k] < 3;
			if (game.players[k].bDrawPlay) {
				mjTile.second = game.players[k].PlayedMj.second;
				mjTile.first = game.players[k].PlayedMj.first;
				if (isGirl)
					zhenrenyuyin(mjTile.second, mjTile.first, true);
				else
					zhenrenyuyin(mjTile.second, mjTile.first, false);

				isDraw = true;
			}

			// 吃牌
			if ((game.players[k].action == atchi || game.players[k].action == atchiting)
					&& engine.initialized && isDraw) {

				if (isGirl)
					MelsaliaApplication.getInstance().soundPool.play(113);
				else
					MelsaliaApplication.getInstance().soundPool.play(72);
			}
			// 碰牌
			if (game.players[k].action == 1 && engine.initialized && isDraw) {
				if (isGirl)
					MelsaliaApplication.getInstance().soundPool.play(108);
				else
					MelsaliaApplication.getInstance().soundPool.play(67);
			}
			// 杠牌
			if (game.players[k].action == 2 && engine.initialized && isDraw) {
				if (isGirl)
					MelsaliaApplication.getInstance().soundPool.play(110);
				else
					MelsaliaApplication.getInstance().soundPool.play(69);
			}
			// 胡
			if ((game.players[k].bhu || game.players[k].action == 3)
					&& engine.initialized) {
				if (isGirl)
					MelsaliaApplication.getInstance().soundPool.play(111);
				else
					MelsaliaApplication.getInstance().soundPool.play(70);
			}
			if (game.players[k].HandMj.second == 4)
				TLog.e("buhua", k + "抓到补花了");
			// 补花音效
			if (game.players[k].bHand && game.players[k].HandMj.second == 4
					&& engine.initialized) {
				if (isGirl)
					MelsaliaApplication.getInstance().soundPool.play(112);
				else
					MelsaliaApplication.getInstance().soundPool.play(71);
			}

		}
	}

	/**
	 * Maps a touch to a hand tile and copies it into players[0].PlayedMj. The copy happens even
	 * when the result is false. The result is true only when that tile's m_bEnabled flag is set.
	 */
	public boolean ChooseMj(int x, int y) {
		int y1, x1;
		if (nWidth >= 800) {
			// The hand is right-aligned, leaving one tile width for the drawn tile plus a margin.
			// For example, on 480x320 with 7 cards: x1 = 480-315-45-10 = 110 and y1 = 320-71-10 =
			// 239.
			x1 = 0 + changePix_X(800) - mjwidth * game.players[0].CardNum - mjwidth
					- changePix_X(20);
			y1 = changePix_Y(480) - mjheight - changePix_Y(10);
		} else {
			x1 = 480 + nAllLeft - mjwidth * game.players[0].CardNum - mjwidth - 10;
			y1 = nHeight - mjheight - 10;
		}
		// While cancelButton is shown, no tile can be chosen until handChosen is set.
		if (cancelButton.Visibled == true && handChosen == false) {
			return false;
		}
		if (game.optionFlag == false)
			return false;
		if (y >= y1 && y <= y1 + mjheight) {
			if (x >= x1 && x <= x1 + mjwidth * game.players[0].CardNum) {
				int nTemp = (x - x1) / mjwidth;
				CopyMj(game.players[0].PlayedMj, game.players[0].Mj[nTemp]);
				if (game.players[0].m_bEnabled[nTemp] == true)
					return true;
				else
					return false;
			} else {
				// The drawn tile sits right of the hand, and its enable flag is stored at index
				// CardNum, just after the hand's entries.
				if (game.players[0].bHand == true) {
					if (nWidth >= 800) {
						if (x >= 0 + changePix_X(800) - mjwidth
								&& x <= 0 + changePix_X(800)) {
							CopyMj(game.players[0].PlayedMj, game.players[0].HandMj);
							if (game.players[0].m_bEnabled[game.players[0].CardNum] == true)
								return true;
							else
								return false;
						} else
							return false;
					} else {
						if (x >= 480 + nAllLeft - mjwidth
								&& x <= 480 + nAllLeft) {
							CopyMj(game.players[0].PlayedMj, game.players[0].HandMj);
							if (game.players[0].m_bEnabled[game.players[0].CardNum] == true)
								return true;
							else
								return false;
						} else
							return false;
					}
				} else
					return false;
			}

		} else {
			return false;
		}
	}

	public void CopyMj(CharPair MjDes, CharPair MjSor) {
		MjDes.first = MjSor.first;
		MjDes.second = MjSor.second;
	}

	/**
	 * Index layout: WAN 0-8, TIAO 9-17, TONG 18-26, ZI 27-33; for example, TONG rank 5 gives 18+4
	 * = 22. BUHUA maps to 34 and above, so flower tiles are never drawn here.
	 */
	public void DrawCCMj(Canvas c, CharPair paramMJCardInfo, int x, int y,
			int width) {
		// tile index is the suit's offset plus rank - 1; an empty tile keeps index 1
		int i = 1;

		if (!((paramMJCardInfo.second == 0) && (paramMJCardInfo.first == 0))) {
			switch (paramMJCardInfo.second) {
			case TIAO:
				i = 9 + (paramMJCardInfo.first - 1);
				break;
			case TONG:
				i = 18 + (paramMJCardInfo.first - 1);
				break;
			case ZI:
				i = 27 + (paramMJCardInfo.first - 1);
				break;
			case BUHUA:
				i = 34 + (paramMJCardInfo.first - 1);
				break;
			default:
				i = paramMJCardInfo.first - 1;
			}
		}
		if ((i < 0) || (i >= 34))
			return;
		Bitmap bitmap = null;
		// width selects the bitmap set, not a size. Values other than 0..3 draw nothing.
		switch (width) {
		case 0:
			bitmap = bottomDiscTiles[i];
			break;
		case 1:
			bitmap = handBitmaps2[i];
			break;
		case 2:
			bitmap = discardBitmaps[i];
			break;
		case 3:
			bitmap = handBitmaps[i];
			break;
		default:
			return;
		}
		Utils.JoyDraw(c, bitmap, x, y, null);
	}

	/**
	 * Same as DrawCCMj, but clipped to one tile frame. Sets 0 and 1 are trimmed changePix_Y(14)
	 * from the bottom. Frame size is taken from element 0, so each set needs uniformly sized
	 * bitmaps.
	 */
	public void DrawCCMjNull(Canvas c, CharPair paramMJCardInfo, int x,
			int y, int width) {
		int i = 1;

		if (!((paramMJCardInfo.second == 0) && (paramMJCardInfo.first == 0))) {
			switch (paramMJCardInfo.second) {
			case TIAO:
				i = 9 + (paramMJCardInfo.first - 1);
				break;
			case TONG:
				i = 18 + (paramMJCardInfo.first - 1);
				break;
			case ZI:
				i = 27 + (paramMJCardInfo.first - 1);
				break;
			case BUHUA:
				i = 34 + (paramMJCardInfo.first - 1);
				break;
			default:
				i = paramMJCardInfo.first - 1;
			}
		}
		if ((i < 0) || (i >= 34)) {
			return;
		}
		// The save/restore pair keeps the clip from leaking into later drawing. It also runs when
		// width is out of range.
		c.save();
		Bitmap bitmap = null;
		switch (width) {
		case 0:
			c.clipRect(x, y, x + bottomDiscTiles[0].getWidth(), bottomDiscTiles[0]
					.getHeight()
					+ y - changePix_Y(14));
			bitmap = bottomDiscTiles[i];
			Utils.JoyDraw(c, bitmap, x, y, null);
			break;
		case 1:
			c.clipRect(x, y, x + handBitmaps2[0].getWidth(), handBitmaps2[0]
					.getHeight()
					+ y - changePix_Y(14));
			bitmap = handBitmaps2[i];
			Utils.JoyDraw(c, bitmap, x, y, null);
			break;
		case 2:
			c.clipRect(x, y, x + discardBitmaps[0].getWidth(), discardBitmaps[0]
					.getHeight()
					+ y);
			bitmap = discardBitmaps[i];
			Utils.JoyDraw(c, bitmap, x, y, null);
			break;
		case 3:
			c.clipRect(x, y, x + handBitmaps[0].getWidth(), handBitmaps[0]
					.getHeight()
					+ y);
			bitmap = handBitmaps[i];
			Utils.JoyDraw(c, bitmap, x, y, null);
			break;
		default:
		}

		c.restore();
	}

	/**
	 * Like DrawCCMjNull, but the bottom trim is a fixed 20 pixels and is not scaled by
	 * changePix_Y.
	 */
	public void DrawCCMjNullH(Canvas c, CharPair paramMJCardInfo, int x,
			int y, int width) {
		int i = 1;

		if (!((paramMJCardInfo.second == 0) && (paramMJCardInfo.first == 0))) {
			switch (paramMJCardInfo.second) {
			case TIAO:
				i = 9 + (paramMJCardInfo.first - 1);
				break;
			case TONG:
				i = 18 + (paramMJCardInfo.first - 1);
				break;
			case ZI:
				i = 27 + (paramMJCardInfo.first - 1);
				break;
			case BUHUA:
				i = 34 + (paramMJCardInfo.first - 1);
				break;
			default:
				i = paramMJCardInfo.first - 1;
			}
		}
		if ((i < 0) || (i >= 34)) {
			return;
		}
		c.save();
		Bitmap bitmap = null;
		switch (width) {
		case 0:
			c.clipRect(x, y, x + bottomDiscTiles[0].getWidth(), bottomDiscTiles[0]
					.getHeight()
					+ y - 20);
			bitmap = bottomDiscTiles[i];
			Utils.JoyDraw(c, bitmap, x, y, null);
			break;
		case 1:
			c.clipRect(x, y, x + handBitmaps2[0].getWidth(), handBitmaps2[0]
					.getHeight()
					+ y - 20);
			bitmap = handBitmaps2[i];
			Utils.JoyDraw(c, bitmap, x, y, null);
			break;
		case 2:
			c.clipRect(x, y, x + discardBitmaps[0].getWidth(), discardBitmaps[0]
					.getHeight()
					+ y);
			bitmap = discardBitmaps[i];
			Utils.JoyDraw(c, bitmap, x, y, null);
			break;
		case 3:
			c.clipRect(x, y, x + handBitmaps[0].getWidth(), handBitmaps[0]
					.getHeight()
					+ y);
			bitmap = handBitmaps[i];
			Utils.JoyDraw(c, bitmap, x, y, null);
			break;
		default:
		}

		c.restore();
	}

	Game game;


	
	public void DrawCCMjNullM(Canvas canvas, CharPair tp, int x, int y, int type) {
		// Kind 0 with value 0 skips the switch and keeps index 0. Otherwise the index is the kind
		// base plus value - 1. For example, kind 2 with value 5 gives 18 + 4 = 22. Any kind other
		// than 1 or 2 falls back to the 万 base of 0.
		int nGroup = (tp.second == 0 && tp.first == 0 ? 0 : 1);
		if (nGroup != 0) {
			nGroup = 0;
			switch (tp.second) {
			case 1: // 条子
				nGroup = 9;
				break;
			case 2: // 饼
				nGroup = 18;
				break;
			default: // 万
				nGroup = 0;
				break;
			}
			nGroup += (tp.first - 1);// 共27张牌
		}
		// Indices outside 0..26 draw nothing, so a bad value fails silently instead of indexing
		// out of the arrays.
		if (nGroup >= 0 && nGroup < 27) {
			// The clip is set between save and restore, so it never limits later drawing on the
			// same canvas. A type outside 0..3 still saves and restores but draws nothing.
			canvas.save();
			if(type==0){
				// The clip is sized from element 0, so every bitmap in a set is expected to share
				// one size. The bottom 14 px of the bitmap are cut off here.
				canvas.clipRect(x, y, x
						+ bottomDiscTiles[0].getWidth(), y+bottomDiscTiles[0].getHeight()-14);

				Utils.JoyDraw(canvas, bottomDiscTiles[nGroup], x, y, null);
			}
			else if (type == 1) {// hand
				canvas.clipRect(x, y, x
						+ handBitmaps2[0].getWidth(), y+this.handBitmaps2[0].getHeight()-13);
				Utils.JoyDraw(canvas, handBitmaps2[nGroup], x, y, null);
			} else if (type == 2) {// disc
				canvas.clipRect(x, y, x + discardBitmaps[0].getWidth(), y+discardBitmaps[0].getHeight());
				Utils.JoyDraw(canvas, discardBitmaps[nGroup], x, y, null);
			} else if (type == 3) {// ownpack
				canvas.clipRect(x, y, x + handBitmaps[0].getWidth(), handBitmaps[0].getHeight()+y);
				Utils.JoyDraw(canvas, handBitmaps[nGroup], x, y, null);
			} 

	        canvas.restore();
		}
	}



	/**
	 * The index rules match DrawCCMjNullM but add 风 at base 27 and 箭 at base 34. Only indices
	 * 0..33 reach the canvas, and any other index is skipped.
	 */
	public void DrawCCMjNullPad(Canvas canvas, CharPair tp, int x, int y, int type) {
		int nGroup = (tp.second == 0 && tp.first == 0 ? 0 : 1);
		if (nGroup != 0) {
			nGroup = 0;
			switch (tp.second) {
			case 1: // 条子
				nGroup = 9;
				break;
			case 2: // 饼
				nGroup = 18;
				break;
			case 3: // 风
				nGroup = 27;
				break;
			case 4: // 箭
				nGroup = 34;
				break;
			default: // 万
				nGroup = 0;
				break;
			}
			nGroup += (tp.first - 1);
		}
		if (nGroup >= 0 && nGroup < 34) {
			canvas.save();
			if(type==0){
				canvas.clipRect(x, y, x
						+ bottomDiscTiles[0].getWidth(), y+bottomDiscTiles[0].getHeight()-14);
				Utils.JoyDraw(canvas, bottomDiscTiles[nGroup], x, y, null);
			}
			else if (type == 1) {// hand
				// The hand clip here cuts 20 px off the bottom, not the 13 px that DrawCCMjNullM
				// uses.
				canvas.clipRect(x, y, x
						+ handBitmaps2[0].getWidth(), y+this.handBitmaps2[0].getHeight()-20);
				Utils.JoyDraw(canvas, handBitmaps2[nGroup], x, y, null);
			} else if (type == 2) {// disc
				canvas.clipRect(x, y, x + discardBitmaps[0].getWidth(), y+discardBitmaps[0].getHeight());

				Utils.JoyDraw(canvas, discardBitmaps[nGroup], x, y, null);
			} else if (type == 3) {// ownpack
				canvas.clipRect(x, y, x + handBitmaps[0].getWidth(), handBitmaps[0].getHeight()+y);
				
				Utils.JoyDraw(canvas, handBitmaps[nGroup], x, y, null);
			} 

			canvas.restore();
		}
	}



	/**
	 * The four slots are recomputed from design coordinates on every call, so the scaling follows
	 * the current nWidth and nHeight. flatPositions and game.players both need at least 4 entries.
	 */
	public void DrawFlatAction(Canvas canvas) {
		
		int x1 = changePix_X(370, nWidth);
		int y1 = changePix_Y(280, nHeight);
		this.flatPositions[0].first = x1+0;
		this.flatPositions[0].second = y1+0;

		x1 = changePix_X(615, nWidth);
		y1 = changePix_Y(145+5, nHeight);
		this.flatPositions[1].first = x1+0;
		this.flatPositions[1].second = y1+0;

		x1 = changePix_X(370, nWidth);
		y1 = changePix_Y(75, nHeight);
		this.flatPositions[2].first = x1+0;
		this.flatPositions[2].second = y1+0;

		x1 = changePix_X(130, nWidth);
		y1 = changePix_Y(145+5, nHeight);
		this.flatPositions[3].first = x1+0;
		this.flatPositions[3].second = y1+0;

		for (int i = 0; i < 4; i++) {
			Bitmap bmp = null;
			// Action n from 1 to 6 draws actionBitmaps[n - 1]. Other values, including 0, draw
			// nothing for that seat.
			switch (this.game.players[i].action) {
			case 1:
				bmp = this.actionBitmaps[0];
				Utils.JoyDraw(canvas, bmp, flatPositions[i].first, this.flatPositions[i].second,null);
				break;

			case 2:
				bmp = this.actionBitmaps[1];
				Utils.JoyDraw(canvas, bmp, flatPositions[i].first, this.flatPositions[i].second,null);
				break;
			case 3:
				bmp = this.actionBitmaps[2];
				Utils.JoyDraw(canvas, bmp, flatPositions[i].first, this.flatPositions[i].second,null);
				break;
			case 4:
				bmp = this.actionBitmaps[3];
				Utils.JoyDraw(canvas, bmp, flatPositions[i].first, this.flatPositions[i].second,null);
				break;
			case 5:
				bmp = this.actionBitmaps[4];
				Utils.JoyDraw(canvas, bmp, flatPositions[i].first, this.flatPositions[i].second,null);
				break;
			case 6:
				bmp = this.actionBitmaps[5];
				Utils.JoyDraw(canvas, bmp, flatPositions[i].first, this.flatPositions[i].second,null);
				break;
			default:
				break;
			}

		}

	}

	
	/**
	 * Unlike DrawFlatAction, this handles only actions 1 to 4, and its positions are fixed offsets
	 * from nAllLeft and nAllTop with no scaling.
	 */
	public void DrawFlatActionH(Canvas canvas) {
		this.flatPositions[0].first = this.nAllLeft+520;
		this.flatPositions[0].second = this.nAllTop+372;

		this.flatPositions[1].first = this.nAllLeft+774;
		this.flatPositions[1].second = this.nAllTop+300;

		this.flatPositions[2].first = this.nAllLeft+530;
		this.flatPositions[2].second = this.nAllTop+110;

		this.flatPositions[3].first = this.nAllLeft+154;
		this.flatPositions[3].second = this.nAllTop+300;

		for (int i = 0; i < 4; i++) {
			Bitmap bmp = null;
			switch (this.game.players[i].action) {
			case 1:
				bmp = this.actionBitmaps[0];
				Utils.JoyDraw(canvas, bmp, flatPositions[i].first, this.flatPositions[i].second,null);
				break;

			case 2:
				bmp = this.actionBitmaps[1];
				Utils.JoyDraw(canvas, bmp, flatPositions[i].first, this.flatPositions[i].second,null);
				break;
			case 3:
				bmp = this.actionBitmaps[2];
				Utils.JoyDraw(canvas, bmp, flatPositions[i].first, this.flatPositions[i].second,null);
				break;
			case 4:
				bmp = this.actionBitmaps[3];
				Utils.JoyDraw(canvas, bmp, flatPositions[i].first, this.flatPositions[i].second,null);
				break;
			default:
				break;
			}

		}
	}

	
	public void DrawFlatActionM(Canvas canvas) {
		this.flatPositions[0].first = this.nAllLeft+220;
		this.flatPositions[0].second = this.nAllTop+160;

		this.flatPositions[1].first = this.nAllLeft+370;
		this.flatPositions[1].second = this.nAllTop+105;

		this.flatPositions[2].first = this.nAllLeft+220;
		this.flatPositions[2].second = this.nAllTop+60;

		this.flatPositions[3].first = this.nAllLeft+70;
		this.flatPositions[3].second = this.nAllTop+105;

		for (int i = 0; i < 4; i++) {
			Bitmap bmp = null;
			switch (this.game.players[i].action) {
			case 1:
				bmp = this.actionBitmaps[0];
				Utils.JoyDraw(canvas, bmp, flatPositions[i].first, this.flatPositions[i].second,null);
				break;

			case 2:
				bmp = this.actionBitmaps[1];
				Utils.JoyDraw(canvas, bmp, flatPositions[i].first, this.flatPositions[i].second,null);
				break;
			case 3:
				bmp = this.actionBitmaps[2];
				Utils.JoyDraw(canvas, bmp, flatPositions[i].first, this.flatPositions[i].second,null);
				break;
			case 4:
				bmp = this.actionBitmaps[3];
				Utils.JoyDraw(canvas, bmp, flatPositions[i].first, this.flatPositions[i].second,null);
				break;
			default:
				break;
			}

		}
	}

	
	public void DrawFlatActionPad(Canvas canvas) {
		this.flatPositions[0].first = this.nAllLeft+757;
		this.flatPositions[0].second = this.nAllTop+435;

		this.flatPositions[1].first = this.nAllLeft+1015;
		this.flatPositions[1].second = this.nAllTop+150;

		this.flatPositions[2].first = this.nAllLeft+745;
		this.flatPositions[2].second = this.nAllTop+100;

		this.flatPositions[3].first = this.nAllLeft+250;
		this.flatPositions[3].second = this.nAllTop+200;

		for (int i = 0; i < 4; i++) {
			Bitmap bmp = null;
			switch (this.game.players[i].action) {
			case 1:
				bmp = this.actionBitmaps[0];
				Utils.JoyDraw(canvas, bmp, flatPositions[i].first, this.flatPositions[i].second,null);
				break;

			case 2:
				bmp = this.actionBitmaps[1];
				Utils.JoyDraw(canvas, bmp, flatPositions[i].first, this.flatPositions[i].second,null);
				break;
			case 3:
				bmp = this.actionBitmaps[2];
				Utils.JoyDraw(canvas, bmp, flatPositions[i].first, this.flatPositions[i].second,null);
				break;
			case 4:
				bmp = this.actionBitmaps[3];
				Utils.JoyDraw(canvas, bmp, flatPositions[i].first, this.flatPositions[i].second,null);
				break;
			default:
				break;
			}

		}
	}


	public void DrawFlatAvatar(Canvas canvas) {
		// Avatars, names and scores are drawn only while engine.loggedIn is false.
		if (this.engine.loggedIn == true)
			return;

		int b1x = this.changePix_X(0, this.nWidth);
		int b1y = this.changePix_Y(329, this.nHeight);

		int b2x = this.changePix_X(750, this.nWidth);
		int b2y = this.changePix_Y(110, this.nHeight);

		int b3x = this.changePix_X(550, this.nWidth);
		int b3y = this.changePix_Y(0, this.nHeight);

		int b4x = this.changePix_X(0, this.nWidth);
		int b4y = this.changePix_Y(110, this.nHeight);

		int b1rx = this.changePix_X(55, this.nWidth);
		int b1ry = this.changePix_Y(339, this.nHeight);

		int b2rx = this.changePix_X(725, this.nWidth);
		int b2ry = this.changePix_Y(170, this.nHeight);

		int b3rx = this.changePix_X(600, this.nWidth);
		int b3ry = this.changePix_Y(0, this.nHeight);

		int b4rx = this.changePix_X(0, this.nWidth);
		int b4ry = this.changePix_Y(170, this.nHeight);

		int b1sx = this.changePix_X(55, this.nWidth);
		int b1sy = this.changePix_Y(364, this.nHeight);

		int b2sx = this.changePix_X(725, this.nWidth);
		int b2sy = this.changePix_Y(195, this.nHeight);

		int b3sx = this.changePix_X(600, this.nWidth);
		int b3sy = this.changePix_Y(25, this.nHeight);

		int b4sx = this.changePix_X(0, this.nWidth);
		int b4sy = this.changePix_Y(195, this.nHeight);

		// Each randomIds value indexes both avatarBitmaps and RoleName, so both arrays must cover
		// every id it can hold.
		Utils.JoyDraw(canvas, this.avatarBitmaps[engine.randomIds[0]], b1x, b1y, null);
		Utils.JoyDraw(canvas, this.avatarBitmaps[engine.randomIds[1]], b2x, b2y, null);
		Utils.JoyDraw(canvas, this.avatarBitmaps[engine.randomIds[2]], b3x, b3y, null);
		Utils.JoyDraw(canvas, this.avatarBitmaps[engine.randomIds[3]], b4x, b4y, null);

		Paint paint = new Paint();

		paint.setColor(Color.WHITE);
		paint.setTextSize(Utils.changePix_Y(22));
		paint.setAntiAlias(true); // 设置画笔的锯齿效果
		// drawText places the baseline at y, so the extra 20 scaled px keeps the name below the
		// point given.
		canvas.drawText(this.RoleName[engine.randomIds[0]], b1rx, b1ry + Utils.changePix_Y(20), paint);
		canvas.drawText(this.RoleName[engine.randomIds[1]], b2rx, b2ry + Utils.changePix_Y(20), paint);
		canvas.drawText(this.RoleName[engine.randomIds[2]], b3rx, b3ry + Utils.changePix_Y(20), paint);
		canvas.drawText(this.RoleName[engine.randomIds[3]], b4rx, b4ry + Utils.changePix_Y(20), paint);

		DrawNum(canvas, this.game.players[0].score, b1sx, b1sy);
		DrawNum(canvas, this.game.players[1].score, b2sx, b2sy);
		DrawNum(canvas, this.game.players[2].score, b3sx, b3sy);
		DrawNum(canvas, this.game.players[3].score, b4sx, b4sy);

	}


	public void DrawFlatAvatarM(Canvas canvas) {
		if (this.engine.loggedIn == true)
			return;


		// The offsets use the sizes of avatarBitmaps[0..3] rather than the picked avatar, so every
		// avatar is expected to have the same size. Seat 0 sits above the mjheight strip at the
		// bottom.
		Utils.JoyDraw(canvas, this.avatarBitmaps[engine.randomIds[0]], 0, nHeight-this.avatarBitmaps[0].getHeight()-mjheight, null);
		Utils.JoyDraw(canvas, this.avatarBitmaps[engine.randomIds[1]], nWidth-this.avatarBitmaps[1].getWidth(), 80, null);
		Utils.JoyDraw(canvas, this.avatarBitmaps[engine.randomIds[2]], nAllLeft+320, 0, null);
		Utils.JoyDraw(canvas, this.avatarBitmaps[engine.randomIds[3]], 0, 80, null);

		DrawNum(canvas, this.game.players[0].score, this.avatarBitmaps[0].getWidth()+5, nHeight-31-mjheight+17);
		DrawNum(canvas, this.game.players[1].score, nWidth-this.avatarBitmaps[1].getWidth(), this.avatarBitmaps[1].getHeight()+80+11+6);
		DrawNum(canvas, this.game.players[2].score, nAllLeft+320+this.avatarBitmaps[2].getWidth(), 17);
		DrawNum(canvas, this.game.players[3].score, 0, this.avatarBitmaps[3].getHeight()+80+11+6);

	}



	/**
	 * m_hwmj needs at least 72 entries, one per wall stack. 0..17 is the bottom row, 18..35 the
	 * left column, 36..53 the top row and 54..71 the right column. An entry of 2 draws two stacked
	 * tiles, 1 draws one, and any other value leaves the slot empty. The values are compared as
	 * numbers, not as the characters '1' or '2'.
	 */
	public void DrawFlatCC(Canvas canvas, char[] m_hwmj) {

		// This centres 18 tile widths horizontally. With nWidth 480 and a 20 px tile, (480 - 360)
		// / 2 = 60 is the left edge of the first tile.
		int jian = (nWidth - this.ccBitmaps[0].getWidth() * 18) / 2;
		for (int i = 0; i < 18; i++) {
			if (m_hwmj[36 + i] == 2) {
				Utils.JoyDraw(canvas, this.ccBitmaps[0], jian + i
						* this.ccBitmaps[0].getWidth(), nAllTop + ccOffset + 62,
						null);
				// The second tile of a stack is drawn 5 px higher and after the first, so it
				// overlaps the lower tile.
				Utils.JoyDraw(canvas, this.ccBitmaps[0], jian + i
						* this.ccBitmaps[0].getWidth(), nAllTop + ccOffset + 62-5,
						null);

			} else if(m_hwmj[36 + i] ==1) {
				Utils.JoyDraw(canvas, this.ccBitmaps[0], jian + i
						* this.ccBitmaps[0].getWidth(), nAllTop + ccOffset + 62,
						null);
			}
		}
		for (int i = 0; i < 18; i++) {
			// Reading 17 - i puts entry 17 at the left end and entry 0 at the right end of the
			// bottom row.
			if (m_hwmj[17 - i] == 2) {
				Utils.JoyDraw(canvas, this.ccBitmaps[0], jian + i
						* this.ccBitmaps[0].getWidth(), nAllTop + ccOffset + 300,
						null);
				Utils.JoyDraw(canvas, this.ccBitmaps[0], jian + i
						* this.ccBitmaps[0].getWidth(), nAllTop + ccOffset + 300-5,
						null);
			}
			else if(m_hwmj[17 - i] ==1) {
				Utils.JoyDraw(canvas, this.ccBitmaps[0], jian + i
						* this.ccBitmaps[0].getWidth(), nAllTop + ccOffset + 300,
						null);
			}
		}
		// ccOffset shifts both the rows and the columns, so changing it moves the whole wall down
		// together.
		int shu = nAllTop +50+ ccOffset;
		// The columns step 15 px per stack, and the upper tile sits 8 px higher. For i = 3 the
		// tile sits at shu + 45 and its upper copy at shu + 37.
		for (int i = 0; i < 18; i++) {
			// Reading 35 - i puts entry 35 at the top and entry 18 at the bottom of the left
			// column.
			if (m_hwmj[35 - i] == 2) {
				Utils.JoyDraw(canvas, this.ccBitmaps[1], nAllLeft + 142, shu + i * 15,
						null);
				Utils.JoyDraw(canvas, this.ccBitmaps[1], nAllLeft + 142, shu + i * 15-8,
						null);
			}
			else if(m_hwmj[35 - i] ==1) {
				Utils.JoyDraw(canvas, this.ccBitmaps[1], nAllLeft + 142, shu + i * 15,
						null);
			}
		}
		for (int i = 0; i < 18; i++) {
			if (m_hwmj[54 + i] == 2) {
				Utils.JoyDraw(canvas, this.ccBitmaps[1], nAllLeft + 620, shu + i * 15,
						null);
				Utils.JoyDraw(canvas, this.ccBitmaps[1], nAllLeft + 620, shu + i * 15-8,
						null);
			}
			else if(m_hwmj[54 + i]==1) {
				Utils.JoyDraw(canvas, this.ccBitmaps[1], nAllLeft + 620, shu + i * 15,
						null);
			}
		}

	}


	/**
	 * This uses the same 72-entry layout as DrawFlatCC, with fixed row tops. Columns step 19 px
	 * and stacked row tiles are raised 10 px.
	 */
	public void DrawFlatCCH(Canvas canvas, char[] m_hwmj) {

		int jian = (nWidth - this.ccBitmaps[0].getWidth() * 18) / 2;
		for (int i = 0; i < 18; i++) {
			if (m_hwmj[36 + i] == 2) {
				Utils.JoyDraw(canvas, this.ccBitmaps[0], jian + i
						* this.ccBitmaps[0].getWidth(), nAllTop + 90+30,
						null);
				Utils.JoyDraw(canvas, this.ccBitmaps[0], jian + i
						* this.ccBitmaps[0].getWidth(), nAllTop + 90+30-10,
						null);

			} else if(m_hwmj[36 + i] ==1) {
				Utils.JoyDraw(canvas, this.ccBitmaps[0], jian + i
						* this.ccBitmaps[0].getWidth(), nAllTop +90+30,
						null);
			}
		}
		for (int i = 0; i < 18; i++) {
			if (m_hwmj[17 - i] == 2) {
				Utils.JoyDraw(canvas, this.ccBitmaps[0], jian + i
						* this.ccBitmaps[0].getWidth(), nAllTop + 459,
						null);
				Utils.JoyDraw(canvas, this.ccBitmaps[0], jian + i
						* this.ccBitmaps[0].getWidth(), nAllTop + 459-10,
						null);
			}
			else if(m_hwmj[17 - i] ==1) {
				Utils.JoyDraw(canvas, this.ccBitmaps[0], jian + i
						* this.ccBitmaps[0].getWidth(), nAllTop + 459,
						null);
			}
		}
		int shu = nAllTop +95;
		for (int i = 0; i < 18; i++) {
			if (m_hwmj[35 - i] == 2) {
				Utils.JoyDraw(canvas, this.ccBitmaps[1], nAllLeft + 143, shu + i * 19,
						null);
				Utils.JoyDraw(canvas, this.ccBitmaps[1], nAllLeft + 143, shu + i * 19-8,
						null);
			}
			else if(m_hwmj[35 - i] ==1) {
				Utils.JoyDraw(canvas, this.ccBitmaps[1], nAllLeft + 143, shu + i * 19,
						null);
			}
		}
		for (int i = 0; i < 18; i++) {
			if (m_hwmj[54 + i] == 2) {
				Utils.JoyDraw(canvas, this.ccBitmaps[1], nAllLeft + 800, shu + i * 19,
						null);
				Utils.JoyDraw(canvas, this.ccBitmaps[1], nAllLeft + 800, shu + i * 19-8,
						null);
			}
			else if(m_hwmj[54+ i]==1) {
				Utils.JoyDraw(canvas, this.ccBitmaps[1], nAllLeft + 800, shu + i * 19,
						null);
			}
		}

	}


    /**
     * Draws the wall from SS, which needs at least 72 entries in four runs of 18. Going 0-17 right
     * to left along the bottom, 18-35 up the left, 36-53 left to right along the top and 54-71
     * down the right makes one continuous clockwise ring. An entry of 2 draws a stack of two
     * tiles, 1 draws a single tile, and any other value leaves the slot empty.
     */
    public void DrawFlatCCM(Canvas canvas, char[] SS) {
        int i;
        int k, x, y;
        //底牌
        x = (nWidth - ccBitmaps[0].getWidth() * 18) / 2 + nAllLeft;
        // x centres the 18 stacks horizontally. For example, with nWidth 480 and a tile 20 wide:
        // (480 - 360) / 2 = 60, plus nAllLeft.
        for (i = 0; i < 18; i++) {
            k = 36 + i;
            if (SS[k] == 2) {
                // The lower tile goes first and the upper one 3 px higher, so the upper tile is
                // painted over the lower.
                Utils.JoyDraw(canvas, ccBitmaps[0], x + i * ccBitmaps[0].getWidth(),
                        nAllTop + 50 + 26, null);
                Utils.JoyDraw(canvas, ccBitmaps[0], x + i * ccBitmaps[0].getWidth(),
                        nAllTop + 50 + 26 - 3, null);
            } else if (SS[k] == 1) {
                Utils.JoyDraw(canvas, ccBitmaps[0], x + i * ccBitmaps[0].getWidth(),
                        nAllTop + 50 + 26, null);
            }
        }
        // 下边牌
        for (i = 0; i < 18; i++) {
            k = 17 - i;
            if (SS[k] == 2) {
                Utils.JoyDraw(canvas, ccBitmaps[0], x + i * ccBitmaps[0].getWidth(),
                        nAllTop + 30 + 217, null);
                Utils.JoyDraw(canvas, ccBitmaps[0], x + i * ccBitmaps[0].getWidth(),
                        nAllTop + 30 + 217 - 3, null);
            } else if (SS[k] == 1) {
                Utils.JoyDraw(canvas, ccBitmaps[0], x + i * ccBitmaps[0].getWidth(),
                        nAllTop + 30 + 217, null);
            }
        }
        //左边牌
        y = nAllTop + 42 + 20;
        for (i = 0; i < 18; i++) {
            k = 35 - i;
            if (SS[k] == 2) {
                Utils.JoyDraw(canvas, ccBitmaps[1], nAllLeft + 70, y + i * 9, null);
                Utils.JoyDraw(canvas, ccBitmaps[1], nAllLeft + 70, y + i * 9 - 4, null);
            } else if (SS[k] == 1) {
                Utils.JoyDraw(canvas, ccBitmaps[1], nAllLeft + 70, y + i * 9, null);
            }
        }
        //右边牌
        for (i = 0; i < 18; i++) {
            k = 54 + i;
            if (SS[k] == 2) {
                Utils.JoyDraw(canvas, ccBitmaps[1], nAllLeft + 390, y + i * 9, null);
                Utils.JoyDraw(canvas, ccBitmaps[1], nAllLeft + 390, y + i * 9 - 4, null);
            } else if (SS[k] == 1) {
                Utils.JoyDraw(canvas, ccBitmaps[1], nAllLeft + 390, y + i * 9, null);
            }
        }
    }


    /**
     * Same SS ring and value rules as DrawFlatCCM, with wider spacing and a 10 px stack lift (8 px
     * on the sides).
     */
    public void DrawFlatCCPad(Canvas canvas, char[] SS) {
        int i;
        int k, x, y;
        x = (nWidth - ccBitmaps[0].getWidth() * 18) / 2;
        for (i = 0; i < 18; i++) {
            k = 36 + i;
            if (SS[k] == 2) {
                Utils.JoyDraw(canvas, ccBitmaps[0], x + i * ccBitmaps[0].getWidth(),
                        nAllTop + 135, null);
                Utils.JoyDraw(canvas, ccBitmaps[0], x + i * ccBitmaps[0].getWidth(),
                        nAllTop + 135 - 10, null);
            } else if (SS[k] == 1) {
                Utils.JoyDraw(canvas, ccBitmaps[0], x + i * ccBitmaps[0].getWidth(),
                        nAllTop + 135, null);
            }
        }
        for (i = 0; i < 18; i++) {
            k = 17 - i;
            if (SS[k] == 2) {
                Utils.JoyDraw(canvas, ccBitmaps[0], x + i * ccBitmaps[0].getWidth(),
                        nAllTop + 530, null);
                Utils.JoyDraw(canvas, ccBitmaps[0], x + i * ccBitmaps[0].getWidth(),
                        nAllTop + 530 - 10, null);
            } else if (SS[k] == 1) {
                Utils.JoyDraw(canvas, ccBitmaps[0], x + i * ccBitmaps[0].getWidth(),
                        nAllTop + 530, null);
            }
        }
        y = nAllTop + 180;
        for (i = 0; i < 18; i++) {
            k = 35 - i;
            if (SS[k] == 2) {
                Utils.JoyDraw(canvas, ccBitmaps[1], nAllLeft + 190, y + i * 19, null);
                Utils.JoyDraw(canvas, ccBitmaps[1], nAllLeft + 190, y + i * 19 - 8, null);
            } else if (SS[k] == 1) {
                Utils.JoyDraw(canvas, ccBitmaps[1], nAllLeft + 190, y + i * 19, null);
            }
        }
        for (i = 0; i < 18; i++) {
            k = 54 + i;
            if (SS[k] == 2) {
                Utils.JoyDraw(canvas, ccBitmaps[1], nAllLeft + 1030, y + i * 19, null);
                Utils.JoyDraw(canvas, ccBitmaps[1], nAllLeft + 1030, y + i * 19 - 8, null);
            } else if (SS[k] == 1) {
                Utils.JoyDraw(canvas, ccBitmaps[1], nAllLeft + 1030, y + i * 19, null);
            }
        }
    }


    /**
     * Lays out every player's discards as a pyramid of rows (columns on the sides). Each row holds
     * 2 fewer tiles than the one before and is indented by one tile, so it stays centred over the
     * previous row.
     */
    public void DrawFlatGived(Canvas canvas) {
        int k;
        int nNum, nNum2, x, y, rx, nUpLineMaxNum, nDownLineMaxNum;

        x = originX + 235 - 20;
        y = changePix_Y(333, nHeight);

        rx = changePix_X(x, nWidth);
        x = changePix_X(x, nWidth);
        nNum = changePix_X(32, nWidth);
        nNum2 = changePix_Y(48, nHeight);
        nUpLineMaxNum = 11;
        nDownLineMaxNum = 11;
        for (k = 0; k < game.players[0].GivedMjNum; k++) {
            // With 11 this breaks at k = 11, 20, 27, 32, 35, giving rows of 11, 9, 7, 5, 3, 1.
            // Once nDownLineMaxNum drops to 0 or below, every following tile starts a new one-tile
            // row.
            if (k == nUpLineMaxNum) {
                nDownLineMaxNum = nDownLineMaxNum - 2;
                if (nDownLineMaxNum <= 0)
                    nUpLineMaxNum = nUpLineMaxNum + 1;
                else
                    nUpLineMaxNum = nUpLineMaxNum + nDownLineMaxNum;

                // New rows rise by less than a full tile height, so consecutive rows overlap by
                // the scaled 10 px.
                y = y - (nNum2 - changePix_Y(10, nHeight));
                // The one-tile indent applies only while rows still shrink. After that, x stays
                // where the last tile was.
                if (nDownLineMaxNum > 0)
                    x = rx + nNum;
                rx = x;
            } else if (k != 0) {
                x = x + nNum;
            }
            givedXs[k] = x;
            givedYs[k] = y;
        }
        // Rows here stack upward, so they are drawn last-to-first. The earlier, lower rows are
        // then painted over the later, higher ones. This is why positions are buffered first.
        k = game.players[0].GivedMjNum - 1;
        while (k >= 0) {
            x = givedXs[k];
            y = givedYs[k];
            DrawCCMj(canvas, game.players[0].GivedMj[k], x, y, 0);
            k--;
        }
        // 上边
        x = originX + 500 + 40;
        y = changePix_Y(121, nHeight);
        nUpLineMaxNum = 11;
        nDownLineMaxNum = 11;
        rx = changePix_X(x, nWidth);
        x = changePix_X(x, nWidth);
        nNum = changePix_X(32, nWidth);
        nNum2 = changePix_Y(48, nHeight);
        for (k = 0; k < game.players[2].GivedMjNum; k++) {
            if (k == nUpLineMaxNum) {
                nDownLineMaxNum = nDownLineMaxNum - 2;
                if (nDownLineMaxNum <= 0)
                    nUpLineMaxNum = nUpLineMaxNum + 1;
                else
                    nUpLineMaxNum = nUpLineMaxNum + nDownLineMaxNum;

                y = y + (nNum2 - changePix_Y(10, nHeight));
                x = rx - nNum;
                rx = x;
            } else if (k != 0) {
                x = x - nNum;
            }
            DrawCCMj(canvas, game.players[2].GivedMj[k], x, y, 2);
        }
        // 左边
        y = changePix_Y(ccOffset + 100 - 10 - 10, nHeight);
        // On the side columns rx holds the starting y of the current column rather than an x.
        rx = changePix_Y(ccOffset + 100 - 10 - 10, nHeight);
        x = changePix_X(originX + 175 - 50, nWidth);
        x = changePix_X(originX + 175 - 50, nWidth);
        nUpLineMaxNum = 9;
        nDownLineMaxNum = 9;
        nNum = changePix_X(40, nWidth);
        nNum2 = changePix_Y(40, nHeight);
        for (k = 0; k < game.players[3].GivedMjNum; k++) {
            if (k == nUpLineMaxNum) {
                nDownLineMaxNum = nDownLineMaxNum - 2;
                if (nDownLineMaxNum <= 0)
                    nUpLineMaxNum = nUpLineMaxNum + 1;
                else
                    nUpLineMaxNum = nUpLineMaxNum + nDownLineMaxNum;

                x = x + nNum;
                // A new column starts one step below the previous column's start. With columns of
                // 9, 7, 5 tiles this keeps them centred.
                y = rx + (nNum2 - changePix_Y(17, nHeight));
                rx = y;
            } else if (k != 0) {
                y = y + (nNum2 - changePix_Y(17, nHeight));
            }
            DrawCCMj(canvas, game.players[3].GivedMj[k], x, y, 3);
        }
        // 右边
        x = changePix_X(originX + 570 + 50);
        changePix_X(originX + 570 + 50);
        y = changePix_Y(ccOffset + 255 - 10 + 20);
        rx = changePix_Y(ccOffset + 255 - 10 + 20);
        nUpLineMaxNum = 9;
        nDownLineMaxNum = 9;
        // nNum2 is not reset here, so the right side reuses the left side's scaled 40.
        for (k = 0; k < game.players[1].GivedMjNum; k++) {
            if (k == nUpLineMaxNum) {
                nDownLineMaxNum = nDownLineMaxNum - 2;
                if (nDownLineMaxNum <= 0)
                    nUpLineMaxNum = nUpLineMaxNum + 1;
                else
                    nUpLineMaxNum = nUpLineMaxNum + nDownLineMaxNum;

                // Right-side columns move left by the raw hand-tile bitmap width, not by a scaled
                // step.
                x = x - handBitmaps[0].getWidth();
                rx = rx - (nNum2 - changePix_Y(17, nHeight));
                y = rx;
            } else if (k != 0) {
                y = y - (nNum2 - changePix_Y(17, nHeight));
            }
            givedXs[k] = x;
            givedYs[k] = y;
        }
        // Columns here run upward, so they are drawn in reverse for the same overlap reason as
        // player 0. This reuses and overwrites the same buffers.
        k = game.players[1].GivedMjNum - 1;
        while (k >= 0) {
            x = givedXs[k];
            y = givedYs[k];
            DrawCCMj(canvas, game.players[1].GivedMj[k], x, y, 1);
            k--;
        }
    }


    /**
     * Same pyramid rule as DrawFlatGived, but steps come from bitmap sizes with a 20 px overlap
     * and no scaling. Tiles are drawn in index order with no buffering.
     */
    public void DrawFlatGivedH(Canvas canvas) {
        int k;
        int x, y, rx, nUpLineMaxNum, nDownLineMaxNum;
        boolean newLine;

        y = nAllTop + 375 + 25;
        x = nAllLeft + 311;
        x = x - 60;
        y = y + 26 - 50;
        rx = x;

        nUpLineMaxNum = 11;
        nDownLineMaxNum = 11;
        for (k = 0; k < game.players[0].GivedMjNum; k++) {
            if (k == nUpLineMaxNum) {
                nDownLineMaxNum = nDownLineMaxNum - 2;
                if (nDownLineMaxNum <= 0)
                    nUpLineMaxNum = nUpLineMaxNum + 1;
                else
                    nUpLineMaxNum = nUpLineMaxNum + nDownLineMaxNum;

                y = y - (bottomDiscTiles[0].getHeight() - 20);
                if (nDownLineMaxNum > 0)
                    x = rx + bottomDiscTiles[0].getWidth();
                rx = x;
            } else if (k != 0) {
                x = x + bottomDiscTiles[0].getWidth();
            }
            // Index 11 onward is every tile after the first row.
            if (k >= 11) {
                DrawCCMjNullH(canvas, game.players[0].GivedMj[k], x, y, 0);
            } else {
                DrawCCMj(canvas, game.players[0].GivedMj[k], x, y, 0);
            }
        }
        y = nAllTop + 120 + 20;
        x = nAllLeft + 642 + 54;
        y = y - 20;
        rx = x;
        nUpLineMaxNum = 11;
        nDownLineMaxNum = 11;
        for (k = 0; k < game.players[2].GivedMjNum; k++) {
            if (k == nUpLineMaxNum) {
                nDownLineMaxNum = nDownLineMaxNum - 2;
                if (nDownLineMaxNum <= 0)
                    nUpLineMaxNum = nUpLineMaxNum + 1;
                else
                    nUpLineMaxNum = nUpLineMaxNum + nDownLineMaxNum;

                y = y + (discardBitmaps[0].getHeight() - 20);
                x = rx - discardBitmaps[0].getWidth();
                rx = x;
            } else if (k != 0) {
                x = x - discardBitmaps[0].getWidth();
            }
            DrawCCMj(canvas, game.players[2].GivedMj[k], x, y, 2);
        }
        // 左边
        y = nAllTop + 155 - 20;
        x = nAllLeft + 216 - 86;
        rx = y;
        nUpLineMaxNum = 9;
        nDownLineMaxNum = 9;
        for (k = 0; k < game.players[3].GivedMjNum; k++) {
            if (k == nUpLineMaxNum) {
                nDownLineMaxNum = nDownLineMaxNum - 2;
                if (nDownLineMaxNum <= 0)
                    nUpLineMaxNum = nUpLineMaxNum + 1;
                else
                    nUpLineMaxNum = nUpLineMaxNum + nDownLineMaxNum;

                x = x + handBitmaps2[0].getWidth();
                // y - y cancels, so this sets y to rx plus one step. The new column starts one
                // step below the previous column's start.
                y = y - y + rx + (handBitmaps2[0].getHeight() - 20);
                rx = y;
            } else if (k != 0) {
                y = y + (handBitmaps2[0].getHeight() - 20);
            }
            DrawCCMj(canvas, game.players[3].GivedMj[k], x, y, 3);
        }

        // 右边
        y = nAllTop + 368 + 14;
        x = nAllLeft + 730 + 60;
        rx = y;
        nUpLineMaxNum = 9;
        nDownLineMaxNum = 9;
        for (k = 0; k < game.players[1].GivedMjNum; k++) {
            newLine = k == nUpLineMaxNum;
            if (newLine) {
                nDownLineMaxNum = nDownLineMaxNum - 2;
                if (nDownLineMaxNum <= 0)
                    nUpLineMaxNum = nUpLineMaxNum + 1;
                else
                    nUpLineMaxNum = nUpLineMaxNum + nDownLineMaxNum;

                x = x - handBitmaps[0].getWidth();
                y = rx - (handBitmaps[0].getHeight() - 20);
                rx = y;
            } else if (k != 0) {
                y = y - (handBitmaps[0].getHeight() - 20);
            }
            // 第一张和每行第一张用 DrawCCMj，其余用 DrawCCMjNullH
            if (k != 0 && !newLine) {
                DrawCCMjNullH(canvas, game.players[1].GivedMj[k], x, y, 1);
            } else {
                DrawCCMj(canvas, game.players[1].GivedMj[k], x, y, 1);
            }
        }
    }


    /**
     * Same pyramid layout as DrawFlatGivedH, with a 14 px row overlap (13 px on the side columns).
     * mmm holds the shrinking row length.
     */
    public void DrawFlatGivedM(Canvas canvas) {
        int k;
        int y, rx, x, nUpLineMaxNum, mmm;
        boolean newLine;
        y = nAllTop + 25 + 190;
        x = nAllLeft + 110;
        y += 17;
        rx = x;
        nUpLineMaxNum = 11;
        mmm = 11;
        for (k = 0; k < game.players[0].GivedMjNum; k++) {
            if (k == nUpLineMaxNum) {
                mmm = mmm - 2;
                if (mmm <= 0)
                    nUpLineMaxNum = nUpLineMaxNum + 1;
                else
                    nUpLineMaxNum = nUpLineMaxNum + mmm;

                y = y - (bottomDiscTiles[0].getHeight() - 14);
                if (mmm > 0)
                    x = rx + bottomDiscTiles[0].getWidth();
                rx = x;
            } else if (k != 0) {
                x = x + bottomDiscTiles[0].getWidth();
            }
            // As in DrawFlatGivedH, tiles past the first 11-tile row use the other draw call.
            if (k >= 11) {
                DrawCCMjNullM(canvas, game.players[0].GivedMj[k], x, y, 0);
            } else {
                DrawCCMj(canvas, game.players[0].GivedMj[k], x, y, 0);
            }
        }
        y = originYAlt + nAllTop + 80 - 24;
        x = nAllLeft + 360 - 40;
        y = y - 13;
        x = x + 27;
        rx = x;
        nUpLineMaxNum = 11;
        mmm = 11;
        for (k = 0; k < game.players[2].GivedMjNum; k++) {
            if (k == nUpLineMaxNum) {
                mmm = mmm - 2;
                if (mmm <= 0)
                    nUpLineMaxNum = nUpLineMaxNum + 1;
                else
                    nUpLineMaxNum = nUpLineMaxNum + mmm;

                y = y + (discardBitmaps[0].getHeight() - 14);
                x = rx - discardBitmaps[0].getWidth();
                rx = x;
            } else if (k != 0) {
                x = x - discardBitmaps[0].getWidth();
            }
            DrawCCMj(canvas, game.players[2].GivedMj[k], x, y, 2);
        }
        // 左边
        y = originYAlt + nAllTop + 64 - 10;
        x = nAllLeft + 69;
        rx = y;
        nUpLineMaxNum = 9;
        mmm = 9;
        for (k = 0; k < game.players[3].GivedMjNum; k++) {
            if (k == nUpLineMaxNum) {
                mmm = mmm - 2;
                if (mmm <= 0)
                    nUpLineMaxNum = nUpLineMaxNum + 1;
                else
                    nUpLineMaxNum = nUpLineMaxNum + mmm;

                x = x + handBitmaps2[0].getWidth();
                y = y - y + rx + (handBitmaps2[0].getHeight() - 13);
                rx = y;
            } else if (k != 0) {
                y = y + (handBitmaps2[0].getHeight() - 13);
            }
            DrawCCMj(canvas, game.players[3].GivedMj[k], x, y, 3);
        }
        // 右边
        y = originYAlt + nAllTop + 170;
        x = nAllLeft + 360;
        rx = x;
        x = rx + 15;
        y = y + 12;
        rx = y;
        nUpLineMaxNum = 9;
        mmm = 9;
        for (k = 0; k < game.players[1].GivedMjNum; k++) {
            newLine = k == nUpLineMaxNum;
            if (newLine) {
                mmm = mmm - 2;
                if (mmm <= 0)
                    nUpLineMaxNum = nUpLineMaxNum + 1;
                else
                    nUpLineMaxNum = nUpLineMaxNum + mmm;

                x = x - handBitmaps[0].getWidth();
                y = rx - (handBitmaps[0].getHeight() - 13);
                rx = y;
            } else if (k != 0) {
                y = y - (handBitmaps[0].getHeight() - 13);
            }
            // 第一张和每行第一张用 DrawCCMj，其余用 DrawCCMjNullM
            if (k != 0 && !newLine) {
                DrawCCMjNullM(canvas, game.players[1].GivedMj[k], x, y, 1);
            } else {
                DrawCCMj(canvas, game.players[1].GivedMj[k], x, y, 1);
            }
        }
    }

    Bitmap[] actionBitmaps2;

	
	/**
	 * Draws every seat's discards as a pyramid: rows (or columns) of 11, 9, 7, 5, 3, 1 for seats 0
	 * and 2, and 9, 7, 5, 3, 1 for seats 1 and 3. Past that, each extra tile starts its own
	 * one-tile line.
	 */
	public void DrawFlatGivedPad(Canvas canvas)
	{
        int x = nAllLeft + 400;
        int y = nAllTop + 450;
        int i1 = 11;
        int tmpI1 = 11;
        int tmpX = x;
        for (int i = 0; i < game.players[0].GivedMjNum; i++) {
            // i1 holds the index where the next line begins. For seat 0 the breaks fall at 11, 20,
            // 27, 32, 35, 36, then 37, 38 and so on.
            if (i == i1) {
                //换行：下一行少两张牌
                tmpI1 -= 2;
                if (tmpI1 <= 0) {
                    i1++;
                } else {
                    i1 += tmpI1;
                }
                // Rows overlap by 14 px, so each new row sits 14 px lower than a full tile height
                // above the last.
                y -= (bottomDiscTiles[0].getHeight() - 14);

                // While lines still shrink, each one starts a tile further right so it stays
                // centered over the wider line below. After that, single tiles stack straight up
                // in the last column.
                if (tmpI1 > 0) {
                    tmpX += bottomDiscTiles[0].getWidth();
                    x = tmpX;
                } else {
                    tmpX = x;
                }

            } else {
                if (i != 0) {
                    x += bottomDiscTiles[0].getWidth();
                }
            }
            // Tiles past the first row (index 11 on) use DrawCCMjNull instead of DrawCCMj.
            if (i >= 11) {
                DrawCCMjNull(canvas, game.players[0].GivedMj[i], x, y, 0);
            } else {
                DrawCCMj(canvas, game.players[0].GivedMj[i], x, y, 0);
            }

        }

        x = nAllLeft + 840;
        y = nAllTop + 185;
        i1 = 11;
        tmpX = x;
        int tmpI2 = 11;
        for (int i = 0; i < game.players[2].GivedMjNum; i++) {
            if (i == i1) {
                tmpI2 -= 2;
                if (tmpI2 <= 0) {
                    i1++;
                } else {
                    i1 += tmpI2;
                }
                y += (discardBitmaps[0].getHeight() - 14);
                // Unlike seat 0, the start shifts left on every new line, even once lines hold a
                // single tile.
                tmpX -= discardBitmaps[0].getWidth();
                x = tmpX;
            } else {
                if (i != 0) {
                    x -= discardBitmaps[0].getWidth();
                }
            }
            DrawCCMj(canvas, game.players[2].GivedMj[i], x, y, 2);
        }

        x = nAllLeft + 260;
        y = nAllTop + 176;
        i1 = 9;
        tmpI1 = 9;
        tmpX = x;
        int tmpY = y;
        for (int i = 0; i < game.players[3].GivedMjNum; i++) {
            if (i == i1) {
                tmpI1 -= 2;
                if (tmpI1 <= 0) {
                    i1++;
                } else {
                    i1 += tmpI1;
                }
                // Seat 3 fills vertical columns, overlapping by 20 px. Each new column starts one
                // tile right and one step lower.
                tmpX += handBitmaps2[0].getWidth();
                x = tmpX;
                tmpY += handBitmaps2[0].getHeight() - 20;
                y = tmpY;
            } else {
                if (i != 0) {
                    y += (handBitmaps2[0].getHeight() - 20);
                }
            }
            DrawCCMj(canvas, game.players[3].GivedMj[i], x, y, 3);

        }

        x = nAllLeft + 970;
        y = nAllTop + 437;
        i1 = 9;
        tmpI1 = 9;
        tmpX = x;
        tmpY = y;
        boolean bCheck = false;
        for (int i = 0; i < game.players[1].GivedMjNum; i++) {
            if (i == i1) {
                bCheck = false;
                tmpI1 -= 2;
                if (tmpI1 <= 0) {
                    i1++;
                } else {
                    i1 += tmpI1;
                }
                tmpX -= handBitmaps[0].getWidth();
                x = tmpX;
                tmpY -= (handBitmaps[0].getHeight() - 20);
                y = tmpY;
            } else {
                if (i != 0) {
                    y -= (handBitmaps[0].getHeight() - 20);
                }
                bCheck = true;
            }
            // Only the first tile of each column, including tile 0, is drawn with DrawCCMj. Tiles
            // stacked after it use DrawCCMjNullPad.
            if (i == 0) {
                bCheck = false;
            }
            if (bCheck) {
                DrawCCMjNullPad(canvas, game.players[1].GivedMj[i], x, y, 1);
            } else {
                DrawCCMj(canvas, game.players[1].GivedMj[i], x, y, 1);
            }

        }
	}



	/**
	 * Seat 1 column in scaled coordinates: win tile or drawn-tile back, then the hand, then melds,
	 * all moving down.
	 */
	public void DrawFlatPE(Canvas canvas) {

		int x,y;
		// Mode 2 moves the whole column 20 units up and left before scaling.
		if(game.mode == 2)
		{
			x=682;
			y=60;
		}else{
			x=702;
			y=80;
		}
		int tempy = changePix_Y(y,nHeight);
		int addYHandle = changePix_Y(23,nHeight);
		int addYAddH = changePix_Y(43,nHeight);
		int addYG = changePix_Y(40,nHeight);
		
		int tempx = changePix_X(x,nWidth);;
		// A won tile is shown above the column instead of the drawn-tile back.
		if(game.players[1].bhu)
		{
			tempy +=Utils.changePix_Y(20)  ;
			DrawCCMj(canvas,game.players[1].humj,tempx,tempy - addYHandle-Utils.changePix_Y(5),1);
		}else if(game.players[1].bHand)
		{
			Utils.JoyDraw(canvas, actionBitmaps2[1],tempx,tempy-Utils.changePix_Y(21),null);
		}
		
		// In mode 1 the hand is shown face down as backs 15 scaled units apart; otherwise the
		// faces are addYHandle apart.
		if(game.mode == 1)
		{
			//手牌
			for(int i=0;i<game.players[1].CardNum;i++)
			{
				Utils.JoyDraw(canvas, actionBitmaps2[1],tempx,tempy+i*Utils.changePix_Y(15),null);
			}
			
			// Moves to the last hand tile, then past it. With CardNum 0 this moves up one step, so
			// the melds start above the hand's origin.
			tempy += (game.players[1].CardNum-1)*Utils.changePix_Y(15);
			tempy += Utils.changePix_Y(26);
		}
		else
		{
			//手牌
			for(int i=0;i<game.players[1].CardNum;i++)
			{
				DrawCCMj(canvas,game.players[1].Mj[i],tempx,tempy+i*addYHandle,1);
			}
			
			tempy += (game.players[1].CardNum-1)*addYHandle;
			tempy += Utils.changePix_Y(22);
			tempy += Utils.changePix_Y(5);
		}
		
		
		
		
		
		// In mode 1 the melds shift left 23 scaled units off the narrower back column.
		if(game.mode == 1)
		{
			tempx -= changePix_X(23,nWidth);
		}
		for(int i=0;i<game.players[1].gMjNum;i++)
		{
			DrawCCMj(canvas,game.players[1].gMj[i].tiles[0],tempx,tempy,1);
			DrawCCMj(canvas,game.players[1].gMj[i].tiles[1],tempx,tempy+addYHandle,1);
			DrawCCMj(canvas,game.players[1].gMj[i].tiles[2],tempx,tempy+addYHandle*2,1);
			// The fourth tile of a kind-4 meld overlaps the middle tile, raised 12 scaled units.
			if(game.players[1].gMj[i].groupType == 4)
			{
				DrawCCMj(canvas,game.players[1].gMj[i].tiles[3],tempx,tempy+addYHandle-Utils.changePix_Y(12),1);
			}
			
			// Each meld uses three tile steps plus a 5-unit gap.
			tempy+=addYHandle*3;
			tempy +=Utils.changePix_Y(5)  ;
		}
		
	}

	
	/**
	 * Fixed-pixel version of DrawFlatPE, offset by nAllLeft/nAllTop.
	 */
	public void DrawFlatPEH(Canvas canvas) {
		
		int x=860,y=88;
		
		int tempy = nAllTop+y;
		int addYHandle = 23;
		
		int tempx = nAllLeft+x+20;
		if(game.players[1].bhu)
		{
			tempy +=20  ;
			DrawCCMj(canvas,game.players[1].humj,tempx,tempy - addYHandle-15,1);
		}else if(game.players[1].bHand)
		{
			Utils.JoyDraw(canvas, actionBitmaps2[1],tempx,tempy-23-8,null);
		}
		
		if(game.mode == 1)
		{
			//手牌
			for(int i=0;i<game.players[1].CardNum;i++)
			{
				Utils.JoyDraw(canvas, actionBitmaps2[1],tempx,tempy+i*23,null);
			}
			
			// Here the backs advance by the full count times 23. Face-up tiles stop at the last
			// tile and then add its height.
			tempy += (game.players[1].CardNum)*addYHandle;
		}
		else
		{
			tempy += 10;
			//手牌
			for(int i=0;i<game.players[1].CardNum;i++)
			{
				DrawCCMj(canvas,game.players[1].Mj[i],tempx,tempy+i*30,1);
			}
			tempy += (game.players[1].CardNum-1)*30;
			tempy += handBitmaps[0].getHeight();
		}
		tempy += 5;
		
		for(int i=0;i<game.players[1].gMjNum;i++)
		{
			DrawCCMj(canvas,game.players[1].gMj[i].tiles[0],tempx,tempy,1);
			DrawCCMj(canvas,game.players[1].gMj[i].tiles[1],tempx,tempy+30,1);
			DrawCCMj(canvas,game.players[1].gMj[i].tiles[2],tempx,tempy+60,1);
			if(game.players[1].gMj[i].groupType == 4)
			{
				DrawCCMj(canvas,game.players[1].gMj[i].tiles[3],tempx,tempy+30-10,1);
			}
			
			tempy+=90;
			tempy +=5  ;
		}
		
	}


	/**
	 * Compact seat-1 column: hand step 16, backs 12 apart.
	 */
	public void DrawFlatPEM(Canvas canvas) {
		
		int x=418,y=45;
		
		int tempy = nAllTop+y+6;
		int addYHandle = 16;
		
		int tempx = nAllLeft+x;
		// Here the win tile heads the column and pushes the hand down by one tile height.
		if(game.players[1].bhu)
		{
			tempy -=5;
			DrawCCMj(canvas,game.players[1].humj,tempx,tempy,1);
			tempy += handBitmaps[0].getHeight();
		}else if(game.players[1].bHand)
		{
			Utils.JoyDraw(canvas, actionBitmaps2[1],tempx,tempy-18,null);
		}
		
		if(game.mode == 1)
		{
			//手牌
			for(int i=0;i<game.players[1].CardNum;i++)
			{
				Utils.JoyDraw(canvas, actionBitmaps2[1],tempx,tempy+i*12,null);
			}
			tempy += (game.players[1].CardNum-1)*12;
			tempy += actionBitmaps2[1].getHeight();
		}
		else
		{
			tempy += 5;
			//手牌
			for(int i=0;i<game.players[1].CardNum;i++)
			{
				DrawCCMj(canvas,game.players[1].Mj[i],tempx,tempy+i*addYHandle,1);
			}
			tempy += (game.players[1].CardNum-1)*addYHandle;
			tempy += handBitmaps[0].getHeight();
			tempy += 5;
		}
		
		
		
		
		
		for(int i=0;i<game.players[1].gMjNum;i++)
		{
			DrawCCMj(canvas,game.players[1].gMj[i].tiles[0],tempx,tempy,1);
			DrawCCMj(canvas,game.players[1].gMj[i].tiles[1],tempx,tempy+16,1);
			DrawCCMj(canvas,game.players[1].gMj[i].tiles[2],tempx,tempy+32,1);
			if(game.players[1].gMj[i].groupType == 4)
			{
				DrawCCMj(canvas,game.players[1].gMj[i].tiles[3],tempx,tempy+16-10,1);
			}
			
			tempy+=48;
			tempy +=5  ;
		}
		
	}


	/**
	 * Same layout as DrawFlatPEH at a different origin, except a win tile is placed in line and
	 * pushes the hand down.
	 */
	public void DrawFlatPEPad(Canvas canvas) {

		int x=1100,y=120;
		
		int tempy = nAllTop+y;
		
		int tempx = nAllLeft+x;
		if(game.players[1].bhu)
		{
			DrawCCMj(canvas,game.players[1].humj,tempx,tempy,1);
			tempy += handBitmaps[0].getHeight();
		}else if(game.players[1].bHand)
		{
			Utils.JoyDraw(canvas, actionBitmaps2[1],tempx,tempy-23-8,null);
		}
		
		if(game.mode == 1)
		{
			//手牌
			for(int i=0;i<game.players[1].CardNum;i++)
			{
				Utils.JoyDraw(canvas, actionBitmaps2[1],tempx,tempy+i*23,null);
			}
			
			tempy += (game.players[1].CardNum)*23;
		}
		else
		{
			tempy += 10;
			//手牌
			for(int i=0;i<game.players[1].CardNum;i++)
			{
				DrawCCMj(canvas,game.players[1].Mj[i],tempx,tempy+i*30,1);
			}
			tempy += (game.players[1].CardNum-1)*30;
			tempy += handBitmaps[0].getHeight();
		}
		tempy += 5;
		
		for(int i=0;i<game.players[1].gMjNum;i++)
		{
			DrawCCMj(canvas,game.players[1].gMj[i].tiles[0],tempx,tempy,1);
			DrawCCMj(canvas,game.players[1].gMj[i].tiles[1],tempx,tempy+30,1);
			DrawCCMj(canvas,game.players[1].gMj[i].tiles[2],tempx,tempy+60,1);
			if(game.players[1].gMj[i].groupType == 4)
			{
				DrawCCMj(canvas,game.players[1].gMj[i].tiles[3],tempx,tempy+30-10,1);
			}
			
			tempy+=90;
			tempy +=5  ;
		}
		
	}

	
	/**
	 * Seat 2 row drawn left to right in scaled coordinates.
	 */
	public void DrawFlatPN(Canvas canvas) {
		
		int x,y;

		y=70;
		x=200;

		int tempx = changePix_X(x,nWidth);
		int tempy = changePix_Y(y,nHeight);
		int addX = changePix_X(32,nWidth);
		int addXHandle =  changePix_X(32,nWidth);
		int addYHandle = changePix_Y(48,nHeight);
		int addXAddH = changePix_X(15,nWidth);
		int addYAddH = changePix_Y(43,nHeight);
		if(game.players[2].bhu)
		{
			DrawCCMj(canvas,game.players[2].humj,tempx,tempy,2);
			
			tempx += (addXHandle+Utils.changePix_X(10))  ;
		}else if(game.players[2].bHand)
		{
			// The drawn-tile back goes one tile width plus 3 units to the left of the row start.
			Utils.JoyDraw(canvas, actionBitmaps2[2],tempx-addXHandle -Utils.changePix_X(3),tempy,null);
		}
		
		if(game.mode == 1)
		{
			//手牌
			for(int i=0;i<game.players[2].CardNum;i++)
			{
				Utils.JoyDraw(canvas, actionBitmaps2[2],tempx+i*actionBitmaps2[2].getWidth(),tempy,null);
			}
			
			tempx += (game.players[2].CardNum)*actionBitmaps2[2].getWidth();
			tempx += Utils.changePix_X(10);
		}
		else
		{
			//手牌
			for(int i=0;i<game.players[2].CardNum;i++)
			{
				DrawCCMj(canvas,game.players[2].Mj[i],tempx+i*addX,tempy,2);
			}
			
			tempx += (game.players[2].CardNum)*addX;
			tempx += Utils.changePix_X(10);
		}
		
		
		
		for(int i=0;i<game.players[2].gMjNum;i++)
		{
			DrawCCMj(canvas,game.players[2].gMj[i].tiles[0],tempx,tempy,2);
			DrawCCMj(canvas,game.players[2].gMj[i].tiles[1],tempx+addX,tempy,2);
			DrawCCMj(canvas,game.players[2].gMj[i].tiles[2],tempx+addX*2,tempy,2);
			if(game.players[2].gMj[i].groupType == 4)
			{
				// The kong's fourth tile sits on the middle tile, raised 11 scaled units.
				DrawCCMj(canvas,game.players[2].gMj[i].tiles[3],tempx+addX,tempy-Utils.changePix_Y(11),2);
			}
			tempx+=addX*3;
			tempx +=Utils.changePix_X(10)  ;
		}
		
	}

	
	/**
	 * Fixed-pixel seat-2 row, centered horizontally. nAllLeft is not added to x.
	 */
	public void DrawFlatPNH(Canvas canvas) {
		
		// Centers 14 tile widths plus 40 px. For example, with nWidth 480 and a 20 px tile: (480 -
		// 280 - 40) / 2 = 80.
		int x= (nWidth-discardBitmaps[0].getWidth()*14-40)/2  ;
		int y=34;
		
		int tempy = nAllTop+y+30;
		int addX = discardBitmaps[0].getWidth();
		int addXHandle = discardBitmaps[0].getWidth();
		int tempx = x;
		if(game.players[2].bhu)
		{
			DrawCCMj(canvas,game.players[2].humj,tempx,tempy,2);
			
			tempx += (addXHandle+10)  ;
		}else if(game.players[2].bHand)
		{
			Utils.JoyDraw(canvas, actionBitmaps2[2],tempx-discardBitmaps[0].getWidth()-3,tempy,null);
		}
		
		if(game.mode == 1)
		{
			//手牌
			for(int i=0;i<game.players[2].CardNum;i++)
			{
				Utils.JoyDraw(canvas, actionBitmaps2[2],tempx+i*actionBitmaps2[2].getWidth(),tempy,null);
			}
			
			tempx += (game.players[2].CardNum)*actionBitmaps2[2].getWidth();
		}
		else
		{
			//手牌
			for(int i=0;i<game.players[2].CardNum;i++)
			{
				DrawCCMj(canvas,game.players[2].Mj[i],tempx+i*addX,tempy,2);
			}
			
			tempx += (game.players[2].CardNum)*addX;
		}
		
		// 10 px gap between the hand and the first meld.
		tempx += 10;
		
		
		for(int i=0;i<game.players[2].gMjNum;i++)
		{
			DrawCCMj(canvas,game.players[2].gMj[i].tiles[0],tempx,tempy,2);
			DrawCCMj(canvas,game.players[2].gMj[i].tiles[1],tempx+addX,tempy,2);
			DrawCCMj(canvas,game.players[2].gMj[i].tiles[2],tempx+addX*2,tempy,2);
			if(game.players[2].gMj[i].groupType == 4)
			{
				DrawCCMj(canvas,game.players[2].gMj[i].tiles[3],tempx+addX,tempy-10,2);
			}
			tempx+=addX*3;
			tempx +=10  ;
		}
		
	}


	/**
	 * Seat-2 row at a fixed origin with 8 px gaps instead of 10.
	 */
	public void DrawFlatPNM(Canvas canvas) {
		
		int x=100,y=50;
		
		int tempx = nAllLeft+x;
		int addX = discardBitmaps[0].getWidth();
		int addXHandle = discardBitmaps[0].getWidth();
		int tempy = nAllTop+y;
		if(game.players[2].bhu)
		{
			DrawCCMj(canvas,game.players[2].humj,tempx,tempy,2);
			
			tempx += addXHandle+8  ;
		}else if(game.players[2].bHand)
		{
			Utils.JoyDraw(canvas, actionBitmaps2[2],tempx-discardBitmaps[0].getWidth()-3,tempy,null);
		}
		
		if(game.mode == 1)
		{
			//手牌
			for(int i=0;i<game.players[2].CardNum;i++)
			{
				Utils.JoyDraw(canvas, actionBitmaps2[2],tempx+i*actionBitmaps2[2].getWidth(),tempy,null);
			}
			
			tempx += (game.players[2].CardNum)*actionBitmaps2[2].getWidth();
			tempx += 10;
		}
		else
		{
			//手牌
			for(int i=0;i<game.players[2].CardNum;i++)
			{
				DrawCCMj(canvas,game.players[2].Mj[i],tempx+i*addX,tempy,2);
			}
			
			tempx += (game.players[2].CardNum)*addX;
			tempx += 8;
		}
		
		// Puts the melds on the same row as the hand.
		tempy = nAllTop+50;
		
		for(int i=0;i<game.players[2].gMjNum;i++)
		{
			DrawCCMj(canvas,game.players[2].gMj[i].tiles[0],tempx,tempy,2);
			DrawCCMj(canvas,game.players[2].gMj[i].tiles[1],tempx+addX,tempy,2);
			DrawCCMj(canvas,game.players[2].gMj[i].tiles[2],tempx+addX*2,tempy,2);
			if(game.players[2].gMj[i].groupType == 4)
			{
				DrawCCMj(canvas,game.players[2].gMj[i].tiles[3],tempx+addX,tempy-10,2);
			}
			tempx+=addX*3;
			tempx +=8  ;
		}
		
	}




	/**
	 * Same as DrawFlatPNH but 80 px down. Backs step by their own width, faces by the discard tile
	 * width.
	 */
	public void DrawFlatPNPad(Canvas canvas) {

		int x= (nWidth-discardBitmaps[0].getWidth()*14-40)/2  ;
		int y=80;
		
		int tempx = x;
		int addX = discardBitmaps[0].getWidth();
		int addXHandle = discardBitmaps[0].getWidth();
		int tempy = nAllTop+y;
		if(game.players[2].bhu)
		{
			DrawCCMj(canvas,game.players[2].humj,tempx,tempy,2);
			
			tempx += (addXHandle+10)  ;
		}else if(game.players[2].bHand)
		{
			Utils.JoyDraw(canvas, actionBitmaps2[2],tempx-discardBitmaps[0].getWidth()-3,tempy,null);
		}
		
		if(game.mode == 1)
		{
			//手牌
			for(int i=0;i<game.players[2].CardNum;i++)
			{
				Utils.JoyDraw(canvas, actionBitmaps2[2],tempx+i*actionBitmaps2[2].getWidth(),tempy,null);
			}
			
			tempx += (game.players[2].CardNum)*actionBitmaps2[2].getWidth();
		}
		else
		{
			//手牌
			for(int i=0;i<game.players[2].CardNum;i++)
			{
				DrawCCMj(canvas,game.players[2].Mj[i],tempx+i*addX,tempy,2);
			}
			
			tempx += (game.players[2].CardNum)*addX;
		}
		
		tempx += 10;
		
		
		for(int i=0;i<game.players[2].gMjNum;i++)
		{
			DrawCCMj(canvas,game.players[2].gMj[i].tiles[0],tempx,tempy,2);
			DrawCCMj(canvas,game.players[2].gMj[i].tiles[1],tempx+addX,tempy,2);
			DrawCCMj(canvas,game.players[2].gMj[i].tiles[2],tempx+addX*2,tempy,2);
			if(game.players[2].gMj[i].groupType == 4)
			{
				DrawCCMj(canvas,game.players[2].gMj[i].tiles[3],tempx+addX,tempy-10,2);
			}
			tempx+=addX*3;
			tempx +=10  ;
		}
		
	}

	Bitmap disabledBitmap;



//--------------------------------------------------------------------
//方形牌画法-南方玩家横版手牌(玩家)
	public void DrawFlatPS(Canvas canvas){
		int nStartLeft = 1280-game.players[0].CardNum*89-89-34;
		int j = changePix_Y_1280(592, nHeight);
		int w = changePix_X_1280(89, nWidth);
		int y = changePix_Y_1280(128, nHeight);
		int x = changePix_X_1280(nStartLeft, nWidth);
		int deltahandx = changePix_X(32, nWidth);
		int deltahandy = changePix_Y(48, nHeight);
			
		for (int i=0;i<game.players[0].CardNum;i++)
		{
			CharPair mj = game.players[0].Mj[i];
			DrawMj(canvas, mj, x+i * w, j, 0);
			if (!game.players[0].m_bEnabled[i]){
				Utils.JoyDraw(canvas, disabledBitmap, x+i * w, j, null);
			}
		}
			
		int m =0;
		for (int i = 0; i < game.players[0].gMjNum; i++){
			//销牌绘制
			DrawCCMj(canvas, game.players[0].gMj[i].tiles[0], m, nHeight - bottomDiscTiles[0].getHeight(), 0);
			DrawCCMj(canvas, game.players[0].gMj[i].tiles[1], m + bottomDiscTiles[0].getWidth(), nHeight - bottomDiscTiles[0].getHeight(), 0);
			DrawCCMj(canvas, game.players[0].gMj[i].tiles[2], m + bottomDiscTiles[0].getWidth() * 2, nHeight - bottomDiscTiles[0].getHeight(), 0);
			if (game.players[0].gMj[i].groupType == 4)
			{
				DrawCCMj(canvas, game.players[0].gMj[i].tiles[3], m + bottomDiscTiles[0].getWidth(), nHeight - bottomDiscTiles[0].getHeight() - Utils.changePix_Y(12), 0);
			}
			m += deltahandx * 3 + Utils.changePix_X(10);
		}

		if (game.players[0].bhu)
		{
			DrawMj(canvas, game.players[0].humj, Utils.changePix_X(800) - w + 0, j, 0);
		}
		else if (game.players[0].bHand)
		{
			DrawMj(canvas, game.players[0].HandMj, Utils.changePix_X(800) - w + 0, j, 0);
			if (!game.players[0].m_bEnabled[game.players[0].CardNum]){
				Utils.JoyDraw(canvas, disabledBitmap, Utils.changePix_X(800) - w + 0, j, null);
			}
		}
	}

//--------------------------------------------------------------------
//方形牌画法-南方玩家横版手牌(玩家)
	public void DrawFlatPSH(Canvas canvas){
		int nstartleft = (engine.screenWidth-960)/2+(960-mjwidth*game.players[0].CardNum-mjwidth-8);
		int j = nHeight-mjheight+0;
			
		for (int i=0;i<game.players[0].CardNum;i++){
			DrawMj(canvas, game.players[0].Mj[i], nstartleft+i*mjwidth, j, 0);
			if (!game.players[0].m_bEnabled[i]){
				Utils.JoyDraw(canvas, disabledBitmap, nstartleft+i*mjwidth, j, null);
			}
		}
			
		int m =0;
		for (int i=0;i<game.players[0].gMjNum;i++){//销牌绘制
			DrawCCMj(canvas, game.players[0].gMj[i].tiles[0], m, nHeight-0-bottomDiscTiles[0].getHeight(), 0);
			DrawCCMj(canvas, game.players[0].gMj[i].tiles[1], m+bottomDiscTiles[0].getWidth(), nHeight-0-bottomDiscTiles[0].getHeight(), 0);
			DrawCCMj(canvas, game.players[0].gMj[i].tiles[2], m+bottomDiscTiles[0].getWidth()*2, nHeight-0-bottomDiscTiles[0].getHeight(), 0);
			if (game.players[0].gMj[i].groupType==4){
				DrawCCMj(canvas, game.players[0].gMj[i].tiles[3], m+bottomDiscTiles[0].getWidth(), nHeight-0-bottomDiscTiles[0].getHeight()-10, 0);
			}				
			m+=bottomDiscTiles[0].getWidth()*3+10;
		}	

		if (game.players[0].bhu)
		{
			DrawMj(canvas, game.players[0].humj, (engine.screenWidth-960)/2+(960-mjwidth), j, 0);
		}
		else if (game.players[0].bHand)
		{
			DrawMj(canvas, game.players[0].HandMj, (engine.screenWidth-960)/2+(960-mjwidth), j, 0);
			if (!game.players[0].m_bEnabled[game.players[0].CardNum]){
				Utils.JoyDraw(canvas, disabledBitmap, (engine.screenWidth-960)/2+(960-mjwidth), j, null);
			}
		}
	}

//--------------------------------------------------------------------
//方形牌画法-南方玩家横版手牌(玩家)
	public void DrawFlatPSM(Canvas canvas){
		int nstartleft = nAllLeft+480-mjwidth*game.players[0].CardNum-mjwidth-10;
		int j = nHeight-mjheight+0;
		
		for (int i=0;i<game.players[0].CardNum;i++)
		{
			DrawMj(canvas, game.players[0].Mj[i], nstartleft+i*mjwidth, j, 0);
			if (!game.players[0].m_bEnabled[i])
			{
				Utils.JoyDraw(canvas, disabledBitmap, nstartleft+i*mjwidth, j, null);
			}
		}
			
		int m =0;
		for (int i=0;i<game.players[0].gMjNum;i++)
		{//销牌绘制
			DrawCCMj(canvas, game.players[0].gMj[i].tiles[0], m, nHeight-0-bottomDiscTiles[0].getHeight(), 0);
			DrawCCMj(canvas, game.players[0].gMj[i].tiles[1], m+bottomDiscTiles[0].getWidth(), nHeight-0-bottomDiscTiles[0].getHeight(), 0);
			DrawCCMj(canvas, game.players[0].gMj[i].tiles[2], m+bottomDiscTiles[0].getWidth()*2, nHeight-0-bottomDiscTiles[0].getHeight(), 0);
			if (game.players[0].gMj[i].groupType==4)
			{
				DrawCCMj(canvas, game.players[0].gMj[i].tiles[3], m+bottomDiscTiles[0].getWidth(), nHeight-0-bottomDiscTiles[0].getHeight()-10, 0);
			}				
			m+=bottomDiscTiles[0].getWidth()*3+10;
		}	

		if (game.players[0].bhu){
			DrawMj(canvas, game.players[0].humj, nAllLeft+(480-mjwidth), j, 0);
		}
		else if (game.players[0].bHand){
			DrawMj(canvas, game.players[0].HandMj, nAllLeft+(480-mjwidth), j, 0);
			if (!game.players[0].m_bEnabled[game.players[0].CardNum]){
				Utils.JoyDraw(canvas, disabledBitmap, nAllLeft+(480-mjwidth), j, null);
			}
		}
	}

//--------------------------------------------------------------------
//方形牌画法-南方玩家横版手牌(玩家)
	public void DrawFlatPSPad(Canvas canvas){
		int nstartleft = (engine.screenWidth-1280)/2+(1280-mjwidth*game.players[0].CardNum-mjwidth-8);
		int j = nHeight-mjheight+0;
			
		for (int i=0;i<game.players[0].CardNum;i++){
			DrawMj(canvas, game.players[0].Mj[i], nstartleft+i*mjwidth, j, 0);
			if (!game.players[0].m_bEnabled[i]){
				Utils.JoyDraw(canvas, disabledBitmap, nstartleft+i*mjwidth, j, null);
			}
		}
			
		int m =0;
		for(int i=0;i<game.players[0].gMjNum;i++){//销牌绘制
			DrawCCMj(canvas, game.players[0].gMj[i].tiles[0], m, nHeight-0-bottomDiscTiles[0].getHeight(), 0);
			DrawCCMj(canvas, game.players[0].gMj[i].tiles[1], m+bottomDiscTiles[0].getWidth(), nHeight-0-bottomDiscTiles[0].getHeight(), 0);
			DrawCCMj(canvas, game.players[0].gMj[i].tiles[2], m+bottomDiscTiles[0].getWidth()*2, nHeight-0-bottomDiscTiles[0].getHeight(), 0);
			if (game.players[0].gMj[i].groupType==4)
			{
				DrawCCMj(canvas, game.players[0].gMj[i].tiles[3], m+bottomDiscTiles[0].getWidth(), nHeight-0-bottomDiscTiles[0].getHeight()-10, 0);
			}				
			m+=bottomDiscTiles[0].getWidth()*3+10;
		}	

		if (game.players[0].bhu){
			DrawMj(canvas, game.players[0].humj, (engine.screenWidth-1280)/2+(1280-mjwidth), j, 0);
		}
		else if (game.players[0].bHand){
			DrawMj(canvas, game.players[0].HandMj, (engine.screenWidth-1280)/2+(1280-mjwidth), j, 0);
			if (!game.players[0].m_bEnabled[game.players[0].CardNum]){
				Utils.JoyDraw(canvas, disabledBitmap, (engine.screenWidth-1280)/2+(1280-mjwidth), j, null);
			}
		}
	}

//--------------------------------------------------------------------
//横版手牌 - 西方玩家横版麻将(玩家)
public void DrawFlatPW(Canvas canvas){
		int j0=changePix_Y(75, nHeight);
		int j1=changePix_Y(23, nHeight);
		int j2=changePix_X(40, nWidth);
		int j3=changePix_Y(40, nHeight);

		int from = changePix_X(92, nWidth);
		for (int i=0;i<game.players[3].gMjNum;i++){
			DrawCCMj(canvas, game.players[3].gMj[i].tiles[0], from, j0, 3);
			DrawCCMj(canvas, game.players[3].gMj[i].tiles[1], from, j0+j1, 3);
			DrawCCMj(canvas, game.players[3].gMj[i].tiles[2], from, j0+j1*2, 3);
			if (game.players[3].gMj[i].groupType==4){
				DrawCCMj(canvas, game.players[3].gMj[i].tiles[3], from, j0+j1-Utils.changePix_Y(12), 3);
			}
			j0=j0+j1*3+Utils.changePix_Y(5);
		}

		if (game.displayMode==1){
			for (int i=0;i<game.players[3].CardNum;i++){
				Utils.JoyDraw(canvas, actionBitmaps2[3], from, j0+Utils.changePix_Y(15)*i, null);
			}
			j0 = j0+game.players[3].CardNum*Utils.changePix_Y(15);
		}else{
			j0 = j0+Utils.changePix_Y(5);
			for(int i=0;i<game.players[3].CardNum;i++){
				DrawCCMj(canvas, game.players[3].Mj[i], from, j0+j1*i, 3);
			}
			j0 = j0+(game.players[3].CardNum-2)*j1;
			j0 = j0+handBitmaps2[0].getHeight();
		}
			
		j0 = j0+Utils.changePix_Y(5);
			
		if (game.players[3].bhu)
		{
			DrawCCMj(canvas, game.players[3].humj, from, j0+Utils.changePix_Y(5), 3);
		}else if (game.players[3].bHand)
		{
			Utils.JoyDraw(canvas, actionBitmaps2[3], from, j0, null);
		}
	}

//--------------------------------------------------------------------
	public void DrawFlatPWH(Canvas canvas){
		int j0 = nAllTop+88;
		int from = nAllLeft+100-10-20;
			
		if (game.displayMode==2){
			j0 -= 10;
		}
			
		for (int i=0;i<game.players[3].gMjNum;i++)
		{
			DrawCCMj(canvas, game.players[3].gMj[i].tiles[0], from, j0, 3);
			DrawCCMj(canvas, game.players[3].gMj[i].tiles[1], from, j0+30, 3);
			DrawCCMj(canvas, game.players[3].gMj[i].tiles[2], from, j0+30*2, 3);
			if (game.players[3].gMj[i].groupType==4)
			{
				DrawCCMj(canvas, game.players[3].gMj[i].tiles[3], from, j0+30-10, 3);
			}
			j0=j0+30*3+5;
		}

		if (game.displayMode==1)
		{
			for (int i=0;i<game.players[3].CardNum;i++)
			{
				Utils.JoyDraw(canvas, actionBitmaps2[3], from, j0+23*i, null);
			}
			j0 += game.players[3].CardNum*23;
			j0 += 5;
		}else{
			j0 += 10;
			for (int i=0;i<game.players[3].CardNum;i++)
			{
				DrawCCMj(canvas, game.players[3].Mj[i], from, j0+30*i, 3);
			}
			j0 += (game.players[3].CardNum-1)*30;
			j0 += handBitmaps2[0].getHeight();
		}
			
		if (game.players[3].bhu)
		{
			DrawCCMj(canvas, game.players[3].humj, from, j0+3, 3);
		}
		else if (game.players[3].bHand)
		{
			Utils.JoyDraw(canvas, actionBitmaps2[3], from, j0, null);
		}
	}

//----------------------------------------------------------------------------------
	public void DrawFlatPWM(Canvas canvas){
		int j0 = nAllTop+35+20;
		int from = nAllLeft+48;
			
		for(int i=0;i<game.players[3].gMjNum;i++)
		{//碰牌绘制
			DrawCCMj(canvas, game.players[3].gMj[i].tiles[0], from, j0, 3);
			DrawCCMj(canvas, game.players[3].gMj[i].tiles[1], from, j0+16, 3);
			DrawCCMj(canvas, game.players[3].gMj[i].tiles[2], from, j0+16*2, 3);
			if (game.players[3].gMj[i].groupType==4)
			{
				DrawCCMj(canvas, game.players[3].gMj[i].tiles[3], from, j0+16-10, 3);
			}
			j0=j0+16*3+5;
		}

		if (game.displayMode==1){
			for (int i=0;i<game.players[3].CardNum;i++){
				Utils.JoyDraw(canvas, actionBitmaps2[3], from, j0+12*i, null);
			}
			j0 += game.players[3].CardNum*12+6;
		}else{
			j0 += 5;
			for(int i=0;i<game.players[3].CardNum;i++)
			{
				DrawCCMj(canvas, game.players[3].Mj[i], from, j0+16*i, 3);
			}
			j0 += (game.players[3].CardNum-1)*16;
			j0 += handBitmaps2[0].getHeight();
		}
			
		if (game.players[3].bhu)
		{
			DrawCCMj(canvas, game.players[3].humj, from, j0+5, 3);
		}
		else if (game.players[3].bHand)
		{
			Utils.JoyDraw(canvas, actionBitmaps2[3], from, j0+5, null);
		}
	}

//----------------------------------------------------------------------------------
//横向-西方玩家手牌
	public void DrawFlatPWPad(Canvas canvas){
		int j0 = nAllTop+120;
		int from = nAllLeft+150;
			
		for(int i=0;i<game.players[3].gMjNum;i++){//销牌绘制
			DrawCCMj(canvas, game.players[3].gMj[i].tiles[0], from, j0, 3);
			DrawCCMj(canvas, game.players[3].gMj[i].tiles[1], from, j0+30, 3);
			DrawCCMj(canvas, game.players[3].gMj[i].tiles[2], from, j0+30*2, 3);
			if (game.players[3].gMj[i].groupType==4){
				DrawCCMj(canvas, game.players[3].gMj[i].tiles[3], from, j0+30-10, 3);
			}
			j0 = j0+30*3+10;
		}

		if (game.displayMode==1){
			for (int i=0;i<game.players[3].CardNum;i++){
				Utils.JoyDraw(canvas, actionBitmaps2[3], from, j0+23*i, null);
			}
			j0 += game.players[3].CardNum*23+10;
		}else{
			j0 += 10;
			for (int i=0;i<game.players[3].CardNum;i++){
				DrawCCMj(canvas, game.players[3].Mj[i], from, j0+30*i, 3);
			}
			j0 += (game.players[3].CardNum-1)*30;
			j0 += handBitmaps2[0].getHeight();
		}
			
		if (game.players[3].bhu){
			DrawCCMj(canvas, game.players[3].humj, from, j0+3, 3);
		}
		else if (game.players[3].bHand){
			Utils.JoyDraw(canvas, actionBitmaps2[3], from, j0, null);
		}
	}

//--------------------------------------------------------------------
//画麻将基础
	public void DrawMj(Canvas canvas,CharPair mj, int i, int j, int direction){
		// a blank tile (kind and value both 0) uses bitmap index 1
		int bmpindex=1;
		boolean flowerBool = false;
		char z = 0;
		int m = 0;
		flowerBool = (mj.second != z) || (mj.first != z);
		if(flowerBool){
			switch (mj.second)
				{
				case '\u0001':
					m = 9;
					break;
				case '\u0002':
					m = 18;
					break;
				case '\u0003':
					m = 27;
					break;
				case '\u0004':
					m = 34;
					break;
				default:
					break;
				}
			bmpindex = m+(mj.first-1);
		}
		if (bmpindex >= 0 && bmpindex < 42){
			Utils.JoyDraw(canvas, bigBitmaps[bmpindex], i, j, null);
		}
	}

//----------------------------------------------------------------------------------
//绘制数字
	public void DrawNum(Canvas canvas,int data, int x, int y){
		int n;
		if (data < 0)
		{
			Paint p = new Paint();
			p.setTextSize(Utils.changePix_Y(22));
			p.setAntiAlias(true);

			p.setColor(Color.argb(255, 0xFF, 0xFF, 0x00));
			canvas.drawText(Integer.toString(data), x, y+Utils.changePix_Y(20), p);
			
			return;
		}
		else
		{
			n = 0;
		}

		int i;
		int dat[] = new int[10];
		for (i = 0; i < 10; i++)
			dat[i] = 0;

		if (data >= 1000000)
			return;
			
		dat[5] = data/100000;
		dat[4] = (data - dat[5]*100000)/10000;
		dat[3] = (data - dat[5]*100000 - dat[4]*10000)/1000;
		dat[2] = (data - dat[5]*100000 - dat[4]*10000 - dat[3]*1000)/100;
		dat[1] = (data - dat[5]*100000 - dat[4]*10000 - dat[3]*1000 - dat[2]*100)/10;
		dat[0] = (data - dat[5]*100000 - dat[4]*10000 - dat[3]* 1000 - dat[2]*100 - dat[1]*10)%10;

		for (i = 5; i >= 0; i--)
		{
			if(dat[i] < 0 || dat[i] > 9)		continue;
			
			if(n > 0 || dat[i] > 0 || i == 0){
				Utils.JoyDraw(canvas, digitBitmaps[dat[i]], n*digitBitmaps[0].getWidth() + x, y, null);
				n++;
			}
		}
	}

//----------------------------------------------------------------------------------
	public void DrawPSSelect(Canvas canvas){
		if (nWidth>=800)
		{
			int nstartleft = changePix_X(800)-mjwidth*game.players[0].CardNum-mjwidth-changePix_X(20);
			if (game.players[0].bhu)
			{
				nstartleft = nAllLeft+(changePix_X(800)-mjwidth*game.players[0].CardNum);
			}
			int j0=changePix_Y(480)-mjheight+0;
					
			for (int i=0;i<game.players[0].CardNum;i++)
			{
				if (cardSelected && game.players[0].SelectIndex==i)
				{
					DrawMj(canvas, game.players[0].Mj[i], nstartleft+i*mjwidth, j0-mjheight, 0);
				}
			}

			if (game.players[0].bHand && cardSelected && game.players[0].SelectIndex==game.players[0].CardNum)
			{
				DrawMj(canvas, game.players[0].HandMj, changePix_X(800)-mjwidth+0, j0-mjheight, 0);
			}
		}
		else
		{
			int nstartleft = nAllLeft+480-mjwidth*game.players[0].CardNum-mjwidth-10;
			if (game.players[0].bhu)
			{
				nstartleft = nAllLeft+(480-mjwidth*game.players[0].CardNum);
			}
			int j0=nAllTop+(320-mjheight);
					
			for (int i=0;i<game.players[0].CardNum;i++)
			{
				if (cardSelected && game.players[0].SelectIndex==i)
				{
					DrawMj(canvas, game.players[0].Mj[i], nstartleft+i*mjwidth, j0-mjheight, 0);
				}
			}

			if (game.players[0].bHand && cardSelected && game.players[0].SelectIndex==game.players[0].CardNum)
			{
				DrawMj(canvas, game.players[0].HandMj, nAllLeft+(480-mjwidth), j0-mjheight, 0);
			}
		}
	}

//----------------------------------------------------------------------------------
	public void DrawPlayCurrMj(Canvas canvas){
		int  nNX=changePix_X(370, nWidth);
		int  nNY=changePix_Y(280, nHeight);

		int  nEX=changePix_X(615, nWidth);
		int  nEY=changePix_Y(150, nHeight);

		int  nSX=changePix_X(370, nWidth);
		int  nSY=changePix_Y(88, nHeight);

		int  nWX=changePix_X(130, nWidth);
		int  nWY=changePix_Y(150, nHeight);
		for (int i=0;i<4;i++){
			if (game.players[i].bDrawPlay){
				switch (i){
				case 0:
					DrawMj(canvas, game.players[i].PlayedMj, nNX, nNY, 0);
					break;
				case 1:
					DrawMj(canvas, game.players[i].PlayedMj, nEX, nEY, 0);
					break;
				case 2:
					DrawMj(canvas, game.players[i].PlayedMj, nSX, nSY, 0);
					break;
				case 3:

					DrawMj(canvas, game.players[i].PlayedMj, nWX, nWY, 0);
					break;
				default:
					break;
				}
			}
		}
	}

    Bitmap backgroundBitmap;


    int[] tempInts;


    /**
     * Draws each seat's just-played tile. Only seats with bDrawPlay set are drawn, at fixed
     * offsets from nAllLeft and nAllTop for this layout. Seats are 0–3, so the default branch is
     * never taken.
     */
    public void DrawPlayCurrMjH(Canvas canvas) {
        CharPair mj;
        for (int i = 0; i < 4; i++) {
            int x = 0;
            int y = 0;
            if (game.players[i].bDrawPlay) {
                switch (i) {
                    case 0 -> {
                        mj = game.players[i].PlayedMj;
                        x = nAllLeft + 450;
                        y = nAllTop + 372;
                    }
                    case 2 -> {
                        mj = game.players[i].PlayedMj;
                        x = nAllLeft + 450;
                        y = nAllTop + 90 + 30;
                    }
                    case 1 -> {
                        mj = game.players[i].PlayedMj;
                        x = nAllLeft + 770;
                        y = nAllTop + 205;
                    }
                    case 3 -> {
                        mj = game.players[i].PlayedMj;
                        x = nAllLeft + 150;
                        y = nAllTop + 205;
                    }
                    default -> {
                        continue;
                    }
                }
                DrawMj(canvas, mj, x, y, 0);
            }
        }
    }


    /**
     * Same as DrawPlayCurrMjH with the smaller layout's offsets.
     */
    public void DrawPlayCurrMjM(Canvas canvas) {
        CharPair mj;
        for (int i = 0; i < 4; i++) {
            int x = 0;
            int y = 0;
            if (game.players[i].bDrawPlay) {
                switch (i) {
                    case 0 -> {
                        mj = game.players[i].PlayedMj;
                        x = nAllLeft + 220;
                        y = nAllTop + 180;
                    }
                    case 2 -> {
                        mj = game.players[i].PlayedMj;
                        x = nAllLeft + 220;
                        y = nAllTop + 30 + 30;
                    }
                    case 1 -> {
                        mj = game.players[i].PlayedMj;
                        x = nAllLeft + 370;
                        y = nAllTop + 105;
                    }
                    case 3 -> {
                        mj = game.players[i].PlayedMj;
                        x = nAllLeft + 70;
                        y = nAllTop + 105;
                    }
                    default -> {
                        continue;
                    }
                }
                DrawMj(canvas, mj, x, y, 0);
            }
        }
    }


    /**
     * Same as DrawPlayCurrMjH with the pad layout's offsets.
     */
    public void DrawPlayCurrMjPad(Canvas canvas) {
        CharPair mj;
        for (int i = 0; i < 4; i++) {
            int x = 0;
            int y = 0;
            if (game.players[i].bDrawPlay) {
                switch (i) {
                    case 0 -> {
                        mj = game.players[i].PlayedMj;
                        x = nAllLeft + 600;
                        y = nAllTop + 450;
                    }
                    case 2 -> {
                        mj = game.players[i].PlayedMj;
                        x = nAllLeft + 590;
                        y = nAllTop + 100 + 30;
                    }
                    case 1 -> {
                        mj = game.players[i].PlayedMj;
                        x = nAllLeft + 1000;
                        y = nAllTop + 250;
                    }
                    case 3 -> {
                        mj = game.players[i].PlayedMj;
                        x = nAllLeft + 190;
                        y = nAllTop + 280;
                    }
                    default -> {
                        continue;
                    }
                }
                DrawMj(canvas, mj, x, y, 0);
            }
        }
    }


    /**
     * End-of-round panel in scaled coordinates: the winner's hand, the bao tile and one score and
     * status row per seat.
     */
    public void DrawScore(Canvas canvas) {
        if (game.gameState != 2) return; // not at game end state
        if (!drawEnabled) return;

        // Button 5 is made visible before the winner checks, so it also shows for a round with no
        // winner.
        buttons.GetButton(5).Visibled = true;

        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setTextSize(changePix_Y(24));
        paint.setAntiAlias(true);

        String winText;

        // Find winner
        int winnerIndex = -1;
        // If several seats have bhu set, the highest seat index is taken as the winner.
        for (int i = 0; i < 4; i++)
            if (game.players[i].bhu) winnerIndex = i;

        if (winnerIndex == -1) {
            // no winner
            Utils.JoyDraw(canvas, dealerBitmap, 0.0f, Utils.changePix_Y(190), null);
            return;
        }
        // A discard win with no seat index in 0–3 for the discarder returns with no result drawn
        // and no message sent.
        if (!game.players[winnerIndex].bzimo && (game.players[winnerIndex].scoreExtra < 0 || game.players[winnerIndex].scoreExtra >= 4)) {
            return;
        }

        // Draw background for winner info
        Utils.JoyDraw(canvas, backgroundBitmap, changePix_X(76), changePix_Y(0), null);
        Player winner = game.players[winnerIndex];

        // ----- Win message -----
        String name = winner.name;
        if (game.players[winnerIndex].bzimo) {
            winText = name + " 自摸";
        } else {
            winText = name + " 胡    ";
            if (game.players[winnerIndex].scoreExtra >= 0 && game.players[winnerIndex].scoreExtra < 4) {
                winText += " 胡    " + RoleName[engine.randomIds[game.players[winnerIndex].scoreExtra]] + "点炮";
            }
        }
        canvas.drawText(winText, Utils.changePix_X(140), Utils.changePix_Y(95), paint);
        canvas.drawText("宝牌", Utils.changePix_X(150), Utils.changePix_Y(440), paint);

        DrawCCMj(canvas, game.markMj, changePix_X(200), changePix_Y(410), 0);

        // ----- Draw hand -----
        paint.setColor(Color.WHITE);
        int handY = changePix_Y(110 + 46);

        // Winning tile
        DrawCCMj(canvas, winner.humj, changePix_X(600), changePix_Y(110), 0);

        // Tiles on hand
        int drawX = changePix_X(120);
        int drawY = changePix_Y(110);

        if (winner.m_MaxGetMjNum == 0) {
            // Groups in gMj
            for (int j = 0; j < winner.gMjNum; j++) {
                if (winner.gMj[j].groupType <= 3) {
                    for (int i = 0; i < winner.gMj[j].groupType; i++) {
                        DrawCCMj(canvas, winner.gMj[j].tiles[i], drawX, drawY, 0);
                        drawX += bottomDiscTiles[0].getWidth();
                    }
                } else {
                    for (int i = 0; i < 3; i++) {
                        DrawCCMj(canvas, winner.gMj[j].tiles[i], drawX, drawY, 0);
                        drawX += bottomDiscTiles[0].getWidth();
                    }
                    // four-tile group: fourth tile drawn raised over the row
                    DrawCCMj(canvas, winner.gMj[j].tiles[3], drawX - bottomDiscTiles[0].getWidth() * 2, drawY - changePix_Y(12), 0);
                }
                // The gap between groups is scaled, while the tile step is the raw bitmap width.
                drawX += changePix_X(3); // separator
            }

            // Remaining tiles in hand
            for (int i = 0; i < winner.CardNum; i++) {
                DrawCCMj(canvas, winner.Mj[i], drawX, drawY, 0);
                drawX += bottomDiscTiles[0].getWidth();
            }

        } else {
            // Groups in gMj
            for (int j = 0; j < winner.gMjNum; j++) {
                if (winner.gMj[j].groupType <= 3) {
                    for (int i = 0; i < winner.gMj[j].groupType; i++) {
                        DrawCCMj(canvas, winner.gMj[j].tiles[i], drawX, drawY, 0);
                        drawX += bottomDiscTiles[0].getWidth();
                    }
                } else {
                    for (int i = 0; i < 3; i++) {
                        DrawCCMj(canvas, winner.gMj[j].tiles[i], drawX, drawY, 0);
                        drawX += bottomDiscTiles[0].getWidth();
                    }
                    // four-tile group: fourth tile drawn raised over the row
                    DrawCCMj(canvas, winner.gMj[j].tiles[3], drawX - bottomDiscTiles[0].getWidth() * 2, drawY - changePix_Y(12), 0);
                }
                drawX += changePix_X(3);
            }

            // Groups in m_MaxGetMj
            for (int j = 0; j < winner.m_MaxGetMjNum; j++) {
                if (winner.m_MaxGetMj[j].groupType <= 3) {
                    for (int i = 0; i < winner.m_MaxGetMj[j].groupType; i++) {
                        DrawCCMj(canvas, winner.m_MaxGetMj[j].tiles[i], drawX, drawY, 0);
                        drawX += bottomDiscTiles[0].getWidth();
                    }
                } else {
                    for (int i = 0; i < winner.m_MaxGetMj[j].groupType; i++) {
                        DrawCCMj(canvas, winner.m_MaxGetMj[j].tiles[i], drawX, drawY, 0);
                        drawX += bottomDiscTiles[0].getWidth();
                    }
                    DrawCCMj(canvas, winner.m_MaxGetMj[j].tiles[3], drawX - bottomDiscTiles[0].getWidth() * 2, drawY - changePix_Y(12), 0);
                }
                drawX += changePix_X(3);
            }
        }

        // ----- Draw table of scores -----
        paint.setColor(Color.WHITE);
        int y = 0;

        for (int i = 0; i < 4; i++) {
            switch (i) {
                // The baseline is the row offset plus 30 scaled px. The dealer mark below is drawn
                // 30 px above the baseline, so it starts at the row's top.
                case 0 -> y = 0 + changePix_Y(255, nHeight) + changePix_Y(30, nHeight);
                case 1 -> y = 0 + changePix_Y(285, nHeight) + changePix_Y(30, nHeight);
                case 2 -> y = 0 + changePix_Y(320, nHeight) + changePix_Y(30, nHeight);
                case 3 -> y = 0 + changePix_Y(355, nHeight) + changePix_Y(30, nHeight);
            }

            if (i == game.dealer)
                Utils.JoyDraw(canvas, dealerMark, 0 + changePix_X(140, nWidth), y - changePix_Y(30, nHeight), null); // Dealer
            paint.setColor(Color.WHITE);

            String displayName;
            int xPos;
            if (i == 0) {
                displayName = "我";
                xPos = changePix_X(200, nWidth);
            } else {
                // randomIds must hold a valid RoleName index for seats 1–3. Seat 0 is always shown
                // as "我".
                displayName = RoleName[engine.randomIds[i]];
                xPos = changePix_X(200);
            }
            canvas.drawText(displayName, 0 + xPos, y, paint);
            canvas.drawText(Integer.toString(game.players[i].currscore), 0 + changePix_X(430), y, paint);

            paint.setColor(Color.YELLOW);
            String statusStr;
            if (game.players[i].bhu) {
                statusStr = game.players[i].bzimo ? "自摸 " : "平胡 ";
                // 宝中宝 replaces the 摸宝 and 死卡 tags instead of adding to them.
                if (game.players[i].bScoreMarked) {
                    statusStr += "宝中宝 ";
                } else {
                    if (game.players[i].bScoreHighlighted) statusStr += "摸宝 ";
                    if (game.players[i].bScoreFlagged) statusStr += "死卡 ";
                }
            } else {
                // winnerIndex is a valid seat here, because the no-winner case returned earlier.
                // Only the discarder of a discard win is marked 点炮.
                if (!game.players[winnerIndex].bzimo && game.players[winnerIndex].scoreExtra == i)
                    statusStr = "点炮";
                else if (game.players[i].gMjNum != 0)
                    statusStr = "开门";
                else
                    statusStr = "站立";
            }
            canvas.drawText(statusStr, 0 + changePix_X(500), y, paint);
        }

        // One-shot: message 21 goes out only on the first frame that shows a winner's result.
        // Later redraws skip it until messageSent is set true again. The no-winner and no-source
        // returns never send it.
        if (messageSent) {
            engine.handler.sendEmptyMessage(21);
            messageSent = false;
        }
    }


    /**
     * End-of-round panel in unscaled coordinates centred on the screen, including the winner's fan
     * list and points.
     */
    public void DrawScoreH(Canvas canvas) {
        if (game.gameState != 2) { // not game end
            return;
        }

        int winId;
        int ty = 0, tx = 0;
        int i, num;

        // This centres an 800×480 layout on the screen. A 1280×720 screen gives tx = 240 and ty =
        // 120, before the nAll offsets.
        tx = (engine.screenWidth - 800) / 2 + nAllLeft;
        ty = (engine.screenHeight - 480) / 2 + nAllTop;

        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        // The text size is raw pixels here, unlike DrawScore, because this whole layout uses
        // unscaled offsets from tx and ty.
        paint.setTextSize(22);
        paint.setAntiAlias(true);

        // Find winner
        winId = -1;
        for (i = 0; i < 4; i++) {
            if (game.players[i].bhu) {
                winId = i;
            }
        }

        if (winId == -1) {
            // no winner
            Utils.JoyDraw(canvas, dealerBitmap, tx, ty, null);
            return;
        }
        // Draw background for winner info
        Utils.JoyDraw(canvas, backgroundBitmap, tx, ty, null);

        // fan count
        canvas.drawText(Integer.toString(game.players[winId].fan), tx + 112, ty + 460, paint);

        // ----- Draw table of scores -----
        paint.setColor(Color.WHITE);
        for (i = 0; i < 4; i++) {
            switch (i) {
                case 0 -> num = 216;
                case 1 -> num = 252;
                case 2 -> num = 290;
                default -> num = 324;
            }
            int rowY = ty + num + 20;

            String displayName;
            if (i == 0) {
                displayName = "我";
            } else if (engine.loggedIn) {
                displayName = engine.playerNames[i];
            } else {
                displayName = RoleName[engine.randomIds[i]];
            }
            canvas.drawText(displayName, tx + 370, rowY, paint);
            canvas.drawText(Integer.toString(game.players[i].currscore), tx + 570, rowY, paint);
        }

        // winner info
        Player winner = game.players[winId];

        // ----- Draw hand -----
        // winning tile
        DrawCCMj(canvas, winner.humj, tx + 567, ty + 28, 0);

        // Tiles on hand
        int drawX = tx + 45;
        int sy = ty + 96;

        if (winner.m_MaxGetMjNum == 0) {
            for (i = 0; i < winner.gMjNum; i++) {
                if (winner.gMj[i].groupType <= 3) {
                    for (num = 0; num < winner.gMj[i].groupType; num++) {
                        DrawCCMj(canvas, winner.gMj[i].tiles[num], drawX, sy, 0);
                        drawX += bottomDiscTiles[0].getWidth();
                    }
                } else {
                    // kong
                    for (num = 0; num < 3; num++) {
                        DrawCCMj(canvas, winner.gMj[i].tiles[num], drawX, sy, 0);
                        drawX += bottomDiscTiles[0].getWidth();
                    }
                    // fourth tile drawn raised over the row
                    DrawCCMj(canvas, winner.gMj[i].tiles[3], drawX - bottomDiscTiles[0].getWidth() * 2, sy - 12, 0);
                }
                // separator
                drawX += 3;
            }

            for (i = 0; i < winner.CardNum; i++) {
                DrawCCMj(canvas, winner.Mj[i], drawX, sy, 0);
                drawX += bottomDiscTiles[0].getWidth();
            }
        } else {
            // group tiles
            for (i = 0; i < winner.gMjNum; i++) {
                if (winner.gMj[i].groupType <= 3) {
                    for (num = 0; num < winner.gMj[i].groupType; num++) {
                        DrawCCMj(canvas, winner.gMj[i].tiles[num], drawX, sy, 0);
                        drawX += bottomDiscTiles[0].getWidth();
                    }
                } else {
                    // kong
                    for (num = 0; num < 3; num++) {
                        DrawCCMj(canvas, winner.gMj[i].tiles[num], drawX, sy, 0);
                        drawX += bottomDiscTiles[0].getWidth();
                    }
                    // fourth tile drawn raised over the row
                    DrawCCMj(canvas, winner.gMj[i].tiles[3], drawX - bottomDiscTiles[0].getWidth() * 2, sy - 12, 0);
                }
                // separator
                drawX += 3;
            }

            for (i = 0; i < winner.m_MaxGetMjNum; i++) {
                if (winner.m_MaxGetMj[i].groupType <= 3) {
                    for (num = 0; num < winner.m_MaxGetMj[i].groupType; num++) {
                        DrawCCMj(canvas, winner.m_MaxGetMj[i].tiles[num], drawX, sy, 0);
                        drawX += bottomDiscTiles[0].getWidth();
                    }
                } else {
                    // kong
                    for (num = 0; num < winner.m_MaxGetMj[i].groupType; num++) {
                        DrawCCMj(canvas, winner.m_MaxGetMj[i].tiles[num], drawX, sy, 0);
                        drawX += bottomDiscTiles[0].getWidth();
                    }
                    // fourth tile drawn raised over the row
                    DrawCCMj(canvas, winner.m_MaxGetMj[i].tiles[3], drawX - bottomDiscTiles[0].getWidth() * 2, sy - 12, 0);
                }
                // separator
                drawX += 3;
            }
        }

        // ----- Draw the fans ------
        if (winner.m_nBuhua > 0) {
            // This writes into the winner's own flags, so flag 81 stays set on every later redraw,
            // not only in this frame.
            winner.fanFlags[81] = true;
        }
        // These are fields, so they are reset here or a second frame would continue counting from
        // the last one.
        fanCounter = 0;
        fanRowsDrawn = 0;
        drawX = tx + 60;
        sy = (ty + 156) + 30;
        // Paging through the set fan flags: fanSkip is how many set flags to skip, fanRowsDrawn
        // counts lines drawn, and maxFanRows caps the lines drawn. With fanSkip 3 and maxFanRows
        // 10, the 4th to 13th set flags are drawn, and the 14th makes fanRowsDrawn 11 and stops
        // the loop.
        for (i = 0; i <= 88; i++) {
            if (winner.fanFlags[i]) {
                fanCounter++;
                if (fanCounter > fanSkip) {
                    fanRowsDrawn++;
                    if (fanRowsDrawn >= maxFanRows + 1) {
                        break;
                    }
                    // FanName must have an entry for every index this loop can reach.
                    canvas.drawText(FanName[i], drawX, sy, paint);
                    int point = 0;
                    // Points depend only on the fan index range, from 88 for 0–7 down to 1 for
                    // 69 and above. The flower fan (81) scores the flower count.
                    if (i <= 7) {
                        point = 88;
                    } else if (i <= 13) {
                        point = 64;
                    } else if (i <= 15) {
                        point = 48;
                    } else if (i <= 18) {
                        point = 32;
                    } else if (i <= 27) {
                        point = 24;
                    } else if (i <= 33) {
                        point = 16;
                    } else if (i <= 38) {
                        point = 12;
                    } else if (i <= 47) {
                        point = 8;
                    } else if (i <= 54) {
                        point = 6;
                    } else if (i <= 58) {
                        point = 4;
                    } else if (i <= 68) {
                        point = 2;
                    } else {
                        point = 1;
                    }
                    if (i == 81) {
                        point = winner.m_nBuhua;
                    }
                    canvas.drawText(Integer.toString(point), tx + 190, sy, paint);
                    // Each fan line sits 25 px below the previous one, starting at ty + 186.
                    sy += 25;
                }
            }
        }

        // Same one-shot rule as in DrawScore: message 21 only on the first frame that reaches
        // here.
        if (messageSent) {
            engine.handler.sendEmptyMessage(21);
            messageSent = false;
        }
    }


    public void DrawText(Canvas canvas) {
        int i = 0;

        // These offsets are fields, so resetting them here also moves everything drawn afterwards
        // by methods that add nAllLeft and nAllTop.
        nAllLeft = 0;
        nAllTop = 0;

        // The table is rebuilt on every call, so the in-place scaling below never compounds across
        // frames. X values go through changePix_X and Y values through changePix_Y.
        int[][] pos = new int[][]{{622, 366}, {658, 371}, {600, 47}, {636, 52}, {728, 215},
                {764, 220}, {0, 215}, {36, 220}, {695, 254}, {695, 281},
                {730, 288}, {695, 254}, {544, 361}, {592, 366}, {720, 68},
                {768, 73}, {580, 75}, {628, 80}, {0, 75}, {48, 80}, {0, 248}, {43, 280}};
        for (i = 0; i < 22; i++) {
            for (int num = 0; num < 2; num++) {
                if (num == 0) {
                    pos[i][num] = changePix_X(pos[i][num], nWidth);
                } else {
                    pos[i][num] = changePix_Y(pos[i][num], nHeight);
                }
            }
        }
        switch (game.dealer) {
            case 0 -> {
                Utils.JoyDraw(canvas, dealerMark, nAllLeft + Utils.changePix_X(144), nAllTop + Utils.changePix_Y(361), null);
                // The consecutive-dealer count is drawn just right of the mark, and only when it
                // is above zero.
                if (game.dealerCount > 0) DrawNum(canvas, game.dealerCount, nAllLeft + Utils.changePix_X(144) + dealerMark.getWidth(), nAllTop + Utils.changePix_Y(361));
            }
            case 1 -> {
                Utils.JoyDraw(canvas, dealerMark, nAllLeft + Utils.changePix_X(720), nAllTop + Utils.changePix_Y(48), null);
                if (game.dealerCount > 0) DrawNum(canvas, game.dealerCount, nAllLeft + Utils.changePix_X(720) + dealerMark.getWidth(), nAllTop + Utils.changePix_Y(48));
            }
            case 2 -> {
                Utils.JoyDraw(canvas, dealerMark, nAllLeft + Utils.changePix_X(580), nAllTop + Utils.changePix_Y(75), null);
                if (game.dealerCount > 0) DrawNum(canvas, game.dealerCount, nAllLeft + Utils.changePix_X(580) + dealerMark.getWidth(), nAllTop + Utils.changePix_Y(75));
            }
            case 3 -> {
                Utils.JoyDraw(canvas, dealerMark, nAllLeft + Utils.changePix_X(45), nAllTop + Utils.changePix_Y(150), null);
                if (game.dealerCount > 0) DrawNum(canvas, game.dealerCount, nAllLeft + Utils.changePix_X(45) + dealerMark.getWidth(), nAllTop + Utils.changePix_Y(150));
            }
        }

        // The bao tile is shown at round end, or during play once seat 0 is in ting. Otherwise the
        // caiShen image takes its place.
        if (game.gameState == 2 || (game.gameState == 1 && game.players[0].bting)) {
            Paint paint = new Paint();
            paint.setColor(Color.WHITE);
            paint.setTextSize(changePix_Y(24));
            paint.setAntiAlias(true);

            canvas.drawText("宝牌", pos[10][0] - Utils.changePix_X(0), pos[10][1] - Utils.changePix_Y(6), paint);
            DrawCCMj(canvas, game.markMj, pos[10][0], pos[10][1], 0);
        } else {
            // The caiShen image takes its x from entry 10 and its y from entry 9.
            Utils.JoyDraw(canvas, caiShen, pos[10][0], pos[9][1], null);
        }
    }


    public void DrawTextM(Canvas canvas) {
        // Same visibility rule as DrawText, but at fixed unscaled coordinates.
        if (game.gameState == 2 || (game.gameState == 1 && game.players[0].bting)) {
            DrawCCMj(canvas, game.markMj, 452, 209, 0);
        } else {
            Utils.JoyDraw(canvas, caiShen, 452.0F, 209.0F, null);
        }
    }

    
    
    
    /**
     * Puts arrowBitmap beside each player whose bting is set, using coordinates scaled through
     * changePix_X/changePix_Y. Slots are filled for players 0, 2, 1, 3 in that order.
     */
    public void DrawTing(Canvas canvas)
	{
	   	int xt = changePix_X(744, nWidth);
	   	int yt = changePix_Y(340, nHeight); 
	   	int xt1 = changePix_X(296, nWidth);
	   	int yt1 = changePix_Y(106, nHeight); 
	   	int xt2 = changePix_X(624, nWidth);
	   	int yt2 = changePix_Y(117, nHeight); 
	   	int xt3 = changePix_X(140, nWidth);
	   	int yt3 = changePix_Y(117, nHeight); 
		if(game.players[0].bting)Utils.JoyDraw(canvas, arrowBitmap ,xt, yt ,null);			
		if(game.players[2].bting)Utils.JoyDraw(canvas, arrowBitmap ,xt1,  yt1 ,null);
		if(game.players[1].bting)Utils.JoyDraw(canvas, arrowBitmap ,xt2,  yt2 ,null);
		if(game.players[3].bting)Utils.JoyDraw(canvas, arrowBitmap ,xt3,  yt3 ,null);		
	}

    /**
     * Same markers as DrawTing, but as raw pixel offsets from nAllLeft/nAllTop with no scaling.
     * DrawTingM and DrawTingPad follow the same pattern with their own offsets.
     */
    public void DrawTingH(Canvas canvas)
	{
		if(game.players[0].bting)Utils.JoyDraw(canvas, arrowBitmap , nAllLeft +926, nAllTop+452, null);			
		if(game.players[2].bting)Utils.JoyDraw(canvas, arrowBitmap , nAllLeft+306, nAllTop+126, null);
		if(game.players[1].bting)Utils.JoyDraw(canvas, arrowBitmap , nAllLeft+866, nAllTop+120, null);
		if(game.players[3].bting)Utils.JoyDraw(canvas, arrowBitmap , nAllLeft+151, nAllTop+120, null);		
	}

	
	
	public void DrawTingM(Canvas canvas)
	{
		if(game.players[0].bting)Utils.JoyDraw(canvas, arrowBitmap , nAllLeft+444, nAllTop+247, null);			
		if(game.players[2].bting)Utils.JoyDraw(canvas, arrowBitmap , nAllLeft+134, nAllTop+75, null);
		if(game.players[1].bting)Utils.JoyDraw(canvas, arrowBitmap , nAllLeft+400, nAllTop+100, null);
		if(game.players[3].bting)Utils.JoyDraw(canvas, arrowBitmap , nAllLeft+93, nAllTop+100, null);		
	}

		
	
    public void DrawTingPad(Canvas canvas)
	{
		if(game.players[0].bting)Utils.JoyDraw(canvas, arrowBitmap , nAllLeft+1156, nAllTop+525, null);			
		if(game.players[2].bting)Utils.JoyDraw(canvas, arrowBitmap , nAllLeft+938, nAllTop+133, null);
		if(game.players[1].bting)Utils.JoyDraw(canvas, arrowBitmap , nAllLeft+1040, nAllTop+260, null);
		if(game.players[3].bting)Utils.JoyDraw(canvas, arrowBitmap , nAllLeft+200, nAllTop+260, null);		
	}

			


    
   
   
    /**
     * Only an exact 1280x720 screen takes the first decoder. Any other size, 1920x1080 included,
     * goes through decode1280x.
     */
    public Bitmap From1280(Resources res, int resId)
	{
		 if(MelsaliaApplication.getInstance().screenWidth ==1280 && MelsaliaApplication.getInstance().screenHeight==720)
		 {
			 return Utils.decodeBgResource123(res, resId);
		 }
		 else
		 {
			 return Utils.decode1280x(res, resId);
		 }
	}

    
    /**
     * Maps a touch to a tile slot of player 0. Returns -1 when the touch is outside the row or the
     * tile is disabled.
     */
    public int GetChoose(int x, int y)
	{
		int i;
		int nx;
		int ny;
		int mjw;
		int mjh;
		mjw = mjwidth;
		mjh = mjheight;
		// The hand sits flush right, leaving one mjw-wide slot and a margin for the drawn tile.
		// With mjw 45 and CardNum 13, the row spans 585 px left of that slot.
		nx = changePix_X_1280(1280) + 0 - mjw*game.players[0].CardNum - mjw - changePix_X_1280(34);
 		ny = changePix_Y_1280(720) - mjh - changePix_Y_1280(10);
		if (x<nx) return -1;
		if (y>=ny && y<=ny+mjh)
		{
			// a tile in the hand row
			if (x<=nx+mjw*game.players[0].CardNum)
			{
				// A touch exactly on the right edge gives i == CardNum, so it reads the drawn
				// tile's flag rather than overrunning the hand.
				i = (x-nx)/mjw;
				if (game.players[0].m_bEnabled[i])
					return i;
				else
					return -1;
			}
			// the drawn tile shown apart on the right
			if (game.players[0].bHand && x>=changePix_X(800) - mjw +0 && x<=changePix_X(800)+ 0)
			{
				// The drawn tile's enabled flag lives at slot CardNum, one past the hand tiles.
				i = game.players[0].CardNum;
				if (game.players[0].m_bEnabled[i])
				return i;
				else
				return -1;
			}
		}
		return -1;
	}


    /**
     * Decodes the engine's flat char buffer by position. Every read must stay in the same order
     * and width as the engine writes them, or all later fields shift.
     */
    public synchronized void GetGameInfo() {
        int i, j, index;
        engine.hrbgetgameinfo(gameData);
        index = 0;
        game.gameState = gameData[index];
        index += 1;
        if (game.gameState == 2) {
            buttons.GetButton(5).Visibled = false;
            game.bGameOver = true;
            GetPlayerScore();
        }
        // Header layout: 0 state, 1..72 history, 73 optionFlag, 74 m_nMiniFan, 75 g_bUseCaiShen,
        // 76..77 m_CaiShen.
        for (i = 0; i < 24 * 3; i++) {
            game.historyData[i] = gameData[index];
            index += 1;
        }
        if (gameData[index] == 1) game.optionFlag = true; else game.optionFlag = false;
        index += 1;
        game.m_nMiniFan = gameData[index];
        index++;
        if (gameData[index] == 1) game.g_bUseCaiShen = true; else game.g_bUseCaiShen = false;
        index++;
        game.m_CaiShen.second = gameData[index];
        index += 1;
        game.m_CaiShen.first = gameData[index];
        // per-player data starts at a fixed offset
        index = 100;
        for (i = 0; i < 4; i++) {
            game.players[i].CardNum = gameData[index];
            index += 1;
            for (j = 0; j < game.players[i].CardNum; j++) {
                game.players[i].Mj[j].first = gameData[index];
                index += 1;
                game.players[i].Mj[j].second = gameData[index];
                index += 1;
            }
            if (gameData[index] == 1) game.players[i].bHand = true; else game.players[i].bHand = false;
            index += 1;
            game.players[i].HandMj.first = gameData[index];
            index += 1;
            game.players[i].HandMj.second = gameData[index];
            index += 1;
            game.players[i].gMjNum = gameData[index];
            index += 1;
            // Each group takes 2 + 4*5 = 22 values, always four tile slots whether the group uses
            // them or not.
            for (j = 0; j < game.players[i].gMjNum; j++) {
                game.players[i].gMj[j].groupType = gameData[index];
                index += 1;
                game.players[i].gMj[j].groupParam = gameData[index];
                index += 1;
                for (int k = 0; k < 4; k++) {
                    game.players[i].gMj[j].tiles[k].first = gameData[index];
                    index += 1;
                    game.players[i].gMj[j].tiles[k].second = gameData[index];
                    index += 1;
                    game.players[i].gMj[j].flags[k] = gameData[index];;
                    index += 1;
                    game.players[i].gMj[j].extraTiles[k].first = gameData[index];
                    index += 1;
                    game.players[i].gMj[j].extraTiles[k].second = gameData[index];
                    index += 1;
                }
            }
            game.players[i].GivedMjNum = gameData[index];
            index += 1;
            for (j = 0; j < game.players[i].GivedMjNum; j++) {
                game.players[i].GivedMj[j].first = gameData[index];
                index += 1;
                game.players[i].GivedMj[j].second = gameData[index];
                index += 1;
            }
            if (gameData[index] == 1) game.players[i].bDrawPlay = true; else game.players[i].bDrawPlay = false;
            index += 1;
            game.players[i].PlayedMj.first = gameData[index];
            index += 1;
            game.players[i].PlayedMj.second = gameData[index];
            index += 1;
            // When several players have bDrawPlay set, the highest-numbered one decides
            // lastPlayedMj because later players overwrite it.
            if (game.players[i].bDrawPlay) {
                game.lastPlayedMj.second = game.players[i].PlayedMj.second;
                game.lastPlayedMj.first = game.players[i].PlayedMj.first;
            }
            game.players[i].action = gameData[index];
            index += 1;
            if (gameData[index] == 1) game.players[i].bting = true; else game.players[i].bting = false;
            index += 1;
            if (gameData[index] == 1) game.players[i].bActionFlag = true; else game.players[i].bActionFlag = false;
            index += 1;
            if (gameData[index] == 1) game.players[i].bCanChi = true; else game.players[i].bCanChi = false;
            index += 1;
            // Reads CardNum + 1 flags, one per hand tile plus the drawn tile. m_bEnabled must hold
            // at least that many entries.
            for (j = 0; j <= game.players[i].CardNum; j++) {
                if (gameData[index] == 1) game.players[i].m_bEnabled[j] = true; else game.players[i].m_bEnabled[j] = false;
                index += 1;
            }
            if (gameData[index] == 1) game.players[i].bhu = true; else game.players[i].bhu = false;
            index += 1;
            game.players[i].huMjRecv.first = gameData[index];
            index += 1;
            game.players[i].huMjRecv.second = gameData[index];
            index += 1;
            CopyMj(game.players[i].humj, game.players[i].huMjRecv);
            game.players[i].m_MaxGetMjNum = gameData[index];
            index += 1;
            // Same 22-value record layout as gMj.
            for (j = 0; j < game.players[i].m_MaxGetMjNum; j++) {
                game.players[i].m_MaxGetMj[j].groupType = gameData[index];
                index += 1;
                game.players[i].m_MaxGetMj[j].groupParam = gameData[index];
                index += 1;
                for (int k = 0; k < 4; k++) {
                    game.players[i].m_MaxGetMj[j].tiles[k].first = gameData[index];
                    index += 1;
                    game.players[i].m_MaxGetMj[j].tiles[k].second = gameData[index];
                    index += 1;
                    game.players[i].m_MaxGetMj[j].flags[k] = gameData[index];
                    index += 1;
                    game.players[i].m_MaxGetMj[j].extraTiles[k].first = gameData[index];
                    index += 1;
                    game.players[i].m_MaxGetMj[j].extraTiles[k].second = gameData[index];
                    index += 1;
                }
            }
            game.players[i].m_nBuhua = gameData[index];
            index += 1;
            game.players[i].m_nQuanFeng = gameData[index];
            index++;
            game.players[i].m_nMenFeng = gameData[index];
            index++;
            if (gameData[index] == 1) game.players[i].bzimo = true; else game.players[i].bzimo = false;
            index++;
            if (gameData[index] == 1) game.players[i].extraInfo = gameData[index]; else game.players[i].extraInfo = gameData[index];
            index++;
            game.players[i].lastInfo = gameData[index];
            index++;
        }

        // Buttons 0..7 take two values each, visible then enabled, 16 in all.
        for (i = 0; i <= 7; i++) {
            if (gameData[index] == 1) buttons.GetButton(i).Visibled = true; else buttons.GetButton(i).Visibled = false;
            index++;
            if (gameData[index] == 1) buttons.GetButton(i).Enabled = true; else buttons.GetButton(i).Enabled = false;
            index++;
        }

        // Button 4 stays hidden whatever the engine sent.
        buttons.GetButton(4).Visibled = false;
        // While button 3 shows, buttons 6, 0, 1, 7 and 2 appear only if they are enabled.
        if (buttons.GetButton(3).Visibled)
        {
            buttons.GetButton(6).Visibled = buttons.GetButton(6).Enabled;
            buttons.GetButton(0).Visibled = buttons.GetButton(0).Enabled;
            buttons.GetButton(1).Visibled = buttons.GetButton(1).Enabled;
            buttons.GetButton(7).Visibled = buttons.GetButton(7).Enabled;
            buttons.GetButton(2).Visibled = buttons.GetButton(2).Enabled;
            int num = 1;
            buttons.SetButtonPos(3, changePix_X(800 - 120), changePix_Y(300));
            // visible action buttons are lined up to the left of button 3
            if (buttons.GetButton(2).Visibled) {
                buttons.SetButtonPos(2, changePix_X(800 - 195), changePix_Y(300));
                num++;
            }
            if (buttons.GetButton(7).Visibled) {
                buttons.SetButtonPos(7, changePix_X(800 - 195 - 75 * (num - 1)), changePix_Y(300));
                num++;
            }
            if (buttons.GetButton(1).Visibled) {
                buttons.SetButtonPos(1, changePix_X(800 - 195 - 75 * (num - 1)), changePix_Y(300));
                num++;
            }
            if (buttons.GetButton(0).Visibled) {
                buttons.SetButtonPos(0, changePix_X(800 - 195 - 75 * (num - 1)), changePix_Y(300));
                num++;
            }
            if (buttons.GetButton(6).Visibled) {
                buttons.SetButtonPos(6, changePix_X(800 - 195 - 75 * (num - 1)), changePix_Y(300));
            }
        }
        game.CurrMjIndex = gameData[index];
        index += 1;
        game.sezipoint[0] = gameData[index];
        index += 1;
        game.sezipoint[1] = gameData[index];
        index += 1;
        game.seziAni = gameData[index];
        index++;
        game.seziAniParam = gameData[index];
        index++;
        TLog.e("m_nSeziAni", String.valueOf(game.seziAni));
        game.stepValue = gameData[index];
        index += 1;
        game.turnValue = gameData[index];
        index += 1;
        game.markMj.first = gameData[index];
        index += 1;
        game.markMj.second = gameData[index];
        index += 1;
        TLog.e("end", String.valueOf((int) gameData[index]));
        TLog.e("end", String.valueOf(game));
        // The chi buttons are reset each call and shown again only when they still apply.
        buttons.GetButton(11).Visibled = false;
        buttons.GetButton(12).Visibled = false;
        buttons.GetButton(13).Visibled = false;
        // show the chi choices that the last played tile allows
        if (game.players[0].bCanChi && buttons.GetButton(3).Visibled && !buttons.GetButton(6).Visibled) {
            // Button 11 needs tiles index-2 and index-1. Button 12 needs index-1 and index+1.
            // Button 13 needs index+1 and index+2. The bounds keep every checked index within
            // 1..9.
            if (game.lastPlayedMj.first >= 3 && (game.players[0].TheMjCount(game.lastPlayedMj.second, game.lastPlayedMj.first - 2) > 0) && (game.players[0].TheMjCount(game.lastPlayedMj.second, game.lastPlayedMj.first - 1) > 0))
                buttons.GetButton(11).Visibled = true;
            if (game.lastPlayedMj.first >= 2 && game.lastPlayedMj.first <= 8 && (game.players[0].TheMjCount(game.lastPlayedMj.second, game.lastPlayedMj.first - 1) > 0) && (game.players[0].TheMjCount(game.lastPlayedMj.second, game.lastPlayedMj.first + 1) > 0))
                buttons.GetButton(12).Visibled = true;
            if (game.lastPlayedMj.first <= 7 && (game.players[0].TheMjCount(game.lastPlayedMj.second, game.lastPlayedMj.first + 1) > 0) && (game.players[0].TheMjCount(game.lastPlayedMj.second, game.lastPlayedMj.first + 2) > 0))
                buttons.GetButton(13).Visibled = true;
            int num = 1;
            for (i = 11; i <= 13; i++) {
                if (buttons.GetButton(i).Visibled) {
                    // Visible chi buttons are packed leftward from 560 in steps of 120, giving
                    // 560, 440 and 320.
                    buttons.SetButtonPos(i, changePix_X(800 - 120 - (120 * num)), changePix_Y(300));
                    num++;
                }
            }
        }
    }

    
   
    
    
    /**
     * Reads seven ints per player, 28 in all. The value at offset 28 is only logged.
     */
    public void GetPlayerScore() {
        int[] data = new int[600];
        engine.hrbgetgamepalyerscore(data);
        int index = 0;
        for (int i = 0; i < 4; i++) {
            game.players[i].currscore = data[index];
            index++;
            game.players[i].fan = data[index];
            index++;
            game.players[i].score = data[index];
            index++;
            game.players[i].scoreExtra = data[index];
            index++;
            if (data[index] == 1) game.players[i].bScoreMarked = true; else game.players[i].bScoreMarked = false;
            index++;
            if (data[index] == 1) game.players[i].bScoreHighlighted = true; else game.players[i].bScoreHighlighted = false;
            index++;
            if (data[index] == 1) game.players[i].bScoreFlagged = true; else game.players[i].bScoreFlagged = false;
            index++;
        }
        TLog.e("score_end", String.valueOf(data[index]));
    }


	Bitmap[] arrows;




	Bitmap avatarBitmap;

	
	/**
	 * Loads sound, builds the button set and decodes every bitmap the table draws. Each call
	 * allocates new arrays and a new BitButtonArray, replacing the earlier ones.
	 */
	public void InitBitmap()
	{		
		// load the sound
		MelsaliaApplication.getInstance().initGameSound();

		flatPositions = new IntPairOne[4];
		for(int i = 0;i < 4;i++)
			flatPositions[i] = new IntPairOne();
		
		// These seat anchors are raw offsets added to nAllLeft and nAllTop and are not passed
		// through changePix_X or changePix_Y like the buttons are. nAllLeft and nAllTop must be
		// set before this call, because later changes do not move these points. For example, with
		// both at 0 the bottom anchor is (370, 280).
		flatPositions[0].first = nAllLeft + 370;						// bottom
		flatPositions[0].second = nAllTop + 280;
		flatPositions[1].first = nAllLeft + 615;						// right
		flatPositions[1].second = nAllTop + 150;
		flatPositions[2].first = nAllLeft + 370;						// top
		flatPositions[2].second = nAllTop + 75;
		flatPositions[3].first = nAllLeft + 130;						// left
		flatPositions[3].second = nAllTop + 150;
		
		// 骰子
		diceSmall = new Bitmap[10];
		bitmapSet = new Bitmap[6];
		
		buttons = new BitButtonArray();
		buttons.NewButton1280(getResources(), R.drawable.btpeng, "");
		buttons.NewButton1280(getResources(), R.drawable.btgang, "");
		buttons.NewButton1280(getResources(), R.drawable.bthu, "");
		buttons.NewButton1280(getResources(), R.drawable.btquxiao, "");
		buttons.NewButton1280(getResources(), R.drawable.btchupai, "");
		buttons.NewButton1280(getResources(), R.drawable.btstart, "");
		buttons.NewButton1280(getResources(),R.drawable.btchi,"");
		buttons.NewButton1280(getResources(), R.drawable.btting, "");
		buttons.NewButton1280(getResources(), R.drawable.helpback, "");
		buttons.NewButton1280(getResources(), R.drawable.soundopen, "");
		buttons.NewButton1280(getResources(), R.drawable.soundclose, "");


		// 吃牌的按钮
		buttons.NewButton1280(getResources(),R.drawable.chi3,"");
		buttons.NewButton1280(getResources(),R.drawable.chi3,"");
		buttons.NewButton1280(getResources(),R.drawable.chi3,"");

		// GetButton indices follow the NewButton1280 call order above: 0 btpeng, 1 btgang, 2 bthu,
		// 3 btquxiao, 4 btchupai, 5 btstart, 6 btchi, 7 btting, 8 helpback, 9 soundopen, 10
		// soundclose, 11 to 13 chi3. Adding, removing or reordering a call shifts every index used
		// below.
		buttons.GetButton(7).Visibled = false;
		buttons.GetButton(8).Visibled = true;

		buttons.GetButton(11).Visibled = false;
		buttons.GetButton(12).Visibled = false;
		buttons.GetButton(13).Visibled = false;

		// engine must already be assigned before InitBitmap runs, because its initialized flag is
		// read here. Exactly one of the two sound buttons (9 or 10) is left visible, and both
		// share one screen position.
		if(engine.initialized){
			buttons.GetButton(9).Visibled = true;//sound open
			buttons.GetButton(10).Visibled = false;//sound close
		}else{
			buttons.GetButton(9).Visibled = false;
			buttons.GetButton(10).Visibled = true;
		}

		// The fields are bound by index, not by resource. gangButton2 is index 0 (btpeng) and
		// chiButton is index 2 (bthu), so their names do not match their images.
		gangButton2 = buttons.GetButton(0);
		gangButton = buttons.GetButton(1);
		chiButton = buttons.GetButton(2);
		cancelButton = buttons.GetButton(3);
		discardButton = buttons.GetButton(4);
		chiButton2 = buttons.GetButton(6);
		readyButton = buttons.GetButton(7);
		
		arrows = new Bitmap[5];

		// Hides the five action buttons 0 to 4 whatever their state was above. Start (5) and help
		// (8) are not touched by this loop.
		for(int i = 0;i < 5;i++)
			buttons.GetButton(i).Visibled = false;
		
		for(int i = 11;i <=13;i++)
			buttons.GetButton(i).Visibled = false;
		chiButton2.Visibled=false;
		readyButton.Visibled=false;

		buttons.SetButtonPos(3, changePix_X(170), changePix_Y(277));
		buttons.SetButtonPos(7, changePix_X(252), changePix_Y(277));
		buttons.SetButtonPos(0, changePix_X(330), changePix_Y(277));
		buttons.SetButtonPos(1, changePix_X(412), changePix_Y(277));
		buttons.SetButtonPos(6, changePix_X(479), changePix_Y(277));
		buttons.SetButtonPos(2, changePix_X(489), changePix_Y(277));
		
		
		// 开始按钮
		buttons.SetButtonPos(5, changePix_X(360), changePix_Y(400));

		// 中间的操作
		buttons.SetButtonPos(4, (changePix_X(800) - buttons.GetButton(4).bitButton.getWidth()) / 2, changePix_Y(329));

		
		// 帮助按钮，右上角
		buttons.SetButtonPos(8, changePix_X(800) - buttons.GetButton(8).bitButton.getWidth() - 0, 0);

		// 声音开关，在帮助的左边
		buttons.SetButtonPos(9, changePix_X(800) - buttons.GetButton(8).bitButton.getWidth() * 2 - changePix_X(10), 0);
		// Both sound buttons are placed with twice the help button's width (index 8), not their
		// own. For example, with changePix_X as identity and a help width of 60, x = 800 - 120 -
		// 10 = 670, while help sits at 740. A sound icon wider than 60 would then reach the help
		// button.
		buttons.SetButtonPos(10, changePix_X(800) - buttons.GetButton(8).bitButton.getWidth()* 2 - changePix_X(10), 0);


		
		// 操作按钮最终位置
		buttons.SetButtonPos(3, changePix_X(176), changePix_Y(249));
		// These calls run after the earlier SetButtonPos calls for the same indices 3, 7, 0, 1, 6
		// and 2, at y 249 instead of 277. Index 6 and index 7 swap places compared with that first
		// set. Steps are 76 in base units except 404 to 481, which is 77.
		buttons.SetButtonPos(6, changePix_X(252), changePix_Y(249));
		buttons.SetButtonPos(0, changePix_X(328), changePix_Y(249));
		buttons.SetButtonPos(1, changePix_X(404), changePix_Y(249));
		buttons.SetButtonPos(7, changePix_X(481), changePix_Y(249));
		buttons.SetButtonPos(2, changePix_X(557), changePix_Y(249));
		
		// Entry i holds seziani(i+1)_800, so the frames run from index 0 to 9.
		diceSmall[0] = From1280(getResources(), R.drawable.seziani1_800);
		diceSmall[1] = From1280(getResources(), R.drawable.seziani2_800);
		diceSmall[2] = From1280(getResources(), R.drawable.seziani3_800);
		diceSmall[3] = From1280(getResources(), R.drawable.seziani4_800);
		diceSmall[4] = From1280(getResources(), R.drawable.seziani5_800);
		diceSmall[5] = From1280(getResources(), R.drawable.seziani6_800);
		diceSmall[6] = From1280(getResources(), R.drawable.seziani7_800);
		diceSmall[7] = From1280(getResources(), R.drawable.seziani8_800);
		diceSmall[8] = From1280(getResources(), R.drawable.seziani9_800);
		diceSmall[9] = From1280(getResources(), R.drawable.seziani10_800);
		
		// Entry i holds sezi(i+1)_800, for indices 0 to 5.
		bitmapSet[0] = From1280(getResources(), R.drawable.sezi1_800);
		bitmapSet[1] = From1280(getResources(), R.drawable.sezi2_800);
		bitmapSet[2] = From1280(getResources(), R.drawable.sezi3_800);
		bitmapSet[3] = From1280(getResources(), R.drawable.sezi4_800);
		bitmapSet[4] = From1280(getResources(), R.drawable.sezi5_800);
		bitmapSet[5] = From1280(getResources(), R.drawable.sezi6_800);
		
		background2= From1280(getResources(), R.drawable.table);

		// Index i holds psmj(i+1), so the 42 entries run from 0 to 41.
		bigBitmaps = new Bitmap[42];
		bigBitmaps[0] = From1280(getResources(), R.drawable.psmj1);
		bigBitmaps[1] = From1280(getResources(), R.drawable.psmj2);
		bigBitmaps[2] = From1280(getResources(), R.drawable.psmj3);
		bigBitmaps[3] = From1280(getResources(), R.drawable.psmj4);
		bigBitmaps[4] = From1280(getResources(), R.drawable.psmj5);
		bigBitmaps[5] = From1280(getResources(), R.drawable.psmj6);
		bigBitmaps[6] = From1280(getResources(), R.drawable.psmj7);
		bigBitmaps[7] = From1280(getResources(), R.drawable.psmj8);
		bigBitmaps[8] = From1280(getResources(), R.drawable.psmj9);
		bigBitmaps[9] = From1280(getResources(), R.drawable.psmj10);
		bigBitmaps[10] = From1280(getResources(), R.drawable.psmj11);
		bigBitmaps[11] = From1280(getResources(), R.drawable.psmj12);
		bigBitmaps[12] = From1280(getResources(), R.drawable.psmj13);
		bigBitmaps[13] = From1280(getResources(), R.drawable.psmj14);
		bigBitmaps[14] = From1280(getResources(), R.drawable.psmj15);
		bigBitmaps[15] = From1280(getResources(), R.drawable.psmj16);
		bigBitmaps[16] = From1280(getResources(), R.drawable.psmj17);
		bigBitmaps[17] = From1280(getResources(), R.drawable.psmj18);
		bigBitmaps[18] = From1280(getResources(), R.drawable.psmj19);
		bigBitmaps[19] = From1280(getResources(), R.drawable.psmj20);
		bigBitmaps[20] = From1280(getResources(), R.drawable.psmj21);
		bigBitmaps[21] = From1280(getResources(), R.drawable.psmj22);
		bigBitmaps[22] = From1280(getResources(), R.drawable.psmj23);
		bigBitmaps[23] = From1280(getResources(), R.drawable.psmj24);
		bigBitmaps[24] = From1280(getResources(), R.drawable.psmj25);
		bigBitmaps[25] = From1280(getResources(), R.drawable.psmj26);
		bigBitmaps[26] = From1280(getResources(), R.drawable.psmj27);
		bigBitmaps[27] = From1280(getResources(), R.drawable.psmj28);
		bigBitmaps[28] = From1280(getResources(), R.drawable.psmj29);
		bigBitmaps[29] = From1280(getResources(), R.drawable.psmj30);
		bigBitmaps[30] = From1280(getResources(), R.drawable.psmj31);
		bigBitmaps[31] = From1280(getResources(), R.drawable.psmj32);
		bigBitmaps[32] = From1280(getResources(), R.drawable.psmj33);
		bigBitmaps[33] = From1280(getResources(), R.drawable.psmj34);
		bigBitmaps[34] = From1280(getResources(), R.drawable.psmj35);
		bigBitmaps[35] = From1280(getResources(), R.drawable.psmj36);
		bigBitmaps[36] = From1280(getResources(), R.drawable.psmj37);
		bigBitmaps[37] = From1280(getResources(), R.drawable.psmj38);
		bigBitmaps[38] = From1280(getResources(), R.drawable.psmj39);
		bigBitmaps[39] = From1280(getResources(), R.drawable.psmj40);
		bigBitmaps[40] = From1280(getResources(), R.drawable.psmj41);
		bigBitmaps[41] = From1280(getResources(), R.drawable.psmj42);	
		
		// mjwidth and mjheight are replaced by the size of the first big tile. The initial 45 and
		// 71 hold only until InitBitmap has run.
		mjwidth = bigBitmaps[0].getWidth();
		mjheight = bigBitmaps[0].getHeight();
		
		// Index 0 holds cc2 and index 1 holds cc1, the reverse of the resource numbering.
		ccBitmaps = new Bitmap[2];
		ccBitmaps[0] = From1280(getResources(), R.drawable.cc2);
		ccBitmaps[1] = From1280(getResources(), R.drawable.cc1);

		// Indices 0 and 1 both hold cemian2. Index 2 holds cemian3 and index 3 holds cemian4.
		actionBitmaps2 = new Bitmap[4];
		actionBitmaps2[0] = From1280(getResources(), R.drawable.cemian2);
		actionBitmaps2[1] = From1280(getResources(), R.drawable.cemian2);
		actionBitmaps2[2] = From1280(getResources(), R.drawable.cemian3);
		actionBitmaps2[3] = From1280(getResources(), R.drawable.cemian4);
		
		// 底部牌海的位图资源
		bottomDiscTiles = new Bitmap[34];
		bottomDiscTiles[0] = From1280(getResources(), R.drawable.tablemjh1);
		bottomDiscTiles[1] = From1280(getResources(), R.drawable.tablemjh2);
		bottomDiscTiles[2] = From1280(getResources(), R.drawable.tablemjh3);
		bottomDiscTiles[3] = From1280(getResources(), R.drawable.tablemjh4);
		bottomDiscTiles[4] = From1280(getResources(), R.drawable.tablemjh5);
		bottomDiscTiles[5] = From1280(getResources(), R.drawable.tablemjh6);
		bottomDiscTiles[6] = From1280(getResources(), R.drawable.tablemjh7);
		bottomDiscTiles[7] = From1280(getResources(), R.drawable.tablemjh8);
		bottomDiscTiles[8] = From1280(getResources(), R.drawable.tablemjh9);
		bottomDiscTiles[9] = From1280(getResources(), R.drawable.tablemjh10);
		bottomDiscTiles[10] = From1280(getResources(), R.drawable.tablemjh11);
		bottomDiscTiles[11] = From1280(getResources(), R.drawable.tablemjh12);
		bottomDiscTiles[12] = From1280(getResources(), R.drawable.tablemjh13);
		bottomDiscTiles[13] = From1280(getResources(), R.drawable.tablemjh14);
		bottomDiscTiles[14] = From1280(getResources(), R.drawable.tablemjh15);
		bottomDiscTiles[15] = From1280(getResources(), R.drawable.tablemjh16);
		bottomDiscTiles[16] = From1280(getResources(), R.drawable.tablemjh17);
		bottomDiscTiles[17] = From1280(getResources(), R.drawable.tablemjh18);
		bottomDiscTiles[18] = From1280(getResources(), R.drawable.tablemjh19);
		bottomDiscTiles[19] = From1280(getResources(), R.drawable.tablemjh20);
		bottomDiscTiles[20] = From1280(getResources(), R.drawable.tablemjh21);
		bottomDiscTiles[21] = From1280(getResources(), R.drawable.tablemjh22);
		bottomDiscTiles[22] = From1280(getResources(), R.drawable.tablemjh23);
		bottomDiscTiles[23] = From1280(getResources(), R.drawable.tablemjh24);
		bottomDiscTiles[24] = From1280(getResources(), R.drawable.tablemjh25);
		bottomDiscTiles[25] = From1280(getResources(), R.drawable.tablemjh26);
		bottomDiscTiles[26] = From1280(getResources(), R.drawable.tablemjh27);
		bottomDiscTiles[27] = From1280(getResources(), R.drawable.tablemjh28);
		bottomDiscTiles[28] = From1280(getResources(), R.drawable.tablemjh29);
		bottomDiscTiles[29] = From1280(getResources(), R.drawable.tablemjh30);
		bottomDiscTiles[30] = From1280(getResources(), R.drawable.tablemjh31);
		bottomDiscTiles[31] = From1280(getResources(), R.drawable.tablemjh32);
		bottomDiscTiles[32] = From1280(getResources(), R.drawable.tablemjh33);
		bottomDiscTiles[33] = From1280(getResources(), R.drawable.tablemjh34);
		
		handBitmaps = new Bitmap[34];
		handBitmaps[0] = From1280(getResources(), R.drawable.tablemjeh1);
		handBitmaps[1] = From1280(getResources(), R.drawable.tablemjeh2);
		handBitmaps[2] = From1280(getResources(), R.drawable.tablemjeh3);
		handBitmaps[3] = From1280(getResources(), R.drawable.tablemjeh4);
		handBitmaps[4] = From1280(getResources(), R.drawable.tablemjeh5);
		handBitmaps[5] = From1280(getResources(), R.drawable.tablemjeh6);
		handBitmaps[6] = From1280(getResources(), R.drawable.tablemjeh7);
		handBitmaps[7] = From1280(getResources(), R.drawable.tablemjeh8);
		handBitmaps[8] = From1280(getResources(), R.drawable.tablemjeh9);
		handBitmaps[9] = From1280(getResources(), R.drawable.tablemjeh10);
		handBitmaps[10] = From1280(getResources(), R.drawable.tablemjeh11);
		handBitmaps[11] = From1280(getResources(), R.drawable.tablemjeh12);
		handBitmaps[12] = From1280(getResources(), R.drawable.tablemjeh13);
		handBitmaps[13] = From1280(getResources(), R.drawable.tablemjeh14);
		handBitmaps[14] = From1280(getResources(), R.drawable.tablemjeh15);
		handBitmaps[15] = From1280(getResources(), R.drawable.tablemjeh16);
		handBitmaps[16] = From1280(getResources(), R.drawable.tablemjeh17);
		handBitmaps[17] = From1280(getResources(), R.drawable.tablemjeh18);
		handBitmaps[18] = From1280(getResources(), R.drawable.tablemjeh19);
		handBitmaps[19] = From1280(getResources(), R.drawable.tablemjeh20);
		handBitmaps[20] = From1280(getResources(), R.drawable.tablemjeh21);
		handBitmaps[21] = From1280(getResources(), R.drawable.tablemjeh22);
		handBitmaps[22] = From1280(getResources(), R.drawable.tablemjeh23);
		handBitmaps[23] = From1280(getResources(), R.drawable.tablemjeh24);
		handBitmaps[24] = From1280(getResources(), R.drawable.tablemjeh25);
		handBitmaps[25] = From1280(getResources(), R.drawable.tablemjeh26);
		handBitmaps[26] = From1280(getResources(), R.drawable.tablemjeh27);
		handBitmaps[27] = From1280(getResources(), R.drawable.tablemjeh28);
		handBitmaps[28] = From1280(getResources(), R.drawable.tablemjeh29);
		handBitmaps[29] = From1280(getResources(), R.drawable.tablemjeh30);
		handBitmaps[30] = From1280(getResources(), R.drawable.tablemjeh31);
		handBitmaps[31] = From1280(getResources(), R.drawable.tablemjeh32);
		handBitmaps[32] = From1280(getResources(), R.drawable.tablemjeh33);
		handBitmaps[33] = From1280(getResources(), R.drawable.tablemjeh34);		

		discardBitmaps = new Bitmap[34];
		discardBitmaps[0] = From1280(getResources(), R.drawable.tablemjnh1);
		discardBitmaps[1] = From1280(getResources(), R.drawable.tablemjnh2);
		discardBitmaps[2] = From1280(getResources(), R.drawable.tablemjnh3);
		discardBitmaps[3] = From1280(getResources(), R.drawable.tablemjnh4);
		discardBitmaps[4] = From1280(getResources(), R.drawable.tablemjnh5);
		discardBitmaps[5] = From1280(getResources(), R.drawable.tablemjnh6);
		discardBitmaps[6] = From1280(getResources(), R.drawable.tablemjnh7);
		discardBitmaps[7] = From1280(getResources(), R.drawable.tablemjnh8);
		discardBitmaps[8] = From1280(getResources(), R.drawable.tablemjnh9);
		discardBitmaps[9] = From1280(getResources(), R.drawable.tablemjnh10);
		discardBitmaps[10] = From1280(getResources(), R.drawable.tablemjnh11);
		discardBitmaps[11] = From1280(getResources(), R.drawable.tablemjnh12);
		discardBitmaps[12] = From1280(getResources(), R.drawable.tablemjnh13);
		discardBitmaps[13] = From1280(getResources(), R.drawable.tablemjnh14);
		discardBitmaps[14] = From1280(getResources(), R.drawable.tablemjnh15);
		discardBitmaps[15] = From1280(getResources(), R.drawable.tablemjnh16);
		discardBitmaps[16] = From1280(getResources(), R.drawable.tablemjnh17);
		discardBitmaps[17] = From1280(getResources(), R.drawable.tablemjnh18);
		discardBitmaps[18] = From1280(getResources(), R.drawable.tablemjnh19);
		discardBitmaps[19] = From1280(getResources(), R.drawable.tablemjnh20);
		discardBitmaps[20] = From1280(getResources(), R.drawable.tablemjnh21);
		discardBitmaps[21] = From1280(getResources(), R.drawable.tablemjnh22);
		discardBitmaps[22] = From1280(getResources(), R.drawable.tablemjnh23);
		discardBitmaps[23] = From1280(getResources(), R.drawable.tablemjnh24);
		discardBitmaps[24] = From1280(getResources(), R.drawable.tablemjnh25);
		discardBitmaps[25] = From1280(getResources(), R.drawable.tablemjnh26);
		discardBitmaps[26] = From1280(getResources(), R.drawable.tablemjnh27);
		discardBitmaps[27] = From1280(getResources(), R.drawable.tablemjnh28);
		discardBitmaps[28] = From1280(getResources(), R.drawable.tablemjnh29);
		discardBitmaps[29] = From1280(getResources(), R.drawable.tablemjnh30);
		discardBitmaps[30] = From1280(getResources(), R.drawable.tablemjnh31);
		discardBitmaps[31] = From1280(getResources(), R.drawable.tablemjnh32);
		discardBitmaps[32] = From1280(getResources(), R.drawable.tablemjnh33);
		discardBitmaps[33] = From1280(getResources(), R.drawable.tablemjnh34);	
		
		handBitmaps2 = new Bitmap[34];
		handBitmaps2[0] = From1280(getResources(), R.drawable.tablemjwh1);
		handBitmaps2[1] = From1280(getResources(), R.drawable.tablemjwh2);
		handBitmaps2[2] = From1280(getResources(), R.drawable.tablemjwh3);
		handBitmaps2[3] = From1280(getResources(), R.drawable.tablemjwh4);
		handBitmaps2[4] = From1280(getResources(), R.drawable.tablemjwh5);
		handBitmaps2[5] = From1280(getResources(), R.drawable.tablemjwh6);
		handBitmaps2[6] = From1280(getResources(), R.drawable.tablemjwh7);
		handBitmaps2[7] = From1280(getResources(), R.drawable.tablemjwh8);
		handBitmaps2[8] = From1280(getResources(), R.drawable.tablemjwh9);
		handBitmaps2[9] = From1280(getResources(), R.drawable.tablemjwh10);
		handBitmaps2[10] = From1280(getResources(), R.drawable.tablemjwh11);
		handBitmaps2[11] = From1280(getResources(), R.drawable.tablemjwh12);
		handBitmaps2[12] = From1280(getResources(), R.drawable.tablemjwh13);
		handBitmaps2[13] = From1280(getResources(), R.drawable.tablemjwh14);
		handBitmaps2[14] = From1280(getResources(), R.drawable.tablemjwh15);
		handBitmaps2[15] = From1280(getResources(), R.drawable.tablemjwh16);
		handBitmaps2[16] = From1280(getResources(), R.drawable.tablemjwh17);
		handBitmaps2[17] = From1280(getResources(), R.drawable.tablemjwh18);
		handBitmaps2[18] = From1280(getResources(), R.drawable.tablemjwh19);
		handBitmaps2[19] = From1280(getResources(), R.drawable.tablemjwh20);
		handBitmaps2[20] = From1280(getResources(), R.drawable.tablemjwh21);
		handBitmaps2[21] = From1280(getResources(), R.drawable.tablemjwh22);
		handBitmaps2[22] = From1280(getResources(), R.drawable.tablemjwh23);
		handBitmaps2[23] = From1280(getResources(), R.drawable.tablemjwh24);
		handBitmaps2[24] = From1280(getResources(), R.drawable.tablemjwh25);
		handBitmaps2[25] = From1280(getResources(), R.drawable.tablemjwh26);
		handBitmaps2[26] = From1280(getResources(), R.drawable.tablemjwh27);
		handBitmaps2[27] = From1280(getResources(), R.drawable.tablemjwh28);
		handBitmaps2[28] = From1280(getResources(), R.drawable.tablemjwh29);
		handBitmaps2[29] = From1280(getResources(), R.drawable.tablemjwh30);
		handBitmaps2[30] = From1280(getResources(), R.drawable.tablemjwh31);
		handBitmaps2[31] = From1280(getResources(), R.drawable.tablemjwh32);
		handBitmaps2[32] = From1280(getResources(), R.drawable.tablemjwh33);
		handBitmaps2[33] = From1280(getResources(), R.drawable.tablemjwh34);	
		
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
		
		// Index order here is peng, gang, hu, dianpao, chi, chiting. Drawing code that picks by
		// index depends on it.
		actionBitmaps = new Bitmap[6];
		actionBitmaps[0] = From1280(getResources(), R.drawable.peng);
		actionBitmaps[1] = From1280(getResources(), R.drawable.gang);
		actionBitmaps[2] = From1280(getResources(), R.drawable.hu);
		actionBitmaps[3] = From1280(getResources(), R.drawable.dianpao);
		actionBitmaps[4] = From1280(getResources(), R.drawable.chi);
		actionBitmaps[5] = From1280(getResources(), R.drawable.chiting);


		backgroundBitmap = From1280(getResources(), R.drawable.hrbscorewin);
		TLog.v("viewlog", "gameScoreWin:" + backgroundBitmap.getWidth() + "," + backgroundBitmap.getHeight());
		dealerBitmap = From1280(getResources(), R.drawable.huangzhuang800);
		arrowBitmap = From1280(getResources(), R.drawable.ting);
		caiShen = From1280(getResources(), R.drawable.hrbcaishen);		

        dealerMark = From1280(getResources(), R.drawable.zhuang);       
        
        background = From1280(getResources(), R.drawable.buhua);
        avatarBitmap = From1280(getResources(), R.drawable.table_17);
        disabledBitmap = From1280(getResources(), R.drawable.mb2);
		
		// This is the only bitmap loaded through Utils.decode800 instead of From1280.
		backgroundBitmap2 = Utils.decode800(getResources(), R.drawable.netstart);
		
		// Index i holds the bitmap num i, so a digit value can be used directly as the index.
		digitBitmaps = new Bitmap[10];
		digitBitmaps[0] = From1280(getResources(), R.drawable.num0);
		digitBitmaps[1] = From1280(getResources(), R.drawable.num1);
		digitBitmaps[2] = From1280(getResources(), R.drawable.num2);
		digitBitmaps[3] = From1280(getResources(), R.drawable.num3);
		digitBitmaps[4] = From1280(getResources(), R.drawable.num4);
		digitBitmaps[5] = From1280(getResources(), R.drawable.num5);
		digitBitmaps[6] = From1280(getResources(), R.drawable.num6);
		digitBitmaps[7] = From1280(getResources(), R.drawable.num7);
		digitBitmaps[8] = From1280(getResources(), R.drawable.num8);
		digitBitmaps[9] = From1280(getResources(), R.drawable.num9);
		
		// The arrow indices do not follow the resource numbers: 0 arrow2, 1 arrow4, 2 arrow1, 3
		// arrow3, 4 arrow0. The array is allocated earlier in InitBitmap, so these slots are empty
		// until this point.
		arrows[0] = From1280(getResources(), R.drawable.arrow2);
		arrows[1] = From1280(getResources(), R.drawable.arrow4);
		arrows[2] = From1280(getResources(), R.drawable.arrow1);
		arrows[3] = From1280(getResources(), R.drawable.arrow3);
		arrows[4] = From1280(getResources(), R.drawable.arrow0);
	}


	public int MjToChar(CharPair mj) {
		// 花牌单独编号
		if (mj.second == 4) {
			// Suit 4 gets its own numbering, starting after the other suits: value 1 gives 136.
			return mj.first + 135;
		}

		// Suits below 4 take 36 codes each, so suit 1 value 5 gives 36 + 5 - 1 = 40, and suit 0
		// value 1 gives 0.
		return mj.second * 36 + mj.first - 1;
	}


	public void OnTimer() {
		pressedIndex++;

		// The engine is polled on every second tick, but on every tick while state is 3 so the
		// dice animation keeps pace.
		if (pressedIndex < 2 && game.gameState != 3) {
			return;
		}

		pressedIndex = 0;

		int which = engine.hrbontimer();

		if (which == 1) {
			GetGameInfo();
			playActionSounds();
		} else if (which == 2) {
			char[] szAction = new char[10];
			engine.hrbgetplayeraction(szAction);

			for (int i = 0; i < 4; i++) {
				game.players[i].action = szAction[i];
			}
		}
	}


	public void PlaySoundForNet() {
		int bNet = 0;
		CharPair mj = new CharPair();

		for (int i = 0; i < 4; i++) {
			// This is re-evaluated for each seat. An id below 3 selects the first sound id of each
			// pair, otherwise the second.
			if (engine.randomIds[i] < 3) {
				bNet = 1;
			} else {
				bNet = 0;
			}

			// 出牌
			if (game.players[i].bDrawPlay) {
				mj.second = game.players[i].PlayedMj.second;
				mj.first = game.players[i].PlayedMj.first;

				if (bNet != 0) {
					// The discard voice is the only sound here that does not wait for
					// engine.initialized.
					zhenrenyuyin(mj.second, mj.first, true);
				} else {
					zhenrenyuyin(mj.second, mj.first, false);
				}
			}

			// 吃
			if (game.players[i].action == 1 && engine.initialized) {
				if (bNet != 0) {
					MelsaliaApplication.getInstance().soundPool.play(108);
				} else {
					MelsaliaApplication.getInstance().soundPool.play(67);
				}
			}
			// 碰
			if (game.players[i].action == 2 && engine.initialized) {
				if (bNet != 0) {
					MelsaliaApplication.getInstance().soundPool.play(110);
				} else {
					MelsaliaApplication.getInstance().soundPool.play(69);
				}
			}
			// 杠
			if (game.players[i].action == 5 && engine.initialized) {
				if (bNet != 0) {
					MelsaliaApplication.getInstance().soundPool.play(113);
				} else {
					MelsaliaApplication.getInstance().soundPool.play(72);
				}
			}
			// 胡
			if ((game.players[i].bhu || game.players[i].action == 3) && engine.initialized) {
				if (bNet != 0) {
					MelsaliaApplication.getInstance().soundPool.play(111);
				} else {
					MelsaliaApplication.getInstance().soundPool.play(70);
				}
			}

			if (game.players[i].HandMj.second == 4) {
				TLog.e("buhua", i + "抓到补花了");
			}
			// 补花
			if (game.players[i].bHand && game.players[i].HandMj.second == 4 && engine.initialized) {
				if (bNet != 0) {
					MelsaliaApplication.getInstance().soundPool.play(112);
				} else {
					MelsaliaApplication.getInstance().soundPool.play(71);
				}
			}
		}

	}


	/**
	 * 转换适合当前屏幕的x坐标 可能为负值或者超出屏幕宽高
	 */
	public int changePix_X(int arg_x) {
		// Coordinates are laid out on an 800-wide base. Multiplying before dividing keeps
		// precision: 400 at width 480 gives 240.
		return arg_x * nWidth / 800;
	}


	public int changePix_X(int arg_x, int width) {
		return arg_x * width / 800;
	}


	public int changePix_X_1280(int arg_x) {
		int width = MelsaliaApplication.getInstance().screenWidth;
		if (width == 1280) {
			return arg_x;
		}

		// The float scale is truncated. At width 1920, 640 becomes 960. At exactly 1280 the value
		// passes through.
		return (int) (((float) width / (float) 1280) * arg_x);
	}


	public int changePix_X_1280(int arg_x, int width) {
		if (width == 1280) {
			return arg_x;
		}

		return (int) (((float) width / (float) 1280) * arg_x);
	}


	public int changePix_Y(int arg_y) {
		// The base height is 480: 240 at height 320 gives 160.
		return arg_y * nHeight / 480;
	}


	public int changePix_Y(int arg_y, int height) {
		return arg_y * height / 480;
	}


	public int changePix_Y_1280(int arg_y) {
		int height = MelsaliaApplication.getInstance().screenHeight;
		if (height == 720) {
			return arg_y;
		}

		// Same rule on a 720 base: at height 1080, 360 becomes 540.
		return (int) (((float) height / (float) 720) * arg_y);
	}


	public int changePix_Y_1280(int arg_y, int height) {
		if (height == 720) {
			return arg_y;
		}

		return (int) (((float) height / (float) 720) * arg_y);
	}


	public void destroyBitmap() {

		if (buttons != null) {
			buttons.destroy();
		}

		if (dealerBitmap != null) {
			dealerBitmap.recycle();
		}

		if (background != null) {
			background.recycle();
		}

		if (avatarBitmap != null) {
			avatarBitmap.recycle();
		}

		if (disabledBitmap != null) {
			disabledBitmap.recycle();
		}

		if (arrowBitmap != null) {
			arrowBitmap.recycle();
		}

		if (caiShen != null) {
			caiShen.recycle();
		}

		if (dealerMark != null) {
			dealerMark.recycle();
		}
		if (backgroundBitmap != null) {
			backgroundBitmap.recycle();
		}
		if (background2 != null) {
			background2.recycle();
		}

		// The arrays are read without null checks, so every one of them must be allocated before
		// this runs.
		for (int i = 0; i < bitmapSet.length; i++) {
			if (bitmapSet[i] != null) {
				bitmapSet[i].recycle();
			}
		}

		for (int k = 0; k < diceSmall.length; k++) {
			if (diceSmall[k] != null) {
				diceSmall[k].recycle();
			}
		}

		for (int j = 0; j < bigBitmaps.length; j++) {
			if (bigBitmaps[j] != null) {
				bigBitmaps[j].recycle();
			}
		}

		for (int i = 0; i < actionBitmaps2.length; i++) {
			if (actionBitmaps2[i] != null) {
				actionBitmaps2[i].recycle();
			}
		}

		for (int i = 0; i < actionBitmaps.length; i++) {
			if (actionBitmaps[i] != null) {
				actionBitmaps[i].recycle();
			}
		}

		for (int i = 0; i < arrows.length; i++) {
			if (arrows[i] != null) {
				arrows[i].recycle();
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

		for (int i = 0; i < digitBitmaps.length; i++) {
			if (digitBitmaps[i] != null) {
				digitBitmaps[i].recycle();
			}
		}

		for (int i = 0; i < discardBitmaps.length; i++) {
			if (discardBitmaps[i] != null) {
				discardBitmaps[i].recycle();
			}
		}

		for (int i = 0; i < bottomDiscTiles.length; i++) {
			if (bottomDiscTiles[i] != null) {
				bottomDiscTiles[i].recycle();
			}
		}
		for (int i = 0; i < handBitmaps2.length; i++) {
			if (handBitmaps2[i] != null) {
				handBitmaps2[i].recycle();
			}
		}

		for (int i = 0; i < handBitmaps.length; i++) {
			if (handBitmaps[i] != null) {
				handBitmaps[i].recycle();
			}
		}

	}


	public void drawSezi(Canvas canvas) {

		if (game.gameState != 3) {
			// Leaving state 3 re-arms seziPending, so message 22 is sent exactly once each time
			// state 3 is entered.
			seziPending = true;
			musicOn = false;
			return;
		}

		if (seziPending) {
			seziPending = false;
			messageSent = true;
			engine.handler.sendEmptyMessage(22);
		}

		// The roll sound starts only on frame 1, not on every frame.
		if (game.seziAni == 1 && engine.initialized) {
			MelsaliaApplication.getInstance().soundPool.play(20);
		}

		if (game.gameState == 3 && game.seziAni >= 0) {
			// 摇色子动画每一帧的位置
			int[] dx = new int[10];
			int[] dy = new int[10];

			// At widths of 480 or less the positions are raw pixels. Wider screens scale them
			// through Utils.
			if (engine.screenWidth <= 480) {
				dx[0] = 50;
				dy[0] = 33;
				dx[1] = 60;
				dy[1] = 44;
				dx[2] = 76;
				dy[2] = 63;
				dx[3] = 90;
				dy[3] = 75;
				dx[4] = 115;
				dy[4] = 108;
				dx[5] = 128;
				dy[5] = 125;
				dx[6] = 145;
				dy[6] = 142;
				dx[7] = 159;
				dy[7] = 156;
				dx[8] = 178;
				dy[8] = 163;
				dx[9] = 194;
				dy[9] = 171;
			} else {
				dx[0] = Utils.changePix_X(92);
				dy[0] = Utils.changePix_Y(59);
				dx[1] = Utils.changePix_X(114);
				dy[1] = Utils.changePix_Y(76);
				dx[2] = Utils.changePix_X(126);
				dy[2] = Utils.changePix_Y(94);
				dx[3] = Utils.changePix_X(141);
				dy[3] = Utils.changePix_Y(130);
				dx[4] = Utils.changePix_X(186);
				dy[4] = Utils.changePix_Y(174);
				dx[5] = Utils.changePix_X(212);
				dy[5] = Utils.changePix_Y(202);
				dx[6] = Utils.changePix_X(233);
				dy[6] = Utils.changePix_Y(220);
				dx[7] = Utils.changePix_X(258);
				dy[7] = Utils.changePix_Y(238);
				dx[8] = Utils.changePix_X(287);
				dy[8] = Utils.changePix_Y(254);
				dx[9] = Utils.changePix_X(325);
				dy[9] = Utils.changePix_Y(255);
			}

			if (engine.screenWidth < 800) {
				int width = nWidth / 2 - 120;

				// Frames 0-9 walk through the 10 positions. Frames 10-14 show the rolled faces.
				// From 15 on nothing is drawn.
				if (game.seziAni < 10) {
					Utils.JoyDraw(canvas, diceSmall[game.seziAni], dx[game.seziAni],
							dy[game.seziAni], null);
				} else if (game.seziAni >= 10 && game.seziAni < 15) {

					// Only points 1-6 are drawn, as bitmapSet[point - 1]. Any other value is
					// skipped without error.
					if (game.sezipoint[0] > 0 && game.sezipoint[0] <= 6) {
						Utils.JoyDraw(canvas, bitmapSet[game.sezipoint[0] - 1],
								width + 118, 171.0F, null);
					}

					if (game.sezipoint[1] > 0 && game.sezipoint[1] <= 6) {
						Utils.JoyDraw(canvas, bitmapSet[game.sezipoint[1] - 1],
								width + 115, 212.0F, null);
					}
				}

			} else {
				int width = Utils.changePix_X(120);

				if (game.seziAni < 10) {

					Utils.JoyDraw(canvas, diceSmall[game.seziAni], dx[game.seziAni],
							dy[game.seziAni], null);
				} else if (game.seziAni >= 10 && game.seziAni < 15) {

					if (game.sezipoint[0] > 0 && game.sezipoint[0] <= 6) {
						Utils.JoyDraw(
								canvas,
								bitmapSet[game.sezipoint[0] - 1],
								Utils.changePix_X(218) + width,
								Utils.changePix_Y(221),
								null);
					}

					if (game.sezipoint[1] > 0 && game.sezipoint[1] <= 6) {
						Utils.JoyDraw(
								canvas,
								bitmapSet[game.sezipoint[1] - 1],
								Utils.changePix_X(215) + width,
								Utils.changePix_Y(262),
								null);
					}
				}
			}

		}

	}


	public int getCurrentScreenPix(int px, boolean vertical) {
		// Here "vertical" selects the Y scale with nHeight. Otherwise the X scale with nWidth is
		// used.
		if (!vertical) {
			return changePix_X(px, nWidth);
		} else {

			return changePix_Y(px, nHeight);
		}
	}


	public void myDraw() {

	}


	@Override
	protected void onDetachedFromWindow() {
		TLog.e("GameView", "onDetachedFromWindow");
		// The engine, sound and bitmaps are released before super.onDetachedFromWindow().
		engine.releaseHrbGameView();
		MelsaliaApplication.getInstance().destroySound();
		destroyBitmap();
		super.onDetachedFromWindow();
	}


	@Override
	public void onDraw(Canvas canvas) {
		if (canvas == null) {
			return;
		}

		canvas.drawColor(0xff000000);
		Utils.JoyDraw(canvas, background2, (nWidth - background2.getWidth()) / 2,
				(nHeight - background2.getHeight()) / 2, null);

		Utils.JoyDraw(canvas, avatarBitmap, Utils.changePix_X(330), Utils.changePix_Y(160), null);

		if (game.gameState != 1)// 揭牌以前是个箭头
		{
			// arrows[4] is shown until state 1. All arrows are centred using the size of
			// arrows[1], so they are expected to share its size.
			Utils.JoyDraw(canvas,arrows[4], (nWidth - arrows[1].getWidth()) / 2,
					(nHeight - arrows[1].getHeight()) / 2, null);
		} else if (game.turnValue >= 0 && game.turnValue < 4) {
			Utils.JoyDraw(canvas,arrows[game.turnValue], (nWidth - arrows[1].getWidth()) / 2,
					(nHeight - arrows[1].getHeight()) / 2, null);
		}

		// 剩余张数显示
		Paint remainingTiles = new Paint();
		remainingTiles.setColor(Color.WHITE);
		remainingTiles.setTextSize(Utils.changePix_Y(22));
		remainingTiles.setAntiAlias(true);

		// CurrMjIndex 10 shows 101. Index 0 would give 111, so it is shown as the full 112.
		int remain = 112 - game.CurrMjIndex - 1;
		if (remain == 112 - 1)
			remain = 112;
		canvas.drawText("剩余张数：" + String.valueOf(remain),
				Utils.changePix_X(340) + 0, Utils.changePix_Y(295) + 0,
				remainingTiles);

		DrawFlatAvatar(canvas);
		DrawText(canvas);
		DrawFlatPE(canvas);
		DrawFlatPN(canvas);
		DrawFlatPW(canvas);
		DrawFlatPS(canvas);
		DrawFlatGived(canvas);
		DrawFlatAction(canvas);// 吃碰杠胡补花等标志
		DrawPlayCurrMj(canvas);
		DrawTing(canvas);
		DrawScore(canvas);
		drawSezi(canvas);// 摇色子
		DrawPSSelect(canvas);

		buttons.Draw(canvas);// 绘制按钮

		// 可见的吃牌按钮旁绘制对应的三张牌
		int iPos = 1;
		// Buttons 11, 12 and 13 place lastPlayedMj at the right, middle and left of the run. For it,
		// value 5 that is 3-4-5, 4-5-6 and 5-6-7.
		for (int i = 11; i <= 13; i++) {
			if (buttons.GetButton(i).Visibled) {
				CharPair mj = new CharPair();

				if (i == 11) {
					mj.second = game.lastPlayedMj.second;
					mj.first = (char) (game.lastPlayedMj.first - 2);
					DrawCCMj(canvas, mj,
							changePix_X(685 - iPos * 120),
							changePix_Y(302), 0);

					mj.first = (char) (game.lastPlayedMj.first - 1);
					DrawCCMj(canvas, mj,
							changePix_X(685 - iPos * 120)
									+ bottomDiscTiles[0].getWidth(),
									changePix_Y(302), 0);

					mj.first = game.lastPlayedMj.first;
					DrawCCMj(canvas, mj,
							changePix_X(685 - iPos * 120)
									+ bottomDiscTiles[0].getWidth() * 2,
							changePix_Y(302), 0);
				} else if (i == 12) {
					mj.second = game.lastPlayedMj.second;
					mj.first = (char) (game.lastPlayedMj.first - 1);
					DrawCCMj(canvas, mj,
							changePix_X(685 - iPos * 120),
							changePix_Y(302), 0);

					mj.first = game.lastPlayedMj.first;
					DrawCCMj(canvas, mj,
							changePix_X(685 - iPos * 120)
									+ bottomDiscTiles[0].getWidth(),
									changePix_Y(302), 0);

					mj.first = (char) (game.lastPlayedMj.first + 1);
					DrawCCMj(canvas, mj,
							changePix_X(685 - iPos * 120)
									+ bottomDiscTiles[0].getWidth() * 2,
							changePix_Y(302), 0);
				} else {
					mj.second = game.lastPlayedMj.second;
					mj.first = game.lastPlayedMj.first;
					DrawCCMj(canvas, mj,
							changePix_X(685 - iPos * 120),
							changePix_Y(302), 0);

					mj.first = (char) (game.lastPlayedMj.first + 1);
					DrawCCMj(canvas, mj,
							changePix_X(685 - iPos * 120)
									+ bottomDiscTiles[0].getWidth(),
									changePix_Y(302), 0);

					mj.first = (char) (game.lastPlayedMj.first + 2);
					DrawCCMj(canvas, mj,
							changePix_X(685 - iPos * 120)
									+ bottomDiscTiles[0].getWidth() * 2,
							changePix_Y(302), 0);
				}

				// iPos grows only for visible buttons. Shown groups pack at base x 565, 445 and
				// 325, and each tile is offset by the width of bottomDiscTiles[0].
				iPos++;
			}
		}

	}

    private HrbDrawThread drawThread;	//绘制线程


    Bitmap[] mjBmp;

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			char[] chooseActions;
			cardSelected = false;
			int num = buttons.OnClick((int) event.getX(), (int) event.getY());
			if (num == -1 && game.gameState == 2) {
				// In state 2, holding a touch outside any button hides the score panel;
				// returning true makes sure the ACTION_UP that shows it again arrives.
				drawEnabled = false;
				return true;
			}
			switch (num) {
			case 5: {
				buttons.GetButton(5).Visibled = false;
				String loser = "";
				boolean found = false;
				// Every seat with a score of zero or less counts as a loser. Seat 0 is shown as
				// "你" and the other names are joined with "和".
				for (int i = 0; i < 4; i++) {
					if (game.players[i].score <= 0) {
						if (i == 0) {
							loser = "你";
						} else if (found) {
							loser += "和" + game.players[i].name;
						} else {
							loser = game.players[i].name;
						}
						found = true;
					}
				}
				if (!found) {
					// In state 2 a new hand starts and scores carry over. Otherwise all four
					// scores are reset to 10000 before a new game.
					if (game.gameState == 2) {
						context.getPackageName();
						engine.hrbnewplay("com.raldebex.djmj".toCharArray());
					} else {
						Player player0 = game.players[0];
						Player player1 = game.players[1];
						Player player2 = game.players[2];
						Player player3 = game.players[3];
						player0.score = player1.score = player2.score = player3.score = 10000;
						context.getPackageName();
						engine.hrbnewgame("com.raldebex.djmj".toCharArray());
					}
					// Clearing the flags lets the once-per-hand ting voice play again.
					for (int i = 0; i < 4; i++) {
						playerDone[i] = false;
					}
					GetGameInfo();
					playActionSounds();
				} else {
					String msg = loser + "的资金已经输完，游戏结束。";
					AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(R.string.app_name).setMessage(msg);
					builder.setPositiveButton("确定", new HrbSaveDialogListener(this)).show();
				}
				break;
			}
			case 0:
			case 1:
			case 2:
			case 3:
			case 6:
			case 7:
				// These button numbers go to the engine unchanged as the action code.
				if (!engine.loggedIn) {
					chooseActions = new char[10];
					chooseActions[0] = (char) num;
					engine.hrbchooseaction(chooseActions);
					GetGameInfo();
				}
				break;
			case 11:
			case 12:
			case 13: {
				// The three chi buttons send the hand index of a partner tile of lastPlayedMj:
				// for rank 5, button 11 sends rank 3, button 12 rank 4 and button 13 rank 6.
				int offset = (num == 11) ? -2 : ((num == 12) ? -1 : 1);
				chooseActions = new char[10];
				chooseActions[0] = 6;
				chooseActions[1] = 1;
				chooseActions[2] = (char) game.players[0].GetMjIdx(game.lastPlayedMj.second, game.lastPlayedMj.first + offset);
				engine.hrbchooseaction(chooseActions);
				GetGameInfo();
				break;
			}
			case 9:
				// Buttons 9 and 10 swap visibility and toggle engine.initialized, which switches
				// the voice clips off or on.
				buttons.GetButton(9).Visibled = false;
				buttons.GetButton(10).Visibled = true;
				engine.initialized = false;
				break;
			case 10:
				buttons.GetButton(10).Visibled = false;
				buttons.GetButton(9).Visibled = true;
				engine.initialized = true;
				break;
			case 8: {
				AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(R.string.app_name).setMessage("你要结束游戏返回主菜单吗?");
				builder.setNegativeButton("取消", new HrbNoOpDialogListener(this));
				builder.setPositiveButton("确定", new HrbSaveIfUnsavedListener(this)).show();
				break;
			}
			default:
				break;
			}
			// No button hit: the touch selects a tile in the hand
			if (num < 0) {
				game.players[0].SelectIndex = -1;
				// While button 3 shows, a tile can only be picked when it is the only enabled
				// action among 0, 1, 2, 3 and 6 (see ChooseMj).
				handChosen = buttons.GetButton(3).Visibled && buttons.GetButton(3).Enabled
						&& !buttons.GetButton(0).Enabled && !buttons.GetButton(1).Enabled
						&& !buttons.GetButton(2).Enabled && !buttons.GetButton(6).Enabled;
				if (game.gameState == 1 && game.optionFlag && game.players[0].bHand) {
					// While button 1 is visible and the gang button is enabled, tile taps are
					// swallowed so the gang choice is made first.
					if (buttons.GetButton(1).Visibled && gangButton.Enabled) {
						return true;
					}
					if (ChooseMj((int) event.getX(), (int) event.getY())) {
						// cardSelected marks a drag in progress: ACTION_MOVE keeps updating the
						// selection and ACTION_UP plays the tile if the finger is still on one.
						cardSelected = true;
						game.players[0].SelectIndex = GetChoose((int) event.getX(), (int) event.getY());
						// With flagJ set, the tile is played on touch-down and the drag is
						// cancelled.
						if (engine.flagJ) {
							cardSelected = false;
							playSelectedMj();
							return false;
						}
						return true;
					}
				}
			} else {
				// A button was hit: play the voice clips for the current state. Ids below 3
				// select the isGirl sound set, as in playActionSounds.
				boolean isGirl = engine.randomIds[0] < 3;
				if ((game.players[0].action == atchi || game.players[0].action == atchiting) && engine.initialized) {
					MelsaliaApplication.getInstance().soundPool.play(isGirl ? 113 : 72);
				}
				// The ting voice plays at most once per hand for seat 0.
				if (game.players[0].bting && !playerDone[0]) {
					playerDone[0] = true;
					if (engine.initialized) {
						MelsaliaApplication.getInstance().soundPool.play(isGirl ? 109 : 68);
					}
				}
				if (game.players[0].action == atpeng && engine.initialized) {
					MelsaliaApplication.getInstance().soundPool.play(isGirl ? 108 : 67);
				}
				if (game.players[0].action == atgang && engine.initialized) {
					MelsaliaApplication.getInstance().soundPool.play(isGirl ? 110 : 69);
				}
				if (game.players[0].action == athu && engine.initialized) {
					MelsaliaApplication.getInstance().soundPool.play(isGirl ? 111 : 70);
				}
				if (game.players[0].HandMj.second == BUHUA && engine.initialized) {
					MelsaliaApplication.getInstance().soundPool.play(isGirl ? 112 : 71);
				}
			}
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			if (cardSelected) {
				game.players[0].SelectIndex = GetChoose((int) event.getX(), (int) event.getY());
			}
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			if (game.gameState == 2) {
				drawEnabled = true;
			}
			if (cardSelected) {
				cardSelected = false;
				if (ChooseMj((int) event.getX(), (int) event.getY())) {
					if (buttons.GetButton(1).Visibled && gangButton.Enabled) {
						return true;
					}
					playSelectedMj();
				}
			}
			cardSelected = false;
		}
		return super.onTouchEvent(event);
	}

	/**
	 * Plays players[0].PlayedMj (set by ChooseMj) and voices it. Only when not logged in.
	 */
	private void playSelectedMj() {
		if (!engine.loggedIn) {
			char[] chooseActions = new char[10];
			// hrbplaymj takes the rank in slot 0 and the suit in slot 1.
			chooseActions[0] = game.players[0].PlayedMj.first;
			chooseActions[1] = game.players[0].PlayedMj.second;
			engine.hrbplaymj(chooseActions);
			GetGameInfo();
			zhenrenyuyin(chooseActions[1], chooseActions[0], engine.randomIds[0] < 3);
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// The draw thread is created anew each time the surface is created. The timer fires every
		// 100 ms with no initial delay.
		drawThread = new HrbDrawThread(getHolder(), this);
		drawThread.setFlag(true);
		drawThread.start();
		timer = new Timer();
		timer.schedule(new HrbTimerTask(this), 0, 100);
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// The timer is stopped first. The loop then keeps joining the draw thread through
		// interruptions, so the thread has ended before the surface goes away.
		timer.cancel();
		drawThread.setFlag(false);
		boolean retry = true;
		while (retry) {
			try {
				drawThread.join();
				retry = false;
			} catch (InterruptedException e) {
			}
		}
	}

	/**
	 * Voices a tile: type is the suit (0 wan, 1 tiao, 2 tong, 3 honours, 4 flower) and point the
	 * rank. isGirl (randomIds below 3) picks the clip block from 92/83/74/101 and 112, as the
	 * action clips in playActionSounds; otherwise 51/42/33/60 and 71.
	 */
	public void zhenrenyuyin(int type, int point, boolean isGirl) {
		// Voices are off when buttons 9 and 10 have cleared initialized.
		if (!engine.initialized) {
			return;
		}
		TLog.e("majiang", "soundmj.Type=" + type + ",soundmj.Point=" + point);
		switch (type) {
		case 0:
			MelsaliaApplication.getInstance().soundPool.play((isGirl ? 92 : 51) + point - 1);
			break;
		case 1:
			MelsaliaApplication.getInstance().soundPool.play((isGirl ? 83 : 42) + point - 1);
			break;
		case 2:
			MelsaliaApplication.getInstance().soundPool.play((isGirl ? 74 : 33) + point - 1);
			break;
		case 3:
			MelsaliaApplication.getInstance().soundPool.play((isGirl ? 101 : 60) + point - 1);
			break;
		case 4:
			MelsaliaApplication.getInstance().soundPool.play(isGirl ? 112 : 71);
			break;
		default:
			break;
		}
	}
}
