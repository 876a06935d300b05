/*
 * Renders a four-seat mahjong table on an Android SurfaceView and turns touches into calls on a
 * GameEngine that holds the rules. State reaches the view only through the engine: hbgetgameinfo
 * fills the shared char buffer gameData, GetGameInfo parses it into game.players, the buttons and
 * the dice fields, and GetPlayerScore does the same for scores and fan flags through an int array.
 * onDraw then paints background, avatars, seats, discards, action marks, score panel, dice and
 * buttons in that order, so later layers cover earlier ones. surfaceCreated starts an HbDrawThread
 * and a 100 ms Timer task, and OnTimer polls hbontimer to decide whether to re-read state. Touches
 * send button choices with hbchooseaction and discards with hbplaymj, each followed by GetGameInfo
 * so the next frame shows the engine's answer.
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
import android.content.res.Resources;
import com.mahjong.nb.R;
import android.app.AlertDialog;
import android.util.Log;
import android.view.MotionEvent;

/**
 * Most layout routines come in variants, such as DrawFlatPS, DrawFlatPSH and DrawFlatPSPad: the
 * plain ones scale an 800 by 480 (or 1280 by 720) design with the changePix helpers, the others
 * add fixed pixel offsets to nAllLeft and nAllTop. Within this class onDraw calls the plain
 * variants.
 */
public class HbGameView extends SurfaceView implements SurfaceHolder.Callback      
{        	 	 
 	 /**
 	  * Created and started in surfaceCreated, then stopped with setFlag(false) and joined in
 	  * surfaceDestroyed; each new surface gets a new thread.
 	  */
 	 private HbDrawThread drawThread;
 	 
	 /**
	  * Supplies the screen size, the seat-to-character ids in randomIds, the login and sound
	  * switches, and every hb* call that starts games, plays tiles and reports state. The
	  * constructor registers this view with it through setHbGameView.
	  */
	 GameEngine engine;
	 
	 /**
	  * View-side copy of the table, filled mainly by GetGameInfo, GetPlayerScore and OnTimer; the
	  * draw methods read it, although DrawScoreH and the touch handler also write a few fields.
	  */
	 Game game;    

	  /**
	   * Created in surfaceCreated with a 100 ms period and cancelled in surfaceDestroyed.
	   */
	  Timer refreshTimer;
	 	 
	 /**
	  * Six final dice faces; drawSezi indexes them with sezipoint minus one, so a point of 1 uses
	  * index 0 and a point of 6 index 5.
	  */
	 Bitmap [] diceImages;
	 /**
	  * Ten rolling-dice frames; drawSezi draws frame seziAni while seziAni is 0 to 9.
	  */
	 Bitmap [] diceAnimImages;
	 /**
	  * Loaded in InitBitmap as peng, gang, hu, dianpao and chi at indices 0 to 4; the
	  * DrawFlatAction variants map action codes 1 to 4 onto indices 0 to 3.
	  */
	 Bitmap [] actionBitmaps;
	 /**
	  * Forty-two upright tile images used by DrawMj: suit 0 starts at index 0, suit 1 at 9, suit 2
	  * at 18, suit 3 at 27 and suit 4 at 34. The size of index 0 also sets mjwidth and mjheight.
	  */
	 Bitmap [] cardBackBitmaps;
	 /**
	  * onDraw draws index 4 in the table centre whenever gameState is not 1; during state 1 the
	  * index is gameFlag, 0 to 3.
	  */
	 Bitmap [] arrowImages;
	 /**
	  * Two wall images: index 0 for the top and bottom rows and index 1 for the left and right
	  * columns in the DrawFlatCC variants.
	  */
	 Bitmap [] tileBitmaps;
	 /**
	  * Tile faces for DrawCCMj type 2, used for the top seat's hand, melds and discards; 34
	  * entries, so indices 0 to 33 are valid.
	  */
	 Bitmap[] discardTileBitmaps;
	 /**
	  * Tile faces for DrawCCMj type 3, used for seat 3's melds, hand and discards; 34 entries.
	  */
	 Bitmap[] rightMjBitmaps;
	 /**
	  * Tile faces for DrawCCMj type 1, used for seat 1; 34 entries.
	  */
	 Bitmap[] sideTileBitmaps;
	 /**
	  * Tile faces for DrawCCMj type 0, used for seat 0's melds and discards and for the winning
	  * hand on the score panel; the width of index 0 is the spacing between melded tiles.
	  */
	 Bitmap[] tileBitmaps2;
	 /**
	  * Face-down images for hidden hands and drawn tiles, indexed by seat.
	  */
	 Bitmap[] flowerBitmaps;
	 Bitmap[] iconBitmaps;

	 /**
	  * Drawn by the score routines when the round ended with no seat marked bhu.
	  */
	 Bitmap cornerBitmap;

	 
	 /**
	  * Digit images 0 to 9 for DrawNum; the width of digit 0 sets the advance for every digit
	  * drawn.
	  */
	 Bitmap [] actionBitmaps2;  
	 
	 /**
	  * Anchor of each seat's action image; InitBitmap sets first values, but each DrawFlatAction
	  * variant overwrites all four before drawing, so the last variant called decides them.
	  */
	 HbPoint [] actionPositions;	 
	 
	 /**
	  * Buttons are addressed by index; the order of NewButton800 calls in InitBitmap fixes it, and
	  * GetGameInfo and onTouchEvent treat 0 to 7 as the buttons the engine controls, 5 as start, 8
	  * as exit and 9 and 10 as the sound on and off pair.
	  */
	 BitButtonArray buttonArray;	 
	 
	 /**
	  * Gates DrawScore: a touch that misses every button while gameState is 2 clears it, and the
	  * next ACTION_UP in state 2 sets it again, so holding a finger off the buttons hides the
	  * panel until release.
	  */
	 boolean running = true;
	 /**
	  * Replaced in InitBitmap by the size of cardBackBitmaps[0]; ChooseMj, GetChoose, DrawPSSelect
	  * and the H and Pad hand layouts use them as tile pitch and height.
	  */
	 public int mjwidth = 45;
	 public int mjheight = 71;
	 /**
	  * The constructor replaces these with engine.screenWidth and screenHeight before any layout;
	  * every changePix helper without a size argument scales against them.
	  */
	 public int nWidth = 480;
	 public int nHeight = 320;
	 /**
	  * Centering offsets for a fixed design area; the constructor computes them, InitBitmap uses
	  * them for first positions, and the constructor then resets both to 0, so offset-based
	  * layouts draw from the top-left afterwards.
	  */
	 public int nAllLeft = 0;
	 public int nAllTop = 0;
	 /**
	  * Fan-list paging for DrawScoreH: fanSeen counts set flags met, fanDrawn counts rows drawn,
	  * and the first fanSkip set flags are passed over; nothing in this class changes fanSkip from
	  * 0.
	  */
	 int fanSeen = 0;
	 int fanDrawn = 0;
	 int fanSkip = 0;
	 int animDelay = 10;
	 /**
	  * Counts OnTimer calls between engine polls.
	  */
	 int frameCounter;
	 /**
	  * Arms the one-shot message 22 that drawSezi sends when the dice phase (gameState 3) begins;
	  * cleared when sent and set again whenever the state leaves 3.
	  */
	 private boolean seziPending = true;
	 private boolean autoPlay = false;
	 
    Bitmap logoBitmap;
	 Bitmap backgroundBitmap;	 
	 Bitmap backgroundBitmap2;    
	 
	  Bitmap avatarBitmap;	  
	  Bitmap caishenImage;
	  Bitmap dzmjImage;
	  Bitmap panelBitmap;
	  Bitmap dialogBitmap;
	  Bitmap tableBitmap;
	  Bitmap markerBitmap;
	  
	  /**
	   * One flag per seat so the ting cue plays once per seat; cleared in the constructor and when
	   * button 5 starts a new hand.
	   */
	  private boolean   [] playedSoundFlags = new boolean[4];	  	  	  
	  
	 /**
	  * Shared 2000-char buffer that engine.hbgetgameinfo and hbgetplayerid write into; GetGameInfo
	  * reads player data from offset 100 on, so everything the engine writes must fit in these
	  * 2000 entries.
	  */
	 char [] gameData;
	 
	 /**
	  * Scratch coordinates for DrawFlatGived: deck holds x and deckFlags y of each discard, so
	  * positions can be computed first to last and painted last to first; one seat's discards must
	  * not exceed 52.
	  */
	 int [] deck;
	 int [] deckFlags;
	 int maxCards = 35;

	 
		 
	 int scrollOffset = 0;
	 int dragStartX = 0;
	 int dragStartY = 0;
	 int turnIndex = 0;
	 int roundIndex = 0;
	 /**
	  * Used as a 50-pixel vertical offset in the wall and discard layouts, not as a score.
	  */
	 int defaultScore = 50;
	 /**
	  * Used as an 8-pixel horizontal offset in DrawFlatGived, so changing it moves the discard
	  * piles.
	  */
	 int maxRounds = 8;
	 /**
	  * One-shot trigger for message 21: drawSezi sets it when a dice phase starts, and the first
	  * score panel drawn afterwards sends the message and clears it.
	  */
	 boolean animating = true;
	

	 
	 /**
	  * Lets ChooseMj accept a tile while the cancel button is visible; onTouchEvent sets it when
	  * buttons 3 and 7 are enabled and 0, 1, 2 and 6 are not.
	  */
	 boolean canAutoPass = false;
	 
	 boolean paused = false;
	 /**
	  * Set by an ACTION_DOWN that lands on a playable tile and cleared on ACTION_UP; ACTION_MOVE
	  * and DrawPSSelect follow the selection only while it is set.
	  */
	 boolean dragging = false;
	 
	 /**
	  * Aliases into buttonArray set in InitBitmap: btnPeng is 0, actionButton 1, btnHu 2,
	  * btnCancel 3, btnDiscard 4, btnChi 6 and btnTing 7.
	  */
	 BitButton btnDiscard;
  	 BitButton btnHu; 
  	 BitButton actionButton;
  	 
	 BitButton btnPeng;
	 BitButton btnCancel;
	 BitButton btnChi;
	 BitButton btnTing;
	
	 private Context context;
	 
	 /**
	  * Fan names indexed 1 to 88 by the same numbers as Player.fanFlags; entries 0 and 89 stay
	  * null, and the loops over fans run from 1 to 88.
	  */
	 public String [] FanName;
	 /**
	  * Twelve display names indexed by engine.randomIds, which must stay within 0 to 11; the same
	  * ids index avatarBitmaps, and ids below 3 select the first voice set in the sound code.
	  */
	 public String [] RoleName;
	/**
	 * Seat indices in game.players order: 0 is the local player drawn at the bottom, 1 on the
	 * right, 2 at the top and 3 on the left. BUHUA equals suit code 4, which the sound code treats
	 * as a flower tile.
	 */
	public static final int PS = 0;
	public static final int PE = 1;
	public static final int PN = 2;
	public static final int PW = 3;
	public static final int BUHUA = 4;
	// 动作类型
	public static final int atnothing = 0;
	/**
	 * Action codes as they appear in Player.action: 1, 2 and 3 pick the peng, gang and hu images
	 * and cues, 4 the dianpao image, and 5 the cue pair 113 and 72.
	 */
	public static final int atpeng = 1;
	public static final int atgang = 2;
	public static final int athu = 3;
	public static final int atdianpao = 4;
	public static final int atchi = 5;	
	
	/**
	 * Suit codes held in CharPair.second; the tile draw methods offset suits 0 to 3 by 0, 9, 18
	 * and 27, and suit 4 starts at 34.
	 */
	public static final int WAN = 0;
	public static final int TIAO = 1;
	public static final int TONG = 2;
	public static final int ZI = 3;
	
	/**
	 * Builds the view, loads the bitmaps, names the seats and, when not logged in, starts or
	 * resumes a game so state is ready before the first frame. engine must not be null, since its
	 * fields are read right after registration. InitBitmap must run before GetGameInfo, because
	 * GetGameInfo writes into buttonArray, which InitBitmap creates.
	 */
	public HbGameView(Context context,GameEngine engine) {  
	   super(context);  
	      
	   this.context = context;	   
	   
	   this.engine = engine;
	   
	   if (this.engine!=null) {	   	   
		   this.engine.setHbGameView(this);		   
	   }
	   // Registering the callback makes surfaceCreated and surfaceDestroyed start and stop the
	   // draw thread and timer.
	   this.getHolder().addCallback(this);
		   
	   nWidth = engine.screenWidth;
	   nHeight = engine.screenHeight;	 
	   
	  // 按屏幕分辨率计算居中偏移
	   if (nWidth >= 1280){
		   // Centers a fixed design area: a width of at least 1280 uses 1280 by 720, at least 960
		   // uses 960 by 640, at least 800 uses 800 by 480, anything narrower 480 by 320. For a
		   // 1280 by 800 screen, nAllLeft is 0 and nAllTop is (800-720)/2 = 40.
		   nAllLeft = (nWidth-1280)/2;
		   nAllTop = (nHeight -720)/2;		   
	   }else if (nWidth>= 960){		   
		   nAllLeft = (nWidth-960)/2;
		   nAllTop = (nHeight -640)/2;		   
	   }else if (nWidth>= 800) {
		   nAllLeft = (nWidth-800)/2;
		   nAllTop = (nHeight -480)/2;		   
	   }else {
		   nAllLeft = (nWidth-480)/2;
		   nAllTop = (nHeight -320)/2;
	   }
	   
		// A screen shorter than its design area gives a negative offset, so clamp: 1024 by 600
		// takes the 960 branch, gets (600-640)/2 = -20 and ends at 0.
		if (nAllTop < 0)
			nAllTop = 0;
		if (nAllLeft < 0)
			nAllLeft = 0;	   
	 
	 TLog.e("screeninfo"," nAlltop nallleft nheight nwidht:" + nAllTop +"," + nAllLeft +"," + nHeight+"," + nWidth);
	 
	 
	 // 初始化图片资源
	 InitBitmap();	 	 	 	 
	 
	 // game must exist before the name loop below; InitBitmap has already read nAllLeft, nAllTop
	 // and engine.initialized.
	 game = new Game();
	 
	 gameData = new char[2000];
	 
	 deck = new int[52];	
	 deckFlags = new int[52];	 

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
	 
	 
	 // Ninety slots so that indices 1 to 88 fit.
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
	 
	 // Names come from engine.randomIds, so each id must be 0 to 11; ting flags start cleared.
	 for (int i=0;i<4;i++){
		 game.players[i].name = RoleName[engine.randomIds[i]];		 
		 playedSoundFlags[i] = false;
	 }
	 
	// Offline path: all four scores start at 1000 and the engine starts a new game, whose state is
	// read at once or replaced by a saved one.
	if (engine.loggedIn == false) {	 
		 
		game.players[0].score = 1000;
		game.players[1].score = 1000;
		game.players[2].score = 1000;
		game.players[3].score = 1000;
		
		// The returned package name is not kept.
		this.context.getPackageName();	 
	 
		 engine.hbnewgame("com.raldebex.djmj".toCharArray());
		
		 
		 // Without continuePlay the new game's state is read directly; with it, a saved game
		 // replaces it only when hbhaverec reports 1.
		 if (engine.continuePlay == false) {  
			 GetGameInfo();
			 playActionSounds();

		 }else{	
			 // 有存档时载入存档
			 if (engine.hbhaverec() == 1){
				 // After loading, state, scores and seat ids are read back. hbgetplayerid writes
				 // into gameData, which GetGameInfo has already consumed, and its first four chars
				 // become the new randomIds.
				 engine.hbloadgame();
				 
				 GetGameInfo();
				 playActionSounds();
				 
				 GetPlayerScore();
				 engine.hbgetplayerid(gameData);
				 
				 engine.randomIds[0] = gameData[0];
				 engine.randomIds[1] = gameData[1];
				 engine.randomIds[2] = gameData[2];
				 engine.randomIds[3] = gameData[3];
				 
			 }
		 
		 }
			 
		}
		 

	 // From here on the offset-based layouts and hit tests use zero offsets; only the first button
	 // and action positions set in InitBitmap saw the centering values.
	 nAllTop = 0;
	 nAllLeft = 0;
		
	}
	
	

	/**
	 * Plays voice cues for the state just read by GetGameInfo, using the first voice set for seats
	 * whose randomIds value is below 3. played becomes true at the first seat, in index order,
	 * that has a fresh discard and stays true for the rest of the loop, so ting and action 5, 1
	 * and 2 cues fire for that seat and later ones only. Example: seat 1 discards and seat 2 has
	 * action 1, so seat 2's peng cue plays; action 1 on seat 0 in the same pass stays silent. Hu
	 * and flower cues do not wait for played.
	 */
	private void playActionSounds() {
		boolean male;
		CharPair sm = new CharPair();
		boolean played = false;

		for (int i = 0; i < 4; i++) {
			male = engine.randomIds[i] < 3;
			// zhenrenyuyin checks engine.initialized itself, so the discard cue needs no extra
			// guard here.
			if (game.players[i].bDrawPlay) {
				sm.second = game.players[i].PlayedMj.second;
				sm.first = game.players[i].PlayedMj.first;
				if (male)
					zhenrenyuyin(sm.second, sm.first, true);
				else
					zhenrenyuyin(sm.second, sm.first, false);
				played = true;
			}

			// playedSoundFlags keeps the ting cue to one play per seat until the flags are cleared
			// for a new hand.
			if (game.players[i].bting && (playedSoundFlags[i] == false) && engine.initialized
					&& played) { //准备听牌
				playedSoundFlags[i] = true;
				if (male)
					MelsaliaApplication.getInstance().hbsoundPool.play(109);
				else
					MelsaliaApplication.getInstance().hbsoundPool.play(68);
			}
			if (game.players[i].action == 5 && engine.initialized && played) {
				if (male)
					MelsaliaApplication.getInstance().hbsoundPool.play(113);
				else
					MelsaliaApplication.getInstance().hbsoundPool.play(72);
			}
			if (game.players[i].action == 1 && engine.initialized && played) { //碰
				if (male)
					MelsaliaApplication.getInstance().hbsoundPool.play(108);
				else
					MelsaliaApplication.getInstance().hbsoundPool.play(67);
			}
			if (game.players[i].action == 2 && engine.initialized && played) { //杠
				if (male)
					MelsaliaApplication.getInstance().hbsoundPool.play(110);
				else
					MelsaliaApplication.getInstance().hbsoundPool.play(69);
			}

			// A win cue plays on bhu or action 3, even when no discard was seen earlier in this
			// pass.
			if ((game.players[i].bhu || game.players[i].action == 3) && engine.initialized) { //胡了
				if (male)
					MelsaliaApplication.getInstance().hbsoundPool.play(111);
				else
					MelsaliaApplication.getInstance().hbsoundPool.play(70);

			}
			// Suit 4 in HandMj marks a drawn flower tile; this branch only logs.
			if (game.players[i].HandMj.second == 4) {
				TLog.e("buhua", i + "抓到补花了");
			}
			// The flower cue needs both a drawn tile and suit 4.
			if (game.players[i].bHand) { // 摸牌补花
				if (game.players[i].HandMj.second == 4) {
					if (engine.initialized) {
						if (male)
							MelsaliaApplication.getInstance().hbsoundPool
									.play(112);
						else
							MelsaliaApplication.getInstance().hbsoundPool
									.play(71);
					}
				}

			}

		}
		
	}
	 
    
	/**
	 * Hit-tests seat 0's hand at (x, y) and copies the tile under the point into
	 * players[0].PlayedMj before checking m_bEnabled, so a false result can still change PlayedMj.
	 * Returns true only for an enabled tile on seat 0's turn. At 800 wide with mjwidth 45 and 13
	 * tiles the row starts at 800-585-45-20 = 150, x = 200 gives index (200-150)/45 = 1, and the
	 * drawn tile slot runs from x 755 to 800.
	 */
	public boolean ChooseMj(int x,int y){
		int LIndex =0;
		int LIndexLeft = 0;
		int LIndexTop =0;
		
		if (nWidth >=800){
			LIndexLeft = changePix_X(800) + 0 -mjwidth * game.players[0].CardNum - mjwidth - changePix_X(20) ;
			LIndexTop = changePix_Y(480) - mjheight - changePix_Y(10);
		}else{
			LIndexLeft = 480 + nAllLeft -mjwidth * game.players[0].CardNum - mjwidth - 10 ;
			LIndexTop = nHeight - mjheight - 10;
		
		}
		
		// While cancel shows, taps reach the hand only after onTouchEvent has set canAutoPass.
		if (this.btnCancel.Visibled) {
			if (canAutoPass == false) 
				return false;		
		}


		// bWallFlag comes from GetGameInfo and means seat 0 is to play.
		if (game.bWallFlag == false) // 还没轮到自家出牌
		{
			return false;
		} else { // 轮到自家出牌，看点在哪里
			if (y >= LIndexTop && y <= LIndexTop + mjheight) {
				if (x < LIndexLeft)
					return false;
				if (x >= LIndexLeft && x <= LIndexLeft + mjwidth * game.players[0].CardNum) {
					// Integer division truncates, so any x inside a tile's width gives that tile's
					// index.
					LIndex = (x - LIndexLeft) / (mjwidth);
					CopyMj(game.players[0].PlayedMj, game.players[0].Mj[LIndex]);
					if (game.players[0].m_bEnabled[LIndex] == false)
						return false;
					return true;
				} else if (game.players[0].bHand==true)  {
					if (this.nWidth >=800) {
						if (x >= changePix_X(800) + 0 - mjwidth &&
								x <= changePix_X(800) + 0) {		 								  
							CopyMj(game.players[0].PlayedMj, game.players[0].HandMj);
							if (game.players[0].m_bEnabled[game.players[0].CardNum] == false)
								return false;
							return true;
						}
					}else {
						if (x >= 480 - mjwidth + this.nAllLeft &&
								x <= 480 + this.nAllLeft) {		 								  
							CopyMj(game.players[0].PlayedMj, game.players[0].HandMj);
							if (game.players[0].m_bEnabled[game.players[0].CardNum] == false)
								return false;
							return true;
						}					
					}
				} else {
					return false;
				}				
			} else
				{
					return false;
				}
		}
		return false;

	}

	
	/**
	 * Copies both fields, so t1 keeps no link to t2 and later changes to t2 do not reach it.
	 */
	public	void CopyMj(CharPair t1,CharPair t2){							
		t1.first = t2.first;
		t1.second = t2.second;
	} 
	
	/**
	 * Maps a CharPair, with first as point and second as suit, to a face index: suit 1 adds 9,
	 * suit 2 adds 18, suit 3 adds 27 and suit 0 nothing, then the point minus one; suit 2 point 5
	 * gives 18+4 = 22. Indices outside 0 to 33 draw nothing, which covers every suit 4 tile since
	 * those start at 34. type picks the image set: 0 tileBitmaps2, 1 sideTileBitmaps, 2
	 * discardTileBitmaps, 3 rightMjBitmaps; any other type draws nothing.
	 */
	public void DrawCCMj(Canvas g,CharPair mt,int x,int y,int type) {	
	
		boolean valid;
		int mjIndex =1;
		
		valid = mt.second != 0 || mt.first != 0;
		
		if (valid){
				
				switch (mt.second)	{  
				  case 1:					  
	
					mjIndex = 9 + (mt.first-1) ;
					break;
				  case 2:
					  
					mjIndex = 18 + (mt.first-1);
					break;
				  case 3:
					  
					mjIndex =  27 +  (mt.first-1);				;
					break;
				 case 4:
									  
						mjIndex =  34 +  (mt.first-1);				;
						break;
				  default:
					mjIndex = mt.first-1;
					break;
				}
		}
				
				
				if (mjIndex < 0 || mjIndex >= 34){
					 return;
				}
				
				switch (type)
					{ 
					case 0:
						 Utils.JoyDraw(g, tileBitmaps2[mjIndex], x, y, null);
						 break;
					case 1:
						 Utils.JoyDraw(g, sideTileBitmaps[mjIndex], x, y, null);
						break; 
					case 2:
						 Utils.JoyDraw(g, discardTileBitmaps[mjIndex], x, y, null);
						break; 
					case 3:
						 Utils.JoyDraw(g, rightMjBitmaps[mjIndex], x, y, null);
						
						break; 
					default:
						break;
					} 					
	}

