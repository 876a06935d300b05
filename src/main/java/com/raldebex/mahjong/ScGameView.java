package com.raldebex.mahjong;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.melsalia.utils.Utils;

import java.util.Timer;

/**
 * Game table view. Drawing is done by a RedrawLoop thread started in the constructor, not by
 * onDraw.
 */
public class ScGameView extends SurfaceView implements SurfaceHolder.Callback
{
    /**
     * Suit codes. They fix the sprite index bases used by the DrawCCMj methods.
     */
    public static final int WAN =                       0;
    public static final int TIAO =                      1;
    public static final int TONG =                      2;
    public static final int ZI =                        3;

    /**
     * Seat codes: PS uses bottomTiles, PE leftTiles, PN topTiles and PW rightTiles.
     */
    public static final int PS =                        0;
    public static final int PE =                        1;
    public static final int PN =                        2;
    public static final int PW =                        3;

    /**
     * Action codes stored in each player's action field and read by the DrawFlatAction methods.
     */
    public final static int atnothing =            0;
    public final static int atpeng =                       1;
    public final static int atgang =                       2;
    public final static int athu =                         3;
    public final static int atdianpao =            4;
    public final static int atchi =                        5;
    FrameSet[] actionPositions;
    FrameSet[] alternatePositions;
    ScGame game;
    boolean isRedealing = false;
    Bitmap[] avatars;
    private ViewAnimator animator;
    Bitmap[] handBitmaps;
    Bitmap[] bottomTiles;
    Bitmap[] rightTiles;
    Bitmap[] topTiles;
    Bitmap[] leftTiles;
    Bitmap[] actionBitmaps;
    Bitmap dingQuePanel;
    Bitmap disabledOverlay;

    Bitmap dingQueHint;
    Bitmap arrow5Bitmap;
    Bitmap bannerBitmap;
    Bitmap logoBitmap;
    Bitmap[] digitBitmaps;
    BitButton helpButton;
    BitButton gangButton2;
    BitButton cancelButton2;
    Bitmap backgroundBitmap;
    Bitmap[] arrowBitmaps;
    Bitmap[] extraBitmaps;
    BitButton button;
    BitButton gangButton;
    BitButton cancelButton;
    BitButtonArray buttons;
    BitButtonArray actionButtons;
    BitButton discardButton;
    Bitmap background;
    Bitmap frame;
    Bitmap arrowBitmap;
    Bitmap dealerImage;
    Bitmap talk2Bitmap;
    Bitmap countdownBitmap;
    Bitmap[] seatTiles;
    Bitmap[] animBitmaps;
    Bitmap[] diceBitmaps;
    Bitmap[] diceAniBitmaps;
    Bitmap cachedBitmap = null;
    int numShown = 0;
    int touchDownY = 0;
    public int mjwidth = 45;
    public int mjheight = 71;
    public int nWidth = 480;
    public int nHeight = 320;
    public int nAllLeft = 0;
    public int nAllTop = 0;
    boolean[] seatConfirmed2 = new boolean[4];

    int buttonBaseX = 0;
    int buttonBaseY = 0;
    int hoverIndex = 0;
    int autoActionCounter = 0;
    int discardCount = 0;
    int drawCount = 0;
    int defenFrames = 0;
    int actionDelay = 50;
    int actionFrames = 12;
    boolean showScore = true;
    boolean musicOn = true;
    int baseTop = 35;
    boolean draggingCard = false;
    private boolean paused = false;
    public boolean bneedredraw = true;
    Timer timer;
    GameEngine engine;

