/*
 * Shows one notice image centred on a black surface, with one back button pinned to the top-right
 * corner. The constructor loads both bitmaps, and positions are scaled from an 800x480 layout to
 * the real screen. surfaceCreated starts a render thread and a 100 ms timer that cycles frame
 * counters. surfaceDestroyed cancels the timer, then stops and joins the thread before returning.
 * A touch-down on the back button plays a click sound when the engine is initialised and posts
 * message 1 to the engine's handler, and detaching from the window releases the bitmaps.
 */
package com.raldebex.mahjong;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.melsalia.utils.TLog;
import com.melsalia.utils.Utils;
import com.mahjong.nb.R;

import java.util.Timer;
import java.util.TimerTask;

@SuppressLint("DrawAllocation")
public class AgeView extends SurfaceView implements SurfaceHolder.Callback{
	/**
	 * engine must be assigned before initBitmap runs, because centring the image reads
	 * engine.screenWidth and engine.screenHeight.
	 */
	public AgeView(Context context,GameEngine engine){
		super(context);
		this.engine = engine;
		this.getHolder().addCallback(this);
		this.context = context;
		initBitmap();
	}
	Timer timer;
	Context context;
	GameEngine engine;
	
	private AgeViewRenderThread renderThread; 
	
	public int nLeft = 0;
	public int nTop = 0;
	public int ndensity;
	
	/**
	 * Only an exact 1280x720 screen takes the decodeBgResource123 path; any other size, including
	 * 720x1280, goes through decode1280x.
	 */
	public Bitmap From1280(Resources res,int id){
		Bitmap bitmap = null;
		if(MelsaliaApplication.getInstance().screenWidth==1280&&MelsaliaApplication.getInstance().screenHeight==720)
		{
			bitmap = Utils.decodeBgResource123(res, id);
		}else{
			bitmap = Utils.decode1280x(res, id);
		}
		return bitmap;
	}
	
	
	/**
	 * Runs on the timer thread every 100 ms. frameIndex counts 0, 1, 2, 3 and then wraps, and
	 * toggleIndex alternates 0, 1, so frameX repeats every 400 ms and frameY every 200 ms.
	 */
	public void OnTimer()
	{
		frameIndex++;
		if(frameIndex>3) frameIndex=0;
		toggleIndex++;
		if(toggleIndex>1) toggleIndex=0;
		frameX = frameIndex;
		frameY = toggleIndex;
	}
	BitButtonArray buttons;
	Bitmap tipBitmap;
	
	/**
	 * Scales an x value from an 800-wide layout to the real width, multiplying before dividing to
	 * keep precision. For example, 400 on a 1280 screen gives 400*1280/800 = 640, and integer
	 * division drops any remainder.
	 */
	public int changePix_X(int Value) {
		int temp = ((Value * MelsaliaApplication.getInstance().screenWidth) / 800);
		return temp;
	}

	public int changePix_X(int Value,int screenWidth) {
		int temp = ((Value * screenWidth) / 800);
		return temp;
	}
	
	/**
	 * Does the same scaling against a 480-high layout, so 240 on a 720-high screen gives 360.
	 */
	public int changePix_Y(int Value) {
		int temp = (Value * MelsaliaApplication.getInstance().screenHeight / 480);
		return temp;
	}	
	public int changePix_Y(int Value,int screenHeight) {
		int temp = (Value *screenHeight / 480);
		return temp;
	}	
	
	@Override
	public void surfaceCreated(SurfaceHolder arg0) {
		// The flag is set before start, so it already holds when the thread begins.
		renderThread = new AgeViewRenderThread(this,this.getHolder(),this);
		renderThread.setFlag(true);
		renderThread.start();
		// The 100 ms timer starts with the draw thread, as in HelpView, and surfaceDestroyed
		// cancels it.
		timer = new Timer();
		timer.schedule(new TimerTask() {
			public void run() {
				OnTimer();
			}
		}, 0, 100);
	}
	
