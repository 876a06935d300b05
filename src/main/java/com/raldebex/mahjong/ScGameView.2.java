package com.raldebex.mahjong;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.melsalia.utils.Utils;

public class ScGameView extends SurfaceView  implements SurfaceHolder.Callback 
{

	

	int actionDelay = 50;
	ScGame game;
	
	Bitmap[] animBitmaps;
	Bitmap arrowBitmap;
	Bitmap[] avatars;
	
	
	
	public int nAllLeft = 0;
	public int nAllTop = 0;
	public int nWidth = 480;
	public int nHeight = 320;
	
	GameEngine engine;
	int numbers[];
	
	public String RoleName[];
	
	/**
	 * Logged in, only active seats are drawn, and each uses avatar 0 or 1 chosen by its randomIds
	 * entry. Offline, all four seats use avatars 0 to 3 and RoleName[randomIds[i]] as the name.
	 */
	public void DrawFlatAvatar(Canvas c)
	{
		
		int a0x = changePix_X(0, nWidth), a0y = changePix_Y(329, nHeight);
		int a1x = changePix_X(740, nWidth), a1y = changePix_Y(110, nHeight);
		int a2x = changePix_X(542, nWidth), a2y = changePix_Y(0, nHeight);
		int a3x = changePix_X(0, nWidth), a3y = changePix_Y(110, nHeight);
		
		int arrow0x = changePix_X(55, nWidth), arrow0y = changePix_Y(339, nHeight);
		int arrow1x = changePix_X(725, nWidth), arrow1y = changePix_Y(170, nHeight);
		int arrow2x = changePix_X(600, nWidth), arrow2y = changePix_Y(0, nHeight);
		int arrow3x = changePix_X(0, nWidth), arrow3y = changePix_Y(170, nHeight);
		
		int arrow0x1 = changePix_X(55, nWidth), arrow0y1 = changePix_Y(364, nHeight);
		// The right seat's arrow is shifted left by its own width so that its right edge sits at
		// design x 800.
		int arrow1x1 = changePix_X(800, nWidth) - arrowBitmap.getWidth(), arrow1y1 = changePix_Y(195, nHeight);
		int arrow2x1 = changePix_X(600, nWidth), arrow2y1 = changePix_Y(25, nHeight);
		int arrow3x1 = changePix_X(0, nWidth), arrow3y1 = changePix_Y(195, nHeight);
		
		if(engine.loggedIn){
			Paint p = new Paint();
			p.setTextSize(changePix_Y(22));
			p.setAntiAlias(true);
			p.setColor(Color.WHITE);
			if(game.players[0].active){
				if(engine.randomIds[0]==0){
					Utils.JoyDraw(c, avatars[0], a0x, a0y,null);
				}else{
					Utils.JoyDraw(c, avatars[1], a0x, a0y,null);
				}
				
				c.drawText(engine.playerNames[0], arrow0x, arrow0y+Utils.changePix_Y(20),p);
				Utils.JoyDraw(c, arrowBitmap, arrow0x1, arrow0y1,null);
				DrawNum(c,game.players[0].score,arrow0x1+Utils.changePix_X(25), arrow0y1+Utils.changePix_Y(5));
				// Seat 0's score is copied into engine.myscore on every logged-in redraw, so the
				// value tracks the last frame drawn.
				engine.myscore =  game.players[0].score;
			}
			if(game.players[1].active){
				if(engine.randomIds[1]==0){
					Utils.JoyDraw(c, avatars[0], a1x, a1y,null);
				}else{
					Utils.JoyDraw(c, avatars[1], a1x, a1y,null);
				}
				c.drawText(engine.playerNames[1], arrow1x, arrow1y+Utils.changePix_Y(20), p);
				Utils.JoyDraw(c, arrowBitmap, arrow1x1, arrow1y1, null);
				DrawNum(c,game.players[1].score,arrow1x1+Utils.changePix_X(25), arrow1y1+Utils.changePix_Y(5));
			}
			if(game.players[2].active){
				if(engine.randomIds[2]==0){
					Utils.JoyDraw(c, avatars[0], a2x, a2y,null);
				}else{
					Utils.JoyDraw(c, avatars[1], a2x, a2y,null);
				}
				
				c.drawText(engine.playerNames[2], arrow2x, arrow2y+Utils.changePix_Y(20), p);
				Utils.JoyDraw(c, arrowBitmap, arrow2x1, arrow2y1,null);
				DrawNum(c,game.players[2].score,arrow2x1+Utils.changePix_X(25), arrow2y1+Utils.changePix_Y(5));
			}
			if(game.players[3].active){
				if(engine.randomIds[3]==0){
					Utils.JoyDraw(c, avatars[0], a3x, a3y,null);
				}else{
					Utils.JoyDraw(c, avatars[1], a3x, a3y,null);
				}
				
				c.drawText(engine.playerNames[3], arrow3x, arrow3y+Utils.changePix_Y(20), p);
				Utils.JoyDraw(c, arrowBitmap, arrow3x1, arrow3y1,null);
				DrawNum(c,game.players[3].score,arrow3x1+Utils.changePix_X(25), arrow3y1+Utils.changePix_Y(5));
			}
			return;
		}
		
		Utils.JoyDraw(c, avatars[0], a0x, a0y,null);
		Utils.JoyDraw(c, avatars[1], a1x, a1y,null);
		Utils.JoyDraw(c, avatars[2], a2x, a2y,null);
		Utils.JoyDraw(c, avatars[3], a3x, a3y,null);
		
		Paint p = new Paint();
		p.setColor(Color.WHITE);
		p.setTextSize(Utils.changePix_Y(22));
		p.setAntiAlias(true);
		// Each randomIds entry must be a valid index into RoleName here, or drawText fails with an
		// index error.
		c.drawText(RoleName[engine.randomIds[0]], arrow0x, arrow0y+Utils.changePix_Y(20),p);
		c.drawText(RoleName[engine.randomIds[1]], arrow1x, arrow1y+Utils.changePix_Y(20), p);
		c.drawText(RoleName[engine.randomIds[2]], arrow2x, arrow2y+Utils.changePix_Y(20), p);
		c.drawText(RoleName[engine.randomIds[3]], arrow3x, arrow3y+Utils.changePix_Y(20), p);
		
		Utils.JoyDraw(c, arrowBitmap, arrow0x1, arrow0y1,null);
		Utils.JoyDraw(c, arrowBitmap, arrow1x1, arrow1y1, null);
		Utils.JoyDraw(c, arrowBitmap, arrow2x1, arrow2y1,null);
		Utils.JoyDraw(c, arrowBitmap, arrow3x1, arrow3y1,null);
		
		DrawNum(c,game.players[0].score,arrow0x1+Utils.changePix_X(25), arrow0y1+Utils.changePix_Y(5));
		DrawNum(c,game.players[1].score,arrow1x1+Utils.changePix_X(25), arrow1y1+Utils.changePix_Y(5));
		DrawNum(c,game.players[2].score,arrow2x1+Utils.changePix_X(25), arrow2y1+Utils.changePix_Y(5));
		DrawNum(c,game.players[3].score,arrow3x1+Utils.changePix_X(25), arrow3y1+Utils.changePix_Y(5));
	}
	