	// 按牌的尺寸裁剪后绘制
	public void DrawCCMjNull(Canvas g,CharPair mt,int x,int y,int type) {
		boolean valid;
		int mjIndex =1;
		
		valid = mt.second != 0 || mt.first != 0;
		
		if (valid){
				
				switch (mt.second)	{  
				  case 1:					  
	
					mjIndex = 9 + (mt.first-1) ;
					break;
				  case 2:
					  
					mjIndex = 18 + (mt.first-1);
					break;
				  case 3:
					  
					mjIndex =  27 +  (mt.first-1);				;
					break;
				 case 4:
									  
						mjIndex =  34 +  (mt.first-1);				;
						break;
				  default:
					mjIndex = mt.first-1;
					break;
				}
		}
				
				
				if (mjIndex < 0 || mjIndex >= 34){
					 return;
				}
				
				g.save();
				
				switch (type)
					{ 
					case 0:						  
						 g.clipRect(x , y , x + tileBitmaps2[0].getWidth(), y + tileBitmaps2[0].getHeight() - changePix_Y(14));						 
						 Utils.JoyDraw(g, tileBitmaps2[mjIndex], x, y, null);
						 break;
					case 1:
						 g.clipRect(x , y , x + sideTileBitmaps[0].getWidth(), y + sideTileBitmaps[0].getHeight() - changePix_Y(14));
						 Utils.JoyDraw(g, sideTileBitmaps[mjIndex], x, y, null);
						break; 
					case 2:
						 g.clipRect(x , y , x + discardTileBitmaps[0].getWidth(), y + discardTileBitmaps[0].getHeight());
						 Utils.JoyDraw(g, discardTileBitmaps[mjIndex], x, y, null);
						break; 
					case 3:
						 g.clipRect(x , y , x + rightMjBitmaps[0].getWidth(), y + rightMjBitmaps[0].getHeight());
						 Utils.JoyDraw(g, rightMjBitmaps[mjIndex], x, y, null);
						 break; 
					default:
						break;
					} 
					
				g.restore();
	}

	/**
	 * Twelve avatars indexed by engine.randomIds, loaded in InitBitmap.
	 */
	Bitmap[] avatarBitmaps;


	/**
	 * Paints each seat's avatar, name and score; skipped when logged in. Positions are 800 by 480
	 * design values scaled with changePix at widths of 800 or more and used as raw pixels below
	 * that. At 1280 by 720, seat 1's avatar lands at x 1280*750/800 = 1200 and y 720*110/480 =
	 * 165.
	 */
	public void DrawFlatAvatar(Canvas canvas) {

		if (engine.loggedIn == true)
			return;

		String ss = "";
		
		int x0 = 0;
		int y0 = 0;
		int x1 = 0;
		int y1 = 0;
		int x2 = 0;
		int y2 = 0;
		int x3 = 0;
		int y3 = 0;
		int nx0 = 0;
		int ny0 = 0;         
		int nx1 = 0;
		int ny1 = 0;
		int nx2 = 0;
		int ny2 = 0;
		int nx3 = 0;
		int ny3 = 0;     
		int sx0 = 0;
		int sy0 = 0;
		int sx1 = 0;
		int sy1 = 0;
		int sx2 = 0;
		int sy2 = 0;
		int sx3 = 0;
		int sy3 = 0;
		
		if(nWidth >= 800) {
			x0 = changePix_X(0, nWidth);
			y0 = changePix_Y(329, nHeight);
			x1 = changePix_X(750, nWidth);
			y1 = changePix_Y(110, nHeight);
			x2 = changePix_X(550, nWidth);
			y2 = changePix_Y(0, nHeight);
			x3 = changePix_X(0, nWidth);
			y3 = changePix_Y(110, nHeight);
			
			nx0 = changePix_X(55, nWidth);
			ny0 = changePix_Y(339, nHeight);
			nx1 = changePix_X(725, nWidth);
			ny1 = changePix_Y(170, nHeight);
			nx2 = changePix_X(600, nWidth);
			ny2 = changePix_Y(0, nHeight);
			nx3 = changePix_X(0, nWidth);
			ny3 = changePix_Y(170, nHeight);
			
			sx0 = changePix_X(55, nWidth);
			sy0 = changePix_Y(364, nHeight);
			sx1 = changePix_X(725, nWidth);
			sy1 = changePix_Y(195, nHeight);
			sx2 = changePix_X(600, nWidth);
			sy2 = changePix_Y(25, nHeight);
			sx3 = changePix_X(0, nWidth);
			sy3 = changePix_Y(195, nHeight);
		} else {
			x0 = 0;
			y0 = 329;
			x1 = 750;
			y1 = 110;
			x2 = 550;
			y2 = 0;
			x3 = 0;
			y3 = 110;
			
			nx0 = 55;
			ny0 = 339;
			nx1 = 725;
			ny1 = 170;
			nx2 = 600;
			ny2 = 0;
			nx3 = 0;
			ny3 = 170;
			
			sx0 = 55;
			sy0 = 364;
			sx1 = 725;
			sy1 = 195;
			sx2 = 600;
			sy2 = 25;
			sx3 = 0;
			sy3 = 195;
		}
		Utils.JoyDraw(canvas, avatarBitmaps[engine.randomIds[0]], x0, y0, null);
		Utils.JoyDraw(canvas, avatarBitmaps[engine.randomIds[1]], x1, y1, null);
		Utils.JoyDraw(canvas, avatarBitmaps[engine.randomIds[2]], x2, y2, null);
		Utils.JoyDraw(canvas, avatarBitmaps[engine.randomIds[3]], x3, y3, null);

		// drawText places y at the text baseline, so adding changePix_Y(20) puts the names below
		// their anchor instead of above it.
		Paint p = new Paint();
		p.setColor(Color.WHITE);
		p.setTextSize(Utils.changePix_Y(22));
		p.setAntiAlias(true);

		ss = RoleName[engine.randomIds[0]];
		canvas.drawText(ss, nx0, ny0 + Utils.changePix_Y(20), p);

		ss = RoleName[engine.randomIds[1]];
		canvas.drawText(ss, nx1, ny1 + Utils.changePix_Y(20), p);

		ss = RoleName[engine.randomIds[2]];
		canvas.drawText(ss, nx2, ny2 + Utils.changePix_Y(20), p);

		ss = RoleName[engine.randomIds[3]];
		canvas.drawText(ss, nx3, ny3 + Utils.changePix_Y(20), p);
		
		// DrawNum paints scores from digit images, and negative scores as yellow text.
		DrawNum(canvas, game.players[0].score, sx0, sy0);
		DrawNum(canvas, game.players[1].score, sx1, sy1);
		DrawNum(canvas, game.players[2].score, sx2, sy2);
		DrawNum(canvas, game.players[3].score, sx3, sy3);
	}

	
	/**
	 * Paints the wall from a 72-entry array such as game.wallCards, 18 entries per side: 36 to 53
	 * left to right along the top, 17 down to 0 left to right along the bottom, 35 down to 18 down
	 * the left and 54 to 71 down the right. A value of 2 draws two backs 5 pixels apart, 1 draws
	 * one, and anything else leaves a gap. The rows are centred with nX1 = (nWidth - 18 tile
	 * widths) / 2.
	 */
	public void DrawFlatCC(Canvas canvas, char[] cc) {

		int nX1 = (nWidth - tileBitmaps[0].getWidth() * 18) / 2;

		for (int i = 0; i < 18; i++) {
			int x = cc[i + 36];

			if (x == 2) {
				Utils.JoyDraw(canvas, tileBitmaps[0], nX1 + tileBitmaps[0].getWidth() * i,
						this.nAllTop + defaultScore + 62, null);
				Utils.JoyDraw(canvas, tileBitmaps[0], nX1 + tileBitmaps[0].getWidth() * i,
						this.nAllTop + defaultScore + 62 - 5, null);
			} else if (x == 1) {
				Utils.JoyDraw(canvas, tileBitmaps[0], nX1 + tileBitmaps[0].getWidth() * i,
						this.nAllTop + defaultScore + 62, null);
			}
		}

		for (int i = 0; i < 18; i++) {
			int x = cc[17 - i];

			if (x == 2) {
				Utils.JoyDraw(canvas, tileBitmaps[0], nX1 + tileBitmaps[0].getWidth() * i,
						this.nAllTop + defaultScore + 300, null);
				Utils.JoyDraw(canvas, tileBitmaps[0], nX1 + tileBitmaps[0].getWidth() * i,
						this.nAllTop + defaultScore + 300 - 5, null);
			} else if (x == 1) {
				Utils.JoyDraw(canvas, tileBitmaps[0], nX1 + tileBitmaps[0].getWidth() * i,
						this.nAllTop + defaultScore + 300, null);
			}
		}

		// The columns start under the top row; defaultScore here acts as a 50-pixel offset.
		int nX2 = 50 + this.nAllTop + defaultScore;
		for (int i = 0; i < 18; i++) {
			int x = cc[35 - i];
			if (x == 2) {
				Utils.JoyDraw(canvas, tileBitmaps[1], nAllLeft + 142, nX2 + i * 15, null);
				Utils.JoyDraw(canvas, tileBitmaps[1], nAllLeft + 142, nX2 + i * 15 - 8, null);
			} else if (x == 1) {
				Utils.JoyDraw(canvas, tileBitmaps[1], nAllLeft + 142, nX2 + i * 15, null);
			}
		}

		for (int i = 0; i < 18; i++) {
			int x = cc[i + 54];
			if (x == 2) {
				Utils.JoyDraw(canvas, tileBitmaps[1], nAllLeft + 620, nX2 + i * 15, null);
				Utils.JoyDraw(canvas, tileBitmaps[1], nAllLeft + 620, nX2 + i * 15 - 8, null);
			} else if (x == 1) {
				Utils.JoyDraw(canvas, tileBitmaps[1], nAllLeft + 620, nX2 + i * 15, null);
			}
		}
	}

	
	
	/**
	 * Same wall mapping as DrawFlatCC with a larger layout: stacked backs 10 pixels apart in rows
	 * and 8 in columns, and columns stepping 19 pixels at x offsets 143 and 800.
	 */
	public void DrawFlatCCH(Canvas canvas, char[] cc) {

		int nX1 = (nWidth - tileBitmaps[0].getWidth() * 18) / 2;

		for (int i = 0; i < 18; i++) {
			int x = cc[i + 36];

			if (x == 2) {
				Utils.JoyDraw(canvas, tileBitmaps[0], nX1 + tileBitmaps[0].getWidth() * i,
						this.nAllTop + 30 + 90, null);
				Utils.JoyDraw(canvas, tileBitmaps[0], nX1 + tileBitmaps[0].getWidth() * i,
						this.nAllTop + 30  + 90 - 10, null);
			} else if (x == 1) {
				Utils.JoyDraw(canvas, tileBitmaps[0], nX1 + tileBitmaps[0].getWidth() * i,
						this.nAllTop + 30 + 90, null);
			}
		}

		for (int i = 0; i < 18; i++) {
			int x = cc[17 - i];

			if (x == 2) {
				Utils.JoyDraw(canvas, tileBitmaps[0], nX1 + tileBitmaps[0].getWidth() * i,
						this.nAllTop + 459, null);
				Utils.JoyDraw(canvas, tileBitmaps[0], nX1 + tileBitmaps[0].getWidth() * i,
						this.nAllTop + 459 - 10, null);
			} else if (x == 1) {
				Utils.JoyDraw(canvas, tileBitmaps[0], nX1 + tileBitmaps[0].getWidth() * i,
						this.nAllTop + 459, null);
			}
		}

		int nX2 = 95 + this.nAllTop;
		for (int i = 0; i < 18; i++) {
			int x = cc[35 - i];
			if (x == 2) {
				Utils.JoyDraw(canvas, tileBitmaps[1], nAllLeft + 143, nX2 + i * 19, null);
				Utils.JoyDraw(canvas, tileBitmaps[1], nAllLeft + 143, nX2 + i * 19 - 8, null);
			} else if (x == 1) {
				Utils.JoyDraw(canvas, tileBitmaps[1], nAllLeft + 143, nX2 + i * 19, null);
			}
		}

		for (int i = 0; i < 18; i++) {
			int x = cc[i + 54];
			if (x == 2) {
				Utils.JoyDraw(canvas, tileBitmaps[1], nAllLeft + 800, nX2 + i * 19, null);
				Utils.JoyDraw(canvas, tileBitmaps[1], nAllLeft + 800, nX2 + i * 19 - 8, null);
			} else if (x == 1) {
				Utils.JoyDraw(canvas, tileBitmaps[1], nAllLeft + 800, nX2 + i * 19, null);
			}
		}
	}

	/**
	 * Same face index and clipping idea as DrawCCMjNull, with offsets from a switch where suit 4
	 * gives 34, so flower tiles fall outside 0 to 33 and draw nothing. Clipping here is in raw
	 * pixels, 14 off type 0 and 20 off type 1. nRow is the x and nCol the y coordinate.
	 */
	public void DrawCCMjNullPad(Canvas canvas, CharPair pair, int nRow, int nCol,int nType) {
		boolean bHave = false;
		if (pair.second != 0 || pair.first != 0)
			bHave = true;

		// 由花色和点数算出牌图下标
		int nIndex = 1;
		if (bHave == true) {
			int offset = 0;
			switch (pair.second) {
			case 4:
				offset = 9 * 3 + 7;
				break;
			case 3:
				offset = 9 * 3;
				break;
			case 2:
				offset = 9 * 2;
				break;
			case 1:
				offset = 9;
				break;
			case 0:
				offset = 0;
				break;
			}
			nIndex = offset + (pair.first - 1);
		}

		if (nIndex < 0 || nIndex >= 34)
			return;

		canvas.save();
		Bitmap bitmap = null;
		switch (nType) {
		
		case 0:
			canvas.clipRect(nRow, nCol, nRow + tileBitmaps2[0].getWidth(), nCol + tileBitmaps2[0].getHeight()
					- 14);
			bitmap = tileBitmaps2[nIndex];
			Utils.JoyDraw(canvas, bitmap, nRow, nCol, null);
			break;
		case 1:
			canvas.clipRect(nRow, nCol, nRow + sideTileBitmaps[0].getWidth(),
					nCol + sideTileBitmaps[0].getHeight() - 20);
			bitmap = sideTileBitmaps[nIndex];
			Utils.JoyDraw(canvas, bitmap, nRow, nCol, null);
			break;
		case 2:
			canvas.clipRect(nRow, nCol, nRow + discardTileBitmaps[0].getWidth(),
					nCol + discardTileBitmaps[0].getHeight());
			bitmap = discardTileBitmaps[nIndex];
			Utils.JoyDraw(canvas, bitmap, nRow, nCol, null);
			break;
		case 3:
			canvas.clipRect(nRow, nCol, nRow + rightMjBitmaps[0].getWidth(),
					nCol + rightMjBitmaps[0].getHeight());
			bitmap = rightMjBitmaps[nIndex];
			Utils.JoyDraw(canvas, bitmap, nRow, nCol, null);
			break; 
		}

		canvas.restore();
	}

	
	/**
	 * Draws each seat's action image when Player.action is 1 to 4; other codes, including 5, draw
	 * nothing. Positions are recomputed from 800 by 480 design values on each call because the
	 * other variants write different values into the same actionPositions.
	 */
	public void DrawFlatAction(Canvas canvas) {

		this.actionPositions[0].posX = 0 + this.changePix_X(370, nWidth);
		this.actionPositions[0].posY = 0 + this.changePix_Y(280, nHeight);
		this.actionPositions[1].posX = 0 + this.changePix_X(615, nWidth);
		this.actionPositions[1].posY = 0 + this.changePix_Y(150, nHeight);
		this.actionPositions[2].posX = 0 + this.changePix_X(370, nWidth);
		this.actionPositions[2].posY = 0 + this.changePix_Y(75, nHeight);
		this.actionPositions[3].posX = 0 + this.changePix_X(130, nWidth);
		this.actionPositions[3].posY = 0 + this.changePix_Y(150, nHeight);

		for (int i = 0; i < 4; i++) {
			Bitmap bitmap = null;

			switch (game.players[i].action) {
			case 1:
				bitmap = this.actionBitmaps[0];
				Utils.JoyDraw(canvas, bitmap, this.actionPositions[i].posX,
						this.actionPositions[i].posY, null);
				break;
			case 2:
				bitmap = this.actionBitmaps[1];
				Utils.JoyDraw(canvas, bitmap, this.actionPositions[i].posX,
						this.actionPositions[i].posY, null);
				break;
			case 3:
				bitmap = this.actionBitmaps[2];
				Utils.JoyDraw(canvas, bitmap, this.actionPositions[i].posX,
						this.actionPositions[i].posY, null);
				break;
			case 4:
				bitmap = this.actionBitmaps[3];
				Utils.JoyDraw(canvas, bitmap, this.actionPositions[i].posX,
						this.actionPositions[i].posY, null);
				break;
			default:
				break;
			}
		}
	}

	
	/**
	 * Fixed-offset variant of DrawFlatAction; it also overwrites actionPositions for later
	 * callers.
	 */
	public void DrawFlatActionH(Canvas canvas) {
		this.actionPositions[0].posX = this.nAllLeft + 520;
		this.actionPositions[0].posY = this.nAllTop + 372;
		this.actionPositions[1].posX = this.nAllLeft + 774;
		this.actionPositions[1].posY = this.nAllTop + 300;
		this.actionPositions[2].posX = this.nAllLeft + 530;
		this.actionPositions[2].posY = this.nAllTop + 110;
		this.actionPositions[3].posX = this.nAllLeft + 154;
		this.actionPositions[3].posY = this.nAllTop + 300;
		for (int i = 0; i < 4; i++) {
			Bitmap bitmap = null;

			switch (game.players[i].action) {
			case 1:
				bitmap = this.actionBitmaps[0];
				Utils.JoyDraw(canvas, bitmap, this.actionPositions[i].posX,
						this.actionPositions[i].posY, null);
				break;
			case 2:
				bitmap = this.actionBitmaps[1];
				Utils.JoyDraw(canvas, bitmap, this.actionPositions[i].posX,
						this.actionPositions[i].posY, null);
				break;
			case 3:
				bitmap = this.actionBitmaps[2];
				Utils.JoyDraw(canvas, bitmap, this.actionPositions[i].posX,
						this.actionPositions[i].posY, null);
				break;
			case 4:
				bitmap = this.actionBitmaps[3];
				Utils.JoyDraw(canvas, bitmap, this.actionPositions[i].posX,
						this.actionPositions[i].posY, null);
				break;
			default:
				break;
			}
		}

	}

	
	/**
	 * Fixed-offset variant for a larger layout; it also overwrites actionPositions.
	 */
	public void DrawFlatActionPad(Canvas canvas) {
		this.actionPositions[0].posX = this.nAllLeft + 757;
		this.actionPositions[0].posY = this.nAllTop + 435;
		this.actionPositions[1].posX = this.nAllLeft + 1015;
		this.actionPositions[1].posY = this.nAllTop + 150;
		this.actionPositions[2].posX = this.nAllLeft + 745;
		this.actionPositions[2].posY = this.nAllTop + 100;
		this.actionPositions[3].posX = this.nAllLeft + 250;
		this.actionPositions[3].posY = this.nAllTop + 200;
		for (int i = 0; i < 4; i++) {
			Bitmap bitmap = null;

			switch (game.players[i].action) {
			case 1:
				bitmap = this.actionBitmaps[0];
				Utils.JoyDraw(canvas, bitmap, this.actionPositions[i].posX,
						this.actionPositions[i].posY, null);
				break;
			case 2:
				bitmap = this.actionBitmaps[1];
				Utils.JoyDraw(canvas, bitmap, this.actionPositions[i].posX,
						this.actionPositions[i].posY, null);
				break;
			case 3:
				bitmap = this.actionBitmaps[2];
				Utils.JoyDraw(canvas, bitmap, this.actionPositions[i].posX,
						this.actionPositions[i].posY, null);
				break;
			case 4:
				bitmap = this.actionBitmaps[3];
				Utils.JoyDraw(canvas, bitmap, this.actionPositions[i].posX,
						this.actionPositions[i].posY, null);
				break;
			default:
				break;
			}
		}

	}

	
	/**
	 * Smaller wall layout with the same index mapping as DrawFlatCC: backs stacked 3 pixels apart
	 * in rows and 4 in columns, columns stepping 9 pixels at x offsets 70 and 390. Unlike the
	 * other variants it adds nAllLeft to the centred row start.
	 */
	public void DrawFlatCCM(Canvas g, char cUsed[]) {
		int j;
		int nStartLeft = (nWidth - tileBitmaps[0].getWidth() * 18) / 2 + nAllLeft;

		// 上方牌墙，值为 2 时叠两层
		for (j = 0; j < 18; j++) {
			if (cUsed[36 + j] == 2) {
				Utils.JoyDraw(g, tileBitmaps[0], tileBitmaps[0].getWidth() * j + nStartLeft, nAllTop + 50 + 26, null);
				Utils.JoyDraw(g, tileBitmaps[0], tileBitmaps[0].getWidth() * j + nStartLeft, nAllTop + 50 + 26 - 3, null);
			} else if (cUsed[36 + j] == 1) {
				Utils.JoyDraw(g, tileBitmaps[0], tileBitmaps[0].getWidth() * j + nStartLeft, nAllTop + 50 + 26, null);
			}
		}

		// 下方牌墙
		for (j = 0; j < 18; j++) {
			if (cUsed[17 - j] == 2) {
				Utils.JoyDraw(g, tileBitmaps[0], tileBitmaps[0].getWidth() * j + nStartLeft, nAllTop + 30 + 217, null);
				Utils.JoyDraw(g, tileBitmaps[0], tileBitmaps[0].getWidth() * j + nStartLeft, nAllTop + 30 + 217 - 3, null);
			} else if (cUsed[17 - j] == 1) {
				Utils.JoyDraw(g, tileBitmaps[0], tileBitmaps[0].getWidth() * j + nStartLeft, nAllTop + 30 + 217, null);
			}
		}

		int nDown = nAllTop + 42 + 20;

		// 左侧牌墙
		for (j = 0; j < 18; j++) {
			if (cUsed[35 - j] == 2) {
				Utils.JoyDraw(g, tileBitmaps[1], nAllLeft + 70, j * 9 + nDown, null);
				Utils.JoyDraw(g, tileBitmaps[1], nAllLeft + 70, j * 9 + nDown - 4, null);
			} else if (cUsed[35 - j] == 1) {
				Utils.JoyDraw(g, tileBitmaps[1], nAllLeft + 70, j * 9 + nDown, null);
			}
		}

		// 右侧牌墙
		for (j = 0; j < 18; j++) {
			if (cUsed[j + 54] == 2) {
				Utils.JoyDraw(g, tileBitmaps[1], nAllLeft + 390, j * 9 + nDown, null);
				Utils.JoyDraw(g, tileBitmaps[1], nAllLeft + 390, j * 9 + nDown - 4, null);
			} else if (cUsed[j + 54] == 1) {
				Utils.JoyDraw(g, tileBitmaps[1], nAllLeft + 390, j * 9 + nDown, null);
			}
		}
	}


