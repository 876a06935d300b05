package com.raldebex.mahjong;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.melsalia.utils.TLog;

import java.util.Timer;

/**
 * Game screen. The surface owns a draw thread and a 100 ms refresh timer, and turns touches into
 * engine calls. A button index of -1 means no button was hit.
 */
public class HbGameView extends SurfaceView implements SurfaceHolder.Callback {
    private HbDrawThread drawThread;

    Game game;
    GameEngine engine;

    BitButtonArray buttonArray;         // 按钮数组
    Bitmap backgroundBitmap2;
    Timer refreshTimer;

    Bitmap[] discardTileBitmaps;

    Bitmap[] diceImages;

    private boolean[] playedSoundFlags = new boolean[4];
    BitButton actionButton;
    boolean running = true;
    private boolean seziPending = true;
    private Context context;
    private boolean autoPlay = false;

    boolean canAutoPass = false;
    boolean dragging = false;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int i;
        if (event.getAction() == MotionEvent.ACTION_DOWN)//触摸
        {
            dragging = false;
            i = buttonArray.OnClick((int) event.getX(), (int) event.getY());    //按了哪个按钮
            // Touching outside any button after the game ends (status 2) clears running. ACTION_UP
            // sets it again.
            if (i == -1 && game.status == 2)
            {
                running = false;
                return true;
            }
            if (i == 5)                    //主要是游戏重新开始
            {
                buttonArray.GetButton(5).Visibled = false;
                String PlayerName = "";
                boolean bFirst = false;
                for (int j = 0; j < 4; j++) {
                    if (game.players[j].score <= 0) {
                        if (j == 0)
                            PlayerName = "你";
                        else if (bFirst)
                            PlayerName = PlayerName + "和" + game.players[j].name;
                        else
                            PlayerName = game.players[j].name;
                        bFirst = true;
                    }
                }
                // Status 2 starts a fresh play. Otherwise all four scores are reset to 1000 before
                // the engine starts a new game.
                if (game.status == 2)             //新游戏
                {
                    context.getPackageName();
                    engine.hbnewplay("com.raldebex.djmj".toCharArray());
                } else {
                    Player p1 = game.players[0];    //主要是游戏重新开始后，四个家的分数都是1000
                    Player p2 = game.players[1];
                    Player p3 = game.players[2];
                    Player p4 = game.players[3];
                    p4.score = 1000;
                    p3.score = 1000;
                    p2.score = 1000;
                    p1.score = 1000;
                    context.getPackageName();
                    engine.hbnewgame("com.raldebex.djmj".toCharArray());
                }

                // Clearing these flags lets the ting sound play again in the new game.
                for (int j = 0; j < 4; ++j) {
                    playedSoundFlags[j] = false;
                }
                GetGameInfo();
                autoPlay = false;
                playActionSounds();

            } else {
                if ((i == 0) || (i == 1) || (i == 2) || (i == 3)
                        || (i == 6) || (i == 7))
                {
                    // Actions are only sent to the engine while loggedIn is false.
                    if (!engine.loggedIn) {
                        char[] Line = new char[10];
                        // These buttons send their own index as the action code. The rest of the
                        // buffer stays zero.
                        Line[0] = (char) i;
                        engine.hbchooseaction(Line);
                        GetGameInfo();
                    }
                }
                else if((i == 12) || (i == 13) || (i == 14) || (i == 15))
                {
                    if (!engine.loggedIn) {
                        char[] Line = new char[10];
                        // Buttons 12 to 15 send action codes 8 to 11 (i - 4), so button 12 sends
                        // 8. This leaves no gap after the codes sent directly by the other
                        // buttons.
                        Line[0] = (char) (i - 4);
                        engine.hbchooseaction(Line);
                        GetGameInfo();
                    }
                }
                else if(i==11)
                {
                    if (!engine.loggedIn) {
                        char[] Line = new char[10];
                        // Button 11 sends action code 12, not its own index.
                        Line[0] = 12;
                        engine.hbchooseaction(Line);
                        GetGameInfo();
                    }
                } else if (i == 8)
                {
                    new AlertDialog.Builder(context).setTitle("正宗河北麻将")
                            .setMessage("你要结束游戏返回主菜单吗?")//设置显示的内容
                            .setNegativeButton("取消", new HbEmptyDialogListener(HbGameView.this))
                            .setPositiveButton("确定", new HbSaveDialogListener(HbGameView.this)).show();
                } else if (i == 9)        //游戏中的语音提示按钮关闭
                {
                    buttonArray.GetButton(9).Visibled = false;
                    buttonArray.GetButton(10).Visibled = true;
                    // Buttons 9 and 10 swap visibility with each other. engine.initialized works
                    // as the voice switch that every sound call checks.
                    engine.initialized = false;
                } else if (i == 10)         //游戏中的语音提示按钮开启
                {
                    buttonArray.GetButton(10).Visibled = false;
                    buttonArray.GetButton(9).Visibled = true;
                    engine.initialized = true;
                }
            }
            if (i < 0)        //没有按到按钮
            {
                game.players[0].SelectIndex = -1;
                if (!(game.players[0].choosingChi || game.players[0].choosingGang)
                        || game.players[0].bting || (game.status == 2)) {
                    // Auto-pass is only armed when buttons 3 and 7 are the only choices left.
                    // Nothing in this method clears it.
                    if (buttonArray.GetButton(3).Visibled && buttonArray.GetButton(3).Enabled && buttonArray.GetButton(7).Enabled
                            && !buttonArray.GetButton(0).Enabled && !buttonArray.GetButton(1).Enabled
                            && !buttonArray.GetButton(2).Enabled && !buttonArray.GetButton(6).Enabled)
                        canAutoPass = true;
                    if ((game.status == 1) && game.turnReady && game.players[0].bHand)            //拖到麻将上时，确定是哪一排麻将
                    {
                        // While button 1 is visible and actionButton is enabled, touches on tiles
                        // are ignored until that action is handled.
                        if (buttonArray.GetButton(1).Visibled && actionButton.Enabled)
                            return true;
                        if (ChooseMj((int) event.getX(), (int) event.getY())) {
                            dragging = true;
                            game.players[0].SelectIndex = GetChoose((int) event.getX(), (int) event.getY());
                            // With tapToPlay on, a touch on a tile plays it at once. Otherwise the
                            // tile is played when the finger lifts on ACTION_UP.
                            if (engine.tapToPlay == true) {
                                dragging = false;
                                char[] Line = new char[10];
                                Line[0] = game.players[0].PlayedMj.point;
                                Line[1] = game.players[0].PlayedMj.type;
                                engine.hbplaymj(Line);
                                GetGameInfo();
                                // bString picks which of the two sound sets is used, based on
                                // whether randomIds[0] is below 3.
                                boolean bString = engine.randomIds[0] < 3;
                                if (engine.initialized) {
                                    // Line holds point then type, but zhenrenyuyin takes type
                                    // first, so the arguments are passed swapped on purpose.
                                    zhenrenyuyin(Line[1], Line[0], bString);
                                }
                                // Returning false from ACTION_DOWN ends the gesture, so no MOVE or
                                // UP follows. In tap-to-play mode the tile has already been played
                                // here.
                                return false;
                            } else
                                return true;

                        }
                    }
                } else {
                    game.players[0].SelectIndex = GetChoose((int) event.getX(), (int) event.getY());
                    // The range checks come before the m_bEnabled read, so short-circuit
                    // evaluation never reads it with a negative index.
                    if ((game.players[0].SelectIndex < 0) || (game.players[0].SelectIndex > game.players[0].CardNum)
                            || (game.players[0].m_bEnabled[game.players[0].SelectIndex] == false))
                        game.players[0].SelectIndex = -1;
                    Log.v("123", "game.Player[PS].SelectIndex=" + Integer.toString(game.players[0].SelectIndex));
                    if (game.players[0].choosingGang)            //杠
                    {
                        if (!engine.loggedIn) {
                            char[] Line = new char[10];
                            Line[0] = 1;
                            Line[1] = 1;
                            Line[2] = (char) game.players[0].SelectIndex;
                            engine.hbchooseaction(Line);
                            GetGameInfo();
                        }

                    } else if (game.players[0].choosingChi)            //吃
                    {
                        TLog.v("onTouchEvent", "m_bChi access");
                        if (!engine.loggedIn)
                        {
                            char[] Line = new char[10];
                            Line[0] = 6;
                            Line[1] = 1;
                            Line[2] = (char) game.players[0].SelectIndex;
                            engine.hbchooseaction(Line);
                            GetGameInfo();
                        }
                    }
                    // Returns false so this gang or chi pick gets no MOVE or UP events. Without
                    // it, a drag could also try to play the tile.
                    return false;
                }
            } else        //播放语音
            {
                boolean bString = engine.randomIds[0] < 3;
                if (game.players[0].action == 5 && engine.initialized) {
                    if (bString) {
                        MelsaliaApplication.getInstance().hbsoundPool.play(113);
                    } else {
                        MelsaliaApplication.getInstance().hbsoundPool.play(72);
                    }
                }
                if (game.players[0].bting)            //玩家0的听的声音
                {
                    // The ting sound plays only once per game for player 0, until the flags are
                    // reset.
                    if (!playedSoundFlags[0]) {
                        playedSoundFlags[0] = true;
                        if (bString) {
                            MelsaliaApplication.getInstance().hbsoundPool.play(109);
                        } else {
                            MelsaliaApplication.getInstance().hbsoundPool.play(68);
                        }
                    }
                }
                if (game.players[0].action == 1 && engine.initialized) {
                    if (bString) {
                        MelsaliaApplication.getInstance().hbsoundPool.play(108);
                    } else {
                        MelsaliaApplication.getInstance().hbsoundPool.play(67);
                    }
                }
                if (game.players[0].action == 2 && engine.initialized) {
                    if (bString) {
                        MelsaliaApplication.getInstance().hbsoundPool.play(110);
                    } else {
                        MelsaliaApplication.getInstance().hbsoundPool.play(69);
                    }
                }
                if (game.players[0].action == 3 && engine.initialized) {
                    if (bString) {
                        MelsaliaApplication.getInstance().hbsoundPool.play(111);
                    } else {
                        MelsaliaApplication.getInstance().hbsoundPool.play(70);
                    }
                }
                if ((game.players[0].HandMj.type == 4)&& engine.initialized) {
                    if (bString) {
                        MelsaliaApplication.getInstance().hbsoundPool.play(112);
                    } else {
                        MelsaliaApplication.getInstance().hbsoundPool.play(71);
                    }
                }

            }

        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (dragging)
                game.players[0].SelectIndex = GetChoose((int) event.getX(), (int) event.getY());
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            if (game.status == 2)
                running = true;
            if (dragging) {
                dragging = false;
                // The tile is only played if the finger is still over the hand when it lifts.
                // Lifting elsewhere cancels the drag.
                if (ChooseMj((int) event.getX(), (int) event.getY())) {
                    if (buttonArray.GetButton(1).Visibled && actionButton.Enabled)
                        return true;
                    if (!engine.loggedIn) {
                        char[] Line = new char[10];
                        Line[0] = game.players[0].PlayedMj.point;
                        Line[1] = game.players[0].PlayedMj.type;
                        engine.hbplaymj(Line);
                        GetGameInfo();
                        TLog.e("playmj", "game.status:"+game.status);
                        TLog.e("playmj", "game.status:"+game.turnReady);
                        boolean bString = engine.randomIds[0] < 3;
                        if (engine.initialized) {
                            zhenrenyuyin(Line[1], Line[0], bString);
                        }
                    }
                }
            }
            dragging = false;

        }
        return super.onTouchEvent(event);
    }

    /**
     * Plays the selected tile the same way a finished drag does, but skips the action-button
     * check.
     */
    public void operatePlayCard() {
        if (!engine.loggedIn) {
            char[] Line = new char[10];
            Line[0] = game.players[0].PlayedMj.point;
            Line[1] = game.players[0].PlayedMj.type;
            engine.hbplaymj(Line);
            GetGameInfo();
            boolean bString = engine.randomIds[0] < 3;
            if (engine.initialized) {
                zhenrenyuyin(Line[1], Line[0], bString);
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {

        drawThread = new HbDrawThread(this.getHolder(), this);
        drawThread.setFlag(true);
        drawThread.start();
        refreshTimer = new Timer();
        // The first refresh runs at once, then every 100 ms.
        refreshTimer.schedule(new HbGameTimerTask(this), 0, 100);           //开始刷新

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

        // The timer is cancelled before the draw thread is stopped. The join is retried until it
        // finishes, and interrupts are swallowed so the surface is never released while the thread
        // is still drawing.
        refreshTimer.cancel();
        drawThread.setFlag(false);
        boolean retry = true;
        while (retry) {
            try {
                drawThread.join();
                retry = false;
            } catch (InterruptedException e) {
            }
        }
    }

    public void zhenrenyuyin(int soundmjtype, int soundmjpoint, boolean bString) {
        // With voice off, nothing plays, whatever the type.
        if (engine.initialized==false) return;
        TLog.e("majiang", "soundmj.Type=" + soundmjtype + ",soundmj.Point=" + soundmjpoint);
        switch (soundmjtype) {
            case 1:
                if (bString) {
                    // The sound id is base - 1 + point, so point 1 maps to the base itself. For
                    // example, type 1 with point 9 gives 91 when bString is true and 50 when it is
                    // false. Every pair of bases in this switch is 41 apart, which keeps the two
                    // sound sets in step.
                    MelsaliaApplication.getInstance().hbsoundPool.play(83 - 1 + soundmjpoint);
                } else {
                    MelsaliaApplication.getInstance().hbsoundPool.play(42 - 1 + soundmjpoint);
                }
                break;
            case 0:
                if (bString) {
                    MelsaliaApplication.getInstance().hbsoundPool.play(92 - 1 + soundmjpoint);
                } else {
                    MelsaliaApplication.getInstance().hbsoundPool.play(51 - 1 + soundmjpoint);
                }
                break;
            case 2:
                if (bString) {
                    MelsaliaApplication.getInstance().hbsoundPool.play(74 - 1 + soundmjpoint);
                } else {
                    MelsaliaApplication.getInstance().hbsoundPool.play(33 - 1 + soundmjpoint);
                }
                break;
            case 3:
                if (bString) {
                    MelsaliaApplication.getInstance().hbsoundPool.play(101 - 1 + soundmjpoint);
                } else {
                    MelsaliaApplication.getInstance().hbsoundPool.play(60 - 1 + soundmjpoint);
                }
                break;
            // Type 4 ignores the point and plays one fixed sound, the same one played for
            // HandMj.type 4 in onTouchEvent.
            case 4:
                if (bString) {
                    MelsaliaApplication.getInstance().hbsoundPool.play(112);
                } else {
                    MelsaliaApplication.getInstance().hbsoundPool.play(71);
                }
                break;
        }
    }
}
