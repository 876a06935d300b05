/*
 * Shows the pre-game setup screen. It has a table with up to four faces chosen from ten, a start
 * button, left and right buttons that change face 0, and two buttons that set or clear
 * engine.flagJ. The constructor fills engine.randomIds and starts initTask on a new thread. While
 * bShowLogin is true, drawing shows only the login image and touches are declined. Start opens a
 * dialog when joymjtype is 2 or 8, and for any other type sends message 2 to the engine's handler.
 * An InputDrawThread draws between surfaceCreated and surfaceDestroyed.
 */
package com.raldebex.mahjong;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.melsalia.utils.TLog;
import com.melsalia.utils.Utils;
import com.mahjong.nb.R;

import java.util.Random;

public class InputView extends SurfaceView implements SurfaceHolder.Callback
{

	public int nLeft = 0;       // 界面x方向起始位置
	public int nTop = 0;        // 界面y方向起始位置

	BitButtonArray buttons;//按钮数组

	Bitmap bgBitmap;//背景大图
	Bitmap tableBitmap;//桌子图
	Bitmap checkBitmap;//单选框
	Bitmap textBitmap;//文字

	Bitmap[] faceBitmaps;//头像
	
	private InputDrawThread drawThread;
	GameEngine engine;
	
	public InputView(Context context ,GameEngine zs) 
	{		
		super(context);	
		engine=zs;
		this.getHolder().addCallback(this);	

		// Draws a face index from 0 to 9 for each of four seats and draws again while the value
		// repeats an earlier seat; here valid means a duplicate was found. For example, if seat 0
		// holds 4 and seat 1 draws 4, valid becomes true and seat 1 draws again. After 1000
		// attempts the last draw is kept even if it repeats.
		Random r=new Random();		
		for(int i=0;i<4;i++){
			int count =0;
			do {
				count ++;
				engine.randomIds[i] = r.nextInt(10);//选十个头像中的四个
				boolean valid = false;
				for(int j=0;j<i;j++){
					if(engine.randomIds[i] == engine.randomIds[j]){
						valid = true;
						break;
					}
				}
				if(!valid){//没有重复头像则接受
					break;
				}else if(count >= 1000) {//保证退出循环
					break;
				}
			}while(true);					
		}
		// bShowLogin is set before initTask starts, so drawing and touches begin in the login
		// state. initTask runs on its own thread, so the constructor returns without waiting for
		// it.
		bShowLogin = true;
		new Thread(initTask).start();
	}
	
	public Bitmap From1280(Resources r, int n)
	{
		if( MelsaliaApplication.getInstance().screenWidth == 1280 && 
				MelsaliaApplication.getInstance().screenHeight == 720 )
			return Utils.decodeBgResource123( r, n );
		return Utils.decode1280x(r, n);
	}
    
