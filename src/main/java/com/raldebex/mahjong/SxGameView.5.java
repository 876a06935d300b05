package com.raldebex.mahjong;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.melsalia.utils.Utils;

/**
 * Draws the table onto a SurfaceView. players[0] is laid out as a horizontal row along the bottom
 * edge and players[3] as a vertical column near the left edge. Each Draw* variant hard-codes its
 * own base layout width (1280, 960, 480, or scaled from 1280).
 */
public class SxGameView extends SurfaceView implements SurfaceHolder.Callback
{
	/**
	 * Tile size in pixels, used as the horizontal step for the bottom row and for the raised
	 * selected tile.
	 */
	public int mjwidth = 45;
	public int mjheight = 71;
	
	
	Game game;
	Bitmap[] digitBitmaps;
	Bitmap[] flatMjBitmaps;
	Bitmap disabledMask;
	Bitmap[] faceBitmaps;
	Bitmap[] bottomTiles;
	Bitmap[] spareBitmaps;
	public int nWidth = 480;
	public int nHeight = 320;
	public int nAllLeft = 0;
	public int nAllTop = 0;
	boolean bSelecting = false;
	GameEngine engine;
	
	Bitmap[] actionBitmaps2;
	
	public void DrawFlatPS( Canvas canvas )
	{
		// Right-aligns the hand on a 1280-wide layout and reserves one 89-px slot plus 34 px for
		// the drawn tile. With CardNum 13: 1280 - 1157 - 89 - 34 = 0, so the hand starts at the
		// left edge.
		int xx = 1280 - game.players[0].CardNum*89 - 89 - 34;
		int y = changePix_Y_1280( 592, nHeight );
		int w = changePix_X_1280( 89, nWidth );
		changePix_Y_1280( 128, nHeight );
		int x = changePix_X_1280( xx, nWidth );
		int t = changePix_X( 32, nWidth );
		changePix_Y( 48, nHeight );
		for ( int i = 0; i < game.players[0].CardNum; ++i )
		{
			CharPair Mj = game.players[0].Mj[i];
			int xxx = x+w*i;
			DrawMj( canvas, Mj, x+w*i, y,  0);
			// m_bEnabled is read up to index CardNum (the drawn tile), so it needs at least
			// CardNum + 1 entries.
			if ( !game.players[0].m_bEnabled[i] )
			{
				Utils.JoyDraw( canvas, disabledMask, xxx, y, null );
			}
			
		}
		
		int xw = 0;
		for ( int i = 0; i < game.players[0].gMjNum; ++i )
		{
			DrawCCMj( canvas, game.players[0].gMj[i].cards[0], xw, nHeight -bottomTiles[0].getHeight()  , 0 );
			DrawCCMj( canvas, game.players[0].gMj[i].cards[1], xw + bottomTiles[0].getWidth(), nHeight -bottomTiles[0].getHeight() , 0 );
			DrawCCMj( canvas, game.players[0].gMj[i].cards[2], xw + bottomTiles[0].getWidth() * 2, nHeight -bottomTiles[0].getHeight(), 0 );
			// A four-tile meld draws its fourth tile over the middle one, raised slightly, so it
			// still takes only three tile widths.
			if ( game.players[0].gMj[i].count== 4 )
			{
				DrawCCMj( canvas, game.players[0].gMj[i].cards[3], xw + bottomTiles[0].getWidth(), nHeight -bottomTiles[0].getHeight() - Utils.changePix_Y(12), 0 );
			}
			xw += t*3 + Utils.changePix_X(10) ;
		}
		// A winning tile replaces the drawn tile in the same slot; returning here keeps HandMj
		// from being drawn on top of it.
		if ( game.players[0].bhu )
		{
			DrawMj( canvas, game.players[0].winMj, Utils.changePix_X(800) - w+ 0, y,  0);
			return;
		}
		
		if ( game.players[0].bHand )
		{
			DrawMj( canvas, game.players[0].HandMj, Utils.changePix_X(800) - w+ 0, y,  0);
			if ( !game.players[0].m_bEnabled[game.players[0].CardNum] )
			{
				Utils.JoyDraw( canvas, disabledMask, Utils.changePix_X(800) - w+ 0, y, null );
			}
		}
	}
	
