package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network ad SDK: listener of native and native banner ads.
 */
public interface NativeAdListener extends AdListener {

    void onMediaDownloaded(Ad ad);
}
