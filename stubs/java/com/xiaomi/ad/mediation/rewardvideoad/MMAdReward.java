/* Stand-in for the ad SDK's MMAdReward, which this project cannot obtain: no reward data. */
package com.xiaomi.ad.mediation.rewardvideoad;

public class MMAdReward {
}
