/*
 * Render loop for ScGameView that redraws on demand instead of every pass. Each 100 ms pass first
 * fetches game info and score when the engine is logged in and flagI2 is set. It then draws if the
 * view's bneedredraw flag is set or 2 seconds have passed since the last draw.
 */
package com.raldebex.mahjong;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.view.SurfaceHolder;

import java.util.Calendar;

final class ScGameDrawThread extends Thread // 游戏画面刷新线程
{
    private SurfaceHolder holder; // Surface
    private ScGameView view; // ScGameView
    private int frameDelay = 100; // 暂停100ms
    private boolean running = false; // 不运行
    private long lastRedraw = 0L;

    public ScGameDrawThread(SurfaceHolder holder1, ScGameView scgameview)
    {
        holder = holder1;
        view = scgameview;
        // The first forced redraw comes 2 s after construction unless bneedredraw is already set.
        lastRedraw = Calendar.getInstance().getTime().getTime();
    }

    @SuppressLint("WrongCall")
	@Override
    public final void run()
    {
        Canvas canvas;
        
        while (running)
        {
            if (view.engine.loggedIn && view.engine.flagI2) {
                // Clearing flagI2 before fetching means each setting of the flag triggers exactly
                // one GetGameInfo/GetGameScore pair.
                view.engine.flagI2 = false;
                view.GetGameInfo();
                view.GetGameScore();
            }
            // Example: lastRedraw 10000 and now 12000 give a gap of 2000, which forces a draw.
            Calendar now = Calendar.getInstance();        
            // 至少每2秒重绘一次
            if( (now.getTime().getTime() - lastRedraw) >= 2000 )
            {
                view.bneedredraw = true;
            }
            if( view.bneedredraw == true )
            {
                // The timestamp and flag are reset before onDraw, so a request raised during
                // drawing leaves bneedredraw true and is drawn next pass.
                lastRedraw = now.getTime().getTime();
                view.bneedredraw = false;
                canvas = null;
                try
                {
                    canvas = holder.lockCanvas(null);
                    synchronized (holder)
                    {
                    view.onDraw(canvas);
                    }
                }
                catch (Exception e)
                {
                }
                finally
                {
                    // Posts only a canvas that lockCanvas actually returned.
                    if (canvas != null)
                        holder.unlockCanvasAndPost(canvas);
                }    		
            }

            try
            {
                Thread.sleep(frameDelay); // 暂停frameDelay毫秒
            }
            catch (Exception exception1)
            {
                exception1.printStackTrace();
            }
        }
    }

    /**
     * Must be set true before start(), otherwise run() exits immediately.
     */
    public final void setFlag(boolean flag)
    {
        running = flag;
    }
}
