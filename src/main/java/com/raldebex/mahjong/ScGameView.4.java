package com.raldebex.mahjong;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.melsalia.utils.Utils;

/**
 * Draws each seat's tiles onto the surface: players[0] along the bottom edge, players[1] and
 * players[2] in their own rows. Variants for the same seat follow the same steps (winning or drawn
 * tile, then hand, then melds) with different offsets and spacing.
 */
public class ScGameView extends SurfaceView implements SurfaceHolder.Callback
{
	public int mjwidth = 45;
	public int mjheight = 71;
	public int nWidth = 480;
	public int nHeight = 320;
	public int nAllLeft = 0;
	public int nAllTop = 0;
	GameEngine engine;
	ScGame game;
	Bitmap[] handBitmaps,animBitmaps, rightTiles, topTiles, bottomTiles;
	Bitmap disabledOverlay;
	BitButtonArray buttons;

	/**
	 * 刷新东方桌面布局
	 * @param canvas 画布
	 */
	public void DrawFlatPEH(Canvas canvas) {
		// x1 is built from nAllTop and y1 from nAllLeft, and both are passed as (y1, x1). So x1 is
		// the coordinate that moves from tile to tile for this seat.
		int x1 = nAllTop + 88;
		int y1 = (nAllLeft + 860) + 20;
		int i;
		if (game.players[1].bhu) {
			x1 += 20;
			DrawCCMj(canvas, game.players[1].humj, y1, x1-30 - 8, 1);
		} else if (game.players[1].bHand) {
			Utils.JoyDraw(canvas, handBitmaps[1], y1, x1-23 - 8, null);
		}
		// When currentState is 1 the hand is drawn as backs from handBitmaps, and any other state
		// draws the faces. The two paths use different spacing (30 and 23), so each cursor advance
		// must match its own loop.
		if (game.currentState != 1) {
			x1 += 10;			
			for(i=0;i<game.players[1].CardNum;i++)
			{
				DrawCCMj(canvas, game.players[1].Mj[i], y1, x1+i*30, 1);	
			}
			// Moves the cursor past the last face. With 13 tiles that is 12 * 30 = 360 plus one
			// full tile height, since the last tile is not followed by another 30 step.
			x1+= ( game.players[1].CardNum-1)*30;
			x1 += rightTiles[0].getHeight();
		} else {
			for (i = 0; i < game.players[1].CardNum; i++) {
				Utils.JoyDraw(canvas, handBitmaps[1], y1, x1 + i * 23, null);
			}
			// Backs are spaced 23 apart, so 13 tiles advance the cursor by 299.
			x1 += game.players[1].CardNum * 23;
		}
		x1 += 5;
		for(i=0;i<game.players[1].gMjNum;i++)
		{
			DrawCCMj(canvas, game.players[1].gMj[i].tile, y1, x1, 1);
			DrawCCMj(canvas, game.players[1].gMj[i].tile, y1, x1+30, 1);
			DrawCCMj(canvas, game.players[1].gMj[i].tile, y1, x1+60, 1);
			// The fourth tile of a four-tile meld is drawn after the other three, so it lands on
			// top of them instead of taking its own slot. The group still advances a fixed 90 plus
			// 5.
			if(game.players[1].gMj[i].count==4)
			{
				DrawCCMj(canvas, game.players[1].gMj[i].tile, y1, x1+20, 1);
			}
			x1 += 90;
			x1 += 5;	
		}
  	}  
		public void DrawFlatPEM(Canvas canvas) {
			int x1 = nAllTop + 45 + 6;
			int y1 = nAllLeft + 418;
			int i;
			// The winning tile is shown only when action is 3 or wind is 0. Otherwise a won hand
			// falls through to the bHand check and may show a back instead.
			if (game.players[1].bhu && (game.players[1].action == 3 || game.wind == 0)) {
				DrawCCMj(canvas, game.players[1].humj, y1, x1 - 20, 1);
			} else if (game.players[1].bHand) {
				Utils.JoyDraw(canvas, handBitmaps[1], y1, x1 - 18, null);
			}
			if (game.currentState != 1) {
				x1 += 5;
				for (i = 0; i < game.players[1].CardNum; i++) {
					DrawCCMj(canvas, game.players[1].Mj[i], y1, x1 + i * 16, 1);
				}
				// The cursor moves past the last face at a 16 step: 13 faces give 12 * 16 plus one
				// tile height, then 5 more.
				x1 += (game.players[1].CardNum - 1) * 16;
				x1 += rightTiles[0].getHeight();
				x1 += 5;
	    } else {
	    	for (i = 0; i < game.players[1].CardNum; i++) {
	    		Utils.JoyDraw(canvas, handBitmaps[1], y1, x1 + i * 12, null);
	    	}
	    	x1 += (game.players[1].CardNum - 1) * 12;
	    	x1 += handBitmaps[1].getHeight();
	    }
	    for(i=0;i<game.players[1].gMjNum;i++)
	    {
	    	DrawCCMj(canvas, game.players[1].gMj[i].tile, y1, x1, 1);
	    	DrawCCMj(canvas, game.players[1].gMj[i].tile, y1, x1+16, 1);
	    	DrawCCMj(canvas, game.players[1].gMj[i].tile, y1, x1+16*2, 1);
	    	if(game.players[1].gMj[i].count==4)
	    	{
	    		DrawCCMj(canvas, game.players[1].gMj[i].tile, y1, x1+6, 1);
	    	}
	    	x1 += 48;
	    	x1 += 5;
	    }
  	} 