	/**
	 * Larger wall layout: rows at y 135 and 530, columns at x 190 and 1030 stepping 19 pixels,
	 * stacked backs 10 pixels apart in rows and 8 in columns.
	 */
	public void DrawFlatCCPad(Canvas g, char cUsed[]) {
		int j;
		int nStartLeft = (nWidth - tileBitmaps[0].getWidth() * 18) / 2;

		// 上方牌墙，值为 2 时叠两层
		for (j = 0; j < 18; j++) {
			if (cUsed[36 + j] == 2) {
				Utils.JoyDraw(g, tileBitmaps[0], tileBitmaps[0].getWidth() * j + nStartLeft, nAllTop + 135, null);
				Utils.JoyDraw(g, tileBitmaps[0], tileBitmaps[0].getWidth() * j + nStartLeft, nAllTop + 135 - 10, null);
			} else if (cUsed[36 + j] == 1) {
				Utils.JoyDraw(g, tileBitmaps[0], tileBitmaps[0].getWidth() * j + nStartLeft, nAllTop + 135, null);
			}
		}

		// 下方牌墙
		for (j = 0; j < 18; j++) {
			if (cUsed[17 - j] == 2) {
				Utils.JoyDraw(g, tileBitmaps[0], tileBitmaps[0].getWidth() * j + nStartLeft, nAllTop + 530, null);
				Utils.JoyDraw(g, tileBitmaps[0], tileBitmaps[0].getWidth() * j + nStartLeft, nAllTop + 530 - 10, null);
			} else if (cUsed[17 - j] == 1) {
				Utils.JoyDraw(g, tileBitmaps[0], tileBitmaps[0].getWidth() * j + nStartLeft, nAllTop + 530, null);
			}
		}

		int nDown = nAllTop + 180;

		// 左侧牌墙
		for (j = 0; j < 18; j++) {
			if (cUsed[35 - j] == 2) {
				Utils.JoyDraw(g, tileBitmaps[1], nAllLeft + 190, j * 19 + nDown, null);
				Utils.JoyDraw(g, tileBitmaps[1], nAllLeft + 190, j * 19 + nDown - 8, null);
			} else if (cUsed[35 - j] == 1) {
				Utils.JoyDraw(g, tileBitmaps[1], nAllLeft + 190, j * 19 + nDown, null);
			}
		}

		// 右侧牌墙
		for (j = 0; j < 18; j++) {
			if (cUsed[j + 54] == 2) {
				Utils.JoyDraw(g, tileBitmaps[1], nAllLeft + 1030, j * 19 + nDown, null);
				Utils.JoyDraw(g, tileBitmaps[1], nAllLeft + 1030, j * 19 + nDown - 8, null);
			} else if (cUsed[j + 54] == 1) {
				Utils.JoyDraw(g, tileBitmaps[1], nAllLeft + 1030, j * 19 + nDown, null);
			}
		}
	}


	/**
	 * Lays out each seat's discards in rows that shrink by two. When j reaches maxRowNum,
	 * nowRowNum drops by 2 and the next break comes nowRowNum tiles later, or 1 once it is 0 or
	 * below; starting from 11 the breaks fall at 11, 20, 27, 32, 35, 36, 37 and onward, and from 9
	 * (seats 3 and 1) at 9, 16, 21, 24, 25, 26. Seats 0 and 1 store positions first and paint in
	 * reverse so earlier discards end up on top; seats 2 and 3 paint as they go.
	 */
	public void DrawFlatGived(Canvas g) {
		// 给出牌
        int j;
        int maxRowNum = 11;     // 下一次换行时的牌序号
        int nowRowNum = maxRowNum;     // 当前行的牌数
        int x,y,x_Bef,y_Bef, w, h;
        
        // maxRounds acts as an 8-pixel horizontal offset. Seat 0 rows run left to right, and each
        // new row moves up by h less changePix_Y(10) and starts one tile width right of the
        // previous row's start.
        x = changePix_X(maxRounds + 235 -20, nWidth);
        y = changePix_Y(333, nHeight);
        x_Bef = changePix_X(maxRounds + 235 -20, nWidth);
        y_Bef = y;
        w = changePix_X(32, nWidth);
        h = changePix_Y(48, nHeight);
        for (j = 0; j < game.players[0].GivedMjNum; j++) {
           if (j == maxRowNum) {
               //换行了
               nowRowNum -= 2;
               if (nowRowNum <= 0) {
                   maxRowNum += 1;
               } else {
                   maxRowNum += nowRowNum;
               }
               
               y = y_Bef - (h - changePix_Y(10, nHeight));
               // Once rows are a single tile, x keeps the previous tile's position, so those rows
               // stack straight up.
               if (nowRowNum> 0) {
                   x = x_Bef + w;
               }
               x_Bef = x;
               y_Bef = y;
           } else if (j != 0) {
               x = x + w;
           }
           
           // Positions are stored, not drawn, so the loop below can paint from the last discard
           // back to the first.
           deck[j]=x;
           deckFlags[j]=y;
		}
        
        for (j = game.players[0].GivedMjNum-1; j>=0; j--) {
        	x = deck[j];
        	y = deckFlags[j];
     	   
        	DrawCCMj(g, game.players[0].GivedMj[j], x, y, 0);
		}

        // Seat 2 rows run right to left; each new row is one step lower and starts one tile width
        // left of the previous row's start, painted in order.
        nowRowNum = maxRowNum = 11;
        x = changePix_X(maxRounds + 500 + 40, nWidth);
        y = changePix_Y(121, nHeight);
        x_Bef = changePix_X(maxRounds + 500 + 40, nWidth);
        y_Bef = y;
        w = changePix_X(32, nWidth);
        h = changePix_Y(48, nHeight);
        for (j = 0; j < game.players[2].GivedMjNum; j++) {
           if (j == maxRowNum) {
               //换行了
               nowRowNum -= 2;
               if (nowRowNum <= 0) {
                   maxRowNum += 1;
               } else {
                   maxRowNum += nowRowNum;
               }
               
               y = y_Bef + h - changePix_Y(10, nHeight);
               x = x_Bef - w;
               x_Bef = x;
               y_Bef = y;
           } else if (j != 0) {
               x = x - w;
           }
           
           DrawCCMj(g, game.players[2].GivedMj[j], x, y, 2);
       }

        // Seat 3 columns run downward with tiles overlapping by changePix_Y(17); each new column
        // starts one step to the right.
        nowRowNum = maxRowNum = 9;
        x = changePix_X(maxRounds + 175 -50, nWidth);
        y = changePix_Y(defaultScore+100-20, nHeight);
        x_Bef = changePix_X(maxRounds + 175 -50, nWidth);
        y_Bef = changePix_Y(defaultScore+100-20, nHeight);
        w = changePix_X(40, nWidth);
        h = changePix_Y(40, nHeight);
        for (j = 0; j < game.players[3].GivedMjNum; j++) {
           if (j == maxRowNum) {
               //换行了
               nowRowNum -= 2;
               if (nowRowNum <= 0) {
                   maxRowNum += 1;
               } else {
                   maxRowNum += nowRowNum;
               }
               
               x = x_Bef + w ;
               y = y_Bef + (h - changePix_Y(17, nHeight));
               x_Bef = x;
               y_Bef = y;
           } else if (j != 0) {
               y = y + h - changePix_Y(17, nHeight);
           }
           DrawCCMj(g, game.players[3].GivedMj[j], x, y, 3);
       }

        // Seat 1 columns run upward and each new column moves left by the width of a type 3 image.
        // h still holds the changePix_Y(40) set for seat 3 above, so this block depends on running
        // after it.
        nowRowNum = maxRowNum = 9;
        x = changePix_X(maxRounds + 570 + 50);
        y = changePix_Y(defaultScore+255-10 + 20);
        x_Bef = changePix_X(maxRounds + 570 + 50);
        y_Bef = changePix_Y(defaultScore+255-10 + 20);
        for (j = 0; j < game.players[1].GivedMjNum; j++) {
           if (j == maxRowNum) {
               //换行了
               nowRowNum -= 2;
               if (nowRowNum <= 0) {
                   maxRowNum += 1;
               } else {
                   maxRowNum += nowRowNum;
               }
               
               x = x_Bef - rightMjBitmaps[0].getWidth();
               y = y_Bef - (h - changePix_Y(17, nHeight));
               x_Bef = x;
               y_Bef = y;
           } else if (j != 0) {
               y = y - (h - changePix_Y(17, nHeight));
           }
           deck[j]=x;
           deckFlags[j]=y;
        }
        
        for (j = game.players[1].GivedMjNum-1; j>=0; j--) {
            x = deck[j];
            y = deckFlags[j];
        	
 	        DrawCCMj(g, game.players[1].GivedMj[j], x, y, 1);
 	    }
	}


	/**
	 * Draws seat 1 on the right as a column: a won tile or face-down drawn tile at the top, then
	 * the hand, then melded sets. In gameState 2 the column starts 20 design units higher and
	 * further left; state 1 shows backs stepping changePix_Y(15), other states faces stepping
	 * changePix_Y(23).
	 */
	public void DrawFlatPE(Canvas g) {
		int nMjY;
		int j;

		int nx,ny;
		int xx,yy;
		if (game.gameState == 2) {
			xx = 682;
			yy = 60;
		} else {
			yy = 80;
			xx = 702;
		}
		ny = changePix_Y(yy, nHeight);
		int nDeltaTileY = changePix_Y(23, nHeight);
		changePix_Y(43, nHeight);
		changePix_Y(40, nHeight);
		nx = changePix_X(xx, nWidth);

		if (game.players[1].bhu == true) {
			ny += Utils.changePix_Y(20);
			
			DrawCCMj(g, game.players[1].humj,nx, ny - nDeltaTileY- Utils.changePix_Y(5), 1);

		} else if (game.players[1].bHand == true) {
			Utils.JoyDraw(g, flowerBitmaps[1], nx, ny - Utils.changePix_Y(21), null);
		}

		// In gameState 1 the hand shows as backs; every other state, the score screen included,
		// shows faces.
		if (game.gameState ==1) {
			
			for (j = 0; j < game.players[1].CardNum; j++) {
				Utils.JoyDraw(g, flowerBitmaps[1], nx, Utils.changePix_Y(15) * j + ny,null);
			}

			nMjY = ny + (game.players[1].CardNum - 1) * Utils.changePix_Y(15)+ Utils.changePix_Y(26);
		}else{
			
			for (j = 0; j < game.players[1].CardNum; j++) {
				
				DrawCCMj(g, game.players[1].Mj[j], nx, ny + j * nDeltaTileY, 1);

			}
			
			// nMjY marks where melds start: below the last face plus changePix_Y(22) and a further
			// 5 units.
			nMjY = ny + (game.players[1].CardNum - 1) * nDeltaTileY + Utils.changePix_Y(22);

			nMjY = nMjY + Utils.changePix_Y(5);
		}

			int nGY = nMjY;
			int nGX = nx;
			if (game.gameState ==1) {
				nGX =  (nx - changePix_X(27, nWidth));
			}
			
			// Each meld is three type 1 faces stacked downward; gangType 4 adds the fourth over
			// the middle tile, raised by changePix_Y(12). In state 1 melds sit changePix_X(27)
			// left of the hidden hand.
			for (j = 0; j < game.players[1].gMjNum; j++) {
				DrawCCMj(g, game.players[1].gMj[j].pengMj[0], nGX,
						nGY, 1);
				DrawCCMj(g, game.players[1].gMj[j].pengMj[1], nGX,
						nGY + nDeltaTileY, 1);
				DrawCCMj(g, game.players[1].gMj[j].pengMj[2], nGX,
						nGY + nDeltaTileY * 2, 1);
				if (game.players[1].gMj[j].gangType == 4) {
					DrawCCMj(g, game.players[1].gMj[j].pengMj[3], nGX,
							(nGY + nDeltaTileY) - Utils.changePix_Y(12),
							1);

				}
				nGY = nGY + nDeltaTileY * 3 + Utils.changePix_Y(5);
			}
	}


	/**
	 * Fixed-pixel variant of DrawFlatPE: faces step 16 pixels and backs 12, and a won tile pushes
	 * the column down by the height of rightMjBitmaps[0].
	 */
	public void DrawFlatPEM(Canvas g) {
		int nMjY;
		int j;

		int nDeltaTileY = 16;
		
		int nx = nAllLeft  + 418;
		int ny = nAllTop + 45 + 6;
		 
		if (game.players[1].bhu) {

			ny -= 5;
			DrawCCMj(g, game.players[1].huMj, nx, ny , 1);
			
			ny +=  rightMjBitmaps[0].getHeight();
			
		}else if (game.players[1].bHand== true) {
			Utils.JoyDraw(g, flowerBitmaps[1], nx, ny - 18, null);
			
		}
		if (game.gameState==1) {
			for (j = 0; j < game.players[1].CardNum; j++) {
				Utils.JoyDraw(g, flowerBitmaps[1], nx, 12 * j + ny,null);
			}

			nMjY = ny + (game.players[1].CardNum - 1) * 12 + flowerBitmaps[1].getHeight();
			
		}else{
			
			ny +=  5;
			for (j = 0; j < game.players[1].CardNum; j++) {
				DrawCCMj(g, game.players[1].Mj[j], nx, ny + j * nDeltaTileY, 1);
			}

			nMjY = ny + (game.players[1].CardNum - 1) * nDeltaTileY +  rightMjBitmaps[0].getHeight() ;

			nMjY = nMjY + 5;
		}

		{
			int nGY = nMjY;
			int nGX = nx;

			for (j = 0; j < game.players[1].gMjNum; j++) {
				DrawCCMj(g, game.players[1].gMj[j].pengMj[0], nGX, nGY, 1);
				DrawCCMj(g, game.players[1].gMj[j].pengMj[1], nGX, nGY + nDeltaTileY,
						1);
				DrawCCMj(g, game.players[1].gMj[j].pengMj[2], nGX, nGY + nDeltaTileY * 2,
						1);
				if (game.players[1].gMj[j].gangType == 4) {
					DrawCCMj(g, game.players[1].gMj[j].pengMj[3], nGX, (nGY
							+ nDeltaTileY) - 10, 1);
				}
				nGY = nGY + nDeltaTileY * 3+ 5;
			}
		}
	}


	/**
	 * Draws seat 2 at the top, left to right: a won tile or a face-down drawn tile left of the
	 * hand, then the hand (backs in state 1, type 2 faces otherwise), then melds after a gap.
	 * Spacing is 32 design units scaled at widths of 800 or more and raw pixels below.
	 */
	public void DrawFlatPN(Canvas g) {
		int nMjX;
		int nMjY;
		int j;

		int nDeltaTileX;
		int nDeltaGOpX;
		
		if(nWidth >= 800) {
			nMjY = changePix_Y(70, nHeight);
			nDeltaTileX = changePix_X(32, nWidth);
			nDeltaGOpX = changePix_X(32, nWidth);
			changePix_Y(48, nHeight);
			nMjX = changePix_X(156, nWidth);
			changePix_X(15, nWidth);
			changePix_Y(43, nHeight);
		}else{
			
			nMjX = 156;
			nMjY = 70;
			nDeltaGOpX = 32;
			nDeltaTileX = 32;
			
		}
		
		if (game.players[2].bhu == true) {

			DrawCCMj(g, game.players[2].huMj, nMjX, nMjY, 2);

			nMjX += (nDeltaGOpX + changePix_X(10, nWidth));
		} else if (game.players[2].bHand== true) {
			Utils.JoyDraw(g, flowerBitmaps[2], nMjX - nDeltaGOpX - changePix_X(3, nWidth), nMjY,null);
		}
		if (game.gameState ==1) {
			for (j = 0; j < game.players[2].CardNum; j++) {
				Utils.JoyDraw(g, flowerBitmaps[2], flowerBitmaps[2].getWidth()*j + nMjX, nMjY,null);
			}

			nMjX += (flowerBitmaps[2].getWidth() * game.players[2].CardNum + changePix_X(10, nWidth));
		} else {
			
			for (j = 0; j < game.players[2].CardNum; j++) {
				
				DrawCCMj(g, game.players[2].Mj[j], nMjX + j * nDeltaTileX, nMjY, 2);
			}

			nMjX += (nDeltaTileX * game.players[2].CardNum + changePix_X(10, nWidth));
		}

		{
			
			int nGX = nMjX;
			int nGY = nMjY;

			for (j = 0; j < game.players[2].gMjNum; j++) {
				DrawCCMj(g, game.players[2].gMj[j].pengMj[0], nGX, nGY,
						2);
				DrawCCMj(g, game.players[2].gMj[j].pengMj[1], nGX + nDeltaTileX,
						nGY, 2);
				DrawCCMj(g, game.players[2].gMj[j].pengMj[2], nGX + nDeltaTileX * 2,
						nGY, 2);
				// The fourth tile of a gangType 4 meld sits over the middle one, raised by
				// changePix_Y(10).
				if (game.players[2].gMj[j].gangType == 4) {
					DrawCCMj(g, game.players[2].gMj[j].pengMj[3], nGX + nDeltaTileX,
							nGY - changePix_Y(10, nHeight), 2);
				}
				nGX = nGX + nDeltaTileX * 3 + changePix_X(10, nWidth);
			}
		}
	}


	// 盖在不可选的牌上的图片
	Bitmap jokerBitmap;


	/**
	 * 画座位2的手牌和鸣牌
	 */
	public void DrawFlatPNH(Canvas canvas) {
		// Centres the row as if it held 14 type 2 tiles plus 40 pixels of gaps.
		int left = (nWidth - 14 * discardTileBitmaps[0].getWidth() - 40) / 2;
		int top = nAllTop + 34 + 30;
		int y = top;
		int width = discardTileBitmaps[0].getWidth();

		if (game.players[2].bhu) {
			DrawCCMj(canvas, game.players[2].huMj, left, y, 2);
			left += discardTileBitmaps[0].getWidth() + 10;
		} else if (game.players[2].bHand) {
			Utils.JoyDraw(canvas, flowerBitmaps[2],
					(left - discardTileBitmaps[0].getWidth() - 3), top, null);
		}
		int x = left;
		if (game.gameState == 1) // 显示方式1：不画牌面
		{
			for (int j = 0; j < game.players[2].CardNum; j++) {
				Utils.JoyDraw(canvas, flowerBitmaps[2], x + j
						* flowerBitmaps[2].getWidth(), y, null);
			}
			x += flowerBitmaps[2].getWidth() * game.players[2].CardNum;
		} else {
			for (int j = 0; j < game.players[2].CardNum; j++) {
				DrawCCMj(canvas, game.players[2].Mj[j], x + j * width, y, 2);
			}
			x += game.players[2].CardNum * width;
		}
		x += 10;
		for (int i = 0; i < game.players[2].gMjNum; i++) {
			DrawCCMj(canvas, game.players[2].gMj[i].pengMj[0], x, y, 2);
			DrawCCMj(canvas, game.players[2].gMj[i].pengMj[1], x + width, y, 2);
			DrawCCMj(canvas, game.players[2].gMj[i].pengMj[2], x + width * 2, y, 2);
			if (game.players[2].gMj[i].gangType == 4) {
				DrawCCMj(canvas, game.players[2].gMj[i].pengMj[3], x + width, y - 10, 2);
			}
			x += width * 3 + 10;
		}
	}


	/**
	 * 画座位2的手牌和鸣牌
	 */
	public void DrawFlatPNPad(Canvas canvas) {
		// Same centring as DrawFlatPNH with the row at nAllTop + 80.
		int left = (nWidth - 14 * discardTileBitmaps[0].getWidth() - 40) / 2;
		int top = nAllTop + 80;
		int y = top;
		int width = discardTileBitmaps[0].getWidth();

		if (game.players[2].bhu) {
			DrawCCMj(canvas, game.players[2].huMj, left, y, 2);
			left += discardTileBitmaps[0].getWidth() + 10;
		} else if (game.players[2].bHand) {
			Utils.JoyDraw(
					canvas,
					flowerBitmaps[2],
					(left - discardTileBitmaps[0].getWidth() - 3),
					top,
					null);
		}
		int x = left;
		if (game.gameState == 1) // 显示方式1：不画牌面
		{
			for (int j = 0; j < game.players[2].CardNum; j++) {
				Utils.JoyDraw(canvas, flowerBitmaps[2], x + j * flowerBitmaps[2].getWidth(),
						y, null);
			}
			x += flowerBitmaps[2].getWidth() * game.players[2].CardNum;
		} else {
			for (int j = 0; j < game.players[2].CardNum; j++)
				DrawCCMj(canvas, game.players[2].Mj[j], x + j * width,
						y, 2);
			x += game.players[2].CardNum * width;
		}
		x += 10;
		for (int i = 0; i < game.players[2].gMjNum; i++) {
			DrawCCMj(canvas, game.players[2].gMj[i].pengMj[0], x, y, 2);
			DrawCCMj(canvas, game.players[2].gMj[i].pengMj[1], x + width, y, 2);
			DrawCCMj(canvas, game.players[2].gMj[i].pengMj[2], x + width * 2, y, 2);
			if (game.players[2].gMj[i].gangType == 4) {
				DrawCCMj(canvas, game.players[2].gMj[i].pengMj[3], x + width, y - 10, 2);
			}
			x += width * 3 + 10;
		}
	}


	/**
	 * 画自己(座位0)的手牌、鸣牌和摸到的牌
	 */
	public void DrawFlatPS(Canvas canvas) {

		// Seat 0 uses a 1280 by 720 design: tiles step 89 units and XP = 1280 - (CardNum*89 + 89 +
		// 34) right-aligns the hand plus the drawn-tile slot. With 13 tiles XP = 1280 - 1280 = 0.
		// At 800 by 480 the step becomes 0.625*89 = 55 and y becomes (480/720)*592 = 394.
		int YP594 = changePix_Y_1280(592, nHeight);
		int XStep89 = changePix_X_1280(89, nWidth);
		int XStep = 89;
		int XP = (1280 - (game.players[0].CardNum * XStep + XStep + 34));
		int XP1 = changePix_X_1280(XP, nWidth);

		int XP2 = changePix_X(32, nWidth);
		changePix_Y_1280(128, nHeight);
		int XP4 = changePix_Y(48, nHeight);
		// 手牌
		for (int j = 0; j < game.players[0].CardNum; j++) {
			DrawMj(canvas, game.players[0].Mj[j], XP1 + j * XStep89,
					 YP594, 0);
			// A disabled tile gets jokerBitmap painted over it; this is the same flag ChooseMj and
			// GetChoose check.
			if (!game.players[0].m_bEnabled[j])
				Utils.JoyDraw(canvas, jokerBitmap, XP1 + j * XStep89, YP594, null);
		}
		// Melds start at the left edge, three tiles plus a gap each; the fourth tile of gangType 4
		// is raised over the middle tile.
		int x = 0;
		// 吃、碰、开暗杠的麻将
		for (int i = 0; i < game.players[0].gMjNum; i++) {
			DrawCCMj(canvas, game.players[0].gMj[i].pengMj[0], 
					x,
					(changePix_Y(480, nHeight) - 0 - XP4), 0);
			DrawCCMj(
					canvas,
					game.players[0].gMj[i].pengMj[1],
					(x + tileBitmaps2[0].getWidth()),
					(changePix_Y(480, nHeight) - 0 - XP4), 0);
			DrawCCMj(
					canvas,
					game.players[0].gMj[i].pengMj[2],
					(x + tileBitmaps2[0].getWidth() * 2),
					(changePix_Y(480, nHeight) - 0 - XP4), 0);
			if (game.players[0].gMj[i].gangType == 4) {
				DrawCCMj(
						canvas,
						game.players[0].gMj[i].pengMj[3],
						(x + tileBitmaps2[0].getWidth()),
						(changePix_Y(480, nHeight) - 0 - XP4 - changePix_Y(10,
								nHeight)), 0);
			}
			x += (XP2 * 3 + changePix_X(10, nWidth));
		}
		// 摸到的牌
		if (game.players[0].bhu) { // 胡牌
			// The won tile, or else the drawn tile, sits one step left of changePix_X(800), which
			// equals nWidth; a disabled drawn tile is read from m_bEnabled[CardNum].
			DrawMj(
					canvas,
					game.players[0].huMj,
					(changePix_X(800, nWidth) - XStep89 + 0),
					YP594, 0);
		} else if (game.players[0].bHand) {
			DrawMj(
					canvas,
					game.players[0].HandMj,
					(changePix_X(800, nWidth) - XStep89 + 0),
					YP594, 0);
			if (!game.players[0].m_bEnabled[game.players[0].CardNum]) {
				Utils.JoyDraw(
						canvas,
						jokerBitmap,
						(changePix_X(800, nWidth) - XStep89 + 0),
						YP594, null);
			}
		}
	}