	/**
	 * Scales against an 800x480 design using the engine's screen size, not the application's. On a
	 * 1280-wide screen, 353 becomes 1280*353/800 = 564 after integer division.
	 */
	public int changePix_X(int value){
		return engine.screenWidth*value/800;
	}
	public int changePix_X(int screen,int value){
		return value*screen/800;
	}
    public int changePix_Y(int value){
    	return engine.screenHeight*value/480;
	}
	public int changePix_Y(int screen,int value){
    	return value*screen/480;
	}
	/**
	 * Does nothing before initBitmap has made the buttons. All twelve faces are recycled, though
	 * randomIds only reaches indices 0..9.
	 */
	public void destroyBitmap(){
		if (buttons == null) return;
		buttons.destroy();
		Utils.recycle(bgBitmap);	
		Utils.recycle(tableBitmap);	
		Utils.recycle(checkBitmap);	
		Utils.recycle(textBitmap);
		for(int i=0; i<12; i++){
		    Utils.recycle(faceBitmaps[i]);
		}
	}
	public void initBitmap(){
		faceBitmaps = new Bitmap[12];

		bgBitmap = From1280(this.getResources(),R.drawable.inputwin800);
		tableBitmap = From1280(this.getResources(),R.drawable.itable800);
		checkBitmap = From1280(this.getResources(),R.drawable.checkbox800);
		textBitmap = From1280(this.getResources(),R.drawable.bgtext);

		faceBitmaps[0] = From1280(this.getResources(),R.drawable.face1);
		faceBitmaps[1] = From1280(this.getResources(),R.drawable.face2);
		faceBitmaps[2] = From1280(this.getResources(),R.drawable.face3);
		faceBitmaps[3] = From1280(this.getResources(),R.drawable.face4);
		faceBitmaps[4] = From1280(this.getResources(),R.drawable.face5);
		faceBitmaps[5] = From1280(this.getResources(),R.drawable.face6);
		faceBitmaps[6] = From1280(this.getResources(),R.drawable.face7);
		faceBitmaps[7] = From1280(this.getResources(),R.drawable.face8);
		faceBitmaps[8] = From1280(this.getResources(),R.drawable.face9);
		faceBitmaps[9] = From1280(this.getResources(),R.drawable.face10);
		faceBitmaps[10] = From1280(this.getResources(),R.drawable.face11);
		faceBitmaps[11] = From1280(this.getResources(),R.drawable.face12);		

		nLeft = ( engine.screenWidth - bgBitmap.getWidth())/2;
		nTop  = ( engine.screenHeight - bgBitmap.getHeight())/2;
		TLog.v("123", "gameBgrnd.getWidth():"+bgBitmap.getWidth()+",gameBgrnd.getHeight():"+bgBitmap.getHeight());
		TLog.v("123", "nLeft:"+nLeft+",nTop:"+nTop);
		// Button order fixes the indexes onTouchEvent tests: 0 is start, 1 and 2 are the face
		// arrows, and 3 and 4 set and clear flagJ.
		buttons=new BitButtonArray();
		buttons.NewButton1280(this.getResources(),R.drawable.istart800,"");
		buttons.NewButton1280(this.getResources(),R.drawable.ileft800,"");
		buttons.NewButton1280(this.getResources(),R.drawable.iright800,"");	
		buttons.NewButton1280(this.getResources(),R.drawable.s800,"");
		buttons.NewButton1280(this.getResources(),R.drawable.s800,"");

		// The start button is aligned to the scaled right edge. Every button uses a scaled screen
		// position, not an offset from nLeft and nTop.
		buttons.SetButtonPos(0, changePix_X(800)-buttons.GetButton(0).GetWidth(),changePix_Y(382));
		buttons.SetButtonPos(1, this.changePix_X(353), this.changePix_Y(280));
		buttons.SetButtonPos(2, this.changePix_X(594), this.changePix_Y(280));
		buttons.SetButtonPos(3, this.changePix_X(70), this.changePix_Y(425));
		buttons.SetButtonPos(4, this.changePix_X(295), this.changePix_Y(425));
	}	
	@SuppressLint("WrongCall")
	public void myDraw(){
	}	
    protected void onDetachedFromWindow()
    {
		TLog.e("GameView", "onDetachedFromWindow");
    	destroyBitmap();

    	super.onDetachedFromWindow();   	
    }
	@Override
	public void onDraw(Canvas canvas) 
	{
		Paint paint = null;
		if(canvas==null){
			return;
		}
		// While bShowLogin is true, only the application's login bitmap is drawn at the origin. If
		// that bitmap has not been loaded yet, nothing is drawn.
		if(bShowLogin){
			if(null != MelsaliaApplication.getInstance().gameLogin)
				Utils.JoyDraw(canvas, MelsaliaApplication.getInstance().gameLogin, 0, 0, paint);
			return;
		}
		canvas.drawColor(Color.BLACK);
		Utils.JoyDraw(canvas, bgBitmap, nLeft, nTop, paint);
		Utils.JoyDraw(canvas, textBitmap, 0, 0, paint);
		// Seat 2 always appears, but seats 1 and 3 appear only when joymjtype is not 1. Face 0 is
		// drawn after the table, so it sits on top of it.
		Utils.JoyDraw(canvas, faceBitmaps[engine.randomIds[2]], changePix_X(280), changePix_Y(60), paint);	
		if(engine.joymjtype !=1 ){
			Utils.JoyDraw(canvas, faceBitmaps[engine.randomIds[1]], changePix_X(500), changePix_Y(120), paint);
			Utils.JoyDraw(canvas, faceBitmaps[engine.randomIds[3]], changePix_X(90), changePix_Y(120), paint);	
		}
		Utils.JoyDraw(canvas, tableBitmap, changePix_X(148), changePix_Y(260), paint);
		Utils.JoyDraw(canvas, faceBitmaps[engine.randomIds[0]], changePix_X(400), changePix_Y(240), paint);

		buttons.Draw(canvas);
	}
	
