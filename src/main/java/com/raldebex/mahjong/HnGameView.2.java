package com.raldebex.mahjong;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.melsalia.utils.Utils;

public class HnGameView extends SurfaceView implements SurfaceHolder.Callback {
	public int nWidth=480;
	public int nHeight=320;
	public int nAllLeft=0;
	public int nAllTop=0;

	// offsets used when laying out the discarded tiles
	int buttonGap=50;
	int cardGap=12;

	public String[] RoleName;

	Bitmap[] avatarBitmaps;
	
	Bitmap[] actionBitmaps;
	Bitmap[] ccBitmaps;
	Bitmap[] bottomDiscBitmaps;
	Bitmap[] backTiles;
	Bitmap[] northTileBitmaps;
	Bitmap[] bitmaps;

	// x and y positions of the discarded tiles, collected before drawing them in reverse order
    int[] deckOrder;
    int[] deckValues;

	
    IntPairOne[] actionPositions;

    BitButtonArray buttonArray;

    GameEngine engine;
    Game game;
    

	public void DrawFlatAvatar( Canvas canvas){
		if( !engine.loggedIn){
			int x0, y0, x1, y1, x2, y2, x3, y3;	
			int score_x0,score_y0,score_x1,score_y1,score_x2,score_y2,score_x3,score_y3;	
			int role_x0,role_y0,role_x1,role_y1,role_x2,role_y2,role_x3,role_y3;	
			// At 800 pixels wide or more the design coordinates are scaled; below that they are
			// used as raw pixels.
			if( nWidth >= 800){
				x0= changePix_X(0, nWidth);
				y0= changePix_Y(329, nHeight);
				
				x1= changePix_X(750, nWidth);
				y1= changePix_Y(110, nHeight);
	
				x2= changePix_X(550, nWidth);
				y2= changePix_Y(0, nHeight);
	
				x3= changePix_X(0, nWidth);
				y3= changePix_Y(110, nHeight);
	
				
				score_x0= changePix_X(55, nWidth);
				score_y0= changePix_Y(339+25, nHeight);
				
				score_x1= changePix_X(725, nWidth);
				score_y1= changePix_Y(170+25, nHeight);
	
				score_x2= changePix_X(600, nWidth);
				score_y2= changePix_Y(0+25, nHeight);
	
				score_x3= changePix_X(0, nWidth);
				score_y3= changePix_Y(170+25, nHeight);
	
				role_x0= changePix_X(55, nWidth);
				role_y0= changePix_Y(339, nHeight);
				
				role_x1= changePix_X(725, nWidth);
				role_y1= changePix_Y(170, nHeight);
	
				role_x2= changePix_X(600, nWidth);
				role_y2= changePix_Y(0, nHeight);
	
				role_x3= changePix_X(0, nWidth);
				role_y3= changePix_Y(170, nHeight);
			}else{
				x0=0;
				y0=329;
				
				x1=750;
				y1=110;
	
				x2=550;
				y2=0;
	
				x3=0;
				y3=110;
	
				
				score_x0=55;
				score_y0=339+25;
				
				score_x1=725;
				score_y1=170+25;
	
				score_x2=600;
				score_y2=0+25;
	
				score_x3=0;
				score_y3=170+25;
	
				role_x0=55;
				role_y0=339;
				
				role_x1=725;
				role_y1=170;
	
				role_x2=600;
				role_y2=0;
	
				role_x3=0;
				role_y3=170;
			}
	
			// engine.randomIds values index both avatarBitmaps and RoleName, so each must be valid
			// for both arrays.
			Utils.JoyDraw(canvas, avatarBitmaps[engine.randomIds[0]], x0, y0, null);
			Utils.JoyDraw(canvas, avatarBitmaps[engine.randomIds[1]], x1, y1, null);
			Utils.JoyDraw(canvas, avatarBitmaps[engine.randomIds[2]], x2, y2, null);
			Utils.JoyDraw(canvas, avatarBitmaps[engine.randomIds[3]], x3, y3, null);
			Paint p = new Paint();
			p.setColor(Color.WHITE);
			p.setTextSize( Utils.changePix_Y(22));
			p.setAntiAlias(true);
			
			// drawText takes a baseline, so the name is pushed 20 scaled pixels down; scores sit
			// 25 units below the name.
			canvas.drawText(RoleName[engine.randomIds[0]], role_x0, role_y0+Utils.changePix_Y(20), p);
			canvas.drawText(RoleName[engine.randomIds[1]], role_x1, role_y1+Utils.changePix_Y(20), p);
			canvas.drawText(RoleName[engine.randomIds[2]], role_x2, role_y2+Utils.changePix_Y(20), p);
			canvas.drawText(RoleName[engine.randomIds[3]], role_x3, role_y3+Utils.changePix_Y(20), p);
	
			DrawNum( canvas, game.players[0].score, score_x0, score_y0);
			DrawNum( canvas, game.players[1].score, score_x1, score_y1);
			DrawNum( canvas, game.players[2].score, score_x2, score_y2);
			DrawNum( canvas, game.players[3].score, score_x3, score_y3);
		}
	}
	