	/**
	 * 画自己(座位0)的手牌、鸣牌和摸到的牌
	 */
	public void DrawFlatPSH(Canvas canvas) {
		// Fixed-size variant for a 960-wide area centred on engine.screenWidth: the hand is
		// right-aligned with room for one more tile and 8 pixels, stepping by mjwidth.
		int i, j;
		// 手牌
		int x = (engine.screenWidth - 960) / 2
				+ (960 - (mjwidth * game.players[0].CardNum + mjwidth + 8));
		int y = nHeight - mjheight + 0;
		for (j = 0; j < game.players[0].CardNum; j++) {
			DrawMj(canvas, game.players[0].Mj[j],
					x + j * mjwidth, y, 0);
			if (!game.players[0].m_bEnabled[j])
				Utils.JoyDraw(canvas, jokerBitmap,
					x + j * mjwidth, y, null);
		}
		x = 0;
		// 吃、碰、开暗杠的麻将
		for (i = 0; i < game.players[0].gMjNum; i++) {
			DrawCCMj(canvas,
					game.players[0].gMj[i].pengMj[0], x, nHeight
							- tileBitmaps2[0].getHeight(), 0);
			DrawCCMj(
					canvas,
					game.players[0].gMj[i].pengMj[1],
					x + tileBitmaps2[0].getWidth(),
					nHeight - tileBitmaps2[0].getHeight(), 0);
			DrawCCMj(
					canvas,
					game.players[0].gMj[i].pengMj[2],
					x + tileBitmaps2[0].getWidth() * 2,
					nHeight - tileBitmaps2[0].getHeight(), 0);
			if (game.players[0].gMj[i].gangType == 4) {
				DrawCCMj(
						canvas,
						game.players[0].gMj[i].pengMj[3],
						x + tileBitmaps2[0].getWidth(),
						nHeight - tileBitmaps2[0].getHeight() - 10, 0);
			}
			x += tileBitmaps2[0].getWidth() * 3 + 10;
		}
		// 摸到的牌
		if (game.players[0].bhu) { // 胡牌
			DrawMj(
					canvas,
					game.players[0].huMj,
					(engine.screenWidth - 960) / 2
							+ (960 - mjwidth), y, 0);
		} else if (game.players[0].bHand) {
			DrawMj(
					canvas,
					game.players[0].HandMj,
					(engine.screenWidth - 960) / 2
							+ (960 - mjwidth), y, 0);
			if (!game.players[0].m_bEnabled[game.players[0].CardNum]) {
				Utils.JoyDraw(canvas,
						jokerBitmap,
						(engine.screenWidth - 960) / 2
								+ (960 - mjwidth), y, null);
			}
		}
	}

	/**
	 * 画自己(座位0)的手牌、鸣牌和摸到的牌
	 */
	public void DrawFlatPSPad(Canvas canvas) {
		// Same as DrawFlatPSH for a 1280-wide area centred on engine.screenWidth.
		int i, j;
		// 手牌
		int x = (engine.screenWidth - 1280) / 2
				+ (1280 - (mjwidth * game.players[0].CardNum + mjwidth + 8));
		int y = nHeight - mjheight + 0;
		for (j = 0; j < game.players[0].CardNum; j++) {
			DrawMj(canvas, game.players[0].Mj[j],
					x + j * mjwidth, y, 0);
			if (!game.players[0].m_bEnabled[j])
				Utils.JoyDraw(canvas, jokerBitmap,
					x + j * mjwidth, y, null);
		}
		x = 0;
		// 吃、碰、开暗杠的麻将
		for (i = 0; i < game.players[0].gMjNum; i++) {
			DrawCCMj(canvas,
					game.players[0].gMj[i].pengMj[0], x, nHeight
							- tileBitmaps2[0].getHeight(), 0);
			DrawCCMj(
					canvas,
					game.players[0].gMj[i].pengMj[1],
					x + tileBitmaps2[0].getWidth(),
					nHeight - tileBitmaps2[0].getHeight(), 0);
			DrawCCMj(
					canvas,
					game.players[0].gMj[i].pengMj[2],
					x + tileBitmaps2[0].getWidth() * 2,
					nHeight - tileBitmaps2[0].getHeight(), 0);
			if (game.players[0].gMj[i].gangType == 4) {
				DrawCCMj(
						canvas,
						game.players[0].gMj[i].pengMj[3],
						x + tileBitmaps2[0].getWidth(),
						nHeight - tileBitmaps2[0].getHeight() - 10, 0);
			}
			x += tileBitmaps2[0].getWidth() * 3 + 10;
		}
		// 摸到的牌
		if (game.players[0].bhu) { // 胡牌
			DrawMj(
					canvas,
					game.players[0].huMj,
					(engine.screenWidth - 1280) / 2
							+ (1280 - mjwidth), y, 0);
		} else if (game.players[0].bHand) {
			DrawMj(
					canvas,
					game.players[0].HandMj,
					(engine.screenWidth - 1280) / 2
							+ (1280 - mjwidth), y, 0);
			if (!game.players[0].m_bEnabled[game.players[0].CardNum]) {
				Utils.JoyDraw(canvas,
						jokerBitmap,
						(engine.screenWidth - 1280) / 2
								+ (1280 - mjwidth), y, null);
			}
		}
	}

	/**
	 * 画座位3的鸣牌和手牌(竖排)
	 */
	public void DrawFlatPW(Canvas canvas) {

		// Draws seat 3 on the left, top to bottom: melds first, then the hand, then the won or
		// face-down drawn tile below. Steps are design units scaled with changePix: faces every
		// 23, backs every 18, melds separated by 5.
		int xEx = 80;
		int yStep = 75;
		int YStep = 23;
		int xEdit = 40;
		int Init_YAddEdit = 40;
		xEdit = changePix_X(xEdit, nWidth);
		xEx = changePix_X(xEx, nWidth);
		yStep = changePix_Y(yStep, nHeight);
		YStep = changePix_Y(YStep, nHeight);
		Init_YAddEdit = changePix_Y(Init_YAddEdit, nHeight);
		int x;
		int y;
		x = xEx;
		y = yStep;

		// 绘制鸣牌
		for (int i = 0; i < game.players[3].gMjNum; i++) {
			DrawCCMj(canvas, game.players[3].gMj[i].pengMj[0], x, y, 3);
			DrawCCMj(canvas, game.players[3].gMj[i].pengMj[1], x, y + YStep, 3);
			DrawCCMj(canvas, game.players[3].gMj[i].pengMj[2], x, y + YStep * 2, 3);
			if (game.players[3].gMj[i].gangType == 4) {
				DrawCCMj(canvas, game.players[3].gMj[i].pengMj[3], x, (y + YStep - changePix_Y(10, nHeight)), 3);
			}
			y += (YStep * 3 + changePix_Y(5, nHeight));
		}
		if (game.gameState == 1) // 显示方式1：不画牌面
		{
			for (int j = 0; j < game.players[3].CardNum; j++) {
				Utils.JoyDraw(canvas, flowerBitmaps[3], x, y + changePix_Y(18, nHeight) * j, null);
			}
			y += (game.players[3].CardNum * changePix_Y(18, nHeight) + changePix_Y(5, nHeight));
		} else {
			// 判断摆牌起始位置(较上个y值有微调)
			y += changePix_Y(5, nHeight);
			// 手牌
			for (int j = 0; j < game.players[3].CardNum; j++) {
				DrawCCMj(canvas, game.players[3].Mj[j], x, y
						+ j * YStep, 3);
			}
			// Init_YAddEdit moves the drawn-tile slot below the last face.
			y = y + Init_YAddEdit + (game.players[3].CardNum - 1) * YStep;
		}
		// 摸到的牌
		if (game.players[3].bhu) {
			DrawCCMj(canvas, game.players[3].huMj, x, y + changePix_Y(3, nHeight),
					3);
		} // 胡牌
		else if (game.players[3].bHand) {
			Utils.JoyDraw(canvas, flowerBitmaps[3], x, y, null);
		}
	}

	/**
	 * 画座位3的鸣牌和手牌(竖排)
	 */
	public void DrawFlatPWH(Canvas canvas) {
		// Fixed-pixel variant: faces step 30 pixels and backs 23, and the column starts 10 pixels
		// higher when gameState is 2.
		int x = nAllLeft + 100 - 10 - 20;
		int y = nAllTop+88;
		int yStep = 30;
		int YStep = 23;
		y = game.gameState == 2 ? y - 10 : y;
		int currY = y;
		// 绘制鸣牌
		for (int i = 0; i < game.players[3].gMjNum; i++) {
			DrawCCMj(canvas, game.players[3].gMj[i].pengMj[0], x, currY, 3);
			currY += yStep;
			DrawCCMj(canvas, game.players[3].gMj[i].pengMj[1], x, currY, 3);
			currY += yStep;
			DrawCCMj(canvas, game.players[3].gMj[i].pengMj[2], x, currY, 3);
			currY += yStep;
			if (game.players[3].gMj[i].gangType == 4) {
				// 第四张叠在第二张上方
				DrawCCMj(canvas, game.players[3].gMj[i].pengMj[3], x, currY - yStep * 2 - 10, 3);
			}
			currY += 5;
		}
		if (game.gameState == 1) // 显示方式1：不画牌面
		{
			for (int j = 0; j < game.players[3].CardNum; j++) {
				Utils.JoyDraw(canvas, flowerBitmaps[3], x, currY + YStep * j, null);
			}
			currY += YStep * game.players[3].CardNum + 5;
		} else {
			// 判断摆牌起始位置(较上个y值有微调)
			currY += 10;
			// 手牌
			for (int j = 0; j < game.players[3].CardNum; j++) {
				DrawCCMj(canvas, game.players[3].Mj[j], x, currY + j * yStep, 3);
			}
			currY += (game.players[3].CardNum - 1) * yStep + sideTileBitmaps[0].getHeight();
		}
		// 摸到的牌
		if (game.players[3].bhu) {
			DrawCCMj(canvas, game.players[3].huMj, x, currY + 3, 3);
		} // 胡牌
		else {
			if (game.players[3].bHand) {
				Utils.JoyDraw(canvas, flowerBitmaps[3], x, currY, null);
			}
		}
	}

	/**
	 * 画座位3的鸣牌和手牌(竖排)
	 */
	public void DrawFlatPWM(Canvas canvas) {
		// Smaller fixed-pixel variant with 16-pixel face steps and 12-pixel back steps.
		int x = nAllLeft + 48;
		int y = nAllTop + 35 + 20;
		int yStep = 16;
		int YStep = 12;
		int currY = y;
		// 绘制鸣牌
		for (int i = 0; i < game.players[3].gMjNum; i++) {
			DrawCCMj(canvas, game.players[3].gMj[i].pengMj[0], x, currY, 3);
			currY += yStep;
			DrawCCMj(canvas, game.players[3].gMj[i].pengMj[1], x, currY, 3);
			currY += yStep;
			DrawCCMj(canvas, game.players[3].gMj[i].pengMj[2], x, currY, 3);
			currY += yStep;
			if (game.players[3].gMj[i].gangType == 4) {
				// 第四张叠在第二张上方
				DrawCCMj(canvas, game.players[3].gMj[i].pengMj[3], x, currY - yStep * 2 - 10, 3);
			}
			currY += 5;
		}
		if (game.gameState == 1) // 显示方式1：不画牌面
		{
			for (int j = 0; j < game.players[3].CardNum; j++) {
				Utils.JoyDraw(canvas, flowerBitmaps[3], x, currY + YStep * j, null);
			}
			currY += YStep * game.players[3].CardNum + 6;
		} else {
			// 判断摆牌起始位置(较上个y值有微调)
			currY += 5;
			// 手牌
			for (int j = 0; j < game.players[3].CardNum; j++) {
				DrawCCMj(canvas, game.players[3].Mj[j], x, currY + j * yStep, 3);
			}
			currY = currY + (game.players[3].CardNum - 1) * yStep + sideTileBitmaps[0].getHeight();
		}
		// 摸到的牌
		if (game.players[3].bhu) {
			DrawCCMj(canvas, game.players[3].huMj, x, currY + 5, 3);
		} // 胡牌
		else {
			if (game.players[3].bHand) {
				Utils.JoyDraw(canvas, flowerBitmaps[3], x, currY + 5, null);
			}
		}
	}

	/**
	 * 画座位3的鸣牌和手牌(竖排)
	 */
	public void DrawFlatPWPad(Canvas canvas) {
		// Larger fixed-pixel variant starting at nAllLeft + 150 and nAllTop + 120, with 10-pixel
		// gaps between melds.
		int x = nAllLeft + 150;
		int y = nAllTop + 120;

		int yStep = 30;
		int YStep = 23;

		int currY = y;

		// 绘制鸣牌
		for (int i = 0; i < game.players[3].gMjNum; i++) {
			DrawCCMj(canvas, game.players[3].gMj[i].pengMj[0], x, currY, 3);
			currY += yStep;
			DrawCCMj(canvas, game.players[3].gMj[i].pengMj[1], x, currY, 3);
			currY += yStep;
			DrawCCMj(canvas, game.players[3].gMj[i].pengMj[2], x, currY, 3);
			currY += yStep;
			if (game.players[3].gMj[i].gangType == 4) {
				// 第四张叠在第二张上方
				DrawCCMj(canvas, game.players[3].gMj[i].pengMj[3], x, currY - yStep * 2 - 10, 3);
			}
			currY += 10;
		}

		if (game.gameState == 1) // 显示方式1：不画牌面
		{
			for (int j = 0; j < game.players[3].CardNum; j++) {
				Utils.JoyDraw(canvas, flowerBitmaps[3], x, currY + YStep * j, null);
			}
			currY += YStep * game.players[3].CardNum + 10;
		} else {
			// 判断摆牌起始位置(较上个y值有微调)
			currY += 10;
			// 手牌
			for (int j = 0; j < game.players[3].CardNum; j++) {
				DrawCCMj(canvas, game.players[3].Mj[j], x, currY + j * yStep, 3);
			}
			currY = currY + (game.players[3].CardNum - 1) * yStep + sideTileBitmaps[0].getHeight();
		}
		// 摸到的牌
		if (game.players[3].bhu) {
			DrawCCMj(canvas, game.players[3].huMj, x, currY + 3, 3);
		} // 胡牌
		else {
			if (game.players[3].bHand)
				Utils.JoyDraw(canvas, flowerBitmaps[3], x, currY, null);
		}
	}

	/**
	 * 按花色和点数画出一张牌
	 */
	public void DrawMj(Canvas canvas, CharPair tile, int x, int y, int t) {
		// Draws one upright tile from cardBackBitmaps. The index is the suit base (0, 9, 18, 27
		// and 34 for suits 0 to 4) plus point minus one, and up to 41 is accepted, so flower tiles
		// draw here: suit 4 point 3 gives 34+2 = 36. The last argument is not read.
		int i = 1;
		if (tile.second != 0 || tile.first != 0)
		{
			int base = 0;
			// 每种花色的起始牌号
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
			i = base + (tile.first - 1);
		}

		if ((i < 0) || (i >= 42)) {
			return;
		}
		Utils.JoyDraw(canvas, cardBackBitmaps[i], x, y, null);
	}

	Bitmap[] extraBitmaps;

	Bitmap extraBitmap;

	Bitmap scoreWinImage;

	Bitmap currentPlayerMark;

	/**
	 * How many fan rows DrawScoreH lists at once.
	 */
	int maxFanRows = 10;

	
	 
	/**
	 * Paints a value with digit images from actionBitmaps2, advancing one digit width per drawn
	 * digit. Negative values are drawn as yellow text instead, and values of one million or more
	 * draw nothing. 1050 gives p[3] to p[0] = 1, 0, 5, 0 and paints four digits at x, x+w, x+2w
	 * and x+3w; 0 paints a single digit.
	 */
	public void DrawNum(Canvas g,int value, int x, int y) {
		int i, t;
		int[] p=new int[10];
		int total=0;				
		
		for (i=0;i<10;i++) p[i]=0;		
		if (value < 0) {
			
			
			Paint paint = new Paint();
			paint.setTextSize(Utils.changePix_Y(22));
			paint.setAntiAlias(true);							
			paint.setColor(Color.YELLOW);
			g.drawText(Integer.toString(value),x,y+Utils.changePix_Y(20), paint);
			
			
			return;

		}
		if (value >= 1000000)
			return;
		// split into decimal digits, most significant digit at p[5]
		p[5] = (int) (value / 100000);
		t = value - p[5] * 100000;
		p[4] = (int) (t / 10000);
		t = t - p[4] * 10000;
		p[3] = (int) (t / 1000);
		t = t - p[3] * 1000;
		p[2] = (int) (t / 100);
		t = t - p[2] * 100;
		p[1] = (int) (t / 10);
		p[0] = (int) ((t - p[1] * 10) % 10);
		
		
		
		// leading zeros are skipped, the last digit is always drawn
		for (i = 5; i >= 0; i--) {
			if ((p[i] >= 0) && (p[i] <= 9)) {
				if ((total > 0) || (p[i] > 0) || (i == 0)) {
					Utils.JoyDraw(g, actionBitmaps2[p[i]], x + total
							* actionBitmaps2[0].getWidth(), y, null);
					
					total++;					
				}
			}

		}

	}

	
	/**
	 * While dragging, repaints the selected tile one tile height above the hand. SelectIndex equal
	 * to CardNum means the drawn tile; when bhu is set the row start moves mjwidth plus 20 to the
	 * right.
	 */
	public void DrawPSSelect(Canvas g){
		int x,i,y;
		if (nWidth>=800){
			x=changePix_X(800)-mjwidth*game.players[0].CardNum-mjwidth-changePix_X(20);
			if (game.players[0].bhu){
				x=nAllLeft+changePix_X(800)-mjwidth*game.players[0].CardNum;
			}
			y=changePix_Y(480)-mjheight+0;
			for (i=0;i<game.players[0].CardNum;i++){
				if (dragging==false || game.players[0].SelectIndex!=i) continue;
				DrawMj(g,game.players[0].Mj[i],x+mjwidth*i,y-mjheight,0);					
			}
			if (game.players[0].bHand){
				if (dragging==false || game.players[0].SelectIndex!=game.players[0].CardNum) return;
				DrawMj(g,game.players[0].HandMj,changePix_X(800)-mjwidth+0,y-mjheight,0);
			}
		}else{
			x=nAllLeft+480-mjwidth*game.players[0].CardNum-mjwidth-10;
			if (game.players[0].bhu){
				x=nAllLeft+480-mjwidth*game.players[0].CardNum;
			}
			y=nAllTop+(320-mjheight);
			for (i=0;i<game.players[0].CardNum;i++){
				if (dragging==false || game.players[0].SelectIndex!=i) continue;
				DrawMj(g,game.players[0].Mj[i],x+mjwidth*i,y-mjheight,0);					
			}
			if (game.players[0].bHand){
				if (dragging==false || game.players[0].SelectIndex!=game.players[0].CardNum) return;
				DrawMj(g,game.players[0].HandMj,nAllLeft+480-mjwidth,y-mjheight,0);
			}
		}
	}

	
	/**
	 * Draws each seat's just-played tile, PlayedMj, at a spot in front of that seat while
	 * bDrawPlay is set, using 800 by 480 design coordinates scaled to the screen.
	 */
	public void DrawPlayCurrMj(Canvas g){
		
		int x1=changePix_X(370, nWidth);
		int y1=changePix_Y(280, nHeight);
		int x2=changePix_X(615, nWidth);
		int y2=changePix_Y(150, nHeight);
		int x3=changePix_X(370, nWidth);
		int y3=changePix_Y(88, nHeight);
		int x4=changePix_X(130, nWidth);
		int y4=changePix_Y(150, nHeight);
		
		for (int i=0;i<4;i++){
			CharPair Mj=null;
			int x=0,y=0;
			if (game.players[i].bDrawPlay==false) continue;			
			switch (i){
			case 0:
				Mj=game.players[i].PlayedMj;
				x=x1;
				y=y1;
				break;
			case 1:
				Mj=game.players[i].PlayedMj;
				x=x2;
				y=y2;
				break;
			case 2:
				Mj=game.players[i].PlayedMj;
				x=x3;
				y=y3;
				break;
			case 3:
				Mj=game.players[i].PlayedMj;
				x=x4;
				y=y4;
				break;
			}
			DrawMj(g,Mj,x, y, 0);			
		}
		
	}


	
	/**
	 * Fixed-offset variant of DrawPlayCurrMj.
	 */
	public void DrawPlayCurrMjH(Canvas g){
		
	
		
		for (int i=0;i<4;i++){
			CharPair Mj=null;
			int x=0,y=0;
			if (game.players[i].bDrawPlay==false) continue;			
		
			switch (i){
			case 0:
				Mj=game.players[i].PlayedMj;
				x=nAllLeft+450;
				y=nAllTop+372;
				break;
			case 1:
				Mj=game.players[i].PlayedMj;
				x=nAllLeft+770;
				y=nAllTop+205;
				break;
			case 2:
				Mj=game.players[i].PlayedMj;
				x=nAllLeft+450;
				y=nAllTop+90+30;
				break;
			case 3:
				Mj=game.players[i].PlayedMj;
				x=nAllLeft+150;
				y=nAllTop+205;
				break;
			}
			DrawMj(g,Mj,x, y, 0);			
		}
		
	}

	
	
	/**
	 * Fixed-offset variant of DrawPlayCurrMj for a larger layout.
	 */
	public void DrawPlayCurrMjPad(Canvas g){
		
		int x1=nAllLeft+600;
		int y1=nAllTop+450;
		int x2=nAllLeft+1000;
		int y2=nAllTop+250;
		int x3=nAllLeft+590;
		int y3=nAllTop+100+30;
		int x4=nAllLeft+190;
		int y4=nAllTop+280;
		for (int i=0;i<4;i++){
			CharPair Mj=null;
			int x=0,y=0;
			if (game.players[i].bDrawPlay==false) continue;			
			switch (i){
			case 0:
				Mj=game.players[i].PlayedMj;
				x=x1;
				y=y1;
				break;
			case 1:
				Mj=game.players[i].PlayedMj;
				x=x2;
				y=y2;
				break;
			case 2:
				Mj=game.players[i].PlayedMj;
				x=x3;
				y=y3;
				break;
			case 3:
				Mj=game.players[i].PlayedMj;
				x=x4;
				y=y4;
				break;
			}
			DrawMj(g,Mj,x, y, 0);			
		}
		
	}

	
	
