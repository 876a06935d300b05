package com.raldebex.mahjong;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.melsalia.utils.Utils;

/**
 * Draws the table onto a SurfaceView. Seats are indexed 0 bottom, 1 right, 2 top and 3 left, as
 * the cases in DrawPlayCurrMj show, so game.players needs at least four entries.
 */
public class WhGameView extends SurfaceView implements SurfaceHolder.Callback {

	public int mjwidth = 45;
	public int mjheight = 71;

	public int nWidth = 480;
	public int nHeight = 320;
	
	public int nAllLeft = 0;
	public int nAllTop = 0;
	
	boolean bLocked;
	BitButton button;

	Game game;

	Bitmap[] tileBitmaps;
	Bitmap[] handBitmaps;
	Bitmap[] backBitmaps;
	Bitmap[] bottomGivedBitmaps;
	Bitmap[] leftGivedBitmaps;
	Bitmap[] effectBitmaps;
	Bitmap buttonBitmap;
	Bitmap arrowBitmap;
	Bitmap gangBitmap;

	int[] flags;

	public void DrawFlatPNPad(Canvas canvas) {
		// Centres a row 14 effect tiles wide plus 40 of gaps. For example, nWidth 480 and tile
		// width 30 give (480 - 420 - 40) / 2 = 10.
		int baseX = (nWidth - effectBitmaps[0].getWidth() * 14 - 40) / 2;
		int baseY = nAllTop + 80;
		
		int effectWidth = effectBitmaps[0].getWidth();

		if (game.players[2].bhu) {
			DrawCCMj(canvas, game.players[2].winMj, baseX, baseY, 2);
			baseX += effectWidth + 10;
		} else if (game.players[2].bHand)
		{
			// The face-down drawn tile sits one tile width plus 3 to the left of the row, not at
			// its end.
			Utils.JoyDraw(canvas, backBitmaps[2],baseX - effectWidth - 3, baseY, null);
		}

		int AddedX = 0;
		
		// In mode 1 this seat's hand is drawn face down, otherwise face up with effect tiles.
		if (game.mode == 1)
		{
			for (int i = 0; i < game.players[2].CardNum; i++) {
				AddedX = i * backBitmaps[2].getWidth();				
				Utils.JoyDraw(canvas, backBitmaps[2], baseX + AddedX, baseY, null);
			}
			AddedX = game.players[2].CardNum * backBitmaps[2].getWidth();
		} 
		else 
		{
			for (int i = 0; i < game.players[2].CardNum; i++) 
			{
				AddedX = i * effectWidth;
				DrawCCMj(canvas, game.players[2].Mj[i], baseX + AddedX, baseY, 2);
			}
			AddedX = game.players[2].CardNum * effectWidth;
		}
		
		AddedX = AddedX + baseX;
		// Leaves a 10-pixel gap between the hand and the melds.
		AddedX += 10;
		
		for (int i = 0; i < game.players[2].gMjNum; i++) 
		{
			
			DrawCCMj(canvas, game.players[2].gMj[i].cards[0], AddedX,  baseY, 2);  // 第一张
			DrawCCMj(canvas, game.players[2].gMj[i].cards[1], AddedX+effectWidth, baseY, 2); // 第二张
			DrawCCMj(canvas, game.players[2].gMj[i].cards[2], AddedX+effectWidth*2, baseY, 2);  // 第三张
			
			if (game.players[2].gMj[i].count == 4)
			{
				// The fourth tile of a four-tile meld is stacked over the middle tile, 10 pixels
				// higher.
				DrawCCMj(canvas, game.players[2].gMj[i].cards[3], AddedX+effectWidth, baseY-10, 2); // 杠的情况
			}
			
			// Every meld takes three tile widths plus 10, even one with four tiles.
			AddedX += effectWidth * 3 + 10;
			
		}
		
	}

