package com.raldebex.mahjong;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.melsalia.utils.Utils;

/**
 * Surface view that paints the mahjong table; these methods lay out discard piles and the tiles of
 * the side (1) and opposite (2) seats.
 */
public class HrbGameView extends SurfaceView implements SurfaceHolder.Callback
{
	Game	game;
	/**
	 * Offsets added to the fixed pixel positions used by the unscaled draw methods; the
	 * changePix-based methods ignore them.
	 */
	public			int		nAllTop		= 0							;
	public			int		nAllLeft	= 0							;
    /**
     * Reference size passed to changePix_X/Y, and the width DrawFlatPNH/PNPad center their row in.
     */
    public			int		nWidth		= 480						;
    public			int		nHeight		= 320						;
    
    /**
     * Only element [0] of these arrays is read here, as the tile size for spacing, so each must be
     * loaded before any draw call.
     */
    Bitmap[] discardBitmaps    ;//出牌
    Bitmap[] handBitmaps    ;//出牌
    Bitmap[] bottomDiscTiles    ;//出牌
    Bitmap[] actionBitmaps2;
    Bitmap[] handBitmaps2    ;//出牌
	
	/**
	 * Draws every seat's discards as a pyramid: rows (or columns) of 11, 9, 7, 5, 3, 1 for seats 0
	 * and 2, and 9, 7, 5, 3, 1 for seats 1 and 3. Past that, each extra tile starts its own
	 * one-tile line.
	 */
	public void DrawFlatGivedPad(Canvas canvas)
	{
        int x = nAllLeft + 400;
        int y = nAllTop + 450;
        int i1 = 11;
        int tmpI1 = 11;
        int tmpX = x;
        for (int i = 0; i < game.players[0].GivedMjNum; i++) {
            // i1 holds the index where the next line begins. For seat 0 the breaks fall at 11, 20,
            // 27, 32, 35, 36, then 37, 38 and so on.
            if (i == i1) {
                //换行：下一行少两张牌
                tmpI1 -= 2;
                if (tmpI1 <= 0) {
                    i1++;
                } else {
                    i1 += tmpI1;
                }
                // Rows overlap by 14 px, so each new row sits 14 px lower than a full tile height
                // above the last.
                y -= (bottomDiscTiles[0].getHeight() - 14);

                // While lines still shrink, each one starts a tile further right so it stays
                // centered over the wider line below. After that, single tiles stack straight up
                // in the last column.
                if (tmpI1 > 0) {
                    tmpX += bottomDiscTiles[0].getWidth();
                    x = tmpX;
                } else {
                    tmpX = x;
                }

            } else {
                if (i != 0) {
                    x += bottomDiscTiles[0].getWidth();
                }
            }
            // Tiles past the first row (index 11 on) use DrawCCMjNull instead of DrawCCMj.
            if (i >= 11) {
                DrawCCMjNull(canvas, game.players[0].GivedMj[i], x, y, 0);
            } else {
                DrawCCMj(canvas, game.players[0].GivedMj[i], x, y, 0);
            }

        }

        x = nAllLeft + 840;
        y = nAllTop + 185;
        i1 = 11;
        tmpX = x;
        int tmpI2 = 11;
        for (int i = 0; i < game.players[2].GivedMjNum; i++) {
            if (i == i1) {
                tmpI2 -= 2;
                if (tmpI2 <= 0) {
                    i1++;
                } else {
                    i1 += tmpI2;
                }
                y += (discardBitmaps[0].getHeight() - 14);
                // Unlike seat 0, the start shifts left on every new line, even once lines hold a
                // single tile.
                tmpX -= discardBitmaps[0].getWidth();
                x = tmpX;
            } else {
                if (i != 0) {
                    x -= discardBitmaps[0].getWidth();
                }
            }
            DrawCCMj(canvas, game.players[2].GivedMj[i], x, y, 2);
        }

        x = nAllLeft + 260;
        y = nAllTop + 176;
        i1 = 9;
        tmpI1 = 9;
        tmpX = x;
        int tmpY = y;
        for (int i = 0; i < game.players[3].GivedMjNum; i++) {
            if (i == i1) {
                tmpI1 -= 2;
                if (tmpI1 <= 0) {
                    i1++;
                } else {
                    i1 += tmpI1;
                }
                // Seat 3 fills vertical columns, overlapping by 20 px. Each new column starts one
                // tile right and one step lower.
                tmpX += handBitmaps2[0].getWidth();
                x = tmpX;
                tmpY += handBitmaps2[0].getHeight() - 20;
                y = tmpY;
            } else {
                if (i != 0) {
                    y += (handBitmaps2[0].getHeight() - 20);
                }
            }
            DrawCCMj(canvas, game.players[3].GivedMj[i], x, y, 3);

        }

        x = nAllLeft + 970;
        y = nAllTop + 437;
        i1 = 9;
        tmpI1 = 9;
        tmpX = x;
        tmpY = y;
        boolean bCheck = false;
        for (int i = 0; i < game.players[1].GivedMjNum; i++) {
            if (i == i1) {
                bCheck = false;
                tmpI1 -= 2;
                if (tmpI1 <= 0) {
                    i1++;
                } else {
                    i1 += tmpI1;
                }
                tmpX -= handBitmaps[0].getWidth();
                x = tmpX;
                tmpY -= (handBitmaps[0].getHeight() - 20);
                y = tmpY;
            } else {
                if (i != 0) {
                    y -= (handBitmaps[0].getHeight() - 20);
                }
                bCheck = true;
            }
            // Only the first tile of each column, including tile 0, is drawn with DrawCCMj. Tiles
            // stacked after it use DrawCCMjNullPad.
            if (i == 0) {
                bCheck = false;
            }
            if (bCheck) {
                DrawCCMjNullPad(canvas, game.players[1].GivedMj[i], x, y, 1);
            } else {
                DrawCCMj(canvas, game.players[1].GivedMj[i], x, y, 1);
            }

        }
	}


