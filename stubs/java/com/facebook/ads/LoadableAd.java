package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Facebook Audience Network ad SDK: what every ad shares. Nothing goes to the
 * network. A load answers on the main looper: "no fill" through onError unless AdSettings.fill
 * is on, in which case the ad loads (onAdLoaded, isAdLoaded() true).
 */
abstract class LoadableAd<L extends AdListener> implements Ad {

    protected final String placementId;
    protected L listener;
    protected boolean loaded;

    protected LoadableAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    public void setAdListener(L listener) {
        this.listener = listener;
    }

    public void loadAd() {
        final boolean fill = AdSettings.fill;
        post(new Runnable() {
            @Override
            public void run() {
                loaded = fill;
                if (listener == null) {
                    return;
                }
                if (fill) {
                    listener.onAdLoaded(LoadableAd.this);
                } else {
                    listener.onError(LoadableAd.this, new AdError("No fill"));
                }
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    protected static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
