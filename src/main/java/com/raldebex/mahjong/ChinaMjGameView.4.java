package com.raldebex.mahjong;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.melsalia.utils.Utils;

/**
 * Draws the mahjong table. Judging by the tile bitmaps each uses, players[0] is drawn along the
 * bottom, players[1] on the right, players[2] at the top and players[3] on the left.
 */
public class ChinaMjGameView extends SurfaceView implements SurfaceHolder.Callback{

	Game MainGame;

	Bitmap handBackBitmaps[];
	Bitmap rightTileBitmaps[];
	Bitmap leftTileBitmaps[];
	Bitmap topTileBitmaps[];
	Bitmap bottomTileBitmaps[];

	public int nWidth = 480;
	public int nHeight = 320;

	public int nAllLeft = 0;
	public int nAllTop = 0;

	// vertical offset of the opponents' discard areas
	int nTopOffset = 35;

	public void DrawFlatGivedM(Canvas canvas){
		int ix = nAllLeft + 150 - 40;
		int iy = nAllTop + 25 + 190 + (44-27);

		int xh = nAllLeft + 150 - 40;
		int yh;
		int xFlag = 11;
		int xFlag1 = 11;

		// start a new row after xFlag tiles; each new row holds two tiles fewer
		for(int i = 0; i < MainGame.players[0].GivedMjNum; i++)
		{
			// Row lengths come out 11, 9, 7, 5, 3, 1, and then 1 for every later tile. Row breaks
			// fall at indexes 11, 20, 27, 32, 35, 36, 37 and so on. Once xFlag1 drops to zero or
			// below, xFlag only steps by one, so each later tile starts its own row.
			if(i == xFlag){
				xFlag1 -= 2;
				if(xFlag1 <= 0)xFlag++;
				else xFlag += xFlag1;
				// Rows stack upward and overlap the row below by 14 px.
				iy -= (bottomTileBitmaps[0].getHeight()-14);
				// Each shorter row starts one tile right of the previous row's start, so it sits
				// centred over it. After the rows reach one tile, ix is left alone and later tiles
				// stack straight up.
				if(xFlag1>0)ix = xh + bottomTileBitmaps[0].getWidth();
				xh = ix;
			}
			else if(i != 0)
				ix += bottomTileBitmaps[0].getWidth();
			// Every tile after the first row of 11 is drawn with the DrawCCMjNullM variant.
			if(i >= 11)
				DrawCCMjNullM(canvas,MainGame.players[0].GivedMj[i],ix,iy,0);
			else			
				DrawCCMj(canvas,MainGame.players[0].GivedMj[i],ix,iy,0);
		}
		iy = nAllTop + nTopOffset + 56 - 13;
		ix = nAllLeft + 320 + 27;
		xh = nAllLeft + 320 + 27;
		xFlag = 11;
		xFlag1 = 11;
		for(int i = 0; i < MainGame.players[2].GivedMjNum; i++)
		{
			// Same row lengths as the bottom player. Rows grow downward and right-to-left, and
			// each row start always moves one tile left.
			if(i == xFlag){
				xFlag1 -= 2;
				if(xFlag1 <= 0)xFlag++;
				else xFlag += xFlag1;
				iy += topTileBitmaps[0].getHeight() - 14;
				ix = xh - topTileBitmaps[0].getWidth();
				xh = ix;
			}
			else if(i != 0)
				ix -= topTileBitmaps[0].getWidth();
			DrawCCMj(canvas,MainGame.players[2].GivedMj[i],ix,iy,2);
		}
		iy = nAllTop + nTopOffset + 64 - 10;
		ix = nAllLeft + 107 - 38;
		xh = nAllLeft + 107 - 38;
		yh = iy;
		xFlag = 9;
		xFlag1 = 9;
		for(int i = 0; i < MainGame.players[3].GivedMjNum; i++)
		{
			// Side columns start at 9 tiles, so breaks fall at 9, 16, 21, 24, 25, 26 and so on.
			// Each new column moves one tile right and starts one step lower, which centres it.
			// Tiles overlap vertically by 13 px.
			if(i == xFlag){
				xFlag1 -= 2;
				if(xFlag1 <= 0)xFlag++;
				else xFlag += xFlag1;
				ix += (leftTileBitmaps[0].getWidth());
				iy = yh + ((leftTileBitmaps[0].getHeight() - 13));
				yh = iy;
			}
			else if(i != 0)
				iy += leftTileBitmaps[0].getHeight() - 13;
			DrawCCMj(canvas,MainGame.players[3].GivedMj[i],ix,iy,3);
		}
		iy = nAllTop + nTopOffset + 170 + 12;
		ix = nAllLeft + 360 + 15;
		xh = nAllLeft + 360 + 15;
		yh = iy;
		xFlag = 9;
		xFlag1 = 9;
		
		// This is true for every tile except the first of each column. Those later tiles are drawn
		// with DrawCCMjNullM.
		boolean bFlag = false;
		for(int i = 0; i < MainGame.players[1].GivedMjNum; i++)
		{
			if(i == xFlag){
				xFlag1 -= 2;
				if(xFlag1 <= 0)xFlag++;
				else xFlag += xFlag1;
				// The right column mirrors the left one: it moves one tile left per column and
				// builds upward.
				ix -= (rightTileBitmaps[0].getWidth());
				iy = yh - ((rightTileBitmaps[0].getHeight() - 13));
				bFlag = false;
				yh = iy;
			}
			else if(i != 0){
				iy -= rightTileBitmaps[0].getHeight() - 13;
				bFlag = true;
			}
			// Tile 0 starts the first column, so it takes the same variant as other column starts.
			if(i == 0)bFlag = false;
			if(bFlag)
				DrawCCMjNullM(canvas,MainGame.players[1].GivedMj[i],ix,iy,1);
			else
				DrawCCMj(canvas,MainGame.players[1].GivedMj[i],ix,iy,1);
		}
	}

