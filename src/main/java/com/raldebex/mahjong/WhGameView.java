/*
 * Draws a four-seat mahjong table on a SurfaceView and turns touches into calls on a GameEngine
 * that holds the game rules. Engine state reaches the view through one character buffer:
 * GetGameInfo reads it field by field, in a fixed order, into the shared Game object and the
 * button array, and GetPlayerScore does the same for settlement scores. OnTimer polls
 * engine.whontimer and reads the state again, onDraw paints every layer from Game, and
 * onTouchEvent maps a touch to a button index or a hand slot before calling the engine. The
 * constructor must run InitBitmap before any GetGameInfo call, because that is where the button
 * array and every bitmap are created. surfaceCreated and surfaceDestroyed start and stop a render
 * thread and a 100 ms Timer, and onDetachedFromWindow frees the bitmaps.
 */
package com.raldebex.mahjong;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.melsalia.sounds.WhMjSoundPool;
import com.melsalia.utils.TLog;
import com.melsalia.utils.Utils;

import java.util.Timer;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.content.res.Resources;
import com.mahjong.nb.R;
import android.app.AlertDialog;
import android.util.Log;
import android.view.MotionEvent;

/**
 * The SurfaceHolder.Callback methods at the end of the class tie the render thread and the refresh
 * timer to the surface's lifetime. Every drawing and hit-testing method here assumes the bitmap
 * arrays and buttonArray are already filled.
 */
public class WhGameView extends SurfaceView implements SurfaceHolder.Callback {

	//玩家的位置常量
	public final static int PS = 0;
	/**
	 * Seat values index game.players. In the drawing code seat 0 is the touch-controlled bottom
	 * seat, 1 is on the right, 2 at the top and 3 on the left.
	 */
	public final static int PE = 1;
	public final static int PN = 2;
	public final static int PW = 3;

	/**
	 * Suit codes are stored in CharPair.second, with the 1-based rank in CharPair.first. The tile
	 * image index is suit*9 + rank-1 for suits 0..3, and flowers start at 34; for example TONG
	 * rank 5 maps to 18+4 = 22.
	 */
	public final static int WAN = 0;
	public final static int TIAO = 1;
	public final static int TONG = 2;
	public final static int ZI = 3;
	public final static int BUHUA = 4;

	/**
	 * Values stored in Player.action. DrawFlatAction shows action n as actionBitmaps[n-1], so 0
	 * draws no badge. PlaySoundForNet compares against the raw numbers 1, 2, 3 and 5 rather than
	 * these names.
	 */
	public final static int atnothing = 0;
	public final static int atpeng = 1;
	public final static int atgang = 2;
	public final static int athu = 3;
	public final static int atdianpao = 4;
	public final static int atchi = 5;

	private Context context;
	/**
	 * One flag per seat, set when that seat's ting sound has played so it plays once per hand.
	 * Pressing start (button 5) clears all four.
	 */
	private boolean[] soundPlayedFlags = new boolean[4];
	
	/**
	 * onTouchEvent clears this on ACTION_DOWN outside any button during settlement and sets it
	 * again on ACTION_UP, so the score panel is hidden only while the finger stays down.
	 */
	public boolean bDrawScore = true;

	/**
	 * Replaced in the constructor by the engine's screen size. Every changePix_* helper with no
	 * explicit size argument scales against these two fields.
	 */
	public int nWidth = 480;
	public int nHeight = 320;
	/**
	 * Offset that centres a fixed 480x320 layout on screens narrower than 800 pixels. It is 0 on
	 * wider screens, where coordinates are scaled instead.
	 */
	public int nAllLeft = 0;
	public int nAllTop = 0;

	Bitmap bgBitmap, buttonBitmap, arrowBitmap, gangBitmap;
	Bitmap cursorBitmap;
	Bitmap bmpTurnMarker;
	Bitmap bmpScoreBg;
	/**
	 * Per-seat anchor for the action badges. InitBitmap fills it, and the H and Pad action methods
	 * overwrite it with fixed positions.
	 */
	IntPairOne []playerPanels;

	Bitmap[] tileBitmaps, handBitmaps;
	Bitmap backgroundBitmap, tableBitmap;
	Bitmap handBg, frameBitmap, actionBg;
	Bitmap shadowBitmap;
	Bitmap[] bottomGivedBitmaps;
	Bitmap[] backBitmaps;
	Bitmap[] bottomEdgeBitmaps;
	Bitmap[] leftGivedBitmaps;
	Bitmap[] avatarBitmaps;
	Bitmap[] actionBitmaps2;
	Bitmap[] eastTileBitmaps;
	Bitmap[] effectBitmaps;
	Bitmap[] actionBitmaps;
	Bitmap[] directionBitmaps;
	Bitmap[] extraBitmaps;
	Bitmap[] diceAniBitmaps;
	Bitmap[] arrowBitmaps;
	Bitmap badgeBitmap;

	/**
	 * Defaults only: InitBitmap replaces both with the size of tileBitmaps[0]. ChooseMj, GetChoose
	 * and DrawPSSelect compute the hand hit boxes from these values.
	 */
	public int mjwidth = 45;
	public int mjheight = 71;

	/**
	 * Display names indexed by the values in engine.randomIds. The 12 entries match the 12 avatar
	 * bitmaps, so every id must stay in 0..11.
	 */
	public String RoleName[];
	public String FanName[];
	public String wuHanFanName[];

	/**
	 * Single Game instance that GetGameInfo fills and every draw method reads. Its players array
	 * is indexed by seat.
	 */
	Game game;
	/**
	 * Scratch buffer shared by whgetgameinfo, whgetplayerid and the constructor. GetGameInfo reads
	 * it from index 0 and restarts at index 100 for player data, so it must be larger than one
	 * full state dump.
	 */
	char cardBuf[];

	GameEngine engine;
	/**
	 * Render thread created in surfaceCreated and joined in surfaceDestroyed.
	 */
	private WhGameRenderThread engineHelper;
	
	/**
	 * Timer scheduled with a WhTimerTask every 100 ms while the surface exists, and cancelled in
	 * surfaceDestroyed.
	 */
	Timer refreshTimer;

	/**
	 * Button positions in this array are fixed by creation order in InitBitmap, and GetGameInfo
	 * and onTouchEvent refer to the buttons only by those numbers.
	 */
	BitButtonArray buttonArray;
	BitButton cancelButton;
	BitButton readyButton;
	BitButton exitButton, chiButton, pengButton;
	BitButton gangButton;
	BitButton discardButton;

	/**
	 * Position scratch arrays for DrawFlatGived: it stores each discard's x in givedX and y in
	 * flags first, then draws in reverse. With 52 slots, seats 0 and 1 can hold at most 52
	 * discards.
	 */
	int[] givedX;
	int[] flags;
	
	/**
	 * fanSkip and delayTime page the fan list in DrawScoreH: the first fanSkip set fans are
	 * skipped and at most delayTime are drawn. fanSeen counts set fans during that pass.
	 */
	int fanSeen = 0, currentSeat = 0, fanSkip = 0, delayTime = 10, dealerSeat = 0;
	/**
	 * lastDiscard is used as OnTimer's tick counter: the engine is polled only when it reaches 2.
	 */
	int playerCount = 0, turnCount = 0, drawCount = 0, discardIndex = 0, lastDiscard = 0;
	/**
	 * Design-space offsets added to the wall and discard positions in DrawFlatCC and
	 * DrawFlatGived.
	 */
	int animDelay = 50, frameStep = 8;
	/**
	 * One-shot guard: DrawScore and DrawScoreH send handler message 21 once and clear it, and
	 * drawSezi sets it again when the next dice phase begins.
	 */
	boolean bShowHand = true;
	int textSize = 35;

	/**
	 * Marks that the dice-phase start actions have run. drawSezi clears it whenever gameState is
	 * not 3.
	 */
	private boolean bInitDone = false;

	/**
	 * Set in onTouchEvent when the cancel button is the only enabled choice. ChooseMj then accepts
	 * hand touches although the cancel button is showing.
	 */
	boolean bChoosing = false;
	boolean bRaising = false;
	boolean bShowPrompt = false;
	/**
	 * Set in onTouchEvent when gang is the only enabled choice besides cancel. It lets a hand tile
	 * be picked while the gang prompt is up, and otherwise the visible gang button blocks
	 * discards.
	 */
	boolean bPassMode = false;

	/**
	 * Builds the view in a fixed order: register with the engine, work out screen offsets, load
	 * bitmaps and buttons, create the game model and buffers, fill the name tables, start an
	 * engine game and, when continuing, load saved state. GetGameInfo uses buttonArray, so
	 * InitBitmap must come first.
	 */
	public WhGameView(Context context, GameEngine engine) {
		super(context);


		this.context = context;
		this.engine = engine;
		
		if (this.engine != null) {
			// Lets the engine call back into this view; releaseWhGameView in onDetachedFromWindow
			// undoes it.
			this.engine.setWhGameView(this);
		}
		getHolder().addCallback(this);
		nWidth = engine.screenWidth;
		nHeight = engine.screenHeight;

		// Example: on a 640x360 screen nAllLeft = (640-480)/2 = 80 and nAllTop = (360-320)/2 = 20,
		// which centres the 480x320 layout.
		if (nWidth >= 800) {
			nAllLeft = 0;
			nAllTop = 0;
		} else {
			nAllLeft = (nWidth - 480) / 2;
			nAllTop = (nHeight - 320) / 2;
		}
		// A screen smaller than 480x320 in either direction gives a negative offset, which is
		// clamped to 0 so the layout keeps its top-left corner on screen.
		if (nAllTop < 0)
			nAllTop = 0;
		if (nAllLeft < 0)
			nAllLeft = 0;
		TLog.e("screeninfo", " nAlltop nallleft nheight nwidht:" + nAllTop + "," + nAllLeft + "," + nHeight + "," + nWidth);

		// InitBitmap reads engine.initialized and engine.screenWidth along with nAllLeft and
		// nAllTop, so it must run after those are set.
		InitBitmap();

		game = new Game();
		cardBuf = new char[2000];
		// Holds one position per discard for seats 0 and 1 in DrawFlatGived.
		givedX = new int[52];
		flags = new int[52];

		// The names are placed by index, and avatarBitmaps uses the same index, so a name and its
		// avatar image must stay at the same position in both tables.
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
       
		// DrawScore reads only indices 0..7 of this table, indexing it by the position of a
		// nonzero entry in fanValues.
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

		// The array has room for 89 fan names, but only indices 0..8 are filled here. DrawScore
		// uses those, while DrawScoreH walks indices 1..88.
		FanName = new String[89];
		FanName[0] = "小胡";
		FanName[1] = "碰碰胡";
		FanName[2] = "全求人";
		FanName[3] = "风一色";
		FanName[4] = "将一色";
		FanName[5] = "清一色";
		FanName[6] = "海底捞";
		FanName[7] = "杠上花";
		FanName[8] = "抢杠";

		// Each seat's display name comes from its randomly chosen id.
		for (int i = 0; i < 4; i++)
			game.players[i].name = RoleName[(engine.randomIds[i])];
		for (int i = 0; i < 4; i++) {
			game.players[i].name = RoleName[engine.randomIds[i]];
		}
		Player sp1, sp2, sp3, sp4;
		sp1 = game.players[0];
		sp2 = game.players[1];
		sp3 = game.players[2];
		sp4 = game.players[3];
		// Every seat starts with the same score; onTouchEvent resets to this value when a new game
		// is started outside settlement.
		sp4.score = 10000;
		sp3.score = 10000;
		sp2.score = 10000;
		sp1.score = 10000;

		engine.context.getPackageName();
		// A fresh engine game is started even when continuing, so a saved game, if one is loaded
		// below, replaces it.
		engine.whnewgame("com.raldebex.djmj".toCharArray());
		// whhaverec returning 1 means a saved record exists; with no record the fresh game stays
		// in the engine, but this view does not read its state.
		if (engine.continuePlay == true) {
			// restore a saved game and its player ids if one exists
			if (engine.whhaverec() == 1) {
				engine.whloadgame();
				// State is read before scores, and the player ids saved with the game are then
				// copied into randomIds so avatars and names follow the restored seats.
				GetGameInfo();
				GetPlayerScore();
				// whgetplayerid fills the first four chars of cardBuf, one id per seat.
				engine.whgetplayerid(cardBuf);
				for (int i = 0; i < 4; i++) {
					engine.randomIds[i] = cardBuf[i];
				}
			}
		} else {
			// A new game needs only the table state; scores come from the defaults set above.
			GetGameInfo();
		}
	}


	/**
	 * Plays the voice and effect sounds for the state just read. For each seat it picks one of two
	 * voice sets from engine.randomIds (ids 0..2 use the first set), voices the tile just
	 * discarded, and then plays at most one clip each for ting, chi, peng, gang, hu and a drawn
	 * flower.
	 */
	private void playSoundEffects() {
		CharPair Tile = new CharPair();
		// bf becomes true once any seat has a visible discard and stays true for later seats, so
		// the ting, chi, peng and gang sounds of seat i need a discard from seat i or a lower seat
		// in the same pass.
		boolean bf = false;
		for (int i = 0; i < 4; i++) {
			boolean boy = false;
			// ids below 3 select the second voice set; each branch below picks its clip id from
			// this flag.
			if (engine.randomIds[i] < 3) {
				boy = true;
			}
			// zhenrenyuyin returns at once when sound is off, so only the effect clips below need
			// their own engine.initialized check.
			if (game.players[i].bDrawPlay) {
				Tile.second = game.players[i].PlayedMj.second;
				Tile.first = game.players[i].PlayedMj.first;
				if (boy) {
					zhenrenyuyin(Tile.second, Tile.first, true);
				} else {
					zhenrenyuyin(Tile.second, Tile.first, false);
				}
				bf = true;
			}
			// The flag makes the ting clip play once per seat per hand, even though this method
			// runs after every state refresh.
			if (game.players[i].bting && !soundPlayedFlags[i] && engine.initialized && bf) {
				soundPlayedFlags[i] = true;
				WhMjSoundPool sp=null;
				int id=0;
				if (boy!=true) {
					sp=MelsaliaApplication.getInstance().whsoundPool;
					id=68;
				} else {
					sp=MelsaliaApplication.getInstance().whsoundPool;
					id=109;
				}
				sp.play(id);
			}
			// Chi, peng and gang clips need the same sound switch and the discard flag; the action
			// code compared here is the one GetGameInfo or OnTimer stored last.
			if (game.players[i].action == atchi&& engine.initialized && bf) {
				WhMjSoundPool sp=null;
				int id=0;
				if (boy!=true) {
					sp=MelsaliaApplication.getInstance().whsoundPool;
					id=72;
				} else {
					sp=MelsaliaApplication.getInstance().whsoundPool;
					id=113;
				}
				sp.play(id);
			}
			if (game.players[i].action == atpeng&& engine.initialized && bf) {
				WhMjSoundPool sp=null;
				int id=0;
				if (boy!=true) {
					sp=MelsaliaApplication.getInstance().whsoundPool;
					id=67;
				} else {
					sp=MelsaliaApplication.getInstance().whsoundPool;
					id=108;
				}
				sp.play(id);
			}
			if (game.players[i].action == atgang&& engine.initialized && bf) {
				WhMjSoundPool sp=null;
				int id=0;
				if (boy!=true) {
					sp=MelsaliaApplication.getInstance().whsoundPool;
					id=69;
				} else {
					sp=MelsaliaApplication.getInstance().whsoundPool;
					id=110;
				}
				sp.play(id);
			}
			// The hu clip also fires on the bhu flag alone, so it plays on every call while the
			// winning seat's flag stays set.
			if ((game.players[i].bhu || game.players[i].action == athu)&& engine.initialized) {
				WhMjSoundPool sp=null;
				int id=0;
				if (boy!=true) {
					sp=MelsaliaApplication.getInstance().whsoundPool;
					id=70;
				} else {
					sp=MelsaliaApplication.getInstance().whsoundPool;
					id=111;
				}
				sp.play(id);
			}
			if ( game.players[i].HandMj.second == BUHUA) {
				TLog.e("buhua",""+i+"抓到补花了");
			}
			// A flower is detected from the drawn tile's suit, and only while the seat is holding
			// a drawn tile.
			if (game.players[i].bHand && game.players[i].HandMj.second == BUHUA&& engine.initialized) {
				WhMjSoundPool sp=null;
				int id=0;
				if (boy!=true) {
					sp=MelsaliaApplication.getInstance().whsoundPool;
					id=71;
				} else {
					sp=MelsaliaApplication.getInstance().whsoundPool;
					id=112;
				}
				sp.play(id);
			}
		}
	}

	/**
	 * Hit-tests a touch on the bottom hand. On a hit it copies the touched tile into
	 * players[0].PlayedMj and returns whether that slot is enabled. The hand lies right-aligned
	 * along the bottom edge, and the drawn tile sits apart at the far right.
	 */
	public boolean ChooseMj(int x, int y) {
		int nFirstX, nFirstY;
		int nFirstWidth = 20;
		nFirstX = Utils.changePix_X(nFirstWidth);

		// Example on an 800x480 screen, 13 tiles, mjwidth 45: nFirstX = 800 - 585 - 45 - 20 = 150,
		// and nFirstY = 480 - 71 - 10 = 399 with the default height.
		if (nWidth >= 800) {
			nFirstX = changePix_X(800) - mjwidth * (game.players[0].CardNum) - mjwidth
					- changePix_X(nFirstWidth);
			nFirstY = changePix_Y(480) - mjheight - changePix_Y(10);
		} else {
			// Small screens use the fixed 480-wide layout shifted by nAllLeft, with the row 10
			// pixels above the bottom edge.
			nFirstX = (480) - mjwidth * (game.players[0].CardNum) - mjwidth - 10 + nAllLeft;
			nFirstY = nHeight - mjheight - 10;
		}

		// While a claim prompt shows its cancel button, hand touches are ignored unless
		// onTouchEvent has set bChoosing or bPassMode.
		if (cancelButton.Visibled == true && bChoosing == false && bPassMode == false)
			return false;
		// deckFlag comes from the state buffer; while it is false no hand tile can be chosen.
		if (!game.deckFlag)
			return false;

		// Only the single row of tiles, mjheight tall, is hit-testable.
		if( y < nFirstY) return false;
		if (y > (nFirstY + mjheight))
			return false;
		if (x < nFirstX)
			return false;
		// Slot = (x - nFirstX) / mjwidth; with the numbers above, x = 200 gives (200-150)/45 = 1,
		// the second tile.
		if (x <= nFirstX + mjwidth * (game.players[0].CardNum)) {
			int bi = (int) (x - nFirstX) / mjwidth;
			// PlayedMj is written before the enabled check, so a touch on a disabled tile still
			// replaces it.
			CopyMj(game.players[0].PlayedMj, game.players[0].Mj[bi]);

			if (game.players[0].m_bEnabled[bi] == false)
				return false;
			return true;
		}
		// the drawn tile sits at the right edge, apart from the hand
		if (game.players[0].bHand) {
			// The drawn tile's enabled flag is stored at index CardNum, just after the hand slots.
			// On an 800-wide screen its box is x 755..800, so the 20-pixel gap before it matches
			// nothing.
			if (nWidth >= 800) {
				if (x >= changePix_X(800) - mjwidth) {
					if (x <= changePix_X(800))
					{
						CopyMj(game.players[0].PlayedMj, game.players[0].HandMj);
						if (!game.players[0].m_bEnabled[game.players[0].CardNum])
							return false;
						return true;
					}
				}
			} else {
				if (x >= (480 - mjwidth) + nAllLeft) {
					if (x <= (480) + nAllLeft)
					{
						CopyMj(game.players[0].PlayedMj, game.players[0].HandMj);
						if (!game.players[0].m_bEnabled[game.players[0].CardNum])
							return false;
						return true;
					}
				}
			}
		}
		// Touches in the gap between the hand and the drawn tile, or with no drawn tile, fall
		// through to here.
		return false;
	}

	/**
	 * Copies rank and suit from mj2 into the existing mj1 object, so callers holding mj1 see the
	 * change.
	 */
	public void CopyMj(CharPair mj1, CharPair mj2) {
		mj1.first = mj2.first;
		mj1.second = mj2.second;
	}

	/**
	 * Draws one tile face at (left, top) using one of four image sets chosen by type: 0 the
	 * upright bottom set, 1 leftGivedBitmaps, 2 northTileBitmaps, 3 eastTileBitmaps. All callers
	 * pass a seat's orientation through type.
	 */
	public void DrawCCMj(Canvas canvas, CharPair mj, int left, int top, int type) {
		int index = 1;
		// A pair with both fields zero is an empty slot; the index then stays 1 and the second
		// image is drawn.
		boolean isValidSuit = (mj.second != 0 || mj.first != 0);

		if (isValidSuit) {
			switch (mj.second) {
			case WAN:
			default:
				// An unknown suit value lands in default and is treated as WAN.
				index = mj.first - 1;
				break;
			case TIAO:
				index = 9 + (mj.first - 1);
				break;
			case TONG:
				index = 18 + (mj.first - 1);
				break;
			case ZI:
				index = 27 + (mj.first - 1);
				break;
			case BUHUA:
				// Flowers give 34 or more for any rank of 1 or higher, so the range check below
				// draws nothing for them; only DrawMj covers images 34..41.
				index = 34 + (mj.first - 1);
				break;
			}
		}
		
		// Ranks outside the table, for example 0 with suit WAN giving -1, are skipped rather than
		// indexing past an array.
		if(index >= 0 && index < 34)
		{
			Bitmap bmp;
			
			// The four rotated sets are 34 entries each, so the index must stay below 34 for every
			// type.
			switch (type) {
			case 0:
				bmp = tileBitmaps[index];
				break;
			case 1:
				Utils.JoyDraw(canvas, leftGivedBitmaps[index], left, top, null);
				return;
			case 2:
				bmp = northTileBitmaps[index];
				break;
			case 3:
				bmp = eastTileBitmaps[index];
				break;
			default:
				return;
			}

			Utils.JoyDraw(canvas, bmp, left, top, null);
		}
		
	}
	
	/**
	 * Same lookup as DrawCCMj, but it clips the image so a tile laid over another one shows only
	 * its top part. For types 0 and 1 the bottom changePix_Y(14) pixels are cut off; types 2 and 3
	 * are clipped to their full size.
	 */
	public void DrawCCMjNull(Canvas canvas, CharPair mj, int left, int top, int type) {
		int index = 1;
		boolean isValidSuit = (mj.second != 0 || mj.first != 0);

		if (isValidSuit) {
			switch (mj.second) {
			case WAN:
			default:
				index = mj.first - 1;
				break;
			case TIAO:
				index = 9 + (mj.first - 1);
				break;
			case TONG:
				index = 18 + (mj.first - 1);
				break;
			case ZI:
				index = 27 + (mj.first - 1);
				break;
			case BUHUA:
				index = 34 + (mj.first - 1);
				break;
			}
		}
		
		if(index >= 0 && index < 34)
		{
			Bitmap bmp;
			// save and restore bracket the clip, so later draws on this canvas are not limited to
			// the tile's rectangle.
			canvas.save();
			switch (type) {
			case 0:
				// Example: with nHeight 480 the clip removes the bottom 14 pixels of the tile; at
				// 720 it removes 21.
				canvas.clipRect(left,top,tileBitmaps[0].getWidth()+left,tileBitmaps[0].getHeight()+top-changePix_Y(14));  
				bmp = tileBitmaps[index];
				Utils.JoyDraw(canvas, bmp, left, top, null);
				break;
			case 1:
				canvas.clipRect(left,top,leftGivedBitmaps[0].getWidth()+left,leftGivedBitmaps[0].getHeight()+top-changePix_Y(14));  
				bmp = leftGivedBitmaps[index];
				Utils.JoyDraw(canvas, bmp, left, top, null);
				break;
			case 2:
				canvas.clipRect(left,top,northTileBitmaps[0].getWidth()+left,northTileBitmaps[0].getHeight()+top);  
				bmp = northTileBitmaps[index];
				Utils.JoyDraw(canvas, bmp, left, top, null);
				
				break;
			case 3:
				canvas.clipRect(left,top,eastTileBitmaps[0].getWidth()+left,eastTileBitmaps[0].getHeight()+top);  
				bmp = eastTileBitmaps[index];
				Utils.JoyDraw(canvas, bmp, left, top, null);
				break;
			default:
				break;
			}
			 canvas.restore();
		}
		
	}
	
	
	/**
	 * Variant of DrawCCMjNull that cuts a fixed 20 pixels from types 0 and 1, whatever the screen
	 * size.
	 */
	public void DrawCCMjNullH(Canvas canvas, CharPair mj, int left, int top, int type) {
		int index = 1;
		boolean isValidSuit = (mj.second != 0 || mj.first != 0);

		if (isValidSuit) {
			switch (mj.second) {
			case WAN:
			default:
				index = mj.first - 1;
				break;
			case TIAO:
				index = 9 + (mj.first - 1);
				break;
			case TONG:
				index = 18 + (mj.first - 1);
				break;
			case ZI:
				index = 27 + (mj.first - 1);
				break;
			case BUHUA:
				index = 34 + (mj.first - 1);
				break;
			}
		}
		
		if(index >= 0 && index < 34)
		{
			Bitmap bmp;
			canvas.save();
			switch (type) {
			case 0:
				canvas.clipRect(left,top,tileBitmaps[0].getWidth()+left,tileBitmaps[0].getHeight()+top-20);  
				bmp = tileBitmaps[index];
				Utils.JoyDraw(canvas, bmp, left, top, null);
				break;
			case 1:
				canvas.clipRect(left,top,leftGivedBitmaps[0].getWidth()+left,leftGivedBitmaps[0].getHeight()+top-20);  
				bmp = leftGivedBitmaps[index];
				Utils.JoyDraw(canvas, bmp, left, top, null);
				break;
			case 2:
				canvas.clipRect(left,top,northTileBitmaps[0].getWidth()+left,northTileBitmaps[0].getHeight()+top);  
				bmp = northTileBitmaps[index];
				Utils.JoyDraw(canvas, bmp, left, top, null);
				
				break;
			case 3:
				canvas.clipRect(left,top,eastTileBitmaps[0].getWidth()+left,eastTileBitmaps[0].getHeight()+top);  
				bmp = eastTileBitmaps[index];
				Utils.JoyDraw(canvas, bmp, left, top, null);
				break;
			default:
				break;
			}
			 canvas.restore();
		}
		
	}
	
	
	/**
	 * Variant used by the Pad layout: type 0 loses a fixed 14 pixels and type 1 a fixed 20.
	 */
	public void DrawCCMjNullPad(Canvas canvas, CharPair mj, int left, int top, int type) {
		int index = 1;
		boolean isValidSuit = (mj.second != 0 || mj.first != 0);

		if (isValidSuit) {
			switch (mj.second) {
			case WAN:
			default:
				index = mj.first - 1;
				break;
			case TIAO:
				index = 9 + (mj.first - 1);
				break;
			case TONG:
				index = 18 + (mj.first - 1);
				break;
			case ZI:
				index = 27 + (mj.first - 1);
				break;
			case BUHUA:
				index = 34 + (mj.first - 1);
				break;
			}
		}
		
		if(index >= 0 && index < 34)
		{
			Bitmap bmp;
			canvas.save();
			switch (type) {
			case 0:
				canvas.clipRect(left,top,tileBitmaps[0].getWidth()+left,tileBitmaps[0].getHeight()+top-14);  
				bmp = tileBitmaps[index];
				Utils.JoyDraw(canvas, bmp, left, top, null);
				break;
			case 1:
				canvas.clipRect(left,top,leftGivedBitmaps[0].getWidth()+left,leftGivedBitmaps[0].getHeight()+top-20);  
				bmp = leftGivedBitmaps[index];
				Utils.JoyDraw(canvas, bmp, left, top, null);
				break;
			case 2:
				canvas.clipRect(left,top,northTileBitmaps[0].getWidth()+left,northTileBitmaps[0].getHeight()+top);  
				bmp = northTileBitmaps[index];
				Utils.JoyDraw(canvas, bmp, left, top, null);
				
				break;
			case 3:
				canvas.clipRect(left,top,eastTileBitmaps[0].getWidth()+left,eastTileBitmaps[0].getHeight()+top);  
				bmp = eastTileBitmaps[index];
				Utils.JoyDraw(canvas, bmp, left, top, null);
				break;
			default:
				break;
			}
			 canvas.restore();
		}
		
	}

