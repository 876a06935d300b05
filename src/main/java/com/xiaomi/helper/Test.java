/*
 * Routes game ad events to XmApi. Three named events go to showVideo. Any other event shows an
 * interstitial at most once per 60 seconds, counted from class load and then from the last
 * interstitial requested.
 */
package com.xiaomi.helper;

import android.content.Intent;
import android.net.Uri;

public class Test {
    private static long PreAdTime = System.currentTimeMillis();

    static void handleAdvertEvent(String name) {
        if (name.equals("advert_event_bomb") ||
                name.equals("advert_event_magnifier") ||
                name.equals("advert_event_refreshmap")) {
            XmApi.showVideo();
            return;
        }

        long curTime = System.currentTimeMillis();
        if (curTime - PreAdTime < 60 * 1000) {
            return;
        }

        PreAdTime = curTime;
        XmApi.showInterstitial();
    }

    static void showVideo() {
        XmApi.showVideo();
    }

    static void beianWeb() {
        // 备案号
        Uri uri = Uri.parse("https://beian.miit.gov.cn");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
    }
}
