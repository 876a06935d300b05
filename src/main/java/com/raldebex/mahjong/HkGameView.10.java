package com.raldebex.mahjong;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.melsalia.utils.TLog;
import com.melsalia.utils.Utils;
import com.mahjong.nb.R;
import java.util.Timer;

public class HkGameView extends SurfaceView implements SurfaceHolder.Callback{

	int delayCounter = 0;
	GameEngine engine;
	boolean running = true;
	GdGame game;
	Bitmap[] actionBitmaps;
	Bitmap[] flowerBitmaps;
	Bitmap[] handTileBitmapsN;
	Bitmap[] tileFaceBitmaps;
	Bitmap[] tileBitmaps;
	Bitmap[] backBitmaps;
	Bitmap[] gangBitmaps;
	Bitmap[] dealBitmaps;
	Bitmap[] avatarBitmaps;
	BitButtonArray buttons;

	Bitmap[] digitBitmaps;
	Bitmap[] arrowBitmaps;
	Bitmap[] sideBitmaps;
	Bitmap backgroundBitmap;
	Bitmap[] flowerBitmaps2;


	Bitmap bmpTuiDaoHu;
	Bitmap bmpNoWin;
	Bitmap bmpTing;
	boolean canDiscard = true;
	Bitmap cacheBitmapS = null;
	Bitmap cacheBitmapT = null;
	Bitmap cacheBitmapU = null;
	private boolean isDrawing = false;

	Bitmap coverBitmap;
	Bitmap flowerBitmap;
	Bitmap iconBitmapK;
	Bitmap iconBitmapN;
	Bitmap fanBitmapOn;
	Bitmap drawBitmap;
	Bitmap tableBitmap;
	Bitmap[] windBitmaps;
	Bitmap[] diceAnimBitmaps;
	Bitmap bankerBitmap;
	public int nWidth = 480;



	Bitmap[] cacheBitmapR;

	Bitmap bgBitmap;
	public void InitButton()
	{
		// Buttons are added in a fixed order. chi3 is added three times, giving three separate
		// buttons with the same image.
		buttons = new BitButtonArray(); ///////////////1280*720屏的按钮显示
		buttons.NewButton1280(getResources(),R.drawable.btpeng,"");
		buttons.NewButton1280(getResources(),R.drawable.btgang,"");
		buttons.NewButton1280(getResources(),R.drawable.bthu,"");
		buttons.NewButton1280(getResources(),R.drawable.btquxiao,"");
		buttons.NewButton1280(getResources(),R.drawable.btchupai,"");
		buttons.NewButton1280(getResources(),R.drawable.btstart,"");//按钮----开始、上次等
		buttons.NewButton1280(getResources(),R.drawable.btshang,"");
		buttons.NewButton1280(getResources(),R.drawable.btting,"");
		buttons.NewButton1280(getResources(),R.drawable.helpback,"");//房间返回按钮
		buttons.NewButton1280(getResources(),R.drawable.soundopen,"");
		buttons.NewButton1280(getResources(),R.drawable.soundclose,"");
		buttons.NewButton1280(getResources(),R.drawable.shangfan,"");
		buttons.NewButton1280(getResources(),R.drawable.xiafan,"");
		buttons.NewButton1280(getResources(),R.drawable.chi3,"");
		buttons.NewButton1280(getResources(),R.drawable.chi3,"");
		buttons.NewButton1280(getResources(),R.drawable.chi3,"");
		buttons.NewButton1280(getResources(),R.drawable.dj1,"");
		buttons.NewButton1280(getResources(),R.drawable.dj2,"");
		buttons.NewButton1280(getResources(),R.drawable.bt_gb,"");

		buttons.NewButton1280(getResources(),R.drawable.rselect,"");
		buttons.NewButton1280(getResources(),R.drawable.btbsydj,"");
	}


	/**
	 * Called once per timer tick. The engine only advances on every second call (frameCount
	 * reaching 2), except while game.state is 3, when every call goes through. From a reset: call
	 * 1 returns, call 2 proceeds and resets the count to 0.
	 */
	public void OnTimer()//游戏计时器
	{
		int nTemp,i;

		frameCount ++;

		if(frameCount < 2 && game.state != 3)//帧频
			return ;
		frameCount = 0;

		boolean flagsent = false;

		for(i=0;i<4;i++)
		{
			if (game.players[i].action == 3)//动作
				flagsent = true;
		}

		// while a player is in action 3, only every third tick reaches the engine
		if(flagsent)
		{
			delayCounter ++;
			if(delayCounter < 3)
				flagsent = false;
			else
			{
				delayCounter = 0;
				flagsent = true;
			}
		}
		else
		{
			// With no player in action 3, the counter restarts, so a later action 3 always waits
			// the full three passes.
			delayCounter = 0;
			flagsent = true;
		}

		if(flagsent)
		{
			// Return 1 refreshes game info, 2 copies player actions, and 3 does both in that
			// order. Any other value changes nothing.
			nTemp = engine.ontimer();
			if(nTemp == 1)//重新获取游戏信息
			{
				GetGameInfo();
			}
			else if(nTemp == 2)
			{
				// The engine fills a ten-slot buffer, but only the first four, one per seat, are
				// copied.
				char actions[] = new char[10];
				engine.getplayeraction(actions);
				for(i=0;i<4;i++)
					game.players[i].action = actions[i];
			}else if(nTemp == 3)
			{
				GetGameInfo();
				char actions[] = new char[10];
				engine.getplayeraction(actions);
				for(i=0;i<4;i++)
					game.players[i].action = actions[i];
			}
		}
	}
	int frameCount = 0;