	BitButton button;

	
	/**
	 * Draws the badge for each seat's current action at that seat's playerPanels anchor. Codes
	 * 1..5 map to actionBitmaps[0..4] (peng, gang, hu, dianpao and chi, in InitBitmap's load
	 * order); any other code skips the seat.
	 */
	public void DrawFlatAction(Canvas canvas)
	{
		int i;
		float posX, posY;
		for (i = 0; i < 4; i++)
		{
			Bitmap bm;
			// Player.action holds the raw code from GetGameInfo or OnTimer.
			switch(game.players[i].action){
			case 1:
				bm = actionBitmaps[0];
				posX = playerPanels[i].first;
				posY = playerPanels[i].second;
				break;
			case 2:
				bm = actionBitmaps[1];
				posX = playerPanels[i].first;
				posY = playerPanels[i].second;
				break;
			case 3:
				bm = actionBitmaps[2];
				posX = playerPanels[i].first;
				posY = playerPanels[i].second;
				break;
			case 4:
				bm = actionBitmaps[3];
				posX = playerPanels[i].first;
				posY = playerPanels[i].second;
				break;
			case 5:
				bm = actionBitmaps[4];
				posX = playerPanels[i].first;
				posY = playerPanels[i].second;
				break;
			default:
				continue;
			}
			Utils.JoyDraw(canvas, bm, posX, posY, null);
		}	
	}

	/**
	 * Fixed-pixel layout variant. It rewrites the shared playerPanels with absolute positions,
	 * which then stay in place for any later call to DrawFlatAction, and it has no case for chi
	 * (code 5).
	 */
	public void DrawFlatActionH(Canvas canvas)
	{
		// Positions are offset by nAllLeft and nAllTop but not scaled.
		playerPanels[0].first = (int) (nAllLeft+520);
		playerPanels[0].second = (int) (nAllTop+372);

		playerPanels[1].first = (int) (nAllLeft+774);
		playerPanels[1].second = (int) (nAllTop+300);
		
		playerPanels[2].first = (int) (nAllLeft+530);
		playerPanels[2].second = (int) (nAllTop+110);
		
		playerPanels[3].first = (int) (nAllLeft+154);
		playerPanels[3].second = (int) (nAllTop+300);
		
		int i;
		float posX, posY;
		for (i = 0; i < 4; i++)
		{
			Bitmap bm;
			switch(game.players[i].action){
			case 1:
				bm = actionBitmaps[0];
				posX = playerPanels[i].first;
				posY = playerPanels[i].second;
				break;
			case 2:
				bm = actionBitmaps[1];
				posX = playerPanels[i].first;
				posY = playerPanels[i].second;
				break;
			case 3:
				bm = actionBitmaps[2];
				posX = playerPanels[i].first;
				posY = playerPanels[i].second;
				break;
			case 4:
				bm = actionBitmaps[3];
				posX = playerPanels[i].first;
				posY = playerPanels[i].second;
				break;
			default:
				continue;
			}
			Utils.JoyDraw(canvas, bm, posX, posY, null);
		}	
	}

	/**
	 * Pad variant: it overwrites playerPanels with its own absolute positions and, like the H
	 * variant, shows codes 1..4 only.
	 */
	public void DrawFlatActionPad(Canvas canvas)
	{
		playerPanels[0].first = (int) (nAllLeft+757);
		playerPanels[0].second = (int) (nAllTop+435);

		playerPanels[1].first = (int) (nAllLeft+1015);
		playerPanels[1].second = (int) (nAllTop+150);
		
		playerPanels[2].first = (int) (nAllLeft+745);
		playerPanels[2].second = (int) (nAllTop+100);
		
		playerPanels[3].first = (int) (nAllLeft+250);
		playerPanels[3].second = (int) (nAllTop+200);
		
		int i;
		float posX, posY;
		for (i = 0; i < 4; i++)
		{
			Bitmap bm;
			switch(game.players[i].action){
			case 1:
				bm = actionBitmaps[0];
				posX = playerPanels[i].first;
				posY = playerPanels[i].second;
				break;
			case 2:
				bm = actionBitmaps[1];
				posX = playerPanels[i].first;
				posY = playerPanels[i].second;
				break;
			case 3:
				bm = actionBitmaps[2];
				posX = playerPanels[i].first;
				posY = playerPanels[i].second;
				break;
			case 4:
				bm = actionBitmaps[3];
				posX = playerPanels[i].first;
				posY = playerPanels[i].second;
				break;
			default:
				continue;
			}
			Utils.JoyDraw(canvas, bm, posX, posY, null);
		}	
	}

	/**
	 * Draws each seat's avatar, name and score in offline play only. Positions are given in the
	 * 800x480 design space and scaled to the screen below.
	 */
	public void DrawFlatAvatar(Canvas canvas)
	{	
		// When logged in, this method draws nothing.
		if (engine.loggedIn == false)
		{
			int posX0   = 0, posY0  = 329;
			int posX1   = 750, posY1 = 150;
			int posX2   = 550, posY2 = 0;
			int posX3   = 0, posY3  = 150;
		
			int num0x = 55, num0y = 339;
			int num1x = 725, num1y = 210;
			int num2x = 600, num2y = 0;
			int num3x = 0, num3y  = 210;
			
			int num0sx = 55, num0sy = 364;
			int num1sx = 725, num1sy = 235;
			int num2sx = 600, num2sy = 25;
			int num3sx = 0, num3sy = 235;
		
			// Example: with nWidth 1280, posX1 = 1280*750/800 = 1200; with nHeight 720, posY0 =
			// 720*329/480 = 493.
			posX0   = changePix_X(posX0, nWidth);
			posX1   = changePix_X(posX1, nWidth);
			posX2   = changePix_X(posX2, nWidth);
			posX3   = changePix_X(posX3, nWidth);
		
			posY0   = changePix_Y(posY0, nHeight);
			posY1   = changePix_Y(posY1, nHeight);
			posY2   = changePix_Y(posY2, nHeight);
			posY3   = changePix_Y(posY3, nHeight);


			num0x = changePix_X(num0x, nWidth);
			num1x = changePix_X(num1x, nWidth);		
			num2x = changePix_X(num2x, nWidth);
			num3x = changePix_X(num3x, nWidth);

			num0y = changePix_Y(num0y, nHeight);
			num1y = changePix_Y(num1y, nHeight);
			num2y = changePix_Y(num2y, nHeight);
			num3y = changePix_Y(num3y, nHeight);

			num0sx = changePix_X(num0sx, nWidth);
			num1sx = changePix_X(num1sx, nWidth);
			num2sx = changePix_X(num2sx, nWidth);
			num3sx = changePix_X(num3sx, nWidth);

			num0sy = changePix_Y(num0sy, nHeight);
			num1sy = changePix_Y(num1sy, nHeight);
			num2sy = changePix_Y(num2sy, nHeight);
			num3sy = changePix_Y(num3sy, nHeight);

			// The avatar and the name both use the seat's randomIds entry, so picture and name
			// always match.
			Utils.JoyDraw(canvas, avatarBitmaps[engine.randomIds[0]], posX0, posY0, null);
			Utils.JoyDraw(canvas, avatarBitmaps[engine.randomIds[1]], posX1, posY1, null);
			Utils.JoyDraw(canvas, avatarBitmaps[engine.randomIds[2]], posX2, posY2, null);
			Utils.JoyDraw(canvas, avatarBitmaps[engine.randomIds[3]], posX3, posY3, null);
			Paint str = new Paint();
			str.setColor(Color.WHITE);
			str.setTextSize(Utils.changePix_Y(22));
			str.setAntiAlias(true);
			// Names sit 20 design pixels below their anchor so the text baseline clears the top of
			// the slot.
			canvas.drawText(RoleName[engine.randomIds[0]], num0x, num0y + Utils.changePix_Y(20), str);
			canvas.drawText(RoleName[engine.randomIds[1]], num1x, num1y + Utils.changePix_Y(20), str);
			canvas.drawText(RoleName[engine.randomIds[2]], num2x, num2y + Utils.changePix_Y(20), str);
			canvas.drawText(RoleName[engine.randomIds[3]], num3x, num3y + Utils.changePix_Y(20), str);
			
			// DrawNum draws a negative score as text and a score from 0 to 999999 as digit
			// bitmaps.
			DrawNum(canvas, game.players[0].score, num0sx, num0sy);
			DrawNum(canvas, game.players[1].score, num1sx, num1sy);
			DrawNum(canvas, game.players[2].score, num2sx, num2sy);
			DrawNum(canvas, game.players[3].score, num3sx, num3sy);
		}
	}

	/**
	 * Variant with fixed pixel offsets for very wide screens: seat 1 is pinned to the right edge
	 * and the bottom avatar sits 500 pixels above the bottom edge.
	 */
	public void DrawFlatAvatar1920(Canvas canvas)
	{	
		if (engine.loggedIn == false)
		{
			Utils.JoyDraw(canvas, avatarBitmaps[engine.randomIds[0]], nAllLeft+0, nAllTop+nHeight-500, null);
			Utils.JoyDraw(canvas, avatarBitmaps[engine.randomIds[1]], nWidth-avatarBitmaps[1].getWidth(), nAllTop+150, null);
			Utils.JoyDraw(canvas, avatarBitmaps[engine.randomIds[2]], nAllLeft+700+300-100, nAllTop+0, null);
			Utils.JoyDraw(canvas, avatarBitmaps[engine.randomIds[3]], nAllLeft+0, nAllTop+150, null);
			
			DrawNum(canvas, game.players[0].score, nAllLeft+avatarBitmaps[0].getWidth()+5, nHeight-50-mjheight-10+25);
			DrawNum(canvas, game.players[1].score, nWidth-90, avatarBitmaps[1].getHeight()+150+25);
			DrawNum(canvas, game.players[2].score, nAllLeft+700+avatarBitmaps[2].getWidth()+300-100, 25);
			DrawNum(canvas, game.players[3].score, nAllLeft+0, avatarBitmaps[3].getHeight()+150+25);
		}
	}

	/**
	 * Variant that places the bottom avatar just above the hand row, using the avatar and tile
	 * heights, and puts the top avatar at x 700.
	 */
	public void DrawFlatAvatarH(Canvas canvas)
	{
		if (engine.loggedIn == false)
		{
			Utils.JoyDraw(canvas, avatarBitmaps[engine.randomIds[0]], nAllLeft+0, nAllTop+nHeight-avatarBitmaps[0].getHeight()-mjheight-10, null);
			Utils.JoyDraw(canvas, avatarBitmaps[engine.randomIds[1]], nWidth-avatarBitmaps[1].getWidth(), nAllTop+150, null);
			Utils.JoyDraw(canvas, avatarBitmaps[engine.randomIds[2]], nAllLeft+700, nAllTop, null);
			Utils.JoyDraw(canvas, avatarBitmaps[engine.randomIds[3]], nAllLeft+0, nAllTop+150, null);
			
			DrawNum(canvas, game.players[0].score, nAllLeft+avatarBitmaps[0].getWidth()+5, nHeight-50-mjheight-10+25);
			DrawNum(canvas, game.players[1].score, nWidth-90, avatarBitmaps[1].getHeight()+150+25);
			DrawNum(canvas, game.players[2].score, nAllLeft+700+avatarBitmaps[2].getWidth(), 25);
			DrawNum(canvas, game.players[3].score, nAllLeft+0, avatarBitmaps[3].getHeight()+150+25);			
		}
	}

	/**
	 * Pad variant: the same as the H layout except that the top avatar and its score move 200
	 * pixels right.
	 */
	public void DrawFlatAvatarPad(Canvas canvas)
	{
		if (engine.loggedIn == false)
		{
			Utils.JoyDraw(canvas, avatarBitmaps[engine.randomIds[0]], nAllLeft+0, nAllTop+nHeight-avatarBitmaps[0].getHeight()-mjheight-10, null);
			Utils.JoyDraw(canvas, avatarBitmaps[engine.randomIds[1]], nWidth-avatarBitmaps[1].getWidth(), nAllTop+150, null);
			Utils.JoyDraw(canvas, avatarBitmaps[engine.randomIds[2]], nAllLeft+700+300-100, nAllTop+0, null);
			Utils.JoyDraw(canvas, avatarBitmaps[engine.randomIds[3]], nAllLeft+0, nAllTop+150, null);
			
			DrawNum(canvas, game.players[0].score, nAllLeft+avatarBitmaps[0].getWidth()+5, nHeight-50-mjheight-10+25);
			DrawNum(canvas, game.players[1].score, nWidth-90, avatarBitmaps[1].getHeight()+150+25);
			DrawNum(canvas, game.players[2].score, nAllLeft+700+avatarBitmaps[2].getWidth()+300-100, 25);
			DrawNum(canvas, game.players[3].score, nAllLeft+0, avatarBitmaps[3].getHeight()+150+25);			
		}
	}

	// Draws the four walls; a slot value of 2 is a stacked pair, 1 a single tile.
	public void DrawFlatCC(Canvas canvas, char[] cCards) 
	{
		// The local mjwidth hides the field and holds the width of a wall tile. Wall slots map to
		// the table like this: 36..53 run left to right along the top, 17..0 left to right along
		// the bottom, 35..18 down the left side and 54..71 down the right side.
		int mjwidth = bottomEdgeBitmaps[0].getWidth();
		int nCCMJCount = 18;
		// Centres the 18-tile rows: with nWidth 800 and a 30-pixel wall tile, nCCStart =
		// (800-540)/2 = 130.
		int nCCStart = (nWidth-nCCMJCount * mjwidth)/2;
		// The side columns start below the top row and include the same animDelay offset as the
		// rows.
		int nCCTop = nAllTop +50 +animDelay;	
		
		for (int j=0; j < nCCMJCount; j++)
		{								
			// Top row: slot 36 is leftmost; a second tile is drawn 5 pixels higher so a pair
			// appears stacked.
			int kc = j + 36;		
			if (cCards[kc] == 2)
			{
				Utils.JoyDraw(canvas, bottomEdgeBitmaps[0], nCCStart+mjwidth*j, nAllTop+12+animDelay+50, null);
				Utils.JoyDraw(canvas, bottomEdgeBitmaps[0], nCCStart+mjwidth*j, nAllTop+12-5+animDelay+50, null);					
			}
			else if (cCards[kc] == 1)
			{		
				Utils.JoyDraw(canvas, bottomEdgeBitmaps[0], nCCStart+mjwidth*j, nAllTop+12+animDelay+50, null);
			}
		}
		
	
		for (int j=0; j < nCCMJCount; j++)
		{	
			// Bottom row runs in reverse so slot 17 is at the left and slot 0 at the right, which
			// keeps the wall continuous around the corner.
			int kc = 17-j;
			if (cCards[kc] == 2)
			{	
				Utils.JoyDraw(canvas, bottomEdgeBitmaps[0], nCCStart+ mjwidth*j, nAllTop+250+animDelay+50, null);
				Utils.JoyDraw(canvas, bottomEdgeBitmaps[0], nCCStart+ mjwidth*j, nAllTop+250-5+animDelay+50, null);																	
			}
			else if (cCards[kc] == 1)
			{
				Utils.JoyDraw(canvas, bottomEdgeBitmaps[0], nCCStart+ mjwidth*j, nAllTop+250+animDelay+50, null);
			}
		}
	
		for (int j=0; j < nCCMJCount; j++)
		{
			// Left column: slot 35 is at the top and slot 18 at the bottom, 15 pixels apart, and a
			// stacked pair is 8 pixels higher.
			int kc = 35-j;
			if (cCards[kc] == 2)
			{
				Utils.JoyDraw(canvas, bottomEdgeBitmaps[1], nAllLeft + 142, nCCTop + j*15, null);						
				Utils.JoyDraw(canvas, bottomEdgeBitmaps[1], nAllLeft + 142, nCCTop + j*15-8, null);						
			}
			else if (cCards[kc] == 1)
			{	
				Utils.JoyDraw(canvas, bottomEdgeBitmaps[1], nAllLeft + 142, nCCTop + j*15, null);						
			}
		}
	
		for (int j=0; j < nCCMJCount; j++)
		{
			// Right column: slots 54..71 run from top to bottom.
			int kc = j+36+18;
			if (cCards[kc] == 2)
			{
				Utils.JoyDraw(canvas, bottomEdgeBitmaps[1], nAllLeft+620, j*15+nCCTop, null);
				Utils.JoyDraw(canvas, bottomEdgeBitmaps[1], nAllLeft+620, j*15+nCCTop-8, null);													
			}
			else if (cCards[kc] == 1)
			{		
				Utils.JoyDraw(canvas, bottomEdgeBitmaps[1], nAllLeft+620, j*15+nCCTop, null);
			}
		}
	}

	/**
	 * Fixed-offset variant: rows sit at nAllTop+120 and nAllTop+459, a stacked pair is 10 pixels
	 * higher, and the columns are 19 pixels apart at x 143 and 800.
	 */
	public void DrawFlatCCH(Canvas canvas, char[] cCards) 
	{
			int mjwidth = bottomEdgeBitmaps[0].getWidth();
			int nCCMJCount = 18;
			int nCCStart = (nWidth-nCCMJCount * mjwidth)/2;
			int nCCTop = nAllTop +95;
			for (int j=0; j < nCCMJCount; j++)
			{								
				int kc = j + 36;		
				if (cCards[kc] == 2)
				{
					Utils.JoyDraw(canvas, bottomEdgeBitmaps[0], nCCStart+mjwidth*j, nAllTop+30+90, null);
					Utils.JoyDraw(canvas, bottomEdgeBitmaps[0], nCCStart+mjwidth*j, nAllTop+30+90-10, null);					
				}
				else if (cCards[kc] == 1)
				{		
					Utils.JoyDraw(canvas, bottomEdgeBitmaps[0], nCCStart+mjwidth*j, nAllTop+30+90, null);
				}
			}
			
		
			for (int j=0; j < nCCMJCount; j++)
			{	
				int kc = 17-j;
				if (cCards[kc] == 2)
				{	
					Utils.JoyDraw(canvas, bottomEdgeBitmaps[0], nCCStart+ mjwidth*j, nAllTop+459, null);
					Utils.JoyDraw(canvas, bottomEdgeBitmaps[0], nCCStart+ mjwidth*j, nAllTop+459-10, null);																	
				}
				else if (cCards[kc] == 1)
				{
					Utils.JoyDraw(canvas, bottomEdgeBitmaps[0], nCCStart+ mjwidth*j, nAllTop+459, null);
				}
			}
		
			for (int j=0; j < nCCMJCount; j++)
			{
				int kc = 35-j;
				if (cCards[kc] == 2)
				{
					Utils.JoyDraw(canvas, bottomEdgeBitmaps[1], nAllLeft + 143, nCCTop + j*19, null);						
					Utils.JoyDraw(canvas, bottomEdgeBitmaps[1], nAllLeft + 143, nCCTop + j*19-8, null);						
				}
				else if (cCards[kc] == 1)
				{	
					Utils.JoyDraw(canvas, bottomEdgeBitmaps[1], nAllLeft + 143, nCCTop + j*19, null);						
				}
			}
		
			for (int j=0; j < nCCMJCount; j++)
			{
				int kc = j+36+18;
				if (cCards[kc] == 2)
				{
					Utils.JoyDraw(canvas, bottomEdgeBitmaps[1], nAllLeft+800, j*19+nCCTop, null);
					Utils.JoyDraw(canvas, bottomEdgeBitmaps[1], nAllLeft+800, j*19+nCCTop-8, null);													
				}
				else if (cCards[kc] == 1)
				{		
					Utils.JoyDraw(canvas, bottomEdgeBitmaps[1], nAllLeft+800, j*19+nCCTop, null);
				}
			}
	
	}




	// 牌墙，flags 中 2 为两张叠放，1 为一张
	public void DrawFlatCCPad(Canvas canvas, char flags[])
	{
		// Same slot order as DrawFlatCC, centred by width, with rows at nAllTop+135 and +530 and
		// columns 840 pixels apart starting at nAllLeft+190.
		int nLeft = (nWidth - bottomEdgeBitmaps[0].getWidth() * 18) / 2;
		int nTop = nAllTop;
		for (int i = 0; i < 18; i++) {
			if (flags[i + 36] == 2) {
				Utils.JoyDraw(canvas, bottomEdgeBitmaps[0], nLeft
						+ bottomEdgeBitmaps[0].getWidth() * i, nTop + 135, null);
				Utils.JoyDraw(canvas, bottomEdgeBitmaps[0], nLeft
						+ bottomEdgeBitmaps[0].getWidth() * i, nTop + 135 - 10, null);
			} else if (flags[i + 36]== 1) {
				Utils.JoyDraw(canvas, bottomEdgeBitmaps[0], nLeft
						+ bottomEdgeBitmaps[0].getWidth() * i, nTop + 135, null);
			}

		}

		for (int i = 0; i < 18; i++) {
			if (flags[17 - i]== 2) {
				Utils.JoyDraw(canvas, bottomEdgeBitmaps[0], nLeft
						+ bottomEdgeBitmaps[0].getWidth() * i, nTop + 530, null);
				Utils.JoyDraw(canvas, bottomEdgeBitmaps[0], nLeft
						+ bottomEdgeBitmaps[0].getWidth() * i, nTop + 530 - 10, null);
			} else if (flags[17 - i]== 1) {
				Utils.JoyDraw(canvas, bottomEdgeBitmaps[0], nLeft
						+ bottomEdgeBitmaps[0].getWidth() * i, nTop + 530, null);
			}
		}

		// nLeft and nTop are reused here as the column origin, so the right column is just nLeft +
		// 840.
		nLeft = nAllLeft + 190;
		nTop = nAllTop + 180;
		for (int i = 0; i < 18; i++) {
			if (flags[35 - i] == 2) {
				Utils.JoyDraw(canvas, bottomEdgeBitmaps[1], nLeft, nTop + i
						* 19, null);
				Utils.JoyDraw(canvas, bottomEdgeBitmaps[1], nLeft, nTop + i
						* 19 - 8, null);
			} else if (flags[35 - i] == 1) {
				Utils.JoyDraw(canvas, bottomEdgeBitmaps[1], nLeft, nTop + i
						* 19, null);

			}

		}

		for (int i = 0; i < 18; i++) {
			if (flags[54 + i]== 2) {
				Utils.JoyDraw(canvas, bottomEdgeBitmaps[1], nLeft + 840,
						nTop + i * 19, null);
				Utils.JoyDraw(canvas, bottomEdgeBitmaps[1], nLeft + 840,
						nTop + i * 19 - 8, null);
			} else if (flags[54 + i]== 1) {
				Utils.JoyDraw(canvas, bottomEdgeBitmaps[1], nLeft + 840,
						nTop + i * 19, null);
			}
		}

	}


