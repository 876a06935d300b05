package com.raldebex.mahjong;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.melsalia.utils.TLog;
import com.melsalia.utils.Utils;
import java.util.Timer;

/**
 * Draws the mahjong table in design coordinates that the changePix helpers scale to the actual
 * view size.
 */
public class GameView extends SurfaceView implements SurfaceHolder.Callback {

	// 背景
	Bitmap backgroundBitmap;// 游戏背景图
	Bitmap[] handBitmaps;// 手牌(自己)
	Bitmap[] actionBitmaps;// 动画效果
	Bitmap[] bottomSideTiles;// 底牌小麻将
	Bitmap bankerImage;// 庄家标示
	Bitmap[] resultBitmaps;// 出牌方向指示
	Bitmap actionBitmap;// 吃，碰，胡标志
	Bitmap mjTileBackImage;// 翻牌图片
	Bitmap godOfWealthImage;// 财神
	Bitmap gbmjImage;
	Bitmap flowerImage;// 花牌背景
	Bitmap[] buttonBitmaps;// 操作
	Bitmap boardBitmap;// 桌面背景图片
	Bitmap flowerImages[];// 花牌图
	Bitmap bgBitmap; // 背景条
	Bitmap[] flatBitmaps;// 玩家信息条
	Bitmap arrowBitmap;// 箭头
	Bitmap mTingBitmap;// 听牌标志
	Bitmap[] bitmaps;// 色子点数
	Bitmap[] avatarBitmaps;// 玩家头像（无背景）
	Bitmap[] avatarImages;// 投色子动画
	Bitmap cursorBitmap;// 选中牌标志（箭头）
	Bitmap[] tileBitmaps;// 出牌
	Bitmap[] pileBitmaps;// 牌堆
	Bitmap avatarBitmap;// 用户头像
	Bitmap[] digitBitmaps;// 数字图
	Bitmap[] hiddenTileBitmaps;// 底牌
	Bitmap[] ghostBitmaps;// 点数
	Bitmap[] numberBitmaps;

	/**
	 * Defaults until real sizes are assigned; changePix_X and changePix_Y read these fields on
	 * every call.
	 */
	public int nWidth = 480;// 界面（宽度）
	public int nHeight = 320;// 界面（高度）
	public int nAllLeft = 0;// 桌面背景
	public int nAllTop = 0;// 桌面背景
	BitButtonArray buttonArray;// 按钮
	/**
	 * Reset to 0 on every frame of the dice phase.
	 */
	int selectedIndex = 0;
	boolean initialized = false;// 是否重新分配座位
	boolean inputLocked = true;// 资料是否加载完毕
	int discardCount = 0;
	/**
	 * Used by OnTimer as a tick counter, not as a seat index.
	 */
	int dealerIndex = 0;
	int pendingAction = 0;
	Game game;
	GameEngine engine;
	char[] charBuffer;
	MjTile cursorMj;
	/** 建立游戏计时器 */
	Timer gameTimer;
	/**
	 * Set back to true each time the dice phase starts.
	 */
	boolean firstScorePending = true;

	/**
	 * Stays true until the dice phase is entered, so the start-of-dice work in drawSezi runs once
	 * per entry.
	 */
	private boolean isGameOver = true;
	private boolean isResultShown = false;

