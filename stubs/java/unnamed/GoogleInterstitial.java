package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Google Mobile Ads SDK: an interstitial ad. Nothing goes to the network and
 * nothing is drawn. A load answers on the main looper: "no fill" through onAdFailedToLoad unless
 * GoogleAdRequest.fill is on, in which case it loads (onAdLoaded, isLoaded() true). show() of a loaded
 * ad reports it opened, then closed, both posted, so a listener set right after show() still
 * hears them.
 */
public class GoogleInterstitial {

    private String adUnitId;
    private AdEventListener adListener;
    private boolean loaded;

    public GoogleInterstitial(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdEventListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(GoogleAdRequest request) {
        final boolean fill = GoogleAdRequest.fill;
        post(new Runnable() {
            @Override
            public void run() {
                loaded = fill;
                if (adListener == null) {
                    return;
                }
                if (fill) {
                    adListener.onAdLoaded();
                } else {
                    adListener.onAdFailedToLoad(GoogleAdRequest.ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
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
                if (adListener != null) {
                    adListener.onAdOpened();
                }
            }
        });
        post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }
        });
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
