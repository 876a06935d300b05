package com.raldebex.mahjong;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.melsalia.utils.TLog;
import com.melsalia.utils.Utils;

public class HnGameView extends SurfaceView implements SurfaceHolder.Callback  {

	Game game;
	GameEngine engine;
	
	Bitmap cursorBitmap;  //光标bitmap
	Bitmap backgroundBitmap; //背景bitmap
	Bitmap cardBackBitmap; //牌背bitmap
	Bitmap tableBitmap; //牌桌bitmap  
	Bitmap bitmap;
	  
	Bitmap[] tileBitmaps; //牌bitmap
	Bitmap[] bigTileBitmaps; //大牌bitmap
	Bitmap[] northTileBitmaps; //北家牌的bitmap
	Bitmap[] avatarBitmaps;  //头像bitmap
	Bitmap[] arrowBitmaps; //箭头bitmap
	Bitmap[] ccBitmaps;
	Bitmap[] digitBitmaps; //数字bitmap
	Bitmap[] actionBitmaps; //动作bitmap
	Bitmap[] handBitmaps;
	Bitmap[] diceBitmaps; //骰子bitmap
	Bitmap[] backTiles; //背面牌的bitmap
	Bitmap[] bottomDiscBitmaps; //底部牌的bitmap
	Bitmap[] bitmaps;
	Bitmap frameBitmap; //框bitmap
	Bitmap disabledBitmap;
	
	BitButtonArray buttons;  //按钮
	Bitmap currPlayerMark;
	Bitmap cheerBitmap;
	Bitmap choosePaoBitmap;
	

	
	private boolean soundPlayed[] = {false,false,false,false};
	
	public int nWidth = 480; //屏幕宽度
	public int nHeight = 320; //屏幕高度
	
	//花牌(suit为4)单独编号
	public int MjToChar(MjTile Mj){
        int Card=0;
        // Flower tiles (suit 4) get their own range starting at 135 + rank; other suits take 36
        // slots each, so suit 1, rank 3 gives 1*36 + 3 - 1 = 38.
        if (Mj.suit==4) {Card=135+Mj.rank;}
        else {Card=Mj.suit*36+Mj.rank-1;}
        return Card;
    }
	
	
	public void OnTimer(){  //定时器
		// Only every second tick reaches the engine: the first call raises the counter to 1 and
		// returns, the second reaches 2 and goes on. In state 3 every tick goes through.
		discardIndex++;
		if(discardIndex<2&&game.state!=3)
			return;
		discardIndex = 0;
		int action = engine.hnontimer();
		// Action 1 refreshes game info and then plays sounds for it. Action 2 copies only the
		// first four entries of the ten-char buffer, one per seat.
		if(action==1){
			GetGameInfo();
			playActionSounds();
		}else if(action==2){
			char [] nAction = new char [10];
			
			engine.hngetplayeraction(nAction);
			
			for (int i = 0;i<4;i++) {
				game.players[i].action = nAction[i];	
			}
		}
	    
	}
	
	/*
	 * 播放声音
	 */
	public void PlaySoundForNet(){
		MjTile Mj = new MjTile();
		boolean bboy=false;
		for (int i=0;i<4;i++){
			// randomIds below 3 select the first sound of each pair below, others the second.
			if (engine.randomIds[i]<3) bboy=true;else bboy=false;
			if (game.players[i].bDrawPlay){
				Mj.suit=game.players[i].PlayedMj.suit;
				Mj.rank=game.players[i].PlayedMj.rank;
				if (bboy) zhenrenyuyin(Mj.suit, Mj.rank,true);else zhenrenyuyin(Mj.suit, Mj.rank,false);
			}
			// Every sound in this loop needs engine.initialized.
			if(game.players[i].action == 1&&engine.initialized){
				if (bboy) MelsaliaApplication.getInstance().hnsoundPool.play(108);
				else MelsaliaApplication.getInstance().hnsoundPool.play(67);
			}
			if(game.players[i].action == 2&&engine.initialized){
				if (bboy) MelsaliaApplication.getInstance().hnsoundPool.play(110);
				else MelsaliaApplication.getInstance().hnsoundPool.play(69);
			}                  
			// soundPlayed latches per seat, so the ting sound plays only on the first call that
			// sees bting for that seat.
			if(game.players[i].bting&&!soundPlayed[i]&&engine.initialized){//听
				soundPlayed[i] = true;
				if (bboy) MelsaliaApplication.getInstance().hnsoundPool.play(109);
				else MelsaliaApplication.getInstance().hnsoundPool.play(68);
			}
			if(game.players[i].action == 5&&engine.initialized){
				if (bboy) MelsaliaApplication.getInstance().hnsoundPool.play(113);
				else MelsaliaApplication.getInstance().hnsoundPool.play(72);
			}
			
			if((game.players[i].bhu||game.players[i].action == 3)&&engine.initialized){ //胡
				if (bboy) MelsaliaApplication.getInstance().hnsoundPool.play(111);
				else MelsaliaApplication.getInstance().hnsoundPool.play(70);
			}
			if (game.players[i].HandMj.suit==4){
				TLog.e("buhua",i+"抓到补花了");
			}
			if(game.players[i].bHand&&game.players[i].HandMj.suit==4&&engine.initialized){//补花
				if (bboy) MelsaliaApplication.getInstance().hnsoundPool.play(112);
				else MelsaliaApplication.getInstance().hnsoundPool.play(71);
			}
		}
	}
	
