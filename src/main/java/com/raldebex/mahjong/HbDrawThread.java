/*
 * Render loop for an HbGameView. While the running flag is set, it locks the surface canvas, draws
 * the view under the holder's lock, posts the frame and sleeps 100 ms, which keeps drawing to
 * about ten frames per second. setFlag(true) must be called before start, because run exits at
 * once while the flag is false.
 */
package com.raldebex.mahjong;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.view.SurfaceHolder;

final class HbDrawThread extends Thread
{
	public HbDrawThread(SurfaceHolder ptsurfaceholder, HbGameView ptgameview)
	{
		this.holder = ptsurfaceholder;
		this.view = ptgameview;
		sleepMillis = 100;
		bRunning = false;
	}

	@SuppressLint("WrongCall")
    @Override
	public final void run()
	{
		while(bRunning)
		{
            Canvas c = null;
            try {
            	c = this.holder.lockCanvas(null);
            	synchronized (this.holder) {
            		this.view.onDraw(c);
            	}
            }catch(Exception e){
            	
            }finally{
    			// A drawing exception is swallowed so one failed frame does not stop the loop. A
    			// canvas is posted only when lockCanvas returned one.
    			if(c!=null)
    				this.holder.unlockCanvasAndPost(c);
            }
            try{
            	Thread.sleep(this.sleepMillis);
            }catch(Exception ex){
            	ex.printStackTrace();
            }
        }	
	}
	
	public final void setFlag(boolean flag)
	{
		bRunning = flag;
	}

	private int sleepMillis;
	private boolean bRunning;
	private SurfaceHolder holder;
	private HbGameView view;
}
