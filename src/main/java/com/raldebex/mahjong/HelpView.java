/*
 * Shows a help screen: a centred background bitmap and six image buttons, drawn by a
 * HelpDrawThread that runs between surfaceCreated and surfaceDestroyed. While the surface exists,
 * a Timer also schedules HelpTimerTask every 100 ms, and OnTimer steps the animation counters. On
 * a press, button 0 sends message 1 to the engine's handler, and buttons 1 to 5 each open a web
 * page through an ACTION_VIEW intent. Bitmaps are built in the constructor and recycled in
 * onDetachedFromWindow.
 */
package com.raldebex.mahjong;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.melsalia.utils.TLog;
import com.melsalia.utils.Utils;
import com.mahjong.nb.R;

import java.util.Timer;

@SuppressLint("DrawAllocation")
public class HelpView extends SurfaceView implements SurfaceHolder.Callback
{
	public int nLeft = 0;       // 界面x方向起始位置
	public int nTop = 0;        // 界面y方向起始位置

	Timer timer;
	public  int ndensity;
	Bitmap helpBitmap;//帮助菜单
	BitButtonArray buttons;//按钮数组

	int nPressFlag = 0;

	private HelpDrawThread drawThread;

	int drawFrame = 0;          // 绘制动画帧
	int drawBlink = 0;          // 绘制闪动帧
	int animFrame = 0;
	int blinkFrame = 0;

	int nOffsetY = 55;

	int nMarginA = 0;
	int nMarginB = 0;
	GameEngine engine;
	Context context;

	int touchY = 0;
	public boolean onTouchEvent(MotionEvent e) 
	{
		// Only a press is handled, and it is consumed by returning true. Every other action falls
		// through to the superclass.
		switch(e.getAction())
		{
		case MotionEvent.ACTION_DOWN:
			int x=(int) e.getX();
			int y=(int) e.getY();
			int a=0;
			// OnClick gives the index of the hit button, in the order initBitmap added them. A
			// value below zero skips the click sound and matches no branch.
			a=buttons.OnClick(x, y);
			// The click sound plays only once the engine reports it is initialized, so presses
			// made earlier stay silent.
			if( a >= 0 && engine.initialized ){
				MelsaliaApplication.getInstance().commonsoundPool.play(2);
			}
			if(a==0)
				engine.handler.sendEmptyMessage(1);
			else if(a==1){
				// Each of buttons 1 to 5 hands a fixed web address to whichever activity handles
				// ACTION_VIEW. The intent is started from the context given to the constructor.
				Uri uri = Uri.parse("https://www.game-portal.example/game/jpddz/user.html");
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				context.startActivity(intent);		
			}
			else if(a==2){
				Uri uri = Uri.parse("https://www.game-portal.example/game/jpddz/privacy.html");
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				context.startActivity(intent);		
			}
			else if(a==3){
				Uri uri = Uri.parse("https://www.game-portal.example/game/jpddz/child.html");
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				context.startActivity(intent);		
			}
			else if(a==4){
				Uri uri = Uri.parse("https://www.game-portal.example/game/jpddz/third_list.html");
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				context.startActivity(intent);		
			}else if(a==5){
				Uri uri = Uri.parse("https://beian.miit.gov.cn");
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				context.startActivity(intent);		
			}
			
			
			touchY = (int) e.getY();
			return true;
		}
		return super.onTouchEvent(e);
	}	
	public HelpView(Context context, GameEngine zs) 
	{
		super(context);
		engine=zs;
		this.getHolder().addCallback(this);   
		this.context = context;
		initBitmap();
	}
	/**
	 * Picks the decoder by exact screen size. Only a 1280x720 screen uses decodeBgResource123; any
	 * other size, such as 1280x800, uses decode1280x.
	 */
	public Bitmap From1280(Resources r, int n)
	{
		if( MelsaliaApplication.getInstance().screenWidth == 1280 && 
				MelsaliaApplication.getInstance().screenHeight == 720 )
			return Utils.decodeBgResource123( r, n );
		return Utils.decode1280x(r, n);
	}
	/**
	 * animFrame cycles 0,1,2,3,0 and blinkFrame cycles 0,1,0, and the draw copies are then taken
	 * from them. Called once per 100 ms tick, a full animation cycle takes 400 ms.
	 */
	public void OnTimer()
	{
		animFrame++;
		if( animFrame > 3 ) animFrame = 0;

		blinkFrame++;
		if( blinkFrame > 1 ) blinkFrame = 0;

		drawFrame = animFrame;
		drawBlink = blinkFrame;
	}	
    
