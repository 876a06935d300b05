/*
 * Repaints an InputView about every 100 ms on its surface: each pass locks a canvas, calls onDraw
 * under the holder's monitor, posts the canvas and sleeps.
 */
package com.raldebex.mahjong;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.view.SurfaceHolder;

final class InputDrawThread extends Thread {
	private InputView drawView;
	private SurfaceHolder holder;
	private int frameDelay = 100;
	final InputView owner;
	// 是否运行中
	private boolean running = false;

	public InputDrawThread(InputView gameview, SurfaceHolder holder,
			InputView drawView) {
		this.owner = gameview;
		this.holder = holder;
		this.drawView = drawView;
	}

	/**
	 * Pass true before start(); running begins false, so run() would otherwise return at once.
	 */
	public final void setFlag(boolean flag) {
		running = flag;
	}

	@Override
	@SuppressLint("WrongCall")
	public final void run() {
		Canvas canvas;
		for (; running;) {
			canvas = null;
			try {
				// 获得canvas对象
				canvas = holder.lockCanvas(null);
				synchronized (holder) {
					// 每隔frameDelay的时间，重绘一次界面
					drawView.onDraw(canvas);
				}
			} catch (Exception e) {
			} finally {
				// Draw errors are swallowed, but a locked canvas is still posted so the surface is
				// not left locked.
				if (canvas != null) {
					// 释放canvas对象
					holder.unlockCanvasAndPost(canvas);
				}
			}

			try {
				Thread.sleep(frameDelay);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}
}
