package com.raldebex.mahjong;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.melsalia.utils.TLog;
import com.melsalia.utils.Utils;

import java.util.Timer;

/**
 * 游戏主界面。
 */

public class WhGameView extends SurfaceView implements SurfaceHolder.Callback {

	Game game;
	GameEngine engine;
	private Context context;

	private boolean[] soundPlayedFlags = new boolean[4];  // 声音播放标记
	
	// UI的button
	BitButtonArray buttonArray;
	BitButton button;
	// 背景图及其它小控件
	Bitmap backBitmaps[];
	Bitmap badgeBitmap;
	Bitmap bmpScoreBg;
	Bitmap bottomGivedBitmaps[];
	Bitmap arrowBitmaps[],backgroundBitmap2;
	Timer refreshTimer;

	public int nWidth = 480; // 屏幕宽度
	public int nHeight = 320; // 屏幕高度

	private WhGameRenderThread engineHelper;
	
	// 触屏状态标记：bLocked 表示当前触屏下是否已锁定一张牌被选中
	boolean bChoosing, bLocked, bPassMode;
	// 是否显示计分板
	public boolean bDrawScore;


	/**
	 * 游戏主界面要刷新在屏幕上的一切，全在这儿
	 */
	@Override
	public void onDraw(Canvas canvas) {
		if (canvas == null) {
			return;
		}

		canvas.drawColor(Color.BLACK);
		// Centered: a 400 px wide image on the 480 px default width lands at x=40.
		Utils.JoyDraw(canvas, backgroundBitmap2, (nWidth-backgroundBitmap2.getWidth())/2, (nHeight-backgroundBitmap2.getHeight())/2, null);
		Utils.JoyDraw(canvas, badgeBitmap,
				Utils.changePix_X(330),
				Utils.changePix_Y(160), null);
		// Any state other than 1 shows arrowBitmaps[4]. All arrows are centered using the size of
		// arrowBitmaps[1], so they must share its size.
		if(game.state !=1){
			Utils.JoyDraw(canvas, arrowBitmaps[4], (nWidth-arrowBitmaps[1].getWidth())/2, (nHeight-arrowBitmaps[1].getHeight())/2, null);
		}else{
			// A turn outside 0..3 draws no arrow.
			if (game.turn >= 0 && game.turn <4)
				Utils.JoyDraw(canvas, arrowBitmaps[game.turn]
						, (nWidth-arrowBitmaps[1].getWidth())/2, (nHeight-arrowBitmaps[1].getHeight())/2, null);
		}

		//剩余张数牌数
		Paint paint=new Paint();
		paint.setColor(Color.WHITE);
		paint.setTextSize(Utils.changePix_Y(22));
		paint.setAntiAlias(true);
		int sytLen = 0;
		int j = 0;
		// The displayed remaining count is the sum of all 68 entries of remainMj.
		for (int i=0; i<68; i++){
			j+=game.remainMj[i];
		}
		sytLen = j;
		String label = "剩余张数："+String.valueOf(sytLen);
		canvas.drawText(label,Utils.changePix_X(340)+0,Utils.changePix_Y(295)+0,paint);

		DrawFlatAvatar(canvas);
		if(game.state != 3)
			DrawText(canvas);
		DrawFlatPE(canvas);
		DrawFlatPN(canvas);
		DrawFlatPW(canvas);
		DrawFlatPS(canvas);
		DrawFlatGived(canvas);
		DrawFlatAction(canvas);
		DrawPlayCurrMj(canvas);
		DrawTing(canvas);
		DrawScore(canvas);
		drawSezi(canvas);

		// 各按钮
		buttonArray.GetButton(3);
		DrawPSSelect(canvas);
		buttonArray.Draw(canvas);

		// Buttons 11 to 13 are the three chi choices. i counts only the visible ones, so previews
		// pack leftward 120 design px apart: the first visible one is at 565, the second at 445.
		// Each preview is the sequence holding currMj: -2..0, -1..+1, 0..+2.
		for (int i=0,k = 0;k<3;k++){
			BitButton b = buttonArray.GetButton(11+k);
			if(b.Visibled){
				i++;
				CharPair cd1 = new CharPair();
				if(k==0){
					cd1.second = game.currMj.second;
					cd1.first = (char) (game.currMj.first-2);
					DrawCCMj(canvas, cd1, changePix_X(685-i*120), changePix_Y(302),0);
					cd1.first = (char) (game.currMj.first-1);
					DrawCCMj(canvas, cd1, changePix_X(685-i*120)+bottomGivedBitmaps[0].getWidth(), changePix_Y(302), 0);
					cd1.first = (char) game.currMj.first;
					DrawCCMj(canvas, cd1, changePix_X(685-i*120)+ bottomGivedBitmaps[0].getWidth()*2, changePix_Y(302), 0);
				}else if(k==1){
					cd1.second = game.currMj.second;
					cd1.first = (char) (game.currMj.first-1);
					DrawCCMj(canvas, cd1, changePix_X(685-i*120), changePix_Y(302),0);
					cd1.first = (char) (game.currMj.first);
					DrawCCMj(canvas, cd1, changePix_X(685-i*120)+bottomGivedBitmaps[0].getWidth(), changePix_Y(302), 0);
					cd1.first = (char) (game.currMj.first+1);
					DrawCCMj(canvas, cd1, changePix_X(685-i*120)+ bottomGivedBitmaps[0].getWidth()*2, changePix_Y(302), 0);
				}else{
					cd1.second = game.currMj.second;
					cd1.first = game.currMj.first;
					DrawCCMj(canvas, cd1, changePix_X(685-i*120), changePix_Y(302),0);
					cd1.first = (char) (game.currMj.first+1);
					DrawCCMj(canvas, cd1, changePix_X(685-i*120)+bottomGivedBitmaps[0].getWidth(), changePix_Y(302), 0);
					cd1.first = (char) (game.currMj.first+2);
					DrawCCMj(canvas, cd1, changePix_X(685-i*120)+ bottomGivedBitmaps[0].getWidth()*2, changePix_Y(302), 0);
				}
			}
		}

	}

