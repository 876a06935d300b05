package com.raldebex.mahjong;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.melsalia.utils.Utils;

import java.util.Timer;

/**
 * Game table view: draws the hands, tiles and action marks on a SurfaceView and maps touches on
 * the player's own hand to tiles. Layout branches on screen width, with 800 or more using
 * coordinates scaled from an 800x480 design.
 */
public class GyGameView extends SurfaceView implements SurfaceHolder.Callback {
    /**
     * Seat codes 0..3 are also the player indices used below, with 0 being the player's own seat.
     * PE and PN double as suit codes 1 and 2 in the tile-id switches.
     */
    public static final int PE = 1;
    public static final int PN = 2;
    public static final int PS = 0;
    public static final int PW = 3;
    public static final int TIAO = 1;
    public static final int TONG = 2;
    public static final int WAN = 0;
    public static final int ZI = 3;
    public static final int atchi = 5;
    public static final int atdianpao = 4;
    public static final int atgang = 2;
    public static final int athu = 3;
    public static final int atnothing = 0;
    public static final int atpeng = 1;
    GameEngine engine;
    GyGame game;
    public int mjwidth = 45;
    public int mjheight = 71;
    public int nWidth = 480;
    public int nHeight = 320;
    public int nAllLeft = 0;
    public int nAllTop = 0;
    char[] charBuf;
    int[] drawX;
    int[] drawY;
    String[] playerNames;
    String[] huTypeNames;
    Bitmap[] arrowImages;
    Bitmap tingBitmap;
    Bitmap bitmapD;
    Bitmap bitmapE;
    Bitmap[] digitImages;
    Bitmap[] saiziImages;
    Bitmap[] counterDigitImages;
    Bitmap background;
    Bitmap overlay;
    Bitmap[] bottomBitmaps;
    Bitmap[] cardBitmaps;
    Bitmap[] topBitmaps;
    Bitmap[] eastHandImages;
    Bitmap[] handBitmaps;
    Bitmap[] leftBitmaps;
    Bitmap[] backBitmaps;
    Bitmap[] avatarBitmaps;
    Bitmap[] actionBitmaps;
    Bitmap[] bitmapsB;
    Bitmap bitmap;
    IntPairOne[] actionPositions;
    BitButtonArray buttonArray;
    BitButton fourthButton;
    BitButton button5;
    BitButton button6;
    BitButton button7;
    BitButton button;
    BitButton button3;
    BitButton button1;
    boolean[] huSoundPlayed = new boolean[4];
    int countdown = 0;
    int touchStartY = 0;
    boolean canDraw = true;
    private boolean gameOver = false;
    boolean loading = true;
    private GyGameDrawThread drawThread;
    private Runnable drawTask = new GyLoadGameTask(this);
    Timer refreshTimer;
    int offsetP = 0;
    int offsetQ = 0;
    int offsetR = 0;
    int actionTimer = 0;
    int offsetT = 0;
    int offsetU = 0;
    int baseDelay = 50;
    int baseStep = 12;
    boolean enabledFlag = true;
    int baseOffset = 35;
    boolean busyFlag = false;