	/**
	 * Seat 1 column in scaled coordinates: win tile or drawn-tile back, then the hand, then melds,
	 * all moving down.
	 */
	public void DrawFlatPE(Canvas canvas) {

		int x,y;
		// Mode 2 moves the whole column 20 units up and left before scaling.
		if(game.mode == 2)
		{
			x=682;
			y=60;
		}else{
			x=702;
			y=80;
		}
		int tempy = changePix_Y(y,nHeight);
		int addYHandle = changePix_Y(23,nHeight);
		int addYAddH = changePix_Y(43,nHeight);
		int addYG = changePix_Y(40,nHeight);
		
		int tempx = changePix_X(x,nWidth);;
		// A won tile is shown above the column instead of the drawn-tile back.
		if(game.players[1].bhu)
		{
			tempy +=Utils.changePix_Y(20)  ;
			DrawCCMj(canvas,game.players[1].humj,tempx,tempy - addYHandle-Utils.changePix_Y(5),1);
		}else if(game.players[1].bHand)
		{
			Utils.JoyDraw(canvas, actionBitmaps2[1],tempx,tempy-Utils.changePix_Y(21),null);
		}
		
		// In mode 1 the hand is shown face down as backs 15 scaled units apart; otherwise the
		// faces are addYHandle apart.
		if(game.mode == 1)
		{
			//手牌
			for(int i=0;i<game.players[1].CardNum;i++)
			{
				Utils.JoyDraw(canvas, actionBitmaps2[1],tempx,tempy+i*Utils.changePix_Y(15),null);
			}
			
			// Moves to the last hand tile, then past it. With CardNum 0 this moves up one step, so
			// the melds start above the hand's origin.
			tempy += (game.players[1].CardNum-1)*Utils.changePix_Y(15);
			tempy += Utils.changePix_Y(26);
		}
		else
		{
			//手牌
			for(int i=0;i<game.players[1].CardNum;i++)
			{
				DrawCCMj(canvas,game.players[1].Mj[i],tempx,tempy+i*addYHandle,1);
			}
			
			tempy += (game.players[1].CardNum-1)*addYHandle;
			tempy += Utils.changePix_Y(22);
			tempy += Utils.changePix_Y(5);
		}
		
		
		
		
		
		// In mode 1 the melds shift left 23 scaled units off the narrower back column.
		if(game.mode == 1)
		{
			tempx -= changePix_X(23,nWidth);
		}
		for(int i=0;i<game.players[1].gMjNum;i++)
		{
			DrawCCMj(canvas,game.players[1].gMj[i].tiles[0],tempx,tempy,1);
			DrawCCMj(canvas,game.players[1].gMj[i].tiles[1],tempx,tempy+addYHandle,1);
			DrawCCMj(canvas,game.players[1].gMj[i].tiles[2],tempx,tempy+addYHandle*2,1);
			// The fourth tile of a kind-4 meld overlaps the middle tile, raised 12 scaled units.
			if(game.players[1].gMj[i].kind == 4)
			{
				DrawCCMj(canvas,game.players[1].gMj[i].tiles[3],tempx,tempy+addYHandle-Utils.changePix_Y(12),1);
			}
			
			// Each meld uses three tile steps plus a 5-unit gap.
			tempy+=addYHandle*3;
			tempy +=Utils.changePix_Y(5)  ;
		}
		
	}
	
