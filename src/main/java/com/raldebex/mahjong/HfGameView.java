/*
 * Draws a four-seat mahjong table on an Android SurfaceView and turns touches into GameEngine
 * calls. GetGameInfo rebuilds the shared Game object from a flat char buffer that the engine
 * fills, and GetPlayerScore does the same from an int array. The drawing methods read that Game,
 * engine.randomIds and the bitmaps InitBitmap loads once. surfaceCreated starts an HfDrawThread
 * and a 100 ms Timer task, while onTouchEvent runs on the UI thread, so the engine is reached from
 * more than one thread. Layout coordinates are written for an 800x480 or 1280x720 board and scaled
 * by the changePix helpers.
 */
package com.raldebex.mahjong;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.melsalia.utils.TLog;
import com.melsalia.utils.Utils;
import com.mahjong.nb.R;

import java.util.Timer;

/// <summary>
/// 麻将游戏的控件
/// </summary>
public class HfGameView extends SurfaceView implements SurfaceHolder.Callback {
    /**
     * Seat indices into game.players, also passed as the ps argument of the DrawCCMj family: PS is
     * the local player at the bottom, PE is drawn on the right, PN at the top and PW on the left.
     */
    public static final int PS = 0;
    public static final int PE = 1;
    public static final int PN = 2;
    public static final int PW = 3;
    /**
     * Suit value (CharPair.second) of flower tiles; MjToChar, zhenrenyuyin and DrawMj's base table
     * each treat it separately.
     */
    public static final int BUHUA = 4;
    /**
     * Start values only: InitBitmap replaces both with the size of tileBitmaps[0]. ChooseMj,
     * GetChoose and DrawPSSelect step through the hand in units of these.
     */
    public int mjwidth = 45;            // 麻将的宽度
    public int mjheight = 71;            // 麻将的高度
    /**
     * Real screen size, copied from the engine in the constructor; every changePix overload
     * without an explicit size scales against these two.
     */
    public int nWidth = 480;
    public int nHeight = 320;
    
    /**
     * Offsets that center a fixed-size board on a larger screen. The constructor computes them and
     * InitBitmap seeds flatActions with them; then the constructor and DrawText set both to 0, so
     * later layout code adds zero.
     */
    public int nAllLeft = 0;
    public int nAllTop = 0;
    
    /**
     * Receives the engine snapshot through hfgetgameinfo, and GetGameInfo decodes it purely by
     * position. The constructor also reuses it for hfgetplayerid. 2000 chars must hold the fixed
     * header plus four variable-length player records.
     */
    char[] gameInfoBuffer;        // 游戏数据缓冲区
    /**
     * Scratch discard positions shared by the PS and PE passes of DrawFlatGived. Each pass fills
     * them and then draws from them in reverse, so the PS pass is done before PE overwrites them.
     * A GivedMjNum above 52 would index past the end.
     */
    int[] givedX;                    // 已出麻将的X坐标
    int[] givedY; 
    
    /**
     * Display names indexed by engine.randomIds, so each id must be in 0..11.
     */
    public String[] RoleName;
    /**
     * Scoring-category labels. DrawScore prints FanName[j-1] beside player.scores[j] for j from 1
     * to 20, so it reads only indices 0..19.
     */
    public String[] FanName;
    
    /**
     * Per-seat anchors for the action labels. InitBitmap seeds them from the centering offsets,
     * and DrawFlatAction recomputes them from scaled coordinates on every frame.
     */
    HfPoint[] flatActions;        // 吃碰杠胡文字的坐标    
    /**
     * Decoded table state, rebuilt in place by GetGameInfo and GetPlayerScore and read by all
     * drawing code.
     */
    Game game;                    // 游戏全局变量
    /**
     * Every move, action choice, save and poll goes through its hf* calls. Its flags loggedIn,
     * initialized and flagJ switch whole code paths in this class.
     */
    GameEngine engine;            // 麻将引擎
    
    int spareIntO = 0;        
    int spareIntP = 0;
    
    int spareIntQ = 0;
    int spareIntR = 10;
    
    /**
     * Latches the start of a dice roll so drawSezi plays the roll sound and sends handler message
     * 22 once per roll. drawSezi clears it whenever status leaves 3, and the next-round button
     * clears it too.
     */
    private boolean seziAnimating = false; // 扔骰子动画是否已开始
    int spareIntS = 0;
    int spareIntT = 0;
    int spareIntU = 0;
    int spareIntV = 0;
    int spareIntW = 0;
    /**
     * Counts OnTimer calls so the engine is polled on every second call, or on every call while
     * status is 3.
     */
    int timerCount = 0;


	/**
	 * Base-layout offsets added to the discard positions in DrawFlatGived and the wall positions
	 * in DrawFlatCC.
	 */
	int offsetY = 50;
    int offsetX = 8;
    /**
     * Arms the one-shot handler message 21 that DrawScore sends at round end; drawSezi sets it
     * back to true when the next dice roll starts.
     */
    boolean scoreShown = true;
    /**
     * DrawScore draws only while this is true. During status 2, a touch that hits no button clears
     * it and the next ACTION_UP sets it again, so the panel is hidden only while the finger is
     * down.
     */
    boolean scoreVisible = true;      // 计分画面是否显示
    int spacing = 35;
    
    /**
     * Set by onTouchEvent when ting is the only live choice besides cancel; it lets ChooseMj
     * accept a tile even though the cancel button is visible.
     */
    boolean cancelPending = false;

    boolean waitingAction = false;
    /**
     * True between an ACTION_DOWN that hit a playable tile and the following ACTION_UP. While
     * true, ACTION_MOVE re-targets SelectIndex and DrawPSSelect draws that tile lifted.
     */
    boolean mjDragging = false;
        
    /**
     * Suit values found in CharPair.second; zhenrenyuyin switches on them to pick the base sound
     * ID for a tile.
     */
    public static final int WAN = 0;
    public static final int TIAO = 1;
    public static final int TONG = 2;
    public static final int ZI = 3;
    /**
     * One flag per seat so the ting clip plays once per declaration. It is reset in the
     * constructor and when the next-round button starts a round.
     */
    private boolean[] soundTingPlayed = new boolean[4];    // 是否已播放报听音效
    
    // 动作类型
    public static final int atnothing = 0;
    /**
     * Values of player.action as decoded from the snapshot; DrawFlatAction and the sound routines
     * compare against them.
     */
    public static final int atpeng = 1;
    public static final int atgang = 2;
    public static final int athu = 3;
    public static final int atdianpao = 4;
    public static final int atchi = 5;
    /*麻将游戏中需要的图片
     * 
     */
    Bitmap netstartBitmap;                    //网络连接
    Bitmap seziBitmaps[];                    //扔骰子动画
    Bitmap seziFaceBitmaps[];                //扔骰子的点数
    /**
     * 42 full-size faces, indexed by DrawMj's suit-base scheme with flowers from 34. They are used
     * for the local hand and the freshly played tiles.
     */
    Bitmap[] tileBitmaps;                    //所有麻将
    Bitmap[] ccBitmaps;                      //所有的CC
    /**
     * Each of the four 34-entry sets uses the same index scheme as tileBitmaps. DrawCCMj rejects
     * index 34 and up.
     */
    Bitmap[] tileBitmapsBottom;              //本家的麻将
    Bitmap[] tileBitmapsRight;               //右家的麻将
    Bitmap[] tileBitmapsTop;                 //对方的麻将
    Bitmap[] tileBitmapsLeft;                //上家的麻将
    /**
     * Thread created and started in surfaceCreated, and stopped and joined in surfaceDestroyed.
     */
    HfDrawThread drawThread;
    Bitmap tableBitmap;                      //背景图片
    Bitmap table20Bitmap;
    Bitmap scoreWinBitmap;                   //计分背景
    Bitmap huangzhuangBitmap;                //荒庄背景
    Bitmap[] numberBitmaps;                  //数字
    Bitmap buhuaBitmap;                      //补花文字的图像
    Bitmap tingBitmap;                       //听文字的图象
    Bitmap dzmjBitmap;                       //定张
    Bitmap zhuangBitmap;                     //庄
    Bitmap maskBitmap;                       //不能选择状态的遮罩
    /**
     * Portraits indexed by engine.randomIds, like RoleName.
     */
    Bitmap[] avatarBitmaps;                  //头像
    /**
     * Entries 0..3 follow the seat index in game.QWay during active play; entry 4 is shown
     * whenever status is not 1.
     */
    Bitmap[] arrowBitmaps;                   //箭头
    /**
     * DrawFlatAction uses entries 0..3 for peng, gang, hu and dianpao; entry 4 is loaded, but
     * atchi has no case there.
     */
    Bitmap[] actionBitmaps;                  //吃碰杠胡的文字
    Bitmap caishenBitmap;                    //财神
    /**
     * Face-down tile images indexed by seat (PS..PW); entries 0 and 1 are decoded from the same
     * resource.
     */
    Bitmap[] sideBackBitmaps;                //侧面背麻将
    
    /**
     * All on-screen buttons in InitBitmap's creation order. Every numeric index in this class
     * depends on that order: 0 peng, 1 gang, 2 hu, 3 cancel, 4 discard, 5 next round, 6 chi, 7
     * ting, 8 exit dialog, 9/10 the engine.initialized toggle, 11..15 extra engine choices.
     */
    BitButtonArray buttons;
    /**
     * Aliases taken from buttons after creation, so they refer to the same BitButton objects as
     * buttons.GetButton(n).
     */
    BitButton pengButton;
    BitButton gangButton;
    BitButton huButton;
    BitButton cancelButton;
    BitButton discardButton;
    BitButton chiButton;
    BitButton tingButton;
    
	/**
	 * Created in surfaceCreated with a 100 ms period, and cancelled first in surfaceDestroyed.
	 */
	Timer gameTimer ;		
	private Context context;
    
    /// <summary>
    /// 初始化
    /// </summary>
    /// <param name="context"></param>
    /// <param name="gameEngine"></param>
    public HfGameView(final Context context,GameEngine gameEngine)
    {  
		super(context);
		this.context = context;
		// gameEngine must be non-null: the lines below read its fields and call it directly.
		engine = gameEngine;
		if (engine!=null) {
			engine.setHfGameView(this);
		}
		// Registers this view for surface lifecycle callbacks, which start and stop the draw
		// thread and the timer.
		getHolder().addCallback(this);
		
		this.nWidth = gameEngine.screenWidth;
		this.nHeight = gameEngine.screenHeight;
		//设置画面方位
		if(nWidth >= 1280)
		{
			// Uses the largest of four board sizes (1280x720, 960x640, 800x480, 480x320) whose
			// width fits, and centers it. For example, a 1920x1080 screen gets nAllLeft 320 and
			// nAllTop 180. A negative result, such as a screen shorter than the chosen board, is
			// clamped to 0 below.
			this.nAllLeft = (nWidth - 1280)/2;
			this.nAllTop = (nHeight - 720)/2;
		}
		else if(nWidth >= 960)
		{
			this.nAllLeft = (nWidth - 960)/2;
			this.nAllTop = (nHeight - 640)/2;
		}
		else if(nWidth >= 800)
		{
			this.nAllLeft = (nWidth - 800)/2;
			this.nAllTop = (nHeight - 480)/2;
		}
		else
		{
			this.nAllLeft = (nWidth - 480)/2;
			this.nAllTop = (nHeight - 320)/2;
		}
		if(this.nAllTop < 0)
		{
			this.nAllTop = 0;
		}
		if(this.nAllLeft < 0)
		{
			this.nAllLeft = 0;
		}
			
			TLog.e("screeninfo", " nAlltop nallleft nheight nwidht:"+nAllTop+","+nAllLeft+","+nHeight+","+nWidth);
			Log.e("123","init bitmap");
			// Must run before anything touches buttons. It creates the BitButtonArray that
			// GetGameInfo and the layout below write into, and it sets mjwidth and mjheight from
			// the tile bitmaps.
			InitBitmap();
			game = new Game();			
			gameInfoBuffer = new char[2000];	
			
			//初始化各个麻将的坐标
			givedX = new int[52];
			givedY = new int[52];
			
			//角色的名字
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
			
			//番种排序
			FanName = new String[30];
			FanName[0] = "胡牌";
			FanName[1] = "支";
			FanName[2] = "缺门";
			FanName[3] = "同";
			FanName[4] = "坎";
			FanName[5] = "暗杠";
			FanName[6] = "活（四核）";
			FanName[7] = "卡";
			FanName[8] = "双铺子";
			FanName[9] = "庄输赢";
			FanName[10] = "七对";
			FanName[11] = "清一色";
			FanName[12] = "海底捞";
			FanName[13] = "天胡";
			FanName[14] = "地胡";
			FanName[15] = "杠后开花";	
			FanName[16] = "三连坎";
			FanName[17] = "四暗刻";	
			FanName[18] = "10同";	
			FanName[19] = "双暗双铺子";	
			FanName[20] = "连庄";	
		
			//玩家使用的昵称
			for(int i = 0;i < 4;i++)
			{
				// Each seat's name comes from its randomIds entry. The same ids also choose
				// avatars and the sound set: below 3 selects the first set of clip IDs.
				game.players[i].name = RoleName[gameEngine.randomIds[i]];				
				soundTingPlayed[i] = false; 
			}
			
			// Only when engine.loggedIn is false: scores start at 1000 and hfnewgame starts a
			// game. Then the code either refreshes from the fresh deal or, when continuing and
			// hfhaverec reports 1, loads the saved game first.
			if(!engine.loggedIn)
			{
				// The next-round handler ends the game once any of these totals reaches 0 or
				// below.
				game.players[0].score = game.players[1].score = game.players[2].score = game.players[3].score = 1000;
				this.context.getPackageName();
				gameEngine.hfnewgame("com.raldebex.djmj".toCharArray());
				
				if(!gameEngine.continuePlay)
				{
					GetGameInfo();
					// Sounds are played right after the first snapshot, so the opening state is
					// voiced like any later refresh.
					playActionSounds();
				}
				else
				{
					// After hfloadgame, scores and character ids come from the save. hfgetplayerid
					// writes into gameInfoBuffer, and its first four chars replace randomIds,
					// which avatars and names read on the next frame.
					if(gameEngine.hfhaverec() == 1)
					{
						gameEngine.hfloadgame();
						GetGameInfo();
						playActionSounds();
						GetPlayerScore();
						gameEngine.hfgetplayerid(gameInfoBuffer);
						for(int i = 0;i < 4;i++)
						{
							gameEngine.randomIds[i] = (gameInfoBuffer[i]);
						}
					}
				}
			}	                    
			//初始化各个按钮坐标
			nAllLeft = nAllTop = 0;
			
			// With nAllLeft and nAllTop now 0, the button coordinates below are absolute. nHfwidth
			// is the screen height minus one tile height minus 50 px; the discard button is placed
			// 30 px above it.
			int nHfwidth = nHeight - mjheight - 10 - 40;
			// Screens narrower than 800 px use hand-placed pixels for the 480x320 layout; wider
			// ones scale 800x480 coordinates. While cancel is visible, GetGameInfo later repacks
			// the action row.
			if(engine.screenWidth < 800)
			{
				buttons.SetButtonPos(6, nAllLeft + 134, nAllTop+192);
				buttons.SetButtonPos(7, nAllLeft + 290, nAllTop+192);
				buttons.SetButtonPos(3, nAllLeft + 148, nAllTop+191);
				buttons.SetButtonPos(1, nAllLeft + 199, nAllTop+191);
				buttons.SetButtonPos(7, nAllLeft + 249, nAllTop + 191);
				buttons.SetButtonPos(2, nAllLeft + 300, nAllTop + 191);
				buttons.SetButtonPos(5, nAllLeft + 308, nAllTop+ 260);
				// The discard button is centered horizontally by subtracting its own bitmap width.
				buttons.SetButtonPos(4, (nWidth - buttons.GetButton(4).bitButton.getWidth()) / 2, nHfwidth - 30);
				// Button 8 sits flush in the top-right corner. Buttons 9 and 10 share the slot two
				// button-8 widths plus 10 px to its left, and InitBitmap keeps only one of them
				// visible.
				buttons.SetButtonPos(8, nWidth - buttons.GetButton(8).bitButton.getWidth() -0, 0);
				buttons.SetButtonPos(9, nWidth -  buttons.GetButton(8).bitButton.getWidth() * 2 - 10, 0);
				buttons.SetButtonPos(10, nWidth -  buttons.GetButton(8).bitButton.getWidth() * 2 - 10, 0);
				buttons.SetButtonPos(11,nAllLeft+ 108, nAllTop + 192);
				buttons.SetButtonPos(12,nAllLeft+ 160, nAllTop + 192);
				buttons.SetButtonPos(13,nAllLeft+ 212, nAllTop + 192);
				buttons.SetButtonPos(14,nAllLeft+ 264, nAllTop + 192);
				buttons.SetButtonPos(15,nAllLeft+ 316, nAllTop + 192);
			}
			else
			{
				buttons.SetButtonPos(6, changePix_X(252), changePix_Y(247));
				buttons.SetButtonPos(7, changePix_X(479), changePix_Y(247));
				buttons.SetButtonPos(1, Utils.changePix_X(326), Utils.changePix_Y(277));
				buttons.SetButtonPos(7, Utils.changePix_X(403), Utils.changePix_Y(277));
				buttons.SetButtonPos(2, Utils.changePix_X(479), Utils.changePix_Y(277));
				buttons.SetButtonPos(3, Utils.changePix_X(252), Utils.changePix_Y(277));
				buttons.SetButtonPos(5, changePix_X(360), changePix_Y(400));
				buttons.SetButtonPos(4, (changePix_X(800) - buttons.GetButton(4).bitButton.getWidth())/2, changePix_Y(329));
				buttons.SetButtonPos(8, changePix_X(800) -  buttons.GetButton(8).bitButton.getWidth() -0, 0);
				buttons.SetButtonPos(9, changePix_X(800) -  buttons.GetButton(8).bitButton.getWidth() * 2 - changePix_X(10), 0);
				buttons.SetButtonPos(10, changePix_X(800) -  buttons.GetButton(8).bitButton.getWidth() * 2 - changePix_X(10), 0);
				// Buttons 11..15 form a single row at y 247, spaced 90 units apart from x 200.
				buttons.SetButtonPos(11, changePix_X(200), changePix_Y(247));
				buttons.SetButtonPos(12, changePix_X(290), changePix_Y(247));
				buttons.SetButtonPos(13, changePix_X(380), changePix_Y(247));
				buttons.SetButtonPos(14, changePix_X(470), changePix_Y(247));
				buttons.SetButtonPos(15, changePix_X(560), changePix_Y(247));
			}			 
			
	}
    
