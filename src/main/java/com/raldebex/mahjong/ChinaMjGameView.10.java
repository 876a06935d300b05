package com.raldebex.mahjong;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.melsalia.utils.TLog;
import com.melsalia.utils.Utils;
import com.mahjong.nb.R;

public class ChinaMjGameView extends SurfaceView implements SurfaceHolder.Callback
{
	GameEngine engine;
	Game game;
	int tickCount = 0;
	Bitmap backgroundImage,caiShenBitmap,arrowRight,arrowLeft,buttonBackground,scoreBg;
	Bitmap arrowUp, arrowDown,backgroundBitmap,sideBitmap;
	Bitmap backgroundBitmap2,huBackground;
	Bitmap[] diceFaces;
	Bitmap diceImage;
	Bitmap[] directionImages;
	Bitmap[] arrowImages;
	Bitmap overlayBitmapV = null;
	Bitmap[] digitBitmaps;
	Bitmap overlayBitmapU = null;
	Bitmap[] flowerTiles;
	Bitmap[] actionIcons;
	Bitmap[] avatars;
	Bitmap[] topTileBitmaps;
	Bitmap[] bottomTileBitmaps;
	Bitmap[] leftTileBitmaps;
	Bitmap[] rightTileBitmaps;
	Bitmap[] handBackBitmaps;
	Bitmap[] cornerTiles;
	Bitmap[] numberBitmaps;
	Bitmap[] actionBitmaps;
	Bitmap[] chiBitmaps;
	Bitmap checkBitmap = null;
    /**
     * Defaults before layout: 480x320.
     */
    public int nWidth=480;
    public int nHeight=320;
	int timerResult = 0;
	int timerFlag = 0;
	/**
	 * Starts true, so PlaySoundList stays silent until this is cleared.
	 */
	boolean inputLocked = true;
	int turnIndex = 0;
	boolean animating = true;
	private boolean hasTouch = true;
	private boolean paused = false;
    BitButtonArray buttons;

    /**
     * Scales a y value laid out for a 720-high screen, e.g. y 360 on a 1080-high screen gives 540.
     */
    public int changePix_Y_1280(int y) {
        return (int) (MelsaliaApplication.getInstance().screenHeight / 720f * y);
    }

    /**
     * Scales an x value laid out for a 1280-wide screen, e.g. x 640 on a 1920-wide screen gives
     * 960.
     */
    public int changePix_X_1280(int x) {
        return (int) (MelsaliaApplication.getInstance().screenWidth / 1280f * x);
    }
    public int changePix_Y_1280(int y,int height) {
        return (int) (height / 720f * y);
    }

    public int changePix_X_1280(int x,int width) {
        return (int) (width / 1280f * x);
    }
    public int changePix_Y(int y)
    {
		// Scales from an 800x480 layout. Multiplying before dividing keeps integer precision, e.g.
		// nHeight 320, y 240 gives 160.
		return nHeight*y/480;
	}
	public int changePix_Y(int y,int height)
    {
		return height*y/480;
	}
	public int changePix_X(int x)
    {
		return nWidth*x/800;
	}
	public int changePix_X(int x,int width)
    {
		return width*x/800;
	}