	/*
	 * 计分，得分，总分显示，及番型
	 */
	public void DrawScore(Canvas g) {

		if (game.gameState == 2) { 
			
                   if (running){
                	   buttonArray.GetButton(5).Visibled=true;
			
			             
			int i,winner=-1;					
			Paint paint=new Paint();
			paint.setColor(Color.WHITE);
			paint.setTextSize(changePix_Y(24));
			paint.setAntiAlias(true);
			 
				for (i=0;i<4;i++){
					// If several seats have bhu, the highest index found wins the panel.
					if (game.players[i].bhu==true) winner=i;
				}
				if (winner==-1) {					
					Utils.JoyDraw(g,cornerBitmap,nAllLeft+0, Utils.changePix_Y(190), null);
					return;
				}
				if ((game.players[winner].bzimo)||(game.players[winner].statusCode>=0&&game.players[winner].statusCode<4)){
				
				Utils.JoyDraw(g,scoreWinImage,changePix_X(76), changePix_Y(10), null);
				
				Player player=game.players[winner];
				String str=RoleName[engine.randomIds[winner]];
				if (game.players[winner].bzimo){
					str+=" 自摸";
				}else if((game.players[winner].statusCode>=0&&game.players[winner].statusCode<4)){
					// statusCode indexes randomIds here, which the seat range check above keeps
					// within 0 to 3.
					str+=" 胡    "+RoleName[engine.randomIds[game.players[winner].statusCode]]+"点炮";
				}				
				g.drawText(str,Utils.changePix_X(140), Utils.changePix_Y(105), paint);				
				
				 
				str="番型:";
				
					// ipoint decides only whether a set fan is listed, so this panel shows fans 1,
					// 2, 3, 4, 7, 11, 19, 22, 28, 39, 45, 46, 47, 48, 49, 62 and 78 and leaves the
					// rest out.
					for (i=1;i<=88;i++){
					if (player.fanFlags[i]){
						
					int ipoint=0;
					if (i==62||i==47||i==46)
					{
					ipoint=2;}else;
					if (i==48)
					{
					ipoint=3;}else;
					if (i==1)
					{
					ipoint=2;}else;
					if (i==22)
					{
					ipoint=3;}else;
					if (i==49)
					{
					ipoint=2;}else;
					if (i==11)
					{
					ipoint=3;}else;			
						if (i==28||i==19)
					{
					ipoint=2;}else;
						if (i==7)
					{
					ipoint=10;}else;
					if (i==45)
					{
					ipoint=2;}else;
					if (i==39||i==78)
					{
					ipoint=5;}else;
	                switch(i){

		case 2 : ipoint=8 ;
			break;
		case 3: ipoint=16 ;
			break;
                case 4: ipoint=32 ;
                        break;
	                default: 
	                }
						// only fans with a point value are listed
						if (ipoint!=0){
							str+=" "+FanName[i];					
						}
					}
				}				
				// A hand with zero fan gets the base-score label appended.
				if (player.fan==0) str+=" 基础分";
					paint.setColor(Color.YELLOW);
					g.drawText(str,Utils.changePix_X(140), Utils.changePix_Y(206), paint);
					
					paint.setColor(Color.WHITE);
				int y=changePix_Y(156);			
				int x=changePix_X(600)+0;
				y=changePix_Y(110)+0;
				// The won tile goes at design x 600; the winner's hand starts at changePix_X(120).
				DrawCCMj(g,player.huMj,x,y,0);
				x=changePix_X(120)+0;
				y=changePix_Y(110)+0;
				
                //手牌	
				if (player.maxGetMjNum==0) {
					for (i=0;i<player.gMjNum;i++){
						if (player.gMj[i].gangType<=3){
							for (int j=0;j<player.gMj[i].gangType;j++){											
								DrawCCMj(g,player.gMj[i].pengMj[j],x,y,0);
								x+=tileBitmaps2[0].getWidth();
							}
						}else{
							for (int j=0;j<3;j++){											
								DrawCCMj(g,player.gMj[i].pengMj[j],x,y,0);
								x+=tileBitmaps2[0].getWidth();
							}					
							DrawCCMj(g,player.gMj[i].pengMj[3],x-tileBitmaps2[0].getWidth()*2,y-changePix_Y(12),0);
						}
						x+=changePix_X(3);
						
					}			
					for (i=0;i<player.CardNum;i++){							
						DrawCCMj(g,player.Mj[i],x,y,0);
						x+=tileBitmaps2[0].getWidth();
					}					
				}else{
					for (i=0;i<player.gMjNum;i++){
						if (player.gMj[i].gangType<=3){
							for (int j=0;j<player.gMj[i].gangType;j++){											
								DrawCCMj(g,player.gMj[i].pengMj[j],x,y,0);
								x+=tileBitmaps2[0].getWidth();
							}
						}else{
							for (int j=0;j<3;j++){											
								DrawCCMj(g,player.gMj[i].pengMj[j],x,y,0);
								x+=tileBitmaps2[0].getWidth();
							}					
							DrawCCMj(g,player.gMj[i].pengMj[3],x-tileBitmaps2[0].getWidth()*2,y-changePix_Y(12),0);
						}
						x+=changePix_X(3);
						
					}						
					for (i=0;i<player.maxGetMjNum;i++){
						
						if (player.m_MaxGetMj[i].gangType<=3){
							for (int j=0;j<player.m_MaxGetMj[i].gangType;j++){											
								DrawCCMj(g,player.m_MaxGetMj[i].pengMj[j],x,y,0);
								x+=tileBitmaps2[0].getWidth();
								
							}
						}else{
							for (int j=0;j<player.m_MaxGetMj[i].gangType;j++){											
								DrawCCMj(g,player.m_MaxGetMj[i].pengMj[j],x,y,0);
								x+=tileBitmaps2[0].getWidth();
								
							}
							DrawCCMj(g,player.m_MaxGetMj[i].pengMj[3],x-tileBitmaps2[0].getWidth()*2,y-changePix_Y(12),0);
						}
						x+=changePix_X(3);
					
					}
				}				
				int a,b;										
				paint.setColor(Color.WHITE);
				// Score rows sit at design y 255, 285, 320 and 355 plus 20; currentPlayerMark goes
				// on the row whose index equals gameFlag, and the columns show lastScore, the
				// change currscore - lastScore, and currscore. Example: lastScore 1000 and
				// currscore 1024 show 1000, 24 and 1024.
				for (i=0;i<4;i++){
					switch(i){
					case 0:
						a=255;
						y=changePix_Y(a, nHeight)+0;
						break;
					case 1:
						a=285;
						y=changePix_Y(a, nHeight)+0;
						break;
					case 2:
						a=320;
						y=changePix_Y(a, nHeight)+0;
						break;
					case 3:
						a=355;
						y=changePix_Y(a, nHeight)+0;
						break;
					}
					y=y+changePix_Y(20, nHeight);
					if (i==game.gameFlag){
						Utils.JoyDraw(g,currentPlayerMark,changePix_X(140, nWidth)+0,y-changePix_Y(30, nHeight),null);
					}
					if (i==0){
						str="我";
						b=changePix_X(180, nWidth);
					}else{
						str=RoleName[engine.randomIds[i]];
						b=changePix_X(180);				
					}	
					
					g.drawText(str,b+0, y, paint);
					str=Integer.toString(game.players[i].lastScore);
					a=changePix_X(340)+0;
					g.drawText(str,a, y, paint);
					
					a=changePix_X(455)+0;
					str=Integer.toString(game.players[i].currscore-game.players[i].lastScore);
					g.drawText(str,a, y, paint);
					a=changePix_X(580)+0;
					str=Integer.toString(game.players[i].currscore);
					g.drawText(str,a, y, paint);					
					
				}
				
				// Message 21 goes out once per dice phase, after the panel has been drawn.
				if (animating){
					engine.handler.sendEmptyMessage(21);	
					
					animating=false;
				}
				
				
			
			
			}
                   }
		}

	}

		
	
	/**
	 * 横屏显示
	 * 
	 * @param g
	 */
	public void DrawScoreH(Canvas g){
		int winner = -1;

		if (game.gameState != 2)  {
			return;
		}
	
		// At 1280 by 720 with zero offsets the panel's top-left is (240, 120).
		int y = (engine.screenHeight-480)/2+nAllTop;
		int x = (engine.screenWidth-800)/2+nAllLeft;
		
		Paint paint = new Paint();
		paint.setColor(Color.WHITE);
		paint.setTextSize(22);

		paint.setAntiAlias(true);
		int i;

		for (i = 0; i < 4; i++) {

			if (game.players[i].bhu) {
				winner = i;
			}

		}
		// With no winner only cornerBitmap is drawn, at the panel's corner.
		if (winner == -1) {

			Utils.JoyDraw(g, cornerBitmap, x + 0, y, null);
			return;

		}else{
			Utils.JoyDraw(g, scoreWinImage, x , y, null);
		}
		//番数
		g.drawText(Integer.toString(game.players[winner].fan), x +112, y+460, paint);
		
		paint.setColor(Color.WHITE);
		int rowY = 0;
		for (i = 0; i < 4; i++) {
			switch (i) {
			case 0:
				rowY = y + 216;
				break;
			case 1:
				rowY = y + 252;
				break;
			case 2:
				rowY = y + 290;
				break;
			case 3:
				rowY = y + 324;
				break;
			}
			rowY = rowY + 20;
			String str;
			if (i == 0) {				
				str = "我";
			} else {
				// Seats 1 to 3 show engine.playerNames when loggedIn is set, and role names
				// otherwise.
				if (engine.loggedIn){
					str = engine.playerNames[i];	
				}else{
					str = RoleName[engine.randomIds[i]];
				}
				
			}
			
			g.drawText(str, x + 370, rowY, paint);	
			str = Integer.toString(game.players[i].currscore);
			
			g.drawText(str, x + 570, rowY, paint);
		}
		
		
		Player player = game.players[winner];
		
		
		// The won tile goes at the panel's top right; the hand starts 45 pixels in and 96 down,
		// with the same meld rules as DrawScore but raw pixel gaps.
		DrawCCMj(g, player.huMj, x + 567, y + 28, 0);
		int left = x;
		int top = y;
		x = x + 45;
		y = y + 96;
		
		int j;
		
		// 手牌
		if (player.maxGetMjNum == 0) {
			for (i = 0; i < player.gMjNum; i++) {

				if (player.gMj[i].gangType <= 3) {
					for (j = 0; j < player.gMj[i].gangType; j++) {
						DrawCCMj(g, player.gMj[i].pengMj[j], x, y, 0);
						x += tileBitmaps2[0].getWidth();
					}
				} else {
					for (j = 0; j < 3; j++) {
						DrawCCMj(g, player.gMj[i].pengMj[j], x, y, 0);
						x += tileBitmaps2[0].getWidth();
					}

					DrawCCMj(g, player.gMj[i].pengMj[3], x
							- tileBitmaps2[0].getWidth() * 2, y - 12, 0);
				}
				x += 3;

			}
			for (i = 0; i < player.CardNum; i++) {
				DrawCCMj(g, player.Mj[i], x, y, 0);
				x += tileBitmaps2[0].getWidth();
			}
		} else {
			for (i = 0; i < player.gMjNum; i++) {

				if (player.gMj[i].gangType <= 3) {
					for (j = 0; j < player.gMj[i].gangType; j++) {
						DrawCCMj(g, player.gMj[i].pengMj[j], x, y, 0);
						x += tileBitmaps2[0].getWidth();
					}
				} else {
					for (j = 0; j < 3; j++) {
						DrawCCMj(g, player.gMj[i].pengMj[j], x, y, 0);
						x += tileBitmaps2[0].getWidth();
					}

					DrawCCMj(g, player.gMj[i].pengMj[3], x
							- tileBitmaps2[0].getWidth() * 2, y - 12, 0);
				}
				x += 3;

			}
			for (i = 0; i < player.maxGetMjNum; i++) {

				if (player.m_MaxGetMj[i].gangType <= 3) {
					for (j = 0; j < player.m_MaxGetMj[i].gangType; j++) {
						DrawCCMj(g, player.m_MaxGetMj[i].pengMj[j], x, y, 0);
						x += tileBitmaps2[0].getWidth();

					}
				} else {
					for (j = 0; j < player.m_MaxGetMj[i].gangType; j++) {
						DrawCCMj(g, player.m_MaxGetMj[i].pengMj[j], x, y, 0);
						x += tileBitmaps2[0].getWidth();

					}
					DrawCCMj(g, player.m_MaxGetMj[i].pengMj[3], x
							- tileBitmaps2[0].getWidth() * 2, y - 12, 0);
				}
				x += 3;

			}
		}
		
		//补花
		if (player.m_nBuhua >0){
			// Fan 81 is switched on here from m_nBuhua, so the list below shows it with the flower
			// count as its points.
			player.fanFlags[81]=true;
		}
		fanSeen = 0;
		fanDrawn = 0;
		y = top + 156 + 30;
		// list at most maxFanRows fans, skipping the first fanSkip ones
		for (i = 1; i <= 88; i++) {			
			if (player.fanFlags[i]) {
				fanSeen++;
				if (fanSeen > fanSkip) {
					fanDrawn++;
					// With maxFanRows 10 this fires on the eleventh row, so ten rows are drawn.
					if (fanDrawn >= maxFanRows + 1)
						break;
					
					String strBonus = FanName[i];																				        
					
					g.drawText(strBonus, left + 60, y, paint); 
					
					// Points come from index ranges: 1 to 7 score 88, 8 to 13 64, 14 and 15 48, 16
					// to 18 32, 19 to 27 24, 28 to 33 16, 34 to 38 12, 39 to 47 8, 48 to 54 6, 55
					// to 58 4, 59 to 68 2, higher 1, and fan 81 shows the flower count. Example:
					// fan 22 lies in 19 to 27 and shows 24.
					int nScore = 0;
					if (i<=7)  nScore=88;
					else if (i<=13)  nScore=64;
					else if (i<=15)  nScore=48;
					else if (i<=18)  nScore=32;
					else if (i<=27)  nScore=24;
					else if (i<=33)  nScore=16;
					else if (i<=38)  nScore=12;
					else if (i<=47)  nScore=8;
					else if (i<=54)  nScore=6;
					else if (i<=58)  nScore=4;
					else if (i<=68)  nScore=2;
					else   nScore=1;
					if (i==81){
						nScore=player.m_nBuhua;
					}
									
					
					g.drawText(Integer.toString(nScore),left+190, y, paint);
					y += 25;

				}
			}
		}

		if (animating){
			engine.handler.sendEmptyMessage(21);
			animating=false;
		}
		
	}

    int defaultGap = 35;

    /**
     * Positions are Utils.changePix design values plus nAllLeft and nAllTop; the count is drawn
     * only when markCount is above zero, and a markSeat outside 0 to 3 draws nothing.
     */
    public void DrawText(Canvas canvas) {//Draw the mark and count next to the marked player
        switch (game.markSeat) {
            case 0: {
                Utils.JoyDraw(canvas, currentPlayerMark, nAllLeft + Utils.changePix_X(144), nAllTop + Utils.changePix_Y(361), null);
                if (game.markCount > 0)
                    DrawNum(canvas, game.markCount, nAllLeft + Utils.changePix_X(144) + currentPlayerMark.getWidth(), nAllTop + Utils.changePix_Y(361));
            }
            break;
            case 1: {
                Utils.JoyDraw(canvas, currentPlayerMark, nAllLeft + Utils.changePix_X(720), nAllTop + Utils.changePix_Y(48), null);
                if (game.markCount > 0)
                    DrawNum(canvas, game.markCount, nAllLeft + Utils.changePix_X(720) + currentPlayerMark.getWidth(), nAllTop + Utils.changePix_Y(48));
            }
            break;
            case 2: {
                Utils.JoyDraw(canvas, currentPlayerMark, nAllLeft + Utils.changePix_X(580), nAllTop + Utils.changePix_Y(75), null);
                if (game.markCount > 0)
                    DrawNum(canvas, game.markCount, nAllLeft + Utils.changePix_X(580) + currentPlayerMark.getWidth(), nAllTop + Utils.changePix_Y(75));
            }
            break;
            case 3: {
                Utils.JoyDraw(canvas, currentPlayerMark, nAllLeft + Utils.changePix_X(45), nAllTop + Utils.changePix_Y(150), null);
                if (game.markCount > 0)
                    DrawNum(canvas, game.markCount, nAllLeft + Utils.changePix_X(45) + currentPlayerMark.getWidth(), nAllTop + Utils.changePix_Y(150));
            }
            default:
                break;
        }
    }


    /**
     * Draws the ting image near each seat whose bting is set, from scaled 800 by 480 positions;
     * the szPlay1 position serves seat 2 and szPlay2 serves seat 1.
     */
    public void DrawTing(Canvas canvas) {//Draw who is listened

        int szPlay0_x = changePix_X(744, nWidth);
        int szPlay0_y = changePix_Y(340, nHeight);
        int szPlay1_x = changePix_X(296, nWidth);
        int szPlay1_y = changePix_Y(106, nHeight);

        int szPlay2_x = changePix_X(624, nWidth);
        int szPlay2_y = changePix_Y(117, nHeight);

        int szPlay3_x = changePix_X(140, nWidth);
        int szPlay3_y = changePix_Y(117, nHeight);

        if (game.players[0].bting) {
            Utils.JoyDraw(canvas, avatarBitmap, szPlay0_x, szPlay0_y, null);
        }

        if (game.players[2].bting) {
            Utils.JoyDraw(canvas, avatarBitmap, szPlay1_x, szPlay1_y, null);
        }

        if (game.players[1].bting) {
            Utils.JoyDraw(canvas, avatarBitmap, szPlay2_x, szPlay2_y, null);
        }

        if (game.players[3].bting) {
            Utils.JoyDraw(canvas, avatarBitmap, szPlay3_x, szPlay3_y, null);
        }
    }


    /**
     * Fixed-pixel variant of DrawTing.
     */
    public void DrawTingM(Canvas canvas) {//Draw who is listened
        if (game.players[0].bting) {
            Utils.JoyDraw(canvas, avatarBitmap, nAllLeft + 444, nAllTop + 247, null);
        }
        if (game.players[2].bting) {
            Utils.JoyDraw(canvas, avatarBitmap, nAllLeft + 134, nAllTop + 75, null);
        }
        if (game.players[1].bting) {
            Utils.JoyDraw(canvas, avatarBitmap, nAllLeft + 400, nAllTop + 100, null);
        }
        if (game.players[3].bting) {
            Utils.JoyDraw(canvas, avatarBitmap, nAllLeft + 93, nAllTop + 100, null);
        }
    }


    /**
     * Decodes a 1280-design drawable: exactly 1280 by 720 uses Utils.decodeBgResource123, any
     * other size Utils.decode1280x. The application's stored screen size decides, not this view's
     * nWidth.
     */
    public Bitmap From1280(Resources res, int pic) {
        if (MelsaliaApplication.getInstance().screenWidth == 1280 && MelsaliaApplication.getInstance().screenHeight == 720) {
            return Utils.decodeBgResource123(res, pic);
        } else {
            return Utils.decode1280x(res, pic);
        }
    }


    /**
     * Returns the hand index under (xx, yy) for seat 0: 0 to CardNum-1 for a hand tile, CardNum
     * for the drawn tile, or -1 when the point misses or the tile is disabled. Same geometry as
     * ChooseMj, but without the turn checks and without touching PlayedMj. At 800 wide with 13
     * tiles of 45 the row starts at 150, so xx 600 gives 450/45 = 10.
     */
    public int GetChoose(int xx, int yy) {//Judge which card the player click
        int MjWidth = mjwidth;
        int MjHeight = mjheight;
        int m_nStart_X = 0;
        int m_nStart_Y = 0;
        if (nWidth >= 800) {
            m_nStart_X = changePix_X(800) + 0 - MjWidth * game.players[0].CardNum - MjWidth - changePix_X(20);

            m_nStart_Y = changePix_Y(480) - MjHeight - changePix_Y(10);
        } else {
            m_nStart_X = nAllLeft + 480 - MjWidth * game.players[0].CardNum - MjWidth - 10;
            m_nStart_Y = nHeight - MjHeight - 10;
        }
        if (xx < m_nStart_X) {
            return -1;
        }
        if (yy < m_nStart_Y || yy > m_nStart_Y + MjHeight) {
            return -1;
        }
        // Points left of the row have already returned -1, so this bound selects a hand tile.
        if (xx <= m_nStart_X + MjWidth * game.players[0].CardNum) {
            int index = (xx - m_nStart_X) / MjWidth;
            if (!game.players[0].m_bEnabled[index]) {
                return -1;
            }
            return index;
        }
        // Right of the hand, only the drawn-tile slot at the right edge counts.
        if (game.players[0].bHand) {//手里的牌
            if (nWidth >= 800) {

                if (xx >= changePix_X(800) - MjWidth + 0 && xx <= changePix_X(800) + 0) {

                    if (!game.players[0].m_bEnabled[game.players[0].CardNum]) {
                        return -1;
                    }

                    return game.players[0].CardNum;
                }
            } else {

                if (xx >= (nAllLeft + 480) - MjWidth + 0 && xx <= (nAllLeft + 480) + 0) {

                    if (!game.players[0].m_bEnabled[game.players[0].CardNum]) {
                        return -1;
                    }

                    return game.players[0].CardNum;
                }
            }
        }
        return -1;
    }


