/* Stand-in for the ad SDK's MMAdError, which this project cannot obtain. */
package com.xiaomi.ad.mediation;

public class MMAdError {
    public int errorCode;

    public MMAdError(int errorCode) {
        this.errorCode = errorCode;
    }
}
