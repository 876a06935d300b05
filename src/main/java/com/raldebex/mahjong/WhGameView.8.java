package com.raldebex.mahjong;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.melsalia.utils.TLog;
import com.melsalia.utils.Utils;

public class WhGameView extends SurfaceView implements SurfaceHolder.Callback
{
    public int nWidth = 480;
    public int nHeight = 320;

    Bitmap tableBitmap;
    Bitmap bgBitmap;
    Bitmap shadowBitmap;
    Bitmap backgroundBitmap;
    Bitmap badgeBitmap;
    Bitmap frameBitmap;
    Bitmap buttonBitmap;
    Bitmap arrowBitmap;
    Bitmap gangBitmap;
    Bitmap bmpTurnMarker;
    Bitmap cursorBitmap;
    Bitmap backgroundBitmap2;
    Bitmap handBg;
    Bitmap bmpScoreBg;
    int lastDiscard;
    boolean bShowHand;

    Game game;

    Bitmap diceBitmaps[];
    Bitmap diceAniBitmaps[];

    Bitmap tileBitmaps[];
    Bitmap bottomEdgeBitmaps[];
    Bitmap backBitmaps[];

    Bitmap bottomGivedBitmaps[];
    Bitmap effectBitmaps[];
    Bitmap leftGivedBitmaps[];

    Bitmap avatarBitmaps[];
    Bitmap handBitmaps[];
    Bitmap actionBitmaps[];
    Bitmap actionBitmaps2[];
    Bitmap directionBitmaps[];
    Bitmap arrowBitmaps[];

    BitButtonArray buttonArray;
    BitButton button;

    GameEngine engine;

    private boolean[] soundPlayedFlags = new boolean[4];

    int[] flags;

    /**
     * Tiles of suit 4 map to 135 + rank; every other suit maps to suit * 36 + rank - 1. For
     * example, suit 1 rank 3 gives 38, and suit 4 rank 1 gives 136.
     */
    public int MjToChar(MjTile mj)
    {
        if (mj.suit == 4)
            return 135 + mj.rank;

		return mj.suit * 36 + mj.rank - 1;
    }

    /**
     * Called once per tick; the engine is polled only every second tick, so lastDiscard counts
     * ticks here rather than discards.
     */
    public void OnTimer()
    {
        lastDiscard++;

        // 掷骰子阶段
        if(game.stage==3 &&  game.seziStep<10)
        {
            lastDiscard++;
        }

        if (lastDiscard < 2)
            return;

        // Reset before polling so the next poll is again two ticks away, or one during the dice
        // animation.
        lastDiscard = 0;

        int ret = engine.whontimer();

        if (ret == 1)
        {
            GetGameInfo();
            return;
        }

        if (ret == 2)
        {
            //取得决策信息
            char[] action = new char[10];
            engine.whgetplayeraction(action);

            for (int i = 0; i < 4; ++i)
            {
                game.players[i].action = action[i];
            }
            return;
        }

        if (ret == 3)
        {
            GetGameInfo();
            playSoundEffects();
        }
    }

    /**
     * Plays each seat's voice cues for the current state. Every cue except the discard voice is
     * skipped until engine.initialized is set.
     */
    public void PlaySoundForNet()
    {
        {
            MjTile tile = new MjTile();
            for (int i = 0; i < 4; ++i)
            {
                boolean male = false;
                // randomIds below 3 select the male voice set; every other id selects the female
                // set.
                if (engine.randomIds[i] < 3)
                    male = true;
                else
                    male = false;

                if (game.players[i].bDrawPlay)
                {
                    tile.suit = game.players[i].PlayedMj.suit;
                    tile.rank = game.players[i].PlayedMj.rank;

                    if (male)
                    {
                        zhenrenyuyin(tile.suit, tile.rank, true);
                    } else
                    {
                        zhenrenyuyin(tile.suit, tile.rank, false);
                    }
                }

                //吃
                if (game.players[i].action == 1
                    && engine.initialized)
                {
                    if (male)
                        MelsaliaApplication.getInstance().whsoundPool.play(108);
                    else
                        MelsaliaApplication.getInstance().whsoundPool.play(67);
                }

                //碰
                if (game.players[i].action == 2
                    && engine.initialized)
                {
                    if (male)
                        MelsaliaApplication.getInstance().whsoundPool.play(110);
                    else
                        MelsaliaApplication.getInstance().whsoundPool.play(69);
                }
                //播放听牌音效
                if (game.players[i].bting && !soundPlayedFlags[i] && engine.initialized)
                {
                    soundPlayedFlags[i] = true;
                    if (male)
                        MelsaliaApplication.getInstance().whsoundPool.play(109);
                    else
                        MelsaliaApplication.getInstance().whsoundPool.play(68);
                }

                if (game.players[i].action == 5
                    && engine.initialized)
                {
                    if (male)
                        MelsaliaApplication.getInstance().whsoundPool.play(113);
                    else
                        MelsaliaApplication.getInstance().whsoundPool.play(72);
                }

                // A set bhu flag and action 3 share the same cue, so it plays if either one holds.
                if ((game.players[i].bhu || game.players[i].action == 3)
                    && engine.initialized)
                {
                    if (male)
                        MelsaliaApplication.getInstance().whsoundPool.play(111);
                    else
                        MelsaliaApplication.getInstance().whsoundPool.play(70);
                }
                if (game.players[i].HandMj.suit == 4)
                    TLog.e("buhua", i + "抓到补花了");
                if (game.players[i].bHand && game.players[i].HandMj.suit == 4
                    && engine.initialized)
                {
                    if (male)
                        MelsaliaApplication.getInstance().whsoundPool.play(112);
                    else
                        MelsaliaApplication.getInstance().whsoundPool.play(71);
                }
            }
        }
    }


