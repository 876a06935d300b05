package com.raldebex.mahjong;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.melsalia.utils.TLog;
import com.melsalia.utils.Utils;

/**
 * This view draws the table from Game state and plays the matching sounds. It polls GameEngine on
 * each timer tick.
 */
public class CsGameView extends SurfaceView implements SurfaceHolder.Callback {
	Bitmap backgroundBitmap;
	Bitmap cursorBitmap;
	Bitmap tingBitmap;
	Bitmap caiShenBitmap;
	BitButtonArray buttons;
	Bitmap bankerBitmap;
	Bitmap[] handTilesRight;
	Bitmap[] flatPnBitmaps;
	Bitmap[] tileBitmaps;
	Bitmap[] backBitmaps;
	Bitmap[] digitBitmaps;
	Bitmap[] chiBitmaps;
	Bitmap[] avatars;
	Bitmap[] arrowBitmaps;
	Bitmap[] dotBitmaps;
	Bitmap[] actionBitmaps;
	Bitmap[] diceBitmaps;
	Bitmap[] diceAnimBitmaps;
	Bitmap selectBitmap;
	Bitmap[] flatAvatarBitmaps;
	Bitmap backgroundBitmap2;
	Bitmap backgroundDrawBitmap;
	private boolean initialized;

	private boolean[] tingSoundPlayed = new boolean[4];

	/**
	 * These are the defaults. The changePix_* helpers scale 800x480 design coordinates to these
	 * dimensions.
	 */
	public int nWidth =480;
	 public int nHeight=320;

	GameEngine engine;
	Game game;
	int lastDiscard;
	int intValues[];
	boolean bSendRedraw;
	/**
	 * Regular tiles are numbered suit*36 + rank - 1, so suit 2 rank 5 gives 76. Flowers are
	 * numbered rank + 135, so flower rank 1 gives 136.
	 */
	public int MjToChar(MjTile mj) {
		// flower tiles follow the 135 regular tiles
		if (mj.suit == 0x04)
			return mj.rank + 0x87;
		return (mj.suit * 36 + mj.rank) - 1;

	}