    /**
     * Plays clips for what the last refresh shows: each seat's freshly played tile, then ting,
     * chi, peng, gang, hu and flower draws. Ting, chi, peng and gang also need isPlayPlayedMj,
     * which turns true once any seat up to and including the current one has a played tile
     * showing. For example, seat 2's peng sounds only if one of seats 0..2 has bDrawPlay. Except
     * for the tile itself, every clip is also gated on engine.initialized.
     */
    private void playActionSounds() { 
		CharPair mj = new CharPair();
		boolean isPlayPlayedMj = false;
		for (int i = 0; i < 4; i++) {
			boolean isMan = false;
			// isMan is true for character ids 0..2, and it selects the first of two sound-ID sets
			// for every clip of that seat.
			if(engine.randomIds[i] < 3) {
				isMan = true;
			}		    	
		    // The tile shown as just played is announced through zhenrenyuyin, which checks
		    // engine.initialized itself.
		    if (game.players[i].bDrawPlay) {
		    	mj.second = game.players[i].PlayedMj.second;
		    	mj.first =  game.players[i].PlayedMj.first;
		    	
		    	if (isMan) {
		    		zhenrenyuyin(mj.second, mj.first, true);
		    	} else {
		    		zhenrenyuyin(mj.second, mj.first, false);
		    	}
		    	isPlayPlayedMj = true;
		    }
		    // soundTingPlayed makes the ting clip fire once per seat, even though this method runs
		    // after every refresh.
		    if (game.players[i].bting && !soundTingPlayed[i] && engine.initialized && isPlayPlayedMj) {
		    	soundTingPlayed[i] = true;
		    	if (isMan) {
		        	MelsaliaApplication.getInstance().hfsoundPool.play(109);
		        } else {
		        	MelsaliaApplication.getInstance().hfsoundPool.play(68);  
		        }
		    }
		    
		    if (game.players[i].action == atchi && engine.initialized && isPlayPlayedMj) {
	        	if(isMan) {
	        		MelsaliaApplication.getInstance().hfsoundPool.play(113);	    			
	        	} else {
	        		MelsaliaApplication.getInstance().hfsoundPool.play(72);
	        	}
	        }
		    
		    if (game.players[i].action == atpeng && engine.initialized && isPlayPlayedMj) {
	        	if(isMan) {
	        		MelsaliaApplication.getInstance().hfsoundPool.play(108);	    			
	        	} else {
	        		MelsaliaApplication.getInstance().hfsoundPool.play(67);
	        	}
	        }	
		    
		    if (game.players[i].action == atgang && engine.initialized && isPlayPlayedMj) {
	        	if(isMan) {
	        		MelsaliaApplication.getInstance().hfsoundPool.play(110);	    			
	        	} else {
	        		MelsaliaApplication.getInstance().hfsoundPool.play(69);
	        	}
	        }
		    
		    // Hu is voiced on either the bhu flag or a hu action, and needs no played tile.
		    if ((game.players[i].bhu || game.players[i].action == athu) && engine.initialized) {
	        	if(isMan) {
	        		MelsaliaApplication.getInstance().hfsoundPool.play(111);
	        		
	        	} else {
	        		MelsaliaApplication.getInstance().hfsoundPool.play(70);
	        	}
	        }		   
		   
		   //摸牌的时候才播报补花，摸牌的时候bDrawPlay==false
		   if(game.players[i].HandMj.second == 4) {
			   TLog.e("buhua", i+"抓到补花了");
		   }
		   // A flower clip needs both a drawn tile in hand (bHand) and a HandMj whose suit is
		   // BUHUA.
		   if (game.players[i].bHand && game.players[i].HandMj.second == 4) {
			  if (engine.initialized) {
					if (isMan) {
						MelsaliaApplication.getInstance().hfsoundPool
								.play(112);
					} else {
						MelsaliaApplication.getInstance().hfsoundPool
								.play(71);
					}
				}
		   }
		}
	}
    /// <summary>
    /// 我摸的麻将是否选中
    /// </summary>
    /// <param name="x"></param>
    /// <param name="y"></param>
    /// <returns></returns>
    public boolean ChooseMj(int x, int y)
    {
    	// Hit-tests a touch against the local hand. On a hit it copies the tile under the finger
    	// into PlayedMj, which callers later send to hfplaymj; the copy happens even when the tile
    	// is disabled and false is returned. Example at nWidth 1280, mjwidth 60, 13 cards: nLeft =
    	// 1280 - 780 - 60 - 32 = 408, so x 500 is slot (500 - 408) / 60 = 1. The drawn tile
    	// answers for x 1220..1280.
    	int nLeft,nTop;
    	int count_x;
    	if(nWidth >= 800)
    	{
    		nLeft = changePix_X(800) + 0 - mjwidth * game.players[PS].CardNum - mjwidth-changePix_X(20);
        	nTop = changePix_Y(480) - mjheight-changePix_Y(10);
        	count_x = changePix_X(800)+0;
    	}else
    	{
    		// Below 800 px, the hand is laid out on a 480-wide board shifted by nAllLeft, which
    		// the constructor has already reset to 0.
    		nLeft = nAllLeft + 480 - mjwidth * game.players[PS].CardNum - mjwidth-10;
        	nTop = nHeight - mjheight-10;
        	count_x = 480 + nAllLeft;
    	}
    			
        // 不能打牌的状态
        if (cancelButton.Visibled && !cancelPending)
        {
            // While the cancel button is up, tiles stay locked unless onTouchEvent set
            // cancelPending for a ting-only choice.
            return false;
        }
        // No tile can be chosen unless the snapshot's bFlagMark is set.
        if (!game.bFlagMark)
        {
            return false;
        }
        // 必须选在手里的麻将中
        if (y < nTop || y > nTop + mjheight)
        {
            return false;
        }
        // A touch left of the first hand tile is a miss.
        if (x < nLeft)
        {
            return false;
        }
        else if (x <= nLeft + mjwidth * game.players[PS].CardNum)
        {
            // Integer division maps the horizontal offset to a hand slot.
            int index = (x - nLeft) / mjwidth;
            CopyMj(game.players[PS].PlayedMj, game.players[PS].Mj[index]);
            if (!game.players[PS].m_bEnabled[index])
            {                
                return false;
            }
            return true;
        }
        // 摸的牌
        else if (game.players[PS].bHand)
        {
        	
            // The drawn tile sits apart at the right edge, one mjwidth wide, and its enabled flag
            // is the extra entry m_bEnabled[CardNum].
            if (x >= count_x - mjwidth + 0 && x <= count_x  + 0)
            {
                // The drawn tile is copied into PlayedMj, so a following discard sends it.
                CopyMj(game.players[PS].PlayedMj, game.players[PS].HandMj);
                if (!game.players[PS].m_bEnabled[game.players[PS].CardNum])
                {                    
                    return false;
                }
                return true;
            }
        }
       
        return false;
    }

    
    
    public void DrawScore(Canvas antiCanvas)
    {
        // Draws the end-of-round panel while status is 2 and scoreVisible is true: winner line,
        // scoring categories, winning hand and every seat's score. Button 5, made visible here, is
        // the one onTouchEvent uses to start the next round.
        String str;
        Player player;
        // 一局结束
        if (game.status == 2 && scoreVisible)
        {
            // 按钮显示
            buttons.GetButton(5).Visibled = true;
            // 画字体
            Paint fontPaint = new Paint();
            fontPaint.setColor(Color.WHITE);
            fontPaint.setTextSize(changePix_Y(24));
            fontPaint.setAntiAlias(true);
            // 寻找胡牌的玩家
            int WinPlayer = -1;
            // If several seats have bhu set, the highest seat index is shown as the winner.
            for (int i = 0; i < 4; ++i)
            {
                if (game.players[i].bhu)
                {
                    WinPlayer = i;
                }
            }
            if (WinPlayer == -1)
            {
                // With no winner, only the huangzhuang image is drawn.
                Utils.JoyDraw(antiCanvas, huangzhuangBitmap, nAllLeft +  0, Utils.changePix_Y(190), null);
                return;
            }
            // hutype is used below as the seat index of the player who dealt in, so a win that was
            // not self-drawn is shown only for hutype 0..3; otherwise nothing more is drawn.
            if (!game.players[WinPlayer].bzimo && (game.players[WinPlayer].hutype < 0 || game.players[WinPlayer].hutype >= 4))
            {
                return;
            }
            // Panel background at 76,0 on the 800x480 grid, scaled.
            Utils.JoyDraw(antiCanvas, scoreWinBitmap, changePix_X(76), changePix_Y(0), null);
            // 计算结束显示胡牌的信息
            player = game.players[WinPlayer];
            // The winner line uses RoleName via randomIds for every seat, so seat 0 appears by its
            // character name here, unlike the score rows below.
            str = RoleName[engine.randomIds[WinPlayer]];         
            if (game.players[WinPlayer].bzimo)
            {
                str += " 自摸";
            }
            else if (game.players[WinPlayer].hutype >= 0 && game.players[WinPlayer].hutype < 4)
            {
                str += " 胡    " + RoleName[engine.randomIds[game.players[WinPlayer].hutype]] + "点炮";
            }
            
            antiCanvas.drawText(str, Utils.changePix_X(140) , Utils.changePix_Y(95), fontPaint);
            str = "";
            // Lists each category with a positive count as label:value. scores[j] pairs with
            // FanName[j-1], so scores[0] is never printed.
            int j = 1;
            while (j <= 20)
            {
            	if(player.scores[j] > 0)
            	{
            		str += FanName[j-1]+":";
            		str += Integer.toString(player.scores[j])+"  ";
            	}
                j++;
            }
            
            fontPaint.setColor(Color.YELLOW);
            // All categories go on one drawText line; a long list is not wrapped.
            antiCanvas.drawText(str,Utils.changePix_X(140) , Utils.changePix_Y(206) , fontPaint);

            // 画胡牌以及牌型
            fontPaint.setColor(Color.WHITE);
            changePix_Y(156);
            // The winning tile is drawn on its own at the right, and the hand runs left to right
            // from x 120, scaled.
            DrawCCMj(antiCanvas, player.winMj, changePix_X(600)+0, changePix_Y(110)+0, PS);
            
            int x = changePix_X(120) + 0;
            int y = changePix_Y(110) + 0;
            int i;
            // With no handMjnum groups from the engine, the panel shows the melds and then the
            // loose hand. Otherwise it shows the melds and then the m_MaxGetMj groups.
            if (player.handMjnum == 0)  {
                for (i = 0; i < player.gMjNum; i++)
                {
                	if(player.gMj[i].KongCount <= 3){
                        for (int k = 0; k < player.gMj[i].KongCount; k++)
                        {
                            DrawCCMj(antiCanvas, player.gMj[i].TempMjs[k], x, y, PS);
                            x += this.tileBitmapsBottom[0].getWidth();
                        }
                    }else{
                    	for(int k = 0;k<3;k++){
                    		DrawCCMj(antiCanvas, player.gMj[i].TempMjs[k], x, y, PS);
                            x += this.tileBitmapsBottom[0].getWidth();
                    	}
                    	// A kong draws three tiles side by side, then the fourth over the middle
                    	// one. After three steps x is start + 3w, so x - 2w is start + w, and the
                    	// fourth tile is raised 12 scaled px.
                    	DrawCCMj(antiCanvas, player.gMj[i].TempMjs[3], x-this.tileBitmapsBottom[0].getWidth()*2, y-changePix_Y(12), PS);
                    }
                    // 3 scaled px gap between groups.
                    x += changePix_X(3);
                }
                // The loose hand tiles follow the melds, one bottom-tile width apart.
                for(i = 0; i < player.CardNum; i++)
                {
                	DrawCCMj(antiCanvas, player.Mj[i], x, y, PS);
                    x += this.tileBitmapsBottom[0].getWidth();
                }
            }
            else
            { 
                for (i = 0; i < player.gMjNum; i++)
                {
                    if (player.gMj[i].KongCount <= 3)
                    {
                        for (int k = 0; k < player.gMj[i].KongCount; k++)
                        {
                            DrawCCMj(antiCanvas, player.gMj[i].TempMjs[k], x, y, PS);
                            x += this.tileBitmapsBottom[0].getWidth();
                        }
                    }
                    else
                    {
                    	for(int k = 0;k<3;k++){
                    		DrawCCMj(antiCanvas, player.gMj[i].TempMjs[k], x, y, PS);
                            x += this.tileBitmapsBottom[0].getWidth();
                    	}
                    	DrawCCMj(antiCanvas, player.gMj[i].TempMjs[3], x-this.tileBitmapsBottom[0].getWidth()*2, y-changePix_Y(12), PS);
                    }
                    x += changePix_X(3);
                }
                // m_MaxGetMj groups use the same three-tiles-plus-raised-fourth layout as the
                // melds.
                for(i = 0; i < player.handMjnum; i++)
                { 
                    if (player.m_MaxGetMj[i].KongCount <= 3)
                    {
                        for (int k = 0; k < player.m_MaxGetMj[i].KongCount; k++)
                        {
                            DrawCCMj(antiCanvas, player.m_MaxGetMj[i].TempMjs[k], x, y, PS);
                            x += this.tileBitmapsBottom[0].getWidth();
                        }
                    }
                    else
                    {
                    	for(int k = 0;k<3;k++){
                    		DrawCCMj(antiCanvas, player.m_MaxGetMj[i].TempMjs[k], x, y, PS);
                            x += this.tileBitmapsBottom[0].getWidth();
                    	}
                    	DrawCCMj(antiCanvas, player.m_MaxGetMj[i].TempMjs[3], x-this.tileBitmapsBottom[0].getWidth()*2, y-changePix_Y(12), PS);
                    }
                    x += changePix_X(3);
                }
            }

            fontPaint.setColor(Color.WHITE);
            y = 0;
            // Score rows sit at 255, 285, 320 and 355 on the 480-high grid, each pushed 30 lower
            // to act as text baselines. The dealer marker goes 30 above that baseline, with the
            // streak count right after it.
            for (int m = 0; m < 4; m++)
            {
                switch (m)
                {
                    case 0:
                        y = changePix_Y(255, nHeight) + 0;
                        break;
                    case 1:
                        y = changePix_Y(285, nHeight) + 0;
                        break;
                    case 2:
                        y = changePix_Y(320, nHeight) + 0;
                        break;
                    case 3:
                        y = changePix_Y(355, nHeight) + 0;
                        break;
                }
                y += changePix_Y(30, nHeight);

                // 画庄
                if (m == game.PWay)
                {
                	Utils.JoyDraw(antiCanvas,zhuangBitmap,changePix_X(140, nWidth) + 0, y- changePix_Y(30, nHeight), null);
                	DrawNum(antiCanvas, game.lianzhuanglast, changePix_X(140, nWidth) + 0 + zhuangBitmap.getWidth(), y - changePix_Y(30, nHeight));
                }
                int textX;
                // Seat 0 gets a fixed label instead of its character name.
                if (m == 0)
                {
                    str = "我";
                    textX = changePix_X(195, nWidth);
                }
                else
                {
                	// Other seats show their character name through randomIds.
                	str = RoleName[engine.randomIds[m]];
                    textX = changePix_X(195);
                }
                antiCanvas.drawText(str, textX + 0, y, fontPaint);
                // currscore comes from GetPlayerScore, not from the char snapshot.
                antiCanvas.drawText(Integer.toString(game.players[m].currscore), changePix_X(500) + 0, y, fontPaint);
            }
            // Sends message 21 once per round end; without this flag it would be sent on every
            // frame the panel is visible.
            if (this.scoreShown)
            {
                // 在接收线程播放声音
                engine.handler.sendEmptyMessage(21);
                scoreShown = false;
            }
        }
    }

    

    // 画各家刚打出的一张麻将
    public void DrawPlayCurrMj(Canvas antiCanvas) {
		// Each seat's just-played tile is drawn full size through DrawMj while that seat's
		// bDrawPlay is set, at a fixed spot toward its side of the center. These spots match
		// DrawFlatAction's anchors, except PN's y (88 here, 75 there).
		int x1 = changePix_X(370, nWidth), y1 = changePix_Y(280, nHeight),
				x2 = changePix_X(615, nWidth), y2 = changePix_Y(150, nHeight),
				x3 = changePix_X(370, nWidth), y3 = changePix_Y(88, nHeight),
				x4 = changePix_X(130, nWidth), y4 = changePix_Y(150, nHeight);

		for (int i = 0; i < 4; i++) {
			if (game.players[i].bDrawPlay) {
				switch (i) {
				case PS:
					// DrawMj does not use its last argument, so the 0 passed here does not select
					// a seat.
					DrawMj(antiCanvas, game.players[i].PlayedMj, x1, y1, 0);
					break;
				case PE:
					DrawMj(antiCanvas, game.players[i].PlayedMj, x2, y2, 0);
					break;
				case PN:
					DrawMj(antiCanvas, game.players[i].PlayedMj, x3, y3, 0);
					break;
				case PW:
					DrawMj(antiCanvas, game.players[i].PlayedMj, x4, y4, 0);
					break;
				}
			}
		}
	}
    