    /**
     * Buttons are added in a fixed order and other code fetches them by number (OnTimer reads
     * GetButton(3), the fourth button added here, btquxiao), so inserting or reordering lines here
     * can change which button a number refers to.
     */
    public void InitButton()
    {
        buttons=new BitButtonArray();
        buttons.NewButton1280(getResources(), R.drawable.btpeng, "");
        buttons.NewButton1280(getResources(), R.drawable.btgang, "");
        buttons.NewButton1280(getResources(), R.drawable.bthu, "");
        buttons.NewButton1280(getResources(), R.drawable.btquxiao, "");
        buttons.NewButton1280(getResources(), R.drawable.btchupai, "");// 出牌按钮
        buttons.NewButton1280(getResources(), R.drawable.btstart, "");// 开始游戏
        buttons.NewButton1280(getResources(), R.drawable.btchi, "");// 吃牌按钮
        buttons.NewButton1280(getResources(), R.drawable.btting, "");// 听牌按钮
        buttons.NewButton1280(getResources(), R.drawable.helpback, "");// 返回按钮
        buttons.NewButton1280(getResources(), R.drawable.soundopen, "");// 打开声音
        buttons.NewButton1280(getResources(), R.drawable.soundclose, "");// 关闭声音
        buttons.NewButton1280(getResources(), R.drawable.changetable, "");// 换桌
        buttons.NewButton1280(getResources(), R.drawable.netgame, "");// 联网
        buttons.NewButton1280(getResources(), R.drawable.shangfan, "");// 上翻
        buttons.NewButton1280(getResources(), R.drawable.xiafan, "");// 下翻
        buttons.NewButton1280(getResources(), R.drawable.chi3, "");
        buttons.NewButton1280(getResources(), R.drawable.chi3, "");
        buttons.NewButton1280(getResources(), R.drawable.chi3, "");
        buttons.NewButton1280(getResources(), R.drawable.dj1, "");
        buttons.NewButton1280(getResources(), R.drawable.dj2, "");
        buttons.NewButton1280(getResources(), R.drawable.bt_gb, "");
        buttons.NewButton1280(getResources(), R.drawable.rselect, "");
        buttons.NewButton1280(getResources(), R.drawable.btbsydj, "");

    }

    //////////////////////////////////绘图//////////////////////////////////////
    public void JoyDraw(Canvas canvas,Bitmap bitmap,float x,float y,Paint paint)
    {
        // A null canvas or a recycled bitmap is skipped, since drawing a recycled Bitmap throws.
        // This keeps draws after destroyBitmap harmless.
        if(canvas!=null && bitmap!=null && !bitmap.isRecycled())
            canvas.drawBitmap(bitmap, x, y, null);
    }

	/**
	 * Turns a tile into the one-char code sent in msg[3]. Each suit takes a block of 9*4 = 36
	 * codes, e.g. suit 1, number 5 gives 36 + 4 = 40. Flower tiles (suit 4) map to number + 135,
	 * so flower 1 gives 136.
	 */
	public int MjToChar(MjTile pai)
	{
        // 花牌编码从135起
        if (pai.suit == 4) {
            return pai.number + 135;
        }
		return pai.suit*9*4+pai.number-1;
	}

