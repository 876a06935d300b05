/*
 * Renders a four-seat mahjong table on a SurfaceView and turns touches into moves for a
 * GameEngine. The constructor loads every bitmap and button, starts or restores a game through the
 * engine, and copies the engine state into the shared Game object with GetGameInfo. GetGameInfo
 * also decides which action buttons show. Once the surface exists, a draw thread and a 100 ms
 * timer task run: OnTimer polls the engine and re-reads state, and onDraw layers the wall, hands,
 * discards, melds, score panel and dice from that Game object. onTouchEvent maps taps to button
 * actions or hand tiles and plays voice clips through zhenrenyuyin.
 */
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
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.content.res.Resources;
import com.mahjong.nb.R;
import android.app.AlertDialog;
import android.view.MotionEvent;

public class HzGameView extends SurfaceView implements
		SurfaceHolder.Callback {

	/**
	 * Action codes. Player.action is compared elsewhere in this class against the same literal
	 * values, and DrawFlatAction draws actionIcons entry code minus 1 for codes 1 to 5.
	 */
	public final static int atnothing = 0;
	public final static int atpeng = 1;
	public final static int atgang = 2;
	public final static int athu = 3;
	public final static int atdianpao = 4;// 点炮
	public final static int atchi = 5;

	/**
	 * Seat indices into game.players: DrawFlatPS, DrawFlatPE, DrawFlatPN and DrawFlatPW draw seats
	 * 0, 1, 2 and 3. The seat-specific drawing code writes these positions as literals.
	 */
	public final static int PS = 0;
	public final static int PE = 1;
	public final static int PN = 2;
	public final static int PW = 3;

	/**
	 * Suit codes stored in CharPair.second. DrawCCMj turns them into the first index of a suit
	 * block in the 34-image tile tables (0, 9, 18 and 27), so an image index is the block start
	 * plus the point minus 1.
	 */
	public final static int WAN = 0;
	public final static int TIAO = 1;
	public final static int TONG = 2;
	public final static int ZI = 3;
	public final static int BUHUA = 4;

	private Context context = null;
	/**
	 * Table background, centred on the screen by onDraw.
	 */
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
	/**
	 * One flag per seat so the ready clip plays only once. All four are cleared when button 5
	 * starts a new hand.
	 */
	private boolean[] soundPlayed = new boolean[4];
	/**
	 * Size of a hand tile. InitBitmap overwrites these defaults with the size of tileImages[0],
	 * and ChooseMj, GetChoose and the hand drawers use them as the tile pitch and the hit-box
	 * height.
	 */
	public int mjwidth = 45;
	public int mjheight = 71;

	/**
	 * Screen size taken from the engine. changePix_X and changePix_Y scale 800x480 design
	 * coordinates by these values.
	 */
	public int nWidth = 480;
	public int nHeight = 320;
	/**
	 * Offset that centres the 480x320 layout on screens narrower than 800 pixels. It is zero on
	 * wider screens.
	 */
	public int nAllLeft = 0;
	public int nAllTop = 0;

	int fanSkipCount = 0;
	int drawCount = 0;
	int frameCount = 0;
	/**
	 * Largest number of fan rows DrawScoreH draws in one pass.
	 */
	int maxCount = 10;
	int tickCount = 0;
	int animCount = 0;
	int flashCount = 0;
	int waitCount = 0;
	int delayCount = 0;
	int stepCount = 0;
	int boardOffset = 50;
	int boardOffsetX = 12;
	/**
	 * While this is false the end-of-hand panel is hidden. onTouchEvent clears it on a press
	 * outside the buttons in game state 2 and sets it again on release, so holding a finger down
	 * uncovers the table under the panel.
	 */
	boolean showBottomCards = true;
	/**
	 * Makes DrawScore and DrawScoreH send handler message 21 only once per result. drawSezi sets
	 * it again when the next dice roll starts.
	 */
	boolean needNotify = true;
	int textOffset = 35;
	/**
	 * Set on the first dice frame of a roll so drawSezi plays the dice sound and sends message 22
	 * only once. It is cleared whenever the game leaves state 3.
	 */
	private boolean dirty = false;
	/**
	 * gangReady and chiOnly are set by onTouchEvent from the button states. Either one lets
	 * ChooseMj accept a tile while the cancel button is showing.
	 */
	boolean gangReady = false;
	boolean actionPending = false;
	boolean resultShown = false;
	boolean chiOnly = false;
	/**
	 * Source of all game state and target of every move. The constructor registers this view with
	 * it.
	 */
	GameEngine engine;
	/**
	 * Mirror of the engine state. GetGameInfo rewrites it and every draw method reads it.
	 */
	Game game;
	/**
	 * Scratch buffer that the engine fills for GetGameInfo and hzgetplayerid. GetGameInfo reads
	 * player data from offset 100 onward, so the buffer must hold the whole record.
	 */
	char[] bufChars;
	/**
	 * Scratch positions for DrawFlatGived, which stores one entry per discarded tile of seats 0
	 * and 1 before drawing. A seat with more than 52 discards would run past them.
	 */
	int[] givedXs;
	int[] givedYs;
	/**
	 * Display names indexed by engine.randomIds. DrawScoreH also takes opponents' names from here
	 * when not logged in.
	 */
	public String[] RoleName;
	public String[] wuHanFanName;
	/**
	 * Fan names indexed by fan number minus 1. Only some entries are filled, so DrawScoreH
	 * substitutes an empty string for null entries. DrawScore reads entries 0 to 6.
	 */
	public String[] FanName;

	public HzGameView(Context context,GameEngine engine) {
		super(context);
		
		
		this.context = context;
		
		this.engine = engine;
		
		
		if (this.engine != null) {
			// Registers this view so the engine can call back into it. onDetachedFromWindow undoes
			// this with releaseHzGameView.
			this.engine.setHzGameView(this);
		}


		SurfaceHolder holder = getHolder();

		// Surface lifecycle events come back to surfaceCreated and surfaceDestroyed, which start
		// and stop the drawing and the polling.
		holder.addCallback(this);

		nWidth = engine.screenWidth;
		nHeight = engine.screenHeight;

		// Wide screens draw in scaled 800x480 coordinates and need no offset. Smaller screens
		// centre a fixed 480x320 layout, so a 600x400 screen gets offsets of 60 and 40.
		if (nWidth >= 800) {
			nAllLeft = 0;
			nAllTop = 0;

		} else {
			nAllLeft = (nWidth - 480) / 2;
			nAllTop = (nHeight - 320) / 2;

		}

		// Screens smaller than 480x320 would give negative offsets. Clamping them pins the layout
		// to the top-left corner instead.
		if (nAllTop < 0)
			nAllTop = 0;
		if (nAllLeft < 0)
			nAllLeft = 0;

		TLog.e("screeninfo", " nAlltop nallleft nheight nwidht:" + nAllTop
				+ "," + nAllLeft + "," + nHeight + "," + nWidth);

		
		// Must run after the offsets are set, because seat positions are derived from them. It
		// must also run before GetGameInfo, which needs the buttons InitBitmap creates.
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

		// A fresh game resets every score to 88888 and asks the engine to deal. When continuing,
		// the saved game is loaded only if the engine reports a record; otherwise neither branch
		// runs and the Game object keeps its defaults.
		if (!engine.continuePlay) {
			// new game
			Log.v("123", "danji newgame");
			
			Player player1 = game.players[0];
			Player player2 = game.players[1];
			Player player3 = game.players[2];
			game.players[3].score = 88888;
			player3.score = 88888;
			player2.score = 88888;
			player1.score = 88888;
			
			this.getContext().getPackageName();
			engine.hznewgame("com.raldebex.djmj".toCharArray());
			for (int ij = 0; ij < 4; ij++) {
				game.players[ij].name = RoleName[engine.randomIds[ij]];
				// Ids above 10 fall back to 0 for the lookups that follow.
				if (engine.randomIds[ij] > 10) {
					engine.randomIds[ij] = 0;
				}
			}
			// These seat labels replace the role names just assigned, so the labels are what
			// DrawFlatAvatar shows.
			game.players[0].name = "自家";
			game.players[1].name = "下家";
			game.players[2].name = "对家";
			game.players[3].name = "上家";
			// Copies the dealt state into game and sets which buttons are visible.
			this.GetGameInfo();
		} else if (engine.hzhaverec() == 1) {
			Log.v("123", "danji loadgame");
			// loadgame
			engine.hzloadgame();
			// Reads the restored state, then the stored scores, then the saved player ids. The ids
			// come back through bufChars, one char per seat.
			this.GetGameInfo();
			this.GetPlayerScore();
			engine.hzgetplayerid(bufChars);
			for (int ij = 0; ij < 4; ij++) {
				engine.randomIds[ij] = bufChars[ij];
				Log.v("123",
						"who=" + Integer.toString(ij) + "idx="
								+ Integer.toString(bufChars[ij]));
				// Same clamp as in the new-game branch, applied to the restored ids.
				if (engine.randomIds[ij] > 10) {
					engine.randomIds[ij] = 0;
				}
			}
		}
		// Runs after either branch, so the names always end up as the four seat labels below,
		// whatever ids the engine gave.
		for (int ij = 0; ij < 4; ij++) {
			game.players[ij].name = RoleName[engine.randomIds[ij]];
		}
		game.players[0].name = "自家";
		game.players[1].name = "下家";
		game.players[2].name = "对家";
		game.players[3].name = "上家";

	}

	/**
	 * Plays voice clips for what each seat just did, reading the action, discard, ready, win and
	 * drawn-tile fields that GetGameInfo stored. A seat whose randomIds entry is below 3 uses one
	 * voice set and the other seats use the second set. Every clip goes through the application
	 * sound pool.
	 */
	private void playActionSounds() {
		int side;
		CharPair tmpMj = new CharPair();
		// once a played tile has been seen, it stays set for the following players
		boolean blPla = false;
		// Seats are visited in order, and the discard latch below carries from one seat to the
		// next within a single call.
		for (int j = 0; j < 4; j++) {

			if (engine.randomIds[j] < 3) {
				side = 0;
			} else {
				side = 1;
			}
			// A seat that discarded names its tile through zhenrenyuyin and sets blPla. That lets
			// the ready, chow, pong and kong clips of this seat and of later seats play in this
			// call; seats before the first discarder get none of those clips.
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
				// soundPlayed limits the ready clip to one play per seat per hand.
				if (!soundPlayed[j]) {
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

			// Win clips need only sound to be on, not a discard this round, and they fire for
			// either the win flag or action 3.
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
			// A drawn tile of suit 4 counts as a flower. Only the clip is played here; the tile is
			// not replaced.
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
	 * Hit-tests a touch against seat 0's hand row. On a hit it copies the tile under the touch
	 * into PlayedMj so a later hzplaymj call discards it. It returns true only for a tile whose
	 * m_bEnabled flag is set, but the copy happens even when the flag is clear.
	 */
	public boolean ChooseMj(int joyx, int joyY) {
		int count;

		boolean bchooseCC = false;
		int nleftX, nleftY;

		Utils.changePix_X(20);
		// The row is right-aligned: its left edge is the right margin minus the hand, minus one
		// more tile for the drawn-tile slot, minus a gap. At 480 wide with nAllLeft 0, 45-pixel
		// tiles and 13 in hand, the edge is 480 - 585 - 45 - 10 = -160.
		if (this.nWidth >= 800) {
			nleftX = 0 + changePix_X(800) - mjwidth
					* game.players[0].CardNum - mjwidth - changePix_X(20);
			nleftY = changePix_Y(480) - mjheight - changePix_Y(10);
		} else {
			nleftX = nAllLeft + 480 - (mjwidth * game.players[0].CardNum)
					- mjwidth - 10;
			nleftY = nHeight - mjheight - 10;
		}
		// While the cancel button shows, taps are ignored unless onTouchEvent has set gangReady or
		// chiOnly from the button states.
		if ((cancelButton.Visibled) && (!gangReady && !chiOnly)) {

			return false;
		}
		// publicFlag comes from the engine record. When it is clear, no tile can be picked.
		if (!game.publicFlag) {
			return false;
		} else {
			if (!((joyY >= nleftY) && (joyY <= nleftY + mjheight))) {
				return false;
			} else {
				if (joyx < nleftX) {
					return false;
				} else {
					// Past the end of the hand, only the drawn tile counts, and only when one is
					// held. Its slot is the last mjwidth pixels before the right margin, so a
					// touch in the gap between hand and slot is a miss.
					if (!(joyx <= nleftX + (mjwidth * game.players[0].CardNum))) {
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
							// The drawn tile's enable flag sits at index CardNum, one past the
							// hand.
							if (!game.players[0].m_bEnabled[game.players[0].CardNum]) {
								return false;
							} else {
								return true;
							}
						} else {

							return false;
						}
					} else {
						// Integer division gives the hand index. Continuing the example above, a
						// touch at x = 20 gives (20 + 160) / 45 = 4.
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

	/**
	 * Copies both fields, so the destination does not share the source object and later changes to
	 * the source do not reach it.
	 */
	public void CopyMj(CharPair ch1, CharPair ch2) {

		ch1.first = ch2.first;
		ch1.second = ch2.second;

	}

	/**
	 * Draws one table tile at (nX, nY) from the 34-image table chosen by nVal: 0 bottomTiles, 1
	 * bottomTileImages, 2 gangBitmaps, 3 leftTileBitmaps; any other nVal draws nothing. The image
	 * index is the suit's block start plus the point minus 1, so suit 2 point 5 gives 18 + 4 = 22.
	 */
	public void DrawCCMj(Canvas canvas, CharPair tmpMj, int nX, int nY,
			int nVal) {

		int index = 1;
		boolean valid = true;

		// A tile with both fields zero skips the lookup and keeps the starting index.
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

		// Any index outside the 34 images is skipped rather than used.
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
	 * Same lookup as DrawCCMj, but for tables 0 and 1 the tile is clipped changePix_Y(14) short of
	 * its bottom edge. A tile drawn in a row behind one drawn earlier therefore does not paint
	 * over that row. Tables 2 and 3 are clipped to the full image.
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
		// The clip is set between save and restore so it does not leak into later drawing on the
		// same canvas.
		canvas.save();
		switch (nVal) {
		case 0:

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
	 * Variant of DrawCCMjNull that trims a fixed 20 pixels instead of a scaled 14. DrawFlatGivedH
	 * uses it for tiles that sit behind an earlier row or tile.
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
	 * Variant with fixed trims of 14 and 13 pixels. It handles suits 0 to 2 only and rejects
	 * indexes of 27 and above.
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

	char bufMsg[];

	BitButton btnScoreLift;

	//杠牌、头像、动作图片
	Bitmap[]ccbitmap;

	Bitmap[]headface;

	Bitmap[]actionBitmap2;

	/**
	 * Extra vertical offset that DrawFlatCC adds to the top and bottom wall rows.
	 */
	int deltax = 50;

	//麻将牌的显示
	Bitmap []bottomMj;

	Bitmap [] bottomMj_p;

	Bitmap [] rightChuMj;

	Bitmap [] topChuMj;

	//声明头像坐标
	HzPoint [] head_pos;

	
	//按方向画一张牌
	public void DrawCCMjNullPad(Canvas canvas,CharPair cp,int x,int y,int n){
		// Same index rules as DrawCCMj, using the Pad tile tables. Table 0 trims 14 pixels and
		// table 1 trims 20 from the bottom; tables 2 and 3 draw in full.
		boolean bShow=(cp.second!='\0')||(cp.first!='\0');								//是否要明牌
		int nNum=1;
		if (bShow){
			int n3=0;
			switch(cp.second){
			case 1:n3=9;break;
			case 2:n3=18;break;
			case 3:n3=27;break;
			case 4:n3=34;break;
			}
			nNum=n3+(cp.first-1);
		}
		if (nNum<0 || nNum>=34) 
			return;
		canvas.save();
		//看看画哪张牌
		switch(n){
		case 0:
			canvas.clipRect(x, y, x+bottomMj[0].getWidth(), y+bottomMj[0].getHeight()-14);
			Utils.JoyDraw(canvas, bottomMj[nNum], x, y, null);
			break;
		case 1:
			canvas.clipRect(x, y, x+bottomMj_p[0].getWidth(), y+bottomMj_p[0].getHeight()-20);
			Utils.JoyDraw(canvas, bottomMj_p[nNum], x, y, null);
			break;
		case 2:
			canvas.clipRect(x, y, x+rightChuMj[0].getWidth(), y+rightChuMj[0].getHeight());
			Utils.JoyDraw(canvas, rightChuMj[nNum], x, y, null);
			break;
		case 3:
			canvas.clipRect(x, y, x+topChuMj[0].getWidth(), y+topChuMj[0].getHeight());
			Utils.JoyDraw(canvas, topChuMj[nNum], x, y, null);
			break;
		}
		canvas.restore();
	}

	/**
	 * Draws each seat's latest action icon at that seat's position, which InitBitmap sets up.
	 * Codes 1 to 5 use actionIcons 0 to 4.
	 */
	public void DrawFlatAction(Canvas canvas){
		// Needs four players and four seatPositions entries; an action outside 1..5 draws nothing for
		// that seat.
		for (int i=0;i<4;i++){
			Bitmap b=null;
			float w=0;
			float h=0;
			switch(game.players[i].action){
			case 1:
				b=actionIcons[0];
				w=seatPositions[i].x;
				h=seatPositions[i].y;
				break;
			case 2:
				b=actionIcons[1];
				w=seatPositions[i].x;
				h=seatPositions[i].y;
				break;
			case 3:
				b=actionIcons[2];
				w=seatPositions[i].x;
				h=seatPositions[i].y;
				break;
			case 4:
				//先画一张，再接着画第五张
				Utils.JoyDraw(canvas, actionIcons[3], 
						seatPositions[i].x, 
						seatPositions[i].y, null);
			// Action 4 falls through here, so actionIcons[4] is drawn on top of actionIcons[3]
			// at the same spot.
			case 5:
				b=actionIcons[4];
				w=seatPositions[i].x;
				h=seatPositions[i].y;
				break;
			default:
				continue;
			}
			Utils.JoyDraw(canvas,
					b,
					w,
					h,
					null);
		}
	}

	
	/**
	 * Draws the four avatars, seat labels and scores at fixed spots designed for 800x480 and
	 * scaled to the screen. Seat 0 sits bottom-left, seat 1 right, seat 2 top and seat 3 left.
	 */
	public void DrawFlatAvatar(Canvas canvas){
		// Avatars, names and scores are drawn only when engine.loggedIn is false. Each engine.randomIds
		// entry must be a valid avatarImages index.
		if (!engine.loggedIn) {
			int head_x0=changePix_X(5,nWidth);
			int head_y0=changePix_Y(329,nHeight);
			int head_x1=changePix_X(740,nWidth);
			int head_y1=changePix_Y(110,nHeight);
			int head_x2=changePix_X(550,nWidth);
			int head_y2=changePix_Y(0,nHeight);
			int head_x3=changePix_X(5,nWidth);
			int head_y3=changePix_Y(110,nHeight);

			int n_x0=changePix_X(55,nWidth);
			int n_y0=changePix_Y(339,nHeight);
			int n_x1=changePix_X(725,nWidth);
			int n_y1=changePix_Y(170,nHeight);
			int n_x2=changePix_X(610,nWidth);
			int n_y2=changePix_Y(0,nHeight);
			int n_x3=changePix_X(0,nWidth);
			int n_y3=changePix_Y(170,nHeight);

			int sc_x0=changePix_X(60,nWidth);
			int sc_y0=changePix_Y(364,nHeight);
			int sc_x1=changePix_X(725,nWidth);
			int sc_y1=changePix_Y(195,nHeight);
			int sc_x2=changePix_X(610,nWidth);
			int sc_y2=changePix_Y(25,nHeight);
			int sc_x3=changePix_X(5,nWidth);
			int sc_y3=changePix_Y(195,nHeight);

			Utils.JoyDraw(canvas, 
					avatarImages[engine.randomIds[0]],
					head_x0,
					head_y0,
					null);
			Utils.JoyDraw(canvas, 
					avatarImages[engine.randomIds[1]],
					head_x1,
					head_y1,
					null);
			Utils.JoyDraw(canvas, 
					avatarImages[engine.randomIds[2]],
					head_x2,
					head_y2,
					null);
			Utils.JoyDraw(canvas, 
					avatarImages[engine.randomIds[3]],
					head_x3,
					head_y3,
					null);
			Paint paint=new Paint();
			paint.setColor(Color.WHITE);
			paint.setTextSize(Utils.changePix_Y(22));
			paint.setAntiAlias(true);
			canvas.drawText(game.players[0].name, n_x0, n_y0+Utils.changePix_Y(20), paint);
			canvas.drawText(game.players[1].name, n_x1, n_y1+Utils.changePix_Y(20), paint);
			canvas.drawText(game.players[2].name, n_x2, n_y2+Utils.changePix_Y(20), paint);
			canvas.drawText(game.players[3].name, n_x3, n_y3+Utils.changePix_Y(20), paint);
			DrawNum(canvas,game.players[0].score,sc_x0,sc_y0);
			DrawNum(canvas,game.players[1].score,sc_x1,sc_y1);
			DrawNum(canvas,game.players[2].score,sc_x2,sc_y2);
			DrawNum(canvas,game.players[3].score,sc_x3,sc_y3);
		}
	}

	
	/**
	 * Draws the tile wall from a 72-entry stack array in which each entry is 0, 1 or 2 pieces
	 * high. Entries 0 to 17 form the bottom row read right to left, 18 to 35 the left column read
	 * bottom to top, 36 to 53 the top row read left to right, and 54 to 71 the right column read
	 * top to bottom. The indexes therefore walk round the table in one direction.
	 */
	public void DrawFlatCC(Canvas canvas,char[] p){
		// Rows are centred. With an 800-wide screen and 30-pixel pieces the row starts (800 - 540)
		// / 2 = 130 pixels from the left edge.
		int delta=(nWidth-18*ccbitmap[0].getWidth())/2;
		int w=delta;
		//上
		for(int t=0;t<18;t++){
			int nop=36;
			int k=t+nop;
			// A two-high stack is the same piece drawn again 5 pixels higher. It is drawn after
			// the lower piece so the top piece covers it.
			if(p[k]==2){		//两层
				Utils.JoyDraw(canvas, ccbitmap[0], 
						w+t*ccbitmap[0].getWidth(), 
						62+deltax+nAllTop,null);
				Utils.JoyDraw(canvas, ccbitmap[0], 
						w+t*ccbitmap[0].getWidth(), 
						62+deltax+nAllTop-5,null);
			}else if (p[k]==1){	//一层
				Utils.JoyDraw(canvas, ccbitmap[0], 
						w+t*ccbitmap[0].getWidth(), 
						62+deltax+nAllTop,null);
			}
		}
		//下
		for(int t=0;t<18;t++){
			int xx=17-t;
			if(p[xx]==2){		//两层
				Utils.JoyDraw(canvas, ccbitmap[0], 
						w+t*ccbitmap[0].getWidth(), 
						300+deltax+nAllTop,null);
				Utils.JoyDraw(canvas, ccbitmap[0], 
						w+t*ccbitmap[0].getWidth(), 
						300+deltax+nAllTop-5,null);
			}else if (p[xx]==1){	//一层
				Utils.JoyDraw(canvas, ccbitmap[0], 
						w+t*ccbitmap[0].getWidth(), 
						300+deltax+nAllTop,null);
			}
		}
		//左
		int leny=50+nAllTop+deltax;
		for(int t=0;t<18;t++){
			int nop=35;
			int js=nop-t;
			if (p[js]==2){
				Utils.JoyDraw(canvas, ccbitmap[1], 
						142+nAllLeft, 
						t*15+leny,null);	
				Utils.JoyDraw(canvas, ccbitmap[1], 
						142+nAllLeft, 
						t*15+leny-8,null);
			}else if(p[js]==1){
				Utils.JoyDraw(canvas, ccbitmap[1], 
						142+nAllLeft, 
						t*15+leny,null);	
			}
		}
		//右
		for(int t=0;t<18;t++){
			int nop=54;
			int js=nop+t;
			if (p[js]==2){
				Utils.JoyDraw(canvas, ccbitmap[1], 
						 620+nAllLeft,
						t*15+leny,null);	
				Utils.JoyDraw(canvas, ccbitmap[1], 
						620+nAllLeft, 
						t*15+leny-8,null);	
			}else if(p[js]==1){
				Utils.JoyDraw(canvas, ccbitmap[1],
						 620+nAllLeft,
						 t*15+leny,null);	
			}
		}
	}

	
	/**
	 * Same wall walk as DrawFlatCC with fixed offsets for the H layout. Upper pieces sit 10 pixels
	 * higher in the rows and 8 in the columns, and the columns step 19 pixels.
	 */
	public void DrawFlatCCH(Canvas canvas,char[] p){
		int delta=(nWidth-18*ccbitmap[0].getWidth())/2;
		int w=delta;
		
		//上
		for(int t=0;t<18;t++){
			int nop=36;
			int k=t+nop;
			if(p[k]==2){		//两层
				
				Utils.JoyDraw(canvas, ccbitmap[0], 
						w+t*ccbitmap[0].getWidth(), 
						nAllTop+30+90,null);
				Utils.JoyDraw(canvas, ccbitmap[0], 
						w+t*ccbitmap[0].getWidth(), 
						nAllTop+30+90-10,null);
			}else if (p[k]==1){	//一层
				Utils.JoyDraw(canvas, ccbitmap[0], 
						w+t*ccbitmap[0].getWidth(), 
						nAllTop+30+90,null);
			}
		}
		//下
		for(int t=0;t<18;t++){
			int xx=17-t;
			if(p[xx]==2){		//两层
				Utils.JoyDraw(canvas, ccbitmap[0], 
						w+t*ccbitmap[0].getWidth(), 
						nAllTop+459,null);
				Utils.JoyDraw(canvas, ccbitmap[0], 
						w+t*ccbitmap[0].getWidth(), 
						nAllTop+459-10,null);
			}else if (p[xx]==1){	//一层
				Utils.JoyDraw(canvas, ccbitmap[0], 
						w+t*ccbitmap[0].getWidth(), 
						nAllTop+459,null);
			}
		}
		//左
		int leny=95+nAllTop;
		for(int t=0;t<18;t++){
			int nop=35;
			int js=nop-t;
			if (p[js]==2){
				Utils.JoyDraw(canvas, ccbitmap[1], 
						nAllLeft+143,
						t*19+leny,null);	
				Utils.JoyDraw(canvas, ccbitmap[1], 
						nAllLeft+143,
						t*19+leny-8,null);	
			}else if(p[js]==1){
				Utils.JoyDraw(canvas, ccbitmap[1], 
						nAllLeft+143,
						t*19+leny,null);	
			}
		}
		//右
		for(int t=0;t<18;t++){
			int nop=54;
			int js=nop+t;
			if (p[js]==2){
				Utils.JoyDraw(canvas, ccbitmap[1], 
						nAllLeft+800,
						t*19+leny,null);	
				Utils.JoyDraw(canvas, ccbitmap[1], 
						nAllLeft+800, 
						t*19+leny-8,null);	
			}else if(p[js]==1){
				Utils.JoyDraw(canvas, ccbitmap[1],
						nAllLeft+800,
						t*19+leny,null);	
			}
		}
	}

	
	/**
	 * Same wall walk for the M layout. Unlike DrawFlatCC it adds nAllLeft to the row start, and
	 * the columns step 9 pixels with upper pieces 4 pixels higher.
	 */
	public void DrawFlatCCM(Canvas canvas,char[] p){
		int delta=(nWidth-18*ccbitmap[0].getWidth())/2;
		int w=delta+nAllLeft;
		
		//上
		for(int t=0;t<18;t++){
			int nop=36;
			int k=t+nop;
			if(p[k]==2){		//两层
				
				Utils.JoyDraw(canvas, ccbitmap[0], 
						w+t*ccbitmap[0].getWidth(), 
						nAllTop+50+26,null);
				Utils.JoyDraw(canvas, ccbitmap[0], 
						w+t*ccbitmap[0].getWidth(), 
						nAllTop+50+26-3,null);
			}else if (p[k]==1){	//一层
				Utils.JoyDraw(canvas, ccbitmap[0], 
						w+t*ccbitmap[0].getWidth(), 
						nAllTop+50+26,null);
			}
		}
		//下
		for(int t=0;t<18;t++){
			int xx=17-t;
			if(p[xx]==2){		//两层
				Utils.JoyDraw(canvas, ccbitmap[0], 
						w+t*ccbitmap[0].getWidth(), 
						nAllTop+30+217,null);
				Utils.JoyDraw(canvas, ccbitmap[0], 
						w+t*ccbitmap[0].getWidth(), 
						nAllTop+30+217-3,null);
			}else if (p[xx]==1){	//一层
				Utils.JoyDraw(canvas, ccbitmap[0], 
						w+t*ccbitmap[0].getWidth(), 
						nAllTop+30+217,null);
			}
		}
		//左
		int leny=42+20+nAllTop;
		for(int t=0;t<18;t++){
			int nop=35;
			int js=nop-t;
			if (p[js]==2){
				Utils.JoyDraw(canvas, ccbitmap[1], 
						70+nAllLeft, 
						t*9+leny,null);	
				Utils.JoyDraw(canvas, ccbitmap[1], 
						70+nAllLeft, 
						t*9+leny-4,null);	
			}else if(p[js]==1){
				Utils.JoyDraw(canvas, ccbitmap[1], 
						70+nAllLeft, 
						t*9+leny,null);	
			}
		}
		//右
		for(int t=0;t<18;t++){
			int nop=54;
			int js=nop+t;
			if (p[js]==2){
				Utils.JoyDraw(canvas, ccbitmap[1], 
						390+nAllLeft,
						t*9+leny,null);	
				Utils.JoyDraw(canvas, ccbitmap[1], 
						390+nAllLeft, 
						t*9+leny-4,null);	
			}else if(p[js]==1){
				Utils.JoyDraw(canvas, ccbitmap[1],
						390+nAllLeft,
						t*9+leny,null);	
			}
		}
	}

	
	/**
	 * Vertical offset added to seats 2, 3 and 1 in DrawFlatGivedM.
	 */
	int offsetAn = 35;

	
	/**
	 * Same wall walk for the Pad layout, drawn with ccImages instead of ccbitmap.
	 */
	public void DrawFlatCCPad(Canvas c, char[] b) {
		int nCCYAllLeft = (nWidth - ccImages[0].getWidth() * 18) / 2;
		for (int i = 0; i < 18; i++) {
			int n = i + 18 * 2;
			if (b[n] == 2) {
				Utils.JoyDraw(c, ccImages[0], i * ccImages[0].getWidth() + nCCYAllLeft,
						nAllTop + 135, null);
				Utils.JoyDraw(c, ccImages[0], i * ccImages[0].getWidth() + nCCYAllLeft,
						nAllTop + 125, null);
			} else if (b[n] == 1) {
				Utils.JoyDraw(c, ccImages[0], i * ccImages[0].getWidth() + nCCYAllLeft,
						nAllTop + 135, null);
			}

		}
		for (int i = 0; i < 18; i++) {
			int n = 17-i;
			if (b[n] == 2) {
				Utils.JoyDraw(c, ccImages[0], i * ccImages[0].getWidth() + nCCYAllLeft,
						nAllTop + 530, null);
				
				Utils.JoyDraw(c, ccImages[0], i * ccImages[0].getWidth() + nCCYAllLeft,
						nAllTop + 520, null);
			} else if (b[n] == 1) {
				Utils.JoyDraw(c, ccImages[0], i * ccImages[0].getWidth() + nCCYAllLeft,
						nAllTop + 530, null);
			}

		}
		int t = nAllTop + 180;
		for (int i = 0; i < 18; i++) {
			int n = 35-i;
			if (b[n] == 2) {
				Utils.JoyDraw(c, ccImages[1], nAllLeft + 190, t + i * 19, null);
				Utils.JoyDraw(c, ccImages[1], nAllLeft + 190, t + i * 19 - 8, null);
			} else if (b[n] == 1) {
				Utils.JoyDraw(c, ccImages[1], nAllLeft + 190, t + i * 19, null);
			}

		}
		for (int i = 0; i < 18; i++) {
			int n = 54+ i;
			if (b[n] == 2) {
				Utils.JoyDraw(c, ccImages[1], nAllLeft + 1030, t + i * 19, null);
				Utils.JoyDraw(c, ccImages[1], nAllLeft + 1030, t + i * 19 - 8, null);
			} else if (b[n] == 1) {
				Utils.JoyDraw(c, ccImages[1], nAllLeft + 1030, t + i * 19, null);

			}

		}
	}



	/**
	 * Lays out each seat's discards in rows that shrink by two tiles: 11, 9, 7, 5, 3 and 1 for
	 * seats 0 and 2, and 9, 7, 5, 3 and 1 for seats 1 and 3, then one tile per row after that.
	 * n_gap is the index where the next row starts and gap the length of that next row. Each
	 * seat's rows grow toward the table centre.
	 */
	public void DrawFlatGived(Canvas c)
	{
		// seat 0
		int init_top=333;
		int init_left=boardOffsetX+235-20;
		int left,top,old_left,old_top,d_left,d_top;
		int gap=11;
		int n_gap=11;
		left=changePix_X(init_left, nWidth);
		old_left=changePix_X(init_left, nWidth);
		d_left=changePix_X(32, nWidth);
		top=changePix_Y(init_top, nHeight);
		old_top=changePix_Y(init_top, nHeight);
		d_top=changePix_Y(48, nHeight);
		// Trace for seat 0: tiles 0 to 10 fill the first row. At i = 11 the row moves up by d_top
		// less 10 scaled pixels and starts one tile further right; gap becomes 9 and the next
		// break falls at 20. Later breaks fall at 27, 32, 35 and 36.
		for(int i=0;i<game.players[0].GivedMjNum;i++)
		{
			if(i==n_gap)
			{

				old_top=old_top-d_top+changePix_Y(10, nHeight);
				top=old_top;
				gap=gap-2;
				// Once the shrinking rows run out, n_gap moves by one, so every later tile starts
				// its own row.
				if(gap<=0)
					n_gap+=1;
				else
					n_gap+=gap;
				// Shifting each new row one tile right keeps the shorter row centred on the one
				// before. After the pattern runs out, new rows stay at the x of the last tile.
				if (gap > 0) {
					left = old_left + d_left;
					old_left=left;
				}else
				{
					old_left=left;
				}


			}
			else if(i!=0)
				left+=d_left;
			// Positions are stored rather than drawn here so the loop below can paint from the
			// last tile back.
			givedXs[i] = left;
			givedYs[i] = top;
		}
		// positions are collected first so the tiles can be drawn back to front
		for(int i=game.players[0].GivedMjNum-1;i>=0;i--)
		{
			int xt = givedXs[i];
			int yt = givedYs[i];
			DrawCCMj(c,game.players[0].GivedMj[i],xt,yt,0);
		}
		
		// seat 2
		init_top=121;
		// Seat 2 mirrors seat 0: tiles step left, and each new row moves down by d_top less 10 and
		// starts one tile left of the previous row's start.
		init_left=boardOffsetX+500+40;
		gap=11;
		n_gap=11;
		left=changePix_X(init_left, nWidth);
		old_left=changePix_X(init_left, nWidth);
		d_left=changePix_X(32, nWidth);
		top=changePix_Y(init_top, nHeight);
		old_top=changePix_Y(init_top, nHeight);
		d_top=changePix_Y(48, nHeight);
		for(int i=0;i<game.players[2].GivedMjNum;i++)
		{
			if(i==n_gap)
			{

				old_top=old_top+d_top-changePix_Y(10, nHeight);
				top=old_top;
				gap=gap-2;
				if(gap<=0)
					n_gap+=1;
				else
					n_gap+=gap;
				left = old_left - d_left;
				old_left=left;

			}
			else if(i!=0)
				left-=d_left;
			DrawCCMj(c,game.players[2].GivedMj[i],left,top,2);
		}
		
		// seat 3
		init_top=boardOffset+100-20;
		// Seat 3 stacks its discards in columns. Tiles step down by d_top less 17 scaled pixels,
		// and each new column moves one d_left to the right and starts one step lower.
		init_left=boardOffsetX+175-50;
		gap=9;
		n_gap=9;
		left=changePix_X(init_left, nWidth);
		old_left=changePix_X(init_left, nWidth);
		d_left=changePix_X(40, nWidth);
		top=changePix_Y(init_top, nHeight);
		old_top=changePix_Y(init_top, nHeight);
		d_top=changePix_Y(40, nHeight);
		for(int i=0;i<game.players[3].GivedMjNum;i++)
		{
			if(i==n_gap)
			{

				old_left=old_left+d_left;
				left=old_left;
				gap=gap-2;
				if(gap<=0)
					n_gap+=1;
				else
					n_gap+=gap;
				top = old_top + (d_top - changePix_Y(17, nHeight));
				old_top=top;

			}
			else if(i!=0)
				top+=d_top-changePix_Y(17, nHeight);
			DrawCCMj(c,game.players[3].GivedMj[i],left,top,3);
		}

		// seat 1
		init_top=boardOffset+255-10+20;
		// Seat 1's columns grow upward. Each new column moves left by one side-tile width and
		// starts one step higher, and the positions are stored and drawn last to first as for seat
		// 0.
		init_left=boardOffsetX+570+50;
		gap=9;
		n_gap=9;
		left=changePix_X(init_left);
		old_left=changePix_X(init_left);
		top=changePix_Y(init_top);
		old_top=changePix_Y(init_top);
		for(int i=0;i<game.players[1].GivedMjNum;i++)
		{
			if(i==n_gap)
			{

				old_left=old_left-leftTileBitmaps[0].getWidth();
				left=old_left;
				old_top=old_top-(d_top-changePix_Y(17, nHeight));
				top=old_top;
				gap=gap-2;
				if(gap<=0)
					n_gap+=1;
				else
					n_gap+=gap;


			}
			else if(i!=0)
				top-=d_top-changePix_Y(17, nHeight);
			
			givedXs[i] = left;
			givedYs[i] = top;
		}
		for (int i = game.players[1].GivedMjNum - 1; i >= 0; i--) {
			int xt = givedXs[i];
			int yt = givedYs[i];
			DrawCCMj(c, game.players[1].GivedMj[i], xt, yt, 1);
		}
	}

	
	/**
	 * Fixed-pixel version of DrawFlatGived for the H layout, with the same shrinking rows. Tile
	 * pitch comes from the bitmap sizes, and rows overlap by 20 pixels.
	 */
	public void DrawFlatGivedH(Canvas c)
	{
		// seat 0
		int init_top=400+nAllTop;
		int init_left=nAllLeft+311-60;
		int left,top,old_left,old_top,d_left,d_top;
		int gap=11;
		int n_gap=11;
		left=init_left;
		old_left=init_left;
		d_left=bottomTiles[0].getWidth();
		top=init_top+26-20-30;
		old_top=init_top+26-20-30;
		for(int i=0;i<game.players[0].GivedMjNum;i++)
		{
			if(i==n_gap)
			{

				old_top=old_top-(bottomTiles[0].getHeight()-20);
				top=old_top;
				gap=gap-2;
				if(gap<=0)
					n_gap+=1;
				else
					n_gap+=gap;
				if (gap > 0) {
					left = old_left + d_left;
					old_left=left;
				}else
				{
					old_left=left;
				}


			}
			else if(i!=0)
				left+=d_left;
			// Tiles from the second row on are drawn trimmed, so their lower part does not paint
			// over the row in front, which was drawn first.
			if(i>=11)
				DrawCCMjNullH(c,game.players[0].GivedMj[i],left,top,0);
			else
				DrawCCMj(c,game.players[0].GivedMj[i],left,top,0);
		}
		
		// seat 2
		init_top=140+nAllTop;
		init_left=nAllLeft+642+54;
		gap=11;
		n_gap=11;
		left=init_left;
		old_left=init_left;
		d_left=gangBitmaps[0].getWidth();
		top=init_top-20;
		old_top=init_top-20;
		for(int i=0;i<game.players[2].GivedMjNum;i++)
		{
			if(i==n_gap)
			{

				old_top=old_top+(gangBitmaps[0].getHeight()-20);
				top=old_top;
				gap=gap-2;
				if(gap<=0)
					n_gap+=1;
				else
					n_gap+=gap;
				left = old_left - d_left;
				old_left=left;

			}
			else if(i!=0)
				left-=d_left;
			DrawCCMj(c,game.players[2].GivedMj[i],left,top,2);
		}
		
		// seat 3
		init_top=155+nAllTop;
		init_left=nAllLeft+216-86;
		gap=9;
		n_gap=9;
		left=init_left;
		old_left=init_left;
		top=init_top-20;
		old_top=init_top-20;
		for(int i=0;i<game.players[3].GivedMjNum;i++)
		{
			if(i==n_gap)
			{

				old_left=old_left+bottomTileImages[0].getWidth();
				left=old_left;
				old_top=old_top+bottomTileImages[0].getHeight()-20;
				top=old_top;
				gap=gap-2;
				if(gap<=0)
					n_gap+=1;
				else
					n_gap+=gap;


			}
			else if(i!=0)
				top += bottomTileImages[0].getHeight() - 20;
			DrawCCMj(c,game.players[3].GivedMj[i],left,top,3);
		}
		
		// seat 1: only the first tile of each column is drawn in full
		init_top=368+nAllTop;
		init_left=nAllLeft+730+60;
		gap=9;
		n_gap=9;
		left=init_left;
		old_left=init_left;
		top=init_top+14;
		old_top=init_top+14;
		// bSkip chooses a trimmed draw for every tile except the first of each column. Each later
		// tile sits above and overlaps the one before it, so trimming keeps the earlier tile
		// visible.
		boolean bSkip = true;
		for(int i=0;i<game.players[1].GivedMjNum;i++)
		{
			if(i==n_gap)
			{

				old_left=old_left-leftTileBitmaps[0].getWidth();
				left=old_left;
				old_top=old_top-(leftTileBitmaps[0].getHeight()-20);
				top=old_top;
				gap=gap-2;
				if(gap<=0)
					n_gap+=1;
				else
					n_gap+=gap;
				bSkip = false;


			}
			else
			{
				if(i!=0)
					top -= leftTileBitmaps[0].getHeight() - 20;
				bSkip = true;
			}
				
			if (i == 0)
				bSkip = false;
			if(bSkip)
				DrawCCMjNullH(c,game.players[1].GivedMj[i],left,top,1);
			else
				DrawCCMj(c,game.players[1].GivedMj[i],left,top,1);
		}
	}

	
	/**
	 * Same layout for the M layout, with 13- and 14-pixel overlaps and DrawCCMjNullM for the
	 * trimmed tiles.
	 */
	public void DrawFlatGivedM(Canvas c)
	{
		// seat 0
		int init_top=25+190+nAllTop;
		int init_left=nAllLeft+150-40;
		int left,top,old_left,old_top,d_left,d_top;
		int gap=11;
		int n_gap=11;
		left=init_left;
		old_left=init_left;
		d_left=bottomTiles[0].getWidth();
		top=init_top+17;
		old_top=init_top+17;
		for(int i=0;i<game.players[0].GivedMjNum;i++)
		{
			if(i==n_gap)
			{

				old_top=old_top-(bottomTiles[0].getHeight()-14);
				top=old_top;
				gap=gap-2;
				if(gap<=0)
					n_gap+=1;
				else
					n_gap+=gap;
				if (gap > 0) {
					left = old_left + d_left;
					old_left=left;
				}else
				{
					old_left=left;
				}


			}
			else if(i!=0)
				left+=d_left;
			if(i>=11)
				DrawCCMjNullM(c,game.players[0].GivedMj[i],left,top,0);
			else
				DrawCCMj(c,game.players[0].GivedMj[i],left,top,0);
		}
		
		// seat 2
		init_top=offsetAn+56+nAllTop;
		init_left=nAllLeft+320+27;
		gap=11;
		n_gap=11;
		left=init_left;
		old_left=init_left;
		d_left=gangBitmaps[0].getWidth();
		top=init_top-13;
		old_top=init_top-13;
		for(int i=0;i<game.players[2].GivedMjNum;i++)
		{
			if(i==n_gap)
			{

				old_top=old_top+(gangBitmaps[0].getHeight()-14);
				top=old_top;
				gap=gap-2;
				if(gap<=0)
					n_gap+=1;
				else
					n_gap+=gap;
				left = old_left - d_left;
				old_left=left;

			}
			else if(i!=0)
				left -= gangBitmaps[0].getWidth();
			DrawCCMj(c,game.players[2].GivedMj[i],left,top,2);
		}
		
		// seat 3
		init_top=64+offsetAn+nAllTop;
		init_left=nAllLeft+107-38;
		gap=9;
		n_gap=9;
		left=init_left;
		old_left=init_left;
		top=init_top-10;
		old_top=init_top-10;
		for(int i=0;i<game.players[3].GivedMjNum;i++)
		{
			if(i==n_gap)
			{

				old_left=old_left+bottomTileImages[0].getWidth();
				left=old_left;
				old_top=old_top+bottomTileImages[0].getHeight()-13;
				top=old_top;
				gap=gap-2;
				if(gap<=0)
					n_gap+=1;
				else
					n_gap+=gap;


			}
			else if(i!=0)
				top += bottomTileImages[0].getHeight() - 13;
			DrawCCMj(c,game.players[3].GivedMj[i],left,top,3);
		}
		
		// seat 1: only the first tile of each column is drawn in full
		init_top=170+offsetAn+nAllTop;
		init_left=nAllLeft+360+15;
		gap=9;
		n_gap=9;
		left=init_left;
		old_left=init_left;
		top=init_top+12;
		old_top=init_top+12;
		boolean bSkip = true;
		for(int i=0;i<game.players[1].GivedMjNum;i++)
		{
			if(i==n_gap)
			{

				old_left=old_left-leftTileBitmaps[0].getWidth();
				left=old_left;
				old_top=old_top-(leftTileBitmaps[0].getHeight()-13);
				top=old_top;
				gap=gap-2;
				if(gap<=0)
					n_gap+=1;
				else
					n_gap+=gap;
				bSkip = false;


			}
			else
			{
				if(i!=0)
					top -= leftTileBitmaps[0].getHeight() - 13;
				bSkip = true;
			}
				
			if (i == 0)
				bSkip = false;
			if(bSkip)
				DrawCCMjNullM(c,game.players[1].GivedMj[i],left,top,1);
			else
				DrawCCMj(c,game.players[1].GivedMj[i],left,top,1);
		}
	}

	
	/**
	 * Same layout for the Pad layout. Seat 0's later rows use DrawCCMjNull and seat 1's overlapped
	 * tiles use DrawCCMjNullPad.
	 */
	public void DrawFlatGivedPad(Canvas c)
	{
		// seat 0
		int init_top=450+nAllTop;
		int init_left=nAllLeft+400;
		int left,top,old_left,old_top,d_left,d_top;
		int gap=11;
		int n_gap=11;
		left=init_left;
		old_left=init_left;
		d_left=bottomTiles[0].getWidth();
		top=init_top;
		old_top=init_top;
		for(int i=0;i<game.players[0].GivedMjNum;i++)
		{
			if(i==n_gap)
			{

				old_top=old_top-(bottomTiles[0].getHeight()-14);
				top=old_top;
				gap=gap-2;
				if(gap<=0)
					n_gap+=1;
				else
					n_gap+=gap;
				if (gap > 0) {
					left = old_left + d_left;
					old_left=left;
				}else
				{
					old_left=left;
				}


			}
			else if(i!=0)
				left+=d_left;
			if(i>=11)
				DrawCCMjNull(c,game.players[0].GivedMj[i],left,top,0);
			else
				DrawCCMj(c,game.players[0].GivedMj[i],left,top,0);
		}
		
		// seat 2
		init_top=185+nAllTop;
		init_left=nAllLeft+840;
		gap=11;
		n_gap=11;
		left=init_left;
		old_left=init_left;
		d_left=gangBitmaps[0].getWidth();
		top=init_top;
		old_top=init_top;
		for(int i=0;i<game.players[2].GivedMjNum;i++)
		{
			if(i==n_gap)
			{

				old_top=old_top+(gangBitmaps[0].getHeight()-14);
				top=old_top;
				gap=gap-2;
				if(gap<=0)
					n_gap+=1;
				else
					n_gap+=gap;
				left = old_left - d_left;
				old_left=left;

			}
			else if(i!=0)
				left-=d_left;
			DrawCCMj(c,game.players[2].GivedMj[i],left,top,2);
		}
		
		// seat 3
		init_top=176+nAllTop;
		init_left=nAllLeft+260;
		gap=9;
		n_gap=9;
		left=init_left;
		old_left=init_left;
		top=init_top;
		old_top=init_top;
		
		for(int i=0;i<game.players[3].GivedMjNum;i++)
		{
			if(i==n_gap)
			{

				old_left=old_left+bottomTileImages[0].getWidth();
				left=old_left;
				old_top=old_top+bottomTileImages[0].getHeight()-20;
				top=old_top;
				gap=gap-2;
				if(gap<=0)
					n_gap+=1;
				else
					n_gap+=gap;


			}
			else if(i!=0)
				top += bottomTileImages[0].getHeight() - 20;
			DrawCCMj(c,game.players[3].GivedMj[i],left,top,3);
		}
		
		// seat 1: only the first tile of each column is drawn in full
		init_top=437+nAllTop;
		init_left=970+nAllLeft;
		gap=9;
		n_gap=9;
		left=init_left;
		old_left=init_left;
		top=init_top;
		old_top=init_top;
		boolean bSkip = true;
		for(int i=0;i<game.players[1].GivedMjNum;i++)
		{
			if(i==n_gap)
			{

				old_left=old_left-leftTileBitmaps[0].getWidth();
				left=old_left;
				old_top=old_top-(leftTileBitmaps[0].getHeight()-20);
				top=old_top;
				gap=gap-2;
				if(gap<=0)
					n_gap+=1;
				else
					n_gap+=gap;
				bSkip = false;


			}
			else
			{
				if(i!=0)
					top -= leftTileBitmaps[0].getHeight() - 20;
				bSkip = true;
			}
				
			if (i == 0)
				bSkip = false;
			if(bSkip)
				DrawCCMjNullPad(c,game.players[1].GivedMj[i],left,top,1);
			else
				DrawCCMj(c,game.players[1].GivedMj[i],left,top,1);
		}
	}

	Bitmap bitmapsK[];

	Bitmap bitmapJ;

	Bitmap bitmapH;

	/**
	 * Tile backs per seat, loaded in InitBitmap. Entries 1 to 3 are the backs drawn for seats 1 to
	 * 3 while their hands are hidden.
	 */
	Bitmap bitmaps[];


	/**
	 * Draws seat 1's column on the right: the drawn or winning tile on top, then the hand, then
	 * the melds below. In game state 1 the hand shows as backs 15 scaled pixels apart; otherwise
	 * faces are 23 apart. Game state 2 moves the column start up and left.
	 */
	public void DrawFlatPE(Canvas canvas) {
		int handMjStartY = 80;
		int handMjStartX = 702;
		if (game.gameState == 2) {
			handMjStartX = 682;
			handMjStartY = 60;
		}

		handMjStartY = changePix_Y(handMjStartY, nHeight);
		int handMjHeight = changePix_Y(23, nHeight);
		int ch = changePix_Y(43, nHeight);
		int handmjspan = changePix_Y(40, nHeight);
		handMjStartX = changePix_X(handMjStartX, nWidth);

		// A winning tile is drawn above the column and pushes the column down 20 scaled pixels.
		// Otherwise a held drawn tile shows as a back just above the column.
		if (game.players[1].bhu) {
			handMjStartY += changePix_Y(20, nHeight);
			DrawCCMj(canvas, game.players[1].huMj, handMjStartX, handMjStartY
					- handMjHeight - changePix_Y(5, nHeight), 1);
		} else if (game.players[1].bHand) {
			Utils.JoyDraw(canvas, bitmaps[1], handMjStartX, handMjStartY
					- changePix_Y(21, nHeight), null);
		}

		int startY;
		int height;
		if (game.gameState == 1) {
			// hidden hand: tile backs only
			for (int i = 0; i < game.players[1].CardNum; i++) {
				Utils.JoyDraw(canvas, bitmaps[1], handMjStartX, handMjStartY
						+ i * changePix_Y(15, nHeight), null);
			}
			// startY marks where the melds begin: one step past the last hand tile plus a gap. For
			// 13 backs at 800x480 with no win this is 80 + 12 * 18 + 15 = 311.
			startY = handMjStartY + (game.players[1].CardNum - 1)
					* changePix_Y(18, nHeight);
			height = changePix_Y(15, nHeight);
		} else {
			int top = handMjStartY + changePix_Y(5, nHeight);
			for (int i = 0; i < game.players[1].CardNum; i++)
				DrawCCMj(canvas, game.players[1].Mj[i], handMjStartX, top
						+ i * handMjHeight, 1);
			startY = top + (game.players[1].CardNum - 1) * handMjHeight
					+ handmjspan;
			height = changePix_Y(5, nHeight);
		}

		startY += height;

		// melds: three tiles in a column, a kong's fourth tile lies over the middle one
		for (int i = 0; i < game.players[1].gMjNum; i++) {
			DrawCCMj(canvas, game.players[1].gMj[i].tiles[0], handMjStartX, startY, 1);
			int midY = startY + handMjHeight;
			DrawCCMj(canvas, game.players[1].gMj[i].tiles[1], handMjStartX, midY, 1);
			DrawCCMj(canvas, game.players[1].gMj[i].tiles[2], handMjStartX, startY
					+ handMjHeight * 2, 1);

			if (game.players[1].gMj[i].kind == 4) {
				DrawCCMj(canvas, game.players[1].gMj[i].tiles[3], handMjStartX, midY
						- changePix_Y(5, nHeight), 1);
			}

			// per-meld marker
			if (game.players[1].gMjTag[i] == 2) {
				// Tag 2 picks directionBitmaps 0, tag 0 picks 1 and tag 3 picks 2. Any other tag
				// leaves the meld unmarked.
				Utils.JoyDraw(canvas, directionBitmaps[0], handMjStartX, midY, null);
			} else if (game.players[1].gMjTag[i] == 0) {
				Utils.JoyDraw(canvas, directionBitmaps[1], handMjStartX, midY, null);
			} else if (game.players[1].gMjTag[i] == 3) {
				Utils.JoyDraw(canvas, directionBitmaps[2], handMjStartX, midY, null);
			}
			// Each meld takes three tile steps plus a 5-pixel scaled gap.
			startY += handMjHeight * 3 + changePix_Y(5, nHeight);
		}
	}


	/**
	 * Fixed-pixel version of DrawFlatPE for the H layout, offset by nAllLeft and nAllTop. It draws
	 * no meld marks.
	 */
	public void DrawFlatPEH(Canvas canvas) {

		int handMjStartY = 88;
		int handMjStartX = 860 + 20;

		handMjStartX += nAllLeft;
		handMjStartY += nAllTop;
		if (game.players[1].bhu) {
			handMjStartY += 20;
			DrawCCMj(canvas, game.players[1].huMj, handMjStartX, handMjStartY - 38, 1);
		} else if (game.players[1].bHand) {
			Utils.JoyDraw(canvas, bitmaps[1], handMjStartX, handMjStartY
					- 23 - 8, null);
		}

		int height;
		if (game.gameState == 1) {
			for (int i = 0; i < game.players[1].CardNum; i++) {
				Utils.JoyDraw(canvas, bitmaps[1], handMjStartX, handMjStartY
						+ i * 23, null);
			}
			height = game.players[1].CardNum * 23;
		} else {
			handMjStartY += 10;
			for (int i = 0; i < game.players[1].CardNum; i++) {
				DrawCCMj(canvas, game.players[1].Mj[i], handMjStartX,
						handMjStartY + i * 30, 1);
			}
			handMjStartY += (game.players[1].CardNum - 1) * 30;
			height = leftTileBitmaps[0].getHeight();
		}

		int startY = handMjStartY + height + 5;

		for (int i = 0; i < game.players[1].gMjNum; i++) {
			DrawCCMj(canvas, game.players[1].gMj[i].tiles[0], handMjStartX, startY, 1);
			DrawCCMj(canvas, game.players[1].gMj[i].tiles[1], handMjStartX, startY + 30,
					1);
			DrawCCMj(canvas, game.players[1].gMj[i].tiles[2], handMjStartX, startY + 60,
					1);

			if (game.players[1].gMj[i].kind == 4) {
				DrawCCMj(canvas, game.players[1].gMj[i].tiles[3], handMjStartX, startY
						+ 30 - 10, 1);
			}
			startY += 90 + 5;
		}
	}


	/**
	 * M-layout version with steps of 12 for backs and 16 for faces. A winning tile is drawn at the
	 * top and moves the column down by one tile height.
	 */
	public void DrawFlatPEM(Canvas canvas) {

		int handMjStartY = 45 + 6;
		int handMjStartX = 418;

		handMjStartX += nAllLeft;
		handMjStartY += nAllTop;

		if (game.players[1].bhu) {
			handMjStartY -= 5;
			DrawCCMj(canvas, game.players[1].huMj, handMjStartX, handMjStartY, 1);
			handMjStartY += leftTileBitmaps[0].getHeight();
		} else if (game.players[1].bHand) {
			Utils.JoyDraw(canvas, bitmaps[1], handMjStartX, handMjStartY
					- 18, null);
		}

		int startY;
		if (game.gameState == 1) {
			for (int i = 0; i < game.players[1].CardNum; i++) {
				Utils.JoyDraw(canvas, bitmaps[1], handMjStartX, handMjStartY
						+ i * 12, null);
			}
			startY = handMjStartY + (game.players[1].CardNum - 1) * 12
					+ bitmaps[1].getHeight();
		} else {
			handMjStartY += 5;
			for (int i = 0; i < game.players[1].CardNum; i++) {
				DrawCCMj(canvas, game.players[1].Mj[i], handMjStartX, handMjStartY + i
						* 16, 1);
			}
			startY = handMjStartY + (game.players[1].CardNum - 1) * 16
					+ leftTileBitmaps[0].getHeight() + 5;
		}

		for (int i = 0; i < game.players[1].gMjNum; i++) {
			DrawCCMj(canvas, game.players[1].gMj[i].tiles[0], handMjStartX, startY, 1);
			DrawCCMj(canvas, game.players[1].gMj[i].tiles[1], handMjStartX, startY + 16,
					1);
			DrawCCMj(canvas, game.players[1].gMj[i].tiles[2], handMjStartX, startY + 32,
					1);

			if (game.players[1].gMj[i].kind == 4) {
				DrawCCMj(canvas, game.players[1].gMj[i].tiles[3], handMjStartX, startY
						+ 16 - 10, 1);
			}
			startY += 48 + 5;
		}
	}


	/**
	 * Pad-layout version of DrawFlatPE. As in the M version, a winning tile moves the column down
	 * by one tile height.
	 */
	public void DrawFlatPEPad(Canvas canvas) {

		int handMjStartY = 120;
		int handMjStartX = 1100;

		handMjStartX += nAllLeft;
		handMjStartY += nAllTop;
		if (game.players[1].bhu) {
			DrawCCMj(canvas, game.players[1].huMj, handMjStartX, handMjStartY, 1);
			handMjStartY += leftTileBitmaps[0].getHeight();
		} else if (game.players[1].bHand) {
			Utils.JoyDraw(canvas, bitmaps[1], handMjStartX, handMjStartY
					- 23 - 8, null);
		}

		int height;
		if (game.gameState == 1) {
			for (int i = 0; i < game.players[1].CardNum; i++) {
				Utils.JoyDraw(canvas, bitmaps[1], handMjStartX, handMjStartY
						+ i * 23, null);
			}
			height = game.players[1].CardNum * 23;
		} else {
			handMjStartY += 10;
			for (int i = 0; i < game.players[1].CardNum; i++) {
				DrawCCMj(canvas, game.players[1].Mj[i], handMjStartX, handMjStartY
						+ i * 30, 1);
			}
			handMjStartY += (game.players[1].CardNum - 1) * 30;
			height = leftTileBitmaps[0].getHeight();
		}

		int startY = handMjStartY + height + 5;

		for (int i = 0; i < game.players[1].gMjNum; i++) {
			DrawCCMj(canvas, game.players[1].gMj[i].tiles[0], handMjStartX, startY, 1);
			DrawCCMj(canvas, game.players[1].gMj[i].tiles[1], handMjStartX, startY + 30,
					1);
			DrawCCMj(canvas, game.players[1].gMj[i].tiles[2], handMjStartX, startY + 60,
					1);

			if (game.players[1].gMj[i].kind == 4) {
				DrawCCMj(canvas, game.players[1].gMj[i].tiles[3], handMjStartX, startY
						+ 30 - 10, 1);
			}
			startY += 90 + 5;
		}
	}


	/**
	 * Draws seat 2's row along the top, left to right: the winning tile first, which pushes the
	 * row right, then the hand as backs or faces, then the melds. A held drawn tile is drawn as a
	 * back just left of the row start.
	 */
	public void DrawFlatPN(Canvas canvas) {
		int fx = 200;
		int fy = 70;
		fy = changePix_Y(fy, nHeight);
		int cw = 32;
		cw = changePix_X(cw, nWidth);
		int cw1 = changePix_X(32, nWidth);
		int ch1 = changePix_Y(48, nHeight);

		fx = changePix_X(fx, nWidth);
		int wid = changePix_X(15, nWidth);
		int ch = changePix_Y(43, nHeight);

		if (game.players[2].bhu) {
			DrawCCMj(canvas, game.players[2].huMj, fx, fy, 2);
			fx = fx + cw1 + changePix_X(10, nWidth);
		} else if (game.players[2].bHand) {
			Utils.JoyDraw(canvas, bitmaps[2], fx - cw1 - changePix_X(3, nWidth), fy, null);
		}

		if (game.gameState == 1) {
			for (int i = 0; i < game.players[2].CardNum; i++) {
				Utils.JoyDraw(canvas, bitmaps[2], fx + i * bitmaps[2].getWidth(),
						fy, null);
			}
			// Backs advance by the back image width and faces by cw, and a 10-pixel scaled gap
			// separates the hand from the melds.
			fx += bitmaps[2].getWidth() * game.players[2].CardNum
					+ changePix_X(10, nWidth);
		} else {
			for (int i = 0; i < game.players[2].CardNum; i++) {
				DrawCCMj(canvas, game.players[2].Mj[i], fx + i * cw, fy, 2);
			}
			fx += game.players[2].CardNum * cw + changePix_X(10, nWidth);
		}
		for (int i = 0; i < game.players[2].gMjNum; i++) {
			DrawCCMj(canvas, game.players[2].gMj[i].tiles[0], fx, fy, 2);
			DrawCCMj(canvas, game.players[2].gMj[i].tiles[1], fx + cw, fy, 2);
			DrawCCMj(canvas, game.players[2].gMj[i].tiles[2], fx + cw * 2, fy, 2);

			if (game.players[2].gMj[i].kind == 4)
				DrawCCMj(canvas, game.players[2].gMj[i].tiles[3], fx + cw, fy
						- changePix_Y(10, nHeight), 2);

			// per-meld marker
			if (game.players[2].gMjTag[i] == 0) {
				// Tag 0 picks directionBitmaps 1, tag 1 picks 3 and tag 3 picks 2. The mark sits
				// on the middle tile of the meld.
				Utils.JoyDraw(canvas, directionBitmaps[1], fx + cw, fy, null);
			} else if (game.players[2].gMjTag[i] == 1) {
				Utils.JoyDraw(canvas, directionBitmaps[3], fx + cw, fy, null);
			} else if (game.players[2].gMjTag[i] == 3) {
				Utils.JoyDraw(canvas, directionBitmaps[2], fx + cw, fy, null);
			}

			fx += (cw * 3 + changePix_X(10, nWidth));
		}

	}


	/**
	 * H-layout version of DrawFlatPN. The row start is centred for 14 tiles plus 40 pixels, so
	 * with 40-pixel tiles on a 960-wide screen it is (960 - 560 - 40) / 2 = 180.
	 */
	public void DrawFlatPNH(Canvas canvas) {
		int ax = nWidth;
		// centre a row of 14 tiles
		ax = (ax - gangBitmaps[0].getWidth() * 14 - 40) / 2;
		int fx = ax;
		int fy = 34 + 30;
		fy += nAllTop;
		int cw = gangBitmaps[0].getWidth();

		if (game.players[2].bhu) {
			DrawCCMj(canvas, game.players[2].huMj, fx, fy, 2);
			fx = fx + gangBitmaps[0].getWidth() + 10;
		} else if (game.players[2].bHand) {
			Utils.JoyDraw(canvas, bitmaps[2], fx - gangBitmaps[0].getWidth()
					- 3, fy, null);
		}

		if (game.gameState == 1) {
			for (int i = 0; i < game.players[2].CardNum; i++) {
				Utils.JoyDraw(canvas, bitmaps[2], fx + i * bitmaps[2].getWidth(),
						fy, null);
			}
			fx += bitmaps[2].getWidth() * game.players[2].CardNum;
		} else {
			for (int i = 0; i < game.players[2].CardNum; i++) {
				DrawCCMj(canvas, game.players[2].Mj[i], fx + i * cw, fy, 2);
			}
			fx += game.players[2].CardNum * cw;
		}
		fx += 10;

		for (int i = 0; i < game.players[2].gMjNum; i++) {
			DrawCCMj(canvas, game.players[2].gMj[i].tiles[0], fx, fy, 2);
			DrawCCMj(canvas, game.players[2].gMj[i].tiles[1], fx + cw, fy, 2);
			DrawCCMj(canvas, game.players[2].gMj[i].tiles[2], fx + cw * 2, fy, 2);

			if (game.players[2].gMj[i].kind == 4)
				DrawCCMj(canvas, game.players[2].gMj[i].tiles[3], fx + cw, fy - 10, 2);

			fx += (cw * 3 + 10);
		}
	}


	/**
	 * Pad-layout version with the same centring and a fixed top of 80 plus nAllTop.
	 */
	public void DrawFlatPNPad(Canvas canvas) {
		int ax = nWidth;
		// centre a row of 14 tiles
		ax = (ax - gangBitmaps[0].getWidth() * 14 - 40) / 2;
		int fx = ax;
		int fy = 80;
		fy += nAllTop;
		int cw = gangBitmaps[0].getWidth();

		if (game.players[2].bhu) {
			DrawCCMj(canvas, game.players[2].huMj, fx, fy, 2);
			fx = fx + gangBitmaps[0].getWidth() + 10;
		} else if (game.players[2].bHand) {
			Utils.JoyDraw(canvas, bitmaps[2], fx - gangBitmaps[0].getWidth()
					- 3, fy, null);
		}

		if (game.gameState == 1) {
			for (int i = 0; i < game.players[2].CardNum; i++) {
				Utils.JoyDraw(canvas, bitmaps[2], fx + i * bitmaps[2].getWidth(),
						fy, null);
			}
			fx += bitmaps[2].getWidth() * game.players[2].CardNum;
		} else {
			for (int i = 0; i < game.players[2].CardNum; i++) {
				DrawCCMj(canvas, game.players[2].Mj[i], fx + i * cw, fy, 2);
			}
			fx += game.players[2].CardNum * cw;
		}
		fx += 10;

		for (int i = 0; i < game.players[2].gMjNum; i++) {
			DrawCCMj(canvas, game.players[2].gMj[i].tiles[0], fx, fy, 2);
			DrawCCMj(canvas, game.players[2].gMj[i].tiles[1], fx + cw, fy, 2);
			DrawCCMj(canvas, game.players[2].gMj[i].tiles[2], fx + cw * 2, fy, 2);

			if (game.players[2].gMj[i].kind == 4)
				DrawCCMj(canvas, game.players[2].gMj[i].tiles[3], fx + cw, fy - 10, 2);

			fx += (cw * 3 + 10);
		}
	}


	/**
	 * Draws seat 0's own hand from the 1280x720 tile layout. Hand tiles run left to right, with a
	 * mask over tiles whose m_bEnabled flag is clear and a wild mark on tiles equal to
	 * game.m_CaiShen. Melds go along the bottom-left, and the drawn or winning tile goes at the
	 * right edge.
	 */
	public void DrawFlatPS(Canvas canvas) {
		int nGangLeft = 0;
		int nGangLeft0 = nGangLeft;
		int nStartY = 0;

		// hand is right-aligned on a 1280-wide layout, leaving room for the drawn tile
		int fx = 1280 - game.players[0].CardNum * 89 - 89 - 34;
		// For 13 tiles the 1280-wide start is 1280 - 1157 - 89 - 34 = 0, so a full hand begins at
		// the left edge. Each missing tile moves the start 89 to the right before scaling.
		int fy = 592;
		fy = changePix_Y_1280(fy, nHeight);

		int cw1 = changePix_X_1280(89, nWidth);
		int ch1 = changePix_Y_1280(128, nHeight);

		fx = changePix_X_1280(fx, nWidth);
		int cw = 32;
		int ch = 48;
		cw = changePix_X(cw, nWidth);
		ch = changePix_Y(ch, nHeight);

		for (int i = 0; i < game.players[0].CardNum; i++) {
			DrawMj(canvas, game.players[0].Mj[i], fx + i * cw1, fy, 0);
			// A tile whose m_bEnabled entry is false gets the mb2Bitmap overlay over its face.
			if (!game.players[0].m_bEnabled[i]) {
				Utils.JoyDraw(canvas, mb2Bitmap, fx + i * cw1, fy, null);

				// This is drawn after mb2Bitmap, so the wild-tile mark stays visible on a disabled
				// tile.
				if (game.players[0].Mj[i].second == game.m_CaiShen.second
						&& game.players[0].Mj[i].first == game.m_CaiShen.first) {
					Utils.JoyDraw(canvas, laiziCoverBitmap, fx + i * cw1 + cw1
							- laiziCoverBitmap.getWidth(), fy + ch1
							- laiziCoverBitmap.getHeight(), null);
				}
			}
			if (game.players[0].Mj[i].second == game.m_CaiShen.second
					&& game.players[0].Mj[i].first == game.m_CaiShen.first) {
				Utils.JoyDraw(canvas, laiziCoverBitmap, fx + i * cw1 + mjwidth
						- laiziCoverBitmap.getWidth(),
						fy + ch1 - laiziCoverBitmap.getHeight(), null);
			}
		}

		nGangLeft = nGangLeft0;
		// Melds start at x = 0 and sit one scaled tile height above the design bottom of 480. Each
		// meld takes three cw steps plus 10.
		for (int i = 0; i < game.players[0].gMjNum; i++) {
			DrawCCMj(canvas, game.players[0].gMj[i].tiles[0],
					nGangLeft,
					changePix_Y(480, nHeight) - nStartY
							- ch, 0);
			DrawCCMj(canvas, game.players[0].gMj[i].tiles[1], nGangLeft
					+ bottomTiles[0].getWidth(),
					changePix_Y(480, nHeight) - nStartY
					- ch, 0);
			DrawCCMj(canvas, game.players[0].gMj[i].tiles[2], nGangLeft
					+ bottomTiles[0].getWidth() * 2,
					changePix_Y(480, nHeight) - nStartY
							- ch, 0);

			if (game.players[0].gMj[i].kind == 4) {
				DrawCCMj(canvas, game.players[0].gMj[i].tiles[3], nGangLeft
						+ bottomTiles[0].getWidth(),
						changePix_Y(480, nHeight) - nStartY
								- ch - changePix_Y(10, nHeight), 0);
			}

			// per-meld marker
			if (game.players[0].gMjTag[i] == 2) {
				// Tag 2 picks directionBitmaps 0, tag 1 picks 3 and tag 3 picks 2. Other tags
				// leave no mark.
				Utils.JoyDraw(canvas, directionBitmaps[0], nGangLeft
						+ bottomTiles[0].getWidth(),
						changePix_Y(480, nHeight) - nStartY
								- ch, null);

			} else if (game.players[0].gMjTag[i] == 1) {
				Utils.JoyDraw(canvas, directionBitmaps[3], nGangLeft
						+ bottomTiles[0].getWidth(),
						changePix_Y(480, nHeight) - nStartY
								- ch, null);
			} else if (game.players[0].gMjTag[i] == 3) {
				Utils.JoyDraw(canvas, directionBitmaps[2], nGangLeft
						+ bottomTiles[0].getWidth(),
						changePix_Y(480, nHeight) - nStartY
								- ch, null);
			}

			nGangLeft += cw * 3 + changePix_X(10, nWidth);
		}

		// The winning or drawn tile goes in the last cw1 pixels before the 800 design right edge.
		// A drawn tile's enable flag is the one at index CardNum.
		if (game.players[0].bhu) {
			fx = changePix_X(800, nWidth) - cw1;

			DrawMj(canvas, game.players[0].huMj, fx, fy, 0);

		} else if (game.players[0].bHand) {
			fx = changePix_X(800, nWidth) - cw1;

			DrawMj(canvas, game.players[0].HandMj, fx, fy, 0);
			if (!game.players[0].m_bEnabled[game.players[0].CardNum]) {
				Utils.JoyDraw(canvas, mb2Bitmap, fx, fy, null);
			}

			if (game.players[0].HandMj.second == game.m_CaiShen.second
					&& game.players[0].HandMj.first == game.m_CaiShen.first) {
				Utils.JoyDraw(canvas, laiziCoverBitmap, changePix_X(800, nWidth) - laiziCoverBitmap.getWidth(),
						fy + ch1 - laiziCoverBitmap.getHeight(), null);
			}
		}
	}

    /**
     * Digit images 0 to 9 used by DrawNum. The array index is the digit.
     */
    Bitmap[] numberBitmaps;

    /**
     * Mask that the 960 and 1280 own-hand variants draw over tiles that cannot be picked.
     */
    Bitmap disabledMask;

    Bitmap[] meldMarks;

    BitButton bitButton;

    Bitmap[] tileBitmaps;

    /**
     * Side-seat tile images. Their height ends the hand column in DrawFlatPWH, DrawFlatPWM and
     * DrawFlatPWPad.
     */
    Bitmap[] sideTiles;

    /**
     * True while seat 0 drags a tile. onTouchEvent sets it and DrawPSSelect reads it to lift the
     * selected tile.
     */
    boolean dragging = false;

    char[] charBuffer;


    /**
     * 960-wide version of DrawFlatPS, centred on the screen, with no wild marks. The drawn tile
     * sits in the last mjwidth pixels of the 960 area, and the hand ends 8 pixels before it.
     */
    public void DrawFlatPSH(Canvas canvas) {
        int x = (engine.screenWidth - 960) / 2
                + (960 - mjwidth * game.players[0].CardNum - mjwidth - 8);
        int y = nHeight - mjheight + 0;
        for (int i = 0; i < game.players[0].CardNum; i++) {
            DrawMj(canvas, game.players[0].Mj[i], x + mjwidth * i, y, 0);
            if (!game.players[0].m_bEnabled[i])
                Utils.JoyDraw(canvas, disabledMask, i * mjwidth + x, y, null);
        }
        int n = 0;
        for (int i = 0; i < game.players[0].gMjNum; i++) {
            DrawCCMj(canvas, game.players[0].gMj[i].tiles[0], n, nHeight - 0
                    - bottomTiles[0].getHeight(), 0);
            DrawCCMj(canvas, game.players[0].gMj[i].tiles[1], n
                    + bottomTiles[0].getWidth(), nHeight - 0
                    - bottomTiles[0].getHeight(), 0);
            DrawCCMj(canvas, game.players[0].gMj[i].tiles[2], n
                    + bottomTiles[0].getWidth() * 2, nHeight - 0
                    - bottomTiles[0].getHeight(), 0);
            if (game.players[0].gMj[i].kind == 4)
                DrawCCMj(canvas, game.players[0].gMj[i].tiles[3], n
                        + bottomTiles[0].getWidth(), nHeight - 0
                        - bottomTiles[0].getHeight() - 10, 0);
            n += bottomTiles[0].getWidth() * 3 + 10;
        }

        if (game.players[0].bhu)
            DrawMj(canvas, game.players[0].huMj, (engine.screenWidth - 960)
                    / 2 + (960 - mjwidth), y, 0);
        else if (game.players[0].bHand) {
            DrawMj(canvas, game.players[0].HandMj, (engine.screenWidth - 960)
                    / 2 + (960 - mjwidth), y, 0);
            if (!game.players[0].m_bEnabled[game.players[0].CardNum])
                Utils.JoyDraw(canvas, disabledMask, (engine.screenWidth - 960)
                        / 2 + (960 - mjwidth), y, null);
        }
    }


    /**
     * 1280-wide version of the same layout, centred on the screen.
     */
    public void DrawFlatPSPad(Canvas canvas) {
        int x = (engine.screenWidth - 1280) / 2
                + (1280 - mjwidth * game.players[0].CardNum - mjwidth - 8);
        int y = nHeight - mjheight + 0;
        for (int i = 0; i < game.players[0].CardNum; i++) {
            DrawMj(canvas, game.players[0].Mj[i], x + mjwidth * i, y, 0);
            if (!game.players[0].m_bEnabled[i])
                Utils.JoyDraw(canvas, disabledMask, i * mjwidth + x, y, null);
        }
        int n = 0;
        for (int i = 0; i < game.players[0].gMjNum; i++) {
            DrawCCMj(canvas, game.players[0].gMj[i].tiles[0], n, nHeight - 0
                    - bottomTiles[0].getHeight(), 0);
            DrawCCMj(canvas, game.players[0].gMj[i].tiles[1], n
                    + bottomTiles[0].getWidth(), nHeight - 0
                    - bottomTiles[0].getHeight(), 0);
            DrawCCMj(canvas, game.players[0].gMj[i].tiles[2], n
                    + bottomTiles[0].getWidth() * 2, nHeight - 0
                    - bottomTiles[0].getHeight(), 0);
            if (game.players[0].gMj[i].kind == 4)
                DrawCCMj(canvas, game.players[0].gMj[i].tiles[3], n
                        + bottomTiles[0].getWidth(), nHeight - 0
                        - bottomTiles[0].getHeight() - 10, 0);
            n += bottomTiles[0].getWidth() * 3 + 10;
        }

        if (game.players[0].bhu)
            DrawMj(canvas, game.players[0].huMj, (engine.screenWidth - 1280)
                    / 2 + (1280 - mjwidth), y, 0);
        else if (game.players[0].bHand) {
            DrawMj(canvas, game.players[0].HandMj, (engine.screenWidth - 1280)
                    / 2 + (1280 - mjwidth), y, 0);
            if (!game.players[0].m_bEnabled[game.players[0].CardNum])
                Utils.JoyDraw(canvas, disabledMask, (engine.screenWidth - 1280)
                        / 2 + (1280 - mjwidth), y, null);
        }
    }


    /**
     * Draws seat 3's column on the left, top to bottom: melds first, then the hand, then the
     * winning or drawn tile. Here x holds the vertical position and y the horizontal one, the
     * reverse of their usual roles.
     */
    public void DrawFlatPW(Canvas canvas) {
        int x = changePix_Y(75 , nHeight);
        int cs = changePix_Y(23, nHeight);
        changePix_X(40, nWidth);
        int offset = changePix_Y(40, nHeight);
        int y = changePix_X(92, nWidth);

        // A gMjTag value other than 0, 1 or 2 leaves the meld without a mark.
        for (int i = 0; i < game.players[3].gMjNum; i++) {
            DrawCCMj(canvas, game.players[3].gMj[i].tiles[0], y, x, 3);
            DrawCCMj(canvas, game.players[3].gMj[i].tiles[1], y, x + cs, 3);
            DrawCCMj(canvas, game.players[3].gMj[i].tiles[2], y, x + cs * 2, 3);
            if (game.players[3].gMj[i].kind == 4)
                DrawCCMj(canvas, game.players[3].gMj[i].tiles[3], y, x + cs
                        - changePix_Y(10, nHeight), 3);

            // mark on the middle tile of the meld
            if (game.players[3].gMjTag[i] == 2)
                Utils.JoyDraw(canvas, directionBitmaps[0], y, x + cs, null);
            else if (game.players[3].gMjTag[i] == 0)
                Utils.JoyDraw(canvas, directionBitmaps[1], y, x + cs, null);
            else if (game.players[3].gMjTag[i] == 1)
                Utils.JoyDraw(canvas, directionBitmaps[3], y, x + cs, null);

            x += cs * 3 + changePix_Y(5, nHeight);
        }

        // Hidden hands step 15 scaled pixels per back. Shown hands step cs per tile, and the
        // cursor then moves past the last tile plus offset.
        if (game.gameState == 1) {
            for (int i = 0; i < game.players[3].CardNum; i++)
                Utils.JoyDraw(canvas, bitmaps[3], y, changePix_Y(15 , nHeight) * i + x
                        , null);
            offset = game.players[3].CardNum * changePix_Y(15, nHeight) + changePix_Y(5, nHeight);
            x += offset;
        } else {
            x += changePix_Y(5 , nHeight);
            for (int i = 0; i < game.players[3].CardNum; i++)
                DrawCCMj(canvas, game.players[3].Mj[i], y, x + i * cs, 3);
            x += cs * (game.players[3].CardNum - 1) + offset;
        }

        if (game.players[3].bhu) {
            DrawCCMj(canvas, game.players[3].huMj, y, x + changePix_Y(3 , nHeight), 3);
        } else if (game.players[3].bHand) {
            Utils.JoyDraw(canvas, bitmaps[3], y, x, null);
        }

    }


    /**
     * H-layout version in fixed pixels: melds, then the hand, then the drawn tile, with 30-pixel
     * steps. Game state 2 lifts the column by 10.
     */
    public void DrawFlatPWH(Canvas canvas) {
        int y = nAllTop + 88;
        int x = nAllLeft + 100 - 10 - 20;
        if (game.gameState == 2)
            y -= 10;
        for (int i = 0; i < game.players[3].gMjNum; i++) {
            DrawCCMj(canvas, game.players[3].gMj[i].tiles[0], x, y, 3);
            DrawCCMj(canvas, game.players[3].gMj[i].tiles[1], x, y + 30, 3);
            DrawCCMj(canvas, game.players[3].gMj[i].tiles[2], x, y + 60, 3);
            if (game.players[3].gMj[i].kind == 4)
                DrawCCMj(canvas, game.players[3].gMj[i].tiles[3], x, y + 30 - 10, 3);
            y += 90;
            y += 5;
        }

        int end;
        // Hidden hands step 23 pixels per back and the drawn tile follows 5 pixels after. Shown
        // hands step 30 and end at the bottom edge of the last tile.
        if (game.gameState == 1) {
            for (int i = 0; i < game.players[3].CardNum; i++)
                Utils.JoyDraw(canvas, bitmaps[3], x, i * 23 + y, null);
            end = y + game.players[3].CardNum * 23 + 5;
        } else {
            y += 10;
            for (int i = 0; i < game.players[3].CardNum; i++)
                DrawCCMj(canvas, game.players[3].Mj[i], x, y + i * 30, 3);
            end = y + (game.players[3].CardNum - 1) * 30 + sideTiles[0].getHeight();
        }

        if (game.players[3].bhu)
            DrawCCMj(canvas, game.players[3].huMj, x, end + 3, 3);
        else if (game.players[3].bHand)
            Utils.JoyDraw(canvas, bitmaps[3], x, end, null);
    }


    /**
     * M-layout version with 16-pixel steps for faces and 12 for backs. The drawn tile sits 5
     * pixels below the hand.
     */
    public void DrawFlatPWM(Canvas canvas) {
        int y = nAllTop + 35 + 20;
        int x = nAllLeft + 48;
        for (int i = 0; i < game.players[3].gMjNum; i++) {
            DrawCCMj(canvas, game.players[3].gMj[i].tiles[0], x, y, 3);
            DrawCCMj(canvas, game.players[3].gMj[i].tiles[1], x, y + 16, 3);
            DrawCCMj(canvas, game.players[3].gMj[i].tiles[2], x, y + 32, 3);
            if (game.players[3].gMj[i].kind == 4)
                DrawCCMj(canvas, game.players[3].gMj[i].tiles[3], x, y + 16 - 10, 3);
            y += 48;
            y += 5;
        }

        int end;
        if (game.gameState == 1) {
            for (int i = 0; i < game.players[3].CardNum; i++)
                Utils.JoyDraw(canvas, bitmaps[3], x, i * 12 + y, null);
            end = y + game.players[3].CardNum * 12 + 6;
        } else {
            y += 5;
            for (int i = 0; i < game.players[3].CardNum; i++)
                DrawCCMj(canvas, game.players[3].Mj[i], x, y + i * 16, 3);
            end = y + (game.players[3].CardNum - 1) * 16 + sideTiles[0].getHeight();
        }

        if (game.players[3].bhu)
            DrawCCMj(canvas, game.players[3].huMj, x, end + 5, 3);
        else if (game.players[3].bHand)
            Utils.JoyDraw(canvas, bitmaps[3], x, end + 5, null);
    }


    /**
     * Pad-layout version with 10-pixel gaps after each meld and after the hidden hand.
     */
    public void DrawFlatPWPad(Canvas canvas) {
        int y = nAllTop + 120;
        int x = nAllLeft + 150;
        for (int i = 0; i < game.players[3].gMjNum; i++) {
            DrawCCMj(canvas, game.players[3].gMj[i].tiles[0], x, y, 3);
            DrawCCMj(canvas, game.players[3].gMj[i].tiles[1], x, y + 30, 3);
            DrawCCMj(canvas, game.players[3].gMj[i].tiles[2], x, y + 60, 3);
            if (game.players[3].gMj[i].kind == 4)
                DrawCCMj(canvas, game.players[3].gMj[i].tiles[3], x, y + 30 - 10, 3);
            y += 90;
            y += 10;
        }

        int end;
        if (game.gameState == 1) {
            for (int i = 0; i < game.players[3].CardNum; i++)
                Utils.JoyDraw(canvas, bitmaps[3], x, i * 23 + y, null);
            end = y + game.players[3].CardNum * 23 + 10;
        } else {
            y += 10;
            for (int i = 0; i < game.players[3].CardNum; i++)
                DrawCCMj(canvas, game.players[3].Mj[i], x, y + i * 30, 3);
            end = y + (game.players[3].CardNum - 1) * 30 + sideTiles[0].getHeight();
        }

        if (game.players[3].bhu)
            DrawCCMj(canvas, game.players[3].huMj, x, end + 3, 3);
        else if (game.players[3].bHand)
            Utils.JoyDraw(canvas, bitmaps[3], x, end, null);
    }


    /**
     * Draws a hand-size tile from the 42-image tileImages table; type is ignored. Suit 4 starts at
     * index 34, so flower point 3 uses image 36, and the range check skips anything outside 0 to
     * 41.
     */
    public void DrawMj(Canvas canvas, CharPair tile, int x, int y, int type) {
        int base = 0;
        int index = 1;
        if (tile.second != 0 || tile.first != 0) {
            // first image index of each suit in the tile image table
            switch (tile.second) {
            case 1:
                base = 9;
                break;
            case 2:
                base = 18;
                break;
            case 3:
                base = 27;
                break;
            case 4:
                base = 34;
                break;
            default:
                break;
            }
            index = base + (tile.first - 1);
        }
        if (index >= 0 && index < 42)
            Utils.JoyDraw(canvas, tileImages[index], x, y, null);
    }


    /**
     * Draws a non-negative score with the digit bitmaps, starting at x and stepping one digit
     * width per digit. Values of 1,000,000 or more draw nothing.
     */
    public void DrawNum(Canvas canvas, int num, int x, int y) {
        // negative numbers are drawn as text, others with the digit images
        if (num < 0) {
            Paint paint = new Paint();
            paint.setTextSize(Utils.changePix_Y(22));
            paint.setAntiAlias(true);
            paint.setColor(-256);
            canvas.drawText(Integer.toString(num), x, y + Utils.changePix_Y(20), paint);
            return;
        }
        // The value is split into six decimal digits, lowest first. 88888 gives 8, 8, 8, 8, 8, 0;
        // the leading 0 is skipped, so five images are drawn.
        int[] digits = new int[10];
        for (int i = 0; i < 10; i++)
            digits[i] = 0;
        if (num >= 1000000)
            return;
        digits[5] = num / 100000;
        int rest = num - digits[5] * 100000;
        digits[4] = rest / 10000;
        rest = rest - digits[4] * 10000;
        digits[3] = rest / 1000;
        rest = rest - digits[3] * 1000;
        digits[2] = rest / 100;
        rest = rest - digits[2] * 100;
        digits[1] = rest / 10;
        digits[0] = (rest - digits[1] * 10) % 10;
        int drawn = 0;
        // leading zeros are skipped, the last digit is always drawn
        for (int i = 5; i >= 0; i--) {
            if (digits[i] >= 0 && digits[i] <= 9 && (drawn > 0 || digits[i] > 0 || i == 0)) {
                Utils.JoyDraw(canvas, numberBitmaps[digits[i]],
                        numberBitmaps[0].getWidth() * drawn + x, y, null);
                drawn++;
            }
        }
    }


    /**
     * While a tile is being dragged, draws it again one tile height above its place in the row,
     * using the same left edge as ChooseMj. A winning hand moves the row right by mjwidth plus the
     * margin.
     */
    public void DrawPSSelect(Canvas canvas) {
        if (nWidth >= 800) {
            int x = changePix_X(800) - mjwidth * game.players[0].CardNum - mjwidth
                    - changePix_X(20);
            if (game.players[0].bhu)
                x = nAllLeft
                        + (changePix_X(800) - mjwidth * game.players[0].CardNum);
            int y = changePix_Y(480) - mjheight + 0;

            for (int i = 0; i < game.players[0].CardNum; i++) {
                if (!(dragging && game.players[0].SelectIndex == i))
                    continue;
                DrawMj(canvas, game.players[0].Mj[i], x + mjwidth * i, y-mjheight,
                        0);
            }
            // A SelectIndex equal to CardNum means the drawn tile, which is lifted from its own
            // slot.
            if (game.players[0].bHand && dragging
                    && game.players[0].SelectIndex == game.players[0].CardNum)
                DrawMj(canvas, game.players[0].HandMj, changePix_X(800) - mjwidth + 0,
                        y-mjheight, 0);
        } else {
            int x = nAllLeft + 480 - mjwidth * game.players[0].CardNum - mjwidth
                    - 10;
            if (game.players[0].bhu)
                x = nAllLeft + (480 - mjwidth * game.players[0].CardNum);
            int y = nAllTop + (320 - mjheight);
            for (int i = 0; i < game.players[0].CardNum; i++) {
                if (!(dragging && game.players[0].SelectIndex == i))
                    continue;
                DrawMj(canvas, game.players[0].Mj[i], x + mjwidth * i, y-mjheight, 0);
            }
            if (game.players[0].bHand && dragging
                    && game.players[0].SelectIndex == game.players[0].CardNum)
                DrawMj(canvas, game.players[0].HandMj, nAllLeft + (480 - mjwidth), y-mjheight, 0);
        }
    }


    /**
     * Draws the tile each discarding seat just played at that seat's fixed spot in the 800x480
     * design, scaled to the screen.
     */
    public void DrawPlayCurrMj(Canvas canvas) {
        CharPair tile = null;
        int x = 0;
        int y = 0;
        int x0 = changePix_X(370, nWidth);
        int y0 = changePix_Y(280, nHeight);
        int x1 = changePix_X(615, nWidth);
        int y1 = changePix_Y(150, nHeight);
        int x2 = changePix_X(370, nWidth);
        int y2 = changePix_Y(88, nHeight);
        int x3 = changePix_X(130, nWidth);
        int y3 = changePix_Y(150, nHeight);
        for (int i = 0; i < 4; i++) {
            if (!game.players[i].bDrawPlay)
                continue;
            switch (i) {
            case 0:
                tile = game.players[i].PlayedMj;
                x = x0;
                y = y0;
                break;
            case 1:
                tile = game.players[i].PlayedMj;
                x = x1;
                y = y1;
                break;
            case 2:
                tile = game.players[i].PlayedMj;
                x = x2;
                y = y2;
                break;
            case 3:
                tile = game.players[i].PlayedMj;
                x = x3;
                y = y3;
                break;
            }
            DrawMj(canvas, tile, x, y, 0);
        }
    }


    /**
     * H-layout version with fixed pixel spots offset by nAllLeft and nAllTop.
     */
    public void DrawPlayCurrMjH(Canvas canvas) {
        CharPair tile = null;
        int x = 0;
        int y = 0;
        for (int i = 0; i < 4; i++) {
            if (!game.players[i].bDrawPlay)
                continue;
            switch (i) {
            case 0:
                tile = game.players[i].PlayedMj;
                x = nAllLeft + 450;
                y = nAllTop + 372;
                break;
            case 1:
                tile = game.players[i].PlayedMj;
                x = nAllLeft + 770;
                y = nAllTop + 205;
                break;
            case 2:
                tile = game.players[i].PlayedMj;
                x = nAllLeft + 450;
                y = nAllTop + 90 + 30;
                break;
            case 3:
                tile = game.players[i].PlayedMj;
                x = nAllLeft + 150;
                y = nAllTop + 205;
                break;
            }
            DrawMj(canvas, tile, x, y, 0);
        }
    }


    /**
     * M-layout version with fixed pixel spots offset by nAllLeft and nAllTop.
     */
    public void DrawPlayCurrMjM(Canvas canvas) {
        CharPair tile = null;
        int x = 0;
        int y = 0;
        for (int i = 0; i < 4; i++) {
            if (!game.players[i].bDrawPlay)
                continue;
            switch (i) {
            case 0:
                tile = game.players[i].PlayedMj;
                x = nAllLeft + 220;
                y = nAllTop + 180;
                break;
            case 1:
                tile = game.players[i].PlayedMj;
                x = nAllLeft + 370;
                y = nAllTop + 105;
                break;
            case 2:
                tile = game.players[i].PlayedMj;
                x = nAllLeft + 220;
                y = nAllTop + 30 + 30;
                break;
            case 3:
                tile = game.players[i].PlayedMj;
                x = nAllLeft + 70;
                y = nAllTop + 105;
                break;
            }
            DrawMj(canvas, tile, x, y, 0);
        }
    }

	/**
	 * fanDrawnCount counts the rows DrawScoreH has drawn. fanSkipOffset is how many set fan flags
	 * it passes over before drawing, which scrolls the list.
	 */
	int fanDrawnCount=0;

	int fanSkipOffset=0;

	/**
	 * Pad-layout version, written as four separate checks, one per seat.
	 */
	public void DrawPlayCurrMjPad(Canvas canvas) {
		if (game.players[0].bDrawPlay) {
			CharPair mjDraw = game.players[0].PlayedMj;
			int x = nAllLeft + 600;
			int y = nAllTop + 450;
			DrawMj(canvas, mjDraw, x, y, 0);

		}
		if (game.players[1].bDrawPlay) {
			CharPair mjDraw = game.players[1].PlayedMj;
			int x = nAllLeft + 1000;
			int y = nAllTop + 250;
			DrawMj(canvas, mjDraw, x, y, 0);

		}
		if (game.players[2].bDrawPlay) {
			CharPair mjDraw = game.players[2].PlayedMj;
			int x = nAllLeft + 305 + 285;
			int y = nAllTop + 100 + 40 - 10;
			DrawMj(canvas, mjDraw, x, y, 0);

		}
		if (game.players[3].bDrawPlay) {
			CharPair mjDraw = game.players[3].PlayedMj;
			int x = nAllLeft + 190;
			int y = nAllTop + 280;
			DrawMj(canvas, mjDraw, x, y, 0);

		}
	}

	
	/**
	 * Draws the end-of-hand panel in game state 2 while showBottomCards is set, and shows button 5
	 * only then. With no winner only the no-win image is drawn. With a winner it prints the fan
	 * count, the names of set flags 1 to 7, each seat's score change, the banker mark, each seat's
	 * tiles, and the win or scoreDianpaoBitmap mark.
	 */
	public void DrawScore(Canvas canvas) {
		buttonArray.GetButton(5).Visibled = false;
		if (game.gameState == 2 && showBottomCards) {
			buttonArray.GetButton(5).Visibled = true;
			int left = nAllLeft + 0 + Utils.changePix_X(50);
			int top = nAllTop + 0 + Utils.changePix_Y(15);
			Paint paint = new Paint();
			paint.setColor(Color.WHITE);
			paint.setTextSize(Utils.changePix_Y(22));
			paint.setAntiAlias(true);
			paint.setTypeface(Typeface.create(Typeface.SANS_SERIF,
					Typeface.BOLD));
			int i, k;
			int hupos = -1;
			// hupos ends as the highest seat with the win flag set; -1 means nobody won.
			for (i = 0; i <= 3; i++) {
				if (game.players[i].bhu == true) {
					hupos = i;
				}
			}
			if (hupos == -1) {
				Utils.JoyDraw(canvas, bmpNoHu,nAllLeft + 0,
						Utils.changePix_Y(190), null);
				buttonArray.GetButton(5).Visibled = true;
				return;

			} else {
				Utils.JoyDraw(canvas, bitmap, nAllLeft + 0, nAllTop + 0, null);
				buttonArray.GetButton(5).Visibled = true;
				
				paint.setColor(Color.rgb(255,108,0));
				canvas.drawText("触摸屏幕查看底牌", Utils.changePix_X(50),
						Utils.changePix_Y(460), paint);

				canvas.drawText(String.valueOf(game.players[hupos].fan), left
						+ Utils.changePix_X(500), Utils.changePix_Y(30), paint);

				int dis = 0;
				for (k = 1; k <= 7; k++) {
					if (game.players[hupos].scoreFlags[k] == true) {

						// The FanName index is the flag number minus 1, and each name moves 75
						// scaled pixels right of the one before.
						canvas.drawText(FanName[k - 1], left
								+ Utils.changePix_X(450) + dis, Utils.changePix_Y(70), paint);
						dis += Utils.changePix_X(75);
					}
				}

				int rowTop = 0;
				for (i = 0; i <= 3; i++) {

					switch (i) {
					case 0:
						rowTop = top + 65;
						break;
					case 1:
						rowTop = top + 156;
						break;
					case 2:
						rowTop = top + 245;
						break;
					case 3:
						rowTop = top + 335;
						break;
					}
					rowTop = Utils.changePix_Y(rowTop);
					rowTop -= Utils.changePix_Y(3);
					int fenshu = game.players[i].currscore;
					canvas.drawText(Integer.toString(fenshu), left
							+ Utils.changePix_X(230), rowTop , paint);

					Player player = game.players[i];

					if (player != null) {
						int shift_x = 0;
						int shift_y = 0;

						int MjWidth = bottomTiles[0].getWidth();

						int nx = left + Utils.changePix_X(25);
						int ny = rowTop + Utils.changePix_Y(10);
						// The banker mark and consecutive-deal count go on the row of seat
						// game.roundInfo.
						if (i == game.roundInfo) {
							Utils.JoyDraw(canvas, zhuangBitmap, nx
									- Utils.changePix_X(55) + shift_x,
									ny + shift_y, null);
							DrawNum(canvas, game.lianzhuanglast, nx
									- Utils.changePix_X(55) + zhuangBitmap.getWidth()
									+ shift_x, ny + shift_y);
						}

						if (i == hupos) {
							// With no best-grouping data, the winner's melds and hand are drawn as
							// they are. Otherwise melds come first, then the m_MaxGetMj groups
							// from GetGameInfo, with laiziCoverBitmap over tiles flagged 1.
							if (player.maxGetMjNum == 0) {
								for (int n = 0; n < player.gMjNum; n++) {
									if (player.gMj[n].kind <= 3) {
										// A meld of kind 3 or less draws kind tiles in a row. Kind
										// 4 draws three and lays the fourth 12 pixels higher over
										// the middle one.
										for (int m = 0; m < player.gMj[n].kind; m++) {
											DrawCCMj(canvas, player.gMj[n].tiles[m],
													nx, ny, 0);
											nx += bottomTiles[0].getWidth();
										}
									} else {
										for (int m = 0; m < 3; m++) {
											DrawCCMj(canvas, player.gMj[n].tiles[m],
													nx, ny, 0);
											nx += bottomTiles[0].getWidth();
										}
										DrawCCMj(canvas, player.gMj[n].tiles[3], nx
												- bottomTiles[0].getWidth() * 2,
												ny - 12, 0);
									}
									nx=nx+Utils.changePix_X(3);
								}

								for (int n = 0; n < player.CardNum; n++) {
									DrawCCMj(canvas, player.Mj[n], nx, ny, 0);
									nx += bottomTiles[0].getWidth();

								}
							} else {
								for (int n = 0; n < player.gMjNum; n++) {
									if (player.gMj[n].kind <= 3) {
										for (int m = 0; m < player.gMj[n].kind; m++) {
											DrawCCMj(canvas, player.gMj[n].tiles[m],
													nx, ny, 0);
											nx += bottomTiles[0].getWidth();
										}
										// gMjTag values 0, 2 and 3 pick the icon of the same
										// index, and any other value picks 1. directionBitmaps
										// therefore needs four entries. The icon is drawn over the
										// second tile of the meld.
										int kk = 1;
										if (player.gMjTag[n] == 2) {
											kk = 2;
										} else if (player.gMjTag[n] == 0) {
											kk = 0;
										} else if (player.gMjTag[n] == 3) {
											kk = 3;
										}
										Utils.JoyDraw(canvas, directionBitmaps[kk], nx
												- MjWidth * 2, ny, null);
									} else {
										for (int m = 0; m < 3; m++) {
											DrawCCMj(canvas, player.gMj[n].tiles[m],
													nx, ny, 0);
											nx += bottomTiles[0].getWidth();
										}

										DrawCCMj(canvas, player.gMj[n].tiles[3], nx
												- bottomTiles[0].getWidth() * 2,
												ny - 12, 0);
									}
									nx += 3;
								}

								for (int n = 0; n < player.maxGetMjNum; n++) {
									if (player.m_MaxGetMj[n].kind <= 3) {
										for (int m = 0; m < player.m_MaxGetMj[n].kind; m++) {
											// A mark of 1 overlays laiziCoverBitmap on that tile after the
											// tile itself is drawn, so the icon sits on top.
											if (player.m_MaxGetMj[n].tileFlags[m] == 1) {
												DrawCCMj(canvas,
														player.m_MaxGetMj[n].tiles[m],
														nx, ny, 0);
												Utils.JoyDraw(canvas, laiziCoverBitmap,
														nx, ny, null);
											} else {
												DrawCCMj(canvas,
														player.m_MaxGetMj[n].tiles[m],
														nx, ny, 0);
											}
											nx += bottomTiles[0].getWidth();
										}
									} else {
										for (int m = 0; m < player.m_MaxGetMj[n].kind; m++) {
											if (player.m_MaxGetMj[n].tileFlags[m] == 1) {
												DrawCCMj(canvas,
														player.m_MaxGetMj[n].tiles[m],
														nx, ny, 0);
												Utils.JoyDraw(canvas, laiziCoverBitmap,
														nx, ny, null);
											} else {
												DrawCCMj(canvas,
														player.m_MaxGetMj[n].tiles[m],
														nx, ny, 0);
											}
											nx += bottomTiles[0].getWidth();
										}
										if (player.m_MaxGetMj[n].tileFlags[3] == 1) {
											DrawCCMj(canvas,
													player.m_MaxGetMj[n].tiles[3], nx
															- bottomTiles[0]
																	.getWidth()
															* 2, ny - 12, 0);
											Utils.JoyDraw(canvas, laiziCoverBitmap, nx
													- bottomTiles[0].getWidth()
													* 2, ny - 12, null);
										} else {
											DrawCCMj(canvas,
													player.m_MaxGetMj[n].tiles[3], nx
															- bottomTiles[0]
																	.getWidth()
															* 2, ny - 12, 0);
										}

									}
									nx += Utils.changePix_X(3);

								}
							}
						} else {
							// Seats that did not win show their melds, each with its
							// directionBitmaps mark over the middle tile, then their hand.
							for (int n = 0; n < player.gMjNum; n++) {
								if (player.gMj[n].kind <= 3) {
									for (int m = 0; m < player.gMj[n].kind; m++) {
										DrawCCMj(canvas, player.gMj[n].tiles[m], nx,
												ny, 0);
										nx += MjWidth;
									}
									int kk = 1;
									if (player.gMjTag[n] == 2) {
										kk = 2;
									} else if (player.gMjTag[n] == 0) {
										kk = 0;
									} else if (player.gMjTag[n] == 3) {
										kk = 3;
									}
									Utils.JoyDraw(canvas, directionBitmaps[kk], nx
											- MjWidth * 2, ny, null);
								} else {
									for (int m = 0; m < 3; m++) {
										DrawCCMj(canvas, player.gMj[n].tiles[m], nx,
												ny, 0);
										nx += bottomTiles[0].getWidth();
									}
									DrawCCMj(canvas, player.gMj[n].tiles[3], nx
											- bottomTiles[0].getWidth() * 2,
											ny - 12, 0);
									int kk = 1;
									if (player.gMjTag[n] == 2) {
										kk = 2;
									} else if (player.gMjTag[n] == 0) {
										kk = 0;
									} else if (player.gMjTag[n] == 3) {
										kk = 3;
									}
									Utils.JoyDraw(canvas, directionBitmaps[kk], nx
											- MjWidth * 2, ny, null);
								}
								nx = nx+Utils.changePix_X(3);
							}

							for (int n = 0; n < player.CardNum; n++) {
								DrawCCMj(canvas, player.Mj[n], nx, ny, 0);
								nx += MjWidth;
							}

						}

						// The dealt-in seat is taken from the winner's endState, and only when the
						// winner did not self-draw.
						int nPaoPos = -1;
						if (game.players[hupos].bzimo != true) {
							nPaoPos = game.players[hupos].endState;
						}
						int shift_x1 = 0;

						// The win or dealt-in mark goes 100 scaled pixels past the last tile of
						// the row.
						shift_x = nx + shift_x+Utils.changePix_X(100);
						if (i == hupos) {
							Utils.JoyDraw(canvas, scoreHuBitmap, shift_x, ny
									- Utils.changePix_Y(0), null);
							shift_x = shift_x + scoreHuBitmap.getWidth() + 10;
							DrawCCMj(canvas, player.huMj,
									shift_x + shift_x1, ny, 0);
						} else if (i == nPaoPos) {
							Utils.JoyDraw(canvas, scoreDianpaoBitmap, shift_x + shift_x1, ny
									- Utils.changePix_Y(0), null);
						}

					}
				}

				// Message 21 goes to the engine handler once per result; needNotify stops it
				// repeating every frame.
				if (needNotify) {
					engine.handler.sendEmptyMessage(21);
					needNotify = false;
				}

			}
		}

	}

	
	
	/**
	 * Fixed-pixel score panel for an 800x480 area centred on the screen. It shows the score change
	 * per seat, the winner's tiles, and a scrolling list of set fan flags with their values.
	 */
	public void DrawScoreH(Canvas canvas) {
		if (game.gameState != 2)
			return;

		int left = (engine.screenWidth - 800) / 2 + nAllLeft;
		int top = (engine.screenHeight - 480) / 2 + nAllTop;

		Paint paint = new Paint();
		paint.setColor(Color.WHITE);
		paint.setTextSize(22);
		paint.setAntiAlias(true);
		int i, k;
		int hupos = -1;
		for (i = 0; i <= 3; i++) {
			if (game.players[i].bhu == true) {
				hupos = i;
			}
		}
		if (hupos == -1) {
			Utils.JoyDraw(canvas, bmpNoHu, left, top, null);

			return;

		} else {
			Utils.JoyDraw(canvas, bitmap, left, top, null);

			canvas.drawText(Integer.toString(game.players[hupos].fan), left + 112, top
					+ 460, paint);
			paint.setColor(Color.WHITE);

			int m = 0, n = 0;

			int rowTop = 0;
			int deltaleft = 0;

			for (i = 0; i <= 3; i++) {

				switch (i) {
				case 0:
					rowTop = top + 216;
					break;
				case 1:
					rowTop = top + 252;
					break;
				case 2:
					rowTop = top + 290;
					break;
				case 3:
					rowTop = top + 324;
					break;
				}
				rowTop += 20;
				if (i == 0)
					deltaleft = 267 + 103;
				else
					deltaleft = 370;

				String nickname;
				// Seat 0 is labelled with a fixed string. Other seats use engine.playerNames when
				// logged in and the RoleName entry for their id otherwise.
				if (i == 0) {
					nickname = "我";
				}

				else {
					if (engine.loggedIn)
						nickname = engine.playerNames[i];
					else
						nickname = RoleName[engine.randomIds[i]];
				}

				canvas.drawText(nickname, left + deltaleft, rowTop, paint);

				int fenshu = game.players[i].currscore;
				canvas.drawText(Integer.toString(fenshu), left + 570, rowTop, paint);
			}

			Player player = game.players[hupos];
			// 胡牌
			DrawCCMj(canvas, player.huMj, left + 567, top + 28, 0);
			n = 0;
			m = 0;
			int shift_x = left + 45, shift_y = top + 96;

			int nx = shift_x;
			int ny = shift_y;

			// Same winner layout as DrawScore, but at fixed pixels and without meld marks or wild
			// overlays.
			if (player.maxGetMjNum == 0) {
				for (n = 0; n < player.gMjNum; n++) {
					if (player.gMj[n].kind <= 3) {
						for (m = 0; m < player.gMj[n].kind; m++) {
							DrawCCMj(canvas, player.gMj[n].tiles[m], nx, ny, 0);
							nx += bottomTiles[0].getWidth();
						}
					} else {
						for (m = 0; m < 3; m++) {
							DrawCCMj(canvas, player.gMj[n].tiles[m], nx, ny, 0);
							nx += bottomTiles[0].getWidth();
						}
						DrawCCMj(canvas, player.gMj[n].tiles[3], nx
								- bottomTiles[0].getWidth() * 2, ny - 12, 0);
					}
					nx=nx+3;
				}

				for (n = 0; n < player.CardNum; n++) {
					DrawCCMj(canvas, player.Mj[n], nx, ny, 0);
					nx += bottomTiles[0].getWidth();

				}
			} else {
				for (n = 0; n < player.gMjNum; n++) {
					if (player.gMj[n].kind <= 3) {
						for (m = 0; m < player.gMj[n].kind; m++) {
							DrawCCMj(canvas, player.gMj[n].tiles[m], nx, ny, 0);
							nx += bottomTiles[0].getWidth();
						}

					} else {
						for (m = 0; m < 3; m++) {
							DrawCCMj(canvas, player.gMj[n].tiles[m], nx, ny, 0);
							nx += bottomTiles[0].getWidth();
						}
						DrawCCMj(canvas, player.gMj[n].tiles[3], nx
								- bottomTiles[0].getWidth() * 2, ny - 12, 0);
					}
					nx=nx+3;
				}

				for (n = 0; n < player.maxGetMjNum; n++) {
					if (player.m_MaxGetMj[n].kind <= 3) {
						for (m = 0; m < player.m_MaxGetMj[n].kind; m++) {

							DrawCCMj(canvas, player.m_MaxGetMj[n].tiles[m], nx, ny,
									0);
							nx += bottomTiles[0].getWidth();

						}

					} else {
						for (m = 0; m < player.m_MaxGetMj[n].kind; m++) {
							DrawCCMj(canvas, player.m_MaxGetMj[n].tiles[m], nx, ny,
									0);
							nx += bottomTiles[0].getWidth();
						}

						DrawCCMj(canvas, player.m_MaxGetMj[n].tiles[3], nx
								- bottomTiles[0].getWidth() * 2, ny - 12, 0);
					}
					nx=nx+3;
				}

			}

			// This sets flag 81 on the player object itself, so the change outlasts the draw and
			// shows in the fan list below.
			if (player.m_nBuhua > 0) {
				player.scoreFlags[81] = true;//补花的id为81
			}

			fanDrawnCount = 0;
			// dis1 holds the flower count, which is shown as flag 81's value instead of a table
			// value.
			int dis1 = player.m_nBuhua;
			fanSkipCount=0;
			int fanHeight=25;
			
			int step = 0;
			String sStep = null;

			top = top + 156;

			int topfan = top + 30;
			// scoreFlags is read up to index 88 on every call, so it needs at least 89 entries.
			// Flagged fans before the scroll offset are counted but not drawn. After that, at most
			// maxCount rows are drawn. With fanSkipOffset 3 and maxCount 10, the 4th through 13th
			// set flags are shown.
			for (k = 1; k <= 88; k++){
				if (player.scoreFlags[k] == true) {
					fanSkipCount++;
					if (fanSkipCount>fanSkipOffset){
						if (++fanDrawnCount >= maxCount + 1)
							break;
						canvas.drawText(FanName[k - 1] != null ? FanName[k - 1] : "", left + 60, topfan, paint);

						// fans 1..7 are worth 88
						step = 88;
						// Flags above 7 take their value from fixed ranges. For example flag 20
						// shows 24, and anything from 69 up shows 1, except 81, which shows the
						// flower count.
						if (k > 7) {
							switch (k) {
							case 8:
							case 9:
							case 10:
							case 11:
							case 12:
							case 13:
								step = 64;
								break;
							case 14:
							case 15:
								step = 48;
								break;
							case 16:
							case 17:
							case 18:
								step = 32;
								break;
							case 19:
							case 20:
							case 21:
							case 22:
							case 23:
							case 24:
							case 25:
							case 26:
							case 27:
								step = 24;
								break;
							case 28:
							case 29:
							case 30:
							case 31:
							case 32:
							case 33:
								step = 16;
								break;
							case 34:
							case 35:
							case 36:
							case 37:
							case 38:
								step = 12;
								break;
							case 39:
							case 40:
							case 41:
							case 42:
							case 43:
							case 44:
							case 45:
							case 46:
							case 47:
								step = 8;
								break;
							case 48:
							case 49:
							case 50:
							case 51:
							case 52:
							case 53:
							case 54:
								step = 6;
								break;
							case 55:
							case 56:
							case 57:
							case 58:
								step = 4;
								break;
							case 59:
							case 60:
							case 61:
							case 62:
							case 63:
							case 64:
							case 65:
							case 66:
							case 67:
							case 68:
								step = 2;
								break;
							default:
								step = 1;
								break;
							}
						}

						if (k == 81) {
							sStep = Integer.toString(dis1);
						} else {
							sStep = Integer.toString(step);
						}
						canvas.drawText(sStep, left + 190, topfan, paint);
						// Fan rows are 25 pixels apart.
						topfan += fanHeight;
					}
				}
			}

			if (needNotify) {
				engine.handler.sendEmptyMessage(21);
				needNotify = false;
			}

		}

	}

	/**
	 * Draws the wild-tile indicator and the banker mark. Outside game state 3, with wild tiles in
	 * use, it shows caishenBitmap and the current wild tile. The banker mark goes beside seat
	 * game.roundInfo, with the consecutive-deal count when that count is above zero.
	 */
	public void DrawText(Canvas canvas) {
		if (game.gameState != 3 ) 
		{
			if (game.g_bUseCaiShen){
				Utils.JoyDraw(canvas, caishenBitmap, nAllLeft+Utils.changePix_X(720),
						nAllTop+Utils.changePix_Y(281), null);
				DrawCCMj(canvas, game.m_CaiShen, Utils.changePix_X(755),
						Utils.changePix_Y(282), 0);
				
			}
			
		}
		switch (game.roundInfo) {
		case 0:			
			Utils.JoyDraw(canvas, zhuangBitmap, nAllLeft+Utils.changePix_X(30),
					nAllTop+ Utils.changePix_Y(310), null);
			if (game.lianzhuanglast > 0) {
				DrawNum(canvas, game.lianzhuanglast, nAllLeft+Utils.changePix_X(30)
						+ zhuangBitmap.getWidth(), nAllTop+Utils.changePix_Y(310));
			}
			break;
		case 1:
			Utils.JoyDraw(canvas, zhuangBitmap, nAllLeft+Utils.changePix_X(750),
					nAllTop+Utils.changePix_Y(88), null);
			if (game.lianzhuanglast > 0) {
				DrawNum(canvas, game.lianzhuanglast, nAllLeft+Utils.changePix_X(750)
						+ zhuangBitmap.getWidth(), nAllTop+Utils.changePix_Y(88));
			}
			break;
		case 2:
			Utils.JoyDraw(canvas, zhuangBitmap, nAllLeft+Utils.changePix_X(610),
					nAllTop+Utils.changePix_Y(55), null);
			if (game.lianzhuanglast > 0) {
				DrawNum(canvas, game.lianzhuanglast, nAllLeft+ Utils.changePix_X(610)
						+ zhuangBitmap.getWidth(), nAllTop+Utils.changePix_Y(55));
			}
			break;
		case 3:
			Utils.JoyDraw(canvas, zhuangBitmap, nAllLeft+ Utils.changePix_X(30),
					nAllTop+Utils.changePix_Y(85), null);
			if (game.lianzhuanglast > 0) {
				DrawNum(canvas, game.lianzhuanglast, nAllLeft+Utils.changePix_X(30)
						+ zhuangBitmap.getWidth(), nAllTop+Utils.changePix_Y(88));
			}
			break;
		}

	}

	public void DrawTextH(Canvas canvas) {
	}

	public void DrawTextM(Canvas canvas) {
	}

	public void DrawTextPad(Canvas canvas) {
	}

	/**
	 * Draws the ready icon next to each seat whose bting flag is set, at fixed 800x480 design
	 * spots scaled to the screen.
	 */
	public void DrawTing(Canvas canvas) {
		int nx = changePix_X(744, nWidth);
		int ny = changePix_Y(340, nHeight);
		int zx = changePix_X(296, nWidth);
		int zy = changePix_Y(106, nHeight);
		int lx = changePix_X(624, nWidth);
		int ly = changePix_Y(117, nHeight);
		int rx = changePix_X(140, nWidth);
		int ry = changePix_Y(117, nHeight);

		if (game.players[0].bting) {
			Utils.JoyDraw(canvas, tingBitmap, nx, ny, null);
		}
		if (game.players[2].bting) {
			Utils.JoyDraw(canvas, tingBitmap, zx, zy, null);
		}
		if (game.players[1].bting) {
			Utils.JoyDraw(canvas, tingBitmap, lx, ly, null);
		}
		if (game.players[3].bting) {
			Utils.JoyDraw(canvas, tingBitmap, rx, ry, null);
		}

	}

	Bitmap[] meldFromIcons;

	Bitmap tingIcon;

	Bitmap caiShenFrame;

	Bitmap markIcon;

	Bitmap huIcon;

	Bitmap paoIcon;

	Bitmap bankerIcon;

	Bitmap[] bottombitmaps;

	/**
	 * Panel shown at the end of a hand that nobody won.
	 */
	Bitmap bmpNoHu;

	/**
	 * Background of the score panel for a won hand.
	 */
	Bitmap bitmap;

    BitButton extraButton;

    int auxState = 0;

    /**
     * H-layout version with fixed spots offset by nAllLeft and nAllTop.
     */
    public void DrawTingH (Canvas canvas)
    {
        if (game.players[0].bting == true)
        {
        	Utils.JoyDraw(canvas, tingBitmap, nAllLeft + 926, nAllTop + 452,null);
        }
        if (game.players[2].bting == true)
        {
        	Utils.JoyDraw(canvas, tingBitmap, nAllLeft + 306, nAllTop + 126,null);
        }
        if (game.players[1].bting == true)
        {
        	Utils.JoyDraw(canvas, tingBitmap,nAllLeft + 866, nAllTop + 120,null);
        }
        if (game.players[3].bting == true)
        {
        	Utils.JoyDraw(canvas, tingBitmap, nAllLeft + 151, nAllTop + 120,null);
        }
    }

    /**
     * M-layout version with fixed spots offset by nAllLeft and nAllTop.
     */
    public void DrawTingM (Canvas canvas)
    {
        if (game.players[0].bting == true)
        {
        	Utils.JoyDraw(canvas, tingBitmap,nAllLeft + 444, nAllTop + 247,null );
        }
        if (game.players[2].bting == true)
        {
        	Utils.JoyDraw(canvas, tingBitmap, nAllLeft + 134, nAllTop + 75, null);
        }
        if (game.players[1].bting == true)
        {
        	Utils.JoyDraw(canvas, tingBitmap,nAllLeft + 400, nAllTop + 100,null );
        }
        if (game.players[3].bting == true)
        {
        	Utils.JoyDraw(canvas, tingBitmap, nAllLeft + 93, nAllTop + 100,null);
        }
    }

    /**
     * Ready icon shared by every DrawTing variant.
     */
    Bitmap tingBitmap;

  
    /**
     * Pad-layout version with fixed spots offset by nAllLeft and nAllTop.
     */
    public void DrawTingPad (Canvas canvas)
    {
        if (game.players[0].bting == true)
        {
        	Utils.JoyDraw(canvas, tingBitmap, nAllLeft + 1156, nAllTop + 525,null);
        }
        if (game.players[2].bting == true)
        {
        	Utils.JoyDraw(canvas, tingBitmap,nAllLeft + 938, nAllTop + 133, null);
        }
        if (game.players[1].bting == true)
        {
        	Utils.JoyDraw(canvas, tingBitmap,nAllLeft + 1040, nAllTop + 260, null);
        }
        if (game.players[3].bting == true)
        {
        	Utils.JoyDraw(canvas, tingBitmap,nAllLeft + 200, nAllTop + 260,null );
        }
    }

	   /**
	    * Decodes a drawable for the 1280x720 design. On a 1280x720 screen it goes through
	    * Utils.decodeBgResource123, and on any other size through Utils.decode1280x. Every bitmap
	    * InitBitmap loads goes through here.
	    */
	   public Bitmap From1280(Resources res, int nIDRes)
	    {
	        if (MelsaliaApplication.getInstance().screenWidth == 1280 && MelsaliaApplication.getInstance().screenHeight == 720)
	        {
				Bitmap bmp =Utils.decodeBgResource123(res, nIDRes);
	            return bmp;
	        }
	        else
	        {
	        	Bitmap bmp =Utils.decode1280x(res,nIDRes);
	            return bmp;
	        }
	    }

	   
	   /**
	    * Returns the hand index under a touch, CardNum for the drawn-tile slot, or -1. The hand is
	    * measured on the 1280x720 layout used by DrawFlatPS, while the drawn-tile slot is checked
	    * against the 800-wide design edge. A tile whose m_bEnabled flag is clear also gives -1.
	    */
	   public int GetChoose(int x, int y)
	    {
	        int n;
	        // For 13 tiles of width 89 on a 1280-wide screen the row starts at 1280 - 1157 - 89 -
	        // 34 = 0, so x = 200 picks index 200 / 89 = 2.
	        int chooseX = 0 + changePix_X_1280(1280)-mjwidth * game.players[0].CardNum- mjwidth - changePix_X_1280(34);
	        int chooseY = changePix_Y_1280(720) - mjheight - changePix_Y_1280(10);

	        if (x < chooseX)
	        {
	            return -1;
	        }
	        if (y < chooseY || y > chooseY + mjheight)
	        {
	        	// 如果在范围外面 则什么都不做
	            return -1;
	        }
	        
	        // 根据出牌位置出牌
	        if (x <= chooseX + mjwidth * game.players[0].CardNum)
	        {            // 不能超过牌的数量
	             n = (x - chooseX) / mjwidth;
	            // 只能打亮着的牌
	            if (game.players[0].m_bEnabled[n] == false)
	            {
	            	// 如果这张不可以选择 则什么都不做
	                return -1;
	            }
	            return n;
	        }
	        if (game.players[0].bHand && x >= changePix_X(800) - mjwidth + 0 && x <= changePix_X(800)+0)
	        {
	            n = game.players[0].CardNum;
	            if (game.players[0].m_bEnabled[n] == false)
	            {
	                return -1;
	            }
	            return n;
	        }
	        return -1;
	    }

	   /**
	    * Copies the engine's packed state record into game and into the buttons. Fields are read
	    * in a fixed order with p as the cursor, so any change to the record layout has to be
	    * mirrored here field for field. The method is synchronized so the timer path and the touch
	    * path cannot interleave their writes to bufChars and game.
	    */
	   public synchronized void GetGameInfo()
	    {
	    	int p = 0;
	        engine.hzgetgameinfo(bufChars);
	        // Char 0 is the game state. State 2 also pulls the score block, ten ints per seat:
	        // score change, fan, total, then seven fan flags.
	        game.gameState = bufChars[p++];

	        if (game.gameState == 2)
	        {
	            buttonArray.GetButton(5).Visibled = false;
	            game.gameOver = true;

	            int[] Score = new int[600];
	            engine.hzgetgamepalyerscore(Score);
	            for (int i = 0, j = 0; i < 4; i++)
	            {
	                game.players[i].currscore = Score[j++];
	                game.players[i].fan = Score[j++];
	                game.players[i].score = Score[j++];
	                for (int k = 1; k <= 7; k++)
	                {

	                    if (Score[j++] == 1) game.players[i].scoreFlags[k] = true;
	                    else game.players[i].scoreFlags[k] = false;
	                }
	            }
	        }

	        //----------public
	        for (int i = 0; i < 72; i++) game.tableInfo[i] = bufChars[p++];
	        // Chars 1 to 72 are the wall stacks, followed by the public flag at 73, minimum fan at
	        // 74, wild-tile flag at 75 and the wild tile at 76 and 77.
	        if (bufChars[p++] == 1) game.publicFlag = true; else game.publicFlag = false;
	        game.m_nMiniFan = bufChars[p++];

	        if (bufChars[p++] == 1) game.g_bUseCaiShen = true; else game.g_bUseCaiShen = false;
	        // The wild tile is stored suit first, then point, unlike hand tiles.
	        game.m_CaiShen.second = bufChars[p++];
	        game.m_CaiShen.first = bufChars[p++];

	        //-----------private
	        // 玩家数据从固定位置100开始
	        p = 100;
	        // Player records start at 100 wherever the public part ended. They follow one another
	        // with no padding, so each record's length depends on its counts.
	        for (int i = 0; i < 4; i++)
	        {
	            Player play = game.players[i];
	            // Hand tiles come as point then suit, two chars each.
	            play.CardNum = bufChars[p++];
	            for (int j = 0; j < play.CardNum; j++)
	            {
	                play.Mj[j].first = bufChars[p++];
	                play.Mj[j].second = bufChars[p++];
	            }

	            if (bufChars[p++] == 1) play.bHand = true;
	            else play.bHand = false;
	            play.HandMj.first = bufChars[p++];
	            play.HandMj.second = bufChars[p++];
	            play.gMjNum = bufChars[p++];
	            // Each meld is 23 chars: kind, source, four groups of point, suit, flag, extra
	            // point and extra suit, then the tag.
	            for (int j = 0; j < play.gMjNum; j++)
	            {
	                play.gMj[j].kind = bufChars[p++];
	                play.gMj[j].source = bufChars[p++];
	                for (int k = 0; k < 4; k++)
	                {
	                    play.gMj[j].tiles[k].first = bufChars[p++];
	                    play.gMj[j].tiles[k].second = bufChars[p++];
	                    play.gMj[j].tileFlags[k] = bufChars[p++];
	                    play.gMj[j].extraTiles[k].first = bufChars[p++];
	                    play.gMj[j].extraTiles[k].second = bufChars[p++];
	                }
	                play.gMjTag[j] = bufChars[p++];
	            }
	            play.GivedMjNum = bufChars[p++];
	            for (int j = 0; j < play.GivedMjNum; j++)
	            {
	                play.GivedMj[j].first = bufChars[p++];
	                play.GivedMj[j].second = bufChars[p++];
	            }

	            if (bufChars[p++] == 1) play.bDrawPlay = true;
	            else play.bDrawPlay = false;

	            play.PlayedMj.first = bufChars[p++];
	            play.PlayedMj.second = bufChars[p++];
	            // The discarder's tile becomes game.lastMj, which the chow checks below and
	            // onDraw's chow previews use. With several discarders, the later seat overwrites
	            // it.
	            if (play.bDrawPlay)
	            {
	                game.lastMj.second = play.PlayedMj.second;
	                game.lastMj.first = play.PlayedMj.first;
	            }

	            play.action = bufChars[p++];
	            // 跳过一个未使用的字节
	            p++;
	            play.bting = false;
	            if (bufChars[p++] == 1) play.bSpecial = true;
	            else play.bSpecial = false;
	            if (bufChars[p++] == 1) play.bCanChi = true;
	            else play.bCanChi = false;
	            // Enable flags run up to CardNum inclusive; the extra flag belongs to the
	            // drawn-tile slot.
	            for (int j = 0; j <= play.CardNum; j++)
	            {
	                if (bufChars[p++] == 1) play.m_bEnabled[j] = true;
	                else play.m_bEnabled[j] = false;
	            }

	            if (bufChars[p++] == 1) play.bhu = true;
	            else play.bhu = false;
	            play.huMj.first = bufChars[p++];
	            play.huMj.second = bufChars[p++];
	            play.maxGetMjNum = bufChars[p++];
	            // Best-grouping entries use the meld format without the trailing tag, 22 chars
	            // each.
	            for (int j = 0; j < play.maxGetMjNum; j++)
	            {
	                play.m_MaxGetMj[j].kind = bufChars[p++];
	                play.m_MaxGetMj[j].source = bufChars[p++];
	                for (int k = 0; k < 4; k++)
	                {
	                    play.m_MaxGetMj[j].tiles[k].first = bufChars[p++];
	                    play.m_MaxGetMj[j].tiles[k].second = bufChars[p++];
	                    play.m_MaxGetMj[j].tileFlags[k] = bufChars[p++];
	                    play.m_MaxGetMj[j].extraTiles[k].first = bufChars[p++];
	                    play.m_MaxGetMj[j].extraTiles[k].second = bufChars[p++];
	                }
	            }
	            play.m_nBuhua = bufChars[p++];
	            play.m_nQuanFeng = bufChars[p++];
	            play.m_nMenFeng = bufChars[p++];//视图的哪个位置
	            if (bufChars[p++] == 1) play.bzimo = true; else play.bzimo = false;
	            play.endState = bufChars[p++];

	            // At the end of a hand the winning tile is removed from the winner's hand, so it
	            // is drawn only once, in its own place.
	            if (play.bhu && game.gameState == 2)
	            {
	                play.removeMj(play.huMj);
	            }
	        }

	        // 设定状态栏
	        for (int i = 0; i <= 7; i++)
	        {
	            // Buttons 0 to 7 each take a visible flag, then an enabled flag.
	            if (bufChars[p++] == 1) buttonArray.GetButton(i).Visibled = true;
	            else buttonArray.GetButton(i).Visibled = false;

	            if (bufChars[p++] == 1) buttonArray.GetButton(i).Enabled = true;
	            else buttonArray.GetButton(i).Enabled = false;
	        }

	        // Buttons 4 and 7 are hidden whatever the record says.
	        buttonArray.GetButton(4).Visibled = false;
	        buttonArray.GetButton(7).Visibled = false;
	        tingButton.Visibled = false;

	        // 如果有出牌按钮则 调整 并且增加吃碰杠按钮的话 也进行同样的调整
	        if (buttonArray.GetButton(3).Visibled)
	        {
	            // When the cancel button shows, each action button is shown exactly when it is
	            // enabled. The buttons are then laid out right to left from design x = 680 in
	            // 75-pixel steps, in the order 2, 7, 1, 0, 6. With buttons 2 and 0 enabled, cancel
	            // sits at 680, button 2 at 605 and button 0 at 530.
	            buttonArray.GetButton(6).Visibled = buttonArray.GetButton(6).Enabled;
	            buttonArray.GetButton(0).Visibled = buttonArray.GetButton(0).Enabled;
	            buttonArray.GetButton(1).Visibled = buttonArray.GetButton(1).Enabled;
	            buttonArray.GetButton(7).Visibled = buttonArray.GetButton(7).Enabled;
	            buttonArray.GetButton(2).Visibled = buttonArray.GetButton(2).Enabled;

	            buttonArray.SetButtonPos(3, changePix_X(680), changePix_Y(300));

	            int n = 1;
	            if (buttonArray.GetButton(2).Visibled)
	            {
	                buttonArray.SetButtonPos(2, changePix_X(605), changePix_Y(300));
	                n = 2;
	            }
	            if (buttonArray.GetButton(7).Visibled)
	            {
	                buttonArray.SetButtonPos(7, changePix_X(680 - n * 75), changePix_Y(300));
	                n++;
	            }
	            if (buttonArray.GetButton(1).Visibled)
	            {
	                buttonArray.SetButtonPos(1, changePix_X(680 - n * 75), changePix_Y(300));
	                n++;
	            }
	            if (buttonArray.GetButton(0).Visibled)
	            {
	                buttonArray.SetButtonPos(0, changePix_X(680 - n * 75), changePix_Y(300));
	                n++;
	            }
	            if (buttonArray.GetButton(6).Visibled)
	                buttonArray.SetButtonPos(6, changePix_X(680 - n * 75), changePix_Y(300));
	        }

	        // After the button block come the wall cursor, the two dice points, seat info, turn,
	        // banker seat, consecutive-deal count and status.
	        game.CurrMjIndex = bufChars[p++];
	        game.sezipoint[0] = bufChars[p++];
	        game.sezipoint[1] = bufChars[p++];
	        game.seatInfo = bufChars[p++];
	        game.turnInfo = bufChars[p++];
	        game.roundInfo = bufChars[p++];
	        game.lianzhuanglast = bufChars[p++];
	        game.statusInfo=bufChars[p++];
	        TLog.e("end",String.valueOf((int) bufChars[p]));
	        TLog.e("end",String.valueOf(game));
	        // Chow option buttons 11 to 13 start hidden. They are shown only for sequences seat 0
	        // can form with lastMj.
	        buttonArray.GetButton(11).Visibled = false;
	        buttonArray.GetButton(12).Visibled = false;
	        buttonArray.GetButton(13).Visibled = false;
	        // These checks run only when seat 0 may chow, the cancel button shows, and the plain
	        // chow button does not.
	        if (game.players[0].bCanChi)
	            if (buttonArray.GetButton(3).Visibled)
	        {
	             if (!buttonArray.GetButton(6).Visibled)
	            {
	            	 // For lastMj point 5: button 11 needs points 3 and 4 in hand, 12 needs 4 and
	            	 // 6, and 13 needs 6 and 7. The point guards keep every partner within 1 to 9.
	            	 if (game.lastMj.first >= 3)
	                    if (game.players[0].TheMjCount(game.lastMj.second, game.lastMj.first - 2) > 0 && game.players[0].TheMjCount(game.lastMj.second, game.lastMj.first - 1) > 0)
	                        buttonArray.GetButton(11).Visibled = true;
	                if (game.lastMj.first >= 2 && game.lastMj.first <= 8)
	                    if (game.players[0].TheMjCount(game.lastMj.second, game.lastMj.first - 1) > 0 && game.players[0].TheMjCount(game.lastMj.second, game.lastMj.first + 1) > 0)
	                        buttonArray.GetButton(12).Visibled = true;
	                if (game.lastMj.first <= 7)
	                    if (game.players[0].TheMjCount(game.lastMj.second, game.lastMj.first + 1) > 0 && game.players[0].TheMjCount(game.lastMj.second, game.lastMj.first + 2) > 0)
	                        buttonArray.GetButton(13).Visibled = true;

	                // Shown options are placed from design x = 560 leftward in 120-pixel steps.
	                // onDraw draws their tile previews at the same offsets.
	                int j = 1;
	                for (int i = 11; i <= 13; i++)
	                {
	                    if (buttonArray.GetButton(i).Visibled)
	                    {
	                    	buttonArray.SetButtonPos(i, this.changePix_X(680 - j * 120), this.changePix_Y(345));
	                        j++;
	                    }
	                }
	            }
	        }
	    }

	   public void GetNetGameInfo()
	    {
	    	
	    }

	    /**
	     * Reads the score block into each seat: ten ints per seat, holding score change, fan,
	     * total and seven fan flags. This is the same block GetGameInfo reads in state 2.
	     */
	    public void GetPlayerScore()
	    {
	        int[] Score = new int[600];
	        int i, j, k;
	        
	        engine.hzgetgamepalyerscore(Score);
	        for (i = 0, j = 0; i < 4; i++)
	        {
	            game.players[i].currscore = Score[j++];
	            game.players[i].fan = Score[j++];
	            game.players[i].score = Score[j++];
	            
	            TLog.e("get_player_score","play"+i+":"+game.players[i].currscore+","+game.players[i].fan+","+game.players[i].score);
	            for (k = 1; k <= 7; k++)
	            {

	                if (Score[j++] == 1) game.players[i].scoreFlags[k] = true;
	                else game.players[i].scoreFlags[k] = false;
	            }
	        }
	        TLog.e("score_end",String.valueOf(Score[j]));
	    }

	BitButton pengButton;

	BitButton huButton;

	BitButton discardButton;

    BitButton chiButton, tingButton;

	Bitmap buhuaBitmap;

	Bitmap caishenBitmap;

	Bitmap mb1Bitmap;

	/**
	 * Mark drawn over wild tiles and over tiles flagged 1 in a winner's best grouping.
	 */
	Bitmap laiziCoverBitmap;

	/**
	 * Mask drawn over seat 0's tiles that cannot be picked right now.
	 */
	Bitmap mb2Bitmap;

    /**
     * Banker mark. DrawText and DrawScore place the consecutive-deal count after its width.
     */
    Bitmap zhuangBitmap;

	Bitmap[] windBitmaps;

	/**
	 * Meld mark images, picked by gMjTag in the drawing code.
	 */
	Bitmap[] directionBitmaps;

	Bitmap[] kaibaoBitmaps;


   //online
    Bitmap netStartBitmap;

	
	/**
	 * Dice images: ten animation frames indexed by seatInfo 0 to 9, and six faces for points 1 to
	 * 6.
	 */
	Bitmap[] diceAnimBitmaps, diceBitmaps;

	/**
	 * Marks drawn on the score panel next to the winner and next to the dealt-in seat.
	 */
	Bitmap scoreHuBitmap, scoreDianpaoBitmap;


   /**
    * Loads the sounds, seat positions, buttons and every bitmap this view draws, scaled to the
    * screen through From1280. The order in which buttons are created fixes the indices used
    * everywhere else in this class, so inserting a button shifts them all.
    */
   public void InitBitmap()
	{
        MelsaliaApplication.getInstance().inithzGameSound();
        seatPositions = new HzPoint[4];
        for (int i = 0; i < 4; i++) {
            // Seat positions place the action icons in DrawFlatAction and include the centring
            // offsets, so nAllLeft and nAllTop must be set first.
            seatPositions[i] = new HzPoint(this);
        }
        seatPositions[0].x = Utils.changePix_X(370) + nAllLeft;
        seatPositions[0].y = Utils.changePix_X(280) + nAllTop;
        seatPositions[1].x = Utils.changePix_X(615) + nAllLeft;
        seatPositions[1].y = Utils.changePix_X(150) + nAllTop;
        seatPositions[2].x = Utils.changePix_X(370) + nAllLeft;
        seatPositions[2].y = Utils.changePix_X(75) + nAllTop;
        seatPositions[3].x = Utils.changePix_X(130) + nAllLeft;
        seatPositions[3].y = Utils.changePix_X(150) + nAllTop;

		buttonArray = new BitButtonArray();
		// Index 0 is pengButton, 1 actionButton, 2 huButton, 3 cancelButton, 4 discardButton, 5
		// the new-hand button handled in onTouchEvent, 6 chiButton and 7 tingButton. Index 8 is
		// the exit-dialog button, 9 and 10 are the sound toggles, and 11 to 13 are the chow
		// options.
		buttonArray.NewButton1280(getResources(),R.drawable.btpeng,"");
		buttonArray.NewButton1280(getResources(),R.drawable.btgang,"");
		buttonArray.NewButton1280(getResources(),R.drawable.bthu,"");
		buttonArray.NewButton1280(getResources(),R.drawable.btquxiao,"");
		buttonArray.NewButton1280(getResources(),R.drawable.btchupai,"");
		buttonArray.NewButton1280(getResources(),R.drawable.btstart,"");
		buttonArray.NewButton1280(getResources(),R.drawable.btchi,"");

        buttonArray.NewButton1280(getResources(),R.drawable.btting,"");
        buttonArray.NewButton1280(getResources(),R.drawable.helpback,"");
		buttonArray.NewButton1280(getResources(),R.drawable.soundopen,"");
		buttonArray.NewButton1280(getResources(),R.drawable.soundclose,"");
        buttonArray.NewButton1280(getResources(),R.drawable.chi3,"");
        buttonArray.NewButton1280(getResources(),R.drawable.chi3,"");
        buttonArray.NewButton1280(getResources(),R.drawable.chi3,"");

        buttonArray.GetButton(7).Visibled = false;
        buttonArray.GetButton(8).Visibled = true;
        // Buttons 9 and 10 share one spot and only one of them shows: 9 while sound is on, 10
        // while it is off.
        if (engine.initialized) {
            buttonArray.GetButton(9).Visibled = true;
            buttonArray.GetButton(10).Visibled = false;
        } else {
            buttonArray.GetButton(9).Visibled = false;
            buttonArray.GetButton(10).Visibled = true;
        }
        buttonArray.GetButton(11).Visibled = false;
        buttonArray.GetButton(12).Visibled = false;
        buttonArray.GetButton(13).Visibled = false;
		pengButton = buttonArray.GetButton(0);
		actionButton = buttonArray.GetButton(1);
		huButton = buttonArray.GetButton(2);
		cancelButton = buttonArray.GetButton(3);
		discardButton = buttonArray.GetButton(4);
        chiButton = buttonArray.GetButton(6);
        tingButton = buttonArray.GetButton(7);

		arrowImages = new Bitmap[5];
		
		// Buttons 0 to 4 start hidden until GetGameInfo reads their state.
		for (int i = 0; i<5; i++)
		{
			buttonArray.GetButton(i).Visibled = false;
		}
        chiButton.Visibled = false;
        tingButton.Visibled = false;

		// Default positions in 800x480 design units. GetGameInfo moves the action buttons whenever
		// the cancel button shows.
		buttonArray.SetButtonPos(3, changePix_X(169),changePix_Y( 247));			
		buttonArray.SetButtonPos(6, changePix_X(252),changePix_Y( 247));
		buttonArray.SetButtonPos(0, changePix_X(330),changePix_Y( 247));
		buttonArray.SetButtonPos(1, changePix_X(412),changePix_Y( 247));
		buttonArray.SetButtonPos(7, changePix_X(494),changePix_Y( 247));
		buttonArray.SetButtonPos(2, changePix_X(494),changePix_Y( 247));//胡牌
		buttonArray.SetButtonPos(5, changePix_X(630),changePix_Y( 420));

		buttonArray.SetButtonPos(4,(changePix_X(800) - buttonArray.GetButton(4).bitButton.getWidth()) / 2,changePix_Y( 329));

        buttonArray.SetButtonPos(8, changePix_X(800) - buttonArray.GetButton(8).bitButton.getWidth() - 0, 0);
        buttonArray.SetButtonPos(9, changePix_X(800) -  buttonArray.GetButton(8).bitButton.getWidth() * 2 - changePix_X(10), 0);
        buttonArray.SetButtonPos(10,changePix_X(800) -  buttonArray.GetButton(8).bitButton.getWidth() * 2 - changePix_X(10), 0);

		backgroundBitmap = From1280(getResources(), R.drawable.table);
		logoBitmap = From1280(getResources(), R.drawable.table_13);
		tileImages = new Bitmap[42];
		
    	tileImages[0] = (From1280(getResources(), R.drawable.psmj1));
    	tileImages[1] = (From1280(getResources(), R.drawable.psmj2));
    	tileImages[2] = (From1280(getResources(), R.drawable.psmj3));
    	tileImages[3] = (From1280(getResources(), R.drawable.psmj4));
    	tileImages[4] = (From1280(getResources(), R.drawable.psmj5));
    	tileImages[5] = (From1280(getResources(), R.drawable.psmj6));
    	tileImages[6] = (From1280(getResources(), R.drawable.psmj7));
    	tileImages[7] = (From1280(getResources(), R.drawable.psmj8));
    	tileImages[8] = (From1280(getResources(), R.drawable.psmj9));
    	tileImages[9] = (From1280(getResources(), R.drawable.psmj10));

    	tileImages[10] = (From1280(getResources(), R.drawable.psmj11));
    	tileImages[11] = (From1280(getResources(), R.drawable.psmj12));
    	tileImages[12] = (From1280(getResources(), R.drawable.psmj13));
    	tileImages[13] = (From1280(getResources(), R.drawable.psmj14));
    	tileImages[14] = (From1280(getResources(), R.drawable.psmj15));
    	tileImages[15] = (From1280(getResources(), R.drawable.psmj16));
    	tileImages[16] = (From1280(getResources(), R.drawable.psmj17));
    	tileImages[17] = (From1280(getResources(), R.drawable.psmj18));
    	tileImages[18] = (From1280(getResources(), R.drawable.psmj19));
    	tileImages[19] = (From1280(getResources(), R.drawable.psmj20));

    	tileImages[20] = (From1280(getResources(), R.drawable.psmj21));
    	tileImages[21] = (From1280(getResources(), R.drawable.psmj22));
    	tileImages[22] = (From1280(getResources(), R.drawable.psmj23));
    	tileImages[23] = (From1280(getResources(), R.drawable.psmj24));
    	tileImages[24] = (From1280(getResources(), R.drawable.psmj25));
    	tileImages[25] = (From1280(getResources(), R.drawable.psmj26));
    	tileImages[26] = (From1280(getResources(), R.drawable.psmj27));
    	tileImages[27] = (From1280(getResources(), R.drawable.psmj28));
    	tileImages[28] = (From1280(getResources(), R.drawable.psmj29));
    	tileImages[29] = (From1280(getResources(), R.drawable.psmj30));

    	tileImages[30] = (From1280(getResources(), R.drawable.psmj31));
    	tileImages[31] = (From1280(getResources(), R.drawable.psmj32));
    	tileImages[32] = (From1280(getResources(), R.drawable.psmj33));
    	tileImages[33] = (From1280(getResources(), R.drawable.psmj34));
    	tileImages[34] = (From1280(getResources(), R.drawable.psmj35));
    	tileImages[35] = (From1280(getResources(), R.drawable.psmj36));
    	tileImages[36] = (From1280(getResources(), R.drawable.psmj37));
    	tileImages[37] = (From1280(getResources(), R.drawable.psmj38));
    	tileImages[38] = (From1280(getResources(), R.drawable.psmj39));
    	tileImages[39] = (From1280(getResources(), R.drawable.psmj40));

    	tileImages[40] = (From1280(getResources(), R.drawable.psmj41));
    	tileImages[41] = (From1280(getResources(), R.drawable.psmj42));
    	// The hand tile size used by hit-testing comes from the first hand image, and the hit
    	// tests assume every entry shares that size.
    	mjwidth = tileImages[0].getWidth();
    	mjheight = tileImages[0].getHeight();
		
    	// Entry 0 is the wall piece for the top and bottom rows and entry 1 the piece for the side
    	// columns, as the wall drawers use them.
    	ccImages = new Bitmap[2];
    	ccImages[0] = (From1280(getResources(), R.drawable.cc2));
    	ccImages[1] = (From1280(getResources(), R.drawable.cc1));
    	
    	bitmaps = new Bitmap[4];
    	bitmaps[0] = (From1280(getResources(), R.drawable.cemian2));
    	bitmaps[1] = (From1280(getResources(), R.drawable.cemian2));
    	bitmaps[2] = (From1280(getResources(), R.drawable.cemian3));
    	bitmaps[3] = (From1280(getResources(), R.drawable.cemian4));

    	// The four 34-image tables back DrawCCMj's nVal 0 to 3: bottomTiles, bottomTileImages,
    	// gangBitmaps and leftTileBitmaps.
    	bottomTiles = new Bitmap[34];
	
    	bottomTiles[0] = (From1280(getResources(), R.drawable.tablemjh1));
    	bottomTiles[1] = (From1280(getResources(), R.drawable.tablemjh2));
    	bottomTiles[2] = (From1280(getResources(), R.drawable.tablemjh3));
    	bottomTiles[3] = (From1280(getResources(), R.drawable.tablemjh4));
    	bottomTiles[4] = (From1280(getResources(), R.drawable.tablemjh5));
    	bottomTiles[5] = (From1280(getResources(), R.drawable.tablemjh6));    
    	bottomTiles[6] = (From1280(getResources(), R.drawable.tablemjh7));
    	bottomTiles[7] = (From1280(getResources(), R.drawable.tablemjh8));
    	bottomTiles[8] = (From1280(getResources(), R.drawable.tablemjh9));
    	bottomTiles[9] = (From1280(getResources(), R.drawable.tablemjh10));
    
    	bottomTiles[10] = (From1280(getResources(), R.drawable.tablemjh11));
    	bottomTiles[11] = (From1280(getResources(), R.drawable.tablemjh12));
    	bottomTiles[12] = (From1280(getResources(), R.drawable.tablemjh13));
    	bottomTiles[13] = (From1280(getResources(), R.drawable.tablemjh14));
    	bottomTiles[14] = (From1280(getResources(), R.drawable.tablemjh15));
    	bottomTiles[15] = (From1280(getResources(), R.drawable.tablemjh16));    
    	bottomTiles[16] = (From1280(getResources(), R.drawable.tablemjh17));
    	bottomTiles[17] = (From1280(getResources(), R.drawable.tablemjh18));
    	bottomTiles[18] = (From1280(getResources(), R.drawable.tablemjh19));
    	bottomTiles[19] = (From1280(getResources(), R.drawable.tablemjh20));

    	bottomTiles[20] = (From1280(getResources(), R.drawable.tablemjh21));
    	bottomTiles[21] = (From1280(getResources(), R.drawable.tablemjh22));
    	bottomTiles[22] = (From1280(getResources(), R.drawable.tablemjh23));
    	bottomTiles[23] = (From1280(getResources(), R.drawable.tablemjh24));
    	bottomTiles[24] = (From1280(getResources(), R.drawable.tablemjh25));
    	bottomTiles[25] = (From1280(getResources(), R.drawable.tablemjh26));    
    	bottomTiles[26] = (From1280(getResources(), R.drawable.tablemjh27));
    	bottomTiles[27] = (From1280(getResources(), R.drawable.tablemjh28));
    	bottomTiles[28] = (From1280(getResources(), R.drawable.tablemjh29));
    	bottomTiles[29] = (From1280(getResources(), R.drawable.tablemjh30));

    	bottomTiles[30] = (From1280(getResources(), R.drawable.tablemjh31));
    	bottomTiles[31] = (From1280(getResources(), R.drawable.tablemjh32));
    	bottomTiles[32] = (From1280(getResources(), R.drawable.tablemjh33));
    	bottomTiles[33] = (From1280(getResources(), R.drawable.tablemjh34));

    	leftTileBitmaps = new Bitmap[34];

    	leftTileBitmaps[0] = (From1280(getResources(), R.drawable.tablemjeh1));
    	leftTileBitmaps[1] = (From1280(getResources(), R.drawable.tablemjeh2));
    	leftTileBitmaps[2] = (From1280(getResources(), R.drawable.tablemjeh3));
    	leftTileBitmaps[3] = (From1280(getResources(), R.drawable.tablemjeh4));
    	leftTileBitmaps[4] = (From1280(getResources(), R.drawable.tablemjeh5));
    	leftTileBitmaps[5] = (From1280(getResources(), R.drawable.tablemjeh6));    
    	leftTileBitmaps[6] = (From1280(getResources(), R.drawable.tablemjeh7));
    	leftTileBitmaps[7] = (From1280(getResources(), R.drawable.tablemjeh8));
    	leftTileBitmaps[8] = (From1280(getResources(), R.drawable.tablemjeh9));
    	leftTileBitmaps[9] = (From1280(getResources(), R.drawable.tablemjeh10));

    	leftTileBitmaps[10] = (From1280(getResources(), R.drawable.tablemjeh11));
    	leftTileBitmaps[11] = (From1280(getResources(), R.drawable.tablemjeh12));
    	leftTileBitmaps[12] = (From1280(getResources(), R.drawable.tablemjeh13));
    	leftTileBitmaps[13] = (From1280(getResources(), R.drawable.tablemjeh14));
    	leftTileBitmaps[14] = (From1280(getResources(), R.drawable.tablemjeh15));
    	leftTileBitmaps[15] = (From1280(getResources(), R.drawable.tablemjeh16));    
    	leftTileBitmaps[16] = (From1280(getResources(), R.drawable.tablemjeh17));
    	leftTileBitmaps[17] = (From1280(getResources(), R.drawable.tablemjeh18));
    	leftTileBitmaps[18] = (From1280(getResources(), R.drawable.tablemjeh19));
    	leftTileBitmaps[19] = (From1280(getResources(), R.drawable.tablemjeh20));

    	leftTileBitmaps[20] = (From1280(getResources(), R.drawable.tablemjeh21));
    	leftTileBitmaps[21] = (From1280(getResources(), R.drawable.tablemjeh22));
    	leftTileBitmaps[22] = (From1280(getResources(), R.drawable.tablemjeh23));
    	leftTileBitmaps[23] = (From1280(getResources(), R.drawable.tablemjeh24));
    	leftTileBitmaps[24] = (From1280(getResources(), R.drawable.tablemjeh25));
    	leftTileBitmaps[25] = (From1280(getResources(), R.drawable.tablemjeh26));    
    	leftTileBitmaps[26] = (From1280(getResources(), R.drawable.tablemjeh27));
    	leftTileBitmaps[27] = (From1280(getResources(), R.drawable.tablemjeh28));
    	leftTileBitmaps[28] = (From1280(getResources(), R.drawable.tablemjeh29));
    	leftTileBitmaps[29] = (From1280(getResources(), R.drawable.tablemjeh30));

    	leftTileBitmaps[30] = (From1280(getResources(), R.drawable.tablemjeh31));
    	leftTileBitmaps[31] = (From1280(getResources(), R.drawable.tablemjeh32));
    	leftTileBitmaps[32] = (From1280(getResources(), R.drawable.tablemjeh33));
    	leftTileBitmaps[33] = (From1280(getResources(), R.drawable.tablemjeh34));

 
    	gangBitmaps = new Bitmap[34];
	
    	gangBitmaps[0] = (From1280(getResources(), R.drawable.tablemjnh1));
    	gangBitmaps[1] = (From1280(getResources(), R.drawable.tablemjnh2));
    	gangBitmaps[2] = (From1280(getResources(), R.drawable.tablemjnh3));
    	gangBitmaps[3] = (From1280(getResources(), R.drawable.tablemjnh4));
    	gangBitmaps[4] = (From1280(getResources(), R.drawable.tablemjnh5));
    	gangBitmaps[5] = (From1280(getResources(), R.drawable.tablemjnh6));    
    	gangBitmaps[6] = (From1280(getResources(), R.drawable.tablemjnh7));
    	gangBitmaps[7] = (From1280(getResources(), R.drawable.tablemjnh8));
    	gangBitmaps[8] = (From1280(getResources(), R.drawable.tablemjnh9));
    	gangBitmaps[9] = (From1280(getResources(), R.drawable.tablemjnh10));

    	gangBitmaps[10] = (From1280(getResources(), R.drawable.tablemjnh11));
    	gangBitmaps[11] = (From1280(getResources(), R.drawable.tablemjnh12));
    	gangBitmaps[12] = (From1280(getResources(), R.drawable.tablemjnh13));
    	gangBitmaps[13] = (From1280(getResources(), R.drawable.tablemjnh14));
    	gangBitmaps[14] = (From1280(getResources(), R.drawable.tablemjnh15));
    	gangBitmaps[15] = (From1280(getResources(), R.drawable.tablemjnh16));    
    	gangBitmaps[16] = (From1280(getResources(), R.drawable.tablemjnh17));
    	gangBitmaps[17] = (From1280(getResources(), R.drawable.tablemjnh18));
    	gangBitmaps[18] = (From1280(getResources(), R.drawable.tablemjnh19));
    	gangBitmaps[19] = (From1280(getResources(), R.drawable.tablemjnh20));

    	gangBitmaps[20] = (From1280(getResources(), R.drawable.tablemjnh21));
    	gangBitmaps[21] = (From1280(getResources(), R.drawable.tablemjnh22));
    	gangBitmaps[22] = (From1280(getResources(), R.drawable.tablemjnh23));
    	gangBitmaps[23] = (From1280(getResources(), R.drawable.tablemjnh24));
    	gangBitmaps[24] = (From1280(getResources(), R.drawable.tablemjnh25));
    	gangBitmaps[25] = (From1280(getResources(), R.drawable.tablemjnh26));    
    	gangBitmaps[26] = (From1280(getResources(), R.drawable.tablemjnh27));
    	gangBitmaps[27] = (From1280(getResources(), R.drawable.tablemjnh28));
    	gangBitmaps[28] = (From1280(getResources(), R.drawable.tablemjnh29));
    	gangBitmaps[29] = (From1280(getResources(), R.drawable.tablemjnh30));

    	gangBitmaps[30] = (From1280(getResources(), R.drawable.tablemjnh31));
    	gangBitmaps[31] = (From1280(getResources(), R.drawable.tablemjnh32));
    	gangBitmaps[32] = (From1280(getResources(), R.drawable.tablemjnh33));
    	gangBitmaps[33] = (From1280(getResources(), R.drawable.tablemjnh34));

    	bottomTileImages = new Bitmap[34];
    	
    	bottomTileImages[0] = (From1280(getResources(), R.drawable.tablemjwh1));
    	bottomTileImages[1] = (From1280(getResources(), R.drawable.tablemjwh2));
    	bottomTileImages[2] = (From1280(getResources(), R.drawable.tablemjwh3));
    	bottomTileImages[3] = (From1280(getResources(), R.drawable.tablemjwh4));
    	bottomTileImages[4] = (From1280(getResources(), R.drawable.tablemjwh5));
    	bottomTileImages[5] = (From1280(getResources(), R.drawable.tablemjwh6));
    	bottomTileImages[6] = (From1280(getResources(), R.drawable.tablemjwh7));
    	bottomTileImages[7] = (From1280(getResources(), R.drawable.tablemjwh8));
    	bottomTileImages[8] = (From1280(getResources(), R.drawable.tablemjwh9));
    	bottomTileImages[9] = (From1280(getResources(), R.drawable.tablemjwh10));

    	bottomTileImages[10] = (From1280(getResources(), R.drawable.tablemjwh11));
    	bottomTileImages[11] = (From1280(getResources(), R.drawable.tablemjwh12));
    	bottomTileImages[12] = (From1280(getResources(), R.drawable.tablemjwh13));
    	bottomTileImages[13] = (From1280(getResources(), R.drawable.tablemjwh14));
    	bottomTileImages[14] = (From1280(getResources(), R.drawable.tablemjwh15));
    	bottomTileImages[15] = (From1280(getResources(), R.drawable.tablemjwh16));
    	bottomTileImages[16] = (From1280(getResources(), R.drawable.tablemjwh17));
    	bottomTileImages[17] = (From1280(getResources(), R.drawable.tablemjwh18));
    	bottomTileImages[18] = (From1280(getResources(), R.drawable.tablemjwh19));
    	bottomTileImages[19] = (From1280(getResources(), R.drawable.tablemjwh20));

    	bottomTileImages[20] = (From1280(getResources(), R.drawable.tablemjwh21));
    	bottomTileImages[21] = (From1280(getResources(), R.drawable.tablemjwh22));
    	bottomTileImages[22] = (From1280(getResources(), R.drawable.tablemjwh23));
    	bottomTileImages[23] = (From1280(getResources(), R.drawable.tablemjwh24));
    	bottomTileImages[24] = (From1280(getResources(), R.drawable.tablemjwh25));
    	bottomTileImages[25] = (From1280(getResources(), R.drawable.tablemjwh26));
    	bottomTileImages[26] = (From1280(getResources(), R.drawable.tablemjwh27));
    	bottomTileImages[27] = (From1280(getResources(), R.drawable.tablemjwh28));
    	bottomTileImages[28] = (From1280(getResources(), R.drawable.tablemjwh29));
    	bottomTileImages[29] = (From1280(getResources(), R.drawable.tablemjwh30));

    	bottomTileImages[30] = (From1280(getResources(), R.drawable.tablemjwh31));
    	bottomTileImages[31] = (From1280(getResources(), R.drawable.tablemjwh32));
    	bottomTileImages[32] = (From1280(getResources(), R.drawable.tablemjwh33));
    	bottomTileImages[33] = (From1280(getResources(), R.drawable.tablemjwh34));

		// Twelve avatars, one per RoleName entry, indexed by engine.randomIds.
		avatarImages = new Bitmap[12];

        avatarImages[0] = From1280(getResources(), R.drawable.avatar1);
        avatarImages[1] = From1280(getResources(), R.drawable.avatar2);
        avatarImages[2] = From1280(getResources(), R.drawable.avatar3);
        avatarImages[3] = From1280(getResources(), R.drawable.avatar4);
        avatarImages[4] = From1280(getResources(), R.drawable.avatar5);
        avatarImages[5] = From1280(getResources(), R.drawable.avatar6);
        avatarImages[6] = From1280(getResources(), R.drawable.avatar7);
        avatarImages[7] = From1280(getResources(), R.drawable.avatar8);
        avatarImages[8] = From1280(getResources(), R.drawable.avatar9);
        avatarImages[9] = From1280(getResources(), R.drawable.avatar10);
        avatarImages[10] = From1280(getResources(), R.drawable.avatar11);
        avatarImages[11] = From1280(getResources(), R.drawable.avatar12);

        // Action icons in code order; DrawFlatAction draws entry code minus 1.
        actionIcons = new Bitmap[5];
	   actionIcons[0] = From1280(getResources(), R.drawable.peng);
	   actionIcons[1] = From1280(getResources(), R.drawable.gang);
	   actionIcons[2] = From1280(getResources(), R.drawable.hu);
       actionIcons[3] = From1280(getResources(), R.drawable.dianpao);
	   actionIcons[4] = From1280(getResources(), R.drawable.chi);

        bitmap = From1280(getResources(), R.drawable.hzscorewin);
        TLog.v("iory123", "gameScoreWin:"+bitmap.getWidth() + "," + bitmap.getHeight());
        bmpNoHu = From1280(getResources(), R.drawable.huangzhuang800);
		buhuaBitmap = From1280(getResources(), R.drawable.buhua);
		tingBitmap = From1280(getResources(), R.drawable.ting);
		caishenBitmap = From1280(getResources(), R.drawable.caishen);
		arrowBitmap = From1280(getResources(), R.drawable.dzmj);
        zhuangBitmap = From1280(getResources(), R.drawable.zhuang);
        scoreHuBitmap = From1280(getResources(), R.drawable.scorehu);
        scoreDianpaoBitmap = From1280(getResources(), R.drawable.scoredianpao);
		
		windBitmaps = new Bitmap[4];
		windBitmaps[0] = (From1280(getResources(), R.drawable.dongfeng));
		windBitmaps[1] = (From1280(getResources(), R.drawable.nanfeng));
		windBitmaps[2] = (From1280(getResources(), R.drawable.xifeng));
		windBitmaps[3] = (From1280(getResources(), R.drawable.beifeng));
		
		// Meld mark images chosen by gMjTag in the seat and score drawers.
		directionBitmaps = new Bitmap[4];
		directionBitmaps[0] = (From1280(getResources(), R.drawable.shang));
		directionBitmaps[1] = (From1280(getResources(), R.drawable.xia));
		directionBitmaps[2] = (From1280(getResources(), R.drawable.zuo));
		directionBitmaps[3] = (From1280(getResources(), R.drawable.you));
		
		kaibaoBitmaps = new Bitmap[5];
		kaibaoBitmaps[0] = (From1280(getResources(), R.drawable.kaibao1_800));
		kaibaoBitmaps[1] = (From1280(getResources(), R.drawable.kaibao2_800));
		kaibaoBitmaps[2] = (From1280(getResources(), R.drawable.kaibao3_800));
		kaibaoBitmaps[3] = (From1280(getResources(), R.drawable.kaibao4_800));
		kaibaoBitmaps[4] = (From1280(getResources(), R.drawable.kaibao5_800));

        actionBitmaps = new Bitmap[4];
		actionBitmaps[0] = From1280(getResources(), R.drawable.east);
		actionBitmaps[1] = From1280(getResources(), R.drawable.south);
		actionBitmaps[2] = From1280(getResources(), R.drawable.west);
		actionBitmaps[3] = From1280(getResources(), R.drawable.north);

		mb2Bitmap = From1280(getResources(), R.drawable.mb2);
		mb1Bitmap = From1280(getResources(), R.drawable.mb1);
		laiziCoverBitmap = From1280(getResources(), R.drawable.laizi_cover);//癞子

        netStartBitmap = From1280(getResources(), R.drawable.netstart);
		// Digit images for DrawNum, plus the dice frames and faces that drawSezi uses.
		numberBitmaps = new Bitmap[10];
		diceAnimBitmaps = new Bitmap[10];
		diceBitmaps = new Bitmap[6];

		diceAnimBitmaps[0] = (From1280(getResources(), R.drawable.seziani1_800));
		diceAnimBitmaps[1] = (From1280(getResources(), R.drawable.seziani2_800));
		diceAnimBitmaps[2] = (From1280(getResources(), R.drawable.seziani3_800));
		diceAnimBitmaps[3] = (From1280(getResources(), R.drawable.seziani4_800));
		diceAnimBitmaps[4] = (From1280(getResources(), R.drawable.seziani5_800));
		diceAnimBitmaps[5] = (From1280(getResources(), R.drawable.seziani6_800));
		diceAnimBitmaps[6] = (From1280(getResources(), R.drawable.seziani7_800));
		diceAnimBitmaps[7] = (From1280(getResources(), R.drawable.seziani8_800));
		diceAnimBitmaps[8] = (From1280(getResources(), R.drawable.seziani9_800));
		diceAnimBitmaps[9] = (From1280(getResources(), R.drawable.seziani10_800));

		diceBitmaps[0] = (From1280(getResources(), R.drawable.sezi1_800));
		diceBitmaps[1] = (From1280(getResources(), R.drawable.sezi2_800));
		diceBitmaps[2] = (From1280(getResources(), R.drawable.sezi3_800));
		diceBitmaps[3] = (From1280(getResources(), R.drawable.sezi4_800));
		diceBitmaps[4] = (From1280(getResources(), R.drawable.sezi5_800));
		diceBitmaps[5] = (From1280(getResources(), R.drawable.sezi6_800));

		numberBitmaps[0] = (From1280(getResources(), R.drawable.num0));
		numberBitmaps[1] = (From1280(getResources(), R.drawable.num1));
		numberBitmaps[2] = (From1280(getResources(), R.drawable.num2));
		numberBitmaps[3] = (From1280(getResources(), R.drawable.num3));
		numberBitmaps[4] = (From1280(getResources(), R.drawable.num4));
		numberBitmaps[5] = (From1280(getResources(), R.drawable.num5));
		numberBitmaps[6] = (From1280(getResources(), R.drawable.num6));
		numberBitmaps[7] = (From1280(getResources(), R.drawable.num7));
		numberBitmaps[8] = (From1280(getResources(), R.drawable.num8));
		numberBitmaps[9] = (From1280(getResources(), R.drawable.num9));

    	// onDraw uses entries 0 to 3 as the turn arrow for game.turnInfo and entry 4 outside game
    	// state 1.
    	arrowImages[0] = (From1280(getResources(), R.drawable.arrow2));
    	arrowImages[1] = (From1280(getResources(), R.drawable.arrow4));
    	arrowImages[2] = (From1280(getResources(), R.drawable.arrow1));
    	arrowImages[3] = (From1280(getResources(), R.drawable.arrow3));
    	arrowImages[4] = (From1280(getResources(), R.drawable.arrow0));
	}

	Bitmap maskBitmap;

	Bitmap bankerBitmap;

	Bitmap clockBitmap;

	Bitmap selectBitmap;

	Bitmap[] topTileBitmaps;

	Bitmap[] diceBonusImages;

	Bitmap winBitmap;

	Bitmap loseBitmap;

	Bitmap[] rightTileBitmaps;

	Bitmap bottomBarBitmap;

	Bitmap[] diceRollImages;

	Bitmap[] diceFaceImages;

	BitButton currentButton;

	Bitmap[] handTileImages;

	
	/**
	 * Counts OnTimer calls between engine polls.
	 */
	int timerTicks = 0;

	
	
	/**
	 * Packs a tile into one int. Flowers become point + 135 and other tiles suit * 36 + point - 1,
	 * so suit 2 point 5 gives 76 and flower 1 gives 136.
	 */
	public int MjToChar(CharPair p)
	{
		if (p.second == 4)
		{
			return p.first + 135;
		}
		else
		{
			return p.second*36+p.first-1;
		}
	}


	/**
	 * Polls the engine on every second call, or on every call while the dice animation runs (game
	 * state 3 with seatInfo below 10), because timerTicks then advances by two. Status 1 re-reads
	 * the state, 2 reads only each seat's action code, and 3 re-reads the state and plays the
	 * action sounds; other values change nothing.
	 */
	public void OnTimer()
	{
		timerTicks++;
		// 掷骰子动画期间加快计时
		if (game.gameState == 3&&game.seatInfo<10) timerTicks++;
		if (timerTicks >= 2)
		{
			timerTicks = 0;
			
			int nStatus = engine.hzontimer();
			
			if (nStatus == 1)
			{
				GetGameInfo();
			}
			else if (nStatus == 2)
			{
				// Only the first four chars are read, one action code per seat.
				char[]  cResult = new char[10];
				engine.hzgetplayeraction(cResult);
				for (int i = 0; i < 4; i++)
				{
					game.players[i].action = cResult[i];
				}
			}
			else if (nStatus == 3)
			{
				GetGameInfo();
				//------------------这里播放对应的音效------------
				playActionSounds();
			}
		}
	}

	
	
	/**
	 * 根据各家的出牌和动作播放音效
	 */
	public void PlaySoundForNet(){
		// Unlike playActionSounds, the pong, kong, chow and ready clips here need only the sound
		// toggle, not an earlier discard in the same pass.
		CharPair p = new CharPair();
		for(int i=0;i<4;i++)
		{
			// 按座位类型选择语音
			boolean fm;
			if(engine.randomIds[i]<3){
				fm =false;
			}else{
				fm = true;
			}
			
			if(game.players[i].bDrawPlay)
			{
				p.second = game.players[i].PlayedMj.second;
				p.first = game.players[i].PlayedMj.first;
				if (fm){
					zhenrenyuyin(p.second, p.first,true);
				}
				else{
					zhenrenyuyin(p.second, p.first,false);
				}
			}
			if (game.players[i].action == 1&&engine.initialized)
			{
				if (fm){
					MelsaliaApplication.getInstance().hzsoundPool.play(108);
				}
				else{
					MelsaliaApplication.getInstance().hzsoundPool.play(67);
				}				
			}
			if (game.players[i].action == 2&&engine.initialized)
			{
				if (fm){
					MelsaliaApplication.getInstance().hzsoundPool.play(110);
				}
				else{
					MelsaliaApplication.getInstance().hzsoundPool.play(69);
				}

			}
			// 听牌音效每家只播放一次
			if (game.players[i].bting && !soundPlayed[i]&&engine.initialized)
			{
				soundPlayed[i] = true;
				if (fm) {
					MelsaliaApplication.getInstance().hzsoundPool.play(109);
				} else {
					MelsaliaApplication.getInstance().hzsoundPool.play(68);
				}
			}
			if (game.players[i].action == 5&&engine.initialized)
			{
				if (fm){
					MelsaliaApplication.getInstance().hzsoundPool.play(113);
				}
				else{
					MelsaliaApplication.getInstance().hzsoundPool.play(72);
				}

			}
			if ((game.players[i].bhu||game.players[i].action==3)&&engine.initialized)
			{
				if (fm){
					MelsaliaApplication.getInstance().hzsoundPool.play(111);
				}
				else{
					MelsaliaApplication.getInstance().hzsoundPool.play(70);
				}

			}
			if (game.players[i].HandMj.second == 4)
			{
				TLog.e("buhua", i+  "抓到补花了");
			}
			if (
					game.players[i].bHand
							&&game.players[i].HandMj.second == 4
							&&engine.initialized
					)
			{
				if (fm){
					MelsaliaApplication.getInstance().hzsoundPool.play(112);
				}
				else{
					MelsaliaApplication.getInstance().hzsoundPool.play(71);
				}
			}

		}
	}

	
	/**
	 * Scales an x from the 800-wide design to the screen width with integer maths, so 400 on a
	 * 1280-wide screen gives 640.
	 */
	public int changePix_X(int in)
	{
		return in * nWidth / 800;
	}

	/**
	 * Same scaling, against a width passed in.
	 */
	public int changePix_X(int in,int srcWidth)
	{
		return in * srcWidth / 800;
	}

	/**
	 * Scales from the 1280-wide design. The float product is truncated, so 89 on a 1920-wide
	 * screen gives 133.
	 */
	public int changePix_X_1280(int in){
		if(MelsaliaApplication.getInstance().screenWidth==1280 ) {
			return in;
		}else{
			return (int) ((float)(MelsaliaApplication.getInstance().screenWidth/ (float)1280) * in);
		}
	}

	public int changePix_X_1280(int in,int srcWidth){
		if(srcWidth==1280 ) {
			return in;
		}else{
			return (int) ((float)(srcWidth/ (float)1280) * in);
		}
	}

	
	/**
	 * Scales a y from the 480-high design, so 240 on a 720-high screen gives 360.
	 */
	public int changePix_Y(int in,int srcHeight)
	{
		return in * srcHeight / 480;
	}

	public int changePix_Y(int in)
	{
		return in * nHeight / 480;
	}

	/**
	 * Scales from the 720-high design, truncating the float product.
	 */
	public int changePix_Y_1280(int in)
	{
		if(MelsaliaApplication.getInstance().screenHeight==720)
		{
			return in;
		}else{
			//1280*720
			return (int) ((float)(MelsaliaApplication.getInstance().screenHeight/(float) 720) * in);
		}
	}

	public int changePix_Y_1280(int in,int srcHeight)
	{
		if(srcHeight==720)
		{
			return in;
		}else{
			//1280*720
			return (int) ((float)(srcHeight/(float) 720) * in);
		}
	}

	
	/**
	 * Draws the dice roll while the game state is 3. seatInfo 0 to 9 picks an animation frame and
	 * its position on a fixed path. Values 10 to 14 show both dice faces and, on doubles or a sum
	 * of 9 or more while statusInfo is below 3, a bonus image.
	 */
	public void drawSezi(Canvas g)
	{
		
		int[] nHengX = new int[10];
		
		int[] nHengY = new int[10];
		// Leaving state 3 clears dirty so the next roll plays its sound and sends its message
		// again.
		if (game.gameState != 3)
		{
			dirty = false;
			return;
		}
		// 掷骰子开始时只触发一次
		if (game.gameState == 3&&game.seatInfo>=0&&!dirty)
		{
			dirty = true;

			if (engine.initialized){
				MelsaliaApplication.getInstance().hzsoundPool.play(20);
			}
			
			needNotify = true;
			engine.handler.sendEmptyMessage(22);
		}
		
		if (game.gameState == 3&&game.seatInfo>=0)
		{

			// Screens up to 480 wide use raw pixel positions; wider screens scale an 800x480 path.
			if(engine.screenWidth<=480) {
				nHengX[0] = 50;
				nHengY[0] = 33;

				nHengX[1] = 60;
				nHengY[1] = 44;

				nHengX[2] = 76;
				nHengY[2] = 63;

				nHengX[3] = 90;
				nHengY[3] = 75;

				nHengX[4] = 115;
				nHengY[4] = 108;

				nHengX[5] = 128;
				nHengY[5] = 125;

				nHengX[6] = 145;
				nHengY[6] = 142;

				nHengX[7] = 159;
				nHengY[7] = 156;

				nHengX[8] = 178;
				nHengY[8] = 163;

				nHengX[9] = 194;
				nHengY[9] = 171;
			}else{

				nHengX[0] = Utils.changePix_X(92);
				nHengY[0] = Utils.changePix_Y(59);

				nHengX[1] = Utils.changePix_X(114);
				nHengY[1] = Utils.changePix_Y(76);

				nHengX[2] = Utils.changePix_X(126);
				nHengY[2] = Utils.changePix_Y(94);

				nHengX[3] = Utils.changePix_X(141);
				nHengY[3] = Utils.changePix_Y(130);

				nHengX[4] = Utils.changePix_X(186);
				nHengY[4] = Utils.changePix_Y(174);

				nHengX[5] = Utils.changePix_X(212);
				nHengY[5] = Utils.changePix_Y(202);

				nHengX[6] = Utils.changePix_X(233);
				nHengY[6] = Utils.changePix_Y(220);

				nHengX[7] = Utils.changePix_X(258);
				nHengY[7] = Utils.changePix_Y(238);

				nHengX[8] = Utils.changePix_X(287);
				nHengY[8] = Utils.changePix_Y(254);

				nHengX[9] = Utils.changePix_X(325);
				nHengY[9] = Utils.changePix_Y(255);
			}

			int nLeft ;
			nLeft = Utils.changePix_X(120);
			// seatInfo below 10 is both the frame index into diceAnimBitmaps and the index into
			// the path arrays.
			if (game.seatInfo < 10)
			{
				Utils.JoyDraw(g, diceAnimBitmaps[game.seatInfo], nHengX[game.seatInfo], nHengY[game.seatInfo],null);
			}
			else if (game.seatInfo >= 10 && game.seatInfo < 15)
			{
				// Points outside 1 to 6 are skipped because they would index diceBitmaps out of
				// range.
				if (game.sezipoint[0] > 0 && game.sezipoint[0] <= 6)
				{
					// The two faces are drawn one above the other at fixed design positions.
					int xx = nLeft + Utils.changePix_X(218);
					int yy = Utils.changePix_Y(221);
					Utils.JoyDraw(g, diceBitmaps[game.sezipoint[0] - 1], xx, yy,null);
				}
				if (game.sezipoint[1] > 0 && game.sezipoint[1] <= 6)
				{
					int xx = nLeft + Utils.changePix_X(215);
					int yy = Utils.changePix_Y(272);
					Utils.JoyDraw(g, diceBitmaps[game.sezipoint[1] - 1], xx, yy,null);
				}
				// 点数相同或点数和不小于9时
				if ((game.sezipoint[0] == game.sezipoint[1] || game.sezipoint[1] + game.sezipoint[0] >= 9)
						&&game.statusInfo< 3)
				{
					int xx = Utils.changePix_X(254);
					int yy = Utils.changePix_Y(168);
					// seatInfo 10 to 14 picks bonus image 0 to 4. It shows on doubles or a sum of
					// at least 9, and only while statusInfo is below 3.
					Utils.JoyDraw(g, kaibaoBitmaps[game.seatInfo - 10], xx, yy,null);
				}
			}
		}
	}


	/**
	 * Scales a design value on either axis: true scales against the 480 height, false against the
	 * 800 width.
	 */
	public int getCurrentScreenPix(int px, boolean bIsHeight) {
		return bIsHeight ? changePix_Y(px, nHeight) : changePix_X(px, nWidth);
	}


	public void myDraw() {
		
	}

	
	/**
	 * Unlinks the view from the engine and frees the sounds and bitmaps when the view leaves its
	 * window; nothing can be drawn with those bitmaps afterwards.
	 */
	@Override
	protected void onDetachedFromWindow()
	{
		TLog.e("GameView", "onDetachedFromWindow");
		engine.releaseHzGameView();
		
		MelsaliaApplication.getInstance().destroyhzSound();

		destroyBitmap();
		super.onDetachedFromWindow();
	}

	
	/**
	 * Recycles the buttons and every loaded bitmap. The array loops read each array's length
	 * directly, so this needs InitBitmap to have run.
	 */
	public void destroyBitmap(){
		if(this.buttonArray!=null) {
			this.buttonArray.destroy();
		}
		if(logoBitmap!=null) {
			logoBitmap.recycle();
		}

		if(panelBitmap!=null) { panelBitmap.recycle();}
		if(frameBitmap!=null) {frameBitmap.recycle();}
		if(arrowBitmap!=null) {arrowBitmap.recycle();}
		if(maskBitmap!=null) {maskBitmap.recycle();}
		if(bmpNoHu!=null) {bmpNoHu.recycle();}
		if(logoBitmap!=null) {logoBitmap.recycle();}
		if(bottomBarBitmap!=null) {
			bottomBarBitmap.recycle();
		}
		if(bankerBitmap!=null) {
			bankerBitmap.recycle();
		}

		if(clockBitmap!=null) {
			clockBitmap.recycle();
		}
		if(selectBitmap!=null) {
			selectBitmap.recycle();
		}

		if(bitmap!=null) {
			bitmap.recycle();
		}

		if(tingBitmap!=null) {
			tingBitmap.recycle();
		}
		if(backgroundBitmap!=null) {
			backgroundBitmap.recycle();
		}

		if(titleBitmap!=null) {
			titleBitmap.recycle();
		}

		if(winBitmap!=null) {
			winBitmap.recycle();
		}

		if(loseBitmap!=null) {
			loseBitmap.recycle();
		}

		for(int i=0;i<tileImages.length;i++){
			if(tileImages[i]!=null) {
				tileImages[i].recycle();
			}
		}
		for(int i=0;i<bitmaps.length;i++){
			if(bitmaps[i]!=null){
				bitmaps[i].recycle();
			}
		}
		for(int i=0;i<actionIcons.length;i++){
			if(actionIcons[i]!=null) {
				actionIcons[i].recycle();
			}
		}
		for (int i = 0; i < arrowImages.length; i++) {
			if(arrowImages[i]!=null) {
				arrowImages[i].recycle();
			}
		}
		for (int i = 0; i < avatarImages.length; i++) {
			if(avatarImages[i]!=null){
				avatarImages[i].recycle();
			}
		}
		for (int i = 0; i < ccImages.length; i++) {
			if(ccImages[i]!=null) {
				ccImages[i].recycle();
			}
		}
		for (int i = 0; i < windBitmaps.length; i++) {
			if(windBitmaps[i]!=null) {
				windBitmaps[i].recycle();
			}
		}
		for (int i = 0; i < numberBitmaps.length; i++) {
			if(numberBitmaps[i]!=null) {
				numberBitmaps[i].recycle();
			}
		}
		for (int i = 0; i < gangBitmaps.length; i++) {
			if(gangBitmaps[i]!=null) {
				gangBitmaps[i].recycle();
			}
		}
		for (int i = 0; i < bottomTiles.length; i++) {
			if(bottomTiles[i]!=null){
				bottomTiles[i].recycle();
			}
		}
		for (int i = 0; i < leftTileBitmaps.length; i++) {
			if(leftTileBitmaps[i]!=null){
				leftTileBitmaps[i].recycle();
			}
		}
		for (int i = 0; i < bottomTileImages.length; i++) {
			if(bottomTileImages[i]!=null) {
				bottomTileImages[i].recycle();
			}
		}
		for (int i = 0; i < directionBitmaps.length; i++) {
			if(directionBitmaps[i]!=null) {
				directionBitmaps[i].recycle();
			}
		}
		for (int i = 0; i < kaibaoBitmaps.length; i++) {
			if(kaibaoBitmaps[i]!=null) {
				kaibaoBitmaps[i].recycle();
			}
		}
	}

	
	/**
	 * Paints the whole table each frame, back to front: background, logo, turn arrow, tiles-left
	 * text, avatars, banker and wild tile, the four seats, discards, action icons, current
	 * discards, ready icons, score panel, dice, the dragged tile, buttons and chow previews. Later
	 * calls cover earlier ones, so the score panel and buttons stay on top of the tiles.
	 */
	@Override
	public void onDraw(Canvas canvas) {
		if(canvas==null) return;
		canvas.drawColor(0xff000000);

		Utils.JoyDraw(canvas, backgroundBitmap, (nWidth-backgroundBitmap.getWidth())/2, (nHeight-backgroundBitmap.getHeight())/2, null);

		Utils.JoyDraw(canvas, logoBitmap, Utils.changePix_X(330), Utils.changePix_Y(160), null);

		// Outside game state 1 the neutral arrow image 4 shows. During play the arrow for
		// game.turnInfo shows, and values outside 0 to 3 draw none.
		if (game.gameState != 1) {
			Utils.JoyDraw(canvas, arrowImages[4], (nWidth - arrowImages[1].getWidth()) / 2, (nHeight - arrowImages[1].getHeight()) / 2, null);
		} else if (game.turnInfo >= 0 && game.turnInfo < 4) {
			Utils.JoyDraw(canvas, arrowImages[game.turnInfo], (nWidth - arrowImages[1].getWidth()) / 2, (nHeight - arrowImages[1].getHeight()) / 2, null);
		}
		
		// Tiles left are 135 minus the wall cursor, so a CurrMjIndex of 53 shows 82. During the
		// dice roll the count shows as dashes.
		int nMjCount = 135 - game.CurrMjIndex;
		Paint p = new Paint();
		p.setColor(0xffffffff);
		p.setTextSize(Utils.changePix_Y(22));
		p.setAntiAlias(true);
		if (game.gameState == 3)
		{
			canvas.drawText("剩余张数：--", nAllLeft + Utils.changePix_X(340), nAllTop + Utils.changePix_Y(295), p);
		}
		else
		{
			canvas.drawText("剩余张数：" + String.valueOf(nMjCount), nAllLeft + Utils.changePix_X(340), nAllTop + Utils.changePix_Y(295), p);
		}


		DrawFlatAvatar(canvas);
		DrawText(canvas);

		DrawFlatPE(canvas);
		DrawFlatPN(canvas);
		DrawFlatPW(canvas);
		DrawFlatPS(canvas);

		DrawFlatGived(canvas);
		DrawFlatAction(canvas);

		DrawPlayCurrMj(canvas);
		DrawTing(canvas);
		
		DrawScore(canvas);
		drawSezi(canvas);
		
		buttonArray.GetButton(3);
		
		DrawPSSelect(canvas);
		
		buttonArray.Draw(canvas);

		// 按钮11~13可见时，在其上方画出对应的三张吃牌组合
		int nOffset = 1;
		// Each shown option from 11 to 13 gets its three-tile sequence drawn over it, 5 design
		// pixels right of the button. Option 11 draws lastMj-2 to lastMj, 12 draws lastMj-1 to
		// lastMj+1, and 13 draws lastMj to lastMj+2.
		for (int i = 11; i <= 13; i++)
		{
			if (buttonArray.GetButton(i).Visibled)
			{

				CharPair p1 = new CharPair();
				if (i == 11)
				{
					p1.second = game.lastMj.second;
					p1.first = (char)(game.lastMj.first-2);
					DrawCCMj(canvas,p1, changePix_X(685 - nOffset*120), changePix_Y(347), 0);
					p1.first = (char)(game.lastMj.first-1);
					DrawCCMj(canvas,p1, changePix_X(685 - nOffset*120) + bottomTiles[0].getWidth(), changePix_Y(347), 0);
					p1.first = game.lastMj.first;
					DrawCCMj(canvas,p1, changePix_X(685 - nOffset*120) + bottomTiles[0].getWidth() * 2, changePix_Y(347), 0);
				}
				else if (i == 12)
				{
					p1.second = game.lastMj.second;
					p1.first = (char)(game.lastMj.first-1);
					DrawCCMj(canvas,p1, changePix_X(685 - nOffset*120), changePix_Y(347), 0);
					p1.first = game.lastMj.first;
					DrawCCMj(canvas,p1, changePix_X(685 - nOffset*120) + bottomTiles[0].getWidth(), changePix_Y(347), 0);
					p1.first = (char)(game.lastMj.first+1);
					DrawCCMj(canvas,p1, changePix_X(685 - nOffset*120) + bottomTiles[0].getWidth() * 2, changePix_Y(347), 0);
				}
				else
				{
					p1.second = game.lastMj.second;
					p1.first = game.lastMj.first;
					DrawCCMj(canvas,p1, changePix_X(685 - nOffset*120), changePix_Y(347), 0);
					p1.first = (char)(game.lastMj.first + 1);
					DrawCCMj(canvas,p1, changePix_X(685 - nOffset*120) + bottomTiles[0].getWidth(), changePix_Y(347), 0);
					p1.first = (char)(game.lastMj.first + 2);
					DrawCCMj(canvas,p1, changePix_X(685 - nOffset*120) + bottomTiles[0].getWidth() * 2, changePix_Y(347), 0);
				}
				nOffset++;

			}
		}
	}

	
	/**
	 * Handles touches on the table. A press goes to the buttons first; a button hit sends its
	 * action to the engine, and a miss either picks a hand tile for a chow or special choice or
	 * starts a drag. Moving updates the selection while dragging, and releasing over an enabled
	 * tile plays it. Engine calls are made only when not logged in, except for chow options 11 to
	 * 13.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			char[] chooseActions;
			dragging = false;
			int x = (int) event.getX();
			int y = (int)event.getY();
			// The result is used as a button index, with -1 meaning no button.
			int action = buttonArray.OnClick(x, y);
			if (action == -1) {
				// In game state 2 a press outside the buttons only hides the score panel;
				// releasing shows it again.
				if (game.gameState == 2) {
					showBottomCards = false;
					return true;
				}
			}
			switch(action)
			{
			case 5:
			{
				// Button 5 starts the next hand unless some seat has a score of zero or less. In
				// that case a dialog names the broke seats and the hand does not start.
				buttonArray.GetButton((byte)5).Visibled = false;
				String loser = "";
				boolean found = false;
				for(int i = 0; i < 4;i++){
					if (game.players[i].score <= 0) {
						if (i == 0) {
							loser = "你";
						} else {
							if(found) {
								loser += "和" + game.players[i].name;
							} else {
								loser = game.players[i].name;
							}
						}
						found = true;
					}
				}
				// After a finished hand the engine goes on with hznewplay and the scores are kept;
				// otherwise a new game resets all four totals to 88888. Either way the ready-clip
				// flags are cleared, the state is re-read and the sounds are played.
				if (!found) {
					if (game.gameState == 2) {
						context.getPackageName();
						engine.hznewplay("com.raldebex.djmj".toCharArray());
					} else {
						Player player0 = game.players[0];
						Player player1 = game.players[1];
						Player player2 = game.players[2];
						Player player3 = game.players[3];
						player3.score = 88888;
						player2.score = 88888;
						player1.score = 88888;
						player0.score = 88888;
						context.getPackageName();
						engine.hznewgame("com.raldebex.djmj".toCharArray());
					}
					for(int i = 0; i < 4; i++) {
						soundPlayed[i] = false;
					}
					GetGameInfo();
					playActionSounds();
				} else {
					String msg = loser + "的资金已经输完，游戏结束。";
					AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(com.mahjong.nb.R.string.app_name).setMessage(msg);      
					builder.setPositiveButton("确定", new HzSaveDialogListener(this)).show();
				}
				break;
			}
			// Buttons 0 to 3, 6 and 7 send their own index as the chosen action in the first char.
			case 7:
				if (!engine.loggedIn) {
					chooseActions = new char[10];
					chooseActions[0] = (char)action;
	                engine.hzchooseaction(chooseActions);
					GetGameInfo();
				}
				break;
			case 0:
			case 1:
			case 2:
			case 3:
			case 6:
				if (!engine.loggedIn) {
					chooseActions = new char[10];
					chooseActions[0] = (char)action;
	                engine.hzchooseaction(chooseActions);
					GetGameInfo();
				}
				break;
				
				
			// Options 11 to 13 send the chow action code 6, a 1, and the hand index of one partner
			// tile, without checking the login state.
			case 12:
			{
				chooseActions = new char[10];
				chooseActions[0] = 6;
				chooseActions[1] = 1;
				chooseActions[2] = (char)game.players[0].GetMjIdx(game.lastMj.second, game.lastMj.first - 1);
				engine.hzchooseaction(chooseActions);
				GetGameInfo();
				break;
		   }
			case 13:
			{
				chooseActions = new char[10];
				chooseActions[0] = 6;
				chooseActions[1] = 1;
				chooseActions[2] = (char)game.players[0].GetMjIdx(game.lastMj.second, game.lastMj.first + 1);
				engine.hzchooseaction(chooseActions);
				GetGameInfo();
				break;
		   }
			case 11:
			{
				chooseActions = new char[10];
				chooseActions[0] = 6;
				chooseActions[1] = 1;
				// The three chi buttons send the hand index of a partner tile relative to lastMj.
				// For lastMj point 5, button 11 sends point 3, button 12 sends point 4 and button
				// 13 sends point 6.
				chooseActions[2] = (char)game.players[0].GetMjIdx(game.lastMj.second, game.lastMj.first - 2);
				engine.hzchooseaction(chooseActions);
				GetGameInfo();
				break;
		    }
			// Buttons 9 and 10 flip engine.initialized, which gates every sound in this class, and
			// swap which toggle shows.
			case 9:
			{	
				buttonArray.GetButton((byte)9).Visibled = false;
				buttonArray.GetButton((byte)10).Visibled = true;
				engine.initialized = false;
				break;
			}
			case 10:
			{	
				buttonArray.GetButton((byte)10).Visibled = false;
				buttonArray.GetButton((byte)9).Visibled = true;
				engine.initialized = true;
				break;
			}
			
			// Button 8 only opens a confirmation dialog; leaving happens in its listeners.
			case 8: 
			{       
				AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle("正宗杭州麻将").setMessage("你要结束游戏返回主菜单吗?").      
				    setNegativeButton("取消", new HzNoOpDialogListener(this));
				builder.setPositiveButton("确定", new HzSaveIfUnsavedListener(this)).show();
				break;
			}
			
			}
			// No button hit: the touch selects a tile in the hand
			if (action < 0) {
				// SelectIndex is reset first so a miss leaves nothing selected.
				game.players[0].SelectIndex = -1;
				// When seat 0 must pick a tile for a special choice or a chow, a press selects it
				// and sends the choice at once, with the special choice taking precedence. The
				// touch is then not consumed.
				if ((game.players[0].bCanChi || game.players[0].bSpecial) && !game.players[0].bting && (game.gameState != 2)) {
					game.players[0].SelectIndex = GetChoose((int)event.getX(), (int)event.getY());
					if (game.players[0].SelectIndex < 0 || game.players[0].SelectIndex > game.players[0].CardNum || !game.players[0].m_bEnabled[game.players[0].SelectIndex]) {
						game.players[0].SelectIndex = -1;				
					}
					Log.v("123", "game.Player[PS].SelectIndex=" + Integer.toString(game.players[0].SelectIndex));
					if (game.players[0].bSpecial) {
						if (!engine.loggedIn) {
							chooseActions = new char[10];
							chooseActions[0] = 1;
			                chooseActions[1] = 1;
			                chooseActions[2] = (char)game.players[0].SelectIndex;
			                engine.hzchooseaction(chooseActions);
							GetGameInfo();
						}
					} else if (game.players[0].bCanChi) {
						TLog.v("onTouchEvent", "m_bChi access");
							if (!engine.loggedIn) {
								chooseActions = new char[10];
								chooseActions[0] = 6;
					            chooseActions[1] = 1;
					            chooseActions[2] = (char)game.players[0].SelectIndex;
					            engine.hzchooseaction(chooseActions);
								GetGameInfo();
							}
					}
					return false;
				} 
				// chiOnly and gangReady are derived from which buttons are enabled while cancel
				// shows. Nothing but cancel enabled sets gangReady, and only button 1 enabled sets
				// chiOnly; ChooseMj reads both.
				chiOnly = false;
				if (buttonArray.GetButton((byte)3).Visibled && buttonArray.GetButton((byte)3).Enabled) {
					if (!buttonArray.GetButton((byte)0).Enabled 
						&& !buttonArray.GetButton((byte)1).Enabled
						&& !buttonArray.GetButton((byte)2).Enabled
						&& !buttonArray.GetButton((byte)6).Enabled) {
						gangReady = true;
					} else if (!buttonArray.GetButton((byte)0).Enabled 
						&& buttonArray.GetButton((byte)1).Enabled
						&& !buttonArray.GetButton((byte)2).Enabled
						&& !buttonArray.GetButton((byte)6).Enabled) {
						chiOnly = true;
					}
				}
				if (game.gameState == 1 && game.publicFlag 
					&& game.players[0].bHand) {
			    	// With button 1 visible and enabled, and chiOnly off, the press is consumed
			    	// without picking a tile.
			    	if (buttonArray.GetButton((byte)1).Visibled && actionButton.Enabled && !chiOnly) {
						return true;
					} else {
						// A hit on an enabled tile starts a drag. With tapToPlay on, the tile
						// ChooseMj copied into PlayedMj is played at once instead.
						if (ChooseMj((int)event.getX(), (int)event.getY())) {
							dragging = true;
							game.players[0].SelectIndex = GetChoose((int)event.getX(), (int)event.getY());
							if (engine.tapToPlay) {
								dragging = false;
								//Set the choices.						
								chooseActions = new char[10];
								chooseActions[0] = game.players[0].PlayedMj.first;
								chooseActions[1] = game.players[0].PlayedMj.second;
								engine.hzplaymj(chooseActions);
								GetGameInfo();
						
								int idx = (engine.randomIds[0] < 3) ? 0:1;
								if (engine.initialized){
									this.zhenrenyuyin(chooseActions[1], chooseActions[0], (idx==0)?false:true);
								}
								return false;
							}
							return true;
						}
					}
				}
			} else {
				// A button was hit: play the voice clips for the current state
				int idx = engine.randomIds[0];
				// Same voice split as playActionSounds: ids below 3 take the first clip set. The
				// clips reflect the state GetGameInfo just read after the button's action.
				idx = (idx < 3) ? 0:1;
				if(game.players[0].action==5){
					if(engine.initialized){
						if(idx==0){
							MelsaliaApplication.getInstance().hzsoundPool.play(72);
						}
						else{
							MelsaliaApplication.getInstance().hzsoundPool.play(113);
						}
					}
				}
				if(game.players[0].bting){
					if(!soundPlayed[0]){
						soundPlayed[0]=true;
						if(idx==0){
							MelsaliaApplication.getInstance().hzsoundPool.play(68);
						}
						else{
							MelsaliaApplication.getInstance().hzsoundPool.play(109);
						}
					}
				}
				if(game.players[0].action==1 && engine.initialized){
					if(idx==0){
						MelsaliaApplication.getInstance().hzsoundPool.play(67);
					}
					else{
						MelsaliaApplication.getInstance().hzsoundPool.play(108);
					}
				}
				if(game.players[0].action==2 && engine.initialized){
					if(idx==0){
						MelsaliaApplication.getInstance().hzsoundPool.play(69);
					}
					else{
						MelsaliaApplication.getInstance().hzsoundPool.play(110);
					}
				}
				if(game.players[0].action==3 && engine.initialized){
					if(idx==0){
						MelsaliaApplication.getInstance().hzsoundPool.play(70);
					}
					else{
						MelsaliaApplication.getInstance().hzsoundPool.play(111);
					}
				}
				if(game.players[0].HandMj.second==4 && engine.initialized){
					if(idx==0){
						MelsaliaApplication.getInstance().hzsoundPool.play(71);
					}
					else{
						MelsaliaApplication.getInstance().hzsoundPool.play(112);
					}
				}
			}
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			// Dragging re-checks the tile under the finger; GetChoose returns -1 off the row.
			if (dragging) {
				game.players[0].SelectIndex = GetChoose((int)event.getX(), (int)event.getY());
			}
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			if (game.gameState == 2) {
				showBottomCards = true;
			}
			// A drag ends on release. If the finger is over an enabled tile, that tile is played,
			// unless button 1 is offered and chiOnly is off.
			if (dragging) {
				dragging = false;
				if (ChooseMj((int)event.getX(), (int)event.getY())) {
					if (buttonArray.GetButton((byte)1).Visibled && actionButton.Enabled && !chiOnly) {
						return true;
					} else {
						if(!engine.loggedIn)
						{
							char[] chooseActions = new char[10];
							//Set the choices.						
							chooseActions[0] = game.players[0].PlayedMj.first;
							chooseActions[1] = game.players[0].PlayedMj.second;
							engine.hzplaymj(chooseActions);	
							GetGameInfo();
							int idx = (engine.randomIds[0] < 3) ? 0:1;
							if (engine.initialized){
								this.zhenrenyuyin(chooseActions[1], chooseActions[0], (idx==0)?false:true);
							}
						}
					}
				}
			}
			dragging = false;
		}
		return super.onTouchEvent(event);
	}


	/**
	 * Plays the tile already copied into seat 0's PlayedMj, the same way a finished drag does,
	 * then re-reads the state and plays the tile's voice clip.
	 */
	public void operatePlayCard(){
		if(!engine.loggedIn)
		{
			char[] chooseActions = new char[10];
			//Set the choices.						
			chooseActions[0] = game.players[0].PlayedMj.first;
			chooseActions[1] = game.players[0].PlayedMj.second;
			engine.hzplaymj(chooseActions);	
			GetGameInfo();
			int idx = (engine.randomIds[0] < 3) ? 0:1;
			if (engine.initialized){
				this.zhenrenyuyin(chooseActions[1], chooseActions[0], (idx==0)?false:true);
			}
		}
	}


	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
	}

	/**
	 * Starts a new draw thread and a timer that runs HzTimerTask at once and then every 100 ms.
	 * Both are created again each time the surface comes back.
	 */
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		drawThread = new HzDrawThread(getHolder(), this);
		drawThread.setFlag(true);
		drawThread.start();
		timer = new Timer();
		timer.schedule(new HzTimerTask(this), 0, 100);
	}


	/**
	 * Cancels the timer, tells the draw thread to stop and waits for it, retrying the join when
	 * interrupted, so the thread has ended before the surface is released.
	 */
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		timer.cancel();
		boolean retry = true;
        drawThread.setFlag(false);      
        while(retry){  
         try{
        	 drawThread.join();      
             retry = false;  
         }catch(InterruptedException e){
         }
     }
	}


	// Plays the voice clip naming a tile; each voice has its own block of clip indices
	public void zhenrenyuyin(int Type, int Point, boolean SoundSex){
		// Nothing plays while sound is off.
		if(engine.initialized==false){
			return;
		}
		TLog.e("majiang", "soundmj.Type="+Type+",soundmj.Point="+Point);
		// Type is the suit and Point the tile point, and each suit has nine consecutive clips, so
		// with SoundSex false suit 1 point 3 plays clip 83 + 2 = 85. Suit 4 plays a single flower
		// clip, and any other suit plays nothing.
		if(!SoundSex){
			switch (Type) {
			case 0:
				MelsaliaApplication.getInstance().hzsoundPool.play(92+Point-1);
				break;
			case 1:
				MelsaliaApplication.getInstance().hzsoundPool.play(83+Point-1);
				
				break;
			case 2:
				MelsaliaApplication.getInstance().hzsoundPool.play(74+Point-1);
				
				break;
			case 3:
				MelsaliaApplication.getInstance().hzsoundPool.play(101+Point-1);
				
				break;
			case 4:
				MelsaliaApplication.getInstance().hzsoundPool.play(112);
				break;

			default:
				break;
			}
		}
		else{
			switch (Type) {
			case 0:
				MelsaliaApplication.getInstance().hzsoundPool.play(51+Point-1);
				break;
			case 1:
				MelsaliaApplication.getInstance().hzsoundPool.play(42+Point-1);
				break;
			case 2:
				MelsaliaApplication.getInstance().hzsoundPool.play(33+Point-1);
				break;
			case 3:
				MelsaliaApplication.getInstance().hzsoundPool.play(60+Point-1);
				break;
			case 4:
				MelsaliaApplication.getInstance().hzsoundPool.play(71);
				break;
			default:
				break;
			}
		}
	}
}