    // 画庄家标志及连庄数
    public void DrawText(Canvas antiCanvas) {
		// Forces the centering offsets to 0 on every call, so the dealer marker positions below
		// are absolute scaled coordinates.
		nAllLeft = nAllTop = 0;
		// Pairs of x/y in 800x480 units. When nWidth is at least 800, the loop below scales x by
		// nWidth/800 and y by nHeight/480; for example, (622, 366) becomes (995, 549) at 1280x720.
		int MapPlayerText[][] = new int[22][2];
		MapPlayerText[0][0] = 622;
		MapPlayerText[0][1] = 366;
		MapPlayerText[1][0] = 658;
		MapPlayerText[1][1] = 371;
		MapPlayerText[2][0] = 600;
		MapPlayerText[2][1] = 47;
		MapPlayerText[3][0] = 636;
		MapPlayerText[3][1] = 52;
		MapPlayerText[4][0] = 728;
		MapPlayerText[4][1] = 215;
		MapPlayerText[5][0] = 764;
		MapPlayerText[5][1] = 220;
		MapPlayerText[6][0] = 0;
		MapPlayerText[6][1] = 215;
		MapPlayerText[7][0] = 36;
		MapPlayerText[7][1] = 220;
		MapPlayerText[8][0] = 695;
		MapPlayerText[8][1] = 254;
		MapPlayerText[9][0] = 695;
		MapPlayerText[9][1] = 281;
		MapPlayerText[10][0] = 730;
		MapPlayerText[10][1] = 288;
		MapPlayerText[11][0] = 695;
		MapPlayerText[11][1] = 254;
		MapPlayerText[12][0] = 544;
		MapPlayerText[12][1] = 361;
		MapPlayerText[13][0] = 592;
		MapPlayerText[13][1] = 366;
		MapPlayerText[14][0] = 720;
		MapPlayerText[14][1] = 68;
		MapPlayerText[15][0] = 768;
		MapPlayerText[15][1] = 73;
		MapPlayerText[16][0] = 580;
		MapPlayerText[16][1] = 75;
		MapPlayerText[17][0] = 628;
		MapPlayerText[17][1] = 80;
		MapPlayerText[18][0] = 0;
		MapPlayerText[18][1] = 75;
		MapPlayerText[19][0] = 48;
		MapPlayerText[19][1] = 80;
		MapPlayerText[20][0] = 0;
		MapPlayerText[20][1] = 248;
		MapPlayerText[21][0] = 43;
		MapPlayerText[21][1] = 280;

		if (nWidth >= 800) {
			for (int i = 0; i < 22; i++) {
				for (int j = 0; j < 2; j++) {

					if (j == 0) {
						MapPlayerText[i][j] = changePix_X(MapPlayerText[i][j],
								nWidth);
					} else {
						MapPlayerText[i][j] = changePix_Y(MapPlayerText[i][j],
								nHeight);

					}

				}
			}
		}

		// Places the dealer marker beside seat game.PWay. The consecutive-dealer count is drawn to
		// its right only when above 0, and a PWay outside 0..3 draws nothing.
		switch (game.PWay) {
		case 0:
			Utils.JoyDraw(antiCanvas, zhuangBitmap, nAllLeft + Utils.changePix_X(144),
					nAllTop + Utils.changePix_Y(361), null);
			if (game.lianzhuanglast > 0) {
				DrawNum(antiCanvas, game.lianzhuanglast, nAllLeft
						+ Utils.changePix_X(144)
						+ zhuangBitmap.getWidth(), nAllTop
						+ Utils.changePix_Y(361));
			}
			break;
		case 1:
			Utils.JoyDraw(antiCanvas, zhuangBitmap, nAllLeft + Utils.changePix_X(720),
					nAllTop + Utils.changePix_Y(48), null);
			if (game.lianzhuanglast > 0) {
				DrawNum(antiCanvas, game.lianzhuanglast, nAllLeft
						+ Utils.changePix_X(720)
						+ zhuangBitmap.getWidth(), nAllTop
						+ Utils.changePix_Y(48));
			}
			break;
		case 2:
			Utils.JoyDraw(antiCanvas, zhuangBitmap, nAllLeft + Utils.changePix_X(580),
					nAllTop + Utils.changePix_Y(75), null);
			if (game.lianzhuanglast > 0) {
				DrawNum(antiCanvas, game.lianzhuanglast, nAllLeft
						+ Utils.changePix_X(580)
						+ zhuangBitmap.getWidth(), nAllTop
						+ Utils.changePix_Y(75));
			}
			break;
		case 3:
			Utils.JoyDraw(antiCanvas, zhuangBitmap, nAllLeft + Utils.changePix_X(45),
					nAllTop + Utils.changePix_Y(150), null);
			if (game.lianzhuanglast > 0) {
				DrawNum(antiCanvas, game.lianzhuanglast, nAllLeft
						+ Utils.changePix_X(45)
						+ zhuangBitmap.getWidth(), nAllTop
						+ Utils.changePix_Y(150));
			}
			break;
		default:
			break;
		}
	}

    // 计算画面长度
    public int changePix_X(int iXpos)
    {
        // Maps an x in 800-wide units to this screen with integer math, truncating; for example,
        // 370 on a 1280-wide screen gives 592.
        return nWidth * iXpos / 800;
    }
    
    public int changePix_X(int iXpos, int iWidth)
    {
        // Explicit-width variant; the drawing code passes nWidth, which gives the same result as
        // the one-argument form.
        return iWidth * iXpos / 800;
    }
    
    public int changePix_Y(int iYpos)
    {
        // Same mapping for y in 480-high units; for example, 280 on a 720-high screen gives 420.
        return nHeight * iYpos / 480;
    }
    
    public int changePix_Y(int iYpos, int iHeight)
    {
        return iHeight * iYpos / 480;
    }

    public int changePix_X_1280(int iXpos)
    {
        // 1280-based scaling with float math and truncation, against the application's screen
        // width rather than nWidth; for example, 89 on a 1920-wide screen gives 133.
        return (int)(MelsaliaApplication.getInstance().screenWidth / 1280.0f * iXpos);
    }
    
    public int changePix_X_1280(int iXpos, int iWidth)
    {
        return (int)(iWidth / 1280.0f * iXpos);
    }
    
    public int changePix_Y_1280(int iYpos)
    {
        // 720-based y scaling against the application's screen height, truncated the same way.
        return (int)(MelsaliaApplication.getInstance().screenHeight / 720.0f * iYpos);
    }
    
    public int changePix_Y_1280(int iYpos, int iHeight)
    {
        return (int)(iHeight / 720.0f * iYpos);
    }
    
    // 获得手中被选中麻将的索引
    public int GetChoose(int x, int y)
    {
    	
    	// Same hit geometry as ChooseMj, but it returns the slot instead of copying the tile:
    	// 0..CardNum-1 for hand tiles, CardNum for the drawn tile, or -1 for a miss or a disabled
    	// slot. It skips ChooseMj's cancel and bFlagMark checks, so onTouchEvent also uses it to
    	// pick tiles for chi and peng.
    	int nLeft,nTop;
    	int count_x;
    	if(nWidth >= 800)
    	{
    		nLeft = changePix_X(800) + 0 - mjwidth * game.players[PS].CardNum - mjwidth-changePix_X(20);
        	nTop = changePix_Y(480) - mjheight-changePix_Y(10);
        	count_x = changePix_X(800)+0;
    	}else
    	{
    		nLeft = nAllLeft+480 - mjwidth * game.players[PS].CardNum - mjwidth-10;
        	nTop = nHeight - mjheight-10;
        	count_x = 480 + nAllLeft;
    	}
    	
      
        // 必须选在手里的麻将中
        if (x < nLeft)
        {
            return -1;
        }
        else if (y < nTop || y > nTop + mjheight)
        {
            return -1;
        }
        else if (x <= nLeft + mjwidth * game.players[PS].CardNum)
        {
            int index = (x - nLeft) / mjwidth;
            if (!game.players[PS].m_bEnabled[index])
            {
                return -1;
            }
            return index;
        }
        else if (game.players[PS].bHand)
        {
        	
            if (x >= count_x - mjwidth + 0 && x <= count_x + 0)
            {
                int index = game.players[PS].CardNum;
                if (!game.players[PS].m_bEnabled[index])
                {
                    return -1;
                }
                return index;
            }
        }
        return -1;
    }
    
    /// <summary>
    /// 获得游戏信息
    /// </summary>
    public synchronized void GetGameInfo()
    {
        // Pulls a fresh snapshot from the engine and decodes it strictly by position: the header,
        // four player records from offset 100, eight button state pairs, then the round fields.
        // Any change to the engine's layout must be mirrored here in the same order. It is reached
        // from touch handling and from OnTimer, and synchronized keeps two refreshes from
        // interleaving in the shared buffer.
        int index = 0;
        engine.hfgetgameinfo(gameInfoBuffer);
        game.status = gameInfoBuffer[index++];
        // On entering the end-of-round state, the next-round button is hidden and scores are
        // fetched so DrawScore has data; DrawScore makes the button visible again.
        if(game.status == 2)
        {
        	buttons.GetButton(5).Visibled = false;
    		game.playback = true;
    		GetPlayerScore();
        }
        // 72 wall-slot entries follow the status char.
        for (int i = 0; i < 72; ++i)
        {
            game.OMjs[i] = gameInfoBuffer[index++];
        }
        
        if (gameInfoBuffer[index++] == 1)
        {
            game.bFlagMark = true;
        }
        else
        {
            game.bFlagMark = false;
        }
        game.m_nMiniFan = gameInfoBuffer[index++];
        game.g_bUseCaiShen = (gameInfoBuffer[index++] == 1);
        // The caishen tile is read suit first, at index, and point at index + 1, without advancing
        // index because index is reset next.
        game.m_CaiShen.second = gameInfoBuffer[index];
        game.m_CaiShen.first = gameInfoBuffer[index + 1];

        // 玩家数据从固定位置开始
        index = 100;
        // The header fills chars 0..77; player records always begin at offset 100.
        for (int i = 0; i < 4; ++i)
        {
            // Each record, in order: hand count and (point, suit) pairs; drawn-tile flag and tile;
            // meld count and melds; discard count and discards; played-tile flag and tile; action,
            // bting, canPeng and canChi; CardNum+1 enabled flags; bhu and winMj; handMjnum and
            // groups; then m_nBuhua, m_nQuanFeng, m_nMenFeng, bzimo and hutype.
            Player player = game.players[i];
            player.CardNum = gameInfoBuffer[index++];
            for (int j = 0; j < player.CardNum; ++j)
            {
                player.Mj[j].first = gameInfoBuffer[index++];
                player.Mj[j].second = gameInfoBuffer[index++];
            }
            if (gameInfoBuffer[index++] == 1)
            {
                player.bHand = true;
            }
            else
            {
                player.bHand = false;
            }
            player.HandMj.first = gameInfoBuffer[index++];
            player.HandMj.second = gameInfoBuffer[index++];
            player.gMjNum = gameInfoBuffer[index++];
            // Each meld takes 2 + 4*5 = 22 chars: KongCount and sameType, then four slots of tile,
            // Mark and extra tile, even for three-tile melds.
            for (int j = 0; j < player.gMjNum; ++j)
            {
                player.gMj[j].KongCount = gameInfoBuffer[index++];
                player.gMj[j].sameType = gameInfoBuffer[index++];
                for (int k = 0; k < 4; ++k)
                {
                    player.gMj[j].TempMjs[k].first = gameInfoBuffer[index++];
                    player.gMj[j].TempMjs[k].second = gameInfoBuffer[index++];
                    player.gMj[j].Mark[k] = gameInfoBuffer[index++];
                    player.gMj[j].ExtraMjs[k].first = gameInfoBuffer[index++];
                    player.gMj[j].ExtraMjs[k].second = gameInfoBuffer[index++];
                }
            }
            player.GivedMjNum = gameInfoBuffer[index++];
            for (int j = 0; j < player.GivedMjNum; ++j)
            {
                player.GivedMj[j].first = gameInfoBuffer[index++];
                player.GivedMj[j].second = gameInfoBuffer[index++];
            }
            player.bDrawPlay = (gameInfoBuffer[index++] == 1);
            player.PlayedMj.first = gameInfoBuffer[index++];
            player.PlayedMj.second = gameInfoBuffer[index++];
            player.action = gameInfoBuffer[index++];
            player.bting = (gameInfoBuffer[index++] == 1);
            player.canPeng = (gameInfoBuffer[index++] == 1);
            player.canChi = (gameInfoBuffer[index++] == 1);
            // The bound is <=, giving one more flag than CardNum. The last flag covers the drawn
            // tile, which ChooseMj, GetChoose and DrawFlatPS read at m_bEnabled[CardNum].
            for (int j = 0; j <= player.CardNum; ++j)
            {
                player.m_bEnabled[j] = (gameInfoBuffer[index++] == 1);
            }
            player.bhu = (gameInfoBuffer[index++] == 1);
            player.winMj.first = gameInfoBuffer[index++];
            player.winMj.second = gameInfoBuffer[index++];
            player.handMjnum = gameInfoBuffer[index++];
            for (int j = 0; j < player.handMjnum; ++j)
            {
                player.m_MaxGetMj[j].KongCount = gameInfoBuffer[index++];
                player.m_MaxGetMj[j].sameType = gameInfoBuffer[index++];
                for (int k = 0; k < 4; ++k)
                {
                    player.m_MaxGetMj[j].TempMjs[k].first = gameInfoBuffer[index++];
                    player.m_MaxGetMj[j].TempMjs[k].second = gameInfoBuffer[index++];
                    player.m_MaxGetMj[j].Mark[k] = gameInfoBuffer[index++];
                    player.m_MaxGetMj[j].ExtraMjs[k].first = gameInfoBuffer[index++];
                    player.m_MaxGetMj[j].ExtraMjs[k].second = gameInfoBuffer[index++];
                }
            }
            player.m_nBuhua = gameInfoBuffer[index++];
            player.m_nQuanFeng = gameInfoBuffer[index++];
            player.m_nMenFeng = gameInfoBuffer[index++];
            player.bzimo = (gameInfoBuffer[index++] == 1);
            player.hutype = gameInfoBuffer[index++];
        }

        // Visible and Enabled pairs for buttons 0..7, in button-index order.
        for (int i = 0; i <= 7; ++i)
        {
            if (gameInfoBuffer[index++] == 1)
            {
                buttons.GetButton(i).Visibled = true;
            }
            else
            {
                buttons.GetButton(i).Visibled = false;
            }
            if (gameInfoBuffer[index++] == 1)
            {
                buttons.GetButton(i).Enabled = true;
            }
            else
            {
                buttons.GetButton(i).Enabled = false;
            }
        }
        // The discard button is hidden after every refresh, whatever the engine sent.
        buttons.GetButton(4).Visibled = false;

        // CurrMjIndex drives onDraw's remaining-tile count. m_nSeziAni is the dice frame drawSezi
        // renders, PWay the dealer seat, and QWay the seat the center arrow points at.
        game.CurrMjIndex = gameInfoBuffer[index++];
        game.sezipoint[0] = gameInfoBuffer[index++];
        game.sezipoint[1] = gameInfoBuffer[index++];
        game.m_nSeziAni = gameInfoBuffer[index++];
        TLog.e("m_nSeziAni", game.m_nSeziAni+"");
        game.PWay = gameInfoBuffer[index++];
        game.QWay = gameInfoBuffer[index++];
        game.lianzhuanglast = gameInfoBuffer[index++];
        TLog.e("end", String.valueOf((int) gameInfoBuffer[index]));
        TLog.e("end", game+"");
        
        // 吃碰杠取消
        if (buttons.GetButton(3).Visibled)
        {         
        	// While cancel is visible, each action button's visibility is set to its enabled
        	// state. The visible ones are then packed right to left from cancel at 680, in 75-unit
        	// steps, in the order hu, ting, gang, peng, chi. Example: with hu and ting hidden and
        	// gang and peng shown, n starts at 1, gang goes to 605 and peng to 530.
        	buttons.GetButton(6).Visibled=buttons.GetButton(6).Enabled?true:false;      	
            buttons.GetButton(0).Visibled=buttons.GetButton(0).Enabled?true:false;           
            buttons.GetButton(1).Visibled=buttons.GetButton(1).Enabled?true:false;          
            buttons.GetButton(7).Visibled=buttons.GetButton(7).Enabled?true:false;            
            buttons.GetButton(2).Visibled=buttons.GetButton(2).Enabled?true:false;
            buttons.SetButtonPos(3, changePix_X(680), changePix_Y(300));
            int n = 2;
            if (buttons.GetButton(2).Visibled)
            {
                buttons.SetButtonPos(2, changePix_X(605), changePix_Y(300));
            }
            else
            {
                n = 1;
            }            
            if (buttons.GetButton(7).Visibled)
            {
                buttons.SetButtonPos(7, changePix_X(680 - n * 75), changePix_Y(300));
                n += 1;
            }
            if (buttons.GetButton(1).Visibled)
            {
                buttons.SetButtonPos(1, changePix_X(680 - n * 75), changePix_Y(300));
                n += 1;
            }
            if (buttons.GetButton(0).Visibled)
            {
                buttons.SetButtonPos(0, changePix_X(680 - n * 75), changePix_Y(300));
                n += 1;
            }            
            if (buttons.GetButton(6).Visibled)
            {
                buttons.SetButtonPos(6, changePix_X(680 - n * 75), changePix_Y(300));
            }
        }
    }