	public void DrawFlatPS(Canvas canvas) {
		
		int AddWidth = 0, Left;
		// The hand is right-aligned in 1280-wide units, leaving one tile slot plus 34 for the
		// drawn tile. With 13 tiles, 1280 - 1157 - 89 - 34 = 0.
		Left = 1280 - game.players[0].CardNum * 89 - 89 - 34;

		int m_nMarginTop2 = changePix_Y_1280(592, nHeight);
		int m_nMarginLeft = changePix_X_1280(89, nWidth);
		int m_nMarginTop = changePix_Y_1280(128, nHeight);
		int m_nMarginLeft2 = changePix_X_1280(Left, nWidth);
		int m_nBoardWidth = changePix_X(32, nWidth);
		int m_nBoardHeight = changePix_Y(48, nHeight);
		
		for (int i = 0; i < game.players[0].CardNum; i++) {
			DrawMj(canvas, game.players[0].Mj[i], m_nMarginLeft2 + AddWidth + i
					* m_nMarginLeft, m_nMarginTop2, 0);
			
			// 绘制禁掉按钮
			if (!game.players[0].m_bEnabled[i])
			{
				Utils.JoyDraw(canvas, buttonBitmap, m_nMarginLeft2 + AddWidth + i
						* m_nMarginLeft, m_nMarginTop2, null);
				
				// 判断下是不是财神
				if (game.players[0].Mj[i].suit == game.m_CaiShen.suit && game.players[0].Mj[i].rank == game.m_CaiShen.rank )
				{
					Utils.JoyDraw(canvas, arrowBitmap, m_nMarginLeft2 + AddWidth + i
							* m_nMarginLeft +  m_nMarginLeft - arrowBitmap.getWidth(), m_nMarginTop2 + m_nMarginTop -  arrowBitmap.getHeight() + changePix_Y(10), null);
				}
				else if (isGang(game.players[0].Mj[i]) == true )
				{
					Utils.JoyDraw(canvas, gangBitmap, m_nMarginLeft2 + AddWidth + i
							* m_nMarginLeft  +  m_nMarginLeft - arrowBitmap.getWidth(), m_nMarginTop2 + m_nMarginTop -  arrowBitmap.getHeight() +  changePix_Y(10), null);
				}
				
			}
			
			if (game.players[0].Mj[i].suit == game.m_CaiShen.suit && game.players[0].Mj[i].rank == game.m_CaiShen.rank )
			{
				Utils.JoyDraw(canvas, arrowBitmap, m_nMarginLeft2 + AddWidth + i * m_nMarginLeft + mjwidth - arrowBitmap.getWidth() , m_nMarginTop2 + m_nMarginTop - arrowBitmap.getHeight() + + changePix_Y(10), null);
			}
			else if (isGang(game.players[0].Mj[i]) == true)
			{
				Utils.JoyDraw(canvas, gangBitmap, m_nMarginLeft2 + AddWidth + i * m_nMarginLeft + m_nMarginLeft - arrowBitmap.getWidth() , m_nMarginTop2 + m_nMarginTop - arrowBitmap.getHeight() + changePix_Y(10), null);
			}
			
		}
		
		AddWidth = 0;
		for (int j = 0; j < game.players[0].gMjNum; j++) {
			
			DrawCCMj(canvas, game.players[0].gMj[j].cards[0], 0 + AddWidth,
					changePix_Y(480, nHeight) - 0 - m_nBoardHeight, 0);
			DrawCCMj(canvas, game.players[0].gMj[j].cards[1], 0 + AddWidth
					+ bottomGivedBitmaps[0].getWidth(),changePix_Y(480, nHeight)  - 0 - m_nBoardHeight, 0);
			DrawCCMj(canvas, game.players[0].gMj[j].cards[2], 0 + AddWidth
					+ bottomGivedBitmaps[0].getWidth() * 2, changePix_Y(480, nHeight) - 0 - m_nBoardHeight , 0);
			
			if (game.players[0].gMj[j].count == 4)
			{
				DrawCCMj(canvas, game.players[0].gMj[j].cards[3], 0 + AddWidth
						+ bottomGivedBitmaps[0].getWidth(), changePix_Y(480, nHeight)  - 0 - m_nBoardHeight - changePix_Y(10, nHeight), 0);
			}
			
			AddWidth += m_nBoardWidth * 3 + changePix_X(10, nWidth);
		}
		
		// 绘制摸到的牌
		if (game.players[0].bhu) {

			DrawMj(canvas, game.players[0].humj, changePix_X(800, nWidth) - m_nMarginLeft
					+ 0, m_nMarginTop2, 0);

		}
		else if (game.players[0].bHand) {

			DrawMj(canvas, game.players[0].HandMj,  changePix_X(800, nWidth) - m_nMarginLeft
					+ 0, m_nMarginTop2, 0);
					
			// 绘制禁掉按钮
			if (!game.players[0].m_bEnabled[game.players[0].CardNum])
			{
				Utils.JoyDraw(canvas, buttonBitmap, changePix_X(800, nWidth) - m_nMarginLeft
					+ 0, m_nMarginTop2, null);
			}
			
			// 判断摸牌的是不是
			if (game.players[0].HandMj.suit == game.m_CaiShen.suit && game.players[0].HandMj.rank == game.m_CaiShen.rank )
			{
				Utils.JoyDraw(canvas, arrowBitmap, changePix_X(800, nWidth) - arrowBitmap.getWidth(), m_nMarginTop2 + m_nMarginTop- arrowBitmap.getHeight() + changePix_Y(10), null);
			}
			else if (isGang(game.players[0].HandMj) == true )
			{
				Utils.JoyDraw(canvas, gangBitmap, changePix_X(800, nWidth) - arrowBitmap.getWidth(), m_nMarginTop2 + m_nMarginTop - arrowBitmap.getHeight() + changePix_Y(10), null);
			}
		}
	}

