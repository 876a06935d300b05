/*
 * Render loop for a MenuView on a SurfaceHolder: while running is true, every 100 ms it redraws
 * when the view's bneedredraw flag is set or 800 ms have passed since lastDrawTime. Call
 * setFlag(true) before start(), because the loop exits at once while running is false.
 */
package com.raldebex.mahjong;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.view.SurfaceHolder;

import java.util.Calendar;

final class MenuDrawThread extends Thread
{
    private MenuView menu;
    private SurfaceHolder surfaceHolder;
    final MenuView menuView;
    private long lastDrawTime;
    private int sleepTime;
    private boolean running;

    public MenuDrawThread(MenuView menuview, SurfaceHolder surfaceholder, MenuView _menu)
    {
        super();
        menuView = menuview;
        lastDrawTime = 0L;
        sleepTime = 100;
        running = false;
        surfaceHolder = surfaceholder;
        menu = _menu;
        lastDrawTime = Calendar.getInstance().getTime().getTime();
    }
	@SuppressLint("WrongCall")
    @Override
    public final void run()
    {
        Canvas canvas;
        while(running) 
        {
	    	Calendar c = Calendar.getInstance();   
			java.sql.Timestamp t = new java.sql.Timestamp(c.getTime().getTime()); 
            // lastDrawTime is set only in the constructor, so once 800 ms have passed since
            // construction this forces a redraw on every pass.
            if(t.getTime() - lastDrawTime >= 800L)
                menu.bneedredraw = true;
            if(menu.bneedredraw) {
            	// The flag is cleared before drawing, so a request raised during onDraw still
            	// triggers a redraw on the next pass.
            	menu.bneedredraw = false;
            	canvas = null;
	            try {
	            	canvas = surfaceHolder.lockCanvas(null);
					synchronized(surfaceHolder)
					{
	                    menu.onDraw(canvas);
	                }
				} catch (Exception e) {
				}
				finally
				{
			    	// Only a canvas that was actually locked is posted back, even when onDraw
			    	// threw and the exception was swallowed.
			    	if(canvas != null)
			        {
			            surfaceHolder.unlockCanvasAndPost(canvas);
			        }
				}
            }
            try 
            {
                sleep(sleepTime);
            } 
            catch(Exception e) 
            {  
                e.printStackTrace();  
            }
        } 
    }
    /**
     * Passing false ends the loop once the current sleep finishes.
     */
    public final void setFlag(boolean flag)
    {
        running = flag;
    }
}
