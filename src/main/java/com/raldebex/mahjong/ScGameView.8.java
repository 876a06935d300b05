package com.raldebex.mahjong;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.melsalia.utils.Utils;
import com.mahjong.nb.R;

import java.util.Timer;

/**
 * A SurfaceView for the mahjong table. It holds the table bitmaps and buttons, drives the engine
 * from a timer, and plays the sounds the engine reports.
 */
public class ScGameView extends SurfaceView implements SurfaceHolder.Callback {
    Bitmap[] bottomTiles;
    Bitmap[] rightTiles;
    Bitmap[] topTiles;
    Bitmap[] leftTiles;
    Bitmap[] handBitmaps;
    Bitmap[] actionBitmaps;
    Bitmap bannerBitmap;
    Bitmap[] arrowBitmaps;
    Bitmap[] spareBitmaps;
    Bitmap backgroundBitmap;
    Bitmap disabledOverlay;
    Bitmap dingQueHint;
    Bitmap[] seatTiles;
    Bitmap arrow5Bitmap;
    Bitmap logoBitmap;
    Bitmap cachedBitmap = null;

    Bitmap arrowBitmap;
    int numShown = 0;
    Timer timer;
    GameEngine engine;
    ScGame game;


    public int MjToChar(CharPair mj) {
        // Packs a tile into one code as second * 0x24 + first - 1, so first must start at 1. For
        // example, second 1 and first 5 give 36 + 5 - 1 = 40, and second 0 with first 1 gives 0.
        return mj.second * 0x24 + mj.first - 1;
    }