    public GyGameView(Context context, GameEngine ge) {
        super(context);
        engine = ge;
        SurfaceHolder surfaceHolder = getHolder();
        surfaceHolder.addCallback(this); // 将这个回调到了当前的SurfaceView对象上
        loading = true;
        nWidth = MelsaliaApplication.getInstance().screenWidth;
        nHeight = MelsaliaApplication.getInstance().screenHeight;
        // Below 800 px wide, a 480x320 play area is centered. For example, 640x360 gives left 80
        // and top 20; smaller screens are clamped to 0.
        if (nWidth >= 800) {
            nAllLeft = 0;
            nAllTop = 0;
        } else {
            nAllLeft = (nWidth - 480) / 2;
            nAllTop = (nHeight - 320) / 2;
        }
        if (nAllTop < 0) {
            nAllTop = 0;
        }
        if (nAllLeft < 0) {
            nAllLeft = 0;
        }
        // Whatever the screen size, both offsets end up 0 here, and every layout below adds them
        // to its coordinates.
        nAllLeft = 0;
        nAllTop = 0;

        this.game = new GyGame();
        this.charBuf = new char[2000];
        this.drawX = new int[52];
        this.drawY = new int[52];

        this.playerNames = new String[12];
        this.playerNames[0] = "小玲";
        this.playerNames[1] = "蓓蓓";
        this.playerNames[2] = "蕾蕾";
        this.playerNames[3] = "皓辰";
        this.playerNames[4] = "安奕";
        this.playerNames[5] = "大军";
        this.playerNames[6] = "旻兒";
        this.playerNames[7] = "王师傅";
        this.playerNames[8] = "羡羡";
        this.playerNames[9] = "婉卿";
        this.playerNames[10] = "酷一博";
        this.playerNames[11] = "壶哥";

        this.huTypeNames = new String[14];
        this.huTypeNames[0] = "暗七对";
        this.huTypeNames[1] = "龙七对";
        this.huTypeNames[2] = "清一色";
        this.huTypeNames[3] = "大对子";
        this.huTypeNames[4] = "将对";
        this.huTypeNames[5] = "带一九 ";
        this.huTypeNames[6] = "手把一";
        this.huTypeNames[7] = "断一九";
        this.huTypeNames[8] = "平胡";
        this.huTypeNames[9] = "杠上炮";
        this.huTypeNames[10] = "杠上花";
        this.huTypeNames[11] = "带根";
        this.huTypeNames[12] = "天胡";
        this.huTypeNames[13] = "地胡";
        // engine.randomIds[i] must lie in 0..11 to index playerNames. The hu-sound flags are reset
        // for all four seats.
        for (int i = 0; i < 4; i++) {
            this.game.players[i].name = this.playerNames[engine.randomIds[i]];
            huSoundPlayed[i] = false;
        }

        InitButton();

        // Loading runs on its own thread so the constructor returns at once. loading was set true
        // above, and the buttons exist before the task starts.
        new Thread(drawTask).start();
    }

    // 判断触点(nX, nY)是否选中了自己一张可出的牌，选中的牌复制到PlayedMj
    public boolean ChooseMj(int nX, int nY) {
        int left;
        int top;

        if (nWidth >= 800) {
            left = changePix_X(800) + 0 - mjwidth * game.players[0].CardNum - mjwidth - changePix_X(20);
            top = changePix_Y(480) - mjheight - changePix_Y(10);
        } else {
            left = nAllLeft + 480 - mjwidth * game.players[0].CardNum - mjwidth - 10;
            top = nHeight - mjheight - 10;
        }

        // Any tap is ignored while fourthButton is shown or before the game has started.
        if (fourthButton.Visibled) {
            return false;
        } else if (!game.bStarted) {
            return false;
        } else if (nY < top || nY > top + mjheight) {
            return false;
        } else if (nX < left) {
            return false;
        } else if (nX > left + mjwidth * game.players[0].CardNum) {
            // Taps right of the hand count only while a drawn tile is held (bHand). Its enabled
            // flag sits at index CardNum.
            if (!game.players[0].bHand) {
                return false;
            } else if (nWidth >= 800) {
                if (nX < changePix_X(800) + 0 - mjwidth || nX > changePix_X(800) + 0) {
                    return false;
                }

                CopyMj(game.players[0].PlayedMj, game.players[0].HandMj);
                if (!game.players[0].m_bEnabled[game.players[0].CardNum]) {
                    return false;
                }

                return true;
            } else {
                if (nX < nAllLeft + 480 - mjwidth || nX > nAllLeft + 480) {
                    return false;
                }

                CopyMj(game.players[0].PlayedMj, game.players[0].HandMj);
                if (!game.players[0].m_bEnabled[game.players[0].CardNum]) {
                    return false;
                }
                return true;
            }

        } else {
            // Integer division picks the column. Tapping at x=200 with left 110 gives index 2.
            int nIndex = (nX - left) / mjwidth;
            CopyMj(game.players[0].PlayedMj, game.players[0].Mj[nIndex]);

            if (!game.players[0].m_bEnabled[nIndex]) {
                return false;
            }
            return true;
        }
    }
    public void CopyMj(CharPair pTarget, CharPair pSource) {
        pTarget.first = pSource.first;
        pTarget.second = pSource.second;
    }