	/**
	 * Same wrapping rules as DrawFlatGivedM, but with fixed coordinates for a larger canvas. The
	 * side columns overlap by 20 px instead of 13.
	 */
	public void DrawFlatGivedPad(Canvas canvas){
		int ix = nAllLeft + 400;
		int iy = nAllTop + 450;

		int xh = nAllLeft + 400;
		int yh;
		int xFlag = 11;
		int xFlag1 = 11;

		for(int i = 0; i < MainGame.players[0].GivedMjNum; i++)
		{
			if(i == xFlag){
				xFlag1 -= 2;
				if(xFlag1 <= 0)xFlag++;
				else xFlag += xFlag1;
				iy -= (bottomTileBitmaps[0].getHeight()-14);
				if(xFlag1>0)ix = xh + bottomTileBitmaps[0].getWidth();
				xh = ix;
			}
			else if(i != 0)
				ix += bottomTileBitmaps[0].getWidth();
			if(i >= 11)
				DrawCCMjNull(canvas,MainGame.players[0].GivedMj[i],ix,iy,0);
			else			
				DrawCCMj(canvas,MainGame.players[0].GivedMj[i],ix,iy,0);
		}
		iy = nAllTop + 185;
		ix = nAllLeft + 840;
		xh = nAllLeft + 840;
		xFlag = 11;
		xFlag1 = 11;
		for(int i = 0; i < MainGame.players[2].GivedMjNum; i++)
		{
			if(i == xFlag){
				xFlag1 -= 2;
				if(xFlag1 <= 0)xFlag++;
				else xFlag += xFlag1;
				iy += topTileBitmaps[0].getHeight() - 14;
				ix = xh - topTileBitmaps[0].getWidth();
				xh = ix;
			}
			else if(i != 0)
				ix -= topTileBitmaps[0].getWidth();
			DrawCCMj(canvas,MainGame.players[2].GivedMj[i],ix,iy,2);
		}
		iy = nAllTop + 176;
		ix = nAllLeft + 260;
		xh = nAllLeft + 260;
		yh = iy;
		xFlag = 9;
		xFlag1 = 9;
		for(int i = 0; i < MainGame.players[3].GivedMjNum; i++)
		{
			if(i == xFlag){
				xFlag1 -= 2;
				if(xFlag1 <= 0)xFlag++;
				else xFlag += xFlag1;
				ix += (leftTileBitmaps[0].getWidth());
				iy = yh + ((leftTileBitmaps[0].getHeight() - 20));
				yh = iy;
			}
			else if(i != 0)
				iy += leftTileBitmaps[0].getHeight() - 20;
			DrawCCMj(canvas,MainGame.players[3].GivedMj[i],ix,iy,3);
		}
		iy = nAllTop + 437;
		ix = nAllLeft + 970;
		xh = nAllLeft + 970;
		yh = iy;
		xFlag = 9;
		xFlag1 = 9;
		
		boolean bFlag = false;
		for(int i = 0; i < MainGame.players[1].GivedMjNum; i++)
		{
			if(i == xFlag){
				xFlag1 -= 2;
				if(xFlag1 <= 0)xFlag++;
				else xFlag += xFlag1;
				ix -= (rightTileBitmaps[0].getWidth());
				iy = yh - ((rightTileBitmaps[0].getHeight() - 20));
				bFlag = false;
				yh = iy;
			}
			else if(i != 0){
				iy -= rightTileBitmaps[0].getHeight() - 20;
				bFlag = true;
			}
			if(i == 0)bFlag = false;
			if(bFlag)
				DrawCCMjNullPad(canvas,MainGame.players[1].GivedMj[i],ix,iy,1);
			else
				DrawCCMj(canvas,MainGame.players[1].GivedMj[i],ix,iy,1);
		}
	}

