/*
 * Rule-setting screen drawn on a SurfaceView: initBitmap centres a dialog image, creates six
 * buttons and hides three, onDraw paints the image, check marks for the first two options and the
 * buttons, and onTouchEvent updates the selected flags. Pressing start passes the choice to
 * engine.sxsetrull and sends message 2 to the engine's handler. A SxRullDrawThread starts when the
 * surface appears and is joined when it goes.
 */
package com.raldebex.mahjong;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.melsalia.utils.Utils;
import com.mahjong.nb.R;

public class SxRullView extends SurfaceView implements SurfaceHolder.Callback{

	private SxRullDrawThread drawThread;
	public int nLeft=0,nTop=0;
	public int ndensity=0;
	
	Context context;
	GameEngine engine;
	
	Bitmap background;
		
	/**
	 * Indexes 0 and 1 form one exclusive pair; 2 to 4 form a three-way group that only changes
	 * while 0 is set.
	 */
	boolean [] selected;
	Bitmap checkedBitmap;//勾选框
	BitButtonArray buttons;
	
	public SxRullView(Context context,GameEngine engine) {
		super(context);
		this.engine=engine;
		getHolder().addCallback(this);
		this.context=context;
		
		selected=new boolean[5];

		initBitmap();
		
		selected[0]=true;
		selected[1]=false;
		selected[2]=true;
		selected[3]=false;
		selected[4]=false;
	}
	
	/**
	 * Screens of exactly 1280x720 use decodeBgResource123; every other size uses decode1280x.
	 */
	private static Bitmap decodeScaled(Resources res, int resId)
	{
		Bitmap ret=null;
		if((MelsaliaApplication.getInstance().screenWidth==1280) && (MelsaliaApplication.getInstance().screenHeight==720))
	    {
	    	ret=Utils.decodeBgResource123(res, resId);
	    }
	    else
	    	ret=Utils.decode1280x(res,resId);
		return ret;
	}
	
	public void initBitmap()
	{
		background=decodeScaled(getResources(),R.drawable.rullwin);
		checkedBitmap=decodeScaled(getResources(),R.drawable.checkbox800);//控制框	 
		
		// Centres the dialog, e.g. a 1280-wide screen and a 960-wide image give nLeft =
		// (1280-960)/2 = 160.
		nLeft=(engine.screenWidth-background.getWidth())/2;
		nTop=(engine.screenHeight-background.getHeight())/2;//设置背景初始位置
	
		buttons=new BitButtonArray();
  		    // Button ids follow creation order: 0 to 4 are option buttons and 5 is start; each
  		    // offset passes through changePix_X/Y before being added to the dialog origin.
  		    buttons.NewButton1280(getResources(),R.drawable.rselect,"");
  		    buttons.NewButton1280(getResources(),R.drawable.rselect,"");
  		    buttons.NewButton1280(getResources(),R.drawable.rselect,"");
  		    buttons.NewButton1280(getResources(),R.drawable.rselect,"");
  		    buttons.NewButton1280(getResources(),R.drawable.rselect,"");
  		    buttons.NewButton1280(getResources(),R.drawable.istart800,"");
  		buttons.SetButtonPos(0,nLeft+Utils.changePix_X(480),nTop+Utils.changePix_Y(200));		
  		buttons.SetButtonPos(1,nLeft+Utils.changePix_X(480),nTop+Utils.changePix_Y(270));
  		buttons.SetButtonPos(2,nLeft+Utils.changePix_X(413),nTop+Utils.changePix_Y(96));
  		buttons.SetButtonPos(3,nLeft+Utils.changePix_X(413),nTop+Utils.changePix_Y(154));
  		buttons.SetButtonPos(4,nLeft+Utils.changePix_X(413),nTop+Utils.changePix_Y(209));
  		
  		buttons.SetButtonPos(5,nLeft+Utils.changePix_X(310),nTop+Utils.changePix_Y(400));	
  		
  		buttons.GetButton(2).Visibled=false;
  		buttons.GetButton(3).Visibled=false;
  		buttons.GetButton(4).Visibled=false;
	}
	
	@Override
	public void onDraw(Canvas canvas)
	{
		
		canvas.drawColor(Color.BLACK);
		Utils.JoyDraw(canvas, background,nLeft,nTop,null);
		
		// Only options 0 and 1 get a drawn check mark; flags 2 to 4 are never drawn.
		if(selected[0]==true)
			Utils.JoyDraw(canvas, checkedBitmap, nLeft+Utils.changePix_X(515), nTop+Utils.changePix_Y(174), null);//暗框
		if(selected[1]==true)
			Utils.JoyDraw(canvas, checkedBitmap, nLeft+Utils.changePix_X(515), nTop+Utils.changePix_Y(247), null);//明框
		buttons.Draw(canvas);
		
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if(event.getAction() == MotionEvent.ACTION_DOWN)
		{
			int ID=buttons.OnClick((int)event.getX(),(int)event.getY());
			// The else-if chain acts on at most one id, and pressing an already-set option changes
			// nothing.
			if(ID==0&&selected[0]!=true)
			{
				selected[0]=true;
				selected[1]=false;
			}
			else if(ID==1&&selected[1]!=true)
			{
				selected[1]=true;
				selected[0]=false;
			}
			else if (ID==2&&selected[0]==true&&selected[2]!=true)
			{
				selected[2]=true;
				selected[3]=false;
				selected[4]=false;
			}
			else if (ID==3&&selected[0]==true&&selected[3]!=true)
			{
				selected[3]=true;
				selected[2]=false;
				selected[4]=false;
			}
			else if (ID==4&&selected[0]==true&&selected[4]!=true)
			{
				selected[4]=true;
				selected[3]=false;
				selected[2]=false;
			}			
			else if(ID==5)
			{				
        		// Only flag 0 reaches the engine, as 1 or 0; the second argument is always 0 and
        		// flags 2 to 4 are not sent.
        		if(selected[0]==true)
        		{
        			engine.sxsetrull(1, 0);
        		}
        		else
        		{
        			engine.sxsetrull(0, 0);
        		}
        		
        		engine.handler.sendEmptyMessage(2);//更改gameview的状态值
        		return super.onTouchEvent(event);//规则设定完毕向父窗口返回															
			}
			
			
		}
		return super.onTouchEvent(event);
	}
	
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// A new thread is made on each surface creation, since a finished Java Thread cannot be
		// started again.
		drawThread = new SxRullDrawThread(this, this.getHolder(),this);        
		drawThread.setFlag(true);
		drawThread.start();
		
	};
	
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Clears the run flag, then repeats join until it completes without interruption, so this
		// returns only after the draw thread ends.
		drawThread.setFlag(false);
	    boolean retry = true;
	    while(retry)
	    {
	      try 
	      {        	                          	
	      	drawThread.join();
	        retry = false;
	      } 
	      catch (InterruptedException e) 
	      {
	      }
	   }
	}
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,int height) {
	}
}