    /**
     * A tile is (rank first 1..9, suit second). The id is suit*9 + rank-1, so suit 2 with rank 5
     * gives 22. Any suit other than 1 or 2, ZI included, takes the 0..8 range. The empty tile
     * (0,0) is drawn as image 1. Ids outside 0..26, such as rank 0 with a non-zero suit, draw
     * nothing. pos picks the bitmap set, and a pos outside 0..3 draws nothing.
     */
    public void DrawCCMj(Canvas canvas, CharPair mj, int x, int y, int pos) { //画麻将牌，牌序号：万0-8，条9-17，筒18-26
        boolean bExist = true;
        int nId = 0;
        if (mj.second == 0 && mj.first == 0) {
            bExist = false;
        }
        if (bExist) {
            switch (mj.second) {
                case PE:
                    nId = 9 + mj.first - 1;
                    break;
                case PN:
                    nId = 18 + mj.first - 1;
                    break;
                default:
                    nId = mj.first - 1;
                    break;
            }

        } else {
            nId = 1;
        }
        if (nId >= 27 || nId < 0) {
            return;
        }

        switch (pos) {
            case PS:

                Utils.JoyDraw(canvas, this.bottomBitmaps[nId], x, y, null);
                break;
            case PE:
                Utils.JoyDraw(canvas, this.leftBitmaps[nId], x, y, null);
                break;

            case PN:
                Utils.JoyDraw(canvas, this.topBitmaps[nId], x, y, null);
                break;
            case PW:
                Utils.JoyDraw(canvas, this.eastHandImages[nId], x, y, null);
                break;
        }
    }

    /**
     * Same id mapping as DrawCCMj, but the draw is clipped to the size of image 0 of the chosen
     * set, so every image in a set must share that size. For seats PS and PE the bottom edge loses
     * a scaled 14 px.
     */
    public void DrawCCMjNull(Canvas canvas, CharPair mj, int x, int y, int pos) { //裁剪后画麻将牌
        boolean bExist = true;
        int nId = 0;
        if (mj.second == 0 && mj.first == 0) {
            bExist = false;
        }
        if (bExist) {
            switch (mj.second) {
                case PE:
                    nId = 9 + mj.first - 1;
                    break;
                case PN:
                    nId = 18 + mj.first - 1;
                    break;
                default:
                    nId = mj.first - 1;
                    break;
            }

        } else {
            nId = 1;
        }
        if (nId >= 27 || nId < 0) {
            return;
        }
        canvas.save();
        switch (pos) {
            case PS:
                canvas.clipRect(x, y, x + bottomBitmaps[0].getWidth(), y + bottomBitmaps[0].getHeight() - Utils.changePix_X(14));
                Utils.JoyDraw(canvas, this.bottomBitmaps[nId], x, y, null);
                break;
            case PE:
                canvas.clipRect(x, y, x + leftBitmaps[0].getWidth(), y + leftBitmaps[0].getHeight() - Utils.changePix_Y(14));
                Utils.JoyDraw(canvas, this.leftBitmaps[nId], x, y, null);
                break;

            case PN:
                canvas.clipRect(x, y, x + topBitmaps[0].getWidth(), y + topBitmaps[0].getHeight());
                Utils.JoyDraw(canvas, this.topBitmaps[nId], x, y, null);
                break;
            case PW:
                canvas.clipRect(x, y, x + eastHandImages[0].getWidth(), y + eastHandImages[0].getHeight());
                Utils.JoyDraw(canvas, this.eastHandImages[nId], x, y, null);
                break;
        }
        canvas.restore();
    }

