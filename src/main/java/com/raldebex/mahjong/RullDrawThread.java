/*
 * Render loop that, while running is true, locks the holder's canvas and draws it through
 * rullView, the third constructor argument. The draw runs under a lock on the holder, then the
 * canvas is posted and the thread sleeps 100 ms, giving roughly ten frames a second. Drawing
 * exceptions are swallowed so one bad frame does not end the loop.
 */
package com.raldebex.mahjong;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.view.SurfaceHolder;

final class RullDrawThread extends Thread // 游戏画面刷新的线程
{
    private SurfaceHolder holder; // Surface控制器
    final RullView view; // 图形View画板
    private RullView rullView;
    private int frameDelay = 100; // 暂停100毫秒
    private boolean running = false; // 表示是否要运行

    public RullDrawThread(RullView view, SurfaceHolder holder, RullView rullView)
    {
        this.view = view;
        this.holder = holder;
        this.rullView = rullView;
    }

    @SuppressLint("WrongCall")
	@Override
    public final void run()
    {
        Canvas c;
        while (running)
        {
            c = null;
            try
            {
                c = holder.lockCanvas(null);
                synchronized (holder)
                {
                	rullView.onDraw(c);
                }
            }
            catch (Exception e)
            {
            }
            finally
            {
                // lockCanvas returns null when the surface isn't available, so posting happens
                // only for a canvas that was actually locked.
                if (c != null)
                    holder.unlockCanvasAndPost(c);
            }
            try
            {
                Thread.sleep(frameDelay);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * running starts false, so setFlag(true) must come before start() or run() returns at once;
     * setFlag(false) stops after the current frame.
     */
    public final void setFlag(boolean flag)
    {
        running = flag;
    }
}
