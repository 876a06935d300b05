package com.raldebex.mahjong;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.melsalia.utils.TLog;
import com.melsalia.utils.Utils;
import java.util.Timer;

public class SxGameView extends SurfaceView
        implements SurfaceHolder.Callback {
    /**
     * WAN 0, TIAO 1, TONG 2 and ZI 3 match the suit bases used by the tile-drawing methods; BUHUA
     * 4 marks a flower tile.
     */
    public static final int TIAO = 1;
    public static final int WAN = 0;
    public static final int TONG = 2;
    public static final int ZI = 3;
    public static final int BUHUA = 4;

    public static final int atnothing = 0;
    public static final int atpeng = 1;
    public static final int atgang = 2;
    public static final int athu = 3;
    public static final int atdianpao = 4;
    public static final int atchi = 5;

    public static final int PS = 0;
    public static final int PE = 1;
    public static final int PN = 2;
    public static final int PW = 3;

    Timer refreshTimer;


    /**
     * One flag per seat, set once that seat's ting sound has played.
     */
    private boolean[] hasTinged = new boolean[4];
    Bitmap bannerBitmap;
    Bitmap frameBitmap;
    Bitmap panelBitmap;
    Bitmap markBitmap;
    Bitmap tipBitmap;
    Bitmap background;
    Bitmap scoreWin;
    Bitmap huangZhuang;
    Bitmap buttonHintBitmap;
    Bitmap counterBackground;
    Bitmap[] actionBitmaps;
    Bitmap[] actionBitmaps2;
    Bitmap[] digitBitmaps;
    Bitmap[] diceHighlights;
    Bitmap[] flatMjBitmaps;
    Bitmap[] dice;
    Bitmap[] bottomTiles;
    Bitmap[] topTiles;
    Bitmap[] handTilesE;
    boolean showScore = true;
    Bitmap[] faceBitmaps;
    Bitmap[] corners;
    Bitmap[] avatars;
    Bitmap[] arrows;
    int leftOffset = 0, rightOffset = 0, topOffset = 0, bottomOffset = 0, centerOffset = 0;
    int timerCount = 0;
    public int mjwidth = 45;
    public int mjheight = 71;
    int boardYOffset = 50;
    int discYOffset = 35;
    int boardXOffset = 12;

    public int nWidth = 480;
    public int nHeight = 320;
    public int nAllLeft = 0;
    public int nAllTop = 0;

    int fanSeen = 0, fanShown = 0, fanSkip = 0;
    int fanPageSize = 10;

    SxGameSlot[] seatPositions;
    BitButtonArray buttons;
    BitButton extraButton;

    private SxGameDrawThread renderThread;
    private Context context;
    public String[] RoleName;
    public String[] FanName;

    private boolean gameStarted = false;

    GameEngine engine;
    Game game;

    char cardBuffer[];
    int givedXPositions[];
    int givedYPositions[];

    BitButton huButton, gangButton, pengButton, cancelButton, discardButton, chiButton;

    boolean needsFinishMsg = true;
    boolean autoPass = false;
    boolean autoPlay = false;
    boolean paused = false;

    public SxGameView(Context c, GameEngine e) {
        super(c);
        context = c;

        engine = e;

        if (engine != null)
            engine.setSxGameView(this);

        getHolder().addCallback(this);


        nWidth = engine.screenWidth;
        nHeight = engine.screenHeight;
        // Offsets centre a fixed design area on the screen, e.g. 1920x1080 gives nAllLeft 320 and
        // nAllTop 180. They are clamped to 0 when the screen is shorter than the design height.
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
        if (nAllTop < 0) {
            nAllTop = 0;
        }
        if (nAllLeft < 0) {
            nAllLeft = 0;
        }

        TLog.e("screeninfo", " nAlltop nallleft nheight nwidht:" + nAllTop + "," + nAllLeft + ","
                + nHeight + "," + nWidth);

        InitBitmap();

        game = new Game();

        cardBuffer = new char[2000];

        givedXPositions = new int[52];
        givedYPositions = new int[52];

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

        FanName = new String[18];

        FanName[0] = "大四喜";
        FanName[1] = "板板胡";
        FanName[2] = "缺一色";
        FanName[3] = "六六顺";
        FanName[4] = "平胡";
        FanName[5] = "大胡";
        FanName[6] = "地胡";
        FanName[7] = "碰碰胡";
        FanName[8] = "将将胡";
        FanName[9] = "清一色";
        FanName[10] = "海底捞月";
        FanName[11] = "海底炮";
        FanName[12] = "七小对";
        FanName[13] = "豪华七小对";
        FanName[14] = "杠上开花";
        FanName[15] = "抢杠胡";
        FanName[16] = "杠上炮";
        FanName[17] = "全求人";

        for (int i = 0; i < 4; i++) {
            // randomIds values index RoleName, so each must lie in 0..11.
            game.players[i].name = RoleName[engine.randomIds[i]];
            hasTinged[i] = false;
        }

        // Offsets are zeroed before the buttons are laid out, so only the log line above sees the
        // centred values, and the small-screen path of ChooseMj uses a left of 0.
        nAllTop = 0;
        nAllLeft = 0;

        buttons.SetButtonPos(6, changePix_X(252), changePix_Y(247));
        buttons.SetButtonPos(7, changePix_X(479), changePix_Y(247));

        buttons.SetButtonPos(0, Utils.changePix_X(326), Utils.changePix_Y(277));
        buttons.SetButtonPos(1, Utils.changePix_X(403), Utils.changePix_Y(277));
        buttons.SetButtonPos(2, Utils.changePix_X(479), Utils.changePix_Y(277));
        buttons.SetButtonPos(3, Utils.changePix_X(252), Utils.changePix_Y(277));

        buttons.SetButtonPos(5, changePix_X(600), changePix_Y(380));

        // Centred horizontally on the 800-wide design width.
        buttons.SetButtonPos(4, (changePix_X(800) - buttons.GetButton(4).bitButton.getWidth()) / 2,
                changePix_Y(329));

        buttons.SetButtonPos(8,
                changePix_X(800) - buttons.GetButton(8).bitButton.getWidth() - (int) 0, 0);

        // Buttons 9 and 10 share one spot: left of button 8 by two of button 8's widths plus a gap
        // of 10, at the top edge.
        buttons.SetButtonPos(9,
                changePix_X(800) - buttons.GetButton(8).bitButton.getWidth() * 2
                        - changePix_X(10), 0);
        buttons.SetButtonPos(10,
                changePix_X(800) - buttons.GetButton(8).bitButton.getWidth() * 2
                        - changePix_X(10), 0);
        buttons.SetButtonPos(11, changePix_X(200), changePix_Y(347));
        buttons.SetButtonPos(12, changePix_X(290), changePix_Y(347));
        buttons.SetButtonPos(13, changePix_X(380), changePix_Y(347));
        buttons.SetButtonPos(14, changePix_X(470), changePix_Y(347));
        buttons.SetButtonPos(15, changePix_X(560), changePix_Y(347));

        if (engine.loggedIn == false) {
            game.players[0].score = 10000;
            game.players[1].score = 10000;
            game.players[2].score = 10000;
            game.players[3].score = 10000;
            context.getPackageName();
            // A new game is started in every offline case; when resuming, a saved record is loaded
            // over it only if sxhaverec returns 1.
            engine.sxnewgame("com.raldebex.djmj".toCharArray());
            if (engine.resumeGame == false)
            {
                game.players[0].name = "自家";
                game.players[1].name = "下家";
                game.players[2].name = "对家";
                game.players[3].name = "上家";

                GetGameInfo();
                playSounds();
            } else {
                // With no saved record, GetGameInfo and playSounds are not called and the role
                // names picked above stay.
                if (engine.sxhaverec() == 1) {
                    engine.sxloadgame();
                    GetGameInfo();
                    playSounds();
                    GetPlayerScore();

                    engine.sxgetplayerid(cardBuffer);
                    for (int i = 0; i < 4; i++) {
                        engine.randomIds[i] = cardBuffer[i];
                    }
                    // reset saved role ids that are out of range
                    for (int i = 0; i < 4; i++) {
                        engine.randomIds[i] = cardBuffer[i];
                        // Only ids 0..10 survive a load; anything above becomes 0. These ids then
                        // choose the voice set in playSounds, since the seat names are replaced
                        // just below.
                        if (engine.randomIds[i] > 10) {
                            engine.randomIds[i] = 0;
                        }
                    }

                    game.players[0].name = "自家";
                    game.players[1].name = "下家";
                    game.players[2].name = "对家";
                    game.players[3].name = "上家";
                }
            }
        }
    }

    private void playSounds() {
        int flag;
        int p;
        char t;
        boolean played = false;

        for (int i = 0; i < 4; i++) {
            // Role ids below 3 use the voice set 67..72; all others use 108..113, in the same
            // order of ting, hu, gang, flower and chi.
            if (engine.randomIds[i] < 3) {
                flag = 0;
            } else {
                flag = 1;
            }

            if (game.players[i].bDrawPlay) {
                p = game.players[i].PlayedMj.second;
                t = game.players[i].PlayedMj.first;

                if (flag != 0) {
                    zhenrenyuyin(p, t, true);
                } else {
                    zhenrenyuyin(p, t, false);
                }

                played = true;
            }

            // played is set only once some seat earlier or equal in order 0..3 has bDrawPlay, so
            // ting, chi, peng and gang sounds sound only for those seats. The hu sound has no such
            // condition.
            if (game.players[i].bting && !hasTinged[i] && engine.initialized && played) {
                // hasTinged keeps the ting announcement to once per seat for the life of this
                // view.
                hasTinged[i] = true;
                if (flag != 0) {
                    MelsaliaApplication.getInstance().sxsoundPool.play(109);
                } else {
                    MelsaliaApplication.getInstance().sxsoundPool.play(68);
                }
            }

            if (game.players[i].action == atchi && engine.initialized && played) {
                if (flag != 0) {
                    MelsaliaApplication.getInstance().sxsoundPool.play(113);
                } else {
                    MelsaliaApplication.getInstance().sxsoundPool.play(72);
                }
            }

            if (game.players[i].action == atpeng && engine.initialized && played) {
                if (flag != 0) {
                    MelsaliaApplication.getInstance().sxsoundPool.play(108);
                } else {
                    MelsaliaApplication.getInstance().sxsoundPool.play(67);
                }
            }

            if (game.players[i].action == atgang && engine.initialized && played) {
                if (flag != 0) {
                    MelsaliaApplication.getInstance().sxsoundPool.play(110);
                } else {
                    MelsaliaApplication.getInstance().sxsoundPool.play(69);
                }
            }

            if ((game.players[i].bhu || game.players[i].action == athu) && engine.initialized) {
                if (flag != 0) {
                    MelsaliaApplication.getInstance().sxsoundPool.play(111);
                } else {
                    MelsaliaApplication.getInstance().sxsoundPool.play(70);
                }
            }

            // Logs every seat whose drawn tile is a flower, whether or not a sound follows.
            if (game.players[i].HandMj.second == BUHUA) {
                TLog.e("buhua", i + "抓到补花了");
            }

            if (game.players[i].bHand) {
                if (game.players[i].HandMj.second == BUHUA && engine.initialized) {
                    if (flag != 0) {
                        MelsaliaApplication.getInstance().sxsoundPool.play(112);
                    } else {
                        MelsaliaApplication.getInstance().sxsoundPool.play(71);
                    }
                }
            }
        }
    }

    public boolean ChooseMj(int Xpos, int Ypos)
    {
        int left;
        int top;
        if (nWidth >= 800) {
            // The hand is right-aligned with one tile slot and a gap kept free for the drawn tile.
            // At scale 1 with width 45 and 13 tiles: left = 800 - 585 - 45 - 20 = 150, so the hand
            // spans 150..735 and the drawn tile is hit-tested at 755..800.
            left = changePix_X(800) + (0) - mjwidth * game.players[0].CardNum - mjwidth
                    - changePix_X(20);
            top = changePix_Y(480) - mjheight - changePix_Y(10);
        } else {
            left = nAllLeft + 480 - mjwidth * game.players[0].CardNum - mjwidth - 10;
            top = nHeight - mjheight - 10;
        }

        // While the cancel button is shown, a pending action must be answered before a tile can be
        // picked, unless autoPass is on.
        if (cancelButton.Visibled && !autoPass)
            return false;
        if (game.canOperate == false) {
            return false;
        }

        if (Ypos >= top && Ypos <= top + mjheight)
        {
            int left1;
            int right = 0;
            if (Xpos >= left) {
                left1 = left;
                right = left1 + mjwidth * game.players[0].CardNum;
                if (Xpos <= right) {
                    // Column index from the hand's left edge, e.g. Xpos 300 with left 150 and
                    // width 45 gives (300 - 150) / 45 = 3. PlayedMj is overwritten even when the
                    // tile turns out to be disabled and false is returned.
                    int index = (Xpos - left1) / mjwidth;
                    CopyMj(game.players[0].PlayedMj, game.players[0].Mj[index]);
                    if (!game.players[0].m_bEnabled[index]) {
                        return false;
                    } else {
                        return true;
                    }
                }
                else {
                    if (game.players[0].bHand) {
                        if (nWidth >= 800) {
                            if (Xpos >= changePix_X(800) - mjwidth + (0)
                                    && Xpos <= changePix_X(800) + (0)) {
                                CopyMj(game.players[0].PlayedMj, game.players[0].HandMj);
                                // The m_bEnabled entry just past the last hand tile, at CardNum,
                                // stands for the drawn tile.
                                if (!game.players[0].m_bEnabled[game.players[0].CardNum]) {
                                    return false;
                                } else {
                                    return true;
                                }
                            } else {
                                return false;
                            }
                        } else {
                            if (Xpos >= 480 - mjwidth + nAllLeft && Xpos <= nAllLeft + 480) {
                                CopyMj(game.players[0].PlayedMj, game.players[0].HandMj);
                                if (!game.players[0].m_bEnabled[game.players[0].CardNum]) {
                                    return false;
                                } else {
                                    return true;
                                }
                            } else {
                                return false;
                            }
                        }
                    } else {
                        return false;
                    }
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    public void CopyMj(CharPair desCharPair, CharPair srcCharPair) {
        desCharPair.first = srcCharPair.first;
        desCharPair.second = srcCharPair.second;
    }

    public void DrawCCMj(Canvas canvas, CharPair MJ, int x, int y, int p) {
        int id = 0;

        if (MJ.second != 0 || MJ.first != 0) {
            switch (MJ.second) {
                case 1:
                    id = 9;
                    break;
                case 2:
                    id = 18;
                    break;
                case 3:
                    id = 27;
                    break;
                case 4:
                    id = 34;
                    break;
                default:
                    id = 0;
                    break;
            }

            // Tile image index is the suit base (WAN 0, TIAO 9, TONG 18, ZI 27) plus rank minus
            // one, so TONG 5 gives 18 + 4 = 22. BUHUA's base of 34 always fails the range check
            // below, so flower tiles are never drawn here, and an all-zero pair maps to image 1.
            id += (MJ.first - 1);
        } else {
            id = 1;
        }

        if (id < 0 || id >= 34) {
            return;
        }

        Bitmap m;

        // The seat p chooses the image set; any other value draws nothing.
        switch (p) {
            case 0:
                m = bottomTiles[id];
                Utils.JoyDraw(canvas, m, x, y, null);
                break;

            case 1:
                m = arrows[id];
                Utils.JoyDraw(canvas, m, x, y, null);
                break;

            case 2:
                m = topTiles[id];
                Utils.JoyDraw(canvas, m, x, y, null);
                break;

            case 3:
                m = handTilesE[id];
                Utils.JoyDraw(canvas, m, x, y, null);
                break;

            default:
                break;
        }
    }

    public void DrawCCMjNull(Canvas canvas, CharPair MJ, int x, int y, int p) {
        int id = 0;

        if (MJ.second != 0 || MJ.first != 0) {
            switch (MJ.second) {
                case 1:
                    id = 9;
                    break;
                case 2:
                    id = 18;
                    break;
                case 3:
                    id = 27;
                    break;
                case 4:
                    id = 34;
                    break;
                default:
                    id = 0;
                    break;
            }

            id += MJ.first - 1;
        } else {
            id = 1;
        }

        if (id < 0 || id >= 34) {
            return;
        }
        // The early return above comes before save, so save and restore always stay paired and the
        // clip never leaks to later drawing.
        canvas.save();

        Bitmap m;
        switch (p) {
            case 0:
                // The clip trims changePix_Y(14) off the bottom for seats 0 and 1, so the lower
                // edge of the tile is hidden. Clips use the size of image 0, so all images in a
                // set are taken to share one size.
                canvas.clipRect(x, y, x + bottomTiles[0].getWidth(), y + bottomTiles[0].getHeight()
                        - changePix_Y(14));
                m = bottomTiles[id];
                Utils.JoyDraw(canvas, m, x, y, null);
                break;

            case 1:
                canvas.clipRect(x, y, x + arrows[0].getWidth(), y + arrows[0].getHeight()
                        - changePix_Y(14));
                m = arrows[id];
                Utils.JoyDraw(canvas, m, x, y, null);
                break;

            case 2:
                canvas.clipRect(x, y, x + topTiles[0].getWidth(), y + topTiles[0].getHeight());
                m = topTiles[id];
                Utils.JoyDraw(canvas, m, x, y, null);
                break;

            case 3:
                canvas.clipRect(x, y, x + handTilesE[0].getWidth(), y + handTilesE[0].getHeight());
                m = handTilesE[id];
                Utils.JoyDraw(canvas, m, x, y, null);
                break;

            default:
                break;
        }
        canvas.restore();
    }

    public void DrawCCMjNullH(Canvas canvas, CharPair MJ, int x, int y, int p) {
        int id = 0;

        if (MJ.second != 0 || MJ.first != 0) {
            switch (MJ.second) {
                case 1:
                    id = 9;
                    break;
                case 2:
                    id = 18;
                    break;
                case 3:
                    id = 27;
                    break;
                case 4:
                    id = 34;
                    break;
                default:
                    id = 0;
                    break;
            }

            id += MJ.first - 1;
        } else {
            id = 1;
        }

        if (id < 0 || id >= 34) {
            return;
        }

        canvas.save();
        Bitmap m;
        switch (p) {
            case 0:
                // Unlike DrawCCMjNull, this trims a fixed 20 pixels with no scaling.
                canvas.clipRect(x, y, x + bottomTiles[0].getWidth(), y + bottomTiles[0].getHeight()
                        - 20);
                m = bottomTiles[id];
                Utils.JoyDraw(canvas, m, x, y, null);
                break;

            case 1:
                canvas.clipRect(x, y, x + arrows[0].getWidth(), y + arrows[0].getHeight()
                        - 20);
                m = arrows[id];
                Utils.JoyDraw(canvas, m, x, y, null);
                break;

            case 2:
                canvas.clipRect(x, y, x + topTiles[0].getWidth(), y + topTiles[0].getHeight());
                m = topTiles[id];
                Utils.JoyDraw(canvas, m, x, y, null);
                break;

            case 3:
                canvas.clipRect(x, y, x + handTilesE[0].getWidth(), y + handTilesE[0].getHeight());
                m = handTilesE[id];
                Utils.JoyDraw(canvas, m, x, y, null);
                break;

            default:
                break;
        }
        canvas.restore();
    }
}
