/* Stand-in for the ad SDK's MMTemplateAd, which this project cannot obtain: no instance is ever made, since ads never fill. */
package com.xiaomi.ad.mediation.template;

import com.xiaomi.ad.mediation.MMAdError;

public abstract class MMTemplateAd {
    public interface TemplateAdInteractionListener {
        void onAdLoaded();

        void onAdRenderFailed();

        void onError(MMAdError error);

        void onAdShow();

        void onAdClicked();

        void onAdDismissed();
    }

    public abstract void showAd(TemplateAdInteractionListener listener);

    public abstract void destroy();
}
