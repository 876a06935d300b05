package com.raldebex.mahjong;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.melsalia.utils.TLog;
import com.melsalia.utils.Utils;

public class SxGameView extends SurfaceView implements SurfaceHolder.Callback {
    private boolean[] hasTinged = new boolean[4];
    public int nWidth = 480;
    public int nHeight = 320;
    private boolean gameStarted = false;
    boolean diceAnimStarted = true;
    GameEngine engine;
    Game game;
    int timerCount = 0;
    Bitmap background; // 背景图
    Bitmap centerBitmap;
    Bitmap bitmapR;
    Bitmap bitmapI;
    Bitmap bitmapF;
    Bitmap bitmapJ;
    Bitmap bitmapG;
    Bitmap[] dice;
    Bitmap[] diceHighlights;
    Bitmap[] flatMjBitmaps;
    Bitmap[] corners;
    Bitmap[] arrows;
    Bitmap[] topTiles;
    Bitmap[] bottomTiles;
    Bitmap[] digitBitmaps;
    Bitmap[] handTilesE;
    Bitmap[] actionBitmaps2;

    Bitmap[] avatars;

    Bitmap[] actionBitmaps;
    Bitmap huangZhuang;

    Bitmap buttonHintBitmap;

    /**
     * Multiplying before dividing keeps integer precision. For example, with nWidth 480 and pix
     * 100, 48000 / 800 = 60.
     */
    public int changePix_X(int pix) {
        return nWidth * pix / 800;
    }

    public int changePix_X(int pix, int nWidth) {
        return nWidth * pix / 800;
    }

    /**
     * Maps a tile to a single index. When second is 4, the index is first + 135; for example,
     * first 1 gives 136. Otherwise it is second * 36 + first - 1; for example, second 1 and first
     * 5 give 40.
     */
    public int MjToChar(CharPair mj) {
        if (mj.second == 4) {
            return mj.first + 135;
        } else {
            return mj.second * 36 + mj.first - 1;
        }
    }

    /**
     * This uses the application's screen width, not nWidth. At exactly 1280 it returns pix
     * unchanged. Otherwise it scales and truncates; for example, at 1920, pix 100 gives 150.
     */
    public int changePix_X_1280(int pix) {
        if (MelsaliaApplication.getInstance().screenWidth == 1280) {
            return pix;
        } else {
            return (int) (MelsaliaApplication.getInstance().screenWidth / 1280.0f * pix);
        }
    }

    public int changePix_X_1280(int pix, int nWidth) {
        if (nWidth == 1280) {
            return pix;
        } else {
            return (int) (nWidth / 1280.0f * pix);
        }
    }

    /**
     * Scales from a 480-high layout. For example, with nHeight 320 and pix 240, the result is 160.
     */
    public int changePix_Y(int pix) {
        return nHeight * pix / 480;
    }

    public int changePix_Y(int pix, int nHeight) {
        return nHeight * pix / 480;
    }

    /**
     * This uses the application's screen height, so it can differ from nHeight. At exactly 720 it
     * returns pix unchanged.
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
     * false scales along the width and true along the height, both against this view's own size.
     */
    public int getCurrentScreenPix(int pix, boolean hOrW) {
        if (!hOrW) {
            return changePix_X(pix, nWidth);
        } else
            return changePix_Y(pix, nHeight);
    }

    BitButtonArray buttons;

    Bitmap counterBackground;

