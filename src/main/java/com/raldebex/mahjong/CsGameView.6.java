package com.raldebex.mahjong;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.melsalia.utils.Utils;

public class CsGameView extends SurfaceView implements SurfaceHolder.Callback
{

	Bitmap []flatPnBitmaps;
	Bitmap []flatAvatarBitmaps;
	Bitmap []digitBitmaps;
	Bitmap []dotBitmaps;
	Game game;
	public int mjwidth=45;
	public int mjheight=71;
	BitButtonArray buttons;
	public int nWidth=480;
	public int nHeight=320;
	public int nAllLeft;
	public int nAllTop;
	boolean choosingTile;

	/**
	 * Player 3's melds, hand and last tile are stacked down the screen. x is the vertical position
	 * passed as y, and drawX stays fixed.
	 */
	public void DrawFlatPW(Canvas canvas)
	{
		int i,x=changePix_Y(75,nHeight),xAdd=changePix_Y(23,nHeight),w=changePix_X(40,nWidth),h=changePix_Y(40,nHeight),drawX=changePix_X(80,nWidth);
		for(i=0;i<game.players[3].gMjNum;i++)
		{
			DrawCCMj(canvas, game.players[3].gMj[i].tiles[0], drawX, x, 3);
			DrawCCMj(canvas, game.players[3].gMj[i].tiles[1], drawX, x+xAdd, 3);
			DrawCCMj(canvas, game.players[3].gMj[i].tiles[2], drawX, x+xAdd*2, 3);
			// A fourth tile is drawn over the second slot, nudged up, so a four-tile meld takes
			// the same room as three.
			if(game.players[3].gMj[i].tileCount==4)
			{
				DrawCCMj(canvas, game.players[3].gMj[i].tiles[3], drawX, x+xAdd-changePix_Y(10,nHeight), 3);
			}

			x+=xAdd*3+changePix_Y(5,nHeight);
		}
		// In state 1 the hand is shown as backs (dotBitmaps[3]) with tighter spacing than face-up
		// tiles.
		if(game.gameState==1)
		{
			for(i=0;i<game.players[3].CardNum;i++)
			{
				Utils.JoyDraw(canvas,dotBitmaps[3],drawX,x+changePix_Y(18,nHeight)*i, null);
			}
			x+=game.players[3].CardNum*changePix_Y(18,nHeight)+changePix_Y(5,nHeight);
		}
		else
		{
			x+=changePix_Y(5,nHeight);
			for(i=0;i<game.players[3].CardNum;i++)
			{
				DrawCCMj(canvas, game.players[3].Mj[i], drawX, x+xAdd*i, 3);
			}
			// Moves x to the far edge of the last tile, with h as the tile length. With CardNum 0
			// this becomes h-xAdd.
			x+=(game.players[3].CardNum-1)*xAdd+h;
		}
		// A winning tile takes precedence over showing a held tile.
		if(game.players[3].bhu)
		{
			DrawCCMj(canvas, game.players[3].huMj, drawX, x+changePix_Y(3,nHeight), 3);
		}
		else if(game.players[3].bHand)
		{
			Utils.JoyDraw(canvas,dotBitmaps[3],drawX,x, null);
		}
	}
	public void DrawFlatPWH(Canvas canvas)
	{
		int walkY=5;
		int i,x=nAllTop+88,xAdd=30,drawX=nAllLeft+100;
		drawX-=10+20;
		// In state 2 the column starts 10 pixels higher.
		if(game.gameState==2)x-=10;
		for(i=0;i<game.players[3].gMjNum;i++)
		{
			DrawCCMj(canvas, game.players[3].gMj[i].tiles[0], drawX, x, 3);
			DrawCCMj(canvas, game.players[3].gMj[i].tiles[1], drawX, x+xAdd, 3);
			DrawCCMj(canvas, game.players[3].gMj[i].tiles[2], drawX, x+xAdd*2, 3);
			if(game.players[3].gMj[i].tileCount==4)
			{
				DrawCCMj(canvas, game.players[3].gMj[i].tiles[3], drawX, x+xAdd-10, 3);
			}

			x+=xAdd*3+walkY;
		}
		if(game.gameState==1)
		{
			for(i=0;i<game.players[3].CardNum;i++)
			{
				Utils.JoyDraw(canvas,dotBitmaps[3],drawX,x+23*i, null);
			}
			x+=game.players[3].CardNum*23+5;
		}
		else
		{
			x+=10;
			for(i=0;i<game.players[3].CardNum;i++)
			{
				DrawCCMj(canvas, game.players[3].Mj[i], drawX, x+xAdd*i, 3);
			}
			x+=(game.players[3].CardNum-1)*xAdd+flatPnBitmaps[0].getHeight();
		}
		if(game.players[3].bhu)
		{
			DrawCCMj(canvas, game.players[3].huMj, drawX, x+3, 3);
		}
		else if(game.players[3].bHand)
		{
			Utils.JoyDraw(canvas,dotBitmaps[3],drawX,x, null);
		}
	}
	public void DrawFlatPWM(Canvas canvas)
	{
		int walkY=5;
		int i,x=nAllTop+35+20,xAdd=16,drawX=nAllLeft+48;
		for(i=0;i<game.players[3].gMjNum;i++)
		{
			DrawCCMj(canvas, game.players[3].gMj[i].tiles[0], drawX, x, 3);
			DrawCCMj(canvas, game.players[3].gMj[i].tiles[1], drawX, x+xAdd, 3);
			DrawCCMj(canvas, game.players[3].gMj[i].tiles[2], drawX, x+xAdd*2, 3);
			if(game.players[3].gMj[i].tileCount==4)
			{
				DrawCCMj(canvas, game.players[3].gMj[i].tiles[3], drawX, x+xAdd-10, 3);
			}

			x+=xAdd*3+walkY;
		}
		if(game.gameState==1)
		{
			for(i=0;i<game.players[3].CardNum;i++)
			{
				Utils.JoyDraw(canvas,dotBitmaps[3],drawX,x+12*i, null);
			}
			x+=game.players[3].CardNum*12+6;
		}
		else
		{
			x+=5;
			for(i=0;i<game.players[3].CardNum;i++)
			{
				DrawCCMj(canvas, game.players[3].Mj[i], drawX, x+xAdd*i, 3);
			}
			x+=(game.players[3].CardNum-1)*xAdd+flatPnBitmaps[0].getHeight();
		}
		if(game.players[3].bhu)
		{
			DrawCCMj(canvas, game.players[3].huMj, drawX, x+5, 3);
		}
		else if(game.players[3].bHand)
		{
			Utils.JoyDraw(canvas,dotBitmaps[3],drawX,x+5, null);
		}
	}