    /**
     * Scales a coordinate from the 800x480 layout to this view's nWidth or nHeight.
     */
    public int getCurrentScreenPix(int wxPix, boolean isYAxis)
    {
        int pix = 0;
        if (!isYAxis)
        {
            pix = changePix_X(wxPix, nWidth);
        } else
        {
            pix = changePix_Y(wxPix, nHeight);
        }
        return pix;
    }


    /**
     * The multiplication happens before the division so precision is kept in integer math. For
     * example, nWidth 480 with Pix 100 gives 60.
     */
    public int changePix_X(int Pix)
    {
        return nWidth * Pix / 800;
    }

    public int changePix_X(int Pix, int w)
    {
        return w * Pix / 800;
    }

    /**
     * Scales from a 1280-wide layout using float math and truncates the result toward zero. For
     * example, a screen 1920 wide with Pix 100 gives 150. An exact width of 1280 returns Pix
     * unchanged.
     */
    public int changePix_X_1280(int Pix)
    {
        if (MelsaliaApplication.getInstance().screenWidth == 1280)
            return Pix;

        return (int) (MelsaliaApplication.getInstance().screenWidth / 1280f * Pix);
    }

    public int changePix_X_1280(int Pix, int w)
    {
        if (w == 1280)
            return Pix;

        return (int) (w / 1280f * Pix);
    }


    /**
     * For example, nHeight 320 with Pix 240 gives 160.
     */
    public int changePix_Y(int Pix)
    {
        return nHeight * Pix / 480;
    }

    public int changePix_Y(int Pix, int h)
    {
        return h * Pix / 480;
    }

    /**
     * Scales from a 720-high layout. For example, a screen 1080 high with Pix 100 gives 150.
     */
    public int changePix_Y_1280(int Pix)
    {
        if (MelsaliaApplication.getInstance().screenHeight == 720)
            return Pix;

        return (int) (MelsaliaApplication.getInstance().screenHeight / 720f * Pix);
    }

    public int changePix_Y_1280(int Pix, int h)
    {
        if (h == 720)
            return Pix;

        return (int) (h / 720f * Pix);
    }

    /**
     * Suit 3 rank 5 always counts. Suit 3 rank 6 counts only when faCaiGang is set. Either of the
     * two gangTiles counts when hasGangTiles is set, so gangTiles then needs at least two entries.
     */
    public boolean isGang(MjTile mj)
    {
        boolean bGang = false;
        if (game.faCaiGang)
        {
            if (mj.suit == 3 && mj.rank == 6)
            {
                bGang = true;
            }
        }

        if (mj.suit == 3 && mj.rank == 5)
        {
            bGang = true;
        }

        if (game.hasGangTiles)
        {
            if (game.gangTiles[0].rank == mj.rank
                    && game.gangTiles[0].suit == mj.suit)
            {
                bGang = true;
            }
        }

        if (game.hasGangTiles)
        {
            if (game.gangTiles[1].rank == mj.rank
                    && game.gangTiles[1].suit == mj.suit)
            {
                bGang = true;
            }
        }
        return bGang;
    }

    public  void myDraw()
    {

    }