	// 各家门前牌
	public void DrawFlatGived(Canvas canvas) {
		// Lays out each seat's discards in rows that grow narrower, in scaled 800x480 coordinates.
		// Seats 0 and 1 record positions in givedX and flags and then draw in reverse; seats 2 and
		// 3 draw as they go. frameStep and animDelay shift the starting points.
		int i = frameStep + 235 - 20;
		int k = 11, newlineStep = 11;

		// dir holds the start of the current row, so the next row can be placed relative to it.
		int dir = 0;
		int nTop = changePix_Y(333, nHeight);
		int nLeft = changePix_X(i, nWidth);
		dir = changePix_X(i, nWidth); // 保留前面数值
		int dX = changePix_X(32, nWidth);
		int dY = changePix_Y(48, nHeight);

		// Row lengths for the bottom seat: k marks the index that starts a new row. Rows hold 11,
		// 9, 7, 5, 3 and 1 tiles, then every further tile starts its own row; for example 20
		// discards fill a row of 11 and a row of 9.
		for (i = 0; i < game.players[0].GivedMjNum; i++) {
			if (i == k) { // 换行
				// Each new row is two tiles shorter than the last, and once the step reaches 0 or
				// less every later index begins a row.
				newlineStep -= 2;
				if (newlineStep <= 0) {
					k++;
				} else {
					k = k + newlineStep;
				}

				// New rows move up by a tile height minus 10 design pixels, so each row overlaps
				// the one below.
				nTop = nTop - (dY - changePix_Y(10, nHeight));
				// While rows still shrink, each one starts one tile further right; after that
				// nLeft stays put and the tiles pile straight up.
				if (newlineStep > 0)
					nLeft = dir + dX;
				dir = nLeft;

			} else if (i != 0) {
				nLeft = nLeft + dX;

			}
			// Positions are stored first because drawing runs in the opposite order from layout.
			givedX[i] = nLeft;
			flags[i] = nTop;
		}

		// 倒序绘制，使先出的牌盖在上面
		for (i = game.players[0].GivedMjNum - 1; i >= 0; i--) {
			DrawCCMj(canvas, game.players[0].GivedMj[i], givedX[i], flags[i], 0);
		}

		// Top seat: the mirror image of the bottom seat. Rows go right to left and each new row
		// moves down, with the same row lengths of 11, 9, 7 and so on.
		i = frameStep + 500 + 40;
		nTop = changePix_Y(121, nHeight);
		nLeft = changePix_X(i, nWidth);
		dir = changePix_X(i, nWidth);
		dX = changePix_X(32, nWidth);
		dY = changePix_Y(48, nHeight);
		newlineStep = 11;
		k = 11;
		for (i = 0; i < game.players[2].GivedMjNum; i++) {
			if (i == k) {
				newlineStep -= 2;
				if (newlineStep <= 0) {
					k++;
				} else {
					k = k + newlineStep;
				}
                // Rows below overlap the row above by 10 design pixels, and each is drawn later,
                // so it lands on top.
                nTop += (dY - changePix_Y(10, nHeight));

				nLeft = dir - dX;
				dir = nLeft;
			} else if (i != 0) {
				nLeft -= dX;
			}
			DrawCCMj(canvas, game.players[2].GivedMj[i], nLeft, nTop, 2);
		}

		// Left seat: columns of 9, 7, 5 and so on, going down. Each new column starts one dX
		// further right, and tiles overlap vertically by 17 design pixels.
		i = animDelay + 100 - 20;
		nTop = changePix_Y(i, nHeight);
		dir = changePix_Y(i, nHeight);
		nLeft = changePix_X(frameStep + 175 - 50, nWidth);
		changePix_X(frameStep + 175 - 50, nWidth);
		dX = changePix_X(40, nWidth);
		dY = changePix_Y(40, nHeight);
		// Side seats use shorter lines than the top and bottom, starting at 9 tiles.
		newlineStep = 9;
		k = newlineStep;


		for (i = 0; i < game.players[3].GivedMjNum; i++) {
			if (i == k) {
				newlineStep -= 2;
				if (newlineStep <= 0) {
					k++;
				} else {
					k = k + newlineStep;
				}
				nLeft += dX;
				nTop = dir + (dY - changePix_Y(17, nHeight));
				dir = nTop;

			} else if (i != 0) {
				nTop += dY - changePix_Y(17, nHeight);
			}

			DrawCCMj(canvas, game.players[3].GivedMj[i], nLeft, nTop, 3);
		}

		// Right seat: columns go upward, each new column moves left by one tile width, and drawing
		// runs in reverse like the bottom seat.
		newlineStep = 9;
		i = frameStep + 570;
		nLeft = changePix_X(i + 50);
		changePix_X(i + 50);
		nTop = changePix_Y(animDelay + 255 - 10 + 20);
		dir = changePix_Y(animDelay + 255 - 10 + 20);
		k = newlineStep;

		for (i = 0; i < game.players[1].GivedMjNum; i++) {
			if (i == k) {

				newlineStep -= 2;

				if (newlineStep <= 0) {
					k++;
				} else {
					k = k + newlineStep;
				}
				// Each new column starts a tile step above the previous column's start.
				nLeft -= eastTileBitmaps[0].getWidth();
				dir -= dY - changePix_Y(17, nHeight);
				nTop = dir;
			} else if (i != 0) {
                nTop -= (dY - changePix_Y(17, nHeight));
			}

			givedX[i] = nLeft;
			flags[i] = nTop;
		}

		// givedX and flags now hold seat 1's positions, after seat 0's values were used above.
		for (i = game.players[1].GivedMjNum - 1; i >= 0; i--) {
			DrawCCMj(canvas, game.players[1].GivedMj[i], givedX[i], flags[i], 1);
		}

	}


	// 各家门前牌（Pad 布局）
	public void DrawFlatGivedPad(Canvas canvas)
	{
		// Fixed-pixel version of DrawFlatGived, with the same row-length rule of 11 then 9, 7 and
		// so on (9, 7 and so on for the side seats). Tile sizes come from the bitmaps instead of
		// scaled constants.
		int i ;
		int k = 11, newlineStep = 11;
		int dir = 0;
		int nTop = nAllTop + 450;
		int nLeft = nAllLeft + 400;
		dir = nAllLeft + 400;
		for (i = 0; i < game.players[0].GivedMjNum; i++) {
			if (i == k) { // 换行
				newlineStep -= 2;
				if (newlineStep <= 0) {
					k++;
				} else {
					k = k + newlineStep;
				}

				// Rows climb by the tile height minus 14, the same 14 pixels that DrawCCMjNull
				// cuts off.
				nTop = nTop - (bottomGivedBitmaps[0].getHeight() - 14);

				if (newlineStep > 0)
					nLeft = bottomGivedBitmaps[0].getWidth() + dir;
				dir = nLeft;

			} else if (i != 0) {

				nLeft = nLeft + bottomGivedBitmaps[0].getWidth();
			}
			// Tiles from index 11 on are in upper rows drawn over the row below, so they are
			// clipped and the lower row's faces stay visible.
			if (i >= 11)
				DrawCCMjNull(canvas, game.players[0].GivedMj[i], nLeft, nTop, 0);

			else
				DrawCCMj(canvas, game.players[0].GivedMj[i], nLeft, nTop, 0);

		}

		// The top seat's rows move down and to the left from x 840.
		nTop = nAllTop + 185;
		nLeft = nAllLeft + 840;
		dir = nAllLeft + 840;
		newlineStep = 11;
		k = 11;
		for (i = 0; i < game.players[2].GivedMjNum; i++) {
			if (i == k) {
				newlineStep -= 2;
				if (newlineStep <= 0) {
					k++;
				} else {
					k = k + newlineStep;
				}
				nTop = nTop + (northTileBitmaps[0].getHeight() - 14);
				nLeft = dir - northTileBitmaps[0].getWidth();
				dir = nLeft;
			} else if (i != 0) {
				nLeft -= northTileBitmaps[0].getWidth();

			}
			DrawCCMj(canvas, game.players[2].GivedMj[i], nLeft, nTop, 2);

		}

		// Left seat columns step down by the tile height minus 20, and each new column moves one
		// tile width right.
		nTop = nAllTop + 176;
		nLeft = nAllLeft + 260;

		int y = nAllTop + 176;
		newlineStep = 9;
		k = 9;
		for (i = 0; i < game.players[3].GivedMjNum; i++) {
			if (i == k) {

				newlineStep -= 2;
				if (newlineStep <= 0) {
					k++;
				} else {
					k = k + newlineStep;
				}

				nLeft = nLeft + leftGivedBitmaps[0].getWidth();
				nTop = y + (leftGivedBitmaps[0].getHeight() - 20);

				y = nTop;
			} else if (i != 0) {
				nTop = nTop + leftGivedBitmaps[0].getHeight() - 20;
			}

			DrawCCMj(canvas, game.players[3].GivedMj[i], nLeft, nTop, 3);

		}
		// Right seat: startline marks the first tile of each column, which is drawn whole; later
		// tiles are clipped by DrawCCMjNullPad so they overlap neatly.
		boolean startline = false;
		nTop = nAllTop + 437;
		nLeft = nAllLeft + 970;
		y = nAllTop + 437;

		newlineStep = 9;
		k = 9;

		for (i = 0; i < game.players[1].GivedMjNum; i++) {
			startline = false;

			if (i == k) {
				newlineStep -= 2;

				if (newlineStep <= 0) {
					k++;
				} else {
					k = k + newlineStep;
				}
				// Columns climb upward and move one tile width left.
				nTop = y - (eastTileBitmaps[0].getHeight() - 20);
				nLeft = nLeft - eastTileBitmaps[0].getWidth();
				y = nTop;
				startline = true;

			} else if (i != 0) {
				nTop = nTop - (eastTileBitmaps[0].getHeight() - 20);
			}

			if (i == 0)
				startline = true;

			if (startline) // 每行第一张完整绘制，其余紧凑绘制
			{
				DrawCCMj(canvas, game.players[1].GivedMj[i], nLeft, nTop, 1);
			} else {
				DrawCCMjNullPad(canvas, game.players[1].GivedMj[i], nLeft, nTop, 1);
			}
		}

	}


	// 手牌、胡到的牌与吃碰杠
	public void DrawFlatPE(Canvas canvas) {
		// Draws the right seat as a vertical strip: the winning or drawn tile at the top, then the
		// hand, then the open melds. During settlement (gameState 2) the strip starts higher and
		// further left.
		int nLeft;
		int nTop;
		// Values are in the 800x480 design space and are scaled below.
		if (game.gameState == 2)
		{
			nLeft = 682;
			nTop = 60;
		} else {
			nTop = 80;
			nLeft = 702;
		}
		nTop = changePix_Y(nTop, nHeight);
		int dY = changePix_Y(23, nHeight);
		changePix_Y(43, nHeight);
		changePix_Y(40, nHeight);
		nLeft = changePix_X(nLeft, nWidth);
		if (game.players[1].bhu) // 胡到的牌
		{
			// The winning tile is shown face up, 20 design pixels lower than usual and one tile
			// step above the hand.
			nTop += Utils.changePix_Y(20);
			DrawCCMj(canvas, game.players[1].humj, nLeft, nTop - dY - Utils.changePix_Y(5), 1);
		} else if (game.players[1].bHand) {
			// Otherwise a drawn tile shows as a single back above the hand.
			Utils.JoyDraw(canvas, sideBitmaps[1], nLeft, nTop - Utils.changePix_Y(21),
					null);
		}
        // In state 1 the hand is shown as backs 15 design pixels apart; in any other state it is
        // face up, so the hand is revealed at settlement.
        if (game.gameState == 1) // 牌背朝上
        {
            for (int i = 0; i < game.players[1].CardNum; i++) {
                Utils.JoyDraw(canvas, sideBitmaps[1], nLeft, nTop + i
                        * Utils.changePix_Y(15), null);
            }

            // nTop moves past the last card so the melds start below the hand.
            nTop += (game.players[1].CardNum - 1) * Utils.changePix_Y(15);
            nTop += Utils.changePix_Y(26);
        }else {

            for (int i = 0; i < game.players[1].CardNum; i++) {
                DrawCCMj(canvas, game.players[1].Mj[i], nLeft, nTop + i * dY, 1);
            }
            nTop += (game.players[1].CardNum - 1) * dY + Utils.changePix_Y(22);
            nTop += Utils.changePix_Y(5);
        }

        // In state 1 the melds move left to line up with the narrower backs.
        if (game.gameState == 1)
        {
            nLeft = nLeft - changePix_X(27, nWidth);
        }



		// Each meld draws three tiles down the strip; a kong (kind 4) puts its fourth tile 12
		// pixels above the middle tile.
		for (int i = 0; i < game.players[1].gMjNum; i++) {
			DrawCCMj(canvas, game.players[1].gMj[i].cards[0], nLeft, nTop, 1);
			DrawCCMj(canvas, game.players[1].gMj[i].cards[1], nLeft, nTop + dY, 1);
			DrawCCMj(canvas, game.players[1].gMj[i].cards[2], nLeft, nTop + dY
					* 2, 1);
			if (game.players[1].gMj[i].kind == 4)// 杠
			{
				DrawCCMj(canvas, game.players[1].gMj[i].cards[3], nLeft, nTop + dY
						- Utils.changePix_Y(12), 1);
			}
			// Each meld takes three tile steps plus a 5-pixel gap.
			nTop += dY * 3 + Utils.changePix_Y(5);
		}

	}


	// 手牌、胡到的牌与吃碰杠
	public void DrawFlatPN(Canvas canvas) {
		// Draws the top seat left to right: the winning tile, or a drawn back placed to the left,
		// then the hand, then the melds, each group separated by 10 design pixels.
		int nLeft;
		int nTop;

		nTop = changePix_Y(70, nHeight);
		int dX = changePix_X(32, nWidth);
		int w = changePix_X(32, nWidth);
		changePix_Y(48, nHeight);

		nLeft = changePix_X(156, nWidth);
		changePix_X(15, nWidth);
		changePix_Y(43, nHeight);


        // A winning tile takes the first slot and pushes the hand right by one tile plus the gap.
        if (game.players[2].bhu) // 胡到的牌
        {
            DrawCCMj(canvas, game.players[2].humj, nLeft, nTop, 2);
            nLeft += w + changePix_X(10, nWidth);
        } else {
            if (game.players[2].bHand) {
                Utils.JoyDraw(canvas, sideBitmaps[2], nLeft - w - changePix_X(3, nWidth), nTop, null);
            }
        }

        // Backs in state 1 use the back bitmap's own width as the step, not the face spacing dX.
        if (game.gameState == 1) // 牌背朝上
        {
            int tempLeft = 0;

            for (int i = 0; i < game.players[2].CardNum; i++) {
                tempLeft =  sideBitmaps[2].getWidth();
                Utils.JoyDraw(canvas, sideBitmaps[2], nLeft + tempLeft * i, nTop, null);
            }
            nLeft += sideBitmaps[2].getWidth() * game.players[2].CardNum + changePix_X(10, nWidth);


        }else {
            for (int i = 0; i < game.players[2].CardNum; i++) {
                DrawCCMj(canvas, game.players[2].Mj[i], nLeft + i * dX, nTop, 2);
            }
            nLeft += game.players[2].CardNum * dX + changePix_X(10, nWidth);
        }


		// Meld layout: three tiles side by side, with a kong's fourth tile 10 design pixels above
		// the middle one.
		for (int i = 0; i < game.players[2].gMjNum; i++) {
			DrawCCMj(canvas, game.players[2].gMj[i].cards[0], nLeft, nTop, 2);
			DrawCCMj(canvas, game.players[2].gMj[i].cards[1], nLeft + dX, nTop, 2);
			DrawCCMj(canvas, game.players[2].gMj[i].cards[2], nLeft + dX * 2, nTop, 2);
			if (game.players[2].gMj[i].kind == 4)// 杠
			{
				DrawCCMj(canvas, game.players[2].gMj[i].cards[3], nLeft + dX,
						nTop - changePix_Y(10, nHeight), 2);
			}
			nLeft += dX * 3 + changePix_X(10, nWidth);
		}

	}


	// 手牌、胡到的牌与吃碰杠（Pad 布局）
	public void DrawFlatPNH(Canvas canvas) {
		// Fixed-pixel top-seat layout, centred for 14 tiles plus a 40-pixel margin.
		int nLeft;
		int nTop;
		int dX;


		// Example: a 40-pixel-wide tile on a 1280 screen gives nLeft = (1280 - 560 - 40)/2 = 340.
		nLeft = (nWidth - northTileBitmaps[0].getWidth() * 14 - 40) / 2;
		nTop = 34 + 30 + nAllTop;// 相对於背景的位置
		dX = northTileBitmaps[0].getWidth();

		if (game.players[2].bhu) // 胡到的牌
		{
			DrawCCMj(canvas, game.players[2].humj, nLeft, nTop, 2);
			nLeft += northTileBitmaps[0].getWidth() + 10;
		} else if (game.players[2].bHand) {
			Utils.JoyDraw(canvas, sideBitmaps[2], nLeft - northTileBitmaps[0].getWidth() - 3, nTop,
					null);
		}

        int tempLeft = 0;
        if (game.gameState == 1) // 牌背朝上
        {
            for (int i = 0; i < game.players[2].CardNum; i++) {
                tempLeft = sideBitmaps[2].getWidth() * i;
                Utils.JoyDraw(canvas, sideBitmaps[2], nLeft + tempLeft, nTop, null);
            }
            nLeft += sideBitmaps[2].getWidth() * game.players[2].CardNum;
        } else {
            for (int i = 0; i < game.players[2].CardNum; i++) {
                DrawCCMj(canvas, game.players[2].Mj[i], nLeft + i * dX, nTop, 2);
            }
            nLeft += game.players[2].CardNum * dX;
        }






		nLeft += 10;
		for (int i = 0; i < game.players[2].gMjNum; i++) {
			DrawCCMj(canvas, game.players[2].gMj[i].cards[0], nLeft, nTop, 2);
			DrawCCMj(canvas, game.players[2].gMj[i].cards[1], nLeft + dX, nTop, 2);
			DrawCCMj(canvas, game.players[2].gMj[i].cards[2], nLeft + dX * 2, nTop, 2);
			if (game.players[2].gMj[i].kind == 4)// 杠
			{
				DrawCCMj(canvas, game.players[2].gMj[i].cards[3], nLeft + dX, nTop - 10,
						2);
			}
			nLeft += dX * 3 + 10;
		}

	}

	
	boolean bLocked;


	/**
	 * Pad variant of the top seat. AddedX first holds the hand width, then becomes the absolute x
	 * of the meld area.
	 */
	public void DrawFlatPNPad(Canvas canvas) {
		int baseX = (nWidth - northTileBitmaps[0].getWidth() * 14 - 40) / 2;
		int baseY = nAllTop + 80;
		
		int effectWidth = northTileBitmaps[0].getWidth();

		if (game.players[2].bhu) {
			DrawCCMj(canvas, game.players[2].humj, baseX, baseY, 2);
			baseX += effectWidth + 10;
		} else if (game.players[2].bHand)
		{
			Utils.JoyDraw(canvas, sideBitmaps[2],baseX - effectWidth - 3, baseY, null);
		}

		int AddedX = 0;
		
		if (game.gameState == 1)
		{
			for (int i = 0; i < game.players[2].CardNum; i++) {
				AddedX = i * sideBitmaps[2].getWidth();				
				Utils.JoyDraw(canvas, sideBitmaps[2], baseX + AddedX, baseY, null);
			}
			AddedX = game.players[2].CardNum * sideBitmaps[2].getWidth();
		} 
		else 
		{
			for (int i = 0; i < game.players[2].CardNum; i++) 
			{
				AddedX = i * effectWidth;
				DrawCCMj(canvas, game.players[2].Mj[i], baseX + AddedX, baseY, 2);
			}
			AddedX = game.players[2].CardNum * effectWidth;
		}
		
		AddedX = AddedX + baseX;
		AddedX += 10;
		
		for (int i = 0; i < game.players[2].gMjNum; i++) 
		{
			
			DrawCCMj(canvas, game.players[2].gMj[i].cards[0], AddedX,  baseY, 2);  // 第一张
			DrawCCMj(canvas, game.players[2].gMj[i].cards[1], AddedX+effectWidth, baseY, 2); // 第二张
			DrawCCMj(canvas, game.players[2].gMj[i].cards[2], AddedX+effectWidth*2, baseY, 2);  // 第三张
			
			if (game.players[2].gMj[i].kind == 4)
			{
				DrawCCMj(canvas, game.players[2].gMj[i].cards[3], AddedX+effectWidth, baseY-10, 2); // 杠的情况
			}
			
			AddedX += effectWidth * 3 + 10;
			
		}
		
	}


	/**
	 * Draws the bottom seat's hand, open melds and drawn tile. The hand uses a 1280x720 design
	 * space with an 89-pixel step, and the melds use the 800x480 helpers. Disabled tiles get an
	 * overlay; CaiShen and gang tiles get a marker in the lower right corner.
	 */
	public void DrawFlatPS(Canvas canvas) {
		
		int AddWidth = 0, Left;
		// Right-aligns the hand and leaves room for the drawn tile: with 13 tiles Left = 1280 -
		// 1157 - 89 - 34 = 0.
		Left = 1280 - game.players[0].CardNum * 89 - 89 - 34;

		// On a 1920x1080 screen the row's top is (int)(1080/720*592) = 888 and the tile step is
		// (int)(1920/1280*89) = 133.
		int m_nMarginTop2 = changePix_Y_1280(592, nHeight);
		int m_nMarginLeft = changePix_X_1280(89, nWidth);
		int m_nMarginTop = changePix_Y_1280(128, nHeight);
		int m_nMarginLeft2 = changePix_X_1280(Left, nWidth);
		int m_nBoardWidth = changePix_X(32, nWidth);
		int m_nBoardHeight = changePix_Y(48, nHeight);
		
		// Hand slot i sits at m_nMarginLeft2 + i*step.
		for (int i = 0; i < game.players[0].CardNum; i++) {
			DrawMj(canvas, game.players[0].Mj[i], m_nMarginLeft2 + AddWidth + i
					* m_nMarginLeft, m_nMarginTop2, 0);
			
			// 绘制禁掉按钮
			if (!game.players[0].m_bEnabled[i])
			{
				Utils.JoyDraw(canvas, buttonBitmap, m_nMarginLeft2 + AddWidth + i
						* m_nMarginLeft, m_nMarginTop2, null);
				
				// 判断下是不是财神
				if (game.players[0].Mj[i].second == game.m_CaiShen.second && game.players[0].Mj[i].first == game.m_CaiShen.first )
				{
					Utils.JoyDraw(canvas, laiziBitmap, m_nMarginLeft2 + AddWidth + i
							* m_nMarginLeft +  m_nMarginLeft - laiziBitmap.getWidth(), m_nMarginTop2 + m_nMarginTop -  laiziBitmap.getHeight() + changePix_Y(10), null);
				}
				else if (isGang(game.players[0].Mj[i]) == true )
				{
					Utils.JoyDraw(canvas, gangBitmap, m_nMarginLeft2 + AddWidth + i
							* m_nMarginLeft  +  m_nMarginLeft - laiziBitmap.getWidth(), m_nMarginTop2 + m_nMarginTop -  laiziBitmap.getHeight() +  changePix_Y(10), null);
				}
				
			}
			
			// The CaiShen check comes first, so a tile that is both CaiShen and a gang tile gets
			// only the CaiShen marker.
			if (game.players[0].Mj[i].second == game.m_CaiShen.second && game.players[0].Mj[i].first == game.m_CaiShen.first )
			{
				Utils.JoyDraw(canvas, laiziBitmap, m_nMarginLeft2 + AddWidth + i * m_nMarginLeft + mjwidth - laiziBitmap.getWidth() , m_nMarginTop2 + m_nMarginTop - laiziBitmap.getHeight() + + changePix_Y(10), null);
			}
			else if (isGang(game.players[0].Mj[i]) == true)
			{
				Utils.JoyDraw(canvas, gangBitmap, m_nMarginLeft2 + AddWidth + i * m_nMarginLeft + m_nMarginLeft - laiziBitmap.getWidth() , m_nMarginTop2 + m_nMarginTop - laiziBitmap.getHeight() + changePix_Y(10), null);
			}
			
		}
		
		AddWidth = 0;
		// Open melds are drawn from the left edge on a line one meld-tile height above the bottom;
		// a kong's fourth tile is raised 10 design pixels over the middle tile.
		for (int j = 0; j < game.players[0].gMjNum; j++) {
			
			DrawCCMj(canvas, game.players[0].gMj[j].cards[0], 0 + AddWidth,
					changePix_Y(480, nHeight) - 0 - m_nBoardHeight, 0);
			DrawCCMj(canvas, game.players[0].gMj[j].cards[1], 0 + AddWidth
					+ bottomGivedBitmaps[0].getWidth(),changePix_Y(480, nHeight)  - 0 - m_nBoardHeight, 0);
			DrawCCMj(canvas, game.players[0].gMj[j].cards[2], 0 + AddWidth
					+ bottomGivedBitmaps[0].getWidth() * 2, changePix_Y(480, nHeight) - 0 - m_nBoardHeight , 0);
			
			if (game.players[0].gMj[j].kind == 4)
			{
				DrawCCMj(canvas, game.players[0].gMj[j].cards[3], 0 + AddWidth
						+ bottomGivedBitmaps[0].getWidth(), changePix_Y(480, nHeight)  - 0 - m_nBoardHeight - changePix_Y(10, nHeight), 0);
			}
			
			AddWidth += m_nBoardWidth * 3 + changePix_X(10, nWidth);
		}
		
		// 绘制摸到的牌
		if (game.players[0].bhu) {

			// The winning tile takes the drawn tile's slot, one step in from the right edge of the
			// 800 design width.
			DrawMj(canvas, game.players[0].humj, changePix_X(800, nWidth) - m_nMarginLeft
					+ 0, m_nMarginTop2, 0);

		}
		else if (game.players[0].bHand) {

			DrawMj(canvas, game.players[0].HandMj,  changePix_X(800, nWidth) - m_nMarginLeft
					+ 0, m_nMarginTop2, 0);
					
			// 绘制禁掉按钮
			if (!game.players[0].m_bEnabled[game.players[0].CardNum])
			{
				// The drawn tile's enabled flag is at index CardNum, just after the hand slots.
				Utils.JoyDraw(canvas, buttonBitmap, changePix_X(800, nWidth) - m_nMarginLeft
					+ 0, m_nMarginTop2, null);
			}
			
			// 判断摸牌的是不是
			if (game.players[0].HandMj.second == game.m_CaiShen.second && game.players[0].HandMj.first == game.m_CaiShen.first )
			{
				Utils.JoyDraw(canvas, laiziBitmap, changePix_X(800, nWidth) - laiziBitmap.getWidth(), m_nMarginTop2 + m_nMarginTop- laiziBitmap.getHeight() + changePix_Y(10), null);
			}
			else if (isGang(game.players[0].HandMj) == true )
			{
				Utils.JoyDraw(canvas, gangBitmap, changePix_X(800, nWidth) - laiziBitmap.getWidth(), m_nMarginTop2 + m_nMarginTop - laiziBitmap.getHeight() + changePix_Y(10), null);
			}
		}
	}