	public void DrawFlatPSH( Canvas canvas )
	{
		// Centres a 960-wide layout on the real screen. With mjwidth 45, CardNum 13 and
		// screenWidth 1280: 960 - 585 - 45 + 160 - 8 = 482. The hand ends at 1067 and the drawn
		// tile sits at 1075, leaving an 8 px gap.
		int x = (960 - mjwidth * game.players[0].CardNum - mjwidth) +(engine.screenWidth-960)/2- 8;
		int y = nHeight - mjheight + 0;
		for ( int i = 0; i < game.players[0].CardNum; ++i )
		{
			DrawMj( canvas, game.players[0].Mj[i], x+mjwidth*i, y, 0 );
			if ( !game.players[0].m_bEnabled[i] )
			{
				Utils.JoyDraw( canvas, disabledMask, x+mjwidth*i, y, null );
			}
			
		}
		int xw = 0;
		for ( int i = 0; i < game.players[0].gMjNum; ++i )
		{
			DrawCCMj( canvas, game.players[0].gMj[i].cards[0], xw, nHeight -0 -bottomTiles[0].getHeight()  , 0 );
			DrawCCMj( canvas, game.players[0].gMj[i].cards[1], xw + bottomTiles[0].getWidth(), nHeight -0 -bottomTiles[0].getHeight() , 0 );
			DrawCCMj( canvas, game.players[0].gMj[i].cards[2], xw + bottomTiles[0].getWidth() * 2,nHeight -0 -bottomTiles[0].getHeight(), 0 );
			if ( game.players[0].gMj[i].count== 4 )
			{
				DrawCCMj( canvas, game.players[0].gMj[i].cards[3], xw + bottomTiles[0].getWidth(), nHeight -0 -bottomTiles[0].getHeight() - 10, 0 );
			}
			xw += bottomTiles[0].getWidth()*3 + 10;
		}
		if ( game.players[0].bhu )
		{
			DrawMj( canvas, game.players[0].winMj, (960-mjwidth)+(engine.screenWidth-960)/2 , y, 0 );
			return;
		}
		
		if ( game.players[0].bHand )
		{
			DrawMj( canvas, game.players[0].HandMj, (960-mjwidth)+(engine.screenWidth-960)/2 , y, 0 );
			if ( !game.players[0].m_bEnabled[game.players[0].CardNum] )
			{
				Utils.JoyDraw( canvas, disabledMask, (960-mjwidth)+(engine.screenWidth-960)/2 , y, null );
			}
		}
	}
	
	public void DrawFlatPSM( Canvas canvas )
	{
		// Same layout for a 480-wide base shifted by nAllLeft. The - 10 is the gap before the
		// drawn-tile slot at 480 - mjwidth.
		int x = (480 - mjwidth * game.players[0].CardNum - mjwidth) + this.nAllLeft - 10;
		int y = nHeight - mjheight + 0;
		for ( int i = 0; i < game.players[0].CardNum; ++i )
		{
			DrawMj( canvas, game.players[0].Mj[i], x+mjwidth*i, y, 0 );
			if ( !game.players[0].m_bEnabled[i] )
			{
				Utils.JoyDraw( canvas, disabledMask, x+mjwidth*i, y, null );
			}
			
		}
		int xw = 0;
		for ( int i = 0; i < game.players[0].gMjNum; ++i )
		{
			DrawCCMj( canvas, game.players[0].gMj[i].cards[0], xw, nHeight -0 -bottomTiles[0].getHeight()  , 0 );
			DrawCCMj( canvas, game.players[0].gMj[i].cards[1], xw + bottomTiles[0].getWidth(), nHeight -0 -bottomTiles[0].getHeight() , 0 );
			DrawCCMj( canvas, game.players[0].gMj[i].cards[2], xw + bottomTiles[0].getWidth() * 2, nHeight -0 -bottomTiles[0].getHeight() , 0 );
			if ( game.players[0].gMj[i].count== 4 )
			{
				DrawCCMj( canvas, game.players[0].gMj[i].cards[3], xw + bottomTiles[0].getWidth(), nHeight -0 -bottomTiles[0].getHeight() - 10 , 0 );
			}
			xw += bottomTiles[0].getWidth()*3 + 10;
		}
		
		if ( game.players[0].bhu )
		{
			DrawMj( canvas, game.players[0].winMj, (480 - mjwidth) + this.nAllLeft, y, 0 );
			return;
		}
		
		if ( game.players[0].bHand )
		{
			DrawMj( canvas, game.players[0].HandMj, (480 - mjwidth) + this.nAllLeft, y, 0 );
			if ( !game.players[0].m_bEnabled[game.players[0].CardNum] )
			{
				
				Utils.JoyDraw( canvas, disabledMask, (480 - mjwidth) + this.nAllLeft, y, null );
			}
		}
	}
	
