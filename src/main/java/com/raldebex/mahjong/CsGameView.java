/*
 * Draws a four-seat mahjong table on a SurfaceView and turns touches into GameEngine commands.
 * GetGameInfo has the engine fill msgBuffer and an int score array, then parses them into the
 * shared Game model and the button flags. onDraw reads that model through the Draw methods in a
 * fixed layer order. A touch is hit-tested against the buttons or the bottom hand, sent through
 * cschooseaction or csplaymj, and followed by GetGameInfo so the next frame shows the result.
 * Bitmaps load in the constructor and are recycled on detach, while surfaceCreated and
 * surfaceDestroyed start and stop the draw thread and a 100 ms Timer.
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
import android.graphics.Paint;
import android.graphics.Color;
import android.graphics.Typeface;
import android.content.res.Resources;
import android.util.Log;
import com.mahjong.nb.R;
import android.app.AlertDialog;
import android.view.MotionEvent;

/**
 * Acts as its own SurfaceHolder callback, added in the constructor, so surfaceCreated and
 * surfaceDestroyed below own the draw thread and the timer for as long as the surface exists.
 */
public class CsGameView extends SurfaceView implements SurfaceHolder.Callback {
	private CsDrawThread drawThread;
	/**
	 * Supplies the screen size, the seat-to-character ids (randomIds), the sound switch
	 * (initialized), the online flag (loggedIn), the handler and every cs call that reads or
	 * changes the game. The constructor reads its screen size and ids, so a null engine cannot be
	 * used.
	 */
	GameEngine engine;
	/**
	 * Score panel switch read by DrawScore. A touch-down outside every button while gameState is 2
	 * clears it, and the matching touch-up sets it again, so holding a finger on the screen hides
	 * the panel and shows the table under it.
	 */
	public boolean bDrawScore;
	/**
	 * Model shared by every method here. GetGameInfo overwrites it from the engine and the Draw
	 * methods render from it, so a value must be parsed there before it can appear on screen.
	 */
	Game game;
	/**
	 * Created in surfaceCreated and cancelled in surfaceDestroyed; it runs a CsTimerTask every 100
	 * ms while the surface exists.
	 */
	Timer timer;
	/**
	 * Size of one upright hand tile. InitBitmap replaces the 45 by 71 start values with the size
	 * of flatAvatarBitmaps[0], so the hit tests in ChooseMj and GetChoose follow whatever size the
	 * decoder produced.
	 */
	public int mjwidth;
	public int mjheight;
	/**
	 * Screen size taken from the engine. It is the base for changePix_X and changePix_Y, which
	 * scale coordinates written for an 800 by 480 reference screen.
	 */
	public int nWidth;
	public int nHeight;
	/**
	 * Offsets that center a fixed-size layout on a larger screen. They are worked out in the
	 * constructor and are never negative. The H, M and Pad Draw variants add them to unscaled
	 * pixel positions.
	 */
	public int nAllLeft;
	public int nAllTop;

	/**
	 * Values of Player.action. DrawFlatAction shows actionBitmaps[action - 1] for 1 to 5, and the
	 * touch and sound code compare action against the same numbers.
	 */
	public static final int atnothing = 0;
	public static final int atpeng = 1;
	public static final int atgang = 2;
	public static final int athu = 3;
	public static final int atdianpao = 4;
	public static final int atchi = 5;

	/**
	 * Suit codes kept in CharPair.second. The tile bitmap tables start the suits at 0, 9, 18, 27
	 * and 34 in this order.
	 */
	public static final int WAN = 0;
	public static final int TIAO = 1;
	public static final int TONG = 2;
	public static final int ZI = 3;
	public static final int BUHUA = 4;

	/**
	 * Seat indexes into game.players: 0 is drawn at the bottom, 1 on the right, 2 at the top and 3
	 * on the left. The PS, PE, PN and PW draw methods follow the same order.
	 */
	public static final int PS = 0;
	public static final int PE = 1;
	public static final int PN = 2;
	public static final int PW = 3;

	int fanCount;
	int roundCount;
	int drawCount;
	int dealtCount;
	int discardCount;
	/**
	 * Tick counter for OnTimer, not a discard count. Each call adds one, and the counter is reset
	 * to 0 whenever the engine is polled.
	 */
	int lastDiscard;
	/**
	 * Vertical offset in reference units. It is added to the wall rows in DrawFlatCC and to the
	 * west discard start in DrawFlatGived.
	 */
	int cardSpacing;
	/**
	 * Used as a horizontal offset in DrawFlatGived, where 8 reference units are added to each
	 * discard area's start, not as a timing value.
	 */
	int gameSpeed;
	/**
	 * One-shot flag. The score panels send handler message 21 only while it is true and then clear
	 * it, and drawSezi sets it again when a dice roll starts.
	 */
	boolean bSendRedraw;
	/**
	 * Vertical offset in pixels, added to the north, west and east discard starts in
	 * DrawFlatGivedM.
	 */
	int moveDelay;
	/**
	 * Set by a touch when the cancel button is up and ting is the only enabled action. ChooseMj
	 * refuses taps on the hand while the cancel button is visible unless this is true.
	 */
	boolean readyToTing;
	boolean gameOver;
	/**
	 * True from a touch-down on a playable hand tile until the finger lifts. While it is true,
	 * ACTION_MOVE keeps SelectIndex under the finger and DrawPSSelect draws that tile raised.
	 */
	boolean choosingTile;
	/**
	 * Score panel drawn when someone has won; backgroundDrawBitmap replaces it when nobody has.
	 */
	Bitmap backgroundBitmap;
	/**
	 * Overlay drawn on top of each south hand tile whose m_bEnabled flag is false.
	 */
	Bitmap backgroundBitmap2;
	Bitmap backgroundDrawBitmap;
	/**
	 * Ten digit images indexed by digit value, used by DrawNum for non-negative scores.
	 */
	Bitmap [] digitBitmaps;
	Bitmap bankerBitmap;
	Bitmap arrowBitmap;
	Bitmap tingBitmap;
	Bitmap caiShenBitmap;
	/**
	 * Receives the packed game state from csgetgameinfo (2000 chars). After a saved game is
	 * loaded, it also receives the four saved character ids from csgetplayerid.
	 */
	char [] msgBuffer;
	/**
	 * Scratch coordinate arrays for DrawFlatGived. Positions are computed first and painted in
	 * reverse order, so GivedMjNum of seats 0 and 1 must stay at or below 52.
	 */
	int [] handIndexes;
	int [] intValues;
	/**
	 * Twelve display names indexed by engine.randomIds, the same range as the avatars array, so
	 * every randomIds value must lie in 0..11.
	 */
	public String [] RoleName;
	/**
	 * Eighteen fan names. DrawScore indexes them by m_bCsFan position and the H and M score panels
	 * by fanFlags position, in both cases within 0..17.
	 */
	public String [] FanName;

	/**
	 * Five action labels indexed by action - 1, so actions 1 to 5 pick entries 0 to 4.
	 */
	Bitmap [] actionBitmaps;
	/**
	 * Marker drawn beside a seat in online mode while that seat has a pending action (hasAction)
	 * and gameState is not 1.
	 */
	Bitmap actionBitmap;
	/**
	 * Screen positions of the four action labels. Every DrawFlatAction variant rewrites them
	 * before it draws.
	 */
	IntPairOne [] actionSprites;

	/**
	 * Final die faces, indexed by point - 1, and ten animation frames, indexed by nSeziWho, used
	 * by drawSezi.
	 */
	Bitmap [] diceBitmaps;
	Bitmap [] diceAnimBitmaps;

	/**
	 * Fourteen buttons created in InitBitmap. GetGameInfo, onTouchEvent and the engine commands
	 * all refer to a button by its index.
	 */
	BitButtonArray buttons;
	/**
	 * Aliases for fixed indexes in buttons. The index decides the drawable and the command sent,
	 * not the field name: for example cancelButton is index 3 (btquxiao), gangButton is index 0
	 * (btpeng) and pengButton is index 7 (btting).
	 */
	BitButton chiButton, pengButton, gangButton, cancelButton, huButton, cancelButton2, exitButton;

	/**
	 * Turn arrows. During gameState 1 entries 0 to 3 are picked by WhoIsOnTurn, and entry 4 is
	 * shown in any other state.
	 */
	Bitmap [] arrowBitmaps;
	/**
	 * Twelve portraits, one picked for each seat through engine.randomIds.
	 */
	Bitmap [] avatars;
	/**
	 * Table background, drawn centered first in every frame; cursorBitmap is drawn at reference
	 * point (330,160) right after it.
	 */
	Bitmap selectBitmap;
	Bitmap cursorBitmap;
	/**
	 * Despite the name, these 42 images are upright tile faces. DrawMj uses them for the south
	 * hand, the raised selection and the current discards, and they include the flower suit that
	 * the 34-entry tables lack.
	 */
	Bitmap [] flatAvatarBitmaps;

	/**
	 * Two wall-stack images: entry 0 for the top and bottom rows, entry 1 for the left and right
	 * columns.
	 */
	Bitmap [] chiBitmaps;
	/**
	 * Face-down images per seat (entry 1 right, 2 top, 3 left), drawn for hidden hands and for a
	 * seat's drawn tile.
	 */
	Bitmap [] dotBitmaps;
	/**
	 * One of four 34-face tables chosen by the DrawCCMj mjstate: tileBitmaps for 0, flatPnBitmaps
	 * for 1, backBitmaps for 2 and handTilesRight for 3. Each covers suits 0 to 3 only.
	 */
	Bitmap [] tileBitmaps;
	Bitmap [] handTilesRight;
	Bitmap [] backBitmaps;

	Bitmap [] flatPnBitmaps;

	/**
	 * Scroll state for the fan list on the H and M score panels. fanSeen and fanRowsDrawn are
	 * recomputed on every frame, while fanSkip and maxFanRows set the visible window.
	 */
	int fanSeen;
	int fanRowsDrawn;
	int fanSkip;
	int maxFanRows;
	/**
	 * Latch for drawSezi, so the dice sound and message 22 fire once per roll. It is separate from
	 * engine.initialized, which switches sound on and off.
	 */
	private boolean initialized;
	private Context context;
	/**
	 * One entry per seat, so the ting voice plays only once per hand. The start button resets all
	 * four when the next hand begins.
	 */
	private boolean[] tingSoundPlayed = new boolean[4];

	/**
	 * Builds the view in this order: defaults, engine registration, screen offsets, bitmaps and
	 * buttons, the Game model, names, and (offline only) a new or restored game. InitBitmap must
	 * run after the offsets, because its button and sprite positions are computed from nWidth,
	 * nAllLeft and nAllTop.
	 */
	public CsGameView(Context context, GameEngine engine)
	{
		super(context);
		mjwidth = 45;
		mjheight = 71;
		this.nWidth = 480;
		this.nHeight = 320;
		this.nAllLeft = 0;
		this.nAllTop = 0;
		fanSeen = 0;
		fanRowsDrawn = 0 ;
		fanSkip = 0;
		maxFanRows = 10;
		initialized = false;
		fanCount = 0;
		roundCount = 0;
		drawCount = 0;
		dealtCount = 0;
		discardCount = 0;
		lastDiscard = 0;
		cardSpacing = 50;
		gameSpeed = 8;
		bDrawScore = true;
		bSendRedraw = true;
		moveDelay = 35;
		readyToTing = false;
		gameOver = false;
		choosingTile = false;

		// context is kept for the dialogs that onTouchEvent builds.
		this.context = context;
		this.engine = engine;
		if(this.engine!=null){
			this.engine.setCsGameView(this);
		}
		// Surface lifecycle callbacks go to this view's surfaceCreated and surfaceDestroyed.
		SurfaceHolder holder = getHolder();
        holder.addCallback(this);
        // Overwrite the 480 by 320 defaults with the real screen size before the offsets are
        // derived from it.
        this.nWidth=engine.screenWidth;
        this.nHeight=engine.screenHeight;

        // Pick the largest supported layout that fits the width, and center it. Examples: 1280 by
        // 800 gives left 0 and top 40; 854 by 480 falls to the 800 case and gives left 27, top 0.
        if(nWidth >=1280)
        {
        	nAllLeft = (nWidth-1280)/2;
        	nAllTop = (nHeight-720)/2;
        }
        else if(nWidth >= 960)
        {
        	nAllLeft = (nWidth-960)/2;
        	nAllTop = (nHeight-640)/2;
        }
        else if(nWidth >= 800 )
        {
        	nAllLeft = (nWidth-800)/2;
        	nAllTop = (nHeight-480)/2;
        }
        else
        {
        	this.nAllLeft = (this.nWidth-480)/2;
            this.nAllTop  = (this.nHeight-320)/2;
        }
        // A screen shorter than its layout would give a negative offset. For example, 1024 by 600
        // uses the 960 by 640 case and yields top -20. Both values are clamped to 0 so drawing
        // starts at the edge.
        if( nAllTop <0 )
        	this.nAllTop = 0;
        if( nAllLeft <0 )
        	this.nAllLeft = 0;

        TLog.e("screeninfo"," nAlltop nallleft nheight nwidht:"+this.nAllTop+","+this.nAllLeft+","+this.nHeight+","+this.nWidth);

		InitBitmap();
		game = new Game();
		msgBuffer = new char[2000];
		handIndexes = new int[52];
		intValues = new int[52];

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

		FanName = new String[18];
		FanName[0] = "大四喜";
		FanName[1] = "板板胡";
		FanName[2] = "缺一色";
		FanName[3] = "六六顺";
		FanName[4] = "平胡";
		FanName[5] = "大胡";
		FanName[6] = "地胡";
		FanName[7] = "碰碰胡";
		FanName[8] = "将将胡";
		FanName[9] = "清一色";
		FanName[10] = "海底捞月";
		FanName[11] = "海底炮";
		FanName[12] = "七小对";
		FanName[13] = "豪华七小对";
		FanName[14] = "杠上开花";
		FanName[15] = "抢杠胡";
		FanName[16] = "杠上炮";
		FanName[17] = "全求人";
		// Each seat's display name comes from the character id the engine picked; the
		// end-of-session message uses these names. The one-shot ting flags are cleared at the same
		// time.
		for(int ida=0; ida<4; ida++)
		{
			game.players[ida].name = RoleName[engine.randomIds[ida]];
			tingSoundPlayed[ida] = false;
		}

		// Offline play: reset all scores to 10000 and start a new game. With continuePlay set, a
		// saved record is loaded instead. If no record exists, nothing is parsed here, and the
		// model stays empty until GetGameInfo runs next.
		if(!engine.loggedIn)
		{
			game.players[0].score = game.players[1].score = game.players[2].score = game.players[3].score = 10000;
			context.getPackageName();
			engine.csnewgame("com.raldebex.djmj".toCharArray());
			// csnewgame has already run; when continuePlay is set, csloadgame then replaces that
			// fresh game with the saved one.
			if(!engine.continuePlay)
			{
				GetGameInfo();
				playActionSounds();
			}
			else
			{
				if(engine.cshaverec() == 1)
				{
					engine.csloadgame();
					GetGameInfo();
					playActionSounds();
					// Restore the seat-to-character mapping stored with the save: the first four
					// chars of msgBuffer become randomIds.
					engine.csgetplayerid(msgBuffer);
					for(int ida=0;ida<4;ida++)
					{
						engine.randomIds[ida] = msgBuffer[ida];
					}
				}
			}
		}
	}

	/**
	 * Plays the voice cues for the state GetGameInfo just parsed. Seats are visited 0 to 3, and
	 * bDraw stays true once any visited seat has a shown discard. So the ting, chi, peng and gang
	 * cues of a seat play only when that seat or an earlier one has bDrawPlay set; the hu and
	 * flower cues do not need it. Every cue needs engine.initialized, the discard voice through
	 * zhenrenyuyin's own check.
	 */
	private void playActionSounds() {
		CharPair tile = new CharPair();
		boolean bDraw = false;
		for(int ida = 0; ida < 4; ida++)
		{
			// Each seat picks one of two clip sets by whether its character id is below 3. The
			// pairs of pool ids below (109 and 68, 113 and 72, and so on) differ only in that
			// choice.
			boolean isLocal = (engine.randomIds[ida] < 3);
			if(game.players[ida].bDrawPlay == true)
			{
				tile.second = game.players[ida].PlayedMj.second;
				tile.first = game.players[ida].PlayedMj.first;
				if(isLocal)
					zhenrenyuyin(tile.second, tile.first, true);
				else
					zhenrenyuyin(tile.second, tile.first, false);
				bDraw = true;
			}
			// tingSoundPlayed makes the ting cue fire once per seat per hand, even though this
			// method runs after every refresh.
			if(game.players[ida].bting && tingSoundPlayed[ida] == false
			&& engine.initialized && bDraw)//听
			{
				tingSoundPlayed[ida] = true;
				if(isLocal)
					MelsaliaApplication.getInstance().cssoundPool.play(109);
				else
					MelsaliaApplication.getInstance().cssoundPool.play(68);
			}
			if(game.players[ida].action == atchi && engine.initialized && bDraw)//吃
			{
				if(isLocal)
					MelsaliaApplication.getInstance().cssoundPool.play(113);
				else
					MelsaliaApplication.getInstance().cssoundPool.play(72);
			}
			if (game.players[ida].action == atpeng && engine.initialized && bDraw)//碰
			{
				if(isLocal)
					MelsaliaApplication.getInstance().cssoundPool.play(108);
				else
					MelsaliaApplication.getInstance().cssoundPool.play(67);
			}
			if (game.players[ida].action == atgang && engine.initialized && bDraw)//杠
			{
				if(isLocal)
					MelsaliaApplication.getInstance().cssoundPool.play(110);
				else
					MelsaliaApplication.getInstance().cssoundPool.play(69);
			}
			// Hu plays for a seat with bhu or action 3, whether or not anyone has a shown discard.
			if ((game.players[ida].bhu || game.players[ida].action == athu) && engine.initialized)//胡
			{
				if(isLocal)
					MelsaliaApplication.getInstance().cssoundPool.play(111);
				else
					MelsaliaApplication.getInstance().cssoundPool.play(70);
			}
			// Logging only; the sound check follows.
			if(game.players[ida].HandMj.second == 4)
			{
				TLog.e("buhua", ida+"抓到补花了");
			}
			// Flower cue: the seat holds a drawn tile whose suit is 4.
			if((game.players[ida].bHand == true ) && game.players[ida].HandMj.second == 4 && engine.initialized)//补花
			{
				if(isLocal)
					MelsaliaApplication.getInstance().cssoundPool.play(112);
				else
					MelsaliaApplication.getInstance().cssoundPool.play(71);
			}
		}
	}

	/**
	 * Hit-tests a touch against seat 0's hand and drawn tile. On a hit it copies that tile into
	 * PlayedMj, even when the tile is disabled, and returns whether m_bEnabled allows it; the play
	 * command later sends PlayedMj. The geometry must match DrawPSSelect and GetChoose.
	 */
	public boolean ChooseMj(int px, int py)
	{
		int xtemp = 0, ytemp = 0;
		int localidx = 0;
		int tag = 0;
		// Start of the hand row. Example: width 800, mjwidth 45 and CardNum 13 give 800 - 585 - 45
		// - 20 = 150, which leaves one tile slot plus a gap for the drawn tile at the right edge.
		if(nWidth >= 800)
		{
			xtemp = changePix_X(800) - mjwidth * game.players[localidx].CardNum - mjwidth + 0 - changePix_X(20);
			ytemp = changePix_Y(480) -mjheight -changePix_Y(10);
		}
		else
		{
			xtemp = nAllLeft+480 - mjwidth * game.players[localidx].CardNum - mjwidth -10;
			ytemp = nHeight-mjheight -10;
		}

		
		// While the cancel button shows, the hand is locked unless a ting choice is pending.
		if (cancelButton.Visibled)	
		{
			if (!readyToTing)
				return false;
		}
		// Ignore taps while the engine has not enabled play for this seat (bGameOption).
		if (!game.bGameOption)
			return false;
		// Only the hand row band counts, from ytemp down one tile height.
		if (py < ytemp || py > ytemp + mjheight)
			return false;

		// Outside the hand span, only the drawn-tile slot at the right edge can hit. Its enable
		// flag sits at index CardNum, one past the hand.
		if (px < xtemp || px > xtemp + mjwidth * game.players[localidx].CardNum)
		{
			if (game.players[localidx].bHand)
			{
				if(nWidth >= 800)
				{
					if (px >= changePix_X(800) - mjwidth + 0 && px <= changePix_X(800) + 0)
					{
						CopyMj(game.players[localidx].PlayedMj, game.players[localidx].HandMj);
						tag = game.players[localidx].CardNum;
						if (game.players[localidx].m_bEnabled[tag])
							return true;
						return false;
					}
				}
				else
				{			
					if (px >= 480 - mjwidth + nAllLeft && px <= nAllLeft+480)
					{
						CopyMj(game.players[localidx].PlayedMj, game.players[localidx].HandMj);
						tag = game.players[localidx].CardNum;
						if (game.players[localidx].m_bEnabled[tag])
							return true;
						return false;
					}
				}
			}
		}
		else
		{
			// Column index from the offset. With left 150 and width 45, a touch at x 200 gives
			// (200 - 150) / 45 = 1, the second tile.
			tag = (px - xtemp) / mjwidth;
			CopyMj(game.players[localidx].PlayedMj, game.players[localidx].Mj[tag]);
			if (game.players[localidx].m_bEnabled[tag])
				return true;
		}
		return false;
	}

	/**
	 * Copies both fields into the existing destination, so callers that hold PlayedMj keep the
	 * same object.
	 */
	public void CopyMj(CharPair dest, CharPair src)
	{
		dest.first = src.first;
		dest.second = src.second;
	}

	/**
	 * Draws one tile face from the 34-entry table chosen by mjstate. The index is the suit base
	 * plus the point minus 1: suit 1 point 5 gives 9 + 4 = 13, and suit 3 point 7 gives 33. Flower
	 * tiles map to 34 or more and draw nothing, an unknown suit uses base 0, and an all-zero tile
	 * uses index 1.
	 */
	public void DrawCCMj(Canvas canvas, CharPair tile, int x, int y, int mjstate)
	{
		int bitmapIndex = 0;
		// bEmpty is true for a real tile, that is when the suit or the point is non-zero.
		boolean bEmpty = (tile.second == 0 && tile.first == 0) ? false : true;
		Bitmap [] mjbitmap = tileBitmaps;

		if (bEmpty)
		{
			switch (tile.second)
			{
			case WAN:
				bitmapIndex = 0;
				break;
			case TIAO:
				bitmapIndex = 9;
				break;
			case TONG:
				bitmapIndex = 18;
				break;
			case ZI:
				bitmapIndex = 27;
				break;
			case BUHUA:
				bitmapIndex = 34;
				break;
			default:
				break;
			}
			bitmapIndex += (tile.first - 1);
			
		}
		else
		{
			bitmapIndex = 1;
		}

		// Indexes outside 0..33 leave the canvas untouched.
		if(bitmapIndex < 0 || bitmapIndex >= 34)
			return ;

		// Any mjstate other than 0 to 3 draws nothing; state 1 draws straight away from
		// flatPnBitmaps.
		switch (mjstate)
		{
		case 0:
			mjbitmap = tileBitmaps;
			break;
		case 1:
			mjbitmap = flatPnBitmaps;
			Utils.JoyDraw(canvas, mjbitmap[bitmapIndex], x, y, null);
			return;
		case 2:
			mjbitmap =  backBitmaps;
			break;
		case 3:
			mjbitmap = handTilesRight;
			break;
		default:
			return ;
		}

		Utils.JoyDraw(canvas, mjbitmap[bitmapIndex], x, y, null);
	}

	/**
	 * Same tile mapping as DrawCCMj, but it clips the bottom of the image so a later row can
	 * overlap it. States 0 and 1 lose a scaled 14 reference units; states 2 and 3 are clipped to
	 * their full size.
	 */
	public void DrawCCMjNull(Canvas canvas, CharPair tile, int x, int y, int mjstate)
	{	
		int sw = 0, sh = 0;
		int bitmapIndex = 0;
		boolean bEmpty = (tile.second == 0 && tile.first == 0) ? false : true;
		Bitmap mjbitmap;

		if (bEmpty)
		{
			switch (tile.second)
			{
			case WAN:
				bitmapIndex = 0;
				break;
			case TIAO:
				bitmapIndex = 9;
				break;
			case TONG:
				bitmapIndex = 18;
				break;
			case ZI:
				bitmapIndex = 27;
				break;
			case BUHUA:
				bitmapIndex = 34;
				break;
			default:
				break;
			}
			bitmapIndex += (tile.first - 1);
		}
		else
		{
			bitmapIndex = 1;
		}

		if(bitmapIndex < 0 || bitmapIndex >= 34)
			return ;
		// save and restore bracket the clip so it does not carry into later drawing on this
		// canvas.
		canvas.save();
		switch (mjstate)
		{
		case 0:
			sw = tileBitmaps[0].getWidth();
			sh = tileBitmaps[0].getHeight();
			canvas.clipRect(x, y, x + sw, y + sh-changePix_Y(14));

			mjbitmap = tileBitmaps[bitmapIndex];
			Utils.JoyDraw(canvas, mjbitmap, x, y, null);
			break;
		case 1:
			sw = flatPnBitmaps[0].getWidth();
			sh = flatPnBitmaps[0].getHeight();
			canvas.clipRect(x, y, x + sw, y + sh-changePix_Y(14));
			mjbitmap = flatPnBitmaps[bitmapIndex];
			Utils.JoyDraw(canvas, mjbitmap, x, y, null);
			break;
		case 2:
			sw = backBitmaps[0].getWidth();
			sh = backBitmaps[0].getHeight();
			canvas.clipRect(x, y, x + sw, y + sh);
			mjbitmap = backBitmaps[bitmapIndex];
			Utils.JoyDraw(canvas, mjbitmap, x, y, null);
			break;
		case 3:
			sw = handTilesRight[0].getWidth();
			sh = handTilesRight[0].getHeight();
			canvas.clipRect(x, y, x + sw, y + sh);
			mjbitmap = handTilesRight[bitmapIndex];
			Utils.JoyDraw(canvas, mjbitmap, x, y, null);
			break;
		default:
			break;
		}
		canvas.restore();
	}

	/**
	 * Variant used for overlapping discard rows in DrawFlatGivedM. Only suits 0 to 2 get a base,
	 * any other suit uses base 0, and indexes must be below 27. The trims are 14 and 13 unscaled
	 * pixels.
	 */
	public void DrawCCMjNullM(Canvas canvas, CharPair tile, int x, int y, int mjstate)
	{
		int sw = 0, sh = 0;
		int bitmapIndex = 0;
		boolean bEmpty = (tile.second == 0 && tile.first == 0) ? false : true;
		Bitmap mjbitmap;

		if (bEmpty)
		{
			switch (tile.second)
			{
			case WAN:
				bitmapIndex = 0;
				break;
			case TIAO:
				bitmapIndex = 9;
				break;
			case TONG:
				bitmapIndex = 18;
				break;
			default:
				break;
			}
			bitmapIndex += (tile.first - 1);
		}
		else
		{
			bitmapIndex = 1;
		}

		if(bitmapIndex < 0 || bitmapIndex >= 27)
			return ;
		canvas.save();
		switch (mjstate)
		{
		case 0:
			sw = tileBitmaps[0].getWidth();
			sh = tileBitmaps[0].getHeight();
			canvas.clipRect(x, y, x + sw, y + sh-14);

			mjbitmap = tileBitmaps[bitmapIndex];
			Utils.JoyDraw(canvas, mjbitmap, x, y, null);
			break;
		case 1:
			sw = flatPnBitmaps[0].getWidth();
			sh = flatPnBitmaps[0].getHeight();
			canvas.clipRect(x, y, x + sw, y + sh-13);
			mjbitmap = flatPnBitmaps[bitmapIndex];
			Utils.JoyDraw(canvas, mjbitmap, x, y, null);
			break;
		case 2:
			sw = backBitmaps[0].getWidth();
			sh = backBitmaps[0].getHeight();
			canvas.clipRect(x, y, x + sw, y + sh);
			mjbitmap = backBitmaps[bitmapIndex];
			Utils.JoyDraw(canvas, mjbitmap, x, y, null);
			break;
		case 3:
			sw = handTilesRight[0].getWidth();
			sh = handTilesRight[0].getHeight();
			canvas.clipRect(x, y, x + sw, y + sh);
			mjbitmap = handTilesRight[bitmapIndex];
			Utils.JoyDraw(canvas, mjbitmap, x, y, null);
			break;
		default:
			break;
		}
		canvas.restore();
	}

