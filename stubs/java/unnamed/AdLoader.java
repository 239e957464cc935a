package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Google Mobile Ads SDK: loads native ads for one ad unit id. Nothing goes to
 * the network. A load answers on the main looper: "no fill" through the ad listener's
 * onAdFailedToLoad unless GoogleAdRequest.fill is on, in which case the loaded listener gets a
 * GoogleNativeAd made from the ad unit id.
 */
public class AdLoader {

    public static class Builder {

        private final String adUnitId;
        private GoogleNativeAd.OnLoadedListener onLoadedListener;
        private AdEventListener adListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forUnifiedNativeAd(GoogleNativeAd.OnLoadedListener onLoadedListener) {
            this.onLoadedListener = onLoadedListener;
            return this;
        }

        public Builder withAdListener(AdEventListener adListener) {
            this.adListener = adListener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(adUnitId, onLoadedListener, adListener);
        }
    }

    private final String adUnitId;
    private final GoogleNativeAd.OnLoadedListener onLoadedListener;
    private final AdEventListener adListener;

    private AdLoader(String adUnitId, GoogleNativeAd.OnLoadedListener onLoadedListener,
                     AdEventListener adListener) {
        this.adUnitId = adUnitId;
        this.onLoadedListener = onLoadedListener;
        this.adListener = adListener;
    }

    public void loadAd(GoogleAdRequest request) {
        final boolean fill = GoogleAdRequest.fill;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (fill) {
                    if (onLoadedListener != null) {
                        onLoadedListener.onLoaded(new GoogleNativeAd(adUnitId));
                    }
                } else if (adListener != null) {
                    adListener.onAdFailedToLoad(GoogleAdRequest.ERROR_CODE_NO_FILL);
                }
            }
        });
    }
}