	@Override
	public void surfaceChanged(SurfaceHolder arg0, int arg1, int arg2, int arg3) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder arg0) {
		// Assumes surfaceCreated ran first, since timer and renderThread are only assigned there.
		timer.cancel();
		renderThread.setFlag(false);                                // 很安全地使渲染停止

		boolean retry = true;
		while (retry) {
			try {                                               // 这里不可拋出异常，因为它可以确保渲染线程真正执行完毕，能成功进入死亡状态
				renderThread.join();
				
				retry = false;
			} catch (InterruptedException e) {
				
			}
		}
		
	}
	public void destroyBitmap(){
		buttons.destroy();
		Utils.recycle(tipBitmap);
	}
	public void initBitmap()
	{
		buttons = new BitButtonArray();
		
		buttons.NewButton1280(getResources(), R.drawable.helpback, "");
		
		tipBitmap = From1280(getResources(),R.drawable.shilingtishi);
		// Centres the image: an 800-wide bitmap on a 1280-wide engine screen gives nLeft =
		// (1280-800)/2 = 240.
		nLeft = (engine.screenWidth-tipBitmap.getWidth())/2;
		nTop = (engine.screenHeight-tipBitmap.getHeight())/2;
		
		// changePix_X(800) is the full screen width, so with left at 0 a 100-pixel button on a
		// 1280 screen sits at x = 1180, flush with the right edge.
		int left = 0;
		// 按钮靠右上角放置
		buttons.SetButtonPos(0, changePix_X(800)-buttons.GetButton(0).bitButton.getWidth()-left,0);
	}
	

	@Override
	protected void onDetachedFromWindow() {
		TLog.e("GameView", "onDetachedFromWindow");
		// After this the button slots are null, so the view must not be drawn or touched again.
		destroyBitmap();
		super.onDetachedFromWindow();
	}
	
	@Override
	public void onDraw(Canvas canvas) {
		if(canvas != null){
			// The black fill clears the previous frame, then the image is drawn, then the buttons
			// on top of it.
			canvas.drawColor(Color.BLACK);
			Utils.JoyDraw(canvas, tipBitmap, nLeft, nTop, null);
			buttons.Draw(canvas);
		}
    }
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		/**
         * MotionEvent 对象能够报告触摸事件动作以及触屏的位置.
         * 在android中触屏动作有：
         * ACTION_DOWN 手指初次接触屏幕
         * ACTION_MOVE 手指在屏幕上滑动
         * ACTION_UP 手指离开屏幕的一瞬间
         * ACTION_CANCEL 触摸动作取消
         * ACTION_OUTSIDE 触摸动作超出边界
         */
		if(event.getAction()==MotionEvent.ACTION_DOWN)
		{
			// Gives the index of the first button whose bounds hold the point, or -1; with one
			// button, only 0 or -1 can come back.
			int i = buttons.OnClick((int)event.getX(), (int)event.getY());
			if(i>=0&&engine.initialized)
				MelsaliaApplication.getInstance().commonsoundPool.play(2);
			if(i==0)
			{
				engine.handler.sendEmptyMessage(1);
			}

			lastTouchY = (int)event.getY();
			
			// Consuming the down event lets the rest of the gesture reach this view. Other actions
			// fall through to the default handling.
			return true;
		}
		 switch(event.getAction())
		 {
		 case MotionEvent.ACTION_UP:
		 case MotionEvent.ACTION_CANCEL:
		 case MotionEvent.ACTION_OUTSIDE:
			 break;
		 case MotionEvent.ACTION_MOVE:
		 default:
		 }

		return super.onTouchEvent(event);
	}
	
	int lastTouchY = 0;
	int touchX = 0;
	int touchY = 0;
	
	int hintX = 0;
	int frameX = 0;
	int frameY = 0;
	int frameIndex = 0;
	int toggleIndex = 0;
	int rowHeight = 55;
}
