package com.google.android.gms.ads.mediation.rtb;

/**
 * Stand-in for the Google Mobile Ads mediation base class of real-time-bidding adapters.
 * RtbAdapterLoader instantiates subclasses by name through their no-arg constructor.
 */
public abstract class RtbAdapter {
}