	/**
	 * Online, engine.ontime() runs only on every fifth call. When it returns 0 on player 0's turn
	 * in state 1, this acts for the player: it sends message 1 if the cancel button is showing,
	 * otherwise it discards the drawn tile (HandMj) if discarding is allowed.
	 */
	public void OnTimer() {
		timerFlag = 0;
        int i;
        if(engine.loggedIn)
        {
            ++tickCount;
            if (tickCount >= 5) {
                tickCount = 0;
                timerResult = engine.ontime();
                if (timerResult == 0 && game.curPlayer == 0 && game.state == 1)
                {
                    if (buttons.GetButton(3).Visibled) {
                        // Messages are 129 chars, with the type in msg[0] and the tile code in
                        // msg[3].
                        char[]msg=new char[129];
                        for (i = 0; i < 129; i++) {
                            msg[i] = 0;
                        }
                        msg[0] = 1;// 放弃
                        msg[3] = 0;
                        engine.sendmsg(msg);
                    } else {
                        if (game.canDiscard == true) {
                            game.players[0].PlayedMj.number = game.players[0].HandMj.number;
                            game.players[0].PlayedMj.suit = game.players[0].HandMj.suit;
                            char[] msg = new char[129];
                            for (i = 0; i < 129; i++) {
                                msg[i] = 0;
                            }
                            msg[0] = 2;// 出牌
                            msg[3] = (char) MjToChar(game.players[0].PlayedMj);
                            engine.sendmsg(msg);
                        }
                    }
                }
            }
            int ret = engine.chinamjontimer();
            switch (ret) {
                case 1:
                    break;
                case 2:
                    char[] actionlist = new char[10];
                    engine.chinamjgetplayeraction(actionlist);
                    // Only the first 4 of the 10 action slots are used, one per player.
                    for (i = 0; i < 4; i++)// 显示动作状态
                    {
                        game.players[i].action = actionlist[i];
                    }

                    break;
                case 3:
                    GetGameInfo();
                    int num=game.infoState;
                    String tt=Integer.toString(num);
                    Log.v("1234", tt);
                    char[] actionlist2 = new char[10];
                    engine.chinamjgetplayeraction(actionlist2);
                    for (i = 0; i < 4; i++)// 显示动作状态
                    {
                        game.players[i].action = actionlist2[i];
                    }
                    break;
                default:
                    break;
            }
        }
        else
        {
            // Offline, while any player shows action 3, the engine is stepped only on every third
            // call (turnIndex 1 and 2 skip, the third resets to 0 and runs). Otherwise it steps on
            // every call. Unlike the online branch, result 1 here also refreshes game info.
            boolean bpl=false;
            for(int j=0; j<4;j++)
            {
                if(game.players[j].action==3)
                {
                    bpl=true;
                }
            }
            if(bpl)
            {
                ++turnIndex;
                if(turnIndex<3)
                    bpl=false;
                else
                {
                    turnIndex = 0;
                    bpl=true;
                }
            }
            else
            {
                turnIndex = 0;
                bpl=true;
            }
            if(bpl==true)
            {
                {
                    int ret = engine.chinamjontimer();
                    switch (ret) {
                        case 1:
                            GetGameInfo();
                            break;
                        case 2:
                            char[] actionlist = new char[10];
                            engine.chinamjgetplayeraction(actionlist);
                            for (i = 0; i < 4; i++)// 显示动作状态
                            {
                                game.players[i].action = actionlist[i];
                            }

                            break;
                        case 3:
                            GetGameInfo();
                            int num=game.infoState;
                            String tt=Integer.toString(num);
                            Log.v("1234", tt);
                            char[] actionlist2 = new char[10];
                            engine.chinamjgetplayeraction(actionlist2);
                            for (i = 0; i < 4; i++)// 显示动作状态
                            {
                                game.players[i].action = actionlist2[i];
                            }
                            break;
                        default:
                            break;
                    }
                }
            }

        }

	}

