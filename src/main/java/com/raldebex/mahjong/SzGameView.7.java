package com.raldebex.mahjong;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.melsalia.utils.TLog;
import com.melsalia.utils.Utils;

public class SzGameView extends SurfaceView implements SurfaceHolder.Callback {

    Bitmap markBitmap, bannerBitmap, panelBitmap, frameBitmap, tipBitmap, hintBitmap, iconBitmap, badgeBitmap, labelBitmap;
    Bitmap overlayBitmap, tableBitmap, centerBitmap, bmpBackdrop;
    Bitmap[] diceRollBitmaps, statusBitmaps, markBitmaps, layerBitmaps, effectBitmaps, dicePointBitmaps;
    Bitmap[] numberBitmaps;

    BitButton button;
    BitButtonArray buttonArray;
    GameEngine engine;
    Game game;
    Bitmap[] arrowBitmaps;
    Bitmap[] backTiles;
    Bitmap[] mjImages;
    Bitmap[] northTileBitmaps;
    Bitmap[] handSpacerTiles;
    Bitmap[] avatarBitmaps;
    Bitmap[] actionBitmaps;
    public int nWidth = 480, nHeight = 320;
    int timerTicks;
    boolean diceStarted;
    private boolean[] tingSoundPlayed = new boolean[4];
    int[] viewArray;
    private boolean diceSoundPlayed;

    /**
     * int Mj转为char，用来从mj图片数组中分配图像
     *
     * @param obj MjTile 待转换的麻将
     * @return int 对应mj图片数组中的索引
     */
    public int MjToChar(MjTile obj) {
        // Suits 0 to 3 take 36 slots each, so suit 1 value 5 maps to 36 + 5 - 1 = 40. Suit 4
        // tiles, logged as 补花 below, follow on from 136, e.g. value 1 gives 136.
        return (obj.suit == 4) ? (135 + obj.value) : (obj.suit * 36 + obj.value - 1);
    }

    public void OnTimer() {
        ++timerTicks;
        // During the dice roll (state 3, steps 0 to 9) the counter gains two per call, so the
        // engine is polled on every call instead of every second one.
        if (game.gameState == 3 && game.step < 10) {
            ++timerTicks;
        }
        if (timerTicks >= 2) {
            timerTicks = 0;
            // A result of 1 refreshes the game info, 2 refreshes only the player actions, and 3
            // does both and plays the action sounds.
            int i1 = engine.szontimer();
            if (i1 == 1) {
                GetGameInfo();
            } else if (i1 == 2) {
                // The engine fills a 10-char buffer, but only the first four entries, one per
                // seat, are read.
                char[] mj = new char[10];
                engine.szgetplayeraction(mj);
                for (i1 = 0; i1 < 4; i1++)
                    game.players[i1].action = mj[i1];
            } else if (i1 == 3) {
                GetGameInfo();
                playActionSounds();
            }
        }
    }

    public void PlaySoundForNet() {
        MjTile mj = new MjTile();
        int i2;
        for (int i = 0; i < 4; i++) {
            i2 = 0;
            // Players whose randomIds entry is below 3 use the first sound set (108 to 113), the
            // others use the second (67 to 72).
            if (engine.randomIds[i] < 3) {
                i2 = 1;
            }
            if (game.players[i].bDrawPlay) {
                mj.suit = game.players[i].PlayedMj.suit;
                mj.value = game.players[i].PlayedMj.value;
                if (i2 != 0) {
                    zhenrenyuyin(mj.suit, mj.value, true);
                } else {
                    zhenrenyuyin(mj.suit, mj.value, false);
                }
            }
            if (game.players[i].action == 1) {
                if (engine.initialized) {
                    if (i2 != 0) {
                        MelsaliaApplication.getInstance().szsoundPool.play(108);
                    } else {
                        MelsaliaApplication.getInstance().szsoundPool.play(67);
                    }
                }
            }
            if (game.players[i].action == 2) {
                if (engine.initialized) {
                    if (i2 != 0) {
                        MelsaliaApplication.getInstance().szsoundPool.play(110);
                    } else {
                        MelsaliaApplication.getInstance().szsoundPool.play(69);
                    }
                }
            }
            //听牌
            if (game.players[i].bting && !tingSoundPlayed[i] && engine.initialized) {
                tingSoundPlayed[i] = true;
                if (i2 != 0) {
                    MelsaliaApplication.getInstance().szsoundPool.play(109);
                } else {
                    MelsaliaApplication.getInstance().szsoundPool.play(68);
                }
            }
            if (game.players[i].action == 5) {
                if (engine.initialized) {
                    if (i2 != 0) {
                        MelsaliaApplication.getInstance().szsoundPool.play(113);
                    } else {
                        MelsaliaApplication.getInstance().szsoundPool.play(72);
                    }
                }
            }
            //胡
            if (game.players[i].bhu || game.players[i].action == 3) {
                if (engine.initialized) {
                    if (i2 != 0) {
                        MelsaliaApplication.getInstance().szsoundPool.play(111);
                    } else {
                        MelsaliaApplication.getInstance().szsoundPool.play(70);
                    }
                }
            }
            //补花
            if (game.players[i].HandMj.suit == 4) {
                TLog.e("buhua", i + "抓到补花了");
            }
            if (game.players[i].bHand && game.players[i].HandMj.suit == 4 && engine.initialized) {
                if (i2 != 0) {
                    MelsaliaApplication.getInstance().szsoundPool.play(112);
                } else {
                    MelsaliaApplication.getInstance().szsoundPool.play(71);
                }
            }
        }
    }