	public void DrawFlatPW(Canvas canvas) {

		int Top = changePix_Y(75, nHeight), Left = changePix_X(40, nWidth);
		int m_nMarginLeft = changePix_X(80, nWidth);
		int m_nMarginTop1 = changePix_Y(23, nHeight);
		int m_nMarginTop2 = changePix_Y(40, nHeight);

		for(int i = 0 ; i < game.players[3].gMjNum; i++) {
			DrawCCMj(canvas, game.players[3].gMj[i].cards[0], m_nMarginLeft, Top, 3);  // 第一张
			DrawCCMj(canvas, game.players[3].gMj[i].cards[1], m_nMarginLeft, Top + m_nMarginTop1, 3); // 第二张
			DrawCCMj(canvas, game.players[3].gMj[i].cards[2], m_nMarginLeft, Top + m_nMarginTop1*2, 3);  // 第三张
			
			if (game.players[3].gMj[i].count == 4)
			{
				DrawCCMj(canvas, game.players[3].gMj[i].cards[3], m_nMarginLeft, Top + m_nMarginTop1 - changePix_Y(10, nHeight), 3); // 杠的情况
			}
			
			Top = Top + m_nMarginTop1 * 3 + changePix_Y(5, nHeight);
		}

		int AddWidth ;

		if (game.mode == 1)
		{
			AddWidth = changePix_Y(18, nHeight);
			for (int i = 0; i < game.players[3].CardNum; i++) {

				Utils.JoyDraw(canvas, backBitmaps[3], m_nMarginLeft, Top + i
						* AddWidth, null);
			}

			Top = Top + game.players[3].CardNum * AddWidth +  changePix_Y(5, nHeight);	

		} else {

			Top = Top + changePix_Y(5, nHeight); // 多加一行
			
			for (int i = 0; i < game.players[3].CardNum; i++) {	
				
				DrawCCMj(canvas, game.players[3].Mj[i], m_nMarginLeft, Top + i * m_nMarginTop1, 3);
			}

			// Moves Top to the last tile plus m_nMarginTop2, so the extra tile sits below the
			// column. With CardNum 0 this moves Top up by one step before adding the gap.
			Top = Top + (game.players[3].CardNum - 1) * m_nMarginTop1 + m_nMarginTop2;
		}

		// 最后加上一张摸到的牌
		if (game.players[3].bhu) {
			
			DrawCCMj(canvas, game.players[3].winMj, m_nMarginLeft, Top + changePix_Y(3, nHeight), 3);
		}
		else if (game.players[3].bHand) {
						
			Utils.JoyDraw(canvas, backBitmaps[3], m_nMarginLeft, Top, null);
		}
	}