    public String[] RoleName;
    String[] fanNames;
    public String[] talkstr;
    char[] chars = new char[2000];
    int[] numbers = new int[52];
    int[] pieceY = new int[52];
    boolean loading = true;
    public ScGameView(Context context, GameEngine engine)
    {
        super(context);
        this.engine = engine;
        getHolder().addCallback(this);
        loading = true;

        this.nWidth = MelsaliaApplication.getInstance().screenWidth;
        this.nHeight = MelsaliaApplication.getInstance().screenHeight;
        if(this.nWidth >= 800)
        {
            this.nAllLeft = 0;
            this.nAllTop = 0;
        }
        else
        {
            // Centers the fixed 480x320 layout. For example, a 540x360 screen gives offsets of 30
            // and 20. Screens of 800 or wider skip this and use scaled coordinates instead.
            this.nAllLeft = (this.nWidth - 480)/2;
            this.nAllTop = (this.nHeight - 320)/2;
        }

        // Screens smaller than 480x320 would give negative offsets, so the offsets are clamped to
        // 0.
        this.nAllTop = nAllTop < 0 ? 0 : nAllTop;
        this.nAllLeft = nAllLeft < 0 ? 0 : nAllLeft;

        game = new ScGame();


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

        fanNames = new String[14];
        fanNames[0] = "暗七对";
        fanNames[1] = "龙七对";
        fanNames[2] = "清一色";
        fanNames[3] = "大对子";
        fanNames[4] = "将对";
        fanNames[5] = "带一九 ";
        fanNames[6] = "手把一";
        fanNames[7] = "断一九";
        fanNames[8] = "平胡";
        fanNames[9] = "杠上炮";
        fanNames[10] = "杠上花";
        fanNames[11] = "带根";
        fanNames[12] = "天胡";
        fanNames[13] = "地胡";
        talkstr = new String[10];
        talkstr[0] = "快点吧，我等到花儿都谢了";
        talkstr[1] = "大家好，很高兴见到各位";
        talkstr[2] = "安逸，胡了";
        talkstr[3] = "小心上碰下自摸哦";

        for (int i = 0; i < 4; i++)
        {
            // randomIds values index RoleName, so they must lie in 0..11.
            game.players[i].name = RoleName[engine.randomIds[i]];
            this.seatConfirmed2[i] = false;
        }

        InitButton();


        // The redraw thread starts last, after the game, names and buttons are set up for it to
        // read.
        new Thread(redrawTask).start();
    }


    /**
     * Field initializers run before the constructor body, so this is non-null when the constructor
     * starts the thread.
     */
    private Runnable redrawTask = new RedrawLoop(this);

    public boolean ChooseMj(int x, int y)
    {

        int startX;
        int startY;

        if (this.nWidth >= 800)
        {
            // The hand row is right-aligned, leaving a 20-unit margin plus one tile width for
            // HandMj. In scaled coordinates the row ends at changePix_X(800) - changePix_X(20) -
            // mjwidth.
            startX = changePix_X(800) - changePix_X(20) - this.mjwidth * this.game.players[0].CardNum - this.mjwidth;
            startY = changePix_Y(480) - this.mjheight - changePix_Y(10);
        }
        else
        {
            // On the 480x320 layout the same right-aligned row is offset by nAllLeft. With CardNum
            // 7 and mjwidth 45, startX = 480 - 10 - 315 - 45 = 110.
            startX = 480 + this.nAllLeft - 10 - this.mjwidth * this.game.players[0].CardNum - this.mjwidth;
            startY = this.nHeight - this.mjheight - 10;
        }


        // No tile is chosen while the cancel button is showing or when bRecording is false.
        if (cancelButton.Visibled)
            return false;
        if (!game.bRecording)
            return false;
        if (y < startY || y > startY + this.mjheight)
            return false;
        if (x < startX)
            return false;
        // x inside the row picks slot z = (x - startX) / mjwidth. For example, with startX 110 and
        // mjwidth 45, x = 200 gives z = 2.
        if (x <= startX + this.mjwidth * this.game.players[0].CardNum)
        {
            int z = (x - startX) / this.mjwidth;
            // PlayedMj is overwritten before the enabled check, so it changes even when this
            // returns false.
            CopyMj(this.game.players[0].PlayedMj, this.game.players[0].Mj[z]);
            if (!this.game.players[0].m_bEnabled[z])
                return false;
            return true;
        }
        // Past the hand row, only the separately drawn HandMj at the right edge can be chosen, and
        // only while bHand is set.
        if (!this.game.players[0].bHand)
            return false;
        if (this.nWidth >= 800)
        {
            if (x < changePix_X(800) - this.mjwidth + 0 || x > changePix_X(800)+ 0)
                return false;
        }
        else
        {
            if (x < 480 - this.mjwidth + this.nAllLeft || x > 480 + this.nAllLeft)
                return false;
        }
        CopyMj(this.game.players[0].PlayedMj, this.game.players[0].HandMj);
        // The enabled flag for HandMj is stored one past the last hand slot, at index CardNum.
        if (!this.game.players[0].m_bEnabled[this.game.players[0].CardNum])
            return false;
        return true;
    }

