/*
 * Receives Facebook interstitial events for one DelayedInterstitialTask and reads its activity and
 * placement on dismissal or error. Both set AdConfig.currentNetwork to "startapp" when the
 * priority is "6" and to "google" otherwise; dismissal then returns to the activity's navigator
 * with "fb", while an error tries a Google interstitial instead. Display, load, click and
 * impression events only log the placement id.
 */
package unnamed;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public class InterstitialListener implements InterstitialAdListener {
    public final DelayedInterstitialTask task;

    public InterstitialListener(DelayedInterstitialTask task) {
        this.task = task;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        Log.e("Ads displa", ad.getPlacementId());

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        if (AdConfig.interstitialPriority.equals("6")) {
            AdConfig.currentNetwork = "startapp";
        } else {
            AdConfig.currentNetwork = "google";
        }

        Log.e("Ads dismiss", ad.getPlacementId());
        AdHelperActivity.getListener(task.activity).navigate(task.placement, "fb");
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("Ads Error", adError.getErrorMessage());
        if (AdConfig.interstitialPriority.equals("6")) {
            AdConfig.currentNetwork = "startapp";
        } else {
            AdConfig.currentNetwork = "google";
        }
        // If no Google ad is loaded, showGoogleAd calls the listener's navigateTo, so an error
        // still ends at the listener.
        AdHelperActivity.showGoogleAdDirect(task.activity, task.placement);

    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.e("Ads Load", ad.getPlacementId());

    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.e("Ads click", ad.getPlacementId());
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.e("Ads impre", ad.getPlacementId());
    }
}