	/**
	 * Draws the left seat as a vertical strip: the melds on top, then the hand (backs in state 1,
	 * faces otherwise), then the winning tile or a drawn back at the bottom.
	 */
	public void DrawFlatPW(Canvas canvas) {

		int Top = changePix_Y(75, nHeight), Left = changePix_X(40, nWidth);
		int m_nMarginLeft = changePix_X(80, nWidth);
		int m_nMarginTop1 = changePix_Y(23, nHeight);
		int m_nMarginTop2 = changePix_Y(40, nHeight);

		for(int i = 0 ; i < game.players[3].gMjNum; i++) {
			DrawCCMj(canvas, game.players[3].gMj[i].cards[0], m_nMarginLeft, Top, 3);  // 第一张
			DrawCCMj(canvas, game.players[3].gMj[i].cards[1], m_nMarginLeft, Top + m_nMarginTop1, 3); // 第二张
			DrawCCMj(canvas, game.players[3].gMj[i].cards[2], m_nMarginLeft, Top + m_nMarginTop1*2, 3);  // 第三张
			
			if (game.players[3].gMj[i].kind == 4)
			{
				DrawCCMj(canvas, game.players[3].gMj[i].cards[3], m_nMarginLeft, Top + m_nMarginTop1 - changePix_Y(10, nHeight), 3); // 杠的情况
			}
			
			Top = Top + m_nMarginTop1 * 3 + changePix_Y(5, nHeight);
		}

		int AddWidth ;

		// In state 1 the backs are spaced 18 design pixels apart, using the Y scale.
		if (game.gameState == 1)
		{
			AddWidth = changePix_Y(18, nHeight);
			for (int i = 0; i < game.players[3].CardNum; i++) {

				Utils.JoyDraw(canvas, sideBitmaps[3], m_nMarginLeft, Top + i
						* AddWidth, null);
			}

			Top = Top + game.players[3].CardNum * AddWidth +  changePix_Y(5, nHeight);	

		} else {

			Top = Top + changePix_Y(5, nHeight); // 多加一行
			
			for (int i = 0; i < game.players[3].CardNum; i++) {	
				
				DrawCCMj(canvas, game.players[3].Mj[i], m_nMarginLeft, Top + i * m_nMarginTop1, 3);
			}

			Top = Top + (game.players[3].CardNum - 1) * m_nMarginTop1 + m_nMarginTop2;
		}

		// 最后加上一张摸到的牌
		if (game.players[3].bhu) {
			
			// The winning tile sits 3 design pixels below the end of the hand.
			DrawCCMj(canvas, game.players[3].humj, m_nMarginLeft, Top + changePix_Y(3, nHeight), 3);
		}
		else if (game.players[3].bHand) {
						
			Utils.JoyDraw(canvas, sideBitmaps[3], m_nMarginLeft, Top, null);
		}
	}


	/**
	 * Fixed-pixel left-seat variant: melds step down 95 pixels, backs 23, faces 30; during
	 * settlement everything starts 10 pixels higher.
	 */
	public void DrawFlatPWH(Canvas canvas) {

		int Top = nAllTop + 88, Left = nAllLeft + 100 - 10 - 20;

		// gameState 2 is the settlement state that DrawScore also checks.
		if (game.gameState == 2)
		{
			Top -= 10;
		}

		for (int i = 0; i < game.players[3].gMjNum; i++) {

			DrawCCMj(canvas, game.players[3].gMj[i].cards[0], Left, Top, 3);
			DrawCCMj(canvas, game.players[3].gMj[i].cards[1], Left, Top + 30, 3);
			DrawCCMj(canvas, game.players[3].gMj[i].cards[2], Left, Top + 60, 3);
			
			if (game.players[3].gMj[i].kind == 4)
			{
				DrawCCMj(canvas, game.players[3].gMj[i].cards[3], Left,  Top + 30 - 10, 3); // 杠的情况
			}
			
			Top = Top + 90;
			
			Top += 5;
		}

		int AddWidth ;

		// In state 1 the hand is backs; Top ends past the last back plus 5 pixels, where the drawn
		// back goes.
		if (game.gameState == 1)
		{
			for (int i = 0; i < game.players[3].CardNum; i++) {

				AddWidth = i * 23; // 23
				Utils.JoyDraw(canvas, sideBitmaps[3], Left, Top + AddWidth, null);
			}
			AddWidth = game.players[3].CardNum * 23;// 23

			Top = Top + AddWidth + 5; // 多加一行	
		} else {

			Top += 10; // 多加一行

			for (int i = 0; i < game.players[3].CardNum; i++) {

				DrawCCMj(canvas, game.players[3].Mj[i], Left, Top + 30 * i, 3);
			}
			AddWidth = (game.players[3].CardNum - 1) * 30;			
			Top = Top + AddWidth + leftGivedBitmaps[0].getHeight();			
		}

		// 最后加上一张摸到的牌
		if (game.players[3].bhu) {

			DrawCCMj(canvas, game.players[3].humj, Left, Top + 3, 3);

		}

		else if (game.players[3].bHand) {

			Utils.JoyDraw(canvas, sideBitmaps[3], Left, Top, null);

		}
	}


	/**
	 * Pad left-seat variant with a 100-pixel meld step and a 10-pixel gap before the hand.
	 */
	public void DrawFlatPWPad(Canvas canvas) {
		
		int baseY = nAllTop + 120, baseX = nAllLeft + 150;

		for (int i = 0; i < game.players[3].gMjNum ; i++) {

			DrawCCMj(canvas, game.players[3].gMj[i].cards[0], baseX, baseY, 3);
			DrawCCMj(canvas, game.players[3].gMj[i].cards[1], baseX,  baseY + 30, 3);
			DrawCCMj(canvas, game.players[3].gMj[i].cards[2], baseX,  baseY + 60, 3);
			
			if (game.players[3].gMj[i].kind == 4)
			{
				DrawCCMj(canvas, game.players[3].gMj[i].cards[3], baseX, baseY + 30 - 10, 3); // 杠的情况
			}
			
			baseY = baseY + 90;
			
			baseY += 10;
		}

		int AddWidth ;

		if (game.gameState == 1)
		{
			for (int i = 0; i < game.players[3].CardNum; i++) {

				AddWidth = i * 23; // 23
				Utils.JoyDraw(canvas, sideBitmaps[3], baseX, baseY + AddWidth,
						null);
			}
			AddWidth = game.players[3].CardNum * 23;// 23

			baseY = baseY + AddWidth + 10; // 多加一行	
		} else {

			baseY += 10; // 多加一行

			for (int i = 0; i < game.players[3].CardNum; i++) {

				DrawCCMj(canvas, game.players[3].Mj[i], baseX, baseY + 30 * i,
						3);
			}
			AddWidth = (game.players[3].CardNum - 1) * 30;			
			baseY = baseY + AddWidth + leftGivedBitmaps[0].getHeight();			
		}

		// 最后加上一张摸到的牌
		if (game.players[3].bhu) {
			DrawCCMj(canvas, game.players[3].humj, baseX, baseY + 3, 3);

		}

		else if (game.players[3].bHand) {
			Utils.JoyDraw(canvas, sideBitmaps[3], baseX, baseY, null);

		}
	}


	/**
	 * Draws a tile face from the full 42-image upright set. Unlike DrawCCMj it reaches the flower
	 * images 34..41.
	 */
	public void DrawMj(Canvas canvas, CharPair Mj, int x, int y, int nPlayer) {

		int id = 0;
		// An all-zero pair means an empty slot and draws image 1.
		boolean bDataOk = (Mj.second != 0 || Mj.first != 0);
		id = 0;

		if (bDataOk) {

			switch (Mj.second) {
			case 1:
				id += 9;
				break;

			case 2:
				id += 18;
				break;

			case 3:
				id += 27;
				break;

			case 4:
				id += 34;
				break;
			}
			
			// Example: suit 4 (flower) rank 2 gives 34 + 1 = 35; suit 2 rank 9 gives 18 + 8 = 26.
			id = id + (Mj.first - 1);

		} else {
			// 空牌时使用第二张图
			id = 1;
		}

		// Ids from 42 upward are not drawn.
		if (id >= 0 && id < 42) {

			int Idx = id;

			Utils.JoyDraw(canvas, tileBitmaps[Idx], (float) x, (float) y, null);

		}

	}


	/**
	 * Draws an integer at (nX, nY). Negative values are yellow text whose baseline is 20 design
	 * pixels lower. Values from 0 to 999999 are drawn as digit bitmaps without leading zeros.
	 * Values of 1,000,000 or more draw nothing.
	 */
	public void DrawNum(Canvas canvas, int num, int nX, int nY) {
		// Text keeps the minus sign, which the digit images cannot show.
		if (num < 0) {
			Paint pt = new Paint();
			pt.setTextSize(Utils.changePix_Y(22));
			pt.setAntiAlias(true);// 字体平滑
			pt.setColor(0xffffff00);// 字体的颜色
			String Scorings = Integer.toString(num);
			canvas.drawText(Scorings, (float) (nX), (float) (nY + Utils.changePix_Y(20)), pt);
			return;
		}

		int[] wei = new int[10];
		for (int i = 0; i < 10; i++) // 初始化
		{
			wei[i] = 0;
		}

		// Only six digit places are computed, so larger values are dropped instead of being drawn
		// wrongly.
		if (num >= 100 * 10000)
			return;

		// Example: 10450 gives wei[5..0] = 0,1,0,4,5,0, and the loop below draws 1,0,4,5,0 side by
		// side at the digit bitmap's width.
		wei[5] = (int) (num / 10 / 10000);
		wei[4] = (int) ((num - wei[5] * 10 * 10000) / 10000);
		wei[3] = (int) (num - wei[5] * 10 * 10000 - wei[4] * 10000) / 1000;
		wei[2] = (int) (num - wei[5] * 10 * 10000 - wei[4] * 10000 - wei[3]
				* 1000) / 100;
		wei[1] = (int) (num - wei[5] * 10 * 10000 - wei[4] * 10000 - wei[3]
				* 1000 - wei[2] * 100) / 10;
		wei[0] = (int) ((num - wei[5] * 10 * 10000 - wei[4] * 10000 - wei[3]
				* 1000 - wei[2] * 100 - wei[1] * 10) % 10);

		int k = 0;

		// 跳过前导零，个位总是绘制
		for (int i = 5; i >= 0; i--) {
			// k counts digits already drawn, so a zero is drawn once a nonzero digit has appeared,
			// and the units place is drawn even for 0.
			if (wei[i] >= 0 && wei[i] <= 9 && (k > 0 || wei[i] > 0 || i == 0)) {
				Utils.JoyDraw(canvas, numberBitmaps[wei[i]],
						(float) (nX + k * numberBitmaps[0].getWidth()),
						(float) nY, null);
				k++;
			}
		}

	}


	/**
	 * Draws, at a fixed point in front of each seat, the tile that seat has just discarded, using
	 * the upright face set for every seat. Positions are 800x480 design values scaled to the
	 * screen.
	 */
	public void DrawPlayCurrMj(Canvas canvas) {

		int Left, Top;

		int m_nGivedLeft = changePix_X(370, nWidth);
		int m_nGivedTop = changePix_Y(280, nHeight);
		int m_nRGivedLeft = changePix_X(615, nWidth);
		int m_nRGivedTop = changePix_Y(150, nHeight);
		int m_nPGivedLeft = changePix_X(370, nWidth);
		int m_nPGivedTop = changePix_Y(88, nHeight);
		int m_nLGivedLeft = changePix_X(130, nWidth);
		int m_nLGivedTop = changePix_Y(150, nHeight);

		for (int i = 0; i < 4; i++) {

			if (game.players[i].bDrawPlay) {

				CharPair Mj_tmp = null;
				switch (i) {
				case 0: // bottom
					Left = m_nGivedLeft;
					Top = m_nGivedTop;
					Mj_tmp = game.players[i].PlayedMj;

					break;
				case 1: // right
					Left = m_nRGivedLeft;
					Top = m_nRGivedTop;
					Mj_tmp = game.players[i].PlayedMj;
					break;
				case 2: // top
					Left = m_nPGivedLeft;
					Top = m_nPGivedTop;
					Mj_tmp = game.players[i].PlayedMj;

					break;
				case 3: // left
					Left = m_nLGivedLeft;
					Top = m_nLGivedTop;
					Mj_tmp = game.players[i].PlayedMj;

					break;
				default:
					continue;
				}

				DrawMj(canvas, Mj_tmp, Left, Top, 0);
			}

		}
	}


	/**
	 * Variant with unscaled offsets from nAllLeft and nAllTop.
	 */
	public void DrawPlayCurrMjH(Canvas canvas) {
		int Left, Top;

		for (int i = 0; i < 4; i++) {

			if (game.players[i].bDrawPlay) {

				CharPair Mj_tmp = null;
				switch (i) {
				case 0: // bottom
					Left = nAllLeft + 450;
					Top = nAllTop + 372;
					Mj_tmp = game.players[i].PlayedMj;

					break;
				case 1: // right
					Left = nAllLeft + 770;
					Top = nAllTop + 205;
					Mj_tmp = game.players[i].PlayedMj;
					break;
				case 2: // top
					Left = nAllLeft + 450;
					Top = nAllTop + 88 + 32;

					Mj_tmp = game.players[i].PlayedMj;
					break;
				case 3: // left
					Left = nAllLeft + 150;
					Top = nAllTop + 205;
					Mj_tmp = game.players[i].PlayedMj;

					break;
				default:
					continue;
				}

				DrawMj(canvas, Mj_tmp, Left, Top, 0);
			}

		}

	}


	/**
	 * While a finger holds a hand tile (bLocked), redraws that tile one tile height above the row
	 * as a lift effect. It uses the same geometry as ChooseMj, and SelectIndex equal to CardNum
	 * means the drawn tile.
	 */
	public void DrawPSSelect(Canvas canvas) {
		
		if(nWidth >= 800)
		{
			int baseX =changePix_X(800) - mjwidth * game.players[0].CardNum - mjwidth - changePix_X(20);
			
			if (game.players[0].bhu) {
				baseX = nAllLeft + (changePix_X(800) - mjwidth * game.players[0].CardNum);
			}
			int baseY = changePix_Y(480) - mjheight + 0;
			
			for (int i = 0; i < game.players[0].CardNum; i++){
				// SelectIndex is updated on ACTION_DOWN and ACTION_MOVE, so the raised tile
				// follows the finger.
				if (bLocked && game.players[0].SelectIndex == i)
				{
					DrawMj(canvas, game.players[0].Mj[i], baseX + mjwidth * i, baseY - mjheight, 0);
				}
			}
			
			if(game.players[0].bHand){
				// The drawn tile has its own slot at the right edge.
				if (bLocked && game.players[0].SelectIndex == game.players[0].CardNum)
				{
				DrawMj(canvas, game.players[0].HandMj, changePix_X(800) - mjwidth + 0, baseY - mjheight, 0);
				}
			}
			
		}
		else
		{
			int baseX = nAllLeft + 480 - mjwidth * game.players[0].CardNum - mjwidth - 10;

			// After a win the hand is shifted right to fill the space where the drawn tile would
			// be.
			if (game.players[0].bhu) {
				baseX = nAllLeft + (480 - mjwidth * game.players[0].CardNum);
			}
			int baseY = nAllTop + (320 - mjheight);

			for (int i = 0; i < game.players[0].CardNum; i++) {
				if (bLocked && game.players[0].SelectIndex == i) {
					DrawMj(canvas, game.players[0].Mj[i], baseX + mjwidth * i, baseY
							- mjheight, 0);
				}
			}

			if (game.players[0].bHand) {
				if (bLocked && game.players[0].SelectIndex == game.players[0].CardNum) {
					DrawMj(canvas, game.players[0].HandMj, nAllLeft + (480 - mjwidth)
							+ 0, baseY - mjheight, 0);
				}
			}
		}
		
	}

	/** 庄家标记图片 */
	Bitmap bmpZhuang;

	/** 流局时的结算底图 */
	Bitmap bmpTable;

	/** 按钮数组（5号为开始按钮） */
	BitButtonArray ContrlButton;

	/** 结算面板中已绘制的番种数量 */
	int fanDrawn;

	int[] values;


		/** 绘制各玩家当前打出的牌（按座位朝向显示在不同位置）
	 * @param c 绘制用的画布对象
	 */
	public void DrawPlayCurrMjPad(Canvas c)
	{	
		int tx=0;
		int ty=0;
		for (int i=0;i<4;i++) 
		{
			if(game.players[i].bDrawPlay)
			{
				
				switch(i){
				case 0:
					tx=nAllLeft+600;
					ty=nAllTop+450;
					DrawMj(c,game.players[i].PlayedMj, tx, ty,0);
					break;
				case 1:
					tx=nAllLeft+1000;
					ty=nAllTop+250;
					DrawMj(c,game.players[i].PlayedMj, tx, ty,0);
					break;
				case 2:
					tx=nAllLeft+590;
					ty=nAllTop+100+30;
					DrawMj(c,game.players[i].PlayedMj, tx, ty,0);
					
					break;
				case 3:
					tx=nAllLeft+190;
					ty=nAllTop+280;
					DrawMj(c,game.players[i].PlayedMj, tx, ty,0);
					
					break;
				}
				
			}
		}
	}

		/**
	 * 绘制结算面板：胡牌玩家的番种、手牌，以及各家分数和倍数
	 *
	 * @param c 绘制用的画布对象
	 */
	public void DrawScore(Canvas c)
	{
		int rank=0;
		if(game.gameState ==  2)						//如果可以显示积分
		{
			if(bDrawScore) 						//如果绘制积分面板标识
			{	
				// 记分板绘制起点
				int yb = nAllTop + 0 + Utils.changePix_Y(15);
				int xb = nAllLeft + 0+Utils.changePix_X(50);

				Paint pt=new Paint();
				pt.setColor(Color.WHITE);
				pt.setTextSize(Utils.changePix_Y(22));
				pt.setAntiAlias(true);
				pt.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
				// When more than one seat has bhu set, the loop keeps the highest seat index.
				int BrightCounter=-1;
				for(int i=0;i<4;i++)								
					if(game.players[i].bhu)
						BrightCounter=i;
				
					// A drawn hand needs only the banner and button 5 to start the next hand.
					if(-1 == BrightCounter)							//如果流局
					{
						Utils.JoyDraw(c,huangzhuangBitmap, nAllLeft + 0 , (int)Utils.changePix_Y(190),null);			//绘出流局底图背景
						buttonArray.GetButton(5).Visibled = true;																				//显示开始按钮
					}
					else
					{
					// Everything below is laid out from xb and yb, which sit in the 800x480 design
					// space offset by nAllLeft and nAllTop.
					Utils.JoyDraw(c, bmpScoreBg, nAllLeft + 0 , (int)   (0),null);
					/*************** 底牌查看提示文字 ***************/
					pt.setColor(Color.YELLOW);
					c.drawText("触摸屏幕查看底牌",Utils.changePix_X(400), Utils.changePix_Y(125) , pt);
					pt.setColor(Color.WHITE);
					c.drawText(RoleName[engine.randomIds[BrightCounter]],xb + Utils.changePix_X(30), Utils.changePix_Y(90) + 0,pt);
						int nExtX=0;
					// Fans 0..8 of the winner: each set flag draws its name followed by a
					// multiplier, 1 for fan 0 and 10 for the rest, with 75 design pixels between
					// entries.
					for (int i = 0; i <= 8; i++)
					{	
						if (game.players[BrightCounter].fanFlags[i])//番种绘制
						{
							c.drawText(FanName[i],xb + Utils.changePix_X(30) + nExtX, Utils.changePix_Y(125) + 0,pt);//显示文字
							nExtX += Utils.changePix_X(75);
							String strScore = String.valueOf((i == 0) ? 1 : 10);
							c.drawText(strScore , xb + Utils.changePix_X(40) + nExtX, Utils.changePix_Y(125) + 0,pt);//显示倍数
						}
					}
					// fanValues[8] is the only entry checked for the value 1 here; it adds a
					// separate doubling label.
					if(game.players[BrightCounter].fanValues[8]==1)
						c.drawText("硬胡 X2", xb + Utils.changePix_X(80) + nExtX, Utils.changePix_Y(130) + 0,pt);
					rank=Utils.changePix_X(30)+xb;
					int ty = Utils.changePix_Y(138)  +0;			//手牌输出区域
					int tmpx = rank;
					int tmpy = ty;
					int nTemp;
					// With no grouped winning sets (maxGetMjNum 0), the open melds are followed by
					// the raw hand. Otherwise the grouped sets replace the hand.
					if (0 == game.players[BrightCounter].maxGetMjNum)
					{
						for(int i=0;i<game.players[BrightCounter].gMjNum;i++)
						{
							if(game.players[BrightCounter].gMj[i].kind<=3)
							{
								for (int j = 0; j < game.players[BrightCounter].gMj[i].kind; j++)
								{
									DrawCCMj(c, game.players[BrightCounter].gMj[i].cards[j], tmpx, tmpy, 0);
									tmpx += bottomGivedBitmaps[0].getWidth();
								}
							}
							else
							{
								for (int j = 0; j < 3; j++)
								{
									DrawCCMj(c, game.players[BrightCounter].gMj[i].cards[j], tmpx, tmpy, 0);
									tmpx += bottomGivedBitmaps[0].getWidth();
								}
								// A kong draws three tiles and then its fourth tile over the
								// middle one, 12 design pixels higher.
								DrawCCMj(c, game.players[BrightCounter].gMj[i].cards[3], tmpx-bottomGivedBitmaps[0].getWidth()*2, tmpy-Utils.changePix_Y(12), 0);
							
							}
							tmpx = tmpx + Utils.changePix_X(3);
						}
						for(int i=0;i<game.players[BrightCounter].CardNum;i++)
						{
							DrawCCMj(c, game.players[BrightCounter].Mj[i], tmpx, tmpy, 0);
							tmpx += bottomGivedBitmaps[0].getWidth();
						}
					}
					else
					{
						for(int i=0;i<game.players[BrightCounter].gMjNum;i++)
						{
							if(game.players[BrightCounter].gMj[i].kind<=3)
							{
								for (int j = 0; j < game.players[BrightCounter].gMj[i].kind; j++)
								{
									DrawCCMj(c, game.players[BrightCounter].gMj[i].cards[j], tmpx, tmpy, 0);
									tmpx += bottomGivedBitmaps[0].getWidth();
								}
							}
							else
							{
								for (int j = 0; j < 3; j++)
								{
									DrawCCMj(c, game.players[BrightCounter].gMj[i].cards[j], tmpx, tmpy, 0);
									tmpx += bottomGivedBitmaps[0].getWidth();
								}
								DrawCCMj(c, game.players[BrightCounter].gMj[i].cards[3], tmpx-bottomGivedBitmaps[0].getWidth()*2, tmpy-Utils.changePix_Y(12), 0);
							
							}
							tmpx = tmpx + Utils.changePix_X(3);
						}
						// In grouped sets, a slot whose flag is 1 is drawn as the CaiShen tile
						// instead of its stored card.
						for(int i=0;i<game.players[BrightCounter].maxGetMjNum;i++)
						{
							if(game.players[BrightCounter].m_MaxGetMj[i].kind<=3)
							{
								for (int j = 0; j < game.players[BrightCounter].m_MaxGetMj[i].kind; j++)
								{
									CharPair tile;
									if (1 == game.players[BrightCounter].m_MaxGetMj[i].flags[j]) tile = game.m_CaiShen;
									else tile=game.players[BrightCounter].m_MaxGetMj[i].cards[j];
									DrawCCMj(c, tile, tmpx, tmpy, 0);
									tmpx += bottomGivedBitmaps[0].getWidth();
								}
							}
							else
							{
								for (int j = 0; j < game.players[BrightCounter].m_MaxGetMj[i].kind; j++)
								{
									CharPair tile;
									if (1 == game.players[BrightCounter].m_MaxGetMj[i].flags[j]) tile = game.m_CaiShen;
									else tile=game.players[BrightCounter].m_MaxGetMj[i].cards[j];
									DrawCCMj(c, tile, tmpx, tmpy, 0);
									tmpx += bottomGivedBitmaps[0].getWidth();
								}
								CharPair tile;
								if (1 == game.players[BrightCounter].m_MaxGetMj[i].flags[3]) tile = game.m_CaiShen;
								else tile=game.players[BrightCounter].m_MaxGetMj[i].cards[3];
								DrawCCMj(c, tile, tmpx-bottomGivedBitmaps[0].getWidth()*2, tmpy-Utils.changePix_Y(12), 0);
							}
							tmpx = tmpx + Utils.changePix_X(3);
						}
					}
					// The winning tile is drawn 100 design pixels after the last set.
					tmpx=tmpx + Utils.changePix_X(100);
					DrawCCMj(c,game.players[BrightCounter].humj, tmpx, tmpy, 0);
					int offset_Y = 0;
					// Rows for seats 0..3 sit at 185, 257, 330 and 402 design pixels plus yb and
					// 20.
					for(int i=0;i<4;i++)
					{	
						switch(i)
						{
						case 0:
							nTemp=185;
							offset_Y = Utils.changePix_Y(nTemp);
							break;
						case 1:
							nTemp=257;
							offset_Y = Utils.changePix_Y(nTemp);
							break;
						case 2:
							nTemp=330;
							offset_Y = Utils.changePix_Y(nTemp);
							break;
						case 3:
							nTemp=402;
							offset_Y = Utils.changePix_Y(nTemp);
							break;
						}
						offset_Y = offset_Y + yb + Utils.changePix_Y(20);
						// The dealer marker goes beside the seat whose index equals statusValue.
						if(game.statusValue == i) Utils.JoyDraw(c, this.dealerBitmap, xb + 0 - Utils.changePix_X(50), offset_Y, null);
					
						c.drawText(RoleName[engine.randomIds[i]] ,xb +Utils.changePix_X(50) ,offset_Y,pt);
						c.drawText(Integer.toString(game.players[i].currscore),xb +Utils.changePix_X(350) ,offset_Y,pt);
						
						rank = xb + Utils.changePix_X(50);
						// Multiplier items 0..7: each nonzero fanValues[m] draws its name and 2 to
						// the power fanValues[m]; for example a value of 2 gives X4.
						for (int m = 0; m < 8; m++)
						{
							if (game.players[i].fanValues[m] > 0)
							{
								if(4 == m)																										//第4项按实际次数绘制
								{
									// Item 4 is overwritten with fanTotal inside the game state
									// itself, so the new value stays until GetPlayerScore reads
									// scores again.
									game.players[i].fanValues[m] = game.players[i].fanTotal;
								}
								// t doubles once per count: a count of 3 gives 8.
								int t =1;
 								for (int j = 0; j < game.players[i].fanValues[m]; j++)
									t *= 2;
								
								c.drawText(wuHanFanName[m],rank ,offset_Y + Utils.changePix_Y(30),pt);
								rank += Utils.changePix_X(50) ;
								// Item 0 shows X2 regardless of its count unless firstFanByTimes
								// is set.
								if(m == 0 && !game.firstFanByTimes)
									t = 2;
								// Items 6 and 7 show X1.5 when the winner's fan total is 10 or
								// more.
								if(  game.players[BrightCounter].fan >= 10  && ( m == 6 || m == 7 ))
								{
									c.drawText(" X1.5" ,rank + Utils.changePix_X(10) ,offset_Y+Utils.changePix_Y(32),pt);
								}						
								else
								{
									String temp = " X";
									c.drawText(temp + String.valueOf(t) ,rank + Utils.changePix_X(10) ,offset_Y+Utils.changePix_Y(32),pt);
								}
								rank += Utils.changePix_X(60);
							}
						}
					}
					// Message 21 is sent once per settlement; drawSezi sets bShowHand again at the
					// next dice phase.
					if(bShowHand)  //只发送一次
					{
						engine.handler.sendEmptyMessage(21);
						bShowHand=false;
					}
				}	
			}
		}
	}


