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

public class HzGameView extends SurfaceView implements SurfaceHolder.Callback
{
	private Context context;
	
	private HzDrawThread drawThread;
	GameEngine engine;
	Game game;
	BitButtonArray buttonArray;
	Timer timer;
	BitButton actionButton;
	private boolean [] soundPlayed = new boolean [4];
	
	Bitmap[] bitmaps;
	Bitmap bitmap;
	
	boolean showBottomCards = true;
	boolean gangReady = false;
	boolean dragging = false;
	boolean chiOnly = false;
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			char[] chooseActions;
			dragging = false;
			int x = (int) event.getX();
			int y = (int)event.getY();
			int action = buttonArray.OnClick(x, y);
			if (action == -1) {
				if (game.status == 2) {
					showBottomCards = false;
					// In status 2, holding a touch outside any button hides the bottom cards;
					// returning true makes sure the ACTION_UP that shows them again arrives.
					return true;
				}
			}
			switch(action)
			{
			case 5:
			{
				buttonArray.GetButton((byte)5).Visibled = false;
				String loser = "";
				boolean found = false;
				// Every seat with a score of zero or less counts as a loser. Seat 0 is shown as
				// "你" and the other names are joined with "和".
				for(int i = 0; i < 4;i++){
					if (game.players[i].score <= 0) {
						if (i == 0) {
							loser = "你";
						} else {
							if(found) {
								loser += "和" + game.players[i].name;
							} else {
								loser = game.players[i].name;
							}
						}
						found = true;
					}
				}
				if (!found) {
					if (game.status == 2) {
						context.getPackageName();
						engine.hznewplay("com.raldebex.djmj".toCharArray());
					} else {
						Player player0 = game.players[0];
						Player player1 = game.players[1];
						Player player2 = game.players[2];
						Player player3 = game.players[3];
						// A new game resets all four scores to the same starting value, 88888.
						player3.score = 88888;
						player2.score = 88888;
						player1.score = 88888;
						player0.score = 88888;
						context.getPackageName();
						engine.hznewgame("com.raldebex.djmj".toCharArray());
					}
					// Clearing the flags lets the once-per-hand clips play again.
					for(int i = 0; i < 4; i++) {
						soundPlayed[i] = false;
					}
					GetGameInfo();
					playActionSounds();
				} else {
					String msg = loser + "的资金已经输完，游戏结束。";
					AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(com.mahjong.nb.R.string.app_name).setMessage(msg);      
					builder.setPositiveButton("确定", new GameOverListener(this)).show();
				}
				break;
			}
			case 7:
				if (!engine.loggedIn) {
					chooseActions = new char[10];
					chooseActions[0] = (char)action;
	                engine.hzchooseaction(chooseActions);
					GetGameInfo();
				}
				break;
			case 0:
			case 1:
			case 2:
			case 3:
			case 6:
				if (!engine.loggedIn) {
					chooseActions = new char[10];
					chooseActions[0] = (char)action;
	                engine.hzchooseaction(chooseActions);
					GetGameInfo();
				}
				break;
				
				
			case 12:
			{
				chooseActions = new char[10];
				chooseActions[0] = 6;
				chooseActions[1] = 1;
				chooseActions[2] = (char)game.players[0].GetMjIdx(game.chiMj.type, game.chiMj.point - 1);
				engine.hzchooseaction(chooseActions);
				GetGameInfo();
				break;
		   }
			case 13:
			{
				chooseActions = new char[10];
				chooseActions[0] = 6;
				chooseActions[1] = 1;
				chooseActions[2] = (char)game.players[0].GetMjIdx(game.chiMj.type, game.chiMj.point + 1);
				engine.hzchooseaction(chooseActions);
				GetGameInfo();
				break;
		   }
			case 11:
			{
				chooseActions = new char[10];
				chooseActions[0] = 6;
				chooseActions[1] = 1;
				// The three chi buttons send the hand index of a partner tile relative to chiMj.
				// For chiMj point 5, button 11 sends point 3, button 12 sends point 4 and button
				// 13 sends point 6.
				chooseActions[2] = (char)game.players[0].GetMjIdx(game.chiMj.type, game.chiMj.point - 2);
				engine.hzchooseaction(chooseActions);
				GetGameInfo();
				break;
		    }
			case 9:
			{	
				buttonArray.GetButton((byte)9).Visibled = false;
				buttonArray.GetButton((byte)10).Visibled = true;
				// Buttons 9 and 10 swap visibility and toggle engine.initialized, which switches
				// the voice clips on or off.
				engine.initialized = false;
				break;
			}
			case 10:
			{	
				buttonArray.GetButton((byte)10).Visibled = false;
				buttonArray.GetButton((byte)9).Visibled = true;
				engine.initialized = true;
				break;
			}
			
			case 8: 
			{       
				AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle("正宗杭州麻将").setMessage("你要结束游戏返回主菜单吗?").      
				    setNegativeButton("取消", new QuitCancelListener(this));
				builder.setPositiveButton("确定", new QuitConfirmListener(this)).show();
				break;
			}
			
			}
			// No button hit: the touch selects a tile in the hand
			if (action < 0) {
				game.players[0].SelectIndex = -1;
				if ((game.players[0].choosingChi || game.players[0].choosingTile) && !game.players[0].bting && (game.status != 2)) {
					game.players[0].SelectIndex = GetChoose((int)event.getX(), (int)event.getY());
					// SelectIndex falls back to -1 when GetChoose is negative, above CardNum, or
					// lands on a tile whose m_bEnabled flag is false.
					if (game.players[0].SelectIndex < 0 || game.players[0].SelectIndex > game.players[0].CardNum || !game.players[0].m_bEnabled[game.players[0].SelectIndex]) {
						game.players[0].SelectIndex = -1;				
					}
					Log.v("123", "game.Player[PS].SelectIndex=" + Integer.toString(game.players[0].SelectIndex));
					if (game.players[0].choosingTile) {
						if (!engine.loggedIn) {
							chooseActions = new char[10];
							chooseActions[0] = 1;
			                chooseActions[1] = 1;
			                chooseActions[2] = (char)game.players[0].SelectIndex;
			                engine.hzchooseaction(chooseActions);
							GetGameInfo();
						}
					} else if (game.players[0].choosingChi) {
						TLog.v("onTouchEvent", "m_bChi access");
							if (!engine.loggedIn) {
								chooseActions = new char[10];
								chooseActions[0] = 6;
					            chooseActions[1] = 1;
					            chooseActions[2] = (char)game.players[0].SelectIndex;
					            engine.hzchooseaction(chooseActions);
								GetGameInfo();
							}
					}
					// Returning false from ACTION_DOWN means Android sends no MOVE or UP for this
					// gesture, so a tap that picks a tile or a chi tile ends the gesture here.
					return false;
				} 
				chiOnly = false;
				// gangReady is set when button 3 is the only enabled action among 0, 1, 2, 3 and
				// 6. chiOnly is set when 1 and 3 are the only enabled ones. chiOnly lets the hand
				// be played even while button 1 is showing.
				if (buttonArray.GetButton((byte)3).Visibled && buttonArray.GetButton((byte)3).Enabled) {
					if (!buttonArray.GetButton((byte)0).Enabled 
						&& !buttonArray.GetButton((byte)1).Enabled
						&& !buttonArray.GetButton((byte)2).Enabled
						&& !buttonArray.GetButton((byte)6).Enabled) {
						gangReady = true;
					} else if (!buttonArray.GetButton((byte)0).Enabled 
						&& buttonArray.GetButton((byte)1).Enabled
						&& !buttonArray.GetButton((byte)2).Enabled
						&& !buttonArray.GetButton((byte)6).Enabled) {
						chiOnly = true;
					}
				}
				if (game.status == 1 && game.canPlay 
					&& game.players[0].bHand) {
			    	if (buttonArray.GetButton((byte)1).Visibled && actionButton.Enabled && !chiOnly) {
						return true;
					} else {
						if (ChooseMj((int)event.getX(), (int)event.getY())) {
							dragging = true;
							game.players[0].SelectIndex = GetChoose((int)event.getX(), (int)event.getY());
							if (engine.tapToPlay) {
								dragging = false;
								//Set the choices.						
								chooseActions = new char[10];
								// hzplaymj takes point in slot 0 and type in slot 1, the reverse
								// of the order zhenrenyuyin takes.
								chooseActions[0] = game.players[0].PlayedMj.point;
								chooseActions[1] = game.players[0].PlayedMj.type;
								engine.hzplaymj(chooseActions);
								GetGameInfo();
						
								// randomIds[0] below 3 picks the first voice set (SoundSex false);
								// 3 or more picks the second.
								int idx = (engine.randomIds[0] < 3) ? 0:1;
								if (engine.initialized){
									this.zhenrenyuyin(chooseActions[1], chooseActions[0], (idx==0)?false:true);
								}
								// In tap-to-play the tile is already played, so returning false
								// drops the rest of the gesture and UP cannot play it a second
								// time.
								return false;
							}
							// Returning true keeps MOVE and UP coming, which the drag needs: MOVE
							// updates SelectIndex and UP plays the tile.
							return true;
						}
					}
				}
			} else {
				// A button was hit: play the voice clips for the current state
				int idx = engine.randomIds[0];
				idx = (idx < 3) ? 0:1;
				if(game.players[0].action==5){
					if(engine.initialized){
						if(idx==0){
							MelsaliaApplication.getInstance().hzsoundPool.play(72);
						}
						else{
							MelsaliaApplication.getInstance().hzsoundPool.play(113);
						}
					}
				}
				if(game.players[0].bting){
					// soundPlayed[0] limits the bting clip to one play until the flags are cleared
					// for the next hand. This clip does not check engine.initialized.
					if(!soundPlayed[0]){
						soundPlayed[0]=true;
						if(idx==0){
							MelsaliaApplication.getInstance().hzsoundPool.play(68);
						}
						else{
							MelsaliaApplication.getInstance().hzsoundPool.play(109);
						}
					}
				}
				if(game.players[0].action==1 && engine.initialized){
					if(idx==0){
						MelsaliaApplication.getInstance().hzsoundPool.play(67);
					}
					else{
						MelsaliaApplication.getInstance().hzsoundPool.play(108);
					}
				}
				if(game.players[0].action==2 && engine.initialized){
					if(idx==0){
						MelsaliaApplication.getInstance().hzsoundPool.play(69);
					}
					else{
						MelsaliaApplication.getInstance().hzsoundPool.play(110);
					}
				}
				if(game.players[0].action==3 && engine.initialized){
					if(idx==0){
						MelsaliaApplication.getInstance().hzsoundPool.play(70);
					}
					else{
						MelsaliaApplication.getInstance().hzsoundPool.play(111);
					}
				}
				if(game.players[0].HandMj.type==4 && engine.initialized){
					if(idx==0){
						MelsaliaApplication.getInstance().hzsoundPool.play(71);
					}
					else{
						MelsaliaApplication.getInstance().hzsoundPool.play(112);
					}
				}
			}
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			if (dragging) {
				game.players[0].SelectIndex = GetChoose((int)event.getX(), (int)event.getY());
			}
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			if (game.status == 2) {
				showBottomCards = true;
			}
			if (dragging) {
				dragging = false;
				if (ChooseMj((int)event.getX(), (int)event.getY())) {
					if (buttonArray.GetButton((byte)1).Visibled && actionButton.Enabled && !chiOnly) {
						return true;
					} else {
						if(!engine.loggedIn)
						{
							char[] chooseActions = new char[10];
							//Set the choices.						
							chooseActions[0] = game.players[0].PlayedMj.point;
							chooseActions[1] = game.players[0].PlayedMj.type;
							engine.hzplaymj(chooseActions);	
							GetGameInfo();
							int idx = (engine.randomIds[0] < 3) ? 0:1;
							if (engine.initialized){
								this.zhenrenyuyin(chooseActions[1], chooseActions[0], (idx==0)?false:true);
							}
						}
					}
				}
			}
			dragging = false;
		}
		return super.onTouchEvent(event);
	}

	/**
	 * This is the same play-and-voice sequence as releasing a drag over the hand, and it only runs
	 * when engine.loggedIn is false.
	 */
	public void operatePlayCard(){
		if(!engine.loggedIn)
		{
			char[] chooseActions = new char[10];
			//Set the choices.						
			chooseActions[0] = game.players[0].PlayedMj.point;
			chooseActions[1] = game.players[0].PlayedMj.type;
			engine.hzplaymj(chooseActions);	
			GetGameInfo();
			int idx = (engine.randomIds[0] < 3) ? 0:1;
			if (engine.initialized){
				this.zhenrenyuyin(chooseActions[1], chooseActions[0], (idx==0)?false:true);
			}
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
	}
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// The draw thread is created anew each time the surface is created. The timer fires every
		// 100 ms with no initial delay.
		drawThread = new HzDrawThread(getHolder(), this);
		drawThread.setFlag(true);
		drawThread.start();
		timer = new Timer();
		timer.schedule(new HzTimerTask(this), 0, 100);
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// The timer is stopped first. The loop then keeps joining the draw thread through
		// interruptions, so the thread has ended before the surface goes away.
		timer.cancel();
		boolean retry = true;
        drawThread.setFlag(false);      
        while(retry){  
         try{
        	 drawThread.join();      
             retry = false;  
         }catch(InterruptedException e){
         }
     }
	}

	// Plays the voice clip naming a tile; each voice has its own block of clip indices
	public void zhenrenyuyin(int Type, int Point, boolean SoundSex){
		if(engine.initialized==false){
			return;
		}
		TLog.e("majiang", "soundmj.Type="+Type+",soundmj.Point="+Point);
		if(!SoundSex){
			switch (Type) {
			case 0:
				// Point counts from 1, so point 1 plays the first clip of its block. For example,
				// Type 0 with Point 3 plays clip 92+3-1 = 94.
				MelsaliaApplication.getInstance().hzsoundPool.play(92+Point-1);
				break;
			case 1:
				MelsaliaApplication.getInstance().hzsoundPool.play(83+Point-1);
				
				break;
			case 2:
				MelsaliaApplication.getInstance().hzsoundPool.play(74+Point-1);
				
				break;
			case 3:
				MelsaliaApplication.getInstance().hzsoundPool.play(101+Point-1);
				
				break;
			case 4:
				MelsaliaApplication.getInstance().hzsoundPool.play(112);
				break;

			default:
				break;
			}
		}
		else{
			switch (Type) {
			case 0:
				MelsaliaApplication.getInstance().hzsoundPool.play(51+Point-1);
				break;
			case 1:
				MelsaliaApplication.getInstance().hzsoundPool.play(42+Point-1);
				break;
			case 2:
				MelsaliaApplication.getInstance().hzsoundPool.play(33+Point-1);
				break;
			case 3:
				MelsaliaApplication.getInstance().hzsoundPool.play(60+Point-1);
				break;
			case 4:
				MelsaliaApplication.getInstance().hzsoundPool.play(71);
				break;
			default:
				break;
			}
		}
	}
}
