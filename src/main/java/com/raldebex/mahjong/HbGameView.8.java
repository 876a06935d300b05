package com.raldebex.mahjong;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.melsalia.utils.TLog;
import com.melsalia.utils.Utils;

// This file shows one part of the HbGameView class: its sound playback, size and pixel helpers,
// bitmap cleanup, dice drawing and the main draw pass. Members used here but declared elsewhere in the class:
//   private void playActionSounds()
//   public void DrawFlatAction(Canvas canvas)
//   public void DrawFlatAvatar(Canvas canvas)
//   public void DrawFlatGived(Canvas canvas)
//   public void DrawFlatPE(Canvas canvas)
//   public void DrawFlatPN(Canvas canvas)
//   public void DrawFlatPS(Canvas canvas)
//   public void DrawFlatPW(Canvas canvas)
//   public void DrawPSSelect(Canvas canvas)
//   public void DrawPlayCurrMj(Canvas canvas)
//   public void DrawScore(Canvas canvas)
//   public void DrawText(Canvas canvas)
//   public void DrawTing(Canvas canvas)
//   public void GetGameInfo()
//   public void zhenrenyuyin(int i, int i1, boolean z)
public class HbGameView extends SurfaceView implements SurfaceHolder.Callback {
	Game game;
	
	//麻将
	Bitmap[] tileBitmaps,tileBitmaps2,sideTileBitmaps,discardTileBitmaps,rightMjBitmaps;
	Bitmap[] flowerBitmaps;
	Bitmap[] actionBitmaps,actionBitmaps2;
	Bitmap[] cardBackBitmaps;
	Bitmap[] diceImages; 
	Bitmap[] diceAnimImages;//(活动用)骰子动画
	Bitmap[] arrowImages;
	Bitmap[] avatarBitmaps;
	BitButtonArray buttonArray=null;
	Bitmap backgroundBitmap=null;
	Bitmap backgroundBitmap2=null;
	Bitmap logoBitmap=null;
	Bitmap jokerBitmap=null;
	Bitmap avatarBitmap=null;
	Bitmap cornerBitmap=null;
	Bitmap caishenImage=null;//财神爷图片
	Bitmap dzmjImage=null;//定主麻将图片
	Bitmap currentPlayerMark=null;//当前移动的用户标记
	Bitmap scoreWinImage=null;//获胜者显示
	GameEngine engine;
	
	private boolean[] playedSoundFlags=new boolean[4];
	
