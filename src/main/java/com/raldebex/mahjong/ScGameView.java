/*
 * Renders a four-seat mahjong table on a SurfaceView and turns touches into moves sent to a
 * GameEngine. GetGameInfo pulls a flat char snapshot from the engine, decodes it into the ScGame
 * model (tiles, player blocks, button states), then drains queued sounds. The Draw methods read
 * that model and place tiles by scaling an 800×480 or 1280×720 design grid to the surface, or by
 * adding the nAllLeft/nAllTop offset to fixed positions. surfaceCreated starts ScGameDrawThread
 * and schedules ScGameTimerTask every 100 ms. OnTimer polls the engine, runs the countdown
 * auto-play when logged in, and calls GetGameInfo after each change. InitBitmap depends on the
 * buttons InitButton creates in the constructor, and destroyBitmap recycles the loaded images when
 * the view detaches.
 */
package com.raldebex.mahjong;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.melsalia.utils.Utils;

import java.util.Timer;
import android.graphics.Color;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.Log;
import com.mahjong.nb.R;
import android.annotation.SuppressLint;
import android.graphics.Typeface;
import com.melsalia.utils.TLog;
import android.app.AlertDialog;
import android.os.Message;
import android.view.MotionEvent;

/**
 * Game table view. Drawing is done by a ScGameDrawThread started in surfaceCreated, not by
 * onDraw.
 */
public class ScGameView extends SurfaceView implements SurfaceHolder.Callback
{
    /**
     * Suit codes as stored in CharPair.second. The tile routines map WAN, TIAO and TONG to image
     * bases 0, 9 and 18, so a tile's image index is base + value - 1, and the three suits together
     * fill the 27 images of each tile set.
     */
    public static final int WAN =                       0;
    public static final int TIAO =                      1;
    public static final int TONG =                      2;
    public static final int ZI =                        3;

    /**
     * Seat codes passed to the DrawCCMj family. PS (0) selects bottomTiles for the local player,
     * PE (1) selects leftTiles, PN (2) topTiles and PW (3) rightTiles, so seat numbers and image
     * sets must keep this pairing.
     */
    public static final int PS =                        0;
    public static final int PE =                        1;
    public static final int PN =                        2;
    public static final int PW =                        3;

    /**
     * Values of PlayerInfo.action as decoded from the snapshot. DrawFlatAction shows a banner for
     * peng, gang, hu and dianpao (actionBitmaps 0 to 3), and draws nothing for atnothing and
     * atchi. The value 3 is also the hu test used by the seat layouts when deciding whether to
     * show the winning tile.
     */
    public final static int atnothing =            0;
    public final static int atpeng =                       1;
    public final static int atgang =                       2;
    public final static int athu =                         3;
    public final static int atdianpao =            4;
    public final static int atchi =                        5;
    /**
     * Per-seat anchor of the action banner in design pixels, created and filled by InitBitmap;
     * DrawFlatActionH and DrawFlatActionM overwrite it with their own positions on every call.
     */
    IntPairOne[] actionPositions;
    /**
     * Per-seat anchor of the floating score change drawn by DrawFlatAction while defenFrames is
     * above 0.
     */
    IntPairOne[] alternatePositions;
    ScGame game;
    /**
     * Set by the change-table button (13); while true, onDraw paints only the waiting screen and
     * returns.
     */
    boolean isRedealing = false;
    Bitmap[] avatars;
    /**
     * Draw thread created and started in surfaceCreated, stopped and joined in surfaceDestroyed.
     */
    private ScGameDrawThread animator;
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
    /**
     * Hint image for the selection step, decoded the first time onDraw sees button 16 visible and
     * then reused; destroyBitmap recycles it.
     */
    Bitmap cachedBitmap = null;
    /**
     * Countdown value returned by engine.scmjontime; onDraw shows it inside the turn arrow, and
     * OnTimer plays for the local seat when it reaches 0.
     */
    int numShown = 0;
    int touchDownY = 0;
    /**
     * Size of a hand tile in screen pixels. These defaults only hold until InitBitmap replaces
     * them with the size of seatTiles[0]; ChooseMj, GetChoose, DrawPSSelect and the hand layouts
     * all rely on the replaced values.
     */
    public int mjwidth = 45;
    public int mjheight = 71;
    /**
     * Screen size in pixels, copied from the application in the constructor; most layouts scale
     * against these two values.
     */
    public int nWidth = 480;
    public int nHeight = 320;
    /**
     * Offset that centres a 480×320 layout on screens narrower than 800 pixels; it is 0 on wider
     * screens and is added to most absolute coordinates.
     */
    public int nAllLeft = 0;
    public int nAllTop = 0;
    /**
     * One flag per seat, cleared in the constructor.
     */
    boolean[] seatConfirmed2 = new boolean[4];

    /**
     * Anchor of the suit-choice buttons; InitBitmap first uses it to place buttons 9 to 11 and
     * then moves it to where onDraw draws dingQuePanel.
     */
    int buttonBaseX = 0;
    int buttonBaseY = 0;
    int hoverIndex = 0;
    /**
     * Counts OnTimer passes that get past the rate gate while logged in; every fifth one polls the
     * engine countdown.
     */
    int autoActionCounter = 0;
    int discardCount = 0;
    /**
     * Rate gate for OnTimer: work runs on every second call, except in standalone play during
     * state 3, where it runs on every call.
     */
    int drawCount = 0;
    /**
     * Frames left in the score-change animation; GetGameInfo sets it to 10 when round reaches 9,
     * and OnTimer counts it down by one on every call before any gating.
     */
    int defenFrames = 0;
    /**
     * Vertical offset added into the wall and discard layouts.
     */
    int actionDelay = 50;
    /**
     * Horizontal offset added into the discard layouts.
     */
    int actionFrames = 12;
    /**
     * Cleared while a finger is down on the result screen (state 2) and set again on release, so
     * the player can look at the table behind the score panel.
     */
    boolean showScore = true;
    /**
     * Latch that lets DrawScore send message 21 once per result screen; drawSezi sets it again
     * when a dice phase begins.
     */
    boolean musicOn = true;
    int baseTop = 35;
    /**
     * True from an ACTION_DOWN on a playable tile until the matching ACTION_UP; DrawPSSelect lifts
     * the dragged tile while it is set.
     */
    boolean draggingCard = false;
    /**
     * Latch so that drawSezi plays the dice sound and sends message 22 only once per dice phase;
     * it is cleared whenever the state leaves 3.
     */
    private boolean paused = false;
    /**
     * Set after each snapshot and on most touches to ask for a repaint.
     */
    public boolean bneedredraw = true;
    Timer timer;
    GameEngine engine;

    public String[] RoleName;
    String[] fanNames;
    public String[] talkstr;
    /**
     * Snapshot buffer filled by engine.scmjgetgameinfo; GetGameInfo reads header bytes from index
     * 0 and the player blocks from the fixed offset 100.
     */
    char[] chars = new char[2000];
    /**
     * Scratch x and y positions for up to 52 discards of one seat, so DrawFlatGived can lay a seat
     * out first and then draw it in reverse order.
     */
    int[] numbers = new int[52];
    int[] pieceY = new int[52];
    /**
     * True until resources are ready; while it is set, onDraw paints only the loading screen,
     * onTouchEvent swallows every touch and no sound plays.
     */
    boolean loading = true;
    /**
     * Computes the layout offset, creates the game model and the name tables, builds the buttons
     * and starts the init task on a new thread. engine.randomIds must already hold values 0 to 11,
     * because each one indexes RoleName below.
     */
    public ScGameView(Context context, GameEngine engine)
    {
        super(context);
        this.engine = engine;
        getHolder().addCallback(this);
        loading = true;

        this.nWidth = MelsaliaApplication.getInstance().screenWidth;
        this.nHeight = MelsaliaApplication.getInstance().screenHeight;
        // At 800 pixels or wider the layout is scaled to fill the screen, so there is no offset;
        // narrower screens centre a fixed 480×320 layout. Example: a 540×360 screen gives nAllLeft
        // 30 and nAllTop 20.
        if(this.nWidth >= 800)
        {
            this.nAllLeft = 0;
            this.nAllTop = 0;
        }
        else
        {
            this.nAllLeft = (this.nWidth - 480)/2;
            this.nAllTop = (this.nHeight - 320)/2;
        }

        // Clamps the offset for screens smaller than 480×320, where the centring above would come
        // out negative.
        this.nAllTop = nAllTop < 0 ? 0 : nAllTop;
        this.nAllLeft = nAllLeft < 0 ? 0 : nAllLeft;

        game = new ScGame();


        // Twelve display names indexed by engine.randomIds; the constructor and DrawFlatAvatar
        // look names up here, so randomIds values above 11 would fail.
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

        // Names of the hand types, indexed by hu type; DrawScore joins entries 0 to 10 for a
        // winning player and writes type 11 with its own text and count.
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
        // Ten slots with four filled; onDraw labels chat buttons 1 to 4 with entries 0 to 3, so
        // the remaining six stay null.
        talkstr = new String[10];
        talkstr[0] = "快点吧，我等到花儿都谢了";
        talkstr[1] = "大家好，很高兴见到各位";
        talkstr[2] = "安逸，胡了";
        talkstr[3] = "小心上碰下自摸哦";

        for (int i = 0; i < 4; i++)
        {
            // Each seat's display name is fixed here from engine.randomIds; DrawScore shows it
            // when not standalone.
            game.players[i].name = RoleName[engine.randomIds[i]];
            this.seatConfirmed2[i] = false;
        }

        // Buttons must exist before the init task runs, because InitBitmap fills in their pressed
        // images and positions.
        InitButton();


        // redrawTask is a field initializer, so Java has already built it before the constructor
        // body reaches this line.
        new Thread(redrawTask).start();
    }


    private Runnable redrawTask = new ScGameInitTask(this);

    /**
     * Hit-tests a touch against the local hand for the drag-to-discard gesture. It fails while the
     * cancel button is shown or game.bRecording is off. As a side effect it copies the touched
     * tile into players[0].PlayedMj even when that tile then proves disabled. Hand slots are 0 to
     * CardNum-1, and the drawn tile sits alone at the right edge, checked against
     * m_bEnabled[CardNum].
     */
    public boolean ChooseMj(int x, int y)
    {

        int startX;
        int startY;

        // Example on an 800×480 screen with mjwidth 45 and 13 tiles: startX = 800 - 20 - 585 - 45
        // = 150, and the row spans y from 480 - mjheight - 10 down to the bottom edge of the
        // tiles.
        if (this.nWidth >= 800)
        {
            startX = changePix_X(800) - changePix_X(20) - this.mjwidth * this.game.players[0].CardNum - this.mjwidth;
            startY = changePix_Y(480) - this.mjheight - changePix_Y(10);
        }
        else
        {
            startX = 480 + this.nAllLeft - 10 - this.mjwidth * this.game.players[0].CardNum - this.mjwidth;
            startY = this.nHeight - this.mjheight - 10;
        }


        // While the cancel button is shown, no tile can be picked.
        if (cancelButton.Visibled)
            return false;
        // bRecording comes from the snapshot; OnTimer's auto-discard checks the same flag before
        // sending a tile.
        if (!game.bRecording)
            return false;
        if (y < startY || y > startY + this.mjheight)
            return false;
        if (x < startX)
            return false;
        // Inside the hand row, integer division maps the offset to a slot: with the example above,
        // x 200 gives (200 - 150) / 45 = slot 1.
        if (x <= startX + this.mjwidth * this.game.players[0].CardNum)
        {
            int z = (x - startX) / this.mjwidth;
            CopyMj(this.game.players[0].PlayedMj, this.game.players[0].Mj[z]);
            if (!this.game.players[0].m_bEnabled[z])
                return false;
            return true;
        }
        // Past the row there is only the drawn tile, which exists only while bHand is set.
        if (!this.game.players[0].bHand)
            return false;
        // The drawn-tile slot is the last mjwidth pixels before the right edge of the design width
        // (800 scaled, or 480 plus the offset on small screens).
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
        // The drawn tile's enabled flag is the extra entry at index CardNum that GetGameInfo
        // reads.
        CopyMj(this.game.players[0].PlayedMj, this.game.players[0].HandMj);
        if (!this.game.players[0].m_bEnabled[this.game.players[0].CardNum])
            return false;
        return true;
    }

    /**
     * Copies the value and suit fields one by one, so later changes to the source tile do not
     * reach the destination.
     */
    public void CopyMj(CharPair desMjTile, CharPair srcMjTile)
    {
        desMjTile.first = srcMjTile.first;
        desMjTile.second = srcMjTile.second;
    }


