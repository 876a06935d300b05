package com.raldebex.mahjong;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.melsalia.utils.Utils;

public class HbGameView extends SurfaceView implements SurfaceHolder.Callback{
	Game game;		 
	GameEngine engine;
	 
	
	public int mjwidth = 45, mjheight = 71;
	Bitmap[] tileBitmaps2;
	Bitmap[] actionBitmaps2;
	Bitmap[] extraBitmaps;
	Bitmap extraBitmap;
	Bitmap cornerBitmap;
	Bitmap scoreWinImage;
	Bitmap currentPlayerMark;
		 
	 
	public int nWidth = 480;
	public int nHeight =320;	
	public int nAllLeft = 0;
	public int nAllTop = 0;	
	public String[] RoleName;	
	public String[] FanName;	

	
	
	boolean running = true;	
	 
	BitButtonArray buttonArray;
	
	 
	int curAnimStep = 0;
	int fanDrawn = 0;
	int fanSkip = 0;
	int maxFanRows = 10; 
	boolean animating = true;
	boolean dragging = false;
	int[] deckFlags;
	
	 
	/**
	 * Draws value with the digit bitmaps actionBitmaps2[0..9], left to right from x, each digit
	 * advancing by the width of actionBitmaps2[0]. Negative values are drawn as yellow text
	 * instead, and values of 1000000 or more draw nothing.
	 */
	public void DrawNum(Canvas g,int value, int x, int y) {
		int i, t;
		int[] p=new int[10];
		int total=0;				
		
		for (i=0;i<10;i++) p[i]=0;		
		if (value < 0) {
			
			
			Paint paint = new Paint();
			paint.setTextSize(Utils.changePix_Y(22));
			paint.setAntiAlias(true);							
			paint.setColor(Color.YELLOW);
			g.drawText(Integer.toString(value),x,y+Utils.changePix_Y(20), paint);
			
			
			return;

		}
		if (value >= 1000000)
			return;
		// split into decimal digits, most significant digit at p[5]
		p[5] = (int) (value / 100000);
		// Example: 4070 gives p[5]=0, p[4]=0, p[3]=4, p[2]=0, p[1]=7, p[0]=0.
		t = value - p[5] * 100000;
		p[4] = (int) (t / 10000);
		t = t - p[4] * 10000;
		p[3] = (int) (t / 1000);
		t = t - p[3] * 1000;
		p[2] = (int) (t / 100);
		t = t - p[2] * 100;
		p[1] = (int) (t / 10);
		p[0] = (int) ((t - p[1] * 10) % 10);
		
		
		
		// leading zeros are skipped, the last digit is always drawn
		for (i = 5; i >= 0; i--) {
			if ((p[i] >= 0) && (p[i] <= 9)) {
				// Once a non-zero digit has been drawn (total > 0), later zeros are kept, so 4070
				// draws "4070" and 0 draws a single "0".
				if ((total > 0) || (p[i] > 0) || (i == 0)) {
					Utils.JoyDraw(g, actionBitmaps2[p[i]], x + total
							* actionBitmaps2[0].getWidth(), y, null);
					
					total++;					
				}
			}

		}

	}
	
	/**
	 * While a tile is being dragged, redraws only the selected tile one tile height above the hand
	 * row. SelectIndex equal to CardNum means the separate HandMj tile, which sits at the right
	 * edge.
	 */
	public void DrawPSSelect(Canvas g){
		int x,i,y;
		if (nWidth>=800){
			// Without a win the row starts one tile width plus a margin further left, leaving room
			// for HandMj on the right.
			x=changePix_X(800)-mjwidth*game.players[0].CardNum-mjwidth-changePix_X(20);
			if (game.players[0].bhu){
				x=nAllLeft+changePix_X(800)-mjwidth*game.players[0].CardNum;
			}
			y=changePix_Y(480)-mjheight+0;
			for (i=0;i<game.players[0].CardNum;i++){
				if (dragging==false || game.players[0].SelectIndex!=i) continue;
				DrawMj(g,game.players[0].Mj[i],x+mjwidth*i,y-mjheight,0);					
			}
			if (game.players[0].bHand){
				if (dragging==false || game.players[0].SelectIndex!=game.players[0].CardNum) return;
				DrawMj(g,game.players[0].HandMj,changePix_X(800)-mjwidth+0,y-mjheight,0);
			}
		}else{
			x=nAllLeft+480-mjwidth*game.players[0].CardNum-mjwidth-10;
			if (game.players[0].bhu){
				x=nAllLeft+480-mjwidth*game.players[0].CardNum;
			}
			y=nAllTop+(320-mjheight);
			for (i=0;i<game.players[0].CardNum;i++){
				if (dragging==false || game.players[0].SelectIndex!=i) continue;
				DrawMj(g,game.players[0].Mj[i],x+mjwidth*i,y-mjheight,0);					
			}
			if (game.players[0].bHand){
				if (dragging==false || game.players[0].SelectIndex!=game.players[0].CardNum) return;
				DrawMj(g,game.players[0].HandMj,nAllLeft+480-mjwidth,y-mjheight,0);
			}
		}
	}
	