    /**
     * The dice animation runs only in state 3. hasTouch latches so animating is set once on
     * entering state 3. Leaving state 3 clears the latch and paused, so the next throw starts
     * fresh.
     */
    public void drawSezi(Canvas canvas){
        if(game.state==3){
            if(hasTouch){
                hasTouch=false;
                animating=true;
            }
        }else{
            hasTouch=true;
            paused=false;
            return;
        }
        // The throw sound is tied to frame 1 only, so it plays once per throw as diceFrame
        // advances.
        if (game.diceFrame == 1&& engine.soundEnabled)// 掷骰子音效
        {
            MelsaliaApplication.getInstance().soundPool.play(20);
        }
        if (game.state == 3) {
            // Frames 0-9 draw the rolling die along the sz_x/sz_y path, frames 10-14 draw the two
            // final faces, and later frames draw nothing.
            if (game.diceFrame >= 0) {
                int[] sz_x = new int[10];
                int[] sz_y = new int[10];
                // Above 480 wide, the path is scaled through Utils. At 480 or less, fixed pixel
                // positions are used.
                if(engine.screenWidth>480){
                    sz_x[0]= Utils.changePix_X(92);
                    sz_y[0]= Utils.changePix_Y(59);
                    sz_x[1]= Utils.changePix_X(114);
                    sz_y[1]= Utils.changePix_Y(76);
                    sz_x[2]= Utils.changePix_X(126);
                    sz_y[2]= Utils.changePix_Y(94);
                    sz_x[3]= Utils.changePix_X(141);
                    sz_y[3]= Utils.changePix_Y(130);
                    sz_x[4]= Utils.changePix_X(186);
                    sz_y[4]= Utils.changePix_Y(174);
                    sz_x[5]= Utils.changePix_X(212);
                    sz_y[5]= Utils.changePix_Y(202);
                    sz_x[6]= Utils.changePix_X(233);
                    sz_y[6]= Utils.changePix_Y(220);
                    sz_x[7]= Utils.changePix_X(258);
                    sz_y[7]= Utils.changePix_Y(238);
                    sz_x[8]= Utils.changePix_X(287);
                    sz_y[8]= Utils.changePix_Y(254);
                    sz_x[9]= Utils.changePix_X(325);
                    sz_y[9]= Utils.changePix_Y(255);
                }else{
                    sz_x[0] = 50;
                    sz_y[0] = 33;
                    sz_x[1] = 60;
                    sz_y[1] = 44;
                    sz_x[2] = 76;
                    sz_y[2] = 63;
                    sz_x[3] = 90;
                    sz_y[3] = 75;
                    sz_x[4] = 115;
                    sz_y[4] = 108;
                    sz_x[5] = 128;
                    sz_y[5] = 125;
                    sz_x[6] = 145;
                    sz_y[6] = 142;
                    sz_x[7] = 159;
                    sz_y[7] = 156;
                    sz_x[8] = 178;
                    sz_y[8] = 163;
                    sz_x[9] = 194;
                    sz_y[9] = 171;

                }
                // This width test is separate from the one above, so widths 481-799 use the scaled
                // path but the fixed face layout. With nWidth 480, fix = 240 - 120 = 120, so the
                // faces land at x 238 and 235.
                if(engine.screenWidth<800) {
                    int fix = (int) ((nWidth) / 2) - 120;
                    if (game.diceFrame < 10) {
                        JoyDraw(canvas, cornerTiles[game.diceFrame], sz_x[game.diceFrame],
                                sz_y[game.diceFrame], null);
                    } else if (game.diceFrame >= 10 && game.diceFrame < 15) {
                        // sezipoint must be 1-6 to index diceFaces; other values draw no face.
                        if (game.sezipoint[0] > 0 && game.sezipoint[0] <= 6)
                            JoyDraw(canvas, diceFaces[game.sezipoint[0] - 1],
                                    (int) (fix + 118), (int) (171), null);
                        if (game.sezipoint[1] > 0 && game.sezipoint[1] <= 6)
                            JoyDraw(canvas, diceFaces[game.sezipoint[1] - 1],
                                    (int) (fix + 115), (int) (212), null);
                    }
                }else{
                    int fix = 120;
                    fix = Utils.changePix_X(fix);
                    int fixy=218;
                    int fixy1=215;
                    if (game.diceFrame < 10) {
                        JoyDraw(canvas, cornerTiles[game.diceFrame], sz_x[game.diceFrame], sz_y[game.diceFrame], null);
                    } else if (game.diceFrame >= 10 && game.diceFrame < 15) {
                        if (game.sezipoint[0] > 0 && game.sezipoint[0] <= 6)
                            JoyDraw(canvas, diceFaces[game.sezipoint[0] - 1],
                                    fix+Utils.changePix_X(fixy), Utils.changePix_Y(221), null);
                        if (game.sezipoint[1] > 0 && game.sezipoint[1] <= 6)
                            JoyDraw(canvas, diceFaces[game.sezipoint[1] - 1],
                                    fix+Utils.changePix_X(fixy1), Utils.changePix_Y(262), null);
                    }
                }
            }
        }
    }


	public void myDraw() {

	}
	
