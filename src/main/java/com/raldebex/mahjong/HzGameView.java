package com.raldebex.mahjong;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.melsalia.utils.TLog;
import com.melsalia.utils.Utils;

import java.util.Timer;

public class HzGameView extends SurfaceView implements
		SurfaceHolder.Callback {

	public final static int atnothing = 0;
	public final static int atpeng = 1;
	public final static int atgang = 2;
	public final static int athu = 3;
	public final static int atdianpao = 4;// 点炮
	public final static int atchi = 5;

	public final static int PS = 0;
	public final static int PE = 1;
	public final static int PN = 2;
	public final static int PW = 3;

	public final static int WAN = 0;
	public final static int TIAO = 1;
	public final static int TONG = 2;
	public final static int ZI = 3;
	public final static int BUHUA = 4;

	private Context context = null;
	Bitmap backgroundBitmap = null;
	Bitmap[] avatarImages;
	Bitmap panelBitmap;
	Bitmap frameBitmap;
	Bitmap titleBitmap;
	Bitmap noHuBitmap;//无胡
	Bitmap tileBackBitmap;
	Bitmap markerBitmap;
	Bitmap iconBitmap;
	Bitmap bannerBitmap;
	Bitmap[] digitImages;
	Bitmap[] flowerImages;
	Bitmap overlayBitmap;
	Bitmap cursorBitmap;
	Bitmap badgeBitmap;
	Bitmap[] buttonImages;
	Bitmap[] tileImages;
	Bitmap labelBitmap;
	Bitmap[] arrowImages;
	HzPoint[] seatPositions;
	Bitmap[] numberImages;
	Bitmap[] effectImages;
	private HzDrawThread drawThread;
	Timer timer;
	BitButtonArray buttonArray;
	BitButton menuButton;
	BitButton actionButton;
	BitButton backButton;
	BitButton cancelButton;
	BitButton helpButton;
	BitButton soundButton;
	BitButton restartButton;
	Bitmap arrowBitmap;
	Bitmap logoBitmap;
	Bitmap[] actionIcons;
	Bitmap[] ccImages;
	Bitmap[] actionBitmaps;
	Bitmap[] bottomTiles;
	Bitmap[] leftTileBitmaps;
	Bitmap[] gangBitmaps;
	Bitmap[] bottomTileImages;
	Bitmap[] fanImages;
	Bitmap[] windImages;
	Bitmap shadowBitmap;
	private boolean[] soundPlayed = new boolean[4];
	public int mjwidth = 45;
	public int mjheight = 71;

	public int nWidth = 480;
	public int nHeight = 320;
	public int nAllLeft = 0;
	public int nAllTop = 0;

	int fanSkipCount = 0;
	int drawCount = 0;
	int frameCount = 0;
	int maxCount = 10;
	int tickCount = 0;
	int animCount = 0;
	int flashCount = 0;
	int waitCount = 0;
	int delayCount = 0;
	int stepCount = 0;
	int boardOffset = 50;
	int boardOffsetX = 12;
	boolean showBottomCards = true;
	boolean needNotify = true;
	int textOffset = 35;
	private boolean dirty = false;
	boolean gangReady = false;
	boolean actionPending = false;
	boolean resultShown = false;
	boolean chiOnly = false;
	GameEngine engine;
	Game game;
	char[] bufChars;
	int[] givedXs;
	int[] givedYs;
	public String[] RoleName;
	public String[] wuHanFanName;
	public String[] FanName;

	public HzGameView(Context context,GameEngine engine) {
		super(context);
		
		
		this.context = context;
		
		this.engine = engine;
		
		
		if (this.engine != null) {
			this.engine.setHzGameView(this);
		}


		SurfaceHolder holder = getHolder();

		holder.addCallback(this);

		nWidth = engine.screenWidth;
		nHeight = engine.screenHeight;

		// Screens 800 or more wide use the scaled full-screen layout with no offset. Narrower
		// screens center a 480x320 board; for example, 640x360 gives nAllLeft 80 and nAllTop 20.
		if (nWidth >= 800) {
			nAllLeft = 0;
			nAllTop = 0;

		} else {
			nAllLeft = (nWidth - 480) / 2;
			nAllTop = (nHeight - 320) / 2;

		}

		// On screens smaller than 480x320 the offsets would be negative, so they are pinned to 0.
		if (nAllTop < 0)
			nAllTop = 0;
		if (nAllLeft < 0)
			nAllLeft = 0;

		TLog.e("screeninfo", " nAlltop nallleft nheight nwidht:" + nAllTop
				+ "," + nAllLeft + "," + nHeight + "," + nWidth);

		
		// Bitmaps must be loaded before Game is built and before any drawing.
		this.InitBitmap();

		game = new Game();
		bufChars = new char[2000];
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
		FanName[0] = "七对子";
		FanName[1] = "豪华七对子";
		FanName[2] = "七对子爆头";
		FanName[3] = "爆头";

		FanName[4] = "杠开";
		FanName[5] = "拉杠";
		FanName[6] = "财飘";

		FanName[8] = "抢杠";

		for (int ij = 0; ij < 4; ij++) {
			game.players[ij].name = RoleName[engine.randomIds[ij]];
		}
		for (int ij = 0; ij < 4; ij++) {
			game.players[ij].name = RoleName[engine.randomIds[ij]];
		}

		if (!engine.continueGame) {
			// new game
			Log.v("123", "danji newgame");
			
			Player player1 = game.players[0];
			Player player2 = game.players[1];
			Player player3 = game.players[2];
			// A new game starts every seat at 88888.
			game.players[3].score = 88888;
			player3.score = 88888;
			player2.score = 88888;
			player1.score = 88888;
			
			this.getContext().getPackageName();
			engine.hznewgame("com.raldebex.djmj".toCharArray());
			for (int ij = 0; ij < 4; ij++) {
				game.players[ij].name = RoleName[engine.randomIds[ij]];
				// Ids above 10 are reset to 0 after this name is set, so later lookups use role 0.
				if (engine.randomIds[ij] > 10) {
					engine.randomIds[ij] = 0;
				}
			}
			game.players[0].name = "自家";
			game.players[1].name = "下家";
			game.players[2].name = "对家";
			game.players[3].name = "上家";
			this.GetGameInfo();
		} else if (engine.hzhaverec() == 1) {
			Log.v("123", "danji loadgame");
			// loadgame
			engine.hzloadgame();
			this.GetGameInfo();
			this.GetPlayerScore();
			engine.hzgetplayerid(bufChars);
			for (int ij = 0; ij < 4; ij++) {
				// Saved role ids come back as chars from hzgetplayerid and are clamped the same
				// way as for a new game.
				engine.randomIds[ij] = bufChars[ij];
				Log.v("123",
						"who=" + Integer.toString(ij) + "idx="
								+ Integer.toString(bufChars[ij]));
				if (engine.randomIds[ij] > 10) {
					engine.randomIds[ij] = 0;
				}
			}
		}
		// This loop also covers a continued game with no saved record, where neither branch above
		// ran.
		for (int ij = 0; ij < 4; ij++) {
			game.players[ij].name = RoleName[engine.randomIds[ij]];
		}
		// Seat labels overwrite the role names, in order: self, next, opposite, previous.
		game.players[0].name = "自家";
		game.players[1].name = "下家";
		game.players[2].name = "对家";
		game.players[3].name = "上家";

	}

	/**
	 * Voices are chosen per seat from its role id: ids 0-2 use one sound set, all others use the
	 * second set. Action codes 5, 1, 2 and 3 match atchi, atpeng, atgang and athu.
	 */
	private void playActionSounds() {
		int side;
		CharPair tmpMj = new CharPair();
		// once a played tile has been seen, it stays set for the following players
		boolean blPla = false;
		for (int j = 0; j < 4; j++) {

			if (engine.randomIds[j] < 3) {
				side = 0;
			} else {
				side = 1;
			}
			if (game.players[j].bDrawPlay) {

				tmpMj.second = game.players[j].PlayedMj.second;
				tmpMj.first = game.players[j].PlayedMj.first;
				if (side != 0)
					zhenrenyuyin(tmpMj.second, tmpMj.first, true);
				else
					zhenrenyuyin(tmpMj.second, tmpMj.first, false);
				blPla = true;
			}
			if (game.players[j].bting) {
				// The ting sound plays once per seat, since soundPlayed stays set.
				if (!soundPlayed[j]) {
					// Ting, chi, peng and gang sounds play only after some seat earlier in this
					// pass, or this seat, has played a tile. The hu and flower sounds skip this
					// check.
					if (engine.initialized && blPla) {
						soundPlayed[j] = true;
						if (side != 0)
							MelsaliaApplication.getInstance().hzsoundPool
									.play(109);// 听
						else
							MelsaliaApplication.getInstance().hzsoundPool
									.play(68);
					}
				}
			}
			if (game.players[j].action == 5) {
				if (engine.initialized && blPla) {

					if (side != 0)
						MelsaliaApplication.getInstance().hzsoundPool.play(113);// 吃
					else
						MelsaliaApplication.getInstance().hzsoundPool.play(72);

				}
			}
			if (game.players[j].action == 1) {
				if (engine.initialized && blPla) {

					if (side != 0)
						MelsaliaApplication.getInstance().hzsoundPool.play(108);// 碰
					else
						MelsaliaApplication.getInstance().hzsoundPool.play(67);

				}
			}
			if (game.players[j].action == 2) {
				if (engine.initialized && blPla) {

					if (side != 0)
						MelsaliaApplication.getInstance().hzsoundPool.play(110);// 杠
					else
						MelsaliaApplication.getInstance().hzsoundPool.play(69);

				}
			}

			if ((game.players[j].bhu == true || game.players[j].action == 3)) {
				if (engine.initialized) {
					if (side != 0)
						MelsaliaApplication.getInstance().hzsoundPool.play(111);// 胡
					else
						MelsaliaApplication.getInstance().hzsoundPool.play(70);
				}
			}

			// 补花
			if (game.players[j].HandMj.second == 4) {
				TLog.e("buhua", j + "抓到补花了");
			}
			// A drawn tile whose suit is BUHUA (4) triggers the flower sound.
			if (game.players[j].bHand == true
					&& game.players[j].HandMj.second == 4) {
				if (engine.initialized) {

					if (side != 0)
						MelsaliaApplication.getInstance().hzsoundPool.play(112);// 花
					else
						MelsaliaApplication.getInstance().hzsoundPool.play(71);

				}

			}
		}
	}

	/**
	 * Hit test for the local hand. It returns true only when the touched tile is enabled, but
	 * PlayedMj is overwritten with the touched tile even when the answer is false. The hand is
	 * right-aligned, and one tile width is left free at the right edge for the drawn tile. For
	 * example, with the 480 layout, nAllLeft 0 and CardNum 4, the hand spans 245 to 425 and the
	 * drawn-tile slot spans 435 to 480.
	 */
	public boolean ChooseMj(int joyx, int joyY) {
		int count;

		boolean bchooseCC = false;
		int nleftX, nleftY;

		Utils.changePix_X(20);
		if (this.nWidth >= 800) {
			nleftX = 0 + changePix_X(800) - mjwidth
					* game.players[0].CardNum - mjwidth - changePix_X(20);
			nleftY = changePix_Y(480) - mjheight - changePix_Y(10);
		} else {
			nleftX = nAllLeft + 480 - (mjwidth * game.players[0].CardNum)
					- mjwidth - 10;
			nleftY = nHeight - mjheight - 10;
		}
		// While the cancel button shows, touches are ignored unless a gang or chi choice is being
		// made.
		if ((cancelButton.Visibled) && (!gangReady && !chiOnly)) {

			return false;
		}
		if (!game.canAct) {
			return false;
		} else {
			if (!((joyY >= nleftY) && (joyY <= nleftY + mjheight))) {
				return false;
			} else {
				if (joyx < nleftX) {
					return false;
				} else {
					if (!(joyx <= nleftX + (mjwidth * game.players[0].CardNum))) {
						// Past the end of the hand, only the drawn tile can be picked, and only
						// while one is held.
						if (game.players[0].bHand) {
							if (nWidth >= 800) {
								if (!((joyx >= 0 + changePix_X(800) - mjwidth) && (joyx <= 0
										+ changePix_X(800)))) {
									return false;
								} else {
									bchooseCC = true;
								}
							} else {
								if (!((joyx >= (nAllLeft + 480 - mjwidth)) && (joyx <= nAllLeft + 480))) {
									return false;
								} else {
									bchooseCC = true;
								}
							}

						} else {
							return false;
						}

						if (bchooseCC) {
							CopyMj(game.players[0].PlayedMj,
									game.players[0].HandMj);
							// The drawn tile's enabled flag sits at index CardNum, one past the
							// hand, so m_bEnabled needs CardNum + 1 entries.
							if (!game.players[0].m_bEnabled[game.players[0].CardNum]) {
								return false;
							} else {
								return true;
							}
						} else {

							return false;
						}
					} else {
						// For example, x = 300 with nleftX = 245 and mjwidth 45 gives (300 - 245)
						// / 45 = 1, the second tile.
						count = (joyx - nleftX) / mjwidth;

						CopyMj(game.players[0].PlayedMj,
								game.players[0].Mj[count]);

						if (!game.players[0].m_bEnabled[count]) {
							return false;
						} else {

							return true;
						}

					}

				}
			}

		}
	}

	public void CopyMj(CharPair ch1, CharPair ch2) {

		ch1.first = ch2.first;
		ch1.second = ch2.second;

	}

	/**
	 * Tile images are laid out suit by suit: WAN 0-8, TIAO 9-17, TONG 18-26, ZI from 27. For
	 * example, TONG 5 maps to 18 + 5 - 1 = 22. nVal picks the image set: 0 bottomTiles, 1
	 * bottomTileImages, 2 gangBitmaps, 3 leftTileBitmaps. Any other value draws nothing.
	 */
	public void DrawCCMj(Canvas canvas, CharPair tmpMj, int nX, int nY,
			int nVal) {

		int index = 1;
		boolean valid = true;

		if ((tmpMj.second != 0) || (tmpMj.first != 0)) {
			valid = true;
		} else {
			valid = false;
		}
		if (valid) {
			switch (tmpMj.second) {
			case WAN:
				index = 0;
				break;
			case TIAO:
				index = 9;
				break;
			case TONG:
				index = 18;
				break;
			case ZI:
				index = 27;
				break;
			case BUHUA:
				index = 34;
				break;
			default:
				index = 0;
				break;
			}
			index = index + tmpMj.first - 1;
		}

		// Only indexes 0-33 have images. BUHUA tiles start at 34, so they return here without
		// drawing.
		if (index < 0 || index >= 34) {
			
			return;

		}
		switch (nVal) {
		case 0:
			Utils.JoyDraw(canvas, bottomTiles[index], nX, nY, null);
			break;
		case 2:
			Utils.JoyDraw(canvas, gangBitmaps[index], nX, nY,
					null);
			break;
		case 3:

			Utils.JoyDraw(canvas, leftTileBitmaps[index], nX, nY,
					null);
			break;
		case 1:

			Utils.JoyDraw(canvas, bottomTileImages[index], nX, nY,
					null);
			break;
		}

	}

	/**
	 * Same as DrawCCMj, but sets 0 and 1 are clipped changePix_Y(14) short of the tile's bottom,
	 * so only the upper part is drawn.
	 */
	public void DrawCCMjNull(Canvas canvas, CharPair tmpMj, int nX, int nY,
			int nVal) {

		int index = 1;
		boolean valid = true;

		if ((tmpMj.second != 0) || (tmpMj.first != 0)) {
			valid = true;
		} else {
			valid = false;
		}
		if (valid) {
			switch (tmpMj.second) {
			case WAN:
				index = 0;
				break;
			case TIAO:
				index = 9;
				break;
			case TONG:
				index = 18;
				break;
			case ZI:
				index = 27;
				break;
			case BUHUA:
				index = 34;
				break;
			default:
				index = 0;
				break;
			}
			index = index + tmpMj.first - 1;
		}

		if (index < 0 || index >= 34) {
		
			return;

		}
		// The save and restore pair keeps the clip from leaking into later drawing on this canvas.
		canvas.save();
		switch (nVal) {
		case 0:

			// The clip size comes from image 0 of each set, so every image in a set is taken to
			// have the same size.
			canvas.clipRect(nX, nY, nX + bottomTiles[0].getWidth(),
					nY + bottomTiles[0].getHeight()
							- changePix_Y(14));
			Utils.JoyDraw(canvas, bottomTiles[index], nX, nY, null);
			break;
		case 1:

			canvas.clipRect(nX, nY, nX + bottomTileImages[0].getWidth(), nY
					+ bottomTileImages[0].getHeight() - changePix_Y(14));
			Utils.JoyDraw(canvas, bottomTileImages[index], nX, nY,
					null);
			break;
		case 2:
			canvas.clipRect(nX, nY, nX + gangBitmaps[0].getWidth(),
					nY + gangBitmaps[0].getHeight());
			Utils.JoyDraw(canvas, gangBitmaps[index], nX, nY,
					null);
			break;
		case 3:

			canvas.clipRect(nX, nY, nX + leftTileBitmaps[0].getWidth(),
					nY + leftTileBitmaps[0].getHeight());
			Utils.JoyDraw(canvas, leftTileBitmaps[index], nX, nY,
					null);
			break;
		}
		canvas.restore();

	}
	
	
	/**
	 * Same as DrawCCMjNull, but trims a fixed 20 pixels without screen scaling.
	 */
	public void DrawCCMjNullH(Canvas canvas, CharPair tmpMj, int nX, int nY,
			int nVal) {
	
		int index = 1;
		boolean valid = true;

		if ((tmpMj.second != 0) || (tmpMj.first != 0)) {
			valid = true;
		} else {
			valid = false;
		}
		if (valid) {
			switch (tmpMj.second) {
			case WAN:
				index = 0;
				break;
			case TIAO:
				index = 9;
				break;
			case TONG:
				index = 18;
				break;
			case ZI:
				index = 27;
				break;
			case BUHUA:
				index = 34;
				break;
			default:
				index = 0;
				break;
			}
			index = index + tmpMj.first - 1;
		}

		if (index < 0 || index >= 34) {
		
			return;

		}
		canvas.save();
		switch (nVal) {
		case 0:

			canvas.clipRect(nX, nY, nX + bottomTiles[0].getWidth(),
					nY + bottomTiles[0].getHeight()
							- 20);
			Utils.JoyDraw(canvas, bottomTiles[index], nX, nY, null);
			break;
		case 1:

			canvas.clipRect(nX, nY, nX + bottomTileImages[0].getWidth(), nY
					+ bottomTileImages[0].getHeight() - 20);
			Utils.JoyDraw(canvas, bottomTileImages[index], nX, nY,
					null);
			break;
		case 2:
			canvas.clipRect(nX, nY, nX + gangBitmaps[0].getWidth(),
					nY + gangBitmaps[0].getHeight());
			Utils.JoyDraw(canvas, gangBitmaps[index], nX, nY,
					null);
			break;
		case 3:

			canvas.clipRect(nX, nY, nX + leftTileBitmaps[0].getWidth(),
					nY + leftTileBitmaps[0].getHeight());
			Utils.JoyDraw(canvas, leftTileBitmaps[index], nX, nY,
					null);
			break;
		}
		canvas.restore();

	}


	/**
	 * Only the three numbered suits are mapped here, so the limit is 27. Set 0 trims 14 pixels and
	 * set 1 trims 13, both unscaled.
	 */
	public void DrawCCMjNullM(Canvas canvas, CharPair tmpMj, int nX, int nY,
			int nVal) {

		int index = 1;
		boolean valid = true;

		if ((tmpMj.second != 0) || (tmpMj.first != 0)) {
			valid = true;
		} else {
			valid = false;
		}
		if (valid) {
			switch (tmpMj.second) {
			case WAN:
				index = 0;
				break;
			case TIAO:
				index = 9;
				break;
			case TONG:
				index = 18;
				break;
			default:
				index = 0;
				break;
			}
			index = index + tmpMj.first - 1;
		}

		if (index < 0 || index >= 27) {
		
			return;

		}
		canvas.save();
		switch (nVal) {
		case 0:

			canvas.clipRect(nX, nY, nX + bottomTiles[0].getWidth(),
					nY + bottomTiles[0].getHeight() - 14);
			Utils.JoyDraw(canvas, bottomTiles[index], nX, nY, null);
			break;
		case 1:

			canvas.clipRect(nX, nY, nX + bottomTileImages[0].getWidth(), nY
					+ bottomTileImages[0].getHeight() - 13);
			Utils.JoyDraw(canvas, bottomTileImages[index], nX, nY,
					null);
			break;
		case 2:
			canvas.clipRect(nX, nY, nX + gangBitmaps[0].getWidth(),
					nY + gangBitmaps[0].getHeight());
			Utils.JoyDraw(canvas, gangBitmaps[index], nX, nY,
					null);
			break;
		case 3:

			canvas.clipRect(nX, nY, nX + leftTileBitmaps[0].getWidth(),
					nY + leftTileBitmaps[0].getHeight());
			Utils.JoyDraw(canvas, leftTileBitmaps[index], nX, nY,
					null);
			break;
		}
		canvas.restore();

	}

}
