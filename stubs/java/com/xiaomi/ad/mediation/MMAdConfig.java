/* Stand-in for the ad SDK's MMAdConfig, which this project cannot obtain: a plain holder of request settings. */
package com.xiaomi.ad.mediation;

import android.app.Activity;
import android.view.ViewGroup;

public class MMAdConfig {
    public enum Orientation {
        ORIENTATION_VERTICAL,
        ORIENTATION_HORIZONTAL
    }

    public boolean supportDeeplink;
    public int imageWidth;
    public int imageHeight;
    public int viewWidth;
    public int viewHeight;
    public int rewardCount;
    public String rewardName;
    public String userId;
    public Orientation interstitialOrientation;

    /* The setters have nothing to do, since no ad is ever shown. */
    public void setInsertActivity(Activity activity) {
    }

    public void setTemplateContainer(ViewGroup container) {
    }

    public void setRewardVideoActivity(Activity activity) {
    }
}
