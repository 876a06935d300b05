package com.raldebex.mahjong;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.melsalia.utils.Utils;

/**
 * Draws the table: the four tile walls, every player's discards and the right and top opponents'
 * hands. Players sit at 0 bottom, 1 right, 2 top and 3 left.
 */
public class HbGameView extends SurfaceView  implements
SurfaceHolder.Callback {
	Game game;

	// 出牌的 x / y 坐标，先算好位置再倒序绘制
	int deck[];
	/**
	 * Scratch x/y buffers shared by the discard layouts. Both must hold at least as many entries
	 * as the largest GivedMjNum.
	 */
	int deckFlags[];

	Bitmap flowerBitmaps[];
	Bitmap rightMjBitmaps[];
	Bitmap tileBitmaps[];
	
	int defaultScore = 50;
	/**
	 * defaultScore and maxRounds are also added to the discard anchor coordinates, so changing
	 * either moves the discard piles.
	 */
	int maxRounds = 8;
	
	public int nWidth = 480;
	public int nHeight = 320;
	
	// 画面偏移
	public int nAllLeft = 0;
	public int nAllTop = 0;
	
	/**
	 * cUsed needs at least 72 entries: 0-17 bottom wall, 18-35 left, 36-53 top, 54-71 right. Each
	 * value is the stack height, and any value other than 1 or 2 draws nothing.
	 */
	public void DrawFlatCCM(Canvas g, char cUsed[]) {
		int j;
		int nStartLeft = (nWidth - tileBitmaps[0].getWidth() * 18) / 2 + nAllLeft;

		// 上方牌墙，值为 2 时叠两层
		for (j = 0; j < 18; j++) {
			if (cUsed[36 + j] == 2) {
				// For a double stack the lower tile is drawn first, so the upper copy 3 px higher
				// covers it.
				Utils.JoyDraw(g, tileBitmaps[0], tileBitmaps[0].getWidth() * j + nStartLeft, nAllTop + 50 + 26, null);
				Utils.JoyDraw(g, tileBitmaps[0], tileBitmaps[0].getWidth() * j + nStartLeft, nAllTop + 50 + 26 - 3, null);
			} else if (cUsed[36 + j] == 1) {
				Utils.JoyDraw(g, tileBitmaps[0], tileBitmaps[0].getWidth() * j + nStartLeft, nAllTop + 50 + 26, null);
			}
		}

		// 下方牌墙
		for (j = 0; j < 18; j++) {
			// The bottom wall is indexed backwards, so cUsed[17] lands in the leftmost column.
			if (cUsed[17 - j] == 2) {
				Utils.JoyDraw(g, tileBitmaps[0], tileBitmaps[0].getWidth() * j + nStartLeft, nAllTop + 30 + 217, null);
				Utils.JoyDraw(g, tileBitmaps[0], tileBitmaps[0].getWidth() * j + nStartLeft, nAllTop + 30 + 217 - 3, null);
			} else if (cUsed[17 - j] == 1) {
				Utils.JoyDraw(g, tileBitmaps[0], tileBitmaps[0].getWidth() * j + nStartLeft, nAllTop + 30 + 217, null);
			}
		}

		int nDown = nAllTop + 42 + 20;

		// 左侧牌墙
		for (j = 0; j < 18; j++) {
			if (cUsed[35 - j] == 2) {
				Utils.JoyDraw(g, tileBitmaps[1], nAllLeft + 70, j * 9 + nDown, null);
				Utils.JoyDraw(g, tileBitmaps[1], nAllLeft + 70, j * 9 + nDown - 4, null);
			} else if (cUsed[35 - j] == 1) {
				Utils.JoyDraw(g, tileBitmaps[1], nAllLeft + 70, j * 9 + nDown, null);
			}
		}

		// 右侧牌墙
		for (j = 0; j < 18; j++) {
			if (cUsed[j + 54] == 2) {
				Utils.JoyDraw(g, tileBitmaps[1], nAllLeft + 390, j * 9 + nDown, null);
				Utils.JoyDraw(g, tileBitmaps[1], nAllLeft + 390, j * 9 + nDown - 4, null);
			} else if (cUsed[j + 54] == 1) {
				Utils.JoyDraw(g, tileBitmaps[1], nAllLeft + 390, j * 9 + nDown, null);
			}
		}
	}

	/**
	 * Uses the same cUsed layout as DrawFlatCCM, with larger spacing and a 10 px (8 px on the
	 * sides) stack offset.
	 */
	public void DrawFlatCCPad(Canvas g, char cUsed[]) {
		int j;
		int nStartLeft = (nWidth - tileBitmaps[0].getWidth() * 18) / 2;

		// 上方牌墙，值为 2 时叠两层
		for (j = 0; j < 18; j++) {
			if (cUsed[36 + j] == 2) {
				Utils.JoyDraw(g, tileBitmaps[0], tileBitmaps[0].getWidth() * j + nStartLeft, nAllTop + 135, null);
				Utils.JoyDraw(g, tileBitmaps[0], tileBitmaps[0].getWidth() * j + nStartLeft, nAllTop + 135 - 10, null);
			} else if (cUsed[36 + j] == 1) {
				Utils.JoyDraw(g, tileBitmaps[0], tileBitmaps[0].getWidth() * j + nStartLeft, nAllTop + 135, null);
			}
		}

		// 下方牌墙
		for (j = 0; j < 18; j++) {
			if (cUsed[17 - j] == 2) {
				Utils.JoyDraw(g, tileBitmaps[0], tileBitmaps[0].getWidth() * j + nStartLeft, nAllTop + 530, null);
				Utils.JoyDraw(g, tileBitmaps[0], tileBitmaps[0].getWidth() * j + nStartLeft, nAllTop + 530 - 10, null);
			} else if (cUsed[17 - j] == 1) {
				Utils.JoyDraw(g, tileBitmaps[0], tileBitmaps[0].getWidth() * j + nStartLeft, nAllTop + 530, null);
			}
		}

		int nDown = nAllTop + 180;

		// 左侧牌墙
		for (j = 0; j < 18; j++) {
			if (cUsed[35 - j] == 2) {
				Utils.JoyDraw(g, tileBitmaps[1], nAllLeft + 190, j * 19 + nDown, null);
				Utils.JoyDraw(g, tileBitmaps[1], nAllLeft + 190, j * 19 + nDown - 8, null);
			} else if (cUsed[35 - j] == 1) {
				Utils.JoyDraw(g, tileBitmaps[1], nAllLeft + 190, j * 19 + nDown, null);
			}
		}

		// 右侧牌墙
		for (j = 0; j < 18; j++) {
			if (cUsed[j + 54] == 2) {
				Utils.JoyDraw(g, tileBitmaps[1], nAllLeft + 1030, j * 19 + nDown, null);
				Utils.JoyDraw(g, tileBitmaps[1], nAllLeft + 1030, j * 19 + nDown - 8, null);
			} else if (cUsed[j + 54] == 1) {
				Utils.JoyDraw(g, tileBitmaps[1], nAllLeft + 1030, j * 19 + nDown, null);
			}
		}
	}

	/**
	 * Each discard pile is laid out in rows that shrink by two tiles: 11, 9, 7, 5, 3, 1, then one
	 * tile per row. Row breaks fall at j = 11, 20, 27, 32, 35, 36, 37 and so on.
	 */
	public void DrawFlatGived(Canvas g) {
		// 给出牌
        int j;
        int maxRowNum = 11;     // 下一次换行时的牌序号
        int nowRowNum = maxRowNum;     // 当前行的牌数
        int x,y,x_Bef,y_Bef, w, h;
        
        x = changePix_X(maxRounds + 235 -20, nWidth);
        y = changePix_Y(333, nHeight);
        x_Bef = changePix_X(maxRounds + 235 -20, nWidth);
        y_Bef = y;
        w = changePix_X(32, nWidth);
        h = changePix_Y(48, nHeight);
        for (j = 0; j < game.players[0].GivedMjNum; j++) {
           if (j == maxRowNum) {
               //换行了
               nowRowNum -= 2;
               if (nowRowNum <= 0) {
                   maxRowNum += 1;
               } else {
                   maxRowNum += nowRowNum;
               }
               
               // The next row sits higher by a tile height minus 10, so it overlaps the row below
               // it.
               y = y_Bef - (h - changePix_Y(10, nHeight));
               if (nowRowNum> 0) {
                   // Shifting the start one tile right centres a row two tiles shorter over the
                   // previous one. Once rows are single tiles, x stays put.
                   x = x_Bef + w;
               }
               x_Bef = x;
               y_Bef = y;
           } else if (j != 0) {
               x = x + w;
           }
           
           deck[j]=x;
           deckFlags[j]=y;
		}
        
        // Drawing in reverse puts earlier discards on top of the later, overlapping rows.
        for (j = game.players[0].GivedMjNum-1; j>=0; j--) {
        	x = deck[j];
        	y = deckFlags[j];
     	   
        	DrawCCMj(g, game.players[0].GivedMj[j], x, y, 0);
		}

        nowRowNum = maxRowNum = 11;
        x = changePix_X(maxRounds + 500 + 40, nWidth);
        y = changePix_Y(121, nHeight);
        x_Bef = changePix_X(maxRounds + 500 + 40, nWidth);
        y_Bef = y;
        w = changePix_X(32, nWidth);
        h = changePix_Y(48, nHeight);
        // This is the mirror of player 0: rows grow downward and tiles run to the left.
        for (j = 0; j < game.players[2].GivedMjNum; j++) {
           if (j == maxRowNum) {
               //换行了
               nowRowNum -= 2;
               if (nowRowNum <= 0) {
                   maxRowNum += 1;
               } else {
                   maxRowNum += nowRowNum;
               }
               
               y = y_Bef + h - changePix_Y(10, nHeight);
               x = x_Bef - w;
               x_Bef = x;
               y_Bef = y;
           } else if (j != 0) {
               x = x - w;
           }
           
           DrawCCMj(g, game.players[2].GivedMj[j], x, y, 2);
       }

        nowRowNum = maxRowNum = 9;
        x = changePix_X(maxRounds + 175 -50, nWidth);
        y = changePix_Y(defaultScore+100-20, nHeight);
        x_Bef = changePix_X(maxRounds + 175 -50, nWidth);
        y_Bef = changePix_Y(defaultScore+100-20, nHeight);
        w = changePix_X(40, nWidth);
        h = changePix_Y(40, nHeight);
        // The left player's discards run down a column. Each new row starts one tile width to the
        // right.
        for (j = 0; j < game.players[3].GivedMjNum; j++) {
           if (j == maxRowNum) {
               //换行了
               nowRowNum -= 2;
               if (nowRowNum <= 0) {
                   maxRowNum += 1;
               } else {
                   maxRowNum += nowRowNum;
               }
               
               x = x_Bef + w ;
               y = y_Bef + (h - changePix_Y(17, nHeight));
               x_Bef = x;
               y_Bef = y;
           } else if (j != 0) {
               y = y + h - changePix_Y(17, nHeight);
           }
           DrawCCMj(g, game.players[3].GivedMj[j], x, y, 3);
       }

        nowRowNum = maxRowNum = 9;
        x = changePix_X(maxRounds + 570 + 50);
        y = changePix_Y(defaultScore+255-10 + 20);
        x_Bef = changePix_X(maxRounds + 570 + 50);
        y_Bef = changePix_Y(defaultScore+255-10 + 20);
        // h still holds the left player's value here, because it is not reset for this pile.
        for (j = 0; j < game.players[1].GivedMjNum; j++) {
           if (j == maxRowNum) {
               //换行了
               nowRowNum -= 2;
               if (nowRowNum <= 0) {
                   maxRowNum += 1;
               } else {
                   maxRowNum += nowRowNum;
               }
               
               // The right player's rows step left by one side-tile width and climb upward. They
               // are drawn in reverse like player 0's.
               x = x_Bef - rightMjBitmaps[0].getWidth();
               y = y_Bef - (h - changePix_Y(17, nHeight));
               x_Bef = x;
               y_Bef = y;
           } else if (j != 0) {
               y = y - (h - changePix_Y(17, nHeight));
           }
           deck[j]=x;
           deckFlags[j]=y;
        }
        
        for (j = game.players[1].GivedMjNum-1; j>=0; j--) {
            x = deck[j];
            y = deckFlags[j];
        	
 	        DrawCCMj(g, game.players[1].GivedMj[j], x, y, 1);
 	    }
	}

	public void DrawFlatPE(Canvas g) {
		int nMjY;
		int j;

		int nx,ny;
		int xx,yy;
		// In gameState 2 the right player's column moves up and to the left.
		if (game.gameState == 2) {
			xx = 682;
			yy = 60;
		} else {
			yy = 80;
			xx = 702;
		}
		ny = changePix_Y(yy, nHeight);
		int nDeltaTileY = changePix_Y(23, nHeight);
		changePix_Y(43, nHeight);
		changePix_Y(40, nHeight);
		nx = changePix_X(xx, nWidth);

		if (game.players[1].bhu == true) {
			ny += Utils.changePix_Y(20);
			
			// A winning tile is drawn just above the hand column.
			DrawCCMj(g, game.players[1].humj,nx, ny - nDeltaTileY- Utils.changePix_Y(5), 1);

		} else if (game.players[1].bHand == true) {
			Utils.JoyDraw(g, flowerBitmaps[1], nx, ny - Utils.changePix_Y(21), null);
		}

		// In gameState 1 the hand shows only tile backs, at a tighter 15 px step.
		if (game.gameState ==1) {
			
			for (j = 0; j < game.players[1].CardNum; j++) {
				Utils.JoyDraw(g, flowerBitmaps[1], nx, Utils.changePix_Y(15) * j + ny,null);
			}

			nMjY = ny + (game.players[1].CardNum - 1) * Utils.changePix_Y(15)+ Utils.changePix_Y(26);
		}else{
			
			for (j = 0; j < game.players[1].CardNum; j++) {
				
				DrawCCMj(g, game.players[1].Mj[j], nx, ny + j * nDeltaTileY, 1);

			}
			
			nMjY = ny + (game.players[1].CardNum - 1) * nDeltaTileY + Utils.changePix_Y(22);

			nMjY = nMjY + Utils.changePix_Y(5);
		}

			int nGY = nMjY;
			int nGX = nx;
			if (game.gameState ==1) {
				nGX =  (nx - changePix_X(27, nWidth));
			}
			
			for (j = 0; j < game.players[1].gMjNum; j++) {
				DrawCCMj(g, game.players[1].gMj[j].tiles[0], nGX,
						nGY, 1);
				DrawCCMj(g, game.players[1].gMj[j].tiles[1], nGX,
						nGY + nDeltaTileY, 1);
				DrawCCMj(g, game.players[1].gMj[j].tiles[2], nGX,
						nGY + nDeltaTileY * 2, 1);
				// A fourth tile (a kong) is laid over the middle tile, 12 px higher, rather than
				// extending the meld.
				if (game.players[1].gMj[j].tileNum == 4) {
					DrawCCMj(g, game.players[1].gMj[j].tiles[3], nGX,
							(nGY + nDeltaTileY) - Utils.changePix_Y(12),
							1);

				}
				// Each meld advances three tiles plus a 5 px gap, even when it holds four tiles.
				nGY = nGY + nDeltaTileY * 3 + Utils.changePix_Y(5);
			}
	}

	/**
	 * Fixed-pixel version of DrawFlatPE that does not scale to the screen size.
	 */
	public void DrawFlatPEM(Canvas g) {
		int nMjY;
		int j;

		int nDeltaTileY = 16;
		
		int nx = nAllLeft  + 418;
		int ny = nAllTop + 45 + 6;
		 
		if (game.players[1].bhu) {

			ny -= 5;
			DrawCCMj(g, game.players[1].winTile, nx, ny , 1);
			
			// The winning tile takes one tile height at the top, so the hand starts below it.
			ny +=  rightMjBitmaps[0].getHeight();
			
		}else if (game.players[1].bHand== true) {
			Utils.JoyDraw(g, flowerBitmaps[1], nx, ny - 18, null);
			
		}
		if (game.gameState==1) {
			for (j = 0; j < game.players[1].CardNum; j++) {
				Utils.JoyDraw(g, flowerBitmaps[1], nx, 12 * j + ny,null);
			}

			nMjY = ny + (game.players[1].CardNum - 1) * 12 + flowerBitmaps[1].getHeight();
			
		}else{
			
			ny +=  5;
			for (j = 0; j < game.players[1].CardNum; j++) {
				DrawCCMj(g, game.players[1].Mj[j], nx, ny + j * nDeltaTileY, 1);
			}

			nMjY = ny + (game.players[1].CardNum - 1) * nDeltaTileY +  rightMjBitmaps[0].getHeight() ;

			nMjY = nMjY + 5;
		}

		{
			int nGY = nMjY;
			int nGX = nx;

			for (j = 0; j < game.players[1].gMjNum; j++) {
				DrawCCMj(g, game.players[1].gMj[j].tiles[0], nGX, nGY, 1);
				DrawCCMj(g, game.players[1].gMj[j].tiles[1], nGX, nGY + nDeltaTileY,
						1);
				DrawCCMj(g, game.players[1].gMj[j].tiles[2], nGX, nGY + nDeltaTileY * 2,
						1);
				if (game.players[1].gMj[j].tileNum == 4) {
					DrawCCMj(g, game.players[1].gMj[j].tiles[3], nGX, (nGY
							+ nDeltaTileY) - 10, 1);
				}
				nGY = nGY + nDeltaTileY * 3+ 5;
			}
		}
	}

	public void DrawFlatPN(Canvas g) {
		int nMjX;
		int nMjY;
		int j;

		int nDeltaTileX;
		int nDeltaGOpX;
		
		// Only screens at least 800 px wide scale the layout. Narrower ones use raw pixel values.
		if(nWidth >= 800) {
			nMjY = changePix_Y(70, nHeight);
			nDeltaTileX = changePix_X(32, nWidth);
			nDeltaGOpX = changePix_X(32, nWidth);
			changePix_Y(48, nHeight);
			nMjX = changePix_X(156, nWidth);
			changePix_X(15, nWidth);
			changePix_Y(43, nHeight);
		}else{
			
			nMjX = 156;
			nMjY = 70;
			nDeltaGOpX = 32;
			nDeltaTileX = 32;
			
		}
		
		if (game.players[2].bhu == true) {

			DrawCCMj(g, game.players[2].winTile, nMjX, nMjY, 2);

			// The winning tile takes the first slot, so the hand and melds shift right by one tile
			// plus 10.
			nMjX += (nDeltaGOpX + changePix_X(10, nWidth));
		} else if (game.players[2].bHand== true) {
			Utils.JoyDraw(g, flowerBitmaps[2], nMjX - nDeltaGOpX - changePix_X(3, nWidth), nMjY,null);
		}
		if (game.gameState ==1) {
			for (j = 0; j < game.players[2].CardNum; j++) {
				Utils.JoyDraw(g, flowerBitmaps[2], flowerBitmaps[2].getWidth()*j + nMjX, nMjY,null);
			}

			nMjX += (flowerBitmaps[2].getWidth() * game.players[2].CardNum + changePix_X(10, nWidth));
		} else {
			
			for (j = 0; j < game.players[2].CardNum; j++) {
				
				DrawCCMj(g, game.players[2].Mj[j], nMjX + j * nDeltaTileX, nMjY, 2);
			}

			nMjX += (nDeltaTileX * game.players[2].CardNum + changePix_X(10, nWidth));
		}

		{
			
			int nGX = nMjX;
			int nGY = nMjY;

			for (j = 0; j < game.players[2].gMjNum; j++) {
				DrawCCMj(g, game.players[2].gMj[j].tiles[0], nGX, nGY,
						2);
				DrawCCMj(g, game.players[2].gMj[j].tiles[1], nGX + nDeltaTileX,
						nGY, 2);
				DrawCCMj(g, game.players[2].gMj[j].tiles[2], nGX + nDeltaTileX * 2,
						nGY, 2);
				if (game.players[2].gMj[j].tileNum == 4) {
					// A kong's fourth tile is laid over the middle tile, raised 10.
					DrawCCMj(g, game.players[2].gMj[j].tiles[3], nGX + nDeltaTileX,
							nGY - changePix_Y(10, nHeight), 2);
				}
				nGX = nGX + nDeltaTileX * 3 + changePix_X(10, nWidth);
			}
		}
	}

}
