package com.raldebex.mahjong;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.melsalia.utils.Utils;

/**
 * 游戏界面类,游戏所有操作部分的显示交互.
 */
public class WhGameView extends SurfaceView implements SurfaceHolder.Callback {
	BitButton button;

	/**
	 * This sets how far the bottom seat's avatar and score are lifted from the bottom edge.
	 */
	public int mjheight = 71;
	
	public int nAllLeft = 0, nAllTop = 0;
	int animDelay;
	/**
	 * These start at 480x320 and are read on every draw, so any layout change takes effect on the
	 * next frame.
	 */
	public int nWidth = 480, nHeight = 320;

	public String[] RoleName;

	Bitmap[] bottomEdgeBitmaps;
	Bitmap[] actionBitmaps2;
	Bitmap[] avatarBitmaps;
	int[] flags;

	FrameSet[] playerPanels;

	GameEngine engine;
	Game game;
	
	/**
	 * Action codes 1..5 select actionBitmaps2[action-1], and any other code draws nothing for that
	 * seat. Positions come from playerPanels as they were last set.
	 */
	public void DrawFlatAction(Canvas canvas)
	{
		int i;
		float posX, posY;
		for (i = 0; i < 4; i++)
		{
			Bitmap bm;
			switch(game.players[i].action){
			case 1:
				bm = actionBitmaps2[0];
				posX = playerPanels[i].x;
				posY = playerPanels[i].y;
				break;
			case 2:
				bm = actionBitmaps2[1];
				posX = playerPanels[i].x;
				posY = playerPanels[i].y;
				break;
			case 3:
				bm = actionBitmaps2[2];
				posX = playerPanels[i].x;
				posY = playerPanels[i].y;
				break;
			case 4:
				bm = actionBitmaps2[3];
				posX = playerPanels[i].x;
				posY = playerPanels[i].y;
				break;
			case 5:
				bm = actionBitmaps2[4];
				posX = playerPanels[i].x;
				posY = playerPanels[i].y;
				break;
			default:
				continue;
			}
			Utils.JoyDraw(canvas, bm, posX, posY, null);
		}	
	}
	/**
	 * This overwrites the playerPanels positions on every call, so a later DrawFlatAction also
	 * draws at these coordinates. Only action codes 1..4 are drawn here, and code 5 is skipped.
	 */
	public void DrawFlatActionH(Canvas canvas)
	{
		playerPanels[0].x = (float) (nAllLeft+520);
		playerPanels[0].y = (float) (nAllTop+372);

		playerPanels[1].x = (float) (nAllLeft+774);
		playerPanels[1].y = (float) (nAllTop+300);
		
		playerPanels[2].x = (float) (nAllLeft+530);
		playerPanels[2].y = (float) (nAllTop+110);
		
		playerPanels[3].x = (float) (nAllLeft+154);
		playerPanels[3].y = (float) (nAllTop+300);
		
		int i;
		float posX, posY;
		for (i = 0; i < 4; i++)
		{
			Bitmap bm;
			switch(game.players[i].action){
			case 1:
				bm = actionBitmaps2[0];
				posX = playerPanels[i].x;
				posY = playerPanels[i].y;
				break;
			case 2:
				bm = actionBitmaps2[1];
				posX = playerPanels[i].x;
				posY = playerPanels[i].y;
				break;
			case 3:
				bm = actionBitmaps2[2];
				posX = playerPanels[i].x;
				posY = playerPanels[i].y;
				break;
			case 4:
				bm = actionBitmaps2[3];
				posX = playerPanels[i].x;
				posY = playerPanels[i].y;
				break;
			default:
				continue;
			}
			Utils.JoyDraw(canvas, bm, posX, posY, null);
		}	
	}
	/**
	 * This works like DrawFlatActionH, with the pad coordinates.
	 */
	public void DrawFlatActionPad(Canvas canvas)
	{
		playerPanels[0].x = (float) (nAllLeft+757);
		playerPanels[0].y = (float) (nAllTop+435);

		playerPanels[1].x = (float) (nAllLeft+1015);
		playerPanels[1].y = (float) (nAllTop+150);
		
		playerPanels[2].x = (float) (nAllLeft+745);
		playerPanels[2].y = (float) (nAllTop+100);
		
		playerPanels[3].x = (float) (nAllLeft+250);
		playerPanels[3].y = (float) (nAllTop+200);
		
		int i;
		float posX, posY;
		for (i = 0; i < 4; i++)
		{
			Bitmap bm;
			switch(game.players[i].action){
			case 1:
				bm = actionBitmaps2[0];
				posX = playerPanels[i].x;
				posY = playerPanels[i].y;
				break;
			case 2:
				bm = actionBitmaps2[1];
				posX = playerPanels[i].x;
				posY = playerPanels[i].y;
				break;
			case 3:
				bm = actionBitmaps2[2];
				posX = playerPanels[i].x;
				posY = playerPanels[i].y;
				break;
			case 4:
				bm = actionBitmaps2[3];
				posX = playerPanels[i].x;
				posY = playerPanels[i].y;
				break;
			default:
				continue;
			}
			Utils.JoyDraw(canvas, bm, posX, posY, null);
		}	
	}
	/**
	 * Avatars, names and scores are drawn only while not logged in. engine.randomIds must index
	 * both avatarBitmaps and RoleName.
	 */
	public void DrawFlatAvatar(Canvas canvas)
	{	
		if (engine.loggedIn == false)
		{
			int posX0   = 0, posY0  = 329;
			int posX1   = 750, posY1 = 150;
			int posX2   = 550, posY2 = 0;
			int posX3   = 0, posY3  = 150;
		
			int num0x = 55, num0y = 339;
			int num1x = 725, num1y = 210;
			int num2x = 600, num2y = 0;
			int num3x = 0, num3y  = 210;
			
			// In the reference layout each score sits 25 px below its name, as in 339 versus 364.
			int num0sx = 55, num0sy = 364;
			int num1sx = 725, num1sy = 235;
			int num2sx = 600, num2sy = 25;
			int num3sx = 0, num3sy = 235;
		
			// The coordinates are written for a reference layout and passed through
			// changePix_X/changePix_Y with the current size before drawing.
			posX0   = changePix_X(posX0, nWidth);
			posX1   = changePix_X(posX1, nWidth);
			posX2   = changePix_X(posX2, nWidth);
			posX3   = changePix_X(posX3, nWidth);
		
			posY0   = changePix_Y(posY0, nHeight);
			posY1   = changePix_Y(posY1, nHeight);
			posY2   = changePix_Y(posY2, nHeight);
			posY3   = changePix_Y(posY3, nHeight);


			num0x = changePix_X(num0x, nWidth);
			num1x = changePix_X(num1x, nWidth);		
			num2x = changePix_X(num2x, nWidth);
			num3x = changePix_X(num3x, nWidth);

			num0y = changePix_Y(num0y, nHeight);
			num1y = changePix_Y(num1y, nHeight);
			num2y = changePix_Y(num2y, nHeight);
			num3y = changePix_Y(num3y, nHeight);

			num0sx = changePix_X(num0sx, nWidth);
			num1sx = changePix_X(num1sx, nWidth);
			num2sx = changePix_X(num2sx, nWidth);
			num3sx = changePix_X(num3sx, nWidth);

			num0sy = changePix_Y(num0sy, nHeight);
			num1sy = changePix_Y(num1sy, nHeight);
			num2sy = changePix_Y(num2sy, nHeight);
			num3sy = changePix_Y(num3sy, nHeight);

			Utils.JoyDraw(canvas, avatarBitmaps[engine.randomIds[0]], posX0, posY0, null);
			Utils.JoyDraw(canvas, avatarBitmaps[engine.randomIds[1]], posX1, posY1, null);
			Utils.JoyDraw(canvas, avatarBitmaps[engine.randomIds[2]], posX2, posY2, null);
			Utils.JoyDraw(canvas, avatarBitmaps[engine.randomIds[3]], posX3, posY3, null);
			Paint str = new Paint();
			str.setColor(Color.WHITE);
			str.setTextSize(Utils.changePix_Y(22));
			str.setAntiAlias(true);
			// drawText treats y as the text baseline, so 20 scaled px are added to push the name
			// down from the given y.
			canvas.drawText(RoleName[engine.randomIds[0]], num0x, num0y + Utils.changePix_Y(20), str);
			canvas.drawText(RoleName[engine.randomIds[1]], num1x, num1y + Utils.changePix_Y(20), str);
			canvas.drawText(RoleName[engine.randomIds[2]], num2x, num2y + Utils.changePix_Y(20), str);
			canvas.drawText(RoleName[engine.randomIds[3]], num3x, num3y + Utils.changePix_Y(20), str);
			
			DrawNum(canvas, game.players[0].score, num0sx, num0sy);
			DrawNum(canvas, game.players[1].score, num1sx, num1sy);
			DrawNum(canvas, game.players[2].score, num2sx, num2sy);
			DrawNum(canvas, game.players[3].score, num3sx, num3sy);
		}
	}
	public void DrawFlatAvatar1920(Canvas canvas)
	{	
		if (engine.loggedIn == false)
		{
			Utils.JoyDraw(canvas, avatarBitmaps[engine.randomIds[0]], nAllLeft+0, nAllTop+nHeight-500, null);
			// Offsets use the sizes of avatarBitmaps[0..3], not of the chosen avatars, so the
			// layout holds only if every avatar bitmap has the same size.
			Utils.JoyDraw(canvas, avatarBitmaps[engine.randomIds[1]], nWidth-avatarBitmaps[1].getWidth(), nAllTop+150, null);
			// 700+300-100 = 900 px from the left edge.
			Utils.JoyDraw(canvas, avatarBitmaps[engine.randomIds[2]], nAllLeft+700+300-100, nAllTop+0, null);
			Utils.JoyDraw(canvas, avatarBitmaps[engine.randomIds[3]], nAllLeft+0, nAllTop+150, null);
			
			// With mjheight 71 this is nHeight-106, which is 214 at the default height of 320. It
			// does not add nAllTop.
			DrawNum(canvas, game.players[0].score, nAllLeft+avatarBitmaps[0].getWidth()+5, nHeight-50-mjheight-10+25);
			DrawNum(canvas, game.players[1].score, nWidth-90, avatarBitmaps[1].getHeight()+150+25);
			DrawNum(canvas, game.players[2].score, nAllLeft+700+avatarBitmaps[2].getWidth()+300-100, 25);
			DrawNum(canvas, game.players[3].score, nAllLeft+0, avatarBitmaps[3].getHeight()+150+25);
		}
	}
	public void DrawFlatAvatarH(Canvas canvas)
	{
		if (engine.loggedIn == false)
		{
			// The bottom avatar is lifted by its own height plus mjheight+10, so it ends above a
			// strip of that height at the bottom.
			Utils.JoyDraw(canvas, avatarBitmaps[engine.randomIds[0]], nAllLeft+0, nAllTop+nHeight-avatarBitmaps[0].getHeight()-mjheight-10, null);
			Utils.JoyDraw(canvas, avatarBitmaps[engine.randomIds[1]], nWidth-avatarBitmaps[1].getWidth(), nAllTop+150, null);
			Utils.JoyDraw(canvas, avatarBitmaps[engine.randomIds[2]], nAllLeft+700, nAllTop, null);
			Utils.JoyDraw(canvas, avatarBitmaps[engine.randomIds[3]], nAllLeft+0, nAllTop+150, null);
			
			DrawNum(canvas, game.players[0].score, nAllLeft+avatarBitmaps[0].getWidth()+5, nHeight-50-mjheight-10+25);
			DrawNum(canvas, game.players[1].score, nWidth-90, avatarBitmaps[1].getHeight()+150+25);
			DrawNum(canvas, game.players[2].score, nAllLeft+700+avatarBitmaps[2].getWidth(), 25);
			DrawNum(canvas, game.players[3].score, nAllLeft+0, avatarBitmaps[3].getHeight()+150+25);			
		}
	}
	public void DrawFlatAvatarPad(Canvas canvas)
	{
		if (engine.loggedIn == false)
		{
			Utils.JoyDraw(canvas, avatarBitmaps[engine.randomIds[0]], nAllLeft+0, nAllTop+nHeight-avatarBitmaps[0].getHeight()-mjheight-10, null);
			Utils.JoyDraw(canvas, avatarBitmaps[engine.randomIds[1]], nWidth-avatarBitmaps[1].getWidth(), nAllTop+150, null);
			Utils.JoyDraw(canvas, avatarBitmaps[engine.randomIds[2]], nAllLeft+700+300-100, nAllTop+0, null);
			Utils.JoyDraw(canvas, avatarBitmaps[engine.randomIds[3]], nAllLeft+0, nAllTop+150, null);
			
			DrawNum(canvas, game.players[0].score, nAllLeft+avatarBitmaps[0].getWidth()+5, nHeight-50-mjheight-10+25);
			DrawNum(canvas, game.players[1].score, nWidth-90, avatarBitmaps[1].getHeight()+150+25);
			DrawNum(canvas, game.players[2].score, nAllLeft+700+avatarBitmaps[2].getWidth()+300-100, 25);
			DrawNum(canvas, game.players[3].score, nAllLeft+0, avatarBitmaps[3].getHeight()+150+25);			
		}
	}
	// Draws the four walls; a slot value of 2 is a stacked pair, 1 a single tile.
	public void DrawFlatCC(Canvas canvas, char[] cCards) 
	{
		int mjwidth = bottomEdgeBitmaps[0].getWidth();
		int nCCMJCount = 18;
		// This centres the 18-tile row. For example, nWidth 480 and a 20 px tile give (480-360)/2
		// = 60. A row wider than nWidth makes this negative.
		int nCCStart = (nWidth-nCCMJCount * mjwidth)/2;
		// animDelay shifts every wall down by the same amount. Only this variant applies it.
		int nCCTop = nAllTop +50 +animDelay;	
		
		for (int j=0; j < nCCMJCount; j++)
		{								
			// The four loops together read slots 0..71, so cCards needs at least 72 entries. This
			// top wall takes slots 36..53 from left to right.
			int kc = j + 36;		
			if (cCards[kc] == 2)
			{
				Utils.JoyDraw(canvas, bottomEdgeBitmaps[0], nCCStart+mjwidth*j, nAllTop+12+animDelay+50, null);
				// The upper tile of a pair is drawn second and 5 px higher, so it overlaps the
				// lower one. Slot values other than 1 and 2 draw nothing.
				Utils.JoyDraw(canvas, bottomEdgeBitmaps[0], nCCStart+mjwidth*j, nAllTop+12-5+animDelay+50, null);					
			}
			else if (cCards[kc] == 1)
			{		
				Utils.JoyDraw(canvas, bottomEdgeBitmaps[0], nCCStart+mjwidth*j, nAllTop+12+animDelay+50, null);
			}
		}
		
	
		for (int j=0; j < nCCMJCount; j++)
		{	
			// The bottom wall reads slots 17 down to 0, so slot 17 lands in the leftmost position.
			int kc = 17-j;
			if (cCards[kc] == 2)
			{	
				Utils.JoyDraw(canvas, bottomEdgeBitmaps[0], nCCStart+ mjwidth*j, nAllTop+250+animDelay+50, null);
				Utils.JoyDraw(canvas, bottomEdgeBitmaps[0], nCCStart+ mjwidth*j, nAllTop+250-5+animDelay+50, null);																	
			}
			else if (cCards[kc] == 1)
			{
				Utils.JoyDraw(canvas, bottomEdgeBitmaps[0], nCCStart+ mjwidth*j, nAllTop+250+animDelay+50, null);
			}
		}
	
		for (int j=0; j < nCCMJCount; j++)
		{
			// The left wall reads slots 35 down to 18 going downward, one tile every 15 px.
			int kc = 35-j;
			if (cCards[kc] == 2)
			{
				Utils.JoyDraw(canvas, bottomEdgeBitmaps[1], nAllLeft + 142, nCCTop + j*15, null);						
				Utils.JoyDraw(canvas, bottomEdgeBitmaps[1], nAllLeft + 142, nCCTop + j*15-8, null);						
			}
			else if (cCards[kc] == 1)
			{	
				Utils.JoyDraw(canvas, bottomEdgeBitmaps[1], nAllLeft + 142, nCCTop + j*15, null);						
			}
		}
	
		for (int j=0; j < nCCMJCount; j++)
		{
			// The right wall reads slots 54..71 going downward.
			int kc = j+36+18;
			if (cCards[kc] == 2)
			{
				Utils.JoyDraw(canvas, bottomEdgeBitmaps[1], nAllLeft+620, j*15+nCCTop, null);
				Utils.JoyDraw(canvas, bottomEdgeBitmaps[1], nAllLeft+620, j*15+nCCTop-8, null);													
			}
			else if (cCards[kc] == 1)
			{		
				Utils.JoyDraw(canvas, bottomEdgeBitmaps[1], nAllLeft+620, j*15+nCCTop, null);
			}
		}
	}
	public void DrawFlatCCH(Canvas canvas, char[] cCards) 
	{
			int mjwidth = bottomEdgeBitmaps[0].getWidth();
			int nCCMJCount = 18;
			int nCCStart = (nWidth-nCCMJCount * mjwidth)/2;
			// Unlike DrawFlatCC, no animDelay is added here. Side tiles step 19 px, and pairs
			// stack 10 px apart on the long walls.
			int nCCTop = nAllTop +95;
			for (int j=0; j < nCCMJCount; j++)
			{								
				int kc = j + 36;		
				if (cCards[kc] == 2)
				{
					Utils.JoyDraw(canvas, bottomEdgeBitmaps[0], nCCStart+mjwidth*j, nAllTop+30+90, null);
					Utils.JoyDraw(canvas, bottomEdgeBitmaps[0], nCCStart+mjwidth*j, nAllTop+30+90-10, null);					
				}
				else if (cCards[kc] == 1)
				{		
					Utils.JoyDraw(canvas, bottomEdgeBitmaps[0], nCCStart+mjwidth*j, nAllTop+30+90, null);
				}
			}
			
		
			for (int j=0; j < nCCMJCount; j++)
			{	
				int kc = 17-j;
				if (cCards[kc] == 2)
				{	
					Utils.JoyDraw(canvas, bottomEdgeBitmaps[0], nCCStart+ mjwidth*j, nAllTop+459, null);
					Utils.JoyDraw(canvas, bottomEdgeBitmaps[0], nCCStart+ mjwidth*j, nAllTop+459-10, null);																	
				}
				else if (cCards[kc] == 1)
				{
					Utils.JoyDraw(canvas, bottomEdgeBitmaps[0], nCCStart+ mjwidth*j, nAllTop+459, null);
				}
			}
		
			for (int j=0; j < nCCMJCount; j++)
			{
				int kc = 35-j;
				if (cCards[kc] == 2)
				{
					Utils.JoyDraw(canvas, bottomEdgeBitmaps[1], nAllLeft + 143, nCCTop + j*19, null);						
					Utils.JoyDraw(canvas, bottomEdgeBitmaps[1], nAllLeft + 143, nCCTop + j*19-8, null);						
				}
				else if (cCards[kc] == 1)
				{	
					Utils.JoyDraw(canvas, bottomEdgeBitmaps[1], nAllLeft + 143, nCCTop + j*19, null);						
				}
			}
		
			for (int j=0; j < nCCMJCount; j++)
			{
				int kc = j+36+18;
				if (cCards[kc] == 2)
				{
					Utils.JoyDraw(canvas, bottomEdgeBitmaps[1], nAllLeft+800, j*19+nCCTop, null);
					Utils.JoyDraw(canvas, bottomEdgeBitmaps[1], nAllLeft+800, j*19+nCCTop-8, null);													
				}
				else if (cCards[kc] == 1)
				{		
					Utils.JoyDraw(canvas, bottomEdgeBitmaps[1], nAllLeft+800, j*19+nCCTop, null);
				}
			}
	
	}

}
