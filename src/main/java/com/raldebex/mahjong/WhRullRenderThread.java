/*
 * Repaints a WhRullView every 500 ms on its own thread for as long as running is true. Like the
 * game render thread, it exits at once unless setFlag(true) precedes start().
 */
package com.raldebex.mahjong;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.view.SurfaceHolder;

final class WhRullRenderThread extends Thread {
	final WhRullView outerView;
	private int sleepInterval = 500;
	private boolean running = false;

	private SurfaceHolder surfaceHolder;

	private WhRullView drawView;

	public WhRullRenderThread(WhRullView paramWhRullView,
			SurfaceHolder paramSurfaceHolder, WhRullView paramRullMJView) {
		this.outerView = paramWhRullView;
		this.surfaceHolder = paramSurfaceHolder;
		this.drawView = paramRullMJView;
	}

	@SuppressLint({ "WrongCall" })
	public final void run() {
		while (true) {
			// Stopping works by clearing the flag with setFlag(false); the loop notices it at its
			// next pass, after the current sleep.
			if (!this.running)
				return;
			Canvas canvas = null;
			try {
				canvas = this.surfaceHolder.lockCanvas(null);

				// The holder's monitor is held while drawing, so any code locking the same holder
				// waits for the frame to finish.
				synchronized (this.surfaceHolder) {
					this.drawView.onDraw(canvas);
				}
			} catch (Exception localException) {
				// a failed frame is skipped
			} finally {
				// lockCanvas returns null when no surface is available, and then there is nothing
				// to unlock or post.
				if (canvas != null)
					this.surfaceHolder.unlockCanvasAndPost(canvas);
			}

			try {
				Thread.sleep(this.sleepInterval);
			} catch (Exception localException1) {
				localException1.printStackTrace();
			}

		}
	}

	public final void setFlag(boolean flag) {
		this.running = flag;
	}
}