	public void DrawFlatPWH(Canvas canvas) {

		int Top = nAllTop + 88, Left = nAllLeft + 100 - 10 - 20;

		if (game.mode == 2)
		{
			// Mode 2 starts this column 10 pixels higher.
			Top -= 10;
		}

		for (int i = 0; i < game.players[3].gMjNum; i++) {

			DrawCCMj(canvas, game.players[3].gMj[i].cards[0], Left, Top, 3);
			DrawCCMj(canvas, game.players[3].gMj[i].cards[1], Left, Top + 30, 3);
			DrawCCMj(canvas, game.players[3].gMj[i].cards[2], Left, Top + 60, 3);
			
			if (game.players[3].gMj[i].count == 4)
			{
				DrawCCMj(canvas, game.players[3].gMj[i].cards[3], Left,  Top + 30 - 10, 3); // 杠的情况
			}
			
			Top = Top + 90;
			
			Top += 5;
		}

		int AddWidth ;

		if (game.mode == 1)
		{
			for (int i = 0; i < game.players[3].CardNum; i++) {

				AddWidth = i * 23; // 23
				Utils.JoyDraw(canvas, backBitmaps[3], Left, Top + AddWidth, null);
			}
			AddWidth = game.players[3].CardNum * 23;// 23

			Top = Top + AddWidth + 5; // 多加一行	
		} else {

			Top += 10; // 多加一行

			for (int i = 0; i < game.players[3].CardNum; i++) {

				DrawCCMj(canvas, game.players[3].Mj[i], Left, Top + 30 * i, 3);
			}
			AddWidth = (game.players[3].CardNum - 1) * 30;			
			// Same rule: last tile's top plus one full tile height.
			Top = Top + AddWidth + leftGivedBitmaps[0].getHeight();			
		}

		// 最后加上一张摸到的牌
		if (game.players[3].bhu) {

			DrawCCMj(canvas, game.players[3].winMj, Left, Top + 3, 3);

		}

		else if (game.players[3].bHand) {

			Utils.JoyDraw(canvas, backBitmaps[3], Left, Top, null);

		}
	}

	public void DrawFlatPWPad(Canvas canvas) {
		
		int baseY = nAllTop + 120, baseX = nAllLeft + 150;

		for (int i = 0; i < game.players[3].gMjNum ; i++) {

			DrawCCMj(canvas, game.players[3].gMj[i].cards[0], baseX, baseY, 3);
			DrawCCMj(canvas, game.players[3].gMj[i].cards[1], baseX,  baseY + 30, 3);
			DrawCCMj(canvas, game.players[3].gMj[i].cards[2], baseX,  baseY + 60, 3);
			
			if (game.players[3].gMj[i].count == 4)
			{
				DrawCCMj(canvas, game.players[3].gMj[i].cards[3], baseX, baseY + 30 - 10, 3); // 杠的情况
			}
			
			baseY = baseY + 90;
			
			baseY += 10;
		}

		int AddWidth ;

		if (game.mode == 1)
		{
			for (int i = 0; i < game.players[3].CardNum; i++) {

				AddWidth = i * 23; // 23
				Utils.JoyDraw(canvas, backBitmaps[3], baseX, baseY + AddWidth,
						null);
			}
			AddWidth = game.players[3].CardNum * 23;// 23

			baseY = baseY + AddWidth + 10; // 多加一行	
		} else {

			baseY += 10; // 多加一行

			for (int i = 0; i < game.players[3].CardNum; i++) {

				DrawCCMj(canvas, game.players[3].Mj[i], baseX, baseY + 30 * i,
						3);
			}
			// Same rule: last tile's top plus one full tile height.
			AddWidth = (game.players[3].CardNum - 1) * 30;			
			baseY = baseY + AddWidth + leftGivedBitmaps[0].getHeight();			
		}

		// 最后加上一张摸到的牌
		if (game.players[3].bhu) {
			DrawCCMj(canvas, game.players[3].winMj, baseX, baseY + 3, 3);

		}

		else if (game.players[3].bHand) {
			Utils.JoyDraw(canvas, backBitmaps[3], baseX, baseY, null);

		}
	}