	/**
	 * Variant with all five suit bases and unscaled trims of 14 pixels for state 0 and 20 for
	 * state 1.
	 */
	public void DrawCCMjNullPad(Canvas canvas, CharPair tile, int x, int y, int mjstate)
	{
		int sw = 0, sh = 0;
		int bitmapIndex = 0;
		boolean bEmpty = (tile.second == 0 && tile.first == 0) ? false : true;
		Bitmap mjbitmap;

		if (bEmpty)
		{
			switch (tile.second)
			{
			case WAN:
				bitmapIndex = 0;
				break;
			case TIAO:
				bitmapIndex = 9;
				break;
			case TONG:
				bitmapIndex = 18;
				break;
			case ZI:
				bitmapIndex = 27;
				break;
			case BUHUA:
				bitmapIndex = 34;
				break;
			default:
				break;
			}
			bitmapIndex += (tile.first - 1);
		}
		else
		{
			bitmapIndex = 1;
		}

		if(bitmapIndex < 0 || bitmapIndex >= 34)
			return ;
		canvas.save();
		switch (mjstate)
		{
		case 0:
			sw = tileBitmaps[0].getWidth();
			sh = tileBitmaps[0].getHeight();
			canvas.clipRect(x, y, x + sw, y + sh-14);

			mjbitmap = tileBitmaps[bitmapIndex];
			Utils.JoyDraw(canvas, mjbitmap, x, y, null);
			break;
		case 1:
			sw = flatPnBitmaps[0].getWidth();
			sh = flatPnBitmaps[0].getHeight();
			canvas.clipRect(x, y, x + sw, y + sh-20);
			mjbitmap = flatPnBitmaps[bitmapIndex];
			Utils.JoyDraw(canvas, mjbitmap, x, y, null);
			break;
		case 2:
			sw = backBitmaps[0].getWidth();
			sh = backBitmaps[0].getHeight();
			canvas.clipRect(x, y, x + sw, y + sh);
			mjbitmap = backBitmaps[bitmapIndex];
			Utils.JoyDraw(canvas, mjbitmap, x, y, null);
			break;
		case 3:
			sw = handTilesRight[0].getWidth();
			sh = handTilesRight[0].getHeight();
			canvas.clipRect(x, y, x + sw, y + sh);
			mjbitmap = handTilesRight[bitmapIndex];
			Utils.JoyDraw(canvas, mjbitmap, x, y, null);
			break;
		default:
			break;
		}
		canvas.restore();
	}

	/**
	 * Scaled variant. Positions are recomputed from 800 by 480 reference points on every call, so
	 * a size change is picked up on the next frame. Actions 1 to 5 draw actionBitmaps[0..4]; 0 and
	 * other values draw nothing.
	 */
	public void DrawFlatAction(Canvas canvas)
	{
		actionSprites[0].first = 0 + changePix_X(370, nWidth);
		actionSprites[0].second = 0 + changePix_Y(280, nHeight);
		actionSprites[1].first = 0 + changePix_X(615, nWidth);
		actionSprites[1].second = 0 + changePix_Y(150, nHeight);
		actionSprites[2].first = 0 + changePix_X(370, nWidth);
		actionSprites[2].second = 0 + changePix_Y(75, nHeight);
		actionSprites[3].first = 0 + changePix_X(130, nWidth);
		actionSprites[3].second = 0 + changePix_Y(150, nHeight);

		// Seat 0's label sits at reference point (370,280), the same point DrawPlayCurrMj uses for
		// its discard, which onDraw paints afterwards on top.
		for (int ida = 0; ida < 4; ida++)
		{
			Bitmap cactionbitmap;
			switch (game.players[ida].action)
			{
			case 1:
				cactionbitmap = actionBitmaps[0];
				Utils.JoyDraw(canvas, cactionbitmap, actionSprites[ida].first, actionSprites[ida].second, null);
				break;
			case 2:
				cactionbitmap = actionBitmaps[1];
				Utils.JoyDraw(canvas, cactionbitmap, actionSprites[ida].first, actionSprites[ida].second, null);
				break;
			case 3:
				cactionbitmap = actionBitmaps[2];
				Utils.JoyDraw(canvas, cactionbitmap, actionSprites[ida].first, actionSprites[ida].second, null);
				break;
			case 4:
				cactionbitmap = actionBitmaps[3];
				Utils.JoyDraw(canvas, cactionbitmap, actionSprites[ida].first, actionSprites[ida].second, null);
				break;
			case 5:
				cactionbitmap = actionBitmaps[4];
				Utils.JoyDraw(canvas, cactionbitmap, actionSprites[ida].first, actionSprites[ida].second, null);
				break;
			default:
				break;
			}
		}
	}


	/**
	 * Fixed-pixel variant offset by nAllLeft and nAllTop. Only actions 1 to 4 are drawn, so chi
	 * (5) shows no label here.
	 */
	public void DrawFlatActionH(Canvas g)
	{
		actionSprites[0].first = nAllLeft + 520;
		actionSprites[0].second = nAllTop + 372;
		actionSprites[1].first = nAllLeft + 774;
		actionSprites[1].second = nAllTop + 300;
		actionSprites[2].first = nAllLeft + 530;
		actionSprites[2].second = nAllTop + 110;
		actionSprites[3].first = nAllLeft + 154;
		actionSprites[3].second = nAllTop + 300;

		for (int pos = 0; pos < 4; pos++)
		{
			switch (game.players[pos].action)
			{
			case 1:
				Utils.JoyDraw(g, actionBitmaps[0], actionSprites[pos].first,
						actionSprites[pos].second, null);
				break;
			case 2:
				Utils.JoyDraw(g, actionBitmaps[1], actionSprites[pos].first,
						actionSprites[pos].second, null);
				break;
			case 3:
				Utils.JoyDraw(g, actionBitmaps[2], actionSprites[pos].first,
						actionSprites[pos].second, null);
				break;
			case 4:
				Utils.JoyDraw(g, actionBitmaps[3], actionSprites[pos].first,
						actionSprites[pos].second, null);
				break;
			}
		}
	}


	/**
	 * Smaller fixed-pixel layout with the same 1 to 4 action mapping as DrawFlatActionH.
	 */
	public void DrawFlatActionM(Canvas g)
	{
		actionSprites[0].first = nAllLeft + 220;
		actionSprites[0].second = nAllTop + 160;
		actionSprites[1].first = nAllLeft + 370;
		actionSprites[1].second = nAllTop + 105;
		actionSprites[2].first = nAllLeft + 220;
		actionSprites[2].second = nAllTop + 60;
		actionSprites[3].first = nAllLeft + 70;
		actionSprites[3].second = nAllTop + 105;

		for (int pos = 0; pos < 4; pos++)
		{
			switch (game.players[pos].action)
			{
			case 1:
				Utils.JoyDraw(g, actionBitmaps[0], actionSprites[pos].first,
						actionSprites[pos].second, null);
				break;
			case 2:
				Utils.JoyDraw(g, actionBitmaps[1], actionSprites[pos].first,
						actionSprites[pos].second, null);
				break;
			case 3:
				Utils.JoyDraw(g, actionBitmaps[2], actionSprites[pos].first,
						actionSprites[pos].second, null);
				break;
			case 4:
				Utils.JoyDraw(g, actionBitmaps[3], actionSprites[pos].first,
						actionSprites[pos].second, null);
				break;
			}
		}
	}


	/**
	 * Large fixed-pixel layout with the same mapping. The seat points are not mirrored: the right
	 * seat is at y 150 and the left seat at y 200.
	 */
	public void DrawFlatActionPad(Canvas g)
	{
		actionSprites[0].first = nAllLeft + 757;
		actionSprites[0].second = nAllTop + 435;
		actionSprites[1].first = nAllLeft + 1015;
		actionSprites[1].second = nAllTop + 150;
		actionSprites[2].first = nAllLeft + 745;
		actionSprites[2].second = nAllTop + 100;
		actionSprites[3].first = nAllLeft + 250;
		actionSprites[3].second = nAllTop + 200;

		for (int pos = 0; pos < 4; pos++)
		{
			switch (game.players[pos].action)
			{
			case 1:
				Utils.JoyDraw(g, actionBitmaps[0], actionSprites[pos].first,
						actionSprites[pos].second, null);
				break;
			case 2:
				Utils.JoyDraw(g, actionBitmaps[1], actionSprites[pos].first,
						actionSprites[pos].second, null);
				break;
			case 3:
				Utils.JoyDraw(g, actionBitmaps[2], actionSprites[pos].first,
						actionSprites[pos].second, null);
				break;
			case 4:
				Utils.JoyDraw(g, actionBitmaps[3], actionSprites[pos].first,
						actionSprites[pos].second, null);
				break;
			}
		}
	}


	/**
	 * Draws portraits, names and scores for the four seats. Offline, all four are drawn at scaled
	 * reference points and named from RoleName. Online, a seat is drawn only when visible, is
	 * named from engine.playerNames, and gets the actionBitmap marker when it has a pending action
	 * and gameState is not 1.
	 */
	public void DrawFlatAvatar(Canvas g)
	{
		if (!engine.loggedIn)
		{
			// Reference coordinates per seat (0 bottom, 1 right, 2 top, 3 left) for the portrait,
			// the name and the score; each is scaled below before use.
			int x0 = 0, y0 = 329, x1 = 750, y1 = 110, x2 = 550, y2 = 0, x3 = 0, y3 = 110, textX0 = 55, textY0 = 339, textX1 = 725, textY1 = 170, textX2 = 600, textY2 = 0, textX3 = 0, textY3 = 170, scoreX0 = 55, scoreY0 = 364, scoreX1 = 725, scoreY1 = 195, scoreX2 = 600, scoreY2 = 25, scoreX3 = 0, scoreY3 = 195;
			x0 = changePix_X(x0, nWidth);
			y0 = changePix_Y(y0, nHeight);
			x1 = changePix_X(x1, nWidth);
			y1 = changePix_Y(y1, nHeight);
			x2 = changePix_X(x2, nWidth);
			y2 = changePix_Y(y2, nHeight);
			x3 = changePix_X(x3, nWidth);
			y3 = changePix_Y(y3, nHeight);

			textX0 = changePix_X(textX0, nWidth);
			textY0 = changePix_Y(textY0, nHeight);
			textX1 = changePix_X(textX1, nWidth);
			textY1 = changePix_Y(textY1, nHeight);
			textX2 = changePix_X(textX2, nWidth);
			textY2 = changePix_Y(textY2, nHeight);
			textX3 = changePix_X(textX3, nWidth);
			textY3 = changePix_Y(textY3, nHeight);

			scoreX0 = changePix_X(scoreX0, nWidth);
			scoreY0 = changePix_Y(scoreY0, nHeight);
			scoreX1 = changePix_X(scoreX1, nWidth);
			scoreY1 = changePix_Y(scoreY1, nHeight);
			scoreX2 = changePix_X(scoreX2, nWidth);
			scoreY2 = changePix_Y(scoreY2, nHeight);
			scoreX3 = changePix_X(scoreX3, nWidth);
			scoreY3 = changePix_Y(scoreY3, nHeight);

			Utils.JoyDraw(g, avatars[engine.randomIds[0]], x0, y0, null);
			Utils.JoyDraw(g, avatars[engine.randomIds[1]], x1, y1, null);
			Utils.JoyDraw(g, avatars[engine.randomIds[2]], x2, y2, null);
			Utils.JoyDraw(g, avatars[engine.randomIds[3]], x3, y3, null);

			// Names are drawn with their baseline 20 scaled units below the text point, and scores
			// go through DrawNum.
			Paint p = new Paint();
			p.setColor(android.graphics.Color.WHITE);
			p.setTextSize(Utils.changePix_Y(22));
			p.setAntiAlias(true);
			g.drawText(RoleName[engine.randomIds[0]], textX0,
					textY0 + Utils.changePix_Y(20), p);
			g.drawText(RoleName[engine.randomIds[1]], textX1,
					textY1 + Utils.changePix_Y(20), p);
			g.drawText(RoleName[engine.randomIds[2]], textX2,
					textY2 + Utils.changePix_Y(20), p);
			g.drawText(RoleName[engine.randomIds[3]], textX3,
					textY3 + Utils.changePix_Y(20), p);
			DrawNum(g, game.players[0].score, scoreX0, scoreY0);
			DrawNum(g, game.players[1].score, scoreX1, scoreY1);
			DrawNum(g, game.players[2].score, scoreX2, scoreY2);
			DrawNum(g, game.players[3].score, scoreX3, scoreY3);
		} else
		{
			Paint p = new Paint();
			p.setTextSize(changePix_Y(18));
			p.setAntiAlias(true);
			p.setColor(android.graphics.Color.WHITE);

			// Seat 0's portrait sits above the hand row: mjheight plus 10 scaled units up from the
			// bottom, minus its own height.
			if (game.players[0].visible)
			{
				Utils.JoyDraw(g, avatars[engine.randomIds[0]], 0, nHeight - 0
						- avatars[0].getHeight() - mjheight - changePix_Y(10),
						null);

				g.drawText(
						engine.playerNames[0],
						0 + avatars[0].getWidth() + changePix_X(5),
						nHeight - 0 - mjheight - changePix_Y(60), p);

				DrawNum(g, game.players[0].score, 0
						+ avatars[0].getWidth() + changePix_X(5), nHeight - 0
						- mjheight - changePix_Y(35));

				// The marker is centered horizontally above seat 0's hand.
				if (game.players[0].hasAction
						&& game.gameState != 1)
				{
					Utils.JoyDraw(g, actionBitmap,
							(nWidth - actionBitmap.getWidth()) / 2, nHeight - 0
									- actionBitmap.getHeight() - mjheight
									- changePix_Y(10), null);
				}
			} // south

			if (game.players[1].visible)
			{
				Utils.JoyDraw(g, avatars[engine.randomIds[1]], 0 + changePix_X(800)
						- avatars[1].getWidth(), 0 + changePix_Y(110), null);
				g.drawText(engine.playerNames[1], 0
						+ changePix_X(725), 0 + changePix_Y(110)
						+ avatars[1].getHeight(), p);

				DrawNum(g, game.players[1].score, 0
						+ changePix_X(725), 0 + avatars[1].getHeight()
						+ changePix_Y(135));
				if (game.players[1].hasAction
						&& game.gameState != 1)
				{
					Utils.JoyDraw(g, actionBitmap, 0 + nWidth
							- actionBitmap.getWidth() - changePix_X(85), 0
							+ changePix_Y(130) + avatars[1].getHeight(), null);
				}
			} // east

			if (game.players[2].visible)
			{
				Utils.JoyDraw(g, avatars[engine.randomIds[2]], 0 + changePix_X(550),
						0, null);
				g.drawText(engine.playerNames[2], 0
						+ changePix_X(550) + avatars[2].getWidth(), 0
						+ changePix_Y(10), p);

				DrawNum(g, game.players[2].score, 0
						+ changePix_X(550) + avatars[2].getWidth(), 0
						+ changePix_Y(25));
				if (game.players[2].hasAction
						&& game.gameState != 1)
				{
					Utils.JoyDraw(g, actionBitmap,
							(nWidth - actionBitmap.getWidth()) / 2, 0
									+ changePix_Y(80), null);
				}
			} // north

			if (game.players[3].visible)
			{
				Utils.JoyDraw(g, avatars[engine.randomIds[3]], 0, 0
						+ changePix_Y(110), null);
				g.drawText(engine.playerNames[3], 0, 0
						+ avatars[3].getHeight() + changePix_Y(130), p);

				DrawNum(g, game.players[3].score, 0,
						0 + changePix_Y(135) + avatars[3].getHeight());
				if (game.players[3].hasAction
						&& game.gameState != 1)
				{
					Utils.JoyDraw(g, actionBitmap, 0 + actionBitmap.getWidth()
							+ changePix_X(50),
							0 + changePix_Y(130) + avatars[1].getHeight(), null);
				}
			} // west

		}

	}


	/**
	 * Fixed-pixel variant with no scaling. Offline it shows portraits and scores but no names, and
	 * the top seat's portrait sits at nAllLeft + 900.
	 */
	public void DrawFlatAvatar1920(Canvas g)
	{
		if (!engine.loggedIn)
		{
			Utils.JoyDraw(g, avatars[engine.randomIds[0]], nAllLeft + 0, nAllTop + nHeight - 500, null);
			Utils.JoyDraw(g, avatars[engine.randomIds[1]], nWidth - avatars[1].getWidth(), nAllTop + 150, null);
			Utils.JoyDraw(g, avatars[engine.randomIds[2]], nAllLeft + 700 + 300 - 100, nAllTop + 0, null);
			Utils.JoyDraw(g, avatars[engine.randomIds[3]], nAllLeft + 0, nAllTop + 150, null);

			DrawNum(g, game.players[0].score, nAllLeft + avatars[0].getWidth() + 5, nHeight - 50 - mjheight - 10 + 25);
			DrawNum(g, game.players[1].score, nWidth - 90, avatars[1].getHeight() + 150 + 25);
			DrawNum(g, game.players[2].score, nAllLeft + 700 + avatars[2].getWidth() + 300 - 100, 25);
			DrawNum(g, game.players[3].score, nAllLeft + 0, avatars[3].getHeight() + 150 + 25);
		} else
		{
			Paint p = new Paint();
			p.setTextSize(18);
			p.setAntiAlias(true);
			p.setColor(android.graphics.Color.WHITE);

			if (game.players[0].visible)
			{
				Utils.JoyDraw(g, avatars[engine.randomIds[0]], nAllLeft + 0, nAllTop + nHeight - avatars[0].getHeight() - mjheight
						- 10, null);

				g.drawText(engine.playerNames[0], nAllLeft + avatars[0].getWidth() + 5, nAllTop + nHeight - 50 - mjheight
						- 10 + 20, p);

				DrawNum(g, game.players[0].score, nAllLeft + avatars[0].getWidth() + 5, nAllTop + nHeight - 50 - mjheight
						- 10 + 25);

				if (game.players[0].hasAction && game.gameState != 1)
				{
					Utils.JoyDraw(g, actionBitmap, (nWidth - actionBitmap.getWidth()) / 2, nAllTop + nHeight - actionBitmap.getHeight()
							- mjheight - 10, null);
				}
			} // south

			if (game.players[1].visible)
			{
				Utils.JoyDraw(g, avatars[engine.randomIds[1]], nAllLeft + nWidth - avatars[1].getWidth(), nAllTop + 110, null);

				g.drawText(engine.playerNames[1], nAllLeft + nWidth - 75, nAllTop + 110 + avatars[1].getHeight() + 20, p);

				DrawNum(g, game.players[1].score, nAllLeft + nWidth - 75, nAllTop + 110 + avatars[1].getHeight() + 25);
				if (game.players[1].hasAction && game.gameState != 1)
				{
					Utils.JoyDraw(g, actionBitmap, nAllLeft + nWidth - 75 - actionBitmap.getWidth() - 10, nAllTop + 110 + avatars[0].getHeight()
							+ 20, null);
				}
			} // east

			if (game.players[2].visible)
			{
				Utils.JoyDraw(g, avatars[engine.randomIds[2]], nAllLeft + 550, nAllTop + 0, null);

				g.drawText(engine.playerNames[2], nAllLeft + 550 + avatars[2].getWidth(), nAllTop + 0 + 20, p);

				DrawNum(g, game.players[2].score, nAllLeft + 550 + avatars[2].getWidth(), nAllTop + 0 + 25);
				if (game.players[2].hasAction && game.gameState != 1)
				{
					Utils.JoyDraw(g, actionBitmap, (nWidth - actionBitmap.getWidth()) / 2, nAllTop + 0 + 80, null);
				}
			} // north

			if (game.players[3].visible)
			{
				Utils.JoyDraw(g, avatars[engine.randomIds[3]], nAllLeft + 0, nAllTop + 110, null);

				g.drawText(engine.playerNames[3], nAllLeft + 0, nAllTop + 110 + avatars[3].getHeight() + 20, p);

				DrawNum(g, game.players[3].score, nAllLeft + 0, nAllTop + 110 + avatars[3].getHeight() + 25);
				if (game.players[3].hasAction && game.gameState != 1)
				{
					Utils.JoyDraw(g, actionBitmap, nAllLeft + actionBitmap.getWidth() + 50, nAllTop + 110 + avatars[1].getHeight() + 20, null);
				}
			} // west

		}

	}


	/**
	 * Same structure as DrawFlatAvatar1920, with the top seat at nAllLeft + 700 and 24-pixel
	 * online names.
	 */
	public void DrawFlatAvatarH(Canvas g)
	{
		if (!engine.loggedIn)
		{
			Utils.JoyDraw(g, avatars[engine.randomIds[0]], nAllLeft + 0, nAllTop + nHeight - avatars[0].getHeight() - mjheight - 10, null);
			Utils.JoyDraw(g, avatars[engine.randomIds[1]], nWidth - avatars[1].getWidth(), nAllTop + 150, null);
			Utils.JoyDraw(g, avatars[engine.randomIds[2]], nAllLeft + 700, nAllTop + 0, null);
			Utils.JoyDraw(g, avatars[engine.randomIds[3]], nAllLeft + 0, nAllTop + 150, null);

			DrawNum(g, game.players[0].score, nAllLeft + avatars[0].getWidth() + 5, nHeight - 50 - mjheight - 10 + 25);
			DrawNum(g, game.players[1].score, nWidth - 90, avatars[1].getHeight() + 150 + 25);
			DrawNum(g, game.players[2].score, nAllLeft + 700 + avatars[2].getWidth(), 25);
			DrawNum(g, game.players[3].score, nAllLeft + 0, avatars[3].getHeight() + 150 + 25);
		} else
		{
			Paint p = new Paint();
			p.setTextSize(24);
			p.setAntiAlias(true);
			p.setColor(android.graphics.Color.WHITE);

			if (game.players[0].visible)
			{
				Utils.JoyDraw(g, avatars[engine.randomIds[0]], nAllLeft + 0, nAllTop + nHeight - avatars[0].getHeight() - mjheight
						- 10, null);

				g.drawText(engine.playerNames[0], nAllLeft + avatars[0].getWidth() + 5, nAllTop + nHeight - 50 - mjheight
						- 10 + 20, p);

				DrawNum(g, game.players[0].score, nAllLeft + avatars[0].getWidth() + 5, nAllTop + nHeight - 50 - mjheight
						- 10 + 25);

				if (game.players[0].hasAction && game.gameState != 1)
				{
					Utils.JoyDraw(g, actionBitmap, (nWidth - actionBitmap.getWidth()) / 2, nAllTop + nHeight - actionBitmap.getHeight()
							- mjheight - 10, null);
				}
			} // south

			if (game.players[1].visible)
			{
				Utils.JoyDraw(g, avatars[engine.randomIds[1]], nWidth - avatars[1].getWidth(), nAllTop + 150, null);

				g.drawText(engine.playerNames[1], nWidth - 90, nAllTop + 150 + avatars[1].getHeight() + 20, p);

				DrawNum(g, game.players[1].score, nWidth - 90, nAllTop + 150 + avatars[1].getHeight() + 25);
				if (game.players[1].hasAction && game.gameState != 1)
				{
					Utils.JoyDraw(g, actionBitmap, nWidth - 90 - actionBitmap.getWidth() - 10, nAllTop + 150 + avatars[1].getHeight() + 20, null);
				}
			} // east

			if (game.players[2].visible)
			{
				Utils.JoyDraw(g, avatars[engine.randomIds[2]], nAllLeft + 700, nAllTop + 0, null);

				g.drawText(engine.playerNames[2], nAllLeft + 700 + avatars[2].getWidth(), nAllTop + 0 + 20, p);

				DrawNum(g, game.players[2].score, nAllLeft + 700 + avatars[2].getWidth(), nAllTop + 0 + 25);
				if (game.players[2].hasAction && game.gameState != 1)
				{
					Utils.JoyDraw(g, actionBitmap, (nWidth - actionBitmap.getWidth()) / 2, nAllTop + 0 + 80, null);
				}
			} // north

			if (game.players[3].visible)
			{
				Utils.JoyDraw(g, avatars[engine.randomIds[3]], nAllLeft + 0, nAllTop + 150, null);

				g.drawText(engine.playerNames[3], nAllLeft + 0, nAllTop + 150 + avatars[3].getHeight() + 20, p);

				DrawNum(g, game.players[3].score, nAllLeft + 0, nAllTop + 150 + avatars[3].getHeight() + 25);
				if (game.players[3].hasAction && game.gameState != 1)
				{
					Utils.JoyDraw(g, actionBitmap, nAllLeft + actionBitmap.getWidth() + 50, nAllTop + 150 + avatars[1].getHeight() + 20, null);
				}
			} // west

		}

	}



	int[] values;

	
	/**
	 * Seats are placed by index: 0 bottom, 1 right edge, 2 top, 3 left edge. Each avatar is picked
	 * through engine.randomIds, so randomIds needs four valid indexes into avatars.
	 */
	public void DrawFlatAvatarM(Canvas c)
	{
		if(!engine.loggedIn)
		{
		 Utils.JoyDraw(c, avatars[engine.randomIds[0]], 0,nHeight-avatars[0].getHeight()-mjheight, null);
		 Utils.JoyDraw(c, avatars[engine.randomIds[1]], nWidth-avatars[1].getWidth(),80, null);
		 Utils.JoyDraw(c, avatars[engine.randomIds[2]], nAllLeft+320,0, null);
		 Utils.JoyDraw(c, avatars[engine.randomIds[3]], 0,80, null);
		 DrawNum(c,game.players[0].score, avatars[0].getWidth()+5, nHeight-31-mjheight+17);
		 DrawNum(c,game.players[1].score, nWidth-avatars[1].getWidth(), (avatars[1].getHeight()+80+17));
		 DrawNum(c,game.players[2].score,nAllLeft+320+avatars[2].getWidth(),17);
		 DrawNum(c,game.players[3].score, 0, (avatars[3].getHeight()+80+17));
		 return;
		}
		Paint p=new Paint();
		p.setTextSize(18);
		p.setAntiAlias(true);
		p.setColor(0xffffffff);

		if (game.players[0].isPlaying) {
			Utils.JoyDraw(c, avatars[engine.randomIds[0]], nAllLeft+0,nAllTop+nHeight-avatars[0].getHeight()-mjheight-10, null);
			c.drawText(engine.playerNames[0], nAllLeft+avatars[0].getWidth()+5, nAllTop+nHeight-50-mjheight-10+20,p);
			DrawNum(c,game.players[0].score, nAllLeft+avatars[0].getWidth()+5, nAllTop+nHeight-50-mjheight-10+25);
			if(game.players[0].hasAction&&game.gameState != 1)	Utils.JoyDraw(c, actionBitmap, (nWidth-actionBitmap.getWidth())/2,nAllTop+nHeight-actionBitmap.getHeight()-mjheight-10, null);
		}
		if (game.players[1].isPlaying) {
			Utils.JoyDraw(c, avatars[engine.randomIds[1]], nAllLeft+nWidth-avatars[1].getWidth(),nAllTop+110, null);
			c.drawText(engine.playerNames[1], nAllLeft+nWidth-75, nAllTop+110+avatars[1].getHeight()+20, p);
			DrawNum(c,game.players[1].score, nAllLeft+nWidth-75, (nAllTop+110+avatars[1].getHeight()+25));
			if(game.players[1].hasAction&&game.gameState != 1)	Utils.JoyDraw(c, actionBitmap, nAllLeft+nWidth-75-actionBitmap.getWidth()-10,nAllTop+110+avatars[1].getHeight()+20, null);
		}
		if (game.players[2].isPlaying) {
			Utils.JoyDraw(c, avatars[engine.randomIds[2]], nAllLeft+250,nAllTop+0, null);
			c.drawText(engine.playerNames[2], nAllLeft+250+avatars[2].getWidth(), nAllTop+0+20, p);
			DrawNum(c,game.players[2].score,nAllLeft+250+avatars[2].getWidth(), (nAllTop+0+25));
			if(game.players[2].hasAction&&game.gameState != 1)	Utils.JoyDraw(c, actionBitmap, (nWidth-actionBitmap.getWidth())/2,nAllTop+0+80, null);
		}
		if (game.players[3].isPlaying) {
			Utils.JoyDraw(c, avatars[engine.randomIds[3]], nAllLeft+0,nAllTop+110, null);
			c.drawText(engine.playerNames[3], nAllLeft+0, nAllTop+110+avatars[3].getHeight()+20, p);
			DrawNum(c,game.players[3].score, nAllLeft+0, (nAllTop+110+avatars[3].getHeight()+25));
			if(game.players[3].hasAction&&game.gameState != 1)	Utils.JoyDraw(c, actionBitmap, nAllLeft+actionBitmap.getWidth()+50,nAllTop+110+avatars[1].getHeight()+20, null);
		}
	}


