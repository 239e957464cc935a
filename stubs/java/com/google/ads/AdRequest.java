package com.google.ads;

/**
 * Stand-in for the legacy Google ads request class; only its error codes are used here.
 */
public final class AdRequest {
    private AdRequest() {
    }

    /** Why an ad request failed. */
    public enum ErrorCode {
        INVALID_REQUEST,
        NO_FILL,
        NETWORK_ERROR,
        INTERNAL_ERROR
    }
}