	/**
	 * Fixed-pixel version of DrawFlatPE, offset by nAllLeft/nAllTop.
	 */
	public void DrawFlatPEH(Canvas canvas) {
		
		int x=860,y=88;
		
		int tempy = nAllTop+y;
		int addYHandle = 23;
		
		int tempx = nAllLeft+x+20;
		if(game.players[1].bhu)
		{
			tempy +=20  ;
			DrawCCMj(canvas,game.players[1].winTile,tempx,tempy - addYHandle-15,1);
		}else if(game.players[1].bHand)
		{
			Utils.JoyDraw(canvas, actionBitmaps2[1],tempx,tempy-23-8,null);
		}
		
		if(game.mode == 1)
		{
			//手牌
			for(int i=0;i<game.players[1].CardNum;i++)
			{
				Utils.JoyDraw(canvas, actionBitmaps2[1],tempx,tempy+i*23,null);
			}
			
			// Here the backs advance by the full count times 23. Face-up tiles stop at the last
			// tile and then add its height.
			tempy += (game.players[1].CardNum)*addYHandle;
		}
		else
		{
			tempy += 10;
			//手牌
			for(int i=0;i<game.players[1].CardNum;i++)
			{
				DrawCCMj(canvas,game.players[1].Mj[i],tempx,tempy+i*30,1);
			}
			tempy += (game.players[1].CardNum-1)*30;
			tempy += handBitmaps[0].getHeight();
		}
		tempy += 5;
		
		for(int i=0;i<game.players[1].gMjNum;i++)
		{
			DrawCCMj(canvas,game.players[1].gMj[i].tiles[0],tempx,tempy,1);
			DrawCCMj(canvas,game.players[1].gMj[i].tiles[1],tempx,tempy+30,1);
			DrawCCMj(canvas,game.players[1].gMj[i].tiles[2],tempx,tempy+60,1);
			if(game.players[1].gMj[i].kind == 4)
			{
				DrawCCMj(canvas,game.players[1].gMj[i].tiles[3],tempx,tempy+30-10,1);
			}
			
			tempy+=90;
			tempy +=5  ;
		}
		
	}

	/**
	 * Compact seat-1 column: hand step 16, backs 12 apart.
	 */
	public void DrawFlatPEM(Canvas canvas) {
		
		int x=418,y=45;
		
		int tempy = nAllTop+y+6;
		int addYHandle = 16;
		
		int tempx = nAllLeft+x;
		// Here the win tile heads the column and pushes the hand down by one tile height.
		if(game.players[1].bhu)
		{
			tempy -=5;
			DrawCCMj(canvas,game.players[1].winTile,tempx,tempy,1);
			tempy += handBitmaps[0].getHeight();
		}else if(game.players[1].bHand)
		{
			Utils.JoyDraw(canvas, actionBitmaps2[1],tempx,tempy-18,null);
		}
		
		if(game.mode == 1)
		{
			//手牌
			for(int i=0;i<game.players[1].CardNum;i++)
			{
				Utils.JoyDraw(canvas, actionBitmaps2[1],tempx,tempy+i*12,null);
			}
			tempy += (game.players[1].CardNum-1)*12;
			tempy += actionBitmaps2[1].getHeight();
		}
		else
		{
			tempy += 5;
			//手牌
			for(int i=0;i<game.players[1].CardNum;i++)
			{
				DrawCCMj(canvas,game.players[1].Mj[i],tempx,tempy+i*addYHandle,1);
			}
			tempy += (game.players[1].CardNum-1)*addYHandle;
			tempy += handBitmaps[0].getHeight();
			tempy += 5;
		}
		
		
		
		
		
		for(int i=0;i<game.players[1].gMjNum;i++)
		{
			DrawCCMj(canvas,game.players[1].gMj[i].tiles[0],tempx,tempy,1);
			DrawCCMj(canvas,game.players[1].gMj[i].tiles[1],tempx,tempy+16,1);
			DrawCCMj(canvas,game.players[1].gMj[i].tiles[2],tempx,tempy+32,1);
			if(game.players[1].gMj[i].kind == 4)
			{
				DrawCCMj(canvas,game.players[1].gMj[i].tiles[3],tempx,tempy+16-10,1);
			}
			
			tempy+=48;
			tempy +=5  ;
		}
		
	}

