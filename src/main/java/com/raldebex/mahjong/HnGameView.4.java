package com.raldebex.mahjong;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.melsalia.utils.Utils;

/**
 * Draws the table view. Layout fields default to a 480x320 surface with 45x71 tiles, and each
 * DrawFlat* variant positions one seat's hand for a given screen size.
 */
public class HnGameView extends SurfaceView implements SurfaceHolder.Callback {
	

	
	GameEngine engine;
	BitButtonArray buttons;


	public int mjwidth = 45,mjheight = 71;
	Bitmap [] tileBitmaps;//正常牌
	Bitmap [] bigTileBitmaps;
	Bitmap [] bottomDiscBitmaps;
	Bitmap [] northTileBitmaps;
	Bitmap [] westTileBitmaps;
	Bitmap[] digitBitmaps;
	Bitmap disabledBitmap;
	public int nWidth = 480,nHeight = 320,nAllLeft = 0,nAllTop = 0;

	Game game;

	/**
	 * Draws seat 2's row. The start is centred for 14 tiles plus 40 px of gaps, so the row stays
	 * centred when the hand is full.
	 */
	public void DrawFlatPNPad(Canvas canvas)
	{
		int	leftpos = (nWidth-northTileBitmaps[0].getWidth()*14-40)/2;
		int toppos = nAllTop + 80;


		// The win tile comes first and pushes the hand right by one tile plus 10 px. The
		// drawn-tile back instead sits left of the row start, so leftpos does not move.
		if(game.players[2].bhu){
			DrawCCMj(canvas,game.players[2].huTile,leftpos,toppos,2);
			leftpos = leftpos +northTileBitmaps[0].getWidth()+10;
		}else if(game.players[2].bHand){
			Utils.JoyDraw(canvas,bigTileBitmaps[2],leftpos-northTileBitmaps[0].getWidth()-3,toppos,null);

		}

		if(game.mode == 1){//只画牌背
			for(int i = 0; i < game.players[2].CardNum; i ++)
			{
				Utils.JoyDraw(canvas,bigTileBitmaps[2],leftpos+bigTileBitmaps[2].getWidth()*i,toppos,null);
			}
			leftpos = leftpos +bigTileBitmaps[2].getWidth()*game.players[2].CardNum;
		}else{
			for(int i = 0; i < game.players[2].CardNum; i ++)
			{
				DrawCCMj(canvas,game.players[2].Mj[i],leftpos+i*northTileBitmaps[0].getWidth(),toppos,2);
			}
			leftpos = leftpos +game.players[2].CardNum*northTileBitmaps[0].getWidth();
		}


		// 10 px gap between the hand and the melds. Each meld then takes three tile widths plus
		// another 10 px.
		leftpos = leftpos+10;
		for(int i = 0; i < game.players[2].gMjNum; i ++)
		{
			DrawCCMj(canvas,game.players[2].gMj[i].tiles[0],leftpos,toppos,2);
			DrawCCMj(canvas,game.players[2].gMj[i].tiles[1],leftpos+northTileBitmaps[0].getWidth(),toppos,2);
			DrawCCMj(canvas,game.players[2].gMj[i].tiles[2],leftpos+northTileBitmaps[0].getWidth()*2,toppos,2);
			// The fourth tile of a four-tile meld is drawn last, 10 px above the middle tile, so
			// it overlaps on top of the other three.
			if(game.players[2].gMj[i].count == 4){
				DrawCCMj(canvas,game.players[2].gMj[i].tiles[3],leftpos+northTileBitmaps[0].getWidth(),toppos-10,2);
			}
			leftpos = leftpos +northTileBitmaps[0].getWidth()*3 +10;
		}
	}