	public void DrawMj(Canvas canvas, MjTile Mj, int x, int y, int nPlayer) {

		int id = 0;
		// A tile with both suit and rank 0 counts as empty and shows image 1. Any other suit
		// outside 1 to 4 gets offset 0, like the first suit.
		boolean bDataOk = (Mj.suit != 0 || Mj.rank != 0);
		id = 0;

		if (bDataOk) {

			switch (Mj.suit) {
			case 1:
				id += 9;
				break;

			case 2:
				id += 18;
				break;

			case 3:
				id += 27;
				break;

			case 4:
				id += 34;
				break;
			}
			
			// Image index is the suit offset plus rank minus 1. For example, suit 2 rank 5 gives
			// 18 + 4 = 22, and suit 4 rank 7 gives 34 + 6 = 40.
			id = id + (Mj.rank - 1);

		} else {
			// 空牌时使用第二张图
			id = 1;
		}

		// Indexes outside 0 to 41 draw nothing. For example, suit 4 rank 9 gives 42 and is
		// skipped.
		if (id >= 0 && id < 42) {

			int Idx = id;

			Utils.JoyDraw(canvas, tileBitmaps[Idx], (float) x, (float) y, null);

		}

	}

	public void DrawNum(Canvas canvas, int num, int nX, int nY) {
		// Negative values are drawn as yellow text, because the digit images have no minus sign.
		if (num < 0) {
			Paint pt = new Paint();
			pt.setTextSize(Utils.changePix_Y(22));
			pt.setAntiAlias(true);// 字体平滑
			pt.setColor(0xffffff00);// 字体的颜色
			String Scorings = Integer.toString(num);
			canvas.drawText(Scorings, (float) (nX), (float) (nY + Utils.changePix_Y(20)), pt);
			return;
		}

		int[] wei = new int[10];
		for (int i = 0; i < 10; i++) // 初始化
		{
			wei[i] = 0;
		}

		// Values of 1,000,000 or more draw nothing, since only six digits are split out.
		if (num >= 100 * 10000)
			return;

		// Splits the value into decimal digits, with wei[0] as the ones. For example, 20345 gives
		// wei[4..0] = 2,0,3,4,5.
		wei[5] = (int) (num / 10 / 10000);
		wei[4] = (int) ((num - wei[5] * 10 * 10000) / 10000);
		wei[3] = (int) (num - wei[5] * 10 * 10000 - wei[4] * 10000) / 1000;
		wei[2] = (int) (num - wei[5] * 10 * 10000 - wei[4] * 10000 - wei[3]
				* 1000) / 100;
		wei[1] = (int) (num - wei[5] * 10 * 10000 - wei[4] * 10000 - wei[3]
				* 1000 - wei[2] * 100) / 10;
		wei[0] = (int) ((num - wei[5] * 10 * 10000 - wei[4] * 10000 - wei[3]
				* 1000 - wei[2] * 100 - wei[1] * 10) % 10);

		int k = 0;

		// 跳过前导零，个位总是绘制
		for (int i = 5; i >= 0; i--) {
			// Once k > 0, inner zeros are drawn, so 20345 shows five digits and 0 still shows a
			// single "0". Each digit is placed one handBitmaps[0] width to the right of the
			// previous one.
			if (wei[i] >= 0 && wei[i] <= 9 && (k > 0 || wei[i] > 0 || i == 0)) {
				Utils.JoyDraw(canvas, handBitmaps[wei[i]],
						(float) (nX + k * handBitmaps[0].getWidth()),
						(float) nY, null);
				k++;
			}
		}

	}

	public void DrawPlayCurrMj(Canvas canvas) {

		int Left, Top;

		int m_nGivedLeft = changePix_X(370, nWidth);
		int m_nGivedTop = changePix_Y(280, nHeight);
		int m_nRGivedLeft = changePix_X(615, nWidth);
		int m_nRGivedTop = changePix_Y(150, nHeight);
		int m_nPGivedLeft = changePix_X(370, nWidth);
		int m_nPGivedTop = changePix_Y(88, nHeight);
		int m_nLGivedLeft = changePix_X(130, nWidth);
		int m_nLGivedTop = changePix_Y(150, nHeight);

		for (int i = 0; i < 4; i++) {

			if (game.players[i].bDrawPlay) {

				MjTile Mj_tmp = null;
				switch (i) {
				case 0: // bottom
					Left = m_nGivedLeft;
					Top = m_nGivedTop;
					Mj_tmp = game.players[i].PlayedMj;

					break;
				case 1: // right
					Left = m_nRGivedLeft;
					Top = m_nRGivedTop;
					Mj_tmp = game.players[i].PlayedMj;
					break;
				case 2: // top
					Left = m_nPGivedLeft;
					Top = m_nPGivedTop;
					Mj_tmp = game.players[i].PlayedMj;

					break;
				case 3: // left
					Left = m_nLGivedLeft;
					Top = m_nLGivedTop;
					Mj_tmp = game.players[i].PlayedMj;

					break;
				default:
					continue;
				}

				// Always passes seat 0, so the played tile is drawn with the upright image
				// whatever the seat.
				DrawMj(canvas, Mj_tmp, Left, Top, 0);
			}

		}
	}

