/*
 * Renders a four-seat mahjong table on an Android SurfaceView and turns touches into calls on
 * GameEngine, with the current table kept in a GdGame snapshot. OnTimer advances the engine; when
 * the engine reports a change, GetGameInfo decodes the engine's flat char buffer into
 * game.players, game.wall and the visibility of the numbered buttons. onDraw paints only from that
 * snapshot and from bitmaps that InitBitmap loads and destroyBitmap recycles. Touch handlers call
 * engine methods such as chooseaction, playmj and newplay, then call GetGameInfo at once so the
 * snapshot follows the engine. Most drawing methods come in plain, H, M and Pad variants that
 * share one layout scheme but use different fixed offsets.
 */
package com.raldebex.mahjong;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.melsalia.utils.Utils;
import java.util.Timer;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.content.res.Resources;
import android.util.Log;
import com.melsalia.utils.TLog;
import com.mahjong.nb.R;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.MotionEvent;
import java.util.Calendar;

/**
 * surfaceCreated starts the draw thread and a 100 ms timer, and surfaceDestroyed stops both. Every
 * layout is computed in pixels from the screen size read in the constructor, either scaled from an
 * 800x480 or 1280x720 design or offset by fixed amounts.
 */
public class HkGameView extends SurfaceView implements SurfaceHolder.Callback
{
    /**
     * The rules engine this view reads state from and sends player choices to. The constructor
     * registers the view through sethkGameView, and onDetachedFromWindow releases it through
     * releasehkGameView.
     */
    GameEngine engine;
    /**
     * Snapshot of the whole table. GetGameInfo, GetPlayerScore and OnTimer write it, and every
     * Draw method reads it. The timer, the draw path and touch handling all share it; only
     * GetGameInfo is synchronized.
     */
    GdGame game;

    /**
     * Input buffer filled by engine.getgameinfo. Its 2000 chars must hold the header, the per-seat
     * blocks that begin at index 100, and the trailing button, banker, dice and turn fields that
     * follow the last seat.
     */
    char charBuffer[];
    /**
     * DrawFlatGived reuses these two arrays as scratch space for the x and y of each discarded
     * tile, so it can draw the tiles from last to first. With 52 slots, a seat's GivedMjNum has to
     * stay at or below 52.
     */
    int scoreBuffer[];
    int roleIndexes[];
    /**
     * RoleName is indexed by engine.randomIds values, so those ids must lie in 0..11. GdFanName is
     * indexed by a scoring flag's position in bHistory; slot 0 and slots 41..49 stay null.
     */
    public String RoleName[],GdFanName[];

    /**
     * Per-seat selection flags. The constructor, startbyitem and the restart path in onTouchEvent
     * all clear them.
     */
    private boolean playerSelected[] = new boolean[4];
    /**
     * Screen position of each seat's action icon, indexed by seat. InitBitmap creates it, and the
     * H, M and Pad variants of DrawFlatAction overwrite it with their own offsets.
     */
    IntPairOne actionButtons[];
     Bitmap
            bitmapBack,
            blankbmp,
            cfbmp,
            flowerbmp,
            Inder,
            handBm,
            sun,
            dice,
            bmpTing,
            bmpTuiDaoHu,
            bmpFlower,
            bmpClock,
            bmpArrow;
    /**
     * onTouchEvent clears it on a touch-down on empty space and sets it again on touch-up, both
     * only while gameState is 2. DrawScore draws the settlement panel only while it is true, so
     * holding a finger down shows the table under the panel.
     */
    boolean isRunning = true;
    Bitmap cacheBitmapS = null;
    Bitmap cacheBitmapT =null;
    Bitmap cacheBitmapU =null;
    /**
     * Size of one hand tile in pixels. These defaults last only until InitBitmap replaces them
     * with the size of tileFaceBitmaps[0]. ChooseMj, GetChoose and the bottom-hand drawers all
     * step by these values.
     */
    public int mjwidth = 45, mjheight = 71;
    /**
     * Offsets that layouts add to place a fixed design area on a larger screen. The constructor
     * computes them, but onDraw resets both to 0 at the start of every frame, so layouts called
     * from onDraw place that area at the screen origin.
     */
    public int nAllLeft = 0;
    public int nAllTop = 0;
    /**
     * fanCount counts the set scoring flags seen so far and drawnFanCount counts the lines
     * actually drawn. chiCount is how many leading flags to skip; buttons 11 and 12 change it to
     * page through the list. maxFanLines caps the number of lines on one page.
     */
    int fanCount = 0;
    int drawnFanCount = 0;
    int chiCount = 0;
    int maxFanLines = 10;

    /**
     * Both values serve as fixed pixel offsets in the arithmetic of DrawFlatCC and DrawFlatGived.
     */
    int moveDelay = 50;
    int maxFrames = 8;

    /**
     * Guards the single message 21 that DrawScore and DrawScoreM send. They set it to false after
     * sending, and drawSezi sets it back to true when the next dice roll starts, so each
     * settlement sends the message once.
     */
    boolean canDiscard = true;
    int marginY = 35;
    int frameCount = 0;
    /**
     * Set on the first dice frame after the sound has been played, and cleared by drawSezi
     * whenever gameState is not 3. This keeps the roll sound to once per roll.
     */
    private boolean isDrawing = false;
    /**
     * onTouchEvent sets it when buttons 3 and 7 are enabled and buttons 0, 1, 2 and 6 are not.
     * While it is set, ChooseMj accepts taps even though button 3 is visible.
     */
    boolean canRequestCancel = false;
    /**
     * True from a touch-down on an enabled drawn-turn tile until touch-up, when engine.flagJ is
     * clear and play waits for the release. DrawPSSelect draws the lifted tile only while it is
     * set.
     */
    boolean bSelecting = false;
    /**
     * Button 19 toggles it, and the restart path in onTouchEvent decides it again. When it is
     * true, the restart calls engine.initgame and shows buttons 16..20; when it is false, buttons
     * 18 and 20 send message 24.
     */
    boolean bSkipTip = false;
    private HkGameDrawThread drawThread;

    Timer timer;
    Bitmap Number[];
    Bitmap EnglishNumber[];
    Bitmap WindNumber[];
    Bitmap EngWindNumber[];
    Bitmap bmpFanding[];
    Bitmap HKScore[];
    Bitmap CCNumber[];
    Bitmap CCNumber1[];
    Bitmap Dice[];
    Bitmap bitmaphead[];
    Bitmap tingBitmaps[];
    Bitmap actionBitmaps[];
    Bitmap flowerBitmaps2[];

    /**
     * Seat constants that index game.players. Seat 0 is drawn along the bottom and is the only
     * seat touch input controls; the seat drawers put seat 1 on the right, seat 2 at the top and
     * seat 3 on the left.
     */
    public final static int PW = 3;//西方玩家
    public final static int PE = 1;//东方玩家
    public final static int PN = 2;//北方玩家
    public final static int PS = 0;//南方玩家
    /**
     * Suit codes stored in CharPair.second, with the face value in CharPair.first. DrawCCMj and
     * DrawMj turn a tile into a bitmap index by adding 0, 9, 18, 27 or 34 for these suits to value
     * - 1.
     */
    public final static int WAN = 0;//万
    public final static int TIAO = 1;//条
    public final static int TONG = 2;//筒
    public final static int ZI = 3;//字
    public final static int BUHUA = 4;//补花

    /**
     * Values of GyPlayer.action as read from the engine. The DrawFlatAction variants choose an
     * icon by these values, and OnTimer slows the engine while any seat holds athu (3).
     */
    public final static int atnothing = 0;       //啥也不做
    public final static int atpeng = 1;          //碰
    public final static int atgang = 2;          //杠
    public final static int athu = 3;           //胡
    public final static int atdianpao = 4;       //点炮
    public final static int atchi = 5;          //吃

    BitButtonArray buttonArray;
    BitButton button0, button1, button2, button3, button4, button6,button7;

    /**
     * The constructor starts this runnable on its own thread. While isLoading is true, onDraw
     * shows only the loading text, onTouchEvent ignores touches, and PlaySoundList and
     * zhenrenyuyin return at once.
     */
    private Runnable gameLoop = new HkInitRunnable(this);
    boolean isLoading = true;
    /**
     * Counts qualifying timer steps while some seat has action 3. OnTimer lets the engine run on
     * every third one and resets the count whenever no seat has action 3.
     */
    int delayCounter = 0;

    /**
     * Screen size captured once in the constructor from MelsaliaApplication. surfaceChanged is
     * empty, so later size changes do not update these values.
     */
    public int nWidth = 480, nHeight = 320;

    /**
     * Builds the view in order: hook the surface callback, link the engine, compute the centering
     * offsets, fill the name tables, create the buttons and start the loading runnable. engine
     * must not be null, because the name loops read engine.randomIds and setspeed is called on it.
     */
    public HkGameView(Context context, GameEngine engine) {
        super(context);
        this.engine = engine;
        getHolder().addCallback(this);
        if(this.engine != null)
            this.engine.sethkGameView(this);
        isLoading = true;
        nWidth = MelsaliaApplication.getInstance().screenWidth;
        nHeight = MelsaliaApplication.getInstance().screenHeight;
        // Screens at least 800 wide center the scaled 800x480 design area; narrower screens center
        // a fixed 480x320 area. Example for a 640x360 screen: nAllLeft = (640 - 480) / 2 = 80 and
        // nAllTop = (360 - 320) / 2 = 20.
        if (nWidth >= 800) {
            nAllLeft = (nWidth - Utils.changePix_X(800)) / 2;
            nAllTop = (nHeight - Utils.changePix_Y(480)) / 2;
        } else {
            nAllLeft = (nWidth - 480) / 2;
            nAllTop = (nHeight - 320) / 2;
        }
        // A screen smaller than the design area would give negative offsets, so both are clamped
        // to 0. Example: a height of 300 gives (300 - 320) / 2 = -10, which becomes 0.
        if (nAllTop < 0) {
            nAllTop = 0;
        }
        if (nAllLeft < 0) {
            nAllLeft = 0;
        }

        // The name loop below needs game.players[0..3] to exist as soon as the GdGame constructor
        // returns.
        game = new GdGame();
        charBuffer = new char[2000];
        scoreBuffer = new int[52];
        roleIndexes = new int[52];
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

        // Each fan name is stored at the same index the engine uses for that pattern in bHistory.
        // The score panels draw GdFanName[i] for each set flag i.
        GdFanName = new String[50];
        GdFanName[1] = "大四喜";
        GdFanName[2] = "大三元";
        GdFanName[3] = "綠壹色";
        GdFanName[4] = "九蓮寶燈";
        GdFanName[5] = "四杠";
        GdFanName[6] = "十三幺";



        GdFanName[7] = "清幺九";
        GdFanName[8] = "小四喜";
        GdFanName[9] = "字壹色";
        GdFanName[10] = "四暗刻";
        GdFanName[11] = "清壹色";
        GdFanName[12] = "十三不搭";
        GdFanName[13] = "花胡";
        GdFanName[14] = "對對胡";
        GdFanName[15] = "混壹色";
        GdFanName[16] = "小三元";

        GdFanName[17] = "混幺九";
        GdFanName[18] = "無花";
        GdFanName[19] = "三杠";
        GdFanName[20] = "全帶幺";
        GdFanName[21] = "天胡";
        GdFanName[22] = "地胡";
        GdFanName[23] = "壹臺花";
        GdFanName[24] = "壹般高";
        GdFanName[25] = "大花胡";
        GdFanName[26] = "海底撈月";

        GdFanName[27] = "杠上開花";
        GdFanName[28] = "搶杠胡";
        GdFanName[29] = "花幺";
        GdFanName[30] = "全求人";
        GdFanName[31] = "三元牌";
        GdFanName[32] = "門風刻";
        GdFanName[33] = "圈風刻";
        GdFanName[34] = "門前清";
        GdFanName[35] = "平和";
        GdFanName[36] = "斷幺";

        GdFanName[37] = "自摸";
        GdFanName[38] = "花牌";
        GdFanName[39] = "花龍";
        GdFanName[40] = "推不倒";


        // Each seat's display name is the role picked for it in engine.randomIds. onTouchEvent
        // later uses this name when it reports a seat whose score has gone negative.
        for (int i = 0; i < 4; i++) {
            game.players[i].name = RoleName[engine.randomIds[i]];
        }
        
        for (int i = 0; i < 4; i++) {
        	game.players[i].name = RoleName[engine.randomIds[i]];
        	playerSelected[i] = false;
        }
        // InitBitmap positions and hides buttons in the array built here, so InitButton has to run
        // before InitBitmap.
        InitButton();
        engine.setspeed(4, 3);
        // Loading runs on a background thread, so the constructor returns without waiting for the
        // bitmaps.
        new Thread(gameLoop).start();
    }