	public void DrawFlatPEPad(Canvas canvas) {
		int x1 = nAllTop + 120;
		int y1 = nAllLeft + 1100;
		int i;
		// Here the winning tile sits at the start and pushes the hand along by one tile height.
		if (game.players[1].bhu) {
			DrawCCMj(canvas, game.players[1].humj, y1, x1, 1);
			x1 += rightTiles[0].getHeight();
		} else if (game.players[1].bHand) {
			Utils.JoyDraw(canvas, handBitmaps[1], y1, x1-23 - 8, null);
		}
		if (game.currentState != 1) {
			x1 += 10;
			for(i=0;i<game.players[1].CardNum;i++)
			{
				DrawCCMj(canvas, game.players[1].Mj[i], y1, x1+i*30, 1);
			}
			x1+= ( game.players[1].CardNum-1)*30;
			x1 += rightTiles[0].getHeight();
		} else {
			for (i = 0; i < game.players[1].CardNum; i++) {
				Utils.JoyDraw(canvas, handBitmaps[1], y1, x1 + i * 23, null);
			}
			x1 += game.players[1].CardNum * 23;
		}
		x1 += 5;
		for(i=0;i<game.players[1].gMjNum;i++)
		{
			DrawCCMj(canvas, game.players[1].gMj[i].tile, y1, x1, 1);
			DrawCCMj(canvas, game.players[1].gMj[i].tile, y1, x1+30, 1);
			DrawCCMj(canvas, game.players[1].gMj[i].tile, y1, x1+60, 1);
			if(game.players[1].gMj[i].count==4)
			{
				DrawCCMj(canvas, game.players[1].gMj[i].tile, y1, x1+20, 1);
			}
			x1 += 90;
			x1 += 5;
		}
	}