	/**
	 * Pad layout. Like DrawFlatAvatarM, it shows online seats based on isPlaying rather than
	 * visible.
	 */
	public void DrawFlatAvatarPad(Canvas c)
	{
		if(!engine.loggedIn)
		{
		 Utils.JoyDraw(c, avatars[engine.randomIds[0]], nAllLeft+0,nAllTop+nHeight-avatars[0].getHeight()-mjheight-10, null);
		 Utils.JoyDraw(c, avatars[engine.randomIds[1]], nWidth-avatars[1].getWidth(),nAllTop+150, null);
		 Utils.JoyDraw(c, avatars[engine.randomIds[2]],nAllLeft+700+300-100,nAllTop+0, null);
		 Utils.JoyDraw(c, avatars[engine.randomIds[3]], nAllLeft+0,nAllTop+150, null);
		 DrawNum(c,game.players[0].score, nAllLeft+avatars[0].getWidth()+5, nHeight-50-mjheight-10+25);
		 DrawNum(c,game.players[1].score, nWidth-90, (avatars[1].getHeight()+150+25));
		 DrawNum(c,game.players[2].score,nAllLeft+700+avatars[2].getWidth()+300-100,25);
		 DrawNum(c,game.players[3].score, nAllLeft+0, (avatars[3].getHeight()+150+25));
		 return;
		}
		Paint p=new Paint();
		p.setTextSize(18);
		p.setAntiAlias(true);
		p.setColor(0xffffffff);

		if (game.players[0].isPlaying) {
			Utils.JoyDraw(c, avatars[engine.randomIds[0]], nAllLeft+0,nAllTop+nHeight-avatars[0].getHeight()-mjheight-10, null);
			c.drawText(engine.playerNames[0], nAllLeft+avatars[0].getWidth()+5, nAllTop+nHeight-50-mjheight-10+20,p);
			DrawNum(c,game.players[0].score, nAllLeft+avatars[0].getWidth()+5, nAllTop+nHeight-50-mjheight-10+25);
			if(game.players[0].hasAction&&game.gameState != 1)	Utils.JoyDraw(c, actionBitmap, (nWidth-actionBitmap.getWidth())/2,nAllTop+nHeight-actionBitmap.getHeight()-mjheight-10, null);
		}
		if (game.players[1].isPlaying) {
			Utils.JoyDraw(c, avatars[engine.randomIds[1]], nAllLeft+nWidth-avatars[1].getWidth(),nAllTop+110, null);
			c.drawText(engine.playerNames[1], nAllLeft+nWidth-75, nAllTop+110+avatars[1].getHeight()+20, p);
			DrawNum(c,game.players[1].score, nAllLeft+nWidth-75, (nAllTop+110+avatars[1].getHeight()+25));
			if(game.players[1].hasAction&&game.gameState != 1)	Utils.JoyDraw(c, actionBitmap, nAllLeft+nWidth-75-actionBitmap.getWidth()-10,nAllTop+110+avatars[0].getHeight()+20, null);
		}
		if (game.players[2].isPlaying) {
			Utils.JoyDraw(c, avatars[engine.randomIds[2]], nAllLeft+550,nAllTop+0, null);
			c.drawText(engine.playerNames[2], nAllLeft+550+avatars[2].getWidth(), nAllTop+0+20, p);
			DrawNum(c,game.players[2].score,nAllLeft+550+avatars[2].getWidth(), (nAllTop+0+25));
			if(game.players[2].hasAction&&game.gameState != 1)	Utils.JoyDraw(c, actionBitmap, (nWidth-actionBitmap.getWidth())/2,nAllTop+0+80, null);
		}
		if (game.players[3].isPlaying) {
			Utils.JoyDraw(c, avatars[engine.randomIds[3]], nAllLeft+0,nAllTop+110, null);
			c.drawText(engine.playerNames[3], nAllLeft+0, nAllTop+110+avatars[3].getHeight()+20, p);
			DrawNum(c,game.players[3].score, nAllLeft+0, (nAllTop+110+avatars[3].getHeight()+25));
			if(game.players[3].hasAction&&game.gameState != 1)	Utils.JoyDraw(c, actionBitmap, nAllLeft+actionBitmap.getWidth()+50,nAllTop+110+avatars[1].getHeight()+20, null);
		}
	}

	// flag值为2时画两张叠放的牌，为1时画一张
	public void DrawFlatCC(Canvas c, char flag[]) {
		
		// flag holds 72 stack heights (0 for none, 1 or 2 tiles), 18 per side. The bottom row
		// reads entries 17 down to 0 and the left column 35 down to 18, while the top row reads
		// 36..53 and the right column 54..71, so the index runs clockwise from the bottom right.
		// Rows are centered: an 800 wide screen with 30-pixel stacks gives startPos (800 - 540) /
		// 2 = 130.
		int startPos=(nWidth-chiBitmaps[0].getWidth()*18)/2;
		int i;
		for (i=0;i<18;i++) {
		if(flag[36+i]==2)
		{
			Utils.JoyDraw(c, chiBitmaps[0], startPos+i*chiBitmaps[0].getWidth(), nAllTop+62+cardSpacing, null);
			// The second image of a double stack is drawn 5 pixels higher so both tiles show.
			Utils.JoyDraw(c, chiBitmaps[0], startPos+i*chiBitmaps[0].getWidth(), nAllTop+62+cardSpacing-5, null);
		}
		else
		if(flag[36+i]==1)
		Utils.JoyDraw(c, chiBitmaps[0], startPos+i*chiBitmaps[0].getWidth(), nAllTop+62+cardSpacing, null);
		}
		for (i=0;i<18;i++) {
		if(flag[17-i]==2)
		{
			Utils.JoyDraw(c, chiBitmaps[0], startPos+i*chiBitmaps[0].getWidth(), nAllTop+300+cardSpacing, null);
			Utils.JoyDraw(c, chiBitmaps[0], startPos+i*chiBitmaps[0].getWidth(), nAllTop+300+cardSpacing-5, null);
		}
		else
		if(flag[17-i]==1)
			Utils.JoyDraw(c, chiBitmaps[0], startPos+i*chiBitmaps[0].getWidth(), nAllTop+300+cardSpacing, null);
		}
		
		// startPos is reused as the top of the side columns, and each stack is drawn 15 pixels
		// below the previous one.
		startPos=nAllTop+50+cardSpacing;
		for (i=0;i<18;i++) {
			if(flag[35-i]==2)
			{
			Utils.JoyDraw(c, chiBitmaps[1], nAllLeft+142, startPos+i*15, null);
			Utils.JoyDraw(c, chiBitmaps[1], nAllLeft+142, startPos+i*15-8, null);
			}
			else
			if(flag[35-i]==1)
			Utils.JoyDraw(c, chiBitmaps[1], nAllLeft+142, startPos+i*15, null);
		}
		for (i=0;i<18;i++) {
			if(flag[54+i]==2)
			{
			Utils.JoyDraw(c, chiBitmaps[1], nAllLeft+620, startPos+i*15, null);
			Utils.JoyDraw(c, chiBitmaps[1], nAllLeft+620, startPos+i*15-8, null);
			}
			else
			if(flag[54+i]==1)
			Utils.JoyDraw(c, chiBitmaps[1], nAllLeft+620, startPos+i*15, null);
		    }
		}

	/**
	 * Same wall walk as DrawFlatCC, with fixed rows at nAllTop + 120 and + 459, side columns at
	 * nAllLeft + 143 and + 800, 19-pixel column steps and a 10-pixel lift for double stacks.
	 */
	public void DrawFlatCCH(Canvas c, char flag[]) {
		int startPos=(nWidth-chiBitmaps[0].getWidth()*18)/2;
		int i;
		for (i=0;i<18;i++) {
		if(flag[36+i]==2)
		{
			Utils.JoyDraw(c, chiBitmaps[0], startPos+i*chiBitmaps[0].getWidth(), nAllTop+30+90, null);
			Utils.JoyDraw(c, chiBitmaps[0], startPos+i*chiBitmaps[0].getWidth(), nAllTop+30+90-10, null);
		}
		else
		if(flag[36+i]==1)
		Utils.JoyDraw(c, chiBitmaps[0], startPos+i*chiBitmaps[0].getWidth(), nAllTop+30+90, null);
		}
		for (i=0;i<18;i++) {
		if(flag[17-i]==2)
		{
			Utils.JoyDraw(c, chiBitmaps[0], startPos+i*chiBitmaps[0].getWidth(), nAllTop+459, null);
			Utils.JoyDraw(c, chiBitmaps[0], startPos+i*chiBitmaps[0].getWidth(), nAllTop+459-10, null);
		}
		else
		if(flag[17-i]==1)
			Utils.JoyDraw(c, chiBitmaps[0], startPos+i*chiBitmaps[0].getWidth(), nAllTop+459, null);
		}
		startPos=nAllTop+65+19+11;
		for (i=0;i<18;i++) {
			if(flag[35-i]==2)
			{
			Utils.JoyDraw(c, chiBitmaps[1], nAllLeft+143, startPos+i*19, null);
			Utils.JoyDraw(c, chiBitmaps[1], nAllLeft+143, startPos+i*19-8, null);
			}
			else
			if(flag[35-i]==1)
			Utils.JoyDraw(c, chiBitmaps[1], nAllLeft+143, startPos+i*19, null);
		}
		for (i=0;i<18;i++) {
			if(flag[54+i]==2)
			{
			Utils.JoyDraw(c, chiBitmaps[1], nAllLeft+800, startPos+i*19, null);
			Utils.JoyDraw(c, chiBitmaps[1], nAllLeft+800, startPos+i*19-8, null);
			}
			else
			if(flag[54+i]==1)
			Utils.JoyDraw(c, chiBitmaps[1], nAllLeft+800, startPos+i*19, null);
		    }
		}


	/**
	 * Small-layout wall with the same order. Rows are centered including nAllLeft, columns step 9
	 * pixels, and double stacks are lifted 3 or 4 pixels.
	 */
	public void DrawFlatCCM(Canvas c, char flag[]) {
		int startPos=(nWidth-chiBitmaps[0].getWidth()*18)/2+nAllLeft;
		int i;
		for (i=0;i<18;i++) {
		if(flag[36+i]==2)
		{
			Utils.JoyDraw(c, chiBitmaps[0], startPos+i*chiBitmaps[0].getWidth(), nAllTop+50+26, null);
			Utils.JoyDraw(c, chiBitmaps[0], startPos+i*chiBitmaps[0].getWidth(), nAllTop+50+26-3, null);
		}
		else
		if(flag[36+i]==1)
		Utils.JoyDraw(c, chiBitmaps[0], startPos+i*chiBitmaps[0].getWidth(), nAllTop+50+26, null);
		}
		for (i=0;i<18;i++) {
		if(flag[17-i]==2)
		{
			Utils.JoyDraw(c, chiBitmaps[0], startPos+i*chiBitmaps[0].getWidth(), nAllTop+30+217, null);
			Utils.JoyDraw(c, chiBitmaps[0], startPos+i*chiBitmaps[0].getWidth(), nAllTop+30+217-3, null);
		}
		else
		if(flag[17-i]==1)
			Utils.JoyDraw(c, chiBitmaps[0], startPos+i*chiBitmaps[0].getWidth(), nAllTop+30+217, null);
		}
		startPos=nAllTop+42+11+9;
		for (i=0;i<18;i++) {
			if(flag[35-i]==2)
			{
			Utils.JoyDraw(c, chiBitmaps[1], nAllLeft+70, startPos+i*9, null);
			Utils.JoyDraw(c, chiBitmaps[1], nAllLeft+70, startPos+i*9-4, null);
			}
			else
			if(flag[35-i]==1)
			Utils.JoyDraw(c, chiBitmaps[1], nAllLeft+70, startPos+i*9, null);
		}
		for (i=0;i<18;i++) {
			if(flag[54+i]==2)
			{
			Utils.JoyDraw(c, chiBitmaps[1], nAllLeft+390, startPos+i*9, null);
			Utils.JoyDraw(c, chiBitmaps[1], nAllLeft+390, startPos+i*9-4, null);
			}
			else
			if(flag[54+i]==1)
			Utils.JoyDraw(c, chiBitmaps[1], nAllLeft+390, startPos+i*9, null);
		    }
		}


	/**
	 * Pad wall, with num as the flag index: num = 36 + i for the top row, 17 - i for the bottom,
	 * 35 - i for the left and 54 + i for the right, the same walk as DrawFlatCC.
	 */
	public void DrawFlatCCPad(Canvas canvas, char[] data) {
		int left = nWidth;
		int k;
		k = (left - 18 * chiBitmaps[0].getWidth()) / 2;
		for (int i = 0; i < 18; i++) {
			int num = i + 36;
			if (data[num] == 2) {
				Utils.JoyDraw(canvas, chiBitmaps[0], chiBitmaps[0].getWidth()
						* i + k, nAllTop + 135, null);
				Utils.JoyDraw(canvas, chiBitmaps[0], chiBitmaps[0].getWidth()
						* i + k, nAllTop + 135 - 10, null);
			} else if (data[num] == 1) {
				Utils.JoyDraw(canvas, chiBitmaps[0], chiBitmaps[0].getWidth()
						* i + k, nAllTop + 135, null);
			}

		}
		for (int i = 0; i < 18; i++) {
			int num = 17 - i;

			if (data[num] == 2) {
				Utils.JoyDraw(canvas, chiBitmaps[0], chiBitmaps[0].getWidth()
						* i + k, nAllTop + 530, null);
				Utils.JoyDraw(canvas, chiBitmaps[0], chiBitmaps[0].getWidth()
						* i + k, nAllTop + 530 - 10, null);
			} else if (data[num] == 1) {
				Utils.JoyDraw(canvas, chiBitmaps[0], chiBitmaps[0].getWidth()
						* i + k, nAllTop + 530, null);
			}

		}
		// k switches from the row start to the column top.
		k = nAllTop + 180;
		for (int i = 0; i < 18; i++) {
			int num = 35 - i;

			if (data[num] == 2) {
				Utils.JoyDraw(canvas, chiBitmaps[1], nAllLeft + 190, k + i * 19,
						null);
				Utils.JoyDraw(canvas, chiBitmaps[1], nAllLeft + 190,
						k + i * 19 - 8, null);
			} else if (data[num] == 1) {
				Utils.JoyDraw(canvas, chiBitmaps[1], nAllLeft + 190, k + i * 19,
						null);
			}

		}
		for (int i = 0; i < 18; i++) {
			int num = i + 54;
			if (data[num] == 2) {
				Utils.JoyDraw(canvas, chiBitmaps[1], nAllLeft + 1030, k + i
						* 19, null);
				Utils.JoyDraw(canvas, chiBitmaps[1], nAllLeft + 1030, k + i
						* 19 - 8, null);
			} else if (data[num] == 1) {
				Utils.JoyDraw(canvas, chiBitmaps[1], nAllLeft + 1030, k + i
						* 19, null);
			}

		}
	}


	/**
	 * Lays out each seat's discards in rows that shrink toward the table center. RowNum marks the
	 * index where the next row begins: 11, then 20, 27, 32, 35 and 36, after which each further
	 * tile starts a row of its own. While rows still have room, a new row is indented one step
	 * from the previous row start. Seats 0 and 1 compute every position first and paint in reverse
	 * order; seats 2 and 3 paint as they go.
	 */
	public void DrawFlatGived(Canvas canvas) {
		int MaxMjPerLine = 11;
		// nY1 here is an x reference: gameSpeed + 215, which is 223 reference units for seat 0's
		// first row.
		int nY1 = gameSpeed + 235 - 20;
		int nY = changePix_Y(333, nHeight);
		int nX = changePix_X(nY1, nWidth);
		int m_ptLeft = changePix_X(nY1, nWidth);
		int stepX = changePix_X(32, nWidth);
		int stepY = changePix_Y(48, nHeight);

		int RowNum = 11;
		for (int i = 0; i < game.players[0].GivedMjNum; i++) {

			if (i == RowNum)// 另起一排
			{
				MaxMjPerLine -= 2; // 每一排的牌少两张

				if (MaxMjPerLine <= 0) {
					RowNum++;

				} else {
					RowNum += MaxMjPerLine;

				}
				// Seat 0's rows climb: each new row is stepY less 10 scaled units higher, so the
				// rows overlap.
				nY -= stepY - changePix_Y(10, nHeight);
				if (MaxMjPerLine > 0)
					nX = m_ptLeft + stepX;
				m_ptLeft = nX;

			} else {
				if (i != 0)
					nX += stepX;
			}
			handIndexes[i] = nX;
			intValues[i] = nY;

		}
		// Reverse paint: the last-computed, highest rows go down first, and the first row is drawn
		// over them.
		for (int i = game.players[0].GivedMjNum - 1; i >= 0; i--) {
			int num = handIndexes[i];
			int num2 = intValues[i];

			DrawCCMj(canvas, game.players[0].GivedMj[i], num, num2, 0);
		}
		// Seat 2 starts at reference x gameSpeed + 540 and works leftward and downward, the mirror
		// of seat 0.
		nY1 = gameSpeed + 500 + 40;

		nY = changePix_Y(121, nHeight);
		nX = changePix_X(nY1, nWidth);
		m_ptLeft = changePix_X(nY1, nWidth);
		stepX = changePix_X(32, nWidth);
		stepY = changePix_Y(48, nHeight);

		MaxMjPerLine = 11;
		RowNum = 11;
		for (int i = 0; i < game.players[2].GivedMjNum; i++) {

			if (i == RowNum)// 另起一排
			{
				MaxMjPerLine -= 2; // 每一排的牌少两张

				if (MaxMjPerLine <= 0) {
					RowNum++;

				} else {
					RowNum += MaxMjPerLine;

				}
				nY += stepY - changePix_Y(10, nHeight);
				nX = m_ptLeft - stepX;
				m_ptLeft = nX;

			} else {
				if (i != 0)
					nX -= stepX;
			}
			DrawCCMj(canvas, game.players[2].GivedMj[i], nX, nY, 2);

		}

		// Seat 3 runs down a column from reference y cardSpacing + 80. Each new column moves right
		// by stepX and starts one step lower than the previous one.
		nY1 = gameSpeed + 175 - 50;

		nY = changePix_Y(cardSpacing + 100 - 20, nHeight);
		m_ptLeft = changePix_Y(cardSpacing + 100 - 20, nHeight);
		nX = changePix_X(nY1, nWidth);
		changePix_X(nY1, nWidth);
		stepX = changePix_X(40, nWidth);
		stepY = changePix_Y(40, nHeight);

		MaxMjPerLine = 9;
		RowNum = 9;
		for (int i = 0; i < game.players[3].GivedMjNum; i++) {

			if (i == RowNum)// 另起一排
			{
				MaxMjPerLine -= 2; // 每一排的牌少两张

				if (MaxMjPerLine <= 0) {
					RowNum++;

				} else {
					RowNum += MaxMjPerLine;

				}
				nX += stepX;
				nY = m_ptLeft + (stepY - changePix_Y(17, nHeight));
				m_ptLeft = nY;

			} else {
				if (i != 0)
					nY += stepY - changePix_Y(17, nHeight);
			}
			DrawCCMj(canvas, game.players[3].GivedMj[i], nX, nY, 3);

		}

		// Seat 1 runs up a column from reference y cardSpacing + 265 and x gameSpeed + 620. Each
		// new column moves left by one handTilesRight width and starts one step higher.
		nY1 = cardSpacing + 255 - 10 + 20;

		nX = changePix_X(gameSpeed + 570 + 50);
		changePix_X(gameSpeed + 570 + 50);
		nY = changePix_Y(nY1);
		m_ptLeft = changePix_Y(nY1);

		MaxMjPerLine = 9;
		RowNum = 9;
		for (int i = 0; i < game.players[1].GivedMjNum; i++) {

			if (i == RowNum)// 另起一排
			{
				MaxMjPerLine -= 2; // 每一排的牌少两张

				if (MaxMjPerLine <= 0) {
					RowNum++;

				} else {
					RowNum += MaxMjPerLine;

				}
				nX -= handTilesRight[0].getWidth();
				nY = m_ptLeft - (stepY - changePix_Y(17, nHeight));
				m_ptLeft = nY;

			} else {
				if (i != 0)
					nY -= stepY - changePix_Y(17, nHeight);
			}
			handIndexes[i] = nX;
			intValues[i] = nY;

		}
		// Painted in reverse for the same overlap reason as seat 0.
		for (int i = game.players[1].GivedMjNum - 1; i >= 0; i--) {
			int num = handIndexes[i];
			int num2 = intValues[i];

			DrawCCMj(canvas, game.players[1].GivedMj[i], num, num2, 1);
		}

	}


	/**
	 * Fixed-pixel version of DrawFlatGived with the same RowNum sequence. Row and column steps
	 * come from the bitmap sizes minus a 13 or 14 pixel overlap instead of from scaled constants.
	 */
	public void DrawFlatGivedM(Canvas canvas) {
		int MaxMjPerLine = 11;
		int nY = nAllTop + 25 + 190;
		int nX = nAllLeft + 150 - 45 + 5;
		int nY1 = nY + 17;
		int m_ptLeft = nX;
		int RowNum = MaxMjPerLine;
		for (int i = 0; i < game.players[0].GivedMjNum; i++) {
			if (i == RowNum)// 另起一排
			{
				MaxMjPerLine -= 2; // 每一排的牌少两张
				if (MaxMjPerLine <= 0) {
					RowNum++;

				} else {
					RowNum += MaxMjPerLine;

				}
				// Each new seat 0 row moves up by a tile height less 14 pixels, overlapping the
				// row below it.
				nY1 = nY1 - (tileBitmaps[0].getHeight() - 14);
				if (MaxMjPerLine > 0)
					nX = m_ptLeft + tileBitmaps[0].getWidth();
				m_ptLeft = nX;

			} else {
				if (i != 0)
					nX += tileBitmaps[0].getWidth();
			}

			// From the second row on (index 11 and up), tiles are drawn clipped by DrawCCMjNullM,
			// so the part of the row below that they would hide stays visible.
			if (i >= 11)
				DrawCCMjNullM(canvas, game.players[0].GivedMj[i], nX, nY1, 0);
			else
				DrawCCMj(canvas, game.players[0].GivedMj[i], nX, nY1, 0);
		}
		MaxMjPerLine = 11;
		nY = moveDelay + nAllTop + 30 + 26;
		nX = nAllLeft + 320 - 0 + 27;
		nY1 = nY - 13;
		m_ptLeft = nX;
		RowNum = MaxMjPerLine;
		for (int i = 0; i < game.players[2].GivedMjNum; i++) {
			if (i == RowNum)// 另起一排
			{
				MaxMjPerLine -= 2; // 每一排的牌少两张
				if (MaxMjPerLine <= 0) {
					RowNum++;

				} else {
					RowNum += MaxMjPerLine;

				}
				nY1 += backBitmaps[0].getHeight() - 14;
				nX = m_ptLeft - backBitmaps[0].getWidth();
				m_ptLeft = nX;

			} else {
				if (i != 0)
					nX += -backBitmaps[0].getWidth();
			}
			DrawCCMj(canvas, game.players[2].GivedMj[i], nX, nY1, 2);

		}
		MaxMjPerLine = 9;
		nY = moveDelay + nAllTop + 64 - 10;
		nX = nAllLeft + 107 - 29 - 9;
		m_ptLeft = nY;
		RowNum = MaxMjPerLine;
		for (int i = 0; i < game.players[3].GivedMjNum; i++) {
			if (i == RowNum)// 另起一排
			{
				MaxMjPerLine -= 2; // 每一排的牌少两张
				if (MaxMjPerLine <= 0) {
					RowNum++;

				} else {
					RowNum += MaxMjPerLine;

				}
				nX += flatPnBitmaps[0].getWidth();
				nY = m_ptLeft + (flatPnBitmaps[0].getHeight() - 13);
				m_ptLeft = nY;

			} else {
				if (i != 0)
					nY += flatPnBitmaps[0].getHeight() - 13;
			}
			DrawCCMj(canvas, game.players[3].GivedMj[i], nX, nY, 3);

		}

		MaxMjPerLine = 9;
		nY1 = moveDelay + nAllTop + 170;
		nX = nAllLeft + 360 + 15;
		nY = nY1 + 12;
		m_ptLeft = nY1 + 12;
		// For seat 1, every tile except the first of each column is drawn clipped; bDraw is
		// cleared at a column start and for index 0.
		boolean bDraw = false;
		RowNum = MaxMjPerLine;
		for (int i = 0; i < game.players[1].GivedMjNum; i++) {
			bDraw = true;
			if (i == RowNum)// 另起一排
			{
				MaxMjPerLine -= 2; // 每一排的牌少两张
				if (MaxMjPerLine <= 0) {
					RowNum++;

				} else {
					RowNum += MaxMjPerLine;

				}
				nX -= handTilesRight[0].getWidth();
				nY = m_ptLeft - (handTilesRight[0].getHeight() - 13);
				m_ptLeft = nY;
				bDraw = false;
			} else {
				if (i != 0)
					nY -= handTilesRight[0].getHeight() - 13;
			}
			if (i == 0)
				bDraw = false;
			if (bDraw)
				DrawCCMjNullM(canvas, game.players[1].GivedMj[i], nX, nY, 1);
			else
				DrawCCMj(canvas, game.players[1].GivedMj[i], nX, nY, 1);
		}

	}


	/**
	 * Draws seat 1 (right) as a column: the drawn tile or its back first, then the hand, then the
	 * melds. In gameState 1 the hand is shown as backs 15 scaled units apart; otherwise faces are
	 * drawn nY1 (23 units) apart.
	 */
	public void DrawFlatPE(Canvas canvas) {
		int nNumY = 80;
		int nNumX = 702;
		// gameState 2 moves the whole column 20 reference units up and 20 to the left.
		if (game.gameState == 2) {
			nNumY = 60;
			nNumX = 682;
		}

		int nX = nNumX;
		int nY = nNumY;
		int nY1 = 23;
		int nY2 = 43;
		int nY3 = 40;
		nX = changePix_X(nX, nWidth);
		nY = changePix_Y(nY, nHeight);
		nY1 = changePix_Y(nY1, nHeight);
		nY2 = changePix_Y(nY2, nHeight);
		nY3 = changePix_Y(nY3, nHeight);
		if (game.players[1].bhu) {
			nY += Utils.changePix_Y(20);
			DrawCCMj(canvas, game.players[1].humj, nX, nY - nY1 - Utils.changePix_Y(5),
					1);
		} else if (game.players[1].bHand) {
			Utils.JoyDraw(canvas, dotBitmaps[1], nX, nY
					- Utils.changePix_Y(21), null);
		}

		if (game.gameState == 1) {
			for (int i = 0; i < game.players[1].CardNum; i++) {

				Utils.JoyDraw(canvas, dotBitmaps[1], nX,
						nY + Utils.changePix_Y(15) * i, null);
			}
			// Advance past the last back plus a gap: 13 backs give 12 * 15 + 26 = 206 scaled
			// units.
			nY += (game.players[1].CardNum - 1) * Utils.changePix_Y(15)
					+ Utils.changePix_Y(26);
		} else {
			for (int i = 0; i < game.players[1].CardNum; i++) {

				DrawCCMj(canvas, game.players[1].Mj[i], nX, nY + i * nY1, 1);
			}
			nY += (game.players[1].CardNum - 1) * nY1 + Utils.changePix_Y(22);
			nY += Utils.changePix_Y(5);
		}
		// In gameState 1, the melds move 27 reference units left of the hidden hand column.
		if (game.gameState == 1)
			nX = nX - changePix_X(27, nWidth);
		for (int i = 0; i < game.players[1].gMjNum; i++) {
			DrawCCMj(canvas, game.players[1].gMj[i].cards[0], nX, nY, 1);
			DrawCCMj(canvas, game.players[1].gMj[i].cards[1], nX, nY + nY1, 1);
			DrawCCMj(canvas, game.players[1].gMj[i].cards[2], nX, nY + nY1 * 2, 1);
			// A fourth meld tile (a kong) is drawn over the middle tile, 12 units higher, instead
			// of extending the column. Each meld then takes three tile steps plus 5 units.
			if (game.players[1].gMj[i].count == 4)
				DrawCCMj(canvas, game.players[1].gMj[i].cards[3], nX, nY + nY1 - Utils.changePix_Y(12), 1);
			nY = nY + nY1 * 3 + Utils.changePix_Y(5);

		}

	}


	/**
	 * Fixed-pixel variant: 23-pixel steps for backs and 30 for faces, 5-pixel gaps between melds,
	 * and a kong's fourth tile raised 10 pixels over the middle one.
	 */
	public void DrawFlatPEH(Canvas canvas) {
		int nY = nAllTop + 88;
		int nX = nAllLeft + 860 + 20;
		int nY1 = 30;
		int nY3 = 10;
		int nY2 = 5;
		if (game.players[1].bhu) {
			nY += 20;
			DrawCCMj(canvas, game.players[1].humj, nX, nY - 38, 1);
		} else if (game.players[1].bHand) {
			Utils.JoyDraw(canvas, dotBitmaps[1], nX, nY - 23 - 8, null);
		}

		if (game.gameState == 1) {
			for (int i = 0; i < game.players[1].CardNum; i++) {
				Utils.JoyDraw(canvas, dotBitmaps[1], nX, nY + i * 23, null);
			}
			nY += game.players[1].CardNum * 23;

		} else {
			nY += 10;
			for (int i = 0; i < game.players[1].CardNum; i++) {

				DrawCCMj(canvas, game.players[1].Mj[i], nX, nY + i * 30, 1);
			}
			nY += (game.players[1].CardNum - 1) * 30;
			nY += handTilesRight[0].getHeight();
		}
		nY += nY2;
		for (int i = 0; i < game.players[1].gMjNum; i++) {
			DrawCCMj(canvas, game.players[1].gMj[i].cards[0], nX, nY, 1);
			DrawCCMj(canvas, game.players[1].gMj[i].cards[1], nX, nY + nY1, 1);
			DrawCCMj(canvas, game.players[1].gMj[i].cards[2], nX, nY + nY1 * 2, 1);
			if (game.players[1].gMj[i].count == 4)
				DrawCCMj(canvas, game.players[1].gMj[i].cards[3], nX, nY + nY1 - nY3, 1);
			nY = nY + nY1 * 3;
			nY += nY2;

		}

	}