    public void GetPlayerScore()
    {
        // Reads 23 ints per seat in seat order: currscore, fan, score, then scores[1..20]. The
        // four seats fill indices 0..91, and arr[92] is only logged.
        int []arr = new int[600];
        engine.hfgetgamepalyerscore(arr);
        int index = 0;
        for (int i = 0; i < 4; ++i)
        {
            game.players[i].currscore = arr[index++];
            game.players[i].fan = arr[index++];
            game.players[i].score = arr[index++];
            for (int j = 1; j <= 20; ++j)
            {
                game.players[i].scores[j] = arr[index++];
            }
        }
        TLog.e("score_end", arr[index]+"");
    }
    // 初始化模块
    public void InitBitmap() {
		// Loads the game sounds, builds the button array in fixed index order and decodes every
		// bitmap through From1280. Button indices used throughout this class follow the
		// NewButton800 call order, so inserting a call shifts every later index.
		Log.e("123", "init start");
		MelsaliaApplication.getInstance().inithfGameSound();
		Log.e("123", "init a");
		flatActions = new HfPoint[4];
		// Seeds flatActions with the centering offsets, which the constructor computes before
		// calling this method.
		for (int i = 0; i < 4; ++i) {
			flatActions[i] = new HfPoint(this);
		}
		flatActions[PS].x = nAllLeft + 370;
		flatActions[PS].y = nAllTop + 280;
		flatActions[PE].x = nAllLeft + 615;
		flatActions[PE].y = nAllTop + 150;
		flatActions[PN].x = nAllLeft + 370;
		flatActions[PN].y = nAllTop + 75;
		flatActions[PW].x = nAllLeft + 130;
		flatActions[PW].y = nAllTop + 150;

		seziBitmaps = new Bitmap[10];
		seziFaceBitmaps = new Bitmap[6];

		Log.e("123", "init b");
		buttons = new BitButtonArray();
		// Indices 0..7 are the in-round action buttons, with 5 used to start the next round.
		buttons.NewButton800(getResources(), R.drawable.btpeng, "");
		buttons.NewButton800(getResources(), R.drawable.btgang, "");
		buttons.NewButton800(getResources(), R.drawable.bthu, "");
		buttons.NewButton800(getResources(), R.drawable.btquxiao, "");
		buttons.NewButton800(getResources(), R.drawable.btchupai, "");
		buttons.NewButton800(getResources(), R.drawable.btstart, "");
		buttons.NewButton800(getResources(), R.drawable.btchi, "");
		buttons.NewButton800(getResources(), R.drawable.btting, "");

		// Index 8 opens the exit dialog; 9 and 10 form the two-state toggle of engine.initialized.
		buttons.NewButton800(getResources(), R.drawable.helpback, "");
		buttons.NewButton800(getResources(), R.drawable.soundopen, "");
		buttons.NewButton800(getResources(), R.drawable.soundclose, "");
		
		// Indices 11..15 stay hidden until a snapshot marks them visible; onTouchEvent sends
		// engine codes for them.
		buttons.NewButton800(getResources(), R.drawable.fan0h, "");
		buttons.NewButton800(getResources(), R.drawable.fan1h, "");
		buttons.NewButton800(getResources(), R.drawable.fan2h, "");
		buttons.NewButton800(getResources(), R.drawable.fan3h, "");
		buttons.NewButton800(getResources(), R.drawable.fan4h, "");		

		buttons.GetButton(7).Visibled = false;
		buttons.GetButton(8).Visibled = true;
		
		Log.e("123", "init c");
		// Exactly one of buttons 9 and 10 is visible, matching the current engine.initialized,
		// which gates most sounds.
		if(engine.initialized) {
			buttons.GetButton(9).Visibled = true;
			buttons.GetButton(10).Visibled=false;					
		} else {
			buttons.GetButton(9).Visibled = false;
			buttons.GetButton(10).Visibled=true;			
		}		
		// The aliases are taken after creation, so they share objects with the array.
		pengButton = buttons.GetButton(0);
		gangButton = buttons.GetButton(1);
		huButton = buttons.GetButton(2);
		cancelButton = buttons.GetButton(3);
		discardButton = buttons.GetButton(4);
		chiButton = buttons.GetButton(6);
		tingButton= buttons.GetButton(7);
		arrowBitmaps = new Bitmap[5];
		// Hides buttons 0..4, then 11..15, chi and ting, until the first snapshot sets their
		// state.
		for (int i = 0; i < 5; i++) {
			buttons.GetButton(i).Visibled = false;			
		}
		
		for(int i=11;i<=15;i++){
			buttons.GetButton(i).Visibled = false;
		}
		
		chiButton.Visibled=false;	
		tingButton.Visibled=false;

		// Default positions scaled from 800x480; the constructor repositions all of them except
		// button 0 right after this returns.
		buttons.SetButtonPos(3, changePix_X(170), changePix_Y(277));
		buttons.SetButtonPos(6, changePix_X(252), changePix_Y(277));
		buttons.SetButtonPos(0, changePix_X(330), changePix_Y(277));
		buttons.SetButtonPos(1, changePix_X(412), changePix_Y(277));
		buttons.SetButtonPos(7, changePix_X(479), changePix_Y(277));
		buttons.SetButtonPos(2, changePix_X(489), changePix_Y(277));
		buttons.SetButtonPos(5, changePix_X(600), changePix_Y(380));
		buttons.SetButtonPos(4,
				(changePix_X(800) - buttons.GetButton(4).bitButton.getWidth()) / 2,
				changePix_Y(329));
		buttons.SetButtonPos(8, changePix_X(800) - buttons.GetButton(8).bitButton.getWidth() -0, 0);
		buttons.SetButtonPos(9, changePix_X(800) - buttons.GetButton(8).bitButton.getWidth() * 2 - changePix_X(10), 0);
		buttons.SetButtonPos(10, changePix_X(800) - buttons.GetButton(8).bitButton.getWidth() * 2 - changePix_X(10), 0);
		buttons.SetButtonPos(11,changePix_X(200), changePix_Y(247));
		buttons.SetButtonPos(12,changePix_X(290), changePix_Y(247));
		buttons.SetButtonPos(13,changePix_X(380), changePix_Y(247));
		buttons.SetButtonPos(14,changePix_X(470), changePix_Y(247));
		buttons.SetButtonPos(15,changePix_X(560), changePix_Y(247));
		
		// Ten animation frames, indexed by game.m_nSeziAni 0..9 in drawSezi.
		seziBitmaps[0] = From1280(getResources(), R.drawable.seziani1_800);
		seziBitmaps[1] = From1280(getResources(), R.drawable.seziani2_800);
		seziBitmaps[2] = From1280(getResources(), R.drawable.seziani3_800);
		seziBitmaps[3] = From1280(getResources(), R.drawable.seziani4_800);
		seziBitmaps[4] = From1280(getResources(), R.drawable.seziani5_800);
		seziBitmaps[5] = From1280(getResources(), R.drawable.seziani6_800);
		seziBitmaps[6] = From1280(getResources(), R.drawable.seziani7_800);
		seziBitmaps[7] = From1280(getResources(), R.drawable.seziani8_800);
		seziBitmaps[8] = From1280(getResources(), R.drawable.seziani9_800);
		seziBitmaps[9] = From1280(getResources(), R.drawable.seziani10_800);

		// Faces for dice points 1..6 at indices 0..5.
		seziFaceBitmaps[0] = From1280(getResources(), R.drawable.sezi1_800);
		seziFaceBitmaps[1] = From1280(getResources(), R.drawable.sezi2_800);
		seziFaceBitmaps[2] = From1280(getResources(), R.drawable.sezi3_800);
		seziFaceBitmaps[3] = From1280(getResources(), R.drawable.sezi4_800);
		seziFaceBitmaps[4] = From1280(getResources(), R.drawable.sezi5_800);
		seziFaceBitmaps[5] = From1280(getResources(), R.drawable.sezi6_800);
		Log.e("123", "init 1-a");
		tableBitmap = From1280(getResources(), R.drawable.table);
		table20Bitmap=From1280(getResources(), R.drawable.table_20);
		// Index layout: suits 0..3 at bases 0, 9, 18 and 27, and flowers from 34, as DrawMj
		// computes.
		tileBitmaps = new Bitmap[42];
		tileBitmaps[0] = From1280(getResources(), R.drawable.psmj1);
		tileBitmaps[1] = From1280(getResources(), R.drawable.psmj2);
		tileBitmaps[2] = From1280(getResources(), R.drawable.psmj3);
		tileBitmaps[3] = From1280(getResources(), R.drawable.psmj4);
		tileBitmaps[4] = From1280(getResources(), R.drawable.psmj5);
		tileBitmaps[5] = From1280(getResources(), R.drawable.psmj6);
		tileBitmaps[6] = From1280(getResources(), R.drawable.psmj7);
		tileBitmaps[7] = From1280(getResources(), R.drawable.psmj8);
		tileBitmaps[8] = From1280(getResources(), R.drawable.psmj9);
		tileBitmaps[9] = From1280(getResources(), R.drawable.psmj10);
		tileBitmaps[10] = From1280(getResources(), R.drawable.psmj11);
		tileBitmaps[11] = From1280(getResources(), R.drawable.psmj12);
		tileBitmaps[12] = From1280(getResources(), R.drawable.psmj13);
		tileBitmaps[13] = From1280(getResources(), R.drawable.psmj14);
		tileBitmaps[14] = From1280(getResources(), R.drawable.psmj15);
		tileBitmaps[15] = From1280(getResources(), R.drawable.psmj16);
		tileBitmaps[16] = From1280(getResources(), R.drawable.psmj17);
		tileBitmaps[17] = From1280(getResources(), R.drawable.psmj18);
		tileBitmaps[18] = From1280(getResources(), R.drawable.psmj19);
		tileBitmaps[19] = From1280(getResources(), R.drawable.psmj20);
		tileBitmaps[20] = From1280(getResources(), R.drawable.psmj21);
		tileBitmaps[21] = From1280(getResources(), R.drawable.psmj22);
		tileBitmaps[22] = From1280(getResources(), R.drawable.psmj23);
		tileBitmaps[23] = From1280(getResources(), R.drawable.psmj24);
		tileBitmaps[24] = From1280(getResources(), R.drawable.psmj25);
		tileBitmaps[25] = From1280(getResources(), R.drawable.psmj26);
		tileBitmaps[26] = From1280(getResources(), R.drawable.psmj27);
		tileBitmaps[27] = From1280(getResources(), R.drawable.psmj28);
		tileBitmaps[28] = From1280(getResources(), R.drawable.psmj29);
		tileBitmaps[29] = From1280(getResources(), R.drawable.psmj30);
		tileBitmaps[30] = From1280(getResources(), R.drawable.psmj31);
		tileBitmaps[31] = From1280(getResources(), R.drawable.psmj32);
		tileBitmaps[32] = From1280(getResources(), R.drawable.psmj33);
		tileBitmaps[33] = From1280(getResources(), R.drawable.psmj34);
		tileBitmaps[34] = From1280(getResources(), R.drawable.psmj35);
		tileBitmaps[35] = From1280(getResources(), R.drawable.psmj36);
		tileBitmaps[36] = From1280(getResources(), R.drawable.psmj37);
		tileBitmaps[37] = From1280(getResources(), R.drawable.psmj38);
		tileBitmaps[38] = From1280(getResources(), R.drawable.psmj39);
		tileBitmaps[39] = From1280(getResources(), R.drawable.psmj40);
		tileBitmaps[40] = From1280(getResources(), R.drawable.psmj41);
		tileBitmaps[41] = From1280(getResources(), R.drawable.psmj42);
        // mjwidth
        mjwidth = tileBitmaps[0].getWidth();
        // The tile size is taken from the decoded bitmap, so hit-testing follows whatever size
        // From1280 produced for this screen.
        mjheight = tileBitmaps[0].getHeight();
        // [0] is used for the top and bottom wall rows and [1] for the side columns in DrawFlatCC.
        ccBitmaps = new Bitmap[2];
        ccBitmaps[0] = From1280(getResources(), R.drawable.cc2);
        ccBitmaps[1] = From1280(getResources(), R.drawable.cc1);
        
        // Indexed by seat constant, as DrawFlatPE, DrawFlatPN and DrawFlatPW read it.
        sideBackBitmaps = new Bitmap[4];
        sideBackBitmaps[0] = From1280(getResources(), R.drawable.cemian2);
        sideBackBitmaps[1] = From1280(getResources(), R.drawable.cemian2);
        sideBackBitmaps[2] = From1280(getResources(), R.drawable.cemian3);
        sideBackBitmaps[3] = From1280(getResources(), R.drawable.cemian4);

        // Suits 0..3 map into indices 0..33 here, the range DrawCCMj accepts.
        tileBitmapsBottom = new Bitmap[34];
        tileBitmapsBottom[0] = From1280(getResources(), R.drawable.tablemjh1);
        tileBitmapsBottom[1] = From1280(getResources(), R.drawable.tablemjh2);
        tileBitmapsBottom[2] = From1280(getResources(), R.drawable.tablemjh3);
        tileBitmapsBottom[3] = From1280(getResources(), R.drawable.tablemjh4);
        tileBitmapsBottom[4] = From1280(getResources(), R.drawable.tablemjh5);
        tileBitmapsBottom[5] = From1280(getResources(), R.drawable.tablemjh6);
        tileBitmapsBottom[6] = From1280(getResources(), R.drawable.tablemjh7);
        tileBitmapsBottom[7] = From1280(getResources(), R.drawable.tablemjh8);
        tileBitmapsBottom[8] = From1280(getResources(), R.drawable.tablemjh9);
        tileBitmapsBottom[9] = From1280(getResources(), R.drawable.tablemjh10);
        tileBitmapsBottom[10] = From1280(getResources(), R.drawable.tablemjh11);
        tileBitmapsBottom[11] = From1280(getResources(), R.drawable.tablemjh12);
        tileBitmapsBottom[12] = From1280(getResources(), R.drawable.tablemjh13);
        tileBitmapsBottom[13] = From1280(getResources(), R.drawable.tablemjh14);
        tileBitmapsBottom[14] = From1280(getResources(), R.drawable.tablemjh15);
        tileBitmapsBottom[15] = From1280(getResources(), R.drawable.tablemjh16);
        tileBitmapsBottom[16] = From1280(getResources(), R.drawable.tablemjh17);
        tileBitmapsBottom[17] = From1280(getResources(), R.drawable.tablemjh18);
        tileBitmapsBottom[18] = From1280(getResources(), R.drawable.tablemjh19);
        tileBitmapsBottom[19] = From1280(getResources(), R.drawable.tablemjh20);
        tileBitmapsBottom[20] = From1280(getResources(), R.drawable.tablemjh21);
        tileBitmapsBottom[21] = From1280(getResources(), R.drawable.tablemjh22);
        tileBitmapsBottom[22] = From1280(getResources(), R.drawable.tablemjh23);
        tileBitmapsBottom[23] = From1280(getResources(), R.drawable.tablemjh24);
        tileBitmapsBottom[24] = From1280(getResources(), R.drawable.tablemjh25);
        tileBitmapsBottom[25] = From1280(getResources(), R.drawable.tablemjh26);
        tileBitmapsBottom[26] = From1280(getResources(), R.drawable.tablemjh27);
        tileBitmapsBottom[27] = From1280(getResources(), R.drawable.tablemjh28);
        tileBitmapsBottom[28] = From1280(getResources(), R.drawable.tablemjh29);
        tileBitmapsBottom[29] = From1280(getResources(), R.drawable.tablemjh30);
        tileBitmapsBottom[30] = From1280(getResources(), R.drawable.tablemjh31);
        tileBitmapsBottom[31] = From1280(getResources(), R.drawable.tablemjh32);
        tileBitmapsBottom[32] = From1280(getResources(), R.drawable.tablemjh33);
        tileBitmapsBottom[33] = From1280(getResources(), R.drawable.tablemjh34);

        tileBitmapsRight = new Bitmap[34];
        tileBitmapsRight[0] = From1280(getResources(), R.drawable.tablemjeh1);
        tileBitmapsRight[1] = From1280(getResources(), R.drawable.tablemjeh2);
        tileBitmapsRight[2] = From1280(getResources(), R.drawable.tablemjeh3);
        tileBitmapsRight[3] = From1280(getResources(), R.drawable.tablemjeh4);
        tileBitmapsRight[4] = From1280(getResources(), R.drawable.tablemjeh5);
        tileBitmapsRight[5] = From1280(getResources(), R.drawable.tablemjeh6);
        tileBitmapsRight[6] = From1280(getResources(), R.drawable.tablemjeh7);
        tileBitmapsRight[7] = From1280(getResources(), R.drawable.tablemjeh8);
        tileBitmapsRight[8] = From1280(getResources(), R.drawable.tablemjeh9);
        tileBitmapsRight[9] = From1280(getResources(), R.drawable.tablemjeh10);
        tileBitmapsRight[10] = From1280(getResources(), R.drawable.tablemjeh11);
        tileBitmapsRight[11] = From1280(getResources(), R.drawable.tablemjeh12);
        tileBitmapsRight[12] = From1280(getResources(), R.drawable.tablemjeh13);
        tileBitmapsRight[13] = From1280(getResources(), R.drawable.tablemjeh14);
        tileBitmapsRight[14] = From1280(getResources(), R.drawable.tablemjeh15);
        tileBitmapsRight[15] = From1280(getResources(), R.drawable.tablemjeh16);
        tileBitmapsRight[16] = From1280(getResources(), R.drawable.tablemjeh17);
        tileBitmapsRight[17] = From1280(getResources(), R.drawable.tablemjeh18);
        tileBitmapsRight[18] = From1280(getResources(), R.drawable.tablemjeh19);
        tileBitmapsRight[19] = From1280(getResources(), R.drawable.tablemjeh20);
        tileBitmapsRight[20] = From1280(getResources(), R.drawable.tablemjeh21);
        tileBitmapsRight[21] = From1280(getResources(), R.drawable.tablemjeh22);
        tileBitmapsRight[22] = From1280(getResources(), R.drawable.tablemjeh23);
        tileBitmapsRight[23] = From1280(getResources(), R.drawable.tablemjeh24);
        tileBitmapsRight[24] = From1280(getResources(), R.drawable.tablemjeh25);
        tileBitmapsRight[25] = From1280(getResources(), R.drawable.tablemjeh26);
        tileBitmapsRight[26] = From1280(getResources(), R.drawable.tablemjeh27);
        tileBitmapsRight[27] = From1280(getResources(), R.drawable.tablemjeh28);
        tileBitmapsRight[28] = From1280(getResources(), R.drawable.tablemjeh29);
        tileBitmapsRight[29] = From1280(getResources(), R.drawable.tablemjeh30);
        tileBitmapsRight[30] = From1280(getResources(), R.drawable.tablemjeh31);
        tileBitmapsRight[31] = From1280(getResources(), R.drawable.tablemjeh32);
        tileBitmapsRight[32] = From1280(getResources(), R.drawable.tablemjeh33);
        tileBitmapsRight[33] = From1280(getResources(), R.drawable.tablemjeh34);

        tileBitmapsTop = new Bitmap[34];
        tileBitmapsTop[0] = From1280(getResources(), R.drawable.tablemjnh1);
        tileBitmapsTop[1] = From1280(getResources(), R.drawable.tablemjnh2);
        tileBitmapsTop[2] = From1280(getResources(), R.drawable.tablemjnh3);
        tileBitmapsTop[3] = From1280(getResources(), R.drawable.tablemjnh4);
        tileBitmapsTop[4] = From1280(getResources(), R.drawable.tablemjnh5);
        tileBitmapsTop[5] = From1280(getResources(), R.drawable.tablemjnh6);
        tileBitmapsTop[6] = From1280(getResources(), R.drawable.tablemjnh7);
        tileBitmapsTop[7] = From1280(getResources(), R.drawable.tablemjnh8);
        tileBitmapsTop[8] = From1280(getResources(), R.drawable.tablemjnh9);
        tileBitmapsTop[9] = From1280(getResources(), R.drawable.tablemjnh10);
        tileBitmapsTop[10] = From1280(getResources(), R.drawable.tablemjnh11);
        tileBitmapsTop[11] = From1280(getResources(), R.drawable.tablemjnh12);
        tileBitmapsTop[12] = From1280(getResources(), R.drawable.tablemjnh13);
        tileBitmapsTop[13] = From1280(getResources(), R.drawable.tablemjnh14);
        tileBitmapsTop[14] = From1280(getResources(), R.drawable.tablemjnh15);
        tileBitmapsTop[15] = From1280(getResources(), R.drawable.tablemjnh16);
        tileBitmapsTop[16] = From1280(getResources(), R.drawable.tablemjnh17);
        tileBitmapsTop[17] = From1280(getResources(), R.drawable.tablemjnh18);
        tileBitmapsTop[18] = From1280(getResources(), R.drawable.tablemjnh19);
        tileBitmapsTop[19] = From1280(getResources(), R.drawable.tablemjnh20);
        tileBitmapsTop[20] = From1280(getResources(), R.drawable.tablemjnh21);
        tileBitmapsTop[21] = From1280(getResources(), R.drawable.tablemjnh22);
        tileBitmapsTop[22] = From1280(getResources(), R.drawable.tablemjnh23);
        tileBitmapsTop[23] = From1280(getResources(), R.drawable.tablemjnh24);
        tileBitmapsTop[24] = From1280(getResources(), R.drawable.tablemjnh25);
        tileBitmapsTop[25] = From1280(getResources(), R.drawable.tablemjnh26);
        tileBitmapsTop[26] = From1280(getResources(), R.drawable.tablemjnh27);
        tileBitmapsTop[27] = From1280(getResources(), R.drawable.tablemjnh28);
        tileBitmapsTop[28] = From1280(getResources(), R.drawable.tablemjnh29);
        tileBitmapsTop[29] = From1280(getResources(), R.drawable.tablemjnh30);
        tileBitmapsTop[30] = From1280(getResources(), R.drawable.tablemjnh31);
        tileBitmapsTop[31] = From1280(getResources(), R.drawable.tablemjnh32);
        tileBitmapsTop[32] = From1280(getResources(), R.drawable.tablemjnh33);
        tileBitmapsTop[33] = From1280(getResources(), R.drawable.tablemjnh34);

        tileBitmapsLeft = new Bitmap[34];
        tileBitmapsLeft[0] = From1280(getResources(), R.drawable.tablemjwh1);
        tileBitmapsLeft[1] = From1280(getResources(), R.drawable.tablemjwh2);
        tileBitmapsLeft[2] = From1280(getResources(), R.drawable.tablemjwh3);
        tileBitmapsLeft[3] = From1280(getResources(), R.drawable.tablemjwh4);
        tileBitmapsLeft[4] = From1280(getResources(), R.drawable.tablemjwh5);
        tileBitmapsLeft[5] = From1280(getResources(), R.drawable.tablemjwh6);
        tileBitmapsLeft[6] = From1280(getResources(), R.drawable.tablemjwh7);
        tileBitmapsLeft[7] = From1280(getResources(), R.drawable.tablemjwh8);
        tileBitmapsLeft[8] = From1280(getResources(), R.drawable.tablemjwh9);
        tileBitmapsLeft[9] = From1280(getResources(), R.drawable.tablemjwh10);
        tileBitmapsLeft[10] = From1280(getResources(), R.drawable.tablemjwh11);
        tileBitmapsLeft[11] = From1280(getResources(), R.drawable.tablemjwh12);
        tileBitmapsLeft[12] = From1280(getResources(), R.drawable.tablemjwh13);
        tileBitmapsLeft[13] = From1280(getResources(), R.drawable.tablemjwh14);
        tileBitmapsLeft[14] = From1280(getResources(), R.drawable.tablemjwh15);
        tileBitmapsLeft[15] = From1280(getResources(), R.drawable.tablemjwh16);
        tileBitmapsLeft[16] = From1280(getResources(), R.drawable.tablemjwh17);
        tileBitmapsLeft[17] = From1280(getResources(), R.drawable.tablemjwh18);
        tileBitmapsLeft[18] = From1280(getResources(), R.drawable.tablemjwh19);
        tileBitmapsLeft[19] = From1280(getResources(), R.drawable.tablemjwh20);
        tileBitmapsLeft[20] = From1280(getResources(), R.drawable.tablemjwh21);
        tileBitmapsLeft[21] = From1280(getResources(), R.drawable.tablemjwh22);
        tileBitmapsLeft[22] = From1280(getResources(), R.drawable.tablemjwh23);
        tileBitmapsLeft[23] = From1280(getResources(), R.drawable.tablemjwh24);
        tileBitmapsLeft[24] = From1280(getResources(), R.drawable.tablemjwh25);
        tileBitmapsLeft[25] = From1280(getResources(), R.drawable.tablemjwh26);
        tileBitmapsLeft[26] = From1280(getResources(), R.drawable.tablemjwh27);
        tileBitmapsLeft[27] = From1280(getResources(), R.drawable.tablemjwh28);
        tileBitmapsLeft[28] = From1280(getResources(), R.drawable.tablemjwh29);
        tileBitmapsLeft[29] = From1280(getResources(), R.drawable.tablemjwh30);
        tileBitmapsLeft[30] = From1280(getResources(), R.drawable.tablemjwh31);
        tileBitmapsLeft[31] = From1280(getResources(), R.drawable.tablemjwh32);
        tileBitmapsLeft[32] = From1280(getResources(), R.drawable.tablemjwh33);
        tileBitmapsLeft[33] = From1280(getResources(), R.drawable.tablemjwh34);


        Log.e("123", "init 1-b");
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
        Log.e("123", "init 1-c");
        huangzhuangBitmap = From1280(getResources(), R.drawable.huangzhuang800);
        scoreWinBitmap = From1280(getResources(), R.drawable.hrbscorewin);
        tingBitmap = From1280(getResources(), R.drawable.ting);
        caishenBitmap= From1280(getResources(), R.drawable.caishen);
        zhuangBitmap=From1280(getResources(), R.drawable.zhuang);
        buhuaBitmap=From1280(getResources(), R.drawable.buhua);
        dzmjBitmap=From1280(getResources(), R.drawable.dzmj);
        maskBitmap=From1280(getResources(), R.drawable.mb2);
        netstartBitmap = From1280(getResources(), R.drawable.netstart);
        
        Log.e("123", "init 2");
        // Digit sprites 0..9 for DrawNum, which steps by numberBitmaps[0]'s width.
        numberBitmaps = new Bitmap[10];
        numberBitmaps[0] = From1280(getResources(), R.drawable.num0);
        numberBitmaps[1] = From1280(getResources(), R.drawable.num1);
        numberBitmaps[2] = From1280(getResources(), R.drawable.num2);
        numberBitmaps[3] = From1280(getResources(), R.drawable.num3);
        numberBitmaps[4] = From1280(getResources(), R.drawable.num4);
        numberBitmaps[5] = From1280(getResources(), R.drawable.num5);
        numberBitmaps[6] = From1280(getResources(), R.drawable.num6);
        numberBitmaps[7] = From1280(getResources(), R.drawable.num7);
        numberBitmaps[8] = From1280(getResources(), R.drawable.num8);
        numberBitmaps[9] = From1280(getResources(), R.drawable.num9);

        // Entries 0..3 follow the QWay seat index; entry 4 is the arrow used outside active play.
        arrowBitmaps[0] = From1280(getResources(), R.drawable.arrow2);
        arrowBitmaps[1] = From1280(getResources(), R.drawable.arrow4);
        arrowBitmaps[2] = From1280(getResources(), R.drawable.arrow1);
        arrowBitmaps[3] = From1280(getResources(), R.drawable.arrow3);
        arrowBitmaps[4] = From1280(getResources(), R.drawable.arrow0);
    }
    
