/*
 * Redraws an HkGameView on its own thread without polling the engine. Each pass locks the surface
 * canvas, draws under the holder's monitor, posts the canvas and then sleeps 100 ms. setFlag(true)
 * must precede start(), and setFlag(false) ends the loop after the current pass.
 */
package com.raldebex.mahjong;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.view.SurfaceHolder;

// Referenced classes of package com.raldebex.djmj:
//            HkGameView

final class GdGameDrawThread extends Thread
{

	private boolean running = false;

	private SurfaceHolder holder;
 
	private HkGameView view;
 
	private int frameDelay = 100;

	public GdGameDrawThread(SurfaceHolder surfaceholder, HkGameView gdgameview)
	{
		holder = surfaceholder;
		view = gdgameview;
	}

	@SuppressLint("WrongCall")
    public final void run()
	{
		for(; running; ) {
			Canvas canvas = null;
			// Any exception while locking or drawing is dropped and the loop moves on; the finally
			// still posts a canvas that was locked.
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
