/*
 * Runs a four-seat mahjong table on an Android SurfaceView: it copies game state from a GameEngine
 * into a GyGame model, paints that model, and turns touches into engine calls. GetGameInfo, with
 * GetGameScore and GetNetGameInfo, unpacks engine buffers into game.players, the 54 wall counts
 * and the button array. OnTimer polls the engine and, offline, calls GetGameInfo and PlaySound
 * when the engine reports a change; onTouchEvent calls GetGameInfo after each move it sends.
 * onDraw paints everything from the shared model in a fixed back-to-front order, with seat 0 at
 * the bottom and seats 1, 2 and 3 right, top and left. InitButton must run before InitBitmap,
 * which positions the buttons and loads every bitmap the draw methods index; while loading is
 * true, drawing shows only a loading screen and touches and sounds are ignored.
 */
package com.raldebex.mahjong;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.melsalia.utils.Utils;

import java.util.Timer;
import android.graphics.Paint;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.Log;
import com.mahjong.nb.R;
import android.graphics.Color;
import com.melsalia.utils.TLog;
import android.app.AlertDialog;
import android.view.MotionEvent;
import com.melsalia.sounds.GuiYangMjSoundPool;

public class GyGameView extends SurfaceView implements SurfaceHolder.Callback {
    /**
     * Seat numbers, also passed as the pos argument of the DrawCCMj family: 0 is the local seat
     * drawn at the bottom, 1 the right column, 2 the top row, 3 the left column. The tile-decoding
     * switches reuse PE and PN as the suit values 1 and 2.
     */
    public static final int PE = 1;
    public static final int PN = 2;
    public static final int PS = 0;
    public static final int PW = 3;
    /**
     * Suit codes as stored in CharPair.second, with the point 1..9 in CharPair.first. Tile image
     * arrays hold nine images per suit in this order, so image index = suit*9 + point - 1; with
     * only 27 images, suit 3 has no image in any set.
     */
    public static final int TIAO = 1;
    public static final int TONG = 2;
    public static final int WAN = 0;
    public static final int ZI = 3;
    /**
     * Values of HbPlayer.action as copied from the engine. DrawFlatAction draws a badge for 1..4,
     * PlaySound plays sounds for 1..3, and any value above 0 holds back the score panel in
     * DrawScore.
     */
    public static final int atchi = 5;
    public static final int atdianpao = 4;
    public static final int atgang = 2;
    public static final int athu = 3;
    public static final int atnothing = 0;
    public static final int atpeng = 1;
    /**
     * Source of all state: GetGameInfo and the score readers fill game from it, and every move is
     * sent back through it.
     */
    GameEngine engine;
    GyGame game;
    /**
     * Hand-tile size in pixels. These defaults hold only until InitBitmap replaces them with the
     * size of handBitmaps[0]; ChooseMj, GetChoose and the hand layouts then all use the loaded
     * size.
     */
    public int mjwidth = 45;
    public int mjheight = 71;
    /**
     * Screen size, replaced in the constructor by the application's screen size. Many layouts
     * branch on nWidth >= 800 or nWidth <= 480, and the two-argument changePix helpers scale
     * against these values.
     */
    public int nWidth = 480;
    public int nHeight = 320;
    /**
     * Offset of the table origin added to most fixed-pixel layouts; the constructor leaves both at
     * 0.
     */
    public int nAllLeft = 0;
    public int nAllTop = 0;
    /**
     * Receives the engine's full state dump in GetGameInfo, which reads it field by field; its
     * 2000 chars must cover every field that method reads.
     */
    char[] charBuf;
    /**
     * Scratch coordinates used by DrawFlatGived for seats 0 and 1: positions are computed first
     * and drawn in reverse. Discard counts for those seats must stay within these 52 entries.
     */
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
    /**
     * Per-seat anchor of the action badge. InitBitmap stores 800x480 design values, which
     * DrawFlatAction scales; the H, M and Pad painters overwrite the same objects with absolute
     * pixels on every call.
     */
    IntPairOne[] actionPositions;
    /**
     * Holds the twelve buttons; their indices follow the creation order in InitButton.
     */
    BitButtonArray buttonArray;
    BitButton button5;
    BitButton button6;
    BitButton button7;
    BitButton button;
    BitButton button3;
    BitButton button1;
    /**
     * Makes each seat's win sound play once per hand. PlaySound and onTouchEvent set it; case 5 in
     * onTouchEvent clears all four before the next hand.
     */
    boolean[] huSoundPlayed = new boolean[4];
    /**
     * Seconds shown under the turn arrow in online play, refreshed from engine.ontime() in
     * OnTimer. When it reaches 0 on the local seat's turn, OnTimer sends a move on the player's
     * behalf.
     */
    int countdown = 0;
    int touchStartY = 0;
    /**
     * Cleared while a touch outside the buttons is held on the score screen and set again on
     * release, so DrawScore hides the panel and the table underneath shows.
     */
    boolean canDraw = true;
    /**
     * Remembers that the current gameState 3 phase has been entered, so drawSezi plays the entry
     * sound and sends message 22 once per entry.
     */
    private boolean gameOver = false;
    /**
     * Set in the constructor. While true, onDraw shows only the loading screen, onTouchEvent
     * consumes every touch, and PlaySound and zhenrenyuyin return at once.
     */
    boolean loading = true;
    private GyGameDrawThread drawThread;
    /**
     * Loading task started on its own thread by the constructor.
     */
    private Runnable drawTask = new GyLoadGameTask(this);
    /**
     * Created in surfaceCreated and cancelled in surfaceDestroyed.
     */
    Timer refreshTimer;
    int offsetP = 0;
    int offsetQ = 0;
    int offsetR = 0;
    /**
     * Counts processed OnTimer rounds in online play; every fifth one polls engine.ontime().
     */
    int actionTimer = 0;
    int offsetT = 0;
    int offsetU = 0;
    int baseDelay = 50;
    int baseStep = 12;
    boolean enabledFlag = true;
    int baseOffset = 35;
    boolean busyFlag = false;

    /**
     * Creates the view, reads the screen size, builds the model and seat names, creates the
     * buttons and starts the loader thread. Bitmaps are not loaded here, so no draw method may run
     * until InitBitmap has.
     */
    public GyGameView(Context context, GameEngine ge) {
        super(context);
        engine = ge;
        // Registering this view as the holder callback is what makes surfaceCreated start the draw
        // thread and timer.
        SurfaceHolder surfaceHolder = getHolder();
        surfaceHolder.addCallback(this); // 将这个回调到了当前的SurfaceView对象上
        loading = true;
        nWidth = MelsaliaApplication.getInstance().screenWidth;
        nHeight = MelsaliaApplication.getInstance().screenHeight;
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
        nAllLeft = 0;
        nAllTop = 0;

        // game must exist before the loop below, which writes each seat's name into game.players.
        this.game = new GyGame();
        this.charBuf = new char[2000];
        this.drawX = new int[52];
        this.drawY = new int[52];

        // Twelve display names indexed by engine.randomIds values. The same index picks the avatar
        // in DrawFlatAvatar and the name in DrawScore, so the two 12-entry arrays must stay in
        // step.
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

        // Win-type labels. DrawScore prints huTypeNames[j] for each set flag j, so the order here
        // must match the flag order it builds; it never sets index 11 or above.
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
        // engine.randomIds[i] picks seat i's name, so each value must lie in 0..11.
        for (int i = 0; i < 4; i++) {
            this.game.players[i].name = this.playerNames[engine.randomIds[i]];
            huSoundPlayed[i] = false;
        }

        // Buttons must exist before InitBitmap runs, because InitBitmap looks them up by index and
        // positions them.
        InitButton();

        // Loading work runs off the UI thread; loading was set true above, so drawing, touches and
        // sounds stay idle meanwhile.
        new Thread(drawTask).start();
    }