    // 在800 * 480的Mj平台，x、y重新计算
    public int changePix_X(int x) {
        // Multiplying before dividing keeps integer precision, e.g. nWidth 480 and x 400 give 480
        // * 400 / 800 = 240.
        return nWidth * x / 800;
    }

    public int changePix_X(int x, int screenWidth) {
        return screenWidth * x / 800;
    }

    public int changePix_X_1280(int x) {
        if (MelsaliaApplication.getInstance().screenWidth == 1280) {
            return x;
        } else {
            // Coordinates are laid out for a 1280-wide screen. With width 1920, x = 100 gives 1.5
            // * 100 = 150, truncated toward zero.
            return (int) (MelsaliaApplication.getInstance().screenWidth / 1280f * x);
        }
    }

    public int changePix_X_1280(int x, int screenWidth) {
        if (screenWidth == 1280) {
            return x;
        } else {
            return (int) (screenWidth / 1280f * x);
        }
    }

    public int changePix_Y(int y) {
        // Heights are laid out for 480, e.g. nHeight 320 and y 240 give 160.
        return nHeight * y / 480;
    }

    public int changePix_Y(int y, int screenHeight) {
        return screenHeight * y / 480;
    }

    public int changePix_Y_1280(int y) {
        if (MelsaliaApplication.getInstance().screenHeight == 720) {
            return y;
        } else {
            // The height baseline is 720, so a 1080-high screen turns y = 100 into 150.
            return (int) (MelsaliaApplication.getInstance().screenHeight / 720f * y);
        }
    }

    public int changePix_Y_1280(int y, int screenHeight) {
        if (screenHeight == 720) {
            return y;
        } else {
            return (int) (screenHeight / 720f * y);
        }
    }

    /**
     * Single bitmaps are null-checked, but every array loop reads .length, so all these arrays
     * must be allocated before this runs.
     */
    public void destroyBitmap() {
        if (buttonArray != null)
            buttonArray.destroy();

        if (bmpBackdrop != null) {
            bmpBackdrop.recycle();
        }
        if (frameBitmap != null) {
            frameBitmap.recycle();
        }
        if (tipBitmap != null) {
            tipBitmap.recycle();
        }
        if (hintBitmap != null) {
            hintBitmap.recycle();
        }
        if (bannerBitmap != null) {
            bannerBitmap.recycle();
        }
        if (centerBitmap != null) {
            centerBitmap.recycle();
        }
        if (overlayBitmap != null) {
            overlayBitmap.recycle();
        }
        if (iconBitmap != null) {
            iconBitmap.recycle();
        }
        if (badgeBitmap != null) {
            badgeBitmap.recycle();
        }
        if (markBitmap != null) {
            markBitmap.recycle();
        }
        if (panelBitmap != null) {
            panelBitmap.recycle();
        }
        if (tableBitmap != null) {
            tableBitmap.recycle();
        }
        if (labelBitmap != null) {
            labelBitmap.recycle();
        }

        for (int i = 0; i < numberBitmaps.length; i++) {
            if (numberBitmaps[i] != null) {
                numberBitmaps[i].recycle();
            }
        }
        for (int i = 0; i < backTiles.length; i++) {
            if (backTiles[i] != null) {
                backTiles[i].recycle();
            }
        }

        for (int i = 0; i < actionBitmaps.length; i++) {
            if (actionBitmaps[i] != null) {
                actionBitmaps[i].recycle();
            }
        }
        for (int i = 0; i < arrowBitmaps.length; i++) {
            if (arrowBitmaps[i] != null) {
                arrowBitmaps[i].recycle();
            }
        }
        for (int i = 0; i < avatarBitmaps.length; i++) {
            if (avatarBitmaps[i] != null) {
                avatarBitmaps[i].recycle();
            }
        }

        for (int i = 0; i < statusBitmaps.length; i++) {
            if (statusBitmaps[i] != null) {
                statusBitmaps[i].recycle();
            }
        }
        for (int i = 0; i < markBitmaps.length; i++) {
            if (markBitmaps[i] != null) {
                markBitmaps[i].recycle();
            }
        }
        for (int i = 0; i < effectBitmaps.length; i++) {
            if (effectBitmaps[i] != null) {
                effectBitmaps[i].recycle();
            }
        }
        for (int i = 0; i < northTileBitmaps.length; i++) {
            if (northTileBitmaps[i] != null) {
                northTileBitmaps[i].recycle();
            }
        }
        for (int i = 0; i < mjImages.length; i++) {
            if (mjImages[i] != null) {
                mjImages[i].recycle();
            }
        }
        for (int i = 0; i < handSpacerTiles.length; i++) {
            if (handSpacerTiles[i] != null) {
                handSpacerTiles[i].recycle();
            }
        }
        for (int i = 0; i < layerBitmaps.length; i++) {
            if (layerBitmaps[i] != null) {
                layerBitmaps[i].recycle();
            }
        }
    }

