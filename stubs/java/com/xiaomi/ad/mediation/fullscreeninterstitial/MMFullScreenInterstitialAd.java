/* Stand-in for the ad SDK's MMFullScreenInterstitialAd, which this project cannot obtain: no instance is ever made, since ads never fill. */
package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.app.Activity;

public abstract class MMFullScreenInterstitialAd {
    public interface FullScreenInterstitialAdInteractionListener {
        void onAdShown(MMFullScreenInterstitialAd ad);

        void onAdClicked(MMFullScreenInterstitialAd ad);

        void onAdVideoComplete(MMFullScreenInterstitialAd ad);

        void onAdClosed(MMFullScreenInterstitialAd ad);

        void onAdVideoSkipped(MMFullScreenInterstitialAd ad);

        void onAdRenderFail(MMFullScreenInterstitialAd ad, int errCode, String errMsg);
    }

    public abstract void setInteractionListener(FullScreenInterstitialAdInteractionListener listener);

    public abstract void showAd(Activity activity);
}