	public void DrawFlatPS(Canvas canvas){

		int nBaseTop = changePix_Y_1280(592,nHeight);

		int hu_wid = changePix_X_1280(89,nWidth);
		int hu_height = changePix_Y_1280(128,nHeight);
		// Layout is worked on a 1280-wide reference and then scaled. Each tile is 89 wide, with
		// one extra slot for the drawn tile and a 34 margin. With CardNum 13: 1280-1157-89-34 = 0,
		// so a full hand starts at the left edge.
		int basePos = 1280-game.players[0].CardNum*89-89-34;
		int baseleft = changePix_X_1280(basePos,nWidth);
		int info_infotwidth = changePix_X(32, nWidth);
		int info_infotheight = changePix_Y(48, nHeight);

		int gap = 0;

		for(int i = 0; i < game.players[0].CardNum; i ++)
		{
			CharPair mj = game.players[0].Mj[i];
			DrawMj(canvas, mj, baseleft + i * hu_wid, nBaseTop, 0);
			if(!game.players[0].m_bEnabled[i])
			{
				Utils.JoyDraw(canvas, disabledBitmap, baseleft + i * hu_wid, nBaseTop, null);
			}
		}

		for(int i = 0; i < game.players[0].gMjNum; i ++)
		{
			DrawCCMj(canvas,game.players[0].gMj[i].tiles[0],gap,nHeight-bottomDiscBitmaps[0].getHeight(),0);
			DrawCCMj(canvas,game.players[0].gMj[i].tiles[1],gap+bottomDiscBitmaps[0].getWidth(),nHeight-bottomDiscBitmaps[0].getHeight(),0);
			DrawCCMj(canvas,game.players[0].gMj[i].tiles[2],gap+bottomDiscBitmaps[0].getWidth()*2,nHeight-bottomDiscBitmaps[0].getHeight(),0);
			if(game.players[0].gMj[i].count == 4){
				DrawCCMj(canvas,game.players[0].gMj[i].tiles[3],gap+bottomDiscBitmaps[0].getWidth(),nHeight-bottomDiscBitmaps[0].getHeight()-Utils.changePix_Y(12),0);
			}
			gap = gap + info_infotwidth * 3 + Utils.changePix_X(10);
		}

		if(game.players[0].bhu){
			DrawMj(canvas, game.players[0].huTile, Utils.changePix_X(800) - hu_wid  + 0, nBaseTop, 0);
		}else if(game.players[0].bHand)
		{
			DrawMj(canvas, game.players[0].HandMj, Utils.changePix_X(800) - hu_wid + 0, nBaseTop, 0);
			// Index CardNum of m_bEnabled is the drawn tile's slot, so the array needs at least
			// CardNum+1 entries.
			if(!game.players[0].m_bEnabled[game.players[0].CardNum])
			{
				Utils.JoyDraw(canvas, disabledBitmap, Utils.changePix_X(800) - hu_wid + 0, nBaseTop, null);
			}
		}
	}

	public void DrawFlatPSH(Canvas canvas)
	{

		// The hand is right-aligned inside a centred 960-wide area, leaving one tile width plus 8
		// px for the drawn tile. Example with screenWidth 960, mjwidth 45 and 13 tiles:
		// 960-585-45-8 = 322. The hand then ends at 907, and the drawn tile sits at 915.
		int	leftpos = (engine.screenWidth - 960)/2+(960-mjwidth*game.players[0].CardNum - mjwidth-8);
		int toppos = nHeight- mjheight+0;

		for(int i = 0; i < game.players[0].CardNum; i ++)
		{
			CharPair Mj = game.players[0].Mj[i];

			DrawMj(canvas,Mj,leftpos+mjwidth*i,toppos,0);
			if(!game.players[0].m_bEnabled[i])
			{
				Utils.JoyDraw(canvas,disabledBitmap,leftpos+mjwidth*i,toppos,null);
			}

		}

		int meldpos = 0;
		for(int i = 0; i < game.players[0].gMjNum; i ++)
		{
			DrawCCMj(canvas,game.players[0].gMj[i].tiles[0],meldpos,nHeight-0-bottomDiscBitmaps[0].getHeight(),0);
			DrawCCMj(canvas,game.players[0].gMj[i].tiles[1],meldpos+bottomDiscBitmaps[0].getWidth(),nHeight-0-bottomDiscBitmaps[0].getHeight(),0);
			DrawCCMj(canvas,game.players[0].gMj[i].tiles[2],meldpos+bottomDiscBitmaps[0].getWidth()*2,nHeight-0-bottomDiscBitmaps[0].getHeight(),0);
			if(game.players[0].gMj[i].count == 4){
				DrawCCMj(canvas,game.players[0].gMj[i].tiles[3],meldpos+bottomDiscBitmaps[0].getWidth(),nHeight-0-bottomDiscBitmaps[0].getHeight()-10,0);
			}
			meldpos = meldpos + bottomDiscBitmaps[0].getWidth() * 3 + 10;
		}

		if(game.players[0].bhu){
			DrawMj(canvas,game.players[0].huTile,(engine.screenWidth - 960)/2 + (960-mjwidth) ,toppos,0);
		}else if(game.players[0].bHand ){

			DrawMj(canvas,game.players[0].HandMj,(engine.screenWidth - 960)/2 + (960-mjwidth),toppos,0);
			if(!game.players[0].m_bEnabled[game.players[0].CardNum]){
				Utils.JoyDraw(canvas,disabledBitmap,(engine.screenWidth - 960)/2 + (960-mjwidth),toppos,null);

			}
		}
	}

