/*
 * Shows a rule-selection screen on a SurfaceView and turns a tap on a rule button into a game
 * variant set on the shared GameEngine. The constructor starts a background load while `loading`
 * is true; during that time, drawing shows only the login splash and touches are refused.
 * initBitmap decodes the frame and text images and builds 25 buttons. Touch handling maps the
 * tapped button index to an engine variant, flips the page, or sends a handler message. The
 * per-variant newgame methods then ask about a saved record or post the start message. A
 * RullDrawThread lives from surfaceCreated to surfaceDestroyed and drives the drawing.
 */
package com.raldebex.mahjong;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.melsalia.utils.TLog;
import com.melsalia.utils.Utils;
import com.mahjong.nb.R;

public class RullView extends SurfaceView implements SurfaceHolder.Callback {

	/**
	 * Created anew in each surfaceCreated and stopped and joined in surfaceDestroyed, so it is set
	 * only while a surface exists.
	 */
	private RullDrawThread renderThread;

	Bitmap frameBitmap;
	Bitmap textBitmap;
	boolean needsRedraw = false;
	/**
	 * Set by initBitmap to centre the frame; they go negative when the frame is larger than the
	 * screen.
	 */
	public int nLeft = 0;
	public int nTop = 0;

	public int ndensity;

	/**
	 * Index layout fixed by creation order in initBitmap: 0 back, 1 page up, 2 page down, 3 to 24
	 * the 22 rule buttons that onTouchEvent matches by index.
	 */
	BitButtonArray buttons;
	/**
	 * Rule buttons span indices 3 to 3+visibleCount-1; at six per page, 22 gives pages 0 to 3,
	 * with four buttons on the last one.
	 */
	int visibleCount = 22; //规则按钮数

	GameEngine engine;
	Context context;
	boolean loading = true;

	public RullView(Context context, GameEngine engine) {
		super(context);

		this.engine = engine;
		getHolder().addCallback(this);
		this.context = context;
		ruleFlags = new boolean[5];
		ruleFlags[0] = true;
		ruleFlags[1] = false; 
		ruleFlags[2] = true;
		ruleFlags[3] = false; 
		ruleFlags[4] = false; 
		loading = true;
		// loadTask is a field initializer, and those run right after super(context) and before
		// this body, so it is already non-null here; the load runs off the UI thread while
		// `loading` holds drawing and touches back.
		new Thread(loadTask).start();
	}

	boolean[] ruleFlags;

	/**
	 * Picks the decoder by exact screen size: only a 1280x720 screen uses decodeBgResource123, and
	 * every other size, including 720x1280, uses decode1280x.
	 */
	public Bitmap From1280(Resources res, int rsid) {

		if (MelsaliaApplication.getInstance().screenWidth == 1280
				&& MelsaliaApplication.getInstance().screenHeight == 720) {
			return Utils.decodeBgResource123(res, rsid);
		} else {
			return Utils.decode1280x(res, rsid);
		}

	}

	/**
	 * Scales an x coordinate from an 800-wide design to the screen, multiplying before dividing so
	 * precision is kept; with a 1280-wide screen, 300 becomes 1280*300/800 = 480.
	 */
	public int changePix_X(int iorinum) {
		return engine.screenWidth * iorinum / 800;
	}

	/**
	 * Same scaling against an explicit width instead of the engine's screen width.
	 */
	public int changePix_X(int iorinum, int ipicw) {
		return ipicw * iorinum / 800;
	}

	/**
	 * Scales from a 480-high design; with a 720-high screen, 268 becomes 720*268/480 = 402.
	 */
	public int changePix_Y(int iorinum) {
		return engine.screenHeight * iorinum / 480;
	}

	public int changePix_Y(int iorinum, int ipich) {
		return ipich * iorinum / 480;
	}

	public void destroyBitmap() {
		if (buttons != null) {
			buttons.destroy();
		}
		Utils.recycle(frameBitmap);
		Utils.recycle(textBitmap);
	}