	public void DrawFlatPSPad( Canvas canvas )
	{
		// Same centring as the 960 variant, but for a 1280-wide base.
		int x = (1280 - mjwidth * game.players[0].CardNum - mjwidth) +(engine.screenWidth-1280)/2- 8;
		int y = nHeight - mjheight + 0;
		for ( int i = 0; i < game.players[0].CardNum; ++i )
		{
			DrawMj( canvas, game.players[0].Mj[i], x+mjwidth*i, y, 0 );
			if ( !game.players[0].m_bEnabled[i] )
			{
				Utils.JoyDraw( canvas, disabledMask, x+mjwidth*i, y, null );
			}
			
		}
		int xw = 0;
		for ( int i = 0; i < game.players[0].gMjNum; ++i )
		{
			DrawCCMj( canvas, game.players[0].gMj[i].cards[0], xw, nHeight -0 -bottomTiles[0].getHeight()  , 0 );
			DrawCCMj( canvas, game.players[0].gMj[i].cards[1], xw + bottomTiles[0].getWidth(), nHeight -0 -bottomTiles[0].getHeight() , 0 );
			DrawCCMj( canvas, game.players[0].gMj[i].cards[2], xw + bottomTiles[0].getWidth() * 2,nHeight -0 -bottomTiles[0].getHeight(), 0 );
			if ( game.players[0].gMj[i].count== 4 )
			{
				DrawCCMj( canvas, game.players[0].gMj[i].cards[3], xw + bottomTiles[0].getWidth(), nHeight -0 -bottomTiles[0].getHeight() - 10, 0 );
			}
			xw += bottomTiles[0].getWidth()*3 + 10;
		}
		if ( game.players[0].bhu )
		{
			DrawMj( canvas, game.players[0].winMj, (1280-mjwidth)+(engine.screenWidth-1280)/2 , y, 0 );
			return;
		}
		
		if ( game.players[0].bHand )
		{
			DrawMj( canvas, game.players[0].HandMj, (1280-mjwidth)+(engine.screenWidth-1280)/2 , y, 0 );
			if ( !game.players[0].m_bEnabled[game.players[0].CardNum] )
			{
				Utils.JoyDraw( canvas, disabledMask, (1280-mjwidth)+(engine.screenWidth-1280)/2 , y, null );
			}
		}
	}
	
