package com.raldebex.mahjong;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.melsalia.utils.Utils;
import java.util.Timer;

public class HkGameView extends SurfaceView implements SurfaceHolder.Callback
{
    GameEngine engine;
    GdGame game;

    char charBuffer[];
    int scoreBuffer[];
    int roleIndexes[];
    public String RoleName[],GdFanName[];

    private boolean playerSelected[] = new boolean[4];
    FrameSet actionButtons[];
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
    boolean isRunning = true;
    Bitmap cacheBitmapS = null;
    Bitmap cacheBitmapT =null;
    Bitmap cacheBitmapU =null;
    /**
     * These are the default tile size in pixels used by the hand hit test in ChooseMj.
     */
    public int mjwidth = 45, mjheight = 71;
    public int nAllLeft = 0;
    public int nAllTop = 0;
    int fanCount = 0;
    int drawnFanCount = 0;
    int chiCount = 0;
    int maxFanLines = 10;

    int moveDelay = 50;
    int maxFrames = 8;

    boolean canDiscard = true;
    int marginY = 35;
    int frameCount = 0;
    private boolean isDrawing = false;
    boolean canRequestCancel = false;
    boolean bSelecting = false;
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
    Bitmap card2DBitmaps[];
    Bitmap back2DBitmaps[];
    Bitmap handBitmaps[];
    Bitmap flowerBitmaps2[];

    public final static int PW = 3;//西方玩家
    public final static int PE = 1;//东方玩家
    public final static int PN = 2;//北方玩家
    public final static int PS = 0;//南方玩家
    public final static int WAN = 0;//万
    public final static int TIAO = 1;//条
    public final static int TONG = 2;//筒
    public final static int ZI = 3;//字
    public final static int BUHUA = 4;//补花

    public final static int atnothing = 0;       //啥也不做
    public final static int atpeng = 1;          //碰
    public final static int atgang = 2;          //杠
    public final static int athu = 3;           //胡
    public final static int atdianpao = 4;       //点炮
    public final static int atchi = 5;          //吃

    BitButtonArray buttonArray;
    BitButton button0, button1, button2, button3, button4, button6,button7;

    private Runnable gameLoop = new HfInitRunnable(this);
    boolean isLoading = true;
    int delayCounter = 0;

    public int nWidth = 480, nHeight = 320;

    public HkGameView(Context context, GameEngine engine) {
        super(context);
        this.engine = engine;
        getHolder().addCallback(this);
        if(this.engine != null)
            this.engine.sethkGameView(this);
        isLoading = true;
        nWidth = MelsaliaApplication.getInstance().screenWidth;
        nHeight = MelsaliaApplication.getInstance().screenHeight;
        // Screens at least 800 wide center a scaled 800x480 play area. Narrower screens center a
        // fixed 480x320 area. For example, a 1280x720 screen with identity scaling gives nAllLeft
        // 240 and nAllTop 120.
        if (nWidth >= 800) {
            nAllLeft = (nWidth - Utils.changePix_X(800)) / 2;
            nAllTop = (nHeight - Utils.changePix_Y(480)) / 2;
        } else {
            nAllLeft = (nWidth - 480) / 2;
            nAllTop = (nHeight - 320) / 2;
        }
        // A screen smaller than the play area would give a negative offset, so the offset is
        // clamped to the left or top edge.
        if (nAllTop < 0) {
            nAllTop = 0;
        }
        if (nAllLeft < 0) {
            nAllLeft = 0;
        }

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

        // Index 0 is never set and indexes 41..49 stay null, so lookups must use 1..40.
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


        for (int i = 0; i < 4; i++) {
            // engine.randomIds entries must be in 0..11 to index RoleName.
            game.players[i].name = RoleName[engine.randomIds[i]];
        }
        
        for (int i = 0; i < 4; i++) {
        	game.players[i].name = RoleName[engine.randomIds[i]];
        	playerSelected[i] = false;
        }
        InitButton();
        engine.setspeed(4, 3);
        // The loading runnable starts only after the game, names and buttons exist, because it
        // holds this view.
        new Thread(gameLoop).start();
    }


