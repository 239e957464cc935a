package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Facebook Audience Network ad SDK: what native and native banner ads share.
 * Nothing goes to the network. A load answers on the main looper: "no fill" through onError
 * unless AdSettings.fill is on, in which case the ad loads with texts made from its placement id.
 */
public abstract class NativeAdBase implements Ad {

    private final String placementId;
    private NativeAdListener listener;
    private boolean loaded;

    protected NativeAdBase(Context context, String placementId) {
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        final boolean fill = AdSettings.fill;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = fill;
                if (listener == null) {
                    return;
                }
                if (fill) {
                    listener.onAdLoaded(NativeAdBase.this);
                } else {
                    listener.onError(NativeAdBase.this, new AdError("No fill"));
                }
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public String getAdvertiserName() {
        return loaded ? "Advertiser of " + placementId : null;
    }

    public String getAdBodyText() {
        return loaded ? "Ad for " + placementId : null;
    }

    public String getAdCallToAction() {
        return loaded ? "Open " + placementId : null;
    }

    /** Listener of this ad, for the clicks the registered views report. */
    NativeAdListener getListener() {
        return listener;
    }
}