		public void DrawFlatPN(Canvas canvas) {
			// These locals shadow the nAllTop and nAllLeft fields, so this layout ignores the
			// field offsets and places everything from scaled constants.
			int nAllTop = changePix_Y(70, nHeight);

			int eHandStep = changePix_X(32, nWidth);
			int aHandStep = changePix_X(32, nWidth);
			changePix_Y(48, nHeight);

			int nAllLeft = changePix_X(200, nWidth);
			changePix_X(15, nWidth);
			changePix_Y(45 - 2, nHeight);

			//对家牌
			boolean bHu = game.players[2].bhu;
			int i;

			if (bHu && (game.players[2].action == 3 || game.wind == 0)) {
				DrawCCMj(canvas, game.players[2].humj, nAllLeft, nAllTop, 2);
				nAllLeft += aHandStep;
				nAllLeft += Utils.changePix_X(10);
			} else if (game.players[2].bHand) {
				Utils.JoyDraw(canvas, handBitmaps[2], nAllLeft - aHandStep - Utils.changePix_X(3), nAllTop, null);
			}

			if (game.currentState != 1) {
				for (i = 0; i < game.players[2].CardNum; i++) {
					DrawCCMj(canvas, game.players[2].Mj[i], nAllLeft + i * eHandStep, nAllTop, 2);
				}
				nAllLeft = nAllLeft + game.players[2].CardNum * eHandStep;
			} else {
				// While the player has won, the hidden hand uses animBitmaps[0] instead of the
				// back image. The advance below uses that bitmap's width so the melds still follow
				// the hand.
				for (i = 0; i < game.players[2].CardNum; i++) {
					if (bHu) {
						Utils.JoyDraw(canvas, animBitmaps[0], nAllLeft + animBitmaps[0].getWidth() * i, nAllTop, null);
					} else {
						Utils.JoyDraw(canvas, handBitmaps[2], nAllLeft + handBitmaps[2].getWidth() * i, nAllTop, null);
					}
				}
				if (!game.players[2].bhu) {
					nAllLeft = nAllLeft + handBitmaps[2].getWidth() * game.players[2].CardNum;
				} else {
					nAllLeft = nAllLeft + animBitmaps[0].getWidth() * game.players[2].CardNum;
				}
			}

			nAllLeft += Utils.changePix_X(10);
			for (i = 0; i < game.players[2].gMjNum; i++) {
				DrawCCMj(canvas, game.players[2].gMj[i].tile, nAllLeft, nAllTop, 2);

				DrawCCMj(canvas, game.players[2].gMj[i].tile, nAllLeft + aHandStep, nAllTop, 2);

				DrawCCMj(canvas, game.players[2].gMj[i].tile, nAllLeft + aHandStep * 2, nAllTop, 2);

				if (game.players[2].gMj[i].count == 4) {
					DrawCCMj(canvas, game.players[2].gMj[i].tile, nAllLeft + aHandStep, nAllTop - Utils.changePix_Y(11), 2);
				}
				nAllLeft += aHandStep * 3;
				nAllLeft += Utils.changePix_X(10);
			}
		}
	public void DrawFlatPNH(Canvas canvas) {
    	// Centers a row of 14 tiles plus 40 for gaps. With width 480 and 20-wide tiles, (480 - 280
    	// - 40) / 2 = 80.
    	int nAllLeft = (nWidth-14*topTiles[0].getWidth()-40)/2;
		int nAllTop = this.nAllTop + 34 + 30;

		int eHandStep = topTiles[0].getWidth();

		int aHandLeft = nAllLeft;
		int aHandTop = nAllTop;

		//对家牌
		boolean bHu = game.players[2].bhu;
		int i;

		if(bHu){
			DrawCCMj(canvas, game.players[2].humj,aHandLeft,aHandTop,2);
			aHandLeft+=topTiles[0].getWidth()+10;
		}else if(game.players[2].bHand){
			// The drawn-tile back goes one tile width plus 3 to the left of the hand start, so it
			// never shifts the hand.
			Utils.JoyDraw(canvas, handBitmaps[2],aHandLeft-topTiles[0].getWidth()-3,aHandTop, null);

		}

		if (game.currentState != 1) {
			for(i=0;i<game.players[2].CardNum;i++)
			{
				DrawCCMj(canvas, game.players[2].Mj[i], aHandLeft+i*eHandStep, aHandTop, 2);
			}
			aHandLeft=aHandLeft+game.players[2].CardNum*eHandStep;
		} else {
			for(i=0;i<game.players[2].CardNum;i++)
			{
				Utils.JoyDraw(canvas, handBitmaps[2], aHandLeft+handBitmaps[2].getWidth()*i, aHandTop, null);
			}
			aHandLeft=aHandLeft+handBitmaps[2].getWidth()*game.players[2].CardNum;
		}

		aHandLeft+=10;
		for(i=0;i<game.players[2].gMjNum;i++)
		{
			DrawCCMj(canvas, game.players[2].gMj[i].tile, aHandLeft,aHandTop, 2);
			DrawCCMj(canvas, game.players[2].gMj[i].tile, aHandLeft+eHandStep,aHandTop,2);
			DrawCCMj(canvas, game.players[2].gMj[i].tile, aHandLeft+eHandStep*2,aHandTop,2);
			if(game.players[2].gMj[i].count==4)
			{
				DrawCCMj(canvas, game.players[2].gMj[i].tile, aHandLeft+eHandStep,aHandTop-10,2);
			}
			aHandLeft+=eHandStep*3;
			aHandLeft+=10;
		}
	}  
	public void DrawFlatPNM(Canvas canvas) {		
		int nAllLeft = this.nAllLeft + 100;
		int eHandStep = topTiles[0].getWidth();
		int nAllTop = this.nAllTop + 50;
		
		// face-up tiles start a little further left
		int aHandLeft = game.currentState != 1 ? nAllLeft - 15 : nAllLeft;
		int aHandTop = nAllTop;

		//对家牌
		boolean bHu = game.players[2].bhu;
		int i;

		if(bHu){
			DrawCCMj(canvas, game.players[2].humj,aHandLeft,aHandTop,2);
			aHandLeft+=topTiles[0].getWidth()+2;
		}else if(game.players[2].bHand){
			Utils.JoyDraw(canvas, handBitmaps[2],aHandLeft-topTiles[0].getWidth()-3,aHandTop, null);
		}

		if (game.currentState != 1) {
			for(i=0;i<game.players[2].CardNum;i++)
			{
				DrawCCMj(canvas, game.players[2].Mj[i], aHandLeft+i*eHandStep,aHandTop, 2);
			}
			aHandLeft=aHandLeft+game.players[2].CardNum*eHandStep+2;
		} else {
			for(i=0;i<game.players[2].CardNum;i++)
			{
				Utils.JoyDraw(canvas, handBitmaps[2], aHandLeft+handBitmaps[2].getWidth()*i, aHandTop, null);
			}
			aHandLeft=aHandLeft+handBitmaps[2].getWidth()*game.players[2].CardNum+10;
		}

		for(i=0;i<game.players[2].gMjNum;i++)
		{
			DrawCCMj(canvas, game.players[2].gMj[i].tile, aHandLeft,aHandTop, 2);
			DrawCCMj(canvas, game.players[2].gMj[i].tile, aHandLeft+eHandStep,aHandTop,2);
			DrawCCMj(canvas, game.players[2].gMj[i].tile, aHandLeft+eHandStep*2,aHandTop,2);
			if(game.players[2].gMj[i].count==4)
			{
				DrawCCMj(canvas, game.players[2].gMj[i].tile, aHandLeft+eHandStep,aHandTop-2,2);
			}
			aHandLeft+=eHandStep*3;
			aHandLeft+=2;
		}

	}
	