    // 判断触点(nX, nY)是否选中了自己一张可出的牌，选中的牌复制到PlayedMj
    public boolean ChooseMj(int nX, int nY) {
        // Hit test for a tap or a drag release on seat 0's tiles. It returns true only when the
        // touched tile is enabled, and as a side effect copies the touched tile into PlayedMj,
        // which the callers then send.
        int left;
        int top;

        // The strip geometry matches GetChoose and, on narrow screens, DrawFlatPSM: hand tiles end
        // one tile width plus a border before the right edge. Example with nWidth 480, nAllLeft 0,
        // mjwidth 45 and CardNum 7: left = 480 - 315 - 45 - 10 = 110.
        if (nWidth >= 800) {
            left = changePix_X(800) + 0 - mjwidth * game.players[0].CardNum - mjwidth - changePix_X(20);
            top = changePix_Y(480) - mjheight - changePix_Y(10);
        } else {
            left = nAllLeft + 480 - mjwidth * game.players[0].CardNum - mjwidth - 10;
            top = nHeight - mjheight - 10;
        }

        // Any tap is ignored while fourthActionButton is shown or before the game has started.
        if (fourthActionButton.Visibled) {
            return false;
        } else if (!game.bStarted) {
            return false;
        } else if (nY < top || nY > top + mjheight) {
            return false;
        } else if (nX < left) {
            return false;
        } else if (nX > left + mjwidth * game.players[0].CardNum) {
            // Taps right of the hand can only hit the separately drawn drawn tile, which exists
            // only while bHand is set.
            if (!game.players[0].bHand) {
                return false;
            } else if (nWidth >= 800) {
                // On wide screens the drawn tile occupies the last mjwidth pixels before 800
                // design units.
                if (nX < changePix_X(800) + 0 - mjwidth || nX > changePix_X(800) + 0) {
                    return false;
                }

                // PlayedMj is overwritten before the enabled check, so a false return can still
                // leave the touched tile in PlayedMj.
                CopyMj(game.players[0].PlayedMj, game.players[0].HandMj);
                // m_bEnabled holds CardNum+1 flags; the extra last one belongs to the drawn tile.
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
            // Integer division maps the tap to a slot: with left 110 and mjwidth 45, nX 200 gives
            // (200 - 110) / 45 = 2.
            int nIndex = (nX - left) / mjwidth;
            CopyMj(game.players[0].PlayedMj, game.players[0].Mj[nIndex]);

            if (!game.players[0].m_bEnabled[nIndex]) {
                return false;
            }
            return true;
        }
    }
    /**
     * Copies both fields rather than the reference, so later engine updates to the source leave
     * the target unchanged.
     */
    public void CopyMj(CharPair pTarget, CharPair pSource) {
        pTarget.first = pSource.first;
        pTarget.second = pSource.second;
    }

    public void DrawCCMj(Canvas canvas, CharPair mj, int x, int y, int pos) { //画麻将牌，牌序号：万0-8，条9-17，筒18-26
        boolean bExist = true;
        int nId = 0;
        // A (0,0) pair counts as no tile and falls back to image index 1.
        if (mj.second == 0 && mj.first == 0) {
            bExist = false;
        }
        if (bExist) {
            // The case labels reuse the seat constants, whose values 1 and 2 are the suit codes:
            // suit 1, point 5 gives 9 + 5 - 1 = 13.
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
        // Each set has 27 images, so a suit-3 tile or point 0 lands out of range and is skipped
        // without drawing.
        if (nId >= 27 || nId < 0) {
            return;
        }

        // pos selects one of the four image sets; a value outside 0..3 draws nothing.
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
        // save and restore bracket the clip, so it does not carry over into later draws on the
        // same canvas.
        canvas.save();
        switch (pos) {
            case PS:
                // For the bottom and pos-1 sets the clip removes a scaled 14 pixels from the
                // tile's lower edge; pos 2 and 3 clip to the full tile, which leaves them whole.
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

    public void DrawCCMjNullH(Canvas canvas, CharPair mj, int x, int y, int pos) { //裁剪后画麻将牌
        boolean bExist = true;
        int nId = 0;
        if (mj.second == 0 && mj.first == 0) {
            bExist = false;
        }

        // Unlike the other variants, suit 3 maps here to index 27 and above, which the range check
        // below then drops.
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

                // A fixed, unscaled 20-pixel trim, the same 20 pixels by which DrawFlatGivedH
                // overlaps its rows.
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

                // Trims of 14 for the bottom set and 13 for pos 1 match the row steps
                // DrawFlatGivedM uses for seats 0 and 3.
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
        // The labels are literal seat numbers. pos 0 trims 14 and pos 1 trims 20, the bottom-row
        // step and the seat-1 step used in DrawFlatGivedPad.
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

    public void DrawFlatAction(Canvas canvas) { //画碰、杠、胡、点炮
        float x, y;
        Bitmap bmp;
        // Each seat with action 1..4 gets one badge at its actionPositions anchor, scaled from
        // 800x480 design units; any other action value draws nothing for that seat.
        for (int i = 0; i < 4; i++) {

            if (game.players[i].action == GyGameView.atpeng) {
                // actionBitmaps index = action - 1, matching the load order in InitBitmap.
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

    public void DrawFlatActionH(Canvas canvas) { //画碰、杠、胡、点炮

        // The anchors are rewritten as absolute pixels from nAllLeft and nAllTop on every call and
        // are not scaled below. Because DrawFlatAction reads the same objects, mixing the two
        // painters makes it scale these pixel values.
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

    public void DrawFlatActionM(Canvas canvas) { //画碰、杠、胡、点炮
        // Same as DrawFlatActionH with the anchors of the 480x320 layout.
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

    public void DrawFlatActionPad(Canvas canvas) { //画碰、杠、胡、点炮

        // Same as DrawFlatActionH with the anchors of the Pad layout.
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

  /**
   * tileSpacingX is a vertical offset added to the wall rows in DrawFlatCC and to seat 3's discard
   * start; leftMargin is the horizontal base of every DrawFlatGived block.
   */
  int tileSpacingX = 50, leftMargin = 12;

  char[] mjChars;


  /**
   * Draws all four seats' avatars, names and scores, or nothing when engine.loggedIn is set.
   */
  public void DrawFlatAvatar(Canvas canvas) {
    // Positions are 800x480 design units scaled by nWidth and nHeight. Each seat's name and score
    // share one x, with the score 25 design units lower.
    if (!engine.loggedIn) {
      int avatarX0 = changePix_X(0, nWidth);
      int avatarY0 = changePix_Y(329, nHeight);
      int avatarX1 = changePix_X(750, nWidth);
      int avatarY1 = changePix_Y(110, nHeight);
      int avatarX2 = changePix_X(550, nWidth);
      int avatarY2 = changePix_Y(0, nHeight);
      int avatarX3 = changePix_X(0, nWidth);
      int avatarY3 = changePix_Y(110, nHeight);
      int nameX0 = changePix_X(55, nWidth);
      int nameY0 = changePix_Y(339, nHeight);
      int nameX1 = changePix_X(725, nWidth);
      int nameY1 = changePix_Y(170, nHeight);
      int nameX2 = changePix_X(600, nWidth);
      int nameY2 = changePix_Y(0, nHeight);
      int nameX3 = changePix_X(0, nWidth);
      int nameY3 = changePix_Y(170, nHeight);
      int scoreX0 = changePix_X(55, nWidth);
      int scoreY0 = changePix_Y(364, nHeight);
      int scoreX1 = changePix_X(725, nWidth);
      int scoreY1 = changePix_Y(195, nHeight);
      int scoreX2 = changePix_X(600, nWidth);
      int scoreY2 = changePix_Y(25, nHeight);
      int scoreX3 = changePix_X(0, nWidth);
      int scoreY3 = changePix_Y(195, nHeight);
      // randomIds values index both avatarBitmaps and playerNames, so both arrays must be long
      // enough for every seat's value.
      Utils.JoyDraw(canvas, avatarBitmaps[engine.randomIds[0]], avatarX0, avatarY0, null);
      Utils.JoyDraw(canvas, avatarBitmaps[engine.randomIds[1]], avatarX1, avatarY1, null);
      Utils.JoyDraw(canvas, avatarBitmaps[engine.randomIds[2]], avatarX2, avatarY2, null);
      Utils.JoyDraw(canvas, avatarBitmaps[engine.randomIds[3]], avatarX3, avatarY3, null);
      Paint paint = new Paint();
      // -1 as an ARGB int is opaque white.
      paint.setColor(-1);
      paint.setTextSize(Utils.changePix_Y(22));
      paint.setAntiAlias(true);
      // Names get a scaled 20-pixel drop because drawText places the text baseline, not its top.
      canvas.drawText(playerNames[engine.randomIds[0]], nameX0, nameY0 + Utils.changePix_Y(20), paint);
      canvas.drawText(playerNames[engine.randomIds[1]], nameX1, nameY1 + Utils.changePix_Y(20), paint);
      canvas.drawText(playerNames[engine.randomIds[2]], nameX2, nameY2 + Utils.changePix_Y(20), paint);
      canvas.drawText(playerNames[engine.randomIds[3]], nameX3, nameY3 + Utils.changePix_Y(20), paint);
      // Scores go through DrawNum, so values of one million or more draw nothing and negative
      // values fall back to plain yellow text.
      DrawNum(canvas, game.players[0].score, scoreX0, scoreY0);
      DrawNum(canvas, game.players[1].score, scoreX1, scoreY1);
      DrawNum(canvas, game.players[2].score, scoreX2, scoreY2);
      DrawNum(canvas, game.players[3].score, scoreX3, scoreY3);
    }
  }


  // A value of 2 draws a second tile stacked slightly above the first, 1 draws a single tile.
  public void DrawFlatCC(Canvas canvas, char[] mj) {
    // mj holds one stack height per wall position, 54 in all like game.wall: indices 27..40 fill
    // the top row left to right, 13..0 the bottom row, 26..14 the left column and 41..53 the right
    // column. nLeft centres 14 card widths on the screen.
    int nLeft = (nWidth - cardBitmaps[0].getWidth() * 14) / 2;
    for (int i = 0; i < 14; i++) {
      if (mj[i + 27] == 2) {
        Utils.JoyDraw(canvas, cardBitmaps[0], nLeft + cardBitmaps[0].getWidth() * i, nAllTop + tileSpacingX + 62, null);
        // The second tile is drawn 5 pixels higher and after the first, so it appears stacked on
        // top.
        Utils.JoyDraw(canvas, cardBitmaps[0], nLeft + cardBitmaps[0].getWidth() * i, nAllTop + tileSpacingX + 62 - 5, null);
      } else if (mj[i + 27] == 1)
        Utils.JoyDraw(canvas, cardBitmaps[0], nLeft + cardBitmaps[0].getWidth() * i, nAllTop + tileSpacingX + 62, null);
    }
    for (int i = 0; i < 14; i++) {
      if (mj[13 - i] == 2) {
        Utils.JoyDraw(canvas, cardBitmaps[0], nLeft + cardBitmaps[0].getWidth() * i, nAllTop + tileSpacingX + 300, null);
        Utils.JoyDraw(canvas, cardBitmaps[0], nLeft + cardBitmaps[0].getWidth() * i, nAllTop + tileSpacingX + 300 - 5, null);
      }

      else if (mj[13 - i] == 1)
        Utils.JoyDraw(canvas, cardBitmaps[0], nLeft + cardBitmaps[0].getWidth() * i, nAllTop + tileSpacingX + 300, null);

    }

    // nLeft is reused as the top of both side columns; their tiles step 15 pixels down, and a
    // second tile sits 8 pixels higher.
    nLeft = nAllTop + 90 + tileSpacingX;
    for (int i = 0; i < 13; i++) {
      if (mj[26 - i] == 2) {
        Utils.JoyDraw(canvas, cardBitmaps[1], nAllLeft + 142, nLeft + i * 15, null);
        Utils.JoyDraw(canvas, cardBitmaps[1], nAllLeft + 142, nLeft + i * 15 - 8, null);
      } else if (mj[26 - i] == 1)
        Utils.JoyDraw(canvas, cardBitmaps[1], nAllLeft + 142, nLeft + i * 15, null);
    }
    for (int i = 0; i < 13; i++) {
      if (mj[41 + i] == 2) {
        Utils.JoyDraw(canvas, cardBitmaps[1], nAllLeft + 620, nLeft + i * 15, null);
        Utils.JoyDraw(canvas, cardBitmaps[1], nAllLeft + 620, nLeft + i * 15 - 8, null);
      } else if (mj[41 + i] == 1)
        Utils.JoyDraw(canvas, cardBitmaps[1], nAllLeft + 620, nLeft + i * 15, null);
    }
  }


  /**
   * Same wall layout as DrawFlatCC in fixed pixels for the 960-wide screen: stacked tiles rise 10
   * pixels and the side columns step 19.
   */
  public void DrawFlatCCH(Canvas canvas, char[] mj) {
    int nLeft = (nWidth - cardBitmaps[0].getWidth() * 14) / 2;
    for (int i = 0; i < 14; i++) {
      if (mj[i + 27] == 2) {
        Utils.JoyDraw(canvas, cardBitmaps[0], nLeft + cardBitmaps[0].getWidth() * i, nAllTop + 30 + 90, null);
        Utils.JoyDraw(canvas, cardBitmaps[0], nLeft + cardBitmaps[0].getWidth() * i, nAllTop + 30 + 90 - 10, null);
      } else if (mj[i + 27] == 1)
        Utils.JoyDraw(canvas, cardBitmaps[0], nLeft + cardBitmaps[0].getWidth() * i, nAllTop + 30 + 90, null);
    }
    for (int i = 0; i < 14; i++) {
      if (mj[13 - i] == 2) {
        Utils.JoyDraw(canvas, cardBitmaps[0], nLeft + cardBitmaps[0].getWidth() * i, nAllTop + 459, null);
        Utils.JoyDraw(canvas, cardBitmaps[0], nLeft + cardBitmaps[0].getWidth() * i, nAllTop + 459 - 10, null);
      }

      else if (mj[13 - i] == 1)
        Utils.JoyDraw(canvas, cardBitmaps[0], nLeft + cardBitmaps[0].getWidth() * i, nAllTop +  459, null);

    }

    nLeft = nAllTop + 95;
    for (int i = 0; i < 13; i++) {
      if (mj[26 - i] == 2) {
        Utils.JoyDraw(canvas, cardBitmaps[1], nAllLeft + 143, nLeft + i * 19, null);
        Utils.JoyDraw(canvas, cardBitmaps[1], nAllLeft + 143, nLeft + i * 19 - 8, null);
      } else if (mj[26 - i] == 1)
        Utils.JoyDraw(canvas, cardBitmaps[1], nAllLeft + 143, nLeft + i * 19, null);
    }
    for (int i = 0; i < 13; i++) {
      if (mj[41 + i] == 2) {
        Utils.JoyDraw(canvas, cardBitmaps[1], nAllLeft + 800, nLeft + i * 19, null);
        Utils.JoyDraw(canvas, cardBitmaps[1], nAllLeft + 800, nLeft + i * 19 - 8, null);
      } else if (mj[41 + i] == 1)
        Utils.JoyDraw(canvas, cardBitmaps[1], nAllLeft + 800, nLeft + i * 19, null);
    }
  }


  /**
   * Same wall layout for the 480x320 screen. The centred start also adds nAllLeft, and steps of 9
   * with lifts of 3 and 4 keep the wall small.
   */
  public void DrawFlatCCM(Canvas canvas, char[] mj) {
    int nLeft = (nWidth - cardBitmaps[0].getWidth() * 14) / 2 + nAllLeft;
    for (int i = 0; i < 14; i++) {
      if (mj[i + 27] == 2) {
        Utils.JoyDraw(canvas, cardBitmaps[0], nLeft + cardBitmaps[0].getWidth() * i, nAllTop + 40 + 36, null);
        Utils.JoyDraw(canvas, cardBitmaps[0], nLeft + cardBitmaps[0].getWidth() * i, nAllTop + 40 + 36 - 3, null);
      } else if (mj[i + 27] == 1)
        Utils.JoyDraw(canvas, cardBitmaps[0], nLeft + cardBitmaps[0].getWidth() * i, nAllTop + 40 + 36, null);
    }
    for (int i = 0; i < 14; i++) {
      if (mj[13 - i] == 2) {
        Utils.JoyDraw(canvas, cardBitmaps[0], nLeft + cardBitmaps[0].getWidth() * i, nAllTop + 30 + 217, null);
        Utils.JoyDraw(canvas, cardBitmaps[0], nLeft + cardBitmaps[0].getWidth() * i, nAllTop + 30 + 217 - 3, null);
      }

      else if (mj[13 - i] == 1)
        Utils.JoyDraw(canvas, cardBitmaps[0], nLeft + cardBitmaps[0].getWidth() * i, nAllTop + 30 + 217, null);

    }

    nLeft = nAllTop + 92;
    for (int i = 0; i < 13; i++) {
      if (mj[26 - i] == 2) {
        Utils.JoyDraw(canvas, cardBitmaps[1], nAllLeft + 70, nLeft + i * 9, null);
        Utils.JoyDraw(canvas, cardBitmaps[1], nAllLeft + 70, nLeft + i * 9 - 4, null);
      } else if (mj[26 - i] == 1)
        Utils.JoyDraw(canvas, cardBitmaps[1], nAllLeft + 70, nLeft + i * 9, null);
    }
    for (int i = 0; i < 13; i++) {
      if (mj[41 + i] == 2) {
        Utils.JoyDraw(canvas, cardBitmaps[1], nAllLeft + 390, nLeft + i * 9, null);
        Utils.JoyDraw(canvas, cardBitmaps[1], nAllLeft + 390, nLeft + i * 9 - 4, null);
      } else if (mj[41 + i] == 1)
        Utils.JoyDraw(canvas, cardBitmaps[1], nAllLeft + 390, nLeft + i * 9, null);
    }
  }


  /**
   * Same wall layout for the Pad screen, with the top row at 150, the bottom row at 530 and the
   * side columns at x 190 and 1030.
   */
  public void DrawFlatCCPad(Canvas canvas, char[] mj) {
    int nLeft = (nWidth - cardBitmaps[0].getWidth() * 14) / 2;
    for (int i = 0; i < 14; i++) {
      if (mj[i + 27] == 2) {
        Utils.JoyDraw(canvas, cardBitmaps[0], nLeft + cardBitmaps[0].getWidth() * i, nAllTop + 150, null);
        Utils.JoyDraw(canvas, cardBitmaps[0], nLeft + cardBitmaps[0].getWidth() * i, nAllTop + 150 - 10, null);
      } else if (mj[i + 27] == 1)
        Utils.JoyDraw(canvas, cardBitmaps[0], nLeft + cardBitmaps[0].getWidth() * i, nAllTop + 150, null);
    }
    for (int i = 0; i < 14; i++) {
      if (mj[13 - i] == 2) {
        Utils.JoyDraw(canvas, cardBitmaps[0], nLeft + cardBitmaps[0].getWidth() * i, nAllTop + 530, null);
        Utils.JoyDraw(canvas, cardBitmaps[0], nLeft + cardBitmaps[0].getWidth() * i, nAllTop + 530 - 10, null);
      }

      else if (mj[13 - i] == 1)
        Utils.JoyDraw(canvas, cardBitmaps[0], nLeft + cardBitmaps[0].getWidth() * i, nAllTop + 530, null);

    }

    nLeft = nAllTop + 180;
    for (int i = 0; i < 13; i++) {
      if (mj[26 - i] == 2) {
        Utils.JoyDraw(canvas, cardBitmaps[1], nAllLeft + 190, nLeft + i * 19, null);
        Utils.JoyDraw(canvas, cardBitmaps[1], nAllLeft + 190, nLeft + i * 19 - 8, null);
      } else if (mj[26 - i] == 1)
        Utils.JoyDraw(canvas, cardBitmaps[1], nAllLeft + 190, nLeft + i * 19, null);
    }
    for (int i = 0; i < 13; i++) {
      if (mj[41 + i] == 2) {
        Utils.JoyDraw(canvas, cardBitmaps[1], nAllLeft + 1030, nLeft + i * 19, null);
        Utils.JoyDraw(canvas, cardBitmaps[1], nAllLeft + 1030, nLeft + i * 19 - 8, null);
      } else if (mj[41 + i] == 1)
        Utils.JoyDraw(canvas, cardBitmaps[1], nAllLeft + 1030, nLeft + i * 19, null);
    }
  }


  public void DrawFlatGived(Canvas c) {
    // Seat 0's discards start near the bottom centre and fill rows of 11, 9, 7, 5, 3 and 1 tiles.
    // After those 36, nEachRow stays at or below 0 and every later tile starts a new row.
    int nStartRight = leftMargin + 235 - 20;

    int xx;
    int yy = changePix_Y(333, nHeight);
    ;

    xx = changePix_X(nStartRight, nWidth);
    int xx_n = changePix_X(nStartRight, nWidth);

    int Interval_Thire = changePix_X(32, nWidth);
    int Interval_height = changePix_Y(48, nHeight);

    int nTemp = 11;
    int nEachRow = 11;
    for (int i = 0; i < game.players[0].GivedMjNum; i++) {

      // nTemp is the index that opens the next row: 11, then 20, 27, 32, 35 and 36. Each new
      // seat-0 row moves up by a tile height less 10 and starts one tile right of the last row's
      // start, so a row two tiles shorter stays centred.
      if (i == nTemp) {
        nEachRow -= 2;
        if (nEachRow <= 0)
          nTemp++;
        else
          nTemp += nEachRow;

        yy -= Interval_height - changePix_Y(10, nHeight);
        if (nEachRow > 0)
          xx = xx_n + Interval_Thire;
        xx_n = xx;

      } else {
        if (i != 0) {
          xx += Interval_Thire;
        }

      }
      drawX[i] = xx;
      drawY[i] = yy;
    }
    // Tiles are drawn from last to first, so the earlier rows, which lie lower on screen, are
    // painted over the rows stacked above them.
    for (int i = game.players[0].GivedMjNum - 1; i >= 0; i--) {
      int x = drawX[i];
      int y = drawY[i];
      DrawCCMj(c, game.players[0].GivedMj[i], x, y, 0);
    }

    // Seat 2 mirrors seat 0: rows run right to left and move down. Its tiles are drawn as they are
    // placed, without the reverse pass.
    nStartRight = leftMargin;
    yy = changePix_Y(121, nHeight);


    xx = changePix_X(nStartRight + 500 + 40, nWidth);
    xx_n = changePix_X(nStartRight + 500 + 40, nWidth);

    Interval_Thire = changePix_X(32, nWidth);
    Interval_height = changePix_Y(48, nHeight);

    nTemp = 11;
    nEachRow = 11;
    for (int i = 0; i < game.players[2].GivedMjNum; i++) {

      if (i == nTemp) {
        nEachRow -= 2;
        if (nEachRow <= 0)
          nTemp++;
        else
          nTemp += nEachRow;

        yy += Interval_height - changePix_Y(10, nHeight);
        xx = xx_n - Interval_Thire;
        xx_n = xx;

      } else {
        if (i != 0)
          xx -= Interval_Thire;
      }

      DrawCCMj(c, game.players[2].GivedMj[i], xx, yy, 2);
    }

    //左边3
    nStartRight = leftMargin;

    // Seat 3 lays columns of 9, 7, 5, 3 and 1 tiles downward, each step a tile height less 17.
    // Each new column sits one tile to the right and starts one step below the previous column's
    // top.
    yy = changePix_Y(tileSpacingX + 100 - 20, nHeight);
    int yy_n = changePix_Y(tileSpacingX + 100 - 20, nHeight);

    xx = changePix_X(nStartRight + 175 - 50, nWidth);
    int xx_nn = changePix_X(nStartRight + 175 - 50, nWidth);

    Interval_Thire = changePix_X(40, nWidth);
    Interval_height = changePix_Y(40, nHeight);

    nTemp = 9;
    nEachRow = 9;
    for (int i = 0; i < game.players[3].GivedMjNum; i++) {

      if (i == nTemp) {
        nEachRow -= 2;
        if (nEachRow <= 0)
          nTemp++;
        else
          nTemp += nEachRow;
        xx += Interval_Thire;
        yy = yy_n + Interval_height - changePix_Y(17, nHeight);
        ;
        yy_n = yy;

      } else {
        if (i != 0) {
          yy += Interval_height - changePix_Y(17, nHeight);
        }
      }

      DrawCCMj(c, game.players[3].GivedMj[i], xx, yy, 3);
    }

    nStartRight = leftMargin;
//右边
    xx = changePix_X(nStartRight + 570 + 50);
    int xx_nn1 = changePix_X(nStartRight + 570 + 50);
    ;

    yy = changePix_Y(tileSpacingX + 255 - 10 + 20);
    yy_n = changePix_Y(tileSpacingX + 255 - 10 + 20);

    ;
    nTemp = 9;
    nEachRow = 9;
    for (int i = 0; i < game.players[1].GivedMjNum; i++) {
      if (i == nTemp) {
        nEachRow -= 2;
        if (nEachRow <= 0)
          nTemp++;
        else
          nTemp += nEachRow;
        xx -= eastHandImages[0].getWidth();
        yy = yy_n - (Interval_height - changePix_Y(17, nHeight));
        yy_n = yy;
      } else {
        if (i != 0)
          yy -= Interval_height - changePix_Y(17, nHeight);
      }
      int x = xx;
      int y = yy;
      drawX[i] = x;
      drawY[i] = y;
    }

    for (int i = game.players[1].GivedMjNum - 1; i >= 0; i--) {
      int x = drawX[i];
      int y = drawY[i];
      DrawCCMj(c, game.players[1].GivedMj[i], x, y, 1);

    }
  }

	/**
	 * Used by DrawFlatGivedM as a vertical offset in its start positions, not as a font size.
	 */
	int textSize=35;

	
	public void DrawFlatGivedH(Canvas myCanvas)
	{
		int i=0,nCount=0,nLineCount=0,nX=0,nY=0,nInitX=0;
	
		
		// Same row scheme as DrawFlatGived in fixed pixels for the 960-wide screen: rows of 11, 9,
		// 7 and so on for seats 0 and 2, and 9, 7 and so on for seats 1 and 3, each overlapping
		// the last by 20 pixels.
		nX=nAllLeft+311-60;
		nY=400+nAllTop+26-50;
		nInitX=nAllLeft+311-60;
		nLineCount=11;
		nCount=11;
		
		for(i=0;i<game.players[0].GivedMjNum;i++)
		{
			if(i==nLineCount)
			{
				nCount=nCount-2;
				if(nCount<=0)
				{
					nLineCount+=1;
				}
				else 
					nLineCount+=nCount;
				
				nY-=bottomBitmaps[0].getHeight()-20;
				
				
				// Once the shrinking rows have run out (nCount <= 0), the next row starts at the
				// current x instead of shifting right.
				if(nCount>0)
				{
					nInitX+=bottomBitmaps[0].getWidth();
					nX=nInitX;
				}
				else
				{
					nInitX=nX;
				}
			}
			else
			{
				if(i==0)
				{}
				else
				{
					nX+=bottomBitmaps[0].getWidth();
				}
			}
			
			// Tiles from index 11 on, meaning every row after the first, go through DrawCCMjNullH,
			// which trims 20 pixels from the lower edge, the same 20 by which rows overlap.
			if(i>=11)
				this.DrawCCMjNullH(myCanvas, game.players[0].GivedMj[i], nX, nY, 0);
			else
				this.DrawCCMj(myCanvas,game.players[0].GivedMj[i],nX,nY,0);
		}	

		
		nX=nAllLeft+642+54;
		nY=140+nAllTop-20;
		nInitX=nAllLeft+642+54;
		nLineCount=11;
		nCount=11;
		for(i=0;i<game.players[2].GivedMjNum;i++)
		{
			if(i==nLineCount)
			{
				nCount=nCount-2;
				if(nCount<=0)
				{
					nLineCount+=1;
				}
				else 
					nLineCount+=nCount;
				
					nY+=topBitmaps[0].getHeight()-20;
					// A new seat-2 row starts one tile left of the previous row start and one
					// overlapped tile lower.
					nX=nInitX-topBitmaps[0].getWidth();
					nInitX=nX;
			}
			else
			{
				if(i==0)
				{}
				else
				{
					nX=nX-topBitmaps[0].getWidth();
				}
			}
			
			this.DrawCCMj(myCanvas,game.players[2].GivedMj[i],nX,nY,2);	
		}
		
		
		
		nX=nAllLeft+216-86;
		nY=155+nAllTop-20;
		// nInitX holds a y value here: the top of the current seat-3 column, which the next column
		// starts one step below.
		nInitX=nAllTop+155-20;
		nLineCount=9;
		nCount=9;
		for(i=0;i<game.players[3].GivedMjNum;i++)
		{
			if(i==nLineCount)
			{
				nCount=nCount-2;
				if(nCount<=0)
				{
					nLineCount+=1;
				}
				else 
					nLineCount+=nCount;
				
				nX+=leftBitmaps[0].getWidth();
				nY=nInitX+leftBitmaps[0].getHeight()-20;
				nInitX=nY;
			}
			else
			{
				
				if(i==0)
				{}
				else
				{
					nY+=leftBitmaps[0].getHeight()-20;
				}
			}
			
			
			this.DrawCCMj(myCanvas,game.players[3].GivedMj[i],nX,nY,3);	
		}	

		
		nX=nAllLeft+730+60;
		nY=368+nAllTop+14;
		// For seat 1, nInitX is again a y value, the bottom anchor of the current column; the
		// columns climb as nY decreases.
		nInitX=nAllTop+368+14;
		nLineCount=9;
		nCount=9;
		for(i=0;i<game.players[1].GivedMjNum;i++)
		{
			// Tile 0 and the first tile of each column are drawn whole; every other tile goes
			// through DrawCCMjNullH.
			boolean bClipped;
			if(i==nLineCount)
			{
				nCount=nCount-2;
				if(nCount<=0)
				{
					nLineCount+=1;
				}
				else 
					nLineCount+=nCount;

				nX-=eastHandImages[0].getWidth();
				nY=nInitX-eastHandImages[0].getHeight()+20;
				nInitX=nY;
				bClipped=false;
			}
			else
			{
				
				if(i==0)
				{}
				else
				{
					nY-=eastHandImages[0].getHeight()-20;
				}
				bClipped=true;
			}
			
			//每行第一张画完整的牌
			if(i==0)
				bClipped=false;
			if(bClipped)
				this.DrawCCMjNullH(myCanvas,game.players[1].GivedMj[i],nX,nY,1);
			else
				this.DrawCCMj(myCanvas,game.players[1].GivedMj[i],nX,nY,1);
		}	
		
	
	
	}

	
	//绘制出牌
	public void DrawFlatGivedM(Canvas myCanvas)
	{
		
		int i=0,nCount=0,nLineCount=0,nX=0,nY=0,nInitX=0;
		
		
		// Same scheme as DrawFlatGivedH for the 480x320 screen, with the bottom rows overlapping
		// by 14 pixels and seat 3's tiles by 13, matching the trims in DrawCCMjNullM.
		nX=nAllLeft+150-40;
		nY=25+190+nAllTop+17;
		nInitX=nAllLeft+150-40;
		nLineCount=11;
		nCount=11;
		
		for(i=0;i<game.players[0].GivedMjNum;i++)
		{
			if(i==nLineCount)
			{
				nCount=nCount-2;
				if(nCount<=0)
				{
					nLineCount+=1;
				}
				else 
					nLineCount+=nCount;

				nY-=bottomBitmaps[0].getHeight()-14;
				
				
				if(nCount>0)
				{
					nInitX+=bottomBitmaps[0].getWidth();
					nX=nInitX;
				}
				else
				{
					nInitX=nX;
				}
			}
			else
			{
				if(i==0)
				{}
				else
				{
					nX+=bottomBitmaps[0].getWidth();
				}
			}
			
			if(i>=11)
				this.DrawCCMjNullM(myCanvas, game.players[0].GivedMj[i], nX, nY, 0);
			else
				this.DrawCCMj(myCanvas,game.players[0].GivedMj[i],nX,nY,0);
		}	
		
		
		nX=nAllLeft+320+27;
		nY=textSize+nAllTop+56-13;
		nInitX=nAllLeft+320+27;
		nLineCount=11;
		nCount=11;
		for(i=0;i<game.players[2].GivedMjNum;i++)
		{
			if(i==nLineCount)
			{
				nCount=nCount-2;
				if(nCount<=0)
				{
					nLineCount+=1;
				}
				else 
					nLineCount+=nCount;

				nY+=topBitmaps[0].getHeight()-14;
				nX=nInitX-topBitmaps[0].getWidth();
				nInitX=nX;
			}
			else
			{
				if(i==0)
				{}
				else
				{
					nX=nX-topBitmaps[0].getWidth();
				}
			}
		
			this.DrawCCMj(myCanvas,game.players[2].GivedMj[i],nX,nY,2);	
		}
		
	
		nX=nAllLeft+107-38;
		nY=textSize+nAllTop+64-10;
		nInitX=textSize+nAllTop+64-10;
		nLineCount=9;
		nCount=9;
		for(i=0;i<game.players[3].GivedMjNum;i++)
		{
			if(i==nLineCount)
			{
				nCount=nCount-2;
				if(nCount<=0)
				{
					nLineCount+=1;
				}
				else 
					nLineCount+=nCount;

				nX+=leftBitmaps[0].getWidth();
				nY=nInitX+leftBitmaps[0].getHeight()-13;
				nInitX=nY;
			}
			else
			{
				
				if(i==0)
				{}
				else
				{
					nY+=leftBitmaps[0].getHeight()-13;
				}
			}
	
			
			this.DrawCCMj(myCanvas,game.players[3].GivedMj[i],nX,nY,3);	
		}	

		
	
		nX=nAllLeft+360+15;
		nY=textSize+nAllTop+170+12;
		nInitX=textSize+nAllTop+170+12;
		nLineCount=9;
		nCount=9;
		for(i=0;i<game.players[1].GivedMjNum;i++)
		{
			boolean bClipped;
			if(i==nLineCount)
			{
				nCount=nCount-2;
				if(nCount<=0)
				{
					nLineCount+=1;
				}
				else 
					nLineCount+=nCount;

				nX-=eastHandImages[0].getWidth();
				nY=nInitX-eastHandImages[0].getHeight()+13;
				nInitX=nY;
				bClipped=false;
			}
			else
			{
				
				if(i==0)
				{}
				else
				{
					nY-=eastHandImages[0].getHeight()-13;
				}
				bClipped=true;
			}
			
			//每行第一张画完整的牌
			if(i==0)
				bClipped=false;
			if(bClipped)
				this.DrawCCMjNullM(myCanvas,game.players[1].GivedMj[i],nX,nY,1);
			else
				this.DrawCCMj(myCanvas,game.players[1].GivedMj[i],nX,nY,1);
		}	
		
	
	}

	
	//绘制pad样式的出牌
	public void DrawFlatGivedPad(Canvas myCanvas)
	{
		
		
		int i=0,nCount=0,nLineCount=0,nX=0,nY=0,nInitX=0;
		
		// Same scheme for the Pad screen. Seat 0's later rows use DrawCCMjNull, whose trim scales
		// with the screen, while the row step below stays a fixed 14 pixels.
		nX=nAllLeft+400;
		nY=450+nAllTop;
		nInitX=nAllLeft+400;
		nLineCount=11;
		nCount=11;
		
		for(i=0;i<game.players[0].GivedMjNum;i++)
		{
			if(i==nLineCount)
			{
				nCount=nCount-2;
				if(nCount<=0)
				{
					nLineCount+=1;
				}
				else 
					nLineCount+=nCount;

				nY-=bottomBitmaps[0].getHeight()-14;
				
				
				if(nCount>0)
				{
					nInitX+=bottomBitmaps[0].getWidth();
					nX=nInitX;
				}
				else
				{
					nInitX=nX;
				}
			}
			else
			{
				if(i==0)
				{}
				else
				{
					nX+=bottomBitmaps[0].getWidth();
				}
			}
			
			if(i>=11)
				this.DrawCCMjNull(myCanvas, game.players[0].GivedMj[i], nX, nY, 0);
			else
				this.DrawCCMj(myCanvas,game.players[0].GivedMj[i],nX,nY,0);
		}	
		
		
		nX=nAllLeft+840;
		nY=185+nAllTop;
		nInitX=nAllLeft+840;
		nLineCount=11;
		nCount=11;
		for(i=0;i<game.players[2].GivedMjNum;i++)
		{
			if(i==nLineCount)
			{
				nCount=nCount-2;
				if(nCount<=0)
				{
					nLineCount+=1;
				}
				else 
					nLineCount+=nCount;

				nY+=topBitmaps[0].getHeight()-14;
				nX=nInitX-topBitmaps[0].getWidth();
				nInitX=nX;
			}
			else
			{
				if(i==0)
				{}
				else
				{
					nX=nX-topBitmaps[0].getWidth();
				}
			}
		
			this.DrawCCMj(myCanvas,game.players[2].GivedMj[i],nX,nY,2);	
		}
		
	
		nX=nAllLeft+260;
		nY=176+nAllTop;
		nInitX=nAllTop+176;
		nLineCount=9;
		nCount=9;
		for(i=0;i<game.players[3].GivedMjNum;i++)
		{
			if(i==nLineCount)
			{
				nCount=nCount-2;
				if(nCount<=0)
				{
					nLineCount+=1;
				}
				else 
					nLineCount+=nCount;

				nX+=leftBitmaps[0].getWidth();
				nY=nInitX+leftBitmaps[0].getHeight()-20;
				nInitX=nY;
			}
			else
			{
				
				if(i==0)
				{}
				else
				{
					nY+=leftBitmaps[0].getHeight()-20;
				}
			}
	
			
			this.DrawCCMj(myCanvas,game.players[3].GivedMj[i],nX,nY,3);	
		}	

		
	
		nX=nAllLeft+970;
		nY=nAllTop+437;
		nInitX=nAllTop+437;
		nLineCount=9;
		nCount=9;
		for(i=0;i<game.players[1].GivedMjNum;i++)
		{
			boolean bClipped;
			if(i==nLineCount)
			{
				nCount=nCount-2;
				if(nCount<=0)
				{
					nLineCount+=1;
				}
				else 
					nLineCount+=nCount;

				nX-=eastHandImages[0].getWidth();
				nY=nInitX-eastHandImages[0].getHeight()+20;
				nInitX=nY;
				bClipped=false;
			}
			else
			{
				
				if(i==0)
				{}
				else
				{
					nY-=eastHandImages[0].getHeight()-20;
				}
				bClipped=true;
			}
			
			//每行第一张画完整的牌
			if(i==0)
				bClipped=false;
			if(bClipped)
				this.DrawCCMjNullPad(myCanvas,game.players[1].GivedMj[i],nX,nY,1);
			else
				this.DrawCCMj(myCanvas,game.players[1].GivedMj[i],nX,nY,1);
		}	
		
	
	}

	
	public void DrawFlatPE(Canvas myCanvas)
	{
		
		// Seat 1's column at x 702/800, stacking downward in scaled units: the won or drawn tile
		// sits above, then the hand, then the melded groups.
		int x0=this.changePix_X(702, nWidth);
		int y0=this.changePix_Y(50, nHeight);
		
		int x=x0;
		int y=y0;
		int nOffset=this.changePix_Y(23, nHeight);
		int nOffset2=this.changePix_Y(40, nHeight);
		int nOffset3=this.changePix_Y(43, nHeight);
		//先画出胡的牌或背面手牌
		if(game.players[1].bhu)
		{
			y+=Utils.changePix_Y(20);
			this.DrawCCMj(myCanvas, game.players[1].humj, x,y-nOffset-Utils.changePix_Y(5),1);
		}
		else
		{
			if(game.players[1].bHand)
			{
				Utils.JoyDraw(myCanvas,this.backBitmaps[1], x,y-Utils.changePix_Y(21), null);
			}
		}
		
		// In gameState 1 the hand is shown as backs at a 15-unit step. In any other state the
		// faces are drawn at nOffset (23 units), so hands open up once the state leaves 1.
		if(game.gameState==1)
		{
			for(int i=0;i<game.players[1].CardNum;i++)
			{
				Utils.JoyDraw(myCanvas,this.backBitmaps[1], x, y+Utils.changePix_Y(15)*i,null);
			}
			
			y=y+(game.players[1].CardNum-1)*Utils.changePix_Y(15);
			y=y+Utils.changePix_Y(26);
			
		}
		else
		{
			y=y+Utils.changePix_Y(5);
			for(int i=0;i<game.players[1].CardNum;i++)
			{
				this.DrawCCMj(myCanvas, game.players[1].Mj[i],x, y+i*nOffset,1);
			}
			y=y+(game.players[1].CardNum-1)*nOffset;
			y=y+nOffset2;
		
			y+=Utils.changePix_Y(5);
		}

		
		// Each group shows three copies of its tile. With count 4, a fourth copy sits above the
		// middle one, and y then advances past the group plus 5 units.
		for(int i=0;i<game.players[1].gMjNum;i++)
		{
			this.DrawCCMj(myCanvas, game.players[1].gMj[i].tile, x, y,1);
			y=y+nOffset;
			this.DrawCCMj(myCanvas, game.players[1].gMj[i].tile, x, y,1);
			y=y+nOffset;
			this.DrawCCMj(myCanvas, game.players[1].gMj[i].tile, x, y,1);
			if(game.players[1].gMj[i].count==4)
			{
				this.DrawCCMj(myCanvas, game.players[1].gMj[i].tile, x, y-nOffset-Utils.changePix_Y(15),1);
			}
			
			y=y+nOffset+Utils.changePix_Y(5);
		
		}
	
	
	
	}

	
	
	public void DrawFlatPEH(Canvas myCanvas)
	{
		// Same order as DrawFlatPE in fixed pixels for the 960-wide screen: faces step 30 pixels
		// and backs step 23.
		int x0=this.nAllLeft+860+20;
		int y0=this.nAllTop+88;
		
		int x=x0;
		int y=y0;
		//先画出胡的牌或背面手牌
		if(game.players[1].bhu)
		{
			y+=20;
			this.DrawCCMj(myCanvas, game.players[1].humj, x,y-30-8,1);
		}
		else
		{
			if(game.players[1].bHand)
			{
				Utils.JoyDraw(myCanvas,this.backBitmaps[1], x,y-23-8, null);
			}
		}
		
		
		
		
		if(game.gameState==1)
		{
			for(int i=0;i<game.players[1].CardNum;i++)
				{
					Utils.JoyDraw(myCanvas,this.backBitmaps[1], x,y+i*23,null);
				}
		
			y=y+game.players[1].CardNum*23;
			
		}
		else
		{
			y=y+10;
			for(int i=0;i<game.players[1].CardNum;i++)
			{
				this.DrawCCMj(myCanvas, game.players[1].Mj[i],x, y+i*30,1);
			}
			
			y=y+(game.players[1].CardNum-1)*30;
			
			y=y+this.eastHandImages[0].getHeight();
		}

		y=y+5;
		
	
				
		for(int i=0;i<game.players[1].gMjNum;i++)
		{
		
			this.DrawCCMj(myCanvas, game.players[1].gMj[i].tile, x, y,1);
			y=y+30;
			this.DrawCCMj(myCanvas, game.players[1].gMj[i].tile, x, y,1);
			y=y+30;
			this.DrawCCMj(myCanvas, game.players[1].gMj[i].tile, x, y,1);
	
			if(	game.players[1].gMj[i].count==4)
			{
			this.DrawCCMj(myCanvas, game.players[1].gMj[i].tile, x, y-30-10,1);}
			
			y=y+30;
			y=y+5;
		}
	
	
	}

	
	public void DrawFlatPEM(Canvas myCanvas)
	{
		// Same order as DrawFlatPE for the 480x320 screen, with backs at a 12-pixel step and faces
		// and groups at 16.
		int x0=nAllLeft+418;
		int y0=nAllTop+6+45;
		
		int x=x0;
		int y=y0;
		//先画出胡的牌或背面手牌
		if(game.players[1].bhu)
		{
			this.DrawCCMj(myCanvas, game.players[1].humj, x,y-20,1);
		}
		else
		{
			if(game.players[1].bHand)
			{
				Utils.JoyDraw(myCanvas,this.backBitmaps[1], x,y-18, null);
			}
		}
		
		
		
		
		if(game.gameState==1)
		{
			for(int i=0;i<game.players[1].CardNum;i++)
				{
					Utils.JoyDraw(myCanvas,this.backBitmaps[1], x,y+i*12,null);
				}
		
			y=y+(game.players[1].CardNum-1)*12+this.backBitmaps[1].getHeight();
			
		}
		else
		{
			y=y+5;
			for(int i=0;i<game.players[1].CardNum;i++)
			{
				this.DrawCCMj(myCanvas, game.players[1].Mj[i],x, y+i*16,1);
			}
			
			y=y+(game.players[1].CardNum-1)*16+this.eastHandImages[0].getHeight();
			y=y+5;
		}
		
	
				
		for(int i=0;i<game.players[1].gMjNum;i++)
		{
		
			this.DrawCCMj(myCanvas, game.players[1].gMj[i].tile, x, y,1);
			y=y+16;
			this.DrawCCMj(myCanvas, game.players[1].gMj[i].tile, x, y,1);
			y=y+16;
			this.DrawCCMj(myCanvas, game.players[1].gMj[i].tile, x, y,1);
	
			if(	game.players[1].gMj[i].count==4)
			{
			this.DrawCCMj(myCanvas, game.players[1].gMj[i].tile, x, y-16-10,1);}
			
			y=y+16;
			y=y+5;
		}
	
	
	}

	
	public void DrawFlatPEPad(Canvas myCanvas)
	{
		// Same order as DrawFlatPEH for the Pad screen. A won tile here is drawn at the column top
		// and pushes the hand down by one tile height.
		int x0=nAllLeft+1100;
		int y0=nAllTop+120;
		
		int x=x0;
		int y=y0;
		
		//先画出胡的牌或背面手牌
		{
			if(game.players[1].bhu)
			{
				this.DrawCCMj(myCanvas, game.players[1].humj, x,y,1);
				y=y+this.eastHandImages[0].getHeight();
			}
			else
			{
				if(game.players[1].bHand)
				{
					Utils.JoyDraw(myCanvas,this.backBitmaps[1], x,y-23-8, null);
				}
			}
		}
		
		
		
		
		if(game.gameState==1)
		{
	
			for(int i=0;i<game.players[1].CardNum;i++)
			{
				Utils.JoyDraw(myCanvas,this.backBitmaps[1], x,y+i*23,null);
			}
		
			y=y+game.players[1].CardNum*23;
			
		}
		else
		{
			y=y+10;
			for(int i=0;i<game.players[1].CardNum;i++)
			{
				this.DrawCCMj(myCanvas, game.players[1].Mj[i],x, y+i*30,1);
			}
			
			y=y+(game.players[1].CardNum-1)*30;
			
			y=y+this.eastHandImages[0].getHeight();
		}

		y=y+5;
		
	
				
		for(int i=0;i<game.players[1].gMjNum;i++)
		{
		
			this.DrawCCMj(myCanvas, game.players[1].gMj[i].tile, x, y,1);
			y=y+30;
			this.DrawCCMj(myCanvas, game.players[1].gMj[i].tile, x, y,1);
			y=y+30;
			this.DrawCCMj(myCanvas, game.players[1].gMj[i].tile, x, y,1);
	
			if(	game.players[1].gMj[i].count==4)
			{
			this.DrawCCMj(myCanvas, game.players[1].gMj[i].tile, x, y-30-10,1);}
			
			y=y+30;
			y=y+5;
		}
	
	
	}

	
	
	public void DrawFlatPN(Canvas myCanvas)
	{
		//先找坐标
		int x0=this.changePix_X(200, nWidth);
		// Seat 2's row runs left to right from x 200/800: the won tile first, then the hand, then
		// the groups. A drawn tile's back is placed one tile left of the row start.
		int y0=this.changePix_Y(70, nHeight);
		int x=x0;
		int y=y0;
		int nOffset=this.changePix_X(32, nWidth);
		int nTileOffset=this.changePix_X(32, nWidth);
		int nOffset2=this.changePix_Y(48, nHeight);
		int nOffsetHumj=this.changePix_X(15, nWidth);
		int nOffset3=this.changePix_Y(43, nHeight);
		
		
		//先画出胡的牌或背面手牌
		if(game.players[2].bhu)
		{
			this.DrawCCMj(myCanvas, game.players[2].humj, x,y,2);
			x=x+nTileOffset+Utils.changePix_X(10);
		}
		else
		{
			if(game.players[2].bHand)
			{
				Utils.JoyDraw(myCanvas,this.backBitmaps[2], x-nTileOffset-Utils.changePix_X(3), y, null);
			}
		}
		
		
		
		
		// As for seat 1, backs are shown only in gameState 1 and faces in every other state.
		if(game.gameState==1)
		{
			for(int i=0;i<game.players[2].CardNum;i++)
			{
				Utils.JoyDraw(myCanvas,this.backBitmaps[2], x+this.backBitmaps[2].getWidth()*i, y, null);
			}
			x=x+this.backBitmaps[2].getWidth()*game.players[2].CardNum;
			
		}
		else
		{
			for(int i=0;i<game.players[2].CardNum;i++)
			{
				this.DrawCCMj(myCanvas, game.players[2].Mj[i],x+i*nTileOffset, y,2);
			}
			x=x+game.players[2].CardNum*nTileOffset;
		}

		
		x=x+Utils.changePix_X(10);
		
		for(int i=0;i<game.players[2].gMjNum;i++)
		{
			this.DrawCCMj(myCanvas, game.players[2].gMj[i].tile, x,y,2);
			x=x+ nTileOffset;
			this.DrawCCMj(myCanvas, game.players[2].gMj[i].tile, x, y,2);
			x=x+nTileOffset;
			this.DrawCCMj(myCanvas, game.players[2].gMj[i].tile, x, y,2);
			
			// The fourth tile of a 4-count group sits over the middle one, raised 15 scaled units.
			if(	game.players[2].gMj[i].count==4)
			{
				this.DrawCCMj(myCanvas, game.players[2].gMj[i].tile, x-nTileOffset, y-Utils.changePix_Y(15),2);
			}
			x=x+nTileOffset+Utils.changePix_X(10);
		}
	
	
	
	}



    // 对面PNH（牌型横向）
    public void DrawFlatPNH(Canvas canvas) {
        // Centres 14 tile widths plus five 8-pixel gaps: with nWidth 960 and a 40-pixel tile, (960
        // - 560 - 40) / 2 = 180.
        int nTopAreaLeft = (nWidth - topBitmaps[0].getWidth() * 14 - 8 * 5) / 2; // 顶部区域
        int nTileTop = nAllTop + 34 + 30;
        int nNextLeft = nTopAreaLeft;
        int nTopWidth = topBitmaps[0].getWidth();

        if (game.players[2].bhu) {
            DrawCCMj(canvas, game.players[2].humj, nNextLeft, nTileTop, 2);
            nNextLeft += topBitmaps[0].getWidth() + 10;
        } else if (game.players[2].bHand) {
            Utils.JoyDraw(canvas, backBitmaps[2], nNextLeft - topBitmaps[0].getWidth() - 3, nTileTop, null);
        }

        if (game.gameState == 1) { // 显示牌背
            for (int i = 0; i < game.players[2].CardNum; i++) {
                Utils.JoyDraw(canvas, backBitmaps[2], nNextLeft + backBitmaps[2].getWidth() * i, nTileTop, null);
            }
            nNextLeft += backBitmaps[2].getWidth() * game.players[2].CardNum;
        } else {
            for (int i = 0; i < game.players[2].CardNum; i++) {
                DrawCCMj(canvas, game.players[2].Mj[i], nNextLeft + i * nTopWidth, nTileTop, 2);
            }
            nNextLeft += nTopWidth * game.players[2].CardNum;
        }

        nNextLeft += 10;
        for (int i = 0; i < game.players[2].gMjNum; i++) {
            DrawCCMj(canvas, game.players[2].gMj[i].tile, nNextLeft, nTileTop, 2);
            DrawCCMj(canvas, game.players[2].gMj[i].tile, nNextLeft + nTopWidth, nTileTop, 2);
            DrawCCMj(canvas, game.players[2].gMj[i].tile, nNextLeft + 2 * nTopWidth, nTileTop, 2);
            if (game.players[2].gMj[i].count == 4) { // 杠：第4张叠在第2张上
                DrawCCMj(canvas, game.players[2].gMj[i].tile, nNextLeft + nTopWidth, nTileTop - 10, 2);
            }
            nNextLeft += 3 * nTopWidth + 10;
        }
    }


    // 对面PNM（牌型横向）
    public void DrawFlatPNM(Canvas canvas) {
        int nTopAreaLeft = nAllLeft + 100;
        int nTileTop = nAllTop + 50;
        int nNextLeft = nTopAreaLeft;
        int nTopWidth = topBitmaps[0].getWidth();

        // Outside gameState 1 the face-up row starts 15 pixels further left.
        if (game.gameState != 1) {
            nNextLeft -= 15;
        }

        if (game.players[2].bhu) {
            DrawCCMj(canvas, game.players[2].humj, nNextLeft, nTileTop, 2);
            nNextLeft += topBitmaps[0].getWidth() + 2;
        } else if (game.players[2].bHand) {
            Utils.JoyDraw(canvas, backBitmaps[2], nNextLeft - topBitmaps[0].getWidth() - 3, nTileTop, null);
        }

        if (game.gameState == 1) { // 显示牌背
            for (int i = 0; i < game.players[2].CardNum; i++) {
                Utils.JoyDraw(canvas, backBitmaps[2], nNextLeft + backBitmaps[2].getWidth() * i, nTileTop, null);
            }
            nNextLeft += backBitmaps[2].getWidth() * game.players[2].CardNum + 10;
        } else {
            for (int i = 0; i < game.players[2].CardNum; i++) {
                DrawCCMj(canvas, game.players[2].Mj[i], nNextLeft + i * nTopWidth, nTileTop, 2);
            }
            nNextLeft += nTopWidth * game.players[2].CardNum + 2;
        }

        nTileTop = nAllTop + 50;
        for (int i = 0; i < game.players[2].gMjNum; i++) {
            DrawCCMj(canvas, game.players[2].gMj[i].tile, nNextLeft, nTileTop, 2);
            DrawCCMj(canvas, game.players[2].gMj[i].tile, nNextLeft + nTopWidth, nTileTop, 2);
            DrawCCMj(canvas, game.players[2].gMj[i].tile, nNextLeft + 2 * nTopWidth, nTileTop, 2);
            if (game.players[2].gMj[i].count == 4) { // 杠：第4张叠在第2张上
                DrawCCMj(canvas, game.players[2].gMj[i].tile, nNextLeft + nTopWidth, nTileTop - 2, 2);
            }
            nNextLeft += 3 * nTopWidth + 2; // 牌隔2
        }
    }


    // 对面PNPad（牌型横向）
    public void DrawFlatPNPad(Canvas canvas) {
        // Same as DrawFlatPNH with the row at nAllTop + 80 for the Pad screen.
        int nTopAreaLeft = (nWidth - topBitmaps[0].getWidth() * 14 - 8 * 5) / 2; // 顶部区域
        int nTileTop = nAllTop + 80;
        int nNextLeft = nTopAreaLeft;
        int nTopWidth = topBitmaps[0].getWidth();

        if (game.players[2].bhu) {
            DrawCCMj(canvas, game.players[2].humj, nNextLeft, nTileTop, 2);
            nNextLeft += topBitmaps[0].getWidth() + 10;
        } else if (game.players[2].bHand) {
            Utils.JoyDraw(canvas, backBitmaps[2], nNextLeft - topBitmaps[0].getWidth() - 3, nTileTop, null);
        }

        if (game.gameState == 1) { // 显示牌背
            for (int i = 0; i < game.players[2].CardNum; i++) {
                Utils.JoyDraw(canvas, backBitmaps[2], nNextLeft + backBitmaps[2].getWidth() * i, nTileTop, null);
            }
            nNextLeft += backBitmaps[2].getWidth() * game.players[2].CardNum;
        } else {
            for (int i = 0; i < game.players[2].CardNum; i++) {
                DrawCCMj(canvas, game.players[2].Mj[i], nNextLeft + i * nTopWidth, nTileTop, 2);
            }
            nNextLeft += nTopWidth * game.players[2].CardNum;
        }

        nNextLeft += 10;
        for (int i = 0; i < game.players[2].gMjNum; i++) {
            DrawCCMj(canvas, game.players[2].gMj[i].tile, nNextLeft, nTileTop, 2);
            DrawCCMj(canvas, game.players[2].gMj[i].tile, nNextLeft + nTopWidth, nTileTop, 2);
            DrawCCMj(canvas, game.players[2].gMj[i].tile, nNextLeft + 2 * nTopWidth, nTileTop, 2);
            if (game.players[2].gMj[i].count == 4) { // 杠：第4张叠在第2张上
                DrawCCMj(canvas, game.players[2].gMj[i].tile, nNextLeft + nTopWidth, nTileTop - 10, 2);
            }
            nNextLeft += 3 * nTopWidth + 10;
        }
    }


    // 自己PS（牌型横向）
    public void DrawFlatPS(Canvas canvas) {
        // x is computed in 1280x720 design units and then scaled. With CardNum 13, 1280 - 1157 -
        // 89 - 34 = 0, so the hand starts at the left edge; fewer tiles push it right.
        int x = 1280 - game.players[0].CardNum * 89 - 89 - 34;
        int y = changePix_Y_1280(592, nHeight); // 对齐底部
        int w = changePix_X_1280(89, nWidth);
        changePix_Y_1280(128, nHeight);
        int cardsLeft = changePix_X_1280(x, nWidth); // 第1张的左位置

        int LeftWidth = changePix_X(32, nWidth);
        changePix_Y(48, nHeight);
        int x1 = 0;

        // Hand tiles use handBitmaps through DrawMj, and mb2Bitmap is drawn over every slot whose
        // m_bEnabled flag is false.
        for (int i = 0; i < game.players[0].CardNum; i++) {
            CharPair mj = game.players[0].Mj[i];
            x = cardsLeft + i * w;
            DrawMj(canvas, mj, x, y, 0);
            if (!game.players[0].m_bEnabled[i]) { // 禁用的牌盖上遮罩
                Utils.JoyDraw(canvas, mb2Bitmap, x, y, null);
            }
        }

        // 杠牌显示
        x1 = 0;
        // Melded groups start at x = 0 along the bottom edge in bottomBitmaps; each group advances
        // three LeftWidth steps plus 10 scaled units.
        for (int i = 0; i < game.players[0].gMjNum; i++) {
            DrawCCMj(canvas, game.players[0].gMj[i].tile, x1, nHeight - bottomBitmaps[0].getHeight(), 0);
            DrawCCMj(canvas, game.players[0].gMj[i].tile, x1 + bottomBitmaps[0].getWidth(),
                    nHeight - bottomBitmaps[0].getHeight(), 0);
            DrawCCMj(canvas, game.players[0].gMj[i].tile, x1 + bottomBitmaps[0].getWidth() * 2,
                    nHeight - bottomBitmaps[0].getHeight(), 0);
            if (game.players[0].gMj[i].count == 4) { // 杠：第4张叠在第2张上
                DrawCCMj(canvas, game.players[0].gMj[i].tile, x1 + bottomBitmaps[0].getWidth(),
                        nHeight - bottomBitmaps[0].getHeight() - Utils.changePix_Y(15), 0);
            }

            x1 += LeftWidth * 3 + Utils.changePix_X(10); // 下一副牌的横向左位置，牌隔10
        }

        // The won or drawn tile sits at the far right, one scaled tile width in from 800 design
        // units; m_bEnabled[CardNum] decides its mask.
        if (game.players[0].bhu) {
            x = Utils.changePix_X(800) - w + 0;
            DrawMj(canvas, game.players[0].humj, x, y, 0);
        } else if (game.players[0].bHand) {
            x = Utils.changePix_X(800) - w + 0;
            DrawMj(canvas, game.players[0].HandMj, x, y, 0);
            if (!game.players[0].m_bEnabled[game.players[0].CardNum]) { // 禁用的牌盖上遮罩
                Utils.JoyDraw(canvas, mb2Bitmap, x, y, null);
            }
        }
    }


    // 自己PSH（牌型横向）
    public void DrawFlatPSH(Canvas canvas) {
        // (nWidth - 960) / 2 centres a 960-pixel layout, and the hand is right-aligned inside it,
        // leaving room for the drawn tile plus 8 pixels.
        int LeftWidth = (nWidth - 960) / 2 + (960 - mjwidth * game.players[0].CardNum - mjwidth - 4 - 4);
        int HeightPos = nHeight - mjheight + 0;

        for (int i = 0; i < game.players[0].CardNum; i++) {
            DrawMj(canvas, game.players[0].Mj[i], LeftWidth + i * mjwidth, HeightPos, 0);
            if (!game.players[0].m_bEnabled[i]) { // 禁用的牌盖上遮罩
                Utils.JoyDraw(canvas, mb2Bitmap, LeftWidth + i * mjwidth, HeightPos, null);
            }
        }

        int cm = 0;
        for (int i = 0; i < game.players[0].gMjNum; i++) {
            DrawCCMj(canvas, game.players[0].gMj[i].tile, cm, nHeight - 0 - bottomBitmaps[0].getHeight(), 0);
            DrawCCMj(canvas, game.players[0].gMj[i].tile, cm + bottomBitmaps[0].getWidth(),
                    nHeight - 0 - bottomBitmaps[0].getHeight(), 0);
            DrawCCMj(canvas, game.players[0].gMj[i].tile, cm + bottomBitmaps[0].getWidth() * 2,
                    nHeight - 0 - bottomBitmaps[0].getHeight(), 0);
            if (game.players[0].gMj[i].count == 4) { // 杠：第4张叠在第2张上
                DrawCCMj(canvas, game.players[0].gMj[i].tile, cm + bottomBitmaps[0].getWidth(),
                        nHeight - 0 - bottomBitmaps[0].getHeight() - 10, 0);
            }

            cm += bottomBitmaps[0].getWidth() * 3 + 10; // 下一副牌的横向左位置，牌隔10
        }

        if (game.players[0].bhu) {
            LeftWidth = (nWidth - 960) / 2 + (960 - mjwidth);
            DrawMj(canvas, game.players[0].humj, LeftWidth, HeightPos, 0);
        } else if (game.players[0].bHand) {
            LeftWidth = (nWidth - 960) / 2 + (960 - mjwidth);
            DrawMj(canvas, game.players[0].HandMj, LeftWidth, HeightPos, 0);
            if (!game.players[0].m_bEnabled[game.players[0].CardNum]) { // 禁用的牌盖上遮罩
                Utils.JoyDraw(canvas, mb2Bitmap, LeftWidth, HeightPos, null);
            }
        }
    }


    // 自己PSM（牌型横向）
    public void DrawFlatPSM(Canvas canvas) {
        // This origin equals the narrow-screen one in ChooseMj and GetChoose (480 - tiles - one
        // tile - 10), so taps there line up with the tiles drawn here.
        int LeftWidth = nAllLeft + 480 - mjwidth * game.players[0].CardNum - mjwidth - 4 - 6;
        int HeightPos = nHeight - mjheight + 0;

        for (int i = 0; i < game.players[0].CardNum; i++) {
            DrawMj(canvas, game.players[0].Mj[i], LeftWidth + i * mjwidth, HeightPos, 0);
            if (!game.players[0].m_bEnabled[i]) { // 禁用的牌盖上遮罩
                Utils.JoyDraw(canvas, mb2Bitmap, LeftWidth + i * mjwidth, HeightPos, null);
            }
        }

        int cm = 0;
        for (int i = 0; i < game.players[0].gMjNum; i++) {
            DrawCCMj(canvas, game.players[0].gMj[i].tile, cm, nHeight - 0 - bottomBitmaps[0].getHeight(), 0);
            DrawCCMj(canvas, game.players[0].gMj[i].tile, cm + bottomBitmaps[0].getWidth(),
                    nHeight - 0 - bottomBitmaps[0].getHeight(), 0);
            DrawCCMj(canvas, game.players[0].gMj[i].tile, cm + bottomBitmaps[0].getWidth() * 2,
                    nHeight - 0 - bottomBitmaps[0].getHeight(), 0);
            if (game.players[0].gMj[i].count == 4) { // 杠：第4张叠在第2张上
                DrawCCMj(canvas, game.players[0].gMj[i].tile, cm + bottomBitmaps[0].getWidth(),
                        nHeight - 0 - bottomBitmaps[0].getHeight() - 10, 0);
            }

            cm += bottomBitmaps[0].getWidth() * 3 + 10; // 下一副牌的横向左位置，牌隔10
        }

        if (game.players[0].bhu) {
            LeftWidth = nAllLeft + (480 - mjwidth);
            DrawMj(canvas, game.players[0].humj, LeftWidth, HeightPos, 0);
        } else if (game.players[0].bHand) {
            LeftWidth = nAllLeft + (480 - mjwidth);
            DrawMj(canvas, game.players[0].HandMj, LeftWidth, HeightPos, 0);
            if (!game.players[0].m_bEnabled[game.players[0].CardNum]) { // 禁用的牌盖上遮罩
                Utils.JoyDraw(canvas, mb2Bitmap, LeftWidth, HeightPos, null);
            }
        }
    }


    // 自己PSPad（牌型横向）
    public void DrawFlatPSPad(Canvas canvas) {
        // Same as DrawFlatPSH centred in a 1280-pixel layout.
        int LeftWidth = (nWidth - 1280) / 2 + (1280 - mjwidth * game.players[0].CardNum - mjwidth - 4 - 4);
        int HeightPos = nHeight - mjheight + 0;

        for (int i = 0; i < game.players[0].CardNum; i++) {
            DrawMj(canvas, game.players[0].Mj[i], LeftWidth + i * mjwidth, HeightPos, 0);
            if (!game.players[0].m_bEnabled[i]) { // 禁用的牌盖上遮罩
                Utils.JoyDraw(canvas, mb2Bitmap, LeftWidth + i * mjwidth, HeightPos, null);
            }
        }

        int cm = 0;
        for (int i = 0; i < game.players[0].gMjNum; i++) {
            DrawCCMj(canvas, game.players[0].gMj[i].tile, cm, nHeight - 0 - bottomBitmaps[0].getHeight(), 0);
            DrawCCMj(canvas, game.players[0].gMj[i].tile, cm + bottomBitmaps[0].getWidth(),
                    nHeight - 0 - bottomBitmaps[0].getHeight(), 0);
            DrawCCMj(canvas, game.players[0].gMj[i].tile, cm + bottomBitmaps[0].getWidth() * 2,
                    nHeight - 0 - bottomBitmaps[0].getHeight(), 0);
            if (game.players[0].gMj[i].count == 4) { // 杠：第4张叠在第2张上
                DrawCCMj(canvas, game.players[0].gMj[i].tile, cm + bottomBitmaps[0].getWidth(),
                        nHeight - 0 - bottomBitmaps[0].getHeight() - 10, 0);
            }

            cm += bottomBitmaps[0].getWidth() * 3 + 10; // 下一副牌的横向左位置，牌隔10
        }

        if (game.players[0].bhu) {
            LeftWidth = (nWidth - 1280) / 2 + (1280 - mjwidth);
            DrawMj(canvas, game.players[0].humj, LeftWidth, HeightPos, 0);
        } else if (game.players[0].bHand) {
            LeftWidth = (nWidth - 1280) / 2 + (1280 - mjwidth);
            DrawMj(canvas, game.players[0].HandMj, LeftWidth, HeightPos, 0);
            if (!game.players[0].m_bEnabled[game.players[0].CardNum]) { // 禁用的牌盖上遮罩
                Utils.JoyDraw(canvas, mb2Bitmap, LeftWidth, HeightPos, null);
            }
        }
    }


    // 左家PW（牌型竖向）
    public void DrawFlatPW(Canvas canvas) {
        // Seat 3's column at x 80/800 from y 75/480, in the reverse order of seat 1: groups at the
        // top, then the hand, then the won or drawn tile at the bottom.
        int nLeftTop = changePix_Y(75, nHeight);
        int t = changePix_Y(23, nHeight);
        changePix_X(40, nWidth);
        changePix_Y(40, nHeight);
        int cm = changePix_X(80, nWidth); // 牌的左位置

        for (int i = 0; i < game.players[3].gMjNum; i++) {
            DrawCCMj(canvas, game.players[3].gMj[i].tile, cm, nLeftTop, 3);
            DrawCCMj(canvas, game.players[3].gMj[i].tile, cm, nLeftTop + t, 3);
            DrawCCMj(canvas, game.players[3].gMj[i].tile, cm, nLeftTop + t * 2, 3);
            if (game.players[3].gMj[i].count == 4) { // 杠：第4张叠在第2张上
                DrawCCMj(canvas, game.players[3].gMj[i].tile, cm, nLeftTop + t - Utils.changePix_Y(15), 3);
            }
            nLeftTop += t * 3 + Utils.changePix_Y(5); // 下一副牌的竖向上位置，牌隔5
        }

        // 手牌显示
        if (game.gameState == 1) { // 显示牌背
            for (int i = 0; i < game.players[3].CardNum; i++) {
                Utils.JoyDraw(canvas, backBitmaps[3], cm, nLeftTop + Utils.changePix_Y(15) * i, null);
            }
            nLeftTop += Utils.changePix_Y(15) * game.players[3].CardNum + Utils.changePix_Y(11);
        } else {
            nLeftTop += Utils.changePix_Y(5);
            for (int i = 0; i < game.players[3].CardNum; i++) {
                DrawCCMj(canvas, game.players[3].Mj[i], cm, nLeftTop + i * t, 3);
            }
            nLeftTop += t * (game.players[3].CardNum - 1) + leftBitmaps[0].getHeight();
        }

        if (game.players[3].bhu) {
            DrawCCMj(canvas, game.players[3].humj, cm, nLeftTop + Utils.changePix_Y(5), 3);
        } else if (game.players[3].bHand) {
            Utils.JoyDraw(canvas, backBitmaps[3], cm, nLeftTop, null);
        }
    }


    // 左家PWH（牌型竖向）
    public void DrawFlatPWH(Canvas canvas) {
        // Same order as DrawFlatPW in fixed pixels; in gameState 2 the column starts 10 pixels
        // higher.
        int nRight = nAllLeft + 100 - 10 - 20; // 左边区域
        int nLeftTop = nAllTop + 88 - 10;
        if (game.gameState == 2) {
            nLeftTop -= 10;
        }

        int cm = nRight;
        for (int i = 0; i < game.players[3].gMjNum; i++) {
            DrawCCMj(canvas, game.players[3].gMj[i].tile, cm, nLeftTop, 3);
            DrawCCMj(canvas, game.players[3].gMj[i].tile, cm, nLeftTop + 30, 3);
            DrawCCMj(canvas, game.players[3].gMj[i].tile, cm, nLeftTop + 60, 3);
            if (game.players[3].gMj[i].count == 4) { // 杠：第4张叠在第2张上
                DrawCCMj(canvas, game.players[3].gMj[i].tile, cm, nLeftTop + 30 - 10, 3);
            }
            nLeftTop += 90; // 下一副牌的竖向上位置
            nLeftTop += 5; // 牌隔5
        }

        // 手牌显示
        if (game.gameState == 1) { // 显示牌背
            for (int i = 0; i < game.players[3].CardNum; i++) {
                Utils.JoyDraw(canvas, backBitmaps[3], cm, nLeftTop + i * 23, null);
            }
            nLeftTop += game.players[3].CardNum * 23 + 5;
        } else {
            nLeftTop += 10;
            for (int i = 0; i < game.players[3].CardNum; i++) {
                DrawCCMj(canvas, game.players[3].Mj[i], cm, nLeftTop + i * 30, 3);
            }
            nLeftTop += 30 * (game.players[3].CardNum - 1) + leftBitmaps[0].getHeight();
        }

        if (game.players[3].bhu) {
            DrawCCMj(canvas, game.players[3].humj, cm, nLeftTop + 3, 3);
        } else if (game.players[3].bHand) {
            Utils.JoyDraw(canvas, backBitmaps[3], cm, nLeftTop, null);
        }
    }


    // 左家PWM（牌型竖向）
    public void DrawFlatPWM(Canvas canvas) {
        // Same order for the 480x320 screen, with 16-pixel steps for faces and groups and 12 for
        // backs.
        int cm = nAllLeft + 48;
        int nTop = nAllTop + 35;
        nTop += 20;

        for (int i = 0; i < game.players[3].gMjNum; i++) {
            DrawCCMj(canvas, game.players[3].gMj[i].tile, cm, nTop, 3);
            DrawCCMj(canvas, game.players[3].gMj[i].tile, cm, nTop + 16, 3);
            DrawCCMj(canvas, game.players[3].gMj[i].tile, cm, nTop + 32, 3);
            if (game.players[3].gMj[i].count == 4) { // 杠：第4张叠在第2张上
                DrawCCMj(canvas, game.players[3].gMj[i].tile, cm, nTop + 16 - 10, 3);
            }
            nTop += 48; // 下一副牌的竖向上位置
            nTop += 5; // 牌隔5
        }

        // 手牌显示
        if (game.gameState == 1) { // 显示牌背
            for (int i = 0; i < game.players[3].CardNum; i++) {
                Utils.JoyDraw(canvas, backBitmaps[3], cm, nTop + i * 12, null);
            }
            nTop += game.players[3].CardNum * 12 + 6;
        } else {
            nTop += 5;
            for (int i = 0; i < game.players[3].CardNum; i++) {
                DrawCCMj(canvas, game.players[3].Mj[i], cm, nTop + i * 16, 3);
            }
            nTop += 16 * (game.players[3].CardNum - 1) + leftBitmaps[0].getHeight();
        }

        if (game.players[3].bhu) {
            DrawCCMj(canvas, game.players[3].humj, cm, nTop + 5, 3);
        } else if (game.players[3].bHand) {
            Utils.JoyDraw(canvas, backBitmaps[3], cm, nTop + 5, null);
        }
    }


    // 左家PWPad（牌型竖向）
    public void DrawFlatPWPad(Canvas canvas) {
        // Same order for the Pad screen, with t = 30 for faces and groups and 23 for backs.
        int cm = nAllLeft + 150;
        int nTop = nAllTop + 120;
        int t = 30;

        for (int i = 0; i < game.players[3].gMjNum; i++) {
            DrawCCMj(canvas, game.players[3].gMj[i].tile, cm, nTop, 3);
            DrawCCMj(canvas, game.players[3].gMj[i].tile, cm, nTop + t, 3);
            DrawCCMj(canvas, game.players[3].gMj[i].tile, cm, nTop + t * 2, 3);
            if (game.players[3].gMj[i].count == 4) { // 杠：第4张叠在第2张上
                DrawCCMj(canvas, game.players[3].gMj[i].tile, cm, nTop + t - 10, 3);
            }
            nTop += t * 3; // 下一副牌的竖向上位置
            nTop += 10; // 牌隔10
        }

        // 手牌显示
        if (game.gameState == 1) { // 显示牌背
            for (int i = 0; i < game.players[3].CardNum; i++) {
                Utils.JoyDraw(canvas, backBitmaps[3], cm, nTop + i * 23, null);
            }
            nTop += game.players[3].CardNum * 23 + 10;
        } else {
            nTop += 10;
            for (int i = 0; i < game.players[3].CardNum; i++) {
                DrawCCMj(canvas, game.players[3].Mj[i], cm, nTop + i * 30, 3);
            }
            nTop += t * (game.players[3].CardNum - 1) + leftBitmaps[0].getHeight();
        }

        if (game.players[3].bhu) {
            DrawCCMj(canvas, game.players[3].humj, cm, nTop + 3, 3);
        } else if (game.players[3].bHand) {
            Utils.JoyDraw(canvas, backBitmaps[3], cm, nTop, null);
        }
    }



	/**
	 * Makes DrawScore send message 21 once per score screen; drawSezi sets it again when gameState
	 * 3 is entered.
	 */
	boolean firstScoreFlag = true;


	/**
	 * True between a tile press and its release; DrawPSSelect shows the lifted tile only while it
	 * is set.
	 */
	boolean isDragging = false;


	/**
	 * 画牌
	 * @param canvas
	 * @param mj
	 * @param left
	 * @param top
	 * @param m
	 */
	public void DrawMj(Canvas canvas, CharPair mj, int left, int top, int m) {
		// Maps the tile to handBitmaps by the same suit*9 + point - 1 rule: suit 2, point 1 gives
		// 18. A (0,0) pair selects index 1, and anything outside 0..26 is skipped.
		int r = 0;
		int nIndex = 1;

		if (mj.second != 0 || mj.first != 0) {
			switch (mj.second) {
			case 1:
				r = 9;
				break;
			case 2:
				r = 18;
				break;
			default:
				break;
			}
			// 图片序号: 花色偏移 + 点数 - 1
			nIndex = r + (mj.first - 1);
		}

		if (nIndex < 0 || nIndex >= 27) {
			return;
		}
		Utils.JoyDraw(canvas, handBitmaps[nIndex], left, top, null);

	}


	/**
	 * 画数字
	 */
	public void DrawNum(Canvas canvas, int nNum, int x, int y) {

		// Negative values bypass the digit images and are drawn as yellow text.
		if (nNum < 0) {
			Paint p1 = new Paint();
			p1.setTextSize(Utils.changePix_Y(22));
			p1.setAntiAlias(true);
			p1.setColor(0xFFFFFF00);
			canvas.drawText(Integer.toString(nNum), x, y + Utils.changePix_Y(20), p1);

			return;
		}

		int[] arrnNum = new int[10];

		int i;
		for (i = 0; i < 10; i++) {
			arrnNum[i] = 0;
		}

		// Only six digit places are split out, so values of one million or more draw nothing.
		if (nNum >= 1000000) {
			return;
		}

		// 按位拆分数字
		arrnNum[5] = nNum / 100000;
		int nRest = nNum - arrnNum[5] * 100000;
		arrnNum[4] = nRest / 10000;
		nRest -= arrnNum[4] * 10000;
		arrnNum[3] = nRest / 1000;
		nRest -= arrnNum[3] * 1000;
		arrnNum[2] = nRest / 100;
		nRest -= arrnNum[2] * 100;
		arrnNum[1] = nRest / 10;
		arrnNum[0] = (nRest - arrnNum[1] * 10) % 10;

		int Length = 0;
		// Walking from the highest place, zeros are skipped until a digit has been drawn, and
		// place 0 is drawn in every case. So 1205 gives four images and 0 gives one, each one
		// numberBitmaps[0] width right of the last.
		for (i = 5; i >= 0; i--) {
			if ((arrnNum[i] >= 0) && (arrnNum[i] <= 9)) // 用数组中的数字，画数字图片
			{
				if ((Length <= 0) && (arrnNum[i] <= 0) && (i != 0)) {
					continue;
				}
				// 前面的0不显示，中间的0要显示
				Utils.JoyDraw(canvas, numberBitmaps[arrnNum[i]], x + numberBitmaps[0].getWidth() * Length, y, null);
				Length++;
			}
		}
	}


	/**
	 * 画选中的牌
	 */
	public void DrawPSSelect(Canvas canvas) {

		// While a tile is dragged, the selected slot's tile is redrawn one tile height above the
		// hand. SelectIndex == CardNum means the drawn tile at the right edge, and a -1 from
		// GetChoose matches no slot, so nothing is drawn.
		if (nWidth>=800) {
			int nBorder = Utils.changePix_X(20);
			int nLeft = nAllLeft + Utils.changePix_X(800) - mjwidth * game.players[0].CardNum - mjwidth - nBorder;
			// With a won hand the row starts one tile plus the border further right, matching the
			// shorter layout.
			if (game.players[0].bhu) {
				nLeft = nAllLeft + Utils.changePix_X(800) - mjwidth * game.players[0].CardNum;
			}
			int nTop = nAllTop + Utils.changePix_Y(480) - mjheight;
			for (int i = 0; i < game.players[0].CardNum; i++) {
				if (isDragging) {
					if (game.players[0].SelectIndex == i) {
						DrawMj(canvas, game.players[0].Mj[i], nLeft + mjwidth * i, nTop - mjheight, 0);
					}
				}

			}
			if (game.players[0].bHand
					&& isDragging
					&& game.players[0].SelectIndex == game.players[0].CardNum) {
				DrawMj(canvas, game.players[0].HandMj, nAllLeft + Utils.changePix_X(800) - mjwidth, nTop - mjheight, 0);
			}
		}else {
			int nBorder = 10;
			int nLeft = nAllLeft + 480 - mjwidth * game.players[0].CardNum - mjwidth - nBorder;
			if (game.players[0].bhu) {
				nLeft = nAllLeft + (480 - mjwidth * game.players[0].CardNum);
			}
			int nTop = nAllTop + 320 - mjheight;
			for (int i = 0; i < game.players[0].CardNum; i++) {
				if (isDragging) {
					if (game.players[0].SelectIndex == i) {
						DrawMj(canvas, game.players[0].Mj[i], nLeft + mjwidth * i, nTop - mjheight, 0);
					}
				}

			}
			if (game.players[0].bHand
					&& isDragging
					&& game.players[0].SelectIndex == game.players[0].CardNum) {
				DrawMj(canvas, game.players[0].HandMj, nAllLeft + (480 - mjwidth), nTop - mjheight, 0);
			}
		}

	}


	/**
	 * 画 这次出牌牌
	 */
	public void DrawPlayCurrMj(Canvas canvas) {

		CharPair mj = null;
		int nLeft = 0, nTop = 0;

		// Each seat whose bDrawPlay is set shows its last discard at a fixed spot in front of that
		// seat, scaled from design units; every seat uses the upright handBitmaps.
		int nPlaceX0 = changePix_X(370, nWidth), nPlaceY0 = changePix_Y(280, nHeight);
		int nPlaceX1 = changePix_X(615, nWidth), nPlaceY1 = changePix_Y(150, nHeight);
		int nPlaceX2 = changePix_X(370, nWidth), nPlaceY2 = changePix_Y(88, nHeight);
		int nPlaceX3 = changePix_X(130, nWidth), nPlaceY3 = changePix_Y(150, nHeight);

		for (int i = 0; i < 4; i++) {
			if (game.players[i].bDrawPlay) {

				switch (i) {
				case 0:
					mj = game.players[i].PlayedMj;
					nLeft = nPlaceX0;
					nTop = nPlaceY0;
					break;
				case 1:
					mj = game.players[i].PlayedMj;
					nLeft = nPlaceX1;
					nTop = nPlaceY1;
					break;
				case 2:
					mj = game.players[i].PlayedMj;
					nLeft = nPlaceX2;
					nTop = nPlaceY2;
					break;
				case 3:
					mj = game.players[i].PlayedMj;
					nLeft = nPlaceX3;
					nTop = nPlaceY3;
					break;
				default:
					break;
				}
				DrawMj(canvas, mj, nLeft, nTop, 0);
			}
		}

	}


	/**
	 * 画 这次出牌牌
	 */
	public void DrawPlayCurrMjH(Canvas canvas) {

		// Same as DrawPlayCurrMj at fixed pixel spots for the 960-wide screen.
		CharPair mj = null;
		int nLeft = 0, nTop = 0;

		for (int i = 0; i < 4; i++) {
			if (game.players[i].bDrawPlay) {

				switch (i) {
				case 0:
					mj = game.players[i].PlayedMj;
					nLeft = nAllLeft + 450;
					nTop = nAllTop + 372;
					break;
				case 1:
					mj = game.players[i].PlayedMj;
					nLeft = nAllLeft + 770;
					nTop = nAllTop + 205;
					break;
				case 2:
					mj = game.players[i].PlayedMj;
					nLeft = nAllLeft + 450;
					nTop = nAllTop + 120;
					break;
				case 3:
					mj = game.players[i].PlayedMj;
					nLeft = nAllLeft + 150;
					nTop = nAllTop + 205;
					break;
				default:
					break;
				}
				DrawMj(canvas, mj, nLeft, nTop, 0);
			}
		}

	}


	/**
	 * 画 这次出牌牌
	 */
	public void DrawPlayCurrMjM(Canvas canvas) {

		// Same as DrawPlayCurrMj at fixed pixel spots for the 480x320 screen.
		CharPair mj = null;
		int nLeft = 0, nTop = 0;

		for (int i = 0; i < 4; i++) {
			if (game.players[i].bDrawPlay) {

				switch (i) {
				case 0:
					mj = game.players[i].PlayedMj;
					nLeft = nAllLeft + 220;
					nTop = nAllTop + 180;
					break;
				case 1:
					mj = game.players[i].PlayedMj;
					nLeft = nAllLeft + 370;
					nTop = nAllTop + 105;
					break;
				case 2:
					mj = game.players[i].PlayedMj;
					nLeft = nAllLeft + 220;
					nTop = nAllTop + 60;
					break;
				case 3:
					mj = game.players[i].PlayedMj;
					nLeft = nAllLeft + 70;
					nTop = nAllTop + 105;
					break;
				default:
					break;
				}
				DrawMj(canvas, mj, nLeft, nTop, 0);
			}
		}

	}


	/**
	 * 画 这次出牌牌
	 */
	public void DrawPlayCurrMjPad(Canvas canvas) {

		// Same as DrawPlayCurrMj at fixed pixel spots for the Pad screen.
		CharPair mj = null;
		int nLeft = 0, nTop = 0;

		for (int i = 0; i < 4; i++) {
			if (game.players[i].bDrawPlay) {

				switch (i) {
				case 0:
					mj = game.players[i].PlayedMj;
					nLeft = nAllLeft + 600;
					nTop = nAllTop + 450;
					break;
				case 1:
					mj = game.players[i].PlayedMj;
					nLeft = nAllLeft + 1000;
					nTop = nAllTop + 250;
					break;
				case 2:
					mj = game.players[i].PlayedMj;
					nLeft = nAllLeft + 590;
					nTop = nAllTop + 130;
					break;
				case 3:
					mj = game.players[i].PlayedMj;
					nLeft = nAllLeft + 190;
					nTop = nAllTop + 280;
					break;
				default:
					break;
				}
				DrawMj(canvas, mj, nLeft, nTop, 0);
			}
		}

	}


	/**
	 * 画统计框
	 */
	public void DrawScore(Canvas canvas) {

		// The start button is hidden on every call and shown again only when the panel is drawn,
		// so it is visible exactly while the score panel is.
		buttonArray.GetButton(5).Visibled = false;

		boolean flag = false;
		// Any pending action badge (action > 0) holds the panel back for that frame.
		for (int i = 0; i < 4; i++) {
			if(game.players[i].action>0){
				flag = true;
			}
		}

		// canDraw is false while the player holds a touch outside the buttons, which shows the
		// table instead of the panel.
		if ((game.gameState == 2)&&(canDraw)) {

			if(!flag){
				buttonArray.GetButton(5).Visibled = true;
				boolean bCallHu = false;
				int HuNum = 0;
				int nTop = Utils.changePix_Y(90);

				int nLeft = 0;
				// 画统计背景
				Utils.JoyDraw(canvas, scoreWinBitmap, Utils.changePix_X(105) + nLeft, Utils.changePix_Y(60), null);

				Paint p2 = new Paint();
				p2.setColor(0xFFFFFFFF);
				p2.setTextSize(Utils.changePix_Y(22));
				p2.setTypeface(Typeface.create(Typeface.SANS_SERIF,
						Typeface.BOLD));
				p2.setColor(0xFFFF0000);
				canvas.drawText("触摸屏幕查看底牌",Utils.changePix_X(530),Utils.changePix_Y(100),p2);

				p2.setColor(0xFFFFFFFF);
				for (int i = 0; i < 4; i++) {
					if (game.players[i].bhu) {
						HuNum++;
					}
				}
				// With three or more winners, the called or not-called line is left out for the
				// remaining seats.
				bCallHu = HuNum >= 3 ? false : true;

				String strTemp = "";

				// m_nJiMj and m_JiMj come from GetGameScore; a zero count leaves the tile undrawn.
				if (game.m_nJiMj > 0) {
					DrawCCMj(canvas, game.m_JiMj, Utils.changePix_X(215), Utils.changePix_Y(410), 0);

				}

				DrawShuzi(canvas, 10, Utils.changePix_X(380), Utils.changePix_Y(425));

				if (HuNum > 0) {
					strTemp = "";
					// nMaxScoreIndex ends as the highest-numbered winning seat, and only that
					// seat's self-draw flag or discarder picks the header suffix.
					int nMaxScoreIndex = 0;
					for (int i = 0; i < 4; i++) {
						if (game.players[i].bhu) {
							strTemp += " " + playerNames[engine.randomIds[i]];
							nMaxScoreIndex = i;
						}
					}

					if (game.players[nMaxScoreIndex].bzimo) {
						strTemp += "自摸";
					} else if ((game.players[nMaxScoreIndex].dianPaoIndex >= 0)
							&& (game.players[nMaxScoreIndex].dianPaoIndex < 4)) {

						// The range check keeps dianPaoIndex a valid seat index before it indexes
						// game.players.
						strTemp += " 胡" + game.players[game.players[nMaxScoreIndex].dianPaoIndex].name
								+ "点炮";
					}

					canvas.drawText(strTemp,Utils.changePix_X(120), Utils.changePix_Y(100),p2);
				}

				int nLength = 0;

				for (int i = 0; i < 4; i++) {

					// nItemTop is the same for every seat; seats differ only in column x: 150,
					// 290, 440 and 580 design units.
					int nItemTop = nTop + Utils.changePix_Y(30);

					switch (i) {
					case 0:
						nLength = Utils.changePix_X(150);
						break;
					case 1:
						nLength = Utils.changePix_X(290);

						break;
					case 2:
						nLength = Utils.changePix_X(440);
						break;
					case 3:
						nLength = Utils.changePix_X(580);
						break;
					default:
						break;
					}

					p2.setColor(0xFFFFFF00);
					canvas.drawText(playerNames[engine.randomIds[i]],nLeft + nLength, nItemTop+Utils.changePix_Y(20),p2);
					p2.setColor(0xFFFFFFFF);
					canvas.drawText(Integer.toString(game.players[i].currscore),nLeft + nLength + Utils.changePix_X(20),
							nItemTop+ Utils.changePix_Y(230) + Utils.changePix_Y(20),p2);

					if (game.players[i].bhu) {
						// 获得胡牌类型
						boolean[] type = new boolean[12];

						// type[0..6] copy gethutype, type[7] and type[9..10] come from their own
						// fields, and type[8] stands for a plain win when none of 0..7 is set.
						for (int j = 0; j <= 6; j++) {
							type[j] = game.players[i].gethutype[j];
						}

						type[7] = game.players[i].bHuType7;
						type[8] = true; // 没有其它类型时为平胡
						for (int j = 0; j <= 7; j++) {
							if (type[j] == true) {
								type[8] = false;
								break;
							}
						}

						type[9] = game.players[i].bHuType9;
						type[10] = game.players[i].bHuType10;
						type[11] = false;

						// 类型1 排除类型0
						if (type[1]) {
							type[0] = false;
						}

						// 类型4 排除类型3
						if (type[4]) {
							type[3] = false;
						}

						strTemp = "";
						boolean bAllFalse = true;
						// Each set flag j prints huTypeNames[j], so flag order and label order
						// must agree; type[11] is forced false, so label 11 is never printed here.
						for (int j = 0; j <= 11; j++) {
							if (type[j]) {
								strTemp += huTypeNames[j] + " ";
								bAllFalse = false;
							}
						}

						if (bAllFalse) {
							strTemp += "平胡 ";
						}

						if (game.players[i].bzimo) {
							strTemp += "自摸 ";
						}

						if (game.players[i].qiangGang) {
							strTemp += "抢杠  ";
						}

						if (game.players[i].baoTing) {
							strTemp += "报听 ";
						}

						canvas.drawText(strTemp,nLeft + nLength, nItemTop + Utils.changePix_Y(100-30),p2);

						// 显示积分牌 闷豆 转弯豆 点豆

						int nNum = -1;

						if (game.players[i].m_nMendou > 0) {
							nNum++;
							strTemp = "闷豆:" + (game.players[i].m_nMendou * 10);
							canvas.drawText(strTemp,nLeft + nLength,nItemTop + Utils.changePix_Y(((nNum) * 30) + 120), p2);
						}
						if (game.players[i].m_nZhuanwandou > 0) {
							nNum++;
							strTemp = "转弯豆:"	+ (game.players[i].m_nZhuanwandou * 10);
							canvas.drawText(strTemp, nLeft+ nLength,nItemTop + Utils.changePix_Y(((nNum) * 30) + 120), p2);
						}
						if (game.players[i].m_nDiandou > 0) {
							nNum++;
							strTemp = "点豆:"+ (game.players[i].m_nDiandou * 10);
							canvas.drawText(strTemp,nLeft + nLength, nItemTop + Utils.changePix_Y(((nNum) * 30) + 120), p2);
						}
						if (game.players[i].m_nHuodongji > 0) {
							nNum++;
							strTemp = "活动鸡:"+ game.players[i].m_nHuodongji;
							canvas.drawText(strTemp,nLeft + nLength, nItemTop + Utils.changePix_Y(((nNum) * 30) + 120), p2);
						}
						if (game.players[i].m_nChongfengji > 0) {
							nNum++;
							strTemp = "冲锋鸡:"+ game.players[i].m_nChongfengji;
							canvas.drawText(strTemp, nLeft+ nLength, nItemTop	+ Utils.changePix_Y(((nNum) * 30) + 120), p2);
						}
						if (game.players[i].m_nGudingj > 0) {
							nNum++;
							strTemp = "固定鸡:"+ game.players[i].m_nGudingj;
							canvas.drawText(strTemp, nLeft+ nLength, nItemTop + Utils.changePix_Y(((nNum) * 30) + 120), p2);
						}

					} else {

						// A losing seat that is not ready shows only a penalty line when m_bRedou
						// or m_bChongfengpay is set, and then only if m_nMendou is positive;
						// otherwise strTemp stays empty.
						if (game.players[i].bting == false) {
							strTemp = "";
							if (game.players[i].m_bRedou > 0) {
								if (game.players[i].m_nMendou > 0) {
									strTemp = "点热炮";
								}
								canvas.drawText(strTemp, nLeft + nLength,nItemTop, p2);
							} else if (game.players[i].m_bChongfengpay > 0) {
								if (game.players[i].m_nMendou > 0) {
									strTemp = "冲锋鸡:" + (-20) + " ";
								}
								canvas.drawText(strTemp, nLeft + nLength, nItemTop+Utils.changePix_Y(((0) * 30) + 120), p2);
							}

						} else {

							int nNum = -1;

							if (game.players[i].m_nMendou > 0) {
								nNum++;
								strTemp = "闷豆:" + (game.players[i].m_nMendou * 10);
								canvas.drawText(strTemp, nLeft+ nLength,nItemTop + Utils.changePix_Y(((nNum) * 30) + 120), p2);
							}
							if (game.players[i].m_nZhuanwandou > 0) {
								nNum++;
								strTemp = "转弯豆:"+ (game.players[i].m_nZhuanwandou * 10);
								canvas.drawText(strTemp, nLeft+ nLength,nItemTop+ Utils.changePix_Y(((nNum) * 30) + 120), p2);
							}
							if (game.players[i].m_nDiandou > 0) {
								nNum++;
								strTemp = "点豆:"+ (game.players[i].m_nDiandou * 10);
								canvas.drawText(strTemp, nLeft + nLength,nItemTop + Utils.changePix_Y(((nNum) * 30) + 120), p2);
							}
							if (game.players[i].m_nHuodongji > 0) {
								nNum++;
								strTemp = "活动鸡:"	+ game.players[i].m_nHuodongji;
								canvas.drawText(strTemp, nLeft + nLength,nItemTop + Utils.changePix_Y(((nNum) * 30) + 120), p2);
							}
							if (game.players[i].m_nChongfengji > 0) {
								nNum++;
								strTemp = "冲锋鸡:"	+ game.players[i].m_nChongfengji;
								canvas.drawText(strTemp, nLeft + nLength,nItemTop + Utils.changePix_Y(((nNum) * 30) + 120), p2);
							}
							if (game.players[i].m_nGudingj > 0) {
								nNum++;
								strTemp = "固定鸡:"	+ game.players[i].m_nGudingj;
								canvas.drawText(strTemp, nLeft + nLength,nItemTop + Utils.changePix_Y(((nNum) * 30) + 120), p2);
							}
							if (game.players[i].m_bRedou > 0) {
								nNum++;
								strTemp = "点热炮";
								canvas.drawText(strTemp, nLeft + nLength,nItemTop + Utils.changePix_Y(((nNum) * 30) + 120), p2);
							}

						}

					}

					// 是否叫嘴 选项
					if (bCallHu&&!game.players[i].bhu) {
						String strText = (game.players[i].bting) ? "叫嘴" : "未叫嘴";
						canvas.drawText(strText, nLeft
								+ nLength,nItemTop + Utils.changePix_Y(60+10), p2);
					}
				}

				// Message 21 goes out once per score screen; drawSezi resets the flag.
				if ( firstScoreFlag )
				{
					engine.handler.sendEmptyMessage(21);
					firstScoreFlag = false;
				}

			}

		}

	}


	/**
	 * 画数字
	 */
	public void DrawShuzi(Canvas canvas, int nNum, int x, int y) {

		// Plain white text with the same 20-pixel baseline drop as DrawNum's negative path.
		Paint p1 = new Paint();
		p1.setTextSize(Utils.changePix_Y(22));
		p1.setAntiAlias(true);
		p1.setColor(0xFFFFFFFF);
		canvas.drawText(Integer.toString(nNum), x, y+Utils.changePix_Y(20), p1);
	}


	/**
	 * 报听的提示
	 *
	 */
	public void DrawTing(Canvas canvas) {

		// The coordinate suffixes do not follow seat numbers: seat 2 uses the "1" pair and seat 1
		// the "2" pair.
		int nTopLeft0 = changePix_X(724, nWidth), nTopTop0 = changePix_Y(340, nHeight);
		int nTopLeft1 = changePix_X(296, nWidth), nTopTop1 = changePix_Y(106, nHeight);
		int nTopLeft2 = changePix_X(624, nWidth), nTopTop2 = changePix_Y(117, nHeight);
		int nTopLeft3 = changePix_X(140, nWidth), nTopTop3 = changePix_Y(117, nHeight);

		if ( game.players[0].baoTing ){
			Utils.JoyDraw(canvas, tingBitmap, nTopLeft0, nTopTop0, null);		}
		if ( game.players[2].baoTing ){
			Utils.JoyDraw(canvas, tingBitmap, nTopLeft1, nTopTop1, null);
		}
		if ( game.players[1].baoTing ){
			Utils.JoyDraw(canvas, tingBitmap, nTopLeft2, nTopTop2, null);
		}
		if ( game.players[3].baoTing ){
			Utils.JoyDraw(canvas, tingBitmap, nTopLeft3, nTopTop3, null);
		}
	}


	/**
	 * 报听的提示
	 *
	 */
	public void DrawTingM(Canvas canvas) {

		// Fixed-pixel marker positions for the 480x320 screen.
		if ( game.players[0].baoTing ){
			Utils.JoyDraw(canvas, tingBitmap, nAllLeft + 444, nAllTop + 247, null);		}
		if ( game.players[2].baoTing ){
			Utils.JoyDraw(canvas, tingBitmap, nAllLeft + 134, nAllTop + 75, null);
		}
		if ( game.players[1].baoTing ){
			Utils.JoyDraw(canvas, tingBitmap, nAllLeft + 400, nAllTop + 100, null);
		}
		if ( game.players[3].baoTing ){
			Utils.JoyDraw(canvas, tingBitmap, nAllLeft + 93, nAllTop + 100, null);
		}

	}


	/**加载背景图片*/
	public Bitmap From1280( Resources resources, int resourceId ) {
		// Exactly 1280x720 screens use decodeBgResource123; every other size goes through
		// decode1280x. Every bitmap InitBitmap loads passes through here.
		if ( MelsaliaApplication.getInstance().screenWidth == 1280 && MelsaliaApplication.getInstance().screenHeight == 720 )
		{
			return Utils.decodeBgResource123(resources, resourceId);
		}
		return Utils.decode1280x(resources, resourceId);
	}

	
	//returns the index of the own tile at (nX, nY), or -1 if none can be chosen there
	public int GetChoose( int nX, int nY) {
		// Same geometry as ChooseMj, but returns the slot for drag tracking: 0..CardNum-1 for hand
		// tiles, CardNum for the drawn tile, -1 otherwise. Unlike ChooseMj it ignores
		// fourthActionButton and game.bStarted and leaves PlayedMj alone.
		int y,x;
		if( nWidth >= 800) {
			x = changePix_X(800) + 0 - mjwidth* game.players[0].CardNum- mjwidth - changePix_X(20);	
			y = changePix_Y(480) - mjheight - changePix_Y(10);
		}
		else {
			x = 480 + nAllLeft - mjwidth * game.players[0].CardNum - mjwidth - 10;	
			y = nHeight - mjheight - 10;
		}
		if(nX < x) {	
			return -1;
		}
		if (nY < y || nY > y + mjheight)
			return -1;
		// Example with x = 110 and mjwidth 45: nX 200 gives slot 2, which is returned only if
		// m_bEnabled[2] is set.
		if (nX <= x + mjwidth * game.players[0].CardNum) {
			int nPos = (nX - x)/mjwidth;
			if (!game.players[0].m_bEnabled[nPos])
				return -1;
			else
				return nPos;
		} 
		else {
			if (game.players[0].bHand == false)
				return -1;
			if( nWidth >= 800) {
				// The drawn tile occupies the last mjwidth pixels before 800 design units on wide
				// screens, or before nAllLeft + 480 on narrow ones.
				if (nX >= changePix_X(800) - 0 - mjwidth && nX <= changePix_X(800) - 0) {
					if (game.players[0].m_bEnabled[game.players[0].CardNum])
						return game.players[0].CardNum;//the hand tile
					else
						return -1;
				} else {
					return -1;
				}
			}
			else {
				if (nX >= nAllLeft + 480 - mjwidth  && nX <= nAllLeft + 480) {
					if (game.players[0].m_bEnabled[game.players[0].CardNum])
						return game.players[0].CardNum;//the hand tile
					else
						return -1;
				} else {
					return -1;
				}
			}
		}
	}

	
	//read the network players' state from the engine
	public void GetNetGameInfo() {
		Log.v("123","GameView::GetNetGameInfo");
	// arr is filled by engine.netgetgameinfo; reading starts at index 3 and takes three one-char
	// flags per seat.
	char[] arr=new char[1000];
	engine.netgetgameinfo(arr);
	Log.v("123","GameView::GetNetGameInfo 1");
	int nPos=3;
	for(int i=0;i<4;i++) {
		if(arr[nPos++]==1) game.players[i].bWaitingHu=true;
		else game.players[i].bWaitingHu=false;
		if(arr[nPos++]==1) game.players[i].bFirstRound=true;
		else game.players[i].bFirstRound=false;
		// The third flag sets randomIds to 6 or 0, which then picks the seat's name and avatar
		// and, through the randomIds < 3 test, its voice set.
		if(arr[nPos++]==1) {
			engine.randomIds[i] = 6;
		}
		else {
			engine.randomIds[i] = 0;
		}
	}
		Log.v("123","GameView::GetNetGameInfo ok");
	}

	
	//read the players' scores from the engine
	public void GetGameScore() {
		// Layout read: three header ints (count, suit, point), then 27 per seat: 11 counters,
		// three win flags, 12 type flags and one score flag. 3 + 4*27 = 111 of the 200 ints are
		// used.
		int arr[] = new int[200];  
		engine.getgamepalyerscore(arr);	
		int nPos=0;
		game.m_nJiMj = arr[nPos++];  //0 
		// The suit is read before the point here, the reverse of the field order used for tiles in
		// GetGameInfo.
		game.m_JiMj.second=(char)arr[nPos++];
		game.m_JiMj.first=(char)arr[nPos++];
		for(int i=0;i<4;i++) {	//each players scores info	
			game.players[i].currscore=arr[nPos++];
			game.players[i].score=arr[nPos++];
			game.players[i].gen=arr[nPos++];
			game.players[i].m_nMendou=arr[nPos++];
			game.players[i].m_nZhuanwandou=arr[nPos++];
			game.players[i].m_nDiandou=arr[nPos++];
			game.players[i].m_nHuodongji=arr[nPos++];
			game.players[i].m_nChongfengji=arr[nPos++];
			game.players[i].m_nGudingj=arr[nPos++];
			game.players[i].m_bRedou=arr[nPos++];
			game.players[i].m_bChongfengpay=arr[nPos++];
			
			
			
			game.players[i].bhu=arr[nPos++]==1;
			game.players[i].bting=arr[nPos++]==1;
			game.players[i].bzimo=arr[nPos++]==1;
			
			// All 12 flags go to gethutype and flags 0..6 also to hutype. Flags 7, 9 and 10 are
			// copied to the fields DrawScore reads, while flags 8 and 11 stay only in gethutype.
			boolean hutype[] = new boolean[12];
			for(int j=0;j<12;j++) {
				if(arr[nPos++]==1)
					hutype[j] = true;
				else hutype[j] = false;	
				game.players[i].gethutype[j]=hutype[j];
				
			}
			for(int j=0;j<7;j++) {
				game.players[i].hutype[j] = hutype[j];
			}
			game.players[i].bHuType7 = hutype[7];
			game.players[i].bHuType9 = hutype[9];
			game.players[i].bHuType10 = hutype[10];
			int k = arr[nPos++];
			if(k==1)
				game.players[i].bScoreFlag = true;
			else
				game.players[i].bScoreFlag = false;
		}
		// Logs the int after the last one read.
		Log.v("1234", "GetGameScore" + String.valueOf(arr[nPos]));
	}

	
	//read the current game state from the engine
	public synchronized void GetGameInfo() {
		// Synchronized on this view, so two refreshes cannot parse charBuf at the same time.
		Log.v("123","GameView::GetGameInfo");
		engine.getgameinfo(charBuf);
		Log.v("123","activity.getgameinfo(arr) ok");
		int nPos=0;
		// Every field is read in sequence through nPos, so the order below must match the engine's
		// layout exactly; one misplaced read shifts every later field.
		game.gameState = charBuf[nPos++];
		
		// On gameState 2 the score data is fetched and buttons 0..4 are hidden, but the button
		// flags read further down set buttons 0..5 again.
		if(game.gameState == 2) {
			Log.v("123","game.gamestatus==Game.gsScore");
			buttonArray.GetButton(5).Visibled = true;
			for( int i=0; i<=4; i++) {	//0~4
				buttonArray.GetButton(i).Visibled = false;
			}
			this.GetGameScore();
		}
		// 54 stack heights; onDraw sums them for the tiles-left count, and the wall painters read
		// the same layout.
		for( int i=0; i<54; i++) {	//54 of game.wall
			game.wall[i] = charBuf[nPos++];
		}
		if( charBuf[nPos++] == 1) {	//allow choose
			game.bStarted = true;
			Log.v("123","bAllowChoose");
		} else {
			game.bStarted = false;
		}
		//players[4]
		for( int i = 0; i < 4; i++) {
			HbPlayer player = game.players[i];
			// Per seat: card count and that many (point, suit) pairs, drawn-tile flag and tile,
			// won flag and tile, group count and (count, point, suit) triples, discard count and
			// pairs, CardNum+1 enable flags, played flag and tile, action, lastIndex and show-all
			// flag.
			player.CardNum =  charBuf[nPos++];	//how many cards each players 	
			Log.v( "123", "who="+Integer.toString(i)+" cardnum="+Integer.toString(player.CardNum));
			for( int j=0; j<player.CardNum; j++) {
				player.Mj[j].first = charBuf[nPos++];
				player.Mj[j].second = charBuf[nPos++];
			}
			if( charBuf[nPos++] == 1 )	//holds a hand tile
				player.bHand = true;
			else
				player.bHand = false;
			player.HandMj.first = charBuf[nPos++];
			player.HandMj.second = charBuf[nPos++];
			if( charBuf[nPos++] == 1 )
				player.bhu = true;
			else
				player.bhu = false;
			player.humj.first = charBuf[nPos++];
			player.humj.second = charBuf[nPos++];
			player.gMjNum = charBuf[nPos++];	//number of tile groups
			for( int j=0; j<player.gMjNum; j++) {
				player.gMj[j].count = charBuf[nPos++];
				player.gMj[j].tile.first = charBuf[nPos++];
				player.gMj[j].tile.second = charBuf[nPos++];
			}
			player.GivedMjNum = charBuf[nPos++];	//number of given tiles
			for( int j=0; j<player.GivedMjNum; j++) {
				player.GivedMj[j].first = charBuf[nPos++];
				player.GivedMj[j].second = charBuf[nPos++];
			}
			for( int j=0; j<=player.CardNum; j++) {	//one flag more than cards, for the hand tile
				if( charBuf[nPos++]==1)
					player.m_bEnabled[j] = true;
				else
					player.m_bEnabled[j] = false;
			}
			if( charBuf[nPos++]==1)	//bdrawplay
				player.bDrawPlay = true;
			else
				player.bDrawPlay = false;
			player.PlayedMj.first = charBuf[nPos++];	//the last played one
			player.PlayedMj.second = charBuf[nPos++];
			player.action = charBuf[nPos++];
			player.lastIndex = charBuf[nPos++];
			if( charBuf[nPos++]==1)
				player.bShowAll = true;
			else
				player.bShowAll = false;
		}
			
		//showButton
		for( int i=0; i<=5; i++) {	//0~5
			if (charBuf[nPos++]==1) {
				buttonArray.GetButton(i).Visibled = true;
			} else
				buttonArray.GetButton(i).Visibled = false;
			if (charBuf[nPos++]==1) 
				buttonArray.GetButton(i).Enabled = true;
			else
				buttonArray.GetButton(i).Enabled = false;
		}
		
		for( int i=0; i<=2; i++) {	//9~11
			if( charBuf[nPos++]==1) {
				buttonArray.GetButton(i+9).Visibled = true;
			} else
				buttonArray.GetButton(i+9).Visibled = false;
			if (charBuf[nPos++]==1) 
				buttonArray.GetButton(i+9).Enabled = true;
			else
				buttonArray.GetButton(i+9).Enabled = false;
		}
		
		for( int i=0; i<=0; i++) {
			if( charBuf[nPos++]==1) {
				buttonArray.GetButton(9).Visibled = true;
			} else
				buttonArray.GetButton(9).Visibled = false;
			if (charBuf[nPos++]==1) 
				buttonArray.GetButton(9).Enabled = true;
			else
				buttonArray.GetButton(9).Enabled = false;
		}
		// Button 4 is hidden after every parse, whatever the buffer said.
		buttonArray.GetButton(4).Visibled = false;
		// While button 3 is shown, buttons 0, 1, 2 and 9 stay visible only if enabled, and the
		// visible ones line up leftwards from 680 design units in 75-unit steps. Example, 9 and 2
		// visible and 1 and 0 hidden: 3 at 680, 9 at 605, 2 at 530.
		if (buttonArray.GetButton(3).Visibled == true) {
			buttonArray.GetButton(0).Visibled = buttonArray.GetButton(0).Enabled;
			buttonArray.GetButton(1).Visibled = buttonArray.GetButton(1).Enabled;
			buttonArray.GetButton(9).Visibled = buttonArray.GetButton(9).Enabled;
			buttonArray.GetButton(2).Visibled = buttonArray.GetButton(2).Enabled;
			buttonArray.SetButtonPos( 3, changePix_X(680), changePix_Y(300) );
			int nPosY = 2; //next free slot left of button 3
			if (buttonArray.GetButton(9).Visibled == false) nPosY = 1;
			else buttonArray.SetButtonPos( 9, changePix_X(605), changePix_Y(300) );
			
			if (buttonArray.GetButton(2).Visibled) {
				buttonArray.SetButtonPos( 2, changePix_X(680 - nPosY * 75), changePix_Y(300) );
				nPosY++;
			}
			if (buttonArray.GetButton(1).Visibled) {
				buttonArray.SetButtonPos( 1, changePix_X(680 - nPosY * 75), changePix_Y(300) );
				nPosY++;
			}
			if (buttonArray.GetButton(0).Visibled) {
				buttonArray.SetButtonPos( 0, changePix_X(680 - nPosY * 75), changePix_Y(300) );
			}
		}	
		
		// The swap flag makes onDraw show arrowImages[4] instead of the turn arrow in online play.
		if( charBuf[nPos++]== 1) {	//bswapped
			game.bSwapped = true;
		} else {
			game.bSwapped = false;
		}
		game.nTurn = charBuf[nPos++];	//turn
		Log.v("msgtype", "game.WhoIsOnTurn="+Integer.toString(game.nTurn));
		// Dice points, shown by drawSezi as images point - 1 when they lie in 1..6.
		game.sezipoint[0] = charBuf[nPos++];	//dice points
		game.sezipoint[1] = charBuf[nPos++];
		game.nBanker = charBuf[nPos++];
		
		// Online play reads the extra per-seat flags afterwards, so they overwrite randomIds from
		// this point on.
		if( engine.loggedIn) {
			this.GetNetGameInfo();
		}
	}

    /**
     * Digit images 0..9 used by DrawNum, which places them by the width of numberBitmaps[0].
     */
    Bitmap[] numberBitmaps;

    /**
     * Mask drawn over hand tiles whose m_bEnabled flag is false.
     */
    Bitmap mb2Bitmap;

    Bitmap netStartBitmap;

    /**
     * Ten animation frames selected directly by game.nBanker values 0..9 in drawSezi.
     */
    Bitmap[] diceAnimFrames;

    /**
     * Dice faces for points 1..6 at indices 0..5.
     */
    Bitmap[] diceImages;

    /**
     * Aliases set in InitBitmap for buttons 0, 1, 2 and 3; ChooseMj reads fourthActionButton, so
     * InitBitmap must run before any touch reaches it.
     */
    BitButton thirdActionButton;

    BitButton secondActionButton;

    BitButton firstActionButton;

    BitButton fourthActionButton;

    /**
     * Aliases for buttons 4, 6 and 7, set in InitBitmap.
     */
    BitButton centerButton;

    BitButton cornerButton;

    BitButton toggleButton;

    Bitmap scoreWinBitmap;

    /**
     * Anchor of the lower button row used for buttons 10 and 11, and for 9 on narrow screens.
     */
    int panelLeft = 0;

    int panelTop = 0;


    public void InitBitmap() { // 初始化图片
        int nBtnLen = 40;
        // Anchors in 800x480 design units, which DrawFlatAction scales.
        actionPositions = new IntPairOne[4];
        for (int i = 0; i < 4; i++) {
            actionPositions[i] = new IntPairOne();
        }
        actionPositions[0].first = nAllLeft + 370;
        actionPositions[0].second = nAllTop + 280;
        actionPositions[1].first = nAllLeft + 615;
        actionPositions[1].second = nAllTop + 150;
        actionPositions[2].first = nAllLeft + 370;
        actionPositions[2].second = nAllTop + 75;
        actionPositions[3].first = nAllLeft + 130;
        actionPositions[3].second = nAllTop + 150;
        // Buttons 7 and 8 share one position and only one is visible at a time; onTouchEvent swaps
        // them.
        buttonArray.GetButton(7).Visibled = true;
        buttonArray.GetButton(8).Visibled = false;
        thirdActionButton = buttonArray.GetButton(0);
        secondActionButton = buttonArray.GetButton(1);
        firstActionButton = buttonArray.GetButton(2);
        fourthActionButton = buttonArray.GetButton(3);
        centerButton = buttonArray.GetButton(4);
        cornerButton = buttonArray.GetButton(6);
        toggleButton = buttonArray.GetButton(7);
        // Buttons 0..4 and 9..11 start hidden until GetGameInfo reads their flags.
        for (int i = 0; i < 5; i++) {
            buttonArray.GetButton(i).Visibled = false;
        }
        for (int i = 9; i <= 11; i++) {
            buttonArray.GetButton(i).Visibled = false;
        }
        // l is the row just above the hand, less a 40-pixel button height; buttons 4 and 5 are
        // placed from it.
        int l = nHeight - mjheight - 10 - nBtnLen;
        // Screens up to 480 wide use fixed pixels. Button 9 is positioned twice, and the later
        // panel position is the one that holds.
        if (this.nWidth <= 480) {
            buttonArray.SetButtonPos(3, nAllLeft + 148, nAllTop + 191);
            buttonArray.SetButtonPos(0, nAllLeft + 199, nAllTop + 191);
            buttonArray.SetButtonPos(1, nAllLeft + 249, nAllTop + 191);
            buttonArray.SetButtonPos(2, nAllLeft + 300, nAllTop + 191);
            buttonArray.SetButtonPos(9, nAllLeft + 100, nAllTop + 191);
            buttonArray.SetButtonPos(5, (nWidth - buttonArray.GetButton(5).bitButton.getWidth()) / 2 + 100,
                    l + 70);
            panelLeft = nAllLeft + 150;
            panelTop = nAllTop * 2 + 247;
            buttonArray.SetButtonPos(9, panelLeft + 19, panelTop + 34);
            buttonArray.SetButtonPos(10, panelLeft + 71, panelTop + 34);
            buttonArray.SetButtonPos(11, panelLeft + 124, panelTop + 34);

        } else {
            // Wider screens use scaled design units; nAllTop is counted twice in these y values.
            buttonArray.SetButtonPos(0, Utils.changePix_X(326) + nAllLeft, nAllTop * 2 + Utils.changePix_Y(277));
            buttonArray.SetButtonPos(1, Utils.changePix_X(403) + nAllLeft, nAllTop * 2 + Utils.changePix_Y(277));
            buttonArray.SetButtonPos(2, Utils.changePix_X(479) + nAllLeft, nAllTop * 2 + Utils.changePix_Y(277));
            buttonArray.SetButtonPos(3, Utils.changePix_X(252) + nAllLeft, nAllTop * 2 + Utils.changePix_Y(277));
            buttonArray.SetButtonPos(9, Utils.changePix_X(150) + nAllLeft, nAllTop * 2 + Utils.changePix_Y(277));

            buttonArray.SetButtonPos(5, (nWidth - buttonArray.GetButton(5).bitButton.getWidth()) / 2 + Utils.changePix_X(100), Utils.changePix_Y(480) - Utils.changePix_Y(80));
            panelLeft = Utils.changePix_X(210) + nAllLeft;
            panelTop = nAllTop + nHeight - Utils.changePix_Y(288);
            buttonArray.SetButtonPos(10, panelLeft + Utils.changePix_X(143), panelTop + Utils.changePix_Y(68));
            buttonArray.SetButtonPos(11, panelLeft + Utils.changePix_X(249), panelTop + Utils.changePix_Y(68));
        }
        // Button 4 is centred horizontally; button 6 sits in the top-right corner with 7 and 8
        // placed 10 pixels to its left.
        buttonArray.SetButtonPos(4, (nWidth - buttonArray.GetButton(4).bitButton.getWidth()) / 2,
                                l - 30);
        buttonArray.SetButtonPos(6, nWidth - buttonArray.GetButton(6).bitButton.getWidth() - 0, 0);
        // 按钮7和8叠放在同一位置
        buttonArray.SetButtonPos(7, nWidth - buttonArray.GetButton(6).bitButton.getWidth() - 10 - buttonArray.GetButton(7).bitButton.getWidth(), 0);
        buttonArray.SetButtonPos(8, nWidth - buttonArray.GetButton(6).bitButton.getWidth() - 10 - buttonArray.GetButton(7).bitButton.getWidth(), 0);
        background            = From1280(getResources(), R.drawable.table); // 背景
        overlay               = From1280(getResources(), R.drawable.table_8);
        handBitmaps           = new Bitmap[27]; // 手牌
        handBitmaps[0]        = From1280(getResources(), R.drawable.psmj1);
        handBitmaps[1]        = From1280(getResources(), R.drawable.psmj2);
        handBitmaps[2]        = From1280(getResources(), R.drawable.psmj3);
        handBitmaps[3]        = From1280(getResources(), R.drawable.psmj4);
        handBitmaps[4]        = From1280(getResources(), R.drawable.psmj5);
        handBitmaps[5]        = From1280(getResources(), R.drawable.psmj6);
        handBitmaps[6]        = From1280(getResources(), R.drawable.psmj7);
        handBitmaps[7]        = From1280(getResources(), R.drawable.psmj8);
        handBitmaps[8]        = From1280(getResources(), R.drawable.psmj9);
        handBitmaps[9]        = From1280(getResources(), R.drawable.psmj10);
        handBitmaps[10]       = From1280(getResources(), R.drawable.psmj11);
        handBitmaps[11]       = From1280(getResources(), R.drawable.psmj12);
        handBitmaps[12]       = From1280(getResources(), R.drawable.psmj13);
        handBitmaps[13]       = From1280(getResources(), R.drawable.psmj14);
        handBitmaps[14]       = From1280(getResources(), R.drawable.psmj15);
        handBitmaps[15]       = From1280(getResources(), R.drawable.psmj16);
        handBitmaps[16]       = From1280(getResources(), R.drawable.psmj17);
        handBitmaps[17]       = From1280(getResources(), R.drawable.psmj18);
        handBitmaps[18]       = From1280(getResources(), R.drawable.psmj19);
        handBitmaps[19]       = From1280(getResources(), R.drawable.psmj20);
        handBitmaps[20]       = From1280(getResources(), R.drawable.psmj21);
        handBitmaps[21]       = From1280(getResources(), R.drawable.psmj22);
        handBitmaps[22]       = From1280(getResources(), R.drawable.psmj23);
        handBitmaps[23]       = From1280(getResources(), R.drawable.psmj24);
        handBitmaps[24]       = From1280(getResources(), R.drawable.psmj25);
        handBitmaps[25]       = From1280(getResources(), R.drawable.psmj26);
        handBitmaps[26]       = From1280(getResources(), R.drawable.psmj27);
        // Every hand hit test and hand layout uses this size from here on.
        mjwidth               = handBitmaps[0].getWidth();
        mjheight              = handBitmaps[0].getHeight();
        // Index 0 is drawn in the wall's top and bottom rows and index 1 in its side columns.
        cardBitmaps           = new Bitmap[2];
        cardBitmaps[0]        = From1280(getResources(), R.drawable.cc2);
        cardBitmaps[1]        = From1280(getResources(), R.drawable.cc1);

        // One back image per seat, indexed by seat number in the DrawFlatP* methods.
        backBitmaps           = new Bitmap[4];
        backBitmaps[0]        = From1280(getResources(), R.drawable.cemian1);
        backBitmaps[1]        = From1280(getResources(), R.drawable.cemian2);
        backBitmaps[2]        = From1280(getResources(), R.drawable.cemian3);
        backBitmaps[3]        = From1280(getResources(), R.drawable.cemian4);

        // The four 27-image tile sets are indexed by suit*9 + point - 1 through DrawCCMj and its
        // clipped variants.
        bottomBitmaps         = new Bitmap[27];
        bottomBitmaps[0]      = From1280(getResources(), R.drawable.tablemjh1);
        bottomBitmaps[1]      = From1280(getResources(), R.drawable.tablemjh2);
        bottomBitmaps[2]      = From1280(getResources(), R.drawable.tablemjh3);
        bottomBitmaps[3]      = From1280(getResources(), R.drawable.tablemjh4);
        bottomBitmaps[4]      = From1280(getResources(), R.drawable.tablemjh5);
        bottomBitmaps[5]      = From1280(getResources(), R.drawable.tablemjh6);
        bottomBitmaps[6]      = From1280(getResources(), R.drawable.tablemjh7);
        bottomBitmaps[7]      = From1280(getResources(), R.drawable.tablemjh8);
        bottomBitmaps[8]      = From1280(getResources(), R.drawable.tablemjh9);
        bottomBitmaps[9]      = From1280(getResources(), R.drawable.tablemjh10);
        bottomBitmaps[10]     = From1280(getResources(), R.drawable.tablemjh11);
        bottomBitmaps[11]     = From1280(getResources(), R.drawable.tablemjh12);
        bottomBitmaps[12]     = From1280(getResources(), R.drawable.tablemjh13);
        bottomBitmaps[13]     = From1280(getResources(), R.drawable.tablemjh14);
        bottomBitmaps[14]     = From1280(getResources(), R.drawable.tablemjh15);
        bottomBitmaps[15]     = From1280(getResources(), R.drawable.tablemjh16);
        bottomBitmaps[16]     = From1280(getResources(), R.drawable.tablemjh17);
        bottomBitmaps[17]     = From1280(getResources(), R.drawable.tablemjh18);
        bottomBitmaps[18]     = From1280(getResources(), R.drawable.tablemjh19);
        bottomBitmaps[19]     = From1280(getResources(), R.drawable.tablemjh20);
        bottomBitmaps[20]     = From1280(getResources(), R.drawable.tablemjh21);
        bottomBitmaps[21]     = From1280(getResources(), R.drawable.tablemjh22);
        bottomBitmaps[22]     = From1280(getResources(), R.drawable.tablemjh23);
        bottomBitmaps[23]     = From1280(getResources(), R.drawable.tablemjh24);
        bottomBitmaps[24]     = From1280(getResources(), R.drawable.tablemjh25);
        bottomBitmaps[25]     = From1280(getResources(), R.drawable.tablemjh26);
        bottomBitmaps[26]     = From1280(getResources(), R.drawable.tablemjh27);

        eastHandImages        = new Bitmap[27];
        eastHandImages[0]     = From1280(getResources(), R.drawable.tablemjeh1);
        eastHandImages[1]     = From1280(getResources(), R.drawable.tablemjeh2);
        eastHandImages[2]     = From1280(getResources(), R.drawable.tablemjeh3);
        eastHandImages[3]     = From1280(getResources(), R.drawable.tablemjeh4);
        eastHandImages[4]     = From1280(getResources(), R.drawable.tablemjeh5);
        eastHandImages[5]     = From1280(getResources(), R.drawable.tablemjeh6);
        eastHandImages[6]     = From1280(getResources(), R.drawable.tablemjeh7);
        eastHandImages[7]     = From1280(getResources(), R.drawable.tablemjeh8);
        eastHandImages[8]     = From1280(getResources(), R.drawable.tablemjeh9);
        eastHandImages[9]     = From1280(getResources(), R.drawable.tablemjeh10);
        eastHandImages[10]    = From1280(getResources(), R.drawable.tablemjeh11);
        eastHandImages[11]    = From1280(getResources(), R.drawable.tablemjeh12);
        eastHandImages[12]    = From1280(getResources(), R.drawable.tablemjeh13);
        eastHandImages[13]    = From1280(getResources(), R.drawable.tablemjeh14);
        eastHandImages[14]    = From1280(getResources(), R.drawable.tablemjeh15);
        eastHandImages[15]    = From1280(getResources(), R.drawable.tablemjeh16);
        eastHandImages[16]    = From1280(getResources(), R.drawable.tablemjeh17);
        eastHandImages[17]    = From1280(getResources(), R.drawable.tablemjeh18);
        eastHandImages[18]    = From1280(getResources(), R.drawable.tablemjeh19);
        eastHandImages[19]    = From1280(getResources(), R.drawable.tablemjeh20);
        eastHandImages[20]    = From1280(getResources(), R.drawable.tablemjeh21);
        eastHandImages[21]    = From1280(getResources(), R.drawable.tablemjeh22);
        eastHandImages[22]    = From1280(getResources(), R.drawable.tablemjeh23);
        eastHandImages[23]    = From1280(getResources(), R.drawable.tablemjeh24);
        eastHandImages[24]    = From1280(getResources(), R.drawable.tablemjeh25);
        eastHandImages[25]    = From1280(getResources(), R.drawable.tablemjeh26);
        eastHandImages[26]    = From1280(getResources(), R.drawable.tablemjeh27);

        topBitmaps            = new Bitmap[27];
        topBitmaps[0]         = From1280(getResources(), R.drawable.tablemjnh1);
        topBitmaps[1]         = From1280(getResources(), R.drawable.tablemjnh2);
        topBitmaps[2]         = From1280(getResources(), R.drawable.tablemjnh3);
        topBitmaps[3]         = From1280(getResources(), R.drawable.tablemjnh4);
        topBitmaps[4]         = From1280(getResources(), R.drawable.tablemjnh5);
        topBitmaps[5]         = From1280(getResources(), R.drawable.tablemjnh6);
        topBitmaps[6]         = From1280(getResources(), R.drawable.tablemjnh7);
        topBitmaps[7]         = From1280(getResources(), R.drawable.tablemjnh8);
        topBitmaps[8]         = From1280(getResources(), R.drawable.tablemjnh9);
        topBitmaps[9]         = From1280(getResources(), R.drawable.tablemjnh10);
        topBitmaps[10]        = From1280(getResources(), R.drawable.tablemjnh11);
        topBitmaps[11]        = From1280(getResources(), R.drawable.tablemjnh12);
        topBitmaps[12]        = From1280(getResources(), R.drawable.tablemjnh13);
        topBitmaps[13]        = From1280(getResources(), R.drawable.tablemjnh14);
        topBitmaps[14]        = From1280(getResources(), R.drawable.tablemjnh15);
        topBitmaps[15]        = From1280(getResources(), R.drawable.tablemjnh16);
        topBitmaps[16]        = From1280(getResources(), R.drawable.tablemjnh17);
        topBitmaps[17]        = From1280(getResources(), R.drawable.tablemjnh18);
        topBitmaps[18]        = From1280(getResources(), R.drawable.tablemjnh19);
        topBitmaps[19]        = From1280(getResources(), R.drawable.tablemjnh20);
        topBitmaps[20]        = From1280(getResources(), R.drawable.tablemjnh21);
        topBitmaps[21]        = From1280(getResources(), R.drawable.tablemjnh22);
        topBitmaps[22]        = From1280(getResources(), R.drawable.tablemjnh23);
        topBitmaps[23]        = From1280(getResources(), R.drawable.tablemjnh24);
        topBitmaps[24]        = From1280(getResources(), R.drawable.tablemjnh25);
        topBitmaps[25]        = From1280(getResources(), R.drawable.tablemjnh26);
        topBitmaps[26]        = From1280(getResources(), R.drawable.tablemjnh27);
        leftBitmaps           = new Bitmap[27];
        leftBitmaps[0]        = From1280(getResources(), R.drawable.tablemjwh1);
        leftBitmaps[1]        = From1280(getResources(), R.drawable.tablemjwh2);
        leftBitmaps[2]        = From1280(getResources(), R.drawable.tablemjwh3);
        leftBitmaps[3]        = From1280(getResources(), R.drawable.tablemjwh4);
        leftBitmaps[4]        = From1280(getResources(), R.drawable.tablemjwh5);
        leftBitmaps[5]        = From1280(getResources(), R.drawable.tablemjwh6);
        leftBitmaps[6]        = From1280(getResources(), R.drawable.tablemjwh7);
        leftBitmaps[7]        = From1280(getResources(), R.drawable.tablemjwh8);
        leftBitmaps[8]        = From1280(getResources(), R.drawable.tablemjwh9);
        leftBitmaps[9]        = From1280(getResources(), R.drawable.tablemjwh10);
        leftBitmaps[10]       = From1280(getResources(), R.drawable.tablemjwh11);
        leftBitmaps[11]       = From1280(getResources(), R.drawable.tablemjwh12);
        leftBitmaps[12]       = From1280(getResources(), R.drawable.tablemjwh13);
        leftBitmaps[13]       = From1280(getResources(), R.drawable.tablemjwh14);
        leftBitmaps[14]       = From1280(getResources(), R.drawable.tablemjwh15);
        leftBitmaps[15]       = From1280(getResources(), R.drawable.tablemjwh16);
        leftBitmaps[16]       = From1280(getResources(), R.drawable.tablemjwh17);
        leftBitmaps[17]       = From1280(getResources(), R.drawable.tablemjwh18);
        leftBitmaps[18]       = From1280(getResources(), R.drawable.tablemjwh19);
        leftBitmaps[19]       = From1280(getResources(), R.drawable.tablemjwh20);
        leftBitmaps[20]       = From1280(getResources(), R.drawable.tablemjwh21);
        leftBitmaps[21]       = From1280(getResources(), R.drawable.tablemjwh22);
        leftBitmaps[22]       = From1280(getResources(), R.drawable.tablemjwh23);
        leftBitmaps[23]       = From1280(getResources(), R.drawable.tablemjwh24);
        leftBitmaps[24]       = From1280(getResources(), R.drawable.tablemjwh25);
        leftBitmaps[25]       = From1280(getResources(), R.drawable.tablemjwh26);
        leftBitmaps[26]       = From1280(getResources(), R.drawable.tablemjwh27);
        // Twelve avatars indexed by engine.randomIds, in step with the 12 playerNames.
        avatarBitmaps         = new Bitmap[12]; // 头像
        avatarBitmaps[0]      = From1280(getResources(), R.drawable.avatar1);
        avatarBitmaps[1]      = From1280(getResources(), R.drawable.avatar2);
        avatarBitmaps[2]      = From1280(getResources(), R.drawable.avatar3);
        avatarBitmaps[3]      = From1280(getResources(), R.drawable.avatar4);
        avatarBitmaps[4]      = From1280(getResources(), R.drawable.avatar5);
        avatarBitmaps[5]      = From1280(getResources(), R.drawable.avatar6);
        avatarBitmaps[6]      = From1280(getResources(), R.drawable.avatar7);
        avatarBitmaps[7]      = From1280(getResources(), R.drawable.avatar8);
        avatarBitmaps[8]      = From1280(getResources(), R.drawable.avatar9);
        avatarBitmaps[9]      = From1280(getResources(), R.drawable.avatar10);
        avatarBitmaps[10]     = From1280(getResources(), R.drawable.avatar11);
        avatarBitmaps[11]     = From1280(getResources(), R.drawable.avatar12);
        // Badge images in action order 1..4 at indices 0..3.
        actionBitmaps         = new Bitmap[4]; // 动作提示
        actionBitmaps[0]      = From1280(getResources(), R.drawable.peng);
        actionBitmaps[1]      = From1280(getResources(), R.drawable.gang);
        actionBitmaps[2]      = From1280(getResources(), R.drawable.hu);
        actionBitmaps[3]      = From1280(getResources(), R.drawable.dianpao);

        scoreWinBitmap        = From1280(getResources(), R.drawable.gyscorewin);
        mb2Bitmap             = From1280(getResources(), R.drawable.mb2);
        netStartBitmap        = From1280(getResources(), R.drawable.netstart);
        numberBitmaps         = new Bitmap[10];
        // InitBitmap allocates 11 slots but loads none; destroyBitmap's null checks skip them.
        counterDigitImages    = new Bitmap[11];
        arrowImages           = new Bitmap[5];
        diceAnimFrames        = new Bitmap[10];
        diceImages            = new Bitmap[6];

        diceAnimFrames[0]     = From1280(getResources(), R.drawable.seziani1_800);
        diceAnimFrames[1]     = From1280(getResources(), R.drawable.seziani2_800);
        diceAnimFrames[2]     = From1280(getResources(), R.drawable.seziani3_800);
        diceAnimFrames[3]     = From1280(getResources(), R.drawable.seziani4_800);
        diceAnimFrames[4]     = From1280(getResources(), R.drawable.seziani5_800);
        diceAnimFrames[5]     = From1280(getResources(), R.drawable.seziani6_800);
        diceAnimFrames[6]     = From1280(getResources(), R.drawable.seziani7_800);
        diceAnimFrames[7]     = From1280(getResources(), R.drawable.seziani8_800);
        diceAnimFrames[8]     = From1280(getResources(), R.drawable.seziani9_800);
        diceAnimFrames[9]     = From1280(getResources(), R.drawable.seziani10_800);

        diceImages[0]         = From1280(getResources(), R.drawable.sezi1_800);
        diceImages[1]         = From1280(getResources(), R.drawable.sezi2_800);
        diceImages[2]         = From1280(getResources(), R.drawable.sezi3_800);
        diceImages[3]         = From1280(getResources(), R.drawable.sezi4_800);
        diceImages[4]         = From1280(getResources(), R.drawable.sezi5_800);
        diceImages[5]         = From1280(getResources(), R.drawable.sezi6_800);

        numberBitmaps[0]      = From1280(getResources(), R.drawable.num0);
        numberBitmaps[1]      = From1280(getResources(), R.drawable.num1);
        numberBitmaps[2]      = From1280(getResources(), R.drawable.num2);
        numberBitmaps[3]      = From1280(getResources(), R.drawable.num3);
        numberBitmaps[4]      = From1280(getResources(), R.drawable.num4);
        numberBitmaps[5]      = From1280(getResources(), R.drawable.num5);
        numberBitmaps[6]      = From1280(getResources(), R.drawable.num6);
        numberBitmaps[7]      = From1280(getResources(), R.drawable.num7);
        numberBitmaps[8]      = From1280(getResources(), R.drawable.num8);
        numberBitmaps[9]      = From1280(getResources(), R.drawable.num9);

        // Indices 0..3 are the turn arrows picked by game.nTurn; index 4 is shown outside
        // gameState 1, or while bSwapped is set online.
        arrowImages[0]        = From1280(getResources(), R.drawable.arrow2);
        arrowImages[1]        = From1280(getResources(), R.drawable.arrow4);
        arrowImages[2]        = From1280(getResources(), R.drawable.arrow1);
        arrowImages[3]        = From1280(getResources(), R.drawable.arrow3);
        arrowImages[4]        = From1280(getResources(), R.drawable.arrow0);

        tingBitmap            = From1280(getResources(), R.drawable.ting);
    }




    /**
     * OnTimer does its work only when this reaches 2, then resets it to 0.
     */
    int tickCount = 0;


    public void InitButton() {
        // Buttons get indices 0..11 in creation order, and every GetButton(n) elsewhere relies on
        // that: 5 is handled by case 5 in onTouchEvent, 6 opens the exit dialog, and 7 and 8
        // toggle sound.
        buttonArray = new BitButtonArray();
        buttonArray.NewButton1280(getResources(), com.mahjong.nb.R.drawable.btpeng, "");
        buttonArray.NewButton1280(getResources(), com.mahjong.nb.R.drawable.btgang, "");
        buttonArray.NewButton1280(getResources(), com.mahjong.nb.R.drawable.bthu, "");
        buttonArray.NewButton1280(getResources(), com.mahjong.nb.R.drawable.btquxiao, "");
        buttonArray.NewButton1280(getResources(), com.mahjong.nb.R.drawable.btchupai, "");
        buttonArray.NewButton1280(getResources(), com.mahjong.nb.R.drawable.btstart, "");
        buttonArray.NewButton1280(getResources(), com.mahjong.nb.R.drawable.helpback, "");
        buttonArray.NewButton1280(getResources(), com.mahjong.nb.R.drawable.soundopen, "");
        buttonArray.NewButton1280(getResources(), com.mahjong.nb.R.drawable.soundclose, "");
        buttonArray.NewButton1280(getResources(), com.mahjong.nb.R.drawable.btting, "");
        buttonArray.NewButton1280(getResources(), com.mahjong.nb.R.drawable.tiaoh, "");
        buttonArray.NewButton1280(getResources(), com.mahjong.nb.R.drawable.tonghu, "");
    }


    public int MjToChar(CharPair mjTile) {
        // Packs a tile into one message char as suit*36 + point - 1: suit 2, point 3 gives 74.
        return mjTile.second * 36 + mjTile.first - 1;
    }


    public void OnTimer() {
        // Normally every second call does the work. While gameState is 3 and nBanker is below 10,
        // the extra increment makes every call do it, which advances the dice animation faster.
        tickCount++;
        if (game.gameState == 3 && game.nBanker < 10) {
            tickCount++;
        }

        if (tickCount >= 2) {
            tickCount = 0;
            // Online play polls and auto-plays here and returns before the offline path.
            if (engine.loggedIn) {
                actionTimer++;
                // engine.ontime() is polled on every fifth processed call; its result is the
                // countdown shown on screen.
                if (actionTimer >= 5) {
                    actionTimer = 0;
                    countdown = engine.ontime();
                    // time ran out on our own turn: pass, or play the drawn tile
                    if (countdown == 0 && game.nTurn == 0 && game.gameState == 1) {
                        // If button 3 is showing, a type-1 message with 0 in char 3 is sent, the
                        // same message button 3 sends from onTouchEvent. Otherwise, if
                        // game.bStarted, the drawn tile is copied to PlayedMj and sent as a type-2
                        // play.
                        if (buttonArray.GetButton(3).Visibled) {
                            char[] buf = new char[129];
                            for (int i = 0; i < 129; i++) buf[i] = 0;
                            buf[0] = 1;
                            buf[3] = 0;
                            engine.sendmsg(buf);
                        } else if (game.bStarted) {
                            game.players[0].PlayedMj.first = game.players[0].HandMj.first;
                            game.players[0].PlayedMj.second = game.players[0].HandMj.second;
                            char[] buf = new char[129];
                            for (int i = 0; i < 129; i++) buf[i] = 0;
                            buf[0] = 2;
                            buf[3] = (char) MjToChar(game.players[0].PlayedMj);
                            engine.sendmsg(buf);
                        }
                    }
                }
                // In online play, result 2 refreshes only the action codes and result 1 does
                // nothing here.
                switch (engine.ontimer()) {
                    case 1:
                        break;
                    case 2:
                        char[] buf = new char[10];
                        engine.getplayeraction(buf);
                        for (int i = 0; i < 4; i++) {
                            game.players[i].action = buf[i];
                        }
                        break;
                }
                return;
            }
            // Offline, result 1 triggers a full refresh followed by sounds, and result 2 refreshes
            // only the per-seat action codes.
            switch (engine.ontimer()) {
                case 1:
                    GetGameInfo();
                    PlaySound();
                    break;
                case 2:
                    char[] buf = new char[10];
                    engine.getplayeraction(buf);
                    for (int i = 0; i < 4; i++) {
                        game.players[i].action = buf[i];
                    }
                    break;
            }
        }
    }


    public void PlayActionSound() {
    }


    public void PlayBdrawPlaySound() {
    }


    public void PlaySound(){
        // Calls are ignored while loading; each sound depends on the state GetGameInfo has just
        // read.
        if(loading)return;
        CharPair mjTile = new CharPair();
        boolean flag;
        for(int i = 0;i < 4;i++){
            // randomIds below 3 select the first of two sound sets for that seat.
            flag = engine.randomIds[i] < 3;
            // Every seat whose bDrawPlay is set gets its discarded tile spoken through
            // zhenrenyuyin.
            if(game.players[i].bDrawPlay){
                mjTile.second = game.players[i].PlayedMj.second;
                mjTile.first = game.players[i].PlayedMj.first;
                if(flag){
                    zhenrenyuyin(mjTile.second,mjTile.first,true);
                }else{
                    zhenrenyuyin(mjTile.second,mjTile.first,false);
                }

            }
            // Action sounds play on every call that still sees the action; only the win sound is
            // limited to once per hand by huSoundPlayed.
            if(game.players[i].action == 1 && engine.initialized){
                if(flag){
                    MelsaliaApplication.getInstance().gysoundPool.play(131);
                }else{
                    MelsaliaApplication.getInstance().gysoundPool.play(71);
                }
            }
            if(game.players[i].action == 2 && engine.initialized){
                if(flag){
                    MelsaliaApplication.getInstance().gysoundPool.play(126);
                }else{
                    MelsaliaApplication.getInstance().gysoundPool.play(66);
                }
            }
            if(game.players[i].bhu || game.players[i].action == 3){
                if(!huSoundPlayed[i]){
                    huSoundPlayed[i] = true;
                    if(engine.initialized){
                        if(flag){
                            MelsaliaApplication.getInstance().gysoundPool.play(121);
                        }else{
                            MelsaliaApplication.getInstance().gysoundPool.play(61);
                        }
                    }
                }
            }
        }
    }


    public void PlaySoundForNet(){
    }


    public int changePix_X(int i) {
        // Scales an x from the 800-wide design grid with integer math, multiplying first so
        // rounding happens once: on a 1280-wide screen, 400 becomes 640.
        return (MelsaliaApplication.getInstance().screenWidth * i) / 800;
    }


    /**
     * Same scaling against a given width: (480 * 702) / 800 = 421.
     */
    public int changePix_X(int i, int i2) {
        return (i2 * i) / 800;
    }


    public int changePix_X_1280(int i) {
        // Scales from a 1280-wide grid in float and truncates: on an 800-wide screen, 89 becomes
        // 55.
        return (int) ((((float) MelsaliaApplication.getInstance().screenWidth) / 1280.0f) * ((float) i));
    }


    public int changePix_X_1280(int i, int i2) {
        return (int) ((((float) i2) / 1280.0f) * ((float) i));
    }


    public int changePix_Y(int i) {
        // Scales a y from the 480-high design grid: on a 720-high screen, 120 becomes 180.
        return (MelsaliaApplication.getInstance().screenHeight * i) / 480;
    }


    public int changePix_Y(int i, int i2) {
        return (i2 * i) / 480;
    }


    public int changePix_Y_1280(int i) {
        // Scales from a 720-high grid in float and truncates.
        return (int) ((((float) MelsaliaApplication.getInstance().screenHeight) / 720.0f) * ((float) i));
    }


    public int changePix_Y_1280(int i, int i2) {
        return (int) ((((float) i2) / 720.0f) * ((float) i));
    }


    public void destroyBitmap() {
        // Recycles the loaded bitmaps, after which they cannot be drawn, so this must come after
        // drawing has stopped. The array loops assume InitBitmap has run, since a null array would
        // throw here.
        if (buttonArray != null) {
            buttonArray.destroy();
        }
        if (overlay != null) {
            overlay.recycle();
        }
        if (overlay != null) {
            overlay.recycle();
        }
        if (netStartBitmap != null) {
            netStartBitmap.recycle();
        }
        if (mb2Bitmap != null) {
            mb2Bitmap.recycle();
        }
        if (scoreWinBitmap != null) {
            scoreWinBitmap.recycle();
        }
        if (background != null) {
            background.recycle();
        }
        for (int i = 0; i < diceImages.length; i++) {
            if (diceImages[i] != null) {
                diceImages[i].recycle();
            }
        }
        for (int i2 = 0; i2 < diceAnimFrames.length; i2++) {
            if (diceAnimFrames[i2] != null) {
                diceAnimFrames[i2].recycle();
            }
        }
        for (int i3 = 0; i3 < handBitmaps.length; i3++) {
            if (handBitmaps[i3] != null) {
                handBitmaps[i3].recycle();
            }
        }
        for (int i4 = 0; i4 < backBitmaps.length; i4++) {
            if (backBitmaps[i4] != null) {
                backBitmaps[i4].recycle();
            }
        }
        for (int i5 = 0; i5 < actionBitmaps.length; i5++) {
            if (actionBitmaps[i5] != null) {
                actionBitmaps[i5].recycle();
            }
        }
        for (int i6 = 0; i6 < arrowImages.length; i6++) {
            if (arrowImages[i6] != null) {
                arrowImages[i6].recycle();
            }
        }
        for (int i7 = 0; i7 < bottomBitmaps.length; i7++) {
            if (bottomBitmaps[i7] != null) {
                bottomBitmaps[i7].recycle();
            }
        }
        for (int i8 = 0; i8 < cardBitmaps.length; i8++) {
            if (cardBitmaps[i8] != null) {
                cardBitmaps[i8].recycle();
            }
        }
        for (int i9 = 0; i9 < eastHandImages.length; i9++) {
            if (eastHandImages[i9] != null) {
                eastHandImages[i9].recycle();
            }
        }
        for (int i10 = 0; i10 < topBitmaps.length; i10++) {
            if (topBitmaps[i10] != null) {
                topBitmaps[i10].recycle();
            }
        }
        for (int i11 = 0; i11 < avatarBitmaps.length; i11++) {
            if (avatarBitmaps[i11] != null) {
                avatarBitmaps[i11].recycle();
            }
        }
        for (int i12 = 0; i12 < leftBitmaps.length; i12++) {
            if (leftBitmaps[i12] != null) {
                leftBitmaps[i12].recycle();
            }
        }
        for (int i13 = 0; i13 < counterDigitImages.length; i13++) {
            if (counterDigitImages[i13] != null) {
                counterDigitImages[i13].recycle();
            }
        }
    }


    public void drawSezi(Canvas canvas) {
        int[] iArr;
        int[] iArr2;
        // Leaving gameState 3 resets the latch, so the next entry into state 3 runs the block
        // below again.
        if (game.gameState != 3) {
            gameOver = false;
        } else {
            // On the first frame of state 3 with nBanker >= 0, the entry sound plays if sound is
            // on, the score message flag is rearmed and message 22 goes to the engine's handler.
            if (game.gameState == 3 && game.nBanker >= 0 && !gameOver) {
                gameOver = true;
                if (engine.initialized) {
                    MelsaliaApplication.getInstance().gysoundPool.play(135);
                }
                firstScoreFlag = true;
                engine.handler.sendEmptyMessage(22);
            }
            if (game.gameState == 3 && game.nBanker >= 0) {
                // positions of the dice animation frames
                iArr = new int[10];
                iArr2 = new int[10];
                if (engine.screenWidth <= 480) {
                    iArr[0] = 50;
                    iArr2[0] = 33;
                    iArr[1] = 60;
                    iArr2[1] = 44;
                    iArr[2] = 76;
                    iArr2[2] = 63;
                    iArr[3] = 90;
                    iArr2[3] = 75;
                    iArr[4] = 115;
                    iArr2[4] = 108;
                    iArr[5] = 128;
                    iArr2[5] = 125;
                    iArr[6] = 145;
                    iArr2[6] = 142;
                    iArr[7] = 159;
                    iArr2[7] = 156;
                    iArr[8] = 178;
                    iArr2[8] = 163;
                    iArr[9] = 194;
                    iArr2[9] = 171;
                } else {
                    iArr[0] = Utils.changePix_X(92);
                    iArr2[0] = Utils.changePix_Y(59);
                    iArr[1] = Utils.changePix_X(114);
                    iArr2[1] = Utils.changePix_Y(76);
                    iArr[2] = Utils.changePix_X(126);
                    iArr2[2] = Utils.changePix_Y(94);
                    iArr[3] = Utils.changePix_X(141);
                    iArr2[3] = Utils.changePix_Y(130);
                    iArr[4] = Utils.changePix_X(186);
                    iArr2[4] = Utils.changePix_Y(174);
                    iArr[5] = Utils.changePix_X(212);
                    iArr2[5] = Utils.changePix_Y(202);
                    iArr[6] = Utils.changePix_X(233);
                    iArr2[6] = Utils.changePix_Y(220);
                    iArr[7] = Utils.changePix_X(258);
                    iArr2[7] = Utils.changePix_Y(238);
                    iArr[8] = Utils.changePix_X(287);
                    iArr2[8] = Utils.changePix_Y(254);
                    iArr[9] = Utils.changePix_X(325);
                    iArr2[9] = Utils.changePix_Y(255);
                }
                // nBanker 0..9 shows animation frame nBanker at its position; 10..14 shows the two
                // dice faces from sezipoint; 15 or more shows nothing.
                if (engine.screenWidth < 800) {
                    // i is an x offset 120 pixels left of centre for the narrow-screen dice.
                    int i = (nWidth / 2) - 120;
                    if (game.nBanker >= 10) {
                        if (game.nBanker >= 10 && game.nBanker < 15) {
                            if (game.sezipoint[0] > 0 && game.sezipoint[0] <= 6) {
                                Utils.JoyDraw(canvas, diceImages[game.sezipoint[0] - 1], i + 118, 171.0f, null);
                            }
                            if (game.sezipoint[1] > 0 && game.sezipoint[1] <= 6) {
                                Utils.JoyDraw(canvas, diceImages[game.sezipoint[1] - 1], i + 115, 212.0f, null);
                            }
                        }
                    } else {
                        Utils.JoyDraw(canvas, diceAnimFrames[game.nBanker], iArr[game.nBanker], iArr2[game.nBanker], null);
                    }
                } else {
                    int changePix_X = Utils.changePix_X(120);
                    if (game.nBanker >= 10) {
                        if (game.nBanker >= 10 && game.nBanker < 15) {
                            if (game.sezipoint[0] > 0 && game.sezipoint[0] <= 6) {
                                Utils.JoyDraw(canvas, diceImages[game.sezipoint[0] - 1], Utils.changePix_X(218) + changePix_X, Utils.changePix_Y(221), null);
                            }
                            if (game.sezipoint[1] > 0 && game.sezipoint[1] <= 6) {
                                Utils.JoyDraw(canvas, diceImages[game.sezipoint[1] - 1], Utils.changePix_X(215) + changePix_X, Utils.changePix_Y(262), null);
                            }
                        }
                    } else {
                        Utils.JoyDraw(canvas, diceAnimFrames[game.nBanker], iArr[game.nBanker], iArr2[game.nBanker], null);
                    }
                }
            }
        }
    }


    public void myDraw() {
    }


    @Override
    protected void onDetachedFromWindow() {
        // Releases the engine's hold on the view, then the sound pool, then the bitmaps, before
        // the superclass detaches.
        TLog.e("GameView", "onDetachedFromWindow");
        engine.releaseGameView();
        MelsaliaApplication.getInstance().destroygySound();
        destroyBitmap();
        super.onDetachedFromWindow();
    }


    @Override
    public void onDraw(Canvas canvas) {
        // Paints one frame. It requires InitBitmap to have run once loading is false, because
        // every bitmap is used without a null check.
        if (canvas == null) {
            return;
        }
        try {
            // Until loading is cleared only the login image and a centred loading text are drawn.
            if (loading) {
                if (MelsaliaApplication.getInstance().gameLogin != null) {
                    Utils.JoyDraw(canvas, MelsaliaApplication.getInstance().gameLogin, 0.0f, 0.0f, null);
                }
                Paint paint = new Paint();
                paint.setColor(-7829368);
                paint.setTextSize((float) Utils.changePix_Y(22));
                paint.setAntiAlias(true);
                paint.setTypeface(Typeface.create(Typeface.SANS_SERIF, 1));
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText("正在加載資源文件，請稍後....", (float) (Utils.changePix_X(400) + 0), (float) ((Utils.changePix_Y(400) + 0)), paint);
                return;
            }
            // Clears to opaque black, then centres the background and places the overlay at a
            // fixed design offset.
            canvas.drawColor(-16777216);
            Utils.JoyDraw(canvas, background, (float) ((nWidth - background.getWidth()) / 2), (float) ((nHeight - background.getHeight()) / 2), null);
            Utils.JoyDraw(canvas, overlay, (float) (nAllLeft + Utils.changePix_X(330)), (float) (nAllTop + Utils.changePix_Y(160)), null);
            // Offline, the centre arrow shows whose turn it is during state 1 and arrowImages[4]
            // in every other state; online play draws its arrow later.
            if (!engine.loggedIn) {
                Log.v("msgtype", "game.WhoIsOnTurn=" + Integer.toString(game.nTurn));
                if (game.gameState != 1) {
                    Utils.JoyDraw(canvas, arrowImages[4], (float) ((nWidth - arrowImages[1].getWidth()) / 2), (float) ((nHeight - arrowImages[1].getHeight()) / 2), null);
                } else if (game.nTurn >= 0 && game.nTurn < 4) {
                    Utils.JoyDraw(canvas, arrowImages[game.nTurn], (float) ((nWidth - arrowImages[1].getWidth()) / 2), (float) ((nHeight - arrowImages[1].getHeight()) / 2), null);
                }
            }
            // tiles left in the wall
            int i = 0;
            // Each wall entry is a stack height of 0, 1 or 2, so their sum is the number of tiles
            // left.
            for (int i2 = 0; i2 < 54; i2++) {
                i += game.wall[i2];
            }
            Paint paint2 = new Paint();
            paint2.setColor(-1);
            paint2.setTextSize((float) Utils.changePix_Y(22));
            paint2.setAntiAlias(true);
            paint2.setTypeface(Typeface.create(Typeface.SANS_SERIF, 1));
            paint2.setColor(Color.rgb(8, 50, 9));
            // In state 3 the count is shown as dashes.
            if (game.gameState == 3) {
                canvas.drawText("剩餘張數：--", (float) (nAllLeft + Utils.changePix_X(340)), (float) (nAllTop + Utils.changePix_Y(295)), paint2);
            } else {
                canvas.drawText("剩餘張數：" + String.valueOf(i), (float) (nAllLeft + Utils.changePix_X(340)), (float) (nAllTop + Utils.changePix_Y(295)), paint2);
            }
            // The order matters: avatars and seat tiles first, then discards, badges, the current
            // discard, ready markers, the score panel and the dice, so later items cover earlier
            // ones.
            DrawFlatAvatar(canvas);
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
            // Online, during state 1, the arrow and the countdown are drawn over the table; the
            // countdown offset depends on the 800-pixel width threshold.
            if (engine.loggedIn && game.gameState == 1) {
                Log.v("msgtype", "game.WhoIsOnTurn=" + Integer.toString(game.nTurn));
                if (game.bSwapped) {
                    Utils.JoyDraw(canvas, arrowImages[4], (float) ((nWidth - arrowImages[1].getWidth()) / 2), (float) ((nHeight - arrowImages[1].getHeight()) / 2), null);
                } else if (game.nTurn >= 0 && game.nTurn < 4) {
                    Utils.JoyDraw(canvas, arrowImages[game.nTurn], (float) ((nWidth - arrowImages[1].getWidth()) / 2), (float) ((nHeight - arrowImages[1].getHeight()) / 2), null);
                }
                if (nWidth >= 800) {
                    DrawNum(canvas, countdown, ((nWidth - arrowImages[1].getWidth()) / 2) + Utils.changePix_X(47), ((nHeight - arrowImages[1].getHeight()) / 2) + Utils.changePix_Y(49));
                } else {
                    DrawNum(canvas, countdown, ((nWidth - arrowImages[1].getWidth()) / 2) + 29, ((nHeight - arrowImages[1].getHeight()) / 2) + 32);
                }
            }
            buttonArray.GetButton(3);
            // The lifted tile and then the buttons are drawn last, so they sit on top of
            // everything.
            DrawPSSelect(canvas);
            buttonArray.Draw(canvas);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

   
    @Override
    public boolean onTouchEvent(MotionEvent event) {
	
    	    // Every touch is consumed while loading.
    	    if (loading)
    	    	return true;
            
                // A press first tries the buttons; OnClick returns the button index or -1.
                if(event.getAction()==MotionEvent.ACTION_DOWN){
                	isDragging=false;
                	Log.v("123","click");
                	 int id=buttonArray.OnClick((int)event.getX(), (int)event.getY());
                	 // On the score screen, a press outside every button hides the panel until
                	 // release and is consumed.
                	 if (id==-1&&game.gameState==2)
                	 {
                		 canDraw=false;
                		 return true;
                	 }
                	 
                	 Log.v("123","button click "+Integer.toString(id));
                   switch(id)
                   {
                   // Start or next hand. Online it only sends a 'g' message; offline it either
                   // ends the game or starts a new hand.
                   case 5:
        	    		buttonArray.GetButton(5).Visibled=false;
        	    		Log.v("123","newgame");
        	    		 canDraw=true;
        	    		 
            	    	if (engine.loggedIn)
            	    	{
        	           	     char[]msg=new char[129];
           		            for(int i=0;i<129;i++)
           		            {
           		            	msg[i]=0;
           		            }
           		            msg[0]='g';
           		         engine.sendmsg(msg);

						return super.onTouchEvent(event);
            	    	}
            	    	
						// Collects the seats with a score at or below 0; seat 0 is named as 你, and
						// later losers are joined with 和.
						String winners="";
						boolean isend=false;
						for (int i=0;i<4;i++)
						{
							if (game.players[i].score<=0)
							{
								if (i==0)
								{
									winners="你";
									isend=true;
								}
								else	if (isend)	
									winners+="和"+game.players[i].name;
								else
									winners=game.players[i].name;
								isend=true;
							}
						}
						
    	    		         // If anyone has run out, a dialog ends the game instead of dealing
    	    		         // again.
    	    		         if (isend)
    	    		        {
    	    		        	new AlertDialog.Builder(getContext()) 
        	    	        	.setTitle(com.mahjong.nb.R.string.app_name) 
        	    	        	.setMessage(winners+"的资金已经输完，游戏结束。") 
        	    	        	.setPositiveButton("确定", new GySaveDialogListener(this)) 
        	    	        	.show(); 
    	    		        }
    	    		        else
    	    		        {
         	    		         // Outside state 2 this is a fresh game, with all four scores
         	    		         // reset to 10000 and engine.newgame; in state 2, engine.newplay
         	    		         // continues with the current scores.
         	    		         if (game.gameState!=2)
        	    		             {
        	    		            	 game.players[0].score=10000;
                  		        	 game.players[1].score=10000;
                  		        	 game.players[2].score=10000;
                  		        	 game.players[3].score=10000;
                  		        	 engine.newgame("com.raldebex.djmj".toCharArray());	
        	    		             }
         	    		        else
        	    		        	 engine.newplay("com.raldebex.djmj".toCharArray());
            	    		         
            	    		         // The win-sound latches are cleared before the refresh, so
            	    		         // the next hand's wins can be heard.
            	    		         for (int i=0;i<4;i++)
                  		        		 huSoundPlayed[i]=false;
                  		        	 
        	    		       GetGameInfo();
        	    		     gameOver=false;
    	    		        }
    	    		         break;
        	    	// Asks before leaving; the listeners handle the answer.
        	    	case 6:
       	    		            new AlertDialog.Builder(getContext()) 
    	    	        	.setTitle(com.mahjong.nb.R.string.app_name) 
    	    	        	.setMessage("你确定要结束游戏返回主菜单吗?") 
    	    	        	.setNegativeButton("取消", new GyEmptyDialogListener(this)) 
    	    	        	.setPositiveButton("确定", new GyExitDialogListener(this)) 
    	    	        	.show(); 
    	    		              
    	    		         break;
                   // Buttons 7 and 8 toggle engine.initialized, which every sound path in this
                   // view checks before playing.
                   case 7:
                	   buttonArray.GetButton(7).Visibled=false;
                	   buttonArray.GetButton(8).Visibled=true;
                	   engine.initialized=false;
                	   break;
                   case 8:
                	   buttonArray.GetButton(8).Visibled=false;
                	   buttonArray.GetButton(7).Visibled=true;
                	   engine.initialized=true;
                	   break;
                   // Online, char 3 carries id + 2 for buttons 0..2 (2, 3, 4) and 0 for button 3;
                   // offline, the button index goes straight to engine.chooseaction. Either way
                   // the state is read back at once.
                   case 0:case 1:case 2:case 3:
                       char[]msg;
                	   if (engine.loggedIn)
                	   {
                		    msg=new char[129];
        		            for(int i=0;i<129;i++)
        		            {
        		            	msg[i]=0;
        		            }
        		            msg[0]=1;
        		            msg[3]=(char) (id+2);
        		            if(id==3)
        		            	msg[3]=0;
        		            	
        		            engine.sendmsg(msg);
                	   }
                   else
        		 {
     		            msg=new char[10];
    		            msg[0]=(char) id;
    	         engine.chooseaction(msg);
        		 }
    	         
    	         GetGameInfo();
                       break;
                   // Button 9 always uses the offline call, in either mode; msg is the variable
                   // declared under the case 0..3 label.
                   case 9:
                	   msg=new char[10];
	            msg[0]=(char) id;
         engine.chooseaction(msg);
	         GetGameInfo();
       break;
                   }
                    
                     // No button was hit: in state 1, after start and with a drawn tile in hand, a
                     // press on an enabled tile begins a drag.
                     if (id<0)
                     {
                    	 if (game.gameState==1  && game.bStarted && game.players[0].bHand)
                    		{
                    		  
                    		 if  (ChooseMj((int)event.getX(),(int)event.getY()))
                    		 {
                    			 
                    			 isDragging=true;
                    			 // SelectIndex records the pressed slot so DrawPSSelect can lift
                    			 // it.
                    			 game.players[0].SelectIndex=GetChoose((int)event.getX(),(int)event.getY());
                    		 
                      				   // With engine.flagJ set, the pressed tile is played at once
                      				   // instead of waiting for release, and the event is reported
                      				   // as not handled.
                      				   if (engine.flagJ)
                      				   {
                      					   isDragging=false;
                      					   
                      					 char[]sendmsg=new char[10];
                      					  sendmsg[0]=game.players[0].PlayedMj.first;
                      					 sendmsg[1]=game.players[0].PlayedMj.second;
                      					engine.playmj(sendmsg);	
                      					GetGameInfo();
                      					 boolean mal=(engine.randomIds[0]<3);
                      			                if (engine.initialized)
                      				                zhenrenyuyin(sendmsg[1],sendmsg[0],mal);
                      					 return false;
                      				   }
                    			  
                    			 
                    			 return true;
                    		 }
                    		}
                    }
                    else
                    { 
                    	// After a button press, sounds for the local seat's own action follow the
                    	// state just refreshed; the win sound uses the same once-per-hand latch as
                    	// PlaySound.
                    	GuiYangMjSoundPool soundpool;
                    	boolean mal=(engine.randomIds[0]<3);
                    	if ((1==game.players[0].action) && engine.initialized)            	
                    		{
									if (mal) {
										soundpool = MelsaliaApplication.getInstance().gysoundPool;
										soundpool.play(131);
									} else {
										soundpool = MelsaliaApplication.getInstance().gysoundPool;
										soundpool.play(71);
									}
                    		}
                    	
                    	if ((2==game.players[0].action)&& engine.initialized)
                    		{
									if (mal) {
										soundpool = MelsaliaApplication.getInstance().gysoundPool;
										soundpool.play(126);
									} else {
										soundpool = MelsaliaApplication.getInstance().gysoundPool;
										soundpool.play(66);
									}
                    		}
                    	
                    	if ((game.players[0].bhu||game.players[0].action==3)&&(!huSoundPlayed[0]))
                       	{
                    			huSoundPlayed[0]=true;	
                    			if (engine.initialized)            	
                	    		{
										if (mal) {
											soundpool = MelsaliaApplication.getInstance().gysoundPool;
											soundpool.play(121);
										} else {
											soundpool = MelsaliaApplication.getInstance().gysoundPool;
											soundpool.play(61);
										}
                	    		}
                        	
                       	}
                    	
                    	
                    	
                    }
                }else if (event.getAction()==MotionEvent.ACTION_MOVE)
                {
                	// While dragging, the lifted tile follows the finger slot by slot; off the
                	// strip GetChoose yields -1 and nothing is lifted.
                	if (isDragging)
                	{
                		game.players[0].SelectIndex=GetChoose((int)event.getX(),(int)event.getY());
                	}
                }else if(event.getAction()==MotionEvent.ACTION_UP)
                {
                	
                	// Releasing any touch on the score screen shows the panel again.
                	if (game.gameState==2)
                		canDraw=true;
                	
                	// The tile is played only if the release point still lies on an enabled tile,
                	// so sliding off the hand before release cancels the play.
                	if (isDragging)
					{
						isDragging=false;
						if  (ChooseMj((int)event.getX(),(int)event.getY()))
						{
							if (engine.loggedIn)
							{
			                char[]msg=new char[129];
			                for(int i=0;i<129;i++)
			                {
			                	msg[i]=0;
			                }
			                msg[0]=2;
			                msg[3]=(char)this.MjToChar(game.players[0].PlayedMj);
							engine.sendmsg(msg);
						   // bStarted is cleared at once, though the GetGameInfo call below reads
						   // it again from the engine.
						   game.bStarted=false;
							Log.v("123","sendmsg");
		                    char[] sndmj=new char[10];
		                    sndmj[0] = game.players[0].PlayedMj.first;
		                    sndmj[1] = game.players[0].PlayedMj.second;
		                    GetGameInfo();
						   
							}
							else
							 {
       		                    // Offline, the tile goes to engine.playmj, the state is refreshed
       		                    // and the tile is spoken.
       		                    char[] sndmj=new char[10];
       		                    sndmj[0] = game.players[0].PlayedMj.first;
       		                    sndmj[1] = game.players[0].PlayedMj.second;
       		               engine.playmj(sndmj);	
       		            GetGameInfo();
                  			 boolean mal=(engine.randomIds[0]<3);
								if (engine.initialized)
									zhenrenyuyin(sndmj[1], sndmj[0], mal);
						}
					}
                	}
                	// Every release ends the drag.
                	isDragging=false;
                }
            
                        
           return super.onTouchEvent(event);
    }

    
    
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,int height) {
	
	}


	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		 // Drawing runs on its own thread, started once the surface exists; refresh ticks are
		 // scheduled every 100 ms with no initial delay.
		 drawThread=new GyGameDrawThread(this.getHolder(),this);
	     drawThread.setFlag(true);
	     drawThread.start();
	     refreshTimer=new Timer();
	     refreshTimer.schedule(new GyGameTimerTask(this), 0, 100);
	}


	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		  // The timer is cancelled first, then the draw thread is told to stop and joined;
		  // interrupts are ignored and the join is retried until it succeeds.
		  TLog.v("GameView", "surfaceDestroyed called");
		  refreshTimer.cancel();
		    boolean retry = true;
		    drawThread.setFlag(false);
		    while (retry) {
		      try {
		        drawThread.join();
		        retry = false;
		      } catch (InterruptedException e) {
		      }
		    }
	}


    public void zhenrenyuyin(int highValue,int lowValue,boolean mal)
    {
    	// Speaks a discarded tile: highValue is the suit and lowValue the point, as callers pass
    	// (second, first).
    	if (loading)
    		return;
        if (!engine.initialized)
            return;

    	TLog.e("majiang", "soundmj.Type=" + highValue + ",soundmj.Point="
				+ lowValue);
        GuiYangMjSoundPool pool;
    	// The sound id is a per-suit, per-set base plus point - 1: suit 1, point 4 in the first
    	// set gives 91 + 3 = 94. Suits other than 0..2 play nothing.
    	switch (highValue) {
		case 0:
			if (mal)
			{
				pool = MelsaliaApplication.getInstance().gysoundPool;
	            pool.play(111 + lowValue - 1);
			}
			else
			{
				pool = MelsaliaApplication.getInstance().gysoundPool;
	            pool.play(51 +lowValue-1);
			}
			break;

		case 1:

			if (mal)
			{
				pool = MelsaliaApplication.getInstance().gysoundPool;
	            pool.play(91 + lowValue - 1);
			}
			else
			{
				pool = MelsaliaApplication.getInstance().gysoundPool;
	            pool.play(31 +lowValue-1);
			}
			break;

		case 2:
			if (mal)
			{
				pool = MelsaliaApplication.getInstance().gysoundPool;
	            pool.play(101 + lowValue -1);
			}
			else
			{
				pool = MelsaliaApplication.getInstance().gysoundPool;
	            pool.play(41 +lowValue-1);
			}
			break;

		default:
			break;
		}
    }
}