		/** 绘制游戏结束时的结算弹窗（胜负信息、各玩家分数、胡牌玩家手牌和番种）
	 * @param canvas 绘制用的画布对象
	 */
	public void DrawScoreH(Canvas canvas) {
		Paint pt;
		int xb, yb;// 定义记分表的起始绘制位置，basepoint
		int BrightCounter;
		int offset_Y = 0;
		int nTemp = 0;
		/** 是否到了结算显示阶段 */
		if (game.gameState != 2)
			return;

		// 记分板按 800x480 居中绘制
		yb = (engine.screenHeight - 480) / 2 + nAllTop;
		// Example on 1280x720, where nAllLeft and nAllTop are 0: xb = (1280-800)/2 = 240 and yb =
		// (720-480)/2 = 120.
		xb = (engine.screenWidth - 800) / 2 + nAllLeft;
		/** 画笔初始化 */
		pt = new Paint();
		pt.setColor(Color.WHITE);
		pt.setTextSize(22);
		pt.setAntiAlias(true);

		/** 找到胡牌玩家的索引 */
		BrightCounter = -1;
		// As in DrawScore, the highest seat with bhu set is taken as the winner.
		for (int i = 0; i < 4; i++)
			if (game.players[i].bhu)
				BrightCounter = i;

		// A drawn hand shows only the banner and skips the one-shot handler message.
		if (-1 == BrightCounter) {// 如果流局，只显示流局背景
			Utils.JoyDraw(canvas, huangzhuangBitmap, xb, yb, null);
			return;
		}

		/** 绘制结算背景图 */
		Utils.JoyDraw(canvas, bmpScoreBg, xb, yb, null);
		/** 番数 */
		canvas.drawText(String.valueOf(game.players[BrightCounter].fan),xb + 112 ,yb + 460,pt);

		/** 各家分数 */
		pt.setColor(Color.WHITE);
		for (int i = 0; i < 4; i++)
		{
			// Score rows sit at 216, 252, 290 and 324 pixels below yb.
			if (0 == i)
				offset_Y = 216;
			else if (1 == i)
				offset_Y = 252;
			else if (2 == i)
				offset_Y = 290;
			else if (3 == i)
				offset_Y = 324;
			// Seat 0 is always labelled with the fixed first-person string; other seats use
			// engine.playerNames online and RoleName offline.
			offset_Y = yb + offset_Y + 20;
			String strName;
			/* 玩家名字 */
			if (i == 0)
				strName = "我";
			else if (engine.loggedIn) {
				strName = engine.playerNames[i];
			} else {
				strName = RoleName[engine.randomIds[i]];
			}
			canvas.drawText(strName, xb + 370, offset_Y, pt);

			canvas.drawText(Integer.toString(game.players[i].currscore),xb +570,offset_Y,pt);
		}
		// p is the winner; the winning tile goes in the panel's top right.
		Player p = game.players[BrightCounter];
		/** 绘制胡的那张牌 */
		DrawCCMj(canvas, p.humj, xb + 567, yb + 28, 0);
		/** 手牌,暗刻,明刻,碰杠 */
		int tx = xb + 45;
		int ty = yb + 96;
		/** 胡牌后，所有手牌牌型展示 */
		if (0 == p.maxGetMjNum)
		{
			// Same hand layout as DrawScore, but in unscaled pixels: 3-pixel gaps between sets and
			// a kong's fourth tile 12 pixels up.
			for (int i = 0; i < p.gMjNum; i++) {
				if (p.gMj[i].kind <= 3) {
					for (int j = 0; j < p.gMj[i].kind; j++) {
						DrawCCMj(canvas, p.gMj[i].cards[j], tx, ty, 0);
						tx += bottomGivedBitmaps[0].getWidth();
					}
				} else {
					for (int j = 0; j < 3; j++) {
						DrawCCMj(canvas, p.gMj[i].cards[j], tx, ty, 0);
						tx += bottomGivedBitmaps[0].getWidth();
					}
					DrawCCMj(canvas, p.gMj[i].cards[3], tx
							- bottomGivedBitmaps[0].getWidth() * 2,
							ty - 12, 0);
				}
				tx += 3;
			}
			for (int i = 0; i < p.CardNum; i++) {
				DrawCCMj(canvas, p.Mj[i], tx, ty, 0);
				tx += bottomGivedBitmaps[0].getWidth();
			}

		} else {
			for (int i = 0; i < p.gMjNum; i++) {
				if (p.gMj[i].kind <= 3) {
					for (int j = 0; j < p.gMj[i].kind; j++) {
						DrawCCMj(canvas, p.gMj[i].cards[j], tx, ty, 0);
						tx += bottomGivedBitmaps[0].getWidth();
					}
				} else {
					for (int j = 0; j < 3; j++) {
						DrawCCMj(canvas, p.gMj[i].cards[j], tx, ty, 0);
						tx += bottomGivedBitmaps[0].getWidth();
					}
					DrawCCMj(canvas, p.gMj[i].cards[3], tx
							- bottomGivedBitmaps[0].getWidth() * 2,
							ty - 12, 0);
				}
				tx += 3;
			}
			// Grouped sets are drawn with their stored cards; unlike DrawScore, a flagged slot is
			// not swapped for CaiShen.
			for (int i = 0; i < p.maxGetMjNum; i++) {
				if (p.m_MaxGetMj[i].kind <= 3) {
					for (int j = 0; j < p.m_MaxGetMj[i].kind; j++) {
						DrawCCMj(canvas, p.m_MaxGetMj[i].cards[j], tx, ty, 0);
						tx += bottomGivedBitmaps[0].getWidth();
					}
				} else {
					for (int j = 0; j < p.m_MaxGetMj[i].kind; j++) {
						DrawCCMj(canvas, p.m_MaxGetMj[i].cards[j], tx, ty, 0);
						tx += bottomGivedBitmaps[0].getWidth();
					}

					DrawCCMj(canvas, p.m_MaxGetMj[i].cards[3], tx
							- bottomGivedBitmaps[0].getWidth() * 2,
							ty - 12, 0);

				}
				tx += 3;
			}
		}
		// A seat holding flowers sets fan 81 on the Player itself, so the flag stays after
		// drawing.
		if (p.m_nBuhua > 0)
			p.fanFlags[81] = true;

		/** 跳过前 fanSkip 个番种，最多绘制 delayTime 个 */
		fanSeen = 0;
		// fanDrawn counts the lines shown on this page.
		fanDrawn = 0;
		int tt = yb + 156;
		int dt = tt + 30;
		int dl = xb + 60;

		// Fan flags 1..88 are walked in order; index 0 is not listed here.
		for (int i = 1; i <= 88; i++)
		{
			if (p.fanFlags[i])
			{
				fanSeen++;
				// The first fanSkip set fans are counted but not drawn, which pages the list.
				if (fanSeen > this.fanSkip) {
					fanDrawn++;
					if (fanDrawn >= (this.delayTime + 1))
						break;
					canvas.drawText(FanName[i], dl, dt, pt);
					nTemp = 88;
					// Point value by fan index band: 1..7 give 88, 8..13 give 64, and so on down
					// to 69 and above, which give 1. For example fan 40 falls in 39..47 and shows
					// 8.
					if (i > 7) {
						if (i <= 13)
							nTemp = 64;
						else if (i <= 15)
							nTemp = 48;
						else if (i <= 18)
							nTemp = 32;
						else if (i <= 27)
							nTemp = 24;
						else if (i <= 33)
							nTemp = 16;
						else if (i <= 38)
							nTemp = 12;
						else if (i <= 47)
							nTemp = 8;
						else if (i <= 54)
							nTemp = 6;
						else if (i <= 58)
							nTemp = 4;
						else if (i <= 68)
							nTemp = 2;
						else
							nTemp = 1;
					}
					// Fan 81 shows the flower count instead of its band value.
					if (i == 81)
						nTemp = p.m_nBuhua;
					
					canvas.drawText(Integer.toString(nTemp), dl + 190, dt, pt);
					dt += 25;
				}
			}
		}
		// As in DrawScore, message 21 goes out once per settlement.
		if(bShowHand)  //只发送一次
		{
			engine.handler.sendEmptyMessage(21);
			bShowHand=false;
		}
		return;
	}


		/** 绘制各玩家的数字信息、财神牌，以及庄家标记和其旁边的数字
	 *
	 * @param c 绘制用的画布对象
	 */
	public void DrawText(Canvas c) {
		Utils.JoyDraw(c, buhuaBitmap, 
				nAllLeft + Utils.changePix_X(0), nAllTop + Utils.changePix_Y(270),null);
		this.DrawNum(c, game.players[0].resultValue, nAllLeft + Utils.changePix_X(36), nAllTop + Utils.changePix_Y(275));
		this.DrawNum(c, game.players[0].resultExtra, nAllLeft + Utils.changePix_X(36), nAllTop + Utils.changePix_Y(305));

		Utils.JoyDraw(c, buhuaBitmap, nAllLeft + Utils.changePix_X(600), nAllTop + Utils.changePix_Y(47),null);
		this.DrawNum(c, game.players[2].resultValue, nAllLeft + Utils.changePix_X(636), nAllTop + Utils.changePix_Y(52));
		this.DrawNum(c, game.players[2].resultExtra, nAllLeft + Utils.changePix_X(636), nAllTop + Utils.changePix_Y(82));

		Utils.JoyDraw(c, buhuaBitmap, nAllLeft + Utils.changePix_X(728), nAllTop + Utils.changePix_Y(95),null);
		this.DrawNum(c, game.players[1].resultValue, nAllLeft + Utils.changePix_X(764), nAllTop + Utils.changePix_Y(100));
		this.DrawNum(c, game.players[1].resultExtra, nAllLeft + Utils.changePix_X(764), nAllTop + Utils.changePix_Y(130));

		Utils.JoyDraw(c, buhuaBitmap, nAllLeft + 0, nAllTop + Utils.changePix_Y(85),null);
		this.DrawNum(c, game.players[3].resultValue, nAllLeft + 0 + Utils.changePix_X(36), nAllTop + Utils.changePix_Y(90));
		this.DrawNum(c, game.players[3].resultExtra, nAllLeft + 0 + Utils.changePix_X(36), nAllTop + Utils.changePix_Y(120));

		// 显示财神牌
		if(game.m_nMiniFan == 0 && game.g_bUseCaiShen == true)
		{
			// Shown only when m_nMiniFan is 0 and CaiShen is in use, both values from the state
			// buffer.
			Utils.JoyDraw(c, caishenBitmap, nAllLeft + Utils.changePix_X(720), nAllTop + Utils.changePix_Y(281),null);
			DrawCCMj(c,game.m_CaiShen,  Utils.changePix_X(755), Utils.changePix_Y(285), 0);
		}
		// statusValue is the dealer's seat; the count is drawn right of the marker only when it is
		// above 0.
		switch(game.statusValue)
		{// 庄家标记
		case 0:
			Utils.JoyDraw(c, this.dealerBitmap,nAllLeft +
					Utils.changePix_X(144) , nAllTop + Utils.changePix_Y(361),null);
			if (game.zhuangCount > 0)
				DrawNum(c, game.zhuangCount, nAllLeft + Utils.changePix_X(144)
						+ dealerBitmap.getWidth(), nAllTop + Utils.changePix_Y(361) );
			break;
		case 1:
			Utils.JoyDraw(c, this.dealerBitmap, nAllLeft + Utils.changePix_X(720) , nAllTop + Utils.changePix_Y(150),null);
			if (game.zhuangCount > 0)
				DrawNum(c, game.zhuangCount, nAllLeft + Utils.changePix_X(720)
						+ dealerBitmap.getWidth(), nAllTop + Utils.changePix_Y(150) );
			break;
		case 2:
			Utils.JoyDraw(c, this.dealerBitmap, nAllLeft + Utils.changePix_X(580), nAllTop + Utils.changePix_Y(75),null);
			if (game.zhuangCount > 0)
				DrawNum(c, game.zhuangCount, nAllLeft + Utils.changePix_X(580)
						+ dealerBitmap.getWidth(), nAllTop + Utils.changePix_Y(75));
			break;
		case 3:
			Utils.JoyDraw(c, this.dealerBitmap, nAllLeft + Utils.changePix_X(45) , nAllTop + Utils.changePix_Y(150),null);
			if (game.zhuangCount > 0)
				DrawNum(c, game.zhuangCount, nAllLeft + Utils.changePix_X(45)
						+ dealerBitmap.getWidth(), nAllTop + Utils.changePix_Y(150) );
			break;
		}
		return;
	}

	int auxState;

	
	/**
	 * Draws the ting badge in front of each seat whose bting flag is set, at design-space
	 * positions scaled to the screen.
	 */
	public void DrawTing(Canvas canvas) {
		int x=changePix_X(744, nWidth), y=changePix_Y(340, nHeight);
		int x1=changePix_X(296, nWidth), y1=changePix_Y(106, nHeight);
		int x2=changePix_X(624, nWidth), y2=changePix_Y(117, nHeight);
		int x3=changePix_X(140, nWidth), y3=changePix_Y(117, nHeight);

		if (game.players[0].bting)
			Utils.JoyDraw(canvas, tingBitmap, x, y, null);
		if (game.players[2].bting)
			Utils.JoyDraw(canvas, tingBitmap, x1, y1, null);
		if (game.players[1].bting)
			Utils.JoyDraw(canvas, tingBitmap, x2, y2, null);
		if (game.players[3].bting)
			Utils.JoyDraw(canvas, tingBitmap, x3, y3, null);
	}

	
	/**
	 * Picks one of two Utils decoders, depending on whether the application's recorded screen size
	 * is exactly 1280x720.
	 */
	public Bitmap From1280(android.content.res.Resources res, int id) {
		// 1280x720屏，用1280x720的分解图
		if (MelsaliaApplication.getInstance().screenWidth == 1280
			&& MelsaliaApplication.getInstance().screenHeight == 720)
			return Utils.decodeBgResource123(res, id);
		// 非1280x720的，解码1280x图片
		return Utils.decode1280x(res, id);
	}