	public int PlaySoundList()
	{

		// While loading, the engine's sound list is not read at all, and 0 is returned.
		if(isLoading)
			return 0;
		int 		nRet;

		char soundlist[] = new char[10];


		nRet = engine.getsoundlist(soundlist);
		if(nRet == 1)
		{
			int sex = 0;
			// soundlist[1] is a seat index into playerSex. sex becomes 1 when that seat's value is
			// below 3, and then the first, higher id of each sound pair is played.
			char m = soundlist[1];

			if(engine.playerSex[m] < 3)
				sex = 1;


			// Type 18 is passed to zhenrenyuyin with soundlist[2] as the first argument and
			// soundlist[3] as the second. It plays even if the engine is not initialized.
			if(soundlist[0] == 18)
			{
				CardSound caidong = new CardSound();
				caidong .second = soundlist[2];
				caidong .first = soundlist[3];

				if(sex != 0)
				{
					zhenrenyuyin( caidong .second ,  caidong .first,true);
				}
				else
				{
					zhenrenyuyin( caidong .second ,  caidong .first,false);
				}

			}
			else if(soundlist[0] == 17)
			{
				// Type 17 never plays anything; it only returns early.
				if(engine.initialized == false)
					return nRet;
			}

			else if(soundlist[0] == 0)
			{
				// Each remaining type returns nRet unplayed until the engine is initialized. Each
				// plays one of two sound ids that differ by 50 (100/50, 121/71, 124/74, 123/73,
				// 120/70).
				if(engine.initialized == false)
					return nRet;
				if(sex != 0)//胡牌
					MelsaliaApplication.getInstance().gdsoundPool.play(100);
				else
					MelsaliaApplication.getInstance().gdsoundPool.play(50);
			}
			else if(soundlist[0] == 4)
			{
				if(engine.initialized == false)
					return nRet;
				if(sex != 0)//自摸
					MelsaliaApplication.getInstance().gdsoundPool.play(121);
				else
					MelsaliaApplication.getInstance().gdsoundPool.play(71);
			}
			else if(soundlist[0] == 3)//抢杠
			{
				if(engine.initialized == false)
					return nRet;
				if(sex != 0)
					MelsaliaApplication.getInstance().gdsoundPool.play(124);
				else
					MelsaliaApplication.getInstance().gdsoundPool.play(74);
			}
			else if(soundlist[0] == 5)//杠上开花
			{
				if(engine.initialized == false)
					return nRet;
				if(sex != 0)
					MelsaliaApplication.getInstance().gdsoundPool.play(123);
				else
					MelsaliaApplication.getInstance().gdsoundPool.play(73);
			}
			else if(soundlist[0] == 1 || soundlist[0] ==  2)
			{
				// Types 1 and 2 share the same sound pair.
				if(engine.initialized == false)
					return nRet;
				if(sex != 0)//吃碰
					MelsaliaApplication.getInstance().gdsoundPool.play(120);
				else
					MelsaliaApplication.getInstance().gdsoundPool.play(70);
			}



		}
		return nRet;
	}


	public int changePix_X(int pix)
	{
		// Scales from an 800-wide layout. The multiply happens before the integer divide, so 92 on
		// a 1280-wide screen gives 1280*92/800 = 147.
		return MelsaliaApplication.getInstance().screenWidth*pix/800;
	}
	public int changePix_X(int pix,int scrW)
	{
		return scrW*pix/800;
	}
	public int changePix_X_1280(int pix)
	{
		// Scales from a 1280-wide layout in float, then truncates: 100 on a 1920-wide screen gives
		// 150.
		return (int)(((float)MelsaliaApplication.getInstance().screenWidth )/1280*pix);
	}
	public int changePix_X_1280(int pix,int scrW)
	{
		return (int)(((float)scrW )/1280*pix);
	}


	public int changePix_Y(int pix)
	{
		// Scales from a 480-high layout: 59 on a 720-high screen gives 88, with the .5 dropped.
		return MelsaliaApplication.getInstance().screenHeight*pix/480;
	}
	public int changePix_Y(int pix,int scrH)
	{
		return scrH*pix/480;
	}


