package com.raldebex.mahjong;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.melsalia.utils.Utils;

/**
 * Draws the four seats of a mahjong table: seat 0 along the bottom, 1 in a column on the right, 2
 * along the top and 3 on the left.
 */
public class SzGameView extends SurfaceView implements SurfaceHolder.Callback
{

    SzGamePoint flatActionPos[];
    BitButton bitButton;
    Bitmap backTiles[];
    Bitmap backTileBmps[];
    Bitmap northTileBitmaps[];
    Bitmap avatarBitmaps[];
    Bitmap actionBitmaps[];

    public int nWidth = 480;
    public int nHeight = 320;

    public int nAllLeft;
    public int nAllTop;

    int offsetPaiY;
    int offsetPai;

    GameEngine engine;
    Game game;

    /**
     * Despite their names, these serve as scratch x and y buffers for the discard layout. The seat
     * 0 and seat 1 passes share them, and each pass overwrites the entries it reads.
     */
    int tileCounts[];
    int fanIndexes[];

    public String RoleName[];
    
    /**
     * Action codes 1 to 4 select actionBitmaps[0] to [3], and any other value draws nothing for
     * that seat. Positions are rewritten on every call from nAllLeft and nAllTop, so they follow
     * changes to those offsets. flatActionPos needs four non-null entries.
     */
    public void DrawFlatActionPad(Canvas draw)
    {
        flatActionPos[0].posX=nAllLeft+757;
        flatActionPos[0].posY=nAllTop+435;
        
        flatActionPos[1].posX=nAllLeft+1015;
        flatActionPos[1].posY=nAllTop+150;
        
        flatActionPos[2].posX=nAllLeft+745;
        flatActionPos[2].posY=nAllTop+100;
        
        flatActionPos[3].posX=nAllLeft+250;
        flatActionPos[3].posY=nAllTop+200;
        
        for(int i=0;i<4;i++){
        	switch(game.players[i].action)
            {
                case 1:
                    Utils.JoyDraw(draw, actionBitmaps[0], flatActionPos[i].posX, flatActionPos[i].posY, null);
                    break;

                case 2:
                    Utils.JoyDraw(draw, actionBitmaps[1], flatActionPos[i].posX, flatActionPos[i].posY, null);
                    break;

                case 3:
                    Utils.JoyDraw(draw, actionBitmaps[2], flatActionPos[i].posX, flatActionPos[i].posY, null);
                    break;

                case 4:
                    Utils.JoyDraw(draw, actionBitmaps[3], flatActionPos[i].posX, flatActionPos[i].posY, null);
                    break;
            }
        }
    }