	public void DrawPlayCurrMjH(Canvas canvas) {
		int Left, Top;

		for (int i = 0; i < 4; i++) {

			if (game.players[i].bDrawPlay) {

				MjTile Mj_tmp = null;
				switch (i) {
				case 0: // bottom
					Left = nAllLeft + 450;
					Top = nAllTop + 372;
					Mj_tmp = game.players[i].PlayedMj;

					break;
				case 1: // right
					Left = nAllLeft + 770;
					Top = nAllTop + 205;
					Mj_tmp = game.players[i].PlayedMj;
					break;
				case 2: // top
					Left = nAllLeft + 450;
					Top = nAllTop + 88 + 32;

					Mj_tmp = game.players[i].PlayedMj;
					break;
				case 3: // left
					Left = nAllLeft + 150;
					Top = nAllTop + 205;
					Mj_tmp = game.players[i].PlayedMj;

					break;
				default:
					continue;
				}

				DrawMj(canvas, Mj_tmp, Left, Top, 0);
			}

		}

	}

	public void DrawPSSelect(Canvas canvas) {
		
		if(nWidth >= 800)
		{
			// Wide layouts mirror the hand row's right alignment, which leaves one tile slot plus
			// 20 for the drawn tile.
			int baseX =changePix_X(800) - mjwidth * game.players[0].CardNum - mjwidth - changePix_X(20);
			
			if (game.players[0].bhu) {
				// After a win there is no drawn tile, so the hand shifts right to end at the edge.
				baseX = nAllLeft + (changePix_X(800) - mjwidth * game.players[0].CardNum);
			}
			int baseY = changePix_Y(480) - mjheight + 0;
			
			for (int i = 0; i < game.players[0].CardNum; i++){
				// Only while bLocked, the selected tile is drawn again one tile height higher to
				// show it lifted.
				if (bLocked && game.players[0].SelectIndex == i)
				{
					DrawMj(canvas, game.players[0].Mj[i], baseX + mjwidth * i, baseY - mjheight, 0);
				}
			}
			
			if(game.players[0].bHand){
				// A SelectIndex equal to CardNum selects the drawn tile, not a hand tile.
				if (bLocked && game.players[0].SelectIndex == game.players[0].CardNum)
				{
				DrawMj(canvas, game.players[0].HandMj, changePix_X(800) - mjwidth + 0, baseY - mjheight, 0);
				}
			}
			
		}
		else
		{
			// Uses the fixed 480x320 layout. For example, with 4 tiles baseX is 480 - 180 - 45 -
			// 10 = 245, the hand ends at 425, and the drawn tile sits at 435.
			int baseX = nAllLeft + 480 - mjwidth * game.players[0].CardNum - mjwidth - 10;

			if (game.players[0].bhu) {
				baseX = nAllLeft + (480 - mjwidth * game.players[0].CardNum);
			}
			int baseY = nAllTop + (320 - mjheight);

			for (int i = 0; i < game.players[0].CardNum; i++) {
				if (bLocked && game.players[0].SelectIndex == i) {
					DrawMj(canvas, game.players[0].Mj[i], baseX + mjwidth * i, baseY
							- mjheight, 0);
				}
			}

			if (game.players[0].bHand) {
				if (bLocked && game.players[0].SelectIndex == game.players[0].CardNum) {
					DrawMj(canvas, game.players[0].HandMj, nAllLeft + (480 - mjwidth)
							+ 0, baseY - mjheight, 0);
				}
			}
		}
		
	}

}
