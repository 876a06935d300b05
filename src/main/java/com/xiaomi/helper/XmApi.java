/*
 * Static glue between the launcher activity, a JSON config, a privacy-agreement dialog, an ad
 * object and the MiCommplatform SDK. initApp runs at application start and reads pro.properties,
 * copies asset data and loads the agreement text. onLauncherCreate stores the activity, and
 * loadConfig fetches the config from APP_URL, falling back to the bundled config.json. startApp
 * then either shows the agreement dialog or calls initAD, which builds the ad object and starts
 * login. All state is in static fields, so mActivity must be set before anything that uses it, and
 * ad calls do nothing until mAd exists.
 */
package com.xiaomi.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class XmApi {
    /**
     * HTML shown in the agreement dialog; it stays empty if the agreement/text asset could not be
     * read.
     */
    public static String AGREEMENT_TEXT = "";
    private static String TAG = "XmApi";
    private static String APP_URL = "";
    private static String APP_ID = "";
    private static String APP_KEY = "";
    private static String STATS_KEY = "";
    private static Activity mActivity;
    private static Ad mAd;
    private static JSONObject config;
    private static Dialog dialog;
    /**
     * Once this is false, loadConfig skips the network request and reruns startApp with whatever
     * config is already held.
     */
    private static boolean mFirstLaunch = true;
    private static Random rand = new Random();

    public static int getScreenWidth(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getRealMetrics(dm);
        return dm.widthPixels;
    }

    public static int getScreenHeight(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getRealMetrics(dm);
        return dm.heightPixels;
    }

    public static void hideNavigationBar(Activity activity) {
        int uiOptions = 0;
        // Immersive sticky mode needs API 19, so older versions fall back to low-profile, which
        // dims the bars instead of hiding them until a swipe.
        if (Build.VERSION.SDK_INT >= 19) {
            uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        } else {
            uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LOW_PROFILE;
        }
        activity.getWindow().getDecorView().setSystemUiVisibility(uiOptions);
    }

    /**
     * The system can clear these flags, for example after a dialog or a touch, so they are
     * reapplied each time focus returns.
     */
    public static void onWindowFocusChanged(Activity activity, boolean hasFocus) {
        if (hasFocus) {
            hideNavigationBar(activity);
        }
    }

    /**
     * On API 28 and later, content may draw into the cutout on short edges. This call replaces any
     * flags set by hideNavigationBar until onWindowFocusChanged applies them again.
     */
    public static void adaptCutout(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // 各个层次界面都去显示刘海屏的区域
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN);
            // android9.0板块指定显示刘海屏区域
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            activity.getWindow().setAttributes(lp);
        }
    }

    /**
     * Runs before any activity exists, so none of these steps can use mActivity. Each loader
     * prints and swallows its own IOException, so later steps still run.
     */
    public static void initApp(Application app) {
        loadProperties(app);
        loadData(app);
        loadAgreement(app);
        preInitStats(app);
        initMiSDK(app);
    }

    public static void destoryApp(Application app) {
        destoryMiSDK(app);
    }

    /**
     * Shows the dialog when common.agreement is true and the stored setting is still 0, and also
     * whenever the network is down; otherwise it calls initAD. Example: agreement true, setting 1
     * and online gives initAD, while agreement false but offline gives the dialog. A missing
     * config or "common" object is caught and logged, and neither path runs.
     */
    public static void startApp() {
        try {
            boolean showAgreement = config.getJSONObject("common").optBoolean("agreement", false);
            int privacySetting = getPrivacySetting();
            if ((!showAgreement || privacySetting != 0) && NetUtils.isNetWorkAvailable(mActivity)) {
                initAD();

            } else {
                showAgreementDialog();
            }
        } catch (Exception e) {
            Log.e(TAG, "common config is wrong");
        }
        mFirstLaunch = false;
    }

    public static void initAD() {
        initStats();
        initAdType();
        startMiSDK();
        miLogin();
    }

    public static void loadProperties(Application app) {
        try {
            AssetManager am = app.getAssets();
            Properties properties = new Properties();
            properties.load(am.open("pro.properties"));
            APP_URL = properties.getProperty("url");
            APP_ID = properties.getProperty("app_id");
            APP_KEY = properties.getProperty("app_key");
            STATS_KEY = properties.getProperty("stats_key");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void loadData(Application app) {
        try {
            IOUtils.copyExData(app);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void loadAgreement(Application app) {
        Log.e(TAG, "loading agreement files");
        try {
            AGREEMENT_TEXT = NetUtils.getStringFromInputStream(app.getAssets().open("agreement/text"));
        } catch (IOException e1) {
            e1.printStackTrace();
        }
    }

    public static void loadConfig() {
        if (mFirstLaunch == false) {
            startApp();
            return;
        }

        String requestStr = APP_URL;
        NetUtils.get(requestStr, new NetUtils.Callback() {
            @Override
            public void onResponse(String result) {
                // A null result means the request failed, so the bundled config.json is used
                // instead. If that also fails, or the text is not valid JSON, startApp is never
                // reached.
                if (result == null) {
                    result = getConfigFromFile();
                }

                if (result == null) {
                    return;
                }

                try {
                    config = new JSONObject(result);
                } catch (JSONException e) {
                    Log.e(TAG, "config file is invalid");
                    return;
                }

                startApp();
            }
        });
    }

    /**
     * Only the first entry of "ads" is used, and only "mi" creates an ad object. Any other value,
     * or a missing or malformed array, leaves mAd null. Every video and interstitial call then
     * does nothing or returns false.
     */
    private static void initAdType() {
        if (config == null) {
            Log.e(TAG, "has no ad config");
            return;
        }

        try {
            JSONArray jsons = config.getJSONArray("ads");
            if (jsons.length() < 1) {
                return;
            }
            String adType = jsons.getString(0);
            if (adType.equals("mi")) {
                Log.e(TAG, "create xiaomi ad");
                mAd = new AdXiaomi();
                mAd.init(mActivity, config);
                mAd.onLauncherCreate();
            } else {
                Log.e(TAG, "invalid ad type: " + adType);
            }
        } catch (JSONException e) {
        }
    }

    public static boolean isVideoEnabled() {
        if (mAd != null) {
            return mAd.isVideoEnabled();
        }
        return false;
    }

    public static boolean isVideoReady() {
        if (mAd != null) {
            return mAd.isVideoReady();
        }
        return false;
    }

    public static boolean isVideoComplete() {
        if (mAd != null) {
            return mAd.isVideoComplete();
        }
        return false;
    }

    public static boolean isVideoEnd() {
        if (mAd != null) {
            return mAd.isVideoEnd();
        }
        return false;
    }


    /**
     * nextInt(100) yields 0 to 99. With percent 30, an interstitial (passed true) shows about 30%
     * of the time and the video otherwise. Percent 0 always plays the video, and 100 or more never
     * does.
     */
    public static void showVideo() {
        if (mAd == null) {
            return;
        }

        int percent = mAd.getVideoToInterstitialPercent();
        if (rand.nextInt(100) < percent) {
            mAd.showInterstitial(true);

        } else {
            mAd.showVideo();
        }
    }

    public static void showInterstitial() {
        if (mAd != null) {
            mAd.showInterstitial(false);
        }
    }

    public static void onLauncherCreate(Activity launcher) {
        mActivity = launcher;
        loadConfig();
        // Cleared as soon as the request is issued, not when it answers, so a later
        // onLauncherCreate goes straight to startApp.
        mFirstLaunch = false;
    }

    public static void onLauncherPause(Activity launcher) {
        if (mAd != null) {
            mAd.onLauncherPause();
        }
    }

    public static void onLauncherResume(Activity launcher) {
        if (mAd != null) {
            mAd.onLauncherResume();
        }
    }

    public static void onLauncherDestroy(Activity launcher) {
        if (mAd != null) {
            mAd.onLauncherDestroy();
        }
    }

    public static String getConfigFromFile() {
        Log.e(TAG, "try loading config from server failed, load from local file");
        try {
            InputStream in = mActivity.getAssets().open("config.json");
            String content = NetUtils.getStringFromInputStream(in);
            return content;
        } catch (IOException e1) {
            e1.printStackTrace();
        }

        return null;
    }

    /**
     * Kept in the activity's own preferences, so the value belongs to whichever activity mActivity
     * is. 0 means not yet accepted, and setPrivacySetting writes 1.
     */
    public static int getPrivacySetting() {
        SharedPreferences sharedPreferences = mActivity.getPreferences(Context.MODE_PRIVATE);
        int privacy_setting = sharedPreferences.getInt("privacy_setting", 0);
        Log.v(TAG, "privacy setting is: " + privacy_setting);
        return privacy_setting;
    }

    public static void setPrivacySetting() {
        SharedPreferences sharedPreferences = mActivity.getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("privacy_setting", 1);
        editor.commit();
    }

    /**
     * The layout, style and view ids are looked up by name at runtime, so the app's resources must
     * define all five names. A missing name yields id 0, and inflating or using that view then
     * fails.
     */
    public static void showAgreementDialog() {
        LayoutInflater inflater = LayoutInflater.from(mActivity);
        int dialogLayoutId = mActivity.getResources().getIdentifier("xmapi_privacy_dialog", "layout", mActivity.getPackageName());
        int dialogThemeId = mActivity.getResources().getIdentifier("xmapi_dialog_style", "style", mActivity.getPackageName());
        View dialogLayout = inflater.inflate(dialogLayoutId, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, dialogThemeId);
        builder.setCancelable(false);
        builder.setView(dialogLayout);

        View yesBtn = null;
        View noBtn = null;
        TextView privacy = (TextView) dialogLayout.findViewById(mActivity.getResources().getIdentifier("xmapi_privacy_text", "id", mActivity.getPackageName()));
        privacy.setMovementMethod(LinkMovementMethod.getInstance());
        privacy.setText(Html.fromHtml(AGREEMENT_TEXT));

        yesBtn = dialogLayout.findViewById(mActivity.getResources().getIdentifier("xmapi_privacy_yes", "id", mActivity.getPackageName()));
        noBtn = dialogLayout.findViewById(mActivity.getResources().getIdentifier("xmapi_privacy_no", "id", mActivity.getPackageName()));

        // 可信任
        yesBtn.setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {
                // Acceptance is refused while offline and the dialog stays open, matching
                // startApp, which starts ads and login only with a network.
                if (NetUtils.isNetWorkAvailable(mActivity) == false) {
                    Toast.makeText(mActivity, "网络异常，请检查网络后重试。", Toast.LENGTH_SHORT).show();
                    return;
                }
                dialog.dismiss();
                setPrivacySetting();
                initAD();
            }

        });

        // 不信任
        noBtn.setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {
                // Declining stores no setting and closes the launcher, so the dialog appears again
                // on the next start.
                dialog.dismiss();
                mActivity.finish();
            }

        });

        dialog = builder.create();
        dialog.show();
    }

    /**
     * Reached only through initAD, that is, after the agreement was accepted or not required,
     * which is why onUserAgreed is reported first. When common.login is false, login is skipped.
     * Any non-zero result code retries after 200 ms on the main thread until a call returns 0.
     */
    public static void miLogin() {
        MiCommplatform.getInstance().onUserAgreed(mActivity);
        try {
            if (config.getJSONObject("common").optBoolean("login", false) == false) {
                statsNoLogin();
                return;
            }

            statsLogin();
            MiCommplatform.getInstance().miLogin(mActivity, new OnLoginProcessListener() {

                @Override
                public void finishLoginProcess(int code, MiAccountInfo info) {
                    Log.e(TAG, "login result: " + code);
                    if (code != 0) {
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                miLogin();
                            }
                        }, 200);
                    } else {
                        statsLoginComplete();
                    }
                }

            });
        } catch (Exception e) {
            Log.e(TAG, "common config is wrong");
        }
    }

    /**
     * The process is killed only when the SDK reports code 10001; any other code leaves the app
     * running.
     */
    public static void onAppExit() {
        MiCommplatform.getInstance().miAppExit(mActivity, new OnExitListner() {

            @Override
            public void onExit(int code) {
                // 渠道SDK退出
                if (code == 10001) {
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            }

        });
    }

    private static void preInitStats(Application app) {
    }

    private static void initStats() {
    }

    private static void statsLogin() {
        Map<String, Object> params = new HashMap();
        params.put("param", 1);
    }

    private static void statsNoLogin() {
        Map<String, Object> params = new HashMap();
        params.put("param", 1);
    }

    private static void statsLoginComplete() {
        Map<String, Object> params = new HashMap();
        params.put("param", 1);
    }

    private static void initMiSDK(Application app) {
    }

    private static void destoryMiSDK(Application app) {
    }

    private static void startMiSDK() {
    }

}