	/**
	 * The frame must be decoded before nLeft/nTop are computed, since they use its size; the
	 * visible page comes from engine.stateM, so the page shown last is kept while the engine
	 * lives.
	 */
	public void initBitmap() {

		frameBitmap = From1280(getResources(), R.drawable.rullwin);
		textBitmap = From1280(getResources(), R.drawable.bgtext);

		nLeft = (engine.screenWidth - frameBitmap.getWidth()) / 2;    //x轴居中
		nTop = (engine.screenHeight - frameBitmap.getHeight()) / 2;  //y轴居中

		buttons = new BitButtonArray();

		// The order of these calls sets each button's index, which SetButtonPos and every bid test
		// in onTouchEvent rely on.
		buttons.NewButton1280(getResources(), R.drawable.helpback, "");//返回
		buttons.NewButton1280(getResources(), R.drawable.zuoan, "");//上翻
		buttons.NewButton1280(getResources(), R.drawable.youan, "");//下翻
		buttons.NewButton1280(getResources(), R.drawable.rull11, "");
		buttons.NewButton1280(getResources(), R.drawable.rull9, "");
		buttons.NewButton1280(getResources(), R.drawable.rull4, "");
		buttons.NewButton1280(getResources(), R.drawable.rull10, "");
		buttons.NewButton1280(getResources(), R.drawable.rull7, "");
		buttons.NewButton1280(getResources(), R.drawable.rull6,  "");
		buttons.NewButton1280(getResources(), R.drawable.rull2, "");
		buttons.NewButton1280(getResources(), R.drawable.rull3, "");
		buttons.NewButton1280(getResources(), R.drawable.rull5, "");
		buttons.NewButton1280(getResources(), R.drawable.rull8, "");
		buttons.NewButton1280(getResources(), R.drawable.rull1, "");
		buttons.NewButton1280(getResources(), R.drawable.rull17, "");
		buttons.NewButton1280(getResources(), R.drawable.rull15, "");
		buttons.NewButton1280(getResources(), R.drawable.rull16, "");
		buttons.NewButton1280(getResources(), R.drawable.rull18, "");
		buttons.NewButton1280(getResources(), R.drawable.rull13, "");
		buttons.NewButton1280(getResources(), R.drawable.rull14, "");
		buttons.NewButton1280(getResources(), R.drawable.rull12, "");
		buttons.NewButton1280(getResources(), R.drawable.rull19, "");
		buttons.NewButton1280(getResources(), R.drawable.rull20, "");
		buttons.NewButton1280(getResources(), R.drawable.rull21, "");
		buttons.NewButton1280(getResources(), R.drawable.rull22, "");
 
		// changePix_X(800) equals the full screen width, so this pins the back button to the
		// top-right corner; on a 1280-wide screen it sits at x = 1280 minus its own width.
		buttons.SetButtonPos(0, changePix_X(800) - buttons.GetButton(0).bitButton.getWidth() - 0, 0); //返回钮

		buttons.SetButtonPos(1, changePix_X(10), changePix_Y(200));//上翻钮
		buttons.SetButtonPos(2, changePix_X(735), changePix_Y(200));//下翻钮

		// Each page reuses the same six slots: x at 100, 300 and 500, and y at 100 and 268. The
		// order within a page is not sequential: on page 0, index 4 takes the top-left slot and
		// index 3 the middle one.
		buttons.SetButtonPos(4, changePix_X(100), changePix_Y(100));
		buttons.SetButtonPos(3, changePix_X(300), changePix_Y(100));
		buttons.SetButtonPos(5, changePix_X(500), changePix_Y(100));
		buttons.SetButtonPos(6, changePix_X(100), changePix_Y(268));
		buttons.SetButtonPos(7, changePix_X(300), changePix_Y(268));
		buttons.SetButtonPos(8, changePix_X(500), changePix_Y(268));
		buttons.SetButtonPos(13, changePix_X(100), changePix_Y(100));
		buttons.SetButtonPos(9, changePix_X(300), changePix_Y(100));
		buttons.SetButtonPos(10, changePix_X(500), changePix_Y(100));
		buttons.SetButtonPos(11, changePix_X(100), changePix_Y(268));
		buttons.SetButtonPos(12, changePix_X(300), changePix_Y(268));
		buttons.SetButtonPos(14, changePix_X(500), changePix_Y(268));
		buttons.SetButtonPos(15, changePix_X(100), changePix_Y(100));
		buttons.SetButtonPos(16, changePix_X(300), changePix_Y(100));
		buttons.SetButtonPos(17, changePix_X(500), changePix_Y(100));
		buttons.SetButtonPos(18, changePix_X(100), changePix_Y(268));
		buttons.SetButtonPos(19, changePix_X(300), changePix_Y(268));
		buttons.SetButtonPos(20, changePix_X(500), changePix_Y(268));
		buttons.SetButtonPos(21, changePix_X(100), changePix_Y(100));
		buttons.SetButtonPos(22, changePix_X(300), changePix_Y(100));
		buttons.SetButtonPos(23, changePix_X(500), changePix_Y(100));
		buttons.SetButtonPos(24, changePix_X(100), changePix_Y(268));

		// Hide every rule button first, so only the current page's six end up visible.
		for (int i = 0; i < visibleCount; i++) {
			buttons.GetButton(3 + i).Visibled = false;
		}

		// 只显示当前页的6个规则按钮
		for (int i = 0; i < 6; i++) {

			// Page p shows indices 3+6p to 8+6p; for p = 3 that is 21 to 26, and the bound below
			// keeps only 21 to 24.
			int tempi = 3 + engine.stateM * 6 + i;

			if (tempi < 3 + visibleCount) {
				buttons.GetButton(tempi).Visibled = true;
			}
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		TLog.e("GameView", "onDetachedFromWindow");
		destroyBitmap();
		super.onDetachedFromWindow();
	}

	@Override
	public void onDraw(Canvas canvas) {
		if (canvas == null) {
			return;
		}
		if (loading) {
			if (MelsaliaApplication.getInstance().gameLogin != null) {
				Utils.JoyDraw(canvas,
						MelsaliaApplication.getInstance().gameLogin, 0, 0, null);
			}
			return;
		}

		// Cleared to black first, because the centred frame need not cover the whole screen.
		canvas.drawColor(Color.BLACK);
		Utils.JoyDraw(canvas, frameBitmap, nLeft, nTop, null);
		Utils.JoyDraw(canvas, textBitmap, 0, 0, null);

		buttons.Draw(canvas);

	}

	private Runnable loadTask = new LoadTask(this);

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (loading) {
			return false;
		}

		// Only the press is handled; moves and releases fall through to the superclass alone.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {

			int bid = buttons.OnClick((int) event.getX(),
					(int) event.getY());
			int ReturnValue = 0;
			// Indices 13, 9 and 10 all pick type 0 and differ only in the chinamjsetrull
			// arguments.
			if (bid == 13) { //国标
				engine.joymjtype = 0;
				ReturnValue = engine.chinamjsetrull(0, 0);

				Log.v("1234", Integer.toString(ReturnValue));

				rullnewgame();

			} else if (bid == 3) {
				engine.joymjtype = 5;
				engine.setrull(engine.joymjtype, 1, 0);
				rullnewgame();

			} else if (bid == 9) {
				engine.joymjtype = 0;
				//国标
				ReturnValue = engine.chinamjsetrull(0, 3);

				rullnewgame();
			} else if (bid == 10) {
				engine.joymjtype = 0;
				//国标
				ReturnValue = engine.chinamjsetrull(8, 0);
				Log.v("1234", Integer.toString(ReturnValue));
				rullnewgame();
			} else if (bid == 5) {
				engine.joymjtype = 1;
				engine.setrull(engine.joymjtype, 0, 0);
				rullnewgame();
			} else if (bid == 11) {
				engine.joymjtype = 2;
				engine.setrull(engine.joymjtype, 0, 0);
				danjiscmj();
			} else if (bid == 24) {
					// bxlch is forced true just before it is read, so iXC is always 1 here; hsz
					// keeps the engine's current bhuansanzhang setting.
					engine.joymjtype = 2;
                				
					engine.bxlch = true;
					int iXC = engine.bxlch ? 1 : 0;

					int  hsz = engine.bhuansanzhang ? 1 : 0;
					
					engine.scmjsetrull(iXC, hsz);  //Scmj  bxlch bhuansanzhang

					danjiscmj();
				}else if (bid == 7) {

					engine.joymjtype = 3;

				engine.setrull(engine.joymjtype, 0, 0);

				rullnewgame();
			}

			else if (bid == 8) {
				engine.joymjtype = 3;
				engine.setrull(engine.joymjtype, 0, 1);
				rullnewgame();
			
			} else if (bid == 12) {
				engine.joymjtype = 4;
				engine.setrull(engine.joymjtype, 0, 0);
				rullnewgame();
			} else if (bid == 4) {
				engine.joymjtype = 5;
				engine.setrull(engine.joymjtype, 3, 0);
				rullnewgame();
			} else if (bid == 6) {
				//台湾麻将
				
				engine.joymjtype = 6;
				engine.setrull(engine.joymjtype, 0, 0);        
			
				rullnewgame();
			} else if (bid == 14) {
				engine.joymjtype = 7;
				hrbnewgame();
			} else if (bid == 15) {
				engine.joymjtype = 8;
				whnewgame();
			} else if (bid == 16) {
				engine.joymjtype = 9;
				csnewgame();
			} else if (bid == 17) {
				engine.joymjtype = 10;
				hnnewgame();
			} else if (bid == 18) {
				engine.joymjtype = 11;
				hznewgame();
			} else if (bid == 19) {
				engine.joymjtype = 12;
				sxnewgame();
			} else if (bid == 20) {
				engine.joymjtype = 13;
				shnewgame();
			} else if (bid == 21) {
				engine.joymjtype = 14;
				hbnewgame();
			} else if (bid == 22) {
				engine.joymjtype = 15;
				hfnewgame();
			} else if (bid == 23) {
				engine.joymjtype = 16;
				
				sznewgame();
			} else if (bid == 0) { //back button
				engine.handler.sendEmptyMessage(1);
			} else if (bid == 1) {

				// Page up wraps: from page 0, stateM becomes -1 and is reset to (22-1)/6 = 3, the
				// last page.
				engine.stateM--;

				if (engine.stateM < 0) {
					engine.stateM = (visibleCount - 1) / 6;//向上翻页 还原
				}

				for (int i = 0; i < visibleCount; i++) {
					buttons.GetButton(3 + i).Visibled = false;
				}

				for (int i = 0; i < 6; i++) {

					int tempi = 3 + engine.stateM * 6 + i;

					if (tempi < 3 + visibleCount) {
						buttons.GetButton(tempi).Visibled = true;
					}
				}

			} else if (bid == 2) {
				// Page down wraps: from page 3, stateM becomes 4, which exceeds 3, so it resets to
				// 0.
				engine.stateM++;
				if (engine.stateM > (visibleCount - 1) / 6) {
					engine.stateM = 0;
				}

				for (int i = 0; i < visibleCount; i++) {
					buttons.GetButton(3 + i).Visibled = false;
				}

				for (int i = 0; i < 6; i++) {

					int tempi = 3 + engine.stateM * 6 + i;

					if (tempi < 3 + visibleCount) {
						buttons.GetButton(tempi).Visibled = true;
					}
				}

			}
		}

