/*
 * Timer task that forwards each tick to the game view's OnTimer, on the Timer's background thread
 * rather than the UI thread.
 */
package com.raldebex.mahjong;

import java.util.TimerTask;

/**
 * 自定义游戏计时器任务
 * 
 * @Description: 时间任务执行方法
 */
final class ChinaMjTimerTask extends TimerTask {

	ChinaMjTimerTask(ChinaMjGameView gameView) {
		super();
		this.gameView = gameView;
	}

	/**
	 * 计时器任务具体要执行的内容
	 */

	public final void run() {
		gameView.OnTimer();
	}

	/** 游戏视图界面 */
	final ChinaMjGameView gameView;

}