	/**
	 * Small-layout variant. Unlike the others, it draws the winning tile and then starts the hand
	 * one tile height below it.
	 */
	public void DrawFlatPEM(Canvas canvas) {
		int nY = nAllTop + 45 + 6;
		int nX = nAllLeft + 418;
		int nY1 = 16;
		int nY3 = 10;
		int nY2 = 5;
		if (game.players[1].bhu) {
			nY -= 5;
			DrawCCMj(canvas, game.players[1].humj, nX, nY, 1);
			nY += handTilesRight[0].getHeight();
		} else if (game.players[1].bHand) {
			Utils.JoyDraw(canvas, dotBitmaps[1], nX, nY - 18, null);
		}
		if (game.gameState == 1) {
			for (int i = 0; i < game.players[1].CardNum; i++) {
				Utils.JoyDraw(canvas, dotBitmaps[1], nX, nY + i * 12, null);
			}
			nY += (game.players[1].CardNum - 1) * 12;
			nY += dotBitmaps[1].getHeight();

		} else {
			nY += 5;
			for (int i = 0; i < game.players[1].CardNum; i++) {

				DrawCCMj(canvas, game.players[1].Mj[i], nX, nY + i * nY1, 1);
			}
			nY += (game.players[1].CardNum - 1) * nY1;
			nY += handTilesRight[0].getHeight();
			nY += 5;
		}
		for (int i = 0; i < game.players[1].gMjNum; i++) {
			DrawCCMj(canvas, game.players[1].gMj[i].cards[0], nX, nY, 1);
			DrawCCMj(canvas, game.players[1].gMj[i].cards[1], nX, nY + nY1, 1);
			DrawCCMj(canvas, game.players[1].gMj[i].cards[2], nX, nY + nY1 * 2, 1);
			if (game.players[1].gMj[i].count == 4)
				DrawCCMj(canvas, game.players[1].gMj[i].cards[3], nX, nY + nY1 - nY3, 1);
			nY = nY + nY1 * 3;
			nY += nY2;

		}

	}

	
	/**
	 * Pad variant, with the winning tile at the top of the column and 30-pixel face steps.
	 */
	public void DrawFlatPEPad(Canvas cv)
	{
		int x,y;
		y=nAllTop+120;
		x=nAllLeft+1100;
		if(game.players[1].bhu)
		{
			DrawCCMj(cv,game.players[1].humj,x,y,1);//摸牌
			y+=handTilesRight[0].getHeight();
		}
		else
		{
			if(game.players[1].bHand)
			{
				Utils.JoyDraw(cv, dotBitmaps[1], x, y-23-8, null);//（pai mian ju li）
			}
		}
		//手牌

		int i;
		if(game.gameState==1)
		{
			for(i=0;i<game.players[1].CardNum;i++)
			{
				Utils.JoyDraw(cv, dotBitmaps[1],x,y+23*i, null);
			}
			y+=game.players[1].CardNum*23;
		}
		else
		{
			y+=10;
			for(i=0;i<game.players[1].CardNum;i++)
			{
				DrawCCMj(cv,game.players[1].Mj[i],x,y+30*i,1);
			}
			y+=(game.players[1].CardNum-1)*30;
			y+=handTilesRight[0].getHeight();
		}

		//碰、吃、杠的牌
		y+=5;	
		for(i=0;i<game.players[1].gMjNum;i++)
		{
			DrawCCMj(cv,game.players[1].gMj[i].cards[0],x,y,1);
			DrawCCMj(cv,game.players[1].gMj[i].cards[1],x,y+30,1);
			DrawCCMj(cv,game.players[1].gMj[i].cards[2],x,y+60,1);
			if(game.players[1].gMj[i].count==4)
			{
				DrawCCMj(cv,game.players[1].gMj[i].cards[3],x,y+30-10,1);
			}
			y+=90;
			y+=5;
		}
	}


	/**
	 * Draws seat 2 (top) left to right: the winning tile, then the hand, then the melds, with Disp
	 * between groups. A plain drawn tile is shown as a back to the left of the hand start rather
	 * than after it.
	 */
	public void DrawFlatPN(Canvas cv)
	{
		
		int x,y,i;
		y=changePix_Y(70,nHeight);
		
		
		// Hand is the 32-unit step between tiles and Disp the 10-unit gap between groups, both
		// scaled by width.
		int Hand=changePix_X(32,nWidth),Disp=changePix_X(10,nWidth),Shan=changePix_X(15,nWidth),Lineh=changePix_X(32,nWidth);
		
		x=changePix_X(156,nWidth);
		 if(game.players[2].bhu)
		{
			DrawCCMj(cv,game.players[2].humj,x,y,2);//摸牌
			x+=Hand+Disp;
		}
		else
		{
			if(game.players[2].bHand)
			{
				Utils.JoyDraw(cv, dotBitmaps[2], x-Hand-changePix_X(3,nWidth), y, null);//（pai mian ju li）
			}
		}
		//手牌
		
		 if(game.gameState==1)
		{
			// In gameState 1 the hand is a row of backs, and the advance uses the back width
			// rather than Hand.
			for(i=0;i<game.players[2].CardNum;i++)
			{
				Utils.JoyDraw(cv, dotBitmaps[2], x+dotBitmaps[2].getWidth()*i, y, null);
			}
			x+=dotBitmaps[2].getWidth()*game.players[2].CardNum;
			x+=Disp;
		}
		else
		{
			for(i=0;i<game.players[2].CardNum;i++)
			{
				DrawCCMj(cv,game.players[2].Mj[i],x+i*Hand,y,2);
			}
			x+=game.players[2].CardNum*Hand;
			x+=Disp;
		}

		//碰、吃、杠的牌	
		for(i=0;i<game.players[2].gMjNum;i++)
		{
			DrawCCMj(cv,game.players[2].gMj[i].cards[0],x,y,2);
			DrawCCMj(cv,game.players[2].gMj[i].cards[1],x+Hand,y,2);
			DrawCCMj(cv,game.players[2].gMj[i].cards[2],x+Hand*2,y,2);
			if(game.players[2].gMj[i].count==4)
			{
				DrawCCMj(cv,game.players[2].gMj[i].cards[3],x+Hand,y-changePix_Y(10,nHeight),2);
			}
			x+=Hand*3;
			x+=Disp;
		}
	}

	
	/**
	 * Fixed variant centered for 14 tile widths plus 40 pixels of gaps.
	 */
	public void DrawFlatPNH(Canvas cv)
	{
		int x,y,MJ;
		

		y=34; MJ=backBitmaps[0].getWidth();
		
		// Example: an 800 wide screen with 40-pixel backs gives x = (800 - 560 - 40) / 2 = 100.
		y+=nAllTop; x=(nWidth-backBitmaps[0].getWidth()*14-40)/2;
		
		y+=30;
		
		if(game.players[2].bhu)
		{
			DrawCCMj(cv,game.players[2].humj,x,y,2);//摸牌
			x+=backBitmaps[0].getWidth()+10;
		}
		else
		{
			if(game.players[2].bHand)
			{
				Utils.JoyDraw(cv, dotBitmaps[2], x-backBitmaps[0].getWidth()-3, y, null);//（pai mian ju li）
			}
		}
		//手牌
		
		int i;
		if(game.gameState==1)
		{
			for(i=0;i<game.players[2].CardNum;i++)
			{
				Utils.JoyDraw(cv, dotBitmaps[2], x+dotBitmaps[2].getWidth()*i,y, null);
			}
			x+=dotBitmaps[2].getWidth()*game.players[2].CardNum;
		}
		else
		{
			for(i=0;i<game.players[2].CardNum;i++)
			{
				DrawCCMj(cv,game.players[2].Mj[i],x+i*MJ,y,2);
			}
			x+=game.players[2].CardNum*MJ;
		}
		x+=10;

		//碰、吃、杠的牌	
		for(i=0;i<game.players[2].gMjNum;i++)
		{
			DrawCCMj(cv,game.players[2].gMj[i].cards[0],x,y,2);
			DrawCCMj(cv,game.players[2].gMj[i].cards[1],x+MJ,y,2);
			DrawCCMj(cv,game.players[2].gMj[i].cards[2],x+MJ*2,y,2);
			if(game.players[2].gMj[i].count==4)
			{
				DrawCCMj(cv,game.players[2].gMj[i].cards[3],x+MJ,y-10,2);
			}
			x+=MJ*3;
			x+=10;
		}
	}

	
	/**
	 * Small fixed variant starting at nAllLeft + 100, with 8-pixel gaps between groups.
	 */
	public void DrawFlatPNM(Canvas cv)
	{
		
		int x,y,i,MJ;
		
		x=nAllLeft+100; MJ=backBitmaps[0].getWidth();
		y=nAllTop+50;
		 if(game.players[2].bhu)
		{
			DrawCCMj(cv,game.players[2].humj,x,y,2);//摸牌
			x+=backBitmaps[0].getWidth()+8;
		}
		else
		{
			if(game.players[2].bHand)
			{
				Utils.JoyDraw(cv, dotBitmaps[2],x-backBitmaps[0].getWidth()-3,y, null);//（pai mian ju li）
			}
		}
		//手牌
		
		 if(game.gameState==1)
		{
			for(i=0;i<game.players[2].CardNum;i++)
			{
				Utils.JoyDraw(cv, dotBitmaps[2], x+dotBitmaps[2].getWidth()*i, y, null);
			}
			x+=dotBitmaps[2].getWidth()*game.players[2].CardNum;
			x+=10;
		}
		else
		{
			for(i=0;i<game.players[2].CardNum;i++)
			{
				DrawCCMj(cv,game.players[2].Mj[i],x+i*MJ,y,2);
			}
			x+=game.players[2].CardNum*MJ;
			x+=8;
		}
		y=nAllTop+50;

		//碰、吃、杠的牌	
		for(i=0;i<game.players[2].gMjNum;i++)
		{
			DrawCCMj(cv,game.players[2].gMj[i].cards[0],x,y,2);
			DrawCCMj(cv,game.players[2].gMj[i].cards[1],x+MJ,y,2);
			DrawCCMj(cv,game.players[2].gMj[i].cards[2],x+MJ*2,y,2);
			if(game.players[2].gMj[i].count==4)
			{
				DrawCCMj(cv,game.players[2].gMj[i].cards[3],x+MJ,y-10,2);
			}
			x+=MJ*3;
			x+=8;
		}
	}

	
	/**
	 * Pad variant with the same centering as DrawFlatPNH, placed at nAllTop + 80.
	 */
	public void DrawFlatPNPad(Canvas cv)
	{
		int x,y,MJ;
		
		

		y=80; MJ=backBitmaps[0].getWidth();
		
		y+=nAllTop; x=(nWidth-backBitmaps[0].getWidth()*14-40)/2;
		
		if(game.players[2].bhu)
		{
			DrawCCMj(cv,game.players[2].humj,x,y,2);//摸牌
			x+=backBitmaps[0].getWidth()+10;
		}
		else
		{
			if(game.players[2].bHand)
			{
				Utils.JoyDraw(cv, dotBitmaps[2], x-backBitmaps[0].getWidth()-3, y, null);//（pai mian ju li）
			}
		}
		//手牌
		
		int i;
		if(game.gameState==1)
		{
			for(i=0;i<game.players[2].CardNum;i++)
			{
				Utils.JoyDraw(cv, dotBitmaps[2], x+dotBitmaps[2].getWidth()*i,y, null);
			}
			x+=dotBitmaps[2].getWidth()*game.players[2].CardNum;
		}
		else
		{
			for(i=0;i<game.players[2].CardNum;i++)
			{
				DrawCCMj(cv,game.players[2].Mj[i],x+i*MJ,y,2);
			}
			x+=game.players[2].CardNum*MJ;
		}
		x+=10;

		//碰、吃、杠的牌	
		for(i=0;i<game.players[2].gMjNum;i++)
		{
			DrawCCMj(cv,game.players[2].gMj[i].cards[0],x,y,2);
			DrawCCMj(cv,game.players[2].gMj[i].cards[1],x+MJ,y,2);
			DrawCCMj(cv,game.players[2].gMj[i].cards[2],x+MJ*2,y,2);
			if(game.players[2].gMj[i].count==4)
			{
				DrawCCMj(cv,game.players[2].gMj[i].cards[3],x+MJ,y-10,2);
			}
			x+=MJ*3;
			x+=10;
		}
	}

	
	/**
	 * Draws seat 0's hand, melds and drawn tile. The hand uses a 1280 by 720 reference: tiles are
	 * 89 units apart, and the row ends 89 + 34 units before the right edge, which leaves the
	 * drawn-tile slot. Example: 13 tiles give Left = 1280 - 1157 - 123 = 0. A disabled tile gets
	 * the backgroundBitmap2 overlay.
	 */
	public void DrawFlatPS(Canvas cv)
	{
		//手牌
		int x,y,i;
		y=changePix_Y_1280(592,nHeight);//手牌
		
		int Hand=changePix_X_1280(89,nWidth),Lineh=changePix_Y_1280(128,nHeight);
		
		int Left=changePix_X_1280(1280-game.players[0].CardNum*89-89-34,nWidth),Disp=changePix_X(32,nWidth),Shan=changePix_Y(48,nHeight);
		
		
		x=Left;
		for(i=0;i<game.players[0].CardNum;i++)
		{
			DrawMj(cv,game.players[0].Mj[i],x+Hand*i,y,0);
			if(!game.players[0].m_bEnabled[i])
			{
				Utils.JoyDraw(cv, backgroundBitmap2, x+Hand*i, y, null);//（lan se bei jing）
			}
		}

		//碰、吃、杠的牌
		int nMj=0;
		for(i=0;i<game.players[0].gMjNum;i++)
		{
			 DrawCCMj(cv,game.players[0].gMj[i].cards[0],nMj,changePix_Y(480,nHeight)-0-Shan,0);
			 DrawCCMj(cv,game.players[0].gMj[i].cards[1],nMj+tileBitmaps[0].getWidth(),changePix_Y(480,nHeight)-0-Shan,0);
			 DrawCCMj(cv,game.players[0].gMj[i].cards[2],nMj+tileBitmaps[0].getWidth()*2,changePix_Y(480,nHeight)-0-Shan,0);
			if(game.players[0].gMj[i].count==4)
			{
				DrawCCMj(cv,game.players[0].gMj[i].cards[3],nMj+tileBitmaps[0].getWidth(),changePix_Y(480,nHeight)-0-Shan-changePix_Y(10,nHeight),0);
			}
			nMj+=Disp*3;
			nMj+=changePix_X(10,nWidth);
		}
		

		//摸牌
		if(game.players[0].bhu)
		{
			// The winning tile, or else the drawn tile, goes in the slot one Hand width in from
			// the right edge; the drawn tile's enable flag is at index CardNum.
			DrawMj(cv,game.players[0].humj,changePix_X(800,nWidth)-Hand+0,y,0);
		}
		else
		{
			if(game.players[0].bHand)
			{
				 DrawMj(cv,game.players[0].HandMj,changePix_X(800,nWidth)-Hand+0,y,0);
				if(!game.players[0].m_bEnabled[game.players[0].CardNum])
				{
					Utils.JoyDraw(cv, backgroundBitmap2, changePix_X(800,nWidth)-Hand+0, y, null);//（lan se bei jing）
				}
			}
		}
	}

	
	/**
	 * 960-wide fixed variant. The hand is right-aligned inside the centered 960 area, 8 pixels
	 * left of the drawn-tile slot, and the melds lie along the bottom from x 0.
	 */
	public void DrawFlatPSH(Canvas cv)
	{
		//手牌
		int x,y,i;
		// Example: a 1024 wide screen, mjwidth 45 and 13 tiles give 32 + (960 - 585 - 45 - 8) =
		// 354.
		x=(engine.screenWidth-960)/2+(960-mjwidth*game.players[0].CardNum-mjwidth-8);

		y=nHeight-mjheight+0;
		for(i=0;i<game.players[0].CardNum;i++)
		{
			DrawMj(cv,game.players[0].Mj[i],x+mjwidth*i,y,0);
			if(!game.players[0].m_bEnabled[i])
			{
				Utils.JoyDraw(cv, backgroundBitmap2, x+mjwidth*i, y, null);//（lan se bei jing）
			}
		}

		//碰、吃、杠的牌
		int nMj=0;
		for(i=0;i<game.players[0].gMjNum;i++)
		{
			 DrawCCMj(cv,game.players[0].gMj[i].cards[0],nMj,nHeight-0-tileBitmaps[0].getHeight(),0);
			 DrawCCMj(cv,game.players[0].gMj[i].cards[1],nMj+tileBitmaps[0].getWidth(),nHeight-0-tileBitmaps[0].getHeight(),0);
			 DrawCCMj(cv,game.players[0].gMj[i].cards[2],nMj+tileBitmaps[0].getWidth()*2,nHeight-0-tileBitmaps[0].getHeight(),0);
			if(game.players[0].gMj[i].count==4)
			{
				DrawCCMj(cv,game.players[0].gMj[i].cards[3],nMj+tileBitmaps[0].getWidth(),nHeight-0-tileBitmaps[0].getHeight()-10,0);
			}
			nMj+=tileBitmaps[0].getWidth()*3;
			nMj+=10;
		}
		
		//摸牌
		if(game.players[0].bhu)
		{
			DrawMj(cv,game.players[0].humj,(engine.screenWidth-960)/2+(960-mjwidth),y,0);
		}
		else
		{
			if(game.players[0].bHand)
			{
				 DrawMj(cv,game.players[0].HandMj,(engine.screenWidth-960)/2+(960-mjwidth),y,0);
				if(!game.players[0].m_bEnabled[game.players[0].CardNum])
				{
					Utils.JoyDraw(cv, backgroundBitmap2, (engine.screenWidth-960)/2+(960-mjwidth), y, null);//（lan se bei jing）
				}
			}
		}
	}

	
	/**
	 * 480-wide variant. Its left edge formula is the one ChooseMj, GetChoose and DrawPSSelect use
	 * below 800 pixels.
	 */
	public void DrawFlatPSM(Canvas cv)
	{
		//手牌
		int x,y;
		x=nAllLeft+480-mjwidth*game.players[0].CardNum-mjwidth-10;

		y=nHeight-mjheight+0;
		for(int i=0;i<game.players[0].CardNum;i++)
		{
			DrawMj(cv,game.players[0].Mj[i],x+mjwidth*i,y,0);
			if(!game.players[0].m_bEnabled[i])
			{
				Utils.JoyDraw(cv, backgroundBitmap2, x+mjwidth*i, y, null);//（lan se bei jing）
			}
		}

		//碰、吃、杠的牌
		int nMj=0;
		for(int i=0;i<game.players[0].gMjNum;i++)
		{
			 DrawCCMj(cv,game.players[0].gMj[i].cards[0],nMj,nHeight-0-tileBitmaps[0].getHeight(),0);
			 DrawCCMj(cv,game.players[0].gMj[i].cards[1],nMj+tileBitmaps[0].getWidth(),nHeight-0-tileBitmaps[0].getHeight(),0);
			 DrawCCMj(cv,game.players[0].gMj[i].cards[2],nMj+tileBitmaps[0].getWidth()*2,nHeight-0-tileBitmaps[0].getHeight(),0);
			if(game.players[0].gMj[i].count==4)
			{
				DrawCCMj(cv,game.players[0].gMj[i].cards[3],nMj+tileBitmaps[0].getWidth(),nHeight-0-tileBitmaps[0].getHeight()-10,0);
			}
			nMj+=tileBitmaps[0].getWidth()*3;
			nMj+=10;
		}
		
		//摸牌
		if(game.players[0].bhu)
		{
			DrawMj(cv,game.players[0].humj,nAllLeft+(480-mjwidth),y,0);
		}
		else
		{
			if(game.players[0].bHand)
			{
				 DrawMj(cv,game.players[0].HandMj,nAllLeft+(480-mjwidth),y,0);
				if(!game.players[0].m_bEnabled[game.players[0].CardNum])
				{
					Utils.JoyDraw(cv, backgroundBitmap2, nAllLeft+(480-mjwidth), y, null);//（lan se bei jing）
				}
			}
		}
	}

	
	/**
	 * 1280-wide variant with the same right alignment as DrawFlatPSH.
	 */
	public void DrawFlatPSPad(Canvas cv)
	{
		//手牌
		int x,y;
		x=(engine.screenWidth-1280)/2+(1280-mjwidth*game.players[0].CardNum-mjwidth-8);

		y=nHeight-mjheight+0;
		for(int i=0;i<game.players[0].CardNum;i++)
		{
			DrawMj(cv,game.players[0].Mj[i],x+mjwidth*i,y,0);
			if(!game.players[0].m_bEnabled[i])
			{
				Utils.JoyDraw(cv, backgroundBitmap2, x+mjwidth*i, y, null);//（lan se bei jing）
			}
		}

		//碰、吃、杠的牌
		int nMj=0;
		for(int i=0;i<game.players[0].gMjNum;i++)
		{
			 DrawCCMj(cv,game.players[0].gMj[i].cards[0],nMj,nHeight-0-tileBitmaps[0].getHeight(),0);
			 DrawCCMj(cv,game.players[0].gMj[i].cards[1],nMj+tileBitmaps[0].getWidth(),nHeight-0-tileBitmaps[0].getHeight(),0);
			 DrawCCMj(cv,game.players[0].gMj[i].cards[2],nMj+tileBitmaps[0].getWidth()*2,nHeight-0-tileBitmaps[0].getHeight(),0);
			if(game.players[0].gMj[i].count==4)
			{
				DrawCCMj(cv,game.players[0].gMj[i].cards[3],nMj+tileBitmaps[0].getWidth(),nHeight-0-tileBitmaps[0].getHeight()-10,0);
			}
			nMj+=tileBitmaps[0].getWidth()*3;
			nMj+=10;
		}
		
		//摸牌
		if(game.players[0].bhu)
		{
			DrawMj(cv,game.players[0].humj,(engine.screenWidth-1280)/2+(1280-mjwidth),y,0);
		}
		else
		{
			if(game.players[0].bHand)
			{
				 DrawMj(cv,game.players[0].HandMj,(engine.screenWidth-1280)/2+(1280-mjwidth),y,0);
				if(!game.players[0].m_bEnabled[game.players[0].CardNum])
				{
					Utils.JoyDraw(cv, backgroundBitmap2, (engine.screenWidth-1280)/2+(1280-mjwidth), y, null);//（lan se bei jing）
				}
			}
		}
	}


	/**
	 * Draws seat 3 (left) top to bottom: melds first, then the hand, then the drawn or winning
	 * tile at the bottom. The variable x holds the running y position. Steps are 23 scaled units
	 * for faces and 18 for backs.
	 */
	public void DrawFlatPW(Canvas canvas)
	{
		int i,x=changePix_Y(75,nHeight),xAdd=changePix_Y(23,nHeight),w=changePix_X(40,nWidth),h=changePix_Y(40,nHeight),drawX=changePix_X(80,nWidth);
		for(i=0;i<game.players[3].gMjNum;i++)
		{
			DrawCCMj(canvas, game.players[3].gMj[i].cards[0], drawX, x, 3);
			DrawCCMj(canvas, game.players[3].gMj[i].cards[1], drawX, x+xAdd, 3);
			DrawCCMj(canvas, game.players[3].gMj[i].cards[2], drawX, x+xAdd*2, 3);
			if(game.players[3].gMj[i].count==4)
			{
				DrawCCMj(canvas, game.players[3].gMj[i].cards[3], drawX, x+xAdd-changePix_Y(10,nHeight), 3);
			}

			x+=xAdd*3+changePix_Y(5,nHeight);
		}
		// Backs in gameState 1 and faces otherwise; either way, x ends just past the hand.
		if(game.gameState==1)
		{
			for(i=0;i<game.players[3].CardNum;i++)
			{
				Utils.JoyDraw(canvas,dotBitmaps[3],drawX,x+changePix_Y(18,nHeight)*i, null);
			}
			x+=game.players[3].CardNum*changePix_Y(18,nHeight)+changePix_Y(5,nHeight);
		}
		else
		{
			x+=changePix_Y(5,nHeight);
			for(i=0;i<game.players[3].CardNum;i++)
			{
				DrawCCMj(canvas, game.players[3].Mj[i], drawX, x+xAdd*i, 3);
			}
			x+=(game.players[3].CardNum-1)*xAdd+h;
		}
		if(game.players[3].bhu)
		{
			DrawCCMj(canvas, game.players[3].humj, drawX, x+changePix_Y(3,nHeight), 3);
		}
		else if(game.players[3].bHand)
		{
			Utils.JoyDraw(canvas,dotBitmaps[3],drawX,x, null);
		}
	}

	public void DrawFlatPWH(Canvas canvas)
	{
		int walkY=5;
		int i,x=nAllTop+88,xAdd=30,drawX=nAllLeft+100;
		drawX-=10+20;
		// In this fixed variant, gameState 2 starts the column 10 pixels higher.
		if(game.gameState==2)x-=10;
		for(i=0;i<game.players[3].gMjNum;i++)
		{
			DrawCCMj(canvas, game.players[3].gMj[i].cards[0], drawX, x, 3);
			DrawCCMj(canvas, game.players[3].gMj[i].cards[1], drawX, x+xAdd, 3);
			DrawCCMj(canvas, game.players[3].gMj[i].cards[2], drawX, x+xAdd*2, 3);
			if(game.players[3].gMj[i].count==4)
			{
				DrawCCMj(canvas, game.players[3].gMj[i].cards[3], drawX, x+xAdd-10, 3);
			}

			x+=xAdd*3+walkY;
		}
		if(game.gameState==1)
		{
			for(i=0;i<game.players[3].CardNum;i++)
			{
				Utils.JoyDraw(canvas,dotBitmaps[3],drawX,x+23*i, null);
			}
			x+=game.players[3].CardNum*23+5;
		}
		else
		{
			x+=10;
			for(i=0;i<game.players[3].CardNum;i++)
			{
				DrawCCMj(canvas, game.players[3].Mj[i], drawX, x+xAdd*i, 3);
			}
			x+=(game.players[3].CardNum-1)*xAdd+flatPnBitmaps[0].getHeight();
		}
		if(game.players[3].bhu)
		{
			DrawCCMj(canvas, game.players[3].humj, drawX, x+3, 3);
		}
		else if(game.players[3].bHand)
		{
			Utils.JoyDraw(canvas,dotBitmaps[3],drawX,x, null);
		}
	}

	/**
	 * Small fixed variant with 16-pixel face steps and 12-pixel back steps.
	 */
	public void DrawFlatPWM(Canvas canvas)
	{
		int walkY=5;
		int i,x=nAllTop+35+20,xAdd=16,drawX=nAllLeft+48;
		for(i=0;i<game.players[3].gMjNum;i++)
		{
			DrawCCMj(canvas, game.players[3].gMj[i].cards[0], drawX, x, 3);
			DrawCCMj(canvas, game.players[3].gMj[i].cards[1], drawX, x+xAdd, 3);
			DrawCCMj(canvas, game.players[3].gMj[i].cards[2], drawX, x+xAdd*2, 3);
			if(game.players[3].gMj[i].count==4)
			{
				DrawCCMj(canvas, game.players[3].gMj[i].cards[3], drawX, x+xAdd-10, 3);
			}

			x+=xAdd*3+walkY;
		}
		if(game.gameState==1)
		{
			for(i=0;i<game.players[3].CardNum;i++)
			{
				Utils.JoyDraw(canvas,dotBitmaps[3],drawX,x+12*i, null);
			}
			x+=game.players[3].CardNum*12+6;
		}
		else
		{
			x+=5;
			for(i=0;i<game.players[3].CardNum;i++)
			{
				DrawCCMj(canvas, game.players[3].Mj[i], drawX, x+xAdd*i, 3);
			}
			x+=(game.players[3].CardNum-1)*xAdd+flatPnBitmaps[0].getHeight();
		}
		if(game.players[3].bhu)
		{
			DrawCCMj(canvas, game.players[3].humj, drawX, x+5, 3);
		}
		else if(game.players[3].bHand)
		{
			Utils.JoyDraw(canvas,dotBitmaps[3],drawX,x+5, null);
		}
	}


	/**
	 * Pad variant; melds and the hidden hand are separated by 10-pixel gaps (walkY doubled).
	 */
	public void DrawFlatPWPad(Canvas canvas)
	{
		int walkY=5;
		int i,x=nAllTop+120,xAdd=30,drawX=nAllLeft+150;

		for(i=0;i<game.players[3].gMjNum;i++)
		{
			DrawCCMj(canvas, game.players[3].gMj[i].cards[0], drawX, x, 3);
			DrawCCMj(canvas, game.players[3].gMj[i].cards[1], drawX, x+xAdd, 3);
			DrawCCMj(canvas, game.players[3].gMj[i].cards[2], drawX, x+xAdd*2, 3);
			if(game.players[3].gMj[i].count==4)
			{
				DrawCCMj(canvas, game.players[3].gMj[i].cards[3], drawX, x+xAdd-10, 3);
			}

			x+=xAdd*3+walkY*2;
		}
		if(game.gameState==1)
		{
			for(i=0;i<game.players[3].CardNum;i++)
			{
				Utils.JoyDraw(canvas,dotBitmaps[3],drawX,x+23*i, null);
			}
			x+=game.players[3].CardNum*23+walkY*2;
		}
		else
		{
			x+=10;
			for(i=0;i<game.players[3].CardNum;i++)
			{
				DrawCCMj(canvas, game.players[3].Mj[i], drawX, x+xAdd*i, 3);
			}
			x+=(game.players[3].CardNum-1)*xAdd+flatPnBitmaps[0].getHeight();
		}
		if(game.players[3].bhu)
		{
			DrawCCMj(canvas, game.players[3].humj, drawX, x+3, 3);
		}
		else if(game.players[3].bHand)
		{
			Utils.JoyDraw(canvas,dotBitmaps[3],drawX,x, null);
		}
	}



