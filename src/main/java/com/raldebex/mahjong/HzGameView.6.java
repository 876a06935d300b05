package com.raldebex.mahjong;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.melsalia.utils.Utils;

public class HzGameView extends SurfaceView implements SurfaceHolder.Callback {
	int fanSkipCount=0;
	int fanDrawnCount=0;
	int fanSkipOffset=0;
	int maxCount=10;
	Bitmap[] bitmaps;
	public int nWidth = 480;
	public int nHeight = 320;
	public int nAllLeft=0;
	public int nAllTop=0;
	
	public String[] RoleName;
	public String[] FanName;
	public void DrawPlayCurrMjPad(Canvas canvas) {
		// These are fixed, unscaled offsets per seat from the nAllLeft and nAllTop origin.
		if (game.players[0].bDrawPlay) {
			CharPair mjDraw = game.players[0].PlayedMj;
			int x = nAllLeft + 600;
			int y = nAllTop + 450;
			DrawMj(canvas, mjDraw, x, y, 0);

		}
		if (game.players[1].bDrawPlay) {
			CharPair mjDraw = game.players[1].PlayedMj;
			int x = nAllLeft + 1000;
			int y = nAllTop + 250;
			DrawMj(canvas, mjDraw, x, y, 0);

		}
		if (game.players[2].bDrawPlay) {
			CharPair mjDraw = game.players[2].PlayedMj;
			int x = nAllLeft + 305 + 285;
			int y = nAllTop + 100 + 40 - 10;
			DrawMj(canvas, mjDraw, x, y, 0);

		}
		if (game.players[3].bDrawPlay) {
			CharPair mjDraw = game.players[3].PlayedMj;
			int x = nAllLeft + 190;
			int y = nAllTop + 280;
			DrawMj(canvas, mjDraw, x, y, 0);

		}
	}
	
