/*
 * Single activity that hosts every screen of the game by swapping its content view, each screen
 * built on the shared GameEngine. Screen changes, ads, toasts and the exit flow arrive as messages
 * on mainHandler, which is passed to the engine at construction. updateHandler drives the
 * self-update path that ends in downloadApk. onCreate sets up a fullscreen landscape window, loads
 * saved values from the "twmj" preferences into the engine and opens the menu. flagH is true only
 * while a game view is showing, and it decides what Back does.
 */
package com.raldebex.mahjong;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.melsalia.utils.Utils;
import com.mahjong.nb.R;
import com.xiaomi.helper.XmApi;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Calendar;

public class fhmjActivity extends Activity {
	private final int stateNone = 0;
	private final int stateMenu = 1;
	private final int stateGame = 2;

	GameEngine gameEngine;
	FrameLayout gameContainer;
	FrameLayout rullContainer;
	int gameMode = 0;
	int designWidth = 800;
	int designHeight = 480;
	int orientationFlag = 0;
	/**
	 * Wall-clock milliseconds of the last ad MayShowAd allowed; it stays 0 until the first one.
	 */
	long lastAdTime = 0;

	boolean firstAdPending = true;
	int adRequestCount = 0;
	int pendingChoice = -100;
	UpdateInfo updateInfo;

	// An ad may be shown on the first request, then at most once every 60 seconds.
	public boolean MayShowAd() {
		adRequestCount++;

		if (firstAdPending) {
			// The counter is incremented first, so this test passes on the very first call. That
			// call records the start of the 60-second window.
			if (adRequestCount >= 1) {
				firstAdPending = false;
				Calendar today = Calendar.getInstance();
				lastAdTime = today.getTime().getTime();
				return true;
			}
			return false;
		}
		Calendar today = Calendar.getInstance();
		long nowTime = today.getTime().getTime();
		// Whole seconds since the last allowed ad, truncated. 59,999 ms gives 59 and is refused;
		// 60,000 ms gives 60, is allowed, and restarts the window.
		long cha = (nowTime - lastAdTime) / 1000;

		if (cha >= 60) {
			lastAdTime = today.getTime().getTime();
			return true;
		}

		return false;
	}

	public String getnowtime() {
		Calendar today = Calendar.getInstance();
		// Builds an unpadded year-month-day string, adding 1 because Calendar months start at 0.
		// Month index 2 and day 5 give "-3-5" after the year.
		String inow = Integer.toString(today.get(Calendar.YEAR))
				+ "-"
				+ Integer.toString(today.get(Calendar.MONTH) + 1)
				+ "-"
				+ Integer.toString(today.get(Calendar.DAY_OF_MONTH));
		Log.e("123", "getnowtime=" + inow);
		return inow;
	}

	public void initAgeView() {
		// Every non-game screen clears flagH, so Back then skips the confirm dialog and MyClose
		// exits through XmApi.onAppExit.
		gameEngine.flagH = false;
		setContentView(new AgeView(this, gameEngine));
	}

	public void initGameView() {
		// Setting flagH marks a game in progress. MyClose then asks before leaving, and
		// ExitConfirmListener saves the game.
		gameEngine.flagH = true;
		FrameLayout localFrameLayout = new FrameLayout(this);
		this.gameContainer = localFrameLayout;
		setContentView(this.gameContainer);
		Log.e("1234", "type="
				+ Integer.toString(gameEngine.joymjtype));
		// joymjtype picks the view. Types 3 and 5 share HkGameView, and 1 or any unlisted value
		// falls to the generic GameView.
		if (gameEngine.joymjtype == 0)
			this.gameContainer.addView(new ChinaMjGameView(this,
					gameEngine));
		else if (gameEngine.joymjtype == 2)
			this.gameContainer
					.addView(new ScGameView(this, gameEngine));
		else if (gameEngine.joymjtype == 3)
			this.gameContainer
					.addView(new HkGameView(this, gameEngine));
		else if (gameEngine.joymjtype == 4)
			this.gameContainer
					.addView(new GyGameView(this, gameEngine));
		else if (gameEngine.joymjtype == 5)
			this.gameContainer
					.addView(new HkGameView(this, gameEngine));
		else if (gameEngine.joymjtype == 6)
			this.gameContainer
					.addView(new TwGameView(this, gameEngine));
		else if (gameEngine.joymjtype == 7)
			this.gameContainer
					.addView(new HrbGameView(this, gameEngine));
		else if (gameEngine.joymjtype == 8)
			this.gameContainer
					.addView(new WhGameView(this, gameEngine));
		else if (gameEngine.joymjtype == 9)
			this.gameContainer
					.addView(new CsGameView(this, gameEngine));
		else if (gameEngine.joymjtype == 10)
			this.gameContainer
					.addView(new HnGameView(this, gameEngine));
		else if (gameEngine.joymjtype == 11)
			this.gameContainer
					.addView(new HzGameView(this, gameEngine));
		else if (gameEngine.joymjtype == 12)
			this.gameContainer
					.addView(new SxGameView(this, gameEngine));
		else if (gameEngine.joymjtype == 13)
			this.gameContainer
					.addView(new ShGameView(this, gameEngine));
		else if (gameEngine.joymjtype == 14)
			this.gameContainer
					.addView(new HbGameView(this, gameEngine));
		else if (gameEngine.joymjtype == 15)
			this.gameContainer
					.addView(new HfGameView(this, gameEngine));
		else if (gameEngine.joymjtype == 16)
			this.gameContainer
					.addView(new SzGameView(this, gameEngine));
		else
			this.gameContainer.addView(new GameView(this, gameEngine));

		// A tileCount of -1 skips newchaping, the same condition that makes MainHandler skip the
		// ad on code 21.
		if (gameEngine.tileCount == -1) {
			return;
		}
		newchaping();
	}

