/*
 * Render loop for SxGameView: while running, it locks the canvas, calls onDraw under a lock on the
 * holder, and posts the canvas. It then sleeps 100 ms, giving about ten frames a second; drawing
 * exceptions are swallowed so the loop keeps going.
 */
package com.raldebex.mahjong;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.view.SurfaceHolder;

final class SxGameDrawThread extends Thread // 游戏画面刷新线程
{
    private SurfaceHolder holder; // Surface
    private SxGameView view; // SxGameView
    private int frameDelay = 100; // 暂停100ms
    private boolean running = false; // 不运行

    public SxGameDrawThread(SurfaceHolder surfaceholder, SxGameView sxgameview)
    {
        holder = surfaceholder;
        view = sxgameview;
    }

    @SuppressLint("WrongCall")
	@Override
    public final void run()
    {
        Canvas canvas;
        while (running)
        {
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
                // lockCanvas returns null when the surface isn't available, so only a locked
                // canvas is posted.
                if (canvas != null)
                    holder.unlockCanvasAndPost(canvas);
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
     * running starts false; call setFlag(true) before start() or run() returns at once.
     */
    public final void setFlag(boolean flag)
    {
        running = flag;
    }
}