	public void DrawScore(Canvas canvas) {
		// Button 5 is hidden first on every frame and shown again only in the result state.
		// Without this reset it would stay visible after the result screen closes.
		buttonArray.GetButton(5).Visibled = false;
		if (game.gameState == 2 && showBottomCards) {
			buttonArray.GetButton(5).Visibled = true;
			int left = nAllLeft + 0 + Utils.changePix_X(50);
			int top = nAllTop + 0 + Utils.changePix_Y(15);
			Paint paint = new Paint();
			paint.setColor(Color.WHITE);
			paint.setTextSize(Utils.changePix_Y(22));
			paint.setAntiAlias(true);
			paint.setTypeface(Typeface.create(Typeface.SANS_SERIF,
					Typeface.BOLD));
			int i, k;
			int hupos = -1;
			// If more than one player has bhu set, the highest seat wins because later matches
			// overwrite earlier ones. A value of -1 means nobody won.
			for (i = 0; i <= 3; i++) {
				if (game.players[i].bhu == true) {
					hupos = i;
				}
			}
			// With no winner, only the no-win panel is drawn and the method returns before any
			// per-player rows.
			if (hupos == -1) {
				Utils.JoyDraw(canvas, bmpNoHu,nAllLeft + 0,
						Utils.changePix_Y(190), null);
				buttonArray.GetButton(5).Visibled = true;
				return;

			} else {
				Utils.JoyDraw(canvas, bitmap, nAllLeft + 0, nAllTop + 0, null);
				buttonArray.GetButton(5).Visibled = true;
				
				paint.setColor(Color.rgb(255,108,0));
				canvas.drawText("触摸屏幕查看底牌", Utils.changePix_X(50),
						Utils.changePix_Y(460), paint);

				canvas.drawText(String.valueOf(game.players[hupos].fan), left
						+ Utils.changePix_X(500), Utils.changePix_Y(30), paint);

				int dis = 0;
				// Only fans 1 to 7 are listed here, and their names are read from FanName[k - 1].
				// Each shown name moves the next one 75 scaled px right.
				for (k = 1; k <= 7; k++) {
					if (game.players[hupos].fanFlags[k] == true) {

						canvas.drawText(FanName[k - 1], left
								+ Utils.changePix_X(450) + dis, Utils.changePix_Y(70), paint);
						dis += Utils.changePix_X(75);
					}
				}

				int rowTop = 0;
				// Each seat has a fixed row offset from top, and the score text is raised by 3
				// scaled px.
				for (i = 0; i <= 3; i++) {

					switch (i) {
					case 0:
						rowTop = top + 65;
						break;
					case 1:
						rowTop = top + 156;
						break;
					case 2:
						rowTop = top + 245;
						break;
					case 3:
						rowTop = top + 335;
						break;
					}
					rowTop = Utils.changePix_Y(rowTop);
					rowTop -= Utils.changePix_Y(3);
					int fenshu = game.players[i].currscore;
					canvas.drawText(Integer.toString(fenshu), left
							+ Utils.changePix_X(230), rowTop , paint);

					Player player = game.players[i];

					if (player != null) {
						int shift_x = 0;
						int shift_y = 0;

						int MjWidth = bottombitmaps[0].getWidth();

						int nx = left + Utils.changePix_X(25);
						int ny = rowTop + Utils.changePix_Y(10);
						// Unlike the table view, the streak number is drawn here even when it is
						// zero.
						if (i == game.bankerPos) {
							Utils.JoyDraw(canvas, bankerIcon, nx
									- Utils.changePix_X(55) + shift_x,
									ny + shift_y, null);
							DrawNum(canvas, game.lianzhuanglast, nx
									- Utils.changePix_X(55) + bankerIcon.getWidth()
									+ shift_x, ny + shift_y);
						}

						if (i == hupos) {
							if (player.maxGetMjNum == 0) {
								for (int n = 0; n < player.gMjNum; n++) {
									if (player.gMj[n].count <= 3) {
										for (int m = 0; m < player.gMj[n].count; m++) {
											DrawCCMj(canvas, player.gMj[n].cards[m],
													nx, ny, 0);
											nx += bottombitmaps[0].getWidth();
										}
									} else {
										for (int m = 0; m < 3; m++) {
											DrawCCMj(canvas, player.gMj[n].cards[m],
													nx, ny, 0);
											nx += bottombitmaps[0].getWidth();
										}
										// A four-tile meld is laid out as three tiles in a row,
										// with the fourth raised 12 px over the middle one. With a
										// tile width of 40 starting at x 100, tiles sit at 100,
										// 140 and 180. nx ends at 220, so the fourth goes at 220 -
										// 80 = 140.
										DrawCCMj(canvas, player.gMj[n].cards[3], nx
												- bottombitmaps[0].getWidth() * 2,
												ny - 12, 0);
									}
									nx=nx+Utils.changePix_X(3);
								}

								for (int n = 0; n < player.CardNum; n++) {
									DrawCCMj(canvas, player.Mj[n], nx, ny, 0);
									nx += bottombitmaps[0].getWidth();

								}
							} else {
								for (int n = 0; n < player.gMjNum; n++) {
									if (player.gMj[n].count <= 3) {
										for (int m = 0; m < player.gMj[n].count; m++) {
											DrawCCMj(canvas, player.gMj[n].cards[m],
													nx, ny, 0);
											nx += bottombitmaps[0].getWidth();
										}
										// gMjFrom values 0, 2 and 3 pick the icon of the same
										// index, and any other value picks 1. meldFromIcons
										// therefore needs four entries. The icon is drawn over the
										// second tile of the meld.
										int kk = 1;
										if (player.gMjFrom[n] == 2) {
											kk = 2;
										} else if (player.gMjFrom[n] == 0) {
											kk = 0;
										} else if (player.gMjFrom[n] == 3) {
											kk = 3;
										}
										Utils.JoyDraw(canvas, meldFromIcons[kk], nx
												- MjWidth * 2, ny, null);
									} else {
										for (int m = 0; m < 3; m++) {
											DrawCCMj(canvas, player.gMj[n].cards[m],
													nx, ny, 0);
											nx += bottombitmaps[0].getWidth();
										}

										DrawCCMj(canvas, player.gMj[n].cards[3], nx
												- bottombitmaps[0].getWidth() * 2,
												ny - 12, 0);
									}
									nx += 3;
								}

								for (int n = 0; n < player.maxGetMjNum; n++) {
									if (player.m_MaxGetMj[n].count <= 3) {
										for (int m = 0; m < player.m_MaxGetMj[n].count; m++) {
											// A mark of 1 overlays markIcon on that tile after the
											// tile itself is drawn, so the icon sits on top.
											if (player.m_MaxGetMj[n].marks[m] == 1) {
												DrawCCMj(canvas,
														player.m_MaxGetMj[n].cards[m],
														nx, ny, 0);
												Utils.JoyDraw(canvas, markIcon,
														nx, ny, null);
											} else {
												DrawCCMj(canvas,
														player.m_MaxGetMj[n].cards[m],
														nx, ny, 0);
											}
											nx += bottombitmaps[0].getWidth();
										}
									} else {
										for (int m = 0; m < player.m_MaxGetMj[n].count; m++) {
											if (player.m_MaxGetMj[n].marks[m] == 1) {
												DrawCCMj(canvas,
														player.m_MaxGetMj[n].cards[m],
														nx, ny, 0);
												Utils.JoyDraw(canvas, markIcon,
														nx, ny, null);
											} else {
												DrawCCMj(canvas,
														player.m_MaxGetMj[n].cards[m],
														nx, ny, 0);
											}
											nx += bottombitmaps[0].getWidth();
										}
										if (player.m_MaxGetMj[n].marks[3] == 1) {
											DrawCCMj(canvas,
													player.m_MaxGetMj[n].cards[3], nx
															- bottombitmaps[0]
																	.getWidth()
															* 2, ny - 12, 0);
											Utils.JoyDraw(canvas, markIcon, nx
													- bottombitmaps[0].getWidth()
													* 2, ny - 12, null);
										} else {
											DrawCCMj(canvas,
													player.m_MaxGetMj[n].cards[3], nx
															- bottombitmaps[0]
																	.getWidth()
															* 2, ny - 12, 0);
										}

									}
									nx += Utils.changePix_X(3);

								}
							}
						} else {
							for (int n = 0; n < player.gMjNum; n++) {
								if (player.gMj[n].count <= 3) {
									for (int m = 0; m < player.gMj[n].count; m++) {
										DrawCCMj(canvas, player.gMj[n].cards[m], nx,
												ny, 0);
										nx += MjWidth;
									}
									int kk = 1;
									if (player.gMjFrom[n] == 2) {
										kk = 2;
									} else if (player.gMjFrom[n] == 0) {
										kk = 0;
									} else if (player.gMjFrom[n] == 3) {
										kk = 3;
									}
									Utils.JoyDraw(canvas, meldFromIcons[kk], nx
											- MjWidth * 2, ny, null);
								} else {
									for (int m = 0; m < 3; m++) {
										DrawCCMj(canvas, player.gMj[n].cards[m], nx,
												ny, 0);
										nx += bottombitmaps[0].getWidth();
									}
									DrawCCMj(canvas, player.gMj[n].cards[3], nx
											- bottombitmaps[0].getWidth() * 2,
											ny - 12, 0);
									int kk = 1;
									if (player.gMjFrom[n] == 2) {
										kk = 2;
									} else if (player.gMjFrom[n] == 0) {
										kk = 0;
									} else if (player.gMjFrom[n] == 3) {
										kk = 3;
									}
									Utils.JoyDraw(canvas, meldFromIcons[kk], nx
											- MjWidth * 2, ny, null);
								}
								nx = nx+Utils.changePix_X(3);
							}

							for (int n = 0; n < player.CardNum; n++) {
								DrawCCMj(canvas, player.Mj[n], nx, ny, 0);
								nx += MjWidth;
							}

						}

						// The discarder icon is used only when the winner did not self-draw. On a
						// self-draw nPaoPos stays -1, which matches no seat.
						int nPaoPos = -1;
						if (game.players[hupos].bzimo != true) {
							nPaoPos = game.players[hupos].paoPos;
						}
						int shift_x1 = 0;

						// The win or discard icon is placed 100 scaled px right of wherever this
						// row's tiles ended.
						shift_x = nx + shift_x+Utils.changePix_X(100);
						if (i == hupos) {
							Utils.JoyDraw(canvas, huIcon, shift_x, ny
									- Utils.changePix_Y(0), null);
							shift_x = shift_x + huIcon.getWidth() + 10;
							DrawCCMj(canvas, player.huMj,
									shift_x + shift_x1, ny, 0);
						} else if (i == nPaoPos) {
							Utils.JoyDraw(canvas, paoIcon, shift_x + shift_x1, ny
									- Utils.changePix_Y(0), null);
						}

					}
				}

				// Message 21 is sent only once per result display, because the flag stays false
				// until something outside this method sets it back.
				if (needNotify) {
					engine.handler.sendEmptyMessage(21);
					needNotify = false;
				}

			}
		}

	}

	
	boolean needNotify=true;
	boolean showBottomCards = true;
	
	
	public void DrawScoreH(Canvas canvas) {
		// The score panel is drawn only in game state 2.
		if (game.gameState != 2)
			return;

		// This centres an 800x480 panel. On a 1280x720 screen it gives left 240 and top 120 before
		// the nAllLeft and nAllTop shifts.
		int left = (engine.screenWidth - 800) / 2 + nAllLeft;
		int top = (engine.screenHeight - 480) / 2 + nAllTop;

		Paint paint = new Paint();
		paint.setColor(Color.WHITE);
		paint.setTextSize(22);
		paint.setAntiAlias(true);
		int i, k;
		int hupos = -1;
		for (i = 0; i <= 3; i++) {
			if (game.players[i].bhu == true) {
				hupos = i;
			}
		}
		if (hupos == -1) {
			Utils.JoyDraw(canvas, bmpNoHu, left, top, null);

			return;

		} else {
			Utils.JoyDraw(canvas, bitmap, left, top, null);

			canvas.drawText(Integer.toString(game.players[hupos].fan), left + 112, top
					+ 460, paint);
			paint.setColor(Color.WHITE);

			int m = 0, n = 0;

			int rowTop = 0;
			int deltaleft = 0;

			for (i = 0; i <= 3; i++) {

				switch (i) {
				case 0:
					rowTop = top + 216;
					break;
				case 1:
					rowTop = top + 252;
					break;
				case 2:
					rowTop = top + 290;
					break;
				case 3:
					rowTop = top + 324;
					break;
				}
				rowTop += 20;
				if (i == 0)
					deltaleft = 267 + 103;
				else
					deltaleft = 370;

				String nickname;
				// Seat 0 is always labelled with a fixed string. Other seats use network names
				// when logged in, otherwise a RoleName chosen through randomIds[i].
				if (i == 0) {
					nickname = "我";
				}

				else {
					if (engine.loggedIn)
						nickname = engine.playerNames[i];
					else
						nickname = RoleName[engine.randomIds[i]];
				}

				canvas.drawText(nickname, left + deltaleft, rowTop, paint);

				int fenshu = game.players[i].currscore;
				canvas.drawText(Integer.toString(fenshu), left + 570, rowTop, paint);
			}

			Player player = game.players[hupos];
			// 胡牌
			DrawCCMj(canvas, player.huMj, left + 567, top + 28, 0);
			n = 0;
			m = 0;
			int shift_x = left + 45, shift_y = top + 96;

			int nx = shift_x;
			int ny = shift_y;

			if (player.maxGetMjNum == 0) {
				for (n = 0; n < player.gMjNum; n++) {
					if (player.gMj[n].count <= 3) {
						for (m = 0; m < player.gMj[n].count; m++) {
							DrawCCMj(canvas, player.gMj[n].cards[m], nx, ny, 0);
							nx += bottombitmaps[0].getWidth();
						}
					} else {
						for (m = 0; m < 3; m++) {
							DrawCCMj(canvas, player.gMj[n].cards[m], nx, ny, 0);
							nx += bottombitmaps[0].getWidth();
						}
						DrawCCMj(canvas, player.gMj[n].cards[3], nx
								- bottombitmaps[0].getWidth() * 2, ny - 12, 0);
					}
					nx=nx+3;
				}

				for (n = 0; n < player.CardNum; n++) {
					DrawCCMj(canvas, player.Mj[n], nx, ny, 0);
					nx += bottombitmaps[0].getWidth();

				}
			} else {
				for (n = 0; n < player.gMjNum; n++) {
					if (player.gMj[n].count <= 3) {
						for (m = 0; m < player.gMj[n].count; m++) {
							DrawCCMj(canvas, player.gMj[n].cards[m], nx, ny, 0);
							nx += bottombitmaps[0].getWidth();
						}

					} else {
						for (m = 0; m < 3; m++) {
							DrawCCMj(canvas, player.gMj[n].cards[m], nx, ny, 0);
							nx += bottombitmaps[0].getWidth();
						}
						DrawCCMj(canvas, player.gMj[n].cards[3], nx
								- bottombitmaps[0].getWidth() * 2, ny - 12, 0);
					}
					nx=nx+3;
				}

				for (n = 0; n < player.maxGetMjNum; n++) {
					if (player.m_MaxGetMj[n].count <= 3) {
						for (m = 0; m < player.m_MaxGetMj[n].count; m++) {

							DrawCCMj(canvas, player.m_MaxGetMj[n].cards[m], nx, ny,
									0);
							nx += bottombitmaps[0].getWidth();

						}

					} else {
						for (m = 0; m < player.m_MaxGetMj[n].count; m++) {
							DrawCCMj(canvas, player.m_MaxGetMj[n].cards[m], nx, ny,
									0);
							nx += bottombitmaps[0].getWidth();
						}

						DrawCCMj(canvas, player.m_MaxGetMj[n].cards[3], nx
								- bottombitmaps[0].getWidth() * 2, ny - 12, 0);
					}
					nx=nx+3;
				}

			}

			if (player.m_nBuhua > 0) {
				// This flag is written onto the player itself, so it stays set after this frame.
				// Index 81 then lists the flower count as its value instead of a step.
				player.fanFlags[81] = true;//补花的id为81
			}

			fanDrawnCount = 0;
			int dis1 = player.m_nBuhua;
			fanSkipCount=0;
			int fanHeight=25;
			
			int step = 0;
			String sStep = null;

			top = top + 156;

			int topfan = top + 30;
			// fanFlags is read up to index 88 on every call, so it needs at least 89 entries.
			// Flagged fans before the scroll offset are counted but not drawn. After that, at most
			// maxCount rows are drawn. With fanSkipOffset 3 and maxCount 10, the 4th through 13th
			// set flags are shown.
			for (k = 1; k <= 88; k++){
				if (player.fanFlags[k] == true) {
					fanSkipCount++;
					if (fanSkipCount>fanSkipOffset){
						// The pre-increment makes the (maxCount+1)th visible entry break out
						// before drawing, so exactly maxCount rows appear.
						if (++fanDrawnCount >= maxCount + 1)
							break;
						canvas.drawText(FanName[k], left + 60, topfan, paint);

						// fans 1..7 are worth 88
						step = 88;
						if (k > 7) {
							switch (k) {
							case 8:
							case 9:
							case 10:
							case 11:
							case 12:
							case 13:
								step = 64;
								break;
							case 14:
							case 15:
								step = 48;
								break;
							case 16:
							case 17:
							case 18:
								step = 32;
								break;
							case 19:
							case 20:
							case 21:
							case 22:
							case 23:
							case 24:
							case 25:
							case 26:
							case 27:
								step = 24;
								break;
							case 28:
							case 29:
							case 30:
							case 31:
							case 32:
							case 33:
								step = 16;
								break;
							case 34:
							case 35:
							case 36:
							case 37:
							case 38:
								step = 12;
								break;
							case 39:
							case 40:
							case 41:
							case 42:
							case 43:
							case 44:
							case 45:
							case 46:
							case 47:
								step = 8;
								break;
							case 48:
							case 49:
							case 50:
							case 51:
							case 52:
							case 53:
							case 54:
								step = 6;
								break;
							case 55:
							case 56:
							case 57:
							case 58:
								step = 4;
								break;
							case 59:
							case 60:
							case 61:
							case 62:
							case 63:
							case 64:
							case 65:
							case 66:
							case 67:
							case 68:
								step = 2;
								break;
							// Indices 69 through 88 that are not 81 are each worth 1.
							default:
								step = 1;
								break;
							}
						}

						// The point value for 81 would otherwise fall to the default of 1. Here it
						// shows m_nBuhua instead.
						if (k == 81) {
							sStep = Integer.toString(dis1);
						} else {
							sStep = Integer.toString(step);
						}
						canvas.drawText(sStep, left + 190, topfan, paint);
						topfan += fanHeight;
					}
				}
			}

			// This uses the same one-shot rule as the other result view, sharing the needNotify
			// flag.
			if (needNotify) {
				engine.handler.sendEmptyMessage(21);
				needNotify = false;
			}

		}

	}
	Game game;
	public void DrawText(Canvas canvas) {
		// The caishen frame and tile are skipped only in state 3. The banker marker below is drawn
		// in every state.
		if (game.gameState != 3 ) 
		{
			if (game.g_bUseCaiShen){
				Utils.JoyDraw(canvas, caiShenFrame, nAllLeft+Utils.changePix_X(720),
						nAllTop+Utils.changePix_Y(281), null);
				DrawCCMj(canvas, game.m_CaiShen, Utils.changePix_X(755),
						Utils.changePix_Y(282), 0);
				
			}
			
		}
		switch (game.bankerPos) {
		case 0:			
			Utils.JoyDraw(canvas, bankerIcon, nAllLeft+Utils.changePix_X(30),
					nAllTop+ Utils.changePix_Y(310), null);
			// The streak count is drawn beside the banker icon only when positive, offset by the
			// icon width.
			if (game.bankerStreak > 0) {
				DrawNum(canvas, game.bankerStreak, nAllLeft+Utils.changePix_X(30)
						+ bankerIcon.getWidth(), nAllTop+Utils.changePix_Y(310));
			}
			break;
		case 1:
			Utils.JoyDraw(canvas, bankerIcon, nAllLeft+Utils.changePix_X(750),
					nAllTop+Utils.changePix_Y(88), null);
			if (game.bankerStreak > 0) {
				DrawNum(canvas, game.bankerStreak, nAllLeft+Utils.changePix_X(750)
						+ bankerIcon.getWidth(), nAllTop+Utils.changePix_Y(88));
			}
			break;
		case 2:
			Utils.JoyDraw(canvas, bankerIcon, nAllLeft+Utils.changePix_X(610),
					nAllTop+Utils.changePix_Y(55), null);
			if (game.bankerStreak > 0) {
				DrawNum(canvas, game.bankerStreak, nAllLeft+ Utils.changePix_X(610)
						+ bankerIcon.getWidth(), nAllTop+Utils.changePix_Y(55));
			}
			break;
		case 3:
			Utils.JoyDraw(canvas, bankerIcon, nAllLeft+ Utils.changePix_X(30),
					nAllTop+Utils.changePix_Y(85), null);
			if (game.bankerStreak > 0) {
				DrawNum(canvas, game.bankerStreak, nAllLeft+Utils.changePix_X(30)
						+ bankerIcon.getWidth(), nAllTop+Utils.changePix_Y(88));
			}
			break;
		}

	}
	public void DrawTextH(Canvas canvas) {
	}
	public void DrawTextM(Canvas canvas) {
	}
	public void DrawTextPad(Canvas canvas) {
	}
	public void DrawTing(Canvas canvas) {
		int nx = changePix_X(744, nWidth);
		int ny = changePix_Y(340, nHeight);
		int zx = changePix_X(296, nWidth);
		int zy = changePix_Y(106, nHeight);
		int lx = changePix_X(624, nWidth);
		int ly = changePix_Y(117, nHeight);
		int rx = changePix_X(140, nWidth);
		int ry = changePix_Y(117, nHeight);

		// Seats 0, 2, 1 and 3 each get the ting icon at their own scaled position.
		if (game.players[0].bting) {
			Utils.JoyDraw(canvas, tingIcon, nx, ny, null);
		}
		if (game.players[2].bting) {
			Utils.JoyDraw(canvas, tingIcon, zx, zy, null);
		}
		if (game.players[1].bting) {
			Utils.JoyDraw(canvas, tingIcon, lx, ly, null);
		}
		if (game.players[3].bting) {
			Utils.JoyDraw(canvas, tingIcon, rx, ry, null);
		}

	}
	Bitmap[] meldFromIcons;
	Bitmap tingIcon;
	Bitmap caiShenFrame;
	Bitmap markIcon;
	Bitmap huIcon;
	Bitmap paoIcon;
	Bitmap bankerIcon;
	Bitmap[] bottombitmaps;
	Bitmap bmpNoHu;
	Bitmap bitmap;
	BitButtonArray buttonArray;
	BitButton actionButton;
	GameEngine engine;
	char[] bufChars;
	
}
