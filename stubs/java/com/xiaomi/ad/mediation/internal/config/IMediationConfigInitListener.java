/* Stand-in for the ad SDK's IMediationConfigInitListener, which this project cannot obtain. */
package com.xiaomi.ad.mediation.internal.config;

public interface IMediationConfigInitListener {
    void onSuccess();

    void onFailed(int code);
}