	/**
	 * Draws one upright face from the 42-image flatAvatarBitmaps table. Suit 4 maps to 34..41
	 * here, so flower tiles can be shown: suit 4 point 3 gives 36, and suit 2 point 5 gives 22.
	 * Anything outside 0..41 is skipped.
	 */
	public void DrawMj(Canvas canvas,CharPair Mj,int x,int y,int pos)
	{
		// an empty tile (suit and number both 0) keeps index 1
		int idx=1;
		// Any non-zero field marks a real tile and switches to index 0, which suit 0 keeps as its
		// base.
		if(Mj.second!=0||Mj.first!=0)idx=0;

		if(idx==0)
		{
			// each suit starts at its own offset in the tile bitmap table
			switch(Mj.second)
			{
				case 1:
					idx=9;
					break;
				case 2:
					idx=18;
					break;
				case 3:
					idx=27;
					break;
				case 4:
					idx=34;
					break;
			}
			idx+=Mj.first-1;
		}
		if(idx<0||idx>=42)
		{
			return;
		}

		Utils.JoyDraw(canvas, flatAvatarBitmaps[idx], x, y, null);
		return;
	}



	/**
	 * Draws a score. Negative values are drawn as yellow text 20 scaled units below y. Values from
	 * 0 to 999999 are drawn with digit bitmaps from x rightward, and one million or more draws
	 * nothing.
	 */
	public void DrawNum(Canvas canvas,int nNum,int x,int y)
	{
		int numLen=0;
		if(nNum<0)
		{
			Paint p=new Paint();
			p.setTextSize(Utils.changePix_Y(22));
			p.setAntiAlias(true);
			p.setColor(Color.YELLOW);
			canvas.drawText(Integer.toString(nNum),x,y+Utils.changePix_Y(20),p);
			return;
		}
		int []c=new int[10];
		int i,j;
		int startNum=0;
		for(j=0;j<10;j++)
		{
			c[j]=0;
		}
		if(nNum>=1000000)return;

		// split into six decimal digits, most significant at c[5]
		startNum=5;
		c[startNum]=nNum/100000;
		nNum-=c[startNum]*100000;;
		c[startNum-1]=nNum/10000;
		nNum-=c[startNum-1]*10000;;
		c[startNum-2]=nNum/1000;
		nNum-=c[startNum-2]*1000;;
		c[startNum-3]=nNum/100;
		nNum-=c[startNum-3]*100;;
		c[startNum-4]=nNum/10;
		nNum-=c[startNum-4]*10;;
		c[startNum-5]=nNum%10;;

		// Leading zeros are skipped. A digit is drawn once an earlier digit was drawn, when it is
		// non-zero, or for the last place, so 0 shows as a single 0. Example: 10000 fills c[5..0]
		// with 0,1,0,0,0,0 and draws five digits.
		numLen=0;
		for(i=startNum;i>=0;i--)
		{
			if(c[i]>=0&&c[i]<=9)
			{
				if(numLen>0||c[i]>0||i==0)
				{
					Utils.JoyDraw(canvas,digitBitmaps[c[i]],x+digitBitmaps[0].getWidth()*numLen,y, null);
					numLen++;
				}
			}
		}
	}


	/**
	 * Draws seat 0's selected tile one tile height above the hand while choosingTile is set. A
	 * SelectIndex in 0..CardNum-1 picks a hand tile, and a SelectIndex equal to CardNum picks the
	 * drawn tile at the right edge. The left edge repeats ChooseMj's formula, so the raised tile
	 * sits over the one touched.
	 */
	public void DrawPSSelect(Canvas canvas)
	{
		int left,top;
		if(nWidth>=800)
		{
			left=changePix_X(800)-mjwidth*game.players[0].CardNum-mjwidth-changePix_X(20);
			if(game.players[0].bhu)
			{
				// With bhu, the row moves right by mjwidth plus 20 scaled units and nAllLeft.
				left=nAllLeft+(changePix_X(800)-mjwidth*game.players[0].CardNum);
			}
			top=changePix_Y(480)-mjheight+0;
			int i;
			for(i=0;i<game.players[0].CardNum;i++)
			{
				if(choosingTile)
				{
					if(game.players[0].SelectIndex==i)
					{
						DrawMj(canvas, game.players[0].Mj[i], left+mjwidth*i, top-mjheight, 0);
					}
				}
			}
			if(game.players[0].bHand&&choosingTile&&game.players[0].SelectIndex==game.players[0].CardNum)
			{
				DrawMj(canvas, game.players[0].HandMj, changePix_X(800)-mjwidth+0, top-mjheight, 0);
			}
			return;
		}
		left=nAllLeft+480-mjwidth*game.players[0].CardNum-mjwidth-10;
		if(game.players[0].bhu)
		{
			left=nAllLeft+(480-mjwidth*game.players[0].CardNum);
		}
		top=nAllTop+(320-mjheight);
		int i;
		for(i=0;i<game.players[0].CardNum;i++)
		{
			if(choosingTile)
			{
				if(game.players[0].SelectIndex==i)
				{
					DrawMj(canvas, game.players[0].Mj[i], left+mjwidth*i, top-mjheight, 0);
				}
			}
		}
		if(game.players[0].bHand&&choosingTile&&game.players[0].SelectIndex==game.players[0].CardNum)
		{
			DrawMj(canvas, game.players[0].HandMj, nAllLeft+(480-mjwidth), top-mjheight, 0);
		}
		return;
	}

	/**
	 * Draws each seat's current discard (bDrawPlay) at a fixed scaled point near the table center.
	 * Seat 2 uses y 88, while its action label in DrawFlatAction sits at 75.
	 */
	public void DrawPlayCurrMj(Canvas canvas)
	{
		int i;

		int playX=changePix_X(370,nWidth),playY=changePix_Y(280,nHeight),playX1=changePix_X(615,nWidth),playY1=changePix_Y(150,nHeight),playX2=changePix_X(370,nWidth),playY2=changePix_Y(88,nHeight),playX3=changePix_X(130,nWidth),playY3=changePix_Y(150,nHeight);

		for(i=0;i<4;i++)
		{
			if(game.players[i].bDrawPlay)
			{
				switch(i)
				{
					case 0:
						DrawMj(canvas, game.players[i].PlayedMj, playX, playY, 0);
						break;
					case 1:
						DrawMj(canvas, game.players[i].PlayedMj, playX1, playY1, 0);
						break;
					case 2:
						DrawMj(canvas, game.players[i].PlayedMj, playX2, playY2, 0);
						break;
					case 3:
						DrawMj(canvas, game.players[i].PlayedMj, playX3, playY3, 0);
						break;
					default:
						break;
				}
			}
		}
		return;
	}

	/**
	 * Positions come from triples in playMjPosSetup. pmpED01 maps each index to itself, so seat i
	 * reads x from entry 3i and y from entry 3i + 1. Example: seat 1 draws at nAllLeft + 770,
	 * nAllTop + 205.
	 */
	public void DrawPlayCurrMjH(Canvas canvas)
	{
		int []playMjPosSetup={450,372,205
			,770,205,118//pNum1
			,450,120,173//pNum2
			,150,205,-90//pNum3
		};//x,y,third value unused
		int []pmpED01={0,1,2
			,3,4,5//player1
			,6,7,8//player2
			,9,10,11//player3
		};
		int i;
		int idx;

		for(i=0;i<4;i++)
		{
			idx=i*3;
			if(game.players[i].bDrawPlay)
			{
				DrawMj(canvas, game.players[i].PlayedMj, nAllLeft+playMjPosSetup[pmpED01[0+idx]], nAllTop+playMjPosSetup[pmpED01[1+idx]], 0);
			}

		}
		return;
	}

	/**
	 * Same triple lookup as DrawPlayCurrMjH with small-layout points; seat 3 draws at nAllLeft +
	 * 70, nAllTop + 105.
	 */
	public void DrawPlayCurrMjM(Canvas canvas)
	{
		int []playHMjPosSetup={220,180,180
			,370,105,105//pNum1
			,220,60,180//pNum2
			,70,105,105//pNum3
		};//x,y,third value unused
		int []pmpED01={0,1,2
			,3,4,5//player1
			,6,7,8//player2
			,9,10,11//player3
		};
		int i;
		int idx;
		for(i=0;i<4;i++)
		{
			idx=i*3;
			if(game.players[i].bDrawPlay)
			{
				DrawMj(canvas, game.players[i].PlayedMj, nAllLeft+playHMjPosSetup[pmpED01[0+idx]], nAllTop+playHMjPosSetup[pmpED01[1+idx]], 0);
			}
		}
		return;
	}


	/**
	 * Pad points with the same lookup; seat 2 draws at nAllLeft + 590, nAllTop + 130.
	 */
	public void DrawPlayCurrMjPad(Canvas canvas)
	{
		int []playPMjPosSetup={600,450,250
			,1000,250,140//pNum1
			,590,130,168//pNum2
			,190,280,85//pNum3
		};//x,y,third value unused
		int []pmpED2={0,1,2
			,3,4,5//player1
			,6,7,8//player2
			,9,10,11//player3
		};
		int i;
		int idx;
		for(i=0;i<4;i++)
		{
			idx=i*3;
			if(game.players[i].bDrawPlay)
			{
				DrawMj(canvas, game.players[i].PlayedMj, nAllLeft+playPMjPosSetup[pmpED2[0+idx]], nAllTop+playPMjPosSetup[pmpED2[1+idx]], 0);
			}

		}
		return;
	}

    /**
     * End-of-hand panel for the scaled layout, shown only in gameState 2 while bDrawScore holds.
     * With no winner it draws backgroundDrawBitmap alone. Otherwise it lists each seat's
     * currscore, the winner's fans, the winner's tile and the niao tile, and the niao and banker
     * markers, then requests one redraw.
     */
    public void DrawScore(Canvas canvas) {
        if (this.game.gameState != 2 || !this.bDrawScore) {
            return;
        }
        Paint textPaint = new Paint();
        textPaint.setColor(-1);
        textPaint.setTextSize((float) changePix_Y(22));
        textPaint.setAntiAlias(true);
        textPaint.setTypeface(Typeface.create(Typeface.SANS_SERIF, 1));
        // If several seats have bhu, the highest-numbered one is treated as the winner.
        int winnerIndex = -1;
        for (int i2 = 0; i2 < 4; i2++) {
            if (this.game.players[i2].bhu) {
                winnerIndex = i2;
            }
        }
        // No winner: draw only the no-win panel 190 scaled units down and skip everything else,
        // including the redraw message.
        if (winnerIndex == -1) {
            Utils.JoyDraw(canvas, this.backgroundDrawBitmap, 0.0f, (float) Utils.changePix_Y(190), null);
            return;
        }
        // The win panel is drawn from the top left corner of the screen.
        Utils.JoyDraw(canvas, this.backgroundBitmap, 0.0f, 0.0f, null);
        textPaint.setColor(-1);
        // -256 is 0xFFFFFF00, opaque yellow, used only for the hint line; -1 is white.
        textPaint.setColor(-256);
        canvas.drawText("触摸屏幕查看底牌", (float) Utils.changePix_X(50), (float) Utils.changePix_Y(460), textPaint);
        textPaint.setColor(-1);
        int yOffset = 0;
        // One row per seat. Only the second switch decides the row, giving reference y 210, 260,
        // 310 and 370, and the text baseline is 20 units lower.
        for (int player = 0; player < 4; player++) {
            switch (player) {
                case 0:
                    yOffset = changePix_Y(216, this.nHeight) + 0;
                    break;
                case 1:
                    yOffset = changePix_Y(252, this.nHeight) + 0;
                    break;
                case 2:
                    yOffset = changePix_Y(290, this.nHeight) + 0;
                    break;
                case 3:
                    yOffset = changePix_Y(324, this.nHeight) + 0;
                    break;
            }
            // 覆盖上面的行位置
            switch (player) {
                case 0:
                    yOffset = changePix_Y(210, this.nHeight) + 0;
                    break;
                case 1:
                    yOffset = changePix_Y(260, this.nHeight) + 0;
                    break;
                case 2:
                    yOffset = changePix_Y(310, this.nHeight) + 0;
                    break;
                case 3:
                    yOffset = changePix_Y(370, this.nHeight) + 0;
                    break;
            }
            int yOffset2 = yOffset + changePix_Y(20, this.nHeight);
            // Seat 0 is labeled with a fixed string; the other seats use RoleName through
            // randomIds.
            String name = player == 0 ? "我" : this.RoleName[this.engine.randomIds[player]];
            int nameLeft = player == 0 ? changePix_X(120, this.nWidth) : changePix_X(120);
            canvas.drawText(name, (float) 0 + (float) nameLeft, (float) yOffset2, textPaint);
            canvas.drawText(Integer.toString(this.game.players[player].currscore), (float) 0 + (float) changePix_X(320), (float) yOffset2, textPaint);
            if (player == winnerIndex) {
                int winXOffset = 0;
                // Only the fan flags that have a FanName entry are listed, all on the winner's row,
                // each name 25 reference units right of the previous one.
                for (int fan = 0; fan < this.FanName.length; fan++) {
                    if (this.game.players[player].m_bCsFan[fan]) {
                        canvas.drawText(this.FanName[fan], (float) 0 + (float) changePix_X(winXOffset + 570), (float) yOffset2, textPaint);
                        winXOffset += 25;
                    }
                }
            }
            // The arrow marks the seat named by m_nZhongNiao and the banker icon the seat named by
            // m_nwhoisbanker; values outside 0..3 mark no row.
            if (player == this.game.m_nZhongNiao) {
                Utils.JoyDraw(canvas, this.arrowBitmap, (float) changePix_X(200), (float) (yOffset2 - changePix_Y(20, this.nHeight)), null);
            }
            if (this.game.m_nwhoisbanker == player) {
                Utils.JoyDraw(canvas, this.bankerBitmap, (float) Utils.changePix_X(80), (float) (yOffset2 - changePix_Y(20, this.nHeight)), null);
            }
        }
        changePix_Y(156);
        Player winner = this.game.players[winnerIndex];
        // The winner's hu tile is drawn at the top left and m_NiaoMj at the top right, both
        // face-up.
        DrawCCMj(canvas, winner.humj, 0 + changePix_X(120), 0 + changePix_Y(5), 0);
        DrawCCMj(canvas, this.game.m_NiaoMj, changePix_X(630) + 0, changePix_Y(5) + 0, 0);
        if (winnerIndex == 0) {
            canvas.drawText("我", 0 + changePix_X(170), 0 + changePix_Y(95), textPaint);
        } else if (winnerIndex < 4) {
            canvas.drawText(this.RoleName[this.engine.randomIds[winnerIndex]], 0 + changePix_X(170), 0 + changePix_Y(95), textPaint);
        }
        changePix_X(45);
        changePix_Y(96);
        // Handler message 21 is sent once each time the panel appears; drawSezi raises bSendRedraw
        // again.
        if (this.bSendRedraw) {
            this.engine.handler.sendEmptyMessage(21);
            this.bSendRedraw = false;
        }
    }

    /**
     * Fixed-pixel score panel centered on an 800 by 480 area. Despite their names, left is the
     * vertical origin and top the horizontal one. It prints the winner's fan total, each seat's
     * name and currscore, the winner's tiles and a scrollable fan list.
     */
    public void DrawScoreH(Canvas canvas) {
        int left=(this.engine.screenHeight-480)/2+this.nAllTop;
        int top=(this.engine.screenWidth-800)/2+this.nAllLeft;
        if(this.game.gameState!=2) {
            return;
        }
        Paint mPaint = new Paint();
        mPaint.setColor(Color.WHITE);//画笔颜色白色
        mPaint.setTextSize(22);//字体大小
        mPaint.setAntiAlias(true);//抗锯齿
        int index=-1;
        for(int i=0;i<4;i++){
            if(this.game.players[i].bhu){
                index=i;
            }
        }
        // With no winner, only the no-win panel is drawn and no redraw is requested.
        if(index==-1){
            Utils.JoyDraw(canvas, this.backgroundDrawBitmap, top, left, null);
            return;
        }

        Utils.JoyDraw(canvas, backgroundBitmap, top, left, null);
        // Total fan of the winning seat, printed 112 pixels right of and 460 pixels below the
        // panel origin.
        canvas.drawText(Integer.toString(this.game.players[index].fan), top+112, left+460, mPaint);


        mPaint.setColor(Color.WHITE);
        int fLeft=top,fTop=0;
        for(int i2=0;i2<4;i2++){
            switch(i2){//名字
                case 0:
                    fTop=left+216;
                    break;
                case 1:
                    fTop=left+252;
                    break;
                case 2:
                    fTop=left+290;
                    break;
                case 3:
                    fTop=left+324;
                    break;
            }
            fTop+=20;
            // Seat 0 gets a fixed label; online seats use engine.playerNames, and offline seats
            // use RoleName.
            String s=(i2==0)?"我":this.engine.loggedIn?this.engine.playerNames[i2]:this.RoleName[this.engine.randomIds[i2]];
            canvas.drawText(s, fLeft+370, fTop, mPaint);
            canvas.drawText(Integer.toString(game.players[i2].currscore), fLeft+570, fTop, mPaint);
        }
        Player winner=this.game.players[index];
        // The winning tile goes at the panel's top right.
        DrawCCMj(canvas,winner.humj,fLeft+567,left+28,0);

        //绘制手牌
        int nLoop,nLoop2;
        int nStartLeft;
        int nStartTop;
        // Tiles run left to right from here: melds first, then either the concealed hand (when
        // maxGetMjNum is 0) or the m_MaxGetMj groups, with a 3-pixel gap after each group.
        nStartLeft=fLeft+45;
        nStartTop=left+96;

        if(winner.maxGetMjNum==0){
            for (nLoop=0;nLoop<winner.gMjNum;nLoop++){
                if (winner.gMj[nLoop].count<=3)
                    for (nLoop2=0;nLoop2<winner.gMj[nLoop].count;nLoop2++){
                        DrawCCMj(canvas,winner.gMj[nLoop].cards[nLoop2],nStartLeft,nStartTop,0);
                        nStartLeft+=this.tileBitmaps[0].getWidth();
                    }
                else{
                    for (nLoop2=0;nLoop2<3;nLoop2++){
                        DrawCCMj(canvas,winner.gMj[nLoop].cards[nLoop2],nStartLeft,nStartTop,0);
                        nStartLeft+=this.tileBitmaps[0].getWidth();
                    }
                    // A four-tile group is shown as three tiles in a row with the fourth raised 12
                    // pixels. After the three steps, moving back two widths lands on the middle
                    // tile.
                    DrawCCMj(canvas,winner.gMj[nLoop].cards[3],nStartLeft-2*this.tileBitmaps[0].getWidth(),nStartTop-12,0);
                }
                nStartLeft+=3;
            }
            for (nLoop=0;nLoop<winner.CardNum;nLoop++){
                DrawCCMj(canvas,winner.Mj[nLoop],nStartLeft,nStartTop,0);
                nStartLeft+=this.tileBitmaps[0].getWidth();
            }
        }else{
            // With m_MaxGetMj groups present, the concealed hand is not drawn; the groups take its
            // place after the melds.
            for (nLoop=0;nLoop<winner.gMjNum;nLoop++){
                if (winner.gMj[nLoop].count<=3)
                    for (nLoop2=0;nLoop2<winner.gMj[nLoop].count;nLoop2++){
                        DrawCCMj(canvas,winner.gMj[nLoop].cards[nLoop2],nStartLeft,nStartTop,0);
                        nStartLeft+=this.tileBitmaps[0].getWidth();
                    }
                else{
                    for (nLoop2=0;nLoop2<3;nLoop2++){
                        DrawCCMj(canvas,winner.gMj[nLoop].cards[nLoop2],nStartLeft,nStartTop,0);
                        nStartLeft+=this.tileBitmaps[0].getWidth();
                    }
                    DrawCCMj(canvas,winner.gMj[nLoop].cards[3],nStartLeft-2*this.tileBitmaps[0].getWidth(),nStartTop-12,0);
                }
                nStartLeft+=3;
            }
            for (nLoop=0;nLoop<winner.maxGetMjNum;nLoop++){
                if (winner.m_MaxGetMj[nLoop].count<=3)
                    for (nLoop2=0;nLoop2<winner.m_MaxGetMj[nLoop].count;nLoop2++){
                        DrawCCMj(canvas,winner.m_MaxGetMj[nLoop].cards[nLoop2],nStartLeft,nStartTop,0);
                        nStartLeft+=this.tileBitmaps[0].getWidth();
                    }
                else{
                    for (nLoop2=0;nLoop2<winner.m_MaxGetMj[nLoop].count;nLoop2++){
                        DrawCCMj(canvas,winner.m_MaxGetMj[nLoop].cards[nLoop2],nStartLeft,nStartTop,0);
                        nStartLeft+=this.tileBitmaps[0].getWidth();
                    }
                    DrawCCMj(canvas,winner.m_MaxGetMj[nLoop].cards[3],nStartLeft-2*this.tileBitmaps[0].getWidth(),nStartTop-12,0);
                }
                nStartLeft+=3;
            }
        }

        //绘制番次
        if(winner.m_nBuhua>0)
            winner.fanFlags[81]=true;
        // fanSeen counts set flags, and the first fanSkip of them are passed over, so fanSkip
        // scrolls the list. fanRowsDrawn counts drawn rows, and the break stops after maxFanRows of
        // them. For example, fanSkip 2 and maxFanRows 5 draw the 3rd to 7th set flags.
        this.fanSeen = 0;
        this.fanRowsDrawn = 0;
        int fanRowTop = left + 156+30;
        // Only flags 0..17 are scanned, matching FanName's length.
        for (int l = 0; l <= 17; l++) {
            if (winner.fanFlags[l]) {
                this.fanSeen++;
                if(this.fanSeen>this.fanSkip){ //跳过
                    this.fanRowsDrawn++;
                    if(this.fanRowsDrawn>=this.maxFanRows+1) //超过最大行数后停止
                        break;
                    int nDecodeLeft,nDecodeTop;
                    String sFanname="";
                    int nFanNumber=0;
                    nDecodeLeft=fLeft+60;
                    nDecodeTop=fanRowTop;


                    sFanname=this.FanName[l];
                    // Fan value by flag index. For the indexes scanned here, 0..7 give 88, 8..13
                    // give 64, 14..15 give 48 and 16..17 give 32; for example, flag 9 prints 64.
                    int fanValue =
                        l <= 7 ? 88 :
                        l <= 13 ? 64 :
                        l <= 15 ? 48 :
                        l <= 18 ? 32 :
                        l <= 27 ? 24 :
                        l <= 33 ? 16 :
                        l <= 38 ? 12 :
                        l <= 47 ? 8 :
                        l <= 54 ? 6 :
                        l <= 58 ? 4 :
                        l <= 68 ? 2 : 1;
                    // Index 81 would print the flower count instead of the table value.
                    nFanNumber = l == 81 ? winner.m_nBuhua : fanValue;

                    canvas.drawText(sFanname, nDecodeLeft, nDecodeTop, mPaint);
                    canvas.drawText(Integer.toString(nFanNumber), nDecodeLeft+130, nDecodeTop, mPaint);
                    fanRowTop += 25;
                }
            }
        }
        if(this.bSendRedraw){
            this.engine.handler.sendEmptyMessage(21);
            this.bSendRedraw=false;
        }
    }

    /**
     * Small-layout version of DrawScoreH. The panel sits at nAllLeft, nAllTop, with 16-pixel text,
     * 18-pixel fan rows and tighter offsets.
     */
    public void DrawScoreM(Canvas canvas) {
        // As in DrawScoreH, left is the vertical origin and top the horizontal one.
        int left=this.nAllTop+0;
        int top=this.nAllLeft+0;
        if(this.game.gameState!=2) {
            return;
        }
        Paint mPaint = new Paint();
        mPaint.setColor(Color.WHITE);//画笔颜色白色
        mPaint.setTextSize(16);//字体大小
        mPaint.setAntiAlias(true);//抗锯齿
        int index=-1;
        for(int i=0;i<4;i++){
            if(this.game.players[i].bhu){
                index=i;
            }
        }
        if(index==-1){
            Utils.JoyDraw(canvas, this.backgroundDrawBitmap, this.nAllLeft+0, this.nAllTop+0, null);
            return;
        }

        Utils.JoyDraw(canvas, backgroundBitmap, this.nAllLeft+0, this.nAllTop+0, null);
        // The fan total is printed 53 pixels right of and 308 pixels below the panel origin.
        canvas.drawText(Integer.toString(this.game.players[index].fan), top+53, left+298+10, mPaint);


        mPaint.setColor(Color.WHITE);
        int fLeft=top,fTop=0;
        for(int i2=0;i2<4;i2++){
            switch(i2){//名字
                case 0:
                    fTop=left+143;
                    break;
                case 1:
                    fTop=left+168;
                    break;
                case 2:
                    fTop=left+193;
                    break;
                case 3:
                    fTop=left+216;
                    break;
            }
            fTop+=12;
            String s=(i2==0)?"我":this.engine.loggedIn?this.engine.playerNames[i2]:this.RoleName[this.engine.randomIds[i2]];
            canvas.drawText(s, fLeft+214, fTop, mPaint);
            canvas.drawText(Integer.toString(game.players[i2].currscore), fLeft+345, fTop, mPaint);
        }
        Player winner=this.game.players[index];
        DrawCCMj(canvas,winner.humj,fLeft+331,left+16,0);

        //绘制手牌
        int nLoop,nLoop2;
        int nStartLeft;
        int nStartTop;
        nStartLeft=fLeft+12;
        nStartTop=left+59;

        // Same tile rules as DrawScoreH: melds, then the hand or the m_MaxGetMj groups, and kongs
        // with the fourth tile raised over the middle one.
        if(winner.maxGetMjNum==0){
            for (nLoop=0;nLoop<winner.gMjNum;nLoop++){
                if (winner.gMj[nLoop].count<=3)
                    for (nLoop2=0;nLoop2<winner.gMj[nLoop].count;nLoop2++){
                        DrawCCMj(canvas,winner.gMj[nLoop].cards[nLoop2],nStartLeft,nStartTop,0);
                        nStartLeft+=this.tileBitmaps[0].getWidth();
                    }
                else{
                    for (nLoop2=0;nLoop2<3;nLoop2++){
                        DrawCCMj(canvas,winner.gMj[nLoop].cards[nLoop2],nStartLeft,nStartTop,0);
                        nStartLeft+=this.tileBitmaps[0].getWidth();
                    }
                    DrawCCMj(canvas,winner.gMj[nLoop].cards[3],nStartLeft-2*this.tileBitmaps[0].getWidth(),nStartTop-12,0);
                }
                nStartLeft+=3;
            }
            for (nLoop=0;nLoop<winner.CardNum;nLoop++){
                DrawCCMj(canvas,winner.Mj[nLoop],nStartLeft,nStartTop,0);
                nStartLeft+=this.tileBitmaps[0].getWidth();
            }
        }else{
            for (nLoop=0;nLoop<winner.gMjNum;nLoop++){
                if (winner.gMj[nLoop].count<=3)
                    for (nLoop2=0;nLoop2<winner.gMj[nLoop].count;nLoop2++){
                        DrawCCMj(canvas,winner.gMj[nLoop].cards[nLoop2],nStartLeft,nStartTop,0);
                        nStartLeft+=this.tileBitmaps[0].getWidth();
                    }
                else{
                    for (nLoop2=0;nLoop2<3;nLoop2++){
                        DrawCCMj(canvas,winner.gMj[nLoop].cards[nLoop2],nStartLeft,nStartTop,0);
                        nStartLeft+=this.tileBitmaps[0].getWidth();
                    }
                    DrawCCMj(canvas,winner.gMj[nLoop].cards[3],nStartLeft-2*this.tileBitmaps[0].getWidth(),nStartTop-12,0);
                }
                nStartLeft+=3;
            }
            for (nLoop=0;nLoop<winner.maxGetMjNum;nLoop++){
                if (winner.m_MaxGetMj[nLoop].count<=3)
                    for (nLoop2=0;nLoop2<winner.m_MaxGetMj[nLoop].count;nLoop2++){
                        DrawCCMj(canvas,winner.m_MaxGetMj[nLoop].cards[nLoop2],nStartLeft,nStartTop,0);
                        nStartLeft+=this.tileBitmaps[0].getWidth();
                    }
                else{
                    for (nLoop2=0;nLoop2<winner.m_MaxGetMj[nLoop].count;nLoop2++){
                        DrawCCMj(canvas,winner.m_MaxGetMj[nLoop].cards[nLoop2],nStartLeft,nStartTop,0);
                        nStartLeft+=this.tileBitmaps[0].getWidth();
                    }
                    DrawCCMj(canvas,winner.m_MaxGetMj[nLoop].cards[3],nStartLeft-2*this.tileBitmaps[0].getWidth(),nStartTop-12,0);
                }
                nStartLeft+=3;
            }
        }

        //绘制番次
        if(winner.m_nBuhua>0)
            winner.fanFlags[81]=true;
        this.fanSeen = 0;
        this.fanRowsDrawn = 0;
        int fanRowTop = left + 118+10;
        // The scan starts at 1, so flags 1..17 are listed and flag 0 never is; values come from
        // the same ladder as DrawScoreH.
        for (int l = 1; l <= 17; l++) {
            if (winner.fanFlags[l]) {
                this.fanSeen++;
                if(this.fanSeen>this.fanSkip){ //跳过
                    this.fanRowsDrawn++;
                    if(this.fanRowsDrawn>=this.maxFanRows+1) //超过最大行数后停止
                        break;
                    int nDecodeLeft,nDecodeTop;
                    String sFanname="";
                    int nFanNumber=0;
                    nDecodeLeft=top+15;
                    nDecodeTop=fanRowTop;


                    sFanname=this.FanName[l];
                    int fanValue =
                        l <= 7 ? 88 :
                        l <= 13 ? 64 :
                        l <= 15 ? 48 :
                        l <= 18 ? 32 :
                        l <= 27 ? 24 :
                        l <= 33 ? 16 :
                        l <= 38 ? 12 :
                        l <= 47 ? 8 :
                        l <= 54 ? 6 :
                        l <= 58 ? 4 :
                        l <= 68 ? 2 : 1;
                    nFanNumber = l == 81 ? winner.m_nBuhua : fanValue;

                    canvas.drawText(sFanname, nDecodeLeft, nDecodeTop, mPaint);
                    canvas.drawText(Integer.toString(nFanNumber), nDecodeLeft+85, nDecodeTop, mPaint);
                    fanRowTop += 18;
                }
            }
        }
        if(this.bSendRedraw){
            this.engine.handler.sendEmptyMessage(21);
            this.bSendRedraw=false;
        }
    }