    // 计算麻将索引
    public int MjToChar(CharPair mj)
    {
        // Flowers map to 135 + point; other tiles to suit * 36 + point - 1. For example, suit 1,
        // point 5 gives 40.
        if (mj.second == BUHUA)
        {
            return mj.first + 135;
        }
        return mj.second * 36 + mj.first - 1;
    }
    
    /// <summary>
    /// 定时处理引擎的状态
    /// </summary>
    public void OnTimer()
    {
    	// Polls the engine using a call counter. Outside status 3, the first call returns early
    	// and the second resets the counter and calls hfontimer; in status 3 every call polls. A
    	// result of 1 triggers a full refresh plus sounds, and 2 updates only each seat's action;
    	// any other value changes nothing.
    	int temp;
        timerCount += 1;
        if (timerCount < 2 && game.status != 3)
        {
            return;
        }
        timerCount = 0;
        temp = engine.hfontimer();
        if(temp == 1)
        {
        	GetGameInfo();
			playActionSounds();
        }
        else if(temp == 2) {
			// Only the action field of each seat changes; the rest of the previous snapshot stays
			// as it was.
			char gameInfo[];
			gameInfo = new char[10];
			engine.hfgetplayeraction(gameInfo);
			for (int i = 0; i < 4; i++) {
				game.players[i].action = gameInfo[i];
			}
		}
    }
    
    /**
     * 网络对战的时候播放麻将声音
     */
    public void PlaySoundForNet() {
    	// Same per-seat clips as playActionSounds, but chi, peng, gang and ting play without
    	// waiting for a visible played tile. Ting is still one-shot through soundTingPlayed.
    	CharPair mj = new CharPair();		
		for (int i = 0; i < 4; i++) {
			boolean isMan = false;
			if(engine.randomIds[i] < 3) {
				isMan = true;
			}	
			
		    if (game.players[i].bDrawPlay) {
		    	mj.second = game.players[i].PlayedMj.second;
		    	mj.first =  game.players[i].PlayedMj.first;
		    	
		    	if (isMan) {
		    		zhenrenyuyin(mj.second, mj.first, true);
		    	} else {
		    		zhenrenyuyin(mj.second, mj.first, false);
		    	}
		    }
		    
		    if (game.players[i].action == atpeng && engine.initialized) {
	        	if(isMan) {
	        		MelsaliaApplication.getInstance().hfsoundPool.play(108);	    			
	        	} else {
	        		MelsaliaApplication.getInstance().hfsoundPool.play(67);
	        	}
	        }	
		    
		    if (game.players[i].action == atgang && engine.initialized) {
	        	if(isMan) {
	        		MelsaliaApplication.getInstance().hfsoundPool.play(110);	    			
	        	} else {
	        		MelsaliaApplication.getInstance().hfsoundPool.play(69);
	        	}
	        }
		    
		    if (game.players[i].bting && !soundTingPlayed[i] && engine.initialized) {
		    	soundTingPlayed[i] = true;
		    	if (isMan) {
		        	MelsaliaApplication.getInstance().hfsoundPool.play(109);
		        } else {
		        	MelsaliaApplication.getInstance().hfsoundPool.play(68);  
		        }
		    }
		    
		    if (game.players[i].action == atchi && engine.initialized) {
	        	if(isMan) {
	        		MelsaliaApplication.getInstance().hfsoundPool.play(113);	    			
	        	} else {
	        		MelsaliaApplication.getInstance().hfsoundPool.play(72);
	        	}
	        }
		    
		    if ((game.players[i].bhu || game.players[i].action == athu) && engine.initialized) {
	        	if(isMan) {
	        		MelsaliaApplication.getInstance().hfsoundPool.play(111);
	        		
	        	} else {
	        		MelsaliaApplication.getInstance().hfsoundPool.play(70);
	        	}
	        }		   
		   
		   //摸牌的时候才播报补花，摸牌的时候bDrawPlay==false
		   if(game.players[i].HandMj.second == 4) {
			   TLog.e("buhua", i+"抓到补花了");
		   }
		   if (game.players[i].bHand && game.players[i].HandMj.second == 4) {
			  if (engine.initialized) {
					if (isMan) {
						MelsaliaApplication.getInstance().hfsoundPool
								.play(112);
					} else {
						MelsaliaApplication.getInstance().hfsoundPool
								.play(71);
					}
				}
		   }
		}
	}
    public Bitmap From1280(Resources xx, int yy)
    {
    	// An exact 1280x720 screen uses one Utils decoder and every other size uses the other;
    	// both receive the same resources and id.
    	if(MelsaliaApplication.getInstance().screenWidth == 1280
            	&& MelsaliaApplication.getInstance().screenHeight == 720)
        {
            return Utils.decodeBgResource123(xx, yy);
        }
        return Utils.decode1280x(xx, yy);
    }
    
    // 复制麻将的花色和点数
    public void CopyMj(CharPair mj1, CharPair mj2)
    {
        mj1.first = mj2.first;
        mj1.second = mj2.second;
    }    
    
    public int getCurrentScreenPix(int _x, boolean is){
        // false scales as an x against nWidth; true scales as a y against nHeight.
        if(!is)
            return changePix_X(_x, nWidth);
        else
            return changePix_Y(_x, nHeight);
    }

    public void myDraw() {

    }

    /// <summary>
    /// 吃碰杠胡文字
    /// </summary>
    /// <param name="antiCanvas"></param>
    public void DrawFlatAction(Canvas antiCanvas)
    {
        // Recomputed every frame, so the anchors follow nWidth and nHeight whatever InitBitmap
        // stored.
        flatActions[0].x = changePix_X(370, nWidth)+0;
        flatActions[0].y = changePix_Y(280, nHeight)+0;
        flatActions[1].x = changePix_X(615, nWidth)+0;
        flatActions[1].y = changePix_Y(150, nHeight)+0;
        flatActions[2].x = changePix_X(370, nWidth)+0;
        flatActions[2].y = changePix_Y(75, nHeight)+0;
        flatActions[3].x = changePix_X(130, nWidth)+0;
        flatActions[3].y = changePix_Y(150, nHeight)+0;

        for (int i = 0; i < 4; ++i)
        {
            // atnothing and atchi have no case, so nothing is drawn for them.
            switch (game.players[i].action)
            {
                case atpeng:
                {
                	Utils.JoyDraw(antiCanvas, actionBitmaps[0], flatActions[i].x, flatActions[i].y, null);
                    break;
                }
                case atgang:
                {
                	Utils.JoyDraw(antiCanvas, actionBitmaps[1], flatActions[i].x, flatActions[i].y, null);
                    break;
                }
                case athu:
                {
                	Utils.JoyDraw(antiCanvas, actionBitmaps[2], flatActions[i].x, flatActions[i].y, null);
                    break;
                }
                case atdianpao:
                {
                	Utils.JoyDraw(antiCanvas, actionBitmaps[3], flatActions[i].x, flatActions[i].y, null);
                    break;
                }
            }
        }
    }
    
    // 画头像、名字和分数
    public void DrawFlatAvatar(Canvas antiCanvas) {
    	    	
		// Draws only when engine.loggedIn is false. Positions are 800x480 values, used as-is below
		// 800 px and scaled otherwise.
		if (!engine.loggedIn) {
			int avatarX0 = 0, avatarY0 = 329, avatarX1 = 750, avatarY1 = 110,
			avatarX2 = 550, avatarY2 = 0, avatarX3 = 0, avatarY3 = 110;
			int nameX0 = 55, nameY0 = 339, nameX1 = 725, nameY1 = 170,
			nameX2 = 600, nameY2 = 0, nameX3 = 0, nameY3 = 170;
			int scoreX0 = 55, scoreY0 = 364, scoreX1 = 725, scoreY1 = 195,
			scoreX2 = 600, scoreY2 = 25, scoreX3 = 0, scoreY3 = 195;

			if(nWidth>=800){
				avatarX0=changePix_X(0,nWidth);
				avatarY0=changePix_Y(329,nHeight);
				avatarX1=changePix_X(750,nWidth);
				avatarY1=changePix_Y(110,nHeight);
				avatarX2=changePix_X(550,nWidth);
				avatarY2=changePix_Y(0,nHeight);
				avatarX3=changePix_X(0,nWidth);
				avatarY3=changePix_Y(110,nHeight);

				nameX0=changePix_X(55,nWidth);
				nameY0=changePix_Y(339,nHeight);
				nameX1=changePix_X(725,nWidth);
				nameY1=changePix_Y(170,nHeight);
				nameX2=changePix_X(600,nWidth);
				nameY2=changePix_Y(0,nHeight);
				nameX3=changePix_X(0,nWidth);
				nameY3=changePix_Y(170,nHeight);

				scoreX0=changePix_X(55,nWidth);
				scoreY0=changePix_Y(364,nHeight);
				scoreX1=changePix_X(725,nWidth);
				scoreY1=changePix_Y(195,nHeight);
				scoreX2=changePix_X(600,nWidth);
				scoreY2=changePix_Y(25,nHeight);
				scoreX3=changePix_X(0,nWidth);
				scoreY3=changePix_Y(195,nHeight);
			}
			
			Utils.JoyDraw(antiCanvas, avatarBitmaps[engine.randomIds[0]], avatarX0, avatarY0, null);
			Utils.JoyDraw(antiCanvas, avatarBitmaps[engine.randomIds[1]], avatarX1, avatarY1, null);
			Utils.JoyDraw(antiCanvas, avatarBitmaps[engine.randomIds[2]], avatarX2, avatarY2, null);
			Utils.JoyDraw(antiCanvas, avatarBitmaps[engine.randomIds[3]], avatarX3, avatarY3, null);
			
			
			 Paint fontPaint = new Paint();
	         fontPaint.setColor(Color.WHITE);
	         fontPaint.setTextSize(Utils.changePix_Y(22));
	         fontPaint.setAntiAlias(true);
	         // drawText positions the text baseline, so 20 scaled px are added to put the name
	         // below the given top.
	         antiCanvas.drawText(RoleName[engine.randomIds[0]], nameX0, nameY0+Utils.changePix_Y(20), fontPaint);
	         antiCanvas.drawText(RoleName[engine.randomIds[1]], nameX1, nameY1+Utils.changePix_Y(20), fontPaint);
	         antiCanvas.drawText(RoleName[engine.randomIds[2]], nameX2, nameY2+Utils.changePix_Y(20), fontPaint);
	         antiCanvas.drawText(RoleName[engine.randomIds[3]], nameX3, nameY3+Utils.changePix_Y(20), fontPaint);
	         
	         // Totals use the digit sprites; a negative total falls back to yellow text inside
	         // DrawNum.
	         DrawNum(antiCanvas, game.players[0].score, scoreX0, scoreY0);			
	         DrawNum(antiCanvas, game.players[1].score, scoreX1, scoreY1);
	         DrawNum(antiCanvas, game.players[2].score, scoreX2, scoreY2);
	         DrawNum(antiCanvas, game.players[3].score, scoreX3, scoreY3);
	         
		}
     }
    
    // 画牌墙，cc中2表示两张叠放，1表示一张
    public void DrawFlatCC(Canvas antiCanvas, char[] cc)
    {
        // Each wall side has 18 stacks read from cc: the top row shows indices 36..53 left to
        // right, the bottom row 17 down to 0, the left column 35 down to 18, and the right column
        // 54..71. A 2 draws a second tile offset upward (5 px on rows, 8 on columns); values other
        // than 1 or 2 leave the spot empty. Rows are centered: 18 tiles 30 px wide on an 800-wide
        // screen start at (800 - 540) / 2 = 130.
        int startX = (nWidth - ccBitmaps[0].getWidth() * 18) / 2;
        for (int i = 0; i < 18; i++)
        {
            int k = i + 36;
            int px = ccBitmaps[0].getWidth() * i + startX;
            if (cc[k] == 2)
            {
                Utils.JoyDraw(antiCanvas, ccBitmaps[0], px, nAllTop + offsetY + 62, null);
                Utils.JoyDraw(antiCanvas, ccBitmaps[0], px, nAllTop + offsetY + 62 - 5, null);
            }
            else if (cc[k] == 1)
            {
                Utils.JoyDraw(antiCanvas, ccBitmaps[0], px, nAllTop + offsetY + 62, null);
            }
        }
        for (int i = 0; i < 18; i++)
        {
            int k = 17 - i;
            int px = ccBitmaps[0].getWidth() * i + startX;
            if (cc[k] == 2)
            {
                Utils.JoyDraw(antiCanvas, ccBitmaps[0], px, nAllTop + offsetY + 300, null);
                Utils.JoyDraw(antiCanvas, ccBitmaps[0], px, nAllTop + offsetY + 300 - 5, null);
            }
            else if (cc[k] == 1)
            {
                Utils.JoyDraw(antiCanvas, ccBitmaps[0], px, nAllTop + offsetY + 300, null);
            }
        }
        // Columns start 50 px below nAllTop + offsetY and step 15 px per stack.
        int startY = nAllTop + 50 + offsetY;
        for (int i = 0; i < 18; i++)
        {
            int k = 35 - i;
            int py = i * 15 + startY;
            if (cc[k] == 2)
            {
                Utils.JoyDraw(antiCanvas, ccBitmaps[1], nAllLeft + 142, py, null);
                Utils.JoyDraw(antiCanvas, ccBitmaps[1], nAllLeft + 142, py - 8, null);
            }
            else if (cc[k] == 1)
            {
                Utils.JoyDraw(antiCanvas, ccBitmaps[1], nAllLeft + 142, py, null);
            }
        }
        for (int i = 0; i < 18; i++)
        {
            int k = i + 54;
            int py = i * 15 + startY;
            if (cc[k] == 2)
            {
                Utils.JoyDraw(antiCanvas, ccBitmaps[1], nAllLeft + 620, py, null);
                Utils.JoyDraw(antiCanvas, ccBitmaps[1], nAllLeft + 620, py - 8, null);
            }
            else if (cc[k] == 1)
            {
                Utils.JoyDraw(antiCanvas, ccBitmaps[1], nAllLeft + 620, py, null);
            }
        }
    }
    