	public void DrawFlatAction(Canvas canvas){
		Bitmap bitmap;
		
		// Positions are recomputed on every call, and actionPositions must hold four non-null
		// pairs.
		actionPositions[0].first= changePix_X(370, nWidth)+0;
		actionPositions[0].second= changePix_Y(280, nHeight)+0;
		
		actionPositions[1].first= changePix_X(615, nWidth)+0;
		actionPositions[1].second= changePix_Y(150, nHeight)+0;
					
		actionPositions[2].first= changePix_X(370, nWidth)+0;
		actionPositions[2].second= changePix_Y(75, nHeight)+0;
				
		actionPositions[3].first= changePix_X(130, nWidth)+0;
		actionPositions[3].second= changePix_Y(150, nHeight)+0;
		
		for(int i=0;i<4;i++){
			// Actions 1 to 4 select actionBitmaps[action - 1]; any other value draws nothing for
			// that player.
			switch( game.players[i].action){
			case 1:
				bitmap=actionBitmaps[0];
	    		Utils.JoyDraw(canvas, bitmap, actionPositions[i].first, actionPositions[i].second, null);
				break;
			case 2:
				bitmap=actionBitmaps[1];
	    		Utils.JoyDraw(canvas, bitmap, actionPositions[i].first, actionPositions[i].second, null);
				break;
			case 3:
				bitmap=actionBitmaps[2];
	    		Utils.JoyDraw(canvas, bitmap, actionPositions[i].first, actionPositions[i].second, null);
				break;
			case 4:
				bitmap=actionBitmaps[3];
	    		Utils.JoyDraw(canvas, bitmap, actionPositions[i].first, actionPositions[i].second, null);
				break;
			}
		}
	}

	public void DrawFlatCCM(Canvas canvas,char c[]){
		// Centres a row of 18 tiles, e.g. width 480 and tile width 20 give (480 - 360) / 2 = 60.
		int nMjL= (nWidth-ccBitmaps[0].getWidth()*18)/2 + nAllLeft;
		// 2 = two stacked tiles, 1 = a single tile
		// top		
		for( int i=0; i<18; i++){
			int m=i+36;
			int nL=nMjL+ccBitmaps[0].getWidth()*i;
	    		if (c[m] == 2) {
	    			Utils.JoyDraw(canvas, ccBitmaps[0], nL, nAllTop+50+26, null);
	    			Utils.JoyDraw(canvas, ccBitmaps[0], nL, nAllTop+50+26-3, null);
	    		}
	    		else if (c[m] == 1) Utils.JoyDraw(canvas, ccBitmaps[0], nL, nAllTop+50+26, null);
		}

		// bottom		
		for( int i=0; i<18; i++){
			// The bottom and left rows read their indices in reverse.
			int m=17-i;
			int nL=nMjL+ccBitmaps[0].getWidth()*i;
	    		if (c[m] == 2) {
	    			Utils.JoyDraw(canvas, ccBitmaps[0], nL, nAllTop+30+217, null);
	    			Utils.JoyDraw(canvas, ccBitmaps[0], nL, nAllTop+30+217-3, null);
	    		}
	    		else if (c[m] == 1) Utils.JoyDraw(canvas, ccBitmaps[0], nL, nAllTop+30+217, null);
		}

		
		// left		
		for( int i=0; i<18; i++){
			int m=35-i;
			int nT=42+20+i*9+nAllTop;
	    		if (c[m] == 2) {
	    			Utils.JoyDraw(canvas, ccBitmaps[1], 70+nAllLeft, nT, null);
	    			Utils.JoyDraw(canvas, ccBitmaps[1], 70+nAllLeft, nT-4, null);
	    		}
	    		else if (c[m] == 1) Utils.JoyDraw(canvas, ccBitmaps[1], 70 + nAllLeft, nT, null);
		}
		// right		
		for( int i=0; i<18; i++){
			int m=i+54;
			int nT=42+20+i*9+nAllTop;
	    		if (c[m] == 2) {
	    			Utils.JoyDraw(canvas, ccBitmaps[1], 390 + nAllLeft, nT, null);
	    			Utils.JoyDraw(canvas, ccBitmaps[1], 390 + nAllLeft, nT-4, null);
	    		}
	    		else if (c[m] == 1) Utils.JoyDraw(canvas, ccBitmaps[1], 390 + nAllLeft, nT, null);
		}
		
	}

