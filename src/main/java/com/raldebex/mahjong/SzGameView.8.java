package com.raldebex.mahjong;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.melsalia.utils.TLog;

import java.util.Timer;

public class SzGameView extends SurfaceView implements SurfaceHolder.Callback {
	BitButtonArray buttonArray;
	BitButton auxButton;
	BitButton buttonJ;
	Bitmap[] bmpArrayS;
	Bitmap[] extraBitmaps;
	private SzGameDrawThread animator;
	Game game;
	Timer refreshTimer;

	private boolean[] tingSoundPlayed = new boolean[4];
	boolean ready = true;
	boolean flagAj;
	boolean draggingMj;
	boolean flagAm;

	private Context context;
	GameEngine engine;

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int buttonID;
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			draggingMj = false;
			buttonID = buttonArray.OnClick((int) event.getX(), (int) event.getY());
			// In status 2 a touch that hits no button clears ready and is consumed. ACTION_UP sets
			// ready back to true.
			if ((buttonID == -1) && (game.status == 2))
			{
				ready = false;
				return true;
			}
	        if(buttonID == 5)
	        {
				buttonArray.GetButton(5).Visibled = false;
				ready = true;
	        	
	        	String wintext = "";
	        	int that = 0;
	        	int i;
				for(i=0;i<4;i++)
				{
					if (game.players[i].score <= 0)
					{
						if (i == 0)
							wintext = "\u4f60";
						else
						{
							if (that != 0)
								wintext += "\u548c" + game.players[i].name;
							else
								wintext += game.players[i].name;
						}
						that++;						
					}
				}
				
				// Status 2 starts the next hand with scores kept. Any other status resets all four
				// scores to 10000 and starts a new game.
				if (game.status == 2)
				{
					context.getPackageName();
					engine.sznewplay("com.raldebex.djmj".toCharArray());
				}
				else
				{
					Player p1,p2,p3,p4;
					p1 = game.players[0];
					p2 = game.players[1];
					p3 = game.players[2];
					p4 = game.players[3];
					p4.score = 10000;
					p3.score = 10000;
					p2.score = 10000;
					p1.score = 10000;
					
					context.getPackageName();
					engine.sznewgame("com.raldebex.djmj".toCharArray());
				}
				// Clearing these flags lets the ting sound play once again in the new hand.
				for(i=0;i<4;i++)
					tingSoundPlayed[i] = false;
				GetGameInfo();
				playActionSounds();		        	
	        }
	        else if ((buttonID == 0) || (buttonID == 1) || (buttonID == 2)
	        		|| (buttonID == 3) || (buttonID == 6)  || (buttonID == 7)) {
	        	if (!engine.loggedIn) {
					// The engine reads a 10-char argument buffer, and slot 0 carries the pressed
					// button id.
					char[] args = new char[10];
					args[0] = (char) buttonID;
					engine.szchooseaction(args);
					GetGameInfo();
				}
			}
	        else if (buttonID == 8)
	        {
	    		new AlertDialog.Builder(context)  
	        			.setTitle("苏州麻将")  
	        			.setMessage("你要结束游戏返回主菜单吗?")  
	        			.setNegativeButton("取消", new SzGameDismissListener(this))  
	        			.setPositiveButton("确定", new SzGameSaveListener(this)).show();
	        }
	        else if (buttonID == 9)
	        {
				// Buttons 9 and 10 toggle each other so that only one is shown. engine.initialized
				// follows the toggle and gates every action and tile sound.
				buttonArray.GetButton(9).Visibled = false;
				buttonArray.GetButton(10).Visibled = true;
				engine.initialized = false;
	        }
	        else if (buttonID == 10)
	        {
				buttonArray.GetButton(10).Visibled = false;
				buttonArray.GetButton(9).Visibled = true;
				engine.initialized = true;
	        }
			// A negative id means no button was hit. In choosing mode the touch picks a hand
			// index, and a disabled or out-of-range pick becomes -1 before it reaches the engine.
			if (buttonID < 0) {
				game.players[0].SelectIndex = -1;
	        	if (((game.players[0].choosingChi) || (game.players[0].choosingTile)) && (!game.players[0].bting) && (game.status != 2))
	        	{
					game.players[0].SelectIndex = GetChoose((int) event.getX(), (int) event.getY());
	        		if (game.players[0].SelectIndex < 0 || game.players[0].SelectIndex > game.players[0].CardNum)
	        			game.players[0].SelectIndex = -1;
	        		else if (!game.players[0].m_bEnabled[game.players[0].SelectIndex])
	        			game.players[0].SelectIndex = -1;
	        		Log.v("123", "game.Player[PS].SelectIndex=" + Integer.toString(game.players[0].SelectIndex));
	        		if (game.players[0].choosingTile)
	        		{
						if (!engine.loggedIn) {	        		
			        		char[] args = new char[10];
							args[0] = 1;
							args[1] = 1;
							args[2] = (char)game.players[0].SelectIndex;
							engine.szchooseaction(args);
							GetGameInfo();
						}
	        			return false;
	        		}
	        		else if (game.players[0].choosingChi)
	        		{
	        			TLog.v("onTouchEvent", "m_bChi access");
						if (!engine.loggedIn) {	        		
			        		char[] args = new char[10];
							args[0] = 6;
							args[1] = 1;
							args[2] = (char)game.players[0].SelectIndex;
							engine.szchooseaction(args);
							GetGameInfo();
						}
	        		}
	        		return false;
	        	}
	        	
				// 同按钮冲吃碰杠
				flagAm = false;
				// flagAm marks the case where, besides button 3, only button 1 is enabled. In that
				// case hand touches are not blocked below.
				if (buttonArray.GetButton(3).Visibled
						&& buttonArray.GetButton(3).Enabled) {
					if (!buttonArray.GetButton(0).Enabled
							&& !buttonArray.GetButton(1).Enabled
							&& !buttonArray.GetButton(2).Enabled
							&& !buttonArray.GetButton(6).Enabled) {
						flagAj = true;
					} else if (!buttonArray.GetButton(0).Enabled
							&& buttonArray.GetButton(1).Enabled
							&& !buttonArray.GetButton(2).Enabled
							&& !buttonArray.GetButton(6).Enabled) {
						flagAm = true;
					}
				}

				// 整体判断是否碰杠按钮的情况
				if ((game.status == 1) && (game.active)
						&& (game.players[0].bHand))
				{
					// While button 1 is shown and buttonJ is enabled, touches on the hand are
					// consumed without playing a tile.
					if (buttonArray.GetButton(1).Visibled && buttonJ.Enabled
							&& !flagAm) {
						return true;
					}

					if (ChooseMj((int) event.getX(), (int) event.getY())) {
						draggingMj = true;
						game.players[0].SelectIndex = GetChoose((int) event
								.getX(), (int) event.getY());
						// With engine.flagJ set, the tile is played at once on touch down.
						// Otherwise a drag starts and the tile is played on ACTION_UP.
						if (engine.flagJ) {
							draggingMj = false;
							
							char[] args = new char[10];
							args[0] = game.players[0].PlayedMj.point;
							args[1] = game.players[0].PlayedMj.type;
							engine.szplaymj(args);
							GetGameInfo();
							// ps is true only when engine.randomIds[0] is below 3. It picks which
							// of the two sound id sets is used.
							boolean ps = engine.randomIds[0] < 3;
							if (engine.initialized)
								zhenrenyuyin(args[1], args[0], ps);
							return false;
						} else {
							return true;
						}

					}

				}
			}
			else
			{
				// A button was hit, so the sound for player 0's resulting action is played. The
				// ting sound is not gated by engine.initialized and plays once per hand.
				boolean ps = engine.randomIds[0] < 3;
				if ((game.players[0].action == 5) && (engine.initialized))
				{
					if (ps)
						MelsaliaApplication.getInstance().szsoundPool.play(113);
					else
						MelsaliaApplication.getInstance().szsoundPool.play(72);
				}
				if (game.players[0].bting && (tingSoundPlayed[0] == false))
				{
					tingSoundPlayed[0] = true;
					if (ps)
						MelsaliaApplication.getInstance().szsoundPool.play(109);
					else
						MelsaliaApplication.getInstance().szsoundPool.play(68);
				}

				if ((game.players[0].action == 1) && (engine.initialized))
				{
					if (ps)
						MelsaliaApplication.getInstance().szsoundPool.play(108);
					else
						MelsaliaApplication.getInstance().szsoundPool.play(67);
				}
				if ((game.players[0].action == 2) && (engine.initialized))
				{
					if (ps)
						MelsaliaApplication.getInstance().szsoundPool.play(110);
					else
						MelsaliaApplication.getInstance().szsoundPool.play(69);
				}
				if ((game.players[0].action == 3) && (engine.initialized))
				{
					if (ps)
						MelsaliaApplication.getInstance().szsoundPool.play(111);
					else
						MelsaliaApplication.getInstance().szsoundPool.play(70);
				}
				if ((game.players[0].HandMj.type == 4) && (engine.initialized))
				{
					if (ps)
						MelsaliaApplication.getInstance().szsoundPool.play(112);
					else
						MelsaliaApplication.getInstance().szsoundPool.play(71);
				}
			}
	
			
		} 
		else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			if (draggingMj) {
				game.players[0].SelectIndex = GetChoose((int) event.getX(), (int) event.getY());
			}
		} 
		else if (event.getAction() == MotionEvent.ACTION_UP) {
			if (game.status == 2)
			{
				ready = true;
			}
			if (draggingMj) {
				draggingMj = false;
				// The tile is played only if the release point is still accepted by ChooseMj.
				if (ChooseMj((int) event.getX(), (int) event.getY())) {
					// 同按钮冲吃碰杠
					if (buttonArray.GetButton(1).Visibled && buttonJ.Enabled
							&& !flagAm) {
						return true;
					}

					if (!engine.loggedIn) {
						char[] args = new char[10];
						args[0] = game.players[0].PlayedMj.point;
						args[1] = game.players[0].PlayedMj.type;
						engine.szplaymj(args);
						GetGameInfo();
						boolean ps = engine.randomIds[0] < 3;
						if (engine.initialized)
							zhenrenyuyin(args[1], args[0], ps);
					}
				}
			}
			draggingMj = false;
		}
		
		return super.onTouchEvent(event);
	}

	/**
	 * Same play step as the drag-release path in onTouchEvent.
	 */
	public void operatePlayCard() {
		if (!engine.loggedIn) {
			char[] args = new char[10];
			args[0] = game.players[0].PlayedMj.point;
			args[1] = game.players[0].PlayedMj.type;
			engine.szplaymj(args);
			GetGameInfo();
			boolean ps = engine.randomIds[0] < 3;
			if (engine.initialized)
				zhenrenyuyin(args[1], args[0], ps);
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {

	}


	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// The draw thread and the 100 ms refresh timer are created per surface and stopped in
		// surfaceDestroyed.
		animator = new SzGameDrawThread(getHolder(), this);
		animator.setFlag(true);
		animator.start();

		refreshTimer = new Timer();
		refreshTimer.schedule(new SzGameTimerTask(this), 0, 100);
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		boolean retry = true;
		refreshTimer.cancel();
		animator.setFlag(false);
		// The join is retried after an interrupt so that the draw thread has ended before the
		// surface goes away.
		while (retry) {
			try {
				animator.join();
				retry = false;
			} catch (InterruptedException e) {
				// keep trying to join the draw thread
			}
		}
	}
	
	/**
	 * Callers pass the type (args[1]) first and the point (args[0]) second. Silent whenever
	 * engine.initialized is false.
	 */
	public void zhenrenyuyin(int soundmjType, int soundmjPoint, boolean ps) {
		if (!engine.initialized)
			return;
		TLog.e("majiang", "soundmj.Type=" + soundmjType
				+ ",soundmj.Point=" + soundmjPoint);
		// Sound id is a per-type base plus the tile point, with a second base set when ps is
		// false. For example, type 1 point 3 plays 85 with ps and 44 without. Type 4 ignores the
		// point.
		switch (soundmjType) {
		case 0:
			if (ps)
				MelsaliaApplication.getInstance().szsoundPool
						.play(91 + soundmjPoint);
			else
				MelsaliaApplication.getInstance().szsoundPool
						.play(50 + soundmjPoint);
			break;
		case 1:
			if (ps)
				MelsaliaApplication.getInstance().szsoundPool
						.play(82 + soundmjPoint);
			else
				MelsaliaApplication.getInstance().szsoundPool
						.play(41 + soundmjPoint);
			break;
		case 2:
			if (ps)
				MelsaliaApplication.getInstance().szsoundPool
						.play(73 + soundmjPoint);
			else
				MelsaliaApplication.getInstance().szsoundPool
						.play(32 + soundmjPoint);
			break;
		case 3:
			if (ps)
				MelsaliaApplication.getInstance().szsoundPool
						.play(100 + soundmjPoint);
			else
				MelsaliaApplication.getInstance().szsoundPool
						.play(59 + soundmjPoint);
			break;
		case 4:
			if (ps)
				MelsaliaApplication.getInstance().szsoundPool.play(112);
			else
				MelsaliaApplication.getInstance().szsoundPool.play(71);
			break;
		}
	}
}
