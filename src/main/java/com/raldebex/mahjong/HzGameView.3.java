package com.raldebex.mahjong;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.melsalia.utils.Utils;

/**
 * Surface view for the mahjong table. The methods here lay out each seat's discarded tiles in rows
 * or columns that get two tiles shorter each time they wrap.
 */
public class HzGameView extends SurfaceView implements SurfaceHolder.Callback

{
	public int nWidth = 480;
	public int nHeight = 320;
	public int nAllTop=0,nAllLeft=0;
	
	int offsetAn = 35;

	Bitmap[] bottomTiles;
	Bitmap[] leftTileBitmaps;
	Bitmap[] bottomTileImages;
	
	Bitmap[] ccImages;
	Bitmap[] gangBitmaps;

	Game game;
	int[] givedXs;
	int[] givedYs;
	
	/**
	 * b needs at least 72 slots. 36..53 form the top row, 17..0 the bottom row, 35..18 the left
	 * column and 54..71 the right column. A value of 2 draws a stacked pair, 1 draws a single
	 * piece, and anything else draws nothing.
	 */
	public void DrawFlatCCPad(Canvas c, char[] b) {
		// Centres 18 pieces horizontally, e.g. nWidth 480 and piece width 20 give (480 - 360) / 2
		// = 60. The side columns use nAllLeft instead.
		int nCCYAllLeft = (nWidth - ccImages[0].getWidth() * 18) / 2;
		for (int i = 0; i < 18; i++) {
			int n = i + 18 * 2;
			if (b[n] == 2) {
				Utils.JoyDraw(c, ccImages[0], i * ccImages[0].getWidth() + nCCYAllLeft,
						nAllTop + 135, null);
				Utils.JoyDraw(c, ccImages[0], i * ccImages[0].getWidth() + nCCYAllLeft,
						nAllTop + 125, null);
			} else if (b[n] == 1) {
				Utils.JoyDraw(c, ccImages[0], i * ccImages[0].getWidth() + nCCYAllLeft,
						nAllTop + 135, null);
			}

		}
		for (int i = 0; i < 18; i++) {
			// The bottom row is reversed, so slot 17 is at the far left.
			int n = 17-i;
			if (b[n] == 2) {
				Utils.JoyDraw(c, ccImages[0], i * ccImages[0].getWidth() + nCCYAllLeft,
						nAllTop + 530, null);
				
				Utils.JoyDraw(c, ccImages[0], i * ccImages[0].getWidth() + nCCYAllLeft,
						nAllTop + 520, null);
			} else if (b[n] == 1) {
				Utils.JoyDraw(c, ccImages[0], i * ccImages[0].getWidth() + nCCYAllLeft,
						nAllTop + 530, null);
			}

		}
		int t = nAllTop + 180;
		for (int i = 0; i < 18; i++) {
			// The left column is reversed too, so slot 35 is at the top.
			int n = 35-i;
			if (b[n] == 2) {
				Utils.JoyDraw(c, ccImages[1], nAllLeft + 190, t + i * 19, null);
				Utils.JoyDraw(c, ccImages[1], nAllLeft + 190, t + i * 19 - 8, null);
			} else if (b[n] == 1) {
				Utils.JoyDraw(c, ccImages[1], nAllLeft + 190, t + i * 19, null);
			}

		}
		for (int i = 0; i < 18; i++) {
			int n = 54+ i;
			if (b[n] == 2) {
				Utils.JoyDraw(c, ccImages[1], nAllLeft + 1030, t + i * 19, null);
				Utils.JoyDraw(c, ccImages[1], nAllLeft + 1030, t + i * 19 - 8, null);
			} else if (b[n] == 1) {
				Utils.JoyDraw(c, ccImages[1], nAllLeft + 1030, t + i * 19, null);

			}

		}
	}


