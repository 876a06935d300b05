/*
 * Repaints an HnGameView about every 100 ms: lock the surface canvas, draw inside the holder's
 * monitor, post it, sleep.
 */
package com.raldebex.mahjong;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.view.SurfaceHolder;

final class HnDrawThread extends Thread {
	private HnGameView gameView;
	private SurfaceHolder holder;
	private int frameDelay = 100;
	// 是否运行中
	private boolean running = false;

	public HnDrawThread(SurfaceHolder holder, HnGameView gameView) {
		this.holder = holder;
		this.gameView = gameView;
	}

	/**
	 * Set true before start(); running begins false, and false ends the loop at its next check.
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
					gameView.onDraw(canvas);
				}
			} catch (Exception e) {
			} finally {
				// A null canvas means nothing was locked, so nothing is posted; draw errors are
				// ignored.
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