	/**
	 * 处理所有的屏幕触屏事件
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if(event.getAction()==MotionEvent.ACTION_DOWN){//触屏按下
			bLocked = false;
			// 点了哪个按钮
			int iCode = buttonArray.OnClick((int)event.getX(), (int)event.getY());
			// In state 2, a tap outside every button hides the score board while pressed;
			// ACTION_UP shows it again.
			if(iCode==-1 && game.state == 2){
				bDrawScore = false;
				return true;
			}
			if(iCode==5){		//选结束游戏
				buttonArray.GetButton(5).Visibled=false;
				String midText="";boolean p=false;
				for (int i=0;i<4;i++){
					if(this.game.player[i].score <= 0){
						if (i==0)
							midText = "你";
						else if(p)
							midText += "和" + this.game.player[i].name;
						else
							midText = this.game.player[i].name;
						p=true;
					}
				}		
				// State 2 deals the next hand and keeps scores. Any other state resets all four
				// scores to 10000 and starts a new game.
				if(game.state == 2){
					context.getPackageName();
					engine.whnewplay("com.raldebex.djmj".toCharArray());
				}else{
					game.player[3].score = 10000;
					game.player[2].score = 10000;
					game.player[1].score = 10000;
					game.player[0].score = 10000;
					context.getPackageName();
					engine.whnewgame("com.raldebex.djmj".toCharArray());
				}
				// Clearing the flags lets the ting sound play once again in the new hand.
				for(int i = 0; i<4; i++){
					soundPlayedFlags[i] = false;
				}
				GetGameInfo();
				this.playSoundEffects();
			}else if(iCode!=0 && iCode!=1 && iCode!=2 && iCode!=3 && iCode!=6 && iCode!=7){
				if (iCode == 8) {
					new AlertDialog.Builder(context).setTitle("单机麻将大全")
							.setMessage("你要结束游戏返回主菜单吗?")
							.setNegativeButton("取消", new WhNoOpListener(this))
							.setPositiveButton("确定", new WhSaveExitListener(this))
							.show();
				}else if (iCode == 9){
					buttonArray.GetButton(9).Visibled=false;
					buttonArray.GetButton(10).Visibled=true;
					// Buttons 9 and 10 toggle each other and set engine.initialized, which gates
					// every voice sound below and in zhenrenyuyin.
					engine.initialized=false;
				}else if (iCode == 10){
					buttonArray.GetButton(10).Visibled=false;
					buttonArray.GetButton(9).Visibled=true;
					engine.initialized=true;
				}

				else if(iCode==11){//选吃
					// Chi request layout: [0]=6, [1]=1, [2]=hand index. Button 11 passes the tile
					// at first-2, 12 at first-1 and 13 at first+1. Each matches the preview order
					// drawn in onDraw, so both must change together.
					char action[] = new char[10];
					action[0] = 6;
					action[1] = 1;
					action[2] = (char)game.player[0].GetMjIdx(game.currMj.second, game.currMj.first-2);
					engine.whchooseaction(action);
					GetGameInfo();
				}else if(iCode==12){
					char action[] = new char[10];
					action[0] = 6;
					action[1] = 1;
					action[2] = (char)game.player[0].GetMjIdx(game.currMj.second, game.currMj.first-1);
					engine.whchooseaction(action);
					GetGameInfo();
				}else if(iCode==13){
					char action[] = new char[10];
					action[0] = 6;
					action[1] = 1;
					action[2] = (char)game.player[0].GetMjIdx(game.currMj.second, game.currMj.first+1);
					engine.whchooseaction(action);
					GetGameInfo();
				}
			}
			else{
				if(!engine.loggedIn){
					char action[] = new char[10];
					action[0] = (char)iCode;
					engine.whchooseaction(action);
					GetGameInfo();
				}
			}
			if (iCode < 0){
				// 没有点中按钮：选牌或出牌
				game.player[0].SelectIndex = -1;
				if((game.player[0].m_bChi || game.player[0].bSelectMj) && !game.player[0].bting && game.state != 2){
					game.player[0].SelectIndex = GetChoose((int)event.getX(), (int)event.getY());
					// A pick that is negative, past CardNum or on a disabled tile falls back to
					// -1.
					if(game.player[0].SelectIndex < 0 || game.player[0].SelectIndex > game.player[0].CardNum
							|| !game.player[0].m_bEnabled[game.player[0].SelectIndex]){
						game.player[0].SelectIndex = -1;
					}
					Log.v("123", "game.Player[PS].SelectIndex=" + Integer.toString(game.player[0].SelectIndex));
					if(game.player[0].bSelectMj){
						if(!engine.loggedIn){
							char action[] = new char[10];
							action[0] = 1;
							action[1] = 1;
							action[2] = (char)game.player[0].SelectIndex;
							engine.whchooseaction(action);
							GetGameInfo();
						}
						// Returning false from ACTION_DOWN means this view gets no MOVE or UP for
						// the gesture, so selecting or chi-ing a tile never starts a drag.
						return false;
					}
					if(game.player[0].m_bChi){
						TLog.v("onTouchEvent", "m_bChi access");
						if(!engine.loggedIn){
							char action[] = new char[10];
							action[0] = 6;
							action[1] = 1;
							action[2] = (char)game.player[0].SelectIndex;
							engine.whchooseaction(action);
							GetGameInfo();
						}
					}
					return false;
				}
				bPassMode = false;
				// Button 3 alone enabled means choosing a tile. Only button 1 enabled among 0, 1,
				// 2 and 6 means pass mode, which still allows playing a tile.
				if(buttonArray.GetButton(3).Visibled && buttonArray.GetButton(3).Enabled){
					if(!buttonArray.GetButton(0).Enabled && !buttonArray.GetButton(1).Enabled
							&& !buttonArray.GetButton(2).Enabled && !buttonArray.GetButton(6).Enabled){
						bChoosing = true;
					}else if(!buttonArray.GetButton(0).Enabled && buttonArray.GetButton(1).Enabled
							&& !buttonArray.GetButton(2).Enabled && !buttonArray.GetButton(6).Enabled){
						bPassMode = true;
					}
				}
				if(game.state == 1 && game.bCanPlay && game.player[0].bHand){
					if(buttonArray.GetButton(1).Visibled && button.Enabled && !bPassMode){
						return true;
					}
					// A hit locks the tile so MOVE keeps updating the selection. With bTapPlay the
					// tile is played on touch down; otherwise it is played on ACTION_UP if the
					// finger still ends on a valid tile.
					if(ChooseMj((int)event.getX(), (int)event.getY())){
						bLocked = true;
						game.player[0].SelectIndex = GetChoose((int)event.getX(), (int)event.getY());
						if(engine.bTapPlay){
							bLocked = false;
							char action[] = new char[10];		// 出此牌
							action[0] = game.player[0].PlayedMj.first;
							action[1] = game.player[0].PlayedMj.second;
							engine.whplaymj(action);
							GetGameInfo();

							// randomIds[0] below 3 selects the first of two sound sets; the same
							// rule is used at every sound call.
							boolean isInit = engine.randomIds[0]<3;
							if(engine.initialized){
								zhenrenyuyin(action[1],action[0],isInit);
							}
							return false;
						}
						return true;
					}
				}
			}else{
				// 已经响应了上面的操作按钮，下面播放声音
				boolean isInit=false;
				if(engine.randomIds[0]<3){
					isInit=true;
				}
				if(game.player[0].action ==5 && engine.initialized){
					if(isInit)
						MelsaliaApplication.getInstance().whsoundPool.play(113);
					else
						MelsaliaApplication.getInstance().whsoundPool.play(72);
				}
				//................................听牌声音播放。
				if (game.player[0].bting && !soundPlayedFlags[0]){
					soundPlayedFlags[0] = true;
					if(isInit)
						MelsaliaApplication.getInstance().whsoundPool.play(109);
					else
						MelsaliaApplication.getInstance().whsoundPool.play(68);
				}
				if (game.player[0].action ==1 && engine.initialized){
					if(isInit)
						MelsaliaApplication.getInstance().whsoundPool.play(108);
					else
						MelsaliaApplication.getInstance().whsoundPool.play(67);
				}
				if (game.player[0].action ==2 && engine.initialized){
					if(isInit)
						MelsaliaApplication.getInstance().whsoundPool.play(110);
					else
						MelsaliaApplication.getInstance().whsoundPool.play(69);
				}
				if(game.player[0].action ==3 && engine.initialized){
					if(isInit)
						MelsaliaApplication.getInstance().whsoundPool.play(111);
					else
						MelsaliaApplication.getInstance().whsoundPool.play(70);
				}
				// Type 4 in HandMj uses the same sound pair as type 4 in zhenrenyuyin.
				if(game.player[0].HandMj.second ==4 && engine.initialized){
					if(isInit)
						MelsaliaApplication.getInstance().whsoundPool.play(112);
					else
						MelsaliaApplication.getInstance().whsoundPool.play(71);
				}
			}
		}
		else if(event.getAction()==MotionEvent.ACTION_MOVE){//触屏移动
			if(bLocked)
				game.player[0].SelectIndex = GetChoose((int)event.getX(), (int)event.getY());
		}else if(event.getAction()==MotionEvent.ACTION_UP){//触屏抬起
			if (game.state == 2){
				bDrawScore = true;
			}
			if(bLocked){
				bLocked = false;
				if(ChooseMj((int)event.getX(), (int)event.getY())){//移动了一张有效牌
					if(buttonArray.GetButton(1).Visibled && button.Enabled && !bPassMode){
						return true;
					}
					if(!engine.loggedIn){
						char action[] = new char[10];		// 出此牌
						action[0] = (char) game.player[0].PlayedMj.first;
						action[1] = (char) game.player[0].PlayedMj.second;

						engine.whplaymj(action); //动作
						GetGameInfo();


						boolean isInit=false;
						if(engine.randomIds[0]<3){
							isInit=true;
						}

						if(engine.initialized){
							zhenrenyuyin(action[1],action[0],isInit);
						}
					}
				}
			}
			bLocked = false;
		}
		return super.onTouchEvent(event);
	}
	
	/**
	 * Plays the voice for a tile. Kongs are checked first and end early. Types 0 to 3 map to
	 * base+point-1; for example type 0, point 1, second set gives 51. Type 4 has a fixed sound and
	 * any other type is silent.
	 */
	public void zhenrenyuyin(int mjtype,int point,boolean inint){

		if(!engine.initialized){
			return;
		}

		TLog.e("majiang", "soundmj.Type="+mjtype+",soundmj.Point="+point);
		CharPair cd1 = new CharPair();
		cd1.second = (char) mjtype;
		cd1.first = (char) point;
		if(isGang(cd1)){
			if(inint){
				MelsaliaApplication.getInstance().whsoundPool.play(110);
			}else{
				MelsaliaApplication.getInstance().whsoundPool.play(69);
			}
			return;
		}
		switch (mjtype) {
			case 0:
				if(inint){
					MelsaliaApplication.getInstance().whsoundPool.play(point+92-1);
				}else {
					MelsaliaApplication.getInstance().whsoundPool.play(point+51-1);
				}
				break;
			case 1:
				if(inint){
					MelsaliaApplication.getInstance().whsoundPool.play(point+83-1);
				}else {
					MelsaliaApplication.getInstance().whsoundPool.play(point+42-1);
				}
				break;
			case 2:
				if(inint){
					MelsaliaApplication.getInstance().whsoundPool.play(point+74-1);
				}else {
					MelsaliaApplication.getInstance().whsoundPool.play(point+33-1);
				}
				break;
			case 3:
				if(inint){
					MelsaliaApplication.getInstance().whsoundPool.play(point+101-1);
				}else {
					MelsaliaApplication.getInstance().whsoundPool.play(point+60-1);
				}
				break;
			case 4:
				if(inint){
					MelsaliaApplication.getInstance().whsoundPool.play(112);
				}else {
					MelsaliaApplication.getInstance().whsoundPool.play(71);
				}
				break;
			default:
				break;
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
	
		// A new render thread and timer are created on every surface creation. The timer fires
		// immediately and then every 100 ms.
		engineHelper = new WhGameRenderThread(this.getHolder(),this);
		engineHelper.setFlag(true);
		engineHelper.start();
		refreshTimer = new Timer();
		refreshTimer.schedule(new WhTimerTask(this), 0, 100);
		
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Teardown order matters: stop the 100 ms timer first, then clear the thread's run flag,
		// then wait for the thread to exit. Retrying join on interrupt keeps this method from
		// returning while the thread may still draw on the surface being destroyed.
		refreshTimer.cancel();
		engineHelper.setFlag(false);
		boolean retry = true;
		while (retry) {
			try {
				engineHelper.join();
				retry = false;
			} catch (InterruptedException e) {
			}
		}
	}
}