	/**
	 * Seats 0 and 1 stage positions in givedXs/givedYs, which must hold at least GivedMjNum
	 * entries. Seats 2 and 3 draw directly.
	 */
	public void DrawFlatGived(Canvas c)
	{
		// seat 0
		int init_top=333;
		int init_left=boardOffsetX+235-20;
		int left,top,old_left,old_top,d_left,d_top;
		int gap=11;
		int n_gap=11;
		left=changePix_X(init_left, nWidth);
		old_left=changePix_X(init_left, nWidth);
		d_left=changePix_X(32, nWidth);
		top=changePix_Y(init_top, nHeight);
		old_top=changePix_Y(init_top, nHeight);
		d_top=changePix_Y(48, nHeight);
		for(int i=0;i<game.players[0].GivedMjNum;i++)
		{
			// Rows hold 11, 9, 7, 5, 3 and 1 tiles, then one tile per row. New rows start at i =
			// 11, 20, 27, 32, 35, 36, 37 and onward.
			if(i==n_gap)
			{

				// Each new row moves up by one step less 10 scaled pixels, so rows overlap.
				old_top=old_top-d_top+changePix_Y(10, nHeight);
				top=old_top;
				gap=gap-2;
				if(gap<=0)
					n_gap+=1;
				else
					n_gap+=gap;
				// A shorter row moves one tile right so it stays centred on the row below. Once
				// gap reaches 0 or below, single tiles stack at the previous x.
				if (gap > 0) {
					left = old_left + d_left;
					old_left=left;
				}else
				{
					old_left=left;
				}


			}
			else if(i!=0)
				left+=d_left;
			givedXs[i] = left;
			givedYs[i] = top;
		}
		// positions are collected first so the tiles can be drawn back to front
		for(int i=game.players[0].GivedMjNum-1;i>=0;i--)
		{
			int xt = givedXs[i];
			int yt = givedYs[i];
			DrawCCMj(c,game.players[0].GivedMj[i],xt,yt,0);
		}
		
		// seat 2
		init_top=121;
		init_left=boardOffsetX+500+40;
		gap=11;
		n_gap=11;
		left=changePix_X(init_left, nWidth);
		old_left=changePix_X(init_left, nWidth);
		d_left=changePix_X(32, nWidth);
		top=changePix_Y(init_top, nHeight);
		old_top=changePix_Y(init_top, nHeight);
		d_top=changePix_Y(48, nHeight);
		for(int i=0;i<game.players[2].GivedMjNum;i++)
		{
			if(i==n_gap)
			{

				old_top=old_top+d_top-changePix_Y(10, nHeight);
				top=old_top;
				gap=gap-2;
				if(gap<=0)
					n_gap+=1;
				else
					n_gap+=gap;
				// Seat 2 mirrors seat 0: right to left, with rows moving down. The left shift
				// happens on every wrap, even after gap reaches 0.
				left = old_left - d_left;
				old_left=left;

			}
			else if(i!=0)
				left-=d_left;
			DrawCCMj(c,game.players[2].GivedMj[i],left,top,2);
		}
		
		// seat 3
		init_top=boardOffset+100-20;
		init_left=boardOffsetX+175-50;
		// Columns hold 9, 7, 5, 3 and 1 tiles, then one per column. New columns start at i = 9,
		// 16, 21, 24, 25, 26.
		gap=9;
		n_gap=9;
		left=changePix_X(init_left, nWidth);
		old_left=changePix_X(init_left, nWidth);
		d_left=changePix_X(40, nWidth);
		top=changePix_Y(init_top, nHeight);
		old_top=changePix_Y(init_top, nHeight);
		d_top=changePix_Y(40, nHeight);
		for(int i=0;i<game.players[3].GivedMjNum;i++)
		{
			if(i==n_gap)
			{

				old_left=old_left+d_left;
				left=old_left;
				gap=gap-2;
				if(gap<=0)
					n_gap+=1;
				else
					n_gap+=gap;
				// The new column starts one step lower so it stays centred on the previous one.
				top = old_top + (d_top - changePix_Y(17, nHeight));
				old_top=top;

			}
			else if(i!=0)
				top+=d_top-changePix_Y(17, nHeight);
			DrawCCMj(c,game.players[3].GivedMj[i],left,top,3);
		}

		// seat 1
		init_top=boardOffset+255-10+20;
		init_left=boardOffsetX+570+50;
		gap=9;
		n_gap=9;
		left=changePix_X(init_left);
		old_left=changePix_X(init_left);
		top=changePix_Y(init_top);
		old_top=changePix_Y(init_top);
		// d_top still holds the value set for seat 3, so this block must stay after seat 3 unless
		// it sets its own.
		for(int i=0;i<game.players[1].GivedMjNum;i++)
		{
			if(i==n_gap)
			{

				// Seat 1 columns grow leftward and upward, one tile width per wrap.
				old_left=old_left-leftTileBitmaps[0].getWidth();
				left=old_left;
				old_top=old_top-(d_top-changePix_Y(17, nHeight));
				top=old_top;
				gap=gap-2;
				if(gap<=0)
					n_gap+=1;
				else
					n_gap+=gap;


			}
			else if(i!=0)
				top-=d_top-changePix_Y(17, nHeight);
			
			givedXs[i] = left;
			givedYs[i] = top;
		}
		for (int i = game.players[1].GivedMjNum - 1; i >= 0; i--) {
			int xt = givedXs[i];
			int yt = givedYs[i];
			DrawCCMj(c, game.players[1].GivedMj[i], xt, yt, 1);
		}
	}
	