    /**
     * Draws the caishen marker and tile and the banker icon. Of the 22 scaled points, only entries
     * 9 and 10 are read here, for the caishen icon and its tile.
     */
    public void DrawText(Canvas canvas) {

        int[][] specialarray = new int[22][2];

        specialarray[0][0] = 622;
        specialarray[0][1] = 366;

        specialarray[1][0] = 658;
        specialarray[1][1] = 371;

        specialarray[2][0] = 600;
        specialarray[2][1] = 47;

        specialarray[3][0] = 636;
        specialarray[3][1] = 52;

        specialarray[4][0] = 728;
        specialarray[4][1] = 215;

        specialarray[5][0] = 764;
        specialarray[5][1] = 220;

        specialarray[6][0] = 0;
        specialarray[6][1] = 215;

        specialarray[7][0] = 36;
        specialarray[7][1] = 220;

        specialarray[8][0] = 695;
        specialarray[8][1] = 254;

        specialarray[9][0] = 695;
        specialarray[9][1] = 281;

        specialarray[10][0] = 730;
        specialarray[10][1] = 288;

        specialarray[11][0] = 695;
        specialarray[11][1] = 254;

        specialarray[12][0] = 544;
        specialarray[12][1] = 361;

        specialarray[13][0] = 592;
        specialarray[13][1] = 366;

        specialarray[14][0] = 720;
        specialarray[14][1] = 68;

        specialarray[15][0] = 768;
        specialarray[15][1] = 73;

        specialarray[16][0] = 580;
        specialarray[16][1] = 75;

        specialarray[17][0] = 628;
        specialarray[17][1] = 80;

        specialarray[18][0] = 0;
        specialarray[18][1] = 75;

        specialarray[19][0] = 48;
        specialarray[19][1] = 80;

        specialarray[20][0] = 0;
        specialarray[20][1] = 248;

        specialarray[21][0] = 43;
        specialarray[21][1] = 280;

        // Scale every point: the first coordinate by width from 800, the second by height from
        // 480.
        for (int i = 0; i < 22; i++) {
            for (int z = 0; z < 2; z++) {
                if (z == 0)
                    specialarray[i][0] = changePix_X(specialarray[i][z], this.nWidth);
                else
                    specialarray[i][z] = changePix_Y(specialarray[i][z], this.nHeight);
            }
        }

        // 绘制财神
        if (this.game.m_nMiniFan == 0 && this.game.g_bUseCaiShen) {

            // Shown only when the engine reports caishen in use and m_nMiniFan is 0.
            Utils.JoyDraw(canvas, this.caiShenBitmap, specialarray[9][0], specialarray[9][1], null);
            DrawCCMj(canvas, this.game.m_CaiShen, specialarray[10][0], specialarray[10][1], 0);
        }
        // Banker icon at a scaled point beside seat 0 to 3; any other value draws none.
        switch (this.game.m_nwhoisbanker) {
            case 0:
                Utils.JoyDraw(canvas, this.bankerBitmap, 0 + Utils.changePix_X(144), 0 + (Utils.changePix_Y(361)), null);
                break;
            case 1:
                Utils.JoyDraw(canvas, this.bankerBitmap, 0 + Utils.changePix_X(720), 0 + (Utils.changePix_Y(150)), null);
                break;
            case 2:
                Utils.JoyDraw(canvas, this.bankerBitmap, 0 + Utils.changePix_X(580), 0 + (Utils.changePix_Y(75)), null);
                break;
            case 3:
                Utils.JoyDraw(canvas, this.bankerBitmap, 0 + Utils.changePix_X(45), 0 + Utils.changePix_Y(150), null);
                break;
        }

    }

    /**
     * Draws the ting marker beside each seat that has bting, at scaled reference points (seat 0 at
     * 744,340).
     */
    public void DrawTing(Canvas canvas) {
        int[][] specialarray = new int[4][2];

        specialarray[0][0] = 744;
        specialarray[0][1] = 340;

        specialarray[1][0] = 624;
        specialarray[1][1] = 117;

        specialarray[2][0] = 296;
        specialarray[2][1] = 106;

        specialarray[3][0] = 140;
        specialarray[3][1] = 117;

        for (int i = 0; i < 4; i++) {
            for (int z = 0; z < 2; z++) {
                if (z == 0)
                    specialarray[i][0] = changePix_X(specialarray[i][z], this.nWidth);
                else
                    specialarray[i][z] = changePix_Y(specialarray[i][z], this.nHeight);
            }
        }

        if (this.game.players[0].bting)
            Utils.JoyDraw(canvas, this.tingBitmap, specialarray[0][0], specialarray[0][1], null);

        if (this.game.players[2].bting)
            Utils.JoyDraw(canvas, this.tingBitmap, specialarray[2][0], specialarray[2][1], null);

        if (this.game.players[1].bting)
            Utils.JoyDraw(canvas, this.tingBitmap, specialarray[1][0], specialarray[1][1], null);

        if (this.game.players[3].bting)
            Utils.JoyDraw(canvas, this.tingBitmap, specialarray[3][0], specialarray[3][1], null);

    }


	/**
	 * Fixed-pixel version of DrawTing for the small layout.
	 */
	public void DrawTingM(Canvas canvas) {
	 
		if (game.players[0].bting) {
			Utils.JoyDraw(canvas, tingBitmap, nAllLeft+444, nAllTop+247, null);
		}
		if (game.players[2].bting) {
			Utils.JoyDraw(canvas, tingBitmap, nAllLeft+134, nAllTop+75, null); 
		}
		if (game.players[1].bting) {
			Utils.JoyDraw(canvas, tingBitmap, nAllLeft+400, nAllTop+100, null);
		}
		if (game.players[3].bting) {
			Utils.JoyDraw(canvas, tingBitmap, nAllLeft+93, nAllTop+100, null);
		}
	}

	
	/**
	 * Every bitmap for this view is loaded through here. An exact 1280 by 720 screen uses
	 * Utils.decodeBgResource123 and any other screen Utils.decode1280x, so bitmap sizes, and with
	 * them mjwidth and mjheight, come from whichever decoder runs.
	 */
	public Bitmap From1280(Resources res, int id)
	{
		if( MelsaliaApplication.getInstance().screenWidth==1280 &&MelsaliaApplication.getInstance().screenHeight ==720)
			return  Utils.decodeBgResource123(res, id);
		else
			return Utils.decode1280x(res, id);
	}



	/**
	 * Maps a touch to a seat 0 slot without side effects. It returns 0..CardNum-1 for a hand tile,
	 * CardNum for the drawn tile, and -1 for a disabled tile or a miss. It uses the same row
	 * geometry as ChooseMj but none of ChooseMj's state checks.
	 */
	public int GetChoose(int x, int y) { 
		int ret = -1;
		int l_Left=0,l_Top=0;
		if(nWidth>=800){
		   l_Left = 0+changePix_X(800)-mjwidth*game.players[0].CardNum-mjwidth-changePix_X(20);//我的牌区左边
		   l_Top = changePix_Y(480)-mjheight-changePix_Y(10);
		}else{  
		   l_Left = this.nAllLeft+480-mjwidth*game.players[0].CardNum-mjwidth-10;//我的牌区左边
		   l_Top = nHeight-mjheight-10;
		}
		// Anything left of the row is a miss.
		if (x < l_Left) {  // 牌头
			 ret=-1;
		} else {  // 牌区 
			if (y >= l_Top && y <= l_Top + mjheight) {
				// Inside the row: left 150, mjwidth 45 and x 290 give (290 - 150) / 45 = 3.
				if (x <= l_Left+mjwidth * game.players[0].CardNum) {  
					int idx = (int) ((x - l_Left) / mjwidth);
					if (game.players[0].m_bEnabled[idx] == false)
					ret=-1;
					else ret=idx;
				} else if (game.players[0].bHand) {
				  
					// Past the row, only the drawn-tile slot counts, and only when bHand is set.
					if(nWidth>=800){
					   if (x >= 0+changePix_X(800) - mjwidth ) {
						   if (x <= 0+changePix_X(800)) {
							   if (game.players[0].m_bEnabled[game.players[0].CardNum] == false) 
								ret=-1;
							   else ret= game.players[0].CardNum; 
							 }
					    }
					}else{
						if (x >= this.nAllLeft+480 - mjwidth) {
						   if (x <= this.nAllLeft+480) {
							   if (game.players[0].m_bEnabled[game.players[0].CardNum] == false) 
								ret=-1;
							   else ret= game.players[0].CardNum; 
							 }
					    } 
					}
				} 
			}
		} 
		return ret;
	}