	/**
	 * Same layout as DrawFlatPEH at a different origin, except a win tile is placed in line and
	 * pushes the hand down.
	 */
	public void DrawFlatPEPad(Canvas canvas) {

		int x=1100,y=120;
		
		int tempy = nAllTop+y;
		
		int tempx = nAllLeft+x;
		if(game.players[1].bhu)
		{
			DrawCCMj(canvas,game.players[1].winTile,tempx,tempy,1);
			tempy += handBitmaps[0].getHeight();
		}else if(game.players[1].bHand)
		{
			Utils.JoyDraw(canvas, actionBitmaps2[1],tempx,tempy-23-8,null);
		}
		
		if(game.mode == 1)
		{
			//手牌
			for(int i=0;i<game.players[1].CardNum;i++)
			{
				Utils.JoyDraw(canvas, actionBitmaps2[1],tempx,tempy+i*23,null);
			}
			
			tempy += (game.players[1].CardNum)*23;
		}
		else
		{
			tempy += 10;
			//手牌
			for(int i=0;i<game.players[1].CardNum;i++)
			{
				DrawCCMj(canvas,game.players[1].Mj[i],tempx,tempy+i*30,1);
			}
			tempy += (game.players[1].CardNum-1)*30;
			tempy += handBitmaps[0].getHeight();
		}
		tempy += 5;
		
		for(int i=0;i<game.players[1].gMjNum;i++)
		{
			DrawCCMj(canvas,game.players[1].gMj[i].tiles[0],tempx,tempy,1);
			DrawCCMj(canvas,game.players[1].gMj[i].tiles[1],tempx,tempy+30,1);
			DrawCCMj(canvas,game.players[1].gMj[i].tiles[2],tempx,tempy+60,1);
			if(game.players[1].gMj[i].kind == 4)
			{
				DrawCCMj(canvas,game.players[1].gMj[i].tiles[3],tempx,tempy+30-10,1);
			}
			
			tempy+=90;
			tempy +=5  ;
		}
		
	}
	
