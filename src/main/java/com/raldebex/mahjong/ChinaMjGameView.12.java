package com.raldebex.mahjong;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Message;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.melsalia.utils.TLog;
import java.util.Calendar;
import java.util.Timer;

public class ChinaMjGameView extends SurfaceView implements SurfaceHolder.Callback {
	Context context;
	Game game;
	private ChinaMjGameDrawThread dialog;
	Bitmap[] cornerTiles;
	Bitmap[] diceFaces;
	int[] gameCounts;
	int[] givedYs;
	Timer frameTimer;
	GameEngine engine;

	@Override
	public void surfaceChanged(SurfaceHolder holder, int f, int w, int h) {
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		dialog = new ChinaMjGameDrawThread(getHolder(), ChinaMjGameView.this);
		dialog.setFlag(true);
		dialog.start();
		frameTimer = new Timer();
		// The timer task runs every 20 ms, 50 times a second, from the moment the surface exists.
		frameTimer.schedule(new ChinaMjTimerTask(this), 0, 20);
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// The timer is cancelled before the draw thread is stopped. The join is retried until it
		// succeeds, so this method only returns after the thread has ended.
		frameTimer.cancel();
		boolean retry = true;
		dialog.setFlag(false);
		while (retry) {
			try {
				dialog.join();
				retry = false;
			} catch (InterruptedException e) {
			}
		}
		// Only an offline game is saved here.
		if (!engine.loggedIn) {
			engine.chinamjsave();
		}
	}