    /**
     * Copies only suit and number into an existing tile, so both tiles stay distinct objects.
     */
    public void CopyMj(MjTile desMjTile, MjTile srcMjTile)
    {
        desMjTile.number = srcMjTile.number;
        desMjTile.suit = srcMjTile.suit;
    }


    public void DrawCCMj(Canvas canvas, MjTile MjType, int x, int y, int Person)
    {
        Bitmap Mjbmp = null;
        int nMjNum = 1;
        // A tile with suit 0 and number 0 skips the mapping and keeps index 1.
        boolean bJustch = MjType.suit == 0 && MjType.number == 0 ? false : true;

        if (bJustch)
        {
            nMjNum = 0;
            switch (MjType.suit)
            {
                case WAN:
                    nMjNum = 0;
                    break;
                case TIAO:
                    nMjNum = 9;
                    break;
                case TONG:
                    nMjNum = 18;
                    break;
            }
            // Sprite index = suit base + number - 1, giving WAN 0-8, TIAO 9-17 and TONG 18-26. For
            // example, TIAO 5 is 9 + 4 = 13.
            nMjNum += MjType.number - 1;
        }

        // Indices outside 0..26 draw nothing.
        if (nMjNum < 0 || nMjNum >= 27)
            return;
        switch (Person)
        {
            case PE:
                Mjbmp = leftTiles[nMjNum];
                Utils.JoyDraw(canvas, Mjbmp, x, y, null);
                break;
            case PN:
                Mjbmp = topTiles[nMjNum];
                Utils.JoyDraw(canvas, Mjbmp, x, y, null);
                break;
            case PW:
                Mjbmp = rightTiles[nMjNum];
                Utils.JoyDraw(canvas, Mjbmp, x, y, null);
                break;
            case PS:
                Mjbmp = bottomTiles[nMjNum];
                Utils.JoyDraw(canvas, Mjbmp, x, y, null);
                break;

            default:
                break;
        }

    }

    public void DrawCCMjNull(Canvas canvas, MjTile MjType, int x, int y, int Person)
    {
        int nMjNum = 1;
        boolean bJustch = MjType.suit == 0 && MjType.number == 0 ? false : true;
        if (bJustch)
        {
            nMjNum = 0;
            switch (MjType.suit)
            {
                case WAN:
                    nMjNum = 0;
                    break;
                case TIAO:
                    nMjNum = 9;
                    break;
                case TONG:
                    nMjNum = 18;
                    break;
            }
            nMjNum += MjType.number - 1;
        }
        if (nMjNum < 0 || nMjNum >= 27)
            return;
        canvas.save();
        Bitmap Mjbmp = null;
        switch (Person)
        {
            case PE:
                // The clip trims the bottom changePix_Y(14) pixels off the tile. The clip size
                // comes from tile 0, so all tiles in a set are assumed to share one size.
                canvas.clipRect(x, y, x + leftTiles[0].getWidth(), y + leftTiles[0].getHeight() - Utils.changePix_Y(14));
                Mjbmp = leftTiles[nMjNum];
                Utils.JoyDraw(canvas, Mjbmp, x, y, null);
                break;
            case PN:
                canvas.clipRect(x, y, x + topTiles[0].getWidth(), y + topTiles[0].getHeight());
                Mjbmp = topTiles[nMjNum];
                Utils.JoyDraw(canvas, Mjbmp, x, y, null);
                break;
            case PW:
                canvas.clipRect(x, y, x + rightTiles[0].getWidth(), y + rightTiles[0].getHeight());
                Mjbmp = rightTiles[nMjNum];
                Utils.JoyDraw(canvas, Mjbmp, x, y, null);
                break;
            case PS:
                canvas.clipRect(x, y, x + bottomTiles[0].getWidth(), y + bottomTiles[0].getHeight() - Utils.changePix_X(14));
                Mjbmp = bottomTiles[nMjNum];
                Utils.JoyDraw(canvas, Mjbmp, x, y, null);
                break;

            default:
                break;
        }
        canvas.restore();

    }

