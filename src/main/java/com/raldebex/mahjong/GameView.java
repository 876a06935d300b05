/*
 * Renders a four-seat mahjong table on an Android SurfaceView and turns touches into moves for a
 * GameEngine. The engine is the only source of game state: GetGameInfo unpacks its flat char
 * buffer into the shared Game model (records for seats 0 and 2 only), into button visibility and
 * into the sound queue, and OnTimer polls engine.ontimer() to decide when to do that. onDraw
 * repaints every layer from the model in a fixed order through per-area helpers that scale 800x480
 * design coordinates with changePix_X and changePix_Y; the H, M and Pad variants use fixed pixel
 * layouts instead. onTouchEvent maps button presses and tile taps or drags either to direct engine
 * calls (offline) or to 129-char command buffers (when engine.loggedIn), then re-reads the state.
 * InitButton and InitBitmap must have run before anything is drawn, surfaceCreated starts the
 * drawing thread and a 20 ms Timer, and destroyBitmap recycles the images when the view detaches.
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
import android.util.Log;
import com.mahjong.nb.R;
import android.app.AlertDialog;
import android.os.Message;
import android.view.MotionEvent;
import com.melsalia.sounds.ChinaMjSoundPool;

/**
 * Three threads touch this object: the UI thread runs onTouchEvent, the GameDrawThread started in
 * surfaceCreated draws, and the Timer scheduled there runs GameTimerTask2 every 20 ms. Only
 * GetGameInfo is synchronized, so two refreshes never interleave, while the drawing methods take
 * no lock.
 */
public class GameView extends SurfaceView implements SurfaceHolder.Callback {

    /**
     * Kept to build the AlertDialogs that onTouchEvent shows; the superclass receives the same
     * context.
     */
    Context context;
    /**
     * Created and started in surfaceCreated, then told to stop with setFlag(false) and joined in
     * surfaceDestroyed.
     */
    private GameDrawThread frameRenderer;
    /**
     * Seat indexes into game.players: 0 is the local player at the bottom (DrawFlatPS), 1 the
     * right side (DrawFlatPE), 2 the top (DrawFlatPN) and 3 the left side (DrawFlatPW). The
     * DrawCCMj mode that each seat uses has the same number.
     */
    public static final int PS = 0;
    public static final int PE = 1;
    public static final int PN = 2;
    public static final int PW = 3;
    /**
     * Value 4 is also tile type BUHUA in CharPair.second. DrawCCMj maps it to offset 34, past the
     * end of its 34-image tables, while DrawMj maps it to indexes 34..41 of handBitmaps.
     */
    public static final int BUHUA = 4;
    /**
     * Tile types stored in CharPair.second, with the rank in CharPair.first counting from 1. The
     * image helpers place type t at offset 9*t, so rank r of TIAO lands at index 9 + r - 1.
     */
    public static final int WAN = 0;
    public static final int TIAO = 1;
    public static final int TONG = 2;
    public static final int ZI = 3;
    /**
     * Codes held in Player.action. DrawFlatAction maps 1..5 to actionBitmaps[0..4] and draws a
     * sixth image for 6, while its H, M and Pad variants draw only 1..4. OnTimer polls the engine
     * at a third of its rate while any seat holds athu.
     */
    public static final int atnothing = 0;
    public static final int atpeng = 1;
    public static final int atgang = 2;
    public static final int athu = 3;
    public static final int atdianpao = 4;
    public static final int atchi = 5;

    /**
     * Shared model: GetGameInfo, GetPlayerScore, GetNetGameInfo, OnTimer and the touch handler
     * write it, and every drawing method reads it.
     */
    Game game;
    /**
     * Source of all game state (getgameinfo, getgamepalyerscore, ontimer, getsoundlist) and
     * receiver of all moves (playmj, chooseaction, sendmsg). It also holds the flags loggedIn,
     * initialized and flagJ, which change how this view draws and reacts.
     */
    GameEngine engine;

    /**
     * Reused by every GetGameInfo call. Fixed offsets: index 0 holds gameState, 1..72 the wall, 73
     * the wall flag, and the seat records start at 100. Fields after that sit at positions that
     * depend on each record's counts.
     */
    char[] charBuffer;

    /**
     * Each of these that gets loaded comes from From1280 in InitBitmap. destroyBitmap recycles
     * them when the view detaches, and after that they must not be drawn.
     */
    Bitmap mjTileBackImage, arrowBitmap, boardBitmap;
    /**
     * tileBitmaps[0] is the wall tile for the top and bottom rows in DrawFlatCC and its variants;
     * tileBitmaps[1] is the tile for the left and right columns.
     */
    Bitmap[] tileBitmaps;
    Bitmap backgroundBitmap, bgBitmap, bankerImage;
    Bitmap[] bitmaps;
    Bitmap gbmjImage, mTingBitmap, actionBitmap, godOfWealthImage;
    /**
     * handBitmaps holds 42 full-size tile faces indexed by DrawMj. hiddenTileBitmaps is the mode-1
     * set of DrawCCMj used for the right seat. digitBitmaps[d] is the image for digit d in
     * DrawNum.
     */
    Bitmap[] handBitmaps, flatBitmaps, hiddenTileBitmaps, digitBitmaps;
    /**
     * actionBitmaps feeds DrawFlatAction. buttonBitmaps[s] is the concealed-tile image drawn for
     * opponent seat s while gameState is 1; entries 0 and 1 load the same resource.
     */
    Bitmap[] numberBitmaps, actionBitmaps, buttonBitmaps;
    /**
     * avatarImages holds the ten frames that drawSezi shows for seziStep 0..9. flowerImages holds
     * the seven images picked by game.lastInfo in DrawFlatPS.
     */
    Bitmap[] pileBitmaps, extraBitmaps, avatarImages, flowerImages;
    Bitmap cursorBitmap, flowerImage;
    Bitmap avatarBitmap;
    /**
     * Per-orientation tile sets used by DrawCCMj: bottomSideTiles for mode 0 (seat 0),
     * ghostBitmaps for mode 2 (seat 2) and backImages for mode 3 (seat 3). Each holds 34 images,
     * indexes 0..33.
     */
    Bitmap[] bottomSideTiles, backImages, ghostBitmaps;

    /**
     * Scratch coordinates for DrawFlatGived, which computes every discard position before drawing
     * the tiles in reverse. The 52 slots bound the GivedMjNum it can handle.
     */
    int[] givedTileX, givedTileY;

    /**
     * Defaults only: InitBitmap replaces both with the size of handBitmaps[0]. ChooseMj,
     * GetChoose, DrawPSSelect and the hand layouts all use them, so hit tests line up with the
     * drawn tiles only after InitBitmap has run.
     */
    public int mjwidth = 45;
    public int mjheight = 71;
    /**
     * Screen size copied from the engine in the constructor. changePix_X and changePix_Y scale
     * design coordinates against these two values.
     */
    public int nWidth = 480;
    public int nHeight = 320;
    /**
     * Left and top margins of the centred layout frame. The constructor computes them, but onDraw
     * sets both to 0 at the start of every frame, so the methods it calls afterwards see 0.
     */
    public int nAllLeft = 0;
    public int nAllTop = 0;

    /**
     * RoleName holds 12 display names indexed by engine.randomIds. FanName and HunFanName hold the
     * captions printed by the score sheets.
     */
    public String[] RoleName;
    public String[] FanName;
    public String[] HunFanName;
    Bitmap[] avatarBitmaps;

    /**
     * Set by button 11. While it is true, onDraw paints only the background image and a waiting
     * message, then returns.
     */
    boolean initialized = false;
    /**
     * Cleared at construction and whenever button 5 starts a new hand; at that point buhuaCounts
     * copies each seat's m_nBuhua.
     */
    boolean[] playerReady = new boolean[4];
    int[] buhuaCounts = new int[4];
    /**
     * Turned off by a press outside every button while gameState is 2, and back on by ACTION_UP or
     * by button 5. Holding a finger down therefore hides the score sheet drawn by DrawScore.
     */
    boolean canViewBottom = true;

    /**
     * Both are reset and recounted each time a score sheet is drawn: fanCounter counts the flagged
     * entries seen, and lastTouchY counts the lines actually printed.
     */
    int fanCounter = 0;

    int lastTouchY = 0;
    /**
     * Per-seat anchor for DrawFlatAction. InitBitmap fills it with scaled positions, and the H, M
     * and Pad action methods overwrite it with their own fixed positions. Those positions then
     * stay in effect for later calls of DrawFlatAction too.
     */
    IntPairOne[] actionPositions;
    /**
     * Scroll offset into the fan list: entries whose running count is at or below this value are
     * skipped. Buttons 13 and 14 move it, and drawSezi resets it to 0 on every frame while
     * gameState is 3.
     */
    int selectedIndex = 0;
    /**
     * Copy of the last discarded tile read by GetGameInfo. The chi choice buttons 15..17 and their
     * tile previews in onDraw are built from it.
     */
    CharPair cursorMj;
    /**
     * Lines printed per page of the fan list. The loops break once the printed count would reach
     * maxFanLines + 1, so at most 7 lines show.
     */
    int maxFanLines = 7;

    /**
     * While true, touches are swallowed, onDraw shows the loading screen instead of the table, and
     * PlaySoundList and zhenrenyuyin play nothing. The constructor sets it to true.
     */
    boolean inputLocked = true;

    /**
     * Started on its own thread as the last step of the constructor.
     */
    private Runnable loopTask = new GameViewInitRunnable(this);

    /**
     * Created and scheduled in surfaceCreated, cancelled in surfaceDestroyed. A cancelled
     * java.util.Timer cannot be scheduled again, so each new surface gets a new Timer.
     */
    Timer gameTimer;
    int extraOffset = 0;
    int roundCount = 0;
    int drawCount = 0;
    /**
     * Drawn beside the turn arrow by onDraw in online play.
     */
    int discardCount = 0;
    int waitTimer = 0;

    /**
     * Counts OnTimer ticks skipped while a seat holds action 3. Reaching 3 lets one engine poll
     * through and resets the count.
     */
    int slowTickCount = 0;
    int pendingAction = 0;
    /**
     * Design-unit offsets that DrawFlatGived uses to place the discard areas. baseYMid is the
     * matching vertical offset for DrawFlatGivedM.
     */
    int baseY = 50;
    int baseX = 12;

    /**
     * Makes each score sheet post message 21 to engine.handler only once. The score methods clear
     * the flag after sending, and drawSezi sets it again when a new gameState 3 phase begins.
     */
    boolean firstScorePending = true;
    int baseYMid = 35;
    /**
     * True whenever gameState is not 3. The first frame in state 3 flips it to false, re-arms
     * firstScorePending and posts message 22, so that happens once per phase.
     */
    private boolean isGameOver = true;
    private boolean isResultShown = false;
    /**
     * Set by onTouchEvent when cancel shows and only ting (button 7) is otherwise enabled. While
     * it is true, ChooseMj and the discard paths accept tile taps even though button 3 is visible.
     */
    boolean isMenuOpen = false;
    boolean isSortingEnabled = false;
    /**
     * True from an ACTION_DOWN on a playable tile until ACTION_UP. While it is true, ACTION_MOVE
     * updates SelectIndex and DrawPSSelect draws the raised tile.
     */
    boolean dragging = false;
    /**
     * Cached by InitBitmap from buttonArray indexes 0, 1, 2, 3, 4, 6 and 7. They stay null until
     * then, and ChooseMj, onTouchEvent and operatePlayCard read them.
     */
    BitButton button0, button1, button2, button3, button4, button6, button7;
    /**
     * Holds the 18 buttons in the order InitButton creates them. That creation order is the index
     * used by every GetButton and SetButtonPos call and returned by OnClick.
     */
    BitButtonArray buttonArray;

