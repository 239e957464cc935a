package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for the Facebook Audience Network ad SDK: what native and native banner ads share.
 * It loads as LoadableAd says; a loaded ad has texts made from its placement id.
 */
public abstract class NativeAdBase extends LoadableAd<NativeAdListener> {

    protected NativeAdBase(Context context, String placementId) {
        super(context, placementId);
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
}
