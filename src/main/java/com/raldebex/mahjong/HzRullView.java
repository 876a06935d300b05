/*
 * Shows a rule-selection screen: a centred background, six buttons and check marks over the five
 * flags in selected. Options 0 to 2 form one radio group and options 3 and 4 another, with 2 and 3
 * checked at start. Button 5 turns the choices into an engine.hzsetrull call and then sends
 * message 3 to the engine's handler. A HzRullDrawThread draws between surfaceCreated and
 * surfaceDestroyed.
 */
package com.raldebex.mahjong;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.melsalia.utils.Utils;
import com.mahjong.nb.R;

public class HzRullView extends SurfaceView implements SurfaceHolder.Callback
{
	public int nLeft = 0;       // 界面x方向起始位置
	public int nTop = 0;        // 界面y方向起始位置
	public  int ndensity;
	Bitmap bgBitmap;
	Bitmap checkedBitmap;
	BitButtonArray buttons;

	/**
	 * Starting from the constructor's defaults, the touch logic keeps exactly one of flags 0 to 2
	 * and one of flags 3 to 4 true.
	 */
	boolean[]    selected;
	private HzRullDrawThread drawThread;
	
	GameEngine engine;
	Context context;
	
	public HzRullView(Context context,GameEngine zs) 
	{
		super(context);		
		engine=zs;		
		this.getHolder().addCallback(this);
		this.context = context;

		selected = new boolean[5];
		initBitmap();
		selected[0]=false;
		selected[1]=false;
		// Defaults are option 2 in the first group and option 3 in the second.
		selected[2]=true;
		selected[3]=true;
		selected[4]=false;
	}

	public Bitmap From1280(Resources r, int n)
	{
		if( MelsaliaApplication.getInstance().screenWidth == 1280 && 
				MelsaliaApplication.getInstance().screenHeight == 720 )
			return Utils.decodeBgResource123( r, n );
		return Utils.decode1280x(r, n);
	}
	public void initBitmap(){		
		bgBitmap =  From1280(this.getResources(),R.drawable.hzrullwin);
		checkedBitmap = From1280(this.getResources(),R.drawable.setchecked800);

		nLeft = ( engine.screenWidth - bgBitmap.getWidth())/2;
		nTop  = ( engine.screenHeight - bgBitmap.getHeight())/2;
		buttons=new BitButtonArray();
		buttons.NewButton1280(this.getResources(),R.drawable.rselect,"");
		buttons.NewButton1280(this.getResources(),R.drawable.rselect,"");
		buttons.NewButton1280(this.getResources(),R.drawable.rselect,"");
		buttons.NewButton1280(this.getResources(),R.drawable.rselect,"");
		buttons.NewButton1280(this.getResources(),R.drawable.rselect,"");

		// Index 5 is the confirm button. Indexes 0 to 4 share one image and differ only by
		// position.
		buttons.NewButton1280(this.getResources(),R.drawable.istart800,"");

		// Buttons are offsets from the centred background's corner, so they move with it on any
		// screen size.
		buttons.SetButtonPos(0, nLeft+Utils.changePix_X(255), nTop+Utils.changePix_Y(205));
		buttons.SetButtonPos(1, nLeft+Utils.changePix_X(420), nTop+Utils.changePix_Y(205));
		buttons.SetButtonPos(2, nLeft+Utils.changePix_X(590), nTop+Utils.changePix_Y(205));
		buttons.SetButtonPos(3, nLeft+Utils.changePix_X(290), nTop+Utils.changePix_Y(320));
		buttons.SetButtonPos(4, nLeft+Utils.changePix_X(614), nTop+Utils.changePix_Y(320));
		buttons.SetButtonPos(5, nLeft+Utils.changePix_X(310), nTop+Utils.changePix_Y(400));
	}
	