	public int nWidth=480,nHeight=320;//定义屏幕宽高
	/**
	 * Maps a tile to one flat index: type 4 gives value+135, so value 1 gives 136; any other type
	 * gives type*36+value-1, so type 1, value 3 gives 38.
	 */
	public int MjToChar(MjTile mjInChar)
	{
		if (mjInChar.type==4)
		{
			return mjInChar.value+135;
		}
		else
		{
			return (mjInChar.type)*36+mjInChar.value-1;
		}
	}
	private boolean seziPending=true;
	private boolean autoPlay=false;
	/**
	 * Checked once per seat; more than one of the conditions below can hold together, and each one
	 * that does plays its own sound in the same call.
	 */
	public void PlaySoundForNet()
	{
		boolean isNewVoice=false;
		MjTile temp=new MjTile();
		for (int i=0;i<4;i++)
		{

			// randomIds below 3 pick the sound set with ids 108 to 113; any other value picks the
			// set with ids 67 to 72.
			if(engine.randomIds[i]<3)
			{
				isNewVoice=true;
			}
			else
			{
				isNewVoice=false;
			}
			
			if(game.players[i].bDrawPlay)
			{
				temp.type= game.players[i].PlayedMj.type;
				temp.value= game.players[i].PlayedMj.value;
				if(isNewVoice)
				{
					zhenrenyuyin(temp.type,temp.value,true);
				}
				else
				{
					zhenrenyuyin(temp.type,temp.value,false);
				}
			}
			if (game.players[i].action==1&&engine.initialized)
			{
				if(isNewVoice)
				{
					MelsaliaApplication.getInstance().hbsoundPool.play(108);
				}
				else
				{
					MelsaliaApplication.getInstance().hbsoundPool.play(67);
				}
			}
			if (game.players[i].action==2&&engine.initialized)
			{
				if(isNewVoice)
				{
					MelsaliaApplication.getInstance().hbsoundPool.play(110);
				}
				else
				{
					MelsaliaApplication.getInstance().hbsoundPool.play(69);
				}
			}
			// The ting sound plays once per seat while playedSoundFlags stays set, even if bting
			// remains true on later calls.
			if (game.players[i].bting&&!playedSoundFlags[i]&&engine.initialized)
			{
				playedSoundFlags[i]=true;
				if(isNewVoice)
				{
					MelsaliaApplication.getInstance().hbsoundPool.play(109);
				}
				else
				{
					MelsaliaApplication.getInstance().hbsoundPool.play(68);
				}
			}
			if (game.players[i].action==5&&engine.initialized)
			{
				if(isNewVoice)
				{
					MelsaliaApplication.getInstance().hbsoundPool.play(113);
				}
				else
				{
					MelsaliaApplication.getInstance().hbsoundPool.play(72);
				}
			}
			if ((game.players[i].bhu||game.players[i].action==3)&&engine.initialized)
			{

				if(isNewVoice)
				{
					MelsaliaApplication.getInstance().hbsoundPool.play(111);
				}
				else
				{
					MelsaliaApplication.getInstance().hbsoundPool.play(70);
				}
			}
			if (game.players[i].HandMj.type==4)
			{
				TLog.e("buhua", ""+i+"抓到补花了");
			}
			if((game.players[i].bHand&&game.players[i].HandMj.type==4)&&engine.initialized)
			{
				if(isNewVoice)
				{
					MelsaliaApplication.getInstance().hbsoundPool.play(112);
				}
				else
				{
					MelsaliaApplication.getInstance().hbsoundPool.play(71);
				}
			}
		}
		
	}
	
	/**
	 * Scales an 800-wide layout value to nWidth, multiplying before dividing so integer truncation
	 * happens only once: with nWidth 480, 400 gives 240.
	 */
	public int changePix_X(int pix)
	{
		
		int dest=(int) (nWidth * pix/800);
		
		return dest;
		
	}
	
	public void myDraw()
	{
	}
	int frameCounter=0;
	boolean animating=true;

	
	/**
	 * The engine is polled on every second tick, or on every tick while state is 3.
	 */
	public void OnTimer()
	{
		this.frameCounter++;
		if ((this.frameCounter>=2)||(game.state==3))
		{
			this.frameCounter=0;
			int s=engine.hbontimer();
			if (s==1)
			{
				GetGameInfo();
				playActionSounds();
			}
			else
			{
				if (s==2)
				{
					// Only the first four entries are copied, one per seat.
					char actions[]=new char[10];
					engine.hbgetplayeraction(actions);
					for (int i=0;i<4;i++)
					{
						game.players[i].action=actions[i];
					}
				}
			}
		}
	}
	