	/**
	 * Refreshes the whole model from the engine. It is synchronized because both the timer path
	 * and the touch handler call it, and it rewrites shared msgBuffer, game and button state. The
	 * order of the reads is the data format, so moving or removing any read shifts every value
	 * after it.
	 */
	public synchronized void GetGameInfo() { 
		engine.csgetgameinfo(msgBuffer); 

		// 游戏状态 
		game.gameState = msgBuffer[0];

		// Button 5 starts hidden; the button loop further down may show it again.
		buttons.GetButton(5).Visibled = false;
 
		// pos is the msgBuffer cursor. Index 0 held the state, so reading resumes at 1.
		int pos = 1;  //游戏状态 1字节
		
		game.bGotInfo = true;

		// 每家数据   

		
			int []getmsgbytes = new int[600];
			// Score array layout: 27 ints per seat (currscore, fan, score, 20 m_bCsFan flags and 4
			// m_bCsTesuType flags), then the niao seat, niao suit, niao point and one trailing
			// value that is only logged. A flag counts as set only when it equals 1.
			engine.csgetgamepalyerscore(getmsgbytes);
			int pos_msgbyte=0;
			
		for (int who = 0; who < 4; who ++) {

			game.players[who].currscore = getmsgbytes[pos_msgbyte++];
			game.players[who].fan = getmsgbytes[pos_msgbyte++];
			game.players[who].score = getmsgbytes[pos_msgbyte++];
			for (int i=0 ; i<20 ; i++)
			{
			  if(getmsgbytes[pos_msgbyte++]==1)
				  game.players[who].m_bCsFan[i] = true;
			  else
				  game.players[who].m_bCsFan[i] = false;
			}
			
			
			for (int i=0 ; i<4 ; i++)
			{
			  if(getmsgbytes[pos_msgbyte++]==1)
				  game.players[who].m_bCsTesuType[i] = true;
			  else
				  game.players[who].m_bCsTesuType[i] = false;
			}
		}
		
			game.m_nZhongNiao = getmsgbytes[pos_msgbyte++];
			// Here the suit comes before the point, the reverse of the msgBuffer pairs below.
			game.m_NiaoMj.second  = (char) getmsgbytes[pos_msgbyte++]; 
			game.m_NiaoMj.first = (char) getmsgbytes[pos_msgbyte++]; 
			int cc = game.m_NiaoMj.first;
			
			Log.v("123", "getgamepalyerscore(arr) game.m_NiaoMj.Point="+game.m_NiaoMj.first);
			Log.v("123", "getgamepalyerscore(arr) game.m_NiaoMj.Point cc="+cc);
			
			int cccc = getmsgbytes[pos_msgbyte++];
			Log.v("123", "getgamepalyerscore(arr) end="+cccc);
			{
				// msgBuffer[1..72] holds one wall entry each; onDraw sums the first 54 for the
				// remaining count.
				for (int i = 0 ; i < 72 ; i ++){
					game.wallMj[i] = msgBuffer[pos];
					pos ++;
				}

				// Header after the wall: bGameOption, m_nMiniFan and the caishen flag, then the
				// caishen suit and point at 76 and 77. Seat data restarts at the fixed offset 100.
				if (msgBuffer[pos++] == 1) 
					game.bGameOption = true;
				else 
					game.bGameOption = false;  
				
				game.m_nMiniFan = msgBuffer[pos++];
				
				if ( msgBuffer[pos++] == 1) 
					game.g_bUseCaiShen = true;
				else
					game.g_bUseCaiShen = false;

				game.m_CaiShen.second = msgBuffer[pos++];
				game.m_CaiShen.first = msgBuffer[pos]; 
				
				// 玩家数据从固定偏移100开始
				pos = 100;
				  
				for (int who = 0; who < 4; who ++) {

					// Seat block: CardNum, then CardNum pairs of point and suit (first, then
					// second). Its length depends on CardNum, gMjNum, GivedMjNum and maxGetMjNum,
					// so the next seat's start is known only after this one is read.
					game.players[who].CardNum = msgBuffer[pos++];
					Log.v("123", "who="+Integer.toString(who)+" cardnum="+Integer.toString(game.players[who].CardNum));
					for (int i = 0 ; i < game.players[who].CardNum ; i ++)
					{
						game.players[who].Mj[i].first = msgBuffer[pos++];
						game.players[who].Mj[i].second = msgBuffer[pos++];
					}  

					if (msgBuffer[pos++] == 1) 
						game.players[who].bHand = true;
					else 
						game.players[who].bHand = false;    
					game.players[who].HandMj.first = msgBuffer[pos++];
					game.players[who].HandMj.second = msgBuffer[pos++];

					// Each meld takes 22 chars: type, count, then four slots of point, suit, flag,
					// source point and source suit, whatever the count is.
					game.players[who].gMjNum = msgBuffer[pos++];

					for (int i = 0 ; i < game.players[who].gMjNum; i ++)
					{
						game.players[who].gMj[i].type = msgBuffer[pos++];
						game.players[who].gMj[i].count = msgBuffer[pos++]; 
						for (int j = 0; j < 4; j++){
							game.players[who].gMj[i].cards[j].first = msgBuffer[pos++];
							game.players[who].gMj[i].cards[j].second = msgBuffer[pos++];
							game.players[who].gMj[i].cardFlags[j] = msgBuffer[pos++];
							game.players[who].gMj[i].srcCards[j].first = msgBuffer[pos++];
							game.players[who].gMj[i].srcCards[j].second = msgBuffer[pos++]; 
						}
					} 

					// Discards: GivedMjNum pairs of point and suit.
					game.players[who].GivedMjNum = msgBuffer[pos++];
					for (int i = 0; i < game.players[who].GivedMjNum; i++) {
						game.players[who].GivedMj[i].first = msgBuffer[pos++];
						game.players[who].GivedMj[i].second = msgBuffer[pos++];  
					}  

					if (msgBuffer[pos++] == 1) 
						game.players[who].bDrawPlay = true;
					else game.players[who].bDrawPlay = false;
					game.players[who].PlayedMj.first = msgBuffer[pos++];
					game.players[who].PlayedMj.second = msgBuffer[pos++]; 
					// lastPlayedMj keeps the discard of the last seat, in 0..3 order, that has
					// bDrawPlay; the chi checks below read it.
					if (game.players[who].bDrawPlay) {
						game.lastPlayedMj.second = game.players[who].PlayedMj.second;
						game.lastPlayedMj.first = game.players[who].PlayedMj.first;
					}
					// action, followed by the ting, wait-for-action and can-chi flags, each true
					// only when its char equals 1.
					game.players[who].action = msgBuffer[pos++];

					if (msgBuffer[pos++] == 1)
						game.players[who].bting = true;
					else
						game.players[who].bting = false; 
					 
					if (msgBuffer[pos++] == 1) 
						game.players[who].bWaitAction = true;
					else
						game.players[who].bWaitAction = false;  
					if (msgBuffer[pos++] == 1) 
						game.players[who].bCanChi = true;
					else
						game.players[who].bCanChi = false;   
					// CardNum + 1 enable flags: one per hand tile, plus one for the drawn tile at
					// index CardNum.
					for(int i=0 ; i <= game.players[who].CardNum ; i++)
					{
					  if (msgBuffer[pos++] == 1) 
					      game.players[who].m_bEnabled[i] = true;
					  else 
						  game.players[who].m_bEnabled[i] = false; 
					}  

					if (msgBuffer[pos++] == 1) 
						game.players[who].bhu = true;
					else
						game.players[who].bhu = false;   
					game.players[who].winMj.first = msgBuffer[pos++];
					game.players[who].winMj.second = msgBuffer[pos++]; 

					// maxGetMjNum groups, in the same 22-char layout as the melds.
					game.players[who].maxGetMjNum = msgBuffer[pos++];

					for (int i = 0 ; i < game.players[who].maxGetMjNum; i ++)
					{
						game.players[who].m_MaxGetMj[i].type = msgBuffer[pos++];
						game.players[who].m_MaxGetMj[i].count = msgBuffer[pos++]; 
						for (int j = 0; j < 4; j++){
							game.players[who].m_MaxGetMj[i].cards[j].first = msgBuffer[pos++];
							game.players[who].m_MaxGetMj[i].cards[j].second = msgBuffer[pos++];
							game.players[who].m_MaxGetMj[i].cardFlags[j] = msgBuffer[pos++];
							game.players[who].m_MaxGetMj[i].srcCards[j].first = msgBuffer[pos++];
							game.players[who].m_MaxGetMj[i].srcCards[j].second = msgBuffer[pos++]; 
						}
					}
					// Tail of the seat block, one char each: flower count, two wind values,
					// self-draw flag, giving seat and two more counters.
					game.players[who].m_nBuhua = msgBuffer[pos++]; 
					game.players[who].m_nQuanFeng = msgBuffer[pos++]; 
					game.players[who].m_nMenFeng = msgBuffer[pos++]; 

					if (msgBuffer[pos++] == 1) 
						game.players[who].bzimo= true;
					else game.players[who].bzimo = false;  

					game.players[who].m_nWhoGave = msgBuffer[pos++];  
					
					game.players[who].m_nganghz = msgBuffer[pos++];  
					game.players[who].m_nganglaizi = msgBuffer[pos++];  
					
					// humj mirrors winMj; the Draw methods show humj as the winning tile.
					game.players[who].humj.second = game.players[who].winMj.second;  
					game.players[who].humj.first = game.players[who].winMj.first;  
				}

			}
			 
			// Buttons 0..7 each get a visible flag and then an enabled flag.
			for (int i =0; i <= 7; i++) {
				if ( msgBuffer[pos++] == 1) buttons.GetButton(i).Visibled = true;
				else buttons.GetButton(i).Visibled = false;
				if ( msgBuffer[pos++] == 1) buttons.GetButton(i).Enabled = true;
				else buttons.GetButton(i).Enabled = false;
			}
			
			 // Button 4 is always hidden after parsing.
			 buttons.GetButton(4).Visibled = false;
			 
			 // When the cancel button (3) is up, action buttons 6, 0, 1, 7 and 2 are shown only if
			 // enabled, and are lined up to its left in 75-unit steps. Example: with 2 and 1
			 // showing, 3 sits at 680, 2 at 605 and 1 at 530; without 2, the first shown button
			 // takes 605.
			 if (buttons.GetButton(3).Visibled) {
					
					buttons.GetButton(6).Visibled = buttons.GetButton(6).Enabled;
					buttons.GetButton(0).Visibled = buttons.GetButton(0).Enabled;
					buttons.GetButton(1).Visibled = buttons.GetButton(1).Enabled;
					buttons.GetButton(7).Visibled = buttons.GetButton(7).Enabled;
					buttons.GetButton(2).Visibled = buttons.GetButton(2).Enabled; 
					 
					int btnPos;
					buttons.SetButtonPos(3, changePix_X(680), changePix_Y(300));
					if (buttons.GetButton(2).Visibled) {
						buttons.SetButtonPos(2,changePix_X(605), changePix_Y(300));
						btnPos = 2;
					} else {
						btnPos = 1;
					}
					if (buttons.GetButton(7).Visibled) {
						buttons.SetButtonPos(7,changePix_X(680-75*btnPos), changePix_Y(300));
						btnPos ++;
					}
					if (buttons.GetButton(1).Visibled) {
						buttons.SetButtonPos(1,changePix_X(680-75*btnPos), changePix_Y(300));
						btnPos ++;
					}
					if (buttons.GetButton(0).Visibled) {
						buttons.SetButtonPos(0,changePix_X(680-75*btnPos), changePix_Y(300));
						btnPos ++;
					}
					if (buttons.GetButton(6).Visibled) {
						buttons.SetButtonPos(6,changePix_X(680-75*btnPos), changePix_Y(300));
					}    
				}
			 // Tiles matching the caishen are disabled so seat 0 cannot select them. The drawn
			 // tile is HandMj, and its flag sits at index CardNum.
			 if (game.g_bUseCaiShen)
			 {
			   for(int m=0 ; m<game.players[0].CardNum ; m++)
			   {
			     if (game.players[0].Mj[m].second == game.m_CaiShen.second &&
			    	 game.players[0].Mj[m].first == game.m_CaiShen.first)
			    	 game.players[0].m_bEnabled[m] = false;
			   }
			   
			   if (game.players[0].bHand)
			   {
				   if (game.players[0].HandMj.second == game.m_CaiShen.second &&
						   game.players[0].HandMj.first == game.m_CaiShen.first)
				    	 game.players[0].m_bEnabled[game.players[0].CardNum] = false;
			   }
			   
			 }
			 
				// Trailer after the button flags: the turn seat, two dice points, the dice stage
				// (nSeziWho), the banker, the banker flag and one value that is only logged.
				game.WhoIsOnTurn  = msgBuffer[pos++];
				game.sezipoint[0] = msgBuffer[pos++];
				game.sezipoint[1] = msgBuffer[pos++];
				game.nSeziWho  = msgBuffer[pos++];
				game.m_nwhoisbanker  = msgBuffer[pos++];
				
				if (msgBuffer[pos++] == 1) 
					game.bBankerFlag = true;
				else 
					game.bBankerFlag = false;
				cccc = msgBuffer[pos];
			 
		Log.v("msgtype", "game.WhoIsOnTurn="+Integer.toString(game.WhoIsOnTurn));
		Log.e("msgtype", "end="+cccc);

			game.nBanker = game.m_nwhoisbanker;
		  

		// 游戏过程
 
		buttons.GetButton(11).Visibled = false;
		// Chi choice buttons 11..13 are recomputed on every refresh. They stay hidden unless seat
		// 0 may chi, the cancel button is up and the plain chi button 6 is not.
		buttons.GetButton(12).Visibled = false;
		buttons.GetButton(13).Visibled = false;
		if (game.players[0].bCanChi == true && buttons.GetButton(3).Visibled && buttons.GetButton(6).Visibled == false)
		{
			
		  
		  // With n as the discard's point, button 11 needs points n-2 and n-1 in hand, 12 needs
		  // n-1 and n+1, and 13 needs n+1 and n+2. Example: a discarded 5 with 3, 4 and 6 in hand
		  // shows 11 and 12 but not 13.
		  if (game.lastPlayedMj.first >= 3 && game.players[0].TheMjCount(game.lastPlayedMj.second,game.lastPlayedMj.first-2) > 0 && game.players[0].TheMjCount(game.lastPlayedMj.second,game.lastPlayedMj.first-1) > 0)
		  {
			buttons.GetButton(11).Visibled = true;
	      } 
		  
		  if (game.lastPlayedMj.first >= 2 && game.lastPlayedMj.first <= 8 && game.players[0].TheMjCount(game.lastPlayedMj.second,game.lastPlayedMj.first-1) > 0 && game.players[0].TheMjCount(game.lastPlayedMj.second,game.lastPlayedMj.first+1) > 0)
		  {
			buttons.GetButton(12).Visibled = true;
	      } 
		  
		  if (game.lastPlayedMj.first <= 7 && game.players[0].TheMjCount(game.lastPlayedMj.second,game.lastPlayedMj.first+1) > 0 && game.players[0].TheMjCount(game.lastPlayedMj.second,game.lastPlayedMj.first+2) > 0)
		  {
			buttons.GetButton(13).Visibled = true;
		  } 
		  
		   // Shown choices are placed right to left from reference x 560 in 120-unit steps, in
		   // button order; onDraw draws the matching tile runs 5 units right of each.
		   int chiPos = 1;
		   for (int i = 11; i <= 13; i++) {
				if (buttons.GetButton(i).Visibled) {
					buttons.SetButtonPos(i,changePix_X(680-120*chiPos), changePix_Y(300));
					chiPos ++;
				}
		   }
		}	  
	}

	 
/**
 * Alternative score read with 88 fan flags per seat stored in m_bFan[1..88], which makes 91 ints
 * per seat. GetGameInfo reads the 20-flag layout instead.
 */
public void GetPlayerScore() {
		
		
		int []getmsgbytes = new int[600];
		engine.csgetgamepalyerscore(getmsgbytes);
		int pos_msgbyte=0;
		
		for (int who = 0; who < 4; who ++){

			game.players[who].currscore = getmsgbytes[pos_msgbyte++];
			game.players[who].fan = getmsgbytes[pos_msgbyte++];
			game.players[who].score = getmsgbytes[pos_msgbyte++];

			for (int i=1 ; i<=88 ; i++)
			{
			  if(getmsgbytes[pos_msgbyte++]==1)
				  game.players[who].m_bFan[i] = true;
			  else
				  game.players[who].m_bFan[i] = false;
			}
		  }
	}

	
	/**
	 * Loads sounds and bitmaps and builds the buttons. The order of the NewButton1280 calls fixes
	 * each button's index, which GetGameInfo, onTouchEvent and the engine commands rely on.
	 */
	public void InitBitmap()
	{
					
		MelsaliaApplication.getInstance().initcsGameSound();
		// Default label positions; every DrawFlatAction variant overwrites them before drawing.
		actionSprites = new IntPairOne[4];
		
		for(int i = 0; i < 4; ++i)actionSprites[i] = new IntPairOne();
		actionSprites[0].first = nAllLeft + 370;
		actionSprites[0].second = nAllTop + 280;
		actionSprites[1].first = nAllLeft + 615;
		actionSprites[1].second = nAllTop + 150;
		actionSprites[2].first = nAllLeft + 370;
		actionSprites[2].second = nAllTop + 75;
		actionSprites[3].first = nAllLeft + 130;
		actionSprites[3].second = nAllTop + 150;
		// Buttons 0..13 in creation order; 11..13 share one drawable and differ only by index.
		buttons = new BitButtonArray();
		buttons.NewButton1280(getResources(), R.drawable.btpeng, "");
		buttons.NewButton1280(getResources(), R.drawable.btgang, "");
		buttons.NewButton1280(getResources(), R.drawable.bthu, "");
		buttons.NewButton1280(getResources(), R.drawable.btquxiao, "");
		buttons.NewButton1280(getResources(), R.drawable.btchupai, "");
		buttons.NewButton1280(getResources(), R.drawable.btstart, "");
		buttons.NewButton1280(getResources(), R.drawable.btchi, "");
		buttons.NewButton1280(getResources(), R.drawable.btting, "");
		buttons.NewButton1280(getResources(), R.drawable.helpback, "");
		buttons.NewButton1280(getResources(), R.drawable.soundopen, "");
		buttons.NewButton1280(getResources(), R.drawable.soundclose, "");
		buttons.NewButton1280(getResources(), R.drawable.chi3, "");
		buttons.NewButton1280(getResources(), R.drawable.chi3, "");
		buttons.NewButton1280(getResources(), R.drawable.chi3, "");
		// Button 8 is always visible. Buttons 9 and 10 show the opposite states of
		// engine.initialized, the flag every sound call in this class checks.
		buttons.GetButton(7).Visibled = false;
		buttons.GetButton(8).Visibled = true;
		if(engine.initialized){
			buttons.GetButton(9).Visibled = true;
			buttons.GetButton(10).Visibled = false;
		}
		else{
			buttons.GetButton(9).Visibled = false;
			buttons.GetButton(10).Visibled = true;
		}
		
		gangButton = buttons.GetButton(0);
		exitButton = buttons.GetButton(1);
		huButton = buttons.GetButton(2);
		cancelButton = buttons.GetButton(3);
		cancelButton2 = buttons.GetButton(4);
		chiButton = buttons.GetButton(6);
		pengButton = buttons.GetButton(7);
		buttons.GetButton(11).Visibled = false;
		buttons.GetButton(12).Visibled = false;
		buttons.GetButton(13).Visibled = false;
		
		arrowBitmaps = new Bitmap[5];
		
		// Buttons 0..4 start hidden; GetGameInfo sets 0..7 from the engine on each refresh.
		for(int i = 0; i < 5; ++i)
			buttons.GetButton(i).Visibled = false;
		chiButton.Visibled = false;
		pengButton.Visibled = false;
	
		
		
		// Start positions in scaled reference units. GetGameInfo moves buttons 0, 1, 2, 3, 6 and 7
		// into the row at y 300 when the cancel button is shown.
		buttons.SetButtonPos(3, changePix_X(170), changePix_Y(247));
		buttons.SetButtonPos(6, changePix_X(252), changePix_Y(247));
		buttons.SetButtonPos(0, changePix_X(330), changePix_Y(247));
		buttons.SetButtonPos(1, changePix_X(412), changePix_Y(247));
		buttons.SetButtonPos(7, changePix_X(479), changePix_Y(247));
		buttons.SetButtonPos(2, changePix_X(489), changePix_Y(247));
		buttons.SetButtonPos(5, changePix_X(600), changePix_Y(380));
		// Button 4 is centered horizontally, 8 sits at the top right corner, and 9 and 10 share
		// the slot to its left.
		buttons.SetButtonPos(4, (changePix_X(800) - buttons.GetButton(4).bitButton.getWidth()) / 2, changePix_Y(329));
		buttons.SetButtonPos(8, changePix_X(800) - buttons.GetButton(8).bitButton.getWidth()-0, 0);
		buttons.SetButtonPos(9, changePix_X(800) - buttons.GetButton(8).bitButton.getWidth()*2 - changePix_X(10), 0);
		buttons.SetButtonPos(10, changePix_X(800) - buttons.GetButton(8).bitButton.getWidth()*2 - changePix_X(10), 0);
		
		selectBitmap = From1280(getResources(), R.drawable.table);
		cursorBitmap = From1280(getResources(), R.drawable.table_16);
		flatAvatarBitmaps = new Bitmap[42];
		flatAvatarBitmaps[0] = From1280(getResources(), R.drawable.psmj1);
		flatAvatarBitmaps[1] = From1280(getResources(), R.drawable.psmj2);
		flatAvatarBitmaps[2] = From1280(getResources(), R.drawable.psmj3);
		flatAvatarBitmaps[3] = From1280(getResources(), R.drawable.psmj4);
		flatAvatarBitmaps[4] = From1280(getResources(), R.drawable.psmj5);
		flatAvatarBitmaps[5] = From1280(getResources(), R.drawable.psmj6);
		flatAvatarBitmaps[6] = From1280(getResources(), R.drawable.psmj7);
		flatAvatarBitmaps[7] = From1280(getResources(), R.drawable.psmj8);
		flatAvatarBitmaps[8] = From1280(getResources(), R.drawable.psmj9);
		flatAvatarBitmaps[9] = From1280(getResources(), R.drawable.psmj10);
		flatAvatarBitmaps[10] = From1280(getResources(), R.drawable.psmj11);
		flatAvatarBitmaps[11] = From1280(getResources(), R.drawable.psmj12);
		flatAvatarBitmaps[12] = From1280(getResources(), R.drawable.psmj13);
		flatAvatarBitmaps[13] = From1280(getResources(), R.drawable.psmj14);
		flatAvatarBitmaps[14] = From1280(getResources(), R.drawable.psmj15);
		flatAvatarBitmaps[15] = From1280(getResources(), R.drawable.psmj16);
		flatAvatarBitmaps[16] = From1280(getResources(), R.drawable.psmj17);
		flatAvatarBitmaps[17] = From1280(getResources(), R.drawable.psmj18);
		flatAvatarBitmaps[18] = From1280(getResources(), R.drawable.psmj19);
		flatAvatarBitmaps[19] = From1280(getResources(), R.drawable.psmj20);
		flatAvatarBitmaps[20] = From1280(getResources(), R.drawable.psmj21);
		flatAvatarBitmaps[21] = From1280(getResources(), R.drawable.psmj22);
		flatAvatarBitmaps[22] = From1280(getResources(), R.drawable.psmj23);
		flatAvatarBitmaps[23] = From1280(getResources(), R.drawable.psmj24);
		flatAvatarBitmaps[24] = From1280(getResources(), R.drawable.psmj25);
		flatAvatarBitmaps[25] = From1280(getResources(), R.drawable.psmj26);
		flatAvatarBitmaps[26] = From1280(getResources(), R.drawable.psmj27);
		flatAvatarBitmaps[27] = From1280(getResources(), R.drawable.psmj28);
		flatAvatarBitmaps[28] = From1280(getResources(), R.drawable.psmj29);
		flatAvatarBitmaps[29] = From1280(getResources(), R.drawable.psmj30);
		flatAvatarBitmaps[30] = From1280(getResources(), R.drawable.psmj31);
		flatAvatarBitmaps[31] = From1280(getResources(), R.drawable.psmj32);
		flatAvatarBitmaps[32] = From1280(getResources(), R.drawable.psmj33);
		flatAvatarBitmaps[33] = From1280(getResources(), R.drawable.psmj34);
		flatAvatarBitmaps[34] = From1280(getResources(), R.drawable.psmj35);
		flatAvatarBitmaps[35] = From1280(getResources(), R.drawable.psmj36);
		flatAvatarBitmaps[36] = From1280(getResources(), R.drawable.psmj37);
		flatAvatarBitmaps[37] = From1280(getResources(), R.drawable.psmj38);
		flatAvatarBitmaps[38] = From1280(getResources(), R.drawable.psmj39);
		flatAvatarBitmaps[39] = From1280(getResources(), R.drawable.psmj40);
		flatAvatarBitmaps[40] = From1280(getResources(), R.drawable.psmj41);
		flatAvatarBitmaps[41] = From1280(getResources(), R.drawable.psmj42);
		// The hand tile size follows the decoded image, replacing the constructor's 45 by 71.
		mjwidth=flatAvatarBitmaps[0].getWidth();
		mjheight=flatAvatarBitmaps[0].getHeight();
		
		chiBitmaps = new Bitmap[2];

		chiBitmaps[0] = From1280(getResources(), R.drawable.cc2);
		chiBitmaps[1] = From1280(getResources(), R.drawable.cc1);
		
		dotBitmaps = new Bitmap[4];
		dotBitmaps[0] = From1280(getResources(), R.drawable.cemian2);
		dotBitmaps[1] = From1280(getResources(), R.drawable.cemian2);
		dotBitmaps[2] = From1280(getResources(), R.drawable.cemian3);
		dotBitmaps[3] = From1280(getResources(), R.drawable.cemian4);
		
		
		// 34 faces: 9 each for suits 0 to 2 and 7 for suit 3. The three tables that follow have
		// the same count.
		tileBitmaps = new Bitmap[34];
		tileBitmaps[0] = From1280(getResources(), R.drawable.tablemjh1);
		tileBitmaps[1] = From1280(getResources(), R.drawable.tablemjh2);
		tileBitmaps[2] = From1280(getResources(), R.drawable.tablemjh3);
		tileBitmaps[3] = From1280(getResources(), R.drawable.tablemjh4);
		tileBitmaps[4] = From1280(getResources(), R.drawable.tablemjh5);
		tileBitmaps[5] = From1280(getResources(), R.drawable.tablemjh6);
		tileBitmaps[6] = From1280(getResources(), R.drawable.tablemjh7);
		tileBitmaps[7] = From1280(getResources(), R.drawable.tablemjh8);
		tileBitmaps[8] = From1280(getResources(), R.drawable.tablemjh9);
		tileBitmaps[9] = From1280(getResources(), R.drawable.tablemjh10);
		tileBitmaps[10] = From1280(getResources(), R.drawable.tablemjh11);
		tileBitmaps[11] = From1280(getResources(), R.drawable.tablemjh12);
		tileBitmaps[12] = From1280(getResources(), R.drawable.tablemjh13);
		tileBitmaps[13] = From1280(getResources(), R.drawable.tablemjh14);
		tileBitmaps[14] = From1280(getResources(), R.drawable.tablemjh15);
		tileBitmaps[15] = From1280(getResources(), R.drawable.tablemjh16);
		tileBitmaps[16] = From1280(getResources(), R.drawable.tablemjh17);
		tileBitmaps[17] = From1280(getResources(), R.drawable.tablemjh18);
		tileBitmaps[18] = From1280(getResources(), R.drawable.tablemjh19);
		tileBitmaps[19] = From1280(getResources(), R.drawable.tablemjh20);
		tileBitmaps[20] = From1280(getResources(), R.drawable.tablemjh21);
		tileBitmaps[21] = From1280(getResources(), R.drawable.tablemjh22);
		tileBitmaps[22] = From1280(getResources(), R.drawable.tablemjh23);
		tileBitmaps[23] = From1280(getResources(), R.drawable.tablemjh24);
		tileBitmaps[24] = From1280(getResources(), R.drawable.tablemjh25);
		tileBitmaps[25] = From1280(getResources(), R.drawable.tablemjh26);
		tileBitmaps[26] = From1280(getResources(), R.drawable.tablemjh27);
		tileBitmaps[27] = From1280(getResources(), R.drawable.tablemjh28);
		tileBitmaps[28] = From1280(getResources(), R.drawable.tablemjh29);
		tileBitmaps[29] = From1280(getResources(), R.drawable.tablemjh30);
		tileBitmaps[30] = From1280(getResources(), R.drawable.tablemjh31);
		tileBitmaps[31] = From1280(getResources(), R.drawable.tablemjh32);
		tileBitmaps[32] = From1280(getResources(), R.drawable.tablemjh33);
		tileBitmaps[33] = From1280(getResources(), R.drawable.tablemjh34);
		
		
		handTilesRight = new Bitmap[34];
		handTilesRight[0] = From1280(getResources(), R.drawable.tablemjeh1);
		handTilesRight[1] = From1280(getResources(), R.drawable.tablemjeh2);
		handTilesRight[2] = From1280(getResources(), R.drawable.tablemjeh3);
		handTilesRight[3] = From1280(getResources(), R.drawable.tablemjeh4);
		handTilesRight[4] = From1280(getResources(), R.drawable.tablemjeh5);
		handTilesRight[5] = From1280(getResources(), R.drawable.tablemjeh6);
		handTilesRight[6] = From1280(getResources(), R.drawable.tablemjeh7);
		handTilesRight[7] = From1280(getResources(), R.drawable.tablemjeh8);
		handTilesRight[8] = From1280(getResources(), R.drawable.tablemjeh9);
		handTilesRight[9] = From1280(getResources(), R.drawable.tablemjeh10);
		handTilesRight[10] = From1280(getResources(), R.drawable.tablemjeh11);
		handTilesRight[11] = From1280(getResources(), R.drawable.tablemjeh12);
		handTilesRight[12] = From1280(getResources(), R.drawable.tablemjeh13);
		handTilesRight[13] = From1280(getResources(), R.drawable.tablemjeh14);
		handTilesRight[14] = From1280(getResources(), R.drawable.tablemjeh15);
		handTilesRight[15] = From1280(getResources(), R.drawable.tablemjeh16);
		handTilesRight[16] = From1280(getResources(), R.drawable.tablemjeh17);
		handTilesRight[17] = From1280(getResources(), R.drawable.tablemjeh18);
		handTilesRight[18] = From1280(getResources(), R.drawable.tablemjeh19);
		handTilesRight[19] = From1280(getResources(), R.drawable.tablemjeh20);
		handTilesRight[20] = From1280(getResources(), R.drawable.tablemjeh21);
		handTilesRight[21] = From1280(getResources(), R.drawable.tablemjeh22);
		handTilesRight[22] = From1280(getResources(), R.drawable.tablemjeh23);
		handTilesRight[23] = From1280(getResources(), R.drawable.tablemjeh24);
		handTilesRight[24] = From1280(getResources(), R.drawable.tablemjeh25);
		handTilesRight[25] = From1280(getResources(), R.drawable.tablemjeh26);
		handTilesRight[26] = From1280(getResources(), R.drawable.tablemjeh27);
		handTilesRight[27] = From1280(getResources(), R.drawable.tablemjeh28);
		handTilesRight[28] = From1280(getResources(), R.drawable.tablemjeh29);
		handTilesRight[29] = From1280(getResources(), R.drawable.tablemjeh30);
		handTilesRight[30] = From1280(getResources(), R.drawable.tablemjeh31);
		handTilesRight[31] = From1280(getResources(), R.drawable.tablemjeh32);
		handTilesRight[32] = From1280(getResources(), R.drawable.tablemjeh33);
		handTilesRight[33] = From1280(getResources(), R.drawable.tablemjeh34);
		
		
		
		backBitmaps = new Bitmap[34];
		backBitmaps[0] = From1280(getResources(), R.drawable.tablemjnh1);
		backBitmaps[1] = From1280(getResources(), R.drawable.tablemjnh2);
		backBitmaps[2] = From1280(getResources(), R.drawable.tablemjnh3);
		backBitmaps[3] = From1280(getResources(), R.drawable.tablemjnh4);
		backBitmaps[4] = From1280(getResources(), R.drawable.tablemjnh5);
		backBitmaps[5] = From1280(getResources(), R.drawable.tablemjnh6);
		backBitmaps[6] = From1280(getResources(), R.drawable.tablemjnh7);
		backBitmaps[7] = From1280(getResources(), R.drawable.tablemjnh8);
		backBitmaps[8] = From1280(getResources(), R.drawable.tablemjnh9);
		backBitmaps[9] = From1280(getResources(), R.drawable.tablemjnh10);
		backBitmaps[10] = From1280(getResources(), R.drawable.tablemjnh11);
		backBitmaps[11] = From1280(getResources(), R.drawable.tablemjnh12);
		backBitmaps[12] = From1280(getResources(), R.drawable.tablemjnh13);
		backBitmaps[13] = From1280(getResources(), R.drawable.tablemjnh14);
		backBitmaps[14] = From1280(getResources(), R.drawable.tablemjnh15);
		backBitmaps[15] = From1280(getResources(), R.drawable.tablemjnh16);
		backBitmaps[16] = From1280(getResources(), R.drawable.tablemjnh17);
		backBitmaps[17] = From1280(getResources(), R.drawable.tablemjnh18);
		backBitmaps[18] = From1280(getResources(), R.drawable.tablemjnh19);
		backBitmaps[19] = From1280(getResources(), R.drawable.tablemjnh20);
		backBitmaps[20] = From1280(getResources(), R.drawable.tablemjnh21);
		backBitmaps[21] = From1280(getResources(), R.drawable.tablemjnh22);
		backBitmaps[22] = From1280(getResources(), R.drawable.tablemjnh23);
		backBitmaps[23] = From1280(getResources(), R.drawable.tablemjnh24);
		backBitmaps[24] = From1280(getResources(), R.drawable.tablemjnh25);
		backBitmaps[25] = From1280(getResources(), R.drawable.tablemjnh26);
		backBitmaps[26] = From1280(getResources(), R.drawable.tablemjnh27);
		backBitmaps[27] = From1280(getResources(), R.drawable.tablemjnh28);
		backBitmaps[28] = From1280(getResources(), R.drawable.tablemjnh29);
		backBitmaps[29] = From1280(getResources(), R.drawable.tablemjnh30);
		backBitmaps[30] = From1280(getResources(), R.drawable.tablemjnh31);
		backBitmaps[31] = From1280(getResources(), R.drawable.tablemjnh32);
		backBitmaps[32] = From1280(getResources(), R.drawable.tablemjnh33);
		backBitmaps[33] = From1280(getResources(), R.drawable.tablemjnh34);
		
		flatPnBitmaps = new Bitmap[34];
		flatPnBitmaps[0] = From1280(getResources(), R.drawable.tablemjwh1);
		flatPnBitmaps[1] = From1280(getResources(), R.drawable.tablemjwh2);
		flatPnBitmaps[2] = From1280(getResources(), R.drawable.tablemjwh3);
		flatPnBitmaps[3] = From1280(getResources(), R.drawable.tablemjwh4);
		flatPnBitmaps[4] = From1280(getResources(), R.drawable.tablemjwh5);
		flatPnBitmaps[5] = From1280(getResources(), R.drawable.tablemjwh6);
		flatPnBitmaps[6] = From1280(getResources(), R.drawable.tablemjwh7);
		flatPnBitmaps[7] = From1280(getResources(), R.drawable.tablemjwh8);
		flatPnBitmaps[8] = From1280(getResources(), R.drawable.tablemjwh9);                       
		flatPnBitmaps[9] = From1280(getResources(), R.drawable.tablemjwh10);
		flatPnBitmaps[10] = From1280(getResources(), R.drawable.tablemjwh11);
		flatPnBitmaps[11] = From1280(getResources(), R.drawable.tablemjwh12);
		flatPnBitmaps[12] = From1280(getResources(), R.drawable.tablemjwh13);
		flatPnBitmaps[13] = From1280(getResources(), R.drawable.tablemjwh14);
		flatPnBitmaps[14] = From1280(getResources(), R.drawable.tablemjwh15);
		flatPnBitmaps[15] = From1280(getResources(), R.drawable.tablemjwh16);
		flatPnBitmaps[16] = From1280(getResources(), R.drawable.tablemjwh17);
		flatPnBitmaps[17] = From1280(getResources(), R.drawable.tablemjwh18);
		flatPnBitmaps[18] = From1280(getResources(), R.drawable.tablemjwh19);
		flatPnBitmaps[19] = From1280(getResources(), R.drawable.tablemjwh20);
		flatPnBitmaps[20] = From1280(getResources(), R.drawable.tablemjwh21);
		flatPnBitmaps[21] = From1280(getResources(), R.drawable.tablemjwh22);
		flatPnBitmaps[22] = From1280(getResources(), R.drawable.tablemjwh23);
		flatPnBitmaps[23] = From1280(getResources(), R.drawable.tablemjwh24);
		flatPnBitmaps[24] = From1280(getResources(), R.drawable.tablemjwh25);
		flatPnBitmaps[25] = From1280(getResources(), R.drawable.tablemjwh26);
		flatPnBitmaps[26] = From1280(getResources(), R.drawable.tablemjwh27);
		flatPnBitmaps[27] = From1280(getResources(), R.drawable.tablemjwh28);
		flatPnBitmaps[28] = From1280(getResources(), R.drawable.tablemjwh29);
		flatPnBitmaps[29] = From1280(getResources(), R.drawable.tablemjwh30);
		flatPnBitmaps[30] = From1280(getResources(), R.drawable.tablemjwh31);
		flatPnBitmaps[31] = From1280(getResources(), R.drawable.tablemjwh32);
		flatPnBitmaps[32] = From1280(getResources(), R.drawable.tablemjwh33);
		flatPnBitmaps[33] = From1280(getResources(), R.drawable.tablemjwh34);
		
		avatars = new Bitmap[12];
		avatars[0] = From1280(getResources(), R.drawable.avatar1);
		avatars[1] = From1280(getResources(), R.drawable.avatar2);
		avatars[2] = From1280(getResources(), R.drawable.avatar3);
		avatars[3] = From1280(getResources(), R.drawable.avatar4);
		avatars[4] = From1280(getResources(), R.drawable.avatar5);
		avatars[5] = From1280(getResources(), R.drawable.avatar6);
		avatars[6] = From1280(getResources(), R.drawable.avatar7);
		avatars[7] = From1280(getResources(), R.drawable.avatar8);
		avatars[8] = From1280(getResources(), R.drawable.avatar9);
		avatars[9] = From1280(getResources(), R.drawable.avatar10);
		avatars[10] = From1280(getResources(), R.drawable.avatar11);
		avatars[11] = From1280(getResources(), R.drawable.avatar12);
		actionBitmaps = new Bitmap[5];
		actionBitmaps[0] = From1280(getResources(), R.drawable.peng);
		actionBitmaps[1] = From1280(getResources(), R.drawable.gang);
		actionBitmaps[2] = From1280(getResources(), R.drawable.hu);
		actionBitmaps[3] = From1280(getResources(), R.drawable.dianpao);  
		actionBitmaps[4] = From1280(getResources(), R.drawable.chi);
		backgroundBitmap = From1280(getResources(), R.drawable.csscorewin);
		TLog.v("iory123","gameScoreWin:"+backgroundBitmap.getWidth()+","+backgroundBitmap.getHeight());
		backgroundDrawBitmap = From1280(getResources(), R.drawable.huangzhuang800);
	    tingBitmap = From1280(getResources(), R.drawable.ting);
		caiShenBitmap = From1280(getResources(), R.drawable.caishen);
		bankerBitmap = From1280(getResources(), R.drawable.zhuang);
	    backgroundBitmap2 = From1280(getResources(), R.drawable.mb2);
	    actionBitmap = From1280(getResources(), R.drawable.netstart);
	    arrowBitmap = From1280(getResources(), R.drawable.zhaniao);
		digitBitmaps = new Bitmap[10];
	
		diceAnimBitmaps = new Bitmap[10];
		diceBitmaps = new Bitmap[6];
		// Ten dice animation frames indexed by nSeziWho 0..9, and six faces indexed by point - 1.
		diceAnimBitmaps[0] = From1280(getResources(), R.drawable.seziani1_800);
		diceAnimBitmaps[1] = From1280(getResources(), R.drawable.seziani2_800);
		diceAnimBitmaps[2] = From1280(getResources(), R.drawable.seziani3_800);
		diceAnimBitmaps[3] = From1280(getResources(), R.drawable.seziani4_800);
		diceAnimBitmaps[4] = From1280(getResources(), R.drawable.seziani5_800);
		diceAnimBitmaps[5] = From1280(getResources(), R.drawable.seziani6_800);
		diceAnimBitmaps[6] = From1280(getResources(), R.drawable.seziani7_800);
		diceAnimBitmaps[7] = From1280(getResources(), R.drawable.seziani8_800);
		diceAnimBitmaps[8] = From1280(getResources(), R.drawable.seziani9_800);
		diceAnimBitmaps[9] = From1280(getResources(), R.drawable.seziani10_800);
		diceBitmaps[0] = From1280(getResources(), R.drawable.sezi1_800);
		diceBitmaps[1] = From1280(getResources(), R.drawable.sezi2_800);
		diceBitmaps[2] = From1280(getResources(), R.drawable.sezi3_800);
		diceBitmaps[3] = From1280(getResources(), R.drawable.sezi4_800);
		diceBitmaps[4] = From1280(getResources(), R.drawable.sezi5_800);
		diceBitmaps[5] = From1280(getResources(), R.drawable.sezi6_800);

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
		
		// Entries 0..3 are chosen by WhoIsOnTurn, and entry 4 is the arrow shown outside gameState
		// 1.
		arrowBitmaps[0] = From1280(getResources(), R.drawable.arrow2);
		arrowBitmaps[1] = From1280(getResources(), R.drawable.arrow4); 
		arrowBitmaps[2] = From1280(getResources(), R.drawable.arrow1);
		arrowBitmaps[3] = From1280(getResources(), R.drawable.arrow3);
		arrowBitmaps[4] = From1280(getResources(), R.drawable.arrow0);
		
	}

	/**
	 * Packs a tile into one number: suit times 36 plus point minus 1, so suit 1 point 3 gives 38.
	 * Suit 4 instead gives point + 135, for example 136 for point 1.
	 */
	public int MjToChar(CharPair mj) {
		// flower tiles follow the 135 regular tiles
		if (mj.second == 0x04)
			return mj.first + 0x87;
		return (mj.second * 36 + mj.first) - 1;

	}


	/**
	 * Engine result 1 means a full refresh with voice cues, and 2 copies only the four seat
	 * actions from csgetplayeraction; other results change nothing. Example: outside the dice
	 * stage, calls alternate between lastDiscard 1 (no poll) and 2 (poll, then reset to 0).
	 */
	public void OnTimer() {
		 
		this.lastDiscard++;
		// poll the engine every second tick, or on every tick while the dice roll
		if (this.lastDiscard >= 2 || this.game.gameState == 3) {
			
			lastDiscard = 0;
			int n1 = this.engine.csontimer();
			
			if(n1==1) {
				GetGameInfo();
				playActionSounds();
			}else if(n1==2) {
				char ca[] = new char[10];
				
					this.engine.csgetplayeraction(ca);
					int i =0;
					while(i < 4) {
						this.game.players[i].action = ca[i];
						++i;
					}
				 
			}
				
		}
	}

	/**
	 * Voice cues like playActionSounds, but without its shown-discard condition, and with the
	 * action codes written as the literals 1, 2, 5 and 3 (atpeng, atgang, atchi, athu).
	 */
	public void PlaySoundForNet()
    {

		CharPair tmjs = new CharPair();
        for (int i = 0; i < 4; i++)
        {
            // The clip set is chosen by whether the character id is below 3, as in
            // playActionSounds.
            boolean bnan =(this.engine.randomIds[i] < 3);
            if (this.game.players[i].bDrawPlay) {

                tmjs.second = this.game.players[i].PlayedMj.second;
                tmjs.first = this.game.players[i].PlayedMj.first;
                if (bnan) {
					zhenrenyuyin(tmjs.second, tmjs.first, true);
                } else {
					zhenrenyuyin(tmjs.second, tmjs.first , false);
                   
                }

            }

            if (this.game.players[i].action == 1&&this.engine.initialized)
            {
                if (bnan)
                	MelsaliaApplication.getInstance().cssoundPool.play(108);
                else
                	MelsaliaApplication.getInstance().cssoundPool.play(67);
            }
            if (this.game.players[i].action == 2&&this.engine.initialized)
            {
                if (bnan)
                	MelsaliaApplication.getInstance().cssoundPool.play(110);
                else
                	MelsaliaApplication.getInstance().cssoundPool.play(69);
            }
            if (this.game.players[i].bting&&!tingSoundPlayed[i]&&this.engine.initialized)
            {       
            	tingSoundPlayed[i] = true;
                if (bnan)
                	MelsaliaApplication.getInstance().cssoundPool.play(109);
                else
                	MelsaliaApplication.getInstance().cssoundPool.play(68);
            }
            if (this.game.players[i].action == 5&&this.engine.initialized)
            {
                if (bnan)
                	MelsaliaApplication.getInstance().cssoundPool.play(113);
                else
                	MelsaliaApplication.getInstance().cssoundPool.play(72);
            }
            if (this.game.players[i].bhu || (this.game.players[i].action == 3))
            {       
                
            	if(this.engine.initialized){
	            	 if (bnan)
	                 	MelsaliaApplication.getInstance().cssoundPool.play(111);
	                 else
	                 	MelsaliaApplication.getInstance().cssoundPool.play(70);
            		}
               
            }
            
            if(this.game.players[i].HandMj.second == 0x04){
            	TLog.e("buhua",i+"抓到补花了");
            }
            
            // Flower cue when a drawn tile of suit 4 is held.
            if (this.game.players[i].bHand&&this.game.players[i].HandMj.second == 0x04&&this.engine.initialized)
            {       
                if (bnan)
                	MelsaliaApplication.getInstance().cssoundPool.play(112);
                else
                	MelsaliaApplication.getInstance().cssoundPool.play(71);
            }
            
            
        }

    }

	/**
	 * Scales a reference x from 800 to the view width. Multiplying before dividing keeps
	 * precision: width 1280 turns 370 into 1280 * 370 / 800 = 592.
	 */
	public int changePix_X(int pix){
		return nWidth*pix/800;
	}

	public int changePix_X(int pix,int width){
		return width*pix/800;
	}

	/**
	 * 1280-reference scaling from the application's screen width. It is exact at 1280 and
	 * otherwise float-scaled and truncated, so width 1920 turns 89 into 133.
	 */
	public int changePix_X_1280(int pix){
		if(MelsaliaApplication.getInstance().screenWidth ==1280){
			return pix;
		}
		return (int)((float)MelsaliaApplication.getInstance().screenWidth/(float)1280 * pix);
	}

	public int changePix_X_1280(int pix,int width){
		if(width ==1280){
			return pix;
		}
		return (int)((float)width/(float)1280 * pix);
	}

	/**
	 * Scales a reference y from 480 to the view height; height 720 turns 280 into 420.
	 */
	public int changePix_Y(int pix){
		return  nHeight*pix/480;
	}

	public int changePix_Y(int pix,int height){
		return  height*pix/480;
	}

	/**
	 * 720-reference scaling from the application's screen height, exact at 720.
	 */
	public int changePix_Y_1280(int pix){
		
		if(MelsaliaApplication.getInstance().screenHeight == 720){
			return pix;
		}
		return (int)((float)MelsaliaApplication.getInstance().screenHeight/(float)720*pix);
	}

	public int changePix_Y_1280(int pix,int height){
		if(height == 720){
			return pix;
		}
		return (int)((float)height/(float)720*pix);
	}

	

