package com.raldebex.mahjong;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.melsalia.utils.TLog;
import com.mahjong.nb.R;
import java.util.Timer;

public class HnGameView extends SurfaceView implements SurfaceHolder.Callback {

	private HnDrawThread drawBoard;
	BitButtonArray buttons;
	BitButton chowButton;
	private Context context;

	Timer refreshTimer;
	Game game;
	GameEngine engine;
	Bitmap bitmaps[];
	Bitmap bitmap;

	private boolean soundPlayed[] = new boolean[4];
	private boolean gameStarted = false;
	boolean allowPlay = false;
	boolean autoPlay = false;

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN)// 单点触发
		{
			autoPlay = false;
			int num = this.buttons.OnClick((int) event.getX(), (int) event.getY());
			AlertDialog.Builder dialog;
			if (num == 5) {
				this.buttons.GetButton(5).Visibled = false;
				int i;
				boolean flag = false;
				String SoloLoger = "";
				// Collects every seat whose score is zero or below. Seat 0 is shown as "你", and
				// later names are joined with "和". For example, seats 0 and 2 out gives "你和" plus
				// seat 2's name.
				for (i = 0; i < 4; i++) {
					if (game.Player[i].score <= 0) {
						if (i == 0) {
							SoloLoger = "你";
						} else if (flag) {
							SoloLoger = SoloLoger + "和" + game.Player[i].name;
						} else {
							SoloLoger = game.Player[i].name;
						}
						flag = true;
					}
				}
				String strDate;
				// In status 2 a new hand starts and scores carry over. In any other status all
				// four scores are reset to 10000 before a new game.
				if (!flag) {
					if (this.game.status == 2) {
						this.context.getPackageName();
						this.engine.hnnewplay("com.raldebex.djmj".toCharArray());
					} else {
						game.Player[3].score = 10000;
						game.Player[2].score = 10000;
						game.Player[1].score = 10000;
						game.Player[0].score = 10000;
						this.context.getPackageName();
						this.engine.hnnewgame("com.raldebex.djmj".toCharArray());
					}

					// Clears the once-per-hand sound guards so the ting voice can play again in
					// the new hand.
					for (i = 0; i < 4; i++) {
						this.soundPlayed[i]=false;
					}

					GetGameInfo();

					gameStarted = false;
					playActionSounds();
				} else {
					strDate = SoloLoger + "的资金已经输完，游戏结束。";
					dialog = new AlertDialog.Builder(this.context).setTitle(R.string.app_name).setMessage(strDate);
					dialog.setPositiveButton("确定", new HnSaveDialogListener(HnGameView.this))
							.show();
				}
			} else if (num == 9) {
				this.buttons.GetButton(9).Visibled = false;
				this.buttons.GetButton(10).Visibled = true;
				this.engine.initialized=false;
			} else if (num == 10) {
				this.buttons.GetButton(10).Visibled = false;
				this.buttons.GetButton(9).Visibled = true;
				this.engine.initialized=true;
			} else if (num == 8) {
				dialog = new AlertDialog.Builder(this.context).setTitle("河南麻将").setMessage("你要结束游戏返回主菜单吗?");
				dialog.setNegativeButton("取消", new HnNoOpDialogListener(HnGameView.this));
				dialog.setPositiveButton("确定", new HnSaveIfUnsavedListener(HnGameView.this))
						.show();
			} else if (num == 11) {
				char k[];
				if (!this.engine.loggedIn) {
					k = new char[10];
					// Button 11 sends action code 12 rather than its own number.
					k[0] = 12;
					this.engine.hnchooseaction(k);
					GetGameInfo();

				}
			} else if (num == 0 || num == 1 || num == 2 || num == 3 || num == 6 || num == 7) {
				char k[];
				if (!this.engine.loggedIn) {
					k = new char[10];
					// These button numbers go to the engine unchanged as the action code in k[0].
					k[0] = (char) num;
					this.engine.hnchooseaction(k);
					GetGameInfo();
				}
			} else if (num == 12 || num == 13 || num == 14 || num == 15) {
				char k[];
				if (!this.engine.loggedIn) {
					k = new char[10];
					// Buttons 12 to 15 map to action codes 8 to 11, so button 12 sends 8 and
					// button 15 sends 11.
					k[0] = (char) (num - 4);
					this.engine.hnchooseaction(k);
					GetGameInfo();
				}
			}

			if (num < 0) {
				game.Player[0].SelectIndex = -1;
				if ((game.Player[0].m_bChi || game.Player[0].m_bChoose) && !game.Player[0].bting && (this.game.status != 2)) {
					game.Player[0].SelectIndex = GetChoose((int) event.getX(), (int) event.getY());
					// An index below zero, above CardNum, or pointing at a tile whose m_bEnabled
					// entry is false is reset to -1, and -1 is what gets sent.
					if (game.Player[0].SelectIndex < 0 || game.Player[0].SelectIndex > game.Player[0].CardNum || !game.Player[0].m_bEnabled[game.Player[0].SelectIndex])
						game.Player[0].SelectIndex = -1;
					Log.v("123", "game.Player[PS].SelectIndex=" + Integer.toString(game.Player[0].SelectIndex));
					char k[];
					if (game.Player[0].m_bChoose) {
						if (!this.engine.loggedIn) {
							k = new char[10];
							k[0] = 1;
							k[1] = 1;
							k[2] = (char) game.Player[0].SelectIndex;
							this.engine.hnchooseaction(k);
							GetGameInfo();
						}
						// The choose action consumes the tap, so no tile is played from the same
						// touch.
						return false;
					}
					if (game.Player[0].m_bChi) {
						TLog.v("onTouchEvent", "m_bChi access");
						if (!this.engine.loggedIn) {
							k = new char[10];
							k[0] = 6;
							k[1] = 1;
							k[2] = (char) game.Player[0].SelectIndex;
							this.engine.hnchooseaction(k);
							GetGameInfo();
						}
						return false;
					}
				} else {
					// Play is allowed only when buttons 3 and 7 are enabled and every claim button
					// (0, 1, 2, 6) is disabled.
					if (this.buttons.GetButton(3).Visibled && this.buttons.GetButton(3).Enabled && this.buttons.GetButton(7).Enabled
							&& !this.buttons.GetButton(0).Enabled && !this.buttons.GetButton(1).Enabled && !this.buttons.GetButton(2).Enabled
							&& !this.buttons.GetButton(6).Enabled) {
						allowPlay = true;
					}
				}

				if (game.status == 1 && game.playing && game.Player[0].bHand) {
					// While button 1 is visible and the chow button is enabled, tile taps are
					// swallowed so the chow choice is made first.
					if (this.buttons.GetButton(1).Visibled && chowButton.Enabled) {
						return true;
					}
					if (ChooseMj((int) event.getX(), (int) event.getY())) {
						// autoPlay marks a drag in progress. ACTION_MOVE keeps updating the
						// selection, and ACTION_UP plays the tile if the finger is still on one.
						autoPlay = true;
						game.Player[0].SelectIndex = GetChoose((int) event.getX(), (int) event.getY());
						// With flagJ set, the tile is played on touch-down and the drag is
						// cancelled.
						if (this.engine.flagJ) {
							autoPlay = false;
							char k[] = new char[10];
							k[0] = game.Player[0].PlayedMj.Point;
							k[1] = game.Player[0].PlayedMj.Type;
							this.engine.hnplaymj(k);
							GetGameInfo();
							boolean isNear=this.engine.randomIds[0]<3;
							if (this.engine.initialized) {
								zhenrenyuyin(k[1], k[0], isNear);
							}
							return false;
						}
						return true;
					}
				}
			}
			else
			{
				// A button was hit here. isNear picks between two voice sets, and randomIds[0]
				// below 3 selects the first.
				boolean isNear=this.engine.randomIds[0]<3;
				if(game.Player[0].action == 5&&this.engine.initialized)
				{
					if(isNear)
					{
						MelsaliaApplication.getInstance().hnsoundPool.play(113);
					}
					else
					{
						MelsaliaApplication.getInstance().hnsoundPool.play(72);
					}

				}

				// The ting voice plays at most once per hand for seat 0.
				if(game.Player[0].bting&&!soundPlayed[0]) {
					soundPlayed[0]=true;
					if (isNear) {
						MelsaliaApplication.getInstance().hnsoundPool.play(109);
					} else {
						MelsaliaApplication.getInstance().hnsoundPool.play(68);

					}
				}

				if(game.Player[0].action == 1&&this.engine.initialized)
				{
					if(isNear)
					{
						MelsaliaApplication.getInstance().hnsoundPool.play(108);
					}
					else
					{
						MelsaliaApplication.getInstance().hnsoundPool.play(67);
					}

				}

				if(game.Player[0].action == 2&&this.engine.initialized)
				{
					if(isNear)
					{
						MelsaliaApplication.getInstance().hnsoundPool.play(110);
					}
					else
					{
						MelsaliaApplication.getInstance().hnsoundPool.play(69);
					}

				}

				if(game.Player[0].action == 3&&this.engine.initialized)
				{
					if(isNear)
					{
						MelsaliaApplication.getInstance().hnsoundPool.play(111);
					}
					else
					{
						MelsaliaApplication.getInstance().hnsoundPool.play(70);
					}

				}

				if(game.Player[0].HandMj.Type == 4&&this.engine.initialized)
				{
					if(isNear)
					{
						MelsaliaApplication.getInstance().hnsoundPool.play(112);
					}
					else
					{
						MelsaliaApplication.getInstance().hnsoundPool.play(71);
					}

				}
			}
		}

		else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			if (autoPlay) {
				game.Player[0].SelectIndex = GetChoose((int) event.getX(), (int) event.getY());
			}
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			if (autoPlay) {
				autoPlay = false;
				if (ChooseMj((int) event.getX(), (int) event.getY())) {
					if (this.buttons.GetButton(1).Visibled && chowButton.Enabled) {
						return true;
					}
					
					if (!this.engine.loggedIn) {
						char k[] = new char[10];
						k[0] = game.Player[0].PlayedMj.Point;
						k[1] = game.Player[0].PlayedMj.Type;
						this.engine.hnplaymj(k);
						GetGameInfo();
						TLog.e("gamelog", "game.status:" + game.status);
						TLog.e("gamelog", "game.status:" + game.playing);
						boolean isNear=this.engine.randomIds[0]<3;
						if (this.engine.initialized) {
							zhenrenyuyin(k[1], k[0], isNear);
						}
					}
				}
			}
			autoPlay = false;
		}

		
		// Paths that did not return above fall through to the default handling.
		return super.onTouchEvent(event);
	}
	
	// 操作出牌动作
	public void operatePlayCard()
	{
		if (!this.engine.loggedIn) {
			char k[] = new char[10];
			k[0] = game.Player[0].PlayedMj.Point;
			k[1] = game.Player[0].PlayedMj.Type;
			this.engine.hnplaymj(k);
			GetGameInfo();
			
			boolean isNear=this.engine.randomIds[0]<3;
			if (this.engine.initialized) {
				zhenrenyuyin(k[1], k[0], isNear);
			}
		}		
	}

	@Override
	public void surfaceChanged(SurfaceHolder arg0, int arg1, int arg2, int arg3) {

	}
	
	@Override
	public void surfaceCreated(SurfaceHolder holder) {

		// 定义游戏主线程
		drawBoard = new HnDrawThread(this.getHolder(), this);
		drawBoard.setFlag(true);
		drawBoard.start();

		refreshTimer = new Timer();
		// Fires immediately and then every 100 ms.
		refreshTimer.schedule(new HnTimerTask(this), 0, 100);
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder arg0) {
		this.refreshTimer.cancel();
		drawBoard.setFlag(false);
		// Retries join after an interrupt until the draw thread ends. The timer is cancelled and
		// the flag cleared first so the thread can stop.
		boolean retry = true;
		while (retry) {
			try {
				drawBoard.join();
				retry = false;
			} catch (InterruptedException e) {

			}
		}
	}


	public void zhenrenyuyin(int type, int point, boolean isNear) {
		// Voices are off when buttons 9 and 10 have cleared initialized.
		if (this.engine.initialized == false)
			return;
		TLog.e("majiang", "soundmj.Type=" + type + ",soundmj.Point=" + point);
		if(type==4&&this.engine.initialized)
		{
			if(isNear)
			{
				MelsaliaApplication.getInstance().hnsoundPool.play(112);
			}
			else
			{
				MelsaliaApplication.getInstance().hnsoundPool.play(71);
			}
			return;
		}
		// Sound index is base + point - 1. For type 0 near, point 1 gives 92 and point 9 gives
		// 100. Types outside 0 to 4 play nothing.
		int index = 0;
		if (type == 0)
		{
			if (isNear) {
				index = 92 + point - 1;
			} else {
				index = 51 + point - 1;
			}

			MelsaliaApplication.getInstance().hnsoundPool.play(index);
		} else if (type == 1)
		{
			if (isNear) {
				index = 83 + point - 1;
			} else {
				index = 42 + point - 1;
			}
			MelsaliaApplication.getInstance().hnsoundPool.play(index);
		} else if (type == 2)
		{
			if (isNear) {
				index = 74 + point - 1;
			} else {
				index = 33 + point - 1;
			}
			MelsaliaApplication.getInstance().hnsoundPool.play(index);
		} else if (type == 3)
		{
			if (isNear) {
				index = 101 + point - 1;
			} else {
				index = 60 + point - 1;
			}
			MelsaliaApplication.getInstance().hnsoundPool.play(index);
		}
	}

}