	private Runnable initTask = new  InputInitRunnable(this); 

	boolean bShowLogin = true;
	@Override
    public boolean onTouchEvent(MotionEvent e) 
	{
		// Returning false on the press declines the whole gesture, so no button can act while the
		// login image shows.
		if (bShowLogin) {
			return false;
		}
		if(e.getAction()== MotionEvent.ACTION_DOWN){
			int x=(int) e.getX();
			int y=(int) e.getY();
			int a=0;
			boolean b = false;
			a=buttons.OnClick(x, y);
			// b is set for any hit button, including presses whose branch changes nothing.
			if(a>=0) b=true;
			if(a==0){
				// For joymjtype 2, a non-cancelable dialog with two buttons asks about the
				// exchange. For 8, a non-cancelable rule list opens with nothing preselected. In
				// both cases the listeners, not this method, decide what happens next.
				if(engine.joymjtype == 2){
					new AlertDialog.Builder(getContext())
					.setTitle("单机麻将大全")
					.setMessage("是否换三张")
					.setCancelable(false)
					.setPositiveButton("不换",new InputDisableExchangeListener(this))
					.setNegativeButton("换三张", new InputEnableExchangeListener(this))
					.show();	
				}else if(engine.joymjtype == 8){
					String[] ss = {"7皮4癞口口番（64倍起胡）","红中癞子杠开口番16倍起胡","红中癞子杠开口番32倍起胡"};
					android.app.AlertDialog dlg;
					dlg = new android.app.AlertDialog.Builder(getContext())
							   .setTitle("请选择规则")
							   .setCancelable(false)
							   .setSingleChoiceItems(ss, -1, new InputRullSelectListener(this))
							   .create();
					dlg.show();
				}else{
					engine.handler.sendEmptyMessage(2);
				}
			}else if(a==1){
				// The arrows wrap face 0 around 0 to 9: left from 0 gives 9, and right from 9
				// gives 0. The result can match a face already used by another seat.
				engine.randomIds[0]=engine.randomIds[0]-1;
				if(engine.randomIds[0]<0)
					engine.randomIds[0]=9;
			}else if(a==2){
				engine.randomIds[0]=engine.randomIds[0]+1;
				if(engine.randomIds[0]>9)
					engine.randomIds[0]=0;				
			}else if(a==3){
				// Button 3 only sets flagJ and button 4 only clears it, so pressing the same one
				// again changes nothing.
				if(!engine.flagJ){
					engine.flagJ=true;
				}						
			}else if(a==4){
				if(engine.flagJ){
					engine.flagJ=false;
				}							
			}
			if( b ){
				myDraw();
			}
		}
		// The press is passed to the superclass instead of being consumed here.
		return super.onTouchEvent(e);
	}

	@Override
	public void surfaceChanged(SurfaceHolder arg0, int arg1, int arg2, int arg3) {
	}

	@Override
	public void surfaceCreated(SurfaceHolder arg0) {
		// Drawing runs on its own thread, and only while the surface exists.
		drawThread = new InputDrawThread(this, this.getHolder(), this);
		drawThread.setFlag(true);
		drawThread.start();
	}

	public void surfaceDestroyed(SurfaceHolder arg0) {
		drawThread.setFlag(false);

		// join is retried after each interrupt, so this method returns only once the draw thread
		// has ended.
		boolean retry = true;
		while (retry) {
			try {
				drawThread.join();
				retry = false;
			} catch (InterruptedException e) { }
		}
	}
	
}