    /**
     * Each bitmap array must be non-null, because its length is read without a check. Single
     * entries inside an array may be null.
     */
    public void destroyBitmap()
    {
        if (buttonArray != null) buttonArray.destroy();

        if (handBg != null) handBg.recycle();
        if (bgBitmap != null) bgBitmap.recycle();
        if (backgroundBitmap != null) backgroundBitmap.recycle();
        if (handBg != null) handBg.recycle();
        if (badgeBitmap != null) badgeBitmap.recycle();
        if (frameBitmap != null) frameBitmap.recycle();
        if (tableBitmap != null) tableBitmap.recycle();
        if (cursorBitmap != null) cursorBitmap.recycle();
        if (buttonBitmap != null) buttonBitmap.recycle();
        if (arrowBitmap != null) arrowBitmap.recycle();
        if (gangBitmap != null) gangBitmap.recycle();
        if (bmpScoreBg != null) bmpScoreBg.recycle();
        if (shadowBitmap != null) shadowBitmap.recycle();
        if (backgroundBitmap2 != null) backgroundBitmap2.recycle();
        if (bmpTurnMarker != null) bmpTurnMarker.recycle();

        for (int i = 0; i < diceBitmaps.length; i++)
        {
            if (diceBitmaps[i] != null)
            {
                diceBitmaps[i].recycle();
            }
        }

        for (int i = 0; i < diceAniBitmaps.length; i++)
        {
            if (diceAniBitmaps[i] != null)
            {
                diceAniBitmaps[i].recycle();
            }
        }

        for (int i = 0; i < tileBitmaps.length; i++)
        {
            if (tileBitmaps[i] != null)
            {
                tileBitmaps[i].recycle();
            }
        }

        for (int i = 0; i < backBitmaps.length; i++)
        {
            if (backBitmaps[i] != null)
            {
                backBitmaps[i].recycle();
            }
        }

        for (int i = 0; i < actionBitmaps2.length; i++)
        {
            if (actionBitmaps2[i] != null)
            {
                actionBitmaps2[i].recycle();
            }
        }

        for (int i = 0; i < arrowBitmaps.length; i++)
        {
            if (arrowBitmaps[i] != null)
            {
                arrowBitmaps[i].recycle();
            }
        }


        for (int i = 0; i < bottomEdgeBitmaps.length; i++)
        {
            if (bottomEdgeBitmaps[i] != null)
            {
                bottomEdgeBitmaps[i].recycle();
            }
        }

        for (int i = 0; i < directionBitmaps.length; i++)
        {
            if (directionBitmaps[i] != null)
            {
                directionBitmaps[i].recycle();
            }
        }

        for (int i = 0; i < handBitmaps.length; i++)
        {
            if (handBitmaps[i] != null)
            {
                handBitmaps[i].recycle();
            }
        }

        for (int i = 0; i < effectBitmaps.length; i++)
        {
            if (effectBitmaps[i] != null)
            {
                effectBitmaps[i].recycle();
            }
        }

        // 打出去的牌
        for (int i = 0; i < leftGivedBitmaps.length; i++)
        {
            if (leftGivedBitmaps[i] != null)
            {
                leftGivedBitmaps[i].recycle();
            }
        }

        for (int i = 0; i < bottomGivedBitmaps.length; i++)
        {
            if (bottomGivedBitmaps[i] != null)
            {
                bottomGivedBitmaps[i].recycle();
            }
        }

        for (int i = 0; i < avatarBitmaps.length; i++)
        {
            if (avatarBitmaps[i] != null)
            {
                avatarBitmaps[i].recycle();
            }
        }

        for (int i = 0; i < actionBitmaps.length; i++)
        {
            if (actionBitmaps[i] != null)
            {
                actionBitmaps[i].recycle();
            }
        }
    }