    /**
     * Clipped variant with a fixed, unscaled 20 px cut for PS and PE. Suit 3 maps to 27..35, which
     * the range check rejects, so such tiles draw nothing here.
     */
    public void DrawCCMjNullH(Canvas canvas, CharPair mj, int x, int y, int pos) { //裁剪后画麻将牌
        boolean bExist = true;
        int nId = 0;
        if (mj.second == 0 && mj.first == 0) {
            bExist = false;
        }

        if (bExist) {
            switch (mj.second) {
                case PE:
                    nId = 9 + mj.first - 1;
                    break;
                case PN:
                    nId = 18 + mj.first - 1;
                    break;
                case PW:
                    nId = 27 + mj.first - 1;
                    break;
                default:
                    nId = mj.first - 1;
                    break;
            }

        } else {
            nId = 1;

        }
        if (nId >= 27 || nId < 0) {
            return;
        }
        canvas.save();

        switch (pos) {
            case PS:

                canvas.clipRect(x, y, x + bottomBitmaps[0].getWidth(), y + bottomBitmaps[0].getHeight() - 20);
                Utils.JoyDraw(canvas, this.bottomBitmaps[nId], x, y, null);
                break;
            case PE:
                canvas.clipRect(x, y, x + leftBitmaps[0].getWidth(), y + leftBitmaps[0].getHeight() - 20);
                Utils.JoyDraw(canvas, this.leftBitmaps[nId], x, y, null);
                break;

            case PN:
                canvas.clipRect(x, y, x + topBitmaps[0].getWidth(), y + topBitmaps[0].getHeight());
                Utils.JoyDraw(canvas, this.topBitmaps[nId], x, y, null);
                break;
            case PW:
                canvas.clipRect(x, y, x + eastHandImages[0].getWidth(), y + eastHandImages[0].getHeight());
                Utils.JoyDraw(canvas, this.eastHandImages[nId], x, y, null);
                break;
        }
        canvas.restore();
    }

    /**
     * Clipped variant with fixed, unscaled cuts of 14 px for PS and 13 px for PE.
     */
    public void DrawCCMjNullM(Canvas canvas, CharPair mj, int x, int y, int pos) { //裁剪后画麻将牌

        boolean bExist = true;
        int nId = 0;
        if (mj.second == 0 && mj.first == 0) {
            bExist = false;
        }
        if (bExist) {
            switch (mj.second) {
                case PE:
                    nId = 9 + mj.first - 1;

                    break;
                case PN:
                    nId = 18 + mj.first - 1;

                    break;
                default:
                    nId = mj.first - 1;
                    break;
            }

        } else {
            nId = 1;

        }
        if (nId >= 27 || nId < 0) {
            return;
        }
        canvas.save();

        switch (pos) {
            case PS:

                canvas.clipRect(x, y, x + bottomBitmaps[0].getWidth(), y + bottomBitmaps[0].getHeight() - 14);
                Utils.JoyDraw(canvas, this.bottomBitmaps[nId], x, y, null);
                break;
            case PE:
                canvas.clipRect(x, y, x + leftBitmaps[0].getWidth(), y + leftBitmaps[0].getHeight() - 13);
                Utils.JoyDraw(canvas, this.leftBitmaps[nId], x, y, null);
                break;

            case PN:
                canvas.clipRect(x, y, x + topBitmaps[0].getWidth(), y + topBitmaps[0].getHeight());
                Utils.JoyDraw(canvas, this.topBitmaps[nId], x, y, null);
                break;
            case PW:
                canvas.clipRect(x, y, x + eastHandImages[0].getWidth(), y + eastHandImages[0].getHeight());
                Utils.JoyDraw(canvas, this.eastHandImages[nId], x, y, null);
                break;
        }
        canvas.restore();
    }

