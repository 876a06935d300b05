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
 * Surface view for the table; it registers itself as its own holder callback and, at the end of
 * construction, starts loopTask on a new thread.
 */
public class GameView extends SurfaceView implements SurfaceHolder.Callback {

    Context context;
    private GameDrawThread frameRenderer;
    /**
     * Seat indices 0 to 3. BUHUA shares the value 4 and is used as a tile suit in the DrawCCMj
     * family, not as a seat.
     */
    public static final int PS = 0;
    public static final int PE = 1;
    public static final int PN = 2;
    public static final int PW = 3;
    public static final int BUHUA = 4;
    public static final int WAN = 0;
    public static final int TIAO = 1;
    public static final int TONG = 2;
    public static final int ZI = 3;
    /**
     * Action codes read from each player's action field. DrawFlatAction maps code n to
     * actionBitmaps[n - 1] and also draws code 6, which has no named constant here.
     */
    public static final int atnothing = 0;
    public static final int atpeng = 1;
    public static final int atgang = 2;
    public static final int athu = 3;
    public static final int atdianpao = 4;
    public static final int atchi = 5;

    Game game;
    GameEngine engine;

    char[] charBuffer;

    Bitmap mjTileBackImage, arrowBitmap, boardBitmap;
    Bitmap[] tileBitmaps;
    Bitmap backgroundBitmap, bgBitmap, bankerImage;
    Bitmap[] bitmaps;
    Bitmap gbmjImage, mTingBitmap, actionBitmap, godOfWealthImage;
    Bitmap[] handBitmaps, flatBitmaps, hiddenTileBitmaps, digitBitmaps;
    Bitmap[] numberBitmaps, actionBitmaps, buttonBitmaps;
    Bitmap[] pileBitmaps, extraBitmaps, avatarImages, flowerImages;
    Bitmap cursorBitmap, flowerImage;
    Bitmap avatarBitmap;
    Bitmap[] bottomSideTiles, backImages, ghostBitmaps;

    int[] givedTileX, givedTileY;

    /**
     * Default tile cell size. ChooseMj uses mjwidth as the slot pitch and mjheight as the row
     * height.
     */
    public int mjwidth = 45;
    public int mjheight = 71;
    public int nWidth = 480;
    public int nHeight = 320;
    public int nAllLeft = 0;
    public int nAllTop = 0;

    public String[] RoleName;
    public String[] FanName;
    public String[] HunFanName;
    Bitmap[] avatarBitmaps;

    boolean initialized = false;
    boolean[] playerReady = new boolean[4];
    int[] buhuaCounts = new int[4];
    boolean canViewBottom = true;

    int fanCounter = 0;

    int lastTouchY = 0;
    FrameSet[] actionPositions;
    int selectedIndex = 0;
    MjTile cursorMj;
    int maxFanLines = 7;

    boolean inputLocked = true;

    /**
     * Created with this view during field initialisation, but it only runs once the constructor's
     * last line starts its thread.
     */
    private Runnable loopTask = new GameViewInitRunnable(this);

    Timer gameTimer;
    int extraOffset = 0;
    int roundCount = 0;
    int drawCount = 0;
    int discardCount = 0;
    int waitTimer = 0;

    int dealerIndex = 0;
    int pendingAction = 0;
    int baseY = 50;
    int baseX = 12;

    boolean firstScorePending = true;
    int baseYMid = 35;
    private boolean isGameOver = true;
    private boolean isResultShown = false;
    boolean isMenuOpen = false;
    boolean isSortingEnabled = false;
    boolean dragging = false;
    BitButton button0, button1, button2, button3, button4, button6, button7;
    BitButtonArray buttonArray;