	/**
	 * 初始化按钮
	 */
	public void InitButton() {

		// 用于管理所有的按钮(共18个)
		buttonArray = new BitButtonArray();

		// R.drawable.btpeng----------碰
		buttonArray.NewButton1280(this.getResources(),
				com.mahjong.nb.R.drawable.btpeng, "");
		// R.drawable.btgang----------杠
		buttonArray.NewButton1280(this.getResources(),
				com.mahjong.nb.R.drawable.btgang, "");
		// R.drawable.bthu------------胡
		buttonArray.NewButton1280(this.getResources(),
				com.mahjong.nb.R.drawable.bthu, "");
		// R.drawable.btquxiao--------取消
		buttonArray.NewButton1280(this.getResources(),
				com.mahjong.nb.R.drawable.btquxiao, "");
		// R.drawable.btchupai--------出牌
		buttonArray.NewButton1280(this.getResources(),
				com.mahjong.nb.R.drawable.btchupai, "");
		// R.drawable.btstart---------准备好了
		buttonArray.NewButton1280(this.getResources(),
				com.mahjong.nb.R.drawable.btstart, "");
		// R.drawable.btchi-----------吃
		buttonArray.NewButton1280(this.getResources(),
				com.mahjong.nb.R.drawable.btchi, "");
		// R.drawable.btting----------听
		buttonArray.NewButton1280(this.getResources(),
				com.mahjong.nb.R.drawable.btting, "");
		// R.drawable.helpback--------back
		buttonArray.NewButton1280(this.getResources(),
				com.mahjong.nb.R.drawable.helpback, "");
		// R.drawable.soundopen-------声音
		buttonArray.NewButton1280(this.getResources(),
				com.mahjong.nb.R.drawable.soundopen, "");
		// R.drawable.soundclose------静音
		buttonArray.NewButton1280(this.getResources(),
				com.mahjong.nb.R.drawable.soundclose, "");
		// R.drawable.changetable-----换桌
		buttonArray.NewButton1280(this.getResources(),
				com.mahjong.nb.R.drawable.changetable, "");
		// R.drawable.netgame---------联机
		buttonArray.NewButton1280(this.getResources(),
				com.mahjong.nb.R.drawable.netgame, "");
		// R.drawable.shangfan--------上翻
		buttonArray.NewButton1280(this.getResources(),
				com.mahjong.nb.R.drawable.shangfan, "");
		// R.drawable.xiafan----------下翻
		buttonArray.NewButton1280(this.getResources(),
				com.mahjong.nb.R.drawable.xiafan, "");
		// R.drawable.chi3------------吃
		buttonArray.NewButton1280(this.getResources(),
				com.mahjong.nb.R.drawable.chi3, "");
		// R.drawable.chi3------------吃
		buttonArray.NewButton1280(this.getResources(),
				com.mahjong.nb.R.drawable.chi3, "");
		// R.drawable.chi3------------吃
		buttonArray.NewButton1280(this.getResources(),
				com.mahjong.nb.R.drawable.chi3, "");
	}

	/**
	 * 麻将牌转换为编号：type为4时为num+135，否则为num-1+36*type
	 * */
	public int MjToChar(MjTile tile) {

		// Type 4 maps to num + 135; other types use num - 1 + 36 * type. For example, type 1 with
		// num 5 gives 40, and type 4 with num 1 gives 136.
		int value = 0;

		if (tile.type == 4)
			value = tile.num + 135;
		else
			value = tile.num - 1 + 36 * tile.type;

		return value;
	}

	/**
	 * 游戏定时器
	 * */
	public void OnTimer() {

		pendingAction++;
		pendingAction = 0;
		boolean flag = false;
		int intasd = 0;// engine.ontimer()的返回值
		int j;
		// If any seat has action 3, the engine is ticked only on every third call.
		for (j = 0; j < 4; j++) {
			if (game.players[j].action == 3) {
				flag = true;
			}
		}

		// 有玩家动作为3时，每3次才处理一次
		if (flag) {
			// Counts 1 and 2 return early. The third call resets the counter and falls through to
			// engine.ontimer().
			dealerIndex++;
			if (dealerIndex < 3)
				return;

			dealerIndex = 0;
		} else {
			// Resetting here makes the slow-down start a fresh count of three the next time action
			// 3 appears.
			dealerIndex = 0;
		}

		// 1 refreshes game info, 2 reads player actions, 3 does both. Any other value changes
		// nothing.
		intasd = engine.ontimer();
		if (intasd == 1) {// 更新游戏信息
			GetGameInfo();
		} else if (intasd == 2) {// 获得玩家动作
			// The engine fills a 10-char buffer, but only the first four entries are used, one per
			// seat.
			char action[] = new char[10];
			engine.getplayeraction(action);
			for (int i = 0; i < 4; i++) {
				game.players[i].action = action[i];
			}
		} else if (intasd == 3) {// 更新游戏信息并获得玩家动作
			GetGameInfo();
			char action[] = new char[10];
			engine.getplayeraction(action);
			for (int i = 0; i < 4; i++) {
				game.players[i].action = action[i];
			}
		}

	}