	// A slot value of 2 draws two stacked pieces, 1 draws a single piece.
	public void DrawFlatCC(Canvas c,char draw[])
	{
		// This centres 14 tiles in nWidth. For example, with nWidth 480 and a 30 px tile, l = (480
		// - 420) / 2 = 30.
		int l = (nWidth - animBitmaps[0].getWidth() * 14) / 2;
		// The draw array needs at least 54 entries. It runs clockwise: 0-13 is the bottom row from
		// right to left, 14-26 is the left column from bottom to top, 27-40 is the top row from
		// left to right, and 41-53 is the right column from top to bottom.
		for(int i = 0;i < 14;i ++){
			if(draw[i+27] == 2){
				Utils.JoyDraw(c,animBitmaps[0],l+i*animBitmaps[0].getWidth(),nAllTop+actionDelay+62,null);
				// The upper piece is drawn after the lower one so it overlaps it. Any value other
				// than 1 or 2 draws nothing.
				Utils.JoyDraw(c,animBitmaps[0],l+i*animBitmaps[0].getWidth(),nAllTop+actionDelay+62-5,null);
			}else if(draw[i+27] == 1)
				Utils.JoyDraw(c,animBitmaps[0],l+i*animBitmaps[0].getWidth(),nAllTop+actionDelay+62,null);
		}
		for(int i = 0;i < 14;i ++){
			// Reading draw[13-i] puts index 13 at the far left and index 0 at the far right.
			if(draw[13-i] == 2){
				Utils.JoyDraw(c,animBitmaps[0],l+i*animBitmaps[0].getWidth(),nAllTop+actionDelay+290+10,null);
				Utils.JoyDraw(c,animBitmaps[0],l+i*animBitmaps[0].getWidth(),nAllTop+actionDelay+290+10-5,null);
			}else if(draw[13-i] == 1)
				Utils.JoyDraw(c,animBitmaps[0],l+i*animBitmaps[0].getWidth(),nAllTop+actionDelay+290+10,null);
		}
		int dd = nAllTop+90+actionDelay;
    	for(int i = 0;i < 13;i ++){
			// Reading draw[26-i] puts index 26 at the top of the left column and index 14 at the
			// bottom.
			if(draw[26-i] == 2){
				Utils.JoyDraw(c,animBitmaps[1],nAllLeft+142+0,dd+i*15,null);
				Utils.JoyDraw(c,animBitmaps[1],nAllLeft+142+0,dd+i*15-8,null);
			}else if(draw[26-i] == 1)
				Utils.JoyDraw(c,animBitmaps[1],nAllLeft+142+0,dd+i*15,null);
		}
    	for(int i = 0;i < 13;i ++){
			if(draw[i+41] == 2){
				Utils.JoyDraw(c,animBitmaps[1],nAllLeft+620-0,dd+i*15,null);
				Utils.JoyDraw(c,animBitmaps[1],nAllLeft+620-0,dd+i*15-8,null);
			}else if(draw[i+41] == 1)
				Utils.JoyDraw(c,animBitmaps[1],nAllLeft+620-0,dd+i*15,null);
		}
	}
	
	
	
	
	/**
	 * This uses the same index layout as DrawFlatCC, with a 10 px stack offset on the rows and 19
	 * px spacing in the columns.
	 */
	public void DrawFlatCCH(Canvas c,char draw[])
	{
		int l = (nWidth - animBitmaps[0].getWidth() * 14) / 2;
		for(int i = 0;i < 14;i ++){
			if(draw[i+27] == 2){
				Utils.JoyDraw(c,animBitmaps[0],l+i*animBitmaps[0].getWidth(),nAllTop+30+90,null);
				Utils.JoyDraw(c,animBitmaps[0],l+i*animBitmaps[0].getWidth(),nAllTop+30+90-10,null);
			}else if(draw[i+27] == 1)
				Utils.JoyDraw(c,animBitmaps[0],l+i*animBitmaps[0].getWidth(),nAllTop+30+90,null);
		}
    	
		
    	for(int i = 0;i < 14;i ++){
			if(draw[13-i] == 2){
				Utils.JoyDraw(c,animBitmaps[0],l+i*animBitmaps[0].getWidth(),nAllTop+460-1,null);
				Utils.JoyDraw(c,animBitmaps[0],l+i*animBitmaps[0].getWidth(),nAllTop+460-11,null);
			}else if(draw[13-i] == 1)
				Utils.JoyDraw(c,animBitmaps[0],l+i*animBitmaps[0].getWidth(),nAllTop+460-1,null);
		}
		
		int dd = nAllTop+95;
    	for(int i = 0;i < 13;i ++){
			if(draw[26-i] == 2){
				Utils.JoyDraw(c,animBitmaps[1],nAllLeft+143+0,dd+i*19,null);
				Utils.JoyDraw(c,animBitmaps[1],nAllLeft+143+0,dd+i*19-8,null);
			}else if(draw[26-i] == 1)
				Utils.JoyDraw(c,animBitmaps[1],nAllLeft+143+0,dd+i*19,null);
		}
    	
    	
    	for(int i = 0;i < 13;i ++){
			if(draw[i+41] == 2){
				Utils.JoyDraw(c,animBitmaps[1],nAllLeft+800-0,dd+i*19,null);
				Utils.JoyDraw(c,animBitmaps[1],nAllLeft+800-0,dd+i*19-8,null);
			}else if(draw[i+41] == 1)
				Utils.JoyDraw(c,animBitmaps[1],nAllLeft+800-0,dd+i*19,null);
		}

	}
	
	
	
	
	/**
	 * This uses the same index layout as DrawFlatCC, with tighter spacing: 9 px between column
	 * pieces and stack offsets of 3 and 4 px.
	 */
	public void DrawFlatCCM(Canvas c,char draw[])
	{
		// Unlike the two methods above, the row start here includes nAllLeft, so the rows move
		// with the board's left offset.
		int l = (nWidth - animBitmaps[0].getWidth() * 14) / 2 +nAllLeft;
		for(int i = 0;i < 14;i ++){
			if(draw[i+27] == 2){
				Utils.JoyDraw(c,animBitmaps[0],l+i*animBitmaps[0].getWidth(),nAllTop+40+36,null);
				Utils.JoyDraw(c,animBitmaps[0],l+i*animBitmaps[0].getWidth(),nAllTop+40+36-3,null);
			}else if(draw[i+27] == 1)
				Utils.JoyDraw(c,animBitmaps[0],l+i*animBitmaps[0].getWidth(),nAllTop+40+36,null);
		}
    	
		
    	for(int i = 0;i < 14;i ++){
			if(draw[13-i] == 2){
				Utils.JoyDraw(c,animBitmaps[0],l+i*animBitmaps[0].getWidth(),nAllTop+30+217,null);
				Utils.JoyDraw(c,animBitmaps[0],l+i*animBitmaps[0].getWidth(),nAllTop+30+217-3,null);
			}else if(draw[13-i] == 1)
				Utils.JoyDraw(c,animBitmaps[0],l+i*animBitmaps[0].getWidth(),nAllTop+30+217,null);
		}
    	
		
		int dd = nAllTop+92;
    	for(int i = 0;i < 13;i ++){
			if(draw[26-i] == 2){
				Utils.JoyDraw(c,animBitmaps[1],nAllLeft+70+0,dd+i*9,null);
				Utils.JoyDraw(c,animBitmaps[1],nAllLeft+70+0,dd+i*9-4,null);
			}else if(draw[26-i] == 1)
				Utils.JoyDraw(c,animBitmaps[1],nAllLeft+70+0,dd+i*9,null);
		}
    	
    	
    	for(int i = 0;i < 13;i ++){
			if(draw[i+41] == 2){
				Utils.JoyDraw(c,animBitmaps[1],nAllLeft+390-0,dd+i*9,null);
				Utils.JoyDraw(c,animBitmaps[1],nAllLeft+390-0,dd+i*9-4,null);
			}else if(draw[i+41] == 1)
				Utils.JoyDraw(c,animBitmaps[1],nAllLeft+390-0,dd+i*9,null);
		}

	}
	
	
	
}