	boolean[] playerReady = new boolean[4];
	int[] playerFlowers = new int[4];
	BitButtonArray buttons;
	BitButton actionButton;
	BitButton button3;
	Bitmap backgroundBitmap2;
	boolean reshuffling = false;
	boolean scoreEnabled = true;

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// While input is locked, every touch is consumed and nothing reaches the buttons or the
		// hand.
		if (inputLocked) {
			return true;
		}
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			dragging = false;
			int button = buttons.OnClick((int) event.getX(), (int) event.getY());
			// A tap on no button while state is 2 hides the score until the finger lifts;
			// ACTION_UP turns it back on.
			if (button == -1 && game.state == 2) {
				scoreEnabled = false;
				return true;
			}
			if (button == 5) {
				buttons.GetButton(5).Visibled = false;
				scoreEnabled = true;
				fanOffset = 0;
				if (engine.loggedIn) {
					char[] buf = new char[129];
					for (int i = 0; i < 129; i++)
						buf[i] = '\0';
					buf[0] = 'g';
					engine.sendmsg(buf);
				} else {

					boolean bnegative = false;
					String infostr = "";
					for (int i = 0; i < 4; i++) {
						// Seat 0 is named with a second-person word and other seats by name,
						// joined with 和; if seats 1 and 3 are below zero the text starts with
						// name1 和 name3.
						if (game.players[i].score < 0) {
							if (i == 0)
								infostr = "妳";
							else {
								if (bnegative)
									infostr += "和" + game.players[i].name;
								else
									infostr = game.players[i].name;
							}
							bnegative = true;
						}
					}
					if (bnegative) {
						infostr += "的資金已經輸完，遊戲結束。";
						new AlertDialog.Builder(context).setTitle(com.mahjong.nb.R.string.app_name)//
								.setMessage(infostr)//
								.setPositiveButton("確定", new ChinaMjSaveDialogListener(ChinaMjGameView.this))//
								.show();
					} else {

						if (game.state == 2) {
							autoPlay = false;
							Calendar calendar = Calendar.getInstance();
							// The date has no zero padding, so month 3, day 5 ends in "-3-5"; it
							// has to be built the same way as engine.roomText for the match to
							// work.
							String currentText = Integer.toString(calendar
									.get(Calendar.YEAR))
									+ "-"
									+ Integer.toString(calendar
									.get(Calendar.MONTH) + 1)
									+ "-"
									+ Integer.toString(calendar
									.get(Calendar.DAY_OF_MONTH));
							if (currentText.equals(engine.roomText))
								autoPlay = false;
							else if (engine.autoPlayOn || engine.autoPlayOff) {
								if (engine.autoPlayOn)
									autoPlay = true;
							} else
								engine.handler.sendEmptyMessage(23);
							if (autoPlay) {
								engine.chinamjinitgame();

								buttons.GetButton(18).Visibled = true;
							} else
								engine.chinamjnewplay("com.raldebex.djmj".toCharArray());

						} else {
							// A fresh game puts all four seats back to 10000.
							game.players[0].score = 10000;
							game.players[1].score = 10000;
							game.players[2].score = 10000;
							game.players[3].score = 10000;

							engine.chinamjnewgame("com.raldebex.djmj".toCharArray());
						}
						// Ready flags are cleared and the flower counts are copied again after
						// every new round or new game.
						for (int i = 0; i < 4; i++) {
							playerReady[i] = false;
							playerFlowers[i] = game.players[i].m_nBuhua;
						}
						GetGameInfo();
					}
				}

			} else if (button == 0 || button == 1
					|| button == 2 || button == 3
					|| button == 6 || button == 7) {
				if (!engine.loggedIn) {
					char[] buf = new char[10];
					buf[0] = (char) button;
					engine.chinamjchooseaction(buf);
				} else 
				{
					if (button == 7) 
					{
						char[] buf = new char[10];
						buf[0] = 7;
						engine.chinamjchooseaction(buf);
						GetGameInfo();
						return false;
					}
					// Online actions go out as 129-char messages with 1 in slot 0 and the action
					// code in slot 3: button + 2, so button 0 sends 2 and button 2 sends 4, while
					// button 3 sends 0.
					char[] buf = new char[129];
					for (int i = 0; i < 129; i++)
						buf[i] = '\0';
					buf[0] = 1;
					buf[3] = (char) (button + 2);
					if (button == 3)
						buf[3] = 0;

					if (button == 6) 
					{
						// A chicount of 1 sends code 5 and 0 sends 0; any other result sends
						// nothing and leaves the tile pick to the tap-on-hand path below.
						int chiresult = engine.chicount();
						if (chiresult == 1)
							buf[3] = 5;
						else if (chiresult == 0)
						{
							buf[3] = 0;
						}
						else 
						{
							GetGameInfo();
							return false;
						}
					}
					if (button == 1) {
						// A gangcount of 2 sends nothing and waits for a tile pick; any result
						// other than 1, 2 or 5 sends code 0.
						int gangResult = engine.gangcount();
						// 1 and 5 keep the action code set above
						if (gangResult == 2)
						{
							GetGameInfo();
							return false;
						} else if (gangResult != 1 && gangResult != 5)
							buf[3] = 0;
					}

					engine.sendmsg(buf);
				}
				GetGameInfo();

			} else if (button == 8) {
				new AlertDialog.Builder(context).setTitle(
						com.mahjong.nb.R.string.app_name).setMessage("結束遊戲返回主菜單嗎?").setNegativeButton(
						"取消", new CancelMenuListener(ChinaMjGameView.this))
						.setPositiveButton("確定",
								new ChinaMjExitListener(ChinaMjGameView.this))
						.show();

			} else if (button == 9) {
				// Buttons 9 and 10 are a pair: pressing one hides it and shows the other. Button 9
				// clears engine.initialized and button 10 sets it, which turns zhenrenyuyin off or
				// on.
				buttons.GetButton(9).Visibled = false;
				buttons.GetButton(10).Visibled = true;
				engine.initialized = false;

			} else if (button == 10) {
				buttons.GetButton(10).Visibled = false;
				buttons.GetButton(9).Visibled = true;
				engine.initialized = true;

			} else if (button == 11) {
				// 重新配桌
				reshuffling = true;
				Message m = Message.obtain();
				m.what = 111;
				m.obj = "正在为您重新配桌...";
				engine.handler.sendMessage(m);

				// Re-seating sends 'f' first, then 'q' with 19 and 1, in that order.
				char[] buf = new char[129];
				for (int i = 0; i < 129; i++)
					buf[i] = '\0';
				buf[0] = 'f';
				engine.sendmsg(buf);
				for (int i = 0; i < 129; i++)
					buf[i] = '\0';
				buf[0] = 'q';
				buf[1] = 19;
				buf[2] = 1;
				engine.sendmsg(buf);
			} else if (button == 13) {
				if (fanOffset > 0)
					fanOffset--;
			} else if (button == 14) {

				int uHuPlayer = -1;
				for (int i = 0; i < 4; i++) {

					if (game.players[i].bhu) {
						uHuPlayer = i;
						break;
					}
				}

				Player p = uHuPlayer >= 0 ? game.players[uHuPlayer] : null;
				if (p != null) {
					int huNum = 0; 
					// The bounds are inclusive, so fanTypes needs 89 entries and extraFanTypes
					// needs 9.
					for (int i = 0; i <= 88; i++)
						if (p.fanTypes[i])
							huNum++;
					for (int i = 0; i <= 8; i++)
						if (p.extraFanTypes[i])
							huNum++;
					// Paging stops once the remaining entries no longer exceed countLimit; with 15
					// entries and a limit of 10, fanOffset stops at 5.
					if (huNum - fanOffset >= countLimit + 1)
					{
						fanOffset++;
					}
				}

			} else if (button == 15) {
				char[] buf = new char[10];
				buf[0] = 6;
				buf[1] = 0x01;
				// Buttons 15, 16 and 17 choose the chi run by a neighbour of currentTile at point
				// - 2, - 1 or + 1; for point 5 these are 3, 4 and 6.
				buf[2] = (char)
						game.players[0].GetMjIdx(currentTile.type, currentTile.point - 2);

				engine.chinamjchooseaction(buf);
				GetGameInfo();

			} else if (button == 16) {
				char[] buf = new char[10];
				buf[0] = 6;
				buf[1] = 0x01;

				buf[2] = (char) game.players[0].GetMjIdx(currentTile.type,
						currentTile.point - 1);

				engine.chinamjchooseaction(buf);
				GetGameInfo();
			} else if (button == 17) {
				char[] buf = new char[10];
				buf[0] = 6;
				buf[1] = 0x01;

				buf[2] = (char) game.players[0].GetMjIdx(currentTile.type,
						currentTile.point + 1);

				engine.chinamjchooseaction(buf);
				GetGameInfo();
			} else if (button == 19) {

				new AlertDialog.Builder(context)
						.setTitle(com.mahjong.nb.R.string.app_name)
						.setMessage("觀看視頻使用此道具嗎?")
						.setNegativeButton("取消",
								new RestartClickListener(ChinaMjGameView.this))
						.setPositiveButton("確定",
								new QuitGameClickListener(ChinaMjGameView.this))
						.show();
				engine.bneedgameredraw = true;

			} else if (button == 18) {
				new AlertDialog.Builder(context)
						.setTitle(com.mahjong.nb.R.string.app_name)
						.setMessage("觀看視頻使用此道具嗎?")
						.setNegativeButton("取消",
								new ItemVideoCancelListener(ChinaMjGameView.this))
						.setPositiveButton("確定",
								new ItemVideoConfirmListener(ChinaMjGameView.this))
						.show();
				engine.bneedgameredraw = true;

			} else if (button == 21) {
				autoPlay = !autoPlay;
				engine.bneedgameredraw = true;

			} else if (button == 20 || button == 22) {
				buttons.GetButton(18).Visibled = false;
				if (!autoPlay)
					engine.handler.sendEmptyMessage(24);

				startbyitem(0);
				engine.bneedgameredraw = true;
			}