	/**
	 * Steps 0 to 9 draw animation frames at the matching positions, steps 10 to 14 draw the two
	 * final dice, and later steps draw nothing.
	 */
	public void drawSezi(Canvas canvas)//摇骰子动画显示点数
	{
		if(game.state!=3)
		{
			// Leaving state 3 re-arms the flag, so message 22 is sent once on each entry into
			// state 3.
			seziPending=true;
			autoPlay=false;
			return;
		}
		
		if(seziPending)
		{
			seziPending=false;
			animating=true;
			engine.handler.sendEmptyMessage(22);
		}
		if (game.seziStep==1&&engine.initialized)
		{
			MelsaliaApplication.getInstance().hbsoundPool.play(20);
		}
		
		// A negative step returns here, before it can be used as an array index.
		if ((this.game.state!=3)||(this.game.seziStep<0)) return;
		
		int[] seziX = new int[10];
		int[] seziY = new int[10];
		
		//手机
		if(engine.screenWidth<=480)
		{
			seziX[0] = 50;
			seziY[0] = 33;
			seziX[1] = 60;
			seziY[1] = 44;
			seziX[2] = 76;
			seziY[2] = 63;
			seziX[3] = 90;
			seziY[3] = 75;
			seziX[4] = 115;
			seziY[4] = 108;
			seziX[5] = 128;
			seziY[5] = 125;
			seziX[6] = 145;
			seziY[6] =142;
			seziX[7] = 159;
			seziY[7] =156;
			seziX[8] = 178;
			seziY[8] =163;
			seziX[9] = 194;
			seziY[9] =171;
		}
		else
		{
			seziX[0] = Utils.changePix_X(92);
			seziY[0] = Utils.changePix_Y(59);
			seziX[1] = Utils.changePix_X(114);
			seziY[1] = Utils.changePix_Y(76);
			seziX[2] = Utils.changePix_X(126);
			seziY[2] = Utils.changePix_Y(94);
			seziX[3] = Utils.changePix_X(141);
			seziY[3] = Utils.changePix_Y(130);
			seziX[4] = Utils.changePix_X(186);
			seziY[4] = Utils.changePix_Y(174);
			seziX[5] = Utils.changePix_X(212);
			seziY[5] = Utils.changePix_Y(202);
			seziX[6] = Utils.changePix_X(233);
			seziY[6] = Utils.changePix_Y(220);
			seziX[7] = Utils.changePix_X(258);
			seziY[7] = Utils.changePix_Y(238);
			seziX[8] = Utils.changePix_X(287);
			seziY[8] = Utils.changePix_Y(254);
			seziX[9] = Utils.changePix_X(325);
			seziY[9] = Utils.changePix_Y(255);
		}
		
		// The cut-off here is 800, but the one above is 480, so widths from 481 to 799 use scaled
		// animation positions with the fixed final dice offsets.
		if(engine.screenWidth<800)
		{ int add_x=this.nWidth/2 - 120;
		// 取游戏当前进行时刻
		if (this.game.seziStep < 10)
		{
			// 先画入场动画
			Utils.JoyDraw(canvas, diceAnimImages[game.seziStep], seziX[game.seziStep], seziY[game.seziStep], null);
		}
		else if ((game.seziStep >= 10) && (game.seziStep < 15))
		{
			// 后画定格骰子,如果game中存的点数不在范围内,则跳过此次绘制不造成错误
			// 分别画两个骰子的相应的点数
			if ((game.sezipoint[0] > 0) && (game.sezipoint[0] <= 6))//第一颗骰子
				Utils.JoyDraw(canvas, diceImages[game.sezipoint[0] - 1], add_x + 118, 171.0F,
						null);
			if ((game.sezipoint[1] > 0) && (game.sezipoint[1] <= 6))//第二颗骰子
				Utils.JoyDraw(canvas, diceImages[game.sezipoint[1] - 1], add_x + 115, 212.0F,
						null);
		}}
		else
		{// 取游戏当前进行时刻
			int add_x=Utils.changePix_X(120);
			if (game.seziStep < 10)
			{
				// 先画入场动画
				Utils.JoyDraw(canvas, diceAnimImages[game.seziStep], seziX[game.seziStep], seziY[game.seziStep], null);
			}
			else if ((game.seziStep >= 10) && (game.seziStep < 15))
			{
				// 后画定格骰子,如果game中存的点数不在范围内,则跳过此次绘制不造成错误
				// 分别画两个骰子的相应的点数
				if ((game.sezipoint[0] > 0) && (game.sezipoint[0] <= 6))
					Utils.JoyDraw(canvas, diceImages[game.sezipoint[0] - 1], add_x+Utils.changePix_X(218), Utils.changePix_Y(221),
							null);
				if ((game.sezipoint[1] > 0) && (game.sezipoint[1] <= 6))
					Utils.JoyDraw(canvas, diceImages[game.sezipoint[1] - 1], add_x+Utils.changePix_X(215), Utils.changePix_Y(262),
							null);
			}
			
			
		}

	}
	