	/**
	 * Right player's hand, laid out vertically. Every offset is scaled through
	 * changePix_X/changePix_Y against nWidth and nHeight.
	 */
	public void DrawFlatPE(Canvas canvas)
	{
		int iy = changePix_Y(80, nHeight);
		int h = changePix_Y(23, nHeight);
		changePix_Y(43, nHeight);
		int h2 = changePix_Y(40, nHeight);
		
		int ix = changePix_X(702, nWidth);
		// A won tile is drawn above the hand. Otherwise a face-down tile shows there while bHand
		// is set.
		if(MainGame.players[1].bhu)
		{
			iy = iy + changePix_Y(20, nHeight);
			DrawCCMj(canvas,MainGame.players[1].huMj,ix,iy - h - changePix_Y(5, nHeight),1);
		}
		else if(MainGame.players[1].bHand)
			JoyDraw(canvas,this.handBackBitmaps[1],ix,iy - changePix_Y(21, nHeight),null);
		// In gameState 1 the hand is drawn as tile backs. Any other state shows the faces.
		if(MainGame.gameState == 1){
			for(int i = 0; i < MainGame.players[1].CardNum; i++)
				JoyDraw(canvas,this.handBackBitmaps[1],ix,iy + i * changePix_Y(15, nHeight),null);
			iy += (MainGame.players[1].CardNum - 1) * changePix_Y(15, nHeight) + Utils.changePix_Y(26);
			
		}
		else{
			iy += changePix_Y(5, nHeight);
			for(int i = 0; i < MainGame.players[1].CardNum; i++)
				DrawCCMj(canvas,MainGame.players[1].Mj[i],ix,iy + i * (h-0),1);
			iy += ((MainGame.players[1].CardNum - 1) * h + h2) + changePix_Y(5, nHeight);	
		}
		// In gameState 1 the melds are shifted left so they don't line up under the back images.
		if(MainGame.gameState == 1)
			ix-=changePix_X(27, nWidth);
		for(int i = 0; i < MainGame.players[1].gMjNum; i++)
		{
			DrawCCMj(canvas,MainGame.players[1].gMj[i].mj[0],ix,iy,1);
			DrawCCMj(canvas,MainGame.players[1].gMj[i].mj[1],ix,iy + h,1);
			DrawCCMj(canvas,MainGame.players[1].gMj[i].mj[2],ix,iy + h * 2,1);
			// A fourth meld tile is drawn over the second, nudged up. It takes no extra space.
			if(MainGame.players[1].gMj[i].mjCount == 4)
				DrawCCMj(canvas,MainGame.players[1].gMj[i].mj[3],ix,iy + h - changePix_Y(5, nHeight),1);

			// The advance is three tiles plus a gap, whether the meld has three or four tiles.
			iy += h * 3 + changePix_Y(5, nHeight);
		}
	}

	public void DrawFlatPEH(Canvas canvas)
	{
		int iy = nAllTop + 73 + 4 + 11;
		int ix = nAllLeft + 860 + 20;
		if(MainGame.players[1].bhu){
			iy = iy + 20;
			DrawCCMj(canvas,MainGame.players[1].huMj,ix,iy - 19 - 19,1);
		}
		else if(MainGame.players[1].bHand)
			JoyDraw(canvas,this.handBackBitmaps[1],ix,iy - 23 - 8,null);
		if(MainGame.gameState == 1){
			for(int i = 0; i < MainGame.players[1].CardNum; i++)
				JoyDraw(canvas,this.handBackBitmaps[1],ix,iy + i * 23,null);
			// Here iy passes the full CardNum tiles, not CardNum-1 plus one tile height as in the
			// face-up branch.
			iy += (MainGame.players[1].CardNum) * 23;
		}
		else{
			iy += 10;
			for(int i = 0; i < MainGame.players[1].CardNum; i++)
				DrawCCMj(canvas,MainGame.players[1].Mj[i],ix,iy + i * 30,1);
			iy += (MainGame.players[1].CardNum - 1) * 30 + rightTileBitmaps[0].getHeight();	
		}
		iy += 5;

		for(int i = 0; i < MainGame.players[1].gMjNum; i++)
		{
			DrawCCMj(canvas,MainGame.players[1].gMj[i].mj[0],ix,iy,1);
			DrawCCMj(canvas,MainGame.players[1].gMj[i].mj[1],ix,iy + 30,1);
			DrawCCMj(canvas,MainGame.players[1].gMj[i].mj[2],ix,iy + 30 * 2,1);
			if(MainGame.players[1].gMj[i].mjCount == 4)
				DrawCCMj(canvas,MainGame.players[1].gMj[i].mj[3],ix,iy + 30 - 10,1);

			iy += 30 * 3 + 5;
		}
	}

