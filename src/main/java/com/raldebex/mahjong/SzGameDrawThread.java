/*
 * Render loop for an SzGameView. While running is true, each pass draws the view into the locked
 * surface canvas under the holder's monitor, posts the canvas and sleeps 100 ms. Call
 * setFlag(true) before start(); setFlag(false) stops the loop after the current pass.
 */
package com.raldebex.mahjong;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.view.SurfaceHolder;

final class SzGameDrawThread extends Thread
{

	private boolean running = false;
	private SurfaceHolder holder;
	private SzGameView view;
	private int frameDelay = 100;

	public SzGameDrawThread(SurfaceHolder surfaceholder, SzGameView szgameview)
	{
		holder = surfaceholder;
		view = szgameview;
	}

	@SuppressLint("WrongCall")
	public final void run()
	{
		for(; running; ) {
			Canvas canvas = null;
			try {
				canvas = holder.lockCanvas(null);
				synchronized(holder) {
					view.onDraw(canvas);
				}
			}
			catch(Exception exception) { }
			finally {
				if(canvas != null)
					holder.unlockCanvasAndPost(canvas);
			}
			try {
				Thread.sleep(frameDelay);
			}
			catch(Exception exception1) {
				exception1.printStackTrace();
			}
		}

	}

	public final void setFlag(boolean flag)
	{
		running = flag;
	}
}