    /**
     * Synchronized on the view so concurrent callers cannot interleave parsing of the shared
     * buffer. point advances field by field, so the order here must match what the engine writes
     * exactly. Layout: 0 gameState, 1 to 72 wall, then wall flag, minimum fan, caishen switch,
     * caishen suit and point; player records from offset 100, then button states and dice fields.
     */
    public synchronized void GetGameInfo() {//Gain the Information of current game
        int point = 0;
        engine.hbgetgameinfo(gameData);
        game.gameState = gameData[point++];
        // At round end the start button is hidden and scores and fan flags are fetched; the button
        // loop further down then sets button 5 from the buffer.
        if (game.gameState == 2) {
            buttonArray.GetButton(5).Visibled = false;
            game.gameEnded = true;
            GetPlayerScore();
        }
        // Seventy-two wall entries, the layout the DrawFlatCC variants expect.
        for (int i = 0; i < 72; i++) {
            game.wallCards[i] = gameData[point++];
        }
        if (gameData[point++] == 1) {
            game.bWallFlag = true;
        } else {
            game.bWallFlag = false;
        }
        game.m_nMiniFan = gameData[point++];
        if (gameData[point++] == 1) {

            game.g_bUseCaiShen = true;
        } else {
            game.g_bUseCaiShen = false;
        }
        game.m_CaiShen.second = gameData[point++];
        game.m_CaiShen.first = gameData[point];
        // player data starts at offset 100
        point = 100;
        // Each player record has variable length: CardNum, gMjNum, GivedMjNum and maxGetMjNum
        // decide how many entries follow, so a wrong count shifts every later field. Tiles come as
        // point then suit.
        for (int i = 0; i < 4; i++) {
            Player play = game.players[i];
            play.CardNum = gameData[point++];
            for (int j = 0; j < play.CardNum; j++) {

                play.Mj[j].first = gameData[point++];
                play.Mj[j].second = gameData[point++];
            }

            if (gameData[point++] == 1)
                play.bHand = true;
            else
                play.bHand = false;
            play.HandMj.first = gameData[point++];
            play.HandMj.second = gameData[point++];
            play.gMjNum = gameData[point++];
            // Each meld takes 2 + 4*5 = 22 chars: type and colour flag, then four groups of pengMj
            // point and suit, colour, and gangMj point and suit.
            for (int m = 0; m < play.gMjNum; m++) {

                play.gMj[m].gangType = gameData[point++];
                play.gMj[m].sameColor = gameData[point++];
                for (int k = 0; k < 4; k++) {
                    play.gMj[m].pengMj[k].first = gameData[point++];
                    play.gMj[m].pengMj[k].second = gameData[point++];
                    play.gMj[m].colors[k] = gameData[point++];
                    play.gMj[m].gangMj[k].first = gameData[point++];
                    play.gMj[m].gangMj[k].second = gameData[point++];
                }
            }

            // Discards follow as point and suit pairs into GivedMj, which DrawFlatGived reads.
            play.GivedMjNum = gameData[point++];
            for (int j = 0; j < play.GivedMjNum; j++) {
                play.GivedMj[j].first = gameData[point++];
                play.GivedMj[j].second = gameData[point++];
            }

            if (gameData[point++] == 1) {
                play.bDrawPlay = true;
            } else {
                play.bDrawPlay = false;
            }
            play.PlayedMj.first = gameData[point++];
            play.PlayedMj.second = gameData[point++];
            play.action = gameData[point++];
            if (gameData[point++] == 1) {
                play.bting = true;
            } else {
                play.bting = false;
            }
            if (gameData[point++] == 1) {

                play.stateFlag = true;
            } else {
                play.stateFlag = false;
            }
            if (gameData[point++] == 1) {

                play.extraFlag = true;
            } else {
                play.extraFlag = false;
            }

            // CardNum+1 enabled flags are read; the last one belongs to the drawn-tile slot.
            for (int j = 0; j <= play.CardNum; j++) {
                if (gameData[point++] == 1) {
                    play.m_bEnabled[j] = true;
                } else {
                    play.m_bEnabled[j] = false;
                }
            }

            if (gameData[point++] == 1) {
                play.bhu = true;

            } else {
                play.bhu = false;
            }
            play.huMj.first = gameData[point++];
            play.huMj.second = gameData[point++];
            play.maxGetMjNum = gameData[point++];
            for (int j = 0; j < play.maxGetMjNum; j++) {
                play.m_MaxGetMj[j].gangType = gameData[point++];
                play.m_MaxGetMj[j].sameColor = gameData[point++];

                for (int k = 0; k < 4; k++) {
                    play.m_MaxGetMj[j].pengMj[k].first = gameData[point++];
                    play.m_MaxGetMj[j].pengMj[k].second = gameData[point++];
                    play.m_MaxGetMj[j].colors[k] = gameData[point++];
                    play.m_MaxGetMj[j].gangMj[k].first = gameData[point++];
                    play.m_MaxGetMj[j].gangMj[k].second = gameData[point++];
                }
            }

            play.m_nBuhua = gameData[point++];
            play.m_nQuanFeng = gameData[point++];
            play.m_nMenFeng = gameData[point++];

            if (gameData[point++] == 1) {
                play.bzimo = true;
            } else {
                play.bzimo = false;
            }
            // statusCode is what DrawScore reads as the seat that gave the winning tile.
            play.statusCode = gameData[point++];
            play.lastCode = gameData[point++];
        }

        // Eight pairs, visible then enabled, for buttons 0 to 7.
        for (int i = 0; i <= 7; i++) {
            if (gameData[point++] == 1) {
                buttonArray.GetButton(i).Visibled = true;
            } else {
                buttonArray.GetButton(i).Visibled = false;
            }
            if (gameData[point++] == 1) {
                buttonArray.GetButton(i).Enabled = true;
            } else {
                buttonArray.GetButton(i).Enabled = false;
            }
        }
        // Button 4 is kept hidden after every parse; button 6 is hidden too and reappears below
        // only when cancel shows.
        buttonArray.GetButton(4).Visibled = false;
        // CurrMjIndex drives the remaining count in onDraw; the dice points and seziAni drive
        // drawSezi; markSeat and gameFlag drive DrawText, the centre arrow and the score table
        // mark.
        game.CurrMjIndex = gameData[point++];
        game.sezipoint[0] = gameData[point++];
        game.sezipoint[1] = gameData[point++];
        game.seziAni = gameData[point++];
        TLog.e("m_nSeziAni", String.valueOf(game.seziAni));
        game.markSeat = gameData[point++];
        game.gameFlag = gameData[point++];
        buttonArray.GetButton(6).Visibled = false;
        TLog.e("end", String.valueOf((int) gameData[point + 1]));
        TLog.e("end", String.valueOf(game));
        // When cancel shows, buttons 6, 0, 1, 7 and 2 show exactly when enabled, and the visible
        // ones line up at design y 300, 75 units apart in the order 2, 7, 1, 0, 6. Example: with
        // only 2 and 0 enabled, cancel sits at x 680, button 2 at 605 and button 0 at 530, all
        // scaled with changePix_X.
        if (buttonArray.GetButton(3).Visibled == true) {
            buttonArray.GetButton(6).Visibled = buttonArray.GetButton(6).Enabled;
            buttonArray.GetButton(0).Visibled = buttonArray.GetButton(0).Enabled;
            buttonArray.GetButton(1).Visibled = buttonArray.GetButton(1).Enabled;
            buttonArray.GetButton(7).Visibled = buttonArray.GetButton(7).Enabled;
            buttonArray.GetButton(2).Visibled = buttonArray.GetButton(2).Enabled;

            buttonArray.SetButtonPos(3, changePix_X(680), changePix_Y(300));

            int index = 1;
            //Lay out the visible buttons one by one to the left of button 3.

            if (buttonArray.GetButton(2).Visibled)

            {

                buttonArray.SetButtonPos(2, changePix_X(680 - index * 75), changePix_Y(300));

                index++;

            }

            if (buttonArray.GetButton(7).Visibled)

            {

                buttonArray.SetButtonPos(7, changePix_X(680 - index * 75), changePix_Y(300));

                index++;

            }

            if (buttonArray.GetButton(1).Visibled)

            {

                buttonArray.SetButtonPos(1, changePix_X(680 - index * 75), changePix_Y(300));

                index++;

            }

            if (buttonArray.GetButton(0).Visibled)

            {

                buttonArray.SetButtonPos(0, changePix_X(680 - index * 75), changePix_Y(300));

                index++;

            }

            if (buttonArray.GetButton(6).Visibled)

            {

                buttonArray.SetButtonPos(6, changePix_X(680 - index * 75), changePix_Y(300));

            }
        }
    }


    /**
     * Reads 92 ints per seat from the engine, currscore, fan, score and extraScore followed by 88
     * fan flags, filling 368 of the 600 entries; the entry after them is only logged.
     */
    public void GetPlayerScore() {//Gain the current Score
        int[] array = new int[600];
        engine.hbgetgamepalyerscore(array);

        int j = 0;
        for (int i = 0; i < 4; i++) {
            game.players[i].currscore = array[j++];
            game.players[i].fan = array[j++];
            game.players[i].score = array[j++];
            game.players[i].extraScore = array[j++];

            TLog.e("get_player_score", "play" + i + ":" + game.players[i].currscore + "," + game.players[i].fan + "," + game.players[i].score);

            for (int k = 1; k <= 88; k++) {
                if (array[j++] == 1) {
                    game.players[i].fanFlags[k] = true;
                } else {
                    game.players[i].fanFlags[k] = false;
                }
            }
        }
        TLog.e("score_end", String.valueOf(array[j]));
    }

	Bitmap lineBitmap;


	/**
	 * Loads the sound set, buttons and bitmaps, and sets first positions. It runs inside the
	 * constructor before nAllLeft and nAllTop are reset and before game exists, so nothing here
	 * may touch game.
	 */
	public void InitBitmap()
	{

		MelsaliaApplication.getInstance().inithbGameSound();
		// Positions of the four seats
		actionPositions = new HbPoint[4];
		for (int i = 0; i < 4; i++)
		{
			actionPositions[i] = new HbPoint(this);
		}
		// First positions in raw pixels; the DrawFlatAction variants overwrite them on every call.
		actionPositions[0].posX = nAllLeft + 370;
		actionPositions[0].posY = nAllTop + 280;
		actionPositions[1].posX = nAllLeft + 615;
		actionPositions[1].posY = nAllTop + 150;
		actionPositions[2].posX = nAllLeft + 370;
		actionPositions[2].posY = nAllTop + 75;
		actionPositions[3].posX = nAllLeft + 130;
		actionPositions[3].posY = nAllTop + 150;

		diceAnimImages = new Bitmap[10];
		diceImages = new Bitmap[6];

		buttonArray = new BitButtonArray();
		// The call order fixes each button's index: 0 btpeng, 1 btgang, 2 bthu, 3 btquxiao, 4
		// btchupai, 5 btstart, 6 btchi, 7 btting, 8 helpback, 9 soundopen, 10 soundclose, which
		// the aliases below and the touch handler rely on.
		buttonArray.NewButton800(this.getResources(),
				R.drawable.btpeng, "");
		buttonArray.NewButton800(this.getResources(),
				R.drawable.btgang, "");
		buttonArray.NewButton800(this.getResources(),
				R.drawable.bthu, "");
		buttonArray.NewButton800(this.getResources(),
				R.drawable.btquxiao, "");
		buttonArray.NewButton800(this.getResources(),
				R.drawable.btchupai, "");
		buttonArray.NewButton800(this.getResources(),
				R.drawable.btstart, "");
		buttonArray.NewButton800(this.getResources(),
				R.drawable.btchi, "");
		buttonArray.NewButton800(this.getResources(),
				R.drawable.btting, "");

		buttonArray.NewButton800(this.getResources(),
				R.drawable.helpback, "");
		buttonArray.NewButton800(this.getResources(),
				R.drawable.soundopen, "");
		buttonArray.NewButton800(this.getResources(),
				R.drawable.soundclose, "");

		// Button 7 starts hidden and button 8 visible; buttons 0 to 4 are hidden below as well.
		buttonArray.GetButton(7).Visibled = false;
		buttonArray.GetButton(8).Visibled = true;
		// Show the sound-on or sound-off button
		if (engine.initialized == true)
		{
			// engine.initialized doubles as the sound switch that buttons 9 and 10 toggle in
			// onTouchEvent.
			buttonArray.GetButton(9).Visibled = true;
			buttonArray.GetButton(10).Visibled = false;
		} else
		{
			buttonArray.GetButton(9).Visibled = false;
			buttonArray.GetButton(10).Visibled = true;
		}

		this.btnPeng = this.buttonArray.GetButton(0);
		this.actionButton = this.buttonArray.GetButton(1);
		this.btnHu = this.buttonArray.GetButton(2);
		this.btnCancel = this.buttonArray.GetButton(3);
		this.btnDiscard = this.buttonArray.GetButton(4);
		this.btnChi = this.buttonArray.GetButton(6);
		this.btnTing = this.buttonArray.GetButton(7);

		this.arrowImages = new Bitmap[5];

		for (int i = 0; i < 5; i++)
			buttonArray.GetButton(i).Visibled = false;
		for (int i = 11; i <= 15; i++)
			buttonArray.GetButton(i).Visibled = false;

		this.btnChi.Visibled = false;

		this.btnTing.Visibled = false;
		// newbuttonAnniuY places button 4 above the hand in the narrow layout.
		int newbuttonAnniuY = nHeight - mjheight - 10 - 40;
		// Below 800 wide, buttons sit at raw pixel spots from nAllLeft and nAllTop; otherwise at
		// 800 by 480 design spots scaled with changePix. Buttons 9 and 10 share one spot, and the
		// touch handler keeps only one of them visible.
		if (engine.screenWidth < 800)
		{
			this.buttonArray.SetButtonPos(3, nAllLeft + 82, nAllTop + 192);
			this.buttonArray.SetButtonPos(7, nAllLeft + 134, nAllTop + 192);
			this.buttonArray.SetButtonPos(0, nAllLeft + 186, nAllTop + 192);
			this.buttonArray.SetButtonPos(1, nAllLeft + 238, nAllTop + 192);
			this.buttonArray.SetButtonPos(6, nAllLeft + 290, nAllTop + 192);
			this.buttonArray.SetButtonPos(2, nAllLeft + 342, nAllTop + 192);
			this.buttonArray.SetButtonPos(5, nAllLeft + 308, nAllTop + 260);
			this.buttonArray.SetButtonPos(
					4,
					(nWidth - this.buttonArray.GetButton(4).bitButton
							.getWidth()) / 2, newbuttonAnniuY - 30);
			this.buttonArray.SetButtonPos(
					8,
					nWidth
							- this.buttonArray.GetButton(8).bitButton.getWidth()
							- 0, 0);
			this.buttonArray.SetButtonPos(
					9,
					nWidth
							- this.buttonArray.GetButton(8).bitButton.getWidth()
							* 2 - 10, 0);
			this.buttonArray.SetButtonPos(
					10,
					nWidth
							- this.buttonArray.GetButton(8).bitButton.getWidth()
							* 2 - 10, 0);
		} else
		{
			this.buttonArray.SetButtonPos(3, changePix_X(170), changePix_Y(277));
			this.buttonArray.SetButtonPos(7, changePix_X(252), changePix_Y(277));
			this.buttonArray.SetButtonPos(0, changePix_X(330), changePix_Y(277));
			this.buttonArray.SetButtonPos(1, changePix_X(412), changePix_Y(277));
			this.buttonArray.SetButtonPos(6, changePix_X(479), changePix_Y(277));
			this.buttonArray.SetButtonPos(2, changePix_X(489), changePix_Y(277));
			this.buttonArray.SetButtonPos(5, changePix_X(360), changePix_Y(400));
			this.buttonArray.SetButtonPos(
					4,
					(changePix_X(800) - this.buttonArray.GetButton(4).bitButton
							.getWidth()) / 2, changePix_Y(329));
			this.buttonArray.SetButtonPos(
					8,
					changePix_X(800)
							- this.buttonArray.GetButton(8).bitButton.getWidth()
							- 0, 0);
			this.buttonArray.SetButtonPos(
					9,
					changePix_X(800)
							- this.buttonArray.GetButton(8).bitButton.getWidth()
							* 2 - changePix_X(10), 0);
			this.buttonArray.SetButtonPos(
					10,
					changePix_X(800)
							- this.buttonArray.GetButton(8).bitButton.getWidth()
							* 2 - changePix_X(10), 0);
		}

		// Dice animation frames
		this.diceAnimImages[0] = From1280(this.getResources(),
				R.drawable.seziani1_800);
		this.diceAnimImages[1] = From1280(this.getResources(),
				R.drawable.seziani2_800);
		this.diceAnimImages[2] = From1280(this.getResources(),
				R.drawable.seziani3_800);
		this.diceAnimImages[3] = From1280(this.getResources(),
				R.drawable.seziani4_800);
		this.diceAnimImages[4] = From1280(this.getResources(),
				R.drawable.seziani5_800);
		this.diceAnimImages[5] = From1280(this.getResources(),
				R.drawable.seziani6_800);
		this.diceAnimImages[6] = From1280(this.getResources(),
				R.drawable.seziani7_800);
		this.diceAnimImages[7] = From1280(this.getResources(),
				R.drawable.seziani8_800);
		this.diceAnimImages[8] = From1280(this.getResources(),
				R.drawable.seziani9_800);
		this.diceAnimImages[9] = From1280(this.getResources(),
				R.drawable.seziani10_800);

		// Dice faces
		this.diceImages[0] = From1280(this.getResources(), R.drawable.sezi1_800);
		this.diceImages[1] = From1280(this.getResources(), R.drawable.sezi2_800);
		this.diceImages[2] = From1280(this.getResources(), R.drawable.sezi3_800);
		this.diceImages[3] = From1280(this.getResources(), R.drawable.sezi4_800);
		this.diceImages[4] = From1280(this.getResources(), R.drawable.sezi5_800);
		this.diceImages[5] = From1280(this.getResources(), R.drawable.sezi6_800);

		this.backgroundBitmap2 = From1280(this.getResources(),
				R.drawable.table);
		this.logoBitmap = From1280(this.getResources(),
				R.drawable.table_19);
		// Forty-two faces so DrawMj can draw indices up to 41, flower tiles included.
		int psmjCount = 42;
		this.cardBackBitmaps = new Bitmap[psmjCount];
		cardBackBitmaps[0] = From1280(this.getResources(),
				R.drawable.psmj1);
		cardBackBitmaps[1] = From1280(this.getResources(),
				R.drawable.psmj2);
		cardBackBitmaps[2] = From1280(this.getResources(),
				R.drawable.psmj3);
		cardBackBitmaps[3] = From1280(this.getResources(),
				R.drawable.psmj4);
		cardBackBitmaps[4] = From1280(this.getResources(),
				R.drawable.psmj5);
		cardBackBitmaps[5] = From1280(this.getResources(),
				R.drawable.psmj6);
		cardBackBitmaps[6] = From1280(this.getResources(),
				R.drawable.psmj7);
		cardBackBitmaps[7] = From1280(this.getResources(),
				R.drawable.psmj8);
		cardBackBitmaps[8] = From1280(this.getResources(),
				R.drawable.psmj9);
		cardBackBitmaps[9] = From1280(this.getResources(),
				R.drawable.psmj10);
		cardBackBitmaps[10] = From1280(this.getResources(),
				R.drawable.psmj11);
		cardBackBitmaps[11] = From1280(this.getResources(),
				R.drawable.psmj12);
		cardBackBitmaps[12] = From1280(this.getResources(),
				R.drawable.psmj13);
		cardBackBitmaps[13] = From1280(this.getResources(),
				R.drawable.psmj14);
		cardBackBitmaps[14] = From1280(this.getResources(),
				R.drawable.psmj15);
		cardBackBitmaps[15] = From1280(this.getResources(),
				R.drawable.psmj16);
		cardBackBitmaps[16] = From1280(this.getResources(),
				R.drawable.psmj17);
		cardBackBitmaps[17] = From1280(this.getResources(),
				R.drawable.psmj18);
		cardBackBitmaps[18] = From1280(this.getResources(),
				R.drawable.psmj19);
		cardBackBitmaps[19] = From1280(this.getResources(),
				R.drawable.psmj20);
		cardBackBitmaps[20] = From1280(this.getResources(),
				R.drawable.psmj21);
		cardBackBitmaps[21] = From1280(this.getResources(),
				R.drawable.psmj22);
		cardBackBitmaps[22] = From1280(this.getResources(),

		R.drawable.psmj23);
		cardBackBitmaps[23] = From1280(this.getResources(),
				R.drawable.psmj24);
		cardBackBitmaps[24] = From1280(this.getResources(),
				R.drawable.psmj25);
		cardBackBitmaps[25] = From1280(this.getResources(),
				R.drawable.psmj26);
		cardBackBitmaps[26] = From1280(this.getResources(),
				R.drawable.psmj27);
		cardBackBitmaps[27] = From1280(this.getResources(),
				R.drawable.psmj28);
		cardBackBitmaps[28] = From1280(this.getResources(),
				R.drawable.psmj29);
		cardBackBitmaps[29] = From1280(this.getResources(),
				R.drawable.psmj30);
		cardBackBitmaps[30] = From1280(this.getResources(),
				R.drawable.psmj31);
		cardBackBitmaps[31] = From1280(this.getResources(),
				R.drawable.psmj32);
		cardBackBitmaps[32] = From1280(this.getResources(),
				R.drawable.psmj33);
		cardBackBitmaps[33] = From1280(this.getResources(),
				R.drawable.psmj34);
		cardBackBitmaps[34] = From1280(this.getResources(),
				R.drawable.psmj35);
		cardBackBitmaps[35] = From1280(this.getResources(),
				R.drawable.psmj36);
		cardBackBitmaps[36] = From1280(this.getResources(),
				R.drawable.psmj37);
		cardBackBitmaps[37] = From1280(this.getResources(),
				R.drawable.psmj38);
		cardBackBitmaps[38] = From1280(this.getResources(),

		R.drawable.psmj39);
		cardBackBitmaps[39] = From1280(this.getResources(),
				R.drawable.psmj40);
		cardBackBitmaps[40] = From1280(this.getResources(),
				R.drawable.psmj41);
		cardBackBitmaps[41] = From1280(this.getResources(),
				R.drawable.psmj42);
		// The hand's pitch and height come from the first upright tile image, so hit tests follow
		// the loaded art rather than the 45 by 71 starting values.
		mjwidth = cardBackBitmaps[0].getWidth();
		mjheight = cardBackBitmaps[0].getHeight();
		int nTileCount = 2;
		this.tileBitmaps = new Bitmap[nTileCount];
		tileBitmaps[0] = From1280(this.getResources(),
				R.drawable.cc2);
		tileBitmaps[1] = From1280(this.getResources(),
				R.drawable.cc1);

		// Indices 0 and 1 load the same drawable, so seat 1 shows the same back image as seat 0.
		int nFlowerCount = 4;
		this.flowerBitmaps = new Bitmap[nFlowerCount];
		flowerBitmaps[0] = From1280(this.getResources(),
				R.drawable.cemian2);
		flowerBitmaps[1] = From1280(this.getResources(),
				R.drawable.cemian2);
		flowerBitmaps[2] = From1280(this.getResources(),
				R.drawable.cemian3);
		flowerBitmaps[3] = From1280(this.getResources(),
				R.drawable.cemian4);

		int nFaceCount = 34;
		this.tileBitmaps2 = new Bitmap[nFaceCount];
		tileBitmaps2[0] = From1280(this.getResources(),
				R.drawable.tablemjh1);
		tileBitmaps2[1] = From1280(this.getResources(),
				R.drawable.tablemjh2);
		tileBitmaps2[2] = From1280(this.getResources(),
				R.drawable.tablemjh3);
		tileBitmaps2[3] = From1280(this.getResources(),
				R.drawable.tablemjh4);
		tileBitmaps2[4] = From1280(this.getResources(),
				R.drawable.tablemjh5);
		tileBitmaps2[5] = From1280(this.getResources(),
				R.drawable.tablemjh6);
		tileBitmaps2[6] = From1280(this.getResources(),
				R.drawable.tablemjh7);
		tileBitmaps2[7] = From1280(this.getResources(),
				R.drawable.tablemjh8);
		tileBitmaps2[8] = From1280(this.getResources(),
				R.drawable.tablemjh9);
		tileBitmaps2[9] = From1280(this.getResources(),
				R.drawable.tablemjh10);
		tileBitmaps2[10] = From1280(this.getResources(),
				R.drawable.tablemjh11);
		tileBitmaps2[11] = From1280(this.getResources(),
				R.drawable.tablemjh12);
		tileBitmaps2[12] = From1280(this.getResources(),

		R.drawable.tablemjh13);
		tileBitmaps2[13] = From1280(this.getResources(),
				R.drawable.tablemjh14);
		tileBitmaps2[14] = From1280(this.getResources(),
				R.drawable.tablemjh15);
		tileBitmaps2[15] = From1280(this.getResources(),
				R.drawable.tablemjh16);

		tileBitmaps2[16] = From1280(this.getResources(),
				R.drawable.tablemjh17);
		tileBitmaps2[17] = From1280(this.getResources(),
				R.drawable.tablemjh18);
		tileBitmaps2[18] = From1280(this.getResources(),
				R.drawable.tablemjh19);
		tileBitmaps2[19] = From1280(this.getResources(),
				R.drawable.tablemjh20);
		tileBitmaps2[20] = From1280(this.getResources(),
				R.drawable.tablemjh21);
		tileBitmaps2[21] = From1280(this.getResources(),
				R.drawable.tablemjh22);
		tileBitmaps2[22] = From1280(this.getResources(),

		R.drawable.tablemjh23);
		tileBitmaps2[23] = From1280(this.getResources(),
				R.drawable.tablemjh24);
		tileBitmaps2[24] = From1280(this.getResources(),
				R.drawable.tablemjh25);
		tileBitmaps2[25] = From1280(this.getResources(),
				R.drawable.tablemjh26);
		tileBitmaps2[26] = From1280(this.getResources(),
				R.drawable.tablemjh27);
		tileBitmaps2[27] = From1280(this.getResources(),
				R.drawable.tablemjh28);
		tileBitmaps2[28] = From1280(this.getResources(),
				R.drawable.tablemjh29);
		tileBitmaps2[29] = From1280(this.getResources(),
				R.drawable.tablemjh30);
		tileBitmaps2[30] = From1280(this.getResources(),
				R.drawable.tablemjh31);
		tileBitmaps2[31] = From1280(this.getResources(),
				R.drawable.tablemjh32);
		tileBitmaps2[32] = From1280(this.getResources(),
				R.drawable.tablemjh33);
		tileBitmaps2[33] = From1280(this.getResources(),
				R.drawable.tablemjh34);

		nFaceCount = 34;
		this.rightMjBitmaps = new Bitmap[nFaceCount];
		rightMjBitmaps[0] = From1280(this.getResources(),
				R.drawable.tablemjeh1);
		rightMjBitmaps[1] = From1280(this.getResources(),
				R.drawable.tablemjeh2);
		rightMjBitmaps[2] = From1280(this.getResources(),
				R.drawable.tablemjeh3);
		rightMjBitmaps[3] = From1280(this.getResources(),
				R.drawable.tablemjeh4);
		rightMjBitmaps[4] = From1280(this.getResources(),
				R.drawable.tablemjeh5);
		rightMjBitmaps[5] = From1280(this.getResources(),
				R.drawable.tablemjeh6);
		rightMjBitmaps[6] = From1280(this.getResources(),
				R.drawable.tablemjeh7);
		rightMjBitmaps[7] = From1280(this.getResources(),
				R.drawable.tablemjeh8);
		rightMjBitmaps[8] = From1280(this.getResources(),
				R.drawable.tablemjeh9);
		rightMjBitmaps[9] = From1280(this.getResources(),
				R.drawable.tablemjeh10);
		rightMjBitmaps[10] = From1280(this.getResources(),
				R.drawable.tablemjeh11);
		rightMjBitmaps[11] = From1280(this.getResources(),
				R.drawable.tablemjeh12);
		rightMjBitmaps[12] = From1280(this.getResources(),
				R.drawable.tablemjeh13);
		rightMjBitmaps[13] = From1280(this.getResources(),
				R.drawable.tablemjeh14);
		rightMjBitmaps[14] = From1280(this.getResources(),
				R.drawable.tablemjeh15);
		rightMjBitmaps[15] = From1280(this.getResources(),
				R.drawable.tablemjeh16);
		rightMjBitmaps[16] = From1280(this.getResources(),
				R.drawable.tablemjeh17);
		rightMjBitmaps[17] = From1280(this.getResources(),
				R.drawable.tablemjeh18);
		rightMjBitmaps[18] = From1280(this.getResources(),
				R.drawable.tablemjeh19);
		rightMjBitmaps[19] = From1280(this.getResources(),
				R.drawable.tablemjeh20);
		rightMjBitmaps[20] = From1280(this.getResources(),
				R.drawable.tablemjeh21);
		rightMjBitmaps[21] = From1280(this.getResources(),
				R.drawable.tablemjeh22);
		rightMjBitmaps[22] = From1280(this.getResources(),
				R.drawable.tablemjeh23);
		rightMjBitmaps[23] = From1280(this.getResources(),
				R.drawable.tablemjeh24);
		rightMjBitmaps[24] = From1280(this.getResources(),
				R.drawable.tablemjeh25);
		rightMjBitmaps[25] = From1280(this.getResources(),
				R.drawable.tablemjeh26);
		rightMjBitmaps[26] = From1280(this.getResources(),
				R.drawable.tablemjeh27);
		rightMjBitmaps[27] = From1280(this.getResources(),
				R.drawable.tablemjeh28);
		rightMjBitmaps[28] = From1280(this.getResources(),
				R.drawable.tablemjeh29);
		rightMjBitmaps[29] = From1280(this.getResources(),
				R.drawable.tablemjeh30);
		rightMjBitmaps[30] = From1280(this.getResources(),
				R.drawable.tablemjeh31);
		rightMjBitmaps[31] = From1280(this.getResources(),
				R.drawable.tablemjeh32);
		rightMjBitmaps[32] = From1280(this.getResources(),
				R.drawable.tablemjeh33);
		rightMjBitmaps[33] = From1280(this.getResources(),
				R.drawable.tablemjeh34);

		nFaceCount = 34;
		this.discardTileBitmaps = new Bitmap[nFaceCount];
		this.discardTileBitmaps[0] = From1280(this.getResources(),
				R.drawable.tablemjnh1);
		this.discardTileBitmaps[1] = From1280(this.getResources(),
				R.drawable.tablemjnh2);
		this.discardTileBitmaps[2] = From1280(this.getResources(),
				R.drawable.tablemjnh3);
		this.discardTileBitmaps[3] = From1280(this.getResources(),
				R.drawable.tablemjnh4);
		this.discardTileBitmaps[4] = From1280(this.getResources(),
				R.drawable.tablemjnh5);
		this.discardTileBitmaps[5] = From1280(this.getResources(),
				R.drawable.tablemjnh6);
		this.discardTileBitmaps[6] = From1280(this.getResources(),
				R.drawable.tablemjnh7);
		this.discardTileBitmaps[7] = From1280(this.getResources(),
				R.drawable.tablemjnh8);
		this.discardTileBitmaps[8] = From1280(this.getResources(),
				R.drawable.tablemjnh9);
		this.discardTileBitmaps[9] = From1280(this.getResources(),
				R.drawable.tablemjnh10);
		this.discardTileBitmaps[10] = From1280(this.getResources(),
				R.drawable.tablemjnh11);
		this.discardTileBitmaps[11] = From1280(this.getResources(),
				R.drawable.tablemjnh12);
		this.discardTileBitmaps[12] = From1280(this.getResources(),
				R.drawable.tablemjnh13);
		this.discardTileBitmaps[13] = From1280(this.getResources(),
				R.drawable.tablemjnh14);
		this.discardTileBitmaps[14] = From1280(this.getResources(),
				R.drawable.tablemjnh15);
		this.discardTileBitmaps[15] = From1280(this.getResources(),
				R.drawable.tablemjnh16);
		this.discardTileBitmaps[16] = From1280(this.getResources(),
				R.drawable.tablemjnh17);
		this.discardTileBitmaps[17] = From1280(this.getResources(),
				R.drawable.tablemjnh18);
		this.discardTileBitmaps[18] = From1280(this.getResources(),
				R.drawable.tablemjnh19);
		this.discardTileBitmaps[19] = From1280(this.getResources(),
				R.drawable.tablemjnh20);
		this.discardTileBitmaps[20] = From1280(this.getResources(),
				R.drawable.tablemjnh21);
		this.discardTileBitmaps[21] = From1280(this.getResources(),
				R.drawable.tablemjnh22);
		this.discardTileBitmaps[22] = From1280(this.getResources(),
				R.drawable.tablemjnh23);
		this.discardTileBitmaps[23] = From1280(this.getResources(),
				R.drawable.tablemjnh24);
		this.discardTileBitmaps[24] = From1280(this.getResources(),
				R.drawable.tablemjnh25);
		this.discardTileBitmaps[25] = From1280(this.getResources(),
				R.drawable.tablemjnh26);
		this.discardTileBitmaps[26] = From1280(this.getResources(),
				R.drawable.tablemjnh27);
		this.discardTileBitmaps[27] = From1280(this.getResources(),
				R.drawable.tablemjnh28);
		this.discardTileBitmaps[28] = From1280(this.getResources(),
				R.drawable.tablemjnh29);
		this.discardTileBitmaps[29] = From1280(this.getResources(),
				R.drawable.tablemjnh30);
		this.discardTileBitmaps[30] = From1280(this.getResources(),
				R.drawable.tablemjnh31);
		this.discardTileBitmaps[31] = From1280(this.getResources(),
				R.drawable.tablemjnh32);
		this.discardTileBitmaps[32] = From1280(this.getResources(),
				R.drawable.tablemjnh33);
		this.discardTileBitmaps[33] = From1280(this.getResources(),
				R.drawable.tablemjnh34);

		nFaceCount = 34;
		this.sideTileBitmaps = new Bitmap[nFaceCount];
		this.sideTileBitmaps[0] = From1280(this.getResources(),
				R.drawable.tablemjwh1);
		this.sideTileBitmaps[1] = From1280(this.getResources(),
				R.drawable.tablemjwh2);
		this.sideTileBitmaps[2] = From1280(this.getResources(),
				R.drawable.tablemjwh3);
		this.sideTileBitmaps[3] = From1280(this.getResources(),
				R.drawable.tablemjwh4);
		this.sideTileBitmaps[4] = From1280(this.getResources(),
				R.drawable.tablemjwh5);
		this.sideTileBitmaps[5] = From1280(this.getResources(),
				R.drawable.tablemjwh6);
		this.sideTileBitmaps[6] = From1280(this.getResources(),
				R.drawable.tablemjwh7);
		this.sideTileBitmaps[7] = From1280(this.getResources(),
				R.drawable.tablemjwh8);
		this.sideTileBitmaps[8] = From1280(this.getResources(),
				R.drawable.tablemjwh9);
		this.sideTileBitmaps[9] = From1280(this.getResources(),
				R.drawable.tablemjwh10);
		this.sideTileBitmaps[10] = From1280(this.getResources(),
				R.drawable.tablemjwh11);
		this.sideTileBitmaps[11] = From1280(this.getResources(),
				R.drawable.tablemjwh12);
		this.sideTileBitmaps[12] = From1280(this.getResources(),
				R.drawable.tablemjwh13);
		this.sideTileBitmaps[13] = From1280(this.getResources(),
				R.drawable.tablemjwh14);
		this.sideTileBitmaps[14] = From1280(this.getResources(),
				R.drawable.tablemjwh15);
		this.sideTileBitmaps[15] = From1280(this.getResources(),
				R.drawable.tablemjwh16);
		this.sideTileBitmaps[16] = From1280(this.getResources(),
				R.drawable.tablemjwh17);
		this.sideTileBitmaps[17] = From1280(this.getResources(),
				R.drawable.tablemjwh18);
		this.sideTileBitmaps[18] = From1280(this.getResources(),
				R.drawable.tablemjwh19);
		this.sideTileBitmaps[19] = From1280(this.getResources(),
				R.drawable.tablemjwh20);
		this.sideTileBitmaps[20] = From1280(this.getResources(),
				R.drawable.tablemjwh21);
		this.sideTileBitmaps[21] = From1280(this.getResources(),
				R.drawable.tablemjwh22);
		this.sideTileBitmaps[22] = From1280(this.getResources(),
				R.drawable.tablemjwh23);
		this.sideTileBitmaps[23] = From1280(this.getResources(),
				R.drawable.tablemjwh24);
		this.sideTileBitmaps[24] = From1280(this.getResources(),
				R.drawable.tablemjwh25);
		this.sideTileBitmaps[25] = From1280(this.getResources(),
				R.drawable.tablemjwh26);
		this.sideTileBitmaps[26] = From1280(this.getResources(),
				R.drawable.tablemjwh27);
		this.sideTileBitmaps[27] = From1280(this.getResources(),
				R.drawable.tablemjwh28);
		this.sideTileBitmaps[28] = From1280(this.getResources(),
				R.drawable.tablemjwh29);
		this.sideTileBitmaps[29] = From1280(this.getResources(),
				R.drawable.tablemjwh30);
		this.sideTileBitmaps[30] = From1280(this.getResources(),
				R.drawable.tablemjwh31);
		this.sideTileBitmaps[31] = From1280(this.getResources(),
				R.drawable.tablemjwh32);
		this.sideTileBitmaps[32] = From1280(this.getResources(),
				R.drawable.tablemjwh33);
		this.sideTileBitmaps[33] = From1280(this.getResources(),
				R.drawable.tablemjwh34);

		// Player avatars
		this.avatarBitmaps = new Bitmap[12];
		avatarBitmaps[0] = From1280(this.getResources(),
				R.drawable.avatar1);
		avatarBitmaps[1] = From1280(this.getResources(),
				R.drawable.avatar2);
		avatarBitmaps[2] = From1280(this.getResources(),
				R.drawable.avatar3);
		avatarBitmaps[3] = From1280(this.getResources(),
				R.drawable.avatar4);
		avatarBitmaps[4] = From1280(this.getResources(),
				R.drawable.avatar5);
		avatarBitmaps[5] = From1280(this.getResources(),
				R.drawable.avatar6);
		avatarBitmaps[6] = From1280(this.getResources(),
				R.drawable.avatar7);
		avatarBitmaps[7] = From1280(this.getResources(),
				R.drawable.avatar8);
		avatarBitmaps[8] = From1280(this.getResources(),
				R.drawable.avatar9);
		avatarBitmaps[9] = From1280(this.getResources(),
				R.drawable.avatar10);
		avatarBitmaps[10] = From1280(this.getResources(),
				R.drawable.avatar11);
		avatarBitmaps[11] = From1280(this.getResources(),
				R.drawable.avatar12);

		// Action images
		this.actionBitmaps = new Bitmap[5];
		actionBitmaps[0] = From1280(this.getResources(),
				R.drawable.peng);
		actionBitmaps[1] = From1280(this.getResources(),
				R.drawable.gang);
		actionBitmaps[2] = From1280(this.getResources(),
				R.drawable.hu);
		actionBitmaps[3] = From1280(this.getResources(),
				R.drawable.dianpao);
		actionBitmaps[4] = From1280(this.getResources(), R.drawable.chi);

		// The win panel is decoded through decodeBgResource at 800 by 480, unlike the images that
		// go through From1280.
		this.scoreWinImage = Utils.decodeBgResource(this.getResources(),
				R.drawable.hbscorewin, 800, 480);
		TLog.v("iory123", "gameScoreWin:" + this.scoreWinImage.getWidth() + ","
				+ this.scoreWinImage.getHeight());
		this.cornerBitmap = From1280(this.getResources(),
				R.drawable.huangzhuang800);
		this.avatarBitmap = From1280(this.getResources(),
				R.drawable.ting);
		this.caishenImage = From1280(this.getResources(),
				R.drawable.caishen);
		this.currentPlayerMark = From1280(this.getResources(),
				R.drawable.zhuang);

		this.backgroundBitmap = From1280(this.getResources(),
				R.drawable.buhua);
		this.dzmjImage = From1280(this.getResources(),
				R.drawable.dzmj);
		this.jokerBitmap = From1280(this.getResources(),
				R.drawable.mb2);
		this.lineBitmap = From1280(this.getResources(),
				R.drawable.netstart);
		// Digit images 0-9
		this.actionBitmaps2 = new Bitmap[10];
		actionBitmaps2[0] = From1280(this.getResources(),
				R.drawable.num0);
		actionBitmaps2[1] = From1280(this.getResources(),
				R.drawable.num1);
		actionBitmaps2[2] = From1280(this.getResources(),
				R.drawable.num2);
		actionBitmaps2[3] = From1280(this.getResources(),
				R.drawable.num3);
		actionBitmaps2[4] = From1280(this.getResources(),
				R.drawable.num4);
		actionBitmaps2[5] = From1280(this.getResources(),
				R.drawable.num5);
		actionBitmaps2[6] = From1280(this.getResources(),
				R.drawable.num6);
		actionBitmaps2[7] = From1280(this.getResources(),
				R.drawable.num7);
		actionBitmaps2[8] = From1280(this.getResources(),
				R.drawable.num8);
		actionBitmaps2[9] = From1280(this.getResources(),
				R.drawable.num9);

		this.arrowImages[0] = From1280(this.getResources(),
				R.drawable.arrow2);
		this.arrowImages[1] = From1280(this.getResources(),
				R.drawable.arrow4);
		this.arrowImages[2] = From1280(this.getResources(),
				R.drawable.arrow1);
		this.arrowImages[3] = From1280(this.getResources(),
				R.drawable.arrow3);

		this.arrowImages[4] = From1280(this.getResources(),
				R.drawable.arrow0);
	}