    /**
     * pos uses the literal seat codes: 0 bottom, 1 leftBitmaps, 2 top, 3 eastHandImages. The bound
     * here is 34, not 27, so each bitmap array must hold 34 entries. A default-suit tile with rank
     * up to 34 passes the check.
     */
    public void DrawCCMjNullPad(Canvas canvas, CharPair mj, int x, int y, int pos) { /*画麻将牌*/
        int nId = 0;
        boolean bExist = true;
        if (mj.second == 0 && mj.first == 0) {
            bExist = false;
        }
        if (bExist) {
            switch (mj.second) {
                case 1:
                    nId = 9 + mj.first - 1;
                    break;
                case 2:
                    nId = 18 + mj.first - 1;
                    break;
                default:
                    nId = mj.first - 1;
                    break;
            }
        } else {
            nId = 1;
        }
        if (nId >= 34 || nId < 0) {
            return;
        }
        canvas.save();
        switch (pos) {
            case 0:
                canvas.clipRect(x, y, x + bottomBitmaps[0].getWidth(), y + bottomBitmaps[0].getHeight() - 14);
                Utils.JoyDraw(canvas, this.bottomBitmaps[nId], x, y, null);
                break;
            case 3:
                canvas.clipRect(x, y, x + eastHandImages[0].getWidth(), y + eastHandImages[0].getHeight());
                Utils.JoyDraw(canvas, this.eastHandImages[nId], x, y, null);
                break;

            case 2:
                canvas.clipRect(x, y, x + topBitmaps[0].getWidth(), y + topBitmaps[0].getHeight());
                Utils.JoyDraw(canvas, this.topBitmaps[nId], x, y, null);
                break;
            case 1:
                canvas.clipRect(x, y, x + leftBitmaps[0].getWidth(), y + leftBitmaps[0].getHeight() - 20);
                Utils.JoyDraw(canvas, this.leftBitmaps[nId], x, y, null);
                break;
        }
        canvas.restore();
    }

    /**
     * actionBitmaps order is 0 peng, 1 gang, 2 hu, 3 dianpao. atnothing and atchi draw nothing.
     * Positions are design coordinates scaled by Utils.changePix_X/Y.
     */
    public void DrawFlatAction(Canvas canvas) { //画碰、杠、胡、点炮
        float x, y;
        Bitmap bmp;
        for (int i = 0; i < 4; i++) {

            if (game.players[i].action == GyGameView.atpeng) {
                bmp = actionBitmaps[0];
                x = Utils.changePix_X(actionPositions[i].first);
                y = Utils.changePix_Y(actionPositions[i].second);
            } else if (game.players[i].action == GyGameView.atgang) {
                bmp = actionBitmaps[1];
                x = Utils.changePix_X(actionPositions[i].first);
                y = Utils.changePix_Y(actionPositions[i].second);
            } else if (game.players[i].action == GyGameView.athu) {
                bmp = actionBitmaps[2];
                x = Utils.changePix_X(actionPositions[i].first);
                y = Utils.changePix_Y(actionPositions[i].second);
            } else if (game.players[i].action == GyGameView.atdianpao) {
                bmp = actionBitmaps[3];
                x = Utils.changePix_X(actionPositions[i].first);
                y = Utils.changePix_Y(actionPositions[i].second);
            } else {
                continue;
            }
            Utils.JoyDraw(canvas, bmp, x, y, null);
        }
    }