	public void DrawPlayCurrMj(Canvas g){
		
		int x1=changePix_X(370, nWidth);
		int y1=changePix_Y(280, nHeight);
		int x2=changePix_X(615, nWidth);
		int y2=changePix_Y(150, nHeight);
		int x3=changePix_X(370, nWidth);
		int y3=changePix_Y(88, nHeight);
		int x4=changePix_X(130, nWidth);
		int y4=changePix_Y(150, nHeight);
		
		for (int i=0;i<4;i++){
			MjTile Mj=null;
			int x=0,y=0;
			// Only seats whose bDrawPlay is set show their PlayedMj; seat 0 is the local player.
			if (game.players[i].bDrawPlay==false) continue;			
			switch (i){
			case 0:
				Mj=game.players[i].PlayedMj;
				x=x1;
				y=y1;
				break;
			case 1:
				Mj=game.players[i].PlayedMj;
				x=x2;
				y=y2;
				break;
			case 2:
				Mj=game.players[i].PlayedMj;
				x=x3;
				y=y3;
				break;
			case 3:
				Mj=game.players[i].PlayedMj;
				x=x4;
				y=y4;
				break;
			}
			DrawMj(g,Mj,x, y, 0);			
		}
		
	}

	
	public void DrawPlayCurrMjH(Canvas g){
		
	
		
		for (int i=0;i<4;i++){
			MjTile Mj=null;
			int x=0,y=0;
			if (game.players[i].bDrawPlay==false) continue;			
		
			switch (i){
			case 0:
				Mj=game.players[i].PlayedMj;
				x=nAllLeft+450;
				y=nAllTop+372;
				break;
			case 1:
				Mj=game.players[i].PlayedMj;
				x=nAllLeft+770;
				y=nAllTop+205;
				break;
			case 2:
				Mj=game.players[i].PlayedMj;
				x=nAllLeft+450;
				y=nAllTop+90+30;
				break;
			case 3:
				Mj=game.players[i].PlayedMj;
				x=nAllLeft+150;
				y=nAllTop+205;
				break;
			}
			DrawMj(g,Mj,x, y, 0);			
		}
		
	}	
	
	public void DrawPlayCurrMjPad(Canvas g){
		
		int x1=nAllLeft+600;
		int y1=nAllTop+450;
		int x2=nAllLeft+1000;
		int y2=nAllTop+250;
		int x3=nAllLeft+590;
		int y3=nAllTop+100+30;
		int x4=nAllLeft+190;
		int y4=nAllTop+280;
		for (int i=0;i<4;i++){
			MjTile Mj=null;
			int x=0,y=0;
			if (game.players[i].bDrawPlay==false) continue;			
			switch (i){
			case 0:
				Mj=game.players[i].PlayedMj;
				x=x1;
				y=y1;
				break;
			case 1:
				Mj=game.players[i].PlayedMj;
				x=x2;
				y=y2;
				break;
			case 2:
				Mj=game.players[i].PlayedMj;
				x=x3;
				y=y3;
				break;
			case 3:
				Mj=game.players[i].PlayedMj;
				x=x4;
				y=y4;
				break;
			}
			DrawMj(g,Mj,x, y, 0);			
		}
		
	}	
	