	public void DrawFlatPW( Canvas canvas )
	{
		int y = changePix_Y(  75, nHeight );
		int x = 0;
		int h = changePix_Y( 23, nHeight );
		changePix_X( 40, nWidth );
		changePix_Y( 40, nHeight );
		x = changePix_X( 92, nWidth );
		for ( int i = 0; i < game.players[3].gMjNum; ++i )
		{
			DrawCCMj( canvas, game.players[3].gMj[i].cards[0], x, y,  3);
			DrawCCMj( canvas, game.players[3].gMj[i].cards[1], x, y+h, 3 );
			DrawCCMj( canvas, game.players[3].gMj[i].cards[2], x, y+h*2,3);
			if ( game.players[3].gMj[i].count== 4 )
			{
				DrawCCMj( canvas, game.players[3].gMj[i].cards[3], x, y +h - Utils.changePix_Y(12) , 3 );
			}
			y += h*3 + Utils.changePix_Y( 5 );
		}
		// In playMode 1 this player's tiles are shown face down as backs, with only their count
		// drawn. Otherwise each tile face is drawn.
		if ( game.playMode == 1 )
		{
			for ( int i = 0; i < game.players[3].CardNum; ++i )
			{
				Utils.JoyDraw( canvas, flatMjBitmaps[3], x, y + Utils.changePix_Y( 15 )*i,  null );
			}
			y += game.players[3].CardNum * Utils.changePix_Y( 15 ) ;
		}
		else
		{
			y += Utils.changePix_Y(5);
			for ( int i = 0; i < game.players[3].CardNum; ++i )
			{
				DrawCCMj( canvas, game.players[3].Mj[i], x, y +i*h, 3 );
			}
			y += (game.players[3].CardNum-2) *h + actionBitmaps2[0].getHeight();
		}
		y += Utils.changePix_Y( 5 );
		if ( game.players[3].bhu )
		{
			
			DrawCCMj( canvas, game.players[3].humj, x, y+Utils.changePix_Y(5), 3 );
			return;
		}
		
		if ( game.players[3].bHand )
		{
			Utils.JoyDraw( canvas, flatMjBitmaps[3], x, y, null  );
		}
	}
	
	
	public void DrawFlatPWH( Canvas canvas )
	{

		int y = nAllTop + 88;
		int x = nAllLeft + 100 - 10 - 20; 
		// playMode 2 moves the whole column up 10 px.
		if ( game.playMode == 2 )
		{
			y -= 10;
		}
		for ( int i = 0; i < game.players[3].gMjNum; ++i )
		{
			DrawCCMj( canvas, game.players[3].gMj[i].cards[0], x, y,  3);
			DrawCCMj( canvas, game.players[3].gMj[i].cards[1], x, y+30, 3 );
			DrawCCMj( canvas, game.players[3].gMj[i].cards[2], x, y + 60 , 3);
			if ( game.players[3].gMj[i].count== 4 )
			{
				// The fourth tile of a meld is drawn 10 px above the middle tile so it overlaps it
				// instead of extending the column.
				DrawCCMj( canvas, game.players[3].gMj[i].cards[3], x, y+30-10, 3 );
			}
			y += 30*3;
			y += 5;
		}
		if ( game.playMode == 1 )
		{
			for ( int i = 0; i < game.players[3].CardNum; ++i )
			{
				Utils.JoyDraw( canvas, flatMjBitmaps[3], x, y + 23*i, null  );
			}
			y += game.players[3].CardNum* 23 + 5;
		}
		else
		{

			y+=10;
			for ( int i = 0; i < game.players[3].CardNum; ++i )
			{	
				DrawCCMj( canvas, game.players[3].Mj[i], x, y +i*30, 3);
			}
			y += (game.players[3].CardNum-1) *30 + actionBitmaps2[0].getHeight();
		}
		if ( game.players[3].bhu )
		{			
			DrawCCMj( canvas, game.players[3].winMj, x, y+3 , 3);
			return;
		}
		
		if ( game.players[3].bHand )
		{
			Utils.JoyDraw( canvas, flatMjBitmaps[3], x, y, null  );
		}		
	}
	