	public void initHelpView() {
		gameEngine.flagH = false;
		setContentView(new HelpView(this, gameEngine));
	}

	public void initHzRullView() {
		gameEngine.flagH = false;
		setContentView(new HzRullView(this, gameEngine));
	}

	public void initInputView() {
		gameEngine.flagH = false;
		setContentView(new InputView(this, gameEngine));
	}

	public void initMenuView() {
		gameEngine.flagH = false;
		setContentView(new MenuView(this, gameEngine));
	}

	public void initRullView() {
		// Unlike the other rule screens, this one wraps RullView in a FrameLayout kept in
		// rullContainer, then calls rullbanner.
		FrameLayout localFrameLayout = new FrameLayout(this);
		this.rullContainer = localFrameLayout;
		setContentView(this.rullContainer);
		gameEngine.flagH = false;

		this.rullContainer.addView(new RullView(this, gameEngine));
		rullbanner();
	}

	public void initSxRullView() {
		gameEngine.flagH = false;
		setContentView(new SxRullView(this, gameEngine));
	}

	public void initWhRullView() {
		gameEngine.flagH = false;
		setContentView(new WhRullView(this, gameEngine));
	}

	/**
	 * Called once from onCreate, after the menu view is set.
	 */
	private void resetGameFlags() {
		gameEngine.flagAe = false;
		gameEngine.flagAd = true;
		gameEngine.flagAf = false;
	}

	public void newchaping() {
		newgg();
	}
	
	public void newggbanner() {
	}
	
	public void rullbanner() {
	}

	public void newgg() {
		
	}

	public void MyClose() {
		// During a game, Back opens a confirm dialog whose OK saves or notifies through
		// ExitConfirmListener. On every other screen the app exits through XmApi at once.
		if (gameEngine.flagH) {
			new AlertDialog.Builder(fhmjActivity.this)
					.setTitle(R.string.app_name)
					.setMessage("要退出遊戲嗎?")
					.setNegativeButton("取消", new ExitCancelListener(this))
					.setPositiveButton("確定", new ExitConfirmListener(this))
					.show();
		} else {				
			XmApi.onAppExit();
		}
	}

	public void ShowMessage(String msg) {
		new AlertDialog.Builder(this)
		.setTitle("信息").setMessage(msg)
		.setPositiveButton("確定", new MessageOkListener(this))
		.show();
	}

	@Override
	public void onConfigurationChanged(Configuration paramConfiguration) {
		// Landscape is requested again whenever a configuration change reaches the activity,
		// before the framework handles it.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		super.onConfigurationChanged(paramConfiguration);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 去标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// 设置全屏模式
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		
		// 小米全面屏配置
		XmApi.adaptCutout(this);
		XmApi.hideNavigationBar(this);

		// mainHandler is a field initializer, so it already exists here even though it is declared
		// lower in the class. The engine can therefore post screen and ad messages right away.
		gameEngine = new GameEngine(this, mainHandler);
		SharedPreferences localSharedPreferences = getSharedPreferences(
				"twmj", 0);
		
		// Saved values load with defaults when absent: tileCount 34, stateM 0, and roomText "2019"
		// until MainHandler's code 24 stores a date.
		gameEngine.tileCount = localSharedPreferences.getInt(
				"adType", 34);
		gameEngine.stateM = localSharedPreferences.getInt(
				"rullstart", 0);

		gameEngine.roomText = localSharedPreferences.getString(
				"hideitem", "2019");

		try {
			this.gameEngine.lastMessage = "3.1";
			gameMode = 29;
		} catch (Exception e2) {
			e2.printStackTrace();
		}

		initMenuView();

		resetGameFlags();
		
		XmApi.onLauncherCreate(this);
	}