    /**
     * Y selects the axis: false scales against nWidth, true against nHeight.
     */
    public int getCurrentScreenPix(int pix, boolean Y) {
        if (!Y) {
            return changePix_X(pix, nWidth);
        } else {
            return changePix_Y(pix, nHeight);
        }

    }
    /**
     * Plays each player's cues from the current game state. getsex(i) picks one of two sound sets
     * for that player, the ids 108-114 against 67-73.
     */
    public void PlaySoundForNet()
    {	boolean bpl=false;
    	int i;
    	MjTile dx=new	 MjTile();
    	for(i=0; i<4;i++)
        {
        	bpl=getsex(i);
            if(game.players[i].bDrawPlay)
            {
							dx.suit=game.players[i].PlayedMj.suit;
							dx.number=game.players[i].PlayedMj.number;
							if(bpl)
								zhenrenyuyin(dx.suit,dx.number,true);
							else
								zhenrenyuyin(dx.suit,dx.number,false);
            }
            if(game.players[i].action==1&& engine.soundEnabled)
            {
            	if(bpl)
            	MelsaliaApplication.getInstance().soundPool.play(108);
            	else
            	MelsaliaApplication.getInstance().soundPool.play(67);}
            else if(game.players[i].action==2&& engine.soundEnabled )// 吃牌动作
            {
            	if(bpl)
            	MelsaliaApplication.getInstance().soundPool.play(110);
            	else
            	MelsaliaApplication.getInstance().soundPool.play(69);
            }
            
            // The ting cue plays once per player; playerReady latches after the first play.
            if(game.players[i].bting&& engine.soundEnabled)
            {
            	if(!playerReady[i])
                {                   playerReady[i]=true;
                    if(bpl)
                        MelsaliaApplication.getInstance().soundPool.play(109);
                    else
                        MelsaliaApplication.getInstance().soundPool.play(68);

                }
            }
            
            if(game.players[i].action==5&& engine.soundEnabled)
            {
            	if(bpl)
            	MelsaliaApplication.getInstance().soundPool.play(113);
            	else
                MelsaliaApplication.getInstance().soundPool.play(72);
            }
            if(game.players[i].bhu || game.players[i].action==3)
            {if(engine.soundEnabled)
            {
            	if(bpl)
            	{
                	MelsaliaApplication.getInstance().soundPool.play(111);	
            	}
            	else
            	{
            		MelsaliaApplication.getInstance().soundPool.play(70);
            	}}

            }
            if(game.players[i].HandMj.suit==4)
            {
            	TLog.e("buhua", i+"抓到补花了");
            }
            // Plays the flower cue only when the tile just taken (bHand) is a flower (suit 4).
            if(game.players[i].bHand &&game.players[i].HandMj.suit==4 && engine.soundEnabled )
            {
            	if(bpl)
            	MelsaliaApplication.getInstance().soundPool.play(112);
            	else
            	MelsaliaApplication.getInstance().soundPool.play(71);
            }
        }
    }
    /**
     * True when the player's randomIds entry is 6 or more.
     */
    public boolean getsex(int uid)
    {	boolean bpl=false;
    	bpl=(engine.randomIds[uid]>=6?true:false);
		return bpl;
    	
    }
    
	// 每个玩家的听牌语音是否已播放过
    boolean []playerReady = new boolean[4];