	public void DrawFlatGived(Canvas canvas){
		int nL, nT;
		int nLastL, nLastT;
		int i;
		int m_nStepAcross, m_nStepUpDown;
		int numLine, numMax;
	
		//1.---------------------------------
		nT=changePix_Y(333,nHeight);
		nL=changePix_X(this.cardGap + 235 - 20,nWidth);
		nLastL=changePix_X(this.cardGap + 235 - 20,nWidth);
		m_nStepAcross = changePix_X(32,nWidth);
		m_nStepUpDown = changePix_Y(48,nHeight);
	
		// Rows shrink by two: 11, 9, 7, 5, 3 and 1 tiles, so new rows start at i = 11, 20, 27, 32,
		// 35 and 36; after that numMax grows by one and every later tile starts its own row.
		numLine=11; numMax=11;
		
		for( i=0; i<game.players[0].GivedMjNum; i++){
			if(i==numMax){
				numLine=numLine-2;
				if(numLine<=0)
					numMax=numMax+1;
				else 
					numMax+= numLine;
				
				// Each new row sits 48-10 scaled pixels higher, so rows overlap by about 10 scaled
				// pixels.
				nT-=m_nStepUpDown-changePix_Y(10,nHeight);
				
				// Once numLine drops to zero or below, nL stops moving, so the remaining
				// single-tile rows stack at one x.
				if( numLine>0 ) nL=nLastL+m_nStepAcross; 
				nLastL= nL;
			}
			else {
				if(i!=0) nL+=m_nStepAcross;
			}
			deckOrder[i]=nL;
			deckValues[i]=nT;
		}		
		// Drawing from the last tile back to the first paints the earlier, nearer tiles over the
		// later ones they overlap; deckOrder and deckValues need at least GivedMjNum entries.
		for( i=game.players[0].GivedMjNum-1; i>=0; i--){
			nL = deckOrder[i];
			nT = deckValues[i];
			DrawCCMj( canvas, game.players[0].GivedMj[i], nL, nT, 0);
		}
	
		//2.---------------------------------
		nT=changePix_Y(121,nHeight);
		
		nL=changePix_X(cardGap+500+40,nWidth);
		nLastL=changePix_X(cardGap+500+40,nWidth);
	
		m_nStepAcross = changePix_X(32,nWidth);
		m_nStepUpDown = changePix_Y(48,nHeight);
	
		numLine=11; numMax=11;
		
		for( i=0; i<game.players[2].GivedMjNum; i++){
			if(i==numMax){
				numLine=numLine-2;
				if(numLine<=0)
					numMax=numMax+1;
				else numMax+= numLine;
				
				nT+=m_nStepUpDown-changePix_Y(10,nHeight);
				
				nL=nLastL-m_nStepAcross;
				nLastL= nL;
			}
			else {
				if(i!=0) nL-=m_nStepAcross;
			}
			
			// Seat 2 draws straight away in order, so each later tile covers part of the one
			// before it.
			DrawCCMj( canvas, game.players[2].GivedMj[i], nL, nT, 2);
			
		}		
		//3.---------------------------------
		nT=changePix_Y(buttonGap+100-20,nHeight);
		nLastT=changePix_Y(buttonGap+100-20,nHeight);
		
		nL=changePix_X(cardGap+175-50,nWidth);
		nLastL=changePix_X(cardGap+175-50,nWidth);
		m_nStepAcross = changePix_X(40,nWidth);
		m_nStepUpDown = changePix_Y(40,nHeight);
	
		numLine=9; numMax=9;
		
		for( i=0; i<game.players[3].GivedMjNum; i++){
			if(i==numMax){	
				numLine=numLine-2;
				if(numLine<=0)
					numMax=numMax+1;
				else numMax+= numLine;
				
				nL+= m_nStepAcross;
				nT=nLastT + (m_nStepUpDown-changePix_Y(17,nHeight));
				nLastT= nT;
			}
			else {
				if(i!=0) nT+= m_nStepUpDown-changePix_Y(17,nHeight);
			}
	
			DrawCCMj( canvas, game.players[3].GivedMj[i], nL, nT, 3);
			
		}
	
		//4.---------------------------------
		nL=changePix_X(cardGap+570+50);
		nLastL=changePix_X(cardGap+570+50);
	
		nT=changePix_Y(buttonGap+255-10+20);
		nLastT=changePix_Y(buttonGap+255-10+20);
		numLine=9; numMax=9;
		
		// m_nStepUpDown here still holds the seat 3 value from the block above, so moving or
		// changing that block changes this spacing.
		for(i=0; i<game.players[1].GivedMjNum; i++){
			if(i==numMax){
				numLine=numLine-2;
				if(numLine<=0)
					numMax=numMax+1;
				else numMax+= numLine;
				
				// A new row for this seat moves left by one backTiles width and starts one
				// overlapped step above the previous row's start.
				nL-=backTiles[0].getWidth();
				nLastT-=  m_nStepUpDown-changePix_Y(17,nHeight);
				nT=nLastT;
			}
			else {
				if(i!=0) nT-= m_nStepUpDown-changePix_Y(17,nHeight);
			}
			deckOrder[i]=nL;
			deckValues[i]=nT;
		}		
		for( i=game.players[1].GivedMjNum-1; i>=0; i--){
			nL = deckOrder[i];
			nT = deckValues[i];
			DrawCCMj( canvas, game.players[1].GivedMj[i], nL, nT, 1);
		}
	}


