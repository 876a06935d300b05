package com.raldebex.mahjong;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.melsalia.utils.TLog;
import com.melsalia.utils.Utils;
import java.util.Timer;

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
	Bitmap[] dealerBitmap;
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
	FrameSet[] flatPositions;
	GameEngine engine;
	boolean drawEnabled = true;
	public int mjwidth = 45;
	public int mjheight = 71;
	public int nWidth = 480;
	public int nHeight = 320;
	public int nAllLeft = 0;
	public int nAllTop = 0;
	int fanCounter = 0;
	int offsetY = 0;
	int lastX = 0;
	int gapSize = 10;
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

			if (!engine.continueGame) {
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
		MjTile mjTile = new MjTile();
		for (int k = 0; k < 4; k++) {
			boolean isGirl = engine.randomIds[k] < 3;
			if (game.players[k].bDrawPlay) {
				mjTile.suit = game.players[k].PlayedMj.suit;
				mjTile.rank = game.players[k].PlayedMj.rank;
				if (isGirl)
					zhenrenyuyin(mjTile.suit, mjTile.rank, true);
				else
					zhenrenyuyin(mjTile.suit, mjTile.rank, false);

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
			if (game.players[k].HandMj.suit == 4)
				TLog.e("buhua", k + "抓到补花了");
			// 补花音效
			if (game.players[k].bHand && game.players[k].HandMj.suit == 4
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
		if (game.canChoose == false)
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

	public void CopyMj(MjTile MjDes, MjTile MjSor) {
		MjDes.rank = MjSor.rank;
		MjDes.suit = MjSor.suit;
	}

	/**
	 * Index layout: WAN 0-8, TIAO 9-17, TONG 18-26, ZI 27-33; for example, TONG rank 5 gives 18+4
	 * = 22. BUHUA maps to 34 and above, so flower tiles are never drawn here.
	 */
	public void DrawCCMj(Canvas c, MjTile paramMJCardInfo, int x, int y,
			int width) {
		// tile index is the suit's offset plus rank - 1; an empty tile keeps index 1
		int i = 1;

		if (!((paramMJCardInfo.suit == 0) && (paramMJCardInfo.rank == 0))) {
			switch (paramMJCardInfo.suit) {
			case TIAO:
				i = 9 + (paramMJCardInfo.rank - 1);
				break;
			case TONG:
				i = 18 + (paramMJCardInfo.rank - 1);
				break;
			case ZI:
				i = 27 + (paramMJCardInfo.rank - 1);
				break;
			case BUHUA:
				i = 34 + (paramMJCardInfo.rank - 1);
				break;
			default:
				i = paramMJCardInfo.rank - 1;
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
	public void DrawCCMjNull(Canvas c, MjTile paramMJCardInfo, int x,
			int y, int width) {
		int i = 1;

		if (!((paramMJCardInfo.suit == 0) && (paramMJCardInfo.rank == 0))) {
			switch (paramMJCardInfo.suit) {
			case TIAO:
				i = 9 + (paramMJCardInfo.rank - 1);
				break;
			case TONG:
				i = 18 + (paramMJCardInfo.rank - 1);
				break;
			case ZI:
				i = 27 + (paramMJCardInfo.rank - 1);
				break;
			case BUHUA:
				i = 34 + (paramMJCardInfo.rank - 1);
				break;
			default:
				i = paramMJCardInfo.rank - 1;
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
	public void DrawCCMjNullH(Canvas c, MjTile paramMJCardInfo, int x,
			int y, int width) {
		int i = 1;

		if (!((paramMJCardInfo.suit == 0) && (paramMJCardInfo.rank == 0))) {
			switch (paramMJCardInfo.suit) {
			case TIAO:
				i = 9 + (paramMJCardInfo.rank - 1);
				break;
			case TONG:
				i = 18 + (paramMJCardInfo.rank - 1);
				break;
			case ZI:
				i = 27 + (paramMJCardInfo.rank - 1);
				break;
			case BUHUA:
				i = 34 + (paramMJCardInfo.rank - 1);
				break;
			default:
				i = paramMJCardInfo.rank - 1;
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
}
