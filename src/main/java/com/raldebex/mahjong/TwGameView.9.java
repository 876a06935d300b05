package com.raldebex.mahjong;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.melsalia.sounds.ChinaMjSoundPool;
import com.melsalia.utils.TLog;
import com.melsalia.utils.Utils;

public class TwGameView extends SurfaceView implements SurfaceHolder.Callback {
	GameEngine engine;
	Game game;
	int[] values;
	MjTile currentMj;

	Bitmap cachedBitmapA = null;
	Bitmap cachedBitmapB = null;
	Bitmap cachedBitmapC = null;

	public int nWidth = 480;
	public int nHeight = 320;
	public int nAllLeft = 0;
	public int nAllTop = 0;

	// true while resources are still loading
	boolean loading = true;
	private Runnable bugReportTask = new RenderLoopTask(this);
	int actionWaitTicks = 0;
	int centerNumber = 0;
	int timerTicks = 0;
	boolean diceRollStarted = true;
	private boolean awaitingDice = true;
	private boolean diceRollDone = false;
	boolean checkMarkHidden = false;

	Bitmap iconBitmapA;
	Bitmap iconBitmapB;
	Bitmap[] arrowBitmaps;
	Bitmap spareBitmap;
	Bitmap backgroundBitmap;
	Bitmap scoreBackground;
	Bitmap buhuaImage;
	Bitmap disabledMask;
	Bitmap avatarFrame;
	Bitmap cursorBitmap;
	BitButtonArray buttons;
	Bitmap[] avatarImages;
	Bitmap arrowBitmap;
	Bitmap[] numberBitmaps;
	Bitmap[] arrowImages;
	Bitmap[] chiBitmaps;
	Bitmap[] topTileBitmaps;
	Bitmap[] backBitmaps;
	Bitmap[] leftTiles;
	Bitmap[] bottomTileBitmaps;

	Bitmap[] extraBitmaps;
	Bitmap[] dotBitmaps;
	Bitmap[] actionIcons;
	Bitmap[] actionBitmaps;
	Bitmap[] buttonBitmaps;
	Bitmap[] ccImages;
	Bitmap[] seatBitmaps;

	public void InitButton() {
		buttons = new BitButtonArray();
		buttons.NewButton1280(getResources(), com.mahjong.nb.R.drawable.btpeng, "");
		buttons.NewButton1280(getResources(), com.mahjong.nb.R.drawable.btgang, "");
		buttons.NewButton1280(getResources(), com.mahjong.nb.R.drawable.bthu, "");
		buttons.NewButton1280(getResources(), com.mahjong.nb.R.drawable.btquxiao, "");
		buttons.NewButton1280(getResources(), com.mahjong.nb.R.drawable.btchupai, "");
		buttons.NewButton1280(getResources(), com.mahjong.nb.R.drawable.btstart, "");
		buttons.NewButton1280(getResources(), com.mahjong.nb.R.drawable.btchi, "");
		buttons.NewButton1280(getResources(), com.mahjong.nb.R.drawable.btting, "");
		buttons.NewButton1280(getResources(), com.mahjong.nb.R.drawable.helpback, "");
		buttons.NewButton1280(getResources(), com.mahjong.nb.R.drawable.soundopen, "");
		buttons.NewButton1280(getResources(), com.mahjong.nb.R.drawable.soundclose, "");
		buttons.NewButton1280(getResources(), com.mahjong.nb.R.drawable.changetable, "");
		buttons.NewButton1280(getResources(), com.mahjong.nb.R.drawable.netgame, "");
		buttons.NewButton1280(getResources(), com.mahjong.nb.R.drawable.shangfan, "");
		buttons.NewButton1280(getResources(), com.mahjong.nb.R.drawable.xiafan, "");
		buttons.NewButton1280(getResources(), com.mahjong.nb.R.drawable.chi3, "");
		buttons.NewButton1280(getResources(), com.mahjong.nb.R.drawable.chi3, "");
		buttons.NewButton1280(getResources(), com.mahjong.nb.R.drawable.chi3, "");
		buttons.NewButton1280(getResources(), com.mahjong.nb.R.drawable.daoju1, "");
		buttons.NewButton1280(getResources(), com.mahjong.nb.R.drawable.daoju2, "");
		buttons.NewButton1280(getResources(), com.mahjong.nb.R.drawable.bt_gb, "");
		buttons.NewButton1280(getResources(), com.mahjong.nb.R.drawable.rselect, "");
		buttons.NewButton1280(getResources(), com.mahjong.nb.R.drawable.btbsydj, "");
	}