	/**
	 * lastDiscard is used here as a tick counter. It is reset whenever the engine is polled.
	 */
	public void OnTimer() {
		 
		this.lastDiscard++;
		// poll the engine every second tick, or on every tick while the dice roll
		if (this.lastDiscard >= 2 || this.game.state == 3) {
			
			lastDiscard = 0;
			int n1 = this.engine.csontimer();
			
			// Result 1 refreshes the whole game info and plays sounds. Result 2 only copies the
			// four seat actions from the first four chars of ca.
			if(n1==1) {
				GetGameInfo();
				playActionSounds();
			}else if(n1==2) {
				char ca[] = new char[10];
				
					this.engine.csgetplayeraction(ca);
					int i =0;
					while(i < 4) {
						this.game.players[i].action = ca[i];
						++i;
					}
				 
			}
				
		}
	}
	public void PlaySoundForNet()
    {

		MjTile tmjs = new MjTile();
        for (int i = 0; i < 4; i++)
        {
            // Seats whose randomIds entry is below 3 use the first set of sound ids, and the
            // others use the second. Every call below picks its sound id this way.
            boolean bnan =(this.engine.randomIds[i] < 3);
            if (this.game.players[i].bDrawPlay) {

                tmjs.suit = this.game.players[i].PlayedMj.suit;
                tmjs.rank = this.game.players[i].PlayedMj.rank;
                if (bnan) {
					zhenrenyuyin(tmjs.suit, tmjs.rank, true);
                } else {
					zhenrenyuyin(tmjs.suit, tmjs.rank , false);
                   
                }

            }

            // Each sound plays only while the engine reports it is initialized. The per-seat
            // checks are independent, so one seat can trigger several sounds in one call.
            if (this.game.players[i].action == 1&&this.engine.initialized)
            {
                if (bnan)
                	MelsaliaApplication.getInstance().cssoundPool.play(108);
                else
                	MelsaliaApplication.getInstance().cssoundPool.play(67);
            }
            if (this.game.players[i].action == 2&&this.engine.initialized)
            {
                if (bnan)
                	MelsaliaApplication.getInstance().cssoundPool.play(110);
                else
                	MelsaliaApplication.getInstance().cssoundPool.play(69);
            }
            // The flag is set before the sound plays, so each seat hears its ting call once.
            // Nothing in this class clears the flag again.
            if (this.game.players[i].bting&&!tingSoundPlayed[i]&&this.engine.initialized)
            {       
            	tingSoundPlayed[i] = true;
                if (bnan)
                	MelsaliaApplication.getInstance().cssoundPool.play(109);
                else
                	MelsaliaApplication.getInstance().cssoundPool.play(68);
            }
            if (this.game.players[i].action == 5&&this.engine.initialized)
            {
                if (bnan)
                	MelsaliaApplication.getInstance().cssoundPool.play(113);
                else
                	MelsaliaApplication.getInstance().cssoundPool.play(72);
            }
            if (this.game.players[i].bhu || (this.game.players[i].action == 3))
            {       
                
            	if(this.engine.initialized){
	            	 if (bnan)
	                 	MelsaliaApplication.getInstance().cssoundPool.play(111);
	                 else
	                 	MelsaliaApplication.getInstance().cssoundPool.play(70);
            		}
               
            }
            
            // This only logs a drawn flower. The flower sound below also requires bHand.
            if(this.game.players[i].HandMj.suit == 0x04){
            	TLog.e("buhua",i+"抓到补花了");
            }
            
            if (this.game.players[i].bHand&&this.game.players[i].HandMj.suit == 0x04&&this.engine.initialized)
            {       
                if (bnan)
                	MelsaliaApplication.getInstance().cssoundPool.play(112);
                else
                	MelsaliaApplication.getInstance().cssoundPool.play(71);
            }
            
            
        }

    }
	/**
	 * Maps an x in the 800-wide design layout to nWidth. Multiplying before dividing keeps
	 * precision, so with nWidth 480 a pix of 400 gives 240.
	 */
	public int changePix_X(int pix){
		return nWidth*pix/800;
	}
	public int changePix_X(int pix,int width){
		return width*pix/800;
	}
	/**
	 * Scales from a 1280-wide reference. On a 1920-wide screen, 100 becomes 150, and a 1280-wide
	 * screen returns pix unchanged.
	 */
	public int changePix_X_1280(int pix){
		if(MelsaliaApplication.getInstance().screenWidth ==1280){
			return pix;
		}
		return (int)((float)MelsaliaApplication.getInstance().screenWidth/(float)1280 * pix);
	}
	public int changePix_X_1280(int pix,int width){
		if(width ==1280){
			return pix;
		}
		return (int)((float)width/(float)1280 * pix);
	}
	/**
	 * Maps a y in the 480-high design layout to nHeight. With nHeight 320, a pix of 240 gives 160.
	 */
	public int changePix_Y(int pix){
		return  nHeight*pix/480;
	}
	public int changePix_Y(int pix,int height){
		return  height*pix/480;
	}
	/**
	 * Scales from a 720-high reference. A 720-high screen returns pix unchanged.
	 */
	public int changePix_Y_1280(int pix){
		
		if(MelsaliaApplication.getInstance().screenHeight == 720){
			return pix;
		}
		return (int)((float)MelsaliaApplication.getInstance().screenHeight/(float)720*pix);
	}
	public int changePix_Y_1280(int pix,int height){
		if(height == 720){
			return pix;
		}
		return (int)((float)height/(float)720*pix);
	}
	