	public void DrawFlatGivedH( Canvas canvas){
		int nL, nT;
		int nLastL, nLastT;
		int i;
		int numLine, numMax;

	
		//1.---------------------------------
		nL=nAllLeft + 311-60 ;
		// This layout uses raw pixels shifted by nAllLeft and nAllTop, with no scaling.
		nT=nAllTop+400+26-50;
		nLastL=nAllLeft + 311-60 ;
		
		numLine=11; numMax=11;
		for( i=0; i<game.players[0].GivedMjNum; i++){
			if(i==numMax){
				numLine=numLine-2;
				if(numLine<=0)
					numMax=numMax+1;
				else numMax+= numLine;

				nT-= bottomDiscBitmaps[0].getHeight() - 20;

				if( numLine>0 ) nL=bottomDiscBitmaps[0].getWidth()+nLastL; 
				nLastL= nL;
			}
			else {
				if(i!=0) nL+=bottomDiscBitmaps[0].getWidth();
			}
			// Tiles from index 11 on, which lie in the rows overlapping the first row, use the
			// clipped variant.
			if(i>=11)
				DrawCCMjNullH( canvas, game.players[0].GivedMj[i], nL, nT, 0);
			else 
				DrawCCMj( canvas, game.players[0].GivedMj[i], nL, nT, 0);
		}
	
		//2.---------------------------------
		nL=nAllLeft + 642 + 54;
		nT=nAllTop+140-20;
		nLastL=nAllLeft + 642 + 54;
		
		numLine=11; numMax=11;
		
		for( i=0; i<game.players[2].GivedMjNum; i++){
			if(i==numMax){
				numLine=numLine-2;
				if(numLine<=0)
					numMax=numMax+1;
				else numMax+= numLine;

				nT+= northTileBitmaps[0].getHeight() -20;

				nL=nLastL-northTileBitmaps[0].getWidth();
				nLastL= nL;
			}
			else {
				if(i!=0) nL-= northTileBitmaps[0].getWidth();
			}
			DrawCCMj( canvas, game.players[2].GivedMj[i], nL, nT, 2);
		}
		
		//3.---------------------------------
		nL=nAllLeft + 216 - 86;
		
		nT=nAllTop+155-20;
		nLastT=nAllTop+155-20;
		numLine=9; numMax=9;
		
		for( i=0; i<game.players[3].GivedMjNum; i++){
			if(i==numMax){
				numLine=numLine-2;
				if(numLine<=0)
					numMax=numMax+1;
				else numMax+= numLine;
				
				nL+= bitmaps[0].getWidth();
	
				nT=nLastT + (bitmaps[0].getHeight()-20);
				nLastT= nT;
			}
			else {
				if(i!=0) nT+= bitmaps[0].getHeight()-20;
			}
	
			DrawCCMj( canvas, game.players[3].GivedMj[i], nL, nT, 3);
			
		}
	
		//4.---------------------------------
		nL=this.nAllLeft + 730+60;
		
		nT=nAllTop+368+14;
		nLastT=nAllTop+368+14;
		
		numLine=9; numMax=9;
		boolean b;
		for( i=0; i<game.players[1].GivedMjNum; i++){
			if(i==numMax){
				numLine=numLine-2;
				if(numLine<=0)
					numMax=numMax+1;
				else numMax+= numLine;
				nL-= backTiles[0].getWidth();
				nT=nLastT - (backTiles[0].getHeight() - 20);
				nLastT= nT;
				b=false;
			}
			else {
				if(i!=0) nT-= backTiles[0].getHeight() - 20;
				b=true;
			}
			
			// i == 0 falls into the else branch and sets b to true, so this forces the very first
			// tile to be drawn whole.
			if(i==0) b=false;
			
			// the first tile of each row is drawn whole, the others clipped
			if(b)
				DrawCCMjNullH( canvas, game.players[1].GivedMj[i], nL, nT, 1);
			else DrawCCMj( canvas, game.players[1].GivedMj[i], nL, nT, 1);
		}
	}

