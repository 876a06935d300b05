/* Stand-in for the ad SDK's MMAdTemplate, which this project cannot obtain: ads never fill. */
package com.xiaomi.ad.mediation.template;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

import java.util.List;

public class MMAdTemplate {
    public interface TemplateAdListener {
        void onTemplateAdLoaded(List<MMTemplateAd> ads);

        void onTemplateAdLoadError(MMAdError error);
    }

    /**
     * This stub drops the context and placement id, while the SDK loads ads for that placement.
     */
    public MMAdTemplate(Context context, String placementId) {
    }

    public void onCreate() {
    }

    /** Reports no fill later, on the main looper. */
    public void load(MMAdConfig config, final TemplateAdListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onTemplateAdLoadError(new MMAdError(-1));
            }
        });
    }
}