    public void DrawCCMjNullH(Canvas canvas, MjTile MjType, int x, int y, int Person)
    {
        int nMjNum = 1;
        boolean bJustch = MjType.suit == 0 && MjType.number == 0 ? false : true;
        if (bJustch)
        {
            nMjNum = 0;
            switch (MjType.suit)
            {
                case WAN:
                    nMjNum = 0;
                    break;
                case TIAO:
                    nMjNum = 9;
                    break;
                case TONG:
                    nMjNum = 18;
                    break;
                // ZI maps to 27 or more, which the range check below rejects, so no ZI tile is
                // drawn here.
                case ZI:
                    nMjNum = 27;
                    break;
            }
            nMjNum += MjType.number - 1;
        }
        if (nMjNum < 0 || nMjNum >= 27)
            return;
        canvas.save();
        Bitmap Mjbmp = null;
        switch (Person)
        {
            case PE:
                // Same as DrawCCMjNull, but the trim is a fixed 20 pixels with no scaling.
                canvas.clipRect(x, y, x + leftTiles[0].getWidth(), y + leftTiles[0].getHeight() - 20);
                Mjbmp = leftTiles[nMjNum];
                Utils.JoyDraw(canvas, Mjbmp, x, y, null);
                break;
            case PN:
                canvas.clipRect(x, y, x + topTiles[0].getWidth(), y + topTiles[0].getHeight());
                Mjbmp = topTiles[nMjNum];
                Utils.JoyDraw(canvas, Mjbmp, x, y, null);
                break;
            case PW:
                canvas.clipRect(x, y, x + rightTiles[0].getWidth(), y + rightTiles[0].getHeight());
                Mjbmp = rightTiles[nMjNum];
                Utils.JoyDraw(canvas, Mjbmp, x, y, null);
                break;
            case PS:
                canvas.clipRect(x, y, x + bottomTiles[0].getWidth(), y + bottomTiles[0].getHeight() - 20);
                Mjbmp = bottomTiles[nMjNum];
                Utils.JoyDraw(canvas, Mjbmp, x, y, null);
                break;

            default:
                break;
        }
        canvas.restore();

    }

    public void DrawCCMjNullM(Canvas canvas, MjTile MjType, int x, int y, int Person)
    {
        int nMjNum = 1;
        boolean bJustch = MjType.suit == 0 && MjType.number == 0 ? false : true;
        if (bJustch)
        {
            nMjNum = 0;
            switch (MjType.suit)
            {
                case WAN:
                    nMjNum = 0;
                    break;
                case TIAO:
                    nMjNum = 9;
                    break;
                case TONG:
                    nMjNum = 18;
                    break;
            }
            nMjNum += MjType.number - 1;
        }
        if (nMjNum < 0 || nMjNum >= 27)
            return;
        canvas.save();
        Bitmap Mjbmp = null;
        switch (Person)
        {
            case PE:
                // Same as DrawCCMjNull, but the trims are fixed: 13 pixels for PE and 14 for PS,
                // with no scaling.
                canvas.clipRect(x, y, x + leftTiles[0].getWidth(), y + leftTiles[0].getHeight() - 13);
                Mjbmp = leftTiles[nMjNum];
                Utils.JoyDraw(canvas, Mjbmp, x, y, null);
                break;
            case PN:
                canvas.clipRect(x, y, x + topTiles[0].getWidth(), y + topTiles[0].getHeight());
                Mjbmp = topTiles[nMjNum];
                Utils.JoyDraw(canvas, Mjbmp, x, y, null);
                break;
            case PW:
                canvas.clipRect(x, y, x + rightTiles[0].getWidth(), y + rightTiles[0].getHeight());
                Mjbmp = rightTiles[nMjNum];
                Utils.JoyDraw(canvas, Mjbmp, x, y, null);
                break;
            case PS:
                canvas.clipRect(x, y, x + bottomTiles[0].getWidth(), y + bottomTiles[0].getHeight() - 14);
                Mjbmp = bottomTiles[nMjNum];
                Utils.JoyDraw(canvas, Mjbmp, x, y, null);
                break;

            default:
                break;
        }
        canvas.restore();

    }