	/**
	 * Scales an x value from an 800-wide design to the screen width. On 1280 pixels, 150 becomes
	 * 1280*150/800 = 240. Multiplying before dividing keeps the precision that dividing first
	 * would lose.
	 */
	public int changePix_X(int value){
		return MelsaliaApplication.getInstance().screenWidth*value/800;
	}
	public int changePix_X(int screen,int value){
		return value*screen/800;
	}
    /**
     * Works the same way against a 480-high design. On a 720-high screen, 188 becomes 720*188/480
     * = 282.
     */
    public int changePix_Y(int value){
    	return MelsaliaApplication.getInstance().screenHeight*value/480;
	}
	public int changePix_Y(int screen,int value){
    	return value*screen/480;
	}
	/**
	 * Runs from onDetachedFromWindow and relies on initBitmap having already created the buttons.
	 */
	public void destroyBitmap(){
		buttons.destroy();
		Utils.recycle(helpBitmap);	
	}
	/**
	 * The order of these calls fixes the indexes onTouchEvent tests, so reordering them changes
	 * which action each image triggers.
	 */
	public void initBitmap(){
		buttons = new BitButtonArray();
		buttons.NewButton1280(this.getResources(), R.drawable.helpback, "");
		buttons.NewButton1280(this.getResources(), R.drawable.helpgdrull, "");
		buttons.NewButton1280(this.getResources(), R.drawable.helpfankui, "");
		buttons.NewButton1280(this.getResources(), R.drawable.helpscrull, "");
		buttons.NewButton1280(this.getResources(), R.drawable.helpzgrull, "");
		buttons.NewButton1280(this.getResources(), R.drawable.helpgyrull, "");
		helpBitmap = From1280(getResources(), R.drawable.helpwin);
		// Centring uses the engine's screen size. A bitmap wider than the screen gives a negative
		// nLeft.
		nLeft = ( engine.screenWidth  - helpBitmap.getWidth())/2;//屏幕横向加载居中
		nTop  = ( engine.screenHeight - helpBitmap.getHeight())/2;//屏幕纵向加载居中
		// Button 0 is flush with the scaled right edge at the top. Every button uses a scaled
		// screen position, not an offset from nLeft and nTop.
		buttons.SetButtonPos(0,changePix_X(800)-buttons.GetButton(0).bitButton.getWidth()-0,0);//设置buttons【0】的位置
		buttons.SetButtonPos(1,changePix_X(150),changePix_Y(188));//设置buttons【1】的位置
		buttons.SetButtonPos(2,changePix_X(320),changePix_Y(188));//设置buttons【2】的位置
		buttons.SetButtonPos(3,changePix_X(490),changePix_Y(188));//设置buttons【3】的位置
		buttons.SetButtonPos(4,changePix_X(288),changePix_Y(258));//设置buttons【4】的位置
		buttons.SetButtonPos(5,changePix_X(250),changePix_Y(328));//设置buttons【5】的位置
	}
    protected void onDetachedFromWindow()
    {
		TLog.e("GameView", "onDetachedFromWindow");
    	destroyBitmap();

    	super.onDetachedFromWindow();   	
    }
	@Override
	public void onDraw(Canvas canvas) {
		Paint paint = null;
		if(canvas==null){
			return;
		}
		// Black fills the margins left around the centred bitmap.
		canvas.drawColor(Color.BLACK);
		
		Utils.JoyDraw(canvas, helpBitmap, nLeft, nTop, paint);

		buttons.Draw(canvas);
	}
	@Override
	public void surfaceChanged(SurfaceHolder arg0, int arg1, int arg2, int arg3) {
	}
	@Override
	public void surfaceCreated(SurfaceHolder arg0) {
		// The draw thread and the timer start only once the surface exists, and surfaceDestroyed
		// stops both.
		drawThread = new HelpDrawThread(this, this.getHolder(), this);
		drawThread.setFlag(true);
		drawThread.start();
		timer = new Timer();
		timer.schedule(new HelpTimerTask(this),0,100);
	}
	@Override
	public void surfaceDestroyed(SurfaceHolder arg0) {
		timer.cancel();
		drawThread.setFlag(false);

		// join is retried until it completes, so this method does not return while the thread may
		// still be drawing. Interruptions are swallowed.
		boolean retry = true;
		while (retry) 
		{
			try {
				drawThread.join();
				retry = false;
			} catch (InterruptedException e) { }
		}
	}

}