	public void DrawFlatPWPad(Canvas canvas)
	{
		int walkY=5;
		int i,x=nAllTop+120,xAdd=30,drawX=nAllLeft+150;

		for(i=0;i<game.players[3].gMjNum;i++)
		{
			DrawCCMj(canvas, game.players[3].gMj[i].tiles[0], drawX, x, 3);
			DrawCCMj(canvas, game.players[3].gMj[i].tiles[1], drawX, x+xAdd, 3);
			DrawCCMj(canvas, game.players[3].gMj[i].tiles[2], drawX, x+xAdd*2, 3);
			if(game.players[3].gMj[i].tileCount==4)
			{
				DrawCCMj(canvas, game.players[3].gMj[i].tiles[3], drawX, x+xAdd-10, 3);
			}

			x+=xAdd*3+walkY*2;
		}
		if(game.gameState==1)
		{
			for(i=0;i<game.players[3].CardNum;i++)
			{
				Utils.JoyDraw(canvas,dotBitmaps[3],drawX,x+23*i, null);
			}
			x+=game.players[3].CardNum*23+walkY*2;
		}
		else
		{
			x+=10;
			for(i=0;i<game.players[3].CardNum;i++)
			{
				DrawCCMj(canvas, game.players[3].Mj[i], drawX, x+xAdd*i, 3);
			}
			x+=(game.players[3].CardNum-1)*xAdd+flatPnBitmaps[0].getHeight();
		}
		if(game.players[3].bhu)
		{
			DrawCCMj(canvas, game.players[3].huMj, drawX, x+3, 3);
		}
		else if(game.players[3].bHand)
		{
			Utils.JoyDraw(canvas,dotBitmaps[3],drawX,x, null);
		}
	}