    public void DrawDefen(Canvas canvas, int index, int pos_x, int pos_y, int l)
    {
        // The score sprite holds 12 frames: two sign frames followed by the digits 0-9
        Bitmap picFen = logoBitmap;
        Paint paint = new Paint();
        paint.setAlpha(l);
        int minus = 0;
        if (index < 0)
        {
            minus = 1;
            index = -index;
            canvas.save();
            canvas.clipRect(pos_x, pos_y, pos_x + (picFen.getWidth() / 12), pos_y + picFen.getHeight());
            picFen = logoBitmap;
            Utils.JoyDraw(canvas, picFen, pos_x - ((picFen.getWidth() / 12) * minus), pos_y,
                    null);
            canvas.restore();
            pos_x += (picFen.getWidth() / 12);
        }
        else
        {
            canvas.save();
            canvas.clipRect(pos_x, pos_y, pos_x + (picFen.getWidth() / 12), pos_y + picFen.getHeight());
            picFen = logoBitmap;
            Utils.JoyDraw(canvas, picFen, pos_x, pos_y, null);
            canvas.restore();
            pos_x += (picFen.getWidth() / 12);
        }

        int iWan = 0;
        int iQian = 0;
        int iBai = 0;
        int iShi = 0;
        int iGe = 0;
        int[] buts = new int[10];
        for (int i = 0; i < 10; i++)
            buts[i] = 0;
        // Only six digits fit, so values of 1000000 or more return after the sign and print no
        // digits.
        if (index >= 1000000)
            return;

        // Splits the value into six decimal digits, least significant in buts[0]. For example,
        // 1203 gives buts[5..0] = 0,0,1,2,0,3.
        iWan = index / 100000;
        buts[5] = iWan;
        iQian = index - buts[5] * 100000;
        buts[4] = iQian / 10000;
        iBai = iQian - buts[4] * 10000;
        buts[3] = iBai / 1000;
        iShi = iBai - buts[3] * 1000;
        buts[2] = iShi / 100;
        iGe = iShi - buts[2] * 100;
        buts[1] = iGe / 10;
        buts[0] = iGe - buts[1] * 10;

        int nnum = 0;
        {
            for (int i = 5; i >= 0; i--)
            {
                if (!(buts[i] < 0 || buts[i] > 9))
                {
                    // Leading zeros are skipped until the first non-zero digit, but i == 0 always
                    // prints, so a value of 0 shows as a single "0". Thus 1203 prints as four
                    // glyphs, not six.
                    if (nnum > 0 || (buts[i] > 0) || (i == 0))
                    {
                        int subx = pos_x + (nnum * (picFen.getWidth() / 12));

                        canvas.save();
                        canvas.clipRect(subx, pos_y, subx + (picFen.getWidth() / 12), pos_y
                                        + picFen.getHeight());
                        // Digit d sits at frame d + 2, so the sprite is shifted left by that many
                        // frame widths and clipped to one frame.
                        Utils.JoyDraw(canvas, picFen, subx - ((buts[i] + 2) * (picFen.getWidth() / 12)), pos_y,
                                null);
                        canvas.restore();

                        nnum++;
                    }
                }
            }
        }
    }

    public void DrawFlatAction(Canvas canvas)
    {
        Bitmap bmpAction = null;
        for (int i = 0; i < 4; i++)
        {
            // The action codes select actionBitmaps 0-3 in order. atnothing, atchi and unknown
            // codes draw nothing.
            int actionId = this.game.players[i].action;
            switch (actionId)
            {
                case atnothing:
                    break;
                case atpeng:
                    bmpAction = actionBitmaps[0];
                    Utils.JoyDraw(canvas, bmpAction, Utils.changePix_X(this.actionPositions[i].x), Utils.changePix_Y(this.actionPositions[i].y), null);
                    break;
                case atgang:
                    bmpAction = actionBitmaps[1];
                    Utils.JoyDraw(canvas, bmpAction, Utils.changePix_X(this.actionPositions[i].x), Utils.changePix_Y(this.actionPositions[i].y), null);
                    break;
                case athu:
                    bmpAction = actionBitmaps[2];
                    Utils.JoyDraw(canvas, bmpAction, Utils.changePix_X(this.actionPositions[i].x), Utils.changePix_Y(this.actionPositions[i].y), null);
                    break;
                case atdianpao:
                    bmpAction = actionBitmaps[3];
                    Utils.JoyDraw(canvas, bmpAction, Utils.changePix_X(this.actionPositions[i].x), Utils.changePix_Y(this.actionPositions[i].y), null);
                    break;
                case atchi:
                    break;
                default:
                    break;
            }
        }
        // Scores are drawn only while defenFrames is above 0, and players whose nDefen is 0 are
        // skipped.
        if (this.defenFrames > 0)
        {
            for (int m = 0; m < 4; ++m)
            {
                if (this.game.players[m].nDefen == 0)
                    continue;
                // defenFrames counts down from 10, so each step lifts the score by changePix_Y(5)
                // and lowers l by 10. At defenFrames 10 the offset is 0 and l is 100; at
                // defenFrames 1 the offset is 9 steps and l is 10.
                DrawDefen(canvas, game.players[m].nDefen, Utils.changePix_X(this.alternatePositions[m].x),
                        Utils.changePix_Y(this.alternatePositions[m].y)
                                - (Utils.changePix_Y(5) * (10 - this.defenFrames)), 100 - (10 - this.defenFrames) * 10);
            }
        }
    }


