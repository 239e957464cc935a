/*
 * Shows the splash layout, then loads the ad configuration and stores its IDs and settings in
 * static AdConfig fields. When a network is available, loadAdConfig queues a GET request. Its
 * success handler parses the "data" array, appends IDs to per-network lists, sets single-ID
 * fields, and picks currentNetwork from interstitial_priority. For the last entry it also loads an
 * interstitial and checks it two seconds later. The ad callbacks, the delayed check, the parse
 * error and the network error can each call openStartPage, which launches StartPage and finishes
 * the splash. When offline, fixed values go into the same fields and StartPage opens after one
 * second.
 */
package com.cytalio.songsmaker.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import com.cytalio.songsmaker.R;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdConfig;
import unnamed.AdEventListener;
import unnamed.GoogleAdRequest;
import unnamed.BaseActivity;
import unnamed.ConfigRequest;
import unnamed.GoogleInterstitial;
import unnamed.NetworkError;
import unnamed.RequestQueueManager;
import unnamed.Response;

/**
 * Holds the single interstitial used while the splash waits. The splash ends in exactly one launch
 * of StartPage, from whichever path reaches openStartPage first, or from the offline timer.
 */
public class SplashActivity extends BaseActivity {

    /**
     * Assigned in the success handler just before the delayed check is posted, so that check
     * always sees the new instance. It is never assigned on the offline, parse-error or
     * empty-array paths.
     */
    public GoogleInterstitial interstitialAd;