	public void JoyDraw(Canvas canvas, Bitmap bitmap, float x, float y, Paint paint) {
		if (canvas != null && bitmap != null && !bitmap.isRecycled()) {
			Utils.JoyDraw(canvas, bitmap, x, y, null);
		}
	}

	public int MjToChar(MjTile mjTile) {
		int res = 0;
		if (mjTile.second == 4) {
			res = mjTile.first + 135;
		} else {
			res = mjTile.second * 36 + mjTile.first - 1;
		}
		return res;
	}

	public void OnTimer() {
		timerTicks++;
		timerTicks = 0;
		boolean anyWaiting = false;
		for (int seat = 0; seat < 4; seat++) {
			if (game.players[seat].action == 3) {
				anyWaiting = true;
			}
		}
		boolean poll;
		if (anyWaiting) {
			// while a player is choosing an action, only poll every third tick
			actionWaitTicks++;
			if (actionWaitTicks < 3) {
				poll = false;
			} else {
				actionWaitTicks = 0;
				poll = true;
			}
		} else {
			actionWaitTicks = 0;
			poll = true;
		}
		if (!poll) {
			return;
		}
		int result = engine.twontimer();
		if (result == 1 || result == 3) {
			GetGameInfo();
		}
		if (result == 2 || result == 3) {
			char[] actions = new char[10];
			engine.twgetplayeraction(actions);
			for (int seat = 0; seat < 4; seat++) {
				game.players[seat].action = actions[seat];
			}
		}
	}

	public void PlaySoundForNet() {
	}

	public int PlaySoundList() {
		if (loading) {
			return 0;
		}
		char[] sound = new char[10];
		int result = engine.twgetsoundlist(sound);
		if (result == 1) {
			boolean sex = getsex(sound[1]);
			if (sound[0] == '\u0012') {
				// spoken name of a tile
				MjTile tile = new MjTile();
				tile.second = sound[2];
				tile.first = sound[3];
				zhenrenyuyin(tile.second, tile.first, sex);
			} else if (sound[0] != '\u0011') {
				int soundId;
				switch (sound[0]) {
				case '\0':
					soundId = 67;
					break;
				case '\u0001':
				case '\u0002':
					soundId = 69;
					break;
				case '\u0003':
					soundId = 73;
					break;
				case '\u0004':
					soundId = 70;
					break;
				case '\u0005':
					soundId = 72;
					break;
				case '\u0006':
					soundId = 68;
					break;
				case '\u0013':
					soundId = 71;
					break;
				default:
					return result;
				}
				if (!engine.soundOn) {
					return result;
				}
				ChinaMjSoundPool soundPool = MelsaliaApplication.getInstance().soundPool;
				soundPool.play(soundId);
			}
		}
		return result;
	}

	public void Reportbug() {
		if (engine.bfirstbug) {
			engine.bfirstbug = false;
			Thread nThread = new Thread(bugReportTask);
			nThread.start();
		}
	}

	public int changePix_X(int x) {
		return nWidth * x / 800;
	}

	public int changePix_X(int x, int screenWidth) {
		return screenWidth * x / 800;
	}

	public int changePix_Y(int y) {
		return nHeight * y / 480;
	}

	public int changePix_Y(int y, int screenHeight) {
		return screenHeight * y / 480;
	}