    /// <summary>
    /// 画数字,负数以文字显示
    /// </summary>
    /// <param name="antiCanvas"></param>
    /// <param name="num"></param>
    /// <param name="x"></param>
    /// <param name="y"></param>
    public void DrawNum(Canvas antiCanvas, int num, int x, int y)
    {
    	// Negative values are drawn as yellow text. The sprite path below covers 0..999999 and
    	// draws nothing for 1000000 and above.
    	if(num < 0)
    	{   				    		
    		 Paint fontPaint = new Paint();
	         fontPaint.setTextSize(Utils.changePix_Y(22));
	         fontPaint.setAntiAlias(true);
	         fontPaint.setColor(Color.YELLOW);	    	         
	         antiCanvas.drawText(Integer.toString(num), x, y+Utils.changePix_Y(20), fontPaint);	    	         
	         return;
    	}
        int i;
        int allInt[] = new int[10];
        for (i = 0; i < 10; ++i) {
            allInt[i] = 0;
        }
        if (num >= 1000000) {

            return;
        }
        // Splits num into six decimal digits, highest first, then draws from the first nonzero
        // digit onward, always including the units digit. For example, 1050 gives digits 0, 0, 1,
        // 0, 5, 0 and draws 1, 0, 5, 0 at x, x+w, x+2w, x+3w, while 0 draws a single 0.
        allInt[5] = num / 100000;
        num -= allInt[5] * 100000;
        allInt[4] = num / 10000;
        num -= allInt[4] * 10000;
        allInt[3] = num / 1000;
        num -= allInt[3] * 1000;
        allInt[2] = num / 100;
        num -= allInt[2] * 100;
        allInt[1] = num / 10;
        num -= allInt[1] * 10;
        allInt[0] = num % 10;
        int index = 0;
        for (i = 5; i >= 0; --i) {
            if (allInt[i] >= 0 && allInt[i] <= 9) {
                if (index > 0 || allInt[i] > 0 || i == 0) {
                	Utils.JoyDraw(antiCanvas, numberBitmaps[allInt[i]], x + index * numberBitmaps[0].getWidth(), y, null);                    
                    index++;
                }
            }
        }
    }

    // 画被选中而抬起的麻将
    public void DrawPSSelect(Canvas antiCanvas)
    {
        // While a tile is being dragged, draws it again one tile height above the hand at the slot
        // SelectIndex names; CardNum means the drawn tile at the right edge. On wide screens the
        // left edge uses ChooseMj's formula, so the lifted tile lines up with the hit test.
        if (nWidth >= 800)
        {
            int nLeft = changePix_X(800) - mjwidth * game.players[PS].CardNum - mjwidth - changePix_X(20);
            // After a win the hand starts one tile plus 20 scaled px further right, because no
            // drawn-tile slot takes up the end.
            if (game.players[PS].bhu)
            {
                nLeft = nAllLeft + (changePix_X(800) - mjwidth * game.players[PS].CardNum);
            }
            int nTop = changePix_Y(480) - mjheight + 0;
            for (int i = 0; i < game.players[PS].CardNum; i++)
            {
                if (mjDragging && game.players[PS].SelectIndex == i)
                {
                    DrawMj(antiCanvas, game.players[PS].Mj[i], nLeft + mjwidth * i, nTop - mjheight, PS);
                }
            }
            if (game.players[PS].bHand && mjDragging && game.players[PS].SelectIndex == game.players[PS].CardNum)
            {
                DrawMj(antiCanvas, game.players[PS].HandMj, changePix_X(800) - mjwidth + 0, nTop - mjheight, PS);
            }
            return;
        }
        // Below 800 px the 480x320 layout applies, offset by nAllLeft and nAllTop.
        int nLeft = nAllLeft + 480 - mjwidth * game.players[PS].CardNum - mjwidth - 10;
        if (game.players[PS].bhu)
        {
            nLeft = nAllLeft + (480 - mjwidth * game.players[PS].CardNum);
        }
        int nTop = nAllTop + (320 - mjheight);
        for (int i = 0; i < game.players[PS].CardNum; i++)
        {
            if (mjDragging && game.players[PS].SelectIndex == i)
            {
                DrawMj(antiCanvas, game.players[PS].Mj[i], nLeft + mjwidth * i, nTop - mjheight, PS);
            }
        }
        if (game.players[PS].bHand && mjDragging && game.players[PS].SelectIndex == game.players[PS].CardNum)
        {
            DrawMj(antiCanvas, game.players[PS].HandMj, nAllLeft + (480 - mjwidth), nTop - mjheight, PS);
        }
    }

    /// <summary>
    /// 扔色子的界面
    /// </summary>
    /// <param name="antiCanvas"></param>
    public void drawSezi(Canvas antiCanvas) {

		// Leaving the dice phase re-arms the roll start for the next roll.
		if (game.status != 3)
        {
            seziAnimating = false;
            return;
        }
        // First frame of a roll: plays sound 20 when sounds are on, re-arms scoreShown for the
        // coming round end and sends handler message 22. Each of these happens once per roll.
        if (game.status == 3 && game.m_nSeziAni >= 0 && !seziAnimating)
        {
            // 骰子动画
            seziAnimating = true;
            if(engine.initialized) {
                MelsaliaApplication.getInstance().hfsoundPool.play(20);	    										
			}				 
            scoreShown = true;
            engine.handler.sendEmptyMessage(22);
        }
        if (game.status == 3 && game.m_nSeziAni >= 0)
        {
			// Ten positions, one per animation frame. Screens up to 480 px wide use raw pixels;
			// wider ones scale 800x480 values.
			int[] spareInt_Lst_X = new int[10];
			int[] spareInt_Lst_Y = new int[10];
			if(engine.screenWidth <= 480) {
				spareInt_Lst_X[0] = 50;
				spareInt_Lst_Y[0] = 33;
				spareInt_Lst_X[1] = 60;
				spareInt_Lst_Y[1] = 44;
				spareInt_Lst_X[2] = 76;
				spareInt_Lst_Y[2] = 63;
				spareInt_Lst_X[3] = 90;
				spareInt_Lst_Y[3] = 75;
				spareInt_Lst_X[4] = 115;
				spareInt_Lst_Y[4] = 108;
				spareInt_Lst_X[5] = 128;
				spareInt_Lst_Y[5] = 125;
				spareInt_Lst_Y[6] = 142;
				spareInt_Lst_X[6] = 145;
				spareInt_Lst_X[7] = 159;
				spareInt_Lst_Y[7] = 156;
				spareInt_Lst_Y[8] = 163;
				spareInt_Lst_X[8] = 178;
				spareInt_Lst_X[9] = 194;
				spareInt_Lst_Y[9] = 171;
			} else {
				spareInt_Lst_X[0] = Utils.changePix_X(92);
				spareInt_Lst_Y[0] = Utils.changePix_Y(59);
				spareInt_Lst_X[1] = Utils.changePix_X(114);
				spareInt_Lst_Y[1] = Utils.changePix_Y(76);
				spareInt_Lst_X[2] = Utils.changePix_X(126);
				spareInt_Lst_Y[2] = Utils.changePix_Y(94);
				spareInt_Lst_X[3] = Utils.changePix_X(141);
				spareInt_Lst_Y[3] = Utils.changePix_Y(130);
				spareInt_Lst_X[4] = Utils.changePix_X(186);
				spareInt_Lst_Y[4] = Utils.changePix_Y(174);
				spareInt_Lst_X[5] = Utils.changePix_X(212);
				spareInt_Lst_Y[5] = Utils.changePix_Y(202);
				spareInt_Lst_Y[6] = Utils.changePix_Y(220);
				spareInt_Lst_X[6] = Utils.changePix_X(233);
				spareInt_Lst_X[7] = Utils.changePix_X(258);
				spareInt_Lst_Y[7] = Utils.changePix_Y(238);
				spareInt_Lst_Y[8] = Utils.changePix_Y(254);
				spareInt_Lst_X[8] = Utils.changePix_X(287);
				spareInt_Lst_X[9] = Utils.changePix_X(325);
				spareInt_Lst_Y[9] = Utils.changePix_Y(255);
			}
			
			Bitmap mmBitmap;
			// Frames 0..9 draw the tumbling sprite at that frame's position. Frames 10..14 show
			// both result faces, each only if its point is 1..6, and from frame 15 on nothing is
			// drawn. Below 800 px the faces sit at fixed pixels offset from the screen center
			// minus 120; otherwise they use scaled positions.
			if(engine.screenWidth < 800) {
				int xx = nWidth/2-120;
				if (game.m_nSeziAni >= 10) {
					if (game.m_nSeziAni >= 10 && game.m_nSeziAni < 15) {
						if (game.sezipoint[0] > 0 && game.sezipoint[0] <= 6) {
							Utils.JoyDraw(antiCanvas,
									seziFaceBitmaps[game.sezipoint[0] - 1], xx + 118,
									171, null);
						}
						if (game.sezipoint[1] > 0 && game.sezipoint[1] <= 6) {
							Utils.JoyDraw(antiCanvas,
									seziFaceBitmaps[game.sezipoint[1] - 1], xx + 115,
									212, null);
						}
					}
					return;
				} else {
					mmBitmap = seziBitmaps[game.m_nSeziAni];
					Utils.JoyDraw(antiCanvas, mmBitmap, spareInt_Lst_X[game.m_nSeziAni],
							spareInt_Lst_Y[game.m_nSeziAni], null);
				}
			} else {
				int xx1 = Utils.changePix_X(120);
				if (game.m_nSeziAni >= 10) {
					if (game.m_nSeziAni >= 10 && game.m_nSeziAni < 15) {
						if (game.sezipoint[0] > 0 && game.sezipoint[0] <= 6) {
							Utils.JoyDraw(antiCanvas,
									seziFaceBitmaps[game.sezipoint[0] - 1],
									Utils.changePix_X(218) + xx1,
									Utils.changePix_Y(221), null);
						}
						if (game.sezipoint[1] > 0 && game.sezipoint[1] <= 6) {
							Utils.JoyDraw(antiCanvas,
									seziFaceBitmaps[game.sezipoint[1] - 1],
									xx1 + Utils.changePix_X(215),
									Utils.changePix_Y(262), null);
						}
					}
					return;
				} else {
					mmBitmap = seziBitmaps[game.m_nSeziAni];
					Utils.JoyDraw(antiCanvas, mmBitmap, spareInt_Lst_X[game.m_nSeziAni],
							spareInt_Lst_Y[game.m_nSeziAni], null);
				}
			}
        }
    }
    
    
    /// <summary>
    /// 画游戏界面
    /// </summary>
    /// <param name="antiCanvas"></param>
    @Override
    public void onDraw(Canvas antiCanvas)
    {
    	
    	// A null canvas skips the frame.
    	if(antiCanvas == null)
    	{
    		return;
    	}
    	
    	// Painting order is the z-order: table and center first, then seats, discards, labels,
    	// panels and dice. The lifted tile and the buttons come last, so nothing covers them.
    	antiCanvas.drawColor(Color.BLACK);
    	Bitmap khed = tableBitmap;
    	// The table image is centered on the screen whatever its size.
    	Utils.JoyDraw(antiCanvas, khed, (nWidth -khed.getWidth()) / 2, (nHeight - tableBitmap.getHeight()) / 2, null);

    	Utils.JoyDraw(antiCanvas, table20Bitmap, Utils.changePix_X(330), Utils.changePix_Y(160), null);
    	// Outside active play arrowBitmaps[4] is shown. During play the arrow for seat QWay is
    	// shown, and nothing for a QWay outside 0..3. All arrows are centered using
    	// arrowBitmaps[1]'s size.
    	if(game.status != 1){
    		Bitmap bi = arrowBitmaps[4];
			Utils.JoyDraw(antiCanvas,bi, (nWidth -arrowBitmaps[1].getWidth()) / 2, (nHeight - arrowBitmaps[1].getHeight()) / 2, null);
		} else {
			// 指向当前出牌的玩家
			if (game.QWay >= 0 && game.QWay < 4) {
				Bitmap ss = arrowBitmaps[game.QWay];
				Utils.JoyDraw(antiCanvas,ss, (nWidth -arrowBitmaps[1].getWidth())
						/ 2, (nHeight - arrowBitmaps[1].getHeight()) / 2, null);
			}
		}

        // 剩余麻将张数
        Paint fontPaint = new Paint();
        fontPaint.setColor(Color.WHITE);
        fontPaint.setTextSize(Utils.changePix_Y(22));
        fontPaint.setAntiAlias(true);

        // Remaining tiles = 84 - CurrMjIndex - 1. CurrMjIndex 0, which gives 83, is shown as 84,
        // and negatives as 0; for example, CurrMjIndex 20 shows 63. During the dice phase dashes
        // replace the number.
        int Mjnum = 84 - game.CurrMjIndex - 1;
        if (Mjnum == 83){
        	Mjnum = 84;
        }         
        if (Mjnum < 0) {
			Mjnum = 0;
		}
 
		String sss;
        if(game.status == 3) {
			sss = "剩余张数：--";
		} else {
			sss = "剩余张数：" + String.valueOf(Mjnum);
		}
        antiCanvas.drawText(sss, Utils.changePix_X(340) + 0, Utils.changePix_Y(295) + 0, fontPaint);  

    	// 画头像
    	DrawFlatAvatar(antiCanvas);
    	// 画庄家标志
        DrawText(antiCanvas); 
    	
        // Seats are drawn right, top, left, then bottom, so the local hand paints over anything
        // from the other seats that reaches it.
        DrawFlatPE(antiCanvas);
        DrawFlatPN(antiCanvas);
        DrawFlatPW(antiCanvas);
        DrawFlatPS(antiCanvas);
        // 画各家已出的牌
        DrawFlatGived(antiCanvas);
                            
        // 画碰杠胡文字
        DrawFlatAction(antiCanvas);
        // 画刚打出的一张麻将
        DrawPlayCurrMj(antiCanvas);
        // 画听牌文字
        DrawTing(antiCanvas);        
        // 画计分
        DrawScore(antiCanvas);
        // 画骰子
        drawSezi(antiCanvas);
        
        // Button 12's visibility also decides whether the dzmj tile is drawn.
        if(buttons.GetButton(12).Visibled)
        {
        	/*画定庄的牌*/
        	Utils.JoyDraw(antiCanvas, dzmjBitmap, changePix_X(220), changePix_Y(150), null);
        }
        // 画被选中的麻将
        DrawPSSelect(antiCanvas);
        // 自绘按钮
        buttons.Draw(antiCanvas);
    }

    
    // 画听牌
    public void DrawTing(Canvas antiCanvas) {

		// Each seat with bting gets the ting label at a fixed scaled spot near its tiles.
		int aa_tx = changePix_X(744, nWidth), aa_ty = changePix_Y(340, nHeight),
				bb_tx = changePix_X(296, nWidth), bb_ty = changePix_Y(106,
						nHeight),
				cc_tx = changePix_X(624, nWidth), cc_ty = changePix_Y(117,
						nHeight),
				dd_tx = changePix_X(140, nWidth), dd_ty = changePix_Y(117,
						nHeight);
		if (game.players[PS].bting) {
			Utils.JoyDraw(antiCanvas, tingBitmap, aa_tx, aa_ty, null);
		}
		if (game.players[PN].bting) {
			Utils.JoyDraw(antiCanvas, tingBitmap, bb_tx, bb_ty, null);
		}
		if (game.players[PE].bting) {
			Utils.JoyDraw(antiCanvas, tingBitmap, cc_tx, cc_ty, null);
		}
		if (game.players[PW].bting) {
			Utils.JoyDraw(antiCanvas, tingBitmap, dd_tx, dd_ty, null);
		}
	}
    
    // 画本家手中的麻将以及碰杠的牌
    public void DrawFlatPS(Canvas antiCanvas) {

		// Lays out the local hand from the right in 1280x720 units: 89 per tile, plus one slot for
		// the drawn tile and a 34-unit margin, then scales. With 13 tiles x = 1280 - 1157 - 123 =
		// 0; with 10 tiles x = 267, which becomes 400 on a 1920-wide screen.
		int x = 1280 - game.players[PS].CardNum * 89 - 89 - 34;
		int y = changePix_Y_1280(592, nHeight);
		// x_interval is the scaled 89-unit slot; the drawn or winning tile sits one slot from the
		// right edge.
		int x_interval = changePix_X_1280(89, nWidth);
		changePix_Y_1280(128, nHeight);
		x = changePix_X_1280(x, nWidth);
		int x0 = changePix_X(32, nWidth);
		int y0 = changePix_Y(48, nHeight);

		for (int i = 0; i < game.players[PS].CardNum; ++i) {
			int px = x + i * x_interval;
			DrawMj(antiCanvas, game.players[PS].Mj[i], px, y, PS);
			// Disabled tiles get maskBitmap drawn over them; m_bEnabled comes from the snapshot.
			if (game.players[PS].m_bEnabled[i] == false) {
				Utils.JoyDraw(antiCanvas, maskBitmap, px, y, null);
			}
		}

		int marginLeft = 0;
		// Melds grow from the left edge, y0 (48 on the 480 grid) above the bottom. A kong's fourth
		// tile is drawn over the middle one, 10 scaled px higher, and each meld advances by three
		// 32-unit slots plus 10.
		for (int i = 0; i < game.players[PS].gMjNum; ++i) { // 画碰杠牌

			DrawCCMj(antiCanvas, game.players[PS].gMj[i].TempMjs[0],
					marginLeft,
					changePix_Y(480, nHeight) - 0 - y0, PS);

			DrawCCMj(antiCanvas, game.players[PS].gMj[i].TempMjs[1],
					marginLeft + tileBitmapsBottom[0].getWidth(),
					changePix_Y(480, nHeight) - 0 - y0, PS);

			DrawCCMj(antiCanvas, game.players[PS].gMj[i].TempMjs[2],
					marginLeft + tileBitmapsBottom[0].getWidth() * 2,
					changePix_Y(480, nHeight) - 0 - y0, PS);

			if (game.players[PS].gMj[i].KongCount == 4) {
				DrawCCMj(antiCanvas, game.players[PS].gMj[i].TempMjs[3],
						marginLeft + tileBitmapsBottom[0].getWidth(),
						changePix_Y(480, nHeight) - 0 - y0
								- changePix_Y(10,nHeight), PS);
			}

			marginLeft = marginLeft + x0 * 3 + changePix_X(10, nWidth);
		}

		// A winning hand shows winMj in the drawn-tile slot and returns, so HandMj is not drawn.
		if (game.players[PS].bhu) {
			DrawMj(antiCanvas, game.players[PS].winMj, changePix_X(800, nWidth) - x_interval + 0, y, PS);
			return;
		}
		if (game.players[PS].bHand) {
			DrawMj(antiCanvas, game.players[PS].HandMj, changePix_X(800, nWidth) - x_interval + 0, y, PS);
			// The drawn tile's enabled flag is the extra entry m_bEnabled[CardNum].
			if (game.players[PS].m_bEnabled[game.players[PS].CardNum] == false) {
				Utils.JoyDraw(antiCanvas, maskBitmap, changePix_X(800, nWidth) - x_interval + 0, y, null);
			}
		}
	}
    