	public void DrawFlatPSPad(Canvas canvas)
	{
		// Same layout as DrawFlatPSH, but inside a centred 1280-wide area.
		int	leftpos = (engine.screenWidth - 1280)/2+(1280-mjwidth*game.players[0].CardNum - mjwidth-8);
		int toppos = nHeight- mjheight+0;

		for(int i = 0; i < game.players[0].CardNum; i ++)
		{
			CharPair Mj = game.players[0].Mj[i];

			DrawMj(canvas,Mj,leftpos+mjwidth*i,toppos,0);
			if(!game.players[0].m_bEnabled[i])
			{
				Utils.JoyDraw(canvas,disabledBitmap,leftpos+mjwidth*i,toppos,null);
			}

		}

		int meldpos = 0;
		for(int i = 0; i < game.players[0].gMjNum; i ++)
		{
			DrawCCMj(canvas,game.players[0].gMj[i].tiles[0],meldpos,nHeight-0-bottomDiscBitmaps[0].getHeight(),0);
			DrawCCMj(canvas,game.players[0].gMj[i].tiles[1],meldpos+bottomDiscBitmaps[0].getWidth(),nHeight-0-bottomDiscBitmaps[0].getHeight(),0);
			DrawCCMj(canvas,game.players[0].gMj[i].tiles[2],meldpos+bottomDiscBitmaps[0].getWidth()*2,nHeight-0-bottomDiscBitmaps[0].getHeight(),0);
			if(game.players[0].gMj[i].count == 4){
				DrawCCMj(canvas,game.players[0].gMj[i].tiles[3],meldpos+bottomDiscBitmaps[0].getWidth(),nHeight-0-bottomDiscBitmaps[0].getHeight()-10,0);
			}
			meldpos = meldpos + bottomDiscBitmaps[0].getWidth() * 3 + 10;
		}

		if(game.players[0].bhu){
			DrawMj(canvas,game.players[0].huTile,(engine.screenWidth - 1280)/2 + (1280-mjwidth) ,toppos,0);
		}else if(game.players[0].bHand ){

			DrawMj(canvas,game.players[0].HandMj,(engine.screenWidth - 1280)/2 + (1280-mjwidth),toppos,0);
			if(!game.players[0].m_bEnabled[game.players[0].CardNum]){
				Utils.JoyDraw(canvas,disabledBitmap,(engine.screenWidth - 1280)/2 + (1280-mjwidth),toppos,null);

			}
		}


	}



	/**
	 * Seat 3's column runs downward: melds first, then the hand, then the win or drawn tile.
	 */
	public void DrawFlatPW(Canvas canvas)
	{
		int toppos = changePix_Y(75,nHeight);
		int span = changePix_Y(23,nHeight);
		int infoleft = changePix_X(40,nWidth);
		int infotop = changePix_Y(40,nHeight);
		int leftpos = changePix_X(92,nWidth);

		for(int i = 0; i < game.players[3].gMjNum; i ++)
		{
			DrawCCMj(canvas,game.players[3].gMj[i].tiles[0],leftpos,toppos,3);
			DrawCCMj(canvas,game.players[3].gMj[i].tiles[1],leftpos,toppos+span,3);
			DrawCCMj(canvas,game.players[3].gMj[i].tiles[2],leftpos,toppos+span*2,3);
			if(game.players[3].gMj[i].count == 4){
				DrawCCMj(canvas,game.players[3].gMj[i].tiles[3],leftpos,toppos+span-Utils.changePix_Y(12),3);
			}
			toppos = toppos + span*3 + Utils.changePix_Y(5);
		}

		if(game.mode == 1){
			for(int i = 0; i < game.players[3].CardNum; i ++)
			{
				// In mode 1 the backs step by 15 scaled px instead of span, so they overlap more
				// tightly than face-up tiles.
				Utils.JoyDraw(canvas,bigTileBitmaps[3],leftpos,toppos+Utils.changePix_Y(15)*i,null);
			}
			toppos = toppos + Utils.changePix_Y(15)*game.players[3].CardNum;
		}else{
			toppos = toppos+Utils.changePix_Y(5);
			for(int i = 0; i < game.players[3].CardNum; i ++)
			{
				DrawCCMj(canvas,game.players[3].Mj[i],leftpos,toppos+i*span,3);
			}
			toppos = toppos +(game.players[3].CardNum-2)*span+westTileBitmaps[0].getHeight();
		}
		toppos = toppos+Utils.changePix_Y(5);

		if(game.players[3].bhu){
			DrawCCMj(canvas,game.players[3].humj,leftpos,toppos+Utils.changePix_Y(5),3);
		}else if(game.players[3].bHand){
			Utils.JoyDraw(canvas,bigTileBitmaps[3],leftpos,toppos,null);
		}
	}

