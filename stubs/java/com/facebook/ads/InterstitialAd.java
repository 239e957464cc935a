package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for the Facebook Audience Network ad SDK: an interstitial ad. Nothing is drawn; it
 * loads as LoadableAd says. show() of a loaded ad reports it displayed, then dismissed, both
 * posted, so a listener set right after show() still hears them.
 */
public class InterstitialAd extends LoadableAd<InterstitialAdListener> {

    public InterstitialAd(Context context, String placementId) {
        super(context, placementId);
    }

    /** Shows a loaded ad once; does nothing when no ad is loaded. */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onInterstitialDisplayed(InterstitialAd.this);
                }
            }
        });
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onInterstitialDismissed(InterstitialAd.this);
                }
            }
        });
    }
}
