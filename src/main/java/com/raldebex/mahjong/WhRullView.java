/*
 * Second rule-setting screen on a SurfaceView: initBitmap centres a dialog image and places four
 * option buttons and a start button, onDraw paints a check mark for each set flag, and
 * onTouchEvent keeps two exclusive pairs of flags. Start turns the choice into engine.whsetrull
 * arguments, copies the first into engine.whgameRull and sends message 3 to the engine's handler.
 * A WhRullRenderThread draws while the surface exists.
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

public class WhRullView extends SurfaceView implements SurfaceHolder.Callback{

	private WhRullRenderThread drawThread;
	public int nLeft=0,nTop=0;
	public int ndensity=0;
	
	Context context;
	GameEngine engine;
	
	Bitmap background;
	
	/**
	 * Pairs 0/1 and 2/3 are each exclusive; the defaults 0 and 3 yield whsetrull(1,1) if start is
	 * pressed untouched.
	 */
	boolean [] selected;
	Bitmap checkedBitmap;
	BitButtonArray buttons;
	
	public WhRullView(Context context, GameEngine engine) {
		super(context);
		this.engine=engine;
		getHolder().addCallback(this);
		this.context=context;
		
		selected=new boolean[4];
		
		initBitmap();
		
		selected[0]=true;
		selected[1]=false;
		selected[2]=false;
		selected[3]=true;
	}
	
	/**
	 * Exactly 1280x720 screens decode with decodeBgResource123, all others with decode1280x.
	 */
	public Bitmap From1280(Resources res,int resId)
	{
		Bitmap scalHarf1=null;
		
		if((MelsaliaApplication.getInstance().screenWidth==1280) && (MelsaliaApplication.getInstance().screenHeight==720))
	    {
			scalHarf1=Utils.decodeBgResource123(res,resId);
	    }
	    else
	    	scalHarf1=Utils.decode1280x(res,resId);
				
		return scalHarf1;
	}
	
	public void initBitmap()
	{
		background=From1280(getResources(),R.drawable.whrullwin);
		checkedBitmap=From1280(getResources(),R.drawable.setchecked800);
		
		// Centres the dialog on the engine's screen size, e.g. a 720-high screen and a 600-high
		// image give nTop = 60.
		nLeft=(engine.screenWidth-background.getWidth())/2;
		nTop=(engine.screenHeight-background.getHeight())/2;//设置背景初始位置
		
		buttons=new BitButtonArray();
		// Ids follow creation order: 0 to 3 are options, 4 is start.
		buttons.NewButton1280(getResources(),R.drawable.rselect,"");
		buttons.NewButton1280(getResources(),R.drawable.rselect,"");
		buttons.NewButton1280(getResources(),R.drawable.rselect,"");
		buttons.NewButton1280(getResources(),R.drawable.rselect,"");
		buttons.NewButton1280(getResources(),R.drawable.istart800,"");
		
		buttons.SetButtonPos(0,nLeft+Utils.changePix_X(291),nTop+Utils.changePix_Y(182));
		buttons.SetButtonPos(1,nLeft+Utils.changePix_X(638),nTop+Utils.changePix_Y(185));
		buttons.SetButtonPos(2,nLeft+Utils.changePix_X(290),nTop+Utils.changePix_Y(298));
		buttons.SetButtonPos(3,nLeft+Utils.changePix_X(640),nTop+Utils.changePix_Y(300));
	
		buttons.SetButtonPos(4,nLeft+Utils.changePix_X(310),nTop+Utils.changePix_Y(400));

	}
	
	@Override
	public void onDraw(Canvas canvas)
	{
		// Skips drawing when the caller passes no canvas.
		if(canvas==null)
			return;
			
		canvas.drawColor(Color.BLACK);
		Utils.JoyDraw(canvas, background,nLeft,nTop,null);
		
		// Screens 800 or wider place marks at scaled offsets; narrower ones use fixed pixel
		// offsets shifted up and left by 5.
		if(engine.screenWidth>=800)
		{
		
			if(selected[0]==true)
				Utils.JoyDraw(canvas, checkedBitmap, nLeft+Utils.changePix_X(301), nTop+Utils.changePix_Y(185), null);
			if(selected[1]==true)
				Utils.JoyDraw(canvas, checkedBitmap, nLeft+Utils.changePix_X(638), nTop+Utils.changePix_Y(185), null);
			if(selected[2]==true)
				Utils.JoyDraw(canvas, checkedBitmap, nLeft+Utils.changePix_X(300), nTop+Utils.changePix_Y(300), null);
			if(selected[3]==true)
				Utils.JoyDraw(canvas, checkedBitmap, nLeft+Utils.changePix_X(640), nTop+Utils.changePix_Y(300), null);
		}
		else
		{
			if(selected[0]==true)
				Utils.JoyDraw(canvas, checkedBitmap, nLeft+(175-5), nTop+(115-5), null);
			if(selected[1]==true)
				Utils.JoyDraw(canvas, checkedBitmap, nLeft+(411-5), nTop+(115-5), null);
			if(selected[2]==true)
				Utils.JoyDraw(canvas, checkedBitmap, nLeft+(172-5), nTop+(188-5), null);
			if(selected[3]==true)
				Utils.JoyDraw(canvas, checkedBitmap, nLeft+(412-5), nTop+(188-5), null);
		}
		
		buttons.Draw(canvas);
		
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if(event.getAction() == MotionEvent.ACTION_DOWN)
		{
			int ID=buttons.OnClick((int)event.getX(),(int)event.getY());
			// At most one branch runs; each option press sets its flag and clears its partner, and
			// pressing a set option does nothing.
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
			else if (ID==2&&selected[2]!=true)
			{
				selected[2]=true;
				selected[3]=false;
			}
			else if (ID==3&&selected[3]!=true)
			{
				selected[3]=true;
				selected[2]=false;
			}
			else if(ID==4)
			{
						
        		// Mapping: flags 0+2 give (0,1), 0+3 give (1,1), 1+2 give (0,2), 1+3 give (1,2);
        		// the first argument is also stored in whgameRull.
        		if(selected[0]==true)
        		{
        			if(selected[2]!=true)
        			{
        				engine.whsetrull(1,1);
        				engine.whgameRull=1;
        			}
        			else
        			{
        				engine.whsetrull(0,1);
        				engine.whgameRull=0;
        			}
        		}
        		else
        		{
        			if(selected[2]!=true)
        			{
        				engine.whsetrull(1, 2);
        				engine.whgameRull=1;
        			}       			
        			else
        			{
        				engine.whsetrull(0, 2);
        				engine.whgameRull=0;
        			}    			
        		}
        		// After message 3 is sent, control falls through to super.onTouchEvent below.
        		engine.handler.sendEmptyMessage(3);//更改gameview的状态值
			}
			
			
		}
		return super.onTouchEvent(event);
	}
	
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// Each surface creation builds a fresh thread, since a finished Thread cannot be
		// restarted.
		drawThread = new WhRullRenderThread(this, this.getHolder(),this);        
		drawThread.setFlag(true);
		drawThread.start();
		
	};
	
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Stops the render loop flag, then retries join through interruptions so the method
		// returns only after the thread ends.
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