    /**
     * Draws the dice only in stage 3. seziStep 0 to 9 selects an animation frame and its position
     * from sx/sy. Steps 10 to 14 show the two result dice. Step 15 and above draw nothing.
     */
    public void drawSezi(Canvas canvas)
    {

        // 仅在掷骰子阶段绘制
        if (game.stage != 3)
        {
            // Clearing the flag outside stage 3 lets the start sound and message 22 fire again the
            // next time the dice stage begins.
            bInitDone = false;
            return;
        }

        // This block runs once per dice stage. It plays the start sound, if the engine is ready,
        // and shows the hand.
        if (game.stage == 3
            && game.seziStep >= 0 && !bInitDone)
        {
            bInitDone = true;
            if (engine.initialized)
            {
                MelsaliaApplication.getInstance().whsoundPool.play(20);
            }

            bShowHand = true;
            engine.handler.sendEmptyMessage(22);
        }

        if (game.stage == 3
            && game.seziStep >= 0)
        {
            int[] sx = new int[10];
            int[] sy = new int[10];
            int dyn;

            // Screens up to 480 wide use fixed frame positions. Wider screens scale the positions
            // with Utils.changePix_X/Y.
            if (engine.screenWidth <= 480)
            {

                sx[0] = 50;
                sy[0] = 33;

                sx[1] = 60;
                sy[1] = 44;

                sx[2] = 76;
                sy[2] = 63;

                sx[3] = 90;
                sy[3] = 75;

                sx[4] = 115;
                sy[4] = 108;

                sx[5] = 128;
                sy[5] = 125;

                sx[6] = 145;
                sy[6] = 142;

                sx[7] = 159;
                sy[7] = 156;

                sx[8] = 178;
                sy[8] = 163;

                sx[9] = 194;
                sy[9] = 171;
            } else
            {
                int px = 92;
                int py = 59;
                sx[0] = Utils.changePix_X(px);
                sy[0] = Utils.changePix_Y(py);

                px = 114;
                py = 76;
                sx[1] = Utils.changePix_X(px);
                sy[1] = Utils.changePix_Y(py);

                px = 126;
                py = 94;
                sx[2] = Utils.changePix_X(px);
                sy[2] = Utils.changePix_Y(py);

                px = 141;
                py = 130;
                sx[3] = Utils.changePix_X(px);
                sy[3] = Utils.changePix_Y(py);

                px = 186;
                py = 174;
                sx[4] = Utils.changePix_X(px);
                sy[4] = Utils.changePix_Y(py);

                px = 212;
                py = 202;
                sx[5] = Utils.changePix_X(px);
                sy[5] = Utils.changePix_Y(py);

                px = 233;
                py = 220;
                sx[6] = Utils.changePix_X(px);
                sy[6] = Utils.changePix_Y(py);

                px = 258;
                py = 238;
                sx[7] = Utils.changePix_X(px);
                sy[7] = Utils.changePix_Y(py);

                px = 287;
                py = 254;
                sx[8] = Utils.changePix_X(px);
                sy[8] = Utils.changePix_Y(py);

                px = 325;
                py = 255;
                sx[9] = Utils.changePix_X(px);
                sy[9] = Utils.changePix_Y(py);
            }


            // This branch uses a different threshold from the frame-position choice above. Widths
            // from 481 to 799 therefore get scaled animation frames but unscaled result-dice
            // positions.
            if (engine.screenWidth < 800)
            {
                // This offset centres the dice: with nWidth 480 it is 120.
                dyn = nWidth / 2 - 120;
                if (game.seziStep >= 10)
                {
                    if (game.seziStep >= 10 && game.seziStep < 15)
                    {
                        // Points from 1 to 6 index diceBitmaps 0 to 5. Any other value skips that
                        // die.
                        if (game.sezipoint[0] > 0
                            && game.sezipoint[0] <= 6)
                            Utils.JoyDraw(canvas, diceBitmaps[game.sezipoint[0] - 1], 118 + dyn, 171,
                                null);
                        if (game.sezipoint[1] > 0
                            && game.sezipoint[1] <= 6)
                            Utils.JoyDraw(canvas, diceBitmaps[game.sezipoint[1] - 1], 115 + dyn, 212,
                                null);
                    }
                    return;
                }


                // seziStep is below 10 here, so it stays within the 10-entry sx/sy arrays.
                Utils.JoyDraw(canvas, diceAniBitmaps[game.seziStep],
                    sx[game.seziStep], sy[game.seziStep], null);
                return;
            } else
            {
                dyn = Utils.changePix_X(120);

                if (game.seziStep >= 10)
                {
                    if (game.seziStep >= 10 && game.seziStep < 15)
                    {
                        if (game.sezipoint[0] > 0
                            && game.sezipoint[0] <= 6)
                            Utils.JoyDraw(canvas, diceBitmaps[game.sezipoint[0] - 1], Utils.changePix_X(218) + dyn,
                                Utils.changePix_Y(221), null);
                        if (game.sezipoint[1] > 0
                            && game.sezipoint[1] <= 6)
                            Utils.JoyDraw(canvas, diceBitmaps[game.sezipoint[1] - 1], dyn + Utils.changePix_X(215),
                                Utils.changePix_Y(262), null);
                    }
                    return;
                }

                Utils.JoyDraw(canvas, diceAniBitmaps[game.seziStep],
                    sx[game.seziStep], sy[game.seziStep], null);
                return;
            }
        }
    }

    private boolean bInitDone;


    /**
     * Bitmaps are recycled first, then the engine drops this view, then the sound pool is
     * destroyed, and the superclass is called last.
     */
    @Override
    protected void onDetachedFromWindow()
    {
        TLog.e("GameView", "onDetachedFromWindow");
        destroyBitmap();
        engine.releaseWhGameView();
        MelsaliaApplication.getInstance().destroywhSound();
        super.onDetachedFromWindow();
    }

}