	public void DrawFlatPWM( Canvas canvas )
	{
		int y = nAllTop +35 + 20;
		int x = nAllLeft + 48; 
		for ( int i = 0; i < game.players[3].gMjNum; ++i )
		{
			DrawCCMj( canvas, game.players[3].gMj[i].cards[0], x, y,  3);
			DrawCCMj( canvas, game.players[3].gMj[i].cards[1], x, y+16, 3 );
			DrawCCMj( canvas, game.players[3].gMj[i].cards[2], x, y+32, 3 );
			if ( game.players[3].gMj[i].count== 4 )
			{
				DrawCCMj( canvas, game.players[3].gMj[i].cards[3], x, y+16-10, 3 );
			}
			y += 16*3;
			y += 5;
		}
		if ( game.playMode == 1 )
		{
			for ( int i = 0; i < game.players[3].CardNum; ++i )
			{
				Utils.JoyDraw( canvas, flatMjBitmaps[3], x, y + 12*i, null  );
			}
			y += game.players[3].CardNum* 12 + 6;
		}
		else
		{
			y+=5;
			for ( int i = 0; i < game.players[3].CardNum; ++i )
			{
				DrawCCMj( canvas, game.players[3].Mj[i], x, y +i*16, 3 );
			}
			y += (game.players[3].CardNum-1) *16 + actionBitmaps2[0].getHeight();
		}
		if ( game.players[3].bhu )
		{
			DrawCCMj( canvas, game.players[3].winMj, x, y+5, 3 );
			return;
		}
		
		if ( game.players[3].bHand )
		{
			Utils.JoyDraw( canvas, flatMjBitmaps[3], x, y+5, null  );
		}		
	}
	
	public void DrawFlatPWPad( Canvas canvas )
	{
		int y = nAllTop + 120;
		int x = nAllLeft + 150; 
		for ( int i = 0; i < game.players[3].gMjNum; ++i )
		{
			DrawCCMj( canvas, game.players[3].gMj[i].cards[0], x, y,  3);
			DrawCCMj( canvas, game.players[3].gMj[i].cards[1], x, y+30, 3 );
			DrawCCMj( canvas, game.players[3].gMj[i].cards[2], x, y+60, 3);
			if ( game.players[3].gMj[i].count== 4 )
			{
				DrawCCMj( canvas, game.players[3].gMj[i].cards[3], x, y+30-10, 3 );
			}
			y += 30*3;
			y += 10;
		}
		if ( game.playMode == 1 )
		{
			for ( int i = 0; i < game.players[3].CardNum; ++i )
			{
				Utils.JoyDraw( canvas, flatMjBitmaps[3], x, y + 23*i, null  );
			}
			y += game.players[3].CardNum* 23 + 10;
		}
		else
		{

			y+=10;
			for ( int i = 0; i < game.players[3].CardNum; ++i )
			{	
				DrawCCMj( canvas, game.players[3].Mj[i], x, y +i*30, 3);
			}
			y += (game.players[3].CardNum-1) *30 + actionBitmaps2[0].getHeight();
		}
		if ( game.players[3].bhu )
		{			
			DrawCCMj( canvas, game.players[3].winMj, x, y+3 , 3);
			return;
		}
		
		if ( game.players[3].bHand )
		{
			Utils.JoyDraw( canvas, flatMjBitmaps[3], x, y, null  );
		}		
	}
	
	/**
	 * Maps a tile to faceBitmaps: second picks a base of 0, 9, 18, 27 or 34, and first is 1-based
	 * within it. Example: second 2, first 5 gives 18 + 4 = 22. Any second outside 1..4 uses base
	 * 0.
	 */
	public void DrawMj( Canvas canvas, CharPair Mj, int x, int y, int d )
	{
		//空
		boolean b = ( Mj.second != 0 ||  Mj.first != 0 );
		// an empty tile falls back to face index 1
		int n = 1;
		if ( b )
		{
			int base = 0;
			switch (Mj.second) 
			{
			case 1:
				base = 9;
				break;
			case 2:
				base = 18;
				break;
			case 3:
				base = 27;
				break;
			case 4:
				base = 34;
				break;
			}
			n = base + (Mj.first-1) ;
		}
		// Only indices 0..33 are drawn; anything else draws nothing. With base 34, every first of
		// 1 or more lands here.
		if ( n <0 || n >= 34 )
		{
			return;
		}
		Utils.JoyDraw( canvas, faceBitmaps[n], x, y, null );
	}
	