	/**
	 * Hit test like ChooseMj, but it returns the slot index instead of copying the tile:
	 * 0..CardNum-1 for the hand, CardNum for the drawn tile, and -1 for a miss or a disabled slot.
	 */
	public int GetChoose(int x, int y) {
		int left, top;
		if (nWidth >= 800) {
			left = 0 + changePix_X(800) - mjwidth * game.players[0].CardNum - mjwidth
					- changePix_X(20);
			top = changePix_Y(480) - mjheight - changePix_Y(10);

		} else {
			// Small screens measure the row from nHeight and not from nAllTop, so the row sits 10
			// pixels above the real bottom edge.
			left = nAllLeft + 480 - mjwidth * game.players[0].CardNum - mjwidth - 10;
			top = nHeight - mjheight - 10;
		}

		if (x < left)
			return -1;

		if (y < top || y > top + mjheight)
			return -1;

		// Example: with left 150, mjwidth 45 and 13 tiles, x = 340 gives (340-150)/45 = 4.
		if (x <= left + mjwidth * game.players[0].CardNum) {
			int index = (x - left) / mjwidth;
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


	/**
	 * Reads the engine's state dump from cardBuf into Game, the Players and the button array. The
	 * read order must match the order the engine writes the buffer in. The method is synchronized
	 * so two callers on this view cannot run it at the same time.
	 */
	public synchronized void GetGameInfo() {
		int i, j, m;
		int t = 0;
		// Everything below depends on this call filling cardBuf from index 0.
		engine.whgetgameinfo(cardBuf);

		// Header layout: gameState; 72 wall slots; deckFlag; m_nMiniFan; CaiShen flag; CaiShen
		// suit, then rank; headerValue. Player data then starts at a fixed index, 100.
		game.gameState = cardBuf[t++];
		if (game.gameState == 2) {
			buttonArray.GetButton(5).Visibled = false;
			game.gameOver = true;
			GetPlayerScore();
		}

		// The 72 wall values feed the wall drawing and the remaining-tile count in onDraw.
		for (i = 0; i < 72; i++) {
			game.deckInfo[i] = cardBuf[t++];
		}

		if (cardBuf[t++] == 1) {
			game.deckFlag = true;
		} else {
			game.deckFlag = false;
		}

		// Flags arrive as chars and only the value 1 counts as true.
		game.m_nMiniFan = cardBuf[t++];

		if (cardBuf[t++] == 1) {
			game.g_bUseCaiShen = true;
		} else {
			game.g_bUseCaiShen = false;
		}

		// CaiShen arrives suit first, while most tiles below arrive rank first.
		game.m_CaiShen.second = cardBuf[t++];
		game.m_CaiShen.first = cardBuf[t++];
		game.headerValue = cardBuf[t++];

		// per-player data starts at a fixed offset
		t = 100;
		// Per-seat records are variable length, so t advances through each one and no seat's data
		// has a fixed index.
		for (i = 0; i < 4; i++) {
			// Record: CardNum, then one (rank, suit) pair per hand tile.
			game.players[i].CardNum = cardBuf[t++];

			for (j = 0; j < game.players[i].CardNum; j++) {
				// first is the rank and second the suit, as DrawCCMj reads them.
				game.players[i].Mj[j].first = cardBuf[t++];
				game.players[i].Mj[j].second = cardBuf[t++];
			}

			if (cardBuf[t++] == 1)
				game.players[i].bHand = true;
			else
				game.players[i].bHand = false;

			game.players[i].HandMj.first = cardBuf[t++];
			game.players[i].HandMj.second = cardBuf[t++];

			game.players[i].gMjNum = cardBuf[t++];
			// Each meld is kind and source, then four slots of (rank, suit, flag, source rank,
			// source suit), 22 chars per meld.
			for (j = 0; j < game.players[i].gMjNum; j++) {
				game.players[i].gMj[j].kind = cardBuf[t++];
				game.players[i].gMj[j].source = cardBuf[t++];

				for (m = 0; m < 4; m++) {
					game.players[i].gMj[j].cards[m].first = cardBuf[t++];
					game.players[i].gMj[j].cards[m].second = cardBuf[t++];

					game.players[i].gMj[j].flags[m] = cardBuf[t++];

					game.players[i].gMj[j].sourceCards[m].first = cardBuf[t++];
					game.players[i].gMj[j].sourceCards[m].second = cardBuf[t++];
				}
			}
			// The discard count, then one (rank, suit) pair per discard.
			game.players[i].GivedMjNum = cardBuf[t++];
			for (j = 0; j < game.players[i].GivedMjNum; j++) {
				game.players[i].GivedMj[j].first = cardBuf[t++];
				game.players[i].GivedMj[j].second = cardBuf[t++];
			}
			if (cardBuf[t++] == 1)
				game.players[i].bDrawPlay = true;
			else
				game.players[i].bDrawPlay = false;

			game.players[i].PlayedMj.first = cardBuf[t++];
			game.players[i].PlayedMj.second = cardBuf[t++];
			// When several seats show a discard, the highest seat's tile becomes lastPlayedMj,
			// which the chi checks below and onDraw rely on.
			if (game.players[i].bDrawPlay) {
				game.lastPlayedMj.second = game.players[i].PlayedMj.second;
				game.lastPlayedMj.first = game.players[i].PlayedMj.first;
			}
			
			// The action code here is replaced again whenever OnTimer receives result 2.
			game.players[i].action = cardBuf[t++];

			// one unused entry is skipped
			t += 1;

			// bting is reset on every read.
			game.players[i].bting = false;

			if (cardBuf[t++] == 1)
				game.players[i].canClaim = true;
			else
				game.players[i].canClaim = false;

			if (cardBuf[t++] == 1)
				game.players[i].canChi = true;
			else
				game.players[i].canChi = false;

			// CardNum + 1 enabled flags are read: one per hand slot plus one for the drawn tile at
			// index CardNum.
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

			game.players[i].huSource.first = cardBuf[t++];
			game.players[i].huSource.second = cardBuf[t++];

			// Grouped winning sets follow the same 22-char layout as melds.
			game.players[i].maxGetMjNum = cardBuf[t++];
			for (j = 0; j < game.players[i].maxGetMjNum; j++) {
				game.players[i].m_MaxGetMj[j].kind = cardBuf[t++];
				game.players[i].m_MaxGetMj[j].source = cardBuf[t++];

				for (m = 0; m < 4; m++) {
					game.players[i].m_MaxGetMj[j].cards[m].first = cardBuf[t++];
					game.players[i].m_MaxGetMj[j].cards[m].second = cardBuf[t++];

					game.players[i].m_MaxGetMj[j].flags[m] = cardBuf[t++];

					game.players[i].m_MaxGetMj[j].sourceCards[m].first = cardBuf[t++];
					game.players[i].m_MaxGetMj[j].sourceCards[m].second = cardBuf[t++];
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
			// The winning tile shown by the drawing code is a copy of huSource.
			game.players[i].humj.second = game.players[i].huSource.second;
			game.players[i].humj.first = game.players[i].huSource.first;
		}

		// Buttons 0..7 each take a visible flag and an enabled flag, so the engine controls the
		// start button (5) as well.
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

		// shown positions the chi option buttons, starting one 120-pixel step left of x 680.
		int shown = 1;
		buttonArray.GetButton(4).Visibled = false;
		buttonArray.GetButton(7).Visibled = false;
		discardButton.Visibled = false;
		
		// When the cancel button is up, each claim button stays visible only if enabled. They are
		// laid out leftward from cancel at design x 680, 75 pixels apart, in the order cancel, hu,
		// ting, gang, peng, chi.
		if (buttonArray.GetButton(3).Visibled) {
			buttonArray.GetButton(6).Visibled = buttonArray.GetButton(6).Enabled;
			
			//按钮状态
			buttonArray.GetButton(0).Visibled = buttonArray.GetButton(0).Enabled;
			buttonArray.GetButton(1).Visibled = buttonArray.GetButton(1).Enabled;
			buttonArray.GetButton(7).Visibled = buttonArray.GetButton(7).Enabled;
			buttonArray.GetButton(2).Visibled = buttonArray.GetButton(2).Enabled;
			
			// visible buttons are laid out leftwards from button 3
			int slot = 0;
			// Example: with cancel, hu and peng visible, cancel is at 680, hu at 605 and peng at
			// 530 design pixels, all at y 300.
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
		
		// Trailer: current tile index, two dice points, dice animation frame, dealer seat, three
		// flags, then the two gang-marker tiles, each suit first.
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

		// isGang compares against these two tiles when hasGangTiles is set.
		game.seziMj[0].second = cardBuf[t++];
		game.seziMj[0].first = cardBuf[t++];
		game.seziMj[1].second = cardBuf[t++];
		game.seziMj[1].first = cardBuf[t++];

		// The three chi option buttons start hidden and are shown below only where a sequence is
		// possible.
		buttonArray.GetButton(11).Visibled = false;
		buttonArray.GetButton(12).Visibled = false;
		buttonArray.GetButton(13).Visibled = false;
		// 吃
		if (game.players[0].canChi && buttonArray.GetButton(3).Visibled) {
			// Options appear only when the engine offers chi, cancel is up and the single chi
			// button is not shown.
			if (!buttonArray.GetButton(6).Visibled) {
				// Option 11 uses the discard as the high tile; for example a discarded rank 5
				// needs ranks 3 and 4 of that suit in hand.
				if (game.lastPlayedMj.first >= 3) {
					if (game.players[0].TheMjCount(game.lastPlayedMj.second, game.lastPlayedMj.first - 2) > 0
							&& game.players[0].TheMjCount(game.lastPlayedMj.second, game.lastPlayedMj.first - 1) > 0)
						buttonArray.GetButton(11).Visibled = true;
				}

				// Option 12 uses the discard as the middle tile: a 5 needs a 4 and a 6.
				if (game.lastPlayedMj.first >= 2 && game.lastPlayedMj.first <= 8) {
					if (game.players[0].TheMjCount(game.lastPlayedMj.second, game.lastPlayedMj.first - 1) > 0
							&& game.players[0].TheMjCount(game.lastPlayedMj.second, game.lastPlayedMj.first + 1) > 0)
						buttonArray.GetButton(12).Visibled = true;
				}

				// Option 13 uses the discard as the low tile: a 5 needs a 6 and a 7.
				if (game.lastPlayedMj.first <= 7) {
					if (game.players[0].TheMjCount(game.lastPlayedMj.second, game.lastPlayedMj.first + 1) > 0
							&& game.players[0].TheMjCount(game.lastPlayedMj.second, game.lastPlayedMj.first + 2) > 0)
						buttonArray.GetButton(13).Visibled = true;
				}

				// Visible options go leftward from design x 560 in 120-pixel steps; onDraw draws
				// the tile preview for each at the same spots plus 5.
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


	/**
	 * Reads the settlement scores from the engine into each Player: 22 ints per seat (currscore,
	 * fan, score, nine fan flags, nine fan values, fanTotal), followed by one trailing value that
	 * is only logged.
	 */
	public void GetPlayerScore() {
		int i, j, m;

		// A fresh int array of 600 is filled on each call; the four records use 88 of it.
		int[] src = new int[600];
		engine.whgetgamepalyerscore(src);

		int offset = 0;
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

		// The trailing value only goes to the log.
		TLog.e("score_end", String.valueOf(src[offset++]));
	}

	Bitmap huangzhuangBitmap;

	Bitmap[] numberBitmaps;

	Bitmap buhuaBitmap;

	Bitmap tingBitmap;

	Bitmap caishenBitmap;

	Bitmap laiziBitmap;

	Bitmap dealerBitmap;

	Bitmap[] windBitmaps;

	Bitmap netStartBitmap;

	Bitmap[] diceFaceBitmaps;

	BitButton huButton;

	BitButton tingButton;

	Bitmap firstTileBitmap;

	Bitmap[] sideBitmaps;

	Bitmap[] northTileBitmaps;

	
	/**
	 * Loads every bitmap, creates the numbered buttons and places them, and fills the per-seat
	 * action anchors. Other members index these arrays by fixed positions, so the load order here
	 * is part of the contract.
	 */
	public void InitBitmap(){
		MelsaliaApplication.getInstance().initWhGameSound();
		// Anchors are scaled from the 800 design width and offset by nAllLeft and nAllTop.
		playerPanels = new IntPairOne[4];
		for(int i = 0 ; i< 4; i++)
			playerPanels[i] = new IntPairOne();
		playerPanels[0].first = Utils.changePix_X( 370 ) + nAllLeft;
		playerPanels[0].second = Utils.changePix_X( 280 ) + nAllTop;
		playerPanels[1].first = Utils.changePix_X( 615 ) + nAllLeft;
		playerPanels[1].second = Utils.changePix_X( 150 ) + nAllTop;
		
		playerPanels[2].first = Utils.changePix_X( 370 ) + nAllLeft;
		playerPanels[2].second = Utils.changePix_X( 75 ) + nAllTop;
		
		playerPanels[3].first = Utils.changePix_X( 130 ) + nAllLeft;
		playerPanels[3].second = Utils.changePix_X( 150 ) + nAllTop;
		
		// button indices follow creation order: 0 peng, 1 gang, 2 hu, 3 cancel, 4 discard,
		// 5 start, 6 chi, 7 ting, 8 help, 9 sound open, 10 sound close, 11-13 chi3
		buttonArray = new BitButtonArray();
		// Each NewButton1280 call adds the next index, so reordering these lines renumbers every
		// button used elsewhere.
		buttonArray.NewButton1280(this.getResources(),R.drawable.btpeng,"");
		buttonArray.NewButton1280(this.getResources(),R.drawable.btgang,"");
		buttonArray.NewButton1280(this.getResources(),R.drawable.bthu,"");
		buttonArray.NewButton1280(this.getResources(),R.drawable.btquxiao,"");
		buttonArray.NewButton1280(this.getResources(),R.drawable.btchupai,"");
		buttonArray.NewButton1280(this.getResources(),R.drawable.btstart,"");
		buttonArray.NewButton1280(this.getResources(),R.drawable.btchi,"");
		buttonArray.NewButton1280(this.getResources(),R.drawable.btting,"");
		buttonArray.NewButton1280(this.getResources(),R.drawable.helpback,"");
		
		buttonArray.NewButton1280(this.getResources(),R.drawable.soundopen,"");
		buttonArray.NewButton1280(this.getResources(),R.drawable.soundclose,"");
		buttonArray.NewButton1280(this.getResources(),R.drawable.chi3,"");
		buttonArray.NewButton1280(this.getResources(),R.drawable.chi3,"");
		buttonArray.NewButton1280(this.getResources(),R.drawable.chi3,"");
		// Start, ting and the claim buttons begin hidden; help (8) is always shown.
		buttonArray.GetButton(7).Visibled = false;
		buttonArray.GetButton(8).Visibled = true;
		buttonArray.GetButton(5).Visibled = false;
		// Buttons 9 and 10 are the two states of one sound toggle sharing a position; the one that
		// shows matches engine.initialized, which gates every sound here.
		if(engine.initialized){
			buttonArray.GetButton(9).Visibled = true;
			buttonArray.GetButton(10).Visibled = false;
		}else{
			buttonArray.GetButton(9).Visibled = false;
			buttonArray.GetButton(10).Visibled = true;
			
		}
		
		// Named references to buttons in the array, so GetGameInfo's visibility changes reach
		// them.
		pengButton = buttonArray.GetButton(0);
		gangButton = buttonArray.GetButton(1);
		huButton = buttonArray.GetButton(2);
		
		cancelButton = buttonArray.GetButton(3);
		discardButton = buttonArray.GetButton(4);
		chiButton = buttonArray.GetButton(6);
		tingButton = buttonArray.GetButton(7);
		buttonArray.GetButton(11).Visibled = false;
		buttonArray.GetButton(12).Visibled = false;
		buttonArray.GetButton(13).Visibled = false;		
		// arrowBitmaps is allocated here and filled at the end of the method.
		arrowBitmaps=new Bitmap[5];
		for(int i=0;i<5;i++)
		{
			buttonArray.GetButton( i).Visibled = false;			
		}		
		chiButton.Visibled = false;
		tingButton.Visibled = false;
		// A local that hides the field: it holds the discard button's row, screen height minus
		// tile height minus 50. mjheight still has its field default here, because tile sizes are
		// read further down.
		int nHeight = 10;
		nHeight = this.nHeight - mjheight - nHeight - 40;
		// Narrow screens place the buttons at unscaled offsets in the 480x320 layout; wider
		// screens scale 800x480 design positions.
		if(engine.screenWidth < 800)
		{
			buttonArray.SetButtonPos(3, nAllLeft + 82, nAllTop + 192);
			buttonArray.SetButtonPos(6, nAllLeft + 134, nAllTop + 192);
			buttonArray.SetButtonPos(0, nAllLeft + 186, nAllTop + 192);
			buttonArray.SetButtonPos(1, nAllLeft + 238, nAllTop + 192);
			buttonArray.SetButtonPos(7, nAllLeft + 290, nAllTop + 192);
			buttonArray.SetButtonPos(2, nAllLeft + 342, nAllTop + 192);
			buttonArray.SetButtonPos(5, nAllLeft + 308, nAllTop + 260);
			// The discard button is centred horizontally using its own bitmap width.
			buttonArray.SetButtonPos(4, (this.nWidth-buttonArray.GetButton(4).bitButton.getWidth()) / 2, nHeight - 30);
			buttonArray.SetButtonPos(8, this.nWidth - buttonArray.GetButton(8).bitButton.getWidth() - 0, 0);
			// Buttons 9 and 10 share one spot left of the help button; only one of them is visible
			// at a time.
			buttonArray.SetButtonPos(9, this.nWidth - 2 * buttonArray.GetButton(8).bitButton.getWidth()  - 10, 0);
			buttonArray.SetButtonPos(10, this.nWidth - 2 * buttonArray.GetButton(8).bitButton.getWidth()  - 10, 0);
		}
		else
		{
			// On wide screens hu (2) and ting (7) share a position, and GetGameInfo repositions
			// the claim buttons whenever cancel is shown.
			buttonArray.SetButtonPos(3, changePix_X(169), changePix_Y(247));
			buttonArray.SetButtonPos(6, changePix_X(252), changePix_Y(247));
			buttonArray.SetButtonPos(0, changePix_X(330), changePix_Y(247));
			buttonArray.SetButtonPos(1, changePix_X(412), changePix_Y(247));
			buttonArray.SetButtonPos(7, changePix_X(494), changePix_Y(247));
			buttonArray.SetButtonPos(2, changePix_X(494), changePix_Y(247));
			buttonArray.SetButtonPos(5, changePix_X(600), changePix_Y(380));
			buttonArray.SetButtonPos(4, (changePix_X(800) - buttonArray.GetButton(4).bitButton.getWidth()) / 2, changePix_Y(329));
			buttonArray.SetButtonPos(8, changePix_X(800) - buttonArray.GetButton(8).bitButton.getWidth() - 0, 0);
			buttonArray.SetButtonPos(9, changePix_X(800) - 2 * buttonArray.GetButton(8).bitButton.getWidth()  - changePix_X(10), 0);
			buttonArray.SetButtonPos(10, changePix_X(800) - 2 * buttonArray.GetButton(8).bitButton.getWidth()  - changePix_X(10), 0);
		}
		// Every image goes through From1280, so sizes follow the chosen decoder.
		tableBitmap = From1280(this.getResources(), R.drawable.table);
		firstTileBitmap = From1280(this.getResources(), R.drawable.psmj1);
		tileBitmaps = new Bitmap[42];
		tileBitmaps[0] = From1280(this.getResources(), R.drawable.psmj1);
		tileBitmaps[1] = From1280(this.getResources(), R.drawable.psmj2);
		tileBitmaps[2] = From1280(this.getResources(), R.drawable.psmj3);
		tileBitmaps[3] = From1280(this.getResources(), R.drawable.psmj4);
		tileBitmaps[4] = From1280(this.getResources(), R.drawable.psmj5);
		tileBitmaps[5] = From1280(this.getResources(), R.drawable.psmj6);
		tileBitmaps[6] = From1280(this.getResources(), R.drawable.psmj7);
		tileBitmaps[7] = From1280(this.getResources(), R.drawable.psmj8);
		tileBitmaps[8] = From1280(this.getResources(), R.drawable.psmj9);
		tileBitmaps[9] = From1280(this.getResources(), R.drawable.psmj10);
		tileBitmaps[10] = From1280(this.getResources(), R.drawable.psmj11);
		tileBitmaps[11] = From1280(this.getResources(), R.drawable.psmj12);
		tileBitmaps[12] = From1280(this.getResources(), R.drawable.psmj13);
		tileBitmaps[13] = From1280(this.getResources(), R.drawable.psmj14);
		tileBitmaps[14] = From1280(this.getResources(), R.drawable.psmj15);
		tileBitmaps[15] = From1280(this.getResources(), R.drawable.psmj16);
		tileBitmaps[16] = From1280(this.getResources(), R.drawable.psmj17);
		tileBitmaps[17] = From1280(this.getResources(), R.drawable.psmj18);
		tileBitmaps[18] = From1280(this.getResources(), R.drawable.psmj19);
		tileBitmaps[19] = From1280(this.getResources(), R.drawable.psmj20);
		tileBitmaps[20] = From1280(this.getResources(), R.drawable.psmj21);
		tileBitmaps[21] = From1280(this.getResources(), R.drawable.psmj22);
		tileBitmaps[22] = From1280(this.getResources(), R.drawable.psmj23);
		tileBitmaps[23] = From1280(this.getResources(), R.drawable.psmj24);
		tileBitmaps[24] = From1280(this.getResources(), R.drawable.psmj25);
		tileBitmaps[25] = From1280(this.getResources(), R.drawable.psmj26);
		tileBitmaps[26] = From1280(this.getResources(), R.drawable.psmj27);
		tileBitmaps[27] = From1280(this.getResources(), R.drawable.psmj28);
		tileBitmaps[28] = From1280(this.getResources(), R.drawable.psmj29);
		tileBitmaps[29] = From1280(this.getResources(), R.drawable.psmj30);
		tileBitmaps[30] = From1280(this.getResources(), R.drawable.psmj31);
		tileBitmaps[31] = From1280(this.getResources(), R.drawable.psmj32);
		tileBitmaps[32] = From1280(this.getResources(), R.drawable.psmj33);
		tileBitmaps[33] = From1280(this.getResources(), R.drawable.psmj34);
		tileBitmaps[34] = From1280(this.getResources(), R.drawable.psmj35);
		tileBitmaps[35] = From1280(this.getResources(), R.drawable.psmj36);
		tileBitmaps[36] = From1280(this.getResources(), R.drawable.psmj37);
		tileBitmaps[37] = From1280(this.getResources(), R.drawable.psmj38);
		tileBitmaps[38] = From1280(this.getResources(), R.drawable.psmj39);
		tileBitmaps[39] = From1280(this.getResources(), R.drawable.psmj40);
		tileBitmaps[40] = From1280(this.getResources(), R.drawable.psmj41);
		tileBitmaps[41] = From1280(this.getResources(), R.drawable.psmj42);
		// All hit testing and hand layout use the first face image's size.
		mjwidth = tileBitmaps[0].getWidth();
		mjheight = tileBitmaps[0].getHeight();
		// Index 0 is the wall tile seen along the top and bottom rows, index 1 the one seen in the
		// side columns.
		bottomEdgeBitmaps = new Bitmap[2];
		bottomEdgeBitmaps[0] = From1280(this.getResources(), R.drawable.cc2);
		bottomEdgeBitmaps[1] = From1280(this.getResources(), R.drawable.cc1);
		// Back images per seat; indices 0 and 1 load the same resource.
		sideBitmaps = new Bitmap[4];
		sideBitmaps[0] = From1280(this.getResources(), R.drawable.cemian2);
		sideBitmaps[1] = From1280(this.getResources(), R.drawable.cemian2);
		sideBitmaps[2] = From1280(this.getResources(), R.drawable.cemian3);
		sideBitmaps[3] = From1280(this.getResources(), R.drawable.cemian4);
		// The four 34-image tile sets cover suits 0..3 only; flowers have images only in the
		// 42-entry upright set.
		bottomGivedBitmaps = new Bitmap[34];
		bottomGivedBitmaps[0] = From1280(this.getResources(), R.drawable.tablemjh1);
		bottomGivedBitmaps[1] = From1280(this.getResources(), R.drawable.tablemjh2);
		bottomGivedBitmaps[2] = From1280(this.getResources(), R.drawable.tablemjh3);
		bottomGivedBitmaps[3] = From1280(this.getResources(), R.drawable.tablemjh4);
		bottomGivedBitmaps[4] = From1280(this.getResources(), R.drawable.tablemjh5);
		bottomGivedBitmaps[5] = From1280(this.getResources(), R.drawable.tablemjh6);
		bottomGivedBitmaps[6] = From1280(this.getResources(), R.drawable.tablemjh7);
		bottomGivedBitmaps[7] = From1280(this.getResources(), R.drawable.tablemjh8);
		bottomGivedBitmaps[8] = From1280(this.getResources(), R.drawable.tablemjh9);
		bottomGivedBitmaps[9] = From1280(this.getResources(), R.drawable.tablemjh10);
		bottomGivedBitmaps[10] = From1280(this.getResources(), R.drawable.tablemjh11);
		bottomGivedBitmaps[11] = From1280(this.getResources(), R.drawable.tablemjh12);
		bottomGivedBitmaps[12] = From1280(this.getResources(), R.drawable.tablemjh13);
		bottomGivedBitmaps[13] = From1280(this.getResources(), R.drawable.tablemjh14);
		bottomGivedBitmaps[14] = From1280(this.getResources(), R.drawable.tablemjh15);
		bottomGivedBitmaps[15] = From1280(this.getResources(), R.drawable.tablemjh16);
		bottomGivedBitmaps[16] = From1280(this.getResources(), R.drawable.tablemjh17);
		bottomGivedBitmaps[17] = From1280(this.getResources(), R.drawable.tablemjh18);
		bottomGivedBitmaps[18] = From1280(this.getResources(), R.drawable.tablemjh19);
		bottomGivedBitmaps[19] = From1280(this.getResources(), R.drawable.tablemjh20);
		bottomGivedBitmaps[20] = From1280(this.getResources(), R.drawable.tablemjh21);
		bottomGivedBitmaps[21] = From1280(this.getResources(), R.drawable.tablemjh22);
		bottomGivedBitmaps[22] = From1280(this.getResources(), R.drawable.tablemjh23);
		bottomGivedBitmaps[23] = From1280(this.getResources(), R.drawable.tablemjh24);
		bottomGivedBitmaps[24] = From1280(this.getResources(), R.drawable.tablemjh25);
		bottomGivedBitmaps[25] = From1280(this.getResources(), R.drawable.tablemjh26);
		bottomGivedBitmaps[26] = From1280(this.getResources(), R.drawable.tablemjh27);
		bottomGivedBitmaps[27] = From1280(this.getResources(), R.drawable.tablemjh28);
		bottomGivedBitmaps[28] = From1280(this.getResources(), R.drawable.tablemjh29);
		bottomGivedBitmaps[29] = From1280(this.getResources(), R.drawable.tablemjh30);
		bottomGivedBitmaps[30] = From1280(this.getResources(), R.drawable.tablemjh31);
		bottomGivedBitmaps[31] = From1280(this.getResources(), R.drawable.tablemjh32);
		bottomGivedBitmaps[32] = From1280(this.getResources(), R.drawable.tablemjh33);
		bottomGivedBitmaps[33] = From1280(this.getResources(), R.drawable.tablemjh34);
			
		eastTileBitmaps = new Bitmap[34];
		eastTileBitmaps[0] =From1280(this.getResources(), R.drawable.tablemjeh1);
		eastTileBitmaps[1] =From1280(this.getResources(), R.drawable.tablemjeh2);
		eastTileBitmaps[2] =From1280(this.getResources(), R.drawable.tablemjeh3);
		eastTileBitmaps[3] =From1280(this.getResources(), R.drawable.tablemjeh4);
		eastTileBitmaps[4] =From1280(this.getResources(), R.drawable.tablemjeh5);
		eastTileBitmaps[5] =From1280(this.getResources(), R.drawable.tablemjeh6);
		eastTileBitmaps[6] =From1280(this.getResources(), R.drawable.tablemjeh7);
		eastTileBitmaps[7] =From1280(this.getResources(), R.drawable.tablemjeh8);
		eastTileBitmaps[8] =From1280(this.getResources(), R.drawable.tablemjeh9);
		eastTileBitmaps[9] =From1280(this.getResources(), R.drawable.tablemjeh10);
		eastTileBitmaps[10] =From1280(this.getResources(), R.drawable.tablemjeh11);
		eastTileBitmaps[11] =From1280(this.getResources(), R.drawable.tablemjeh12);
		eastTileBitmaps[12] =From1280(this.getResources(), R.drawable.tablemjeh13);
		eastTileBitmaps[13] =From1280(this.getResources(), R.drawable.tablemjeh14);
		eastTileBitmaps[14] =From1280(this.getResources(), R.drawable.tablemjeh15);
		eastTileBitmaps[15] =From1280(this.getResources(), R.drawable.tablemjeh16);
		eastTileBitmaps[16] =From1280(this.getResources(), R.drawable.tablemjeh17);
		eastTileBitmaps[17] =From1280(this.getResources(), R.drawable.tablemjeh18);
		eastTileBitmaps[18] =From1280(this.getResources(), R.drawable.tablemjeh19);
		eastTileBitmaps[19] =From1280(this.getResources(), R.drawable.tablemjeh20);
		eastTileBitmaps[20] =From1280(this.getResources(), R.drawable.tablemjeh21);
		eastTileBitmaps[21] =From1280(this.getResources(), R.drawable.tablemjeh22);
		eastTileBitmaps[22] =From1280(this.getResources(), R.drawable.tablemjeh23);
		eastTileBitmaps[23] =From1280(this.getResources(), R.drawable.tablemjeh24);
		eastTileBitmaps[24] =From1280(this.getResources(), R.drawable.tablemjeh25);
		eastTileBitmaps[25] =From1280(this.getResources(), R.drawable.tablemjeh26);
		eastTileBitmaps[26] =From1280(this.getResources(), R.drawable.tablemjeh27);
		eastTileBitmaps[27] =From1280(this.getResources(), R.drawable.tablemjeh28);
		eastTileBitmaps[28] =From1280(this.getResources(), R.drawable.tablemjeh29);
		eastTileBitmaps[29] =From1280(this.getResources(), R.drawable.tablemjeh30);
		eastTileBitmaps[30] =From1280(this.getResources(), R.drawable.tablemjeh31);
		eastTileBitmaps[31] =From1280(this.getResources(), R.drawable.tablemjeh32);
		eastTileBitmaps[32] =From1280(this.getResources(), R.drawable.tablemjeh33);
		eastTileBitmaps[33] =From1280(this.getResources(), R.drawable.tablemjeh34);
		
		northTileBitmaps = new Bitmap[34];
		northTileBitmaps[0] = From1280(this.getResources(), R.drawable.tablemjnh1);
		northTileBitmaps[1] = From1280(this.getResources(), R.drawable.tablemjnh2);
		northTileBitmaps[2] = From1280(this.getResources(), R.drawable.tablemjnh3);
		northTileBitmaps[3] = From1280(this.getResources(), R.drawable.tablemjnh4);
		northTileBitmaps[4] = From1280(this.getResources(), R.drawable.tablemjnh5);
		northTileBitmaps[5] = From1280(this.getResources(), R.drawable.tablemjnh6);
		northTileBitmaps[6] = From1280(this.getResources(), R.drawable.tablemjnh7);
		northTileBitmaps[7] = From1280(this.getResources(), R.drawable.tablemjnh8);
		northTileBitmaps[8] = From1280(this.getResources(), R.drawable.tablemjnh9);
		northTileBitmaps[9] = From1280(this.getResources(), R.drawable.tablemjnh10);
		northTileBitmaps[10] = From1280(this.getResources(), R.drawable.tablemjnh11);
		northTileBitmaps[11] =From1280(this.getResources(), R.drawable.tablemjnh12);
		northTileBitmaps[12] =From1280(this.getResources(), R.drawable.tablemjnh13);
		northTileBitmaps[13] =From1280(this.getResources(), R.drawable.tablemjnh14);
		northTileBitmaps[14] =From1280(this.getResources(), R.drawable.tablemjnh15);
		northTileBitmaps[15] =From1280(this.getResources(), R.drawable.tablemjnh16);
		northTileBitmaps[16] =From1280(this.getResources(), R.drawable.tablemjnh17);
		northTileBitmaps[17] =From1280(this.getResources(), R.drawable.tablemjnh18);
		northTileBitmaps[18] =From1280(this.getResources(), R.drawable.tablemjnh19);
		northTileBitmaps[19] =From1280(this.getResources(), R.drawable.tablemjnh20);
		northTileBitmaps[20] =From1280(this.getResources(), R.drawable.tablemjnh21);
		northTileBitmaps[21] =From1280(this.getResources(), R.drawable.tablemjnh22);
		northTileBitmaps[22] =From1280(this.getResources(), R.drawable.tablemjnh23);
		northTileBitmaps[23] =From1280(this.getResources(), R.drawable.tablemjnh24);
		northTileBitmaps[24] =From1280(this.getResources(), R.drawable.tablemjnh25);
		northTileBitmaps[25] =From1280(this.getResources(), R.drawable.tablemjnh26);
		northTileBitmaps[26] =From1280(this.getResources(), R.drawable.tablemjnh27);
		northTileBitmaps[27] =From1280(this.getResources(), R.drawable.tablemjnh28);
		northTileBitmaps[28] =From1280(this.getResources(), R.drawable.tablemjnh29);
		northTileBitmaps[29] =From1280(this.getResources(), R.drawable.tablemjnh30);
		northTileBitmaps[30] =From1280(this.getResources(), R.drawable.tablemjnh31);
		northTileBitmaps[31] =From1280(this.getResources(), R.drawable.tablemjnh32);
		northTileBitmaps[32] =From1280(this.getResources(), R.drawable.tablemjnh33);
		northTileBitmaps[33] =From1280(this.getResources(), R.drawable.tablemjnh34);
		
		leftGivedBitmaps = new Bitmap[34];
		leftGivedBitmaps[0] =From1280(this.getResources(), R.drawable.tablemjwh1);
		leftGivedBitmaps[1] =From1280(this.getResources(), R.drawable.tablemjwh2);
		leftGivedBitmaps[2] =From1280(this.getResources(), R.drawable.tablemjwh3);
		leftGivedBitmaps[3] =From1280(this.getResources(), R.drawable.tablemjwh4);
		leftGivedBitmaps[4] =From1280(this.getResources(), R.drawable.tablemjwh5);
		leftGivedBitmaps[5] =From1280(this.getResources(), R.drawable.tablemjwh6);
		leftGivedBitmaps[6] =From1280(this.getResources(), R.drawable.tablemjwh7);
		leftGivedBitmaps[7] =From1280(this.getResources(), R.drawable.tablemjwh8);
		leftGivedBitmaps[8] =From1280(this.getResources(), R.drawable.tablemjwh9);
		leftGivedBitmaps[9] =From1280(this.getResources(), R.drawable.tablemjwh10);
		leftGivedBitmaps[10] =From1280(this.getResources(), R.drawable.tablemjwh11);
		leftGivedBitmaps[11] =From1280(this.getResources(), R.drawable.tablemjwh12);
		leftGivedBitmaps[12] = From1280(this.getResources(), R.drawable.tablemjwh13);
		leftGivedBitmaps[13] = From1280(this.getResources(), R.drawable.tablemjwh14);
		leftGivedBitmaps[14] = From1280(this.getResources(), R.drawable.tablemjwh15);
		leftGivedBitmaps[15] = From1280(this.getResources(), R.drawable.tablemjwh16);
		leftGivedBitmaps[16] = From1280(this.getResources(), R.drawable.tablemjwh17);
		leftGivedBitmaps[17] = From1280(this.getResources(), R.drawable.tablemjwh18);
		leftGivedBitmaps[18] = From1280(this.getResources(), R.drawable.tablemjwh19);
		leftGivedBitmaps[19] = From1280(this.getResources(), R.drawable.tablemjwh20);
		leftGivedBitmaps[20] = From1280(this.getResources(), R.drawable.tablemjwh21);
		leftGivedBitmaps[21] = From1280(this.getResources(), R.drawable.tablemjwh22);
		leftGivedBitmaps[22] = From1280(this.getResources(), R.drawable.tablemjwh23);
		leftGivedBitmaps[23] = From1280(this.getResources(), R.drawable.tablemjwh24);
		leftGivedBitmaps[24] = From1280(this.getResources(), R.drawable.tablemjwh25);
		leftGivedBitmaps[25] = From1280(this.getResources(), R.drawable.tablemjwh26);
		leftGivedBitmaps[26] = From1280(this.getResources(), R.drawable.tablemjwh27);
		leftGivedBitmaps[27] = From1280(this.getResources(), R.drawable.tablemjwh28);
		leftGivedBitmaps[28] = From1280(this.getResources(), R.drawable.tablemjwh29);
		leftGivedBitmaps[29] = From1280(this.getResources(), R.drawable.tablemjwh30);
		leftGivedBitmaps[30] = From1280(this.getResources(), R.drawable.tablemjwh31);
		leftGivedBitmaps[31] = From1280(this.getResources(), R.drawable.tablemjwh32);
		leftGivedBitmaps[32] = From1280(this.getResources(), R.drawable.tablemjwh33);
		leftGivedBitmaps[33] = From1280(this.getResources(), R.drawable.tablemjwh34);
		
		// Indexed by the same randomIds values as RoleName.
		avatarBitmaps = new Bitmap[12];
		avatarBitmaps[0] = From1280(this.getResources(), R.drawable.avatar1);
		avatarBitmaps[1] = From1280(this.getResources(), R.drawable.avatar2);
		avatarBitmaps[2] = From1280(this.getResources(), R.drawable.avatar3);
		avatarBitmaps[3] = From1280(this.getResources(), R.drawable.avatar4);
		avatarBitmaps[4] = From1280(this.getResources(), R.drawable.avatar5);
		avatarBitmaps[5] = From1280(this.getResources(), R.drawable.avatar6);
		avatarBitmaps[6] = From1280(this.getResources(), R.drawable.avatar7);
		avatarBitmaps[7] = From1280(this.getResources(), R.drawable.avatar8);
		avatarBitmaps[8] = From1280(this.getResources(), R.drawable.avatar9);
		avatarBitmaps[9] = From1280(this.getResources(), R.drawable.avatar10);
		avatarBitmaps[10] = From1280(this.getResources(), R.drawable.avatar11);
		avatarBitmaps[11] = From1280(this.getResources(), R.drawable.avatar12);
		
		// The load order matches the action codes: code n draws actionBitmaps[n-1].
		actionBitmaps = new Bitmap[5];
		actionBitmaps[0] = From1280(this.getResources(), R.drawable.peng);
		actionBitmaps[1] = From1280(this.getResources(), R.drawable.gang);
		actionBitmaps[2] = From1280(this.getResources(), R.drawable.hu);
		actionBitmaps[3] = From1280(this.getResources(), R.drawable.dianpao);
		actionBitmaps[4] = From1280(this.getResources(), R.drawable.chi);
		
		bmpScoreBg = From1280(this.getResources(), R.drawable.whscorewin);
		
		huangzhuangBitmap =From1280(this.getResources(), R.drawable.huangzhuang800);
		buhuaBitmap = From1280(this.getResources(), R.drawable.whbuhua);
		tingBitmap = From1280(this.getResources(), R.drawable.ting);
		caishenBitmap = From1280(this.getResources(), R.drawable.whcaishen);
		badgeBitmap = From1280(this.getResources(), R.drawable.table_15);
		dealerBitmap = From1280(this.getResources(), R.drawable.zhuang);
		
		windBitmaps = new Bitmap[4];
		windBitmaps[0] = From1280(this.getResources(), R.drawable.dongfeng);
		windBitmaps[1] = From1280(this.getResources(), R.drawable.nanfeng);
		windBitmaps[2] = From1280(this.getResources(), R.drawable.xifeng);
		windBitmaps[3] = From1280(this.getResources(), R.drawable.beifeng);
		
		directionBitmaps = new Bitmap[4];
		directionBitmaps[0] = From1280(this.getResources(), R.drawable.east);
		directionBitmaps[1] = From1280(this.getResources(), R.drawable.south);
		directionBitmaps[2] = From1280(this.getResources(), R.drawable.west);
		directionBitmaps[3] = From1280(this.getResources(), R.drawable.north);
		
		buttonBitmap = From1280(this.getResources(), R.drawable.mb2);
		laiziBitmap = From1280(this.getResources(), R.drawable.mj_lai);
		gangBitmap = From1280(this.getResources(), R.drawable.mj_gang);
		netStartBitmap = From1280(this.getResources(), R.drawable.netstart);
		// Digit images 0..9 are indexed directly by digit value in DrawNum.
		numberBitmaps = new Bitmap[10];
		diceAniBitmaps = new Bitmap[10];
		diceFaceBitmaps =new Bitmap[6];
		diceAniBitmaps[0] = From1280(this.getResources(), R.drawable.seziani1_800);
		diceAniBitmaps[1] = From1280(this.getResources(), R.drawable.seziani2_800);
		diceAniBitmaps[2] = From1280(this.getResources(), R.drawable.seziani3_800);
		diceAniBitmaps[3] = From1280(this.getResources(), R.drawable.seziani4_800);
		diceAniBitmaps[4] = From1280(this.getResources(), R.drawable.seziani5_800);
		diceAniBitmaps[5] = From1280(this.getResources(), R.drawable.seziani6_800);
		diceAniBitmaps[6] = From1280(this.getResources(), R.drawable.seziani7_800);
		diceAniBitmaps[7] = From1280(this.getResources(), R.drawable.seziani8_800);
		diceAniBitmaps[8] = From1280(this.getResources(), R.drawable.seziani9_800);
		diceAniBitmaps[9] = From1280(this.getResources(), R.drawable.seziani10_800);
		diceFaceBitmaps[0] = From1280(this.getResources(), R.drawable.sezi1_800);
		diceFaceBitmaps[1] = From1280(this.getResources(), R.drawable.sezi2_800);
		diceFaceBitmaps[2] = From1280(this.getResources(), R.drawable.sezi3_800);
		diceFaceBitmaps[3] = From1280(this.getResources(), R.drawable.sezi4_800);
		diceFaceBitmaps[4] = From1280(this.getResources(), R.drawable.sezi5_800);
		diceFaceBitmaps[5] = From1280(this.getResources(), R.drawable.sezi6_800);
		numberBitmaps[0] = From1280(this.getResources(), R.drawable.num0);
		numberBitmaps[1] = From1280(this.getResources(), R.drawable.num1);
		numberBitmaps[2] = From1280(this.getResources(), R.drawable.num2);
		numberBitmaps[3] = From1280(this.getResources(), R.drawable.num3);
		numberBitmaps[4] = From1280(this.getResources(), R.drawable.num4);
		numberBitmaps[5] = From1280(this.getResources(), R.drawable.num5);
		numberBitmaps[6] = From1280(this.getResources(), R.drawable.num6);
		numberBitmaps[7] = From1280(this.getResources(), R.drawable.num7);
		numberBitmaps[8] = From1280(this.getResources(), R.drawable.num8);
		numberBitmaps[9] = From1280(this.getResources(), R.drawable.num9);
		// Indices 0..3 are chosen by game.turn in onDraw; index 4 is shown outside the play state.
		arrowBitmaps[0] = From1280(this.getResources(), R.drawable.arrow2);
		arrowBitmaps[1] = From1280(this.getResources(), R.drawable.arrow4);
		arrowBitmaps[2] = From1280(this.getResources(), R.drawable.arrow1);
		arrowBitmaps[3] = From1280(this.getResources(), R.drawable.arrow3);
		arrowBitmaps[4] = From1280(this.getResources(), R.drawable.arrow0);
	}

    Bitmap backgroundBitmap2;


    Bitmap diceBitmaps[];


    /**
     * Encodes a tile as one int: suit*36 + rank - 1 for suits 0..3, and 135 + rank for flowers.
     * For example suit 2 rank 3 gives 74 and flower rank 1 gives 136.
     */
    public int MjToChar(CharPair mj)
    {
        if (mj.second == 4)
            return 135 + mj.first;

		return mj.second * 36 + mj.first - 1;
    }


    /**
     * Polls the engine at half the call rate, or on every call during the dice animation, and
     * refreshes the view's state from the result. Result 1 re-reads state, 2 updates only the
     * per-seat action codes, 3 re-reads state and plays sounds, and any other value does nothing.
     */
    public void OnTimer()
    {
        // lastDiscard is a tick counter: the engine is asked only when it reaches 2.
        lastDiscard++;

        // 掷骰子阶段
        if(game.gameState==3 &&  game.seziAni<10)
        {
            // During the dice phase, while seziAni is below 10, the counter gains two per call, so
            // every call polls.
            lastDiscard++;
        }

        if (lastDiscard < 2)
            return;

        lastDiscard = 0;

        // The counter is cleared before the engine call, so a slow engine call does not trigger a
        // second poll right away.
        int ret = engine.whontimer();

        if (ret == 1)
        {
            GetGameInfo();
            return;
        }

        // Only the action codes change here, so DrawFlatAction can show new badges without a full
        // re-read.
        if (ret == 2)
        {
            //取得决策信息
            char[] action = new char[10];
            engine.whgetplayeraction(action);

            for (int i = 0; i < 4; ++i)
            {
                game.players[i].action = action[i];
            }
            return;
        }

        // The full read must come before the sounds, which use the new discard and action fields.
        if (ret == 3)
        {
            GetGameInfo();
            playSoundEffects();
        }
    }


    /**
     * Sound pass like playSoundEffects, with the same clip ids per event, but without the discard
     * requirement: action clips use the raw codes 1, 2, 5 and 3 and play whenever the code is set
     * and sound is on.
     */
    public void PlaySoundForNet()
    {
        {
            CharPair tile = new CharPair();
            for (int i = 0; i < 4; ++i)
            {
                // The voice set is chosen as in playSoundEffects: ids 0..2 use the first set.
                boolean male = false;
                if (engine.randomIds[i] < 3)
                    male = true;
                else
                    male = false;

                if (game.players[i].bDrawPlay)
                {
                    tile.second = game.players[i].PlayedMj.second;
                    tile.first = game.players[i].PlayedMj.first;

                    if (male)
                    {
                        zhenrenyuyin(tile.second, tile.first, true);
                    } else
                    {
                        zhenrenyuyin(tile.second, tile.first, false);
                    }
                }

                //吃
                if (game.players[i].action == 1
                    && engine.initialized)
                {
                    // Action codes here are compared as raw numbers; code 1 plays the same clips
                    // as atpeng in playSoundEffects.
                    if (male)
                        MelsaliaApplication.getInstance().whsoundPool.play(108);
                    else
                        MelsaliaApplication.getInstance().whsoundPool.play(67);
                }

                //碰
                if (game.players[i].action == 2
                    && engine.initialized)
                {
                    if (male)
                        MelsaliaApplication.getInstance().whsoundPool.play(110);
                    else
                        MelsaliaApplication.getInstance().whsoundPool.play(69);
                }
                //播放听牌音效
                if (game.players[i].bting && !soundPlayedFlags[i] && engine.initialized)
                {
                    // As in playSoundEffects, the per-seat flag limits the ting clip to once per
                    // hand.
                    soundPlayedFlags[i] = true;
                    if (male)
                        MelsaliaApplication.getInstance().whsoundPool.play(109);
                    else
                        MelsaliaApplication.getInstance().whsoundPool.play(68);
                }

                if (game.players[i].action == 5
                    && engine.initialized)
                {
                    if (male)
                        MelsaliaApplication.getInstance().whsoundPool.play(113);
                    else
                        MelsaliaApplication.getInstance().whsoundPool.play(72);
                }

                if ((game.players[i].bhu || game.players[i].action == 3)
                    && engine.initialized)
                {
                    if (male)
                        MelsaliaApplication.getInstance().whsoundPool.play(111);
                    else
                        MelsaliaApplication.getInstance().whsoundPool.play(70);
                }
                if (game.players[i].HandMj.second == 4)
                    TLog.e("buhua", i + "抓到补花了");
                if (game.players[i].bHand && game.players[i].HandMj.second == 4
                    && engine.initialized)
                {
                    if (male)
                        MelsaliaApplication.getInstance().whsoundPool.play(112);
                    else
                        MelsaliaApplication.getInstance().whsoundPool.play(71);
                }
            }
        }
    }



    /**
     * Scales a design-space value along X by width or along Y by height, depending on isYAxis.
     */
    public int getCurrentScreenPix(int wxPix, boolean isYAxis)
    {
        int pix = 0;
        if (!isYAxis)
        {
            pix = changePix_X(wxPix, nWidth);
        } else
        {
            pix = changePix_Y(wxPix, nHeight);
        }
        return pix;
    }



    /**
     * Scales an x from the 800-wide design space by integer maths, multiplying before dividing to
     * keep precision; with nWidth 1280, 370 becomes 592.
     */
    public int changePix_X(int Pix)
    {
        return nWidth * Pix / 800;
    }


    public int changePix_X(int Pix, int w)
    {
        return w * Pix / 800;
    }


    /**
     * Scales from the 1280-wide design space using the application's recorded width. The value is
     * returned unchanged at exactly 1280, and otherwise truncated, so 89 at 1920 becomes 133.
     */
    public int changePix_X_1280(int Pix)
    {
        if (MelsaliaApplication.getInstance().screenWidth == 1280)
            return Pix;

        return (int) (MelsaliaApplication.getInstance().screenWidth / 1280f * Pix);
    }


    public int changePix_X_1280(int Pix, int w)
    {
        if (w == 1280)
            return Pix;

        return (int) (w / 1280f * Pix);
    }



    /**
     * Same for y against a 480-high design space; with nHeight 720, 333 becomes 239760/480 = 499.
     */
    public int changePix_Y(int Pix)
    {
        return nHeight * Pix / 480;
    }


    public int changePix_Y(int Pix, int h)
    {
        return h * Pix / 480;
    }


    /**
     * Scales from the 720-high design space by the application's recorded height, truncating: 592
     * at 1080 becomes 888.
     */
    public int changePix_Y_1280(int Pix)
    {
        if (MelsaliaApplication.getInstance().screenHeight == 720)
            return Pix;

        return (int) (MelsaliaApplication.getInstance().screenHeight / 720f * Pix);
    }


    public int changePix_Y_1280(int Pix, int h)
    {
        if (h == 720)
            return Pix;

        return (int) (h / 720f * Pix);
    }


    /**
     * Tells whether a tile gets the gang marker and the gang voice. ZI rank 5 always does, ZI rank
     * 6 only when faCaiGang is set, and either of the two seziMj tiles only when hasGangTiles is
     * set.
     */
    public boolean isGang(CharPair mj)
    {
        boolean bGang = false;
        if (game.faCaiGang)
        {
            // Suit 3 is ZI in this class's suit codes.
            if (mj.second == 3 && mj.first == 6)
            {
                bGang = true;
            }
        }

        if (mj.second == 3 && mj.first == 5)
        {
            bGang = true;
        }

        // The seziMj tiles come from the end of the state buffer in GetGameInfo.
        if (game.hasGangTiles)
        {
            if (game.seziMj[0].first == mj.first
                    && game.seziMj[0].second == mj.second)
            {
                bGang = true;
            }
        }

        if (game.hasGangTiles)
        {
            if (game.seziMj[1].first == mj.first
                    && game.seziMj[1].second == mj.second)
            {
                bGang = true;
            }
        }
        return bGang;
    }


    public  void myDraw()
    {

    }


    /**
     * Recycles the bitmaps that InitBitmap loaded. It is called from onDetachedFromWindow, and
     * after it nothing here may draw these bitmaps again. Each entry is checked for null, but the
     * arrays themselves must exist.
     */
    public void destroyBitmap()
    {
        // Buttons hold their own bitmaps, so the array frees them.
        if (buttonArray != null) buttonArray.destroy();

        if (handBg != null) handBg.recycle();
        if (buhuaBitmap != null) buhuaBitmap.recycle();
        if (caishenBitmap != null) caishenBitmap.recycle();
        if (handBg != null) handBg.recycle();
        if (badgeBitmap != null) badgeBitmap.recycle();
        if (frameBitmap != null) frameBitmap.recycle();
        if (tableBitmap != null) tableBitmap.recycle();
        if (cursorBitmap != null) cursorBitmap.recycle();
        if (buttonBitmap != null) buttonBitmap.recycle();
        if (laiziBitmap != null) laiziBitmap.recycle();
        if (gangBitmap != null) gangBitmap.recycle();
        if (bmpScoreBg != null) bmpScoreBg.recycle();
        if (tingBitmap != null) tingBitmap.recycle();
        if (tableBitmap != null) tableBitmap.recycle();
        if (bmpTurnMarker != null) bmpTurnMarker.recycle();

        // Every array loop recycles its entries in place; the arrays keep their references to the
        // recycled bitmaps.
        for (int i = 0; i < diceFaceBitmaps.length; i++)
        {
            if (diceFaceBitmaps[i] != null)
            {
                diceFaceBitmaps[i].recycle();
            }
        }

        for (int i = 0; i < diceAniBitmaps.length; i++)
        {
            if (diceAniBitmaps[i] != null)
            {
                diceAniBitmaps[i].recycle();
            }
        }

        for (int i = 0; i < tileBitmaps.length; i++)
        {
            if (tileBitmaps[i] != null)
            {
                tileBitmaps[i].recycle();
            }
        }

        for (int i = 0; i < sideBitmaps.length; i++)
        {
            if (sideBitmaps[i] != null)
            {
                sideBitmaps[i].recycle();
            }
        }

        for (int i = 0; i < actionBitmaps.length; i++)
        {
            if (actionBitmaps[i] != null)
            {
                actionBitmaps[i].recycle();
            }
        }

        for (int i = 0; i < arrowBitmaps.length; i++)
        {
            if (arrowBitmaps[i] != null)
            {
                arrowBitmaps[i].recycle();
            }
        }


        for (int i = 0; i < bottomEdgeBitmaps.length; i++)
        {
            if (bottomEdgeBitmaps[i] != null)
            {
                bottomEdgeBitmaps[i].recycle();
            }
        }

        for (int i = 0; i < directionBitmaps.length; i++)
        {
            if (directionBitmaps[i] != null)
            {
                directionBitmaps[i].recycle();
            }
        }

        for (int i = 0; i < numberBitmaps.length; i++)
        {
            if (numberBitmaps[i] != null)
            {
                numberBitmaps[i].recycle();
            }
        }

        for (int i = 0; i < northTileBitmaps.length; i++)
        {
            if (northTileBitmaps[i] != null)
            {
                northTileBitmaps[i].recycle();
            }
        }

        // 打出去的牌
        for (int i = 0; i < leftGivedBitmaps.length; i++)
        {
            if (leftGivedBitmaps[i] != null)
            {
                leftGivedBitmaps[i].recycle();
            }
        }

        for (int i = 0; i < bottomGivedBitmaps.length; i++)
        {
            if (bottomGivedBitmaps[i] != null)
            {
                bottomGivedBitmaps[i].recycle();
            }
        }

        for (int i = 0; i < avatarBitmaps.length; i++)
        {
            if (avatarBitmaps[i] != null)
            {
                avatarBitmaps[i].recycle();
            }
        }

        for (int i = 0; i < actionBitmaps.length; i++)
        {
            if (actionBitmaps[i] != null)
            {
                actionBitmaps[i].recycle();
            }
        }
    }


    /**
     * Handles the dice phase (gameState 3). On the first frame of the phase it plays a start
     * sound, sets bShowHand again and sends handler message 22. It then draws the animation frame
     * or the final dice faces for the current seziAni.
     */
    public void drawSezi(Canvas canvas)
    {

        // 仅在掷骰子阶段绘制
        if (game.gameState != 3)
        {
            bInitDone = false;
            return;
        }

        // bInitDone makes the start actions run once per dice phase; it is cleared as soon as any
        // other state is drawn.
        if (game.gameState == 3
            && game.seziAni >= 0 && !bInitDone)
        {
            bInitDone = true;
            if (engine.initialized)
            {
                MelsaliaApplication.getInstance().whsoundPool.play(20);
            }

            // Setting bShowHand here lets the next settlement send its handler message again.
            bShowHand = true;
            engine.handler.sendEmptyMessage(22);
        }

        // seziAni 0..9 selects an animation frame and its position, 10..14 show the two final
        // faces, and 15 or more draws nothing.
        if (game.gameState == 3
            && game.seziAni >= 0)
        {
            int[] sx = new int[10];
            int[] sy = new int[10];
            int dyn;

            // Screens up to 480 wide use these positions as raw pixels; wider screens scale the
            // 800x480 design points.
            if (engine.screenWidth <= 480)
            {

                sx[0] = 50;
                sy[0] = 33;

                sx[1] = 60;
                sy[1] = 44;

                sx[2] = 76;
                sy[2] = 63;

                sx[3] = 90;
                sy[3] = 75;

                sx[4] = 115;
                sy[4] = 108;

                sx[5] = 128;
                sy[5] = 125;

                sx[6] = 145;
                sy[6] = 142;

                sx[7] = 159;
                sy[7] = 156;

                sx[8] = 178;
                sy[8] = 163;

                sx[9] = 194;
                sy[9] = 171;
            } else
            {
                int px = 92;
                int py = 59;
                sx[0] = Utils.changePix_X(px);
                sy[0] = Utils.changePix_Y(py);

                px = 114;
                py = 76;
                sx[1] = Utils.changePix_X(px);
                sy[1] = Utils.changePix_Y(py);

                px = 126;
                py = 94;
                sx[2] = Utils.changePix_X(px);
                sy[2] = Utils.changePix_Y(py);

                px = 141;
                py = 130;
                sx[3] = Utils.changePix_X(px);
                sy[3] = Utils.changePix_Y(py);

                px = 186;
                py = 174;
                sx[4] = Utils.changePix_X(px);
                sy[4] = Utils.changePix_Y(py);

                px = 212;
                py = 202;
                sx[5] = Utils.changePix_X(px);
                sy[5] = Utils.changePix_Y(py);

                px = 233;
                py = 220;
                sx[6] = Utils.changePix_X(px);
                sy[6] = Utils.changePix_Y(py);

                px = 258;
                py = 238;
                sx[7] = Utils.changePix_X(px);
                sy[7] = Utils.changePix_Y(py);

                px = 287;
                py = 254;
                sx[8] = Utils.changePix_X(px);
                sy[8] = Utils.changePix_Y(py);

                px = 325;
                py = 255;
                sx[9] = Utils.changePix_X(px);
                sy[9] = Utils.changePix_Y(py);
            }


            if (engine.screenWidth < 800)
            {
                dyn = nWidth / 2 - 120;
                // Faces are drawn only for dice points 1..6; for example a point of 4 draws
                // diceFaceBitmaps[3].
                if (game.seziAni >= 10)
                {
                    if (game.seziAni >= 10 && game.seziAni < 15)
                    {
                        if (game.sezipoint[0] > 0
                            && game.sezipoint[0] <= 6)
                            Utils.JoyDraw(canvas, diceFaceBitmaps[game.sezipoint[0] - 1], 118 + dyn, 171,
                                null);
                        if (game.sezipoint[1] > 0
                            && game.sezipoint[1] <= 6)
                            Utils.JoyDraw(canvas, diceFaceBitmaps[game.sezipoint[1] - 1], 115 + dyn, 212,
                                null);
                    }
                    return;
                }


                // seziAni is below 10 here, which keeps it inside the 10-entry frame and position
                // arrays.
                Utils.JoyDraw(canvas, diceAniBitmaps[game.seziAni],
                    sx[game.seziAni], sy[game.seziAni], null);
                return;
            } else
            {
                dyn = Utils.changePix_X(120);

                if (game.seziAni >= 10)
                {
                    if (game.seziAni >= 10 && game.seziAni < 15)
                    {
                        if (game.sezipoint[0] > 0
                            && game.sezipoint[0] <= 6)
                            Utils.JoyDraw(canvas, diceFaceBitmaps[game.sezipoint[0] - 1], Utils.changePix_X(218) + dyn,
                                Utils.changePix_Y(221), null);
                        if (game.sezipoint[1] > 0
                            && game.sezipoint[1] <= 6)
                            Utils.JoyDraw(canvas, diceFaceBitmaps[game.sezipoint[1] - 1], dyn + Utils.changePix_X(215),
                                Utils.changePix_Y(262), null);
                    }
                    return;
                }

                Utils.JoyDraw(canvas, diceAniBitmaps[game.seziAni],
                    sx[game.seziAni], sy[game.seziAni], null);
                return;
            }
        }
    }



    /**
     * Frees the bitmaps, unregisters from the engine and releases the sound set before the view is
     * detached.
     */
    @Override
    protected void onDetachedFromWindow()
    {
        TLog.e("GameView", "onDetachedFromWindow");
        // The bitmaps are freed first, so no drawing may happen after this point.
        destroyBitmap();
        engine.releaseWhGameView();
        MelsaliaApplication.getInstance().destroywhSound();
        super.onDetachedFromWindow();
    }



	/**
	 * 游戏主界面要刷新在屏幕上的一切，全在这儿
	 */
	@Override
	public void onDraw(Canvas canvas) {
		// Draws the whole table each frame, back to front: background, turn arrow, remaining tile
		// count, avatars, side panels, the four seats, discards, action badges, current discards,
		// ting badges, the settlement panel, dice, the lifted tile, buttons and the chi previews.
		// Later layers cover earlier ones, so this order decides what shows on top.
		if (canvas == null) {
			return;
		}

		// The frame starts black, so nothing from the last frame shows outside the centred table
		// image.
		canvas.drawColor(Color.BLACK);
		Utils.JoyDraw(canvas, tableBitmap, (nWidth-tableBitmap.getWidth())/2, (nHeight-tableBitmap.getHeight())/2, null);
		Utils.JoyDraw(canvas, badgeBitmap,
				Utils.changePix_X(330),
				Utils.changePix_Y(160), null);
		// Outside play (state 1) the neutral arrow 4 is shown; in play arrow game.turn is shown,
		// but only for turn values 0..3.
		if(game.gameState !=1){
			Utils.JoyDraw(canvas, arrowBitmaps[4], (nWidth-arrowBitmaps[1].getWidth())/2, (nHeight-arrowBitmaps[1].getHeight())/2, null);
		}else{
			if (game.turn >= 0 && game.turn <4)
				Utils.JoyDraw(canvas, arrowBitmaps[game.turn]
						, (nWidth-arrowBitmaps[1].getWidth())/2, (nHeight-arrowBitmaps[1].getHeight())/2, null);
		}

		//剩余张数牌数
		Paint paint=new Paint();
		paint.setColor(Color.WHITE);
		paint.setTextSize(Utils.changePix_Y(22));
		paint.setAntiAlias(true);
		int sytLen = 0;
		int j = 0;
		// The remaining count adds wall entries 0..67 from deckInfo, where each entry holds 0, 1
		// or 2 tiles.
		for (int i=0; i<68; i++){
			j+=game.deckInfo[i];
		}
		sytLen = j;
		String label = "剩余张数："+String.valueOf(sytLen);
		canvas.drawText(label,Utils.changePix_X(340)+0,Utils.changePix_Y(295)+0,paint);

		// DrawFlatAvatar draws only in offline play.
		DrawFlatAvatar(canvas);
		// The side panels are hidden during the dice phase.
		if(game.gameState != 3)
			DrawText(canvas);
		// Seats are drawn before the discards and badges so those sit on top.
		DrawFlatPE(canvas);
		DrawFlatPN(canvas);
		DrawFlatPW(canvas);
		DrawFlatPS(canvas);
		DrawFlatGived(canvas);
		DrawFlatAction(canvas);
		DrawPlayCurrMj(canvas);
		DrawTing(canvas);
		// The settlement panel comes after the table, so it covers the seats while bDrawScore is
		// set.
		DrawScore(canvas);
		// Dice are drawn late so they appear over the table during state 3.
		drawSezi(canvas);

		// 各按钮
		buttonArray.GetButton(3);
		// The lifted tile is drawn before the buttons so buttons stay on top of it.
		DrawPSSelect(canvas);
		buttonArray.Draw(canvas);

		// i counts the visible chi options so each preview lands at the same x as its button from
		// GetGameInfo: the first at 685-120 = 565 design pixels.
		for (int i=0,k = 0;k<3;k++){
			BitButton b = buttonArray.GetButton(11+k);
			if(b.Visibled){
				i++;
				CharPair cd1 = new CharPair();
				// k 0, 1 and 2 match buttons 11, 12 and 13: the discard as the high, middle or low
				// tile of the sequence.
				if(k==0){
					cd1.second = game.lastPlayedMj.second;
					cd1.first = (char) (game.lastPlayedMj.first-2);
					DrawCCMj(canvas, cd1, changePix_X(685-i*120), changePix_Y(302),0);
					cd1.first = (char) (game.lastPlayedMj.first-1);
					DrawCCMj(canvas, cd1, changePix_X(685-i*120)+bottomGivedBitmaps[0].getWidth(), changePix_Y(302), 0);
					cd1.first = (char) game.lastPlayedMj.first;
					DrawCCMj(canvas, cd1, changePix_X(685-i*120)+ bottomGivedBitmaps[0].getWidth()*2, changePix_Y(302), 0);
				}else if(k==1){
					cd1.second = game.lastPlayedMj.second;
					cd1.first = (char) (game.lastPlayedMj.first-1);
					DrawCCMj(canvas, cd1, changePix_X(685-i*120), changePix_Y(302),0);
					cd1.first = (char) (game.lastPlayedMj.first);
					DrawCCMj(canvas, cd1, changePix_X(685-i*120)+bottomGivedBitmaps[0].getWidth(), changePix_Y(302), 0);
					cd1.first = (char) (game.lastPlayedMj.first+1);
					DrawCCMj(canvas, cd1, changePix_X(685-i*120)+ bottomGivedBitmaps[0].getWidth()*2, changePix_Y(302), 0);
				}else{
					cd1.second = game.lastPlayedMj.second;
					cd1.first = game.lastPlayedMj.first;
					DrawCCMj(canvas, cd1, changePix_X(685-i*120), changePix_Y(302),0);
					cd1.first = (char) (game.lastPlayedMj.first+1);
					DrawCCMj(canvas, cd1, changePix_X(685-i*120)+bottomGivedBitmaps[0].getWidth(), changePix_Y(302), 0);
					cd1.first = (char) (game.lastPlayedMj.first+2);
					DrawCCMj(canvas, cd1, changePix_X(685-i*120)+ bottomGivedBitmaps[0].getWidth()*2, changePix_Y(302), 0);
				}
			}
		}

	}


	/**
	 * 处理所有的屏幕触屏事件
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Turns touches into engine calls. ACTION_DOWN either presses a button or starts picking a
		// hand tile, ACTION_MOVE moves the lifted tile under the finger, and ACTION_UP plays the
		// tile it was released on. After each call that changes state, the engine state is read
		// again.
		if(event.getAction()==MotionEvent.ACTION_DOWN){//触屏按下
			// A new press always starts unlocked; a hand tile locks it again below.
			bLocked = false;
			// 点了哪个按钮
			int iCode = buttonArray.OnClick((int)event.getX(), (int)event.getY());
			// OnClick returns the button index or -1. A tap outside the buttons during settlement
			// hides the score panel until the finger lifts.
			if(iCode==-1 && game.gameState == 2){
				bDrawScore = false;
				return true;
			}
			// Start: after a settlement whnewplay continues with the current scores; otherwise the
			// scores reset to 10000 and whnewgame begins. The ting flags are then cleared so each
			// seat's ting clip can play again.
			if(iCode==5){		//选结束游戏
				buttonArray.GetButton(5).Visibled=false;
				String midText="";boolean p=false;
				// Builds a list of seats with no score left.
				for (int i=0;i<4;i++){
					if(this.game.players[i].score <= 0){
						if (i==0)
							midText = "你";
						else if(p)
							midText += "和" + this.game.players[i].name;
						else
							midText = this.game.players[i].name;
						p=true;
					}
				}		
				// gameState 2 separates continuing after a hand from starting over.
				if(game.gameState == 2){
					context.getPackageName();
					engine.whnewplay("com.raldebex.djmj".toCharArray());
				}else{
					game.players[3].score = 10000;
					game.players[2].score = 10000;
					game.players[1].score = 10000;
					game.players[0].score = 10000;
					context.getPackageName();
					engine.whnewgame("com.raldebex.djmj".toCharArray());
				}
				// Each seat can announce ting again in the new hand.
				for(int i = 0; i<4; i++){
					soundPlayedFlags[i] = false;
				}
				GetGameInfo();
				this.playSoundEffects();
			}else if(iCode!=0 && iCode!=1 && iCode!=2 && iCode!=3 && iCode!=6 && iCode!=7){
				// Help button: opens a dialog; WhNoOpListener is used on cancel and
				// WhSaveExitListener on confirm.
				if (iCode == 8) {
					// The dialog is modal to the user, but this method does not wait for it.
					new AlertDialog.Builder(context).setTitle("单机麻将大全")
							.setMessage("你要结束游戏返回主菜单吗?")
							.setNegativeButton("取消", new WhNoOpListener(this))
							.setPositiveButton("确定", new WhSaveExitListener(this))
							.show();
				}else if (iCode == 9){
					// Sound off: the toggle changes image, and engine.initialized, which every
					// sound path checks, is cleared.
					buttonArray.GetButton(9).Visibled=false;
					buttonArray.GetButton(10).Visibled=true;
					engine.initialized=false;
				}else if (iCode == 10){
					buttonArray.GetButton(10).Visibled=false;
					buttonArray.GetButton(9).Visibled=true;
					engine.initialized=true;
				}

				else if(iCode==11){//选吃
					// Chi choice 11: action {6, 1, index} where the index is the lowest of the
					// three ranks (the discard minus 2), as found by GetMjIdx in the player's
					// hand.
					char action[] = new char[10];
					action[0] = 6;
					action[1] = 1;
					action[2] = (char)game.players[0].GetMjIdx(game.lastPlayedMj.second, game.lastPlayedMj.first-2);
					engine.whchooseaction(action);
					GetGameInfo();
				}else if(iCode==12){
					char action[] = new char[10];
					action[0] = 6;
					action[1] = 1;
					// Choice 12 sends the hand index of the rank one below the discard.
					action[2] = (char)game.players[0].GetMjIdx(game.lastPlayedMj.second, game.lastPlayedMj.first-1);
					engine.whchooseaction(action);
					GetGameInfo();
				}else if(iCode==13){
					char action[] = new char[10];
					action[0] = 6;
					action[1] = 1;
					// Choice 13 sends the hand index of the rank one above the discard; for
					// example a discarded 5 sends the index of the 6.
					action[2] = (char)game.players[0].GetMjIdx(game.lastPlayedMj.second, game.lastPlayedMj.first+1);
					engine.whchooseaction(action);
					GetGameInfo();
				}
			}
			else{
				// Claim buttons 0, 1, 2, 3, 6 and 7 send their own index as the action code, but
				// only in offline play.
				if(!engine.loggedIn){
					char action[] = new char[10];
					action[0] = (char)iCode;
					engine.whchooseaction(action);
					GetGameInfo();
				}
			}
			// A miss (-1) means the touch may be picking a hand tile.
			if (iCode < 0){
				// 没有点中按钮：选牌或出牌
				game.players[0].SelectIndex = -1;
				// When the engine offers a claim or chi, a hand touch answers it directly, unless
				// the player has declared ting or the hand is settled.
				if((game.players[0].canChi || game.players[0].canClaim) && !game.players[0].bting && game.gameState != 2){
					// Indices outside 0..CardNum or on a disabled slot are turned into -1 before
					// the engine sees them.
					game.players[0].SelectIndex = GetChoose((int)event.getX(), (int)event.getY());
					if(game.players[0].SelectIndex < 0 || game.players[0].SelectIndex > game.players[0].CardNum
							|| !game.players[0].m_bEnabled[game.players[0].SelectIndex]){
						game.players[0].SelectIndex = -1;
					}
					Log.v("123", "game.Player[PS].SelectIndex=" + Integer.toString(game.players[0].SelectIndex));
					// Claim response {1, 1, index}; returning false on ACTION_DOWN means no MOVE
					// or UP events arrive for this gesture.
					if(game.players[0].canClaim){
						if(!engine.loggedIn){
							char action[] = new char[10];
							action[0] = 1;
							action[1] = 1;
							action[2] = (char)game.players[0].SelectIndex;
							engine.whchooseaction(action);
							GetGameInfo();
						}
						return false;
					}
					// Chi response {6, 1, index}, sent with the chosen hand slot.
					if(game.players[0].canChi){
						TLog.v("onTouchEvent", "m_bChi access");
						if(!engine.loggedIn){
							char action[] = new char[10];
							action[0] = 6;
							action[1] = 1;
							action[2] = (char)game.players[0].SelectIndex;
							engine.whchooseaction(action);
							GetGameInfo();
						}
					}
					return false;
				}
				// bPassMode is worked out again on each press from which claim buttons are enabled
				// next to cancel.
				bPassMode = false;
				// Only cancel enabled means the player is choosing a tile; only gang enabled means
				// the tile can be picked while the gang prompt stays up.
				if(buttonArray.GetButton(3).Visibled && buttonArray.GetButton(3).Enabled){
					if(!buttonArray.GetButton(0).Enabled && !buttonArray.GetButton(1).Enabled
							&& !buttonArray.GetButton(2).Enabled && !buttonArray.GetButton(6).Enabled){
						bChoosing = true;
					}else if(!buttonArray.GetButton(0).Enabled && buttonArray.GetButton(1).Enabled
							&& !buttonArray.GetButton(2).Enabled && !buttonArray.GetButton(6).Enabled){
						bPassMode = true;
					}
				}
				// Discarding needs the play state, deckFlag and a drawn tile in hand.
				if(game.gameState == 1 && game.deckFlag && game.players[0].bHand){
					// A visible, enabled gang button blocks discards unless pass mode is on;
					// returning true keeps the gesture's later events coming.
					if(buttonArray.GetButton(1).Visibled && gangButton.Enabled && !bPassMode){
						return true;
					}
					// On a hit ChooseMj has already copied the tile into PlayedMj, which the play
					// call below reads.
					if(ChooseMj((int)event.getX(), (int)event.getY())){
						bLocked = true;
						game.players[0].SelectIndex = GetChoose((int)event.getX(), (int)event.getY());
						// With flagJ set the tile is played on the press itself: whplaymj gets
						// {rank, suit}, state is read again, and the tile is voiced.
						if(engine.flagJ){
							bLocked = false;
							char action[] = new char[10];		// 出此牌
							action[0] = game.players[0].PlayedMj.first;
							action[1] = game.players[0].PlayedMj.second;
							engine.whplaymj(action);
							GetGameInfo();

							// The voice set is chosen from the bottom seat's id, as in
							// playSoundEffects.
							boolean isInit = engine.randomIds[0]<3;
							if(engine.initialized){
								zhenrenyuyin(action[1],action[0],isInit);
							}
							return false;
						}
						// Returning true keeps MOVE and UP coming, so the tile is played when the
						// finger lifts.
						return true;
					}
				}
			}else{
				// 已经响应了上面的操作按钮，下面播放声音
				boolean isInit=false;
				// A button was pressed: play the bottom seat's clip for the action the engine has
				// just set, using the same ids as playSoundEffects.
				if(engine.randomIds[0]<3){
					isInit=true;
				}
				if(game.players[0].action ==5 && engine.initialized){
					if(isInit)
						MelsaliaApplication.getInstance().whsoundPool.play(113);
					else
						MelsaliaApplication.getInstance().whsoundPool.play(72);
				}
				//................................听牌声音播放。
				if (game.players[0].bting && !soundPlayedFlags[0]){
					// Unlike the other clips here, the ting clip does not check
					// engine.initialized.
					soundPlayedFlags[0] = true;
					if(isInit)
						MelsaliaApplication.getInstance().whsoundPool.play(109);
					else
						MelsaliaApplication.getInstance().whsoundPool.play(68);
				}
				if (game.players[0].action ==1 && engine.initialized){
					if(isInit)
						MelsaliaApplication.getInstance().whsoundPool.play(108);
					else
						MelsaliaApplication.getInstance().whsoundPool.play(67);
				}
				if (game.players[0].action ==2 && engine.initialized){
					if(isInit)
						MelsaliaApplication.getInstance().whsoundPool.play(110);
					else
						MelsaliaApplication.getInstance().whsoundPool.play(69);
				}
				if(game.players[0].action ==3 && engine.initialized){
					if(isInit)
						MelsaliaApplication.getInstance().whsoundPool.play(111);
					else
						MelsaliaApplication.getInstance().whsoundPool.play(70);
				}
				if(game.players[0].HandMj.second ==4 && engine.initialized){
					if(isInit)
						MelsaliaApplication.getInstance().whsoundPool.play(112);
					else
						MelsaliaApplication.getInstance().whsoundPool.play(71);
				}
			}
		}
		else if(event.getAction()==MotionEvent.ACTION_MOVE){//触屏移动
			// While locked, the selection follows the finger and DrawPSSelect lifts the tile under
			// it.
			if(bLocked)
				game.players[0].SelectIndex = GetChoose((int)event.getX(), (int)event.getY());
		}else if(event.getAction()==MotionEvent.ACTION_UP){//触屏抬起
			// Lifting the finger brings the settlement panel back.
			if (game.gameState == 2){
				bDrawScore = true;
			}
			// Only a gesture that started on a valid tile can play one.
			if(bLocked){
				bLocked = false;
				// The tile under the release point is played, which may differ from the tile
				// pressed first.
				if(ChooseMj((int)event.getX(), (int)event.getY())){//移动了一张有效牌
					// The gang prompt rule is checked again at release, since a visible gang
					// button still blocks discards.
					if(buttonArray.GetButton(1).Visibled && gangButton.Enabled && !bPassMode){
						return true;
					}
					// In offline play the chosen tile goes to whplaymj as {rank, suit}, and the
					// state is read again before the voice plays.
					if(!engine.loggedIn){
						char action[] = new char[10];		// 出此牌
						action[0] = (char) game.players[0].PlayedMj.first;
						action[1] = (char) game.players[0].PlayedMj.second;

						engine.whplaymj(action); //动作
						GetGameInfo();


						boolean isInit=false;
						if(engine.randomIds[0]<3){
							isInit=true;
						}

						if(engine.initialized){
							zhenrenyuyin(action[1],action[0],isInit);
						}
					}
				}
			}
			// Any other action or path leaves the view unlocked.
			bLocked = false;
		}
		// All paths that did not return earlier end with the base View handling.
		return super.onTouchEvent(event);
	}

	
	/**
	 * Voices a tile: gang tiles use the gang clip; other tiles use a clip id from a per-suit base
	 * plus the rank, with inint choosing between two id ranges. Nothing plays when sound is off.
	 */
	public void zhenrenyuyin(int mjtype,int point,boolean inint){

		// This check covers every caller, so callers need not check engine.initialized themselves.
		if(!engine.initialized){
			return;
		}

		TLog.e("majiang", "soundmj.Type="+mjtype+",soundmj.Point="+point);
		CharPair cd1 = new CharPair();
		cd1.second = (char) mjtype;
		cd1.first = (char) point;
		// The gang check comes first, so gang tiles are not voiced by rank.
		if(isGang(cd1)){
			if(inint){
				MelsaliaApplication.getInstance().whsoundPool.play(110);
			}else{
				MelsaliaApplication.getInstance().whsoundPool.play(69);
			}
			return;
		}
		// Example: suit 2 rank 3 with inint true plays 3+74-1 = 76; flowers use a fixed id per
		// voice set.
		switch (mjtype) {
			case 0:
				if(inint){
					MelsaliaApplication.getInstance().whsoundPool.play(point+92-1);
				}else {
					MelsaliaApplication.getInstance().whsoundPool.play(point+51-1);
				}
				break;
			case 1:
				if(inint){
					MelsaliaApplication.getInstance().whsoundPool.play(point+83-1);
				}else {
					MelsaliaApplication.getInstance().whsoundPool.play(point+42-1);
				}
				break;
			case 2:
				if(inint){
					MelsaliaApplication.getInstance().whsoundPool.play(point+74-1);
				}else {
					MelsaliaApplication.getInstance().whsoundPool.play(point+33-1);
				}
				break;
			case 3:
				if(inint){
					MelsaliaApplication.getInstance().whsoundPool.play(point+101-1);
				}else {
					MelsaliaApplication.getInstance().whsoundPool.play(point+60-1);
				}
				break;
			case 4:
				if(inint){
					MelsaliaApplication.getInstance().whsoundPool.play(112);
				}else {
					MelsaliaApplication.getInstance().whsoundPool.play(71);
				}
				break;
			default:
				break;
		}
	}


	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}


	/**
	 * Starts the render thread and a Timer that runs a WhTimerTask right away and then every 100
	 * ms, both tied to this surface's lifetime.
	 */
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
	
		// The run flag is set before start so the thread's loop can run from its first pass.
		engineHelper = new WhGameRenderThread(this.getHolder(),this);
		engineHelper.setFlag(true);
		engineHelper.start();
		// A new Timer is made on each surface creation, because a cancelled Timer cannot be
		// rescheduled.
		refreshTimer = new Timer();
		refreshTimer.schedule(new WhTimerTask(this), 0, 100);
		
	}


	/**
	 * Stops the timer, then the render thread, and waits until the thread has ended before the
	 * surface goes away.
	 */
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Timer.cancel stops future runs but lets a task already running finish.
		refreshTimer.cancel();
		engineHelper.setFlag(false);
		boolean retry = true;
		// join is retried after an interrupt, so the method returns only once the thread has
		// ended.
		while (retry) {
			try {
				engineHelper.join();
				retry = false;
			} catch (InterruptedException e) {
			}
		}
	}
}
