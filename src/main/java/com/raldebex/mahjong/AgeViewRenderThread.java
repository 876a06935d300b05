package com.raldebex.mahjong;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.view.SurfaceHolder;

/**
 * 年龄检查 view 的surfaceView 绘制线程
 */
final class AgeViewRenderThread extends Thread {

	private SurfaceHolder surfaceHolder;

	/**
	 * 记录当前游戏状态 <br>
	 * 表示没有进行绘制 <br>
	 */
	private boolean running = false;

	/** 线程休眠的时间 */
	private int sleepTime = 100;

	/** surfaceView中的view */
	private AgeView drawView;

	final AgeView ageView;

	/**
	 * 定义绘制操作的线程
	 * 
	 * @param surfaceHolder
	 */
	public AgeViewRenderThread(AgeView ageView, SurfaceHolder surfaceHolder, AgeView drawView) {
		this.ageView = ageView;
		this.surfaceHolder = surfaceHolder;
		this.drawView = drawView;
	}

	/**
	 * 设置循环的标志位
	 * 
	 * @param runFlag
	 *            循环的标志位
	 */
	public final void setFlag(boolean runFlag) {
		this.running = runFlag;
	}

	/**
	 * 关键的方法，线程的具体绘制方法处理
	 * 
	 */
	@SuppressLint("WrongCall")
	@Override
	public final void run() {
		Canvas c;
		// The flag is checked once per pass, so clearing it lets the current frame and sleep
		// finish before the thread exits.
		while (running) {
			c = null;
			try {
				// A null canvas is never posted, and any exception thrown while drawing is
				// swallowed so the loop keeps going.
				c = surfaceHolder.lockCanvas(null);
				synchronized (surfaceHolder) {
					drawView.onDraw(c);
				}
			} catch (Exception e) {
			} finally {
				if (c != null) {
					// do this in a finally so that if an exception is thrown
					// during the above, we don't leave the Surface in an
					// inconsistent state
					surfaceHolder.unlockCanvasAndPost(c);
				}
			}
			try {
				// A 100 ms pause between frames gives about ten redraws per second.
				sleep(sleepTime);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
