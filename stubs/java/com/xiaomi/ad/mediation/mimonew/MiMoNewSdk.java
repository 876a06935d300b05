/* Stand-in for the ad SDK's MiMoNewSdk, which this project cannot obtain: init succeeds (later, on the main looper), and every load then fails. */
package com.xiaomi.ad.mediation.mimonew;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;

public class MiMoNewSdk {
    /**
     * Unlike the SDK, which can report failure through onFailed, this stub ignores appId, appName
     * and config and never fails.
     */
    public static void init(Context context, String appId, String appName, MIMOAdSdkConfig config,
            final IMediationConfigInitListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess();
            }
        });
    }
}