	public int changePix_X(int x){
		// Maps an 800-wide layout to nWidth. Multiplying before dividing keeps precision: x=400 at
		// nWidth 480 gives 240.
		return x*nWidth/800;
	}
	

	
	public int changePix_X(int x,int ww){
		return x*ww/800;
	}
	
	public int changePix_X_1280(int X) {
		// Maps a 1280x720 layout, truncating toward zero: 640 at width 1920 gives 960.
		if (MelsaliaApplication.getInstance().screenWidth==1280) return X;
		else return (int)(X*(MelsaliaApplication.getInstance().screenWidth/1280.0f));
	}
	
	public int changePix_X_1280(int X,int nw) {
		if (nw==1280) return X;
		else return (int)(X*(nw/1280.0f));
	}
	
	public int changePix_Y(int y){
		// Maps a 480-high layout: y=240 at nHeight 320 gives 160.
		return y*nHeight/480;
	}
	

	public int changePix_Y(int y,int hh){
		return y*hh/480;
	}
	
	public int changePix_Y_1280(int Y){
		if (MelsaliaApplication.getInstance().screenHeight==720) return Y;
		else return (int)(Y*(MelsaliaApplication.getInstance().screenHeight/720.0f));
	}
	
	public int changePix_Y_1280(int Y,int hh){
		if (hh==720) return Y;
		else return (int)(Y*(hh/720.0f));
	}
	
	public int getCurrentScreenPix(int val, boolean isHeight) { //在当前分辨率下的长宽
		if(!isHeight){
			return changePix_X(val,nWidth);
		}else{
			return changePix_Y(val,nHeight);
		}
	}
	
	
	/**
	 * Single bitmaps are null-checked, but every array must be non-null here. A recycled bitmap
	 * must not be drawn afterwards.
	 */
	public void destroyBitmap(){
		if (buttons!=null) buttons.destroy();
		if (bitmap!=null) bitmap.recycle();
		if (cursorBitmap!=null) cursorBitmap.recycle();
		if (cardBackBitmap!=null) cardBackBitmap.recycle();
		if (choosePaoBitmap!=null) choosePaoBitmap.recycle();
		if (disabledBitmap!=null) disabledBitmap.recycle();
		if (frameBitmap!=null) frameBitmap.recycle();
		if (backgroundBitmap!=null) backgroundBitmap.recycle();
		if (currPlayerMark!=null) currPlayerMark.recycle();
		if (cheerBitmap!=null) cheerBitmap.recycle();
		if (tableBitmap!=null) tableBitmap.recycle();   
		
		for (int i=0;i<diceBitmaps.length;i++){
			if (diceBitmaps[i]!=null) diceBitmaps[i].recycle();	
		}
	
		for (int i=0;i<handBitmaps.length;i++){
			if (handBitmaps[i]!=null)handBitmaps[i].recycle();	
		}
		
	
		for (int i=0;i<tileBitmaps.length;i++){
			if (tileBitmaps[i]!=null)	tileBitmaps[i].recycle();	
		}

	
		for (int i=0;i<bigTileBitmaps.length;i++){
			if (bigTileBitmaps[i]!=null) bigTileBitmaps[i].recycle();	
		}

		for (int i=0;i<actionBitmaps.length;i++){
			if (actionBitmaps[i]!=null) actionBitmaps[i].recycle();	
		}

		for (int i=0;i<arrowBitmaps.length;i++){
			if (arrowBitmaps[i]!=null) arrowBitmaps[i].recycle();	
		}

		for (int i=0;i<avatarBitmaps.length;i++){
			if (avatarBitmaps[i]!=null) avatarBitmaps[i].recycle();	
		}

		for (int i=0;i<ccBitmaps.length;i++){
			if (ccBitmaps[i]!=null) ccBitmaps[i].recycle();	
		}
	
		for (int i=0;i<digitBitmaps.length;i++){
			if (digitBitmaps[i]!=null) digitBitmaps[i].recycle();	
		}
		
		for (int i=0;i<northTileBitmaps.length;i++){
			if (northTileBitmaps[i]!=null) northTileBitmaps[i].recycle();	
		}
		for (int i=0;i<bottomDiscBitmaps.length;i++){
			if (bottomDiscBitmaps[i]!=null) bottomDiscBitmaps[i].recycle();	
		}
		for (int i=0;i<bitmaps.length;i++){
			if (bitmaps[i]!=null) bitmaps[i].recycle();	
		}
		for (int i=0;i<backTiles.length;i++)
			if (backTiles[i]!=null) backTiles[i].recycle();
	}
	
