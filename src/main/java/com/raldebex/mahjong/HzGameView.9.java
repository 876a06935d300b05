package com.raldebex.mahjong;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.melsalia.utils.TLog;
import com.melsalia.utils.Utils;

/**
 * A SurfaceView that draws the mahjong table, dice and chi choices, and plays action sounds from
 * the engine's state.
 */
public class HzGameView extends SurfaceView implements SurfaceHolder.Callback {

	Bitmap bmpNoHu;
	Bitmap[] digitImages;
	Bitmap panelBitmap;
	Bitmap tingBitmap;
	Bitmap frameBitmap;
	Bitmap arrowBitmap;
	Bitmap maskBitmap;
	Bitmap bankerBitmap;
	Bitmap clockBitmap;
	Bitmap selectBitmap;
	Bitmap[] topTileBitmaps;
	Bitmap[] diceBonusImages;
	Bitmap winBitmap;
	Bitmap loseBitmap;
	Bitmap titleBitmap;
	Bitmap[] rightTileBitmaps;
	Bitmap[] flowerImages;
	Bitmap bottomBarBitmap;
	Bitmap[] arrowImages;
	Bitmap[] diceRollImages;
	Bitmap[] diceFaceImages;
	BitButtonArray buttonArray;
	BitButton currentButton;
	Bitmap backgroundBitmap;
	Bitmap logoBitmap;
	Bitmap[] tileImages;
	Bitmap[] ccImages;
	Bitmap[] handTileImages;
	Bitmap[] bottomTiles;
	Bitmap[] gangBitmaps;
	Bitmap[] leftTileBitmaps;
	Bitmap[] avatarImages;
	Bitmap[] actionIcons;
	Bitmap bitmap;

	// 每家的听牌音效是否已播放
	private boolean[] soundPlayed = new boolean[4];
	
	public int nWidth = 480;
	public int nHeight = 320;

	public int nAllLeft = 0;
	public int nAllTop = 0;
	
	int timerTicks = 0;
	boolean needNotify = true;
	private boolean dirty = false;

	GameEngine engine;
	Game game;
	
	
	/**
	 * Suit 4 maps to rank+135 and other suits to suit*36+rank-1. For example, suit 1 rank 3 gives
	 * 38, and suit 4 rank 1 gives 136.
	 */
	public int MjToChar(MjTile p)
	{
		if (p.suit == 4)
		{
			return p.rank + 135;
		}
		else
		{
			return p.suit*36+p.rank-1;
		}
	}

	public void OnTimer()
	{
		timerTicks++;
		// 掷骰子动画期间加快计时
		if (game.state == 3&&game.diceFrame<10) timerTicks++;
		if (timerTicks >= 2)
		{
			timerTicks = 0;
			
			// Status 1 refreshes the game info, status 2 copies only the four players' actions,
			// and status 3 refreshes and then plays the matching sounds.
			int nStatus = engine.hzontimer();
			
			if (nStatus == 1)
			{
				GetGameInfo();
			}
			else if (nStatus == 2)
			{
				char[]  cResult = new char[10];
				engine.hzgetplayeraction(cResult);
				for (int i = 0; i < 4; i++)
				{
					game.players[i].action = cResult[i];
				}
			}
			else if (nStatus == 3)
			{
				GetGameInfo();
				//------------------这里播放对应的音效------------
				playActionSounds();
			}
		}
	}
	
	
	/**
	 * 根据各家的出牌和动作播放音效
	 */
	public void PlaySoundForNet(){
		MjTile p = new MjTile();
		for(int i=0;i<4;i++)
		{
			// 按座位类型选择语音
			boolean fm;
			// Seat types below 3 use one voice set and 3 or above use the other. The same split
			// picks the sample for every sound below.
			if(engine.seatTypes[i]<3){
				fm =false;
			}else{
				fm = true;
			}
			
			if(game.players[i].bDrawPlay)
			{
				p.suit = game.players[i].PlayedMj.suit;
				p.rank = game.players[i].PlayedMj.rank;
				if (fm){
					zhenrenyuyin(p.suit, p.rank,true);
				}
				else{
					zhenrenyuyin(p.suit, p.rank,false);
				}
			}
			// The checks are independent, so one player can trigger several sounds in the same
			// pass.
			if (game.players[i].action == 1&&engine.soundEnabled)
			{
				if (fm){
					MelsaliaApplication.getInstance().hzsoundPool.play(108);
				}
				else{
					MelsaliaApplication.getInstance().hzsoundPool.play(67);
				}				
			}
			if (game.players[i].action == 2&&engine.soundEnabled)
			{
				if (fm){
					MelsaliaApplication.getInstance().hzsoundPool.play(110);
				}
				else{
					MelsaliaApplication.getInstance().hzsoundPool.play(69);
				}

			}
			// 听牌音效每家只播放一次
			if (game.players[i].bting && !soundPlayed[i]&&engine.soundEnabled)
			{
				soundPlayed[i] = true;
				if (fm) {
					MelsaliaApplication.getInstance().hzsoundPool.play(109);
				} else {
					MelsaliaApplication.getInstance().hzsoundPool.play(68);
				}
			}
			if (game.players[i].action == 5&&engine.soundEnabled)
			{
				if (fm){
					MelsaliaApplication.getInstance().hzsoundPool.play(113);
				}
				else{
					MelsaliaApplication.getInstance().hzsoundPool.play(72);
				}

			}
			if ((game.players[i].bhu||game.players[i].action==3)&&engine.soundEnabled)
			{
				if (fm){
					MelsaliaApplication.getInstance().hzsoundPool.play(111);
				}
				else{
					MelsaliaApplication.getInstance().hzsoundPool.play(70);
				}

			}
			if (game.players[i].HandMj.suit == 4)
			{
				TLog.e("buhua", i+  "抓到补花了");
			}
			// A flower tile is voiced only when it was just drawn into the hand (bHand), not
			// whenever HandMj holds one.
			if (
					game.players[i].bHand
							&&game.players[i].HandMj.suit == 4
							&&engine.soundEnabled
					)
			{
				if (fm){
					MelsaliaApplication.getInstance().hzsoundPool.play(112);
				}
				else{
					MelsaliaApplication.getInstance().hzsoundPool.play(71);
				}
			}

		}
	}
	
