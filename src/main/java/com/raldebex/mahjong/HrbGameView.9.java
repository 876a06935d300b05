package com.raldebex.mahjong;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.melsalia.utils.TLog;
import com.melsalia.utils.Utils;

public class HrbGameView extends SurfaceView implements
		SurfaceHolder.Callback {

	public int nWidth = 480;
	public int nHeight = 320;
	Game game;
	GameEngine engine;

	private boolean seziPending = true;
	private boolean musicOn = false;
	int pressedIndex = 0;

	
	Bitmap[] bitmapSet;
	Bitmap[] diceSmall;
	Bitmap[] bigBitmaps;
	Bitmap[] actionBitmaps2;
	Bitmap[] discardBitmaps;
	Bitmap[] bottomDiscTiles;
	Bitmap[] handBitmaps2;

	Bitmap[] actionBitmaps;
	Bitmap[] arrows;
	Bitmap[] handBitmaps;
	Bitmap background;

	Bitmap avatarBitmap;
	Bitmap arrowBitmap;
	
	Bitmap[] ccBitmaps;
	BitButtonArray buttons;
	Bitmap dealerMark;
	Bitmap backgroundBitmap;
	Bitmap background2;

	Bitmap[] digitBitmaps;
	Bitmap[] avatarBitmaps;
	
	boolean messageSent = true;
	
	Bitmap dealerBitmap;
	Bitmap disabledBitmap;
	Bitmap caiShen;

	public int MjToChar(MjTile mj) {
		// 花牌单独编号
		if (mj.suit == 4) {
			// Suit 4 gets its own numbering, starting after the other suits: value 1 gives 136.
			return mj.value + 135;
		}

		// Suits below 4 take 36 codes each, so suit 1 value 5 gives 36 + 5 - 1 = 40, and suit 0
		// value 1 gives 0.
		return mj.suit * 36 + mj.value - 1;
	}

	public void OnTimer() {
		pressedIndex++;

		// The engine is polled on every second tick, but on every tick while state is 3 so the
		// dice animation keeps pace.
		if (pressedIndex < 2 && game.state != 3) {
			return;
		}

		pressedIndex = 0;

		int which = engine.hrbontimer();

		if (which == 1) {
			GetGameInfo();
			playActionSounds();
		} else if (which == 2) {
			char[] szAction = new char[10];
			engine.hrbgetplayeraction(szAction);

			for (int i = 0; i < 4; i++) {
				game.players[i].action = szAction[i];
			}
		}
	}

	public void PlaySoundForNet() {
		int bNet = 0;
		MjTile mj = new MjTile();

		for (int i = 0; i < 4; i++) {
			// This is re-evaluated for each seat. An id below 3 selects the first sound id of each
			// pair, otherwise the second.
			if (engine.randomIds[i] < 3) {
				bNet = 1;
			} else {
				bNet = 0;
			}

			// 出牌
			if (game.players[i].bDrawPlay) {
				mj.suit = game.players[i].PlayedMj.suit;
				mj.value = game.players[i].PlayedMj.value;

				if (bNet != 0) {
					// The discard voice is the only sound here that does not wait for
					// engine.initialized.
					zhenrenyuyin(mj.suit, mj.value, true);
				} else {
					zhenrenyuyin(mj.suit, mj.value, false);
				}
			}

			// 吃
			if (game.players[i].action == 1 && engine.initialized) {
				if (bNet != 0) {
					MelsaliaApplication.getInstance().soundPool.play(108);
				} else {
					MelsaliaApplication.getInstance().soundPool.play(67);
				}
			}
			// 碰
			if (game.players[i].action == 2 && engine.initialized) {
				if (bNet != 0) {
					MelsaliaApplication.getInstance().soundPool.play(110);
				} else {
					MelsaliaApplication.getInstance().soundPool.play(69);
				}
			}
			// 杠
			if (game.players[i].action == 5 && engine.initialized) {
				if (bNet != 0) {
					MelsaliaApplication.getInstance().soundPool.play(113);
				} else {
					MelsaliaApplication.getInstance().soundPool.play(72);
				}
			}
			// 胡
			if ((game.players[i].bhu || game.players[i].action == 3) && engine.initialized) {
				if (bNet != 0) {
					MelsaliaApplication.getInstance().soundPool.play(111);
				} else {
					MelsaliaApplication.getInstance().soundPool.play(70);
				}
			}

			if (game.players[i].HandMj.suit == 4) {
				TLog.e("buhua", i + "抓到补花了");
			}
			// 补花
			if (game.players[i].bHand && game.players[i].HandMj.suit == 4 && engine.initialized) {
				if (bNet != 0) {
					MelsaliaApplication.getInstance().soundPool.play(112);
				} else {
					MelsaliaApplication.getInstance().soundPool.play(71);
				}
			}
		}

	}

	/**
	 * 转换适合当前屏幕的x坐标 可能为负值或者超出屏幕宽高
	 */
	public int changePix_X(int arg_x) {
		// Coordinates are laid out on an 800-wide base. Multiplying before dividing keeps
		// precision: 400 at width 480 gives 240.
		return arg_x * nWidth / 800;
	}

	public int changePix_X(int arg_x, int width) {
		return arg_x * width / 800;
	}

	public int changePix_X_1280(int arg_x) {
		int width = MelsaliaApplication.getInstance().screenWidth;
		if (width == 1280) {
			return arg_x;
		}

		// The float scale is truncated. At width 1920, 640 becomes 960. At exactly 1280 the value
		// passes through.
		return (int) (((float) width / (float) 1280) * arg_x);
	}

	public int changePix_X_1280(int arg_x, int width) {
		if (width == 1280) {
			return arg_x;
		}

		return (int) (((float) width / (float) 1280) * arg_x);
	}

	public int changePix_Y(int arg_y) {
		// The base height is 480: 240 at height 320 gives 160.
		return arg_y * nHeight / 480;
	}

	public int changePix_Y(int arg_y, int height) {
		return arg_y * height / 480;
	}

	public int changePix_Y_1280(int arg_y) {
		int height = MelsaliaApplication.getInstance().screenHeight;
		if (height == 720) {
			return arg_y;
		}

		// Same rule on a 720 base: at height 1080, 360 becomes 540.
		return (int) (((float) height / (float) 720) * arg_y);
	}

	public int changePix_Y_1280(int arg_y, int height) {
		if (height == 720) {
			return arg_y;
		}

		return (int) (((float) height / (float) 720) * arg_y);
	}

	public void destroyBitmap() {

		if (buttons != null) {
			buttons.destroy();
		}

		if (dealerBitmap != null) {
			dealerBitmap.recycle();
		}

		if (background != null) {
			background.recycle();
		}

		if (avatarBitmap != null) {
			avatarBitmap.recycle();
		}

		if (disabledBitmap != null) {
			disabledBitmap.recycle();
		}

		if (arrowBitmap != null) {
			arrowBitmap.recycle();
		}

		if (caiShen != null) {
			caiShen.recycle();
		}

		if (dealerMark != null) {
			dealerMark.recycle();
		}
		if (backgroundBitmap != null) {
			backgroundBitmap.recycle();
		}
		if (background2 != null) {
			background2.recycle();
		}

		// The arrays are read without null checks, so every one of them must be allocated before
		// this runs.
		for (int i = 0; i < bitmapSet.length; i++) {
			if (bitmapSet[i] != null) {
				bitmapSet[i].recycle();
			}
		}

		for (int k = 0; k < diceSmall.length; k++) {
			if (diceSmall[k] != null) {
				diceSmall[k].recycle();
			}
		}

		for (int j = 0; j < bigBitmaps.length; j++) {
			if (bigBitmaps[j] != null) {
				bigBitmaps[j].recycle();
			}
		}

		for (int i = 0; i < actionBitmaps2.length; i++) {
			if (actionBitmaps2[i] != null) {
				actionBitmaps2[i].recycle();
			}
		}

		for (int i = 0; i < actionBitmaps.length; i++) {
			if (actionBitmaps[i] != null) {
				actionBitmaps[i].recycle();
			}
		}

		for (int i = 0; i < arrows.length; i++) {
			if (arrows[i] != null) {
				arrows[i].recycle();
			}
		}

		for (int i = 0; i < avatarBitmaps.length; i++) {
			if (avatarBitmaps[i] != null) {
				avatarBitmaps[i].recycle();
			}
		}

		for (int i = 0; i < ccBitmaps.length; i++) {
			if (ccBitmaps[i] != null) {
				ccBitmaps[i].recycle();
			}
		}

		for (int i = 0; i < digitBitmaps.length; i++) {
			if (digitBitmaps[i] != null) {
				digitBitmaps[i].recycle();
			}
		}

		for (int i = 0; i < discardBitmaps.length; i++) {
			if (discardBitmaps[i] != null) {
				discardBitmaps[i].recycle();
			}
		}

		for (int i = 0; i < bottomDiscTiles.length; i++) {
			if (bottomDiscTiles[i] != null) {
				bottomDiscTiles[i].recycle();
			}
		}
		for (int i = 0; i < handBitmaps2.length; i++) {
			if (handBitmaps2[i] != null) {
				handBitmaps2[i].recycle();
			}
		}

		for (int i = 0; i < handBitmaps.length; i++) {
			if (handBitmaps[i] != null) {
				handBitmaps[i].recycle();
			}
		}

	}

	public void drawSezi(Canvas canvas) {

		if (game.state != 3) {
			// Leaving state 3 re-arms seziPending, so message 22 is sent exactly once each time
			// state 3 is entered.
			seziPending = true;
			musicOn = false;
			return;
		}

		if (seziPending) {
			seziPending = false;
			messageSent = true;
			engine.handler.sendEmptyMessage(22);
		}

		// The roll sound starts only on frame 1, not on every frame.
		if (game.seziFrame == 1 && engine.initialized) {
			MelsaliaApplication.getInstance().soundPool.play(20);
		}

		if (game.state == 3 && game.seziFrame >= 0) {
			// 摇色子动画每一帧的位置
			int[] dx = new int[10];
			int[] dy = new int[10];

			// At widths of 480 or less the positions are raw pixels. Wider screens scale them
			// through Utils.
			if (engine.screenWidth <= 480) {
				dx[0] = 50;
				dy[0] = 33;
				dx[1] = 60;
				dy[1] = 44;
				dx[2] = 76;
				dy[2] = 63;
				dx[3] = 90;
				dy[3] = 75;
				dx[4] = 115;
				dy[4] = 108;
				dx[5] = 128;
				dy[5] = 125;
				dx[6] = 145;
				dy[6] = 142;
				dx[7] = 159;
				dy[7] = 156;
				dx[8] = 178;
				dy[8] = 163;
				dx[9] = 194;
				dy[9] = 171;
			} else {
				dx[0] = Utils.changePix_X(92);
				dy[0] = Utils.changePix_Y(59);
				dx[1] = Utils.changePix_X(114);
				dy[1] = Utils.changePix_Y(76);
				dx[2] = Utils.changePix_X(126);
				dy[2] = Utils.changePix_Y(94);
				dx[3] = Utils.changePix_X(141);
				dy[3] = Utils.changePix_Y(130);
				dx[4] = Utils.changePix_X(186);
				dy[4] = Utils.changePix_Y(174);
				dx[5] = Utils.changePix_X(212);
				dy[5] = Utils.changePix_Y(202);
				dx[6] = Utils.changePix_X(233);
				dy[6] = Utils.changePix_Y(220);
				dx[7] = Utils.changePix_X(258);
				dy[7] = Utils.changePix_Y(238);
				dx[8] = Utils.changePix_X(287);
				dy[8] = Utils.changePix_Y(254);
				dx[9] = Utils.changePix_X(325);
				dy[9] = Utils.changePix_Y(255);
			}

			if (engine.screenWidth < 800) {
				int width = nWidth / 2 - 120;

				// Frames 0-9 walk through the 10 positions. Frames 10-14 show the rolled faces.
				// From 15 on nothing is drawn.
				if (game.seziFrame < 10) {
					Utils.JoyDraw(canvas, diceSmall[game.seziFrame], dx[game.seziFrame],
							dy[game.seziFrame], null);
				} else if (game.seziFrame >= 10 && game.seziFrame < 15) {

					// Only points 1-6 are drawn, as bitmapSet[point - 1]. Any other value is
					// skipped without error.
					if (game.sezipoint[0] > 0 && game.sezipoint[0] <= 6) {
						Utils.JoyDraw(canvas, bitmapSet[game.sezipoint[0] - 1],
								width + 118, 171.0F, null);
					}

					if (game.sezipoint[1] > 0 && game.sezipoint[1] <= 6) {
						Utils.JoyDraw(canvas, bitmapSet[game.sezipoint[1] - 1],
								width + 115, 212.0F, null);
					}
				}

			} else {
				int width = Utils.changePix_X(120);

				if (game.seziFrame < 10) {

					Utils.JoyDraw(canvas, diceSmall[game.seziFrame], dx[game.seziFrame],
							dy[game.seziFrame], null);
				} else if (game.seziFrame >= 10 && game.seziFrame < 15) {

					if (game.sezipoint[0] > 0 && game.sezipoint[0] <= 6) {
						Utils.JoyDraw(
								canvas,
								bitmapSet[game.sezipoint[0] - 1],
								Utils.changePix_X(218) + width,
								Utils.changePix_Y(221),
								null);
					}

					if (game.sezipoint[1] > 0 && game.sezipoint[1] <= 6) {
						Utils.JoyDraw(
								canvas,
								bitmapSet[game.sezipoint[1] - 1],
								Utils.changePix_X(215) + width,
								Utils.changePix_Y(262),
								null);
					}
				}
			}

		}

	}

	public int getCurrentScreenPix(int px, boolean vertical) {
		// Here "vertical" selects the Y scale with nHeight. Otherwise the X scale with nWidth is
		// used.
		if (!vertical) {
			return changePix_X(px, nWidth);
		} else {

			return changePix_Y(px, nHeight);
		}
	}

	public void myDraw() {

	}

	@Override
	protected void onDetachedFromWindow() {
		TLog.e("GameView", "onDetachedFromWindow");
		// The engine, sound and bitmaps are released before super.onDetachedFromWindow().
		engine.releaseHrbGameView();
		MelsaliaApplication.getInstance().destroySound();
		destroyBitmap();
		super.onDetachedFromWindow();
	}

	@Override
	public void onDraw(Canvas canvas) {
		if (canvas == null) {
			return;
		}

		canvas.drawColor(0xff000000);
		Utils.JoyDraw(canvas, background2, (nWidth - background2.getWidth()) / 2,
				(nHeight - background2.getHeight()) / 2, null);

		Utils.JoyDraw(canvas, avatarBitmap, Utils.changePix_X(330), Utils.changePix_Y(160), null);

		if (game.state != 1)// 揭牌以前是个箭头
		{
			// arrows[4] is shown until state 1. All arrows are centred using the size of
			// arrows[1], so they are expected to share its size.
			Utils.JoyDraw(canvas,arrows[4], (nWidth - arrows[1].getWidth()) / 2,
					(nHeight - arrows[1].getHeight()) / 2, null);
		} else if (game.currentSeat >= 0 && game.currentSeat < 4) {
			Utils.JoyDraw(canvas,arrows[game.currentSeat], (nWidth - arrows[1].getWidth()) / 2,
					(nHeight - arrows[1].getHeight()) / 2, null);
		}

		// 剩余张数显示
		Paint remainingTiles = new Paint();
		remainingTiles.setColor(Color.WHITE);
		remainingTiles.setTextSize(Utils.changePix_Y(22));
		remainingTiles.setAntiAlias(true);

		// CurrMjIndex 10 shows 101. Index 0 would give 111, so it is shown as the full 112.
		int remain = 112 - game.CurrMjIndex - 1;
		if (remain == 112 - 1)
			remain = 112;
		canvas.drawText("剩余张数：" + String.valueOf(remain),
				Utils.changePix_X(340) + 0, Utils.changePix_Y(295) + 0,
				remainingTiles);

		DrawFlatAvatar(canvas);
		DrawText(canvas);
		DrawFlatPE(canvas);
		DrawFlatPN(canvas);
		DrawFlatPW(canvas);
		DrawFlatPS(canvas);
		DrawFlatGived(canvas);
		DrawFlatAction(canvas);// 吃碰杠胡补花等标志
		DrawPlayCurrMj(canvas);
		DrawTing(canvas);
		DrawScore(canvas);
		drawSezi(canvas);// 摇色子
		DrawPSSelect(canvas);

		buttons.Draw(canvas);// 绘制按钮

		// 可见的吃牌按钮旁绘制对应的三张牌
		int iPos = 1;
		// Buttons 11, 12 and 13 place chiMj at the right, middle and left of the run. For chiMj
		// value 5 that is 3-4-5, 4-5-6 and 5-6-7.
		for (int i = 11; i <= 13; i++) {
			if (buttons.GetButton(i).Visibled) {
				MjTile mj = new MjTile();

				if (i == 11) {
					mj.suit = game.chiMj.suit;
					mj.value = (char) (game.chiMj.value - 2);
					DrawCCMj(canvas, mj,
							changePix_X(685 - iPos * 120),
							changePix_Y(302), 0);

					mj.value = (char) (game.chiMj.value - 1);
					DrawCCMj(canvas, mj,
							changePix_X(685 - iPos * 120)
									+ bottomDiscTiles[0].getWidth(),
									changePix_Y(302), 0);

					mj.value = game.chiMj.value;
					DrawCCMj(canvas, mj,
							changePix_X(685 - iPos * 120)
									+ bottomDiscTiles[0].getWidth() * 2,
							changePix_Y(302), 0);
				} else if (i == 12) {
					mj.suit = game.chiMj.suit;
					mj.value = (char) (game.chiMj.value - 1);
					DrawCCMj(canvas, mj,
							changePix_X(685 - iPos * 120),
							changePix_Y(302), 0);

					mj.value = game.chiMj.value;
					DrawCCMj(canvas, mj,
							changePix_X(685 - iPos * 120)
									+ bottomDiscTiles[0].getWidth(),
									changePix_Y(302), 0);

					mj.value = (char) (game.chiMj.value + 1);
					DrawCCMj(canvas, mj,
							changePix_X(685 - iPos * 120)
									+ bottomDiscTiles[0].getWidth() * 2,
							changePix_Y(302), 0);
				} else {
					mj.suit = game.chiMj.suit;
					mj.value = game.chiMj.value;
					DrawCCMj(canvas, mj,
							changePix_X(685 - iPos * 120),
							changePix_Y(302), 0);

					mj.value = (char) (game.chiMj.value + 1);
					DrawCCMj(canvas, mj,
							changePix_X(685 - iPos * 120)
									+ bottomDiscTiles[0].getWidth(),
									changePix_Y(302), 0);

					mj.value = (char) (game.chiMj.value + 2);
					DrawCCMj(canvas, mj,
							changePix_X(685 - iPos * 120)
									+ bottomDiscTiles[0].getWidth() * 2,
							changePix_Y(302), 0);
				}

				// iPos grows only for visible buttons. Shown groups pack at base x 565, 445 and
				// 325, and each tile is offset by the width of bottomDiscTiles[0].
				iPos++;
			}
		}

	}

}
