/*
 * Repaints a TwGameView in a loop until setFlag(false). setFlag(true) must come before start(), or
 * run returns at once. Each pass pulls game info once per raised flagI2 while logged in, draws
 * into the locked surface canvas, posts it and sleeps 100 ms.
 */
package com.raldebex.mahjong;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.view.SurfaceHolder;

// Referenced classes of package com.raldebex.djmj:
//            TwGameView

final class TwGameDrawThread extends Thread
{

	private boolean running = false;
	private SurfaceHolder holder;
	private TwGameView view;
	private int frameDelay = 100;

	public TwGameDrawThread(SurfaceHolder surfaceholder, TwGameView twgameview)
	{
		holder = surfaceholder;
		view = twgameview;
	}

	@SuppressLint("WrongCall")
	public final void run()
	{
		for(; running; ) {
			if(view.engine.loggedIn && view.engine.flagI2)
			{
				view.engine.flagI2 = false;
				view.GetGameInfo();
			}
			Canvas canvas = null;
			try {
				// Locking and drawing under the holder's monitor keeps this frame's drawing from
				// overlapping other code that synchronizes on the same holder.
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
