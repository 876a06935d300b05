package com.raldebex.mahjong;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.melsalia.sounds.ChinaMjSoundPool;
import com.melsalia.utils.TLog;
import java.util.Calendar;
import java.util.Timer;

/**
 * Surface view for the table: turns touches into engine actions, runs the draw thread and a 20 ms
 * game timer while the surface exists, and plays tile voices. Seat 0 is always the local player.
 */
public class TwGameView extends SurfaceView implements
		SurfaceHolder.Callback {

	boolean loaded = false;
	Timer gameTimer;

	private TwGameDrawThread drawThread;

	Game game;

	GameEngine engine;

	Context context;

	boolean[] playerFlags = new boolean[4];

	/**
	 * Per-seat snapshot of m_nBuhua, retaken whenever a new hand starts.
	 */
	int[] buhuaCounts = new int[4];
	int[] extraValues;
	CharPair currentMj;
	BitButtonArray buttons;
	BitButton actionButton;
	BitButton promptButton;
	BitButton extraButton;
	boolean running = true;

	int pickCount = 0;
	int delayCount = 10;
	boolean drawEnabled = true;
	boolean m_Mode_Auto = false;

	boolean kongFlag = false;
	boolean selecting = false;
	boolean autoPlay = false;

	/**
	 * A nonzero v other than 2 is forced to 1 before twsetdaoju; with 0, twsetdaoju is skipped and
	 * only a new hand starts.
	 */
	public void startbyitem(int v) {
		if (v != 0) {
			if (v != 2) {
				v = 1;
			}
			engine.twsetdaoju(v);
		}
		engine.twnewplay("com.raldebex.djmj".toCharArray());
		for (int i = 0; i < 4; ++i) {
			playerFlags[i] = false;
			buhuaCounts[i] = game.players[i].m_nBuhua;
		}
		m_Mode_Auto = false;
		GetGameInfo();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// While drawEnabled is set, every touch is consumed and ignored.
		if (drawEnabled) {

			return true;
		}

		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			selecting = false;

			int idx = buttons.OnClick((int) event.getX(), (int) event
					.getY());

			// A tap that hits no button while status is 2 clears running; the next ACTION_UP sets
			// it again.
			if (idx == -1 && game.status == 2) {
				running = false;
				return true;
			}
			if (idx == 5) {
				buttons.GetButton(5).Visibled = false;
				running = true;
				pickCount = 0;

				// Online, the next hand is asked for with a zero-filled 129-char message starting
				// with 'g', and none of the local new-hand logic runs.
				if (engine.loggedIn) {
					char[] next = new char[129];
					for (int i = 0; i < 129; ++i) {
						next[i] = 0;
					}
					next[0] = 'g';
					engine.sendmsg(next);
					return super.onTouchEvent(event);
				}

				boolean isGameOver = false;
				String nameList = "";
				// Every seat with a negative score is listed: seat 0 as "妳", others by name,
				// joined with "和". Any such seat ends the game.
				for (int i = 0; i < 4; ++i) {
					if (game.players[i].score < 0) {
						if (i == 0) {
							nameList = "妳";
						} else {
							if (isGameOver) {
								nameList += "和" + game.players[i].name;
							} else {
								nameList = game.players[i].name;
							}
						}
						isGameOver = true;
					}
				}

				if (!isGameOver) {
					if (game.status == 2) {
						autoPlay = false;
						Calendar cal = Calendar.getInstance();
						// Month gets +1 because Calendar.MONTH is zero-based. Parts are not
						// zero-padded, so roomText must use the same form to match.
						String CurrentDay = Integer.toString(cal.get(Calendar.YEAR))
								+ "-"
								+ Integer.toString(cal.get(Calendar.MONTH) + 1)
								+ "-"
								+ Integer.toString(cal.get(Calendar.DAY_OF_MONTH));
						if (CurrentDay.equals(engine.roomText)) {
							autoPlay = false;
						} else {
							if (!engine.autoUnlocked && !engine.autoPrompted) {
								engine.handler.sendEmptyMessage(23);
							} else if (engine.autoUnlocked) {
								autoPlay = true;
							}
						}

						if (autoPlay) {
							engine.twinitgame();
							buttons.GetButton(18).Visibled = true;
						} else {
							engine.twnewplay("com.raldebex.djmj".toCharArray());
						}
					} else {

						Player p0 = game.players[0];
						Player p1 = game.players[1];
						Player p2 = game.players[2];
						Player p3 = game.players[3];

						// When status is not 2, all four scores are reset to 18888 before
						// twnewgame.
						p3.score = 18888;
						p2.score = 18888;
						p1.score = 18888;
						p0.score = 18888;

						engine.twnewgame("com.raldebex.djmj".toCharArray());
					}
					// After any new hand, listen flags are cleared and buhua counts resnapshotted.
					for (int i = 0; i < 4; ++i) {
						playerFlags[i] = false;
						buhuaCounts[i] = game.players[i].m_nBuhua;
					}
					GetGameInfo();
				} else {
					String message = nameList + "的資金已經輸完，遊戲結束。";
					AlertDialog.Builder dialog = new AlertDialog.Builder(context)
							.setTitle(com.mahjong.nb.R.string.app_name).setMessage(message);
					DialogInterface.OnClickListener listener = new TwSaveExitListener(this);
					dialog.setPositiveButton("確定", listener).show();
				}

			} else if (idx == 0 || idx == 1 || idx == 2 || idx == 3 || idx == 6 || idx == 7) {

				char[] action;
				if (!engine.loggedIn) {
					action = new char[10];
					action[0] = (char) idx;
					engine.twchooseaction(action);
				} else {
					if (idx == 7) {
						action = new char[10];
						action[0] = (char) idx;
						engine.twchooseaction(action);
						GetGameInfo();
						return false;
					}
					// Online action layout: slot 0 is 1 and slot 3 is idx + 2 (button 2 sends 4),
					// except that button 3 sends 0.
					action = new char[129];
					for (int i = 0; i < 129; ++i) {
						action[i] = 0;
					}
					action[0] = 1;
					action[3] = (char) (idx + 2);
					if (idx == 3) {
						action[3] = 0;
					}
					if (idx == 6) {
						// With exactly one chi option it is sent as 5 and with none as 0. With
						// several, nothing is sent, and the player picks a tile through the
						// no-button path below.
						int count = engine.chicount();
						if (count == 1) {
							action[3] = 5;
						} else if (count != 0) {
							GetGameInfo();
							return false;
						} else {
							action[3] = 0;
						}
					}
					if (idx == 1) {
						// A count of 1 or 5 keeps the value 3. A count of 2 sends nothing and
						// waits for a tile pick, and any other count sends 0.
						int count = engine.gangcount();
						if (count != 1 && count != 5) {
							if (count == 2) {
								GetGameInfo();
								return false;
							}
							action[3] = 0;
						}
					}
					engine.sendmsg(action);
				}

				GetGameInfo();
			} else if (idx == 8) {

				AlertDialog.Builder dialog = new AlertDialog.Builder(context)
						.setTitle(com.mahjong.nb.R.string.app_name)
						.setMessage("結束遊戲返回主菜單嗎?");
				DialogInterface.OnClickListener listener = new TwNoOpListener(this);
				dialog.setNegativeButton("取消", listener);
				listener = new TwSaveDialogListener(this);
				dialog.setPositiveButton("確定", listener).show();

			} else if (idx == 9) {
				// Buttons 9 and 10 form a toggle, only one visible at a time. engine.initialized
				// gates the tile voices below.
				buttons.GetButton(9).Visibled = false;
				buttons.GetButton(10).Visibled = true;

				engine.initialized = false;
			} else if (idx == 10) {
				buttons.GetButton(10).Visibled = false;
				buttons.GetButton(9).Visibled = true;

				engine.initialized = true;
			} else if (idx == 11) {

				loaded = true;
				Message msg = Message.obtain();
				msg.what = 0x6F;
				msg.obj = "正在为您重新配桌...";

				engine.handler.sendMessage(msg);

				char[] f = new char[129];
				for (int i = 0; i < 129; ++i) {
					f[i] = 0;
				}
				f[0] = 'f';
				engine.sendmsg(f);

				// The buffer is cleared again so nothing from the 'f' message leaks into the 'q'
				// message.
				for (int i = 0; i < 129; ++i) {
					f[i] = 0;
				}
				f[0] = 'q';
				f[1] = 19;
				f[2] = 1;
				engine.sendmsg(f);

			} else if (idx == 13) {
				if (pickCount > 0) {
					pickCount--;
				}
			} else if (idx == 14) {

				Player p = null;
				int i = 0;
				for (; i < 4; ++i) {
					if (game.players[i].bhu) {
						p = game.players[i];
						break;
					}
				}

				if (p != null) {
					int m_NeedPick = 0;
					// Counts marked tiles of the first winning seat, from index 1 to 39 (index 0
					// is never counted).
					for (int mjIdx = 1; mjIdx < 40; ++mjIdx) {
						if (p.markedTiles[mjIdx]) {
							m_NeedPick++;
						}
					}
					m_NeedPick -= pickCount;
					// Moves on only while at least delayCount + 1 remain. With 15 marked tiles,
					// pickCount 4 leaves 11 and steps to 5, after which 10 remain and it stops.
					if (m_NeedPick >= delayCount + 1) {
						pickCount++;
					}
				}

			} else if (idx == 15) {

				// Buttons 15, 16 and 17 pick the chi tile at point - 2, point - 1 or point + 1
				// relative to currentMj, using the same 6/1 layout as the tile-tap chi.
				char[] prepare = new char[10];
				prepare[0] = 6;
				prepare[1] = 1;
				prepare[2] = (char) game.players[0].GetMjIdx(currentMj.type,
						currentMj.point - 2);

				engine.twchooseaction(prepare);

				GetGameInfo();
			} else if (idx == 16) {

				char[] prepare = new char[10];
				prepare[0] = 6;
				prepare[1] = 1;
				prepare[2] = (char) game.players[0].GetMjIdx(currentMj.type,
						currentMj.point - 1);

				engine.twchooseaction(prepare);

				GetGameInfo();
			} else if (idx == 17) {

				char[] prepare = new char[10];
				prepare[0] = 6;
				prepare[1] = 1;
				prepare[2] = (char) game.players[0].GetMjIdx(currentMj.type,
						currentMj.point + 1);
				engine.twchooseaction(prepare);
				GetGameInfo();
			} else if (idx == 18) {
				AlertDialog.Builder dialog = new AlertDialog.Builder(context)
						.setTitle(com.mahjong.nb.R.string.app_name)
						.setMessage("觀看視頻使用此道具嗎?")
						.setNegativeButton("取消", new TwStartListener(this));
				dialog.setPositiveButton("確定", new TwSetModeTwoListener(this)).show();
				// show() returns at once, so the redraw is requested before the user answers.
				engine.bneedgameredraw = true;
			} else if (idx == 19) {
				AlertDialog.Builder dialog = new AlertDialog.Builder(context)
						.setTitle(com.mahjong.nb.R.string.app_name)
						.setMessage("觀看視頻使用此道具嗎?")
						.setNegativeButton("取消", new TwRestartListener(this));
				dialog.setPositiveButton("確定", new TwSetModeThreeListener(this)).show();
				engine.bneedgameredraw = true;
			} else if (idx == 20 || idx == 22) {
				buttons.GetButton(18).Visibled = false;
				// Message 24 is posted only when autoPlay is off.
				if (!autoPlay) {
					engine.handler.sendEmptyMessage(24);
				}
				engine.twnewplay("com.raldebex.djmj".toCharArray());

				for (int i = 0; i < 4; ++i) {
					playerFlags[i] = false;
					buhuaCounts[i] = game.players[i].m_nBuhua;

				}
				m_Mode_Auto = false;
				GetGameInfo();

				engine.bneedgameredraw = true;
			} else if (idx == 21) {
				autoPlay = !autoPlay;
				engine.bneedgameredraw = true;
			}

			if (idx < 0) {
				char[] action;

				// Cleared first so that an invalid tap leaves nothing selected.
				game.players[0].SelectIndex = -1;

				if ((game.players[0].bChi || game.players[0].bGang)
						&& !game.players[0].bting && game.status != 2) {

					game.players[0].SelectIndex = GetChoose(
							(int) event.getX(), (int) event.getY());
					// Out-of-range indexes and tiles not enabled in m_bEnabled are dropped back to
					// -1.
					if (game.players[0].SelectIndex < 0
							|| game.players[0].SelectIndex > game.players[0].CardNum
							|| !game.players[0].m_bEnabled[game.players[0].SelectIndex]) {
						game.players[0].SelectIndex = -1;

					}

					Log.v("123",
							"game.Player[PS].SelectIndex="
									+ Integer
											.toString(game.players[0].SelectIndex));
					// Gang is checked before chi and always returns. Online, a tile that chimj
					// does not rate 2 is ignored.
					if (game.players[0].bGang) {

						if (!engine.loggedIn) {
							action = new char[10];
							action[0] = 1;
							action[1] = 1;
							action[2] = (char) game.players[0].SelectIndex;
							engine.twchooseaction(action);
						} else {
							if (engine.chimj(game.players[0].SelectIndex) == 2) {
								action = new char[129];
								for (int i = 0; i < 129; ++i) {
									action[i] = 0;
								}
								action[0] = 1;
								action[3] = 2;
								engine.sendmsg(action);
							} else {
								return false;
							}
						}
						GetGameInfo();
						return false;
					}
					if (game.players[0].bChi) {
						action = new char[10];
						TLog.v("onTouchEvent", "m_bChi access");

						if (!engine.loggedIn) {
							action[0] = 6;
							action[1] = 1;
							action[2] = (char) game.players[0].SelectIndex;
							engine.twchooseaction(action);
							GetGameInfo();
						} else {
							if (engine.chimj(game.players[0].SelectIndex) == 1) {
								action = new char[129];
								for (int i = 0; i < 129; ++i) {
									action[i] = 0;
								}
								action[0] = 1;
								action[3] = 5;
								engine.sendmsg(action);
							}
						}
					}

					return false;
				}
				// kongFlag is set only when button 3 is visible and enabled and, among 0, 1, 2, 6
				// and 7, only 7 is enabled. It later lets an online discard through while
				// promptButton shows.
				if (buttons.GetButton(3).Visibled && buttons.GetButton(3).Enabled
						&& buttons.GetButton(7).Enabled && !buttons.GetButton(0).Enabled
						&& !buttons.GetButton(1).Enabled && !buttons.GetButton(2).Enabled
						&& !buttons.GetButton(6).Enabled) {
					kongFlag = true;
				}
				if (game.status == 1 && game.canDiscard && game.players[0].bHand) {

					// While button 1 is up and actionButton is enabled, tile taps are swallowed.
					if (buttons.GetButton(1).Visibled && actionButton.Enabled) {
						return true;
					}
					if (ChooseMj((int) event.getX(), (int) event.getY())) {

						// Drag mode sets selecting and plays on ACTION_UP. With tapToPlay the tile
						// plays at once.
						if (!engine.loggedIn || !engine.tapToPlay) {
							selecting = true;

							game.players[0].SelectIndex = GetChoose(
									(int) event.getX(), (int) event.getY());
							if (engine.tapToPlay) {
								selecting = false;
								if (!engine.loggedIn) {
									action = new char[10];
									action[0] = game.players[0].PlayedMj.point;
									action[1] = game.players[0].PlayedMj.type;

									engine.twplaymj(action);
									GetGameInfo();

									getsex(0);
								} else {
									if (promptButton.Visibled && !kongFlag) {
										return false;
									}
									action = new char[129];
									for (int i = 0; i < 129; ++i) {
										action[i] = 0;
									}
									action[0] = 2;
									action[3] = (char) MjToChar(game.players[0].PlayedMj);
									engine.sendmsg(action);
									// Cleared after sending so further taps fail the canDiscard
									// check above and cannot send a second discard.
									game.canDiscard = false;
									Log.v("123", "sendmsg");
									action = new char[10];
									action[0] = game.players[0].PlayedMj.point;
									action[1] = game.players[0].PlayedMj.type;

									GetGameInfo();
								}
								return false;
							}
							return true;
						} else {
							selecting = false;
							if (promptButton.Visibled && !kongFlag) {
								return false;
							}
							action = new char[129];
							for (int i = 0; i < 129; ++i) {
								action[i] = 0;
							}
							action[0] = 2;
							action[3] = (char) MjToChar(game.players[0].PlayedMj);
							engine.sendmsg(action);
							game.canDiscard = false;
							Log.v("123", "sendmsg");
							action = new char[10];
							action[0] = game.players[0].PlayedMj.point;
							action[1] = game.players[0].PlayedMj.type;

							GetGameInfo();
							return true;
						}
					}
				}
			}

		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {

			if (selecting) {

				// The selection follows the finger while dragging.
				game.players[0].SelectIndex = GetChoose((int) event.getX(), (int) event
						.getY());
			}
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			if (game.status == 2) {
				running = true;
			}
			// a tile dragged while selecting is played when the finger is lifted
			if (selecting) {
				selecting = false;

				if (ChooseMj((int) event.getX(), (int) event.getY())) {
					if (buttons.GetButton(1).Visibled && actionButton.Enabled) {
						return true;
					}
					if (!engine.loggedIn) {
						char[] action = new char[10];
						action[0] = game.players[0].PlayedMj.point;
						action[1] = game.players[0].PlayedMj.type;

						engine.twplaymj(action);
						GetGameInfo();

						getsex(0);
						// The listen flag for seat 0 is set only when the voice toggle is on.
						if (engine.initialized && game.players[0].bting) {
							if (!playerFlags[0]) {
								playerFlags[0] = true;
							}
						}
					} else {
						if (promptButton.Visibled && !kongFlag) {
							return false;
						}
						char[] action = new char[129];
						for (int i = 0; i < 129; ++i) {
							action[i] = 0;
						}
						action[0] = 2;
						action[3] = (char) MjToChar(game.players[0].PlayedMj);
						engine.sendmsg(action);
						game.canDiscard = false;
						Log.v("123", "sendmsg");
						action = new char[10];
						action[0] = game.players[0].PlayedMj.point;
						action[1] = game.players[0].PlayedMj.type;

						GetGameInfo();
					}
				}
			}
			// Every lift ends a drag, whether or not a tile was played.
			selecting = false;
		}

		return super.onTouchEvent(event);
	}

	public void operatePlayCard() {
		if (!engine.loggedIn) {
			char[] action = new char[10];
			action[0] = game.players[0].PlayedMj.point;
			action[1] = game.players[0].PlayedMj.type;
			engine.twplaymj(action);
			GetGameInfo();
			boolean male = getsex(0);
			if (engine.initialized) {
				// action[1] holds the type and action[0] the point, the reverse of the voice
				// call's parameter order.
				zhenrenyuyin(action[1], action[0], male);
			}
		} else {
			if (promptButton.Visibled && !kongFlag) {
				return;
			}
			char[] action = new char[129];
			for (int i = 0; i < 129; ++i) {
				action[i] = 0;
			}
			action[0] = 2;
			action[3] = (char) MjToChar(game.players[0].PlayedMj);
			engine.sendmsg(action);
			game.canDiscard = false;
			Log.v("123", "sendmsg");
			action = new char[10];
			action[0] = game.players[0].PlayedMj.point;
			action[1] = game.players[0].PlayedMj.type;

			GetGameInfo();
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder arg0, int format, int width,
			int height) {

	}

	@Override
	public void surfaceCreated(SurfaceHolder arg0) {

		drawThread = new TwGameDrawThread(getHolder(), this);
		drawThread.setFlag(true);
		drawThread.start();
		gameTimer = new Timer();
		// Fires immediately and then every 20 ms. A new timer and thread are made for each surface
		// creation.
		gameTimer.schedule(new TwGameTimerTask(this), 0, 20);
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder arg0) {

		gameTimer.cancel();
		boolean retry = true;

		drawThread.setFlag(false);

		// Keeps joining until the draw thread has ended, so nothing draws on the holder after this
		// returns.
		while (retry) {
			try {

				drawThread.join();

				retry = false;
			} catch (InterruptedException e) {

			}
		}

		// Only offline games are saved locally.
		if (!engine.loggedIn) {
			engine.twsave();
		}
	}

	public void zhenrenyuyin(int m_Typei, int m_Pointi, boolean m_Sexi) {
		if (drawEnabled) {

			return;
		}
		if (!engine.initialized) {

			return;
		}
		TLog.e("majiang", "soundmj.Type=" + m_Typei + ",soundmj.Point=" + m_Pointi);
		ChinaMjSoundPool sp = MelsaliaApplication.getInstance().soundPool;

		int mjtype = m_Typei;
		// Types 0 to 2 each use nine consecutive ids: type 2 uses 33–41, type 1 uses 42–50 and
		// type 0 uses 51–59. Type 3 starts at 60. Type 4 always plays 71 whatever the point, and
		// other types play nothing.
		switch (mjtype) {
		case 0:

			sp.play(51 + m_Pointi - 1);

			break;
		case 1:

			sp.play(42 + m_Pointi - 1);

			break;
		case 2:

			sp.play(33 + m_Pointi - 1);

			break;
		case 3:

			sp.play(60 + m_Pointi - 1);

			break;
		case 4:

			sp.play(71);

			break;

		}

	}
}