	/**
	 * Single bitmaps are null-checked, but the arrays are dereferenced directly. Every array field
	 * must therefore be allocated before this runs, while its elements may be null.
	 */
	public void destroyBitmap() {
		int i = 0;
		if (buttons != null) {
			buttons.destroy();
		}

		if (cursorBitmap != null) {
			cursorBitmap.recycle();
		}
		if (backgroundDrawBitmap != null) {
			backgroundDrawBitmap.recycle();
		}
		if (backgroundBitmap2 != null) {
			backgroundBitmap2.recycle();
		}
		if (tingBitmap != null) {
			tingBitmap.recycle();
		}
		if (caiShenBitmap != null) {
			caiShenBitmap.recycle();
		}

		if (bankerBitmap != null) {
			bankerBitmap.recycle();
		}
		if (backgroundBitmap != null) {
			backgroundBitmap.recycle();
		}

		if (selectBitmap != null) {
			selectBitmap.recycle();
		}
		for (i = 0; i < diceBitmaps.length; i++) {
			if (diceBitmaps[i] != null)
				diceBitmaps[i].recycle();
		}

		for (i = 0; i < diceAnimBitmaps.length; i++) {
			if (diceAnimBitmaps[i] != null)
				diceAnimBitmaps[i].recycle();
		}
		for (i = 0; i < flatAvatarBitmaps.length; i++) {
			if (flatAvatarBitmaps[i] != null)
				flatAvatarBitmaps[i].recycle();
		}
		for (i = 0; i < dotBitmaps.length; i++) {
			if (dotBitmaps[i] != null)
				dotBitmaps[i].recycle();
		}
		for (i = 0; i < actionBitmaps.length; i++) {
			if (actionBitmaps[i] != null)
				actionBitmaps[i].recycle();
		}
		for (i = 0; i < arrowBitmaps.length; i++) {
			if (arrowBitmaps[i] != null)
				arrowBitmaps[i].recycle();
		}
		for (i = 0; i < avatars.length; i++) {
			if (avatars[i] != null)
				avatars[i].recycle();
		}
		for (i = 0; i < chiBitmaps.length; i++) {
			if (chiBitmaps[i] != null)
				chiBitmaps[i].recycle();
		}
		for (i = 0; i < digitBitmaps.length; i++) {
			if (digitBitmaps[i] != null)
				digitBitmaps[i].recycle();
		}

		for (i = 0; i < backBitmaps.length; i++) {
			if (backBitmaps[i] != null)
				backBitmaps[i].recycle();
		}
		for (i = 0; i < tileBitmaps.length; i++) {
			if (tileBitmaps[i] != null)
				tileBitmaps[i].recycle();
		}
		for (i = 0; i < flatPnBitmaps.length; i++) {
			if (flatPnBitmaps[i] != null)
				flatPnBitmaps[i].recycle();
		}

		for (i = 0; i < handTilesRight.length; i++) {
			if (handTilesRight[i] != null)
				handTilesRight[i].recycle();
		}

	}