    // 画一张正面的麻将
	public void DrawMj(Canvas antiCanvas, CharPair mj, int x, int y, int ps) {
		// Maps a tile to tileBitmaps by suit base (0, 9, 18, 27, and 34 for flowers) plus point -
		// 1; for example, suit 2, point 3 is index 20. A tile with both fields 0 draws index 1,
		// and any index outside 0..41 draws nothing. The ps argument does not affect which bitmap
		// is chosen.
		int index = 1;
		if (mj.second != 0 || mj.first != 0) {
			int base;
			switch (mj.second) {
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
				base = 0;
				break;
			}
			index = base + (mj.first - 1);
		}
		
	    if(index >= 0 && index < 42){
			Utils.JoyDraw(antiCanvas, tileBitmaps[index], x, y, null); 
	    }
	}
    
    public void DrawFlatPW(Canvas antiCanvas)
    {
        // Left seat, drawn top to bottom: melds from y 75, then the hand, then the winning or
        // drawn tile below. Each meld stacks three tiles y0 apart, puts a kong's fourth over the
        // middle 12 scaled px up, and advances by 3*y0 + 5.
        int py = changePix_Y(75, nHeight);
        int y0 = changePix_Y(23, nHeight);
        changePix_X(40, nWidth);
        changePix_Y(40, nHeight);
        int midPx = changePix_X(86, nWidth);
                  
        for (int k = 0; k < game.players[PW].gMjNum; k++)
        {
            DrawCCMj(antiCanvas, game.players[PW].gMj[k].TempMjs[0], midPx, py, PW);
            DrawCCMj(antiCanvas, game.players[PW].gMj[k].TempMjs[1], midPx, py + y0, PW);
            DrawCCMj(antiCanvas, game.players[PW].gMj[k].TempMjs[2], midPx, py + y0 * 2, PW);
            if (game.players[PW].gMj[k].KongCount == 4)
            {
                DrawCCMj(antiCanvas, game.players[PW].gMj[k].TempMjs[3], midPx, py + y0 - Utils.changePix_Y(12), PW);
            }
            py = py + y0 * 3 + Utils.changePix_Y(5);
        }
      
        int height;
        // During play the hand appears as backs stepped 15 scaled px apart; otherwise faces
        // stepped by y0 are shown.
        if (game.status == 1)
        {
        	for(int i = 0;i < game.players[PW].CardNum;i++)
        	{
        		Utils.JoyDraw(antiCanvas, sideBackBitmaps[PW], midPx, Utils.changePix_Y(15) * i + py, null);
        	}
        	height = game.players[PW].CardNum * Utils.changePix_Y(15);
        }        
        else                          
        {
        	int start = py + Utils.changePix_Y(5);
            for(int i = 0;i < game.players[PW].CardNum;i++)
            {
                DrawCCMj(antiCanvas, game.players[PW].Mj[i], midPx, start + i * y0, PW);
            }
            py = start + (game.players[PW].CardNum - 2) * y0;
            height = tileBitmapsLeft[0].getHeight();
        }
        // endY places the winning or drawn tile 5 scaled px past the hand's computed end.
        int endY = py + height + Utils.changePix_Y(5);
            
        if (game.players[PW].bhu)
        {    	        	
            DrawCCMj(antiCanvas, game.players[PW].winMj, midPx, endY + Utils.changePix_Y(5), PW);
            return;
        }
        if(game.players[PW].bHand)
        {        	
        	Utils.JoyDraw(antiCanvas, sideBackBitmaps[PW], midPx, endY, null);
        }
    }
    
    public void DrawFlatPN(Canvas antiCanvas)
    {
        // Top seat, drawn left to right from x 200 at y 70 (held in midPx). A winning tile comes
        // first and shifts everything right; otherwise a drawn tile's back goes just left of the
        // hand. Then come the hand, as backs during play or faces otherwise, and the melds, with a
        // kong's fourth raised 15 scaled px over the middle.
        int midPx = changePix_Y(70, nHeight);
        int x0 = changePix_X(32, nWidth);
        int x1 = changePix_X(32, nWidth);
        changePix_Y(48, nHeight);
        int c0 = changePix_X(200, nWidth);
        changePix_X(15, nWidth);
        changePix_Y(43, nHeight);

        if (game.players[PN].bhu)
        {        	
            DrawCCMj(antiCanvas, game.players[PN].winMj, c0, midPx, PN);
            c0 = c0 + x1 + Utils.changePix_X(10);
        }
        else if (game.players[PN].bHand)
        {        	
        	Utils.JoyDraw(antiCanvas, sideBackBitmaps[PN], c0 - x1 - Utils.changePix_X(3), midPx, null);
        }        
        // 先画手牌
        if (game.status == 1)
        {        
        	for(int i = 0;i < game.players[PN].CardNum;i++)
        	{
        		Utils.JoyDraw(antiCanvas, sideBackBitmaps[PN], sideBackBitmaps[PN].getWidth() * i + c0, midPx, null);
        	}
            c0 = c0 + sideBackBitmaps[PN].getWidth() * game.players[PN].CardNum + Utils.changePix_X(10);
        }
        else
        {
        	for(int i = 0;i < game.players[PN].CardNum;i++)
        	{
        		DrawCCMj(antiCanvas,game.players[PN].Mj[i], c0 + i * x0, midPx, PN);
        	}
            c0 = c0 + game.players[PN].CardNum * x0 + Utils.changePix_X(10);
        }
      
        for(int k = 0; k < game.players[PN].gMjNum; k++)
        {
            DrawCCMj(antiCanvas, game.players[PN].gMj[k].TempMjs[0], c0, midPx, PN);
            DrawCCMj(antiCanvas, game.players[PN].gMj[k].TempMjs[1], c0 + x0, midPx, PN);
            DrawCCMj(antiCanvas, game.players[PN].gMj[k].TempMjs[2], c0 + x0 * 2, midPx, PN);
            if (game.players[PN].gMj[k].KongCount == 4)
            {
                DrawCCMj(antiCanvas, game.players[PN].gMj[k].TempMjs[3], c0 + x0, midPx - Utils.changePix_Y(15), PN);
            }
            c0 = c0 + x0 * 3 + Utils.changePix_X(10);
        }
    }
    
    // 画东家的麻将
	public void DrawFlatPE(Canvas antiCanvas) {

		// Right seat, drawn top to bottom: the winning or drawn tile above the hand, then the
		// hand, then the melds below. At round end (status 2) the column starts at 682,60 instead
		// of 702,80.
		int pidestart;
		int pystart;
		if (game.status == 2) {
			pidestart = 682;
			pystart = 60;
		} else {
			pystart = 80;
			pidestart = 702;
		}

		int py = changePix_Y(pystart, nHeight);
		int y0 = changePix_Y(23, nHeight);
		changePix_Y(43, nHeight);
		changePix_Y(40, nHeight);
		int px = changePix_X(pidestart, nWidth);

		if (game.players[PE].bhu) {
			py += Utils.changePix_Y(20);
			// With a win, the column moves down 20 scaled px and winMj is drawn just above it.
			DrawCCMj(antiCanvas, game.players[PE].winMj, px, py - y0 - Utils.changePix_Y(5), PE);
		} else if (game.players[PE].bHand) {
			Utils.JoyDraw(antiCanvas, sideBackBitmaps[PE], px, py - Utils.changePix_Y(21), null);
		}

		int endY;
		int gap;
		// Backs are stepped 15 scaled px and followed by a 26 px gap before the melds; faces are
		// stepped by y0 and followed by 5 px.
		if (game.status == 1) {
			for (int i = 0; i < game.players[PE].CardNum; i++) {
				Utils.JoyDraw(antiCanvas, sideBackBitmaps[PE], px, Utils.changePix_Y(15) * i + py, null);
			}
			endY = py + (game.players[PE].CardNum - 1) * Utils.changePix_Y(15);
			gap = Utils.changePix_Y(26);
		} else {
			for (int i = 0; i < game.players[PE].CardNum; i++) {
				DrawCCMj(antiCanvas, game.players[PE].Mj[i], px, py + i * y0,
						PE);
			}
			endY = py + (game.players[PE].CardNum - 1) * y0 + Utils.changePix_Y(22);
			gap = Utils.changePix_Y(5);
		}
		int my = endY + gap;

		// During play the melds are shifted 27 units left of the column of backs.
		if (game.status == 1) {
			px -= changePix_X(27, nWidth);
		}

		for (int i = 0; i < game.players[PE].gMjNum; i++) {
			DrawCCMj(antiCanvas, game.players[PE].gMj[i].TempMjs[0], px,
					my, PE);

			DrawCCMj(antiCanvas, game.players[PE].gMj[i].TempMjs[1],
					px, my + y0, PE);

			DrawCCMj(antiCanvas, game.players[PE].gMj[i].TempMjs[2],
					px, my + y0 * 2, PE);

			if (game.players[PE].gMj[i].KongCount == 4) {
				DrawCCMj(antiCanvas, game.players[PE].gMj[i].TempMjs[3], px,
						my + y0 - Utils.changePix_Y(12), PE);

			}
			my = my + y0 * 3 + Utils.changePix_Y(5);
		}

	}
    
    /// <summary>
    /// 绘画各家的麻将
    /// </summary>
    public void DrawCCMj(Canvas antiCanvas, CharPair mj, int x, int y, int ps) {
        // Same index scheme as DrawMj, but limited to 0..33, so flower tiles (suit 4) are not
        // drawn here. PE draws from tileBitmapsLeft and PW from tileBitmapsRight.
        int index = 1;
        if (mj.second != 0 || mj.first != 0)
        {
            int base;
            switch (mj.second)
            {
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
                    base = 0;
                    break;
            }
            index = base + (mj.first - 1);
        }
        if (index >= 0 && index < 34)
        {
        	switch (ps)
            {
                case PS:                 	
                    Utils.JoyDraw(antiCanvas, tileBitmapsBottom[index], x, y, null);
                    break;
                case PE:
                    Utils.JoyDraw(antiCanvas, tileBitmapsLeft[index], x, y, null);
                    break;
                case PN:
                    Utils.JoyDraw(antiCanvas, tileBitmapsTop[index], x, y, null);
                    break;
                case PW:
                    Utils.JoyDraw(antiCanvas, tileBitmapsRight[index], x, y, null);
                    break;
            }
        }
    }
    
    // 画被裁剪的麻将
    public void DrawCCMjNull(Canvas antiCanvas, CharPair mj, int x, int y, int ps)
    {
        // Draws a small tile clipped to its own rectangle; for PS and PE the bottom 14 scaled px
        // are cut off. save and restore bracket the clip so it does not carry over to later
        // drawing on the same canvas.
        int index = 1;
        if (mj.second != 0 || mj.first != 0)
        {
            int base;
            switch (mj.second)
            {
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
                    base = 0;
                    break;
            }
            index = base + (mj.first - 1);
        }
        if (index >= 0 && index < 34)
        {
        	antiCanvas.save();
        	
        	switch (ps)
            {
                case PS:                	
                    antiCanvas.clipRect(x, y, tileBitmapsBottom[0].getWidth() + x, tileBitmapsBottom[0].getHeight() + y - changePix_Y(14));                    
                    Utils.JoyDraw(antiCanvas, tileBitmapsBottom[index], x, y, null);
                    break;
                case PE:                 	
                	antiCanvas.clipRect(x, y, tileBitmapsLeft[0].getWidth() + x, tileBitmapsLeft[0].getHeight() + y - changePix_Y(14));                    
                    Utils.JoyDraw(antiCanvas, tileBitmapsLeft[index], x, y, null);
                    break;
                case PN:     
                	antiCanvas.clipRect(x, y, tileBitmapsTop[0].getWidth() + x, tileBitmapsTop[0].getHeight() + y);                    
                    Utils.JoyDraw(antiCanvas, tileBitmapsTop[index], x, y, null);
                    break;
                case PW:          
                	antiCanvas.clipRect(x, y, tileBitmapsRight[0].getWidth() + x, tileBitmapsRight[0].getHeight() + y);                    
                    Utils.JoyDraw(antiCanvas, tileBitmapsRight[index], x, y, null);                    
                    break;
            }       
                             
            antiCanvas.restore();
        }      
    }
    
    // 画各家已出的麻将，每行比上一行少两张
    public void DrawFlatGived(Canvas antiCanvas)
    {
        // 画PS已打的牌
        int px = changePix_X(offsetX + 235 - 20, nWidth);
        // Lays out each seat's discards as a shrinking pyramid. PS and PN use rows of 11, 9, 7, 5,
        // 3 and 1; PW and PE use columns of 9, 7, 5, 3 and 1. After that each further tile starts
        // its own row. For PS and PN, rows begin at discards 11, 20, 27, 32 and 35, then at every
        // index from 36. rowPx remembers where the current row started, so the next row can step
        // in from it.
        int rowPx = changePix_X(offsetX + 235 - 20, nWidth);
        int py = changePix_Y(333, nHeight);
        int x0 = changePix_X(32, nWidth);
        int y0 = changePix_Y(48, nHeight);
        int rowEnd = 11;
        int rowLen = 11;

        for (int i = 0; i < game.players[PS].GivedMjNum; i++)
        {
            // A new row moves up by y0 minus 10 scaled px, less than y0, so rows overlap. It
            // starts one tile further right, keeping the shorter row centered. Once the row length
            // drops to 0 or below, px stays put and each tile sits straight above the last.
            if (i == rowEnd)
            {
                rowLen -= 2;
                if (rowLen <= 0)
                {
                    rowEnd++;
                }
                else
                {
                    rowEnd += rowLen;
                }
                // 下一行的偏移量
                py -= y0 - changePix_Y(10, nHeight);
                if (rowLen > 0)
                {
                    px = rowPx + x0;
                }
                rowPx = px;
            }
            else if (i != 0)
            {
                px += x0;
            }
            givedX[i] = px;
            givedY[i] = py;
        }

        // Drawn from last to first, so the earlier, lower rows paint over the rows above them.
        for (int i = game.players[PS].GivedMjNum - 1; i >= 0; i--)
        {
            DrawCCMj(antiCanvas, game.players[PS].GivedMj[i], givedX[i], givedY[i], PS);
        }

        // 画PN已打的牌
        py = changePix_Y(121, nHeight);
        px = changePix_X(offsetX + 500 + 40, nWidth);
        rowPx = changePix_X(offsetX + 500 + 40, nWidth);
        x0 = changePix_X(32, nWidth);
        y0 = changePix_Y(48, nHeight);
        rowEnd = 11;
        rowLen = 11;

        for (int i = 0; i < game.players[PN].GivedMjNum; i++)
        {
            if (i == rowEnd)
            {
                rowLen -= 2;
                if (rowLen <= 0)
                {
                    rowEnd++;
                }
                else
                {
                    rowEnd += rowLen;
                }
                // PN's rows move down, each starting one tile further left, and tiles within a row
                // run leftward. Forward drawing lets each lower row cover the one above. The start
                // keeps shifting left even after the row lengths run out.
                py += y0 - changePix_Y(10, nHeight);
                px = rowPx - x0;
                rowPx = px;
            }
            else if (i != 0)
            {
                px -= x0;
            }
            DrawCCMj(antiCanvas, game.players[PN].GivedMj[i], px, py, PN);
        }

        // 画PW已打的牌
        py = changePix_Y(offsetY + 100 - 20, nHeight);
        int rowPy = changePix_Y(offsetY + 100 - 20, nHeight);
        px = changePix_X(offsetX + 175 - 50, nWidth);
        changePix_X(offsetX + 175 - 50, nWidth);
        x0 = changePix_X(40, nWidth);
        y0 = changePix_Y(40, nHeight);
        rowEnd = 9;
        rowLen = 9;
        // PW uses vertical columns: tiles step down by y0 minus 17 scaled px, and each new column
        // moves right by x0 and starts one step lower than the last.
        for (int i = 0; i < game.players[PW].GivedMjNum; i++)
        {
            if (i == rowEnd)
            {
                rowLen -= 2;
                if (rowLen <= 0)
                {
                    rowEnd++;
                }
                else
                {
                    rowEnd += rowLen;
                }
                px += x0;
                py = rowPy + (y0 - changePix_Y(17, nHeight));
                rowPy = py;
            }
            else if (i != 0)
            {
                py += y0 - changePix_Y(17, nHeight);
            }
            DrawCCMj(antiCanvas, game.players[PW].GivedMj[i], px, py, PW);
        }

        // 画PE已打的牌
        px = changePix_X(offsetX + 570 + 50);
        // PE mirrors PW: columns run upward, and each new column moves left by one
        // tileBitmapsRight width; y0 still holds PW's value. Positions reuse givedX and givedY,
        // which the PS pass has finished with.
        changePix_X(offsetX + 570 + 50);
        py = changePix_Y(offsetY + 255 - 10 + 20);
        rowPy = changePix_Y(offsetY + 255 - 10 + 20);
        rowEnd = 9;
        rowLen = 9;
        for (int i = 0; i < game.players[PE].GivedMjNum; i++)
        {
            if (i == rowEnd)
            {
                rowLen -= 2;
                if (rowLen <= 0)
                {
                    rowEnd++;
                }
                else
                {
                    rowEnd += rowLen;
                }
                px -= tileBitmapsRight[0].getWidth();
                rowPy -= y0 - changePix_Y(17, nHeight);
                py = rowPy;
            }
            else if (i != 0)
            {
                py -= y0 - changePix_Y(17, nHeight);
            }
            givedX[i] = px;
            givedY[i] = py;
        }
        // Reverse order, so the earlier, lower tiles paint over later ones above them.
        for (int i = game.players[PE].GivedMjNum - 1; i >= 0; i--)
        {
            DrawCCMj(antiCanvas, game.players[PE].GivedMj[i], givedX[i], givedY[i], PE);
        }
    }   
    