	/**
	 * Packs a tile into one int: suit 4 gives first + 135, other suits second * 36 + first - 1.
	 * Suit 1 point 3 gives 36 + 2 = 38; suit 4 point 1 gives 136.
	 */
	public int MjToChar(CharPair mjInChar)
	{
		if (mjInChar.second==4)
		{
			return mjInChar.first+135;
		}
		else
		{
			return (mjInChar.second)*36+mjInChar.first-1;
		}
	}

	/**
	 * Plays the same cues as playActionSounds, but the action cues for a seat do not wait for a
	 * discard earlier in the pass; ting still plays once per seat through playedSoundFlags.
	 */
	public void PlaySoundForNet()
	{
		boolean isNewVoice=false;
		CharPair temp=new CharPair();
		for (int i=0;i<4;i++)
		{

			if(engine.randomIds[i]<3)
			{
				isNewVoice=true;
			}
			else
			{
				isNewVoice=false;
			}
			
			if(game.players[i].bDrawPlay)
			{
				temp.second= game.players[i].PlayedMj.second;
				temp.first= game.players[i].PlayedMj.first;
				if(isNewVoice)
				{
					zhenrenyuyin(temp.second,temp.first,true);
				}
				else
				{
					zhenrenyuyin(temp.second,temp.first,false);
				}
			}
			if (game.players[i].action==1&&engine.initialized)
			{
				if(isNewVoice)
				{
					MelsaliaApplication.getInstance().hbsoundPool.play(108);
				}
				else
				{
					MelsaliaApplication.getInstance().hbsoundPool.play(67);
				}
			}
			if (game.players[i].action==2&&engine.initialized)
			{
				if(isNewVoice)
				{
					MelsaliaApplication.getInstance().hbsoundPool.play(110);
				}
				else
				{
					MelsaliaApplication.getInstance().hbsoundPool.play(69);
				}
			}
			if (game.players[i].bting&&!playedSoundFlags[i]&&engine.initialized)
			{
				playedSoundFlags[i]=true;
				if(isNewVoice)
				{
					MelsaliaApplication.getInstance().hbsoundPool.play(109);
				}
				else
				{
					MelsaliaApplication.getInstance().hbsoundPool.play(68);
				}
			}
			if (game.players[i].action==5&&engine.initialized)
			{
				if(isNewVoice)
				{
					MelsaliaApplication.getInstance().hbsoundPool.play(113);
				}
				else
				{
					MelsaliaApplication.getInstance().hbsoundPool.play(72);
				}
			}
			if ((game.players[i].bhu||game.players[i].action==3)&&engine.initialized)
			{

				if(isNewVoice)
				{
					MelsaliaApplication.getInstance().hbsoundPool.play(111);
				}
				else
				{
					MelsaliaApplication.getInstance().hbsoundPool.play(70);
				}
			}
			if (game.players[i].HandMj.second==4)
			{
				TLog.e("buhua", ""+i+"抓到补花了");
			}
			if((game.players[i].bHand&&game.players[i].HandMj.second==4)&&engine.initialized)
			{
				if(isNewVoice)
				{
					MelsaliaApplication.getInstance().hbsoundPool.play(112);
				}
				else
				{
					MelsaliaApplication.getInstance().hbsoundPool.play(71);
				}
			}
		}
		
	}

	
	/**
	 * Scales an 800-wide design x to nWidth with integer arithmetic, multiplying before dividing
	 * so small values keep precision: at nWidth 1280, 370 becomes 1280*370/800 = 592.
	 */
	public int changePix_X(int pix)
	{
		
		int dest=(int) (nWidth * pix/800);
		
		return dest;
		
	}

	
	public void myDraw()
	{
	}


	
	/**
	 * Polls the engine on every second call, or on every call during the dice phase (gameState 3),
	 * resetting the counter each time. Result 1 means the table changed, so the full state is
	 * re-read and cues play; 2 means only the action codes changed, read through hbgetplayeraction
	 * into a 10-char buffer; other results leave the view as it is.
	 */
	public void OnTimer()
	{
		this.frameCounter++;
		if ((this.frameCounter>=2)||(game.gameState==3))
		{
			this.frameCounter=0;
			int s=engine.hbontimer();
			if (s==1)
			{
				GetGameInfo();
				playActionSounds();
			}
			else
			{
				if (s==2)
				{
					char actions[]=new char[10];
					engine.hbgetplayeraction(actions);
					for (int i=0;i<4;i++)
					{
						game.players[i].action=actions[i];
					}
				}
			}
		}
	}

	
	/**
	 * Called from onDraw. Outside gameState 3 it rearms seziPending and returns. On the first
	 * frame of state 3 it sends message 22 and sets animating, so the next score panel sends
	 * message 21. seziAni 0 to 9 picks an animation frame and its position, 10 to 14 shows the two
	 * final faces for points 1 to 6, and other values draw nothing.
	 */
	public void drawSezi(Canvas canvas)//摇骰子动画显示点数
	{
		if(game.gameState!=3)
		{
			seziPending=true;
			autoPlay=false;
			return;
		}
		
		if(seziPending)
		{
			seziPending=false;
			animating=true;
			engine.handler.sendEmptyMessage(22);
		}
		// Sound 20 plays on each call that sees seziAni equal to 1 with sound on.
		if (game.seziAni==1&&engine.initialized)
		{
			MelsaliaApplication.getInstance().hbsoundPool.play(20);
		}
		
		// After the bookkeeping above, only a non-negative seziAni in state 3 reaches the drawing.
		if ((this.game.gameState!=3)||(this.game.seziAni<0)) return;
		
		int[] seziX = new int[10];
		int[] seziY = new int[10];
		
		//手机
		if(engine.screenWidth<=480)
		{
			// Screens up to 480 wide use raw pixel frame positions; wider ones scale 800 by 480
			// design positions with Utils.changePix.
			seziX[0] = 50;
			seziY[0] = 33;
			seziX[1] = 60;
			seziY[1] = 44;
			seziX[2] = 76;
			seziY[2] = 63;
			seziX[3] = 90;
			seziY[3] = 75;
			seziX[4] = 115;
			seziY[4] = 108;
			seziX[5] = 128;
			seziY[5] = 125;
			seziX[6] = 145;
			seziY[6] =142;
			seziX[7] = 159;
			seziY[7] =156;
			seziX[8] = 178;
			seziY[8] =163;
			seziX[9] = 194;
			seziY[9] =171;
		}
		else
		{
			seziX[0] = Utils.changePix_X(92);
			seziY[0] = Utils.changePix_Y(59);
			seziX[1] = Utils.changePix_X(114);
			seziY[1] = Utils.changePix_Y(76);
			seziX[2] = Utils.changePix_X(126);
			seziY[2] = Utils.changePix_Y(94);
			seziX[3] = Utils.changePix_X(141);
			seziY[3] = Utils.changePix_Y(130);
			seziX[4] = Utils.changePix_X(186);
			seziY[4] = Utils.changePix_Y(174);
			seziX[5] = Utils.changePix_X(212);
			seziY[5] = Utils.changePix_Y(202);
			seziX[6] = Utils.changePix_X(233);
			seziY[6] = Utils.changePix_Y(220);
			seziX[7] = Utils.changePix_X(258);
			seziY[7] = Utils.changePix_Y(238);
			seziX[8] = Utils.changePix_X(287);
			seziY[8] = Utils.changePix_Y(254);
			seziX[9] = Utils.changePix_X(325);
			seziY[9] = Utils.changePix_Y(255);
		}
		
		// Below 800 wide the final faces sit at raw y 171 and 212, offset from add_x = nWidth/2 -
		// 120; at nWidth 480 that puts them at x 238 and 235. Wider screens place them at
		// changePix_X(120) plus scaled 218 and 215.
		if(engine.screenWidth<800)
		{ int add_x=this.nWidth/2 - 120;
		// 取游戏当前进行时刻
		if (this.game.seziAni < 10)
		{
			// 先画入场动画
			Utils.JoyDraw(canvas, diceAnimImages[game.seziAni], seziX[game.seziAni], seziY[game.seziAni], null);
		}
		else if ((game.seziAni >= 10) && (game.seziAni < 15))
		{
			// 后画定格骰子,如果game中存的点数不在范围内,则跳过此次绘制不造成错误
			// 分别画两个骰子的相应的点数
			if ((game.sezipoint[0] > 0) && (game.sezipoint[0] <= 6))//第一颗骰子
				Utils.JoyDraw(canvas, diceImages[game.sezipoint[0] - 1], add_x + 118, 171.0F,
						null);
			if ((game.sezipoint[1] > 0) && (game.sezipoint[1] <= 6))//第二颗骰子
				Utils.JoyDraw(canvas, diceImages[game.sezipoint[1] - 1], add_x + 115, 212.0F,
						null);
		}}
		else
		{// 取游戏当前进行时刻
			int add_x=Utils.changePix_X(120);
			if (game.seziAni < 10)
			{
				// 先画入场动画
				Utils.JoyDraw(canvas, diceAnimImages[game.seziAni], seziX[game.seziAni], seziY[game.seziAni], null);
			}
			else if ((game.seziAni >= 10) && (game.seziAni < 15))
			{
				// 后画定格骰子,如果game中存的点数不在范围内,则跳过此次绘制不造成错误
				// 分别画两个骰子的相应的点数
				if ((game.sezipoint[0] > 0) && (game.sezipoint[0] <= 6))
					Utils.JoyDraw(canvas, diceImages[game.sezipoint[0] - 1], add_x+Utils.changePix_X(218), Utils.changePix_Y(221),
							null);
				if ((game.sezipoint[1] > 0) && (game.sezipoint[1] <= 6))
					Utils.JoyDraw(canvas, diceImages[game.sezipoint[1] - 1], add_x+Utils.changePix_X(215), Utils.changePix_Y(262),
							null);
			}
			
			
		}

	}

	
	/**
	 * isXorY false scales an x against nWidth, true scales a y against nHeight.
	 */
	public int getCurrentScreenPix(int pix,boolean isXorY)
	{
		if(!isXorY)
		{
			return changePix_X(pix,nWidth);
		}
		else
		{
			return changePix_Y(pix,nHeight);
		}
	}

