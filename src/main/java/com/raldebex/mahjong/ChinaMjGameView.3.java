package com.raldebex.mahjong;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class ChinaMjGameView extends SurfaceView implements SurfaceHolder.Callback {
	Bitmap[] topTileBitmaps;
	Bitmap[] bottomTileBitmaps;
	Bitmap[] leftTileBitmaps;
	Bitmap[] rightTileBitmaps;
	Bitmap[] chiBitmaps;
	public int nWidth = 480, nHeight = 320;
	public int nAllLeft	=0;
	public int nAllTop	=0;
	int animDelay = 50;
	int animSteps = 8;
	int[] gameCounts;
	int[] givedYs;
	Game game;

	public void DrawFlatCCH(Canvas canvas,char[] mjFlag) {
		int flatHLeftX;
		int px, py;
		int i;
		flatHLeftX = (nWidth - (chiBitmaps[0].getWidth() * 18)) / 2;
		for (i = 0; i < 18; ++i) {
			int k = i + 36;
			if (mjFlag[k] == '\u0002') {
				JoyDraw(canvas, chiBitmaps[0], flatHLeftX + chiBitmaps[0].getWidth() * i, 30 + 90 + nAllTop,null);
				JoyDraw(canvas, chiBitmaps[0], flatHLeftX + chiBitmaps[0].getWidth() * i, 30 + 90 + nAllTop - 10,null);
			} else if (mjFlag[k] == '\u0001') {
				JoyDraw(canvas, chiBitmaps[0], flatHLeftX + chiBitmaps[0].getWidth() * i, 30 + 90 + nAllTop,null);
			}
		}
		for (i = 0; i < 18; ++i) {
			int k = 17 - i;
			if (mjFlag[k] == '\u0002') {
				JoyDraw(canvas, chiBitmaps[0], flatHLeftX + chiBitmaps[0].getWidth() * i, 459 + nAllTop   ,null);
				JoyDraw(canvas, chiBitmaps[0], flatHLeftX + chiBitmaps[0].getWidth() * i, 459 + nAllTop - 10,null);
			} else if (mjFlag[k] == '\u0001') {
				JoyDraw(canvas, chiBitmaps[0], flatHLeftX + chiBitmaps[0].getWidth() * i, 459 + nAllTop,null);
			}
		}
		px = nAllLeft + 143;
		py = 95 + nAllTop ;
		for (i = 0; i < 18; ++i) {
			int k = 35 - i;
			if (mjFlag[k] == '\u0002') {
				JoyDraw(canvas, chiBitmaps[1], px, py + 19 * i  ,null);
				JoyDraw(canvas, chiBitmaps[1], px, py + 19 * i - 8,null);
			} else if (mjFlag[k] == '\u0001') {
				JoyDraw(canvas, chiBitmaps[1], px, py + 19 * i,null);
			}
		}
		px = nAllLeft + 800;
		py = 95+nAllTop;
		for (i = 0; i < 18; ++i) {
			int k = i + 54;
			if (mjFlag[k] == '\u0002') {
				JoyDraw(canvas, chiBitmaps[1], px, py + 19 * i  ,null);
				JoyDraw(canvas, chiBitmaps[1], px, py + 19 * i - 8,null);
			} else if (mjFlag[k] == '\u0001') {
				JoyDraw(canvas, chiBitmaps[1], px, py + 19 * i  ,null);
			}
		}
	}


	public void DrawFlatCCM(Canvas canvas,char mjFlag[]) {
		int flatHLeftX;
		int px, py;
		int i;
		flatHLeftX = (nWidth - (chiBitmaps[0].getWidth()* 18)) / 2;
		flatHLeftX += nAllLeft;
		for (i = 0; i < 18; ++i) {
			int k = i + 36;
			if (mjFlag[k] == '\u0002') {
				JoyDraw(canvas, chiBitmaps[0], flatHLeftX + chiBitmaps[0].getWidth() * i, 50 + 26 + nAllTop  ,null);
				JoyDraw(canvas, chiBitmaps[0], flatHLeftX + chiBitmaps[0].getWidth() * i, 50 + 26 + nAllTop - 3,null);
			} else if (mjFlag[k] == '\u0001') {
				JoyDraw(canvas, chiBitmaps[0], flatHLeftX + chiBitmaps[0].getWidth() * i, 50 + 26 + nAllTop,null);
			}
		}
		for (i = 0; i < 18; ++i) {
			int k = 17 - i;
			if (mjFlag[k] == '\u0002') {
				JoyDraw(canvas, chiBitmaps[0], flatHLeftX + chiBitmaps[0].getWidth() * i, 30 + 217 + nAllTop   ,null);
				JoyDraw(canvas, chiBitmaps[0], flatHLeftX + chiBitmaps[0].getWidth() * i, 30 + 217 + nAllTop - 3,null);
			} else if (mjFlag[k] == '\u0001') {
				JoyDraw(canvas, chiBitmaps[0], flatHLeftX + chiBitmaps[0].getWidth() * i, 30 + 217 + nAllTop,null);
			}
		}
		px = 70 + nAllLeft;
		py = 42 + 20 + nAllTop;
		for (i = 0; i < 18; ++i) {
			int k = 35 - i;
			if (mjFlag[k] == '\u0002') {
				JoyDraw(canvas, chiBitmaps[1], px, py + 9 * i   ,null);
				JoyDraw(canvas, chiBitmaps[1], px, py + 9 * i - 4,null);
			} else if (mjFlag[k] == '\u0001') {
				JoyDraw(canvas, chiBitmaps[1], px, py + 9 * i,null);
			}
		}
		px = nAllLeft + 390;
		py = 42 + 20 + nAllTop;
		for (i = 0; i < 18; ++i) {
			int k = i + 54;
			if (mjFlag[k] == '\u0002') {
				JoyDraw(canvas, chiBitmaps[1], px, py + 9 * i  ,null);
				JoyDraw(canvas, chiBitmaps[1], px, py + 9 * i - 4,null);
			} else if (mjFlag[k] == '\u0001') {
				JoyDraw(canvas, chiBitmaps[1], px, py + 9 * i,null);
			}
		}
	}


	public void DrawFlatCCPad(Canvas canvas,char mjFlag[]) {
		int flatHLeftX;
		int px, py;
		int i;

		flatHLeftX = (nWidth - (chiBitmaps[0].getWidth()* 18)) / 2;
		for (i = 0; i < 18; ++i) {
			int k = i + 36;
			if (mjFlag[k] == '\u0002') {
				JoyDraw(canvas, chiBitmaps[0], flatHLeftX + chiBitmaps[0].getWidth() * i, nAllTop + 135,null);
				JoyDraw(canvas, chiBitmaps[0], flatHLeftX + chiBitmaps[0].getWidth() * i, nAllTop + 135 - 10,null);
			} else if (mjFlag[k] == '\u0001') {
				JoyDraw(canvas, chiBitmaps[0], flatHLeftX + chiBitmaps[0].getWidth() * i, nAllTop + 135,null);
			}
		}
		for (i = 0; i < 18; ++i) {
			int k = 17 - i;
			if (mjFlag[k] == '\u0002') {
				JoyDraw(canvas, chiBitmaps[0], flatHLeftX + chiBitmaps[0].getWidth() * i, nAllTop + 530,null);
				JoyDraw(canvas, chiBitmaps[0], flatHLeftX + chiBitmaps[0].getWidth() * i, nAllTop + 530 - 10,null);
			} else if (mjFlag[k] == '\u0001') {
				JoyDraw(canvas, chiBitmaps[0], flatHLeftX + chiBitmaps[0].getWidth() * i, nAllTop + 530,null);
			}
		}
		px = nAllLeft + 190;
		py = nAllTop + 180;
		for (i = 0; i < 18; ++i) {
			int k = 35 - i;
			if (mjFlag[k] == '\u0002') {
				JoyDraw(canvas, chiBitmaps[1], px, py + 19 * i  ,null);
				JoyDraw(canvas, chiBitmaps[1], px, py + 19 * i - 8,null);
			} else if (mjFlag[k] == '\u0001') {
				JoyDraw(canvas, chiBitmaps[1], px, py + 19 * i,null);
			}
		}
		px = nAllLeft + 1030;
		py = nAllTop + 180;
		for (i = 0; i < 18; ++i) {
			int k = i + 54;
			if (mjFlag[k] == '\u0002') {
				JoyDraw(canvas, chiBitmaps[1], px, py + 19 * i  ,null);
				JoyDraw(canvas, chiBitmaps[1], px, py + 19 * i - 8,null);
			} else if (mjFlag[k] == '\u0001') {
				JoyDraw(canvas, chiBitmaps[1], px, py + 19 * i  ,null);
			}
		}
	}


	public void DrawFlatGived(Canvas canvas) {
		int px, py;
		int flatHLeftX;
		int lineTopY;
		int line;
		int lineModifiers;
		int i;
		int baseX;
		baseX = 235 - 20 + animSteps;
		py = changePix_Y(333, nHeight);
		px = changePix_X(baseX, nWidth);
		flatHLeftX = changePix_X(baseX, nWidth);
		int stepX = 32;
		int stepY = 48;
		stepX = changePix_X(stepX, nWidth);
		stepY = changePix_Y(stepY, nHeight);

		// a new row starts at index "line"; each row holds two tiles fewer than the one before
		lineModifiers   =   11;
		line = 11;
		for (i = 0; i < game.players[0].GivedMjNum; ++i) {
			if (line == i) {
				lineModifiers -= 2;
				if (lineModifiers<= 0) {
					line += 1;
				}else {
					line += lineModifiers;
				}
				py = py - stepY+ changePix_Y(10, nHeight);
				if (lineModifiers> 0) {
					px = flatHLeftX+stepX;
				}
				flatHLeftX = px;
			}else {
				if(i!=0)
				   px += stepX;
			}
			gameCounts[i] = px;
			givedYs[i] = py;
		}
		for (i = game.players[0].GivedMjNum - 1; i >= 0; --i) {
			int k = i;
			DrawCCMj(canvas,game.players[0].GivedMj[i], gameCounts[k], givedYs[k], 0);
		}

		baseX = 500 + 40 + animSteps;
		py = changePix_Y(121, nHeight);
		px = changePix_X(baseX, nWidth);
		flatHLeftX = changePix_X(baseX, nWidth);
		stepX = 32;
		stepY = 48;
		stepX = changePix_X(stepX, nWidth);
		stepY = changePix_Y(stepY, nHeight);
		lineModifiers   =   11;
		line = 11;
		for (i = 0; i < game.players[2].GivedMjNum; ++i) {
			if (line == i) {
				lineModifiers -= 2;
				if (lineModifiers<= 0) {
					line += 1;
				}else {
					line += lineModifiers;
				}
				py = py + stepY - changePix_Y(10, nHeight);
				px = flatHLeftX - stepX;
				flatHLeftX = px;
			}else {
				if(i!=0)
				  px = px - stepX;
			}
			DrawCCMj(canvas,game.players[2].GivedMj[i], px, py, 2);
		}

		py = changePix_Y(animDelay + 100 - 20, nHeight);
		lineTopY = changePix_Y(animDelay + 100 - 20, nHeight);
		px = changePix_X(animSteps + 175 - 50, nWidth);
		changePix_X(animSteps + 175 - 50, nWidth);
		int   sDiv    =    changePix_X(40, nWidth);
		int sDivY = changePix_Y(40, nHeight);
		lineModifiers =    9;
		line = 9;
		for (i = 0; i < game.players[3].GivedMjNum; ++i) {
			if (line == i) {
				lineModifiers -= 2;
				if (lineModifiers<= 0) {
					line+= 1;
				}else {
					line+= lineModifiers;
				}
				px = px +sDiv ;
				py = lineTopY + (sDivY - changePix_Y(30 - 13, nHeight));
				lineTopY = py;
			}else
			{
				if(i!=0)
			       py=py+ sDivY - changePix_Y(30 - 13, nHeight);
		    }
		    DrawCCMj(canvas,game.players[3].GivedMj[i], px, py, 3);
		}

		baseX = 570 + 50 + animSteps;
		px = changePix_X(baseX);
		changePix_X(baseX);
		py = changePix_Y(animDelay + 255 - 10 + 20);
		lineTopY = changePix_Y(animDelay + 255 - 10 + 20);
		lineModifiers=9;
		line = 9;
		for (i = 0; i < game.players[1].GivedMjNum; ++i) {
			if (   line   ==   i   ) {
				lineModifiers -= 2;
				if (lineModifiers<= 0) {
					++line;
				}else {
					line+= lineModifiers;
				}
				px = px -rightTileBitmaps[0].getWidth();
				lineTopY    -=    sDivY - changePix_Y(30 - 13, nHeight);
				py = lineTopY;
			}else {
				if(i!=0)
			        py = py - sDivY + changePix_Y(30 - 13, nHeight);
			}
			gameCounts[i] = px;
			givedYs[i] = py;
		}
		for (i = game.players[1].GivedMjNum - 1; i >= 0; --i) {
			int k = i;
			DrawCCMj(canvas,game.players[1].GivedMj[i], gameCounts[k], givedYs[k], 1);
		}
	}

	public void DrawFlatGivedH(Canvas canvas) {
		int px, py;
		int flatHLeftX;
		int lineTopY;
		int line;
		int lineModifiers;
		int i;
		boolean bNull;
		py = 400 + nAllTop;
		px = 311 - 60 + nAllLeft;
		py = py + 26 - 50;
		flatHLeftX = 311 - 60 + nAllLeft;
		lineModifiers    =    11;
		line = 11;
		for (i = 0; i < game.players[0].GivedMjNum; ++i) {
			if (line == i    ) {
				lineModifiers -= 2;
				if (lineModifiers<= 0) {
					++line;
				}else {
					line += lineModifiers;
				}
				py = py - bottomTileBitmaps[0].getHeight() + 20;
				if (lineModifiers> 0)
				    px = flatHLeftX + bottomTileBitmaps[0].getWidth();
				flatHLeftX = px;
			}else {
				if(i!=0)
				  px += bottomTileBitmaps[0].getWidth();
			}
			if (i >=11) {
				DrawCCMjNullH(canvas,game.players[0].GivedMj[i], px, py, 0);
			}else {
				DrawCCMj(canvas,game.players[0].GivedMj[i], px, py, 0);
			}

		}

		py = 140 + nAllTop;
		py = py - 20;
		px = 642 + 54 + nAllLeft;
		flatHLeftX = 642 + 54 + nAllLeft;
		lineModifiers = 11;
		line = 11;
		for (i = 0; i < game.players[2].GivedMjNum; ++i) {
			if (line == i    ) {
				lineModifiers -= 2;
				if (lineModifiers<= 0) {
					++line;
				}else {
					line += lineModifiers;
				}
				py = py + topTileBitmaps[0].getHeight() - 20;
				px = flatHLeftX - topTileBitmaps[0].getWidth();
				flatHLeftX = px;
			}else {
				if(i!=0)
				   px -= topTileBitmaps[0].getWidth();
			}
			DrawCCMj(canvas,game.players[2].GivedMj[i], px, py, 2);
		}

		py = 155 + nAllTop;
		px = 216 - 86 + nAllLeft;
		py = py - 20;
		lineTopY = py;
		lineModifiers    =    9;
		line  =  9;
		for (i = 0; i < game.players[3].GivedMjNum; ++i) {
			if (line == i    ) {
				lineModifiers -= 2;
				if (lineModifiers<= 0) {
					++line;
				}else {
					line += lineModifiers;
				}
				px= px + leftTileBitmaps[0].getWidth();
				py = lineTopY + (leftTileBitmaps[0].getHeight() - 20);
				lineTopY = py;
			} else
			{
				if(i!=0)
				  py+= leftTileBitmaps[0].getHeight()-20;
			}
			DrawCCMj(canvas,game.players[3].GivedMj[i], px, py, 3);
		}

		py = 368 + nAllTop;
		px = 730 + 60 + nAllLeft;
		py += 14;
		lineTopY = py;
		lineModifiers   = 9;
		line     = 9;
		for (i = 0; i < game.players[1].GivedMjNum; ++i)
		{
			if (line == i   ) {
				lineModifiers -= 2;
				if ( lineModifiers <= 0 ) {
					++line;
				}else {
					line += lineModifiers;
				}
				px = px - rightTileBitmaps[0].getWidth();
				py = lineTopY -    (    rightTileBitmaps[0].getHeight()-20    );
				lineTopY = py;
				bNull = false;
			}else
			{
				if(i!=0)
				  py-= (rightTileBitmaps[0].getHeight() - 20 );
				bNull = true;
			}
			if (i == 0) bNull = false;
			if (bNull) {
				DrawCCMjNullH(canvas,game.players[1].GivedMj[i], px, py, 1);
			}else {
				DrawCCMj(canvas,game.players[1].GivedMj[i], px, py, 1);
			}
		}

	}


    /*
* 0: 	bottom, 	1:	right, 	2:	top, 	3:	left
**/

}
