/*
 * Redraws an HkGameView on its own thread: it locks the surface canvas, draws under the holder's
 * monitor, posts the canvas and sleeps 100 ms. This repeats while running is true, so
 * setFlag(true) has to precede start().
 */
package com.raldebex.mahjong;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.view.SurfaceHolder;

// Referenced classes of package com.raldebex.djmj:
//            HkGameView

final class HkGameDrawThread extends Thread
{

	private boolean running = false;
	private SurfaceHolder holder;
	private HkGameView view;
	private int frameDelay = 100;

	public HkGameDrawThread(SurfaceHolder surfaceholder, HkGameView hkgameview)
	{
		holder = surfaceholder;
		view = hkgameview;
	}

	@SuppressLint("WrongCall")
	public final void run()
	{
		for(; running; ) {
			Canvas canvas = null;
			// Drawing errors are swallowed so one failed frame does not end the loop.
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