	/**
	 * Plays at most one queued cue. Nothing plays while inputLocked is set, when no soundPool
	 * exists, or unless the engine reports exactly 1 entry. psound[0] is the event code and
	 * psound[1] the player index. For code 18, psound[2] and psound[3] are the tile's suit and
	 * number. The count is returned either way.
	 */
	public int PlaySoundList()
	{
		char[]psound=new char[10];
		int num=0;
		num=engine.chinamjgetsoundlist(psound);
		if(!inputLocked&& MelsaliaApplication.getInstance().soundPool != null&&num==1)
		{
            int uid=psound[1];
            boolean bpl=(engine.randomIds[uid]>=6?true:false);
	    	MjTile dx=new	 MjTile();
			if(psound[0]==18)
			{
		        dx.suit=psound[2];
			    dx.number=psound[3];
			    if(bpl)
					zhenrenyuyin(dx.suit,dx.number,true);
				else
					zhenrenyuyin(dx.suit,dx.number,false);
			}
			else if(psound[0]==17)
			{
				
			}
			else if(psound[0]==0)
			{
			if(engine.soundEnabled)
			{
				if(bpl)
	            	MelsaliaApplication.getInstance().soundPool.play(108);	
	            else
	            	MelsaliaApplication.getInstance().soundPool.play(67);
			}
	         
			}
			else
			if(psound[0]==1||psound[0]==2)
        {	if(engine.soundEnabled)
		{
	    	if(bpl)
	        	MelsaliaApplication.getInstance().soundPool.play(110);
	        else
	        	MelsaliaApplication.getInstance().soundPool.play(69);
				}
        }
            else if(psound[0]==3)
            {
              if(engine.soundEnabled)
              {
                if(bpl)
                MelsaliaApplication.getInstance().soundPool.play(114);
                else
                MelsaliaApplication.getInstance().soundPool.play(73);
            }
        }
            else if(psound[0]==4)
            {
            if(engine.soundEnabled)
            {
                if(bpl)
                MelsaliaApplication.getInstance().soundPool.play(111);
                else
                MelsaliaApplication.getInstance().soundPool.play(70);
            }
        }
            else if(psound[0]==5)
            {
            if(engine.soundEnabled)
            {
                if(bpl)
                MelsaliaApplication.getInstance().soundPool.play(113);
                else
                MelsaliaApplication.getInstance().soundPool.play(72);
            }
        }
            else
            if(psound[0]==6)
            {
            if(engine.soundEnabled)
            {
                if(bpl)
                MelsaliaApplication.getInstance().soundPool.play(109);
                else
                MelsaliaApplication.getInstance().soundPool.play(68);
            }
        	}
            else
            if(psound[0]==19)
        {
            if(engine.soundEnabled)
            {
                if(bpl)
                MelsaliaApplication.getInstance().soundPool.play(112);
                else
                MelsaliaApplication.getInstance().soundPool.play(71);
            }
        }
        }
		return num;
	}

	/**
	 * 销毁bitmap，清理内存
	 */
	public void destroyBitmap() {

		if (buttons != null) {
			buttons.destroy();
		}
		Utils.recycle(backgroundImage);
		Utils.recycle(caiShenBitmap);
		Utils.recycle(arrowLeft);
		Utils.recycle(arrowRight);
		Utils.recycle(backgroundBitmap);
		Utils.recycle(scoreBg);
		Utils.recycle(sideBitmap);
		Utils.recycle(arrowUp);
		Utils.recycle(huBackground);
		Utils.recycle(buttonBackground);
		Utils.recycle(backgroundBitmap2);
		Utils.recycle(arrowDown);
		Utils.recycle(diceImage);
		
		Utils.recycle(overlayBitmapV);
		Utils.recycle(overlayBitmapU);
		Utils.recycle(checkBitmap);
		
		Utils.recycle(actionBitmaps);
		
		Utils.recycle(handBackBitmaps);
		Utils.recycle(actionIcons);
		Utils.recycle(arrowImages);
		Utils.recycle(avatars);
		Utils.recycle(flowerTiles);
		Utils.recycle(chiBitmaps);
		Utils.recycle(directionImages);
		Utils.recycle(numberBitmaps);
		Utils.recycle(digitBitmaps);
		Utils.recycle(topTileBitmaps);
		Utils.recycle(bottomTileBitmaps);
		Utils.recycle(leftTileBitmaps);
		Utils.recycle(rightTileBitmaps);
		Utils.recycle(diceFaces);
		Utils.recycle(cornerTiles);
	}

	@Override
	protected void onDetachedFromWindow() {
		TLog.e("GameView", "onDetachedFromWindow");
		// The engine lets go of this view before the bitmaps are recycled. Any draw that still
		// runs afterwards is skipped by JoyDraw's isRecycled check.
		engine.releaseChinaGameView();
		destroyBitmap();
		MelsaliaApplication.getInstance().destroySound();
		super.onDetachedFromWindow();
	}
}
