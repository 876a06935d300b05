/*
 * Holds what every ad back end shares: the activity and its orientation captured by init, the
 * inited flag set by onInit, and the four video flags. A subclass calls init before
 * requestPermission, which returns early while there is no activity, and reports its SDK started
 * through onInit. The video methods here report no video, and completion and end come from flags
 * only a subclass sets. The launcher lifecycle hooks do nothing unless a back end overrides them.
 */
package com.xiaomi.helper;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Base of the ad back ends. It keeps the launcher activity and the video state flags that XmApi
 * polls; the back end reads its own section of the config.
 */
public abstract class Ad {
    protected static String TAG = "Ad";

    protected Activity activity;
    /** Set by onInit once the back end has started its SDK. */
    protected boolean inited = false;
    protected boolean isPortrait = false;
    protected boolean needPermission = false;
    /** Minimum time between resume interstitials, in ms. */
    protected long interstitialInterval = 60 * 1000L;

    protected boolean mVideoShowComplete = false;
    protected boolean mVideoShowEnd = false;
    protected boolean mVideoNeedShow = false;
    protected boolean mVideoShowing = false;

    public void init(Activity activity, JSONObject config) {
        this.activity = activity;
        // Orientation is read once here, so a later rotation does not update isPortrait.
        isPortrait = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    protected void onInit() {
        inited = true;
    }

    protected int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 3 dp at density 1.5 gives
        // 4.5 + 0.5 = 5.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Asks the activity for those of the given permissions it does not hold yet. Before API 23
     * they are granted at install time, so nothing is asked.
     */
    protected void requestPermission(String[] permissions) {
        if (activity == null || permissions == null || Build.VERSION.SDK_INT < 23) {
            return;
        }
        // Only permissions not yet granted are asked for, so no dialog appears when all are held.
        // The answer comes back to the activity's onRequestPermissionsResult with request code 1.
        List<String> missing = new ArrayList<String>();
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty()) {
            activity.requestPermissions(missing.toArray(new String[0]), 1);
        }
    }

    /**
     * @param nextAction true when the interstitial stands in for a video, so its end also ends
     *                   the video state.
     */
    public abstract void showInterstitial(boolean nextAction);

    public boolean isVideoEnabled() {
        return false;
    }

    public boolean isVideoReady() {
        return false;
    }

    /**
     * These return the flags exactly as a subclass sets them; this class never sets
     * mVideoShowComplete or mVideoShowEnd itself.
     */
    public boolean isVideoComplete() {
        return mVideoShowComplete;
    }

    public boolean isVideoEnd() {
        return mVideoShowEnd;
    }

    /** Percent (0..100) of video requests that XmApi turns into interstitials. */
    public int getVideoToInterstitialPercent() {
        return 0;
    }

    public void showVideo() {
    }

    public void onLauncherCreate() {
    }

    public void onLauncherPause() {
    }

    public void onLauncherResume() {
    }

    public void onLauncherDestroy() {
    }
}
