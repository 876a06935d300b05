package com.raldebex.mahjong;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.melsalia.utils.TLog;
import com.melsalia.utils.Utils;
import com.mahjong.nb.R;
import java.util.Calendar;
import java.util.Timer;

/**
 * Draws the mahjong table on its own surface and turns touches into engine calls. A draw thread
 * and a 100 ms timer run only between surfaceCreated and surfaceDestroyed.
 */
public class HkGameView extends SurfaceView implements SurfaceHolder.Callback {

    private HkGameDrawThread drawthread;
    GameEngine engine;

    Bitmap backgroundBitmap, iconBitmapN, arrowBitmaps[], drawBitmap, tableBitmap, fanBitmapOn;
    Bitmap tileBitmaps[];

    BitButtonArray buttons;
    public String RoleName[];
    int chiCount = 0;
    char charBuffer[];
    Bitmap cacheBitmapS = null, cacheBitmapU = null, cacheBitmapT = null;
    public int nWidth = 480;
    public int nHeight = 320;
    public int nAllLeft = 0, nAllTop = 0;
    boolean isRunning = true, isLoading = true;
    boolean bSkipTip = false;

    boolean canRequestCancel = false;

    boolean bSelecting = false;

    private boolean[] playerSelected = new boolean[4];
    Timer timer;
    int roleIndexes[];
    GdGame game;