    public void OnTimer() {

        // Counts down to 0 and stops there.
        if (defenFrames > 0) {
            defenFrames--;
        }

        drawCount++;
        // Work runs on every second tick. The only exception is an offline game in state 3, which
        // runs on every tick.
        if (drawCount < 2 && (engine.bNetGame || game.state != 3)) {
            return;
        }
        drawCount = 0;

        if (engine.bNetGame) {
            autoActionCounter++;
            // In a net game the auto actions run on every fifth tick that passes the gate above,
            // which is every tenth timer call.
            if (autoActionCounter >= 5) {
                autoActionCounter = 0;

                numShown = engine.scmjontime();
                bneedredraw = true;
                // Auto actions happen only when scmjontime returns 0.
                if (numShown == 0) {
                    // Button 9 is the one created with the wanh image. While it is shown, one suit
                    // must still be chosen.
                    if (buttons.GetButton(9).Visibled)// 自动定缺：选张数最少的花色
                    {

                        Log.v("123", "auto dingque");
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
                        // The drawn tile is counted too, so a full hand is weighed.
                        if (game.players[0].bHand) {
                            if (game.players[0].HandMj.second == 0) {
                                numwan++;
                            } else if (game.players[0].HandMj.second == 1) {
                                numtiao++;
                            } else if (game.players[0].HandMj.second == 2) {
                                numtong++;
                            }
                        }
                        // Ties go to suit 0 first, then suit 1. For example, 4, 4 and 5 tiles
                        // choose 0, and 5, 3 and 3 choose 1.
                        if (numwan <= numtiao && numwan <= numtong) {
                            sendbytes[3] = 0;
                        } else if (numtiao <= numwan && numtiao <= numtong) {
                            sendbytes[3] = 1;
                        } else {
                            sendbytes[3] = 2;
                        }

                        engine.scmjsendmsg(sendbytes);

                        GetGameInfo();
                        // This return skips the scmjonnettimer poll below for this tick.
                        return;
                    } else if (game.state == 1) {
                        if (game.curSeat == 0) {
                            // Button 3 is the one created with the btquxiao image. Pressing it for
                            // the player sends message 1 with slot 3 set to 0.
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
                                if (game.bCanPlay)//马上要出牌了
                                {
                                    // Fields are copied one by one, so PlayedMj does not become
                                    // the same object as HandMj.
                                    game.players[0].PlayedMj.first = game.players[0].HandMj.first;
                                    game.players[0].PlayedMj.second = game.players[0].HandMj.second;

                                    if (game.bDingQue) {
                                        // If a suit has been chosen and the drawn tile is not of
                                        // that suit, the first tile of that suit in Mj is played
                                        // instead. If there is none, the drawn tile stays.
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
                                    // The tile is sent in packed form. See MjToChar.
                                    sendbytes[3] = (char) MjToChar(game.players[0].PlayedMj);
                                    engine.scmjsendmsg(sendbytes);

                                    GetGameInfo();
                                }
                            }
                        } else {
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

            int ret2 = engine.scmjonnettimer();
            if (ret2 == 1) {
            } else if (ret2 == 2) {
                char[] actions = new char[10];
                engine.scmjgetplayeraction(actions);
                // Only the first four of the ten action slots are used, one per seat.
                for (int i = 0; i < 4; i++) {
                    game.players[i].action = actions[i];
                }
                GetGameInfo();
            }


        } else {

            int ret = engine.scmjontimer();
            if (ret == 1) {

            } else if (ret == 2) {
                char[] actions = new char[10];
                engine.scmjgetplayeraction(actions);
                for (int i = 0; i < 4; i++) {
                    game.players[i].action = actions[i];
                }
            } else {
                // Any result other than 1 or 2 leaves the game info unrefreshed.
                return;
            }

            GetGameInfo();
        }
    }

    public Bitmap InitRole(int roleIndex) {
        Resources resours;
        int s = R.drawable.avatar1;
        // Indices 1 to 12 select avatar1 to avatar12. Any other value falls back to avatar1.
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

    int autoActionCounter = 0;
    public boolean bneedredraw = true;
    int drawCount = 0;
    /**
     * Starts true, so PlaySoundList plays nothing until this is cleared.
     */
    boolean muted = true;
    int defenFrames = 0;


    /**
     * Scales from a 720-pixel-high layout in float and then truncates. For example, with
     * screenHeight 1080, pixel 100 gives 150.
     */
    public int changePix_Y_1280(int pixel) {
        return (int) (MelsaliaApplication.getInstance().screenHeight / 720f * pixel);
    }

    public int changePix_Y_1280(int pixel, int out) {
        return (int) (out / 720f * pixel);
    }

    /**
     * Scales from a 1280-pixel-wide layout. For example, with screenWidth 1920, pixel 100 gives
     * 150.
     */
    public int changePix_X_1280(int pixel) {
        return (int) (MelsaliaApplication.getInstance().screenWidth / 1280f * pixel);
    }

    public int changePix_X_1280(int pixel, int out) {
        return (int) (out / 1280f * pixel);
    }

    public int changePix_Y(int pixel) {
        // Scales from an 800 by 480 layout in integer arithmetic. Multiplying before dividing
        // keeps the precision. For example, with a height of 720, pixel 100 gives 150, while
        // dividing first would give 720 / 480 = 1 and then 100.
        return MelsaliaApplication.getInstance().screenHeight * pixel / 480;
    }

    public int changePix_Y(int pixel, int out) {
        return out * pixel / 480;
    }

    public int changePix_X(int pixel) {
        // With a width of 1280, pixel 400 gives 1280 * 400 / 800 = 640.
        return MelsaliaApplication.getInstance().screenWidth * pixel / 800;
    }

    public int changePix_X(int pixel, int out) {
        return out * pixel / 800;
    }

    public void PlayActionSound() {

    }

    public void PlayBdrawPlaySound() {

    }

    public int PlaySoundList() {


        char[] soundlist = new char[10];
        // The engine is queried before the mute and sound pool checks, so the same ret2 is
        // returned on every path.
        int ret2 = engine.scmjgetsoundlist(soundlist);

        if (muted) {
            return ret2;
        }

        if (null == MelsaliaApplication.getInstance().scsoundPool) {
            return ret2;
        }

        if (ret2 == 1) {
            char account = soundlist[1];

            boolean bnumanregirl = false;
            // A randomIds value of 3 or more picks the second set of sound ids. account is used as
            // an index, so it must lie within randomIds.
            if (engine.randomIds[account] >= 3) {
                bnumanregirl = true;
            } else {
                bnumanregirl = false;
            }

            // 0x12 voices a tile, with its second from slot 2 and its first from slot 3. 0x11
            // plays nothing.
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
                    // Codes 0 to 4 play only while actionSoundOn is set.
                    if (engine.actionSoundOn) {
                        if (bnumanregirl) {
                            MelsaliaApplication.getInstance().scsoundPool.play(331);
                        } else {
                            MelsaliaApplication.getInstance().scsoundPool.play(271);
                        }

                    } else {
                        return ret2;
                    }
                } else if (soundlist[0] == 1) {
                    if (engine.actionSoundOn) {
                        if (bnumanregirl) {
                            MelsaliaApplication.getInstance().scsoundPool.play(328);
                        } else {
                            MelsaliaApplication.getInstance().scsoundPool.play(268);
                        }

                    } else {
                        return ret2;
                    }
                } else if (soundlist[0] == 2) {
                    if (engine.actionSoundOn) {
                        if (bnumanregirl) {
                            MelsaliaApplication.getInstance().scsoundPool.play(327);
                        } else {
                            MelsaliaApplication.getInstance().scsoundPool.play(267);
                        }

                    } else {
                        return ret2;
                    }
                } else if (soundlist[0] == 3) {
                    if (engine.actionSoundOn) {
                        int numplayerhu = 0;

                        // Counts the other three seats whose bhu is false. When all three are
                        // still without hu, a different clip plays.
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
                    if (engine.actionSoundOn) {
                        if (bnumanregirl) {
                            MelsaliaApplication.getInstance().scsoundPool.play(321);
                        } else {
                            MelsaliaApplication.getInstance().scsoundPool.play(261);
                        }

                    } else {
                        return ret2;
                    }
                } else {
                    return ret2;
                }
            }
        }

        return ret2;
    }

    Bitmap frame;
    Bitmap[] avatars;
    Bitmap[] digitBitmaps;
    Bitmap talk2Bitmap;
    BitButtonArray buttons;
    Bitmap[] animBitmaps;
    Bitmap dealerImage;
    Bitmap background;
    Bitmap[] diceAniBitmaps;
    Bitmap[] diceBitmaps;

    BitButtonArray actionButtons;
    BitButton button;
    Bitmap countdownBitmap;


    /**
     * The order of creation fixes the GetButton indices, and OnTimer relies on indices 3 and 9.
     * Indices 15 and 16 share one image, as do action buttons 1 to 4.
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


        actionButtons = new BitButtonArray();
        actionButtons.NewButton1280(getResources(), R.drawable.fayan, "");
        actionButtons.NewButton1280(getResources(), R.drawable.btyuju, "");
        actionButtons.NewButton1280(getResources(), R.drawable.btyuju, "");
        actionButtons.NewButton1280(getResources(), R.drawable.btyuju, "");
        actionButtons.NewButton1280(getResources(), R.drawable.btyuju, "");
    }

    /**
     * Every field is checked for null, so this can run even when some bitmaps were never loaded.
     * The fields still point at recycled bitmaps afterwards, so they must be reloaded before they
     * are drawn.
     */
    public void destroyBitmap() {
        if (buttons != null) {
            buttons.destroy();
        }
        if (actionButtons != null) {
            actionButtons.destroy();
        }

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
}
