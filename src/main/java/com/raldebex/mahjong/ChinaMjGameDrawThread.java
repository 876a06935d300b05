/*
 * Repaints a ChinaMjGameView on its own thread, sleeping frameDelay (100 ms) after each frame.
 * setFlag(true) must come before start(), or the loop ends at once. Each pass may first pull game
 * info from the engine, then draws into the locked surface canvas.
 */
package com.raldebex.mahjong;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.view.SurfaceHolder;

// Referenced classes of package com.raldebex.djmj:
//            ChinaMjGameView

final class ChinaMjGameDrawThread extends Thread
{

	private boolean running = false;
	private SurfaceHolder holder;
	private ChinaMjGameView view;
	private int frameDelay = 100;

	public ChinaMjGameDrawThread(SurfaceHolder surfaceholder, ChinaMjGameView chinamjgameview)
	{
		holder = surfaceholder;
		view = chinamjgameview;
	}

	@SuppressLint("WrongCall")
	public final void run()
	{
		for(; running; ) {
			if(view.engine.loggedIn && view.engine.flagI2)
			{
				// Clearing the flag before GetGameInfo makes the refresh run once per raised flag,
				// not on every frame.
				view.engine.flagI2 = false;
				view.GetGameInfo();
			}
			Canvas canvas = null;
			try {
				canvas = holder.lockCanvas(null);
				synchronized(holder) {
					view.onDraw(canvas);
				}
			}
			catch(Exception exception) { }
			finally {
				// lockCanvas can return null while the surface is unavailable, so only a canvas
				// that was actually locked is posted back.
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