    /**
     * Plays the dice sound and sends message 22 once per roll, then draws the rolling frame for
     * steps 0 to 9 and the two final points for steps 10 to 14.
     */
    public void drawSezi(Canvas canvas) {
        if (game.gameState != 3) {
            // Clearing the flag outside state 3 lets the next roll play its sound again.
            diceSoundPlayed = false;
            return;
        }
        if (game.gameState == 3 && game.step >= 0) {
            if (!diceSoundPlayed) {
                diceSoundPlayed = true;
                if (engine.initialized) {
                    MelsaliaApplication.getInstance().szsoundPool.play(20);
                }
                diceStarted = true;
                engine.handler.sendEmptyMessage(22);
            }
        }
        if (game.gameState == 3 && game.step >= 0) {
            int xArr[] = new int[10],
                    yArr[] = new int[10];
            // Frame positions per step are absolute pixels up to a width of 480 and are scaled
            // from the 800-wide layout above that.
            if (engine.screenWidth <= 480) {
                xArr[0] = 50;
                yArr[0] = 33;
                xArr[1] = 60;
                yArr[1] = 44;
                xArr[2] = 76;
                yArr[2] = 63;
                xArr[3] = 90;
                yArr[3] = 75;
                xArr[4] = 115;
                yArr[4] = 108;
                xArr[5] = 128;
                yArr[5] = 125;
                xArr[6] = 145;
                yArr[6] = 142;
                xArr[7] = 159;
                yArr[7] = 156;
                xArr[8] = 178;
                yArr[8] = 163;
                xArr[9] = 194;
                yArr[9] = 171;
            } else {
                xArr[0] = Utils.changePix_X(92);
                yArr[0] = Utils.changePix_Y(59);
                xArr[1] = Utils.changePix_X(114);
                yArr[1] = Utils.changePix_Y(76);
                xArr[2] = Utils.changePix_X(126);
                yArr[2] = Utils.changePix_Y(94);
                xArr[3] = Utils.changePix_X(141);
                yArr[3] = Utils.changePix_Y(130);
                xArr[4] = Utils.changePix_X(186);
                yArr[4] = Utils.changePix_Y(174);
                xArr[5] = Utils.changePix_X(212);
                yArr[5] = Utils.changePix_Y(202);
                xArr[6] = Utils.changePix_X(233);
                yArr[6] = Utils.changePix_Y(220);
                xArr[7] = Utils.changePix_X(258);
                yArr[7] = Utils.changePix_Y(238);
                xArr[8] = Utils.changePix_X(287);
                yArr[8] = Utils.changePix_Y(254);
                xArr[9] = Utils.changePix_X(325);
                yArr[9] = Utils.changePix_Y(255);
            }

            // This uses a different width threshold than the one above, so widths from 481 to 799
            // get scaled roll positions but the fixed final-point positions.
            if (engine.screenWidth < 800) {
                int qx0 = nWidth / 2 - 120;
                if (game.step < 10) {
                    Utils.JoyDraw(canvas, diceRollBitmaps[game.step], (float) xArr[game.step], yArr[game.step], null);
                } else if (game.step >= 10 && game.step < 15) {
                    // Points must be 1 to 6 and map to dicePointBitmaps indexes 0 to 5. Any other
                    // value draws nothing.
                    if (game.sezipoint[0] > 0 && game.sezipoint[0] <= 6) {
                        Utils.JoyDraw(canvas, dicePointBitmaps[game.sezipoint[0] - 1], qx0 + 118, 171.0F, null);
                    }
                    if (game.sezipoint[1] > 0 && game.sezipoint[1] <= 6) {
                        Utils.JoyDraw(canvas, dicePointBitmaps[game.sezipoint[1] - 1], qx0 + 115, 212.0F, null);
                    }
                }
            } else {
                int qx0 = Utils.changePix_X(120);
                //骰子动画
                if (game.step < 10) {
                    Utils.JoyDraw(canvas, diceRollBitmaps[game.step], (float) xArr[game.step], yArr[game.step], null);
                } //最终点数
                else if (game.step >= 10 && game.step < 15) {
                    if (game.sezipoint[0] > 0 && game.sezipoint[0] <= 6) {
                        Utils.JoyDraw(canvas, dicePointBitmaps[game.sezipoint[0] - 1], qx0 + Utils.changePix_X(218), Utils.changePix_Y(221), null);
                    }
                    if (game.sezipoint[1] > 0 && game.sezipoint[1] <= 6) {
                        Utils.JoyDraw(canvas, dicePointBitmaps[game.sezipoint[1] - 1], qx0 + Utils.changePix_X(215), Utils.changePix_Y(262), null);
                    }
                }
            }

        }
    }

