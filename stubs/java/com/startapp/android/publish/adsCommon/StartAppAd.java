package com.startapp.android.publish.adsCommon;

import android.content.Context;

/**
 * Stand-in for the StartApp ad SDK. It has no splash ad to disable and showAd shows nothing.
 */
public class StartAppAd {

    public static void disableSplash() {
    }

    public static void showAd(Context context) {
    }
}
