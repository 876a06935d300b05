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
 * Game table view. While the surface exists, it owns a render thread and a refresh timer, and it
 * turns touches into char-array commands for the engine.
 */
public class SxGameView extends SurfaceView
        implements SurfaceHolder.Callback { // 实现SurfaceHolder.Callback接口
    private SxGameDrawThread renderThread = null; //渲染线程
    Game game; // 游戏类
    GameEngine engine;
    Bitmap background;
    BitButtonArray buttons;
    BitButton gangButton;
    Bitmap[] dice;
    Bitmap[] actionBitmaps2;
    Timer refreshTimer;
    private boolean gameStarted = false;
    private Context context;
    private boolean[] hasTinged = new boolean[4];
    boolean showScore = true;
    boolean autoPass = false;
    boolean bSelecting = false;

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // A new render thread is started each time the surface is created. The refresh task starts
        // at once and repeats every 100 ms.
        renderThread = new SxGameDrawThread(this.getHolder(), this);
        renderThread.setFlag(true);
        renderThread.start();
        //开始刷新函数
        refreshTimer = new Timer();
        refreshTimer.schedule(new SxGameTimerTask(this), 0, 100);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The timer is cancelled before the render thread is stopped, so no refresh task runs
        // during teardown.
        refreshTimer.cancel();
        boolean retry = true;
        renderThread.setFlag(false);
        // Retries join() after an interrupt so this method returns only once the render thread has
        // ended and no longer draws on the surface.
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
        int b;

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            char p[];
            AlertDialog.Builder builder;
            bSelecting = false; //点击状态
            b = buttons.OnClick((int) event.getX(), (int) event.getY()); //组件点击事件
            // Touching outside every button once the hand is over (status 2) hides the score until
            // ACTION_UP sets showScore again.
            if (b == -1 && game.status == 2) {
                showScore = false;
                return true;
            }
            if (b == 5)   //确定按钮
            {
                buttons.GetButton(5).Visibled = false;

                String sWinner = "";
                boolean bEnd = false;
                // Collects every player whose score is below zero. Player 0 is shown as "你", and
                // further names are joined with "和".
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

                if (!bEnd)
                {
                    // Status 2 starts the next hand with scores kept. Any other status resets all
                    // four scores to 10000 and starts a new game.
                    if (game.status == 2) {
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
                    // hasTinged is cleared here so the ting sound can play once again in the new
                    // round.
                    for (int i = 0; i < 4; i++) {
                        hasTinged[i] = false;
                    }
                    GetGameInfo();

                    gameStarted = false;
                    this.initRound();
                } else {
                    builder = new AlertDialog.Builder(context);
                    sWinner = sWinner + "的资金已经输完，游戏结束。";
                    builder.setTitle(com.mahjong.nb.R.string.app_name).setMessage(sWinner)
                            .setPositiveButton("确定", new SxGameOverListener(this))
                            .show();
                }
            }
            if (b == 0 || b == 1 || b == 2 || b == 3 || b == 6 || b == 7) //吃碰杠胡
            {
                if (!engine.busy) {
                    // The engine receives a 10-char command buffer. Only the first slots are
                    // filled, and the rest stay zero.
                    p = new char[10];
                    p[0] = (char) b;
                    engine.sxchooseaction(p);//选择动作信息
                    GetGameInfo();
                }
            } else if (b == 12 || b == 13 || b == 14 || b == 15) //选择吃的组合
            {
                if (!engine.busy) {
                    p = new char[10];
                    // Buttons 12 to 15 are sent as action codes 8 to 11.
                    p[0] = (char) (b - 4);
                    engine.sxchooseaction(p);
                    GetGameInfo();
                }
            } else if (b == 11) //过
            {
                if (!engine.busy) {
                    p = new char[10];
                    p[0] = 12;
                    engine.sxchooseaction(p);
                    GetGameInfo();
                }
            } else if (b == 8) {
                builder = new AlertDialog.Builder(context);
                builder.setTitle("正宗陕西麻将").setMessage("你要结束游戏返回主菜单吗?")
                        .setNegativeButton("取消", new SxGameDismissListener(this))
                        .setPositiveButton("确定", new SxGameExitListener(this))
                        .show();
            } else if (b == 9) { // 关闭声音
                // Buttons 9 and 10 swap visibility, so only one sound toggle shows at a time.
                buttons.GetButton(9).Visibled = false;
                buttons.GetButton(10).Visibled = true;
                engine.soundOn = false;
            } else if (b == 10) { // 打开声音
                buttons.GetButton(10).Visibled = false;
                buttons.GetButton(9).Visibled = true;
                engine.soundOn = true;
            }

            if (b < 0) {
                game.players[0].SelectIndex = -1;
                if ((game.players[0].canChi || game.players[0].canPeng) && !game.players[0].bting
                        && game.status != 2) //已抓牌并且可吃碰
                {
                    game.players[0].SelectIndex = GetChoose((int) event.getX(),
                            (int) event.getY()); // 选取一张牌
                    // An index below 0, above CardNum, or on a tile whose m_bEnabled entry is
                    // false is reset to -1. The check stops before indexing m_bEnabled, so a
                    // negative index never reaches it.
                    if (game.players[0].SelectIndex < 0
                            || game.players[0].SelectIndex > game.players[0].CardNum
                            || !game.players[0].m_bEnabled[game.players[0].SelectIndex])
                        game.players[0].SelectIndex = -1;
                    Log.v("123",
                            "game.Player[PS].SelectIndex="
                                    + Integer.toString(game.players[0].SelectIndex));

                    if (game.players[0].canPeng) //碰
                    {
                        if (!engine.busy) {
                            p = new char[10];
                            p[0] = 1;
                            p[1] = 1;
                            p[2] = (char) game.players[0].SelectIndex;
                            engine.sxchooseaction(p);
                            GetGameInfo();
                        }
                        // Returns false after a peng or chi attempt, even when the engine was busy
                        // and nothing was sent, so the discard code below never runs on the same
                        // touch.
                        return false;
                    } else if (game.players[0].canChi) //吃牌
                    {
                        TLog.v("onTouchEvent", "m_bChi access");
                        if (!engine.busy) {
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
                    autoPass = true;
                }
                if (game.status == 1 && game.canDiscard && game.players[0].bHand) {
                    // While button 1 is visible and the gang button is enabled, the touch is
                    // consumed and no tile is discarded.
                    if (buttons.GetButton(1).Visibled && gangButton.Enabled) {
                        return true;
                    }
                    if (ChooseMj((int) event.getX(), (int) event.getY())) {
                        bSelecting = true;
                        game.players[0].SelectIndex = GetChoose((int) event.getX(),
                                (int) event.getY()); // 选取一张牌
                        // With playOnTouch the tile is discarded on touch-down. Otherwise
                        // bSelecting stays true, ACTION_MOVE re-picks the tile, and ACTION_UP
                        // discards it.
                        if (engine.playOnTouch) {
                            bSelecting = false;
                            p = new char[10];
                            p[0] = game.players[0].PlayedMj.Point;
                            p[1] = game.players[0].PlayedMj.Type;
                            engine.sxplaymj(p); //出牌信息
                            GetGameInfo();
                            // A settings[0] of 3 or more selects the second voice set, the same
                            // rule as the pr flag used elsewhere.
                            boolean z = engine.settings[0] >= 3;
                            if (engine.soundOn)
                                zhenrenyuyin(p[1], p[0], z);
                            return false;
                        }
                        return true;
                    }
                }
            } else {
                int pr = 0;
                if (engine.settings[0] < 3)// 选择音效组
                    pr = 0;
                else
                    pr = 1;
                if (game.players[0].action == 5 && engine.soundOn) {
                    if (pr != 0)
                        MelsaliaApplication.getInstance().sxsoundPool.play(113);//胡
                    else
                        MelsaliaApplication.getInstance().sxsoundPool.play(72);//胡
                }
                // hasTinged[0] makes the ting sound play only once per round, not on every touch
                // while bting stays true.
                if (game.players[0].bting && !hasTinged[0]) {
                    hasTinged[0] = true;
                    if (pr != 0)
                        MelsaliaApplication.getInstance().sxsoundPool.play(109);//听
                    else
                        MelsaliaApplication.getInstance().sxsoundPool.play(68);//听
                }
                if (game.players[0].action == 1 && engine.soundOn) {
                    if (pr != 0)
                        MelsaliaApplication.getInstance().sxsoundPool.play(108);//碰
                    else
                        MelsaliaApplication.getInstance().sxsoundPool.play(67);//碰
                }
                if (game.players[0].action == 2 && engine.soundOn) {
                    if (pr != 0)
                        MelsaliaApplication.getInstance().sxsoundPool.play(110);// 杠
                    else
                        MelsaliaApplication.getInstance().sxsoundPool.play(69);//杠
                }
                if (game.players[0].action == 3 && engine.soundOn) {
                    if (pr != 0)
                        MelsaliaApplication.getInstance().sxsoundPool.play(111);
                    else
                        MelsaliaApplication.getInstance().sxsoundPool.play(70);
                }
                if (game.players[0].HandMj.Type == 4 && engine.soundOn)
                {
                    if (pr != 0)
                        MelsaliaApplication.getInstance().sxsoundPool.play(112);
                    else
                        MelsaliaApplication.getInstance().sxsoundPool.play(71);
                }
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (bSelecting)
                game.players[0].SelectIndex = GetChoose((int) event.getX(),
                        (int) event.getY()); // 改选一张牌
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            if (game.status == 2) {
                showScore = true;
            }
            if (bSelecting) {
                bSelecting = false;
                // The discard happens only if the release point still lies on a tile. Letting go
                // elsewhere cancels the drag.
                if (ChooseMj((int) event.getX(), (int) event.getY())) {
                    if (buttons.GetButton(1).Visibled && gangButton.Enabled) {
                        return true;
                    }
                    if (!engine.busy) {
                        char[] p = new char[10];
                        p[0] = game.players[0].PlayedMj.Point;
                        p[1] = game.players[0].PlayedMj.Type;
                        engine.sxplaymj(p); //出牌信息
                        GetGameInfo();
                        TLog.e("iory", "game.status:" + game.status);
                        TLog.e("iory", "game.status:" + game.canDiscard);
                        int pr = 0;
                        if (engine.settings[0] < 3)// 选择音效组
                            pr = 0;
                        else
                            pr = 1;
                        if (engine.soundOn)
                            zhenrenyuyin(p[1], p[0], pr != 0);
                    }
                }// 放下手中的一张牌
            }
            // Cleared on every release so a drag never carries over into the next touch.
            bSelecting = false;
        }
        // The early returns above skip this call.
        return super.onTouchEvent(event);
    }

    /**
     * Sends the current PlayedMj as a discard. Unlike the drag-release path, it does not check the
     * gang button or the touch position.
     */
    public void operatePlayCard() {
        char[] p;
        if (!engine.busy) {
            p = new char[10];
            p[0] = game.players[0].PlayedMj.Point;
            p[1] = game.players[0].PlayedMj.Type;
            engine.sxplaymj(p); //出牌信息
            GetGameInfo();
            int pr = 0;
            if (engine.settings[0] < 3)// 选择音效组
                pr = 0;
            else
                pr = 1;
            if (engine.soundOn)
                zhenrenyuyin(p[1], p[0], pr != 0);
        }
    }

    // 按牌的花色和点数播放出牌音效
    public void zhenrenyuyin(int Type, int Point, boolean bZhenren) {
        if (!engine.soundOn)
            return;
        TLog.e("majiang", "soundmj.Type=" + Type + ",soundmj.Point=" + Point);
        switch (Type) {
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