	/**
	 * false picks the X scale against nWidth and true picks the Y scale against nHeight.
	 */
	public int getCurrentScreenPix(int pix,boolean isXorY)
	{
		if(!isXorY)
		{
			return changePix_X(pix,nWidth);
		}
		else
		{
			return changePix_Y(pix,nHeight);
		}
	}
	public int changePix_X(int pix,int width)
	{
		int dest=(int) (width * pix/800);
		return dest;
	}
	//800*1280
	public int changePix_X_1280(int pix)
	{
		if (MelsaliaApplication.getInstance().screenWidth == 1280)return pix;
		
		int dest=(int) ((MelsaliaApplication.getInstance().screenWidth /1280f)* pix);
		return dest;
	}
	public int changePix_X_1280(int pix,int width)
	{
		if (width == 1280)return pix;
		
		int dest=(int) ((width/1280f)* pix);
		return dest;
	}
	
	/**
	 * Scales a 480-high layout value: with nHeight 320, 240 gives 160.
	 */
	public int changePix_Y(int pix)
	{
		int dest=(int) (nHeight * pix/480);
		return dest;
	}
	
	public int changePix_Y(int pix,int height)
	{
		int dest=(int) (height * pix/480);
		return dest;
	}
	
	/**
	 * The base height is 720 and the value is returned unchanged at that height.
	 */
	public int changePix_Y_1280(int pix,int height)
	{
		if (height == 720)return pix;
		
		int dest=(int) ((height / 720f) * pix);
		return dest;
	}

/**
 * recycle() leaves a bitmap unusable for drawing, so nothing may draw this view once destroyBitmap
 * has run.
 */
@Override
protected void onDetachedFromWindow() {
	TLog.e("GameView", "onDetachedFromWindow");
	MelsaliaApplication.getInstance().destroyhbSound();
	engine.releaseHbGameView();
	destroyBitmap();
	super.onDetachedFromWindow();
	
}
/**
 * Drawing order is layering order: the background comes first and the buttons last, so they stay
 * on top.
 */
@Override
	public void onDraw(Canvas canvas) {
		
		if(canvas==null)
		{
			return;
		}
		
		canvas.drawColor(Color.BLACK);
		// backgroundBitmap2 has no null check and must be loaded before the first draw.
		Utils.JoyDraw(canvas, backgroundBitmap2, (nWidth-backgroundBitmap2.getWidth())/2, (nHeight-backgroundBitmap2.getHeight())/2,null);//背景图
		Utils.JoyDraw(canvas, logoBitmap, Utils.changePix_X(330), Utils.changePix_Y(160), null);
		if(game.state!=1)
		{
			// Both arrows are centred using the size of arrowImages[1], so all arrow images need
			// the same size.
			Utils.JoyDraw(canvas, arrowImages[4], (nWidth-arrowImages[1].getWidth())/2, (nHeight-arrowImages[1].getHeight())/2, null);//非等待状态
		}
		else if (game.currentPlayer>=0&&game.currentPlayer<4)
		{
			Utils.JoyDraw(canvas, arrowImages[game.currentPlayer], (nWidth-arrowImages[1].getWidth())/2, (nHeight-arrowImages[1].getHeight())/2, null);
		}	
		Paint p = new Paint();
		p.setColor(Color.WHITE);
		p.setTextSize(Utils.changePix_Y(22));
		p.setAntiAlias(true);
        // With CurrMjIndex 10, this shows 125; a result of 135 means index 0 and is shown as the
        // full 136.
        int leftMjNum=136-game.CurrMjIndex-1;
        String cl="";
        if(leftMjNum==135)
        {
        	leftMjNum=136;
        }
        // During the dice roll (state 3), the count always shows 136.
        if(game.state!=3)
        {
        	cl="剩余张数："+leftMjNum;
        }
        else
        {
        	cl="剩余张数："+136;
        }
		canvas.drawText(cl, Utils.changePix_X(340)+0, Utils.changePix_Y(295)+0, p);//在牌副前显示
		
		DrawFlatAvatar(canvas);//玩家头像
		DrawText(canvas);
		DrawFlatPE(canvas);//东
		DrawFlatPN(canvas);//北
		DrawFlatPW(canvas);//西
		DrawFlatPS(canvas);//南
		DrawFlatGived(canvas);//麻将
		DrawFlatAction(canvas);//杠/碰/吃/胡
		DrawPlayCurrMj(canvas);//当前点到的哪一张牌(指的是自己手中的)
		DrawTing(canvas);//听牌背景
		
		DrawScore(canvas);
		 //摇骰子动画
		drawSezi(canvas);
		
		buttonArray.GetButton(12);
		buttonArray.GetButton(3);
		
		DrawPSSelect(canvas);
		
		buttonArray.Draw(canvas);
	}