		public void DrawFlatPNPad(Canvas canvas) {
			int nAllLeft = (nWidth-14*topTiles[0].getWidth()-40)/2;
			int nAllTop = this.nAllTop + 80;

			int eHandStep = topTiles[0].getWidth();

			int aHandLeft = nAllLeft;
			int aHandTop = nAllTop;

			//对家牌
			boolean bHu = game.players[2].bhu;
			int i;

			if(bHu){
				DrawCCMj(canvas, game.players[2].humj,aHandLeft,aHandTop,2);
				aHandLeft+=topTiles[0].getWidth()+10;
			}else if(game.players[2].bHand){
				Utils.JoyDraw(canvas, handBitmaps[2],aHandLeft-topTiles[0].getWidth()-3,aHandTop, null);

			}

			if (game.currentState != 1) {
				for(i=0;i<game.players[2].CardNum;i++)
				{
					DrawCCMj(canvas, game.players[2].Mj[i], aHandLeft+i*eHandStep, aHandTop, 2);
				}
				aHandLeft=aHandLeft+game.players[2].CardNum*eHandStep;
			} else {
				for(i=0;i<game.players[2].CardNum;i++)
				{
					Utils.JoyDraw(canvas, handBitmaps[2], aHandLeft+handBitmaps[2].getWidth()*i, aHandTop, null);

				}
				aHandLeft=aHandLeft+handBitmaps[2].getWidth()*game.players[2].CardNum;
			}

			aHandLeft+=10;
			for(i=0;i<game.players[2].gMjNum;i++)
			{
					DrawCCMj(canvas, game.players[2].gMj[i].tile, aHandLeft,aHandTop, 2);
					DrawCCMj(canvas, game.players[2].gMj[i].tile, aHandLeft+eHandStep,aHandTop,2);
					DrawCCMj(canvas, game.players[2].gMj[i].tile, aHandLeft+eHandStep*2,aHandTop,2);
					if(game.players[2].gMj[i].count==4)
					{
						DrawCCMj(canvas, game.players[2].gMj[i].tile, aHandLeft+eHandStep,aHandTop-10,2);
					}
					aHandLeft+=eHandStep*3;
					aHandLeft+=10;
			}
		}  

