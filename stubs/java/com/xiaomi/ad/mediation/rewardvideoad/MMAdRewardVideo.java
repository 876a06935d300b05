/* Stand-in for the ad SDK's MMAdRewardVideo, which this project cannot obtain: ads never fill. */
package com.xiaomi.ad.mediation.rewardvideoad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

public class MMAdRewardVideo {
    public interface RewardVideoAdListener {
        void onRewardVideoAdLoaded(MMRewardVideoAd ad);

        void onRewardVideoAdLoadError(MMAdError error);
    }

    /**
     * This stub drops the context and placement id, while the SDK loads ads for that placement.
     */
    public MMAdRewardVideo(Context context, String placementId) {
    }

    public void onCreate() {
    }

    /** Reports no fill later, on the main looper. */
    public void load(MMAdConfig config, final RewardVideoAdListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onRewardVideoAdLoadError(new MMAdError(-1));
            }
        });
    }
}