	public void drawSezi(Canvas canvas) {
		int x[] = new int[10];
		int y[] = new int[10];
		int m_A;
		// Leaving state 3 clears the latch, so the dice sound and message 22 fire once each time
		// state 3 is entered.
		if ((this.game.state != 3)) {
			initialized = false;
		}

		if ((this.game.state == 3) && (this.game.diceFrame >= 0) && (!initialized)) {
			initialized = true;
			if(engine.initialized)
			MelsaliaApplication.getInstance().cssoundPool.play(20);
			
				bSendRedraw = true;
				engine.handler.sendEmptyMessage(22);
				

		}
		if ((this.game.state == 3) && (this.game.diceFrame >= 0))
		{
			
			
			// Screens up to 480 wide use fixed pixel positions. Wider screens scale the same path
			// through Utils.
			if(engine.screenWidth<=480){
				x[0] = 50;
				y[0] = 33;
				x[1] = 60;
				y[1] = 44;
				x[2] = 76;
				y[2] = 63;
				x[3] = 90;
				y[3] = 75;
				x[4] = 115;
				y[4] = 108;
				x[5] = 128;
				y[5] = 125;
				x[6] = 145;
				y[6] = 142;
				x[7] = 159;
				y[7] = 156;
				x[8] = 178;
				y[8] = 163;
				x[9] = 194;
				y[9] = 171;
			}else{
				
				x[0] =  Utils.changePix_X(92);
				y[0] =  Utils.changePix_Y(59);
				x[1] =  Utils.changePix_X(114);
				y[1] =  Utils.changePix_Y(76);
				x[2] =  Utils.changePix_X(126);
				y[2] =  Utils.changePix_Y(94);
				x[3] =  Utils.changePix_X(141);
				y[3] =  Utils.changePix_Y(130);
				x[4] =  Utils.changePix_X(186);
				y[4] =  Utils.changePix_Y(174);
				x[5] =  Utils.changePix_X(212);
				y[5] =  Utils.changePix_Y(202);
				x[6] =  Utils.changePix_X(233);
				y[6] =  Utils.changePix_Y(220);
				x[7] =  Utils.changePix_X(258);
				y[7] =  Utils.changePix_Y(238);
				x[8] =  Utils.changePix_X(287);
				y[8] =  Utils.changePix_Y(254);
				x[9] =  Utils.changePix_X(325);
				y[9] =  Utils.changePix_Y(255);
			}
    		
			
			Bitmap bitmapzhen = null;
			int zhenx, zheny;
			
			if (engine.screenWidth <800)
			{
				m_A = nWidth / 2 - 120;
				// Frames 0-9 play the roll animation at the positions tabled above. Frames 10-14
				// show the final faces, and any other frame draws nothing.
				if (game.diceFrame >= 0 && game.diceFrame < 10)
				{
					 bitmapzhen =diceAnimBitmaps[game.diceFrame];
					 zhenx=x[game.diceFrame];
					 zheny=y[game.diceFrame];
					 Utils.JoyDraw(canvas, bitmapzhen, zhenx,
		                		zheny, null);
				}
				else if (game.diceFrame >= 10 && game.diceFrame < 15)
				{	
					// A point of 1..6 selects diceBitmaps[0..5]. A value outside that range skips
					// the die instead of indexing out of bounds.
					if (game.sezipoint[0] > 0 && game.sezipoint[0] <= 6){
						zhenx=m_A+118;
						zheny=171;
						Utils.JoyDraw(canvas, diceBitmaps[game.sezipoint[0] - 1], zhenx,
	                		zheny, null);
					}
					if (game.sezipoint[1] > 0 && game.sezipoint[1] <= 6){
						zhenx=m_A+115;
						zheny=212;
						Utils.JoyDraw(canvas, diceBitmaps[game.sezipoint[1] - 1], zhenx,
	                		zheny, null);
					}
					
				}
			}else{
			 m_A = Utils.changePix_X(120);
				if (game.diceFrame >= 0 && game.diceFrame < 10)
				{
					 bitmapzhen =diceAnimBitmaps[game.diceFrame];
					 zhenx=x[game.diceFrame];
					 zheny=y[game.diceFrame];
					 Utils.JoyDraw(canvas, bitmapzhen, zhenx,
		                		zheny, null);
				}
				else if (game.diceFrame >= 10 && game.diceFrame < 15)
				{	
					if (game.sezipoint[0] > 0 && game.sezipoint[0] <= 6){
						zhenx=m_A+Utils.changePix_X(218);
						zheny=Utils.changePix_Y(221);
						Utils.JoyDraw(canvas, diceBitmaps[game.sezipoint[0] - 1], zhenx,
	                		zheny, null);
					}
					if (game.sezipoint[1] > 0 && game.sezipoint[1] <= 6){
						zhenx=  m_A+Utils.changePix_X(215);
						 zheny=Utils.changePix_Y(262);
						 Utils.JoyDraw(canvas, diceBitmaps[game.sezipoint[1] - 1], zhenx,
	                		zheny, null);
					}
					
				}
			}
						
		}
	}

	/**
	 * isHeight selects the vertical axis. Otherwise the value is scaled horizontally.
	 */
	public int getCurrentScreenPix(int pix, boolean isHeight) {
		if (!isHeight)
			return changePix_X(pix, nWidth);
		else
			return changePix_Y(pix, nHeight);
	}

	public void myDraw() {

	}

	/**
	 * The engine link and the sound pool are released before the bitmaps that onDraw reads are
	 * recycled. The super call comes last.
	 */
	protected void onDetachedFromWindow() {
		TLog.e("GameView", "onDetachedFromWindow");
		engine.releaseCsGameView();
		MelsaliaApplication.getInstance().destroycsSound();
		destroyBitmap();
		super.onDetachedFromWindow();
		
	}

