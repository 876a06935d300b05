/*
 * Renders a four-seat mahjong table on a SurfaceView and turns touches into moves for a game
 * engine. GetGameInfo copies the engine's packed char record into the shared Game model and into
 * the button flags. The draw methods only read that model, and onDraw paints them in a fixed
 * back-to-front order. surfaceCreated starts a render thread and a 100 ms timer; OnTimer polls the
 * engine and re-reads state when it reports a change, then playSounds plays voice cues for the new
 * state. Layout numbers are written for an 800x480 base, or 1280x720 in a few helpers, and scaled
 * to the screen by the changePix helpers.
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
import com.mahjong.nb.R;
import android.app.AlertDialog;
import android.util.Log;
import android.view.MotionEvent;

/**
 * Holds all drawing state: the tile and UI bitmaps loaded once in InitBitmap, the layout origins,
 * and the Game model that GetGameInfo refreshes. Methods with the suffixes H, M and Pad are
 * alternative layouts that use fixed pixel offsets from nAllLeft and nAllTop. The unsuffixed
 * methods scale from the 800x480 base, and they are the ones onDraw calls.
 */
public class SxGameView extends SurfaceView
        implements SurfaceHolder.Callback {
    /**
     * Suit codes as stored in CharPair.second. The tile-drawing methods turn a suit into a base
     * index of 0, 9, 18, 27 or 34 and add the rank in CharPair.first minus one.
     */
    public static final int TIAO = 1;
    public static final int WAN = 0;
    public static final int TONG = 2;
    public static final int ZI = 3;
    public static final int BUHUA = 4;

    /**
     * Values of Player.action as read by GetGameInfo. DrawFlatAction shows a banner only for 1 to
     * 4; 5 gets a voice cue in playSounds but no banner.
     */
    public static final int atnothing = 0;
    public static final int atpeng = 1;
    public static final int atgang = 2;
    public static final int athu = 3;
    public static final int atdianpao = 4;
    public static final int atchi = 5;

    /**
     * Seat indices into game.players. Seat 0 is the local player along the bottom, 1 is on the
     * right, 2 at the top and 3 on the left, matching DrawFlatPS, PE, PN and PW.
     */
    public static final int PS = 0;
    public static final int PE = 1;
    public static final int PN = 2;
    public static final int PW = 3;

    /**
     * Created in surfaceCreated and cancelled first in surfaceDestroyed, before the render thread
     * is asked to stop.
     */
    Timer refreshTimer;


    /**
     * Per-seat latch so the ting cue plays once per round even though bting may stay true across
     * many refreshes. It is cleared in the constructor and when button 5 starts a new round.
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
    /**
     * Hint image that onDraw shows while button 12 is visible.
     */
    Bitmap buttonHintBitmap;
    /**
     * Centre panel drawn behind the tiles-left count in onDraw.
     */
    Bitmap counterBackground;
    /**
     * Action banners in action-code order: index 0 for action 1 through index 3 for action 4.
     */
    Bitmap[] actionBitmaps;
    /**
     * A 34-entry tile-face set; DrawCCMj uses it for p 1, the right-hand seat.
     */
    Bitmap[] actionBitmaps2;
    /**
     * Ten digit images indexed by value; DrawNum advances by the width of digit 0 for every digit
     * it draws.
     */
    Bitmap[] digitBitmaps;
    /**
     * Ten frames for dice animation steps 0 to 9 of m_nSeziAni.
     */
    Bitmap[] diceHighlights;
    /**
     * Tile backs per seat; indexes 0 and 1 load the same image.
     */
    Bitmap[] flatMjBitmaps;
    /**
     * Six die faces indexed by the rolled value minus one.
     */
    Bitmap[] dice;
    /**
     * bottomTiles, topTiles and handTilesE are 34-entry face sets in the same order as
     * faceBitmaps, one per table side; DrawCCMj picks the set from its p argument.
     */
    Bitmap[] bottomTiles;
    Bitmap[] topTiles;
    Bitmap[] handTilesE;
    /**
     * Cleared on a touch-down outside every button while gameState is 2 and set again on touch-up,
     * so the score panel is hidden only while a finger rests on the screen and the table
     * underneath can be seen.
     */
    boolean showScore = true;
    /**
     * Upright faces for the local hand and the table centre; the size of entry 0 becomes mjwidth
     * and mjheight in InitBitmap.
     */
    Bitmap[] faceBitmaps;
    /**
     * corners[0] is the stack image for the top and bottom walls and corners[1] the one for the
     * two side walls.
     */
    Bitmap[] corners;
    /**
     * Twelve portraits, indexed by engine.randomIds in DrawFlatAvatar.
     */
    Bitmap[] avatars;
    /**
     * arrows[0] to arrows[3] are chosen by game.aniIndex during gameState 1; arrows[4] is shown in
     * every other state.
     */
    Bitmap[] arrows;
    int leftOffset = 0, rightOffset = 0, topOffset = 0, bottomOffset = 0, centerOffset = 0;
    /**
     * Counts OnTimer calls since the last engine poll; reset to 0 at each poll.
     */
    int timerCount = 0;
    /**
     * The defaults are replaced in InitBitmap by the size of faceBitmaps[0]. ChooseMj, GetChoose
     * and the local-hand drawers all step by these values, so hit testing and drawing stay in
     * step.
     */
    public int mjwidth = 45;
    public int mjheight = 71;
    /**
     * Base-layout offsets that the wall and discard layouts add to their anchors.
     */
    int boardYOffset = 50;
    int discYOffset = 35;
    int boardXOffset = 12;

    /**
     * Screen size, taken from engine.screenWidth and screenHeight in the constructor; the
     * changePix helpers without a size argument scale against these.
     */
    public int nWidth = 480;
    public int nHeight = 320;
    /**
     * Origin for the fixed-offset layouts. The constructor centres it for the screen tier,
     * InitBitmap places seatPositions from it, and then the constructor and DrawText set both back
     * to 0.
     */
    public int nAllLeft = 0;
    public int nAllTop = 0;

    /**
     * Paging state for the fan list on the score panels: fanSkip flagged fans are passed over,
     * then at most fanPageSize are listed. fanSeen and fanShown are recounted from zero on every
     * score draw.
     */
    int fanSeen = 0, fanShown = 0, fanSkip = 0;
    int fanPageSize = 10;

    /**
     * Anchor per seat for the action banners; every DrawFlatAction variant overwrites all four
     * before drawing.
     */
    SxGameSlot[] seatPositions;
    /**
     * Buttons are addressed by the index at which InitBitmap created them; GetGameInfo and
     * onTouchEvent use those numbers directly, so the creation order must not change.
     */
    BitButtonArray buttons;
    BitButton extraButton;

    private SxGameDrawThread renderThread;
    private Context context;
    public String[] RoleName;
    public String[] FanName;

    private boolean gameStarted = false;

    GameEngine engine;
    Game game;

    /**
     * Scratch buffer filled by the engine. GetGameInfo decodes game state from fixed offsets in
     * it, and the constructor reuses its first four chars for saved role ids.
     */
    char cardBuffer[];
    /**
     * Scratch positions for discards that are laid out first and painted afterwards in reverse.
     * Within DrawFlatGived the bottom pile uses them and is painted before the right pile
     * overwrites them, so that order matters.
     */
    int givedXPositions[];
    int givedYPositions[];

    /**
     * Aliases set in InitBitmap for buttons 2, 1, 0, 3, 4 and 6, in declaration order.
     */
    BitButton huButton, gangButton, pengButton, cancelButton, discardButton, chiButton;

    /**
     * Gates message 21 to the engine handler so it is sent once; whichever score drawer reaches
     * that point first sends it and clears the flag.
     */
    boolean needsFinishMsg = true;
    /**
     * Set by a touch outside the buttons when cancel and ting are the only enabled choices; while
     * it is set, ChooseMj accepts hand taps even with the cancel button visible.
     */
    boolean autoPass = false;
    boolean autoPlay = false;
    boolean paused = false;

    /**
     * Registers with the engine and the surface, sizes the layout, loads bitmaps, builds the Game
     * model and name tables, places the buttons and, when not logged in, starts or restores a game
     * in the engine. InitBitmap must run before the button placement below because it is what
     * creates the buttons.
     */
    public SxGameView(Context c, GameEngine e) {
        super(c);
        context = c;

        engine = e;

        if (engine != null)
            engine.setSxGameView(this);

        // Receiving surface callbacks is what later starts and stops the render thread and the
        // timer.
        getHolder().addCallback(this);


        nWidth = engine.screenWidth;
        nHeight = engine.screenHeight;
        // Picks the largest base layout that the width fits and centres it. For example 1920x1080
        // gives nAllLeft (1920-1280)/2 = 320 and nAllTop (1080-720)/2 = 180, while 854x480 falls
        // in the 800 tier with 27 and 0.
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
        // A screen shorter than its tier, such as 1280x700 giving -10, would move content off the
        // top, so both origins are clamped at 0.
        if (nAllTop < 0) {
            nAllTop = 0;
        }
        if (nAllLeft < 0) {
            nAllLeft = 0;
        }

        TLog.e("screeninfo", " nAlltop nallleft nheight nwidht:" + nAllTop + "," + nAllLeft + ","
                + nHeight + "," + nWidth);

        // Runs while nAllLeft and nAllTop still hold the centred values, so the banner anchors in
        // seatPositions start from them.
        InitBitmap();

        game = new Game();

        // 2000 chars covers the engine's state record, whose per-player section starts at offset
        // 100 in GetGameInfo.
        cardBuffer = new char[2000];

        // Room for 52 discard positions, shared by the bottom and right piles in DrawFlatGived.
        givedXPositions = new int[52];
        givedYPositions = new int[52];

        // Twelve names, one per avatar; engine.randomIds values index both this table and avatars.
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

        // Indexed by fan id 0 to 17 in the score panels, whose fan loops stop at 17 to match.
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

        // Default names come from the random role ids; the not-logged-in path below replaces them
        // with fixed seat labels.
        for (int i = 0; i < 4; i++) {
            game.players[i].name = RoleName[engine.randomIds[i]];
            hasTinged[i] = false;
        }

        // From here on the fixed-offset layouts start at the screen corner; the centred values
        // were needed only while InitBitmap ran.
        nAllTop = 0;
        nAllLeft = 0;

        // Overrides InitBitmap's spots for buttons 6 and 7, putting them on a row 30 base pixels
        // above the row used for buttons 0 to 3.
        buttons.SetButtonPos(6, changePix_X(252), changePix_Y(247));
        buttons.SetButtonPos(7, changePix_X(479), changePix_Y(247));

        // Row for buttons 0 to 3 at base y 277, scaled through the Utils helpers instead of this
        // class's own.
        buttons.SetButtonPos(0, Utils.changePix_X(326), Utils.changePix_Y(277));
        buttons.SetButtonPos(1, Utils.changePix_X(403), Utils.changePix_Y(277));
        buttons.SetButtonPos(2, Utils.changePix_X(479), Utils.changePix_Y(277));
        buttons.SetButtonPos(3, Utils.changePix_X(252), Utils.changePix_Y(277));

        buttons.SetButtonPos(5, changePix_X(600), changePix_Y(380));

        // Button 4 is centred horizontally: an 800 px screen and a 120 px image give x (800-120)/2
        // = 340.
        buttons.SetButtonPos(4, (changePix_X(800) - buttons.GetButton(4).bitButton.getWidth()) / 2,
                changePix_Y(329));

        // Button 8 sits flush with the right edge. Buttons 9 and 10 share one spot, two widths of
        // button 8 plus a 10 px gap in from the edge, and only one of them is visible at a time.
        buttons.SetButtonPos(8,
                changePix_X(800) - buttons.GetButton(8).bitButton.getWidth() - (int) 0, 0);

        buttons.SetButtonPos(9,
                changePix_X(800) - buttons.GetButton(8).bitButton.getWidth() * 2
                        - changePix_X(10), 0);
        buttons.SetButtonPos(10,
                changePix_X(800) - buttons.GetButton(8).bitButton.getWidth() * 2
                        - changePix_X(10), 0);
        // The five buttons 11 to 15 form one row at base y 347, 90 base pixels apart.
        buttons.SetButtonPos(11, changePix_X(200), changePix_Y(347));
        buttons.SetButtonPos(12, changePix_X(290), changePix_Y(347));
        buttons.SetButtonPos(13, changePix_X(380), changePix_Y(347));
        buttons.SetButtonPos(14, changePix_X(470), changePix_Y(347));
        buttons.SetButtonPos(15, changePix_X(560), changePix_Y(347));

        // Offline play: every seat starts at 10000 and the engine creates a game, given a fixed
        // identifier string as a char array.
        if (engine.loggedIn == false) {
            game.players[0].score = 10000;
            game.players[1].score = 10000;
            game.players[2].score = 10000;
            game.players[3].score = 10000;
            context.getPackageName();
            engine.sxnewgame("com.raldebex.djmj".toCharArray());
            // continuePlay false means a fresh game: seat labels replace the role names, then the
            // new state is read and its cues played.
            if (engine.continuePlay == false)
            {
                game.players[0].name = "自家";
                game.players[1].name = "下家";
                game.players[2].name = "对家";
                game.players[3].name = "上家";

                GetGameInfo();
                playSounds();
            } else {
                // Restores only when the engine reports a saved record with 1. GetPlayerScore is
                // called here because GetGameInfo reads scores only when gameState is 2.
                if (engine.sxhaverec() == 1) {
                    engine.sxloadgame();
                    GetGameInfo();
                    playSounds();
                    GetPlayerScore();

                    // The engine writes the four saved role ids into cardBuffer[0..3], overwriting
                    // the start of the record that GetGameInfo has already decoded.
                    engine.sxgetplayerid(cardBuffer);
                    for (int i = 0; i < 4; i++) {
                        engine.randomIds[i] = cardBuffer[i];
                    }
                    // reset saved role ids that are out of range
                    for (int i = 0; i < 4; i++) {
                        // For example a saved id of 11 becomes 0, while ids 0 to 10 pass through
                        // unchanged.
                        engine.randomIds[i] = cardBuffer[i];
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

    /**
     * Plays cues for the state just read by GetGameInfo: the discard voice for each seat with a
     * shown discard, then ting, chi, peng, gang, hu and flower cues. Each seat's voice set comes
     * from its role id: below 3 gives flag 0, otherwise flag 1. played turns true at the first
     * seat with a shown discard and is never reset, so the ting, chi, peng and gang cues for a
     * seat sound only if that seat or an earlier one has a shown discard.
     */
    private void playSounds() {
        int flag;
        int p;
        char t;
        boolean played = false;

        for (int i = 0; i < 4; i++) {
            // For example randomIds[i] of 2 gives flag 0, which passes false to zhenrenyuyin and
            // picks the second id of each pair below; 5 gives flag 1.
            if (engine.randomIds[i] < 3) {
                flag = 0;
            } else {
                flag = 1;
            }

            if (game.players[i].bDrawPlay) {
                // zhenrenyuyin takes the suit first and the rank second, so p holds
                // PlayedMj.second and t holds PlayedMj.first.
                p = game.players[i].PlayedMj.second;
                t = game.players[i].PlayedMj.first;

                if (flag != 0) {
                    zhenrenyuyin(p, t, true);
                } else {
                    zhenrenyuyin(p, t, false);
                }

                played = true;
            }

            // hasTinged keeps the ting cue from repeating on each later refresh while bting stays
            // true.
            if (game.players[i].bting && !hasTinged[i] && engine.initialized && played) {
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

            // Unlike the cues above, the hu cue does not depend on played, so it sounds even when
            // no seat has a shown discard.
            if ((game.players[i].bhu || game.players[i].action == athu) && engine.initialized) {
                if (flag != 0) {
                    MelsaliaApplication.getInstance().sxsoundPool.play(111);
                } else {
                    MelsaliaApplication.getInstance().sxsoundPool.play(70);
                }
            }

            // Only logs; the flower sound below also needs bHand and sound switched on.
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

    /**
     * Hit-tests the local hand row. On a hit it copies the touched tile into players[0].PlayedMj,
     * the value later sent to sxplaymj, and returns whether that tile is enabled. The copy happens
     * before the enabled check, so PlayedMj changes even when false is returned. The slot past the
     * row, at CardNum, is the drawn tile HandMj.
     */
    public boolean ChooseMj(int Xpos, int Ypos)
    {
        int left;
        int top;
        // Row geometry: on 800x480 with mjwidth 45, mjheight 71 and 13 tiles, left = 800-585-45-20
        // = 150 and top = 480-71-10 = 399, so the row spans x 150 to 735 and the drawn tile x 755
        // to 800.
        if (nWidth >= 800) {
            left = changePix_X(800) + (0) - mjwidth * game.players[0].CardNum - mjwidth
                    - changePix_X(20);
            top = changePix_Y(480) - mjheight - changePix_Y(10);
        } else {
            left = nAllLeft + 480 - mjwidth * game.players[0].CardNum - mjwidth - 10;
            top = nHeight - mjheight - 10;
        }

        // Taps are refused while the cancel button is visible, unless autoPass was set in
        // onTouchEvent.
        if (cancelButton.Visibled && !autoPass)
            return false;
        // stateFlag false, as decoded by GetGameInfo, refuses every tap.
        if (game.stateFlag == false) {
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
                    // Integer division gives the slot: x 240 in the example above gives
                    // (240-150)/45 = 2.
                    int index = (Xpos - left1) / mjwidth;
                    CopyMj(game.players[0].PlayedMj, game.players[0].Mj[index]);
                    if (!game.players[0].m_bEnabled[index]) {
                        return false;
                    } else {
                        return true;
                    }
                }
                else {
                    // To the right of the row only the drawn tile can be hit, and only while bHand
                    // is set.
                    if (game.players[0].bHand) {
                        if (nWidth >= 800) {
                            if (Xpos >= changePix_X(800) - mjwidth + (0)
                                    && Xpos <= changePix_X(800) + (0)) {
                                CopyMj(game.players[0].PlayedMj, game.players[0].HandMj);
                                // m_bEnabled holds CardNum+1 flags as read by GetGameInfo; the
                                // last one belongs to the drawn tile.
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

    /**
     * Copies the two fields into the existing destination object, so the destination never shares
     * the source object.
     */
    public void CopyMj(CharPair desCharPair, CharPair srcCharPair) {
        desCharPair.first = srcCharPair.first;
        desCharPair.second = srcCharPair.second;
    }

    /**
     * Draws a tile face from the per-side set chosen by p: 0 bottomTiles, 1 actionBitmaps2, 2
     * topTiles, 3 handTilesE; any other p draws nothing. The index is the suit base plus the rank
     * minus one, so TONG (2) rank 5 gives 18+4 = 22. A tile with both fields 0 shows index 1, and
     * indices outside 0 to 33, which includes every BUHUA tile because its base is 34, are
     * skipped.
     */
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

            id += (MJ.first - 1);
        } else {
            id = 1;
        }

        // Each set has 34 entries; ZI rank 7 gives 27+6 = 33, the last valid index.
        if (id < 0 || id >= 34) {
            return;
        }

        Bitmap m;

        switch (p) {
            case 0:
                m = bottomTiles[id];
                Utils.JoyDraw(canvas, m, x, y, null);
                break;

            case 1:
                m = actionBitmaps2[id];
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

    /**
     * Same index rule and p mapping as DrawCCMj, but clips the tile so a row lying over another
     * does not repaint the covered strip. For p 0 and 1 the lowest changePix_Y(14) pixels are cut,
     * 21 px on a 720-high screen; p 2 and 3 clip to the full tile.
     */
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

        // Returning before save keeps save and restore balanced.
        if (id < 0 || id >= 34) {
            return;
        }
        // save and restore bracket the clip so it does not carry over into later drawing on the
        // same canvas.
        canvas.save();

        Bitmap m;
        switch (p) {
            case 0:
                canvas.clipRect(x, y, x + bottomTiles[0].getWidth(), y + bottomTiles[0].getHeight()
                        - changePix_Y(14));
                m = bottomTiles[id];
                Utils.JoyDraw(canvas, m, x, y, null);
                break;

            case 1:
                canvas.clipRect(x, y, x + actionBitmaps2[0].getWidth(), y + actionBitmaps2[0].getHeight()
                        - changePix_Y(14));
                m = actionBitmaps2[id];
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

    /**
     * Variant of DrawCCMjNull with a fixed 20 px trim for p 0 and 1 rather than a scaled one, for
     * the fixed-pixel layouts.
     */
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
                canvas.clipRect(x, y, x + bottomTiles[0].getWidth(), y + bottomTiles[0].getHeight()
                        - 20);
                m = bottomTiles[id];
                Utils.JoyDraw(canvas, m, x, y, null);
                break;

            case 1:
                canvas.clipRect(x, y, x + actionBitmaps2[0].getWidth(), y + actionBitmaps2[0].getHeight()
                        - 20);
                m = actionBitmaps2[id];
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



    /**
     * Clipped draw for the M layouts with its own mapping. Only suits 1 and 2 get a base, 9 and
     * 18; every other suit, ZI and BUHUA included, uses base 0. p selects 0 bottomTiles with a 14
     * px trim, 1 topTiles with a 13 px trim, 2 handTilesE and 3 handTilesW.
     */
    public void DrawCCMjNullM(Canvas canvas, CharPair mjtile, int i, int j, int k) {
        int l;
        if (mjtile.second != 0 || mjtile.first != 0)
            l = 1;
        else
            l = 0;
        if (l != 0) {
            switch (mjtile.second) {
                default:
                    l = 0 + (mjtile.first - 1);
                    break;
                case 1: // '\001'
                    l = 9 + (mjtile.first - 1);
                    break;
                case 2: // '\002'
                    l = 18 + (mjtile.first - 1);
                    break;
            }
        } else {
            l = 1;
        }
        // 27 is the end of the three numbered suits at 9 ranks each; for example TIAO rank 9 gives
        // 17 and TONG rank 9 gives 26.
        if (l < 0 || l >= 27)
            return;
        canvas.save();
        switch (k) {
            default:
                break;
            case 0: // '\0'
                canvas.clipRect(i, j, i + bottomTiles[0].getWidth(),
                        (j + bottomTiles[0].getHeight()) - 14);
                Utils.JoyDraw(canvas, bottomTiles[l], i, j, null);
                break;
            case 1: // '\001'
                canvas.clipRect(i, j, i + topTiles[0].getWidth(),
                        (j + topTiles[0].getHeight()) - 13);
                Utils.JoyDraw(canvas, topTiles[l], i, j, null);
                break;
            case 2: // '\002'
                canvas.clipRect(i, j, i + handTilesE[0].getWidth(),
                        j + handTilesE[0].getHeight());
                Utils.JoyDraw(canvas, handTilesE[l], i, j, null);
                break;
            case 3: // '\003'
                canvas.clipRect(i, j, i + handTilesW[0].getWidth(),
                        j + handTilesW[0].getHeight());
                Utils.JoyDraw(canvas, handTilesW[l], i, j, null);
                break;
        }
        canvas.restore();
    }


    /**
     * Clipped draw for the Pad layout: same suit bases and 34 bound as DrawCCMj, but p 1 selects
     * topTiles with a 20 px trim, p 2 handTilesE and p 3 handTilesW.
     */
    public void DrawCCMjNullPad(Canvas canvas, CharPair mjtile, int i, int j, int k) {
        int l;
        if (mjtile.second != 0 || mjtile.first != 0)
            l = 1;
        else
            l = 0;
        if (l != 0) {
            switch (mjtile.second) {
                case 1: // '\001'
                    l = 9 + (mjtile.first - 1);
                    break;
                case 2: // '\002'
                    l = 18 + (mjtile.first - 1);
                    break;
                case 3: // '\003'
                    l = 27 + (mjtile.first - 1);
                    break;
                case 4: // '\004'
                    l = 34 + (mjtile.first - 1);
                    break;
                default:
                    l = 0 + (mjtile.first - 1);
                    break;
            }
        } else {
            l = 1;
        }
        if (l < 0 || l >= 34)
            return;
        canvas.save();
        switch (k) {
            default:
                break;
            case 0: // '\0'
                canvas.clipRect(i, j, i + bottomTiles[0].getWidth(),
                        (j + bottomTiles[0].getHeight()) - 14);
                Utils.JoyDraw(canvas, bottomTiles[l], i, j, null);
                break;
            case 1: // '\001'
                canvas.clipRect(i, j, i + topTiles[0].getWidth(),
                        (j + topTiles[0].getHeight()) - 20);
                Utils.JoyDraw(canvas, topTiles[l], i, j, null);
                break;
            case 2: // '\002'
                canvas.clipRect(i, j, i + handTilesE[0].getWidth(),
                        j + handTilesE[0].getHeight());
                Utils.JoyDraw(canvas, handTilesE[l], i, j, null);
                break;
            case 3: // '\003'
                canvas.clipRect(i, j, i + handTilesW[0].getWidth(),
                        j + handTilesW[0].getHeight());
                Utils.JoyDraw(canvas, handTilesW[l], i, j, null);
                break;
        }
        canvas.restore();
    }


    /**
     * Recomputes the four banner anchors from the 800x480 base on every call, for example seat 1
     * at (615, 150) becomes (984, 225) on 1280x720, then draws the banner matching each seat's
     * action. Actions 1 to 4 use actionBitmaps 0 to 3; 0, 5 and any other value draw nothing.
     */
    public void DrawFlatAction(Canvas canvas) {
        this.seatPositions[0].x = 0 + changePix_X(370, nWidth);
        this.seatPositions[0].y = 0 + changePix_Y(280, nHeight);
        this.seatPositions[1].x = 0 + changePix_X(615, nWidth);
        this.seatPositions[1].y = 0 + changePix_Y(150, nHeight);
        this.seatPositions[2].x = 0 + changePix_X(370, nWidth);
        this.seatPositions[2].y = 0 + changePix_Y(75, nHeight);
        this.seatPositions[3].x = 0 + changePix_X(130, nWidth);
        this.seatPositions[3].y = 0 + changePix_Y(150, nHeight);
        for (int i = 0; i < 4; i++)
            switch (game.players[i].action) {
                default:
                    break;
                case 1: // '\001'
                    Utils.JoyDraw(canvas, this.actionBitmaps[0], this.seatPositions[i].x, this.seatPositions[i].y, null);
                    break;
                case 2: // '\002'
                    Utils.JoyDraw(canvas, this.actionBitmaps[1], this.seatPositions[i].x, this.seatPositions[i].y, null);
                    break;
                case 3: // '\003'
                    Utils.JoyDraw(canvas, this.actionBitmaps[2], this.seatPositions[i].x, this.seatPositions[i].y, null);
                    break;
                case 4: // '\004'
                    Utils.JoyDraw(canvas, this.actionBitmaps[3], this.seatPositions[i].x, this.seatPositions[i].y, null);
                    break;
            }
    }


    /**
     * Same banners with fixed pixel anchors offset by nAllLeft and nAllTop.
     */
    public void DrawFlatActionH(Canvas canvas) {
        this.seatPositions[0].x = nAllLeft + 520;
        this.seatPositions[0].y = nAllTop + 372;
        this.seatPositions[1].x = nAllLeft + 774;
        this.seatPositions[1].y = nAllTop + 300;
        this.seatPositions[2].x = nAllLeft + 530;
        this.seatPositions[2].y = nAllTop + 110;
        this.seatPositions[3].x = nAllLeft + 154;
        this.seatPositions[3].y = nAllTop + 300;
        for (int i = 0; i < 4; i++)
            switch (game.players[i].action) {
                default:
                    break;
                case 1: // '\001'
                    Utils.JoyDraw(canvas, this.actionBitmaps[0], this.seatPositions[i].x, this.seatPositions[i].y, null);
                    break;
                case 2: // '\002'
                    Utils.JoyDraw(canvas, this.actionBitmaps[1], this.seatPositions[i].x, this.seatPositions[i].y, null);
                    break;
                case 3: // '\003'
                    Utils.JoyDraw(canvas, this.actionBitmaps[2], this.seatPositions[i].x, this.seatPositions[i].y, null);
                    break;
                case 4: // '\004'
                    Utils.JoyDraw(canvas, this.actionBitmaps[3], this.seatPositions[i].x, this.seatPositions[i].y, null);
                    break;
            }
    }


    /**
     * Same banners with fixed anchors in a smaller coordinate range than DrawFlatActionH.
     */
    public void DrawFlatActionM(Canvas canvas) {
        this.seatPositions[0].x = nAllLeft + 220;
        this.seatPositions[0].y = nAllTop + 160;
        this.seatPositions[1].x = nAllLeft + 370;
        this.seatPositions[1].y = nAllTop + 105;
        this.seatPositions[2].x = nAllLeft + 220;
        this.seatPositions[2].y = nAllTop + 60;
        this.seatPositions[3].x = nAllLeft + 70;
        this.seatPositions[3].y = nAllTop + 105;
        for (int i = 0; i < 4; i++)
            switch (game.players[i].action) {
                default:
                    break;
                case 1: // '\001'
                    Utils.JoyDraw(canvas, this.actionBitmaps[0], this.seatPositions[i].x, this.seatPositions[i].y, null);
                    break;
                case 2: // '\002'
                    Utils.JoyDraw(canvas, this.actionBitmaps[1], this.seatPositions[i].x, this.seatPositions[i].y, null);
                    break;
                case 3: // '\003'
                    Utils.JoyDraw(canvas, this.actionBitmaps[2], this.seatPositions[i].x, this.seatPositions[i].y, null);
                    break;
                case 4: // '\004'
                    Utils.JoyDraw(canvas, this.actionBitmaps[3], this.seatPositions[i].x, this.seatPositions[i].y, null);
                    break;
            }
    }


    /**
     * Same banners with fixed anchors for the Pad layout, reaching x 1015.
     */
    public void DrawFlatActionPad(Canvas canvas) {
        this.seatPositions[0].x = nAllLeft + 757;
        this.seatPositions[0].y = nAllTop + 435;
        this.seatPositions[1].x = nAllLeft + 1015;
        this.seatPositions[1].y = nAllTop + 150;
        this.seatPositions[2].x = nAllLeft + 745;
        this.seatPositions[2].y = nAllTop + 100;
        this.seatPositions[3].x = nAllLeft + 250;
        this.seatPositions[3].y = nAllTop + 200;
        for (int i = 0; i < 4; i++)
            switch (game.players[i].action) {
                default:
                    break;
                case 1: // '\001'
                    Utils.JoyDraw(canvas, this.actionBitmaps[0], this.seatPositions[i].x, this.seatPositions[i].y, null);
                    break;
                case 2: // '\002'
                    Utils.JoyDraw(canvas, this.actionBitmaps[1], this.seatPositions[i].x, this.seatPositions[i].y, null);
                    break;
                case 3: // '\003'
                    Utils.JoyDraw(canvas, this.actionBitmaps[2], this.seatPositions[i].x, this.seatPositions[i].y, null);
                    break;
                case 4: // '\004'
                    Utils.JoyDraw(canvas, this.actionBitmaps[3], this.seatPositions[i].x, this.seatPositions[i].y, null);
                    break;
            }
    }


    /**
     * Draws portraits, names and scores only when not logged in, then marks the seat equal to
     * game.turnSeat with zhuangBitmap while gameState is 1 or 2. All anchors are scaled from the
     * 800x480 base.
     */
    public void DrawFlatAvatar(Canvas canvas) {

        if (!engine.loggedIn) {

            int avatarX0, avatarY0, avatarX1, avatarY1, avatarX2, avatarY2, avatarX3, avatarY3;
            int nameX0, nameY0, nameX1, nameY1, nameX2, nameY2, nameX3, nameY3;

            avatarX0 = changePix_X(0, nWidth);
            avatarY0 = changePix_Y(329, nHeight);
            avatarX1 = changePix_X(750, nWidth);
            avatarY1 = changePix_Y(110, nHeight);
            avatarX2 = changePix_X(550, nWidth);
            avatarY2 = changePix_Y(0, nHeight);
            avatarX3 = changePix_X(0, nWidth);
            avatarY3 = changePix_Y(110, nHeight);

            nameX0 = changePix_X(55, nWidth);
            nameY0 = changePix_Y(339, nHeight);
            nameX1 = changePix_X(725, nWidth);
            nameY1 = changePix_Y(170, nHeight);
            nameX2 = changePix_X(610, nWidth);
            nameY2 = changePix_Y(0, nHeight);
            nameX3 = changePix_X(0, nWidth);
            nameY3 = changePix_Y(170, nHeight);

            // Each seat's randomIds value picks one of the twelve portraits.
            Utils.JoyDraw(canvas, avatars[engine.randomIds[0]], avatarX0, avatarY0, null);
            Utils.JoyDraw(canvas, avatars[engine.randomIds[1]], avatarX1, avatarY1, null);
            Utils.JoyDraw(canvas, avatars[engine.randomIds[2]], avatarX2, avatarY2, null);
            Utils.JoyDraw(canvas, avatars[engine.randomIds[3]], avatarX3, avatarY3, null);

            Paint mPaint = new Paint();
            mPaint.setColor(Color.WHITE);
            mPaint.setTextSize(Utils.changePix_Y(22));
            mPaint.setAntiAlias(true);

            // Names are drawn 20 scaled px below their anchor because drawText places text by its
            // baseline, not its top.
            canvas.drawText(game.players[0].name, nameX0, nameY0 + Utils.changePix_Y(20), mPaint);
            canvas.drawText(game.players[1].name, nameX1, nameY1 + Utils.changePix_Y(20), mPaint);
            canvas.drawText(game.players[2].name, nameX2, nameY2 + Utils.changePix_Y(20), mPaint);
            canvas.drawText(game.players[3].name, nameX3, nameY3 + Utils.changePix_Y(20), mPaint);

            int scoreX0, scoreY0, scoreX1, scoreY1, scoreX2, scoreY2, scoreX3, scoreY3;

            scoreX0 = changePix_X(55, nWidth);
            scoreY0 = changePix_Y(364, nHeight);
            scoreX1 = changePix_X(725, nWidth);
            scoreY1 = changePix_Y(195, nHeight);
            scoreX2 = changePix_X(610, nWidth);
            scoreY2 = changePix_Y(25, nHeight);
            scoreX3 = changePix_X(0, nWidth);
            scoreY3 = changePix_Y(195, nHeight);

            // DrawNum draws digit images for 0 to 999999, yellow text for negatives and nothing
            // for a million or more.
            DrawNum(canvas, game.players[0].score, scoreX0, scoreY0);
            DrawNum(canvas, game.players[1].score, scoreX1, scoreY1);
            DrawNum(canvas, game.players[2].score, scoreX2, scoreY2);
            DrawNum(canvas, game.players[3].score, scoreX3, scoreY3);
        }

        // Each seat gets a corner from the switch, but only the seat equal to turnSeat is drawn.
        if (game.gameState == 2 || game.gameState == 1) {
            for (int i = 0; i < 4; i++) {
                int x, y;
                switch (i) {
                    default:
                        x = 0;
                        y = 0;
                        break;
                    case 0:
                        x = changePix_X(10, nWidth);
                        y = changePix_Y(300, nHeight);
                        break;
                    case 1:
                        x = changePix_X(740, nWidth);
                        y = changePix_Y(260, nHeight);
                        break;
                    case 2:
                        x = changePix_X(515, nWidth);
                        y = changePix_Y(5, nHeight);
                        break;
                    case 3:
                        x = changePix_X(10, nWidth);
                        y = changePix_Y(80, nHeight);
                        break;
                }
                if (i == game.turnSeat)
                    Utils.JoyDraw(canvas, zhuangBitmap, x, y, null);
            }
        }
    }


    // A slot value of 1 draws one tile; 2 draws a second tile stacked above it.
    public void DrawFlatCC(Canvas canvas, char[] ac) {
        // The wall table holds 72 stacks, 18 per side. Left to right the bottom row shows indices
        // 17 down to 0, the left column runs 35 down to 18 from top to bottom, the top row runs 36
        // to 53 and the right column 54 to 71. j centres 18 stacks: an 800 px screen with 30 px
        // stacks gives (800-540)/2 = 130.
        int j = (nWidth - 18 * corners[0].getWidth()) / 2;
        int i;
        for (i = 0; i < 18; i++) {
            int k = i + 36;
            if (ac[k] == 2) {
                Utils.JoyDraw(canvas, corners[0], j + corners[0].getWidth() * i, nAllTop + boardYOffset + 62, null);
                // The second copy sits 5 px higher, so a stack of two shows as a layer on top.
                Utils.JoyDraw(canvas, corners[0], j + corners[0].getWidth() * i, (nAllTop + boardYOffset + 62) - 5, null);
            } else if (ac[k] == 1)
                Utils.JoyDraw(canvas, corners[0], j + corners[0].getWidth() * i, nAllTop + boardYOffset + 62, null);
        }

        for (i = 0; i < 18; i++) {
            int l = 17 - i;
            if (ac[l] == 2) {
                Utils.JoyDraw(canvas, corners[0], j + corners[0].getWidth() * i, nAllTop + boardYOffset + 300, null);
                Utils.JoyDraw(canvas, corners[0], j + corners[0].getWidth() * i, (nAllTop + boardYOffset + 300) - 5, null);
            } else if (ac[l] == 1)
                Utils.JoyDraw(canvas, corners[0], j + corners[0].getWidth() * i, nAllTop + boardYOffset + 300, null);
        }

        // Side walls step 15 px per stack from base y 50 plus boardYOffset, and the upper tile of
        // a pair is raised 8 px.
        int l = nAllTop + 50 + boardYOffset;
        for (i = 0; i < 18; i++) {
            int i1 = 35 - i;
            if (ac[i1] == 2) {
                Utils.JoyDraw(canvas, corners[1], nAllLeft + 142, l + i * 15, null);
                Utils.JoyDraw(canvas, corners[1], nAllLeft + 142, (l + i * 15) - 8, null);
            } else if (ac[i1] == 1)
                Utils.JoyDraw(canvas, corners[1], nAllLeft + 142, l + i * 15, null);
        }

        for (i = 0; i < 18; i++) {
            int j1 = 54 + i;
            if (ac[j1] == 2) {
                Utils.JoyDraw(canvas, corners[1], nAllLeft + 620, l + i * 15, null);
                Utils.JoyDraw(canvas, corners[1], nAllLeft + 620, (l + i * 15) - 8, null);
            } else if (ac[j1] == 1)
                Utils.JoyDraw(canvas, corners[1], nAllLeft + 620, l + i * 15, null);
        }

    }


    /**
     * Same wall walk as DrawFlatCC with rows at nAllTop+120 and +459, columns at nAllLeft+143 and
     * +800, a 19 px side step and a 10 px lift for the upper tile on the top and bottom walls.
     */
    public void DrawFlatCCH(Canvas canvas, char ac[]) {
        int j = (nWidth - 18 * corners[0].getWidth()) / 2;
        int i;
        for (i = 0; i < 18; i++) {
            int k = i + 36;
            if (ac[k] == 2) {
                Utils.JoyDraw(canvas, corners[0], j + corners[0].getWidth() * i, nAllTop + 30 + 90, null);
                Utils.JoyDraw(canvas, corners[0], j + corners[0].getWidth() * i, (nAllTop + 30 + 90) - 10, null);
            } else if (ac[k] == 1)
                Utils.JoyDraw(canvas, corners[0], j + corners[0].getWidth() * i, nAllTop + 30 + 90, null);
        }

        for (i = 0; i < 18; i++) {
            int l = 17 - i;
            if (ac[l] == 2) {
                Utils.JoyDraw(canvas, corners[0], j + corners[0].getWidth() * i, nAllTop + 459, null);
                Utils.JoyDraw(canvas, corners[0], j + corners[0].getWidth() * i, (nAllTop + 459) - 10, null);
            } else if (ac[l] == 1)
                Utils.JoyDraw(canvas, corners[0], j + corners[0].getWidth() * i, nAllTop + 459, null);
        }

        int l = nAllTop + 95;
        for (i = 0; i < 18; i++) {
            int i1 = 35 - i;
            if (ac[i1] == 2) {
                Utils.JoyDraw(canvas, corners[1], nAllLeft + 143, l + i * 19, null);
                Utils.JoyDraw(canvas, corners[1], nAllLeft + 143, (l + i * 19) - 8, null);
            } else if (ac[i1] == 1)
                Utils.JoyDraw(canvas, corners[1], nAllLeft + 143, l + i * 19, null);
        }

        for (i = 0; i < 18; i++) {
            int j1 = 54 + i;
            if (ac[j1] == 2) {
                Utils.JoyDraw(canvas, corners[1], nAllLeft + 800, l + i * 19, null);
                Utils.JoyDraw(canvas, corners[1], nAllLeft + 800, (l + i * 19) - 8, null);
            } else if (ac[j1] == 1)
                Utils.JoyDraw(canvas, corners[1], nAllLeft + 800, l + i * 19, null);
        }

    }

    Bitmap turnMarker;

    Bitmap images[];

    /**
     * Side tile set read by DrawCCMjNullM and DrawCCMjNullPad for p 3.
     */
    Bitmap handTilesW[];

    char charCodes[];


	public void DrawFlatCCM(Canvas canvas,char[] aCCMjTable)
	{
		// Same wall walk for the M layout; unlike the other versions, sx also adds nAllLeft. Side
		// stacks step only 9 px and the upper tile is lifted 3 or 4 px.
		int sx=(nWidth-corners[0].getWidth()*18)/2+nAllLeft;
		{//顶
		for(int i=0;i<18;i++)
		{
		switch(aCCMjTable[36+i])
		{
			case 0:
					break;//不用管
			case 1:	Utils.JoyDraw(canvas,corners[0],
					sx+corners[0].getWidth()*i,nAllTop+50+26,null);
					break;//单张
			case 2:	Utils.JoyDraw(canvas,corners[0],
					sx+corners[0].getWidth()*i,nAllTop+50+26,null);
					Utils.JoyDraw(canvas, corners[0], sx + corners[0].getWidth() * i,
							nAllTop+50+26-3, null); 
					break;//叠两张
		}
		}
		}
		{//底
		for(int i=0;i<18;i++)
		{
			switch(aCCMjTable[17-i])
			{
				case 0:
						break;
				case 1:Utils.JoyDraw(canvas,corners[0],
						corners[0].getWidth() * i + sx,nAllTop+30+217,null);
						break;//单张
				// This case is the last in the switch, so the missing break lets nothing fall
				// through.
				case 2:Utils.JoyDraw(canvas,corners[0],
						corners[0].getWidth() * i + sx,nAllTop+30+217,null);
						Utils.JoyDraw(canvas, corners[0], corners[0].getWidth() * i + sx, nAllTop
								+ 217+30 - 3, null);
						//叠两张
			}
		}
	}
		int sy=nAllTop+42+20;
		{//左	
			for(int i=0;i<18;i++)
			{
			  switch(aCCMjTable[35-i])
				  {
					case 0:
							break;
					case 1:Utils.JoyDraw(canvas,corners[1],nAllLeft+70,i*9+sy,null);
							break;//单张
					case 2:
						Utils.JoyDraw(canvas,corners[1],nAllLeft+70,i*9+sy,null);
						Utils.JoyDraw(canvas, corners[1], nAllLeft+70, i
								* 9 + sy-4, null); 
							break;//叠两张
				  }
			}
		}
		{//右
		for(int i=0;i<18;i++)
		{
			switch(aCCMjTable[54+i])
			{
			case 0:
					break;//不用管
			case 1:
					Utils.JoyDraw(canvas,corners[1],nAllLeft+390,i*9+sy,null);
				  break;//单张
			case 2:
						Utils.JoyDraw(canvas,corners[1],nAllLeft+390,i*9+sy,null);
						Utils.JoyDraw(canvas, corners[1], nAllLeft+390, i
						* 9 + sy-4, null);
					break;//叠两张
		    } 
	    }
	  }
	}


	public void DrawFlatCCPad(Canvas canvas,char[] aCCMjTable)
	{
		// Pad version of the wall walk: rows at nAllTop+135 and +530, columns at nAllLeft+190 and
		// +1030, a 19 px side step and a 10 px or 8 px lift.
		int sx=(nWidth-corners[0].getWidth()*18)/2;
		{//顶
		for(int i=0;i<18;i++)
		{
		switch(aCCMjTable[36+i])
		{
			case 0:
					break;//不用管
			case 1:	Utils.JoyDraw(canvas,corners[0],corners[0].getWidth() * i + sx,nAllTop+135,null);
					break;//单张
			// Case 2 is the last case, so going without a break has no effect.
			case 2:Utils.JoyDraw(canvas,corners[0],corners[0].getWidth() * i + sx,nAllTop+135,null);
					Utils.JoyDraw(canvas, corners[0], corners[0].getWidth() * i + sx, nAllTop+135-10, null); 				
					//叠两张
		}
		}
		}
		{//底
		for(int i=0;i<18;i++)
		{
			switch(aCCMjTable[17-i])
			{
				case 0:
						break;
				case 1:Utils.JoyDraw(canvas,corners[0],corners[0].getWidth() * i + sx,
						nAllTop+530,null);
						break;	//单张
				case 2:Utils.JoyDraw(canvas,corners[0],corners[0].getWidth() * i + sx,
						nAllTop+530,null);
						Utils.JoyDraw(canvas, corners[0], corners[0].getWidth() * i + sx, 
						nAllTop+530-10, null);	break; //叠两张
					
			}
		}
	}
		int sy=nAllTop+180;
		{//左	
			for(int i=0;i<18;i++)
			{
			  switch(aCCMjTable[35-i])
				  {
					case 0:
							break;
					case 1:Utils.JoyDraw(canvas,corners[1],nAllLeft+190,i*19+sy,null);
							break;//单张
					case 2:Utils.JoyDraw(canvas,corners[1],nAllLeft+190,i*19+sy,null);
							Utils.JoyDraw(canvas,corners[1],nAllLeft+190,i*19+sy-8,null); 
							break;//叠两张
				  }
			}
		}
		{//右
		for(int i=0;i<18;i++)
		{
			switch(aCCMjTable[54+i])
			{
			case 0:
					break;//不用管
			case 1:
					Utils.JoyDraw(canvas,corners[1],nAllLeft+1030,i*19+sy,null);
				  break;//单张
			case 2:Utils.JoyDraw(canvas,corners[1],nAllLeft+1030,i*19+sy,null);
					Utils.JoyDraw(canvas, corners[1], nAllLeft+1030, i * 19
						+ sy - 8, null); 
					break;//叠两张
		    } 
	    }
	  }	
	}

	
	public void DrawFlatGived(Canvas canvas){//游戏进行中的牌
		// Lays out the four discard piles from the 800x480 base. Rows shrink by two: 11, 9, 7, 5,
		// 3, 1 for the bottom and top seats and 9, 7, 5, 3, 1 for the side seats, after which
		// every further tile starts a line of its own. Each new row starts one step inward from
		// the previous row's start, which keeps the shrinking rows centred. The bottom and right
		// piles are laid out first and then painted in reverse.
		int gx,gy,bakGx,gyBak;
		int posY;
		{//下方(0号)
			// nlineCount is the index at which the next row begins: for the bottom seat, rows
			// start at 11, 20, 27, 32, 35, 36, then 37, 38 and onward.
			int nlineCount=11;	
			int nGivedMjCount = 11;
			int lineLeft=boardXOffset+235-20;
			gy=changePix_Y(333,nHeight);
			gx=changePix_X(lineLeft,nWidth);
			bakGx=changePix_X(lineLeft,nWidth);
			int posX=changePix_X(32,nWidth);
			posY=changePix_Y(48,nHeight);
			for(int i=0;i<game.players[0].GivedMjNum;i++)
			{
				if(i==nlineCount){
					//每换一行少放两张
					nGivedMjCount-=2;
					if(nGivedMjCount<=0)
						++nlineCount;
					else
						nlineCount+=nGivedMjCount;
					// Rows rise by less than a tile, changePix_Y(48) less changePix_Y(10), so each
					// new row overlaps the one before it.
					gy-=posY-changePix_Y(10,nHeight);
					// Once the count is zero or below, gx keeps the previous position, so the
					// single-tile rows stack straight up.
					if(nGivedMjCount>0)
						gx=bakGx+posX;
					bakGx=gx;
				}
				else if(i!=0 ){
					gx+=posX;
				}		
				// Only the position is stored here; painting waits for the reverse loop.
				givedXPositions[i] = gx;
				givedYPositions[i] = gy;
			}
		}
		//倒序绘制
		for(int i=game.players[0].GivedMjNum-1;i>=0;--i)
		{
			// Painting from the last discard back makes the lower, earlier rows paint last, so
			// they cover the bottom edge of the later rows above them.
			int gx1 = givedXPositions[i];
			int gy1 = givedYPositions[i];
			DrawCCMj(canvas, game.players[0].GivedMj[i], gx1, gy1, 0);	
		
		}
		{//上方(2号)				
			int nlineCount=11;	
			int nGivedMjCount = 11;
			gy=changePix_Y(121,nHeight);
			gx=changePix_X(boardXOffset+500+40,nWidth);
			bakGx=changePix_X(boardXOffset+500+40,nWidth);
			int posX=changePix_X(32,nWidth);
			posY=changePix_Y(48,nHeight);
			for(int i=0;i<game.players[2].GivedMjNum;i++)
			{
				if(i==nlineCount){
					nGivedMjCount-=2;
					if(nGivedMjCount<=0)
						++nlineCount;
					else
						nlineCount+=nGivedMjCount;
					// The top pile grows downward and to the left, so painting in index order
					// already puts newer, lower rows in front.
					gy+=posY-changePix_Y(10,nHeight);
					gx=bakGx-posX;
					bakGx=gx;
				}
				else if(i!=0 ){
					gx-=posX;					
				}
					
				DrawCCMj(canvas, game.players[2].GivedMj[i], gx, gy, 2);
				
			}
		}		
		{//左方(3号)				
			// Left pile: columns of 9, 7, 5 and so on run downward, each new column
			// changePix_X(40) to the right and one step lower than the previous column's start.
			int nlineCount=9;	
			int nGivedMjCount = 9;
			gy=changePix_Y(boardYOffset+100-20,nHeight);
			gyBak=changePix_Y(boardYOffset+100-20,nHeight);
			gx=changePix_X(boardXOffset+175-50,nWidth);
			bakGx=changePix_X(boardXOffset+175-50,nWidth);
			int posX0=changePix_X(40,nWidth);
			posY=changePix_Y(40,nHeight);
			for(int i=0;i<game.players[3].GivedMjNum;i++)
			{
				if(i==nlineCount){
					nGivedMjCount-=2;
					if(nGivedMjCount<=0)
						++nlineCount;
					else
						nlineCount+=nGivedMjCount;
					gx+=posX0;
					// gyBak keeps the start of the current column so the next column begins one
					// step below it.
					gy=gyBak+(posY-changePix_Y(17,nHeight));
					gyBak=gy;
				}
				else if(i!=0 ){
					gy+=posY-changePix_Y(17,nHeight);
				}
					
				DrawCCMj(canvas, game.players[3].GivedMj[i], gx, gy, 3);
				
			}
		}		
		{//右方(1号)				
			int nlineCount=9;	
			int nGivedMjCount = 9;
			// The right pile reuses posY from the left-pile block, changePix_Y(40), so that block
			// has to run before this one.
			gx=changePix_X(boardXOffset+570+50);
			bakGx=changePix_X(boardXOffset+570+50);
			gy=changePix_Y(boardYOffset+255-10+20);
			gyBak=changePix_Y(boardYOffset+255-10+20);
	
			for(int i=0;i<game.players[1].GivedMjNum;i++)
			{
				if(i==nlineCount){
					nGivedMjCount-=2;
					if(nGivedMjCount<=0)
						++nlineCount;
					else
						nlineCount+=nGivedMjCount;
					// Columns move left by one handTilesE width and start one step higher, and
					// tiles within a column move up.
					gx-=handTilesE[0].getWidth();
					gyBak-=posY-changePix_Y(17,nHeight);
					gy=gyBak;
				}
				else if(i!=0 ){
					gy-=posY-changePix_Y(17,nHeight);
				}
				
				// Stored in the same arrays the bottom pile used, which is safe because that pile
				// was painted already; painting in reverse then puts lower tiles in front.
				givedXPositions[i]=gx;
				givedYPositions[i]=gy;
			}
			//倒序绘制
			for(int i=game.players[1].GivedMjNum-1;i>=0;--i)
			{
				int gx1 = givedXPositions[i];
				int gy1 = givedYPositions[i];	
				DrawCCMj(canvas, game.players[1].GivedMj[i], gx1, gy1, 1);
			
			}
		}
	}

	
	public void DrawFlatGivedH(Canvas canvas)//横屏牌
	{
			// Fixed-pixel discard layout whose steps come from the tile bitmap sizes, with rows
			// overlapping by 20 px. Rather than painting in reverse, tiles that would cover an
			// earlier one are drawn clipped with DrawCCMjNullH.
			int gx,gy,bakGx,gyBak;
			{//下方(0号)-----------------------------------------------------------------------------------------------		
				int nlineCount=11;	
				int nGivedMjCount1=11;
				gx=bakGx=nAllLeft+311-60;
				gy=nAllTop+400+26;
				gy-=50;
				for(int i=0;i<game.players[0].GivedMjNum;i++)
				{
					if(i==nlineCount){
						//每换一行少放两张
						nGivedMjCount1-=2;
						if(nGivedMjCount1<=0)
							++nlineCount;
						else
							nlineCount+=nGivedMjCount1;
						// Each new row rises by a tile height less 20, so its lowest 20 px would
						// lie over the top of the row below.
						gy-=bottomTiles[0].getHeight()-20;
						if(nGivedMjCount1>0)
							gx=bakGx+bottomTiles[0].getWidth();
						bakGx=gx;
					}
					else if(i!=0 ){
						gx+=bottomTiles[0].getWidth();
					}
						
					// The first 11 discards form the front row and draw whole; later rows lose
					// their lowest 20 px, the strip that overlaps the earlier row, so that row
					// stays in front.
					if(i<11)
					DrawCCMj(canvas, game.players[0].GivedMj[i], gx, gy, 0);				
					else
					DrawCCMjNullH(canvas, game.players[0].GivedMj[i], gx, gy, 0);				
				}
			}		
			{//上方(2号)------------------------------------------------------------------------------------------------		
				int nlineCount=11;	
				int nGivedMjCount1=11;
				gy=nAllTop+140;
				gx=bakGx=nAllLeft+642+54;
				gy-=20;
				for(int i=0;i<game.players[2].GivedMjNum;i++)
				{
					if(i==nlineCount){
						nGivedMjCount1-=2;
						if(nGivedMjCount1<=0)
							++nlineCount;
						else
							nlineCount+=nGivedMjCount1;
						// Top pile: rows drop by a tile height less 20 and start one tile left of
						// the previous row's start.
						gy+=topTiles[0].getHeight()-20;
						gx=bakGx-topTiles[0].getWidth();
						bakGx=gx;
					}
					else if(i!=0 ){
						gx-=topTiles[0].getWidth();
					}
						
					DrawCCMj(canvas, game.players[2].GivedMj[i], gx, gy, 2);				
				}
			}		
			
			{//左方(3号)	-------------------------------------------------------------------------------------------------------
				int nlineCount=9;	
				int nGivedMjCount1=9;
				gx=nAllLeft+216-86;
				gy=nAllTop+155;
				gy-=20;
				gyBak=gy;
				for(int i=0;i<game.players[3].GivedMjNum;i++)
				{
					if(i==nlineCount){
						nGivedMjCount1-=2;
						if(nGivedMjCount1<=0)
							++nlineCount;
						else
							nlineCount+=nGivedMjCount1;
						// Left pile: each new column moves right by one actionBitmaps2 width and
						// starts one step lower than the last column's start.
						gx+=actionBitmaps2[0].getWidth();
						gy=gyBak+(actionBitmaps2[0].getHeight()-20);
						gyBak=gy;
					}
					else if(i!=0 ){
						gy+=actionBitmaps2[0].getHeight()-20;
					}
						
					DrawCCMj(canvas, game.players[3].GivedMj[i], gx, gy, 3);				
				}
			}		
			
			{//右方(1号) 	------------------------------------------------------------------------------------------------------
				
				int nlineCount=9;	
				int nGivedMjCount1=9;
				gx=nAllLeft+730;
				gx+=60;
				gy=nAllTop+368+14;
		
				gyBak=gy;
		
				for(int i=0;i<game.players[1].GivedMjNum;i++)
				{
					//每行第一张画完整，其余画遮挡部分
					boolean bNull;
					if(i==nlineCount){
						nGivedMjCount1-=2;
						if(nGivedMjCount1<=0)
							++nlineCount;
						else
							nlineCount+=nGivedMjCount1;
						// Right pile: columns move left and each starts one step higher than the
						// previous column's start.
						gx-=handTilesE[0].getWidth();
						gy=gyBak-(handTilesE[0].getHeight()-20);
						gyBak=gy;
						bNull=false;
					}
					else{
						if(i!=0)
							gy-=handTilesE[0].getHeight()-20;
						bNull=true;
					}
					if(i==0)
						bNull=false;
					
					// Within a column each tile sits a tile height less 20 above the previous one,
					// so clipping its lowest 20 px keeps the lower tile fully visible; the first
					// tile of each column, index 0 included, draws whole.
					if(bNull)
						DrawCCMjNullH(canvas, game.players[1].GivedMj[i], gx, gy, 1);
					else
						DrawCCMj(canvas, game.players[1].GivedMj[i], gx, gy, 1);
				}
			}
			
	}


	public void DrawFlatGivedM(Canvas canvas){
		
			// M-layout discards with the same row sizes, overlaps of 14 or 13 px and DrawCCMjNullM
			// for clipped tiles.
			int gx,gy,bakGx,gyBak;
			{//下方(0号)		---------------------------------------------------------------------------------------------------			
				int nlineCount=11;	
				int nGivedMjCount1=11;
				gy=nAllTop+25;
				gy+=190;
				gx=bakGx=nAllLeft+150;
				gx-=40;
				bakGx=gx;
				gy+=17;
		
				for(int i=0;i<game.players[0].GivedMjNum;i++)
				{
					if(i==nlineCount){
						//每换一行少放两张
						nGivedMjCount1-=2;
						if(nGivedMjCount1<=0)
							++nlineCount;
						else
							nlineCount+=nGivedMjCount1;
						// Rows overlap by 14 px in this layout.
						gy=gy-bottomTiles[0].getHeight()+14;
						if(nGivedMjCount1>0)
							gx=bakGx+bottomTiles[0].getWidth();
							// This assignment runs for every new row, since the if above covers
							// only the gx line.
							bakGx=gx;
					}
					else if(i!=0 ){
						gx+=bottomTiles[0].getWidth();
					}
						
					if(i<11)
						DrawCCMj(canvas, game.players[0].GivedMj[i], gx, gy, 0);				
					else
						DrawCCMjNullM(canvas, game.players[0].GivedMj[i], gx, gy, 0);				
				}
			}		
			{//上方(2号)	--------------------------------------------------------------------------------------------------		
				int nlineCount=11;	
				int nGivedMjCount1=11;
				gy=discYOffset+nAllTop+56;
				gy=gy-13;
				gx=bakGx=nAllLeft+320+27;
				
		
				for(int i=0;i<game.players[2].GivedMjNum;i++)
				{
					if(i==nlineCount){
						nGivedMjCount1-=2;
						if(nGivedMjCount1<=0)
							++nlineCount;
						else
							nlineCount+=nGivedMjCount1;
						// Top pile rows drop by a tile height less 14 and start one tile further
						// left.
						gy+=topTiles[0].getHeight()-14;
						gx=bakGx-topTiles[0].getWidth();
						bakGx=gx;
					}
					else if(i!=0 ){
						gx-=topTiles[0].getWidth();
					}
						
					DrawCCMj(canvas, game.players[2].GivedMj[i], gx, gy, 2);				
				}
			}		
			
			
			{//左方(3号)	 ------------------------------------------------------------------------------------------------------
				int nlineCount=9;	
				int nGivedMjCount1=9;
				gy=discYOffset+nAllTop+64;
				gx=nAllLeft+107-38;
				gy-=10;
				gyBak=gy;
		
				for(int i=0;i<game.players[3].GivedMjNum;i++)
				{
					if(i==nlineCount){
						nGivedMjCount1-=2;
						if(nGivedMjCount1<=0)
							++nlineCount;
						else
							nlineCount+=nGivedMjCount1;
						gx+=actionBitmaps2[0].getWidth();
						// Left pile columns move right one tile and start 13 px of overlap lower
						// than the last column's start.
						gy=gyBak+(actionBitmaps2[0].getHeight()-13);
						gyBak=gy;
						
					}
					else if( i!=0 ){
						gy+=actionBitmaps2[0].getHeight()-13;
					}
						
					DrawCCMj(canvas, game.players[3].GivedMj[i], gx, gy, 3);			
					
				}
			}		
			
			
			{//右方(1号)		-------------------------------------------------------------------------------------	
				int nlineCount=9;	
				int nGivedMjCount1=9;
				gx=nAllLeft+360;
				gy=discYOffset+nAllTop+170;
				gx+=15;
				gy+=12;
				gyBak=gy;
		
				for(int i=0;i<game.players[1].GivedMjNum;i++)
				{
					//每行第一张画完整，其余画遮挡部分
					boolean bNull;
					if(i==nlineCount){
						nGivedMjCount1-=2;
						if(nGivedMjCount1<=0)
							++nlineCount;
						else
							nlineCount+=nGivedMjCount1;
						gx-=handTilesE[0].getWidth();
						// Right pile columns move left one tile and start one step higher,
						// overlapping by 13 px.
						gy=gyBak-(handTilesE[0].getHeight()-13);
						gyBak=gy;
						bNull=false;
					}
					else{
						if(i!=0)
							gy-=handTilesE[0].getHeight()-13;
						bNull=true;
					}
					if(i==0)
						bNull=false;
					
					if(bNull)
						DrawCCMjNullM(canvas, game.players[1].GivedMj[i], gx, gy, 1);
					else
						DrawCCMj(canvas, game.players[1].GivedMj[i], gx, gy, 1);
				}
			}
		
		}



    //////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////          弃张        /////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////

    //得到平摊弃张
    // 每到一行的末尾换行，下一行比上一行少两张
    public void DrawFlatGivedPad(Canvas canvas) {
        //自己弃张
        int bottomH = nAllTop + 450;
        // Pad layout: the bottom variables track seat 0, right tracks seat 2, top tracks seat 3
        // and down tracks seat 1. Each B counter holds the size of the next row and each A counter
        // the index where that row begins, with the same 11 or 9 start and shrink by two as
        // DrawFlatGived.
        int bottomW = nAllLeft + 400;
        int bottomWall = nAllLeft + 400;
        int bottomB = 4 + 7;
        int bottomA = 11;

        for (int i = 0; i < game.players[0].GivedMjNum; i++) {
            if (i == bottomA) {
                bottomB -= 2;
                if (bottomB <= 0) {
                    bottomA++;
                } else {
                    bottomA += bottomB;
                }
                // Rows overlap by 14 px; while the row size is still positive, the next row starts
                // one tile right of the previous start.
                bottomH -= (bottomTiles[0].getHeight() - 14);
                if (bottomB > 0) {
                    bottomW = bottomTiles[0].getWidth() + bottomWall;
                }
                bottomWall = bottomW;

            } else {
                if (i != 0) {
                    bottomW += bottomTiles[0].getWidth();
                }
            }

            // Discards from index 11 on lie in later rows and draw with their lowest
            // changePix_Y(14) pixels clipped.
            if (i >= 11) {
                DrawCCMjNull(canvas, game.players[0].GivedMj[i], bottomW, bottomH, 0);
            } else {
                DrawCCMj(canvas, game.players[0].GivedMj[i], bottomW, bottomH, 0);
            }
        }

        //对面弃张

        int rightH = nAllTop + 185;
        int rightW = nAllLeft + 840;
        int rightWall = nAllLeft + 840;
        int rightB = 4 + 7;
        int rightA = 11;

        for (int i = 0; i < game.players[2].GivedMjNum; i++) {
            if (i == rightA) {
                rightB -= 2;
                if (rightB <= 0) {
                    rightA++;
                } else {
                    rightA += rightB;
                }
                // The opposite pile grows downward and to the left, each row overlapping the last
                // by 14 px.
                rightH += (topTiles[0].getHeight() - 14);
                rightW = rightWall - topTiles[0].getWidth();
                rightWall = rightW;

            } else {
                if (i != 0) {
                    rightW -= topTiles[0].getWidth();
                }
            }

            DrawCCMj(canvas, game.players[2].GivedMj[i], rightW, rightH, 2);

        }

        //上家弃张
        int topH = nAllTop + 176;
        int topW = nAllLeft + 260;
        // topWall holds a y value here: the start of the current column.
        int topWall = nAllTop + 176;
        int topB = 4 + 5;
        int topA = 9;

        for (int i = 0; i < game.players[3].GivedMjNum; i++) {
            if (i == topA) {
                topB -= 2;
                if (topB <= 0) {
                    topA++;
                } else {
                    topA += topB;
                }
                topW += actionBitmaps2[0].getWidth();
                // Each new column starts one step below the previous column's start, overlapping
                // by 20 px.
                topH = topWall + (actionBitmaps2[0].getHeight() - 20);
                topWall = topH;

            } else {
                if (i != 0) {
                    topH += actionBitmaps2[0].getHeight() - 20;
                }
            }

            DrawCCMj(canvas, game.players[3].GivedMj[i], topW, topH, 3);

        }

        //下家弃张
        boolean vHow = true;
        int downH = nAllTop + 437;
        int downW = nAllLeft + 970;
        int downWall = nAllTop + 437;
        int downB = 4 + 5;
        int downA = 9;

        for (int i = 0; i < game.players[1].GivedMjNum; i++) {
            // vHow true means the tile is drawn clipped; it is cleared for the first tile of each
            // column, index 0 included.
            vHow = true;
            if (i == downA) {
                downB -= 2;
                if (downB <= 0) {
                    downA++;
                } else {
                    downA += downB;
                }
                downW -= handTilesE[0].getWidth();
                downH = downWall - (handTilesE[0].getHeight() - 20);
                downWall = downH;
                vHow = false;
            } else {
                if (i != 0) {
                    downH -= handTilesE[0].getHeight() - 20;
                }
            }
            if (i == 0) {
                vHow = false;
            }

            if (vHow) {
                DrawCCMjNullPad(canvas, game.players[1].GivedMj[i], downW, downH, 1);
            } else {
                DrawCCMj(canvas, game.players[1].GivedMj[i], downW, downH, 1);
            }
        }
    }


    //////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////          手牌        /////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////

    //////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////   扁平手牌 ////////////////////////////////

    //画下家扁平牌
    public void DrawFlatPE(Canvas canvas) {
        // Draws seat 1's hand as a vertical column: an optional tile at the top, the hand, then
        // the melds below. In gameState 2 the column starts 20 base px further up and further
        // left.
        int lline = 0, tline = 0;
        if (game.gameState == 2) {
            lline = 682;
            tline = 60;
        } else {
            lline = 702;
            tline = 80;
        }

        int g_drawL = changePix_X(lline, nWidth);
        int g_drawT = changePix_Y(tline, nHeight);
        int g_cardS = changePix_Y(23, nHeight);
        changePix_Y(43, nHeight);
        changePix_Y(40, nHeight);

        // ch 1 means the seat has won and bestMj is shown at the top; ch 2 means it holds a drawn
        // tile, shown as a back. bhu takes precedence over bHand.
        int ch = 0;
        if (game.players[1].bhu) {
            ch = 1;
        } else {
            if (game.players[1].bHand) {
                ch = 2;
            }
        }

        if (ch == 1) {
            g_drawT += Utils.changePix_Y(20);
        }

        //胡
        if (ch == 1) {
            DrawCCMj(canvas, game.players[1].bestMj, g_drawL, g_drawT - g_cardS - Utils.changePix_Y(5), 1);
        } else if (ch == 2) {
            Utils.JoyDraw(canvas, flatMjBitmaps[1], g_drawL, g_drawT - Utils.changePix_Y(21), null);
        }
        //顺序手牌
        if (game.gameState == 1) {
            // While gameState is 1 the hand shows as backs 15 scaled px apart; in other states the
            // faces show changePix_Y(23) apart.
            for (int i = 0; i < game.players[1].CardNum; i++) {
                Utils.JoyDraw(canvas, flatMjBitmaps[1], g_drawL, g_drawT + i * Utils.changePix_Y(15), null);
            }

            // Moves past the last back: 13 tiles on a 480-high screen add 15*12 + 26 = 206 px.
            g_drawT += Utils.changePix_Y(15) * (game.players[1].CardNum - 1);
            g_drawT += Utils.changePix_Y(26);
        } else {

            for (int i = 0; i < game.players[1].CardNum; i++) {
                DrawCCMj(canvas, game.players[1].Mj[i], g_drawL, g_drawT + i * g_cardS, 1);
            }

            g_drawT += g_cardS * (game.players[1].CardNum - 1);
            g_drawT += Utils.changePix_Y(22);
            g_drawT += Utils.changePix_Y(5);
        }

        if (game.gameState == 1) {
            // In gameState 1 the meld column sits 23 scaled pixels further left than the hand.
            g_drawL -= changePix_X(23, nWidth);
        }

        for (int k = 0; k < game.players[1].gMjNum; k++) {
            DrawCCMj(canvas, game.players[1].gMj[k].tiles[0], g_drawL, g_drawT, 1);
            DrawCCMj(canvas, game.players[1].gMj[k].tiles[1], g_drawL, g_drawT + g_cardS, 1);
            DrawCCMj(canvas, game.players[1].gMj[k].tiles[2], g_drawL, g_drawT + g_cardS * 2, 1);
            // kind 4 is a four-tile meld: the fourth tile is laid over the middle one, raised 12
            // scaled px, and the column still advances by three tiles plus a gap.
            if (game.players[1].gMj[k].kind == 4) {
                DrawCCMj(canvas, game.players[1].gMj[k].tiles[3], g_drawL, g_drawT + g_cardS - Utils.changePix_Y(12), 1);
            }
            g_drawT += 3 * g_cardS;
            g_drawT += Utils.changePix_Y(5);
        }
    }


    //竖版手牌
    public void DrawFlatPEH(Canvas canvas) {

        // Fixed-pixel version of DrawFlatPE: faces 30 px apart, backs 23 px apart and melds 90 px
        // tall with 5 px between them.
        int nX = 860;
        int nY = nAllTop + 88;
        int g_drawL = nAllLeft + nX + 20;
        int g_cardS = 30;
        int g_liOffS = 30 + 8;

        int ch = 0;
        if (game.players[1].bhu) {
            ch = 1;
        } else {
            if (game.players[1].bHand) {
                ch = 2;
            }
        }

        if (ch == 1) {
            nY += 20;
        }

        //胡
        if (ch == 1) {
            // g_liOffS of 38 lifts the won tile above the hand start, which the win case moved
            // down 20.
            DrawCCMj(canvas, game.players[1].bestMj, g_drawL, nY - g_liOffS, 1);
        } else if (ch == 2) {
            Utils.JoyDraw(canvas, flatMjBitmaps[1], g_drawL, nY - 23 - 8, null);
        }
        //顺序手牌
        if (game.gameState == 1) {
            for (int i = 0; i < game.players[1].CardNum; i++) {
                Utils.JoyDraw(canvas, flatMjBitmaps[1], g_drawL, nY + i * 23, null);
            }

            // In gameState 1 all CardNum steps of 23 are added, so nY ends where a further tile
            // would start.
            nY += 23 * game.players[1].CardNum;
        } else {
            // Faces start 10 px lower than the backs would, and nY ends one tile height past the
            // last face.
            nY += 10;

            for (int i = 0; i < game.players[1].CardNum; i++) {
                DrawCCMj(canvas, game.players[1].Mj[i], g_drawL, nY + i * 30, 1);
            }

            nY += 30 * (game.players[1].CardNum - 1);
            nY += handTilesE[0].getHeight();
        }
        nY += 5;

        for (int k = 0; k < game.players[1].gMjNum; k++) {
            DrawCCMj(canvas, game.players[1].gMj[k].tiles[0], g_drawL, nY, 1);
            DrawCCMj(canvas, game.players[1].gMj[k].tiles[1], g_drawL, nY + 30, 1);
            DrawCCMj(canvas, game.players[1].gMj[k].tiles[2], g_drawL, nY + 60, 1);
            if (game.players[1].gMj[k].kind == 4) {
                DrawCCMj(canvas, game.players[1].gMj[k].tiles[3], g_drawL, nY + g_cardS - 10, 1);
            }
            nY += 90;
            nY += 5;
        }
    }


    //竖版手牌之别的
    public void DrawFlatPEM(Canvas canvas) {

        // Smaller fixed layout: faces 16 px apart, backs 12 px and melds 48 px with 5 px gaps.
        // Here the won tile is drawn first and the hand starts below it.
        int nX = 418;
        int nY = nAllTop + 45 + 6;
        int g_drawL = nAllLeft + nX;
        int g_cardS = 16;

        int ch = 0;
        if (game.players[1].bhu) {
            ch = 1;
        } else {
            if (game.players[1].bHand) {
                ch = 2;
            }
        }

        //胡
        if (ch == 1) {
            nY -= 5;
            DrawCCMj(canvas, game.players[1].bestMj, g_drawL, nY, 1);
            nY += handTilesE[0].getHeight();

        } else if (ch == 2) {
            Utils.JoyDraw(canvas, flatMjBitmaps[1], g_drawL, nY - 18, null);
        }
        //顺序手牌
        if (game.gameState == 1) {
            for (int i = 0; i < game.players[1].CardNum; i++) {
                Utils.JoyDraw(canvas, flatMjBitmaps[1], g_drawL, nY + i * 12, null);
            }

            nY += 12 * (game.players[1].CardNum - 1);
            nY += flatMjBitmaps[1].getHeight();
        } else {
            nY += 5;

            for (int i = 0; i < game.players[1].CardNum; i++) {
                DrawCCMj(canvas, game.players[1].Mj[i], g_drawL, nY + i * 16, 1);
            }

            nY += 16 * (game.players[1].CardNum - 1);
            nY += handTilesE[0].getHeight();
            nY += 5;
        }

        for (int k = 0; k < game.players[1].gMjNum; k++) {
            DrawCCMj(canvas, game.players[1].gMj[k].tiles[0], g_drawL, nY, 1);
            DrawCCMj(canvas, game.players[1].gMj[k].tiles[1], g_drawL, nY + 16, 1);
            DrawCCMj(canvas, game.players[1].gMj[k].tiles[2], g_drawL, nY + 32, 1);
            if (game.players[1].gMj[k].kind == 4) {
                DrawCCMj(canvas, game.players[1].gMj[k].tiles[3], g_drawL, nY + g_cardS - 10, 1);
            }
            nY += 48;
            nY += 5;
        }
    }


    //平板版下家手牌
    public void DrawFlatPEPad(Canvas canvas) {
        // Pad version starting at nAllLeft+1100 and nAllTop+120, with faces 30 px apart and backs
        // 23 px apart.
        int nX = 1100;
        int nY = 120;
        int g_drawL = nAllLeft + nX;
        int g_drawT = nAllTop + nY;
        int g_cardS = 30;

        int ch = 0;
        if (game.players[1].bhu) {
            ch = 1;
        } else {
            if (game.players[1].bHand) {
                ch = 2;
            }
        }

        //胡
        if (ch == 1) {
            DrawCCMj(canvas, game.players[1].bestMj, g_drawL, g_drawT, 1);
            g_drawT += handTilesE[0].getHeight();

        } else if (ch == 2) {
            Utils.JoyDraw(canvas, flatMjBitmaps[1], g_drawL, g_drawT - 23 - 8, null);
        }
        //顺序手牌
        if (game.gameState == 1) {
            for (int i = 0; i < game.players[1].CardNum; i++) {
                Utils.JoyDraw(canvas, flatMjBitmaps[1], g_drawL, g_drawT + i * 23, null);
            }

            g_drawT += 23 * game.players[1].CardNum;
        } else {
            g_drawT += 10;

            for (int i = 0; i < game.players[1].CardNum; i++) {
                DrawCCMj(canvas, game.players[1].Mj[i], g_drawL, g_drawT + i * 30, 1);
            }

            g_drawT += 30 * (game.players[1].CardNum - 1);
            g_drawT += handTilesE[0].getHeight();
        }
        g_drawT += 5;

        for (int k = 0; k < game.players[1].gMjNum; k++) {
            DrawCCMj(canvas, game.players[1].gMj[k].tiles[0], g_drawL, g_drawT, 1);
            DrawCCMj(canvas, game.players[1].gMj[k].tiles[1], g_drawL, g_drawT + 30, 1);
            DrawCCMj(canvas, game.players[1].gMj[k].tiles[2], g_drawL, g_drawT + 60, 1);
            if (game.players[1].gMj[k].kind == 4) {
                DrawCCMj(canvas, game.players[1].gMj[k].tiles[3], g_drawL, g_drawT + g_cardS - 10, 1);
            }
            g_drawT += 90;
            g_drawT += 5;
        }
    }


    //画对家扁平牌
    public void DrawFlatPN(Canvas canvas) {

        // Draws seat 2's hand as a row along the top: an optional won tile or back at the left,
        // the hand, then melds to the right. Tiles step changePix_X(32), with 10 scaled px between
        // groups.
        int g_drawT = changePix_Y(70, nHeight);
        int g_cardS = changePix_X(32, nWidth);
        int g_liOffS = changePix_X(32, nWidth);
        changePix_Y(48, nHeight);

        int g_drawL = changePix_X(200, nWidth);
        changePix_X(15, nWidth);
        int ch = 0;
        changePix_Y(43, nHeight);

        if (game.players[2].bhu) {
            ch = 1;
        } else {
            if (game.players[2].bHand) {
                ch = 2;
            }
        }

        //胡
        if (ch == 1) {
            DrawCCMj(canvas, game.players[2].bestMj, g_drawL, g_drawT, 2);
            // A won tile takes the first place and the hand starts one step plus 10 scaled px to
            // its right.
            g_drawL += g_liOffS + Utils.changePix_X(10);
        } else if (ch == 2) {
            // The back for a drawn tile goes one step plus 3 scaled px left of the hand start, so
            // the hand itself does not move.
            Utils.JoyDraw(canvas, flatMjBitmaps[2], g_drawL - g_liOffS - Utils.changePix_X(3), g_drawT, null);
        }
        //顺序手牌
        if (game.gameState == 1) {
            for (int i = 0; i < game.players[2].CardNum; i++) {
                Utils.JoyDraw(canvas, flatMjBitmaps[2], g_drawL + i * flatMjBitmaps[2].getWidth(), g_drawT, null);
            }

            g_drawL += flatMjBitmaps[2].getWidth() * game.players[2].CardNum;
            g_drawL += Utils.changePix_X(10);
        } else {

            for (int i = 0; i < game.players[2].CardNum; i++) {
                DrawCCMj(canvas, game.players[2].Mj[i], g_drawL + i * g_cardS, g_drawT, 2);
            }

            g_drawL += g_cardS * game.players[2].CardNum;
            g_drawL += Utils.changePix_X(10);
        }

        for (int k = 0; k < game.players[2].gMjNum; k++) {
            DrawCCMj(canvas, game.players[2].gMj[k].tiles[0], g_drawL, g_drawT, 2);
            DrawCCMj(canvas, game.players[2].gMj[k].tiles[1], g_drawL + g_cardS, g_drawT, 2);
            DrawCCMj(canvas, game.players[2].gMj[k].tiles[2], g_drawL + g_cardS * 2, g_drawT, 2);
            if (game.players[2].gMj[k].kind == 4) {
                // The fourth tile of a kind-4 meld sits over the middle tile, 11 scaled px higher.
                DrawCCMj(canvas, game.players[2].gMj[k].tiles[3], g_drawL + g_cardS, g_drawT - Utils.changePix_Y(11), 2);
            }
            g_drawL += 3 * g_cardS;
            g_drawL += Utils.changePix_X(10);
        }
    }


    //竖版对家手牌
    public void DrawFlatPNH(Canvas canvas) {
        // Centres 14 tile widths plus a 40 px gap: a 960 px screen with 40 px tiles gives
        // (960-560-40)/2 = 180.
        int g_drawT = nAllTop + 34 + 30;
        int g_cardS = topTiles[0].getWidth();
        int g_liOffS = topTiles[0].getWidth();
        int g_drawL = (nWidth - 14 * topTiles[0].getWidth() - 40) / 2;
        int ch = 0;

        if (game.players[2].bhu) {
            ch = 1;
        } else {
            if (game.players[2].bHand) {
                ch = 2;
            }
        }

        //胡
        if (ch == 1) {
            DrawCCMj(canvas, game.players[2].bestMj, g_drawL, g_drawT, 2);
            g_drawL += topTiles[0].getWidth() + 10;
        } else if (ch == 2) {
            Utils.JoyDraw(canvas, flatMjBitmaps[2], g_drawL - g_liOffS - 3, g_drawT, null);
        }
        //顺序手牌
        if (game.gameState == 1) {
            for (int i = 0; i < game.players[2].CardNum; i++) {
                Utils.JoyDraw(canvas, flatMjBitmaps[2], g_drawL + i * flatMjBitmaps[2].getWidth(), g_drawT, null);
            }

            g_drawL += flatMjBitmaps[2].getWidth() * game.players[2].CardNum;
        } else {

            for (int i = 0; i < game.players[2].CardNum; i++) {
                DrawCCMj(canvas, game.players[2].Mj[i], g_drawL + i * g_cardS, g_drawT, 2);
            }

            g_drawL += g_cardS * game.players[2].CardNum;
        }
        g_drawL += 10;

        for (int k = 0; k < game.players[2].gMjNum; k++) {
            DrawCCMj(canvas, game.players[2].gMj[k].tiles[0], g_drawL, g_drawT, 2);
            DrawCCMj(canvas, game.players[2].gMj[k].tiles[1], g_drawL + g_cardS, g_drawT, 2);
            DrawCCMj(canvas, game.players[2].gMj[k].tiles[2], g_drawL + g_cardS * 2, g_drawT, 2);
            if (game.players[2].gMj[k].kind == 4) {
                DrawCCMj(canvas, game.players[2].gMj[k].tiles[3], g_drawL + g_cardS, g_drawT - 10, 2);
            }
            g_drawL += 3 * g_cardS;
            g_drawL += 10;
        }
    }


    //竖版对家手牌之别的
    public void DrawFlatPNM(Canvas canvas) {
        // Fixed M layout starting at nAllLeft+100 with 8 px gaps; g_drawT is set again before the
        // melds so they share the hand's row.
        int g_drawT = nAllTop + 50;
        int g_cardS = topTiles[0].getWidth();
        int g_liOffS = topTiles[0].getWidth();

        int g_drawL = nAllLeft + 100;
        int ch = 0;

        if (game.players[2].bhu) {
            ch = 1;
        } else {
            if (game.players[2].bHand) {
                ch = 2;
            }
        }

        //胡
        if (ch == 1) {
            DrawCCMj(canvas, game.players[2].bestMj, g_drawL, g_drawT, 2);
            g_drawL += topTiles[0].getWidth() + 8;
        } else if (ch == 2) {
            Utils.JoyDraw(canvas, flatMjBitmaps[2], g_drawL - g_liOffS - 3, g_drawT, null);
        }
        //顺序手牌
        if (game.gameState == 1) {
            for (int i = 0; i < game.players[2].CardNum; i++) {
                Utils.JoyDraw(canvas, flatMjBitmaps[2], g_drawL + i * flatMjBitmaps[2].getWidth(), g_drawT, null);
            }

            g_drawL += flatMjBitmaps[2].getWidth() * game.players[2].CardNum;
            g_drawL += 10;
        } else {

            for (int i = 0; i < game.players[2].CardNum; i++) {
                DrawCCMj(canvas, game.players[2].Mj[i], g_drawL + i * g_cardS, g_drawT, 2);
            }

            g_drawL += g_cardS * game.players[2].CardNum;
            g_drawL += 8;
        }
        g_drawT = nAllTop + 50;

        for (int k = 0; k < game.players[2].gMjNum; k++) {
            DrawCCMj(canvas, game.players[2].gMj[k].tiles[0], g_drawL, g_drawT, 2);
            DrawCCMj(canvas, game.players[2].gMj[k].tiles[1], g_drawL + g_cardS, g_drawT, 2);
            DrawCCMj(canvas, game.players[2].gMj[k].tiles[2], g_drawL + g_cardS * 2, g_drawT, 2);
            if (game.players[2].gMj[k].kind == 4) {
                DrawCCMj(canvas, game.players[2].gMj[k].tiles[3], g_drawL + g_cardS, g_drawT - 10, 2);
            }
            g_drawL += 3 * g_cardS;
            g_drawL += 8;
        }
    }


    //平板版对家手牌
    public void DrawFlatPNPad(Canvas canvas) {
        // Pad version of DrawFlatPNH, 80 px below nAllTop.
        int g_drawT = nAllTop + 80;
        int g_cardS = topTiles[0].getWidth();
        int g_liOffS = topTiles[0].getWidth();
        int g_drawL = (nWidth - 14 * topTiles[0].getWidth() - 40) / 2;
        int ch = 0;

        if (game.players[2].bhu) {
            ch = 1;
        } else {
            if (game.players[2].bHand) {
                ch = 2;
            }
        }

        //胡
        if (ch == 1) {
            DrawCCMj(canvas, game.players[2].bestMj, g_drawL, g_drawT, 2);
            g_drawL += topTiles[0].getWidth() + 10;
        } else if (ch == 2) {
            Utils.JoyDraw(canvas, flatMjBitmaps[2], g_drawL - g_liOffS - 3, g_drawT, null);
        }
        //顺序手牌
        if (game.gameState == 1) {
            for (int i = 0; i < game.players[2].CardNum; i++) {
                Utils.JoyDraw(canvas, flatMjBitmaps[2], g_drawL + i * flatMjBitmaps[2].getWidth(), g_drawT, null);
            }

            g_drawL += flatMjBitmaps[2].getWidth() * game.players[2].CardNum;
        } else {

            for (int i = 0; i < game.players[2].CardNum; i++) {
                DrawCCMj(canvas, game.players[2].Mj[i], g_drawL + i * g_cardS, g_drawT, 2);
            }

            g_drawL += g_cardS * game.players[2].CardNum;
        }
        g_drawL += 10;

        for (int k = 0; k < game.players[2].gMjNum; k++) {
            DrawCCMj(canvas, game.players[2].gMj[k].tiles[0], g_drawL, g_drawT, 2);
            DrawCCMj(canvas, game.players[2].gMj[k].tiles[1], g_drawL + g_cardS, g_drawT, 2);
            DrawCCMj(canvas, game.players[2].gMj[k].tiles[2], g_drawL + g_cardS * 2, g_drawT, 2);
            if (game.players[2].gMj[k].kind == 4) {
                DrawCCMj(canvas, game.players[2].gMj[k].tiles[3], g_drawL + g_cardS, g_drawT - 10, 2);
            }
            g_drawL += 3 * g_cardS;
            g_drawL += 10;
        }
    }

	Bitmap disabledMask;

	Bitmap[] spareBitmaps;

	/**
	 * True while a hand tile is held between touch-down and touch-up; cleared at each touch-down,
	 * on release, and at once in tapToPlay mode.
	 */
	boolean bSelecting = false;

	
	public void DrawFlatPS( Canvas canvas )
	{
		// Lays out the local hand on a 1280x720 base with 89 px tiles, right-aligned with room for
		// the drawn tile and a 34 px margin. With 13 tiles xx = 1280-1157-89-34 = 0; each meld
		// takes three tiles out of the hand, so with 10 tiles xx = 267.
		int xx = 1280 - game.players[0].CardNum*89 - 89 - 34;
		int y = changePix_Y_1280( 592, nHeight );
		int w = changePix_X_1280( 89, nWidth );
		changePix_Y_1280( 128, nHeight );
		int x = changePix_X_1280( xx, nWidth );
		// t is the meld step for the meld row at the bottom left: 32 base px scaled to the width.
		int t = changePix_X( 32, nWidth );
		changePix_Y( 48, nHeight );
		for ( int i = 0; i < game.players[0].CardNum; ++i )
		{
			CharPair Mj = game.players[0].Mj[i];
			DrawMj( canvas, Mj, x+w*i, y,  0);
			// m_bEnabled false marks a tile the engine will not accept; mb2Bitmap is laid over it
			// as a mask.
			if ( !game.players[0].m_bEnabled[i] )
			{
				Utils.JoyDraw( canvas, mb2Bitmap, x+w*i, y, null );
			}
			
		}
		
		int xw = 0;
		for ( int i = 0; i < game.players[0].gMjNum; ++i )
		{
			// Melds sit flush with the bottom edge, starting at x 0 and moving right by three
			// steps plus 10 scaled px per meld.
			DrawCCMj( canvas, game.players[0].gMj[i].tiles[0], xw, nHeight -bottomTiles[0].getHeight()  , 0 );
			DrawCCMj( canvas, game.players[0].gMj[i].tiles[1], xw + bottomTiles[0].getWidth(), nHeight -bottomTiles[0].getHeight() , 0 );
			DrawCCMj( canvas, game.players[0].gMj[i].tiles[2], xw + bottomTiles[0].getWidth() * 2, nHeight -bottomTiles[0].getHeight(), 0 );
			if ( game.players[0].gMj[i].kind== 4 )
			{
				DrawCCMj( canvas, game.players[0].gMj[i].tiles[3], xw + bottomTiles[0].getWidth(), nHeight -bottomTiles[0].getHeight() - Utils.changePix_Y(12), 0 );
			}
			xw += t*3 + Utils.changePix_X(10) ;
		}
		// A won hand shows bestMj in the drawn-tile slot and returns, so HandMj is not drawn over
		// it.
		if ( game.players[0].bhu )
		{
			DrawMj( canvas, game.players[0].bestMj, Utils.changePix_X(800) - w+ 0, y,  0);
			return;
		}
		
		if ( game.players[0].bHand )
		{
			DrawMj( canvas, game.players[0].HandMj, Utils.changePix_X(800) - w+ 0, y,  0);
			// Index CardNum is the drawn tile's enable flag.
			if ( !game.players[0].m_bEnabled[game.players[0].CardNum] )
			{
				Utils.JoyDraw( canvas, mb2Bitmap, Utils.changePix_X(800) - w+ 0, y, null );
			}
		}
	}

	
	public void DrawFlatPSH( Canvas canvas )
	{
		// Right-aligns the hand in a 960 px band centred on the screen: a 1024 px screen, mjwidth
		// 60 and 13 tiles give x = 960-780-60 + 32 - 8 = 144.
		int x = (960 - mjwidth * game.players[0].CardNum - mjwidth) +(engine.screenWidth-960)/2- 8;
		int y = nHeight - mjheight + 0;
		for ( int i = 0; i < game.players[0].CardNum; ++i )
		{
			DrawMj( canvas, game.players[0].Mj[i], x+mjwidth*i, y, 0 );
			if ( !game.players[0].m_bEnabled[i] )
			{
				Utils.JoyDraw( canvas, mb2Bitmap, x+mjwidth*i, y, null );
			}
			
		}
		int xw = 0;
		for ( int i = 0; i < game.players[0].gMjNum; ++i )
		{
			DrawCCMj( canvas, game.players[0].gMj[i].tiles[0], xw, nHeight -0 -bottomTiles[0].getHeight()  , 0 );
			DrawCCMj( canvas, game.players[0].gMj[i].tiles[1], xw + bottomTiles[0].getWidth(), nHeight -0 -bottomTiles[0].getHeight() , 0 );
			DrawCCMj( canvas, game.players[0].gMj[i].tiles[2], xw + bottomTiles[0].getWidth() * 2,nHeight -0 -bottomTiles[0].getHeight(), 0 );
			if ( game.players[0].gMj[i].kind== 4 )
			{
				DrawCCMj( canvas, game.players[0].gMj[i].tiles[3], xw + bottomTiles[0].getWidth(), nHeight -0 -bottomTiles[0].getHeight() - 10, 0 );
			}
			xw += bottomTiles[0].getWidth()*3 + 10;
		}
		if ( game.players[0].bhu )
		{
			DrawMj( canvas, game.players[0].bestMj, (960-mjwidth)+(engine.screenWidth-960)/2 , y, 0 );
			return;
		}
		
		if ( game.players[0].bHand )
		{
			DrawMj( canvas, game.players[0].HandMj, (960-mjwidth)+(engine.screenWidth-960)/2 , y, 0 );
			if ( !game.players[0].m_bEnabled[game.players[0].CardNum] )
			{
				Utils.JoyDraw( canvas, mb2Bitmap, (960-mjwidth)+(engine.screenWidth-960)/2 , y, null );
			}
		}
	}

	
	public void DrawFlatPSM( Canvas canvas )
	{
		// Same scheme in a 480 px band offset by nAllLeft, 10 px in from the right.
		int x = (480 - mjwidth * game.players[0].CardNum - mjwidth) + this.nAllLeft - 10;
		int y = nHeight - mjheight + 0;
		for ( int i = 0; i < game.players[0].CardNum; ++i )
		{
			DrawMj( canvas, game.players[0].Mj[i], x+mjwidth*i, y, 0 );
			if ( !game.players[0].m_bEnabled[i] )
			{
				Utils.JoyDraw( canvas, mb2Bitmap, x+mjwidth*i, y, null );
			}
			
		}
		int xw = 0;
		for ( int i = 0; i < game.players[0].gMjNum; ++i )
		{
			DrawCCMj( canvas, game.players[0].gMj[i].tiles[0], xw, nHeight -0 -bottomTiles[0].getHeight()  , 0 );
			DrawCCMj( canvas, game.players[0].gMj[i].tiles[1], xw + bottomTiles[0].getWidth(), nHeight -0 -bottomTiles[0].getHeight() , 0 );
			DrawCCMj( canvas, game.players[0].gMj[i].tiles[2], xw + bottomTiles[0].getWidth() * 2, nHeight -0 -bottomTiles[0].getHeight() , 0 );
			if ( game.players[0].gMj[i].kind== 4 )
			{
				DrawCCMj( canvas, game.players[0].gMj[i].tiles[3], xw + bottomTiles[0].getWidth(), nHeight -0 -bottomTiles[0].getHeight() - 10 , 0 );
			}
			xw += bottomTiles[0].getWidth()*3 + 10;
		}
		
		if ( game.players[0].bhu )
		{
			DrawMj( canvas, game.players[0].bestMj, (480 - mjwidth) + this.nAllLeft, y, 0 );
			return;
		}
		
		if ( game.players[0].bHand )
		{
			DrawMj( canvas, game.players[0].HandMj, (480 - mjwidth) + this.nAllLeft, y, 0 );
			if ( !game.players[0].m_bEnabled[game.players[0].CardNum] )
			{
				
				Utils.JoyDraw( canvas, mb2Bitmap, (480 - mjwidth) + this.nAllLeft, y, null );
			}
		}
	}

	
	public void DrawFlatPSPad( Canvas canvas )
	{
		// Same scheme in a 1280 px band centred on the screen.
		int x = (1280 - mjwidth * game.players[0].CardNum - mjwidth) +(engine.screenWidth-1280)/2- 8;
		int y = nHeight - mjheight + 0;
		for ( int i = 0; i < game.players[0].CardNum; ++i )
		{
			DrawMj( canvas, game.players[0].Mj[i], x+mjwidth*i, y, 0 );
			if ( !game.players[0].m_bEnabled[i] )
			{
				Utils.JoyDraw( canvas, mb2Bitmap, x+mjwidth*i, y, null );
			}
			
		}
		int xw = 0;
		for ( int i = 0; i < game.players[0].gMjNum; ++i )
		{
			DrawCCMj( canvas, game.players[0].gMj[i].tiles[0], xw, nHeight -0 -bottomTiles[0].getHeight()  , 0 );
			DrawCCMj( canvas, game.players[0].gMj[i].tiles[1], xw + bottomTiles[0].getWidth(), nHeight -0 -bottomTiles[0].getHeight() , 0 );
			DrawCCMj( canvas, game.players[0].gMj[i].tiles[2], xw + bottomTiles[0].getWidth() * 2,nHeight -0 -bottomTiles[0].getHeight(), 0 );
			if ( game.players[0].gMj[i].kind== 4 )
			{
				DrawCCMj( canvas, game.players[0].gMj[i].tiles[3], xw + bottomTiles[0].getWidth(), nHeight -0 -bottomTiles[0].getHeight() - 10, 0 );
			}
			xw += bottomTiles[0].getWidth()*3 + 10;
		}
		if ( game.players[0].bhu )
		{
			DrawMj( canvas, game.players[0].bestMj, (1280-mjwidth)+(engine.screenWidth-1280)/2 , y, 0 );
			return;
		}
		
		if ( game.players[0].bHand )
		{
			DrawMj( canvas, game.players[0].HandMj, (1280-mjwidth)+(engine.screenWidth-1280)/2 , y, 0 );
			if ( !game.players[0].m_bEnabled[game.players[0].CardNum] )
			{
				Utils.JoyDraw( canvas, mb2Bitmap, (1280-mjwidth)+(engine.screenWidth-1280)/2 , y, null );
			}
		}
	}

	
	public void DrawFlatPW( Canvas canvas )
	{
		// Seat 3's column on the left: melds from the top, then the hand, then the won tile or a
		// back for the drawn tile at the bottom.
		int y = changePix_Y(  75, nHeight );
		int x = 0;
		int h = changePix_Y( 23, nHeight );
		changePix_X( 40, nWidth );
		changePix_Y( 40, nHeight );
		x = changePix_X( 92, nWidth );
		for ( int i = 0; i < game.players[3].gMjNum; ++i )
		{
			DrawCCMj( canvas, game.players[3].gMj[i].tiles[0], x, y,  3);
			DrawCCMj( canvas, game.players[3].gMj[i].tiles[1], x, y+h, 3 );
			DrawCCMj( canvas, game.players[3].gMj[i].tiles[2], x, y+h*2,3);
			if ( game.players[3].gMj[i].kind== 4 )
			{
				DrawCCMj( canvas, game.players[3].gMj[i].tiles[3], x, y +h - Utils.changePix_Y(12) , 3 );
			}
			y += h*3 + Utils.changePix_Y( 5 );
		}
		// In gameState 1 this player's tiles are shown face down as backs, with only their count
		// drawn. Otherwise each tile face is drawn.
		if ( game.gameState == 1 )
		{
			for ( int i = 0; i < game.players[3].CardNum; ++i )
			{
				Utils.JoyDraw( canvas, flatMjBitmaps[3], x, y + Utils.changePix_Y( 15 )*i,  null );
			}
			y += game.players[3].CardNum * Utils.changePix_Y( 15 ) ;
		}
		else
		{
			y += Utils.changePix_Y(5);
			for ( int i = 0; i < game.players[3].CardNum; ++i )
			{
				DrawCCMj( canvas, game.players[3].Mj[i], x, y +i*h, 3 );
			}
			// Moves past the hand: 13 tiles with h 23 and a 40 px tile add 11*23+40 = 293.
			y += (game.players[3].CardNum-2) *h + actionBitmaps2[0].getHeight();
		}
		y += Utils.changePix_Y( 5 );
		// A won tile replaces the drawn-tile back and ends the method.
		if ( game.players[3].bhu )
		{
			
			DrawCCMj( canvas, game.players[3].bestMj, x, y+Utils.changePix_Y(5), 3 );
			return;
		}
		
		if ( game.players[3].bHand )
		{
			Utils.JoyDraw( canvas, flatMjBitmaps[3], x, y, null  );
		}
	}

	
	
	public void DrawFlatPWH( Canvas canvas )
	{

		// Fixed version of DrawFlatPW: faces and meld tiles 30 px apart, backs 23 px apart.
		int y = nAllTop + 88;
		int x = nAllLeft + 100 - 10 - 20; 
		// gameState 2 moves the whole column up 10 px.
		if ( game.gameState == 2 )
		{
			y -= 10;
		}
		for ( int i = 0; i < game.players[3].gMjNum; ++i )
		{
			DrawCCMj( canvas, game.players[3].gMj[i].tiles[0], x, y,  3);
			DrawCCMj( canvas, game.players[3].gMj[i].tiles[1], x, y+30, 3 );
			DrawCCMj( canvas, game.players[3].gMj[i].tiles[2], x, y + 60 , 3);
			if ( game.players[3].gMj[i].kind== 4 )
			{
				DrawCCMj( canvas, game.players[3].gMj[i].tiles[3], x, y+30-10, 3 );
			}
			y += 30*3;
			y += 5;
		}
		if ( game.gameState == 1 )
		{
			for ( int i = 0; i < game.players[3].CardNum; ++i )
			{
				Utils.JoyDraw( canvas, flatMjBitmaps[3], x, y + 23*i, null  );
			}
			y += game.players[3].CardNum* 23 + 5;
		}
		else
		{

			y+=10;
			for ( int i = 0; i < game.players[3].CardNum; ++i )
			{	
				DrawCCMj( canvas, game.players[3].Mj[i], x, y +i*30, 3);
			}
			y += (game.players[3].CardNum-1) *30 + actionBitmaps2[0].getHeight();
		}
		if ( game.players[3].bhu )
		{			
			DrawCCMj( canvas, game.players[3].bestMj, x, y+3 , 3);
			return;
		}
		
		if ( game.players[3].bHand )
		{
			Utils.JoyDraw( canvas, flatMjBitmaps[3], x, y, null  );
		}		
	}

	
	public void DrawFlatPWM( Canvas canvas )
	{
		// Fixed M version: faces 16 px apart, backs 12 px and melds 48 px with 5 px gaps.
		int y = nAllTop +35 + 20;
		int x = nAllLeft + 48; 
		for ( int i = 0; i < game.players[3].gMjNum; ++i )
		{
			DrawCCMj( canvas, game.players[3].gMj[i].tiles[0], x, y,  3);
			DrawCCMj( canvas, game.players[3].gMj[i].tiles[1], x, y+16, 3 );
			DrawCCMj( canvas, game.players[3].gMj[i].tiles[2], x, y+32, 3 );
			if ( game.players[3].gMj[i].kind== 4 )
			{
				DrawCCMj( canvas, game.players[3].gMj[i].tiles[3], x, y+16-10, 3 );
			}
			y += 16*3;
			y += 5;
		}
		if ( game.gameState == 1 )
		{
			for ( int i = 0; i < game.players[3].CardNum; ++i )
			{
				Utils.JoyDraw( canvas, flatMjBitmaps[3], x, y + 12*i, null  );
			}
			y += game.players[3].CardNum* 12 + 6;
		}
		else
		{
			y+=5;
			for ( int i = 0; i < game.players[3].CardNum; ++i )
			{
				DrawCCMj( canvas, game.players[3].Mj[i], x, y +i*16, 3 );
			}
			y += (game.players[3].CardNum-1) *16 + actionBitmaps2[0].getHeight();
		}
		if ( game.players[3].bhu )
		{
			DrawCCMj( canvas, game.players[3].bestMj, x, y+5, 3 );
			return;
		}
		
		if ( game.players[3].bHand )
		{
			Utils.JoyDraw( canvas, flatMjBitmaps[3], x, y+5, null  );
		}		
	}

	
	public void DrawFlatPWPad( Canvas canvas )
	{
		// Pad version with 30 px faces, 23 px backs and 10 px gaps between groups.
		int y = nAllTop + 120;
		int x = nAllLeft + 150; 
		for ( int i = 0; i < game.players[3].gMjNum; ++i )
		{
			DrawCCMj( canvas, game.players[3].gMj[i].tiles[0], x, y,  3);
			DrawCCMj( canvas, game.players[3].gMj[i].tiles[1], x, y+30, 3 );
			DrawCCMj( canvas, game.players[3].gMj[i].tiles[2], x, y+60, 3);
			if ( game.players[3].gMj[i].kind== 4 )
			{
				DrawCCMj( canvas, game.players[3].gMj[i].tiles[3], x, y+30-10, 3 );
			}
			y += 30*3;
			y += 10;
		}
		if ( game.gameState == 1 )
		{
			for ( int i = 0; i < game.players[3].CardNum; ++i )
			{
				Utils.JoyDraw( canvas, flatMjBitmaps[3], x, y + 23*i, null  );
			}
			y += game.players[3].CardNum* 23 + 10;
		}
		else
		{

			y+=10;
			for ( int i = 0; i < game.players[3].CardNum; ++i )
			{	
				DrawCCMj( canvas, game.players[3].Mj[i], x, y +i*30, 3);
			}
			y += (game.players[3].CardNum-1) *30 + actionBitmaps2[0].getHeight();
		}
		if ( game.players[3].bhu )
		{			
			DrawCCMj( canvas, game.players[3].bestMj, x, y+3 , 3);
			return;
		}
		
		if ( game.players[3].bHand )
		{
			Utils.JoyDraw( canvas, flatMjBitmaps[3], x, y, null  );
		}		
	}

	
	/**
	 * Draws an upright face from faceBitmaps for the local hand and the table centre, using the
	 * same index rule as DrawCCMj; for example WAN rank 9 gives 8.
	 */
	public void DrawMj( Canvas canvas, CharPair Mj, int x, int y, int d )
	{
		//空
		boolean b = ( Mj.second != 0 ||  Mj.first != 0 );
		// an empty tile falls back to face index 1
		int n = 1;
		if ( b )
		{
			int base = 0;
			switch (Mj.second) 
			{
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
			// Suits other than 1 to 4 keep base 0, since the switch has no default.
			n = base + (Mj.first-1) ;
		}
		// BUHUA tiles, with base 34, and bad ranks fall outside the 34 faces and draw nothing.
		if ( n <0 || n >= 34 )
		{
			return;
		}
		Utils.JoyDraw( canvas, faceBitmaps[n], x, y, null );
	}

	
	/**
	 * Draws a number with digit images from x rightward. Negatives are drawn as yellow text with
	 * their sign, and a million or more draws nothing.
	 */
	public void DrawNum( Canvas canvas, int num, int x, int y )
	{
		if ( num < 0 )
		{
			Paint paint = new Paint();
			paint.setTextSize(Utils.changePix_Y(22));
			paint.setAntiAlias(true);
			paint.setColor( Color.YELLOW );
			canvas.drawText(Integer.toString(num), x, y+Utils.changePix_Y(20), paint);			
			return;
		}
		int[] digit= new int[10];
		for ( int i = 0; i < 10; ++i )
		{
			digit[i] = 0;
		}
		if ( num >= 1000000 )
		{
			return;
		}
		// Splits into six digits with the highest at index 5: 10450 gives digit[5] to digit[0] =
		// 0, 1, 0, 4, 5, 0.
		digit[5] = num/100000;
		num -= digit[5]*100000;
		digit[4] = num/10000;
		num -= digit[4]*10000;
		digit[3] = num/1000;
		num -= digit[3]*1000;
		digit[2] = num/100;
		num -= digit[2]*100;
		digit[1] = num/10;
		num -= digit[1]*10;
		digit[0] = num%10;

		int showN = 0;

		for ( int i = 5; i >= 0; --i )
		{
			if ( digit[i] < 0 || digit[i] > 9 )
			{
				continue;
			}
			// skip leading zeros
			if ( showN <= 0 && digit[i] == 0 && i > 0 )
			{
				continue;
			}
			// showN counts digits already drawn, so once one is drawn inner zeros are kept and
			// 10450 shows all five digits; the i > 0 test keeps the units digit, so 0 draws a
			// single 0.
			Utils.JoyDraw( canvas, digitBitmaps[digit[i]], x+ digitBitmaps[0].getWidth()*showN++, y, null );
		}
	}

	
	/**
	 * While a tile is held, redraws the selected one a full tile height above its slot. The row
	 * start matches ChooseMj's, and SelectIndex equal to CardNum means the drawn tile at the right
	 * end.
	 */
	public void DrawPSSelect( Canvas canvas )
	{
		if ( nWidth >= 800 )
		{
			int x = changePix_X( 800 ) - mjwidth * game.players[0].CardNum - mjwidth - changePix_X( 20 );
			if ( game.players[0].bhu )
			{
				// With a won hand the row starts mjwidth plus changePix_X(20) further right and
				// also adds nAllLeft.
				x = nAllLeft + (changePix_X( 800 ) - mjwidth * game.players[0].CardNum);
			}
			int y = changePix_Y( 480 ) - mjheight + 0;
			for ( int i = 0; i < game.players[0].CardNum; ++i )
			{
				if ( bSelecting && game.players[0].SelectIndex == i )
				{
					DrawMj( canvas, game.players[0].Mj[i], x+mjwidth*i, y - mjheight, 0 );
				}
				
			}
			
			if ( game.players[0].bHand && bSelecting && game.players[0].SelectIndex == game.players[0].CardNum )
			{
				DrawMj( canvas, game.players[0].HandMj, changePix_X( 800 )- mjwidth+ 0, y - mjheight, 0 );
			}
		}
		else
		{
			int x = nAllLeft + (480 - mjwidth * game.players[0].CardNum - mjwidth) - 10;
			if ( game.players[0].bhu )
			{
				x = nAllLeft + (480 - mjwidth * game.players[0].CardNum);		
			}
			int y = nAllTop + (320  - mjheight);
			for ( int i = 0; i < game.players[0].CardNum; ++i )
			{
				if ( bSelecting && game.players[0].SelectIndex == i )
				{
					DrawMj( canvas, game.players[0].Mj[i], x+mjwidth*i, y - mjheight, 0 );
				}
				
			}
			
			if ( game.players[0].bHand && bSelecting && game.players[0].SelectIndex == game.players[0].CardNum )
			{
				DrawMj( canvas, game.players[0].HandMj, (480 - mjwidth)+ nAllLeft, y - mjheight, 0 );
			}
		}
		

	}

	char[] textChars;

	
	public void DrawPlayCurrMj(Canvas g)
	{
		// Shows each seat's just-played tile as an upright face at a fixed base spot; the spots
		// match DrawFlatAction's anchors except seat 2, which sits 13 base px lower.
		int LX1 = changePix_X(370, nWidth);
		int LY1 = changePix_Y(280, nHeight);
		int RX1 = changePix_X(615, nWidth);
		int RY1 = changePix_Y(150, nHeight);
		int MX1 = changePix_X(370, nWidth);
		int MY1 = changePix_Y(88, nHeight);
		int XX1 = changePix_X(130, nWidth);
		int XY1 = changePix_Y(150, nHeight);
		for (int i = 0; i < 4; i++)
		{
			if (game.players[i].bDrawPlay)
			{
				switch (i)
				{
				case 0:
					DrawMj(g, game.players[i].PlayedMj, LX1, LY1, 0);
					break;
				case 1:
					DrawMj(g, game.players[i].PlayedMj, RX1, RY1, 0);
					break;
				case 2:
					DrawMj(g, game.players[i].PlayedMj, MX1, MY1, 0);
					break;
				case 3:
					DrawMj(g, game.players[i].PlayedMj, XX1, XY1, 0);
					break;
				}
			}
		}

	}


	/**
	 * Fixed-pixel spots for the just-played tiles.
	 */
	public void DrawPlayCurrMjH(Canvas g)
	{
		for (int i = 0; i < 4; i++)
		{
			if (game.players[i].bDrawPlay)
			{
				switch (i)
				{
				case 0:
					DrawMj(g, game.players[i].PlayedMj, nAllLeft + 450, nAllTop + 222 + 150, 0);
					break;
				case 1:
					DrawMj(g, game.players[i].PlayedMj, nAllLeft + 620 + 150, nAllTop + 205, 0);
					break;
				case 2:
					DrawMj(g, game.players[i].PlayedMj, nAllLeft + 450, nAllTop + 90 + 30, 0);
					break;
				case 3:
					DrawMj(g, game.players[i].PlayedMj, nAllLeft + 0 + 150, nAllTop + 205, 0);
					break;
				}
			}
		}

	}


	/**
	 * Fixed spots for the M layout.
	 */
	public void DrawPlayCurrMjM(Canvas g)
	{
		for (int i = 0; i < 4; i++)
		{
			if (game.players[i].bDrawPlay)
			{
				switch (i)
				{
				case 0:
					DrawMj(g, game.players[i].PlayedMj, nAllLeft + 220, nAllTop + 132 + 48, 0);
					break;
				case 1:
					DrawMj(g, game.players[i].PlayedMj, nAllLeft + 370, nAllTop + 105, 0);
					break;
				case 2:
					DrawMj(g, game.players[i].PlayedMj, nAllLeft + 220, nAllTop + 30 + 30, 0);
					break;
				case 3:
					DrawMj(g, game.players[i].PlayedMj, nAllLeft + 0 + 70, nAllTop + 105, 0);
					break;
				}
			}
		}

	}


	/**
	 * Fixed spots for the Pad layout.
	 */
	public void DrawPlayCurrMjPad(Canvas g)
	{
		for (int i = 0; i < 4; i++)
		{
			if (game.players[i].bDrawPlay)
			{
				switch (i)
				{
				case 0:
					DrawMj(g, game.players[i].PlayedMj, nAllLeft + 600, nAllTop + 350 + 100, 0);
					break;
				case 1:
					DrawMj(g, game.players[i].PlayedMj, nAllLeft + 810 + 190, nAllTop + 250, 0);
					break;
				case 2:
					DrawMj(g, game.players[i].PlayedMj, nAllLeft + 590, nAllTop + 100 + 30, 0);
					break;
				case 3:
					DrawMj(g, game.players[i].PlayedMj, nAllLeft + 0 + 190, nAllTop + 180 + 100, 0);
					break;
				}
			}
		}

	}


	public void DrawScore(Canvas c)
	{
		// Shows the round result while gameState is 2 and no finger is held down. It makes button
		// 5 visible on every such frame; that button starts the next round in onTouchEvent.
		if (game.gameState == (byte) 2 && showScore)
		{
			buttons.GetButton(5).Visibled = true;
			Paint paint = new Paint();
			paint.setColor(Color.WHITE);
			paint.setTextSize(changePix_Y(24));
			paint.setAntiAlias(true);
			// Only the last settings before drawing take effect: white, changePix_Y(22) text, bold
			// sans-serif.
			paint.setColor(Color.rgb(118, 73, 16));
			paint.setColor(Color.WHITE);
			paint.setTextSize(Utils.changePix_Y(22));
			paint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
			int HuPlayerIndex = -1;
			// The winner is the last seat with bhu, so with two winners the higher seat is used;
			// -1 means nobody won and the drawn-game image is shown instead.
			for (byte i = 0; i < 4; i++)
				if (game.players[i].bhu)
					HuPlayerIndex = i;
			if (HuPlayerIndex == -1)
			{
				Utils.JoyDraw(c, huangZhuang, nAllLeft + 0, Utils.changePix_Y(190), null);
			}
			else
			{
				Utils.JoyDraw(c, scoreWin, changePix_X(100), changePix_Y(20), null);
				c.drawText("触摸屏幕查看底牌", Utils.changePix_X(180), Utils.changePix_Y(408), paint);
				
				int y, offsetY, offsetX;
				offsetY = changePix_Y(2, nHeight);
				offsetX = changePix_X(150);
				// One row per seat at base y 180, 235, 290 and 345: name, roundPoints, baseScore,
				// the change currscore minus baseScore, and currscore. A base of 10000 and a
				// current score of 10240 show a change of 240.
				for (int i = 0; i < 4; i++)
				{
					switch (i)
					{
					case 0:
						y = changePix_Y(180, nHeight);
						break;
					case 1:
						y = changePix_Y(235, nHeight);
						break;
					case 2:
						y = changePix_Y(290, nHeight);
						break;
					default:
						y = changePix_Y(345, nHeight);
						break;
					}
					y += 0 + offsetY;
					if (i == 0)
					{
						c.drawText("我", 0 + changePix_X(150, nWidth), y, paint); 
					}
					else
					{
						// Seat 0 is always labelled "我". Other seats are named through
						// engine.randomIds, so RoleName must cover every id it can hold.
						c.drawText(RoleName[engine.randomIds[i]], 0 + offsetX, y, paint);
					}
					c.drawText(Integer.toString(game.players[i].roundPoints), 0 + changePix_X(290), y, paint);
					c.drawText(Integer.toString(game.players[i].baseScore), 0 + changePix_X(375), y, paint);
					c.drawText(Integer.toString(game.players[i].currscore - game.players[i].baseScore), 0 + changePix_X(455), y, paint);
					c.drawText(Integer.toString(game.players[i].currscore), 0 + changePix_X(550), y, paint);
				}
				// Message 21 goes to the engine handler once; needsFinishMsg is cleared right
				// after sending.
				if (needsFinishMsg)
				{
					engine.handler.sendEmptyMessage(21);
					needsFinishMsg = false;
				}
			}
		}
	}


	public void DrawScoreH(Canvas c)
	{
		// Fixed-pixel score panel on an 800x480 plate centred on the screen: the winner's fan
		// count, names and scores, the winning tile, the winning hand and the fans scored.
		if (game.gameState != (byte) 2)
			return;
		// Centring the plate: a 1280x720 screen gives left 240 and top 120, before nAllLeft and
		// nAllTop are added.
		int top = (engine.screenHeight - 480) / 2 + nAllTop;
		int left = (engine.screenWidth - 800) / 2 + nAllLeft;
		Paint paint = new Paint();
		paint.setColor(Color.WHITE);
		paint.setTextSize(22);
		paint.setAntiAlias(true);
		int j = 0;
		int HuPlayerIndex = -1;
		for (int i = 0; i < 4; i++)
			if (game.players[i].bhu)
				HuPlayerIndex = i;
		if (HuPlayerIndex == -1)
		{
			Utils.JoyDraw(c, huangZhuang, left, top, null);
		}
		else 
		{
			Utils.JoyDraw(c, scoreWin, left, top, null);
			c.drawText(Integer.toString(game.players[HuPlayerIndex].fan), left + 112, top + 460, paint);
			paint.setColor(Color.WHITE);
			for (int i = 0; i < 4; i++)
			{
				switch (i)
				{
				case 0:
					j = top + 216;
					break;
				case 1:
					j = top + 252;
					break;
				case 2:
					j = top + 290;
					break;
				case 3:
					j = top + 324;
					break;
				}
				j += 20;
				// Seat 0 gets a fixed label; other seats use engine.playerNames when logged in and
				// role names by randomIds otherwise.
				String name = i == 0 ? "我" : (engine.loggedIn ? engine.playerNames[i] : RoleName[engine.randomIds[i]]);
				c.drawText(name, 0 + left + 370, j, paint);
				c.drawText(Integer.toString(game.players[i].currscore), 0 + left + 570, j, paint);
			}
			Player u = game.players[HuPlayerIndex];
			DrawCCMj(c, u.bestMj, left + 567, top + 28, 0);
			j = left + 45;
			int y = top + 96;
			// When maxGetMjNum is 0, the open melds are followed by the raw hand; otherwise they
			// are followed by the maxGetMjNum groups in m_MaxGetMj.
			if (u.maxGetMjNum == 0)
			{
				for (int i = 0; i < u.gMjNum; i++)
				{
					if (u.gMj[i].kind <= 3)
						for (int k = 0; k < u.gMj[i].kind; k++)
						{
							DrawCCMj(c, u.gMj[i].tiles[k], j, y, 0);
							j += bottomTiles[0].getWidth();
						}
					else
					{
						for (int k = 0; k < 3; k++)
						{
							DrawCCMj(c, u.gMj[i].tiles[k], j, y, 0);
							j += bottomTiles[0].getWidth();
						}
						// j has moved past the third tile, so j minus two tile widths is the
						// middle tile's x; the fourth tile is drawn there 12 px higher.
						DrawCCMj(c, u.gMj[i].tiles[3], j - bottomTiles[0].getWidth() * 2, y - 12, 0);
					}
					// A 3 px gap separates groups.
					j += 3;
				}

				for (int i = 0; i < u.CardNum; i++)
				{
					DrawCCMj(c, u.Mj[i], j, y, 0);
					j += bottomTiles[0].getWidth();
				}
			}
			else
			{
				for (int i = 0; i < u.gMjNum; i++)
				{
					if (u.gMj[i].kind <= 3)
						for (int k = 0; k < u.gMj[i].kind; k++)
						{
							DrawCCMj(c, u.gMj[i].tiles[k], j, y, 0);
							j += bottomTiles[0].getWidth();
						}
					else
					{
						for (int k = 0; k < 3; k++)
						{
							DrawCCMj(c, u.gMj[i].tiles[k], j, y, 0);
							j += bottomTiles[0].getWidth();
						}
						DrawCCMj(c, u.gMj[i].tiles[3], j - bottomTiles[0].getWidth() * 2, y - 12, 0);
					}
					j += 3;
				}
				for (int i = 0; i < u.maxGetMjNum; i++)
				{
					if (u.m_MaxGetMj[i].kind <= 3)
						for (int k = 0; k < u.m_MaxGetMj[i].kind; k++)
						{
							DrawCCMj(c, u.m_MaxGetMj[i].tiles[k], j, y, 0);
							j += bottomTiles[0].getWidth();
						}
					else
					{
						for (int k = 0; k < u.m_MaxGetMj[i].kind; k++)
						{
							DrawCCMj(c, u.m_MaxGetMj[i].tiles[k], j, y, 0);
							j += bottomTiles[0].getWidth();
						}
						DrawCCMj(c, u.m_MaxGetMj[i].tiles[3], j - bottomTiles[0].getWidth() * 2, y - 12, 0);
					}
					j += 3;
				}
			}

			// A positive flower count sets fan flag 81.
			if (u.m_nBuhua > 0)
			{
				u.fanFlags[81] = true;
			}
			fanSeen = 0;
			fanShown = 0;
			j = top + 156 + 30;
			// skip the first fanSkip fans, then list at most fanPageSize of them
			for (int i = 0; i <= 17; i++)
			{
				if (u.fanFlags[i])
				{
					fanSeen++;
					// With fanSkip 10, the first ten flagged fans are passed over; with
					// fanPageSize 10 the eleventh counted one triggers the break, so at most ten
					// are drawn.
					if (fanSeen <= fanSkip)
						continue;
					fanShown++;
					if (fanShown >= fanPageSize + 1)
						break;
					c.drawText(FanName[i], left + 60, j, paint);
					// Points by fan index band; within this loop's range 0 to 7 give 88, 8 to 13
					// give 64, 14 and 15 give 48, and 16 and 17 give 32. Index 9, for example,
					// gives 64.
					int power = (i <= 7 ? 88 : i <= 13 ? 64 : i <= 15 ? 48 : i <= 18 ? 32 : i <= 27 ? 24 : i <= 33 ? 16 : i <= 38 ? 12 : i <= 47 ? 8 : i <= 54 ? 6 : i <= 58 ? 4
							: i <= 68 ? 2 : 1);
					if (i == 81)
					{
						power = u.m_nBuhua;
					}
					c.drawText(Integer.toString(power), left + 190, j, paint);
					j += 25;
				}
			}
			if (needsFinishMsg)
			{
				engine.handler.sendEmptyMessage(21);
				needsFinishMsg = false;
			}
		}
	}


	public void DrawScoreM(Canvas c)
	{
		// Smaller fixed score panel with the same content as DrawScoreH, placed at nAllLeft and
		// nAllTop with 16 px text.
		if (game.gameState != (byte) 2)
			return;
		int top = 0 + nAllTop, left = 0 + nAllLeft;
		Paint paint = new Paint();
		paint.setColor(Color.WHITE);
		paint.setTextSize(16);
		paint.setAntiAlias(true);
		int j = 0;
		int HuPlayerIndex = -1;
		for (int i = 0; i < 4; i++)
			if (game.players[i].bhu)
				HuPlayerIndex = i;
		if (HuPlayerIndex == -1)
		{
			Utils.JoyDraw(c, huangZhuang, 0 + nAllLeft, 0 + nAllTop, null);
		}
		else 
		{
			int y = top + 298;
			Utils.JoyDraw(c, scoreWin, left + 0, top + 0, null);
			c.drawText(Integer.toString(game.players[HuPlayerIndex].fan), left + 53, y + 10, paint);
			paint.setColor(Color.WHITE);
			for (int i = 0; i < 4; i++)
			{
				switch (i)
				{
				case 0:
					j = top + 143;
					break;
				case 1:
					j = top + 168;
					break;
				case 2:
					j = top + 193;
					break;
				case 3:
					j = top + 216;
					break;
				}
				j += 12;
				String name = i == 0 ? "我" : (engine.loggedIn ? engine.playerNames[i] : RoleName[engine.randomIds[i]]);
				c.drawText(name, left + 214, j, paint);
				c.drawText(Integer.toString(game.players[i].currscore), left + 345, j, paint);
			}
			Player u = game.players[HuPlayerIndex];
			DrawCCMj(c, u.bestMj, left + 331, top + 16, 0);
			j = left + 12;
			y = top + 59;
			if (u.maxGetMjNum == 0)
			{
				for (int i = 0; i < u.gMjNum; i++)
				{
					if (u.gMj[i].kind <= 3)
						for (int k = 0; k < u.gMj[i].kind; k++)
						{
							DrawCCMj(c, u.gMj[i].tiles[k], j, y, 0);
							j += bottomTiles[0].getWidth();
						}
					else
					{
						for (int k = 0; k < 3; k++)
						{
							DrawCCMj(c, u.gMj[i].tiles[k], j, y, 0);
							j += bottomTiles[0].getWidth();
						}
						DrawCCMj(c, u.gMj[i].tiles[3], j - bottomTiles[0].getWidth() * 2, y - 12, 0);
					}
					j += 3;
				}
				for (int i = 0; i < u.CardNum; i++)
				{
					DrawCCMj(c, u.Mj[i], j, y, 0);
					j += bottomTiles[0].getWidth();
				}
			}
			else
			{
				for (int i = 0; i < u.gMjNum; i++)
				{
					if (u.gMj[i].kind <= 3)
						for (int k = 0; k < u.gMj[i].kind; k++)
						{
							DrawCCMj(c, u.gMj[i].tiles[k], j, y, 0);
							j += bottomTiles[0].getWidth();
						}
					else
					{
						for (int k = 0; k < 3; k++)
						{
							DrawCCMj(c, u.gMj[i].tiles[k], j, y, 0);
							j += bottomTiles[0].getWidth();
						}
						DrawCCMj(c, u.gMj[i].tiles[3], j - bottomTiles[0].getWidth() * 2, y - 12, 0);
					}
					j += 3;
				}
				for (int i = 0; i < u.maxGetMjNum; i++)
				{
					if (u.m_MaxGetMj[i].kind <= 3)
						for (int k = 0; k < u.m_MaxGetMj[i].kind; k++)
						{
							DrawCCMj(c, u.m_MaxGetMj[i].tiles[k], j, y, 0);
							j += bottomTiles[0].getWidth();
						}
					else
					{
						for (int k = 0; k < u.m_MaxGetMj[i].kind; k++)
						{
							DrawCCMj(c, u.m_MaxGetMj[i].tiles[k], j, y, 0);
							j += bottomTiles[0].getWidth();
						}
						DrawCCMj(c, u.m_MaxGetMj[i].tiles[3], j - bottomTiles[0].getWidth() * 2, y - 12, 0);
					}
					j += 3;
				}
			}
			if (u.m_nBuhua > 0)
			{
				u.fanFlags[81] = true;
			}
			fanSeen = 0;
			fanShown = 0;
			j = top + 118 + 10;
			// skip the first fanSkip fans, then list at most fanPageSize of them
			for (int i = 1; i <= 17; i++)
			{
				// This list starts at fan index 1, so fan 0 is not listed in this layout; paging
				// and points follow DrawScoreH.
				if (u.fanFlags[i])
				{
					fanSeen++;
					if (fanSeen <= fanSkip)
						continue;
					fanShown++;
					if (fanShown >= (fanPageSize + 1))
						break;
					c.drawText(FanName[i], left + 15, j, paint);
					int power = (i <= 7 ? 88 : i <= 13 ? 64 : i <= 15 ? 48 : i <= 18 ? 32 : i <= 27 ? 24 : i <= 33 ? 16 : i <= 38 ? 12 : i <= 47 ? 8 : i <= 54 ? 6 : i <= 58 ? 4
							: i <= 68 ? 2 : 1);
					if (i == 81)
					{
						power = u.m_nBuhua;
					}
					c.drawText(Integer.toString(power), left + 100, j, paint);
					j += 18;
				}
			}
			if (needsFinishMsg)
			{
				engine.handler.sendEmptyMessage(21);
				needsFinishMsg = false;
			}
		}
	}

	int[] randomValues;

	Bitmap scorePanelBitmap;

	Bitmap caiShenBitmap;

	Bitmap tingBitmap;


	public void DrawText(Canvas g) {
		// Puts the layout origin back at the screen corner on every frame, then draws each seat's
		// displayNum on a badge and, when m_nMiniFan is 0 and g_bUseCaiShen is set, the
		// caiShenBitmap label and the m_CaiShen tile.
		nAllLeft = 0;
		nAllTop = 0;
		Utils.JoyDraw(g, sxPaoziBitmap, nAllLeft + Utils.changePix_X(622), nAllTop
				+ Utils.changePix_Y(346), null);
		// Each number sits 30 base px right of its badge and 5 base px lower.
		DrawNum(g, game.players[0].displayNum, nAllLeft + Utils.changePix_X(622 + 30), nAllTop
				+ Utils.changePix_Y(351));

		Utils.JoyDraw(g, sxPaoziBitmap, nAllLeft + Utils.changePix_X(600), nAllTop
				+ Utils.changePix_Y(47), null);
		DrawNum(g, game.players[2].displayNum, nAllLeft + Utils.changePix_X(600 + 30), nAllTop
				+ Utils.changePix_Y(47 + 5));

		Utils.JoyDraw(g, sxPaoziBitmap, nAllLeft + Utils.changePix_X(728), nAllTop
				+ Utils.changePix_Y(215), null);
		DrawNum(g, game.players[1].displayNum, nAllLeft + Utils.changePix_X(728 + 30), nAllTop
				+ Utils.changePix_Y(215 + 5));

		Utils.JoyDraw(g, sxPaoziBitmap, nAllLeft + 0, nAllTop
				+ Utils.changePix_Y(215), null);
		DrawNum(g, game.players[3].displayNum, nAllLeft + 0 + Utils.changePix_X(30), nAllTop
				+ Utils.changePix_Y(215 + 5));

		// Base-layout anchor table; after scaling, entries 9 and 10 place the label and the tile.
		int SPos[][] = new int[22][2];
		SPos[0][0] = 622;
		SPos[0][1] = 366;
		SPos[1][0] = 622 + 36;
		SPos[1][1] = 366 + 5;
		SPos[2][0] = 600;
		SPos[2][1] = 47;
		SPos[3][0] = 600 + 36;
		SPos[3][1] = 47 + 5;
		SPos[4][0] = 728;
		SPos[4][1] = 215;
		SPos[5][0] = 728 + 36;
		SPos[5][1] = 215 + 5;
		SPos[6][0] = 0;
		SPos[6][1] = 215;
		SPos[7][0] = 0 + 36;
		SPos[7][1] = 215 + 5;
		SPos[8][0] = 577 + 118;
		SPos[8][1] = 423 - 169;
		SPos[9][0] = 695;
		SPos[9][1] = 441 - 160;
		SPos[10][0] = 577 + 153;
		SPos[10][1] = 288;
		SPos[11][0] = SPos[8][0];
		SPos[11][1] = SPos[8][1];

		SPos[12][0] = 544;
		SPos[12][1] = 361;
		SPos[13][0] = 544 + 48;
		SPos[13][1] = 361 + 5;
		SPos[14][0] = 720;
		SPos[14][1] = 68;
		SPos[15][0] = 720 + 48;
		SPos[15][1] = 68 + 5;
		SPos[16][0] = 580;
		SPos[16][1] = 75;
		SPos[17][0] = 580 + 48;
		SPos[17][1] = 75 + 5;
		SPos[18][0] = 0;
		SPos[18][1] = 75;
		SPos[19][0] = 48;
		SPos[19][1] = 80;
		SPos[20][0] = 0;
		SPos[20][1] = 248;
		SPos[21][0] = 0 + 43;
		SPos[21][1] = 280;
		// scale the base-layout positions to the current screen
		for (int i = 0; i < 22; i++) {
			for (int j = 0; j < 2; j++) {
				if (j == 0)
					SPos[i][j] = changePix_X(SPos[i][j], nWidth);
				else
					SPos[i][j] = changePix_Y(SPos[i][j], nHeight);
			}
		}

		if (game.m_nMiniFan == 0 && game.g_bUseCaiShen) {
			Utils.JoyDraw(g, caiShenBitmap, SPos[9][0], SPos[9][1], null);
			DrawCCMj(g, game.m_CaiShen, SPos[10][0], SPos[10][1], 0);
		}
	}


	public void DrawTextPad(Canvas g) {
		// Places the label 100 px in from the right edge and the tile 40 px to the right of it.
		if (game.m_nMiniFan == 0 && game.g_bUseCaiShen) {
			int SpadPos[][] = new int[22][2];
			SpadPos[9][0] = nWidth - 100;
			SpadPos[9][1] = nAllTop + 327;
			Utils.JoyDraw(g, caiShenBitmap, SpadPos[9][0], SpadPos[9][1], null);
			DrawCCMj(g, game.m_CaiShen, SpadPos[9][0] + 40,
					SpadPos[9][1], 0);
		}
	}


	/**
	 * Draws the ting marker beside each seat whose bting is set, at positions scaled from the
	 * 800x480 base.
	 */
	public void DrawTing(Canvas g) {
		int Tingpadpos[][] = new int[4][2];
		Tingpadpos[0][0] = changePix_X(744, nWidth);
		Tingpadpos[0][1] = changePix_Y(340, nHeight);
		Tingpadpos[2][0] = changePix_X(296, nWidth);
		Tingpadpos[2][1] = changePix_Y(106, nHeight);
		Tingpadpos[1][0] = changePix_X(624, nWidth);
		Tingpadpos[1][1] = changePix_Y(117, nHeight);
		Tingpadpos[3][0] = changePix_X(140, nWidth);
		Tingpadpos[3][1] = changePix_Y(117, nHeight);
		if (game.players[0].bting) {
			Utils.JoyDraw(g, tingBitmap, Tingpadpos[0][0], Tingpadpos[0][1],
					null);
		}
		if (game.players[2].bting) {
			Utils.JoyDraw(g, tingBitmap, Tingpadpos[2][0], Tingpadpos[2][1],
					null);
		}
		if (game.players[1].bting) {
			Utils.JoyDraw(g, tingBitmap, Tingpadpos[1][0], Tingpadpos[1][1],
					null);
		}
		if (game.players[3].bting) {
			Utils.JoyDraw(g, tingBitmap, Tingpadpos[3][0], Tingpadpos[3][1],
					null);
		}
	}


	/**
	 * Fixed-offset positions for the ting markers.
	 */
	public void DrawTingM(Canvas g) {
		if (game.players[0].bting) {
			Utils.JoyDraw(g, tingBitmap, nAllLeft + 444, nAllTop + 247, null);
		}
		if (game.players[2].bting) {
			Utils.JoyDraw(g, tingBitmap, nAllLeft + 134, nAllTop + 75, null);
		}
		if (game.players[1].bting) {
			Utils.JoyDraw(g, tingBitmap, nAllLeft + 400, nAllTop + 100, null);
		}
		if (game.players[3].bting) {
			Utils.JoyDraw(g, tingBitmap, nAllLeft + 93, nAllTop + 100, null);
		}
	}


	/**
	 * Only an exact 1280x720 screen decodes with decodeBgResource123; every other size goes
	 * through decode1280x.
	 */
	public Bitmap From1280(Resources r, int resoue)
	{
		if(MelsaliaApplication.getInstance().screenWidth==1280&&MelsaliaApplication.getInstance().screenHeight==720)
		{
			return Utils.decodeBgResource123(r,resoue);
		}
		else
		{
			return Utils.decode1280x(r,resoue);
		}
	}


	/**
	 * Returns the hand slot under (x, y): 0 to CardNum-1 for hand tiles, CardNum for the drawn
	 * tile while bHand is set, and -1 for a miss or a disabled tile. Unlike ChooseMj it does not
	 * change PlayedMj. At 1280x720 with mjwidth 89 and 13 tiles, Guidpos = 1280-1157-89-34 = 0, so
	 * x 200 gives slot 2.
	 */
	public int GetChoose(int x, int y) {
		int ChoosNum = -1;
		int Guidpos=changePix_X_1280(1280) + 0 - mjwidth * game.players[0].CardNum
				- mjwidth - changePix_X_1280(34);
		int Guidpos_y=changePix_Y_1280(720) - mjheight - changePix_Y_1280(10);
		
		if (x < Guidpos) {
			return -1;
		}

		if ((y >= Guidpos_y) && (y <= Guidpos_y + mjheight)) {

			if (x <= mjwidth * game.players[0].CardNum + Guidpos) {
				ChoosNum = ((x - Guidpos) / mjwidth);
				if (!game.players[0].m_bEnabled[ChoosNum]) {
					return -1;
				}
			} else
			{
				if(game.players[0].bHand)
				{
				// The drawn tile is tested on the 800 base: at 1280 px wide with mjwidth 89 it
				// spans x 1191 to 1280.
				int p=changePix_X(800) - mjwidth + 0;
				int q=changePix_X(800) + 0;
				if (x >= p && x <=q )
				{
					ChoosNum = game.players[0].CardNum;
					if (!game.players[0].m_bEnabled[ChoosNum]) {
						return -1;
					}
				}
				}
			}

		}

		return ChoosNum;
	}


	/**
	 * Pulls the full state into cardBuffer and decodes it in a fixed order. Every read advances
	 * CurrNum, so the order of the reads below is the record layout and must match what the engine
	 * writes. Synchronized on the view, so two callers never decode the shared buffer at once.
	 */
	public synchronized void GetGameInfo() {
		int CurrNum = 0;
		engine.sxgetgameinfo(cardBuffer);
		// The first char is gameState; the drawers branch on it, with backs for other hands in 1,
		// the score panel in 2 and the dice in 3.
		game.gameState = cardBuffer[CurrNum++];

		// Round over: button 5 is hidden until DrawScore shows it again, and scores are read now,
		// which is the only place this method reads them.
		if (game.gameState == 2) {
			buttons.GetButton(5).Visibled = false;
			game.gameOver = true;
			GetPlayerScore();
		}
		// The 72 wall stacks that the DrawFlatCC walks read.
		for (int i = 0; i < 72; i++) {
			game.wallMj[i] = cardBuffer[CurrNum++];
		}
		// Flags in the record are 1 for true; any other value reads as false.
		if (cardBuffer[CurrNum++] == 1) {
			game.stateFlag = true;
		} else {
			game.stateFlag = false;
		}
		game.m_nMiniFan = (int) cardBuffer[CurrNum++];

		if (cardBuffer[CurrNum++] == 1) {
			game.g_bUseCaiShen = true;
		} else {
			game.g_bUseCaiShen = false;
		}
		game.m_CaiShen.second = cardBuffer[CurrNum++]; // 用来拿图片
		game.m_CaiShen.first = cardBuffer[CurrNum++]; // 实际采神颜色和点数

		// player data starts at a fixed offset in the buffer
		CurrNum = 100;
		// Per player: CardNum, then that many pairs with first before second, the bHand flag and
		// the drawn tile.
		for (int i = 0; i < 4; i++) {
			game.players[i].CardNum = cardBuffer[CurrNum++];

			for (int j = 0; j < game.players[i].CardNum; j++) {
				game.players[i].Mj[j].first = cardBuffer[CurrNum++];
				game.players[i].Mj[j].second = cardBuffer[CurrNum++];
			}
			if (cardBuffer[CurrNum++] == 1)
				game.players[i].bHand = true;
			else
				game.players[i].bHand = false;
			game.players[i].HandMj.first = cardBuffer[CurrNum++];
			game.players[i].HandMj.second = cardBuffer[CurrNum++];
			game.players[i].gMjNum = cardBuffer[CurrNum++];

			for (int j = 0; j < game.players[i].gMjNum; j++) {
				// Each meld takes 22 chars: kind and source, then for each of four tiles its two
				// fields, a flag and a linked tile's two fields.
				game.players[i].gMj[j].kind = cardBuffer[CurrNum++];
				game.players[i].gMj[j].source = cardBuffer[CurrNum++];
				for (int k = 0; k < 4; k++) {
					game.players[i].gMj[j].tiles[k].first = cardBuffer[CurrNum++];
					game.players[i].gMj[j].tiles[k].second = cardBuffer[CurrNum++];
					game.players[i].gMj[j].flags[k] = cardBuffer[CurrNum++];
					game.players[i].gMj[j].linkedTiles[k].first = cardBuffer[CurrNum++];
					game.players[i].gMj[j].linkedTiles[k].second = cardBuffer[CurrNum++];
				}

			}
			// 出牌
			game.players[i].GivedMjNum = cardBuffer[CurrNum++];
			for (int j = 0; j < game.players[i].GivedMjNum; j++) {
				game.players[i].GivedMj[j].first = cardBuffer[CurrNum++];
				game.players[i].GivedMj[j].second = cardBuffer[CurrNum++];
			}
			if (cardBuffer[CurrNum++] == 1)
				game.players[i].bDrawPlay = true;
			else
				game.players[i].bDrawPlay = false;

			game.players[i].PlayedMj.first = cardBuffer[CurrNum++];
			game.players[i].PlayedMj.second = cardBuffer[CurrNum++];
			game.players[i].action = cardBuffer[CurrNum++];
			// One char after action is skipped.
			CurrNum++;
			// bting is not in the record and is reset to false on every read.
			game.players[i].bting = false;

			if (cardBuffer[CurrNum++] == 1)
				game.players[i].bPrimaryFlag = true;
			else
				game.players[i].bPrimaryFlag = false;
			if (cardBuffer[CurrNum++] == 1)
				game.players[i].bSecondaryFlag = true;
			else
				game.players[i].bSecondaryFlag = false;

			// CardNum+1 enable flags; the extra one at index CardNum is the drawn tile's, read by
			// ChooseMj, GetChoose and the hand drawers.
			for (int j = 0; j <= game.players[i].CardNum; j++) {
				if (cardBuffer[CurrNum++] == 1)
					game.players[i].m_bEnabled[j] = true;
				else
					game.players[i].m_bEnabled[j] = false;
			}
			if (cardBuffer[CurrNum++] == 1)
				game.players[i].bhu = true;
			else
				game.players[i].bhu = false;
			game.players[i].bestMj.first = cardBuffer[CurrNum++];
			game.players[i].bestMj.second = cardBuffer[CurrNum++];
			game.players[i].maxGetMjNum = cardBuffer[CurrNum++];
			for (int j = 0; j < game.players[i].maxGetMjNum; j++) {
				game.players[i].m_MaxGetMj[j].kind = cardBuffer[CurrNum++];
				game.players[i].m_MaxGetMj[j].source = cardBuffer[CurrNum++];
				for (int k = 0; k < 4; k++) {
					game.players[i].m_MaxGetMj[j].tiles[k].first = cardBuffer[CurrNum++];
					game.players[i].m_MaxGetMj[j].tiles[k].second = cardBuffer[CurrNum++];
					game.players[i].m_MaxGetMj[j].flags[k] = cardBuffer[CurrNum++];
					game.players[i].m_MaxGetMj[j].linkedTiles[k].first = cardBuffer[CurrNum++];
					game.players[i].m_MaxGetMj[j].linkedTiles[k].second = cardBuffer[CurrNum++];
				}

			}

			// The player block ends with the flower count, two wind values, the zimo flag, a state
			// value and displayNum, which DrawText shows on each badge.
			game.players[i].m_nBuhua = cardBuffer[CurrNum++];
			game.players[i].m_nQuanFeng = cardBuffer[CurrNum++];
			game.players[i].m_nMenFeng = cardBuffer[CurrNum++];

			if (cardBuffer[CurrNum++] == 1)
				game.players[i].bzimo = true;
			else
				game.players[i].bzimo = false;
			game.players[i].stateValue = cardBuffer[CurrNum++];
			game.players[i].displayNum = cardBuffer[CurrNum++];
		}
		// Buttons 0 to 7, then 11 to 15, each take a visible flag followed by an enabled flag.
		for (int i = 0; i <= 7; i++) {
			if (cardBuffer[CurrNum++] == 1)
				buttons.GetButton(i).Visibled = true;
			else
				buttons.GetButton(i).Visibled = false;

			if (cardBuffer[CurrNum++] == 1)
				buttons.GetButton(i).Enabled = true;
			else
				buttons.GetButton(i).Enabled = false;
		}
		for (int i = 0; i <= 4; i++) {
			if (cardBuffer[CurrNum++] == 1)
				buttons.GetButton(11 + i).Visibled = true;
			else
				buttons.GetButton(11 + i).Visibled = false;

			if (cardBuffer[CurrNum++] == 1)
				buttons.GetButton(11 + i).Enabled = true;
			else
				buttons.GetButton(11 + i).Enabled = false;
		}
		// Buttons 4 and 7 are hidden whatever the record says; extraButton is button 7.
		buttons.GetButton(4).Visibled = false;
		buttons.GetButton(7).Visibled = false;
		extraButton.Visibled = false;

		// While cancel is shown, each response button is shown exactly when it is enabled, and
		// they are packed leftward from cancel at base x 680 in 75 px steps, in the order hu,
		// ting, gang, peng, chi. With hu and peng enabled, cancel sits at 680, hu at 605 and peng
		// at 530.
		if (buttons.GetButton(3).Visibled) {
			buttons.GetButton(6).Visibled = buttons.GetButton(6).Enabled;
			buttons.GetButton(0).Visibled = buttons.GetButton(0).Enabled;
			buttons.GetButton(1).Visibled = buttons.GetButton(1).Enabled;
			buttons.GetButton(7).Visibled = buttons.GetButton(7).Enabled;
			buttons.GetButton(2).Visibled = buttons.GetButton(2).Enabled;
		
			
			buttons.SetButtonPos(3, changePix_X(680), changePix_Y(300));
			int m = 1;
			if (buttons.GetButton(2).Visibled) {
				buttons.SetButtonPos(2, changePix_X(680 - 75 * m), changePix_Y(300));
				 // Setting m to 2 has the same effect as m++ here, since m starts at 1.
				 m=2;
			}
			if(buttons.GetButton(7).Visibled)
			{
				buttons.SetButtonPos(7, changePix_X(680-75*m),changePix_Y(300));
				m++;
			}
			if (buttons.GetButton(1).Visibled) {
				buttons.SetButtonPos(1, changePix_X(680 - 75 * m), changePix_Y(300));
				m++;
			}
			if (buttons.GetButton(0).Visibled) {
				buttons.SetButtonPos(0, changePix_X(680 - 75 * m), changePix_Y(300));
				m++;
			}
			if (buttons.GetButton(6).Visibled) {
				buttons.SetButtonPos(6, changePix_X(680 - 75 * m), changePix_Y(300));
			}
		}

		// The tail holds the wall pointer for the tiles-left count, the two dice values, the dice
		// frame, the arrow index, an alpha value and two option flags.
		game.CurrMjIndex = cardBuffer[CurrNum++];
		game.sezipoint[0] = cardBuffer[CurrNum++];
		game.sezipoint[1] = cardBuffer[CurrNum++];
		game.m_nSeziAni = cardBuffer[CurrNum++];// 色子动画帧数
		TLog.e("m_nSeziAni", String.valueOf(game.m_nSeziAni));
		game.aniIndex = cardBuffer[CurrNum++]; // 动画指针
		game.alphaValue = cardBuffer[CurrNum++]; // 透明值设置
		// Without chi allowed, the chi button is hidden even if the button flags above showed it.
		if (cardBuffer[CurrNum++] == 1)
			game.g_bcouldchi = true;
		else {
			game.g_bcouldchi = false;
			buttons.GetButton(6).Visibled=false;
		}
		// The tile total feeds the tiles-left count in onDraw.
		if (cardBuffer[CurrNum++] == 1)
			game.MAX_SX_NUM = 108;
		else
			game.MAX_SX_NUM = 136;
		TLog.e("end", String.valueOf((int) cardBuffer[CurrNum]));
		TLog.e("end", String.valueOf(game));

	}


	/**
	 * Reads four ints per seat in order, currscore, fan, score and huState, so seat i's values
	 * start at index 4*i.
	 */
	public void GetPlayerScore() {

		int CurrNum = 0;
		int m_byTempScoreBuffer[] = new int[600];
		engine.sxgetgamepalyerscore(m_byTempScoreBuffer);
		for (int i = 0; i < 4; i++) {
			game.players[i].currscore = m_byTempScoreBuffer[CurrNum++];
			game.players[i].fan = m_byTempScoreBuffer[CurrNum++]; // 台数
			game.players[i].score = m_byTempScoreBuffer[CurrNum++];
			game.players[i].huState = m_byTempScoreBuffer[CurrNum++]; // 自己是否胡牌
		}
		TLog.e("score_end",
				String.valueOf(m_byTempScoreBuffer[16]));

	}

	/**
	 * Mask drawn over disabled tiles in the local hand.
	 */
	Bitmap mb2Bitmap;

	/**
	 * Marker drawn at game.turnSeat's corner in DrawFlatAvatar.
	 */
	Bitmap zhuangBitmap;

	/**
	 * Badge drawn behind each seat's displayNum in DrawText.
	 */
	Bitmap sxPaoziBitmap;


	/**
	 * Loads every bitmap through From1280 and builds the button array. Button indices follow
	 * creation order: 0 peng, 1 gang, 2 hu, 3 cancel, 4 discard, 5 start, 6 chi, 7 ting, 8 help, 9
	 * sound on, 10 sound off and 11 to 15 the five fan buttons. Other methods use these numbers
	 * directly.
	 */
	public void InitBitmap()
	{
		// Sound set-up runs first; onDetachedFromWindow releases it with destroysxSound.
		MelsaliaApplication.getInstance().initsxGameSound();

		// Banner anchors start from the centred origin the constructor computed just before this
		// call.
		seatPositions = new SxGameSlot[4];

		for(int i =0; i < seatPositions.length; i++)
		{
		     seatPositions[i] = new SxGameSlot(this);
		}

		seatPositions[0].x = nAllLeft + 370;
		seatPositions[0].y = nAllTop+ 280;

		seatPositions[1].x = nAllLeft+ 615;
		seatPositions[1].y = nAllTop+ 150;
		seatPositions[2].x = nAllLeft+ 370;
		seatPositions[2].y = nAllTop+ 75;
		seatPositions[3].x = nAllLeft+ 130;
		seatPositions[3].y = nAllTop+ 150;

                //骰子强调中间点数
		diceHighlights = new Bitmap[10];

                //骰子，或者骰子没进行强调点数分数时骰子点数
		dice = new Bitmap[6];
		buttons = new BitButtonArray();
		buttons.NewButton1280(getResources(),R.drawable.btpeng,"");

		buttons.NewButton1280(getResources(),R.drawable.btgang,"");
		buttons.NewButton1280(getResources(),R.drawable.bthu,"");
		buttons.NewButton1280(getResources(),R.drawable.btquxiao,"");
		buttons.NewButton1280(getResources(),R.drawable.btchupai,"");
		buttons.NewButton1280(getResources(),R.drawable.btstart,"");
		buttons.NewButton1280(getResources(),R.drawable.btchi,"");
		buttons.NewButton1280(getResources(),R.drawable.btting,"");

		buttons.NewButton1280(getResources(),R.drawable.helpback,"");

		buttons.NewButton1280(getResources(),R.drawable.soundopen,"");
		buttons.NewButton1280(getResources(),R.drawable.soundclose,"");

		buttons.NewButton1280(getResources(),R.drawable.fan0h,"");
		buttons.NewButton1280(getResources(),R.drawable.fan1h,"");
		buttons.NewButton1280(getResources(),R.drawable.fan2h,"");
		buttons.NewButton1280(getResources(),R.drawable.fan3h,"");
		buttons.NewButton1280(getResources(),R.drawable.fan4h,"");

		buttons.GetButton(7).Visibled = false;// 是否显示听

		buttons.GetButton(8).Visibled = true;// 是否显示帮助
		// engine.initialized doubles as the sound switch: every sound call checks it and buttons 9
		// and 10 flip it in onTouchEvent. The button shown here matches its current value.
		if(engine.initialized)
		{
			buttons.GetButton(9).Visibled = true;// 是否显示声音打开窗口
			buttons.GetButton(10).Visibled = false;// 是否显示声音关闭窗口
		}
		else
		{
			buttons.GetButton(9).Visibled = false;// 是否显示声音打开窗口
			buttons.GetButton(10).Visibled = true;// 是否显示声音关闭窗口

		}

		pengButton = buttons.GetButton(0);
		gangButton = buttons.GetButton(1);
		huButton = buttons.GetButton(2);
		cancelButton = buttons.GetButton(3);
		discardButton = buttons.GetButton(4); 	// 出牌

		chiButton = buttons.GetButton(6);
		extraButton = buttons.GetButton(7);

		arrows = new Bitmap[5];

		// The response buttons start hidden; GetGameInfo shows them from the engine record.
		for(int i =0; i< 5; i++)
		{
			buttons.GetButton(i).Visibled = false;
		}
		 for(int i =11; i<= 15; i++)
         {
			 buttons.GetButton(i).Visibled = false;
		}
		 chiButton.Visibled = false;
		 extraButton.Visibled = false;

		// Initial spots; the constructor moves some of these, and GetGameInfo repacks the response
		// row whenever cancel is shown.
		buttons.SetButtonPos(3, changePix_X(170), changePix_Y(277)); //取消
		buttons.SetButtonPos(6, changePix_X(252), changePix_Y(277)); //吃
		buttons.SetButtonPos(0, changePix_X(330), changePix_Y(277)); //碰
		buttons.SetButtonPos(1, changePix_X(412), changePix_Y(277)); //杠
		buttons.SetButtonPos(7, changePix_X(479), changePix_Y(277)); //听
		buttons.SetButtonPos(2, changePix_X(489), changePix_Y(277)); //胡
		buttons.SetButtonPos(5, changePix_X(600), changePix_Y(380)); //准备

		buttons.SetButtonPos(4, (changePix_X(800)-buttons.GetButton(4).bitButton.getWidth())/2, changePix_Y(329)); // 出牌
		buttons.SetButtonPos(8,changePix_X(800)-buttons.GetButton(8).bitButton.getWidth()-0,
				0);
		buttons.SetButtonPos(9,changePix_X(800)-buttons.GetButton(8).bitButton.getWidth()*2-changePix_X(10),
				0);
		buttons.SetButtonPos(10,changePix_X(800)-buttons.GetButton(8).bitButton.getWidth()*2-changePix_X(10),
				0);

		buttons.SetButtonPos(11,changePix_X(200),changePix_Y(347));
		buttons.SetButtonPos(12,changePix_X(290),changePix_Y(347));
		buttons.SetButtonPos(13,changePix_X(380),changePix_Y(347));
		buttons.SetButtonPos(14,changePix_X(470),changePix_Y(347));
		buttons.SetButtonPos(15,changePix_X(560),changePix_Y(347));

		diceHighlights[0] = From1280(getResources(),R.drawable.seziani1_800);
		diceHighlights[1] = From1280(getResources(),R.drawable.seziani2_800);
		diceHighlights[2] = From1280(getResources(),R.drawable.seziani3_800);
		diceHighlights[3] = From1280(getResources(),R.drawable.seziani4_800);
		diceHighlights[4] = From1280(getResources(),R.drawable.seziani5_800);
		diceHighlights[5] = From1280(getResources(),R.drawable.seziani6_800);
		diceHighlights[6] = From1280(getResources(),R.drawable.seziani7_800);
		diceHighlights[7] = From1280(getResources(),R.drawable.seziani8_800);
		diceHighlights[8] = From1280(getResources(),R.drawable.seziani9_800);
		diceHighlights[9] = From1280(getResources(),R.drawable.seziani10_800);

		dice[0] = From1280(getResources(),R.drawable.sezi1_800);
		dice[1] = From1280(getResources(),R.drawable.sezi2_800);
		dice[2] = From1280(getResources(),R.drawable.sezi3_800);
		dice[3] = From1280(getResources(),R.drawable.sezi4_800);
		dice[4] = From1280(getResources(),R.drawable.sezi5_800);
		dice[5] = From1280(getResources(),R.drawable.sezi6_800);

		background = From1280(getResources(),R.drawable.table);

		// 34 faces in suit order, matching the index rule in DrawMj.
		faceBitmaps = new Bitmap[34];

		faceBitmaps[0] = From1280(getResources(),R.drawable.psmj1);
		faceBitmaps[1] = From1280(getResources(),R.drawable.psmj2);
		faceBitmaps[2] = From1280(getResources(),R.drawable.psmj3);
		faceBitmaps[3] = From1280(getResources(),R.drawable.psmj4);
		faceBitmaps[4] = From1280(getResources(),R.drawable.psmj5);
		faceBitmaps[5] = From1280(getResources(),R.drawable.psmj6);
		faceBitmaps[6] = From1280(getResources(),R.drawable.psmj7);
		faceBitmaps[7] = From1280(getResources(),R.drawable.psmj8);
		faceBitmaps[8] = From1280(getResources(),R.drawable.psmj9);
		faceBitmaps[9] = From1280(getResources(),R.drawable.psmj10);
		faceBitmaps[10] = From1280(getResources(),R.drawable.psmj11);
		faceBitmaps[11] = From1280(getResources(),R.drawable.psmj12);
		faceBitmaps[12] = From1280(getResources(),R.drawable.psmj13);
		faceBitmaps[13] = From1280(getResources(),R.drawable.psmj14);
		faceBitmaps[14] = From1280(getResources(),R.drawable.psmj15);
		faceBitmaps[15] = From1280(getResources(),R.drawable.psmj16);
		faceBitmaps[16] = From1280(getResources(),R.drawable.psmj17);
		faceBitmaps[17] = From1280(getResources(),R.drawable.psmj18);
		faceBitmaps[18] = From1280(getResources(),R.drawable.psmj19);
		faceBitmaps[19] = From1280(getResources(),R.drawable.psmj20);
		faceBitmaps[20] = From1280(getResources(),R.drawable.psmj21);
		faceBitmaps[21] = From1280(getResources(),R.drawable.psmj22);
		faceBitmaps[22] = From1280(getResources(),R.drawable.psmj23);
		faceBitmaps[23] = From1280(getResources(),R.drawable.psmj24);
		faceBitmaps[24] = From1280(getResources(),R.drawable.psmj25);
		faceBitmaps[25] = From1280(getResources(),R.drawable.psmj26);
		faceBitmaps[26] = From1280(getResources(),R.drawable.psmj27);
		faceBitmaps[27] = From1280(getResources(),R.drawable.psmj28);
		faceBitmaps[28] = From1280(getResources(),R.drawable.psmj29);
		faceBitmaps[29] = From1280(getResources(),R.drawable.psmj30);
		faceBitmaps[30] = From1280(getResources(),R.drawable.psmj31);
		faceBitmaps[31] = From1280(getResources(),R.drawable.psmj32);
		faceBitmaps[32] = From1280(getResources(),R.drawable.psmj33);
		faceBitmaps[33] = From1280(getResources(),R.drawable.psmj34);

		// The hand tile size comes from the loaded image, so hit testing follows the decoded
		// resolution.
		mjwidth = faceBitmaps[0].getWidth();
		mjheight = faceBitmaps[0].getHeight();

		// Wall stack images for DrawFlatCC and its variants.
		corners = new Bitmap[2];
		corners[0] = From1280(getResources(),R.drawable.cc2);
		corners[1] = From1280(getResources(),R.drawable.cc1);

		flatMjBitmaps = new Bitmap[4];

		flatMjBitmaps[0] = From1280(getResources(),R.drawable.cemian2);
		flatMjBitmaps[1] = From1280(getResources(),R.drawable.cemian2);
		flatMjBitmaps[2] = From1280(getResources(),R.drawable.cemian3);
		flatMjBitmaps[3] = From1280(getResources(),R.drawable.cemian4);

		bottomTiles = new Bitmap[34];

		bottomTiles[0] = From1280(getResources(),R.drawable.tablemjh1);
		bottomTiles[1] = From1280(getResources(),R.drawable.tablemjh2);
		bottomTiles[2] = From1280(getResources(),R.drawable.tablemjh3);
		bottomTiles[3] = From1280(getResources(),R.drawable.tablemjh4);
		bottomTiles[4] = From1280(getResources(),R.drawable.tablemjh5);
		bottomTiles[5] = From1280(getResources(),R.drawable.tablemjh6);
		bottomTiles[6] = From1280(getResources(),R.drawable.tablemjh7);
		bottomTiles[7] = From1280(getResources(),R.drawable.tablemjh8);
		bottomTiles[8] = From1280(getResources(),R.drawable.tablemjh9);
		bottomTiles[9] = From1280(getResources(),R.drawable.tablemjh10);
		bottomTiles[10] = From1280(getResources(),R.drawable.tablemjh11);
		bottomTiles[11] = From1280(getResources(),R.drawable.tablemjh12);
		bottomTiles[12] = From1280(getResources(),R.drawable.tablemjh13);
		bottomTiles[13] = From1280(getResources(),R.drawable.tablemjh14);
		bottomTiles[14] = From1280(getResources(),R.drawable.tablemjh15);
		bottomTiles[15] = From1280(getResources(),R.drawable.tablemjh16);
		bottomTiles[16] = From1280(getResources(),R.drawable.tablemjh17);
		bottomTiles[17] = From1280(getResources(),R.drawable.tablemjh18);
		bottomTiles[18] = From1280(getResources(),R.drawable.tablemjh19);
		bottomTiles[19] = From1280(getResources(),R.drawable.tablemjh20);
		bottomTiles[20] = From1280(getResources(),R.drawable.tablemjh21);
		bottomTiles[21] = From1280(getResources(),R.drawable.tablemjh22);
		bottomTiles[22] = From1280(getResources(),R.drawable.tablemjh23);
		bottomTiles[23] = From1280(getResources(),R.drawable.tablemjh24);
		bottomTiles[24] = From1280(getResources(),R.drawable.tablemjh25);
		bottomTiles[25] = From1280(getResources(),R.drawable.tablemjh26);
		bottomTiles[26] = From1280(getResources(),R.drawable.tablemjh27);
		bottomTiles[27] = From1280(getResources(),R.drawable.tablemjh28);
		bottomTiles[28] = From1280(getResources(),R.drawable.tablemjh29);
		bottomTiles[29] = From1280(getResources(),R.drawable.tablemjh30);
		bottomTiles[30] = From1280(getResources(),R.drawable.tablemjh31);
		bottomTiles[31] = From1280(getResources(),R.drawable.tablemjh32);
		bottomTiles[32] = From1280(getResources(),R.drawable.tablemjh33);
		bottomTiles[33] = From1280(getResources(),R.drawable.tablemjh34);

		handTilesE = new Bitmap[34];

		handTilesE[0] = From1280(getResources(),R.drawable.tablemjeh1);
		handTilesE[1] = From1280(getResources(),R.drawable.tablemjeh2);
		handTilesE[2] = From1280(getResources(),R.drawable.tablemjeh3);
		handTilesE[3] = From1280(getResources(),R.drawable.tablemjeh4);
		handTilesE[4] = From1280(getResources(),R.drawable.tablemjeh5);
		handTilesE[5] = From1280(getResources(),R.drawable.tablemjeh6);
		handTilesE[6] = From1280(getResources(),R.drawable.tablemjeh7);
		handTilesE[7] = From1280(getResources(),R.drawable.tablemjeh8);
		handTilesE[8] = From1280(getResources(),R.drawable.tablemjeh9);
		handTilesE[9] = From1280(getResources(),R.drawable.tablemjeh10);
		handTilesE[10] = From1280(getResources(),R.drawable.tablemjeh11);
		handTilesE[11] = From1280(getResources(),R.drawable.tablemjeh12);
		handTilesE[12] = From1280(getResources(),R.drawable.tablemjeh13);
		handTilesE[13] = From1280(getResources(),R.drawable.tablemjeh14);
		handTilesE[14] = From1280(getResources(),R.drawable.tablemjeh15);
		handTilesE[15] = From1280(getResources(),R.drawable.tablemjeh16);
		handTilesE[16] = From1280(getResources(),R.drawable.tablemjeh17);
		handTilesE[17] = From1280(getResources(),R.drawable.tablemjeh18);
		handTilesE[18] = From1280(getResources(),R.drawable.tablemjeh19);
		handTilesE[19] = From1280(getResources(),R.drawable.tablemjeh20);
		handTilesE[20] = From1280(getResources(),R.drawable.tablemjeh21);
		handTilesE[21] = From1280(getResources(),R.drawable.tablemjeh22);
		handTilesE[22] = From1280(getResources(),R.drawable.tablemjeh23);
		handTilesE[23] = From1280(getResources(),R.drawable.tablemjeh24);
		handTilesE[24] = From1280(getResources(),R.drawable.tablemjeh25);
		handTilesE[25] = From1280(getResources(),R.drawable.tablemjeh26);
		handTilesE[26] = From1280(getResources(),R.drawable.tablemjeh27);
		handTilesE[27] = From1280(getResources(),R.drawable.tablemjeh28);
		handTilesE[28] = From1280(getResources(),R.drawable.tablemjeh29);
		handTilesE[29] = From1280(getResources(),R.drawable.tablemjeh30);
		handTilesE[30] = From1280(getResources(),R.drawable.tablemjeh31);
		handTilesE[31] = From1280(getResources(),R.drawable.tablemjeh32);
		handTilesE[32] = From1280(getResources(),R.drawable.tablemjeh33);
		handTilesE[33] = From1280(getResources(),R.drawable.tablemjeh34);

		topTiles = new Bitmap[34];

		topTiles[0] = From1280(getResources(),R.drawable.tablemjnh1);
		topTiles[1] = From1280(getResources(),R.drawable.tablemjnh2);
		topTiles[2] = From1280(getResources(),R.drawable.tablemjnh3);
		topTiles[3] = From1280(getResources(),R.drawable.tablemjnh4);
		topTiles[4] = From1280(getResources(),R.drawable.tablemjnh5);
		topTiles[5] = From1280(getResources(),R.drawable.tablemjnh6);
		topTiles[6] = From1280(getResources(),R.drawable.tablemjnh7);
		topTiles[7] = From1280(getResources(),R.drawable.tablemjnh8);
		topTiles[8] = From1280(getResources(),R.drawable.tablemjnh9);
		topTiles[9] = From1280(getResources(),R.drawable.tablemjnh10);
		topTiles[10] = From1280(getResources(),R.drawable.tablemjnh11);
		topTiles[11] = From1280(getResources(),R.drawable.tablemjnh12);
		topTiles[12] = From1280(getResources(),R.drawable.tablemjnh13);
		topTiles[13] = From1280(getResources(),R.drawable.tablemjnh14);
		topTiles[14] = From1280(getResources(),R.drawable.tablemjnh15);
		topTiles[15] = From1280(getResources(),R.drawable.tablemjnh16);
		topTiles[16] = From1280(getResources(),R.drawable.tablemjnh17);
		topTiles[17] = From1280(getResources(),R.drawable.tablemjnh18);
		topTiles[18] = From1280(getResources(),R.drawable.tablemjnh19);
		topTiles[19] = From1280(getResources(),R.drawable.tablemjnh20);
		topTiles[20] = From1280(getResources(),R.drawable.tablemjnh21);
		topTiles[21] = From1280(getResources(),R.drawable.tablemjnh22);
		topTiles[22] = From1280(getResources(),R.drawable.tablemjnh23);
		topTiles[23] = From1280(getResources(),R.drawable.tablemjnh24);
		topTiles[24] = From1280(getResources(),R.drawable.tablemjnh25);
		topTiles[25] = From1280(getResources(),R.drawable.tablemjnh26);
		topTiles[26] = From1280(getResources(),R.drawable.tablemjnh27);
		topTiles[27] = From1280(getResources(),R.drawable.tablemjnh28);
		topTiles[28] = From1280(getResources(),R.drawable.tablemjnh29);
		topTiles[29] = From1280(getResources(),R.drawable.tablemjnh30);
		topTiles[30] = From1280(getResources(),R.drawable.tablemjnh31);
		topTiles[31] = From1280(getResources(),R.drawable.tablemjnh32);
		topTiles[32] = From1280(getResources(),R.drawable.tablemjnh33);
		topTiles[33] = From1280(getResources(),R.drawable.tablemjnh34);

		actionBitmaps2 = new Bitmap[34];

		actionBitmaps2[0] = From1280(getResources(),R.drawable.tablemjwh1);
		actionBitmaps2[1] = From1280(getResources(),R.drawable.tablemjwh2);
		actionBitmaps2[2] = From1280(getResources(),R.drawable.tablemjwh3);
		actionBitmaps2[3] = From1280(getResources(),R.drawable.tablemjwh4);
		actionBitmaps2[4] = From1280(getResources(),R.drawable.tablemjwh5);
		actionBitmaps2[5] = From1280(getResources(),R.drawable.tablemjwh6);
		actionBitmaps2[6] = From1280(getResources(),R.drawable.tablemjwh7);
		actionBitmaps2[7] = From1280(getResources(),R.drawable.tablemjwh8);
		actionBitmaps2[8] = From1280(getResources(),R.drawable.tablemjwh9);
		actionBitmaps2[9] = From1280(getResources(),R.drawable.tablemjwh10);
		actionBitmaps2[10] = From1280(getResources(),R.drawable.tablemjwh11);
		actionBitmaps2[11] = From1280(getResources(),R.drawable.tablemjwh12);
		actionBitmaps2[12] = From1280(getResources(),R.drawable.tablemjwh13);
		actionBitmaps2[13] = From1280(getResources(),R.drawable.tablemjwh14);
		actionBitmaps2[14] = From1280(getResources(),R.drawable.tablemjwh15);
		actionBitmaps2[15] = From1280(getResources(),R.drawable.tablemjwh16);
		actionBitmaps2[16] = From1280(getResources(),R.drawable.tablemjwh17);
		actionBitmaps2[17] = From1280(getResources(),R.drawable.tablemjwh18);
		actionBitmaps2[18] = From1280(getResources(),R.drawable.tablemjwh19);
		actionBitmaps2[19] = From1280(getResources(),R.drawable.tablemjwh20);
		actionBitmaps2[20] = From1280(getResources(),R.drawable.tablemjwh21);
		actionBitmaps2[21] = From1280(getResources(),R.drawable.tablemjwh22);
		actionBitmaps2[22] = From1280(getResources(),R.drawable.tablemjwh23);
		actionBitmaps2[23] = From1280(getResources(),R.drawable.tablemjwh24);
		actionBitmaps2[24] = From1280(getResources(),R.drawable.tablemjwh25);
		actionBitmaps2[25] = From1280(getResources(),R.drawable.tablemjwh26);
		actionBitmaps2[26] = From1280(getResources(),R.drawable.tablemjwh27);
		actionBitmaps2[27] = From1280(getResources(),R.drawable.tablemjwh28);
		actionBitmaps2[28] = From1280(getResources(),R.drawable.tablemjwh29);
		actionBitmaps2[29] = From1280(getResources(),R.drawable.tablemjwh30);
		actionBitmaps2[30] = From1280(getResources(),R.drawable.tablemjwh31);
		actionBitmaps2[31] = From1280(getResources(),R.drawable.tablemjwh32);
		actionBitmaps2[32] = From1280(getResources(),R.drawable.tablemjwh33);
		actionBitmaps2[33] = From1280(getResources(),R.drawable.tablemjwh34);

		avatars = new Bitmap[12];

		avatars[0] = From1280(getResources(),R.drawable.avatar1);
		avatars[1] = From1280(getResources(),R.drawable.avatar2);
		avatars[2] = From1280(getResources(),R.drawable.avatar3);
		avatars[3] = From1280(getResources(),R.drawable.avatar4);
		avatars[4] = From1280(getResources(),R.drawable.avatar5);
		avatars[5] = From1280(getResources(),R.drawable.avatar6);
		avatars[6] = From1280(getResources(),R.drawable.avatar7);
		avatars[7] = From1280(getResources(),R.drawable.avatar8);
		avatars[8] = From1280(getResources(),R.drawable.avatar9);
		avatars[9] = From1280(getResources(),R.drawable.avatar10);
		avatars[10] = From1280(getResources(),R.drawable.avatar11);
		avatars[11] = From1280(getResources(),R.drawable.avatar12);

		// Banner images for actions 1 to 4, in that order.
		actionBitmaps = new Bitmap[4];

		actionBitmaps[0] = From1280(getResources(),R.drawable.peng);
		actionBitmaps[1] = From1280(getResources(),R.drawable.gang);
		actionBitmaps[2] = From1280(getResources(),R.drawable.hu);
		actionBitmaps[3] = From1280(getResources(),R.drawable.dianpao);
        scoreWin = From1280(getResources(), R.drawable.sxscorewin);
        TLog.v("tester01", "gameScoreWin:" + scoreWin.getWidth() + "," +
                scoreWin.getHeight());
		huangZhuang = From1280(getResources(),R.drawable.huangzhuang800);
		tingBitmap = From1280(getResources(),R.drawable.ting);
		caiShenBitmap = From1280(getResources(),R.drawable.caishen);
		zhuangBitmap = From1280(getResources(),R.drawable.zhuang);
		sxPaoziBitmap = From1280(getResources(),R.drawable.sxpaozi);
		buttonHintBitmap = From1280(getResources(),R.drawable.xzpaozi);
		mb2Bitmap = From1280(getResources(),R.drawable.mb2);

		counterBackground = From1280(getResources(),R.drawable.table_14);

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

		// arrows[0] to arrows[3] follow game.aniIndex in onDraw; arrows[4] is shown outside
		// gameState 1.
		arrows[0] = From1280(getResources(), R.drawable.arrow2);
		arrows[1] = From1280(getResources(), R.drawable.arrow4);
		arrows[2] = From1280(getResources(), R.drawable.arrow1);
		arrows[3] = From1280(getResources(), R.drawable.arrow3);
        arrows[4] = From1280(getResources(), R.drawable.arrow0);

	}

    /**
     * Set when the dice sequence starts in drawSezi.
     */
    boolean diceAnimStarted = true;

    Bitmap centerBitmap;

    Bitmap bitmapR;

    Bitmap bitmapI;

    Bitmap bitmapF;

    Bitmap bitmapJ;

    Bitmap bitmapG;


    /**
     * Scales a base-800 x to the screen with integer arithmetic that truncates: 370 on a 1280 px
     * screen gives 592, on 854 px gives 394.
     */
    public int changePix_X(int pix) {
        return nWidth * pix / 800;
    }


    /**
     * Same with an explicit width; the parameter shadows the field.
     */
    public int changePix_X(int pix, int nWidth) {
        return nWidth * pix / 800;
    }


    /**
     * Maps a tile to one number: BUHUA ranks give first+135, other suits give suit*36 + rank - 1,
     * so TIAO rank 3 gives 36+2 = 38.
     */
    public int MjToChar(CharPair mj) {
        if (mj.second == 4) {
            return mj.first + 135;
        } else {
            return mj.second * 36 + mj.first - 1;
        }
    }


    /**
     * Returns pix unchanged on a 1280 px screen; otherwise it scales in float and truncates, so 89
     * on a 1920 px screen gives 133.
     */
    public int changePix_X_1280(int pix) {
        if (MelsaliaApplication.getInstance().screenWidth == 1280) {
            return pix;
        } else {
            return (int) (MelsaliaApplication.getInstance().screenWidth / 1280.0f * pix);
        }
    }


    /**
     * Same with an explicit width.
     */
    public int changePix_X_1280(int pix, int nWidth) {
        if (nWidth == 1280) {
            return pix;
        } else {
            return (int) (nWidth / 1280.0f * pix);
        }
    }


    /**
     * Integer scaling from the 480-high base: 280 on a 720 px screen gives 420.
     */
    public int changePix_Y(int pix) {
        return nHeight * pix / 480;
    }


    public int changePix_Y(int pix, int nHeight) {
        return nHeight * pix / 480;
    }


    /**
     * Scales from the 720-high base: 592 on a 1080 px screen gives 888.
     */
    public int changePix_Y_1280(int pix) {
        if (MelsaliaApplication.getInstance().screenHeight == 720) {
            return pix;
        } else {
            return (int) (MelsaliaApplication.getInstance().screenHeight / 720.0f * pix);
        }
    }


    public int changePix_Y_1280(int pix, int nHeight) {
        if (nHeight == 720) {
            return pix;
        } else {
            return (int) (nHeight / 720.0f * pix);
        }
    }


    Bitmap[] faceWordBitmaps;

    /**
     * hOrW true scales a y, false an x.
     */
    public int getCurrentScreenPix(int pix, boolean hOrW) {
        if (!hOrW) {
            return changePix_X(pix, nWidth);
        } else
            return changePix_Y(pix, nHeight);
    }


    /**
     * Recycles bitmaps loaded in InitBitmap, checking each for null first. It has to run after
     * drawing has stopped, since a recycled bitmap cannot be drawn.
     */
    public void destroyBitmap() {
        if (buttons != null) {
            buttons.destroy();
        }
        if (huangZhuang != null) {
            huangZhuang.recycle();
        }

        if (bitmapR != null) {
            bitmapR.recycle();
        }

        if (buttonHintBitmap != null) {
            buttonHintBitmap.recycle();
        }
        if (bitmapI != null) {
            bitmapI.recycle();
        }
        if (bitmapF != null) {
            bitmapF.recycle();
        }

        if (bitmapG != null) {
            bitmapG.recycle();
        }

        if (bitmapJ != null) {
            bitmapJ.recycle();
        }

        if (counterBackground != null) {
            counterBackground.recycle();
        }

        if (background != null) {
            background.recycle();
        }

        for (int i = 0; i < dice.length; i++) {
            if (dice[i] != null) {
                dice[i].recycle();
            }
        }

        for (int i = 0; i < diceHighlights.length; i++) {
            if (diceHighlights[i] != null) {
                diceHighlights[i].recycle();
            }
        }

        for (int i = 0; i < faceBitmaps.length; i++) {
            if (faceBitmaps[i] != null) {
                faceBitmaps[i].recycle();
            }
        }

        for (int i = 0; i < flatMjBitmaps.length; i++) {
            if (flatMjBitmaps[i] != null) {
                flatMjBitmaps[i].recycle();
            }
        }

        for (int i = 0; i < actionBitmaps.length; i++) {
            if (actionBitmaps[i] != null) {
                actionBitmaps[i].recycle();
            }
        }

        for (int i = 0; i < arrows.length; i++) {
            if (arrows[i] != null) {
                arrows[i].recycle();
            }
        }


        for (int i = 0; i < avatars.length; i++) {
            if (avatars[i] != null) {
                avatars[i].recycle();
            }
        }


        for (int i = 0; i < corners.length; i++) {
            if (corners[i] != null) {
                corners[i].recycle();
            }
        }


        for (int i = 0; i < digitBitmaps.length; i++) {
            if (digitBitmaps[i] != null) {
                digitBitmaps[i].recycle();
            }
        }


        for (int i = 0; i < topTiles.length; i++) {
            if (topTiles[i] != null) {
                topTiles[i].recycle();
            }
        }


        for (int i = 0; i < bottomTiles.length; i++) {
            if (bottomTiles[i] != null) {
                bottomTiles[i].recycle();
            }
        }

        for (int i = 0; i < handTilesE.length; i++) {
            if (handTilesE[i] != null) {
                handTilesE[i].recycle();
            }
        }


        for (int i = 0; i < actionBitmaps2.length; i++) {
            if (actionBitmaps2[i] != null) {
                actionBitmaps2[i].recycle();
            }
        }
    }


    public void myDraw() {
    }


    /**
     * Plays per-seat cues from the current state like playSounds but without its played condition.
     * bfemale is true for role ids below 3, and it selects zhenrenyuyin's true argument and the
     * first id of each pair below.
     */
    public void PlaySoundForNet() {
        CharPair mj = new CharPair();
        boolean bfemale = false;
        for (int i = 0; i < 4; ++i) {
            bfemale = false;
            if (this.engine.randomIds[i] < 3
                    )
                bfemale = true;
            if (game.players[i].bDrawPlay) {
                mj.second = game.players[i].PlayedMj.second;
                mj.first = game.players[i].PlayedMj.first;
                if (bfemale) {
                    zhenrenyuyin(mj.second, mj.first, true);
                } else {
                    zhenrenyuyin(mj.second, mj.first, false);
                }
            }

            if (game.players[i].action == 1) {
                if (engine.initialized) {
                    if (bfemale) {
                        MelsaliaApplication.getInstance().sxsoundPool.play(108);
                    } else {
                        MelsaliaApplication.getInstance().sxsoundPool.play(67);
                    }
                }
            }
            if (game.players[i].action == 2) {
                if (engine.initialized) {
                    if (bfemale) {
                        MelsaliaApplication.getInstance().sxsoundPool.play(110);
                    } else {
                        MelsaliaApplication.getInstance().sxsoundPool.play(69);
                    }
                }
            }
            if (game.players[i].bting && !hasTinged[i] && engine.initialized) {// 每个玩家的听牌音效只播放一次
                hasTinged[i] = true;
                if (bfemale) {
                    MelsaliaApplication.getInstance().sxsoundPool.play(109);
                } else {
                    MelsaliaApplication.getInstance().sxsoundPool.play(68);
                }
            }

            if (game.players[i].action == 5) {
                if (engine.initialized) {
                    if (bfemale) {
                        MelsaliaApplication.getInstance().sxsoundPool.play(113);
                    } else {
                        MelsaliaApplication.getInstance().sxsoundPool.play(72);
                    }
                }
            }

            // The hu cue plays for bhu or for action 3.
            if (game.players[i].bhu || game.players[i].action == 3) {
                if (engine.initialized) {
                    if (bfemale) {
                        MelsaliaApplication.getInstance().sxsoundPool.play(111);
                    } else {
                        MelsaliaApplication.getInstance().sxsoundPool.play(70);
                    }
                }
            }

            // 补花
            if (game.players[i].HandMj.second == 4)
                TLog.e("buhua", i + "抓到补花了");
            // The flower cue needs a drawn tile whose suit is 4.
            if (game.players[i].bHand && game.players[i].HandMj.second == 4) {
                if (engine.initialized) {
                    if (bfemale) {
                        MelsaliaApplication.getInstance().sxsoundPool.play(112);
                    } else {
                        MelsaliaApplication.getInstance().sxsoundPool.play(71);
                    }
                }
            }
            }
        }


    /**
     * Polls the engine on every second call, or on every call while gameState is 3. When the
     * engine returns 1 the full state is re-read and its cues played; when it returns 2 only the
     * four players' actions are fetched and copied in.
     */
    public void OnTimer() {

        timerCount++;
        if (timerCount >= 2 || game.gameState == 3) {
            timerCount = 0;

            int retvalue = engine.sxontimer();
            if (retvalue == 1) {
                GetGameInfo();

                this.playSounds();
                return;
            } else if (retvalue == 2) {
                char[] playerAction = new char[10];
                engine.sxgetplayeraction(playerAction);
                // 更新到gameview的状态
                for (int k = 0; k < 4; k++)
                    game.players[k].action = playerAction[k]; // 4个用户的操作
            }
        }
    }


    /**
     * gameStarted is cleared whenever the state leaves 3. The dice sound and message 22 therefore
     * fire once each time state 3 is entered with m_nSeziAni >= 0, not once per frame.
     */
    public void drawSezi(Canvas g) {
        if (game.gameState != 3) {
            gameStarted = false;
            return;
        }

        // 游戏开始就投筛子 一次

        if (game.gameState == 3 && game.m_nSeziAni >= 0
                && gameStarted == false) {
            gameStarted = true;
            if (engine.initialized) {
                MelsaliaApplication.getInstance().sxsoundPool
                        .play(20);
            }
            diceAnimStarted = true;
            this.engine.handler.sendEmptyMessage(22);
        }
        // 进入游戏后才摇骰子
        if (game.gameState == 3 && game.m_nSeziAni >= 0) {

            // flatoffset shifts both rolled dice 120 scaled px right.
            int flatoffset = 0;
            flatoffset = Utils.changePix_X(120);
            int flatsezix[] = new int[10];
            int flatseziy[] = new int[10];

            // Screens 480 px wide or less use raw pixel points for the ten highlight frames;
            // larger screens scale them from the 800x480 base.
            if (engine.screenWidth <= 480) {
                flatsezix[0] = 50;
                flatseziy[0] = 33 ;

                flatsezix[1] = 60;
                flatseziy[1] = 44;

                flatsezix[2] = 76;
                flatseziy[2] = 63;

                flatsezix[3] = 90;
                flatseziy[3] = 75;

                flatsezix[4] = 115;
                flatseziy[4] = 108;

                flatsezix[5] = 128;
                flatseziy[5] = 125;

                flatsezix[6] = 145;
                flatseziy[6] = 142;

                flatsezix[7] = 159;
                flatseziy[7] = 156;

                flatsezix[8] = 178;
                flatseziy[8] = 163;

                flatsezix[9] = 194;
                flatseziy[9] = 171;
            } else {

                flatsezix[0] = Utils.changePix_X(92);
                flatseziy[0] = Utils.changePix_Y(59);

                flatsezix[1] = Utils.changePix_X(114);
                flatseziy[1] = Utils.changePix_Y(76);

                flatsezix[2] = Utils.changePix_X(126);
                flatseziy[2] = Utils.changePix_Y(94);

                flatsezix[3] = Utils.changePix_X(141);
                flatseziy[3] = Utils.changePix_Y(130);

                flatsezix[4] = Utils.changePix_X(186);
                flatseziy[4] = Utils.changePix_Y(174);

                flatsezix[5] = Utils.changePix_X(212);
                flatseziy[5] = Utils.changePix_Y(202);

                flatsezix[6] = Utils.changePix_X(233);
                flatseziy[6] = Utils.changePix_Y(220);

                flatsezix[7] = Utils.changePix_X(258);
                flatseziy[7] = Utils.changePix_Y(238);

                flatsezix[8] = Utils.changePix_X(287);
                flatseziy[8] = Utils.changePix_Y(254);

                flatsezix[9] = Utils.changePix_X(325);
                flatseziy[9] = Utils.changePix_Y(255);
            }

            // m_nSeziAni 0-9 draws the highlight frame at that step of the path. 10-14 shows the two
            // rolled faces. 15 and above draws no dice.
            if (game.m_nSeziAni < 10) {
                Utils.JoyDraw(g, diceHighlights[game.m_nSeziAni], flatsezix[game.m_nSeziAni]
                        , flatseziy[game.m_nSeziAni], null);

            } else if (game.m_nSeziAni >= 10 && game.m_nSeziAni < 15) {
                // A die value outside 1 to 6 is not drawn, since dice holds six faces.
                if (game.sezipoint[0] > 0 && game.sezipoint[0] <= 6)
                    Utils.JoyDraw(g, dice[game.sezipoint[0] - 1],
                            (Utils.changePix_X(218) + flatoffset), (Utils.changePix_Y(221)),
                            null);

                // 丢的是第二只骰子
                if (game.sezipoint[1] > 0 && game.sezipoint[1] <= 6)
                    Utils.JoyDraw(g, this.dice[(game.sezipoint[1] - 1)],
                            (flatoffset + Utils.changePix_X(215)), (Utils.changePix_Y(272)), null);
            }
        }
    }


    @Override
    protected void onDetachedFromWindow() {
        // Releases sound, drops the engine's reference to this view and recycles the bitmaps
        // before the base class detaches.
        TLog.e("GameView", "onDetachedFromWindow");
        MelsaliaApplication.getInstance().destroysxSound();
        this.engine.releaseSxGameView();
        this.destroyBitmap();

        super.onDetachedFromWindow();
    }


    @Override
    public void onDraw(Canvas canvas) {
        // Paints back to front: table, centre panel, turn arrow, tiles-left text, seats, hands,
        // discards, banners, played tiles, ting marks, score, dice, hint, the held tile and
        // finally the buttons, so the buttons stay on top.
        if (canvas == null) {
            return;
        }
        canvas.drawColor(0xFF000000);
        // 背景居中
        Utils.JoyDraw(canvas, background, (nWidth - background.getWidth()) / 2,
                (nHeight - background.getHeight()) / 2, null);
        Utils.JoyDraw(canvas, counterBackground, Utils.changePix_X(330), Utils.changePix_Y(160), null);
        if (game.gameState != 1) {
            // Every arrow is centred using arrows[1]'s size.
            Utils.JoyDraw(canvas, arrows[4], (nWidth - arrows[1].getWidth()) / 2,
                    (nHeight - arrows[1].getHeight()) / 2, null);
        } else if (game.aniIndex >= 0 && game.aniIndex < 4) {
            Utils.JoyDraw(canvas, arrows[game.aniIndex], (nWidth - arrows[1].getWidth()) / 2,
                    (nHeight - arrows[1].getHeight()) / 2, null);
        }
        Paint paint = new Paint();
        paint.setColor(0xFFFFFFFF);
        paint.setTextSize(Utils.changePix_Y(22));
        paint.setAntiAlias(true);
        // Tiles left is the total less CurrMjIndex less one; a fresh 136-tile wall with index 0
        // gives 135, which is shown as 136, and index 53 gives 82.
        int leftCount = game.MAX_SX_NUM - game.CurrMjIndex - 1;
        int shownCount = leftCount == 135 ? 136 : leftCount;
        canvas.drawText(game.gameState == 3 ? "剩余张数：--"
                : "剩余张数：" + String.valueOf(shownCount), Utils.changePix_X(340) + 0,
                Utils.changePix_Y(295) + 0, paint);
        DrawFlatAvatar(canvas);
        DrawText(canvas);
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
        // The hint image shows while button 12 is visible.
        if (buttons.GetButton(12).Visibled) {
            Utils.JoyDraw(canvas, buttonHintBitmap, changePix_X(320), changePix_Y(160), null);
        }
        DrawPSSelect(canvas);
        buttons.Draw(canvas);
    }


    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {
    }


    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Starts the render thread, then a Timer running SxGameTimerTask immediately and every 100
        // ms.
        renderThread = new SxGameDrawThread(this.getHolder(), this);
        renderThread.setFlag(true);
        renderThread.start();
        //开始刷新函数
        refreshTimer = new Timer();
        refreshTimer.schedule(new SxGameTimerTask(this), 0, 100);
    }


    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The timer is cancelled first, then the thread flag is cleared and join is retried after
        // each interrupt, so this returns only once the render thread has ended.
        refreshTimer.cancel();
        boolean retry = true;
        renderThread.setFlag(false);
        while (retry) {
            try {
                renderThread.join();
                retry = false;
            } catch (InterruptedException e) {
                // 不断地循环，直到线程执行完毕
            }
        }

    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touch-down either presses a button or picks a tile, move re-picks while a tile is held,
        // and touch-up discards it. Every engine call is followed by GetGameInfo so the model
        // matches the engine before the next frame, and moves are sent only when not logged in.
        int b;

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            char p[];
            AlertDialog.Builder builder;
            bSelecting = false; //点击状态
            b = buttons.OnClick((int) event.getX(), (int) event.getY()); //组件点击事件
            // In gameState 2 a touch outside every button hides the score panel until touch-up.
            if (b == -1 && game.gameState == 2) {
                showScore = false;
                return true;
            }
            if (b == 5)   //确定按钮
            {
                buttons.GetButton(5).Visibled = false;

                String sWinner = "";
                boolean bEnd = false;
                // Collects every seat whose score went negative: seat 0 as the fixed word for
                // "you", others by name joined with "和". For example seats 1 and 3 give their two
                // names joined.
                for (int i = 0; i < 4; i++) {
                    if (game.players[i].score < 0) {
                        if (i == 0)
                            sWinner = "你";
                        else if (bEnd)
                            sWinner = sWinner + "和" + game.players[i].name;
                        else
                            sWinner = game.players[i].name;
                        bEnd = true;
                    }
                }

                // Nobody is out: a finished round continues with sxnewplay and the current scores,
                // and any other state restarts with 10000 each through sxnewgame.
                if (!bEnd)
                {
                    if (game.gameState == 2) {
                        context.getPackageName();
                        engine.sxnewplay("com.raldebex.djmj".toCharArray());
                    } else {
                        Player player0 = game.players[0];
                        Player player1 = game.players[1];
                        Player player2 = game.players[2];
                        Player player3 = game.players[3];
                        player0.score = 10000;
                        player1.score = 10000;
                        player2.score = 10000;
                        player3.score = 10000;
                        context.getPackageName();
                        engine.sxnewgame("com.raldebex.djmj".toCharArray());
                    }
                    // New round: ting latches are cleared, state re-read, and gameStarted cleared
                    // so drawSezi sounds the dice again.
                    for (int i = 0; i < 4; i++) {
                        hasTinged[i] = false;
                    }
                    GetGameInfo();

                    gameStarted = false;
                    this.playSounds();
                } else {
                    // Someone is out of money: a dialog reports it and its button goes to
                    // SxGameSaveListener.
                    builder = new AlertDialog.Builder(context);
                    sWinner = sWinner + "的资金已经输完，游戏结束。";
                    builder.setTitle(com.mahjong.nb.R.string.app_name).setMessage(sWinner)
                            .setPositiveButton("确定", new SxGameSaveListener(this))
                            .show();
                }
            }
            // Response buttons send their own index as the action code.
            if (b == 0 || b == 1 || b == 2 || b == 3 || b == 6 || b == 7) //吃碰杠胡
            {
                if (!engine.loggedIn) {
                    p = new char[10];
                    p[0] = (char) b;
                    engine.sxchooseaction(p);//选择动作信息
                    GetGameInfo();
                }
            } else if (b == 12 || b == 13 || b == 14 || b == 15) //选择吃的组合
            {
                if (!engine.loggedIn) {
                    p = new char[10];
                    // Buttons 12 to 15 map to action codes 8 to 11.
                    p[0] = (char) (b - 4);
                    engine.sxchooseaction(p);
                    GetGameInfo();
                }
            } else if (b == 11) //过
            {
                if (!engine.loggedIn) {
                    p = new char[10];
                    // Button 11 sends code 12.
                    p[0] = 12;
                    engine.sxchooseaction(p);
                    GetGameInfo();
                }
            } else if (b == 8) {
                // Help asks for confirmation; the listeners handle dismissing and leaving.
                builder = new AlertDialog.Builder(context);
                builder.setTitle("正宗陕西麻将").setMessage("你要结束游戏返回主菜单吗?")
                        .setNegativeButton("取消", new SxGameDismissListener(this))
                        .setPositiveButton("确定", new SxGameExitListener(this))
                        .show();
            } else if (b == 9) { // 关闭声音
                // Sound off: button 10 is shown and engine.initialized is cleared, which every
                // sound call checks.
                buttons.GetButton(9).Visibled = false;
                buttons.GetButton(10).Visibled = true;
                engine.initialized = false;
            } else if (b == 10) { // 打开声音
                buttons.GetButton(10).Visibled = false;
                buttons.GetButton(9).Visibled = true;
                engine.initialized = true;
            }

            if (b < 0) {
                // No button was hit: the selection is cleared first.
                game.players[0].SelectIndex = -1;
                // With bPrimaryFlag or bSecondaryFlag set, and no ting and no finished round, a
                // tap picks the hand tile for the pending response; p carries the action code 1 or
                // 6, then 1, then the slot, which may be -1 after a miss.
                if ((game.players[0].bSecondaryFlag || game.players[0].bPrimaryFlag) && !game.players[0].bting
                        && game.gameState != 2) //已抓牌并且可吃碰
                {
                    game.players[0].SelectIndex = GetChoose((int) event.getX(),
                            (int) event.getY()); // 选取一张牌
                    // Slots outside 0 to CardNum, or disabled ones, become -1.
                    if (game.players[0].SelectIndex < 0
                            || game.players[0].SelectIndex > game.players[0].CardNum
                            || !game.players[0].m_bEnabled[game.players[0].SelectIndex])
                        game.players[0].SelectIndex = -1;
                    Log.v("123",
                            "game.Player[PS].SelectIndex="
                                    + Integer.toString(game.players[0].SelectIndex));

                    if (game.players[0].bPrimaryFlag) //碰
                    {
                        if (!engine.loggedIn) {
                            p = new char[10];
                            p[0] = 1;
                            p[1] = 1;
                            p[2] = (char) game.players[0].SelectIndex;
                            engine.sxchooseaction(p);
                            GetGameInfo();
                        }
                        return false;
                    } else if (game.players[0].bSecondaryFlag) //吃牌
                    {
                        TLog.v("onTouchEvent", "m_bChi access");
                        if (!engine.loggedIn) {
                            p = new char[10];
                            p[0] = 6; //吃牌
                            p[1] = 1;

                            p[2] = (char) game.players[0].SelectIndex;
                            engine.sxchooseaction(p);
                            GetGameInfo();
                        }
                        return false;

                    }
                } else if (buttons.GetButton(3).Visibled
                        && buttons.GetButton(3).Enabled
                        && buttons.GetButton(7).Enabled
                        && !buttons.GetButton(0).Enabled
                        && !buttons.GetButton(1).Enabled
                        && !buttons.GetButton(2).Enabled
                        && !buttons.GetButton(6).Enabled) {
                    // Cancel and ting are the only choices left, so autoPass lets ChooseMj accept
                    // a discard tap while cancel stays visible.
                    autoPass = true;
                }
                if (game.gameState == 1 && game.stateFlag && game.players[0].bHand) {
                    // While gang is on offer, hand taps are consumed without selecting a tile.
                    if (buttons.GetButton(1).Visibled && gangButton.Enabled) {
                        return true;
                    }
                    // ChooseMj also loads the touched tile into PlayedMj, which is the tile that
                    // gets discarded.
                    if (ChooseMj((int) event.getX(), (int) event.getY())) {
                        bSelecting = true;
                        game.players[0].SelectIndex = GetChoose((int) event.getX(),
                                (int) event.getY()); // 选取一张牌
                        // With tapToPlay the tile is discarded on touch-down. Otherwise
                        // bSelecting stays true, ACTION_MOVE re-picks the tile, and ACTION_UP
                        // discards it.
                        if (engine.tapToPlay) {
                            bSelecting = false;
                            p = new char[10];
                            p[0] = game.players[0].PlayedMj.first;
                            p[1] = game.players[0].PlayedMj.second;
                            engine.sxplaymj(p); //出牌信息
                            GetGameInfo();
                            // A randomIds[0] of 3 or more selects the second voice set, the same
                            // rule as the pr flag used elsewhere.
                            boolean z = engine.randomIds[0] >= 3;
                            if (engine.initialized)
                                zhenrenyuyin(p[1], p[0], z);
                            return false;
                        }
                        // Returning true keeps the gesture so ACTION_MOVE and ACTION_UP arrive for
                        // this tile.
                        return true;
                    }
                }
            } else {
                // A button was hit: cues for seat 0's current action play at once. pr is 1 for
                // role ids of 3 or more and picks the first id of each pair.
                int pr = 0;
                if (engine.randomIds[0] < 3)// 选择音效组
                    pr = 0;
                else
                    pr = 1;
                if (game.players[0].action == 5 && engine.initialized) {
                    if (pr != 0)
                        MelsaliaApplication.getInstance().sxsoundPool.play(113);//胡
                    else
                        MelsaliaApplication.getInstance().sxsoundPool.play(72);//胡
                }
                if (game.players[0].bting && !hasTinged[0]) {
                    hasTinged[0] = true;
                    if (pr != 0)
                        MelsaliaApplication.getInstance().sxsoundPool.play(109);//听
                    else
                        MelsaliaApplication.getInstance().sxsoundPool.play(68);//听
                }
                if (game.players[0].action == 1 && engine.initialized) {
                    if (pr != 0)
                        MelsaliaApplication.getInstance().sxsoundPool.play(108);//碰
                    else
                        MelsaliaApplication.getInstance().sxsoundPool.play(67);//碰
                }
                if (game.players[0].action == 2 && engine.initialized) {
                    if (pr != 0)
                        MelsaliaApplication.getInstance().sxsoundPool.play(110);// 杠
                    else
                        MelsaliaApplication.getInstance().sxsoundPool.play(69);//杠
                }
                if (game.players[0].action == 3 && engine.initialized) {
                    if (pr != 0)
                        MelsaliaApplication.getInstance().sxsoundPool.play(111);
                    else
                        MelsaliaApplication.getInstance().sxsoundPool.play(70);
                }
                if (game.players[0].HandMj.second == 4 && engine.initialized)
                {
                    if (pr != 0)
                        MelsaliaApplication.getInstance().sxsoundPool.play(112);
                    else
                        MelsaliaApplication.getInstance().sxsoundPool.play(71);
                }
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // GetChoose does not change PlayedMj; DrawPSSelect raises whichever slot is now in
            // SelectIndex.
            if (bSelecting)
                game.players[0].SelectIndex = GetChoose((int) event.getX(),
                        (int) event.getY()); // 改选一张牌
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            if (game.gameState == 2) {
                showScore = true;
            }
            // On release over an enabled tile, that tile is discarded: ChooseMj reloads PlayedMj
            // from the release point, so dragging onto another tile discards that one.
            if (bSelecting) {
                bSelecting = false;
                if (ChooseMj((int) event.getX(), (int) event.getY())) {
                    // Same gang check as on touch-down.
                    if (buttons.GetButton(1).Visibled && gangButton.Enabled) {
                        return true;
                    }
                    if (!engine.loggedIn) {
                        char[] p = new char[10];
                        p[0] = game.players[0].PlayedMj.first;
                        p[1] = game.players[0].PlayedMj.second;
                        engine.sxplaymj(p); //出牌信息
                        GetGameInfo();
                        TLog.e("iory", "game.gameState:" + game.gameState);
                        TLog.e("iory", "game.gameState:" + game.stateFlag);
                        int pr = 0;
                        if (engine.randomIds[0] < 3)// 选择音效组
                            pr = 0;
                        else
                            pr = 1;
                        if (engine.initialized)
                            zhenrenyuyin(p[1], p[0], pr != 0);
                    }
                }// 放下手中的一张牌
            }
            bSelecting = false;
        }
        // Paths that did not return earlier pass the event on to the base view.
        return super.onTouchEvent(event);
    }


    /**
     * Discards the tile in players[0].PlayedMj, as last set by ChooseMj, re-reads state and voices
     * the tile; does nothing when logged in.
     */
    public void operatePlayCard() {
        char[] p;
        if (!engine.loggedIn) {
            p = new char[10];
            p[0] = game.players[0].PlayedMj.first;
            p[1] = game.players[0].PlayedMj.second;
            engine.sxplaymj(p); //出牌信息
            GetGameInfo();
            int pr = 0;
            if (engine.randomIds[0] < 3)// 选择音效组
                pr = 0;
            else
                pr = 1;
            if (engine.initialized)
                zhenrenyuyin(p[1], p[0], pr != 0);
        }
    }


    // 按牌的花色和点数播放出牌音效
    public void zhenrenyuyin(int Type, int Point, boolean bZhenren) {
        // Plays the voice for a tile: the sound id is rank + offset - 1, with offsets WAN 92, TIAO
        // 83, TONG 74 and ZI 101 when bZhenren is false, and 51, 42, 33 and 60 when true. TONG
        // rank 5 gives 5+74-1 = 78 or 5+33-1 = 37. BUHUA uses two fixed ids and any other type
        // plays nothing.
        if (!engine.initialized)
            return;
        TLog.e("majiang", "soundmj.Type=" + Type + ",soundmj.Point=" + Point);
        switch (Type) {
            // For ranks 1 to 9 the ids with bZhenren false run 91 to 99, 82 to 90 and 73 to 81 for
            // WAN, TIAO and TONG, so the three blocks do not overlap; ZI ranks 1 to 7 give 100 to
            // 106.
            case 0:
                if (!bZhenren) {
                    Point += 92;
                    Point--;
                    MelsaliaApplication.getInstance().sxsoundPool.play(Point);
                } else {
                    Point += 51;
                    Point--;
                    MelsaliaApplication.getInstance().sxsoundPool.play(Point);
                }
                break;
            case 1:
                if (!bZhenren) {
                    Point += 83;
                    Point--;
                    MelsaliaApplication.getInstance().sxsoundPool.play(Point);
                } else {
                    Point += 42;
                    Point--;
                    MelsaliaApplication.getInstance().sxsoundPool.play(Point);
                }
                break;
            case 2:
                if (!bZhenren) {
                    Point += 74;
                    Point--;
                    MelsaliaApplication.getInstance().sxsoundPool.play(Point);
                } else {
                    Point += 33;
                    Point--;
                    MelsaliaApplication.getInstance().sxsoundPool.play(Point);
                }
                break;
            case 3:
                if (!bZhenren) {
                    Point += 101;
                    Point--;
                    MelsaliaApplication.getInstance().sxsoundPool.play(Point);
                } else {
                    Point += 60;
                    Point--;
                    MelsaliaApplication.getInstance().sxsoundPool.play(Point);
                }
                break;
            case 4:
                if (!bZhenren) {
                    MelsaliaApplication.getInstance().sxsoundPool.play(112);
                } else {
                    MelsaliaApplication.getInstance().sxsoundPool.play(71);
                }
                break;
        }
    }
}