	/**
	 * Seat 2 row drawn left to right in scaled coordinates.
	 */
	public void DrawFlatPN(Canvas canvas) {
		
		int x,y;

		y=70;
		x=200;

		int tempx = changePix_X(x,nWidth);
		int tempy = changePix_Y(y,nHeight);
		int addX = changePix_X(32,nWidth);
		int addXHandle =  changePix_X(32,nWidth);
		int addYHandle = changePix_Y(48,nHeight);
		int addXAddH = changePix_X(15,nWidth);
		int addYAddH = changePix_Y(43,nHeight);
		if(game.players[2].bhu)
		{
			DrawCCMj(canvas,game.players[2].humj,tempx,tempy,2);
			
			tempx += (addXHandle+Utils.changePix_X(10))  ;
		}else if(game.players[2].bHand)
		{
			// The drawn-tile back goes one tile width plus 3 units to the left of the row start.
			Utils.JoyDraw(canvas, actionBitmaps2[2],tempx-addXHandle -Utils.changePix_X(3),tempy,null);
		}
		
		if(game.mode == 1)
		{
			//手牌
			for(int i=0;i<game.players[2].CardNum;i++)
			{
				Utils.JoyDraw(canvas, actionBitmaps2[2],tempx+i*actionBitmaps2[2].getWidth(),tempy,null);
			}
			
			tempx += (game.players[2].CardNum)*actionBitmaps2[2].getWidth();
			tempx += Utils.changePix_X(10);
		}
		else
		{
			//手牌
			for(int i=0;i<game.players[2].CardNum;i++)
			{
				DrawCCMj(canvas,game.players[2].Mj[i],tempx+i*addX,tempy,2);
			}
			
			tempx += (game.players[2].CardNum)*addX;
			tempx += Utils.changePix_X(10);
		}
		
		
		
		for(int i=0;i<game.players[2].gMjNum;i++)
		{
			DrawCCMj(canvas,game.players[2].gMj[i].tiles[0],tempx,tempy,2);
			DrawCCMj(canvas,game.players[2].gMj[i].tiles[1],tempx+addX,tempy,2);
			DrawCCMj(canvas,game.players[2].gMj[i].tiles[2],tempx+addX*2,tempy,2);
			if(game.players[2].gMj[i].kind == 4)
			{
				// The kong's fourth tile sits on the middle tile, raised 11 scaled units.
				DrawCCMj(canvas,game.players[2].gMj[i].tiles[3],tempx+addX,tempy-Utils.changePix_Y(11),2);
			}
			tempx+=addX*3;
			tempx +=Utils.changePix_X(10)  ;
		}
		
	}
	
	/**
	 * Fixed-pixel seat-2 row, centered horizontally. nAllLeft is not added to x.
	 */
	public void DrawFlatPNH(Canvas canvas) {
		
		// Centers 14 tile widths plus 40 px. For example, with nWidth 480 and a 20 px tile: (480 -
		// 280 - 40) / 2 = 80.
		int x= (nWidth-discardBitmaps[0].getWidth()*14-40)/2  ;
		int y=34;
		
		int tempy = nAllTop+y+30;
		int addX = discardBitmaps[0].getWidth();
		int addXHandle = discardBitmaps[0].getWidth();
		int tempx = x;
		if(game.players[2].bhu)
		{
			DrawCCMj(canvas,game.players[2].winTile,tempx,tempy,2);
			
			tempx += (addXHandle+10)  ;
		}else if(game.players[2].bHand)
		{
			Utils.JoyDraw(canvas, actionBitmaps2[2],tempx-discardBitmaps[0].getWidth()-3,tempy,null);
		}
		
		if(game.mode == 1)
		{
			//手牌
			for(int i=0;i<game.players[2].CardNum;i++)
			{
				Utils.JoyDraw(canvas, actionBitmaps2[2],tempx+i*actionBitmaps2[2].getWidth(),tempy,null);
			}
			
			tempx += (game.players[2].CardNum)*actionBitmaps2[2].getWidth();
		}
		else
		{
			//手牌
			for(int i=0;i<game.players[2].CardNum;i++)
			{
				DrawCCMj(canvas,game.players[2].Mj[i],tempx+i*addX,tempy,2);
			}
			
			tempx += (game.players[2].CardNum)*addX;
		}
		
		// 10 px gap between the hand and the first meld.
		tempx += 10;
		
		
		for(int i=0;i<game.players[2].gMjNum;i++)
		{
			DrawCCMj(canvas,game.players[2].gMj[i].tiles[0],tempx,tempy,2);
			DrawCCMj(canvas,game.players[2].gMj[i].tiles[1],tempx+addX,tempy,2);
			DrawCCMj(canvas,game.players[2].gMj[i].tiles[2],tempx+addX*2,tempy,2);
			if(game.players[2].gMj[i].kind == 4)
			{
				DrawCCMj(canvas,game.players[2].gMj[i].tiles[3],tempx+addX,tempy-10,2);
			}
			tempx+=addX*3;
			tempx +=10  ;
		}
		
	}