	public void destroyBitmap() {
		if (buttons != null) {
			buttons.destroy();
		}
		if (iconBitmapB != null) {
			iconBitmapB.recycle();
		}
		if (buhuaImage != null) {
			buhuaImage.recycle();
		}
		if (backgroundBitmap != null) {
			backgroundBitmap.recycle();
		}
		if (cursorBitmap != null) {
			cursorBitmap.recycle();
		}
		if (disabledMask != null) {
			disabledMask.recycle();
		}
		if (scoreBackground != null) {
			scoreBackground.recycle();
		}
		if (spareBitmap != null) {
			spareBitmap.recycle();
		}
		if (avatarFrame != null) {
			avatarFrame.recycle();
		}
		if (iconBitmapA != null) {
			iconBitmapA.recycle();
		}
		if (arrowBitmap != null) {
			arrowBitmap.recycle();
		}
		Utils.recycle(cachedBitmapC);
		Utils.recycle(cachedBitmapB);
		Utils.recycle(cachedBitmapA);
		Utils.recycle(arrowBitmaps);
		Utils.recycle(backBitmaps);
		Utils.recycle(chiBitmaps);
		Utils.recycle(arrowImages);
		Utils.recycle(actionBitmaps);
		Utils.recycle(buttonBitmaps);
		Utils.recycle(ccImages);
		Utils.recycle(dotBitmaps);
		Utils.recycle(actionIcons);
		Utils.recycle(topTileBitmaps);
		Utils.recycle(avatarImages);
		Utils.recycle(bottomTileBitmaps);
		Utils.recycle(leftTiles);
		Utils.recycle(extraBitmaps);
		Utils.recycle(numberBitmaps);
		Utils.recycle(seatBitmaps);
	}

	public void drawSezi(Canvas canvas) {
		if (game.state != 3) {
			awaitingDice = true;
			diceRollDone = false;
			return;
		}
		if (awaitingDice) {
			awaitingDice = false;
			diceRollStarted = true;
		}
		if (game.diceFrame == 1 && engine.soundOn) {
			MelsaliaApplication.getInstance().soundPool.play(20);
		}
		if (game.state == 3 && game.diceFrame >= 0) {
			// positions of the ten frames of the rolling dice animation
			int[] frameX = new int[10];
			int[] frameY = new int[10];
			if (engine.screenWidth <= 480) {
				frameX[0] = 50;
				frameY[0] = 33;
				frameX[1] = 60;
				frameY[1] = 44;
				frameX[2] = 76;
				frameY[2] = 63;
				frameX[3] = 90;
				frameY[3] = 75;
				frameX[4] = 115;
				frameY[4] = 108;
				frameX[5] = 128;
				frameY[5] = 125;
				frameX[6] = 145;
				frameY[6] = 142;
				frameX[7] = 159;
				frameY[7] = 156;
				frameX[8] = 178;
				frameY[8] = 163;
				frameX[9] = 194;
				frameY[9] = 171;
			} else {
				frameX[0] = Utils.changePix_X(92);
				frameY[0] = Utils.changePix_Y(59);
				frameX[1] = Utils.changePix_X(114);
				frameY[1] = Utils.changePix_Y(76);
				frameX[2] = Utils.changePix_X(126);
				frameY[2] = Utils.changePix_Y(94);
				frameX[3] = Utils.changePix_X(141);
				frameY[3] = Utils.changePix_Y(130);
				frameX[4] = Utils.changePix_X(186);
				frameY[4] = Utils.changePix_Y(174);
				frameX[5] = Utils.changePix_X(212);
				frameY[5] = Utils.changePix_Y(202);
				frameX[6] = Utils.changePix_X(233);
				frameY[6] = Utils.changePix_Y(220);
				frameX[7] = Utils.changePix_X(258);
				frameY[7] = Utils.changePix_Y(238);
				frameX[8] = Utils.changePix_X(287);
				frameY[8] = Utils.changePix_Y(254);
				frameX[9] = Utils.changePix_X(325);
				frameY[9] = Utils.changePix_Y(255);
			}
			if (engine.screenWidth < 800) {
				int offsetX = nWidth / 2 - 120;
				if (game.diceFrame < 10) {
					JoyDraw(canvas, seatBitmaps[game.diceFrame], frameX[game.diceFrame], frameY[game.diceFrame], null);
					return;
				}
				if (game.diceFrame >= 10 && game.diceFrame < 15) {
					if (game.sezipoint[0] > 0 && game.sezipoint[0] <= 6) {
						JoyDraw(canvas, numberBitmaps[game.sezipoint[0] - 1], offsetX + 118, 171.0F, null);
					}
					if (game.sezipoint[1] > 0 && game.sezipoint[1] <= 6) {
						JoyDraw(canvas, numberBitmaps[game.sezipoint[1] - 1], offsetX + 115, 212.0F, null);
					}
					if (game.sezipoint[2] > 0 && game.sezipoint[2] <= 6) {
						JoyDraw(canvas, numberBitmaps[game.sezipoint[2] - 1], offsetX + Utils.changePix_X(215),
								Utils.changePix_Y(292), null);
					}
				}
				return;
			}
			int offsetX = Utils.changePix_X(120);
			if (game.diceFrame < 10) {
				JoyDraw(canvas, seatBitmaps[game.diceFrame], frameX[game.diceFrame], frameY[game.diceFrame], null);
				return;
			}
			if (game.diceFrame >= 10 && game.diceFrame < 15) {
				if (game.sezipoint[0] > 0 && game.sezipoint[0] <= 6) {
					JoyDraw(canvas, numberBitmaps[game.sezipoint[0] - 1], Utils.changePix_X(218) + offsetX,
							Utils.changePix_Y(221), null);
				}
				if (game.sezipoint[1] > 0 && game.sezipoint[1] <= 6) {
					JoyDraw(canvas, numberBitmaps[game.sezipoint[1] - 1], Utils.changePix_X(215) + offsetX,
							Utils.changePix_Y(262), null);
				}
				if (game.sezipoint[2] > 0 && game.sezipoint[2] <= 6) {
					JoyDraw(canvas, numberBitmaps[game.sezipoint[2] - 1], offsetX + Utils.changePix_X(215),
							Utils.changePix_Y(292), null);
				}
			}
		}
	}