    public void DrawCCMjNullPad(Canvas canvas, CharPair p, int x,
			int y, int nSeat) {
		int n = 0;
		Bitmap b;
		// tile image index: suit offset plus rank
		if (p.second == 0 && p.first == 0)
			n = 0;
		else
			n = 1;
		if (n != 0) {
			switch (p.second) {
			case 1:
				n = 9;
				break;
			case 2:
				n = 18;
				break;
			case 3:
				n = 27;
				break;
			case 4:
				n = 34;
				break;
			default:
				n = 0;
				break;
			}
			// Index is the suit base plus rank minus one, e.g. suit 2, rank 5 gives 18 + 4 = 22;
			// an all-zero pair maps to index 1.
			n += (p.first - 1);
		} else
			n = 1;
		// Only indices 0 to 33 are drawn; anything else draws nothing and leaves the canvas state
		// untouched.
		if (n >= 0 && n < 34) {
			// save and restore keep each clip local to this tile so later draws are not cut off.
			canvas.save();
			switch (nSeat) {
			case 0:
				// The clip cuts 14 pixels off the bottom (20 for seat 1) so only the part left
				// visible by the overlapping tile is painted.
				canvas.clipRect(x, y, bottomDiscBitmaps[0].getWidth() + x,
						bottomDiscBitmaps[0].getHeight() + y - 14);
				b = bottomDiscBitmaps[n];
				Utils.JoyDraw(canvas, b, x, y, null);
				break;
			case 1:
				canvas.clipRect(x, y, bitmaps[0].getWidth() + x, bitmaps[0]
						.getHeight()
						+ y - 20);
				b = bitmaps[n];
				Utils.JoyDraw(canvas, b, x, y, null);
				break;
			case 2:
				canvas.clipRect(x, y, northTileBitmaps[0].getWidth() + x,
						northTileBitmaps[0].getHeight() + y);
				b = northTileBitmaps[n];
				Utils.JoyDraw(canvas, b, x, y, null);
				break;
			case 3:
				canvas.clipRect(x, y, backTiles[0].getWidth() + x, backTiles[0]
						.getHeight()
						+ y);
				b = backTiles[n];
				Utils.JoyDraw(canvas, b, x, y, null);
				break;
			default:
				break;
			}
			canvas.restore();
		}
	}
}
