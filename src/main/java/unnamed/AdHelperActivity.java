/*
 * Chooses and shows an interstitial from Google, Facebook or a startapp route, then hands control
 * back to an AdNavigator. showAd stores the navigator in listener, picks a branch from the
 * priority string and the shared AdConfig.currentNetwork, and calls showGoogleAd, showFacebookAd
 * or navigator.navigate. The static load methods must run first to fill
 * AdConfig.googleInterstitial and AdConfig.facebookInterstitial, because the show paths only
 * display an ad that is already loaded and otherwise fall through to the navigator. Close, failure
 * and fallback handlers rewrite currentNetwork, so the next showAd call may take a different
 * branch.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.InterstitialAd;

/**
 * Shows interstitials in the order chosen by AdConfig.interstitialPriority. AdConfig.currentNetwork records
 * which network the next call should use, so repeated calls can alternate between networks.
 */
public abstract class AdHelperActivity extends BaseActivity {

    /**
     * Set by every showAd call, even with no connection, and read later by delayed tasks and ad
     * callbacks through getListener; it starts null.
     */
    public AdNavigator listener;

    public static AdNavigator getListener(AdHelperActivity activity) {
        return activity.listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Asks the listener to retry one second later on a Handler bound to the calling thread's
     * looper; showAd sets listener before calling this.
     */
    public final void retryInterstitial(final String placement) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getListener(AdHelperActivity.this).retry(placement);
            }
        }, 1000);

    }

    public void showAd(Context context, AdNavigator navigator, final String placement) {
        int adOrderInt = -1;
        listener = navigator;
        if (AdConfig.isNetworkAvailable(context)) {

            // A null interstitialPriority makes this string switch throw NullPointerException. Any value
            // outside "0" to "6" leaves adOrderInt at -1, so nothing is shown and the navigator is
            // not called.
            switch (AdConfig.interstitialPriority) {
                case "0":
                    adOrderInt = 0;
                    break;
                case "1":
                    adOrderInt = 1;
                    break;
                case "2":
                    adOrderInt = 2;
                    break;
                case "3":
                    adOrderInt = 3;
                    break;
                case "4":
                    adOrderInt = 4;
                    break;
                case "5":
                    adOrderInt = 5;
                    break;
                case "6":
                    adOrderInt = 6;
                    break;
            }

            // Each branch checks listener, which equals navigator at this point, so a null
            // navigator shows nothing.
            switch (adOrderInt) {
                // Priority 0 follows currentNetwork: "google" shows Google, "startapp" sets the
                // next call to "fb" and routes to startapp, and any other value shows Facebook.
                case 0:
                    if (AdConfig.currentNetwork.equals("google") && listener != null) {
                        showGoogleAd(placement);
                    } else if (AdConfig.currentNetwork.equals("startapp") && listener != null) {
                        AdConfig.currentNetwork = "fb";
                        navigator.navigate(placement, "startapp");
                    } else {
                        if (listener != null) {
                            showFacebookAd(placement);
                        }
                    }
                    break;

                case 1:
                    if (listener != null) {
                        showFacebookAd(placement);
                        AdConfig.currentNetwork = "fb";
                    }
                    break;

                case 2:
                    if (listener != null) {
                        showGoogleAd(placement);
                        AdConfig.currentNetwork = "google";
                    }
                    break;

                case 3:
                    if (listener != null) {
                        navigator.navigate(placement, "startapp");
                        AdConfig.currentNetwork = "startapp";
                    }
                    break;

                // Priority 4 alternates Google and Facebook: after Google it sets "fb", while the
                // Facebook path leaves currentNetwork to the Facebook task and listener, which set
                // "google" unless the priority is "6".
                case 4:
                    if (AdConfig.currentNetwork.equals("google") && listener != null) {
                        showGoogleAd(placement);
                        AdConfig.currentNetwork = "fb";
                    } else {
                        if (listener != null) {
                            showFacebookAd(placement);
                        }
                    }

                    break;
                // Priority 5 rotates Google and startapp; with currentNetwork at any other value,
                // such as "fb", neither branch runs and the navigator is not called.
                case 5:
                    if (AdConfig.currentNetwork.equals("google") && listener != null) {
                        showGoogleAd(placement);
                    } else if (AdConfig.currentNetwork.equals("startapp") && listener != null) {
                        navigator.navigate(placement, "startapp");
                        AdConfig.currentNetwork = "google";
                    }
                    break;
                // Priority 6 alternates startapp and Facebook; DelayedInterstitialTask and
                // InterstitialListener also set "startapp" when the priority is "6".
                case 6:
                    if (AdConfig.currentNetwork.equals("startapp") && listener != null) {
                        navigator.navigate(placement, "startapp");
                        AdConfig.currentNetwork = "fb";
                    } else {
                        if (listener != null) {
                            showFacebookAd(placement);
                            AdConfig.currentNetwork = "startapp";
                        }

                    }
                    break;

            }


        } else {
            // Without a connection nothing is loaded or shown, and the retry goes through the
            // listener stored above.
            Toast.makeText(getApplicationContext(),"No Internet Connection Available",Toast.LENGTH_SHORT).show();
            retryInterstitial(placement);
        }
    }

    /**
     * Rotates through at most the first 16 Google unit ids: with 3 ids the index goes 0, 1, 2, 0,
     * and with 20 ids it wraps after 15. With no ids the index resets to 0 and the previous
     * googleInterstitial is kept.
     */
    public static void loadGoogleAd(Context context) {
        //for Google Ads
        if (AdConfig.googleIndex >= Math.min(16, AdConfig.googleInterstitialIds.size())) {
            AdConfig.googleIndex = 0;
        }
        if (AdConfig.googleInterstitialIds.size() > 0) {
            Log.d("TAG", "GoogleAdCount: " + AdConfig.googleIndex);
            Log.d("TAG", "GoogleAdID: " + AdConfig.googleInterstitialIds.get(AdConfig.googleIndex));
            AdConfig.googleInterstitial = new GoogleInterstitial(context);


            AdConfig.googleInterstitial.setAdUnitId(AdConfig.googleInterstitialIds.get(AdConfig.googleIndex));
            AdConfig.googleIndex++;
            GoogleAdRequest adRequest = new GoogleAdRequest.AdRequestBuilder().build();
            AdConfig.googleInterstitial.loadAd(adRequest);
        }

    }


    /**
     * Only shows an ad already loaded by loadGoogleAd. The listener is attached right after show,
     * and close, failure and not-loaded all set currentNetwork to "startapp"; failure falls back
     * to Facebook, while close and not-loaded return to the listener with "google".
     */
    public final void showGoogleAd(final String placement) {
        if (AdConfig.googleInterstitial != null && AdConfig.googleInterstitial.isLoaded()) {
            AdConfig.googleInterstitial.show();
            AdConfig.googleInterstitial.setAdListener(new AdEventListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    AdConfig.currentNetwork = "startapp";
                    getListener(AdHelperActivity.this).navigate(placement, "google");
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                    AdConfig.currentNetwork = "startapp";
                    showFacebookAdDirect(AdHelperActivity.this, placement);
                }
            });
        } else {
            AdConfig.currentNetwork = "startapp";
            listener.navigateTo(placement, "google");
        }
    }

    /**
     * Same rotation over the first 16 Facebook ids as loadGoogleAd, but a null context skips
     * everything, including the index reset.
     */
    public static void loadFacebookAd(Context context) {
        if(context != null) {
            //For Facebook Ads
            if (AdConfig.facebookIndex >= Math.min(16, AdConfig.fbInterstitialIds.size())) {
                AdConfig.facebookIndex = 0;
            }
            if (AdConfig.fbInterstitialIds.size() > 0) {
                if (!AdConfig.fbInterstitialIds.isEmpty()) {
                    AdConfig.facebookInterstitial = new InterstitialAd(context, AdConfig.fbInterstitialIds.get(AdConfig.facebookIndex));
                    AdConfig.facebookIndex++;
                    AdConfig.facebookInterstitial.loadAd();
                }

            }
        }
    }


    /**
     * Waits one second, then DelayedInterstitialTask checks whether the Facebook ad is loaded at
     * that moment.
     */
    public final void showFacebookAd(String placement) {
        new Handler().postDelayed(new DelayedInterstitialTask(this, placement), 1000);
    }


    /**
     * Static entry points let the Google failure handler and InterstitialListener switch networks
     * on a given activity.
     */
    public static void showGoogleAdDirect(AdHelperActivity activity, String placement) {
        activity.showGoogleAd(placement);
    }

    public static void showFacebookAdDirect(AdHelperActivity activity, String placement) {
        activity.showFacebookAd(placement);
    }
}