	/**
	 * Maps an 800-wide design coordinate to the view width. Multiplying before dividing keeps
	 * precision: 400 with nWidth 480 gives 240.
	 */
	public int changePix_X(int in)
	{
		return in * nWidth / 800;
	}
	public int changePix_X(int in,int srcWidth)
	{
		return in * srcWidth / 800;
	}
	/**
	 * Scales from a 1280-wide reference screen. For example, 100 on a 1920-wide screen gives 150.
	 */
	public int changePix_X_1280(int in){
		if(MelsaliaApplication.getInstance().screenWidth==1280 ) {
			return in;
		}else{
			return (int) ((float)(MelsaliaApplication.getInstance().screenWidth/ (float)1280) * in);
		}
	}
	public int changePix_X_1280(int in,int srcWidth){
		if(srcWidth==1280 ) {
			return in;
		}else{
			return (int) ((float)(srcWidth/ (float)1280) * in);
		}
	}
	
	/**
	 * Maps a 480-high design coordinate. For example, 240 with a height of 320 gives 160.
	 */
	public int changePix_Y(int in,int srcHeight)
	{
		return in * srcHeight / 480;
	}
	public int changePix_Y(int in)
	{
		return in * nHeight / 480;
	}
	/**
	 * Scales from a 720-high reference screen. For example, 100 on a 1080-high screen gives 150.
	 */
	public int changePix_Y_1280(int in)
	{
		if(MelsaliaApplication.getInstance().screenHeight==720)
		{
			return in;
		}else{
			//1280*720
			return (int) ((float)(MelsaliaApplication.getInstance().screenHeight/(float) 720) * in);
		}
	}
	public int changePix_Y_1280(int in,int srcHeight)
	{
		if(srcHeight==720)
		{
			return in;
		}else{
			//1280*720
			return (int) ((float)(srcHeight/(float) 720) * in);
		}
	}
	