	public void DrawFlatGivedH(Canvas c)
	{
		// seat 0
		int init_top=400+nAllTop;
		int init_left=nAllLeft+311-60;
		int left,top,old_left,old_top,d_left,d_top;
		int gap=11;
		int n_gap=11;
		left=init_left;
		old_left=init_left;
		d_left=bottomTiles[0].getWidth();
		top=init_top+26-20-30;
		old_top=init_top+26-20-30;
		for(int i=0;i<game.players[0].GivedMjNum;i++)
		{
			if(i==n_gap)
			{

				// Rows overlap by 20 px of tile height.
				old_top=old_top-(bottomTiles[0].getHeight()-20);
				top=old_top;
				gap=gap-2;
				if(gap<=0)
					n_gap+=1;
				else
					n_gap+=gap;
				if (gap > 0) {
					left = old_left + d_left;
					old_left=left;
				}else
				{
					old_left=left;
				}


			}
			else if(i!=0)
				left+=d_left;
			// The first row (indices 0..10) goes through DrawCCMj. Every later tile goes through
			// DrawCCMjNullH.
			if(i>=11)
				DrawCCMjNullH(c,game.players[0].GivedMj[i],left,top,0);
			else
				DrawCCMj(c,game.players[0].GivedMj[i],left,top,0);
		}
		
		// seat 2
		init_top=140+nAllTop;
		init_left=nAllLeft+642+54;
		gap=11;
		n_gap=11;
		left=init_left;
		old_left=init_left;
		// Seat 2 spaces its tiles by the gangBitmaps width, not the bottomTiles width used for
		// seat 0.
		d_left=gangBitmaps[0].getWidth();
		top=init_top-20;
		old_top=init_top-20;
		for(int i=0;i<game.players[2].GivedMjNum;i++)
		{
			if(i==n_gap)
			{

				old_top=old_top+(gangBitmaps[0].getHeight()-20);
				top=old_top;
				gap=gap-2;
				if(gap<=0)
					n_gap+=1;
				else
					n_gap+=gap;
				left = old_left - d_left;
				old_left=left;

			}
			else if(i!=0)
				left-=d_left;
			DrawCCMj(c,game.players[2].GivedMj[i],left,top,2);
		}
		
		// seat 3
		init_top=155+nAllTop;
		init_left=nAllLeft+216-86;
		gap=9;
		n_gap=9;
		left=init_left;
		old_left=init_left;
		top=init_top-20;
		old_top=init_top-20;
		for(int i=0;i<game.players[3].GivedMjNum;i++)
		{
			if(i==n_gap)
			{

				// The column shift uses bottomTileImages for both width and height, with a 20 px
				// overlap.
				old_left=old_left+bottomTileImages[0].getWidth();
				left=old_left;
				old_top=old_top+bottomTileImages[0].getHeight()-20;
				top=old_top;
				gap=gap-2;
				if(gap<=0)
					n_gap+=1;
				else
					n_gap+=gap;


			}
			else if(i!=0)
				top += bottomTileImages[0].getHeight() - 20;
			DrawCCMj(c,game.players[3].GivedMj[i],left,top,3);
		}
		
		// seat 1: only the first tile of each column is drawn in full
		init_top=368+nAllTop;
		init_left=nAllLeft+730+60;
		gap=9;
		n_gap=9;
		left=init_left;
		old_left=init_left;
		top=init_top+14;
		old_top=init_top+14;
		boolean bSkip = true;
		for(int i=0;i<game.players[1].GivedMjNum;i++)
		{
			if(i==n_gap)
			{

				old_left=old_left-leftTileBitmaps[0].getWidth();
				left=old_left;
				old_top=old_top-(leftTileBitmaps[0].getHeight()-20);
				top=old_top;
				gap=gap-2;
				if(gap<=0)
					n_gap+=1;
				else
					n_gap+=gap;
				// A tile that opens a new column is drawn in full.
				bSkip = false;


			}
			else
			{
				if(i!=0)
					top -= leftTileBitmaps[0].getHeight() - 20;
				bSkip = true;
			}
				
			// The first tile never hits i == n_gap, so it is forced to a full draw here.
			if (i == 0)
				bSkip = false;
			if(bSkip)
				DrawCCMjNullH(c,game.players[1].GivedMj[i],left,top,1);
			else
				DrawCCMj(c,game.players[1].GivedMj[i],left,top,1);
		}
	}
	