	public void DrawNum( Canvas canvas, int num, int x, int y )
	{
		// Negative values are drawn as yellow text rather than digit bitmaps. drawText places y at
		// the baseline, hence the extra downward offset.
		if ( num < 0 )
		{
			Paint paint = new Paint();
			paint.setTextSize(Utils.changePix_Y(22));
			paint.setAntiAlias(true);
			paint.setColor( Color.YELLOW );
			canvas.drawText(Integer.toString(num), x, y+Utils.changePix_Y(20), paint);			
			return;
		}
		int[] digit= new int[10];
		for ( int i = 0; i < 10; ++i )
		{
			digit[i] = 0;
		}
		// Values of a million or more would need a seventh digit, so nothing is drawn.
		if ( num >= 1000000 )
		{
			return;
		}
		// Splits num into six decimal places, least significant in digit[0]. Example 4056 gives
		// digit[3..0] = 4, 0, 5, 6.
		digit[5] = num/100000;
		num -= digit[5]*100000;
		digit[4] = num/10000;
		num -= digit[4]*10000;
		digit[3] = num/1000;
		num -= digit[3]*1000;
		digit[2] = num/100;
		num -= digit[2]*100;
		digit[1] = num/10;
		num -= digit[1]*10;
		digit[0] = num%10;

		int showN = 0;

		for ( int i = 5; i >= 0; --i )
		{
			if ( digit[i] < 0 || digit[i] > 9 )
			{
				continue;
			}
			// skip leading zeros
			if ( showN <= 0 && digit[i] == 0 && i > 0 )
			{
				continue;
			}
			// Every digit advances by the width of digitBitmaps[0], so all digit bitmaps are
			// assumed to be the same width. Zeros after the first shown digit are drawn, and i > 0
			// above keeps a lone 0 visible.
			Utils.JoyDraw( canvas, digitBitmaps[digit[i]], x+ digitBitmaps[0].getWidth()*showN++, y, null );
		}
	}
	
	public void DrawPSSelect( Canvas canvas )
	{
		// 800 px and wider uses the scaled layout; narrower screens use the fixed 480x320 base
		// offset by nAllLeft/nAllTop.
		if ( nWidth >= 800 )
		{
			int x = changePix_X( 800 ) - mjwidth * game.players[0].CardNum - mjwidth - changePix_X( 20 );
			if ( game.players[0].bhu )
			{
				// After a win the hand starts further right, by one tile width plus the gap,
				// matching where it is drawn then.
				x = nAllLeft + (changePix_X( 800 ) - mjwidth * game.players[0].CardNum);
			}
			int y = changePix_Y( 480 ) - mjheight + 0;
			for ( int i = 0; i < game.players[0].CardNum; ++i )
			{
				if ( bSelecting && game.players[0].SelectIndex == i )
				{
					// Only the selected tile is redrawn here, one tile height above its place in
					// the row.
					DrawMj( canvas, game.players[0].Mj[i], x+mjwidth*i, y - mjheight, 0 );
				}
				
			}
			
			// SelectIndex equal to CardNum means the drawn tile (HandMj) is the one selected.
			if ( game.players[0].bHand && bSelecting && game.players[0].SelectIndex == game.players[0].CardNum )
			{
				DrawMj( canvas, game.players[0].HandMj, changePix_X( 800 )- mjwidth+ 0, y - mjheight, 0 );
			}
		}
		else
		{
			int x = nAllLeft + (480 - mjwidth * game.players[0].CardNum - mjwidth) - 10;
			if ( game.players[0].bhu )
			{
				x = nAllLeft + (480 - mjwidth * game.players[0].CardNum);		
			}
			int y = nAllTop + (320  - mjheight);
			for ( int i = 0; i < game.players[0].CardNum; ++i )
			{
				if ( bSelecting && game.players[0].SelectIndex == i )
				{
					DrawMj( canvas, game.players[0].Mj[i], x+mjwidth*i, y - mjheight, 0 );
				}
				
			}
			
			if ( game.players[0].bHand && bSelecting && game.players[0].SelectIndex == game.players[0].CardNum )
			{
				DrawMj( canvas, game.players[0].HandMj, (480 - mjwidth)+ nAllLeft, y - mjheight, 0 );
			}
		}
		

	}
	
	
	
}