	/*
	 * 计分，得分，总分显示，及番型
	 */
	public void DrawScore(Canvas g) {

		if (game.state == 2) { 
			
                   // Button 5 is made visible on every redraw of the result screen while running.
                   if (running){
                	   buttonArray.GetButton(5).Visibled=true;
			
			             
			int i,winner=-1;					
			Paint paint=new Paint();
			paint.setColor(Color.WHITE);
			paint.setTextSize(changePix_Y(24));
			paint.setAntiAlias(true);
			 
				for (i=0;i<4;i++){
					// If several players have bhu set, the highest seat index is shown as the
					// winner.
					if (game.players[i].bhu==true) winner=i;
				}
				// No winner: only cornerBitmap is drawn and the method returns.
				if (winner==-1) {					
					Utils.JoyDraw(g,cornerBitmap,nAllLeft+0, Utils.changePix_Y(190), null);
					return;
				}
				// The result is drawn only for a self-draw or a discarder seat in 0..3.
				if ((game.players[winner].bzimo)||(game.players[winner].discarder>=0&&game.players[winner].discarder<4)){
				
				Utils.JoyDraw(g,scoreWinImage,changePix_X(76), changePix_Y(10), null);
				
				Player player=game.players[winner];
				String str=RoleName[engine.roleIndex[winner]];
				if (game.players[winner].bzimo){
					str+=" 自摸";
				}else if((game.players[winner].discarder>=0&&game.players[winner].discarder<4)){
					str+=" 胡    "+RoleName[engine.roleIndex[game.players[winner].discarder]]+"点炮";
				}				
				g.drawText(str,Utils.changePix_X(140), Utils.changePix_Y(105), paint);				
				
				 
				str="番型:";
				
					// fanFlags and FanName must have at least 89 entries, since indexes 1..88 are
					// read.
					for (i=1;i<=88;i++){
					if (player.fanFlags[i]){
						
					int ipoint=0;
					if (i==62||i==47||i==46)
					{
					ipoint=2;}else;
					if (i==48)
					{
					ipoint=3;}else;
					if (i==1)
					{
					ipoint=2;}else;
					if (i==22)
					{
					ipoint=3;}else;
					if (i==49)
					{
					ipoint=2;}else;
					if (i==11)
					{
					ipoint=3;}else;			
						if (i==28||i==19)
					{
					ipoint=2;}else;
						if (i==7)
					{
					ipoint=10;}else;
					if (i==45)
					{
					ipoint=2;}else;
					if (i==39||i==78)
					{
					ipoint=5;}else;
	                // These cases overwrite any value set above for fans 2, 3 and 4.
	                switch(i){

		case 2 : ipoint=8 ;
			break;
		case 3: ipoint=16 ;
			break;
                case 4: ipoint=32 ;
                        break;
	                default: 
	                }
						// only fans with a point value are listed
						if (ipoint!=0){
							str+=" "+FanName[i];					
						}
					}
				}				
				// With a fan count of 0 the hand is labelled as base score only.
				if (player.fan==0) str+=" 基础分";
					paint.setColor(Color.YELLOW);
					g.drawText(str,Utils.changePix_X(140), Utils.changePix_Y(206), paint);
					
					paint.setColor(Color.WHITE);
				int y=changePix_Y(156);			
				int x=changePix_X(600)+0;
				y=changePix_Y(110)+0;
				DrawCCMj(g,player.huMj,x,y,0);
				x=changePix_X(120)+0;
				y=changePix_Y(110)+0;
				
                //手牌	
				if (player.maxGetNum==0) {
					for (i=0;i<player.gMjNum;i++){
						if (player.gMj[i].count<=3){
							for (int j=0;j<player.gMj[i].count;j++){											
								DrawCCMj(g,player.gMj[i].tiles[j],x,y,0);
								x+=tileBitmaps2[0].getWidth();
							}
						}else{
							for (int j=0;j<3;j++){											
								DrawCCMj(g,player.gMj[i].tiles[j],x,y,0);
								x+=tileBitmaps2[0].getWidth();
							}					
							// A four-tile group draws three tiles in the row and stacks the fourth
							// above the middle one: x minus two tile widths, raised by 12 scaled
							// pixels.
							DrawCCMj(g,player.gMj[i].tiles[3],x-tileBitmaps2[0].getWidth()*2,y-changePix_Y(12),0);
						}
						// Small gap between groups.
						x+=changePix_X(3);
						
					}			
					for (i=0;i<player.CardNum;i++){							
						DrawCCMj(g,player.Mj[i],x,y,0);
						x+=tileBitmaps2[0].getWidth();
					}					
				}else{
					for (i=0;i<player.gMjNum;i++){
						if (player.gMj[i].count<=3){
							for (int j=0;j<player.gMj[i].count;j++){											
								DrawCCMj(g,player.gMj[i].tiles[j],x,y,0);
								x+=tileBitmaps2[0].getWidth();
							}
						}else{
							for (int j=0;j<3;j++){											
								DrawCCMj(g,player.gMj[i].tiles[j],x,y,0);
								x+=tileBitmaps2[0].getWidth();
							}					
							DrawCCMj(g,player.gMj[i].tiles[3],x-tileBitmaps2[0].getWidth()*2,y-changePix_Y(12),0);
						}
						x+=changePix_X(3);
						
					}						
					for (i=0;i<player.maxGetNum;i++){
						
						if (player.m_MaxGetMj[i].count<=3){
							for (int j=0;j<player.m_MaxGetMj[i].count;j++){											
								DrawCCMj(g,player.m_MaxGetMj[i].tiles[j],x,y,0);
								x+=tileBitmaps2[0].getWidth();
								
							}
						}else{
							for (int j=0;j<player.m_MaxGetMj[i].count;j++){											
								DrawCCMj(g,player.m_MaxGetMj[i].tiles[j],x,y,0);
								x+=tileBitmaps2[0].getWidth();
								
							}
							DrawCCMj(g,player.m_MaxGetMj[i].tiles[3],x-tileBitmaps2[0].getWidth()*2,y-changePix_Y(12),0);
						}
						x+=changePix_X(3);
					
					}
				}				
				int a,b;										
				paint.setColor(Color.WHITE);
				for (i=0;i<4;i++){
					switch(i){
					case 0:
						a=255;
						y=changePix_Y(a, nHeight)+0;
						break;
					case 1:
						a=285;
						y=changePix_Y(a, nHeight)+0;
						break;
					case 2:
						a=320;
						y=changePix_Y(a, nHeight)+0;
						break;
					case 3:
						a=355;
						y=changePix_Y(a, nHeight)+0;
						break;
					}
					y=y+changePix_Y(20, nHeight);
					// currentPlayerMark is drawn beside the current player's row.
					if (i==game.currentPlayer){
						Utils.JoyDraw(g,currentPlayerMark,changePix_X(140, nWidth)+0,y-changePix_Y(30, nHeight),null);
					}
					if (i==0){
						str="我";
						b=changePix_X(180, nWidth);
					}else{
						str=RoleName[engine.roleIndex[i]];
						b=changePix_X(180);				
					}	
					
					g.drawText(str,b+0, y, paint);
					// Columns: score before the round, change this round (currscore - lastScore),
					// new total.
					str=Integer.toString(game.players[i].lastScore);
					a=changePix_X(340)+0;
					g.drawText(str,a, y, paint);
					
					a=changePix_X(455)+0;
					str=Integer.toString(game.players[i].currscore-game.players[i].lastScore);
					g.drawText(str,a, y, paint);
					a=changePix_X(580)+0;
					str=Integer.toString(game.players[i].currscore);
					g.drawText(str,a, y, paint);					
					
				}
				
				// Message 21 is sent only once. Later redraws skip it until animating is set true
				// again.
				if (animating){
					engine.handler.sendEmptyMessage(21);	
					
					animating=false;
				}
				
				
			
			
			}
                   }
		}

	}		
	
