/*
 * Renders a four-seat mahjong table on an Android SurfaceView and turns touches into moves for a
 * GameEngine, which holds the rules and the game state. GetGameInfo and GetPlayerScore parse
 * buffers that the engine fills into the shared Game model and the button flags. Every Draw method
 * paints only from that model, and onDraw layers them back to front. onTouchEvent hit-tests
 * buttons and tiles, sends the choice to the engine and re-reads state at once, while OnTimer
 * polls the engine. InitBitmap must run before any drawing, the surface callbacks start and stop
 * the HnDrawThread and the refresh timer, and detaching from the window recycles every image.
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
import android.app.AlertDialog;
import android.util.Log;
import android.view.MotionEvent;
import com.mahjong.nb.R;

/**
 * Registers itself as its own SurfaceHolder callback, so the drawing thread and the refresh timer
 * are created and stopped together with the surface.
 */
public class HnGameView extends SurfaceView implements
		SurfaceHolder.Callback {

    /**
     * Seat indices into game.players, also used as the direction code passed to the tile drawers:
     * 0 is the local player at the bottom, 1 is drawn on the right, 2 at the top and 3 on the
     * left.
     */
    public static final int PS = 0;
    public static final int PE = 1;
    public static final int PN = 2;
    public static final int PW = 3;
    /**
     * Suit codes as stored in CharPair.second. The tile drawers turn them into image offsets 0, 9,
     * 18, 27 and 34, so a tile's image index is the offset plus its rank minus one.
     */
    public static final int WAN = 0;
    public static final int TIAO = 1;
    public static final int TONG = 2;
    public static final int ZI = 3;
    public static final int BUHUA = 4;
    /**
     * Values of Player.action. DrawFlatAction shows codes 1 to 4 with actionBitmaps 0 to 3, while
     * atnothing and atchi draw no mark; atchi only triggers a sound.
     */
    public static final int atnothing = 0;
	public static final int atpeng = 1;
	public static final int atgang = 2;
	public static final int athu = 3;
	public static final int atdianpao = 4;
	public static final int atchi = 5;

    /**
     * Defaults only. InitBitmap replaces them with the size of the first face-up tile image, and
     * ChooseMj, GetChoose and the hand drawers all step by these values.
     */
    public int mjwidth = 45;
    public int mjheight = 71;
    /**
     * Screen size copied from the engine in the constructor; every changePix helper without an
     * explicit size scales against these.
     */
    public int nWidth = 480;
	public int nHeight = 320;
	/**
	 * Offsets that centre a fixed design area on larger screens. The constructor resets them to 0
	 * after InitBitmap and DrawText zeroes them again on every frame, so later layout relies on
	 * scaling rather than centring.
	 */
	public int nAllLeft = 0;
	public int nAllTop = 0;

	/**
	 * Model that GetGameInfo overwrites on each refresh and that every draw method reads; this
	 * view keeps no tile state of its own.
	 */
	Game game;

	/**
	 * Paging state for the fan list in DrawScoreH: the first pageIndex set fans are skipped, then
	 * at most dealCount are listed. fanCount and colOffset are recomputed on each draw.
	 */
	int fanCount = 0;
	int colOffset = 0;
	int pageIndex = 0;
	int dealCount = 10;
	
	/**
	 * Latch so the dice sound and handler message 22 fire once when a dice phase begins; drawSezi
	 * clears it whenever the state is not 3.
	 */
	private boolean gameStarted = false;
	int rowIndex = 0;
	int turnIndex = 0;
    int actionbarY = 0;
    int scrollOffset = 0;
    int scrollTime = 0;
    int tickCount = 0;
    int frameDelay = 50;
    int textSize = 12;
    /**
     * Lets the score panels send handler message 21 only once per settlement; drawSezi re-arms it
     * when the next dice phase starts.
     */
    boolean pendingScoreMsg = true;
    int tileGap = 35;
    /**
     * Lets ChooseMj accept a tile while the cancel button is visible. onTouchEvent sets it when
     * cancel and button 7 are enabled and buttons 0, 1, 2 and 6 are not.
     */
    boolean allowPlay = false;
	boolean waitingForOthersAction = false;
	/**
	 * True while a touch that started on a playable hand tile is held. It raises the selected tile
	 * in DrawPSSelect and lets ACTION_MOVE track the finger, and it is cleared on ACTION_UP or on
	 * any new ACTION_DOWN.
	 */
	boolean autoPlay = false;
	
	// Whether the ting sound has already been played for each seat
	private boolean[] soundPlayed = new boolean[4];

	/**
	 * Engine holding the game logic; this view reads state from it through char buffers and sends
	 * choices through hnchooseaction and hnplaymj.
	 */
	GameEngine engine;
	/**
	 * Where each seat's action mark is drawn. InitBitmap fills it once and DrawFlatAction
	 * recomputes it every frame from scaled design coordinates.
	 */
	IntPairOne[] actionPositions;
	/**
	 * Buffer the engine writes a whole table snapshot into. GetGameInfo reads it at fixed and
	 * length-prefixed offsets, so the read order must match the engine's layout exactly.
	 */
	char[] gameData;
	/**
	 * Scratch x and y arrays for DrawFlatGived, which computes every discard position first and
	 * then draws from last to first. They hold one seat at a time and are refilled each frame.
	 */
	int[] deckOrder;
	int[] deckValues;
	/**
	 * Display names indexed by engine.randomIds; the twelve entries line up with the twelve
	 * avatarBitmaps.
	 */
	public String[] RoleName;
	/**
	 * Fan names indexed by the same number as Player.fanFlags; DrawScoreH walks indices 0 to 17
	 * only.
	 */
	public String[] FanName;
	/**
	 * All on-screen buttons, addressed by creation order in InitBitmap. GetGameInfo sets the
	 * visibility and enabled flags for indices 0 to 7 and 11 to 15 from the engine buffer.
	 */
	BitButtonArray buttons;
	/**
	 * Aliases into buttons, set in InitBitmap: pengButton is index 0, drawButton 2, cancelButton
	 * 3, chiButton 6 and passButton 7.
	 */
	BitButton pengButton;
	BitButton gangButton;
	BitButton huButton;
	BitButton cancelButton;
	BitButton chiButton;
	BitButton passButton;
	BitButton drawButton;
	/**
	 * tableBitmap is the full background, decoded at 800x480 and drawn centred; backgroundBitmap
	 * sits behind the special tile that DrawText shows.
	 */
	Bitmap tableBitmap;
	Bitmap backgroundBitmap;
	Bitmap cardBackBitmap;
	/**
	 * handBitmaps holds the ten dice-throw animation frames and diceBitmaps the six die faces;
	 * drawSezi uses both.
	 */
	Bitmap[] handBitmaps;
	Bitmap[] avatarBitmaps;
	/**
	 * Right-seat tile images, used for direction 1 by DrawCCMj. Like the other 34-entry sets, it
	 * has no images for suit 4.
	 */
	Bitmap[] backTiles;
	Bitmap[] southTileBitmaps;
	Bitmap[] westTileBitmaps;
	Bitmap[] northTileBitmaps;
	Bitmap[] eastTileBitmaps;
	/**
	 * Face-down side tiles for each seat. They are drawn for opponents' hands while the state is 1
	 * and for a drawn tile that is not shown. Entries 0 and 1 are decoded from the same resource.
	 */
	Bitmap[] bigTileBitmaps;
	/**
	 * Small face-up tiles for the bottom seat, used for discards and melds; their width and height
	 * also set the row spacing in several layouts.
	 */
	Bitmap[] bottomDiscBitmaps;
	/**
	 * Marker drawn beside the row of the seat equal to game.turn on the score panel.
	 */
	Bitmap currPlayerMark;
	Bitmap choosePaoBitmap;
	Bitmap[] actionBitmaps;
	Bitmap disabledBitmap;
	Bitmap frameBitmap;
	Bitmap cheerBitmap;
	Bitmap cursorBitmap;
	Bitmap loseBitmap;
	Bitmap winBitmap;
	Bitmap[] arrowBitmaps;
	Bitmap[] digitBitmaps;
	Bitmap[] diceBitmaps;
	/**
	 * Created in surfaceCreated to run an HnTimerTask every 100 ms, and cancelled first in
	 * surfaceDestroyed.
	 */
	Timer refreshTimer;

    private Context context;
    
    /**
     * Drawing thread created in surfaceCreated and joined in surfaceDestroyed.
     */
    private HnDrawThread drawBoard;
    
    
    /**
     * Builds the view, loads every image, either starts a fresh offline game or resumes a saved
     * one, and then fixes the button layout. The engine must already hold the screen size and the
     * character ids.
     */
    public HnGameView(Context context, GameEngine engine) {
		super(context);
		this.context = context;

        this.engine = engine;
		if(this.engine != null)
		{
            // Links the engine back to this view; onDetachedFromWindow undoes the link with
            // releaseHnGameView.
            this.engine.setHnGameView(this);
		}
        
		// Needed so that surfaceCreated and surfaceDestroyed are called for this view.
		getHolder().addCallback(this);

        nWidth = engine.screenWidth;
        nHeight = engine.screenHeight;
        // Chooses the largest design area that fits the width, centres it, and clamps negative
        // offsets to 0. Example: 1024x600 takes the 960 branch, giving nAllLeft (1024-960)/2=32
        // and nAllTop (600-640)/2=-20, which is clamped to 0.
        if(nWidth >= 1280)
        {
        	nAllLeft = (nWidth-1280)/2;
        	nAllTop = (nHeight-720)/2;
        }
        else if(nWidth >= 960)
        {
        	nAllLeft = (nWidth-960)/2;
        	nAllTop = (nHeight-640)/2;
        }
        else if(nWidth >= 800)
        {
        	nAllLeft = (nWidth-800)/2;
        	nAllTop = (nHeight-480)/2;
        }
        else
        {
        	nAllLeft = (nWidth-480)/2;
        	nAllTop = (nHeight-320)/2;
        }
        if(nAllTop < 0)
        {
        	nAllTop = 0;
        }
        if(nAllLeft < 0)
        {
        	nAllLeft = 0;
        }
        TLog.e("screeninfo", " nAlltop nallleft nheight nwidht:" + nAllTop + "," + nAllLeft + "," + nHeight + "," + nWidth);
        // Must follow the offset computation, because InitBitmap places actionPositions from
        // nAllLeft and nAllTop. It must also run before any use of buttons or images.
        InitBitmap();

        // Created after InitBitmap so that GetGameInfo, which writes both game and buttons, can
        // run below.
        game = new Game();

		// Sized for the whole snapshot that GetGameInfo parses; player records start at offset
		// 100.
		gameData = new char[2000];

		// Fifty-two positions, enough for that many discards from a single seat.
		deckOrder = new int[52];
		deckValues = new int[52];
		// Twelve character names; index i pairs with avatarBitmaps[i].
		RoleName = new String[12];
		RoleName[0] = "\u5c0f\u73b2";
		RoleName[1] = "\u84d3\u84d3";
		RoleName[2] = "\u857e\u857e";
		RoleName[3] = "\u7693\u8fb0";
		RoleName[4] = "\u5b89\u5955";
		RoleName[5] = "\u5927\u519b";
		RoleName[6] = "\u65fb\u5152";
		RoleName[7] = "\u738b\u5e08\u5085";
		RoleName[8] = "\u7fa1\u7fa1";
		RoleName[9] = "\u5a49\u537f";
		RoleName[10] = "\u9177\u4e00\u535a";
		RoleName[11] = "\u58f6\u54e5";
		// Eighteen fan names, read by DrawScoreH at the same index as fanFlags.
		FanName = new String[18];
		FanName[0] = "\u5927\u56db\u559c";
		FanName[1] = "\u677f\u677f\u80e1";
		FanName[2] = "\u7f3a\u4e00\u8272";
		FanName[3] = "\u516d\u516d\u987a";
		FanName[4] = "\u5e73\u80e1";
		FanName[5] = "\u5927\u80e1";
		FanName[6] = "\u5730\u80e1";
		FanName[7] = "\u78b0\u78b0\u80e1";
		FanName[8] = "\u5c06\u5c06\u80e1";
		FanName[9] = "\u6e05\u4e00\u8272";
		FanName[10] = "\u6d77\u5e95\u635e\u6708";
		FanName[11] = "\u6d77\u5e95\u70ae";
		FanName[12] = "\u4e03\u5c0f\u5bf9";
		FanName[13] = "\u8c6a\u534e\u4e03\u5c0f\u5bf9";
		FanName[14] = "\u6760\u4e0a\u5f00\u82b1";
		FanName[15] = "\u62a2\u6760\u80e1";
		FanName[16] = "\u6760\u4e0a\u70ae";
		FanName[17] = "\u5168\u6c42\u4eba";
				// Gives each seat the name of its randomly assigned character and clears its
				// ting-sound latch; randomIds must hold values from 0 to 11.
				for (int nRole = 0; nRole < 4; nRole++) {
					game.players[nRole].name = RoleName[engine.randomIds[nRole]];
					soundPlayed[nRole] = false;  // Initialize sound played states
				}

		// Only the offline path sets up a game here. When loggedIn is true nothing below runs and
		// the model keeps its defaults.
		if (!engine.loggedIn) {

			Player south = game.players[0];
			Player east = game.players[1];
			Player north = game.players[2];
			Player west = game.players[3];

			// Every seat starts with 10000; the restart button treats a score of 0 or below as out
			// of the game.
			south.score = 10000;
			east.score = 10000;
			north.score = 10000;
			west.score = 10000;

			context.getPackageName();
			// Starts a new game inside the engine with this fixed char array as its argument.
			engine.hnnewgame("com.raldebex.djmj".toCharArray());
			// Fresh game: read the engine's state and play any sounds it implies.
			if (!engine.continuePlay) {
                GetGameInfo();
                playActionSounds();
			} else {
				// Resume from the saved record if there is one
				if (engine.hnhaverec() == 1)
				{
					// Loads the record, re-reads state and scores, then copies the engine's stored
					// character ids over randomIds. The seat names set above came from the ids in
					// place before this copy.
					engine.hnloadgame();
                    GetGameInfo();
                    playActionSounds();
					GetPlayerScore();
					engine.hngetplayerid(gameData);

				for (int i = 0; i < 4; i++) {
					engine.randomIds[i] = gameData[i] ;
				}
				}
			}
		}
		

		
		// Clears the centring offsets so that these positions and later layout use plain scaled
		// coordinates; the positions set here replace the ones InitBitmap set.
		nAllTop = 0;
		nAllLeft = 0;
		// Positions are 800x480 design values scaled to the screen. Buttons 9 and 10 share one
		// spot because only one of the two sound toggles is visible at a time.
		buttons.SetButtonPos(6,  changePix_X(252),  changePix_Y(247));
		buttons.SetButtonPos(7,  changePix_X(479),  changePix_Y(247));
		buttons.SetButtonPos(0,  Utils.changePix_X(326),  Utils.changePix_Y(277));
		buttons.SetButtonPos(1,  Utils.changePix_X(403),  Utils.changePix_Y(277));
		buttons.SetButtonPos(2,  Utils.changePix_X(479),  Utils.changePix_Y(277));
		buttons.SetButtonPos(3,  Utils.changePix_X(252),  Utils.changePix_Y(277));
		buttons.SetButtonPos(5,  changePix_X(600),  changePix_Y(380));
		// Centres button 4 horizontally: on a 1280-wide screen with a 200-pixel button, x is
		// (1280-200)/2=540.
		buttons.SetButtonPos(4,  (changePix_X(800) - buttons.GetButton(4).bitButton.getWidth()) / 2,  changePix_Y(329));
		// Button 8 sits against the top-right corner; the sound toggle is placed two of button 8's
		// widths plus a 10-unit gap in from the right edge.
		buttons.SetButtonPos(8, changePix_X(800) - buttons.GetButton(8).bitButton.getWidth() - 0, 0);
        buttons.SetButtonPos(9, changePix_X(800) - buttons.GetButton(8).bitButton.getWidth() * 2 - changePix_X(10), 0);

		buttons.SetButtonPos(10, changePix_X(800) - buttons.GetButton(8).bitButton.getWidth() * 2 - changePix_X(10), 0);
		
		buttons.SetButtonPos(11, changePix_X(230), changePix_Y(327));
		buttons.SetButtonPos(12, changePix_X(320), changePix_Y(327));
		buttons.SetButtonPos(13, changePix_X(410), changePix_Y(327));
		buttons.SetButtonPos(14, changePix_X(500), changePix_Y(327));
		buttons.SetButtonPos(15, changePix_X(590), changePix_Y(327));
	}

    /**
     * Plays voice and effect sounds for the state just parsed. Each seat's voice set depends on
     * whether its character id is below 3. A seat's discarded tile is announced first, and the
     * ting, chi, peng and gang sounds wait until some seat's discard has been announced in this
     * pass.
     */
    private void playActionSounds() {
        // Set by the first seat with bDrawPlay and never cleared in the loop, so that seat and
        // every later seat can play action sounds. If only seat 2 discards, seats 0 and 1 get no
        // ting, chi, peng or gang sound in this pass.
        boolean playedThisTurn = false;
        int i;
        CharPair tmpMj = new CharPair();
        boolean bZhen = true;
        for (i = 0; i < 4; i++) {
		// Roles with an id below 3 use the first voice set
		if (engine.randomIds[i] < 3)
			bZhen = true;
		else 
			bZhen = false;
            // bDrawPlay marks a seat whose discard is shown in the centre; the tile's suit and
            // rank pick the voice clip in zhenrenyuyin.
            if (game.players[i].bDrawPlay)   // Announce the discarded tile
            {
                tmpMj.second = game.players[i].PlayedMj.second;
                tmpMj.first = game.players[i].PlayedMj.first;

                if (bZhen) {
                    HnGameView.this.zhenrenyuyin(tmpMj.second,
                            tmpMj.first, true);
                } else {
                    HnGameView.this.zhenrenyuyin(tmpMj.second,
                            tmpMj.first, false);
                }

                playedThisTurn = true;
            }

            // The ting sound plays at most once per seat, until soundPlayed is reset when the
            // restart button starts a new round.
            if (game.players[i].bting && !soundPlayed[i] && engine.initialized
                    && (playedThisTurn == true)) {
                soundPlayed[i] = true;
                        if (bZhen) {
                        	MelsaliaApplication.getInstance().hnsoundPool.play(109);
                        } else {
                        	MelsaliaApplication.getInstance().hnsoundPool.play(68);
                        }
            }
            // Every effect sound also requires engine.initialized, which the sound toggle buttons
            // switch.
            if (game.players[i].action == atchi && engine.initialized
                    && (playedThisTurn == true)) {
                if (bZhen) {
                	
                            MelsaliaApplication.getInstance().hnsoundPool.play(113);
                } else {
                	MelsaliaApplication.getInstance().hnsoundPool.play(72);
                }
            }
            if (game.players[i].action == atpeng && engine.initialized
                    && (playedThisTurn == true)) {

                if (bZhen) {
                	MelsaliaApplication.getInstance().hnsoundPool.play(108);
                } else {
                		MelsaliaApplication.getInstance().hnsoundPool.play(67);
                }
            }

            if (game.players[i].action == atgang && engine.initialized
                    && (playedThisTurn == true)) {
                if (bZhen) {
                	MelsaliaApplication.getInstance().hnsoundPool.play(110);
                } else {
                	MelsaliaApplication.getInstance().hnsoundPool.play(69);
                }
            }

            // The hu sound is not tied to playedThisTurn. It plays whenever sound is on and the
            // seat has bhu set or its action is athu.
            if ((game.players[i].bhu == true || game.players[i].action == athu)
                    && engine.initialized) {
            			if (bZhen) {
                    MelsaliaApplication.getInstance().hnsoundPool.play(111);
            			} else {
            				MelsaliaApplication.getInstance().hnsoundPool.play(70);
            			}
            }
            // Logs when a seat's drawn tile has suit 4.
            if (game.players[i].HandMj.second == 4) {
            	TLog.e("buhua", "" + i + "\u6293\u5230\u8865\u82b1\u4e86");
            }
            // Flower sound for a seat that currently holds a drawn tile of suit 4.
            if (game.players[i].bHand && game.players[i].HandMj.second == 4
                    && engine.initialized) {
    			if (bZhen) {
                MelsaliaApplication.getInstance().hnsoundPool.play(112);
    			} else {
    				MelsaliaApplication.getInstance().hnsoundPool.play(71);
    			}
            }

        }
    }
		/**
		 * Checks whether the touch at (mx, my) selects a playable tile of the player's hand.
		 */
		public boolean ChooseMj(int mx, int my) {
			// Computes the left edge and top of the bottom hand row, then maps the touch to a
			// tile. With nWidth 800, mjwidth 45 and 13 tiles, px is 800-585-45-20=150, which
			// leaves one tile slot plus a margin for the drawn tile at the right edge.
			int py = 0;
			int px = 0;

			if(nWidth >= 800)
			{
				px = changePix_X(800) - mjwidth * game.players[0].CardNum - mjwidth
				- changePix_X(20);
				py = changePix_Y(480) - mjheight - changePix_Y(10);
			}
			else
			{
				px = nAllLeft + 480 - mjwidth * game.players[0].CardNum - mjwidth
				- 10;
				py = nHeight - mjheight - 10;
			}

			// While the cancel button is showing, touches on tiles are refused unless onTouchEvent
			// has set allowPlay.
			if ((cancelButton.Visibled) && !allowPlay)
				return false;
			// Nothing is selectable unless the parsed bOpen flag is set.
			if (game.bOpen == false) {
				return false;
			}
			// Only touches within one tile height of the row count.
			if (my < py || my > (py + mjheight)) {
				// Outside the row of hand tiles
				return false;
			}
			if (mx < px)
				return false;
			// Integer division picks the slot: with px 150 and width 45, mx 260 gives
			// (260-150)/45=2. PlayedMj is copied before the enabled test, so it changes even when
			// the tile is refused.
			if (mx <= px + mjwidth * game.players[0].CardNum) {
				int nMj = (mx - px) / mjwidth;
				CopyMj(game.players[0].PlayedMj, game.players[0].Mj[nMj]);
				if (!game.players[0].m_bEnabled[nMj]) {
					return false;
				}
				return true;
			} else {
				// The freshly drawn tile at the right end
				if (game.players[0].bHand == false)
					return false;
				// The drawn tile occupies the last mjwidth pixels before the right edge of the
				// scaled width; a touch in the gap between the row and that tile selects nothing.
				if(nWidth >= 800)
				{
					if (mx < changePix_X(800) - mjwidth || mx > changePix_X(800))
					{
                        return false;
                    }
				}
				else
				{
					if (mx < nAllLeft + 480 - mjwidth || mx > nAllLeft + 480)
					{
           return false;
               }
				}
            // The drawn tile's enabled flag is stored after the hand, at index CardNum of
            // m_bEnabled.
            CopyMj(game.players[0].PlayedMj, game.players[0].HandMj);
				       if (!game.players[0].m_bEnabled[game.players[0].CardNum]) {
					            return false;
				
                }
                return true;
            }
        }

		/**
		 * Copy tile
		 */
		public void CopyMj(CharPair tile, CharPair tileGe) {
			// Overwrites the first argument's rank and suit with the second's; the caller's pair
			// object is reused, not replaced.
			tile.first = tileGe.first;
			tile.second = tileGe.second;
		}

		/**
		 * Draw tile
		 */
		public void DrawCCMj(Canvas canvas, CharPair p, int px, int py,
				int m_bDirect) {
			// A pair with both fields 0 counts as empty and draws image 1 instead of being
			// skipped.
			boolean bValid = false;
			if (p.second != 0 || p.first != 0) {
				bValid = true;
			}

			int nMjindex = 0;
			if (bValid) {
				// Turns the suit into the base of its block in the 34-image sets: wan 0, tiao 9,
				// tong 18, honours 27. Example: tong rank 5 gives 18+5-1=22.
				switch (p.second) {
				case WAN:
					nMjindex = 0;
					break;
				case TIAO:
					nMjindex = 9;
					break;
				case TONG:
					nMjindex = 18;
					break;
				case ZI:
					nMjindex = 27;
					break;
				case BUHUA:
					nMjindex = 34;
					break;
				}
				// Flower tiles take base 34, so with any rank from 1 up they fail the range check
				// below; the 34-image direction sets never draw them.
				nMjindex += p.first - 1;
			} else {
				nMjindex = 1;
			}

			// Anything outside 0 to 33 is skipped, since every direction set holds 34 images.
			if(nMjindex < 0 || nMjindex >= 34)
			{
				return;
			}
			
			// The direction chooses the image set drawn at (px, py); codes other than 0 to 3 draw
			// nothing.
			switch (m_bDirect) {
			case PS:
				Utils.JoyDraw(canvas, bottomDiscBitmaps[nMjindex], px, py,null);
				break;
			case PE:
				Utils.JoyDraw(canvas, backTiles[nMjindex], px, py,null);
				break;
			case PN:
				Utils.JoyDraw(canvas, northTileBitmaps[nMjindex], px, py,null);
				break;
			case PW:
				Utils.JoyDraw(canvas, bitmaps[nMjindex], px, py,null);
				break;
			}
		}
		/**
		 * Draw tile clipped to its visible part
		 */
		public void DrawCCMjNull(Canvas canvas, CharPair p, int px, int py,
				int m_bDirect) {
			// Same index rules as DrawCCMj, but the tile is clipped so that only part of it shows.
			boolean bValid = false;
			if (p.second != 0 || p.first != 0) {
				bValid = true;
			}
			int nMjindex = 0;
			if (bValid) {
				switch (p.second) {
				case WAN:
					nMjindex = 0;
					break;
				case TIAO:
					nMjindex = 9;
					break;
				case TONG:
					nMjindex = 18;
					break;
				case ZI:
					nMjindex = 27;
					break;
				case BUHUA:
					nMjindex = 34;
					break;
				}
				nMjindex += p.first - 1;
			} else {
				nMjindex = 1;
			}
			if(nMjindex < 0 || nMjindex >= 34)
			{
				return;
			}
			
			
			// The save and restore pair keeps the clip from leaking into later drawing.
			canvas.save();

			switch (m_bDirect) {
			case PS:
				
				// For the bottom and right seats, the lowest 14 design units, scaled, are cut off
				// so that a tile drawn over a lower row leaves that row visible. The top and left
				// seats are clipped to the full image only.
				canvas.clipRect(px, py,px + bottomDiscBitmaps[0].getWidth(),py + bottomDiscBitmaps[0].getHeight() - changePix_Y(14));
				Utils.JoyDraw(canvas, bottomDiscBitmaps[nMjindex], px, py, null);
				break;
			case PE:
				canvas.clipRect(px, py, px + backTiles[0].getWidth(), py + backTiles[0].getHeight() - changePix_Y(14));
				Utils.JoyDraw(canvas, backTiles[nMjindex], px, py, null);
				break;
			case PN:
				canvas.clipRect(px, py, px + northTileBitmaps[0].getWidth(), py + northTileBitmaps[0].getHeight());
				Utils.JoyDraw(canvas,northTileBitmaps[nMjindex] , px, py, null);
				break;
			case PW:
				canvas.clipRect(px, py, px + bitmaps[0].getWidth(), py + bitmaps[0].getHeight());
				Utils.JoyDraw(canvas, bitmaps[nMjindex], px, py, null);
				break;
			}
			canvas.restore();
		}
		/**
		 * Draw tile clipped to its visible part, with a fixed 20 pixel cut
		 */
		public void DrawCCMjNullH(Canvas canvas, CharPair p, int px, int py,
				int m_bDirect) {
			// Like DrawCCMjNull, but the bottom and right cuts are a fixed 20 unscaled pixels,
			// matching the row step in DrawFlatGivedH.
			boolean bValid = false;
			if (p.second != 0 || p.first != 0) {
				bValid = true;
			}
			int nMjindex = 0;
			if (bValid) {

				switch (p.second) {
				case WAN:
					nMjindex = 0;
					break;
				case TIAO:
					nMjindex = 9;
					break;
				case TONG:
					nMjindex = 18;
					break;
				case ZI:
					nMjindex = 27;
					break;
				case BUHUA:
					nMjindex = 34;
					break;
				}
				nMjindex += p.first - 1;
			} else {
				nMjindex = 1;
			}
			
			if(nMjindex < 0 || nMjindex >= 34)
			{
				return;
			}
			
			
			canvas.save();

			switch (m_bDirect) {
			case PS:
				
				
				canvas.clipRect(px, py,px + bottomDiscBitmaps[0].getWidth(),py + bottomDiscBitmaps[0].getHeight() - 20);
				Utils.JoyDraw(canvas, bottomDiscBitmaps[nMjindex], px, py, null);
				break;
			case PE:
				canvas.clipRect(px, py, px + backTiles[0].getWidth(), py + backTiles[0].getHeight() - 20);
				Utils.JoyDraw(canvas, backTiles[nMjindex], px, py, null);
				break;
			case PN:
				canvas.clipRect(px, py, px + northTileBitmaps[0].getWidth(), py + northTileBitmaps[0].getHeight());
				Utils.JoyDraw(canvas,northTileBitmaps[nMjindex] , px, py, null);
				break;
			case PW:
				canvas.clipRect(px, py, px + bitmaps[0].getWidth(), py + bitmaps[0].getHeight());
				Utils.JoyDraw(canvas, bitmaps[nMjindex], px, py, null);
				break;
			}
			canvas.restore();
		}
		/**
		 * Draw a suited tile (no honors or flowers) clipped to its visible part
		 */
		public void DrawCCMjNullM(Canvas canvas, CharPair p, int px, int py,
				int m_bDirect) {
			// Handles only suits 0 to 2: any other suit code keeps base 0, and the result must
			// stay below 27.
			boolean bValid = false;
			if (p.second != 0 || p.first != 0) {
				bValid = true;
			}
			int nMjindex = 0;
			if (bValid) {
				switch (p.second) {
				case WAN:
					nMjindex = 0;
					break;
				case TIAO:
					nMjindex = 9;
					break;
				case TONG:
					nMjindex = 18;
					break;
				}
				nMjindex += p.first - 1;
			} else {
				nMjindex = 1;
			}
			
			if(nMjindex < 0 || nMjindex >= 27)
			{
				return;
			}
			
			
			canvas.save();

			switch (m_bDirect) {
			case PS:
				
				
				// The cuts are fixed pixels, 14 for the bottom seat and 13 for the right seat,
				// matching the overlaps in DrawFlatGivedM.
				canvas.clipRect(px, py,px + bottomDiscBitmaps[0].getWidth(),py + bottomDiscBitmaps[0].getHeight() - 14);
				Utils.JoyDraw(canvas, bottomDiscBitmaps[nMjindex], px, py, null);
				break;
			case PE:
				canvas.clipRect(px, py, px + backTiles[0].getWidth(), py + backTiles[0].getHeight() - 13);
				Utils.JoyDraw(canvas, backTiles[nMjindex], px, py, null);
				break;
			case PN:
				canvas.clipRect(px, py, px + northTileBitmaps[0].getWidth(), py + northTileBitmaps[0].getHeight());
				Utils.JoyDraw(canvas,northTileBitmaps[nMjindex] , px, py, null);
				break;
			case PW:
				canvas.clipRect(px, py, px + bitmaps[0].getWidth(), py + bitmaps[0].getHeight());
				Utils.JoyDraw(canvas, bitmaps[nMjindex], px, py, null);
				break;
			}
			canvas.restore();
		}


	// offsets used when laying out the discarded tiles
	int buttonGap=50;

	/**
	 * Added to the starting x of the discard areas in DrawFlatGived before scaling.
	 */
	int cardGap=12;

	/**
	 * Wall images for DrawFlatCCM: index 0 for the horizontal top and bottom rows, index 1 for the
	 * vertical side columns.
	 */
	Bitmap[] ccBitmaps;

	/**
	 * Left-seat tile images, used for direction 3 by DrawCCMj. Their size sets the left-column
	 * step in the H, M and Pad discard layouts.
	 */
	Bitmap[] bitmaps;


    BitButtonArray buttonArray;

    

	/**
	 * Draws the four avatars, character names and scores, offline only. Positions are 800x480
	 * design values, scaled when the width is at least 800 and used raw otherwise; each score sits
	 * 25 units below its name.
	 */
	public void DrawFlatAvatar( Canvas canvas){
		if( !engine.loggedIn){
			int x0, y0, x1, y1, x2, y2, x3, y3;	
			int score_x0,score_y0,score_x1,score_y1,score_x2,score_y2,score_x3,score_y3;	
			int role_x0,role_y0,role_x1,role_y1,role_x2,role_y2,role_x3,role_y3;	
			if( nWidth >= 800){
				x0= changePix_X(0, nWidth);
				y0= changePix_Y(329, nHeight);
				
				x1= changePix_X(750, nWidth);
				y1= changePix_Y(110, nHeight);
	
				x2= changePix_X(550, nWidth);
				y2= changePix_Y(0, nHeight);
	
				x3= changePix_X(0, nWidth);
				y3= changePix_Y(110, nHeight);
	
				
				score_x0= changePix_X(55, nWidth);
				score_y0= changePix_Y(339+25, nHeight);
				
				score_x1= changePix_X(725, nWidth);
				score_y1= changePix_Y(170+25, nHeight);
	
				score_x2= changePix_X(600, nWidth);
				score_y2= changePix_Y(0+25, nHeight);
	
				score_x3= changePix_X(0, nWidth);
				score_y3= changePix_Y(170+25, nHeight);
	
				role_x0= changePix_X(55, nWidth);
				role_y0= changePix_Y(339, nHeight);
				
				role_x1= changePix_X(725, nWidth);
				role_y1= changePix_Y(170, nHeight);
	
				role_x2= changePix_X(600, nWidth);
				role_y2= changePix_Y(0, nHeight);
	
				role_x3= changePix_X(0, nWidth);
				role_y3= changePix_Y(170, nHeight);
			}else{
				x0=0;
				y0=329;
				
				x1=750;
				y1=110;
	
				x2=550;
				y2=0;
	
				x3=0;
				y3=110;
	
				
				score_x0=55;
				score_y0=339+25;
				
				score_x1=725;
				score_y1=170+25;
	
				score_x2=600;
				score_y2=0+25;
	
				score_x3=0;
				score_y3=170+25;
	
				role_x0=55;
				role_y0=339;
				
				role_x1=725;
				role_y1=170;
	
				role_x2=600;
				role_y2=0;
	
				role_x3=0;
				role_y3=170;
			}
	
			// A seat's avatar and its name both come from engine.randomIds, so both follow a
			// resumed game's ids.
			Utils.JoyDraw(canvas, avatarBitmaps[engine.randomIds[0]], x0, y0, null);
			Utils.JoyDraw(canvas, avatarBitmaps[engine.randomIds[1]], x1, y1, null);
			Utils.JoyDraw(canvas, avatarBitmaps[engine.randomIds[2]], x2, y2, null);
			Utils.JoyDraw(canvas, avatarBitmaps[engine.randomIds[3]], x3, y3, null);
			Paint p = new Paint();
			p.setColor(Color.WHITE);
			p.setTextSize( Utils.changePix_Y(22));
			p.setAntiAlias(true);
			
			canvas.drawText(RoleName[engine.randomIds[0]], role_x0, role_y0+Utils.changePix_Y(20), p);
			canvas.drawText(RoleName[engine.randomIds[1]], role_x1, role_y1+Utils.changePix_Y(20), p);
			canvas.drawText(RoleName[engine.randomIds[2]], role_x2, role_y2+Utils.changePix_Y(20), p);
			canvas.drawText(RoleName[engine.randomIds[3]], role_x3, role_y3+Utils.changePix_Y(20), p);
	
			// DrawNum draws each score with digit images, or as text when it is negative.
			DrawNum( canvas, game.players[0].score, score_x0, score_y0);
			DrawNum( canvas, game.players[1].score, score_x1, score_y1);
			DrawNum( canvas, game.players[2].score, score_x2, score_y2);
			DrawNum( canvas, game.players[3].score, score_x3, score_y3);
		}
	}

	
	/**
	 * Recomputes the four mark positions from scaled design coordinates each frame, then draws a
	 * mark for every seat whose action is 1 to 4. The offsets set in InitBitmap are not used here.
	 */
	public void DrawFlatAction(Canvas canvas){
		Bitmap bitmap;
		
		actionPositions[0].first= changePix_X(370, nWidth)+0;
		actionPositions[0].second= changePix_Y(280, nHeight)+0;
		
		actionPositions[1].first= changePix_X(615, nWidth)+0;
		actionPositions[1].second= changePix_Y(150, nHeight)+0;
					
		actionPositions[2].first= changePix_X(370, nWidth)+0;
		actionPositions[2].second= changePix_Y(75, nHeight)+0;
				
		actionPositions[3].first= changePix_X(130, nWidth)+0;
		actionPositions[3].second= changePix_Y(150, nHeight)+0;
		
		// Action 1 maps to actionBitmaps[0], 2 to [1], 3 to [2] and 4 to [3]. All other codes,
		// including chi, draw nothing.
		for(int i=0;i<4;i++){
			switch( game.players[i].action){
			case 1:
				bitmap=actionBitmaps[0];
	    		Utils.JoyDraw(canvas, bitmap, actionPositions[i].first, actionPositions[i].second, null);
				break;
			case 2:
				bitmap=actionBitmaps[1];
	    		Utils.JoyDraw(canvas, bitmap, actionPositions[i].first, actionPositions[i].second, null);
				break;
			case 3:
				bitmap=actionBitmaps[2];
	    		Utils.JoyDraw(canvas, bitmap, actionPositions[i].first, actionPositions[i].second, null);
				break;
			case 4:
				bitmap=actionBitmaps[3];
	    		Utils.JoyDraw(canvas, bitmap, actionPositions[i].first, actionPositions[i].second, null);
				break;
			}
		}
	}


	/**
	 * Draws the wall from a 72-entry count array in which each entry is 0, 1 or 2 stacked tiles.
	 * Entries 36 to 53 form the top row left to right, 17 down to 0 the bottom row, 35 down to 18
	 * the left column and 54 to 71 the right column.
	 */
	public void DrawFlatCCM(Canvas canvas,char c[]){
		// Centres 18 horizontal stacks: with an 800-wide screen and 30-pixel images, nMjL is
		// (800-540)/2=130, plus nAllLeft.
		int nMjL= (nWidth-ccBitmaps[0].getWidth()*18)/2 + nAllLeft;
		// 2 = two stacked tiles, 1 = a single tile
		// top		
		for( int i=0; i<18; i++){
			int m=i+36;
			int nL=nMjL+ccBitmaps[0].getWidth()*i;
	    		// A count of 2 draws a second image 3 pixels higher so that the stack reads as two
	    		// tiles; a count of 0 draws nothing.
	    		if (c[m] == 2) {
	    			Utils.JoyDraw(canvas, ccBitmaps[0], nL, nAllTop+50+26, null);
	    			Utils.JoyDraw(canvas, ccBitmaps[0], nL, nAllTop+50+26-3, null);
	    		}
	    		else if (c[m] == 1) Utils.JoyDraw(canvas, ccBitmaps[0], nL, nAllTop+50+26, null);
		}

		// bottom		
		for( int i=0; i<18; i++){
			// The bottom row runs backwards, so its leftmost stack is entry 17 and its rightmost
			// is entry 0.
			int m=17-i;
			int nL=nMjL+ccBitmaps[0].getWidth()*i;
	    		if (c[m] == 2) {
	    			Utils.JoyDraw(canvas, ccBitmaps[0], nL, nAllTop+30+217, null);
	    			Utils.JoyDraw(canvas, ccBitmaps[0], nL, nAllTop+30+217-3, null);
	    		}
	    		else if (c[m] == 1) Utils.JoyDraw(canvas, ccBitmaps[0], nL, nAllTop+30+217, null);
		}

		
		// left		
		for( int i=0; i<18; i++){
			// The side columns step 9 pixels per stack and raise the second tile of a stack by 4
			// pixels; x is fixed at 70 for the left column and 390 for the right.
			int m=35-i;
			int nT=42+20+i*9+nAllTop;
	    		if (c[m] == 2) {
	    			Utils.JoyDraw(canvas, ccBitmaps[1], 70+nAllLeft, nT, null);
	    			Utils.JoyDraw(canvas, ccBitmaps[1], 70+nAllLeft, nT-4, null);
	    		}
	    		else if (c[m] == 1) Utils.JoyDraw(canvas, ccBitmaps[1], 70 + nAllLeft, nT, null);
		}
		// right		
		for( int i=0; i<18; i++){
			int m=i+54;
			int nT=42+20+i*9+nAllTop;
	    		if (c[m] == 2) {
	    			Utils.JoyDraw(canvas, ccBitmaps[1], 390 + nAllLeft, nT, null);
	    			Utils.JoyDraw(canvas, ccBitmaps[1], 390 + nAllLeft, nT-4, null);
	    		}
	    		else if (c[m] == 1) Utils.JoyDraw(canvas, ccBitmaps[1], 390 + nAllLeft, nT, null);
		}
		
	}


	/**
	 * Lays out every seat's discards in rows that shrink by two tiles, in 800x480 design units.
	 * Rows hold 11, 9, 7, 5, 3 and 1 tiles for the bottom and top seats and 9, 7, 5, 3 and 1 for
	 * the side seats; after that, each extra tile starts a new one-tile row.
	 */
	public void DrawFlatGived(Canvas canvas){
		int nL, nT;
		int nLastL, nLastT;
		int i;
		int m_nStepAcross, m_nStepUpDown;
		int numLine, numMax;
	
		//1.---------------------------------
		nT=changePix_Y(333,nHeight);
		nL=changePix_X(this.cardGap + 235 - 20,nWidth);
		nLastL=changePix_X(this.cardGap + 235 - 20,nWidth);
		m_nStepAcross = changePix_X(32,nWidth);
		m_nStepUpDown = changePix_Y(48,nHeight);
	
		// numMax is the index where the next row begins. Starting from 11, the breaks fall at 11,
		// 20, 27, 32 and 35, then one by one at 36, 37 and so on.
		numLine=11; numMax=11;
		
		for( i=0; i<game.players[0].GivedMjNum; i++){
			// A new bottom-seat row moves up by 38 design units (48 less 10) and starts one step
			// right of the previous row's start, which indents the pile.
			if(i==numMax){
				numLine=numLine-2;
				if(numLine<=0)
					numMax=numMax+1;
				else 
					numMax+= numLine;
				
				nT-=m_nStepUpDown-changePix_Y(10,nHeight);
				
				// Once numLine reaches 0 the x is kept, so later single tiles stack straight
				// upward.
				if( numLine>0 ) nL=nLastL+m_nStepAcross; 
				nLastL= nL;
			}
			else {
				if(i!=0) nL+=m_nStepAcross;
			}
			// Positions are stored, not drawn yet, so that the loop below can paint from last to
			// first.
			deckOrder[i]=nL;
			deckValues[i]=nT;
		}		
		// Drawing in reverse paints the lower, earlier rows last, so they cover any overlap from
		// the rows above.
		for( i=game.players[0].GivedMjNum-1; i>=0; i--){
			nL = deckOrder[i];
			nT = deckValues[i];
			DrawCCMj( canvas, game.players[0].GivedMj[i], nL, nT, 0);
		}
	
		//2.---------------------------------
		nT=changePix_Y(121,nHeight);
		
		// The top seat mirrors the bottom: rows run right to left, and each new row moves down and
		// one step further left. Tiles are drawn in order, so a lower row covers the one above it.
		nL=changePix_X(cardGap+500+40,nWidth);
		nLastL=changePix_X(cardGap+500+40,nWidth);
	
		m_nStepAcross = changePix_X(32,nWidth);
		m_nStepUpDown = changePix_Y(48,nHeight);
	
		numLine=11; numMax=11;
		
		for( i=0; i<game.players[2].GivedMjNum; i++){
			if(i==numMax){
				numLine=numLine-2;
				if(numLine<=0)
					numMax=numMax+1;
				else numMax+= numLine;
				
				nT+=m_nStepUpDown-changePix_Y(10,nHeight);
				
				// Unlike the bottom seat, every new top row shifts one step left, even after
				// numLine reaches 0.
				nL=nLastL-m_nStepAcross;
				nLastL= nL;
			}
			else {
				if(i!=0) nL-=m_nStepAcross;
			}
			
			DrawCCMj( canvas, game.players[2].GivedMj[i], nL, nT, 2);
			
		}		
		//3.---------------------------------
		nT=changePix_Y(buttonGap+100-20,nHeight);
		nLastT=changePix_Y(buttonGap+100-20,nHeight);
		
		nL=changePix_X(cardGap+175-50,nWidth);
		nLastL=changePix_X(cardGap+175-50,nWidth);
		m_nStepAcross = changePix_X(40,nWidth);
		m_nStepUpDown = changePix_Y(40,nHeight);
	
		// The left seat uses columns of 9 that go down. Each new column moves right by one step
		// and starts one row below the previous column's start.
		numLine=9; numMax=9;
		
		for( i=0; i<game.players[3].GivedMjNum; i++){
			if(i==numMax){	
				numLine=numLine-2;
				if(numLine<=0)
					numMax=numMax+1;
				else numMax+= numLine;
				
				nL+= m_nStepAcross;
				nT=nLastT + (m_nStepUpDown-changePix_Y(17,nHeight));
				nLastT= nT;
			}
			else {
				if(i!=0) nT+= m_nStepUpDown-changePix_Y(17,nHeight);
			}
	
			DrawCCMj( canvas, game.players[3].GivedMj[i], nL, nT, 3);
			
		}
	
		//4.---------------------------------
		nL=changePix_X(cardGap+570+50);
		nLastL=changePix_X(cardGap+570+50);
	
		nT=changePix_Y(buttonGap+255-10+20);
		nLastT=changePix_Y(buttonGap+255-10+20);
		// The right seat uses columns that go up. Each new column sits one right-seat image width
		// to the left and starts one row above the previous start, reusing the 40-unit step set
		// for the left seat.
		numLine=9; numMax=9;
		
		for(i=0; i<game.players[1].GivedMjNum; i++){
			if(i==numMax){
				numLine=numLine-2;
				if(numLine<=0)
					numMax=numMax+1;
				else numMax+= numLine;
				
				nL-=backTiles[0].getWidth();
				nLastT-=  m_nStepUpDown-changePix_Y(17,nHeight);
				nT=nLastT;
			}
			else {
				if(i!=0) nT-= m_nStepUpDown-changePix_Y(17,nHeight);
			}
			// Stored and then drawn in reverse, like the bottom seat, so the earlier tiles lower
			// down end up on top.
			deckOrder[i]=nL;
			deckValues[i]=nT;
		}		
		for( i=game.players[1].GivedMjNum-1; i>=0; i--){
			nL = deckOrder[i];
			nT = deckValues[i];
			DrawCCMj( canvas, game.players[1].GivedMj[i], nL, nT, 1);
		}
	}



	/**
	 * Discard layout in unscaled pixels offset by nAllLeft and nAllTop, with the same shrinking
	 * rows as DrawFlatGived. Rows overlap by 20 pixels, and tiles that would cover a neighbour are
	 * drawn clipped instead of in reverse order.
	 */
	public void DrawFlatGivedH( Canvas canvas){
		int nL, nT;
		int nLastL, nLastT;
		int i;
		int numLine, numMax;

	
		//1.---------------------------------
		nL=nAllLeft + 311-60 ;
		nT=nAllTop+400+26-50;
		nLastL=nAllLeft + 311-60 ;
		
		// Same row bookkeeping as DrawFlatGived: breaks at 11, 20, 27, 32 and 35 for the bottom
		// and top seats.
		numLine=11; numMax=11;
		for( i=0; i<game.players[0].GivedMjNum; i++){
			if(i==numMax){
				numLine=numLine-2;
				if(numLine<=0)
					numMax=numMax+1;
				else numMax+= numLine;

				// Each row moves up by one image height less 20, so it overlaps the row below by
				// 20 pixels.
				nT-= bottomDiscBitmaps[0].getHeight() - 20;

				if( numLine>0 ) nL=bottomDiscBitmaps[0].getWidth()+nLastL; 
				nLastL= nL;
			}
			else {
				if(i!=0) nL+=bottomDiscBitmaps[0].getWidth();
			}
			// Tiles from index 11 on sit in the second or a later row, above tiles already drawn;
			// clipping their lowest 20 pixels keeps the row beneath fully visible.
			if(i>=11)
				DrawCCMjNullH( canvas, game.players[0].GivedMj[i], nL, nT, 0);
			else 
				DrawCCMj( canvas, game.players[0].GivedMj[i], nL, nT, 0);
		}
	
		//2.---------------------------------
		nL=nAllLeft + 642 + 54;
		nT=nAllTop+140-20;
		nLastL=nAllLeft + 642 + 54;
		
		numLine=11; numMax=11;
		
		for( i=0; i<game.players[2].GivedMjNum; i++){
			if(i==numMax){
				numLine=numLine-2;
				if(numLine<=0)
					numMax=numMax+1;
				else numMax+= numLine;

				// The top seat's rows move down and are drawn whole, so each later row covers the
				// lower edge of the row above.
				nT+= northTileBitmaps[0].getHeight() -20;

				nL=nLastL-northTileBitmaps[0].getWidth();
				nLastL= nL;
			}
			else {
				if(i!=0) nL-= northTileBitmaps[0].getWidth();
			}
			DrawCCMj( canvas, game.players[2].GivedMj[i], nL, nT, 2);
		}
		
		//3.---------------------------------
		nL=nAllLeft + 216 - 86;
		
		nT=nAllTop+155-20;
		nLastT=nAllTop+155-20;
		numLine=9; numMax=9;
		
		for( i=0; i<game.players[3].GivedMjNum; i++){
			if(i==numMax){
				numLine=numLine-2;
				if(numLine<=0)
					numMax=numMax+1;
				else numMax+= numLine;
				
				// Each new left column moves one image width right and starts one step lower than
				// the previous column.
				nL+= bitmaps[0].getWidth();
	
				nT=nLastT + (bitmaps[0].getHeight()-20);
				nLastT= nT;
			}
			else {
				if(i!=0) nT+= bitmaps[0].getHeight()-20;
			}
	
			DrawCCMj( canvas, game.players[3].GivedMj[i], nL, nT, 3);
			
		}
	
		//4.---------------------------------
		nL=this.nAllLeft + 730+60;
		
		nT=nAllTop+368+14;
		nLastT=nAllTop+368+14;
		
		numLine=9; numMax=9;
		boolean b;
		for( i=0; i<game.players[1].GivedMjNum; i++){
			if(i==numMax){
				numLine=numLine-2;
				if(numLine<=0)
					numMax=numMax+1;
				else numMax+= numLine;
				nL-= backTiles[0].getWidth();
				// The right seat's column climbs, so each tile would cover the top of the one
				// below it. b selects a clipped draw for every tile except the first in a column.
				nT=nLastT - (backTiles[0].getHeight() - 20);
				nLastT= nT;
				b=false;
			}
			else {
				if(i!=0) nT-= backTiles[0].getHeight() - 20;
				b=true;
			}
			
			// The very first tile is drawn whole, since nothing lies under it.
			if(i==0) b=false;
			
			// the first tile of each row is drawn whole, the others clipped
			if(b)
				DrawCCMjNullH( canvas, game.players[1].GivedMj[i], nL, nT, 1);
			else DrawCCMj( canvas, game.players[1].GivedMj[i], nL, nT, 1);
		}
	}


    /**
     * Draws a discard clipped for the Pad layout. Index rules: suit 1 rank 4 gives 9+4-1=12, an
     * unknown suit code keeps base 0, and an empty pair uses image 1.
     */
    public void DrawCCMjNullPad(Canvas canvas, CharPair p, int x,
			int y, int nSeat) {
		int n = 0;
		Bitmap b;
		// tile image index: suit offset plus rank
		if (p.second == 0 && p.first == 0)
			n = 0;
		else
			n = 1;
		if (n != 0) {
			switch (p.second) {
			case 1:
				n = 9;
				break;
			case 2:
				n = 18;
				break;
			case 3:
				n = 27;
				break;
			case 4:
				n = 34;
				break;
			default:
				n = 0;
				break;
			}
			n += (p.first - 1);
		} else
			n = 1;
		// Rejects anything at or above 34, which includes every flower tile of rank 1 or more.
		if (n >= 0 && n < 34) {
			canvas.save();
			// In this method seat 1 is drawn with the left-seat images cut 20 pixels short, and
			// seat 3 with the right-seat images unclipped.
			switch (nSeat) {
			case 0:
				canvas.clipRect(x, y, bottomDiscBitmaps[0].getWidth() + x,
						bottomDiscBitmaps[0].getHeight() + y - 14);
				b = bottomDiscBitmaps[n];
				Utils.JoyDraw(canvas, b, x, y, null);
				break;
			case 1:
				canvas.clipRect(x, y, bitmaps[0].getWidth() + x, bitmaps[0]
						.getHeight()
						+ y - 20);
				b = bitmaps[n];
				Utils.JoyDraw(canvas, b, x, y, null);
				break;
			case 2:
				canvas.clipRect(x, y, northTileBitmaps[0].getWidth() + x,
						northTileBitmaps[0].getHeight() + y);
				b = northTileBitmaps[n];
				Utils.JoyDraw(canvas, b, x, y, null);
				break;
			case 3:
				canvas.clipRect(x, y, backTiles[0].getWidth() + x, backTiles[0]
						.getHeight()
						+ y);
				b = backTiles[n];
				Utils.JoyDraw(canvas, b, x, y, null);
				break;
			default:
				break;
			}
			canvas.restore();
		}
	}

	
	
	/**
	 * Vertical offset added to the top, left and right discard starts in DrawFlatGivedM.
	 */
	int tileGapY = 35;

	
	
	/**
	 * Discard layout in unscaled pixels with the same shrinking rows: 11 wide for the bottom and
	 * top seats and 9 tall for the sides. Rows overlap by 14 pixels for the bottom and top seats
	 * and by 13 for the sides.
	 */
	public void DrawFlatGivedM(Canvas g)
	{
		int nX,nY;
		
		int m_x = nAllLeft + 150;
		int m_y = nAllTop + 25 + 190;
		
		nY = m_y + 17;
		nX = m_x - 40;
		int nRowX = nX;// start of the current row
		
		int nH = 0;
		// lplace is the index where the next row begins and hplace is that row's length; they
		// follow the same 11, 20, 27, 32, 35 pattern as numMax and numLine.
		int lplace=11,hplace=11;
		
		int nNum = game.players[0].GivedMjNum;
		for(int i=0;i<nNum;i++)
		{
			if(nH == lplace)
			{
				hplace -=2;
				if(hplace<=0)
					lplace++;
				else
					lplace+=hplace;
				
				// Rows move up by one image height less 14. If the next row's length would be 0 or
				// less, x stays where the last tile was.
				nY -=(bottomDiscBitmaps[0].getHeight()-14);
				if(hplace>0)
					nX = nRowX + bottomDiscBitmaps[0].getWidth();
				nRowX = nX;
			}
			else
			{
				if(nH!=0)
					nX += bottomDiscBitmaps[0].getWidth();	
			}
			// Tiles from the second row up are clipped by 14 pixels so that the row beneath stays
			// visible.
			if(nH >= 11)
				DrawCCMjNullM(g, game.players[0].GivedMj[nH], nX, nY, 0);
			else
				DrawCCMj(g, game.players[0].GivedMj[nH], nX, nY, 0);
			nH++;
		}
		
		//----------对家-------------------------------------------------------------------------------
		
		m_y = nAllTop + tileGapY + 21 + 35;
		m_x = nAllLeft + 320;
		
		nY = m_y - 13;
		nX = m_x + 27;
		nRowX = nX;
		nH = 0;
		lplace=11;hplace=11;
		nNum = game.players[2].GivedMjNum;
		for(int i=0;i<nNum;i++)
		{
			if(nH == lplace)
			{
				hplace -=2;
				if(hplace<=0)
					lplace++;
				else
					lplace+=hplace;
				
				// Top-seat rows move down and start one image width left of the previous row's
				// start; they are drawn whole.
				nY += northTileBitmaps[0].getHeight()-14;
				nX = nRowX - northTileBitmaps[0].getWidth();
				nRowX = nX;
			}
			else
			{
				if(nH!=0)
					nX -= northTileBitmaps[0].getWidth();
			}
			DrawCCMj(g, game.players[2].GivedMj[nH], nX, nY, 2);
			
			nH++;
		}
		
		//-----------------左家------------------------------------------------------------------------------
		
		m_y = nAllTop + tileGapY + 64;
		m_x = nAllLeft + 107 ;
		nX = m_x-38;
		nY = m_y-10;
		int nRowY = nY;// start of the current column
		nH = 0;
		
		lplace=9;hplace=9;
		nNum = game.players[3].GivedMjNum;
		for(int i=0;i<nNum;i++)
		{
			
			if(nH == lplace)
			{
				hplace -=2;
				if(hplace<=0)
					lplace++;
				else
					lplace+=hplace;
				
				// Left-seat columns move one image width right and start one image height less 13
				// pixels below the previous column's start.
				nX += bitmaps[0].getWidth();
				nY = nRowY + (bitmaps[0].getHeight()-13);
				nRowY = nY;
			}
			else
			{
				if(nH!=0)
					nY += bitmaps[0].getHeight()-13;
			}
			DrawCCMj(g, game.players[3].GivedMj[nH], nX, nY, 3);
			
			nH++;
		} 
		
		//-------------------------右家------------------------------------------------------------
		
		
		
		m_y = nAllTop + tileGapY + 170;
		m_x = nAllLeft + 360 + 15;
		nX = m_x ;
		nY = m_y + 12;
		nRowY = nY;
		nH = 0;
		nNum = game.players[1].GivedMjNum;
		lplace=9;hplace=9;
		for(int i=0;i<nNum;i++)
		{
			// Right-seat columns climb. The first tile of each column and the very first tile are
			// drawn whole, and the rest are clipped by 13 pixels so the tile beneath stays
			// visible.
			boolean bNull = true;
			if(nH == lplace)
			{
				hplace -=2;
				if(hplace<=0)
					lplace++;
				else
					lplace+=hplace;
				
				nX -= backTiles[0].getWidth();
				nY = nRowY - (backTiles[0].getHeight()-13);
				nRowY = nY;
				bNull = false;
				
			}
			else
			{
				
				if(nH!=0)
					nY -= backTiles[0].getHeight()-13;
				
			}
			if(nH==0)
				bNull = false;
			if(bNull)
			{
				DrawCCMjNullM(g, game.players[1].GivedMj[nH], nX, nY, 1);
			}
			else
			{
				DrawCCMj(g, game.players[1].GivedMj[nH], nX, nY, 1);
			}
			nH++;
		} 

	}

	

	
	
	/**
	 * Pad-size discard layout with fixed pixel anchors and the same row rules. Rows overlap by 14
	 * pixels for the bottom and top seats and by 20 for the side seats.
	 */
	public void DrawFlatGivedPad(Canvas g)
	{
		int nX,nY;
		
		int m_x = nAllLeft + 400;
		int m_y = nAllTop + 450;
		
		nY = m_y;
		nX = m_x;
		int nRowX = nX;// start of the current row
		
		int nH = 0;
		int lplace=11,hplace=11;
		
		int nNum = game.players[0].GivedMjNum;
		for(int i=0;i<nNum;i++)
		{
			if(nH == lplace)
			{
				hplace -=2;
				if(hplace<=0)
					lplace++;
				else
					lplace+=hplace;
				
				nY -=(bottomDiscBitmaps[0].getHeight()-14);
				if(hplace>0)
					nX = nRowX + bottomDiscBitmaps[0].getWidth();
				nRowX = nX;
			}
			else
			{
				if(nH!=0)
					nX += bottomDiscBitmaps[0].getWidth();	
			}
			// Bottom rows from the second up go through DrawCCMjNull, whose cut is 14 design units
			// scaled by the screen height.
			if(nH >= 11)
				DrawCCMjNull(g, game.players[0].GivedMj[nH], nX, nY, 0);
			else
				DrawCCMj(g, game.players[0].GivedMj[nH], nX, nY, 0);
			nH++;
		}
		
		//----------对家-------------------------------------------------------------------------------
		
		m_y = nAllTop + 185;
		m_x = nAllLeft + 840;
		nY = m_y;
		nX = m_x;
		nRowX = nX;
		nH = 0;
		lplace=11;hplace=11;
		nNum = game.players[2].GivedMjNum;
		for(int i=0;i<nNum;i++)
		{
			if(nH == lplace)
			{
				hplace -=2;
				if(hplace<=0)
					lplace++;
				else
					lplace+=hplace;
				
				nY += northTileBitmaps[0].getHeight()-14;
				nX = nRowX - northTileBitmaps[0].getWidth();
				nRowX = nX;
			}
			else
			{
				if(nH!=0)
					nX -= northTileBitmaps[0].getWidth();
			}
			DrawCCMj(g, game.players[2].GivedMj[nH], nX, nY, 2);
			
			nH++;
		}
		
		//-----------------左家------------------------------------------------------------------------------
		
		m_y = nAllTop + 176;
		m_x = nAllLeft + 260;
		nX = m_x;
		nY = m_y;
		int nRowY = nY;// start of the current column
		nH = 0;
		
		lplace=9;hplace=9;
		nNum = game.players[3].GivedMjNum;
		for(int i=0;i<nNum;i++)
		{
			
			if(nH == lplace)
			{
				hplace -=2;
				if(hplace<=0)
					lplace++;
				else
					lplace+=hplace;
				
				nX += bitmaps[0].getWidth();
				nY = nRowY + (bitmaps[0].getHeight()-20);
				nRowY = nY;
			}
			else
			{
				if(nH!=0)
					nY += bitmaps[0].getHeight()-20;
			}
			DrawCCMj(g, game.players[3].GivedMj[nH], nX, nY, 3);
			
			nH++;
		} 
		
		//-------------------------右家------------------------------------------------------------
		
		
		
		m_y = nAllTop + 437;
		m_x = nAllLeft + 970;
		nX = m_x ;
		nY = m_y ;
		nRowY = nY;
		nH = 0;
		nNum = game.players[1].GivedMjNum;
		lplace=9;hplace=9;
		for(int i=0;i<nNum;i++)
		{
			boolean bNull = true;
			if(nH == lplace)
			{
				hplace -=2;
				if(hplace<=0)
					lplace++;
				else
					lplace+=hplace;
				
				nX -= backTiles[0].getWidth();
				nY = nRowY  - (backTiles[0].getHeight()-20);
				nRowY = nY;
				bNull = false;
				
			}
			else
			{
				
				if(nH!=0)
					nY -= backTiles[0].getHeight()-20;
				
			}
			if(nH==0)
				bNull = false;
			// Climbing right-seat tiles, except column starts, go through DrawCCMjNullPad with its
			// own seat-to-image mapping.
			if(bNull)
			{
				DrawCCMjNullPad(g, game.players[1].GivedMj[nH], nX, nY, 1);
			}
			else
			{
				DrawCCMj(g, game.players[1].GivedMj[nH], nX, nY, 1);
			}
			nH++;
		} 

	}

	
	
	/**
	 * Draws the right seat's hand as a vertical column with its melds below, in 800x480 design
	 * units. The starting x and y depend on whether the round has ended (state 2). In state 1 the
	 * hand shows face-down side tiles; otherwise it shows faces.
	 */
	public void DrawFlatPE(Canvas g)
	{
		int nStartX = 0, nStartY =0;						//X轴位置(除开吃碰杠)
		int nStartZ = 0;
		int mNum =  game.players[1].gMjNum;
		if(game.state==2) 
		{
			nStartX = 682;
			nStartZ =60;
		}
		else 
		{
			nStartX = 702;
			nStartZ =80;
		}
		// With nHeight 720 the start is 60*720/480=90 after a round and 120 during play, and the
		// face step is 23*720/480=34.
		nStartY = changePix_Y(nStartZ,nHeight);
		int nLineWidth2 = changePix_Y(23,nHeight);//每麻将间隔
		changePix_Y(43,nHeight);
		changePix_Y(40,nHeight);
		nStartX = changePix_X(nStartX,nWidth);
		// A winning tile is drawn above the column; when the seat has not won but holds a drawn
		// tile, that tile is shown face down above the column instead.
		if(game.players[1].bhu)
		{
			nStartY += Utils.changePix_Y(20);
			DrawCCMj( g, game.players[1].winMj, nStartX, nStartY - nLineWidth2 - Utils.changePix_Y(5), 1  );
		}
		else if(game.players[1].bHand == true)
		{
			Utils.JoyDraw( g, bigTileBitmaps[1], nStartX, nStartY - Utils.changePix_Y(21), null);
		}
		
		
		
		if(game.state==1)
		{
			for(int i=0;i<game.players[1].CardNum;i++)
				Utils.JoyDraw( g, bigTileBitmaps[1], nStartX, nStartY + i * Utils.changePix_Y(15), null);
			// The melds start just after the last hand tile: with 13 backs at a 15-unit step, that
			// is 12*15+26 units below the start.
			nStartY +=  (game.players[1].CardNum-1)* Utils.changePix_Y(15) + Utils.changePix_Y(26);
		}
		else
		{
			for(int i=0;i<game.players[1].CardNum;i++)
				DrawCCMj(g, game.players[1].Mj[i], nStartX, nStartY + i * nLineWidth2, 1 );
			nStartY +=  (game.players[1].CardNum-1)* nLineWidth2+Utils.changePix_Y(22) + Utils.changePix_Y(5);
		}
		
		
		// During play, the melds are shifted 23 units left of the face-down column.
		if(game.state==1) nStartX -=changePix_X(23,nWidth);
		
		for(int i=0; i < mNum ; i++)
		{
			
			DrawCCMj( g, game.players[1].gMj[i].pengMj[0], nStartX, nStartY , 1  );
			DrawCCMj( g, game.players[1].gMj[i].pengMj[1], nStartX, nStartY + nLineWidth2, 1  );
			DrawCCMj( g, game.players[1].gMj[i].pengMj[2], nStartX, nStartY + nLineWidth2 * 2, 1 );
			// gangType 4 marks a four-tile meld; its fourth tile is drawn over the middle one, 12
			// units higher.
			if (game.players[1].gMj[i].gangType == 4)
			{
				DrawCCMj( g, game.players[1].gMj[i].pengMj[3], nStartX, nStartY + nLineWidth2 - Utils.changePix_Y(12), 1 );
			}
			// Each meld takes three tile steps plus a 5-unit gap.
			nStartY += nLineWidth2 * 3 + Utils.changePix_Y(5);
		}
	}

	
	
	/**
	 * Pad version of the right-seat column in fixed pixels: 23-pixel steps for backs, 30 for
	 * faces, and melds after a 5-pixel gap.
	 */
	public void DrawFlatPEPad(Canvas g)
	{
		int nStartX = 0, nStartY =0;						//X轴位置(除开吃碰杠)
		int nStartY1 = 0;
		int mNum =  game.players[1].gMjNum;
		nStartX =  nAllLeft + 1100;
		
		nStartY = nAllTop + 120;
		nStartY1 = 23;
		// When the seat has won, the winning tile goes at the top and the column starts one
		// right-image height lower.
		if(game.players[1].bhu)
		{
			DrawCCMj( g, game.players[1].winMj, nStartX, nStartY  , 1  );
			nStartY = nStartY + backTiles[0].getHeight();
		}
		else if(game.players[1].bHand == true)
		{
			Utils.JoyDraw( g, bigTileBitmaps[1], nStartX, nStartY - nStartY1 - 8, null);
		}
		
		
		
		if(game.state==1)
		{
			for(int i=0;i<game.players[1].CardNum;i++)
				Utils.JoyDraw( g, bigTileBitmaps[1], nStartX, nStartY + i * 23, null);
			nStartY +=  (game.players[1].CardNum)* 23;
		}
		else
		{
			nStartY += 10;
			for(int i=0;i<game.players[1].CardNum;i++)
				DrawCCMj(g, game.players[1].Mj[i], nStartX, nStartY + i * 30, 1 );
			nStartY +=  (game.players[1].CardNum-1)* 30 + backTiles[0].getHeight();
		}
		
		nStartY += 5;
		
		for(int i=0; i < mNum ; i++)
		{
			
			DrawCCMj( g, game.players[1].gMj[i].pengMj[0], nStartX, nStartY , 1  );
			DrawCCMj( g, game.players[1].gMj[i].pengMj[1], nStartX, nStartY + 30, 1  );
			DrawCCMj( g, game.players[1].gMj[i].pengMj[2], nStartX, nStartY + 30*2, 1 );
			if (game.players[1].gMj[i].gangType == 4)
			{
				DrawCCMj( g, game.players[1].gMj[i].pengMj[3], nStartX, nStartY + 30 - 10, 1 );
			}
			nStartY += 30 * 3 + 5;
		}
	}

	

	
	
	/**
	 * Smaller fixed-pixel version of the right column: 12-pixel steps for backs and 16 for faces
	 * and melds.
	 */
	public void DrawFlatPEM(Canvas g)
	{
		int nStartX = 0, nStartY =0;						//X轴位置(除开吃碰杠)
		int nStartY1 = 0;
		int mNum =  game.players[1].gMjNum;
		nStartX =  nAllLeft + 418;
		
		nStartY = nAllTop + 45 + 6;
		nStartY1 = 23;
		if(game.players[1].bhu)
		{
			nStartY -= 5;
			DrawCCMj( g, game.players[1].winMj, nStartX, nStartY, 1  );
			nStartY = nStartY + backTiles[0].getHeight();
		}
		else if(game.players[1].bHand == true)
		{
			Utils.JoyDraw( g, bigTileBitmaps[1], nStartX, nStartY - nStartY1 + 5, null);
		}
		
		if(game.state==1)
		{
			for(int i=0;i<game.players[1].CardNum;i++)
				Utils.JoyDraw( g, bigTileBitmaps[1], nStartX, nStartY + i * 12, null);
			nStartY +=  (game.players[1].CardNum-1)* 12 + bigTileBitmaps[1].getHeight();
		}
		else
		{
			nStartY += 5;
			for(int i=0;i<game.players[1].CardNum;i++)
				DrawCCMj(g, game.players[1].Mj[i], nStartX, nStartY + i * 16, 1 );
			nStartY +=  (game.players[1].CardNum-1)* 16 + backTiles[0].getHeight() + 5;
		}

		
		for(int i=0; i < mNum ; i++)
		{
			
			DrawCCMj( g, game.players[1].gMj[i].pengMj[0], nStartX, nStartY , 1  );
			DrawCCMj( g, game.players[1].gMj[i].pengMj[1], nStartX, nStartY + 16, 1  );
			DrawCCMj( g, game.players[1].gMj[i].pengMj[2], nStartX, nStartY +16*2, 1 );
			if (game.players[1].gMj[i].gangType == 4)
			{
				DrawCCMj( g, game.players[1].gMj[i].pengMj[3], nStartX, nStartY + 16 - 10, 1 );
			}
			nStartY += 16 * 3 + 5;
		}
	}

	/**
	 * Fixed-pixel right column with 23- and 30-pixel steps. A winning tile is drawn 18 pixels
	 * above the original start, after the start has moved down 20.
	 */
	public void DrawFlatPEH(Canvas g)
	{
		int nStartX = 0, nStartY =0;						//X轴位置(除开吃碰杠)
		int nStartY1 = 0;
		int mNum =  game.players[1].gMjNum;
		nStartX =  nAllLeft + 860 + 20;
		
		nStartY = nAllTop + 88;
		nStartY1 = 23;
		if(game.players[1].bhu)
		{
			nStartY+=20;
			DrawCCMj( g, game.players[1].winMj, nStartX, nStartY  - 38, 1  );
		}
		else if(game.players[1].bHand == true)
		{
			Utils.JoyDraw( g, bigTileBitmaps[1], nStartX, nStartY - nStartY1 - 8, null);
		}
		
		if(game.state==1)
		{
			for(int i=0;i<game.players[1].CardNum;i++)
				Utils.JoyDraw( g, bigTileBitmaps[1], nStartX, nStartY + i * 23, null);
			nStartY +=  (game.players[1].CardNum)* 23;
		}
		else
		{
			nStartY += 10;
			for(int i=0;i<game.players[1].CardNum;i++)
				DrawCCMj(g, game.players[1].Mj[i], nStartX, nStartY + i * 30, 1 );
			nStartY +=  (game.players[1].CardNum-1)* 30 + backTiles[0].getHeight();
		}
		
		nStartY += 5;
		
		for(int i=0; i < mNum ; i++)
		{
			
			DrawCCMj( g, game.players[1].gMj[i].pengMj[0], nStartX, nStartY , 1  );
			DrawCCMj( g, game.players[1].gMj[i].pengMj[1], nStartX, nStartY + 30, 1  );
			DrawCCMj( g, game.players[1].gMj[i].pengMj[2], nStartX, nStartY + 30*2, 1 );
			if (game.players[1].gMj[i].gangType == 4)
			{
				DrawCCMj( g, game.players[1].gMj[i].pengMj[3], nStartX, nStartY + 30 - 10, 1 );
			}
			nStartY += 30 * 3 + 5;
		}
	}

	
	
	
	
	/**
	 * Draws the top seat's hand left to right at a fixed height, with its melds to the right, in
	 * 800x480 design units. A winning tile comes first and pushes the hand right.
	 */
	public void DrawFlatPN(Canvas g)
	{
		int nStartX = 0, nStartY =changePix_Y(70,nHeight);						//X轴位置(除开吃碰杠)
		int nLineWidth = changePix_X(32,nWidth);
		changePix_Y(48,nHeight);
		int mNum =  game.players[2].gMjNum;
		nStartX = changePix_X(200,nWidth);
		changePix_X(15,nWidth);
		changePix_Y(43,nHeight);
		
		if(game.players[2].bhu)
		{
			DrawCCMj( g, game.players[2].winMj, nStartX, nStartY, 2  );
			nStartX += nLineWidth;
			nStartX += Utils.changePix_X(10);
		}
		else if(game.players[2].bHand == true)
		{
			// A drawn tile that is not shown is drawn face down, one tile width plus 3 units to
			// the left of the hand.
			Utils.JoyDraw( g, bigTileBitmaps[2],  nStartX - nLineWidth - Utils.changePix_X(3), nStartY, null);
		}
		
		// In state 1 the hand is face-down images stepped by their own width; otherwise the faces
		// step 32 design units.
		if(game.state==1)
		{
			for(int i=0;i<game.players[2].CardNum;i++)
				Utils.JoyDraw(g, bigTileBitmaps[2], nStartX+i*bigTileBitmaps[2].getWidth(), nStartY, null);
			nStartX +=  (game.players[2].CardNum) *bigTileBitmaps[2].getWidth();
			nStartX += Utils.changePix_X(10);
		}
		else
		{
			for(int i=0;i<game.players[2].CardNum;i++)
				DrawCCMj(g, game.players[2].Mj[i], nStartX+i*nLineWidth, nStartY, 2 );
			nStartX +=  (game.players[2].CardNum) * nLineWidth;
			nStartX += Utils.changePix_X(10);
		}
		
		for(int j=0; j < mNum ; j++)
		{
			
			DrawCCMj( g, game.players[2].gMj[j].pengMj[0], nStartX, nStartY , 2  );
			DrawCCMj( g, game.players[2].gMj[j].pengMj[1], nStartX + nLineWidth, nStartY, 2  );
			DrawCCMj( g, game.players[2].gMj[j].pengMj[2], nStartX + nLineWidth * 2, nStartY, 2 );
			// The fourth tile of a four-tile meld sits over the middle tile, 11 units higher.
			if (game.players[2].gMj[j].gangType == 4)
			{
				DrawCCMj( g, game.players[2].gMj[j].pengMj[3], nStartX + nLineWidth, nStartY - Utils.changePix_Y(11), 2 );
			}
			nStartX += nLineWidth *3 + Utils.changePix_X(10);
		} 
	}

	
	
	
	
/**
 * Fixed-pixel top row centred for 14 tiles plus 40 pixels of gaps. A drawn tile sits to the left,
 * and the melds follow after 10 pixels.
 */
public void DrawFlatPNH(Canvas g)
{
		
	
		int nLineWidth = northTileBitmaps[0].getWidth();
		int nTrueW = 40;
		int nStartX = 0, nStartY =0;						//X轴位置(除开吃碰杠)
		int mNum =  game.players[2].gMjNum;
		
		// Example: 960 wide with 40-pixel tiles gives (960-560-40)/2=180.
		nStartX = (nWidth  - nLineWidth * 14 - nTrueW) / 2;
		nStartY = nAllTop + 34 + 30;

		if(game.players[2].bhu)
		{
			DrawCCMj( g, game.players[2].winMj, nStartX, nStartY, 2  );
			nStartX += nLineWidth;
			nStartX += 10;
		}
		else if(game.players[2].bHand == true)
		{
			Utils.JoyDraw( g, bigTileBitmaps[2],  nStartX - nLineWidth - 3, nStartY, null);
		}
		
		if(game.state==1)
		{
			for(int i=0;i<game.players[2].CardNum;i++)
				Utils.JoyDraw(g, bigTileBitmaps[2], nStartX+i*bigTileBitmaps[2].getWidth(), nStartY, null);
			nStartX +=  (game.players[2].CardNum) *bigTileBitmaps[2].getWidth();
		}
		else
		{
			for(int i=0;i<game.players[2].CardNum;i++)
				DrawCCMj(g, game.players[2].Mj[i], nStartX+i*nLineWidth, nStartY, 2 );
			nStartX +=  (game.players[2].CardNum) * nLineWidth;
		}
		
		
		
		nStartX += 10;
		for(int i=0; i < mNum ; i++)
		{
			DrawCCMj( g, game.players[2].gMj[i].pengMj[0], nStartX, nStartY, 2  );
			DrawCCMj( g, game.players[2].gMj[i].pengMj[1], nStartX+nLineWidth, nStartY, 2  );
			DrawCCMj( g, game.players[2].gMj[i].pengMj[2], nStartX+2*nLineWidth, nStartY, 2 );
			if (game.players[2].gMj[i].gangType == 4)
			{
				DrawCCMj( g, game.players[2].gMj[i].pengMj[3], nStartX+nLineWidth, nStartY - 10, 2 );
			}
			nStartX += nLineWidth * 3+10;
		}
		
	}

	/**
	 * Forty-two face-up hand tiles: the first 34 cover suits 0 to 3, and the rest are reached
	 * through base 34 for suit 4. DrawMj reads this set.
	 */
	Bitmap [] tileBitmaps;


	/**
	 * Pad version of the top row, centred the same way as DrawFlatPNH and placed 80 pixels below
	 * nAllTop.
	 */
	public void DrawFlatPNPad(Canvas canvas)
	{
		int	leftpos = (nWidth-northTileBitmaps[0].getWidth()*14-40)/2;
		int toppos = nAllTop + 80;


		if(game.players[2].bhu){
			DrawCCMj(canvas,game.players[2].winMj,leftpos,toppos,2);
			leftpos = leftpos +northTileBitmaps[0].getWidth()+10;
		}else if(game.players[2].bHand){
			Utils.JoyDraw(canvas,bigTileBitmaps[2],leftpos-northTileBitmaps[0].getWidth()-3,toppos,null);

		}

		if(game.state == 1){//只画牌背
			for(int i = 0; i < game.players[2].CardNum; i ++)
			{
				Utils.JoyDraw(canvas,bigTileBitmaps[2],leftpos+bigTileBitmaps[2].getWidth()*i,toppos,null);
			}
			leftpos = leftpos +bigTileBitmaps[2].getWidth()*game.players[2].CardNum;
		}else{
			for(int i = 0; i < game.players[2].CardNum; i ++)
			{
				DrawCCMj(canvas,game.players[2].Mj[i],leftpos+i*northTileBitmaps[0].getWidth(),toppos,2);
			}
			leftpos = leftpos +game.players[2].CardNum*northTileBitmaps[0].getWidth();
		}


		leftpos = leftpos+10;
		for(int i = 0; i < game.players[2].gMjNum; i ++)
		{
			DrawCCMj(canvas,game.players[2].gMj[i].pengMj[0],leftpos,toppos,2);
			DrawCCMj(canvas,game.players[2].gMj[i].pengMj[1],leftpos+northTileBitmaps[0].getWidth(),toppos,2);
			DrawCCMj(canvas,game.players[2].gMj[i].pengMj[2],leftpos+northTileBitmaps[0].getWidth()*2,toppos,2);
			if(game.players[2].gMj[i].gangType == 4){
				DrawCCMj(canvas,game.players[2].gMj[i].pengMj[3],leftpos+northTileBitmaps[0].getWidth(),toppos-10,2);
			}
			leftpos = leftpos +northTileBitmaps[0].getWidth()*3 +10;
		}
	}


	/**
	 * Draws the local hand, melds and drawn tile. The hand's x uses a 1280x720 design with 89-unit
	 * tiles, and a disabled tile gets the disabledBitmap overlay.
	 */
	public void DrawFlatPS(Canvas canvas){

		int nBaseTop = changePix_Y_1280(592,nHeight);

		int hu_wid = changePix_X_1280(89,nWidth);
		int hu_height = changePix_Y_1280(128,nHeight);
		// Right-aligns the row, leaving one slot and a 34-unit margin for the drawn tile. 13 tiles
		// give 1280-1157-89-34=0, so the row starts at the left edge; 10 tiles start at 267.
		int basePos = 1280-game.players[0].CardNum*89-89-34;
		int baseleft = changePix_X_1280(basePos,nWidth);
		int info_infotwidth = changePix_X(32, nWidth);
		int info_infotheight = changePix_Y(48, nHeight);

		int gap = 0;

		// Each tile sits one scaled slot to the right of the previous one, at the same scaled top.
		for(int i = 0; i < game.players[0].CardNum; i ++)
		{
			CharPair mj = game.players[0].Mj[i];
			DrawMj(canvas, mj, baseleft + i * hu_wid, nBaseTop, 0);
			if(!game.players[0].m_bEnabled[i])
			{
				Utils.JoyDraw(canvas, disabledBitmap, baseleft + i * hu_wid, nBaseTop, null);
			}
		}

		// Melds go along the bottom of the screen from the left. Each advances three 32-unit steps
		// plus 10, and a fourth tile sits over the middle one, 12 units higher.
		for(int i = 0; i < game.players[0].gMjNum; i ++)
		{
			DrawCCMj(canvas,game.players[0].gMj[i].pengMj[0],gap,nHeight-bottomDiscBitmaps[0].getHeight(),0);
			DrawCCMj(canvas,game.players[0].gMj[i].pengMj[1],gap+bottomDiscBitmaps[0].getWidth(),nHeight-bottomDiscBitmaps[0].getHeight(),0);
			DrawCCMj(canvas,game.players[0].gMj[i].pengMj[2],gap+bottomDiscBitmaps[0].getWidth()*2,nHeight-bottomDiscBitmaps[0].getHeight(),0);
			if(game.players[0].gMj[i].gangType == 4){
				DrawCCMj(canvas,game.players[0].gMj[i].pengMj[3],gap+bottomDiscBitmaps[0].getWidth(),nHeight-bottomDiscBitmaps[0].getHeight()-Utils.changePix_Y(12),0);
			}
			gap = gap + info_infotwidth * 3 + Utils.changePix_X(10);
		}

		// A winning tile takes the last slot in place of the drawn tile; otherwise the drawn tile
		// is shown there and checked against its own enabled flag at index CardNum.
		if(game.players[0].bhu){
			DrawMj(canvas, game.players[0].winMj, Utils.changePix_X(800) - hu_wid  + 0, nBaseTop, 0);
		}else if(game.players[0].bHand)
		{
			DrawMj(canvas, game.players[0].HandMj, Utils.changePix_X(800) - hu_wid + 0, nBaseTop, 0);
			if(!game.players[0].m_bEnabled[game.players[0].CardNum])
			{
				Utils.JoyDraw(canvas, disabledBitmap, Utils.changePix_X(800) - hu_wid + 0, nBaseTop, null);
			}
		}
	}


	/**
	 * Local hand for a 960-wide area centred on the screen, using the real tile image width. Melds
	 * start at x 0 and the drawn tile sits at the right edge of the area.
	 */
	public void DrawFlatPSH(Canvas canvas)
	{

		// Example: a 960-wide screen, mjwidth 60 and 13 tiles give 960-780-60-8=112.
		int	leftpos = (engine.screenWidth - 960)/2+(960-mjwidth*game.players[0].CardNum - mjwidth-8);
		int toppos = nHeight- mjheight+0;

		for(int i = 0; i < game.players[0].CardNum; i ++)
		{
			CharPair Mj = game.players[0].Mj[i];

			DrawMj(canvas,Mj,leftpos+mjwidth*i,toppos,0);
			if(!game.players[0].m_bEnabled[i])
			{
				Utils.JoyDraw(canvas,disabledBitmap,leftpos+mjwidth*i,toppos,null);
			}

		}

		int meldpos = 0;
		for(int i = 0; i < game.players[0].gMjNum; i ++)
		{
			DrawCCMj(canvas,game.players[0].gMj[i].pengMj[0],meldpos,nHeight-0-bottomDiscBitmaps[0].getHeight(),0);
			DrawCCMj(canvas,game.players[0].gMj[i].pengMj[1],meldpos+bottomDiscBitmaps[0].getWidth(),nHeight-0-bottomDiscBitmaps[0].getHeight(),0);
			DrawCCMj(canvas,game.players[0].gMj[i].pengMj[2],meldpos+bottomDiscBitmaps[0].getWidth()*2,nHeight-0-bottomDiscBitmaps[0].getHeight(),0);
			if(game.players[0].gMj[i].gangType == 4){
				DrawCCMj(canvas,game.players[0].gMj[i].pengMj[3],meldpos+bottomDiscBitmaps[0].getWidth(),nHeight-0-bottomDiscBitmaps[0].getHeight()-10,0);
			}
			meldpos = meldpos + bottomDiscBitmaps[0].getWidth() * 3 + 10;
		}

		if(game.players[0].bhu){
			DrawMj(canvas,game.players[0].winMj,(engine.screenWidth - 960)/2 + (960-mjwidth) ,toppos,0);
		}else if(game.players[0].bHand ){

			DrawMj(canvas,game.players[0].HandMj,(engine.screenWidth - 960)/2 + (960-mjwidth),toppos,0);
			if(!game.players[0].m_bEnabled[game.players[0].CardNum]){
				Utils.JoyDraw(canvas,disabledBitmap,(engine.screenWidth - 960)/2 + (960-mjwidth),toppos,null);

			}
		}
	}


	/**
	 * Same as DrawFlatPSH but for a 1280-wide area: with 13 tiles of width 80 the row starts at
	 * 1280-1040-80-8=152, plus the centring offset.
	 */
	public void DrawFlatPSPad(Canvas canvas)
	{
		int	leftpos = (engine.screenWidth - 1280)/2+(1280-mjwidth*game.players[0].CardNum - mjwidth-8);
		int toppos = nHeight- mjheight+0;

		for(int i = 0; i < game.players[0].CardNum; i ++)
		{
			CharPair Mj = game.players[0].Mj[i];

			DrawMj(canvas,Mj,leftpos+mjwidth*i,toppos,0);
			if(!game.players[0].m_bEnabled[i])
			{
				Utils.JoyDraw(canvas,disabledBitmap,leftpos+mjwidth*i,toppos,null);
			}

		}

		int meldpos = 0;
		for(int i = 0; i < game.players[0].gMjNum; i ++)
		{
			DrawCCMj(canvas,game.players[0].gMj[i].pengMj[0],meldpos,nHeight-0-bottomDiscBitmaps[0].getHeight(),0);
			DrawCCMj(canvas,game.players[0].gMj[i].pengMj[1],meldpos+bottomDiscBitmaps[0].getWidth(),nHeight-0-bottomDiscBitmaps[0].getHeight(),0);
			DrawCCMj(canvas,game.players[0].gMj[i].pengMj[2],meldpos+bottomDiscBitmaps[0].getWidth()*2,nHeight-0-bottomDiscBitmaps[0].getHeight(),0);
			if(game.players[0].gMj[i].gangType == 4){
				DrawCCMj(canvas,game.players[0].gMj[i].pengMj[3],meldpos+bottomDiscBitmaps[0].getWidth(),nHeight-0-bottomDiscBitmaps[0].getHeight()-10,0);
			}
			meldpos = meldpos + bottomDiscBitmaps[0].getWidth() * 3 + 10;
		}

		if(game.players[0].bhu){
			DrawMj(canvas,game.players[0].winMj,(engine.screenWidth - 1280)/2 + (1280-mjwidth) ,toppos,0);
		}else if(game.players[0].bHand ){

			DrawMj(canvas,game.players[0].HandMj,(engine.screenWidth - 1280)/2 + (1280-mjwidth),toppos,0);
			if(!game.players[0].m_bEnabled[game.players[0].CardNum]){
				Utils.JoyDraw(canvas,disabledBitmap,(engine.screenWidth - 1280)/2 + (1280-mjwidth),toppos,null);

			}
		}


	}




	/**
	 * Draws the left seat from the top down: melds, then the hand column, then a winning or drawn
	 * tile, in 800x480 design units.
	 */
	public void DrawFlatPW(Canvas canvas)
	{
		int toppos = changePix_Y(75,nHeight);
		int span = changePix_Y(23,nHeight);
		int infoleft = changePix_X(40,nWidth);
		int infotop = changePix_Y(40,nHeight);
		int leftpos = changePix_X(92,nWidth);

		for(int i = 0; i < game.players[3].gMjNum; i ++)
		{
			DrawCCMj(canvas,game.players[3].gMj[i].pengMj[0],leftpos,toppos,3);
			DrawCCMj(canvas,game.players[3].gMj[i].pengMj[1],leftpos,toppos+span,3);
			DrawCCMj(canvas,game.players[3].gMj[i].pengMj[2],leftpos,toppos+span*2,3);
			if(game.players[3].gMj[i].gangType == 4){
				DrawCCMj(canvas,game.players[3].gMj[i].pengMj[3],leftpos,toppos+span-Utils.changePix_Y(12),3);
			}
			toppos = toppos + span*3 + Utils.changePix_Y(5);
		}

		// State 1 shows face-down images 15 scaled units apart; otherwise the faces step 23 design
		// units after a 5-unit gap.
		if(game.state == 1){
			for(int i = 0; i < game.players[3].CardNum; i ++)
			{
				Utils.JoyDraw(canvas,bigTileBitmaps[3],leftpos,toppos+Utils.changePix_Y(15)*i,null);
			}
			toppos = toppos + Utils.changePix_Y(15)*game.players[3].CardNum;
		}else{
			toppos = toppos+Utils.changePix_Y(5);
			for(int i = 0; i < game.players[3].CardNum; i ++)
			{
				DrawCCMj(canvas,game.players[3].Mj[i],leftpos,toppos+i*span,3);
			}
			// Moves toppos to just past the faces: (CardNum-2) steps plus one image height.
			toppos = toppos +(game.players[3].CardNum-2)*span+bitmaps[0].getHeight();
		}
		toppos = toppos+Utils.changePix_Y(5);

		if(game.players[3].bhu){
			DrawCCMj(canvas,game.players[3].winMj,leftpos,toppos+Utils.changePix_Y(5),3);
		}else if(game.players[3].bHand){
			Utils.JoyDraw(canvas,bigTileBitmaps[3],leftpos,toppos,null);
		}
	}


	//左方
	public void DrawFlatPWH(Canvas canvas)
	{
		int toppos = nAllTop + 88;
		int basepos = nAllLeft +100-10;

		int leftpos = basepos-20;
		// Fixed-pixel left column that starts 10 pixels higher after a round. Melds and faces step
		// 30 pixels, backs 23.
		if(game.state == 2){
			toppos = toppos-10;
		}

		for(int i = 0; i < game.players[3].gMjNum; i ++)
		{
			DrawCCMj(canvas,game.players[3].gMj[i].pengMj[0],leftpos,toppos,3);
			DrawCCMj(canvas,game.players[3].gMj[i].pengMj[1],leftpos,toppos+30,3);
			DrawCCMj(canvas,game.players[3].gMj[i].pengMj[2],leftpos,toppos+30*2,3);
			if(game.players[3].gMj[i].gangType == 4){
				DrawCCMj(canvas,game.players[3].gMj[i].pengMj[3],leftpos,toppos+30-10,3);
			}
			toppos = toppos + 30*3 + 5;
		}

		if(game.state == 1){
			for(int i = 0; i < game.players[3].CardNum; i ++)
			{
				Utils.JoyDraw(canvas,bigTileBitmaps[3],leftpos,toppos+23*i,null);
			}
			toppos = toppos + 23*game.players[3].CardNum+5;
		}else{
			toppos = toppos + 10;
			for(int i = 0; i < game.players[3].CardNum; i ++)
			{
				DrawCCMj(canvas,game.players[3].Mj[i],leftpos,toppos+i*30,3);
			}
			toppos = toppos +(game.players[3].CardNum-1)*30+bitmaps[0].getHeight();
		}

		if(game.players[3].bhu){
			DrawCCMj(canvas,game.players[3].winMj,leftpos,toppos+3,3);
		}else if(game.players[3].bHand){
			Utils.JoyDraw(canvas,bigTileBitmaps[3],leftpos,toppos,null);
		}
	}


	//左方
	public void DrawFlatPWM(Canvas canvas)
	{
		// Smaller fixed-pixel left column: melds and faces step 16 pixels, backs 12.
		int toppos = nAllTop + 35+20;
		int basepos = nAllLeft;

		int leftpos = basepos + 48;
		for(int i = 0; i < game.players[3].gMjNum; i ++)
		{
			DrawCCMj(canvas,game.players[3].gMj[i].pengMj[0],leftpos,toppos,3);
			DrawCCMj(canvas,game.players[3].gMj[i].pengMj[1],leftpos,toppos+16,3);
			DrawCCMj(canvas,game.players[3].gMj[i].pengMj[2],leftpos,toppos+32,3);
			if(game.players[3].gMj[i].gangType == 4){
				DrawCCMj(canvas,game.players[3].gMj[i].pengMj[3],leftpos,toppos+16-10,3);
			}
			toppos = toppos + 48 + 5;
		}

		if(game.state == 1){
			for(int i = 0; i < game.players[3].CardNum; i ++)
			{
				Utils.JoyDraw(canvas,bigTileBitmaps[3],leftpos,toppos+12*i,null);
			}

			toppos = toppos + 12*game.players[3].CardNum + 6;
		}else{
			toppos = toppos + 5;
			for(int i = 0; i < game.players[3].CardNum; i ++)
			{
				DrawCCMj(canvas,game.players[3].Mj[i],leftpos,toppos+i*16,3);
			}
			toppos = toppos +(game.players[3].CardNum-1)*16+bitmaps[0].getHeight();
		}

		if(game.players[3].bhu){
			DrawCCMj(canvas,game.players[3].winMj,leftpos,toppos+5,3);
		}else if(game.players[3].bHand){
			Utils.JoyDraw(canvas,bigTileBitmaps[3],leftpos,toppos+5,null);
		}
	}


	/**
	 * Pad left column: melds and faces step 30 pixels and backs 23, with 10-pixel gaps.
	 */
	public void DrawFlatPWPad(Canvas canvas)
	{
		int toppos = nAllTop + 120;
		int basepos = nAllLeft + 150;

		int leftpos = basepos - 0;
		for(int i = 0; i < game.players[3].gMjNum; i ++)
		{
			DrawCCMj(canvas,game.players[3].gMj[i].pengMj[0],leftpos,toppos,3);
			DrawCCMj(canvas,game.players[3].gMj[i].pengMj[1],leftpos,toppos+30,3);
			DrawCCMj(canvas,game.players[3].gMj[i].pengMj[2],leftpos,toppos+30*2,3);
			if(game.players[3].gMj[i].gangType == 4){
				DrawCCMj(canvas,game.players[3].gMj[i].pengMj[3],leftpos,toppos+30-10,3);
			}
			toppos = toppos + 30*3 + 10;
		}

		if(game.state == 1){
			for(int i = 0; i < game.players[3].CardNum; i ++)
			{
				Utils.JoyDraw(canvas,bigTileBitmaps[3],leftpos,toppos+23*i,null);
			}

			toppos = toppos + 10 + 23*game.players[3].CardNum;
		}else{
			toppos = toppos + 10;
			for(int i = 0; i < game.players[3].CardNum; i ++)
			{
				DrawCCMj(canvas,game.players[3].Mj[i],leftpos,toppos+i*30,3);
			}
			toppos = toppos +(game.players[3].CardNum-1)*30+bitmaps[0].getHeight();
		}

		if(game.players[3].bhu){
			DrawCCMj(canvas,game.players[3].winMj,leftpos,toppos+3,3);
		}else if(game.players[3].bHand){
			Utils.JoyDraw(canvas,bigTileBitmaps[3],leftpos,toppos,null);
		}
	}





	/**
	 * Draws one tile from the 42 face-up images at (lef, top); the last argument is ignored. A
	 * pair of two zero chars leaves page at 1.
	 */
	public void DrawMj ( Canvas dc,CharPair cp,int lef,int top, int s9 )
	{
		int base = 0;
		int page = 1;
		boolean bnor = true;

		// Example: suit 4 rank 3 gives 34+2=36, which is inside the 42 images, so unlike DrawCCMj
		// this draws flowers. Suit 0 and unknown suits keep base 0.
		if ( (cp.second == '\0') && (cp.first == '\0') )bnor = false;
		if ( bnor )
		{
			//按花色偏移到图片序号
			switch ( cp.second )
			{
				case '\1':base = 9;
					break;
				case '\2':base = 18;
					break;
				case '\3':base = 27;
					break;
				case '\4':base = 34;
					break;
			}
			page = base + (cp.first-1);

		}
		// Skips pages outside 0 to 41, such as ranks that run past the image set.
		if ( page >= 0 && page < 42 )
		{
			Utils.JoyDraw(dc,tileBitmaps[page],lef,top,null);
		}
	}


	/**
	 * Draws a non-negative score with digit images from (lef, top) rightwards, skipping leading
	 * zeros; a negative value is drawn as yellow text instead.
	 */
	public void DrawNum ( Canvas dc,int n,int lef,int top )
	{
		if ( n < 0 )
		{
			Paint textPaint = new Paint();
			textPaint.setTextSize(Utils.changePix_Y(22));
			textPaint.setAntiAlias(true);

			textPaint.setColor(0xFFFFFF00);
			dc.drawText(Integer.toString(n), lef, top + Utils.changePix_Y(20),
				textPaint);

			return;
		}

		int i, t;
		int[] digitNumbers = new int[10];

		for ( i = 0; i < 10; i++ )
			digitNumbers[i] = 0;


		// Only six digits are drawn: a value of 1,000,000 or more draws nothing.
		if(n >= 1000000)
		{
			return;
		}

		// Splits n into six decimal digits, highest first. Example: 10500 gives the digits
		// 0,1,0,5,0,0 from the top, which are drawn as 1,0,5,0,0 at k=0 to 4.
		digitNumbers[5] = n/100000;
		n = n-digitNumbers[5]*100000;
		digitNumbers[4] = n/10000;
		n = n-digitNumbers[4]*10000;
		digitNumbers[3] = n/1000;
		n = n-digitNumbers[3]*1000;
		digitNumbers[2] = n/100;
		n = n-digitNumbers[2]*100;
		digitNumbers[1] = n/10;
		n = n-digitNumbers[1]*10;
		digitNumbers[0] = n%10;



		//跳过前导零,个位总是画出
		int k=0;
		for ( i = 5; i >= 0; i-- )
		{
			t = digitNumbers[i];

			if ( t < 0 || t > 9 )continue;
			// Once a nonzero digit has been drawn, every following digit is drawn, and the units
			// digit is drawn even for 0.
			if ( k > 0 || t > 0 || i == 0 )
			{
				Utils.JoyDraw(dc,digitBitmaps[t],lef+digitBitmaps[0].getWidth()*k,top,null);

				k++;
			}
		}
	}


	/**
	 * Overlay image from the table_18 resource, drawn near the table centre in onDraw and recycled
	 * in destroyBitmap.
	 */
	Bitmap bitmap;


	int[] allcards;


	/**
	 * While a touch drag is active, redraws the selected tile one tile height above its slot,
	 * using the same row start as ChooseMj. Index CardNum means the drawn tile at the right edge.
	 */
	public void DrawPSSelect(Canvas canvas) {
		// 牌坐标
		int x, y;
		if (nWidth >= 800) {
			x = changePix_X(800) - mjwidth * game.players[0].CardNum - mjwidth
					- changePix_X(20);
			// After a win the row is right-aligned with no slot or margin for a drawn tile.
			if (game.players[0].bhu) {
				x = nAllLeft + (changePix_X(800) - mjwidth * (game.players[0].CardNum));
			}
			y = changePix_Y(480) - mjheight + 0;
			for (int i = 0; i < game.players[0].CardNum; i++) {
				// If no drag is active, the method returns on the first tile. With an empty hand
				// the loop never runs and only the drawn-tile check below applies.
				if (!autoPlay) {
					return;
				}
				if (game.players[0].SelectIndex == i) {
					DrawMj(canvas, game.players[0].Mj[i], x + mjwidth * i, y
							- mjheight, 0);
				}
			}
			if (game.players[0].bHand && autoPlay && game.players[0].SelectIndex == game.players[0].CardNum) {
				DrawMj(canvas, game.players[0].HandMj, changePix_X(800) - mjwidth + 0,
						y - mjheight, 0);
			}
		} else {
			x = nAllLeft + 480 - mjwidth * game.players[0].CardNum - mjwidth
					- 10;
			if (game.players[0].bhu) {
				x = nAllLeft + (480 - mjwidth * (game.players[0].CardNum));
			}

			y = nAllTop + (320 - mjheight);

			for (int i = 0; i < game.players[0].CardNum; i++) {
				if (!autoPlay) {
					return;
				}
				if (game.players[0].SelectIndex == i) {
					DrawMj(canvas, game.players[0].Mj[i], x + mjwidth * i, y
							- mjheight, 0);
				}
			}
			if (game.players[0].bHand && autoPlay && game.players[0].SelectIndex == game.players[0].CardNum) {
				DrawMj(canvas, game.players[0].HandMj,
						nAllLeft + (480 - mjwidth), y - mjheight,
						0);
			}
		}
	}


	/**
	 * Shows each seat's latest discard at a seat-specific scaled spot, using the large face-up
	 * images; seats without bDrawPlay show nothing.
	 */
	public void DrawPlayCurrMj(Canvas canvas) {

		int nCurrMjX = changePix_X(370, nWidth);
		int nCurrMjY = changePix_Y(280, nHeight);

		int nRMjX = changePix_X(615, nWidth);
		int nRMjY = changePix_Y(150, nHeight);

		int nOMjX = changePix_X(370, nWidth);
		int nOMjY = changePix_Y(88, nHeight);

		int nLMjX = changePix_X(130, nWidth);
		int nLMjY = changePix_Y(150, nHeight);

		for (int i = 0; i < 4; i++) {
			if (game.players[i].bDrawPlay) {
				switch (i) {
				case 0:
					DrawMj(canvas, game.players[i].PlayedMj, nCurrMjX, nCurrMjY, 0);
					break;
				case 1:
					DrawMj(canvas, game.players[i].PlayedMj, nRMjX, nRMjY, 0);
					break;
				case 2:
					DrawMj(canvas, game.players[i].PlayedMj, nOMjX, nOMjY, 0);
					break;
				case 3:
					DrawMj(canvas, game.players[i].PlayedMj, nLMjX, nLMjY, 0);
					break;
				}

			}
		}
	}


	/**
	 * Same as DrawPlayCurrMj, with fixed pixel spots offset by nAllLeft and nAllTop.
	 */
	public void DrawPlayCurrMjH(Canvas canvas) {

		for (int i = 0; i < 4; i++) {

			if (game.players[i].bDrawPlay) {
				switch (i) {
				case 0:
					// 自己
					DrawMj(canvas, game.players[i].PlayedMj, nAllLeft + 450, nAllTop
							+ 372, 0);
					break;
				case 1:
					// 右家
					DrawMj(canvas, game.players[i].PlayedMj, nAllLeft + 770, nAllTop
							+ 205, 0);
					break;
				case 2:
					// 对家
					DrawMj(canvas, game.players[i].PlayedMj, nAllLeft + 450, nAllTop
							+ 90 + 30, 0);
					break;
				case 3:
					// 左家
					DrawMj(canvas, game.players[i].PlayedMj, nAllLeft + 150, nAllTop
							+ 205, 0);
					break;
				}

			}
		}
	}


	/**
	 * Compact fixed-pixel spots for a small table.
	 */
	public void DrawPlayCurrMjM(Canvas canvas) {

		for (int i = 0; i < 4; i++) {

			if (game.players[i].bDrawPlay) {
				switch (i) {
				case 0:
					// 自己
					DrawMj(canvas, game.players[i].PlayedMj, nAllLeft + 220, nAllTop
							+ 180, 0);
					break;
				case 1:
					// 右家
					DrawMj(canvas, game.players[i].PlayedMj, nAllLeft + 370, nAllTop
							+ 105, 0);
					break;
				case 2:
					// 对家
					DrawMj(canvas, game.players[i].PlayedMj, nAllLeft + 220, nAllTop
							+ 30 + 30, 0);
					break;
				case 3:
					// 左家
					DrawMj(canvas, game.players[i].PlayedMj, nAllLeft + 70, nAllTop
							+ 105, 0);
					break;
				}

			}
		}
	}


	// 显示平板
	public void DrawPlayCurrMjPad(Canvas canvas) {

		// Fixed-pixel spots for the Pad layout.
		for (int i = 0; i < 4; i++) {

			if (game.players[i].bDrawPlay) {
				switch (i) {
				case 0:
					// 自己
					DrawMj(canvas, game.players[i].PlayedMj, nAllLeft + 600, nAllTop
							+ 450, 0);
					break;
				case 1:
					// 右家
					DrawMj(canvas, game.players[i].PlayedMj, nAllLeft + 1000, nAllTop
							+ 250, 0);
					break;
				case 2:
					// 对家
					DrawMj(canvas, game.players[i].PlayedMj, nAllLeft + 590, nAllTop
							+ 100 + 30, 0);
					break;
				case 3:
					// 左家
					DrawMj(canvas, game.players[i].PlayedMj, nAllLeft + 190, nAllTop
							+ 280, 0);
					break;
				}

			}
		}
	}


	// 绘制积分面板
	public void DrawScore(Canvas canvas) {
		// Settlement panel, shown only when the round has ended and GetGameInfo has marked it
		// settled. Makes the restart button visible, then draws either the no-winner image or a
		// four-row score table.
		if (game.state != 2)
			return;
		if (!game.settled) return;

		// Set here on every frame because GetGameInfo hides button 5 on each parse.
		buttons.GetButton(5).Visibled = true;

		Paint paint = new Paint();
		paint.setColor(Color.WHITE);
		paint.setTextSize(changePix_Y(24));
		paint.setAntiAlias(true);

        //设置粗体
        Typeface font = Typeface.create(Typeface.SANS_SERIF,Typeface.BOLD);
        paint.setTypeface(font);

		// The last seat with bhu set becomes the winner; -1 means nobody won.
		int winPlayer = -1;
		for (int i = 0; i < 4; i++)
		{
			if (game.players[i].bhu )
			{
				winPlayer = i;
			}
		}

		if (winPlayer == -1)
		{
			Utils.JoyDraw(canvas, cursorBitmap, 0, Utils.changePix_Y(190),
					null);
			return;
		}
		else
		{
			Utils.JoyDraw(canvas, cheerBitmap,
					changePix_X(130), changePix_Y(60), null);

			paint.setColor(Color.WHITE);

			for (int i = 0; i < 4; i++) {
				int y = 0;
				switch (i) {
				case 0:
					y = changePix_Y(200,nHeight);
					break;
				case 1:
					y = changePix_Y(255,nHeight);
					break;
				case 2:
					y = changePix_Y(308,nHeight);
					break;
				case 3:
					y = changePix_Y(360,nHeight);
					break;
				}
				y = y +changePix_Y(20, nHeight);

				// The marker goes beside the row of the seat whose turn it is.
				if (i == game.turn) {
					Utils.JoyDraw(
							canvas,
							currPlayerMark,
							changePix_X(140, nWidth) + 0,
							y - changePix_Y(20, nHeight), null);
				}
				// Seat 0 gets a fixed label; the other seats get their character names.
				if (i == 0)
					canvas.drawText("我", changePix_X(180, nWidth) + 0,
							y, paint);
				else
					canvas.drawText(RoleName[engine.randomIds[i]],
                            changePix_X(180) + 0,
							y, paint);

				// Columns: totalScore, huScore, currscore minus huScore, and currscore. Example:
				// currscore 24 with huScore 16 shows 8 in the third column.
				canvas.drawText(Integer.toString(game.players[i].totalScore),
						changePix_X(320) + 0,
						y, paint);
				canvas.drawText(Integer.toString(game.players[i].huScore),
						changePix_X(390) + 0, y, paint);
				canvas.drawText(Integer.toString(game.players[i].currscore
						- game.players[i].huScore), changePix_X(473) + 0,
						y, paint);

				canvas.drawText(Integer.toString(game.players[i].currscore),
						changePix_X(565) + 0, y, paint);
			}

			// Message 21 goes to the engine's handler once; drawSezi re-arms the flag for the next
			// round.
			if(pendingScoreMsg){
				pendingScoreMsg=false;
				engine.handler.sendEmptyMessage(21);
			}
		}
	}


	// 绘制积分面板
	public void DrawScoreH(Canvas canvas) {

		// Larger settlement panel centred on an 800x480 area: the winner's fan count, names and
		// scores, the winning tile, the winning hand and a paged fan list. It returns early for
		// any state other than 2 but, unlike DrawScore, does not check settled.
		if (game.state != 2)
			return;

		// Centres the panel: on 960x640, currY is (640-480)/2=80 and currX is 80, plus the current
		// offsets.
		int currY = (engine.screenHeight - 480) / 2;

		currY = currY + nAllTop;

		int currX = (engine.screenWidth - 800) / 2;
		currX = currX + nAllLeft;

		Paint paint = new Paint();
		paint.setColor(Color.WHITE);
		paint.setTextSize(22);
		paint.setAntiAlias(true);

		int winPlayer =  -1;
		for (int i = 0; i < 4; i++)
		{
			if (game.players[i].bhu )
				winPlayer = i;
		}

		if (winPlayer == -1)
		{
			Utils.JoyDraw(canvas, cursorBitmap, currX,
					currY, null);
			return;
		}
		else
		{
			Utils.JoyDraw(canvas, cheerBitmap, currX, currY,
					null);

			canvas.drawText(Integer.toString(game.players[winPlayer].fan),
					currX + 112, currY + 460, paint);

			paint.setColor(Color.WHITE);

			for (int i = 0; i < 4; i++) {
				int y = 0;
				switch (i) {
				case 0:
					y = currY + 216;
					break;
				case 1:
					y = currY + 252;
					break;
				case 2:
					y = currY + 290;
					break;
				case 3:
					y = currY + 324;
					break;
				}
				y = y + 20;

				String name="我";
				// When logged in, names come from the engine's playerNames; offline, from RoleName
				// by character id.
				if (i != 0) {
					name = engine.loggedIn ? engine.playerNames[i] : RoleName[engine.randomIds[i]];
				}

				canvas.drawText(name,
                        currX + 370,
						y, paint);

				canvas.drawText(Integer.toString(game.players[i].currscore),
						currX + 570, y, paint);
			}

			Player p = game.players[winPlayer];

			// The winning tile goes at the panel's top right.
			DrawCCMj(canvas, p.winMj, currX + 567,
					currY + 28, 0);

			int nMjStartX = currX + 45;
			int nMjStartY = currY + 96;

			// maxGetNum 0 means the hand is drawn as melds plus loose tiles; otherwise the melds
			// are followed by the engine's grouped tiles in m_MaxGetMj.
			if (p.maxGetNum == 0) {
				for (int i = 0; i < p.gMjNum; i++) {
					// 杠牌前3张平放，第4张叠放在上面
					if (p.gMj[i].gangType <= 3) {

						// A meld with gangType up to 3 draws that many tiles flat; type 4 draws
						// three flat and the fourth raised 12 pixels over the middle one.
						for (int j = 0; j < p.gMj[i].gangType; j++) {
							DrawCCMj(canvas, p.gMj[i].pengMj[j],
									nMjStartX, nMjStartY, 0);
							nMjStartX += bottomDiscBitmaps[0].getWidth();
						}
					} else {
						for (int j = 0; j < 3; j++) {

							DrawCCMj(canvas, p.gMj[i].pengMj[j],
									nMjStartX, nMjStartY, 0);
							nMjStartX += bottomDiscBitmaps[0].getWidth();
						}

						// After three increments x is three widths on, so subtracting two widths
						// lands on the second tile: with width 30 and a start at 45, x reaches 135
						// and the fourth tile goes at 75.
						DrawCCMj(canvas, p.gMj[i].pengMj[3], nMjStartX
								- 2 * (bottomDiscBitmaps[0].getWidth()),
								nMjStartY - 12, 0);

					}

					// 碰，杠直接和手牌分开一个空格
					nMjStartX += 3;
				}
				for (int i = 0; i < p.CardNum; i++) {
					DrawCCMj(canvas, p.Mj[i], nMjStartX, nMjStartY, 0);
					nMjStartX += bottomDiscBitmaps[0].getWidth();
				}

			} else {
				for (int i = 0; i < p.gMjNum; i++) {
					// 杠牌前3张平放，第4张叠放在上面
					if (p.gMj[i].gangType <= 3) {

						for (int j = 0; j < p.gMj[i].gangType; j++) {
							DrawCCMj(canvas, p.gMj[i].pengMj[j],
									nMjStartX, nMjStartY, 0);
							nMjStartX += bottomDiscBitmaps[0].getWidth();
						}
					} else {
						for (int j = 0; j < 3; j++) {

							DrawCCMj(canvas, p.gMj[i].pengMj[j],
									nMjStartX, nMjStartY, 0);
							nMjStartX += bottomDiscBitmaps[0].getWidth();
						}

						DrawCCMj(canvas, p.gMj[i].pengMj[3], nMjStartX
								- 2 * (bottomDiscBitmaps[0].getWidth()),
								nMjStartY - 12, 0);

					}

					// 碰，杠直接和手牌分开一个空格
					nMjStartX += 3;
				}
				// The grouped tiles use the same meld drawing, with each group followed by a
				// 3-pixel gap.
				for (int i = 0; i < p.maxGetNum; i++) {

					if (p.m_MaxGetMj[i].gangType <= 3) {
						for (int j = 0; j < p.m_MaxGetMj[i].gangType; j++) {

							DrawCCMj(canvas, p.m_MaxGetMj[i].pengMj[j],
									nMjStartX, nMjStartY, 0);
							nMjStartX += bottomDiscBitmaps[0].getWidth();
						}
					} else {

						for (int j = 0; j < p.m_MaxGetMj[i].gangType; j++) {

							DrawCCMj(canvas, p.m_MaxGetMj[i].pengMj[j],
									nMjStartX, nMjStartY, 0);
							nMjStartX += bottomDiscBitmaps[0].getWidth();
						}

						DrawCCMj(canvas, p.m_MaxGetMj[i].pengMj[3], nMjStartX
								- 2 * (bottomDiscBitmaps[0].getWidth()),
								nMjStartY - 12, 0);

					}

					// 碰，杠直接和手牌分开一个空格
					nMjStartX += 3;
				}

			}

			// Sets flag 81 when the winner drew any flowers.
			if (p.m_nBuhua > 0)
				p.fanFlags[81] = true; // 81是补花的番

			fanCount = 0;
			colOffset = 0;

			int fanY = currY + 156 + 30;

			// Lists set flags among 0 to 17, 25 pixels apart: the first pageIndex set flags are
			// skipped and at most dealCount are shown. With pageIndex 0 and dealCount 10, the
			// eleventh set flag makes colOffset 11 and ends the list.
			for (int i = 0; i <= 17; i++) {
				if (p.fanFlags[i]) {
					fanCount++;
					if (fanCount <= pageIndex)
						continue;
					colOffset++;
					if (colOffset >= dealCount+1)
						break;
					canvas.drawText(FanName[i], currX + 60, fanY,
							paint);
					// 各番种对应的番数
					int pos = i <= 7 ? 88
							: i <= 13 ? 64
							: i <= 15 ? 48
							: i <= 18 ? 32
							: i <= 27 ? 24
							: i <= 33 ? 16
							: i <= 38 ? 12
							: i <= 47 ? 8
							: i <= 54 ? 6
							: i <= 58 ? 4
							: i <= 68 ? 2 : 1;
					// Within 0 to 17, only the first four bands of the value ladder apply: 0 to 7
					// give 88, 8 to 13 give 64, 14 and 15 give 48, and 16 and 17 give 32. Case 81
					// would use the flower count.
					switch (i) {
					case 81:
						pos = p.m_nBuhua;
						break;
					}

					canvas.drawText(Integer.toString(pos), currX + 190,
							fanY, paint);

					fanY = fanY + 25;

				}
			}

			// Same one-time message 21 as in DrawScore.
			if(pendingScoreMsg){
				pendingScoreMsg=false;
				engine.handler.sendEmptyMessage(21);
			}
		}

	}


	/**
	 * Draws each seat's total score on its plaque and, when a special tile is in use and the
	 * minimum fan is 0, that tile. Zeroes nAllLeft and nAllTop on every call, which affects every
	 * method drawn after it.
	 */
	public void DrawText(Canvas canvas) {
		nAllLeft = 0;
		nAllTop = 0;

		Utils.JoyDraw(canvas, cardBackBitmap,
				nAllLeft + Utils.changePix_X(622), nAllTop
						+ Utils.changePix_Y(356), null);
		DrawNum(canvas, game.players[0].totalScore, nAllLeft + Utils.changePix_X(672),
				nAllTop + Utils.changePix_Y(361));

		Utils.JoyDraw(canvas, cardBackBitmap,
				nAllLeft + Utils.changePix_X(600), nAllTop
						+ Utils.changePix_Y(47), null);
		DrawNum(canvas, game.players[2].totalScore, nAllLeft + Utils.changePix_X(650),
				nAllTop + Utils.changePix_Y(52));

		Utils.JoyDraw(canvas, cardBackBitmap,
				nAllLeft + Utils.changePix_X(728), nAllTop
						+ Utils.changePix_Y(215), null);
		DrawNum(canvas, game.players[1].totalScore, nAllLeft + +Utils.changePix_X(778),
				nAllTop + Utils.changePix_Y(220));

		Utils.JoyDraw(canvas, cardBackBitmap, nAllLeft + 0, nAllTop
				+ Utils.changePix_Y(215), null);
		DrawNum(canvas, game.players[3].totalScore, nAllLeft + 0 + Utils.changePix_X(50),
				nAllTop + Utils.changePix_Y(220));
		// Table of 22 design positions; only entries 9 and 10 are read below, and they are scaled
		// when the width is at least 800.
		int nMaxPos = 22;

		int[][] pos = new int[nMaxPos][2];

		// 自己
		pos[0][0] = 622;
		pos[0][1] = 366;
		pos[1][0] = 658;
		pos[1][1] = 371;

		// 对家
		pos[2][0] = 600;
		pos[2][1] = 47;
		pos[3][0] = 636;
		pos[3][1] = 52;

		// 右家
		pos[4][0] = 728;
		pos[4][1] = 215;
		pos[5][0] = 764;
		pos[5][1] = 220;

		// 左家
		pos[6][0] = 0;
		pos[6][1] = 215;
		pos[7][0] = 36;
		pos[7][1] = 220;

		// 财神
		pos[8][0] = 695;
		pos[8][1] = 254;
		pos[9][0] = 720;
		pos[9][1] = 281;
		pos[10][0] = 755;
		pos[10][1] = 288;

		pos[11][0] = 695;
		pos[11][1] = 254;

		pos[12][0] = 544;
		pos[12][1] = 361;
		pos[13][0] = 592;
		pos[13][1] = 366;

		pos[14][0] = 720;
		pos[14][1] = 68;
		pos[15][0] = 768;
		pos[15][1] = 73;

		pos[16][0] = 580;
		pos[16][1] = 75;
		pos[17][0] = 628;
		pos[17][1] = 80;

		pos[18][0] = 0;
		pos[18][1] = 75;
		pos[19][0] = 48;
		pos[19][1] = 80;

		pos[20][0] = 0;
		pos[20][1] = 248;
		pos[21][0] = 43;
		pos[21][1] = 280;

		// The table is local, so scaling in place affects only this call.
		if (nWidth >= 800) {
			for (int i = 0; i < nMaxPos; ++i)
				for (int j = 0; j < 2; ++j) {
					if (j == 0)
						pos[i][j] = changePix_X(pos[i][j], nWidth);
					else
						pos[i][j] = changePix_Y(pos[i][j], nHeight);
				}
		}

		// The special tile itself is drawn only during play or after settlement.
		if (game.m_nMiniFan == 0 && game.g_bUseCaiShen) {
			Utils.JoyDraw(canvas, backgroundBitmap, pos[9][0], pos[9][1], null);
			if (game.state == 1 || game.state == 2)
				DrawCCMj(canvas, game.m_CaiShen, pos[10][0], pos[10][1], 0);
		}

	}


	// 绘制听牌标记
	public void DrawTing(Canvas canvas) {

		// Draws the ting frame at a scaled design spot for each seat with bting set.
		int nTingYMe = changePix_X(744, nWidth);
		int nTingYMe1 = changePix_Y(340, nHeight);

		int nTingOppo = changePix_X(296, nWidth);
		int nTingOppo1 = changePix_Y(106, nHeight);

		int nTingRightX = changePix_X(624, nWidth);
		int nTingRightY = changePix_Y(117, nHeight);

		int nTingLeftX = changePix_X(140, nWidth);
		int nTingLeftY = changePix_Y(117, nHeight);

		// 自己
		if (game.players[0].bting)
			Utils.JoyDraw(canvas, frameBitmap, nTingYMe, nTingYMe1, null);
		// 对家
		if (game.players[2].bting)
			Utils.JoyDraw(canvas, frameBitmap, nTingOppo, nTingOppo1, null);

		// 右家
		if (game.players[1].bting)
			Utils.JoyDraw(canvas, frameBitmap, nTingRightX, nTingRightY, null);
		// 左家
		if (game.players[3].bting)
			Utils.JoyDraw(canvas, frameBitmap, nTingLeftX, nTingLeftY, null);
	}


	/**
	 * Fixed-pixel ting frames for the compact layout.
	 */
	public void DrawTingM(Canvas canvas) {

		// 4个提示框放在相应的位置

		// 自己
		if (game.players[0].bting)
			Utils.JoyDraw(canvas, frameBitmap, nAllLeft + 444, nAllTop
					+ 247, null);
		// 对家
		if (game.players[2].bting)
			Utils.JoyDraw(canvas, frameBitmap, nAllLeft + 134, nAllTop
					+ 75, null);

		// 右家
		if (game.players[1].bting)
			Utils.JoyDraw(canvas, frameBitmap, nAllLeft + 400, nAllTop
					+ 100, null);
		// 左家
		if (game.players[3].bting)
			Utils.JoyDraw(canvas, frameBitmap, nAllLeft + 93, nAllTop
					+ 100, null);
	}

	
	/**
	 * Picks one of two Utils decoders, depending on whether the app's screen is exactly 1280x720.
	 * Every image loaded in InitBitmap, except the table and the button images, goes through here.
	 */
	public Bitmap From1280(Resources res,int id)
	{
		if(MelsaliaApplication.getInstance().screenWidth == 1280 && MelsaliaApplication.getInstance().screenHeight == 720)
		{
			return Utils.decodeBgResource123(res, id);
		}
		else
		return Utils.decode1280x(res, id);
	}

	
	//获取当前选择的牌
	public int GetChoose(int ax, int ay) {
		// 获得手牌起始位置
		int rawLeft = 0
				+ changePix_X_1280(1280)
				- mjwidth
				* game.players[0].CardNum
				- mjwidth
				- changePix_X_1280(34);
		// Returns the hand index under (ax, ay), CardNum for the drawn tile, or -1. The row start
		// uses a 1280x720 design with a 34-unit margin, as in DrawFlatPS, while the drawn-tile
		// zone is the last mjwidth pixels before the scaled 800-unit right edge.
		int rawTop = changePix_Y_1280(720) - mjheight - changePix_Y_1280(10);	
		
		if(ax < rawLeft) return -1;//不在最左

		
		if(ay < rawTop || ay > rawTop + mjheight) return -1;//不在最上下
		
		//不在范围
		if(ax > rawLeft + mjwidth * game.players[0].CardNum) 
		{
			// Example at 1280x720 with width 89 and 13 tiles: rawLeft is 0, an x above 1157 up to
			// 1190 returns -1, and 1191 to 1280 returns 13 if that tile is enabled.
			if(game.players[0].bHand)
			{
				rawLeft =  0 +  changePix_X(800) - mjwidth;
	
				if(ax  < rawLeft || ax > 0 + changePix_X(800)) return -1;
				
				
				if(!game.players[0].m_bEnabled[game.players[0].CardNum]) return -1;
				
				return game.players[0].CardNum;
			}
			else
			return -1;
		}
		else
		{
			// An x of 200 gives slot 200/89=2; a disabled slot returns -1.
			int Choose = (ax - rawLeft) / mjwidth;
			
			if(!game.players[0].m_bEnabled[Choose]) return -1;
			
			return Choose;
		}
	}

	
	/**
	 * Parses the engine snapshot into game, the players and the button flags. It is synchronized
	 * so that two callers cannot interleave writes to the shared model. Fields are read strictly
	 * in sequence, so a single misplaced read shifts every later value.
	 */
	public synchronized void GetGameInfo()
	{
		engine.hngetgameinfo(gameData); // 获得游戏消息

		int dest = 0;

		// Header layout: offset 0 is the state, 1 to 72 the wall counts, 73 the hand-open flag, 74
		// the minimum fan, 75 the special-tile flag, and 76 and 77 the special tile.
		this.game.state = gameData[dest++];// 游戏状态
		
		// On settlement, the restart button is hidden, settled is set and the scores are re-read;
		// DrawScore shows the button again.
		if(this.game.state == 2) 
		{
			this.buttons.GetButton(5).Visibled = false;
			this.game.settled = true;
			this.GetPlayerScore();
		}
		// 当前桌面包含的牌 72个
		for (int i = 0; i < 72; i++) {
			// Wall state: 72 entries, one char each.
			this.game.tiles[i] = gameData[dest++];
		}

		if (gameData[dest++] == 1) {
			this.game.bOpen = true;
		} else {
			this.game.bOpen = false;
		}

		// The minimum fan count; DrawText shows the special tile only when it is 0.
		this.game.m_nMiniFan = (int) gameData[dest++];// 最小起胡番数

		// 是否使用财神
		if (gameData[dest++] == 1) {
			this.game.g_bUseCaiShen = true;
		} else {
			this.game.g_bUseCaiShen = false;
		}
		// 财神
		this.game.m_CaiShen.first = (char) gameData[dest++];
		// The special tile is read rank first, then suit, the reverse of every other pair in the
		// buffer.
		this.game.m_CaiShen.second = (char) gameData[dest++];

		// 玩家数据从固定位置100开始
		dest = 100;
		// Player records start at the fixed offset 100 and follow one another with no padding. A
		// record with 13 tiles and no melds, discards or groups takes 63 chars.
		for (int i = 0; i < 4; i++) {
			Player player = this.game.players[i];
			// 手牌
			player.CardNum = (char) gameData[dest++];
			// Hand tiles are stored as pairs, suit first, then rank.
			for (int j = 0; j < player.CardNum; j++) {
				player.Mj[j].second = (char) gameData[dest++];
				player.Mj[j].first = (char) gameData[dest++];
			}

			// 手张

			if (gameData[dest++] == 1) {
				player.bHand = true;
			} else {
				player.bHand = false;
			}
			player.HandMj.second = (char) gameData[dest++];
			player.HandMj.first = (char) gameData[dest++];
			// 吃碰杠牌
			player.gMjNum = (char) gameData[dest++];
			// Each meld takes 22 chars: its type and a colour flag, then four slots, each holding
			// a suit, a rank, a colour and a second suit-rank pair.
			for (int j = 0; j < player.gMjNum; j++) {
				player.gMj[j].gangType = gameData[dest++];
				player.gMj[j].sameColor = gameData[dest++];
				for (int k = 0; k < 4; k++) {
					// 给吃碰杠牌信息
					player.gMj[j].pengMj[k].second = (char) gameData[dest++];
					player.gMj[j].pengMj[k].first = (char) gameData[dest++];
					player.gMj[j].colors[k] = (char) gameData[dest++];
					player.gMj[j].gangMj[k].second = (char) gameData[dest++];
					player.gMj[j].gangMj[k].first = (char) gameData[dest++];
				}
			}

			// 弃牌
			player.GivedMjNum = (char) gameData[dest++];
			for (int j = 0; j < player.GivedMjNum; j++) {
				player.GivedMj[j].second = (char) gameData[dest++];
				player.GivedMj[j].first = (char) gameData[dest++];
			}
			// 出牌
			if (gameData[dest++] == 1) {
				// bDrawPlay and PlayedMj drive the centre discard drawing and the discard
				// announcement in playActionSounds.
				player.bDrawPlay = true;
			} else {
				player.bDrawPlay = false;
			}
			player.PlayedMj.second = (char) gameData[dest++];
			player.PlayedMj.first = (char) gameData[dest++];

			// 动作
			player.action = (char) gameData[dest++];
			// 跳过一个字段
			dest++;

			// 是否听
			player.bting = false;
			// 是否过胡
			if (gameData[dest++] == 1) {
				player.bPass = true;
			} else {
				player.bPass = false;
			}
			if (gameData[dest++] == 1) {
				player.bAutoPlay = true;
			} else {
				player.bAutoPlay = false;
			}
			// 是否允许

			for (int j = 0; j<= player.CardNum; j++) {
				// CardNum+1 flags: one for each hand tile and one more for the drawn tile at index
				// CardNum.
				if (gameData[dest++] == 1) {
					player.m_bEnabled[j] = true;
				} else {
					player.m_bEnabled[j] = false;
				}
			}

			// 胡牌类型和值
			if (gameData[dest++] == 1) {
				// Winning flag and tile; the score panels pick the last seat with this flag set.
				player.bhu = true;
			} else {
				player.bhu = false;
			}
			player.winMj.second = (char) gameData[dest++];
			player.winMj.first = (char) gameData[dest++];

			// Grouped winning tiles, in the same 22-char layout as melds.
			player.maxGetNum = gameData[dest++];
			for (int j = 0; j < player.maxGetNum; j++) {
				player.m_MaxGetMj[j].gangType = gameData[dest++];
				player.m_MaxGetMj[j].sameColor = gameData[dest++];
				for (int k = 0; k < 4; k++) {
					// 给吃碰杠牌信息
					player.m_MaxGetMj[j].pengMj[k].second = (char) gameData[dest++];
					player.m_MaxGetMj[j].pengMj[k].first = (char) gameData[dest++];
					player.m_MaxGetMj[j].colors[k] = (char) gameData[dest++];
					player.m_MaxGetMj[j].gangMj[k].second = (char) gameData[dest++];
					player.m_MaxGetMj[j].gangMj[k].first = (char) gameData[dest++];
				}
			}

			// Flower count, used by DrawScoreH for flag 81.
			player.m_nBuhua = (int) gameData[dest++];// 补花

			player.m_nQuanFeng = (int) gameData[dest++];// 圈风

			player.m_nMenFeng = (int) gameData[dest++];// 门风

			if (gameData[dest++] == 1) {
				player.bzimo = true;
			} else {
				player.bzimo = false;
			}// 是否自摸
			// Seat and rank end the record; the next player's data follows immediately.
			player.seat = (char) gameData[dest++];
			player.rank = (char) gameData[dest++];
		}
		// 如果要用财神
		if (this.game.g_bUseCaiShen) {
			// When a special tile is in use, copies of it in the local hand are marked not
			// playable, so ChooseMj and GetChoose refuse them.
			for (int j = 0; j < this.game.players[0].CardNum; j++) {
				if (this.game.players[0].Mj[j].second == this.game.m_CaiShen.second
						&& this.game.players[0].Mj[j].first == this.game.m_CaiShen.first) {
					this.game.players[0].m_bEnabled[j] = false;
				}
			}
			if (this.game.players[0].bHand) {
				if (this.game.players[0].Mj[this.game.players[0].CardNum].second == this.game.m_CaiShen.second
						&& this.game.players[0].Mj[this.game.players[0].CardNum].first == this.game.m_CaiShen.first) {
					this.game.players[0].m_bEnabled[this.game.players[0].CardNum] = false;
				}else if(this.game.players[0].HandMj.second == this.game.m_CaiShen.second
						&& this.game.players[0].HandMj.first == this.game.m_CaiShen.first)
				{
					this.game.players[0].m_bEnabled[this.game.players[0].CardNum] = false;
				}
			}
		}		
		// 按钮
		for (int i = 0; i <= 7; i++) {
			// Two flags per button, visible then enabled, for buttons 0 to 7, followed by five
			// more pairs for buttons 11 to 15.
			if (gameData[dest++] == 1) {
				this.buttons.GetButton(i).Visibled = true;
				
			} else {
				this.buttons.GetButton(i).Visibled = false;
			}
			if (gameData[dest++] == 1) {
				this.buttons.GetButton(i).Enabled = true;
			} else {
				this.buttons.GetButton(i).Enabled = false;
			}
		}
		for (int i = 0; i <= 4; i++) {
			if (gameData[dest++] == 1) {
				this.buttons.GetButton(i + 11).Visibled = true;
			} else {
				this.buttons.GetButton(i + 11).Visibled = false;
			}
			if (gameData[dest++] == 1) {
				this.buttons.GetButton(i + 11).Enabled = true;
			} else {
				this.buttons.GetButton(i + 11).Enabled = false;
			}
		}

		// Buttons 4 and 15 and the pass button are hidden regardless of the buffer.
		this.buttons.GetButton(4).Visibled = false;		

		this.buttons.GetButton(15).Visibled = false;
		this.passButton.Visibled = false;
		// 出牌编号

		this.game.CurrMjIndex = (char) gameData[dest++];
		// 骰子点数

		this.game.sezipoint[0] = (int) gameData[dest++];
		this.game.sezipoint[1] = (int) gameData[dest++];

		// 骰子动画

		this.game.seziAni = gameData[dest++];

		TLog.e("m_nSeziAni",String.valueOf(game.seziAni));
		// 当前回合

		this.game.turn = (char) gameData[dest++];

		// 庄家位置

		this.game.dealerSeat = (char) gameData[dest++];

		// 是否可以吃
		if (gameData[dest++] == 1) {
			this.game.g_bcouldchi = true;
		} else {
			this.game.g_bcouldchi = false;
		}
		// Buttons 6 and 5 are also hidden after every parse, overriding their buffer flags.
		this.buttons.GetButton(6).Visibled = false;
		this.buttons.GetButton(5).Visibled = false;
		
		TLog.e("end",String.valueOf(this.game.sezipoint[0]));
		
		TLog.e("end",String.valueOf(this.game));
		
		// 如果要用财神
		if (this.game.g_bUseCaiShen) {
			for (int j = 0; j < this.game.players[0].CardNum; j++) {
				if (this.game.players[0].Mj[j].second == this.game.m_CaiShen.second
						&& this.game.players[0].Mj[j].first == this.game.m_CaiShen.first) {
					this.game.players[0].m_bEnabled[j] = false;
				}
			}
			if (this.game.players[0].bHand) {
				if (this.game.players[0].Mj[this.game.players[0].CardNum].second == this.game.m_CaiShen.second
						&& this.game.players[0].Mj[this.game.players[0].CardNum].first == this.game.m_CaiShen.first) {
					this.game.players[0].m_bEnabled[this.game.players[0].CardNum] = false;
				}else if(this.game.players[0].HandMj.second == this.game.m_CaiShen.second
						&& this.game.players[0].HandMj.first == this.game.m_CaiShen.first)
				{
					this.game.players[0].m_bEnabled[this.game.players[0].CardNum] = false;
				}
			}
		}		
		// When cancel is visible, the action buttons are packed right to left: cancel at 680, then
		// each enabled one of buttons 0, 1 and 2 a further 75 units left. With only buttons 0 and
		// 2 enabled, they land at 605 and 530.
		if(this.buttons.GetButton(3).Visibled)
		{
			this.buttons.SetButtonPos(3,changePix_X(680), changePix_Y(300));
			int count = 1;
			if(this.buttons.GetButton(0).Enabled)
			{
				this.buttons.SetButtonPos(0,changePix_X(680  - count*75),changePix_Y(300));
				count++;
			}
			if(this.buttons.GetButton(1).Enabled)
			{
				this.buttons.SetButtonPos(1,changePix_X(680 - count*75),changePix_Y(300));
				count++;
			}
			if(this.buttons.GetButton(2).Enabled)
			{
				this.buttons.SetButtonPos(2,changePix_X(680 - count*75),changePix_Y(300));
			}			
		}
	}

	
	/**
	 * Reads four ints per seat from the engine (current score, fan, score and total), 16 values in
	 * all.
	 */
	public void GetPlayerScore()
	{
		int[] gameData = new int[600];

		this.engine.hngetgamepalyerscore(gameData); // 获得游戏消息

		int dest = 0;	
		
		for(int i = 0; i < 4; i++)
		{
			this.game.players[i].currscore = gameData[dest++];
			this.game.players[i].fan = gameData[dest++];
			this.game.players[i].score = gameData[dest++];
			this.game.players[i].totalScore = gameData[dest++];
			
		}
		// Logs the first value past the 16 that were read.
		TLog.e("score_end",String.valueOf(gameData[16]));
	}

    /**
     * Alias for button 1, which is created from the btgang resource.
     */
    BitButton chowButton;

    /**
     * Alias for button 4, which is created from the btchupai resource.
     */
    BitButton discardButton;


    /**
     *	初始化游戏所用的全部按钮与位图资源
     */
    public void InitBitmap() {
        // The game sounds are set up before any image is loaded.
        MelsaliaApplication.getInstance().inithnGameSound();
        //四个座位的动作提示位置：下、右、上、左
        actionPositions = new IntPairOne[4];
        for(int i=0;i<4;i++)
            actionPositions[i] = new IntPairOne();
        // Initial mark positions; DrawFlatAction recomputes them on every frame.
        actionPositions[0].first = this.nAllLeft + 370;
        actionPositions[0].second = this.nAllTop + 280;
        actionPositions[1].first = this.nAllLeft + 615;
        actionPositions[1].second = this.nAllTop + 150;
        actionPositions[2].first = this.nAllLeft + 370;
        actionPositions[2].second = this.nAllTop + 75;
        actionPositions[3].first = this.nAllLeft + 130;
        actionPositions[3].second = this.nAllTop + 150;

        // handBitmaps holds the dice animation frames, not tiles.
        handBitmaps = new Bitmap[10];
        diceBitmaps = new Bitmap[6];

        //初始化按钮位图
        buttons =  new BitButtonArray();
        // Creation order fixes each button's index: 0 btpeng, 1 btgang, 2 bthu, 3 btquxiao, 4
        // btchupai, 5 btstart, 6 btchi, 7 btting, 8 helpback, 9 soundopen, 10 soundclose, and 11
        // to 15 fan0h to fan4h. Buttons 8 to 10 use the 800 loader and the rest the 1280 loader.
        buttons.NewButton1280(getResources(), com.mahjong.nb.R.drawable.btpeng, "");
        buttons.NewButton1280(getResources(), com.mahjong.nb.R.drawable.btgang, "");
        buttons.NewButton1280(getResources(), com.mahjong.nb.R.drawable.bthu, "");
        buttons.NewButton1280(getResources(), com.mahjong.nb.R.drawable.btquxiao, "");
        buttons.NewButton1280(getResources(), com.mahjong.nb.R.drawable.btchupai, "");
        buttons.NewButton1280(getResources(), com.mahjong.nb.R.drawable.btstart, "");
        buttons.NewButton1280(getResources(), com.mahjong.nb.R.drawable.btchi, "");
        buttons.NewButton1280(getResources(), com.mahjong.nb.R.drawable.btting, "");
        buttons.NewButton800(getResources(), com.mahjong.nb.R.drawable.helpback, "");
        buttons.NewButton800(getResources(), com.mahjong.nb.R.drawable.soundopen, "");
        buttons.NewButton800(getResources(), com.mahjong.nb.R.drawable.soundclose, "");
        buttons.NewButton1280(getResources(), com.mahjong.nb.R.drawable.fan0h, "");
        buttons.NewButton1280(getResources(), com.mahjong.nb.R.drawable.fan1h, "");
        buttons.NewButton1280(getResources(), com.mahjong.nb.R.drawable.fan2h, "");
        buttons.NewButton1280(getResources(), com.mahjong.nb.R.drawable.fan3h, "");
        buttons.NewButton1280(getResources(), com.mahjong.nb.R.drawable.fan4h, "");
        // Only one of the sound toggles, 9 or 10, is visible, matching engine.initialized.
        buttons.GetButton(7).Visibled = false;
        buttons.GetButton(8).Visibled = true;
        //声音开/关按钮二选一显示
        if(engine.initialized) {
            buttons.GetButton(9).Visibled = true;
            buttons.GetButton(10).Visibled = false;
        } else {
            buttons.GetButton(9).Visibled = false;
            buttons.GetButton(10).Visibled = true;
        }
        //取出各操作按钮
        pengButton 		 = buttons.GetButton(0);
        chowButton 		 = buttons.GetButton(1);
        drawButton 		 = buttons.GetButton(2);
        cancelButton 	 = buttons.GetButton(3);
        discardButton 	 = buttons.GetButton(4);
        chiButton 		 = buttons.GetButton(6);
        passButton 		 = buttons.GetButton(7);

        //方向箭头图片
        arrowBitmaps = new Bitmap[5];
        //默认隐藏操作按钮
        for(int i=0; i<5; i++)
            buttons.GetButton(i).Visibled = false;
        // The action and choice buttons start hidden until GetGameInfo reads their flags.
        for(int i=11; i<16; i++)
            buttons.GetButton(i).Visibled = false;
        chiButton.Visibled = false;
        passButton.Visibled= false;

        // These positions are replaced at the end of the constructor.
        buttons.SetButtonPos(3, changePix_X(170), changePix_Y(277));
        buttons.SetButtonPos(6, changePix_X(252), changePix_Y(277));
        buttons.SetButtonPos(0, changePix_X(330), changePix_Y(277));
        buttons.SetButtonPos(1, changePix_X(412), changePix_Y(277));
        buttons.SetButtonPos(7, changePix_X(479), changePix_Y(277));
        buttons.SetButtonPos(2, changePix_X(489), changePix_Y(277));
        buttons.SetButtonPos(5, changePix_X(600), changePix_Y(380));
        buttons.SetButtonPos(4, (changePix_X(800)-buttons.GetButton(4).bitButton.getWidth())/2, changePix_Y(329));
        //返回与声音按钮
        buttons.SetButtonPos(8, changePix_X(800) - buttons.GetButton(8).bitButton.getWidth() - 0, 0);
        buttons.SetButtonPos(9, changePix_X(800) - buttons.GetButton(8).bitButton.getWidth()*2 - changePix_X(10), 0);
        buttons.SetButtonPos(10, changePix_X(800) - buttons.GetButton(8).bitButton.getWidth()*2 -changePix_X(10), 0);
        buttons.SetButtonPos(11, changePix_X(200)	, changePix_Y(247));
        buttons.SetButtonPos(12, changePix_X(290)	, changePix_Y(247));
        buttons.SetButtonPos(13, changePix_X(380)	, changePix_Y(247));
        buttons.SetButtonPos(14, changePix_X(470)	, changePix_Y(247));
        buttons.SetButtonPos(15, changePix_X(560)	, changePix_Y(247));

        // Ten throw frames, indexed directly by seziAni values 0 to 9 in drawSezi.
        handBitmaps[0] = From1280(getResources(), com.mahjong.nb.R.drawable.seziani1_800);
        handBitmaps[1] = From1280(getResources(), com.mahjong.nb.R.drawable.seziani2_800);
        handBitmaps[2] = From1280(getResources(), com.mahjong.nb.R.drawable.seziani3_800);
        handBitmaps[3] = From1280(getResources(), com.mahjong.nb.R.drawable.seziani4_800);
        handBitmaps[4] = From1280(getResources(), com.mahjong.nb.R.drawable.seziani5_800);
        handBitmaps[5] = From1280(getResources(), com.mahjong.nb.R.drawable.seziani6_800);
        handBitmaps[6] = From1280(getResources(), com.mahjong.nb.R.drawable.seziani7_800);
        handBitmaps[7] = From1280(getResources(), com.mahjong.nb.R.drawable.seziani8_800);
        handBitmaps[8] = From1280(getResources(), com.mahjong.nb.R.drawable.seziani9_800);
        handBitmaps[9] = From1280(getResources(), com.mahjong.nb.R.drawable.seziani10_800);

        diceBitmaps[0] = From1280(getResources(), com.mahjong.nb.R.drawable.sezi1_800);
        diceBitmaps[1] = From1280(getResources(), com.mahjong.nb.R.drawable.sezi2_800);
        diceBitmaps[2] = From1280(getResources(), com.mahjong.nb.R.drawable.sezi3_800);
        diceBitmaps[3] = From1280(getResources(), com.mahjong.nb.R.drawable.sezi4_800);
        diceBitmaps[4] = From1280(getResources(), com.mahjong.nb.R.drawable.sezi5_800);
        diceBitmaps[5] = From1280(getResources(), com.mahjong.nb.R.drawable.sezi6_800);

        // The table is decoded to a fixed 800x480, unlike the other images, and onDraw centres it.
        tableBitmap = Utils.decodeBgResource(getResources(), com.mahjong.nb.R.drawable.table, 800, 480);
        bitmap = From1280(getResources(), com.mahjong.nb.R.drawable.table_18);

        //麻将列表
        tileBitmaps = new Bitmap[42];
        // Resource psmjN goes to index N-1, so the resource order must follow the suit bases that
        // DrawMj uses.
        tileBitmaps[0] = From1280(getResources(), com.mahjong.nb.R.drawable.psmj1);
        tileBitmaps[1] = From1280(getResources(), com.mahjong.nb.R.drawable.psmj2);
        tileBitmaps[2] = From1280(getResources(), com.mahjong.nb.R.drawable.psmj3);
        tileBitmaps[3] = From1280(getResources(), com.mahjong.nb.R.drawable.psmj4);
        tileBitmaps[4] = From1280(getResources(), com.mahjong.nb.R.drawable.psmj5);
        tileBitmaps[5] = From1280(getResources(), com.mahjong.nb.R.drawable.psmj6);
        tileBitmaps[6] = From1280(getResources(), com.mahjong.nb.R.drawable.psmj7);
        tileBitmaps[7] = From1280(getResources(), com.mahjong.nb.R.drawable.psmj8);
        tileBitmaps[8] = From1280(getResources(), com.mahjong.nb.R.drawable.psmj9);
        tileBitmaps[9] = From1280(getResources(), com.mahjong.nb.R.drawable.psmj10);
        tileBitmaps[10] = From1280(getResources(), com.mahjong.nb.R.drawable.psmj11);
        tileBitmaps[11] = From1280(getResources(), com.mahjong.nb.R.drawable.psmj12);
        tileBitmaps[12] = From1280(getResources(), com.mahjong.nb.R.drawable.psmj13);
        tileBitmaps[13] = From1280(getResources(), com.mahjong.nb.R.drawable.psmj14);
        tileBitmaps[14] = From1280(getResources(), com.mahjong.nb.R.drawable.psmj15);
        tileBitmaps[15] = From1280(getResources(), com.mahjong.nb.R.drawable.psmj16);
        tileBitmaps[16] = From1280(getResources(), com.mahjong.nb.R.drawable.psmj17);
        tileBitmaps[17] = From1280(getResources(), com.mahjong.nb.R.drawable.psmj18);
        tileBitmaps[18] = From1280(getResources(), com.mahjong.nb.R.drawable.psmj19);
        tileBitmaps[19] = From1280(getResources(), com.mahjong.nb.R.drawable.psmj20);
        tileBitmaps[20] = From1280(getResources(), com.mahjong.nb.R.drawable.psmj21);
        tileBitmaps[21] = From1280(getResources(), com.mahjong.nb.R.drawable.psmj22);
        tileBitmaps[22] = From1280(getResources(), com.mahjong.nb.R.drawable.psmj23);
        tileBitmaps[23] = From1280(getResources(), com.mahjong.nb.R.drawable.psmj24);
        tileBitmaps[24] = From1280(getResources(), com.mahjong.nb.R.drawable.psmj25);
        tileBitmaps[25] = From1280(getResources(), com.mahjong.nb.R.drawable.psmj26);
        tileBitmaps[26] = From1280(getResources(), com.mahjong.nb.R.drawable.psmj27);
        tileBitmaps[27] = From1280(getResources(), com.mahjong.nb.R.drawable.psmj28);
        tileBitmaps[28] = From1280(getResources(), com.mahjong.nb.R.drawable.psmj29);
        tileBitmaps[29] = From1280(getResources(), com.mahjong.nb.R.drawable.psmj30);
        tileBitmaps[30] = From1280(getResources(), com.mahjong.nb.R.drawable.psmj31);
        tileBitmaps[31] = From1280(getResources(), com.mahjong.nb.R.drawable.psmj32);
        tileBitmaps[32] = From1280(getResources(), com.mahjong.nb.R.drawable.psmj33);
        tileBitmaps[33] = From1280(getResources(), com.mahjong.nb.R.drawable.psmj34);
        tileBitmaps[34] = From1280(getResources(), com.mahjong.nb.R.drawable.psmj35);
        tileBitmaps[35] = From1280(getResources(), com.mahjong.nb.R.drawable.psmj36);
        tileBitmaps[36] = From1280(getResources(), com.mahjong.nb.R.drawable.psmj37);
        tileBitmaps[37] = From1280(getResources(), com.mahjong.nb.R.drawable.psmj38);
        tileBitmaps[38] = From1280(getResources(), com.mahjong.nb.R.drawable.psmj39);
        tileBitmaps[39] = From1280(getResources(), com.mahjong.nb.R.drawable.psmj40);
        tileBitmaps[40] = From1280(getResources(), com.mahjong.nb.R.drawable.psmj41);
        tileBitmaps[41] = From1280(getResources(), com.mahjong.nb.R.drawable.psmj42);

        // The hand row width, the hit tests and the selection drawing all follow from the size of
        // the first tile image.
        mjwidth = tileBitmaps[0].getWidth();
        mjheight = tileBitmaps[0].getHeight();

        ccBitmaps = new Bitmap[2];
        // ccBitmaps[0] comes from the cc2 resource and ccBitmaps[1] from cc1.
        ccBitmaps[0] = From1280(getResources(), com.mahjong.nb.R.drawable.cc2);
        ccBitmaps[1] = From1280(getResources(), com.mahjong.nb.R.drawable.cc1);

        bigTileBitmaps = new Bitmap[4];
        bigTileBitmaps[0] = From1280(getResources(), com.mahjong.nb.R.drawable.cemian2);
        bigTileBitmaps[1] = From1280(getResources(), com.mahjong.nb.R.drawable.cemian2);
        bigTileBitmaps[2] = From1280(getResources(), com.mahjong.nb.R.drawable.cemian3);
        bigTileBitmaps[3] = From1280(getResources(), com.mahjong.nb.R.drawable.cemian4);

        bottomDiscBitmaps = new Bitmap[34];
        // Each 34-image set for discards and melds is filled in the same suit order, indices 0 to
        // 33.
        bottomDiscBitmaps[0] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjh1);
        bottomDiscBitmaps[1] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjh2);
        bottomDiscBitmaps[2] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjh3);
        bottomDiscBitmaps[3] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjh4);
        bottomDiscBitmaps[4] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjh5);
        bottomDiscBitmaps[5] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjh6);
        bottomDiscBitmaps[6] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjh7);
        bottomDiscBitmaps[7] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjh8);
        bottomDiscBitmaps[8] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjh9);
        bottomDiscBitmaps[9] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjh10);
        bottomDiscBitmaps[10] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjh11);
        bottomDiscBitmaps[11] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjh12);
        bottomDiscBitmaps[12] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjh13);
        bottomDiscBitmaps[13] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjh14);
        bottomDiscBitmaps[14] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjh15);
        bottomDiscBitmaps[15] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjh16);
        bottomDiscBitmaps[16] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjh17);
        bottomDiscBitmaps[17] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjh18);
        bottomDiscBitmaps[18] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjh19);
        bottomDiscBitmaps[19] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjh20);
        bottomDiscBitmaps[20] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjh21);
        bottomDiscBitmaps[21] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjh22);
        bottomDiscBitmaps[22] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjh23);
        bottomDiscBitmaps[23] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjh24);
        bottomDiscBitmaps[24] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjh25);
        bottomDiscBitmaps[25] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjh26);
        bottomDiscBitmaps[26] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjh27);
        bottomDiscBitmaps[27] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjh28);
        bottomDiscBitmaps[28] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjh29);
        bottomDiscBitmaps[29] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjh30);
        bottomDiscBitmaps[30] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjh31);
        bottomDiscBitmaps[31] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjh32);
        bottomDiscBitmaps[32] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjh33);
        bottomDiscBitmaps[33] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjh34);

        backTiles = new Bitmap[34];
        backTiles[0] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjeh1);
        backTiles[1] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjeh2);
        backTiles[2] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjeh3);
        backTiles[3] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjeh4);
        backTiles[4] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjeh5);
        backTiles[5] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjeh6);
        backTiles[6] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjeh7);
        backTiles[7] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjeh8);
        backTiles[8] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjeh9);
        backTiles[9] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjeh10);
        backTiles[10] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjeh11);
        backTiles[11] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjeh12);
        backTiles[12] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjeh13);
        backTiles[13] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjeh14);
        backTiles[14] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjeh15);
        backTiles[15] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjeh16);
        backTiles[16] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjeh17);
        backTiles[17] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjeh18);
        backTiles[18] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjeh19);
        backTiles[19] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjeh20);
        backTiles[20] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjeh21);
        backTiles[21] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjeh22);
        backTiles[22] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjeh23);
        backTiles[23] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjeh24);
        backTiles[24] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjeh25);
        backTiles[25] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjeh26);
        backTiles[26] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjeh27);
        backTiles[27] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjeh28);
        backTiles[28] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjeh29);
        backTiles[29] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjeh30);
        backTiles[30] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjeh31);
        backTiles[31] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjeh32);
        backTiles[32] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjeh33);
        backTiles[33] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjeh34);

        northTileBitmaps = new Bitmap[34];
        northTileBitmaps[0] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjnh1);
        northTileBitmaps[1] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjnh2);
        northTileBitmaps[2] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjnh3);
        northTileBitmaps[3] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjnh4);
        northTileBitmaps[4] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjnh5);
        northTileBitmaps[5] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjnh6);
        northTileBitmaps[6] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjnh7);
        northTileBitmaps[7] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjnh8);
        northTileBitmaps[8] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjnh9);
        northTileBitmaps[9] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjnh10);
        northTileBitmaps[10] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjnh11);
        northTileBitmaps[11] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjnh12);
        northTileBitmaps[12] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjnh13);
        northTileBitmaps[13] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjnh14);
        northTileBitmaps[14] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjnh15);
        northTileBitmaps[15] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjnh16);
        northTileBitmaps[16] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjnh17);
        northTileBitmaps[17] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjnh18);
        northTileBitmaps[18] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjnh19);
        northTileBitmaps[19] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjnh20);
        northTileBitmaps[20] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjnh21);
        northTileBitmaps[21] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjnh22);
        northTileBitmaps[22] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjnh23);
        northTileBitmaps[23] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjnh24);
        northTileBitmaps[24] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjnh25);
        northTileBitmaps[25] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjnh26);
        northTileBitmaps[26] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjnh27);
        northTileBitmaps[27] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjnh28);
        northTileBitmaps[28] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjnh29);
        northTileBitmaps[29] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjnh30);
        northTileBitmaps[30] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjnh31);
        northTileBitmaps[31] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjnh32);
        northTileBitmaps[32] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjnh33);
        northTileBitmaps[33] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjnh34);

        bitmaps = new Bitmap[34];
        bitmaps[0] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjwh1);
        bitmaps[1] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjwh2);
        bitmaps[2] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjwh3);
        bitmaps[3] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjwh4);
        bitmaps[4] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjwh5);
        bitmaps[5] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjwh6);
        bitmaps[6] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjwh7);
        bitmaps[7] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjwh8);
        bitmaps[8] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjwh9);
        bitmaps[9] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjwh10);
        bitmaps[10] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjwh11);
        bitmaps[11] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjwh12);
        bitmaps[12] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjwh13);
        bitmaps[13] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjwh14);
        bitmaps[14] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjwh15);
        bitmaps[15] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjwh16);
        bitmaps[16] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjwh17);
        bitmaps[17] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjwh18);
        bitmaps[18] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjwh19);
        bitmaps[19] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjwh20);
        bitmaps[20] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjwh21);
        bitmaps[21] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjwh22);
        bitmaps[22] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjwh23);
        bitmaps[23] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjwh24);
        bitmaps[24] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjwh25);
        bitmaps[25] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjwh26);
        bitmaps[26] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjwh27);
        bitmaps[27] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjwh28);
        bitmaps[28] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjwh29);
        bitmaps[29] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjwh30);
        bitmaps[30] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjwh31);
        bitmaps[31] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjwh32);
        bitmaps[32] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjwh33);
        bitmaps[33] = From1280(getResources(), com.mahjong.nb.R.drawable.tablemjwh34);

        avatarBitmaps = new Bitmap[12];
        // avatarN goes to index N-1, matching RoleName.
        avatarBitmaps[0] = From1280(getResources(), com.mahjong.nb.R.drawable.avatar1);
        avatarBitmaps[1] = From1280(getResources(), com.mahjong.nb.R.drawable.avatar2);
        avatarBitmaps[2] = From1280(getResources(), com.mahjong.nb.R.drawable.avatar3);
        avatarBitmaps[3] = From1280(getResources(), com.mahjong.nb.R.drawable.avatar4);
        avatarBitmaps[4] = From1280(getResources(), com.mahjong.nb.R.drawable.avatar5);
        avatarBitmaps[5] = From1280(getResources(), com.mahjong.nb.R.drawable.avatar6);
        avatarBitmaps[6] = From1280(getResources(), com.mahjong.nb.R.drawable.avatar7);
        avatarBitmaps[7] = From1280(getResources(), com.mahjong.nb.R.drawable.avatar8);
        avatarBitmaps[8] = From1280(getResources(), com.mahjong.nb.R.drawable.avatar9);
        avatarBitmaps[9] = From1280(getResources(), com.mahjong.nb.R.drawable.avatar10);
        avatarBitmaps[10] = From1280(getResources(), com.mahjong.nb.R.drawable.avatar11);
        avatarBitmaps[11] = From1280(getResources(), com.mahjong.nb.R.drawable.avatar12);

        actionBitmaps = new Bitmap[5];
        // The order must match DrawFlatAction, which maps action codes 1 to 4 onto indices 0 to 3.
        actionBitmaps[0] = From1280(getResources(), com.mahjong.nb.R.drawable.peng);
        actionBitmaps[1] = From1280(getResources(), com.mahjong.nb.R.drawable.gang);
        actionBitmaps[2] = From1280(getResources(), com.mahjong.nb.R.drawable.hu);
        actionBitmaps[3] = From1280(getResources(), com.mahjong.nb.R.drawable.dianpao);
        actionBitmaps[4] = From1280(getResources(), com.mahjong.nb.R.drawable.chi);

        // Single images used by the score panels, the ting frames, DrawText, the turn marker, the
        // choice prompt and the disabled-tile overlay.
        cheerBitmap = From1280(getResources(), com.mahjong.nb.R.drawable.hnscorewin);
        TLog.v("iory123", "gameScoreWin:"+cheerBitmap.getWidth() +","+cheerBitmap.getHeight());
        cursorBitmap = From1280(getResources(), com.mahjong.nb.R.drawable.huangzhuang800);
        frameBitmap = From1280(getResources(), com.mahjong.nb.R.drawable.ting);
        backgroundBitmap = From1280(getResources(), com.mahjong.nb.R.drawable.hun);
        currPlayerMark = From1280(getResources(), com.mahjong.nb.R.drawable.zhuang);
        cardBackBitmap = From1280(getResources(), com.mahjong.nb.R.drawable.paozi);
        choosePaoBitmap = From1280(getResources(), com.mahjong.nb.R.drawable.choosepao);
        disabledBitmap  = From1280(getResources(), com.mahjong.nb.R.drawable.mb2);
        loseBitmap      = From1280(getResources(), com.mahjong.nb.R.drawable.netstart);

        digitBitmaps   = new Bitmap[10];
        // numN goes to index N, since DrawNum indexes by digit value.
        digitBitmaps[0] = From1280(getResources(), com.mahjong.nb.R.drawable.num0);
        digitBitmaps[1] = From1280(getResources(), com.mahjong.nb.R.drawable.num1);
        digitBitmaps[2] = From1280(getResources(), com.mahjong.nb.R.drawable.num2);
        digitBitmaps[3] = From1280(getResources(), com.mahjong.nb.R.drawable.num3);
        digitBitmaps[4] = From1280(getResources(), com.mahjong.nb.R.drawable.num4);
        digitBitmaps[5] = From1280(getResources(), com.mahjong.nb.R.drawable.num5);
        digitBitmaps[6] = From1280(getResources(), com.mahjong.nb.R.drawable.num6);
        digitBitmaps[7] = From1280(getResources(), com.mahjong.nb.R.drawable.num7);
        digitBitmaps[8] = From1280(getResources(), com.mahjong.nb.R.drawable.num8);
        digitBitmaps[9] = From1280(getResources(), com.mahjong.nb.R.drawable.num9);

        // Indices 0 to 3 are chosen by dealerSeat during play; index 4 is shown in every other
        // state.
        arrowBitmaps[0] = From1280(getResources(), com.mahjong.nb.R.drawable.arrow2);
        arrowBitmaps[1] = From1280(getResources(), com.mahjong.nb.R.drawable.arrow4);
        arrowBitmaps[2] = From1280(getResources(), com.mahjong.nb.R.drawable.arrow1);
        arrowBitmaps[3] = From1280(getResources(), com.mahjong.nb.R.drawable.arrow3);
        arrowBitmaps[4] = From1280(getResources(), com.mahjong.nb.R.drawable.arrow0);

    }

	
	//花牌(suit为4)单独编号
	public int MjToChar(CharPair Mj){
        // Packs a tile into one int: flowers become 135 plus rank, other tiles suit*36 + rank - 1.
        // Example: suit 2 rank 5 gives 76.
        int Card=0;
        if (Mj.second==4) {Card=135+Mj.first;}
        else {Card=Mj.second*36+Mj.first-1;}
        return Card;
    }

	
	
	/**
	 * Advances the counter on every call but polls the engine only on every second call, or on
	 * every call during the dice phase (state 3).
	 */
	public void OnTimer(){  //定时器
		discardIndex++;
		// Example: the first call raises the counter to 1 and returns; the second raises it to 2,
		// resets it and polls.
		if(discardIndex<2&&game.state!=3)
			return;
		discardIndex = 0;
		// A result of 1 means a full refresh is needed; 2 means that only the four seats' actions
		// changed.
		int action = engine.hnontimer();
		if(action==1){
			GetGameInfo();
			playActionSounds();
		}else if(action==2){
			// Only the first four entries are used.
			char [] nAction = new char [10];
			
			engine.hngetplayeraction(nAction);
			
			for (int i = 0;i<4;i++) {
				game.players[i].action = nAction[i];	
			}
		}
	    
	}

	
	/*
	 * 播放声音
	 */
	public void PlaySoundForNet(){
		// Plays sounds for the current state like playActionSounds, but every seat's action sounds
		// play without waiting for a discard announcement, using the raw action codes.
		CharPair Mj = new CharPair();
		boolean bboy=false;
		for (int i=0;i<4;i++){
			if (engine.randomIds[i]<3) bboy=true;else bboy=false;
			if (game.players[i].bDrawPlay){
				Mj.second=game.players[i].PlayedMj.second;
				Mj.first=game.players[i].PlayedMj.first;
				if (bboy) zhenrenyuyin(Mj.second, Mj.first,true);else zhenrenyuyin(Mj.second, Mj.first,false);
			}
			if(game.players[i].action == 1&&engine.initialized){
				if (bboy) MelsaliaApplication.getInstance().hnsoundPool.play(108);
				else MelsaliaApplication.getInstance().hnsoundPool.play(67);
			}
			if(game.players[i].action == 2&&engine.initialized){
				if (bboy) MelsaliaApplication.getInstance().hnsoundPool.play(110);
				else MelsaliaApplication.getInstance().hnsoundPool.play(69);
			}                  
			// Shares soundPlayed with playActionSounds, so the ting sound still plays once per
			// seat.
			if(game.players[i].bting&&!soundPlayed[i]&&engine.initialized){//听
				soundPlayed[i] = true;
				if (bboy) MelsaliaApplication.getInstance().hnsoundPool.play(109);
				else MelsaliaApplication.getInstance().hnsoundPool.play(68);
			}
			if(game.players[i].action == 5&&engine.initialized){
				if (bboy) MelsaliaApplication.getInstance().hnsoundPool.play(113);
				else MelsaliaApplication.getInstance().hnsoundPool.play(72);
			}
			
			if((game.players[i].bhu||game.players[i].action == 3)&&engine.initialized){ //胡
				if (bboy) MelsaliaApplication.getInstance().hnsoundPool.play(111);
				else MelsaliaApplication.getInstance().hnsoundPool.play(70);
			}
			if (game.players[i].HandMj.second==4){
				TLog.e("buhua",i+"抓到补花了");
			}
			if(game.players[i].bHand&&game.players[i].HandMj.second==4&&engine.initialized){//补花
				if (bboy) MelsaliaApplication.getInstance().hnsoundPool.play(112);
				else MelsaliaApplication.getInstance().hnsoundPool.play(71);
			}
		}
	}

	
	/**
	 * Scales an 800-wide design x to the screen: 330 on a 1280-wide screen gives 330*1280/800=528.
	 * Multiplying before dividing keeps integer precision.
	 */
	public int changePix_X(int x){
		return x*nWidth/800;
	}

	

	
	/**
	 * Same scaling against an explicit width.
	 */
	public int changePix_X(int x,int ww){
		return x*ww/800;
	}

	
	/**
	 * Scales a 1280-wide design x by the app's screen width and returns it unchanged at 1280. The
	 * float result is truncated, so 89 at 800 wide gives 55.
	 */
	public int changePix_X_1280(int X) {
		if (MelsaliaApplication.getInstance().screenWidth==1280) return X;
		else return (int)(X*(MelsaliaApplication.getInstance().screenWidth/1280.0f));
	}

	
	/**
	 * Same scaling against an explicit width.
	 */
	public int changePix_X_1280(int X,int nw) {
		if (nw==1280) return X;
		else return (int)(X*(nw/1280.0f));
	}

	
	/**
	 * Scales a 480-high design y: 277 at 720 high gives 415.
	 */
	public int changePix_Y(int y){
		return y*nHeight/480;
	}

	

	/**
	 * Same scaling against an explicit height.
	 */
	public int changePix_Y(int y,int hh){
		return y*hh/480;
	}

	
	/**
	 * Scales a 720-high design y by the app's screen height, truncating: 592 at 480 high gives
	 * 394.
	 */
	public int changePix_Y_1280(int Y){
		if (MelsaliaApplication.getInstance().screenHeight==720) return Y;
		else return (int)(Y*(MelsaliaApplication.getInstance().screenHeight/720.0f));
	}

	
	/**
	 * Same scaling against an explicit height.
	 */
	public int changePix_Y_1280(int Y,int hh){
		if (hh==720) return Y;
		else return (int)(Y*(hh/720.0f));
	}

	
	/**
	 * Picks the x or the y scaling according to the flag.
	 */
	public int getCurrentScreenPix(int val, boolean isHeight) { //在当前分辨率下的长宽
		if(!isHeight){
			return changePix_X(val,nWidth);
		}else{
			return changePix_Y(val,nHeight);
		}
	}

	
	
	/**
	 * Recycles every loaded image. The arrays must already exist, so it only works after
	 * InitBitmap, and any draw after this call would use recycled images.
	 */
	public void destroyBitmap(){
		// The buttons release their own images.
		if (buttons!=null) buttons.destroy();
		if (bitmap!=null) bitmap.recycle();
		if (cursorBitmap!=null) cursorBitmap.recycle();
		if (cardBackBitmap!=null) cardBackBitmap.recycle();
		if (choosePaoBitmap!=null) choosePaoBitmap.recycle();
		if (disabledBitmap!=null) disabledBitmap.recycle();
		if (frameBitmap!=null) frameBitmap.recycle();
		if (backgroundBitmap!=null) backgroundBitmap.recycle();
		if (currPlayerMark!=null) currPlayerMark.recycle();
		if (cheerBitmap!=null) cheerBitmap.recycle();
		if (tableBitmap!=null) tableBitmap.recycle();   
		
		// Arrays are walked by length, so entries left null are skipped.
		for (int i=0;i<diceBitmaps.length;i++){
			if (diceBitmaps[i]!=null) diceBitmaps[i].recycle();	
		}
	
		for (int i=0;i<handBitmaps.length;i++){
			if (handBitmaps[i]!=null)handBitmaps[i].recycle();	
		}
		
	
		for (int i=0;i<tileBitmaps.length;i++){
			if (tileBitmaps[i]!=null)	tileBitmaps[i].recycle();	
		}

	
		for (int i=0;i<bigTileBitmaps.length;i++){
			if (bigTileBitmaps[i]!=null) bigTileBitmaps[i].recycle();	
		}

		for (int i=0;i<actionBitmaps.length;i++){
			if (actionBitmaps[i]!=null) actionBitmaps[i].recycle();	
		}

		for (int i=0;i<arrowBitmaps.length;i++){
			if (arrowBitmaps[i]!=null) arrowBitmaps[i].recycle();	
		}

		for (int i=0;i<avatarBitmaps.length;i++){
			if (avatarBitmaps[i]!=null) avatarBitmaps[i].recycle();	
		}

		for (int i=0;i<ccBitmaps.length;i++){
			if (ccBitmaps[i]!=null) ccBitmaps[i].recycle();	
		}
	
		for (int i=0;i<digitBitmaps.length;i++){
			if (digitBitmaps[i]!=null) digitBitmaps[i].recycle();	
		}
		
		for (int i=0;i<northTileBitmaps.length;i++){
			if (northTileBitmaps[i]!=null) northTileBitmaps[i].recycle();	
		}
		for (int i=0;i<bottomDiscBitmaps.length;i++){
			if (bottomDiscBitmaps[i]!=null) bottomDiscBitmaps[i].recycle();	
		}
		for (int i=0;i<bitmaps.length;i++){
			if (bitmaps[i]!=null) bitmaps[i].recycle();	
		}
		for (int i=0;i<backTiles.length;i++)
			if (backTiles[i]!=null) backTiles[i].recycle();
	}

	
	/**
	 * Tick counter for OnTimer.
	 */
	int discardIndex = 0;

	
	/**
	 * Empty; drawing happens in onDraw.
	 */
	public void myDraw() {}

	/**
	 * Draws the dice phase (state 3): seziAni 0 to 9 shows the throw animation along a fixed path,
	 * 10 to 14 shows both dice faces, and other values draw nothing.
	 */
	public void drawSezi(Canvas canvas) {
		if (game.state != 3) {
			gameStarted = false;
			return;
		}
		// On the first frame of a dice phase, plays the dice sound if sound is on, re-arms the
		// score message and sends message 22.
		if (game.state == 3 && game.seziAni >= 0 && !gameStarted) { //开始掷骰子时只播放一次声音
			gameStarted = true;
			if (engine.initialized) {
				MelsaliaApplication.getInstance().hnsoundPool.play(20);
			}
			pendingScoreMsg = true;
			engine.handler.sendEmptyMessage(22);
		}
		if (game.state == 3 && game.seziAni >= 0) {
			int[] xs = new int[10];
			int[] ys = new int[10];
			// The path is in raw pixels for screens up to 480 wide and in 800x480 design units
			// through Utils scaling otherwise; frame 4, for example, uses the design point (186,
			// 174).
			if (engine.screenWidth <= 480) {
				xs[0] = 50;
				ys[0] = 33;
				xs[1] = 60;
				ys[1] = 44;
				xs[2] = 76;
				ys[2] = 63;
				xs[3] = 90;
				ys[3] = 75;
				xs[4] = 115;
				ys[4] = 108;
				xs[5] = 128;
				ys[5] = 125;
				xs[6] = 145;
				ys[6] = 142;
				xs[7] = 159;
				ys[7] = 156;
				xs[8] = 178;
				ys[8] = 163;
				xs[9] = 194;
				ys[9] = 171;
			} else {
				xs[0] = Utils.changePix_X(92);
				ys[0] = Utils.changePix_Y(59);
				xs[1] = Utils.changePix_X(114);
				ys[1] = Utils.changePix_Y(76);
				xs[2] = Utils.changePix_X(126);
				ys[2] = Utils.changePix_Y(94);
				xs[3] = Utils.changePix_X(141);
				ys[3] = Utils.changePix_Y(130);
				xs[4] = Utils.changePix_X(186);
				ys[4] = Utils.changePix_Y(174);
				xs[5] = Utils.changePix_X(212);
				ys[5] = Utils.changePix_Y(202);
				xs[6] = Utils.changePix_X(233);
				ys[6] = Utils.changePix_Y(220);
				xs[7] = Utils.changePix_X(258);
				ys[7] = Utils.changePix_Y(238);
				xs[8] = Utils.changePix_X(287);
				ys[8] = Utils.changePix_Y(254);
				xs[9] = Utils.changePix_X(325);
				ys[9] = Utils.changePix_Y(255);
			}
			int offsetX = Utils.changePix_X(120);
			// An animation frame replaces the dice faces entirely for that draw.
			if (game.seziAni < 10) { //掷骰子的动画帧
				Utils.JoyDraw(canvas, handBitmaps[game.seziAni], xs[game.seziAni], ys[game.seziAni], null);
				return;
			}
			// A face is drawn only for points 1 to 6; any other value is skipped, so that die is
			// not shown.
			if (game.seziAni >= 10 && game.seziAni < 15) { //显示两个骰子的点数
				if (game.sezipoint[0] > 0 && game.sezipoint[0] <= 6) {
					Utils.JoyDraw(canvas, diceBitmaps[game.sezipoint[0] - 1], Utils.changePix_X(218) + offsetX,
							Utils.changePix_Y(221), null);
				}
				if (game.sezipoint[1] > 0 && game.sezipoint[1] <= 6) {
					Utils.JoyDraw(canvas, diceBitmaps[game.sezipoint[1] - 1], offsetX + Utils.changePix_X(215),
							Utils.changePix_Y(272), null);
				}
			}
		}
	}

	
	/**
	 * On removal from the window, detaches from the engine, frees the game sounds and recycles all
	 * images, in that order.
	 */
	@Override
	protected void onDetachedFromWindow() {  //释放bitmap
		TLog.e("GameView", "onDetachedFromWindow");
		this.engine.releaseHnGameView();
		MelsaliaApplication.getInstance().destroyhnSound();
		destroyBitmap();
		super.onDetachedFromWindow();
		
	}

	
	/**
	 * Paints one frame from the current model, back to front: later calls cover earlier ones, so
	 * the buttons drawn last stay on top.
	 */
	@Override  //直接输出bitmap
	public void onDraw(Canvas canvas) {
		// A null canvas is ignored.
		if (canvas==null) return;
		 canvas.drawColor(Color.BLACK);
	        // Table centred on the screen, then the overlay at a scaled design spot.
	        Utils.JoyDraw(canvas, tableBitmap, (nWidth - this.tableBitmap.getWidth()) / 2,
	                (nHeight - tableBitmap.getHeight()) / 2, null);
	        Utils.JoyDraw(canvas, this.bitmap, Utils.changePix_X(330), Utils.changePix_Y(160), null);
	        // During play (state 1), the arrow for the dealer seat is shown if dealerSeat is 0 to
	        // 3; in every other state, arrow 4. Both are centred using arrow 1's size.
	        if(game.state != 1) { //绘制箭头
	            Utils.JoyDraw(canvas, this.arrowBitmaps[4], (nWidth - arrowBitmaps[1].getWidth()) / 2,
	                    (nHeight - arrowBitmaps[1].getHeight()) / 2, null);
	        }else{
	        	if(game.dealerSeat>=0&&game.dealerSeat<4)
	        	Utils.JoyDraw(canvas, this.arrowBitmaps[game.dealerSeat], (nWidth - arrowBitmaps[1].getWidth()) / 2,
	                    (nHeight - arrowBitmaps[1].getHeight()) / 2, null);
	        }
	        
	        Paint p = new Paint(); //绘制文字，“剩余张数”
            p.setColor(Color.WHITE);
            p.setTextSize(Utils.changePix_Y(22));
            p.setAntiAlias(true);
            // Remaining tiles are 136 minus CurrMjIndex minus 1. Example: index 50 leaves 85,
            // while index 0 would give 135 and is shown as 136.
            int remain = (136 - game.CurrMjIndex - 1);
            if(remain == 135) {
                remain = 136;
            }
            canvas.drawText("剩余张数："+String.valueOf(remain), 0 + Utils.changePix_X(340), 0 + Utils.changePix_Y(295), p);
       
        	 // Order below: avatars, score plaques, the right, top, left and local hands,
        	 // discards, action marks, centre discards, ting frames, score panel and dice.
        	 DrawFlatAvatar(canvas); //绘制头像
             DrawText(canvas);  //绘制文字
             DrawFlatPE(canvas);
             DrawFlatPN(canvas);
             DrawFlatPW(canvas);
             DrawFlatPS(canvas);
             DrawFlatGived(canvas); //绘制已经出的牌
             DrawFlatAction(canvas);
             DrawPlayCurrMj(canvas);
             DrawTing(canvas); //绘制听牌

             DrawScore(canvas);

             drawSezi(canvas); //骰子
             
             // Shows the choice prompt image whenever button 12 is visible.
             if (buttons.GetButton(12).Visibled){
            	 Utils.JoyDraw(canvas, choosePaoBitmap,  changePix_X(320), changePix_Y(160), null);
             }
             buttons.GetButton(3);
             DrawPSSelect(canvas);
             buttons.Draw(canvas); //绘制按钮
	}


	/**
	 * Handles touches. A press first tries the buttons, and a press off every button may select or
	 * discard a tile. A drag tracks the selected tile, and the release discards it if it is still
	 * on a playable tile.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN)// 单点触发
		{
			// Every new press ends any earlier drag.
			autoPlay = false;
			// OnClick gives the index of the button hit, or a negative value for none.
			int num = this.buttons.OnClick((int) event.getX(), (int) event.getY());
			AlertDialog.Builder dialog;
			// Restart: if any seat is out of money, a game-over dialog is shown. Otherwise a new
			// round keeps the scores after a settled round, or a new game resets them all to
			// 10000.
			if (num == 5) {
				this.buttons.GetButton(5).Visibled = false;
				int i;
				boolean flag = false;
				String SoloLoger = "";
				// Builds the label for seats at 0 or below: seat 0 gets a fixed word, and other
				// seats are joined by a fixed separator. Example: seats 1 and 3 give name1, the
				// separator, then name3.
				for (i = 0; i < 4; i++) {
					if (game.players[i].score <= 0) {
						if (i == 0) {
							SoloLoger = "你";
						} else if (flag) {
							SoloLoger = SoloLoger + "和" + game.players[i].name;
						} else {
							SoloLoger = game.players[i].name;
						}
						flag = true;
					}
				}
				String strDate;
				if (!flag) {
					// After a settled round (state 2), hnnewplay continues with the current
					// scores.
					if (this.game.state == 2) {
						this.context.getPackageName();
						this.engine.hnnewplay("com.raldebex.djmj".toCharArray());
					} else {
						// Scores are reset before hnnewgame, matching the constructor's fresh-game
						// path.
						game.players[3].score = 10000;
						game.players[2].score = 10000;
						game.players[1].score = 10000;
						game.players[0].score = 10000;
						this.context.getPackageName();
						this.engine.hnnewgame("com.raldebex.djmj".toCharArray());
					}

					// Clears the ting-sound latches and the dice latch so the new round announces
					// again.
					for (i = 0; i < 4; i++) {
						this.soundPlayed[i]=false;
					}

					GetGameInfo();

					gameStarted = false;
					playActionSounds();
				} else {
					// The dialog's confirm choice goes to HnSaveDialogListener; no new round
					// starts here.
					strDate = SoloLoger + "的资金已经输完，游戏结束。";
					dialog = new AlertDialog.Builder(this.context).setTitle(R.string.app_name).setMessage(strDate);
					dialog.setPositiveButton("确定", new HnSaveDialogListener(HnGameView.this))
							.show();
				}
			} else if (num == 9) {
				// The sound toggles swap which of buttons 9 and 10 shows and flip
				// engine.initialized, which the sound paths check.
				this.buttons.GetButton(9).Visibled = false;
				this.buttons.GetButton(10).Visibled = true;
				this.engine.initialized=false;
			} else if (num == 10) {
				this.buttons.GetButton(10).Visibled = false;
				this.buttons.GetButton(9).Visibled = true;
				this.engine.initialized=true;
			} else if (num == 8) {
				// Back button: a confirm dialog whose positive choice goes to
				// HnSaveIfUnsavedListener and whose negative choice goes to HnNoOpDialogListener.
				dialog = new AlertDialog.Builder(this.context).setTitle("河南麻将").setMessage("你要结束游戏返回主菜单吗?");
				dialog.setNegativeButton("取消", new HnNoOpDialogListener(HnGameView.this));
				dialog.setPositiveButton("确定", new HnSaveIfUnsavedListener(HnGameView.this))
						.show();
			} else if (num == 11) {
				// Button 11 sends action code 12, offline only, then re-reads the state.
				char k[];
				if (!this.engine.loggedIn) {
					k = new char[10];
					k[0] = 12;
					this.engine.hnchooseaction(k);
					GetGameInfo();

				}
			} else if (num == 0 || num == 1 || num == 2 || num == 3 || num == 6 || num == 7) {
				// These buttons send their own index as the action code.
				char k[];
				if (!this.engine.loggedIn) {
					k = new char[10];
					k[0] = (char) num;
					this.engine.hnchooseaction(k);
					GetGameInfo();
				}
			} else if (num == 12 || num == 13 || num == 14 || num == 15) {
				// Buttons 12 to 15 send codes 8 to 11.
				char k[];
				if (!this.engine.loggedIn) {
					k = new char[10];
					k[0] = (char) (num - 4);
					this.engine.hnchooseaction(k);
					GetGameInfo();
				}
			}

			// The touch is not on any button.
			if (num < 0) {
				game.players[0].SelectIndex = -1;
				// When bAutoPlay or bPass is set, the player is not in ting and the round is not
				// over, the touched tile is sent to the engine as the choice.
				if ((game.players[0].bAutoPlay || game.players[0].bPass) && !game.players[0].bting && (this.game.state != 2)) {
					game.players[0].SelectIndex = GetChoose((int) event.getX(), (int) event.getY());
					// An index outside 0 to CardNum, or one on a disabled tile, becomes -1, which
					// is still sent.
					if (game.players[0].SelectIndex < 0 || game.players[0].SelectIndex > game.players[0].CardNum || !game.players[0].m_bEnabled[game.players[0].SelectIndex])
						game.players[0].SelectIndex = -1;
					Log.v("123", "game.Player[PS].SelectIndex=" + Integer.toString(game.players[0].SelectIndex));
					char k[];
					// bPass sends codes 1, 1 and the index; bAutoPlay sends 6, 1 and the index.
					// Both return false, which ends handling for this press.
					if (game.players[0].bPass) {
						if (!this.engine.loggedIn) {
							k = new char[10];
							k[0] = 1;
							k[1] = 1;
							k[2] = (char) game.players[0].SelectIndex;
							this.engine.hnchooseaction(k);
							GetGameInfo();
						}
						return false;
					}
					if (game.players[0].bAutoPlay) {
						TLog.v("onTouchEvent", "m_bChi access");
						if (!this.engine.loggedIn) {
							k = new char[10];
							k[0] = 6;
							k[1] = 1;
							k[2] = (char) game.players[0].SelectIndex;
							this.engine.hnchooseaction(k);
							GetGameInfo();
						}
						return false;
					}
				} else {
					// Enables tile play while cancel is up, when cancel and button 7 are enabled
					// and buttons 0, 1, 2 and 6 are not.
					if (this.buttons.GetButton(3).Visibled && this.buttons.GetButton(3).Enabled && this.buttons.GetButton(7).Enabled
							&& !this.buttons.GetButton(0).Enabled && !this.buttons.GetButton(1).Enabled && !this.buttons.GetButton(2).Enabled
							&& !this.buttons.GetButton(6).Enabled) {
						allowPlay = true;
					}
				}

				// A discard needs state 1, an open hand and a drawn tile. While button 1 is
				// visible and enabled, the touch is consumed without a discard.
				if (game.state == 1 && game.bOpen && game.players[0].bHand) {
					if (this.buttons.GetButton(1).Visibled && chowButton.Enabled) {
						return true;
					}
					// A hit starts a drag; if the engine's flagJ is set, the tile is discarded at
					// once instead of on release.
					if (ChooseMj((int) event.getX(), (int) event.getY())) {
						autoPlay = true;
						game.players[0].SelectIndex = GetChoose((int) event.getX(), (int) event.getY());
						if (this.engine.flagJ) {
							autoPlay = false;
							char k[] = new char[10];
							// The discard request sends rank then suit, while the voice call takes
							// suit then rank.
							k[0] = game.players[0].PlayedMj.first;
							k[1] = game.players[0].PlayedMj.second;
							this.engine.hnplaymj(k);
							GetGameInfo();
							boolean isNear=this.engine.randomIds[0]<3;
							if (this.engine.initialized) {
								zhenrenyuyin(k[1], k[0], isNear);
							}
							return false;
						}
						return true;
					}
				}
			}
			else
			{
				// A button was hit: replays the local seat's action sounds for the state just
				// read.
				boolean isNear=this.engine.randomIds[0]<3;
				if(game.players[0].action == 5&&this.engine.initialized)
				{
					if(isNear)
					{
						MelsaliaApplication.getInstance().hnsoundPool.play(113);
					}
					else
					{
						MelsaliaApplication.getInstance().hnsoundPool.play(72);
					}

				}

				// The local ting sound latches in the same way as in the other sound paths.
				if(game.players[0].bting&&!soundPlayed[0]) {
					soundPlayed[0]=true;
					if (isNear) {
						MelsaliaApplication.getInstance().hnsoundPool.play(109);
					} else {
						MelsaliaApplication.getInstance().hnsoundPool.play(68);

					}
				}

				if(game.players[0].action == 1&&this.engine.initialized)
				{
					if(isNear)
					{
						MelsaliaApplication.getInstance().hnsoundPool.play(108);
					}
					else
					{
						MelsaliaApplication.getInstance().hnsoundPool.play(67);
					}

				}

				if(game.players[0].action == 2&&this.engine.initialized)
				{
					if(isNear)
					{
						MelsaliaApplication.getInstance().hnsoundPool.play(110);
					}
					else
					{
						MelsaliaApplication.getInstance().hnsoundPool.play(69);
					}

				}

				if(game.players[0].action == 3&&this.engine.initialized)
				{
					if(isNear)
					{
						MelsaliaApplication.getInstance().hnsoundPool.play(111);
					}
					else
					{
						MelsaliaApplication.getInstance().hnsoundPool.play(70);
					}

				}

				if(game.players[0].HandMj.second == 4&&this.engine.initialized)
				{
					if(isNear)
					{
						MelsaliaApplication.getInstance().hnsoundPool.play(112);
					}
					else
					{
						MelsaliaApplication.getInstance().hnsoundPool.play(71);
					}

				}
			}
		}

		else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			// Dragging updates the selection so that DrawPSSelect follows the finger.
			if (autoPlay) {
				game.players[0].SelectIndex = GetChoose((int) event.getX(), (int) event.getY());
			}
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			// On release the drag ends; the tile under the finger is discarded if ChooseMj still
			// accepts it, offline only.
			if (autoPlay) {
				autoPlay = false;
				if (ChooseMj((int) event.getX(), (int) event.getY())) {
					if (this.buttons.GetButton(1).Visibled && chowButton.Enabled) {
						return true;
					}
					
					if (!this.engine.loggedIn) {
						char k[] = new char[10];
						k[0] = game.players[0].PlayedMj.first;
						k[1] = game.players[0].PlayedMj.second;
						this.engine.hnplaymj(k);
						GetGameInfo();
						TLog.e("gamelog", "game.state:" + game.state);
						TLog.e("gamelog", "game.state:" + game.bOpen);
						boolean isNear=this.engine.randomIds[0]<3;
						if (this.engine.initialized) {
							zhenrenyuyin(k[1], k[0], isNear);
						}
					}
				}
			}
			autoPlay = false;
		}

		
		// Passes the event on to the base view for its default handling.
		return super.onTouchEvent(event);
	}

	
	// 操作出牌动作
	public void operatePlayCard()
	{
		// Discards the tile in PlayedMj, offline only: sends its rank and suit, re-reads the state
		// and announces the tile if sound is on.
		if (!this.engine.loggedIn) {
			char k[] = new char[10];
			k[0] = game.players[0].PlayedMj.first;
			k[1] = game.players[0].PlayedMj.second;
			this.engine.hnplaymj(k);
			GetGameInfo();
			
			boolean isNear=this.engine.randomIds[0]<3;
			if (this.engine.initialized) {
				zhenrenyuyin(k[1], k[0], isNear);
			}
		}		
	}


	/**
	 * Size changes are ignored; the layout was fixed in the constructor.
	 */
	@Override
	public void surfaceChanged(SurfaceHolder arg0, int arg1, int arg2, int arg3) {

	}

	
	/**
	 * Starts the drawing thread with its run flag set, and a timer that runs HnTimerTask at once
	 * and then every 100 ms.
	 */
	@Override
	public void surfaceCreated(SurfaceHolder holder) {

		// 定义游戏主线程
		drawBoard = new HnDrawThread(this.getHolder(), this);
		drawBoard.setFlag(true);
		drawBoard.start();

		refreshTimer = new Timer();
		refreshTimer.schedule(new HnTimerTask(this), 0, 100);
	}


	/**
	 * Cancels the timer first so that no refresh runs during shutdown, clears the thread's flag,
	 * then joins the thread, retrying after interrupts until it ends.
	 */
	@Override
	public void surfaceDestroyed(SurfaceHolder arg0) {
		this.refreshTimer.cancel();
		drawBoard.setFlag(false);
		boolean retry = true;
		while (retry) {
			try {
				drawBoard.join();
				retry = false;
			} catch (InterruptedException e) {

			}
		}
	}



	/**
	 * Plays the voice clip for a tile and returns at once when sound is off. isNear picks one of
	 * two voice sets; flowers use a single clip, and any suit code other than 0 to 4 plays
	 * nothing.
	 */
	public void zhenrenyuyin(int type, int point, boolean isNear) {
		if (this.engine.initialized == false)
			return;
		TLog.e("majiang", "soundmj.Type=" + type + ",soundmj.Point=" + point);
		if(type==4&&this.engine.initialized)
		{
			if(isNear)
			{
				MelsaliaApplication.getInstance().hnsoundPool.play(112);
			}
			else
			{
				MelsaliaApplication.getInstance().hnsoundPool.play(71);
			}
			return;
		}
		// Each suit has a base in each voice set, and the rank is added to it minus one. Example:
		// suit 1 rank 4 in the first set gives 83+3=86.
		int index = 0;
		if (type == 0)
		{
			if (isNear) {
				index = 92 + point - 1;
			} else {
				index = 51 + point - 1;
			}

			MelsaliaApplication.getInstance().hnsoundPool.play(index);
		} else if (type == 1)
		{
			if (isNear) {
				index = 83 + point - 1;
			} else {
				index = 42 + point - 1;
			}
			MelsaliaApplication.getInstance().hnsoundPool.play(index);
		} else if (type == 2)
		{
			if (isNear) {
				index = 74 + point - 1;
			} else {
				index = 33 + point - 1;
			}
			MelsaliaApplication.getInstance().hnsoundPool.play(index);
		} else if (type == 3)
		{
			if (isNear) {
				index = 101 + point - 1;
			} else {
				index = 60 + point - 1;
			}
			MelsaliaApplication.getInstance().hnsoundPool.play(index);
		}
	}
}