    /**
     * Writes absolute, unscaled positions into the shared actionPositions, overwriting whatever
     * DrawFlatAction or another variant would read next.
     */
    public void DrawFlatActionH(Canvas canvas) { //画碰、杠、胡、点炮

        actionPositions[0].first = nAllLeft + 520;
        actionPositions[0].second = nAllTop + 372;

        actionPositions[1].first = nAllLeft + 774;
        actionPositions[1].second = nAllTop + 300;

        actionPositions[2].first = nAllLeft + 530;
        actionPositions[2].second = nAllTop + 110;

        actionPositions[3].first = nAllLeft + 154;
        actionPositions[3].second = nAllTop + 300;

        for (int i = 0; i < 4; i++) {
            Bitmap bmp;
            float x, y;
            if (game.players[i].action == GyGameView.atpeng) {
                bmp = actionBitmaps[0];
                x = actionPositions[i].first;
                y = actionPositions[i].second;
            } else if (game.players[i].action == GyGameView.atgang) {
                bmp = actionBitmaps[1];
                x = actionPositions[i].first;
                y = actionPositions[i].second;
            } else if (game.players[i].action == GyGameView.athu) {
                bmp = actionBitmaps[2];
                x = actionPositions[i].first;
                y = actionPositions[i].second;
            } else if (game.players[i].action == GyGameView.atdianpao) {
                bmp = actionBitmaps[3];
                x = actionPositions[i].first;
                y = actionPositions[i].second;
            } else {
                continue;
            }
            Utils.JoyDraw(canvas, bmp, x, y, null);
        }

    }

    /**
     * Overwrites the shared actionPositions with positions for the 480x320 area and does not scale
     * them.
     */
    public void DrawFlatActionM(Canvas canvas) { //画碰、杠、胡、点炮
        actionPositions[0].first = nAllLeft + 220;
        actionPositions[0].second = nAllTop + 160;

        actionPositions[1].first = nAllLeft + 370;
        actionPositions[1].second = nAllTop + 105;

        actionPositions[2].first = nAllLeft + 220;
        actionPositions[2].second = nAllTop + 60;

        actionPositions[3].first = nAllLeft + 70;
        actionPositions[3].second = nAllTop + 105;

        for (int i = 0; i < 4; i++) {
            Bitmap bmp;
            float x, y;
            if (game.players[i].action == GyGameView.atpeng) {
                bmp = actionBitmaps[0];
                x = actionPositions[i].first;
                y = actionPositions[i].second;
            } else if (game.players[i].action == GyGameView.atgang) {
                bmp = actionBitmaps[1];
                x = actionPositions[i].first;
                y = actionPositions[i].second;
            } else if (game.players[i].action == GyGameView.athu) {
                bmp = actionBitmaps[2];
                x = actionPositions[i].first;
                y = actionPositions[i].second;
            } else if (game.players[i].action == GyGameView.atdianpao) {
                bmp = actionBitmaps[3];
                x = actionPositions[i].first;
                y = actionPositions[i].second;
            } else {
                continue;
            }
            Utils.JoyDraw(canvas, bmp, x, y, null);
        }

    }

    /**
     * Overwrites the shared actionPositions with absolute positions for the large layout and does
     * not scale them.
     */
    public void DrawFlatActionPad(Canvas canvas) { //画碰、杠、胡、点炮

        actionPositions[0].first = nAllLeft + 757;
        actionPositions[0].second = nAllTop + 435;

        actionPositions[1].first = nAllLeft + 1015;
        actionPositions[1].second = nAllTop + 150;

        actionPositions[2].first = nAllLeft + 745;
        actionPositions[2].second = nAllTop + 100;

        actionPositions[3].first = nAllLeft + 250;
        actionPositions[3].second = nAllTop + 200;

        for (int i = 0; i < 4; i++) {
            Bitmap bmp;

            float x, y;
            if (game.players[i].action == GyGameView.atpeng) {
                bmp = actionBitmaps[0];
                x = actionPositions[i].first;
                y = actionPositions[i].second;
            } else if (game.players[i].action == GyGameView.atgang) {
                bmp = actionBitmaps[1];
                x = actionPositions[i].first;
                y = actionPositions[i].second;
            } else if (game.players[i].action == GyGameView.athu) {
                bmp = actionBitmaps[2];
                x = actionPositions[i].first;
                y = actionPositions[i].second;
            } else if (game.players[i].action == GyGameView.atdianpao) {
                bmp = actionBitmaps[3];
                x = actionPositions[i].first;
                y = actionPositions[i].second;
            } else {
                continue;
            }

            Utils.JoyDraw(canvas, bmp, x, y, null);

        }

    }
}
