package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network ad SDK: an ad, as listener callbacks receive it.
 */
public interface Ad {

    String getPlacementId();
}