		// Every event that gets past the loading check is also passed to the superclass, whatever
		// was handled above.
		return super.onTouchEvent(event);
	}

	/**
	 * The record check depends on the type: 6 uses twhaverec, 0 uses chinamjhaverec, and every
	 * other type shares haverec. A result of 1 opens a restart/continue dialog whose listeners
	 * carry on; any other value posts message 3 at once.
	 */
	public void rullnewgame() {
		if (engine.joymjtype == 6) {// 台湾规则
			if (engine.twhaverec() == 1)
				new AlertDialog.Builder(context)
						.setTitle(R.string.app_name)
						.setMessage("是否繼續之前的遊戲進度？")
						.setNegativeButton("重新開始", new TwRestartListener(this))
						.setPositiveButton("繼續遊戲", new TwContinueListener(this))
						.show();
			else
				engine.handler.sendEmptyMessage(3);
		} else if(engine.joymjtype == 0 ){// 国标
			if (engine.chinamjhaverec() == 1)
				new AlertDialog.Builder(context)
						.setTitle(R.string.app_name)
						.setMessage("是否繼續之前的遊戲進度？")
						.setNegativeButton("重新開始",
								new ChinaRestartListener(this))
						.setPositiveButton("繼續遊戲",
								new ChinaContinueListener(this)).show();
			else
				engine.handler.sendEmptyMessage(3);
		} else {
			if (engine.haverec() == 1)
				new AlertDialog.Builder(context)
						.setTitle(R.string.app_name)
						.setMessage("是否繼續之前的遊戲進度？")
						.setNegativeButton("重新開始",
								new DefaultRestartListener(this))
						.setPositiveButton("繼續遊戲",
								new DefaultContinueListener(this)).show();
			else
				engine.handler.sendEmptyMessage(3);
		}

	}

	/**
	 * Sets local mode and type 2 itself, so it works even when a caller has not set the type. Its
	 * dialog is built on engine.context rather than this view's context.
	 */
	public void danjiscmj() {
		engine.loggedIn = false;//单机模式
		engine.joymjtype = 2;  //单四川麻将
		if (engine.scmjhaverec() == 1)
			new AlertDialog.Builder(engine.context).setTitle("单机麻将大全")
					.setMessage("是否继续之前的游戏进度？")
					.setNegativeButton("重新开始", new ScmjRestartListener(this))
					.setPositiveButton("继续游戏", new ScmjContinueListener(this))
					.show();
		else {
			// Cleared only on the no-record path; the dialog paths leave continuePlay to their listeners.
			engine.continuePlay = false;
			engine.handler.sendEmptyMessage(3);
		}
	}

	/**
	 * With no saved record, it does not start at once; it opens a second dialog that asks for the
	 * rule variant first.
	 */
	public void sxnewgame() {
		if (engine.sxhaverec() == 1)
			new AlertDialog.Builder(context)
					.setTitle(R.string.app_name)
					.setMessage("是否繼續之前的遊戲進度？")
					.setNegativeButton("重新開始", new SxRestartListener(this))
					.setPositiveButton("繼續遊戲", new SxContinueListener(this))
					.show();
		else
			sxrull();
	}

	/**
	 * Each answer is handled by its own listener, which receives this view.
	 */
	public void sxrull() {
		new AlertDialog.Builder(context).setTitle(R.string.app_name)
				.setMessage("请选择陕西麻将规则")
				.setNegativeButton("有字（传统）", new SxWithWordsListener(this))
				.setPositiveButton("无大字", new SxNoWordsListener(this)).show();
	}

	public void whnewgame() {
		if (engine.whhaverec() == 1)
			new AlertDialog.Builder(context)
					.setTitle(R.string.app_name)
					.setMessage("是否繼續之前的遊戲進度？")
					.setNegativeButton("重新開始", new WhRestartListener(this))
					.setPositiveButton("繼續遊戲", new WhContinueListener(this))
					.show();
		else
			engine.handler.sendEmptyMessage(3);

	}

	public void csnewgame() {
		if (engine.cshaverec() == 1)

			new AlertDialog.Builder(context)
					.setTitle(R.string.app_name)
					.setMessage("是否繼續之前的遊戲進度？")
					.setNegativeButton("重新開始", new CsRestartListener(this))
					.setPositiveButton("繼續遊戲", new CsContinueListener(this))
					.show();
		else
			engine.handler.sendEmptyMessage(3);

	};

	public void hnnewgame() {
		if (engine.hnhaverec() == 1)
			new AlertDialog.Builder(context)
					.setTitle(R.string.app_name)
					.setMessage("是否繼續之前的遊戲進度？")
					.setNegativeButton("重新開始", new HnRestartListener(this))
					.setPositiveButton("繼續遊戲", new HnContinueListener(this))
					.show();
		else
			engine.handler.sendEmptyMessage(3);

	};

	public void hfnewgame() {
		if (engine.hfhaverec() == 1)
			new AlertDialog.Builder(context)
					.setTitle(R.string.app_name)
					.setMessage("是否繼續之前的遊戲進度？")
					.setNegativeButton("重新開始", new HfRestartListener(this))
					.setPositiveButton("繼續遊戲", new HfContinueListener(this))
					.show();
		else
			engine.handler.sendEmptyMessage(3);

	};

	public void hbnewgame() {
		if (engine.hbhaverec() == 1)
			new AlertDialog.Builder(context)
					.setTitle(R.string.app_name)
					.setMessage("是否繼續之前的遊戲進度？")
					.setNegativeButton("重新開始", new HbRestartListener(this))
					.setPositiveButton("繼續遊戲", new HbContinueListener(this))
					.show();
		else
			engine.handler.sendEmptyMessage(3);

	};

	public void sznewgame() {
		if (engine.szhaverec() == 1)
			new AlertDialog.Builder(context)
					.setTitle(R.string.app_name)
					.setMessage("是否繼續之前的遊戲進度？")
					.setNegativeButton("重新開始", new SzRestartListener(this))
					.setPositiveButton("繼續遊戲", new SzContinueListener(this))
					.show();
		else
			engine.handler.sendEmptyMessage(3);

	};

	/**
	 * Unlike the other newgame methods, the no-record path here posts message 51 instead of 3.
	 */
	public void hznewgame() {
		if (engine.hzhaverec() == 1)
			new AlertDialog.Builder(context)
					.setTitle(R.string.app_name)
					.setMessage("是否繼續之前的遊戲進度？")
					.setNegativeButton("重新開始", new HzRestartListener(this))
					.setPositiveButton("繼續遊戲", new HzContinueListener(this))
					.show();
		else
			engine.handler.sendEmptyMessage(51);

	};
	
	public void hrbnewgame() {
		if (engine.hrbhaverec() == 1)
			new AlertDialog.Builder(context)
					.setTitle(R.string.app_name)
					.setMessage("是否繼續之前的遊戲進度？")
					.setNegativeButton("重新開始", new HrbRestartListener(this))
					.setPositiveButton("繼續遊戲", new HrbContinueListener(this))
					.show();
		else
			engine.handler.sendEmptyMessage(3);

	};

	public void shnewgame() {
		if (engine.shhaverec() == 1)
			new AlertDialog.Builder(context)
					.setTitle(R.string.app_name)
					.setMessage("是否繼續之前的遊戲進度？")
					.setNegativeButton("重新開始", new ShRestartListener(this))
					.setPositiveButton("繼續遊戲", new ShContinueListener(this))
					.show();
		else
			engine.handler.sendEmptyMessage(3);

	};

	/**
	 * Left empty; the layout uses engine.screenWidth and screenHeight, not the surface size passed
	 * here.
	 */
	@Override
	public void surfaceChanged(SurfaceHolder arg0, int arg1, int arg2, int arg3) {

	}

	/**
	 * The thread gets both this view and its holder, and its flag is set before start so its loop
	 * runs from the first pass.
	 */
	@Override
	public void surfaceCreated(SurfaceHolder arg0) {
		renderThread = new RullDrawThread(this, getHolder(), this);
		renderThread.setFlag(true);
		renderThread.start();

	}

	/**
	 * The flag is cleared before join so the thread's loop can end. Join is retried after each
	 * interrupt, so this returns only once the thread has finished and will not touch the surface
	 * after it is gone.
	 */
	@Override
	public void surfaceDestroyed(SurfaceHolder arg0) {
		renderThread.setFlag(false);
		boolean retry = true;

		while (retry) {
			try {
				renderThread.join();
				retry = false;
			} catch (InterruptedException e) {

			}
		}
	}


}
