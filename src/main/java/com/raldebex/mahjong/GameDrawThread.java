/*
 * Redraws a GameView in a loop. Each pass does three things in order: it refreshes game info once
 * when the engine is logged in and flagI2 is raised; it draws the view into the surface canvas
 * while holding the holder's monitor; and it sleeps 100 ms. The loop checks running before every
 * pass, so it must be true before start().
 */
package com.raldebex.mahjong;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.view.SurfaceHolder;

final class GameDrawThread extends Thread
{

	private boolean running = false;

	private SurfaceHolder holder;

	private GameView view;

	private int frameDelay = 100;

	/**
	 * 构造函数
	 * 
	 * @param holder
	 * @param view
	 */
	public GameDrawThread(SurfaceHolder holder, GameView view)
	{
		this.holder = holder;
		this.view = view;
	}

	/**
	 * 线程的run()函数
	 */
	@SuppressLint("WrongCall")
    public void run()
	{
		while (running)
		{
			if (view.engine.loggedIn && view.engine.flagI2)
			{
				// Reset first, so the next refresh happens only after the engine raises flagI2
				// again.
				view.engine.flagI2 = false;
				view.GetGameInfo();
				
			}
			Canvas c = null;
			try
			{
				c = holder.lockCanvas(null);
				synchronized (holder)
				{
					view.onDraw(c);
				}
			} catch (Exception e)
			{
			} finally
			{
				// A null canvas was never locked, so there is nothing to post.
				if (c != null)
				{
					holder.unlockCanvasAndPost(c);
				}
			}
			try
			{
				Thread.sleep(frameDelay);
			} catch (Exception ex)
			{
				ex.printStackTrace();
			}
		}
	}

	/**
	 * 设置线程是否运行
	 * 
	 * @param running
	 */
	public void setFlag(boolean running)
	{
		this.running = running;
	}

}