    /**
     * Builds a GET ConfigRequest for AdConfig.configUrl with one listener for success and one for
     * failure, then adds it to the shared queue. The method returns at once, and all parsing and
     * navigation happen later in those listeners. onCreate calls it only when
     * AdConfig.isNetworkAvailable reports a connection.
     */
    public final void loadAdConfig() {
        ConfigRequest configRequest = new ConfigRequest(ConfigRequest.Method.GET, unnamed.AdConfig.configUrl, new Response.ResponseListener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // Every key read below must be present in each entry of "data". getString
                    // throws JSONException on a missing key; everything after that key is skipped,
                    // and the catch opens the start page at once.
                    JSONArray jsonArray = new JSONObject(response).getJSONArray("data");
                    // Each entry appends one ID per key to every list, in key order, and this code
                    // never clears the lists. With two entries, fbNativeIds gains 32 IDs: the
                    // first entry's sixteen, then the second entry's sixteen. The single-ID fields
                    // and currentNetwork are overwritten on each pass, so the values from the last
                    // entry are the ones that remain.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        final JSONObject jsonObject = jsonArray.getJSONObject(i);
                        // Each list reads sixteen keys in a fixed order: the base key, then one
                        // through fifteen. Within an entry, list index 0 is the base key and index
                        // 15 is the "fifteen" key.
                        AdConfig.fbNativeIds.add(jsonObject.getString("fb_native"));
                        unnamed.AdConfig.fbNativeIds.add(jsonObject.getString("fb_native_one"));
                        unnamed.AdConfig.fbNativeIds.add(jsonObject.getString("fb_native_two"));
                        unnamed.AdConfig.fbNativeIds.add(jsonObject.getString("fb_native_three"));
                        unnamed.AdConfig.fbNativeIds.add(jsonObject.getString("fb_native_four"));
                        unnamed.AdConfig.fbNativeIds.add(jsonObject.getString("fb_native_five"));
                        unnamed.AdConfig.fbNativeIds.add(jsonObject.getString("fb_native_six"));
                        unnamed.AdConfig.fbNativeIds.add(jsonObject.getString("fb_native_seven"));
                        unnamed.AdConfig.fbNativeIds.add(jsonObject.getString("fb_native_eight"));
                        unnamed.AdConfig.fbNativeIds.add(jsonObject.getString("fb_native_nine"));
                        unnamed.AdConfig.fbNativeIds.add(jsonObject.getString("fb_native_ten"));
                        unnamed.AdConfig.fbNativeIds.add(jsonObject.getString("fb_native_eleven"));
                        unnamed.AdConfig.fbNativeIds.add(jsonObject.getString("fb_native_twelve"));
                        unnamed.AdConfig.fbNativeIds.add(jsonObject.getString("fb_native_thirteen"));
                        unnamed.AdConfig.fbNativeIds.add(jsonObject.getString("fb_native_fourteen"));
                        unnamed.AdConfig.fbNativeIds.add(jsonObject.getString("fb_native_fifteen"));

                        // The native-banner list follows the same sixteen-key pattern, under the
                        // "fb_native_banner" prefix.
                        unnamed.AdConfig.fbNativeBannerIds.add(jsonObject.getString("fb_native_banner"));
                        unnamed.AdConfig.fbNativeBannerIds.add(jsonObject.getString("fb_native_banner_one"));
                        unnamed.AdConfig.fbNativeBannerIds.add(jsonObject.getString("fb_native_banner_two"));
                        unnamed.AdConfig.fbNativeBannerIds.add(jsonObject.getString("fb_native_banner_three"));
                        unnamed.AdConfig.fbNativeBannerIds.add(jsonObject.getString("fb_native_banner_four"));
                        unnamed.AdConfig.fbNativeBannerIds.add(jsonObject.getString("fb_native_banner_five"));
                        unnamed.AdConfig.fbNativeBannerIds.add(jsonObject.getString("fb_native_banner_six"));
                        unnamed.AdConfig.fbNativeBannerIds.add(jsonObject.getString("fb_native_banner_seven"));
                        unnamed.AdConfig.fbNativeBannerIds.add(jsonObject.getString("fb_native_banner_eight"));
                        unnamed.AdConfig.fbNativeBannerIds.add(jsonObject.getString("fb_native_banner_nine"));
                        unnamed.AdConfig.fbNativeBannerIds.add(jsonObject.getString("fb_native_banner_ten"));
                        unnamed.AdConfig.fbNativeBannerIds.add(jsonObject.getString("fb_native_banner_eleven"));
                        unnamed.AdConfig.fbNativeBannerIds.add(jsonObject.getString("fb_native_banner_twelve"));
                        unnamed.AdConfig.fbNativeBannerIds.add(jsonObject.getString("fb_native_banner_thirteen"));
                        unnamed.AdConfig.fbNativeBannerIds.add(jsonObject.getString("fb_native_banner_fourteen"));
                        unnamed.AdConfig.fbNativeBannerIds.add(jsonObject.getString("fb_native_banner_fifteen"));

                        // The banner list has the same sixteen-key layout under "fb_banner". A
                        // missing numbered key here stops the entry before the interstitial and
                        // Google lists are touched.
                        unnamed.AdConfig.fbBannerIds.add(jsonObject.getString("fb_banner"));
                        unnamed.AdConfig.fbBannerIds.add(jsonObject.getString("fb_banner_one"));
                        unnamed.AdConfig.fbBannerIds.add(jsonObject.getString("fb_banner_two"));
                        unnamed.AdConfig.fbBannerIds.add(jsonObject.getString("fb_banner_three"));
                        unnamed.AdConfig.fbBannerIds.add(jsonObject.getString("fb_banner_four"));
                        unnamed.AdConfig.fbBannerIds.add(jsonObject.getString("fb_banner_five"));
                        unnamed.AdConfig.fbBannerIds.add(jsonObject.getString("fb_banner_six"));
                        unnamed.AdConfig.fbBannerIds.add(jsonObject.getString("fb_banner_seven"));
                        unnamed.AdConfig.fbBannerIds.add(jsonObject.getString("fb_banner_eight"));
                        unnamed.AdConfig.fbBannerIds.add(jsonObject.getString("fb_banner_nine"));
                        unnamed.AdConfig.fbBannerIds.add(jsonObject.getString("fb_banner_ten"));
                        unnamed.AdConfig.fbBannerIds.add(jsonObject.getString("fb_banner_eleven"));
                        unnamed.AdConfig.fbBannerIds.add(jsonObject.getString("fb_banner_twelve"));
                        unnamed.AdConfig.fbBannerIds.add(jsonObject.getString("fb_banner_thirteen"));
                        unnamed.AdConfig.fbBannerIds.add(jsonObject.getString("fb_banner_fourteen"));
                        unnamed.AdConfig.fbBannerIds.add(jsonObject.getString("fb_banner_fifteen"));

                        // Key spellings are not uniform. The first three use "fb_Interstitial"
                        // with a capital I, and the rest use "fb_interstial". getString matches
                        // keys exactly, so the server JSON must use these same spellings and
                        // cases.
                        unnamed.AdConfig.fbInterstitialIds.add(jsonObject.getString("fb_Interstitial"));
                        unnamed.AdConfig.fbInterstitialIds.add(jsonObject.getString("fb_Interstitial_one"));
                        unnamed.AdConfig.fbInterstitialIds.add(jsonObject.getString("fb_Interstitial_two"));
                        unnamed.AdConfig.fbInterstitialIds.add(jsonObject.getString("fb_interstial_three"));
                        unnamed.AdConfig.fbInterstitialIds.add(jsonObject.getString("fb_interstial_four"));
                        unnamed.AdConfig.fbInterstitialIds.add(jsonObject.getString("fb_interstial_five"));
                        unnamed.AdConfig.fbInterstitialIds.add(jsonObject.getString("fb_interstial_six"));
                        unnamed.AdConfig.fbInterstitialIds.add(jsonObject.getString("fb_interstial_seven"));
                        unnamed.AdConfig.fbInterstitialIds.add(jsonObject.getString("fb_interstial_eight"));
                        unnamed.AdConfig.fbInterstitialIds.add(jsonObject.getString("fb_interstial_nine"));
                        unnamed.AdConfig.fbInterstitialIds.add(jsonObject.getString("fb_interstial_ten"));
                        unnamed.AdConfig.fbInterstitialIds.add(jsonObject.getString("fb_interstial_eleven"));
                        unnamed.AdConfig.fbInterstitialIds.add(jsonObject.getString("fb_interstial_twelve"));
                        unnamed.AdConfig.fbInterstitialIds.add(jsonObject.getString("fb_interstial_thirteen"));
                        unnamed.AdConfig.fbInterstitialIds.add(jsonObject.getString("fb_interstial_fourteen"));
                        unnamed.AdConfig.fbInterstitialIds.add(jsonObject.getString("fb_interstial_fifteen"));

                        // Google banner IDs use "google_banner" plus the same one-to-fifteen
                        // suffixes.
                        unnamed.AdConfig.googleBannerIds.add(jsonObject.getString("google_banner"));
                        unnamed.AdConfig.googleBannerIds.add(jsonObject.getString("google_banner_one"));
                        unnamed.AdConfig.googleBannerIds.add(jsonObject.getString("google_banner_two"));
                        unnamed.AdConfig.googleBannerIds.add(jsonObject.getString("google_banner_three"));
                        unnamed.AdConfig.googleBannerIds.add(jsonObject.getString("google_banner_four"));
                        unnamed.AdConfig.googleBannerIds.add(jsonObject.getString("google_banner_five"));
                        unnamed.AdConfig.googleBannerIds.add(jsonObject.getString("google_banner_six"));
                        unnamed.AdConfig.googleBannerIds.add(jsonObject.getString("google_banner_seven"));
                        unnamed.AdConfig.googleBannerIds.add(jsonObject.getString("google_banner_eight"));
                        unnamed.AdConfig.googleBannerIds.add(jsonObject.getString("google_banner_nine"));
                        unnamed.AdConfig.googleBannerIds.add(jsonObject.getString("google_banner_ten"));
                        unnamed.AdConfig.googleBannerIds.add(jsonObject.getString("google_banner_eleven"));
                        unnamed.AdConfig.googleBannerIds.add(jsonObject.getString("google_banner_twelve"));
                        unnamed.AdConfig.googleBannerIds.add(jsonObject.getString("google_banner_thirteen"));
                        unnamed.AdConfig.googleBannerIds.add(jsonObject.getString("google_banner_fourteen"));
                        unnamed.AdConfig.googleBannerIds.add(jsonObject.getString("google_banner_fifteen"));

                        // The base key is spelled "google_interstial", while the numbered keys use
                        // "google_interstitial_". The same base key sets googleInterstitialId
                        // below, and that ID loads the splash interstitial.
                        unnamed.AdConfig.googleInterstitialIds.add(jsonObject.getString("google_interstial"));
                        unnamed.AdConfig.googleInterstitialIds.add(jsonObject.getString("google_interstitial_one"));
                        unnamed.AdConfig.googleInterstitialIds.add(jsonObject.getString("google_interstitial_two"));
                        unnamed.AdConfig.googleInterstitialIds.add(jsonObject.getString("google_interstitial_three"));
                        unnamed.AdConfig.googleInterstitialIds.add(jsonObject.getString("google_interstitial_four"));
                        unnamed.AdConfig.googleInterstitialIds.add(jsonObject.getString("google_interstitial_five"));
                        unnamed.AdConfig.googleInterstitialIds.add(jsonObject.getString("google_interstitial_six"));
                        unnamed.AdConfig.googleInterstitialIds.add(jsonObject.getString("google_interstitial_seven"));
                        unnamed.AdConfig.googleInterstitialIds.add(jsonObject.getString("google_interstitial_eight"));
                        unnamed.AdConfig.googleInterstitialIds.add(jsonObject.getString("google_interstitial_nine"));
                        unnamed.AdConfig.googleInterstitialIds.add(jsonObject.getString("google_interstitial_ten"));
                        unnamed.AdConfig.googleInterstitialIds.add(jsonObject.getString("google_interstitial_eleven"));
                        unnamed.AdConfig.googleInterstitialIds.add(jsonObject.getString("google_interstitial_twelve"));
                        unnamed.AdConfig.googleInterstitialIds.add(jsonObject.getString("google_interstitial_thirteen"));
                        unnamed.AdConfig.googleInterstitialIds.add(jsonObject.getString("google_interstitial_fourteen"));
                        unnamed.AdConfig.googleInterstitialIds.add(jsonObject.getString("google_interstitial_fifteen"));

                        // The first ID in googleNativeIds comes from "google_native_banner", the
                        // key that also sets googleNativeBannerId below. It is followed by
                        // google_native_one through google_native_fifteen.
                        unnamed.AdConfig.googleNativeIds.add(jsonObject.getString("google_native_banner"));
                        unnamed.AdConfig.googleNativeIds.add(jsonObject.getString("google_native_one"));
                        unnamed.AdConfig.googleNativeIds.add(jsonObject.getString("google_native_two"));
                        unnamed.AdConfig.googleNativeIds.add(jsonObject.getString("google_native_three"));
                        unnamed.AdConfig.googleNativeIds.add(jsonObject.getString("google_native_four"));
                        unnamed.AdConfig.googleNativeIds.add(jsonObject.getString("google_native_five"));
                        unnamed.AdConfig.googleNativeIds.add(jsonObject.getString("google_native_six"));
                        unnamed.AdConfig.googleNativeIds.add(jsonObject.getString("google_native_seven"));
                        unnamed.AdConfig.googleNativeIds.add(jsonObject.getString("google_native_eight"));
                        unnamed.AdConfig.googleNativeIds.add(jsonObject.getString("google_native_nine"));
                        unnamed.AdConfig.googleNativeIds.add(jsonObject.getString("google_native_ten"));
                        unnamed.AdConfig.googleNativeIds.add(jsonObject.getString("google_native_eleven"));
                        unnamed.AdConfig.googleNativeIds.add(jsonObject.getString("google_native_twelve"));
                        unnamed.AdConfig.googleNativeIds.add(jsonObject.getString("google_native_thirteen"));
                        unnamed.AdConfig.googleNativeIds.add(jsonObject.getString("google_native_fourteen"));
                        unnamed.AdConfig.googleNativeIds.add(jsonObject.getString("google_native_fifteen"));

                        // These fields re-read the base keys already read above, then read seven
                        // keys that appear only here. Three are further ad IDs: medium rectangle
                        // and the two rewarded-video IDs. Four are settings: ad_loading_time,
                        // front_native, inner_native and interstitial_priority. All values stay
                        // strings, so "1000" for the loading time is not converted here.
                        unnamed.AdConfig.fbNativeId = jsonObject.getString("fb_native");
                        unnamed.AdConfig.fbNativeBannerId = jsonObject.getString("fb_native_banner");
                        unnamed.AdConfig.fbInterstitialId = jsonObject.getString("fb_Interstitial");
                        unnamed.AdConfig.fbBannerId = jsonObject.getString("fb_banner");
                        unnamed.AdConfig.fbMediumRectangleId = jsonObject.getString("fb_medium_rectangle");
                        unnamed.AdConfig.fbRewardedVideoId = jsonObject.getString("fb_rewarded_video");
                        unnamed.AdConfig.googleBannerId = jsonObject.getString("google_banner");
                        unnamed.AdConfig.googleInterstitialId = jsonObject.getString("google_interstial");
                        unnamed.AdConfig.googleRewardedVideoId = jsonObject.getString("google_rewarded_video");
                        unnamed.AdConfig.googleNativeBannerId = jsonObject.getString("google_native_banner");
                        unnamed.AdConfig.adLoadingTime = jsonObject.getString("ad_loading_time");
                        unnamed.AdConfig.frontNative = jsonObject.getString("front_native");
                        unnamed.AdConfig.innerNative = jsonObject.getString("inner_native");
                        unnamed.AdConfig.interstitialPriority = jsonObject.getString("interstitial_priority");

                        // An empty front_native or inner_native value is replaced by "1", which is
                        // also the value the offline path writes.
                        if(unnamed.AdConfig.frontNative == null) {
                            unnamed.AdConfig.frontNative = "1";
                        }
                        if(unnamed.AdConfig.frontNative.equals("")) {
                            unnamed.AdConfig.frontNative = "1";
                        }
                        if(unnamed.AdConfig.innerNative == null) {
                            unnamed.AdConfig.innerNative = "1";
                        }
                        if(unnamed.AdConfig.innerNative.equals("")) {
                            unnamed.AdConfig.innerNative = "1";
                        }

                        // Maps interstitial_priority to currentNetwork by exact string comparison.
                        // "0" gives "fb", "2" and "5" give "google", and "3" gives "startapp". Any
                        // other string, such as "1", "4" or " 3" with a space, falls back to "fb".
                        if(unnamed.AdConfig.interstitialPriority.equals("0")) {
                            unnamed.AdConfig.currentNetwork = "fb";
                        } else if(unnamed.AdConfig.interstitialPriority.equals("5")) {
                            unnamed.AdConfig.currentNetwork = "google";
                        } else if(unnamed.AdConfig.interstitialPriority.equals("2")) {
                            unnamed.AdConfig.currentNetwork = "google";
                        } else if(unnamed.AdConfig.interstitialPriority.equals("3")) {
                            unnamed.AdConfig.currentNetwork = "startapp";
                        } else {
                            unnamed.AdConfig.currentNetwork = "fb";
                        }

                        // Only the last entry in "data" creates the interstitial and the delayed
                        // check.
                        if (i < jsonArray.length() - 1) {
                            continue;
                        }
                        // The splash interstitial always uses googleInterstitialId, whatever
                        // currentNetwork was chosen above. The unit ID is set before loadAd, and
                        // the listener is attached right after the load starts.
                        interstitialAd = new GoogleInterstitial(SplashActivity.this);
                        interstitialAd.setAdUnitId(unnamed.AdConfig.googleInterstitialId);
                        interstitialAd.loadAd(new GoogleAdRequest.AdRequestBuilder().build());
                        // Closing the ad and failing to load both lead to the start page.
                        // onAdOpened and onAdLoaded only call super, so an ad that loads
                        // successfully just waits for the delayed check to show it.
                        interstitialAd.setAdListener(new AdEventListener() {
                            @Override
                            public void onAdClosed() {
                                super.onAdClosed();
                                openStartPage();
                            }

                            @Override
                            public void onAdOpened() {
                                super.onAdOpened();
                            }

                            @Override
                            public void onAdLoaded() {
                                super.onAdLoaded();
                            }

                            @Override
                            public void onAdFailedToLoad(int errorCode) {
                                super.onAdFailedToLoad(errorCode);
                                openStartPage();
                            }
                        });

                        // After two seconds the check runs on the UI thread. If the ad has loaded,
                        // it is shown, and the start page opens later from onAdClosed. Otherwise
                        // the start page opens now. The only show call is here, so an ad that
                        // finishes loading after this check is never displayed.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        if (interstitialAd != null && interstitialAd.isLoaded()) {
                                            // These two printouts record which branch the delayed
                                            // check took.
                                            System.out.println("AA: if-InternetON");
                                            interstitialAd.show();
                                        } else {
                                            System.out.println("AA: else-InternetON");
                                            openStartPage();
                                        }
                                    }
                                });
                            }
                        }, 2000);

                    }
                    // An empty "data" schedules nothing, so the start page opens at once.
                    if (jsonArray.length() == 0) {
                        openStartPage();
                    }
                } catch (JSONException e) {
                    // A JSONException can come from a body that is not a JSON object, from a
                    // missing "data" array, or from a missing key. Values written to AdConfig
                    // before the failing read stay in place, including IDs already appended to the
                    // lists.
                    e.printStackTrace();
                    openStartPage();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(NetworkError error) {
                // On a network error the message is shown and the start page opens.
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
                openStartPage();
            }
        });
        // Adding the request to the shared queue sends it. The listeners above run only when it
        // completes, and until then the splash layout stays on screen.
        RequestQueueManager.getInstance(this).add(configRequest);
    }

    /**
     * Opens the start page. finish() takes the splash off the back stack, so Back from the start
     * page does not return here. A later call, such as the delayed check after a failed ad load,
     * finds the splash finishing and opens nothing.
     */
    public void openStartPage() {
        if (isFinishing()) {
            return;
        }
        // The Intent is built with the application context, but startActivity is called on this
        // activity, so StartPage joins this task normally.
        Intent nextActivity = new Intent(getApplicationContext(), StartPage.class);
        startActivity(nextActivity);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout is set right after super.onCreate, so the splash is visible during the
        // network request and the ad wait.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        /**
         * StartApp
         */
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
        // Turns off the StartApp SDK's own splash, so only this screen is shown at launch. The SDK
        // is initialised before either config path runs.
        StartAppAd.disableSplash();

        // Resets both AdConfig counters to zero each time onCreate runs, before any configuration
        // is loaded.
        AdConfig.launchCount = 0;
        AdConfig.requestCount = 0;

        // Offline, no request is sent and no interstitial is created. Only the single-ID fields
        // and settings get values, and the ID lists are not filled.
        if (AdConfig.isNetworkAvailable(SplashActivity.this)) {
            loadAdConfig();
        } else {
            Toast.makeText(getApplicationContext(), "No Internet Conection Available", Toast.LENGTH_SHORT).show();
            // These fixed values fill the same fields that onResponse sets. The settings are
            // "1000", "1" and "1", with priority "0" and currentNetwork "fb", the same pair the
            // priority mapping gives for "0".
            unnamed.AdConfig.fbNativeId = "CAROUSEL_IMG_APP_INSTALL#YOUR_";
            unnamed.AdConfig.fbNativeBannerId = "CAROUSEL_APP_INSTALL#YOUR_ID";
            unnamed.AdConfig.fbInterstitialId = "CAROUSEL_APP_INSTALL#YOUR_ID";
            unnamed.AdConfig.fbBannerId = "CAROUSEL_APP_INSTALL#YOUR_ID";
            unnamed.AdConfig.fbMediumRectangleId = "CAROUSEL_APP_INSTALL#YOUR_ID";
            unnamed.AdConfig.fbRewardedVideoId = "PLAYABLE#YOUR_PLACEMENT";
            unnamed.AdConfig.googleBannerId = "ca-app-pub-3940256099942544/64561";
            unnamed.AdConfig.googleInterstitialId = "ca-app-pub-3940256099942544/10312";
            unnamed.AdConfig.googleRewardedVideoId = "ca-app-pub-3940256099942544/52217";
            unnamed.AdConfig.googleNativeBannerId = "ca-app-pub-3940256099942544/24110";
            unnamed.AdConfig.adLoadingTime = "1000";
            unnamed.AdConfig.frontNative = "1";
            unnamed.AdConfig.innerNative = "1";
            unnamed.AdConfig.interstitialPriority = "0";
            unnamed.AdConfig.currentNetwork = "fb";

            // Opens StartPage with the same Intent and finish() steps as openStartPage, but
            // directly, one second after onCreate. No ad is involved on this path.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    Intent nextActivity = new Intent(getApplicationContext(), StartPage.class);
                    startActivity(nextActivity);
                    finish();
                }
            }, 1000);
        }

    }

}