	public int getCurrentScreenPix(int value, boolean vertical) {
		if (!vertical) {
			return changePix_X(value, nWidth);
		}
		return changePix_Y(value, nHeight);
	}

	public boolean getsex(int seat) {
		return engine.avatarIds[seat] >= 6;
	}

	public void myDraw() {
	}

	@Override
	protected void onDetachedFromWindow() {
		TLog.e("GameView", "onDetachedFromWindow");
		engine.releaseTwGameView();
		destroyBitmap();
		MelsaliaApplication.getInstance().destroySound();
		super.onDetachedFromWindow();
	}

	@Override
	public void onDraw(Canvas canvas) {
		if (canvas == null) {
			return;
		}
		if (loading) {
			if (MelsaliaApplication.getInstance().gameLogin != null) {
				JoyDraw(canvas, MelsaliaApplication.getInstance().gameLogin, 0.0F, 0.0F, null);
			}
			Paint paint = new Paint();
			paint.setColor(-7829368);
			paint.setTextSize(Utils.changePix_Y(22));
			paint.setAntiAlias(true);
			paint.setTypeface(Typeface.create(Typeface.SANS_SERIF, 1));
			paint.setTextAlign(Paint.Align.CENTER);
			canvas.drawText("\u6b63\u5728\u52a0\u8f09\u8cc7\u6e90\u6587\u4ef6\uff0c\u8acb\u7a0d\u5f8c...",
					Utils.changePix_X(400) + 0, Utils.changePix_Y(400) + 0, paint);
			return;
		}
		nAllLeft = 0;
		nAllTop = 0;
		canvas.drawColor(-16777216);
		JoyDraw(canvas, iconBitmapA, (nWidth - iconBitmapA.getWidth()) / 2,
				(nHeight - iconBitmapA.getHeight()) / 2, null);
		if (!engine.netGame) {
			// turn indicator in the middle of the table
			if (game.state != 1) {
				JoyDraw(canvas, arrowImages[4], (nWidth - arrowImages[1].getWidth()) / 2,
						(nHeight - arrowImages[1].getHeight()) / 2, null);
			} else if (game.WhoIsOnTurn >= 0 && game.WhoIsOnTurn < 4) {
				JoyDraw(canvas, arrowImages[game.WhoIsOnTurn], (nWidth - arrowImages[1].getWidth()) / 2,
						(nHeight - arrowImages[1].getHeight()) / 2, null);
			}
		}
		int remaining = 0;
		for (int k = 0; k < 72; k++) {
			remaining += game.tileCounts[k];
		}
		Paint paint = new Paint();
		paint.setColor(-1);
		paint.setTextSize(Utils.changePix_Y(22));
		paint.setAntiAlias(true);
		paint.setTypeface(Typeface.create(Typeface.SANS_SERIF, 1));
		paint.setColor(Color.rgb(8, 50, 9));
		paint.setColor(-1);
		canvas.drawText(game.state == 3 ? "\u5269\u9918\u5f35\u6578\uff1a--"
				: "\u5269\u9918\u5f35\u6578\uff1a" + String.valueOf(remaining), nAllLeft + Utils.changePix_X(340),
				nAllTop + Utils.changePix_Y(295), paint);
		DrawFlatAvatar(canvas);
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
		if (engine.netGame && game.state == 1) {
			Log.v("msgtype", "game.WhoIsOnTurn=" + Integer.toString(game.WhoIsOnTurn));
			if (game.showNeutralIndicator) {
				JoyDraw(canvas, arrowImages[4], (nWidth - arrowImages[1].getWidth()) / 2,
						(nHeight - arrowImages[1].getHeight()) / 2, null);
			} else if (game.WhoIsOnTurn >= 0 && game.WhoIsOnTurn < 4) {
				JoyDraw(canvas, arrowImages[game.WhoIsOnTurn], (nWidth - arrowImages[1].getWidth()) / 2,
						(nHeight - arrowImages[1].getHeight()) / 2, null);
			}
			int numX;
			int numY;
			if (nWidth >= 800) {
				numX = (nWidth - arrowImages[1].getWidth()) / 2 + changePix_X(47);
				numY = (nHeight - arrowImages[1].getHeight()) / 2 + changePix_Y(49);
			} else {
				numX = (nWidth - arrowImages[1].getWidth()) / 2 + 29;
				numY = (nHeight - arrowImages[1].getHeight()) / 2 + 32;
			}
			DrawNum(canvas, centerNumber, numX, numY);
		}
		buttons.GetButton(11).Visibled = false;
		if (engine.netGame) {
			if (buttons.GetButton(5).Visibled) {
				buttons.GetButton(11).Visibled = true;
			}
			if (game.state == 0 || game.state == 2) {
				buttons.GetButton(11).Visibled = true;
			}
		}
		buttons.GetButton(3);
		DrawPSSelect(canvas);
		for (int k = 19; k <= 22; k++) {
			buttons.GetButton(k).Visibled = buttons.GetButton(18).Visibled;
		}
		buttons.Draw(canvas);
		// chi choices: buttons 15, 16 and 17 show the three tiles of each possible sequence
		int slot = 1;
		for (int button = 15; button <= 17; button++) {
			if (buttons.GetButton(button).Visibled) {
				MjTile tile = new MjTile();
				tile.second = currentMj.second;
				int firstOffset = button - 17;
				int x = 685 - slot * 120;
				for (int k = 0; k < 3; k++) {
					tile.first = (char) (currentMj.first + firstOffset + k);
					DrawCCMj(canvas, tile, changePix_X(x) + bottomTileBitmaps[0].getWidth() * k, changePix_Y(302), 0);
				}
				slot++;
			}
		}
		if (buttons.GetButton(20).Visibled) {
			if (cachedBitmapB == null) {
				cachedBitmapB = From1280(getResources(), com.mahjong.nb.R.drawable.daojubg);
			}
			if (cachedBitmapC == null) {
				cachedBitmapC = From1280(getResources(), com.mahjong.nb.R.drawable.transparent);
			}
			if (cachedBitmapA == null) {
				cachedBitmapA = From1280(getResources(), com.mahjong.nb.R.drawable.gou);
			}
			// dim the whole screen with the transparent tile
			for (int col = 0; col <= engine.screenWidth / cachedBitmapC.getWidth(); col++) {
				for (int row = 0; row <= engine.screenHeight / cachedBitmapC.getHeight(); row++) {
					JoyDraw(canvas, cachedBitmapC, cachedBitmapC.getWidth() * col, cachedBitmapC.getHeight() * row, null);
				}
			}
			JoyDraw(canvas, cachedBitmapB, Utils.changePix_X(130), Utils.changePix_Y(100), null);
			if (!checkMarkHidden) {
				JoyDraw(canvas, cachedBitmapA, Utils.changePix_X(530), Utils.changePix_Y(345), null);
			}
			for (int k = 18; k <= 22; k++) {
				buttons.GetButton(k).Draw(canvas);
			}
		}
	}

}
