package com.raldebex.mahjong;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.melsalia.utils.TLog;
import com.melsalia.utils.Utils;

public class GyGameView extends SurfaceView implements SurfaceHolder.Callback {
    Bitmap[] counterDigitImages;
    Bitmap[] auxBitmaps;
    Bitmap auxBitmap;
    Bitmap extraBitmap;
    Bitmap[] arrowImages;
    Bitmap[] diceAnimFrames;
    Bitmap[] diceImages;
    BitButtonArray buttonArray;
    BitButton button;
    Bitmap background;
    Bitmap overlay;
    Bitmap[] handBitmaps;
    Bitmap[] cardBitmaps;
    Bitmap[] backBitmaps;
    Bitmap[] avatarBitmaps;
    Bitmap[] topBitmaps;
    Bitmap[] leftBitmaps;
    Bitmap[] bottomBitmaps;
    Bitmap[] actionBitmaps;
    Bitmap bitmap;
    boolean[] huSoundPlayed = new boolean[4];
    int countdown = 0;
    public int nWidth = 480;
    public int nHeight = 320;
    public int nAllLeft = 0;
    public int nAllTop = 0;
    private boolean gameOver = false;
    boolean loading = true;
    int actionTimer = 0;
    int tickCount = 0;
    boolean firstScoreFlag = true;
    GameEngine engine;
    GyGame game;
    char[] charBuf;
    int[] drawY;