	public void PlaySoundForNet() {
	}

	public int PlaySoundList() {
		int num = 0;
		char omaj[] = new char[10];

		// The engine is queried before any early return, so the count comes back on every path. A
		// sound is played only when the count is exactly 1.
		num = engine.getsoundlist(omaj);
		if (inputLocked)
			return num;
		if (MelsaliaApplication.getInstance().soundPool == null)
			return num;
		if (num != 1)
			return num;

		// omaj[1] is a seat index into playerAvatar. An avatar value below 3 selects the first
		// voice set.
		int isF = omaj[1];
		boolean isman = false;
		if (engine.playerAvatar[isF] < 3)
			isman = true;
		// For code 18, omaj[2] and omaj[3] carry the tile type and number. This branch does not
		// check soundOn itself.
		if (omaj[0] == 18) {
			MjTile mj = new MjTile();

			mj.type = (char) (omaj[2]);
			mj.num = (char) (omaj[3]);

			{
				if (isman) {
					zhenrenyuyin(mj.type, mj.num, true);
				} else {
					zhenrenyuyin(mj.type, mj.num, false);
				}
			}
		} else if (omaj[0] == 17) {

		} else if (omaj[0] == 0) {
			// Every other code is muted when soundOn is false. Code 17 never plays anything.
			if (engine.soundOn == false)
				return num;

			MelsaliaApplication.getInstance().soundPool.play(67);
		} else if (omaj[0] == 1 || omaj[0] == 2) {
			if (engine.soundOn == false)
				return num;

			MelsaliaApplication.getInstance().soundPool.play(69);
		} else if (omaj[0] == 3) {
			if (engine.soundOn == false)
				return num;

			MelsaliaApplication.getInstance().soundPool.play(73);
		} else if (omaj[0] == 4) {
			if (engine.soundOn == false)
				return num;

			MelsaliaApplication.getInstance().soundPool.play(70);
		} else if (omaj[0] == 5) {
			if (engine.soundOn == false)
				return num;

			MelsaliaApplication.getInstance().soundPool.play(72);
		} else if (omaj[0] == 6) {
			if (engine.soundOn == false)
				return num;

			MelsaliaApplication.getInstance().soundPool.play(68);
		} else if (omaj[0] == 19) {
			if (engine.soundOn == false)
				return num;

			MelsaliaApplication.getInstance().soundPool.play(71);
		}
		return num;
	}

	public int changePix_X(int value) {
		// Scales from an 800-wide layout. The multiply happens before the divide, so with nWidth
		// 480 a value of 100 becomes 60.
		return nWidth * value / 800;
	}

	public int changePix_X(int value, int nWidth) {
		return nWidth * value / 800;
	}

	/**
	 * Scales from a 1280x720 layout using the application screen size, not nWidth. It truncates
	 * toward zero, so a width of 1920 turns 100 into 150.
	 */
	public int changePix_X_1280(int value) {
		int result = (int) (value * (MelsaliaApplication.getInstance()
				.screenWidth / 1280.0f));
		return result;
	}

	public int changePix_X_1280(int value, int nWidth) {
		int result = (int) (value * (nWidth / 1280.0f));
		return result;
	}

	public int changePix_Y(int value) {
		// Scales from a 480-tall layout. With nHeight 320, a value of 240 becomes 160.
		return nHeight * value / 480;
	}

	public int changePix_Y(int value, int nHeight) {
		return nHeight * value / 480;
	}

	public int changePix_Y_1280(int value) {
		int result = (int) (value * (MelsaliaApplication.getInstance()
				.screenHeight / 720.0f));
		return result;
	}

	public int changePix_Y_1280(int value, int nHeight) {
		int result = (int) (value * (nHeight / 720.0f));
		return result;
	}

	/**
	 * 离开游戏，需要释放资源
	 * */
	@Override
	protected void onDetachedFromWindow() {
		TLog.e("GameView", "onDetachedFromWindow");
		// The engine releases this view before the bitmaps are recycled, so the engine does not
		// keep working against freed images.
		engine.releaseGameView();
		destroyBitmap();
		MelsaliaApplication.getInstance().destroySound();
		super.onDetachedFromWindow();
	}