	/**
	 * Same as changePix_X(int) with an explicit width: at width 1080, 55 becomes 1080*55/800 = 74.
	 */
	public int changePix_X(int pix,int width)
	{
		int dest=(int) (width * pix/800);
		return dest;
	}

	//800*1280
	public int changePix_X_1280(int pix)
	{
		// Scales a 1280-wide design x to the application's screenWidth and returns pix unchanged
		// at exactly 1280; at 800, 89 becomes 0.625*89 = 55.625, truncated to 55.
		if (MelsaliaApplication.getInstance().screenWidth == 1280)return pix;
		
		int dest=(int) ((MelsaliaApplication.getInstance().screenWidth /1280f)* pix);
		return dest;
	}

	public int changePix_X_1280(int pix,int width)
	{
		// Same as the one-argument form, but against the given width.
		if (width == 1280)return pix;
		
		int dest=(int) ((width/1280f)* pix);
		return dest;
	}

	
	public int changePix_Y(int pix)
	{
		// Scales a 480-high design y to nHeight: at 720, 280 becomes 720*280/480 = 420.
		int dest=(int) (nHeight * pix/480);
		return dest;
	}

	
	public int changePix_Y(int pix,int height)
	{
		// Same as the one-argument form, but against the given height.
		int dest=(int) (height * pix/480);
		return dest;
	}

	
	public int changePix_Y_1280(int pix,int height)
	{
		// Scales a 720-high design y to height and returns pix unchanged at exactly 720; at 480,
		// 592 becomes 394.
		if (height == 720)return pix;
		
		int dest=(int) ((height / 720f) * pix);
		return dest;
	}


@Override
protected void onDetachedFromWindow() {
	// Releases in order: the sound pool, the engine's link to this view, the bitmaps, then the
	// framework's own detach.
	TLog.e("GameView", "onDetachedFromWindow");
	MelsaliaApplication.getInstance().destroyhbSound();
	engine.releaseHbGameView();
	destroyBitmap();
	super.onDetachedFromWindow();
	
}

/**
 * Paints the whole table each frame. The centre arrow uses index 4 outside gameState 1 and index
 * gameFlag during it, guarded to 0 to 3.
 */
@Override
	public void onDraw(Canvas canvas) {
		
		// A null canvas draws nothing.
		if(canvas==null)
		{
			return;
		}
		
		canvas.drawColor(Color.BLACK);
		Utils.JoyDraw(canvas, backgroundBitmap2, (nWidth-backgroundBitmap2.getWidth())/2, (nHeight-backgroundBitmap2.getHeight())/2,null);//背景图
		Utils.JoyDraw(canvas, logoBitmap, Utils.changePix_X(330), Utils.changePix_Y(160), null);
		if(game.gameState!=1)
		{
			Utils.JoyDraw(canvas, arrowImages[4], (nWidth-arrowImages[1].getWidth())/2, (nHeight-arrowImages[1].getHeight())/2, null);//非等待状态
		}
		else if (game.gameFlag>=0&&game.gameFlag<4)
		{
			Utils.JoyDraw(canvas, arrowImages[game.gameFlag], (nWidth-arrowImages[1].getWidth())/2, (nHeight-arrowImages[1].getHeight())/2, null);
		}	
		Paint p = new Paint();
		p.setColor(Color.WHITE);
		p.setTextSize(Utils.changePix_Y(22));
		p.setAntiAlias(true);
        // Remaining tiles are 136 - CurrMjIndex - 1, shown as 136 when CurrMjIndex is 0 and during
        // the dice phase; CurrMjIndex 53 shows 82.
        int leftMjNum=136-game.CurrMjIndex-1;
        String cl="";
        if(leftMjNum==135)
        {
        	leftMjNum=136;
        }
        if(game.gameState!=3)
        {
        	cl="剩余张数："+leftMjNum;
        }
        else
        {
        	cl="剩余张数："+136;
        }
		canvas.drawText(cl, Utils.changePix_X(340)+0, Utils.changePix_Y(295)+0, p);//在牌副前显示
		
		DrawFlatAvatar(canvas);//玩家头像
		DrawText(canvas);
		DrawFlatPE(canvas);//东
		DrawFlatPN(canvas);//北
		DrawFlatPW(canvas);//西
		DrawFlatPS(canvas);//南
		DrawFlatGived(canvas);//麻将
		DrawFlatAction(canvas);//杠/碰/吃/胡
		DrawPlayCurrMj(canvas);//当前点到的哪一张牌(指的是自己手中的)
		DrawTing(canvas);//听牌背景
		
		DrawScore(canvas);
		 //摇骰子动画
		drawSezi(canvas);
		
		buttonArray.GetButton(12);
		buttonArray.GetButton(3);
		
		// The lifted tile and the buttons go last so they cover the table.
		DrawPSSelect(canvas);
		
		buttonArray.Draw(canvas);
	}


	/**
	 * 释放所有Bitmap
	 */
	public void destroyBitmap(){
		// Recycles bitmaps; the arrays are assumed allocated by InitBitmap, and null entries are
		// skipped. A recycled bitmap must not be drawn again, and onDetachedFromWindow calls this
		// after releasing the engine's link.
		if(buttonArray != null){
			buttonArray.destroy();
		}
		if(logoBitmap != null){
			logoBitmap.recycle();
		}
		if(cornerBitmap != null){
			cornerBitmap.recycle();
		}
		if(backgroundBitmap != null){
			backgroundBitmap.recycle();
		}
		if(dzmjImage != null){
			dzmjImage.recycle();
		}
		if(jokerBitmap != null){
			jokerBitmap.recycle();
		}
		if(avatarBitmap != null){
			avatarBitmap.recycle();
		}
		if(caishenImage != null){
			caishenImage.recycle();
		}
		
		if(currentPlayerMark != null){
			currentPlayerMark.recycle();
		}
		
		if(scoreWinImage != null){
			scoreWinImage.recycle();
		}
		if(backgroundBitmap2 != null){
			backgroundBitmap2.recycle();
		}
		
		for(int i=0;i<diceImages.length;i++){
			if(diceImages[i] != null){
				diceImages[i].recycle();
			}
		}
		
		for(int i=0;i<diceAnimImages.length;i++){
			if(diceAnimImages[i] != null){
				diceAnimImages[i].recycle();
			}
		}
		
		for(int i=0;i<cardBackBitmaps.length;i++){
			if(cardBackBitmaps[i] != null){
				cardBackBitmaps[i].recycle();
			}
		}
		
		for(int i=0;i<flowerBitmaps.length;i++){
			if(flowerBitmaps[i] != null){
				flowerBitmaps[i].recycle();
			}
		}
		
		for(int i=0;i<actionBitmaps.length;i++){
			if(actionBitmaps[i] != null){
				actionBitmaps[i].recycle();
			}
		}
		
		for(int i=0;i<arrowImages.length;i++){
			if(arrowImages[i] != null){
				arrowImages[i].recycle();
			}
		}
		
		for(int i=0;i<avatarBitmaps.length;i++){
			if(avatarBitmaps[i] != null){
				avatarBitmaps[i].recycle();
			}
		}
		
		for(int i=0;i<tileBitmaps.length;i++){
			if(tileBitmaps[i] != null){
				tileBitmaps[i].recycle();
			}
		}
		
		for(int i=0;i<actionBitmaps2.length;i++){
			if(actionBitmaps2[i] != null){
				actionBitmaps2[i].recycle();
			}
		}
		
		for(int i=0;i<discardTileBitmaps.length;i++){
			if(discardTileBitmaps[i] != null){
				discardTileBitmaps[i].recycle();
			}
		}
		
		for(int i=0;i<tileBitmaps2.length;i++){
			if(tileBitmaps2[i] != null){
				tileBitmaps2[i].recycle();
			}
		}
		
		for(int i=0;i<sideTileBitmaps.length;i++){
			if(sideTileBitmaps[i] != null){
				sideTileBitmaps[i].recycle();
			}
		}
		
		for(int i=0;i<rightMjBitmaps.length;i++){
			if(rightMjBitmaps[i] != null){
				rightMjBitmaps[i].recycle();
			}
		}
	}


    /**
     * Handles seat 0's input. ACTION_DOWN asks buttonArray which button was hit and runs its
     * command, while a miss goes to tile selection; ACTION_MOVE updates the selected tile while
     * dragging, and ACTION_UP plays the dragged tile if the finger is still on an enabled tile.
     * Paths that reach the end pass the event to the superclass.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int i;
        if (event.getAction() == MotionEvent.ACTION_DOWN)//触摸
        {
            dragging = false;
            // OnClick returns the index of the button at the touch point, or -1.
            i = buttonArray.OnClick((int) event.getX(), (int) event.getY());    //按了哪个按钮
            // A tap that misses every button on the score screen clears running, hiding the panel
            // until ACTION_UP.
            if (i == -1 && game.gameState == 2)
            {
                running = false;
                return true;
            }
            // Button 5 starts the next hand: after a finished round (state 2) hbnewplay keeps the
            // scores, otherwise all scores reset to 1000 and hbnewgame starts fresh. Ting flags
            // are cleared so the cue can play again, and the new state is read at once.
            if (i == 5)                    //主要是游戏重新开始
            {
                buttonArray.GetButton(5).Visibled = false;
                String PlayerName = "";
                boolean bFirst = false;
                for (int j = 0; j < 4; j++) {
                    if (game.players[j].score <= 0) {
                        if (j == 0)
                            PlayerName = "你";
                        else if (bFirst)
                            PlayerName = PlayerName + "和" + game.players[j].name;
                        else
                            PlayerName = game.players[j].name;
                        bFirst = true;
                    }
                }
                if (game.gameState == 2)             //新游戏
                {
                    context.getPackageName();
                    engine.hbnewplay("com.raldebex.djmj".toCharArray());
                } else {
                    Player p1 = game.players[0];    //主要是游戏重新开始后，四个家的分数都是1000
                    Player p2 = game.players[1];
                    Player p3 = game.players[2];
                    Player p4 = game.players[3];
                    p4.score = 1000;
                    p3.score = 1000;
                    p2.score = 1000;
                    p1.score = 1000;
                    context.getPackageName();
                    engine.hbnewgame("com.raldebex.djmj".toCharArray());
                }

                for (int j = 0; j < 4; ++j) {
                    playedSoundFlags[j] = false;
                }
                GetGameInfo();
                autoPlay = false;
                playActionSounds();

            } else {
                // Buttons 0 to 3, 6 and 7 send their own index as the action code, offline only,
                // and the state is re-read at once.
                if ((i == 0) || (i == 1) || (i == 2) || (i == 3)
                        || (i == 6) || (i == 7))
                {
                    if (!engine.loggedIn) {
                        char[] Line = new char[10];
                        Line[0] = (char) i;
                        engine.hbchooseaction(Line);
                        GetGameInfo();
                    }
                }
                else if((i == 12) || (i == 13) || (i == 14) || (i == 15))
                {
                    if (!engine.loggedIn) {
                        char[] Line = new char[10];
                        // Buttons 12 to 15 map to codes 8 to 11, and button 11 below to code 12.
                        Line[0] = (char) (i - 4);
                        engine.hbchooseaction(Line);
                        GetGameInfo();
                    }
                }
                else if(i==11)
                {
                    if (!engine.loggedIn) {
                        char[] Line = new char[10];
                        Line[0] = 12;
                        engine.hbchooseaction(Line);
                        GetGameInfo();
                    }
                } else if (i == 8)
                {
                    // Exit asks for confirmation; the two listener classes handle the answer.
                    new AlertDialog.Builder(context).setTitle("正宗河北麻将")
                            .setMessage("你要结束游戏返回主菜单吗?")//设置显示的内容
                            .setNegativeButton("取消", new HbEmptyDialogListener(HbGameView.this))
                            .setPositiveButton("确定", new HbSaveDialogListener(HbGameView.this)).show();
                } else if (i == 9)        //游戏中的语音提示按钮关闭
                {
                    // Buttons 9 and 10 swap visibility and set engine.initialized, which the cue
                    // paths here check.
                    buttonArray.GetButton(9).Visibled = false;
                    buttonArray.GetButton(10).Visibled = true;
                    engine.initialized = false;
                } else if (i == 10)         //游戏中的语音提示按钮开启
                {
                    buttonArray.GetButton(10).Visibled = false;
                    buttonArray.GetButton(9).Visibled = true;
                    engine.initialized = true;
                }
            }
            if (i < 0)        //没有按到按钮
            {
                // A miss clears the selection. Unless seat 0 is choosing a tile for a gang or chi
                // (stateFlag or extraFlag, without ting, outside state 2), the tap may start a
                // drag.
                game.players[0].SelectIndex = -1;
                if (!(game.players[0].extraFlag || game.players[0].stateFlag)
                        || game.players[0].bting || (game.gameState == 2)) {
                    // When only cancel and ting are enabled, ChooseMj may pick a tile despite the
                    // visible cancel button.
                    if (buttonArray.GetButton(3).Visibled && buttonArray.GetButton(3).Enabled && buttonArray.GetButton(7).Enabled
                            && !buttonArray.GetButton(0).Enabled && !buttonArray.GetButton(1).Enabled
                            && !buttonArray.GetButton(2).Enabled && !buttonArray.GetButton(6).Enabled)
                        canAutoPass = true;
                    // A drag starts only in state 1 on seat 0's turn while holding a drawn tile; a
                    // visible, enabled button 1 consumes the touch instead.
                    if ((game.gameState == 1) && game.bWallFlag && game.players[0].bHand)            //拖到麻将上时，确定是哪一排麻将
                    {
                        if (buttonArray.GetButton(1).Visibled && actionButton.Enabled)
                            return true;
                        // ChooseMj has already copied the tile into PlayedMj, so with tapToPlay
                        // the tile is played on the spot, and the cue takes Line[1] as suit and
                        // Line[0] as point.
                        if (ChooseMj((int) event.getX(), (int) event.getY())) {
                            dragging = true;
                            game.players[0].SelectIndex = GetChoose((int) event.getX(), (int) event.getY());
                            if (engine.tapToPlay == true) {
                                dragging = false;
                                char[] Line = new char[10];
                                Line[0] = game.players[0].PlayedMj.first;
                                Line[1] = game.players[0].PlayedMj.second;
                                engine.hbplaymj(Line);
                                GetGameInfo();
                                boolean bString = engine.randomIds[0] < 3;
                                if (engine.initialized) {
                                    zhenrenyuyin(Line[1], Line[0], bString);
                                }
                                return false;
                            } else
                                return true;

                        }
                    }
                } else {
                    // Selection mode: the index is range-checked before m_bEnabled is read, and
                    // short-circuit order keeps -1 from indexing the array. stateFlag sends code 1
                    // and extraFlag code 6, each with 1 and the chosen index.
                    game.players[0].SelectIndex = GetChoose((int) event.getX(), (int) event.getY());
                    if ((game.players[0].SelectIndex < 0) || (game.players[0].SelectIndex > game.players[0].CardNum)
                            || (game.players[0].m_bEnabled[game.players[0].SelectIndex] == false))
                        game.players[0].SelectIndex = -1;
                    Log.v("123", "game.Player[PS].SelectIndex=" + Integer.toString(game.players[0].SelectIndex));
                    if (game.players[0].stateFlag)            //杠
                    {
                        if (!engine.loggedIn) {
                            char[] Line = new char[10];
                            Line[0] = 1;
                            Line[1] = 1;
                            Line[2] = (char) game.players[0].SelectIndex;
                            engine.hbchooseaction(Line);
                            GetGameInfo();
                        }

                    } else if (game.players[0].extraFlag)            //吃
                    {
                        TLog.v("onTouchEvent", "m_bChi access");
                        if (!engine.loggedIn)
                        {
                            char[] Line = new char[10];
                            Line[0] = 6;
                            Line[1] = 1;
                            Line[2] = (char) game.players[0].SelectIndex;
                            engine.hbchooseaction(Line);
                            GetGameInfo();
                        }
                    }
                    return false;
                }
            } else        //播放语音
            {
                // A button press plays seat 0's cues from the state just read; the ting cue here
                // plays once through playedSoundFlags[0].
                boolean bString = engine.randomIds[0] < 3;
                if (game.players[0].action == 5 && engine.initialized) {
                    if (bString) {
                        MelsaliaApplication.getInstance().hbsoundPool.play(113);
                    } else {
                        MelsaliaApplication.getInstance().hbsoundPool.play(72);
                    }
                }
                if (game.players[0].bting)            //玩家0的听的声音
                {
                    if (!playedSoundFlags[0]) {
                        playedSoundFlags[0] = true;
                        if (bString) {
                            MelsaliaApplication.getInstance().hbsoundPool.play(109);
                        } else {
                            MelsaliaApplication.getInstance().hbsoundPool.play(68);
                        }
                    }
                }
                if (game.players[0].action == 1 && engine.initialized) {
                    if (bString) {
                        MelsaliaApplication.getInstance().hbsoundPool.play(108);
                    } else {
                        MelsaliaApplication.getInstance().hbsoundPool.play(67);
                    }
                }
                if (game.players[0].action == 2 && engine.initialized) {
                    if (bString) {
                        MelsaliaApplication.getInstance().hbsoundPool.play(110);
                    } else {
                        MelsaliaApplication.getInstance().hbsoundPool.play(69);
                    }
                }
                if (game.players[0].action == 3 && engine.initialized) {
                    if (bString) {
                        MelsaliaApplication.getInstance().hbsoundPool.play(111);
                    } else {
                        MelsaliaApplication.getInstance().hbsoundPool.play(70);
                    }
                }
                if ((game.players[0].HandMj.second == 4)&& engine.initialized) {
                    if (bString) {
                        MelsaliaApplication.getInstance().hbsoundPool.play(112);
                    } else {
                        MelsaliaApplication.getInstance().hbsoundPool.play(71);
                    }
                }

            }

        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Moving only changes SelectIndex, which DrawPSSelect reads; GetChoose returns -1 off
            // the hand, which hides the lifted tile.
            if (dragging)
                game.players[0].SelectIndex = GetChoose((int) event.getX(), (int) event.getY());
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // Lifting the finger on the score screen brings the panel back.
            if (game.gameState == 2)
                running = true;
            if (dragging) {
                dragging = false;
                // ChooseMj re-checks the lift point and copies whatever enabled tile is under the
                // finger into PlayedMj, so lifting over a different tile plays that tile instead
                // of the one picked on ACTION_DOWN.
                if (ChooseMj((int) event.getX(), (int) event.getY())) {
                    if (buttonArray.GetButton(1).Visibled && actionButton.Enabled)
                        return true;
                    // Offline only: the engine plays PlayedMj, the state is re-read and the
                    // discard cue plays.
                    if (!engine.loggedIn) {
                        char[] Line = new char[10];
                        Line[0] = game.players[0].PlayedMj.first;
                        Line[1] = game.players[0].PlayedMj.second;
                        engine.hbplaymj(Line);
                        GetGameInfo();
                        TLog.e("playmj", "game.gameState:"+game.gameState);
                        TLog.e("playmj", "game.gameState:"+game.bWallFlag);
                        boolean bString = engine.randomIds[0] < 3;
                        if (engine.initialized) {
                            zhenrenyuyin(Line[1], Line[0], bString);
                        }
                    }
                }
            }
            dragging = false;

        }
        return super.onTouchEvent(event);
    }


    /**
     * Plays the tile held in PlayedMj without any hit test, so callers must have set it, as
     * ChooseMj does; offline only.
     */
    public void operatePlayCard() {
        if (!engine.loggedIn) {
            char[] Line = new char[10];
            Line[0] = game.players[0].PlayedMj.first;
            Line[1] = game.players[0].PlayedMj.second;
            engine.hbplaymj(Line);
            GetGameInfo();
            boolean bString = engine.randomIds[0] < 3;
            if (engine.initialized) {
                zhenrenyuyin(Line[1], Line[0], bString);
            }
        }
    }


    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }


    @Override
    public void surfaceCreated(SurfaceHolder holder) {

        // A new draw thread and timer for each surface; the timer runs HbGameTimerTask at once and
        // then every 100 ms.
        drawThread = new HbDrawThread(this.getHolder(), this);
        drawThread.setFlag(true);
        drawThread.start();
        refreshTimer = new Timer();
        refreshTimer.schedule(new HbGameTimerTask(this), 0, 100);           //开始刷新

    }


    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

        // The timer stops first, then the thread is told to stop and joined, retrying after
        // interrupts so the method returns only once the thread has ended.
        refreshTimer.cancel();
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
     * Plays the cue for a tile by suit and point: the id is a per-suit base plus point minus one,
     * with bases 92, 83, 74 and 101 for suits 0 to 3 in the first voice set (bString true) and 51,
     * 42, 33 and 60 in the other. Suit 0 point 5 in the first set plays 96. Suit 4 plays a fixed
     * flower cue, other suits play nothing, and everything is silent when engine.initialized is
     * false.
     */
    public void zhenrenyuyin(int soundmjtype, int soundmjpoint, boolean bString) {
        if (engine.initialized==false) return;
        TLog.e("majiang", "soundmj.Type=" + soundmjtype + ",soundmj.Point=" + soundmjpoint);
        switch (soundmjtype) {
            case 1:
                if (bString) {
                    MelsaliaApplication.getInstance().hbsoundPool.play(83 - 1 + soundmjpoint);
                } else {
                    MelsaliaApplication.getInstance().hbsoundPool.play(42 - 1 + soundmjpoint);
                }
                break;
            case 0:
                if (bString) {
                    MelsaliaApplication.getInstance().hbsoundPool.play(92 - 1 + soundmjpoint);
                } else {
                    MelsaliaApplication.getInstance().hbsoundPool.play(51 - 1 + soundmjpoint);
                }
                break;
            case 2:
                if (bString) {
                    MelsaliaApplication.getInstance().hbsoundPool.play(74 - 1 + soundmjpoint);
                } else {
                    MelsaliaApplication.getInstance().hbsoundPool.play(33 - 1 + soundmjpoint);
                }
                break;
            case 3:
                if (bString) {
                    MelsaliaApplication.getInstance().hbsoundPool.play(101 - 1 + soundmjpoint);
                } else {
                    MelsaliaApplication.getInstance().hbsoundPool.play(60 - 1 + soundmjpoint);
                }
                break;
            case 4:
                if (bString) {
                    MelsaliaApplication.getInstance().hbsoundPool.play(112);
                } else {
                    MelsaliaApplication.getInstance().hbsoundPool.play(71);
                }
                break;
        }
    }
}
