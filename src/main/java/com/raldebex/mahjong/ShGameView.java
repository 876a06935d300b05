/*
 * Draws and runs a four-seat mahjong table on a SurfaceView. The rules and turn logic live in a
 * GameEngine, which this class reaches through calls that fill char and int buffers. GetGameInfo
 * parses the engine's flat gameInfoBuffer into the Game model and the button states. Every Draw
 * method reads only that model, so the table must be refreshed before a frame can show a new
 * state. A Timer created with the surface lets the engine advance through OnTimer, and touches
 * become button indexes or hand slots that are sent back as action codes before another refresh.
 * Layout coordinates are written against an 800x480 reference (1280x720 for the own hand) and
 * scaled to the real surface.
 */
package com.raldebex.mahjong;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.melsalia.utils.TLog;
import com.melsalia.utils.Utils;
import com.mahjong.nb.R;

import java.util.Timer;

/**
 * Holds the parsed Game, every decoded bitmap and the button set. Seat indexes follow PS, PE, PN
 * and PW: seat 0 is the local player along the bottom, 1 is drawn on the right, 2 at the top and 3
 * on the left.
 */
public class ShGameView extends SurfaceView implements
        SurfaceHolder.Callback {
    private Context context;

    /**
     * Drawing offset that centers a 480x320 layout on surfaces narrower than 800 px; it stays 0 on
     * larger screens.
     */
    public int nAllLeft = 0;
    public int nAllTop = 0;
    /**
     * Surface size in pixels, replaced by the engine's screen size in the constructor; the
     * changePix helpers scale reference coordinates against these two values.
     */
    public int nWidth = 480;
    public int	nHeight = 320;

    private ShDrawThread drawThread;

    /**
     * Snapshot of the table that GetGameInfo rebuilds; draw and touch code read only this, so it
     * lags the engine until the next refresh.
     */
    Game game;
    GameEngine engine;

    // 是否正在拖选手中的牌
    boolean cardSelecting=false;

    /**
     * Size of one own-hand tile face. InitBitmap overwrites these defaults with the first face
     * bitmap's size, and ChooseMj, GetChoose and DrawPSSelect step across the hand in these units.
     */
    public int mjwidth=45;
    public int mjheight=71;

    /**
     * Shared buffer that the engine fills in shgetgameinfo and shgetplayerid; GetGameInfo reads it
     * at fixed offsets, with the per-seat data starting at index 100.
     */
    char[] gameInfoBuffer;

    /**
     * Button slots are fixed by creation order in InitBitmap, and onTouchEvent and GetGameInfo
     * address them by index: 0 peng, 1 gang, 2 hu, 3 cancel, 4 chupai, 5 start, 6 chi, 7 ting, 8
     * exit prompt, 9 and 10 the two sound toggles, and 11 to 13 the three chi choices.
     */
    BitButtonArray buttons;
    BitButton pengButton;
    BitButton gangButton;
    BitButton huButton;
    BitButton cancelButton;
    BitButton chupaiButton;
    BitButton chiButton;
    BitButton tingButton;

    boolean onlyPengAllowed=false;

    // 操作按钮中只能选择"过"
    boolean onlyPassAllowed=false;

    // 操作按钮中除"过"外只能选择"杠"
    boolean onlyGangAllowed=false;

    /**
     * Created in surfaceCreated to run an ShGameTimerTask for this view every 100 ms, and
     * cancelled in surfaceDestroyed.
     */
    Timer timer;

    int lastTouchX = 0;
    int lastTouchY=0;
    int dragOffset = 0;

    // 打出的牌的绘制坐标
    int[] givedX;
    /**
     * Scratch positions for discards. DrawFlatGived computes every position first and then paints
     * in reverse; the own seat and the right-hand seat reuse these slots within one call.
     */
    int[] givedY;

    int cardSpacing = 10;

    int frameCounter = 0;

    Bitmap tableBitmap;//桌面图片
    Bitmap table12Bitmap;

    Bitmap tileBgBitmap;
    Bitmap[] tileFaceBitmaps;//手中麻将牌的正面
    Bitmap[] ccTileBitmaps;
    Bitmap[] sideHandBitmaps;//侧面手牌图
    Bitmap[] selfTileBitmaps;
    Bitmap[] westTileBitmaps;
    Bitmap[] northTileBitmaps;
    Bitmap[] eastTileBitmaps;
    Bitmap[] avatarBitmaps;
    Bitmap[] actionBitmaps;

    int lastActionSound = 0;

    Bitmap caiShenBitmap;//财神
    Bitmap reserveBitmap;
    Bitmap buhuaBitmap;   //补花
    Bitmap tingBitmap; //听
    Bitmap scoreWinBitmap;
    Bitmap drawnGameBitmap;
    Bitmap dzmjBitmap;
    Bitmap[] digitBitmaps;
    Bitmap[] arrowBitmaps;

    Bitmap netStartBitmap;
    Bitmap handCoverBitmap;//不能出的牌上的遮罩
    Bitmap laiziCoverBitmap;
    Bitmap zhuangBitmap;//庄家图片
    Bitmap[] seatWindBitmaps;
    Bitmap[] windBitmaps;
    Bitmap[] directionBitmaps;//碰杠牌的来源方向图标
    Bitmap[] kaiBaoBitmaps;//开宝的动画（5个）
    Bitmap[] diceBitmaps;//色子的六个点数图片
    Bitmap[] diceRollBitmaps;

    /**
     * Filled in InitBitmap; DrawFlatAction places each seat's action image at that seat's slot.
     */
    ShGameSlot[] slots;//四个位置动作图标的坐标

    int lastPlayer = 0;

    int nPlayingActionSound = 0;

    int lastDrawCount=0;

    int timerCount=0;

    int cardGap = 35;

    public boolean bDrawScore = true;

    /**
     * Lets DrawScore send message 21 to the engine handler only once per settlement; drawSezi sets
     * it back to true when the next dice roll starts.
     */
    boolean scoreMessagePending = true;

    /**
     * Marks that the dice sound and message 22 were already issued for the current dice phase
     * (state 3); it is cleared as soon as the state leaves 3.
     */
    private boolean seziStarted = false;

    /**
     * One flag per seat, so each seat's ting sound plays at most once per hand even though bting
     * stays set across refreshes. onTouchEvent clears all four when button 5 starts a new hand or
     * game.
     */
    private boolean[] tingSoundPlayed = new boolean[4];

    /**
     * Values of Player.action as parsed from the engine buffer. atchi has no action image, so
     * DrawFlatAction skips it.
     */
    public static final int atnothing=0;
    public static final int atpeng=1;
    public static final int atgang=2;
    public static final int athu=3;
    public static final int atdianpao=4;
    public static final int atchi=5;

    /**
     * Suit code for flower tiles in CharPair.second; a drawn tile with this suit triggers the
     * flower sound.
     */
    public static final int BUHUA = 4;

    /**
     * Seat indexes into game.players: 0 is the own seat at the bottom, 1 the right, 2 the top and
     * 3 the left. Melds record the seat they came from in the same codes.
     */
    public static final int PS=0,PN=2,PE=1,PW=3;

    public String[] RoleName;//角色的名称

    /**
     * Suit codes held in CharPair.second. The tile drawers turn them into the start of a 9-image
     * block: 0, 9, 18 or 27.
     */
    public static final int WAN=0,TIAO=1,TONG=2,ZI=3;

    /**
     * Reference-space offsets added before scaling in the wall and discard layouts.
     */
    public int baseTop = 50;
    public int baseLeft = 12;

    public String[] wuHanFanName;//武汉地区的番名

    /**
     * Indexed by fan flag number; DrawScore prints FanName[j] for each set flag j from 1 to 19.
     */
    public String[] FanName;//普通番的名字

    /**
     * The engine must be ready before construction, because its screen size, randomIds and
     * continuePlay flag are read here; the view registers itself with the engine first. Bitmaps
     * and buttons are then loaded and a new game is started in the engine. Finally either a saved
     * game is restored or the fresh state is read into game.
     */
    public ShGameView(Context context, GameEngine engine) {
        super(context);
        this.context = context;
        this.engine = engine;

        if (this.engine != null)
            this.engine.setShGameView(this);

        SurfaceHolder holder = getHolder();
        holder.addCallback(this);

        nWidth=engine.screenWidth;
        nHeight=engine.screenHeight;
        // 小屏幕时计算居中绘制的起点
        if (nWidth >= 800) {
            nAllLeft = 0;
            nAllTop = 0;
        } else {
            // Example: a 640x360 surface gives offsets (640-480)/2 = 80 and (360-320)/2 = 20. A
            // surface smaller than 480x320 would give negative offsets, which are clamped to 0
            // below.
            nAllLeft = (nWidth - 480) / 2;
            nAllTop = (nHeight - 320) / 2;
        }
        if (nAllTop < 0) {
            nAllTop = 0;
        }
        if (nAllLeft < 0) {
            nAllLeft = 0;
        }

        TLog.e("screeninfo"," nAlltop nallleft nheight nwidht:"+nAllTop+","+nAllLeft+","+nHeight+","+nWidth);
        // 初始化程序中的位图
        InitBitmap();

        // 初始化棋盘信息
        game=new Game();

        // 与引擎交换数据用的缓冲区
        gameInfoBuffer=new char[2000];

        // Scratch arrays sized for 52 discard positions.
        givedX=new int[52];
        givedY=new int[52];


        // Character names indexed by the engine's randomIds and shared in order with
        // avatarBitmaps. The same id, when below 3, also selects the voice set in the sound
        // methods.
        RoleName = new String[12];
        RoleName[0]="小玲";
        RoleName[1]="蓓蓓";
        RoleName[2]="蕾蕾";
        RoleName[3]="皓辰";
        RoleName[4]="安奕";
        RoleName[5]="大军";
        RoleName[6]="旻兒";
        RoleName[7]="王师傅";
        RoleName[8]="羡羡";
        RoleName[9]="婉卿";
        RoleName[10]="酷一博";
        RoleName[11]="壶哥";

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

        // Only indexes 0 to 14 are assigned; DrawScore looks entries up by fan flag number.
        FanName=new String[89];
        FanName[0]="风碰";
        FanName[1]="风一色";
        FanName[2]="清碰";
        FanName[3]="八花齐";
        FanName[4]="混碰";
        FanName[5]="清一色";
        FanName[6]="混一色";
        FanName[7]="碰碰胡";
        FanName[8]="大吊车";
        FanName[9]="杠开";
        FanName[10]="抢杠和";
        FanName[11]="开宝";
        FanName[12]="黄番";
        FanName[13]="花：";
        FanName[14]="勒子：";

        for(int i=0;i<4;i++)
            game.players[i].name=RoleName[engine.randomIds[i]];


        for(int i=0;i<4;i++) game.players[i].name=RoleName[engine.randomIds[i]];

        // Every seat starts with 88888 points. A restored game overwrites these in GetPlayerScore,
        // and button 5 resets them to the same value when it starts a fresh game.
        game.players[0].score=88888;
        game.players[1].score=88888;
        game.players[2].score=88888;
        game.players[3].score=88888;

        // 新开一局游戏
        this.engine.context.getPackageName();
        // A new game is always created in the engine first, even when a saved game is loaded over
        // it afterwards.
        this.engine.shnewgame("com.raldebex.djmj".toCharArray());


        // With continuePlay set, shhaverec returning 1 means a saved record exists. The record is
        // loaded, parsed and its scores read, and the saved character ids are copied into
        // randomIds so avatars and voices match. If no record exists, nothing is read here and
        // game keeps its initial values until a later refresh.
        if (engine.continuePlay)
        {
            int nrec=engine.shhaverec();
            if (nrec==1)
            {
                engine.shloadgame();
                GetGameInfo();
                GetPlayerScore();
                engine.shgetplayerid(gameInfoBuffer);
                for(int i=0;i<4;i++)
                    engine.randomIds[i]=gameInfoBuffer[i];
            }
        }
        else
        {
            // Fresh game: read the initial state now so the first frame already has data.
            GetGameInfo();
        }
    }

    // 引擎推进后播放各家的出牌和动作声音
    private void playActionSounds()
    {
        // Runs after OnTimer gets return code 3 and after a new hand starts. Seats are visited in
        // order, and each seat's current discard (bDrawPlay) is called out. After that the played
        // flag stays true for the later seats, so ting, chi, peng and gang sounds play only once
        // some seat up to this one has a discard showing. Hu and flower sounds ignore that flag.
        // Every direct play is gated on engine.initialized, the flag the sound buttons toggle.
        CharPair mj1 = new CharPair();
        boolean played = false;
        for (int i=0;i<4;i++)
        {
            // Character ids 0 to 2 use one recorded voice set and the others use the second set;
            // zhenrenyuyin and the direct play calls both choose by this.
            boolean isMan = this.engine.randomIds[i] < 3;
            Player pl=game.players[i];
            if (pl.bDrawPlay) {
                mj1.second = pl.PlayedMj.second;
                mj1.first = pl.PlayedMj.first;

                if(isMan) {
                    zhenrenyuyin(mj1.second, mj1.first, true);
                }else{
                    zhenrenyuyin(mj1.second, mj1.first, false);
                }
                played = true;
            }

            // tingSoundPlayed keeps this to one ting sound per seat per hand, even though bting
            // stays set across refreshes.
            if (pl.bting && !tingSoundPlayed[i] && this.engine.initialized && played)
            {
                tingSoundPlayed[i]=true;
                if(isMan){
                    MelsaliaApplication.getInstance().shsoundPool.play(109);
                }else{
                    MelsaliaApplication.getInstance().shsoundPool.play(68);
                }
            }

            if (pl.action==atchi && this.engine.initialized && played)
            {
                if(isMan){
                    MelsaliaApplication.getInstance().shsoundPool.play(113);
                }else{
                    MelsaliaApplication.getInstance().shsoundPool.play(72);
                }
            }

            if (pl.action==atpeng && this.engine.initialized && played)
            {
                if(isMan){
                    MelsaliaApplication.getInstance().shsoundPool.play(108);
                }else{
                    MelsaliaApplication.getInstance().shsoundPool.play(67);
                }
            }

            if (pl.action==atgang && this.engine.initialized && played)
            {
                if(isMan){
                    MelsaliaApplication.getInstance().shsoundPool.play(110);
                }else{
                    MelsaliaApplication.getInstance().shsoundPool.play(69);
                }
            }

            if ( (pl.bhu || pl.action==athu) && this.engine.initialized )
            {
                if(isMan){
                    MelsaliaApplication.getInstance().shsoundPool.play(111);
                }else{
                    MelsaliaApplication.getInstance().shsoundPool.play(70);
                }
            }

            if(pl.HandMj.second == 4){
                TLog.e("buhua",i+"抓到补花了");
            }

            // A drawn tile of suit 4 (BUHUA) plays the flower sound, using the same ids
            // zhenrenyuyin uses for suit 4.
            if (pl.bHand && pl.HandMj.second == 4 && this.engine.initialized )
            {
                if(isMan){
                    MelsaliaApplication.getInstance().shsoundPool.play(112);
                }else{
                    MelsaliaApplication.getInstance().shsoundPool.play(71);
                }
            }
        }
    }

    // 判断用户是否选中了自己手中的牌
    public boolean ChooseMj(int x,int y)
    {
        Utils.changePix_X(20);
        // The hand row is right-aligned: startx leaves room for CardNum tiles, a gap and the drawn
        // tile at the right edge. Example at 1280 px wide with 80 px tiles and 13 cards:
        // changePix_X(800) = 1280 and changePix_X(20) = 32, so startx = 1280 - 1040 - 80 - 32 =
        // 128. The hand then spans 128 to 1168 and the drawn tile 1200 to 1280.
        int startx = 0,starty = 0;
        if (nWidth >= 800) {
            startx=changePix_X(800)+0-mjwidth*game.players[0].CardNum-mjwidth-changePix_X(20);
            starty=changePix_Y(480)-mjheight-changePix_Y(10);
        } else {
            // Below 800 px the 480-wide layout is shifted by nAllLeft and anchored 10 px above the
            // bottom edge of the surface.
            startx=nAllLeft+480-mjwidth*game.players[0].CardNum-mjwidth-10;
            starty=nHeight-mjheight-10;
        }
        // 有操作按钮待选时，除只能过或杠的情况外不能出牌
        if (cancelButton.Visibled && !onlyPassAllowed && !onlyGangAllowed) return false;
        // canPlay comes from the engine buffer; while it is false no tile can be selected,
        // wherever the touch lands.
        if (!game.canPlay) return false;
        if (y<starty || y>starty+mjheight) return false;
        if (x<startx) return false;
        // With the example above, a touch at x = 300 gives idx = (300 - 128) / 80 = 2. The tile is
        // copied into PlayedMj before the enabled check, so PlayedMj changes even when false is
        // returned; onTouchEvent later sends PlayedMj to shplaymj.
        if (x<=startx+mjwidth*game.players[0].CardNum)
        {	int idx=(x-startx)/ mjwidth;
            CopyMj(game.players[0].PlayedMj,game.players[0].Mj[idx]);
            if (!game.players[0].m_bEnabled[idx]) return false;
            return true;
        }
        else
        if (game.players[0].bHand)
            if (nWidth >= 800) {
                // Touches right of the hand count only when a tile was drawn (bHand). That tile's
                // enabled flag lives at index CardNum, one past the hand.
                if (x>=changePix_X(800)-mjwidth+0 && x<=changePix_X(800)+0)
                {
                    CopyMj(game.players[0].PlayedMj,game.players[0].HandMj);
                    if (!game.players[0].m_bEnabled[game.players[0].CardNum]) return false;
                    return true;
                }
            } else {
                if (x>=nAllLeft+480-mjwidth+0 && x<=nAllLeft+480+0)
                {
                    CopyMj(game.players[0].PlayedMj,game.players[0].HandMj);
                    if (!game.players[0].m_bEnabled[game.players[0].CardNum]) return false;
                    return true;
                }
            }

        // A touch in the gap between the hand and the drawn tile, or past the hand when no tile
        // was drawn, falls through to false.
        return false;
    }

    /**
     * Copies suit and point by value, so later edits to the target leave the source tile
     * unchanged.
     */
    public void CopyMj(CharPair A,CharPair Mj)
    {
        A.first=Mj.first;
        A.second=Mj.second;
    }

    /**
     * Draws a small table tile, choosing the image set by the seat in nParam. The index is the
     * suit base plus point minus 1: TIAO 5 gives 9 + 4 = 13. A tile whose fields are both 0 maps
     * to index 1. The side sets hold 34 images, so any index of 34 or more draws nothing; this
     * includes suit-4 tiles with a point of 1 or more. A seat value outside the four codes also
     * draws nothing.
     */
    public void DrawCCMj(Canvas canvas,CharPair mj,int x,int y,int nParam)
    {
        boolean success=false;
        int nCC;
        if (mj.second!=0 || mj.first!=0) success=true;
        if ( success)
        {
            int k=0;
            if (mj.second==WAN) k=0;
            if (mj.second==TIAO) k=9;
            if (mj.second==TONG) k=18;
            if (mj.second==ZI) k=27;
            if (mj.second==BUHUA) k=34;

            nCC=k+(mj.first-1);
        }
        else
            nCC=1;


        if (! (nCC>=0 && nCC< 34)) return;

        switch (nParam)
        {
            case PS:
                Utils.JoyDraw(canvas, this.selfTileBitmaps[nCC], x, y, null);
                break;
            case PW:
                Utils.JoyDraw(canvas, this.westTileBitmaps[nCC], x, y, null);
                break;
            case PN: {
                Utils.JoyDraw(canvas, this.northTileBitmaps[nCC],  x, y, null);
            }
            break;
            case PE:
                Utils.JoyDraw(canvas, this.eastTileBitmaps[nCC], x, y, null);
                break;
        }
    }

    /**
     * Draws the wall from 72 entries, 18 stacks per side. A value of 2 draws two images offset by
     * 5 or 8 px, 1 draws one, and any other value leaves a gap. The top row reads entries 36 to 53
     * left to right, the bottom row 17 down to 0, the left side 35 down to 18 and the right side
     * 54 to 71. Horizontal rows are centered on the surface width.
     */
    public void DrawFlatCC(Canvas canvas,char[] gamebuffer)
    {
        int startx = (nWidth-ccTileBitmaps[0].getWidth()*18)/2;

        // 画上边
        for(int i=0;i<18;i++)
            if (gamebuffer[i+36]==2)
            {
                Utils.JoyDraw(canvas, this.ccTileBitmaps[0], startx + ccTileBitmaps[0].getWidth()*i, nAllTop+baseTop+62, null);
                Utils.JoyDraw(canvas, this.ccTileBitmaps[0], startx + ccTileBitmaps[0].getWidth()*i, nAllTop+baseTop+62-5, null);
            }
            else
            if (gamebuffer[i+36]==1)
            {
                Utils.JoyDraw(canvas, this.ccTileBitmaps[0], startx + ccTileBitmaps[0].getWidth()*i, nAllTop+baseTop+62, null);
            }
        // 画下边
        for(int i=0;i<18;i++)
            if (gamebuffer[17-i]==2)
            {
                Utils.JoyDraw(canvas, this.ccTileBitmaps[0], startx + ccTileBitmaps[0].getWidth()*i, nAllTop+baseTop+300, null);
                Utils.JoyDraw(canvas, this.ccTileBitmaps[0], startx + ccTileBitmaps[0].getWidth()*i, nAllTop+baseTop+300-5, null);
            }
            else
            if (gamebuffer[17-i]==1)
            {
                Utils.JoyDraw(canvas, this.ccTileBitmaps[0], startx + ccTileBitmaps[0].getWidth()*i, nAllTop+baseTop+300, null);
            }

        // 画左边
        int ystart = 50+nAllTop+baseTop;
        for(int i=0;i<18;i++)
            if (gamebuffer[35-i]==2)
            {
                Utils.JoyDraw(canvas, this.ccTileBitmaps[1], 142+nAllLeft, ystart + 15*i, null);
                Utils.JoyDraw(canvas, this.ccTileBitmaps[1], 142+nAllLeft, ystart + 15*i-8, null);
            }
            else
            if (gamebuffer[35-i]==1)
            {
                Utils.JoyDraw(canvas, this.ccTileBitmaps[1], 142+nAllLeft, ystart + 15*i, null);
            }

        // 画右边
        for(int i=0;i<18;i++)
            if (gamebuffer[i+54]==2)
            {
                Utils.JoyDraw(canvas, this.ccTileBitmaps[1], 620+nAllLeft, ystart + 15*i, null);
                Utils.JoyDraw(canvas, this.ccTileBitmaps[1], 620+nAllLeft, ystart + 15*i-8, null);
            }
            else
            if (gamebuffer[i+54]==1)
            {
                Utils.JoyDraw(canvas, this.ccTileBitmaps[1], 620+nAllLeft, ystart + 15*i, null);
            }
    }

    // 画对家（上方）的牌
    public void DrawFlatPN(Canvas canvas)
    {
        // Lays out the top seat left to right from reference x 200. The winning tile or the
        // drawn-tile back comes first, then the hand, then the melds, with 10 reference px between
        // groups. Sizes use the two-argument helpers, so they track nWidth and nHeight.
        int bottom=changePix_Y(70,nHeight);
        int cx=changePix_X(32,nWidth);
        int ch=changePix_X(32,nWidth);
        int ch2=changePix_Y(48,nHeight);

        int rdl=changePix_X(200,nWidth);
        int cbh=changePix_X(15,nWidth);

        int playedw=changePix_Y(43,nHeight);

        int i;
        int x;
        int y;


        x=rdl;
        y=bottom;

        if (game.players[2].bhu)
        {
            DrawCCMj(canvas, game.players[2].huMj,x,y,PN);
            x=x+ch+changePix_X(10,nWidth);
        }
        else
        if (game.players[2].bHand)
        {
            Utils.JoyDraw(canvas, this.sideHandBitmaps[2], x-ch-changePix_X(3,nWidth), y, null);
        }



        // During play (state 1) only backs are shown, each advancing by the back image's width. In
        // any other state the real tiles are revealed at a fixed 32-reference-px step.
        if (game.state==1)
        {
            for(i=0;i<game.players[2].CardNum;i++)
            {
                Bitmap bitmap = this.sideHandBitmaps[2];

                Utils.JoyDraw(canvas, bitmap, x, y, null);
                x=x+bitmap.getWidth();
            }
            x=x+changePix_X(10,nWidth);
        }
        else
        {
            for(i=0;i<game.players[2].CardNum;i++)
            {
                CharPair mj1=game.players[2].Mj[i];
                DrawCCMj(canvas, mj1,x+i*cx,y,PN);
            }
            x=x+game.players[2].CardNum*cx+changePix_X(10,nWidth);
        }

        // Each meld draws three tiles; gangType 4 adds the fourth tile raised 10 px over the
        // middle one. gMjFrom picks the direction marker drawn on the middle tile, and a meld
        // taken from this seat itself gets no marker.
        for (int ii=0;ii<game.players[2].gMjNum;ii++)
        {
            DrawCCMj(canvas, game.players[2].gMj[ii].pengMj[0],x,y,PN);
            int midx=x+cx;
            DrawCCMj(canvas, game.players[2].gMj[ii].pengMj[1],midx,y,PN);
            DrawCCMj(canvas, game.players[2].gMj[ii].pengMj[2],x+cx*2,y,PN);
            if (game.players[2].gMj[ii].gangType==4)
            {
                DrawCCMj(canvas, game.players[2].gMj[ii].pengMj[3],midx,y-changePix_Y(10,nHeight),PN);
            }

            if (game.players[2].gMjFrom[ii]==PS)
            {
                Utils.JoyDraw(canvas, this.directionBitmaps[1], midx, y, null);
            }
            else
            if (game.players[2].gMjFrom[ii]==PE)
            {
                Utils.JoyDraw(canvas, this.directionBitmaps[3], midx, y, null);
            }
            else
            if (game.players[2].gMjFrom[ii]==PW)
            {
                Utils.JoyDraw(canvas, this.directionBitmaps[2], midx, y, null);
            }
            x=x+cx*3+changePix_X(10,nWidth);
        }
    }

    // 画东家（右侧）的牌
    public void DrawFlatPE(Canvas canvas)
    {
        // The right seat is stacked downward. In settlement (state 2) the column starts 20
        // reference px higher and further left (y 60, x 682 against y 80, x 702), so the revealed
        // tiles fit.
        int bottom;
        int rgl;
        if (game.state==2)
        {
            bottom=60;
            rgl=682;
        }
        else
        {
            bottom=80;
            rgl=702;
        }



        bottom=changePix_Y(bottom,nHeight);

        int cx=changePix_Y(23,nHeight);
        int ch2=changePix_Y(43,nHeight);

        int rdl=changePix_X(rgl,nWidth);
        int cbh=changePix_Y(40,nHeight);

        int i;
        int x;
        int y;


        x=rdl;
        y=bottom;

        // A winning tile is drawn just above the column start; otherwise a drawn tile shows as a
        // back 21 reference px above it.
        if (game.players[1].bhu)
        {
            y=y+changePix_Y(20,nHeight);


            DrawCCMj(canvas, game.players[1].huMj,x,y-cx-changePix_Y(5,nHeight),PE);
        }
        else
        if (game.players[1].bHand)
        {
            Utils.JoyDraw(canvas, this.sideHandBitmaps[1], x, y-changePix_Y(21,nHeight), null);
        }



        // Backs step 15 reference px and face-up tiles step cx (23 scaled). Afterwards y points
        // past the last tile plus a gap, so the melds start below the hand.
        if (game.state==1)
        {
            for(i=0;i<game.players[1].CardNum;i++)
            {
                Utils.JoyDraw(canvas, this.sideHandBitmaps[1], x, y+i*changePix_Y(15,nHeight), null);
            }
            y=y+(game.players[1].CardNum-1)*changePix_Y(15,nHeight)+changePix_Y(26,nHeight);
        }
        else
        {
            y=y+changePix_Y(5,nHeight);
            for(i=0;i<game.players[1].CardNum;i++)
            {
                CharPair tmpmj=game.players[1].Mj[i];
                DrawCCMj(canvas, tmpmj,x, y+i*cx,PE);
            }
            y=y+(game.players[1].CardNum-1)*cx+cbh+changePix_Y(5,nHeight);
        }

        // While playing, the melds shift 27 reference px left of the column of backs.
        if (game.state==1)
        {
            x=x-changePix_X(27,nWidth);
        }

        // Melds run down the column three tiles each; gangType 4 adds the fourth tile slightly
        // raised, and gMjFrom picks the marker on the middle tile.
        for (int ii=0;ii<game.players[1].gMjNum;ii++)
        {
            DrawCCMj(canvas, game.players[1].gMj[ii].pengMj[0],x,y,PE);
            int midy=y+cx;
            DrawCCMj(canvas, game.players[1].gMj[ii].pengMj[1],x,midy,PE);
            DrawCCMj(canvas, game.players[1].gMj[ii].pengMj[2],x,y+cx*2,PE);


            if (game.players[1].gMj[ii].gangType==4)
            {
                DrawCCMj(canvas, game.players[1].gMj[ii].pengMj[3],x,midy-changePix_Y(5,nHeight),PE);
            }

            if (game.players[1].gMjFrom[ii]==PN)
            {
                Utils.JoyDraw(canvas, this.directionBitmaps[0], x, midy, null);
            }
            else
            if (game.players[1].gMjFrom[ii]==PS)
            {
                Utils.JoyDraw(canvas, this.directionBitmaps[1], x, midy, null);
            }
            else
            if (game.players[1].gMjFrom[ii]==PW)
            {
                Utils.JoyDraw(canvas, this.directionBitmaps[2], x, midy, null);
            }
            y=y+cx*3+changePix_Y(5,nHeight);
        }
    }

    // 绘制四家的头像、名字和分数
    public void DrawFlatAvatar(Canvas canvas)
    {
        // Skipped entirely while engine.loggedIn is set. Otherwise each seat i gets its avatar and
        // name from randomIds[i] and its score through DrawNum. Seat 0 is placed at the lower
        // left, 1 at the right, 2 at the top and 3 at the left edge.
        if (engine.loggedIn) return;

        int westx=changePix_X(0,nWidth);
        int westy=changePix_Y(329,nHeight);

        int eastx=changePix_X(750,nWidth);
        int easty=changePix_Y(150,nHeight);

        int northx=changePix_X(550,nWidth);
        int northy=changePix_Y(0,nHeight);

        int southx=changePix_X(0,nWidth);
        int southy=changePix_Y(150,nHeight);


        int wnamex=changePix_X(55,nWidth);
        int wnamey=changePix_Y(339,nHeight);

        int enamex=changePix_X(725,nWidth);
        int enamey=changePix_Y(210,nHeight);

        int nnamex=changePix_X(600,nWidth);
        int nnamey=changePix_Y(0,nHeight);

        int snamex=changePix_X(0,nWidth);
        int snamey=changePix_Y(210,nHeight);

        int wscorex=changePix_X(55,nWidth);
        int wscorey = changePix_Y(364,nHeight);

        int escorex=changePix_X(725,nWidth);
        int escorey=changePix_Y(235,nHeight);

        int nscorex=changePix_X(600,nWidth);
        int nscorey=changePix_Y(25,nHeight);

        int sscorex=changePix_X(0,nWidth);
        int sscorey=changePix_Y(235,nHeight);


        Utils.JoyDraw(canvas, this.avatarBitmaps[engine.randomIds[0]], westx, westy, null);
        Utils.JoyDraw(canvas, this.avatarBitmaps[engine.randomIds[1]], eastx, easty, null);
        Utils.JoyDraw(canvas, this.avatarBitmaps[engine.randomIds[2]], northx, northy, null);
        Utils.JoyDraw(canvas, this.avatarBitmaps[engine.randomIds[3]], southx, southy, null);

        Paint paint = new Paint();
        paint.setColor(Color.WHITE);

        paint.setTextSize(Utils.changePix_Y(22));
        paint.setAntiAlias(true);



        canvas.drawText(RoleName[engine.randomIds[0]], wnamex, wnamey+ Utils.changePix_Y(20), paint);
        canvas.drawText(RoleName[engine.randomIds[1]], enamex, enamey+Utils.changePix_Y(20), paint);
        canvas.drawText(RoleName[engine.randomIds[2]], nnamex, nnamey+Utils.changePix_Y(20), paint);
        canvas.drawText(RoleName[engine.randomIds[3]], snamex, snamey+Utils.changePix_Y(20), paint);

        DrawNum(canvas, game.players[0].score, wscorex, wscorey);
        DrawNum(canvas, game.players[1].score, escorex, escorey);
        DrawNum(canvas, game.players[2].score, nscorex, nscorey);
        DrawNum(canvas, game.players[3].score, sscorex, sscorey);
    }

    // 画各家打出的牌
    public void DrawFlatGived(Canvas canvas)
    {

        // Discards are laid in rows that shrink by two: note is the index where the next row
        // starts and step is that row's length. Starting from note = step = 11, rows begin at 11,
        // 20, 27, 32, 35 and 36, giving rows of 11, 9, 7, 5, 3 and 1. From then on step is not
        // positive and every further tile opens its own row. The side seats start from 9, giving
        // 9, 7, 5, 3 and 1.
        int xleft=baseLeft+235-20;
        int ybottom;

        int removedleft;
        int note,step,removeright;
        int i;
        int x;
        int y;
        int ch2;
        int ch0;

        // 画自己
        y=changePix_Y(333,nHeight);
        x=changePix_X(xleft,nWidth);
        removeright=changePix_X(xleft,nWidth);
        ch0=changePix_X(32,nWidth);
        ch2=changePix_Y(48,nHeight);
        note=11;
        step=11;


        for(i=0;i<game.players[0].GivedMjNum;i++)
        {

            // Each new row rises by 48 - 10 scaled px. While rows still shrink, a row starts one
            // tile right of the previous row's start, which centers the shorter row. Once step is
            // not positive, x stays put and later tiles stack straight up.
            if (note==i)
            {
                step-=2;
                if (step<=0)
                    note++;
                else
                    note+=step;

                y-=ch2-changePix_Y(10,nHeight);
                if (step>0)
                    x=removeright+ch0;
                removeright=x;
            }
            else
                if (i!=0)
                    x+=ch0;

            givedX[i]=x;
            givedY[i]=y;
        }

        // Painted from last to first, so the lower, earlier rows are drawn over the higher rows
        // they overlap.
        for(i=game.players[0].GivedMjNum-1;i>=0;i--)
        {
            x=givedX[i];
            y=givedY[i];
            DrawCCMj(canvas, game.players[0].GivedMj[i],x,y,PS);
        }

        //画对面
        xleft=baseLeft;
        // The top seat mirrors this layout: rows move down the screen and each new row starts one
        // tile further left than the previous one. Tiles are painted in index order.
        y=changePix_Y(124,nHeight);
        x=changePix_X(xleft+500+40,nWidth);
        removeright=changePix_X(xleft+500+40,nWidth);


        ch0=changePix_X(32,nWidth);
        ch2=changePix_Y(48,nHeight);
        note=11;
        step=11;
        for(i=0;i<game.players[2].GivedMjNum;i++)
        {
            if (note==i)
            {
                step-=2;
                if (step<=0)
                    note++;
                else
                    note+=step;

                y+=ch2-changePix_Y(10,nHeight);

                x=removeright-ch0;
                removeright=x;
            }
            else
                if (i!=0)
                    x-=ch0;

            DrawCCMj(canvas, game.players[2].GivedMj[i],x,y,PN);
        }



        //画左边
        xleft=baseLeft;
        // The left seat runs in columns down the table. Each new column moves one tile width right
        // and starts one step lower than the previous column's start. Within a column, tiles
        // overlap by stepping 40 - 17 scaled px.
        ybottom=changePix_Y(baseTop+100-20,nHeight);
        y=ybottom;

        x=changePix_X(xleft+175-50,nWidth);
        removedleft=changePix_X(xleft+175-50,nWidth);

        ch0=changePix_X(40,nWidth);
        ch2=changePix_Y(40,nHeight);
        note=9;
        step=9;
        for(i=0;i<game.players[3].GivedMjNum;i++)
        {

            if (note==i)
            {
                step-=2;
                if (step<=0)
                    note++;
                else
                    note+=step;

                x+=ch0;
                y=ybottom+(ch2-changePix_Y(17,nHeight));
                ybottom=y;
            }
            else
            if (i!=0)y+=ch2-changePix_Y(17,nHeight);

            DrawCCMj(canvas, game.players[3].GivedMj[i],x,y,PW);
        }

        //画右边
        xleft=baseLeft;
        // The right seat mirrors the left one, moving up and left. It reuses ch2 from the
        // left-seat block and is painted in reverse from the shared givedX and givedY slots.
        x=changePix_X(xleft+570+50);
        removedleft=changePix_X(xleft+570+50);

        ybottom=changePix_Y(baseTop+255-10+20);
        y=ybottom;

        note=9;
        step=9;


        for(i=0;i<game.players[1].GivedMjNum;i++)
        {
            if (note==i)
            {
                step-=2;
                if (step<=0)
                    note++;
                else
                    note+=step;

                x-=westTileBitmaps[0].getWidth();
                ybottom-=ch2-changePix_Y(17,nHeight);
                y=ybottom;
            }
            else
            if (i!=0) y-=ch2-changePix_Y(17,nHeight);



            givedX[i]=x;
            givedY[i]=y;
        }

        for(i=game.players[1].GivedMjNum-1;i>=0;i--)
        {
            x=givedX[i];
            y=givedY[i];
            DrawCCMj(canvas, game.players[1].GivedMj[i],x,y,PE);
        }

    }

    // 画各家当前打出的牌
    public void DrawPlayCurrMj(Canvas canvas)
    {
        // Each seat whose bDrawPlay is set shows its current discard as a large face at a fixed
        // spot, chosen by the switch on the seat index: seat 0 near the bottom middle, 1 on the
        // right, 2 at the top and 3 on the left.
        int xfrom,yfrom;

        int xleft,xup,xright,xdown;
        int yleft,yup,yright,ydown;

        xleft=changePix_X(370,nWidth);
        yleft=changePix_Y(280,nHeight);

        xup=changePix_X(615,nWidth);
        yup=changePix_Y(150,nHeight);

        xright=changePix_X(370,nWidth);
        yright=changePix_Y(88,nHeight);

        xdown=changePix_X(130,nWidth);
        ydown=changePix_Y(150,nHeight);

        for (int i=0;i<4;i++)
        {
            if (game.players[i].bDrawPlay)
            {
                xfrom=0; yfrom=0;

                switch (i)
                {
                    case 0:
                        xfrom=xleft; yfrom=yleft;
                        break;
                    case 1:
                        xfrom=xup; yfrom=yup;
                        break;
                    case 2:
                        xfrom=xright; yfrom=yright;
                        break;
                    case 3:
                        xfrom=xdown; yfrom=ydown;
                        break;
                }


                DrawMj(canvas, game.players[i].PlayedMj,xfrom,yfrom,0);
            }
        }
    }

    // 画动作
    public void DrawFlatAction(Canvas canvas)
    {
        // Peng, gang, hu and dianpao (codes 1 to 4) map to actionBitmaps 0 to 3, drawn at the
        // seat's slot. Any other action, chi included, draws nothing.
        float x=0,y=0;
        for (int i=0;i<4;i++)
        {
            Bitmap drawbm;


            if (game.players[i].action==atpeng)
            {
                drawbm=actionBitmaps[0];
                x=slots[i].x;
                y=slots[i].y;
            }
            else
            if (game.players[i].action==atgang)
            {
                drawbm=actionBitmaps[1];
                x=slots[i].x;
                y=slots[i].y;
            }
            else
            if (game.players[i].action==athu)
            {
                drawbm=actionBitmaps[2];
                x=slots[i].x;
                y=slots[i].y;
            }
            else
            if (game.players[i].action==atdianpao)
            {
                drawbm=actionBitmaps[3];
                x=slots[i].x;
                y=slots[i].y;
            }
            else
                continue;


            Utils.JoyDraw(canvas, drawbm,x,y,null);
        }
    }

    // 画自己手中的牌
    public void DrawFlatPS(Canvas canvas)
    {
        // The own hand is laid out in 1280x720 reference space and scaled by nWidth/1280 and
        // nHeight/720. Disabled tiles (m_bEnabled false) get handCoverBitmap drawn on top.
        int i;
        int x;

        // startx right-aligns CardNum tiles 89 wide, plus a drawn-tile slot and a 34 px margin.
        // Example: 10 cards give 1280 - 890 - 89 - 34 = 267, and 13 cards give 0.
        int startx=1280-game.players[0].CardNum*89-89-34;
        int ybottom=changePix_Y_1280(592,nHeight);

        int cx=changePix_X_1280(89,nWidth);
        int ch=changePix_Y_1280(128,nHeight);

        x=changePix_X_1280(startx,nWidth);

        int cx2=changePix_X(32,nWidth);
        int ch2=changePix_Y(48,nHeight);
        for(i=0;i<game.players[0].CardNum;i++)
        {
            CharPair mj=game.players[0].Mj[i];
            DrawMj(canvas, mj,x+i*cx,ybottom,0);

            if (!game.players[0].m_bEnabled[i])
            {
                //画一个遮的牌
                Utils.JoyDraw(canvas, this.handCoverBitmap, x+i*cx, ybottom, null);
            }
        }

        // Melds sit along the bottom-left edge in 800x480 space, one meld width plus 10 px apart,
        // 48 scaled px above the bottom.
        int pengx=0;

        for (int ii=0;ii<game.players[0].gMjNum;ii++)
        {
            DrawCCMj(canvas, game.players[0].gMj[ii].pengMj[0],pengx,changePix_Y(480,nHeight)-0-ch2,PS);
            DrawCCMj(canvas, game.players[0].gMj[ii].pengMj[1],pengx+selfTileBitmaps[0].getWidth(),changePix_Y(480,nHeight)-0-ch2,PS);
            DrawCCMj(canvas, game.players[0].gMj[ii].pengMj[2],pengx+selfTileBitmaps[0].getWidth()*2,changePix_Y(480,nHeight)-0-ch2,PS);

            if (game.players[0].gMj[ii].gangType==4)
                    DrawCCMj(canvas, game.players[0].gMj[ii].pengMj[3],pengx+selfTileBitmaps[0].getWidth(),changePix_Y(480,nHeight)-0-ch2-changePix_Y(10,nHeight),PS);

            if (game.players[0].gMjFrom[ii]==PN)
            {
                Utils.JoyDraw(canvas, this.directionBitmaps[0],selfTileBitmaps[0].getWidth()+pengx,changePix_Y(480,nHeight)-0-ch2,null);
            }
            else
            if (game.players[0].gMjFrom[ii]==PE)
            {
                Bitmap b = directionBitmaps[3];
                Utils.JoyDraw(canvas, b, selfTileBitmaps[0].getWidth() + pengx, changePix_Y(480,nHeight)-0-ch2, null);
            }
            else
                if (game.players[0].gMjFrom[ii]==PW)
                {
                    Bitmap b = directionBitmaps[2];
                    Utils.JoyDraw(canvas, b, selfTileBitmaps[0].getWidth() + pengx,changePix_Y(480,nHeight)-0-ch2,null);
                }


            pengx=pengx+cx2*3+changePix_X(10,nWidth);
        }

        // The drawn tile sits one tile width from the right edge and is hidden once this seat has
        // won; its enabled flag is at index CardNum.
        if (!game.players[0].bhu && game.players[0].bHand)
        {
            DrawMj(canvas, game.players[0].HandMj,changePix_X(800,nWidth)-cx+0,ybottom,0);
            if (!game.players[0].m_bEnabled[game.players[0].CardNum])
            {
                Utils.JoyDraw(canvas, this.handCoverBitmap,changePix_X(800,nWidth)-cx+0,ybottom,null);
            }
        }



    }

    // 画手中的牌（正面大图）
    public void DrawMj(Canvas canvas,CharPair mj ,int x,int y,int nParam)
    {
        // The full-size face lookup uses the same index rule as DrawCCMj but accepts 0 to 41.
        // Suit-4 tiles with points 1 to 8 therefore map to 34 to 41 and are drawn. The seat
        // parameter is not used.
        boolean success=false;
        int nCC;
        if (mj.second!=0 || mj.first!=0) success=true;
        if (success)
        {
            int k=0;
            if (mj.second==WAN) k=0;
            if (mj.second==TIAO) k=9;
            if (mj.second==TONG) k=18;
            if (mj.second==ZI) k=27;
            if (mj.second==BUHUA) k=34;

            nCC=k+(mj.first-1);
        }
        else
            nCC=1;

        if (nCC< 0 || nCC>= 42) return;

        Utils.JoyDraw(canvas, tileFaceBitmaps[nCC], x, y, null);

    }

    // 画西家（左侧）的牌
    public void DrawFlatPW(Canvas canvas)
    {
        // The left seat is drawn top to bottom. Melds come first from reference y 75, then the
        // hand (backs step 15, faces 23 scaled), then the winning tile or the drawn-tile back at
        // the end of the column.
        int i,x,y;
        int ybottom=changePix_Y(75,nHeight);
        int ch2=changePix_Y(23,nHeight);
        int cx2=changePix_X(40,nWidth);
        int cx0=changePix_Y(40,nHeight);

        int xleft=changePix_X(92,nWidth);

        x=xleft;
        y=ybottom;
        for (int nid=0;nid<game.players[3].gMjNum;nid++)
        {
            DrawCCMj(canvas, game.players[3].gMj[nid].pengMj[0],x,y,PW);
            int midy=y+ch2;
            DrawCCMj(canvas, game.players[3].gMj[nid].pengMj[1],x,midy,PW);
            DrawCCMj(canvas, game.players[3].gMj[nid].pengMj[2],x,y+ch2*2,PW);

            if (game.players[3].gMj[nid].gangType==4)
                DrawCCMj(canvas, game.players[3].gMj[nid].pengMj[3],x,midy-changePix_Y(10,nHeight),PW);

            if (game.players[3].gMjFrom[nid]==PN)
                Utils.JoyDraw(canvas, this.directionBitmaps[0],x,midy,null);
            else
            if (game.players[3].gMjFrom[nid]==PS)
                Utils.JoyDraw(canvas, this.directionBitmaps[1],x,midy,null);
            else
            if (game.players[3].gMjFrom[nid]==PE)
                Utils.JoyDraw(canvas, this.directionBitmaps[3],x,midy,null);

            y=y+ch2*3+changePix_Y(5,nHeight);
        }

        if (game.state==1)
        {

            for(i=0;i<game.players[3].CardNum;i++)
            {
                Bitmap b = this.sideHandBitmaps[3];
                Utils.JoyDraw(canvas, b, x, y, null);
                y+=changePix_Y(15,nHeight);
            }
            y+=changePix_Y(5,nHeight);
        }
        else
        {
            y+=changePix_Y(5,nHeight);
            for(i=0;i<game.players[3].CardNum;i++)
            {
                CharPair tmpmj=game.players[3].Mj[i];
                DrawCCMj(canvas, tmpmj,x,y+i*ch2,PW);
            }
            y=y+(game.players[3].CardNum-1)*ch2+cx0;
        }

        if (game.players[3].bhu)
        {
            y=y+changePix_Y(3,nHeight);
            DrawCCMj(canvas, game.players[3].huMj,x,y,PW);
        }
        else
            if (game.players[3].bHand)
            {
                Utils.JoyDraw(canvas, this.sideHandBitmaps[3],x,y,null);
            }
    }

    // 画打牌的选择
    public void DrawPSSelect(Canvas canvas)
    {
        // While a tile is being dragged, the tile at SelectIndex is drawn again one tile height
        // above its slot as a lifted copy; SelectIndex equal to CardNum means the drawn tile.
        // After a win the row starts one tile plus the gap further right, because no drawn-tile
        // slot is kept.
        if (nWidth >= 800) {
            int startx=changePix_X(800)-mjwidth*game.players[0].CardNum-mjwidth-changePix_X(20);
            if (game.players[0].bhu)
                startx = nAllLeft+(changePix_X(800)-mjwidth*game.players[0].CardNum);

            int starty=changePix_Y(480)-mjheight+0;

            for(int i=0;i<game.players[0].CardNum;i++)
            {
                if (cardSelecting && game.players[0].SelectIndex == i){
                    DrawMj(canvas,game.players[0].Mj[i],startx+mjwidth*i,starty-mjheight,0);
                }
            }

            if(game.players[0].bHand &&cardSelecting && game.players[0].SelectIndex == game.players[0].CardNum)
                DrawMj(canvas, game.players[0].HandMj,changePix_X(800)-mjwidth+0,starty-mjheight,0);
        } else {
            // The narrow-screen branch applies the same rules inside the centered 480x320 layout.
            int startx = nAllLeft+480-mjwidth*game.players[0].CardNum-mjwidth-10;
            if (game.players[0].bhu)
                startx = nAllLeft+(480-mjwidth*game.players[0].CardNum);

            int starty = nAllTop+(320-mjheight);
            for(int i=0;i<game.players[0].CardNum;i++)
            {
                if (cardSelecting && game.players[0].SelectIndex == i){
                    DrawMj(canvas,game.players[0].Mj[i],startx+mjwidth*i,starty-mjheight,0);
                }
            }

            if(game.players[0].bHand &&cardSelecting && game.players[0].SelectIndex == game.players[0].CardNum)
                DrawMj(canvas, game.players[0].HandMj,nAllLeft+(480-mjwidth),starty-mjheight,0);
        }

    }

    // 画玩家的分数，得分，得到番
    public void DrawScore(Canvas canvas)
    {
        // 只在结算状态且需要显示结果时画
        if (game.state!=2 || !bDrawScore) return;

        // Reaching this line means settlement is showing, so the start button (5) is revealed for
        // the next hand. GetGameInfo hides it again each time it reads state 2.
        buttons.GetButton(5).Visibled = true;

        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setTextSize(changePix_Y(24));
        paint.setAntiAlias(true);
        paint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));

        // The winner is the highest-numbered seat with bhu set. With no winner, only the
        // drawn-game image is shown.
        int winer=-1;
        for (int i=0;i<4;i++)
            if ( game.players[i].bhu)
                winer=i;

        if (winer==-1)
        {
            Utils.JoyDraw(canvas, this.drawnGameBitmap, nAllLeft+0, Utils.changePix_Y(190), null);
            return;
        }
        Utils.JoyDraw(canvas, this.scoreWinBitmap,0,0,null);
        paint.setColor(Color.WHITE);
        int x,y=0;

        // 每家一行
        for (int i=0;i<4;i++)
        {
            // Rows for seats 0 to 3 sit at reference y 216, 262, 310 and 354, moved 20 down for
            // the text baseline. The dealer's row gets the zhuang marker 30 above that baseline.
            x=0; y=0;

            switch (i)
            {
                case 0:
                    y=changePix_Y(216,nHeight)+0;
                    break;
                case 1:
                    y=changePix_Y(262,nHeight)+0;
                    break;
                case 2:
                    y=changePix_Y(310,nHeight)+0;
                    break;
                case 3:
                    y=changePix_Y(354,nHeight)+0;
                    break;
            }

            y=y+changePix_Y(20,nHeight);


            if (i==game.zhuang)
            {
                int ux,uy;
                ux=changePix_X(80,nWidth)+0;
                uy=y-changePix_Y(30,nHeight);
                Utils.JoyDraw(canvas, this.zhuangBitmap,ux,uy,null);
            }

            // Seat 0 is labelled 我 and the other seats by character name; currscore goes in a
            // second column at reference x 320.
            int tmpx=0;

            String buffer="";

            if (i == 0){
                buffer = "我";
                tmpx=changePix_X(120,nWidth);
            }else {
                buffer = RoleName[engine.randomIds[i]];
                tmpx=changePix_X(120);
            }

            canvas.drawText(buffer, x+tmpx, y, paint);
            buffer = Integer.toString(game.players[i].currscore);

            canvas.drawText(buffer,x+changePix_X(320),y,paint);

            // 如果是胡牌的玩家,则把番写在末尾
            if (i==winer)
            {
                x=0;
                tmpx=0;

                // Labels for fan flags 1 to 19 run right from reference x 570, each 75 reference
                // units after the previous one; flag 0 is never shown here.
                for (int j=1;j<20;j++)
                {
                    if (game.players[i].fanFlags[j])
                    {
                        buffer=FanName[j];
                        canvas.drawText(buffer,x+changePix_X(570+tmpx),y,paint);
                        tmpx+=75;
                    }
                }

            }
        }

        y=changePix_Y(156);

        int ux,uy;
        //画胡的那张牌
        ux=changePix_X(150)+0;
        uy=changePix_Y(70)+0;

        DrawCCMj(canvas, game.players[winer].huMj,ux,uy,PS);
        //写出对应玩家的名字
        int t=game.players[winer].hutype;
        // hutype 0 labels the local seat and 1 to 3 the character of that seat; any other value
        // prints no name.
        if (t==PS)
        {
            ux=changePix_X(480)+0;
            uy=changePix_Y(105)+0;

            String buffer = "我";
            canvas.drawText(buffer,ux,uy,paint);
        }
        else
        if (t>0 && t<4)
        {
            ux=changePix_X(480)+0;
            uy=changePix_Y(105)+0;

            String buffer = RoleName[engine.randomIds[t]];

            canvas.drawText(buffer,ux,uy,paint);
        }



        // Message 21 goes to the engine handler on the first settlement frame only; drawSezi
        // re-arms it.
        if (scoreMessagePending) {
            this.engine.handler.sendEmptyMessage(21);
            scoreMessagePending = false;
        }
    }

    /**
     * Screens of exactly 1280x720 use decodeBgResource123 and every other size uses decode1280x.
     * Nearly all table art loads through here.
     */
    public Bitmap From1280(Resources resources, int id)
    {
        if (MelsaliaApplication.getInstance().screenWidth == 1280
                && MelsaliaApplication.getInstance().screenHeight == 720)
            return Utils.decodeBgResource123(resources, id);
        return Utils.decode1280x(resources, id);
    }

    /**
     * The same hit test as ChooseMj, but it returns the slot instead of copying the tile, and
     * skips the canPlay and button checks. It gives 0 to CardNum-1 for hand tiles, CardNum for the
     * drawn tile, and -1 for a miss or a disabled tile; onTouchEvent keeps SelectIndex in step
     * with it.
     */
    public int GetChoose(int x,int y)
    {
        int startx = 0,starty = 0;
        if (nWidth >= 800) {
            startx=changePix_X(800)+0-mjwidth*game.players[0].CardNum-mjwidth-changePix_X(20);
            starty=changePix_Y(480)-mjheight-changePix_Y(10);
        } else {
            startx=nAllLeft+480-mjwidth*game.players[0].CardNum-mjwidth-10;
            starty=nHeight-mjheight-10;
        }
        if (x<startx) return -1;
        if (y<starty || y>starty+mjheight) return -1;
        if (x<=startx+mjwidth*game.players[0].CardNum)
        {	int idx=(x-startx)/ mjwidth;
            if (!game.players[0].m_bEnabled[idx]) return -1;
            return idx;
        }
        else
        if (game.players[0].bHand)
            if (nWidth >= 800) {
                if (x>=changePix_X(800)-mjwidth+0 && x<=changePix_X(800)+0)
                {
                    int Index = game.players[0].CardNum;
                    if (!game.players[0].m_bEnabled[Index]) return -1;
                    return Index;
                }
            } else {
                if (x>=nAllLeft+480-mjwidth+0 && x<=nAllLeft+480+0)
                {
                    int Index = game.players[0].CardNum;
                    if (!game.players[0].m_bEnabled[Index]) return -1;
                    return Index;
                }
            }

        return -1;
    }

    /**
     * Must run after nWidth, nHeight, nAllLeft and nAllTop are set, because slot and button
     * positions are computed once here from them. It also loads the sound set and takes mjwidth
     * and mjheight from the first tile face.
     */
    public void InitBitmap() {

        // The sound set loaded here is released in onDetachedFromWindow.
        MelsaliaApplication.getInstance().initshGameSound();

        slots=new ShGameSlot[4];
        for(int i=0;i<4;i++)
            slots[i] = new ShGameSlot(this);

        // Slots add nAllLeft and nAllTop after scaling.
        slots[0].x=Utils.changePix_X(370)+nAllLeft;
        slots[0].y=Utils.changePix_X(280)+nAllTop;

        slots[1].x=Utils.changePix_X(615)+nAllLeft;
        slots[1].y=Utils.changePix_X(150)+nAllTop;

        slots[2].x=Utils.changePix_X(370)+nAllLeft;
        slots[2].y=Utils.changePix_X(75)+nAllTop;

        slots[3].x=Utils.changePix_X(130)+nAllLeft;
        slots[3].y=Utils.changePix_X(150)+nAllTop;

        // Buttons are built from 1280-scaled art. The three identical chi3 buttons (11 to 13)
        // differ only by the tile run that onDraw draws beside each of them.
        buttons = new BitButtonArray();
        buttons.NewButton1280(getResources(), R.drawable.btpeng,"");
        buttons.NewButton1280(getResources(), R.drawable.btgang,"");
        buttons.NewButton1280(getResources(), R.drawable.bthu,"");
        buttons.NewButton1280(getResources(), R.drawable.btquxiao,"");
        buttons.NewButton1280(getResources(), R.drawable.btchupai,"");
        buttons.NewButton1280(getResources(), R.drawable.btstart,"");
        buttons.NewButton1280(getResources(), R.drawable.btchi,"");
        buttons.NewButton1280(getResources(), R.drawable.btting,"");
        buttons.NewButton1280(getResources(), R.drawable.helpback,"");
        buttons.NewButton1280(getResources(), R.drawable.soundopen,"");
        buttons.NewButton1280(getResources(), R.drawable.soundclose,"");
        buttons.NewButton1280(getResources(), R.drawable.chi3,"");
        buttons.NewButton1280(getResources(), R.drawable.chi3,"");
        buttons.NewButton1280(getResources(), R.drawable.chi3,"");

        buttons.GetButton(7).Visibled=false;
        buttons.GetButton(8).Visibled=true;

        buttons.GetButton(11).Visibled=false;
        buttons.GetButton(12).Visibled=false;
        buttons.GetButton(13).Visibled=false;

        // The sound buttons start from engine.initialized: 9 is shown while sound is on and 10
        // while it is off, and clicking either one swaps them.
        if (engine.initialized)
        {
            buttons.GetButton(9).Visibled=true;
            buttons.GetButton(10).Visibled=false;
        }
        else
        {
            buttons.GetButton(9).Visibled=false;
            buttons.GetButton(10).Visibled=true;
        }

        this.pengButton = buttons.GetButton(0);
        this.gangButton = buttons.GetButton(1);
        this.huButton = buttons.GetButton(2);
        this.cancelButton = buttons.GetButton(3);
        this.chupaiButton = buttons.GetButton(4);
        this.chiButton = buttons.GetButton(6);
        this.tingButton = buttons.GetButton(7);

        arrowBitmaps=new Bitmap[5];

        // All action buttons start hidden; GetGameInfo sets their visibility from the engine on
        // each refresh.
        for (int i=0;i<5;i++)
            buttons.GetButton(i).Visibled = false;

        chiButton.Visibled=false;

        tingButton.Visibled=false;


        buttons.SetButtonPos(3,changePix_X(169),changePix_Y(247));
        buttons.SetButtonPos(6,changePix_X(252),changePix_Y(247));
        buttons.SetButtonPos(0,changePix_X(330),changePix_Y(247));
        buttons.SetButtonPos(1,changePix_X(412),changePix_Y(247));
        buttons.SetButtonPos(7,changePix_X(494),changePix_Y(247));
        buttons.SetButtonPos(2,changePix_X(494),changePix_Y(247));

        buttons.SetButtonPos(3,changePix_X(176),changePix_Y(247));
        buttons.SetButtonPos(6,changePix_X(252),changePix_Y(247));
        buttons.SetButtonPos(0,changePix_X(326),changePix_Y(247));
        buttons.SetButtonPos(1,changePix_X(403),changePix_Y(247));
        buttons.SetButtonPos(7,changePix_X(479),changePix_Y(247));
        buttons.SetButtonPos(2,changePix_X(555),changePix_Y(247));

        // The start button goes lower right, and chupai is centered horizontally using its own
        // width.
        buttons.SetButtonPos(5,changePix_X(600), changePix_Y(410));
        buttons.SetButtonPos(4,(changePix_X(800)-buttons.GetButton(4).bitButton.getWidth())/2,changePix_Y(329));

        // The exit button sits flush at the top right. Both sound toggles share one spot, two
        // button widths plus 10 scaled px from the right edge, so only the visible one is seen.
        buttons.SetButtonPos(8,changePix_X(800)-buttons.GetButton(8).bitButton.getWidth()-0,0);
        buttons.SetButtonPos(9,changePix_X(800)-buttons.GetButton(8).bitButton.getWidth()*2-changePix_X(10),0);
        buttons.SetButtonPos(10,changePix_X(800)-buttons.GetButton(8).bitButton.getWidth()*2-changePix_X(10),0);


        tableBitmap = From1280(this.getResources(), R.drawable.table);
        tileBgBitmap = Utils.decode800(this.getResources(), R.drawable.psmj1);
        table12Bitmap=From1280(this.getResources(), R.drawable.table_12);
        // 43 slots are allocated and 42 faces loaded; DrawMj reads only indexes 0 to 41.
        tileFaceBitmaps = new Bitmap[43];
        tileFaceBitmaps[0] = From1280(this.getResources(), R.drawable.psmj1);
        tileFaceBitmaps[1] = From1280(this.getResources(), R.drawable.psmj2);
        tileFaceBitmaps[2] = From1280(this.getResources(), R.drawable.psmj3);
        tileFaceBitmaps[3] = From1280(this.getResources(), R.drawable.psmj4);
        tileFaceBitmaps[4] = From1280(this.getResources(), R.drawable.psmj5);
        tileFaceBitmaps[5] = From1280(this.getResources(), R.drawable.psmj6);
        tileFaceBitmaps[6] = From1280(this.getResources(), R.drawable.psmj7);
        tileFaceBitmaps[7] = From1280(this.getResources(), R.drawable.psmj8);
        tileFaceBitmaps[8] = From1280(this.getResources(), R.drawable.psmj9);
        tileFaceBitmaps[9] = From1280(this.getResources(), R.drawable.psmj10);
        tileFaceBitmaps[10] = From1280(this.getResources(), R.drawable.psmj11);
        tileFaceBitmaps[11] = From1280(this.getResources(), R.drawable.psmj12);
        tileFaceBitmaps[12] = From1280(this.getResources(), R.drawable.psmj13);
        tileFaceBitmaps[13] = From1280(this.getResources(), R.drawable.psmj14);
        tileFaceBitmaps[14] = From1280(this.getResources(), R.drawable.psmj15);
        tileFaceBitmaps[15] = From1280(this.getResources(), R.drawable.psmj16);
        tileFaceBitmaps[16] = From1280(this.getResources(), R.drawable.psmj17);
        tileFaceBitmaps[17] = From1280(this.getResources(), R.drawable.psmj18);
        tileFaceBitmaps[18] = From1280(this.getResources(), R.drawable.psmj19);
        tileFaceBitmaps[19] = From1280(this.getResources(), R.drawable.psmj20);
        tileFaceBitmaps[20] = From1280(this.getResources(), R.drawable.psmj21);
        tileFaceBitmaps[21] = From1280(this.getResources(), R.drawable.psmj22);
        tileFaceBitmaps[22] = From1280(this.getResources(), R.drawable.psmj23);
        tileFaceBitmaps[23] = From1280(this.getResources(), R.drawable.psmj24);
        tileFaceBitmaps[24] = From1280(this.getResources(), R.drawable.psmj25);
        tileFaceBitmaps[25] = From1280(this.getResources(), R.drawable.psmj26);
        tileFaceBitmaps[26] = From1280(this.getResources(), R.drawable.psmj27);
        tileFaceBitmaps[27] = From1280(this.getResources(), R.drawable.psmj28);
        tileFaceBitmaps[28] = From1280(this.getResources(), R.drawable.psmj29);
        tileFaceBitmaps[29] = From1280(this.getResources(), R.drawable.psmj30);
        tileFaceBitmaps[30] = From1280(this.getResources(), R.drawable.psmj31);
        tileFaceBitmaps[31] = From1280(this.getResources(), R.drawable.psmj32);
        tileFaceBitmaps[32] = From1280(this.getResources(), R.drawable.psmj33);
        tileFaceBitmaps[33] = From1280(this.getResources(), R.drawable.psmj34);
        tileFaceBitmaps[34] = From1280(this.getResources(), R.drawable.psmj35);
        tileFaceBitmaps[35] = From1280(this.getResources(), R.drawable.psmj36);
        tileFaceBitmaps[36] = From1280(this.getResources(), R.drawable.psmj37);
        tileFaceBitmaps[37] = From1280(this.getResources(), R.drawable.psmj38);
        tileFaceBitmaps[38] = From1280(this.getResources(), R.drawable.psmj39);
        tileFaceBitmaps[39] = From1280(this.getResources(), R.drawable.psmj40);
        tileFaceBitmaps[40] = From1280(this.getResources(), R.drawable.psmj41);
        tileFaceBitmaps[41] = From1280(this.getResources(), R.drawable.psmj42);

        // ChooseMj and GetChoose hit-test with this face size, so changing the art changes the
        // touch areas too.
        mjwidth=tileFaceBitmaps[0].getWidth();
        mjheight=tileFaceBitmaps[0].getHeight();

        ccTileBitmaps=new Bitmap[2];
        ccTileBitmaps[0]= From1280(this.getResources(), R.drawable.cc2);
        ccTileBitmaps[1]=From1280(this.getResources(), R.drawable.cc1);

        sideHandBitmaps =new Bitmap[4];
        sideHandBitmaps[0]= From1280(this.getResources(), R.drawable.cemian2);
        sideHandBitmaps[1]= From1280(this.getResources(), R.drawable.cemian2);
        sideHandBitmaps[2]= From1280(this.getResources(), R.drawable.cemian3);
        sideHandBitmaps[3]= From1280(this.getResources(), R.drawable.cemian4);

        // Each side tile set has 35 slots with 34 images loaded, matching DrawCCMj's limit of
        // indexes below 34.
        selfTileBitmaps =new Bitmap[35];
        selfTileBitmaps[0]= From1280(this.getResources(), R.drawable.tablemjh1);
        selfTileBitmaps[1]= From1280(this.getResources(), R.drawable.tablemjh2);
        selfTileBitmaps[2]= From1280(this.getResources(), R.drawable.tablemjh3);
        selfTileBitmaps[3]= From1280(this.getResources(), R.drawable.tablemjh4);
        selfTileBitmaps[4]= From1280(this.getResources(), R.drawable.tablemjh5);
        selfTileBitmaps[5]= From1280(this.getResources(), R.drawable.tablemjh6);
        selfTileBitmaps[6]= From1280(this.getResources(), R.drawable.tablemjh7);
        selfTileBitmaps[7]= From1280(this.getResources(), R.drawable.tablemjh8);
        selfTileBitmaps[8]= From1280(this.getResources(), R.drawable.tablemjh9);
        selfTileBitmaps[9]= From1280(this.getResources(), R.drawable.tablemjh10);
        selfTileBitmaps[10]= From1280(this.getResources(), R.drawable.tablemjh11);
        selfTileBitmaps[11]= From1280(this.getResources(), R.drawable.tablemjh12);
        selfTileBitmaps[12]= From1280(this.getResources(), R.drawable.tablemjh13);
        selfTileBitmaps[13]= From1280(this.getResources(), R.drawable.tablemjh14);
        selfTileBitmaps[14]= From1280(this.getResources(), R.drawable.tablemjh15);
        selfTileBitmaps[15]= From1280(this.getResources(), R.drawable.tablemjh16);
        selfTileBitmaps[16]= From1280(this.getResources(), R.drawable.tablemjh17);
        selfTileBitmaps[17]= From1280(this.getResources(), R.drawable.tablemjh18);
        selfTileBitmaps[18]= From1280(this.getResources(), R.drawable.tablemjh19);
        selfTileBitmaps[19]= From1280(this.getResources(), R.drawable.tablemjh20);
        selfTileBitmaps[20]= From1280(this.getResources(), R.drawable.tablemjh21);
        selfTileBitmaps[21]= From1280(this.getResources(), R.drawable.tablemjh22);
        selfTileBitmaps[22]= From1280(this.getResources(), R.drawable.tablemjh23);
        selfTileBitmaps[23]= From1280(this.getResources(), R.drawable.tablemjh24);
        selfTileBitmaps[24]= From1280(this.getResources(), R.drawable.tablemjh25);
        selfTileBitmaps[25]= From1280(this.getResources(), R.drawable.tablemjh26);
        selfTileBitmaps[26]= From1280(this.getResources(), R.drawable.tablemjh27);
        selfTileBitmaps[27]= From1280(this.getResources(), R.drawable.tablemjh28);
        selfTileBitmaps[28]= From1280(this.getResources(), R.drawable.tablemjh29);
        selfTileBitmaps[29]= From1280(this.getResources(), R.drawable.tablemjh30);
        selfTileBitmaps[30]= From1280(this.getResources(), R.drawable.tablemjh31);
        selfTileBitmaps[31]= From1280(this.getResources(), R.drawable.tablemjh32);
        selfTileBitmaps[32]= From1280(this.getResources(), R.drawable.tablemjh33);
        selfTileBitmaps[33]= From1280(this.getResources(), R.drawable.tablemjh34);

        westTileBitmaps =new Bitmap[35];
        westTileBitmaps[0]= From1280(this.getResources(), R.drawable.tablemjeh1);
        westTileBitmaps[1]= From1280(this.getResources(), R.drawable.tablemjeh2);
        westTileBitmaps[2]= From1280(this.getResources(), R.drawable.tablemjeh3);
        westTileBitmaps[3]= From1280(this.getResources(), R.drawable.tablemjeh4);
        westTileBitmaps[4]= From1280(this.getResources(), R.drawable.tablemjeh5);
        westTileBitmaps[5]= From1280(this.getResources(), R.drawable.tablemjeh6);
        westTileBitmaps[6]= From1280(this.getResources(), R.drawable.tablemjeh7);
        westTileBitmaps[7]= From1280(this.getResources(), R.drawable.tablemjeh8);
        westTileBitmaps[8]= From1280(this.getResources(), R.drawable.tablemjeh9);
        westTileBitmaps[9]= From1280(this.getResources(), R.drawable.tablemjeh10);
        westTileBitmaps[10]= From1280(this.getResources(), R.drawable.tablemjeh11);
        westTileBitmaps[11]= From1280(this.getResources(), R.drawable.tablemjeh12);
        westTileBitmaps[12]= From1280(this.getResources(), R.drawable.tablemjeh13);
        westTileBitmaps[13]= From1280(this.getResources(), R.drawable.tablemjeh14);
        westTileBitmaps[14]= From1280(this.getResources(), R.drawable.tablemjeh15);
        westTileBitmaps[15]= From1280(this.getResources(), R.drawable.tablemjeh16);
        westTileBitmaps[16]= From1280(this.getResources(), R.drawable.tablemjeh17);
        westTileBitmaps[17]= From1280(this.getResources(), R.drawable.tablemjeh18);
        westTileBitmaps[18]= From1280(this.getResources(), R.drawable.tablemjeh19);
        westTileBitmaps[19]= From1280(this.getResources(), R.drawable.tablemjeh20);
        westTileBitmaps[20]= From1280(this.getResources(), R.drawable.tablemjeh21);
        westTileBitmaps[21]= From1280(this.getResources(), R.drawable.tablemjeh22);
        westTileBitmaps[22]= From1280(this.getResources(), R.drawable.tablemjeh23);
        westTileBitmaps[23]= From1280(this.getResources(), R.drawable.tablemjeh24);
        westTileBitmaps[24]= From1280(this.getResources(), R.drawable.tablemjeh25);
        westTileBitmaps[25]= From1280(this.getResources(), R.drawable.tablemjeh26);
        westTileBitmaps[26]= From1280(this.getResources(), R.drawable.tablemjeh27);
        westTileBitmaps[27]= From1280(this.getResources(), R.drawable.tablemjeh28);
        westTileBitmaps[28]= From1280(this.getResources(), R.drawable.tablemjeh29);
        westTileBitmaps[29]= From1280(this.getResources(), R.drawable.tablemjeh30);
        westTileBitmaps[30]= From1280(this.getResources(), R.drawable.tablemjeh31);
        westTileBitmaps[31]= From1280(this.getResources(), R.drawable.tablemjeh32);
        westTileBitmaps[32]= From1280(this.getResources(), R.drawable.tablemjeh33);
        westTileBitmaps[33]= From1280(this.getResources(), R.drawable.tablemjeh34);

        northTileBitmaps =new Bitmap[35];
        northTileBitmaps[0]= From1280(this.getResources(), R.drawable.tablemjnh1);
        northTileBitmaps[1]= From1280(this.getResources(), R.drawable.tablemjnh2);
        northTileBitmaps[2]= From1280(this.getResources(), R.drawable.tablemjnh3);
        northTileBitmaps[3]= From1280(this.getResources(), R.drawable.tablemjnh4);
        northTileBitmaps[4]= From1280(this.getResources(), R.drawable.tablemjnh5);
        northTileBitmaps[5]= From1280(this.getResources(), R.drawable.tablemjnh6);
        northTileBitmaps[6]= From1280(this.getResources(), R.drawable.tablemjnh7);
        northTileBitmaps[7]= From1280(this.getResources(), R.drawable.tablemjnh8);
        northTileBitmaps[8]= From1280(this.getResources(), R.drawable.tablemjnh9);
        northTileBitmaps[9]= From1280(this.getResources(), R.drawable.tablemjnh10);
        northTileBitmaps[10]= From1280(this.getResources(), R.drawable.tablemjnh11);
        northTileBitmaps[11]= From1280(this.getResources(), R.drawable.tablemjnh12);
        northTileBitmaps[12]= From1280(this.getResources(), R.drawable.tablemjnh13);
        northTileBitmaps[13]= From1280(this.getResources(), R.drawable.tablemjnh14);
        northTileBitmaps[14]= From1280(this.getResources(), R.drawable.tablemjnh15);
        northTileBitmaps[15]= From1280(this.getResources(), R.drawable.tablemjnh16);
        northTileBitmaps[16]= From1280(this.getResources(), R.drawable.tablemjnh17);
        northTileBitmaps[17]= From1280(this.getResources(), R.drawable.tablemjnh18);
        northTileBitmaps[18]= From1280(this.getResources(), R.drawable.tablemjnh19);
        northTileBitmaps[19]= From1280(this.getResources(), R.drawable.tablemjnh20);
        northTileBitmaps[20]= From1280(this.getResources(), R.drawable.tablemjnh21);
        northTileBitmaps[21]= From1280(this.getResources(), R.drawable.tablemjnh22);
        northTileBitmaps[22]= From1280(this.getResources(), R.drawable.tablemjnh23);
        northTileBitmaps[23]= From1280(this.getResources(), R.drawable.tablemjnh24);
        northTileBitmaps[24]= From1280(this.getResources(), R.drawable.tablemjnh25);
        northTileBitmaps[25]= From1280(this.getResources(), R.drawable.tablemjnh26);
        northTileBitmaps[26]= From1280(this.getResources(), R.drawable.tablemjnh27);
        northTileBitmaps[27]= From1280(this.getResources(), R.drawable.tablemjnh28);
        northTileBitmaps[28]= From1280(this.getResources(), R.drawable.tablemjnh29);
        northTileBitmaps[29]= From1280(this.getResources(), R.drawable.tablemjnh30);
        northTileBitmaps[30]= From1280(this.getResources(), R.drawable.tablemjnh31);
        northTileBitmaps[31]= From1280(this.getResources(), R.drawable.tablemjnh32);
        northTileBitmaps[32]= From1280(this.getResources(), R.drawable.tablemjnh33);
        northTileBitmaps[33]= From1280(this.getResources(), R.drawable.tablemjnh34);

        eastTileBitmaps =new Bitmap[35];
        eastTileBitmaps[0]= From1280(this.getResources(), R.drawable.tablemjwh1);
        eastTileBitmaps[1]= From1280(this.getResources(), R.drawable.tablemjwh2);
        eastTileBitmaps[2]= From1280(this.getResources(), R.drawable.tablemjwh3);
        eastTileBitmaps[3]= From1280(this.getResources(), R.drawable.tablemjwh4);
        eastTileBitmaps[4]= From1280(this.getResources(), R.drawable.tablemjwh5);
        eastTileBitmaps[5]= From1280(this.getResources(), R.drawable.tablemjwh6);
        eastTileBitmaps[6]= From1280(this.getResources(), R.drawable.tablemjwh7);
        eastTileBitmaps[7]= From1280(this.getResources(), R.drawable.tablemjwh8);
        eastTileBitmaps[8]= From1280(this.getResources(), R.drawable.tablemjwh9);
        eastTileBitmaps[9]= From1280(this.getResources(), R.drawable.tablemjwh10);
        eastTileBitmaps[10]= From1280(this.getResources(), R.drawable.tablemjwh11);
        eastTileBitmaps[11]= From1280(this.getResources(), R.drawable.tablemjwh12);
        eastTileBitmaps[12]= From1280(this.getResources(), R.drawable.tablemjwh13);
        eastTileBitmaps[13]= From1280(this.getResources(), R.drawable.tablemjwh14);
        eastTileBitmaps[14]= From1280(this.getResources(), R.drawable.tablemjwh15);
        eastTileBitmaps[15]= From1280(this.getResources(), R.drawable.tablemjwh16);
        eastTileBitmaps[16]= From1280(this.getResources(), R.drawable.tablemjwh17);
        eastTileBitmaps[17]= From1280(this.getResources(), R.drawable.tablemjwh18);
        eastTileBitmaps[18]= From1280(this.getResources(), R.drawable.tablemjwh19);
        eastTileBitmaps[19]= From1280(this.getResources(), R.drawable.tablemjwh20);
        eastTileBitmaps[20]= From1280(this.getResources(), R.drawable.tablemjwh21);
        eastTileBitmaps[21]= From1280(this.getResources(), R.drawable.tablemjwh22);
        eastTileBitmaps[22]= From1280(this.getResources(), R.drawable.tablemjwh23);
        eastTileBitmaps[23]= From1280(this.getResources(), R.drawable.tablemjwh24);
        eastTileBitmaps[24]= From1280(this.getResources(), R.drawable.tablemjwh25);
        eastTileBitmaps[25]= From1280(this.getResources(), R.drawable.tablemjwh26);
        eastTileBitmaps[26]= From1280(this.getResources(), R.drawable.tablemjwh27);
        eastTileBitmaps[27]= From1280(this.getResources(), R.drawable.tablemjwh28);
        eastTileBitmaps[28]= From1280(this.getResources(), R.drawable.tablemjwh29);
        eastTileBitmaps[29]= From1280(this.getResources(), R.drawable.tablemjwh30);
        eastTileBitmaps[30]= From1280(this.getResources(), R.drawable.tablemjwh31);
        eastTileBitmaps[31]= From1280(this.getResources(), R.drawable.tablemjwh32);
        eastTileBitmaps[32]= From1280(this.getResources(), R.drawable.tablemjwh33);
        eastTileBitmaps[33]= From1280(this.getResources(), R.drawable.tablemjwh34);

        // Twelve avatars, one per character id, in the same order as RoleName.
        avatarBitmaps = new Bitmap[12];
        avatarBitmaps[0]= From1280(this.getResources(), R.drawable.avatar1);
        avatarBitmaps[1]= From1280(this.getResources(), R.drawable.avatar2);
        avatarBitmaps[2]= From1280(this.getResources(), R.drawable.avatar3);
        avatarBitmaps[3]= From1280(this.getResources(), R.drawable.avatar4);
        avatarBitmaps[4]= From1280(this.getResources(), R.drawable.avatar5);
        avatarBitmaps[5]= From1280(this.getResources(), R.drawable.avatar6);
        avatarBitmaps[6]= From1280(this.getResources(), R.drawable.avatar7);
        avatarBitmaps[7]= From1280(this.getResources(), R.drawable.avatar8);
        avatarBitmaps[8]= From1280(this.getResources(), R.drawable.avatar9);
        avatarBitmaps[9]= From1280(this.getResources(), R.drawable.avatar10);
        avatarBitmaps[10]= From1280(this.getResources(), R.drawable.avatar11);
        avatarBitmaps[11]= From1280(this.getResources(), R.drawable.avatar12);

        // The order must match DrawFlatAction: peng, gang, hu, dianpao.
        actionBitmaps =new Bitmap[4];
        actionBitmaps[0]= From1280(this.getResources(), R.drawable.peng);
        actionBitmaps[1]= From1280(this.getResources(), R.drawable.gang);
        actionBitmaps[2]= From1280(this.getResources(), R.drawable.hu);
        actionBitmaps[3]= From1280(this.getResources(), R.drawable.dianpao);

        scoreWinBitmap=Utils.decode800(this.getResources(), R.drawable.shscorewin);

        TLog.v("iory123", "gameScoreWin:" + scoreWinBitmap.getWidth() + "," + scoreWinBitmap.getHeight());

        drawnGameBitmap = From1280(this.getResources(), R.drawable.huangzhuang800);

        buhuaBitmap =From1280(this.getResources(), R.drawable.buhua);
        tingBitmap =From1280(this.getResources(), R.drawable.ting);
        caiShenBitmap =From1280(this.getResources(), R.drawable.caishen);
        dzmjBitmap =From1280(this.getResources(), R.drawable.dzmj);

        zhuangBitmap =From1280(this.getResources(), R.drawable.zhuang);

        windBitmaps = new Bitmap[4];
        windBitmaps[0]=From1280(this.getResources(), R.drawable.dongfeng);
        windBitmaps[1]=From1280(this.getResources(), R.drawable.nanfeng);
        windBitmaps[2]=From1280(this.getResources(), R.drawable.xifeng);
        windBitmaps[3]=From1280(this.getResources(), R.drawable.beifeng);

        directionBitmaps = new Bitmap[4];
        directionBitmaps[0]=From1280(this.getResources(), R.drawable.shang);
        directionBitmaps[1]=From1280(this.getResources(), R.drawable.xia);
        directionBitmaps[2]=From1280(this.getResources(), R.drawable.zuo);
        directionBitmaps[3]=From1280(this.getResources(), R.drawable.you);

        // Five frames, indexed by seziStep - 10 while seziStep is 10 to 14.
        kaiBaoBitmaps = new Bitmap[5];
        kaiBaoBitmaps[0]=From1280(this.getResources(), R.drawable.kaibao1_800);
        kaiBaoBitmaps[1]=From1280(this.getResources(), R.drawable.kaibao2_800);
        kaiBaoBitmaps[2]=From1280(this.getResources(), R.drawable.kaibao3_800);
        kaiBaoBitmaps[3]=From1280(this.getResources(), R.drawable.kaibao4_800);
        kaiBaoBitmaps[4]=From1280(this.getResources(), R.drawable.kaibao5_800);

        seatWindBitmaps = new Bitmap[4];
        seatWindBitmaps[0]=From1280(this.getResources(), R.drawable.east);
        seatWindBitmaps[1]=From1280(this.getResources(), R.drawable.south);
        seatWindBitmaps[2]=From1280(this.getResources(), R.drawable.west);
        seatWindBitmaps[3]=From1280(this.getResources(), R.drawable.north);

        handCoverBitmap =Utils.decode800(this.getResources(), R.drawable.mb2);
        laiziCoverBitmap =Utils.decode800(this.getResources(), R.drawable.laizi_cover);
        netStartBitmap =Utils.decode800(this.getResources(), R.drawable.netstart);

        // diceRollBitmaps holds the ten rolling frames indexed by seziStep 0 to 9; diceBitmaps
        // holds the six faces indexed by point - 1.
        digitBitmaps = new Bitmap[10];
        diceRollBitmaps =  new Bitmap[10];
        diceBitmaps =new Bitmap[6];
        diceRollBitmaps[0]=From1280(this.getResources(), R.drawable.seziani1_800);
        diceRollBitmaps[1]=From1280(this.getResources(), R.drawable.seziani2_800);
        diceRollBitmaps[2]=From1280(this.getResources(), R.drawable.seziani3_800);
        diceRollBitmaps[3]=From1280(this.getResources(), R.drawable.seziani4_800);
        diceRollBitmaps[4]=From1280(this.getResources(), R.drawable.seziani5_800);

        diceRollBitmaps[5]=From1280(this.getResources(), R.drawable.seziani6_800);
        diceRollBitmaps[6]=From1280(this.getResources(), R.drawable.seziani7_800);
        diceRollBitmaps[7]=From1280(this.getResources(), R.drawable.seziani8_800);
        diceRollBitmaps[8]=From1280(this.getResources(), R.drawable.seziani9_800);
        diceRollBitmaps[9]=From1280(this.getResources(), R.drawable.seziani10_800);

        diceBitmaps[0]=From1280(this.getResources(), R.drawable.sezi1_800);
        diceBitmaps[1]=From1280(this.getResources(), R.drawable.sezi2_800);
        diceBitmaps[2]=From1280(this.getResources(), R.drawable.sezi3_800);
        diceBitmaps[3]=From1280(this.getResources(), R.drawable.sezi4_800);
        diceBitmaps[4]=From1280(this.getResources(), R.drawable.sezi5_800);
        diceBitmaps[5]=From1280(this.getResources(), R.drawable.sezi6_800);

        // DrawNum draws these by digit value.
        digitBitmaps[0]=From1280(this.getResources(), R.drawable.num0);
        digitBitmaps[1]=From1280(this.getResources(), R.drawable.num1);
        digitBitmaps[2]=From1280(this.getResources(), R.drawable.num2);
        digitBitmaps[3]=From1280(this.getResources(), R.drawable.num3);
        digitBitmaps[4]=From1280(this.getResources(), R.drawable.num4);
        digitBitmaps[5]=From1280(this.getResources(), R.drawable.num5);
        digitBitmaps[6]=From1280(this.getResources(), R.drawable.num6);
        digitBitmaps[7]=From1280(this.getResources(), R.drawable.num7);
        digitBitmaps[8]=From1280(this.getResources(), R.drawable.num8);
        digitBitmaps[9]=From1280(this.getResources(), R.drawable.num9);

        // Arrows 0 to 3 are indexed by game.turn during play; index 4 is the neutral arrow shown
        // outside state 1.
        arrowBitmaps[0]=From1280(this.getResources(), R.drawable.arrow2);
        arrowBitmaps[1]=From1280(this.getResources(), R.drawable.arrow4);
        arrowBitmaps[2]=From1280(this.getResources(), R.drawable.arrow1);
        arrowBitmaps[3]=From1280(this.getResources(), R.drawable.arrow3);

        arrowBitmaps[4]=From1280(this.getResources(), R.drawable.arrow0);

    }

    // 按牌的花色和点数播放真人报牌语音
    public void zhenrenyuyin(int type,int point,boolean isMale){

        // The sound id is a per-suit base plus point - 1, with a different base for each voice
        // set. For example, suit 1 with point 5 and isMale true plays 83 + 4 = 87. Suit 4 plays
        // one fixed id whatever the point, and unknown suits are silent. Nothing plays while
        // engine.initialized is false.
        if (!this.engine.initialized) return;

        TLog.e("majiang", "soundmj.Type=" + type + ",soundmj.Point=" + point);
        int level ;

        switch (type) {

            case 0:
                level = 51;
                if(isMale) {
                    level = 92;
                    MelsaliaApplication.getInstance().shsoundPool.play(level + point - 1);
                }else{
                    MelsaliaApplication.getInstance().shsoundPool.play(level + point - 1);
                }
                break;
            case 1:
                level = 42;
                if(isMale) {
                    level = 83;
                    MelsaliaApplication.getInstance().shsoundPool.play(level + point - 1);
                }else{
                    MelsaliaApplication.getInstance().shsoundPool.play(level + point - 1);
                }
                break;
            case 2:
                level = 33;
                if(isMale) {
                    level = 74;
                    MelsaliaApplication.getInstance().shsoundPool.play(level + point - 1);
                }else{
                    MelsaliaApplication.getInstance().shsoundPool.play(level + point - 1);
                }
                break;
            case 3:
                level = 60;
                if(isMale) {
                    level = 101;
                    MelsaliaApplication.getInstance().shsoundPool.play(level + point - 1);
                }else{
                    MelsaliaApplication.getInstance().shsoundPool.play(level + point - 1);
                }
                break;
            case 4:
                if(isMale){
                    MelsaliaApplication.getInstance().shsoundPool.play(112);
                }else{
                    MelsaliaApplication.getInstance().shsoundPool.play(71);
                }
                break;
            default:
                break;

        }
    }

    /**
     * Reads the whole table from the engine into game and the buttons; it is synchronized so two
     * callers cannot interleave their parsing of the shared buffer. The buffer holds [0] state,
     * [1..72] wall, [73] canPlay, [74] minimum fan, [75] caishen rule, and [76],[77] the caishen
     * suit and point. Seat blocks follow from [100] and are read in sequence, then 8 button flag
     * pairs and the table-wide fields.
     */
    public synchronized void GetGameInfo()
    {
        engine.shgetgameinfo(gameInfoBuffer);

        int p=0;

        game.state=gameInfoBuffer[p];
        p++;
        // In settlement, scores are read from a separate int array with 23 ints per seat:
        // currscore, fan, total score and 20 fan flags. Seat 2 therefore starts at index 46.
        if (game.state==2)// 结算得分
        {
            buttons.GetButton(5).Visibled=false;
            game.scoreUpdated=true;
            bDrawScore = true;
            int[] scores = new int[600];
            engine.shgetgamepalyerscore(scores);
            p=0;

            for(int i=0;i<4;i++)
            {
                game.players[i].currscore=scores[p++];
                game.players[i].fan=scores[p++];
                game.players[i].score=scores[p++];

                for (int j=0;j<20;j++)
                {
                    if (scores[p++]==1)
                        game.players[i].fanFlags[j]=true;
                    else
                        game.players[i].fanFlags[j]=false;
                }
            }
        }
        p = 0;
        // Entries 1 to 72 are the wall; p ends at 72, so the following reads start at 73.
        for(int i=1;i<72+1;i++)
        {
            game.ccData[i-1]=gameInfoBuffer[i];
            p=i;
        }
        p++;
        if (gameInfoBuffer[p]==1)
            game.canPlay=true;
        else
            game.canPlay=false;
        p++;
        game.m_nMiniFan=gameInfoBuffer[p];
        p++;
        if (gameInfoBuffer[p]==1)
            game.g_bUseCaiShen=true;
        else
            game.g_bUseCaiShen=false;
        p++;
        // The caishen tile is stored suit first and point second, the reverse of the tile pairs
        // below.
        game.m_CaiShen.second=gameInfoBuffer[p];
        game.m_CaiShen.first=gameInfoBuffer[p+ 1];

        // 各家的数据从第100位开始
        p=100;
        // Each seat block has a variable length, so a seat's offset depends on every count read
        // before it. Example: 13 cards, no melds, 5 discards and no m_MaxGetMj entries use 71
        // chars; each meld adds 23 and each m_MaxGetMj entry 22.
        for(int i=0;i<4;i++)
        {
            Player pl=game.players[i];
            pl.CardNum=gameInfoBuffer[p];
            p++;

            // Tile pairs in the seat blocks are point first, then suit.
            for (int j=0;j<pl.CardNum;j++)
            {
                CharPair mj1=pl.Mj[j];
                mj1.first=gameInfoBuffer[p];
                pl.Mj[j].second=gameInfoBuffer[p+ 1];
                p++;
                p++;
            }
            if (gameInfoBuffer[p]==1)
                pl.bHand=true;
            else
                pl.bHand=false;
            p++;

            CharPair mj1=pl.HandMj;
            mj1.first=gameInfoBuffer[p];
            mj1.second=gameInfoBuffer[p+ 1];
            p++;
            p++;

            pl.gMjNum=gameInfoBuffer[p];
            p++;
            // Each meld is 23 chars: gangType, sameColor, four groups of five (pengMj point and
            // suit, a color, gangMj point and suit), then the source seat.
            for (int ii=0;ii<pl.gMjNum;ii++)
            {
                pl.gMj[ii].gangType=gameInfoBuffer[p];
                p++;
                pl.gMj[ii].sameColor=gameInfoBuffer[p];
                p++;
                for (int j=0;j<4;j++)
                {
                    pl.gMj[ii].pengMj[j].first=gameInfoBuffer[p];
                    pl.gMj[ii].pengMj[j].second =gameInfoBuffer[p+ 1];
                    pl.gMj[ii].colors[j]=gameInfoBuffer[p+ 2];
                    pl.gMj[ii].gangMj[j].first=gameInfoBuffer[p+ 3];
                    pl.gMj[ii].gangMj[j].second = gameInfoBuffer[p+ 4];
                    p++;
                    p++;
                    p++;
                    p++;
                    p++;
                }
                pl.gMjFrom[ii]=gameInfoBuffer[p];
                p++;
            }
            pl.GivedMjNum=gameInfoBuffer[p];
            p++;
            for (int ii=0;ii<pl.GivedMjNum;ii++)
            {
                pl.GivedMj[ii].first=gameInfoBuffer[p];
                pl.GivedMj[ii].second=gameInfoBuffer[p+ 1];
                p++;
                p++;
            }
            if (gameInfoBuffer[p]==1)
                pl.bDrawPlay=true;
            else
                pl.bDrawPlay=false;
            p++;
            pl.PlayedMj.first=gameInfoBuffer[p];
            pl.PlayedMj.second=gameInfoBuffer[p+ 1];
            if (pl.bDrawPlay)
            {
                game.lastPlayedMj.second = pl.PlayedMj.second;
                game.lastPlayedMj.first = pl.PlayedMj.first;
            }

            p++;
            p++;
            pl.action=gameInfoBuffer[p];
            p++;
            if (gameInfoBuffer[p]==1)
                pl.bting=true;
            else
                pl.bting=false;
            p++;
            if (gameInfoBuffer[p]==1)
                pl.bSelectGang=true;
            else
                pl.bSelectGang=false;
            p++;
            if (gameInfoBuffer[p]==1)
                pl.bSelectChi=true;
            else
                pl.bSelectChi=false;
            p++;

            // There are CardNum + 1 enabled flags; the extra one, at index CardNum, is for the
            // drawn tile.
            for (int j=0;j<=pl.CardNum;j++)
            {
                if (gameInfoBuffer[p]==1)
                    pl.m_bEnabled[j]=true;
                else
                    pl.m_bEnabled[j]=false;
                p++;
            }
            if (gameInfoBuffer[p]==1)
                pl.bhu=true;
            else
                pl.bhu=false;
            p++;
            pl.huMj.first=gameInfoBuffer[p];
            pl.huMj.second =gameInfoBuffer[p+ 1];
            p++;
            p++;

            pl.maxGetMjNum=gameInfoBuffer[p];
            p++;
            // m_MaxGetMj entries use the meld layout without the source seat, 22 chars each.
            for (int j=0;j<pl.maxGetMjNum;j++)
            {
                pl.m_MaxGetMj[j].gangType=gameInfoBuffer[p];
                p++;
                pl.m_MaxGetMj[j].sameColor=gameInfoBuffer[p];
                p++;

                for (int ii=0;ii<4;ii++)
                {
                    pl.m_MaxGetMj[j].pengMj[ii].first=gameInfoBuffer[p];
                    pl.m_MaxGetMj[j].pengMj[ii].second =gameInfoBuffer[p+ 1];
                    pl.m_MaxGetMj[j].colors[ii]=gameInfoBuffer[p+ 2];
                    pl.m_MaxGetMj[j].gangMj[ii].first=gameInfoBuffer[p+ 3];
                    pl.m_MaxGetMj[j].gangMj[ii].second = gameInfoBuffer[p+ 4];
                    p++;
                    p++;
                    p++;
                    p++;
                    p++;
                }
            }
            pl.m_nBuhua=gameInfoBuffer[p];
            p++;
            pl.m_nQuanFeng=gameInfoBuffer[p];
            p++;
            pl.m_nMenFeng=gameInfoBuffer[p];
            p++;
            pl.hutype=gameInfoBuffer[p];
            p++;
        }

        // Buttons 0 to 7 each get a visible flag and an enabled flag from the engine; button 4 is
        // then forced hidden.
        for(int i=0;i<=7;i++)
        {
            if (gameInfoBuffer[p]==1)
                buttons.GetButton(i).Visibled=true;
            else
                buttons.GetButton(i).Visibled=false;
            p++;

            if (gameInfoBuffer[p]==1)
                buttons.GetButton(i).Enabled=true;
            else
                buttons.GetButton(i).Enabled=false;
            p++;
        }

        buttons.GetButton(4).Visibled=false;

        // CurrMjIndex feeds the remaining-tile count in onDraw, seziStep and sezipoint drive
        // drawSezi, and turn picks the arrow.
        game.CurrMjIndex=gameInfoBuffer[p];
        p++;
        game.sezipoint[0]=gameInfoBuffer[p];
        p++;
        game.sezipoint[1]=gameInfoBuffer[p];
        p++;
        game.seziStep=gameInfoBuffer[p];
        p++;
        if (gameInfoBuffer[p]==1)
            game.kaiBao=true;
        else
            game.kaiBao=false;
        p++;
        game.huangFan=gameInfoBuffer[p];
        p++;
        game.leZi=gameInfoBuffer[p];
        p++;
        game.zhuang=gameInfoBuffer[p];
        p++;
        game.turn=gameInfoBuffer[p];
        p++;

        //财神牌不能打出
        if(game.g_bUseCaiShen)
        {
            // Applied after parsing, so it overrides the engine's enabled flags for the local seat
            // only; the drawn tile is checked separately at index CardNum.
            int cardnum = game.players[0].CardNum;
            for(int i=0;i<cardnum;i++)
            {
                if(game.players[0].Mj[i].second == game.m_CaiShen.second && game.players[0].Mj[i].first == game.m_CaiShen.first)
                    game.players[0].m_bEnabled[i] = false;
            }
            if(game.players[0].bHand)
            {
                if(game.players[0].HandMj.second == game.m_CaiShen.second && game.players[0].HandMj.first == game.m_CaiShen.first)
                    game.players[0].m_bEnabled[game.players[0].CardNum] = false;
            }
        }

        // When cancel is offered, each action button is shown only if it is enabled. The visible
        // ones are packed leftward from cancel at reference x 680 in 75-unit steps, in the order
        // hu, ting, gang, peng, chi. Example: with hu and peng offered, cancel sits at 680, hu at
        // 605 and peng at 680 - 2 * 75 = 530.
        if (buttons.GetButton(3).Visibled )
        {
            chiButton.Visibled = chiButton.Enabled;
            pengButton.Visibled = pengButton.Enabled;
            gangButton.Visibled = gangButton.Enabled;
            tingButton.Visibled = tingButton.Enabled;
            huButton.Visibled = huButton.Enabled;


            buttons.SetButtonPos(3,changePix_X(680),changePix_Y(300));
            int i=1;

            if (buttons.GetButton(2).Visibled)
            {
                buttons.SetButtonPos(2,changePix_X(605),changePix_Y(300));
                i++;
            }

            if (buttons.GetButton(7).Visibled)
            {
                buttons.SetButtonPos(7,changePix_X(680-i*75),changePix_Y(300));
                i++;
            }

            if (buttons.GetButton(1).Visibled)
            {
                buttons.SetButtonPos(1,changePix_X(680-i*75),changePix_Y(300));
                i++;
            }

            if (buttons.GetButton(0).Visibled)
            {
                buttons.SetButtonPos(0,changePix_X(680-i*75),changePix_Y(300));
                i++;
            }

            if (buttons.GetButton(6).Visibled)
            {
                buttons.SetButtonPos(6,changePix_X(680-i*75),changePix_Y(300));
                i++;
            }

        }

        // The chi choice buttons are worked out from scratch on each refresh.
        buttons.GetButton(11).Visibled=false;
        buttons.GetButton(12).Visibled=false;
        buttons.GetButton(13).Visibled=false;
        // 可吃牌时显示三种吃法的按钮
        if (game.players[0].bSelectChi && buttons.GetButton(3).Visibled && !buttons.GetButton(6).Visibled)
        {
            // Shown only when the engine asks for a chi choice, cancel is up and the plain chi
            // button is not. Each option needs the two other tiles in hand: 11 needs point-2 and
            // point-1, 12 needs point-1 and point+1, 13 needs point+1 and point+2. Example: a
            // discarded 3 with 1, 2 and 4 in hand enables 11 and 12, but not 13, which needs a 5.
            // Visible options go leftward from reference x 560 in 120-unit steps.
            int i=1;
            if (game.lastPlayedMj.first>=3)
                if (game.players[0].TheMjCount(game.lastPlayedMj.second, game.lastPlayedMj.first-2)>0)
                    if (game.players[0].TheMjCount(game.lastPlayedMj.second, game.lastPlayedMj.first-1)>0)
                    {
                        buttons.GetButton(11).Visibled=true;
                    }
            if (game.lastPlayedMj.first>=2 && game.lastPlayedMj.first<=8)
                if (game.players[0].TheMjCount(game.lastPlayedMj.second, game.lastPlayedMj.first-1)>0)
                    if (game.players[0].TheMjCount(game.lastPlayedMj.second, game.lastPlayedMj.first + 1)>0)
                    {
                        buttons.GetButton(12).Visibled=true;
                    }
            if (game.lastPlayedMj.first<=7)
                if (game.players[0].TheMjCount(game.lastPlayedMj.second, game.lastPlayedMj.first + 1)>0)
                    if (game.players[0].TheMjCount(game.lastPlayedMj.second, game.lastPlayedMj.first+2)>0)
                    {
                        buttons.GetButton(13).Visibled=true;
                    }
            for (int k=11;k<=13;k++)
                if (buttons.GetButton(k).Visibled)
                {
                    buttons.SetButtonPos(k,changePix_X(680-i*120), changePix_Y(345));
                    i++;
                }
        }
    }

    public void GetNetGameInfo()
    {
    }

    /**
     * Uses the same 23-int-per-seat layout as the settlement block in GetGameInfo, but reads it
     * whatever the state; the constructor calls it when a saved game is restored.
     */
    public void GetPlayerScore()
    {
        int[] scores = new int[600];
        engine.shgetgamepalyerscore(scores);
        int p=0;

        for(int i=0;i<4;i++)
        {
            game.players[i].currscore=scores[p++];
            game.players[i].fan=scores[p++];
            game.players[i].score=scores[p++];

            for (int j=0;j<20;j++)
            {
                if (scores[p++]==1)
                    game.players[i].fanFlags[j]=true;
                else
                    game.players[i].fanFlags[j]=false;
            }
        }
    }

    /**
     * Scales an 800-wide reference coordinate, multiplying before dividing so integer math keeps
     * its precision. Example: 400 at a width of 1280 gives 400 * 1280 / 800 = 640.
     */
    public int changePix_X(int x,int width){
        return (x*width)/800;
    }

    public int changePix_X(int x){
        return (x*nWidth)/800;
    }


    /**
     * Scales against a 480-high reference: 240 at a height of 720 gives 360.
     */
    public int changePix_Y(int y,int height){
        return (y*height)/480;
    }

    public int changePix_Y(int y){
        return (y*nHeight)/480;
    }
    /**
     * Uses the application's screen height rather than nHeight, and the float result is truncated.
     * Example: 592 stays 592 at 720 px high and becomes 394 at 480.
     */
    public int changePix_Y_1280(int yy2){
        return (int)(yy2*(MelsaliaApplication.getInstance().screenHeight/720.0f));
    }

    public int changePix_Y_1280(int yy2,int height){
        return (int)(yy2*(height/720.0f));
    }

    /**
     * The 1280-wide counterpart: 89 at 800 px wide becomes 55.
     */
    public int changePix_X_1280(int xx2){
        return (int)(xx2*(MelsaliaApplication.getInstance().screenWidth/1280.0f));
    }

    public int changePix_X_1280(int xx2,int width){
        return (int)(xx2*(width/1280.0f));
    }


    // 此函数用于画数字
    public void DrawNum(Canvas canvas, int num, int x, int y) {

        // 负数直接用文字显示
        if(num < 0){
            Paint paint = new Paint();
            paint.setTextSize(Utils.changePix_Y(22));
            paint.setAntiAlias(true);
            paint.setColor(Color.YELLOW);
            canvas.drawText(Integer.toString(num), x, y + Utils.changePix_Y(20), paint);
        }else {
            // Non-negative values are split into six decimal digits, so 1,000,000 and above draws
            // nothing. Example: 12034 gives the digits 0,1,2,0,3,4 from the top. The leading 0 is
            // skipped, and kk advances one digit width only for drawn digits, so the number takes
            // five widths starting at x.
            int[] Num = new int[10];

            for (int i = 0; i < 10; i++)
                Num[i] = 0;
            if (num >= 1000000) return;

            Num[5] = num / 100000;
            num -= Num[5] * 100000;

            Num[4] = num / 10000;
            num -= Num[4] * 10000;

            Num[3] = num / 1000;
            num -= Num[3] * 1000;

            Num[2] = num / 100;
            num -= Num[2] * 100;

            Num[1] = num / 10;
            Num[0] = num - Num[1] * 10;

            int kk = 0;

            for (int i = 5; i >= 0; i--) {
                if (Num[i] >= 0 && Num[i] <= 9) {
                    //不画前导0，只有个位的0会显示
                    if (kk > 0 || Num[i] > 0 || i == 0) {
                        Utils.JoyDraw(canvas, this.digitBitmaps[Num[i]], x + digitBitmaps[0].getWidth() * kk, y, null);
                        kk++;
                    }
                }
            }
        }
    }

    /**
     * Recycles the loaded bitmaps and the buttons. Drawing must already have stopped, because
     * Android refuses to draw a recycled bitmap.
     */
    public void destroyBitmap() {

        if (this.buttons != null)
            buttons.destroy();

        if (tileBgBitmap != null)
            tileBgBitmap.recycle();

        if (table12Bitmap != null)
            table12Bitmap.recycle();

        if (buhuaBitmap != null)
            buhuaBitmap.recycle();

        if (caiShenBitmap != null)
            caiShenBitmap.recycle();

        if (tileBgBitmap != null)
            tileBgBitmap.recycle();

        if (dzmjBitmap != null)
            dzmjBitmap.recycle();

        if (reserveBitmap != null)
            reserveBitmap.recycle();

        if (drawnGameBitmap != null)
            drawnGameBitmap.recycle();

        if (table12Bitmap != null)
            table12Bitmap.recycle();

        if (netStartBitmap != null)
            netStartBitmap.recycle();

        if (handCoverBitmap != null)
            handCoverBitmap.recycle();

        if (laiziCoverBitmap != null)
            laiziCoverBitmap.recycle();

        if (scoreWinBitmap != null)
            scoreWinBitmap.recycle();

        if (tingBitmap != null)
            tingBitmap.recycle();

        if (tableBitmap != null)
            tableBitmap.recycle();

        if (zhuangBitmap != null)
            zhuangBitmap.recycle();

        for (int i = 0; i < tileFaceBitmaps.length; i++) {
            if (tileFaceBitmaps[i] != null)
                tileFaceBitmaps[i].recycle();
        }

        for (int i = 0; i < sideHandBitmaps.length; i++) {
            if (this.sideHandBitmaps[i] != null)
                sideHandBitmaps[i].recycle();
        }

        for (int i = 0; i < actionBitmaps.length; i++) {
            if (this.actionBitmaps[i] != null)
                actionBitmaps[i].recycle();
        }

        for (int i = 0; i < arrowBitmaps.length; i++) {
            if (this.arrowBitmaps[i] != null)
                arrowBitmaps[i].recycle();
        }

        for (int i = 0; i < avatarBitmaps.length; i++) {
            if (this.avatarBitmaps[i] != null)
                avatarBitmaps[i].recycle();
        }

        for (int i = 0; i < ccTileBitmaps.length; i++) {
            if (this.ccTileBitmaps[i] != null)
                ccTileBitmaps[i].recycle();
        }


        for (int i = 0; i < seatWindBitmaps.length; i++) {
            if (this.seatWindBitmaps[i] != null)
                seatWindBitmaps[i].recycle();
        }

        for (int i = 0; i < digitBitmaps.length; i++) {
            if (this.digitBitmaps[i] != null)
                digitBitmaps[i].recycle();
        }

        for (int i = 0; i < northTileBitmaps.length; i++) {
            if (this.northTileBitmaps[i] != null)
                northTileBitmaps[i].recycle();
        }

        for (int i = 0; i < selfTileBitmaps.length; i++) {
            if (this.selfTileBitmaps[i] != null)
                selfTileBitmaps[i].recycle();
        }

        for (int i = 0; i < eastTileBitmaps.length; i++) {
            if (this.eastTileBitmaps[i] != null)
                eastTileBitmaps[i].recycle();
        }

        for (int i = 0; i < windBitmaps.length; i++) {
            if (this.windBitmaps[i] != null)
                windBitmaps[i].recycle();
        }

        for (int i = 0; i < directionBitmaps.length; i++) {
            if (this.directionBitmaps[i] != null)
                directionBitmaps[i].recycle();
        }

        for (int i = 0; i < kaiBaoBitmaps.length; i++) {
            if (this.kaiBaoBitmaps[i] != null)
                kaiBaoBitmaps[i].recycle();
        }
    }

    // 参数为true时按高度换算，否则按宽度换算
    public int getCurrentScreenPix(int i,boolean heng){
        // Example: 100 with heng false at 1280 px wide gives 160.
        if(!heng){
            return changePix_X(i,nWidth);
        }else{
            return changePix_Y(i,nHeight);
        }
    }

    /**
     * The dice phase is game state 3 and is driven by seziStep from the engine. Steps 0 to 9 show
     * rolling frames at per-step positions, 10 to 14 show the two rolled faces, and 15 or more
     * draws nothing. Thanks to seziStarted, only the first frame of each phase plays the dice
     * sound, re-arms scoreMessagePending and sends message 22 to the engine handler.
     */
    public void drawSezi(Canvas canvas){

        if(game.state != 3){
            seziStarted = false;
            return;
        }

        if(game.state==3 && game.seziStep>=0  && !seziStarted){
            this.seziStarted = true;
            //掷色子声音
            if(this.engine.initialized) MelsaliaApplication.getInstance().shsoundPool.play(20);
            scoreMessagePending=true;

            engine.handler.sendEmptyMessage(22);
        }

        if(game.state==3 && game.seziStep>=0){

            int xx[]=new int[10];
            int yy[]=new int[10];
            // Screens 480 px wide or less use fixed pixel positions for the rolling frames; other
            // screens scale 800x480 reference positions.
            if ( engine.screenWidth <= 480){
                xx[0]=50;yy[0]=33;
                xx[1]=60;yy[1]=44;
                xx[2]=76;yy[2]=63;
                xx[3]=90;yy[3]=75;
                xx[4]=115;yy[4]=108;

                xx[5]=128;yy[5]=125;
                xx[6]=145;yy[6]=142;
                xx[7]=159;yy[7]=156;
                xx[8]=178;yy[8]=163;
                xx[9]=194;yy[9]=171;

            }else{

                xx[0]=Utils.changePix_X(92);yy[0]=Utils.changePix_Y(59);
                xx[1]=Utils.changePix_X(114);yy[1]=Utils.changePix_Y(76);
                xx[2]=Utils.changePix_X(126);yy[2]=Utils.changePix_Y(94);
                xx[3]=Utils.changePix_X(141);yy[3]=Utils.changePix_Y(130);
                xx[4]=Utils.changePix_X(186);yy[4]=Utils.changePix_Y(174);

                xx[5]=Utils.changePix_X(212);yy[5]=Utils.changePix_Y(202);
                xx[6]=Utils.changePix_X(233);yy[6]=Utils.changePix_Y(220);
                xx[7]=Utils.changePix_X(258);yy[7]=Utils.changePix_Y(238);
                xx[8]=Utils.changePix_X(287);yy[8]=Utils.changePix_Y(254);
                xx[9]=Utils.changePix_X(325);yy[9]=Utils.changePix_Y(255);
            }

            // Below 800 px wide the faces sit at fixed pixel rows near the center. From 800 up
            // they are scaled and may carry the kaibao overlay.
            if(engine.screenWidth < 800) {

                int mHorcoord = nWidth / 2 - 120;

                if(game.seziStep>=10){
                    // 色子停下后显示点数
                    if(game.seziStep>=10 && game.seziStep<15){
                        if(game.sezipoint[0]>0 && game.sezipoint[0]<=6){
                            Utils.JoyDraw(canvas, this.diceBitmaps[game.sezipoint[0] - 1], mHorcoord + 118, 171, null);
                        }
                        if(game.sezipoint[1]>0 && game.sezipoint[1]<=6){
                            Utils.JoyDraw(canvas, this.diceBitmaps[game.sezipoint[1] - 1], mHorcoord + 115, 212, null);
                        }
                    }
                }else{
                    Utils.JoyDraw(canvas, this.diceRollBitmaps[game.seziStep], xx[game.seziStep], yy[game.seziStep], null);
                }

            }else{

                int mHorcoord = Utils.changePix_X(120);

                if(game.seziStep>=10){
                    // 色子停下后显示点数，满足条件时播放开宝动画
                    if(game.seziStep>=10 && game.seziStep<15){
                        if(game.sezipoint[0]>0 && game.sezipoint[0]<=6){
                            Utils.JoyDraw(canvas, diceBitmaps[game.sezipoint[0] - 1], mHorcoord + Utils.changePix_X(218), Utils.changePix_Y(221), null);
                        }
                        if(game.sezipoint[1]>0 && game.sezipoint[1]<=6){
                            Utils.JoyDraw(canvas, diceBitmaps[game.sezipoint[1] - 1], mHorcoord + Utils.changePix_X(215), Utils.changePix_Y(262), null);
                        }
                        // The kaibao frame shows when the dice match or sum to 9 or more and
                        // zhuangCount is under 3. Example: a 4 and a 5 sum to 9, so at seziStep 12
                        // frame 2 is drawn.
                        if((game.sezipoint[0] == game.sezipoint[1] || game.sezipoint[1] + game.sezipoint[0] >= 9) && game.zhuangCount<3){
                            Utils.JoyDraw(canvas, kaiBaoBitmaps[game.seziStep - 10], Utils.changePix_X(254), Utils.changePix_Y(168), null);
                        }
                    }
                }else{
                    Utils.JoyDraw(canvas, diceRollBitmaps[game.seziStep], xx[game.seziStep], yy[game.seziStep], null);
                }
            }

        }
    }

    /**
     * Draws the flower count next to each seat, the caishen tile when that rule is on (hidden
     * during the dice phase), and the dealer marker with zhuangCount beside it when that count is
     * above 0.
     */
    public void DrawText(Canvas canvas)
    {
        // 四家的补花数
        Utils.JoyDraw(canvas, buhuaBitmap, nAllLeft + Utils.changePix_X(622), nAllTop + Utils.changePix_Y(346), null);
        DrawNum(canvas, game.players[0].m_nBuhua, nAllLeft + Utils.changePix_X(652), nAllTop + Utils.changePix_Y(357));
        Utils.JoyDraw(canvas, buhuaBitmap, nAllLeft + Utils.changePix_X(600), nAllTop + Utils.changePix_Y(47), null);
        DrawNum(canvas, game.players[2].m_nBuhua, nAllLeft + Utils.changePix_X(630), nAllTop + Utils.changePix_Y(58));
        Utils.JoyDraw(canvas, buhuaBitmap, nAllLeft + Utils.changePix_X(728), nAllTop + Utils.changePix_Y(115), null);
        DrawNum(canvas, game.players[1].m_nBuhua, nAllLeft + Utils.changePix_X(758), nAllTop + Utils.changePix_Y(126));
        Utils.JoyDraw(canvas, buhuaBitmap, nAllLeft + 0, nAllTop + Utils.changePix_Y(105), null);
        DrawNum(canvas, game.players[3].m_nBuhua, nAllLeft + 0 + Utils.changePix_X(30), nAllTop + Utils.changePix_Y(116));

        if (game.state != 3 && game.g_bUseCaiShen ){
            //画财神
            Utils.JoyDraw(canvas, caiShenBitmap, nAllLeft + Utils.changePix_X(695), nAllTop + Utils.changePix_Y(281), null);
            DrawCCMj(canvas,game.m_CaiShen,Utils.changePix_X(730),Utils.changePix_Y(288),PS);
        }

        //画庄
        switch(game.zhuang){
            case PS:
                Utils.JoyDraw(canvas, zhuangBitmap, nAllLeft + Utils.changePix_X(30), nAllTop + Utils.changePix_Y(310), null);
                if(game.zhuangCount > 0){
                    DrawNum(canvas, game.zhuangCount, nAllLeft + Utils.changePix_X(30) + zhuangBitmap.getWidth(), nAllTop + Utils.changePix_Y(310));
                }
                break;
            case PE:
                Utils.JoyDraw(canvas, zhuangBitmap, nAllLeft + Utils.changePix_X(750), nAllTop + Utils.changePix_Y(88), null);
                if(game.zhuangCount > 0){
                    DrawNum(canvas, game.zhuangCount, nAllLeft + Utils.changePix_X(750) + zhuangBitmap.getWidth(), nAllTop + Utils.changePix_Y(88));
                }
                break;
            case PN:
                Utils.JoyDraw(canvas, zhuangBitmap, nAllLeft + Utils.changePix_X(530), nAllTop + Utils.changePix_Y(0), null);
                if(game.zhuangCount > 0){
                    DrawNum(canvas, game.zhuangCount, nAllLeft + Utils.changePix_X(530) + zhuangBitmap.getWidth(), nAllTop + Utils.changePix_Y(0));
                }
                break;
            case PW:
                Utils.JoyDraw(canvas, zhuangBitmap, nAllLeft + Utils.changePix_X(30), nAllTop + Utils.changePix_Y(85), null);
                if(game.zhuangCount > 0){
                    DrawNum(canvas, game.zhuangCount, nAllLeft + Utils.changePix_X(30) + zhuangBitmap.getWidth(), nAllTop + Utils.changePix_Y(88));
                }
                break;
        }
    }

    public void myDraw() {
    }

    /**
     * Lets the engine advance on every second call, or on every call while the rolling dice frames
     * play (state 3, seziStep below 10). Normally timerCount goes 1, then 2; during the roll it
     * jumps straight to 2. On return 1 the table is re-read, on 2 only the four seats' action
     * codes are copied, and on 3 the table is re-read and sounds are played.
     */
    public void OnTimer()
    {
        timerCount++;
        if ( game.state == 3 && game.seziStep < 10 ) timerCount++;
        if (timerCount < 2) return;
        timerCount=0;

        int nRet =engine.shontimer();
        if (nRet==1)
            GetGameInfo();
        else if (nRet==2)
        {
            // The action codes arrive one char per seat in a 10-char buffer.
            char[] b=new  char[10];
            engine.shgetplayeraction(b);
            for (int i=0;i<4;i++)
                game.players[i].action=b[i];
        }
        else if (nRet==3)
        {
            GetGameInfo();
            playActionSounds();
        }
    }

    /**
     * The same sound rules as playActionSounds, except that ting, chi, peng and gang sounds do not
     * wait for a seat's discard to be showing.
     */
    public void PlaySoundForNet(){
        CharPair mj1 = new CharPair();
        for (int i=0;i<4;i++)
        {
            boolean isMan = this.engine.randomIds[i] < 3;
            Player pl=game.players[i];
            if (pl.bDrawPlay) {
                mj1.second = pl.PlayedMj.second;
                mj1.first = pl.PlayedMj.first;

                if(isMan) {
                    zhenrenyuyin(mj1.second, mj1.first, true);
                }else{
                    zhenrenyuyin(mj1.second, mj1.first, false);
                }
            }


            // 如果有人碰牌，播放声音
            if (pl.action==atpeng && this.engine.initialized)
            {
                if(isMan){
                    MelsaliaApplication.getInstance().shsoundPool.play(108);
                }else{
                    MelsaliaApplication.getInstance().shsoundPool.play(67);
                }
            }


            // 如果有人杠牌，播放声音
            if (pl.action==atgang  && this.engine.initialized)
            {
                if(isMan){
                    MelsaliaApplication.getInstance().shsoundPool.play(110);
                }else{
                    MelsaliaApplication.getInstance().shsoundPool.play(69);
                }
            }

            if (pl.bting && !tingSoundPlayed[i] && this.engine.initialized)
            {
                tingSoundPlayed[i]=true;
                if(isMan){
                    MelsaliaApplication.getInstance().shsoundPool.play(109);
                }else{
                    MelsaliaApplication.getInstance().shsoundPool.play(68);
                }
            }

            if (pl.action==atchi && this.engine.initialized )
            {
                if(isMan){
                    MelsaliaApplication.getInstance().shsoundPool.play(113);
                }else{
                    MelsaliaApplication.getInstance().shsoundPool.play(72);
                }
            }


            // 如果有人胡牌,播放声音
            if ( (pl.bhu || pl.action==athu) && this.engine.initialized )
            {
                if(isMan){
                    MelsaliaApplication.getInstance().shsoundPool.play(111);
                }else{
                    MelsaliaApplication.getInstance().shsoundPool.play(70);
                }
            }

            if(pl.HandMj.second == 4){
                TLog.e("buhua",i+"抓到补花了");
            }

            if (pl.bHand && pl.HandMj.second == 4 && this.engine.initialized )
            {
                if(isMan){
                    MelsaliaApplication.getInstance().shsoundPool.play(112);
                }else{
                    MelsaliaApplication.getInstance().shsoundPool.play(71);
                }
            }
        }



    }

    @Override
    protected void onDetachedFromWindow() {
        // Unhooks the view from the engine first, then frees the sounds and bitmaps that
        // InitBitmap created.
        TLog.e("GameView","onDetachedFromWindow");
        engine.releaseShGameView();
        MelsaliaApplication.getInstance().destroyshSound();
        this.destroyBitmap();
        super.onDetachedFromWindow();
    }

    // 画面重绘
    @Override
    public void onDraw(Canvas canvas)
    {
        // Paint order is the layering: table and arrow, counters, avatars, seat info, the four
        // seats, discards, action badges, current discards, ting marks, the score overlay, dice,
        // the lifted tile, the buttons and finally the chi previews. Later layers cover earlier
        // ones.
        if (canvas==null) return;

        Paint paint = new Paint();

        canvas.drawColor(Color.BLACK);

        // 桌面居中绘制
        Utils.JoyDraw(canvas, tableBitmap,(nWidth-tableBitmap.getWidth())/2,(nHeight-tableBitmap.getHeight())/2, null);
        // table12Bitmap is placed at the scaled reference point 330, 160, whereas the table above
        // is centered by its own size.
        Utils.JoyDraw(canvas, table12Bitmap,Utils.changePix_X(330),Utils.changePix_Y(160), null);

        //画当前方向的箭头
        if (game.state != 1){
            // Outside play the neutral arrow 4 is drawn. During play, arrows 0 to 3 follow
            // game.turn, and nothing is drawn for an out-of-range turn. All arrows are centered
            // using arrow 1's size.
            Utils.JoyDraw(canvas, arrowBitmaps[4],(nWidth-arrowBitmaps[1].getWidth())/2,(nHeight - arrowBitmaps[1].getHeight()) / 2,null);

        }else{
            if (game.turn>=0 && game.turn<4)
                Utils.JoyDraw(canvas, this.arrowBitmaps[game.turn],( nWidth - arrowBitmaps[1].getWidth() ) / 2 ,( nHeight - arrowBitmaps[1].getHeight() ) / 2,null);
        }

        paint.setColor(Color.WHITE);

        paint.setTextSize(Utils.changePix_Y(22));
        paint.setAntiAlias(true);

        // The remaining-tile count is out of 144: CurrMjIndex 53 gives 144 - 53 - 1 = 90. Index 0
        // would give 143 and is shown as 144.
        int qian = 144 - game.CurrMjIndex - 1;
        if(qian == 143) qian = 144;

        String buffer = "剩余张数：" + String.valueOf(qian);
        if ( game.state == 3 ) buffer = "剩余张数：--";

        //剩余麻将的数量
        canvas.drawText(buffer, Utils.changePix_X(340)+0, Utils.changePix_Y(295)+0, paint);

        //开宝，荒番，勒子
        paint.setColor(Color.WHITE);
        paint.setTextSize(changePix_Y(20));
        paint.setAntiAlias(true);

        // kaiBao prints as 1 or 0; huangFan and leZi print their raw values.
        if (game.kaiBao)
            buffer ="开宝：1";
        else
            buffer="开宝：0";

        canvas.drawText(buffer, Utils.changePix_X(720), Utils.changePix_Y(280), paint);

        buffer ="荒番："+String.valueOf(game.huangFan);
        canvas.drawText(buffer, Utils.changePix_X(720), Utils.changePix_Y(305), paint);

        buffer ="勒子："+String.valueOf(game.leZi);
        canvas.drawText(buffer, Utils.changePix_X(720), Utils.changePix_Y(330), paint);


        this.DrawFlatAvatar(canvas);

        this.DrawText(canvas);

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

        BitButton t = buttons.GetButton(3);

        DrawPSSelect(canvas);

        buttons.Draw(canvas);

        //吃牌显示
        if(buttons.GetButton(11).Visibled || buttons.GetButton(12).Visibled || buttons.GetButton(13).Visibled)
        {
            // Each visible chi option shows its three-tile run beside the matching button,
            // stepping 120 reference units per shown option as GetGameInfo placed them. The runs
            // follow the same order, from 11 (lowest run) to 13 (highest).
            int showCount = 1;
            for(int btIndex=11;btIndex<=13;btIndex++)
            {
                if(buttons.GetButton(btIndex).Visibled)
                {
                    CharPair mj = new CharPair();
                    if(btIndex==11)
                    {
                        mj.second=game.lastPlayedMj.second;  mj.first=(char)(game.lastPlayedMj.first-2);
                        DrawCCMj(canvas,mj,changePix_X(685-120*showCount),changePix_Y(347),PS);
                        mj.first=(char)(game.lastPlayedMj.first-1);
                        DrawCCMj(canvas,mj,changePix_X(685-120*showCount)+selfTileBitmaps[0].getWidth(),changePix_Y(347),PS);
                        mj.first=game.lastPlayedMj.first;
                        DrawCCMj(canvas,mj,changePix_X(685-120*showCount)+selfTileBitmaps[0].getWidth()*2,changePix_Y(347),PS);
                    }
                    else if(btIndex==12)
                    {
                        mj.second=game.lastPlayedMj.second;  mj.first=(char)(game.lastPlayedMj.first-1);
                        DrawCCMj(canvas,mj,changePix_X(685-120*showCount),changePix_Y(347),PS);
                        mj.first=game.lastPlayedMj.first;
                        DrawCCMj(canvas,mj,changePix_X(685-120*showCount)+selfTileBitmaps[0].getWidth(),changePix_Y(347),PS);
                        mj.first=(char)(game.lastPlayedMj.first+1);
                        DrawCCMj(canvas,mj,changePix_X(685-120*showCount)+selfTileBitmaps[0].getWidth()*2,changePix_Y(347),PS);
                    }
                    else
                    {
                        mj.second=game.lastPlayedMj.second;  mj.first=game.lastPlayedMj.first;
                        DrawCCMj(canvas,mj,changePix_X(685-120*showCount),changePix_Y(347),PS);
                        mj.first=(char)(game.lastPlayedMj.first+1);
                        DrawCCMj(canvas,mj,changePix_X(685-120*showCount)+selfTileBitmaps[0].getWidth(),changePix_Y(347),PS);
                        mj.first=(char)(game.lastPlayedMj.first+2);
                        DrawCCMj(canvas,mj,changePix_X(685-120*showCount)+selfTileBitmaps[0].getWidth()*2,changePix_Y(347),PS);
                    }

                    showCount++;
                }
            }
        }

    }

    /**
     * Maps a tile to an integer: suit * 36 + point - 1 for suits 0 to 3, and point + 135 for
     * BUHUA. Example: TONG 3 gives 2 * 36 + 2 = 74, and a flower with point 1 gives 136.
     */
    public int MjToChar(CharPair A)
    {
        int nCC;
        if (A.second==BUHUA)
        {
            nCC=A.first+135;
        }	else nCC=A.second*36 + A.first-1;
        return nCC;
    }

    // 画各家的听牌标志
    public void DrawTing(Canvas canvas)
    {
        // Each seat with bting set gets the ting badge at its own fixed spot; seat 0's badge is at
        // the lower right.
        int southx=changePix_X(744,nWidth);
        int southy=changePix_Y(340,nHeight);

        int northx=changePix_X(296,nWidth);
        int northy=changePix_Y(106,nHeight);

        int eastx=changePix_X(624,nWidth);
        int easty=changePix_Y(117,nHeight);

        int westx=changePix_X(140,nWidth);
        int westy=changePix_Y(117,nHeight);

        if(game.players[PS].bting)
            Utils.JoyDraw(canvas, this.tingBitmap, southx, southy, null);
        if(game.players[PN].bting)
            Utils.JoyDraw(canvas, this.tingBitmap, northx, northy, null);

        if(game.players[PE].bting)
            Utils.JoyDraw(canvas, this.tingBitmap, eastx, easty, null);
        if(game.players[PW].bting)
            Utils.JoyDraw(canvas, this.tingBitmap, westx, westy, null);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Drawing and the engine clock start only once the surface exists. A fresh draw thread and
        // a fresh Timer are made each time, with the timer task scheduled at once and then every
        // 100 ms.
        drawThread = new ShDrawThread(getHolder(), this);
        drawThread.setFlag(true);
        drawThread.start();

        timer = new Timer();
        timer.schedule(new ShGameTimerTask(this), 0,100);	// 100毫秒执行一次
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Cancels the timer, clears the draw thread's run flag and waits for the thread to end,
        // retrying the join whenever it is interrupted.
        boolean retry = true;
        timer.cancel();
        drawThread.setFlag(false);

        while (retry) {
            try {
                drawThread.join();
                retry = false;
            } catch (InterruptedException e) {
                // we will try it again and again...
            }
        }
    }

    /**
     * Plays PlayedMj, which ChooseMj sets, only while engine.loggedIn is false. The engine gets
     * point then suit, and after the refresh the call-out uses the same values.
     */
    public void operatePlayCard(){
        if(!engine.loggedIn){

            char b[]=new char[10];
            b[0]= game.players[0].PlayedMj.first;
            b[1]= game.players[0].PlayedMj.second;
            engine.shplaymj(b);
            GetGameInfo();
            boolean isman =engine.randomIds[0] < 3;
            if(this.engine.initialized){
                if(isman) {
                    zhenrenyuyin(b[1], b[0], true);
                }else{
                    zhenrenyuyin(b[1], b[0], false);
                }
            }
        }
    }

    /**
     * Touch-down tests the buttons first, then the hand tiles; move tracks the dragged tile; up
     * plays the tile under the finger. Returning true from touch-down is what keeps move and up
     * events arriving here during a drag.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_DOWN) {//点下

            cardSelecting=false;
            int	n = buttons.OnClick((int) event.getX(), (int) event.getY());
            // A touch on no button during settlement hides the score overlay until the finger
            // lifts; ACTION_UP shows it again.
            if (n == -1 && game.state == 2){
                bDrawScore = false;
                return true;
            }

            // Button 5 starts the next hand with shnewplay during settlement. Outside settlement
            // it starts a whole new game with every score reset to 88888. If any seat has 0 points
            // or fewer, a dialog names those seats instead and nothing restarts.
            if (n==5)
            {
                buttons.GetButton(5).Visibled=false;

                String ss = "";
                boolean playover = false;
                // ss collects the seats that are out of points: 你 for seat 0, and player names
                // joined with 和 for the others.
                for (int ii=0;ii<4;ii++) {
                    if (game.players[ii].score <= 0) {
                        if(ii == 0){
                            ss = "你";
                        }else if(playover ){
                            ss = ss + "和" + game.players[ii].name;
                        } else {
                            ss = game.players[ii].name;
                        }
                        playover = true;
                    }
                }

                if(!playover) {
                    if (game.state == 2) {
                        context.getPackageName();
                        this.engine.shnewplay("com.raldebex.djmj".toCharArray());

                    } else {
                        int score = 88888;
                        game.players[0].score = score;
                        game.players[1].score = score;
                        game.players[2].score = score;
                        game.players[3].score = score;

                        context.getPackageName();
                        this.engine.shnewgame("com.raldebex.djmj".toCharArray());
                    }
                    for(int ii=0;ii<4;ii++) tingSoundPlayed[ii]=false;
                    GetGameInfo();
                    playActionSounds();
                } else {
                    String toasttext = ss + "的资金已经输完，游戏结束。";
                    new AlertDialog.Builder(context)
                            .setTitle(R.string.app_name)
                            .setMessage(toasttext)
                            .setPositiveButton("确定", new ShGameSaveListener(this))
                            .show();
                }
            } else if (n==0 || n==1 || n==2 || n==3 || n==6 || n==7) {// 如果点下了碰,杠,胡,过,吃,听
                // Action buttons send their own index as the action code, so peng, gang, hu,
                // cancel, chi and ting send 0, 1, 2, 3, 6 and 7.
                if (!engine.loggedIn) {
                    char b[] = new char[10];
                    b[0] = (char) n;
                    this.engine.shchooseaction(b);
                    GetGameInfo();
                }
            } else if (n==8) {
                // 确认是否返回主菜单
                new AlertDialog.Builder(context)
                        .setTitle("上海麻将")
                        .setMessage("你要结束游戏返回主菜单吗?")
                        .setNegativeButton("取消", new ShGameDismissListener(this))
                        .setPositiveButton("确定", new ShGameExitListener(this))
                        .show();
            } else if (n==9) {
                // 关闭声音
                buttons.GetButton(9).Visibled=false;
                // engine.initialized serves as the switch for every sound this class plays.
                buttons.GetButton(10).Visibled=true;
                this.engine.initialized=false;
            } else if (n==10) {
                // 打开声音
                buttons.GetButton(10).Visibled=false;
                buttons.GetButton(9).Visibled=true;
                this.engine.initialized=true;
            } else if (n==11) {
                // The chi choices send action 6 with a 1 and the hand index of the lower of the
                // two hand tiles used: point-2 for button 11, point-1 for 12 and point+1 for 13.
                char b[] = new char[10];
                b[0] = 6;
                b[1] = 1;
                b[2] = (char) game.players[0].GetMjIdx(game.lastPlayedMj.second, game.lastPlayedMj.first - 2);
                this.engine.shchooseaction(b);
                GetGameInfo();
            } else if (n==12) {
                char b[] = new char[10];
                b[0] = 6;
                b[1] = 1;
                b[2] = (char) game.players[0].GetMjIdx(game.lastPlayedMj.second, game.lastPlayedMj.first - 1);
                this.engine.shchooseaction(b);
                GetGameInfo();
            } else if (n==13) {
                char b[] = new char[10];
                b[0] = 6;
                b[1] = 1;
                b[2] = (char) game.players[0].GetMjIdx(game.lastPlayedMj.second, game.lastPlayedMj.first + 1);
                this.engine.shchooseaction(b);
                GetGameInfo();
            }

            ////////////选牌
            if (n < 0) {
                // No button was hit, so the touch goes to the hand.
                game.players[0].SelectIndex = -1;

                // 需要选择杠或吃的牌
                if ((game.players[0].bSelectChi || game.players[0].bSelectGang) && !game.players[0].bting && game.state != 2) {
                    // The touched slot becomes the tile for the pending gang or chi choice, and an
                    // out-of-range or disabled slot becomes -1. Gang sends action 1 and chi sends
                    // action 6, each followed by 1 and the index.
                    game.players[0].SelectIndex = GetChoose((int) event.getX(), (int) event.getY());

                    if (game.players[0].SelectIndex < 0 || game.players[0].SelectIndex > game.players[0].CardNum || !game.players[0].m_bEnabled[game.players[0].SelectIndex])
                        game.players[0].SelectIndex = -1;

                    Log.v("123", "game.Player[PS].SelectIndex=" + Integer.toString(game.players[0].SelectIndex));

                    if (game.players[0].bSelectGang) {
                        if (!engine.loggedIn) {
                            char b[] = new char[10];
                            b[0] = 1;
                            b[1] = 1;
                            b[2] = (char) game.players[0].SelectIndex;
                            engine.shchooseaction(b);
                            GetGameInfo();
                        }
                        return false;
                    }

                    if (game.players[0].bSelectChi) {
                        TLog.v("onTouchEvent", "m_bChi access");

                        if (!engine.loggedIn) {
                            char b[] = new char[10];
                            b[0] = 6;
                            b[1] = 1;
                            b[2] = (char) game.players[0].SelectIndex;
                            engine.shchooseaction(b);
                            GetGameInfo();
                        }
                    }

                    return false;
                }

                // Recomputed on each such touch: only-pass applies when cancel is active and peng,
                // gang, hu and chi are all disabled; only-gang applies when gang is the only one
                // of them enabled.
                onlyGangAllowed=false;
                onlyPassAllowed=false;
                if (buttons.GetButton(3).Visibled &&  buttons.GetButton(3).Enabled ){
                    if ( !buttons.GetButton(0).Enabled && !buttons.GetButton(1).Enabled &&
                            !buttons.GetButton(2).Enabled && !buttons.GetButton(6).Enabled )
                        onlyPassAllowed=true;
                    else if ( !buttons.GetButton(0).Enabled && buttons.GetButton(1).Enabled &&
                            !buttons.GetButton(2).Enabled && !buttons.GetButton(6).Enabled )
                        onlyGangAllowed=true;
                }

                // Tiles can be picked only during play, with canPlay set and a tile drawn. If a
                // gang is offered alongside other choices, the touch is consumed without selecting
                // anything, so that choice is made first.
                if (game.state==1){
                    if ((game.canPlay) && game.players[0].bHand){
                        if (buttons.GetButton(1).Visibled &&  gangButton.Enabled && !onlyGangAllowed)
                            return true;
                        if ( ChooseMj((int)event.getX(),(int)event.getY()) ){
                            cardSelecting=true;
                            game.players[0].SelectIndex = GetChoose((int) event.getX(), (int) event.getY());

                            // With engine.flagJ set, touching a tile plays it at once instead of
                            // starting a drag.
                            if (engine.flagJ) {

                                // 点下即出牌
                                cardSelecting=false;

                                char b[] = new char[10];
                                b[0] = game.players[0].PlayedMj.first;
                                b[1] = game.players[0].PlayedMj.second;
                                engine.shplaymj(b);
                                GetGameInfo();

                                boolean isman =engine.randomIds[0] < 3;
                                if(this.engine.initialized){
                                    if(isman) {
                                        zhenrenyuyin(b[1], b[0], true);
                                    }else{
                                        zhenrenyuyin(b[1], b[0], false);
                                    }
                                }
                                return false;
                            }

                            // Returning true keeps move and up events coming, so the drag can
                            // finish in ACTION_UP.
                            return true;
                        }

                    }
                }

            } else// 点中按钮后播放自己动作的声音
            {
                // A button was hit and the table has already been refreshed, so the local seat's
                // new action decides which confirmation sound plays.
                boolean isman =engine.randomIds[0] < 3;
                // 吃牌的声音
                if(game.players[0].action==atchi && this.engine.initialized)
                {
                    if(isman) {
                        MelsaliaApplication.getInstance().shsoundPool.play(113);
                    }else{
                        MelsaliaApplication.getInstance().shsoundPool.play(72);
                    }
                }
                //听牌
                if(game.players[0].bting  && !tingSoundPlayed[0])
                {
                    tingSoundPlayed[0] = true;
                    if(isman) {
                        MelsaliaApplication.getInstance().shsoundPool.play(109);
                    }else{
                        MelsaliaApplication.getInstance().shsoundPool.play(68);
                    }
                }
                // 如果我们碰了牌
                if (game.players[0].action==atpeng && this.engine.initialized)
                {
                    if(isman) {
                        MelsaliaApplication.getInstance().shsoundPool.play(108);
                    }else{
                        MelsaliaApplication.getInstance().shsoundPool.play(67);
                    }
                }

                // 如果我们杠了牌
                if (game.players[0].action==atgang  && this.engine.initialized)
                {
                    if(isman) {
                        MelsaliaApplication.getInstance().shsoundPool.play(110);
                    }else{
                        MelsaliaApplication.getInstance().shsoundPool.play(69);
                    }
                }

                // 如果我们胡了牌
                if ((game.players[0].action==athu)  && this.engine.initialized)
                {
                    if(isman){
                        MelsaliaApplication.getInstance().shsoundPool.play(111);
                    }else{
                        MelsaliaApplication.getInstance().shsoundPool.play(70);
                    }
                }

                if(game.players[0].HandMj.second == 4 && this.engine.initialized )
                {
                    if(isman) {
                        MelsaliaApplication.getInstance().shsoundPool.play(112);
                    }else{
                        MelsaliaApplication.getInstance().shsoundPool.play(71);
                    }
                }
            }

        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {//滑动
            // Follows the finger; a position off the hand sets SelectIndex to -1, which hides the
            // lifted tile.
            if(cardSelecting)
                game.players[0].SelectIndex =GetChoose((int)event.getX(), (int)event.getY());
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            if(game.state == 2){
                bDrawScore = true;
            }
            // Release plays whichever enabled tile is under the finger now, which need not be the
            // one first touched, because ChooseMj reloads PlayedMj. Releasing off the hand plays
            // nothing.
            if(cardSelecting){
                cardSelecting=false;
                //在抬起手的时候出牌
                if ( ChooseMj((int)event.getX(),(int)event.getY())  ){
                    if (buttons.GetButton(1).Visibled &&  gangButton.Enabled && !onlyGangAllowed)
                        return true;
                    if (!engine.loggedIn){
                        char b[]=new char[10];
                        b[0]= game.players[0].PlayedMj.first;
                        b[1]= game.players[0].PlayedMj.second;
                        engine.shplaymj(b);
                        GetGameInfo();
                        boolean isman =engine.randomIds[0] < 3;
                        if(this.engine.initialized){
                            if(isman) {
                                zhenrenyuyin(b[1], b[0], true);
                            }else{
                                zhenrenyuyin(b[1], b[0], false);
                            }
                        }
                    }
                }
            }
            cardSelecting=false;
        }

        return super.onTouchEvent(event);
    }
}