	/**
	 * Every array field must be assigned before this runs, because the loops index the arrays
	 * without null checks.
	 */
	public void destroyBitmap() {
		if (buttonArray != null)
			buttonArray.destroy();

		if (mjTileBackImage != null) {
			mjTileBackImage.recycle();
		}
		if (flowerImage != null) {
			flowerImage.recycle();
		}
		if (godOfWealthImage != null) {
			godOfWealthImage.recycle();
		}
		if (mjTileBackImage != null) {
			mjTileBackImage.recycle();
		}
		if (arrowBitmap != null) {
			arrowBitmap.recycle();
		}
		if (gbmjImage != null) {
			gbmjImage.recycle();
		}
		if (boardBitmap != null) {
			boardBitmap.recycle();
		}
		if (avatarBitmap != null) {
			avatarBitmap.recycle();
		}
		if (actionBitmap != null) {
			actionBitmap.recycle();
		}
		if (bgBitmap != null) {
			bgBitmap.recycle();
		}
		if (cursorBitmap != null) {
			cursorBitmap.recycle();
		}
		if (mTingBitmap != null) {
			mTingBitmap.recycle();
		}
		if (backgroundBitmap != null) {
			backgroundBitmap.recycle();
		}
		if (bankerImage != null) {
			bankerImage.recycle();
		}

		for (int i = 0; i < handBitmaps.length; i++) {
			if (handBitmaps[i] != null) {
				handBitmaps[i].recycle();
			}

		}

		for (int i = 0; i < buttonBitmaps.length; i++) {
			if (buttonBitmaps[i] != null) {
				buttonBitmaps[i].recycle();
			}

		}

		for (int i = 0; i < actionBitmaps.length; i++) {
			if (actionBitmaps[i] != null) {
				actionBitmaps[i].recycle();
			}

		}

		for (int i = 0; i < flatBitmaps.length; i++) {
			if (flatBitmaps[i] != null) {
				flatBitmaps[i].recycle();
			}

		}

		for (int i = 0; i < resultBitmaps.length; i++) {
			if (resultBitmaps[i] != null) {
				resultBitmaps[i].recycle();
			}

		}

		for (int i = 0; i < flowerImages.length; i++) {
			if (flowerImages[i] != null) {
				flowerImages[i].recycle();
			}

		}

		for (int i = 0; i < avatarBitmaps.length; i++) {
			if (avatarBitmaps[i] != null) {
				avatarBitmaps[i].recycle();
			}

		}

		for (int i = 0; i < tileBitmaps.length; i++) {
			if (tileBitmaps[i] != null) {
				tileBitmaps[i].recycle();
			}

		}

		for (int i = 0; i < pileBitmaps.length; i++) {
			if (pileBitmaps[i] != null) {
				pileBitmaps[i].recycle();
			}

		}
		for (int i = 0; i < digitBitmaps.length; i++) {
			if (digitBitmaps[i] != null) {
				digitBitmaps[i].recycle();
			}

		}
		for (int i = 0; i < ghostBitmaps.length; i++) {
			if (ghostBitmaps[i] != null) {
				ghostBitmaps[i].recycle();
			}

		}
		for (int i = 0; i < bottomSideTiles.length; i++) {
			if (bottomSideTiles[i] != null) {
				bottomSideTiles[i].recycle();
			}

		}

		for (int i = 0; i < hiddenTileBitmaps.length; i++) {
			if (hiddenTileBitmaps[i] != null) {
				hiddenTileBitmaps[i].recycle();
			}

		}

		for (int i = 0; i < numberBitmaps.length; i++) {
			if (numberBitmaps[i] != null) {
				numberBitmaps[i].recycle();
			}

		}

	}

