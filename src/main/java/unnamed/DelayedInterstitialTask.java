/*
 * Runs one second after showFacebookAd: shows the loaded Facebook interstitial and attaches an
 * InterstitialListener holding this task's activity and placement. When no ad is loaded, it sets
 * the next network ("startapp" for priority "6", else "google") and calls navigateTo on the
 * activity's listener.
 */
package unnamed;

public class DelayedInterstitialTask implements Runnable {
    public final AdHelperActivity activity;
    public final String placement;

    public DelayedInterstitialTask(AdHelperActivity activity, String placement) {
        this.activity = activity;
        this.placement = placement;
    }

    @Override
    public void run() {
        if ((AdConfig.facebookInterstitial != null) && AdConfig.facebookInterstitial.isAdLoaded()) {
            AdConfig.facebookInterstitial.show();
            AdConfig.facebookInterstitial.setAdListener(new InterstitialListener(this));
        } else {
            if (AdConfig.interstitialPriority.equals("6")) {
                AdConfig.currentNetwork = "startapp";
            } else {
                AdConfig.currentNetwork = "google";

            }

            AdHelperActivity.getListener(activity).navigateTo(placement, "fb");
        }
    }
}