    /**
     * Single bitmaps may be null. Every array must be non-null here, although its elements may be
     * null.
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

        for (int i = 0; i < faceWordBitmaps.length; i++) {
            if (faceWordBitmaps[i] != null) {
                faceWordBitmaps[i].recycle();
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
     * Each check is independent, so one player can trigger several sounds in the same call. A
     * randomIds value below 3 selects the female voice set.
     */
    public void PlaySoundForNet() {
        CharPair mj = new CharPair();
        boolean bfemale = false;
        for (int i = 0; i < 4; ++i) {
            bfemale = false;
            if (this.engine.randomIds[i] < 3
                    )
                bfemale = true;
            if (game.playerList[i].bDrawPlay) {
                mj.second = game.playerList[i].PlayedMj.second;
                mj.first = game.playerList[i].PlayedMj.first;
                if (bfemale) {
                    // The played-tile voice is not gated on engine.initialized, unlike the action
                    // sounds below.
                    zhenrenyuyin(mj.second, mj.first, true);
                } else {
                    zhenrenyuyin(mj.second, mj.first, false);
                }
            }

            if (game.playerList[i].action == 1) {
                if (engine.initialized) {
                    if (bfemale) {
                        MelsaliaApplication.getInstance().sxsoundPool.play(108);
                    } else {
                        MelsaliaApplication.getInstance().sxsoundPool.play(67);
                    }
                }
            }
            if (game.playerList[i].action == 2) {
                if (engine.initialized) {
                    if (bfemale) {
                        MelsaliaApplication.getInstance().sxsoundPool.play(110);
                    } else {
                        MelsaliaApplication.getInstance().sxsoundPool.play(69);
                    }
                }
            }
            // hasTinged keeps the ting sound to once per player after bting is first seen.
            if (game.playerList[i].bting && !hasTinged[i] && engine.initialized) {// 每个玩家的听牌音效只播放一次
                hasTinged[i] = true;
                if (bfemale) {
                    MelsaliaApplication.getInstance().sxsoundPool.play(109);
                } else {
                    MelsaliaApplication.getInstance().sxsoundPool.play(68);
                }
            }

            if (game.playerList[i].action == 5) {
                if (engine.initialized) {
                    if (bfemale) {
                        MelsaliaApplication.getInstance().sxsoundPool.play(113);
                    } else {
                        MelsaliaApplication.getInstance().sxsoundPool.play(72);
                    }
                }
            }

            if (game.playerList[i].bhu || game.playerList[i].action == 3) {
                if (engine.initialized) {
                    if (bfemale) {
                        MelsaliaApplication.getInstance().sxsoundPool.play(111);
                    } else {
                        MelsaliaApplication.getInstance().sxsoundPool.play(70);
                    }
                }
            }

            // 补花
            if (game.playerList[i].HandMj.second == 4)
                TLog.e("buhua", i + "抓到补花了");
            // The draw sound plays only when the player has just drawn (bHand) and the tile's
            // second is 4. The log above fires on the tile alone.
            if (game.playerList[i].bHand && game.playerList[i].HandMj.second == 4) {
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
     * The engine ticks on every second call, except in game state 3, where it ticks on every call.
     */
    public void OnTimer() {

        timerCount++;
        if (timerCount >= 2 || game.gameState == 3) {
            timerCount = 0;

            int retvalue = engine.sxontimer();
            // Result 1 refreshes the game info and restarts the game. It then returns, so no
            // action copy happens on that tick.
            if (retvalue == 1) {
                GetGameInfo();

                this.startGame();
                return;
            } else if (retvalue == 2) {
                char[] playerAction = new char[10];
                engine.sxgetplayeraction(playerAction);
                // 更新到gameview的状态
                for (int k = 0; k < 4; k++)
                    game.playerList[k].action = playerAction[k]; // 4个用户的操作
            }
        }
    }

    /**
     * gameStarted is cleared whenever the state leaves 3. The dice sound and message 22 therefore
     * fire once each time state 3 is entered with currDice >= 0, not once per frame.
     */
    public void drawSezi(Canvas g) {
        if (game.gameState != 3) {
            gameStarted = false;
            return;
        }

        // 游戏开始就投筛子 一次

        if (game.gameState == 3 && game.currDice >= 0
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
        if (game.gameState == 3 && game.currDice >= 0) {

            int flatoffset = 0;
            flatoffset = Utils.changePix_X(120);
            int flatsezix[] = new int[10];
            int flatseziy[] = new int[10];

            // Screens 480 wide or narrower use these fixed pixel positions. Wider screens scale
            // the same path through Utils.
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

            // currDice 0-9 draws the highlight frame at that step of the path. 10-14 shows the two
            // rolled faces. 15 and above draws no dice.
            if (game.currDice < 10) {
                Utils.JoyDraw(g, diceHighlights[game.currDice], flatsezix[game.currDice]
                        , flatseziy[game.currDice], null);

            } else if (game.currDice >= 10 && game.currDice < 15) {
                // A point of 1-6 picks dice[0]-dice[5]. A point outside that range draws no face,
                // so the index never leaves the array.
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

    /**
     * Sound is torn down and the engine released before the bitmaps are recycled. Recycling
     * happens before the superclass detaches.
     */
    @Override
    protected void onDetachedFromWindow() {
        TLog.e("GameView", "onDetachedFromWindow");
        MelsaliaApplication.getInstance().destroysxSound();
        this.engine.releaseSxGameView();
        this.destroyBitmap();

        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (canvas == null) {
            return;
        }
        // Fills black first so anything the centred background does not cover shows as black.
        canvas.drawColor(0xFF000000);
        // 背景居中
        Utils.JoyDraw(canvas, background, (nWidth - background.getWidth()) / 2,
                (nHeight - background.getHeight()) / 2, null);
        Utils.JoyDraw(canvas, centerBitmap, Utils.changePix_X(330), Utils.changePix_Y(160), null);
        // Outside state 1, arrows[4] is drawn. In state 1, the arrow is the room owner's, and an
        // owner outside 0-3 draws no arrow. All arrows are placed using arrows[1]'s size.
        if (game.gameState != 1) {
            Utils.JoyDraw(canvas, arrows[4], (nWidth - arrows[1].getWidth()) / 2,
                    (nHeight - arrows[1].getHeight()) / 2, null);
        } else if (game.roomOwner >= 0 && game.roomOwner < 4) {
            Utils.JoyDraw(canvas, arrows[game.roomOwner], (nWidth - arrows[1].getWidth()) / 2,
                    (nHeight - arrows[1].getHeight()) / 2, null);
        }
        Paint paint = new Paint();
        paint.setColor(0xFFFFFFFF);
        paint.setTextSize(Utils.changePix_Y(22));
        paint.setAntiAlias(true);
        // Tiles left is MAX_SX_NUM - CurrMjIndex - 1.
        int leftCount = game.MAX_SX_NUM - game.CurrMjIndex - 1;
        // A computed count of 135 is shown as 136. Every other count is shown as computed.
        int shownCount = leftCount == 135 ? 136 : leftCount;
        // While the state is 3, the count is hidden as "--".
        canvas.drawText(game.gameState == 3 ? "剩余张数：--"
                : "剩余张数：" + String.valueOf(shownCount), Utils.changePix_X(340) + 0,
                Utils.changePix_Y(295) + 0, paint);
        // Draw order sets layering. Dice come after the tables, and the buttons are drawn last so
        // they stay on top.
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
        // The hint image appears only while button 12 is visible.
        if (buttons.GetButton(12).Visibled) {
            Utils.JoyDraw(canvas, buttonHintBitmap, changePix_X(320), changePix_Y(160), null);
        }
        DrawPSSelect(canvas);
        buttons.Draw(canvas);
    }

}
