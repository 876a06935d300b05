package com.raldebex.mahjong;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.melsalia.utils.Utils;

/**
 * Draws the table and end-of-round score screens from the shared game state; every position is
 * offset by nAllLeft/nAllTop.
 */
public class GameView extends SurfaceView implements SurfaceHolder.Callback{
	int lastTouchY=0;
	int selectedIndex=0;

	boolean canViewBottom=true;
	Bitmap[] bitmaps;
	BitButtonArray buttonArray;

	public String[] RoleName,FanName,HunFanName;
 
	int       fanCounter=0;
	boolean firstScorePending=true;
	int maxFanLines=7;
	public int nWidth=480;
	public int nHeight=320;
	public int nAllLeft=0,nAllTop=0;
	Bitmap bgBitmap,boardBitmap,backgroundBitmap,bankerImage;
	
	GameEngine engine;
	Game game;
	Bitmap bottomSideTiles[];
	
	char[] charBuffer;
	
	
	/**
	 * Shows the last played tile of each player whose bDrawPlay is set, at a fixed spot per seat:
	 * 0 lower middle, 1 right, 2 upper, 3 left.
	 */
	public void DrawPlayCurrMjM(Canvas canvas){
    	for(int i=0;i<4;i++){
			if(game.players[i].bDrawPlay){  
				switch(i){
				case 0:
					DrawMj(canvas, game.players[i].PlayedMj, nAllLeft + 220, nAllTop + 180,0);
					break;
				case 1:
					DrawMj(canvas, game.players[i].PlayedMj, nAllLeft + 370, nAllTop + 105,0);
					break;
				case 2:
					DrawMj(canvas, game.players[i].PlayedMj, nAllLeft + 220, nAllTop + 30+30,0);
					break;
				case 3:
					DrawMj(canvas, game.players[i].PlayedMj, nAllLeft + 70, nAllTop + 105,0);
					break; 
				} 
			} 
    	}
    }
	