	/**
	 * 释放所有Bitmap
	 */
	public void destroyBitmap(){
		if(buttonArray != null){
			buttonArray.destroy();
		}
		if(logoBitmap != null){
			logoBitmap.recycle();
		}
		if(cornerBitmap != null){
			cornerBitmap.recycle();
		}
		if(backgroundBitmap != null){
			backgroundBitmap.recycle();
		}
		if(dzmjImage != null){
			dzmjImage.recycle();
		}
		if(jokerBitmap != null){
			jokerBitmap.recycle();
		}
		if(avatarBitmap != null){
			avatarBitmap.recycle();
		}
		if(caishenImage != null){
			caishenImage.recycle();
		}
		
		if(currentPlayerMark != null){
			currentPlayerMark.recycle();
		}
		
		if(scoreWinImage != null){
			scoreWinImage.recycle();
		}
		if(backgroundBitmap2 != null){
			backgroundBitmap2.recycle();
		}
		
		for(int i=0;i<diceImages.length;i++){
			if(diceImages[i] != null){
				diceImages[i].recycle();
			}
		}
		
		for(int i=0;i<diceAnimImages.length;i++){
			if(diceAnimImages[i] != null){
				diceAnimImages[i].recycle();
			}
		}
		
		for(int i=0;i<cardBackBitmaps.length;i++){
			if(cardBackBitmaps[i] != null){
				cardBackBitmaps[i].recycle();
			}
		}
		
		for(int i=0;i<flowerBitmaps.length;i++){
			if(flowerBitmaps[i] != null){
				flowerBitmaps[i].recycle();
			}
		}
		
		for(int i=0;i<actionBitmaps.length;i++){
			if(actionBitmaps[i] != null){
				actionBitmaps[i].recycle();
			}
		}
		
		for(int i=0;i<arrowImages.length;i++){
			if(arrowImages[i] != null){
				arrowImages[i].recycle();
			}
		}
		
		for(int i=0;i<avatarBitmaps.length;i++){
			if(avatarBitmaps[i] != null){
				avatarBitmaps[i].recycle();
			}
		}
		
		for(int i=0;i<tileBitmaps.length;i++){
			if(tileBitmaps[i] != null){
				tileBitmaps[i].recycle();
			}
		}
		
		for(int i=0;i<actionBitmaps2.length;i++){
			if(actionBitmaps2[i] != null){
				actionBitmaps2[i].recycle();
			}
		}
		
		for(int i=0;i<discardTileBitmaps.length;i++){
			if(discardTileBitmaps[i] != null){
				discardTileBitmaps[i].recycle();
			}
		}
		
		for(int i=0;i<tileBitmaps2.length;i++){
			if(tileBitmaps2[i] != null){
				tileBitmaps2[i].recycle();
			}
		}
		
		for(int i=0;i<sideTileBitmaps.length;i++){
			if(sideTileBitmaps[i] != null){
				sideTileBitmaps[i].recycle();
			}
		}
		
		for(int i=0;i<rightMjBitmaps.length;i++){
			if(rightMjBitmaps[i] != null){
				rightMjBitmaps[i].recycle();
			}
		}
	}

	
}
