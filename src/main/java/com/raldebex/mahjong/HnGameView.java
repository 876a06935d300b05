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
 * Game table view drawn on a SurfaceView. It registers itself as its holder's callback and, when
 * an engine is given, with that engine.
 */
public class HnGameView extends SurfaceView implements
		SurfaceHolder.Callback {

    /**
     * Seat directions. These match the players array order used in the constructor: 0 south, 1
     * east, 2 north, 3 west.
     */
    public static final int PS = 0;
    public static final int PE = 1;
    public static final int PN = 2;
    public static final int PW = 3;
    /**
     * Suit codes held in CharPair.second. The draw methods map each code to a base index into the
     * 34 tile bitmaps.
     */
    public static final int WAN = 0;
    public static final int TIAO = 1;
    public static final int TONG = 2;
    public static final int ZI = 3;
    public static final int BUHUA = 4;
    /**
     * Action codes compared against Player.action when choosing which sound to play.
     */
    public static final int atnothing = 0;
	public static final int atpeng = 1;
	public static final int atgang = 2;
	public static final int athu = 3;
	public static final int atdianpao = 4;
	public static final int atchi = 5;

    public int mjwidth = 45;
    public int mjheight = 71;
    public int nWidth = 480;
	public int nHeight = 320;
	public int nAllLeft = 0;
	public int nAllTop = 0;

	Game game;

	int fanCount = 0;
	int colOffset = 0;
	int pageIndex = 0;
	int dealCount = 10;
	
	private boolean gameStarted = false;
	int rowIndex = 0;
	int turnIndex = 0;
    int actionbarY = 0;
    int scrollOffset = 0;
    int scrollTime = 0;
    int tickCount = 0;
    int frameDelay = 50;
    int textSize = 12;
    boolean pendingScoreMsg = true;
    int tileGap = 35;
    boolean allowPlay = false;
	boolean waitingForOthersAction = false;
	boolean autoPlay = false;
	
	// Whether the ting sound has already been played for each seat
	private boolean[] soundPlayed = new boolean[4];

	GameEngine engine;
	IntPairOne[] actionPositions;
	char[] gameData;
	int[] deckOrder;
	int[] deckValues;
	public String[] RoleName;
	public String[] FanName;
	BitButtonArray buttons;
	BitButton pengButton;
	BitButton gangButton;
	BitButton huButton;
	BitButton cancelButton;
	BitButton chiButton;
	BitButton passButton;
	BitButton drawButton;
	Bitmap tableBitmap;
	Bitmap backgroundBitmap;
	Bitmap cardBackBitmap;
	Bitmap[] handBitmaps;
	Bitmap[] avatarBitmaps;
	Bitmap[] backTiles;
	Bitmap[] southTileBitmaps;
	Bitmap[] westTileBitmaps;
	Bitmap[] northTileBitmaps;
	Bitmap[] eastTileBitmaps;
	Bitmap[] bigTileBitmaps;
	Bitmap[] bottomDiscBitmaps;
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
	Timer refreshTimer;

    private Context context;
    
    private HnDrawThread drawBoard;
    
    
    public HnGameView(Context context, GameEngine engine) {
		super(context);
		this.context = context;

        this.engine = engine;
		if(this.engine != null)
		{
            this.engine.setHnGameView(this);
		}
        
		getHolder().addCallback(this);

        nWidth = engine.screenWidth;
        nHeight = engine.screenHeight;
        // Picks the largest design size not wider than the screen and centres it. For example,
        // 1920x1080 gives left (1920-1280)/2=320 and top (1080-720)/2=180.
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
        // A screen shorter than the design height would give a negative offset, e.g. 1280x600
        // gives -60. It is clamped to 0.
        if(nAllTop < 0)
        {
        	nAllTop = 0;
        }
        if(nAllLeft < 0)
        {
        	nAllLeft = 0;
        }
        TLog.e("screeninfo", " nAlltop nallleft nheight nwidht:" + nAllTop + "," + nAllLeft + "," + nHeight + "," + nWidth);
        InitBitmap();

        game = new Game();

		gameData = new char[2000];

		deckOrder = new int[52];
		deckValues = new int[52];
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
				// engine.randomIds entries index RoleName, so each must be in 0..11.
				for (int nRole = 0; nRole < 4; nRole++) {
					game.players[nRole].name = RoleName[engine.randomIds[nRole]];
					soundPlayed[nRole] = false;  // Initialize sound played states
				}

		if (!engine.loggedIn) {

			Player south = game.players[0];
			Player east = game.players[1];
			Player north = game.players[2];
			Player west = game.players[3];

			south.score = 10000;
			east.score = 10000;
			north.score = 10000;
			west.score = 10000;

			context.getPackageName();
			engine.hnnewgame("com.raldebex.djmj".toCharArray());
			// The engine state is only read back when a saved record exists (hnhaverec()==1).
			// Otherwise nothing is loaded when resuming.
			if (!engine.resumeSaved) {
                GetGameInfo();
                playActionSounds();
			} else {
				// Resume from the saved record if there is one
				if (engine.hnhaverec() == 1)
				{
					engine.hnloadgame();
                    GetGameInfo();
                    playActionSounds();
					GetPlayerScore();
					engine.hngetplayerid(gameData);

				// hngetplayerid fills gameData, and its first four chars are the seat role ids.
				for (int i = 0; i < 4; i++) {
					engine.randomIds[i] = gameData[i] ;
				}
				}
			}
		}
		

		
		// The centring offsets are only seen by code run between their computation and here.
		// Button layout and everything afterwards, including ChooseMj, works with zero offsets.
		nAllTop = 0;
		nAllLeft = 0;
		buttons.SetButtonPos(6,  changePix_X(252),  changePix_Y(247));
		buttons.SetButtonPos(7,  changePix_X(479),  changePix_Y(247));
		buttons.SetButtonPos(0,  Utils.changePix_X(326),  Utils.changePix_Y(277));
		buttons.SetButtonPos(1,  Utils.changePix_X(403),  Utils.changePix_Y(277));
		buttons.SetButtonPos(2,  Utils.changePix_X(479),  Utils.changePix_Y(277));
		buttons.SetButtonPos(3,  Utils.changePix_X(252),  Utils.changePix_Y(277));
		buttons.SetButtonPos(5,  changePix_X(600),  changePix_Y(380));
		// Centres button 4 horizontally: (scaled 800 minus the button width) / 2.
		buttons.SetButtonPos(4,  (changePix_X(800) - buttons.GetButton(4).bitButton.getWidth()) / 2,  changePix_Y(329));
		buttons.SetButtonPos(8, changePix_X(800) - buttons.GetButton(8).bitButton.getWidth() - 0, 0);
        // Buttons 9 and 10 share one spot, left of button 8. The spot is two widths of button 8
        // plus a 10 pixel gap from the right edge.
        buttons.SetButtonPos(9, changePix_X(800) - buttons.GetButton(8).bitButton.getWidth() * 2 - changePix_X(10), 0);

		buttons.SetButtonPos(10, changePix_X(800) - buttons.GetButton(8).bitButton.getWidth() * 2 - changePix_X(10), 0);
		
		// Buttons 11 to 15 form a row spaced 90 design pixels apart.
		buttons.SetButtonPos(11, changePix_X(230), changePix_Y(327));
		buttons.SetButtonPos(12, changePix_X(320), changePix_Y(327));
		buttons.SetButtonPos(13, changePix_X(410), changePix_Y(327));
		buttons.SetButtonPos(14, changePix_X(500), changePix_Y(327));
		buttons.SetButtonPos(15, changePix_X(590), changePix_Y(327));
	}

    /**
     * Plays a voice for each seat's latest event. Role ids 0 to 2 use the first voice set, and the
     * rest use the second.
     */
    private void playActionSounds() {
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

            // playedThisTurn is never reset inside the loop. Once any seat has discarded, later
            // seats also pass this check.
            if (game.players[i].bting && !soundPlayed[i] && engine.initialized
                    && (playedThisTurn == true)) {
                // Each seat gets the ting voice once, until soundPlayed is cleared again.
                soundPlayed[i] = true;
                        if (bZhen) {
                        	MelsaliaApplication.getInstance().hnsoundPool.play(109);
                        } else {
                        	MelsaliaApplication.getInstance().hnsoundPool.play(68);
                        }
            }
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

            // The hu voice does not wait for a discard, unlike ting, chi, peng and gang.
            if ((game.players[i].bhu == true || game.players[i].action == athu)
                    && engine.initialized) {
            			if (bZhen) {
                    MelsaliaApplication.getInstance().hnsoundPool.play(111);
            			} else {
            				MelsaliaApplication.getInstance().hnsoundPool.play(70);
            			}
            }
            if (game.players[i].HandMj.second == 4) {
            	TLog.e("buhua", "" + i + "\u6293\u5230\u8865\u82b1\u4e86");
            }
            // A freshly drawn tile of suit 4 (BUHUA) plays the flower voice.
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
			int py = 0;
			int px = 0;

			if(nWidth >= 800)
			{
				// The hand row is right-aligned, with one extra tile width reserved for the drawn
				// tile plus a margin. For example, with zero offset, 7 tiles and mjwidth 45:
				// 480-315-45-10=110.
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

			// While the cancel button shows, a tile can only be picked if allowPlay is set.
			if ((cancelButton.Visibled) && !allowPlay)
				return false;
			if (game.canPlay == false) {
				return false;
			}
			if (my < py || my > (py + mjheight)) {
				// Outside the row of hand tiles
				return false;
			}
			if (mx < px)
				return false;
			if (mx <= px + mjwidth * game.players[0].CardNum) {
				// Column under the touch. For example, mx=200 with px=110 gives (200-110)/45=2.
				int nMj = (mx - px) / mjwidth;
				// PlayedMj is overwritten before the enabled check, so it changes even when false
				// is returned.
				CopyMj(game.players[0].PlayedMj, game.players[0].Mj[nMj]);
				if (!game.players[0].m_bEnabled[nMj]) {
					return false;
				}
				return true;
			} else {
				// The freshly drawn tile at the right end
				if (game.players[0].bHand == false)
					return false;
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
            CopyMj(game.players[0].PlayedMj, game.players[0].HandMj);
				       // The enabled flag of the drawn tile sits in the slot just after the hand,
				       // at index CardNum.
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
			tile.first = tileGe.first;
			tile.second = tileGe.second;
		}

		/**
		 * Draw tile
		 */
		public void DrawCCMj(Canvas canvas, CharPair p, int px, int py,
				int m_bDirect) {
			boolean bValid = false;
			// An all-zero pair counts as no tile and draws bitmap 1.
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
				// Index = suit base + face - 1. For example, TONG 5 gives 18+4=22. An unknown suit
				// keeps base 0, and BUHUA always lands at 34 or more.
				nMjindex += p.first - 1;
			} else {
				nMjindex = 1;
			}

			// Indices outside the 34 loaded bitmaps are not drawn, so flower tiles are never drawn
			// here.
			if(nMjindex < 0 || nMjindex >= 34)
			{
				return;
			}
			
			switch (m_bDirect) {
			case PS:
				Utils.JoyDraw(canvas, southTileBitmaps[nMjindex], px, py,null);
				break;
			case PE:
				Utils.JoyDraw(canvas, eastTileBitmaps[nMjindex], px, py,null);
				break;
			case PN:
				Utils.JoyDraw(canvas, northTileBitmaps[nMjindex], px, py,null);
				break;
			case PW:
				Utils.JoyDraw(canvas, westTileBitmaps[nMjindex], px, py,null);
				break;
			}
		}
		/**
		 * Draw tile clipped to its visible part
		 */
		public void DrawCCMjNull(Canvas canvas, CharPair p, int px, int py,
				int m_bDirect) {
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
			
			
			// clipRect narrows the canvas clip cumulatively. The save/restore pair keeps this
			// tile's clip from cutting later drawing.
			canvas.save();

			switch (m_bDirect) {
			case PS:
				
				// South and east tiles lose a scaled 14 pixels at the bottom, where the next row
				// overlaps. North and west tiles are drawn whole. The clip uses bitmap 0's size,
				// which assumes every tile bitmap of a direction has the same size.
				canvas.clipRect(px, py,px + southTileBitmaps[0].getWidth(),py + southTileBitmaps[0].getHeight() - changePix_Y(14));
				Utils.JoyDraw(canvas, southTileBitmaps[nMjindex], px, py, null);
				break;
			case PE:
				canvas.clipRect(px, py, px + eastTileBitmaps[0].getWidth(), py + eastTileBitmaps[0].getHeight() - changePix_Y(14));
				Utils.JoyDraw(canvas, eastTileBitmaps[nMjindex], px, py, null);
				break;
			case PN:
				canvas.clipRect(px, py, px + northTileBitmaps[0].getWidth(), py + northTileBitmaps[0].getHeight());
				Utils.JoyDraw(canvas,northTileBitmaps[nMjindex] , px, py, null);
				break;
			case PW:
				canvas.clipRect(px, py, px + westTileBitmaps[0].getWidth(), py + westTileBitmaps[0].getHeight());
				Utils.JoyDraw(canvas, westTileBitmaps[nMjindex], px, py, null);
				break;
			}
			canvas.restore();
		}
		/**
		 * Draw tile clipped to its visible part, with a fixed 20 pixel cut
		 */
		public void DrawCCMjNullH(Canvas canvas, CharPair p, int px, int py,
				int m_bDirect) {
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
				
				
				// The cut here is 20 raw pixels and is not scaled by changePix_Y.
				canvas.clipRect(px, py,px + southTileBitmaps[0].getWidth(),py + southTileBitmaps[0].getHeight() - 20);
				Utils.JoyDraw(canvas, southTileBitmaps[nMjindex], px, py, null);
				break;
			case PE:
				canvas.clipRect(px, py, px + eastTileBitmaps[0].getWidth(), py + eastTileBitmaps[0].getHeight() - 20);
				Utils.JoyDraw(canvas, eastTileBitmaps[nMjindex], px, py, null);
				break;
			case PN:
				canvas.clipRect(px, py, px + northTileBitmaps[0].getWidth(), py + northTileBitmaps[0].getHeight());
				Utils.JoyDraw(canvas,northTileBitmaps[nMjindex] , px, py, null);
				break;
			case PW:
				canvas.clipRect(px, py, px + westTileBitmaps[0].getWidth(), py + westTileBitmaps[0].getHeight());
				Utils.JoyDraw(canvas, westTileBitmaps[nMjindex], px, py, null);
				break;
			}
			canvas.restore();
		}
		/**
		 * Draw a suited tile (no honors or flowers) clipped to its visible part
		 */
		public void DrawCCMjNullM(Canvas canvas, CharPair p, int px, int py,
				int m_bDirect) {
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
			
			// The bound of 27 only allows the three suited ranges. South cuts 14 and east cuts 13
			// raw pixels.
			if(nMjindex < 0 || nMjindex >= 27)
			{
				return;
			}
			
			
			canvas.save();

			switch (m_bDirect) {
			case PS:
				
				
				canvas.clipRect(px, py,px + southTileBitmaps[0].getWidth(),py + southTileBitmaps[0].getHeight() - 14);
				Utils.JoyDraw(canvas, southTileBitmaps[nMjindex], px, py, null);
				break;
			case PE:
				canvas.clipRect(px, py, px + eastTileBitmaps[0].getWidth(), py + eastTileBitmaps[0].getHeight() - 13);
				Utils.JoyDraw(canvas, eastTileBitmaps[nMjindex], px, py, null);
				break;
			case PN:
				canvas.clipRect(px, py, px + northTileBitmaps[0].getWidth(), py + northTileBitmaps[0].getHeight());
				Utils.JoyDraw(canvas,northTileBitmaps[nMjindex] , px, py, null);
				break;
			case PW:
				canvas.clipRect(px, py, px + westTileBitmaps[0].getWidth(), py + westTileBitmaps[0].getHeight());
				Utils.JoyDraw(canvas, westTileBitmaps[nMjindex], px, py, null);
				break;
			}
			canvas.restore();
		}
			}