	public void DrawFlatPS(Canvas canvas) {
		//自己牌
		int left1280 = 1280 - game.players[0].CardNum * 89 - 89 - 34;
		int cardTop = changePix_Y_1280(592, nHeight);
		int cardStep = changePix_X_1280(89, nWidth);
		changePix_Y_1280(128, nHeight);
		int cardLeft = changePix_X_1280(left1280, nWidth);
		int groupStep = changePix_X(32, nWidth);
		changePix_Y(48, nHeight);
		int i;

		// While button 16 is visible, tiles flagged in m_bSelected are raised by 15 scaled pixels.
		// Otherwise, tiles not enabled get disabledOverlay drawn over them after the face.
		if (buttons.GetButton(16).Visibled) {
			for (i = 0; i < game.players[0].CardNum; i++) {
				if (game.players[0].m_bSelected[i]) {
					DrawMj(canvas, game.players[0].Mj[i], cardLeft + i * cardStep, cardTop - changePix_X(15), 0);
				} else {
					DrawMj(canvas, game.players[0].Mj[i], cardLeft + i * cardStep, cardTop, 0);
				}
			}
		} else {
			for (i = 0; i < game.players[0].CardNum; i++) {
				int tileLeft = cardLeft + i * cardStep;
				DrawMj(canvas, game.players[0].Mj[i], tileLeft, cardTop, 0);
				if (!game.players[0].m_bEnabled[i]) {
					Utils.JoyDraw(canvas, disabledOverlay, tileLeft, cardTop, null);
				}
			}
		}

		int gpx = 0;
		for (i = 0; i < game.players[0].gMjNum; i++) {
			// Melds start at the left edge (gpx 0) and sit flush with the bottom of the screen,
			// whatever the hand's position.
			DrawCCMj(canvas, game.players[0].gMj[i].tile, gpx, nHeight - bottomTiles[0].getHeight(), 0);
			DrawCCMj(canvas, game.players[0].gMj[i].tile, gpx + bottomTiles[0].getWidth(), nHeight - bottomTiles[0].getHeight(), 0);
			DrawCCMj(canvas, game.players[0].gMj[i].tile, gpx + bottomTiles[0].getWidth() * 2, nHeight - bottomTiles[0].getHeight(), 0);
			if (game.players[0].gMj[i].count == 4) {
				DrawCCMj(canvas, game.players[0].gMj[i].tile, gpx + bottomTiles[0].getWidth(),
						nHeight - bottomTiles[0].getHeight() - Utils.changePix_Y(12), 0);
			}
			gpx += groupStep * 3 + Utils.changePix_X(10);
		}

		if (buttons.GetButton(16).Visibled) {
			// In this mode a winning tile is never drawn, and without a drawn tile nothing more is
			// shown.
			if (!game.players[0].bHand) {
				return;
			}
			int handLeft = changePix_X(800, nWidth) - cardStep;
			int handTop = cardTop;
			// The drawn tile uses index CardNum, so m_bSelected and m_bEnabled need at least
			// CardNum + 1 entries.
			if (game.players[0].m_bSelected[game.players[0].CardNum]) {
				handTop -= changePix_X(15);
			}
			DrawMj(canvas, game.players[0].HandMj, handLeft, handTop, 0);
		} else if (game.players[0].bhu && (game.players[0].action == 3 || game.wind == 0)) {
			DrawMj(canvas, game.players[0].humj, Utils.changePix_X(800) - cardStep, cardTop, 0);
		} else if (game.players[0].bHand) {
			int handLeft = Utils.changePix_X(800) - cardStep;
			DrawMj(canvas, game.players[0].HandMj, handLeft, cardTop, 0);
			if (!game.players[0].m_bEnabled[game.players[0].CardNum]) {
				Utils.JoyDraw(canvas, disabledOverlay, handLeft, cardTop, null);
			}
		}
	}

