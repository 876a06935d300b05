package com.raldebex.mahjong;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Draws every seat's tiles. The direction passed to DrawCCMj and DrawMj always equals the seat
 * index: 0 bottom, 2 top, 3 left.
 */
public class ChinaMjGameView extends SurfaceView
implements SurfaceHolder.Callback{
	Bitmap topTileBitmaps[];//读图片
	Bitmap bottomTileBitmaps[];//读图片
	Bitmap leftTileBitmaps[];//读图片
	/**
	 * Indexed by seat: entry 2 for the top player, entry 3 for the left.
	 */
	Bitmap[] handBackBitmaps;
	Bitmap[] flowerTiles;
	Bitmap diceImage;
	Bitmap arrowUp;
	/**
	 * The H, M and Pad bottom layouts use these as the hand step and row height instead of
	 * measuring bitmaps.
	 */
	public int mjwidth=45;
	public int mjheight=71;
	GameEngine engine;
	Game game;
	public int nWidth=480; 
	public int nHeight=320; 
	public int nAllLeft=0;
	public int nAllTop=0;
    
	/**
	 * Top seat, players[2], for the M layout. The row runs left to right from nAllLeft+100.
	 */
	public void DrawFlatPNM(Canvas canvas)
	{
		int xStart=nAllLeft+100;
		int yStart=nAllTop+50;
		int xWidth=this.topTileBitmaps[0].getWidth();
		// A winning hand shows huTile first and pushes the row right. bHand is checked only when
		// bhu is false, so a drawn tile is never shown as well.
		if(this.game.players[2].bhu)
		{	
   		    DrawCCMj(canvas,this.game.players[2].huTile, xStart, yStart,2);
   		    xStart+=this.topTileBitmaps[0].getWidth()+8;
		}
		else if( this.game.players[2].bHand )
		{
			// The drawn tile appears as a back to the left of the row and does not move xStart.
			this.JoyDraw(canvas,this.handBackBitmaps[2], xStart-this.topTileBitmaps[0].getWidth()-3, yStart, null);
		}
	    if(this.game.viewMode==1)
	    {
	    	for(int i=0;i<this.game.players[2].CardNum;i++)
	    	{ 
	    		this.JoyDraw(canvas,this.handBackBitmaps[2], xStart+i*this.handBackBitmaps[2].getWidth(), yStart, null);
	    	}
	        // Face-down backs step by the back bitmap's width and face-up tiles by the top tile
	        // width, so the row length depends on viewMode.
	        xStart+=this.game.players[2].CardNum*this.handBackBitmaps[2].getWidth()+10;
	    }
	    else
	    {
    	 	for(int i=0;i<this.game.players[2].CardNum;i++)
    	 	{
    	 		DrawCCMj(canvas,this.game.players[2].Mj[i], xStart+i*xWidth, yStart,2);
    	 	}
    	 	xStart+=this.game.players[2].CardNum*xWidth+8;

	    }
 	    yStart=nAllTop+50;
	    for(int i=0;i<this.game.players[2].gMjNum;i++)
	    {
    	    DrawCCMj(canvas,this.game.players[2].gMj[i].tiles[0], xStart, yStart,2);
    	    DrawCCMj(canvas,this.game.players[2].gMj[i].tiles[1], xStart+xWidth, yStart,2);
    	    DrawCCMj(canvas,this.game.players[2].gMj[i].tiles[2], xStart+xWidth*2, yStart,2);
    	    // A four-tile group draws its fourth tile over the middle one, raised 10 px, so every
    	    // group still advances by only three widths.
    	    if(this.game.players[2].gMj[i].type==4)
    	    {
    	    	DrawCCMj(canvas,this.game.players[2].gMj[i].tiles[3], xStart+xWidth, yStart-10,2);
    	    }
    	    xStart+=3*xWidth+8;
	    }
	}
	
	public void DrawFlatPNPad(Canvas canvas)
	{
		int xWidth=this.topTileBitmaps[0].getWidth();
		// Centers 14 tile widths plus 40 px of gaps. With nWidth 1280 and 45-wide tiles:
		// (1280-630-40)/2 = 305.
		int xStart=(nWidth-14*this.topTileBitmaps[0].getWidth()-40)/2;
		int yStart=nAllTop+80;
		if(this.game.players[2].bhu)
		{	
   		    DrawCCMj(canvas,this.game.players[2].huTile, xStart, yStart,2);
   		    xStart+=this.topTileBitmaps[0].getWidth()+10;
		}
		else if( this.game.players[2].bHand )
		{
			this.JoyDraw(canvas,this.handBackBitmaps[2], xStart-this.topTileBitmaps[0].getWidth()-3, yStart, null);
		}
	    if(this.game.viewMode==1)
	    {
	    	for(int i=0;i<this.game.players[2].CardNum;i++)
	    	{ 
	    		this.JoyDraw(canvas,this.handBackBitmaps[2], xStart+i*this.handBackBitmaps[2].getWidth(), yStart, null);
	    	}
	        xStart+=this.game.players[2].CardNum*this.handBackBitmaps[2].getWidth();
	    }
	    else
	    {
    	 	for(int i=0;i<this.game.players[2].CardNum;i++)
    	 	{
    	 		DrawCCMj(canvas,this.game.players[2].Mj[i], xStart+i*xWidth, yStart,2);
    	 	}
    	 	xStart+=this.game.players[2].CardNum*xWidth;
	    }
	    xStart+=10;
	    for(int i=0;i<this.game.players[2].gMjNum;i++)
	    {
    	    DrawCCMj(canvas,this.game.players[2].gMj[i].tiles[0], xStart, yStart,2);
    	    DrawCCMj(canvas,this.game.players[2].gMj[i].tiles[1], xStart+xWidth, yStart,2);
    	    DrawCCMj(canvas,this.game.players[2].gMj[i].tiles[2], xStart+xWidth*2, yStart,2);
    	    if(this.game.players[2].gMj[i].type==4)
    	    {
    	    	DrawCCMj(canvas,this.game.players[2].gMj[i].tiles[3], xStart+xWidth, yStart-10,2);
    	    }
  		    xStart+=3*xWidth+10;
	    }
	}
	
	/**
	 * Bottom seat, players[0]. All positions go through the changePix scaling helpers.
	 */
	public void DrawFlatPS(Canvas canvas)
	{
		int xStart=0;
		int yStart=0;
		int xWidth=changePix_X_1280(89,nWidth);
		changePix_Y_1280(128,nHeight);
		// Right-aligns the hand in 1280-wide reference units and leaves 34+89=123 units on the
		// right for the drawn tile. With 13 tiles, 1280-123-13*89 = 0, so the hand starts at the
		// left edge.
		xStart=changePix_X_1280(1280-(34+89)-this.game.players[0].CardNum*89,nWidth);
        yStart= changePix_Y_1280(640-48,nHeight);
        
        int xSpace=changePix_X(32,nWidth);
        int ySpace=changePix_Y(48,nHeight);
    
        for(int i=0;i<this.game.players[0].CardNum;i++)
        {
        	DrawMj(canvas,this.game.players[0].Mj[i], xStart+i*xWidth, yStart,0);
     	   if(this.game.players[0].m_bEnabled[i]==false)
     	   {
			   this.JoyDraw(canvas,this.arrowUp, xStart+i*xWidth, yStart, null);
    	   }
        }
        
		// Melds begin at canvas x 0, apart from the right-aligned hand, and advance by three
		// scaled 32-unit steps plus 10.
		int groupLeft = 0;
		
		for(int i=0;i<this.game.players[0].gMjNum;i++)
		{
	 	   // Melds sit ySpace above the scaled 480 line.
	 	   DrawCCMj(canvas,this.game.players[0].gMj[i].tiles[0], groupLeft, this.changePix_Y(480,this.nHeight)-0-ySpace,0);
	 	   DrawCCMj(canvas,this.game.players[0].gMj[i].tiles[1], groupLeft+this.bottomTileBitmaps[0].getWidth(), 
	 		    this.changePix_Y(480,this.nHeight)-0-ySpace,0);
	 	   DrawCCMj(canvas,this.game.players[0].gMj[i].tiles[2], groupLeft+this.bottomTileBitmaps[0].getWidth()*2, 
		 		this.changePix_Y(480,this.nHeight)-0-ySpace,0);
	 	   if(this.game.players[0].gMj[i].type==4)
	 	   {
	 		   DrawCCMj(canvas,this.game.players[0].gMj[i].tiles[3], groupLeft+this.bottomTileBitmaps[0].getWidth(), 
		 		this.changePix_Y(480,this.nHeight)-0-ySpace-this.changePix_Y(10,this.nHeight),0);
	 	   }
	 	   groupLeft+=xSpace*3+this.changePix_X(10,this.nWidth);
		}
		if(this.game.players[0].bhu)
		{
			// The winning tile takes the drawn tile's slot, ending at scaled x 800.
			DrawMj(canvas,this.game.players[0].huTile, this.changePix_X(800,this.nWidth)-xWidth+0, yStart,0);
		}
		else if(this.game.players[0].bHand )
		{
		   if(this.game.showDice)
		   {
			   this.JoyDraw(canvas,this.diceImage, this.changePix_X(724,this.nWidth),this.changePix_Y(347,this.nHeight), null);
		   }
			DrawMj(canvas,this.game.players[0].HandMj, this.changePix_X(800,this.nWidth)-xWidth+0, yStart,0);
			// m_bEnabled has one slot past the hand. Index CardNum belongs to the drawn tile
			// HandMj, so the array needs at least CardNum+1 entries whenever bHand is set.
			if(this.game.players[0].m_bEnabled[this.game.players[0].CardNum]==false)
			{
				   this.JoyDraw(canvas,this.arrowUp, this.changePix_X(800,this.nWidth)-xWidth+0, yStart, null);
			}
		   if(this.game.showDice)
		   {
			   // Any index outside 0..6 is replaced by 6 and written back into game state, so
			   // flowerTiles needs at least seven bitmaps.
			   if(this.game.flowerIndex<0||this.game.flowerIndex>=7)
			   {
				   this.game.flowerIndex=6;
			   }
			   this.JoyDraw(canvas,this.flowerTiles[this.game.flowerIndex], this.changePix_X(728)+0, 
					   this.changePix_Y(301,this.nHeight), null);
		   }

		}
	}
	public void DrawFlatPSH(Canvas canvas)
	{
		int xWidth=mjwidth;
		int yWidth=mjheight;
		// Centers a 960-wide area on the screen. The hand ends 8 px before the drawn tile slot at
		// that area's right edge. With screen 1280, width 45 and 13 tiles: margin 160, hand from
		// 482 to 1067, drawn tile at 1075.
		int xStart=(this.engine.screenWidth-960)/2+960-xWidth-8-this.game.players[0].CardNum*mjwidth;
        int yStart= this.nHeight-yWidth-0;

    
        for(int i=0;i<this.game.players[0].CardNum;i++)
        {
        	DrawMj(canvas,this.game.players[0].Mj[i], xStart+i*xWidth, yStart,0);
     	   if(this.game.players[0].m_bEnabled[i]==false)
     	   {
			   this.JoyDraw(canvas,this.arrowUp, xStart+i*xWidth, yStart, null);
    	   }
        }
		
		int groupLeft = 0;
		
		for(int i=0;i<this.game.players[0].gMjNum;i++)
		{
	 	   // Melds are aligned to the bottom of the view by the bottom tile bitmap height.
	 	   DrawCCMj(canvas,this.game.players[0].gMj[i].tiles[0], groupLeft, this.nHeight-0-this.bottomTileBitmaps[0].getHeight(),0);
	 	   DrawCCMj(canvas,this.game.players[0].gMj[i].tiles[1], groupLeft+this.bottomTileBitmaps[0].getWidth(), 
	 		    this.nHeight-0-this.bottomTileBitmaps[0].getHeight(),0);
	 	   DrawCCMj(canvas,this.game.players[0].gMj[i].tiles[2], groupLeft+this.bottomTileBitmaps[0].getWidth()*2, 
		 		this.nHeight-0-this.bottomTileBitmaps[0].getHeight(),0);
	 	   if(this.game.players[0].gMj[i].type==4)
	 	   {
	 		   DrawCCMj(canvas,this.game.players[0].gMj[i].tiles[3], groupLeft+this.bottomTileBitmaps[0].getWidth(), 
		 		this.nHeight-0-this.bottomTileBitmaps[0].getHeight()-10,0);
	 	   }
	 	   groupLeft+=this.bottomTileBitmaps[0].getWidth()*3+10;
		}
		if(this.game.players[0].bhu)
		{   
			DrawMj(canvas,this.game.players[0].huTile, (this.engine.screenWidth-960)/2+(960-xWidth), yStart,0);
		}
		else if(this.game.players[0].bHand )
		{
			DrawMj(canvas,this.game.players[0].HandMj, (this.engine.screenWidth-960)/2+(960-xWidth), yStart,0);
			if(this.game.players[0].m_bEnabled[this.game.players[0].CardNum]==false)
			{
				   this.JoyDraw(canvas,this.arrowUp, (this.engine.screenWidth-960)/2+(960-xWidth), yStart, null);
			}
		}

	}
	
	public void DrawFlatPSM(Canvas canvas)
	{
		int xWidth=mjwidth;
		int yWidth=mjheight;
		int xStart=this.nAllLeft+480-xWidth-10-this.game.players[0].CardNum*mjwidth;
        int yStart= this.nHeight-yWidth-0;

    
        for(int i=0;i<this.game.players[0].CardNum;i++)
        {
        	DrawMj(canvas,this.game.players[0].Mj[i], xStart+i*xWidth, yStart,0);
     	   if(this.game.players[0].m_bEnabled[i]==false)
     	   {
			   this.JoyDraw(canvas,this.arrowUp, xStart+i*xWidth, yStart, null);
    	   }
        }
		
		int groupLeft = 0;
		
		for(int i=0;i<this.game.players[0].gMjNum;i++)
		{
	 	   DrawCCMj(canvas,this.game.players[0].gMj[i].tiles[0], groupLeft, this.nHeight-0-this.bottomTileBitmaps[0].getHeight(),0);
	 	   DrawCCMj(canvas,this.game.players[0].gMj[i].tiles[1], groupLeft+this.bottomTileBitmaps[0].getWidth(), 
	 		    this.nHeight-0-this.bottomTileBitmaps[0].getHeight(),0);
	 	   DrawCCMj(canvas,this.game.players[0].gMj[i].tiles[2], groupLeft+this.bottomTileBitmaps[0].getWidth()*2, 
		 		this.nHeight-0-this.bottomTileBitmaps[0].getHeight(),0);
	 	   if(this.game.players[0].gMj[i].type==4)
	 	   {
	 		   DrawCCMj(canvas,this.game.players[0].gMj[i].tiles[3], groupLeft+this.bottomTileBitmaps[0].getWidth(), 
		 		this.nHeight-0-this.bottomTileBitmaps[0].getHeight()-10,0);
	 	   }
	 	   groupLeft+=this.bottomTileBitmaps[0].getWidth()*3+10;
		}
		if(this.game.players[0].bhu)
		{   
			DrawMj(canvas,this.game.players[0].huTile, this.nAllLeft+(480-xWidth), yStart,0);
		}
		else if(this.game.players[0].bHand )
		{
			DrawMj(canvas,this.game.players[0].HandMj, this.nAllLeft+(480-xWidth), yStart,0);
			if(this.game.players[0].m_bEnabled[this.game.players[0].CardNum]==false)
			{
				   this.JoyDraw(canvas,this.arrowUp, this.nAllLeft+(480-xWidth), yStart, null);
			}
		}
	}
	public void DrawFlatPSPad(Canvas canvas)
	{
		int xWidth=mjwidth;
		int yWidth=mjheight;
		// Same layout as the 960 version over a 1280-wide area. A screen narrower than 1280 makes
		// the margin negative.
		int xStart=(this.engine.screenWidth-1280)/2+1280-xWidth-8-this.game.players[0].CardNum*mjwidth;
        int yStart= this.nHeight-yWidth-0;

    
        for(int i=0;i<this.game.players[0].CardNum;i++)
        {
        	DrawMj(canvas,this.game.players[0].Mj[i], xStart+i*xWidth, yStart,0);
     	   if(this.game.players[0].m_bEnabled[i]==false)
     	   {
			   this.JoyDraw(canvas,this.arrowUp, xStart+i*xWidth, yStart, null);
    	   }
        }
		
		int groupLeft = 0;
		
		for(int i=0;i<this.game.players[0].gMjNum;i++)
		{
	 	   DrawCCMj(canvas,this.game.players[0].gMj[i].tiles[0], groupLeft, this.nHeight-0-this.bottomTileBitmaps[0].getHeight(),0);
	 	   DrawCCMj(canvas,this.game.players[0].gMj[i].tiles[1], groupLeft+this.bottomTileBitmaps[0].getWidth(), 
	 		    this.nHeight-0-this.bottomTileBitmaps[0].getHeight(),0);
	 	   DrawCCMj(canvas,this.game.players[0].gMj[i].tiles[2], groupLeft+this.bottomTileBitmaps[0].getWidth()*2, 
		 		this.nHeight-0-this.bottomTileBitmaps[0].getHeight(),0);
	 	   if(this.game.players[0].gMj[i].type==4)
	 	   {
	 		   DrawCCMj(canvas,this.game.players[0].gMj[i].tiles[3], groupLeft+this.bottomTileBitmaps[0].getWidth(), 
		 		this.nHeight-0-this.bottomTileBitmaps[0].getHeight()-10,0);
	 	   }
	 	   groupLeft+=this.bottomTileBitmaps[0].getWidth()*3+10;
		}
		if(this.game.players[0].bhu)
		{   
			DrawMj(canvas,this.game.players[0].huTile, (this.engine.screenWidth-1280)/2+(1280-xWidth), yStart,0);
		}
		else if(this.game.players[0].bHand )
		{
			DrawMj(canvas,this.game.players[0].HandMj, (this.engine.screenWidth-1280)/2+(1280-xWidth), yStart,0);
			if(this.game.players[0].m_bEnabled[this.game.players[0].CardNum]==false)
			{
				   this.JoyDraw(canvas,this.arrowUp, (this.engine.screenWidth-1280)/2+(1280-xWidth), yStart, null);
			}
		}

	}
	/**
	 * Left seat, players[3], drawn as a vertical column: melds first, then the hand, then the
	 * drawn or winning tile.
	 */
	public void DrawFlatPW(Canvas canvas)
	{
		int xStart=changePix_X(40,this.nWidth);
		int yStart=changePix_Y(67,this.nHeight);
		int yWidth=changePix_Y(23,this.nHeight);
		int ySpace=changePix_Y(40,this.nHeight);
		xStart=changePix_X(86,this.nWidth);
		for(int i=0;i<this.game.players[3].gMjNum;i++)
		{
   		   DrawCCMj(canvas,this.game.players[3].gMj[i].tiles[0], xStart, yStart,3);
   		   DrawCCMj(canvas,this.game.players[3].gMj[i].tiles[1], xStart, yStart+yWidth,3);
   		   DrawCCMj(canvas,this.game.players[3].gMj[i].tiles[2], xStart, yStart+yWidth*2,3);
   		   if(this.game.players[3].gMj[i].type==4)
   		   {
   			   DrawCCMj(canvas,this.game.players[3].gMj[i].tiles[3], xStart, yStart+yWidth-changePix_Y(10,this.nHeight),3);
   		   }
   		   yStart+=3*yWidth+changePix_Y(5,this.nHeight);

		}
		if(this.game.viewMode==1)
		{
			for(int i=0;i<this.game.players[3].CardNum;i++)
			{
				// Backs step 15 scaled units, tighter than the 23-unit face-up step, so they
				// overlap.
				JoyDraw(canvas,this.handBackBitmaps[3], xStart,yStart+i*changePix_Y(15,this.nHeight), null);
			}
			yStart+=this.game.players[3].CardNum*changePix_Y(15,this.nHeight)+changePix_Y(11,this.nHeight);
		}
		else
		{
			yStart=yStart+changePix_Y(5,this.nHeight);
			for(int i=0;i<this.game.players[3].CardNum;i++)
			{
       		   DrawCCMj(canvas,this.game.players[3].Mj[i], xStart, yStart+i*yWidth,3);
			}
			// Moves past the last face-up tile by ySpace. With CardNum 0 this first steps back up
			// one yWidth.
			yStart+=(this.game.players[3].CardNum-1)*yWidth+ySpace;
		}
		
		if(this.game.players[3].bhu)
		{
     		 DrawCCMj(canvas,this.game.players[3].huTile, xStart, yStart+changePix_Y(3,this.nHeight),3);
		}
		else if(this.game.players[3].bHand)
		{
     	  if(this.game.viewMode==1)
    			JoyDraw(canvas,this.handBackBitmaps[3], xStart, yStart, null);
    	  else
    	      JoyDraw(canvas,this.handBackBitmaps[3], xStart, yStart, null);

		}
	}
	public void DrawFlatPWH(Canvas canvas)
	{
		int xStart=this.nAllLeft+100-10-20;
		int yStart=this.nAllTop+88;
		// viewMode 2 lifts the whole column 10 px.
		if(this.game.viewMode==2)
		{
			yStart-=10;
		}
		for(int i=0;i<this.game.players[3].gMjNum;i++)
		{
   		   DrawCCMj(canvas,this.game.players[3].gMj[i].tiles[0], xStart, yStart,3);
   		   DrawCCMj(canvas,this.game.players[3].gMj[i].tiles[1], xStart, yStart+30,3);
   		   DrawCCMj(canvas,this.game.players[3].gMj[i].tiles[2], xStart, yStart+60,3);
   		   if(this.game.players[3].gMj[i].type==4)
   		   {
   			   DrawCCMj(canvas,this.game.players[3].gMj[i].tiles[3], xStart, yStart+20,3);
   		   }
   		   // Each group takes three 30 px steps plus a 5 px gap.
   		   yStart+=90;
   		   yStart+=5;

		}
		
		if(this.game.viewMode==1)
		{
			for(int i=0;i<this.game.players[3].CardNum;i++)
			{
				JoyDraw(canvas,this.handBackBitmaps[3], xStart,yStart+i*23, null);
			}
			yStart+=this.game.players[3].CardNum*23+5;
		}
		else
		{
			yStart=yStart+10;
			for(int i=0;i<this.game.players[3].CardNum;i++)
			{
       		   DrawCCMj(canvas,this.game.players[3].Mj[i], xStart, yStart+i*30,3);
			}
			yStart+=(this.game.players[3].CardNum-1)*30+this.leftTileBitmaps[0].getHeight();
		}
		
		if(this.game.players[3].bhu)
		{
     		 DrawCCMj(canvas,this.game.players[3].huTile, xStart, yStart+3,3);
		}
		else if(this.game.players[3].bHand)
		{
     	   JoyDraw(canvas,this.handBackBitmaps[3], xStart, yStart, null);
		}

	}
	
	public void DrawFlatPWM(Canvas canvas)
	{
		int xStart=this.nAllLeft+48;
		int yStart=this.nAllTop+35+20;
		for(int i=0;i<this.game.players[3].gMjNum;i++)
		{
   		   DrawCCMj(canvas,this.game.players[3].gMj[i].tiles[0], xStart, yStart,3);
   		   DrawCCMj(canvas,this.game.players[3].gMj[i].tiles[1], xStart, yStart+16,3);
   		   DrawCCMj(canvas,this.game.players[3].gMj[i].tiles[2], xStart, yStart+32,3);
   		   if(this.game.players[3].gMj[i].type==4)
   		   {
   			   DrawCCMj(canvas,this.game.players[3].gMj[i].tiles[3], xStart, yStart+16-10,3);
   		   }
   		   // Each group takes three 16 px steps plus a 5 px gap.
   		   yStart+=48;
   		   yStart+=5;

		}
		
		if(this.game.viewMode==1)
		{
			for(int i=0;i<this.game.players[3].CardNum;i++)
			{
				JoyDraw(canvas,this.handBackBitmaps[3], xStart,yStart+i*12, null);
			}
			yStart+=this.game.players[3].CardNum*12+6;
		}
		else
		{
			yStart=yStart+5;
			for(int i=0;i<this.game.players[3].CardNum;i++)
			{
       		   DrawCCMj(canvas,this.game.players[3].Mj[i], xStart, yStart+i*16,3);
			}
			yStart+=(this.game.players[3].CardNum-1)*16+this.leftTileBitmaps[0].getHeight();
		}
		
		if(this.game.players[3].bhu)
		{
     		 DrawCCMj(canvas,this.game.players[3].huTile, xStart, yStart+5,3);
		}
		else if(this.game.players[3].bHand)
		{
     	   JoyDraw(canvas,this.handBackBitmaps[3], xStart, yStart+5, null);
		}

	}
}
