package com.raldebex.mahjong;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.melsalia.utils.Utils;

/**
 * Paints the table: the wall stacks (DrawFlatCC*) and each seat's discards (DrawFlatGived*). Seat
 * 0 is bottom, 1 right, 2 top and 3 left, as the block comments label them.
 */
public class SxGameView extends SurfaceView implements
SurfaceHolder.Callback{
	
	/**
	 * corners[0] draws the top and bottom wall stacks, and corners[1] draws the left and right
	 * ones.
	 */
	Bitmap[] corners,bottomTiles,handTilesE,topTiles,actionBitmaps2;
	
	public int nWidth=480,nHeight=320;
	public int nAllLeft=0,nAllTop=0;
	int boardYOffset=50,boardXOffset=12;	//牌桌区域偏移值
	int discYOffset=35;
	
	Game game;
	char[] cardBuffer;
	/**
	 * Both arrays are shared by seats 0 and 1 in DrawFlatGived. Each must hold at least as many
	 * entries as the largest GivedMjNum.
	 */
	int[] givedXPositions;
	int[] givedYPositions;

	/**
	 * aCCMjTable needs 72 stack heights. Slots 0-17 are the bottom row, read right to left; 18-35
	 * the left column, read bottom to top; 36-53 the top row, left to right; and 54-71 the right
	 * column, top to bottom. A 0 draws nothing, a 1 draws one tile, and a 2 draws a second tile
	 * shifted up. Any other value draws nothing.
	 */
	public void DrawFlatCCM(Canvas canvas,char[] aCCMjTable)
	{
		// Centres the 18 stacks: with nWidth 480 and a 20-pixel tile, (480-360)/2 = 60.
		int sx=(nWidth-corners[0].getWidth()*18)/2+nAllLeft;
		{//顶
		for(int i=0;i<18;i++)
		{
		switch(aCCMjTable[36+i])
		{
			case 0:
					break;//不用管
			case 1:	Utils.JoyDraw(canvas,corners[0],
					sx+corners[0].getWidth()*i,nAllTop+50+26,null);
					break;//单张
			case 2:	Utils.JoyDraw(canvas,corners[0],
					sx+corners[0].getWidth()*i,nAllTop+50+26,null);
					Utils.JoyDraw(canvas, corners[0], sx + corners[0].getWidth() * i,
							nAllTop+50+26-3, null); 
					break;//叠两张
		}
		}
		}
		{//底
		for(int i=0;i<18;i++)
		{
			switch(aCCMjTable[17-i])
			{
				case 0:
						break;
				case 1:Utils.JoyDraw(canvas,corners[0],
						corners[0].getWidth() * i + sx,nAllTop+30+217,null);
						break;//单张
				case 2:Utils.JoyDraw(canvas,corners[0],
						corners[0].getWidth() * i + sx,nAllTop+30+217,null);
						Utils.JoyDraw(canvas, corners[0], corners[0].getWidth() * i + sx, nAllTop
								+ 217+30 - 3, null);
						//叠两张
			}
		}
	}
		// Side stack i sits at sy + 9*i.
		int sy=nAllTop+42+20;
		{//左	
			for(int i=0;i<18;i++)
			{
			  switch(aCCMjTable[35-i])
				  {
					case 0:
							break;
					case 1:Utils.JoyDraw(canvas,corners[1],nAllLeft+70,i*9+sy,null);
							break;//单张
					case 2:
						Utils.JoyDraw(canvas,corners[1],nAllLeft+70,i*9+sy,null);
						Utils.JoyDraw(canvas, corners[1], nAllLeft+70, i
								* 9 + sy-4, null); 
							break;//叠两张
				  }
			}
		}
		{//右
		for(int i=0;i<18;i++)
		{
			switch(aCCMjTable[54+i])
			{
			case 0:
					break;//不用管
			case 1:
					Utils.JoyDraw(canvas,corners[1],nAllLeft+390,i*9+sy,null);
				  break;//单张
			case 2:
						Utils.JoyDraw(canvas,corners[1],nAllLeft+390,i*9+sy,null);
						Utils.JoyDraw(canvas, corners[1], nAllLeft+390, i
						* 9 + sy-4, null);
					break;//叠两张
		    } 
	    }
	  }
	}

	public void DrawFlatCCPad(Canvas canvas,char[] aCCMjTable)
	{
		// Same slot layout as DrawFlatCCM with wider spacing. Here sx does not add nAllLeft, while
		// the side columns do.
		int sx=(nWidth-corners[0].getWidth()*18)/2;
		{//顶
		for(int i=0;i<18;i++)
		{
		switch(aCCMjTable[36+i])
		{
			case 0:
					break;//不用管
			case 1:	Utils.JoyDraw(canvas,corners[0],corners[0].getWidth() * i + sx,nAllTop+135,null);
					break;//单张
			case 2:Utils.JoyDraw(canvas,corners[0],corners[0].getWidth() * i + sx,nAllTop+135,null);
					Utils.JoyDraw(canvas, corners[0], corners[0].getWidth() * i + sx, nAllTop+135-10, null); 				
					//叠两张
		}
		}
		}
		{//底
		for(int i=0;i<18;i++)
		{
			switch(aCCMjTable[17-i])
			{
				case 0:
						break;
				case 1:Utils.JoyDraw(canvas,corners[0],corners[0].getWidth() * i + sx,
						nAllTop+530,null);
						break;	//单张
				case 2:Utils.JoyDraw(canvas,corners[0],corners[0].getWidth() * i + sx,
						nAllTop+530,null);
						Utils.JoyDraw(canvas, corners[0], corners[0].getWidth() * i + sx, 
						nAllTop+530-10, null);	break; //叠两张
					
			}
		}
	}
		int sy=nAllTop+180;
		{//左	
			for(int i=0;i<18;i++)
			{
			  switch(aCCMjTable[35-i])
				  {
					case 0:
							break;
					case 1:Utils.JoyDraw(canvas,corners[1],nAllLeft+190,i*19+sy,null);
							break;//单张
					case 2:Utils.JoyDraw(canvas,corners[1],nAllLeft+190,i*19+sy,null);
							Utils.JoyDraw(canvas,corners[1],nAllLeft+190,i*19+sy-8,null); 
							break;//叠两张
				  }
			}
		}
		{//右
		for(int i=0;i<18;i++)
		{
			switch(aCCMjTable[54+i])
			{
			case 0:
					break;//不用管
			case 1:
					Utils.JoyDraw(canvas,corners[1],nAllLeft+1030,i*19+sy,null);
				  break;//单张
			case 2:Utils.JoyDraw(canvas,corners[1],nAllLeft+1030,i*19+sy,null);
					Utils.JoyDraw(canvas, corners[1], nAllLeft+1030, i * 19
						+ sy - 8, null); 
					break;//叠两张
		    } 
	    }
	  }	
	}
	
	/**
	 * Discard rows shrink by two tiles each: 11, 9, 7, 5, 3, 1. New rows start at indices 11, 20,
	 * 27, 32, 35 and 36, and the side seats use 9, 7, 5... instead. Once the count drops to 0 or
	 * below, every further tile starts its own row.
	 */
	public void DrawFlatGived(Canvas canvas){//游戏进行中的牌
		int gx,gy,bakGx,gyBak;
		int posY;
		{//下方(0号)
			int nlineCount=11;	
			int nGivedMjCount = 11;
			int lineLeft=boardXOffset+235-20;
			gy=changePix_Y(333,nHeight);
			gx=changePix_X(lineLeft,nWidth);
			bakGx=changePix_X(lineLeft,nWidth);
			int posX=changePix_X(32,nWidth);
			posY=changePix_Y(48,nHeight);
			for(int i=0;i<game.players[0].GivedMjNum;i++)
			{
				if(i==nlineCount){
					//每换一行少放两张
					nGivedMjCount-=2;
					if(nGivedMjCount<=0)
						++nlineCount;
					else
						nlineCount+=nGivedMjCount;
					// Each row moves up by posY less 10 scaled units, so rows overlap. When tiles
					// remain, the next row starts one tile further right, centring it over the
					// longer row below. Otherwise gx stays put.
					gy-=posY-changePix_Y(10,nHeight);
					if(nGivedMjCount>0)
						gx=bakGx+posX;
					bakGx=gx;
				}
				else if(i!=0 ){
					gx+=posX;
				}		
				// Positions are collected first so the draw pass can run in reverse. Upper rows
				// are painted first, and nearer rows cover them.
				givedXPositions[i] = gx;
				givedYPositions[i] = gy;
			}
		}
		//倒序绘制
		for(int i=game.players[0].GivedMjNum-1;i>=0;--i)
		{
			int gx1 = givedXPositions[i];
			int gy1 = givedYPositions[i];
			DrawCCMj(canvas, game.players[0].GivedMj[i], gx1, gy1, 0);	
		
		}
		{//上方(2号)				
			int nlineCount=11;	
			int nGivedMjCount = 11;
			gy=changePix_Y(121,nHeight);
			gx=changePix_X(boardXOffset+500+40,nWidth);
			bakGx=changePix_X(boardXOffset+500+40,nWidth);
			int posX=changePix_X(32,nWidth);
			posY=changePix_Y(48,nHeight);
			for(int i=0;i<game.players[2].GivedMjNum;i++)
			{
				if(i==nlineCount){
					nGivedMjCount-=2;
					if(nGivedMjCount<=0)
						++nlineCount;
					else
						nlineCount+=nGivedMjCount;
					gy+=posY-changePix_Y(10,nHeight);
					gx=bakGx-posX;
					bakGx=gx;
				}
				else if(i!=0 ){
					gx-=posX;					
				}
					
				// Top seat rows run right to left and step downward. They are drawn in order
				// because each new row lies in front of the last.
				DrawCCMj(canvas, game.players[2].GivedMj[i], gx, gy, 2);
				
			}
		}		
		{//左方(3号)				
			int nlineCount=9;	
			int nGivedMjCount = 9;
			gy=changePix_Y(boardYOffset+100-20,nHeight);
			gyBak=changePix_Y(boardYOffset+100-20,nHeight);
			gx=changePix_X(boardXOffset+175-50,nWidth);
			bakGx=changePix_X(boardXOffset+175-50,nWidth);
			int posX0=changePix_X(40,nWidth);
			posY=changePix_Y(40,nHeight);
			for(int i=0;i<game.players[3].GivedMjNum;i++)
			{
				if(i==nlineCount){
					nGivedMjCount-=2;
					if(nGivedMjCount<=0)
						++nlineCount;
					else
						nlineCount+=nGivedMjCount;
					// The left seat fills columns. Each new column moves right by posX0 and
					// restarts one step below the previous column's start.
					gx+=posX0;
					gy=gyBak+(posY-changePix_Y(17,nHeight));
					gyBak=gy;
				}
				else if(i!=0 ){
					gy+=posY-changePix_Y(17,nHeight);
				}
					
				DrawCCMj(canvas, game.players[3].GivedMj[i], gx, gy, 3);
				
			}
		}		
		{//右方(1号)				
			int nlineCount=9;	
			int nGivedMjCount = 9;
			// This block steps by posY as last set in the left-seat block (40 scaled units).
			// Moving the blocks changes its spacing.
			gx=changePix_X(boardXOffset+570+50);
			bakGx=changePix_X(boardXOffset+570+50);
			gy=changePix_Y(boardYOffset+255-10+20);
			gyBak=changePix_Y(boardYOffset+255-10+20);
	
			for(int i=0;i<game.players[1].GivedMjNum;i++)
			{
				if(i==nlineCount){
					nGivedMjCount-=2;
					if(nGivedMjCount<=0)
						++nlineCount;
					else
						nlineCount+=nGivedMjCount;
					// Right seat columns move left by one tile width and start one step above the
					// previous column's start. They are collected and drawn in reverse like seat
					// 0.
					gx-=handTilesE[0].getWidth();
					gyBak-=posY-changePix_Y(17,nHeight);
					gy=gyBak;
				}
				else if(i!=0 ){
					gy-=posY-changePix_Y(17,nHeight);
				}
				
				givedXPositions[i]=gx;
				givedYPositions[i]=gy;
			}
			//倒序绘制
			for(int i=game.players[1].GivedMjNum-1;i>=0;--i)
			{
				int gx1 = givedXPositions[i];
				int gy1 = givedYPositions[i];	
				DrawCCMj(canvas, game.players[1].GivedMj[i], gx1, gy1, 1);
			
			}
		}
	}
	
	public void DrawFlatGivedH(Canvas canvas)//横屏牌
	{
			int gx,gy,bakGx,gyBak;
			{//下方(0号)-----------------------------------------------------------------------------------------------		
				int nlineCount=11;	
				int nGivedMjCount1=11;
				gx=bakGx=nAllLeft+311-60;
				gy=nAllTop+400+26;
				gy-=50;
				for(int i=0;i<game.players[0].GivedMjNum;i++)
				{
					if(i==nlineCount){
						//每换一行少放两张
						nGivedMjCount1-=2;
						if(nGivedMjCount1<=0)
							++nlineCount;
						else
							nlineCount+=nGivedMjCount1;
						// Rows overlap by 20 pixels: each new row sits the tile height less 20
						// above the last.
						gy-=bottomTiles[0].getHeight()-20;
						if(nGivedMjCount1>0)
							gx=bakGx+bottomTiles[0].getWidth();
						bakGx=gx;
					}
					else if(i!=0 ){
						gx+=bottomTiles[0].getWidth();
					}
						
					// Only the first 11 discards, the first row, go through DrawCCMj. Later rows
					// use DrawCCMjNullH.
					if(i<11)
					DrawCCMj(canvas, game.players[0].GivedMj[i], gx, gy, 0);				
					else
					DrawCCMjNullH(canvas, game.players[0].GivedMj[i], gx, gy, 0);				
				}
			}		
			{//上方(2号)------------------------------------------------------------------------------------------------		
				int nlineCount=11;	
				int nGivedMjCount1=11;
				gy=nAllTop+140;
				gx=bakGx=nAllLeft+642+54;
				gy-=20;
				for(int i=0;i<game.players[2].GivedMjNum;i++)
				{
					if(i==nlineCount){
						nGivedMjCount1-=2;
						if(nGivedMjCount1<=0)
							++nlineCount;
						else
							nlineCount+=nGivedMjCount1;
						gy+=topTiles[0].getHeight()-20;
						gx=bakGx-topTiles[0].getWidth();
						bakGx=gx;
					}
					else if(i!=0 ){
						gx-=topTiles[0].getWidth();
					}
						
					DrawCCMj(canvas, game.players[2].GivedMj[i], gx, gy, 2);				
				}
			}		
			
			{//左方(3号)	-------------------------------------------------------------------------------------------------------
				int nlineCount=9;	
				int nGivedMjCount1=9;
				gx=nAllLeft+216-86;
				gy=nAllTop+155;
				gy-=20;
				gyBak=gy;
				for(int i=0;i<game.players[3].GivedMjNum;i++)
				{
					if(i==nlineCount){
						nGivedMjCount1-=2;
						if(nGivedMjCount1<=0)
							++nlineCount;
						else
							nlineCount+=nGivedMjCount1;
						gx+=actionBitmaps2[0].getWidth();
						gy=gyBak+(actionBitmaps2[0].getHeight()-20);
						gyBak=gy;
					}
					else if(i!=0 ){
						gy+=actionBitmaps2[0].getHeight()-20;
					}
						
					DrawCCMj(canvas, game.players[3].GivedMj[i], gx, gy, 3);				
				}
			}		
			
			{//右方(1号) 	------------------------------------------------------------------------------------------------------
				
				int nlineCount=9;	
				int nGivedMjCount1=9;
				gx=nAllLeft+730;
				gx+=60;
				gy=nAllTop+368+14;
		
				gyBak=gy;
		
				for(int i=0;i<game.players[1].GivedMjNum;i++)
				{
					//每行第一张画完整，其余画遮挡部分
					boolean bNull;
					if(i==nlineCount){
						nGivedMjCount1-=2;
						if(nGivedMjCount1<=0)
							++nlineCount;
						else
							nlineCount+=nGivedMjCount1;
						gx-=handTilesE[0].getWidth();
						gy=gyBak-(handTilesE[0].getHeight()-20);
						gyBak=gy;
						bNull=false;
					}
					else{
						if(i!=0)
							gy-=handTilesE[0].getHeight()-20;
						bNull=true;
					}
					// Tile 0 also begins a row, so it goes through DrawCCMj.
					if(i==0)
						bNull=false;
					
					if(bNull)
						DrawCCMjNullH(canvas, game.players[1].GivedMj[i], gx, gy, 1);
					else
						DrawCCMj(canvas, game.players[1].GivedMj[i], gx, gy, 1);
				}
			}
			
	}

	public void DrawFlatGivedM(Canvas canvas){
		
			int gx,gy,bakGx,gyBak;
			{//下方(0号)		---------------------------------------------------------------------------------------------------			
				int nlineCount=11;	
				int nGivedMjCount1=11;
				gy=nAllTop+25;
				gy+=190;
				gx=bakGx=nAllLeft+150;
				gx-=40;
				bakGx=gx;
				gy+=17;
		
				for(int i=0;i<game.players[0].GivedMjNum;i++)
				{
					if(i==nlineCount){
						//每换一行少放两张
						nGivedMjCount1-=2;
						if(nGivedMjCount1<=0)
							++nlineCount;
						else
							nlineCount+=nGivedMjCount1;
						// Rows here overlap by 14 pixels, and the side seats by 13, instead of the
						// 20 used in DrawFlatGivedH.
						gy=gy-bottomTiles[0].getHeight()+14;
						if(nGivedMjCount1>0)
							gx=bakGx+bottomTiles[0].getWidth();
							// Despite its indentation, this runs at every row start, not only when
							// gx moves.
							bakGx=gx;
					}
					else if(i!=0 ){
						gx+=bottomTiles[0].getWidth();
					}
						
					if(i<11)
						DrawCCMj(canvas, game.players[0].GivedMj[i], gx, gy, 0);				
					else
						DrawCCMjNullM(canvas, game.players[0].GivedMj[i], gx, gy, 0);				
				}
			}		
			{//上方(2号)	--------------------------------------------------------------------------------------------------		
				int nlineCount=11;	
				int nGivedMjCount1=11;
				gy=discYOffset+nAllTop+56;
				gy=gy-13;
				gx=bakGx=nAllLeft+320+27;
				
		
				for(int i=0;i<game.players[2].GivedMjNum;i++)
				{
					if(i==nlineCount){
						nGivedMjCount1-=2;
						if(nGivedMjCount1<=0)
							++nlineCount;
						else
							nlineCount+=nGivedMjCount1;
						gy+=topTiles[0].getHeight()-14;
						gx=bakGx-topTiles[0].getWidth();
						bakGx=gx;
					}
					else if(i!=0 ){
						gx-=topTiles[0].getWidth();
					}
						
					DrawCCMj(canvas, game.players[2].GivedMj[i], gx, gy, 2);				
				}
			}		
			
			
			{//左方(3号)	 ------------------------------------------------------------------------------------------------------
				int nlineCount=9;	
				int nGivedMjCount1=9;
				gy=discYOffset+nAllTop+64;
				gx=nAllLeft+107-38;
				gy-=10;
				gyBak=gy;
		
				for(int i=0;i<game.players[3].GivedMjNum;i++)
				{
					if(i==nlineCount){
						nGivedMjCount1-=2;
						if(nGivedMjCount1<=0)
							++nlineCount;
						else
							nlineCount+=nGivedMjCount1;
						gx+=actionBitmaps2[0].getWidth();
						gy=gyBak+(actionBitmaps2[0].getHeight()-13);
						gyBak=gy;
						
					}
					else if( i!=0 ){
						gy+=actionBitmaps2[0].getHeight()-13;
					}
						
					DrawCCMj(canvas, game.players[3].GivedMj[i], gx, gy, 3);			
					
				}
			}		
			
			
			{//右方(1号)		-------------------------------------------------------------------------------------	
				int nlineCount=9;	
				int nGivedMjCount1=9;
				gx=nAllLeft+360;
				gy=discYOffset+nAllTop+170;
				gx+=15;
				gy+=12;
				gyBak=gy;
		
				for(int i=0;i<game.players[1].GivedMjNum;i++)
				{
					//每行第一张画完整，其余画遮挡部分
					boolean bNull;
					if(i==nlineCount){
						nGivedMjCount1-=2;
						if(nGivedMjCount1<=0)
							++nlineCount;
						else
							nlineCount+=nGivedMjCount1;
						gx-=handTilesE[0].getWidth();
						gy=gyBak-(handTilesE[0].getHeight()-13);
						gyBak=gy;
						bNull=false;
					}
					else{
						if(i!=0)
							gy-=handTilesE[0].getHeight()-13;
						bNull=true;
					}
					if(i==0)
						bNull=false;
					
					if(bNull)
						DrawCCMjNullM(canvas, game.players[1].GivedMj[i], gx, gy, 1);
					else
						DrawCCMj(canvas, game.players[1].GivedMj[i], gx, gy, 1);
				}
			}
		
		}	


}