	/**
	 * Tile bitmaps sit in one table. Each suit has its own base index and num counts up from it:
	 * suit 2, num 3 gives 18+2=20. Suit 0 and any unlisted suit keep base 0, so a nonzero num n
	 * gives index n-1.
	 */
	public void DrawMj(Canvas canvas,MjTile Mj,int x,int y,int pos)
	{
		// an empty tile (suit and number both 0) keeps index 1
		int idx=1;
		if(Mj.suit!=0||Mj.num!=0)idx=0;

		if(idx==0)
		{
			// each suit starts at its own offset in the tile bitmap table
			switch(Mj.suit)
			{
				case 1:
					idx=9;
					break;
				case 2:
					idx=18;
					break;
				case 3:
					idx=27;
					break;
				case 4:
					idx=34;
					break;
			}
			idx+=Mj.num-1;
		}
		// Indexes outside 0..41 draw nothing, so a bad tile is skipped rather than throwing.
		if(idx<0||idx>=42)
		{
			return;
		}

		Utils.JoyDraw(canvas, flatAvatarBitmaps[idx], x, y, null);
		return;
	}


	/**
	 * Values from 0 to 999999 are drawn with digit bitmaps, negatives as yellow text, and 1000000
	 * and above not at all.
	 */
	public void DrawNum(Canvas canvas,int nNum,int x,int y)
	{
		int numLen=0;
		if(nNum<0)
		{
			Paint p=new Paint();
			p.setTextSize(Utils.changePix_Y(22));
			p.setAntiAlias(true);
			p.setColor(Color.YELLOW);
			canvas.drawText(Integer.toString(nNum),x,y+Utils.changePix_Y(20),p);
			return;
		}
		int []c=new int[10];
		int i,j;
		int startNum=0;
		for(j=0;j<10;j++)
		{
			c[j]=0;
		}
		// The six-digit split below can hold no more than 999999.
		if(nNum>=1000000)return;

		// split into six decimal digits, most significant at c[5]
		startNum=5;
		c[startNum]=nNum/100000;
		nNum-=c[startNum]*100000;;
		c[startNum-1]=nNum/10000;
		nNum-=c[startNum-1]*10000;;
		c[startNum-2]=nNum/1000;
		nNum-=c[startNum-2]*1000;;
		c[startNum-3]=nNum/100;
		nNum-=c[startNum-3]*100;;
		c[startNum-4]=nNum/10;
		nNum-=c[startNum-4]*10;;
		c[startNum-5]=nNum%10;;

		numLen=0;
		// Leading zeros are dropped; i==0 still draws the last digit, so 0 shows as "0". For 1205,
		// c[5..0] is 0,0,1,2,0,5 and "1205" is drawn.
		for(i=startNum;i>=0;i--)
		{
			if(c[i]>=0&&c[i]<=9)
			{
				if(numLen>0||c[i]>0||i==0)
				{
					// Every digit advances by the width of digit 0, so all digit bitmaps are taken
					// to be the same width.
					Utils.JoyDraw(canvas,digitBitmaps[c[i]],x+digitBitmaps[0].getWidth()*numLen,y, null);
					numLen++;
				}
			}
		}
	}