    /**
     * Scales a coordinate from the 800 x 480 layout to the current view size, using height when
     * isHight is true.
     */
    public int getCurrentScreenPix(int a, boolean isHight) {
        if (isHight) {
            return changePix_Y(a, nHeight);
        } else {
            return changePix_X(a, nWidth);
        }
    }

    public void myDraw() {
    }

    @Override
    protected void onDetachedFromWindow() {
        TLog.e("GameView", "onDetachedFromWindow");
        // Sound and the engine's link to this view are released before the bitmaps are recycled.
        // The superclass call comes last.
        MelsaliaApplication.getInstance().destroyszSound();
        this.engine.releaseSzGameView();
        destroyBitmap();
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // A null canvas skips the whole frame.
        if (canvas == null) {
            return;
        }
        canvas.drawColor(0xFF000000);
        Utils.JoyDraw(canvas, this.tableBitmap, (this.nWidth - this.tableBitmap.getWidth()) / 2, (this.nHeight - this.tableBitmap.getHeight()) / 2, null);
        Utils.JoyDraw(canvas, this.centerBitmap, Utils.changePix_X(330), Utils.changePix_Y(160), null);
        if (game.gameState != 1) {
            // Outside state 1 the neutral arrow at index 4 is drawn. Every arrow is centred using
            // the size of index 1, so the arrows are expected to share that size.
            Utils.JoyDraw(canvas, this.arrowBitmaps[4], (this.nWidth - this.arrowBitmaps[1].getWidth()) / 2, (this.nHeight - this.arrowBitmaps[1].getHeight()) / 2, null);
        } else if (game.seat >= 0 && game.seat < 4) {
            Utils.JoyDraw(canvas, this.arrowBitmaps[game.seat], (this.nWidth - this.arrowBitmaps[1].getWidth()) / 2, (this.nHeight - this.arrowBitmaps[1].getHeight()) / 2, null);
        }

        Paint paint = new Paint();
        paint.setColor(0xFFFFFFFF);
        paint.setTextSize(Utils.changePix_Y(22));
        paint.setAntiAlias(true);
        int leftHand = 0;
        // Only the first 76 entries (136 - 60) count toward the remaining-tile total shown.
        for (int i = 0; i < 136 - 60; ++i) {
            leftHand += game.remainingCounts[i];
        }
        canvas.drawText("剩余张数：" + String.valueOf(leftHand), (float) (Utils.changePix_X(340) + 0), (float) (Utils.changePix_Y(295) + 0), paint);

        DrawFlatAvatar(canvas);

        // Text is hidden during the dice roll (state 3), so it does not overlap the dice.
        if (game.gameState != 3) {
            DrawText(canvas);
        }
        //------------------绘画手牌牌面-----------------------
        DrawFlatPE(canvas);
        DrawFlatPN(canvas);
        DrawFlatPW(canvas);
        DrawFlatPS(canvas);
        //------------------绘画手牌牌面  结束------------------

        DrawFlatGived(canvas);

        //显示胡、碰、杠等具体动作图
        DrawFlatAction(canvas);
        //打出的麻将
        DrawPlayCurrMj(canvas);
        //听牌
        DrawTing(canvas);
        //结算单
        DrawScore(canvas);
        //掷骰子动画
        drawSezi(canvas);
        buttonArray.GetButton(3);
        ///玩家可动作按钮
        DrawPSSelect(canvas);

        // Buttons are drawn last, so they sit above every other layer.
        buttonArray.Draw(canvas); //绘画所有按钮
    }

}