	int discardIndex = 0;
			
	boolean pendingScoreMsg = true;
	
	public void myDraw() {}
	
	private boolean gameStarted = false;
	public void drawSezi(Canvas canvas) {
		if (game.state != 3) {
			gameStarted = false;
			return;
		}
		// gameStarted clears whenever state leaves 3, so each new roll plays the dice sound and
		// sends message 22 once only.
		if (game.state == 3 && game.diceFrame >= 0 && !gameStarted) { //开始掷骰子时只播放一次声音
			gameStarted = true;
			if (engine.initialized) {
				MelsaliaApplication.getInstance().hnsoundPool.play(20);
			}
			pendingScoreMsg = true;
			engine.handler.sendEmptyMessage(22);
		}
		if (game.state == 3 && game.diceFrame >= 0) {
			int[] xs = new int[10];
			int[] ys = new int[10];
			// Small screens use fixed pixel positions. Larger ones scale the positions through
			// Utils.
			if (engine.screenWidth <= 480) {
				xs[0] = 50;
				ys[0] = 33;
				xs[1] = 60;
				ys[1] = 44;
				xs[2] = 76;
				ys[2] = 63;
				xs[3] = 90;
				ys[3] = 75;
				xs[4] = 115;
				ys[4] = 108;
				xs[5] = 128;
				ys[5] = 125;
				xs[6] = 145;
				ys[6] = 142;
				xs[7] = 159;
				ys[7] = 156;
				xs[8] = 178;
				ys[8] = 163;
				xs[9] = 194;
				ys[9] = 171;
			} else {
				xs[0] = Utils.changePix_X(92);
				ys[0] = Utils.changePix_Y(59);
				xs[1] = Utils.changePix_X(114);
				ys[1] = Utils.changePix_Y(76);
				xs[2] = Utils.changePix_X(126);
				ys[2] = Utils.changePix_Y(94);
				xs[3] = Utils.changePix_X(141);
				ys[3] = Utils.changePix_Y(130);
				xs[4] = Utils.changePix_X(186);
				ys[4] = Utils.changePix_Y(174);
				xs[5] = Utils.changePix_X(212);
				ys[5] = Utils.changePix_Y(202);
				xs[6] = Utils.changePix_X(233);
				ys[6] = Utils.changePix_Y(220);
				xs[7] = Utils.changePix_X(258);
				ys[7] = Utils.changePix_Y(238);
				xs[8] = Utils.changePix_X(287);
				ys[8] = Utils.changePix_Y(254);
				xs[9] = Utils.changePix_X(325);
				ys[9] = Utils.changePix_Y(255);
			}
			int offsetX = Utils.changePix_X(120);
			// Frames 0-9 index the ten-entry position arrays and handBitmaps, so handBitmaps needs
			// at least ten entries.
			if (game.diceFrame < 10) { //掷骰子的动画帧
				Utils.JoyDraw(canvas, handBitmaps[game.diceFrame], xs[game.diceFrame], ys[game.diceFrame], null);
				return;
			}
			// Frames 10-14 show the faces. Points 1-6 map to diceBitmaps 0-5, and out-of-range
			// points are skipped. Frames 15 and later draw nothing.
			if (game.diceFrame >= 10 && game.diceFrame < 15) { //显示两个骰子的点数
				if (game.sezipoint[0] > 0 && game.sezipoint[0] <= 6) {
					Utils.JoyDraw(canvas, diceBitmaps[game.sezipoint[0] - 1], Utils.changePix_X(218) + offsetX,
							Utils.changePix_Y(221), null);
				}
				if (game.sezipoint[1] > 0 && game.sezipoint[1] <= 6) {
					Utils.JoyDraw(canvas, diceBitmaps[game.sezipoint[1] - 1], offsetX + Utils.changePix_X(215),
							Utils.changePix_Y(272), null);
				}
			}
		}
	}
	