    public void InitButton() {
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

    /**
     * The tile code is suit * 36 + num - 1, so num is taken as starting at 1. For example, suit 1
     * and num 5 give 40. OnTimer sends the result as one char in a message slot.
     */
    public int MjToChar(MjTile mjTile) {
        return mjTile.suit * 36 + mjTile.num - 1;
    }

    /**
     * Every call adds one tick and the body runs at two, so it normally runs every second call.
     * While gameState is 3 and nBanker is below 10, each call adds two ticks, so the body runs on
     * every call.
     */
    public void OnTimer() {
        tickCount++;
        if (game.gameState == 3 && game.nBanker < 10) {
            tickCount++;
        }

        if (tickCount >= 2) {
            tickCount = 0;
            if (engine.loggedIn) {
                actionTimer++;
                // The engine's ontime() is polled only on every fifth pass of the body, which is
                // every tenth call of OnTimer in the normal case. Its return value becomes the
                // countdown digits drawn in onDraw.
                if (actionTimer >= 5) {
                    actionTimer = 0;
                    countdown = engine.ontime();
                    // time ran out on our own turn: pass, or play the drawn tile
                    if (countdown == 0 && game.nTurn == 0 && game.gameState == 1) {
                        // Button indexes follow the creation order in InitButton, so index 3 is
                        // the btquxiao button.
                        if (buttonArray.GetButton(3).Visibled) {
                            char[] buf = new char[129];
                            for (int i = 0; i < 129; i++) buf[i] = 0;
                            buf[0] = 1;
                            buf[3] = 0;
                            engine.sendmsg(buf);
                        } else if (game.bStarted) {
                            // MjToChar reads PlayedMj, so the hand tile has to be copied into it
                            // before the message is encoded.
                            game.players[0].PlayedMj.num = game.players[0].HandMj.num;
                            game.players[0].PlayedMj.suit = game.players[0].HandMj.suit;
                            char[] buf = new char[129];
                            for (int i = 0; i < 129; i++) buf[i] = 0;
                            // Message type 2 carries the tile code in slot 3. Type 1 above leaves
                            // slot 3 at zero.
                            buf[0] = 2;
                            buf[3] = (char) MjToChar(game.players[0].PlayedMj);
                            engine.sendmsg(buf);
                        }
                    }
                }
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
                // Returning here keeps the offline switch below from calling ontimer() a second
                // time in the same tick. It also means GetGameInfo and PlaySound run only when not
                // logged in.
                return;
            }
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
        if(loading)return;
        MjTile mjTile = new MjTile();
        boolean flag;
        for(int i = 0;i < 4;i++){
            // Seats whose randomIds entry is below 3 use the first sound id of each pair, and the
            // other seats use the second.
            flag = engine.randomIds[i] < 3;
            if(game.players[i].bDrawPlay){
                mjTile.suit = game.players[i].PlayedMj.suit;
                mjTile.num = game.players[i].PlayedMj.num;
                if(flag){
                    zhenrenyuyin(mjTile.suit,mjTile.num,true);
                }else{
                    zhenrenyuyin(mjTile.suit,mjTile.num,false);
                }

            }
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
                // huSoundPlayed is set even when the engine is not initialized, so a hu sound
                // skipped for that reason is not retried on a later call.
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

    /**
     * Scales from an 800-wide layout with integer math, multiplying before dividing. For example,
     * a 1280 screen width and i = 100 give 160.
     */
    public int changePix_X(int i) {
        return (MelsaliaApplication.getInstance().screenWidth * i) / 800;
    }

    public int changePix_X(int i, int i2) {
        return (i2 * i) / 800;
    }

    /**
     * Scales from a 1280-wide layout in float and truncates. For example, a 1920 width and i = 100
     * give 150.
     */
    public int changePix_X_1280(int i) {
        return (int) ((((float) MelsaliaApplication.getInstance().screenWidth) / 1280.0f) * ((float) i));
    }

    public int changePix_X_1280(int i, int i2) {
        return (int) ((((float) i2) / 1280.0f) * ((float) i));
    }

    /**
     * Scales from a 480-high layout. For example, a 720 screen height and i = 100 give 150.
     */
    public int changePix_Y(int i) {
        return (MelsaliaApplication.getInstance().screenHeight * i) / 480;
    }

    public int changePix_Y(int i, int i2) {
        return (i2 * i) / 480;
    }

    /**
     * Scales from a 720-high layout. For example, a 1080 height and i = 100 give 150.
     */
    public int changePix_Y_1280(int i) {
        return (int) ((((float) MelsaliaApplication.getInstance().screenHeight) / 720.0f) * ((float) i));
    }

    public int changePix_Y_1280(int i, int i2) {
        return (int) ((((float) i2) / 720.0f) * ((float) i));
    }

    /**
     * Every bitmap array must already be assigned, because each loop reads .length without a null
     * check. Recycled bitmaps must not be drawn afterwards.
     */
    public void destroyBitmap() {
        if (buttonArray != null) {
            buttonArray.destroy();
        }
        if (overlay != null) {
            overlay.recycle();
        }
        if (overlay != null) {
            overlay.recycle();
        }
        if (extraBitmap != null) {
            extraBitmap.recycle();
        }
        if (auxBitmap != null) {
            auxBitmap.recycle();
        }
        if (bitmap != null) {
            bitmap.recycle();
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
        for (int i9 = 0; i9 < auxBitmaps.length; i9++) {
            if (auxBitmaps[i9] != null) {
                auxBitmaps[i9].recycle();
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

    /**
     * gameOver latches on the first frame in state 3 with nBanker >= 0, so sound 135 and handler
     * message 22 fire once each time state 3 is entered. It clears as soon as the state changes.
     */
    public void drawSezi(Canvas canvas) {
        int[] iArr;
        int[] iArr2;
        if (game.gameState != 3) {
            gameOver = false;
        } else {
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
                // Screens 480 wide or narrower use these fixed pixel positions. Wider screens
                // scale design coordinates through Utils.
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
                // nBanker 0 to 9 selects a dice animation frame and its position from the tables
                // above, and 10 to 14 shows the two dice faces. Any other value draws nothing.
                if (engine.screenWidth < 800) {
                    int i = (nWidth / 2) - 120;
                    if (game.nBanker >= 10) {
                        if (game.nBanker >= 10 && game.nBanker < 15) {
                            // sezipoint values 1 to 6 map to diceImages indexes 0 to 5. Values
                            // outside that range are skipped rather than indexed.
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

    /**
     * The engine is released and the sound pool destroyed before the bitmaps are recycled, and the
     * superclass call comes last.
     */
    @Override
    protected void onDetachedFromWindow() {
        TLog.e("GameView", "onDetachedFromWindow");
        engine.releaseGameView();
        MelsaliaApplication.getInstance().destroygySound();
        destroyBitmap();
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (canvas == null) {
            return;
        }
        try {
            // Until loading clears, only the splash image and the gray loading text are drawn. All
            // game state is left untouched.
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
            canvas.drawColor(-16777216);
            // The background is centred. If it is larger than the view, the offset goes negative
            // and it is cropped equally on both sides.
            Utils.JoyDraw(canvas, background, (float) ((nWidth - background.getWidth()) / 2), (float) ((nHeight - background.getHeight()) / 2), null);
            Utils.JoyDraw(canvas, overlay, (float) (nAllLeft + Utils.changePix_X(330)), (float) (nAllTop + Utils.changePix_Y(160)), null);
            if (!engine.loggedIn) {
                Log.v("msgtype", "game.WhoIsOnTurn=" + Integer.toString(game.nTurn));
                if (game.gameState != 1) {
                    // arrowImages[4] is shown outside state 1. All arrows are centred using the
                    // size of arrowImages[1], so they are expected to share one size.
                    Utils.JoyDraw(canvas, arrowImages[4], (float) ((nWidth - arrowImages[1].getWidth()) / 2), (float) ((nHeight - arrowImages[1].getHeight()) / 2), null);
                } else if (game.nTurn >= 0 && game.nTurn < 4) {
                    Utils.JoyDraw(canvas, arrowImages[game.nTurn], (float) ((nWidth - arrowImages[1].getWidth()) / 2), (float) ((nHeight - arrowImages[1].getHeight()) / 2), null);
                }
            }
            // tiles left in the wall
            int i = 0;
            // The wall array must hold at least 54 entries.
            for (int i2 = 0; i2 < 54; i2++) {
                i += game.wall[i2];
            }
            Paint paint2 = new Paint();
            paint2.setColor(-1);
            paint2.setTextSize((float) Utils.changePix_Y(22));
            paint2.setAntiAlias(true);
            paint2.setTypeface(Typeface.create(Typeface.SANS_SERIF, 1));
            paint2.setColor(Color.rgb(8, 50, 9));
            // During state 3 the remaining count is shown as "--" instead of the sum.
            if (game.gameState == 3) {
                canvas.drawText("剩餘張數：--", (float) (nAllLeft + Utils.changePix_X(340)), (float) (nAllTop + Utils.changePix_Y(295)), paint2);
            } else {
                canvas.drawText("剩餘張數：" + String.valueOf(i), (float) (nAllLeft + Utils.changePix_X(340)), (float) (nAllTop + Utils.changePix_Y(295)), paint2);
            }
            // The draw order sets the layering: each call paints over the ones before it, and the
            // buttons are drawn last, on top.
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
            // When logged in, the turn arrow and countdown are drawn after the table so they sit
            // above it. The countdown offset is 47 and 49 scaled on widths of 800 or more, and
            // fixed pixels 29 and 32 below that.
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
            DrawPSSelect(canvas);
            buttonArray.Draw(canvas);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
