package com.raldebex.mahjong;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.mahjong.nb.R;

import java.util.Timer;

/**
 * Surface lifecycle, touch input and action dispatch for the game screen; every touch sets a
 * redraw flag for the draw thread.
 */
public class ScGameView extends SurfaceView implements SurfaceHolder.Callback {
	boolean isRedealing = false;
	boolean[] seatConfirmed = new boolean[4];
	boolean loading = true;
	Bitmap bitmap;

	BitButtonArray buttons;
	BitButton button;
	boolean showScore = true;
	boolean draggingCard = false;
	Timer timer;
	private ScGameDrawThread animator;
	public boolean bneedredraw = true;

	ScGame game;
	GameEngine engine;

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		bneedredraw = true;
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		animator = new ScGameDrawThread(getHolder(), this);
		animator.setFlag(true);
		animator.start();
		timer = new Timer();
		// The tick starts at once and repeats every 100 ms; a new timer and draw thread are made
		// on each surface creation.
		timer.schedule(new ScGameTimerTask(this), 0L, 100L);
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		timer.cancel();
		animator.setFlag(false);
		// keep waiting until the draw thread has really finished
		boolean retry = true;
		// An interrupt is ignored, so this method never returns before the draw thread has ended.
		while (retry) {
			try {
				animator.join();
				retry = false;
			} catch (InterruptedException e) {
			}
		}
	}

	/**
	 * Sound id is base + offset: action 0 → 250, 1 → 230, 2 → 240, and the variant adds 60 (action
	 * 1, offset 5, variant → 295). Other actions play nothing.
	 */
	public void zhenrenyuyin(int action, int offset, boolean variant) {
		// Buttons 7 and 8 switch engine.initialized, so it silences this too.
		if (loading
				|| MelsaliaApplication.getInstance().scsoundPool == null
				|| !engine.initialized) {
			return;
		}
		switch (action) {
		case 0:
			if (variant) {
				MelsaliaApplication.getInstance().scsoundPool.play(offset + 310);
			} else {
				MelsaliaApplication.getInstance().scsoundPool.play(offset + 250);
			}
			break;
		case 1:
			if (variant) {
				MelsaliaApplication.getInstance().scsoundPool.play(offset + 290);
			} else {
				MelsaliaApplication.getInstance().scsoundPool.play(offset + 230);
			}
			break;
		case 2:
			if (variant) {
				MelsaliaApplication.getInstance().scsoundPool.play(offset + 300);
			} else {
				MelsaliaApplication.getInstance().scsoundPool.play(offset + 240);
			}
			break;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// All touches are swallowed while loading.
		if (loading) {
			return true;
		}
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			draggingCard = false;
			engine.bneedgameredraw = true;
			bneedredraw = true;
			int test = buttons.OnClick((int) event.getX(),
					(int) event.getY());
			if (test >= 0) {
				bneedredraw = true;
				return true;
			}

			// In state 2 the score is hidden while the finger is down and shown again on release.
			if (game.currentState == 2) {
				showScore = false;
				bneedredraw = true;
				return true;
			}
			game.players[0].SelectIndex = -1;

			// Button 16 visible means exchange picking. Index CardNum is the drawn tile, so the
			// valid range includes CardNum.
			if (buttons.GetButton(16).Visibled) {
				game.players[0].SelectIndex = GetChoose(
						(int) event.getX(), (int) event.getY());

				if (game.players[0].SelectIndex >= 0
						&& game.players[0].SelectIndex <= game.players[0].CardNum) {
					if (game.players[0].m_bSelected[game.players[0].SelectIndex]) {
						game.players[0].m_bSelected[game.players[0].SelectIndex] = false;
						if (!loading
								&& MelsaliaApplication.getInstance().soundPool != null) {
							boolean soundOn = engine.initialized;
						}

					} else {
						int kk = 0;
						for (int i = 0; i <= game.players[0].CardNum; i++) {
							if (game.players[0].m_bSelected[i]) {
								kk++;
							}
						}
						// at most three tiles can be picked for the exchange
						if (kk < 3) {
							if (!loading) {
								MelsaliaApplication.getInstance();
							}
							game.players[0].m_bSelected[game.players[0].SelectIndex] = true;
						}
					}
					engine.bneedgameredraw = true;
				}

				// Returning false on ACTION_DOWN means Android delivers no MOVE or UP for this
				// gesture.
				return false;
			}

			if (game.currentState == 1 && game.bRecording
					&& game.players[0].bHand
					&& ChooseMj((int) event.getX(), (int) event.getY())) {
				draggingCard = true;
				game.players[0].SelectIndex = GetChoose((int) event.getX(),
						(int) event.getY());

				// With flagJ the tile is played on touch-down instead of being dragged.
				if (engine.flagJ) {
					draggingCard = false;

					char[] data = new char[10];
					data[0] = game.players[0].PlayedMj.suit;
					data[1] = game.players[0].PlayedMj.number;

					engine.scmjplaymj(data);
					GetGameInfo();
					return false;
				}
				bneedredraw = true;
				return true;
			}

		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			if (draggingCard) {
				int save = game.players[0].SelectIndex;
				game.players[0].SelectIndex = GetChoose((int) event.getX(),
						(int) event.getY());

				// Redraw only when the finger moves onto another tile.
				if (save != game.players[0].SelectIndex) {
					bneedredraw = true;
				}
			}

			buttons.OnMove((int) event.getX(), (int) event.getY());
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			bneedredraw = true;
			if (game.currentState == 2) {
				showScore = true;
			}
			int i = buttons.OnMouseUp((int) event.getX(),
					(int) event.getY());
			switch (i) {
			case 16:

				char[] data = new char[10];
				int l = 0;
				// Pairs are number then suit. The drawn tile at index CardNum is added below.
				for (int j = 0; j < game.players[0].CardNum; j++) {
					if (game.players[0].m_bSelected[j]) {
						data[l] = game.players[0].Mj[j].number;
						l++;
						data[l] = game.players[0].Mj[j].suit;
						l++;

					}
				}

				// l <= 4 allows at most two pairs before the drawn tile, so there are at most six
				// chars in the 10-char buffer.
				if (l <= 4 && game.players[0].bHand
						&& game.players[0].m_bSelected[game.players[0].CardNum]) {
					data[l] = game.players[0].HandMj.number;
					l++;
					data[l] = game.players[0].HandMj.suit;
					l++;
				}
				engine.scmjhuansanzhang(data);
				GetGameInfo();
				// This clears the drawn-tile slot too.
				for (int j = 0; j <= game.players[0].CardNum; j++) {
					game.players[0].m_bSelected[j] = false;
				}

				break;
			case 11:
			case 10:
			case 9:
				// Online messages are 129 zeroed chars with the type in [0]. Buttons 9–11 send 0–2
				// online and 6–8 offline (button 10 → 1 or 7).
				if (engine.loggedIn) {
					char[] data2;
					data2 = new char[129];
					for (int j = 0; j < 129; j++) {
						data2[j] = 0;
					}
					data2[0] = (char) 7;
					data2[3] = (char) (i - 6 - 3);
					engine.scmjsendmsg(data2);
				} else {
					data = new char[10];
					data[0] = (char) (i - 3);
					engine.scmjchooseaction(data);
				}
				GetGameInfo();
				break;
			case 0:
			case 1:
			case 2:
			case 3:
				if (engine.loggedIn) {
					char[] data2;
					data2 = new char[129];
					for (int j = 0; j < 129; j++) {
						data2[j] = 0;
					}
					data2[0] = (char) 1;
					// Buttons 0–2 send 2–4 online; button 3 sends 0.
					data2[3] = (char) (i + 2);
					if (i == 3) {
						data2[3] = (char) (0);
					}
					engine.scmjsendmsg(data2);
				} else {
					data = new char[10];
					data[0] = (char) i;
					engine.scmjchooseaction(data);
				}
				GetGameInfo();
				break;
			case 5:
				buttons.GetButton(5).Visibled = false;
				Log.v("123", "newgame");
				showScore = true;
				// Online play returns early, skipping the bankruptcy check.
				if (engine.loggedIn) {
					char[] data2;
					data2 = new char[129];
					for (int j = 0; j < 129; j++) {
						data2[j] = 0;
					}
					data2[0] = (char) 'g';
					engine.scmjsendmsg(data2);
					bneedredraw = true;
					return super.onTouchEvent(event);
				}
				int kk = 0;
				String name = "";
				for (int j = 0; j < 4; j++) {
					// Any seat at or below zero ends the game. Seat 0 is always "你" and later
					// names are joined with "和".
					if (game.players[j].score <= 0) {
						if (j == 0) {
							name = "你";
						} else {

							if (kk != 0) {
								name += "和";
							}
							name += game.players[j].name;

						}
						kk = 1;
					}
				}
				if (kk != 0) {
					name += "的资金已经输完，游戏结束。";
					new AlertDialog.Builder(getContext())
							.setTitle(R.string.app_name)
							.setMessage(name)
							.setPositiveButton("确定",
									new ScGameSaveListener(this))
							.show();
				} else {
					// State 2 starts another hand and keeps the scores. Otherwise all four scores
					// reset to 10000 for a fresh game.
					if (game.currentState == 2) {
						getContext().getPackageName();
						engine.scmjnewplay("com.raldebex.djmj".toCharArray());
					} else {
						game.players[3].score = 10000;
						game.players[2].score = 10000;
						game.players[1].score = 10000;
						game.players[0].score = 10000;
						getContext().getPackageName();
						engine.scmjnewgame("com.raldebex.djmj".toCharArray());
					}
					for (int j = 0; j < 4; j++) {
						seatConfirmed[j] = false;
					}
					GetGameInfo();
				}
				break;
			case 6:
				if (!engine.loggedIn) {
					new AlertDialog.Builder(getContext())
							.setTitle(R.string.app_name)
							.setMessage("你要结束游戏返回主菜单吗?")
							.setNegativeButton("取消",
									new ScGameDismissListener(this))
							.setPositiveButton("确定",
									new ScGameExitListener(this)).show();
				} else {
					// Online in state 0 or 2 it leaves without asking; otherwise it asks before
					// surrendering.
					if (game.currentState == 0
							|| game.currentState == 2

					) {
						char[] data2;
						data2 = new char[129];
						for (int j = 0; j < 129; j++) {
							data2[j] = 0;
						}
						data2[0] = (char) 'f';
						engine.scmjsendmsg(data2);
						engine.flagJ2 = true;
						engine.handler.sendEmptyMessage(17);
					} else {
						new AlertDialog.Builder(getContext())
								.setTitle(R.string.app_name)
								.setMessage("你要返回游戏大厅吗?")
								.setNegativeButton(
										"取消",
										new ScGameCancelListener(
												this))
								.setPositiveButton(
										"确定",
										new ScGameSurrenderListener(
												this))
								.show();
					}
				}
				break;
			case 7:
				buttons.GetButton(7).Visibled = false;
				buttons.GetButton(8).Visibled = true;
				engine.initialized = false;
				break;
			case 8:
				buttons.GetButton(8).Visibled = false;
				buttons.GetButton(7).Visibled = true;
				engine.initialized = true;

				break;
			case 12:
				data = new char[10];
				data[0] = (char) (i - 3);
				engine.scmjchooseaction(data);
				GetGameInfo();
				break;
			case 13:
				isRedealing = true;
				Message msg = Message.obtain();
				msg.what = 111;
				msg.obj = "正在为您重新配桌...";
				engine.handler.sendMessage(msg);
				char[] data2 = new char[129];
				for (int j = 0; j < 129; j++) {
					data2[j] = 0;
				}
				data2[0] = (char) 'f';
				engine.scmjsendmsg(data2);

				// The buffer is cleared again so nothing from the 'f' message leaks into the 'q'
				// message.
				for (int j = 0; j < 129; j++) {
					data2[j] = 0;
				}
				data2[0] = (char) 'q';
				data2[1] = (char) 19;
				data2[2] = (char) 1;
				engine.scmjsendmsg(data2);
				break;
			case 14:
				engine.scmjsave();
				engine.handler.sendEmptyMessage(18);
				break;
			default:
				break;
			}

			// A drag plays only if released over the tiles. Online sends type 2 and stops
			// recording; offline passes suit then number.
			if (draggingCard) {
				draggingCard = false;
				if (ChooseMj((int) event.getX(), (int) event.getY())) {

					if (engine.loggedIn) {
						char[] data2;
						data2 = new char[129];
						for (int j = 0; j < 129; j++) {
							data2[j] = 0;
						}
						data2[0] = (char) 2;
						data2[3] = (char) MjToChar(game.players[0].PlayedMj);
						engine.scmjsendmsg(data2);
						game.bRecording = false;
						char[] data = new char[10];
						data[0] = game.players[0].PlayedMj.suit;
						data[1] = game.players[0].PlayedMj.number;
					} else {
						char[] data = new char[10];
						data[0] = game.players[0].PlayedMj.suit;
						data[1] = game.players[0].PlayedMj.number;
						engine.scmjplaymj(data);
					}
					GetGameInfo();
				}
			}
			// Every release ends any drag, whichever branch ran.
			draggingCard = false;
			bneedredraw = true;
		}
		return super.onTouchEvent(event);
	}

}