	@Override
	protected void onDetachedFromWindow() {  //释放bitmap
		TLog.e("GameView", "onDetachedFromWindow");
		// Engine and sound are released before the bitmaps are recycled, and super runs last.
		this.engine.releaseHnGameView();
		MelsaliaApplication.getInstance().destroyhnSound();
		destroyBitmap();
		super.onDetachedFromWindow();
		
	}
	
	@Override  //直接输出bitmap
	public void onDraw(Canvas canvas) {
		if (canvas==null) return;
		 canvas.drawColor(Color.BLACK);
	        Utils.JoyDraw(canvas, tableBitmap, (nWidth - this.tableBitmap.getWidth()) / 2,
	                (nHeight - tableBitmap.getHeight()) / 2, null);
	        Utils.JoyDraw(canvas, this.bitmap, Utils.changePix_X(330), Utils.changePix_Y(160), null);
	        // Arrow 4 shows outside state 1, otherwise the dealer's seat arrow. All arrows are
	        // centered with the size of arrowBitmaps[1], so they are assumed to share its size.
	        if(game.state != 1) { //绘制箭头
	            Utils.JoyDraw(canvas, this.arrowBitmaps[4], (nWidth - arrowBitmaps[1].getWidth()) / 2,
	                    (nHeight - arrowBitmaps[1].getHeight()) / 2, null);
	        }else{
	        	if(game.dealerSeat>=0&&game.dealerSeat<4)
	        	Utils.JoyDraw(canvas, this.arrowBitmaps[game.dealerSeat], (nWidth - arrowBitmaps[1].getWidth()) / 2,
	                    (nHeight - arrowBitmaps[1].getHeight()) / 2, null);
	        }
	        
	        Paint p = new Paint(); //绘制文字，“剩余张数”
            p.setColor(Color.WHITE);
            p.setTextSize(Utils.changePix_Y(22));
            p.setAntiAlias(true);
            // CurrMjIndex 35 leaves 100 tiles. The value 135, which means CurrMjIndex 0, is shown
            // as the full 136.
            int remain = (136 - game.CurrMjIndex - 1);
            if(remain == 135) {
                remain = 136;
            }
            canvas.drawText("剩余张数："+String.valueOf(remain), 0 + Utils.changePix_X(340), 0 + Utils.changePix_Y(295), p);
       
        	 // Order sets layering: each call paints over the previous ones, dice go over the
        	 // hands and buttons go on top.
        	 DrawFlatAvatar(canvas); //绘制头像
             DrawText(canvas);  //绘制文字
             DrawFlatPE(canvas);
             DrawFlatPN(canvas);
             DrawFlatPW(canvas);
             DrawFlatPS(canvas);
             DrawFlatGived(canvas); //绘制已经出的牌
             DrawFlatAction(canvas);
             DrawPlayCurrMj(canvas);
             DrawTing(canvas); //绘制听牌

             DrawScore(canvas);

             drawSezi(canvas); //骰子
             
             // While button 12 is visible, the choosePao overlay is drawn under the buttons.
             if (buttons.GetButton(12).Visibled){
            	 Utils.JoyDraw(canvas, choosePaoBitmap,  changePix_X(320), changePix_Y(160), null);
             }
             buttons.GetButton(3);
             DrawPSSelect(canvas);
             buttons.Draw(canvas); //绘制按钮
	}
	

}