    /**
     * Draws one face-up tile for a seat. The suit picks a base of 0, 9 or 18, any other suit keeps
     * base 0, and value - 1 is added; an all-zero tile keeps the default index 1. Example: TONG 4
     * gives 18 + 3 = 21. Results outside 0 to 26 draw nothing, and an unknown Person draws
     * nothing.
     */
    public void DrawCCMj(Canvas canvas, CharPair MjType, int x, int y, int Person)
    {
        Bitmap Mjbmp = null;
        int nMjNum = 1;
        // bJustch is false only for the all-zero tile, which skips the mapping and keeps index 1.
        boolean bJustch = MjType.second == 0 && MjType.first == 0 ? false : true;

        if (bJustch)
        {
            nMjNum = 0;
            switch (MjType.second)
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
            nMjNum += MjType.first - 1;
        }

        // Guards the 27-entry image arrays; a value of 0 or above 9 in a suit can land outside
        // them.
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

    /**
     * Same index mapping as DrawCCMj, but the tile is clipped so a strip along its lower edge is
     * hidden and it can sit partly under the tile drawn before it. Only PE (changePix_Y(14)) and
     * PS (changePix_X(14)) lose that strip; the other seats are clipped to their full tile. The
     * clip rectangles use the size of image 0, so all images in a set must share one size.
     */
    public void DrawCCMjNull(Canvas canvas, CharPair MjType, int x, int y, int Person)
    {
        int nMjNum = 1;
        boolean bJustch = MjType.second == 0 && MjType.first == 0 ? false : true;
        if (bJustch)
        {
            nMjNum = 0;
            switch (MjType.second)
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
            nMjNum += MjType.first - 1;
        }
        if (nMjNum < 0 || nMjNum >= 27)
            return;
        // save and restore bracket the clip so it does not leak into later drawing on the same
        // canvas.
        canvas.save();
        Bitmap Mjbmp = null;
        switch (Person)
        {
            case PE:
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

    /**
     * Variant for the H layouts: PE and PS lose a fixed 20-pixel strip, matching the 20-pixel row
     * overlap used in DrawFlatGivedH. Unlike the other variants it maps ZI to base 27, so a ZI
     * tile always lands at 27 or beyond and is skipped.
     */
    public void DrawCCMjNullH(Canvas canvas, CharPair MjType, int x, int y, int Person)
    {
        int nMjNum = 1;
        boolean bJustch = MjType.second == 0 && MjType.first == 0 ? false : true;
        if (bJustch)
        {
            nMjNum = 0;
            switch (MjType.second)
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
                case ZI:
                    nMjNum = 27;
                    break;
            }
            nMjNum += MjType.first - 1;
        }
        if (nMjNum < 0 || nMjNum >= 27)
            return;
        canvas.save();
        Bitmap Mjbmp = null;
        switch (Person)
        {
            case PE:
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

    /**
     * Variant for the M layouts: PE loses 13 pixels and PS 14, the same overlaps DrawFlatGivedM
     * uses for seats 1 and 0.
     */
    public void DrawCCMjNullM(Canvas canvas, CharPair MjType, int x, int y, int Person)
    {
        int nMjNum = 1;
        boolean bJustch = MjType.second == 0 && MjType.first == 0 ? false : true;
        if (bJustch)
        {
            nMjNum = 0;
            switch (MjType.second)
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
            nMjNum += MjType.first - 1;
        }
        if (nMjNum < 0 || nMjNum >= 27)
            return;
        canvas.save();
        Bitmap Mjbmp = null;
        switch (Person)
        {
            case PE:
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

    /**
     * Draws a signed score from logoBitmap by clipping a window one frame wide and shifting the
     * whole strip left under it. Frame 0 precedes a non-negative value and frame 1 a negative one,
     * and digit d uses frame d + 2. Example: -35 draws frame 1, then frames 5 and 7. A magnitude
     * of a million or more draws only the sign frame.
     */
    public void DrawDefen(Canvas canvas, int index, int pos_x, int pos_y, int l)
    {
        // The score sprite holds 12 frames: two sign frames followed by the digits 0-9
        Bitmap picFen = logoBitmap;
        Paint paint = new Paint();
        paint.setAlpha(l);
        int minus = 0;
        // The sign is drawn at pos_x minus one frame so the clip window shows frame 1; negating
        // the index lets the digit split below work on the magnitude.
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
            // Each glyph advances pos_x by one frame width, so the digits start right after the
            // sign.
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
        // The split below holds only six digits, so larger values stop after the sign.
        if (index >= 1000000)
            return;

        // Splits the value into six decimal digits, lowest first in buts[0]. Example: 305 gives
        // buts[2], buts[1], buts[0] = 3, 0, 5 and zeros above.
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
                    // nnum counts glyphs already drawn, so a zero prints once a non-zero digit has
                    // appeared, and the units digit prints even for 0.
                    if (nnum > 0 || (buts[i] > 0) || (i == 0))
                    {
                        int subx = pos_x + (nnum * (picFen.getWidth() / 12));

                        canvas.save();
                        canvas.clipRect(subx, pos_y, subx + (picFen.getWidth() / 12), pos_y
                                        + picFen.getHeight());
                        // Shifting the strip left by (digit + 2) frames puts that digit's frame
                        // under the clip window.
                        Utils.JoyDraw(canvas, picFen, subx - ((buts[i] + 2) * (picFen.getWidth() / 12)), pos_y,
                                null);
                        canvas.restore();

                        nnum++;
                    }
                }
            }
        }
    }

    /**
     * Draws each seat's action banner at its actionPositions anchor, scaling the design
     * coordinates to the screen, then, while defenFrames is above 0, floats every non-zero nDefen
     * upward from that seat's alternatePositions anchor.
     */
    public void DrawFlatAction(Canvas canvas)
    {
        Bitmap bmpAction = null;
        for (int i = 0; i < 4; i++)
        {
            // action is copied from the engine in OnTimer when a timer call reports 2, and is also
            // decoded from each snapshot.
            int actionId = this.game.players[i].action;
            switch (actionId)
            {
                case atnothing:
                    break;
                case atpeng:
                    bmpAction = actionBitmaps[0];
                    Utils.JoyDraw(canvas, bmpAction, Utils.changePix_X(this.actionPositions[i].first), Utils.changePix_Y(this.actionPositions[i].second), null);
                    break;
                case atgang:
                    bmpAction = actionBitmaps[1];
                    Utils.JoyDraw(canvas, bmpAction, Utils.changePix_X(this.actionPositions[i].first), Utils.changePix_Y(this.actionPositions[i].second), null);
                    break;
                case athu:
                    bmpAction = actionBitmaps[2];
                    Utils.JoyDraw(canvas, bmpAction, Utils.changePix_X(this.actionPositions[i].first), Utils.changePix_Y(this.actionPositions[i].second), null);
                    break;
                case atdianpao:
                    bmpAction = actionBitmaps[3];
                    Utils.JoyDraw(canvas, bmpAction, Utils.changePix_X(this.actionPositions[i].first), Utils.changePix_Y(this.actionPositions[i].second), null);
                    break;
                case atchi:
                    break;
                default:
                    break;
            }
        }
        // defenFrames starts at 10 when round reaches 9 and falls by one per OnTimer call, so the
        // score floats for ten calls.
        if (this.defenFrames > 0)
        {
            for (int m = 0; m < 4; ++m)
            {
                if (this.game.players[m].nDefen == 0)
                    continue;
                // Each step lifts the value by one more changePix_Y(5) and passes a smaller l.
                // Example: defenFrames 7 raises it by 3 steps and passes l = 70.
                DrawDefen(canvas, game.players[m].nDefen, Utils.changePix_X(this.alternatePositions[m].first),
                        Utils.changePix_Y(this.alternatePositions[m].second)
                                - (Utils.changePix_Y(5) * (10 - this.defenFrames)), 100 - (10 - this.defenFrames) * 10);
            }
        }
    }


    /**
     * H-layout variant. It rewrites actionPositions with unscaled absolute coordinates on every
     * call, so mixing it with DrawFlatAction changes where that method draws.
     */
    public void DrawFlatActionH(Canvas canvas)
    {
        Bitmap bmpAction = null;
        this.actionPositions[0].first = 520 + this.nAllLeft;
        this.actionPositions[0].second = 372 + this.nAllTop;
        this.actionPositions[1].first = 774 + this.nAllLeft;
        this.actionPositions[1].second = 300 + this.nAllTop;
        this.actionPositions[2].first = 530 + this.nAllLeft;
        this.actionPositions[2].second = 110 + this.nAllTop;
        this.actionPositions[3].first = 154 + this.nAllLeft;
        this.actionPositions[3].second = 300 + this.nAllTop;

        for (int i = 0; i < 4; i++)
        {
            int actionId = this.game.players[i].action;
            switch (actionId)
            {
                case atnothing:
                    break;
                case atpeng:
                    bmpAction = actionBitmaps[0];
                    Utils.JoyDraw(canvas, bmpAction, this.actionPositions[i].first, this.actionPositions[i].second, null);
                    break;
                case atgang:
                    bmpAction = actionBitmaps[1];
                    Utils.JoyDraw(canvas, bmpAction, this.actionPositions[i].first, this.actionPositions[i].second, null);
                    break;
                case athu:
                    bmpAction = actionBitmaps[2];
                    Utils.JoyDraw(canvas, bmpAction, this.actionPositions[i].first, this.actionPositions[i].second, null);
                    break;
                case atdianpao:
                    bmpAction = actionBitmaps[3];
                    Utils.JoyDraw(canvas, bmpAction, this.actionPositions[i].first, this.actionPositions[i].second, null);
                    break;
                case atchi:
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * M-layout variant with the same per-call rewrite of actionPositions, using positions for the
     * 480×320 layout.
     */
    public void DrawFlatActionM(Canvas canvas)
    {
        Bitmap bmpAction = null;
        this.actionPositions[0].first = 220 + this.nAllLeft;
        this.actionPositions[0].second = 160 + this.nAllTop;
        this.actionPositions[1].first = 370 + this.nAllLeft;
        this.actionPositions[1].second = 105 + this.nAllTop;
        this.actionPositions[2].first = 220 + this.nAllLeft;
        this.actionPositions[2].second = 60 + this.nAllTop;
        this.actionPositions[3].first = 70 + this.nAllLeft;
        this.actionPositions[3].second = 105 + this.nAllTop;

        for (int i = 0; i < 4; i++)
        {
            int actionId = this.game.players[i].action;
            switch (actionId)
            {
                case atnothing:
                    break;
                case atpeng:
                    bmpAction = actionBitmaps[0];
                    Utils.JoyDraw(canvas, bmpAction, this.actionPositions[i].first, this.actionPositions[i].second, null);
                    break;
                case atgang:
                    bmpAction = actionBitmaps[1];
                    Utils.JoyDraw(canvas, bmpAction, this.actionPositions[i].first, this.actionPositions[i].second, null);
                    break;
                case athu:
                    bmpAction = actionBitmaps[2];
                    Utils.JoyDraw(canvas, bmpAction, this.actionPositions[i].first, this.actionPositions[i].second, null);
                    break;
                case atdianpao:
                    bmpAction = actionBitmaps[3];
                    Utils.JoyDraw(canvas, bmpAction, this.actionPositions[i].first, this.actionPositions[i].second, null);
                    break;
                case atchi:
                    break;
                default:
                    break;
            }
        }

    }

	
	/**
	 * Draws each seat's avatar, name, score banner and score. Logged in, only active seats are
	 * drawn, the avatar depends on engine.randomIds (0 picks avatars[0], any other value
	 * avatars[1]), and names come from engine.playerNames. Standalone, all four seats use their
	 * own avatar and RoleName entry. As a side effect it copies seat 0's score into
	 * engine.myscore.
	 */
	public void DrawFlatAvatar(Canvas c)
	{
		
		// Positions are design coordinates on the 800×480 grid scaled to nWidth and nHeight.
		int a0x = changePix_X(0, nWidth), a0y = changePix_Y(329, nHeight);
		int a1x = changePix_X(740, nWidth), a1y = changePix_Y(110, nHeight);
		int a2x = changePix_X(542, nWidth), a2y = changePix_Y(0, nHeight);
		int a3x = changePix_X(0, nWidth), a3y = changePix_Y(110, nHeight);
		
		int arrow0x = changePix_X(55, nWidth), arrow0y = changePix_Y(339, nHeight);
		int arrow1x = changePix_X(725, nWidth), arrow1y = changePix_Y(170, nHeight);
		int arrow2x = changePix_X(600, nWidth), arrow2y = changePix_Y(0, nHeight);
		int arrow3x = changePix_X(0, nWidth), arrow3y = changePix_Y(170, nHeight);
		
		int arrow0x1 = changePix_X(55, nWidth), arrow0y1 = changePix_Y(364, nHeight);
		// Seat 1's banner is right-aligned to the screen edge by the banner's own width.
		int arrow1x1 = changePix_X(800, nWidth) - arrowBitmap.getWidth(), arrow1y1 = changePix_Y(195, nHeight);
		int arrow2x1 = changePix_X(600, nWidth), arrow2y1 = changePix_Y(25, nHeight);
		int arrow3x1 = changePix_X(0, nWidth), arrow3y1 = changePix_Y(195, nHeight);
		
		// The logged-in branch returns at its end, so the standalone drawing below never runs for
		// a logged-in game.
		if(engine.loggedIn){
			Paint p = new Paint();
			p.setTextSize(changePix_Y(22));
			p.setAntiAlias(true);
			p.setColor(Color.WHITE);
			if(game.players[0].active){
				if(engine.randomIds[0]==0){
					Utils.JoyDraw(c, avatars[0], a0x, a0y,null);
				}else{
					Utils.JoyDraw(c, avatars[1], a0x, a0y,null);
				}
				
				c.drawText(engine.playerNames[0], arrow0x, arrow0y+Utils.changePix_Y(20),p);
				Utils.JoyDraw(c, arrowBitmap, arrow0x1, arrow0y1,null);
				// The score sits 25 by 5 design pixels inside the banner; DrawNum picks digit
				// images or text by the value's range.
				DrawNum(c,game.players[0].score,arrow0x1+Utils.changePix_X(25), arrow0y1+Utils.changePix_Y(5));
				// Seat 0's score is pushed to the engine on every frame in which seat 0 is active.
				engine.myscore =  game.players[0].score;
			}
			if(game.players[1].active){
				if(engine.randomIds[1]==0){
					Utils.JoyDraw(c, avatars[0], a1x, a1y,null);
				}else{
					Utils.JoyDraw(c, avatars[1], a1x, a1y,null);
				}
				c.drawText(engine.playerNames[1], arrow1x, arrow1y+Utils.changePix_Y(20), p);
				Utils.JoyDraw(c, arrowBitmap, arrow1x1, arrow1y1, null);
				DrawNum(c,game.players[1].score,arrow1x1+Utils.changePix_X(25), arrow1y1+Utils.changePix_Y(5));
			}
			if(game.players[2].active){
				if(engine.randomIds[2]==0){
					Utils.JoyDraw(c, avatars[0], a2x, a2y,null);
				}else{
					Utils.JoyDraw(c, avatars[1], a2x, a2y,null);
				}
				
				c.drawText(engine.playerNames[2], arrow2x, arrow2y+Utils.changePix_Y(20), p);
				Utils.JoyDraw(c, arrowBitmap, arrow2x1, arrow2y1,null);
				DrawNum(c,game.players[2].score,arrow2x1+Utils.changePix_X(25), arrow2y1+Utils.changePix_Y(5));
			}
			if(game.players[3].active){
				if(engine.randomIds[3]==0){
					Utils.JoyDraw(c, avatars[0], a3x, a3y,null);
				}else{
					Utils.JoyDraw(c, avatars[1], a3x, a3y,null);
				}
				
				c.drawText(engine.playerNames[3], arrow3x, arrow3y+Utils.changePix_Y(20), p);
				Utils.JoyDraw(c, arrowBitmap, arrow3x1, arrow3y1,null);
				DrawNum(c,game.players[3].score,arrow3x1+Utils.changePix_X(25), arrow3y1+Utils.changePix_Y(5));
			}
			return;
		}
		
		// Standalone, every seat has its own avatar, loaded by newavatar from randomIds.
		Utils.JoyDraw(c, avatars[0], a0x, a0y,null);
		Utils.JoyDraw(c, avatars[1], a1x, a1y,null);
		Utils.JoyDraw(c, avatars[2], a2x, a2y,null);
		Utils.JoyDraw(c, avatars[3], a3x, a3y,null);
		
		Paint p = new Paint();
		p.setColor(Color.WHITE);
		p.setTextSize(Utils.changePix_Y(22));
		p.setAntiAlias(true);
		// Names come from RoleName, indexed the same way the constructor used.
		c.drawText(RoleName[engine.randomIds[0]], arrow0x, arrow0y+Utils.changePix_Y(20),p);
		c.drawText(RoleName[engine.randomIds[1]], arrow1x, arrow1y+Utils.changePix_Y(20), p);
		c.drawText(RoleName[engine.randomIds[2]], arrow2x, arrow2y+Utils.changePix_Y(20), p);
		c.drawText(RoleName[engine.randomIds[3]], arrow3x, arrow3y+Utils.changePix_Y(20), p);
		
		Utils.JoyDraw(c, arrowBitmap, arrow0x1, arrow0y1,null);
		Utils.JoyDraw(c, arrowBitmap, arrow1x1, arrow1y1, null);
		Utils.JoyDraw(c, arrowBitmap, arrow2x1, arrow2y1,null);
		Utils.JoyDraw(c, arrowBitmap, arrow3x1, arrow3y1,null);
		
		DrawNum(c,game.players[0].score,arrow0x1+Utils.changePix_X(25), arrow0y1+Utils.changePix_Y(5));
		DrawNum(c,game.players[1].score,arrow1x1+Utils.changePix_X(25), arrow1y1+Utils.changePix_Y(5));
		DrawNum(c,game.players[2].score,arrow2x1+Utils.changePix_X(25), arrow2y1+Utils.changePix_Y(5));
		DrawNum(c,game.players[3].score,arrow3x1+Utils.changePix_X(25), arrow3y1+Utils.changePix_Y(5));
	}

	



	// A slot value of 2 draws two stacked pieces, 1 draws a single piece.
	public void DrawFlatCC(Canvas c,char draw[])
	{
		// The wall array has 54 slots: 0 to 13 the bottom row drawn right to left, 14 to 26 the
		// left column with 26 at the top, 27 to 40 the top row, 41 to 53 the right column. Rows
		// are centred: with 40-pixel images on an 800-pixel screen, l = (800 - 560) / 2 = 120.
		int l = (nWidth - animBitmaps[0].getWidth() * 14) / 2;
		for(int i = 0;i < 14;i ++){
			if(draw[i+27] == 2){
				Utils.JoyDraw(c,animBitmaps[0],l+i*animBitmaps[0].getWidth(),nAllTop+actionDelay+62,null);
				// The second copy is raised 5 pixels so the slot reads as a stack of two.
				Utils.JoyDraw(c,animBitmaps[0],l+i*animBitmaps[0].getWidth(),nAllTop+actionDelay+62-5,null);
			}else if(draw[i+27] == 1)
				Utils.JoyDraw(c,animBitmaps[0],l+i*animBitmaps[0].getWidth(),nAllTop+actionDelay+62,null);
		}
		for(int i = 0;i < 14;i ++){
			if(draw[13-i] == 2){
				Utils.JoyDraw(c,animBitmaps[0],l+i*animBitmaps[0].getWidth(),nAllTop+actionDelay+290+10,null);
				Utils.JoyDraw(c,animBitmaps[0],l+i*animBitmaps[0].getWidth(),nAllTop+actionDelay+290+10-5,null);
			}else if(draw[13-i] == 1)
				Utils.JoyDraw(c,animBitmaps[0],l+i*animBitmaps[0].getWidth(),nAllTop+actionDelay+290+10,null);
		}
		// Side columns start 90 pixels plus actionDelay down and step 15 pixels per slot; their
		// stacks are raised 8 pixels.
		int dd = nAllTop+90+actionDelay;
    	for(int i = 0;i < 13;i ++){
			if(draw[26-i] == 2){
				Utils.JoyDraw(c,animBitmaps[1],nAllLeft+142+0,dd+i*15,null);
				Utils.JoyDraw(c,animBitmaps[1],nAllLeft+142+0,dd+i*15-8,null);
			}else if(draw[26-i] == 1)
				Utils.JoyDraw(c,animBitmaps[1],nAllLeft+142+0,dd+i*15,null);
		}
    	for(int i = 0;i < 13;i ++){
			if(draw[i+41] == 2){
				Utils.JoyDraw(c,animBitmaps[1],nAllLeft+620-0,dd+i*15,null);
				Utils.JoyDraw(c,animBitmaps[1],nAllLeft+620-0,dd+i*15-8,null);
			}else if(draw[i+41] == 1)
				Utils.JoyDraw(c,animBitmaps[1],nAllLeft+620-0,dd+i*15,null);
		}
	}

	
	
	
	
	/**
	 * Same slot mapping as DrawFlatCC with the H layout's offsets: top row at nAllTop + 120,
	 * bottom row at nAllTop + 459, columns at nAllLeft + 143 and + 800, a 19-pixel column step and
	 * 10-pixel stacks in the rows.
	 */
	public void DrawFlatCCH(Canvas c,char draw[])
	{
		int l = (nWidth - animBitmaps[0].getWidth() * 14) / 2;
		for(int i = 0;i < 14;i ++){
			if(draw[i+27] == 2){
				Utils.JoyDraw(c,animBitmaps[0],l+i*animBitmaps[0].getWidth(),nAllTop+30+90,null);
				Utils.JoyDraw(c,animBitmaps[0],l+i*animBitmaps[0].getWidth(),nAllTop+30+90-10,null);
			}else if(draw[i+27] == 1)
				Utils.JoyDraw(c,animBitmaps[0],l+i*animBitmaps[0].getWidth(),nAllTop+30+90,null);
		}
    	
		
    	for(int i = 0;i < 14;i ++){
			if(draw[13-i] == 2){
				Utils.JoyDraw(c,animBitmaps[0],l+i*animBitmaps[0].getWidth(),nAllTop+460-1,null);
				Utils.JoyDraw(c,animBitmaps[0],l+i*animBitmaps[0].getWidth(),nAllTop+460-11,null);
			}else if(draw[13-i] == 1)
				Utils.JoyDraw(c,animBitmaps[0],l+i*animBitmaps[0].getWidth(),nAllTop+460-1,null);
		}
		
		int dd = nAllTop+95;
    	for(int i = 0;i < 13;i ++){
			if(draw[26-i] == 2){
				Utils.JoyDraw(c,animBitmaps[1],nAllLeft+143+0,dd+i*19,null);
				Utils.JoyDraw(c,animBitmaps[1],nAllLeft+143+0,dd+i*19-8,null);
			}else if(draw[26-i] == 1)
				Utils.JoyDraw(c,animBitmaps[1],nAllLeft+143+0,dd+i*19,null);
		}
    	
    	
    	for(int i = 0;i < 13;i ++){
			if(draw[i+41] == 2){
				Utils.JoyDraw(c,animBitmaps[1],nAllLeft+800-0,dd+i*19,null);
				Utils.JoyDraw(c,animBitmaps[1],nAllLeft+800-0,dd+i*19-8,null);
			}else if(draw[i+41] == 1)
				Utils.JoyDraw(c,animBitmaps[1],nAllLeft+800-0,dd+i*19,null);
		}

	}

	
	
	
	
	/**
	 * Same slot mapping for the M layout. l already includes nAllLeft here, rows stack by 3
	 * pixels, and columns step 9 pixels with 4-pixel stacks.
	 */
	public void DrawFlatCCM(Canvas c,char draw[])
	{
		int l = (nWidth - animBitmaps[0].getWidth() * 14) / 2 +nAllLeft;
		for(int i = 0;i < 14;i ++){
			if(draw[i+27] == 2){
				Utils.JoyDraw(c,animBitmaps[0],l+i*animBitmaps[0].getWidth(),nAllTop+40+36,null);
				Utils.JoyDraw(c,animBitmaps[0],l+i*animBitmaps[0].getWidth(),nAllTop+40+36-3,null);
			}else if(draw[i+27] == 1)
				Utils.JoyDraw(c,animBitmaps[0],l+i*animBitmaps[0].getWidth(),nAllTop+40+36,null);
		}
    	
		
    	for(int i = 0;i < 14;i ++){
			if(draw[13-i] == 2){
				Utils.JoyDraw(c,animBitmaps[0],l+i*animBitmaps[0].getWidth(),nAllTop+30+217,null);
				Utils.JoyDraw(c,animBitmaps[0],l+i*animBitmaps[0].getWidth(),nAllTop+30+217-3,null);
			}else if(draw[13-i] == 1)
				Utils.JoyDraw(c,animBitmaps[0],l+i*animBitmaps[0].getWidth(),nAllTop+30+217,null);
		}
    	
		
		int dd = nAllTop+92;
    	for(int i = 0;i < 13;i ++){
			if(draw[26-i] == 2){
				Utils.JoyDraw(c,animBitmaps[1],nAllLeft+70+0,dd+i*9,null);
				Utils.JoyDraw(c,animBitmaps[1],nAllLeft+70+0,dd+i*9-4,null);
			}else if(draw[26-i] == 1)
				Utils.JoyDraw(c,animBitmaps[1],nAllLeft+70+0,dd+i*9,null);
		}
    	
    	
    	for(int i = 0;i < 13;i ++){
			if(draw[i+41] == 2){
				Utils.JoyDraw(c,animBitmaps[1],nAllLeft+390-0,dd+i*9,null);
				Utils.JoyDraw(c,animBitmaps[1],nAllLeft+390-0,dd+i*9-4,null);
			}else if(draw[i+41] == 1)
				Utils.JoyDraw(c,animBitmaps[1],nAllLeft+390-0,dd+i*9,null);
		}

	}


	// Draws the wall: 1 means one tile, 2 means a stack of two
	public void DrawFlatCCPad(Canvas canvas, char[] padStates) {
		// Same slot mapping for the pad layout: rows at nAllTop + 150 and + 530, columns at
		// nAllLeft + 190 and + 1030, a 19-pixel column step.
		int j = (nWidth - (animBitmaps[0].getWidth() * 14)) / 2;
		int i;
		for (i = 0; i < 14; i++)
		{
			if (padStates[(i + 27)] == 2) {
				Utils.JoyDraw(canvas, animBitmaps[0], j + i * animBitmaps[0].getWidth(), nAllTop + 150, null);
				Utils.JoyDraw(canvas, animBitmaps[0], j + i * animBitmaps[0].getWidth(), nAllTop + 150 - 10, null);
			} else if (padStates[(i + 27)] == 1) {
				Utils.JoyDraw(canvas, animBitmaps[0], j + i * animBitmaps[0].getWidth(), nAllTop + 150, null);
			}
		}

		for (i = 0; i < 14; i++)
		{
			if (padStates[(13 - i)] == 2) {
				Utils.JoyDraw(canvas, animBitmaps[0], j + i * animBitmaps[0].getWidth(), nAllTop + 530, null);
				Utils.JoyDraw(canvas, animBitmaps[0], j + i * animBitmaps[0].getWidth(), nAllTop + 530 - 10, null);
			} else if (padStates[(13 - i)] == 1) {
				Utils.JoyDraw(canvas, animBitmaps[0], j + i * animBitmaps[0].getWidth(), nAllTop + 530, null);
			}
		}
		// j is reused as the top of both side columns once the rows are done.
		j = nAllTop + 180;
		for (i = 0; i < 13; i++) {
			if (padStates[(26 - i)] == 2) {
				Utils.JoyDraw(canvas, animBitmaps[1], nAllLeft + 190, i * 19 + j, null);
				Utils.JoyDraw(canvas, animBitmaps[1], nAllLeft + 190, i * 19 + j - 8, null);
			} else if (padStates[(26 - i)] == 1) {
				Utils.JoyDraw(canvas, animBitmaps[1], nAllLeft + 190, i * 19 + j, null);
			}
		}
		for (i = 0; i < 13; i++) {
			if (padStates[(41 + i)] == 2) {
				Utils.JoyDraw(canvas, animBitmaps[1], nAllLeft + 1030, i * 19 + j, null);
				Utils.JoyDraw(canvas, animBitmaps[1], nAllLeft + 1030, i * 19 + j - 8, null);
			} else if (padStates[(41 + i)] == 1) {
				Utils.JoyDraw(canvas, animBitmaps[1], nAllLeft + 1030, i * 19 + j, null);
			}
		}
	}


	// Discarded tiles of every seat; each new row holds two tiles fewer than the previous one
	public void DrawFlatGived(Canvas canvas) {
		// Rows start at indices 11, 20, 27, 32, 35 and 36 for seats 0 and 2, and at 9, 16, 21, 24
		// and 25 for seats 1 and 3; once the length reaches 0 or less every later index starts a
		// new row. Seats 0 and 1 are positioned into numbers and pieceY first and then drawn in
		// reverse, and seats 2 and 3 are drawn as they are placed.
		int startX = this.actionFrames + 235 - 20;
		int y = changePix_Y(333, nHeight);
		int x = changePix_X(startX, nWidth);
		int rowX = changePix_X(startX, nWidth);
		int stepX = changePix_X(32, nWidth);
		int stepY = changePix_Y(48, nHeight);
		int rowEnd = 11;
		int rowLen = 11;
		for (int ii = 0; ii < game.players[0].GivedMjNum; ii++) {
			// Starting a row moves rowEnd to the index where the following row begins.
			if (ii == rowEnd) {
				rowLen -= 2;
				if (rowLen <= 0) {
					rowEnd++;
				} else {
					rowEnd += rowLen;
				}
				// Rows step up by a tile height less changePix_Y(10), so each row overlaps the one
				// in front of it by that amount.
				y -= stepY - changePix_Y(10, nHeight);
				// A shorter row starts one step further right, keeping rows centred over each
				// other; once rowLen is spent, x stays at the last tile.
				if (rowLen > 0) {
					x = rowX + stepX;
				}
				rowX = x;
			} else if (ii != 0) {
				x += stepX;
			}
			// Positions are stored rather than drawn, so the reverse loop below can paint the far
			// rows first.
			numbers[ii] = x;
			pieceY[ii] = y;
		}
		// drawn back to front so that nearer rows overlap farther ones
		for (int ii = game.players[0].GivedMjNum - 1; ii >= 0; ii--) {
			int tileX = numbers[ii];
			int tileY = pieceY[ii];
			DrawCCMj(canvas, game.players[0].GivedMj[ii], tileX, tileY, 0);
		}

		int frames = this.actionFrames;
		// Seat 2 mirrors seat 0: its rows grow leftward from the start point and step downward
		// toward the centre.
		y = changePix_Y(124, nHeight);
		x = changePix_X(frames + 500 + 40, nWidth);
		rowX = changePix_X(frames + 500 + 40, nWidth);
		stepX = changePix_X(32, nWidth);
		stepY = changePix_Y(48, nHeight);
		rowEnd = 11;
		rowLen = 11;
		for (int ii = 0; ii < game.players[2].GivedMjNum; ii++) {
			if (ii == rowEnd) {
				rowLen -= 2;
				if (rowLen <= 0) {
					rowEnd++;
				} else {
					rowEnd += rowLen;
				}
				// Downward steps use the same overlap of a tile height less changePix_Y(10).
				y += stepY - changePix_Y(10, nHeight);
				x = rowX - stepX;
				rowX = x;
			} else if (ii != 0) {
				x -= stepX;
			}
			DrawCCMj(canvas, game.players[2].GivedMj[ii], x, y, 2);
		}

		int delay = this.actionDelay;
		frames = this.actionFrames;
		// Seat 3 is laid out in columns of 9 that grow downward, each new column one stepX further
		// right.
		y = changePix_Y(delay + 100 - 20, nHeight);
		int rowY = changePix_Y(delay + 100 - 20, nHeight);
		x = changePix_X(frames + 175 - 50, nWidth);
		changePix_X(frames + 175 - 50, nWidth);
		stepX = changePix_X(40, nWidth);
		stepY = changePix_Y(40, nHeight);
		rowEnd = 9;
		rowLen = 9;
		for (int ii = 0; ii < game.players[3].GivedMjNum; ii++) {
			if (ii == rowEnd) {
				rowLen -= 2;
				if (rowLen <= 0) {
					rowEnd++;
				} else {
					rowEnd += rowLen;
				}
				x += stepX;
				y = rowY + (stepY - changePix_Y(17, nHeight));
				rowY = y;
			} else if (ii != 0) {
				// Tiles in a column overlap by changePix_Y(17).
				y += stepY - changePix_Y(17, nHeight);
			}
			DrawCCMj(canvas, this.game.players[3].GivedMj[ii], x, y, 3);
		}

		delay = this.actionDelay;
		frames = this.actionFrames;
		// Seat 1's columns grow upward and each new column moves left by one rightTiles width.
		// stepY is still the value set for seat 3, and x and y use the screen-based one-argument
		// changePix forms.
		x = changePix_X(frames + 570 + 50);
		changePix_X(frames + 570 + 50);
		y = changePix_Y(delay + 255 - 10 + 20);
		rowY = changePix_Y(delay + 255 - 10 + 20);
		rowEnd = 9;
		rowLen = 9;
		for (int ii = 0; ii < game.players[1].GivedMjNum; ii++) {
			if (ii == rowEnd) {
				rowLen -= 2;
				if (rowLen <= 0) {
					rowEnd++;
				} else {
					rowEnd += rowLen;
				}
				x -= rightTiles[0].getWidth();
				rowY -= stepY - changePix_Y(17, nHeight);
				y = rowY;
			} else if (ii != 0) {
				y -= stepY - changePix_Y(17, nHeight);
			}
			numbers[ii] = x;
			pieceY[ii] = y;
		}
		for (int ii = game.players[1].GivedMjNum - 1; ii >= 0; ii--) {
			int tileX = numbers[ii];
			int tileY = pieceY[ii];
			DrawCCMj(canvas, this.game.players[1].GivedMj[ii], tileX, tileY, 1);
		}
	}


	/**
	 * H-layout discards with fixed pixel offsets. Rows overlap by 20 pixels, and seat 0's tiles
	 * from index 11 on, its second and later rows, go through DrawCCMjNullH, whose 20-pixel bottom
	 * clip stops those rows, drawn later, from covering the top of the row in front.
	 */
	public void DrawFlatGivedH(Canvas canvas) {
		int top = this.nAllTop + 400;
		int left = this.nAllLeft;
		int x = left + 311 - 60;
		int y = top + 26 - 50;
		int rowX = left + 311 - 60;
		int rowEnd = 11;
		int rowLen = 11;
		for (int i = 0; i < game.players[0].GivedMjNum; i++) {
			if (i == rowEnd) {
				rowLen -= 2;
				if (rowLen <= 0) {
					rowEnd++;
				} else {
					rowEnd += rowLen;
				}
				// Each new row moves up by a tile height less 20 pixels.
				y -= this.bottomTiles[0].getHeight() - 20;
				if (rowLen > 0) {
					x = this.bottomTiles[0].getWidth() + rowX;
				}
				rowX = x;
			} else if (i != 0) {
				x += this.bottomTiles[0].getWidth();
			}
			// Index 11 is where the second row begins, so only first-row tiles are drawn whole.
			if (i >= 11) {
				DrawCCMjNullH(canvas, this.game.players[0].GivedMj[i], x, y, 0);
			}
			else {
				DrawCCMj(canvas, this.game.players[0].GivedMj[i], x, y, 0);
			}
		}

		// Seat 2 grows leftward and downward from nAllLeft + 696.
		top = this.nAllTop + 140;
		left = this.nAllLeft;
		x = left + 642 + 54;
		y = top - 20;
		rowX = left + 642 + 54;
		rowEnd = 11;
		rowLen = 11;
		for (int i = 0; i < this.game.players[2].GivedMjNum; i++) {
			if (i == rowEnd) {
				rowLen -= 2;
				if (rowLen <= 0) {
					rowEnd++;
				} else {
					rowEnd += rowLen;
				}
				y += this.topTiles[0].getHeight() - 20;
				x = rowX - this.topTiles[0].getWidth();
				rowX = x;
			} else if (i != 0) {
				x -= this.topTiles[0].getWidth();
			}
			DrawCCMj(canvas, this.game.players[2].GivedMj[i], x, y, 2);
		}

		// Seat 3 fills columns of 9 downward, moving one tile width right per column.
		x = this.nAllLeft + 216 - 86;
		int rowY = this.nAllTop + 155 - 20;
		y = this.nAllTop + 155 - 20;
		rowEnd = 9;
		rowLen = 9;
		for (int i = 0; i < game.players[3].GivedMjNum; i++) {
			if (i == rowEnd) {
				rowLen -= 2;
				if (rowLen <= 0) {
					rowEnd++;
				} else {
					rowEnd += rowLen;
				}
				x += this.leftTiles[0].getWidth();
				y = rowY + (this.leftTiles[0].getHeight() - 20);
				rowY = y;
			} else if (i != 0) {
				y += this.leftTiles[0].getHeight() - 20;
			}
			DrawCCMj(canvas, this.game.players[3].GivedMj[i], x, y, 3);
		}

		// Seat 1 climbs upward and each tile is drawn after the one below it, so the clipped
		// variant keeps the lower tile's top visible.
		x = this.nAllLeft + 730 + 60;
		rowY = this.nAllTop + 368 + 14;
		y = this.nAllTop + 368 + 14;
		rowEnd = 9;
		rowLen = 9;
		for (int i = 0; i < this.game.players[1].GivedMjNum; i++) {
			// only the first tile of each row is drawn in full
			boolean covered;
			if (i == rowEnd) {
				rowLen -= 2;
				if (rowLen <= 0) {
					rowEnd++;
				} else {
					rowEnd += rowLen;
				}
				x -= this.rightTiles[0].getWidth();
				y = rowY - (this.rightTiles[0].getHeight() - 20);
				rowY = y;
				covered = false;
			}
			else {
				if (i != 0) {
					y -= this.rightTiles[0].getHeight() - 20;
				}
				covered = true;
			}
			// Index 0 never equals rowEnd, so it is forced to full here.
			if (i == 0) {
				covered = false;
			}
			if (covered) {
				DrawCCMjNullH(canvas, this.game.players[1].GivedMj[i], x, y, 1);
			}
			else {
				DrawCCMj(canvas, this.game.players[1].GivedMj[i], x, y, 1);
			}
		}
	}


	/**
	 * M-layout discards: rows overlap by 14 pixels for seats 0 and 2 and columns by 13 for seats 1
	 * and 3, matching the clip amounts of DrawCCMjNullM. baseTop shifts the upper seats down.
	 */
	public void DrawFlatGivedM(Canvas canvas) {
		int top = this.nAllTop + 25 + 190;
		int left = this.nAllLeft;
		int x = left + 150 - 40;
		int y = top + 17;
		int rowX = left + 150 - 40;
		int rowEnd = 11;
		int rowLen = 11;
		for (int i = 0; i < game.players[0].GivedMjNum; i++) {
			if (i == rowEnd) {
				rowLen -= 2;
				if (rowLen <= 0) {
					rowEnd++;
				} else {
					rowEnd += rowLen;
				}
				y -= this.bottomTiles[0].getHeight() - 14;
				if (rowLen > 0) {
					x = this.bottomTiles[0].getWidth() + rowX;
				}
				rowX = x;
			} else if (i != 0) {
				x += this.bottomTiles[0].getWidth();
			}
			// As in the H layout, tiles from index 11 on are clipped so the second and later rows
			// do not cover the first.
			if (i >= 11) {
				DrawCCMjNullM(canvas, this.game.players[0].GivedMj[i], x, y, 0);
			}
			else {
				DrawCCMj(canvas, this.game.players[0].GivedMj[i], x, y, 0);
			}
		}

		// Seat 2 grows leftward and downward from nAllLeft + 347.
		top = this.baseTop + this.nAllTop + 56;
		left = this.nAllLeft;
		x = left + 320 + 27;
		y = top - 13;
		rowX = left + 320 + 27;
		rowEnd = 11;
		rowLen = 11;
		for (int i = 0; i < this.game.players[2].GivedMjNum; i++) {
			if (i == rowEnd) {
				rowLen -= 2;
				if (rowLen <= 0) {
					rowEnd++;
				} else {
					rowEnd += rowLen;
				}
				y += this.topTiles[0].getHeight() - 14;
				x = rowX - this.topTiles[0].getWidth();
				rowX = x;
			} else if (i != 0) {
				x -= this.topTiles[0].getWidth();
			}
			DrawCCMj(canvas, this.game.players[2].GivedMj[i], x, y, 2);
		}

		// Seat 3 fills columns of 9 downward.
		x = this.nAllLeft + 107 - 38;
		y = this.baseTop + this.nAllTop + 64 - 10;
		int rowY = this.baseTop + this.nAllTop + 64 - 10;
		rowEnd = 9;
		rowLen = 9;
		for (int i = 0; i < game.players[3].GivedMjNum; i++) {
			if (i == rowEnd) {
				rowLen -= 2;
				if (rowLen <= 0) {
					rowEnd++;
				} else {
					rowEnd += rowLen;
				}
				x += this.leftTiles[0].getWidth();
				y = rowY + (this.leftTiles[0].getHeight() - 13);
				rowY = y;
			} else if (i != 0) {
				y += this.leftTiles[0].getHeight() - 13;
			}
			DrawCCMj(canvas, this.game.players[3].GivedMj[i], x, y, 3);
		}

		// Seat 1 climbs upward, one column left per row.
		x = this.nAllLeft + 360 + 15;
		y = this.baseTop + this.nAllTop + 170 + 12;
		rowY = this.baseTop + this.nAllTop + 170 + 12;
		rowEnd = 9;
		rowLen = 9;
		for (int i = 0; i < game.players[1].GivedMjNum; i++) {
			// only the first tile of each row is drawn in full
			boolean covered;
			if (i == rowEnd) {
				rowLen -= 2;
				if (rowLen <= 0) {
					rowEnd++;
				} else {
					rowEnd += rowLen;
				}
				x -= this.rightTiles[0].getWidth();
				y = rowY - (this.rightTiles[0].getHeight() - 13);
				rowY = y;
				covered = false;
			} else {
				if (i != 0) {
					y -= this.rightTiles[0].getHeight() - 13;
				}
				covered = true;
			}
			if (i == 0) {
				covered = false;
			}
			if (covered) {
				DrawCCMjNullM(canvas, this.game.players[1].GivedMj[i], x, y, 1);
			}
			else {
				DrawCCMj(canvas, this.game.players[1].GivedMj[i], x, y, 1);
			}
		}
	}


	/**
	 * Draws seat 1 down the right side: the drawn or winning tile on top, then the hand, then
	 * melds. In state 1 the hand shows as side images 15 design pixels apart, using animBitmaps[1]
	 * once the seat has won; in other states the tiles are face up, 23 apart. On the result screen
	 * (state 2) the column starts 20 design pixels higher and 20 further left.
	 */
	public void DrawFlatPE(Canvas canvas) {
		int baseX;
		int baseY;
		if (game.currentState == 2) {
			baseX = 682;
			baseY = 60;
		} else {
			baseY = 80;
			baseX = 702;
		}
		int k = changePix_Y(baseY, nHeight);
		int step = changePix_Y(23, nHeight);
		changePix_Y(43, nHeight);
		changePix_Y(40, nHeight);
		int x = changePix_X(baseX, nWidth);
		// The winning tile is shown only when the action is hu (3) or wind is 0, the same test
		// DrawFlatPW and DrawFlatPS use.
		if ((game.players[1].bhu)
				&& ((this.game.players[1].action == 3) || (this.game.wind == 0))) {
			// k moves down 20 pixels so the winning tile fits above the hand.
			k += Utils.changePix_Y(20);
			if (game.currentState == 2) {
				int tileY = k - step - Utils.changePix_Y(5);
				DrawCCMj(canvas, this.game.players[1].humj, x, tileY, 1);
			}
			else {
				int tileX = x - changePix_X(25, nWidth);
				int tileY = k - step - Utils.changePix_Y(5);
				DrawCCMj(canvas, this.game.players[1].humj, tileX, tileY, 1);
			}
		}
		else if (game.players[1].bHand) {
			// Otherwise a drawn tile shows as a back image just above the hand.
			Utils.JoyDraw(canvas, handBitmaps[1], x, k - Utils.changePix_Y(21), null);
		}

		int lastY;
		int gap;
		if (this.game.currentState == 1) {
			for (int i = 0; i < this.game.players[1].CardNum; i++) {
				if (game.players[1].bhu) {
					Utils.JoyDraw(canvas, animBitmaps[1],
							x - Utils.changePix_X(25), Utils.changePix_Y(15) * i + k, null);
				}
				else {
					Utils.JoyDraw(canvas, handBitmaps[1], x,
							Utils.changePix_Y(15) * i + k, null);
				}
			}
			// lastY marks where the hand ends, so the melds below can follow it with the gap that
			// suits each state.
			lastY = k + (this.game.players[1].CardNum - 1) * Utils.changePix_Y(15);
			gap = Utils.changePix_Y(26);
		}
		else {
			int handY = k + Utils.changePix_Y(5);
			for (int i = 0; i < this.game.players[1].CardNum; i++) {
				DrawCCMj(canvas, this.game.players[1].Mj[i], x, handY + i * step, 1);
			}
			lastY = handY + (this.game.players[1].CardNum - 1) * step + Utils.changePix_Y(22);
			gap = Utils.changePix_Y(5);
		}
		int groupY = lastY + gap;
		// In state 1 the melds move 25 design pixels left, in line with the side images of a seat
		// that has won.
		if (game.currentState == 1) {
			x -= changePix_X(25, nWidth);
		}
		// melded sets: three tiles in a column, a fourth laid on top for a kong
		for (int i = 0; i < this.game.players[1].gMjNum; i++) {
			DrawCCMj(canvas, this.game.players[1].gMj[i].tile, x, groupY, 1);
			int middleY = groupY + step;
			DrawCCMj(canvas, this.game.players[1].gMj[i].tile, x, middleY, 1);
			DrawCCMj(canvas, this.game.players[1].gMj[i].tile, x, groupY + step * 2, 1);
			if (this.game.players[1].gMj[i].count == 4) {
				DrawCCMj(canvas, this.game.players[1].gMj[i].tile, x, middleY - Utils.changePix_Y(12), 1);
			}
			// Each set takes three steps plus a 5-pixel gap.
			groupY = groupY + step * 3 + Utils.changePix_Y(5);
		}
	}


	/**
	 * 刷新东方桌面布局
	 * @param canvas 画布
	 */
	public void DrawFlatPEH(Canvas canvas) {
		// x1 is passed as the y argument and y1 as the x argument throughout, so x1 runs down the
		// column at a fixed horizontal position.
		int x1 = nAllTop + 88;
		int y1 = (nAllLeft + 860) + 20;
		int i;
		if (game.players[1].bhu) {
			x1 += 20;
			DrawCCMj(canvas, game.players[1].humj, y1, x1-30 - 8, 1);
		} else if (game.players[1].bHand) {
			Utils.JoyDraw(canvas, handBitmaps[1], y1, x1-23 - 8, null);
		}
		// Face-up tiles step 30 pixels; the side images of state 1 step 23.
		if (game.currentState != 1) {
			x1 += 10;			
			for(i=0;i<game.players[1].CardNum;i++)
			{
				DrawCCMj(canvas, game.players[1].Mj[i], y1, x1+i*30, 1);	
			}
			x1+= ( game.players[1].CardNum-1)*30;
			// After the face-up hand, x1 moves past the last tile by one rightTiles height.
			x1 += rightTiles[0].getHeight();
		} else {
			for (i = 0; i < game.players[1].CardNum; i++) {
				Utils.JoyDraw(canvas, handBitmaps[1], y1, x1 + i * 23, null);
			}
			x1 += game.players[1].CardNum * 23;
		}
		x1 += 5;
		// Meld tiles step 30 pixels with a 5-pixel gap; a kong's fourth tile sits 20 pixels into
		// the set.
		for(i=0;i<game.players[1].gMjNum;i++)
		{
			DrawCCMj(canvas, game.players[1].gMj[i].tile, y1, x1, 1);
			DrawCCMj(canvas, game.players[1].gMj[i].tile, y1, x1+30, 1);
			DrawCCMj(canvas, game.players[1].gMj[i].tile, y1, x1+60, 1);
			if(game.players[1].gMj[i].count==4)
			{
				DrawCCMj(canvas, game.players[1].gMj[i].tile, y1, x1+20, 1);
			}
			x1 += 90;
			x1 += 5;	
		}
  	}

  
		/**
		 * M layout of seat 1 with 16-pixel face-up and 12-pixel face-down steps, and the same hu
		 * test as DrawFlatPE.
		 */
		public void DrawFlatPEM(Canvas canvas) {
			int x1 = nAllTop + 45 + 6;
			int y1 = nAllLeft + 418;
			int i;
			// As in DrawFlatPE, the winning tile needs action 3 or wind 0.
			if (game.players[1].bhu && (game.players[1].action == 3 || game.wind == 0)) {
				DrawCCMj(canvas, game.players[1].humj, y1, x1 - 20, 1);
			} else if (game.players[1].bHand) {
				Utils.JoyDraw(canvas, handBitmaps[1], y1, x1 - 18, null);
			}
			if (game.currentState != 1) {
				x1 += 5;
				for (i = 0; i < game.players[1].CardNum; i++) {
					DrawCCMj(canvas, game.players[1].Mj[i], y1, x1 + i * 16, 1);
				}
				x1 += (game.players[1].CardNum - 1) * 16;
				x1 += rightTiles[0].getHeight();
				x1 += 5;
	    } else {
	    	for (i = 0; i < game.players[1].CardNum; i++) {
	    		Utils.JoyDraw(canvas, handBitmaps[1], y1, x1 + i * 12, null);
	    	}
	    	// After the face-down hand, x1 moves past the last image by one handBitmaps[1] height.
	    	x1 += (game.players[1].CardNum - 1) * 12;
	    	x1 += handBitmaps[1].getHeight();
	    }
	    for(i=0;i<game.players[1].gMjNum;i++)
	    {
	    	DrawCCMj(canvas, game.players[1].gMj[i].tile, y1, x1, 1);
	    	DrawCCMj(canvas, game.players[1].gMj[i].tile, y1, x1+16, 1);
	    	DrawCCMj(canvas, game.players[1].gMj[i].tile, y1, x1+16*2, 1);
	    	if(game.players[1].gMj[i].count==4)
	    	{
	    		DrawCCMj(canvas, game.players[1].gMj[i].tile, y1, x1+6, 1);
	    	}
	    	x1 += 48;
	    	x1 += 5;
	    }
  	}

 

	/**
	 * Pad layout of seat 1. When the seat has won, the winning tile is drawn first and the hand
	 * starts one tile height lower.
	 */
	public void DrawFlatPEPad(Canvas canvas) {
		int x1 = nAllTop + 120;
		int y1 = nAllLeft + 1100;
		int i;
		if (game.players[1].bhu) {
			DrawCCMj(canvas, game.players[1].humj, y1, x1, 1);
			x1 += rightTiles[0].getHeight();
		} else if (game.players[1].bHand) {
			Utils.JoyDraw(canvas, handBitmaps[1], y1, x1-23 - 8, null);
		}
		if (game.currentState != 1) {
			x1 += 10;
			for(i=0;i<game.players[1].CardNum;i++)
			{
				DrawCCMj(canvas, game.players[1].Mj[i], y1, x1+i*30, 1);
			}
			x1+= ( game.players[1].CardNum-1)*30;
			x1 += rightTiles[0].getHeight();
		} else {
			for (i = 0; i < game.players[1].CardNum; i++) {
				Utils.JoyDraw(canvas, handBitmaps[1], y1, x1 + i * 23, null);
			}
			x1 += game.players[1].CardNum * 23;
		}
		x1 += 5;
		for(i=0;i<game.players[1].gMjNum;i++)
		{
			DrawCCMj(canvas, game.players[1].gMj[i].tile, y1, x1, 1);
			DrawCCMj(canvas, game.players[1].gMj[i].tile, y1, x1+30, 1);
			DrawCCMj(canvas, game.players[1].gMj[i].tile, y1, x1+60, 1);
			if(game.players[1].gMj[i].count==4)
			{
				DrawCCMj(canvas, game.players[1].gMj[i].tile, y1, x1+20, 1);
			}
			x1 += 90;
			x1 += 5;
		}
	}


		/**
		 * Draws seat 2 along the top, left to right: the winning tile or drawn-tile back, the
		 * hand, then melds. The locals nAllLeft and nAllTop shadow the fields of the same name, so
		 * this layout uses scaled design coordinates with no screen offset.
		 */
		public void DrawFlatPN(Canvas canvas) {
			int nAllTop = changePix_Y(70, nHeight);

			int eHandStep = changePix_X(32, nWidth);
			int aHandStep = changePix_X(32, nWidth);
			changePix_Y(48, nHeight);

			int nAllLeft = changePix_X(200, nWidth);
			changePix_X(15, nWidth);
			changePix_Y(45 - 2, nHeight);

			//对家牌
			boolean bHu = game.players[2].bhu;
			int i;

			// The winning tile needs action 3 or wind 0, and the hand then starts one step plus 10
			// pixels to its right.
			if (bHu && (game.players[2].action == 3 || game.wind == 0)) {
				DrawCCMj(canvas, game.players[2].humj, nAllLeft, nAllTop, 2);
				nAllLeft += aHandStep;
				nAllLeft += Utils.changePix_X(10);
			} else if (game.players[2].bHand) {
				// The drawn tile's back is drawn one step plus 3 pixels to the left of the hand.
				Utils.JoyDraw(canvas, handBitmaps[2], nAllLeft - aHandStep - Utils.changePix_X(3), nAllTop, null);
			}

			if (game.currentState != 1) {
				for (i = 0; i < game.players[2].CardNum; i++) {
					DrawCCMj(canvas, game.players[2].Mj[i], nAllLeft + i * eHandStep, nAllTop, 2);
				}
				nAllLeft = nAllLeft + game.players[2].CardNum * eHandStep;
			} else {
				for (i = 0; i < game.players[2].CardNum; i++) {
					// In state 1 a seat that has won shows animBitmaps[0] instead of tile backs,
					// so the advance below uses that image's width.
					if (bHu) {
						Utils.JoyDraw(canvas, animBitmaps[0], nAllLeft + animBitmaps[0].getWidth() * i, nAllTop, null);
					} else {
						Utils.JoyDraw(canvas, handBitmaps[2], nAllLeft + handBitmaps[2].getWidth() * i, nAllTop, null);
					}
				}
				if (!game.players[2].bhu) {
					nAllLeft = nAllLeft + handBitmaps[2].getWidth() * game.players[2].CardNum;
				} else {
					nAllLeft = nAllLeft + animBitmaps[0].getWidth() * game.players[2].CardNum;
				}
			}

			nAllLeft += Utils.changePix_X(10);
			// Meld sets take three steps each with a 10-pixel gap; a kong adds a fourth tile above
			// the middle one, raised by changePix_Y(11).
			for (i = 0; i < game.players[2].gMjNum; i++) {
				DrawCCMj(canvas, game.players[2].gMj[i].tile, nAllLeft, nAllTop, 2);

				DrawCCMj(canvas, game.players[2].gMj[i].tile, nAllLeft + aHandStep, nAllTop, 2);

				DrawCCMj(canvas, game.players[2].gMj[i].tile, nAllLeft + aHandStep * 2, nAllTop, 2);

				if (game.players[2].gMj[i].count == 4) {
					DrawCCMj(canvas, game.players[2].gMj[i].tile, nAllLeft + aHandStep, nAllTop - Utils.changePix_Y(11), 2);
				}
				nAllLeft += aHandStep * 3;
				nAllLeft += Utils.changePix_X(10);
			}
		}

	/**
	 * Centres a 14-tile row plus 40 pixels of margin. Example: 800 wide with 40-pixel tiles gives
	 * (800 - 560 - 40) / 2 = 100. The locals again shadow the offset fields.
	 */
	public void DrawFlatPNH(Canvas canvas) {
    	int nAllLeft = (nWidth-14*topTiles[0].getWidth()-40)/2;
		int nAllTop = this.nAllTop + 34 + 30;

		int eHandStep = topTiles[0].getWidth();

		int aHandLeft = nAllLeft;
		int aHandTop = nAllTop;

		//对家牌
		boolean bHu = game.players[2].bhu;
		int i;

		// A winning tile here is shown whatever the action and wind.
		if(bHu){
			DrawCCMj(canvas, game.players[2].humj,aHandLeft,aHandTop,2);
			aHandLeft+=topTiles[0].getWidth()+10;
		}else if(game.players[2].bHand){
			Utils.JoyDraw(canvas, handBitmaps[2],aHandLeft-topTiles[0].getWidth()-3,aHandTop, null);

		}

		if (game.currentState != 1) {
			for(i=0;i<game.players[2].CardNum;i++)
			{
				DrawCCMj(canvas, game.players[2].Mj[i], aHandLeft+i*eHandStep, aHandTop, 2);
			}
			aHandLeft=aHandLeft+game.players[2].CardNum*eHandStep;
		} else {
			for(i=0;i<game.players[2].CardNum;i++)
			{
				Utils.JoyDraw(canvas, handBitmaps[2], aHandLeft+handBitmaps[2].getWidth()*i, aHandTop, null);
			}
			aHandLeft=aHandLeft+handBitmaps[2].getWidth()*game.players[2].CardNum;
		}

		// Melds follow the hand after a 10-pixel gap; a kong's fourth tile is raised 10 pixels.
		aHandLeft+=10;
		for(i=0;i<game.players[2].gMjNum;i++)
		{
			DrawCCMj(canvas, game.players[2].gMj[i].tile, aHandLeft,aHandTop, 2);
			DrawCCMj(canvas, game.players[2].gMj[i].tile, aHandLeft+eHandStep,aHandTop,2);
			DrawCCMj(canvas, game.players[2].gMj[i].tile, aHandLeft+eHandStep*2,aHandTop,2);
			if(game.players[2].gMj[i].count==4)
			{
				DrawCCMj(canvas, game.players[2].gMj[i].tile, aHandLeft+eHandStep,aHandTop-10,2);
			}
			aHandLeft+=eHandStep*3;
			aHandLeft+=10;
		}
	}

  
	/**
	 * M layout of seat 2 with 2-pixel gaps between hand and melds.
	 */
	public void DrawFlatPNM(Canvas canvas) {		
		int nAllLeft = this.nAllLeft + 100;
		int eHandStep = topTiles[0].getWidth();
		int nAllTop = this.nAllTop + 50;
		
		// face-up tiles start a little further left
		int aHandLeft = game.currentState != 1 ? nAllLeft - 15 : nAllLeft;
		int aHandTop = nAllTop;

		//对家牌
		boolean bHu = game.players[2].bhu;
		int i;

		if(bHu){
			DrawCCMj(canvas, game.players[2].humj,aHandLeft,aHandTop,2);
			aHandLeft+=topTiles[0].getWidth()+2;
		}else if(game.players[2].bHand){
			Utils.JoyDraw(canvas, handBitmaps[2],aHandLeft-topTiles[0].getWidth()-3,aHandTop, null);
		}

		if (game.currentState != 1) {
			for(i=0;i<game.players[2].CardNum;i++)
			{
				DrawCCMj(canvas, game.players[2].Mj[i], aHandLeft+i*eHandStep,aHandTop, 2);
			}
			// Face-up hands leave 2 pixels before the melds and face-down hands 10.
			aHandLeft=aHandLeft+game.players[2].CardNum*eHandStep+2;
		} else {
			for(i=0;i<game.players[2].CardNum;i++)
			{
				Utils.JoyDraw(canvas, handBitmaps[2], aHandLeft+handBitmaps[2].getWidth()*i, aHandTop, null);
			}
			aHandLeft=aHandLeft+handBitmaps[2].getWidth()*game.players[2].CardNum+10;
		}

		for(i=0;i<game.players[2].gMjNum;i++)
		{
			DrawCCMj(canvas, game.players[2].gMj[i].tile, aHandLeft,aHandTop, 2);
			DrawCCMj(canvas, game.players[2].gMj[i].tile, aHandLeft+eHandStep,aHandTop,2);
			DrawCCMj(canvas, game.players[2].gMj[i].tile, aHandLeft+eHandStep*2,aHandTop,2);
			if(game.players[2].gMj[i].count==4)
			{
				DrawCCMj(canvas, game.players[2].gMj[i].tile, aHandLeft+eHandStep,aHandTop-2,2);
			}
			aHandLeft+=eHandStep*3;
			aHandLeft+=2;
		}

	}

	
		/**
		 * Pad layout of seat 2, identical to the H layout but 80 pixels down.
		 */
		public void DrawFlatPNPad(Canvas canvas) {
			int nAllLeft = (nWidth-14*topTiles[0].getWidth()-40)/2;
			int nAllTop = this.nAllTop + 80;

			int eHandStep = topTiles[0].getWidth();

			int aHandLeft = nAllLeft;
			int aHandTop = nAllTop;

			//对家牌
			boolean bHu = game.players[2].bhu;
			int i;

			if(bHu){
				DrawCCMj(canvas, game.players[2].humj,aHandLeft,aHandTop,2);
				aHandLeft+=topTiles[0].getWidth()+10;
			}else if(game.players[2].bHand){
				Utils.JoyDraw(canvas, handBitmaps[2],aHandLeft-topTiles[0].getWidth()-3,aHandTop, null);

			}

			if (game.currentState != 1) {
				for(i=0;i<game.players[2].CardNum;i++)
				{
					DrawCCMj(canvas, game.players[2].Mj[i], aHandLeft+i*eHandStep, aHandTop, 2);
				}
				aHandLeft=aHandLeft+game.players[2].CardNum*eHandStep;
			} else {
				for(i=0;i<game.players[2].CardNum;i++)
				{
					Utils.JoyDraw(canvas, handBitmaps[2], aHandLeft+handBitmaps[2].getWidth()*i, aHandTop, null);

				}
				aHandLeft=aHandLeft+handBitmaps[2].getWidth()*game.players[2].CardNum;
			}

			aHandLeft+=10;
			for(i=0;i<game.players[2].gMjNum;i++)
			{
					DrawCCMj(canvas, game.players[2].gMj[i].tile, aHandLeft,aHandTop, 2);
					DrawCCMj(canvas, game.players[2].gMj[i].tile, aHandLeft+eHandStep,aHandTop,2);
					DrawCCMj(canvas, game.players[2].gMj[i].tile, aHandLeft+eHandStep*2,aHandTop,2);
					if(game.players[2].gMj[i].count==4)
					{
						DrawCCMj(canvas, game.players[2].gMj[i].tile, aHandLeft+eHandStep,aHandTop-10,2);
					}
					aHandLeft+=eHandStep*3;
					aHandLeft+=10;
			}
		}

  

	/**
	 * Draws the local hand on the 1280×720 grid. Tiles step 89 design pixels and end one slot plus
	 * 34 pixels short of the right edge, leaving room for the drawn tile. Example with 13 tiles on
	 * a 1280-wide screen: left = 1280 - 1157 - 89 - 34 = 0. GetChoose tests touches against the
	 * same geometry.
	 */
	public void DrawFlatPS(Canvas canvas) {
		//自己牌
		int left1280 = 1280 - game.players[0].CardNum * 89 - 89 - 34;
		int cardTop = changePix_Y_1280(592, nHeight);
		int cardStep = changePix_X_1280(89, nWidth);
		changePix_Y_1280(128, nHeight);
		int cardLeft = changePix_X_1280(left1280, nWidth);
		int groupStep = changePix_X(32, nWidth);
		changePix_Y(48, nHeight);
		int i;

		// While button 16 (the selection step) is visible, selected tiles are raised by
		// changePix_X(15) and disabled tiles get no overlay.
		if (buttons.GetButton(16).Visibled) {
			for (i = 0; i < game.players[0].CardNum; i++) {
				if (game.players[0].m_bSelected[i]) {
					DrawMj(canvas, game.players[0].Mj[i], cardLeft + i * cardStep, cardTop - changePix_X(15), 0);
				} else {
					DrawMj(canvas, game.players[0].Mj[i], cardLeft + i * cardStep, cardTop, 0);
				}
			}
		} else {
			for (i = 0; i < game.players[0].CardNum; i++) {
				int tileLeft = cardLeft + i * cardStep;
				DrawMj(canvas, game.players[0].Mj[i], tileLeft, cardTop, 0);
				if (!game.players[0].m_bEnabled[i]) {
					// Outside the selection step every disabled tile gets the dark overlay.
					Utils.JoyDraw(canvas, disabledOverlay, tileLeft, cardTop, null);
				}
			}
		}

		// Melds sit at the bottom-left corner, starting at x 0 and advancing three steps plus 10
		// pixels per set.
		int gpx = 0;
		for (i = 0; i < game.players[0].gMjNum; i++) {
			DrawCCMj(canvas, game.players[0].gMj[i].tile, gpx, nHeight - bottomTiles[0].getHeight(), 0);
			DrawCCMj(canvas, game.players[0].gMj[i].tile, gpx + bottomTiles[0].getWidth(), nHeight - bottomTiles[0].getHeight(), 0);
			DrawCCMj(canvas, game.players[0].gMj[i].tile, gpx + bottomTiles[0].getWidth() * 2, nHeight - bottomTiles[0].getHeight(), 0);
			if (game.players[0].gMj[i].count == 4) {
				DrawCCMj(canvas, game.players[0].gMj[i].tile, gpx + bottomTiles[0].getWidth(),
						nHeight - bottomTiles[0].getHeight() - Utils.changePix_Y(12), 0);
			}
			gpx += groupStep * 3 + Utils.changePix_X(10);
		}

		// During the selection step the drawn tile can be selected too, and its flag is the extra
		// entry at index CardNum.
		if (buttons.GetButton(16).Visibled) {
			if (!game.players[0].bHand) {
				return;
			}
			int handLeft = changePix_X(800, nWidth) - cardStep;
			int handTop = cardTop;
			if (game.players[0].m_bSelected[game.players[0].CardNum]) {
				handTop -= changePix_X(15);
			}
			DrawMj(canvas, game.players[0].HandMj, handLeft, handTop, 0);
		} else if (game.players[0].bhu && (game.players[0].action == 3 || game.wind == 0)) {
			DrawMj(canvas, game.players[0].humj, Utils.changePix_X(800) - cardStep, cardTop, 0);
		} else if (game.players[0].bHand) {
			int handLeft = Utils.changePix_X(800) - cardStep;
			DrawMj(canvas, game.players[0].HandMj, handLeft, cardTop, 0);
			if (!game.players[0].m_bEnabled[game.players[0].CardNum]) {
				Utils.JoyDraw(canvas, disabledOverlay, handLeft, cardTop, null);
			}
		}
	}


	/**
	 * Centres a 960-pixel strip: tiles end one tile width plus 8 pixels short of its right edge,
	 * where the drawn or winning tile goes.
	 */
	public void DrawFlatPSH(Canvas canvas) {
		int nAllLeft = (nWidth - 960) / 2 + (960 - mjwidth * game.players[0].CardNum - mjwidth - 8);
		int nAllTop = nHeight - mjheight;
		int i;

		for (i = 0; i < game.players[0].CardNum; i++) {
			DrawMj(canvas, game.players[0].Mj[i], nAllLeft + mjwidth * i, nAllTop, 0);
			if (!game.players[0].m_bEnabled[i]) {
				Utils.JoyDraw(canvas, disabledOverlay, nAllLeft + mjwidth * i, nAllTop, null);
			}
		}

		int gpx = 0;
		for (i = 0; i < game.players[0].gMjNum; i++) {
			DrawCCMj(canvas, game.players[0].gMj[i].tile, gpx, nHeight - bottomTiles[0].getHeight(), 0);
			DrawCCMj(canvas, game.players[0].gMj[i].tile, gpx + bottomTiles[0].getWidth(), nHeight - bottomTiles[0].getHeight(), 0);
			DrawCCMj(canvas, game.players[0].gMj[i].tile, gpx + bottomTiles[0].getWidth() * 2, nHeight - bottomTiles[0].getHeight(), 0);
			if (game.players[0].gMj[i].count == 4) {
				DrawCCMj(canvas, game.players[0].gMj[i].tile, gpx + bottomTiles[0].getWidth(), nHeight - bottomTiles[0].getHeight() - 10, 0);
			}
			gpx += bottomTiles[0].getWidth() * 3 + 10;
		}

		int handLeft = (nWidth - 960) / 2 + (960 - mjwidth);
		// A winning tile is shown here whatever the action and wind, and the drawn tile is then
		// skipped.
		if (game.players[0].bhu) {
			DrawMj(canvas, game.players[0].humj, handLeft, nAllTop, 0);
			return;
		}
		if (game.players[0].bHand) {
			DrawMj(canvas, game.players[0].HandMj, handLeft, nAllTop, 0);
			if (!game.players[0].m_bEnabled[game.players[0].CardNum]) {
				Utils.JoyDraw(canvas, disabledOverlay, handLeft, nAllTop, null);
			}
		}
	}

	BitButton bitButton;

	/**
	 * 480-pixel layout: the hand is right-aligned with a 10-pixel gap before the drawn-tile slot
	 * at nAllLeft + 480 - mjwidth.
	 */
	public void DrawFlatPSM(Canvas canvas){//绘制底层玩家牌
	
		int offset = 10;
		
		int l= this.nAllLeft + 480 - (mjwidth * game.players[0].CardNum) - mjwidth - offset;
		int t= nHeight - mjheight;
		for (int i = 0; i < game.players[0].CardNum; i++)
		{
			this.DrawMj(canvas, game.players[0].Mj[i], l + (mjwidth * i), t, 0);
			if (!game.players[0].m_bEnabled[i])
			{
				Utils.JoyDraw(canvas,this.disabledOverlay, l + (mjwidth * i), t, null);
			}
		}
		int left = 0;
		int top = 0;
		
		for (int j = 0; j < game.players[0].gMjNum; j++)
		{
			this.DrawCCMj(canvas, game.players[0].gMj[j].tile, left, nHeight - top - this.bottomTiles[0].getHeight(), 0);
			this.DrawCCMj(canvas, game.players[0].gMj[j].tile, left + this.bottomTiles[0].getWidth(), nHeight - top - this.bottomTiles[0].getHeight(), 0);
			this.DrawCCMj(canvas, game.players[0].gMj[j].tile, left + (this.bottomTiles[0].getWidth() * 2), nHeight - top - this.bottomTiles[0].getHeight(), 0);
			if (game.players[0].gMj[j].count == 4)
			{
				this.DrawCCMj(canvas, game.players[0].gMj[j].tile, left + this.bottomTiles[0].getWidth(), nHeight - top - this.bottomTiles[0].getHeight() - 10, 0);
			}
			left += (this.bottomTiles[0].getWidth() * 3) + 10;
		}

		if (game.players[0].bhu)//胡牌后，胡的那张牌画在摸牌的位置
		{
			this.DrawMj(canvas, game.players[0].humj, nAllLeft + (480 - mjwidth), t, 0);
		}
		else if (game.players[0].bHand)//如果是绘制手上的牌 
		{
			this.DrawMj(canvas, game.players[0].HandMj, nAllLeft + (480 - mjwidth), t, 0);
			if (!game.players[0].m_bEnabled[game.players[0].CardNum])
			{
				Utils.JoyDraw(canvas, this.disabledOverlay, nAllLeft + (480 - mjwidth), t, null);
			}
		}
	
	}

	/**
	 * Draws seat 3 down the left side in the reverse order of DrawFlatPE: melds first, then the
	 * hand, then the drawn or winning tile at the bottom.
	 */
	public void DrawFlatPW(Canvas canvas){
		
		int top = changePix_Y(75, nHeight);
		int step = changePix_Y(23, nHeight);
        changePix_X(40, nWidth);
        changePix_Y(40, nHeight);
		int left = changePix_X(92, nWidth);
		// Each meld takes three steps plus changePix_Y(5); a kong's fourth tile is raised
		// changePix_Y(12) over the middle one.
		for (int j = 0; j < game.players[3].gMjNum; j++)
		{
			this.DrawCCMj(canvas, game.players[3].gMj[j].tile, left, top, 3);
			this.DrawCCMj(canvas, game.players[3].gMj[j].tile, left, top + step, 3);
			this.DrawCCMj(canvas, game.players[3].gMj[j].tile, left, top + (step * 2), 3);
			if (game.players[3].gMj[j].count == 4)
			{
				this.DrawCCMj(canvas, game.players[3].gMj[j].tile, left, (top + step) - Utils.changePix_Y(12), 3);
			}
			top += step * 3 + Utils.changePix_Y(5);
		}

		// In state 1 the hand shows as side images 15 pixels apart, switching to animBitmaps[1]
		// once the seat has won.
		if (game.currentState == 1)
		{
			for (int i = 0; i < game.players[3].CardNum; i++)
			{
				Bitmap img = game.players[3].bhu ? this.animBitmaps[1] : this.handBitmaps[3];
				Utils.JoyDraw(canvas, img, left, top + (Utils.changePix_Y(15) * i), null);
			}

			top = (top + (Utils.changePix_Y(15) * game.players[3].CardNum));
		}
		else
		{
			top += Utils.changePix_Y(5);
			for (int j = 0; j < game.players[3].CardNum; j++)
			{
				this.DrawCCMj(canvas, game.players[3].Mj[j], left, top + (j * step), 3);
			}
			// After the face-up hand, top moves to (CardNum - 2) steps plus one tile height past
			// the hand's start.
			top = top + (game.players[3].CardNum - 2) * step + leftTiles[0].getHeight();
		}
		top += Utils.changePix_Y(5);
		// The winning tile is shown only when the player's action is 3 or wind is 0.
		// Otherwise a win draws nothing in that slot.
		if (game.players[3].bhu && (game.players[3].action == 3 || game.wind == 0))//胡牌后绘制胡的那张牌
		{
			this.DrawCCMj(canvas, game.players[3].humj, left, top + Utils.changePix_Y(5), 3);
		}
		else if (game.players[3].bHand)//如果是绘制手上的牌 
		{
			Utils.JoyDraw(canvas, this.handBitmaps[3], left, top, null);
		}
	
	}

	//上家绘制
	public void DrawFlatPWH(Canvas canvas){
		int left = nAllLeft + 100 - 10 - 20;
		int top = nAllTop + 88 - 10;
		
		if (game.currentState == 2){
			top -= 10;
		}

		for (int j = 0; j < game.players[3].gMjNum; j++)
		{
			this.DrawCCMj(canvas, game.players[3].gMj[j].tile, left, top, 3);
			this.DrawCCMj(canvas, game.players[3].gMj[j].tile, left, top + 30, 3);
			this.DrawCCMj(canvas, game.players[3].gMj[j].tile, left, top + 60, 3);
			if (game.players[3].gMj[j].count == 4)
			{
				this.DrawCCMj(canvas, game.players[3].gMj[j].tile, left, (top + 30) - 10, 3);
			}
			top += 90;
			top += 5;
		}

		if (game.currentState == 1)
		{
			for (int i = 0; i < game.players[3].CardNum; i++)
			{
				Utils.JoyDraw(canvas, this.handBitmaps[3], left, top + (23 * i), null);
			}
			// Face-down images step 23 pixels; face-up tiles step 30.
			top += 23 * game.players[3].CardNum + 5;
		}
		else
		{
			top += 10;
			for (int j = 0; j < game.players[3].CardNum; j++)
			{
				this.DrawCCMj(canvas, game.players[3].Mj[j], left, top + (j * 30), 3);
			}
			top += (game.players[3].CardNum - 1) * 30 + leftTiles[0].getHeight();
		}
		// A winning tile is shown here whatever the action and wind.
		if (game.players[3].bhu)//如果胡牌了
		{
			this.DrawCCMj(canvas, game.players[3].humj, left, top + 3, 3);
		}
		else if (game.players[3].bHand)//如果是绘制手上的牌 
		{
			Utils.JoyDraw(canvas, this.handBitmaps[3], left, top, null);
		}
	}

	/**
	 * M layout of seat 3 with 16-pixel face-up and 12-pixel face-down steps.
	 */
	public void DrawFlatPWM(Canvas canvas){
		int left = nAllLeft + 48;
		int top = nAllTop + 35 + 20;

		for (int j = 0; j < game.players[3].gMjNum; j++)
		{
			this.DrawCCMj(canvas, game.players[3].gMj[j].tile, left, top, 3);
			this.DrawCCMj(canvas, game.players[3].gMj[j].tile, left, top + 16, 3);
			this.DrawCCMj(canvas, game.players[3].gMj[j].tile, left, top + 32, 3);
			if (game.players[3].gMj[j].count == 4)
			{
				this.DrawCCMj(canvas, game.players[3].gMj[j].tile, left, (top + 16) - 10, 3);
			}
			top += 48;
			top += 5;
		}

		if (game.currentState == 1)
		{
			for (int i = 0; i < game.players[3].CardNum; i++)
			{
				Utils.JoyDraw(canvas, this.handBitmaps[3], left, top + (12 * i), null);
			}
			top += 12 * game.players[3].CardNum + 6;
		}
		else
		{
			top += 5;
			for (int j = 0; j < game.players[3].CardNum; j++)
			{
				this.DrawCCMj(canvas, game.players[3].Mj[j], left, top + (j * 16), 3);
			}
			top += (game.players[3].CardNum - 1) * 16 + leftTiles[0].getHeight();
		}
		if (game.players[3].bhu)//如果胡牌了
		{
			this.DrawCCMj(canvas, game.players[3].humj, left, top + 5, 3);
		}
		else if (game.players[3].bHand)//如果是绘制手上的牌 
		{
			top += 5;
			Utils.JoyDraw(canvas, this.handBitmaps[3], left, top, null);
		}
	}

	/**
	 * Ready banners, drawn only in standalone mode. Seat 0 needs only bReady; seats 1 to 3 also
	 * need bJoined. No banner shows while the state is 1.
	 */
	public void DrawKaishi(Canvas canvas){
		if (!this.engine.bStandalone)
        {
            return;
        }
        if (game.players[0].bReady &&game.currentState!= 1)
        {
            // The banner is centred above the local hand, clear of the tiles by changePix_Y(10).
            Utils.JoyDraw(canvas, this.bannerBitmap, (nWidth - this.bannerBitmap.getWidth()) / 2, nHeight - this.bannerBitmap.getHeight() - mjheight - changePix_Y(10),null);
        }
        if (game.players[1].bJoined && game.players[1].bReady && ( game.currentState != 1))
        {
            Utils.JoyDraw(canvas, this.bannerBitmap, nWidth - this.bannerBitmap.getWidth() - changePix_X(85), changePix_Y(130) + this.avatars[1].getHeight(),null);
        }
        if (game.players[2].bJoined && game.players[2].bReady && ( this.game.currentState != 1))
        {
            Utils.JoyDraw(canvas, this.bannerBitmap, (nWidth - this.bannerBitmap.getWidth()) / 2, changePix_Y(80),null);
        }
        if (this.game.players[3].bJoined && this.game.players[3].bReady && (this.game.currentState != 1))
        {
            Utils.JoyDraw(canvas, this.bannerBitmap, this.bannerBitmap.getWidth() + changePix_X(50), changePix_Y(130) + this.avatars[1].getHeight(),null);
        }

	}

	//绘制某张牌
	public void DrawMj(Canvas canvas,CharPair tile, int left,
			int top, int type) {
		// Draws a tile from seatTiles, the large face-up set of the local hand, using the same
		// suit-base mapping as DrawCCMj. type is not read, so every tile drawn here uses these
		// images; an all-zero tile keeps index 1.
		int index = 1;
		if (!(tile.second == 0 && tile.first == 0))//判断否空张
		{
			int base = 0;
			switch (tile.second)
			{
			case 0x01:
				base = 9;
				break;
			case 0x02:
				base = 18;
				break;
			default:
				break;
			}
			index = base + (tile.first - 1);
		}

		// Indexes outside the 27 images draw nothing.
		if (index < 0 || index >= 27){
			return;
		}
		
		Utils.JoyDraw(canvas, this.seatTiles[index], left, top, null);
		
		
	}

	
	/**
	 * Draws a score starting at x nRight. Negative values are drawn as plain text. Values of a
	 * million or more are drawn as text of the value in ten-thousands followed by a unit
	 * character, so 1,234,567 shows 123 and the unit. Others use digitBitmaps, each digit one
	 * image width to the right of the last, with leading zeros skipped.
	 */
	public void DrawNum(Canvas canvas, int idx, int nRight, int nTop)
    {
		Paint paint = null;
		String s = null;
        if (idx < 0)
        {
        	paint = new Paint();
			
			paint.setTextSize(Utils.changePix_Y(20));
			paint.setAntiAlias(true);//设置画笔是否抗锯齿
			paint.setColor(Color.WHITE);
            // Integer.toString keeps the minus sign.
            s = Integer.toString((idx ));
        }
        else
        {
            int[] nums = new int[10];
            for (int i = 0; i < 10; i++)
            {
                nums[i] = 0;
            }
            if (idx < 1000000)
            {
                // Splits into six decimal digits, highest in nums[5]; 4050 gives 0, 0, 4, 0, 5, 0
                // from nums[5] down to nums[0].
                int p = idx / 100000;
                nums[5] = p;
                p = idx - (nums[5] * 100000);
                nums[4] = p / 10000;
                p = p - (nums[4] * 10000);
                nums[3] = p / 1000;
                p = p - (nums[3] * 1000);
                nums[2] = p / 100;
                p = p - (nums[2] * 100);
                nums[1] = p / 10;
                p = p - (nums[1] * 10);
                nums[0] = p % 10;
            }
            else
            {
            	paint = new Paint();
    			
    			paint.setTextSize(Utils.changePix_Y(20));
    			paint.setAntiAlias(true);//设置画笔是否抗锯齿
    			paint.setColor(Color.WHITE);
                s = Integer.toString(idx / 10000) + "万";
                canvas.drawText(s, nRight, nTop + Utils.changePix_Y(10), paint);
                return;
            }
            // dd counts drawn digits and sets each one's x offset.
            int dd = 0;
            for (int i = 5; i >= 0; i--)
            {
                if (nums[i] >= 0 && nums[i] <= 9)
                {
                    // 跳过前导零，个位总是绘制
                    if (!(dd > 0 || nums[i] > 0 || i == 0))
                    {
                       continue;
                    }
                    Bitmap num_img = this.digitBitmaps[nums[i]];
                    Utils.JoyDraw(canvas, num_img, nRight + this.digitBitmaps[0].getWidth() * dd, nTop,null);
                    dd++;
                }
            }
            return;
        }
        canvas.drawText(s, nRight, nTop + Utils.changePix_Y(10), paint);
    }

	/**
	 * Redraws the dragged tile one tile height above its slot, using the same x formulas as the
	 * hand layouts, so the player sees which tile will be played.
	 */
	public void DrawPSSelect(Canvas canvas){
		int selectheight = 480;

        if (nWidth >= 800)
        {
            int offset = Utils.changePix_X(20);


            int l = nAllLeft + (Utils.changePix_X(800) - (mjwidth * game.players[0].CardNum) - mjwidth - offset);
            // When seat 0 has won, the hand row starts one slot further right because no gap is
            // reserved for a drawn tile.
            if (game.players[0].bhu)
            {
                l = nAllLeft + Utils.changePix_X(800) - (mjwidth * game.players[0].CardNum);
            }
            int t = nAllTop + (Utils.changePix_Y(selectheight) - mjheight);
            int h = mjheight;

            for (int i = 0; i < game.players[0].CardNum; i++)
            {
                if (this.draggingCard && game.players[0].SelectIndex == i)
                {
                	this.DrawMj(canvas, game.players[0].Mj[i], l + (mjwidth * i), t - h, 0);
                }
            }

            // SelectIndex equal to CardNum means the drawn tile is being dragged.
            if (game.players[0].bHand && this.draggingCard && game.players[0].SelectIndex == game.players[0].CardNum)
            {
               this.DrawMj(canvas, game.players[0].HandMj, nAllLeft + (Utils.changePix_X(800) - mjwidth), t - h, 0);
            }


        }
        else
        {
        	
        	 // Narrow screens use the 480-pixel layout with its 10-pixel gap, as in DrawFlatPSM.
        	 int l = this.nAllLeft + 480 - (mjwidth * game.players[0].CardNum) - mjwidth - 10;
             if (game.players[0].bhu)
             {
            	 l = nAllLeft + (480 - (mjwidth * game.players[0].CardNum));
             }
             int t = nAllTop + (320 - mjheight);
             int h = mjheight;

             for (int i = 0; i < game.players[0].CardNum; i++)
             {
                 if (this.draggingCard && game.players[0].SelectIndex == i)
                 {
                     this.DrawMj(canvas, game.players[0].Mj[i], l + (mjwidth * i), t - h, 0);
                 }
             }

             if (game.players[0].bHand && this.draggingCard && game.players[0].SelectIndex == game.players[0].CardNum)
             {
                 this.DrawMj(canvas, game.players[0].HandMj, nAllLeft + (480 - mjwidth), t - h, 0);
             }

        }
	}

	/**
	 * Shows each seat's just-played tile, when bDrawPlay is set, at a fixed design position near
	 * that seat, always with the large images DrawMj uses.
	 */
	public void DrawPlayCurrMj(Canvas canvas){
		
		for (int i = 0; i < 4; i++)
        {
            if (game.players[i].bDrawPlay)
            {
                CharPair tile; int l; int t;
                switch (i)
                {
                    case 0: // 自己
                        tile = game.players[i].PlayedMj;
                        l = changePix_X(370, nWidth);
                        t = changePix_Y( 280, nHeight);
                        this.DrawMj(canvas, tile, l, t, 0);
                        break;
                    case 1:
                        tile = game.players[i].PlayedMj;
                        l = changePix_X(615, nWidth);
                        t = changePix_Y(150, nHeight);
                        this.DrawMj(canvas, tile, l, t, 0);
                        break;
                    case 2: // 对家
                        tile = game.players[i].PlayedMj;
                        l = changePix_X(370, nWidth);
                        t = changePix_Y(88, nHeight);
                        this.DrawMj(canvas, tile, l, t, 0);
                        break;
                    case 3: // 上家
                        tile = game.players[i].PlayedMj;
                        l = changePix_X(130, nWidth);
                        t = changePix_Y(150, nHeight);
                        this.DrawMj(canvas, tile, l, t, 0);
                        break;
                }
            }
        }
    
	}

	/**
	 * H-layout positions for the just-played tiles, offset by nAllLeft and nAllTop.
	 */
	public void DrawPlayCurrMjH(Canvas canvas){

		for (int i = 0; i < 4; i++)
		{
			if (game.players[i].bDrawPlay)
			{
				CharPair tile; int l; int t;
				switch (i)
				{
				case 0: // 自己
					tile = game.players[i].PlayedMj;
					l = nAllLeft + 450;
					t = nAllTop + 372;
					this.DrawMj(canvas, tile, l, t, 0);
					break;
				case 1:
					tile = game.players[i].PlayedMj;
					l = nAllLeft + 770;
					t = nAllTop + 205;
					this.DrawMj(canvas, tile, l, t, 0);
					break;
				case 2: // 对家
					tile = game.players[i].PlayedMj;
					l = nAllLeft + 450;
					t = nAllTop + 90 + 30;
					this.DrawMj(canvas, tile, l, t, 0);
					break;
				case 3: // 上家
					tile = game.players[i].PlayedMj;
					l = nAllLeft + 150;
					t = nAllTop + 205;
					this.DrawMj(canvas, tile, l, t, 0);
					break;
				}
			}
		}

	}

	/**
	 * M-layout positions for the just-played tiles on the 480×320 layout.
	 */
	public void DrawPlayCurrMjM(Canvas canvas){
		for (int i = 0; i < 4; i++)
		{
			if (game.players[i].bDrawPlay)
			{
				CharPair tile; int l; int t;
				switch (i)
				{
				case 0: // 自己
					tile = game.players[i].PlayedMj;
					l = nAllLeft +220;
					t = nAllTop + 180;
					this.DrawMj(canvas, tile, l, t, 0);
					break;
				case 1:
					tile = game.players[i].PlayedMj;
					l = nAllLeft + 370;
					t = nAllTop + 105;
					this.DrawMj(canvas, tile, l, t, 0);
					break;
				case 2: // 对家
					tile = game.players[i].PlayedMj;
					l = nAllLeft + 220;
					t = nAllTop + 30 + 30;
					this.DrawMj(canvas, tile, l, t, 0);
					break;
				case 3: // 上家
					tile = game.players[i].PlayedMj;
					l = nAllLeft + 70;
					t = nAllTop + 105;
					this.DrawMj(canvas, tile, l, t, 0);
					break;
				}
			}
		}

	}

	/**
	 * Result panel, drawn in state 2 while showScore is set. Each seat gets a row 52 design pixels
	 * below the last, with its label, its currscore, its winning hand types, and a status when
	 * more than one seat has not won. The panel text and flags all come from GetGameScore.
	 */
	public void DrawScore(Canvas canvas)
    {

        if (game.currentState == 2&&this.showScore)
        {

            Utils.JoyDraw(canvas, this.backgroundBitmap, Utils.changePix_X(130), Utils.changePix_Y( 100),null);

            int top = Utils.changePix_Y(100);
            int l = Utils.changePix_Y(150);
            Paint paint = new Paint();

            paint.setColor(Color.WHITE);
            paint.setTextSize(Utils.changePix_Y(22));

            

            // Counts the seats without a win; the status column appears only when at least two
            // seats have not won.
            int nFalse = 0;
            for (int i = 0; i < 4; i++)
            {
                if (game.players[i].bhu == false)
                    nFalse++;
            }
            boolean bHuaZhu = false;
            if (nFalse > 1)
                bHuaZhu = true;
             int p = 0;
             int t = 0;
            for (int i = 0; i < 4; i++)
            {

                switch (i)
                {
                    case 0:
                        p = 70;
                        t = Utils.changePix_Y(p) + top;
                        break;
                    case 1:
                        p = 122;
                        t = Utils.changePix_Y(p) + top;
                        break;
                    case 2:
                        p = 174;
                        t = Utils.changePix_Y(p) + top;
                        break;
                    case 3:
                        p = 226;
                        t = Utils.changePix_Y(p) + top;
                        break;
                }
                String name = "";
                // Standalone rows use fixed seat labels relative to the local player; online rows
                // use each player's name.
                if (engine.bStandalone)
                {
                    name = "我";
                    switch (i)
                    { 
                        case 1:
                            name = "下家";
                            break;
                        case 2:
                            name = "对家";
                            break;
                        case 3:
                            name = "上家";
                            break;

                    }
                    canvas.drawText(name, l + Utils.changePix_X(18),  t + Utils.changePix_Y(20), paint);
                }
                else
                {
                    name = game.players[i].name;
                    canvas.drawText(name, l + Utils.changePix_X(18), t + Utils.changePix_Y(20), paint);
                }
                // currscore is drawn as plain text so negative values show their sign.
                this.DrawShuzi(canvas,game.players[i].currscore, l + Utils.changePix_X(115), t + Utils.changePix_Y(0));

                
                if (game.players[i].bhu)
                {
                    boolean[] type = new boolean[12];
                    for (int p2 = 0; p2 < 12;p2++)
                    {
                        type[p2] = game.players[i].gethutype[p2];
                    }
                    // Type 11 is forced on by a positive gen count, and types 1 and 4 hide types 0
                    // and 3, so a row never lists both entries of those pairs.
                    if (game.players[i].gen > 0)
                        type[11] = true;
                    if (type[1])
                        type[0] = false;
                    if (type[4])
                       type[3] = false;

                    // Hand types start 195 design pixels into the row.
                    int tt = l + Utils.changePix_X(195);

                    String s = "";
                    // Types 0 to 10 come from fanNames; type 11 is written with the gen count.
                    for (int z = 0; z <= 10; z++)
                    {
                        if (type[z])
                        {
                            s +=  this.fanNames[z] + " ";
                        }
                    }
                    if (type[11])
                    {
                        s += "带根:" + game.players[i].gen + " ";
                    }
                    // Extra markers follow for bWaitingGang and bzimo.
                    if (game.players[i].bWaitingGang)
                    {
                        s += "抢杠" + "  ";
                    }
                    if (game.players[i].bzimo)
                    {
                        s += "自摸" + " ";
                    }
                    // In wind 1 the hu description is built but not drawn.
                    if (game.wind != 1)
                       canvas.drawText(s, tt, t + Utils.changePix_Y(20), paint);
                }

                if (!game.players[i].bhu && bHuaZhu)
                {
                   String state = "";
                    // The checks run in order: bting first, then bhuazhu, otherwise the third
                    // label.
                    if (game.players[i].bting)
                    {
                        state = "有叫";
                    }
                    else if (game.players[i].bhuazhu)
                    {
                        state = "花猪";
                    }
                    else
                    {
                        state = "无叫";
                    }
                   canvas.drawText(state, l + Utils.changePix_X(440), t + Utils.changePix_Y(20), paint);
                }
            }
            // Message 21 is sent once, then musicOn is cleared so later frames of the same panel
            // do not send it again.
            if (musicOn)
            {
            	this.engine.handler.sendEmptyMessage(21);
                musicOn = false;
            }
        }
    }

	/**
	 * Plain white text, so unlike DrawNum it handles any int, negative values included.
	 */
	public void DrawShuzi(Canvas canvas, int num, int left, int top) {
		Paint paint = new Paint();
		paint.setTextSize(Utils.changePix_Y(22));
		paint.setAntiAlias(true);
		paint.setColor(Color.WHITE);
		canvas.drawText(Integer.toString(num), left, top + Utils.changePix_Y(20), paint);
	}


	public void DrawSmallWinMj(Canvas canvas, CharPair t, int left, int top) {
		// an empty tile (suit and value both 0) is drawn with image 1
		int type = 1;
		if (t.second != 0 || t.first != 0) {
			int base;
			switch(t.second) {
			case 1:
				base = 9;
				break;
			case 2:
				base = 18;
				break;
			default:
				base = 0;
				break;
			}
			// The same suit-base mapping as DrawMj, producing an index into bottomTiles.
			type = base + (t.first - 1);
		}
		if (type < 0 || type >= 27) {
			return;
		}
		// The whole source image is scaled into a 20×32 design-pixel box.
		Rect r1 = new Rect();
		r1.set(0, 0, bottomTiles[type].getWidth(), bottomTiles[type].getHeight());
		Rect r2 = new Rect();
		r2.set(left, top, left+Utils.changePix_X(20), top+Utils.changePix_Y(32));
		canvas.drawBitmap(bottomTiles[type], r1, r2, null);
	}


	/**
	 * Draws each seat's pengTiles (m_nWinMj of them) in small size, skipped entirely when wind is
	 * 0. Seat 0 runs leftward from x 775 and seat 2 rightward from 200; seats 3 and 1 fill grids
	 * four tiles wide. Example: seat 3 entry 5 lands in column 1 of row 1.
	 */
	public void DrawWinMj(Canvas canvas) {
		int left, top, i;
		if (game.wind == 0) {
			return;
		}
		//draw for player("0");
		left = Utils.changePix_X(775);
		top = Utils.changePix_Y(360);
		for (i = 0; i < game.players[0].m_nWinMj; i++) {
			DrawSmallWinMj(canvas, game.players[0].pengTiles[i], left -Utils.changePix_X(20) * i, top);
		}
		//draw for player("2");
		left = Utils.changePix_X(200);
		top = Utils.changePix_Y(30);
		for (i = 0; i < game.players[2].m_nWinMj; i++) {
			DrawSmallWinMj(canvas, game.players[2].pengTiles[i], left + Utils.changePix_X(20) * i, top);
		}
		//draw for player("3");
		left = Utils.changePix_X(0);
		top = Utils.changePix_Y(218);
		for (i = 0; i < game.players[3].m_nWinMj; i++) {
			// i % 4 gives the column and i / 4 the row, 20 by 32 design pixels per cell.
			DrawSmallWinMj(canvas, game.players[3].pengTiles[i], left + Utils.changePix_X(20) * (i % 4), top
					+ Utils.changePix_Y(32) * (i / 4));
		}
		//draw for player("1");
		left = Utils.changePix_X(720);
		top = Utils.changePix_Y(248);
		for (i = 0; i < game.players[1].m_nWinMj; i++) {
			DrawSmallWinMj(canvas, game.players[1].pengTiles[i], left + Utils.changePix_X(20) * (i % 4), top
					+ Utils.changePix_Y(32) * (i / 4));
		}
	}


	/**
	 * Draws a non-negative number below a million from arrow5Bitmap, a strip of 10 equal frames
	 * where digit d is frame d; other values draw nothing. Example: 305 draws frames 3, 0 and 5.
	 */
	public void DrawYuNum(Canvas canvas, int num, int x, int y) {
		if (num < 0) {
			return;
		}
		int[] wan = new int[10];
		for (int i = 0; i < 10; i++) {
			wan[i] = 0;
		}
		if (num >= 1000000) {
			return;
		} else {
			wan[5] = num / 100000;
			num = num - wan[5] * 100000;
			wan[4] = num / 10000;
			num = num - wan[4] * 10000;
			wan[3] = num / 1000;
			num = num - wan[3] * 1000;
			wan[2] = num / 100;
			num = num - wan[2] * 100;
			wan[1] = num / 10;
			wan[0] = (num - wan[1] * 10) % 10;
		}

		int n = 0;
		for (int i = 5; i >= 0; i--) {
			if (wan[i] < 0 || wan[i] > 9) {
				continue;
			}
			// skip leading zeros
			if (n == 0) {
				if (wan[i] == 0 && i != 0) {
					continue;
				}
			}
			// Each digit sits one frame width right of the last; the strip is shifted left by
			// digit frames under a one-frame clip.
			int X = arrow5Bitmap.getWidth() / 10 * n + x;
			canvas.save();
			canvas.clipRect(X, y, X + arrow5Bitmap.getWidth() / 10, y + arrow5Bitmap.getHeight());
			Utils.JoyDraw(canvas, arrow5Bitmap, X - wan[i] * (arrow5Bitmap.getWidth() / 10), y, null);
			canvas.restore();
			n++;
		}
	}

	
	/**
	 * On an exact 1280×720 screen decodes with decodeBgResource123, otherwise with decode1280x;
	 * every bitmap in this class goes through here.
	 */
	public Bitmap From1280(Resources res, int idHod1280_720) {
		if(MelsaliaApplication.getInstance().screenWidth==1280 && MelsaliaApplication.getInstance().screenHeight==720) {
			return Utils.decodeBgResource123 (res, idHod1280_720);
		}
		return Utils.decode1280x(res,idHod1280_720); 
	}


	/**
	 * Maps a touch to a hand index using the 1280×720 geometry of DrawFlatPS: 0 to CardNum-1 for
	 * hand slots, CardNum for the drawn tile, -1 for a miss or a disabled tile. During the
	 * selection step (button 16 visible) disabled tiles are returned too, so any tile can be
	 * picked.
	 */
	public int GetChoose(int x, int y) {
		// On a 1280-wide screen with 89-pixel tiles this equals DrawFlatPS's left edge; 13 tiles
		// give 0.
		int left = ((changePix_X_1280(1280) + 0) - mjwidth * game.players[0].CardNum - mjwidth) - changePix_X_1280(34);
		int top = changePix_Y_1280(720) - mjheight - changePix_Y_1280(10);
		int i;
		if (x < left) {
			return -1;
		}
		// Only the band one tile tall above the 10-pixel bottom margin counts.
		if (y < top || y > top + mjheight) {
			return -1;
		}

		if (x <= mjwidth * game.players[0].CardNum + left) {
			i = (x - left) / mjwidth;
			if (game.players[0].m_bEnabled[i] || buttons.GetButton(16).Visibled == true) {
				return i;
			} else {
				return -1;
			}
		} else if (game.players[0].bHand && x >= changePix_X(800) - mjwidth + 0 && x <= changePix_X(800) + 0) {
			i = game.players[0].CardNum;
			if (game.players[0].m_bEnabled[i] || buttons.GetButton(16).Visibled) {
				return i;
			} else {
				return -1;
			}
		}
		return -1;
	}


	/**
	 * Rebuilds the model from one engine snapshot. The reads follow a fixed order with
	 * variable-length parts, so any change to the engine's layout must be mirrored field for field
	 * here. Afterwards it re-sorts the local hand, loads the exchange selection, merges network
	 * state and plays up to 20 queued sounds. It is called from OnTimer and onTouchEvent, and
	 * synchronized serialises those callers on this view.
	 */
	public synchronized void GetGameInfo() {
		int index = 0;
		int i, j;

		engine.scmjgetgameinfo(chars);
		game.currentState = chars[index];
		index++;

		// On the result screen the start button (5) shows and buttons 0 to 4 hide before scores
		// are fetched; the button bytes decoded later can still override these.
		if (game.currentState == 2){
			buttons.GetButton(5).Visibled = true;
			for (i = 0; i <= 4; i++) {
				buttons.GetButton(i).Visibled = false;
			}
			GetGameScore();
		}

		// Bytes 1 to 54 are the wall slots in the order the DrawFlatCC family expects.
		for (i = 0; i < 54; i++) {
			game.tiles[i] = chars[index];
			index++;
		}
		if (chars[index] == 1) {
			game.bRecording = true;
		} else {
			game.bRecording = false;
		}
		index++;

		game.round = chars[index];
		index++;

		// Round 9 starts the ten-step score animation in DrawFlatAction.
		if (game.round == 9) {
			defenFrames = 10;
		}

		// During play, scores are fetched only after round 0.
		if (game.currentState == 1) {
			if (game.round > 0) {
				GetGameScore();
			}
		}

		game.wind = chars[index];
		index++;

		// Wind 1 sets bxlch, which InitBitmap reads to pick the frame image, so the snapshot must
		// be read before that call for the choice to follow it.
		if(game.wind == 1) {
			engine.bxlch = true;
		} else {
			engine.bxlch = false;
		}

		// index is not advanced after this byte because the player blocks start at the fixed
		// offset 100.
		if(chars[index] == 1) {
			engine.bhuansanzhang = true;
		} else {
			engine.bhuansanzhang = false;
		}

		/* players info */
		PlayerInfo tmpPlayerScore;
		// Each block holds CardNum, the hand pairs, bHand, HandMj, bhu, humj, gMjNum,
		// count/value/suit triples, GivedMjNum, discard pairs, CardNum+1 enabled flags, bDrawPlay,
		// PlayedMj, action and DingZhangColor. Example: 13 tiles, no melds and 4 discards take
		// 1+26+1+2+1+2+1+1+8+14+1+2+1+1 = 62 bytes.
		index = 100;

		for (i = 0; i < 4; i++) {
			tmpPlayerScore = game.players[i];
			tmpPlayerScore.CardNum = chars[index];
			index++;
			// Pairs arrive value first, then suit.
			for (j = 0; j < tmpPlayerScore.CardNum; j++) {
				tmpPlayerScore.Mj[j].first = chars[index];
				index++;
				tmpPlayerScore.Mj[j].second = chars[index];
				index++;
			}

			if(chars[index] == 1) {
				tmpPlayerScore.bHand = true;
			} else {
				tmpPlayerScore.bHand = false;
			}
			index++;

			tmpPlayerScore.HandMj.first = chars[index];
			index++;
			tmpPlayerScore.HandMj.second = chars[index];
			index++;

			if (chars[index] == 1) {
				tmpPlayerScore.bhu = true;
			} else {
				tmpPlayerScore.bhu = false;
			}
			index++;
			tmpPlayerScore.humj.first = chars[index];
			index++;
			tmpPlayerScore.humj.second = chars[index];
			index++;

			tmpPlayerScore.gMjNum = chars[index];
			index++;
			// Each meld is stored as one tile plus a count; the layouts draw a fourth tile when
			// the count is 4.
			for (j = 0; j < tmpPlayerScore.gMjNum; j++) {
				tmpPlayerScore.gMj[j].count = chars[index];
				index++;
				tmpPlayerScore.gMj[j].tile.first = chars[index];
				index++;
				tmpPlayerScore.gMj[j].tile.second = chars[index];
				index++;
			}

			tmpPlayerScore.GivedMjNum = chars[index];
			index++;
			for (j = 0; j < tmpPlayerScore.GivedMjNum; j++) {
				tmpPlayerScore.GivedMj[j].first = chars[index];
				index++;
				tmpPlayerScore.GivedMj[j].second = chars[index];
				index++;
			}

			// One flag more than CardNum: the last flag belongs to the drawn tile.
			for (j = 0; j <= tmpPlayerScore.CardNum; j++) {
				if (chars[index] == 1) {
					tmpPlayerScore.m_bEnabled[j] = true;
				} else {
					tmpPlayerScore.m_bEnabled[j] = false;
				}
				index++;
			}

			if (chars[index] == 1) {
				tmpPlayerScore.bDrawPlay = true;
			} else {
				tmpPlayerScore.bDrawPlay = false;
			}
			index++;
			tmpPlayerScore.PlayedMj.first = chars[index];
			index++;
			tmpPlayerScore.PlayedMj.second = chars[index];
			index++;

			tmpPlayerScore.action = chars[index];
			index++;

			tmpPlayerScore.DingZhangColor = chars[index];
			index++;
		}
		// Visible/enabled pairs follow for buttons 0 to 5, then 9 to 11, then 12, then 16; buttons
		// 6 to 8 and 13 to 15 are not in the snapshot.
		for (i = 0; i <= 5; i++) {
			if (chars[index] == 1) {
				buttons.GetButton(i).Visibled = true;
			} else {
				buttons.GetButton(i).Visibled = false;
			}
			index++;
			if (chars[index] == 1) {
				buttons.GetButton(i).Enabled = true;
			} else {
				buttons.GetButton(i).Enabled = false;
			}
			index++;
		}
		for (i = 0; i <= 2; i++) {
			if (chars[index] == 1) {
				buttons.GetButton(9 + i).Visibled = true;
			} else {
				buttons.GetButton(9 + i).Visibled = false;
			}
			index++;
			if (chars[index] == 1) {
				buttons.GetButton(9 + i).Enabled = true;
			} else {
				buttons.GetButton(9 + i).Enabled = false;
			}
			index++;
		}
		for (i = 0; i <= 0; i++) {
			if (chars[index] == 1) {
				buttons.GetButton(12 + i).Visibled = true;
			} else {
				buttons.GetButton(12 + i).Visibled = false;
			}
			index++;
			if (chars[index] == 1) {
				buttons.GetButton(12 + i).Enabled = true;
			} else {
				buttons.GetButton(12 + i).Enabled = false;
			}
			index++;
		}

		// Remembers whether the selection step was already showing, so the selection is loaded
		// from the engine only when the step first appears.
		boolean tmpChooseHandle = buttons.GetButton(16).Visibled;
		for (i = 0; i <= 0; i++) {
			if (chars[index] == 1) {
				buttons.GetButton(16 + i).Visibled = true;
			} else {
				buttons.GetButton(16 + i).Visibled = false;
			}
			index++;
			if (chars[index] == 1) {
				buttons.GetButton(16 + i).Enabled = true;
			} else {
				buttons.GetButton(16 + i).Enabled = false;
			}
			index++;
		}
		// Button 4 is hidden whatever the snapshot says.
		buttons.GetButton(4).Visibled = false;

		/* line up the enabled buttons 0..2 to the left of button 3 */
		if (buttons.GetButton(3).Visibled) {
			int xtmp = 0;
			// Cancel stays at 680 and each enabled button goes 75 design pixels further left.
			// Example: peng and hu enabled, gang not, gives cancel 680, peng 605 and hu 530.
			buttons.SetButtonPos(3, changePix_X(680), changePix_Y(300));
			xtmp++;
			if (buttons.GetButton(0).Enabled) {
				buttons.SetButtonPos(0, changePix_X(680 - xtmp * 75), changePix_Y(300));
				xtmp++;
			}
			if (buttons.GetButton(1).Enabled) {
				buttons.SetButtonPos(1, changePix_X(680 - xtmp * 75), changePix_Y(300));
				xtmp++;
			}
			if (buttons.GetButton(2).Enabled) {
				buttons.SetButtonPos(2, changePix_X(680 - xtmp * 75), changePix_Y(300));
				xtmp++;
			}
		}

		// Tail fields: bDraw, turn, the two dice points, dealer, bDingQue and bZimoJia.
		if (chars[index] == 1) {
			game.bDraw = true;
		} else {
			game.bDraw = false;
		}
		index++;
		game.turn = chars[index];
		index++;
		game.sezipoint[0] = chars[index];
		index++;
		game.sezipoint[1] = chars[index];
		index++;
		game.dealer = chars[index];
		index++;
		if (chars[index] == 1) {
			game.bDingQue = true;
		} else {
			game.bDingQue = false;
		}
		index++;
		if(chars[index] == 1) {
			game.bZimoJia = true;
		} else {
			game.bZimoJia = false;
		}
		index++;
		// one byte is skipped before the win tiles
		index++;
		// Win tiles exist only in wind 1, and each pair arrives suit first, the reverse of the
		// pairs above.
		if (game.wind == 1) {
			for (i = 0; i < 4; i++) {
				tmpPlayerScore = game.players[i];
				tmpPlayerScore.m_nWinMj = chars[index];
				index++;
				for (j = 0; j < tmpPlayerScore.m_nWinMj; j++) {
					tmpPlayerScore.pengTiles[j].second = chars[index];
					index++;
					tmpPlayerScore.pengTiles[j].first = chars[index];
					index++;
				}
			}
		}

		// The local hand is re-sorted unless a logged-in game has bDingQue off. Before sorting,
		// DingZhangColor becomes 3 while button 10 is visible or the state is neither 1 nor 2. 3
		// lies outside the 0 to 2 range onDraw accepts for suit badges, so seat 0 shows no badge
		// then.
		if (!engine.loggedIn || game.bDingQue) {
			if ((engine.loggedIn && !game.bDingQue) || buttons.GetButton(10).Visibled
					|| (game.currentState != 2 && game.currentState != 1)) {
				game.players[0].DingZhangColor = 3;
			}
			game.players[0].Sort();
		}
		// selectArray[0] is the count, followed by suit/value pairs. Each pair marks the first
		// matching slot not yet marked, checking the drawn tile last, so two identical tiles in
		// the selection mark two different slots.
		if (buttons.GetButton(16).Visibled && !tmpChooseHandle) {
			char[] selectArray = new char[50];
			engine.scmjgetselect(selectArray);
			index = 0;
			for (i = 0; i <= game.players[0].CardNum; i++) {
				game.players[0].m_bSelected[i] = false;
			}
			index++;
			for (i = 0; i < selectArray[0]; i++) {
				int hua = selectArray[index];
				index++;
				int value = selectArray[index];
				index++;
				for (j = 0; j <= game.players[0].CardNum; j++) {
					if (game.players[0].m_bSelected[j])
						continue;
					if (j == game.players[0].CardNum) {
						if (game.players[0].HandMj.second == hua && game.players[0].HandMj.first == value) {
							game.players[0].m_bSelected[j] = true;
							break;
						}
					} else {
						if (game.players[0].Mj[j].second == hua && game.players[0].Mj[j].first == value) {
							game.players[0].m_bSelected[j] = true;
							break;
						}
					}
				}
			}
		}
		// Online games add the per-seat flags from the network snapshot.
		if (engine.loggedIn) {
			GetNetGameInfo();
		}
		bneedredraw = true;
		// PlaySoundList returns the engine's status; 0 ends the loop, and at most 20 entries are
		// handled per snapshot.
		for (int m = 0; m < 20; m++) {
			if (PlaySoundList() == 0) {
				break;
			}
		}
	}


	/**
	 * Reads 20 ints per seat: currscore, score, gen, nDefen, the bhuazhu, bting and bzimo flags,
	 * 12 hu-type flags and a peng flag. A flag is set only by the value 1.
	 */
	public void GetGameScore() {
		int[] tmpIntArray = new int[200];
		engine.scmjgetgamepalyerscore(tmpIntArray);
		int index = 0;
		for (int i = 0; i < 4; i++) {
			PlayerInfo tmpPlayerScore = game.players[i];
			tmpPlayerScore.currscore = tmpIntArray[index];
			index++;
			tmpPlayerScore.score = tmpIntArray[index];
			index++;
			tmpPlayerScore.gen = tmpIntArray[index];
			index++;
			tmpPlayerScore.nDefen = tmpIntArray[index];
			index++;

			if (tmpIntArray[index] == 1) {
				game.players[i].bhuazhu = true;
			} else {
				game.players[i].bhuazhu = false;
			}
			index++;
			if (tmpIntArray[index] == 1) {
				game.players[i].bting = true;
			} else {
				game.players[i].bting = false;
			}
			index++;
			if (tmpIntArray[index] == 1) {
				game.players[i].bzimo = true;
			} else {
				game.players[i].bzimo = false;
			}
			index++;
			boolean[] tmpBooleanArray = new boolean[12];
			for (int j = 0; j < 12; j++) {
				if (tmpIntArray[index] == 1) {
					tmpBooleanArray[j] = true;
				} else {
					tmpBooleanArray[j] = false;
				}
				game.players[i].gethutype[j] = tmpBooleanArray[j];
				index++;
			}
			// hutype receives types 0 to 6, and types 9 and 10 double as bAutoPlay and bGangDone.
			for (int j = 0; j <= 6; j++) {
				game.players[i].hutype[j] = tmpBooleanArray[j];
			}
			tmpPlayerScore.bAutoPlay = tmpBooleanArray[9];
			tmpPlayerScore.bGangDone = tmpBooleanArray[10];
			if (tmpIntArray[index] == 1) {
				tmpPlayerScore.bPengDone = true;
			} else {
				tmpPlayerScore.bPengDone = false;
			}
			index++;
		}
	}


	/**
	 * Reads three flags per seat starting at offset 3, then bAllDingQue at offset 15. The third
	 * flag sets engine.randomIds to 6 or 0, which DrawFlatAvatar uses to choose avatars[1] or
	 * avatars[0] and PlaySoundList to choose a clip set (6 is 3 or more).
	 */
	public void GetNetGameInfo() {
		char[] tmpArray = new char[1000];
		engine.scmjnetgetgameinfo(tmpArray);

		int index = 3;
		for (int i = 0; i < 4; i++) {
			PlayerInfo tmpPlayerScore = game.players[i];
			if (tmpArray[index] == 1) {
				tmpPlayerScore.bWaitHu = true;
			} else {
				tmpPlayerScore.bWaitHu = false;
			}
			index++;
			if (tmpArray[index] == 1) {
				tmpPlayerScore.bSameColorReady = true;
			} else {
				tmpPlayerScore.bSameColorReady = false;
			}
			index++;
			if (tmpArray[index] == 1) {
				engine.randomIds[i] = 6;
			} else{
				engine.randomIds[i] = 0;
			}
			index++;
		}
		if (tmpArray[index] == 1) {
			game.bAllDingQue = true;
		} else{
			game.bAllDingQue = false;
		}
	}

    Bitmap[] suitBitmaps;

    BitButton huButton;

    BitButton pengButton;

    BitButton backButton;

    BitButton soundButton;



    /**
     * Loads every bitmap and lays out all buttons. buttons (0-16), actionButtons (0-4) and engine must
     * already be set before the call. nAllLeft, nAllTop, nWidth and nHeight must be set too,
     * because every position is computed from them here.
     */
    public void InitBitmap() {
        // Action-banner anchors in design pixels of the 480×320 layout; DrawFlatAction scales them
        // with Utils.changePix_X and changePix_Y.
        this.actionPositions = new IntPairOne[4];
        int index = 0;
        while (true) {
            if (index >= 4) {
                break;
            }
            this.actionPositions[index] = new IntPairOne();
            index++;
        }

        this.actionPositions[0].first = this.nAllLeft + 350 - 60;
        this.actionPositions[0].second = this.nAllTop + 280;
        this.actionPositions[1].first = this.nAllLeft + 615;
        this.actionPositions[1].second = this.nAllTop + 190;
        this.actionPositions[2].first = this.nAllLeft + 370 - 30;
        this.actionPositions[2].second = this.nAllTop + 75;
        this.actionPositions[3].first = this.nAllLeft + 130;
        this.actionPositions[3].second = this.nAllTop + 190;
        this.alternatePositions = new IntPairOne[4];
        index = 0;
        while (true) {
            if (index >= 4) {
                break;
            }
            this.alternatePositions[index] = new IntPairOne();
            index++;
        }

        // Score-float anchors, one per seat.
        this.alternatePositions[0].first = this.nAllLeft + 440;
        this.alternatePositions[0].second = this.nAllTop + 320;
        this.alternatePositions[1].first = this.nAllLeft + 620;
        this.alternatePositions[1].second = this.nAllTop + 180;
        this.alternatePositions[2].first = this.nAllLeft + 500;
        this.alternatePositions[2].second = this.nAllTop + 95;
        this.alternatePositions[3].first = this.nAllLeft + 60;
        this.alternatePositions[3].second = this.nAllTop + 180;

        // Pressed images, in the same index order as the normal images InitButton loaded.
        this.buttons.GetButton(0).bitButtonDown = From1280(this.getResources(), com.mahjong.nb.R.drawable.btpengc);
        this.buttons.GetButton(1).bitButtonDown = From1280(this.getResources(), com.mahjong.nb.R.drawable.btgangc);
        this.buttons.GetButton(2).bitButtonDown = From1280(this.getResources(), com.mahjong.nb.R.drawable.bthuc);
        this.buttons.GetButton(3).bitButtonDown = From1280(this.getResources(), com.mahjong.nb.R.drawable.btquxiaoc);
        this.buttons.GetButton(4).bitButtonDown = From1280(this.getResources(), com.mahjong.nb.R.drawable.btchupai);
        this.buttons.GetButton(5).bitButtonDown = From1280(this.getResources(), com.mahjong.nb.R.drawable.btstartc);
        this.buttons.GetButton(6).bitButtonDown = From1280(this.getResources(), com.mahjong.nb.R.drawable.helpbackc);
        this.buttons.GetButton(7).bitButtonDown = From1280(this.getResources(), com.mahjong.nb.R.drawable.soundopenc);
        this.buttons.GetButton(8).bitButtonDown = From1280(this.getResources(), com.mahjong.nb.R.drawable.soundclosec);
        this.buttons.GetButton(9).bitButtonDown = From1280(this.getResources(), com.mahjong.nb.R.drawable.wanhc);
        this.buttons.GetButton(10).bitButtonDown = From1280(this.getResources(), com.mahjong.nb.R.drawable.tiaohc);
        this.buttons.GetButton(11).bitButtonDown = From1280(this.getResources(), com.mahjong.nb.R.drawable.tonghuc);
        this.buttons.GetButton(12).bitButtonDown = From1280(this.getResources(), com.mahjong.nb.R.drawable.btspeedc);
        this.buttons.GetButton(13).bitButtonDown = From1280(this.getResources(), com.mahjong.nb.R.drawable.changetablec);
        this.buttons.GetButton(14).bitButtonDown = From1280(this.getResources(), com.mahjong.nb.R.drawable.netgame);
        this.buttons.GetButton(15).bitButtonDown = From1280(this.getResources(), com.mahjong.nb.R.drawable.btn_huansanzhangc);
        this.buttons.GetButton(16).bitButtonDown = From1280(this.getResources(), com.mahjong.nb.R.drawable.btn_huansanzhangc);

        // Sound starts on: button 7 visible and 8 hidden; onTouchEvent swaps them.
        this.buttons.GetButton(7).Visibled = true;
        this.buttons.GetButton(8).Visibled = false;

        // Named handles for the buttons that other code checks directly, such as cancelButton in
        // ChooseMj.
        this.pengButton = this.buttons.GetButton(0);
        this.gangButton = this.buttons.GetButton(1);
        this.huButton = this.buttons.GetButton(2);
        this.cancelButton = this.buttons.GetButton(3);
        this.discardButton = this.buttons.GetButton(4);
        this.backButton = this.buttons.GetButton(6);
        this.soundButton = this.buttons.GetButton(7);

        // Buttons 0 to 4 and 9 to 16 stay hidden until a snapshot enables them.
        index = 0;
        while (true) {
            if (index >= 5) {
                break;
            }
            this.buttons.GetButton(index).Visibled = false;
            index++;
        }

        index = 9;
        while (true) {
            if (index > 16) {
                break;
            }
            this.buttons.GetButton(index).Visibled = false;
            index++;
        }

        // Buttons 0 to 3 sit in one row; GetGameInfo moves 0 to 3 again whenever cancel shows.
        int buttonY = Utils.changePix_Y(430);
        this.buttons.SetButtonPos(0, Utils.changePix_X(326) + this.nAllLeft, this.nAllTop * 2 + Utils.changePix_Y(277));
        this.buttons.SetButtonPos(1, Utils.changePix_X(403) + this.nAllLeft, this.nAllTop * 2 + Utils.changePix_Y(277));
        this.buttons.SetButtonPos(2, Utils.changePix_X(479) + this.nAllLeft, this.nAllTop * 2 + Utils.changePix_Y(277));
        this.buttons.SetButtonPos(3, Utils.changePix_X(252) + this.nAllLeft, this.nAllTop * 2 + Utils.changePix_Y(277));
        this.buttons.SetButtonPos(5, (this.nWidth - this.buttons.GetButton(5).bitButton.getWidth()) / 2 - Utils.changePix_X(40), buttonY - Utils.changePix_Y(68));
        // buttonBaseX and buttonBaseY first place the three suit buttons.
        this.buttonBaseX = Utils.changePix_X(210) + this.nAllLeft;
        this.buttonBaseY = (this.nAllTop + this.nHeight) - Utils.changePix_Y(250);
        this.buttons.SetButtonPos(9, this.buttonBaseX + Utils.changePix_X(37), this.buttonBaseY + Utils.changePix_Y(68));
        this.buttons.SetButtonPos(10, this.buttonBaseX + Utils.changePix_X(133), this.buttonBaseY + Utils.changePix_Y(68));
        this.buttons.SetButtonPos(11, this.buttonBaseX + Utils.changePix_X(229), this.buttonBaseY + Utils.changePix_Y(68));
        // They then move to where onDraw draws dingQuePanel, 35 design pixels lower.
        this.buttonBaseX = Utils.changePix_X(235);
        this.buttonBaseY += Utils.changePix_Y(35);
        // Buttons 12, 13 and 14 share one position; onDraw keeps 14 hidden and shows 13 by its own
        // rules.
        this.buttons.SetButtonPos(12, ((this.nWidth - this.buttons.GetButton(5).bitButton.getWidth()) / 2 - Utils.changePix_X(37)) + Utils.changePix_X(140), buttonY - Utils.changePix_Y(68));
        this.buttons.SetButtonPos(13, ((this.nWidth - this.buttons.GetButton(5).bitButton.getWidth()) / 2 - Utils.changePix_X(37)) + Utils.changePix_X(140), buttonY - Utils.changePix_Y(68));
        this.buttons.SetButtonPos(14, ((this.nWidth - this.buttons.GetButton(5).bitButton.getWidth()) / 2 - Utils.changePix_X(37)) + Utils.changePix_X(140), buttonY - Utils.changePix_Y(68));
        // Buttons 15 and 16 are centred horizontally at design y 300.
        this.buttons.SetButtonPos(15, (this.nWidth - this.buttons.GetButton(15).bitButton.getWidth()) / 2, Utils.changePix_Y(300));
        this.buttons.SetButtonPos(16, (this.nWidth - this.buttons.GetButton(16).bitButton.getWidth()) / 2, Utils.changePix_Y(300));
        this.buttons.SetButtonPos(4, (this.nWidth - this.buttons.GetButton(4).bitButton.getWidth()) / 2, buttonY - 30);
        // Back sits at the top-right corner and the two sound buttons share a spot 10 pixels to
        // its left.
        this.buttons.SetButtonPos(6, (this.nWidth - this.buttons.GetButton(6).bitButton.getWidth()) - 0, 0);
        this.buttons.SetButtonPos(7, ((this.nWidth - this.buttons.GetButton(6).bitButton.getWidth()) - 10) - this.buttons.GetButton(7).bitButton.getWidth(), 0);
        this.buttons.SetButtonPos(8, ((this.nWidth - this.buttons.GetButton(6).bitButton.getWidth()) - 10) - this.buttons.GetButton(7).bitButton.getWidth(), 0);

        // Chat button 0 is right-aligned; buttons 1 to 4 form a column 32 design pixels apart.
        this.actionButtons.SetButtonPos(0, Utils.changePix_X(800) - this.actionButtons.GetButton(0).GetWidth(), Utils.changePix_Y(255));
        this.actionButtons.SetButtonPos(1, Utils.changePix_X(268), Utils.changePix_Y(183));
        this.actionButtons.SetButtonPos(2, Utils.changePix_X(268), Utils.changePix_Y(215));
        this.actionButtons.SetButtonPos(3, Utils.changePix_X(268), Utils.changePix_Y(247));
        this.actionButtons.SetButtonPos(4, Utils.changePix_X(268), Utils.changePix_Y(279));

        index = 1;
        while (true) {
            if (index >= 5) {
                break;
            }
            this.actionButtons.GetButton(index).Visibled = false;
            index++;
        }

        // Chat buttons 1 to 4 start hidden, and button 0 is hidden as well when not logged in.
        if (!this.engine.loggedIn) {
            this.actionButtons.GetButton(0).Visibled = false;
        }

        this.background = From1280(this.getResources(), com.mahjong.nb.R.drawable.table);

        // engine.bxlch must be set before this call to pick the matching frame image.
        if (this.engine.bxlch) {
            this.frame = From1280(this.getResources(), com.mahjong.nb.R.drawable.table_22);
        } else {
            this.frame = From1280(this.getResources(), com.mahjong.nb.R.drawable.table_5);
        }

        // arrowBitmap is the score banner that DrawFlatAvatar draws beside each avatar.
        this.arrowBitmap = From1280(this.getResources(), com.mahjong.nb.R.drawable.scorebanner);
        this.dealerImage = From1280(this.getResources(), com.mahjong.nb.R.drawable.talkbox);
        this.talk2Bitmap = From1280(this.getResources(), com.mahjong.nb.R.drawable.talk_2);
        this.countdownBitmap = From1280(this.getResources(), com.mahjong.nb.R.drawable.talk_1);

        // Large face-up hand tiles, one per image index 0 to 26.
        this.seatTiles = new Bitmap[27];
        this.seatTiles[0] = From1280(this.getResources(), com.mahjong.nb.R.drawable.psmj1);
        this.seatTiles[1] = From1280(this.getResources(), com.mahjong.nb.R.drawable.psmj2);
        this.seatTiles[2] = From1280(this.getResources(), com.mahjong.nb.R.drawable.psmj3);
        this.seatTiles[3] = From1280(this.getResources(), com.mahjong.nb.R.drawable.psmj4);
        this.seatTiles[4] = From1280(this.getResources(), com.mahjong.nb.R.drawable.psmj5);
        this.seatTiles[5] = From1280(this.getResources(), com.mahjong.nb.R.drawable.psmj6);
        this.seatTiles[6] = From1280(this.getResources(), com.mahjong.nb.R.drawable.psmj7);
        this.seatTiles[7] = From1280(this.getResources(), com.mahjong.nb.R.drawable.psmj8);
        this.seatTiles[8] = From1280(this.getResources(), com.mahjong.nb.R.drawable.psmj9);
        this.seatTiles[9] = From1280(this.getResources(), com.mahjong.nb.R.drawable.psmj10);
        this.seatTiles[10] = From1280(this.getResources(), com.mahjong.nb.R.drawable.psmj11);
        this.seatTiles[11] = From1280(this.getResources(), com.mahjong.nb.R.drawable.psmj12);
        this.seatTiles[12] = From1280(this.getResources(), com.mahjong.nb.R.drawable.psmj13);
        this.seatTiles[13] = From1280(this.getResources(), com.mahjong.nb.R.drawable.psmj14);
        this.seatTiles[14] = From1280(this.getResources(), com.mahjong.nb.R.drawable.psmj15);
        this.seatTiles[15] = From1280(this.getResources(), com.mahjong.nb.R.drawable.psmj16);
        this.seatTiles[16] = From1280(this.getResources(), com.mahjong.nb.R.drawable.psmj17);
        this.seatTiles[17] = From1280(this.getResources(), com.mahjong.nb.R.drawable.psmj18);
        this.seatTiles[18] = From1280(this.getResources(), com.mahjong.nb.R.drawable.psmj19);
        this.seatTiles[19] = From1280(this.getResources(), com.mahjong.nb.R.drawable.psmj20);
        this.seatTiles[20] = From1280(this.getResources(), com.mahjong.nb.R.drawable.psmj21);
        this.seatTiles[21] = From1280(this.getResources(), com.mahjong.nb.R.drawable.psmj22);
        this.seatTiles[22] = From1280(this.getResources(), com.mahjong.nb.R.drawable.psmj23);
        this.seatTiles[23] = From1280(this.getResources(), com.mahjong.nb.R.drawable.psmj24);
        this.seatTiles[24] = From1280(this.getResources(), com.mahjong.nb.R.drawable.psmj25);
        this.seatTiles[25] = From1280(this.getResources(), com.mahjong.nb.R.drawable.psmj26);
        this.seatTiles[26] = From1280(this.getResources(), com.mahjong.nb.R.drawable.psmj27);
        // Tile size comes from the loaded image, so hit tests and hand layouts follow the actual
        // bitmap size.
        this.mjwidth = this.seatTiles[0].getWidth();
        this.mjheight = this.seatTiles[0].getHeight();

        // Index 0 is the horizontal wall image and index 1 the vertical one.
        this.animBitmaps = new Bitmap[2];
        this.animBitmaps[0] = From1280(this.getResources(), com.mahjong.nb.R.drawable.cc2);
        this.animBitmaps[1] = From1280(this.getResources(), com.mahjong.nb.R.drawable.cc1);

        // Side images per seat, indexed by seat number.
        this.handBitmaps = new Bitmap[4];
        this.handBitmaps[0] = From1280(this.getResources(), com.mahjong.nb.R.drawable.cemian1);
        this.handBitmaps[1] = From1280(this.getResources(), com.mahjong.nb.R.drawable.cemian2);
        this.handBitmaps[2] = From1280(this.getResources(), com.mahjong.nb.R.drawable.cemian3);
        this.handBitmaps[3] = From1280(this.getResources(), com.mahjong.nb.R.drawable.cemian4);

        // Face-up tile sets per seat, each indexed 0 to 26 by the suit-base mapping.
        this.bottomTiles = new Bitmap[27];
        this.bottomTiles[0] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjh1);
        this.bottomTiles[1] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjh2);
        this.bottomTiles[2] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjh3);
        this.bottomTiles[3] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjh4);
        this.bottomTiles[4] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjh5);
        this.bottomTiles[5] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjh6);
        this.bottomTiles[6] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjh7);
        this.bottomTiles[7] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjh8);
        this.bottomTiles[8] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjh9);
        this.bottomTiles[9] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjh10);
        this.bottomTiles[10] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjh11);
        this.bottomTiles[11] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjh12);
        this.bottomTiles[12] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjh13);
        this.bottomTiles[13] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjh14);
        this.bottomTiles[14] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjh15);
        this.bottomTiles[15] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjh16);
        this.bottomTiles[16] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjh17);
        this.bottomTiles[17] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjh18);
        this.bottomTiles[18] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjh19);
        this.bottomTiles[19] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjh20);
        this.bottomTiles[20] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjh21);
        this.bottomTiles[21] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjh22);
        this.bottomTiles[22] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjh23);
        this.bottomTiles[23] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjh24);
        this.bottomTiles[24] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjh25);
        this.bottomTiles[25] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjh26);
        this.bottomTiles[26] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjh27);

        this.rightTiles = new Bitmap[27];
        this.rightTiles[0] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjeh1);
        this.rightTiles[1] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjeh2);
        this.rightTiles[2] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjeh3);
        this.rightTiles[3] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjeh4);
        this.rightTiles[4] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjeh5);
        this.rightTiles[5] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjeh6);
        this.rightTiles[6] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjeh7);
        this.rightTiles[7] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjeh8);
        this.rightTiles[8] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjeh9);
        this.rightTiles[9] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjeh10);
        this.rightTiles[10] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjeh11);
        this.rightTiles[11] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjeh12);
        this.rightTiles[12] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjeh13);
        this.rightTiles[13] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjeh14);
        this.rightTiles[14] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjeh15);
        this.rightTiles[15] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjeh16);
        this.rightTiles[16] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjeh17);
        this.rightTiles[17] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjeh18);
        this.rightTiles[18] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjeh19);
        this.rightTiles[19] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjeh20);
        this.rightTiles[20] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjeh21);
        this.rightTiles[21] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjeh22);
        this.rightTiles[22] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjeh23);
        this.rightTiles[23] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjeh24);
        this.rightTiles[24] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjeh25);
        this.rightTiles[25] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjeh26);
        this.rightTiles[26] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjeh27);

        this.topTiles = new Bitmap[27];
        this.topTiles[0] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjnh1);
        this.topTiles[1] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjnh2);
        this.topTiles[2] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjnh3);
        this.topTiles[3] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjnh4);
        this.topTiles[4] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjnh5);
        this.topTiles[5] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjnh6);
        this.topTiles[6] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjnh7);
        this.topTiles[7] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjnh8);
        this.topTiles[8] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjnh9);
        this.topTiles[9] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjnh10);
        this.topTiles[10] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjnh11);
        this.topTiles[11] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjnh12);
        this.topTiles[12] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjnh13);
        this.topTiles[13] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjnh14);
        this.topTiles[14] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjnh15);
        this.topTiles[15] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjnh16);
        this.topTiles[16] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjnh17);
        this.topTiles[17] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjnh18);
        this.topTiles[18] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjnh19);
        this.topTiles[19] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjnh20);
        this.topTiles[20] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjnh21);
        this.topTiles[21] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjnh22);
        this.topTiles[22] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjnh23);
        this.topTiles[23] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjnh24);
        this.topTiles[24] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjnh25);
        this.topTiles[25] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjnh26);
        this.topTiles[26] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjnh27);

        this.leftTiles = new Bitmap[27];
        this.leftTiles[0] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjwh1);
        this.leftTiles[1] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjwh2);
        this.leftTiles[2] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjwh3);
        this.leftTiles[3] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjwh4);
        this.leftTiles[4] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjwh5);
        this.leftTiles[5] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjwh6);
        this.leftTiles[6] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjwh7);
        this.leftTiles[7] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjwh8);
        this.leftTiles[8] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjwh9);
        this.leftTiles[9] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjwh10);
        this.leftTiles[10] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjwh11);
        this.leftTiles[11] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjwh12);
        this.leftTiles[12] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjwh13);
        this.leftTiles[13] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjwh14);
        this.leftTiles[14] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjwh15);
        this.leftTiles[15] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjwh16);
        this.leftTiles[16] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjwh17);
        this.leftTiles[17] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjwh18);
        this.leftTiles[18] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjwh19);
        this.leftTiles[19] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjwh20);
        this.leftTiles[20] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjwh21);
        this.leftTiles[21] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjwh22);
        this.leftTiles[22] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjwh23);
        this.leftTiles[23] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjwh24);
        this.leftTiles[24] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjwh25);
        this.leftTiles[25] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjwh26);
        this.leftTiles[26] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tablemjwh27);

        // Banner images in the order of the action codes 1 to 4.
        this.actionBitmaps = new Bitmap[4];
        this.actionBitmaps[0] = From1280(this.getResources(), com.mahjong.nb.R.drawable.peng);
        this.actionBitmaps[1] = From1280(this.getResources(), com.mahjong.nb.R.drawable.gang);
        this.actionBitmaps[2] = From1280(this.getResources(), com.mahjong.nb.R.drawable.hu);
        this.actionBitmaps[3] = From1280(this.getResources(), com.mahjong.nb.R.drawable.dianpao);
        // Background of the result panel drawn by DrawScore.
        this.backgroundBitmap = From1280(this.getResources(), com.mahjong.nb.R.drawable.scscorewin);
        this.dingQuePanel = From1280(this.getResources(), com.mahjong.nb.R.drawable.dqwinh);
        this.disabledOverlay = From1280(this.getResources(), com.mahjong.nb.R.drawable.mb2);
        this.bannerBitmap = From1280(this.getResources(), com.mahjong.nb.R.drawable.netstart);
        this.dingQueHint = From1280(this.getResources(), com.mahjong.nb.R.drawable.dingque);

        this.digitBitmaps = new Bitmap[10];
        this.arrowBitmaps = new Bitmap[5];
        this.suitBitmaps = new Bitmap[3];

        // Ten dice animation frames, indexed by game.dealer 0 to 9 in drawSezi, and six faces
        // indexed by die point minus 1.
        this.diceAniBitmaps = new Bitmap[10];
        this.diceBitmaps = new Bitmap[6];
        this.diceAniBitmaps[0] = From1280(this.getResources(), com.mahjong.nb.R.drawable.seziani1_800);
        this.diceAniBitmaps[1] = From1280(this.getResources(), com.mahjong.nb.R.drawable.seziani2_800);
        this.diceAniBitmaps[2] = From1280(this.getResources(), com.mahjong.nb.R.drawable.seziani3_800);
        this.diceAniBitmaps[3] = From1280(this.getResources(), com.mahjong.nb.R.drawable.seziani4_800);
        this.diceAniBitmaps[4] = From1280(this.getResources(), com.mahjong.nb.R.drawable.seziani5_800);
        this.diceAniBitmaps[5] = From1280(this.getResources(), com.mahjong.nb.R.drawable.seziani6_800);
        this.diceAniBitmaps[6] = From1280(this.getResources(), com.mahjong.nb.R.drawable.seziani7_800);
        this.diceAniBitmaps[7] = From1280(this.getResources(), com.mahjong.nb.R.drawable.seziani8_800);
        this.diceAniBitmaps[8] = From1280(this.getResources(), com.mahjong.nb.R.drawable.seziani9_800);
        this.diceAniBitmaps[9] = From1280(this.getResources(), com.mahjong.nb.R.drawable.seziani10_800);

        this.diceBitmaps[0] = From1280(this.getResources(), com.mahjong.nb.R.drawable.sezi1_800);
        this.diceBitmaps[1] = From1280(this.getResources(), com.mahjong.nb.R.drawable.sezi2_800);
        this.diceBitmaps[2] = From1280(this.getResources(), com.mahjong.nb.R.drawable.sezi3_800);
        this.diceBitmaps[3] = From1280(this.getResources(), com.mahjong.nb.R.drawable.sezi4_800);
        this.diceBitmaps[4] = From1280(this.getResources(), com.mahjong.nb.R.drawable.sezi5_800);
        this.diceBitmaps[5] = From1280(this.getResources(), com.mahjong.nb.R.drawable.sezi6_800);

        // Digit images used by DrawNum, indexed by digit value.
        this.digitBitmaps[0] = From1280(this.getResources(), com.mahjong.nb.R.drawable.shuzi_0);
        this.digitBitmaps[1] = From1280(this.getResources(), com.mahjong.nb.R.drawable.shuzi_1);
        this.digitBitmaps[2] = From1280(this.getResources(), com.mahjong.nb.R.drawable.shuzi_2);
        this.digitBitmaps[3] = From1280(this.getResources(), com.mahjong.nb.R.drawable.shuzi_3);
        this.digitBitmaps[4] = From1280(this.getResources(), com.mahjong.nb.R.drawable.shuzi_4);
        this.digitBitmaps[5] = From1280(this.getResources(), com.mahjong.nb.R.drawable.shuzi_5);
        this.digitBitmaps[6] = From1280(this.getResources(), com.mahjong.nb.R.drawable.shuzi_6);
        this.digitBitmaps[7] = From1280(this.getResources(), com.mahjong.nb.R.drawable.shuzi_7);
        this.digitBitmaps[8] = From1280(this.getResources(), com.mahjong.nb.R.drawable.shuzi_8);
        this.digitBitmaps[9] = From1280(this.getResources(), com.mahjong.nb.R.drawable.shuzi_9);

        // onDraw indexes entries 0 to 3 by game.turn and uses entry 4 otherwise.
        this.arrowBitmaps[0] = From1280(this.getResources(), com.mahjong.nb.R.drawable.arrow2);
        this.arrowBitmaps[1] = From1280(this.getResources(), com.mahjong.nb.R.drawable.arrow4);
        this.arrowBitmaps[2] = From1280(this.getResources(), com.mahjong.nb.R.drawable.arrow1);
        this.arrowBitmaps[3] = From1280(this.getResources(), com.mahjong.nb.R.drawable.arrow3);
        this.arrowBitmaps[4] = From1280(this.getResources(), com.mahjong.nb.R.drawable.arrow0);

        // Suit badges, indexed by DingZhangColor 0 to 2.
        this.suitBitmaps[0] = From1280(this.getResources(), com.mahjong.nb.R.drawable.wan);
        this.suitBitmaps[1] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tiao);
        this.suitBitmaps[2] = From1280(this.getResources(), com.mahjong.nb.R.drawable.tong);

        // Ten-frame digit strips for DrawYuNum and DrawDefen.
        this.arrow5Bitmap = From1280(this.getResources(), com.mahjong.nb.R.drawable.arrow5);
        this.logoBitmap = From1280(this.getResources(), com.mahjong.nb.R.drawable.numdf);
    }

    Bitmap[] spareBitmaps;



    /**
     * Packs a tile into one char for network messages as suit * 36 + value - 1. Example: TIAO 5
     * gives 36 + 4 = 40.
     */
    public int MjToChar(CharPair mj) {
        return mj.second * 0x24 + mj.first - 1;
    }


    /**
     * Advances the game by one timer tick. Standalone, it asks engine.scmjontimer for progress and
     * re-reads the snapshot when the result is 1 or 2 (2 also copies the per-seat actions). Logged
     * in, every fifth processed pass reads the countdown and, at 0, plays for the local seat;
     * every processed pass then polls the network timer.
     */
    public void OnTimer() {

        // Runs on every call before the rate gate, so the score animation lasts ten calls.
        if (defenFrames > 0) {
            defenFrames--;
        }

        drawCount++;
        // Only standalone play in state 3 skips the gate and runs on every call.
        if (drawCount < 2 && (engine.loggedIn || game.currentState != 3)) {
            return;
        }
        drawCount = 0;

        if (engine.loggedIn) {
            autoActionCounter++;
            if (autoActionCounter >= 5) {
                autoActionCounter = 0;

                // numShown is the countdown onDraw displays.
                numShown = engine.scmjontime();
                bneedredraw = true;
                if (numShown == 0) {
                    if (buttons.GetButton(9).Visibled)// 自动定缺：选张数最少的花色
                    {

                        Log.v("123", "auto dingque");
                        // Messages are 129 chars with the type in byte 0 and the value in byte 3,
                        // the same layout the buttons send.
                        char[] sendbytes = new char[129];
                        for (int i = 0; i < 129; ++i) {
                            sendbytes[i] = 0;
                        }
                        sendbytes[0] = (char) 7;

                        int numwan = 0;
                        int numtiao = 0;
                        int numtong = 0;
                        for (int i = 0; i < game.players[0].CardNum; i++) {
                            if (game.players[0].Mj[i].second == 0) {
                                numwan++;
                            } else if (game.players[0].Mj[i].second == 1) {
                                numtiao++;
                            } else if (game.players[0].Mj[i].second == 2) {
                                numtong++;
                            }
                        }
                        // The drawn tile counts toward its suit too.
                        if (game.players[0].bHand) {
                            if (game.players[0].HandMj.second == 0) {
                                numwan++;
                            } else if (game.players[0].HandMj.second == 1) {
                                numtiao++;
                            } else if (game.players[0].HandMj.second == 2) {
                                numtong++;
                            }
                        }
                        // Ties go to wan first, then tiao. Example: 5 wan, 3 tiao and 5 tong send
                        // 1.
                        if (numwan <= numtiao && numwan <= numtong) {
                            sendbytes[3] = 0;
                        } else if (numtiao <= numwan && numtiao <= numtong) {
                            sendbytes[3] = 1;
                        } else {
                            sendbytes[3] = 2;
                        }

                        engine.scmjsendmsg(sendbytes);

                        GetGameInfo();
                        return;
                    } else if (game.currentState == 1) {
                        // On the local turn with the cancel button up, the countdown passes by
                        // sending message 1 with value 0, as the cancel button does.
                        if (game.turn == 0) {
                            if (buttons.GetButton(3).Visibled) {
                                char[] sendbytes = new char[129];
                                for (int i = 0; i < 129; ++i) {
                                    sendbytes[i] = 0;
                                }
                                sendbytes[0] = (char) 1;
                                sendbytes[3] = (char) 0;

                                engine.scmjsendmsg(sendbytes);

                                GetGameInfo();
                            } else {
                                if (game.bRecording)//马上要出牌了
                                {
                                    // The default discard is the drawn tile.
                                    game.players[0].PlayedMj.first = game.players[0].HandMj.first;
                                    game.players[0].PlayedMj.second = game.players[0].HandMj.second;

                                    // Under bDingQue, if the drawn tile is not of DingZhangColor,
                                    // the first hand tile of that suit is discarded instead; if
                                    // there is none, the drawn tile stays.
                                    if (game.bDingQue) {
                                        if (game.players[0].HandMj.second != game.players[0].DingZhangColor) {

                                            for (int i = 0; i < game.players[0].CardNum; i++) {
                                                if (game.players[0].Mj[i].second == game.players[0].DingZhangColor) {
                                                    game.players[0].PlayedMj.first = game.players[0].Mj[i].first;
                                                    game.players[0].PlayedMj.second = game.players[0].Mj[i].second;
                                                    break;
                                                }
                                            }
                                        }
                                    }

                                    char[] sendbytes = new char[129];
                                    for (int i = 0; i < 129; ++i) {
                                        sendbytes[i] = 0;
                                    }
                                    sendbytes[0] = (char) 2;
                                    sendbytes[3] = (char) MjToChar(game.players[0].PlayedMj);
                                    engine.scmjsendmsg(sendbytes);

                                    GetGameInfo();
                                }
                            }
                        } else {
                            // On other seats' turns the countdown only passes, and only while the
                            // cancel button is up.
                            if (buttons.GetButton(3).Visibled) {
                                char[] sendbytes = new char[129];
                                for (int i = 0; i < 129; ++i) {
                                    sendbytes[i] = 0;
                                }
                                sendbytes[0] = (char) 1;
                                sendbytes[3] = (char) 0;

                                engine.scmjsendmsg(sendbytes);

                                GetGameInfo();
                            }
                        }
                    }
                }
                bneedredraw = true;
            }

            // A result of 2 copies the per-seat actions used by the banners before re-reading; 1
            // does nothing.
            int ret2 = engine.scmjonnettimer();
            if (ret2 == 1) {
            } else if (ret2 == 2) {
                char[] actions = new char[10];
                engine.scmjgetplayeraction(actions);
                for (int i = 0; i < 4; i++) {
                    game.players[i].action = actions[i];
                }
                GetGameInfo();
            }


        } else {

            // Any result other than 1 or 2 returns without re-reading the snapshot.
            int ret = engine.scmjontimer();
            if (ret == 1) {

            } else if (ret == 2) {
                char[] actions = new char[10];
                engine.scmjgetplayeraction(actions);
                for (int i = 0; i < 4; i++) {
                    game.players[i].action = actions[i];
                }
            } else {
                return;
            }

            GetGameInfo();
        }
    }


    /**
     * Values 1 to 12 select avatar1 to avatar12; any other value falls back to avatar1.
     */
    public Bitmap InitRole(int roleIndex) {
        Resources resours;
        int s = R.drawable.avatar1;
        if (roleIndex == 1) {
            resours = getResources();
            s = R.drawable.avatar1;
        } else if (roleIndex == 2) {
            resours = getResources();
            s = R.drawable.avatar2;
        } else if (roleIndex == 3) {
            resours = getResources();
            s = R.drawable.avatar3;
        } else if (roleIndex == 4) {
            resours = getResources();
            s = R.drawable.avatar4;
        } else if (roleIndex == 5) {
            resours = getResources();
            s = R.drawable.avatar5;
        } else if (roleIndex == 6) {
            resours = getResources();
            s = R.drawable.avatar6;
        } else if (roleIndex == 7) {
            resours = getResources();
            s = R.drawable.avatar7;
        } else if (roleIndex == 8) {
            resours = getResources();
            s = R.drawable.avatar8;
        } else if (roleIndex == 9) {
            resours = getResources();
            s = R.drawable.avatar9;
        } else if (roleIndex == 10) {
            resours = getResources();
            s = R.drawable.avatar10;
        } else if (roleIndex == 11) {
            resours = getResources();
            s = R.drawable.avatar11;
        } else if (roleIndex == 12) {
            resours = getResources();
            s = R.drawable.avatar12;
        } else {
            resours = getResources();
        }

        return From1280(resours, s);
    }




    /**
     * Scales from the 720-pixel design height with float math and truncates; the two-argument form
     * scales against the given size instead of the screen. Example: 592 on a 1080-high screen
     * gives 888.
     */
    public int changePix_Y_1280(int pixel) {
        return (int) (MelsaliaApplication.getInstance().screenHeight / 720f * pixel);
    }


    public int changePix_Y_1280(int pixel, int out) {
        return (int) (out / 720f * pixel);
    }


    /**
     * Scales from the 1280-pixel design width the same way: 89 on an 800-wide screen gives 55.
     */
    public int changePix_X_1280(int pixel) {
        return (int) (MelsaliaApplication.getInstance().screenWidth / 1280f * pixel);
    }


    public int changePix_X_1280(int pixel, int out) {
        return (int) (out / 1280f * pixel);
    }


    /**
     * Scales from the 480-pixel design height with integer math, multiplying first so precision
     * holds until the division: 430 on a 720-high screen gives 645.
     */
    public int changePix_Y(int pixel) {
        return MelsaliaApplication.getInstance().screenHeight * pixel / 480;
    }


    public int changePix_Y(int pixel, int out) {
        return out * pixel / 480;
    }


    /**
     * Scales from the 800-pixel design width: 326 on a 1280-wide screen gives 521.
     */
    public int changePix_X(int pixel) {
        return MelsaliaApplication.getInstance().screenWidth * pixel / 800;
    }


    public int changePix_X(int pixel, int out) {
        return out * pixel / 800;
    }


    public void PlayActionSound() {

    }


    public void PlayBdrawPlaySound() {

    }


    /**
     * Takes one queued sound from the engine and plays it, returning the engine's result unchanged
     * so callers can loop until it reports 0. soundlist[0] is the code and soundlist[1] the seat;
     * for code 0x12, soundlist[2] and [3] are the suit and value passed to zhenrenyuyin. A seat
     * whose engine.randomIds value is 3 or more uses the second clip set.
     */
    public int PlaySoundList() {


        char[] soundlist = new char[10];
        int ret2 = engine.scmjgetsoundlist(soundlist);

        // While loading or without a sound pool nothing plays, but the engine's result still goes
        // back to the caller's loop.
        if (loading) {
            return ret2;
        }

        if (null == MelsaliaApplication.getInstance().scsoundPool) {
            return ret2;
        }

        if (ret2 == 1) {
            char account = soundlist[1];

            boolean bnumanregirl = false;
            // soundlist[1] indexes randomIds, so it must be a seat number 0 to 3.
            if (engine.randomIds[account] >= 3) {
                bnumanregirl = true;
            } else {
                bnumanregirl = false;
            }

            // Code 0x12 plays a tile clip chosen from suit and value; 0x11 plays nothing.
            if (soundlist[0] == 0x12) {
                CharPair p = new CharPair();
                p.second = soundlist[2];
                p.first = soundlist[3];
                if (bnumanregirl) {

                    zhenrenyuyin(p.second, p.first, true);
                } else {

                    zhenrenyuyin(p.second, p.first, false);
                }
            } else if (soundlist[0] == 0x11) {
            } else {
                if (soundlist[0] == 0) {
                    // Codes 0 to 4 play only while initialized is set.
                    if (engine.initialized) {
                        if (bnumanregirl) {
                            MelsaliaApplication.getInstance().scsoundPool.play(331);
                        } else {
                            MelsaliaApplication.getInstance().scsoundPool.play(271);
                        }

                    } else {
                        return ret2;
                    }
                } else if (soundlist[0] == 1) {
                    if (engine.initialized) {
                        if (bnumanregirl) {
                            MelsaliaApplication.getInstance().scsoundPool.play(328);
                        } else {
                            MelsaliaApplication.getInstance().scsoundPool.play(268);
                        }

                    } else {
                        return ret2;
                    }
                } else if (soundlist[0] == 2) {
                    if (engine.initialized) {
                        if (bnumanregirl) {
                            MelsaliaApplication.getInstance().scsoundPool.play(327);
                        } else {
                            MelsaliaApplication.getInstance().scsoundPool.play(267);
                        }

                    } else {
                        return ret2;
                    }
                } else if (soundlist[0] == 3) {
                    if (engine.initialized) {
                        int numplayerhu = 0;

                        // Counts the other seats that have not won; when all three are still in, a
                        // different clip plays.
                        for (int i = 0; i < 4; i++) {
                            if (account == i) {
                                continue;
                            }
                            if (!game.players[i].bhu) {
                                numplayerhu++;
                            }
                        }
                        if (numplayerhu == 3) {
                            if (bnumanregirl) {
                                MelsaliaApplication.getInstance().scsoundPool.play(324);
                            } else {
                                MelsaliaApplication.getInstance().scsoundPool.play(264);
                            }


                        } else {
                            if (bnumanregirl) {
                                MelsaliaApplication.getInstance().scsoundPool.play(323);
                            } else {
                                MelsaliaApplication.getInstance().scsoundPool.play(263);
                            }

                        }
                    } else {
                        return ret2;
                    }
                } else if (soundlist[0] == 4) {
                    if (engine.initialized) {
                        if (bnumanregirl) {
                            MelsaliaApplication.getInstance().scsoundPool.play(321);
                        } else {
                            MelsaliaApplication.getInstance().scsoundPool.play(261);
                        }

                    } else {
                        return ret2;
                    }
                } else {
                    // Other codes play nothing.
                    return ret2;
                }
            }
        }

        return ret2;
    }



    /**
     * Creates the 17 table buttons and 5 chat buttons. The index order is the contract that
     * GetGameInfo, InitBitmap, onDraw and onTouchEvent all rely on.
     */
    public void InitButton() {
        buttons = new BitButtonArray();
        buttons.NewButton1280(getResources(), R.drawable.btpeng, "");
        buttons.NewButton1280(getResources(), R.drawable.btgang, "");
        buttons.NewButton1280(getResources(), R.drawable.bthu, "");
        buttons.NewButton1280(getResources(), R.drawable.btquxiao, "");
        buttons.NewButton1280(getResources(), R.drawable.btchupai, "");
        buttons.NewButton1280(getResources(), R.drawable.btstart, "");
        buttons.NewButton1280(getResources(), R.drawable.helpback, "");
        buttons.NewButton1280(getResources(), R.drawable.soundopen, "");
        buttons.NewButton1280(getResources(), R.drawable.soundclose, "");
        buttons.NewButton1280(getResources(), R.drawable.wanh, "");
        buttons.NewButton1280(getResources(), R.drawable.tiaoh, "");
        buttons.NewButton1280(getResources(), R.drawable.tonghu, "");
        buttons.NewButton1280(getResources(), R.drawable.btspeed, "");
        buttons.NewButton1280(getResources(), R.drawable.changetable, "");
        buttons.NewButton1280(getResources(), R.drawable.netgame, "");
        buttons.NewButton1280(getResources(), R.drawable.btn_huansanzhang, "");
        buttons.NewButton1280(getResources(), R.drawable.btn_huansanzhang, "");


        // Chat button 0 uses its own image; buttons 1 to 4 share one and carry the talkstr labels.
        actionButtons = new BitButtonArray();
        actionButtons.NewButton1280(getResources(), R.drawable.fayan, "");
        actionButtons.NewButton1280(getResources(), R.drawable.btyuju, "");
        actionButtons.NewButton1280(getResources(), R.drawable.btyuju, "");
        actionButtons.NewButton1280(getResources(), R.drawable.btyuju, "");
        actionButtons.NewButton1280(getResources(), R.drawable.btyuju, "");
    }


    /**
     * Recycles every loaded bitmap, checking each for null first so a partly loaded set is
     * handled. The fields keep their references afterwards, so nothing may draw with them after
     * this call.
     */
    public void destroyBitmap() {
        if (buttons != null) {
            buttons.destroy();
        }
        if (actionButtons != null) {
            actionButtons.destroy();
        }

        // Utils.recycle handles the two bitmaps that may never have been created.
        Utils.recycle(cachedBitmap);
        Utils.recycle(frame);

        if (bannerBitmap != null) {
            bannerBitmap.recycle();
        }
        if (disabledOverlay != null) {
            disabledOverlay.recycle();
        }
        if (backgroundBitmap != null) {
            backgroundBitmap.recycle();
        }
        if (background != null) {
            background.recycle();
        }

        if (arrowBitmap != null) {
            arrowBitmap.recycle();
        }

        if (dealerImage != null) {
            dealerImage.recycle();
        }
        if (talk2Bitmap != null) {
            talk2Bitmap.recycle();
        }
        if (countdownBitmap != null) {
            countdownBitmap.recycle();
        }

        if (arrow5Bitmap != null) {
            arrow5Bitmap.recycle();
        }

        if (dingQueHint != null) {
            dingQueHint.recycle();
        }
        if (logoBitmap != null) {
            logoBitmap.recycle();
        }

        if (diceBitmaps != null) {
            for (int i = 0; i < diceBitmaps.length; i++) {
                if (null != diceBitmaps[i])
                    diceBitmaps[i].recycle();
            }
        }
        if (diceAniBitmaps != null) {
            for (int i = 0; i < diceAniBitmaps.length; i++) {
                if (null != diceAniBitmaps[i])
                    diceAniBitmaps[i].recycle();
            }
        }
        if (seatTiles != null) {
            for (int i = 0; i < seatTiles.length; i++) {
                if (null != seatTiles[i])
                    seatTiles[i].recycle();
            }
        }

        if (handBitmaps != null) {
            for (int i = 0; i < handBitmaps.length; i++) {
                if (null != handBitmaps[i])
                    handBitmaps[i].recycle();
            }
        }
        if (actionBitmaps != null) {
            for (int i = 0; i < actionBitmaps.length; i++) {
                if (null != actionBitmaps[i])
                    actionBitmaps[i].recycle();
            }
        }
        if (arrowBitmaps != null) {
            for (int i = 0; i < arrowBitmaps.length; i++) {
                if (null != arrowBitmaps[i])
                    arrowBitmaps[i].recycle();
            }
        }
        if (spareBitmaps != null) {
            for (int i = 0; i < spareBitmaps.length; i++) {
                if (null != spareBitmaps[i])
                    spareBitmaps[i].recycle();
            }
        }
        if (avatars != null) {
            for (int i = 0; i < avatars.length; i++) {
                if (null != avatars[i])
                    avatars[i].recycle();
            }
        }
        if (animBitmaps != null) {
            for (int i = 0; i < animBitmaps.length; i++) {
                if (null != animBitmaps[i])
                    animBitmaps[i].recycle();
            }
        }
        if (digitBitmaps != null) {
            for (int i = 0; i < digitBitmaps.length; i++) {
                if (null != digitBitmaps[i])
                    digitBitmaps[i].recycle();
            }
        }

        if (bottomTiles != null) {
            for (int i = 0; i < bottomTiles.length; i++) {
                if (null != bottomTiles[i])
                    bottomTiles[i].recycle();
            }
        }

        if (rightTiles != null) {
            for (int i = 0; i < rightTiles.length; i++) {
                if (null != rightTiles[i])
                    rightTiles[i].recycle();
            }
        }
        if (topTiles != null) {
            for (int i = 0; i < topTiles.length; i++) {
                if (null != topTiles[i])
                    topTiles[i].recycle();
            }
        }
        if (leftTiles != null) {
            for (int i = 0; i < leftTiles.length; i++) {
                if (null != leftTiles[i])
                    leftTiles[i].recycle();
            }
        }


    }


	public void drawSezi(Canvas canvas)
    {
		// Outside state 3 the latch resets, so the next dice phase plays its sound again.
		if (game.currentState != 3) {
			paused = false;
			return;
		};
		// First frame of a dice phase: the sound plays only while engine.initialized is set,
		// musicOn is re-armed for the next result panel, and message 22 is sent once.
		if(game.currentState == 3 && game.dealer >= 0&&!paused)
		{
			paused = true;
				if(engine.initialized)
			MelsaliaApplication.getInstance().scsoundPool.play(220);
			this.musicOn = true;
			engine.handler.sendEmptyMessage(22);
		}
		
    	if(game.currentState == 3 && game.dealer >= 0)
    	{
    		int[] dice_x = new int[10];
    		int[] dice_y = new int[10];
    		// Screens 480 pixels wide or less use fixed pixel positions; larger ones scale the
    		// same path from the design grid.
    		if(engine.screenWidth <=480)
    		{
    			dice_x[0] = 50;
     			dice_y[0] = 33;
     			
     			dice_x[1] = 60;
     			dice_y[1] = 44;
     			
     			dice_x[2] = 76;
     			dice_y[2] = 63;

     			dice_x[3] = 90;
     			dice_y[3] = 75;
     			
     			dice_x[4] = 115;
     			dice_y[4] = 108;

     			dice_x[5] = 128;
     			dice_y[5] = 125;

     			dice_x[6] = 145;
     			dice_y[6] = 142;

     			dice_x[7] = 159;
     			dice_y[7] = 156;


     			dice_x[8] = 178;
     			dice_y[8] = 163;

     			dice_x[9] = 194;
     			dice_y[9] = 171;		
    		}else{
     			dice_x[0] = Utils.changePix_X(92);
     			dice_y[0] = Utils.changePix_Y(59);
     				
     			dice_x[1] = Utils.changePix_X(114);
     			dice_y[1] = Utils.changePix_Y(76);
     				
     			dice_x[2] = Utils.changePix_X(126);
     			dice_y[2] = Utils.changePix_Y(94);

     			dice_x[3] = Utils.changePix_X(141);
     			dice_y[3] = Utils.changePix_Y(130);
     				
     			dice_x[4] = Utils.changePix_X(186);
     			dice_y[4] = Utils.changePix_Y(174);

     			dice_x[5] = Utils.changePix_X(212);
     			dice_y[5] = Utils.changePix_Y(202);

     			dice_x[6] = Utils.changePix_X(233);
     			dice_y[6] = Utils.changePix_Y(220);

     			dice_x[7] = Utils.changePix_X(258);
     			dice_y[7] = Utils.changePix_Y(238);


     			dice_x[8] = Utils.changePix_X(287);
     			dice_y[8] = Utils.changePix_Y(254);

     			dice_x[9] = Utils.changePix_X(325);
     			dice_y[9] = Utils.changePix_Y(255);		
    		}
    		// Both final dice sit changePix_X(120) further right than their base positions.
    		int nAdd = Utils.changePix_X(120);
			// The dealer value indexes both diceAniBitmaps and the position arrays, so
			// diceAniBitmaps needs at least 10 entries.
			if(game.dealer < 10)
			{
    			Utils.JoyDraw(canvas, diceAniBitmaps[game.dealer], dice_x[game.dealer], dice_y[game.dealer], null);
			}else if(game.dealer >= 10 && game.dealer < 15)
			{
    			// The sezipoint values must be 1 to 6 because they index diceBitmaps minus one.
    			// Any other value skips that die.
    			if(game.sezipoint[0] > 0 && game.sezipoint[0] <= 6)
    			{
    	            Utils.JoyDraw(canvas, 
    	            		diceBitmaps[game.sezipoint[0]-1], nAdd+Utils.changePix_X(218), Utils.changePix_Y(221), null);
    			}
    			if(game.sezipoint[1] > 0 && game.sezipoint[1] <= 6)
    			{
    				Utils.JoyDraw(canvas, 
    						diceBitmaps[game.sezipoint[1]-1], nAdd+Utils.changePix_X(220), Utils.changePix_Y(272), null);
    			}
			}        	
    	}
    }


	/**
	 * Checks the two seats after n, wrapping to 0 past 3, and returns the first that has not won,
	 * or 0 when both have. Example: n 0 checks seats 2 then 3.
	 */
	public int getnextplayer(int n)
	{
		n++;		
		for(int i=0;i<2;i++)
		{	
			if(++n >= 4) n = 0;
			if(game.players[n].bhu ==false) return n;
		}
		return 0;
	}

	
	public void myDraw()
	{
	
	}

	/**
	 * Logged in, avatars[0] and avatars[1] are the two images DrawFlatAvatar chooses between, and
	 * entries 2 and 3 are fixed roles. Standalone, each seat gets the role for its randomIds value
	 * plus 1.
	 */
	public void newavatar()
	{
		avatars = new Bitmap[4];
		if(engine.loggedIn)
		{
			avatars[0] =From1280(getResources(), com.mahjong.nb.R.drawable.girl);
			avatars[1] =From1280(getResources(), com.mahjong.nb.R.drawable.boy);
			avatars[2] = InitRole(3);
			avatars[3] = InitRole(4);
		}else{
			avatars[0] = InitRole(engine.randomIds[0]+1);
			avatars[1] = InitRole(engine.randomIds[1]+1);
			avatars[2] = InitRole(engine.randomIds[2]+1);
			avatars[3] = InitRole(engine.randomIds[3]+1);
		}
	}


	/**
	 * True only when all four seats have action 0.
	 */
	public boolean noaction()
	{
		
		for(int i=0;i<4;i++)
		{
			if(game.players[i].action != 0) return false;
		}
		return true;
	}

	/**
	 * Releases the bitmaps and the shared sound pool when the view leaves its window.
	 */
	@Override
	protected void onDetachedFromWindow() {
		TLog.e("GameView", "onDetachedFromWindow");
		this.destroyBitmap();
		MelsaliaApplication.getInstance().destroyscSound();
		super.onDetachedFromWindow();
	}

   
	/**
	 * Paints one full frame back to front: table and frame, turn arrow with countdown, avatars,
	 * wall count, the four seats, win tiles, discards, action banners, played tiles, score panel,
	 * ready banners, suit badges, dice, prompts and buttons. It calls the unsuffixed layout
	 * variants. Chat buttons draw only when logged in. Any exception is printed and the rest of
	 * the frame skipped rather than thrown to the caller.
	 */
	@SuppressLint("DrawAllocation")
	@Override
	public void onDraw(Canvas canvas) {
		
		try{
			if (canvas == null)
				return;

			canvas.drawColor(Color.BLACK);
			
			// The redealing and loading screens both reuse the application's login image with a
			// centred message and return early.
			if(isRedealing == true){
				if(MelsaliaApplication.getInstance().gameLogin!=null)
					Utils.JoyDraw(canvas, MelsaliaApplication.getInstance().gameLogin, 0f, 0f, null);
				Paint paint = new Paint();
				paint.setColor(Color.GRAY);
				paint.setTextSize(Utils.changePix_Y(22));
				paint.setAntiAlias(true);
				paint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
				paint.setTextAlign(Paint.Align.CENTER);
				canvas.drawText("正在重新分配座位，请稍后...", nAllLeft + Utils.changePix_X(400), nAllTop + Utils.changePix_Y(430), paint);
				return;
			}else if(loading){
				if(MelsaliaApplication.getInstance().gameLogin!=null)
					Utils.JoyDraw(canvas, MelsaliaApplication.getInstance().gameLogin, 0f, 0f, null);
				Paint paint = new Paint();
				paint.setColor(Color.GRAY);
				paint.setTextSize(Utils.changePix_Y(22));
				paint.setAntiAlias(true);
				paint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
				paint.setTextAlign(Paint.Align.CENTER);
				canvas.drawText("正在加载资源文件，请稍后...", nAllLeft + Utils.changePix_X(400), nAllTop + Utils.changePix_Y(430), paint);
				return;
			}
	    	// The table is centred on the screen by its own size, so it needs no layout offset.
	    	Utils.JoyDraw(canvas, background, (nWidth-background.getWidth())/2, (nHeight-background.getHeight())/2, null);
			Utils.JoyDraw(canvas, frame, Utils.changePix_X(330), Utils.changePix_Y(155), null);
			// Online, the arrow appears only in state 1: the neutral arrow while bDraw is set,
			// otherwise the arrow for the seat in turn.
			if(engine.loggedIn){
				if(game.currentState == 1)
				{	
					if(game.bDraw ==true)
					{
						Bitmap nnbgplayer = arrowBitmaps[4];
						// Every arrow is centred by arrowBitmaps[1]'s size, so all five images
						// need that size to line up.
						float f_x = (nWidth-arrowBitmaps[1].getWidth())/2;
						float f_y = (nHeight-arrowBitmaps[1].getHeight())/2;						
						Utils.JoyDraw(canvas, nnbgplayer, f_x, f_y, null);
					}else if (game.turn >=0&&game.turn<4)
					{
						Bitmap cnbgplayer = arrowBitmaps[game.turn];
						float f_x = (nWidth-arrowBitmaps[1].getWidth())/2;
						float f_y = (nHeight-arrowBitmaps[1].getHeight())/2;
						Utils.JoyDraw(canvas, cnbgplayer, f_x, f_y, null);				
					}
					DrawNum(canvas,numShown,(nWidth-arrowBitmaps[1].getWidth())/2+Utils.changePix_X(26),(nHeight-arrowBitmaps[1].getHeight())/2+Utils.changePix_Y(27));
				}
			}
			
			// Standalone, the neutral arrow shows outside state 1 and the turn arrow during play.
			if(!engine.loggedIn)
			{	 
				Bitmap nnbgplayer;
				if(game.currentState != 1)
				{
					nnbgplayer =  arrowBitmaps[4];
					float f_x = (nWidth-arrowBitmaps[1].getWidth())/2;
					float f_y = (nHeight-arrowBitmaps[1].getHeight())/2;						
					Utils.JoyDraw(canvas, nnbgplayer, f_x, f_y, null);
				}else if(game.turn >=0&&game.turn<4)
				{
					nnbgplayer =  arrowBitmaps[game.turn];
					float f_x = (nWidth-arrowBitmaps[1].getWidth())/2;
					float f_y = (nHeight-arrowBitmaps[1].getHeight())/2;						
					Utils.JoyDraw(canvas, nnbgplayer, f_x, f_y, null);
				}
				DrawNum(canvas,numShown,(nWidth-arrowBitmaps[1].getWidth())/2+Utils.changePix_X(26),(nHeight-arrowBitmaps[1].getHeight())/2+Utils.changePix_Y(27));
			}
 			
			this.DrawFlatAvatar(canvas); 
			int nLeftNums = 0;
			// The remaining count is the sum of the first 68 entries of game.tiles.
			for(int i=0;i<68;i++)
			{
				nLeftNums +=  game.tiles[i];
			}

			Paint paint = new Paint();
		    paint.setColor(Color.rgb(8, 50, 9));
			paint.setTextSize(Utils.changePix_Y(22));
	    	paint.setAntiAlias(true);
	    	paint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
	    	String leftText;
	    	float f_x;
	    	int f_y;
	    	// State 3 shows dashes instead of a count.
	    	if(game.currentState == 3)
	    	{
				leftText =  "剩余张数：--";
				f_x = nAllLeft + Utils.changePix_X(340);
				f_y = nAllTop+Utils.changePix_Y(295);
				canvas.drawText(leftText, f_x, f_y, paint);  
	    		
	    	}else{
				leftText =  "剩余张数：" + String.valueOf(nLeftNums);
				f_x = nAllLeft + Utils.changePix_X(340);
				f_y = nAllTop+Utils.changePix_Y(295);
				canvas.drawText(leftText, f_x, f_y, paint);  
 
	    	}
	    	
			// Seat order here is also paint order, so later seats and the discards overlap earlier
			// ones.
			this.DrawFlatPE(canvas);
			this.DrawFlatPN(canvas);
			this.DrawFlatPW(canvas);
			this.DrawFlatPS(canvas);
			this.DrawWinMj(canvas);
			this.DrawFlatGived(canvas);
			this.DrawFlatAction(canvas);
			this.DrawPlayCurrMj(canvas);
			this.DrawScore(canvas);
			this.DrawKaishi(canvas);
			//定缺
			if((engine.loggedIn== false||(engine.loggedIn==true&&game.bDingQue==true))&&buttons.GetButton(10).Visibled == false)
			{
				// DingZhangColor must be 0 to 2 to index suitBitmaps, and other values draw
				// no badge. The i cases give each seat its own badge position.
				if (game.currentState == 2 || game.currentState == 1) {
					for (int i = 0; i < 4; i++) {
						int nMJX = 0;
						int nMJY = 0;
						switch (i) {
						case 0:
							nMJY = changePix_Y(290, nHeight);
							nMJX = changePix_X(10,nWidth);
							break;
						case 1:
							nMJY = changePix_Y(220, nHeight);
							nMJX = changePix_X(740,nWidth);
							break;
						case 2:
							nMJY = changePix_Y(5, nHeight);
							nMJX = changePix_X(500,nWidth);
							break;
						case 3:
							nMJY = changePix_Y(70, nHeight);
							nMJX = changePix_X(10,nWidth);
							break;
						}
						// Badges need bDingQue and a DingZhangColor of 0 to 2.
						if (game.bDingQue == true
								&& game.players[i].DingZhangColor >= 0
								&& game.players[i].DingZhangColor < 3) {
							Utils.JoyDraw(canvas, suitBitmaps[game.players[i].DingZhangColor],
									nMJX, nMJY, null);
						}
					}
				}
			}
 
			// drawSezi also runs the once-per-phase sound and message latch.
			drawSezi(canvas);
			if(buttons.GetButton(16).Visibled == true)
			{
				if(cachedBitmap == null)
                    cachedBitmap = From1280(getResources(), com.mahjong.nb.R.drawable.item_text_1);
				Utils.JoyDraw(canvas, cachedBitmap, (engine.screenWidth-cachedBitmap.getWidth())/2, changePix_Y(260), null);
			}
			buttons.GetButton(3);
 			// The suit-choice panel shows while button 10 is visible; otherwise, online during
 			// play with ding-que on, a hint shows until every seat has chosen.
 			if(buttons.GetButton(10).Visibled ==true)
			{
				Utils.JoyDraw(canvas,dingQuePanel, buttonBaseX, buttonBaseY, null);				
			}else if (game.bAllDingQue == false
					&&game.currentState ==1 && game.bDingQue ==true&&engine.loggedIn == true)
			{
				Utils.JoyDraw(canvas,dingQueHint, (nWidth -dingQueHint.getWidth())/2, buttonBaseY+ Utils.changePix_Y(60), null);//未定缺信息提示框
 			}

			// Button 13 visibility is recomputed every frame: online it shows while the start
			// button is up, when seat 0 has won during play, or in any state other than 1. Button
			// 14 is always hidden.
			buttons.GetButton(13).Visibled = false;
			buttons.GetButton(14).Visibled = false;
			if(buttons.GetButton(5).Visibled && engine.loggedIn)
			{
				buttons.GetButton(13).Visibled = true;
			}
			if(engine.loggedIn){
				if (game.currentState ==1&& game.players[0].bhu) {
					buttons.GetButton(13).Visibled = true;
				}  
				if (game.currentState !=1) {
					buttons.GetButton(13).Visibled = true;
				}

			}
 			// The dragged tile is drawn after the hand so it sits on top.
 			DrawPSSelect(canvas);
	        buttons.Draw(canvas);
	        
	        // Standalone frames end here.
	        if(engine.loggedIn == false)
	        		return;
 			if(actionButtons.GetButton(1).Visibled)
			{
				Utils.JoyDraw(canvas, dealerImage, Utils.changePix_X(255), Utils.changePix_Y(113), null);
			}

	        actionButtons.Draw(canvas);

			Paint paintSmall = new Paint();
			paintSmall.setColor(Color.rgb(255, 244, 216));
			paintSmall.setTextSize(Utils.changePix_Y(18));
			paintSmall.setTextAlign(Paint.Align.LEFT);
			
        	if(actionButtons.GetButton(1).Visibled)
        	{
        		// Chat buttons 1 to 4 are labelled with talkstr entries 0 to 3.
        		for(int i=1;i<=4;i++)
        		{
        			canvas.drawText(talkstr[i-1], actionButtons.GetButton(i).posX+
        					Utils.changePix_X(3), actionButtons.GetButton(i).posY+
        					Utils.changePix_Y(23),paintSmall);
        		}
        	}
        	paintSmall.setColor(Color.rgb(143, 92, 32));
  		}
		catch(Exception e)
		{
			// Exceptions stop the frame here instead of reaching the caller.
			e.printStackTrace();
		}		
	}

	boolean[] seatConfirmed = new boolean[4];

	Bitmap bitmap;


	/**
	 * Only asks for a redraw; layout values are not recomputed for the new size.
	 */
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		bneedredraw = true;
	}


	/**
	 * Starts the draw thread and a timer that runs ScGameTimerTask at once and then every 100 ms;
	 * surfaceDestroyed stops both.
	 */
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		animator = new ScGameDrawThread(getHolder(), this);
		animator.setFlag(true);
		animator.start();
		timer = new Timer();
		timer.schedule(new ScGameTimerTask(this), 0L, 100L);
	}


	/**
	 * The timer is cancelled first, and the join is retried on interruption, because the surface
	 * must not be used after this callback returns.
	 */
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		timer.cancel();
		animator.setFlag(false);
		// keep waiting until the draw thread has really finished
		boolean retry = true;
		while (retry) {
			try {
				animator.join();
				retry = false;
			} catch (InterruptedException e) {
			}
		}
	}


	/**
	 * Plays a tile clip whose id is a base chosen by action and variant plus offset. PlaySoundList
	 * passes the suit as action and the value as offset. Example: action 1, offset 5 and variant
	 * false play id 235. Nothing plays while loading, without a sound pool, with sound off, or for
	 * an action other than 0 to 2.
	 */
	public void zhenrenyuyin(int action, int offset, boolean variant) {
		if (loading
				|| MelsaliaApplication.getInstance().scsoundPool == null
				|| !engine.initialized) {
			return;
		}
		switch (action) {
		case 0:
			if (variant) {
				MelsaliaApplication.getInstance().scsoundPool.play(offset + 310);
			} else {
				MelsaliaApplication.getInstance().scsoundPool.play(offset + 250);
			}
			break;
		case 1:
			if (variant) {
				MelsaliaApplication.getInstance().scsoundPool.play(offset + 290);
			} else {
				MelsaliaApplication.getInstance().scsoundPool.play(offset + 230);
			}
			break;
		case 2:
			if (variant) {
				MelsaliaApplication.getInstance().scsoundPool.play(offset + 300);
			} else {
				MelsaliaApplication.getInstance().scsoundPool.play(offset + 240);
			}
			break;
		}
	}


	/**
	 * Down checks buttons first, then the result screen, then the selection step, then a tile
	 * drag. Move tracks the dragged tile and button hover. Up runs the released button's action
	 * and then plays the dragged tile if the finger still rests on a playable tile. Every touch is
	 * swallowed while loading.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (loading) {
			return true;
		}
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			draggingCard = false;
			engine.bneedgameredraw = true;
			bneedredraw = true;
			// A press on a button only redraws; the button's action runs on release in OnMouseUp.
			int test = buttons.OnClick((int) event.getX(),
					(int) event.getY());
			if (test >= 0) {
				bneedredraw = true;
				return true;
			}

			// On the result screen a press hides the score panel until release.
			if (game.currentState == 2) {
				showScore = false;
				bneedredraw = true;
				return true;
			}
			// -1 means no tile is chosen.
			game.players[0].SelectIndex = -1;

			if (buttons.GetButton(16).Visibled) {
				game.players[0].SelectIndex = GetChoose(
						(int) event.getX(), (int) event.getY());

				// GetChoose returns CardNum for the drawn tile, so the range includes it.
				if (game.players[0].SelectIndex >= 0
						&& game.players[0].SelectIndex <= game.players[0].CardNum) {
					// A second tap on a selected tile clears it.
					if (game.players[0].m_bSelected[game.players[0].SelectIndex]) {
						game.players[0].m_bSelected[game.players[0].SelectIndex] = false;
						if (!loading
								&& MelsaliaApplication.getInstance().soundPool != null) {
							boolean soundOn = engine.initialized;
						}

					} else {
						// kk counts the tiles already selected, the drawn tile included.
						int kk = 0;
						for (int i = 0; i <= game.players[0].CardNum; i++) {
							if (game.players[0].m_bSelected[i]) {
								kk++;
							}
						}
						// at most three tiles can be picked for the exchange
						if (kk < 3) {
							if (!loading) {
								MelsaliaApplication.getInstance();
							}
							game.players[0].m_bSelected[game.players[0].SelectIndex] = true;
						}
					}
					engine.bneedgameredraw = true;
				}

				return false;
			}

			// A press on a playable tile starts a drag. With engine.flagJ set the tile is played
			// on the press itself, using the PlayedMj that ChooseMj just filled.
			if (game.currentState == 1 && game.bRecording
					&& game.players[0].bHand
					&& ChooseMj((int) event.getX(), (int) event.getY())) {
				draggingCard = true;
				game.players[0].SelectIndex = GetChoose((int) event.getX(),
						(int) event.getY());

				if (engine.flagJ) {
					draggingCard = false;

					char[] data = new char[10];
					// scmjplaymj takes the suit first, then the value.
					data[0] = game.players[0].PlayedMj.second;
					data[1] = game.players[0].PlayedMj.first;

					engine.scmjplaymj(data);
					GetGameInfo();
					return false;
				}
				bneedredraw = true;
				return true;
			}

		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			// SelectIndex follows the finger and a redraw is asked for only when it changes.
			if (draggingCard) {
				int save = game.players[0].SelectIndex;
				game.players[0].SelectIndex = GetChoose((int) event.getX(),
						(int) event.getY());

				if (save != game.players[0].SelectIndex) {
					bneedredraw = true;
				}
			}

			buttons.OnMove((int) event.getX(), (int) event.getY());
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			// Release always redraws and brings back a score panel hidden by the press.
			bneedredraw = true;
			if (game.currentState == 2) {
				showScore = true;
			}
			int i = buttons.OnMouseUp((int) event.getX(),
					(int) event.getY());
			switch (i) {
			case 16:

				// Collects the selected hand tiles as value/suit pairs. The drawn tile is added
				// only while at most two pairs are collected (l of 4 or less), so no more than
				// three tiles are sent.
				char[] data = new char[10];
				int l = 0;
				for (int j = 0; j < game.players[0].CardNum; j++) {
					if (game.players[0].m_bSelected[j]) {
						data[l] = game.players[0].Mj[j].first;
						l++;
						data[l] = game.players[0].Mj[j].second;
						l++;

					}
				}

				if (l <= 4 && game.players[0].bHand
						&& game.players[0].m_bSelected[game.players[0].CardNum]) {
					data[l] = game.players[0].HandMj.first;
					l++;
					data[l] = game.players[0].HandMj.second;
					l++;
				}
				// Selections are cleared only after the snapshot is re-read.
				engine.scmjhuansanzhang(data);
				GetGameInfo();
				for (int j = 0; j <= game.players[0].CardNum; j++) {
					game.players[0].m_bSelected[j] = false;
				}

				break;
			case 11:
			case 10:
			case 9:
				// Suit buttons 9 to 11: online they send message 7 with suit 0 to 2; standalone,
				// scmjchooseaction gets 6 to 8.
				if (engine.loggedIn) {
					char[] data2;
					data2 = new char[129];
					for (int j = 0; j < 129; j++) {
						data2[j] = 0;
					}
					data2[0] = (char) 7;
					data2[3] = (char) (i - 6 - 3);
					engine.scmjsendmsg(data2);
				} else {
					data = new char[10];
					data[0] = (char) (i - 3);
					engine.scmjchooseaction(data);
				}
				GetGameInfo();
				break;
			case 0:
			case 1:
			case 2:
			case 3:
				// Buttons 0 to 3: online they send message 1 with 2, 3 or 4 for buttons 0 to 2 and
				// 0 for cancel; standalone, scmjchooseaction gets the button index itself.
				if (engine.loggedIn) {
					char[] data2;
					data2 = new char[129];
					for (int j = 0; j < 129; j++) {
						data2[j] = 0;
					}
					data2[0] = (char) 1;
					data2[3] = (char) (i + 2);
					if (i == 3) {
						data2[3] = (char) (0);
					}
					engine.scmjsendmsg(data2);
				} else {
					data = new char[10];
					data[0] = (char) i;
					engine.scmjchooseaction(data);
				}
				GetGameInfo();
				break;
			// Online, the start button sends 'g' and returns without re-reading the snapshot.
			case 5:
				buttons.GetButton(5).Visibled = false;
				Log.v("123", "newgame");
				showScore = true;
				if (engine.loggedIn) {
					char[] data2;
					data2 = new char[129];
					for (int j = 0; j < 129; j++) {
						data2[j] = 0;
					}
					data2[0] = (char) 'g';
					engine.scmjsendmsg(data2);
					bneedredraw = true;
					return super.onTouchEvent(event);
				}
				// Standalone, any seat with a score of 0 or less ends the session with a dialog
				// naming those seats.
				int kk = 0;
				String name = "";
				for (int j = 0; j < 4; j++) {
					if (game.players[j].score <= 0) {
						if (j == 0) {
							name = "你";
						} else {

							if (kk != 0) {
								name += "和";
							}
							name += game.players[j].name;

						}
						kk = 1;
					}
				}
				if (kk != 0) {
					name += "的资金已经输完，游戏结束。";
					new AlertDialog.Builder(getContext())
							.setTitle(R.string.app_name)
							.setMessage(name)
							.setPositiveButton("确定",
									new ScGameSaveListener(this))
							.show();
				} else {
					// From the result screen a new hand starts; from any other state a new game
					// starts with every score reset to 10000.
					if (game.currentState == 2) {
						getContext().getPackageName();
						engine.scmjnewplay("com.raldebex.djmj".toCharArray());
					} else {
						game.players[3].score = 10000;
						game.players[2].score = 10000;
						game.players[1].score = 10000;
						game.players[0].score = 10000;
						getContext().getPackageName();
						engine.scmjnewgame("com.raldebex.djmj".toCharArray());
					}
					for (int j = 0; j < 4; j++) {
						seatConfirmed[j] = false;
					}
					GetGameInfo();
				}
				break;
			// Standalone asks before leaving. Online, leaving outside play (state 0 or 2) sends
			// 'f' and posts message 17 at once, while during play it asks first.
			case 6:
				if (!engine.loggedIn) {
					new AlertDialog.Builder(getContext())
							.setTitle(R.string.app_name)
							.setMessage("你要结束游戏返回主菜单吗?")
							.setNegativeButton("取消",
									new ScGameDismissListener(this))
							.setPositiveButton("确定",
									new ScGameExitListener(this)).show();
				} else {
					if (game.currentState == 0
							|| game.currentState == 2

					) {
						char[] data2;
						data2 = new char[129];
						for (int j = 0; j < 129; j++) {
							data2[j] = 0;
						}
						data2[0] = (char) 'f';
						engine.scmjsendmsg(data2);
						engine.flagJ2 = true;
						engine.handler.sendEmptyMessage(17);
					} else {
						new AlertDialog.Builder(getContext())
								.setTitle(R.string.app_name)
								.setMessage("你要返回游戏大厅吗?")
								.setNegativeButton(
										"取消",
										new ScGameCancelListener(
												this))
								.setPositiveButton(
										"确定",
										new ScGameSurrenderListener(
												this))
								.show();
					}
				}
				break;
			// engine.initialized doubles as the sound-on flag that PlaySoundList, drawSezi and
			// zhenrenyuyin check.
			case 7:
				buttons.GetButton(7).Visibled = false;
				buttons.GetButton(8).Visibled = true;
				engine.initialized = false;
				break;
			case 8:
				buttons.GetButton(8).Visibled = false;
				buttons.GetButton(7).Visibled = true;
				engine.initialized = true;

				break;
			// Button 12 sends 9 through scmjchooseaction in both modes.
			case 12:
				data = new char[10];
				data[0] = (char) (i - 3);
				engine.scmjchooseaction(data);
				GetGameInfo();
				break;
			// Change table: shows the waiting screen, posts message 111 with a status text, then
			// sends 'f' followed by 'q' with 19 and 1.
			case 13:
				isRedealing = true;
				Message msg = Message.obtain();
				msg.what = 111;
				msg.obj = "正在为您重新配桌...";
				engine.handler.sendMessage(msg);
				char[] data2 = new char[129];
				for (int j = 0; j < 129; j++) {
					data2[j] = 0;
				}
				data2[0] = (char) 'f';
				engine.scmjsendmsg(data2);

				for (int j = 0; j < 129; j++) {
					data2[j] = 0;
				}
				data2[0] = (char) 'q';
				data2[1] = (char) 19;
				data2[2] = (char) 1;
				engine.scmjsendmsg(data2);
				break;
			// Save posts message 18 after the engine has saved.
			case 14:
				engine.scmjsave();
				engine.handler.sendEmptyMessage(18);
				break;
			default:
				break;
			}

			// The drag ends here. If the release point still hits a playable tile, ChooseMj
			// refreshes PlayedMj and the tile is played. Online it goes out as message 2 with
			// MjToChar, and clearing bRecording stops ChooseMj and OnTimer from sending another
			// tile before the next snapshot.
			if (draggingCard) {
				draggingCard = false;
				if (ChooseMj((int) event.getX(), (int) event.getY())) {

					if (engine.loggedIn) {
						char[] data2;
						data2 = new char[129];
						for (int j = 0; j < 129; j++) {
							data2[j] = 0;
						}
						data2[0] = (char) 2;
						data2[3] = (char) MjToChar(game.players[0].PlayedMj);
						engine.scmjsendmsg(data2);
						game.bRecording = false;
						char[] data = new char[10];
						data[0] = game.players[0].PlayedMj.second;
						data[1] = game.players[0].PlayedMj.first;
					} else {
						char[] data = new char[10];
						data[0] = game.players[0].PlayedMj.second;
						data[1] = game.players[0].PlayedMj.first;
						engine.scmjplaymj(data);
					}
					GetGameInfo();
				}
			}
			// Cleared once more so a release that skipped the block above also ends the drag.
			draggingCard = false;
			bneedredraw = true;
		}
		// Falls through to the platform handler for every event not returned earlier.
		return super.onTouchEvent(event);
	}
}