    public GameView(Context context, GameEngine engine) {
        super(context);
        this.context = context;
        this.engine = engine;
        // The engine gets its link to this view before any layout or game state below is set up.
        if (this.engine != null) {
            this.engine.setGameView(this);
        }
        inputLocked = true;
        getHolder().addCallback(this);
        // The screen size picks the largest reference layout whose width fits. For example,
        // 1920x1080 uses 1280x720, so nAllLeft = (1920 - 1280) / 2 = 320 and nAllTop = (1080 -
        // 720) / 2 = 180.
        nWidth = engine.screenWidth;
        nHeight = engine.screenHeight;
        // Center the fixed-size layout on the screen
        if (nWidth >= 1280) {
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
        // The height is not checked when the layout is picked, so the top offset can go negative.
        // For example, 854x480 picks 800x480 (left 27, top 0), while 1280x600 gives top (600 -
        // 720) / 2 = -60, clamped to 0. A width under 480 gives a negative left, which is also
        // clamped.
        if (nAllTop < 0) {
            nAllTop = 0;
        }
        if (nAllLeft < 0) {
            nAllLeft = 0;
        }
        TLog.e("screeninfo",
                " nAlltop nallleft nheight nwidht:" + nAllTop + "," + nAllLeft + "," + nHeight + "," + nWidth);
        // game must exist before the loop below writes player names into game.players.
        game = new Game();
        charBuffer = new char[2000];
        givedTileX = new int[52];
        givedTileY = new int[52];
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
        // Indexed by fan id. Entry 0 is the empty string, so id 0 shows no text.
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
        // Only entries 0 to 7 are filled. Entries 8 and 9 stay null.
        HunFanName = new String[10];
        HunFanName[0] = "";
        HunFanName[1] = "\u6df7\u56db\u7bc0";
        HunFanName[2] = "\u6df7\u56db\u6b65";
        HunFanName[3] = "\u6df7\u4e09\u7bc0";
        HunFanName[4] = "\u6df7\u4e09\u6b65";
        HunFanName[5] = "\u7121\u6df7";
        HunFanName[6] = "\u6df7\u9f8d";
        HunFanName[7] = "\u7acb\u76f4";
        // engine.roleIds[i] must lie in 0..11 to index RoleName. Ready flags and flower counts
        // start cleared for all four seats.
        for (int i = 0; i < 4; i++) {
            game.players[i].name = RoleName[engine.roleIds[i]];
            playerReady[i] = false;
            buhuaCounts[i] = 0;
        }
        // The cursor tile and the buttons are created before the thread starts, so the loop never
        // sees them unset.
        cursorMj = new MjTile();
        InitButton();
        new Thread(loopTask).start();
    }

    /**
     * Hit-tests a tap against the bottom player's hand. On a hit it copies the tapped tile into
     * PlayedMj and returns whether that slot is enabled. On a miss it returns false and leaves
     * PlayedMj unchanged.
     */
    public boolean ChooseMj(int X, int Y) {
        // The hand ends one tile slot plus an 18-unit margin left of the 800-unit right edge. With
        // changePix_X returning its argument, mjwidth 45 and CardNum 13: leftx = 800 - 585 - 45 -
        // 18 = 152, so the hand spans 152..737.
        int leftx = changePix_X(800) + 0
                - mjwidth * game.players[0].CardNum
                - mjwidth
                - changePix_X(18);
        int rightw = changePix_X(800);
        // The tile row sits 10 units above the 480-unit bottom edge. With changePix_Y returning
        // its argument: nTop = 480 - 71 - 10 = 399 and nBottom = 470.
        int nTop = changePix_Y(480) - mjheight - changePix_Y(10);
        int nBottom = nTop + mjheight;
        // While button3 is shown and the menu is closed, taps never select a tile.
        if (button3.Visibled && !isMenuOpen) return false;
        if (!game.canPlay) return false;
        if (Y < nTop || Y > nBottom) return false;
        if (X < leftx) return false;
        // A tap right of the hand counts only when the player holds a drawn tile and the tap falls
        // in the last mjwidth before rightw. That drawn tile uses the enable flag at index
        // CardNum.
        if (X > leftx + mjwidth * game.players[0].CardNum) {
            if (!game.players[0].bHand) return false;
            if (X < rightw - mjwidth + 0 || X > rightw + 0) return false;
            CopyMj(game.players[0].PlayedMj, game.players[0].HandMj);
            return game.players[0].m_bEnabled[game.players[0].CardNum];
        }

        int k;
        // Slot number counted from the left edge of the hand.
        k = (X - leftx) / mjwidth;
        CopyMj(game.players[0].PlayedMj, game.players[0].Mj[k]);
        return game.players[0].m_bEnabled[k];
    }

    /**
     * Only rank and suit are copied. Any other field of des keeps its value.
     */
    public void CopyMj(MjTile des, MjTile src) {
        des.rank = src.rank;
        des.suit = src.suit;
    }

    // Maps a tile to its index in the tile image arrays; an empty tile maps to index 1
    public void DrawCCMj(Canvas canvas, MjTile oneMj, int X, int Y, int m) {
        // Image index layout, rank counted from 1: WAN 0-8, TIAO 9-17, TONG 18-26, ZI from 27. For
        // example, TONG rank 5 gives 18 + 4 = 22. A suit with no case uses offset 0, like WAN.
        int index = 1;
        if (!(oneMj.suit == 0 && oneMj.rank == 0)) {
            int offset = 0;
            switch (oneMj.suit) {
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
            index = offset + (oneMj.rank - 1);
        }
        // BUHUA starts at 34, so every flower tile fails this check and nothing is drawn for it.
        if (index < 0 || index >= 34) return;

        Bitmap bitmapToDraw = null;
        // m picks the image set: 0 bottom side, 1 hidden, 2 ghost, 3 back. Any other m draws
        // nothing.
        switch (m) {
            case 0:
                bitmapToDraw = bottomSideTiles[index];
                break;
            case 1:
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
     * Same index rules as DrawCCMj, but the tile is clipped before drawing. The clip size comes
     * from element 0 of each set, so all images in a set are taken to be the same size.
     */
    public void DrawCCMjNull(Canvas canvas, MjTile oneMj, int X, int Y, int m) {
        int index = 1;
        if (!(oneMj.suit == 0 && oneMj.rank == 0)) {
            int offset;
            switch (oneMj.suit) {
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
            index = offset + (oneMj.rank - 1);
        }
        if (index < 0 || index >= 34) return;

        // save and restore keep the clip local to this call. They still pair up when m matches no
        // case and nothing is drawn.
        canvas.save();
        Bitmap bitmapToDraw = null;
        switch (m) {
            case 0:
                int bottomTileWidth = bottomSideTiles[0].getWidth();
                int bottomTileHeight = bottomSideTiles[0].getHeight();
                int bottomTileCropOffset = changePix_Y(14);
                // Cuts changePix_Y(14) off the bottom of the image, so only the upper part of the
                // tile shows.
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
                // Ghost and back images are clipped to their full size, so they show whole.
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
     * Like DrawCCMjNull, but modes 0 and 1 cut a fixed 20 pixels off the bottom, not scaled by
     * changePix_Y.
     */
    public void DrawCCMjNullH(Canvas canvas, MjTile oneMj, int X, int Y, int m) {
        int index = 1;
        if (!(oneMj.suit == 0 && oneMj.rank == 0)) {
            int offset;
            switch (oneMj.suit) {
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
            index = offset + (oneMj.rank - 1);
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

    // Only the numbered suits are drawn here
    public void DrawCCMjNullM(Canvas canvas, MjTile oneMj, int X, int Y, int m) {
        int index = 1;
        if (!(oneMj.suit == 0 && oneMj.rank == 0)) {
            int offset;
            switch (oneMj.suit) {
                case TIAO:
                    offset = 9;
                    break;
                case TONG:
                    offset = 18;
                    break;
                default:
                    offset = 0;
                    break;
            }
            index = offset + (oneMj.rank - 1);
        }
        if (index < 0 || index >= 27) return;

        canvas.save();
        Bitmap bitmapToDraw = null;
        switch (m) {
            case 0:
                int bottomTileWidth = bottomSideTiles[0].getWidth();
                int bottomTileHeight = bottomSideTiles[0].getHeight();
                // Fixed, unscaled trims: 14 pixels for mode 0 and 13 for mode 1.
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
     * Same as DrawCCMjNull but with fixed, unscaled trims: 14 pixels for mode 0 and 20 for mode 1.
     */
    public void DrawCCMjNullPad(Canvas canvas, MjTile oneMj, int X, int Y, int m) {
        int index = 1;
        if (!(oneMj.suit == 0 && oneMj.rank == 0)) {
            int offset;
            switch (oneMj.suit) {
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
            index = offset + (oneMj.rank - 1);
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
     * Draws each seat's current action image at that seat's actionPositions entry. Seats with
     * atnothing or an unknown code are skipped, so no null image is ever drawn.
     */
    public void DrawFlatAction(Canvas canvas) {
        for (int i = 0; i < 4; ++i) {
            Bitmap bitmapToDraw = null;
            float iX = 0;
            float iY = 0;
            switch (game.players[i].action) {
                case atpeng: {
                    bitmapToDraw = actionBitmaps[0];
                    iX = actionPositions[i].x;
                    iY = actionPositions[i].y;
                }
                break;

                case atgang: {
                    bitmapToDraw = actionBitmaps[1];
                    iX = actionPositions[i].x;
                    iY = actionPositions[i].y;
                }
                break;

                case athu: {
                    bitmapToDraw = actionBitmaps[2];
                    iX = actionPositions[i].x;
                    iY = actionPositions[i].y;
                }
                break;

                case atdianpao: {
                    bitmapToDraw = actionBitmaps[3];
                    iX = actionPositions[i].x;
                    iY = actionPositions[i].y;
                }
                break;

                case atchi:
                    bitmapToDraw = actionBitmaps[4];
                    iX = actionPositions[i].x;
                    iY = actionPositions[i].y;
                    break;

                case 6:
                    bitmapToDraw = actionBitmaps[5];
                    iX = actionPositions[i].x;
                    iY = actionPositions[i].y;
                    break;

                default:
                    continue;
            }

            Utils.JoyDraw(canvas, bitmapToDraw, iX, iY, null);
        }
    }

}
