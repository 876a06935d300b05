package com.raldebex.mahjong;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.view.SurfaceHolder;

/**
 * @description 定义一个绘制的线程
 */
final class CsDrawThread extends Thread {
            
        /** surfaceView的控制句柄 */
        private SurfaceHolder surfaceHolder;
        /**
         * 记录当前游戏状态 <br>
         * 表示没有进行绘制 <br>
         */
        private boolean running = false;


        /** 线程休眠的时间 */
        private int sleepTime = 100;

        /** surfaceView中的view */
        private CsGameView  csView;

        /**
         * 定义绘制操作的线程
         * 
         * @param surfaceHolder
         */
        public CsDrawThread(SurfaceHolder surfaceHolder, CsGameView  csView) {
            this.surfaceHolder = surfaceHolder;
            this.csView =  csView;
        }

        /**
         * 设置循环的标志位
         * 
         * @param runFlag
         */
        public final void setFlag(boolean runFlag) {
            this.running = runFlag;
        }

        /**
         * 关键的方法，线程的具体绘制方法处理
         * 
         */
        @SuppressLint("WrongCall")
		public final void run() {
            Canvas c;
            // The loop ends only after running is cleared, and that is checked once per pass,
            // after the frame and the sleep.
            while (this.running) {
            	// flagI2 is set by the socket receive thread on every received packet. It is
            	// cleared before GetGameInfo, so data that arrives during the call sets it again
            	// and triggers another refresh on the next pass.
            	if (csView.engine.loggedIn)
        		{
        			//收到新数据后刷新游戏信息
        			if(csView.engine.flagI2)
        			{
        				csView.engine.flagI2=false;
        				csView.GetGameInfo();
        			}
        		}
                c = null;
                try {
                    // A null canvas is not posted, and any exception from drawing is swallowed so
                    // the loop goes on.
                    c = this.surfaceHolder.lockCanvas(null);
                    synchronized (this.surfaceHolder) {
                        this.csView.onDraw(c);
                    }
                } catch (Exception e) {
                } finally {
                    if (c != null) {
                	// do this in a finally so that if an exception is thrown
                	// during the above, we don't leave the Surface in an
                	// inconsistent state
                	this.surfaceHolder.unlockCanvasAndPost(c);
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