	/**
	 * Same as DrawPlayCurrMjM with coordinates for the larger layout.
	 */
	public void DrawPlayCurrMjPad(Canvas canvas){
    	for(int i=0;i<4;i++){
			if(game.players[i].bDrawPlay){  
				switch(i){
				case 0:
					DrawMj(canvas, game.players[i].PlayedMj, nAllLeft + 600, nAllTop + 450,0); 
					break;
				case 1:
					DrawMj(canvas, game.players[i].PlayedMj, nAllLeft + 1000, nAllTop + 250,0);
					break;
				case 2:
					DrawMj(canvas, game.players[i].PlayedMj, nAllLeft + 590, nAllTop + 100+30,0); 
					break;
				case 3:
					DrawMj(canvas, game.players[i].PlayedMj, nAllLeft + 190, nAllTop + 280,0); 
					break; 
				} 
			} 
    	}
    }
	/**
	 * Score screen for the scaled layout; draws only in phase 2 while canViewBottom is set and no
	 * player has a pending action.
	 */
	public void DrawScore(Canvas canvas)
	{
		int bankerId, tileY, menFeng;
		// The three buttons are hidden on every call, so each one shows only while its condition
		// below holds on this draw.
		buttonArray.GetButton(13).Visibled=false;
		buttonArray.GetButton(14).Visibled=false;
		buttonArray.GetButton(5).Visibled=false;
		// Any player with action > 0 keeps the whole score board from being drawn.
		int iscomplete = 0;
		for (int i = 0; i < 4; i++) {
			if (game.players[i].action > 0)
				iscomplete = 1;
		}
		if (game.phase == 2)
			if (canViewBottom && iscomplete == 0) {
				buttonArray.GetButton(5).Visibled=true;
				Paint paint=new Paint();
				paint.setColor(Color.WHITE);
			    paint.setTextSize(changePix_Y(22));
			    paint.setAntiAlias(true);
			    paint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
			    // Moves every text row and tile row up by the scaled 15.
			    int Y=-changePix_Y(15);
				// the last player flagged as winner, or -1 when nobody won
				int i=-1;
				for (int w = 0; w < 4; w++)
					if (game.players[w].bhu)
						i = w;
				// When nobody won, only the board is drawn and the method returns before the
				// winner buttons and message 21.
				if(i==-1){
					Utils.JoyDraw(canvas, boardBitmap, 0,Utils.changePix_Y(190) , null);
					return;
				}
				buttonArray.GetButton(13).Visibled=true;
				buttonArray.GetButton(14).Visibled=true;
				Utils.JoyDraw(canvas, bgBitmap, 0,0 , null);	
			
				paint.setColor(Color.GRAY);
				canvas.drawText("触摸屏幕查看底牌 ", Utils.changePix_X(80), Utils.changePix_Y(450),paint);	    		  
				paint.setColor(Color.YELLOW);
				
				paint.setColor(Color.WHITE);
				canvas.drawText(Integer.toString(game.players[i].fan)+"番", changePix_X(590,nWidth)+0,changePix_Y(476,nHeight)+Y, paint);
				
				paint.setColor(Color.WHITE);
				int rowY = 0;
				for (int j = 0; j < 4;j++){
					// only the rows of seats 0 and 2 are drawn
					if (j != 1 && j != 3) {
						switch (j) { 
	    				case 0: 
	    					rowY = changePix_Y(196,nHeight)+Y; 
	    					break; 
	    				case 1: case 2: 
	    					rowY = changePix_Y(232,nHeight)+Y;
	    					break; 
	    				case 3: 
	    					rowY = changePix_Y(304,nHeight)+Y; 
	    					break; 
	    				} 
						// The banker marker goes to the last seat whose m_nMenFeng is 1, or to
						// seat 0 when no seat has it.
						menFeng = 0;
						for (int a = 0; a < 4;a++) 
							if (game.players[a].m_nMenFeng == 1) 
								menFeng = a; 
						if (menFeng == j) 
							Utils.JoyDraw(canvas, bankerImage, changePix_X(70,nWidth)+0,rowY, null);
						rowY+=changePix_Y(20,nHeight); 
						String name;
						int nameX;
						if (j==0) {
							name="我";
							nameX=changePix_X(110,nWidth);
						} else {
							// Seat 0 is always shown as "我"; other seats use engine.playerNames
							// when logged in, otherwise RoleName picked through engine.randomIds.
							name=engine.loggedIn? engine.playerNames[j] : RoleName[engine.randomIds[j]];
							nameX=changePix_X(110);
						}
						canvas.drawText(name, nameX+0, rowY, paint); 
						canvas.drawText( Integer.toString(game.players[j].currscore), changePix_X(300)+0, rowY, paint);
					}
				}
				changePix_Y(156); 
				Player player=game.players[i];
				DrawCCMj(canvas, player.drawnTile, changePix_X(630)+0, Y+changePix_Y(17), 0);
				int xWidth = 0; 
				bankerId = 0;
				tileY = Y+changePix_Y(88);  
				xWidth=changePix_X(45) + 0; 
				// With no m_MaxGetMj groups the row is the melds, then the concealed hand, then
				// the drawn tile after an extra gap of 10.
				if (player.maxGetCount == 0) {
					for(int j=0;j<player.gMjNum;j++){
						 if(player.gMj[j].count<=3)
							for(int k=0;k<player.gMj[j].count;k++){
								DrawCCMj(canvas, player.gMj[j].tiles[k], xWidth, tileY,0); 
								// Every tile step uses the width of bottomSideTiles[0], since
								// bankerId stays 0.
								xWidth += bottomSideTiles[bankerId].getWidth(); 
							}
						 else{
							 for(int k=0;k<3;k++){
								DrawCCMj(canvas, player.gMj[j].tiles[k], xWidth, tileY,0); 
								 xWidth += bottomSideTiles[bankerId].getWidth(); 
							 }						
							 // The fourth tile of a kong sits over the middle tile, raised by 12:
							 // with width 30 and a start of 45, the tiles land at 45, 75 and 105,
							 // and the fourth at 135 - 60 = 75.
							 DrawCCMj(canvas, player.gMj[j].tiles[3], xWidth-bottomSideTiles[bankerId].getWidth()*2,tileY-changePix_Y(12), 0);
						}
						 // A gap of 3 separates one group from the next.
						 xWidth+=changePix_X(3);
					}
					for(int j=0;j<player.CardNum;j++){
						DrawCCMj(canvas, player.Mj[j], xWidth, tileY,0); 
						xWidth += bottomSideTiles[bankerId].getWidth();
					}
					xWidth+=changePix_X(10); 
					DrawCCMj(canvas, player.drawnTile, xWidth, tileY,0);
				}else{
					  for(int j=0;j<player.gMjNum;j++){
							 if(player.gMj[j].count<=3)
								for(int k=0;k<player.gMj[j].count;k++){
									DrawCCMj(canvas, player.gMj[j].tiles[k], xWidth, tileY,0); 
									xWidth += bottomSideTiles[bankerId].getWidth(); 
								}
							 else{
								 for(int k=0;k<3;k++){
									DrawCCMj(canvas, player.gMj[j].tiles[k], xWidth, tileY,0); 
									 xWidth += bottomSideTiles[bankerId].getWidth(); 
								 }						
								 DrawCCMj(canvas, player.gMj[j].tiles[3], xWidth-bottomSideTiles[bankerId].getWidth()*2,tileY-changePix_Y(12), 0);
							}
							 xWidth+=changePix_X(3);
						}
					  // When maxGetCount > 0, the m_MaxGetMj groups are drawn instead of the hand
					  // and the drawn tile.
					  for(int j=0;j<player.maxGetCount;j++){

							 if(player.m_MaxGetMj[j].count<=3)
								for(int k=0;k<player.m_MaxGetMj[j].count;k++){
									DrawCCMj(canvas, player.m_MaxGetMj[j].tiles[k], xWidth, tileY,0); 
									xWidth += bottomSideTiles[bankerId].getWidth(); 
								}
							 else{
								 for(int k=0;k<player.m_MaxGetMj[j].count;k++){
									DrawCCMj(canvas, player.m_MaxGetMj[j].tiles[k], xWidth, tileY,0); 
									 xWidth += bottomSideTiles[bankerId].getWidth(); 
								 }						
									DrawCCMj(canvas, player.m_MaxGetMj[j].tiles[3], xWidth-bottomSideTiles[bankerId].getWidth()*2,tileY-changePix_Y(12), 0); 
							}
							 xWidth+=changePix_X(3);
						}
				}
				// This writes to the player, so fan 81 stays set after the draw and is listed
				// below with m_nBuhua as its value.
				if (player.m_nBuhua > 0) { 
					player.fanFlags[81] = true; 
				} 
				fanCounter = 0; 
				lastTouchY = 0; 
				int temp =0, offset = 6; 
				Y+=changePix_Y(196);
				// list the scored fan, skipping the first selectedIndex and showing at most maxFanLines
				for (int j = 1; j <= 88; j++) {
					if (player.fanFlags[j] == false) 
						continue; 
					fanCounter++; 
					// Example: with selectedIndex 2 and maxFanLines 7, the first two set flags are
					// skipped, the next seven are drawn, and the eighth one shown stops the loop.
					if (fanCounter > selectedIndex) { 
						lastTouchY++; 
						if (lastTouchY >= maxFanLines + 1) 
							break;
						canvas.drawText(FanName[j], changePix_X(520)+0, Y, paint);																		
						// Fan value by index: 1 to 7 give 88, 8 to 13 give 64, and so on down to 1
						// for index 69 and above; index 30, for example, gives 16.
						if (j <= 7) offset = 88; 
						else if (j <= 13) offset = 64; 
						else if (j <= 15) offset = 48; 
						else if (j <= 18) offset = 32; 
						else if (j <= 27) offset = 24; 
						else if (j <= 33)offset = 16; 
						else if (j <= 38) offset = 12; 
						else if (j <= 47) offset = 8; 
						else if (j <= 54) offset = 6; 
						else if (j <= 58)offset = 4;
						else if (j <= 68)offset = 2; 
						else offset = 1;
						if (j == 81) offset = player.m_nBuhua; 
						canvas.drawText(Integer.toString(offset), changePix_X(660)+0, Y, paint);
						Y+= changePix_Y(25);
					} 
				} 
				// The hun fan share fanCounter and lastTouchY with the list above, so they
				// continue the same scrolled, capped list. Index 0 scores 6, indices 1 and 2 score
				// 4, and 3 to 6 score 2. Names are read from HunFanName[j + 1].
				for (int j = 0; j <= 6; j++) { 
					if (player.hunFanFlags[j]) { 
						fanCounter++; 
						if (fanCounter > selectedIndex) { 
							lastTouchY++; 
							if (lastTouchY >= maxFanLines + 1) break;
						canvas.drawText(HunFanName[j+1], changePix_X(540)+0, Y, paint);		
						temp=6; 
						if (j > 0) {
							temp = 4; 
							if (j > 2) temp = 2;
						} 
						canvas.drawText(Integer.toString(temp), changePix_X(660)+0, Y, paint);
						Y+= changePix_Y(25);
						} 
					} 
				} 
				// Message 21 goes out only once while firstScorePending is set; later redraws skip
				// it.
				if(firstScorePending){  
					engine.handler.sendEmptyMessage(21);
	    				firstScorePending = false; 
	    			} 
					
			}		
	}
	/**
	 * Score screen for an 800x480 layout with unscaled pixel offsets; only the 88 fan flags are
	 * listed, not the hun fan.
	 */
	public void DrawScoreH(Canvas canvas){
		if(game.phase!=2)return;
		int xTemp = 0,yTemp = 0;
		
		// Centres the 800x480 layout: on a 1280x720 screen, left is 240 and top is 120 before
		// nAllLeft/nAllTop are added.
		int top=(engine.screenHeight-480)/2+nAllTop;
		int left=(engine.screenWidth-800)/2+nAllLeft;
		
			Paint paint=new Paint();
			paint.setColor(Color.WHITE);
			paint.setTextSize(22);
			paint.setAntiAlias(true);
			// the last player flagged as winner, or -1 when nobody won
			int i=-1;
			for (int w = 0; w < 4; w++)
				if (game.players[w].bhu)
					i = w;
			if(i==-1){
				Utils.JoyDraw(canvas, boardBitmap, left,top, null);
				return;
			}
			Utils.JoyDraw(canvas, bgBitmap, left,top, null);				
			canvas.drawText(Integer.toString(game.players[i].fan), left+112, top+460, paint);
			paint.setColor(Color.WHITE);
			for (int j = 0; j < 4; j++) {
				switch (j) { 				
				case 0: 
					yTemp = top+216; 					
					break; 
				case 1: yTemp = top+252;
				
					break;
				case 2:
					yTemp= top+290;
					break;
				case 3: 
					  yTemp = top+324; 
					  break; 
				} 
				yTemp += 20; 
				String name;
				if(j==0)name="我";
				else name=engine.loggedIn? 
						engine.playerNames[j]
						: RoleName[engine.randomIds[j]];
				canvas.drawText(name, left+370, yTemp, paint); 
				canvas.drawText(Integer.toString(game.players[j].currscore), left+570, yTemp, paint); 
			} 
		
			
			xTemp = left+567; 
			yTemp = top+28; 
			Player player=game.players[i];
			// The drawn tile is shown apart at the top; here the hand row ends without it.
			DrawCCMj(canvas, player.drawnTile, xTemp, yTemp,0);
			int bankerId =0;
			yTemp = top+96;  
			xTemp = left+45; 
			if (player.maxGetCount == 0) {
				for(int j=0;j<player.gMjNum;j++){
					 if(player.gMj[j].count<=3)
						for(int k=0;k<player.gMj[j].count;k++){
							DrawCCMj(canvas, player.gMj[j].tiles[k], xTemp, yTemp,0); 
							xTemp += bottomSideTiles[bankerId].getWidth(); 
						}
					 else{
						 for(int k=0;k<3;k++){
							DrawCCMj(canvas, player.gMj[j].tiles[k], xTemp, yTemp,0); 
							 xTemp += bottomSideTiles[bankerId].getWidth(); 
						 }		
						 DrawCCMj(canvas, player.gMj[j].tiles[3], xTemp-bottomSideTiles[bankerId].getWidth()*2,yTemp-12, 0);
					}
					 xTemp+=3;
				}
				for(int j=0;j<player.CardNum;j++){
					DrawCCMj(canvas, player.Mj[j], xTemp, yTemp,0); 
					xTemp += bottomSideTiles[bankerId].getWidth();
				}
			}else{
				  for(int j=0;j<player.gMjNum;j++){
						 if(player.gMj[j].count<=3)
							for(int k=0;k<player.gMj[j].count;k++){
								DrawCCMj(canvas, player.gMj[j].tiles[k], xTemp, yTemp,0); 
								xTemp += bottomSideTiles[bankerId].getWidth(); 
							}
						 else{
							 for(int k=0;k<3;k++){
								DrawCCMj(canvas, player.gMj[j].tiles[k], xTemp, yTemp,0); 
								 xTemp += bottomSideTiles[bankerId].getWidth(); 
							 }		
							 DrawCCMj(canvas, player.gMj[j].tiles[3], xTemp-bottomSideTiles[bankerId].getWidth()*2,yTemp-12, 0);
						}
						 xTemp+=3;
					}
				  for(int j=0;j<player.maxGetCount;j++){
						 if(player.m_MaxGetMj[j].count<=3)
							for(int k=0;k<player.m_MaxGetMj[j].count;k++){
								DrawCCMj(canvas, player.m_MaxGetMj[j].tiles[k], xTemp, yTemp,0); 
								xTemp += bottomSideTiles[bankerId].getWidth(); 
							}
						 else{
							 for(int k=0;k<player.m_MaxGetMj[j].count;k++){
								DrawCCMj(canvas, player.m_MaxGetMj[j].tiles[k], xTemp, yTemp,0); 
								 xTemp += bottomSideTiles[bankerId].getWidth(); 
							 }		
								DrawCCMj(canvas, player.m_MaxGetMj[j].tiles[3], xTemp-bottomSideTiles[bankerId].getWidth()*2,yTemp-12, 0);
						}
						 xTemp+=3;
					}
			}
			if (player.m_nBuhua > 0) { 
				player.fanFlags[81] = true; 
			} 
			
				fanCounter = 0; 
				lastTouchY = 0; 
				int offset =6;			
				// The fan list starts 186 below the centred top.
				top+=156;
				yTemp = top+30; 
				for (int j = 1; j <= 88; j++) {
					if (player.fanFlags[j] == false) 
						continue; 
					fanCounter++; 
					if (fanCounter > selectedIndex) { 
						lastTouchY++; 
						if (lastTouchY >= maxFanLines + 1) 
							break;
						
						canvas.drawText(FanName[j], left+60, yTemp, paint);
														
						if (j <= 7) offset = 88; 
						else if (j <= 13) offset = 64; 
						else if (j <= 15) offset = 48; 
						else if (j <= 18) offset = 32; 
						else if (j <= 27) offset = 24; 
						else if (j <= 33) offset = 16; 
						else if (j <= 38) offset = 12; 
						else if (j <= 47) offset = 8; 
						else if (j <= 54) offset = 6; 
						else if (j <= 58) offset = 4; 
						else if (j <= 68) offset = 2; 
						else offset = 1;
						if (j == 81) offset = player.m_nBuhua; 
						canvas.drawText(Integer.toString(offset), left+190, yTemp, paint);
						yTemp += 25;
					} 
				} 

				if(firstScorePending){  
					engine.handler.sendEmptyMessage(21);
	    				firstScorePending = false; 
	    			} 
	}
	/**
	 * Score screen for the small fixed layout at nAllLeft/nAllTop, with 16-point text and fan rows
	 * 18 apart.
	 */
	public void DrawScoreM(Canvas canvas) {
		if(game.phase!=2)return;
		int xTemp = 0,yTemp = 0;
		int top=nAllTop+0;
		int left=nAllLeft+0;
		
			Paint paint=new Paint();
			paint.setColor(Color.WHITE);
		    paint.setTextSize(16);
		    paint.setAntiAlias(true);
			// the last player flagged as winner, or -1 when nobody won
			int i=-1;
			for (int w = 0; w < 4; w++)
				if (game.players[w].bhu)
					i = w;
			if(i==-1){
				Utils.JoyDraw(canvas, boardBitmap, nAllLeft+0,nAllTop+0 , null);
				return;
			}
			Utils.JoyDraw(canvas, bgBitmap, nAllLeft+0,nAllTop+0 , null);				
			canvas.drawText(Integer.toString(game.players[i].fan), left+53, top+298+10, paint);
			paint.setColor(Color.WHITE);
			for (int j = 0; j < 4; j++) {
				switch (j) { 					
				case 0: 
					yTemp = top+143; 					
					break; 
				case 1: yTemp = top+168;
					 break;
				case 2:
					yTemp= top+193;
					break;
				case 3: 
					  yTemp = top+216; 
					  break; 
				}
				yTemp += 12; 
				String name;
				if(j==0)name="我";
				else name=engine.loggedIn? 
						engine.playerNames[j]
						: RoleName[engine.randomIds[j]];
				canvas.drawText(name, left+214, yTemp, paint); 
				canvas.drawText(Integer.toString(game.players[j].currscore), left+345, yTemp, paint); 
			} 
		
			
			xTemp = left+331; 
			yTemp = top+16; 
			Player player=game.players[i];
			DrawCCMj(canvas, player.drawnTile, xTemp, yTemp,0);
			int bankerId =0;
			yTemp =top+59;  
			xTemp = left+12; 
			if (player.maxGetCount == 0) {
				for(int j=0;j<player.gMjNum;j++){
					 if(player.gMj[j].count<=3)
						for(int k=0;k<player.gMj[j].count;k++){
							DrawCCMj(canvas, player.gMj[j].tiles[k], xTemp, yTemp,0); 
							xTemp += bottomSideTiles[bankerId].getWidth(); 
						}
					 else{
						 for(int k=0;k<3;k++){
							DrawCCMj(canvas, player.gMj[j].tiles[k], xTemp, yTemp,0); 
							 xTemp += bottomSideTiles[bankerId].getWidth(); 
						 }		
						 DrawCCMj(canvas, player.gMj[j].tiles[3], xTemp-bottomSideTiles[bankerId].getWidth()*2,yTemp-12, 0);
					}
					 xTemp+=3;
				}
				for(int j=0;j<player.CardNum;j++){
					DrawCCMj(canvas, player.Mj[j], xTemp, yTemp,0); 
					xTemp += bottomSideTiles[bankerId].getWidth();
				}
			}else{
				  for(int j=0;j<player.gMjNum;j++){
						 if(player.gMj[j].count<=3)
							for(int k=0;k<player.gMj[j].count;k++){
								DrawCCMj(canvas, player.gMj[j].tiles[k], xTemp, yTemp,0); 
								xTemp += bottomSideTiles[bankerId].getWidth(); 
							}
						 else{
							 for(int k=0;k<3;k++){
								DrawCCMj(canvas, player.gMj[j].tiles[k], xTemp, yTemp,0); 
								 xTemp += bottomSideTiles[bankerId].getWidth(); 
							 }				
							 DrawCCMj(canvas, player.gMj[j].tiles[3], xTemp-bottomSideTiles[bankerId].getWidth()*2,yTemp-12, 0);
						}
						 xTemp+=3;
					}
				  for(int j=0;j<player.maxGetCount;j++){
						 if(player.m_MaxGetMj[j].count<=3)
							for(int k=0;k<player.m_MaxGetMj[j].count;k++){
								DrawCCMj(canvas, player.m_MaxGetMj[j].tiles[k], xTemp, yTemp,0); 
								xTemp += bottomSideTiles[bankerId].getWidth(); 
							}
						 else{
							 for(int k=0;k<player.m_MaxGetMj[j].count;k++){
								DrawCCMj(canvas, player.m_MaxGetMj[j].tiles[k], xTemp, yTemp,0); 
								 xTemp += bottomSideTiles[bankerId].getWidth(); 
							 }						
								DrawCCMj(canvas, player.m_MaxGetMj[j].tiles[3], xTemp-bottomSideTiles[bankerId].getWidth()*2,yTemp-12, 0);
						}
						 xTemp+=3;
					}
			}
			if (player.m_nBuhua > 0) { 
				player.fanFlags[81] = true; 
			} 
		
								fanCounter = 0; 
								lastTouchY = 0; 
				int FanNum =6;
				String name;
				// The fan list starts 128 below nAllTop.
				top+=118;
				yTemp = top+10; 
				for (int j = 1; j <= 88; j++) {
					if (player.fanFlags[j] == false) 
						continue; 
					fanCounter++; 
					if (fanCounter > selectedIndex) { 
						lastTouchY++; 
						if (lastTouchY >= maxFanLines + 1) 
							break; 
						name = FanName[j]; 
						canvas.drawText(name, left+15, yTemp, paint);
																		
						if (j <= 7) FanNum = 88; 
						else if (j <= 13) FanNum = 64; 
						else if (j <= 15) FanNum = 48; 
						else if (j <= 18) FanNum = 32; 
						else if (j <= 27) FanNum = 24; 
						else if (j <= 33)FanNum = 16; 
						else if (j <= 38) FanNum = 12; 
						else if (j <= 47) FanNum = 8; 
						else if (j <= 54) FanNum = 6; 
						else if (j <= 58)FanNum = 4;
						else if (j <= 68)FanNum = 2; 
						else FanNum = 1;
						if (j == 81) FanNum = player.m_nBuhua; 
						canvas.drawText(Integer.toString(FanNum), left+100, yTemp, paint);
						yTemp += 18;
					} 
				} 	
		
				if(firstScorePending){  
					engine.handler.sendEmptyMessage(21);
	    				firstScorePending = false; 
	    			} 
			}	

}