	/**
	 * 横屏显示
	 * 
	 * @param g
	 */
	public void DrawScoreH(Canvas g){
		int winner = -1;

		if (game.state != 2)  {
			return;
		}
	
		// Centres the 800x480 panel on the screen. Example: 1280x720 gives offsets of 240 and 120
		// before nAllLeft and nAllTop are added.
		int y = (engine.screenHeight-480)/2+nAllTop;
		int x = (engine.screenWidth-800)/2+nAllLeft;
		
		Paint paint = new Paint();
		paint.setColor(Color.WHITE);
		// The text size here is unscaled, unlike DrawScore, which scales it with changePix_Y.
		paint.setTextSize(22);

		paint.setAntiAlias(true);
		int i;

		for (i = 0; i < 4; i++) {

			if (game.players[i].bhu) {
				winner = i;
			}

		}
		if (winner == -1) {

			Utils.JoyDraw(g, cornerBitmap, x + 0, y, null);
			return;

		}else{
			Utils.JoyDraw(g, scoreWinImage, x , y, null);
		}
		//番数
		g.drawText(Integer.toString(game.players[winner].fan), x +112, y+460, paint);
		
		paint.setColor(Color.WHITE);
		int rowY = 0;
		for (i = 0; i < 4; i++) {
			switch (i) {
			case 0:
				rowY = y + 216;
				break;
			case 1:
				rowY = y + 252;
				break;
			case 2:
				rowY = y + 290;
				break;
			case 3:
				rowY = y + 324;
				break;
			}
			rowY = rowY + 20;
			String str;
			if (i == 0) {				
				str = "我";
			} else {
				// Seats 1 to 3 show engine.playerNames when usePlayerNames is set, and role names
				// otherwise.
				if (engine.usePlayerNames){
					str = engine.playerNames[i];	
				}else{
					str = RoleName[engine.roleIndex[i]];
				}
				
			}
			
			g.drawText(str, x + 370, rowY, paint);	
			str = Integer.toString(game.players[i].currscore);
			
			g.drawText(str, x + 570, rowY, paint);
		}
		
		
		Player player = game.players[winner];
		
		
		DrawCCMj(g, player.huMj, x + 567, y + 28, 0);
		int left = x;
		int top = y;
		x = x + 45;
		y = y + 96;
		
		int j;
		
		// 手牌
		if (player.maxGetNum == 0) {
			for (i = 0; i < player.gMjNum; i++) {

				if (player.gMj[i].count <= 3) {
					for (j = 0; j < player.gMj[i].count; j++) {
						DrawCCMj(g, player.gMj[i].tiles[j], x, y, 0);
						x += tileBitmaps2[0].getWidth();
					}
				} else {
					for (j = 0; j < 3; j++) {
						DrawCCMj(g, player.gMj[i].tiles[j], x, y, 0);
						x += tileBitmaps2[0].getWidth();
					}

					DrawCCMj(g, player.gMj[i].tiles[3], x
							- tileBitmaps2[0].getWidth() * 2, y - 12, 0);
				}
				x += 3;

			}
			for (i = 0; i < player.CardNum; i++) {
				DrawCCMj(g, player.Mj[i], x, y, 0);
				x += tileBitmaps2[0].getWidth();
			}
		} else {
			for (i = 0; i < player.gMjNum; i++) {

				if (player.gMj[i].count <= 3) {
					for (j = 0; j < player.gMj[i].count; j++) {
						DrawCCMj(g, player.gMj[i].tiles[j], x, y, 0);
						x += tileBitmaps2[0].getWidth();
					}
				} else {
					for (j = 0; j < 3; j++) {
						DrawCCMj(g, player.gMj[i].tiles[j], x, y, 0);
						x += tileBitmaps2[0].getWidth();
					}

					DrawCCMj(g, player.gMj[i].tiles[3], x
							- tileBitmaps2[0].getWidth() * 2, y - 12, 0);
				}
				x += 3;

			}
			for (i = 0; i < player.maxGetNum; i++) {

				if (player.m_MaxGetMj[i].count <= 3) {
					for (j = 0; j < player.m_MaxGetMj[i].count; j++) {
						DrawCCMj(g, player.m_MaxGetMj[i].tiles[j], x, y, 0);
						x += tileBitmaps2[0].getWidth();

					}
				} else {
					for (j = 0; j < player.m_MaxGetMj[i].count; j++) {
						DrawCCMj(g, player.m_MaxGetMj[i].tiles[j], x, y, 0);
						x += tileBitmaps2[0].getWidth();

					}
					DrawCCMj(g, player.m_MaxGetMj[i].tiles[3], x
							- tileBitmaps2[0].getWidth() * 2, y - 12, 0);
				}
				x += 3;

			}
		}
		
		//补花
		if (player.m_nBuhua >0){
			player.fanFlags[81]=true;
		}
		// Reset on every call, so the paging below is recomputed on each frame.
		curAnimStep = 0;
		fanDrawn = 0;
		y = top + 156 + 30;
		// list at most maxFanRows fans, skipping the first fanSkip ones
		for (i = 0; i <= 17; i++) {			
			if (player.fanFlags[i]) {
				curAnimStep++;
				if (curAnimStep > fanSkip) {
					fanDrawn++;
					if (fanDrawn >= maxFanRows + 1)
						break;
					
					String strBonus = FanName[i];																				        
					
					g.drawText(strBonus, left + 60, y, paint); 
					
					int nScore = 0;
					// Points per fan come from its index range, for example indexes 0..7 score 88.
					if (i<=7)  nScore=88;
					else if (i<=13)  nScore=64;
					else if (i<=15)  nScore=48;
					else if (i<=18)  nScore=32;
					else if (i<=27)  nScore=24;
					else if (i<=33)  nScore=16;
					else if (i<=38)  nScore=12;
					else if (i<=47)  nScore=8;
					else if (i<=54)  nScore=6;
					else if (i<=58)  nScore=4;
					else if (i<=68)  nScore=2;
					else   nScore=1;
					if (i==81){
						nScore=player.m_nBuhua;
					}
									
					
					g.drawText(Integer.toString(nScore),left+190, y, paint);
					// Each fan takes a 25 pixel row.
					y += 25;

				}
			}
		}

		if (animating){
			engine.handler.sendEmptyMessage(21);
			animating=false;
		}
		
	}
}