	public void DrawFlatPEM(Canvas canvas)
	{
		int iy = nAllTop + 45 + 6;
		int ix = nAllLeft + 418;
		if(MainGame.players[1].bhu){
			iy = iy - 5;
			DrawCCMj(canvas,MainGame.players[1].huMj,ix,iy,1);
			iy += rightTileBitmaps[0].getHeight();
		}
		else if(MainGame.players[1].bHand)
			JoyDraw(canvas,this.handBackBitmaps[1],ix,iy-18,null);
		if(MainGame.gameState == 1){
			for(int i = 0; i < MainGame.players[1].CardNum; i++)
				JoyDraw(canvas,this.handBackBitmaps[1],ix,iy + i * 12,null);
			iy += (MainGame.players[1].CardNum - 1) * 12 + this.handBackBitmaps[1].getHeight();	
		}
		else{
			iy += 5;
			for(int i = 0; i < MainGame.players[1].CardNum; i++)
				DrawCCMj(canvas,MainGame.players[1].Mj[i],ix,iy + i * 16,1);
			iy += (MainGame.players[1].CardNum - 1) * 16 + rightTileBitmaps[0].getHeight() + 5;	
		}

		for(int i = 0; i < MainGame.players[1].gMjNum; i++)
		{
			DrawCCMj(canvas,MainGame.players[1].gMj[i].mj[0],ix,iy,1);
			DrawCCMj(canvas,MainGame.players[1].gMj[i].mj[1],ix,iy + 16,1);
			DrawCCMj(canvas,MainGame.players[1].gMj[i].mj[2],ix,iy + 16 * 2,1);
			if(MainGame.players[1].gMj[i].mjCount == 4)
				DrawCCMj(canvas,MainGame.players[1].gMj[i].mj[3],ix,iy + 16 - 10,1);

			iy += 16 * 3 + 5;
		}
	}
	public void DrawFlatPEPad(Canvas canvas)
	{
		int iy = nAllTop + 120;
		int ix = nAllLeft + 1100;
		if(MainGame.players[1].bhu){
			DrawCCMj(canvas,MainGame.players[1].huMj,ix,iy,1);
			iy += rightTileBitmaps[0].getHeight();
		}
		else if(MainGame.players[1].bHand)
			JoyDraw(canvas,this.handBackBitmaps[1],ix,iy-23-8,null);
		if(MainGame.gameState == 1){
			for(int i = 0; i < MainGame.players[1].CardNum; i++)
				JoyDraw(canvas,this.handBackBitmaps[1],ix,iy + i * 23,null);
			iy += (MainGame.players[1].CardNum) * 23;
		}
		else{
			iy += 10;
			for(int i = 0; i < MainGame.players[1].CardNum; i++)
				DrawCCMj(canvas,MainGame.players[1].Mj[i],ix,iy + i * 30,1);
			iy += (MainGame.players[1].CardNum - 1) * 30 + rightTileBitmaps[0].getHeight();	
		}
		iy += 5;

		for(int i = 0; i < MainGame.players[1].gMjNum; i++)
		{
			DrawCCMj(canvas,MainGame.players[1].gMj[i].mj[0],ix,iy,1);
			DrawCCMj(canvas,MainGame.players[1].gMj[i].mj[1],ix,iy + 30,1);
			DrawCCMj(canvas,MainGame.players[1].gMj[i].mj[2],ix,iy + 30 * 2,1);
			if(MainGame.players[1].gMj[i].mjCount == 4)
				DrawCCMj(canvas,MainGame.players[1].gMj[i].mj[3],ix,iy + 30 - 10,1);

			iy += 30 * 3 + 5;
		}
	}
	public void DrawFlatPN(Canvas canvas)
	{
		int iy = changePix_Y(70, nHeight);
		int w = changePix_X(32, nWidth);
		int h = changePix_X(32, nWidth);
		changePix_Y(48, nHeight);
		int w1 = changePix_X(200, nWidth);
		changePix_X(15, nWidth);
		changePix_Y(43, nHeight);

		int ix = w1;
		// When the player has won, the won tile comes first and the hand starts one tile plus 10
		// px to its right.
		if(MainGame.players[2].bhu){
			DrawCCMj(canvas,MainGame.players[2].huMj,ix,iy,2);
			ix += h + changePix_X(10, nWidth);
		}
		else if(MainGame.players[2].bHand)
			JoyDraw(canvas,this.handBackBitmaps[2],ix-h-changePix_X(3, nWidth),iy,null);
		if(MainGame.gameState == 1){
			for(int i = 0; i < MainGame.players[2].CardNum; i++)
				JoyDraw(canvas,this.handBackBitmaps[2],ix + i * this.handBackBitmaps[2].getWidth(),iy,null);
			ix += MainGame.players[2].CardNum * this.handBackBitmaps[2].getWidth();	
		}
		else{
			for(int i = 0; i < MainGame.players[2].CardNum; i++)
				DrawCCMj(canvas,MainGame.players[2].Mj[i],ix + i * w,iy,2);
			ix += MainGame.players[2].CardNum * w;	
		}
		ix += changePix_X(10, nWidth);

		for(int i = 0; i < MainGame.players[2].gMjNum; i++)
		{
			DrawCCMj(canvas,MainGame.players[2].gMj[i].mj[0],ix,iy,2);
			DrawCCMj(canvas,MainGame.players[2].gMj[i].mj[1],ix + w,iy,2);
			DrawCCMj(canvas,MainGame.players[2].gMj[i].mj[2],ix + w * 2,iy,2);
			if(MainGame.players[2].gMj[i].mjCount == 4)
				DrawCCMj(canvas,MainGame.players[2].gMj[i].mj[3],ix + w,iy - changePix_Y(10, nHeight),2);
			ix += w * 3 + changePix_X(10, nWidth);
		}
	}
	public void DrawFlatPNH(Canvas canvas)
	{
		// This centres 14 tiles plus 40 px of gaps. For example, with nWidth 480 and a 30 px tile:
		// (480 - 420 - 40) / 2 = 10.
		int ix = (nWidth - topTileBitmaps[0].getWidth() * 14 - 40)/2;
		int iy = nAllTop + 34 + 30;	
		int w = topTileBitmaps[0].getWidth();
		if(MainGame.players[2].bhu){
			DrawCCMj(canvas,MainGame.players[2].huMj,ix,iy,2);
			ix += topTileBitmaps[0].getWidth() + 10;
		}
		else if(MainGame.players[2].bHand)
			JoyDraw(canvas,this.handBackBitmaps[2],ix-topTileBitmaps[0].getWidth()-3,iy,null);
		if(MainGame.gameState == 1){
			for(int i = 0; i < MainGame.players[2].CardNum; i++)
				JoyDraw(canvas,this.handBackBitmaps[2],ix + i * this.handBackBitmaps[2].getWidth(),iy,null);
			ix += MainGame.players[2].CardNum * this.handBackBitmaps[2].getWidth();	
		}
		else{
			for(int i = 0; i < MainGame.players[2].CardNum; i++)
				DrawCCMj(canvas,MainGame.players[2].Mj[i],ix + i * w,iy,2);
			ix += MainGame.players[2].CardNum * w;	
		}
		ix += 10;

		for(int i = 0; i < MainGame.players[2].gMjNum; i++)
		{
			DrawCCMj(canvas,MainGame.players[2].gMj[i].mj[0],ix,iy,2);
			DrawCCMj(canvas,MainGame.players[2].gMj[i].mj[1],ix + w,iy,2);
			DrawCCMj(canvas,MainGame.players[2].gMj[i].mj[2],ix + w * 2,iy,2);
			// The fourth meld tile sits over the middle one, 10 px higher, and ix still advances
			// only three tiles.
			if(MainGame.players[2].gMj[i].mjCount == 4)
				DrawCCMj(canvas,MainGame.players[2].gMj[i].mj[3],ix + w,iy - 10,2);

			ix += w * 3 + 10;
		}
	}
	
}