			if (button < 0) 
			{
				game.players[0].SelectIndex = -1;

				if ((game.players[0].m_bChi || game.players[0].m_bGang) && !game.players[0].bting
						&& game.state != 2) 
				{
					game.players[0].SelectIndex = GetChoose((int) event.getX(), (int) event
							.getY());

					// SelectIndex may equal CardNum and still pass, so m_bEnabled must have at
					// least CardNum + 1 entries.
					if (game.players[0].SelectIndex < 0
							|| game.players[0].SelectIndex > game.players[0].CardNum
							|| !game.players[0].m_bEnabled[game.players[0].SelectIndex])
						game.players[0].SelectIndex = -1;

					android.util.Log.v("123",
							"game.Player[PS].SelectIndex="
									+ Integer.toString(game.players[0].SelectIndex));

					// Offline, a gang pick is sent as action 1 with the index. Online, it is sent
					// only when chimj returns 2; otherwise the touch ends with nothing sent.
					if (game.players[0].m_bGang) {
						if (!engine.loggedIn) {
							char[] buf = new char[10];
							buf[0] = 1;
							buf[1] = 0x01;
							buf[2] = (char) game.players[0].SelectIndex;
							engine.chinamjchooseaction(buf);
						} else {
							int chiresult = engine.chimj(game.players[0].SelectIndex);
							if (chiresult == 2)
							{
								char[] buf = new char[129];
								for (int i = 0; i < 129; i++)
									buf[i] = '\0';
								buf[0] = 1;
								buf[3] = 2;
								engine.sendmsg(buf);
							}
							else
								return false;
						}
						GetGameInfo();
						return false;
					} else if (game.players[0].m_bChi) {
						TLog.v("onTouchEvent", "m_bChi access");

						if (!engine.loggedIn) {
							char[] buf = new char[10];
							buf[0] = 6;
							buf[1] = 0x01;
							buf[2] = (char) game.players[0].SelectIndex;
							engine.chinamjchooseaction(buf);
							GetGameInfo();

						} else {
							int chiresult = engine.chimj(game.players[0].SelectIndex);
							if (chiresult == 1)
							{
								char[] buf = new char[129];
								for (int i = 0; i < 129; i++)
									buf[i] = '\0';
								buf[0] = 1;
								buf[3] = 0x05;
								engine.sendmsg(buf);
							}
						}
					}
					return false;
				}

				// A pending pass is only recorded when pass and button 7 both show, pass is
				// enabled and no other action button is enabled.
				if ((buttons.GetButton(3).Visibled)
						&& (buttons.GetButton(3).Enabled)
						&& (buttons.GetButton(7).Visibled)
						&& !(buttons.GetButton(0).Enabled
								|| buttons.GetButton(1).Enabled
								|| buttons.GetButton(2).Enabled || buttons
								.GetButton(6).Enabled))

					hasPendingPass = true;

				if (game.state == 1 && game.myTurn && game.players[0].bHand) {

					// While button 1 shows and actionButton is enabled, taps on the hand are
					// swallowed so no discard goes out.
					if (buttons.GetButton(1).Visibled && actionButton.Enabled) {
						return true;
					}

					if (ChooseMj((int) event.getX(), (int) event.getY())) {
						if (engine.loggedIn && engine.tapToPlay) {
							dragging = false;
							// Online, the discard is held back while button3 shows, unless a pass
							// is pending.
							if (button3.Visibled && !hasPendingPass)
								return false;
							char[] buf = new char[129];
							for (int i = 0; i < 129; i++)
								buf[i] = '\0';
							buf[0] = 2;
							buf[3] = (char) MjToChar(game.players[0].PlayedMj);
							engine.sendmsg(buf);
							// Clearing myTurn at once stops a second tap from sending another
							// discard, since the discard path only runs while myTurn holds.
							game.myTurn = false;
							android.util.Log.v("123", "sendmsg");
							char[] buf2 = new char[10];
							buf2[0] = game.players[0].PlayedMj.point;
							buf2[1] = game.players[0].PlayedMj.type;
							GetGameInfo();
							return true;
						}

						dragging = true;
						game.players[0].SelectIndex = GetChoose((int) event.getX(),
								(int) event.getY());

						if (engine.tapToPlay) 
						{
							dragging = false;
							if (!engine.loggedIn) 
							{
								char[] buf3 = new char[10];
								buf3[0] = game.players[0].PlayedMj.point;
								buf3[1] = game.players[0].PlayedMj.type;
								engine.chinamjplaymj(buf3);
								GetGameInfo();
								getsex(0);
							} else 
							{
								if (!button3.Visibled || hasPendingPass) 
								{
									char[] buf = new char[129];
									for (int i = 0; i < 129; i++)
										buf[i] = '\0';
									buf[0] = 2;
									buf[3] = (char) MjToChar(game.players[0].PlayedMj);
									engine.sendmsg(buf);
									game.myTurn = false;
									android.util.Log.v("123", "sendmsg");
									char[] buf2 = new char[10];
									buf2[0] = game.players[0].PlayedMj.point;
									buf2[1] = game.players[0].PlayedMj.type;
									GetGameInfo();
								}
							}
							return false;
						}
						return true;
					}
				}
			}
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			if (dragging) {
				game.players[0].SelectIndex = GetChoose((int) event.getX(), (int) event.getY());
			}
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			if (game.state == 2)
				scoreEnabled = true;

