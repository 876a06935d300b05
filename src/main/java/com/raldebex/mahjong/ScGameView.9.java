package com.raldebex.mahjong;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.melsalia.utils.TLog;
import com.melsalia.utils.Utils;

public class ScGameView extends SurfaceView implements SurfaceHolder.Callback{
	
	public int nWidth = 480;
	public int nHeight = 320;
	public int nAllLeft = 0;
	public int nAllTop=0;
	boolean loading = true;
	int buttonBaseX= 0;
	int buttonBaseY = 0;

	ScGame game;
	BitButtonArray buttons;
	BitButton bitButton;
	BitButtonArray actionButtons;
	Bitmap[] arrowBitmaps;
	Bitmap background;
	Bitmap[] dingZhangBitmaps;
	Bitmap dingQuePanel;
	Bitmap dingQueHint;
	Bitmap dealerImage;
	Bitmap[] diceBitmaps;
	Bitmap[] diceAniBitmaps;
	Bitmap frame;
	boolean musicOn = true;
	Bitmap cachedBitmap = null;
	
	private boolean paused = false;
	public void drawSezi(Canvas canvas)
    {
		// The paused flag is a latch: the sound and message 22 fire once on entering state 3 and
		// re-arm only after the state leaves 3.
		if (game.currentState != 3) {
			paused = false;
			return;
		};
		if(game.currentState == 3 && game.dealer >= 0&&!paused)
		{
			paused = true;
				if(engine.initialized)
			MelsaliaApplication.getInstance().scsoundPool.play(220);
			this.musicOn = true;
			engine.handler.sendEmptyMessage(22);
		}
		
    	if(game.currentState == 3 && game.dealer >= 0)
    	{
    		// Slots 0 to 9 hold one position per dealer value. Dealer values 10 to 14 draw the two
    		// dice faces instead, and 15 or more draws nothing.
    		int[] dice_x = new int[10];
    		int[] dice_y = new int[10];
    		if(engine.screenWidth <=480)
    		{
    			dice_x[0] = 50;
     			dice_y[0] = 33;
     			
     			dice_x[1] = 60;
     			dice_y[1] = 44;
     			
     			dice_x[2] = 76;
     			dice_y[2] = 63;

     			dice_x[3] = 90;
     			dice_y[3] = 75;
     			
     			dice_x[4] = 115;
     			dice_y[4] = 108;

     			dice_x[5] = 128;
     			dice_y[5] = 125;

     			dice_x[6] = 145;
     			dice_y[6] = 142;

     			dice_x[7] = 159;
     			dice_y[7] = 156;


     			dice_x[8] = 178;
     			dice_y[8] = 163;

     			dice_x[9] = 194;
     			dice_y[9] = 171;		
    		}else{
     			dice_x[0] = Utils.changePix_X(92);
     			dice_y[0] = Utils.changePix_Y(59);
     				
     			dice_x[1] = Utils.changePix_X(114);
     			dice_y[1] = Utils.changePix_Y(76);
     				
     			dice_x[2] = Utils.changePix_X(126);
     			dice_y[2] = Utils.changePix_Y(94);

     			dice_x[3] = Utils.changePix_X(141);
     			dice_y[3] = Utils.changePix_Y(130);
     				
     			dice_x[4] = Utils.changePix_X(186);
     			dice_y[4] = Utils.changePix_Y(174);

     			dice_x[5] = Utils.changePix_X(212);
     			dice_y[5] = Utils.changePix_Y(202);

     			dice_x[6] = Utils.changePix_X(233);
     			dice_y[6] = Utils.changePix_Y(220);

     			dice_x[7] = Utils.changePix_X(258);
     			dice_y[7] = Utils.changePix_Y(238);


     			dice_x[8] = Utils.changePix_X(287);
     			dice_y[8] = Utils.changePix_Y(254);

     			dice_x[9] = Utils.changePix_X(325);
     			dice_y[9] = Utils.changePix_Y(255);		
    		}
    		int nAdd = Utils.changePix_X(120);
			// The dealer value indexes both diceBitmaps and the position arrays, so diceBitmaps
			// needs at least 10 entries.
			if(game.dealer < 10)
			{
    			Utils.JoyDraw(canvas, diceBitmaps[game.dealer], dice_x[game.dealer], dice_y[game.dealer], null);
			}else if(game.dealer >= 10 && game.dealer < 15)
			{
    			// The sezipoint values must be 1 to 6 because they index diceAniBitmaps minus one.
    			// Any other value skips that die.
    			if(game.sezipoint[0] > 0 && game.sezipoint[0] <= 6)
    			{
    	            Utils.JoyDraw(canvas, 
    	            		diceAniBitmaps[game.sezipoint[0]-1], nAdd+Utils.changePix_X(218), Utils.changePix_Y(221), null);
    			}
    			if(game.sezipoint[1] > 0 && game.sezipoint[1] <= 6)
    			{
    				Utils.JoyDraw(canvas, 
    						diceAniBitmaps[game.sezipoint[1]-1], nAdd+Utils.changePix_X(220), Utils.changePix_Y(272), null);
    			}
			}        	
    	}
    }