	/**
	 * Recycles every bitmap this view loaded, skipping null entries. The arrays themselves must
	 * exist, so this runs only after InitBitmap, and nothing may draw with these bitmaps
	 * afterwards.
	 */
	public void destroyBitmap() {
		int i = 0;
		if (buttons != null) {
			buttons.destroy();
		}

		if (cursorBitmap != null) {
			cursorBitmap.recycle();
		}
		if (backgroundDrawBitmap != null) {
			backgroundDrawBitmap.recycle();
		}
		if (backgroundBitmap2 != null) {
			backgroundBitmap2.recycle();
		}
		if (tingBitmap != null) {
			tingBitmap.recycle();
		}
		if (caiShenBitmap != null) {
			caiShenBitmap.recycle();
		}

		if (bankerBitmap != null) {
			bankerBitmap.recycle();
		}
		if (backgroundBitmap != null) {
			backgroundBitmap.recycle();
		}

		if (selectBitmap != null) {
			selectBitmap.recycle();
		}
		for (i = 0; i < diceBitmaps.length; i++) {
			if (diceBitmaps[i] != null)
				diceBitmaps[i].recycle();
		}

		for (i = 0; i < diceAnimBitmaps.length; i++) {
			if (diceAnimBitmaps[i] != null)
				diceAnimBitmaps[i].recycle();
		}
		for (i = 0; i < flatAvatarBitmaps.length; i++) {
			if (flatAvatarBitmaps[i] != null)
				flatAvatarBitmaps[i].recycle();
		}
		for (i = 0; i < dotBitmaps.length; i++) {
			if (dotBitmaps[i] != null)
				dotBitmaps[i].recycle();
		}
		for (i = 0; i < actionBitmaps.length; i++) {
			if (actionBitmaps[i] != null)
				actionBitmaps[i].recycle();
		}
		for (i = 0; i < arrowBitmaps.length; i++) {
			if (arrowBitmaps[i] != null)
				arrowBitmaps[i].recycle();
		}
		for (i = 0; i < avatars.length; i++) {
			if (avatars[i] != null)
				avatars[i].recycle();
		}
		for (i = 0; i < chiBitmaps.length; i++) {
			if (chiBitmaps[i] != null)
				chiBitmaps[i].recycle();
		}
		for (i = 0; i < digitBitmaps.length; i++) {
			if (digitBitmaps[i] != null)
				digitBitmaps[i].recycle();
		}

		for (i = 0; i < backBitmaps.length; i++) {
			if (backBitmaps[i] != null)
				backBitmaps[i].recycle();
		}
		for (i = 0; i < tileBitmaps.length; i++) {
			if (tileBitmaps[i] != null)
				tileBitmaps[i].recycle();
		}
		for (i = 0; i < flatPnBitmaps.length; i++) {
			if (flatPnBitmaps[i] != null)
				flatPnBitmaps[i].recycle();
		}

		for (i = 0; i < handTilesRight.length; i++) {
			if (handTilesRight[i] != null)
				handTilesRight[i].recycle();
		}

	}


	/**
	 * Draws the dice stage (gameState 3). nSeziWho 0..9 shows an animation frame moving along a
	 * fixed path, and 10..14 shows the two final dice from sezipoint, each drawn only if it is
	 * 1..6.
	 */
	public void drawSezi(Canvas canvas) {
		int x[] = new int[10];
		int y[] = new int[10];
		int m_A;
		// Leaving the dice stage re-arms the latch, so the next roll triggers its sound and
		// message again.
		if ((this.game.gameState != 3)) {
			initialized = false;
		}

		// First frame of a roll: play pool sound 20 when sound is on, re-arm the score redraw flag
		// and post handler message 22.
		if ((this.game.gameState == 3) && (this.game.nSeziWho >= 0) && (!initialized)) {
			initialized = true;
			if(engine.initialized)
			MelsaliaApplication.getInstance().cssoundPool.play(20);
			
				bSendRedraw = true;
				engine.handler.sendEmptyMessage(22);
				

		}
		if ((this.game.gameState == 3) && (this.game.nSeziWho >= 0))
		{
			
			
			// Path points per animation frame: raw pixels on screens up to 480 wide, scaled
			// reference points otherwise.
			if(engine.screenWidth<=480){
				x[0] = 50;
				y[0] = 33;
				x[1] = 60;
				y[1] = 44;
				x[2] = 76;
				y[2] = 63;
				x[3] = 90;
				y[3] = 75;
				x[4] = 115;
				y[4] = 108;
				x[5] = 128;
				y[5] = 125;
				x[6] = 145;
				y[6] = 142;
				x[7] = 159;
				y[7] = 156;
				x[8] = 178;
				y[8] = 163;
				x[9] = 194;
				y[9] = 171;
			}else{
				
				x[0] =  Utils.changePix_X(92);
				y[0] =  Utils.changePix_Y(59);
				x[1] =  Utils.changePix_X(114);
				y[1] =  Utils.changePix_Y(76);
				x[2] =  Utils.changePix_X(126);
				y[2] =  Utils.changePix_Y(94);
				x[3] =  Utils.changePix_X(141);
				y[3] =  Utils.changePix_Y(130);
				x[4] =  Utils.changePix_X(186);
				y[4] =  Utils.changePix_Y(174);
				x[5] =  Utils.changePix_X(212);
				y[5] =  Utils.changePix_Y(202);
				x[6] =  Utils.changePix_X(233);
				y[6] =  Utils.changePix_Y(220);
				x[7] =  Utils.changePix_X(258);
				y[7] =  Utils.changePix_Y(238);
				x[8] =  Utils.changePix_X(287);
				y[8] =  Utils.changePix_Y(254);
				x[9] =  Utils.changePix_X(325);
				y[9] =  Utils.changePix_Y(255);
			}
    		
			
			Bitmap bitmapzhen = null;
			int zhenx, zheny;
			
			// Below 800 pixels, the final dice are placed from the screen center (nWidth / 2 -
			// 120) in raw pixels; wider screens use scaled points.
			if (engine.screenWidth <800)
			{
				m_A = nWidth / 2 - 120;
				if (game.nSeziWho >= 0 && game.nSeziWho < 10)
				{
					 bitmapzhen =diceAnimBitmaps[game.nSeziWho];
					 zhenx=x[game.nSeziWho];
					 zheny=y[game.nSeziWho];
					 Utils.JoyDraw(canvas, bitmapzhen, zhenx,
		                		zheny, null);
				}
				else if (game.nSeziWho >= 10 && game.nSeziWho < 15)
				{	
					if (game.sezipoint[0] > 0 && game.sezipoint[0] <= 6){
						zhenx=m_A+118;
						zheny=171;
						Utils.JoyDraw(canvas, diceBitmaps[game.sezipoint[0] - 1], zhenx,
	                		zheny, null);
					}
					if (game.sezipoint[1] > 0 && game.sezipoint[1] <= 6){
						zhenx=m_A+115;
						zheny=212;
						Utils.JoyDraw(canvas, diceBitmaps[game.sezipoint[1] - 1], zhenx,
	                		zheny, null);
					}
					
				}
			}else{
			 m_A = Utils.changePix_X(120);
				if (game.nSeziWho >= 0 && game.nSeziWho < 10)
				{
					 bitmapzhen =diceAnimBitmaps[game.nSeziWho];
					 zhenx=x[game.nSeziWho];
					 zheny=y[game.nSeziWho];
					 Utils.JoyDraw(canvas, bitmapzhen, zhenx,
		                		zheny, null);
				}
				else if (game.nSeziWho >= 10 && game.nSeziWho < 15)
				{	
					if (game.sezipoint[0] > 0 && game.sezipoint[0] <= 6){
						zhenx=m_A+Utils.changePix_X(218);
						zheny=Utils.changePix_Y(221);
						Utils.JoyDraw(canvas, diceBitmaps[game.sezipoint[0] - 1], zhenx,
	                		zheny, null);
					}
					if (game.sezipoint[1] > 0 && game.sezipoint[1] <= 6){
						zhenx=  m_A+Utils.changePix_X(215);
						 zheny=Utils.changePix_Y(262);
						 Utils.JoyDraw(canvas, diceBitmaps[game.sezipoint[1] - 1], zhenx,
	                		zheny, null);
					}
					
				}
			}
						
		}
	}


	/**
	 * Scales a reference value along the width or the height depending on isHeight.
	 */
	public int getCurrentScreenPix(int pix, boolean isHeight) {
		if (!isHeight)
			return changePix_X(pix, nWidth);
		else
			return changePix_Y(pix, nHeight);
	}


	public void myDraw() {

	}


	/**
	 * Teardown order: drop the engine's reference to this view, release the sounds, then recycle
	 * the bitmaps before the superclass detaches.
	 */
	protected void onDetachedFromWindow() {
		TLog.e("GameView", "onDetachedFromWindow");
		engine.releaseCsGameView();
		MelsaliaApplication.getInstance().destroycsSound();
		destroyBitmap();
		super.onDetachedFromWindow();
		
	}


	/**
	 * Paints one frame. Layer order matters because later calls cover earlier ones: background and
	 * turn arrow, wall count, seats, discards, action labels, current discards, ting marks, score
	 * panel, dice, the raised selection, buttons, and finally the chi previews.
	 */
	public void onDraw(Canvas canvas) {
		
		if (canvas== null){
			return;
		}
		
		Bitmap bitmap;
		canvas.drawColor(Color.BLACK);
		
		 // Table image centered on the screen.
		 bitmap=selectBitmap;
         Utils.JoyDraw(canvas, bitmap, (nWidth-bitmap.getWidth()) / 2,(nHeight-bitmap.getHeight()) / 2,null);
		
		
		Utils.JoyDraw(canvas, cursorBitmap, Utils.changePix_X(330),Utils.changePix_Y(160),null);
         // Every arrow is centered using the size of arrowBitmaps[1].
         if (this.game.gameState != 1)
         {
             bitmap = arrowBitmaps[4];
             Utils.JoyDraw(canvas, bitmap, (nWidth - arrowBitmaps[1].getWidth()) / 2,
            		 (nHeight - arrowBitmaps[1].getHeight()) / 2,null);
         }
         else
         {
             if (this.game.WhoIsOnTurn >= 0 && this.game.WhoIsOnTurn < 4)
             {
                 bitmap = arrowBitmaps[this.game.WhoIsOnTurn];
                 Utils.JoyDraw(canvas, bitmap, (nWidth - arrowBitmaps[1].getWidth()) / 2,
                		 (nHeight - arrowBitmaps[1].getHeight()) / 2,null);
             }
         }
         
         Paint p = new Paint();
         p.setColor(Color.WHITE);
         p.setTextSize(Utils.changePix_Y(22));
         p.setAntiAlias(true);
         int nLeft=0;
         // The remaining-tile count is the sum of the first 54 wall entries read by GetGameInfo.
         for(int i=0;i<54;i++){
        	 nLeft+=this.game.wallMj[i] ;
         }
         
         canvas.drawText("剩余张数："+String.valueOf(nLeft), Utils.changePix_X(340)+0, Utils.changePix_Y(295)+0, p);
        
        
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
		
        buttons.GetButton(3);
        DrawPSSelect(canvas);
       
        buttons.Draw(canvas);
        // the chow choices of the visible chow buttons are drawn side by side
        int nShown = 1;
        for (int nButton = 11; nButton <= 13; nButton++)
        {
            if (!buttons.GetButton(nButton).Visibled)
                continue;
            CharPair mj=new CharPair();
            // xpos is placed 5 units right of where GetGameInfo puts the matching chi button.
            // Example: with only button 12 visible, nShown is 1, x is 565 units, and the run shows
            // points n-1, n and n+1.
            int xpos = changePix_X(685 - 120*nShown);
            if (nButton == 11)
            {
                mj.second = this.game.lastPlayedMj.second;
                mj.first = (char)(this.game.lastPlayedMj.first-2);
                DrawCCMj(canvas, mj, xpos, changePix_Y(302),0);
               
                mj.first ++;

                DrawCCMj(canvas, mj, xpos+tileBitmaps[0].getWidth(), changePix_Y(302),0);
                
                mj.first = this.game.lastPlayedMj.first;
                DrawCCMj(canvas, mj, xpos+tileBitmaps[0].getWidth()*2, changePix_Y(302),0);        
            }
            else if (nButton == 12)
            {
                mj.second = this.game.lastPlayedMj.second;
                mj.first = (char)(this.game.lastPlayedMj.first - 1);
                DrawCCMj(canvas, mj, xpos, changePix_Y(302),0);
            
                mj.first = this.game.lastPlayedMj.first;
                DrawCCMj(canvas, mj, xpos+tileBitmaps[0].getWidth(), changePix_Y(302),0);
                
                mj.first ++;
                DrawCCMj(canvas, mj, xpos+tileBitmaps[0].getWidth()*2, changePix_Y(302),0);
             
            }
            else
            {
                
                mj.second = this.game.lastPlayedMj.second;
                mj.first = (char)this.game.lastPlayedMj.first;
                DrawCCMj(canvas, mj, xpos, changePix_Y(302),0);
             
                mj.first++;
                DrawCCMj(canvas, mj, xpos+tileBitmaps[0].getWidth(), changePix_Y(302),0);
              
                mj.first++;
                DrawCCMj(canvas, mj, xpos+tileBitmaps[0].getWidth()*2, changePix_Y(302),0);
             
            }
            nShown++;
        }

	}


	/**
	 * Holds the draw thread started in surfaceCreated.
	 */
	private CsDrawThread aiStrategy;


	/**
	 * Touch entry point. The code treats buttons.OnClick's result as a button index, negative for
	 * none; a miss falls through to tile selection. Each engine command is followed by GetGameInfo
	 * so the model matches the engine before the next frame. Returning true on a press is what
	 * keeps the rest of that gesture coming to this view.
	 */
	@Override 
	public boolean onTouchEvent(MotionEvent event) {

		if (event.getAction() == MotionEvent.ACTION_DOWN) {	
		
			// A new press always ends any earlier selection.
			choosingTile=false;
			
				int TBTN=buttons.OnClick((int)event.getX(), (int)event.getY());
				// A press on empty space during gameState 2 hides the score panel until release.
				if(TBTN==-1&&game.gameState==2){
					bDrawScore=false;
					return true;
				}
				// Start button: if any seat's score is 0 or less, the session ends with a dialog
				// naming those seats. Otherwise the next hand starts, with csnewplay after a
				// finished hand or a fresh csnewgame with 10000 each in any other state.
				if(TBTN==5){
					buttons.GetButton(5).Visibled=false;
					String winners = "";
					boolean winFlag = false;
					// winners joins the names of the broke seats, seat 0 with a fixed label and
					// the rest joined with a fixed separator.
					for(int nIdx = 0;nIdx<4;nIdx++)
					{
						if(game.players[nIdx].score<=0)
						{
							if(winFlag == false)
							{
								if(nIdx == 0)
								{
									winners += ("你");
								}
								else
								{
									winners += game.players[nIdx].name;
									
								}
							}
							else
							{
								winners += ("和" + game.players[nIdx].name);
							}
							winFlag = true;
						}
					}
					if(winFlag == false){ 
						if(game.gameState==2){
							engine.csnewplay("com.raldebex.djmj".toCharArray());
						}
						else{
							game.players[0].score = 10000;
							game.players[1].score = 10000;
							game.players[2].score = 10000;
							game.players[3].score = 10000;
							
							//游戏初始化
							engine.csnewgame("com.raldebex.djmj".toCharArray());
							
						}
						
						// New hand: ting cues may play again, the model is refreshed, and the dice
						// latch is cleared so the roll sound fires.
						for(int i=0;i<4;i++){
							tingSoundPlayed[i]=false;
						}
						GetGameInfo();
						initialized=false;
						
						playActionSounds();

					}		
					else
					{
						String etcWinstr = winners + "的资金已经输完，游戏结束。";
						new AlertDialog.Builder(context)
						.setTitle(R.string.app_name)
						.setMessage(etcWinstr)
						.setPositiveButton("确定",	
						new SaveExitClickListener(this))
						.show();						
					}	
				}
				else if(TBTN==9){
					// Buttons 9 and 10 swap visibility and switch engine.initialized, which every
					// sound call checks.
					this.buttons.GetButton(9).Visibled=false;
					this.buttons.GetButton(10).Visibled=true;
					
					engine.initialized=false;
				}
				else if(TBTN==10){
					this.buttons.GetButton(10).Visibled=false;
					this.buttons.GetButton(9).Visibled=true;
					
					engine.initialized=true;
				}
				else if(TBTN==11){
					// Command 6 is the same one sent for a chi selection below. Buttons 11, 12 and
					// 13 differ only in the offset added to lastPlayedMj.first before looking up the
					// hand index. Unused slots of the 10-char buffer stay zero.
					char buf[]=new char[10];
					buf[0]=6;
					buf[1]=1;
					buf[2]=(char)game.players[0].GetMjIdx(game.lastPlayedMj.second,game.lastPlayedMj.first-2);
					
					engine.cschooseaction(buf);
					
					GetGameInfo();
				}
				else if(TBTN==12){
					char buf[]=new char[10];
					buf[0]=6;
					buf[1]=1;
					buf[2]=(char)game.players[0].GetMjIdx(game.lastPlayedMj.second,game.lastPlayedMj.first-1);
					
					engine.cschooseaction(buf);
	
					GetGameInfo();
				}
				else if(TBTN==13){
					char buf[]=new char[10];
					buf[0]=6;
					buf[1]=1;
					buf[2]=(char)game.players[0].GetMjIdx(game.lastPlayedMj.second,game.lastPlayedMj.first+1);
					
					engine.cschooseaction(buf);
	
					GetGameInfo();
				}
				else if(TBTN==8){
					new AlertDialog.Builder(context)						
					.setTitle("正宗长沙麻将")
					.setMessage("你要结束游戏返回主菜单吗?")
					.setNegativeButton("取消",
					new CancelClickListener(this))
					.setPositiveButton("确定",	
					new SaveOnlyClickListener(this))
					.show();
					
				}
				else if(TBTN==0||TBTN==1||TBTN==2||TBTN==3||TBTN==6||TBTN==7){
					// Action buttons 0, 1, 2, 3, 6 and 7 send their own index as the command code,
					// offline only.
					if(engine.loggedIn==false){
						char buf[]=new char[10];
						buf[0]=(char)TBTN;
						engine.cschooseaction(buf);
						
						GetGameInfo();
					}					
				}
			
			if(TBTN<0){//没有选到按钮
				game.players[0].SelectIndex=-1;
				//说明是吃等牌在选择
				if((game.players[0].bCanChi||game.players[0].bWaitAction)&&!game.players[0].bting&&game.gameState!=2){
					// A tap during a pending action or a chi choice: GetChoose gives the slot, and
					// a slot that is out of range or disabled becomes -1.
					game.players[0].SelectIndex=GetChoose((int)event.getX(), (int)event.getY());
					
					if (game.players[0].SelectIndex<0 || game.players[0].SelectIndex>game.players[0].CardNum || game.players[0].m_bEnabled[game.players[0].SelectIndex]==false)
					{
						game.players[0].SelectIndex=-1;
					}
					
					Log.v("123", "game.Player[PS].SelectIndex="+Integer.toString(game.players[0].SelectIndex));
					
					// Pending action: send command 1 with the chosen slot, then return false so
					// this gesture gets no more events here.
					if(game.players[0].bWaitAction){
						if(engine.loggedIn==false){
							char buf[]=new char[10];
							buf[0]=1;
							buf[1]=1;
							buf[2]=(char)game.players[0].SelectIndex;
							
							engine.cschooseaction(buf);
			
							GetGameInfo();
						}								
						return false;
					}
					// Chi choice: send command 6 with the chosen slot, the same code button 6
					// sends.
					if(game.players[0].bCanChi){
						TLog.v("onTouchEvent","m_bChi access");						
						if(engine.loggedIn==false){
							char buf[]=new char[10];
							buf[0]=6;
							buf[1]=1;
							buf[2]=(char)game.players[0].SelectIndex;
							
							engine.cschooseaction(buf);
			
							GetGameInfo();
						}						
					}
					return false;
				}
				else{
					// When the cancel button is up and enabled and ting (7) is the only enabled
					// action among 0, 1, 2, 6 and 7, allow a tile pick for ting; ChooseMj checks
					// readyToTing.
					if (buttons.GetButton(3).Visibled==true&&buttons.GetButton(3).Enabled==true) {
						if(buttons.GetButton(7).Enabled==true&&!buttons.GetButton(0).Enabled
							   &&!buttons.GetButton(1).Enabled&&!buttons.GetButton(2).Enabled
							   &&!buttons.GetButton(6).Enabled
							   ){
							readyToTing=true;
						}							
					   }
					
					// Normal play: seat 0 has the option and holds a drawn tile.
					if(game.gameState==1&&game.bGameOption==true&&game.players[0].bHand)
					{
						// While button 1 is visible and cancel is enabled, the press is consumed
						// without selecting anything.
						if(buttons.GetButton(1).Visibled&&cancelButton.Enabled)
						{
							return true;
						}
						
						// ChooseMj also stores the touched tile in PlayedMj, which the play
						// command sends as suit, then point.
						if(ChooseMj((int)event.getX(), (int)event.getY())==true) {
							choosingTile=true;			
							game.players[0].SelectIndex=GetChoose((int)event.getX(), (int)event.getY());
							
							// play the tile right away instead of waiting for the release
							if(engine.flagJ)
							{
								choosingTile=false;
								
								char buf[]=new char[10];
								buf[0]=(char) game.players[0].PlayedMj.second;
								buf[1]=(char) game.players[0].PlayedMj.first;
			
								engine.csplaymj(buf);
								GetGameInfo();
								boolean bFlagSex = engine.randomIds[0] < 3;
								if(engine.initialized)
									zhenrenyuyin(buf[0],buf[1],bFlagSex);
								return false;
							}	
							// Keep the gesture so MOVE and UP arrive; the tile is played on
							// release.
							return true;
						}								
					}					
				}
			}
			else {
					// voice cues for the action just chosen
					boolean bFlagSex = engine.randomIds[0] < 3;
					// A button was hit; after any command it sent and the refresh that followed,
					// play seat 0's cues for the current state.
					if(game.players[0].action == 5 && engine.initialized)
					{
						if(bFlagSex){
							MelsaliaApplication.getInstance().cssoundPool.play(113);
						}
						else{
							MelsaliaApplication.getInstance().cssoundPool.play(72);
						}						
					}
					
					//ting的时候只播放一次
					if(game.players[0].bting ){
						if(!tingSoundPlayed[0]){
							tingSoundPlayed[0]=true;
						
							if(bFlagSex){
								MelsaliaApplication.getInstance().cssoundPool.play(109);
							}
							else{
								MelsaliaApplication.getInstance().cssoundPool.play(68);
							}	
						}
										
					}					
					if(game.players[0].action == 1 && engine.initialized)
					{
						if(bFlagSex)
						{
							MelsaliaApplication.getInstance().cssoundPool.play(108); }
						else
						{
							MelsaliaApplication.getInstance().cssoundPool.play(67); }
					}
					if(game.players[0].action == 2 && engine.initialized)
					{
						if(bFlagSex)
						{
							MelsaliaApplication.getInstance().cssoundPool.play(110); }
						else
						{
							MelsaliaApplication.getInstance().cssoundPool.play(69); }
					}
					if(game.players[0].action == 3 && engine.initialized)
					{
						if(bFlagSex)
						{
							MelsaliaApplication.getInstance().cssoundPool.play(111); }
						else
						{
							MelsaliaApplication.getInstance().cssoundPool.play(70); }
					}
					
					
					if(game.players[0].HandMj.first == 4 && engine.initialized) {
						if(bFlagSex) {
							MelsaliaApplication.getInstance().cssoundPool.play(112); }
						else {
							MelsaliaApplication.getInstance().cssoundPool.play(71); }
					}
			}
			
		}
		else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			
			
			// Dragging moves the selection to whichever slot is under the finger; GetChoose
			// returns -1 off the row.
			if(choosingTile){
				game.players[0].SelectIndex=GetChoose((int)event.getX(), (int)event.getY());
			}

		}
		else if (event.getAction() == MotionEvent.ACTION_UP) {		
			
			// Release shows the score panel again.
			if(game.gameState==2){
				bDrawScore=true;
			}
			if(choosingTile){
				choosingTile=false;
				
				// The tile played is the one under the finger at release: ChooseMj refreshes
				// PlayedMj from the release point and must report it enabled.
				if(ChooseMj((int)event.getX(), (int)event.getY())==true) {
					if(buttons.GetButton(1).Visibled&&cancelButton.Enabled) {
						return true;
					}
					// Offline only: send suit and point, refresh, then speak the tile with seat
					// 0's voice set.
					if(engine.loggedIn==false){
						char buf[]=new char[10];
						buf[0]=(char) game.players[0].PlayedMj.second;
						buf[1]=(char) game.players[0].PlayedMj.first;
		
						engine.csplaymj(buf);
						GetGameInfo();

						TLog.e("dev", "game.status:"+game.gameState);
						TLog.e("dev", "game.status:"+game.bGameOption);
						boolean bFlagSex = engine.randomIds[0] < 3;
						if(engine.initialized)
							zhenrenyuyin(buf[0],buf[1],bFlagSex);						
					}											
					
				}
			}		
			choosingTile=false;
			
		}
		return super.onTouchEvent(event);
	}

	
	/**
	 * Plays whatever PlayedMj holds, offline only, so ChooseMj must have set it first. It takes
	 * the same steps as the release path in onTouchEvent.
	 */
	public void operatePlayCard() {
		if(engine.loggedIn==false){
			char buf[]=new char[10];
			buf[0]=(char) game.players[0].PlayedMj.second;
			buf[1]=(char) game.players[0].PlayedMj.first;

			engine.csplaymj(buf);
			GetGameInfo();
			boolean bFlagSex = engine.randomIds[0] < 3;
			if(engine.initialized)
				zhenrenyuyin(buf[0],buf[1],bFlagSex);						
		}	
	}


	/**
	 * Size changes need no work here; the layout was fixed from the engine's screen size in the
	 * constructor.
	 */
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,int height) {
		
	}


	/**
	 * Starts a new draw thread on this holder, and a timer that runs a CsTimerTask at once and
	 * then every 100 ms.
	 */
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		
		// 让游戏线程标志位为true游戏线程开始工作
		aiStrategy=new CsDrawThread(getHolder(),this);	
		aiStrategy.setFlag(true);
		aiStrategy.start();
		timer=new Timer();
		timer.schedule(new CsTimerTask(this),0, 100);
	}


	/**
	 * Stops the timer first, then signals the draw thread and joins it, retrying after each
	 * interrupt, so the thread has ended before this returns.
	 */
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		timer.cancel();		
		// 如果游戏线程标志位为false游戏线程停止工作
		aiStrategy.setFlag(false);
		boolean retry = true;
		// 不断的尝试让游戏线程停止工作
		while (retry) {
			try {
				aiStrategy.join();
				retry = false;
			} catch (InterruptedException e) {

			}
		}		
	}


	 /**
	  * Plays the voice clip for a tile. Callers pass the tile's type first and its point second,
	  * so the switch keys on nType and nPoint offsets into a clip range. Example: nType 0,
	  * nPoint 3, first voice plays clip 3+92-1 = 94. Case 4 ignores nPoint, and any other nType
	  * plays nothing.
	  */
	 public void zhenrenyuyin(int nType, int nPoint, boolean bFlagSex)
	    {
		 // With sound off, nothing plays.
		 if(engine.initialized==false){
			 return;
		 }
		 
	        // each suit has its own range of voice clips, one range per voice
	        TLog.e("majiang", "soundmj.Type="+ nType + ",soundmj.Point="+nPoint);
	        // Base clip per suit for the first and the second voice set: suit 0 uses 92 and 51,
	        // suit 1 uses 83 and 42, suit 2 uses 74 and 33, and suit 3 uses 101 and 60. Example:
	        // suit 1 point 9 with the second set plays 9 + 42 - 1 = 50.
	        switch (nType)
	        {
	        case 0:
	        	if(bFlagSex)
	        		MelsaliaApplication.getInstance().cssoundPool.play(nPoint+92-1);
	        	else
	        		MelsaliaApplication.getInstance().cssoundPool.play(nPoint+51-1);
	            break;
	        case 1:
	        	if(bFlagSex)
	        		MelsaliaApplication.getInstance().cssoundPool.play(nPoint+83-1);
	        	else
	        		MelsaliaApplication.getInstance().cssoundPool.play(nPoint+42-1);
	            break;
	        case 2:
	        	if(bFlagSex)
	        		MelsaliaApplication.getInstance().cssoundPool.play(nPoint+74-1);
	        	else
	        		MelsaliaApplication.getInstance().cssoundPool.play(nPoint+33-1);
	            break;
	        case 3:
	        	if(bFlagSex)
	        		MelsaliaApplication.getInstance().cssoundPool.play(nPoint+101-1);
	        	else
	        		MelsaliaApplication.getInstance().cssoundPool.play(nPoint+60-1);
	            break;
	        case 4:
	        	if(bFlagSex)
	        		MelsaliaApplication.getInstance().cssoundPool.play(112);
	        	else
	        		MelsaliaApplication.getInstance().cssoundPool.play(71);
	            break;
	        }
	    }
}