	public void DrawFlatGivedM(Canvas c)
	{
		// seat 0
		int init_top=25+190+nAllTop;
		int init_left=nAllLeft+150-40;
		int left,top,old_left,old_top,d_left,d_top;
		int gap=11;
		int n_gap=11;
		left=init_left;
		old_left=init_left;
		d_left=bottomTiles[0].getWidth();
		top=init_top+17;
		old_top=init_top+17;
		for(int i=0;i<game.players[0].GivedMjNum;i++)
		{
			if(i==n_gap)
			{

				// In this layout, rows and columns overlap by 14 px (13 px for seats 3 and 1), not
				// 20.
				old_top=old_top-(bottomTiles[0].getHeight()-14);
				top=old_top;
				gap=gap-2;
				if(gap<=0)
					n_gap+=1;
				else
					n_gap+=gap;
				if (gap > 0) {
					left = old_left + d_left;
					old_left=left;
				}else
				{
					old_left=left;
				}


			}
			else if(i!=0)
				left+=d_left;
			// As in DrawFlatGivedH, indices 11 and up use the M variant of the null draw.
			if(i>=11)
				DrawCCMjNullM(c,game.players[0].GivedMj[i],left,top,0);
			else
				DrawCCMj(c,game.players[0].GivedMj[i],left,top,0);
		}
		
		// seat 2
		init_top=offsetAn+56+nAllTop;
		init_left=nAllLeft+320+27;
		gap=11;
		n_gap=11;
		left=init_left;
		old_left=init_left;
		d_left=gangBitmaps[0].getWidth();
		top=init_top-13;
		old_top=init_top-13;
		for(int i=0;i<game.players[2].GivedMjNum;i++)
		{
			if(i==n_gap)
			{

				old_top=old_top+(gangBitmaps[0].getHeight()-14);
				top=old_top;
				gap=gap-2;
				if(gap<=0)
					n_gap+=1;
				else
					n_gap+=gap;
				left = old_left - d_left;
				old_left=left;

			}
			else if(i!=0)
				left -= gangBitmaps[0].getWidth();
			DrawCCMj(c,game.players[2].GivedMj[i],left,top,2);
		}
		
		// seat 3
		init_top=64+offsetAn+nAllTop;
		init_left=nAllLeft+107-38;
		gap=9;
		n_gap=9;
		left=init_left;
		old_left=init_left;
		top=init_top-10;
		old_top=init_top-10;
		for(int i=0;i<game.players[3].GivedMjNum;i++)
		{
			if(i==n_gap)
			{

				old_left=old_left+bottomTileImages[0].getWidth();
				left=old_left;
				old_top=old_top+bottomTileImages[0].getHeight()-13;
				top=old_top;
				gap=gap-2;
				if(gap<=0)
					n_gap+=1;
				else
					n_gap+=gap;


			}
			else if(i!=0)
				top += bottomTileImages[0].getHeight() - 13;
			DrawCCMj(c,game.players[3].GivedMj[i],left,top,3);
		}
		
		// seat 1: only the first tile of each column is drawn in full
		init_top=170+offsetAn+nAllTop;
		init_left=nAllLeft+360+15;
		gap=9;
		n_gap=9;
		left=init_left;
		old_left=init_left;
		top=init_top+12;
		old_top=init_top+12;
		boolean bSkip = true;
		for(int i=0;i<game.players[1].GivedMjNum;i++)
		{
			if(i==n_gap)
			{

				old_left=old_left-leftTileBitmaps[0].getWidth();
				left=old_left;
				old_top=old_top-(leftTileBitmaps[0].getHeight()-13);
				top=old_top;
				gap=gap-2;
				if(gap<=0)
					n_gap+=1;
				else
					n_gap+=gap;
				bSkip = false;


			}
			else
			{
				if(i!=0)
					top -= leftTileBitmaps[0].getHeight() - 13;
				bSkip = true;
			}
				
			if (i == 0)
				bSkip = false;
			if(bSkip)
				DrawCCMjNullM(c,game.players[1].GivedMj[i],left,top,1);
			else
				DrawCCMj(c,game.players[1].GivedMj[i],left,top,1);
		}
	}
	