	public int changePix_Y_1280(int pix)
	{
		// Scales from a 720-high layout in float, then truncates.
		return (int)(((float)MelsaliaApplication.getInstance().screenHeight )/720*pix);
	}
	public int changePix_Y_1280(int pix,int scrH)
	{
		return (int)(((float)scrH )/720*pix);
	}

	boolean isLoading = true;


	char[] charBuffer;

	/**
	 * Every bitmap array must already exist, because each loop reads its length. Only null entries
	 * are skipped.
	 */
	public void destroyBitmap()
	{
		if(buttons != null)
			buttons.destroy();
		if(tableBitmap != null)
			tableBitmap.recycle();
		if(bmpNoWin != null)
			bmpNoWin.recycle();
		if(bmpTuiDaoHu != null)
			bmpTuiDaoHu.recycle();

		if(coverBitmap != null)
			coverBitmap.recycle();

		if(flowerBitmap != null)
			flowerBitmap.recycle();
		if(bmpTing != null)
			bmpTing.recycle();
		if(iconBitmapK != null)
			iconBitmapK.recycle();
		if(drawBitmap != null)
			drawBitmap.recycle();
		if(fanBitmapOn != null)
			fanBitmapOn.recycle();
		if(iconBitmapN != null)
			iconBitmapN.recycle();
		if(bankerBitmap != null)
			bankerBitmap.recycle();

		if(bgBitmap != null)
			bgBitmap.recycle();
		if (backgroundBitmap != null)
			backgroundBitmap.recycle();

		Utils.recycle(cacheBitmapU);
		Utils.recycle(cacheBitmapT);
		Utils.recycle(cacheBitmapS);


		int i;
		for(i=0;i<cacheBitmapR.length;i++)
		{
			if(cacheBitmapR[i] != null)
				cacheBitmapR[i].recycle();
		}
		for(i=0;i<windBitmaps.length;i++)
		{
			if(windBitmaps[i] != null)
				windBitmaps[i].recycle();
		}
		for(i=0;i<dealBitmaps.length;i++)
		{
			if(dealBitmaps[i] != null)
				dealBitmaps[i].recycle();
		}
		for(i=0;i<diceAnimBitmaps.length;i++)
		{
			if(diceAnimBitmaps[i] != null)
				diceAnimBitmaps[i].recycle();
		}
		for(i=0;i<tileFaceBitmaps.length;i++)
		{
			if(tileFaceBitmaps[i] != null)
				tileFaceBitmaps[i].recycle();
		}
		for(i=0;i<sideBitmaps.length;i++)
		{
			if(sideBitmaps[i] != null)
				sideBitmaps[i].recycle();
		}
		for(i=0;i<actionBitmaps.length;i++)
		{
			if(actionBitmaps[i] != null)
				actionBitmaps[i].recycle();
		}
		for(i=0;i<arrowBitmaps.length;i++)
		{
			if(arrowBitmaps[i] != null)
				arrowBitmaps[i].recycle();
		}
		for(i=0;i<flowerBitmaps.length;i++)
		{
			if(flowerBitmaps[i] != null)
				flowerBitmaps[i].recycle();
		}
		for(i=0;i<avatarBitmaps.length;i++)
		{
			if(avatarBitmaps[i] != null)
				avatarBitmaps[i].recycle();
		}
		for(i=0;i<gangBitmaps.length;i++)
		{
			if(gangBitmaps[i] != null)
				gangBitmaps[i].recycle();
		}
		for(i=0;i<digitBitmaps.length;i++)
		{
			if(digitBitmaps[i] != null)
				digitBitmaps[i].recycle();
		}
		for(i=0;i<handTileBitmapsN.length;i++)
		{
			if(handTileBitmapsN[i] != null)
				handTileBitmapsN[i].recycle();
		}
		for(i=0;i<tileBitmaps.length;i++)
		{
			if(tileBitmaps[i] != null)
				tileBitmaps[i].recycle();
		}
		for(i=0;i<backBitmaps.length;i++)
		{
			if(backBitmaps[i] != null)
				backBitmaps[i].recycle();
		}
		for(i=0;i<flowerBitmaps2.length;i++)
		{
			if(flowerBitmaps2[i] != null)
				flowerBitmaps2[i].recycle();
		}
	}
	Timer timer;