	/**
	 * Field initializers run during construction, before onCreate, so this handler is bound to the
	 * constructing thread's looper and handles engine messages there.
	 */
	Handler mainHandler = new MainHandler(this);

	@Override
	protected void onDestroy() {
		XmApi.onLauncherDestroy(this);
		
		// Sound cleanup errors are printed and ignored. The finally makes sure super.onDestroy
		// always runs, which the Activity lifecycle requires.
		try {
			MelsaliaApplication.getInstance().destroycommonSound();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			super.onDestroy();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_VOLUME_UP:
			AudioManager siiv_up = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);

			int max = siiv_up.getStreamMaxVolume(siiv_up.STREAM_MUSIC);
			int voice = siiv_up.getStreamVolume(siiv_up.STREAM_MUSIC);
			// Each press moves the music stream by one seventh of its maximum, clamped to 0..max.
			// With max 15 the step is 2 by integer division, so 14 goes to 15, not 16. Flags 0
			// show no system volume panel.
			voice = voice + (max / 7);
			
			if (voice > max) {
				siiv_up.setStreamVolume(siiv_up.STREAM_MUSIC, max, 0);
			} else {
				siiv_up.setStreamVolume(siiv_up.STREAM_MUSIC, voice, 0);
			}
			// Returning true consumes the key, so the default volume handling does not run as
			// well.
			return true;

		case KeyEvent.KEYCODE_VOLUME_DOWN:
			AudioManager siiv_down = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);

			int max1 = siiv_down.getStreamMaxVolume(siiv_down.STREAM_MUSIC);
			int voice1 = siiv_down.getStreamVolume(siiv_down.STREAM_MUSIC);
			voice1 = voice1 - (max1 / 7);
			if (voice1 < 0) {
				siiv_down.setStreamVolume(siiv_down.STREAM_MUSIC, 0, 0);
			} else {
				siiv_down.setStreamVolume(siiv_down.STREAM_MUSIC, voice1, 0);
			}
			return true;

		case KeyEvent.KEYCODE_BACK:
			// Back is always consumed and routed to MyClose, so the activity is never finished by
			// the default Back behavior.
			MyClose();
			return true;

		default:
			break;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onPause() {

		super.onPause();
	}

	boolean pausedFlag = false;

	@Override
	public void onResume() {
		super.onResume();
		
		XmApi.onLauncherResume(this);
		XmApi.hideNavigationBar(this);
	}

	boolean resumedFlag = false;

	public boolean bshowgg = false;

	public int nBannerCount = 0;

	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Forwards focus changes to XmApi after the normal handling.
		XmApi.onWindowFocusChanged(this, hasFocus);
	}
	
	long lastTimestamp = 0;

	// Downloads the update APK, reporting progress to the dialog; returns null on failure.
	final File downloadApk(String url, ProgressDialog dialog)
			throws IOException {
		// Exceptions inside the try are printed and become a null return. Only a malformed URL, or
		// a failing close in finally, escapes as IOException.
		URL updateApkUrl = new URL(url);
		InputStream in = null;
		FileOutputStream fos = null;
		BufferedInputStream bis = null;

		try {
			HttpURLConnection conn = (HttpURLConnection) updateApkUrl.openConnection();
			conn.setConnectTimeout(5 * 1000);
			// getContentLength is -1 when the server sends no length, and that value becomes the
			// bar's maximum as is.
			int fileSize = conn.getContentLength();
			dialog.setMax(fileSize);

			in = conn.getInputStream();
			String fileName = "fhmj.apk";
			File retfile;
			// Writes fhmj.apk to the external storage root when it is mounted, otherwise to the
			// directory from Utils.getDataPath. Any earlier file of that name is overwritten.
			if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
				retfile = new File(Environment.getExternalStorageDirectory(), fileName);
			} else {
				String filepath = Utils.getDataPath(this);
				retfile = new File(filepath, fileName);
			}
			fos = new FileOutputStream(retfile);

			bis = new BufferedInputStream(in);
			byte[] buffer = new byte[1024 * 4];
			int size = 0;
			int len = 0;
			// Copies in 4 KB chunks and reports the running byte total. After 10,000 bytes, for
			// example, the bar reads 10000 of fileSize.
			while ((len = bis.read(buffer)) != -1) {
				fos.write(buffer, 0, len);
				size += len;
				dialog.setProgress(size);
			}
			
			return retfile;

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Closes whichever streams were opened, on success as well as on failure.
			if (fos != null) {
				fos.close();
			}
			if (bis != null) {
				bis.close();
			}
			if (in != null) {
				in.close();
			}
		}

		return null;
	}

	/**
	 * Created during construction like mainHandler, so it runs on the constructing thread's
	 * looper. ApkDownloadThread posts its failure code 2 here from the worker thread.
	 */
	UpdateHandler updateHandler = new UpdateHandler(this);
}