	@Override
	public void onDraw(Canvas canvas) 
	{
		Paint paint = null;
		if(canvas==null)
			return;
		canvas.drawColor(Color.BLACK);
		Utils.JoyDraw(canvas, bgBitmap, nLeft, nTop, paint);

		// Each check mark is drawn at a fixed offset near its option's button, using the same
		// flags the touch handler sets.
		if(selected[0])
			Utils.JoyDraw(canvas, checkedBitmap, nLeft+Utils.changePix_X(243), nTop+Utils.changePix_Y(200), paint);
		if(selected[1])
			Utils.JoyDraw(canvas, checkedBitmap, nLeft+Utils.changePix_X(430), nTop+Utils.changePix_Y(200), paint);
			if(selected[2])
			Utils.JoyDraw(canvas, checkedBitmap, nLeft+Utils.changePix_X(615), nTop+Utils.changePix_Y(200), paint);
			if(selected[3])
			Utils.JoyDraw(canvas, checkedBitmap, nLeft+Utils.changePix_X(280), nTop+Utils.changePix_Y(322), paint);
			if(selected[4])
			Utils.JoyDraw(canvas, checkedBitmap, nLeft+Utils.changePix_X(645), nTop+Utils.changePix_Y(322), paint);
		buttons.Draw(canvas);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent e) 
	{
		if(e.getAction()==MotionEvent.ACTION_DOWN){
			int x=(int) e.getX();
			int y=(int) e.getY();
			int a=0;
			a=buttons.OnClick(x, y);
			// A press on an option that is already checked matches no branch, because its == false
			// test fails. For example, a = 3 with selected[3] true falls past the a==4 and a==5
			// tests and does nothing.
			if(a==0&&selected[0]==false){
				selected[0]=true;
				selected[1]=false;
				selected[2]=false;
			}
			else if(a==1&&selected[1]==false){
				selected[1]=true;
				selected[0]=false;
				selected[2]=false;
			}
			else if(a==2&&selected[2]==false){
				selected[2]=true;
				selected[0]=false;
				selected[1]=false;
			}
			else if(a==3&&selected[3]==false){
				selected[3]=true;
				selected[4]=false;
			}else if(a==4&&selected[4]==false){
				selected[4]=true;
				selected[3]=false;
			}else if(a==5){
				// The first argument is 1, 2 or 3 for option 0, 1 or 2. The second is 1 when
				// option 3 is checked and 0 otherwise. With the defaults, the call is
				// hzsetrull(3,1).
				if(selected[3]){
					if(selected[0])
						engine.hzsetrull(1,1);
					else if(selected[1]==true)
						engine.hzsetrull(2,1);
					else
						engine.hzsetrull(3,1);
					// Message 3 is sent only after hzsetrull has stored the choice.
					engine.handler.sendEmptyMessage(3);
				}
				else{
					if(selected[0])
						engine.hzsetrull(1,0);
					else if(selected[1]==true)
						engine.hzsetrull(2,0);
					else
						engine.hzsetrull(3,0);				
					engine.handler.sendEmptyMessage(3);
				}				
			}
		}
		// The press is passed to the superclass instead of being consumed here, and its return
		// value decides whether the rest of the gesture arrives.
		return super.onTouchEvent(e);
	}
	
	@Override
	public void surfaceChanged(SurfaceHolder arg0, int arg1, int arg2, int arg3) {
	}

	@Override
	public void surfaceCreated(SurfaceHolder arg0) {
		// Drawing runs on its own thread, and only while the surface exists.
		drawThread = new HzRullDrawThread(this, this.getHolder(), this);
		drawThread.setFlag(true);
		drawThread.start();

	}

	public void surfaceDestroyed(SurfaceHolder arg0) {
		drawThread.setFlag(false);

		// Waits for the draw thread to end, retrying after any interrupt, so drawing stops before
		// the surface goes away.
		boolean retry = true;
		while (retry) {
			try {
				drawThread.join();
				retry = false;
			} catch (InterruptedException e) { }
		}
	}

}