	public void DrawFlatPSH(Canvas canvas) {
		// Centers a 960-wide band and right-aligns the hand in it, leaving one tile plus 8 for the
		// drawn tile. At width 960 with 13 tiles of 45, 960 - 585 - 45 - 8 = 322. The hand then
		// ends at 907, and the drawn tile at 915 leaves an 8 gap.
		int nAllLeft = (nWidth - 960) / 2 + (960 - mjwidth * game.players[0].CardNum - mjwidth - 8);
		int nAllTop = nHeight - mjheight;
		int i;

		for (i = 0; i < game.players[0].CardNum; i++) {
			DrawMj(canvas, game.players[0].Mj[i], nAllLeft + mjwidth * i, nAllTop, 0);
			if (!game.players[0].m_bEnabled[i]) {
				Utils.JoyDraw(canvas, disabledOverlay, nAllLeft + mjwidth * i, nAllTop, null);
			}
		}

		int gpx = 0;
		for (i = 0; i < game.players[0].gMjNum; i++) {
			DrawCCMj(canvas, game.players[0].gMj[i].tile, gpx, nHeight - bottomTiles[0].getHeight(), 0);
			DrawCCMj(canvas, game.players[0].gMj[i].tile, gpx + bottomTiles[0].getWidth(), nHeight - bottomTiles[0].getHeight(), 0);
			DrawCCMj(canvas, game.players[0].gMj[i].tile, gpx + bottomTiles[0].getWidth() * 2, nHeight - bottomTiles[0].getHeight(), 0);
			if (game.players[0].gMj[i].count == 4) {
				DrawCCMj(canvas, game.players[0].gMj[i].tile, gpx + bottomTiles[0].getWidth(), nHeight - bottomTiles[0].getHeight() - 10, 0);
			}
			gpx += bottomTiles[0].getWidth() * 3 + 10;
		}

		int handLeft = (nWidth - 960) / 2 + (960 - mjwidth);
		// A winning tile takes the drawn tile's slot and ends drawing, so the drawn tile and its
		// overlay are skipped.
		if (game.players[0].bhu) {
			DrawMj(canvas, game.players[0].humj, handLeft, nAllTop, 0);
			return;
		}
		if (game.players[0].bHand) {
			DrawMj(canvas, game.players[0].HandMj, handLeft, nAllTop, 0);
			if (!game.players[0].m_bEnabled[game.players[0].CardNum]) {
				Utils.JoyDraw(canvas, disabledOverlay, handLeft, nAllTop, null);
			}
		}
	}

}