	/**
	 * 投色子显示
	 * */
	public void drawSezi(Canvas c) {
		int[] a = new int[10];
		int[] b = new int[10];

		// State 3 is the dice phase. Leaving it re-arms the one-time start work for the next
		// entry.
		if (game.gameState != 3) {
			isGameOver = true;
			isResultShown = false;
			return;
		}

		// Runs once per entry into state 3. It marks the first score as pending and sends message
		// 22.
		if (isGameOver == true) {
			isGameOver = false;
			firstScorePending = true;
			engine.handler.sendEmptyMessage(22);
		}

		selectedIndex = 0;

		// seziStep 1 is the first frame of the throw, where the dice sound plays.
		if (game.seziStep == 1 && engine.soundOn == true) {
			MelsaliaApplication.getInstance().soundPool.play(20);
		}

		if (game.gameState != 3 || game.seziStep < 0)
			return;

		a[0] = Utils.changePix_X(92);
		b[0] = Utils.changePix_Y(59);
		a[1] = Utils.changePix_X(114);
		b[1] = Utils.changePix_Y(76);
		a[2] = Utils.changePix_X(126);
		b[2] = Utils.changePix_Y(94);
		a[3] = Utils.changePix_X(141);
		b[3] = Utils.changePix_Y(130);

		a[4] = Utils.changePix_X(186);
		b[4] = Utils.changePix_Y(174);
		a[5] = Utils.changePix_X(212);
		b[5] = Utils.changePix_Y(202);
		a[6] = Utils.changePix_X(233);
		b[6] = Utils.changePix_Y(220);
		a[7] = Utils.changePix_X(258);
		b[7] = Utils.changePix_Y(238);

		a[8] = Utils.changePix_X(287);
		b[8] = Utils.changePix_Y(254);
		a[9] = Utils.changePix_X(325);
		b[9] = Utils.changePix_Y(255);

		int sx = Utils.changePix_X(120);

		int num = sx;

		// Steps 0 to 9 are throw animation frames placed at the matching a/b points. Steps 10 to
		// 14 show the three dice faces. Steps 15 and above draw nothing.
		if (game.seziStep < 10) {
			Utils.JoyDraw(c, avatarImages[game.seziStep], a[game.seziStep],
					b[game.seziStep], null);
		} else if (game.seziStep >= 10 && game.seziStep < 15) {
			// Only faces 1 to 6 are drawn. Index face - 1 into bitmaps, so any other value is
			// skipped instead of overrunning the array.
			if (game.sezipoint[0] > 0 && game.sezipoint[0] <= 6) {
				Utils.JoyDraw(c, bitmaps[game.sezipoint[0] - 1],
						num + Utils.changePix_X(218),
						Utils.changePix_Y(221), null);
			}
			if (game.sezipoint[1] > 0 && game.sezipoint[1] <= 6) {
				Utils.JoyDraw(c, bitmaps[game.sezipoint[1] - 1],
						num + Utils.changePix_X(215),
						Utils.changePix_Y(262), null);
			}
			if (game.sezipoint[2] > 0 && game.sezipoint[2] <= 6) {
				Utils.JoyDraw(c, bitmaps[game.sezipoint[2] - 1],
						num + Utils.changePix_X(215),
						Utils.changePix_Y(292), null);
			}
		}
	}

	public int getCurrentScreenPix(int value, boolean flag) {

		int temp = 0;
		// false scales along X with nWidth, true scales along Y with nHeight.
		if (flag == false) {
			temp = changePix_X(value, nWidth);
		} else {
			temp = changePix_Y(value, nHeight);
		}

		return temp;
	}

	public void myDraw() {
	}