	//左方
	public void DrawFlatPWH(Canvas canvas)
	{
		int toppos = nAllTop + 88;
		int basepos = nAllLeft +100-10;

		int leftpos = basepos-20;
		// Mode 2 lifts the whole column by 10 px.
		if(game.mode == 2){
			toppos = toppos-10;
		}

		for(int i = 0; i < game.players[3].gMjNum; i ++)
		{
			DrawCCMj(canvas,game.players[3].gMj[i].tiles[0],leftpos,toppos,3);
			DrawCCMj(canvas,game.players[3].gMj[i].tiles[1],leftpos,toppos+30,3);
			DrawCCMj(canvas,game.players[3].gMj[i].tiles[2],leftpos,toppos+30*2,3);
			if(game.players[3].gMj[i].count == 4){
				DrawCCMj(canvas,game.players[3].gMj[i].tiles[3],leftpos,toppos+30-10,3);
			}
			toppos = toppos + 30*3 + 5;
		}

		if(game.mode == 1){
			for(int i = 0; i < game.players[3].CardNum; i ++)
			{
				Utils.JoyDraw(canvas,bigTileBitmaps[3],leftpos,toppos+23*i,null);
			}
			toppos = toppos + 23*game.players[3].CardNum+5;
		}else{
			toppos = toppos + 10;
			for(int i = 0; i < game.players[3].CardNum; i ++)
			{
				DrawCCMj(canvas,game.players[3].Mj[i],leftpos,toppos+i*30,3);
			}
			toppos = toppos +(game.players[3].CardNum-1)*30+westTileBitmaps[0].getHeight();
		}

		if(game.players[3].bhu){
			DrawCCMj(canvas,game.players[3].huTile,leftpos,toppos+3,3);
		}else if(game.players[3].bHand){
			Utils.JoyDraw(canvas,bigTileBitmaps[3],leftpos,toppos,null);
		}
	}

	//左方
	public void DrawFlatPWM(Canvas canvas)
	{
		int toppos = nAllTop + 35+20;
		int basepos = nAllLeft;

		int leftpos = basepos + 48;
		for(int i = 0; i < game.players[3].gMjNum; i ++)
		{
			DrawCCMj(canvas,game.players[3].gMj[i].tiles[0],leftpos,toppos,3);
			DrawCCMj(canvas,game.players[3].gMj[i].tiles[1],leftpos,toppos+16,3);
			DrawCCMj(canvas,game.players[3].gMj[i].tiles[2],leftpos,toppos+32,3);
			if(game.players[3].gMj[i].count == 4){
				DrawCCMj(canvas,game.players[3].gMj[i].tiles[3],leftpos,toppos+16-10,3);
			}
			toppos = toppos + 48 + 5;
		}

		if(game.mode == 1){
			for(int i = 0; i < game.players[3].CardNum; i ++)
			{
				Utils.JoyDraw(canvas,bigTileBitmaps[3],leftpos,toppos+12*i,null);
			}

			toppos = toppos + 12*game.players[3].CardNum + 6;
		}else{
			toppos = toppos + 5;
			for(int i = 0; i < game.players[3].CardNum; i ++)
			{
				DrawCCMj(canvas,game.players[3].Mj[i],leftpos,toppos+i*16,3);
			}
			toppos = toppos +(game.players[3].CardNum-1)*16+westTileBitmaps[0].getHeight();
		}

		if(game.players[3].bhu){
			DrawCCMj(canvas,game.players[3].huTile,leftpos,toppos+5,3);
		}else if(game.players[3].bHand){
			Utils.JoyDraw(canvas,bigTileBitmaps[3],leftpos,toppos+5,null);
		}
	}