	public void drawSezi(Canvas g)
	{
		
		int[] nHengX = new int[10];
		
		int[] nHengY = new int[10];
		if (game.state != 3)
		{
			dirty = false;
			return;
		}
		// 掷骰子开始时只触发一次
		if (game.state == 3&&game.diceFrame>=0&&!dirty)
		{
			dirty = true;

			if (engine.soundEnabled){
				MelsaliaApplication.getInstance().hzsoundPool.play(20);
			}
			
			needNotify = true;
			engine.handler.sendEmptyMessage(22);
		}
		
		if (game.state == 3&&game.diceFrame>=0)
		{

			// Small screens use fixed pixel positions, and larger ones scale design coordinates
			// through Utils.
			if(engine.screenSize<=480) {
				nHengX[0] = 50;
				nHengY[0] = 33;

				nHengX[1] = 60;
				nHengY[1] = 44;

				nHengX[2] = 76;
				nHengY[2] = 63;

				nHengX[3] = 90;
				nHengY[3] = 75;

				nHengX[4] = 115;
				nHengY[4] = 108;

				nHengX[5] = 128;
				nHengY[5] = 125;

				nHengX[6] = 145;
				nHengY[6] = 142;

				nHengX[7] = 159;
				nHengY[7] = 156;

				nHengX[8] = 178;
				nHengY[8] = 163;

				nHengX[9] = 194;
				nHengY[9] = 171;
			}else{

				nHengX[0] = Utils.changePix_X(92);
				nHengY[0] = Utils.changePix_Y(59);

				nHengX[1] = Utils.changePix_X(114);
				nHengY[1] = Utils.changePix_Y(76);

				nHengX[2] = Utils.changePix_X(126);
				nHengY[2] = Utils.changePix_Y(94);

				nHengX[3] = Utils.changePix_X(141);
				nHengY[3] = Utils.changePix_Y(130);

				nHengX[4] = Utils.changePix_X(186);
				nHengY[4] = Utils.changePix_Y(174);

				nHengX[5] = Utils.changePix_X(212);
				nHengY[5] = Utils.changePix_Y(202);

				nHengX[6] = Utils.changePix_X(233);
				nHengY[6] = Utils.changePix_Y(220);

				nHengX[7] = Utils.changePix_X(258);
				nHengY[7] = Utils.changePix_Y(238);

				nHengX[8] = Utils.changePix_X(287);
				nHengY[8] = Utils.changePix_Y(254);

				nHengX[9] = Utils.changePix_X(325);
				nHengY[9] = Utils.changePix_Y(255);
			}

			int nLeft ;
			nLeft = Utils.changePix_X(120);
			// Frames 0 to 9 show the rolling animation along the nHeng path, frames 10 to 14 show
			// the final faces, and from frame 15 on nothing is drawn.
			if (game.diceFrame < 10)
			{
				Utils.JoyDraw(g, diceRollImages[game.diceFrame], nHengX[game.diceFrame], nHengY[game.diceFrame],null);
			}
			else if (game.diceFrame >= 10 && game.diceFrame < 15)
			{
				// Points outside 1 to 6 are skipped because they would index diceFaceImages out of
				// range.
				if (game.sezipoint[0] > 0 && game.sezipoint[0] <= 6)
				{
					int xx = nLeft + Utils.changePix_X(218);
					int yy = Utils.changePix_Y(221);
					Utils.JoyDraw(g, diceFaceImages[game.sezipoint[0] - 1], xx, yy,null);
				}
				if (game.sezipoint[1] > 0 && game.sezipoint[1] <= 6)
				{
					int xx = nLeft + Utils.changePix_X(215);
					int yy = Utils.changePix_Y(272);
					Utils.JoyDraw(g, diceFaceImages[game.sezipoint[1] - 1], xx, yy,null);
				}
				// 点数相同或点数和不小于9时
				if ((game.sezipoint[0] == game.sezipoint[1] || game.sezipoint[1] + game.sezipoint[0] >= 9)
						&&game.rollCount< 3)
				{
					int xx = Utils.changePix_X(254);
					int yy = Utils.changePix_Y(168);
					// diceFrame 10 to 14 picks bonus image 0 to 4. It shows on doubles or a sum of
					// at least 9, and only while rollCount is below 3.
					Utils.JoyDraw(g, diceBonusImages[game.diceFrame - 10], xx, yy,null);
				}
			}
		}
	}

	/**
	 * Equivalent to the single-argument changePix_X and changePix_Y, which use the current view
	 * size.
	 */
	public int getCurrentScreenPix(int px, boolean bIsHeight) {
		return bIsHeight ? changePix_Y(px, nHeight) : changePix_X(px, nWidth);
	}

	public void myDraw() {
		
	}
	
	/**
	 * The engine reference and sounds are released before the bitmaps are recycled, and super runs
	 * last.
	 */
	@Override
	protected void onDetachedFromWindow()
	{
		TLog.e("GameView", "onDetachedFromWindow");
		engine.releaseHzGameView();
		
		MelsaliaApplication.getInstance().destroyhzSound();

		destroyBitmap();
		super.onDetachedFromWindow();
	}
	