	/**
	 * Only the selected tile is drawn, raised one tile height above the hand row. Nothing is drawn
	 * unless choosingTile is set.
	 */
	public void DrawPSSelect(Canvas canvas)
	{
		int left,top;
		if(nWidth>=800)
		{
			left=changePix_X(800)-mjwidth*game.players[0].CardNum-mjwidth-changePix_X(20);
			// After a win the hand is right-aligned with no slot left for a held tile.
			if(game.players[0].bhu)
			{
				left=nAllLeft+(changePix_X(800)-mjwidth*game.players[0].CardNum);
			}
			top=changePix_Y(480)-mjheight+0;
			int i;
			for(i=0;i<game.players[0].CardNum;i++)
			{
				if(choosingTile)
				{
					if(game.players[0].SelectIndex==i)
					{
						DrawMj(canvas, game.players[0].Mj[i], left+mjwidth*i, top-mjheight, 0);
					}
				}
			}
			// SelectIndex equal to CardNum means the held tile HandMj is selected. It is drawn at
			// the right edge rather than after the hand.
			if(game.players[0].bHand&&choosingTile&&game.players[0].SelectIndex==game.players[0].CardNum)
			{
				DrawMj(canvas, game.players[0].HandMj, changePix_X(800)-mjwidth+0, top-mjheight, 0);
			}
			return;
		}
		// Below 800 wide the layout uses fixed 480x320 coordinates offset by nAllLeft and nAllTop.
		left=nAllLeft+480-mjwidth*game.players[0].CardNum-mjwidth-10;
		if(game.players[0].bhu)
		{
			left=nAllLeft+(480-mjwidth*game.players[0].CardNum);
		}
		top=nAllTop+(320-mjheight);
		int i;
		for(i=0;i<game.players[0].CardNum;i++)
		{
			if(choosingTile)
			{
				if(game.players[0].SelectIndex==i)
				{
					DrawMj(canvas, game.players[0].Mj[i], left+mjwidth*i, top-mjheight, 0);
				}
			}
		}
		if(game.players[0].bHand&&choosingTile&&game.players[0].SelectIndex==game.players[0].CardNum)
		{
			DrawMj(canvas, game.players[0].HandMj, nAllLeft+(480-mjwidth), top-mjheight, 0);
		}
		return;
	}
	public void DrawPlayCurrMj(Canvas canvas)
	{
		int i;

		int playX=changePix_X(370,nWidth),playY=changePix_Y(280,nHeight),playX1=changePix_X(615,nWidth),playY1=changePix_Y(150,nHeight),playX2=changePix_X(370,nWidth),playY2=changePix_Y(88,nHeight),playX3=changePix_X(130,nWidth),playY3=changePix_Y(150,nHeight);

		for(i=0;i<4;i++)
		{
			if(game.players[i].bDrawPlay)
			{
				switch(i)
				{
					case 0:
						DrawMj(canvas, game.players[i].PlayedMj, playX, playY, 0);
						break;
					case 1:
						DrawMj(canvas, game.players[i].PlayedMj, playX1, playY1, 0);
						break;
					case 2:
						DrawMj(canvas, game.players[i].PlayedMj, playX2, playY2, 0);
						break;
					case 3:
						DrawMj(canvas, game.players[i].PlayedMj, playX3, playY3, 0);
						break;
					default:
						break;
				}
			}
		}
		return;
	}
	public void DrawPlayCurrMjH(Canvas canvas)
	{
		int []playMjPosSetup={450,372,205
			,770,205,118//pNum1
			,450,120,173//pNum2
			,150,205,-90//pNum3
		};//x,y,third value unused
		int []pmpED01={0,1,2
			,3,4,5//player1
			,6,7,8//player2
			,9,10,11//player3
		};
		int i;
		int idx;

		for(i=0;i<4;i++)
		{
			idx=i*3;
			// pmpED01 maps each player's triplet in order, so player i reads x from entry 3i and y
			// from entry 3i+1.
			if(game.players[i].bDrawPlay)
			{
				DrawMj(canvas, game.players[i].PlayedMj, nAllLeft+playMjPosSetup[pmpED01[0+idx]], nAllTop+playMjPosSetup[pmpED01[1+idx]], 0);
			}

		}
		return;
	}
	public void DrawPlayCurrMjM(Canvas canvas)
	{
		int []playHMjPosSetup={220,180,180
			,370,105,105//pNum1
			,220,60,180//pNum2
			,70,105,105//pNum3
		};//x,y,third value unused
		int []pmpED01={0,1,2
			,3,4,5//player1
			,6,7,8//player2
			,9,10,11//player3
		};
		int i;
		int idx;
		for(i=0;i<4;i++)
		{
			idx=i*3;
			if(game.players[i].bDrawPlay)
			{
				DrawMj(canvas, game.players[i].PlayedMj, nAllLeft+playHMjPosSetup[pmpED01[0+idx]], nAllTop+playHMjPosSetup[pmpED01[1+idx]], 0);
			}
		}
		return;
	}

	public void DrawPlayCurrMjPad(Canvas canvas)
	{
		int []playPMjPosSetup={600,450,250
			,1000,250,140//pNum1
			,590,130,168//pNum2
			,190,280,85//pNum3
		};//x,y,third value unused
		int []pmpED2={0,1,2
			,3,4,5//player1
			,6,7,8//player2
			,9,10,11//player3
		};
		int i;
		int idx;
		for(i=0;i<4;i++)
		{
			idx=i*3;
			if(game.players[i].bDrawPlay)
			{
				DrawMj(canvas, game.players[i].PlayedMj, nAllLeft+playPMjPosSetup[pmpED2[0+idx]], nAllTop+playPMjPosSetup[pmpED2[1+idx]], 0);
			}

		}
		return;
	}

}