			if (dragging) {
				dragging = false;
				if (ChooseMj((int) event.getX(), (int) event.getY())) {

					if (buttons.GetButton(1).Visibled && actionButton.Enabled) {
						return true;
					}

					if (!engine.loggedIn)
					{
						char[] buf3 = new char[10];
						buf3[0] = game.players[0].PlayedMj.point;
						buf3[1] = game.players[0].PlayedMj.type;
						engine.chinamjplaymj(buf3);

					} else 
					{
						if (button3.Visibled && !hasPendingPass)
							return false;
						char[] buf = new char[129];
						for (int i = 0; i < 129; i++)
							buf[i] = '\0';
						buf[0] = 2;
						buf[3] = (char) MjToChar(game.players[0].PlayedMj);
						engine.sendmsg(buf);
						game.myTurn = false;
						android.util.Log.v("123", "sendmsg");
						char[] buf2 = new char[10];
						buf2[0] = game.players[0].PlayedMj.point;
						buf2[1] = game.players[0].PlayedMj.type;
					}
					GetGameInfo();
				}
			}

			dragging = false;
		}

		return super.onTouchEvent(event);
	}

	/**
	 * Does the same as the drag-release discard, including holding back the online send while
	 * button3 shows without a pending pass.
	 */
	public void operatePlayCard(){
		if (!engine.loggedIn)//单机
		{

			char[] buf3 = new char[10];
			buf3[0] = game.players[0].PlayedMj.point;
			buf3[1] = game.players[0].PlayedMj.type;
			engine.chinamjplaymj(buf3);

		} 
		else //联机
		{
			if (button3.Visibled && !hasPendingPass)
				return;
			char[] buf = new char[129];
			for (int i = 0; i < 129; i++)
				buf[i] = '\0';
			buf[0] = 2;
			buf[3] = (char) MjToChar(game.players[0].PlayedMj);
			engine.sendmsg(buf);
			game.myTurn = false;
			android.util.Log.v("123", "sendmsg");
			char[] buf2 = new char[10];
			buf2[0] = game.players[0].PlayedMj.point;
			buf2[1] = game.players[0].PlayedMj.type;
		}
		GetGameInfo();

	}

	boolean autoPlay = false;

	public void startbyitem(int itemType) {

		// An itemType of 0 starts the round without sending any item.
		if (itemType != 0) {
			// any item other than 2 is sent as 1
			if (itemType != 2) {
				itemType = 1;
			}
			engine.chinamjsetdaoju(itemType);
		}

		engine.chinamjnewplay("com.raldebex.djmj".toCharArray());
		for (int i = 0; i < 4; i++) {
			playerReady[i] = false;
			playerFlowers[i] = game.players[i].m_nBuhua;
		}
		GetGameInfo();
	}

	int fanOffset = 0; // 翻页
	int countLimit = 10;
	boolean inputLocked = true;
	boolean hasPendingPass = false;
	boolean dragging = false;

	MjTile   currentTile;

	char[] buffer;

	/**
	 * Stays silent while input is locked or engine.initialized is false. For types 0 to 3 the
	 * sound id is the base - 1 + Point, so type 0 with the male voice and Point 1 plays 92. Type 4
	 * ignores Point, and other types play nothing.
	 */
	public void zhenrenyuyin(int Type, int Point, boolean isboy) {
		if (inputLocked)
			return;
		if (!engine.initialized) {
			return;
		}

		TLog.e("majiang", "soundmj.Type=" + Type + ",soundmj.Point=" + Point);
		switch (Type) {
		case 0:
			if (isboy) {
				MelsaliaApplication.getInstance().soundPool
						.play(92
								- 1 + Point);
			} else {
				MelsaliaApplication.getInstance().soundPool
						.play(51
								- 1 + Point);
			}
			break;

		case 1:
			if (isboy) {
				MelsaliaApplication.getInstance().soundPool
						.play(83
								- 1 + Point);
			} else {
				MelsaliaApplication.getInstance().soundPool
						.play(42
								- 1 + Point);
			}
			break;

		case 2:
			if (isboy) {
				MelsaliaApplication.getInstance().soundPool
						.play(74
								- 1 + Point);
			} else {
				MelsaliaApplication.getInstance().soundPool
						.play(33
								- 1 + Point);
			}
			break;

		case 3:
			if (isboy) {
				MelsaliaApplication.getInstance().soundPool
						.play(101
								- 1 + Point);
			} else {
				MelsaliaApplication.getInstance().soundPool
						.play(60
								- 1 + Point);
			}
			break;
		case 4:
			if (isboy) {
				MelsaliaApplication.getInstance().soundPool
						.play(112);
			} else {
				MelsaliaApplication.getInstance().soundPool
						.play(71);
			}
			break;
		}
	}

}