	/**
	 * n is raised twice before the first check, so the first seat tested is two after n, and a
	 * wrap resets to 0. For example, n=0 checks 2 then 3, and n=2 checks 0 then 1. Only two seats
	 * are tried, and the result is 0 if both have bhu set.
	 */
	public int getnextplayer(int n)
	{
		n++;		
		for(int i=0;i<2;i++)
		{	
			if(++n >= 4) n = 0;
			if(game.players[n].bhu ==false) return n;
		}
		return 0;
	}
	
	public void myDraw()
	{
	
	}
	
    GameEngine engine;
    char[] chars ;
	int [] numbers ;
	
	int numShown = 0;
	Bitmap[] avatars;
	public void newavatar()
	{
		// When logged out, the four randomIds are passed to InitRole plus one each.
		avatars = new Bitmap[4];
		if(engine.loggedIn)
		{
			avatars[0] =From1280(getResources(), com.mahjong.nb.R.drawable.girl);
			avatars[1] =From1280(getResources(), com.mahjong.nb.R.drawable.boy);
			avatars[2] = InitRole(3);
			avatars[3] = InitRole(4);
		}else{
			avatars[0] = InitRole(engine.randomIds[0]+1);
			avatars[1] = InitRole(engine.randomIds[1]+1);
			avatars[2] = InitRole(engine.randomIds[2]+1);
			avatars[3] = InitRole(engine.randomIds[3]+1);
		}
	}
	
	public String[] talkstr;
	
	boolean isRedealing = false;