	/**
	 * Every array field must be non-null here, because only individual entries are null-checked.
	 */
	public void destroyBitmap(){
		if(this.buttonArray!=null) {
			this.buttonArray.destroy();
		}
		if(logoBitmap!=null) {
			logoBitmap.recycle();
		}

		if(panelBitmap!=null) { panelBitmap.recycle();}
		if(frameBitmap!=null) {frameBitmap.recycle();}
		if(arrowBitmap!=null) {arrowBitmap.recycle();}
		if(maskBitmap!=null) {maskBitmap.recycle();}
		if(bmpNoHu!=null) {bmpNoHu.recycle();}
		if(logoBitmap!=null) {logoBitmap.recycle();}
		if(bottomBarBitmap!=null) {
			bottomBarBitmap.recycle();
		}
		if(bankerBitmap!=null) {
			bankerBitmap.recycle();
		}

		if(clockBitmap!=null) {
			clockBitmap.recycle();
		}
		if(selectBitmap!=null) {
			selectBitmap.recycle();
		}

		if(bitmap!=null) {
			bitmap.recycle();
		}

		if(tingBitmap!=null) {
			tingBitmap.recycle();
		}
		if(backgroundBitmap!=null) {
			backgroundBitmap.recycle();
		}

		if(titleBitmap!=null) {
			titleBitmap.recycle();
		}

		if(winBitmap!=null) {
			winBitmap.recycle();
		}

		if(loseBitmap!=null) {
			loseBitmap.recycle();
		}

		for(int i=0;i<tileImages.length;i++){
			if(tileImages[i]!=null) {
				tileImages[i].recycle();
			}
		}
		for(int i=0;i<handTileImages.length;i++){
			if(handTileImages[i]!=null){
				handTileImages[i].recycle();
			}
		}
		for(int i=0;i<actionIcons.length;i++){
			if(actionIcons[i]!=null) {
				actionIcons[i].recycle();
			}
		}
		for (int i = 0; i < arrowImages.length; i++) {
			if(arrowImages[i]!=null) {
				arrowImages[i].recycle();
			}
		}
		for (int i = 0; i < avatarImages.length; i++) {
			if(avatarImages[i]!=null){
				avatarImages[i].recycle();
			}
		}
		for (int i = 0; i < ccImages.length; i++) {
			if(ccImages[i]!=null) {
				ccImages[i].recycle();
			}
		}
		for (int i = 0; i < flowerImages.length; i++) {
			if(flowerImages[i]!=null) {
				flowerImages[i].recycle();
			}
		}
		for (int i = 0; i < digitImages.length; i++) {
			if(digitImages[i]!=null) {
				digitImages[i].recycle();
			}
		}
		for (int i = 0; i < gangBitmaps.length; i++) {
			if(gangBitmaps[i]!=null) {
				gangBitmaps[i].recycle();
			}
		}
		for (int i = 0; i < bottomTiles.length; i++) {
			if(bottomTiles[i]!=null){
				bottomTiles[i].recycle();
			}
		}
		for (int i = 0; i < leftTileBitmaps.length; i++) {
			if(leftTileBitmaps[i]!=null){
				leftTileBitmaps[i].recycle();
			}
		}
		for (int i = 0; i < rightTileBitmaps.length; i++) {
			if(rightTileBitmaps[i]!=null) {
				rightTileBitmaps[i].recycle();
			}
		}
		for (int i = 0; i < topTileBitmaps.length; i++) {
			if(topTileBitmaps[i]!=null) {
				topTileBitmaps[i].recycle();
			}
		}
		for (int i = 0; i < diceBonusImages.length; i++) {
			if(diceBonusImages[i]!=null) {
				diceBonusImages[i].recycle();
			}
		}
	}
	