	public void DrawFlatGivedPad(Canvas c)
	{
		// seat 0
		int init_top=450+nAllTop;
		int init_left=nAllLeft+400;
		int left,top,old_left,old_top,d_left,d_top;
		int gap=11;
		int n_gap=11;
		left=init_left;
		old_left=init_left;
		d_left=bottomTiles[0].getWidth();
		top=init_top;
		old_top=init_top;
		for(int i=0;i<game.players[0].GivedMjNum;i++)
		{
			if(i==n_gap)
			{

				old_top=old_top-(bottomTiles[0].getHeight()-14);
				top=old_top;
				gap=gap-2;
				if(gap<=0)
					n_gap+=1;
				else
					n_gap+=gap;
				if (gap > 0) {
					left = old_left + d_left;
					old_left=left;
				}else
				{
					old_left=left;
				}


			}
			else if(i!=0)
				left+=d_left;
			// Pad layout uses fixed absolute starts with no extra top adjustment. Rows overlap by
			// 14 px for seats 0 and 2 and by 20 px for seats 3 and 1.
			if(i>=11)
				DrawCCMjNull(c,game.players[0].GivedMj[i],left,top,0);
			else
				DrawCCMj(c,game.players[0].GivedMj[i],left,top,0);
		}
		
		// seat 2
		init_top=185+nAllTop;
		init_left=nAllLeft+840;
		gap=11;
		n_gap=11;
		left=init_left;
		old_left=init_left;
		d_left=gangBitmaps[0].getWidth();
		top=init_top;
		old_top=init_top;
		for(int i=0;i<game.players[2].GivedMjNum;i++)
		{
			if(i==n_gap)
			{

				old_top=old_top+(gangBitmaps[0].getHeight()-14);
				top=old_top;
				gap=gap-2;
				if(gap<=0)
					n_gap+=1;
				else
					n_gap+=gap;
				left = old_left - d_left;
				old_left=left;

			}
			else if(i!=0)
				left-=d_left;
			DrawCCMj(c,game.players[2].GivedMj[i],left,top,2);
		}
		
		// seat 3
		init_top=176+nAllTop;
		init_left=nAllLeft+260;
		gap=9;
		n_gap=9;
		left=init_left;
		old_left=init_left;
		top=init_top;
		old_top=init_top;
		
		for(int i=0;i<game.players[3].GivedMjNum;i++)
		{
			if(i==n_gap)
			{

				old_left=old_left+bottomTileImages[0].getWidth();
				left=old_left;
				old_top=old_top+bottomTileImages[0].getHeight()-20;
				top=old_top;
				gap=gap-2;
				if(gap<=0)
					n_gap+=1;
				else
					n_gap+=gap;


			}
			else if(i!=0)
				top += bottomTileImages[0].getHeight() - 20;
			DrawCCMj(c,game.players[3].GivedMj[i],left,top,3);
		}
		
		// seat 1: only the first tile of each column is drawn in full
		init_top=437+nAllTop;
		init_left=970+nAllLeft;
		gap=9;
		n_gap=9;
		left=init_left;
		old_left=init_left;
		top=init_top;
		old_top=init_top;
		boolean bSkip = true;
		for(int i=0;i<game.players[1].GivedMjNum;i++)
		{
			if(i==n_gap)
			{

				old_left=old_left-leftTileBitmaps[0].getWidth();
				left=old_left;
				old_top=old_top-(leftTileBitmaps[0].getHeight()-20);
				top=old_top;
				gap=gap-2;
				if(gap<=0)
					n_gap+=1;
				else
					n_gap+=gap;
				bSkip = false;


			}
			else
			{
				if(i!=0)
					top -= leftTileBitmaps[0].getHeight() - 20;
				bSkip = true;
			}
				
			// Same first-tile rule as the other layouts. It must follow the else branch, which
			// sets bSkip to true for i == 0.
			if (i == 0)
				bSkip = false;
			if(bSkip)
				DrawCCMjNullPad(c,game.players[1].GivedMj[i],left,top,1);
			else
				DrawCCMj(c,game.players[1].GivedMj[i],left,top,1);
		}
	}
	
	int boardOffset = 50;
	int boardOffsetX = 12;
	char[] bufChars;
}
