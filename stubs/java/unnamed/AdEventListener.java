package unnamed;

/**
 * Stand-in for the Google Mobile Ads SDK: the ad event listener of interstitials and native ad
 * loaders. Every callback does nothing unless overridden.
 */
public abstract class AdEventListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}