	/**
	 * Seat-2 row at a fixed origin with 8 px gaps instead of 10.
	 */
	public void DrawFlatPNM(Canvas canvas) {
		
		int x=100,y=50;
		
		int tempx = nAllLeft+x;
		int addX = discardBitmaps[0].getWidth();
		int addXHandle = discardBitmaps[0].getWidth();
		int tempy = nAllTop+y;
		if(game.players[2].bhu)
		{
			DrawCCMj(canvas,game.players[2].winTile,tempx,tempy,2);
			
			tempx += addXHandle+8  ;
		}else if(game.players[2].bHand)
		{
			Utils.JoyDraw(canvas, actionBitmaps2[2],tempx-discardBitmaps[0].getWidth()-3,tempy,null);
		}
		
		if(game.mode == 1)
		{
			//手牌
			for(int i=0;i<game.players[2].CardNum;i++)
			{
				Utils.JoyDraw(canvas, actionBitmaps2[2],tempx+i*actionBitmaps2[2].getWidth(),tempy,null);
			}
			
			tempx += (game.players[2].CardNum)*actionBitmaps2[2].getWidth();
			tempx += 10;
		}
		else
		{
			//手牌
			for(int i=0;i<game.players[2].CardNum;i++)
			{
				DrawCCMj(canvas,game.players[2].Mj[i],tempx+i*addX,tempy,2);
			}
			
			tempx += (game.players[2].CardNum)*addX;
			tempx += 8;
		}
		
		// Puts the melds on the same row as the hand.
		tempy = nAllTop+50;
		
		for(int i=0;i<game.players[2].gMjNum;i++)
		{
			DrawCCMj(canvas,game.players[2].gMj[i].tiles[0],tempx,tempy,2);
			DrawCCMj(canvas,game.players[2].gMj[i].tiles[1],tempx+addX,tempy,2);
			DrawCCMj(canvas,game.players[2].gMj[i].tiles[2],tempx+addX*2,tempy,2);
			if(game.players[2].gMj[i].kind == 4)
			{
				DrawCCMj(canvas,game.players[2].gMj[i].tiles[3],tempx+addX,tempy-10,2);
			}
			tempx+=addX*3;
			tempx +=8  ;
		}
		
	}



	/**
	 * Same as DrawFlatPNH but 80 px down. Backs step by their own width, faces by the discard tile
	 * width.
	 */
	public void DrawFlatPNPad(Canvas canvas) {

		int x= (nWidth-discardBitmaps[0].getWidth()*14-40)/2  ;
		int y=80;
		
		int tempx = x;
		int addX = discardBitmaps[0].getWidth();
		int addXHandle = discardBitmaps[0].getWidth();
		int tempy = nAllTop+y;
		if(game.players[2].bhu)
		{
			DrawCCMj(canvas,game.players[2].winTile,tempx,tempy,2);
			
			tempx += (addXHandle+10)  ;
		}else if(game.players[2].bHand)
		{
			Utils.JoyDraw(canvas, actionBitmaps2[2],tempx-discardBitmaps[0].getWidth()-3,tempy,null);
		}
		
		if(game.mode == 1)
		{
			//手牌
			for(int i=0;i<game.players[2].CardNum;i++)
			{
				Utils.JoyDraw(canvas, actionBitmaps2[2],tempx+i*actionBitmaps2[2].getWidth(),tempy,null);
			}
			
			tempx += (game.players[2].CardNum)*actionBitmaps2[2].getWidth();
		}
		else
		{
			//手牌
			for(int i=0;i<game.players[2].CardNum;i++)
			{
				DrawCCMj(canvas,game.players[2].Mj[i],tempx+i*addX,tempy,2);
			}
			
			tempx += (game.players[2].CardNum)*addX;
		}
		
		tempx += 10;
		
		
		for(int i=0;i<game.players[2].gMjNum;i++)
		{
			DrawCCMj(canvas,game.players[2].gMj[i].tiles[0],tempx,tempy,2);
			DrawCCMj(canvas,game.players[2].gMj[i].tiles[1],tempx+addX,tempy,2);
			DrawCCMj(canvas,game.players[2].gMj[i].tiles[2],tempx+addX*2,tempy,2);
			if(game.players[2].gMj[i].kind == 4)
			{
				DrawCCMj(canvas,game.players[2].gMj[i].tiles[3],tempx+addX,tempy-10,2);
			}
			tempx+=addX*3;
			tempx +=10  ;
		}
		
	}


}
