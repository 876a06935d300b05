/*
 * Redraws a WhGameView onto its SurfaceHolder about every 100 ms while running is true.
 * setFlag(true) must be called before start(), because run returns as soon as it finds the flag
 * false.
 */
package com.raldebex.mahjong;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.view.SurfaceHolder;

final class WhGameRenderThread extends Thread {
	private int sleepInterval = 100;
	private boolean running = false;

	private SurfaceHolder surfaceHolder;

	private WhGameView gameView;

	public WhGameRenderThread(SurfaceHolder paramSurfaceHolder,
			WhGameView paramGameMJView) {
		this.surfaceHolder = paramSurfaceHolder;
		this.gameView = paramGameMJView;
	}

	@SuppressLint({ "WrongCall" })
	public final void run() {
		while (true) {
			// The flag is read once per frame, so setFlag(false) takes effect only at the top of a
			// later pass.
			if (!this.running)
				return;
			Canvas canvas = null;
			try {
				canvas = this.surfaceHolder.lockCanvas(null);

				// Drawing holds the holder's monitor, so code synchronizing on the same holder
				// cannot interleave with a frame. The canvas is posted in finally, so a throwing
				// onDraw still releases it.
				synchronized (this.surfaceHolder) {
					this.gameView.onDraw(canvas);
				}
			} catch (Exception localException) {
				// a failed frame is skipped
			} finally {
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