    public void DrawFlatAvatar(Canvas draw)
    {
    	// Portraits, names and scores are drawn only while engine.loggedIn is false.
    	if(!engine.loggedIn)
    	{
    	
    	int AvatarX1;
    	int AvatarY1;
    	int AvatarX2;
    	int AvatarY2;
    	int AvatarX3;
    	int AvatarY3;
    	int PhaseX1;
    	int PhaseY1;
    	
    	int PhaseX2;
    	int PhaseY2;
    	int PhaseX3;
    	int PhaseY3;
    	int PhaseX4;
    	int PhaseY4;
    	int ScoreX1;
    	int ScoreY1;
    	int ScoreX2;
    	int ScoreY2;
    	int ScoreX3;
    	int ScoreY3;
    	int ScoreX4;
    	int ScoreY4;
    	
    	int AvatarX4;
    	int AvatarY4; 
    	// At 800 pixels wide or more the design coordinates go through changePix_X and
    	// changePix_Y. Narrower screens use them as they are.
    	if(nWidth>=800)
    	{
        AvatarX1=changePix_X(0,nWidth);
        AvatarY1=changePix_Y(329,nHeight);
        
        AvatarX2=changePix_X(750,nWidth);
        AvatarY2=changePix_Y(150,nHeight);
        
        AvatarX3=changePix_X(550,nWidth);
        AvatarY3=changePix_Y(0,nHeight);
        
        AvatarX4=changePix_X(0,nWidth);
        AvatarY4=changePix_Y(150,nHeight);
        
        PhaseX1=changePix_X(55,nWidth);
        PhaseY1=changePix_Y(339,nHeight);
        
        PhaseX2=changePix_X(725,nWidth);
        PhaseY2=changePix_Y(210,nHeight);
        
        
        PhaseX3=changePix_X(600,nWidth);
        PhaseY3=changePix_Y(0,nHeight);
        
        PhaseX4=changePix_X(0,nWidth);
        PhaseY4=changePix_Y(210,nHeight);
        
        ScoreX1=changePix_X(55,nWidth);
        ScoreY1=changePix_Y(364,nHeight);
        
        ScoreX2=changePix_X(725,nWidth);
        ScoreY2=changePix_Y(235,nHeight);
        
        
        ScoreX3=changePix_X(600,nWidth);
        ScoreY3=changePix_Y(25,nHeight);
        
        ScoreX4=changePix_X(0,nWidth);
        ScoreY4=changePix_Y(235,nHeight);
    	}
    	else
    	{
    		 AvatarX1=0;
    	        AvatarY1=329;
    	        
    	        AvatarX2=750;
    	        AvatarY2=150;
    	        
    	        AvatarX3=550;
    	        AvatarY3=0;
    	        
    	        AvatarX4=0;
    	        AvatarY4=150;
    	        
    	        PhaseX1=55;
    	        PhaseY1=339;
    	        
    	        PhaseX2=725;
    	        PhaseY2=210;
    	        
    	        
    	        PhaseX3=600;
    	        PhaseY3=0;
    	        
    	        PhaseX4=0;
    	        PhaseY4=210;
    	        
    	        ScoreX1=55;
    	        ScoreY1=364;
    	        
    	        ScoreX2=725;
    	        ScoreY2=235;
    	        
    	        
    	        ScoreX3=600;
    	        ScoreY3=25;
    	        
    	        ScoreX4=0;
    	        ScoreY4=235;
    	}
    	

        // engine.randomIds indexes both avatarBitmaps and RoleName, so each seat's portrait and
        // name come from the same id. Each id must be valid for both arrays.
        Utils.JoyDraw(draw, avatarBitmaps[engine.randomIds[0]], AvatarX1, AvatarY1, null);
        Utils.JoyDraw(draw, avatarBitmaps[engine.randomIds[1]], AvatarX2, AvatarY2, null);
        Utils.JoyDraw(draw, avatarBitmaps[engine.randomIds[2]], AvatarX3, AvatarY3, null);
        Utils.JoyDraw(draw, avatarBitmaps[engine.randomIds[3]], AvatarX4, AvatarY4, null);
        
        Paint pntDraw=new Paint();
        pntDraw.setColor(Color.WHITE);
        pntDraw.setTextSize(Utils.changePix_Y(22));
        pntDraw.setAntiAlias(true);
        // drawText places the baseline at y, hence the 20 scaled pixel drop below the phase point.
        draw.drawText(RoleName[engine.randomIds[0]], PhaseX1, PhaseY1+Utils.changePix_Y(20), pntDraw);
        draw.drawText(RoleName[engine.randomIds[1]], PhaseX2,PhaseY2+Utils.changePix_Y(20), pntDraw);
        draw.drawText(RoleName[engine.randomIds[2]], PhaseX3,PhaseY3+Utils.changePix_Y(20), pntDraw);
        draw.drawText(RoleName[engine.randomIds[3]], PhaseX4,PhaseY4+Utils.changePix_Y(20), pntDraw);

        
        // Scores are read by seat index, not through randomIds.
        DrawNum(draw,game.players[0].score,ScoreX1,ScoreY1);
        DrawNum(draw,game.players[1].score,ScoreX2,ScoreY2);
        DrawNum(draw,game.players[2].score,ScoreX3,ScoreY3);
        DrawNum(draw,game.players[3].score,ScoreX4,ScoreY4);
    	}
    }
    public void DrawFlatGived(Canvas draw)
    {
        int posStartX, posStartY;
        int wStartX;
        int offsetY,offsetStartIdx,realOffsetX;
        int offsetX;
        int thisSpan;
        // discarded tiles are laid out in rows that shrink by two tiles each
        offsetX=235+offsetPai-20;
        posStartY=changePix_Y(333,nHeight);
        posStartX=changePix_X(offsetX,nWidth);
        realOffsetX=changePix_X(offsetX,nWidth);
        wStartX=changePix_X(32,nWidth);
        offsetY=changePix_Y(48,nHeight);
        // Row breaks fall at indices 11, 20, 27, 32, 35 and 36, giving rows of 11, 9, 7, 5, 3 and
        // 1 tiles. Once the span reaches zero, every further tile opens a row of its own.
        offsetStartIdx=11;
        thisSpan=11;
        for(int i=0;i<game.players[0].GivedMjNum;i++)
        {
            if (i == offsetStartIdx)
            {
                thisSpan -= 2;
                if (thisSpan <= 0)
                {
                    offsetStartIdx++;
                }
                else
                {
                    offsetStartIdx += thisSpan;
                }
                // Rows climb by the row step less 10 scaled pixels, so consecutive rows overlap
                // slightly.
                posStartY -= offsetY - changePix_Y(10,nHeight);

                if (thisSpan > 0)
                {
                    // Each shorter row starts one tile width right of the previous row's start,
                    // which keeps the rows centred. When the span is spent the x is kept, so
                    // further tiles stack straight up.
                    posStartX = realOffsetX + wStartX;
                }

                realOffsetX = posStartX;
            }
            else if (i != 0)
            {
                posStartX += wStartX;
            }
            
                
            // Positions are buffered because the draw pass below runs in reverse. These arrays
            // hold x and y here and need at least GivedMjNum slots.
            tileCounts[i]=posStartX;
            fanIndexes[i]=posStartY;
        }
        // drawn back to front so nearer rows overlap farther ones
        for(int i=game.players[0].GivedMjNum-1;i>=0;i--)
        {
        
         int x1=tileCounts[i];
         int y1=fanIndexes[i];
        DrawCCMj(draw,game.players[0].GivedMj[i], x1 , y1,0);
        }
        offsetX=offsetPai+500+40;
        posStartY=changePix_Y(121,nHeight);
        posStartX=changePix_X(offsetX,nWidth);
        realOffsetX=changePix_X(offsetX,nWidth);
        wStartX=changePix_X(32,nWidth);
        offsetY=changePix_Y(48,nHeight);
        offsetStartIdx=11;
        thisSpan=11;
        for(int i=0;i<game.players[2].GivedMjNum;i++)
        {
       
            if (i == offsetStartIdx)
            {
                thisSpan -= 2;
                if (thisSpan <= 0)
                {
                    offsetStartIdx++;
                }
                else
                {
                    offsetStartIdx += thisSpan;
                }
                posStartY += offsetY - changePix_Y(10,nHeight);
                // Unlike seat 0, seat 2 shifts every new row one tile left, even after the span is
                // spent. Its rows grow downward, and each tile is drawn as soon as it is placed.
                posStartX = realOffsetX - wStartX;

                realOffsetX = posStartX;
            }
            else if (i != 0)
            {
                posStartX -= wStartX;
            }
            
           DrawCCMj(draw,game.players[2].GivedMj[i], posStartX , posStartY,2);
        }
        posStartY=changePix_Y(offsetPaiY+100-20,nHeight);
        int realOffsetY=changePix_Y(offsetPaiY+100-20,nHeight);
        posStartX=changePix_X(offsetPai+175-50,nWidth);
        changePix_X(offsetPai+175-50,nWidth);
        wStartX=changePix_X(40,nWidth);
        offsetY=changePix_Y(40,nHeight);
        offsetStartIdx=9;
        thisSpan=9;
        for(int i=0;i<game.players[3].GivedMjNum;i++)
        {
       
            if (i == offsetStartIdx)
            {
                thisSpan -= 2;
                if (thisSpan <= 0)
                {
                    offsetStartIdx++;
                }
                else
                {
                    offsetStartIdx += thisSpan;
                }
                posStartX += wStartX ;
                // Seat 3 lays discards in columns. Tiles step down the screen, and each new column
                // moves one tile width right and starts one step below the previous column's
                // start.
                posStartY = realOffsetY+(offsetY - changePix_Y(17,nHeight));
                realOffsetY = posStartY;
            }
            else if (i != 0)
            {
                posStartY += offsetY - changePix_Y(17 ,nHeight);
            }
       DrawCCMj(draw,game.players[3].GivedMj[i], posStartX, posStartY,3);
        }
        // This pass uses the single-argument changePix_X and changePix_Y, unlike the other seats.
        posStartX=changePix_X(offsetPai+570+50);
        changePix_X(offsetPai+570+50);
        posStartY=changePix_Y(offsetPaiY+255-10+20);
        realOffsetY=changePix_Y(offsetPaiY+255-10+20);
        offsetStartIdx=9;
        thisSpan=9;
        for (int i = 0; i < game.players[1].GivedMjNum; i++)
        {
            if (i == offsetStartIdx)
            {
                thisSpan -= 2;
                if (thisSpan <= 0)
                {
                    offsetStartIdx++;
                }
                else
                {
                    offsetStartIdx += thisSpan;
                }
                posStartX -= backTileBmps[0].getWidth();
                
                // Seat 1 mirrors seat 3. Columns move left by a back tile's width and each starts
                // one step higher. offsetY here still holds the value set for seat 3.
                realOffsetY -= offsetY - changePix_Y(17,nHeight);
                posStartY = realOffsetY;
            }
            else if (i != 0)
            {
                posStartY -= offsetY - changePix_Y(17,nHeight) ;
            }
            tileCounts[i]=posStartX;
            fanIndexes[i]=posStartY;
        }
        // As for seat 0, tiles are drawn from the last one back.
        for(int i=game.players[1].GivedMjNum-1;i>=0;i--)
        {
        
         int x1=tileCounts[i];
         int y1=fanIndexes[i];
        DrawCCMj(draw,game.players[1].GivedMj[i], x1 , y1,1);
        }

    }
    /**
     * Draws seat 1's hand as a vertical column, followed by its melds.
     */
    public void DrawFlatPE(Canvas draw)
    {
        int offsetX,offsetY;
        int selHeight;
        int groupY;
        // In state 2 the column starts higher and further left.
        if(game.state==2)
        {
        	offsetX=682;
        	offsetY=60;
        }
        else
        {
        	offsetY=80;
        	offsetX=702;
        }
        offsetY=changePix_Y(offsetY,nHeight);
        selHeight=changePix_Y(23,nHeight);
        changePix_Y(43,nHeight);
        changePix_Y(40,nHeight);
        offsetX=changePix_X(offsetX,nWidth);
        if(game.players[1].bhu)
        {
            // After a win the hand moves 20 pixels down, leaving room for the winning tile drawn
            // above it.
            offsetY+=Utils.changePix_Y(20);
            DrawCCMj(draw,game.players[1].humj, offsetX , offsetY-selHeight-Utils.changePix_Y(5),1);
        }
        else if(game.players[1].bHand)
        {
            Utils.JoyDraw(draw, backTiles[1], offsetX, offsetY-Utils.changePix_Y(21),null);
        }
        if(game.state==1)
        {
            for(int i=0;i<game.players[1].CardNum;i++)
            {
                  // In state 1 the hand is face down, with backs overlapping at 15 scaled pixels
                  // instead of the 23-pixel face-up spacing.
                  Utils.JoyDraw(draw, backTiles[1], offsetX, Utils.changePix_Y(15)*i+offsetY,null);
            }
            groupY=offsetY+(game.players[1].CardNum-1)*Utils.changePix_Y(15)+Utils.changePix_Y(26);
        }else{
            for(int i=0;i<game.players[1].CardNum;i++)
            {
            	int ac=offsetY+i*selHeight;
                DrawCCMj(draw,game.players[1].Mj[i], offsetX, ac ,1);
            }
            // Melds start one tile height past the last hand tile, plus a 5 pixel gap.
            groupY=offsetY+(game.players[1].CardNum-1)*selHeight+Utils.changePix_Y(22)+Utils.changePix_Y(5);
        }

        if(game.state==1)
        {
        	// In state 1 the melds shift 27 pixels left of the hand column.
        	offsetX-=changePix_X(27,nWidth);
        }
        for(int i=0;i<game.players[1].gMjNum;i++)
        {
            
        DrawCCMj(draw,game.players[1].gMj[i].tiles[0], offsetX, groupY,1);
        DrawCCMj(draw,game.players[1].gMj[i].tiles[1], offsetX, groupY + selHeight,1);
        DrawCCMj(draw,game.players[1].gMj[i].tiles[2], offsetX, groupY + selHeight * 2,1);
        if(game.players[1].gMj[i].count==4)
        {
            // the fourth tile of a kong sits over the middle one
            DrawCCMj(draw,game.players[1].gMj[i].tiles[3], offsetX, groupY + selHeight - Utils.changePix_Y(12),1);
        }
        // Each meld takes three slots plus a 5 pixel gap. A fourth tile adds no extra room.
        groupY=groupY+selHeight*3+Utils.changePix_Y(5);
        }
    }
    /**
     * Fixed-size counterpart of DrawFlatPE, placed from nAllLeft and nAllTop with no scaling.
     */
    public void DrawFlatPEM(Canvas draw)
    {
        int offsetX,offsetY;
        int selHeight;
        offsetX=418+nAllLeft;
        offsetY=45+nAllTop+6;
        selHeight=16;
        
        // With neither flag set, nothing is drawn above the hand.
        if(game.players[1].bhu==false&&game.players[1].bHand==false)
        {
        }
        else if(game.players[1].bhu)
        {
        	offsetY-=5;
            DrawCCMj(draw,game.players[1].huTile, offsetX , offsetY,1);
            // The hand starts one full tile height below the winning tile.
            offsetY+=backTileBmps[0].getHeight();
        }
        else
        {
        	Utils.JoyDraw(draw, backTiles[1], offsetX, offsetY-18,null);
        }
        if(game.state==1)
        {
            for(int i=0;i<game.players[1].CardNum;i++)
            {
            	Utils.JoyDraw(draw, backTiles[1], offsetX, offsetY+12*i,null);
             
            }
            offsetY+=(game.players[1].CardNum-1)*12+backTiles[1].getHeight();
        }else{
	        offsetY+=5;
	        for(int i=0;i<game.players[1].CardNum;i++)
	        {
	        	int ac=offsetY+i*selHeight;
	            DrawCCMj(draw,game.players[1].Mj[i], offsetX, ac,1);
	        }
	        offsetY+=(game.players[1].CardNum-1)*selHeight+backTileBmps[0].getHeight()+5;
	      }

        for(int i=0;i<game.players[1].gMjNum;i++)
        {
        	DrawCCMj(draw,game.players[1].gMj[i].tiles[0], offsetX, offsetY,1);
        	DrawCCMj(draw,game.players[1].gMj[i].tiles[1], offsetX, offsetY + selHeight,1);
        	DrawCCMj(draw,game.players[1].gMj[i].tiles[2], offsetX, offsetY + selHeight * 2,1);
        	if(game.players[1].gMj[i].count==4)
        	{
        		DrawCCMj(draw,game.players[1].gMj[i].tiles[3], offsetX, offsetY + selHeight - 10,1);
        	}
        	offsetY+=selHeight*3;
        	offsetY+=5;
        }
    }
    /**
     * Draws seat 2's hand left to right, then its melds, separated by 10 scaled pixels.
     */
    public void DrawFlatPN(Canvas draw)
    {
        int offsetX,offsetY;
        int wStartX,huStepX;
        
        if(nWidth>=800)
        {
            offsetY=changePix_Y(70,nHeight);
            wStartX=changePix_X(32,nWidth);
            huStepX=changePix_X(32,nWidth);
            changePix_Y(48,nHeight);
            offsetX=changePix_X(156,nWidth);
            changePix_X(15,nWidth);
            changePix_Y(43,nHeight);
        }
        else
        {
            offsetX=156;
            offsetY=70;
            huStepX=32;
            wStartX=32;
        }
        if(game.players[2].bhu==false&&game.players[2].bHand==false)
        {
        }
        else if(game.players[2].bhu)
        {
            DrawCCMj(draw,game.players[2].huTile, offsetX , offsetY,2);
            // After a win the hand starts one step plus 10 pixels right of the winning tile.
            offsetX=offsetX+huStepX+changePix_X(10,nWidth);
        }
        else
        {
        	// When bHand is set without a win, a face-down tile is drawn one step left of the
        	// hand, and the hand does not move.
        	Utils.JoyDraw(draw, backTiles[2], offsetX-huStepX-changePix_X(3,nWidth), offsetY,null);
        }
        if(game.state==1)
        {
            for(int i=0;i<game.players[2].CardNum;i++)
            {
            	Utils.JoyDraw(draw, backTiles[2] , offsetX+i*backTiles[2].getWidth(), offsetY,null);
             
            }
            offsetX+=backTiles[2].getWidth()*game.players[2].CardNum+changePix_X(10,nWidth);
        }else{
	        for(int i=0;i<game.players[2].CardNum;i++)
	        {
	            DrawCCMj(draw,game.players[2].Mj[i], offsetX+i*wStartX, offsetY,2);
	        }
	        offsetX+=game.players[2].CardNum*wStartX+changePix_X(10,nWidth);
	      }

        for(int i=0;i<game.players[2].gMjNum;i++)
        {
            DrawCCMj(draw,game.players[2].gMj[i].tiles[0], offsetX, offsetY,2);
            DrawCCMj(draw,game.players[2].gMj[i].tiles[1], offsetX + wStartX, offsetY,2);
            DrawCCMj(draw,game.players[2].gMj[i].tiles[2], offsetX + wStartX * 2, offsetY,2);
            if(game.players[2].gMj[i].count==4)
            {
                DrawCCMj(draw,game.players[2].gMj[i].tiles[3], offsetX + wStartX, offsetY - changePix_Y(10,nHeight),2);
            }
            offsetX=offsetX+wStartX*3+changePix_X(10,nWidth);
            
            }
    }
    public void DrawFlatPNH(Canvas draw)
    {
        int offsetX,offsetY;
        // Centres 14 tile widths plus 40 pixels. With nWidth 480 and 30-pixel tiles this gives
        // (480 - 420 - 40) / 2 = 10.
        offsetX=(nWidth-14*northTileBitmaps[0].getWidth()-40)/2;
        offsetY=34+nAllTop+30;
        int offsetExtra1,pegMove;
        pegMove=10;
        offsetExtra1=pegMove;
        if(game.players[2].bhu==false&&game.players[2].bHand==false)
        {
        }
        else if(game.players[2].bhu)
        {
            DrawCCMj(draw,game.players[2].huTile, offsetX , offsetY,2);
            offsetX+=northTileBitmaps[0].getWidth()+offsetExtra1;
        }
        else
        {
        	Utils.JoyDraw(draw, backTiles[2], offsetX-northTileBitmaps[0].getWidth()-3, offsetY,null);
        }
        // baseX is taken after the winning tile has moved offsetX, so the hand starts right of
        // that tile.
        int baseX=offsetX;
        if(game.state==1)
        {
            for(int i=0;i<game.players[2].CardNum;i++)
            {
            	Utils.JoyDraw(draw, backTiles[2] , baseX+i*backTiles[2].getWidth(), offsetY,null);
             
            }
            // Face-down tiles advance by the backTiles[2] width, while face-up tiles use the
            // northTileBitmaps[0] width. The two can differ.
            offsetX+=backTiles[2].getWidth()*game.players[2].CardNum;
        }else{
	        for(int i=0;i<game.players[2].CardNum;i++)
	        {
	            DrawCCMj(draw,game.players[2].Mj[i], baseX+i*northTileBitmaps[0].getWidth(), offsetY,2);
	        }
	        offsetX+=game.players[2].CardNum*northTileBitmaps[0].getWidth();
	      }

	        // pegMove separates the hand from the first meld and each meld from the next.
	        offsetX+=offsetExtra1;
        for(int i=0;i<game.players[2].gMjNum;i++)
        {
            DrawCCMj(draw,game.players[2].gMj[i].tiles[0], offsetX, offsetY,2);
            DrawCCMj(draw,game.players[2].gMj[i].tiles[1], offsetX + northTileBitmaps[0].getWidth(), offsetY,2);
            DrawCCMj(draw,game.players[2].gMj[i].tiles[2], offsetX + northTileBitmaps[0].getWidth() * 2, offsetY,2);
            if(game.players[2].gMj[i].count==4)
            {
                DrawCCMj(draw,game.players[2].gMj[i].tiles[3], offsetX + northTileBitmaps[0].getWidth(), offsetY - 10,2);
            }
            offsetX=offsetX+northTileBitmaps[0].getWidth()*3+offsetExtra1;
            
        }
    }
}