	@Override
	public void onDraw(Canvas c) {

		if (c == null)
			return;

		nAllLeft = 0;
		nAllTop = 0;
		c.drawColor(0xff000000);

		// Both loading screens return before backgroundBitmap and the other images are used, so
		// those images need to exist only once both flags are cleared.
		if (initialized == true) // 重新分配座位
		{
			if (MelsaliaApplication.getInstance().gameLogin != null)
				Utils.JoyDraw(c, MelsaliaApplication.getInstance().gameLogin,
						0f, 0f, null);

			Paint paint = new Paint();
			paint.setColor(Color.YELLOW);
			paint.setTextSize(Utils.changePix_Y(22));
			paint.setAntiAlias(true);
			c.drawText("正在重新分配座位，请稍后...", nAllLeft + Utils.changePix_X(300),
					nAllTop + Utils.changePix_Y(430), paint);

			return;
		}

		if (inputLocked) // 资料是否加载完毕
		{
			if (MelsaliaApplication.getInstance().gameLogin != null)
				Utils.JoyDraw(c, MelsaliaApplication.getInstance().gameLogin,
						0f, 0f, null);

			Paint paint = new Paint();
			paint.setColor(Color.GRAY);
			paint.setTextSize(Utils.changePix_Y(22));
			paint.setAntiAlias(true);
			paint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
			paint.setTextAlign(Paint.Align.CENTER);
			c.drawText("正在加載資源文件，請稍後...",
					nAllLeft + Utils.changePix_X(400),
					nAllTop + Utils.changePix_Y(400), paint);

			return;
		}

		Bitmap bm = backgroundBitmap;

		Utils.JoyDraw(c, bm, (nWidth - bm.getWidth()) / 2,
				(nHeight - backgroundBitmap.getHeight()) / 2, null);

		Utils.JoyDraw(c, arrowBitmap, Utils.changePix_X(330),
				Utils.changePix_Y(160), null);

		if (engine.isNetGame == false) {
			// 显示谁的出牌回合
			if (game.gameState != 1) {
				// Every turn image is centred using the size of resultBitmaps[1], so all of them
				// must share that size. Any state other than 1 shows image 4.
				Utils.JoyDraw(c, resultBitmaps[4],
						(nWidth - resultBitmaps[1].getWidth()) / 2,
						(nHeight - resultBitmaps[1].getHeight()) / 2, null);
			} else if (game.WhoIsOnTurn >= 0 && game.WhoIsOnTurn < 4) {
				Utils.JoyDraw(c, resultBitmaps[game.WhoIsOnTurn],
						(nWidth - resultBitmaps[1].getWidth()) / 2,
						(nHeight - resultBitmaps[1].getHeight()) / 2, null);
			}
		}

		// 剩余牌
		int leftCardNumber = 70 + 1 - game.CurrMjIndex;
		if (leftCardNumber < 0) {
			leftCardNumber = 0;
		}

		Paint paint = new Paint();
		paint.setColor(Color.WHITE);
		paint.setTextSize(Utils.changePix_Y(22));
		paint.setAntiAlias(true);
		// 字体加粗
		paint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
		paint.setColor(Color.rgb(8, 50, 9));
		paint.setColor(Color.WHITE);
		String str = "剩餘張數：";
		if (game.gameState == 3) {
			c.drawText(str + "--", nAllLeft + Utils.changePix_X(340), nAllTop
					+ Utils.changePix_Y(295), paint);
		} else {
			c.drawText(str + String.valueOf(leftCardNumber), nAllLeft
					+ Utils.changePix_X(340), nAllTop + Utils.changePix_Y(295),
					paint);
		}

		// 用户头像
		DrawFlatAvatar(c);

		DrawText(c);

		// 玩家姓名
		DrawFlatPN(c);

		// 玩家积分
		DrawFlatPS(c);

		// 玩家已经出牌
		DrawFlatGived(c);
		// 玩家动作
		DrawFlatAction(c);
		// 玩家当前出的牌
		DrawPlayCurrMj(c);

		DrawTing(c);

		// 玩家得分
		DrawScore(c);

		drawSezi(c);

		// In a net game the turn indicator is drawn after the dice, so it sits on top of them.
		if ((engine.isNetGame == true) && (game.gameState == 1)) {
			Log.v("msgtype", "game.WhoIsOnTurn=" + Integer.toString(game.WhoIsOnTurn));
			if (game.turnHidden) {
				Utils.JoyDraw(c, resultBitmaps[4],
						(nWidth - resultBitmaps[1].getWidth()) / 2,
						(nHeight - resultBitmaps[1].getHeight()) / 2, null);
			} else if (game.WhoIsOnTurn >= 0 && game.WhoIsOnTurn < 4) {
				Utils.JoyDraw(c, resultBitmaps[game.WhoIsOnTurn],
						(nWidth - resultBitmaps[1].getWidth()) / 2,
						(nHeight - resultBitmaps[1].getHeight()) / 2, null);
			}

			// At widths of 800 and above the counter offset is scaled. Below that it uses a fixed
			// 29 and 32 pixels.
			if (nWidth >= 800) {
				DrawNum(c, discardCount,
						(nWidth - resultBitmaps[1].getWidth()) / 2
								+ changePix_X(47),
						(nHeight - resultBitmaps[1].getHeight()) / 2
								+ changePix_Y(49));
			} else {
				DrawNum(c, discardCount,
						(nWidth - resultBitmaps[1].getWidth()) / 2 + 29,
						(nHeight - resultBitmaps[1].getHeight()) / 2 + 32);
			}
		}

		// Button indexes follow the creation order in InitButton, so 11 is change table and 5 is
		// start. Button 11 is hidden every frame and shown again only in a net game, when start is
		// visible or the state is 0 or 2.
		buttonArray.GetButton(11).Visibled = false;
		if (engine.isNetGame) {
			if (buttonArray.GetButton(5).Visibled) {
				buttonArray.GetButton(11).Visibled = true;
			}

			if (game.gameState == 0 || game.gameState == 2) {
				buttonArray.GetButton(11).Visibled = true;
			}

		}

		buttonArray.GetButton(3);

		// 玩家选牌
		DrawPSSelect(c);

		// Buttons are drawn after the hand-selection layer, and the chi previews are drawn after
		// the buttons so they sit on top.
		buttonArray.Draw(c);

		// 显示吃
		int addnum = 1;
		// Buttons 15 to 17 are the three chi choices. They show cursorMj.num-2..num, num-1..num+1
		// and num..num+2, so cursorMj must be set whenever any of them is visible.
		for (int i = 15; i <= 17; i++) {
			if (buttonArray.GetButton(i).Visibled == false)
				continue;

			MjTile tile = new MjTile();
			if (i == 15) {
				tile.type = cursorMj.type;
				tile.num = (char) (cursorMj.num - 2);
				DrawCCMj(
						c,
						tile,
						changePix_X(685 - addnum * 120),
						changePix_Y(302),
						0);

				tile.num = (char) (cursorMj.num - 1);
				DrawCCMj(
						c,
						tile,
						changePix_X(685 - addnum * 120)
								+ bottomSideTiles[0].getWidth(),
						changePix_Y(302), 0);

				tile.num = cursorMj.num;
				DrawCCMj(
						c,
						tile,
						changePix_X(685 - addnum * 120)
								+ bottomSideTiles[0].getWidth() * 2,
						changePix_Y(302), 0);
			} else if (i == 16) {
				tile.type = cursorMj.type;
				tile.num = (char) (cursorMj.num - 1);

				DrawCCMj(
						c,
						tile,
						changePix_X(685 - addnum * 120),
						changePix_Y(302),
						0);
				tile.num = cursorMj.num;

				DrawCCMj(
						c,
						tile,
						changePix_X(685 - addnum * 120)
								+ bottomSideTiles[0].getWidth(),
						changePix_Y(302), 0);

				tile.num = (char) (cursorMj.num + 1);
				DrawCCMj(
						c,
						tile,
						changePix_X(685 - addnum * 120)
								+ bottomSideTiles[0].getWidth() * 2,
						changePix_Y(302), 0);
			} else {
				tile.type = cursorMj.type;
				tile.num = cursorMj.num;

				DrawCCMj(
						c,
						tile,
						changePix_X(685 - addnum * 120),
						changePix_Y(302),
						0);

				tile.num = (char) (cursorMj.num + 1);
				DrawCCMj(
						c,
						tile,
						changePix_X(685 - addnum * 120)
								+ bottomSideTiles[0].getWidth(),
						changePix_Y(302), 0);

				tile.num = (char) (cursorMj.num + 2);
				DrawCCMj(
						c,
						tile,
						changePix_X(685 - addnum * 120)
								+ bottomSideTiles[0].getWidth() * 2,
						changePix_Y(302), 0);
			}

			// addnum advances only for visible buttons, so previews pack leftward from design x
			// 565, then 445, then 325.
			addnum++;

		}
	}

}