    /**
     * Reads engine.screenWidth, engine.screenHeight and engine.randomIds directly, so the engine
     * must have all three set before the view is built.
     */
    public GameView(Context context, GameEngine engine) {
        super(context);
        this.context = context;
        this.engine = engine;
        if (this.engine != null) {
            // Registers this view with the engine before any state is read from it.
            this.engine.setGameView(this);
        }
        // Input stays locked from the start, so touches that arrive before loading finishes are
        // ignored.
        inputLocked = true;
        // Registers the surface callbacks; the drawing thread and the timer start only when
        // surfaceCreated runs.
        getHolder().addCallback(this);
        nWidth = engine.screenWidth;
        nHeight = engine.screenHeight;
        // Center the fixed-size layout on the screen
        if (nWidth >= 1280) {
            // Example: a 1366x768 screen takes this branch and gets nAllLeft = (1366 - 1280) / 2 =
            // 43 and nAllTop = (768 - 720) / 2 = 24.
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
        // A screen shorter or narrower than the chosen frame, such as 1280x700, would give a
        // negative margin (here -10 at the top), so both margins are clamped to 0.
        if (nAllTop < 0) {
            nAllTop = 0;
        }
        if (nAllLeft < 0) {
            nAllLeft = 0;
        }
        TLog.e("screeninfo",
                " nAlltop nallleft nheight nwidht:" + nAllTop + "," + nAllLeft + "," + nHeight + "," + nWidth);
        game = new Game();
        // Sized for the largest record GetGameInfo reads; it is filled again on every refresh.
        charBuffer = new char[2000];
        // Room for 52 discards per seat in DrawFlatGived.
        givedTileX = new int[52];
        givedTileY = new int[52];
        // Twelve names, one per value of engine.randomIds (0..11). The same index selects
        // avatarBitmaps in the avatar methods.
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
        // 89 slots so that index j (1..88) lines up with Player.fanFlags[j]. The score sheets
        // print FanName[j] for each set flag and derive its points from j alone.
        FanName = new String[89];
        FanName[0] = "";
        FanName[1] = "\u5927\u56db\u559c";
        FanName[2] = "\u5927\u4e09\u5143";
        FanName[3] = "\u7da0\u58f9\u8272";
        FanName[4] = "\u4e5d\u84ee\u5bf6\u71c8";
        FanName[5] = "\u56db\u6760";
        FanName[6] = "\u9023\u4e03\u5c0d";
        FanName[7] = "\u5341\u4e09\u5e7a";
        FanName[8] = "\u6e05\u5e7a\u4e5d";
        FanName[9] = "\u5c0f\u56db\u559c";
        FanName[10] = "\u5c0f\u4e09\u5143";
        FanName[11] = "\u5b57\u58f9\u8272";
        FanName[12] = "\u56db\u6697\u523b";
        FanName[13] = "\u58f9\u8272\u96d9\u9f8d\u6703";
        FanName[14] = "\u58f9\u8272\u56db\u540c\u9806";
        FanName[15] = "\u58f9\u8272\u56db\u7bc0\u9ad8";
        FanName[16] = "\u58f9\u8272\u56db\u6b65\u9ad8";
        FanName[17] = "\u4e09\u6760";
        FanName[18] = "\u6df7\u5e7a\u4e5d";
        FanName[19] = "\u4e03\u5c0d";
        FanName[20] = "\u4e03\u661f\u4e0d\u9760";
        FanName[21] = "\u5168\u96d9\u523b";
        FanName[22] = "\u6e05\u58f9\u8272";
        FanName[23] = "\u58f9\u8272\u4e09\u540c\u9806";
        FanName[24] = "\u58f9\u8272\u4e09\u7bc0\u9ad8";
        FanName[25] = "\u5168\u5927";
        FanName[26] = "\u5168\u4e2d";
        FanName[27] = "\u5168\u5c0f";
        FanName[28] = "\u6e05\u9f8d";
        FanName[29] = "\u4e09\u8272\u96d9\u9f8d\u6703";
        FanName[30] = "\u58f9\u8272\u4e09\u6b65\u9ad8";
        FanName[31] = "\u5168\u5e36\u4e94";
        FanName[32] = "\u4e09\u540c\u523b";
        FanName[33] = "\u4e09\u6697\u523b";
        FanName[34] = "\u5168\u4e0d\u9760";
        FanName[35] = "\u7d44\u5408\u9f8d";
        FanName[36] = "\u5927\u65bc\u4e94";
        FanName[37] = "\u5c0f\u65bc\u4e94";
        FanName[38] = "\u4e09\u98a8\u523b";
        FanName[39] = "\u82b1\u9f8d";
        FanName[40] = "\u63a8\u4e0d\u5012";
        FanName[41] = "\u4e09\u8272\u4e09\u540c\u9806";
        FanName[42] = "\u4e09\u8272\u4e09\u7bc0\u9ad8";
        FanName[43] = "\u7121\u756a\u548c";
        FanName[44] = "\u5999\u624b\u56de\u6625";
        FanName[45] = "\u6d77\u5e95\u6488\u6708";
        FanName[46] = "\u6760\u4e0a\u958b\u82b1";
        FanName[47] = "\u6436\u6760\u548c";
        FanName[48] = "\u78b0\u78b0\u548c";
        FanName[49] = "\u6df7\u58f9\u8272";
        FanName[50] = "\u4e09\u8272\u4e09\u6b65\u9ad8";
        FanName[51] = "\u4e94\u9580\u9f4a";
        FanName[52] = "\u5168\u6c42\u4eba";
        FanName[53] = "\u96d9\u6697\u6760";
        FanName[54] = "\u96d9\u7bad\u523b";
        FanName[55] = "\u5168\u5e36\u5e7a";
        FanName[56] = "\u4e0d\u6c42\u4eba";
        FanName[57] = "\u96d9\u660e\u6760";
        FanName[58] = "\u548c\u7d55\u5f35";
        FanName[59] = "\u7bad\u523b";
        FanName[60] = "\u5708\u98a8\u523b";
        FanName[61] = "\u9580\u98a8\u523b";
        FanName[62] = "\u9580\u524d\u6e05";
        FanName[63] = "\u5e73\u548c";
        FanName[64] = "\u56db\u6b78\u58f9";
        FanName[65] = "\u96d9\u540c\u523b";
        FanName[66] = "\u96d9\u6697\u523b";
        FanName[67] = "\u6697\u6760";
        FanName[68] = "\u65b7\u5e7a";
        FanName[69] = "\u58f9\u822c\u9ad8";
        FanName[70] = "\u559c\u76f8\u9022";
        FanName[71] = "\u9023\u516d";
        FanName[72] = "\u8001\u5c11\u526f";
        FanName[73] = "\u5e7a\u4e5d\u523b";
        FanName[74] = "\u660e\u6760";
        FanName[75] = "\u7f3a\u58f9\u9580";
        FanName[76] = "\u7121\u5b57";
        FanName[77] = "\u908a\u5f35";
        FanName[78] = "\u574e\u5f35";
        FanName[79] = "\u55ae\u91e3\u5c07";
        FanName[80] = "\u81ea\u6478";
        FanName[81] = "\u82b1\u724c";
        FanName[82] = "\u5929\u548c";
        FanName[83] = "\u5730\u548c";
        FanName[84] = "\u4eba\u548c";
        FanName[85] = "\u56db\u65b9\u5927\u767c\u8ca1";
        FanName[86] = "\u4e8c\u4e94\u516b\u5c07";
        FanName[87] = "\u5e7a\u4e5d\u982d";
        FanName[88] = "\u807d\u724c";
        // Ten slots, with 0..7 filled. DrawScore prints HunFanName[j + 1] for hunFanFlags[j] with
        // j from 0 to 6.
        HunFanName = new String[10];
        HunFanName[0] = "";
        HunFanName[1] = "\u6df7\u56db\u7bc0";
        HunFanName[2] = "\u6df7\u56db\u6b65";
        HunFanName[3] = "\u6df7\u4e09\u7bc0";
        HunFanName[4] = "\u6df7\u4e09\u6b65";
        HunFanName[5] = "\u7121\u6df7";
        HunFanName[6] = "\u6df7\u9f8d";
        HunFanName[7] = "\u7acb\u76f4";
        // engine.randomIds[i] must lie in 0..11 to index RoleName. Ready flags and flower counts
        // start cleared for all four seats.
        for (int i = 0; i < 4; i++) {
            game.players[i].name = RoleName[engine.randomIds[i]];
            playerReady[i] = false;
            buhuaCounts[i] = 0;
        }
        // cursorMj stays an empty pair until GetGameInfo copies a discard into it.
        cursorMj = new CharPair();
        // Creates buttonArray. InitBitmap, GetGameInfo, DrawScore and onTouchEvent all dereference
        // it.
        InitButton();
        // Runs loopTask on a new thread once every field above is set. The drawing thread starts
        // separately from the surface callback registered earlier.
        new Thread(loopTask).start();
    }

    /**
     * Hit test for the local hand. It copies the tile under (X, Y) into players[0].PlayedMj and
     * returns that tile's m_bEnabled flag. Hand tiles start at leftx and step by mjwidth, and the
     * drawn tile has its own slot at the right edge. Example with nWidth 800, mjwidth 45 and 13
     * tiles: leftx = 800 - 585 - 45 - 18 = 152, and X = 400 gives k = 248 / 45 = 5.
     */
    public boolean ChooseMj(int X, int Y) {
        int leftx = changePix_X(800) + 0
                - mjwidth * game.players[0].CardNum
                - mjwidth
                - changePix_X(18);
        int rightw = changePix_X(800);
        int nTop = changePix_Y(480) - mjheight - changePix_Y(10);
        int nBottom = nTop + mjheight;
        // While the cancel button is up and the menu flag is off, tile taps are refused.
        if (button3.Visibled && !isMenuOpen) return false;
        // wallFlag is cleared right after a discard is sent, so a second tap cannot play again
        // until GetGameInfo reads the flag back from the engine.
        if (!game.wallFlag) return false;
        // The vertical band is one tile high and ends changePix_Y(10) above the bottom edge.
        if (Y < nTop || Y > nBottom) return false;
        if (X < leftx) return false;
        // Right of the hand only the drawn-tile slot counts, and only while bHand is set. The slot
        // spans the last mjwidth pixels before changePix_X(800), the right screen edge.
        if (X > leftx + mjwidth * game.players[0].CardNum) {
            if (!game.players[0].bHand) return false;
            if (X < rightw - mjwidth + 0 || X > rightw + 0) return false;
            CopyMj(game.players[0].PlayedMj, game.players[0].HandMj);
            // GetGameInfo fills CardNum + 1 entries of m_bEnabled; the extra last entry belongs to
            // the drawn tile.
            return game.players[0].m_bEnabled[game.players[0].CardNum];
        }

        int k;
        // The division counts whole tile widths from leftx, so any X inside a tile maps to that
        // tile's index.
        k = (X - leftx) / mjwidth;
        CopyMj(game.players[0].PlayedMj, game.players[0].Mj[k]);
        return game.players[0].m_bEnabled[k];
    }

    /**
     * Copies both fields into des, so des stays its own object and later writes to src do not
     * reach it.
     */
    public void CopyMj(CharPair des, CharPair src) {
        des.first = src.first;
        des.second = src.second;
    }

    // Maps a tile to its index in the tile image arrays; an empty tile maps to index 1
    public void DrawCCMj(Canvas canvas, CharPair oneMj, int X, int Y, int m) {
        // An all-zero tile keeps index 1 and is drawn with that image.
        int index = 1;
        if (!(oneMj.second == 0 && oneMj.first == 0)) {
            int offset = 0;
            switch (oneMj.second) {
                case TIAO:
                    offset = 9;
                    break;
                case TONG:
                    offset = 18;
                    break;
                case ZI:
                    offset = 27;
                    break;
                case BUHUA:
                    offset = 34;
                    break;
                default:
                    break;
            }
            // Examples: TIAO rank 5 gives 9 + 4 = 13; ZI rank 7 gives 27 + 6 = 33; BUHUA rank 1
            // gives 34.
            index = offset + (oneMj.first - 1);
        }
        // Each image set holds 34 entries, so BUHUA tiles (index 34 and up) are skipped without
        // drawing anything.
        if (index < 0 || index >= 34) return;

        Bitmap bitmapToDraw = null;
        // The mode picks the image set by seat orientation: 0 for the bottom, 1 for the right, 2
        // for the top and 3 for the left. Any other mode draws nothing.
        switch (m) {
            case 0:
                bitmapToDraw = bottomSideTiles[index];
                break;
            case 1:
                // Mode 1 draws and returns at once; the other modes share the draw call after the
                // switch.
                Utils.JoyDraw(canvas, hiddenTileBitmaps[index], X, Y, null);
                return;
            case 2:
                bitmapToDraw = ghostBitmaps[index];
                break;
            case 3:
                bitmapToDraw = backImages[index];
                break;
            default:
                return;
        }
        Utils.JoyDraw(canvas, bitmapToDraw, X, Y, null);
    }

    /**
     * Same tile-to-index mapping as DrawCCMj. For modes 0 and 1 it clips away the bottom
     * changePix_Y(14) pixels before drawing, so a tile laid over a lower row does not hide that
     * row's faces. Modes 2 and 3 clip to the full tile and so draw it whole. DrawFlatGivedPad uses
     * it for seat 0 tiles from index 11 on.
     */
    public void DrawCCMjNull(Canvas canvas, CharPair oneMj, int X, int Y, int m) {
        int index = 1;
        if (!(oneMj.second == 0 && oneMj.first == 0)) {
            int offset;
            switch (oneMj.second) {
                case TIAO:
                    offset = 9;
                    break;
                case TONG:
                    offset = 18;
                    break;
                case ZI:
                    offset = 27;
                    break;
                case BUHUA:
                    offset = 34;
                    break;
                default:
                    offset = 0;
                    break;
            }
            index = offset + (oneMj.first - 1);
        }
        if (index < 0 || index >= 34) return;

        // save here and restore at the end keep the clip from leaking into later draws on the
        // shared canvas.
        canvas.save();
        Bitmap bitmapToDraw = null;
        switch (m) {
            case 0:
                // The clip size comes from image 0 of the set, so every image in one set is taken
                // to share one size.
                int bottomTileWidth = bottomSideTiles[0].getWidth();
                int bottomTileHeight = bottomSideTiles[0].getHeight();
                // Example: nHeight 720 gives 720 * 14 / 480 = 21 pixels cut from the bottom.
                int bottomTileCropOffset = changePix_Y(14);
                canvas.clipRect(X, Y, X + bottomTileWidth, Y + bottomTileHeight - bottomTileCropOffset);
                bitmapToDraw = bottomSideTiles[index];
                Utils.JoyDraw(canvas, bitmapToDraw, X, Y, null);
                break;
            case 1:
                int hiddenTileWidth  = hiddenTileBitmaps[0].getWidth();
                int hiddenTileHeight = hiddenTileBitmaps[0].getHeight();
                int hiddenTileCropOffset = changePix_Y(14);
                canvas.clipRect(X, Y, X + hiddenTileWidth, Y + hiddenTileHeight - hiddenTileCropOffset);
                bitmapToDraw = hiddenTileBitmaps[index];
                Utils.JoyDraw(canvas, bitmapToDraw, X, Y, null);
                break;
            case 2:
                int ghostTileWidth = ghostBitmaps[0].getWidth();
                int ghostTileHeight = ghostBitmaps[0].getHeight();
                canvas.clipRect(X, Y, X + ghostTileWidth, Y + ghostTileHeight);
                bitmapToDraw = ghostBitmaps[index];
                Utils.JoyDraw(canvas, bitmapToDraw, X, Y, null);
                break;
            case 3:
                int backImageWidth = backImages[0].getWidth();
                int backImageHeight = backImages[0].getHeight();
                canvas.clipRect(X, Y, X + backImageWidth, Y + backImageHeight);
                bitmapToDraw = backImages[index];
                Utils.JoyDraw(canvas, bitmapToDraw, X, Y, null);
                break;
        }
        canvas.restore();
    }

    /**
     * Variant for the H layout that crops a fixed, unscaled 20 pixels in modes 0 and 1.
     * DrawFlatGivedH uses it for seat 0 rows after the first and for seat 1 tiles after the first
     * of each column, where each tile overlaps the previous one by exactly 20 pixels.
     */
    public void DrawCCMjNullH(Canvas canvas, CharPair oneMj, int X, int Y, int m) {
        int index = 1;
        if (!(oneMj.second == 0 && oneMj.first == 0)) {
            int offset;
            switch (oneMj.second) {
                case TIAO:
                    offset = 9;
                    break;
                case TONG:
                    offset = 18;
                    break;
                case ZI:
                    offset = 27;
                    break;
                case BUHUA:
                    offset = 34;
                    break;
                default:
                    offset = 0;
                    break;
            }
            index = offset + (oneMj.first - 1);
        }
        if (index < 0 || index >= 34) return;

        canvas.save();
        Bitmap bitmapToDraw = null;
        switch (m) {
            case 0:
                int bottomTileWidth = bottomSideTiles[0].getWidth();
                int bottomTileHeight = bottomSideTiles[0].getHeight();
                canvas.clipRect(X, Y, X + bottomTileWidth, Y + bottomTileHeight - 20);
                bitmapToDraw = bottomSideTiles[index];
                Utils.JoyDraw(canvas, bitmapToDraw, X, Y, null);
                break;
            case 1:
                int hiddenTileWidth  = hiddenTileBitmaps[0].getWidth();
                int hiddenTileHeight = hiddenTileBitmaps[0].getHeight();
                canvas.clipRect(X, Y, X + hiddenTileWidth, Y + hiddenTileHeight - 20);
                bitmapToDraw = hiddenTileBitmaps[index];
                Utils.JoyDraw(canvas, bitmapToDraw, X, Y, null);
                break;
            case 2:
                int ghostTileWidth = ghostBitmaps[0].getWidth();
                int ghostTileHeight = ghostBitmaps[0].getHeight();
                canvas.clipRect(X, Y, X + ghostTileWidth, Y + ghostTileHeight);
                bitmapToDraw = ghostBitmaps[index];
                Utils.JoyDraw(canvas, bitmapToDraw, X, Y, null);
                break;
            case 3:
                int backImageWidth = backImages[0].getWidth();
                int backImageHeight = backImages[0].getHeight();
                canvas.clipRect(X, Y, X + backImageWidth, Y + backImageHeight);
                bitmapToDraw = backImages[index];
                Utils.JoyDraw(canvas, bitmapToDraw, X, Y, null);
                break;
        }
        canvas.restore();
    }

    // Only the numbered suits and honours are drawn here
    public void DrawCCMjNullM(Canvas canvas, CharPair oneMj, int X, int Y, int m) {
        int index = 1;
        if (!(oneMj.second == 0 && oneMj.first == 0)) {
            int offset;
            // Type 4 has no case here, so it takes offset 0: a tile of type 4 and rank 3 maps to
            // index 2.
            switch (oneMj.second) {
                case TIAO:
                    offset = 9;
                    break;
                case TONG:
                    offset = 18;
                    break;
                case ZI:
                    offset = 27;
                    break;
                default:
                    offset = 0;
                    break;
            }
            index = offset + (oneMj.first - 1);
        }
        if (index < 0 || index >= 34) return;

        canvas.save();
        Bitmap bitmapToDraw = null;
        switch (m) {
            case 0:
                int bottomTileWidth = bottomSideTiles[0].getWidth();
                int bottomTileHeight = bottomSideTiles[0].getHeight();
                // Crops 14 pixels in mode 0 and 13 in mode 1, matching the row steps of
                // DrawFlatGivedM (image height minus 14 and minus 13).
                canvas.clipRect(X, Y, X + bottomTileWidth, Y + bottomTileHeight - 14);
                bitmapToDraw = bottomSideTiles[index];
                Utils.JoyDraw(canvas, bitmapToDraw, X, Y, null);
                break;
            case 1:
                int hiddenTileWidth  = hiddenTileBitmaps[0].getWidth();
                int hiddenTileHeight = hiddenTileBitmaps[0].getHeight();
                canvas.clipRect(X, Y, X + hiddenTileWidth, Y + hiddenTileHeight - 13);
                bitmapToDraw = hiddenTileBitmaps[index];
                Utils.JoyDraw(canvas, bitmapToDraw, X, Y, null);
                break;
            case 2:
                int ghostTileWidth = ghostBitmaps[0].getWidth();
                int ghostTileHeight = ghostBitmaps[0].getHeight();
                canvas.clipRect(X, Y, X + ghostTileWidth, Y + ghostTileHeight);
                bitmapToDraw = ghostBitmaps[index];
                Utils.JoyDraw(canvas, bitmapToDraw, X, Y, null);
                break;
            case 3:
                int backImageWidth = backImages[0].getWidth();
                int backImageHeight = backImages[0].getHeight();
                canvas.clipRect(X, Y, X + backImageWidth, Y + backImageHeight);
                bitmapToDraw = backImages[index];
                Utils.JoyDraw(canvas, bitmapToDraw, X, Y, null);
                break;
        }
        canvas.restore();
    }

    /**
     * Pad variant that crops 14 pixels in mode 0 and 20 in mode 1. DrawFlatGivedPad uses it for
     * seat 1 tiles after the first in each column, which step by image height minus 20.
     */
    public void DrawCCMjNullPad(Canvas canvas, CharPair oneMj, int X, int Y, int m) {
        int index = 1;
        if (!(oneMj.second == 0 && oneMj.first == 0)) {
            int offset;
            switch (oneMj.second) {
                case TIAO:
                    offset = 9;
                    break;
                case TONG:
                    offset = 18;
                    break;
                case ZI:
                    offset = 27;
                    break;
                case BUHUA:
                    offset = 34;
                    break;
                default:
                    offset = 0;
                    break;
            }
            index = offset + (oneMj.first - 1);
        }
        if (index < 0 || index >= 34) return;

        canvas.save();
        Bitmap bitmapToDraw = null;
        switch (m) {
            case 0:
                int bottomTileWidth = bottomSideTiles[0].getWidth();
                int bottomTileHeight = bottomSideTiles[0].getHeight();
                canvas.clipRect(X, Y, X + bottomTileWidth, Y + bottomTileHeight - 14);
                bitmapToDraw = bottomSideTiles[index];
                Utils.JoyDraw(canvas, bitmapToDraw, X, Y, null);
                break;
            case 1:
                int hiddenTileWidth  = hiddenTileBitmaps[0].getWidth();
                int hiddenTileHeight = hiddenTileBitmaps[0].getHeight();
                canvas.clipRect(X, Y, X + hiddenTileWidth, Y + hiddenTileHeight - 20);
                bitmapToDraw = hiddenTileBitmaps[index];
                Utils.JoyDraw(canvas, bitmapToDraw, X, Y, null);
                break;
            case 2:
                int ghostTileWidth = ghostBitmaps[0].getWidth();
                int ghostTileHeight = ghostBitmaps[0].getHeight();
                canvas.clipRect(X, Y, X + ghostTileWidth, Y + ghostTileHeight);
                bitmapToDraw = ghostBitmaps[index];
                Utils.JoyDraw(canvas, bitmapToDraw, X, Y, null);
                break;
            case 3:
                int backImageWidth = backImages[0].getWidth();
                int backImageHeight = backImages[0].getHeight();
                canvas.clipRect(X, Y, X + backImageWidth, Y + backImageHeight);
                bitmapToDraw = backImages[index];
                Utils.JoyDraw(canvas, bitmapToDraw, X, Y, null);
                break;
        }
        canvas.restore();
    }


    /**
     * Draws one action marker per seat at actionPositions[seat], choosing the image from
     * Player.action. A seat with any other code reaches the continue and gets no marker.
     */
    public void DrawFlatAction(Canvas canvas) {
        for (int i = 0; i < 4; ++i) {
            Bitmap bitmapToDraw = null;
            float iX = 0;
            float iY = 0;
            switch (game.players[i].action) {
                case atpeng: {
                    bitmapToDraw = actionBitmaps[0];
                    iX = actionPositions[i].first;
                    iY = actionPositions[i].second;
                }
                break;

                case atgang: {
                    bitmapToDraw = actionBitmaps[1];
                    iX = actionPositions[i].first;
                    iY = actionPositions[i].second;
                }
                break;

                case athu: {
                    bitmapToDraw = actionBitmaps[2];
                    iX = actionPositions[i].first;
                    iY = actionPositions[i].second;
                }
                break;

                case atdianpao: {
                    bitmapToDraw = actionBitmaps[3];
                    iX = actionPositions[i].first;
                    iY = actionPositions[i].second;
                }
                break;

                case atchi:
                    bitmapToDraw = actionBitmaps[4];
                    iX = actionPositions[i].first;
                    iY = actionPositions[i].second;
                    break;

                // Code 6 has no named constant and shows the sixth action image.
                case 6:
                    bitmapToDraw = actionBitmaps[5];
                    iX = actionPositions[i].first;
                    iY = actionPositions[i].second;
                    break;

                default:
                    continue;
            }

            Utils.JoyDraw(canvas, bitmapToDraw, iX, iY, null);
        }
    }


	// vertical offset of the discard area in DrawFlatCC
	int flatTopOffset = 50;


	/**
	 * Writes fixed positions offset by nAllLeft and nAllTop into the shared actionPositions, then
	 * draws codes 1..4 only; chi (5) and code 6 show nothing here. The array is shared, so
	 * DrawFlatAction later draws at these positions too.
	 */
	public void DrawFlatActionH(Canvas canvas) {

		actionPositions[0].first = nAllLeft+520;
		actionPositions[0].second = nAllTop+372;
		actionPositions[1].first = nAllLeft+774;
		actionPositions[1].second = nAllTop+300;
		actionPositions[2].first = nAllLeft+530;
		actionPositions[2].second = nAllTop+110;
		actionPositions[3].first = nAllLeft+154;
		actionPositions[3].second = nAllTop+300;

		for (int i = 0; i < 4; i++) {
			Bitmap bitmap = null;
			float x = 0;
			float y = 0;
			switch (game.players[i].action) {
			case 1:
				bitmap = actionBitmaps[0];
				x = actionPositions[i].first;
				y = actionPositions[i].second;
				break;
			case 2:
				bitmap = actionBitmaps[1];
				x = actionPositions[i].first;
				y = actionPositions[i].second;
				break;
			case 3:
				bitmap = actionBitmaps[2];
				x = actionPositions[i].first;
				y = actionPositions[i].second;
				break;
			case 4:
				bitmap = actionBitmaps[3];
				x = actionPositions[i].first;
				y = actionPositions[i].second;
				break;
			default:
				continue;
			}
			Utils.JoyDraw(canvas, bitmap, x, y, null);
		}
	}


	/**
	 * Same as DrawFlatActionH with the positions of the small layout.
	 */
	public void DrawFlatActionM(Canvas canvas) {		
		actionPositions[0].first = nAllLeft+220;
		actionPositions[0].second = nAllTop+160;
		actionPositions[1].first = nAllLeft+370;
		actionPositions[1].second = nAllTop+105;
		actionPositions[2].first = nAllLeft+220;
		actionPositions[2].second = nAllTop+60;
		actionPositions[3].first = nAllLeft+70;
		actionPositions[3].second = nAllTop+105;

		for (int i = 0; i < 4; i++) {
			Bitmap bitmap = null;
			float x = 0;
			float y = 0;
			switch (game.players[i].action) {
			case 1:
				bitmap = actionBitmaps[0];
				x = actionPositions[i].first;
				y = actionPositions[i].second;
				break;
			case 2:
				bitmap = actionBitmaps[1];
				x = actionPositions[i].first;
				y = actionPositions[i].second;
				break;
			case 3:
				bitmap = actionBitmaps[2];
				x = actionPositions[i].first;
				y = actionPositions[i].second;
				break;
			case 4:
				bitmap = actionBitmaps[3];
				x = actionPositions[i].first;
				y = actionPositions[i].second;
				break;
			default:
				continue;
			}
			Utils.JoyDraw(canvas, bitmap, x, y, null);

		}
	}

	
	/**
	 * Same as DrawFlatActionH with the positions of the Pad layout.
	 */
	public void DrawFlatActionPad(Canvas canvas) {		
		actionPositions[0].first = nAllLeft+757;
		actionPositions[0].second = nAllTop+435;
		actionPositions[1].first = nAllLeft+1015;
		actionPositions[1].second = nAllTop+150;
		actionPositions[2].first = nAllLeft+745;
		actionPositions[2].second = nAllTop+100;
		actionPositions[3].first = nAllLeft+250;
		actionPositions[3].second = nAllTop+200;

		for (int i = 0; i < 4; i++) {
			Bitmap bitmap = null;
			float x = 0;
			float y = 0;
			switch (game.players[i].action) {
			case 1:
				bitmap = actionBitmaps[0];
				x = actionPositions[i].first;
				y = actionPositions[i].second;
				break;
			case 2:
				bitmap = actionBitmaps[1];
				x = actionPositions[i].first;
				y = actionPositions[i].second;
				break;
			case 3:
				bitmap = actionBitmaps[2];
				x = actionPositions[i].first;
				y = actionPositions[i].second;
				break;
			case 4:
				bitmap = actionBitmaps[3];
				x = actionPositions[i].first;
				y = actionPositions[i].second;
				break;
			default:
				continue;
			}
			Utils.JoyDraw(canvas, bitmap, x, y, null);

		}
	}


	/**
	 * When engine.loggedIn is false, only seats 0 and 2 are drawn, from design coordinates passed
	 * through changePix_X and changePix_Y. When it is true, each seat with bShowScore gets avatar, name and
	 * score, plus its marker when bReady is set and gameState is not 1.
	 */
	public void DrawFlatAvatar(Canvas canvas) {
		if (!engine.loggedIn) {
			int ax1 = 0;
			int ay1 = 329;
			int ax2 = 740;
			int ay2 = 110;

			int ax3 = 550;
			int ay3 = 0;
			int ax4 = 0;
			int ay4 = 110;

			int ax5 = 55;
			int ay5 = 339;
			int ax6 = 710;
			int ay6 = 170;

			int ax7 = 600;
			int ay7 = 0;
			int ax8 = 0;
			int ay8 = 170;

			int ax9 = 55;
			int ay9 = 364;
			int ax10 = 710;
			int ay10 = 195;

			int ax11 = 600;
			int ay11 = 25;
			int ax12 = 0;
			int ay12 = 195;

			// Design coordinates are scaled here. With nWidth 1280, ax2 = 1280 * 740 / 800 = 1184;
			// with nHeight 720, ay1 = 720 * 329 / 480 = 493.
			ax1 = changePix_X(ax1, nWidth);
			ay1 = changePix_Y(ay1, nHeight);
			ax2 = changePix_X(ax2, nWidth);
			ay2 = changePix_Y(ay2, nHeight);

			ax3 = changePix_X(ax3, nWidth);
			ay3 = changePix_Y(ay3, nHeight);
			ax4 = changePix_X(ax4, nWidth);
			ay4 = changePix_Y(ay4, nHeight);

			ax5 = changePix_X(ax5, nWidth);
			ay5 = changePix_Y(ay5, nHeight);
			ax6 = changePix_X(ax6, nWidth);
			ay6 = changePix_Y(ay6, nHeight);

			ax7 = changePix_X(ax7, nWidth);
			ay7 = changePix_Y(ay7, nHeight);
			ax8 = changePix_X(ax8, nWidth);
			ay8 = changePix_Y(ay8, nHeight);

			ax9 = changePix_X(ax9, nWidth);
			ay9 = changePix_Y(ay9, nHeight);
			ax10 = changePix_X(ax10, nWidth);
			ay10 = changePix_Y(ay10, nHeight);

			ax11 = changePix_X(ax11, nWidth);
			ay11 = changePix_Y(ay11, nHeight);
			ax12 = changePix_X(ax12, nWidth);
			ay12 = changePix_Y(ay12, nHeight);

			// engine.randomIds picks both the avatar and the name, so each value must lie in
			// 0..11.
			Utils.JoyDraw(canvas, avatarBitmaps[engine.randomIds[0]], ax1,
						ay1, null);
			Utils.JoyDraw(canvas, avatarBitmaps[engine.randomIds[2]], ax3,
					ay3, null);

			Paint paint = new Paint();
			paint.setColor(Color.WHITE);
			paint.setTextSize(Utils.changePix_Y(22));
			paint.setAntiAlias(true);

			// Names sit changePix_Y(20) below their anchor because Canvas.drawText places text on
			// its baseline.
			canvas.drawText(RoleName[engine.randomIds[0]], ax5,
					ay5 + Utils.changePix_Y(20), paint);
			canvas.drawText(RoleName[engine.randomIds[2]], ax7,
					ay7 + Utils.changePix_Y(20), paint);

			// Scores go through DrawNum, which draws digit images to the right of the point or,
			// for a negative score, yellow text.
			DrawNum(canvas, game.players[0].score, ax9, ay9);
			DrawNum(canvas, game.players[2].score, ax11, ay11);
		} else {
			Paint paint = new Paint();
			paint.setTextSize(changePix_Y(18));
			paint.setAntiAlias(true);
			paint.setColor(Color.WHITE);
			if (game.players[0].bShowScore) {
				// The avatar sits directly above the hand row: its bottom edge is mjheight plus
				// changePix_Y(10) above the screen bottom.
				Utils.JoyDraw(canvas, avatarBitmaps[engine.randomIds[0]], 0,
						nHeight - avatarBitmaps[0].getHeight() - mjheight - changePix_Y(10), null);
				canvas.drawText(engine.playerNames[0],
						avatarBitmaps[0].getWidth() + changePix_X(5), nHeight - mjheight - changePix_Y(40),
						paint);

				DrawNum(canvas, game.players[0].score,
						avatarBitmaps[0].getWidth() + changePix_X(5), nHeight - mjheight - changePix_Y(35));
				// Drawing also copies seat 0's score into engine.myscore, so the engine's value
				// follows whatever the last drawn frame showed.
				engine.myscore = game.players[0].score;

				// The ready marker shows only outside gameState 1 and is centred horizontally
				// above the local hand.
				if (game.players[0].bReady && game.gameState != 1) {
					Utils.JoyDraw(canvas, avatarBitmap, (nWidth - avatarBitmap.getWidth())/2,
							nHeight - avatarBitmap.getHeight() - mjheight - changePix_Y(10),
							null);
				}
			}
			if (game.players[1].bShowScore) {
				// Seat 1's avatar is right-aligned at design x 800, with its name and score below
				// it at design x 725.
				Utils.JoyDraw(canvas, avatarBitmaps[engine.randomIds[1]], changePix_X(800)
						- avatarBitmaps[1].getWidth(), changePix_Y(110), null);
				canvas.drawText(engine.playerNames[1], changePix_X(725),
						changePix_Y(130) + avatarBitmaps[1].getHeight(), paint);

				DrawNum(
						canvas,
						game.players[1].score,
						changePix_X(725),
						avatarBitmaps[1].getHeight()
								+ changePix_Y(135));

				if (game.players[1].bReady && game.gameState != 1) {
					Utils.JoyDraw(canvas, avatarBitmap, nWidth
							- avatarBitmap.getWidth() - changePix_X(85),
							changePix_Y(130) + avatarBitmaps[1].getHeight(), null);
				}
			}
			if (game.players[2].bShowScore) {
				// Seat 2 sits at the top, with its name and score to the right of the avatar.
				Utils.JoyDraw(canvas, avatarBitmaps[engine.randomIds[2]], changePix_X(550),
						0, null);
				canvas.drawText(engine.playerNames[2], changePix_X(550) + avatarBitmaps[2].getWidth(),
						changePix_Y(20), paint);

				DrawNum(
						canvas,
						game.players[2].score,
						changePix_X(550) + avatarBitmaps[2].getWidth(),
						changePix_Y(25));

				if (game.players[2].bReady && game.gameState != 1) {
					Utils.JoyDraw(canvas, avatarBitmap, (nWidth - avatarBitmap.getWidth())/2,
							changePix_Y(80), null);
				}
			}
			if (game.players[3].bShowScore) {
				// Seat 3 sits at the left edge, with its name and score below the avatar.
				Utils.JoyDraw(canvas, avatarBitmaps[engine.randomIds[3]], 0
						, changePix_Y(110), null);
				canvas.drawText(engine.playerNames[3], 0,
						avatarBitmaps[3].getHeight()
								+ changePix_Y(130), paint);

				DrawNum(canvas, game.players[3].score, 0,
						changePix_Y(135)
								+ avatarBitmaps[3].getHeight());

				if (game.players[3].bReady && game.gameState != 1) {
					Utils.JoyDraw(canvas, avatarBitmap, 0
							+ avatarBitmap.getWidth() + changePix_X(50),
							changePix_Y(130) + avatarBitmaps[1].getHeight(), null);
				}
			}
		}
	}


	/**
	 * Avatars for the small layout. Offline it draws all four seats at fixed positions with scores
	 * only. Online it follows DrawFlatAvatar's per-seat rules, using unscaled offsets from
	 * nAllLeft and nAllTop and text size 18.
	 */
	public void DrawFlatAvatarM(Canvas canvas) {
		if (!engine.loggedIn) {
			int ax1 = 0;
			int ay1 = nHeight - avatarBitmaps[0].getHeight() - mjheight;
			int ax2 = nWidth - avatarBitmaps[1].getWidth();
			int ay2 = 80;
			int ax3 = nAllLeft + 320;
			int ay3 = 0;
			int ax4 = 0;
			int ay4 = 80;

			Utils.JoyDraw(canvas, avatarBitmaps[engine.randomIds[0]], ax1, ay1,
					null);
			Utils.JoyDraw(canvas, avatarBitmaps[engine.randomIds[1]], ax2, ay2,
					null);
			Utils.JoyDraw(canvas, avatarBitmaps[engine.randomIds[2]], ax3, ay3,
					null);
			Utils.JoyDraw(canvas, avatarBitmaps[engine.randomIds[3]], ax4, ay4,
					null);

			// Seat 0's score sits beside the avatar: y = nHeight - 31 - mjheight + 17, which is 14
			// pixels above the top of the hand row.
			DrawNum(canvas, game.players[0].score,
					ax1 + avatarBitmaps[0].getWidth() + 5, nHeight - 31 - mjheight + 17);
			DrawNum(canvas, game.players[1].score, ax2, ay2
					+ avatarBitmaps[1].getHeight() + 17);
			DrawNum(canvas, game.players[2].score,
					ax3 + avatarBitmaps[2].getWidth(), 17);
			DrawNum(canvas, game.players[3].score, 0,
					ay4 + avatarBitmaps[3].getHeight() + 17);
		} else {
			int ax1 = 0;
			// ay1 is the bottom edge and ax2 the right edge; the draw calls below subtract image
			// sizes from them.
			int ay1 = nHeight;
			int ax2 = nWidth;
			int ay2 = 110;
			int ax3 = 250;
			int ay3 = 0;
			int ax4 = 0;
			int ay4 = 110;

			Paint paint = new Paint();
			paint.setTextSize(18);
			paint.setAntiAlias(true);
			paint.setColor(Color.WHITE);

			if (game.players[0].bShowScore) {
				Utils.JoyDraw(canvas, avatarBitmaps[engine.randomIds[0]],
						nAllLeft+ax1, nAllTop+ay1 - avatarBitmaps[0].getHeight() - mjheight - 10, null);
				canvas.drawText(engine.playerNames[0], nAllLeft+ax1
						+ avatarBitmaps[0].getWidth() + 5, nAllTop+ay1 -50- mjheight - 10 + 20 ,
						paint);

				DrawNum(canvas, game.players[0].score, nAllLeft+ax1
						+ avatarBitmaps[0].getWidth() + 5, nAllTop+ay1 -50- mjheight - 10 + 25);

				if (game.players[0].bReady && game.gameState != 1) {
					Utils.JoyDraw(canvas, avatarBitmap, (nWidth - avatarBitmap.getWidth())/2, nAllTop+ay1
							- avatarBitmap.getHeight() - mjheight - 10, null);
				}
			}
			if (game.players[1].bShowScore) {
				Utils.JoyDraw(canvas, avatarBitmaps[engine.randomIds[1]], nAllLeft+ax2
						- avatarBitmaps[1].getWidth(), nAllTop+ay2, null);
				canvas.drawText(engine.playerNames[1], nAllLeft+ax2
						- 75, nAllTop+ay2 + avatarBitmaps[1].getHeight() + 20, paint);

				DrawNum(canvas, game.players[1].score, nAllLeft+ax2
						- 75, nAllTop+ay2
						+ avatarBitmaps[1].getHeight() + 25);

				if (game.players[1].bReady && game.gameState != 1) {
					Utils.JoyDraw(canvas, avatarBitmap, nAllLeft+ax2
							- 75
							- avatarBitmap.getWidth() - 10, nAllTop+ay2
							+ avatarBitmaps[1].getHeight() + 20, null);
				}
			}
			if (game.players[2].bShowScore) {
				Utils.JoyDraw(canvas, avatarBitmaps[engine.randomIds[2]],
						nAllLeft+ax3, nAllTop+ay3, null);
				canvas.drawText(engine.playerNames[2],
						nAllLeft+ax3 + avatarBitmaps[2].getWidth(), nAllTop+ay3 + 20, paint);

				DrawNum(canvas, game.players[2].score,
						nAllLeft+ax3 + avatarBitmaps[2].getWidth(), nAllTop+ay3 + 25);

				if (game.players[2].bReady && game.gameState != 1) {
					Utils.JoyDraw(canvas, avatarBitmap, (nWidth - avatarBitmap.getWidth())/2,
							nAllTop+ay3 + 80, null);
				}
			}
			if (game.players[3].bShowScore) {
				Utils.JoyDraw(canvas, avatarBitmaps[engine.randomIds[3]], nAllLeft+ax4,
						nAllTop+ay4, null);
				canvas.drawText(engine.playerNames[3], nAllLeft+ax4, nAllTop+ay4
						+ avatarBitmaps[3].getHeight() + 20, paint);

				DrawNum(canvas, game.players[3].score, nAllLeft+ax4, nAllTop+ay4
						+ avatarBitmaps[3].getHeight() + 25);

				if (game.players[3].bReady && game.gameState != 1) {
					Utils.JoyDraw(canvas, avatarBitmap,
							nAllLeft+ax4 + avatarBitmap.getWidth() + 50, nAllTop+ay4
									+ avatarBitmaps[1].getHeight() + 20, null);
				}

			}
		}
	}


	/**
	 * Draws the wall around the table from a 72-entry array where 1 means one tile and 2 a stack
	 * of two; any other value leaves the spot empty. Indexes run clockwise on screen: 0..17 along
	 * the bottom from right to left, 18..35 up the left side, 36..53 along the top from left to
	 * right, and 54..71 down the right side.
	 */
	public void DrawFlatCC(Canvas canvas, char[] chupaiBuffer) {
		// starx centres 18 wall tiles: with nWidth 800 and a 30-pixel tile, (800 - 540) / 2 = 130.
		int starx = (nWidth - tileBitmaps[0]
				.getWidth() * 18) / 2;

		for (int i = 0; i < 18; i++) {
			if (chupaiBuffer[36 + i] == 2) { // 格
				// A stack draws the lower tile first, then a second copy 5 pixels higher, so the
				// upper face ends on top.
				Utils.JoyDraw(canvas, tileBitmaps[0],
						starx + tileBitmaps[0].getWidth() * i,
						nAllTop + flatTopOffset + 62, null);
				Utils.JoyDraw(canvas, tileBitmaps[0], starx + tileBitmaps[0]
						.getWidth() * i, nAllTop + flatTopOffset + 62 - 5, null);
			} else if (chupaiBuffer[36 + i] == 1) { // 正
				Utils.JoyDraw(canvas, tileBitmaps[0],
						starx + tileBitmaps[0].getWidth() * i, nAllTop + flatTopOffset + 62, null);
			}
		}

		for (int i = 0; i < 18; i++) {
			if (chupaiBuffer[17 - i] == 2) { // 格

				Utils.JoyDraw(canvas, tileBitmaps[0],
						starx + tileBitmaps[0].getWidth() * i,
						nAllTop + flatTopOffset + 300, null);
				Utils.JoyDraw(canvas, tileBitmaps[0], starx + tileBitmaps[0]
						.getWidth() * i, nAllTop + flatTopOffset + 300 - 5, null);
			} else if (chupaiBuffer[17 - i] == 1) { // 正
				Utils.JoyDraw(canvas, tileBitmaps[0],
						starx + tileBitmaps[0].getWidth() * i, nAllTop + flatTopOffset + 300, null);
			}
		}

		// The side columns start 50 pixels below the discard-area offset and step 15 pixels per
		// tile; a stacked tile is drawn 8 pixels above the lower one.
		int Y = nAllTop + 50 + flatTopOffset;
		for (int i = 0; i < 18; i++) {
			if (chupaiBuffer[35 - i] == 2) { // 格

				Utils.JoyDraw(canvas, tileBitmaps[1], nAllLeft + 142,
						Y + i * 15, null);
				Utils.JoyDraw(canvas, tileBitmaps[1], nAllLeft + 142, Y + i * 15 - 8,
						null);
			} else if (chupaiBuffer[35 - i] == 1) { // 正
				Utils.JoyDraw(canvas, tileBitmaps[1], nAllLeft + 142, Y + i * 15,
						null);
			}
		}

		for (int i = 0; i < 18; i++) {
			if (chupaiBuffer[54 + i] == 2) { // 格
				Utils.JoyDraw(canvas, tileBitmaps[1], nAllLeft + 620,
						Y + i * 15, null);
				Utils.JoyDraw(canvas, tileBitmaps[1], nAllLeft + 620, Y + i * 15 - 8,
						null);
			} else if (chupaiBuffer[54 + i] == 1) { // 正
				Utils.JoyDraw(canvas, tileBitmaps[1], nAllLeft + 620, Y + i * 15,
						null);
			}

		}
	}


	/**
	 * Fixed-pixel version of DrawFlatCC for the H layout with the same index order. The side
	 * columns step 19 pixels, and stacks rise 10 pixels on the rows and 8 on the columns.
	 */
	public void DrawFlatCCH(Canvas canvas, char[] chupaiBuffer) {

		int starx = (nWidth - tileBitmaps[0]
				.getWidth() * 18) / 2;

		for (int i = 0; i < 18; i++) {
			if (chupaiBuffer[36 + i] == 2) { // 格
				Utils.JoyDraw(canvas, tileBitmaps[0],
						starx + tileBitmaps[0].getWidth() * i,
						nAllTop + 30 + 90, null);
				Utils.JoyDraw(canvas, tileBitmaps[0], starx + tileBitmaps[0]
						.getWidth() * i, nAllTop + 30 + 90 - 10, null);
			} else if (chupaiBuffer[36 + i] == 1) { // 正
				Utils.JoyDraw(canvas, tileBitmaps[0],
						starx + tileBitmaps[0].getWidth() * i, nAllTop + 30 + 90, null);
			}
		}

		for (int i = 0; i < 18; i++) {
			if (chupaiBuffer[17 - i] == 2) { // 格

				Utils.JoyDraw(canvas, tileBitmaps[0],
						starx + tileBitmaps[0].getWidth() * i,
						nAllTop+(369 + 3 * 30), null);
				Utils.JoyDraw(canvas, tileBitmaps[0], starx + tileBitmaps[0]
						.getWidth() * i, nAllTop+(369 + 3 * 30) - 10, null);
			} else if (chupaiBuffer[17 - i] == 1) { // 正
				Utils.JoyDraw(canvas, tileBitmaps[0],
						starx + tileBitmaps[0].getWidth() * i, nAllTop+(369 + 3 * 30), null);
			}
		}

		int Y = nAllTop + 95;
		for (int i = 0; i < 18; i++) {
			if (chupaiBuffer[35 - i] == 2) { // 格

				Utils.JoyDraw(canvas, tileBitmaps[1], nAllLeft + 143,
						Y + i * 19, null);
				Utils.JoyDraw(canvas, tileBitmaps[1], nAllLeft + 143,
						Y + i * 19 - 8, null);
			} else if (chupaiBuffer[35 - i] == 1) { // 正
				Utils.JoyDraw(canvas, tileBitmaps[1], nAllLeft + 143,
						Y + i * 19, null);
			}
		}

		for (int i = 0; i < 18; i++) {
			if (chupaiBuffer[54 + i] == 2) { // 格
				Utils.JoyDraw(canvas, tileBitmaps[1], nAllLeft + 800,
						Y + i * 19, null);
				Utils.JoyDraw(canvas, tileBitmaps[1], nAllLeft + 800,
						Y + i * 19 - 8,
						null);
			} else if (chupaiBuffer[54 + i] == 1) { // 正
				Utils.JoyDraw(canvas, tileBitmaps[1], nAllLeft + 800,
						Y + i * 19, null);
			}

		}
	}


    /**
     * Small-layout wall with the same index order. Side columns step 9 pixels, stacks rise 3
     * pixels on the rows and 4 on the columns, and here the row start already includes nAllLeft.
     */
    public void DrawFlatCCM(Canvas canvas, char[] aCh) {
        int j = 0;
        int Corner = 0;
        int nPos = (nWidth - 18 * (tileBitmaps[0].getWidth())) / 2 + nAllLeft;

        for (int i = 0; i < 18; i++) {
            Corner = 36 + i;
            if (aCh[Corner] == 2) {
                Utils.JoyDraw(canvas, tileBitmaps[0], (i * tileBitmaps[0].getWidth()) + nPos, 76 + nAllTop, null);
                Utils.JoyDraw(canvas, tileBitmaps[0], (i * tileBitmaps[0].getWidth()) + nPos, (76 - 3) + nAllTop, null);
            } else if (aCh[Corner] == 1)
                Utils.JoyDraw(canvas, tileBitmaps[0], (i * tileBitmaps[0].getWidth()) + nPos, 76 + nAllTop, null);
        }
        for (int i = 0; i < 18; i++) {
            Corner = 17 - i;
            if (aCh[Corner] == 2) {
                Utils.JoyDraw(canvas, tileBitmaps[0], (i * tileBitmaps[0].getWidth()) + nPos, 247 + nAllTop, null);
                Utils.JoyDraw(canvas, tileBitmaps[0], (i * tileBitmaps[0].getWidth()) + nPos, (247 - 3) + nAllTop, null);
            } else if (aCh[Corner] == 1)
                Utils.JoyDraw(canvas, tileBitmaps[0], (i * tileBitmaps[0].getWidth()) + nPos, 247 + nAllTop, null);
        }
        j = 62 + nAllTop;
        for (int i = 0; i < 18; i++) {
            Corner = 35 - i;
            if (aCh[Corner] == 2) {
                Utils.JoyDraw(canvas, tileBitmaps[1], 70 + nAllLeft, (i * 9) + j, null);
                Utils.JoyDraw(canvas, tileBitmaps[1], 70 + nAllLeft, (i * 9) + j - 4, null);
            } else if (aCh[Corner] == 1)
                Utils.JoyDraw(canvas, tileBitmaps[1], 70 + nAllLeft, (i * 9) + j, null);
        }
        for (int i = 0; i < 18; i++) {
            Corner = 54 + i;
            if (aCh[Corner] == 2) {
                Utils.JoyDraw(canvas, tileBitmaps[1], 390 + nAllLeft, (i * 9) + j, null);
                Utils.JoyDraw(canvas, tileBitmaps[1], 390 + nAllLeft, (i * 9) + j - 4, null);
            } else if (aCh[Corner] == 1)
                Utils.JoyDraw(canvas, tileBitmaps[1], 390 + nAllLeft, (i * 9) + j, null);
        }
    }


    /**
     * Pad wall with the same index order: rows at y 135 and 530, columns at x 190 and 1030
     * stepping 19 pixels, and stacks rising 10 on the rows and 8 on the columns.
     */
    public void DrawFlatCCPad(Canvas canvas, char[] aCh) {
        int nPos = (nWidth - 18 * (tileBitmaps[0].getWidth())) / 2;
        int Corner = 0;
        for (int i = 0; i < 18; i++) {
            Corner = 36 + i;
            if (aCh[Corner] == 2) {
                Utils.JoyDraw(canvas, tileBitmaps[0], (i * tileBitmaps[0].getWidth()) + nPos, 135 + nAllTop,
                        null);
                Utils.JoyDraw(canvas, tileBitmaps[0], (i * tileBitmaps[0].getWidth()) + nPos, (135 - 10) + nAllTop,
                        null);
            } else if (aCh[Corner] == 1)
                Utils.JoyDraw(canvas, tileBitmaps[0], (i * tileBitmaps[0].getWidth()) + nPos, 135 + nAllTop,
                        null);
        }
        for (int i = 0; i < 18; i++) {
            Corner = 17 - i;
            if (aCh[Corner] == 2) {
                Utils.JoyDraw(canvas, tileBitmaps[0], (i * tileBitmaps[0].getWidth()) + nPos, 530 + nAllTop,
                        null);
                Utils.JoyDraw(canvas, tileBitmaps[0], (i * tileBitmaps[0].getWidth()) + nPos, (530 - 10) + nAllTop,
                        null);
            } else if (aCh[Corner] == 1)
                Utils.JoyDraw(canvas, tileBitmaps[0], (i * tileBitmaps[0].getWidth()) + nPos, 530 + nAllTop,
                        null);
        }
        int j = 180 + nAllTop;
        for (int i = 0; i < 18; i++) {
            Corner = 35 - i;
            if (aCh[Corner] == 2) {

                Utils.JoyDraw(canvas, tileBitmaps[1], 190 + nAllLeft, (i * 19) + j,
                        null);
                Utils.JoyDraw(canvas, tileBitmaps[1], 190 + nAllLeft, (i * 19) + j - 8, null);
            } else if (aCh[Corner] == 1)
                Utils.JoyDraw(canvas, tileBitmaps[1], 190 + nAllLeft, (i * 19) + j, null);
        }
        for (int i = 0; i < 18; i++) {
            Corner = 54 + i;
            if (aCh[Corner] == 2) {
                Utils.JoyDraw(canvas, tileBitmaps[1], 1030 + nAllLeft, (i * 19) + j, null);
                Utils.JoyDraw(canvas, tileBitmaps[1], 1030 + nAllLeft, (i * 19) + j - 8, null);
            } else if (aCh[Corner] == 1)
                Utils.JoyDraw(canvas, tileBitmaps[1], 1030 + nAllLeft, (i * 19) + j, null);
        }
    }


    /**
     * Lays out each seat's discards as rows that shrink by two tiles, in 800x480 design units
     * scaled by changePix. Seat 0 rows grow upward from the hand, seat 2 rows grow downward from
     * the top, and seats 3 and 1 use columns. Seats 0 and 1 store all positions in givedTileX and
     * givedTileY first, then draw in reverse.
     */
    public void DrawFlatGived(Canvas canvas) {
        int BaseX, BaseX1;
        int BaseY;

        int Dx = 0;
        int Dy = 0;
        int OldDy = 0;

        BaseX = baseX + 235 - 20;
        Dy = changePix_Y(333, nHeight);

        BaseX1 = changePix_X(BaseX, nWidth);
        Dx = changePix_X(BaseX, nWidth);

        // DPX and DPY are the scaled steps between tiles, 32 and 48 design units; a 1280x720
        // screen gives 51 and 72 pixels.
        int DPX = changePix_X(32, nWidth);
        int DPY = changePix_Y(48, nHeight);
        // Skip is the index that starts the next row, Line the length of that row (two tiles shorter each time)
        int Skip = 11;
        int Line = 11;
        for (int i = 0; i < game.players[0].GivedMjNum; i++) {
            if (i == Skip) {
                Line--;
                Line--;
                // Trace from Skip = Line = 11: rows start at indexes 11, 20, 27, 32 and 35 with
                // lengths 9, 7, 5, 3 and 1, so the first 36 tiles fill six rows. After that Line
                // stays at or below 0 and every further tile starts a row of its own.
                if (Line <= 0) {
                    Skip = Skip + 1;
                } else {
                    Skip = Skip + Line;
                }

                // Each new row moves up by DPY minus changePix_Y(10), so consecutive rows overlap
                // by 10 design units.
                Dy = Dy - (DPY - changePix_Y(10, nHeight));
                // A new row starts one tile right of the previous row's start, which centres a row
                // two tiles shorter over the longer one. Once Line is at or below 0 the start
                // stays where it is, so surplus tiles pile straight up.
                if (Line > 0)
                    Dx = BaseX1 + DPX;
                BaseX1 = Dx;
            } else if (i != 0) {
                Dx = Dx + DPX;
            }
            // Positions are stored so the loop below can draw them in reverse order.
            givedTileX[i] = Dx;
            givedTileY[i] = Dy;
        }
        // drawn back to front so that later rows are covered by earlier ones
        for (int i = game.players[0].GivedMjNum - 1; i >= 0; i--) {
            DrawCCMj(canvas, game.players[0].GivedMj[i], givedTileX[i], givedTileY[i], 0);
        }

        // Seat 2 mirrors seat 0: it starts at the right, steps left by DPX and moves each new row
        // down by the same overlap. Its tiles are drawn in index order with mode 2.
        BaseX = baseX;
        Dy = changePix_Y(121, nHeight);
        BaseX1 = changePix_X(BaseX + 500 + 40, nWidth);
        Dx = changePix_X(BaseX + 500 + 40, nWidth);
        DPX = changePix_X(32, nWidth);
        DPY = changePix_Y(48, nHeight);
        Skip = 11;
        Line = 11;
        for (int i = 0; i < game.players[2].GivedMjNum; i++) {
            if (i == Skip) {
                Line--;
                Line--;
                if (Line <= 0) {
                    Skip = Skip + 1;
                } else {
                    Skip = Skip + Line;
                }

                Dy = Dy + (DPY - changePix_Y(10, nHeight));
                Dx = BaseX1 - DPX;
                BaseX1 = Dx;
            } else if (i != 0) {
                Dx = Dx - DPX;
            }
            DrawCCMj(canvas, game.players[2].GivedMj[i], Dx, Dy, 2);
        }

        // Seat 3 uses columns of 9, 7 and so on. Each tile sits DPY minus changePix_Y(17) below
        // the previous one, 23 design units with DPY at 40.
        BaseX = baseX;
        BaseX1 = changePix_X(BaseX + 175 - 50, nWidth);
        Dx = changePix_X(BaseX + 175 - 50, nWidth);
        Dy = changePix_Y(baseY + 100 - 20, nHeight);
        OldDy = changePix_Y(baseY + 100 - 20, nHeight);

        DPX = changePix_X(40, nWidth);
        DPY = changePix_Y(40, nHeight);
        Skip = 9;
        Line = 9;
        for (int i = 0; i < game.players[3].GivedMjNum; i++) {
            if (i == Skip) {
                Line--;
                Line--;
                if (Line <= 0) {
                    Skip = Skip + 1;
                } else {
                    Skip = Skip + Line;
                }

                // A new column moves one DPX to the right and starts one step below the previous
                // column's start (OldDy), which centres the shorter column.
                Dx = Dx + DPX;
                Dy = OldDy + (DPY - changePix_Y(17, nHeight));
                OldDy = Dy;
            } else if (i != 0) {
                Dy = Dy + (DPY - changePix_Y(17, nHeight));
            }
            DrawCCMj(canvas, game.players[3].GivedMj[i], Dx, Dy, 3);
        }

        // Seat 1 mirrors seat 3: columns move left by the width of backImages[0] and tiles step
        // upward. DPX and DPY keep the values set for seat 3.
        BaseX = baseX;
        BaseY = baseY;
        BaseX1 = changePix_X(BaseX + 570 + 50);
        Dx = changePix_X(BaseX + 570 + 50);
        Dy = changePix_Y(BaseY + 255 - 10 + 20);
        OldDy = changePix_Y(BaseY + 255 - 10 + 20);

        Skip = 9;
        Line = 9;
        for (int i = 0; i < game.players[1].GivedMjNum; i++) {
            if (i == Skip) {
                Line--;
                Line--;
                if (Line <= 0) {
                    Skip = Skip + 1;
                } else {
                    Skip = Skip + Line;
                }

                Dx = Dx - backImages[0].getWidth();
                Dy = OldDy - (DPY - changePix_Y(17, nHeight));
                OldDy = Dy;
            } else if (i != 0) {
                Dy = Dy - (DPY - changePix_Y(17, nHeight));
            }
            givedTileX[i] = Dx;
            givedTileY[i] = Dy;
        }
        // Reverse order draws each lower tile last, so it covers the bottom edge of the tile above
        // it.
        for (int i = game.players[1].GivedMjNum - 1; i >= 0; i--) {
            DrawCCMj(canvas, game.players[1].GivedMj[i], givedTileX[i], givedTileY[i], 1);

        }
    }



    /**
     * Fixed-pixel discard layout for the H layout, with the same row scheme as DrawFlatGived and
     * image sizes as the steps, so rows overlap by 20 pixels. Instead of drawing in reverse, tiles
     * laid over earlier ones are drawn cropped, so the earlier tiles stay visible.
     */
    public void DrawFlatGivedH(Canvas canvas) {
        int Skip;
        // nPos holds a y value and nPos1 an x value; seat 0 starts at y nAllTop + 400 + 26 - 50 =
        // nAllTop + 376.
        int nPos0 = nAllTop + 400, nPos1 = nAllLeft + 311 - 60, nPos = nPos0 + 26 - 50;
        int nLast = nAllLeft + 311 - 60;
        int Line;

        // Skip is the index that starts the next row, Line the length of that row (two tiles shorter each time)
        Skip = 11;
        Line = 11;
        for (int i = 0; i < game.players[0].GivedMjNum; i++) {
            if (i == Skip) {
                Line--;
                Line--;
                if (Line <= 0) {
                    Skip = Skip + 1;
                } else {
                    Skip = Skip + Line;
                }

                // A row steps up by the tile height minus 20, overlapping the previous row by 20
                // pixels.
                nPos = nPos - (bottomSideTiles[0].getHeight() - 20);
                if (Line > 0)
                    nPos1 = nLast + (bottomSideTiles[0].getWidth());
                nLast = nPos1;
            } else if (i != 0) {
                nPos1 = nPos1 + (bottomSideTiles[0].getWidth());
            }
            // Rows after the first (index 11 on) lie over the row below, so DrawCCMjNullH cuts
            // exactly the 20 overlapping pixels from their bottom.
            if (i >= 11)
                DrawCCMjNullH(canvas, game.players[0].GivedMj[i], nPos1, nPos, 0);
            else
                DrawCCMj(canvas, game.players[0].GivedMj[i], nPos1, nPos, 0);


        }

        Skip = 11;
        Line = 11;
        nPos1 = nAllLeft + 642 + 54;
        nPos = nAllTop + 140 - 20;
        nLast = nAllLeft + 642 + 54;
        for (int i = 0; i < game.players[2].GivedMjNum; i++) {
            if (i == Skip) {
                Line--;
                Line--;
                if (Line <= 0) {
                    Skip = Skip + 1;
                } else {
                    Skip = Skip + Line;
                }

                // Seat 2 rows step down and are drawn after the row above, covering its bottom
                // edge, so no cropping is needed.
                nPos = nPos + (ghostBitmaps[0].getHeight() - 20);
                nPos1 = nLast - ghostBitmaps[0].getWidth();
                nLast = nPos1;
            } else if (i != 0) {
                nPos1 = nPos1 - ghostBitmaps[0].getWidth();
            }
            DrawCCMj(canvas, game.players[2].GivedMj[i], nPos1, nPos, 2);

        }

        Skip = 9;
        Line = 9;
        nPos1 = nAllLeft + 216 - 86;
        nPos = nAllTop + 155 - 20;
        nPos0 = nAllTop + 155 - 20;
        for (int i = 0; i < game.players[3].GivedMjNum; i++) {
            if (i == Skip) {
                Line--;
                Line--;
                if (Line <= 0) {
                    Skip = Skip + 1;
                } else {
                    Skip = Skip + Line;
                }

                // Seat 3 columns move right by one tile width, and each column starts one step
                // lower than the one before.
                nPos1 = nPos1 + (hiddenTileBitmaps[0].getWidth());
                nPos = nPos0 + (hiddenTileBitmaps[0].getHeight() - 20);
                nPos0 = nPos;
            } else if (i != 0) {
                nPos = nPos + (hiddenTileBitmaps[0].getHeight() - 20);
            }
            DrawCCMj(canvas, game.players[3].GivedMj[i], nPos1, nPos, 3);
        }

        Skip = 9;
        Line = 9;
        nPos1 = nAllLeft + 730 + 60;
        nPos = nAllTop + 368 + 14;
        nPos0 = nAllTop + 368 + 14;
        // Seat 1 columns start at y nAllTop + 382 and climb.
        for (int i = 0; i < game.players[1].GivedMjNum; i++) {
            // the first tile and the first tile of each row are drawn in full
            boolean flag;
            if (i == Skip) {
                Line--;
                Line--;
                if (Line <= 0) {
                    Skip = Skip + 1;
                } else {
                    Skip = Skip + Line;
                }

                nPos1 = nPos1 - (backImages[0].getWidth());
                nPos = nPos0 - (backImages[0].getHeight() - 20);
                nPos0 = nPos;
                flag = false;
            } else {
                if (i != 0)
                    nPos = nPos - (backImages[0].getHeight() - 20);
                flag = true;
            }
            if (i == 0)
                flag = false;
            // Tiles placed above a previous one are cropped by the 20-pixel overlap, so the
            // earlier tile stays whole.
            if (flag)
                DrawCCMjNullH(canvas, game.players[1].GivedMj[i], nPos1, nPos, 1);
            else
                DrawCCMj(canvas, game.players[1].GivedMj[i], nPos1, nPos, 1);
        }

    }


    /**
     * Small-layout discards with the same scheme as DrawFlatGivedH. The overlaps are 14 pixels on
     * the horizontal rows and 13 on the columns, and the crops use DrawCCMjNullM.
     */
    public void DrawFlatGivedM(Canvas canvas) {
        int Skip;
        int nPos0, nPos1, nPos;
        int nLast;
        int Line;

        // Skip is the index that starts the next row, Line the length of that row (two tiles shorter each time)
        Skip = 11;
        Line = 11;
        nPos1 = nAllLeft + 150 - 40;
        // Seat 0 starts at x nAllLeft + 110 and y nAllTop + 232.
        nPos = nAllTop + 190 + 25 + 17;
        nLast = nAllLeft + 150 - 40;
        for (int i = 0; i < game.players[0].GivedMjNum; i++) {
            if (i == Skip) {
                Line--;
                Line--;
                if (Line <= 0) {
                    Skip = Skip + 1;
                } else {
                    Skip = Skip + Line;
                }

                nPos = nPos - (bottomSideTiles[0].getHeight() - 14);
                if (Line > 0)
                    nPos1 = nLast + (bottomSideTiles[0].getWidth());
                nLast = nPos1;
            } else if (i != 0) {
                nPos1 = nPos1 + (bottomSideTiles[0].getWidth());
            }
            if (i >= 11)
                DrawCCMjNullM(canvas, game.players[0].GivedMj[i], nPos1, nPos, 0);
            else
                DrawCCMj(canvas, game.players[0].GivedMj[i], nPos1, nPos, 0);


        }

        Skip = 11;
        Line = 11;
        nPos1 = nAllLeft + 320 + 27;
        // With baseYMid at 35, seat 2 starts at y nAllTop + 78 and its rows step down.
        nPos = nAllTop + baseYMid + 56 - 13;
        nLast = nAllLeft + 320 + 27;
        for (int i = 0; i < game.players[2].GivedMjNum; i++) {
            if (i == Skip) {
                Line--;
                Line--;
                if (Line <= 0) {
                    Skip = Skip + 1;
                } else {
                    Skip = Skip + Line;
                }

                nPos = nPos + (ghostBitmaps[0].getHeight() - 14);
                nPos1 = nLast - ghostBitmaps[0].getWidth();
                nLast = nPos1;
            } else if (i != 0) {
                nPos1 = nPos1 - ghostBitmaps[0].getWidth();
            }
            DrawCCMj(canvas, game.players[2].GivedMj[i], nPos1, nPos, 2);

        }

        Skip = 9;
        Line = 9;
        nPos1 = nAllLeft + 107 - 38;
        // Seat 3 starts at y nAllTop + 35 + 64 - 10 = nAllTop + 89.
        nPos = nAllTop + baseYMid + 64 - 10;
        nPos0 = nAllTop + baseYMid + 64 - 10;
        for (int i = 0; i < game.players[3].GivedMjNum; i++) {
            if (i == Skip) {
                Line--;
                Line--;
                if (Line <= 0) {
                    Skip = Skip + 1;
                } else {
                    Skip = Skip + Line;
                }

                nPos1 = nPos1 + (hiddenTileBitmaps[0].getWidth());
                nPos = nPos0 + (hiddenTileBitmaps[0].getHeight() - 13);
                nPos0 = nPos;
            } else if (i != 0) {
                nPos = nPos + (hiddenTileBitmaps[0].getHeight() - 13);
            }
            DrawCCMj(canvas, game.players[3].GivedMj[i], nPos1, nPos, 3);
        }

        Skip = 9;
        Line = 9;
        nPos1 = nAllLeft + 360 + 15;
        // Seat 1 starts at y nAllTop + 217 and its columns climb.
        nPos = nAllTop + baseYMid + 170 + 12;
        nPos0 = nAllTop + baseYMid + 170 + 12;
        for (int i = 0; i < game.players[1].GivedMjNum; i++) {
            // the first tile and the first tile of each row are drawn in full
            boolean flag;
            if (i == Skip) {
                Line--;
                Line--;
                if (Line <= 0) {
                    Skip = Skip + 1;
                } else {
                    Skip = Skip + Line;
                }

                nPos1 = nPos1 - (backImages[0].getWidth());
                nPos = nPos0 - (backImages[0].getHeight() - 13);
                nPos0 = nPos;
                flag = false;
            } else {
                if (i != 0)
                    nPos = nPos - (backImages[0].getHeight() - 13);
                flag = true;
            }
            if (i == 0)
                flag = false;
            if (flag)
                DrawCCMjNullM(canvas, game.players[1].GivedMj[i], nPos1, nPos, 1);
            else
                DrawCCMj(canvas, game.players[1].GivedMj[i], nPos1, nPos, 1);
        }

    }



	
	/**
	 * Pad discard layout with the same row scheme, in plain pixels offset by nAllLeft and nAllTop.
	 * In these loops heightY, heightX and widthY hold y values, while baseX and widthX hold x
	 * values.
	 */
	public void DrawFlatGivedPad(Canvas canvas)
	{
		// 底家
		int heightY = nAllTop + 150 + 300;
		// Seat 0 starts at x nAllLeft + 400 and y nAllTop + 450, and its rows climb by the tile
		// height minus 14.
		int baseX = nAllLeft + 400;
		int widthX = nAllLeft + 400;
		int dir = 11;
		int num = 11;
		for (int i = 0; i < game.players[0].GivedMjNum; i++) {
			if (i == dir) {
				num -= 2;
				if (num <= 0) {
					dir++;
				} else {
					dir += num;
				}

				heightY -= (bottomSideTiles[0].getHeight() - 14);
				if(num > 0)
				{
					baseX = widthX + bottomSideTiles[0].getWidth() ;
				}
				widthX = baseX;
			} else if (i != 0) {
				baseX += bottomSideTiles[0].getWidth();
			}

			// From index 11 on, rows lie over the row below, and DrawCCMjNull crops
			// changePix_Y(14) from their bottom.
			if (i >= 11)
			{
				DrawCCMjNull(canvas, game.players[0].GivedMj[i], baseX, heightY, 0);
			}
			else
			{
				DrawCCMj(canvas, game.players[0].GivedMj[i], baseX, heightY, 0);
			}
		}
		// 对家
		heightY = nAllTop + 35 + 150;
		baseX = nAllLeft + 840;
		widthX = baseX;
		dir = 11;
		num = 11;
		for (int i = 0; i < game.players[2].GivedMjNum; i++) {
			if (i == dir) {
				num -= 2;
				if (num <= 0) {
					dir++;
				} else {
					dir += num;
				}

				// Seat 2 rows move down by the tile height minus 14, and each starts one tile left
				// of the previous start.
				heightY += (ghostBitmaps[0].getHeight() - 14);
				baseX = widthX - ghostBitmaps[0].getWidth();
				widthX = baseX;
			} else if (i != 0) {
				baseX -= ghostBitmaps[0].getWidth();
			}
			DrawCCMj(canvas, game.players[2].GivedMj[i], baseX, heightY, 2);
		}
		// 左家
		heightY = nAllTop + 150 + 26;
		dir = 9;
		num = 9;
		baseX = nAllLeft + 180 + 80;
		int widthY = nAllTop + 150 + 26;
		int heightX = nAllTop + 150 + 26;
		for (int i = 0; i < game.players[3].GivedMjNum; i++) {
			if (i == dir) {
				num -= 2;
				if (num <= 0) {
					dir++;
				} else {
					dir += num;
				}
				// heightX takes the previous column's start, so the new column begins one step
				// (image height minus 20) lower.
				heightX = widthY;
				baseX += backImages[0].getWidth();
				heightY = heightX + backImages[0].getHeight() - 20;
				widthY = heightY;
			} else if (i != 0) {
				heightY += backImages[0].getHeight() - 20;
			}
			DrawCCMj(canvas, game.players[3].GivedMj[i], baseX, heightY, 3);
		}
		// 右家
		heightY = nAllTop + 150 + 287;
		dir = 9;
		num = 9;
		baseX = nAllLeft + 910 + 60;
		widthY = nAllTop + 150 + 287;
		heightX = nAllTop + 150 + 287;
		for (int i = 0; i < game.players[1].GivedMjNum; i++) {
			// the first tile of each row is drawn in full, the rest without padding
			boolean drawNull;
			// Seat 1 columns climb from y nAllTop + 437. Tiles after the first of a column overlap
			// the one below by 20 pixels and are drawn with DrawCCMjNullPad, which crops 20 pixels
			// in mode 1.
			if (i == dir) {
				num -= 2;
				if (num <= 0) {
					dir++;
				} else {
					dir += num;
				}
				heightX = widthY;
				baseX -= hiddenTileBitmaps[0].getWidth();
				heightY = heightX - (hiddenTileBitmaps[0].getHeight() - 20);
				widthY = heightY;
				drawNull = false;
			} else {
				if (i != 0) {
					heightY -= hiddenTileBitmaps[0].getHeight() - 20;
				}
				drawNull = true;
			}
			if (i == 0) {
				drawNull = false;
			}
			if (drawNull) {
				DrawCCMjNullPad(canvas, game.players[1].GivedMj[i], baseX, heightY, 1);
			} else {
				DrawCCMj(canvas, game.players[1].GivedMj[i], baseX, heightY, 1);
			}
		}
	}

	
	/**
	 * Right seat drawn top to bottom in one column at x changePix_X(675): the winning tile or
	 * drawn-tile back first, then the hand, then the melds. baseX holds the running y value.
	 */
	public void DrawFlatPE(Canvas canvas)
	{
		int baseX = changePix_Y(60, nHeight);
		int hh = changePix_Y(23, nHeight);
		int hh2 = changePix_Y(43, nHeight);
		int hh3 = changePix_Y(40, nHeight);
		int widthX = changePix_X(675, nWidth);
		// A winner's humj goes above the column: baseX first moves 20 units down, and the tile is
		// drawn hh plus 5 units above that.
		if (game.players[1].bhu) {
			baseX = baseX + changePix_Y(20, nHeight);
			DrawCCMj(canvas, game.players[1].humj, widthX, baseX-hh-changePix_Y(5, nHeight), 1);
		} else if (game.players[1].bHand) {
			Utils.JoyDraw(canvas, buttonBitmaps[1],widthX,
					baseX-changePix_Y(21, nHeight), null);
		}
		// In gameState 1 the hand shows as backs 18 design units apart; in any other state the
		// faces are shown at hh spacing.
		if (game.gameState == 1) {
			for (int i = 0; i < game.players[1].CardNum; i++) {
				Utils.JoyDraw(canvas, buttonBitmaps[1],widthX,
						(baseX + changePix_Y(18, nHeight) * i), null);
			}
			// Example at 800x480 with 13 tiles and no win: backs run from y 60 to 276, so the
			// melds start at 60 + 18*12 + 43 = 319.
			baseX = (baseX + changePix_Y(18, nHeight)
					* (game.players[1].CardNum - 1) + hh2);
		} else {
			baseX = baseX + changePix_Y(5, nHeight);
			for (int i = 0; i < game.players[1].CardNum; i++) {
				DrawCCMj(canvas, game.players[1].Mj[i], widthX, baseX + hh
						* i, 1);
			}
			baseX = (baseX + hh * (game.players[1].CardNum - 1) + hh3 + changePix_Y(5, nHeight));
		}
		for (int i = 0; i < game.players[1].gMjNum; i++) {
			DrawCCMj(canvas, game.players[1].gMj[i].pengMj[0], widthX, baseX, 1);
			DrawCCMj(canvas, game.players[1].gMj[i].pengMj[1], widthX, baseX + hh,1);
			DrawCCMj(canvas, game.players[1].gMj[i].pengMj[2], widthX, baseX + hh * 2,1);
			// A group with gangType 4 draws its fourth tile over the second, 5 units higher, so
			// the group keeps the length of three tiles.
			if (game.players[1].gMj[i].gangType == 4) {
				DrawCCMj(canvas, game.players[1].gMj[i].pengMj[3], widthX,baseX + hh - changePix_Y(5, nHeight),1);
			}
			// Each group takes three steps plus a 5-unit gap.
			baseX = (baseX + hh * 3 + changePix_Y(5, nHeight));
		}
	}

	
	/**
	 * H-layout right seat in plain pixels at x nAllLeft + 880: backs 23 apart in gameState 1,
	 * faces 30 apart otherwise, then melds at 30 pixels per tile.
	 */
	public void DrawFlatPEH(Canvas canvas)
	{
		int baseX = nAllTop + 88;
		int hh = 23;
		int hh3 = 30;
		int widthX = nAllLeft + 860 + 20;
		if (game.players[1].bhu) {
			baseX += 20;
			DrawCCMj(canvas, game.players[1].humj, widthX, baseX - 38, 1);
		} else if (game.players[1].bHand) {
			Utils.JoyDraw(canvas, buttonBitmaps[1],widthX,
					baseX - hh - 8, null);
		}
		if (game.gameState == 1) {
			for (int i = 0; i < game.players[1].CardNum; i++) {
				Utils.JoyDraw(canvas, buttonBitmaps[1],widthX,
						(baseX + hh * i), null);
			}
			baseX = (baseX + hh * (game.players[1].CardNum));
		} else {
			baseX += 10;
			for (int i = 0; i < game.players[1].CardNum; i++) {
				DrawCCMj(canvas, game.players[1].Mj[i], widthX, baseX + hh3
						* i, 1);
			}
			baseX = (baseX + hh3 * (game.players[1].CardNum - 1) + hiddenTileBitmaps[0].getHeight());
		}
		baseX += 5;
		for (int i = 0; i < game.players[1].gMjNum; i++) {
			DrawCCMj(canvas, game.players[1].gMj[i].pengMj[0], widthX, baseX, 1);
			DrawCCMj(canvas, game.players[1].gMj[i].pengMj[1], widthX, baseX + hh3,1);
			DrawCCMj(canvas, game.players[1].gMj[i].pengMj[2], widthX, baseX + hh3 * 2,1);
			if (game.players[1].gMj[i].gangType == 4) {
				DrawCCMj(canvas, game.players[1].gMj[i].pengMj[3], widthX, baseX + hh3
						- 10, 1);
			}
			baseX = (baseX + hh3 * 3 + 5);
		}
	}


	/**
	 * Small-layout right seat at x nAllLeft + 418: backs 12 apart and faces 16 apart. A winning
	 * tile pushes the column down by one tile height.
	 */
	public void DrawFlatPEM(Canvas canvas)
	{
		int baseX = nAllTop + 45 + 6;
		int hh = 12;
		int hh2 = 16;
		int widthX = nAllLeft + 418;
		if (game.players[1].bhu) {
			baseX -= 5;
			DrawCCMj(canvas, game.players[1].humj, widthX, baseX, 1);
			baseX += hiddenTileBitmaps[0].getHeight();
		} else if (game.players[1].bHand) {
			Utils.JoyDraw(canvas, buttonBitmaps[1],widthX,
					baseX - hh - 6, null);
		}
		if (game.gameState == 1) {
			for (int i = 0; i < game.players[1].CardNum; i++) {
				Utils.JoyDraw(canvas, buttonBitmaps[1],widthX,
						(baseX + hh * i), null);
			}
			baseX = (baseX + hh * (game.players[1].CardNum - 1) + buttonBitmaps[1]
					.getHeight());
		} else {
			baseX += 5;
			for (int i = 0; i < game.players[1].CardNum; i++) {
				DrawCCMj(canvas, game.players[1].Mj[i], widthX, baseX + hh2 * i,
						1);
			}
			baseX = (baseX + hh2 * (game.players[1].CardNum - 1)
					+ hiddenTileBitmaps[0].getHeight() + 5);
		}
		for (int i = 0; i < game.players[1].gMjNum; i++) {
			DrawCCMj(canvas, game.players[1].gMj[i].pengMj[0], widthX, baseX, 1);
			DrawCCMj(canvas, game.players[1].gMj[i].pengMj[1], widthX, baseX + hh2,1);
			DrawCCMj(canvas, game.players[1].gMj[i].pengMj[2], widthX, baseX + hh2 * 2,1);
			if (game.players[1].gMj[i].gangType == 4) {
				DrawCCMj(canvas, game.players[1].gMj[i].pengMj[3], widthX, baseX + hh2
						- 10, 1);
			}
			baseX = (baseX + hh2 * 3 + 5);
		}
	}

	
	/**
	 * Pad right seat at x nAllLeft + 1100, using the same steps as DrawFlatPEH.
	 */
	public void DrawFlatPEPad(Canvas canvas)
	{
		int baseX = nAllTop + 120;
		int hh = 23;
		int hh3 = 30;
		int widthX = nAllLeft + 1100;
		if (game.players[1].bhu) {
			DrawCCMj(canvas, game.players[1].humj, widthX, baseX, 1);
			baseX += hiddenTileBitmaps[0].getHeight();
		} else if (game.players[1].bHand) {
			Utils.JoyDraw(canvas, buttonBitmaps[1],widthX,
					baseX - hh - 8, null);
		}
		if (game.gameState == 1) {
			for (int i = 0; i < game.players[1].CardNum; i++) {
				Utils.JoyDraw(canvas, buttonBitmaps[1],widthX,
						(baseX + hh * i), null);
			}
			baseX = (baseX + hh * (game.players[1].CardNum));
		} else {
			baseX += 10;
			for (int i = 0; i < game.players[1].CardNum; i++) {
				DrawCCMj(canvas, game.players[1].Mj[i], widthX, baseX + hh3
						* i, 1);
			}
			baseX = (baseX + hh3 * (game.players[1].CardNum - 1) + hiddenTileBitmaps[0].getHeight());
		}
		baseX += 5;
		for (int i = 0; i < game.players[1].gMjNum; i++) {
			DrawCCMj(canvas, game.players[1].gMj[i].pengMj[0], widthX, baseX, 1);
			DrawCCMj(canvas, game.players[1].gMj[i].pengMj[1], widthX, baseX + hh3,1);
			DrawCCMj(canvas, game.players[1].gMj[i].pengMj[2], widthX, baseX + hh3 * 2,1);
			if (game.players[1].gMj[i].gangType == 4) {
				DrawCCMj(canvas, game.players[1].gMj[i].pengMj[3], widthX, baseX + hh3
						- 10, 1);
			}
			baseX = (baseX + hh3 * 3 + 5);
		}
	}

	
	/**
	 * Top seat drawn left to right in one row at y changePix_Y(70): the winning tile first, then
	 * the hand (backs in gameState 1, faces otherwise), then the melds.
	 */
	public void DrawFlatPN(Canvas canvas)
	{
		int baseX = changePix_Y(70, nHeight);
		int hh = changePix_X(32, nWidth);
		int hh2 = changePix_X(32, nWidth);
		changePix_Y(48, nHeight);
		int widthX = changePix_X(200, nWidth);
		changePix_X(15, nWidth);
		changePix_Y(43, nHeight);
		// A winner's humj goes first and pushes the hand right by one tile plus 10 units; a drawn
		// tile shows as a back just left of the hand.
		if (game.players[2].bhu) {
			DrawCCMj(canvas, game.players[2].humj, widthX, baseX, 2);
			widthX += hh2 + changePix_X(10, nWidth);
		} else if (game.players[2].bHand) {
			Utils.JoyDraw(canvas, buttonBitmaps[2],
					widthX - hh2 - changePix_X(3, nWidth), baseX, null);
		}
		if (game.gameState == 1) {
			for (int i = 0; i < game.players[2].CardNum; i++) {
				Utils.JoyDraw(canvas, buttonBitmaps[2],
						(widthX + buttonBitmaps[2].getWidth() * i), baseX, null);
			}
			widthX = widthX + buttonBitmaps[2].getWidth()
					* game.players[2].CardNum
					+ changePix_X(10, nWidth);
		} else {
			for (int i = 0; i < game.players[2].CardNum; i++) {
				DrawCCMj(canvas, game.players[2].Mj[i], (widthX + hh * i),
						baseX, 2);
			}
			// Example at 800x480 with 13 tiles: the first meld starts at 200 + 32*13 + 10 = 626.
			widthX = widthX + hh * game.players[2].CardNum
					+ changePix_X(10, nWidth);
		}
		for (int i = 0; i < game.players[2].gMjNum; i++) {
			DrawCCMj(canvas, game.players[2].gMj[i].pengMj[0], widthX, baseX, 2);
			DrawCCMj(canvas, game.players[2].gMj[i].pengMj[1], widthX + hh, baseX,2);
			DrawCCMj(canvas, game.players[2].gMj[i].pengMj[2], widthX + hh * 2, baseX,2);
			// The fourth tile of a gangType 4 group sits over the middle tile, 10 units higher.
			if (game.players[2].gMj[i].gangType == 4) {
				DrawCCMj(canvas, game.players[2].gMj[i].pengMj[3], widthX + hh, baseX
						- changePix_Y(10, nHeight), 2);
			}
			widthX = widthX + hh * 3 + changePix_X(10, nWidth);
		}
	}

	
	public void DrawFlatPNH(Canvas canvas)
	{
		// widthY is the x start that centres 14 tiles plus 40 pixels: with nWidth 960 and 40-pixel
		// tiles, (960 - 560 - 40) / 2 = 180.
		int widthY = (nWidth - ghostBitmaps[0].getWidth() * 14 - 40) / 2;
		int baseX = nAllTop + 34 + 30;
		int hh = ghostBitmaps[0].getWidth();
		int widthX = widthY;
		if (game.players[2].bhu) {
			DrawCCMj(canvas, game.players[2].humj, widthX, baseX, 2);
			widthX += ghostBitmaps[0].getWidth() + 10;
		} else if (game.players[2].bHand) {
			Utils.JoyDraw(canvas, buttonBitmaps[2],widthX - ghostBitmaps[0].getWidth() - 3,
					baseX, null);
		}
		if (game.gameState == 1) {
			for (int i = 0; i < game.players[2].CardNum; i++) {
				Utils.JoyDraw(canvas, buttonBitmaps[2],(widthX + buttonBitmaps[2].getWidth() * i),
						baseX, null);
			}
			widthX = (widthX + buttonBitmaps[2].getWidth() * game.players[2].CardNum);
		} else {
			for (int i = 0; i < game.players[2].CardNum; i++) {
				DrawCCMj(canvas, game.players[2].Mj[i], widthX + hh * i, baseX, 2);
			}
			widthX = (widthX + hh * game.players[2].CardNum);
		}
		widthX += 10;
		for (int i = 0; i < game.players[2].gMjNum; i++) {
			DrawCCMj(canvas, game.players[2].gMj[i].pengMj[0], widthX, baseX, 2);
			DrawCCMj(canvas, game.players[2].gMj[i].pengMj[1], widthX + hh, baseX,2);
			DrawCCMj(canvas, game.players[2].gMj[i].pengMj[2], widthX + hh * 2, baseX,2);
			if (game.players[2].gMj[i].gangType == 4) {
				DrawCCMj(canvas, game.players[2].gMj[i].pengMj[3], widthX + hh, baseX - 10, 2);
			}
			widthX = (widthX + hh * 3 + 10);
		}
	}

	
	/**
	 * Small-layout top seat starting at x nAllLeft + 100 and y nAllTop + 50, with 8-pixel gaps
	 * between hand and melds.
	 */
	public void DrawFlatPNM(Canvas canvas)
	{
		int widthX = nAllLeft + 100;
		int hh = ghostBitmaps[0].getWidth();
		int baseX = nAllTop + 50;
		if (game.players[2].bhu) {
			DrawCCMj(canvas, game.players[2].humj, widthX, baseX, 2);
			widthX += ghostBitmaps[0].getWidth() + 8;
		} else if (game.players[2].bHand) {
			Utils.JoyDraw(canvas, buttonBitmaps[2],widthX - ghostBitmaps[0].getWidth() - 3,
					baseX, null);
		}
		if (game.gameState == 1) {
			for (int i = 0; i < game.players[2].CardNum; i++) {
				Utils.JoyDraw(canvas, buttonBitmaps[2],(widthX + buttonBitmaps[2].getWidth() * i),
						baseX, null);
			}
			widthX = (widthX + buttonBitmaps[2].getWidth()
					* game.players[2].CardNum + 10);
		} else {
			for (int i = 0; i < game.players[2].CardNum; i++) {
				DrawCCMj(canvas, game.players[2].Mj[i], widthX + hh * i, baseX,2);
			}
			widthX = (widthX + hh * game.players[2].CardNum + 8);
		}
		baseX = nAllTop + 50;
		for (int i = 0; i < game.players[2].gMjNum; i++) {
			DrawCCMj(canvas, game.players[2].gMj[i].pengMj[0], widthX, baseX, 2);
			DrawCCMj(canvas, game.players[2].gMj[i].pengMj[1], widthX + hh, baseX,2);
			DrawCCMj(canvas, game.players[2].gMj[i].pengMj[2], widthX + hh * 2, baseX,2);
			if (game.players[2].gMj[i].gangType == 4) {
				DrawCCMj(canvas, game.players[2].gMj[i].pengMj[3], widthX + hh, baseX - 10, 2);
			}
			widthX += hh * 3 + 8;
		}
	}

	
	/**
	 * Pad top seat, centred like DrawFlatPNH but 16 pixels lower.
	 */
	public void DrawFlatPNPad(Canvas canvas)
	{
		int widthY = (nWidth - ghostBitmaps[0].getWidth() * 14 - 40) / 2;
		int baseX = nAllTop + 34 + 46;
		int hh = ghostBitmaps[0].getWidth();
		int widthX = widthY;
		if (game.players[2].bhu) {
			DrawCCMj(canvas, game.players[2].humj, widthX, baseX, 2);
			widthX += ghostBitmaps[0].getWidth() + 10;
		} else if (game.players[2].bHand) {
			Utils.JoyDraw(canvas, buttonBitmaps[2],widthX - ghostBitmaps[0].getWidth() - 3,
					baseX, null);
		}
		if (game.gameState == 1) {
			for (int i = 0; i < game.players[2].CardNum; i++) {
				Utils.JoyDraw(canvas, buttonBitmaps[2],(widthX + buttonBitmaps[2].getWidth() * i),
						baseX, null);
			}
			widthX = (widthX + buttonBitmaps[2].getWidth() * game.players[2].CardNum);
		} else {
			for (int i = 0; i < game.players[2].CardNum; i++) {
				DrawCCMj(canvas, game.players[2].Mj[i], widthX + hh * i, baseX, 2);
			}
			widthX = (widthX + hh * game.players[2].CardNum);
		}
		widthX += 10;
		for (int i = 0; i < game.players[2].gMjNum; i++) {
			DrawCCMj(canvas, game.players[2].gMj[i].pengMj[0], widthX, baseX, 2);
			DrawCCMj(canvas, game.players[2].gMj[i].pengMj[1], widthX + hh, baseX,2);
			DrawCCMj(canvas, game.players[2].gMj[i].pengMj[2], widthX + hh * 2, baseX,2);
			if (game.players[2].gMj[i].gangType == 4) {
				DrawCCMj(canvas, game.players[2].gMj[i].pengMj[3], widthX + hh, baseX - 10, 2);
			}
			widthX = (widthX + hh * 3 + 10);
		}
	}



	// 画自己手中的麻将
	public void DrawFlatPS(Canvas canvas)
	{
		// Local hand in 1280x720 design units scaled with changePix_X_1280 and changePix_Y_1280;
		// nSepW is the tile step.
		int nSepW = changePix_X_1280(89, nWidth);
		int startY = changePix_Y_1280(592, nHeight);
		changePix_Y_1280(128, nHeight);
		// The hand ends 89 + 34 design units left of the right edge: 89 for the drawn-tile slot
		// and a 34-unit gap. With 13 tiles 1280 - 1157 - 123 = 0, so the hand starts at the left
		// edge; with 10 tiles it starts at 267.
		int startXNew = changePix_X_1280(1280 - game.players[0].CardNum * 89 - 89 - 34, nWidth);

		int gmjsizecf = changePix_X(32, nWidth);
		int gmjsizech = changePix_Y(48, nHeight);

		for (int i = 0; i < game.players[0].CardNum; i++) {
			// 画牌
			int pix = startXNew + i * nSepW;
			DrawMj(canvas, game.players[0].Mj[i], pix, startY, 0);
			// 画提示
			if (game.players[0].m_bEnabled[i] == false) // 不能出牌的牌
			 
			{
				// actionBitmap is laid over each tile that may not be played.
				Utils.JoyDraw(canvas, actionBitmap, pix, startY, null);
			}
		}
		
		// Melds run from x 0 along the bottom edge, three tiles plus changePix_X(10) per group,
		// using the mode-0 table tiles rather than the hand images.
		int nx = 0;
		for (int i = 0; i < game.players[0].gMjNum; i++) {
			DrawCCMj(canvas, game.players[0].gMj[i].pengMj[0], nx,
					changePix_Y(480, nHeight)
							- 0
							- gmjsizech, 0);
			DrawCCMj(canvas, game.players[0].gMj[i].pengMj[1],
					nx + bottomSideTiles[0].getWidth(),
					changePix_Y(480, nHeight)
							- 0
							- gmjsizech, 0);
			DrawCCMj(canvas, game.players[0].gMj[i].pengMj[2],
					nx + bottomSideTiles[0].getWidth() * 2,
					changePix_Y(480, nHeight)
							- 0
							- gmjsizech, 0);
			if (game.players[0].gMj[i].gangType == 4)
				DrawCCMj(canvas, game.players[0].gMj[i].pengMj[3],
						nx + bottomSideTiles[0].getWidth(),
						changePix_Y(480, nHeight)
								- 0
								- gmjsizech
								- changePix_Y(10, nHeight), 0);

			nx += gmjsizecf * 3 + changePix_X(10, nWidth);
		}

		// 画摸入麻将牌
		if (game.players[0].bhu) {
			// A won hand shows humj in the drawn-tile slot instead of HandMj. The early return
			// skips the drawn-tile hint and the tip.
			DrawMj(canvas, game.players[0].humj, 
					changePix_X(800, nWidth) - nSepW + 0,
					startY, 0);

			return;
		}

		// 画手中拿到的牌
		if (game.players[0].bHand) {

			// cursorBitmap shows above the drawn-tile slot only while game.bCanAction is set.
			if (game.bCanAction == true)
				Utils.JoyDraw(canvas, cursorBitmap,
					  changePix_X(724, nWidth),
					  changePix_Y(347, nHeight),
					null);

			// The drawn tile sits at changePix_X(800) - nSepW, one tile step before the right
			// edge. At 1280 wide that is 1280 - 89 = 1191, and a 13-tile hand ends at 1157,
			// leaving the 34-unit gap.
			DrawMj(canvas, game.players[0].HandMj,changePix_X(800, nWidth) - nSepW + 0,	startY, 0);

			// 画提示
			if (game.players[0].m_bEnabled[game.players[0].CardNum] == false) // 不能出牌的牌
				Utils.JoyDraw(canvas, actionBitmap,
						changePix_X(800, nWidth)
								- nSepW
								+ 0, startY, null);
			
			if (game.bCanAction == true)
			{
				// Any out-of-range lastInfo is written back to the game as 6. This keeps
				// flowerImages indexing within 0..6.
				if (game.lastInfo < 0 || game.lastInfo >= 7)
				{
					game.lastInfo = 6;
				}

				Utils.JoyDraw(canvas, flowerImages[game.lastInfo],
						 changePix_X(728) + 0,
						 changePix_Y(301, nHeight),
					null);
			}
			
		}

	}


	/**
	 * Local hand for a 960-pixel frame centred on the screen, in plain pixels, with the drawn tile
	 * flush against the frame's right edge.
	 */
	public void DrawFlatPSH(Canvas canvas)
	{
		// Example with screenWidth 960, mjwidth 60 and 13 tiles: 0 + 960 - 780 - 60 - 8 = 112. The
		// hand ends at 892 and the drawn tile at 900, leaving an 8-pixel gap.
		int startX = (engine.screenWidth  - 960)/2 + (960 - mjwidth * game.players[0].CardNum - mjwidth - 8);
		int startY = nHeight - mjheight+0;

		for (int i = 0; i < game.players[0].CardNum; i++) {
			// 画牌
			DrawMj(canvas, game.players[0].Mj[i], startX + mjwidth * i, startY, 0);
			// 画提示
			if (game.players[0].m_bEnabled[i] == false) // 不能出牌的牌
				Utils.JoyDraw(canvas, actionBitmap, mjwidth * i + startX, startY,
						null);
		}

		int nx = 0;
		for (int i = 0; i < game.players[0].gMjNum; i++) {
			DrawCCMj(canvas, game.players[0].gMj[i].pengMj[0], nx, nHeight
					- bottomSideTiles[0].getHeight()-0, 0);
			DrawCCMj(canvas, game.players[0].gMj[i].pengMj[1], nx + bottomSideTiles[0].getWidth(),
					nHeight - bottomSideTiles[0].getHeight()-0, 0);
			DrawCCMj(canvas, game.players[0].gMj[i].pengMj[2], nx + bottomSideTiles[0].getWidth() * 2,
					nHeight - bottomSideTiles[0].getHeight()-0, 0);
			if (game.players[0].gMj[i].gangType == 4)
				DrawCCMj(canvas, game.players[0].gMj[i].pengMj[3], nx + bottomSideTiles[0].getWidth(),
						nHeight - bottomSideTiles[0].getHeight()-0-10, 0);

			nx += bottomSideTiles[0].getWidth()*3 + 10;
		}
		
		// 画摸入麻将牌
		if (game.players[0].bhu) {
			DrawMj(canvas, game.players[0].humj, (engine.screenWidth  - 960)/2 + 960 - mjwidth, startY,0);
			return;
		}

		// 画手中拿到的牌
		if (game.players[0].bHand) {
			DrawMj(canvas, game.players[0].HandMj,(engine.screenWidth - 960)/2 + 960 - mjwidth, startY, 0);

			// 画提示
			if (game.players[0].m_bEnabled[game.players[0].CardNum] == false) // 不能出牌的牌
				Utils.JoyDraw(canvas, actionBitmap,(engine.screenWidth  - 960)/2 + 960 - mjwidth, startY, null);
		}

	}


	/**
	 * 
	 * @param canvas
	 *            传入的画布
	 */
	public void DrawFlatPSM(Canvas canvas) {
		// The hand is right-aligned in a 480-pixel frame, 10 pixels left of the drawn-tile slot.
		int startX = nAllLeft + 480 - mjwidth * game.players[0].CardNum - mjwidth - 10;
		int startY = nHeight - mjheight + 0;

		for (int i = 0; i < game.players[0].CardNum; i++) {
			// 画牌
			DrawMj(canvas, game.players[0].Mj[i], startX + mjwidth * i, startY, 0);
			// 画提示
			if (game.players[0].m_bEnabled[i] == false) // 不能出牌的牌
				Utils.JoyDraw(canvas, actionBitmap, mjwidth * i + startX, startY,
						null);
		}

		int nx = 0;
		for (int i = 0; i < game.players[0].gMjNum; i++) {
			DrawCCMj(canvas, game.players[0].gMj[i].pengMj[0], nx, nHeight
					- bottomSideTiles[0].getHeight()-0, 0);
			DrawCCMj(canvas, game.players[0].gMj[i].pengMj[1], nx + bottomSideTiles[0].getWidth(),
					nHeight - bottomSideTiles[0].getHeight()-0, 0);
			DrawCCMj(canvas, game.players[0].gMj[i].pengMj[2], nx + bottomSideTiles[0].getWidth() * 2,
					nHeight - bottomSideTiles[0].getHeight()-0, 0);
			if (game.players[0].gMj[i].gangType == 4)
				DrawCCMj(canvas, game.players[0].gMj[i].pengMj[3], nx + bottomSideTiles[0].getWidth(),
						nHeight - bottomSideTiles[0].getHeight()-0-10, 0);

			nx += bottomSideTiles[0].getWidth()*3 + 10;
		}
		
		// 画摸入麻将牌
		if (game.players[0].bhu) {
			DrawMj(canvas, game.players[0].humj, nAllLeft + 480 - mjwidth, startY,
					0);

			return;
		}

		// 画手中拿到的牌
		if (game.players[0].bHand) {

			DrawMj(canvas, game.players[0].HandMj, nAllLeft + 480 - mjwidth, startY,
					0);

			// 画提示
			if (game.players[0].m_bEnabled[game.players[0].CardNum] == false) // 不能出牌的牌
				Utils.JoyDraw(canvas, actionBitmap, nAllLeft + 480 - mjwidth,
						startY, null);
		}

	}


	/**
	 * 
	 * @param canvas
	 *            传入的画布
	 */
	public void DrawFlatPSPad(Canvas canvas)
	{
		// Same as DrawFlatPSH inside a 1280-pixel frame.
		int startX = (engine.screenWidth  - 1280)/2 + (1280 - mjwidth * game.players[0].CardNum - mjwidth - 8);
		int startY = nHeight - mjheight+0;

		for (int i = 0; i < game.players[0].CardNum; i++) {
			// 画牌
			DrawMj(canvas, game.players[0].Mj[i], startX + mjwidth * i, startY, 0);
			// 画提示
			if (game.players[0].m_bEnabled[i] == false) // 不能出牌的牌
				Utils.JoyDraw(canvas, actionBitmap, mjwidth * i + startX, startY,
						null);
		}

		int nx = 0;
		for (int i = 0; i < game.players[0].gMjNum; i++) {
			DrawCCMj(canvas, game.players[0].gMj[i].pengMj[0], nx, nHeight
					- bottomSideTiles[0].getHeight()-0, 0);
			DrawCCMj(canvas, game.players[0].gMj[i].pengMj[1], nx + bottomSideTiles[0].getWidth(),
					nHeight - bottomSideTiles[0].getHeight()-0, 0);
			DrawCCMj(canvas, game.players[0].gMj[i].pengMj[2], nx + bottomSideTiles[0].getWidth() * 2,
					nHeight - bottomSideTiles[0].getHeight()-0, 0);
			if (game.players[0].gMj[i].gangType == 4)
				DrawCCMj(canvas, game.players[0].gMj[i].pengMj[3], nx + bottomSideTiles[0].getWidth(),
						nHeight - bottomSideTiles[0].getHeight()-0-10, 0);

			nx += bottomSideTiles[0].getWidth()*3 + 10;
		}
		
		// 画摸入麻将牌
		if (game.players[0].bhu) {
			DrawMj(canvas, game.players[0].humj, (engine.screenWidth  - 1280)/2 + 1280 - mjwidth, startY,
					0);
			return;
		}

		// 画手中拿到的牌
		if (game.players[0].bHand) {
			DrawMj(canvas, game.players[0].HandMj,(engine.screenWidth  - 1280)/2 + 1280 - mjwidth, startY,
					0);

			// 画提示
			if (game.players[0].m_bEnabled[game.players[0].CardNum] == false) // 不能出牌的牌
				Utils.JoyDraw(canvas, actionBitmap,(engine.screenWidth  - 1280)/2  +1280 - mjwidth, startY,
						null);
		}

	}


	/**
	 * 画AI对面的麻将
	 * 
	 * @param canvas
	 *            传入的画布
	 */
	public void DrawFlatPW(Canvas canvas) {

		// 确定基本坐标
		int startX = 0;
		// Left seat column at x changePix_X(80): melds first from the top, then the hand, then the
		// winning tile or the drawn-tile back below.
		int startY = 0;
		int sepH = changePix_Y(23, nHeight);
		changePix_X(40, nWidth);
		int groupGapH = changePix_Y(40, nHeight);
		int gmjw = changePix_X(80, nWidth);

		startY = changePix_Y(70, nHeight);
		// 绘制组牌
		startX = gmjw;
		for (int i = 0; i < game.players[3].gMjNum; i++) {
			DrawCCMj(canvas, game.players[3].gMj[i].pengMj[0], startX, startY, 3);
			DrawCCMj(canvas, game.players[3].gMj[i].pengMj[1], startX, startY + sepH, 3);
			DrawCCMj(canvas, game.players[3].gMj[i].pengMj[2], startX, startY + sepH * 2, 3);
			if (game.players[3].gMj[i].gangType == 4)
				DrawCCMj(canvas, game.players[3].gMj[i].pengMj[3], startX, startY + sepH
						- changePix_Y(10, nHeight), 3);

			// Example at 800x480: each group moves startY down by 3 * 23 + 5 = 74.
			startY += sepH * 3 + changePix_Y(5, nHeight);
		}

		// 手牌的数量
		if (game.gameState == 1) {
			for (int i = 0; i < game.players[3].CardNum; i++) {
				Utils.JoyDraw(canvas, buttonBitmaps[3], startX, startY
						+ changePix_Y(18, nHeight) * i, null);
			}
			// Backs step 18 units. Faces step sepH (23), and the next item starts groupGapH (40)
			// below the last face.
			startY += game.players[3].CardNum * changePix_Y(18, nHeight) + changePix_Y(5, nHeight);
		} else {
			// 绘制本家手牌
			startY += changePix_Y(5, nHeight);
			for (int i = 0; i < game.players[3].CardNum; i++) {
				DrawCCMj(canvas, game.players[3].Mj[i], startX, startY + i * sepH, 3);
			}
			startY += (game.players[3].CardNum - 1) * sepH + groupGapH; // 下一个绘制的位置
		}

		// 绘制摸牌
		if (game.players[3].bhu) {
			DrawCCMj(canvas, game.players[3].humj, startX, startY
					+ changePix_Y(3, nHeight), 3);
			return;
		}

		// 绘制手中的牌
		if (game.players[3].bHand) {
			// A drawn tile is shown as a back, and the method ends there.
			Utils.JoyDraw(canvas, buttonBitmaps[3], startX, startY, null);
			return;
		}

	}


	/**
	 * H-layout left column at x nAllLeft + 70, with 30-pixel face steps and 23-pixel back steps.
	 */
	public void DrawFlatPWH(Canvas canvas)
	{

		// 确定基本坐标
		int startX = 0;
		int startY = 0;
		int sepH = 30;
		int groupGap = 5;
		int gmjw = 100;

		startX = nAllLeft + gmjw - 30;
		startY = nAllTop + 88;
		// gameState 2 lifts the whole column 10 pixels.
		if (game.gameState == 2) {
			startY = nAllTop + 88 - 10;
		}

		// 绘制组牌
		for (int i = 0; i < game.players[3].gMjNum; i++) {
			DrawCCMj(canvas, game.players[3].gMj[i].pengMj[0], startX, startY, 3);
			DrawCCMj(canvas, game.players[3].gMj[i].pengMj[1], startX, startY + sepH, 3);
			DrawCCMj(canvas, game.players[3].gMj[i].pengMj[2], startX, startY + sepH * 2, 3);
			if (game.players[3].gMj[i].gangType == 4)
				DrawCCMj(canvas, game.players[3].gMj[i].pengMj[3], startX, startY + sepH
						- 10, 3);

			startY += sepH * 3 + groupGap;
		}

		// 手牌的数量
		if (game.gameState == 1) {
			for (int i = 0; i < game.players[3].CardNum; i++) {
				Utils.JoyDraw(canvas, buttonBitmaps[3], startX, startY
						+ 23 * i, null);
			}
			startY += game.players[3].CardNum * 23 + 5; // 下一个绘制的位置
		} else {
			// 绘制本家手牌
			startY += 10;
			for (int i = 0; i < game.players[3].CardNum; i++) {
				DrawCCMj(canvas, game.players[3].Mj[i], startX, startY + i * sepH, 3);
			}
			startY += (game.players[3].CardNum - 1) * sepH + hiddenTileBitmaps[0].getHeight();
		}

		// 绘制摸牌
		if (game.players[3].bhu) {
			DrawCCMj(canvas, game.players[3].humj, startX, startY + 3, 3);
			return;
		}

		// 绘制空缺
		if (game.players[3].bHand) {
			Utils.JoyDraw(canvas, buttonBitmaps[3], startX, startY, null);
			return;
		}

	}


	/**
	 * 
	 * @param canvas
	 *            传入的画布
	 */
	public void DrawFlatPWM(Canvas canvas) {

		// 确定基本坐标
		int startX = 0;
		int startY = 0;
		// Small-layout left column at x nAllLeft + 48, with 16-pixel face steps and 12-pixel back
		// steps.
		int sepH = 16;
		int groupGap = 5;
		int gmjw = 48;

		startX = nAllLeft + gmjw;
		startY = nAllTop + 35 + 20;

		// 绘制组牌
		for (int i = 0; i < game.players[3].gMjNum; i++) {
			DrawCCMj(canvas, game.players[3].gMj[i].pengMj[0], startX, startY, 3);
			DrawCCMj(canvas, game.players[3].gMj[i].pengMj[1], startX, startY + sepH, 3);
			DrawCCMj(canvas, game.players[3].gMj[i].pengMj[2], startX, startY + sepH * 2, 3);

			if (game.players[3].gMj[i].gangType == 4)
				DrawCCMj(canvas, game.players[3].gMj[i].pengMj[3], startX, startY + sepH
						- 10, 3);

			startY += sepH * 3 + groupGap;
		}

		// 手牌的数量
		if (game.gameState == 1) {
			for (int i = 0; i < game.players[3].CardNum; i++) {
				Utils.JoyDraw(canvas, buttonBitmaps[3], startX, startY
						+ 12 * i, null);
			}
			startY += game.players[3].CardNum * 12 + 6; // 下一个绘制的位置
		} else {
			// 绘制本家手牌
			startY += 5;
			for (int i = 0; i < game.players[3].CardNum; i++) {
				DrawCCMj(canvas, game.players[3].Mj[i], startX, startY + i * sepH, 3);
			}
			startY += (game.players[3].CardNum - 1) * sepH + hiddenTileBitmaps[0].getHeight(); // 下一个绘制的位置
		}

		// 绘制摸牌
		if (game.players[3].bhu) {
			DrawCCMj(canvas, game.players[3].humj, startX, startY + 5, 3);
			return;
		}

		// 绘制空缺
		if (game.players[3].bHand) {
			Utils.JoyDraw(canvas, buttonBitmaps[3], startX, startY + 5, null);
			return;
		}

	}


	/**
	 * 
	 * @param canvas
	 *            传入的画布
	 */
	public void DrawFlatPWPad(Canvas canvas) {

		// 确定基本坐标
		int startX = 0;
		int startY = 0;
		// Pad left column at x nAllLeft + 150, with 30-pixel face steps and 10-pixel gaps.
		int sepH = 30;
		int groupGap = 10;
		int gmjw = 100;

		startX = nAllLeft + gmjw + 50;
		startY = nAllTop + 120;

		// 绘制组牌
		for (int i = 0; i < game.players[3].gMjNum; i++) {
			DrawCCMj(canvas, game.players[3].gMj[i].pengMj[0], startX, startY, 3);
			DrawCCMj(canvas, game.players[3].gMj[i].pengMj[1], startX, startY + sepH, 3);
			DrawCCMj(canvas, game.players[3].gMj[i].pengMj[2], startX, startY + sepH * 2, 3);
			if (game.players[3].gMj[i].gangType == 4)
				DrawCCMj(canvas, game.players[3].gMj[i].pengMj[3], startX, startY + sepH
						- 10, 3);

			startY += sepH * 3 + groupGap;
		}

		// 手牌的数量
		if (game.gameState == 1) {
			for (int i = 0; i < game.players[3].CardNum; i++) {
				Utils.JoyDraw(canvas, buttonBitmaps[3], startX, startY
						+ 23 * i, null);
			}
			startY += game.players[3].CardNum * 23 + 10; // 下一个绘制的位置
		} else {
			// 绘制本家手牌
			startY += 10;
			for (int i = 0; i < game.players[3].CardNum; i++) {
				DrawCCMj(canvas, game.players[3].Mj[i], startX, startY + i * sepH, 3);
			}
			startY += (game.players[3].CardNum - 1) * sepH + hiddenTileBitmaps[0].getHeight(); // 下一个绘制的位置
		}

		// 绘制摸牌
		if (game.players[3].bhu) {
			DrawCCMj(canvas, game.players[3].humj, startX, startY + 3, 3);
			return;
		}

		// 绘制空缺
		if (game.players[3].bHand) {
			Utils.JoyDraw(canvas, buttonBitmaps[3], startX, startY, null);
			return;
		}

	}



	/**
	 * 画一张麻将
	 * 
	 * @param canvas
	 *            画图的布
	 * @param mj
	 *            牌的数据
	 * @param x
	 *            图中x值
	 * @param y
	 *            图中y值
	 */
	public void DrawMj(Canvas canvas, CharPair mj, int x, int y, int nplayer) {
		// Full-size tile face from the 42-image handBitmaps table. Types 0..3 start at 9*t and
		// type 4 at 34, so type 0 rank 1 maps to 0, type 3 rank 7 to 33, and type 4 ranks 1..8 to
		// 34..41. The all-zero tile keeps index 1, and any result outside 0..41 draws nothing.
		int nType = mj.second;
		int nIndex = 1;

		// 有数据的
		int nStartIndex = 0;
		if ((nType != 0) || (mj.first != 0)) {

			switch (nType) {
			case 1:
				nStartIndex = 9;
				break;
			case 2:
				nStartIndex = 9 + 9;
				break;
			case 3:
				nStartIndex = 9 + 18;
				break;
			case 4:
				nStartIndex = 9 + 25;
				break;
			}
			nIndex = nStartIndex + (mj.first - 1);
		}

		if ((nIndex < 0) || (nIndex >= 42))
			return;

		Utils.JoyDraw(canvas, handBitmaps[nIndex], x, y, null);

	}



	/**
	 * Draws num at (x, y) with digit images, left to right and without leading zeros. A negative
	 * number is drawn as yellow text instead, and a number of 1,000,000 or more draws nothing.
	 */
	public void DrawNum(Canvas canvas, int num, int x, int y) {
		
		if (num < 0) {
			Paint paint = new Paint();
			paint.setTextSize(Utils.changePix_Y(22));
			paint.setAntiAlias(true);
			paint.setColor(Color.YELLOW);
			canvas.drawText(Integer.toString(num), x, y + Utils.changePix_Y(20), paint);
			return;
		}

		// 个、十、百、千、万、十万
		int nCjsz[] = new int[10];
		int nx = x;
		int ny = y;

		for (int i = 0; i < 10; i++)
			nCjsz[i] = 0;

		// Example: 12345 splits into 0, 1, 2, 3, 4 and 5, from the hundred-thousands digit down to
		// the units digit.
		if (num < 1000000) {
			nCjsz[5] = (int) (num / 100000);
			num = num - nCjsz[5] * 100000;
			nCjsz[4] = (int) (num / 10000);
			num = num - nCjsz[4] * 10000;
			nCjsz[3] = (int) (num / 1000);
			num = num - nCjsz[3] * 1000;
			nCjsz[2] = (int) (num / 100);
			num = num - nCjsz[2] * 100;
			nCjsz[1] = num / 10;
			nCjsz[0] = (num - nCjsz[1] * 10) % 10;
		} else
			return;

		
		int nMulriple = 0;
		
		// 打印数字
		for (int j = 5; j >= 0; j--) {

			if (nCjsz[j] < 0 || nCjsz[j] > 9)
				continue;


			// The first non-zero digit starts the output and every digit after it is drawn, zeros
			// included. The units digit is always drawn, so 0 shows as one digit. Each digit goes
			// one digit-image width further right.
			if ((nMulriple > 0) || (nCjsz[j] > 0) || (j == 0)) {

				Utils.JoyDraw(canvas, digitBitmaps[nCjsz[j]], nx
						+ digitBitmaps[0].getWidth() * nMulriple, ny, null);
				nMulriple++;
			}
		}
		
	}



	/**
	 * 画选择框
	 * 
	 * @param canvas
	 *            画图的布
	 */
	public void DrawPSSelect(Canvas canvas) {
		int startX = changePix_X(800) -mjwidth * game.players[0].CardNum - mjwidth- changePix_X(18);// 这个数就是第一个麻将出现的x坐标

		
		// After a win, the hand is shifted right by one tile width plus changePix_X(18) compared
		// with play, and offset by nAllLeft.
		if (game.players[0].bhu ) {
			startX = nAllLeft
					+ (changePix_X(800) - mjwidth
							* game.players[0].CardNum);
		}
		
		int startY = changePix_Y(480) - mjheight
				+ 0;

		for (int i = 0; i < game.players[0].CardNum; i++) {
			// Only the tile being dragged is drawn here, one tile height above its slot, while
			// DrawFlatPS has already drawn the slot beneath.
			if ((dragging) && (game.players[0].SelectIndex == i)) {
				// 画牌
				DrawMj(canvas, game.players[0].Mj[i], startX + mjwidth * i, startY - mjheight, 0);
			}
		}

		// The drawn tile is raised the same way when SelectIndex equals CardNum.
		if ((game.players[0].bHand ) && dragging
				&& (game.players[0].SelectIndex == game.players[0].CardNum)) {
			// 画大牌
			DrawMj(canvas, game.players[0].HandMj, changePix_X(800) - mjwidth
					+ 0, startY - mjheight, 0);
		}

	}



	/**
	 * 画刚打出的麻将
	 * 
	 * @param canvas
	 *            画图的布
	 */
	public void DrawPlayCurrMj(Canvas canvas) {
		// Draws the just-discarded tile of each seat whose bDrawPlay is set, at a fixed scaled
		// point near that seat, using the full-size hand images.
		int startX = changePix_X(370, nWidth);
		int startY = changePix_Y(280, nHeight);
		int rightX = changePix_X(615, nWidth);
		int rightY = changePix_Y(150, nHeight);
		int botX = changePix_X(370, nWidth);
		int botY = changePix_Y(88, nHeight);
		int leftX = changePix_X(130, nWidth);
		int leftY = changePix_Y(150, nHeight);
		
		int NewX = 0;
		int NewY = 0;
		for (int i = 0; i < 4; i++) {
			if (!game.players[i].bDrawPlay)
				continue;

			switch (i) {
			case 0:
				NewX = startX;
				NewY = startY;
				break;
			case 1:
				NewX = rightX;
				NewY = rightY;
				break;
			case 2:
				NewX = botX;
				NewY = botY;
				break;
			case 3:
				NewX = leftX;
				NewY = leftY;
				break;
			default:
				continue;
			}

			DrawMj(canvas, game.players[i].PlayedMj, NewX, NewY, 0);
		}
	}


	/**
	 * 画刚打出的麻将
	 * 
	 * @param canvas
	 *            画图的布
	 */
	public void DrawPlayCurrMjH(Canvas canvas) {
		// Same as DrawPlayCurrMj with fixed pixel positions of the H layout.
		int startX = nAllLeft + 450;
		int startY = nAllTop + 372;
		int leftX = nAllLeft + 150;
		int leftY = nAllTop + 205;
		int rightX = nAllLeft + 770;
		int rightY = nAllTop + 205;
		int botX = nAllLeft + 450;
		int botY = nAllTop + 90 + 30;
		
		int NewX = 0;
		int NewY = 0;
		for (int i = 0; i < 4; i++) {
			if (!game.players[i].bDrawPlay)
				continue;

			switch (i) {
			case 0:
				NewX = startX;
				NewY = startY;
				break;
			case 1:
				NewX = rightX;
				NewY = rightY;
				break;
			case 2:
				NewX = botX;
				NewY = botY;
				break;
			case 3:
				NewX = leftX;
				NewY = leftY;
				break;
			default:
				continue;
			}

			DrawMj(canvas, game.players[i].PlayedMj, NewX, NewY, 0);
		}
	}

	
	
	/**
	 * Same as DrawPlayCurrMj with fixed pixel positions of the small layout.
	 */
	public void DrawPlayCurrMjM(Canvas canvas){
    	for(int i=0;i<4;i++){
			if(game.players[i].bDrawPlay){  
				switch(i){
				case 0:
					DrawMj(canvas, game.players[i].PlayedMj, nAllLeft + 220, nAllTop + 180,0);
					break;
				case 1:
					DrawMj(canvas, game.players[i].PlayedMj, nAllLeft + 370, nAllTop + 105,0);
					break;
				case 2:
					DrawMj(canvas, game.players[i].PlayedMj, nAllLeft + 220, nAllTop + 30+30,0);
					break;
				case 3:
					DrawMj(canvas, game.players[i].PlayedMj, nAllLeft + 70, nAllTop + 105,0);
					break; 
				} 
			} 
    	}
    }

	
	/**
	 * Same as DrawPlayCurrMj with fixed pixel positions of the Pad layout.
	 */
	public void DrawPlayCurrMjPad(Canvas canvas){
    	for(int i=0;i<4;i++){
			if(game.players[i].bDrawPlay){  
				switch(i){
				case 0:
					DrawMj(canvas, game.players[i].PlayedMj, nAllLeft + 600, nAllTop + 450,0); 
					break;
				case 1:
					DrawMj(canvas, game.players[i].PlayedMj, nAllLeft + 1000, nAllTop + 250,0);
					break;
				case 2:
					DrawMj(canvas, game.players[i].PlayedMj, nAllLeft + 590, nAllTop + 100+30,0); 
					break;
				case 3:
					DrawMj(canvas, game.players[i].PlayedMj, nAllLeft + 190, nAllTop + 280,0); 
					break; 
				} 
			} 
    	}
    }

	/**
	 * Score screen for the scaled layout; draws only in gameState 2 while canViewBottom is set and no
	 * player has a pending action.
	 */
	public void DrawScore(Canvas canvas)
	{
		int bankerId, tileY, menFeng;
		// Buttons 13, 14 and 5 are hidden at every call and shown again below only when this frame
		// draws the part that uses them.
		buttonArray.GetButton(13).Visibled=false;
		buttonArray.GetButton(14).Visibled=false;
		buttonArray.GetButton(5).Visibled=false;
		int iscomplete = 0;
		// iscomplete becomes 1 while any seat still shows an action code, which keeps the sheet
		// hidden so the action markers stay visible.
		for (int i = 0; i < 4; i++) {
			if (game.players[i].action > 0)
				iscomplete = 1;
		}
		if (game.gameState == 2)
			if (canViewBottom && iscomplete == 0) {
				buttonArray.GetButton(5).Visibled=true;
				Paint paint=new Paint();
				paint.setColor(Color.WHITE);
			    paint.setTextSize(changePix_Y(22));
			    paint.setAntiAlias(true);
			    paint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
			    // Y starts at -changePix_Y(15) and shifts every text and tile row of the sheet up
			    // by that amount.
			    int Y=-changePix_Y(15);
				// the last player flagged as winner, or -1 when nobody won
				int i=-1;
				for (int w = 0; w < 4; w++)
					if (game.players[w].bhu)
						i = w;
				// With no winner, only boardBitmap is shown.
				if(i==-1){
					Utils.JoyDraw(canvas, boardBitmap, 0,Utils.changePix_Y(190) , null);
					return;
				}
				buttonArray.GetButton(13).Visibled=true;
				buttonArray.GetButton(14).Visibled=true;
				Utils.JoyDraw(canvas, bgBitmap, 0,0 , null);	
			
				paint.setColor(Color.GRAY);
				canvas.drawText("触摸屏幕查看底牌 ", Utils.changePix_X(80), Utils.changePix_Y(450),paint);	    		  
				paint.setColor(Color.YELLOW);
				
				paint.setColor(Color.WHITE);
				// The winner's fan total goes at design point (590, 461) at 480 high.
				canvas.drawText(Integer.toString(game.players[i].fan)+"番", changePix_X(590,nWidth)+0,changePix_Y(476,nHeight)+Y, paint);
				
				paint.setColor(Color.WHITE);
				int rowY = 0;
				for (int j = 0; j < 4;j++){
					// only the rows of seats 0 and 2 are drawn
					if (j != 1 && j != 3) {
						switch (j) { 
	    				case 0: 
	    					rowY = changePix_Y(196,nHeight)+Y; 
	    					break; 
	    				case 1: case 2: 
	    					rowY = changePix_Y(232,nHeight)+Y;
	    					break; 
	    				case 3: 
	    					rowY = changePix_Y(304,nHeight)+Y; 
	    					break; 
	    				} 
						// The banker marker goes on the row of the last seat whose m_nMenFeng is
						// 1; when no seat has it, seat 0 gets the marker.
						menFeng = 0;
						for (int a = 0; a < 4;a++) 
							if (game.players[a].m_nMenFeng == 1) 
								menFeng = a; 
						if (menFeng == j) 
							Utils.JoyDraw(canvas, bankerImage, changePix_X(70,nWidth)+0,rowY, null);
						rowY+=changePix_Y(20,nHeight); 
						String name;
						int nameX;
						if (j==0) {
							name="我";
							nameX=changePix_X(110,nWidth);
						} else {
							// Other seats show the online name when logged in, and otherwise the
							// RoleName picked by randomIds.
							name=engine.loggedIn? engine.playerNames[j] : RoleName[engine.randomIds[j]];
							nameX=changePix_X(110);
						}
						canvas.drawText(name, nameX+0, rowY, paint); 
						canvas.drawText( Integer.toString(game.players[j].currscore), changePix_X(300)+0, rowY, paint);
					}
				}
				changePix_Y(156); 
				Player player=game.players[i];
				// The winning tile sits apart, at design x 630 near the top of the sheet.
				DrawCCMj(canvas, player.humj, changePix_X(630)+0, Y+changePix_Y(17), 0);
				int xWidth = 0; 
				// bankerId stays 0 and only selects bottomSideTiles[0] for the step width.
				bankerId = 0;
				tileY = Y+changePix_Y(88);  
				xWidth=changePix_X(45) + 0; 
				// With maxGetMjNum at 0, the winner's melds, concealed tiles and winning tile are
				// shown in one row, with a changePix_X(10) gap before the winning tile.
				if (player.maxGetMjNum == 0) {
					for(int j=0;j<player.gMjNum;j++){
						 // A group with gangType 3 or less draws that many tiles side by side.
						 if(player.gMj[j].gangType<=3)
							for(int k=0;k<player.gMj[j].gangType;k++){
								DrawCCMj(canvas, player.gMj[j].pengMj[k], xWidth, tileY,0); 
								xWidth += bottomSideTiles[bankerId].getWidth(); 
							}
						 else{
							 for(int k=0;k<3;k++){
								DrawCCMj(canvas, player.gMj[j].pengMj[k], xWidth, tileY,0); 
								 xWidth += bottomSideTiles[bankerId].getWidth(); 
							 }						
							 // The fourth tile of a larger group steps back two tiles and up
							 // changePix_Y(12), landing over the middle tile. With a 30-pixel step
							 // and a group starting at 45, tiles sit at 45, 75 and 105, xWidth
							 // becomes 135, and the fourth lands at 75.
							 DrawCCMj(canvas, player.gMj[j].pengMj[3], xWidth-bottomSideTiles[bankerId].getWidth()*2,tileY-changePix_Y(12), 0);
						}
						 xWidth+=changePix_X(3);
					}
					for(int j=0;j<player.CardNum;j++){
						DrawCCMj(canvas, player.Mj[j], xWidth, tileY,0); 
						xWidth += bottomSideTiles[bankerId].getWidth();
					}
					xWidth+=changePix_X(10); 
					DrawCCMj(canvas, player.humj, xWidth, tileY,0);
				}else{
					  for(int j=0;j<player.gMjNum;j++){
							 if(player.gMj[j].gangType<=3)
								for(int k=0;k<player.gMj[j].gangType;k++){
									DrawCCMj(canvas, player.gMj[j].pengMj[k], xWidth, tileY,0); 
									xWidth += bottomSideTiles[bankerId].getWidth(); 
								}
							 else{
								 for(int k=0;k<3;k++){
									DrawCCMj(canvas, player.gMj[j].pengMj[k], xWidth, tileY,0); 
									 xWidth += bottomSideTiles[bankerId].getWidth(); 
								 }						
								 DrawCCMj(canvas, player.gMj[j].pengMj[3], xWidth-bottomSideTiles[bankerId].getWidth()*2,tileY-changePix_Y(12), 0);
							}
							 xWidth+=changePix_X(3);
						}
					  // When maxGetMjNum > 0, the m_MaxGetMj groups are drawn instead of the hand
					  // and the drawn tile.
					  for(int j=0;j<player.maxGetMjNum;j++){

							 // These groups use the same placement rule as the melds above, so a
							 // gangType above 3 again ends with a raised tile over the middle one.
							 if(player.m_MaxGetMj[j].gangType<=3)
								for(int k=0;k<player.m_MaxGetMj[j].gangType;k++){
									DrawCCMj(canvas, player.m_MaxGetMj[j].pengMj[k], xWidth, tileY,0); 
									xWidth += bottomSideTiles[bankerId].getWidth(); 
								}
							 else{
								 for(int k=0;k<player.m_MaxGetMj[j].gangType;k++){
									DrawCCMj(canvas, player.m_MaxGetMj[j].pengMj[k], xWidth, tileY,0); 
									 xWidth += bottomSideTiles[bankerId].getWidth(); 
								 }						
									DrawCCMj(canvas, player.m_MaxGetMj[j].pengMj[3], xWidth-bottomSideTiles[bankerId].getWidth()*2,tileY-changePix_Y(12), 0); 
							}
							 xWidth+=changePix_X(3);
						}
				}
				// A positive m_nBuhua sets fan flag 81 on the player object itself, so the flag
				// stays set for later frames and for other readers.
				if (player.m_nBuhua > 0) { 
					player.fanFlags[81] = true; 
				} 
				// Paging: fanCounter counts every flagged entry, only entries past selectedIndex
				// are printed, and lastTouchY stops printing after maxFanLines lines.
				fanCounter = 0; 
				lastTouchY = 0; 
				int temp =0, offset = 6; 
				Y+=changePix_Y(196);
				// list the scored fan, skipping the first selectedIndex and showing at most maxFanLines
				for (int j = 1; j <= 88; j++) {
					if (player.fanFlags[j] == false) 
						continue; 
					fanCounter++; 
					if (fanCounter > selectedIndex) { 
						lastTouchY++; 
						if (lastTouchY >= maxFanLines + 1) 
							break;
						canvas.drawText(FanName[j], changePix_X(520)+0, Y, paint);																		
						// Points come from the index alone: 1..7 give 88, 8..13 give 64, 14..15
						// give 48, 16..18 give 32, 19..27 give 24, 28..33 give 16, 34..38 give 12,
						// 39..47 give 8, 48..54 give 6, 55..58 give 4, 59..68 give 2, and the rest
						// give 1. Entry 81 shows m_nBuhua instead.
						if (j <= 7) offset = 88; 
						else if (j <= 13) offset = 64; 
						else if (j <= 15) offset = 48; 
						else if (j <= 18) offset = 32; 
						else if (j <= 27) offset = 24; 
						else if (j <= 33)offset = 16; 
						else if (j <= 38) offset = 12; 
						else if (j <= 47) offset = 8; 
						else if (j <= 54) offset = 6; 
						else if (j <= 58)offset = 4;
						else if (j <= 68)offset = 2; 
						else offset = 1;
						if (j == 81) offset = player.m_nBuhua; 
						canvas.drawText(Integer.toString(offset), changePix_X(660)+0, Y, paint);
						Y+= changePix_Y(25);
					} 
				} 
				// hunFanFlags entries continue the same count and the same page. Entry 0 shows 6,
				// entries 1 and 2 show 4, and later entries show 2.
				for (int j = 0; j <= 6; j++) { 
					if (player.hunFanFlags[j]) { 
						fanCounter++; 
						if (fanCounter > selectedIndex) { 
							lastTouchY++; 
							if (lastTouchY >= maxFanLines + 1) break;
						canvas.drawText(HunFanName[j+1], changePix_X(540)+0, Y, paint);		
						temp=6; 
						if (j > 0) {
							temp = 4; 
							if (j > 2) temp = 2;
						} 
						canvas.drawText(Integer.toString(temp), changePix_X(660)+0, Y, paint);
						Y+= changePix_Y(25);
						} 
					} 
				} 
				// Message 21 goes to engine.handler only on the first complete draw of this sheet.
				if(firstScorePending){  
					engine.handler.sendEmptyMessage(21);
	    				firstScorePending = false; 
	    			} 
					
			}		
	}

	/**
	 * H-layout score sheet. It centres an 800x480 sheet on the screen and adds nAllLeft and
	 * nAllTop. Unlike DrawScore it lists all four seats, has no hunFan list, and depends only on
	 * gameState being 2.
	 */
	public void DrawScoreH(Canvas canvas){
		if(game.gameState!=2)return;
		int xTemp = 0,yTemp = 0;
		
		// Example on a 960x640 screen with zero margins: top = (640 - 480) / 2 = 80 and left =
		// (960 - 800) / 2 = 80.
		int top=(engine.screenHeight-480)/2+nAllTop;
		int left=(engine.screenWidth-800)/2+nAllLeft;
		
			Paint paint=new Paint();
			paint.setColor(Color.WHITE);
			paint.setTextSize(22);
			paint.setAntiAlias(true);
			// the last player flagged as winner, or -1 when nobody won
			int i=-1;
			for (int w = 0; w < 4; w++)
				if (game.players[w].bhu)
					i = w;
			if(i==-1){
				Utils.JoyDraw(canvas, boardBitmap, left,top, null);
				return;
			}
			Utils.JoyDraw(canvas, bgBitmap, left,top, null);				
			canvas.drawText(Integer.toString(game.players[i].fan), left+112, top+460, paint);
			paint.setColor(Color.WHITE);
			for (int j = 0; j < 4; j++) {
				switch (j) { 				
				case 0: 
					yTemp = top+216; 					
					break; 
				case 1: yTemp = top+252;
				
					break;
				case 2:
					yTemp= top+290;
					break;
				case 3: 
					  yTemp = top+324; 
					  break; 
				} 
				// Each row's text sits 20 pixels below its row anchor.
				yTemp += 20; 
				String name;
				if(j==0)name="我";
				else name=engine.loggedIn? 
						engine.playerNames[j]
						: RoleName[engine.randomIds[j]];
				canvas.drawText(name, left+370, yTemp, paint); 
				canvas.drawText(Integer.toString(game.players[j].currscore), left+570, yTemp, paint); 
			} 
		
			
			xTemp = left+567; 
			yTemp = top+28; 
			Player player=game.players[i];
			DrawCCMj(canvas, player.humj, xTemp, yTemp,0);
			int bankerId =0;
			yTemp = top+96;  
			xTemp = left+45; 
			// Same tile rows as DrawScore, but this branch ends after the concealed tiles without
			// a separate winning tile.
			if (player.maxGetMjNum == 0) {
				for(int j=0;j<player.gMjNum;j++){
					 if(player.gMj[j].gangType<=3)
						for(int k=0;k<player.gMj[j].gangType;k++){
							DrawCCMj(canvas, player.gMj[j].pengMj[k], xTemp, yTemp,0); 
							xTemp += bottomSideTiles[bankerId].getWidth(); 
						}
					 else{
						 for(int k=0;k<3;k++){
							DrawCCMj(canvas, player.gMj[j].pengMj[k], xTemp, yTemp,0); 
							 xTemp += bottomSideTiles[bankerId].getWidth(); 
						 }		
						 DrawCCMj(canvas, player.gMj[j].pengMj[3], xTemp-bottomSideTiles[bankerId].getWidth()*2,yTemp-12, 0);
					}
					 xTemp+=3;
				}
				for(int j=0;j<player.CardNum;j++){
					DrawCCMj(canvas, player.Mj[j], xTemp, yTemp,0); 
					xTemp += bottomSideTiles[bankerId].getWidth();
				}
			}else{
				  for(int j=0;j<player.gMjNum;j++){
						 if(player.gMj[j].gangType<=3)
							for(int k=0;k<player.gMj[j].gangType;k++){
								DrawCCMj(canvas, player.gMj[j].pengMj[k], xTemp, yTemp,0); 
								xTemp += bottomSideTiles[bankerId].getWidth(); 
							}
						 else{
							 for(int k=0;k<3;k++){
								DrawCCMj(canvas, player.gMj[j].pengMj[k], xTemp, yTemp,0); 
								 xTemp += bottomSideTiles[bankerId].getWidth(); 
							 }		
							 DrawCCMj(canvas, player.gMj[j].pengMj[3], xTemp-bottomSideTiles[bankerId].getWidth()*2,yTemp-12, 0);
						}
						 xTemp+=3;
					}
				  for(int j=0;j<player.maxGetMjNum;j++){
						 if(player.m_MaxGetMj[j].gangType<=3)
							for(int k=0;k<player.m_MaxGetMj[j].gangType;k++){
								DrawCCMj(canvas, player.m_MaxGetMj[j].pengMj[k], xTemp, yTemp,0); 
								xTemp += bottomSideTiles[bankerId].getWidth(); 
							}
						 else{
							 for(int k=0;k<player.m_MaxGetMj[j].gangType;k++){
								DrawCCMj(canvas, player.m_MaxGetMj[j].pengMj[k], xTemp, yTemp,0); 
								 xTemp += bottomSideTiles[bankerId].getWidth(); 
							 }		
								DrawCCMj(canvas, player.m_MaxGetMj[j].pengMj[3], xTemp-bottomSideTiles[bankerId].getWidth()*2,yTemp-12, 0);
						}
						 xTemp+=3;
					}
			}
			if (player.m_nBuhua > 0) { 
				player.fanFlags[81] = true; 
			} 
			
				fanCounter = 0; 
				lastTouchY = 0; 
				int offset =6;			
				// The fan list starts 156 + 30 = 186 pixels below the sheet top and steps 25
				// pixels per line.
				top+=156;
				yTemp = top+30; 
				for (int j = 1; j <= 88; j++) {
					if (player.fanFlags[j] == false) 
						continue; 
					fanCounter++; 
					if (fanCounter > selectedIndex) { 
						lastTouchY++; 
						if (lastTouchY >= maxFanLines + 1) 
							break;
						
						canvas.drawText(FanName[j], left+60, yTemp, paint);
														
						if (j <= 7) offset = 88; 
						else if (j <= 13) offset = 64; 
						else if (j <= 15) offset = 48; 
						else if (j <= 18) offset = 32; 
						else if (j <= 27) offset = 24; 
						else if (j <= 33) offset = 16; 
						else if (j <= 38) offset = 12; 
						else if (j <= 47) offset = 8; 
						else if (j <= 54) offset = 6; 
						else if (j <= 58) offset = 4; 
						else if (j <= 68) offset = 2; 
						else offset = 1;
						if (j == 81) offset = player.m_nBuhua; 
						canvas.drawText(Integer.toString(offset), left+190, yTemp, paint);
						yTemp += 25;
					} 
				} 

				if(firstScorePending){  
					engine.handler.sendEmptyMessage(21);
	    				firstScorePending = false; 
	    			} 
	}

	public void DrawScoreM(Canvas canvas) {
		if(game.gameState!=2)return;
		int xTemp = 0,yTemp = 0;
		int top=nAllTop+0;
		int left=nAllLeft+0;
		
			Paint paint=new Paint();
			paint.setColor(Color.WHITE);
		    paint.setTextSize(16);
		    paint.setAntiAlias(true);
			// the last player flagged as winner, or -1 when nobody won
			int i=-1;
			for (int w = 0; w < 4; w++)
				if (game.players[w].bhu)
					i = w;
			if(i==-1){
				Utils.JoyDraw(canvas, boardBitmap, nAllLeft+0,nAllTop+0 , null);
				return;
			}
			Utils.JoyDraw(canvas, bgBitmap, nAllLeft+0,nAllTop+0 , null);				
			canvas.drawText(Integer.toString(game.players[i].fan), left+53, top+298+10, paint);
			paint.setColor(Color.WHITE);
			for (int j = 0; j < 4; j++) {
				switch (j) { 					
				case 0: 
					yTemp = top+143; 					
					break; 
				case 1: yTemp = top+168;
					 break;
				case 2:
					yTemp= top+193;
					break;
				case 3: 
					  yTemp = top+216; 
					  break; 
				}
				yTemp += 12; 
				String name;
				if(j==0)name="我";
				else name=engine.loggedIn? 
						engine.playerNames[j]
						: RoleName[engine.randomIds[j]];
				canvas.drawText(name, left+214, yTemp, paint); 
				canvas.drawText(Integer.toString(game.players[j].currscore), left+345, yTemp, paint); 
			} 
		
			
			xTemp = left+331; 
			yTemp = top+16; 
			Player player=game.players[i];
			DrawCCMj(canvas, player.humj, xTemp, yTemp,0);
			int bankerId =0;
			yTemp =top+59;  
			xTemp = left+12; 
			if (player.maxGetMjNum == 0) {
				for(int j=0;j<player.gMjNum;j++){
					 if(player.gMj[j].gangType<=3)
						for(int k=0;k<player.gMj[j].gangType;k++){
							DrawCCMj(canvas, player.gMj[j].pengMj[k], xTemp, yTemp,0); 
							xTemp += bottomSideTiles[bankerId].getWidth(); 
						}
					 else{
						 for(int k=0;k<3;k++){
							DrawCCMj(canvas, player.gMj[j].pengMj[k], xTemp, yTemp,0); 
							 xTemp += bottomSideTiles[bankerId].getWidth(); 
						 }		
						 DrawCCMj(canvas, player.gMj[j].pengMj[3], xTemp-bottomSideTiles[bankerId].getWidth()*2,yTemp-12, 0);
					}
					 xTemp+=3;
				}
				for(int j=0;j<player.CardNum;j++){
					DrawCCMj(canvas, player.Mj[j], xTemp, yTemp,0); 
					xTemp += bottomSideTiles[bankerId].getWidth();
				}
			}else{
				  for(int j=0;j<player.gMjNum;j++){
						 if(player.gMj[j].gangType<=3)
							for(int k=0;k<player.gMj[j].gangType;k++){
								DrawCCMj(canvas, player.gMj[j].pengMj[k], xTemp, yTemp,0); 
								xTemp += bottomSideTiles[bankerId].getWidth(); 
							}
						 else{
							 for(int k=0;k<3;k++){
								DrawCCMj(canvas, player.gMj[j].pengMj[k], xTemp, yTemp,0); 
								 xTemp += bottomSideTiles[bankerId].getWidth(); 
							 }				
							 DrawCCMj(canvas, player.gMj[j].pengMj[3], xTemp-bottomSideTiles[bankerId].getWidth()*2,yTemp-12, 0);
						}
						 xTemp+=3;
					}
				  for(int j=0;j<player.maxGetMjNum;j++){
						 if(player.m_MaxGetMj[j].gangType<=3)
							for(int k=0;k<player.m_MaxGetMj[j].gangType;k++){
								DrawCCMj(canvas, player.m_MaxGetMj[j].pengMj[k], xTemp, yTemp,0); 
								xTemp += bottomSideTiles[bankerId].getWidth(); 
							}
						 else{
							 for(int k=0;k<player.m_MaxGetMj[j].gangType;k++){
								DrawCCMj(canvas, player.m_MaxGetMj[j].pengMj[k], xTemp, yTemp,0); 
								 xTemp += bottomSideTiles[bankerId].getWidth(); 
							 }						
								DrawCCMj(canvas, player.m_MaxGetMj[j].pengMj[3], xTemp-bottomSideTiles[bankerId].getWidth()*2,yTemp-12, 0);
						}
						 xTemp+=3;
					}
			}
			if (player.m_nBuhua > 0) { 
				player.fanFlags[81] = true; 
			} 
		
								fanCounter = 0; 
								lastTouchY = 0; 
				int FanNum =6;
				String name;
				// The fan list starts 118 + 10 = 128 pixels below the sheet top.
				top+=118;
				yTemp = top+10; 
				for (int j = 1; j <= 88; j++) {
					if (player.fanFlags[j] == false) 
						continue; 
					fanCounter++; 
					if (fanCounter > selectedIndex) { 
						lastTouchY++; 
						if (lastTouchY >= maxFanLines + 1) 
							break; 
						name = FanName[j]; 
						canvas.drawText(name, left+15, yTemp, paint);
																		
						if (j <= 7) FanNum = 88; 
						else if (j <= 13) FanNum = 64; 
						else if (j <= 15) FanNum = 48; 
						else if (j <= 18) FanNum = 32; 
						else if (j <= 27) FanNum = 24; 
						else if (j <= 33)FanNum = 16; 
						else if (j <= 38) FanNum = 12; 
						else if (j <= 47) FanNum = 8; 
						else if (j <= 54) FanNum = 6; 
						else if (j <= 58)FanNum = 4;
						else if (j <= 68)FanNum = 2; 
						else FanNum = 1;
						if (j == 81) FanNum = player.m_nBuhua; 
						canvas.drawText(Integer.toString(FanNum), left+100, yTemp, paint);
						yTemp += 18;
					} 
				} 	
		
				if(firstScorePending){  
					engine.handler.sendEmptyMessage(21);
	    				firstScorePending = false; 
	    			} 
			}


	boolean bRunning=false;

	/**
	 * Builds 22 design points and scales them in place to the screen. It then draws the flower
	 * icon and m_nBuhua count for seats 0 and 2, with each count nudged changePix_X(7) left and
	 * changePix_Y(3) down from its point.
	 */
	public void DrawText(Canvas canvas)
	{
		int p[][]=new int[22][2];
		p[0][0]=622;p[0][1]=366;
		p[1][0]=658;p[1][1]=371;
		
		p[2][0]=600;p[2][1]=47;
		p[3][0]=636;p[3][1]=52;
		
		p[4][0]=728;p[4][1]=215;
		p[5][0]=764;p[5][1]=220;
		
		p[6][0]=0;p[6][1]=215;
		p[7][0]=36;p[7][1]=220;
		
		p[8][0]=695;p[8][1]=254;
		p[9][0]=695;p[9][1]=281;
		p[10][0]=730;p[10][1]=288;
		
		p[11][0]=695;p[11][1]=254;
		
		p[12][0]=544;p[12][1]=361;
		p[13][0]=592;p[13][1]=366;
		
		p[14][0]=720;p[14][1]=68;
		p[15][0]=768;p[15][1]=73;
		
		p[16][0]=580;p[16][1]=75;
		p[17][0]=628;p[17][1]=80;
		
		p[18][0]=0;p[18][1]=75;
		p[19][0]=48;p[19][1]=80;
		
		p[20][0]=0;p[20][1]=248;
		p[21][0]=43;p[21][1]=280;
		for(int i=0;i<22;++i){
			for(int j=0;j<2;++j){
				if(j==0)
					p[i][j]=changePix_X(p[i][j],nWidth);
				else
					p[i][j]=changePix_Y(p[i][j],nHeight);
			}
		}
		
		Utils.JoyDraw(canvas, flowerImage, p[0][0], p[0][1], null);
		DrawNum(canvas,game.players[0].m_nBuhua,p[1][0]-changePix_X(7), p[1][1]+changePix_Y(3));

		Utils.JoyDraw(canvas, flowerImage, p[2][0], p[2][1], null);
		DrawNum(canvas,game.players[2].m_nBuhua,p[3][0]-changePix_X(7), p[3][1]+changePix_Y(3));
	}

	/**
	 * Marks each seat whose bting is set with mTingBitmap at a scaled point near that seat. Seats
	 * are checked independently, so several marks can show at once.
	 */
	public void DrawTing(Canvas canvas)
	{
		if(game.players[0].bting!=false)
		{
			Utils.JoyDraw(canvas,mTingBitmap,changePix_X(744,nWidth), changePix_Y(340,nHeight), null);
		}
		//右
		if(game.players[1].bting!=false)
		{
			Utils.JoyDraw(canvas,mTingBitmap,changePix_X(718,nWidth), changePix_Y(117,nHeight), null);
		}
		//上
		if(game.players[2].bting!=false)
		{
			Utils.JoyDraw(canvas,mTingBitmap,changePix_X(498,nWidth), changePix_Y(30,nHeight), null);
		}
		//左
		if(game.players[3].bting!=false)
		{
			Utils.JoyDraw(canvas,mTingBitmap,changePix_X(55,nWidth), changePix_Y(117,nHeight), null);
		}
	}






	/**
	 * H-layout ting marks at fixed pixel points offset by the layout margins.
	 */
	public void DrawTingH(Canvas canvas)
	{
		if(game.players[0].bting!=false)
		{
			Utils.JoyDraw(canvas,mTingBitmap,nAllLeft+926, nAllTop+452, null);
		}

		if(game.players[2].bting!=false)
		{
			Utils.JoyDraw(canvas,mTingBitmap,nAllLeft+306, nAllTop+126, null);
		}
		if(game.players[1].bting!=false)
		{
			Utils.JoyDraw(canvas,mTingBitmap,nAllLeft+866, nAllTop+120, null);
		}
		if(game.players[3].bting!=false)
		{
			Utils.JoyDraw(canvas,mTingBitmap,nAllLeft+151, nAllTop+120, null);
		}

	}


	/**
	 * Small-layout ting marks at fixed pixel points offset by the layout margins.
	 */
	public void DrawTingM(Canvas canvas)
	{
		if(game.players[0].bting!=false)

		{
			Utils.JoyDraw(canvas,mTingBitmap,nAllLeft+444, nAllTop+247, null);
		}
		if(game.players[2].bting!=false)
			Utils.JoyDraw(canvas,mTingBitmap,nAllLeft+134, nAllTop+75, null);
		if(game.players[1].bting!=false)
			Utils.JoyDraw(canvas,mTingBitmap,nAllLeft+400, nAllTop+100, null);
		if(game.players[3].bting!=false)
			Utils.JoyDraw(canvas,mTingBitmap,nAllLeft+93, nAllTop+100, null);
	}


	/**
	 * Pad ting marks at fixed pixel points offset by the layout margins.
	 */
	public void DrawTingPad(Canvas canvas)
	{
		if(game.players[0].bting!=false)

		{
			Utils.JoyDraw(canvas,mTingBitmap,nAllLeft+1156, nAllTop+525, null);
		}
		if(game.players[2].bting!=false)
			Utils.JoyDraw(canvas,mTingBitmap,nAllLeft+938, nAllTop+133, null);
		if(game.players[1].bting!=false)
			Utils.JoyDraw(canvas,mTingBitmap,nAllLeft+1040, nAllTop+260, null);
		if(game.players[3].bting!=false)
			Utils.JoyDraw(canvas,mTingBitmap,nAllLeft+200, nAllTop+260, null);
	}


	public Bitmap  From1280(Resources res,int ptId)
	{
		// On a screen of exactly 1280x720 the image goes through Utils.decodeBgResource123; any
		// other size uses Utils.decode1280x.
		if( MelsaliaApplication.getInstance().screenWidth==1280 && MelsaliaApplication.getInstance().screenHeight==720)
			return Utils.decodeBgResource123(res,ptId);

		return Utils.decode1280x(res, ptId);
	}


	/**
	 * 得到您要打出的牌的牌号
	 * @param x
	 * @param y
	 * @return 返回当前选取的牌号，-1为没有点上任何牌
	 */
	public int GetChoose(int x,int y)
	{
		// Uses the same geometry as ChooseMj, but has no side effects and skips the wallFlag and
		// menu checks. It returns the tile index, CardNum for the drawn tile, or -1 when the point
		// misses or the tile is disabled. Example at 800 wide with mjwidth 45 and 13 tiles: lx =
		// 152, x = 400 gives (400 - 152) / 45 = 5, and x from 755 to 800 gives 13 when bHand is
		// set.
		int nSelect=-1;
		int lx,rx,ly,ry;
		lx=changePix_X(800)+0-mjwidth*game.players[0].CardNum-mjwidth-changePix_X(18);
		rx=changePix_X(800)+0;
		ly=changePix_Y(480)-mjheight-changePix_Y(10);
		ry=ly+mjheight;

		if(x<lx)
		{
			return -1;
		}
		if(y<ly||y>ry)
		{
			return -1;
		}
		// Between the end of the hand and the drawn-tile slot lies a gap, where x yields -1.
		if(x>lx+mjwidth*game.players[0].CardNum)
		{
			if(game.players[0].bHand!=false)
			{
				if(x<rx-mjwidth||x>rx)
				{
					return -1;
				}
				else
				{
					nSelect=game.players[0].CardNum;
					if(game.players[0].m_bEnabled[nSelect]==false)
						return -1;
				}
			}
			else
			{
				return -1;
			}
		}
		else
		{
			nSelect=(x-lx)/mjwidth;
			if(game.players[0].m_bEnabled[nSelect]==false)
				return -1;
		}
		return nSelect;
	}


	/**
	 * 将游戏引擎中的数据弄到当前游戏场景中
	 */
	public synchronized void GetGameInfo()
	{


		// Parses charBuffer with a running position p. Every field is read in the exact order the
		// engine writes it, so adding or dropping any read shifts every field after it.
		int p=0;
		engine.getgameinfo(charBuffer);
		// gameState 2 also pulls the score block and hides button 5 before the table fields are
		// read.
		game.gameState=charBuffer[p++];
		if(game.gameState==2)
		{
			buttonArray.GetButton(5).Visibled=false;
			game.gameOver=true;
			// Score layout per listed seat: currscore, fan, score, then 88 flags for fans 1..88,
			// which is 91 ints per seat. Seats 0 and 2 use 182 of the 200 slots.
			int score[]=new int[200];
			engine.getgamepalyerscore(score);
			int j=0;
			for(int i=0;i<4;i++)
			{
				if(i==1||i==3)//左右家
					continue;
				game.players[i].currscore=score[j++];
				game.players[i].fan=score[j++];
				game.players[i].score=score[j++];
				for(int k=1;k<=88;k++)
				{
					if(score[j++]==1)
					{
						game.players[i].fanFlags[k]=true;
					}
					else
					{
						game.players[i].fanFlags[k]=false;
					}
				}
			}
		}
		// The wall fills indexes 1..72 and feeds the 72-entry layout of DrawFlatCC.
		for(int j=0;j<72;++j)
		{
			game.wallMj[j]=charBuffer[p++];
		}
		// The wall flag is read at index 73 without advancing p, because p jumps to 100 next.
		if(charBuffer[p]==0x01)game.wallFlag=true;
		else game.wallFlag=false;
		// 玩家数据从下标100开始
		p=100;
		// Only seats 0 and 2 have records; seats 1 and 3 keep whatever they held before.
		for(int i=0;i<4;i++)
		{
			if(i==1||i==3)//左右家
				continue;
			// Record order: hand count and tiles, drawn-tile flag and tile, meld groups, discards,
			// last-discard flag and tile, action, ting, peng and chi flags, CardNum + 1 enabled
			// flags, win flag and tile, m_MaxGetMj groups, m_nBuhua and a second ting flag.
			game.players[i].CardNum=charBuffer[p++];
			for(int j=0;j<game.players[i].CardNum;++j)
			{

				game.players[i].Mj[j].first=charBuffer[p++];
				game.players[i].Mj[j].second=charBuffer[p++];
			}
			if(charBuffer[p++]==0x01)game.players[i].bHand=true;
			else game.players[i].bHand=false;
			game.players[i].HandMj.first	=charBuffer[p++];
			game.players[i].HandMj.second	=charBuffer[p++];
			game.players[i].gMjNum	=charBuffer[p++];
			// Each meld group takes 2 + 4*5 + 4 = 26 chars.
			for(int j=0;j<game.players[i].gMjNum;++j)
			{
				game.players[i].gMj[j].gangType=charBuffer[p++];
				game.players[i].gMj[j].sameColor=charBuffer[p++];
				for(int k=0;k<4;++k)
				{
					game.players[i].gMj[j].pengMj[k].first=charBuffer[p++];
					game.players[i].gMj[j].pengMj[k].second=charBuffer[p++];
					game.players[i].gMj[j].colors[k]=charBuffer[p++];
					game.players[i].gMj[j].gangMj[k].first	  =charBuffer[p++];
					game.players[i].gMj[j].gangMj[k].second	  =charBuffer[p++];
				}
				game.players[i].m_nGangType[j]=charBuffer[p++];
				game.players[i].gMjPos[j]=charBuffer[p++];
				game.players[i].gMjMing[j].first=charBuffer[p++];
				game.players[i].gMjMing[j].second=charBuffer[p++];
			}
			game.players[i].GivedMjNum=charBuffer[p++];
			for(int j=0;j<game.players[i].GivedMjNum;++j)
			{
				game.players[i].GivedMj[j].first=charBuffer[p++];
				game.players[i].GivedMj[j].second=charBuffer[p++];
			}
			if(charBuffer[p++]==0x01)game.players[i].bDrawPlay=true;
			else game.players[i].bDrawPlay=false;
			game.players[i].PlayedMj.first=charBuffer[p++];
			game.players[i].PlayedMj.second=charBuffer[p++];
			// A seat with bDrawPlay updates cursorMj. Seat 2 is read after seat 0, so its discard
			// wins when both flags are set.
			if(game.players[i].bDrawPlay!=false)
			{
				cursorMj.second=game.players[i].PlayedMj.second;
				cursorMj.first=game.players[i].PlayedMj.first;
			}
			game.players[i].action=charBuffer[p++];
			if(charBuffer[p++]==0x01)game.players[i].bting=true;
			else game.players[i].bting=false;

			if(charBuffer[p++]==0x01) game.players[i].bCanPeng=true;
			else game.players[i].bCanPeng=false;
			if(charBuffer[p++]==0x01) game.players[i].bCanChi=true;
			else game.players[i].bCanChi=false;
			// The loop runs to CardNum inclusive, giving one flag more than the hand size, for the
			// drawn tile.
			for(int j=0;j<=game.players[i].CardNum;++j)
			{
				if(charBuffer[p++]==0x01) game.players[i].m_bEnabled[j]=true;
				else game.players[i].m_bEnabled[j]=false;
			}
			if(charBuffer[p++]==0x01) game.players[i].bhu=true;
			else game.players[i].bhu=false;
			game.players[i].humj.first	=charBuffer[p++];
			game.players[i].humj.second	=charBuffer[p++];
			game.players[i].maxGetMjNum		=charBuffer[p++];
			// m_MaxGetMj groups take 22 chars each, without the four trailing fields of meld
			// groups.
			for(int j=0;j<game.players[i].maxGetMjNum;++j)
			{
				game.players[i].m_MaxGetMj[j].gangType=charBuffer[p++];
				game.players[i].m_MaxGetMj[j].sameColor=charBuffer[p++];
				for(int k=0;k<4;++k)
				{
					game.players[i].m_MaxGetMj[j].pengMj[k].first=charBuffer[p++];
					game.players[i].m_MaxGetMj[j].pengMj[k].second=charBuffer[p++];
					game.players[i].m_MaxGetMj[j].colors[k]=charBuffer[p++];
					game.players[i].m_MaxGetMj[j].gangMj[k].first	  =charBuffer[p++];
					game.players[i].m_MaxGetMj[j].gangMj[k].second	  =charBuffer[p++];
				}
			}
			game.players[i].m_nBuhua=charBuffer[p++];
			
			// This second ting flag overwrites the one read earlier in the record.
			if(charBuffer[p++]==0x01) game.players[i].bting=true;
			else game.players[i].bting=false;
			// At the end of a hand the winning tile is taken out of the winner's concealed tiles,
			// so the score sheets can show it separately as humj.
			if(game.players[i].bhu && game.gameState==2 )
			{
				game.players[i].removeMj(game.players[i].humj);
			}
		}

		// Buttons 0..7 arrive as (visible, enabled) pairs, 16 chars in all.
		for(int i=0;i<=7;i++)
		{
			if(charBuffer[p++] == 0x01)
				buttonArray.GetButton(i).Visibled  	= true;
			else
				buttonArray.GetButton(i).Visibled  	= false;

			if(charBuffer[p++] == 0x01)
				buttonArray.GetButton(i).Enabled  	= true;
			else
				buttonArray.GetButton(i).Enabled  	= false;
		}

		// Button 4 is always hidden, whatever the engine sent.
		buttonArray.GetButton(4).Visibled = false;

		int corner=1;
		// When cancel (button 3) shows, each other action button shows only if enabled, and they
		// are packed to its left in steps of 75 design units. Example: with hu and gang up, cancel
		// is at 680, hu at 605 and gang at 530.
		if(buttonArray.GetButton(3).Visibled)
		{
			buttonArray.GetButton(6).Visibled=buttonArray.GetButton(6).Enabled;
			buttonArray.GetButton(0).Visibled=buttonArray.GetButton(0).Enabled;
			buttonArray.GetButton(1).Visibled=buttonArray.GetButton(1).Enabled;
			buttonArray.GetButton(7).Visibled=buttonArray.GetButton(7).Enabled;
			buttonArray.GetButton(2).Visibled=buttonArray.GetButton(2).Enabled;
			buttonArray.SetButtonPos(3,changePix_X(680), changePix_Y(300));
			if(buttonArray.GetButton(2).Visibled)
			{
				buttonArray.SetButtonPos(2,changePix_X(605), changePix_Y(300));
				++corner;
			}
			if(buttonArray.GetButton(7).Visibled)
			{
				buttonArray.SetButtonPos(7,changePix_X(680-75*corner), changePix_Y(300));
				++corner;
			}
			if(buttonArray.GetButton(1).Visibled)
			{
				buttonArray.SetButtonPos(1,changePix_X(680-75*corner), changePix_Y(300));
				++corner;
			}
			if(buttonArray.GetButton(0).Visibled)
			{
				buttonArray.SetButtonPos(0,changePix_X(680-75*corner), changePix_Y(300));
				++corner;
			}
			if(buttonArray.GetButton(6).Visibled)
			{
				buttonArray.SetButtonPos(6,changePix_X(680-75*corner), changePix_Y(300));
			}
		}

		// Trailing fields: wall position, two sezipoint values, current player, banker, acting
		// player, bCanAction and lastInfo.
		game.CurrMjIndex=charBuffer[p++];
		game.sezipoint[0]=charBuffer[p++];
		game.sezipoint[1]=charBuffer[p++];
		game.currPlayer=charBuffer[p++];
		game.m_nwhoisbanker=charBuffer[p++];
		game.actionPlayer=charBuffer[p++];
		if(charBuffer[p++]==0x01)
			game.bCanAction=true;
		else
			game.bCanAction=false;
		game.lastInfo=charBuffer[p++];

		buttonArray.GetButton(15).Visibled=false;
		buttonArray.GetButton(16).Visibled=false;
		buttonArray.GetButton(17).Visibled=false;
		// The chi choice buttons appear when chi is possible and cancel shows but the single chi
		// button 6 does not. Each one checks that the hand holds the other two tiles of one
		// sequence with cursorMj. For rank 5, button 15 needs 3 and 4, button 16 needs 4 and 6,
		// and button 17 needs 6 and 7.
		if(game.players[0].bCanChi&&buttonArray.GetButton(3).Visibled&&!buttonArray.GetButton(6).Visibled)
		{
			if(cursorMj.first>=3&&game.players[0].TheMjCount(cursorMj.second,cursorMj.first-2)>0&&game.players[0]
					.TheMjCount(cursorMj.second,cursorMj.first-1)>0)
			{
				buttonArray.GetButton(15).Visibled=true;
			}
			if(cursorMj.first>=2&&cursorMj.first<=8&&game.players[0].TheMjCount(cursorMj.second,cursorMj.first-1)>0&&game.players[0]
					.TheMjCount(cursorMj.second,cursorMj.first+1)>0)
			{
				buttonArray.GetButton(16).Visibled=true;
			}
			if(cursorMj.first<=7&&game.players[0].TheMjCount(cursorMj.second,cursorMj.first+1)>0&&game.players[0]
					.TheMjCount(cursorMj.second,cursorMj.first+2)>0)
			{
				buttonArray.GetButton(17).Visibled=true;
			}

			// Visible choices are packed leftward from design x 560 in steps of 120. onDraw draws
			// their tile previews in the same order, 5 units further right.
			corner=1;
			for(int i=15;i<=17;i++)
			{
				if(buttonArray.GetButton(i).Visibled)
				{
					buttonArray.SetButtonPos(i,changePix_X(680-120*corner), changePix_Y(300));
					++corner;
				}
			}
		}

		for(int i=0;i<20;++i)
		{		
	    	// Drains up to 20 sound events, stopping as soon as PlaySoundList reports 0.
	    	if(PlaySoundList()==0)
	    		break;
		}
	}

	
	/**
	 * 网络版接收到游戏服务器发送过来的游戏信息
	 */
	public void GetNetGameInfo()
	{
		Log.v("123", "GameView::GetNetGameInfo");
		char[] chars = new char[1000];
		engine.netgetgameinfo(chars);
		Log.v("123", "GameView::GetNetGameInfo 1");
		// Per-seat triples start at index 3: ready flag, show-score flag, and a flag that sets
		// engine.randomIds to 6 or 0. That id then picks the avatar and the name, and in
		// PlaySoundList 0 selects the first voice set while 6 does not.
		int p = 3;
		for (int i = 0; i < 4; i++) {
			Player player = game.players[i];
			if(chars[p++] == 0x01)
				player.bReady = true;
			else
				player.bReady = false;
			if(chars[p++] == 0x01)
				player.bShowScore = true;
			else
				player.bShowScore = false;
			if(chars[p++] == 0x01) {
				engine.randomIds[i] = 6;
			} else {
				engine.randomIds[i] = 0;
			}
		}
		Log.v("123", "GameView::GetNetGameInfo ok");
	}


	
	public void GetPlayerScore()
	{


		// Same score layout as the block in GetGameInfo, 91 ints for each of seats 0 and 2; the
		// array has room for 600.
		int score[]=new int[600];
		engine.getgamepalyerscore(score);
		int j=0;
		for(int i=0;i<4;i++)
		{
			if(i==1||i==3)//左右家
				continue;
			game.players[i].currscore=score[j++];
			game.players[i].fan=score[j++];
			game.players[i].score=score[j++];
			for(int k=1;k<=88;k++)
			{
				if(score[j++]==1)
				{
					game.players[i].fanFlags[k]=true;
				}
				else
				{
					game.players[i].fanFlags[k]=false;
				}
			}
		}
	}


  Bitmap[] flatBitmaps_800;



  char [] test;

  /**
   * Turn indicators: indexes 0..3 for the current player and 4 when no turn is shown. onDraw
   * centres every one of them by the size of entry 1.
   */
  Bitmap arrowImages[];


	public void InitBitmap(){
	 // Must run after InitButton because it reads buttonArray. It fills the default action
	 // anchors, loads every image set, hides the action, scroll and chi buttons, sets the starting
	 // button positions, and takes mjwidth and mjheight from the loaded tiles.
	 actionPositions = new IntPairOne[4];
	  for(int i=0;i<4;++i)
	  {
	    actionPositions[i] = new IntPairOne();
	  }
	  int keyWidth = 0;
	  int keyHeight = 0;
	  
	  actionPositions[0].first = Utils.changePix_X(350)+keyWidth;
	  actionPositions[0].second = Utils.changePix_Y(300)+keyHeight;
	  actionPositions[1].first = Utils.changePix_X(615)+keyWidth;
	  actionPositions[1].second = Utils.changePix_Y(150)+keyHeight;
	  actionPositions[2].first = Utils.changePix_X(350)+keyWidth;
	  actionPositions[2].second = Utils.changePix_Y(75)+keyHeight;
	  actionPositions[3].first = Utils.changePix_X(90)+keyWidth;
	  actionPositions[3].second = Utils.changePix_Y(150)+keyHeight;

	  // avatarImages gets the ten frames that drawSezi shows for seziStep 0..9; bitmaps gets six
	  // face images indexed by sezipoint minus 1.
	  avatarImages = new Bitmap[10];
	  bitmaps = new Bitmap[6];
	  avatarImages[0] = From1280(getResources(),R.drawable.seziani1_800);
	  avatarImages[1] = From1280(getResources(),R.drawable.seziani2_800);
	  avatarImages[2] = From1280(getResources(),R.drawable.seziani3_800);
	  avatarImages[3] = From1280(getResources(),R.drawable.seziani4_800);
	  avatarImages[4] = From1280(getResources(),R.drawable.seziani5_800);
	  avatarImages[5] = From1280(getResources(),R.drawable.seziani6_800);
	  avatarImages[6] = From1280(getResources(),R.drawable.seziani7_800);
	  avatarImages[7] = From1280(getResources(),R.drawable.seziani8_800);
	  avatarImages[8] = From1280(getResources(),R.drawable.seziani9_800);
	  avatarImages[9] = From1280(getResources(),R.drawable.seziani10_800);
	  bitmaps[0]=From1280(getResources(),R.drawable.sezi1_800);
	  bitmaps[1]=From1280(getResources(),R.drawable.sezi2_800);
	  bitmaps[2]=From1280(getResources(),R.drawable.sezi3_800);
	  bitmaps[3]=From1280(getResources(),R.drawable.sezi4_800);
	  bitmaps[4]=From1280(getResources(),R.drawable.sezi5_800);
	  bitmaps[5]=From1280(getResources(),R.drawable.sezi6_800);

	  buttonArray.GetButton(7).Visibled = false;
	  buttonArray.GetButton(8).Visibled = true;
	  buttonArray.GetButton(13).Visibled = false;
	  buttonArray.GetButton(14).Visibled = false;
	  buttonArray.GetButton(15).Visibled = false;
	  buttonArray.GetButton(16).Visibled = false;
	  buttonArray.GetButton(17).Visibled = false;
	  // engine.initialized decides which sound button shows, 9 when it is true and 10 when it is
	  // false; onTouchEvent swaps the two.
	  if (engine.initialized)
	  {
		  buttonArray.GetButton(9).Visibled = true;
		  buttonArray.GetButton(10).Visibled = false;
	  }
	  else
	  {
		  buttonArray.GetButton(9).Visibled = false;
		  buttonArray.GetButton(10).Visibled = true;
	  }
	  button0 = buttonArray.GetButton(0);
	  button1 = buttonArray.GetButton(1);
	  button2 = buttonArray.GetButton(2);
	  button3 = buttonArray.GetButton(3);

	  button4 = buttonArray.GetButton(4);
	  button6 = buttonArray.GetButton(6);
	  button7 = buttonArray.GetButton(7);

	  arrowImages = new Bitmap[5];
	  flowerImages = new Bitmap[7];
	  for(int i=0;i<5;++i)
	  {
	    buttonArray.GetButton(i).Visibled = false;
	  }

	  button6.Visibled = false;
	  button7.Visibled = false;

	  // The action row starts at design y 247; GetGameInfo moves it to y 300 whenever cancel
	  // shows.
	  buttonArray.SetButtonPos(3, (changePix_X(176)), (changePix_Y(247)));
	  buttonArray.SetButtonPos(6, (changePix_X(252)), (changePix_Y(247)));
	  buttonArray.SetButtonPos(0, (changePix_X(326)), (changePix_Y(247)));
	  buttonArray.SetButtonPos(1, (changePix_X(403)), (changePix_Y(247)));
	  buttonArray.SetButtonPos(7, (changePix_X(479)), (changePix_Y(247)));
	  buttonArray.SetButtonPos(2, (changePix_X(555)), (changePix_Y(247)));
	  buttonArray.SetButtonPos(5, (changePix_X(350)), (changePix_Y(410)));
	  // Button 4 is centred horizontally: (changePix_X(800) - width) / 2.
	  buttonArray.SetButtonPos(4, (changePix_X(800)-buttonArray.GetButton(4).bitButton.getWidth())/2, (changePix_Y(329)));
	  // Button 8 sits flush against the top-right corner; 9 and 10 share the slot to its left,
	  // changePix_X(10) apart.
	  buttonArray.SetButtonPos(8, (changePix_X(800)-buttonArray.GetButton(8).bitButton.getWidth()-0), 0);
	  buttonArray.SetButtonPos(9, (changePix_X(800)-buttonArray.GetButton(8).bitButton.getWidth()*2-changePix_X(10)), 0);
	  buttonArray.SetButtonPos(10, (changePix_X(800)-buttonArray.GetButton(8).bitButton.getWidth()*2-changePix_X(10)), 0);

	  buttonArray.SetButtonPos(11, (changePix_X(570)), (changePix_Y(0)));
	  buttonArray.SetButtonPos(12, (changePix_X(200)), (changePix_Y(380)));
	  buttonArray.SetButtonPos(13, (changePix_X(485)), (changePix_Y(381)));
	  buttonArray.SetButtonPos(14, (changePix_X(613)), (changePix_Y(381)));
	  buttonArray.GetButton(11).Visibled = false;
	  buttonArray.GetButton(12).Visibled = false;

	  backgroundBitmap = From1280(getResources(),R.drawable.table);
	  mjTileBackImage = From1280(getResources(),R.drawable.psmj1);
	  handBitmaps = new Bitmap[42];
	 handBitmaps[0] = From1280(getResources(),R.drawable.psmj1);
		handBitmaps[1] = From1280(getResources(),R.drawable.psmj2);
		handBitmaps[2] = From1280(getResources(),R.drawable.psmj3);
		handBitmaps[3] = From1280(getResources(),R.drawable.psmj4);
		handBitmaps[4] = From1280(getResources(),R.drawable.psmj5);
		handBitmaps[5] = From1280(getResources(),R.drawable.psmj6);
		handBitmaps[6] = From1280(getResources(),R.drawable.psmj7);
		handBitmaps[7] = From1280(getResources(),R.drawable.psmj8);
		handBitmaps[8] = From1280(getResources(),R.drawable.psmj9);
		handBitmaps[9] = From1280(getResources(),R.drawable.psmj10);
		handBitmaps[10] = From1280(getResources(),R.drawable.psmj11);
		handBitmaps[11] = From1280(getResources(),R.drawable.psmj12);
		handBitmaps[12] = From1280(getResources(),R.drawable.psmj13);
		handBitmaps[13] = From1280(getResources(),R.drawable.psmj14);
		handBitmaps[14] = From1280(getResources(),R.drawable.psmj15);
		handBitmaps[15] = From1280(getResources(),R.drawable.psmj16);
		handBitmaps[16] = From1280(getResources(),R.drawable.psmj17);
		handBitmaps[17] = From1280(getResources(),R.drawable.psmj18);
		handBitmaps[18] = From1280(getResources(),R.drawable.psmj19);
		handBitmaps[19] = From1280(getResources(),R.drawable.psmj20);
		handBitmaps[20] = From1280(getResources(),R.drawable.psmj21);
		handBitmaps[21] = From1280(getResources(),R.drawable.psmj22);
		handBitmaps[22] = From1280(getResources(),R.drawable.psmj23);
		handBitmaps[23] = From1280(getResources(),R.drawable.psmj24);
		handBitmaps[24] = From1280(getResources(),R.drawable.psmj25);
		handBitmaps[25] = From1280(getResources(),R.drawable.psmj26);
		handBitmaps[26] = From1280(getResources(),R.drawable.psmj27);
		handBitmaps[27] = From1280(getResources(),R.drawable.psmj28);
		handBitmaps[28] = From1280(getResources(),R.drawable.psmj29);
		handBitmaps[29] = From1280(getResources(),R.drawable.psmj30);
		handBitmaps[30] = From1280(getResources(),R.drawable.psmj31);
		handBitmaps[31] = From1280(getResources(),R.drawable.psmj32);
		handBitmaps[32] = From1280(getResources(),R.drawable.psmj33);
		handBitmaps[33] = From1280(getResources(),R.drawable.psmj34);
		handBitmaps[34] = From1280(getResources(),R.drawable.psmj35);
		handBitmaps[35] = From1280(getResources(),R.drawable.psmj36);
		handBitmaps[36] = From1280(getResources(),R.drawable.psmj37);
		handBitmaps[37] = From1280(getResources(),R.drawable.psmj38);
		handBitmaps[38] = From1280(getResources(),R.drawable.psmj39);
		handBitmaps[39] = From1280(getResources(),R.drawable.psmj40);
		handBitmaps[40] = From1280(getResources(),R.drawable.psmj41);
		handBitmaps[41] = From1280(getResources(),R.drawable.psmj42);
		// Hand tile size comes from the first hand image, and the hit tests and hand layouts use
		// these two values.
		mjwidth = handBitmaps[0].getWidth();
		mjheight = handBitmaps[0].getHeight();
		tileBitmaps = new Bitmap[2];
		tileBitmaps[0] = From1280(getResources(),R.drawable.cc2);
		tileBitmaps[1] = From1280(getResources(),R.drawable.cc1);
		buttonBitmaps = new Bitmap[4];
		buttonBitmaps[0] = From1280(getResources(),R.drawable.cemian2);
		buttonBitmaps[1] =	From1280(getResources(),R.drawable.cemian2);
		buttonBitmaps[2] =	From1280(getResources(),R.drawable.cemian3);
		buttonBitmaps[3] =	From1280(getResources(),R.drawable.cemian4);
    
		bottomSideTiles = new Bitmap[34];
		bottomSideTiles[0] = From1280(getResources(),R.drawable.tablemjh1);
		bottomSideTiles[1] = From1280(getResources(),R.drawable.tablemjh2);
		bottomSideTiles[2] = From1280(getResources(),R.drawable.tablemjh3);
		bottomSideTiles[3] = From1280(getResources(),R.drawable.tablemjh4);
		bottomSideTiles[4] = From1280(getResources(),R.drawable.tablemjh5);
		bottomSideTiles[5] = From1280(getResources(),R.drawable.tablemjh6);
		bottomSideTiles[6] = From1280(getResources(),R.drawable.tablemjh7);
		bottomSideTiles[7] = From1280(getResources(),R.drawable.tablemjh8);
		bottomSideTiles[8] = From1280(getResources(),R.drawable.tablemjh9);
		bottomSideTiles[9] = From1280(getResources(),R.drawable.tablemjh10);
		bottomSideTiles[10] = From1280(getResources(),R.drawable.tablemjh11);
		bottomSideTiles[11] = From1280(getResources(),R.drawable.tablemjh12);
		bottomSideTiles[12] = From1280(getResources(),R.drawable.tablemjh13);
		bottomSideTiles[13] = From1280(getResources(),R.drawable.tablemjh14);
		bottomSideTiles[14] = From1280(getResources(),R.drawable.tablemjh15);
		bottomSideTiles[15] = From1280(getResources(),R.drawable.tablemjh16);
		bottomSideTiles[16] = From1280(getResources(),R.drawable.tablemjh17);
		bottomSideTiles[17] = From1280(getResources(),R.drawable.tablemjh18);
		bottomSideTiles[18] = From1280(getResources(),R.drawable.tablemjh19);
		bottomSideTiles[19] = From1280(getResources(),R.drawable.tablemjh20);
		bottomSideTiles[20] = From1280(getResources(),R.drawable.tablemjh21);
		bottomSideTiles[21] = From1280(getResources(),R.drawable.tablemjh22);
		bottomSideTiles[22] = From1280(getResources(),R.drawable.tablemjh23);
		bottomSideTiles[23] = From1280(getResources(),R.drawable.tablemjh24);
		bottomSideTiles[24] = From1280(getResources(),R.drawable.tablemjh25);
		bottomSideTiles[25] = From1280(getResources(),R.drawable.tablemjh26);
		bottomSideTiles[26] = From1280(getResources(),R.drawable.tablemjh27);
		bottomSideTiles[27] = From1280(getResources(),R.drawable.tablemjh28);
		bottomSideTiles[28] = From1280(getResources(),R.drawable.tablemjh29);
		bottomSideTiles[29] = From1280(getResources(),R.drawable.tablemjh30);
		bottomSideTiles[30] = From1280(getResources(),R.drawable.tablemjh31);
		bottomSideTiles[31] = From1280(getResources(),R.drawable.tablemjh32);
		bottomSideTiles[32] = From1280(getResources(),R.drawable.tablemjh33);
		bottomSideTiles[33] = From1280(getResources(),R.drawable.tablemjh34);    
    
		backImages = new Bitmap[34];
		backImages[0] = From1280(getResources(),R.drawable.tablemjeh1);
		backImages[1] = From1280(getResources(),R.drawable.tablemjeh2);
		backImages[2] = From1280(getResources(),R.drawable.tablemjeh3);
		backImages[3] = From1280(getResources(),R.drawable.tablemjeh4);
		backImages[4] = From1280(getResources(),R.drawable.tablemjeh5);
		backImages[5] = From1280(getResources(),R.drawable.tablemjeh6);
		backImages[6] = From1280(getResources(),R.drawable.tablemjeh7);
		backImages[7] = From1280(getResources(),R.drawable.tablemjeh8);
		backImages[8] = From1280(getResources(),R.drawable.tablemjeh9);
		backImages[9] = From1280(getResources(),R.drawable.tablemjeh10);
		backImages[10] = From1280(getResources(),R.drawable.tablemjeh11);
		backImages[11] = From1280(getResources(),R.drawable.tablemjeh12);
		backImages[12] = From1280(getResources(),R.drawable.tablemjeh13);
		backImages[13] = From1280(getResources(),R.drawable.tablemjeh14);
		backImages[14] = From1280(getResources(),R.drawable.tablemjeh15);
		backImages[15] = From1280(getResources(),R.drawable.tablemjeh16);
		backImages[16] = From1280(getResources(),R.drawable.tablemjeh17);
		backImages[17] = From1280(getResources(),R.drawable.tablemjeh18);
		backImages[18] = From1280(getResources(),R.drawable.tablemjeh19);
		backImages[19] = From1280(getResources(),R.drawable.tablemjeh20);
		backImages[20] = From1280(getResources(),R.drawable.tablemjeh21);
		backImages[21] = From1280(getResources(),R.drawable.tablemjeh22);
		backImages[22] = From1280(getResources(),R.drawable.tablemjeh23);
		backImages[23] = From1280(getResources(),R.drawable.tablemjeh24);
		backImages[24] = From1280(getResources(),R.drawable.tablemjeh25);
		backImages[25] = From1280(getResources(),R.drawable.tablemjeh26);
		backImages[26] = From1280(getResources(),R.drawable.tablemjeh27);
		backImages[27] = From1280(getResources(),R.drawable.tablemjeh28);
		backImages[28] = From1280(getResources(),R.drawable.tablemjeh29);
		backImages[29] = From1280(getResources(),R.drawable.tablemjeh30);
		backImages[30] = From1280(getResources(),R.drawable.tablemjeh31);
		backImages[31] = From1280(getResources(),R.drawable.tablemjeh32);
		backImages[32] = From1280(getResources(),R.drawable.tablemjeh33);
		backImages[33] = From1280(getResources(),R.drawable.tablemjeh34);        

		ghostBitmaps = new Bitmap[34];
		ghostBitmaps[0] = From1280(getResources(),R.drawable.tablemjnh1);
		ghostBitmaps[1] = From1280(getResources(),R.drawable.tablemjnh2);
		ghostBitmaps[2] = From1280(getResources(),R.drawable.tablemjnh3);
		ghostBitmaps[3] = From1280(getResources(),R.drawable.tablemjnh4);
		ghostBitmaps[4] = From1280(getResources(),R.drawable.tablemjnh5);
		ghostBitmaps[5] = From1280(getResources(),R.drawable.tablemjnh6);
		ghostBitmaps[6] = From1280(getResources(),R.drawable.tablemjnh7);
		ghostBitmaps[7] = From1280(getResources(),R.drawable.tablemjnh8);
		ghostBitmaps[8] = From1280(getResources(),R.drawable.tablemjnh9);
		ghostBitmaps[9] = From1280(getResources(),R.drawable.tablemjnh10);
		ghostBitmaps[10] = From1280(getResources(),R.drawable.tablemjnh11);
		ghostBitmaps[11] = From1280(getResources(),R.drawable.tablemjnh12);
		ghostBitmaps[12] = From1280(getResources(),R.drawable.tablemjnh13);
		ghostBitmaps[13] = From1280(getResources(),R.drawable.tablemjnh14);
		ghostBitmaps[14] = From1280(getResources(),R.drawable.tablemjnh15);
		ghostBitmaps[15] = From1280(getResources(),R.drawable.tablemjnh16);
		ghostBitmaps[16] = From1280(getResources(),R.drawable.tablemjnh17);
		ghostBitmaps[17] = From1280(getResources(),R.drawable.tablemjnh18);
		ghostBitmaps[18] = From1280(getResources(),R.drawable.tablemjnh19);
		ghostBitmaps[19] = From1280(getResources(),R.drawable.tablemjnh20);
		ghostBitmaps[20] = From1280(getResources(),R.drawable.tablemjnh21);
		ghostBitmaps[21] = From1280(getResources(),R.drawable.tablemjnh22);
		ghostBitmaps[22] = From1280(getResources(),R.drawable.tablemjnh23);
		ghostBitmaps[23] = From1280(getResources(),R.drawable.tablemjnh24);
		ghostBitmaps[24] = From1280(getResources(),R.drawable.tablemjnh25);
		ghostBitmaps[25] = From1280(getResources(),R.drawable.tablemjnh26);
		ghostBitmaps[26] = From1280(getResources(),R.drawable.tablemjnh27);
		ghostBitmaps[27] = From1280(getResources(),R.drawable.tablemjnh28);
		ghostBitmaps[28] = From1280(getResources(),R.drawable.tablemjnh29);
		ghostBitmaps[29] = From1280(getResources(),R.drawable.tablemjnh30);
		ghostBitmaps[30] = From1280(getResources(),R.drawable.tablemjnh31);
		ghostBitmaps[31] = From1280(getResources(),R.drawable.tablemjnh32);
		ghostBitmaps[32] = From1280(getResources(),R.drawable.tablemjnh33);
		ghostBitmaps[33] = From1280(getResources(),R.drawable.tablemjnh34);
		
		hiddenTileBitmaps = new Bitmap[34];
		hiddenTileBitmaps[0] = From1280(getResources(),R.drawable.tablemjwh1);
		hiddenTileBitmaps[1] = From1280(getResources(),R.drawable.tablemjwh2);
		hiddenTileBitmaps[2] = From1280(getResources(),R.drawable.tablemjwh3);
		hiddenTileBitmaps[3] = From1280(getResources(),R.drawable.tablemjwh4);
		hiddenTileBitmaps[4] = From1280(getResources(),R.drawable.tablemjwh5);
		hiddenTileBitmaps[5] = From1280(getResources(),R.drawable.tablemjwh6);
		hiddenTileBitmaps[6] = From1280(getResources(),R.drawable.tablemjwh7);
		hiddenTileBitmaps[7] = From1280(getResources(),R.drawable.tablemjwh8);
		hiddenTileBitmaps[8] = From1280(getResources(),R.drawable.tablemjwh9);
		hiddenTileBitmaps[9] = From1280(getResources(),R.drawable.tablemjwh10);
		hiddenTileBitmaps[10] = From1280(getResources(),R.drawable.tablemjwh11);
		hiddenTileBitmaps[11] = From1280(getResources(),R.drawable.tablemjwh12);
		hiddenTileBitmaps[12] = From1280(getResources(),R.drawable.tablemjwh13);
		hiddenTileBitmaps[13] = From1280(getResources(),R.drawable.tablemjwh14);
		hiddenTileBitmaps[14] = From1280(getResources(),R.drawable.tablemjwh15);
		hiddenTileBitmaps[15] = From1280(getResources(),R.drawable.tablemjwh16);
		hiddenTileBitmaps[16] = From1280(getResources(),R.drawable.tablemjwh17);
		hiddenTileBitmaps[17] = From1280(getResources(),R.drawable.tablemjwh18);
		hiddenTileBitmaps[18] = From1280(getResources(),R.drawable.tablemjwh19);
		hiddenTileBitmaps[19] = From1280(getResources(),R.drawable.tablemjwh20);
		hiddenTileBitmaps[20] = From1280(getResources(),R.drawable.tablemjwh21);
		hiddenTileBitmaps[21] = From1280(getResources(),R.drawable.tablemjwh22);
		hiddenTileBitmaps[22] = From1280(getResources(),R.drawable.tablemjwh23);
		hiddenTileBitmaps[23] = From1280(getResources(),R.drawable.tablemjwh24);
		hiddenTileBitmaps[24] = From1280(getResources(),R.drawable.tablemjwh25);
		hiddenTileBitmaps[25] = From1280(getResources(),R.drawable.tablemjwh26);
		hiddenTileBitmaps[26] = From1280(getResources(),R.drawable.tablemjwh27);
		hiddenTileBitmaps[27] = From1280(getResources(),R.drawable.tablemjwh28);
		hiddenTileBitmaps[28] = From1280(getResources(),R.drawable.tablemjwh29);
		hiddenTileBitmaps[29] = From1280(getResources(),R.drawable.tablemjwh30);
		hiddenTileBitmaps[30] = From1280(getResources(),R.drawable.tablemjwh31);
		hiddenTileBitmaps[31] = From1280(getResources(),R.drawable.tablemjwh32);
		hiddenTileBitmaps[32] = From1280(getResources(),R.drawable.tablemjwh33);
		hiddenTileBitmaps[33] = From1280(getResources(),R.drawable.tablemjwh34);
		avatarBitmaps = new Bitmap[12];
		avatarBitmaps[0] = From1280(getResources(),R.drawable.avatar1);
		avatarBitmaps[1] = From1280(getResources(),R.drawable.avatar2);
		avatarBitmaps[2] = From1280(getResources(),R.drawable.avatar3);
		avatarBitmaps[3] = From1280(getResources(),R.drawable.avatar4);
		avatarBitmaps[4] = From1280(getResources(),R.drawable.avatar5);
		avatarBitmaps[5] = From1280(getResources(),R.drawable.avatar6);
		avatarBitmaps[6] = From1280(getResources(),R.drawable.avatar7);
		avatarBitmaps[7] = From1280(getResources(),R.drawable.avatar8);
		avatarBitmaps[8] = From1280(getResources(),R.drawable.avatar9);
		avatarBitmaps[9] = From1280(getResources(),R.drawable.avatar10);
		avatarBitmaps[10] = From1280(getResources(),R.drawable.avatar11);
		avatarBitmaps[11] = From1280(getResources(),R.drawable.avatar12);
		
		actionBitmaps = new Bitmap[6];
		actionBitmaps[0] = From1280(getResources(),R.drawable.peng);
		actionBitmaps[1] = From1280(getResources(),R.drawable.gang);
		actionBitmaps[2] = From1280(getResources(),R.drawable.hu);
		actionBitmaps[3] = From1280(getResources(),R.drawable.dianpao);
		actionBitmaps[4] = From1280(getResources(),R.drawable.chi);
		actionBitmaps[5] = From1280(getResources(),R.drawable.hua7);
		
		flatBitmaps_800 = new Bitmap[8];
		flatBitmaps_800[0] = From1280(getResources(),R.drawable.buhua1);
		flatBitmaps_800[1] = From1280(getResources(),R.drawable.buhua2);
		flatBitmaps_800[2] =	From1280(getResources(),R.drawable.buhua3);
		flatBitmaps_800[3] =	From1280(getResources(),R.drawable.buhua4);
		flatBitmaps_800[4] =	From1280(getResources(),R.drawable.buhua5);
		flatBitmaps_800[5] =	From1280(getResources(),R.drawable.buhua6);
		flatBitmaps_800[6] =	From1280(getResources(),R.drawable.buhua7);
		flatBitmaps_800[7] =	From1280(getResources(),R.drawable.buhua8);
		
		bgBitmap = From1280(getResources(),R.drawable.scorewin);
		TLog.v("iory123", "gameScoreWin:"+bgBitmap.getWidth()+","+bgBitmap.getHeight());
		boardBitmap = From1280(getResources(),R.drawable.huangzhuang800);
		flowerImage = From1280(getResources(),R.drawable.buhua);
		mTingBitmap = From1280(getResources(),R.drawable.ting);
		godOfWealthImage = From1280(getResources(),R.drawable.caishen);
		arrowBitmap = From1280(getResources(),R.drawable.table_4);
		gbmjImage = From1280(getResources(),R.drawable.gbmj);
		bankerImage = From1280(getResources(),R.drawable.zhuang);
		numberBitmaps = new Bitmap[4];
		numberBitmaps[0] = From1280(getResources(),R.drawable.dongfeng);
		numberBitmaps[1] = From1280(getResources(),R.drawable.nanfeng);
		numberBitmaps[2] = From1280(getResources(),R.drawable.xifeng);
		numberBitmaps[3] = From1280(getResources(),R.drawable.beifeng);
		pileBitmaps = new Bitmap[4];
		pileBitmaps[0] = From1280(getResources(),R.drawable.east);
		pileBitmaps[1] = From1280(getResources(),R.drawable.south);
		pileBitmaps[2] = From1280(getResources(),R.drawable.west);
		pileBitmaps[3] = From1280(getResources(),R.drawable.north);
		actionBitmap = From1280(getResources(),R.drawable.mb2);
		avatarBitmap = From1280(getResources(),R.drawable.netstart);
		digitBitmaps = new Bitmap[10];
		digitBitmaps[0] = From1280(getResources(),R.drawable.num0);
		digitBitmaps[1] = From1280(getResources(),R.drawable.num1);
		digitBitmaps[2] = From1280(getResources(),R.drawable.num2);
		digitBitmaps[3] = From1280(getResources(),R.drawable.num3);
		digitBitmaps[4] = From1280(getResources(),R.drawable.num4);
		digitBitmaps[5] = From1280(getResources(),R.drawable.num5);
		digitBitmaps[6] = From1280(getResources(),R.drawable.num6);
		digitBitmaps[7] = From1280(getResources(),R.drawable.num7);
		digitBitmaps[8] = From1280(getResources(),R.drawable.num8);
		digitBitmaps[9] = From1280(getResources(),R.drawable.num9);
		arrowImages[0] = From1280(getResources(),R.drawable.arrow2);
	  arrowImages[1] = From1280(getResources(),R.drawable.arrow4);
	  arrowImages[2] = From1280(getResources(),R.drawable.arrow1);
	  arrowImages[3] = From1280(getResources(),R.drawable.arrow3);
	  arrowImages[4] = From1280(getResources(),R.drawable.arrow0);
	  flowerImages[0] = From1280(getResources(),R.drawable.hand1);
	  flowerImages[1] = From1280(getResources(),R.drawable.hand2);
	  flowerImages[2] = From1280(getResources(),R.drawable.hand3);
	  flowerImages[3] = From1280(getResources(),R.drawable.hand4);
	  flowerImages[4] = From1280(getResources(),R.drawable.hand5);
	  flowerImages[5] = From1280(getResources(),R.drawable.hand6);
	  flowerImages[6] = From1280(getResources(),R.drawable.hand7);

	  cursorBitmap = From1280(getResources(),R.drawable.hand);
	}



	/**
	 * 初始化按钮
	 */
	public void InitButton() {

		// 用于管理所有的按钮(共18个)
		buttonArray = new BitButtonArray();

		// R.drawable.btpeng----------碰
		buttonArray.NewButton1280(this.getResources(),
				com.mahjong.nb.R.drawable.btpeng, "");
		// R.drawable.btgang----------杠
		buttonArray.NewButton1280(this.getResources(),
				com.mahjong.nb.R.drawable.btgang, "");
		// R.drawable.bthu------------胡
		buttonArray.NewButton1280(this.getResources(),
				com.mahjong.nb.R.drawable.bthu, "");
		// R.drawable.btquxiao--------取消
		buttonArray.NewButton1280(this.getResources(),
				com.mahjong.nb.R.drawable.btquxiao, "");
		// R.drawable.btchupai--------出牌
		buttonArray.NewButton1280(this.getResources(),
				com.mahjong.nb.R.drawable.btchupai, "");
		// R.drawable.btstart---------准备好了
		buttonArray.NewButton1280(this.getResources(),
				com.mahjong.nb.R.drawable.btstart, "");
		// R.drawable.btchi-----------吃
		buttonArray.NewButton1280(this.getResources(),
				com.mahjong.nb.R.drawable.btchi, "");
		// R.drawable.btting----------听
		buttonArray.NewButton1280(this.getResources(),
				com.mahjong.nb.R.drawable.btting, "");
		// R.drawable.helpback--------back
		buttonArray.NewButton1280(this.getResources(),
				com.mahjong.nb.R.drawable.helpback, "");
		// R.drawable.soundopen-------声音
		buttonArray.NewButton1280(this.getResources(),
				com.mahjong.nb.R.drawable.soundopen, "");
		// R.drawable.soundclose------静音
		buttonArray.NewButton1280(this.getResources(),
				com.mahjong.nb.R.drawable.soundclose, "");
		// R.drawable.changetable-----换桌
		buttonArray.NewButton1280(this.getResources(),
				com.mahjong.nb.R.drawable.changetable, "");
		// R.drawable.netgame---------联机
		buttonArray.NewButton1280(this.getResources(),
				com.mahjong.nb.R.drawable.netgame, "");
		// R.drawable.shangfan--------上翻
		buttonArray.NewButton1280(this.getResources(),
				com.mahjong.nb.R.drawable.shangfan, "");
		// R.drawable.xiafan----------下翻
		buttonArray.NewButton1280(this.getResources(),
				com.mahjong.nb.R.drawable.xiafan, "");
		// R.drawable.chi3------------吃
		buttonArray.NewButton1280(this.getResources(),
				com.mahjong.nb.R.drawable.chi3, "");
		// R.drawable.chi3------------吃
		buttonArray.NewButton1280(this.getResources(),
				com.mahjong.nb.R.drawable.chi3, "");
		// R.drawable.chi3------------吃
		buttonArray.NewButton1280(this.getResources(),
				com.mahjong.nb.R.drawable.chi3, "");
	}


	/**
	 * 麻将牌转换为编号：type为4时为num+135，否则为num-1+36*type
	 * */
	public int MjToChar(CharPair tile) {

		// Examples: type 2 rank 5 gives 4 + 72 = 76, type 3 rank 1 gives 108, and type 4 rank 1
		// gives 136. The result is cast to char and sent in cmdBuffer[3] of discard commands.
		int value = 0;

		if (tile.second == 4)
			value = tile.first + 135;
		else
			value = tile.first - 1 + 36 * tile.second;

		return value;
	}


	/**
	 * 游戏定时器
	 * */
	public void OnTimer() {

		pendingAction++;
		pendingAction = 0;
		// flag marks that at least one seat holds action 3 (athu).
		boolean flag = false;
		int timerResult = 0;// engine.ontimer()的返回值
		int j;
		for (j = 0; j < 4; j++) {
			if (game.players[j].action == 3) {
				flag = true;
			}
		}

		// 有玩家动作为3时，每3次才处理一次
		if (flag) {
			// Only every third tick then reaches engine.ontimer: ticks 1 and 2 return at once, and
			// tick 3 resets the counter and polls.
			slowTickCount++;
			if (slowTickCount < 3)
				return;

			slowTickCount = 0;
		} else {
			slowTickCount = 0;
		}

		// Result 1 refreshes the model, 2 copies the per-seat actions, and 3 does both; any other
		// value does nothing.
		timerResult = engine.ontimer();
		if (timerResult == 1) {// 更新游戏信息
			GetGameInfo();
		} else if (timerResult == 2) {// 获得玩家动作
			char action[] = new char[10];
			engine.getplayeraction(action);
			for (int i = 0; i < 4; i++) {
				// The first four chars are the seat actions. They overwrite what GetGameInfo read
				// for seats 0 and 2, and seats 1 and 3 get their actions only from here.
				game.players[i].action = action[i];
			}
		} else if (timerResult == 3) {// 更新游戏信息并获得玩家动作
			GetGameInfo();
			char action[] = new char[10];
			engine.getplayeraction(action);
			for (int i = 0; i < 4; i++) {
				game.players[i].action = action[i];
			}
		}

	}


	public void PlaySoundForNet() {
	}


	public int PlaySoundList() {
		// Takes one event from the engine per call and returns the engine's count, so GetGameInfo
		// can stop draining at 0. The event plays only when input is unlocked, a sound pool exists
		// and the count is 1.
		int num = 0;
		char omaj[] = new char[10];

		num = engine.getsoundlist(omaj);
		if (inputLocked)
			return num;
		if (MelsaliaApplication.getInstance().soundPool == null)
			return num;
		if (num != 1)
			return num;

		// omaj[1] is a seat index into randomIds. An avatar value below 3 selects the first
		// voice set.
		int isF = omaj[1];
		boolean isman = false;
		if (engine.randomIds[isF] < 3)
			isman = true;
		// For code 18, omaj[2] and omaj[3] carry the tile type and number. This branch does not
		// check engine.initialized itself.
		if (omaj[0] == 18) {
			CharPair mj = new CharPair();

			mj.second = (char) (omaj[2]);
			mj.first = (char) (omaj[3]);

			{
				if (isman) {
					zhenrenyuyin(mj.second, mj.first, true);
				} else {
					zhenrenyuyin(mj.second, mj.first, false);
				}
			}
		} else if (omaj[0] == 17) {

		} else if (omaj[0] == 0) {
			// Every other code is muted when engine.initialized is false. Code 17 never plays anything.
			if (engine.initialized == false)
				return num;

			// Each remaining code plays one fixed sound id.
			MelsaliaApplication.getInstance().soundPool.play(67);
		} else if (omaj[0] == 1 || omaj[0] == 2) {
			if (engine.initialized == false)
				return num;

			MelsaliaApplication.getInstance().soundPool.play(69);
		} else if (omaj[0] == 3) {
			if (engine.initialized == false)
				return num;

			MelsaliaApplication.getInstance().soundPool.play(73);
		} else if (omaj[0] == 4) {
			if (engine.initialized == false)
				return num;

			MelsaliaApplication.getInstance().soundPool.play(70);
		} else if (omaj[0] == 5) {
			if (engine.initialized == false)
				return num;

			MelsaliaApplication.getInstance().soundPool.play(72);
		} else if (omaj[0] == 6) {
			if (engine.initialized == false)
				return num;

			MelsaliaApplication.getInstance().soundPool.play(68);
		} else if (omaj[0] == 19) {
			if (engine.initialized == false)
				return num;

			MelsaliaApplication.getInstance().soundPool.play(71);
		}
		return num;
	}


	/**
	 * Scales an 800-wide design x to the screen with integer math: 680 on a 1280-wide screen gives
	 * 1280 * 680 / 800 = 1088. Multiplying before dividing keeps precision, and the product stays
	 * far below int overflow for screen-sized values.
	 */
	public int changePix_X(int value) {
		return nWidth * value / 800;
	}


	/**
	 * Same scaling against a passed width; every caller here passes the nWidth field, so both
	 * overloads agree.
	 */
	public int changePix_X(int value, int nWidth) {
		return nWidth * value / 800;
	}


	/**
	 * Design scale for a 1280-wide layout, computed in float from the application's screen width
	 * and truncated: 89 on a 1920-wide screen gives 133.
	 */
	public int changePix_X_1280(int value) {
		int result = (int) (value * (MelsaliaApplication.getInstance()
				.screenWidth / 1280.0f));
		return result;
	}


	public int changePix_X_1280(int value, int nWidth) {
		int result = (int) (value * (nWidth / 1280.0f));
		return result;
	}


	/**
	 * Scales a 480-high design y: 300 on a 720-high screen gives 450.
	 */
	public int changePix_Y(int value) {
		return nHeight * value / 480;
	}


	public int changePix_Y(int value, int nHeight) {
		return nHeight * value / 480;
	}


	/**
	 * Design scale for a 720-high layout: 592 on a 1080-high screen gives 888.
	 */
	public int changePix_Y_1280(int value) {
		int result = (int) (value * (MelsaliaApplication.getInstance()
				.screenHeight / 720.0f));
		return result;
	}


	public int changePix_Y_1280(int value, int nHeight) {
		int result = (int) (value * (nHeight / 720.0f));
		return result;
	}


	/**
	 * 离开游戏，需要释放资源
	 * */
	@Override
	protected void onDetachedFromWindow() {
		// Detaches from the engine first, then recycles the bitmaps and releases the sounds, and
		// lets the superclass finish last.
		TLog.e("GameView", "onDetachedFromWindow");
		engine.releaseGameView();
		destroyBitmap();
		MelsaliaApplication.getInstance().destroySound();
		super.onDetachedFromWindow();
	}


	/**
	 * Recycles the buttons and each loaded bitmap. After this nothing may draw them, because
	 * drawing a recycled Bitmap throws.
	 */
	public void destroyBitmap() {
		if (buttonArray != null)
			buttonArray.destroy();

		if (mjTileBackImage != null) {
			mjTileBackImage.recycle();
		}
		if (flowerImage != null) {
			flowerImage.recycle();
		}
		if (godOfWealthImage != null) {
			godOfWealthImage.recycle();
		}
		if (mjTileBackImage != null) {
			mjTileBackImage.recycle();
		}
		if (arrowBitmap != null) {
			arrowBitmap.recycle();
		}
		if (gbmjImage != null) {
			gbmjImage.recycle();
		}
		if (boardBitmap != null) {
			boardBitmap.recycle();
		}
		if (avatarBitmap != null) {
			avatarBitmap.recycle();
		}
		if (actionBitmap != null) {
			actionBitmap.recycle();
		}
		if (bgBitmap != null) {
			bgBitmap.recycle();
		}
		if (cursorBitmap != null) {
			cursorBitmap.recycle();
		}
		if (mTingBitmap != null) {
			mTingBitmap.recycle();
		}
		if (backgroundBitmap != null) {
			backgroundBitmap.recycle();
		}
		if (bankerImage != null) {
			bankerImage.recycle();
		}

		for (int i = 0; i < handBitmaps.length; i++) {
			if (handBitmaps[i] != null) {
				handBitmaps[i].recycle();
			}

		}

		for (int i = 0; i < buttonBitmaps.length; i++) {
			if (buttonBitmaps[i] != null) {
				buttonBitmaps[i].recycle();
			}

		}

		for (int i = 0; i < actionBitmaps.length; i++) {
			if (actionBitmaps[i] != null) {
				actionBitmaps[i].recycle();
			}

		}

		for (int i = 0; i < flatBitmaps_800.length; i++) {
			if (flatBitmaps_800[i] != null) {
				flatBitmaps_800[i].recycle();
			}

		}

		for (int i = 0; i < arrowImages.length; i++) {
			if (arrowImages[i] != null) {
				arrowImages[i].recycle();
			}

		}

		for (int i = 0; i < flowerImages.length; i++) {
			if (flowerImages[i] != null) {
				flowerImages[i].recycle();
			}

		}

		for (int i = 0; i < avatarBitmaps.length; i++) {
			if (avatarBitmaps[i] != null) {
				avatarBitmaps[i].recycle();
			}

		}

		for (int i = 0; i < tileBitmaps.length; i++) {
			if (tileBitmaps[i] != null) {
				tileBitmaps[i].recycle();
			}

		}

		for (int i = 0; i < pileBitmaps.length; i++) {
			if (pileBitmaps[i] != null) {
				pileBitmaps[i].recycle();
			}

		}
		for (int i = 0; i < digitBitmaps.length; i++) {
			if (digitBitmaps[i] != null) {
				digitBitmaps[i].recycle();
			}

		}
		for (int i = 0; i < ghostBitmaps.length; i++) {
			if (ghostBitmaps[i] != null) {
				ghostBitmaps[i].recycle();
			}

		}
		for (int i = 0; i < bottomSideTiles.length; i++) {
			if (bottomSideTiles[i] != null) {
				bottomSideTiles[i].recycle();
			}

		}

		for (int i = 0; i < hiddenTileBitmaps.length; i++) {
			if (hiddenTileBitmaps[i] != null) {
				hiddenTileBitmaps[i].recycle();
			}

		}

		for (int i = 0; i < numberBitmaps.length; i++) {
			if (numberBitmaps[i] != null) {
				numberBitmaps[i].recycle();
			}

		}

	}


	/**
	 * 投色子显示
	 * */
	public void drawSezi(Canvas c) {
		// Shows the opening animation while gameState is 3 and tracks entry into that state; any
		// other state resets the phase flags and returns.
		int[] a = new int[10];
		int[] b = new int[10];

		if (game.gameState != 3) {
			isGameOver = true;
			isResultShown = false;
			return;
		}

		// On the first frame of gameState 3, firstScorePending is re-armed and message 22 is
		// posted.
		if (isGameOver == true) {
			isGameOver = false;
			firstScorePending = true;
			engine.handler.sendEmptyMessage(22);
		}

		// selectedIndex resets, so the next score sheet starts at its first fan.
		selectedIndex = 0;

		// Sound 20 plays on each frame drawn while seziStep is 1, as long as sound is on.
		if (game.seziStep == 1 && engine.initialized == true) {
			MelsaliaApplication.getInstance().soundPool.play(20);
		}

		if (game.gameState != 3 || game.seziStep < 0)
			return;

		a[0] = Utils.changePix_X(92);
		b[0] = Utils.changePix_Y(59);
		a[1] = Utils.changePix_X(114);
		b[1] = Utils.changePix_Y(76);
		a[2] = Utils.changePix_X(126);
		b[2] = Utils.changePix_Y(94);
		a[3] = Utils.changePix_X(141);
		b[3] = Utils.changePix_Y(130);

		a[4] = Utils.changePix_X(186);
		b[4] = Utils.changePix_Y(174);
		a[5] = Utils.changePix_X(212);
		b[5] = Utils.changePix_Y(202);
		a[6] = Utils.changePix_X(233);
		b[6] = Utils.changePix_Y(220);
		a[7] = Utils.changePix_X(258);
		b[7] = Utils.changePix_Y(238);

		a[8] = Utils.changePix_X(287);
		b[8] = Utils.changePix_Y(254);
		a[9] = Utils.changePix_X(325);
		b[9] = Utils.changePix_Y(255);

		int sx = Utils.changePix_X(120);

		int num = sx;

		// Steps 0..9 each show one animation frame at its own point. Steps 10..14 show the face
		// images for sezipoint values 1..6. Other steps show nothing.
		if (game.seziStep < 10) {
			Utils.JoyDraw(c, avatarImages[game.seziStep], a[game.seziStep],
					b[game.seziStep], null);
		} else if (game.seziStep >= 10 && game.seziStep < 15) {
			// Values outside 1..6 are skipped, so a 0 leaves that face out.
			if (game.sezipoint[0] > 0 && game.sezipoint[0] <= 6) {
				Utils.JoyDraw(c, bitmaps[game.sezipoint[0] - 1],
						num + Utils.changePix_X(218),
						Utils.changePix_Y(221), null);
			}
			if (game.sezipoint[1] > 0 && game.sezipoint[1] <= 6) {
				Utils.JoyDraw(c, bitmaps[game.sezipoint[1] - 1],
						num + Utils.changePix_X(215),
						Utils.changePix_Y(262), null);
			}
			if (game.sezipoint[2] > 0 && game.sezipoint[2] <= 6) {
				Utils.JoyDraw(c, bitmaps[game.sezipoint[2] - 1],
						num + Utils.changePix_X(215),
						Utils.changePix_Y(292), null);
			}
		}
	}


	/**
	 * flag false scales a design x, and true scales a design y.
	 */
	public int getCurrentScreenPix(int value, boolean flag) {

		int temp = 0;
		if (flag == false) {
			temp = changePix_X(value, nWidth);
		} else {
			temp = changePix_Y(value, nHeight);
		}

		return temp;
	}


	public void myDraw() {
	}


	@Override
	public void onDraw(Canvas c) {

		// A null canvas draws nothing.
		if (c == null)
			return;

		// Margins are zeroed for every frame, so each method drawn below works with offsets of 0.
		nAllLeft = 0;
		nAllTop = 0;
		// An opaque black fill wipes the previous frame before anything else is drawn.
		c.drawColor(0xff000000);

		if (initialized == true) // 重新分配座位
		{
			if (MelsaliaApplication.getInstance().gameLogin != null)
				Utils.JoyDraw(c, MelsaliaApplication.getInstance().gameLogin,
						0f, 0f, null);

			Paint paint = new Paint();
			paint.setColor(Color.YELLOW);
			paint.setTextSize(Utils.changePix_Y(22));
			paint.setAntiAlias(true);
			c.drawText("正在重新分配座位，请稍后...", nAllLeft + Utils.changePix_X(300),
					nAllTop + Utils.changePix_Y(430), paint);

			return;
		}

		if (inputLocked) // 资料是否加载完毕
		{
			if (MelsaliaApplication.getInstance().gameLogin != null)
				Utils.JoyDraw(c, MelsaliaApplication.getInstance().gameLogin,
						0f, 0f, null);

			Paint paint = new Paint();
			paint.setColor(Color.GRAY);
			paint.setTextSize(Utils.changePix_Y(22));
			paint.setAntiAlias(true);
			paint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
			paint.setTextAlign(Paint.Align.CENTER);
			c.drawText("正在加載資源文件，請稍後...",
					nAllLeft + Utils.changePix_X(400),
					nAllTop + Utils.changePix_Y(400), paint);

			return;
		}

		Bitmap bm = backgroundBitmap;

		// The table image is centred on the screen.
		Utils.JoyDraw(c, bm, (nWidth - bm.getWidth()) / 2,
				(nHeight - backgroundBitmap.getHeight()) / 2, null);

		Utils.JoyDraw(c, arrowBitmap, Utils.changePix_X(330),
				Utils.changePix_Y(160), null);

		if (engine.loggedIn == false) {
			// 显示谁的出牌回合
			if (game.gameState != 1) {
				// Every turn image is centred using the size of arrowImages[1], so all of them
				// must share that size. Any state other than 1 shows image 4.
				Utils.JoyDraw(c, arrowImages[4],
						(nWidth - arrowImages[1].getWidth()) / 2,
						(nHeight - arrowImages[1].getHeight()) / 2, null);
			} else if (game.currPlayer >= 0 && game.currPlayer < 4) {
				Utils.JoyDraw(c, arrowImages[game.currPlayer],
						(nWidth - arrowImages[1].getWidth()) / 2,
						(nHeight - arrowImages[1].getHeight()) / 2, null);
			}
		}

		// 剩余牌
		int leftCardNumber = 70 + 1 - game.CurrMjIndex;
		// Example: CurrMjIndex 20 shows 71 - 20 = 51, and any CurrMjIndex above 71 shows 0.
		if (leftCardNumber < 0) {
			leftCardNumber = 0;
		}

		Paint paint = new Paint();
		paint.setColor(Color.WHITE);
		paint.setTextSize(Utils.changePix_Y(22));
		paint.setAntiAlias(true);
		// 字体加粗
		paint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
		paint.setColor(Color.rgb(8, 50, 9));
		paint.setColor(Color.WHITE);
		String str = "剩餘張數：";
		// During gameState 3 the count shows as dashes.
		if (game.gameState == 3) {
			c.drawText(str + "--", nAllLeft + Utils.changePix_X(340), nAllTop
					+ Utils.changePix_Y(295), paint);
		} else {
			c.drawText(str + String.valueOf(leftCardNumber), nAllLeft
					+ Utils.changePix_X(340), nAllTop + Utils.changePix_Y(295),
					paint);
		}

		// 用户头像
		DrawFlatAvatar(c);

		// Layers are drawn in order, each over the last: avatars, flower counts, top seat, local
		// hand, discards, action markers, current discards, ting marks, score sheet and opening
		// animation. The score sheet therefore covers the table beneath it.
		DrawText(c);

		// 玩家姓名
		DrawFlatPN(c);

		// 玩家积分
		DrawFlatPS(c);

		// 玩家已经出牌
		DrawFlatGived(c);
		// 玩家动作
		DrawFlatAction(c);
		// 玩家当前出的牌
		DrawPlayCurrMj(c);

		DrawTing(c);

		// 玩家得分
		DrawScore(c);

		drawSezi(c);

		// Online, the turn arrow is drawn after the score sheet and the animation, with
		// discardCount beside it.
		if ((engine.loggedIn == true) && (game.gameState == 1)) {
			Log.v("msgtype", "game.currPlayer=" + Integer.toString(game.currPlayer));
			if (game.turnHidden) {
				Utils.JoyDraw(c, arrowImages[4],
						(nWidth - arrowImages[1].getWidth()) / 2,
						(nHeight - arrowImages[1].getHeight()) / 2, null);
			} else if (game.currPlayer >= 0 && game.currPlayer < 4) {
				Utils.JoyDraw(c, arrowImages[game.currPlayer],
						(nWidth - arrowImages[1].getWidth()) / 2,
						(nHeight - arrowImages[1].getHeight()) / 2, null);
			}

			// From 800 pixels wide the count offset scales; below that it uses fixed pixels.
			if (nWidth >= 800) {
				DrawNum(c, discardCount,
						(nWidth - arrowImages[1].getWidth()) / 2
								+ changePix_X(47),
						(nHeight - arrowImages[1].getHeight()) / 2
								+ changePix_Y(49));
			} else {
				DrawNum(c, discardCount,
						(nWidth - arrowImages[1].getWidth()) / 2 + 29,
						(nHeight - arrowImages[1].getHeight()) / 2 + 32);
			}
		}

		// Button 11 shows only online, while button 5 is up or between hands (gameState 0 or 2).
		buttonArray.GetButton(11).Visibled = false;
		if (engine.loggedIn) {
			if (buttonArray.GetButton(5).Visibled) {
				buttonArray.GetButton(11).Visibled = true;
			}

			if (game.gameState == 0 || game.gameState == 2) {
				buttonArray.GetButton(11).Visibled = true;
			}

		}

		buttonArray.GetButton(3);

		// 玩家选牌
		DrawPSSelect(c);

		// Buttons are drawn after the raised tile, so they cover it where the two overlap.
		buttonArray.Draw(c);

		// 显示吃
		int addnum = 1;
		// Each visible chi choice gets a three-tile preview 5 design units right of its button.
		// For the discard rank r in cursorMj, button 15 shows r-2..r, button 16 shows r-1..r+1 and
		// button 17 shows r..r+2.
		for (int i = 15; i <= 17; i++) {
			if (buttonArray.GetButton(i).Visibled == false)
				continue;

			CharPair tile = new CharPair();
			if (i == 15) {
				tile.second = cursorMj.second;
				tile.first = (char) (cursorMj.first - 2);
				DrawCCMj(
						c,
						tile,
						changePix_X(685 - addnum * 120),
						changePix_Y(302),
						0);

				tile.first = (char) (cursorMj.first - 1);
				DrawCCMj(
						c,
						tile,
						changePix_X(685 - addnum * 120)
								+ bottomSideTiles[0].getWidth(),
						changePix_Y(302), 0);

				tile.first = cursorMj.first;
				DrawCCMj(
						c,
						tile,
						changePix_X(685 - addnum * 120)
								+ bottomSideTiles[0].getWidth() * 2,
						changePix_Y(302), 0);
			} else if (i == 16) {
				tile.second = cursorMj.second;
				tile.first = (char) (cursorMj.first - 1);

				DrawCCMj(
						c,
						tile,
						changePix_X(685 - addnum * 120),
						changePix_Y(302),
						0);
				tile.first = cursorMj.first;

				DrawCCMj(
						c,
						tile,
						changePix_X(685 - addnum * 120)
								+ bottomSideTiles[0].getWidth(),
						changePix_Y(302), 0);

				tile.first = (char) (cursorMj.first + 1);
				DrawCCMj(
						c,
						tile,
						changePix_X(685 - addnum * 120)
								+ bottomSideTiles[0].getWidth() * 2,
						changePix_Y(302), 0);
			} else {
				tile.second = cursorMj.second;
				tile.first = cursorMj.first;

				DrawCCMj(
						c,
						tile,
						changePix_X(685 - addnum * 120),
						changePix_Y(302),
						0);

				tile.first = (char) (cursorMj.first + 1);
				DrawCCMj(
						c,
						tile,
						changePix_X(685 - addnum * 120)
								+ bottomSideTiles[0].getWidth(),
						changePix_Y(302), 0);

				tile.first = (char) (cursorMj.first + 2);
				DrawCCMj(
						c,
						tile,
						changePix_X(685 - addnum * 120)
								+ bottomSideTiles[0].getWidth() * 2,
						changePix_Y(302), 0);
			}

			// addnum counts the shown previews in the same order GetGameInfo used to place the
			// buttons.
			addnum++;

		}
	}

    /**
	 * 触屏响应函数
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Touches are consumed with no effect while loading.
		if(inputLocked) {
			return true;
		} 
		int buttonIndex=-1;
		// ACTION_DOWN first asks buttonArray which button was hit. Each button either changes
		// local view state or sends a move to the engine and then re-reads state with GetGameInfo.
		if (event.getAction()==MotionEvent.ACTION_DOWN) {
			dragging=false;//每次按下都认为未处在拖牌状态 
			{
				//以下是处理每个按钮的响应
				buttonIndex=buttonArray.OnClick((int)event.getX(),(int)event.getY());
				// In gameState 2, a press away from the buttons hides the score sheet until
				// ACTION_UP.
				if(buttonIndex==-1 && game.gameState == 2)
				{
				    canViewBottom = false;
					return true;
				}
				else if(buttonIndex==5){
 					// Button 5 starts the next hand. Online it sends a command buffer whose first
 					// char is 'g' and returns.
 					buttonArray.GetButton(5).Visibled=false;
                    canViewBottom = true;
 
					if(engine.loggedIn) {
						char[]cmdBuffer=new char[129];
						for(int i=0;i<129;i++){
							cmdBuffer[i]=0;
						}
						cmdBuffer[0]='g';
						engine.sendmsg(cmdBuffer);
						return super.onTouchEvent(event);
					}			
					String errorMsg="";
					boolean error=false;
					// Offline, every seat with a negative score is named in errorMsg; seat 0 gets
					// its own word and later names are joined to it.
					for(int playerIndex=0;playerIndex<4;playerIndex++) {
						if(game.players[playerIndex].score<0) {
							if(playerIndex==0)
								errorMsg="妳";
							else if(error)
								errorMsg=errorMsg+"和"+game.players[playerIndex].name;		
							else
								errorMsg=game.players[playerIndex].name;
							error=true;
						}
					}
					if(!error) {
						// After a finished hand (gameState 2) the engine continues with newplay;
						// otherwise newgame starts over after every score is set to 18888.
						if(game.gameState == 2)
						{
							Log.v("1234","newplay");
							engine.newplay("com.raldebex.djmj".toCharArray());
						}
						else
						{
							Player[] player=game.players;
							Player player0=player[0];
							Player player1=player[1];
							Player player2=player[2];
							Player player3=player[3];
							player3.score=18888;
							player2.score=18888;
							player1.score=18888;
							player0.score=18888;
				 			engine.newgame("com.raldebex.djmj".toCharArray()); 
						}
						// Ready flags clear, and each seat's current m_nBuhua is copied into
						// buhuaCounts before the state is re-read.
						for(int playerIndex=0;playerIndex<4;playerIndex++) {
							playerReady[playerIndex]=false;
							buhuaCounts[playerIndex]=game.players[playerIndex].m_nBuhua;
						}
						
						GetGameInfo();
					}else {
						errorMsg=errorMsg+"的資金已經輸完，遊戲結束。";
					    AlertDialog.Builder builder = new AlertDialog.Builder(context)
				    	.setTitle(R.string.app_name)
				        .setMessage(errorMsg)
						.setPositiveButton("確定", new GameViewSaveClickListener(this));
						builder.show();		
					}
				} else if(buttonIndex==8){
					// Button 8 asks for confirmation, and the dialog's listeners act on the
					// answer.
					AlertDialog.Builder builder = new AlertDialog.Builder(context)
					.setTitle(R.string.app_name)
 			    	.setMessage("結束遊戲返回主菜單嗎?")
 			    	.setNegativeButton("取消", new EmptyClickListener(this))
					.setPositiveButton("確定", new GameSaveListener(this));
					builder.show();
				} else if(buttonIndex==9){ 	
					// Buttons 9 and 10 swap with each other and flip engine.initialized, which
					// gates every sound in this class.
					buttonArray.GetButton(9).Visibled=false;
					buttonArray.GetButton(10).Visibled=true;
					engine.initialized=false;
					return false;
				}else if(buttonIndex==10){
					buttonArray.GetButton(10).Visibled=false;
					buttonArray.GetButton(9).Visibled=true;
					engine.initialized=true;
					return false;
				}
				else if(buttonIndex==11){
					// Button 11 sets initialized, so onDraw shows the reseating message. It also
					// posts message 111 with a status text and sends two command buffers beginning
					// with 'f' and 'q'.
					initialized=true;
 			        Message message = Message.obtain();
			        message.what = 111;
			        message.obj = "正在为您重新配桌...";
			        engine.handler.sendMessage(message);

					char[]cmdBuffer=new char[129];
					for(int i=0;i<129;i++){
						cmdBuffer[i]=0;
					}
					cmdBuffer[0]='f';
					engine.sendmsg(cmdBuffer);
					for(int i=0;i<129;i++){
						cmdBuffer[i]=0;
					}
					cmdBuffer[0]='q';
					cmdBuffer[1]=0x13;
					cmdBuffer[2]=01;
 					engine.sendmsg(cmdBuffer);
				}else if(buttonIndex==13){
 					// Button 13 scrolls the fan list back by one entry, stopping at 0.
 					if(selectedIndex>0)
 						selectedIndex--;
 					return false;
				}else if(buttonIndex==14){
 					int playerIndex=0;
 					// Button 14 finds the first winning seat and counts its flagged fans and
 					// hunFans, then scrolls forward only while at least 8 entries remain from
 					// selectedIndex on. Example: 10 entries let selectedIndex reach 3, which shows
 					// entries 4..10.
 					for(;playerIndex<4;playerIndex++) { 
						if(game.players[playerIndex].bhu==true) {
 							break;
						}
					}
 					Player player=game.players[playerIndex];
 					if(player!=null) {
 						int shoupai=0;
 						for(int k=0;k<89;k++){
 							if(player.fanFlags[k]==true) {
 								shoupai=shoupai+1;
 							}
 						}
 						for(int k=0;k<9;k++){
 							if(player.hunFanFlags[k]==true) {
 								shoupai=shoupai+1;
 							}
 						}
 						
 						if(shoupai-selectedIndex>=8) {
 							selectedIndex++;
 						}
 					}

					return false;
				}else if(buttonIndex==15){
					// Buttons 15, 16 and 17 send chi action 6 with the hand index of rank r-2, r-1
					// or r+1 respectively, where r is the discard rank in cursorMj.
					char [] a=new char[10];
					a[0]=6;
					a[1]=01;
					a[2]=(char)game.players[0].GetMjIdx(cursorMj.second,cursorMj.first-2);
 					engine.chooseaction(a);
					GetGameInfo();
				}else if(buttonIndex==16) {
					char [] a=new char[10];
					a[0]=6;
					a[1]=01;
					a[2]=(char)game.players[0].GetMjIdx(cursorMj.second,cursorMj.first-1);
 					engine.chooseaction(a);
					GetGameInfo();
				} else if(buttonIndex==17){
					char [] a=new char[10];
					a[0]=6;
					a[1]=01;
					a[2]=(char)game.players[0].GetMjIdx(cursorMj.second,cursorMj.first+1);
 					engine.chooseaction(a);
					GetGameInfo();
				}
				else if(	buttonIndex==0||buttonIndex==2||buttonIndex==1||buttonIndex==3||buttonIndex==6||buttonIndex==7
						){
 
					// Online, an action button becomes command 1 with an operation code in
					// cmdBuffer[3]: buttonIndex + 2, so peng sends 2, gang 3 and hu 4, while
					// cancel sends 0. Ting goes through chooseaction with code 7 instead.
					if(engine.loggedIn) {
						char[]cmdBuffer;
						if(buttonIndex==7){
							cmdBuffer=new char[10];
							cmdBuffer[0]=7;
  							engine.chooseaction(cmdBuffer);
							GetGameInfo(); 
							return false;
						}
						cmdBuffer=new char[129];
						for(int i=0;i<129;i++){
							cmdBuffer[i]=0;
						}
						cmdBuffer[0]=1;
						cmdBuffer[3]=(char)(buttonIndex+2);
  						if(buttonIndex==3)
  							cmdBuffer[3]=0;
 						if(buttonIndex==6){
 							int choice=engine.chicount();
							// One chi option sends 5 at once. Zero sends 0. Several return without
							// sending, so the player can pick a tile, which is handled at the
							// bCanChi branch.
							if(choice==1){
								cmdBuffer[3]=5;
							} else if(choice!=0){
								GetGameInfo();
 								return false;
							} else{
								cmdBuffer[3]=0;
							}
						}
						// For gang, an engine.gangcount of 5 or 1 keeps code 3, 2 returns without
						// sending so a choice can be made first, and any other value sends 0.
						if(buttonIndex==1){
 							int choice=engine.gangcount();
							if(choice==5||choice==1){
								// 保持上面设置的操作码
 							} else if(choice==2){
								GetGameInfo();
 								return false;
							} else{
								cmdBuffer[3]=0;
							}
						}
						engine.sendmsg(cmdBuffer);
					} else{
						// Offline, the button index itself is the action code.
						char []a=new char[10]; 
						a[0]=(char)buttonIndex;
						engine.chooseaction(a); 	
					}
					GetGameInfo();
				}  
 				
			}
			// A press away from every button: the claim flow runs first when peng or chi is
			// possible, then the discard flow.
			if(buttonIndex<0) {
				//如果处于等待用户出牌状态的话，鼠标按下的位置所指的牌为选中牌 
				game.players[0].SelectIndex=-1;
				// While peng or chi is offered, the tapped tile is checked and sent as the claim.
				// Online, peng needs engine.chimj to return 2 and chi needs it to return 1.
				if((game.players[0].bCanChi || game.players[0].bCanPeng) && !game.players[0].bting && game.gameState != 2){
					game.players[0].SelectIndex=GetChoose((int)event.getX(),(int)event.getY()); 
					//如果是在本家自己区，则认出牌；
					//要判断选中的牌序号是否在0到CardNum之间，且该牌可选
					if(game.players[0].SelectIndex<0 || game.players[0].SelectIndex> game.players[0].CardNum || !game.players[0].m_bEnabled[game.players[0].SelectIndex])
						game.players[0].SelectIndex=-1; 				
					Log.v("123", "game.Player[PS].SelectIndex="+Integer.toString(game.players[0].SelectIndex)); 
					if(game.players[0].bCanPeng){
						if(engine.loggedIn) {
							int ret=engine.chimj(game.players[0].SelectIndex);
	 						if(ret==2) {
 								char[]cmdBuffer=new char[129];
								for(int i=0;i<129;i++){
									cmdBuffer[i]=0;
								}
								cmdBuffer[0]=1;
								cmdBuffer[3]=(char)2;
								engine.sendmsg(cmdBuffer);
 
							} else
								return false;
						} else{
							char []a=new char[10];
							a[0]=1;
							a[1]=01;
							a[2]=(char)game.players[0].SelectIndex;
 							engine.chooseaction(a);
						}
						GetGameInfo();
						return false;
					}
					if(game.players[0].bCanChi){
						TLog.v("onTouchEvent","m_bChi access");
						if(engine.loggedIn) {
							int ret=engine.chimj(game.players[0].SelectIndex);
	 						if(ret==1) {
 								char[]cmdBuffer=new char[129];
								for(int i=0;i<129;i++){
									cmdBuffer[i]=0;
								}
								cmdBuffer[0]=1;
 								cmdBuffer[3]=(char)5;
								engine.sendmsg(cmdBuffer);
 
							}
 						} else{
							char []a=new char[10];
							a[0]=6;
							a[1]=01;
							a[2]=(char)game.players[0].SelectIndex;
 							engine.chooseaction(a);
							GetGameInfo();
						}
						
					}
					return false;
				}
 				// When only ting and cancel are enabled, isMenuOpen lets tile taps through even
 				// though cancel shows.
 				if(buttonArray.GetButton(3).Visibled && buttonArray.GetButton(3).Enabled && buttonArray.GetButton(7).Enabled && !(buttonArray.GetButton(0).Enabled ||buttonArray.GetButton(1).Enabled||buttonArray.GetButton(2).Enabled||buttonArray.GetButton(6).Enabled)){
					isMenuOpen=true;//主按钮的状态
				}
				if(game.gameState == 1 && game.wallFlag && game.players[0].bHand){
					// While the gang button (1) is up and enabled, a tap does not discard.
					if(buttonArray.GetButton(1).Visibled && button1.Enabled){
						return true;
					}
					else if(ChooseMj((int)event.getX(),(int)event.getY())){
						// Online with flagJ set, a tap discards at once: command 2 carries
						// MjToChar of PlayedMj, which ChooseMj has just set.
						if(engine.loggedIn && engine.flagJ) {//玩家出牌过程
							dragging=false;
							if(button3.Visibled && !isMenuOpen)//操作菜单打开的时候，不允许点击牌
								return false;
							char[]cmdBuffer=new char[129];
							for(int i=0;i<129;i++){
								cmdBuffer[i]=0;
							}
							cmdBuffer[0]=2;
							cmdBuffer[3]=(char)MjToChar(game.players[0].PlayedMj);
							engine.sendmsg(cmdBuffer);
							game.wallFlag = false;//这里出牌了，并发送给服务器
							Log.v("123", "sendmsg");
							char [] a=new char[10];
							a[0]=game.players[0].PlayedMj.first;
							a[1]=game.players[0].PlayedMj.second;
							GetGameInfo();
						 	return true;
						 }							
						// Unless flagJ (tap to play) is set, which plays the tile below, the press starts a drag.
						// ACTION_MOVE then tracks the tile and ACTION_UP discards it.
						dragging=true;
						game.players[0].SelectIndex=GetChoose((int)event.getX(),(int)event.getY());
				    	//如果是在本家自己区，则认出牌；
						if(engine.flagJ)//轮到某一个玩家出牌
						{
							dragging=false;
							if(engine.loggedIn) {
								if(button3.Visibled && !isMenuOpen)//操作菜单打开的时候，不允许点击牌
									return false;
								char[]cmdBuffer=new char[129];
								for(int i=0;i<129;i++){
									cmdBuffer[i]=0;
								}
								cmdBuffer[0]=2;
								cmdBuffer[3]=(char)MjToChar(game.players[0].PlayedMj);
								engine.sendmsg(cmdBuffer);
								game.wallFlag = false;//这里出牌了，并发送给服务器
								Log.v("123", "sendmsg");
								char [] a=new char[10];
								a[0]=game.players[0].PlayedMj.first;
								a[1]=game.players[0].PlayedMj.second;
							} else{
								char [] a=new char[10];
								a[0]=game.players[0].PlayedMj.first;
								a[1]=game.players[0].PlayedMj.second;
								engine.playmj(a);							
							}
							GetGameInfo();
							return false;
						}
						else {
							return  true;
						}
 					}  
				}

			 }

		}
		
		else if (event.getAction()==MotionEvent.ACTION_MOVE) {
			//如果处于拖动状态，因将选中牌置为鼠标按下的位置所指的牌，如在本家自己区的话
			//落于本家牌区外即为不选择
			if(dragging){
				//如果是在本家自己区，则重新认出牌；
				game.players[0].SelectIndex=GetChoose((int)event.getX(),(int)event.getY());
			}
	 
		}
		else if (event.getAction()==MotionEvent.ACTION_UP)
		{
			// Lifting a finger during gameState 2 brings the score sheet back.
			if(game.gameState == 2)
			    canViewBottom = true;
			//如果处于拖动状态，因鼠标抬起时抬在本家牌面区域内，则出牌
			if(dragging){
				// A drag ends here. The tile under the release point is played if ChooseMj accepts
				// it, through the same online and offline paths as a tap.
				dragging=false;
				//如果是在本家自己区，则认出牌，并出牌；否则什么也不做；
				
				if(ChooseMj((int)event.getX(),(int)event.getY())){
					if(buttonArray.GetButton(1).Visibled && button1.Enabled){
						return true;
					}
					else if(engine.loggedIn) {//玩家出牌过程
						if(button3.Visibled && !isMenuOpen)//操作菜单打开的时候，不允许点击牌
							return false;
						char[]cmdBuffer=new char[129];
						for(int i=0;i<129;i++){
							cmdBuffer[i]=0;
						}
						cmdBuffer[0]=2;
						cmdBuffer[3]=(char)MjToChar(game.players[0].PlayedMj);
						engine.sendmsg(cmdBuffer);
						game.wallFlag = false;//这里出牌了，并发送给服务器
						Log.v("123", "sendmsg");
						char [] a=new char[10];
						a[0]=game.players[0].PlayedMj.first;
						a[1]=game.players[0].PlayedMj.second;
					} else{
						char [] a=new char[10];
						a[0]=game.players[0].PlayedMj.first;
						a[1]=game.players[0].PlayedMj.second;
						engine.playmj(a);							
					}
					GetGameInfo();
				}
			}
			dragging=false;

		}
		// Every path that does not return early passes the event on to the superclass.
		return super.onTouchEvent(event);
	}

 
    /**
     * Plays players[0].PlayedMj, which ChooseMj must already have set. Online it sends command 2
     * unless the action menu blocks it; offline it calls engine.playmj. Both paths re-read the
     * state.
     */
    public void operatePlayCard()
    {
        //玩家出牌过程
        if(engine.loggedIn) {
            if(button3.Visibled && !isMenuOpen)//操作菜单打开的时候，不允许点击牌
                return ;
            char[]cmdBuffer=new char[129];
            for(int i=0;i<129;i++){
                cmdBuffer[i]=0;
            }
            cmdBuffer[0]=2;
            cmdBuffer[3]=(char)MjToChar(game.players[0].PlayedMj);
            engine.sendmsg(cmdBuffer);
            game.wallFlag = false;//这里出牌了，并发送给服务器
            Log.v("123", "sendmsg");
            char [] a=new char[10];
            a[0]=game.players[0].PlayedMj.first;
            a[1]=game.players[0].PlayedMj.second;
            GetGameInfo();
            return;
        } else{
            char [] a=new char[10];
            a[0]=game.players[0].PlayedMj.first;
            a[1]=game.players[0].PlayedMj.second;
            engine.playmj(a);
            GetGameInfo();
            return;
        }
    }

 	
	/**
	 * Size changes are ignored; the layout keeps the size captured in the constructor.
	 */
	@Override
 	public void surfaceChanged(SurfaceHolder arg0, int arg1, int arg2,int arg3) {
  	}

  
	@Override
	public void surfaceCreated(SurfaceHolder arg0) {
		// Each new surface gets a fresh drawing thread and a fresh Timer, whose task runs
		// immediately and then every 20 ms.
		frameRenderer=new GameDrawThread(getHolder(),this);
		frameRenderer.setFlag(true);
		frameRenderer.start();
		gameTimer=new Timer();//创建Timer对象
		gameTimer.schedule(new GameTimerTask2(this),0,20);//参数（计时器，初次执行时间，隔多长时间再执行） 
 	}

	@Override
	public void surfaceDestroyed(SurfaceHolder arg0) {
	 	// The timer stops first, then the drawing thread is told to stop and joined, retrying
	 	// until the join completes, so that thread has ended when this returns.
	 	gameTimer.cancel();
		boolean retry=true;
		frameRenderer.setFlag(false);
		while(retry){
			try{
				frameRenderer.join();
				retry=false;
			}catch(InterruptedException e){
			}
		}

 	}


	//游戏音效
	public void zhenrenyuyin(int Type, int Point,boolean recordable)
	{
		// Plays the sound for a tile: type 0 ranks start at sound 51, type 1 at 42, type 2 at 33
		// and type 3 at 60, each plus the rank minus 1, and type 4 plays sound 71. Example: type 1
		// rank 5 plays 46. Other types play nothing.
		if(inputLocked)
		    return;
		if(!engine.initialized)
			return;
		ChinaMjSoundPool soundPool;
		TLog.e("majiang", "soundmj.Type=" + Type + ",soundmj.Point=" + Point);

		switch(Type)
		{
			case 0:
				soundPool = MelsaliaApplication.getInstance().soundPool;
				soundPool.play(51+Point-1);
				break;
			case 1:
				soundPool = MelsaliaApplication.getInstance().soundPool;
				soundPool.play(42+Point-1);
				break;
			case 2:
				soundPool = MelsaliaApplication.getInstance().soundPool;
				soundPool.play(33+Point-1);
				break;
			case 3:
				soundPool = MelsaliaApplication.getInstance().soundPool;
				soundPool.play(60+Point-1);
				break;
			case 4:
				MelsaliaApplication.getInstance().soundPool.play(71);
				break;
		}}
}