    public boolean ChooseMj(int x, int y) {
        int i;
        // The hand row is right-aligned. With changePix_X(800) = 800, mjwidth 45 and CardNum 13,
        // tempLeft = 800 - 585 - 45 - 20 = 150, so the hand spans x 150..735. A 20 px gap follows,
        // then the drawn tile at x 755..800.
        int tempLeft = 0 + changePix_X(800) - mjwidth * game.players[0].CardNum - mjwidth - changePix_X(20);
        int tempTop = changePix_Y(480) - mjheight - changePix_Y(10);
        // Touches are ignored while button3 is visible unless a cancel request is allowed, and
        // before the game has started.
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
            // Integer division picks the slot: x = 240 with tempLeft 150 gives i = 2.
            if (x <= mjwidth * game.players[0].CardNum + tempLeft) {
                i = (x - tempLeft) / mjwidth;
                // PlayedMj is overwritten before the enabled check, so it changes even when this
                // returns false.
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
                // The enabled flag for the drawn tile sits in slot CardNum, just past the hand
                // tiles.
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
     * Copies the tile's value into mj1, so later changes to mj2 do not affect it. Passing the same
     * object twice leaves the tile unchanged.
     */
    public void CopyMj(MjTile mj1, MjTile mj2) {

        mj1.first = mj2.first;
        mj1.second = mj2.second;
    }


    //draw tile into canvas by mode
    public void DrawCCMj(Canvas canvas, MjTile tile, int x, int y, int mode) {
        int index = 1;
        Bitmap bitmap = null;
        // The tile index is (first - 1) plus a suit offset of 0, 9, 18 or 27. For example, TONG 5
        // gives 4 + 18 = 22. An all-zero tile maps to index 1.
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
                    // BUHUA always lands at 34 or above, so the bound check below rejects it and
                    // flower tiles are never drawn by this method.
                    index += 34;
                    break;
                }
                default:
                    break;
            }
        }
        // Only indexes 0..33 are drawn. An unknown suit adds no offset, so its index stays first -
        // 1.
        if (index < 0 || index >= 34) {
            return;
        }
        switch (mode) {
            case 0: {
                bitmap = card2DBitmaps[index];
                break;
            }
            case 1: {
                // Mode 1 draws here and returns, which has the same effect as the shared draw at
                // the end.
                bitmap = back2DBitmaps[index];
                Utils.JoyDraw(canvas, bitmap, x, y, null);
                return;
            }
            case 2: {
                bitmap = handBitmaps[index];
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

    public void DrawCCMjNull(Canvas g, MjTile pai, int X, int Y, int N) {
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
        // Every path after this save reaches a restore, including the default branch. The early
        // return above happens before the save, so it needs none.
        g.save();
        switch (N) {
            case 0:
                // The bottom changePix_Y(14) pixels are clipped off, so only the upper part of the
                // face or back shows. Modes 2 and 3 draw the full bitmap.
                g.clipRect(X, Y, card2DBitmaps[0].getWidth() + X, card2DBitmaps[0].getHeight() + Y - Utils.changePix_Y(14));
                image = card2DBitmaps[no];
                break;
            case 1:
                g.clipRect(X, Y, back2DBitmaps[0].getWidth() + X, back2DBitmaps[0].getHeight() + Y - Utils.changePix_Y(14));
                image = back2DBitmaps[no];
                break;

            case 2:
                g.clipRect(X, Y, handBitmaps[0].getWidth() + X, handBitmaps[0].getHeight() + Y);
                image = handBitmaps[no];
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

    public void DrawCCMjNullH(Canvas g, MjTile pai, int X, int Y, int N) {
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
                // This variant trims a fixed 20 px that is not scaled through changePix_Y, unlike
                // DrawCCMjNull.
                g.clipRect(X, Y, card2DBitmaps[0].getWidth() + X, card2DBitmaps[0].getHeight() + Y - 20);
                image = card2DBitmaps[no];
                break;
            case 1:
                g.clipRect(X, Y, back2DBitmaps[0].getWidth() + X, back2DBitmaps[0].getHeight() + Y - 20);
                image = back2DBitmaps[no];
                break;
            case 2:
                g.clipRect(X, Y, handBitmaps[0].getWidth() + X, handBitmaps[0].getHeight() + Y);
                image = handBitmaps[no];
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

    public void DrawCCMjNullM(Canvas g, MjTile pai, int X, int Y, int N) {
        int no = 1;
        Bitmap image = null;
        if (pai.first == 0 && pai.second == 0) {
            no = 1;
        } else {
            no = pai.first - 1;
            // Only suits 1 and 2 get an offset here. Any other suit keeps index first - 1, and the
            // bound is 27 rather than 34.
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
                g.clipRect(X, Y, card2DBitmaps[0].getWidth() + X, card2DBitmaps[0].getHeight() + Y - 14);
                image = card2DBitmaps[no];
                break;
            case 1:
                // The back is trimmed by 13 px and the face by 14 px. Both values are raw pixels.
                g.clipRect(X, Y, back2DBitmaps[0].getWidth() + X, back2DBitmaps[0].getHeight() + Y - 13);
                image = back2DBitmaps[no];
                break;
            case 2:
                g.clipRect(X, Y, handBitmaps[0].getWidth() + X, handBitmaps[0].getHeight() + Y);
                image = handBitmaps[no];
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

    public void DrawCCMjNullPad(Canvas g, MjTile pai, int X, int Y, int N) {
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
                g.clipRect(X, Y, card2DBitmaps[0].getWidth() + X, card2DBitmaps[0].getHeight() + Y - 14);
                image = card2DBitmaps[no];
                break;
            case 1:
                // In this variant the face is trimmed by 14 px and the back by 20 px. Both values
                // are unscaled.
                g.clipRect(X, Y, back2DBitmaps[0].getWidth() + X, back2DBitmaps[0].getHeight() + Y - 20);
                image = back2DBitmaps[no];
                break;
            case 2:
                g.clipRect(X, Y, handBitmaps[0].getWidth() + X, handBitmaps[0].getHeight() + Y);
                image = handBitmaps[no];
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

    public void  DrawFlatAction(Canvas canvas) {
        for (int i = 0; i < 4; i++) {
            Bitmap image = null;
            float x = 0;
            float y = 0;
            // Action codes select actionBitmaps 0..4 in the order peng, gang, hu, dianpao, chi.
            // Code 6 uses index 5. atnothing and unknown codes draw nothing.
            switch (game.players[i].action) {
                case atpeng:
                    image = actionBitmaps[0];
                    // The stored actionButtons coordinates are scaled here, at draw time.
                    x = Utils.changePix_X(actionButtons[i].x);
                    y = Utils.changePix_Y(actionButtons[i].y);
                    break;
                case atgang:
                    image = actionBitmaps[1];
                    x = Utils.changePix_X(actionButtons[i].x);
                    y = Utils.changePix_Y(actionButtons[i].y);
                    break;
                case athu:
                    image = actionBitmaps[2];
                    x = Utils.changePix_X(actionButtons[i].x);
                    y = Utils.changePix_Y(actionButtons[i].y);
                    break;
                case atdianpao:
                    image = actionBitmaps[3];
                    x = Utils.changePix_X(actionButtons[i].x);
                    y = Utils.changePix_Y(actionButtons[i].y);
                    break;
                case atnothing:
                    continue;
                case atchi:
                    image = actionBitmaps[4];
                    x = Utils.changePix_X(actionButtons[i].x);
                    y = Utils.changePix_Y(actionButtons[i].y);
                    break;
                case 6:
                    image = actionBitmaps[5];
                    x = Utils.changePix_X(actionButtons[i].x);
                    y = Utils.changePix_Y(actionButtons[i].y);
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
            // These writes persist in the shared actionButtons array. DrawFlatAction reads the
            // same fields and scales them again. The positions already include nAllLeft and
            // nAllTop and are not passed through changePix.
            actionButtons[0].x = 520 + nAllLeft;
            actionButtons[0].y = 372 + nAllTop;
            actionButtons[1].x = 774 + nAllLeft;
            actionButtons[1].y = 300 + nAllTop;
            actionButtons[2].x = 530 + nAllLeft;
            actionButtons[2].y = 110 + nAllTop;
            actionButtons[3].x = 154 + nAllLeft;
            actionButtons[3].y = 300 + nAllTop;

            switch (game.players[i].action) {
                case atpeng:
                    image = actionBitmaps[0];
                    x = actionButtons[i].x;
                    y = actionButtons[i].y;
                    break;
                case atgang:
                    image = actionBitmaps[1];
                    x = actionButtons[i].x;
                    y = actionButtons[i].y;
                    break;
                case athu:
                    image = actionBitmaps[2];
                    x = actionButtons[i].x;
                    y = actionButtons[i].y;
                    break;
                case atdianpao:
                    image = actionBitmaps[3];
                    x = actionButtons[i].x;
                    y = actionButtons[i].y;
                    break;
                // Only peng, gang, hu and dianpao are shown in this layout. chi and code 6 are
                // skipped.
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
            // These are smaller-screen positions within the 480x320 area. They also overwrite
            // actionButtons for the later draw methods.
            actionButtons[0].x = 220 + nAllLeft;
            actionButtons[0].y = 160 + nAllTop;
            actionButtons[1].x = 370 + nAllLeft;
            actionButtons[1].y = 105 + nAllTop;
            actionButtons[2].x = 220 + nAllLeft;
            actionButtons[2].y = 60 + nAllTop;
            actionButtons[3].x = 70 + nAllLeft;
            actionButtons[3].y = 105 + nAllTop;

            switch (game.players[i].action) {
                case atpeng:
                    image = actionBitmaps[0];
                    x = actionButtons[i].x;
                    y = actionButtons[i].y;
                    break;
                case atgang:
                    image = actionBitmaps[1];
                    x = actionButtons[i].x;
                    y = actionButtons[i].y;
                    break;
                case athu:
                    image = actionBitmaps[2];
                    x = actionButtons[i].x;
                    y = actionButtons[i].y;
                    break;
                case atdianpao:
                    image = actionBitmaps[3];
                    x = actionButtons[i].x;
                    y = actionButtons[i].y;
                    break;
                default:
                    // As in DrawFlatActionH, chi and code 6 are not drawn here.
                    continue;
            }
            Utils.JoyDraw(canvas, image, x, y, null);
        }
    }

}