    /**
     * Hit-tests a touch against player 0's hand row and copies the touched tile into PlayedMj,
     * which onTouchEvent then passes to engine.playmj. It returns false when button 3 is visible
     * without canRequestCancel, before the game starts, outside the row or on a disabled tile.
     * Example on an 800x480 screen with mjwidth 45 and 13 tiles: tempLeft = 800 - 585 - 45 - 20 =
     * 150 and tempTop = 480 - 71 - 10 = 399. A tap at x = 240 selects tile (240 - 150) / 45 = 2.
     */
    public boolean ChooseMj(int x, int y) {
        int i;
        int tempLeft = 0 + changePix_X(800) - mjwidth * game.players[0].CardNum - mjwidth - changePix_X(20);
        int tempTop = changePix_Y(480) - mjheight - changePix_Y(10);
        if (button3.Visibled && !canRequestCancel) {
            return false;
        } else if (!game.bStarted) {
            return false;
        } else if (y < tempTop
                || y > tempTop + mjheight) {
            return false;
        } else {
            if (x < tempLeft) {
                return false;
            }
            if (x <= mjwidth * game.players[0].CardNum + tempLeft) {
                i = (x - tempLeft) / mjwidth;
                // PlayedMj is written before the enabled check, so a rejected tap still leaves the
                // touched tile in PlayedMj.
                CopyMj(game.players[0].PlayedMj, game.players[0].Mj[i]);
                if (game.players[0].m_bEnabled[i] == false) {
                    return false;
                }
            } else if (x >= changePix_X(800) - mjwidth + 0
                    && x <= changePix_X(800) + 0) {
                if (!game.players[0].bHand) {
                    return false;
                }
                CopyMj(game.players[0].PlayedMj, game.players[0].HandMj);
                if (game.players[0].m_bEnabled[game.players[0].CardNum] == false) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * Copies value and suit from mj2 into mj1; the destination is the first argument.
     */
    public void CopyMj(CharPair mj1, CharPair mj2) {

        mj1.first = mj2.first;
        mj1.second = mj2.second;
    }


    //draw tile into canvas by mode
    public void DrawCCMj(Canvas canvas, CharPair tile, int x, int y, int mode) {
        // Draws one tile at (x, y) from the bitmap set chosen by mode: 0 is tileBitmaps, 1
        // backBitmaps, 2 handTileBitmapsN and 3 flowerBitmaps2; any other mode draws nothing. The
        // index is value - 1 plus the suit offset. Example: value 5 of suit TONG gives 4 + 18 =
        // 22. An all-zero pair keeps the starting index 1.
        int index = 1;
        Bitmap bitmap = null;
        if (!(tile.first == (char) 0 && tile.second == (char) 0)) {
            index = tile.first - 1;
            switch (tile.second) {
                case TIAO: {
                    index += 9;
                    break;
                }
                case TONG: {
                    index += 18;
                    break;
                }
                case ZI: {
                    index += 27;
                    break;
                }
                case BUHUA: {
                    index += 34;
                    break;
                }
                default:
                    break;
            }
        }
        // Only indexes 0..33 have a bitmap in these four 34-entry sets. Suit 4's offset alone is
        // 34, so its tiles land past that range and are skipped here.
        if (index < 0 || index >= 34) {
            return;
        }
        switch (mode) {
            case 0: {
                bitmap = tileBitmaps[index];
                break;
            }
            // Mode 1 draws and returns inside its case; the result is the same as the shared draw
            // call after the switch.
            case 1: {
                bitmap = backBitmaps[index];
                Utils.JoyDraw(canvas, bitmap, x, y, null);
                return;
            }
            case 2: {
                bitmap = handTileBitmapsN[index];
                break;
            }
            case 3: {
                bitmap = flowerBitmaps2[index];
                break;
            }
            default:
                return;
        }
        Utils.JoyDraw(canvas, bitmap, x, y, null);
    }

    /**
     * Uses the same index rule as DrawCCMj, but draws through a clip rectangle. Modes 0 and 1 cut
     * changePix_Y(14) pixels off the bottom, and modes 2 and 3 draw whole. DrawFlatGivedPad uses
     * it for bottom-row tiles from index 11 on, where rows overlap by that amount.
     */
    public void DrawCCMjNull(Canvas g, CharPair pai, int X, int Y, int N) {
        int no = 1;
        Bitmap image = null;
        if (pai.first == 0 && pai.second == 0) {
            no = 1;
        } else {
            no = pai.first - 1;
            switch (pai.second) {
                case 1:
                    no += 9;
                    break;
                case 2:
                    no += 18;
                    break;
                case 3:
                    no += 27;
                    break;
                case 4:
                    no += 34;
                    break;
                default:
            }
        }
        if (no < 0 || no >= 34) {
            return;
        }
        // save and restore bracket the clip so it does not carry over to later draws on the same
        // canvas. The default case restores too, which keeps every save paired with a restore.
        g.save();
        switch (N) {
            case 0:
                g.clipRect(X, Y, tileBitmaps[0].getWidth() + X, tileBitmaps[0].getHeight() + Y - Utils.changePix_Y(14));
                image = tileBitmaps[no];
                break;
            case 1:
                g.clipRect(X, Y, backBitmaps[0].getWidth() + X, backBitmaps[0].getHeight() + Y - Utils.changePix_Y(14));
                image = backBitmaps[no];
                break;

            case 2:
                g.clipRect(X, Y, handTileBitmapsN[0].getWidth() + X, handTileBitmapsN[0].getHeight() + Y);
                image = handTileBitmapsN[no];
                break;
            case 3:
                g.clipRect(X, Y, flowerBitmaps2[0].getWidth() + X, flowerBitmaps2[0].getHeight() + Y);
                image = flowerBitmaps2[no];
                break;
            default:
                g.restore();
                return;
        }
        Utils.JoyDraw(g, image, X, Y, null);
        // canvas recover
        g.restore();
    }

    /**
     * Clipped draw used by DrawFlatGivedH. Modes 0 and 1 cut a fixed 20 pixels off the bottom, the
     * same amount that layout subtracts from tile height when it steps rows and columns. A tile
     * drawn later therefore leaves the overlapped edge of the earlier one visible.
     */
    public void DrawCCMjNullH(Canvas g, CharPair pai, int X, int Y, int N) {
        int no = 1;
        Bitmap image = null;
        if (pai.first == 0 && pai.second == 0) {
            no = 1;
        } else {
            no = pai.first - 1;
            switch (pai.second) {
                case 1:
                    no += 9;
                    break;
                case 2:
                    no += 18;
                    break;
                case 3:
                    no += 27;
                    break;
                case 4:
                    no += 34;
                    break;
                default:
            }
        }
        if (no < 0 || no >= 34) {
            return;
        }
        g.save();
        switch (N) {
            case 0:
                g.clipRect(X, Y, tileBitmaps[0].getWidth() + X, tileBitmaps[0].getHeight() + Y - 20);
                image = tileBitmaps[no];
                break;
            case 1:
                g.clipRect(X, Y, backBitmaps[0].getWidth() + X, backBitmaps[0].getHeight() + Y - 20);
                image = backBitmaps[no];
                break;
            case 2:
                g.clipRect(X, Y, handTileBitmapsN[0].getWidth() + X, handTileBitmapsN[0].getHeight() + Y);
                image = handTileBitmapsN[no];
                break;
            case 3:
                g.clipRect(X, Y, flowerBitmaps2[0].getWidth() + X, flowerBitmaps2[0].getHeight() + Y);
                image = flowerBitmaps2[no];
                break;
            default:
                g.restore();
                return;
        }
        Utils.JoyDraw(g, image, X, Y, null);
        // canvas recover
        g.restore();
    }

    /**
     * Clipped draw used by DrawFlatGivedM, with cuts of 14 pixels for mode 0 and 13 for mode 1,
     * matching that layout's steps. Only suits 1 and 2 get an offset here, and indexes of 27 or
     * more are rejected, so the usable range is 0..26.
     */
    public void DrawCCMjNullM(Canvas g, CharPair pai, int X, int Y, int N) {
        int no = 1;
        Bitmap image = null;
        if (pai.first == 0 && pai.second == 0) {
            no = 1;
        } else {
            no = pai.first - 1;
            switch (pai.second) {
                case 1:
                    no += 9;
                    break;
                case 2:
                    no += 18;
                    break;
                default:
            }
        }
        if (no < 0 || no >= 27) {
            return;
        }
        g.save();
        switch (N) {
            case 0:
                g.clipRect(X, Y, tileBitmaps[0].getWidth() + X, tileBitmaps[0].getHeight() + Y - 14);
                image = tileBitmaps[no];
                break;
            case 1:
                g.clipRect(X, Y, backBitmaps[0].getWidth() + X, backBitmaps[0].getHeight() + Y - 13);
                image = backBitmaps[no];
                break;
            case 2:
                g.clipRect(X, Y, handTileBitmapsN[0].getWidth() + X, handTileBitmapsN[0].getHeight() + Y);
                image = handTileBitmapsN[no];
                break;
            case 3:
                g.clipRect(X, Y, flowerBitmaps2[0].getWidth() + X, flowerBitmaps2[0].getHeight() + Y);
                image = flowerBitmaps2[no];
                break;
            default:
                g.restore();
                return;
        }
        Utils.JoyDraw(g, image, X, Y, null);
        // canvas recover
        g.restore();
    }

    /**
     * Clipped draw that DrawFlatGivedPad uses for right-seat tiles that continue a column. Mode 0
     * cuts 14 pixels and mode 1 cuts 20, the same amounts that layout subtracts from tile height
     * for its row and column steps.
     */
    public void DrawCCMjNullPad(Canvas g, CharPair pai, int X, int Y, int N) {
        int no = 1;
        Bitmap image = null;
        if (pai.first == 0 && pai.second == 0) {
            no = 1;
        } else {
            no = pai.first - 1;
            switch (pai.second) {
                case 1:
                    no += 9;
                    break;
                case 2:
                    no += 18;
                    break;
                case 3:
                    no += 27;
                    break;
                case 4:
                    no += 34;
                    break;
                default:
            }
        }
        if (no < 0 || no >= 34) {
            return;
        }
        g.save();
        switch (N) {
            case 0:
                g.clipRect(X, Y, tileBitmaps[0].getWidth() + X, tileBitmaps[0].getHeight() + Y - 14);
                image = tileBitmaps[no];
                break;
            case 1:
                g.clipRect(X, Y, backBitmaps[0].getWidth() + X, backBitmaps[0].getHeight() + Y - 20);
                image = backBitmaps[no];
                break;
            case 2:
                g.clipRect(X, Y, handTileBitmapsN[0].getWidth() + X, handTileBitmapsN[0].getHeight() + Y);
                image = handTileBitmapsN[no];
                break;
            case 3:
                g.clipRect(X, Y, flowerBitmaps2[0].getWidth() + X, flowerBitmaps2[0].getHeight() + Y);
                image = flowerBitmaps2[no];
                break;
            default:
                g.restore();
                return;
        }
        Utils.JoyDraw(g, image, X, Y, null);
        // canvas recover
        g.restore();
    }

    /**
     * Draws each seat's action icon: action 1..6 selects actionBitmaps[action - 1], and action 0
     * or any other value draws nothing for that seat. actionButtons holds design-space positions
     * that this method scales with Utils.changePix_X and changePix_Y. The H, M and Pad variants
     * use the same array as raw pixels instead.
     */
    public void  DrawFlatAction(Canvas canvas) {
        for (int i = 0; i < 4; i++) {
            Bitmap image = null;
            float x = 0;
            float y = 0;
            switch (game.players[i].action) {
                case atpeng:
                    image = actionBitmaps[0];
                    x = Utils.changePix_X(actionButtons[i].first);
                    y = Utils.changePix_Y(actionButtons[i].second);
                    break;
                case atgang:
                    image = actionBitmaps[1];
                    x = Utils.changePix_X(actionButtons[i].first);
                    y = Utils.changePix_Y(actionButtons[i].second);
                    break;
                case athu:
                    image = actionBitmaps[2];
                    x = Utils.changePix_X(actionButtons[i].first);
                    y = Utils.changePix_Y(actionButtons[i].second);
                    break;
                case atdianpao:
                    image = actionBitmaps[3];
                    x = Utils.changePix_X(actionButtons[i].first);
                    y = Utils.changePix_Y(actionButtons[i].second);
                    break;
                case atnothing:
                    continue;
                case atchi:
                    image = actionBitmaps[4];
                    x = Utils.changePix_X(actionButtons[i].first);
                    y = Utils.changePix_Y(actionButtons[i].second);
                    break;
                case 6:
                    image = actionBitmaps[5];
                    x = Utils.changePix_X(actionButtons[i].first);
                    y = Utils.changePix_Y(actionButtons[i].second);
                    break;
                default:
                    continue;

            }
            Utils.JoyDraw(canvas, image, x, y, null);
        }
    }


    public void  DrawFlatActionH(Canvas canvas) {
        for (int i = 0; i < 4; i++) {
            Bitmap image = null;
            float x = 0;
            float y = 0;
            // These assignments sit inside the seat loop and overwrite the shared actionButtons on
            // every pass. After this method runs, DrawFlatAction and the other variants read these
            // values until something sets them again.
            actionButtons[0].first = 520 + nAllLeft;
            actionButtons[0].second = 372 + nAllTop;
            actionButtons[1].first = 774 + nAllLeft;
            actionButtons[1].second = 300 + nAllTop;
            actionButtons[2].first = 530 + nAllLeft;
            actionButtons[2].second = 110 + nAllTop;
            actionButtons[3].first = 154 + nAllLeft;
            actionButtons[3].second = 300 + nAllTop;

            switch (game.players[i].action) {
                case atpeng:
                    image = actionBitmaps[0];
                    x = actionButtons[i].first;
                    y = actionButtons[i].second;
                    break;
                case atgang:
                    image = actionBitmaps[1];
                    x = actionButtons[i].first;
                    y = actionButtons[i].second;
                    break;
                case athu:
                    image = actionBitmaps[2];
                    x = actionButtons[i].first;
                    y = actionButtons[i].second;
                    break;
                case atdianpao:
                    image = actionBitmaps[3];
                    x = actionButtons[i].first;
                    y = actionButtons[i].second;
                    break;
                default:
                    continue;

            }
            Utils.JoyDraw(canvas, image, x, y, null);
        }
    }

    public void  DrawFlatActionM(Canvas canvas) {
        for (int i = 0; i < 4; i++) {
            Bitmap image = null;
            float x = 0;
            float y = 0;
            // Overwrites the shared actionButtons with the small-layout offsets, in the same way
            // as DrawFlatActionH.
            actionButtons[0].first = 220 + nAllLeft;
            actionButtons[0].second = 160 + nAllTop;
            actionButtons[1].first = 370 + nAllLeft;
            actionButtons[1].second = 105 + nAllTop;
            actionButtons[2].first = 220 + nAllLeft;
            actionButtons[2].second = 60 + nAllTop;
            actionButtons[3].first = 70 + nAllLeft;
            actionButtons[3].second = 105 + nAllTop;

            switch (game.players[i].action) {
                case atpeng:
                    image = actionBitmaps[0];
                    x = actionButtons[i].first;
                    y = actionButtons[i].second;
                    break;
                case atgang:
                    image = actionBitmaps[1];
                    x = actionButtons[i].first;
                    y = actionButtons[i].second;
                    break;
                case athu:
                    image = actionBitmaps[2];
                    x = actionButtons[i].first;
                    y = actionButtons[i].second;
                    break;
                case atdianpao:
                    image = actionBitmaps[3];
                    x = actionButtons[i].first;
                    y = actionButtons[i].second;
                    break;
                default:
                    continue;
            }
            Utils.JoyDraw(canvas, image, x, y, null);
        }
    }


	/**
	 * Panel drawn behind each seat's score in DrawFlatAvatar. Its width also right-aligns seat 1's
	 * panel against the scaled right edge.
	 */
	Bitmap tableBitmap;

	/**
	 * Twelve avatar images indexed by engine.randomIds, the same ids that index RoleName.
	 */
	Bitmap[] avatarBitmaps;





	/**
	 * [0] is the face-down tile for horizontal rows and [1] the one for vertical columns, in both
	 * the wall drawers and the concealed-kong markers.
	 */
	Bitmap[] gangBitmaps;



	// 动作。例如碰，杠
	public void DrawFlatActionPad(Canvas canvas) {
		// Positions are set once per call, as raw pixels offset by nAllLeft and nAllTop, and
		// remain in the shared actionButtons after the method returns.
		actionButtons[0].first = 757 + nAllLeft;
		actionButtons[0].second = 435 + nAllTop;

		actionButtons[1].first = 1015 + nAllLeft;
		actionButtons[1].second = 150 + nAllTop;

		actionButtons[2].first = 745 + nAllLeft;
		actionButtons[2].second = 100 + nAllTop;

		actionButtons[3].first = 250 + nAllLeft;
		actionButtons[3].second = 200 + nAllTop;

		int i=0;
		for (i = 0; i < 4; i++) {
			// Action codes 1 to 4 pick actionBitmaps[code - 1]. Any other code draws nothing
			// for that seat.
			switch (game.players[i].action) {
				case 1:
					Utils.JoyDraw( canvas,actionBitmaps[0], actionButtons[i].first,actionButtons[i].second, null);
					break;

				case 2:
					Utils.JoyDraw( canvas,actionBitmaps[1], actionButtons[i].first,actionButtons[i].second, null);
					break;

				case 3:
					Utils.JoyDraw( canvas,actionBitmaps[2], actionButtons[i].first,actionButtons[i].second, null);
					break;

				case 4:
					Utils.JoyDraw( canvas, actionBitmaps[3], actionButtons[i].first,actionButtons[i].second, null);
					break;

			}

		}

	}


	// 头像
	public void DrawFlatAvatar(Canvas canvas) {

		// Places avatars and score panels in the 800x480 design, scaled to nWidth x nHeight. Seats
		// 0..3 sit at the bottom, right, top and left. DrawNum writes each seat's score 25 and 5
		// scaled pixels inside that seat's panel.
		int X = changePix_X(0,nWidth);
		int Y = changePix_Y(329,nHeight);

		int X1 =  changePix_X(740,nWidth);
		int Y1 =  changePix_Y(130,nHeight);

		int X2 =  changePix_X(545,nWidth);
		int Y2 =  changePix_Y(0,nHeight);

		int X3 = changePix_X(0,nWidth);
		int Y3= changePix_Y(130,nHeight);

		changePix_X(55,nWidth);
		changePix_Y(339,nHeight);

		changePix_X(725,nWidth);
		changePix_Y(190,nHeight);

		changePix_X(600,nWidth);
		changePix_Y(0,nHeight);

		changePix_X(0,nWidth);
		changePix_Y(190,nHeight);

        int X0T = changePix_X(55,nWidth);
        int Y0T = changePix_Y(364,nHeight);

        // Seat 1's panel is right-aligned: its x is the scaled design width minus the panel's own
        // width.
        int X1T = changePix_X(800,nWidth)-tableBitmap.getWidth();
        int Y1T = changePix_Y(193,nHeight);

        int X2T = changePix_X(600,nWidth);
        int Y2T= changePix_Y(35,nHeight);

        int X3T = changePix_X(0,nWidth);
        int Y3T= changePix_Y(193,nHeight);

        Utils.JoyDraw(canvas, avatarBitmaps[engine.randomIds[0]], X,  Y, null);
        Utils.JoyDraw(canvas, avatarBitmaps[engine.randomIds[1]], X1, Y1, null);
        Utils.JoyDraw( canvas,avatarBitmaps[engine.randomIds[2]], X2, Y2, null);
        Utils.JoyDraw( canvas,avatarBitmaps[engine.randomIds[3]], X3, Y3, null);

        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setTextSize(Utils.changePix_Y(22));
        paint.setAntiAlias(true);

        Utils.JoyDraw( canvas,tableBitmap, X0T, Y0T, null);
        Utils.JoyDraw( canvas,tableBitmap, X1T, Y1T, null);
        Utils.JoyDraw( canvas,tableBitmap, X2T, Y2T, null);
        Utils.JoyDraw( canvas,tableBitmap, X3T, Y3T, null);

        DrawNum( canvas,game.players[0].score, X0T + Utils.changePix_X(25), Y0T + Utils.changePix_Y(5));
        DrawNum( canvas,game.players[1].score, X1T + Utils.changePix_X(25), Y1T + Utils.changePix_Y(5));
        DrawNum( canvas,game.players[2].score, X2T + Utils.changePix_X(25), Y2T + Utils.changePix_Y(5));
        DrawNum( canvas,game.players[3].score, X3T + Utils.changePix_X(25),Y3T + Utils.changePix_Y(5));
			}


	// 头像
	public void DrawFlatAvatarM(Canvas canvas) {

		// Pixel layout for small screens. Seat 0 sits mjheight above the bottom edge so it clears
		// the hand row, seat 1 is at the right edge, seat 2 is at 320 + nAllLeft on the top edge,
		// and seat 3 is at the left. Each score goes beside or under its avatar.
		int X = 0;
		int Y = nHeight - avatarBitmaps[0].getHeight() - mjheight;

		int X1 = nWidth - avatarBitmaps[1].getWidth();
		int Y1 = 80;

		int X2 = 320 + nAllLeft;
		int Y2 = 0;

		int X3 = 0;
		int Y3 = 80;

		Utils.JoyDraw(canvas, avatarBitmaps[engine.randomIds[0]], X, Y, null);
		Utils.JoyDraw( canvas, avatarBitmaps[engine.randomIds[1]], X1, Y1, null);
		Utils.JoyDraw( canvas, avatarBitmaps[engine.randomIds[2]], X2, Y2, null);
		Utils.JoyDraw( canvas, avatarBitmaps[engine.randomIds[3]], X3, Y3, null);

		DrawNum( canvas, game.players[0].score, avatarBitmaps[0].getWidth() + 5, nHeight - 31 - mjheight + 17);

		DrawNum( canvas, game.players[1].score, X1, Y1
				+ avatarBitmaps[1].getHeight() + 17);

		DrawNum( canvas, game.players[2].score, X2 + avatarBitmaps[2].getWidth(), Y2 + 17);

		DrawNum( canvas, game.players[3].score, X3, Y3 + avatarBitmaps[3].getHeight() + 17);

	}


	//外区，例如碰杠，
	public void DrawFlatCC(Canvas canvas, char[] cards) {
		//上方
		int aag = (nWidth - gangBitmaps[0].getWidth() * 18) / 2;

		// Draws the face-down wall from a 68-entry array, the same span GetGameInfo fills in
		// game.wall. Indexes 0..17 form the bottom row read in reverse, 18..35 the left column
		// read in reverse, 36..53 the top row and 54..67 the right column. A value of 2 draws two
		// stacked backs, 1 draws one, and any other value leaves a gap. aag centers 18 tiles: an
		// 800 screen with 30-pixel tiles gives (800 - 540) / 2 = 130.
		int i = 0;
		//上方（场上杠、碰的牌，例如是两张背面两张实面，下方是四张背面）
		for (i = 0; i < 18; i++) {
			// 02 and 01 are octal literals equal to 2 and 1. For 2, the second back is drawn 5
			// pixels higher than the first, which gives a stack of two.
			if (cards[i + 36] == 02) // 单背
			{
				Utils.JoyDraw( canvas,gangBitmaps[0], aag + i * gangBitmaps[0].getWidth(), nAllTop + moveDelay + 62, null);
				Utils.JoyDraw( canvas,gangBitmaps[0], aag + i * gangBitmaps[0].getWidth(), nAllTop + moveDelay + 62 - 5, null);
			} else if (cards[i + 36] == 01) {
				Utils.JoyDraw( canvas,gangBitmaps[0], aag + i * gangBitmaps[0].getWidth(), nAllTop + moveDelay + 62, null);
			}
		}

		//下方（场上杠、碰的牌，例如是四张背面，上方是两张背面两张实面）
		for (i = 0; i < 18; i++) {
			if (cards[17 - i] == 02) // 单背
			{
				Utils.JoyDraw( canvas,gangBitmaps[0], aag + i * gangBitmaps[0].getWidth(), nAllTop + moveDelay + 300 + 30, null);
				Utils.JoyDraw( canvas,gangBitmaps[0], aag + i * gangBitmaps[0].getWidth(), nAllTop + moveDelay + 300 + 30 - 5, null);
			} else if (cards[17 - i] == 01) {
				Utils.JoyDraw( canvas,gangBitmaps[0], aag + i * gangBitmaps[0].getWidth(), nAllTop + moveDelay + 300 + 30, null);
			}
		}
		//左边（场上杠、碰的牌，例如是两张背面两张实面，上方是四张背面）

		int aa = 50 + moveDelay;
		// The side columns step 15 pixels per tile, less than a tile's height, so consecutive
		// backs overlap. A stacked pair sits 8 pixels apart.
		for (i = 0; i < 18; i++) {
			if (cards[35 - i] == 02) // 单背
			{
				Utils.JoyDraw( canvas,gangBitmaps[1], nAllLeft + 142 - 60, i * 15 + nAllTop + aa, null);
				Utils.JoyDraw( canvas,gangBitmaps[1], nAllLeft + 142 - 60, i * 15 + nAllTop + aa - 8, null);
			} else if (cards[35 - i] == 01) {
				Utils.JoyDraw( canvas,gangBitmaps[1], nAllLeft + 142 - 60, i * 15 + nAllTop + aa, null);
			}
		}

		//右边（场上杠、碰的牌，例如是四张背面，左方是两张背面两张实面）

		for (i = 0; i < 14; i++) {
			// The right column reads only 14 entries, 54..67, which ends the 68-entry array.
			if (cards[i + 54] == 02) // 单背
			{
				Utils.JoyDraw( canvas,gangBitmaps[1], nAllLeft + 620 + 60, i * 15 + nAllTop + aa, null);
				Utils.JoyDraw( canvas,gangBitmaps[1], nAllLeft + 620 + 60, i * 15 + nAllTop + aa - 8, null);
			} else if (cards[i + 54] == 01) {
				Utils.JoyDraw( canvas,gangBitmaps[1], nAllLeft + 620 + 60, i * 15 + nAllTop + aa, null);
			}
		}

	}


	//外区，例如不碰杠，
	public void DrawFlatCCH(Canvas canvas, char[] cards) {
		//上方
		int ag = 30;
		// Same wall scheme as DrawFlatCC with larger fixed offsets: rows at nAllTop + 120 and
		// nAllTop + 459, stacked backs 10 pixels apart, and side columns stepping 19 pixels from
		// nAllTop + 95.
		int aag = (nWidth - gangBitmaps[0].getWidth() * 18) / 2;
		int i = 0;
		//上方（场上杠、碰的牌，例如是两张背面两张实面，下方是四张背面）
		for (i = 0; i < 18; i++) {
			if (cards[i + 36] == 02) // 单背
			{
				Utils.JoyDraw( canvas,gangBitmaps[0], aag + i * gangBitmaps[0].getWidth(), nAllTop + ag + 90, null);
				Utils.JoyDraw( canvas,gangBitmaps[0], aag + i * gangBitmaps[0].getWidth(), nAllTop + ag + 90 - 10, null);
			} else if (cards[i + 36] == 01) {
				Utils.JoyDraw( canvas,gangBitmaps[0], aag + i * gangBitmaps[0].getWidth(), nAllTop + ag + 90, null);
			}
		}
		//下方（场上杠、碰的牌，例如是四张背面，上方是两张背面两张实面）
		for (i = 0; i < 18; i++) {
			if (cards[17 - i] == 02) // 单背
			{
				Utils.JoyDraw( canvas,gangBitmaps[0], aag + i * gangBitmaps[0].getWidth(), nAllTop + 459, null);
				Utils.JoyDraw( canvas,gangBitmaps[0], aag + i * gangBitmaps[0].getWidth(), nAllTop + 459 - 10, null);
			} else if (cards[17 - i] == 01) {
				Utils.JoyDraw( canvas,gangBitmaps[0], aag + i * gangBitmaps[0].getWidth(), nAllTop + 459, null);
			}
		}
		//左边（场上杠、碰的牌，例如是两张背面两张实面，上方是四张背面）

		int aa = 95;

		for (i = 0; i < 18; i++) {
			if (cards[35 - i] == 02) // 单背
			{
				Utils.JoyDraw( canvas,gangBitmaps[1], nAllLeft + 143, i * 19 + nAllTop + aa, null);
				Utils.JoyDraw( canvas,gangBitmaps[1], nAllLeft + 143, i * 19 + nAllTop + aa - 8, null);
			} else if (cards[35 - i] == 01) {
				Utils.JoyDraw( canvas,gangBitmaps[1], nAllLeft + 143, i * 19 + nAllTop + aa, null);
			}
		}
		//右边（场上杠、碰的牌，例如是四张背面，左方是两张背面两张实面）

		for (i = 0; i < 14; i++) {
			if (cards[i + 54] == 02) // 单背
			{
				Utils.JoyDraw( canvas,gangBitmaps[1], nAllLeft + 800, i * 19 + nAllTop + aa, null);
				Utils.JoyDraw( canvas,gangBitmaps[1], nAllLeft + 800, i * 19 + nAllTop + aa - 8, null);
			} else if (cards[i + 54] == 01) {
				Utils.JoyDraw( canvas,gangBitmaps[1], nAllLeft + 800, i * 19 + nAllTop + aa, null);
			}
		}

	}

	//外区，只画面杠，
	public void DrawFlatCCM(Canvas canvas, char[] cards) {

		//上方
		int ag = 50;
		// Unlike the other wall drawers, aag here already includes nAllLeft. Stacked backs sit 3
		// pixels apart in rows and 4 in columns, and the side columns step 9 pixels, which suits
		// the small layout.
		int aag = nAllLeft + (nWidth - gangBitmaps[0].getWidth() * 18) / 2;
		int i = 0;

		//上方（场上杠、碰的牌，例如是两张背面两张实面，下方是四张背面）

		for (i = 0; i < 18; i++) {
			if (cards[i + 36] == 02) // 单背
			{
				Utils.JoyDraw( canvas,gangBitmaps[0], aag + i * gangBitmaps[0].getWidth(), nAllTop + ag + 26, null);
				Utils.JoyDraw( canvas,gangBitmaps[0], aag + i * gangBitmaps[0].getWidth(), nAllTop + ag + 26 - 3, null);
			} else if (cards[i + 36] == 01) {
				Utils.JoyDraw( canvas,gangBitmaps[0], aag + i * gangBitmaps[0].getWidth(), nAllTop + ag + 26, null);
			}
		}
		//下方（场上杠、碰的牌，例如是四张背面，上方是两张背面两张实面）

		for (i = 0; i < 18; i++) {
			if (cards[17 - i] == 02) // 单背
			{
				Utils.JoyDraw( canvas,gangBitmaps[0], aag + i * gangBitmaps[0].getWidth(), nAllTop + 30 + 217, null);
				Utils.JoyDraw( canvas,gangBitmaps[0], aag + i * gangBitmaps[0].getWidth(), nAllTop + 30 + 217 - 3, null);
			} else if (cards[17 - i] == 01) {
				Utils.JoyDraw( canvas,gangBitmaps[0], aag + i * gangBitmaps[0].getWidth(), nAllTop + 30 + 217, null);
			}
		}
		//左边（场上杠、碰的牌，例如是两张背面两张实面，上方是四张背面）

		int aa = 42;
		for (i = 0; i < 18; i++) {
			if (cards[35 - i] == 02) // 单背
			{
				Utils.JoyDraw( canvas,gangBitmaps[1], nAllLeft + 70, i * 9 + nAllTop + aa + 20, null);
				Utils.JoyDraw( canvas,gangBitmaps[1], nAllLeft + 70, i * 9 + nAllTop + aa + 20 - 4, null);
			} else if (cards[35 - i] == 01) {
				Utils.JoyDraw( canvas,gangBitmaps[1], nAllLeft + 70, i * 9 + nAllTop + aa + 20, null);
			}
		}
		//右边（场上杠、碰的牌，例如是四张背面，左方是两张背面两张实面）
		for (i = 0; i < 14; i++) {
			if (cards[i + 54] == 02) // 单背
			{
				Utils.JoyDraw( canvas,gangBitmaps[1], nAllLeft + 390, i * 9 + nAllTop + aa + 20, null);
				Utils.JoyDraw( canvas,gangBitmaps[1], nAllLeft + 390, i * 9 + nAllTop + aa + 20 - 4, null);
			} else if (cards[i + 54] == 01) {
				Utils.JoyDraw( canvas,gangBitmaps[1], nAllLeft + 390, i * 9 + nAllTop + aa + 20, null);
			}
		}

	}



	//外区，只画面杠，
	public void DrawFlatCCPad(Canvas canvas, char[] cards) {

		//上方
		int ag = 0;
		// Pad wall layout: rows at nAllTop + 150 and nAllTop + 530, and columns at nAllLeft + 190
		// and nAllLeft + 1030 stepping 19 pixels from nAllTop + 180.
		int aag = (nWidth - gangBitmaps[0].getWidth() * 18) / 2;

		int i = 0;

		//上方（场上杠、碰的牌，例如是两张背面两张实面，下方是四张背面）

		for (i = 0; i < 18; i++) {
			if (cards[i + 36] == 02) // 单背
			{
				Utils.JoyDraw( canvas,gangBitmaps[0], aag + i * gangBitmaps[0].getWidth(), nAllTop+ag + 150, null);
				Utils.JoyDraw( canvas,gangBitmaps[0], aag + i * gangBitmaps[0].getWidth(), nAllTop+ag + 150 - 10, null);
			} else if (cards[i + 36] == 01) {
				Utils.JoyDraw( canvas,gangBitmaps[0], aag + i * gangBitmaps[0].getWidth(), nAllTop+ag + 150, null);
			}
		}


		//下方（场上杠、碰的牌，例如是四张背面，上方是两张背面两张实面）

		for (i = 0; i < 18; i++) {
			if (cards[17 - i] == 02) // 单背
			{
				Utils.JoyDraw( canvas,gangBitmaps[0], aag + i * gangBitmaps[0].getWidth(), nAllTop+ag + 530, null);
				Utils.JoyDraw( canvas,gangBitmaps[0], aag + i * gangBitmaps[0].getWidth(), nAllTop+ag + 530 - 10, null);
			} else if (cards[17 - i] == 01) {
				Utils.JoyDraw( canvas,gangBitmaps[0], aag + i * gangBitmaps[0].getWidth(), nAllTop+ag + 530, null);
			}
		}
		//左边（场上杠、碰的牌，例如是两张背面两张实面，上方是四张背面）

		int aa = 180;

		for (i = 0; i < 18; i++) {
			if (cards[35 - i] == 02) // 单背
			{
				Utils.JoyDraw( canvas,gangBitmaps[1], nAllLeft + 190, i * 19 + nAllTop+ aa, null);
				Utils.JoyDraw( canvas,gangBitmaps[1], nAllLeft + 190, i * 19 + nAllTop+ aa - 8, null);
			} else if (cards[35 - i] == 01) {
				Utils.JoyDraw( canvas,gangBitmaps[1], nAllLeft + 190, i * 19 +nAllTop+ aa, null);
			}
		}

		//右边（场上杠、碰的牌，例如是四张背面，左方是两张背面两张实面）

		for (i = 0; i < 14; i++) {
			if (cards[i + 54] == 02) // 单背
			{
				Utils.JoyDraw( canvas,gangBitmaps[1], nAllLeft + 1030, i * 19 + nAllTop + aa, null);
				Utils.JoyDraw( canvas,gangBitmaps[1], nAllLeft + 1030, i * 19 + nAllTop + aa - 8, null);
			} else if (cards[i + 54] == 01) {
				Utils.JoyDraw( canvas,gangBitmaps[1], nAllLeft + 1030, i * 19 + nAllTop + aa, null);
			}
		}

	}

    /**
     * Side view of a face-down hand tile, one per seat index; entries 0 and 1 load the same image.
     * The side-seat drawers also use these to mark a drawn tile that is not shown.
     */
    Bitmap[] sideBitmaps;

    /**
     * 34 face-up table tiles in DrawCCMj's index order, used for mode 0. The size of entry 0 sets
     * the step for melds and discards and for the score panel's hand row.
     */
    Bitmap[] tileBitmaps;

    /**
     * Mode 2 faces, used for seat 2's hand, melds and discards. The size of entry 0 sets the
     * spacing of the top row in the H, M and Pad layouts.
     */
    Bitmap[] handTileBitmapsN;

    /**
     * Mode 1 faces, used for seat 1's tiles. The size of entry 0 also spaces seat 3's discard
     * columns in the H, M and Pad layouts.
     */
    Bitmap[] backBitmaps;


    /**
     * Draws every seat's discards in the scaled 800x480 design. Each seat fills rows that shrink
     * by two tiles, 11, 9, 7, 5, 3 and 1, after which each further tile starts a new row. Row
     * breaks therefore fall at indexes 11, 20, 27, 32, 35, 36, 37 and so on, and the side seats
     * follow the same rule starting from 9.
     */
    public void DrawFlatGived(Canvas canvas) {
        // bottom player: positions are computed first, then drawn from the last tile back
        int startX = this.maxFrames + 235 - 20;
        // With maxFrames at 8, startX comes to 8 + 235 - 20 = 223 design units before scaling.
        int y = changePix_Y(333, nHeight);
        int x = changePix_X(startX, nWidth);
        int rowX = changePix_X(startX, nWidth);
        int tileWidth = changePix_X(32, nWidth);
        int tileHeight = changePix_Y(48, nHeight);
        int rowEnd = 11;
        int rowLen = 11;
        for (int n = 0; n < game.players[0].GivedMjNum; n++) {
            // Worked trace: at n = 11, rowLen becomes 9 and rowEnd 20; at n = 20 they become 7 and
            // 27. Once rowLen drops to -1 at n = 36, rowEnd advances by one each time, so every
            // later tile opens its own row.
            if (n == rowEnd) {
                // each new row holds two tiles fewer than the previous one
                rowLen -= 2;
                if (rowLen <= 0) {
                    rowEnd++;
                } else {
                    rowEnd += rowLen;
                }
                // Each new row moves up by a tile height less 10 scaled pixels, so rows overlap by
                // that much, and starts one tile to the right of the previous row's start. Once
                // rowLen is no longer positive, x stays where the last tile was.
                y -= tileHeight - changePix_Y(10, nHeight);
                if (rowLen > 0) {
                    x = rowX + tileWidth;
                }
                rowX = x;
            } else if (n != 0) {
                x += tileWidth;
            }
            scoreBuffer[n] = x;
            roleIndexes[n] = y;
        }
        // Drawing from last to first paints the lower, earlier rows last, so their tops cover the
        // overlapping bottom edge of the rows above them.
        for (int n = game.players[0].GivedMjNum - 1; n >= 0; n--) {
            int drawX = scoreBuffer[n];
            int drawY = roleIndexes[n];
            DrawCCMj(canvas, game.players[0].GivedMj[n], drawX, drawY, 0);
        }
        // Top seat: rows run right to left and move down, each starting one tile left of the
        // previous row's start. Tiles are drawn in order because each later row is lower on the
        // screen and should cover the one above it.
        int topOffsetX = this.maxFrames;
        int topY = changePix_Y(121, nHeight);
        int topX = changePix_X(topOffsetX + 500 + 40, nWidth);
        int topRowX = changePix_X(topOffsetX + 500 + 40, nWidth);
        int topTileWidth = changePix_X(32, nWidth);
        int topTileHeight = changePix_Y(48, nHeight);
        int topRowEnd = 11;
        int topRowLen = 11;
        for (int n = 0; n < game.players[2].GivedMjNum; n++) {
            if (n == topRowEnd) {
                topRowLen -= 2;
                if (topRowLen <= 0) {
                    topRowEnd++;
                } else {
                    topRowEnd += topRowLen;
                }
                topY += topTileHeight - changePix_Y(10, nHeight);
                topX = topRowX - topTileWidth;
                topRowX = topX;
            } else if (n != 0) {
                topX -= topTileWidth;
            }
            DrawCCMj(canvas, game.players[2].GivedMj[n], topX, topY, 2);
        }
        // Left seat: columns of 9, 7, 5 and so on run downward, stepping 40 - 17 scaled pixels.
        // Each new column moves one tile width right and starts one step lower than the previous
        // column's start.
        int leftOffsetY = this.moveDelay;
        int leftOffsetX = this.maxFrames;
        int leftY = changePix_Y(leftOffsetY + 100 - 20, nHeight);
        int leftRowY = changePix_Y(leftOffsetY + 100 - 20, nHeight);
        int leftX = changePix_X(leftOffsetX + 175 - 50, nWidth);
        changePix_X(leftOffsetX + 175 - 50, nWidth);
        int leftTileWidth = changePix_X(40, nWidth);
        int sideTileHeight = changePix_Y(40, nHeight);
        // rightRowEnd is declared here but only the right seat's loop below uses it.
        int rightRowEnd = 9;
        int leftRowEnd = 9;
        int leftRowLen = 9;
        for (int n = 0; n < game.players[3].GivedMjNum; n++) {
            if (n == leftRowEnd) {
                leftRowLen -= 2;
                if (leftRowLen <= 0) {
                    leftRowEnd++;
                } else {
                    leftRowEnd += leftRowLen;
                }
                leftX += leftTileWidth;
                leftY = leftRowY + (sideTileHeight - changePix_Y(17, nHeight));
                leftRowY = leftY;
            } else if (n != 0) {
                leftY += sideTileHeight - changePix_Y(17, nHeight);
            }
            DrawCCMj(canvas, game.players[3].GivedMj[n], leftX, leftY, 3);
        }
        // Right seat: columns run upward and each new one moves left by one flowerBitmaps2 width.
        // Positions are stored and drawn from last to first so the lower, earlier tiles end up on
        // top. The scratch arrays are free again because the bottom seat has already been drawn.
        int rightOffsetY = this.moveDelay;
        int rightOffsetX = this.maxFrames;
        int rightX = changePix_X(rightOffsetX + 570 + 50);
        changePix_X(rightOffsetX + 570 + 50);
        int rightY = changePix_Y(rightOffsetY + 255 - 10 + 20);
        int rightRowY = changePix_Y(rightOffsetY + 255 - 10 + 20);
        int rightRowLen = 9;
        for (int n = 0; n < game.players[1].GivedMjNum; n++) {
            if (n == rightRowEnd) {
                rightRowLen -= 2;
                if (rightRowLen <= 0) {
                    rightRowEnd++;
                } else {
                    rightRowEnd += rightRowLen;
                }
                rightX -= flowerBitmaps2[0].getWidth();
                rightRowY -= sideTileHeight - changePix_Y(17, nHeight);
                rightY = rightRowY;
            } else if (n != 0) {
                rightY -= sideTileHeight - changePix_Y(17, nHeight);
            }
            scoreBuffer[n] = rightX;
            roleIndexes[n] = rightY;
        }
        for (int n = game.players[1].GivedMjNum - 1; n >= 0; n--) {
            int drawX = scoreBuffer[n];
            int drawY = roleIndexes[n];
            DrawCCMj(canvas, game.players[1].GivedMj[n], drawX, drawY, 1);
        }
    }


    /**
     * Fixed-pixel version of DrawFlatGived for the H layout, with the same shrinking-row rule.
     * Instead of drawing back to front it draws in order and clips. Bottom tiles from index 11 on,
     * and right-seat tiles that continue a column, go through DrawCCMjNullH, whose 20-pixel cut
     * equals the overlap of the height - 20 step. The later tile therefore does not hide the
     * earlier one's edge.
     */
    public void DrawFlatGivedH(Canvas canvas) {
        int baseY = this.nAllTop + 400;
        int left = this.nAllLeft;
        int x = left + 311 - 60;
        int y = baseY + 26 - 50;
        int rowX = left + 311 - 60;
        int rowEnd = 11;
        int rowLen = 11;
        for (int n = 0; n < game.players[0].GivedMjNum; n++) {
            if (n == rowEnd) {
                rowLen -= 2;
                if (rowLen <= 0) {
                    rowEnd++;
                } else {
                    rowEnd += rowLen;
                }
                y -= tileBitmaps[0].getHeight() - 20;
                if (rowLen > 0) {
                    x = tileBitmaps[0].getWidth() + rowX;
                }
                rowX = x;
            } else if (n != 0) {
                x += tileBitmaps[0].getWidth();
            }
            if (n >= 11) {
                DrawCCMjNullH(canvas, game.players[0].GivedMj[n], x, y, 0);
            } else {
                DrawCCMj(canvas, game.players[0].GivedMj[n], x, y, 0);
            }
        }
        int topBaseY = this.nAllTop + 140;
        int topLeft = this.nAllLeft;
        int topX = topLeft + 642 + 54;
        int topY = topBaseY - 20;
        int topRowX = topLeft + 642 + 54;
        int topRowEnd = 11;
        int topRowLen = 11;
        for (int n = 0; n < game.players[2].GivedMjNum; n++) {
            if (n == topRowEnd) {
                topRowLen -= 2;
                if (topRowLen <= 0) {
                    topRowEnd++;
                } else {
                    topRowEnd += topRowLen;
                }
                topY += handTileBitmapsN[0].getHeight() - 20;
                topX = topRowX - handTileBitmapsN[0].getWidth();
                topRowX = topX;
            } else if (n != 0) {
                topX -= handTileBitmapsN[0].getWidth();
            }
            DrawCCMj(canvas, game.players[2].GivedMj[n], topX, topY, 2);
        }
        int leftTop = this.nAllTop;
        int leftX = this.nAllLeft + 216 - 86;
        int leftRowY = leftTop + 155 - 20;
        int leftRowEnd = 9;
        int leftY = leftTop + 155 - 20;
        int leftRowLen = 9;
        for (int n = 0; n < game.players[3].GivedMjNum; n++) {
            if (n == leftRowEnd) {
                leftRowLen -= 2;
                if (leftRowLen <= 0) {
                    leftRowEnd++;
                } else {
                    leftRowEnd += leftRowLen;
                }
                leftX += backBitmaps[0].getWidth();
                leftY = leftRowY + (backBitmaps[0].getHeight() - 20);
                leftRowY = leftY;
            } else if (n != 0) {
                leftY += backBitmaps[0].getHeight() - 20;
            }
            DrawCCMj(canvas, game.players[3].GivedMj[n], leftX, leftY, 3);
        }
        int rightTop = this.nAllTop;
        int rightX = this.nAllLeft + 730 + 60;
        int rightRowY = rightTop + 368 + 14;
        int rightRowEnd = 9;
        int rightY = rightTop + 368 + 14;
        int rightRowLen = 9;
        for (int n = 0; n < game.players[1].GivedMjNum; n++) {
            // blank is 1 only for a tile that continues a column. Column starts, including n = 0,
            // are drawn whole because nothing above them in their own column overlaps them.
            int blank;
            if (n == rightRowEnd) {
                rightRowLen -= 2;
                if (rightRowLen <= 0) {
                    rightRowEnd++;
                } else {
                    rightRowEnd += rightRowLen;
                }
                rightX -= flowerBitmaps2[0].getWidth();
                rightY = rightRowY - (flowerBitmaps2[0].getHeight() - 20);
                rightRowY = rightY;
                blank = 0;
            } else {
                if (n != 0) {
                    rightY -= flowerBitmaps2[0].getHeight() - 20;
                }
                blank = 1;
            }
            if (n == 0) {
                blank = 0;
            }
            if (blank != 0) {
                DrawCCMjNullH(canvas, game.players[1].GivedMj[n], rightX, rightY, 1);
            } else {
                DrawCCMj(canvas, game.players[1].GivedMj[n], rightX, rightY, 1);
            }
        }
    }


    /**
     * Small-layout variant of DrawFlatGivedH. Rows overlap by 14 pixels and side columns by 13,
     * and DrawCCMjNullM cuts exactly those amounts for the later tiles.
     */
    public void DrawFlatGivedM(Canvas canvas) {
        int baseY = this.nAllTop + 25 + 190;
        int left = this.nAllLeft;
        int x = left + 150 - 40;
        int y = baseY + 17;
        int rowX = left + 150 - 40;
        int rowEnd = 11;
        int rowLen = 11;
        for (int n = 0; n < game.players[0].GivedMjNum; n++) {
            if (n == rowEnd) {
                rowLen -= 2;
                if (rowLen <= 0) {
                    rowEnd++;
                } else {
                    rowEnd += rowLen;
                }
                y -= tileBitmaps[0].getHeight() - 14;
                if (rowLen > 0) {
                    x = tileBitmaps[0].getWidth() + rowX;
                }
                rowX = x;
            } else if (n != 0) {
                x += tileBitmaps[0].getWidth();
            }
            if (n >= 11) {
                DrawCCMjNullM(canvas, game.players[0].GivedMj[n], x, y, 0);
            } else {
                DrawCCMj(canvas, game.players[0].GivedMj[n], x, y, 0);
            }
        }
        int topBaseY = this.marginY + this.nAllTop + 56;
        int topLeft = this.nAllLeft;
        int topX = topLeft + 320 + 27;
        int topY = topBaseY - 13;
        int topRowX = topLeft + 320 + 27;
        int topRowEnd = 11;
        int topRowLen = 11;
        for (int n = 0; n < game.players[2].GivedMjNum; n++) {
            if (n == topRowEnd) {
                topRowLen -= 2;
                if (topRowLen <= 0) {
                    topRowEnd++;
                } else {
                    topRowEnd += topRowLen;
                }
                topY += handTileBitmapsN[0].getHeight() - 14;
                topX = topRowX - handTileBitmapsN[0].getWidth();
                topRowX = topX;
            } else if (n != 0) {
                topX -= handTileBitmapsN[0].getWidth();
            }
            DrawCCMj(canvas, game.players[2].GivedMj[n], topX, topY, 2);
        }
        int leftMargin = this.marginY;
        int leftTop = this.nAllTop;
        int leftX = this.nAllLeft + 107 - 38;
        int leftY = leftMargin + leftTop + 64 - 10;
        int leftRowY = leftMargin + leftTop + 64 - 10;
        int leftRowEnd = 9;
        int leftRowLen = 9;
        for (int n = 0; n < game.players[3].GivedMjNum; n++) {
            if (n == leftRowEnd) {
                leftRowLen -= 2;
                if (leftRowLen <= 0) {
                    leftRowEnd++;
                } else {
                    leftRowEnd += leftRowLen;
                }
                leftX += backBitmaps[0].getWidth();
                leftY = leftRowY + (backBitmaps[0].getHeight() - 13);
                leftRowY = leftY;
            } else if (n != 0) {
                leftY += backBitmaps[0].getHeight() - 13;
            }
            DrawCCMj(canvas, game.players[3].GivedMj[n], leftX, leftY, 3);
        }
        int rightMargin = this.marginY;
        int rightTop = this.nAllTop;
        int rightX = this.nAllLeft + 360 + 15;
        int rightY = rightMargin + rightTop + 170 + 12;
        int rightRowY = rightMargin + rightTop + 170 + 12;
        int rightRowEnd = 9;
        int rightRowLen = 9;
        for (int n = 0; n < game.players[1].GivedMjNum; n++) {
            int blank;
            if (n == rightRowEnd) {
                rightRowLen -= 2;
                if (rightRowLen <= 0) {
                    rightRowEnd++;
                } else {
                    rightRowEnd += rightRowLen;
                }
                rightX -= flowerBitmaps2[0].getWidth();
                rightY = rightRowY - (flowerBitmaps2[0].getHeight() - 13);
                rightRowY = rightY;
                blank = 0;
            } else {
                if (n != 0) {
                    rightY -= flowerBitmaps2[0].getHeight() - 13;
                }
                blank = 1;
            }
            if (n == 0) {
                blank = 0;
            }
            if (blank != 0) {
                DrawCCMjNullM(canvas, game.players[1].GivedMj[n], rightX, rightY, 1);
            } else {
                DrawCCMj(canvas, game.players[1].GivedMj[n], rightX, rightY, 1);
            }
        }
    }


    /**
     * Pad variant. Bottom tiles from index 11 use DrawCCMjNull, and right-column continuations use
     * DrawCCMjNullPad; their 14- and 20-pixel cuts match this layout's overlaps.
     */
    public void DrawFlatGivedPad(Canvas canvas) {
        int y = this.nAllTop + 450;
        int left = this.nAllLeft;
        int x = left + 400;
        int rowX = left + 400;
        int rowEnd = 11;
        int rowLen = 11;
        for (int n = 0; n < game.players[0].GivedMjNum; n++) {
            if (n == rowEnd) {
                rowLen -= 2;
                if (rowLen <= 0) {
                    rowEnd++;
                } else {
                    rowEnd += rowLen;
                }
                y -= tileBitmaps[0].getHeight() - 14;
                if (rowLen > 0) {
                    x = tileBitmaps[0].getWidth() + rowX;
                }
                rowX = x;
            } else if (n != 0) {
                x += tileBitmaps[0].getWidth();
            }
            if (n >= 11) {
                DrawCCMjNull(canvas, game.players[0].GivedMj[n], x, y, 0);
            } else {
                DrawCCMj(canvas, game.players[0].GivedMj[n], x, y, 0);
            }
        }
        int topY = this.nAllTop + 185;
        int topLeft = this.nAllLeft;
        int topX = topLeft + 840;
        int topRowX = topLeft + 840;
        int topRowEnd = 11;
        int topRowLen = 11;
        for (int n = 0; n < game.players[2].GivedMjNum; n++) {
            if (n == topRowEnd) {
                topRowLen -= 2;
                if (topRowLen <= 0) {
                    topRowEnd++;
                } else {
                    topRowEnd += topRowLen;
                }
                topY += handTileBitmapsN[0].getHeight() - 14;
                topX = topRowX - handTileBitmapsN[0].getWidth();
                topRowX = topX;
            } else if (n != 0) {
                topX -= handTileBitmapsN[0].getWidth();
            }
            DrawCCMj(canvas, game.players[2].GivedMj[n], topX, topY, 2);
        }
        int leftTop = this.nAllTop;
        int leftX = this.nAllLeft + 260;
        int leftRowY = leftTop + 176;
        int leftRowEnd = 9;
        int leftY = leftTop + 176;
        int leftRowLen = 9;
        for (int n = 0; n < game.players[3].GivedMjNum; n++) {
            if (n == leftRowEnd) {
                leftRowLen -= 2;
                if (leftRowLen <= 0) {
                    leftRowEnd++;
                } else {
                    leftRowEnd += leftRowLen;
                }
                leftX += backBitmaps[0].getWidth();
                leftY = leftRowY + (backBitmaps[0].getHeight() - 20);
                leftRowY = leftY;
            } else if (n != 0) {
                leftY += backBitmaps[0].getHeight() - 20;
            }
            DrawCCMj(canvas, game.players[3].GivedMj[n], leftX, leftY, 3);
        }
        int rightTop = this.nAllTop;
        int rightX = this.nAllLeft + 970;
        int rightRowY = rightTop + 437;
        int rightRowEnd = 9;
        int rightY = rightTop + 437;
        int rightRowLen = 9;
        for (int n = 0; n < game.players[1].GivedMjNum; n++) {
            int blank;
            if (n == rightRowEnd) {
                rightRowLen -= 2;
                if (rightRowLen <= 0) {
                    rightRowEnd++;
                } else {
                    rightRowEnd += rightRowLen;
                }
                rightX -= flowerBitmaps2[0].getWidth();
                rightY = rightRowY - (flowerBitmaps2[0].getHeight() - 20);
                rightRowY = rightY;
                blank = 0;
            } else {
                if (n != 0) {
                    rightY -= flowerBitmaps2[0].getHeight() - 20;
                }
                blank = 1;
            }
            if (n == 0) {
                blank = 0;
            }
            if (blank != 0) {
                DrawCCMjNullPad(canvas, game.players[1].GivedMj[n], rightX, rightY, 1);
            } else {
                DrawCCMj(canvas, game.players[1].GivedMj[n], rightX, rightY, 1);
            }
        }
    }


    /**
     * Draws seat 1 on the right as a vertical column in the scaled design: the winning or drawn
     * tile on top, then the hand, then the melds. In gameState 1 the hand is side backs at a
     * 15-pixel scaled step; in other states the faces are drawn in mode 1 at a 23-pixel step.
     * gameState 2 starts the column 20 design pixels higher and 20 further left.
     */
    public void DrawFlatPE(Canvas canvas) {
        int handX;
        int handTop;
        if (game.gameState == 2) {
            handX = 682;
            handTop = 60;
        } else {
            handTop = 80;
            handX = 702;
        }
        int y = changePix_Y(handTop, nHeight);
        int tileStep = changePix_Y(23, nHeight);
        changePix_Y(43, nHeight);
        changePix_Y(40, nHeight);
        int x = changePix_X(handX, nWidth);
        if (game.players[1].bhu) {
            y += Utils.changePix_Y(20);
            DrawCCMj(canvas, game.players[1].humj, x, y - tileStep - Utils.changePix_Y(5), 1);
        } else if (game.players[1].bHand) {
            Utils.JoyDraw(canvas, sideBitmaps[1], x, y - Utils.changePix_Y(21), null);
        }
        // handEnd is the bottom of the hand and gap is the space before the first meld. In state 1
        // the melds also shift 27 scaled pixels left, to line up with the narrower side backs.
        int handEnd;
        int gap;
        if (game.gameState == 1) {
            // hand shown face down
            for (int n = 0; n < game.players[1].CardNum; n++) {
                Utils.JoyDraw(canvas, sideBitmaps[1], x, Utils.changePix_Y(15) * n + y, null);
            }
            handEnd = y + (game.players[1].CardNum - 1) * Utils.changePix_Y(15);
            gap = Utils.changePix_Y(26);
        } else {
            for (int n = 0; n < game.players[1].CardNum; n++) {
                DrawCCMj(canvas, game.players[1].Mj[n], x, y + n * tileStep, 1);
            }
            handEnd = y + (game.players[1].CardNum - 1) * tileStep + Utils.changePix_Y(22);
            gap = Utils.changePix_Y(5);
        }
        int groupY = handEnd + gap;
        if (game.gameState == 1) {
            x -= changePix_X(27, nWidth);
        }
        for (int n = 0; n < game.players[1].gMjNum; n++) {
            // gMj[n].pengMj needs at least three entries, and a fourth when gangType is 4.
            if (game.players[1].gMj[n].gangType == 4 && game.players[1].m_nGangType[n] == 0) {
                // concealed kong: the tile on top is drawn face down
                if (game.gameState == 1) {
                    Bitmap bitmap = gangBitmaps[1];
                    float drawX = x;
                    Utils.JoyDraw(canvas, bitmap, drawX, groupY, null);
                    Utils.JoyDraw(canvas, gangBitmaps[1], drawX, groupY + tileStep, null);
                    Utils.JoyDraw(canvas, gangBitmaps[1], drawX, tileStep * 2 + groupY, null);
                } else {
                    DrawCCMj(canvas, game.players[1].gMj[n].pengMj[0], x, groupY, 1);
                    DrawCCMj(canvas, game.players[1].gMj[n].pengMj[1], x, groupY + tileStep, 1);
                    DrawCCMj(canvas, game.players[1].gMj[n].pengMj[2], x, groupY + tileStep * 2, 1);
                }
                Utils.JoyDraw(canvas, gangBitmaps[1], x, groupY + tileStep - Utils.changePix_Y(12), null);
            } else {
                DrawCCMj(canvas, game.players[1].gMj[n].pengMj[0], x, groupY, 1);
                CharPair tile = game.players[1].gMj[n].pengMj[1];
                int secondY = groupY + tileStep;
                DrawCCMj(canvas, tile, x, secondY, 1);
                DrawCCMj(canvas, game.players[1].gMj[n].pengMj[2], x, groupY + tileStep * 2, 1);
                if (game.players[1].gMj[n].gangType == 4) {
                    DrawCCMj(canvas, game.players[1].gMj[n].pengMj[3], x, secondY - Utils.changePix_Y(12), 1);
                }
            }
            // Each meld advances three tile steps plus a 5-pixel scaled gap, whether or not it has
            // a fourth tile, because the fourth tile is drawn over the middle one.
            groupY = groupY + tileStep * 3 + Utils.changePix_Y(5);
        }
    }

	Bitmap coverBitmap;

	//玩家1（竖排），平板布局
	public void DrawFlatPEPad(Canvas canvas)
	{
		// Pad layout for seat 1 in fixed pixels. Faces step 30 and backs 23; each meld takes 90
		// pixels plus a 5-pixel gap, and a fourth tile sits 10 pixels above the middle one.
		int left = nAllLeft + 1100;
		int top = nAllTop + 120;
		if (game.players[1].bhu)
		{
			DrawCCMj(canvas,game.players[1].humj, left, top,1);
			top += flowerBitmaps2[0].getHeight();
		}
		else if (game.players[1].bHand)
		{
			Utils.JoyDraw(canvas,sideBitmaps[1],left, top-23-8,null);
		}
		int nGapY = top;

		// 状态1时只画牌背，否则亮出手牌
		if (game.gameState != 1)
		{
			nGapY += 10;
			for (int i = 0; i < game.players[1].CardNum; i++)
			{
				DrawCCMj(canvas, game.players[1].Mj[i], left, nGapY + 30 * i, 1);
			}
			
			nGapY += (game.players[1].CardNum - 1) * 30;
			nGapY += flowerBitmaps2[0].getHeight();
		}
		else
		{
			for (int i = 0; i < game.players[1].CardNum; i++)
			{
				Utils.JoyDraw(canvas,sideBitmaps[1],left, nGapY + i *23,null);
			}
			nGapY += game.players[1].CardNum * 23;
		}
		

		if (game.players[1].gMjNum > 0)
		{
			nGapY += 5;
			for (int i = 0; i < game.players[1].gMjNum; i++)
			{
				DrawCCMj(canvas,game.players[1].gMj[i].pengMj[0], left, nGapY,1);
				DrawCCMj(canvas,game.players[1].gMj[i].pengMj[1], left, 30+nGapY,1);
				DrawCCMj(canvas,game.players[1].gMj[i].pengMj[2], left, 60+nGapY,1);
				if (game.players[1].gMj[i].gangType == 4)
				{
					DrawCCMj(canvas,game.players[1].gMj[i].pengMj[3], left, 30+nGapY-10,1);
				}
				nGapY += 90;
				nGapY += 5;
			}
		}
	}

		
	//玩家1（竖排）
	public void DrawFlatPEH(Canvas canvas)
	{
		// Same scheme as DrawFlatPEPad from a different origin, with a 10-pixel gap before and
		// between melds.
		int left = nAllLeft + 860 + 20;
		int top = nAllTop + 88;

		if (game.players[1].bhu)
		{
			DrawCCMj(canvas,game.players[1].humj, left, top,1);
			top += flowerBitmaps2[0].getHeight();
		}
		else if (game.players[1].bHand)
		{
			Utils.JoyDraw(canvas,sideBitmaps[1], left, top - 23-8,null);

		}
		int nGapY = top;
		
		if (game.gameState != 1)
		{
			nGapY += 10;
			for (int i = 0; i < game.players[1].CardNum; i++)
			{
				DrawCCMj(canvas,game.players[1].Mj[i], left, nGapY + 30*i, 1);
			}
			
			nGapY += (game.players[1].CardNum - 1) * 30;
			nGapY += flowerBitmaps2[0].getHeight();
		}
		else
		{
			for (int i = 0; i < game.players[1].CardNum; i++)
			{
				Utils.JoyDraw(canvas,sideBitmaps[1],left, nGapY + i  *23,null);
			}
			nGapY += game.players[1].CardNum * 23;
		}

		if (game.players[1].gMjNum > 0)
		{
			nGapY += 10;
			for (int i = 0; i < game.players[1].gMjNum; i++)
			{
				DrawCCMj(canvas,game.players[1].gMj[i].pengMj[0], left, nGapY,1);
				DrawCCMj(canvas,game.players[1].gMj[i].pengMj[1], left, 30+nGapY,1);
				DrawCCMj(canvas,game.players[1].gMj[i].pengMj[2], left, 60+nGapY,1);
				if (game.players[1].gMj[i].gangType == 4)
				{
					DrawCCMj(canvas,game.players[1].gMj[i].pengMj[3], left, 30+nGapY-10,1);
				}
				nGapY += 90;
				nGapY += 10;
			}
		}
	}


	//玩家1（竖排），小间距布局
	public void DrawFlatPEM(Canvas canvas)
	{
		// Small layout for seat 1. Faces step 16 and backs 12, melds take 48 pixels plus 5, and a
		// winning tile starts 5 pixels higher than the normal top.
		int left = nAllLeft + 418;
		int top = nAllTop + 45 + 10;

		if (game.players[1].bhu)
		{
			top -= 5;
			DrawCCMj(canvas,game.players[1].humj, left, top,1);
			top += flowerBitmaps2[0].getHeight();
		}
		else if (game.players[1].bHand)
		{
			Utils.JoyDraw(canvas,sideBitmaps[1], left, top - 18,null);
		}
		int nGapY = top;

		if (game.gameState != 1)
		{
			nGapY += 5;
			for (int i = 0; i < game.players[1].CardNum; i++)
			{
				DrawCCMj(canvas,game.players[1].Mj[i], left, nGapY + 16*i, 1);
			}
			nGapY += (game.players[1].CardNum - 1) * 16;
			nGapY += flowerBitmaps2[0].getHeight();
			nGapY += 5;
		}
		else
		{
			for (int i = 0; i < game.players[1].CardNum; i++)
			{
				Utils.JoyDraw(canvas,sideBitmaps[1],left, nGapY + i * 12,null);
			}
			nGapY += (game.players[1].CardNum - 1) * 12;
			nGapY += sideBitmaps[1].getHeight();
		}

		for (int i = 0; i < game.players[1].gMjNum; i++)
		{
			DrawCCMj(canvas,game.players[1].gMj[i].pengMj[0], left, nGapY,1);
			DrawCCMj(canvas,game.players[1].gMj[i].pengMj[1], left, 16+nGapY,1);
			DrawCCMj(canvas,game.players[1].gMj[i].pengMj[2], left, 32+nGapY,1);
			if (game.players[1].gMj[i].gangType == 4)
			{
				DrawCCMj(canvas,game.players[1].gMj[i].pengMj[3], left, 16+nGapY-10,1);
			}
			nGapY += 48;
			nGapY += 5;
		}
	}


	//玩家2（横排）
	public void DrawFlatPN(Canvas canvas)
	{
		// Draws seat 2 across the top in the scaled design. The winning tile comes first on the
		// left, or a side back is drawn just left of the row when a tile has been drawn. The hand
		// and then the melds follow, each meld three tiles wide, with any fourth tile raised 11
		// scaled pixels over the middle one.
		int top = changePix_Y(70, nHeight);
		int gap = changePix_X(32, nWidth);
		int mjWidth = changePix_X(32, nWidth);
		int mjHeight = changePix_Y(48, nHeight);
		int mjSideW = changePix_X(15, nWidth);
		int mjSideH = changePix_Y(43, nHeight);
		int left = changePix_X(200, nWidth);

		if (game.players[2].bhu)
		{
			DrawCCMj(canvas,game.players[2].humj, left, top,2);
			left += mjWidth;
			left += Utils.changePix_X(10);
		}
		else if (game.players[2].bHand)
		{
			Utils.JoyDraw(canvas,sideBitmaps[2], left - mjWidth - Utils.changePix_X(3), top,null);
		}
		int nGapX = left;
		
		if (game.gameState != 1)
		{
			for (int i = 0; i < game.players[2].CardNum; i++)
			{
				DrawCCMj(canvas,game.players[2].Mj[i], left + i*mjWidth, top, 2);
			}
			nGapX += game.players[2].CardNum * mjWidth;
		}
		else
		{
			for (int i = 0; i < game.players[2].CardNum; i++)
			{
				Utils.JoyDraw(canvas,sideBitmaps[2], nGapX + i * sideBitmaps[2].getWidth(), top,null);
			}
			nGapX += game.players[2].CardNum * sideBitmaps[2].getWidth();
		}
		nGapX += Utils.changePix_X(10);

		for (int i = 0; i < game.players[2].gMjNum; i++)
		{
			// Concealed four-tile melds: in state 1 three backs are drawn, otherwise three faces,
			// and in both cases a back is laid over the middle position.
			if (game.players[2].gMj[i].gangType == 4 && game.players[2].m_nGangType[i] == 0)	//暗杠
			{
				if (game.gameState != 1)
				{
					DrawCCMj(canvas,game.players[2].gMj[i].pengMj[0], nGapX, top, 2);
	
					DrawCCMj(canvas,game.players[2].gMj[i].pengMj[1], nGapX + mjWidth, top, 2);
					DrawCCMj(canvas,game.players[2].gMj[i].pengMj[2], nGapX + mjWidth * 2, top, 2);
				}
				else
				{
					Utils.JoyDraw(canvas,this.gangBitmaps[0], nGapX, top,null);
					Utils.JoyDraw(canvas,this.gangBitmaps[0], nGapX + mjWidth, top,null);
					Utils.JoyDraw(canvas,this.gangBitmaps[0], nGapX + mjWidth * 2, top,null);
				}
				nGapX += mjWidth * 3;
				Utils.JoyDraw(canvas,this.gangBitmaps[0], nGapX -mjWidth*2, top-Utils.changePix_Y(11),null);
			}
			else
			{
				DrawCCMj(canvas,game.players[2].gMj[i].pengMj[0], nGapX, top,2);
				DrawCCMj(canvas,game.players[2].gMj[i].pengMj[1], nGapX + mjWidth, top,2);
				DrawCCMj(canvas,game.players[2].gMj[i].pengMj[2], nGapX + mjWidth * 2, top,2);
				if (game.players[2].gMj[i].gangType == 4)
				{
					DrawCCMj(canvas,game.players[2].gMj[i].pengMj[3], nGapX + mjWidth, top-Utils.changePix_Y(11),2);
				}
				nGapX += mjWidth * 3;
				nGapX += Utils.changePix_X(10);
			}
		}
	}


	//玩家2（横排），居中布局
	public void DrawFlatPNH(Canvas canvas)
	{
		// Centers 14 tile widths plus 40 pixels on the screen. Example: 60-pixel tiles on a
		// 1280-wide screen start at (1280 - 840 - 40) / 2 = 200.
		int nGapX = (nWidth - handTileBitmapsN[0].getWidth() * 14 - 40)/2;
		int top = nAllTop + 34 + 30;
		int nMjWidth = handTileBitmapsN[0].getWidth();
		if (game.players[2].bhu)
		{
			DrawCCMj(canvas,game.players[2].humj, nGapX, top,2);
			nGapX += handTileBitmapsN[0].getWidth();
			nGapX += 10;
		}
		else if (game.players[2].bHand)
		{
			Utils.JoyDraw(canvas,sideBitmaps[2], nGapX - handTileBitmapsN[0].getWidth()-3, top,null);
		}
		if (game.gameState != 1)
		{
			for (int i = 0; i < game.players[2].CardNum; i++)
			{
				DrawCCMj(canvas,game.players[2].Mj[i], nGapX + i * nMjWidth, top,2);
			}
			nGapX += game.players[2].CardNum * nMjWidth;
			nGapX += 10;
		}
		else
		{
			for (int i = 0; i < game.players[2].CardNum; i++)
			{
				Utils.JoyDraw(canvas,sideBitmaps[2],nGapX + i*sideBitmaps[2].getWidth(),top,null);
			}
			nGapX += game.players[2].CardNum * sideBitmaps[2].getWidth();
			nGapX += 10;
		}
		for (int i = 0; i < game.players[2].gMjNum; i++)
		{
			DrawCCMj(canvas,game.players[2].gMj[i].pengMj[0], nGapX, top,2);
			DrawCCMj(canvas,game.players[2].gMj[i].pengMj[1], nGapX + nMjWidth, top,2);
			DrawCCMj(canvas,game.players[2].gMj[i].pengMj[2], nGapX + nMjWidth * 2, top,2);
			if (game.players[2].gMj[i].gangType == 4)
			{
				DrawCCMj(canvas,game.players[2].gMj[i].pengMj[3],nGapX + nMjWidth, top-10,2);
			}
			nGapX += nMjWidth * 3;
			nGapX += 10;
		}
	}

		
	public void DrawFlatPNM(Canvas canvas)
	{
		// Small layout for seat 2, starting at nAllLeft + 100 with 8-pixel gaps after the hand and
		// between melds.
		int nGapX = nAllLeft + 100;
		int nMjWidth = handTileBitmapsN[0].getWidth();
		int top = nAllTop + 50;
		if (game.players[2].bhu)
		{
			DrawCCMj(canvas,game.players[2].humj, nGapX, top,2);
			nGapX += handTileBitmapsN[0].getWidth();
			nGapX += 8;
		}
		else if (game.players[2].bHand)
		{
			Utils.JoyDraw(canvas,sideBitmaps[2], nGapX - handTileBitmapsN[0].getWidth()- 3, top,null);
		}
		if (game.gameState != 1)
		{
			for (int i = 0; i < game.players[2].CardNum; i++)
			{
				DrawCCMj(canvas,game.players[2].Mj[i], nGapX + i * nMjWidth, top,2);
			}
			nGapX += game.players[2].CardNum * nMjWidth;
			nGapX += 8;
		}
		else
		{
			for (int i = 0; i < game.players[2].CardNum; i++)
			{
				Utils.JoyDraw(canvas,sideBitmaps[2],nGapX + i*sideBitmaps[2].getWidth(), top,null);
			}
			nGapX += game.players[2].CardNum * sideBitmaps[2].getWidth();
			nGapX += 10;
		}
		top = nAllTop + 50;
		for (int i = 0; i < game.players[2].gMjNum; i++)
		{
			DrawCCMj(canvas,game.players[2].gMj[i].pengMj[0], nGapX, top,2);
			DrawCCMj(canvas,game.players[2].gMj[i].pengMj[1], nGapX + nMjWidth, top,2);
			DrawCCMj(canvas,game.players[2].gMj[i].pengMj[2], nGapX + nMjWidth * 2, top,2);
			if (game.players[2].gMj[i].gangType == 4)
			{
				DrawCCMj(canvas,game.players[2].gMj[i].pengMj[3],nGapX + nMjWidth, top-10,2);
			}
			nGapX += nMjWidth * 3;
			nGapX += 8;
		}
	}

	public void DrawFlatPNPad(Canvas canvas)
	{
		// Same centering as DrawFlatPNH, 80 pixels below nAllTop.
		int width = (nWidth - handTileBitmapsN[0].getWidth() * 14 - 40)/2;
		int top = nAllTop + 80;
		int nMjWidth = handTileBitmapsN[0].getWidth();
		if (game.players[2].bhu)
		{
			DrawCCMj(canvas,game.players[2].humj, width, top,2);
			width += handTileBitmapsN[0].getWidth();
			width += 10;
		}
		else if (game.players[2].bHand)
		{
			Utils.JoyDraw(canvas,sideBitmaps[2], width - handTileBitmapsN[0].getWidth()-3, top,null);
		}
		if (game.gameState != 1)
		{
			for (int i = 0; i < game.players[2].CardNum; i++)
			{
				DrawCCMj(canvas,game.players[2].Mj[i], width + i * nMjWidth, top,2);
			}
			width += game.players[2].CardNum * nMjWidth;
			width += 10;
		}
		else
		{
			for (int i = 0; i < game.players[2].CardNum; i++)
			{
				Utils.JoyDraw(canvas,sideBitmaps[2],width + i*sideBitmaps[2].getWidth(),top,null);

			}
			width += game.players[2].CardNum * sideBitmaps[2].getWidth();
			width += 10;
		}
		top = nAllTop + 80;
		for (int i = 0; i < game.players[2].gMjNum; i++)
		{
			DrawCCMj(canvas,game.players[2].gMj[i].pengMj[0], width, top,2);
			DrawCCMj(canvas,game.players[2].gMj[i].pengMj[1], width + nMjWidth, top,2);
			DrawCCMj(canvas,game.players[2].gMj[i].pengMj[2], width + nMjWidth * 2, top,2);
			if (game.players[2].gMj[i].gangType == 4)
			{
				DrawCCMj(canvas,game.players[2].gMj[i].pengMj[3],width + nMjWidth, top-10,2);
			}
			width += nMjWidth * 3;
			width += 10;
		}
	}


	
		//自家手牌及副露
		public void DrawFlatPS(Canvas canvas) {

		// Draws player 0's hand in a 1280x720 design scaled to the screen. Tiles are 89 design
		// pixels wide, and the row is right-aligned so the drawn tile fits at the right edge.
		// Example with 13 tiles: left = 1280 - 1157 - 89 - 34 = 0, then scaled by
		// changePix_X_1280. Melds run from the left along the bottom edge.
		int left = 1280 - game.players[0].CardNum*89-89-34;
		int top = changePix_Y_1280(592, nHeight);
		int mjWidth = changePix_X_1280(32 + 57, nWidth);
		int mjHeight = changePix_Y_1280(48 + 80, nHeight);
		left = changePix_X_1280(left, nWidth);
		int gap = changePix_X(32, nWidth);
		changePix_Y(48, nHeight);
		int left2 = 0;

		int nGapX = left2;
		
		for (int i = 0; i < game.players[0].CardNum; i++)
		{
			CharPair mj = game.players[0].Mj[i];
			DrawMj(canvas,mj, left+i*mjWidth, top,0);
			
			// m_bEnabled comes from the engine, and GetGameInfo also clears it for tiles equal to
			// m_CaiShen. Any disabled tile gets coverBitmap drawn over it.
			if (!game.players[0].m_bEnabled[i])
			{
				Utils.JoyDraw(canvas,coverBitmap, left+mjWidth*i, top,null);
			}
		}
		left = 0;
		for (int i = 0; i < game.players[0].gMjNum; i++)
		{
			DrawCCMj(canvas,game.players[0].gMj[i].pengMj[0], nGapX+left, nHeight - tileBitmaps[0].getHeight(),0);
			DrawCCMj(canvas,game.players[0].gMj[i].pengMj[1], nGapX+left+tileBitmaps[0].getWidth(), nHeight - tileBitmaps[0].getHeight(),0);
			DrawCCMj(canvas,game.players[0].gMj[i].pengMj[2], nGapX + left + tileBitmaps[0].getWidth() * 2, nHeight - tileBitmaps[0].getHeight(),0);
			
			if (game.players[0].gMj[i].gangType == 4)
			{
				// For a concealed kong (m_nGangType 0) a back is laid over the middle tile;
				// otherwise pengMj[3] is drawn there face up. Both are raised 12 scaled pixels.
				if (game.players[0].m_nGangType[i] == 0)
					Utils.JoyDraw(canvas,gangBitmaps[0], left + tileBitmaps[0].getWidth(), nHeight - tileBitmaps[0].getHeight() - Utils.changePix_Y(12),null);	//暗杠
				else
					DrawCCMj(canvas,game.players[0].gMj[i].pengMj[3], nGapX + left + tileBitmaps[0].getWidth(), nHeight - tileBitmaps[0].getHeight() - Utils.changePix_Y(12),0);
			}
			left += gap * 3;
			left += Utils.changePix_X(10);
		}
	
		// changePix_X(800) is the full screen width, so the drawn or winning tile sits one tile
		// width in from the right edge. Its enabled flag is at index CardNum.
		nGapX = Utils.changePix_X(800);
	
		if (game.players[0].bhu)
			DrawMj(canvas,game.players[0].humj, nGapX - mjWidth, top,0);
		else if (game.players[0].bHand)
		{
			DrawMj(canvas,game.players[0].HandMj, nGapX - mjWidth, top,0);
			if (!game.players[0].m_bEnabled[game.players[0].CardNum])
			{
				Utils.JoyDraw(canvas,coverBitmap, nGapX - mjWidth, top,null);
			}
		}
	}


	/**
	 * Lays out player 0 inside a 960-wide band centered on engine.screenWidth, with the hand
	 * right-aligned and an 8-pixel margin before the drawn-tile slot. Example: screenWidth 1280,
	 * mjwidth 60 and 13 tiles give 160 + (960 - 780 - 60 - 8) = 272.
	 */
	public void DrawFlatPSH(Canvas canvas) {

	
		//手牌起始位置
		int left = (engine.screenWidth - 960) / 2 +( 960- mjwidth*game.players[0].CardNum -mjwidth -8);
		int top = nHeight-mjheight+0;
		
		for (int i = 0; i < game.players[0].CardNum; i++)
		{
			DrawMj(canvas,game.players[0].Mj[i], left+mjwidth*i, top,0);

			if (!game.players[0].m_bEnabled[i])
			{
				Utils.JoyDraw(canvas,coverBitmap, left+mjwidth*i, top,null);
			}
		}

		//副露牌的起始位置
		left = 0;
		for (int i = 0; i < game.players[0].gMjNum; i++)
		{
			DrawCCMj(canvas,game.players[0].gMj[i].pengMj[0], left, nHeight - 0 - tileBitmaps[0].getHeight(),0);
			DrawCCMj(canvas,game.players[0].gMj[i].pengMj[1], left+tileBitmaps[0].getWidth(), nHeight - 0 - tileBitmaps[0].getHeight(),0);
			DrawCCMj(canvas,game.players[0].gMj[i].pengMj[2], left+tileBitmaps[0].getWidth()*2, nHeight - 0 - tileBitmaps[0].getHeight(),0);
			if(game.players[0].gMj[i].gangType == 4) {
				DrawCCMj(canvas,game.players[0].gMj[i].pengMj[3], left+tileBitmaps[0].getWidth(), nHeight - 0 - tileBitmaps[0].getHeight()-10,0);
			}
			left += tileBitmaps[0].getWidth()*3;
			left += 10;
			
		}
		


		//摸排的牌
		left = (engine.screenWidth - 960) / 2 +( 960- mjwidth);
		if (game.players[0].bhu)
			DrawMj(canvas,game.players[0].humj, left, top,0);
		else if (game.players[0].bHand)
		{
			DrawMj(canvas,game.players[0].HandMj, left, top,0);
			if (!game.players[0].m_bEnabled[game.players[0].CardNum])
			{
				Utils.JoyDraw(canvas,coverBitmap, left, top,null);
			}
		}
	}


    /**
     * Glyphs for the digits 0..9, indexed by digit value and used by DrawNum.
     */
    Bitmap[] digitBitmaps;

    /**
     * 42 faces for DrawMj, in the same index order as DrawCCMj but running up to 41. Suit 4 values
     * 1..8, at indexes 34..41, can therefore be drawn here.
     */
    Bitmap[] tileFaceBitmaps;



    /**
     * 480-wide version of DrawFlatPSH, offset by nAllLeft and with a 10-pixel margin before the
     * drawn tile.
     */
    public void DrawFlatPSM(Canvas canvas) {
        int x = nAllLeft + 480 - mjwidth * game.players[0].CardNum - mjwidth - 10;
        int y = nHeight - mjheight + 0;
        for (int i = 0; i < game.players[0].CardNum; ++i) {
            DrawMj(canvas, game.players[0].Mj[i], x + mjwidth * i, y, 0);
            if (!game.players[0].m_bEnabled[i]) {
                Utils.JoyDraw(canvas, coverBitmap, x + mjwidth * i, y, null);
            }
        }
        int x1 = 0;
        for (int i = 0; i < game.players[0].gMjNum; ++i) {
            DrawCCMj(canvas, game.players[0].gMj[i].pengMj[0], x1, nHeight - 0 - tileBitmaps[0].getHeight(), 0);
            DrawCCMj(canvas, game.players[0].gMj[i].pengMj[1], x1 + tileBitmaps[0].getWidth(), nHeight - 0 - tileBitmaps[0].getHeight(), 0);
            DrawCCMj(canvas, game.players[0].gMj[i].pengMj[2], x1 + tileBitmaps[0].getWidth() * 2, nHeight - 0 - tileBitmaps[0].getHeight(), 0);
            if (game.players[0].gMj[i].gangType == 4) {
                DrawCCMj(canvas, game.players[0].gMj[i].pengMj[3], x1 + tileBitmaps[0].getWidth(), nHeight - 0 - tileBitmaps[0].getHeight() - 10, 0);
            }
            x1 += tileBitmaps[0].getWidth() * 3 + 10;
        }
        if (game.players[0].bhu) {
            DrawMj(canvas, game.players[0].humj, nAllLeft + (480 - mjwidth), y, 0);
        } else if (game.players[0].bHand) {
            DrawMj(canvas, game.players[0].HandMj, nAllLeft + (480 - mjwidth), y, 0);
            if (!game.players[0].m_bEnabled[game.players[0].CardNum]) {
                Utils.JoyDraw(canvas, coverBitmap, nAllLeft + (480 - mjwidth), y, null);
            }
        }
    }


    /**
     * Same as DrawFlatPSM, but laid out inside a 1280-wide band centred on the screen, and the
     * winning tile comes from humj.
     */
    public void DrawFlatPSPad(Canvas canvas) {
        int x = (engine.screenWidth - 1280) / 2 + (1280 - mjwidth * game.players[0].CardNum - mjwidth - 8);
        int y = nHeight - mjheight + 0;
        for (int i = 0; i < game.players[0].CardNum; ++i) {
            DrawMj(canvas, game.players[0].Mj[i], x + mjwidth * i, y, 0);
            if (!game.players[0].m_bEnabled[i]) {
                Utils.JoyDraw(canvas, coverBitmap, x + mjwidth * i, y, null);
            }
        }
        int x1 = 0;
        for (int i = 0; i < game.players[0].gMjNum; ++i) {
            DrawCCMj(canvas, game.players[0].gMj[i].pengMj[0], x1, nHeight - 0 - tileBitmaps[0].getHeight(), 0);
            DrawCCMj(canvas, game.players[0].gMj[i].pengMj[1], x1 + tileBitmaps[0].getWidth(), nHeight - 0 - tileBitmaps[0].getHeight(), 0);
            DrawCCMj(canvas, game.players[0].gMj[i].pengMj[2], x1 + tileBitmaps[0].getWidth() * 2, nHeight - 0 - tileBitmaps[0].getHeight(), 0);
            if (game.players[0].gMj[i].gangType == 4) {
                DrawCCMj(canvas, game.players[0].gMj[i].pengMj[3], x1 + tileBitmaps[0].getWidth(), nHeight - 0 - tileBitmaps[0].getHeight() - 10, 0);
            }
            x1 += tileBitmaps[0].getWidth() * 3 + 10;
        }
        if (game.players[0].bhu) {
            DrawMj(canvas, game.players[0].humj, (engine.screenWidth - 1280) / 2 + (1280 - mjwidth), y, 0);
        } else if (game.players[0].bHand) {
            DrawMj(canvas, game.players[0].HandMj, (engine.screenWidth - 1280) / 2 + (1280 - mjwidth), y, 0);
            if (!game.players[0].m_bEnabled[game.players[0].CardNum]) {
                Utils.JoyDraw(canvas, coverBitmap, (engine.screenWidth - 1280) / 2 + (1280 - mjwidth), y, null);
            }
        }
    }


    /**
     * Draws seat 3 on the left as a vertical column. Melds come first from the top, then the hand,
     * then the drawn or winning tile below. In gameState 1 the hand is backs at a 15-pixel scaled
     * step; otherwise it is faces at 23.
     */
    public void DrawFlatPW(Canvas canvas) {
        int gkapacity = changePix_Y(75, nHeight);
        int gomjheight = changePix_Y(23, nHeight);
        changePix_X(40, nWidth);
        changePix_Y(40, nHeight);
        int xm = changePix_X(86, nWidth);
        int y1 = gkapacity;
        for (int i = 0; i < game.players[3].gMjNum; ++i) {
            if (game.players[3].gMj[i].gangType == 4 && 0 == game.players[3].m_nGangType[i]) {
                if (game.gameState == 1) {
                    Utils.JoyDraw(canvas, gangBitmaps[1], xm, y1, null);
                    Utils.JoyDraw(canvas, gangBitmaps[1], xm, y1 + gomjheight, null);
                    Utils.JoyDraw(canvas, gangBitmaps[1], xm, y1 + gomjheight * 2, null);
                } else {
                    DrawCCMj(canvas, game.players[3].gMj[i].pengMj[0], xm, y1, 3);
                    DrawCCMj(canvas, game.players[3].gMj[i].pengMj[1], xm, y1 + gomjheight, 3);
                    DrawCCMj(canvas, game.players[3].gMj[i].pengMj[2], xm, y1 + gomjheight * 2, 3);
                }
                Utils.JoyDraw(canvas, gangBitmaps[1], xm, y1 + gomjheight - Utils.changePix_Y(12), null);
            } else {
                DrawCCMj(canvas, game.players[3].gMj[i].pengMj[0], xm, y1, 3);
                DrawCCMj(canvas, game.players[3].gMj[i].pengMj[1], xm, y1 + gomjheight, 3);
                DrawCCMj(canvas, game.players[3].gMj[i].pengMj[2], xm, y1 + gomjheight * 2, 3);
                if (game.players[3].gMj[i].gangType == 4) {
                    DrawCCMj(canvas, game.players[3].gMj[i].pengMj[3], xm, y1 + gomjheight - Utils.changePix_Y(12), 3);
                }
            }
            y1 = y1 + gomjheight * 3 + Utils.changePix_Y(5);
        }
        int y2 = y1;
        int nBeginY = 0;
        if (game.gameState == 1) {
            nBeginY = Utils.changePix_Y(15);
            for (int i = 0; i < game.players[3].CardNum; ++i) {
                Utils.JoyDraw(canvas, sideBitmaps[3], xm, y2 + i * nBeginY, null);
            }
            y2 += game.players[3].CardNum * nBeginY;
        } else {
            y2 += Utils.changePix_Y(5);
            for (int i = 0; i < game.players[3].CardNum; ++i) {
                DrawCCMj(canvas, game.players[3].Mj[i], xm, y2 + i * gomjheight, 3);
            }
            // y2 ends one 23-pixel step above the bottom edge of the last hand tile, before the
            // 5-pixel scaled gaps added below.
            y2 += (game.players[3].CardNum - 2) * gomjheight + backBitmaps[0].getHeight();
        }
        y2 += Utils.changePix_Y(5);
        if (game.players[3].bhu) {
            DrawCCMj(canvas, game.players[3].humj, xm, y2 + Utils.changePix_Y(5), 3);
        } else if (game.players[3].bHand) {
            Utils.JoyDraw(canvas, sideBitmaps[3], xm, y2, null);
        }
    }


    /**
     * Small fixed layout for seat 3 at nAllLeft + 48. Tiles step 16 pixels and backs 12, and a
     * meld's fourth tile sits 10 pixels above the middle one.
     */
    public void DrawFlatPWM(Canvas canvas) {
        int gkapacity = 0;
        int gomjheight = 16;
        int x = 0;
        int y = 35;
        x += 48;
        y += 20;

        int xm = nAllLeft + x;
        int y1 = nAllTop + y + gkapacity;
        for (int i = 0; i < game.players[3].gMjNum; ++i) {
            DrawCCMj(canvas, game.players[3].gMj[i].pengMj[0], xm, y1, 3);
            DrawCCMj(canvas, game.players[3].gMj[i].pengMj[1], xm, y1 + gomjheight, 3);
            DrawCCMj(canvas, game.players[3].gMj[i].pengMj[2], xm, y1 + gomjheight * 2, 3);
            if (game.players[3].gMj[i].gangType == 4) {
                DrawCCMj(canvas, game.players[3].gMj[i].pengMj[3], xm, y1 + gomjheight - 10, 3);
            }
            y1 = y1 + gkapacity + gomjheight * 3 + 5;
        }
        int y2 = y1;
        int nBeginY = 0;
        if (game.gameState == 1) {
            nBeginY = 12;
            for (int i = 0; i < game.players[3].CardNum; ++i) {
                Utils.JoyDraw(canvas, sideBitmaps[3], xm, y2 + i * nBeginY, null);
            }
            y2 += game.players[3].CardNum * nBeginY + 6;
        } else {
            y2 += 5;
            for (int i = 0; i < game.players[3].CardNum; ++i) {
                DrawCCMj(canvas, game.players[3].Mj[i], xm, y2 + i * gomjheight, 3);
            }
            y2 += (game.players[3].CardNum - 1) * gomjheight + backBitmaps[0].getHeight();
        }
        if (game.players[3].bhu) {
            DrawCCMj(canvas, game.players[3].humj, xm, y2 + 5, 3);
        } else if (game.players[3].bHand) {
            Utils.JoyDraw(canvas, sideBitmaps[3], xm, y2 + 5, null);
        }
    }


    /**
     * Fixed-pixel layout as in DrawFlatPWM with larger steps, using humj for the winning tile.
     */
    public void DrawFlatPWPad(Canvas canvas) {
        int gkapacity = 0;
        int gomjheight = 30;
        int x = 0;
        int y = 120;
        x += 150;


        int xm = nAllLeft + x;
        int y1 = nAllTop + y + gkapacity;
        for (int i = 0; i < game.players[3].gMjNum; ++i) {
            DrawCCMj(canvas, game.players[3].gMj[i].pengMj[0], xm, y1, 3);
            DrawCCMj(canvas, game.players[3].gMj[i].pengMj[1], xm, y1 + gomjheight, 3);
            DrawCCMj(canvas, game.players[3].gMj[i].pengMj[2], xm, y1 + gomjheight * 2, 3);
            if (game.players[3].gMj[i].gangType == 4) {
                DrawCCMj(canvas, game.players[3].gMj[i].pengMj[3], xm, y1 + gomjheight - 10, 3);
            }
            y1 = y1 + gkapacity + gomjheight * 3 + 10;
        }
        int y2 = y1;
        int nBeginY = 0;
        if (game.gameState == 1) {
            nBeginY = 23;
            for (int i = 0; i < game.players[3].CardNum; ++i) {
                Utils.JoyDraw(canvas, sideBitmaps[3], xm, y2 + i * nBeginY, null);
            }
            y2 += game.players[3].CardNum * nBeginY + 10;
        } else {
            y2 += 10;
            for (int i = 0; i < game.players[3].CardNum; ++i) {
                DrawCCMj(canvas, game.players[3].Mj[i], xm, y2 + i * gomjheight, 3);
            }
            y2 += (game.players[3].CardNum - 1) * gomjheight + backBitmaps[0].getHeight();
        }
        if (game.players[3].bhu) {
            DrawCCMj(canvas, game.players[3].humj, xm, y2 + 3, 3);
        } else if (game.players[3].bHand) {
            Utils.JoyDraw(canvas, sideBitmaps[3], xm, y2, null);
        }
    }


    /**
     * Draws a face from tileFaceBitmaps; the director argument is not used. Example: value 3 of
     * suit 4 gives 34 + 2 = 36. An all-zero pair draws index 1, and any index outside 0..41 draws
     * nothing.
     */
    public void DrawMj(Canvas canvas, CharPair cd, int x, int y, int director) {
        int i = 1;
        boolean bShowMj = false;
        if (0 != cd.second || 0 != cd.first) {
            bShowMj = true;
        }

        if (bShowMj) {
            // bitmap index: offset of the suit plus the face value
            int base = 0;
            switch (cd.second) {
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
            }
            i = base + (cd.first - 1);
        }
        if (i >= 0 && i < 42) {
            Utils.JoyDraw(canvas, tileFaceBitmaps[i], x, y, null);
        }
    }


    /**
     * Draws a non-negative score with digit bitmaps, one glyph width apart and without leading
     * zeros. A negative value is drawn as yellow text, and a value of 1,000,000 or more draws
     * nothing. Example: 18888 splits into Num[5..0] = 0, 1, 8, 8, 8, 8 and draws five glyphs at k
     * = 0..4. A value of 0 draws a single 0 through the i == 0 && k == 0 case.
     */
    public void DrawNum(Canvas canvas, int Value, int x, int y) {
        int i = 0;
        if (Value < 0) {
            Paint p = new Paint();
            p.setTextSize(Utils.changePix_Y(22));
            //设置抗锯齿
            p.setAntiAlias(true);
            p.setColor(Color.YELLOW);
            canvas.drawText(Integer.toString(Value), x, y + Utils.changePix_Y(20), p);
            return;
        }

        int Num[] = new int[10];
        for (int j = 0; j < 10; ++j) {
            Num[j] = 0;
        }

        if (Value >= 1000000) {
            return;
        }

        Num[5] = Value / 100000;
        Value -= Num[5] * 100000;

        Num[4] = Value / 10000;
        Value -= Num[4] * 10000;

        Num[3] = Value / 1000;
        Value -= Num[3] * 1000;

        Num[2] = Value / 100;
        Value -= Num[2] * 100;

        Num[1] = Value / 10;
        Value -= Num[1] * 10;

        Num[0] = (Value % 10);

        int k = 0;
        for (i = 5; i >= 0; --i) {
            if (Num[i] >= 0 && Num[i] <= 9) {
                if ((k > 0 || 0 < Num[i]) || (i == 0 && k == 0)) {
                    Utils.JoyDraw(canvas, digitBitmaps[Num[i]], x + k * digitBitmaps[0].getWidth(), y, null);
                    ++k;
                }
            }
        }
    }


    /**
     * While bSelecting is set, draws the selected tile again one tile height above the hand, so it
     * appears lifted. A SelectIndex equal to CardNum refers to the drawn tile.
     */
    public void DrawPSSelect(Canvas canvas) {
        int x, y;
        // From 800 pixels wide the positions match the geometry of ChooseMj and GetChoose, so the
        // lifted tile sits over the tile that was hit. Narrower screens use the 56-wide scaled
        // design instead.
        if (nWidth >= 800) {
            x = changePix_X(800) - mjwidth * game.players[0].CardNum - mjwidth - changePix_X(20);
            if (game.players[0].bhu) {
                x = nAllLeft + (changePix_X(800) - mjwidth * game.players[0].CardNum);
            }
            y = changePix_Y(480) - mjheight + 0;
            for (int i = 0; i < game.players[0].CardNum; ++i) {
                if (bSelecting) {
                    if (game.players[0].SelectIndex == i) {
                        DrawMj(canvas, game.players[0].Mj[i], x + mjwidth * i, y - mjheight, 0);
                    }
                }
            }
            if (game.players[0].bHand && bSelecting) {
                if (game.players[0].SelectIndex == game.players[0].CardNum) {
                    DrawMj(canvas, game.players[0].HandMj, changePix_X(800) - mjwidth + 0, y - mjheight, 0);
                }
            }
        } else {
            int csa = (800 - game.players[0].CardNum * 56 - 56 - 20) + 0;
            y = changePix_Y(399, nHeight);
            int csx = changePix_X(56, nWidth);
            int csy = changePix_Y(81, nHeight);
            x = changePix_X(csa, nWidth);
            changePix_X(32, nWidth);
            changePix_Y(48, nHeight);
            for (int i = 0; i < game.players[0].CardNum; ++i) {
                if (bSelecting) {
                    if (game.players[0].SelectIndex == i) {
                        DrawMj(canvas, game.players[0].Mj[i], x + i * csx, y - csy, 0);
                    }
                }
            }
            if (game.players[0].bHand && bSelecting) {
                if (game.players[0].SelectIndex == game.players[0].CardNum) {
                    DrawMj(canvas, game.players[0].HandMj, changePix_X(800) - csx + 0, y - csy, 0);
                }
            }

        }
    }


    /**
     * Shows the tile each seat has just played (bDrawPlay) at that seat's spot near the table
     * center. direct is always 0, so every seat uses the same face set.
     */
    public void DrawPlayCurrMj(Canvas canvas) {
        int posx0 = changePix_X(370, nWidth);
        int posy0 = changePix_Y(280, nHeight);
        int posx1 = changePix_X(615, nWidth);
        int posy1 = changePix_Y(150, nHeight);
        int posx2 = changePix_X(370, nWidth);
        int posy2 = changePix_Y(88, nHeight);
        int posx3 = changePix_X(130, nWidth);
        int posy3 = changePix_Y(150, nHeight);
        int x = 0;
        int y = 0;
        int direct = 0;
        for (int i = 0; i < 4; ++i) {
            if (game.players[i].bDrawPlay) {
                switch (i) {
                    case 0:
                        x = posx0;
                        y = posy0;
                        direct = 0;
                        break;
                    case 1:
                        x = posx1;
                        y = posy1;
                        direct = 0;
                        break;
                    case 2:
                        x = posx2;
                        y = posy2;
                        direct = 0;
                        break;
                    case 3:
                        x = posx3;
                        y = posy3;
                        direct = 0;
                        break;
                }
                DrawMj(canvas, game.players[i].PlayedMj, x, y, direct);
            }
        }
    }


    /**
     * Same as DrawPlayCurrMj with pixel offsets around (nAllLeft + 360, nAllTop + 230).
     */
    public void DrawPlayCurrMjH(Canvas canvas) {
        int posx = nAllLeft + 360;
        int posy = nAllTop + 230;
        int x = 0;
        int y = 0;
        int direct = 0;
        for (int i = 0; i < 4; ++i) {
            if (game.players[i].bDrawPlay) {
                switch (i) {
                    case 0:
                        x = posx + 90;
                        y = posy + 142;
                        direct = 0;
                        break;
                    case 1:
                        x = posx + 410;
                        y = posy - 25;
                        direct = 0;
                        break;
                    case 2:
                        x = posx + 90;
                        y = posy - 140 + 30;
                        direct = 0;
                        break;
                    case 3:
                        x = posx - 210;
                        y = posy - 25;
                        direct = 0;
                        break;
                }
                DrawMj(canvas, game.players[i].PlayedMj, x, y, direct);
            }
        }
    }


    /**
     * Small-layout version, with offsets of 150 and 75 pixels around (nAllLeft + 220, nAllTop +
     * 180).
     */
    public void DrawPlayCurrMjM(Canvas canvas) {
        int posx = nAllLeft + 220;
        int posy = nAllTop + 180;
        int x = 0;
        int y = 0;
        int direct = 0;
        for (int i = 0; i < 4; ++i) {
            if (game.players[i].bDrawPlay) {
                switch (i) {
                    case 0:
                        x = posx + 0;
                        y = posy + 0;
                        direct = 0;
                        break;
                    case 1:
                        x = posx + 150;
                        y = posy - 75;
                        direct = 0;
                        break;
                    case 2:
                        x = posx + 0;
                        y = posy - 150 + 30;
                        direct = 0;
                        break;
                    case 3:
                        x = posx - 150;
                        y = posy - 75;
                        direct = 0;
                        break;
                }
                DrawMj(canvas, game.players[i].PlayedMj, x, y, direct);
            }
        }
    }


    /**
     * Pad version, with offsets of about 400 pixels around (nAllLeft + 600, nAllTop + 450).
     */
    public void DrawPlayCurrMjPad(Canvas canvas) {
        int posx = nAllLeft + 600;
        int posy = nAllTop + 450;
        int x = 0;
        int y = 0;
        int direct = 0;
        for (int i = 0; i < 4; ++i) {
            if (game.players[i].bDrawPlay) {
                switch (i) {
                    case 0:
                        x = posx + 0;
                        y = posy + 0;
                        direct = 0;
                        break;
                    case 1:
                        x = posx + 400;
                        y = posy - 200;
                        direct = 0;
                        break;
                    case 2:
                        x = posx - 10;
                        y = posy - 350 + 30;
                        direct = 0;
                        break;
                    case 3:
                        x = posx - 410;
                        y = posy - 170;
                        direct = 0;
                        break;
                }
                DrawMj(canvas, game.players[i].PlayedMj, x, y, direct);
            }
        }
    }


	/**
	 * Marker drawn on the settlement panel beside the seat whose m_nMenFeng is 1.
	 */
	Bitmap bankerBitmap;


	Bitmap bgBitmap;

	Bitmap bmpNoWin;

	Bitmap extraBitmap;

	BitButtonArray buttons;


	/**
	 * Settlement panel for gameState 2 in the scaled design. Buttons 11, 12 and 5 are hidden first
	 * and shown again only if the panel is drawn. They therefore disappear whenever the panel
	 * does: while any seat has a pending action, while isRunning is false, or while button 16 is
	 * shown.
	 */
	public void DrawScore(Canvas canvas) {
		buttons.GetButton(11).Visibled = false;
		buttons.GetButton(12).Visibled = false;
		buttons.GetButton(5).Visibled = false;
		// The panel stays hidden while any seat has a nonzero action.
		boolean bAction = false;
		for (int i = 0; i < 4; i++) {
			if (game.players[i].action > 0)
				bAction = true;
		}
		if (game.gameState == 2 && isRunning && !bAction) {
			if (buttons.GetButton(16).Visibled)
				return;
			buttons.GetButton(5).Visibled = true;
			Paint p = new Paint();
			p.setColor(Color.WHITE);
			p.setTextSize(changePix_Y(22));// 设置字体大小
			p.setAntiAlias(true);
			p.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
			// If more than one seat has bhu set, the highest seat index is taken as the winner.
			int master = -1;
			for (int i = 0; i < 4; i++) {
				if (game.players[i].bhu)
					master = i;
			}

			// With no winner, only the draw panel is drawn and the method returns before message
			// 21 is sent, so canDiscard stays true.
			if (master == -1) {
				Utils.JoyDraw(canvas, bmpNoWin, 0, Utils.changePix_Y(190), null);
				return;
			} else {
				buttons.GetButton(11).Visibled = true;
				buttons.GetButton(12).Visibled = true;
				int y = 0;
				int x = 0;
				Utils.JoyDraw(canvas, bgBitmap, 0, 0, null);
				p.setColor(Color.GRAY);
				canvas.drawText("触摸屏幕查看底牌 ", Utils.changePix_X(80),
						Utils.changePix_Y(450), p);
				p.setColor(Color.YELLOW);
				p.setColor(Color.WHITE);
				canvas.drawText(Integer.toString(game.players[master].fan) + "番",
						changePix_X(570, nWidth) + x, changePix_Y(461, nHeight) + y, p);

				p.setColor(Color.WHITE);

				// One score row per seat, 36 scaled pixels apart. The inner loop picks the last
				// seat whose m_nMenFeng is 1, and the banker marker goes on that seat's row.
				for (int i = 0; i < 4; i++) {
					switch (i) {
					case 0:
						y = changePix_Y(186, nHeight);
						break;
					case 1:
						y = changePix_Y(222, nHeight);
						break;
					case 2:
						y = changePix_Y(258, nHeight);
						break;
					case 3:
						y = changePix_Y(294, nHeight);
						break;
					}
					y += x;
					int inow = 0;
					for (int j = 0; j < 4; j++) {
						if (game.players[j].m_nMenFeng == 1)
							inow = j;
					}
					if (inow == i) {
						Utils.JoyDraw(canvas, bankerBitmap,
								changePix_X(70, nWidth) + x, y, null);
					}
					y += changePix_Y(20, nHeight);
					// Seat 0 is always labeled with the fixed first-person string. Other seats
					// show engine.playerNames when engine.loggedIn is set, and a seat-relative
					// label otherwise.
					if (i == 0)
						canvas.drawText("我", changePix_X(110, nWidth) + x, y, p);
					else
						canvas.drawText(engine.loggedIn ? engine.playerNames[i] : i == 1 ? "下家" : i == 2 ? "對家" : i == 3 ? "上家"
								: RoleName[engine.randomIds[i]],
								changePix_X(110) + x, y, p);
					canvas.drawText(Integer.toString(game.players[i].currscore), changePix_X(300) + x, y, p);

				}

				changePix_Y(156);
				GyPlayer p1 = game.players[master];
				DrawCCMj(canvas, p1.lastCard, changePix_X(630) + x, changePix_Y(2), 0);

				// The winner's tiles start 45 scaled pixels from the left. Melds come first,
				// followed by either the concealed hand or, when nHuaSelect is nonzero, the
				// m_MaxGetMj groups in its place.
				x += changePix_X(45);
				y = changePix_Y(73);
				if (p1.nHuaSelect == 0) {
					for (int i = 0; i < p1.gMjNum; i++) {
						// A meld with gangType up to 3 draws that many tiles. A four-tile meld
						// draws three and lays pengMj[3] over the middle one, 12 scaled pixels
						// higher; x minus two widths is the middle because x has already moved
						// past all three.
						if (p1.gMj[i].gangType <= 3) {
							for (int j = 0; j < p1.gMj[i].gangType; j++) {
								DrawCCMj(canvas, p1.gMj[i].pengMj[j], x, y, 0);
								x += tileBitmaps[0].getWidth();
							}
						} else {
							for (int j = 0; j < 3; j++) {
								DrawCCMj(canvas, p1.gMj[i].pengMj[j], x, y, 0);
								x += tileBitmaps[0].getWidth();
							}
							DrawCCMj(canvas, p1.gMj[i].pengMj[3],
									x - tileBitmaps[0].getWidth() * 2,
									y - changePix_Y(12), 0);
						}
						x += changePix_X(3);
					}
					for (int i = 0; i < p1.CardNum; i++) {
						DrawCCMj(canvas, p1.Mj[i], x, y, 0);
						x += tileBitmaps[0].getWidth();
					}
				} else {
					for (int i = 0; i < p1.gMjNum; i++) {
						if (p1.gMj[i].gangType <= 3) {
							for (int j = 0; j < p1.gMj[i].gangType; j++) {
								DrawCCMj(canvas, p1.gMj[i].pengMj[j], x, y, 0);
								x += tileBitmaps[0].getWidth();
							}
						} else {
							for (int j = 0; j < 3; j++) {
								DrawCCMj(canvas, p1.gMj[i].pengMj[j], x, y, 0);
								x += tileBitmaps[0].getWidth();
							}
							DrawCCMj(canvas, p1.gMj[i].pengMj[3],
									x - tileBitmaps[0].getWidth() * 2,
									y - changePix_Y(12), 0);
						}
						x += changePix_X(3);
					}

					for (int i = 0; i < p1.nHuaSelect; i++) {
						if (p1.m_MaxGetMj[i].gangType <= 3) {
							for (int j = 0; j < p1.m_MaxGetMj[i].gangType; j++) {
								DrawCCMj(canvas, p1.m_MaxGetMj[i].pengMj[j], x, y, 0);
								x += tileBitmaps[0].getWidth();
							}
						} else {
							for (int j = 0; j < p1.m_MaxGetMj[i].gangType; j++) {
								DrawCCMj(canvas, p1.m_MaxGetMj[i].pengMj[j], x, y, 0);
								x += tileBitmaps[0].getWidth();
							}
							DrawCCMj(canvas, p1.m_MaxGetMj[i].pengMj[3],
									x - tileBitmaps[0].getWidth() * 2,
									y - changePix_Y(12), 0);
						}
						x += changePix_X(3);
					}
				}
				fanCount = 0;
				drawnFanCount = 0;
				y = changePix_Y(180);
				// Scoring lines come from flags 1..39 of bHistory, paged by chiCount and capped at
				// maxFanLines. Example: with chiCount 2 and 15 flags set, the first two are
				// skipped, the next ten are drawn, and the loop stops at the eleventh.
				for (int i = 1; i < 40; i++) {
					if (p1.bHistory[i]) {
						// skip the first chiCount entries, then draw at most maxFanLines
						fanCount++;
						if (fanCount > chiCount) {
							drawnFanCount++;
							if (drawnFanCount >= maxFanLines + 1)
								break;
						} else {
							continue;
						}
						canvas.drawText(GdFanName[i], changePix_X(540), y, p);

						// Points by pattern index: 1 and 4..10 give 13, 2 gives 8, 11 gives 7, 16
						// gives 5, and 13..15 give 3. 23 gives 2, 31 takes m_nJianke and 38 takes
						// m_nHuapai, with 0 shown as 1. Every other index gives 1.
						int fan = 1;
						if (i == 1 ||
								i == 4 ||
								i == 5 ||
								i == 6 ||
								i == 7 ||
								i == 8 ||
								i == 9 ||
								i == 10)
						{
							fan = 13;
						} else if (i == 2) {
							fan = 8;
						} else if (i == 11) {
							fan = 7;
						} else if (i == 16) {
							fan = 5;
						} else if (i == 14 ||
								i == 15 ||
								i == 13)
						{
							fan = 3;
						} else if (i == 23) {
							fan = 2;
						} else if (i == 31) {
							fan = p1.m_nJianke;
							if (fan == 0)
								fan = 1;
						} else if (i == 38) {
							fan = p1.m_nHuapai;
							if (fan == 0)
								fan = 1;
						}
						canvas.drawText(Integer.toString(fan), changePix_X(660), y, p);

						y += changePix_Y(25);
					}
				}
				// Message 21 goes to the engine handler once per settlement; drawSezi re-arms
				// canDiscard at the next dice roll.
				if (canDiscard) {
					engine.handler.sendEmptyMessage(21);
					canDiscard = false;
				}
			}
		}
		return;
	}


	/**
	 * Pixel version of the settlement panel, centered for an 800x480 area. With game.g_bTuiDaoHu
	 * it draws its own layout; otherwise it draws the draw panel or the winner panel.
	 */
	public void DrawScoreH(Canvas canvas) {
		if (game.gameState != 2)
			return;
		// top and left center the 800x480 panel on the engine's screen size and then add nAllTop
		// and nAllLeft.
		int top = (engine.screenHeight - 480) / 2 + nAllTop;
		int left = (engine.screenWidth - 800) / 2 + nAllLeft;
		Paint p = new Paint();
		p.setColor(Color.WHITE);
		p.setTextSize(22);// 设置字体大小
		p.setAntiAlias(true);

		int master = -1;
		for (int i = 0; i < 4; i++) {
			if (game.players[i].bhu)
				master = i;
		}
		// With g_bTuiDaoHu, the panel shows the m_MaMj tiles in a row from left + 600, the
		// winner's name and bdahu label, and a score table. It then adds a second table of angang,
		// minggang, fanggang and gangscore per seat, and skips the winner layout.
		if (game.g_bTuiDaoHu) {
			p.setColor(Color.WHITE);
			Utils.JoyDraw(canvas, bmpTuiDaoHu,
					left, top, null);
			for (int i = 0; i < game.m_nMaMj; i++) {
				DrawCCMj(canvas, game.m_MaMj[i], left + 600
						+ tileBitmaps[0].getWidth() * i, top + 22, 0);
			}
			if (master != -1) {
				canvas.drawText(master == 0 ? "我"
						: RoleName[engine.randomIds[master]], left + 160,
						top + 126, p);
				canvas.drawText(game.players[master].bdahu ? "大胡" : "小胡",
						left + 160, top + 205, p);

			}
			int y = 0;
			for (int i = 0; i < 4; i++) {
				switch (i) {
				case 0:
					y = top + 260;
					break;
				case 1:
					y = top + 300;
					break;
				case 2:
					y = top + 340;
					break;
				case 3:
					y = top + 380;
					break;
				}
				y = y + 20;
				canvas.drawText(i == 0 ? "我" : RoleName[engine.randomIds[i]], left + 57, y, p);
				canvas.drawText(Integer.toString(game.players[i].currscore), left + 190,
						y, p);
			}

			for (int i = 0; i < 4; i++) {
				switch (i) {
				case 0:
					y = top + 182;
					break;
				case 1:
					y = top + 235;
					break;
				case 2:
					y = top + 280;
					break;
				case 3:
					y = top + 325;
					break;
				}
				y = y + 30;
				canvas.drawText(i == 0 ? "我" : RoleName[engine.randomIds[i]], left + 390,
						y, p);
				canvas.drawText(Integer.toString(game.players[i].angang),
						left + 511, y, p);
				canvas.drawText(Integer.toString(game.players[i].minggang),
						left + 577, y, p);
				canvas.drawText(Integer.toString(game.players[i].fanggang),
						left + 636, y, p);
				canvas.drawText(Integer.toString(game.players[i].gangscore),
						left + 697, y, p);
			}

		} else if (master == -1) {
			// With no winner and no g_bTuiDaoHu, only the draw panel is shown.
			Utils.JoyDraw(canvas, bmpNoWin,
					left, top, null);
		} else {
			Utils.JoyDraw(canvas, bgBitmap,
					left, top, null);
			canvas.drawText(Integer.toString(game.players[master].fan),
					left + 112, top + 460, p);

			p.setColor(Color.WHITE);

			int y = 0;
			for (int i = 0; i < 4; i++) {
				switch (i) {
				case 0:
					y = top + 216;
					break;
				case 1:
					y = top + 252;
					break;
				case 2:
					y = top + 290;
					break;
				case 3:
					y = top + 324;
					break;
				}
				y += 20;
				canvas.drawText(i == 0 ? "我" : RoleName[engine.randomIds[i]], left + 370, y, p);
				canvas.drawText(Integer.toString(game.players[i].currscore),
						left + 570, y, p);
			}

			GyPlayer p1 = game.players[master];
			// lastCard is shown alone near the top right. The winner's melds and hand follow from
			// left + 45 on the row at top + 96, using the same meld rules as DrawScore with fixed
			// 12- and 3-pixel offsets.
			DrawCCMj(canvas, p1.lastCard, left + 568, top + 28, 0);
			int x = left + 45;
			y = top + 96;
			if (p1.nHuaSelect == 0) {
				for (int i = 0; i < p1.gMjNum; i++) {
					if (p1.gMj[i].gangType <= 3) {
						for (int j = 0; j < p1.gMj[i].gangType; j++) {
							DrawCCMj(canvas, p1.gMj[i].pengMj[j], x, y, 0);
							x += tileBitmaps[0].getWidth();
						}
					} else {
						for (int j = 0; j < 3; j++) {
							DrawCCMj(canvas, p1.gMj[i].pengMj[j], x, y, 0);
							x += tileBitmaps[0].getWidth();
						}
						DrawCCMj(canvas, p1.gMj[i].pengMj[3],
								x - tileBitmaps[0].getWidth() * 2, y - 12, 0);
					}
					x += 3;
				}
				for (int i = 0; i < p1.CardNum; i++) {
					DrawCCMj(canvas, p1.Mj[i], x, y, 0);
					x += tileBitmaps[0].getWidth();
				}
			} else {
				for (int i = 0; i < p1.gMjNum; i++) {
					if (p1.gMj[i].gangType <= 3) {
						for (int j = 0; j < p1.gMj[i].gangType; j++) {
							DrawCCMj(canvas, p1.gMj[i].pengMj[j], x, y, 0);
							x += tileBitmaps[0].getWidth();
						}
					} else {
						for (int j = 0; j < 3; j++) {
							DrawCCMj(canvas, p1.gMj[i].pengMj[j], x, y, 0);
							x += tileBitmaps[0].getWidth();
						}
						DrawCCMj(canvas, p1.gMj[i].pengMj[3],
								x - tileBitmaps[0].getWidth() * 2, y - 12, 0);
					}
					x += 3;
				}

				for (int i = 0; i < p1.nHuaSelect; i++) {
					if (p1.m_MaxGetMj[i].gangType <= 3) {
						for (int j = 0; j < p1.m_MaxGetMj[i].gangType; j++) {
							DrawCCMj(canvas, p1.m_MaxGetMj[i].pengMj[j], x, y, 0);
							x += tileBitmaps[0].getWidth();
						}
					} else {
						for (int j = 0; j < p1.m_MaxGetMj[i].gangType; j++) {
							DrawCCMj(canvas, p1.m_MaxGetMj[i].pengMj[j], x, y, 0);
							x += tileBitmaps[0].getWidth();
						}
						DrawCCMj(canvas, p1.m_MaxGetMj[i].pengMj[3],
								x - tileBitmaps[0].getWidth() * 2, y - 12, 0);
					}
					x += 3;
				}
			}
			// This writes into the winner's bHistory while drawing: with any m_nBuhua, flag 81 is
			// set, and the list below then shows it with m_nBuhua points.
			if (p1.m_nBuhua > 0) {
				p1.bHistory[81] = true;
			}
			fanCount = 0;
			drawnFanCount = 0;
			y = top + 156;
			y += 30;
			// This list scans indexes 1..88 with the same chiCount and maxFanLines paging. A name
			// is drawn only for indexes below GdFanName.length, which is 50.
			for (int i = 1; i <= 88; i++) {
				if (p1.bHistory[i]) {
					// skip the first chiCount entries, then draw at most maxFanLines
					fanCount++;
					if (fanCount > chiCount) {
						drawnFanCount++;
						if (drawnFanCount >= maxFanLines + 1)
							break;
					} else {
						continue;
					}
					if (i < GdFanName.length)
						canvas.drawText(GdFanName[i], left + 60, y, p);
					int fan = 1;
					// Points by index range: up to 7 gives 88, up to 13 gives 64, up to 15 gives
					// 48, up to 18 gives 32, up to 27 gives 24, up to 33 gives 16 and up to 38
					// gives 12. Up to 47 gives 8, up to 54 gives 6, up to 58 gives 4 and up to 68
					// gives 2. Beyond that it is 1, and index 81 takes m_nBuhua.
					if (i <= 7)
						fan = 88;
					else if (i <= 13)
						fan = 64;
					else if (i <= 15)
						fan = 48;
					else if (i <= 18)
						fan = 32;
					else if (i <= 27)
						fan = 24;
					else if (i <= 33)
						fan = 16;
					else if (i <= 38)
						fan = 12;
					else if (i <= 47)
						fan = 8;
					else if (i <= 54)
						fan = 6;
					else if (i <= 58)
						fan = 4;
					else if (i <= 68)
						fan = 2;
					if (i == 81) {
						fan = p1.m_nBuhua;
					}

					Integer.toString(fan);

					y += 25;
				}
			}
		}
	}

	/**
	 * Eight flower images, indexed by buhuaMj values 1..8 minus one in DrawText.
	 */
	Bitmap[] flowerBitmaps;

	/**
	 * Round-wind markers, indexed by m_nQuanFeng values 1..4 minus one.
	 */
	Bitmap[] windBitmaps;


	boolean drawEnabled = true;

	
	/**
	 * Small settlement panel with the same branches as DrawScoreH and 16-pixel text. Like
	 * DrawScore, it also sends message 21 once per canDiscard.
	 */
	public void DrawScoreM(Canvas pmMainCanvas)
	{
		//只在结算状态(2)绘制
		if( game.gameState != 2)
			return;
			
		Paint paint = new Paint();
		paint.setColor(0xFFFFFFFF);
		paint.setTextSize(16);
		paint.setAntiAlias(true);
		
		//Draw Score of BackGround
		int nDrawStartLeft = nAllLeft + 0;
		int nDrawStartTop = nAllTop + 0;
		
		int nHuId = -1;
		for(int i=0; i<4; ++i)
		{
			if(game.players[i].bhu)
				nHuId = i;
		}


		// The g_bTuiDaoHu layout returns early, so the normal winner panel below never draws in
		// that mode.
		if(game.g_bTuiDaoHu)
		{
	
			paint.setColor(0xFFFFFFFF);
			//绘制推倒胡背景
			Utils.JoyDraw(pmMainCanvas, bmpTuiDaoHu, 0 + nDrawStartLeft, 0 + nDrawStartTop, null);
			
			//Draw Mj
			for(int i=0; i<game.m_nMaMj; ++i)
			{
				DrawCCMj(pmMainCanvas, game.m_MaMj[i], nDrawStartLeft + 352 + tileBitmaps[0].getWidth()*i, nDrawStartTop + 15, 0);
			}
			if(nHuId != -1)
			{
				pmMainCanvas.drawText((nHuId == 0 ? "我" : RoleName[engine.randomIds[nHuId]]), 84 + nDrawStartLeft, 75 + 15 + nDrawStartTop, paint);
				pmMainCanvas.drawText((game.players[nHuId].bdahu ? "大胡" : "小胡"), 84 + nDrawStartLeft, 75 + 15 + 45 + nDrawStartTop, paint);
			}
			
			//罚分Names
			for(int i=0; i<4; ++i)
			{
				// The starting value is replaced in every case of the switch, so only the per-seat
				// rows 30 pixels apart apply.
				int nDrawStartY = nDrawStartLeft + 20;
				switch(i)
				{
				case 0:
					nDrawStartY = 200 + nDrawStartTop;
					break;
				case 1:
					nDrawStartY = 230 + nDrawStartTop;
					break;
				case 2:
					nDrawStartY = 260 + nDrawStartTop;
					break;
				case 3:
					nDrawStartY = 290 + nDrawStartTop;
					break;
				}
				
				nDrawStartY -= 15;
				pmMainCanvas.drawText((i == 0 ? "我" : RoleName[engine.randomIds[i]]), 20 + nDrawStartLeft, nDrawStartY, paint);
				
				pmMainCanvas.drawText(Integer.toString(game.players[i].currscore), 120 + nDrawStartLeft, nDrawStartY, paint);
			}
			//杠分Numbers
			for(int i=0; i<4; ++i)
			{
				int nDrawStartY = nDrawStartLeft + 20;
				switch(i)
				{
				case 0:
					nDrawStartY = 124 + nDrawStartTop;
					break;
				case 1:
					nDrawStartY = 156 + nDrawStartTop;
					break;
				case 2:
					nDrawStartY = 188 + nDrawStartTop;
					break;
				case 3:
					nDrawStartY = 221 + nDrawStartTop;
					break;
				}
				
				nDrawStartY += 20;
				pmMainCanvas.drawText((i == 0 ? "我" : RoleName[engine.randomIds[i]]), 208 + nDrawStartLeft, nDrawStartY, paint);
				
				pmMainCanvas.drawText(Integer.toString(game.players[i].angang), 285 + nDrawStartLeft, nDrawStartY, paint);
				pmMainCanvas.drawText(Integer.toString(game.players[i].minggang), 332 + nDrawStartLeft, nDrawStartY, paint);
				pmMainCanvas.drawText(Integer.toString(game.players[i].fanggang), 373 + nDrawStartLeft, nDrawStartY, paint);
				pmMainCanvas.drawText(Integer.toString(game.players[i].gangscore), 410 + nDrawStartLeft, nDrawStartY, paint);
			}
		
			return;
		}
		
		//正常胡牌画面
		if(nHuId == -1)
		{
			Utils.JoyDraw(pmMainCanvas, bmpNoWin, 0 + nDrawStartLeft, 0 + nDrawStartTop, null);
			return;
		}

		//背景
		Utils.JoyDraw(pmMainCanvas, bgBitmap, 0 + nDrawStartLeft, 0 + nDrawStartTop, null);
	
		//番数Number
		pmMainCanvas.drawText(Integer.toString(game.players[nHuId].fan), 53 + nDrawStartLeft, 298 + 10 + nDrawStartTop, paint);
		
		paint.setColor(0xFFFFFFFF);
		//排名Names and numbers
		for(int i=0; i<4; ++i)
		{		
			int nDrawStartY = 0;
			switch(i)
			{
			case 0:
				nDrawStartY = 143 + nDrawStartTop;
				break;
			case 1:
				nDrawStartY = 168 + nDrawStartTop;
				break;
			case 2:
				nDrawStartY = 193 + nDrawStartTop;
				break;
			default:
				nDrawStartY = 216 + nDrawStartTop;
				break;
			}
			nDrawStartY += 12;

			pmMainCanvas.drawText((i == 0 ? "我" : RoleName[engine.randomIds[i]]), 214 + nDrawStartLeft, nDrawStartY, paint);
			
			pmMainCanvas.drawText(Integer.toString(game.players[i].currscore), 345 + nDrawStartLeft, nDrawStartY, paint);
		}
		
		
		//画出胡了麻将
		GyPlayer player = game.players[nHuId];
		
		//胡了的麻将
		DrawCCMj(pmMainCanvas, player.lastCard, 340 + nDrawStartLeft, 16 + nDrawStartTop, 0);
		
		//画手上的牌
		int xx = 12 + nDrawStartLeft;
		int yy = 59 + nDrawStartTop;

		// With nHuaSelect at 0, the hand tiles follow the melds; otherwise the m_MaxGetMj groups
		// are drawn in place of the hand.
		if(player.nHuaSelect == 0)
		{
			//玩家本身胡牌
			for(int i=0; i<player.gMjNum; i++)
			{
				if(player.gMj[i].gangType<=3)
				{
					for(int z=0; z<player.gMj[i].gangType; z++)
					{
						DrawCCMj(pmMainCanvas, player.gMj[i].pengMj[z], xx, yy, 0);
						xx += tileBitmaps[0].getWidth();
					}
				}
				else // 4  z=4和3c等同，因此直接画3个
				{
					for(int z=0; z<3; z++)
					{
						DrawCCMj(pmMainCanvas, player.gMj[i].pengMj[z], xx, yy, 0);
						xx += tileBitmaps[0].getWidth();
					}
					DrawCCMj(pmMainCanvas, player.gMj[i].pengMj[3], xx-tileBitmaps[0].getWidth()*2, yy-12, 0);
				}
				xx += 3;
			}
			for(int i=0; i<player.CardNum; i++)
			{
				DrawCCMj(pmMainCanvas, player.Mj[i], xx, yy, 0);
				xx += tileBitmaps[0].getWidth();
			}	
		}
		else
		{		
			for(int i=0; i<player.gMjNum; i++)
			{
				if(player.gMj[i].gangType<=3)
				{
					for(int z=0; z<player.gMj[i].gangType; z++)
					{
						DrawCCMj(pmMainCanvas, player.gMj[i].pengMj[z], xx, yy, 0);
						xx += tileBitmaps[0].getWidth();
					}
				}
				else // 4  z=4和3c等同，因此直接画3个
				{
					for(int z=0; z<3; z++)
					{
						DrawCCMj(pmMainCanvas, player.gMj[i].pengMj[z], xx, yy, 0);
						xx += tileBitmaps[0].getWidth();
					}
					DrawCCMj(pmMainCanvas, player.gMj[i].pengMj[3], xx-tileBitmaps[0].getWidth()*2, yy-12, 0);
				}
				xx += 3;
			}	
			//花手、被抢杠的牌
			for(int i=0; i<player.nHuaSelect; i++)
			{
				if(player.m_MaxGetMj[i].gangType<=3)
				{
					for(int z=0; z<player.m_MaxGetMj[i].gangType; z++)
					{
						DrawCCMj(pmMainCanvas, player.m_MaxGetMj[i].pengMj[z], xx, yy, 0);
						xx += tileBitmaps[0].getWidth();
					}
				}
				else
				{
					for(int z=0; z<player.m_MaxGetMj[i].gangType; z++)
					{
						DrawCCMj(pmMainCanvas, player.m_MaxGetMj[i].pengMj[z], xx, yy, 0);
						xx += tileBitmaps[0].getWidth();
					}
					DrawCCMj(pmMainCanvas, player.m_MaxGetMj[i].pengMj[3], xx-tileBitmaps[0].getWidth()*2, yy-12, 0);
				}
				xx += 3;
			}
		}
		
		//有补花时记上花牌番(81)
		if(player.m_nBuhua > 0)
			player.bHistory[81] = true;
		
		//绘制番种Name and Numbers
		int y = 118 + 10 + nDrawStartTop;
		int x = 15 + nDrawStartLeft;
		fanCount = 0;
		drawnFanCount = 0;
		int fanPoints=0;
		
	    // Same index-to-points ranges as DrawScoreH, written as one conditional chain, with
	    // 18-pixel line spacing.
	    for(int i=1; i<=88; i++)
	    {
	    	if(player.bHistory[i])
	    	{  
	    		fanCount++;
	    		//跳过前chiCount个番种，最多画maxFanLines个
	    		if(fanCount > chiCount)
	    		{
	    			drawnFanCount++;
	    			if(drawnFanCount >= (maxFanLines+1))
	    				break;
	    			
	    			//番种Name
					if(i < GdFanName.length)
						pmMainCanvas.drawText(GdFanName[i], x, y, paint);
	    	    	
	    			//番种值
	    	    	fanPoints = (i<=7)?88:
	    	    				   (i<=13)?64:
	    	    				   (i<=15)?48:
	    	    				   (i<=18)?32:
	    	    				   (i<=27)?24:
	    	    				   (i<=33)?16:
	    	    				   (i<=38)?12:
	    	    				   (i<=47)?8:
	    	    				   (i<=54)?6:
	    	    				   (i<=58)?4:
	    	    				   (i<=68)?2:1;		
	    	    	if(i == 81)
	    	    		fanPoints = player.m_nBuhua;
	    	    	
	    	    	Integer.toString(fanPoints);
	    	    	y += 18;
	    		}
	    	}
	    }
	    
		//只发送一次消息21
		if(canDiscard)
		{
			engine.handler.sendEmptyMessage(21);
			canDiscard=false;
		}
	}


	/**
	 * Draws each seat's round and seat wind markers and the flowers it has collected.
	 */
	public void DrawText(Canvas pmMainCanvas)
	{
		/*************************
	    22个Text，共44个数据坐标
	     **************************/
	int[][] giTextPos = 
	    {
	    	{622,366}, {658,371},  //玩家补花
	    	{600,47},  {636,52},
	    	{728,215}, {764,220},
	    	{0,215},   {36,220},
	    	{695,254}, {695,281}, {730,288}, {695,254},
	    	{544,370}, {588,371},
	    	{728,98},  {772,99},
	    	{580,67},  {624,68},
	    	{0,98},     {44,99},
	    	{0,248},   {43,280}
	    };
	   	
	   	//按屏幕尺寸换算坐标
	   	for(int i=0; i<22; ++i)
	   	{
		   	// giTextPos is built fresh on every call and scaled in place from the 800x480 design,
		   	// so the scaling never compounds across frames.
		   	for(int j=0; j<2; ++j)
		   	{		   		
		   		if(j == 0) 
	   				giTextPos[i][j] = changePix_X(giTextPos[i][j],nWidth);
		   		else//j == 1
		   			giTextPos[i][j] = changePix_Y(giTextPos[i][j],nHeight);
		   	}
	   	}
	    
	    //画风向

        if(game.players[0].m_nQuanFeng>0 && game.players[0].m_nQuanFeng<=4)
        {
        	// Wind values 1..4 index windBitmaps and directionBitmaps from 0. The seat wind is
        	// drawn only inside the check on the round wind, so it needs a valid round wind as
        	// well.
        	Utils.JoyDraw(pmMainCanvas, windBitmaps[game.players[0].m_nQuanFeng-1], giTextPos[12][0], giTextPos[12][1], null);
        	if(game.players[0].m_nMenFeng>0 && game.players[0].m_nMenFeng<=4)
        		Utils.JoyDraw(pmMainCanvas, directionBitmaps[game.players[0].m_nMenFeng-1], giTextPos[13][0], giTextPos[13][1], null);
        }

        if(game.players[1].m_nQuanFeng>0 && game.players[1].m_nQuanFeng<=4)
        {
        	Utils.JoyDraw(pmMainCanvas, windBitmaps[game.players[1].m_nQuanFeng-1], giTextPos[14][0], giTextPos[14][1], null);
        	if(game.players[1].m_nMenFeng>0 && game.players[1].m_nMenFeng<=4)
        		Utils.JoyDraw(pmMainCanvas, directionBitmaps[game.players[1].m_nMenFeng-1], giTextPos[15][0], giTextPos[15][1], null);
        }
		
	   if(game.players[2].m_nQuanFeng>0 && game.players[2].m_nQuanFeng<=4)
       {
       		Utils.JoyDraw(pmMainCanvas, windBitmaps[game.players[2].m_nQuanFeng-1], giTextPos[16][0], giTextPos[16][1], null);
       		if(game.players[2].m_nMenFeng>0 && game.players[2].m_nMenFeng<=4)
       			Utils.JoyDraw(pmMainCanvas, directionBitmaps[game.players[2].m_nMenFeng-1], giTextPos[17][0], giTextPos[17][1], null);
       }
		
		 if(game.players[3].m_nQuanFeng>0 && game.players[3].m_nQuanFeng<=4)
        {
        	Utils.JoyDraw(pmMainCanvas, windBitmaps[game.players[3].m_nQuanFeng-1], giTextPos[18][0], giTextPos[18][1], null);
        	if(game.players[3].m_nMenFeng>0 && game.players[3].m_nMenFeng<=4)
        		Utils.JoyDraw(pmMainCanvas, directionBitmaps[game.players[3].m_nMenFeng-1], giTextPos[19][0], giTextPos[19][1], null);
        }
    	
		//画出花
        	for(int i=0; i<game.players[0].m_nBuhua; i++)
        	{
        	 	// Flower values outside 1..8 are skipped. Seat 0's flowers line up 20 scaled
        	 	// pixels apart, starting from position pair 0.
        	 	if(game.players[0].buhuaMj[i].first<=0||game.players[0].buhuaMj[i].first>8)
        	 	 	continue;    

        	 	Utils.JoyDraw(pmMainCanvas, flowerBitmaps[game.players[0].buhuaMj[i].first-1], (int)(giTextPos[0][0]+changePix_X(20,nWidth)*i), giTextPos[0][1], null);
        	}
        	
        	for(int i=0; i<game.players[2].m_nBuhua; i++)
        	{
        	 	if(game.players[2].buhuaMj[i].first<=0||game.players[2].buhuaMj[i].first>8)
        	 	 	continue;
        		// The other seats lay their flowers in rows of four, where column i % 4 steps 20
        		// design pixels and row i / 4 steps 29. Example: i = 5 lands in column 1, row 1,
        		// which is 20 right and 29 down from the seat's base.
        		Utils.JoyDraw(pmMainCanvas, flowerBitmaps[game.players[2].buhuaMj[i].first-1], Utils.changePix_X((i%4)*20+460),  Utils.changePix_Y((i/4)*29+0) , null);
        	}
        	for(int i=0; i<game.players[1].m_nBuhua; i++)
        	{
        	 	if(game.players[1].buhuaMj[i].first<=0||game.players[1].buhuaMj[i].first>8)
        	 	 	continue;
        		Utils.JoyDraw(pmMainCanvas, flowerBitmaps[game.players[1].buhuaMj[i].first-1], Utils.changePix_X((i%4)*20+720),  Utils.changePix_Y((i/4)*29+220) , null);
        	}
        	for(int i=0; i<game.players[3].m_nBuhua; i++)
        	{
        		if(game.players[3].buhuaMj[i].first<=0||game.players[3].buhuaMj[i].first>8)
        	 		continue;
    	
        		Utils.JoyDraw(pmMainCanvas, flowerBitmaps[game.players[3].buhuaMj[i].first-1], Utils.changePix_X((i%4)*20+0), Utils.changePix_Y((i/4)*29+220), null);
        	}
	}

	
	/**
	 * Marks each seat whose bting is set with bmpTing at a fixed scaled spot for that seat.
	 */
	public void DrawTing(Canvas pmMainCanvas)
	{
		if(game.players[0].bting)
			Utils.JoyDraw(pmMainCanvas, bmpTing, nAllLeft + Utils.changePix_X(744), nAllTop + Utils.changePix_Y(340), null);
		if(game.players[2].bting)
			Utils.JoyDraw(pmMainCanvas, bmpTing, nAllLeft + Utils.changePix_X(296), nAllTop + Utils.changePix_Y(106), null);
		if(game.players[1].bting)
			Utils.JoyDraw(pmMainCanvas, bmpTing, nAllLeft + Utils.changePix_X(624), nAllTop + Utils.changePix_Y(117), null);
		if(game.players[3].bting)
			Utils.JoyDraw(pmMainCanvas, bmpTing, nAllLeft + Utils.changePix_X(140), nAllTop + Utils.changePix_Y(117), null);
	}

	
	public void DrawTingM(Canvas pmMainCanvas)
	{
		if(game.players[0].bting)
			Utils.JoyDraw(pmMainCanvas, bmpTing, nAllLeft + 444, nAllTop + 247, null);
		if(game.players[2].bting)
			Utils.JoyDraw(pmMainCanvas, bmpTing, nAllLeft + 134, nAllTop + 75, null);
		if(game.players[1].bting)
			Utils.JoyDraw(pmMainCanvas, bmpTing, nAllLeft + 400, nAllTop + 100, null);
		if(game.players[3].bting)
			Utils.JoyDraw(pmMainCanvas, bmpTing, nAllLeft + 93, nAllTop + 100, null);
	}

	
	/**
	 * Every bitmap in the view loads through this method. A screen of exactly 1280x720 uses
	 * Utils.decodeBgResource123, and any other size uses Utils.decode1280x.
	 */
	public Bitmap From1280(Resources pmMainRes, int resid)
	{
		if(MelsaliaApplication.getInstance().screenWidth == 1280 &&
    			MelsaliaApplication.getInstance().screenHeight == 720)
		{
			return Utils.decodeBgResource123(pmMainRes, resid);
		}
		else
			return Utils.decode1280x(pmMainRes, resid);
	}

	
	//check [x, y] if chosen the card in hand
		public int GetChoose(int x, int y)
		{
			//判断鼠标x
			int left = changePix_X(800) + 0 - mjwidth * game.players[0].CardNum - mjwidth - changePix_X(20);
			
			//判断鼠标y
			int top = changePix_Y(480) - mjheight - changePix_Y(10);
			//x不合要求
			if(x < left) 
				return -1;
			//y不合要求
			if(y<top || y>top+mjheight) 
				return -1;
			//判断[0,12] or 13
			if(x <= left + mjwidth * game.players[0].CardNum)
			{//寻找第几张牌 choose x_th card
				// Same geometry as ChooseMj, but without the button 3 and game-started checks. It
				// returns the tile index, or CardNum for the drawn tile, or -1, and leaves
				// PlayedMj untouched.
				int temp = (x - left) / mjwidth;
			
				if(game.players[0].m_bEnabled[temp])
					return temp;
				else
					return -1;
			}
			//选中摸牌
			else if(game.players[0].bHand && x >= changePix_X(800) - mjwidth + 0 && x <= changePix_X(800) + 0)
			{
				if(game.players[0].m_bEnabled[game.players[0].CardNum])
					return game.players[0].CardNum;
				else	
					return -1;
			}
			return -1;
		}

    int stateValue = 0;

    /**
     * Copies the engine's state into game and the buttons. charBuffer holds gameState at [0], the
     * wall at [1..68], the started flag at [69], m_nMiniFan at [70], g_bTuiDaoHu at [71], m_nMaMj
     * at [72] and m_CaiShen at [73..74], so count is 75 when it is logged. The seat blocks start
     * at 100. The method is synchronized so the timer path and the touch path call it one at a
     * time.
     */
    public synchronized void GetGameInfo() {
        engine.getgameinfo(charBuffer);
        int count = 0;
        int mgid = 0;
        game.gameState = charBuffer[count++];


        count = 1;
        // In settlement, scores come from a separate int array. Each seat has currscore, fan,
        // score, 40 history flags, bdahu and six counters, which is 50 ints per seat and 200 for
        // four seats. m_nMaMj and its tiles follow, each tile stored suit first and value second.
        if (game.gameState==2)
        {
            buttons.GetButton(5).Visibled=false;
            game.bDealt=true;
            // This local array shadows the field of the same name, so DrawFlatGived's scratch data
            // is not touched.
            int[] scoreBuffer = new int[600];

            engine.getgamepalyerscore(scoreBuffer);

            int ucount = 0;

            for (int i = 0; i < 4; i++) {
                game.players[i].currscore = scoreBuffer[ucount++];
                game.players[i].fan = scoreBuffer[ucount++];
                game.players[i].score = scoreBuffer[ucount++];

                for (int j = 0; j < 40; j++) {
                    if (scoreBuffer[ucount++] == 1) {
                        game.players[i].bHistory[j] = true;
                    } else {
                        game.players[i].bHistory[j] = false;
                    }
                }

                if (scoreBuffer[ucount++] == 1) {
                    game.players[i].bdahu = true;
                } else {
                    game.players[i].bdahu = false;
                }
                game.players[i].angang = scoreBuffer[ucount++];
                game.players[i].minggang = scoreBuffer[ucount++];
                game.players[i].fanggang = scoreBuffer[ucount++];
                game.players[i].gangscore = scoreBuffer[ucount++];
                game.players[i].m_nJianke = scoreBuffer[ucount++];
                game.players[i].m_nHuapai = scoreBuffer[ucount++];
            }
            game.m_nMaMj = scoreBuffer[ucount++];
            for (int n = 0; n < game.m_nMaMj; n++) {
                game.m_MaMj[n].second = (char) scoreBuffer[ucount++];
                game.m_MaMj[n].first = (char) scoreBuffer[ucount++];
            }


        }
        for (int j = 0; j < 68; j++) {
            game.wall[j] = charBuffer[count++];

        }
        if (charBuffer[count++] == 1) {
            game.bStarted = true;

        } else {
            game.bStarted = false;
        }
        game.m_nMiniFan = charBuffer[count++];
        if (charBuffer[count++] == 1) {
            game.g_bTuiDaoHu = true;
        } else {
            game.g_bTuiDaoHu = false;
        }
        // The m_nMaMj read here replaces the value taken from the score array when gameState is 2.
        game.m_nMaMj = charBuffer[count++];
        game.m_CaiShen.second = charBuffer[count++];
        game.m_CaiShen.first = charBuffer[count++];

        Log.v("123", "count=" + Integer.toString(count));

        // player data starts at a fixed offset in the buffer
        count = 100;
        // Each seat block holds, in order: CardNum and that many value/suit pairs, bHand, HandMj,
        // gMjNum with 26 chars per meld, GivedMjNum with its pairs, bDrawPlay, PlayedMj, action,
        // bting, bCardsShown and bSelectLock. Then come CardNum + 1 enabled flags, bhu, lastCard,
        // nHuaSelect with 22 chars per group, m_nBuhua, two winds and m_nBuhua flower pairs.
        // Example: 13 tiles take 27 chars and 14 flags.
        for (mgid = 0; mgid < 4; mgid++) {
            int j, n;
            game.players[mgid].CardNum = charBuffer[count++];
            for (j = 0; j < game.players[mgid].CardNum; j++) {
                game.players[mgid].Mj[j].first = charBuffer[count++];
                game.players[mgid].Mj[j].second = charBuffer[count++];
            }

            if (charBuffer[count++] == 1) {
                game.players[mgid].bHand = true;

            } else {
                game.players[mgid].bHand = false;
            }

            game.players[mgid].HandMj.first = charBuffer[count++];
            game.players[mgid].HandMj.second = charBuffer[count++];

            game.players[mgid].gMjNum = charBuffer[count++];
            for (j = 0; j < game.players[mgid].gMjNum; j++) {
                game.players[mgid].gMj[j].gangType = charBuffer[count++];
                game.players[mgid].gMj[j].sameColor = charBuffer[count++];

                for (n = 0; n < 4; n++) {
                    game.players[mgid].gMj[j].pengMj[n].first = charBuffer[count++];
                    game.players[mgid].gMj[j].pengMj[n].second = charBuffer[count++];
                    game.players[mgid].gMj[j].colors[n] = charBuffer[count++];
                    game.players[mgid].gMj[j].gangMj[n].first = charBuffer[count++];
                    game.players[mgid].gMj[j].gangMj[n].second = charBuffer[count++];
                }
                game.players[mgid].m_nGangType[j] = charBuffer[count++];

                game.players[mgid].gMjPos[j] = charBuffer[count++];

                game.players[mgid].gMjMing[j].first = charBuffer[count++];
                game.players[mgid].gMjMing[j].second = charBuffer[count++];
                CharPair m_MingMj = game.players[mgid].gMjMing[j];
                // When sameColor is 2 and gMjMing matches pengMj[0] or pengMj[2] but not
                // pengMj[1], that entry and pengMj[1] are rewritten through GyPlayer.copyCard.
                // pengMj[1] is the tile that the seat drawers place in the middle of a meld.
                if (j >= 0 && j < game.players[mgid].gMjNum && game.players[mgid].gMj[j].sameColor == 2) {
                    if (!GyPlayer.isSameCard(game.players[mgid].gMj[j].pengMj[1], m_MingMj)) {
                        if (GyPlayer.isSameCard(game.players[mgid].gMj[j].pengMj[0], m_MingMj)) {
                            GyPlayer.copyCard(game.players[mgid].gMj[j].pengMj[0], game.players[mgid].gMj[j].pengMj[1]);
                            GyPlayer.copyCard(game.players[mgid].gMj[j].pengMj[1], m_MingMj);
                        } else if (GyPlayer.isSameCard(game.players[mgid].gMj[j].pengMj[2], m_MingMj)) {
                            GyPlayer.copyCard(game.players[mgid].gMj[j].pengMj[2], game.players[mgid].gMj[j].pengMj[1]);
                            GyPlayer.copyCard(game.players[mgid].gMj[j].pengMj[1], m_MingMj);
                        }
                    }
                }
            }
            game.players[mgid].GivedMjNum = charBuffer[count++];

            for (j = 0; j < game.players[mgid].GivedMjNum; j++) {
                game.players[mgid].GivedMj[j].first = charBuffer[count++];
                game.players[mgid].GivedMj[j].second = charBuffer[count++];
            }

            if (charBuffer[count++] == 1) {
                game.players[mgid].bDrawPlay = true;

            } else {
                game.players[mgid].bDrawPlay = false;
            }

            game.players[mgid].PlayedMj.first = charBuffer[count++];
            game.players[mgid].PlayedMj.second = charBuffer[count++];
            // m_Spare keeps the latest played tile of any seat that has bDrawPlay set. The chi
            // checks below and the chi previews in onDraw build their runs around it.
            if (game.players[mgid].bDrawPlay) {
                game.m_Spare.second = game.players[mgid].PlayedMj.second;
                game.m_Spare.first = game.players[mgid].PlayedMj.first;
            }
            game.players[mgid].action = charBuffer[count++];

            if (charBuffer[count++] == 1) {
                game.players[mgid].bting = true;

            } else {
                game.players[mgid].bting = false;
            }

            if (charBuffer[count++] == 1) {
                game.players[mgid].bCardsShown = true;

            } else {
                game.players[mgid].bCardsShown = false;
            }

            if (charBuffer[count++] == 1) {
                game.players[mgid].bSelectLock = true;

            } else {
                game.players[mgid].bSelectLock = false;
            }

            // The flags run through index CardNum inclusive; the extra one belongs to the drawn
            // tile.
            for (int i = 0; i <= game.players[mgid].CardNum; i++) {
                if (charBuffer[count++] == 1) {
                    game.players[mgid].m_bEnabled[i] = true;

                } else {
                    game.players[mgid].m_bEnabled[i] = false;
                }
            }

            if (charBuffer[count++] == 1) {
                game.players[mgid].bhu = true;

            } else {
                game.players[mgid].bhu = false;
            }

            game.players[mgid].lastCard.first = charBuffer[count++];
            game.players[mgid].lastCard.second = charBuffer[count++];
            // humj mirrors lastCard, so the seat drawers show the last card as the winning tile.
            game.players[mgid].humj.first = game.players[mgid].lastCard.first;
            game.players[mgid].humj.second = game.players[mgid].lastCard.second;
            game.players[mgid].nHuaSelect = charBuffer[count++];
            for (j = 0; j < game.players[mgid].nHuaSelect; j++) {
                game.players[mgid].m_MaxGetMj[j].gangType = charBuffer[count++];
                game.players[mgid].m_MaxGetMj[j].sameColor = charBuffer[count++];

                for (n = 0; n < 4; n++) {
                    game.players[mgid].m_MaxGetMj[j].pengMj[n].first = charBuffer[count++];
                    game.players[mgid].m_MaxGetMj[j].pengMj[n].second = charBuffer[count++];
                    game.players[mgid].m_MaxGetMj[j].colors[n] = charBuffer[count++];
                    game.players[mgid].m_MaxGetMj[j].gangMj[n].first = charBuffer[count++];
                    game.players[mgid].m_MaxGetMj[j].gangMj[n].second = charBuffer[count++];
                }
            }

            game.players[mgid].m_nBuhua = charBuffer[count++];
            game.players[mgid].m_nQuanFeng = charBuffer[count++];
            game.players[mgid].m_nMenFeng = charBuffer[count++];

            for (int i = 0; i < game.players[mgid].m_nBuhua; i++) {

                game.players[mgid].buhuaMj[i].first = charBuffer[count++];
                game.players[mgid].buhuaMj[i].second = charBuffer[count++];
            }

        }
        // Buttons 0..7 each take a visible flag and an enabled flag from the engine, in that
        // order.
        for(int i = 0;i<=7;i++)
        {
            if(charBuffer[count++]  == 1){
                buttons.GetButton(i).Visibled = true;

            } else{
                buttons.GetButton(i).Visibled = false;
            }
            if(charBuffer[count++]  == 1){
                buttons.GetButton(i).Enabled = true;

            } else{
                buttons.GetButton(i).Enabled = false;
            }
        }
        // Buttons 4 and 7 are then forced hidden. When button 3 is visible, buttons 6, 0, 1, 7 and
        // 2 show only if enabled, laid out right to left from button 3 at x = 680 in 75-pixel
        // design steps. Example: with 2 and 1 visible, 2 goes to 605 and 1 to 680 - 2 * 75 = 530.
        buttons.GetButton(4).Visibled =false;
        buttons.GetButton(7).Visibled = false;
        if(buttons.GetButton(3).Visibled){
            buttons.GetButton(6).Visibled = buttons.GetButton(6).Enabled;
            buttons.GetButton(0).Visibled = buttons.GetButton(0).Enabled;
            buttons.GetButton(1).Visibled = buttons.GetButton(1).Enabled;
            buttons.GetButton(7).Visibled = buttons.GetButton(7).Enabled;
            buttons.GetButton(2).Visibled = buttons.GetButton(2).Enabled;
            int j = 1;
            buttons.SetButtonPos(3, changePix_X(680), changePix_Y(300));
            if(buttons.GetButton(2).Visibled){
                buttons.SetButtonPos(2, changePix_X(605), changePix_Y(300));
                j++;
            }
            if(buttons.GetButton(7).Visibled){
                buttons.SetButtonPos(7, changePix_X(680-j*75), changePix_Y(300));
                j++;
            }
            if(buttons.GetButton(1).Visibled){
                buttons.SetButtonPos(1, changePix_X(680-j*75), changePix_Y(300));
                j++;
            }
            if(buttons.GetButton(0).Visibled){
                buttons.SetButtonPos(0, changePix_X(680-j*75), changePix_Y(300));
                j++;
            }
            if(buttons.GetButton(6).Visibled){
                buttons.SetButtonPos(6, changePix_X(680-j*75), changePix_Y(300));
            }
        }

        //手动处理财神的牌的显示
        if (game.g_bUseCaiShen)
        {
            // Tiles equal to m_CaiShen are disabled for player 0, so ChooseMj and GetChoose reject
            // them and the hand drawers cover them.
            for (int j=0;j<game.players[0].CardNum;j++)
            {
                if ((game.players[0].Mj[j].second == game.m_CaiShen.second )  && ( game.players[0].Mj[j].first == game.m_CaiShen.first ))
                {
                    game.players[0].m_bEnabled[j]=false;
                }
            }
            // When player 0 has a drawn tile, it is HandMj, and its flag sits at index CardNum.
            if (game.players[0].bHand && (game.players[0].HandMj.second == game.m_CaiShen.second) && (game.players[0].HandMj.first == game.m_CaiShen.first) )
            {
                game.players[0].m_bEnabled[game.players[0].CardNum]=false;
            }
        }

        // Trailing fields after the last seat block: nBanker, three dice values, the round, the
        // turn, and an end marker that is only logged.
        game.nBanker = charBuffer[count++];
        game.sezipoint[0] = charBuffer[count++];
        game.sezipoint[1] = charBuffer[count++];
        game.sezipoint[2] = charBuffer[count++];
        game.nRound = charBuffer[count++];
        game.nTurn = charBuffer[count++];
        char end = charBuffer[count++];
        TLog.e("iory", "game.sezipoint[0] = " + game.sezipoint[0]);
        TLog.e("iory", "game.sezipoint[1] = " + game.sezipoint[1]);
        Log.v("1234", "end = " + String.valueOf((int) end));

        //手动处理吃的显示
        buttons.GetButton(13).Visibled =false;
        buttons.GetButton(14).Visibled =false;
        buttons.GetButton(15).Visibled =false;


        // Chi choices are worked out here when player 0 has bSelectLock and button 3 is visible
        // but button 6 is not. Button 13 needs value - 2 and value - 1 of m_Spare's suit in hand,
        // 14 needs value - 1 and value + 1, and 15 needs value + 1 and value + 2. Example: with
        // m_Spare at 4, 13 needs 2 and 3, 14 needs 3 and 5, and 15 needs 5 and 6.
        if (game.players[0].bSelectLock && buttons.GetButton(3).Visibled && !buttons.GetButton(6).Visibled)
        {
            int i = 1;

            if (game.m_Spare.first>=3 && game.players[0].TheMjCount(game.m_Spare.second,game.m_Spare.first-2) >0 && game.players[0].TheMjCount(game.m_Spare.second,game.m_Spare.first-1) >0 )
            {
                buttons.GetButton(13).Visibled =true;

            }

            //中间吃
            if (game.m_Spare.first>=2 && game.m_Spare.first<=8 && game.players[0].TheMjCount(game.m_Spare.second,game.m_Spare.first-1) >0 && game.players[0].TheMjCount(game.m_Spare.second,game.m_Spare.first+1) >0  )
            {
                buttons.GetButton(14).Visibled =true;

            }

            //后吃
            if (game.m_Spare.first<=7 && game.players[0].TheMjCount(game.m_Spare.second,game.m_Spare.first+1) >0 && game.players[0].TheMjCount(game.m_Spare.second,game.m_Spare.first+2) >0)
            {
                buttons.GetButton(15).Visibled = true;

            }

            // Visible chi buttons are placed right to left from design x 560 in 120-pixel steps,
            // which is the same spacing onDraw uses for their tile previews.
            for(int j = 13;j<=15;j++) {
                if (buttons.GetButton(j).Visibled) {
                    buttons.SetButtonPos(j, changePix_X(680 - i * 120), changePix_Y(300));
                    i++;

                }
            }
        }
        // Plays up to 20 queued sounds per refresh. The loop stops as soon as PlaySoundList
        // returns 0, which it also does while loading.
        for (int i = 0; i < 20; i++) {
            int nsound = PlaySoundList();
            if (nsound == 0)
                break;
        }
    }


    /**
     * Reads only the settlement score array, in the same 50-ints-per-seat layout that GetGameInfo
     * uses when gameState is 2.
     */
    public void GetPlayerScore()
    {
        int i,j,n;
        int[] scoreBuffer = new int[600];

        engine.getgamepalyerscore(scoreBuffer);

        int count = 0;

        for (i=0; i<4; i++) {
            game.players[i].currscore = scoreBuffer[count++];
            game.players[i].fan = scoreBuffer[count++];
            game.players[i].score = scoreBuffer[count++];
            for (j=0; j<40; j++) {
                if (scoreBuffer[count++]==1) {
                    game.players[i].bHistory[j] = true;

                } else {
                    game.players[i].bHistory[j] = false;
                }
            }

            if (scoreBuffer[count++]==1) {
                game.players[i].bdahu = true;

            } else {
                game.players[i].bdahu = false;
            }
            game.players[i].angang = scoreBuffer[count++];
            game.players[i].minggang = scoreBuffer[count++];
            game.players[i].fanggang = scoreBuffer[count++];
            game.players[i].gangscore = scoreBuffer[count++];
            game.players[i].m_nJianke = scoreBuffer[count++];
            game.players[i].m_nHuapai = scoreBuffer[count++];
        }
        game.m_nMaMj = scoreBuffer[count++];
        for (n=0; n<game.m_nMaMj; n++) {
            game.m_MaMj[n].second = (char)scoreBuffer[count++];
            game.m_MaMj[n].first = (char)scoreBuffer[count++];
        }

    }

	/**
	 * Turn arrows: onDraw shows entry nTurn for nTurn 0..3 in gameState 1, and entry 4 in any
	 * other state.
	 */
	Bitmap[] arrowBitmaps = null;

	Bitmap flowerBitmap = null;

	Bitmap caishenBitmap = null;

	Bitmap drawBitmap = null;

	Bitmap fanBitmapOn = null;

	Bitmap table9Bitmap = null;

	Bitmap[] directionBitmaps = null;

	Bitmap[] diceAnimBitmaps = null;

	Bitmap[] dealBitmaps = null;


	Bitmap backgroundBitmap;

	
	/**
	 * Loads every bitmap and sets the starting button visibility and positions. buttons must
	 * already exist, so InitButton has to have run. It also resets mjwidth and mjheight from the
	 * face bitmaps, which the hand layouts and hit tests depend on.
	 */
	public void InitBitmap()
	{
		actionButtons = new IntPairOne[4];
		
		for (int i = 0; i < 4; i ++) {
			actionButtons[i] = new IntPairOne();
		}
		
		// Design-space positions for the action icons. DrawFlatAction scales them, so the nAllLeft
		// and nAllTop added here are scaled as well.
		actionButtons[0].first = nAllLeft + 370;
		actionButtons[0].second = nAllTop + 280;
		
		actionButtons[1].first = nAllLeft + 615;
		actionButtons[1].second = nAllTop + 150;
		
		actionButtons[2].first = nAllLeft + 370;
		actionButtons[2].second = nAllTop + 75;
		
		actionButtons[3].first = nAllLeft + 130;
		actionButtons[3].second = nAllTop + 150;
		
		diceAnimBitmaps = new Bitmap[10];
		dealBitmaps=new Bitmap[6];
		arrowBitmaps = new Bitmap[5];
		
		diceAnimBitmaps[0] = From1280(getResources(), R.drawable.seziani1_800_3);
		diceAnimBitmaps[1] = From1280(getResources(), R.drawable.seziani2_800_3);
		diceAnimBitmaps[2] = From1280(getResources(), R.drawable.seziani3_800_3);
		diceAnimBitmaps[3] = From1280(getResources(), R.drawable.seziani4_800_3);
		diceAnimBitmaps[4] = From1280(getResources(), R.drawable.seziani5_800_3);
		diceAnimBitmaps[5] = From1280(getResources(), R.drawable.seziani6_800_3);
		diceAnimBitmaps[6] = From1280(getResources(), R.drawable.seziani7_800_3);
		diceAnimBitmaps[7] = From1280(getResources(), R.drawable.seziani8_800_3);
		diceAnimBitmaps[8] = From1280(getResources(), R.drawable.seziani9_800_3);
		diceAnimBitmaps[9] = From1280(getResources(), R.drawable.seziani10_800_3);
		
		dealBitmaps[0]	=	From1280(getResources(), R.drawable.sezi1_800);
		dealBitmaps[1]	=	From1280(getResources(), R.drawable.sezi2_800);
		dealBitmaps[2]	=	From1280(getResources(), R.drawable.sezi3_800);
		dealBitmaps[3]	=	From1280(getResources(), R.drawable.sezi4_800);
		dealBitmaps[4]	=	From1280(getResources(), R.drawable.sezi5_800);
		dealBitmaps[5]	=	From1280(getResources(), R.drawable.sezi6_800);
		
		flowerBitmaps=new Bitmap[8];
		
		flowerBitmaps[0]=From1280(getResources(),R.drawable.buhua1);
		flowerBitmaps[1]=From1280(getResources(),R.drawable.buhua2);
		flowerBitmaps[2]=From1280(getResources(),R.drawable.buhua3);
		flowerBitmaps[3]=From1280(getResources(),R.drawable.buhua4);
		flowerBitmaps[4]=From1280(getResources(),R.drawable.buhua5);
		flowerBitmaps[5]=From1280(getResources(),R.drawable.buhua6);
		flowerBitmaps[6]=From1280(getResources(),R.drawable.buhua7);
		flowerBitmaps[7]=From1280(getResources(),R.drawable.buhua8);
		
		// Buttons 0..4, 6, 7, 10..15 and 16..20 start hidden, and button 8 starts shown.
		// GetGameInfo later takes over buttons 0..7 on every refresh.
		buttons.GetButton(7).Visibled = false;
		buttons.GetButton(8).Visibled = true;
		buttons.GetButton(11).Visibled = false;
		buttons.GetButton(12).Visibled = false;
		buttons.GetButton(13).Visibled = false;
		buttons.GetButton(14).Visibled = false;
		buttons.GetButton(15).Visibled = false;
		button0 = buttons.GetButton(0);
		button1 = buttons.GetButton(1);
		button2 = buttons.GetButton(2);
		button3 = buttons.GetButton(3);
		button4 = buttons.GetButton(4);
		button6 = buttons.GetButton(6);
		button7 = buttons.GetButton(7);

		for (int i = 16; i <= 20; i++) {
			buttons.GetButton(i).Visibled = false;
		}
		
		for (int i = 0; i < 5; i++) {
			buttons.GetButton(i).Visibled = false;
		}
		button6.Visibled = false;
		button7.Visibled = false;

		int nPrepare = nHeight - mjheight - 10 - 40;

		// The first row of action buttons sits at design y 247 plus twice nAllTop. Buttons 7 and 2
		// share a spot here; GetGameInfo moves them whenever button 3 is visible.
		buttons.SetButtonPos(3,Utils.changePix_X(207) + nAllLeft, Utils.changePix_Y(247) + nAllTop * 2);
		buttons.SetButtonPos(6,Utils.changePix_X(290) + nAllLeft, Utils.changePix_Y(247) + nAllTop * 2);
		buttons.SetButtonPos(0, Utils.changePix_X(369) + nAllLeft, Utils.changePix_Y(247) + nAllTop * 2);
		buttons.SetButtonPos(1,Utils.changePix_X(450) + nAllLeft, Utils.changePix_Y(247) + nAllTop * 2);
		buttons.SetButtonPos(7,Utils.changePix_X(530) + nAllLeft, Utils.changePix_Y(247)+ nAllTop * 2);
		buttons.SetButtonPos(2,Utils.changePix_X(530) + nAllLeft, Utils.changePix_Y(247)+ nAllTop * 2);	
		buttons.SetButtonPos(5,changePix_X(350),changePix_Y(410));
		// Buttons 8, 9 and 10 are aligned to the top-right corner by their bitmap widths, with 9
		// and 10 sharing a spot 10 pixels left of button 8.
		buttons.SetButtonPos(4, (nWidth - buttons.GetButton(4).bitButton.getWidth()) / 2, nPrepare - 30);
		buttons.SetButtonPos(8, nWidth - buttons.GetButton(8).bitButton.getWidth() - 0, 0);
		buttons.SetButtonPos(9, nWidth - buttons.GetButton(8).bitButton.getWidth() - 10 - buttons.GetButton(9).bitButton.getWidth(), 0);
		buttons.SetButtonPos(10, nWidth - buttons.GetButton(8).bitButton.getWidth() - 10 - buttons.GetButton(9).bitButton.getWidth(), 0);
		buttons.GetButton(10).Visibled = false;
		
		buttons.SetButtonPos(11, changePix_X(485), changePix_Y(381));
		buttons.SetButtonPos(12, changePix_X(613), changePix_Y(381));
		buttons.SetButtonPos(16, Utils.changePix_X(257), Utils.changePix_Y(165));
		buttons.SetButtonPos(17, Utils.changePix_X(425), Utils.changePix_Y(165));
		buttons.SetButtonPos(18, Utils.changePix_X(610), Utils.changePix_Y(120));

		buttons.SetButtonPos(19, Utils.changePix_X(500), Utils.changePix_Y(340));
		buttons.SetButtonPos(20, changePix_X(340), changePix_Y(400));
		
		backgroundBitmap = From1280(getResources(), 
		R.drawable.table);
		tableBitmap = From1280(getResources(), 
		R.drawable.score);
		
		tileFaceBitmaps = new Bitmap[42];
		tileFaceBitmaps[0] = From1280(getResources(), R.drawable.psmj1);
		tileFaceBitmaps[1] = From1280(getResources(), R.drawable.psmj2);
		tileFaceBitmaps[2] = From1280(getResources(), R.drawable.psmj3);
		tileFaceBitmaps[3] = From1280(getResources(), R.drawable.psmj4);
		tileFaceBitmaps[4] = From1280(getResources(), R.drawable.psmj5);
		tileFaceBitmaps[5] = From1280(getResources(), R.drawable.psmj6);
		tileFaceBitmaps[6] = From1280(getResources(), R.drawable.psmj7);
		tileFaceBitmaps[7] = From1280(getResources(), R.drawable.psmj8);
		tileFaceBitmaps[8] = From1280(getResources(), R.drawable.psmj9);
		tileFaceBitmaps[9] = From1280(getResources(), R.drawable.psmj10);
		tileFaceBitmaps[10] = From1280(getResources(), R.drawable.psmj11);
		tileFaceBitmaps[11] = From1280(getResources(), R.drawable.psmj12);
		tileFaceBitmaps[12] = From1280(getResources(), R.drawable.psmj13);
		tileFaceBitmaps[13] = From1280(getResources(), R.drawable.psmj14);
		tileFaceBitmaps[14] = From1280(getResources(), R.drawable.psmj15);
		tileFaceBitmaps[15] = From1280(getResources(), R.drawable.psmj16);
		tileFaceBitmaps[16] = From1280(getResources(), R.drawable.psmj17);
		tileFaceBitmaps[17] = From1280(getResources(), R.drawable.psmj18);
		tileFaceBitmaps[18] = From1280(getResources(), R.drawable.psmj19);
		tileFaceBitmaps[19] = From1280(getResources(), R.drawable.psmj20);
		tileFaceBitmaps[20] = From1280(getResources(), R.drawable.psmj21);
		tileFaceBitmaps[21] = From1280(getResources(), R.drawable.psmj22);
		tileFaceBitmaps[22] = From1280(getResources(), R.drawable.psmj23);
		tileFaceBitmaps[23] = From1280(getResources(), R.drawable.psmj24);
		tileFaceBitmaps[24] = From1280(getResources(), R.drawable.psmj25);
		tileFaceBitmaps[25] = From1280(getResources(), R.drawable.psmj26);
		tileFaceBitmaps[26] = From1280(getResources(), R.drawable.psmj27);
		tileFaceBitmaps[27] = From1280(getResources(), R.drawable.psmj28);
		tileFaceBitmaps[28] = From1280(getResources(), R.drawable.psmj29);
		tileFaceBitmaps[29] = From1280(getResources(), R.drawable.psmj30);
		tileFaceBitmaps[30] = From1280(getResources(), R.drawable.psmj31);
		tileFaceBitmaps[31] = From1280(getResources(), R.drawable.psmj32);
		tileFaceBitmaps[32] = From1280(getResources(), R.drawable.psmj33);
		tileFaceBitmaps[33] = From1280(getResources(), R.drawable.psmj34);
		tileFaceBitmaps[34] = From1280(getResources(), R.drawable.psmj35);
	    tileFaceBitmaps[35] = From1280(getResources(), R.drawable.psmj36);
	    tileFaceBitmaps[36] = From1280(getResources(), R.drawable.psmj37);
	    tileFaceBitmaps[37] = From1280(getResources(), R.drawable.psmj38);
	    tileFaceBitmaps[38] = From1280(getResources(), R.drawable.psmj39);
	    tileFaceBitmaps[39] = From1280(getResources(), R.drawable.psmj40);
	    tileFaceBitmaps[40] = From1280(getResources(), R.drawable.psmj42);
		tileFaceBitmaps[41] = From1280(getResources(), R.drawable.psmj41);
		
		// The hand tile size now follows the loaded face bitmap, replacing the 45x71 defaults.
		mjwidth = tileFaceBitmaps[0].getWidth();
		mjheight = tileFaceBitmaps[0].getHeight();
		
		gangBitmaps = new Bitmap[2];
		gangBitmaps[0] = From1280(getResources(),R.drawable.cc2);
		gangBitmaps[1] = From1280(getResources(),R.drawable.cc1);
		
		sideBitmaps = new Bitmap[4];
		sideBitmaps[0] = From1280(getResources(), 
		R.drawable.cemian2);
		sideBitmaps[1] = From1280(getResources(), 
		R.drawable.cemian2);
		sideBitmaps[2] = From1280(getResources(), 
		R.drawable.cemian3);
		sideBitmaps[3] = From1280(getResources(), 
		R.drawable.cemian4);
		
		// tileBitmaps, flowerBitmaps2, handTileBitmapsN and backBitmaps each hold 34 faces in
		// DrawCCMj's index order, one set per drawing mode.
		tileBitmaps = new Bitmap[34];
		tileBitmaps[0] = From1280(getResources(), 
		R.drawable.tablemjh1);
		tileBitmaps[1] = From1280(getResources(), 
		R.drawable.tablemjh2);
		tileBitmaps[2] = From1280(getResources(), 
		R.drawable.tablemjh3);
		tileBitmaps[3] = From1280(getResources(), 
		R.drawable.tablemjh4);
		tileBitmaps[4] = From1280(getResources(), 
		R.drawable.tablemjh5);
		tileBitmaps[5] = From1280(getResources(), 
		R.drawable.tablemjh6);
		tileBitmaps[6] = From1280(getResources(), 
		R.drawable.tablemjh7);
		tileBitmaps[7] = From1280(getResources(), 
		R.drawable.tablemjh8);
		tileBitmaps[8] = From1280(getResources(), 
		R.drawable.tablemjh9);
		tileBitmaps[9] = From1280(getResources(), 
		R.drawable.tablemjh10);
		tileBitmaps[10] = From1280(getResources(), 
		R.drawable.tablemjh11);
		tileBitmaps[11] = From1280(getResources(), 
		R.drawable.tablemjh12);
		tileBitmaps[12] = From1280(getResources(), 
		R.drawable.tablemjh13);
		tileBitmaps[13] = From1280(getResources(), 
		R.drawable.tablemjh14);
		tileBitmaps[14] = From1280(getResources(), 
		R.drawable.tablemjh15);
		tileBitmaps[15] = From1280(getResources(), 
		R.drawable.tablemjh16);
		tileBitmaps[16] = From1280(getResources(), 
		R.drawable.tablemjh17);
		tileBitmaps[17] = From1280(getResources(), 
		R.drawable.tablemjh18);
		tileBitmaps[18] = From1280(getResources(), 
		R.drawable.tablemjh19);
		tileBitmaps[19] = From1280(getResources(), 
		R.drawable.tablemjh20);
		tileBitmaps[20] = From1280(getResources(), 
		R.drawable.tablemjh21);
		tileBitmaps[21] = From1280(getResources(), 
		R.drawable.tablemjh22);
		tileBitmaps[22] = From1280(getResources(), 
		R.drawable.tablemjh23);
		tileBitmaps[23] = From1280(getResources(), 
		R.drawable.tablemjh24);
		tileBitmaps[24] = From1280(getResources(), 
		R.drawable.tablemjh25);
		tileBitmaps[25] = From1280(getResources(), 
		R.drawable.tablemjh26);
		tileBitmaps[26] = From1280(getResources(), 
		R.drawable.tablemjh27);
		tileBitmaps[27] = From1280(getResources(), 
		R.drawable.tablemjh28);
		tileBitmaps[28] = From1280(getResources(), 
		R.drawable.tablemjh29);
		tileBitmaps[29] = From1280(getResources(), 
		R.drawable.tablemjh30);
		tileBitmaps[30] = From1280(getResources(), 
		R.drawable.tablemjh31);
		tileBitmaps[31] = From1280(getResources(), 
		R.drawable.tablemjh32);
		tileBitmaps[32] = From1280(getResources(), 
		R.drawable.tablemjh33);
		tileBitmaps[33] = From1280(getResources(), 
		R.drawable.tablemjh34);
		
		flowerBitmaps2 = new Bitmap[34];
		flowerBitmaps2[0] = From1280(getResources(), 
		R.drawable.tablemjeh1);
		flowerBitmaps2[1] = From1280(getResources(), 
		R.drawable.tablemjeh2);
		flowerBitmaps2[2] = From1280(getResources(), 
		R.drawable.tablemjeh3);
		flowerBitmaps2[3] = From1280(getResources(), 
		R.drawable.tablemjeh4);
		flowerBitmaps2[4] = From1280(getResources(), 
		R.drawable.tablemjeh5);
		flowerBitmaps2[5] = From1280(getResources(), 
		R.drawable.tablemjeh6);
		flowerBitmaps2[6] = From1280(getResources(), 
		R.drawable.tablemjeh7);
		flowerBitmaps2[7] = From1280(getResources(), 
		R.drawable.tablemjeh8);
		flowerBitmaps2[8] = From1280(getResources(), 
		R.drawable.tablemjeh9);
		flowerBitmaps2[9] = From1280(getResources(), 
		R.drawable.tablemjeh10);
		flowerBitmaps2[10] = From1280(getResources(), 
		R.drawable.tablemjeh11);
		flowerBitmaps2[11] = From1280(getResources(), 
		R.drawable.tablemjeh12);
		flowerBitmaps2[12] = From1280(getResources(), 
		R.drawable.tablemjeh13);
		flowerBitmaps2[13] = From1280(getResources(), 
		R.drawable.tablemjeh14);
		flowerBitmaps2[14] = From1280(getResources(), 
		R.drawable.tablemjeh15);
		flowerBitmaps2[15] = From1280(getResources(), 
		R.drawable.tablemjeh16);
		flowerBitmaps2[16] = From1280(getResources(), 
		R.drawable.tablemjeh17);
		flowerBitmaps2[17] = From1280(getResources(), 
		R.drawable.tablemjeh18);
		flowerBitmaps2[18] = From1280(getResources(), 
		R.drawable.tablemjeh19);
		flowerBitmaps2[19] = From1280(getResources(), 
		R.drawable.tablemjeh20);
		flowerBitmaps2[20] = From1280(getResources(), 
		R.drawable.tablemjeh21);
		flowerBitmaps2[21] = From1280(getResources(), 
		R.drawable.tablemjeh22);
		flowerBitmaps2[22] = From1280(getResources(), 
		R.drawable.tablemjeh23);
		flowerBitmaps2[23] = From1280(getResources(), 
		R.drawable.tablemjeh24);
		flowerBitmaps2[24] = From1280(getResources(), 
		R.drawable.tablemjeh25);
		flowerBitmaps2[25] = From1280(getResources(), 
		R.drawable.tablemjeh26);
		flowerBitmaps2[26] = From1280(getResources(), 
		R.drawable.tablemjeh27);
		flowerBitmaps2[27] = From1280(getResources(), 
		R.drawable.tablemjeh28);
		flowerBitmaps2[28] = From1280(getResources(), 
		R.drawable.tablemjeh29);
		flowerBitmaps2[29] = From1280(getResources(), 
		R.drawable.tablemjeh30);
		flowerBitmaps2[30] = From1280(getResources(), 
		R.drawable.tablemjeh31);
		flowerBitmaps2[31] = From1280(getResources(), 
		R.drawable.tablemjeh32);
		flowerBitmaps2[32] = From1280(getResources(), 
		R.drawable.tablemjeh33);
		flowerBitmaps2[33] = From1280(getResources(), 
		R.drawable.tablemjeh34);
		
		
		handTileBitmapsN = new Bitmap[34];	
		handTileBitmapsN[0] = From1280(getResources(),R.drawable.tablemjnh1);
		handTileBitmapsN[1] = From1280(getResources(),R.drawable.tablemjnh2);
		handTileBitmapsN[2] = From1280(getResources(),R.drawable.tablemjnh3);
		handTileBitmapsN[3] = From1280(getResources(),R.drawable.tablemjnh4);
		handTileBitmapsN[4] = From1280(getResources(),R.drawable.tablemjnh5);
		handTileBitmapsN[5] = From1280(getResources(),R.drawable.tablemjnh6);
		handTileBitmapsN[6] = From1280(getResources(),R.drawable.tablemjnh7);
		handTileBitmapsN[7] = From1280(getResources(),R.drawable.tablemjnh8);
		handTileBitmapsN[8] = From1280(getResources(),R.drawable.tablemjnh9);
		handTileBitmapsN[9] = From1280(getResources(),R.drawable.tablemjnh10);
		handTileBitmapsN[10] = From1280(getResources(),R.drawable.tablemjnh11);
		handTileBitmapsN[11] = From1280(getResources(),R.drawable.tablemjnh12);
		handTileBitmapsN[12] = From1280(getResources(),R.drawable.tablemjnh13);
		handTileBitmapsN[13] = From1280(getResources(),R.drawable.tablemjnh14);
		handTileBitmapsN[14] = From1280(getResources(),R.drawable.tablemjnh15);
		handTileBitmapsN[15] = From1280(getResources(),R.drawable.tablemjnh16);
		handTileBitmapsN[16] = From1280(getResources(),R.drawable.tablemjnh17);
		handTileBitmapsN[17] = From1280(getResources(),R.drawable.tablemjnh18);
		handTileBitmapsN[18] = From1280(getResources(),R.drawable.tablemjnh19);
		handTileBitmapsN[19]= From1280(getResources(),R.drawable.tablemjnh20);
		handTileBitmapsN[20] = From1280(getResources(),R.drawable.tablemjnh21);
		handTileBitmapsN[21] = From1280(getResources(),R.drawable.tablemjnh22);
		handTileBitmapsN[22] = From1280(getResources(),R.drawable.tablemjnh23);
		handTileBitmapsN[23] = From1280(getResources(),R.drawable.tablemjnh24);
		handTileBitmapsN[24] = From1280(getResources(),R.drawable.tablemjnh25);
		handTileBitmapsN[25] = From1280(getResources(),R.drawable.tablemjnh26);
		handTileBitmapsN[26] = From1280(getResources(),R.drawable.tablemjnh27);
		handTileBitmapsN[27] = From1280(getResources(),R.drawable.tablemjnh28);
		handTileBitmapsN[28] = From1280(getResources(),R.drawable.tablemjnh29);
		handTileBitmapsN[29] = From1280(getResources(),R.drawable.tablemjnh30);
		handTileBitmapsN[30] = From1280(getResources(),R.drawable.tablemjnh31);
		handTileBitmapsN[31] = From1280(getResources(),R.drawable.tablemjnh32);
		handTileBitmapsN[32] = From1280(getResources(),R.drawable.tablemjnh33);
		handTileBitmapsN[33] = From1280(getResources(),R.drawable.tablemjnh34);
		
		
		backBitmaps = new Bitmap[34];
		backBitmaps[0] = From1280(getResources(),R.drawable.tablemjwh1);
		backBitmaps[1] = From1280(getResources(),R.drawable.tablemjwh2);
		backBitmaps[2] = From1280(getResources(),R.drawable.tablemjwh3);
		backBitmaps[3] = From1280(getResources(),R.drawable.tablemjwh4);
		backBitmaps[4] = From1280(getResources(),R.drawable.tablemjwh5);
		backBitmaps[5] = From1280(getResources(),R.drawable.tablemjwh6);
		backBitmaps[6] = From1280(getResources(),R.drawable.tablemjwh7);
		backBitmaps[7] = From1280(getResources(),R.drawable.tablemjwh8);
		backBitmaps[8] = From1280(getResources(),R.drawable.tablemjwh9);
		backBitmaps[9] = From1280(getResources(),R.drawable.tablemjwh10);
		backBitmaps[10] = From1280(getResources(),R.drawable.tablemjwh11);
		backBitmaps[11] = From1280(getResources(),R.drawable.tablemjwh12);
		backBitmaps[12] = From1280(getResources(),R.drawable.tablemjwh13);
		backBitmaps[13] = From1280(getResources(),R.drawable.tablemjwh14);
		backBitmaps[14] = From1280(getResources(),R.drawable.tablemjwh15);
		backBitmaps[15] = From1280(getResources(),R.drawable.tablemjwh16);
		backBitmaps[16] = From1280(getResources(),R.drawable.tablemjwh17);
		backBitmaps[17] = From1280(getResources(),R.drawable.tablemjwh18);
		backBitmaps[18] = From1280(getResources(),R.drawable.tablemjwh19);
		backBitmaps[19]= From1280(getResources(),R.drawable.tablemjwh20);
		backBitmaps[20] = From1280(getResources(),R.drawable.tablemjwh21);
		backBitmaps[21] = From1280(getResources(),R.drawable.tablemjwh22);
		backBitmaps[22] = From1280(getResources(),R.drawable.tablemjwh23);
		backBitmaps[23] = From1280(getResources(),R.drawable.tablemjwh24);
		backBitmaps[24] = From1280(getResources(),R.drawable.tablemjwh25);
		backBitmaps[25] = From1280(getResources(),R.drawable.tablemjwh26);
		backBitmaps[26] = From1280(getResources(),R.drawable.tablemjwh27);
		backBitmaps[27] = From1280(getResources(),R.drawable.tablemjwh28);
		backBitmaps[28] = From1280(getResources(),R.drawable.tablemjwh29);
		backBitmaps[29] = From1280(getResources(),R.drawable.tablemjwh30);
		backBitmaps[30] = From1280(getResources(),R.drawable.tablemjwh31);
		backBitmaps[31] = From1280(getResources(),R.drawable.tablemjwh32);
		backBitmaps[32] = From1280(getResources(),R.drawable.tablemjwh33);
		backBitmaps[33] = From1280(getResources(),R.drawable.tablemjwh34);
		
		
		avatarBitmaps = new Bitmap[12];
		avatarBitmaps[0] = From1280(getResources(), 
		R.drawable.avatar1);
		avatarBitmaps[1] = From1280(getResources(), 
		R.drawable.avatar2);
		avatarBitmaps[2] = From1280(getResources(), 
		R.drawable.avatar3);
		avatarBitmaps[3] = From1280(getResources(), 
		R.drawable.avatar4);
		avatarBitmaps[4] = From1280(getResources(), 
		R.drawable.avatar5);
		avatarBitmaps[5] = From1280(getResources(), 
		R.drawable.avatar6);
		avatarBitmaps[6] = From1280(getResources(), 
		R.drawable.avatar7);
		avatarBitmaps[7] = From1280(getResources(), 
		R.drawable.avatar8);
		avatarBitmaps[8] = From1280(getResources(), 
		R.drawable.avatar9);
		avatarBitmaps[9] = From1280(getResources(), 
		R.drawable.avatar10);
		avatarBitmaps[10] = From1280(getResources(), 
		R.drawable.avatar11);
		avatarBitmaps[11] = From1280(getResources(), 
		R.drawable.avatar12);
		
		// Indexed as action - 1 for actions 1..6 by the DrawFlatAction variants.
		actionBitmaps = new Bitmap[6];
		
		actionBitmaps[0] = From1280(getResources(), 
		R.drawable.peng);
		actionBitmaps[1] = From1280(getResources(), 
		R.drawable.gang);
		actionBitmaps[2] = From1280(getResources(), 
		R.drawable.hu);
		actionBitmaps[3] = From1280(getResources(), 
		R.drawable.dianpao);
		actionBitmaps[4] = From1280(getResources(), 
		R.drawable.chi);
		actionBitmaps[5] = From1280(getResources(), 
		R.drawable.hua7);
		
		bgBitmap = From1280(getResources(), 
		R.drawable.scorewin);
		
		bmpNoWin = From1280(getResources(), 
		R.drawable.huangzhuang800);
		
		bmpTuiDaoHu = From1280(getResources(),R.drawable.gdscorewin1);
		
		flowerBitmap = From1280(getResources(), 
		R.drawable.buhua);
		
		bmpTing = From1280(getResources(), 
		R.drawable.ting);
		
		caishenBitmap = From1280(getResources(),
		R.drawable.caishen);
		
		drawBitmap = From1280(getResources(),
		R.drawable.sfqh);
		
		fanBitmapOn = From1280(getResources(),
		R.drawable.yfqh);
		
		table9Bitmap = From1280(getResources(),
		R.drawable.table_9);
		bankerBitmap = From1280(getResources(), 
		R.drawable.zhuang);

		windBitmaps = new Bitmap[4];
		windBitmaps[0] = From1280(getResources(), 
		R.drawable.dongfeng);
		windBitmaps[1] = From1280(getResources(), 
		R.drawable.nanfeng);
		windBitmaps[2] = From1280(getResources(), 
		R.drawable.xifeng);
		windBitmaps[3] = From1280(getResources(), 
		R.drawable.beifeng);
		
		directionBitmaps = new Bitmap[4];
		directionBitmaps[0] = From1280(getResources(), 
		R.drawable.east);
		directionBitmaps[1] = From1280(getResources(),
		R.drawable.south);
		directionBitmaps[2] = From1280(getResources(), 
		R.drawable.west);
		directionBitmaps[3] = From1280(getResources(), 
		R.drawable.north);
		
		coverBitmap = From1280(getResources(), R.drawable.mb2);
		
		arrowBitmaps[0] = From1280(getResources(), R.drawable.arrow2);
		arrowBitmaps[1] = From1280(getResources(), R.drawable.arrow4);
		arrowBitmaps[2] = From1280(getResources(), R.drawable.arrow1);
		arrowBitmaps[3] = From1280(getResources(), R.drawable.arrow3);
		arrowBitmaps[4] = From1280(getResources(), R.drawable.arrow0);
		
		digitBitmaps = new Bitmap[10];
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
	}

	boolean running = true;







	/**
	 * The creation order fixes the button indexes used everywhere else. 0..7 are the
	 * engine-controlled action buttons, 5 restarts after settlement, 8 asks to leave, and 9 and 10
	 * toggle engine.initialized. 11 and 12 page the scoring list, 13..15 are the three chi
	 * choices, and 16..20 make up the item panel.
	 */
	public void InitButton()
	{
		buttons = new BitButtonArray(); ///////////////1280*720屏的按钮显示
		buttons.NewButton1280(getResources(),R.drawable.btpeng,"");
		buttons.NewButton1280(getResources(),R.drawable.btgang,"");
		buttons.NewButton1280(getResources(),R.drawable.bthu,"");
		buttons.NewButton1280(getResources(),R.drawable.btquxiao,"");
		buttons.NewButton1280(getResources(),R.drawable.btchupai,"");
		buttons.NewButton1280(getResources(),R.drawable.btstart,"");//按钮----开始、上次等
		buttons.NewButton1280(getResources(),R.drawable.btshang,"");
		buttons.NewButton1280(getResources(),R.drawable.btting,"");
		buttons.NewButton1280(getResources(),R.drawable.helpback,"");//房间返回按钮
		buttons.NewButton1280(getResources(),R.drawable.soundopen,"");
		buttons.NewButton1280(getResources(),R.drawable.soundclose,"");
		buttons.NewButton1280(getResources(),R.drawable.shangfan,"");
		buttons.NewButton1280(getResources(),R.drawable.xiafan,"");
		buttons.NewButton1280(getResources(),R.drawable.chi3,"");
		buttons.NewButton1280(getResources(),R.drawable.chi3,"");
		buttons.NewButton1280(getResources(),R.drawable.chi3,"");
		buttons.NewButton1280(getResources(),R.drawable.dj1,"");
		buttons.NewButton1280(getResources(),R.drawable.dj2,"");
		buttons.NewButton1280(getResources(),R.drawable.bt_gb,"");

		buttons.NewButton1280(getResources(),R.drawable.rselect,"");
		buttons.NewButton1280(getResources(),R.drawable.btbsydj,"");
	}



	/**
	 * Called once per timer tick. The engine only advances on every second call (frameCount
	 * reaching 2), except while game.gameState is 3, when every call goes through. From a reset: call
	 * 1 returns, call 2 proceeds and resets the count to 0.
	 */
	public void OnTimer()//游戏计时器
	{
		int nTemp,i;

		frameCount ++;

		if(frameCount < 2 && game.gameState != 3)//帧频
			return ;
		frameCount = 0;

		boolean flagsent = false;

		for(i=0;i<4;i++)
		{
			if (game.players[i].action == 3)//动作
				flagsent = true;
		}

		// while a player is in action 3, only every third tick reaches the engine
		if(flagsent)
		{
			delayCounter ++;
			if(delayCounter < 3)
				flagsent = false;
			else
			{
				delayCounter = 0;
				flagsent = true;
			}
		}
		else
		{
			delayCounter = 0;
			flagsent = true;
		}

		if(flagsent)
		{
			// The return value of ontimer decides the refresh: 1 reloads the snapshot, 2 refreshes
			// only the four action codes, and 3 does both. Any other value changes nothing here.
			// If the 100 ms timer drives each call, the engine steps every 200 ms, or every 600 ms
			// while any seat has action 3.
			nTemp = engine.ontimer();
			if(nTemp == 1)//重新获取游戏信息
			{
				GetGameInfo();
			}
			else if(nTemp == 2)
			{
				char actions[] = new char[10];
				engine.getplayeraction(actions);
				for(i=0;i<4;i++)
					game.players[i].action = actions[i];
			}else if(nTemp == 3)
			{
				GetGameInfo();
				char actions[] = new char[10];
				engine.getplayeraction(actions);
				for(i=0;i<4;i++)
					game.players[i].action = actions[i];
			}
		}
	}




	/**
	 * Plays one entry from the engine's sound queue. soundlist[0] is the kind: 18 speaks a tile
	 * through zhenrenyuyin with suit soundlist[2] and value soundlist[3]; 0, 1 or 2, 3, 4 and 5
	 * play fixed pool ids; and 17 plays nothing. The return value lets GetGameInfo keep polling
	 * until it reaches 0.
	 */
	public int PlaySoundList()
	{

		if(isLoading)
			return 0;
		int 		nRet;

		char soundlist[] = new char[10];


		nRet = engine.getsoundlist(soundlist);
		if(nRet == 1)
		{
			int sex = 0;
			// soundlist[1] is a seat index into randomIds. sex becomes 1 when that seat's value is
			// below 3, and then the first, higher id of each sound pair is played.
			char m = soundlist[1];

			if(engine.randomIds[m] < 3)
				sex = 1;


			// Each branch checks engine.initialized before playing, and zhenrenyuyin checks it
			// too, so buttons 9 and 10 mute and unmute every sound kind.
			if(soundlist[0] == 18)
			{
				CharPair caidong = new CharPair();
				caidong .second = soundlist[2];
				caidong .first = soundlist[3];

				if(sex != 0)
				{
					zhenrenyuyin( caidong .second ,  caidong .first,true);
				}
				else
				{
					zhenrenyuyin( caidong .second ,  caidong .first,false);
				}

			}
			else if(soundlist[0] == 17)
			{
				if(engine.initialized == false)
					return nRet;
			}

			else if(soundlist[0] == 0)
			{
				if(engine.initialized == false)
					return nRet;
				if(sex != 0)//胡牌
					MelsaliaApplication.getInstance().gdsoundPool.play(100);
				else
					MelsaliaApplication.getInstance().gdsoundPool.play(50);
			}
			else if(soundlist[0] == 4)
			{
				if(engine.initialized == false)
					return nRet;
				if(sex != 0)//自摸
					MelsaliaApplication.getInstance().gdsoundPool.play(121);
				else
					MelsaliaApplication.getInstance().gdsoundPool.play(71);
			}
			else if(soundlist[0] == 3)//抢杠
			{
				if(engine.initialized == false)
					return nRet;
				if(sex != 0)
					MelsaliaApplication.getInstance().gdsoundPool.play(124);
				else
					MelsaliaApplication.getInstance().gdsoundPool.play(74);
			}
			else if(soundlist[0] == 5)//杠上开花
			{
				if(engine.initialized == false)
					return nRet;
				if(sex != 0)
					MelsaliaApplication.getInstance().gdsoundPool.play(123);
				else
					MelsaliaApplication.getInstance().gdsoundPool.play(73);
			}
			else if(soundlist[0] == 1 || soundlist[0] ==  2)
			{
				if(engine.initialized == false)
					return nRet;
				if(sex != 0)//吃碰
					MelsaliaApplication.getInstance().gdsoundPool.play(120);
				else
					MelsaliaApplication.getInstance().gdsoundPool.play(70);
			}



		}
		return nRet;
	}



	/**
	 * Integer scaling from the 800-wide design, multiplying before dividing so small values keep
	 * their precision. Example: on a 1280-wide screen, pix 400 gives 1280 * 400 / 800 = 640, and
	 * pix 1 gives 1280 / 800 = 1 after truncation.
	 */
	public int changePix_X(int pix)
	{
		return MelsaliaApplication.getInstance().screenWidth*pix/800;
	}

	/**
	 * Same scaling against an explicit width instead of the application's screen width.
	 */
	public int changePix_X(int pix,int scrW)
	{
		return scrW*pix/800;
	}

	/**
	 * Float scaling from a 1280-wide design, truncated at the end. Example: an 800-wide screen
	 * maps 89 to 800 / 1280 * 89 = 55.6, which becomes 55.
	 */
	public int changePix_X_1280(int pix)
	{
		return (int)(((float)MelsaliaApplication.getInstance().screenWidth )/1280*pix);
	}

	public int changePix_X_1280(int pix,int scrW)
	{
		return (int)(((float)scrW )/1280*pix);
	}



	/**
	 * Scaling from the 480-high design. Example: a 720-high screen maps 400 to 720 * 400 / 480 =
	 * 600.
	 */
	public int changePix_Y(int pix)
	{
		return MelsaliaApplication.getInstance().screenHeight*pix/480;
	}

	public int changePix_Y(int pix,int scrH)
	{
		return scrH*pix/480;
	}



	/**
	 * Float scaling from a 720-high design, truncated. Example: a 480-high screen maps 592 to 394.
	 */
	public int changePix_Y_1280(int pix)
	{
		return (int)(((float)MelsaliaApplication.getInstance().screenHeight )/720*pix);
	}

	public int changePix_Y_1280(int pix,int scrH)
	{
		return (int)(((float)scrH )/720*pix);
	}


	/**
	 * Recycles every loaded bitmap. The array fields are read without null checks, so InitBitmap
	 * must have completed before this runs.
	 */
	public void destroyBitmap()
	{
		if(buttons != null)
			buttons.destroy();
		if(tableBitmap != null)
			tableBitmap.recycle();
		if(bmpNoWin != null)
			bmpNoWin.recycle();
		if(bmpTuiDaoHu != null)
			bmpTuiDaoHu.recycle();

		if(coverBitmap != null)
			coverBitmap.recycle();

		if(flowerBitmap != null)
			flowerBitmap.recycle();
		if(bmpTing != null)
			bmpTing.recycle();
		if(caishenBitmap != null)
			caishenBitmap.recycle();
		if(drawBitmap != null)
			drawBitmap.recycle();
		if(fanBitmapOn != null)
			fanBitmapOn.recycle();
		if(table9Bitmap != null)
			table9Bitmap.recycle();
		if(bankerBitmap != null)
			bankerBitmap.recycle();

		if(bgBitmap != null)
			bgBitmap.recycle();
		if (backgroundBitmap != null)
			backgroundBitmap.recycle();

		// The three overlay bitmaps that onDraw loads on demand go through Utils.recycle instead
		// of a local null check.
		Utils.recycle(cacheBitmapU);
		Utils.recycle(cacheBitmapT);
		Utils.recycle(cacheBitmapS);


		int i;
		for(i=0;i<directionBitmaps.length;i++)
		{
			if(directionBitmaps[i] != null)
				directionBitmaps[i].recycle();
		}
		for(i=0;i<windBitmaps.length;i++)
		{
			if(windBitmaps[i] != null)
				windBitmaps[i].recycle();
		}
		for(i=0;i<dealBitmaps.length;i++)
		{
			if(dealBitmaps[i] != null)
				dealBitmaps[i].recycle();
		}
		for(i=0;i<diceAnimBitmaps.length;i++)
		{
			if(diceAnimBitmaps[i] != null)
				diceAnimBitmaps[i].recycle();
		}
		for(i=0;i<tileFaceBitmaps.length;i++)
		{
			if(tileFaceBitmaps[i] != null)
				tileFaceBitmaps[i].recycle();
		}
		for(i=0;i<sideBitmaps.length;i++)
		{
			if(sideBitmaps[i] != null)
				sideBitmaps[i].recycle();
		}
		for(i=0;i<actionBitmaps.length;i++)
		{
			if(actionBitmaps[i] != null)
				actionBitmaps[i].recycle();
		}
		for(i=0;i<arrowBitmaps.length;i++)
		{
			if(arrowBitmaps[i] != null)
				arrowBitmaps[i].recycle();
		}
		for(i=0;i<flowerBitmaps.length;i++)
		{
			if(flowerBitmaps[i] != null)
				flowerBitmaps[i].recycle();
		}
		for(i=0;i<avatarBitmaps.length;i++)
		{
			if(avatarBitmaps[i] != null)
				avatarBitmaps[i].recycle();
		}
		for(i=0;i<gangBitmaps.length;i++)
		{
			if(gangBitmaps[i] != null)
				gangBitmaps[i].recycle();
		}
		for(i=0;i<digitBitmaps.length;i++)
		{
			if(digitBitmaps[i] != null)
				digitBitmaps[i].recycle();
		}
		for(i=0;i<handTileBitmapsN.length;i++)
		{
			if(handTileBitmapsN[i] != null)
				handTileBitmapsN[i].recycle();
		}
		for(i=0;i<tileBitmaps.length;i++)
		{
			if(tileBitmaps[i] != null)
				tileBitmaps[i].recycle();
		}
		for(i=0;i<backBitmaps.length;i++)
		{
			if(backBitmaps[i] != null)
				backBitmaps[i].recycle();
		}
		for(i=0;i<flowerBitmaps2.length;i++)
		{
			if(flowerBitmaps2[i] != null)
				flowerBitmaps2[i].recycle();
		}
	}




	/**
	 * Dice roll for gameState 3. game.diceFrame values 0..9 show animation frames along the px/py
	 * path, and 10..14 show the rolled faces dealBitmaps[sezipoint - 1] for values 1..6. The third
	 * die is drawn only on screens at least 800 wide.
	 */
	public void drawSezi(Canvas cv) {

		if (game.gameState != 3) {

			isDrawing = false;
			return;
		}
		if (game.gameState == 3 && game.diceFrame >= 0&& !isDrawing) {
			isDrawing = true;
			if (engine.initialized == true) {
				MelsaliaApplication.getInstance().gdsoundPool.play(20);
			}
			canDiscard = true;
		}
		// On the first frame of a roll, pool sound 20 plays if engine.initialized is set, and
		// canDiscard is re-armed so the next settlement can send message 21 again.
		if (game.gameState == 3 && game.diceFrame >= 0) {

			// positions of the ten rolling-dice animation frames
			int[] px = new int[10];
			int[] py = new int[10];
			if (engine.screenWidth <= 480) {
				px[0] = 50;
				py[0] = 33;
				px[1] = 60;
				py[1] = 44;
				px[2] = 76;
				py[2] = 63;
				px[3] = 90;
				py[3] = 75;

				px[4] = 115;
				py[4] = 108;
				px[5] = 128;
				py[5] = 125;
				px[6] = 145;
				py[6] = 142;
				px[7] = 159;
				py[7] = 156;
				px[8] = 178;
				py[8] = 163;
				px[9] = 194;
				py[9] = 171;
			} else {
				px[0] = Utils.changePix_X(92);
				py[0] = Utils.changePix_Y(59);
				px[1] = Utils.changePix_X(114);
				py[1] = Utils.changePix_Y(76);
				px[2] = Utils.changePix_X(126);
				py[2] = Utils.changePix_Y(94);
				px[3] = Utils.changePix_X(141);
				py[3] = Utils.changePix_Y(130);

				px[4] = Utils.changePix_X(186);
				py[4] = Utils.changePix_Y(174);
				px[5] = Utils.changePix_X(212);
				py[5] = Utils.changePix_Y(202);
				px[6] = Utils.changePix_X(233);
				py[6] = Utils.changePix_Y(220);
				px[7] = Utils.changePix_X(258);
				py[7] = Utils.changePix_Y(238);
				px[8] = Utils.changePix_X(287);
				py[8] = Utils.changePix_Y(254);
				px[9] = Utils.changePix_X(325);
				py[9] = Utils.changePix_Y(255);

			}

			// Screens narrower than 800 use fixed pixel positions for the two die faces, placed
			// 118 and 115 pixels to the right of nWidth / 2 - 120.
			if (engine.screenWidth < 800) {
				if (game.diceFrame < 10)
					Utils.JoyDraw(cv, diceAnimBitmaps[game.diceFrame],
							px[game.diceFrame], py[game.diceFrame], null);
				else if (game.diceFrame >= 10 && game.diceFrame < 15) {
					if (game.sezipoint[0] > 0 && game.sezipoint[0] <= 6) {
						Utils.JoyDraw(cv, dealBitmaps[game.sezipoint[0] - 1],
								(nWidth / 2 - 120) + 118, 171, null);
					}
					if (game.sezipoint[1] > 0 && game.sezipoint[1] <= 6) {
						Utils.JoyDraw(cv, dealBitmaps[game.sezipoint[1] - 1],
								(nWidth / 2 - 120) + 115, 212, null);

					}
				}
			} else {
				if (game.diceFrame < 10)
					Utils.JoyDraw(
							cv,
							diceAnimBitmaps[game.diceFrame],
							px[game.diceFrame], py[game.diceFrame], null);
				else if (game.diceFrame >= 10 && game.diceFrame < 15) {
					if (game.sezipoint[0] > 0 && game.sezipoint[0] <= 6) {
						Utils.JoyDraw(cv, dealBitmaps[game.sezipoint[0] - 1],
								Utils.changePix_X(120)
										+ Utils.changePix_X(218),
								Utils.changePix_Y(221), null);
					}
					if (game.sezipoint[1] > 0 && game.sezipoint[1] <= 6) {
						Utils.JoyDraw(cv, dealBitmaps[game.sezipoint[1] - 1],
								Utils.changePix_X(120)
										+ Utils.changePix_X(215),
								Utils.changePix_Y(262), null);

					}
					if (game.sezipoint[2] > 0 && game.sezipoint[2] <= 6) {
						Utils.JoyDraw(cv, dealBitmaps[game.sezipoint[2] - 1],
								Utils.changePix_X(120)
										+ Utils.changePix_X(215),
								Utils.changePix_Y(292), null);

					}
				}
			}
		}
	}


	public void myDraw() {
	}




	/**
	 * Tears down in order: release this view from the engine, recycle the bitmaps, release the
	 * sounds, then hand off to the superclass.
	 */
	@Override
	protected void onDetachedFromWindow() {
		TLog.e("GameView", "onDetachedFromWindow");
		engine.releasehkGameView();
		destroyBitmap();
		MelsaliaApplication.getInstance().destroygdSound();
		super.onDetachedFromWindow();
	}


    private HkGameDrawThread drawthread;


    /**
     * Paints a whole frame from the game snapshot. While isLoading is true it shows only the
     * loading image and text and returns.
     */
    @Override
    public void onDraw(Canvas gdc) {
        if (gdc == null)
            return;
        if (isLoading) {
            if (MelsaliaApplication.getInstance().gameLogin != null)
                Utils.JoyDraw(gdc, MelsaliaApplication.getInstance().gameLogin, 0, 0, null);
            Paint pt = new Paint();
            pt.setColor(Color.GRAY);
            pt.setTextSize(Utils.changePix_Y(22));
            pt.setAntiAlias(true);
            pt.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
            pt.setTextAlign(Paint.Align.CENTER);
            gdc.drawText("正在加載資源文件，請稍後...", Utils.changePix_X(400), Utils.changePix_Y(400), pt);
            return;
        }
        // Both offsets go to 0 here, so every layout below works from the screen origin.
        nAllLeft = 0;
        nAllTop = 0;
        try {
            gdc.drawColor(Color.BLACK);
            Utils.JoyDraw(gdc, backgroundBitmap, (nWidth - backgroundBitmap.getWidth()) / 2, (nHeight - backgroundBitmap.getHeight()) / 2, null);
            Utils.JoyDraw(gdc, table9Bitmap, Utils.changePix_X(330), Utils.changePix_Y(135), null);
            if (game.m_nMiniFan == 1) {
                Utils.JoyDraw(gdc, fanBitmapOn, nAllLeft + Utils.changePix_X(362), nAllTop + Utils.changePix_Y(186), null);
            } else {
                Utils.JoyDraw(gdc, drawBitmap, nAllLeft + Utils.changePix_X(362), nAllTop + Utils.changePix_Y(186), null);
            }
            // Turn arrow: in gameState 1 the arrow for nTurn 0..3 is centered using the size of
            // arrowBitmaps[1]; any other state shows arrowBitmaps[4].
            if (game.gameState != 1) {
                Utils.JoyDraw(gdc, arrowBitmaps[4],
                        (nWidth - arrowBitmaps[1].getWidth()) / 2,
                        (nHeight - arrowBitmaps[1].getHeight()) / 2,
                        null);
            } else {
                if (game.nTurn >= 0 && game.nTurn < 4)
                    Utils.JoyDraw(gdc, arrowBitmaps[game.nTurn],
                            (nWidth - arrowBitmaps[1].getWidth()) / 2,
                            (nHeight - arrowBitmaps[1].getHeight()) / 2,
                            null);

            }
            DrawFlatAvatar(gdc);
            DrawText(gdc);
            // The remaining-tile counter shows 143 minus game.nBanker, for example 83 when it is
            // 60, and shows -- once that result goes negative.
            int nNums = 143 - game.nBanker;
            Paint pt_TebleCount = new Paint();
            pt_TebleCount.setColor(Color.WHITE);
            pt_TebleCount.setTextSize(Utils.changePix_Y(22));
            pt_TebleCount.setAntiAlias(true); //抗线
            pt_TebleCount.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
            pt_TebleCount.setColor(Color.rgb(8, 50, 9));
            pt_TebleCount.setColor(Color.WHITE);
            if (nNums < 0) {
                gdc.drawText("剩餘張數：" + "--", nAllLeft + Utils.changePix_X(340), nAllTop + Utils.changePix_Y(295), pt_TebleCount);
            } else {
                gdc.drawText("剩餘張數：" + String.valueOf(nNums), nAllLeft + Utils.changePix_X(340), nAllTop + Utils.changePix_Y(295), pt_TebleCount);
            }


            // Paint order matters: hands and discards first, then action icons and the played
            // tile, then the settlement panel and dice over the table, and the buttons last so
            // they stay on top.
            DrawFlatPS(gdc);
            DrawFlatPE(gdc);
            DrawFlatPN(gdc);
            DrawFlatPW(gdc);
            DrawFlatGived(gdc);
            DrawFlatAction(gdc);

            DrawPlayCurrMj(gdc);
            DrawTing(gdc);
            DrawScore(gdc);
            drawSezi(gdc);
            buttons.GetButton(3);
            DrawPSSelect(gdc);
            // Buttons 17..20 copy the visibility of button 16, so the item panel shows or hides as
            // one.
            for (int i = 17; i <= 20; i++) {
                buttons.GetButton(i).Visibled = buttons.GetButton(16).Visibled;
            }
            buttons.Draw(gdc);
            // Each visible chi button gets a preview of its three-tile run built from m_Spare. The
            // previews use the same count * 120 step that GetGameInfo uses for the buttons, 5
            // design pixels further right and 2 lower.
            int count = 1;
            for (int i = 13; i <= 15; i++) {
                if (!buttons.GetButton(i).Visibled)
                    continue;
                CharPair cPairTemp = new CharPair();
                if (i == 13) {
                    cPairTemp.second = game.m_Spare.second;
                    cPairTemp.first = (char) (game.m_Spare.first - 2);
                    DrawCCMj(gdc, cPairTemp, changePix_X(685 - count * 120), changePix_Y(302), 0);
                    cPairTemp.first = (char) (game.m_Spare.first - 1);
                    DrawCCMj(gdc, cPairTemp, changePix_X(685 - count * 120) + tileBitmaps[0].getWidth(), changePix_Y(302), 0);
                    cPairTemp.first = game.m_Spare.first;
                    DrawCCMj(gdc, cPairTemp, changePix_X(685 - count * 120) + tileBitmaps[0].getWidth() * 2, changePix_Y(302), 0);
                } else if (i == 14) {
                    cPairTemp.second = game.m_Spare.second;
                    cPairTemp.first = (char) (game.m_Spare.first - 1);
                    DrawCCMj(gdc, cPairTemp, changePix_X(685 - count * 120), changePix_Y(302), 0);
                    cPairTemp.first = game.m_Spare.first;
                    DrawCCMj(gdc, cPairTemp, changePix_X(685 - count * 120) + tileBitmaps[0].getWidth(), changePix_Y(302), 0);
                    cPairTemp.first = (char) (game.m_Spare.first + 1);
                    DrawCCMj(gdc, cPairTemp, changePix_X(685 - count * 120) + tileBitmaps[0].getWidth() * 2, changePix_Y(302), 0);
                } else {
                    cPairTemp.second = game.m_Spare.second;
                    cPairTemp.first = (char) (game.m_Spare.first);
                    DrawCCMj(gdc, cPairTemp, changePix_X(685 - count * 120), changePix_Y(302), 0);
                    cPairTemp.first = (char) (game.m_Spare.first + 1);
                    DrawCCMj(gdc, cPairTemp, changePix_X(685 - count * 120) + tileBitmaps[0].getWidth(), changePix_Y(302), 0);
                    cPairTemp.first = (char) (game.m_Spare.first + 2);
                    DrawCCMj(gdc, cPairTemp, changePix_X(685 - count * 120) + tileBitmaps[0].getWidth() * 2, changePix_Y(302), 0);
                }
                count++;
            }
            // Item panel: the three overlay bitmaps load on first use and stay in cacheBitmapT,
            // cacheBitmapU and cacheBitmapS until destroyBitmap.
            if (buttons.GetButton(18).Visibled) {
                if (cacheBitmapT == null)
                    cacheBitmapT = HkGameView.this.From1280(getResources(), R.drawable.daojubg);
                if (cacheBitmapU == null)
                    cacheBitmapU = HkGameView.this.From1280(getResources(), R.drawable.transparent);
                if (cacheBitmapS == null)
                    cacheBitmapS = HkGameView.this.From1280(getResources(), R.drawable.gou);

                // tile the translucent overlay over the whole screen
                for (int im = 0; im <= engine.screenWidth / cacheBitmapU.getWidth(); im++) {
                    // The loop bounds are inclusive, so a partial tile covers the leftover edge.
                    // Example: a 1280-wide screen with a 100-pixel tile runs im from 0 to 12 and
                    // covers 1300 pixels.
                    for (int jm = 0; jm <= engine.screenHeight / cacheBitmapU.getHeight(); jm++) {
                        Utils.JoyDraw(gdc, cacheBitmapU, cacheBitmapU.getWidth() * im, cacheBitmapU.getHeight() * jm, null);
                    }
                }
                Utils.JoyDraw(gdc, cacheBitmapT, Utils.changePix_X(130), Utils.changePix_Y(100), null);
                if (!bSkipTip) {
                    Utils.JoyDraw(gdc, cacheBitmapS, Utils.changePix_X(530), Utils.changePix_Y(345), null);
                }
                for (int i = 16; i <= 20; i++) {
                    buttons.GetButton(i).Draw(gdc);
                }
            }
        } catch (Exception e) {
            // Any exception ends the frame early and is printed; the next call starts the frame
            // again from the beginning.
            e.printStackTrace();
        }


    }


    /**
     * Starts a new hand, optionally with an item: 0 passes no item, 2 stays 2, and any other value
     * becomes 1 before engine.setdaoju. Button 16 is then hidden, the engine starts a new play,
     * the selections are cleared and the snapshot is reloaded.
     */
    public void startbyitem(int i) {
        if (i != 0) {
            if (i != 2) {
                i = 1;
            }

            engine.setdaoju(i);
        }
        buttons.GetButton(16).Visibled = false;
        engine.context.getPackageName();
        engine.newplay("com.raldebex.djmj".toCharArray());
        for (int j = 0; j < playerSelected.length; j++)
            playerSelected[j] = false;
        GetGameInfo();
    }




    /**
     * Touches are ignored while loading. A touch-down on a button runs that button's action; a
     * touch-down on no button may choose or lift a hand tile. Move updates the lifted tile, and up
     * finishes a drag-to-play.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isLoading)
            return true;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            Log.v("1234", "click");
            int idx = buttons.OnClick((int) event.getX(), (int) event.getY());
            // Touching empty space during settlement hides the panel until the finger lifts,
            // through isRunning.
            if (idx == -1 && game.gameState == 2) {
                isRunning = false;
                return true;
            }
            AlertDialog.Builder dialog;
            // Button 5 after settlement: if any seat's score is negative, a dialog names those
            // seats and no new hand starts. Otherwise a new hand or a new game begins.
            if (idx == 5) {
                buttons.GetButton(5).Visibled = false;
                String rperson = "";
                boolean flag = false;
                // Seat 0 resets the text to the local-player word, later seats are appended with a
                // joiner, and the first other seat found uses its player name.
                for (int iid = 0; iid < 4; iid++) {
                    if (game.players[iid].score < 0) {
                        if (iid == 0)
                            rperson = "你";
                        else if (flag)
                            rperson = rperson + "和" + RoleName[engine.randomIds[iid]];
                        else
                            rperson = game.players[iid].name;
                        flag = true;
                    }
                }
                if (!flag) {
                    if (game.gameState == 2) {
                        bSkipTip = false;
                        // The current date is built as year, month and day joined by hyphens with
                        // no zero padding, then compared with engine.roomText. Calendar.MONTH
                        // counts from zero, hence the + 1.
                        Calendar calendar = Calendar.getInstance();
                        String today = Integer.toString(calendar.get(Calendar.YEAR)) + "-"
                                + Integer.toString(calendar.get(Calendar.MONTH) + 1) + "-"
                                + Integer.toString(calendar.get(Calendar.DAY_OF_MONTH));
                        if (today.equals(engine.roomText)) {
                            bSkipTip = false;
                        } else {
                            // When the date string does not match, flagAe turns bSkipTip on,
                            // flagAd alone leaves it off, and with neither flag set message 23 is
                            // sent. bSkipTip then chooses between initgame with the item panel and
                            // a plain newplay.
                            if (engine.flagAe || engine.flagAd) {
                                if (engine.flagAe) {
                                    bSkipTip = true;
                                }
                            } else {
                                engine.handler.sendEmptyMessage(23);
                            }
                        }
                        if (bSkipTip) {
                            engine.initgame();
                            buttons.GetButton(16).Visibled = true;
                        } else {
                            engine.context.getPackageName();
                            engine.newplay("com.raldebex.djmj".toCharArray());
                        }
                    } else {
                        // Outside settlement, all four scores restart at 18888 before newgame.
                        game.players[0].score = game.players[1].score = game.players[2].score = game.players[3].score = 18888;
                        engine.context.getPackageName();
                        engine.newgame("com.raldebex.djmj".toCharArray());
                    }
                    for (int ijk = 0; ijk < playerSelected.length; ijk++)
                        playerSelected[ijk] = false;
                    GetGameInfo();
                } else {
                    String string = rperson + "的資金已經輸完，遊戲結束。";
                    dialog = new AlertDialog.Builder(engine.context).setTitle(R.string.app_name).setMessage(string);
                    dialog.setPositiveButton("確定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }).show();
                }

            } else if (idx == 0 || idx == 1 || idx == 2 || idx == 3 || idx == 6 || idx == 7) {
                // Engine action buttons pass their own index as the action code in daima[0].
                char[] daima = new char[10];
                daima[0] = (char) idx;
                engine.chooseaction(daima);
                GetGameInfo();
            } else if (idx == 8) {
                dialog = new AlertDialog.Builder(engine.context).setTitle(R.string.app_name).setMessage("結束遊戲返回主菜單嗎?")
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }

                        });
                dialog.setPositiveButton("確定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        engine.save2();
                    }

                }).show();
            } else if (idx == 9) {
                buttons.GetButton(9).Visibled = false;
                buttons.GetButton(10).Visibled = true;
                // Buttons 9 and 10 swap places and switch engine.initialized, which every sound
                // path checks.
                engine.initialized = false;
            } else if (idx == 10) {
                buttons.GetButton(10).Visibled = false;
                buttons.GetButton(9).Visibled = true;
                engine.initialized = true;
            } else if (idx == 11) {
                // chiCount pages the scoring list: button 11 goes back one, and button 12 goes
                // forward while at least 8 flags would remain. Example: 12 flags with chiCount 4
                // gives 12 - 4 = 8, so chiCount becomes 5; at 5, 7 remain and it stops.
                if (chiCount > 0)
                    chiCount--;
            } else if (idx == 12) {
                int p = -1;
                for (int o = 0; o < 4; o++) {
                    if (game.players[o].bhu) {
                        p = o;
                        break;
                    }
                }
                GyPlayer player = game.players[p];
                if (player != null) {
                    int hu = 0;
                    for (int k = 1; k < 40; k++) {
                        if (player.bHistory[k])
                            hu++;
                    }
                    if (hu - chiCount >= 8)
                        chiCount++;
                }
            } else if (idx == 13) {
                // Chi request: code 6, count 1, and the hand index of the lowest tile of the
                // chosen run that comes from the hand. That is value - 2 for button 13, value - 1
                // for 14 and value + 1 for 15.
                char daima[] = new char[10];
                daima[0] = 0x06;
                daima[1] = 1;
                daima[2] = (char) (game.players[0].GetMjIdx(game.m_Spare.second, game.m_Spare.first - 2));
                engine.chooseaction(daima);
                GetGameInfo();
            } else if (idx == 14) {
                char daima[] = new char[10];
                daima[0] = 0x06;
                daima[1] = 1;
                daima[2] = (char) (game.players[0].GetMjIdx(game.m_Spare.second, game.m_Spare.first - 1));
                engine.chooseaction(daima);
                GetGameInfo();
            } else if (idx == 15) {
                char daima[] = new char[10];
                daima[0] = 0x06;
                daima[1] = 1;
                daima[2] = (char) (game.players[0].GetMjIdx(game.m_Spare.second, game.m_Spare.first + 1));
                engine.chooseaction(daima);
                GetGameInfo();
            } else if (idx == 16) {
                dialog = new AlertDialog.Builder(engine.context).setTitle(R.string.app_name).setMessage("觀看視頻使用此道具嗎?")
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }

                        });
                dialog.setPositiveButton("確定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        engine.setdaoju(2);
                    }

                }).show();
                // The dialog returns at once, so the redraw flag is set before the user answers.
                engine.bneedgameredraw = true;
            } else if (idx == 17) {
                dialog = new AlertDialog.Builder(engine.context).setTitle(R.string.app_name).setMessage("觀看視頻使用此道具嗎?")
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                dialog.setPositiveButton("確定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        engine.setdaoju(3);
                    }
                }).show();
                engine.bneedgameredraw = true;
            } else if (idx == 18 || idx == 20) {
                buttons.GetButton(16).Visibled = false;
                if (!bSkipTip)
                    engine.handler.sendEmptyMessage(24);
                startbyitem(0);
                engine.bneedgameredraw = true;
            } else if (idx == 19) {
                bSkipTip = !bSkipTip;
                engine.bneedgameredraw = true;
            }
            // No button was hit, so SelectIndex is cleared. Then either a tile choice is sent at
            // once (with bSelectLock or bCardsShown, not ting and not in settlement) or a play is
            // started.
            if (idx < 0) {
                Log.v("1234", "idx<0");
                game.players[0].SelectIndex = -1;
                if (
                        (game.players[0].bSelectLock || game.players[0].bCardsShown)
                                && !game.players[0].bting && game.gameState != 2) {
                    Log.v("123", "chi");
                    game.players[0].SelectIndex = GetChoose((int) event.getX(), (int) event.getY());
                    // An index outside 0..CardNum, or a disabled tile, becomes -1 and is sent that
                    // way in daima[2]. bCardsShown sends code 1; otherwise code 6 is sent.
                    if (game.players[0].SelectIndex < 0 || game.players[0].SelectIndex > game.players[0].CardNum
                            || !game.players[0].m_bEnabled[game.players[0].SelectIndex]) {
                        game.players[0].SelectIndex = -1;
                    }
                    char daima[];
                    if (game.players[0].bCardsShown) {
                        daima = new char[10];
                        daima[0] = 0x01;
                        daima[1] = 1;
                        daima[2] = (char) (game.players[0].SelectIndex);
                    } else {
                        if (!game.players[0].bSelectLock) {
                            return false;
                        }
                        daima = new char[10];
                        daima[0] = 0x06;
                        daima[1] = 1;
                        daima[2] = (char) (game.players[0].SelectIndex);
                    }
                    engine.chooseaction(daima);
                    GetGameInfo();
                    return false;
                } else if (buttons.GetButton(3).Visibled &&
                        buttons.GetButton(3).Enabled && buttons.GetButton(7).Enabled &&
                        !buttons.GetButton(0).Enabled && !buttons.GetButton(1).Enabled
                        && !buttons.GetButton(2).Enabled && !buttons.GetButton(6).Enabled) {
                    // When buttons 3 and 7 are enabled and buttons 0, 1, 2 and 6 are not, a later
                    // tap may choose a tile even though button 3 is shown (see ChooseMj).
                    canRequestCancel = true;
                }

                // On a drawn-tile turn with engine.flagJ clear, the tile is only lifted here and
                // played on touch-up. With flagJ set, the tile ChooseMj wrote into PlayedMj is
                // played at once.
                if (game.gameState == 1 && game.bStarted &&
                        game.players[0].bHand && ChooseMj((int) event.getX(), (int) event.getY())) {
                    Log.v("123", "check2");
                    bSelecting = true;
                    game.players[0].SelectIndex = GetChoose((int) event.getX(), (int) event.getY());
                    if (!engine.flagJ)
                        return true;
                    bSelecting = false;
                    char jdaima[] = new char[10];
                    jdaima[0] = game.players[0].PlayedMj.first;
                    jdaima[1] = game.players[0].PlayedMj.second;
                    engine.playmj(jdaima);
                    GetGameInfo();
                    return false;
                }
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Dragging moves the lift to whatever enabled tile is under the finger, or to -1 off
            // the row.
            if (bSelecting) {
                game.players[0].SelectIndex = GetChoose((int) event.getX(), (int) event.getY());
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            if (game.gameState == 2) {
                isRunning = true;
            }
            // Release plays only if it lands on an enabled tile. ChooseMj rewrites PlayedMj from
            // the release point, so the tile played is the one under the finger at release, not
            // the one first touched.
            if (bSelecting) {
                bSelecting = false;
                if (ChooseMj((int) event.getX(), (int) event.getY())) {
                    char[] upCdaima = new char[10];
                    upCdaima[0] = game.players[0].PlayedMj.first;
                    upCdaima[1] = game.players[0].PlayedMj.second;
                    engine.playmj(upCdaima);
                    GetGameInfo();
                }
            }
            bSelecting = false;
        }

        return super.onTouchEvent(event);
    }


    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Starts the draw thread and a Timer with no delay and a 100 ms period once the surface
        // exists; surfaceDestroyed stops both.
        drawthread = new HkGameDrawThread(this.getHolder(), this);
        drawthread.setFlag(true);
        drawthread.start();
        timer = new Timer();
        timer.schedule(new HkTimerTask(this), 0, 100);
    }


    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }


    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The timer is cancelled first, then the draw thread is told to stop and joined, retrying
        // after each interrupt, so the thread has exited before this method returns.
        timer.cancel();
        this.drawthread.setFlag(false);
        boolean retry = true;
        while (retry) {
            try {
                drawthread.join();
                retry = false;
            } catch (InterruptedException e) {
            }
        }
        // State is saved whenever the surface goes away, unless engine.flagL is set.
        if (!engine.flagL) {
            engine.save();
        }
    }


    /**
     * Plays the voice for a tile: the pool id is value - 1 plus a base chosen by suit type and by
     * the sex flag from PlaySoundList. Example: type 2, value 5 and sex true give 5 - 1 + 83 = 87.
     * Types other than 0..3 play nothing, and nothing plays while loading or while
     * engine.initialized is false.
     */
    public void zhenrenyuyin(int type, int num, boolean sex) {
        if (isLoading) return;
        if (!engine.initialized) return;
        TLog.e("majiang", "soundmj.Type=" + type + ",soundmj.Point=" + num);

        // sound ids are grouped by suit; the alternate voice set is chosen by sex
        switch (type) {
            case 0:
                if (sex) {
                    MelsaliaApplication.getInstance().gdsoundPool.play(num - 1 + 111);
                } else {
                    MelsaliaApplication.getInstance().gdsoundPool.play(num - 1 + 61);
                }
                break;
            case 1:
                if (sex) {
                    MelsaliaApplication.getInstance().gdsoundPool.play(num - 1 + 101);
                } else {
                    MelsaliaApplication.getInstance().gdsoundPool.play(num - 1 + 51);
                }
                break;
            case 2:
                if (sex) {
                    MelsaliaApplication.getInstance().gdsoundPool.play(num - 1 + 83);
                } else {
                    MelsaliaApplication.getInstance().gdsoundPool.play(num - 1 + 33);
                }
                break;
            case 3:
                if (sex) {
                    MelsaliaApplication.getInstance().gdsoundPool.play(num - 1 + 92);
                } else {
                    MelsaliaApplication.getInstance().gdsoundPool.play(num - 1 + 42);
                }
                break;
            default:
                break;
        }

    }
}