    public void operatePlayCard(){
    	// When engine.loggedIn is false, discards the tile that ChooseMj last copied into
    	// PlayedMj. It sends the tile as point then suit, refreshes, then announces it with seat
    	// 0's sound set when sounds are on.
    	if(!engine.loggedIn)
	           {
	        	   char[] playmj = new char[10];
	                // 扔出手中的麻将
	                playmj[0] = game.players[PS].PlayedMj.first;
	                playmj[1] = game.players[PS].PlayedMj.second; 	                    
	                engine.hfplaymj(playmj);
					GetGameInfo();
					
					// Ids below 3 select the first clip set, as in playActionSounds.
					boolean isPlayMan = engine.randomIds[0] < 3;

					if(engine.initialized) {
						zhenrenyuyin(playmj[1],playmj[0],isPlayMan);
					}						
	            }
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {  
    	
        // On ACTION_DOWN the touch is first offered to the buttons; OnClick returns the index of
        // the button hit, or -1.
        if (event.getAction() == MotionEvent.ACTION_DOWN)
        {
        	mjDragging = false;
            int i = buttons.OnClick((int)event.getX(), (int)event.getY());
            // A touch that hits no button while the score panel is up hides the panel until
            // ACTION_UP.
            if (i == -1 && game.status == 2)
            {
                // 计分画面隐藏
                scoreVisible = false;
                return true;
            }
            else
            {            
                // Next-round button. If any seat's score is 0 or below, a dialog names those
                // players and no round starts. Otherwise status 2 starts another round with
                // hfnewplay, and any other status resets all scores to 1000 and calls hfnewgame.
                // Then ting flags, the dice latch and sounds are reset for the fresh snapshot.
                if (i == 5)	
                {
                    buttons.GetButton(5).Visibled = false;
                    String text = "";
                    boolean f = false;
                    // Seat 0 is named with a fixed word and the others by name, joined with a
                    // conjunction once f is set. For example, seats 1 and 3 at 0 give seat 1's
                    // name, the joiner, then seat 3's name.
                    for(int j = 0;j < 4;j++) {
                        if (game.players[j].score <= 0) {
                            if (j == 0) {
                            	text = "你";
                            } else if (f) {
                            	text = text + "和" + game.players[j].name;
                            } else {
                            	text = game.players[j].name;
                            }
                            f = true;
                        }
                    }

                    if (f == false) {
                        if(game.status == 2)
                        {
                        	context.getPackageName();
                        	engine.hfnewplay("com.raldebex.djmj".toCharArray());
                        }else
                        {
                            game.players[0].score=game.players[1].score=game.players[2].score=game.players[3].score=1000;
                            context.getPackageName();
                            engine.hfnewgame("com.raldebex.djmj".toCharArray());
                        } 
                    	for(int k = 0;k < 4;k++) {
                    		soundTingPlayed[k] = false;
                    	}
                    	
                        GetGameInfo();                        
                        seziAnimating = false;
                        playActionSounds();                     
                    }
                    else {
                        String msg = text + "的资金已经输完，游戏结束。";
                        // The dialog's confirm listener takes over from here; no new round is
                        // started in this branch.
                        new AlertDialog.Builder(context)
                        .setTitle(R.string.app_name)
                        .setMessage(msg)
                        .setPositiveButton("确定", new HfSaveDialogListener(this)).show();  
                    } 
                }
                else if (i == 0 || i == 1 || i == 2 || i == 3||i==6||i==7)
                {
                	
                	// Buttons 0, 1, 2, 3, 6 and 7 pass their own index as the action code, only
                	// when engine.loggedIn is false, followed by a refresh.
                	if(!engine.loggedIn)
                	{
	                	char[] choose = new char[10];
	                    choose[0] = (char)i;
	                    engine.hfchooseaction(choose);
						GetGameInfo();
                     }	
                }
                else if(i==11){
                	// Button 11 sends code 12, and buttons 12..15 send i - 4, that is 8..11; for
                	// example, button 13 sends 9.
                	if(!engine.loggedIn)
                	{
	                	char[] choose = new char[10];
	                	choose[0] = (char)12;
	                    engine.hfchooseaction(choose);
                        GetGameInfo();
                	}
                }else if(i>=12&&i<=15){
                	if(!engine.loggedIn)
                	{
	                	char[] choose = new char[10];
	                	choose[0] = (char)(i-4);
	                    engine.hfchooseaction(choose);
                        GetGameInfo();
                	}
                }
                else if (i == 8)	// 返回主菜单
                {
                	// Button 8 asks before leaving; the two listeners decide what each answer
                	// does.
                	new AlertDialog.Builder(context)
                    .setTitle("合肥麻将")                        
                    .setMessage("你要结束游戏返回主菜单吗?")
                    .setNegativeButton("取消", new HfNoOpDialogListener(this))
                    .setPositiveButton("确定", new HfSaveIfUnsavedListener(this)).show();     
                }else if(i==9){	    	
                    // Buttons 9 and 10 swap visibility and flip engine.initialized, which
                    // zhenrenyuyin and most sound paths check before playing.
                    buttons.GetButton(9).Visibled=false;
                    buttons.GetButton(10).Visibled=true;
                    engine.initialized = false;                   
                }else if(i==10){
                    buttons.GetButton(10).Visibled=false;
                    buttons.GetButton(9).Visibled=true;
                    engine.initialized = true;
                }
            }
            // Touch hit no button: either pick a tile for a pending chi or peng, or start a
            // discard.
            if (i < 0)
            {
                // 初步状态
                game.players[PS].SelectIndex = -1;
                // 有碰或吃时选牌
                if ((game.players[PS].canChi || game.players[PS].canPeng) && !game.players[PS].bting && game.status != 2)
                {
                	// The touched slot becomes SelectIndex, or -1 when it misses or is disabled,
                	// and is sent with the choice. Peng takes priority: it sends {1, 1, slot} and
                	// returns, and chi sends {6, 1, slot}. A slot of -1 cast to char reaches the
                	// engine as 65535.
                	game.players[PS].SelectIndex = GetChoose((int)event.getX(), (int)event.getY());
                    if (game.players[PS].SelectIndex < 0 || game.players[PS].SelectIndex > game.players[PS].CardNum || !game.players[PS].m_bEnabled[game.players[PS].SelectIndex])
                    {
                        // 默认值
                        game.players[PS].SelectIndex = -1;
                    }
                    Log.v("123", "game.Player[PS].SelectIndex=" + Integer.toString(game.players[PS].SelectIndex));
                                        
                    if(game.players[PS].canPeng){
                    	if(!engine.loggedIn){
                    		char[] choose = new char[10];
                    		choose[0] = 1;
                    		choose[1] = 1;
                    		choose[2] = (char)game.players[PS].SelectIndex;
                    		engine.hfchooseaction(choose);
                    		GetGameInfo();
                    	}
                    	return false;
                    }
                    if(game.players[PS].canChi){
                    	TLog.v("onTouchEvent", "m_bChi access");
                    	if(!engine.loggedIn){
                    		char[] choose = new char[10];
                    		choose[0] = 6;
                    		choose[1] = 1;
                    		choose[2] = (char)game.players[PS].SelectIndex;
                    		engine.hfchooseaction(choose);
                    		GetGameInfo();
                    	}
                    }                    
                    return false;
                }
                else
                {
                    // checkCanle is true when cancel is visible and enabled, ting is enabled, and
                    // peng, gang, hu and chi are all disabled. It sets cancelPending so ChooseMj
                    // accepts a tile in that state.
                    boolean checkCanle = false;                   
                    if(buttons.GetButton(3).Visibled && buttons.GetButton(3).Enabled && buttons.GetButton(7).Enabled
                    	&& !buttons.GetButton(0).Enabled  && !buttons.GetButton(1).Enabled && !buttons.GetButton(2).Enabled && !buttons.GetButton(6).Enabled)
                    {
                    	checkCanle = true;
                    }  
                    if (checkCanle)
                    {
                        cancelPending = true;
                    }

                    // A discard needs active play (status 1), the snapshot's bFlagMark and a drawn
                    // tile in hand.
                    if (game.status == 1 && game.bFlagMark && game.players[PS].bHand)
                    {
                        // 杠
                        if (buttons.GetButton(1).Visibled && gangButton.Enabled)
                        {
                            // While a gang is offered, no tile can be picked; the touch is
                            // consumed.
                            return true;
                        }
                        else if (ChooseMj((int)event.getX(), (int)event.getY()))
                        {
                            // A playable tile was hit: start a drag, unless engine.flagJ is set,
                            // in which case the tile is discarded at once with the same calls as
                            // operatePlayCard.
                            mjDragging = true;
                            game.players[PS].SelectIndex = GetChoose((int)event.getX(), (int)event.getY());
							 
							// 点击即出牌
							if (engine.flagJ) {
								mjDragging = false;
								char playmj[] = new char[10];
                                playmj[0] = game.players[PS].PlayedMj.first;
                                playmj[1] = game.players[PS].PlayedMj.second;
			
								engine.hfplaymj(playmj);
								GetGameInfo();

								boolean isPlayForMan = engine.randomIds[0] < 3;

								if (engine.initialized) {
									zhenrenyuyin(playmj[1], playmj[0],
											isPlayForMan);
								}

								return false;
							}
							
							return true;
                        }
                     }
                }             
            }
            else
            {                          	
            	// A button was hit and its handler has already run and refreshed. The local seat's
            	// current action and flags are voiced right away, using its character id to pick
            	// the clip set.
            	boolean isMan = false;
            	if(engine.randomIds[0] < 3) {
            		isMan = true;
            	}
            	
				if (game.players[PS].action == atchi
						&& engine.initialized) {
					if (isMan) {
						MelsaliaApplication.getInstance().hfsoundPool.play(113);
					} else {
						MelsaliaApplication.getInstance().hfsoundPool.play(72);
					}
				}
            	
            	if (game.players[PS].bting && !soundTingPlayed[PS]) {
            		soundTingPlayed[PS] = true;
            		if (isMan) {
            			MelsaliaApplication.getInstance().hfsoundPool.play(109);
            		} else {
            			MelsaliaApplication.getInstance().hfsoundPool.play(68);
            		}
            	}
            	
                if (game.players[PS].action == atpeng && engine.initialized) {
                	if(isMan) {
                		MelsaliaApplication.getInstance().hfsoundPool.play(108);
                		
                	} else {
                		MelsaliaApplication.getInstance().hfsoundPool.play(67);
                	}
                } 
                
                if (game.players[PS].action == atgang && engine.initialized) {
                	if(isMan) {
                		MelsaliaApplication.getInstance().hfsoundPool.play(110);
                	} else {
                		MelsaliaApplication.getInstance().hfsoundPool.play(69);
                	}
                }
                
				if (game.players[PS].action == athu && engine.initialized) {
					if (isMan) {
						MelsaliaApplication.getInstance().hfsoundPool.play(111);
					} else {
						MelsaliaApplication.getInstance().hfsoundPool.play(70);
					}
				}
            	
        	    // Flower clip whenever the local drawn tile's suit is BUHUA; this check does not
        	    // look at bHand.
        	    if (game.players[PS].HandMj.second == 4 && engine.initialized) {
					if(isMan) {
						MelsaliaApplication.getInstance().hfsoundPool.play(112);
					} else {
						MelsaliaApplication.getInstance().hfsoundPool.play(71);
					}						 
        	    }   
            }
        }
        else if (event.getAction() == MotionEvent.ACTION_MOVE)
        {
            // Dragging re-targets SelectIndex to the slot under the finger, or -1 when off the
            // hand.
            if (mjDragging)
            {
            	game.players[PS].SelectIndex = GetChoose((int)event.getX(), (int)event.getY());
            }
        }
        else if(event.getAction() == MotionEvent.ACTION_UP)
        {   
        	// Lifting the finger brings back the score panel a missed touch hid.
        	if (game.status == 2) {
				scoreVisible = true;
			}    	
            
            if (mjDragging)
            {
                mjDragging = false;                
                // The release discards whatever tile is under the finger now, not the one first
                // touched, because ChooseMj copies the tile at the release point into PlayedMj.
                if (ChooseMj((int) event.getX(), (int) event.getY())) {
					// 杠
					if (buttons.GetButton(1).Visibled && gangButton.Enabled) {
						return true;
					}
					if (!engine.loggedIn) {
						char playmj[] = new char[10];
						// 扔出手中的麻将
						playmj[0] = game.players[PS].PlayedMj.first;
						playmj[1] = game.players[PS].PlayedMj.second;

						engine.hfplaymj(playmj);
						GetGameInfo();
						TLog.e("iory","game.status:" + game.status);
						TLog.e("iory","game.status:" +game.bFlagMark);
						boolean isPlayForMan = engine.randomIds[0] < 3;

						if (engine.initialized) {
							zhenrenyuyin(playmj[1], playmj[0],
									isPlayForMan);
						}
					}
				}
			}
            mjDragging = false;
        }      
        // Branches that do not return earlier fall through to the base SurfaceView handling.
        return super.onTouchEvent(event);
    }

    // 播放报牌的真人语音
    public void zhenrenyuyin(int kind,int card,boolean isMan){
        // Sound ID = point + an offset that depends on suit and isMan, - 1; for example, WAN point
        // 5 with isMan gives 5 + 92 - 1 = 96. Flowers ignore the point and play one clip per set,
        // and unknown suits play nothing. Nothing plays while engine.initialized is false.
        if(!engine.initialized)  return;
        TLog.e("majiang", "soundmj.Type="+kind+",soundmj.Point="+card);
		switch (kind) {
		case WAN:
			if (isMan) {
				MelsaliaApplication.getInstance().hfsoundPool.play(card + 92 - 1);
			}
			else {
				MelsaliaApplication.getInstance().hfsoundPool.play(card + 51 - 1);
			}
			break;
		case TIAO:
			if (isMan) {
				MelsaliaApplication.getInstance().hfsoundPool.play(card + 83 - 1);
			}
			else {
				MelsaliaApplication.getInstance().hfsoundPool.play(card + 42 - 1);
			}
			break;
		case TONG:
			if (isMan) {
				MelsaliaApplication.getInstance().hfsoundPool.play(card + 74 - 1);
			}
			else {
				MelsaliaApplication.getInstance().hfsoundPool.play(card + 33 - 1);
			}
			break;
		case ZI:
			if (isMan) {
				MelsaliaApplication.getInstance().hfsoundPool.play(card + 101 - 1);
			}
			else {
				MelsaliaApplication.getInstance().hfsoundPool.play(card + 60 - 1);
			}
			break;
		case BUHUA:
			if (isMan) {
				MelsaliaApplication.getInstance().hfsoundPool.play(112);				
			}
			else {
				MelsaliaApplication.getInstance().hfsoundPool.play(71);					
			}
			break;
		default:
			break;
		}
	}
    
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height)
    {
    }
    @Override
    public void surfaceCreated(SurfaceHolder holder)
    {    
    	// A new draw thread and timer are made on every surface creation, matching
    	// surfaceDestroyed, which stops both. The timer task runs at once and then every 100 ms.
    	drawThread = new HfDrawThread(getHolder(), this);
        drawThread.setFlag(true);
        drawThread.start(); 

        gameTimer = new Timer();
		gameTimer.schedule(new HfTimerTask(this), 0L, 100L);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder)
    {
    	// The timer is stopped first, then the draw thread is told to stop and joined. An
    	// interrupt during the join is swallowed and the join is retried, so this returns only
    	// after the thread has ended.
    	gameTimer.cancel();
         
        boolean retry = true;
        drawThread.setFlag(false);
        
        while (retry)
        {
            try
            {
                drawThread.join();
                retry = false;
               
            } catch (InterruptedException e)
            {
            }
        }
    }
    
    public void destroyBitmap(){
    	// Recycles the buttons and the loaded bitmaps. A recycled bitmap cannot be drawn again, so
    	// this must run only after drawing has stopped. The array loops need InitBitmap to have
    	// created each array.
    	if(buttons != null){
    		buttons.destroy();
    	}
    	
    	if(table20Bitmap!=null){
    		table20Bitmap.recycle();
    	}
    	
    	if(huangzhuangBitmap!=null){
    		huangzhuangBitmap.recycle();
    	}
    	if(buhuaBitmap!=null){
    		buhuaBitmap.recycle();
    	}
    	if(dzmjBitmap!=null){
    		dzmjBitmap.recycle();
    	}
    	
    	if(maskBitmap!=null){
    	     maskBitmap.recycle();
    	}
    	if(tingBitmap!=null){
    	   tingBitmap.recycle();
    	}
    	if(caishenBitmap!=null){
       	   caishenBitmap.recycle();
    	}
    	if(zhuangBitmap!=null){
    	    zhuangBitmap.recycle();
    	}
    	if(scoreWinBitmap!=null){
    		scoreWinBitmap.recycle();
    	}
    	if(tableBitmap!=null){
	        tableBitmap.recycle();
    	}
    	for(int i=0;i<seziFaceBitmaps.length;i++){
    		if(seziFaceBitmaps[i]!=null){
    			seziFaceBitmaps[i].recycle();
    		}
    	}
    	for(int i=0;i<seziBitmaps.length;i++){
    		if(seziBitmaps[i]!=null){
    			seziBitmaps[i].recycle();
    		}
    	}
    	for(int i=0;i<tileBitmaps.length;i++){
    		if(tileBitmaps[i]!=null){
    			tileBitmaps[i].recycle();
    		}
    	}

    	for(int i=0;i<sideBackBitmaps.length;i++){
    		if(sideBackBitmaps[i]!=null){
    			sideBackBitmaps[i].recycle();
    		}
    	}
    	for(int i=0;i<actionBitmaps.length;i++){
    		if(actionBitmaps[i]!=null){
    			actionBitmaps[i].recycle();
    		}
    	}
    	for(int i=0;i<arrowBitmaps.length;i++){
    		if(arrowBitmaps[i]!=null){
    			arrowBitmaps[i].recycle();
    		}
    	}
    	for(int i=0;i<avatarBitmaps.length;i++){
    		if(avatarBitmaps[i]!=null){
    			avatarBitmaps[i].recycle();
    		}
    	}

    	for(int i=0;i<ccBitmaps.length;i++){
    		if(ccBitmaps[i]!=null){
    			ccBitmaps[i].recycle();
    		}
    	}
    	
        
    	for(int i=0;i<numberBitmaps.length;i++){
    		if(numberBitmaps[i]!=null){
    			numberBitmaps[i].recycle();
    		}
    	}
    	
    	for(int i=0;i<tileBitmapsTop.length;i++){
    		if(tileBitmapsTop[i]!=null){
    			tileBitmapsTop[i].recycle();
    		}
    	}
    	
    	for(int i=0;i<tileBitmapsBottom.length;i++){
    		if(tileBitmapsBottom[i]!=null){
    			tileBitmapsBottom[i].recycle();
    		}
    	}
    	for(int i=0;i<tileBitmapsLeft.length;i++){
    		if(tileBitmapsLeft[i]!=null){
    			tileBitmapsLeft[i].recycle();
    		}
    	}
    	for(int i=0;i<tileBitmapsRight.length;i++){
    		if(tileBitmapsRight[i]!=null){
    			tileBitmapsRight[i].recycle();
    		}
    	}
    }
    @Override
    protected void onDetachedFromWindow()
    {
    	// Teardown order: release the application's game sounds, detach this view from the engine,
    	// then free the bitmaps before the base class finishes.
    	TLog.e("GameView", "onDetachedFromWindow");
    	MelsaliaApplication.getInstance().destroyhfSound();
    	engine.releaseHfGameView();    	
    	destroyBitmap();
        super.onDetachedFromWindow();
    }
}