	public void onDraw(Canvas canvas) {
		
		if (canvas== null){
			return;
		}
		
		Bitmap bitmap;
		canvas.drawColor(Color.BLACK);
		
		 bitmap=selectBitmap;
         Utils.JoyDraw(canvas, bitmap, (nWidth-bitmap.getWidth()) / 2,(nHeight-bitmap.getHeight()) / 2,null);
		
		
		Utils.JoyDraw(canvas, cursorBitmap, Utils.changePix_X(330),Utils.changePix_Y(160),null);
         // Outside state 1 the neutral arrow 4 is shown. In state 1 the current seat's arrow is
         // shown, and only for seats 0-3.
         if (this.game.state != 1)
         {
             bitmap = arrowBitmaps[4];
             // Every arrow is centred using arrowBitmaps[1]'s size, so all arrows share one
             // anchor.
             Utils.JoyDraw(canvas, bitmap, (nWidth - arrowBitmaps[1].getWidth()) / 2,
            		 (nHeight - arrowBitmaps[1].getHeight()) / 2,null);
         }
         else
         {
             if (this.game.currentPlayer >= 0 && this.game.currentPlayer < 4)
             {
                 bitmap = arrowBitmaps[this.game.currentPlayer];
                 Utils.JoyDraw(canvas, bitmap, (nWidth - arrowBitmaps[1].getWidth()) / 2,
                		 (nHeight - arrowBitmaps[1].getHeight()) / 2,null);
             }
         }
         
         Paint p = new Paint();
         p.setColor(Color.WHITE);
         p.setTextSize(Utils.changePix_Y(22));
         p.setAntiAlias(true);
         int nLeft=0;
         // The remaining count is the sum of all 54 tileCounts entries.
         for(int i=0;i<54;i++){
        	 nLeft+=this.game.tileCounts[i] ;
         }
         
         canvas.drawText("剩余张数："+String.valueOf(nLeft), Utils.changePix_X(340)+0, Utils.changePix_Y(295)+0, p);
        
        
        // The draw order sets the layering. Dice, the selection and the buttons are painted after
        // the tiles, so they appear on top.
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
		
        buttons.GetButton(3);
        DrawPSSelect(canvas);
       
        buttons.Draw(canvas);
        // the chow choices of the visible chow buttons are drawn side by side
        int nShown = 1;
        for (int nButton = 11; nButton <= 13; nButton++)
        {
            if (!buttons.GetButton(nButton).Visibled)
                continue;
            MjTile mj=new MjTile();
            // Each visible chow button shifts its three tiles 120 design pixels left. With nWidth
            // 480, the first group starts at changePix_X(565) = 339.
            int xpos = changePix_X(685 - 120*nShown);
            // Button 11 shows rank-2..rank, button 12 shows rank-1..rank+1, and button 13 shows
            // rank..rank+2. The tiles are placed one tile width apart.
            if (nButton == 11)
            {
                mj.suit = this.game.currentMj.suit;
                mj.rank = (char)(this.game.currentMj.rank-2);
                DrawCCMj(canvas, mj, xpos, changePix_Y(302),0);
               
                mj.rank ++;

                DrawCCMj(canvas, mj, xpos+tileBitmaps[0].getWidth(), changePix_Y(302),0);
                
                mj.rank = this.game.currentMj.rank;
                DrawCCMj(canvas, mj, xpos+tileBitmaps[0].getWidth()*2, changePix_Y(302),0);        
            }
            else if (nButton == 12)
            {
                mj.suit = this.game.currentMj.suit;
                mj.rank = (char)(this.game.currentMj.rank - 1);
                DrawCCMj(canvas, mj, xpos, changePix_Y(302),0);
            
                mj.rank = this.game.currentMj.rank;
                DrawCCMj(canvas, mj, xpos+tileBitmaps[0].getWidth(), changePix_Y(302),0);
                
                mj.rank ++;
                DrawCCMj(canvas, mj, xpos+tileBitmaps[0].getWidth()*2, changePix_Y(302),0);
             
            }
            else
            {
                
                mj.suit = this.game.currentMj.suit;
                mj.rank = (char)this.game.currentMj.rank;
                DrawCCMj(canvas, mj, xpos, changePix_Y(302),0);
             
                mj.rank++;
                DrawCCMj(canvas, mj, xpos+tileBitmaps[0].getWidth(), changePix_Y(302),0);
              
                mj.rank++;
                DrawCCMj(canvas, mj, xpos+tileBitmaps[0].getWidth()*2, changePix_Y(302),0);
             
            }
            nShown++;
        }

	}

}