	public void DrawFlatPWPad(Canvas canvas)
	{
		int toppos = nAllTop + 120;
		int basepos = nAllLeft + 150;

		int leftpos = basepos - 0;
		for(int i = 0; i < game.players[3].gMjNum; i ++)
		{
			DrawCCMj(canvas,game.players[3].gMj[i].tiles[0],leftpos,toppos,3);
			DrawCCMj(canvas,game.players[3].gMj[i].tiles[1],leftpos,toppos+30,3);
			DrawCCMj(canvas,game.players[3].gMj[i].tiles[2],leftpos,toppos+30*2,3);
			if(game.players[3].gMj[i].count == 4){
				DrawCCMj(canvas,game.players[3].gMj[i].tiles[3],leftpos,toppos+30-10,3);
			}
			toppos = toppos + 30*3 + 10;
		}

		if(game.mode == 1){
			for(int i = 0; i < game.players[3].CardNum; i ++)
			{
				Utils.JoyDraw(canvas,bigTileBitmaps[3],leftpos,toppos+23*i,null);
			}

			toppos = toppos + 10 + 23*game.players[3].CardNum;
		}else{
			toppos = toppos + 10;
			for(int i = 0; i < game.players[3].CardNum; i ++)
			{
				DrawCCMj(canvas,game.players[3].Mj[i],leftpos,toppos+i*30,3);
			}
			toppos = toppos +(game.players[3].CardNum-1)*30+westTileBitmaps[0].getHeight();
		}

		if(game.players[3].bhu){
			DrawCCMj(canvas,game.players[3].huTile,leftpos,toppos+3,3);
		}else if(game.players[3].bHand){
			Utils.JoyDraw(canvas,bigTileBitmaps[3],leftpos,toppos,null);
		}
	}




	/**
	 * Maps a tile to its tileBitmaps index. The suit (second) picks a block start of 0, 9, 18, 27
	 * or 34, and the rank (first, counted from 1) is added to it. Any other suit value falls back
	 * to block 0.
	 */
	public void DrawMj ( Canvas dc,CharPair cp,int lef,int top, int s9 )
	{
		int base = 0;
		int page = 1;
		boolean bnor = true;

		// A pair with both fields zero skips the offset, so page keeps its initial value of 1.
		if ( (cp.second == '\0') && (cp.first == '\0') )bnor = false;
		if ( bnor )
		{
			//按花色偏移到图片序号
			switch ( cp.second )
			{
				case '\1':base = 9;
					break;
				case '\2':base = 18;
					break;
				case '\3':base = 27;
					break;
				case '\4':base = 34;
					break;
			}
			// Example: suit 2, rank 5 gives 18 + 4 = 22.
			page = base + (cp.first-1);

		}
		// Guards the array index. A result outside 0..41 draws nothing. A rank of 0 lands on the
		// last image of the previous block.
		if ( page >= 0 && page < 42 )
		{
			Utils.JoyDraw(dc,tileBitmaps[page],lef,top,null);
		}
	}

	/**
	 * Draws n with the digit bitmaps, left-aligned at lef.
	 */
	public void DrawNum ( Canvas dc,int n,int lef,int top )
	{
		// Negative values have no digit images, so they are drawn as yellow text instead, lowered
		// by 20 scaled px to line up with the bitmaps.
		if ( n < 0 )
		{
			Paint textPaint = new Paint();
			textPaint.setTextSize(Utils.changePix_Y(22));
			textPaint.setAntiAlias(true);

			textPaint.setColor(0xFFFFFF00);
			dc.drawText(Integer.toString(n), lef, top + Utils.changePix_Y(20),
				textPaint);

			return;
		}

		int i, t;
		int[] digitNumbers = new int[10];

		for ( i = 0; i < 10; i++ )
			digitNumbers[i] = 0;


		// Only six digit places are filled, so a value of a million or more draws nothing.
		if(n >= 1000000)
		{
			return;
		}

		// Splits n into decimal digits, lowest in slot 0. Example: 4070 gives slots 0..3 =
		// 0,7,0,4.
		digitNumbers[5] = n/100000;
		n = n-digitNumbers[5]*100000;
		digitNumbers[4] = n/10000;
		n = n-digitNumbers[4]*10000;
		digitNumbers[3] = n/1000;
		n = n-digitNumbers[3]*1000;
		digitNumbers[2] = n/100;
		n = n-digitNumbers[2]*100;
		digitNumbers[1] = n/10;
		n = n-digitNumbers[1]*10;
		digitNumbers[0] = n%10;



		//跳过前导零,个位总是画出
		int k=0;
		for ( i = 5; i >= 0; i-- )
		{
			t = digitNumbers[i];

			if ( t < 0 || t > 9 )continue;
			// k counts the digits already drawn and sets the x step. Once a non-zero digit
			// appears, later zeros are drawn too, and n = 0 still draws a single 0.
			if ( k > 0 || t > 0 || i == 0 )
			{
				Utils.JoyDraw(dc,digitBitmaps[t],lef+digitBitmaps[0].getWidth()*k,top,null);

				k++;
			}
		}
	}




}