    /**
     * While isLoading is set, this shows only the login image and a loading line, and game state
     * is never read. Any exception later in the frame is caught and printed, so a half-ready game
     * loses only the rest of that frame.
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
        // All table layout below is offset by these two values, so they are reset at the start of
        // every frame.
        nAllLeft = 0;
        nAllTop = 0;
        try {
            gdc.drawColor(Color.BLACK);
            // Centres the background. For example, with the default 480 width and a 400 px wide
            // bitmap, x = (480 - 400) / 2 = 40.
            Utils.JoyDraw(gdc, backgroundBitmap, (nWidth - backgroundBitmap.getWidth()) / 2, (nHeight - backgroundBitmap.getHeight()) / 2, null);
            Utils.JoyDraw(gdc, iconBitmapN, Utils.changePix_X(330), Utils.changePix_Y(135), null);
            if (game.m_nMiniFan == 1) {
                Utils.JoyDraw(gdc, fanBitmapOn, nAllLeft + Utils.changePix_X(362), nAllTop + Utils.changePix_Y(186), null);
            } else {
                Utils.JoyDraw(gdc, drawBitmap, nAllLeft + Utils.changePix_X(362), nAllTop + Utils.changePix_Y(186), null);
            }
            // Outside state 1, the neutral arrow at index 4 is drawn. In state 1, only a turn of
            // 0..3 picks an arrow, so any other value draws none.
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
            // The remaining-tile count is 143 - nBanker, so an nBanker of 60 shows 83. A negative
            // result shows "--" instead.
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


            // Layers are drawn in this order because later items paint over earlier ones: hands
            // and discards, then the current tile, ting, score and dice, then buttons and the item
            // panel.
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
            // Buttons 17 to 20 copy the visibility of button 16, so the item panel shows and hides
            // as one group.
            for (int i = 17; i <= 20; i++) {
                buttons.GetButton(i).Visibled = buttons.GetButton(16).Visibled;
            }
            buttons.Draw(gdc);
            // count numbers the visible chow buttons among 13 to 15. Each preview sits 120 units
            // left of the one before, so the first starts at 565 and the second at 445. Its three
            // tiles are placed one tileBitmaps[0] width apart.
            int count = 1;
            for (int i = 13; i <= 15; i++) {
                if (!buttons.GetButton(i).Visibled)
                    continue;
                CharPair cPairTemp = new CharPair();
                // Only the rank (first) changes and the suit (second) is kept. Button 13 shows the
                // spare as the top of the run, 14 as the middle and 15 as the bottom.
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
            // The item panel is drawn last so it covers the table. Its three bitmaps are loaded on
            // first use and then reused.
            if (buttons.GetButton(18).Visibled) {
                if (cacheBitmapT == null)
                    cacheBitmapT = HkGameView.this.From1280(getResources(), R.drawable.daojubg);
                if (cacheBitmapU == null)
                    cacheBitmapU = HkGameView.this.From1280(getResources(), R.drawable.transparent);
                if (cacheBitmapS == null)
                    cacheBitmapS = HkGameView.this.From1280(getResources(), R.drawable.gou);

                // tile the translucent overlay over the whole screen
                for (int im = 0; im <= engine.screenWidth / cacheBitmapU.getWidth(); im++) {
                    // The bounds use <= so a partly filled last column or row is still drawn. A
                    // width of 800 with a 128 px bitmap gives columns 0..6, covering 896 px.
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
            e.printStackTrace();
        }


    }

    /**
     * i == 0 starts with no item. i == 2 is passed on as is, and any other value becomes 1. The
     * panel is then hidden and a new hand begins with no players selected.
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
     * Touches are swallowed while loading. On ACTION_DOWN, buttons are tested first, and only a
     * miss (idx < 0) falls through to tile picking.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isLoading)
            return true;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            Log.v("1234", "click");
            int idx = buttons.OnClick((int) event.getX(), (int) event.getY());
            // A tap that misses every button in state 2 sets isRunning to false. It is set back to
            // true on ACTION_UP, so it stays false only while the finger is down.
            if (idx == -1 && game.gameState == 2) {
                isRunning = false;
                return true;
            }
            AlertDialog.Builder dialog;
            // This button moves to the next round. If any player's score is negative, a game-over
            // dialog is shown instead.
            if (idx == 5) {
                buttons.GetButton(5).Visibled = false;
                String rperson = "";
                boolean flag = false;
                for (int iid = 0; iid < 4; iid++) {
                    if (game.players[iid].score < 0) {
                        // The local player appears as "你". The first other player found uses
                        // players[].name, and any further ones are appended with "和" from RoleName
                        // via randomIds.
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
                        // The date string is year-month-day with a 1-based month and no zero
                        // padding. It must match that format in engine.roomText to keep the tip
                        // off.
                        Calendar calendar = Calendar.getInstance();
                        String today = Integer.toString(calendar.get(Calendar.YEAR)) + "-"
                                + Integer.toString(calendar.get(Calendar.MONTH) + 1) + "-"
                                + Integer.toString(calendar.get(Calendar.DAY_OF_MONTH));
                        if (today.equals(engine.roomText)) {
                            bSkipTip = false;
                        } else {
                            // flagAe shows the item panel instead of starting at once. flagAd
                            // alone does neither. With neither flag set, message 23 is sent.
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
                        // Outside state 2, all four scores are reset to 18888 and a fresh game is
                        // started.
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
                // For these buttons, the action code in daima[0] is the button index itself and
                // the other slots stay zero.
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
                // Buttons 9 and 10 are a toggle pair, and only one is visible at a time. Clearing
                // engine.initialized makes zhenrenyuyin return silently.
                buttons.GetButton(9).Visibled = false;
                buttons.GetButton(10).Visibled = true;
                engine.initialized = false;
            } else if (idx == 10) {
                buttons.GetButton(10).Visibled = false;
                buttons.GetButton(9).Visibled = true;
                engine.initialized = true;
            } else if (idx == 11) {
                // chiCount never drops below 0.
                if (chiCount > 0)
                    chiCount--;
            } else if (idx == 12) {
                // hu counts the set flags in bHistory[1..39] of the first winning player. chiCount
                // grows only while hu - chiCount >= 8, so hu = 10 stops it at 3.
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
                // Action 6 with one argument passes the hand index of a tile from the chosen run
                // besides the spare.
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
                // The item is set only when the dialog is confirmed. The redraw is requested at
                // once either way.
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
                // Both buttons start without an item. Message 24 is sent only when the tip is not
                // skipped.
                buttons.GetButton(16).Visibled = false;
                if (!bSkipTip)
                    engine.handler.sendEmptyMessage(24);
                startbyitem(0);
                engine.bneedgameredraw = true;
            } else if (idx == 19) {
                bSkipTip = !bSkipTip;
                engine.bneedgameredraw = true;
            }
            if (idx < 0) {
                Log.v("1234", "idx<0");
                game.players[0].SelectIndex = -1;
                if (
                        (game.players[0].bSelectLock || game.players[0].bCardsShown)
                                && !game.players[0].bting && game.gameState != 2) {
                    Log.v("123", "chi");
                    game.players[0].SelectIndex = GetChoose((int) event.getX(), (int) event.getY());
                    // An index outside the hand, or one for a disabled tile, becomes -1. It is
                    // still sent, and as a char it becomes 65535.
                    if (game.players[0].SelectIndex < 0 || game.players[0].SelectIndex > game.players[0].CardNum
                            || !game.players[0].m_bEnabled[game.players[0].SelectIndex]) {
                        game.players[0].SelectIndex = -1;
                    }
                    char daima[];
                    // With the hand shown, action 1 is sent. Otherwise action 6 is sent, but only
                    // under bSelectLock. Returning false on ACTION_DOWN means this view gets no
                    // MOVE or UP events for that gesture.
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
                    canRequestCancel = true;
                }

                // Pressing one of the player's own tiles starts a drag. With flagJ set, the tile
                // is played at once. Otherwise, returning true keeps MOVE and UP coming, so MOVE
                // updates the selection and UP plays the tile if the finger is still over one.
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
            if (bSelecting) {
                game.players[0].SelectIndex = GetChoose((int) event.getX(), (int) event.getY());
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            if (game.gameState == 2) {
                isRunning = true;
            }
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

        // Paths that did not return earlier are passed on to the default handling.
        return super.onTouchEvent(event);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        drawthread = new HkGameDrawThread(this.getHolder(), this);
        drawthread.setFlag(true);
        drawthread.start();
        timer = new Timer();
        // The timer task runs immediately and then every 100 ms.
        timer.schedule(new HkTimerTask(this), 0, 100);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The timer and draw thread are stopped before saving. join is retried until it succeeds,
        // so no frame is drawn after the surface is gone.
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
        if (!engine.flagL) {
            engine.save();
        }
    }

    /**
     * Plays a tile voice. The sound id is base + num - 1, and the base depends on type and sex:
     * type 0 with num 3 gives 63, or 113 when sex is true. A type outside 0..3, an unset
     * initialized flag or loading keeps it silent.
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
