package com.raldebex.mahjong;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.melsalia.utils.Utils;

//主游戏视图
public class HrbGameView extends SurfaceView implements SurfaceHolder.Callback
{
	Game game;
	GameEngine engine;

	Bitmap[] bitmapSet;
	
	// resourse bitmap
	Bitmap[] digitBitmaps;
	Bitmap[] bottomDiscTiles;//满堂底牌
	Bitmap[] handBitmaps2;//电脑玩家手牌
	Bitmap[] actionBitmaps2;
	
	Bitmap[] bigBitmaps;//横版麻将大牌
	Bitmap disabledBitmap;//禁手遮罩
	
	public int mjwidth=45;
	public int mjheight=71;
	public int nWidth=480;
	public int nHeight=320;
	public int nAllLeft=0;
	public int nAllTop=0;
	
	boolean cardSelected=false;


//--------------------------------------------------------------------
//方形牌画法-南方玩家横版手牌(玩家)
	public void DrawFlatPS(Canvas canvas){
		int nStartLeft = 1280-game.players[0].CardNum*89-89-34;
		int j = changePix_Y_1280(592, nHeight);
		int w = changePix_X_1280(89, nWidth);
		int y = changePix_Y_1280(128, nHeight);
		int x = changePix_X_1280(nStartLeft, nWidth);
		int deltahandx = changePix_X(32, nWidth);
		int deltahandy = changePix_Y(48, nHeight);
			
		for (int i=0;i<game.players[0].CardNum;i++)
		{
			MjTile mj = game.players[0].Mj[i];
			DrawMj(canvas, mj, x+i * w, j, 0);
			if (!game.players[0].m_bEnabled[i]){
				Utils.JoyDraw(canvas, disabledBitmap, x+i * w, j, null);
			}
		}
			
		int m =0;
		for (int i = 0; i < game.players[0].gMjNum; i++){
			//销牌绘制
			DrawCCMj(canvas, game.players[0].gMj[i].tiles[0], m, nHeight - bottomDiscTiles[0].getHeight(), 0);
			DrawCCMj(canvas, game.players[0].gMj[i].tiles[1], m + bottomDiscTiles[0].getWidth(), nHeight - bottomDiscTiles[0].getHeight(), 0);
			DrawCCMj(canvas, game.players[0].gMj[i].tiles[2], m + bottomDiscTiles[0].getWidth() * 2, nHeight - bottomDiscTiles[0].getHeight(), 0);
			if (game.players[0].gMj[i].count == 4)
			{
				DrawCCMj(canvas, game.players[0].gMj[i].tiles[3], m + bottomDiscTiles[0].getWidth(), nHeight - bottomDiscTiles[0].getHeight() - Utils.changePix_Y(12), 0);
			}
			m += deltahandx * 3 + Utils.changePix_X(10);
		}

		if (game.players[0].bhu)
		{
			DrawMj(canvas, game.players[0].winTile, Utils.changePix_X(800) - w + 0, j, 0);
		}
		else if (game.players[0].bHand)
		{
			DrawMj(canvas, game.players[0].HandMj, Utils.changePix_X(800) - w + 0, j, 0);
			if (!game.players[0].m_bEnabled[game.players[0].CardNum]){
				Utils.JoyDraw(canvas, disabledBitmap, Utils.changePix_X(800) - w + 0, j, null);
			}
		}
	}
//--------------------------------------------------------------------
//方形牌画法-南方玩家横版手牌(玩家)
	public void DrawFlatPSH(Canvas canvas){
		int nstartleft = (engine.screenWidth-960)/2+(960-mjwidth*game.players[0].CardNum-mjwidth-8);
		int j = nHeight-mjheight+0;
			
		for (int i=0;i<game.players[0].CardNum;i++){
			DrawMj(canvas, game.players[0].Mj[i], nstartleft+i*mjwidth, j, 0);
			if (!game.players[0].m_bEnabled[i]){
				Utils.JoyDraw(canvas, disabledBitmap, nstartleft+i*mjwidth, j, null);
			}
		}
			
		int m =0;
		for (int i=0;i<game.players[0].gMjNum;i++){//销牌绘制
			DrawCCMj(canvas, game.players[0].gMj[i].tiles[0], m, nHeight-0-bottomDiscTiles[0].getHeight(), 0);
			DrawCCMj(canvas, game.players[0].gMj[i].tiles[1], m+bottomDiscTiles[0].getWidth(), nHeight-0-bottomDiscTiles[0].getHeight(), 0);
			DrawCCMj(canvas, game.players[0].gMj[i].tiles[2], m+bottomDiscTiles[0].getWidth()*2, nHeight-0-bottomDiscTiles[0].getHeight(), 0);
			if (game.players[0].gMj[i].count==4){
				DrawCCMj(canvas, game.players[0].gMj[i].tiles[3], m+bottomDiscTiles[0].getWidth(), nHeight-0-bottomDiscTiles[0].getHeight()-10, 0);
			}				
			m+=bottomDiscTiles[0].getWidth()*3+10;
		}	

		if (game.players[0].bhu)
		{
			DrawMj(canvas, game.players[0].winTile, (engine.screenWidth-960)/2+(960-mjwidth), j, 0);
		}
		else if (game.players[0].bHand)
		{
			DrawMj(canvas, game.players[0].HandMj, (engine.screenWidth-960)/2+(960-mjwidth), j, 0);
			if (!game.players[0].m_bEnabled[game.players[0].CardNum]){
				Utils.JoyDraw(canvas, disabledBitmap, (engine.screenWidth-960)/2+(960-mjwidth), j, null);
			}
		}
	}
//--------------------------------------------------------------------
//方形牌画法-南方玩家横版手牌(玩家)
	public void DrawFlatPSM(Canvas canvas){
		int nstartleft = nAllLeft+480-mjwidth*game.players[0].CardNum-mjwidth-10;
		int j = nHeight-mjheight+0;
		
		for (int i=0;i<game.players[0].CardNum;i++)
		{
			DrawMj(canvas, game.players[0].Mj[i], nstartleft+i*mjwidth, j, 0);
			if (!game.players[0].m_bEnabled[i])
			{
				Utils.JoyDraw(canvas, disabledBitmap, nstartleft+i*mjwidth, j, null);
			}
		}
			
		int m =0;
		for (int i=0;i<game.players[0].gMjNum;i++)
		{//销牌绘制
			DrawCCMj(canvas, game.players[0].gMj[i].tiles[0], m, nHeight-0-bottomDiscTiles[0].getHeight(), 0);
			DrawCCMj(canvas, game.players[0].gMj[i].tiles[1], m+bottomDiscTiles[0].getWidth(), nHeight-0-bottomDiscTiles[0].getHeight(), 0);
			DrawCCMj(canvas, game.players[0].gMj[i].tiles[2], m+bottomDiscTiles[0].getWidth()*2, nHeight-0-bottomDiscTiles[0].getHeight(), 0);
			if (game.players[0].gMj[i].count==4)
			{
				DrawCCMj(canvas, game.players[0].gMj[i].tiles[3], m+bottomDiscTiles[0].getWidth(), nHeight-0-bottomDiscTiles[0].getHeight()-10, 0);
			}				
			m+=bottomDiscTiles[0].getWidth()*3+10;
		}	

		if (game.players[0].bhu){
			DrawMj(canvas, game.players[0].winTile, nAllLeft+(480-mjwidth), j, 0);
		}
		else if (game.players[0].bHand){
			DrawMj(canvas, game.players[0].HandMj, nAllLeft+(480-mjwidth), j, 0);
			if (!game.players[0].m_bEnabled[game.players[0].CardNum]){
				Utils.JoyDraw(canvas, disabledBitmap, nAllLeft+(480-mjwidth), j, null);
			}
		}
	}
//--------------------------------------------------------------------
//方形牌画法-南方玩家横版手牌(玩家)
	public void DrawFlatPSPad(Canvas canvas){
		int nstartleft = (engine.screenWidth-1280)/2+(1280-mjwidth*game.players[0].CardNum-mjwidth-8);
		int j = nHeight-mjheight+0;
			
		for (int i=0;i<game.players[0].CardNum;i++){
			DrawMj(canvas, game.players[0].Mj[i], nstartleft+i*mjwidth, j, 0);
			if (!game.players[0].m_bEnabled[i]){
				Utils.JoyDraw(canvas, disabledBitmap, nstartleft+i*mjwidth, j, null);
			}
		}
			
		int m =0;
		for(int i=0;i<game.players[0].gMjNum;i++){//销牌绘制
			DrawCCMj(canvas, game.players[0].gMj[i].tiles[0], m, nHeight-0-bottomDiscTiles[0].getHeight(), 0);
			DrawCCMj(canvas, game.players[0].gMj[i].tiles[1], m+bottomDiscTiles[0].getWidth(), nHeight-0-bottomDiscTiles[0].getHeight(), 0);
			DrawCCMj(canvas, game.players[0].gMj[i].tiles[2], m+bottomDiscTiles[0].getWidth()*2, nHeight-0-bottomDiscTiles[0].getHeight(), 0);
			if (game.players[0].gMj[i].count==4)
			{
				DrawCCMj(canvas, game.players[0].gMj[i].tiles[3], m+bottomDiscTiles[0].getWidth(), nHeight-0-bottomDiscTiles[0].getHeight()-10, 0);
			}				
			m+=bottomDiscTiles[0].getWidth()*3+10;
		}	

		if (game.players[0].bhu){
			DrawMj(canvas, game.players[0].winTile, (engine.screenWidth-1280)/2+(1280-mjwidth), j, 0);
		}
		else if (game.players[0].bHand){
			DrawMj(canvas, game.players[0].HandMj, (engine.screenWidth-1280)/2+(1280-mjwidth), j, 0);
			if (!game.players[0].m_bEnabled[game.players[0].CardNum]){
				Utils.JoyDraw(canvas, disabledBitmap, (engine.screenWidth-1280)/2+(1280-mjwidth), j, null);
			}
		}
	}
//--------------------------------------------------------------------
//横版手牌 - 西方玩家横版麻将(玩家)
public void DrawFlatPW(Canvas canvas){
		int j0=changePix_Y(75, nHeight);
		int j1=changePix_Y(23, nHeight);
		int j2=changePix_X(40, nWidth);
		int j3=changePix_Y(40, nHeight);

		int from = changePix_X(92, nWidth);
		for (int i=0;i<game.players[3].gMjNum;i++){
			DrawCCMj(canvas, game.players[3].gMj[i].tiles[0], from, j0, 3);
			DrawCCMj(canvas, game.players[3].gMj[i].tiles[1], from, j0+j1, 3);
			DrawCCMj(canvas, game.players[3].gMj[i].tiles[2], from, j0+j1*2, 3);
			if (game.players[3].gMj[i].count==4){
				DrawCCMj(canvas, game.players[3].gMj[i].tiles[3], from, j0+j1-Utils.changePix_Y(12), 3);
			}
			j0=j0+j1*3+Utils.changePix_Y(5);
		}

		if (game.displayMode==1){
			for (int i=0;i<game.players[3].CardNum;i++){
				Utils.JoyDraw(canvas, actionBitmaps2[3], from, j0+Utils.changePix_Y(15)*i, null);
			}
			j0 = j0+game.players[3].CardNum*Utils.changePix_Y(15);
		}else{
			j0 = j0+Utils.changePix_Y(5);
			for(int i=0;i<game.players[3].CardNum;i++){
				DrawCCMj(canvas, game.players[3].Mj[i], from, j0+j1*i, 3);
			}
			j0 = j0+(game.players[3].CardNum-2)*j1;
			j0 = j0+handBitmaps2[0].getHeight();
		}
			
		j0 = j0+Utils.changePix_Y(5);
			
		if (game.players[3].bhu)
		{
			DrawCCMj(canvas, game.players[3].humj, from, j0+Utils.changePix_Y(5), 3);
		}else if (game.players[3].bHand)
		{
			Utils.JoyDraw(canvas, actionBitmaps2[3], from, j0, null);
		}
	}
//--------------------------------------------------------------------
	public void DrawFlatPWH(Canvas canvas){
		int j0 = nAllTop+88;
		int from = nAllLeft+100-10-20;
			
		if (game.displayMode==2){
			j0 -= 10;
		}
			
		for (int i=0;i<game.players[3].gMjNum;i++)
		{
			DrawCCMj(canvas, game.players[3].gMj[i].tiles[0], from, j0, 3);
			DrawCCMj(canvas, game.players[3].gMj[i].tiles[1], from, j0+30, 3);
			DrawCCMj(canvas, game.players[3].gMj[i].tiles[2], from, j0+30*2, 3);
			if (game.players[3].gMj[i].count==4)
			{
				DrawCCMj(canvas, game.players[3].gMj[i].tiles[3], from, j0+30-10, 3);
			}
			j0=j0+30*3+5;
		}

		if (game.displayMode==1)
		{
			for (int i=0;i<game.players[3].CardNum;i++)
			{
				Utils.JoyDraw(canvas, actionBitmaps2[3], from, j0+23*i, null);
			}
			j0 += game.players[3].CardNum*23;
			j0 += 5;
		}else{
			j0 += 10;
			for (int i=0;i<game.players[3].CardNum;i++)
			{
				DrawCCMj(canvas, game.players[3].Mj[i], from, j0+30*i, 3);
			}
			j0 += (game.players[3].CardNum-1)*30;
			j0 += handBitmaps2[0].getHeight();
		}
			
		if (game.players[3].bhu)
		{
			DrawCCMj(canvas, game.players[3].winTile, from, j0+3, 3);
		}
		else if (game.players[3].bHand)
		{
			Utils.JoyDraw(canvas, actionBitmaps2[3], from, j0, null);
		}
	}
//----------------------------------------------------------------------------------
	public void DrawFlatPWM(Canvas canvas){
		int j0 = nAllTop+35+20;
		int from = nAllLeft+48;
			
		for(int i=0;i<game.players[3].gMjNum;i++)
		{//碰牌绘制
			DrawCCMj(canvas, game.players[3].gMj[i].tiles[0], from, j0, 3);
			DrawCCMj(canvas, game.players[3].gMj[i].tiles[1], from, j0+16, 3);
			DrawCCMj(canvas, game.players[3].gMj[i].tiles[2], from, j0+16*2, 3);
			if (game.players[3].gMj[i].count==4)
			{
				DrawCCMj(canvas, game.players[3].gMj[i].tiles[3], from, j0+16-10, 3);
			}
			j0=j0+16*3+5;
		}

		if (game.displayMode==1){
			for (int i=0;i<game.players[3].CardNum;i++){
				Utils.JoyDraw(canvas, actionBitmaps2[3], from, j0+12*i, null);
			}
			j0 += game.players[3].CardNum*12+6;
		}else{
			j0 += 5;
			for(int i=0;i<game.players[3].CardNum;i++)
			{
				DrawCCMj(canvas, game.players[3].Mj[i], from, j0+16*i, 3);
			}
			j0 += (game.players[3].CardNum-1)*16;
			j0 += handBitmaps2[0].getHeight();
		}
			
		if (game.players[3].bhu)
		{
			DrawCCMj(canvas, game.players[3].winTile, from, j0+5, 3);
		}
		else if (game.players[3].bHand)
		{
			Utils.JoyDraw(canvas, actionBitmaps2[3], from, j0+5, null);
		}
	}
//----------------------------------------------------------------------------------
//横向-西方玩家手牌
	public void DrawFlatPWPad(Canvas canvas){
		int j0 = nAllTop+120;
		int from = nAllLeft+150;
			
		for(int i=0;i<game.players[3].gMjNum;i++){//销牌绘制
			DrawCCMj(canvas, game.players[3].gMj[i].tiles[0], from, j0, 3);
			DrawCCMj(canvas, game.players[3].gMj[i].tiles[1], from, j0+30, 3);
			DrawCCMj(canvas, game.players[3].gMj[i].tiles[2], from, j0+30*2, 3);
			if (game.players[3].gMj[i].count==4){
				DrawCCMj(canvas, game.players[3].gMj[i].tiles[3], from, j0+30-10, 3);
			}
			j0 = j0+30*3+10;
		}

		if (game.displayMode==1){
			for (int i=0;i<game.players[3].CardNum;i++){
				Utils.JoyDraw(canvas, actionBitmaps2[3], from, j0+23*i, null);
			}
			j0 += game.players[3].CardNum*23+10;
		}else{
			j0 += 10;
			for (int i=0;i<game.players[3].CardNum;i++){
				DrawCCMj(canvas, game.players[3].Mj[i], from, j0+30*i, 3);
			}
			j0 += (game.players[3].CardNum-1)*30;
			j0 += handBitmaps2[0].getHeight();
		}
			
		if (game.players[3].bhu){
			DrawCCMj(canvas, game.players[3].winTile, from, j0+3, 3);
		}
		else if (game.players[3].bHand){
			Utils.JoyDraw(canvas, actionBitmaps2[3], from, j0, null);
		}
	}
//--------------------------------------------------------------------
//画麻将基础
	public void DrawMj(Canvas canvas,MjTile mj, int i, int j, int direction){
		// a blank tile (kind and value both 0) uses bitmap index 1
		int bmpindex=1;
		boolean flowerBool = false;
		char z = 0;
		int m = 0;
		flowerBool = (mj.kind != z) || (mj.value != z);
		if(flowerBool){
			switch (mj.kind)
				{
				case '\u0001':
					m = 9;
					break;
				case '\u0002':
					m = 18;
					break;
				case '\u0003':
					m = 27;
					break;
				case '\u0004':
					m = 34;
					break;
				default:
					break;
				}
			bmpindex = m+(mj.value-1);
		}
		if (bmpindex >= 0 && bmpindex < 42){
			Utils.JoyDraw(canvas, bigBitmaps[bmpindex], i, j, null);
		}
	}
//----------------------------------------------------------------------------------
//绘制数字
	public void DrawNum(Canvas canvas,int data, int x, int y){
		int n;
		if (data < 0)
		{
			Paint p = new Paint();
			p.setTextSize(Utils.changePix_Y(22));
			p.setAntiAlias(true);

			p.setColor(Color.argb(255, 0xFF, 0xFF, 0x00));
			canvas.drawText(Integer.toString(data), x, y+Utils.changePix_Y(20), p);
			
			return;
		}
		else
		{
			n = 0;
		}

		int i;
		int dat[] = new int[10];
		for (i = 0; i < 10; i++)
			dat[i] = 0;

		if (data >= 1000000)
			return;
			
		dat[5] = data/100000;
		dat[4] = (data - dat[5]*100000)/10000;
		dat[3] = (data - dat[5]*100000 - dat[4]*10000)/1000;
		dat[2] = (data - dat[5]*100000 - dat[4]*10000 - dat[3]*1000)/100;
		dat[1] = (data - dat[5]*100000 - dat[4]*10000 - dat[3]*1000 - dat[2]*100)/10;
		dat[0] = (data - dat[5]*100000 - dat[4]*10000 - dat[3]* 1000 - dat[2]*100 - dat[1]*10)%10;

		for (i = 5; i >= 0; i--)
		{
			if(dat[i] < 0 || dat[i] > 9)		continue;
			
			if(n > 0 || dat[i] > 0 || i == 0){
				Utils.JoyDraw(canvas, digitBitmaps[dat[i]], n*digitBitmaps[0].getWidth() + x, y, null);
				n++;
			}
		}
	}
//----------------------------------------------------------------------------------
	public void DrawPSSelect(Canvas canvas){
		if (nWidth>=800)
		{
			int nstartleft = changePix_X(800)-mjwidth*game.players[0].CardNum-mjwidth-changePix_X(20);
			if (game.players[0].bhu)
			{
				nstartleft = nAllLeft+(changePix_X(800)-mjwidth*game.players[0].CardNum);
			}
			int j0=changePix_Y(480)-mjheight+0;
					
			for (int i=0;i<game.players[0].CardNum;i++)
			{
				if (cardSelected && game.players[0].SelectIndex==i)
				{
					DrawMj(canvas, game.players[0].Mj[i], nstartleft+i*mjwidth, j0-mjheight, 0);
				}
			}

			if (game.players[0].bHand && cardSelected && game.players[0].SelectIndex==game.players[0].CardNum)
			{
				DrawMj(canvas, game.players[0].HandMj, changePix_X(800)-mjwidth+0, j0-mjheight, 0);
			}
		}
		else
		{
			int nstartleft = nAllLeft+480-mjwidth*game.players[0].CardNum-mjwidth-10;
			if (game.players[0].bhu)
			{
				nstartleft = nAllLeft+(480-mjwidth*game.players[0].CardNum);
			}
			int j0=nAllTop+(320-mjheight);
					
			for (int i=0;i<game.players[0].CardNum;i++)
			{
				if (cardSelected && game.players[0].SelectIndex==i)
				{
					DrawMj(canvas, game.players[0].Mj[i], nstartleft+i*mjwidth, j0-mjheight, 0);
				}
			}

			if (game.players[0].bHand && cardSelected && game.players[0].SelectIndex==game.players[0].CardNum)
			{
				DrawMj(canvas, game.players[0].HandMj, nAllLeft+(480-mjwidth), j0-mjheight, 0);
			}
		}
	}
//----------------------------------------------------------------------------------
	public void DrawPlayCurrMj(Canvas canvas){
		int  nNX=changePix_X(370, nWidth);
		int  nNY=changePix_Y(280, nHeight);

		int  nEX=changePix_X(615, nWidth);
		int  nEY=changePix_Y(150, nHeight);

		int  nSX=changePix_X(370, nWidth);
		int  nSY=changePix_Y(88, nHeight);

		int  nWX=changePix_X(130, nWidth);
		int  nWY=changePix_Y(150, nHeight);
		for (int i=0;i<4;i++){
			if (game.players[i].bDrawPlay){
				switch (i){
				case 0:
					DrawMj(canvas, game.players[i].PlayedMj, nNX, nNY, 0);
					break;
				case 1:
					DrawMj(canvas, game.players[i].PlayedMj, nEX, nEY, 0);
					break;
				case 2:
					DrawMj(canvas, game.players[i].PlayedMj, nSX, nSY, 0);
					break;
				case 3:

					DrawMj(canvas, game.players[i].PlayedMj, nWX, nWY, 0);
					break;
				default:
					break;
				}
			}
		}
	}
}