	@Override
	public void onDraw(Canvas canvas) {
		if(canvas==null) return;
		canvas.drawColor(0xff000000);

		Utils.JoyDraw(canvas, backgroundBitmap, (nWidth-backgroundBitmap.getWidth())/2, (nHeight-backgroundBitmap.getHeight())/2, null);

		Utils.JoyDraw(canvas, logoBitmap, Utils.changePix_X(330), Utils.changePix_Y(160), null);

		// Outside state 1, arrow 4 is drawn. In state 1, only a seat from 0 to 3 gets its
		// direction arrow.
		if (game.state != 1) {
			Utils.JoyDraw(canvas, arrowImages[4], (nWidth - arrowImages[1].getWidth()) / 2, (nHeight - arrowImages[1].getHeight()) / 2, null);
		} else if (game.currentSeat >= 0 && game.currentSeat < 4) {
			Utils.JoyDraw(canvas, arrowImages[game.currentSeat], (nWidth - arrowImages[1].getWidth()) / 2, (nHeight - arrowImages[1].getHeight()) / 2, null);
		}
		
		// Remaining tiles are 135 minus the draw index. For example, index 50 shows 85, and during
		// the dice phase "--" is shown instead.
		int nMjCount = 135 - game.CurrMjIndex;
		Paint p = new Paint();
		p.setColor(0xffffffff);
		p.setTextSize(Utils.changePix_Y(22));
		p.setAntiAlias(true);
		if (game.state == 3)
		{
			canvas.drawText("剩余张数：--", nAllLeft + Utils.changePix_X(340), nAllTop + Utils.changePix_Y(295), p);
		}
		else
		{
			canvas.drawText("剩余张数：" + String.valueOf(nMjCount), nAllLeft + Utils.changePix_X(340), nAllTop + Utils.changePix_Y(295), p);
		}


		// Drawing order is layering, so each later call paints over the earlier ones. Buttons and
		// chi previews come last so they stay on top.
		DrawFlatAvatar(canvas);
		DrawText(canvas);

		DrawFlatPE(canvas);
		DrawFlatPN(canvas);
		DrawFlatPW(canvas);
		DrawFlatPS(canvas);

		DrawFlatGived(canvas);
		DrawFlatAction(canvas);

		DrawPlayCurrMj(canvas);
		DrawTing(canvas);
		
		DrawScore(canvas);
		drawSezi(canvas);
		
		buttonArray.GetButton(3);
		
		DrawPSSelect(canvas);
		
		buttonArray.Draw(canvas);

		// 按钮11~13可见时，在其上方画出对应的三张吃牌组合
		int nOffset = 1;
		for (int i = 11; i <= 13; i++)
		{
			if (buttonArray.GetButton(i).Visibled)
			{

				MjTile p1 = new MjTile();
				if (i == 11)
				{
					p1.suit = game.chiTile.suit;
					p1.rank = (char)(game.chiTile.rank-2);
					DrawCCMj(canvas,p1, changePix_X(685 - nOffset*120), changePix_Y(347), 0);
					p1.rank = (char)(game.chiTile.rank-1);
					DrawCCMj(canvas,p1, changePix_X(685 - nOffset*120) + bottomTiles[0].getWidth(), changePix_Y(347), 0);
					p1.rank = game.chiTile.rank;
					DrawCCMj(canvas,p1, changePix_X(685 - nOffset*120) + bottomTiles[0].getWidth() * 2, changePix_Y(347), 0);
				}
				else if (i == 12)
				{
					p1.suit = game.chiTile.suit;
					p1.rank = (char)(game.chiTile.rank-1);
					DrawCCMj(canvas,p1, changePix_X(685 - nOffset*120), changePix_Y(347), 0);
					p1.rank = game.chiTile.rank;
					DrawCCMj(canvas,p1, changePix_X(685 - nOffset*120) + bottomTiles[0].getWidth(), changePix_Y(347), 0);
					p1.rank = (char)(game.chiTile.rank+1);
					DrawCCMj(canvas,p1, changePix_X(685 - nOffset*120) + bottomTiles[0].getWidth() * 2, changePix_Y(347), 0);
				}
				else
				{
					p1.suit = game.chiTile.suit;
					p1.rank = game.chiTile.rank;
					DrawCCMj(canvas,p1, changePix_X(685 - nOffset*120), changePix_Y(347), 0);
					p1.rank = (char)(game.chiTile.rank + 1);
					DrawCCMj(canvas,p1, changePix_X(685 - nOffset*120) + bottomTiles[0].getWidth(), changePix_Y(347), 0);
					p1.rank = (char)(game.chiTile.rank + 2);
					DrawCCMj(canvas,p1, changePix_X(685 - nOffset*120) + bottomTiles[0].getWidth() * 2, changePix_Y(347), 0);
				}
				// nOffset only advances for visible buttons, so previews pack leftward from 565,
				// then 445, then 325 in design units.
				nOffset++;

			}
		}
	}

}