	/**
	 * This is true only when all four players have action 0.
	 */
	public boolean noaction()
	{
		
		for(int i=0;i<4;i++)
		{
			if(game.players[i].action != 0) return false;
		}
		return true;
	}
	@Override
	protected void onDetachedFromWindow() {
		// Bitmaps and sound are released before the superclass detach runs.
		TLog.e("GameView", "onDetachedFromWindow");
		this.destroyBitmap();
		MelsaliaApplication.getInstance().destroyscSound();
		super.onDetachedFromWindow();
	}   
	@SuppressLint("DrawAllocation")
	@Override
	public void onDraw(Canvas canvas) {
		
		// Any exception in a frame is printed and swallowed, so the rest of that frame is dropped
		// rather than the view failing.
		try{
			if (canvas == null)
				return;

			// The background is drawn centred and may not cover the whole surface, so the frame is
			// cleared to black first.
			canvas.drawColor(Color.BLACK);
			
			// Redealing takes precedence over loading. Both return before any game bitmap or game
			// field is read.
			if(isRedealing == true){
				if(MelsaliaApplication.getInstance().gameLogin!=null)
					Utils.JoyDraw(canvas, MelsaliaApplication.getInstance().gameLogin, 0f, 0f, null);
				Paint paint = new Paint();
				paint.setColor(Color.GRAY);
				paint.setTextSize(Utils.changePix_Y(22));
				paint.setAntiAlias(true);
				paint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
				paint.setTextAlign(Paint.Align.CENTER);
				canvas.drawText("正在重新分配座位，请稍后...", nAllLeft + Utils.changePix_X(400), nAllTop + Utils.changePix_Y(430), paint);
				return;
			}else if(loading){
				if(MelsaliaApplication.getInstance().gameLogin!=null)
					Utils.JoyDraw(canvas, MelsaliaApplication.getInstance().gameLogin, 0f, 0f, null);
				Paint paint = new Paint();
				paint.setColor(Color.GRAY);
				paint.setTextSize(Utils.changePix_Y(22));
				paint.setAntiAlias(true);
				paint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
				paint.setTextAlign(Paint.Align.CENTER);
				canvas.drawText("正在加载资源文件，请稍后...", nAllLeft + Utils.changePix_X(400), nAllTop + Utils.changePix_Y(430), paint);
				return;
			}
	    	Utils.JoyDraw(canvas, background, (nWidth-background.getWidth())/2, (nHeight-background.getHeight())/2, null);
			Utils.JoyDraw(canvas, frame, Utils.changePix_X(330), Utils.changePix_Y(155), null);
			if(engine.loggedIn){
				if(game.currentState == 1)
				{	
					if(game.bDraw ==true)
					{
						Bitmap nnbgplayer = arrowBitmaps[4];
						// Every arrow is placed using arrowBitmaps[1]'s size, so all five share
						// one anchor. Index 4 is used for bDraw and 0 to 3 follow turn.
						float f_x = (nWidth-arrowBitmaps[1].getWidth())/2;
						float f_y = (nHeight-arrowBitmaps[1].getHeight())/2;						
						Utils.JoyDraw(canvas, nnbgplayer, f_x, f_y, null);
					}else if (game.turn >=0&&game.turn<4)
					{
						Bitmap cnbgplayer = arrowBitmaps[game.turn];
						float f_x = (nWidth-arrowBitmaps[1].getWidth())/2;
						float f_y = (nHeight-arrowBitmaps[1].getHeight())/2;
						Utils.JoyDraw(canvas, cnbgplayer, f_x, f_y, null);				
					}
					// The counter sits 26 by 27 scaled pixels inside the arrow's corner.
					DrawNum(canvas,numShown,(nWidth-arrowBitmaps[1].getWidth())/2+Utils.changePix_X(26),(nHeight-arrowBitmaps[1].getHeight())/2+Utils.changePix_Y(27));
				}
			}
			
			if(!engine.loggedIn)
			{	 
				Bitmap nnbgplayer;
				// When logged out, every state other than 1 shows arrowBitmaps[4].
				if(game.currentState != 1)
				{
					nnbgplayer =  arrowBitmaps[4];
					float f_x = (nWidth-arrowBitmaps[1].getWidth())/2;
					float f_y = (nHeight-arrowBitmaps[1].getHeight())/2;						
					Utils.JoyDraw(canvas, nnbgplayer, f_x, f_y, null);
				}else if(game.turn >=0&&game.turn<4)
				{
					nnbgplayer =  arrowBitmaps[game.turn];
					float f_x = (nWidth-arrowBitmaps[1].getWidth())/2;
					float f_y = (nHeight-arrowBitmaps[1].getHeight())/2;						
					Utils.JoyDraw(canvas, nnbgplayer, f_x, f_y, null);
				}
				DrawNum(canvas,numShown,(nWidth-arrowBitmaps[1].getWidth())/2+Utils.changePix_X(26),(nHeight-arrowBitmaps[1].getHeight())/2+Utils.changePix_Y(27));
			}
 			
			this.DrawFlatAvatar(canvas); 
			int nLeftNums = 0;
			// This sums the first 68 entries, so tiles must have at least that many.
			for(int i=0;i<68;i++)
			{
				nLeftNums +=  game.tiles[i];
			}

			Paint paint = new Paint();
		    paint.setColor(Color.rgb(8, 50, 9));
			paint.setTextSize(Utils.changePix_Y(22));
	    	paint.setAntiAlias(true);
	    	paint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
	    	String leftText;
	    	float f_x;
	    	int f_y;
	    	// During state 3 the count shows "--" instead of the sum.
	    	if(game.currentState == 3)
	    	{
				leftText =  "剩余张数：--";
				f_x = nAllLeft + Utils.changePix_X(340);
				f_y = nAllTop+Utils.changePix_Y(295);
				canvas.drawText(leftText, f_x, f_y, paint);  
	    		
	    	}else{
				leftText =  "剩余张数：" + String.valueOf(nLeftNums);
				f_x = nAllLeft + Utils.changePix_X(340);
				f_y = nAllTop+Utils.changePix_Y(295);
				canvas.drawText(leftText, f_x, f_y, paint);  
 
	    	}
	    	
			this.DrawFlatPE(canvas);
			this.DrawFlatPN(canvas);
			this.DrawFlatPW(canvas);
			this.DrawFlatPS(canvas);
			this.DrawWinMj(canvas);
			this.DrawFlatGived(canvas);
			this.DrawFlatAction(canvas);
			this.DrawPlayCurrMj(canvas);
			this.DrawScore(canvas);
			this.DrawKaishi(canvas);
			//定缺
			if((engine.loggedIn== false||(engine.loggedIn==true&&game.bDingQue==true))&&buttons.GetButton(10).Visibled == false)
			{
				// DingZhangColor must be 0 to 2 to index dingZhangBitmaps, and other values draw
				// no badge. The i cases give each seat its own badge position.
				if (game.currentState == 2 || game.currentState == 1) {
					for (int i = 0; i < 4; i++) {
						int nMJX = 0;
						int nMJY = 0;
						switch (i) {
						case 0:
							nMJY = changePix_Y(290, nHeight);
							nMJX = changePix_X(10,nWidth);
							break;
						case 1:
							nMJY = changePix_Y(220, nHeight);
							nMJX = changePix_X(740,nWidth);
							break;
						case 2:
							nMJY = changePix_Y(5, nHeight);
							nMJX = changePix_X(500,nWidth);
							break;
						case 3:
							nMJY = changePix_Y(70, nHeight);
							nMJX = changePix_X(10,nWidth);
							break;
						}
						if (game.bDingQue == true
								&& game.players[i].DingZhangColor >= 0
								&& game.players[i].DingZhangColor < 3) {
							Utils.JoyDraw(canvas, dingZhangBitmaps[game.players[i].DingZhangColor],
									nMJX, nMJY, null);
						}
					}
				}
			}
 
			drawSezi(canvas);
			if(buttons.GetButton(16).Visibled == true)
			{
				// The bitmap is loaded on first use and then kept for later frames.
				if(cachedBitmap == null)
                    cachedBitmap = From1280(getResources(), com.mahjong.nb.R.drawable.item_text_1);
				Utils.JoyDraw(canvas, cachedBitmap, (engine.screenWidth-cachedBitmap.getWidth())/2, changePix_Y(260), null);
			}
			buttons.GetButton(3);
 			if(buttons.GetButton(10).Visibled ==true)
			{
				Utils.JoyDraw(canvas,dingQuePanel, buttonBaseX, buttonBaseY, null);				
			}else if (game.bAllDingQue == false
					&&game.currentState ==1 && game.bDingQue ==true&&engine.loggedIn == true)
			{
				Utils.JoyDraw(canvas,dingQueHint, (nWidth -dingQueHint.getWidth())/2, buttonBaseY+ Utils.changePix_Y(60), null);//未定缺信息提示框
 			}

			// Buttons 13 and 14 are reset every frame and recomputed before buttons.Draw, so 14
			// always ends hidden. Button 13 shows when logged in and either button 5 is visible,
			// the state is not 1, or player 0 has bhu in state 1.
			buttons.GetButton(13).Visibled = false;
			buttons.GetButton(14).Visibled = false;
			if(buttons.GetButton(5).Visibled && engine.loggedIn)
			{
				buttons.GetButton(13).Visibled = true;
			}
			if(engine.loggedIn){
				if (game.currentState ==1&& game.players[0].bhu) {
					buttons.GetButton(13).Visibled = true;
				}  
				if (game.currentState !=1) {
					buttons.GetButton(13).Visibled = true;
				}

			}
 			DrawPSSelect(canvas);
	        buttons.Draw(canvas);
	        
	        // The action buttons and their labels are drawn only when logged in.
	        if(engine.loggedIn == false)
	        		return;
 			if(actionButtons.GetButton(1).Visibled)
			{
				Utils.JoyDraw(canvas, dealerImage, Utils.changePix_X(255), Utils.changePix_Y(113), null);
			}

	        actionButtons.Draw(canvas);

			Paint paintSmall = new Paint();
			paintSmall.setColor(Color.rgb(255, 244, 216));
			paintSmall.setTextSize(Utils.changePix_Y(18));
			paintSmall.setTextAlign(Paint.Align.LEFT);
			
        	if(actionButtons.GetButton(1).Visibled)
        	{
        		// talkstr needs at least four entries. Each one is drawn 3 by 23 scaled pixels
        		// inside action button 1 to 4.
        		for(int i=1;i<=4;i++)
        		{
        			canvas.drawText(talkstr[i-1], actionButtons.GetButton(i).x+
        					Utils.changePix_X(3), actionButtons.GetButton(i).y+
        					Utils.changePix_Y(23),paintSmall);
        		}
        	}
        	paintSmall.setColor(Color.rgb(143, 92, 32));
  		}
		catch(Exception e)
		{
			e.printStackTrace();
		}		
	} 
	
}