    public void DrawFlatActionH(Canvas canvas)
    {
        Bitmap bmpAction = null;
        // These writes persist in actionPositions, which DrawFlatAction also reads and scales, so
        // the last layout written applies there too.
        this.actionPositions[0].x = 520 + this.nAllLeft;
        this.actionPositions[0].y = 372 + this.nAllTop;
        this.actionPositions[1].x = 774 + this.nAllLeft;
        this.actionPositions[1].y = 300 + this.nAllTop;
        this.actionPositions[2].x = 530 + this.nAllLeft;
        this.actionPositions[2].y = 110 + this.nAllTop;
        this.actionPositions[3].x = 154 + this.nAllLeft;
        this.actionPositions[3].y = 300 + this.nAllTop;

        for (int i = 0; i < 4; i++)
        {
            int actionId = this.game.players[i].action;
            switch (actionId)
            {
                case atnothing:
                    break;
                case atpeng:
                    bmpAction = actionBitmaps[0];
                    Utils.JoyDraw(canvas, bmpAction, this.actionPositions[i].x, this.actionPositions[i].y, null);
                    break;
                case atgang:
                    bmpAction = actionBitmaps[1];
                    Utils.JoyDraw(canvas, bmpAction, this.actionPositions[i].x, this.actionPositions[i].y, null);
                    break;
                case athu:
                    bmpAction = actionBitmaps[2];
                    Utils.JoyDraw(canvas, bmpAction, this.actionPositions[i].x, this.actionPositions[i].y, null);
                    break;
                case atdianpao:
                    bmpAction = actionBitmaps[3];
                    Utils.JoyDraw(canvas, bmpAction, this.actionPositions[i].x, this.actionPositions[i].y, null);
                    break;
                case atchi:
                    break;
                default:
                    break;
            }
        }
    }


    public void DrawFlatActionM(Canvas canvas)
    {
        Bitmap bmpAction = null;
        // Positions for the 480x320 layout, offset by the centering margins. Like DrawFlatActionH,
        // this overwrites actionPositions.
        this.actionPositions[0].x = 220 + this.nAllLeft;
        this.actionPositions[0].y = 160 + this.nAllTop;
        this.actionPositions[1].x = 370 + this.nAllLeft;
        this.actionPositions[1].y = 105 + this.nAllTop;
        this.actionPositions[2].x = 220 + this.nAllLeft;
        this.actionPositions[2].y = 60 + this.nAllTop;
        this.actionPositions[3].x = 70 + this.nAllLeft;
        this.actionPositions[3].y = 105 + this.nAllTop;

        for (int i = 0; i < 4; i++)
        {
            int actionId = this.game.players[i].action;
            switch (actionId)
            {
                case atnothing:
                    break;
                case atpeng:
                    bmpAction = actionBitmaps[0];
                    Utils.JoyDraw(canvas, bmpAction, this.actionPositions[i].x, this.actionPositions[i].y, null);
                    break;
                case atgang:
                    bmpAction = actionBitmaps[1];
                    Utils.JoyDraw(canvas, bmpAction, this.actionPositions[i].x, this.actionPositions[i].y, null);
                    break;
                case athu:
                    bmpAction = actionBitmaps[2];
                    Utils.JoyDraw(canvas, bmpAction, this.actionPositions[i].x, this.actionPositions[i].y, null);
                    break;
                case atdianpao:
                    bmpAction = actionBitmaps[3];
                    Utils.JoyDraw(canvas, bmpAction, this.actionPositions[i].x, this.actionPositions[i].y, null);
                    break;
                case atchi:
                    break;
                default:
                    break;
            }
        }

    }


}