	public void drawSezi(Canvas cv) {

		// Leaving state 3 clears isDrawing, so the next roll plays its sound again.
		if (game.state != 3) {

			isDrawing = false;
			return;
		}
		// The dice sound and canDiscard are set only once per roll, on the first frame drawn with
		// isDrawing still false.
		if (game.state == 3 && game.diceFrame >= 0&& !isDrawing) {
			isDrawing = true;
			if (engine.initialized == true) {
				MelsaliaApplication.getInstance().gdsoundPool.play(20);
			}
			canDiscard = true;
		}
		if (game.state == 3 && game.diceFrame >= 0) {

			// positions of the ten rolling-dice animation frames
			int[] px = new int[10];
			int[] py = new int[10];
			// Screens up to 480 wide use fixed pixel positions. Wider ones pass their positions
			// through Utils.changePix_X/Y.
			if (engine.screenWidth <= 480) {
				px[0] = 50;
				py[0] = 33;
				px[1] = 60;
				py[1] = 44;
				px[2] = 76;
				py[2] = 63;
				px[3] = 90;
				py[3] = 75;

				px[4] = 115;
				py[4] = 108;
				px[5] = 128;
				py[5] = 125;
				px[6] = 145;
				py[6] = 142;
				px[7] = 159;
				py[7] = 156;
				px[8] = 178;
				py[8] = 163;
				px[9] = 194;
				py[9] = 171;
			} else {
				px[0] = Utils.changePix_X(92);
				py[0] = Utils.changePix_Y(59);
				px[1] = Utils.changePix_X(114);
				py[1] = Utils.changePix_Y(76);
				px[2] = Utils.changePix_X(126);
				py[2] = Utils.changePix_Y(94);
				px[3] = Utils.changePix_X(141);
				py[3] = Utils.changePix_Y(130);

				px[4] = Utils.changePix_X(186);
				py[4] = Utils.changePix_Y(174);
				px[5] = Utils.changePix_X(212);
				py[5] = Utils.changePix_Y(202);
				px[6] = Utils.changePix_X(233);
				py[6] = Utils.changePix_Y(220);
				px[7] = Utils.changePix_X(258);
				py[7] = Utils.changePix_Y(238);
				px[8] = Utils.changePix_X(287);
				py[8] = Utils.changePix_Y(254);
				px[9] = Utils.changePix_X(325);
				py[9] = Utils.changePix_Y(255);

			}

			// diceFrame 0 to 9 indexes the animation tables, 10 to 14 shows the result faces, and
			// 15 or more draws nothing. Widths below 800 show two result dice; wider screens show
			// three.
			if (engine.screenWidth < 800) {
				if (game.diceFrame < 10)
					Utils.JoyDraw(cv, diceAnimBitmaps[game.diceFrame],
							px[game.diceFrame], py[game.diceFrame], null);
				else if (game.diceFrame >= 10 && game.diceFrame < 15) {
					// Only points 1 to 6 are drawn; each maps to dealBitmaps index point-1. With
					// nWidth 480, this die is drawn at x = 240-120+118 = 238.
					if (game.sezipoint[0] > 0 && game.sezipoint[0] <= 6) {
						Utils.JoyDraw(cv, dealBitmaps[game.sezipoint[0] - 1],
								(nWidth / 2 - 120) + 118, 171, null);
					}
					if (game.sezipoint[1] > 0 && game.sezipoint[1] <= 6) {
						Utils.JoyDraw(cv, dealBitmaps[game.sezipoint[1] - 1],
								(nWidth / 2 - 120) + 115, 212, null);

					}
				}
			} else {
				if (game.diceFrame < 10)
					Utils.JoyDraw(
							cv,
							diceAnimBitmaps[game.diceFrame],
							px[game.diceFrame], py[game.diceFrame], null);
				else if (game.diceFrame >= 10 && game.diceFrame < 15) {
					if (game.sezipoint[0] > 0 && game.sezipoint[0] <= 6) {
						Utils.JoyDraw(cv, dealBitmaps[game.sezipoint[0] - 1],
								Utils.changePix_X(120)
										+ Utils.changePix_X(218),
								Utils.changePix_Y(221), null);
					}
					if (game.sezipoint[1] > 0 && game.sezipoint[1] <= 6) {
						Utils.JoyDraw(cv, dealBitmaps[game.sezipoint[1] - 1],
								Utils.changePix_X(120)
										+ Utils.changePix_X(215),
								Utils.changePix_Y(262), null);

					}
					if (game.sezipoint[2] > 0 && game.sezipoint[2] <= 6) {
						Utils.JoyDraw(cv, dealBitmaps[game.sezipoint[2] - 1],
								Utils.changePix_X(120)
										+ Utils.changePix_X(215),
								Utils.changePix_Y(292), null);

					}
				}
			}
		}
	}

	public void myDraw() {
	}



	@Override
	protected void onDetachedFromWindow() {
		TLog.e("GameView", "onDetachedFromWindow");
		// The engine's link to this view is released first. Bitmaps are recycled next, and sound
		// last, before the superclass call.
		engine.releasehkGameView();
		destroyBitmap();
		MelsaliaApplication.getInstance().destroygdSound();
		super.onDetachedFromWindow();
	}

}
