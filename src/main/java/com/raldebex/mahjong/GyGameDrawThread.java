/*
 * Drives a GyGameView render loop. Each pass first fetches game info and score when the engine is
 * logged in and has flagI2 set. It then draws into the locked surface canvas under the holder's
 * monitor, posts it and sleeps 100 ms. The loop only runs while running is true, so setFlag(true)
 * must come before start().
 */
package com.raldebex.mahjong;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.view.SurfaceHolder;

// Referenced classes of package com.raldebex.djmj:
//            GyGameView

final class GyGameDrawThread extends Thread
{

	private boolean running = false;
	private SurfaceHolder holder;
	private GyGameView view;
	private int frameDelay = 100;

	public GyGameDrawThread(SurfaceHolder surfaceholder, GyGameView gygameview)
	{
		holder = surfaceholder;
		view = gygameview;
	}

	@SuppressLint("WrongCall")
	public final void run()
	{
		for(; running; ) {
			if(view.engine.loggedIn && view.engine.flagI2)
			{
				// Clearing the flag before both fetches means info and score are pulled once per
				// raised flag, and before this frame is drawn.
				view.engine.flagI2 = false;
				view.GetGameInfo();
				view.GetGameScore();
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
				if(canvas != null)
				{
					holder.unlockCanvasAndPost(canvas);
				}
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
