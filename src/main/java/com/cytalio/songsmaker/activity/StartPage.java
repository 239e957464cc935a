/*
 * Runs the app's home screen. On creation it preloads interstitial ads when online, asks for
 * storage permission, picks which native and banner ad slots to fill from AdConfig.frontNative,
 * and fetches a remote JSON app list into a four-column grid. The start and creation buttons pass
 * a destination string to showAd. The AdNavigator callbacks navigate, navigateTo and retry then
 * open FindDownloadActivity_2 or MyCreation and reload or show an interstitial for the network
 * that was used. Ad unit ids rotate through static indexes in AdConfig, so the rotation carries
 * over between instances of this screen. Back press opens a star rating dialog, and the fetched
 * list is saved as Gson JSON in the default SharedPreferences.
 */
package com.cytalio.songsmaker.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytalio.songsmaker.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdViewAttributes;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.startapp.android.publish.adsCommon.StartAppAd;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdConfig;
import unnamed.AdHelperActivity;
import unnamed.AdNavigator;
import unnamed.AppListAdapter;
import unnamed.AppListItem;
import unnamed.JsonParser;
import unnamed.NativeAdImage;
import unnamed.AdEventListener;
import unnamed.AdLoader;
import unnamed.GoogleAdRequest;
import unnamed.GoogleNativeAd;
import unnamed.LoadingDialog;
import unnamed.VideoController;

/**
 * Home screen activity that also implements AdNavigator, so its navigate, navigateTo and retry
 * methods decide where the app goes once an ad step finishes.
 */
public class StartPage extends AdHelperActivity implements AdNavigator {

    /**
     * Static, so every StartPage instance and any class reading StartPage.allApps sees the same
     * list; FetchAppsTask fills it on each successful fetch.
     */
    public static ArrayList<AppListItem> allApps = new ArrayList<>();
    /**
     * Preference key used for both the six-entry list and the full list. Both are written under
     * it, so the full list written last is what remains stored.
     */
    public static String exitAppListKey = "applistexit";
    /**
     * Name of the top-level JSON array holding the app entries; getJSONArray throws if it is
     * absent, and onPostExecute catches that.
     */
    public static String dataKey = "data";
    /**
     * Each entry must have this field and the next two; getString throws JSONException on a
     * missing one, which stops the parse loop and keeps only the entries read so far.
     */
    public static String appNameKey = "app_name";
    public static String appLinkKey = "app_link";
    public static String imgLogoUrlKey = "img_logo_url";
    public static final String TAG = StartPage.class.getSimpleName();
    /**
     * Starts true so that pressing the dialog's rate button without picking a star goes to
     * rateApp; stars one to three set it false and stars four and five set it true.
     */
    boolean ratedGood = true;
    /**
     * Holds at most the first six fetched apps. onPreExecute clears it and onPostExecute refills
     * it.
     */
    ArrayList<AppListItem> topApps = new ArrayList<>();
    /**
     * Created in onCreate and set to null in onPause and onDestroy. onCreate is the only place in
     * this class that creates one, so every caller checks for null before dismissing.
     */
    ProgressDialog progressDialog;
    private ImageView startButton, creationButton, rateButton;
    /**
     * Set true once the fetch returns a non-null JSON object, even if parsing that object then
     * fails.
     */
    boolean dataLoaded;
    RelativeLayout topLayout, bannerAdView;
    LinearLayout recyclerLayout, centerLayout;
    /**
     * Rebuilt on every parsed entry in onPostExecute, so the adapter left in place wraps the whole
     * allApps list.
     */
    private AppListAdapter appAdapter;
    private RecyclerView recyclerView;

    /**
     * Root of the most recently inflated native_ad layout; the Facebook native load callback fills
     * it and registers it.
     */
    LinearLayout nativeAdContainer;

    /*Facebook Ad*/
    private NativeAdLayout fbAdContainer;
    /**
     * Latest Facebook native banner request. onAdLoaded compares the callback's ad against this
     * field so a callback from an older request is ignored.
     */
    private NativeBannerAd fbBannerAd;
    /**
     * Latest Facebook native request, kept for the same stale-callback check and reused in
     * onAdLoaded to read the ad's text assets.
     */
    private NativeAd fbNativeAd;
    /**
     * Fixed size preset passed to NativeBannerAdView.render for the Facebook banner slot.
     */
    private NativeBannerAdView.Type bannerType = NativeBannerAdView.Type.HEIGHT_120;
    /**
     * Assigned in loadFbBannerAd before the request starts and read in renderFbBannerAd, so they
     * hold values by the time the load callback renders.
     */
    private int bgColor, titleColor, buttonTextColor, descriptionColor, buttonColor;
    /**
     * Hosts the rendered Facebook native banner; renderFbBannerAd clears it before adding the new
     * view so only one banner shows.
     */
    ViewGroup fadsContainer;

    /*Google Ad*/
    LinearLayout gNativeContainer, gadsContainer;

    /**
     * Setup order matters here: the views must be looked up before the frontNative switch toggles
     * them, and the buttons must be found before listeners are set.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start);

        // Interstitials are preloaded only when a network is present; offline, later ad steps
        // depend on how AdHelperActivity handles ads that were never loaded.
        if(AdConfig.isNetworkAvailable(this)){
            AdHelperActivity.loadFacebookAd(this);
            AdHelperActivity.loadGoogleAd(this);
        }

        // The permission request is asynchronous. onCreate carries on at once and the answer
        // arrives later in onRequestPermissionsResult with request code 1.
        if (!hasStoragePermission()) {
            requestStoragePermission();
        }

        // Skips creating the dialog when the activity is already finishing, which leaves
        // progressDialog null; every later use checks for null first.
        if (!isFinishing()) {
            progressDialog = new ProgressDialog(this);
        }

        topLayout = findViewById(R.id.layout_top);
        recyclerView = findViewById(R.id.recycleview);

        bannerAdView = findViewById(R.id.adView);

        fbAdContainer = findViewById(R.id.native_fad_container);
        gNativeContainer = findViewById(R.id.native_gad_container);
        fadsContainer = findViewById(R.id.adView_fads);
        gadsContainer = findViewById(R.id.adView_gads);


        // "1" shows a Facebook large native ad plus a Google small native banner, "2" shows a
        // Google large native ad plus a Facebook banner, and "3" shows only the Google small
        // banner. A null or other value loads no ads and leaves the containers as the layout sets
        // them. When offline, cases 1 and 2 also hide the header layout; case 3 keeps it.
        if (AdConfig.frontNative != null) {
            switch (AdConfig.frontNative) {
                case "1":
                    fbAdContainer.setVisibility(View.VISIBLE);
                    gNativeContainer.setVisibility(View.GONE);
                    fadsContainer.setVisibility(View.GONE);
                    gadsContainer.setVisibility(View.VISIBLE);
                    if(AdConfig.isNetworkAvailable(this)){
                        loadFbNativeAd();
                        loadGoogleBannerAd();
                    }else{
                        Toast.makeText(getApplicationContext(), "No Internet Conection Available", Toast.LENGTH_SHORT).show();
                        topLayout.setVisibility(View.GONE);
                    }
                    break;
                case "2":
                    fbAdContainer.setVisibility(View.GONE);
                    gNativeContainer.setVisibility(View.VISIBLE);
                    fadsContainer.setVisibility(View.VISIBLE);
                    gadsContainer.setVisibility(View.GONE);
                    if(AdConfig.isNetworkAvailable(this)){
                        loadGoogleLargeAd();
                        loadFbBannerAd();
                    }else{
                        Toast.makeText(getApplicationContext(), "No Internet Connection Available", Toast.LENGTH_SHORT).show();
                        topLayout.setVisibility(View.GONE);
                    }
                    break;
                case "3":
                    fbAdContainer.setVisibility(View.GONE);
                    gNativeContainer.setVisibility(View.GONE);
                    fadsContainer.setVisibility(View.GONE);
                    gadsContainer.setVisibility(View.VISIBLE);
                    if(AdConfig.isNetworkAvailable(this)){
                        loadGoogleBannerAd();
                    }else{
                        Toast.makeText(getApplicationContext(), "No Internet Conection Available", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }

        // Started whatever the network state. If JsonParser returns null, for example when
        // offline, onPostExecute does nothing and the grid stays empty.
        new FetchAppsTask(AdConfig.appListUrl, getApplicationContext()).execute();

        startButton = findViewById(R.id.start);
        creationButton = findViewById(R.id.creation);
        rateButton = findViewById(R.id.rate);

        // Start and creation share lastClickTime, so a tap on either blocks both for three
        // seconds.
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Debounce: after a start tap at elapsedRealtime 10000, a creation tap at 11500
                // gives 1500, which is under 3000 and is dropped. A tap at 13000 or later goes
                // through. Since elapsedRealtime counts from boot, the first tap against the
                // initial 0 normally passes.
                if (SystemClock.elapsedRealtime() - lastClickTime < 3000){
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                // The destination string "start" is later compared in navigate, navigateTo and
                // retry, so it must match those literals exactly.
                showAd(getApplicationContext(), StartPage.this, "start");
            }
        });

        creationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 3000){
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                // "creation" is the other destination those callbacks recognise; any other string
                // would open no screen.
                showAd(getApplicationContext(), StartPage.this, "creation");
            }
        });

        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same store-opening steps as rateApp, but offline it only shows a toast instead
                // of the LoadingDialog, and it leaves ratedGood untouched.
                if(AdConfig.isNetworkAvailable(StartPage.this)){
                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

                    // NO_HISTORY keeps the store screen off the back stack, and NEW_DOCUMENT with
                    // MULTIPLE_TASK opens it in its own task, so returning lands back here.
                    goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                            Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                            Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    try {
                        startActivity(goToMarket);
                    } catch (ActivityNotFoundException e) {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                    }
                }else{
                    Toast.makeText(getApplicationContext(), "No Internet Conection Available", Toast.LENGTH_SHORT).show();
                }

            }
        });

        // Full display height in pixels, captured once and read by the delayed resize below.
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        final int screenHeight = displaymetrics.heightPixels;

        centerLayout = findViewById(R.id.layout_center);
        recyclerLayout = findViewById(R.id.layout_recycler);

        // Runs two seconds later on the main thread. It sets the center section to the screen
        // height minus the header and ad heights from their layout params. With a 1920 screen, a
        // 300 header and a 400 ad, the center becomes 1220. If either param holds MATCH_PARENT
        // (-1) or WRAP_CONTENT (-2) instead of pixels, those constants enter the sum: -2 and 400
        // give 1920 - 398 = 1522.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                int headerHeight = topLayout.getLayoutParams().height;
                int adHeight = bannerAdView.getLayoutParams().height;

                int centerLayoutHeight = screenHeight - (headerHeight + adHeight);

                // The cast requires centerLayout's parent to be a RelativeLayout; any other parent
                // type throws ClassCastException here.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) centerLayout.getLayoutParams();
                params.height = centerLayoutHeight;
                centerLayout.setLayoutParams(params);

            }
        }, 2000);
    }

    /**
     * Returns true only when both read and write storage are granted, so missing either one
     * triggers the request.
     */
    private boolean hasStoragePermission() {
        return getApplicationContext().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                getApplicationContext().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Request code 1 is the value onRequestPermissionsResult switches on; changing one means
     * changing the other.
     */
    private void requestStoragePermission() {
        requestPermissions(new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Any other request code is ignored.
        switch (requestCode) {
            case 1:
                // An empty result array, as when the request is interrupted, shows no toast.
                // Otherwise the toast reflects only the first permission asked for,
                // READ_EXTERNAL_STORAGE, whatever happened to the write permission.
                if (grantResults.length > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        Toast.makeText(StartPage.this, "Permission Granted", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(StartPage.this, "Permission Denied", Toast.LENGTH_LONG).show();
                    }
                }
                break;
        }
    }

    /*Facebook Native Ad*/
    void loadFbNativeAd() {
        // Wraps the shared rotation and caps it at the first 16 ids. With 3 ids, index 3 resets to
        // 0; with 20 ids, index 16 resets to 0, so ids 16 to 19 are never used. With no ids the
        // bound is 0, the index resets, and the size check below skips the load.
        if (AdConfig.fbNativeIndex >= Math.min(16, AdConfig.fbNativeIds.size()))
            AdConfig.fbNativeIndex = 0;

        if (AdConfig.fbNativeIds.size() > 0 ) {
            Log.d("TAG", "FBNativeAdCount: " + AdConfig.fbNativeIndex);
            Log.d("TAG", "FBNativeID: " + AdConfig.fbNativeIds.get(AdConfig.fbNativeIndex));
            // Uses the activity as context, unlike the banner request, which uses the application
            // context.
            fbNativeAd = new NativeAd(this, AdConfig.fbNativeIds.get(AdConfig.fbNativeIndex));
            // Advanced before the result is known, so a failed load still moves the rotation to
            // the next id.
            AdConfig.fbNativeIndex++;

            fbNativeAd.setAdListener(new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {

                }

                @Override
                public void onError(Ad ad, AdError adError) {

                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Drops callbacks for any ad other than the current request, such as one
                    // replaced by a later load.
                    if (fbNativeAd == null || fbNativeAd != ad) {
                        return;
                    }
                    // Releases any earlier view registration before the ad is registered on the
                    // newly inflated layout.
                    fbNativeAd.unregisterView();
                    // Inflated with attachToRoot false so the XML layout params apply, then added
                    // explicitly.
                    nativeAdContainer = (LinearLayout) LayoutInflater.from(StartPage.this).inflate(R.layout.native_ad, fbAdContainer, false);
                    fbAdContainer.addView(nativeAdContainer);


                    // Looked up on the activity rather than on nativeAdContainer, so it returns
                    // the first view with this id anywhere in the window.
                    LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
                    AdOptionsView adOptionsView = new AdOptionsView(StartPage.this, fbNativeAd, fbAdContainer);
                    // Clears the slot before adding so the ad choices control is never duplicated.
                    adChoicesContainer.removeAllViews();
                    adChoicesContainer.addView(adOptionsView, 0);

                    AdIconView nativeAdIcon = nativeAdContainer.findViewById(R.id.native_ad_icon);
                    TextView nativeAdTitle = nativeAdContainer.findViewById(R.id.native_ad_title);
                    MediaView nativeAdMedia = nativeAdContainer.findViewById(R.id.native_ad_media);
                    TextView nativeAdSocialContext = nativeAdContainer.findViewById(R.id.native_ad_social_context);
                    TextView nativeAdBody = nativeAdContainer.findViewById(R.id.native_ad_body);
                    TextView sponsoredLabel = nativeAdContainer.findViewById(R.id.native_ad_sponsored_label);
                    Button nativeAdCallToAction = nativeAdContainer.findViewById(R.id.native_ad_call_to_action);

                    nativeAdTitle.setText(fbNativeAd.getAdvertiserName());
                    nativeAdBody.setText(fbNativeAd.getAdBodyText());
                    nativeAdSocialContext.setText(fbNativeAd.getAdSocialContext());
                    // INVISIBLE rather than GONE, so the layout keeps the button's space when the
                    // ad has no call to action.
                    nativeAdCallToAction.setVisibility(fbNativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                    nativeAdCallToAction.setText(fbNativeAd.getAdCallToAction());
                    sponsoredLabel.setText(fbNativeAd.getSponsoredTranslation());

                    // Only the title and the call-to-action button react to clicks; other views in
                    // the container are left non-clickable.
                    List<View> clickableViews = new ArrayList<>();
                    clickableViews.add(nativeAdTitle);
                    clickableViews.add(nativeAdCallToAction);

                    // Hands the media and icon views to the SDK to fill and ties click and
                    // impression tracking to the container.
                    fbNativeAd.registerViewForInteraction(nativeAdContainer, nativeAdMedia, nativeAdIcon, clickableViews);
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });

            fbNativeAd.loadAd();
        }
    }

    /*Facebook Banner Ad*/
    private void loadFbBannerAd() {

        // Assigned here so renderFbBannerAd, which runs later from the load callback, can build
        // its attributes from them.
        bgColor = Color.WHITE;
        titleColor = 0xFF4E5665;
        buttonTextColor = Color.WHITE;
        descriptionColor = 0xFF90949C;
        buttonColor = 0xFF4080FF;

        // Same capped wrap as the native rotation, applied to a separate index over the banner id
        // list.
        if (AdConfig.fbNativeBannerIndex >= Math.min(16, AdConfig.fbNativeBannerIds.size()))
            AdConfig.fbNativeBannerIndex = 0;

        if (AdConfig.fbNativeBannerIds.size() > 0) {
            Log.d("TAG", "FBSmallNativeAdCount: " + AdConfig.fbNativeBannerIndex);
            Log.d("TAG", "FBSmallNativeAdID: " + AdConfig.fbNativeBannerIds.get(AdConfig.fbNativeBannerIndex));
            // Built with the application context; the rendering below uses the activity.
            fbBannerAd = new NativeBannerAd(getApplicationContext(), AdConfig.fbNativeBannerIds.get(AdConfig.fbNativeBannerIndex));
            // Moved on before loading, so the next call tries the next id whether or not this one
            // succeeds.
            AdConfig.fbNativeBannerIndex++;

            fbBannerAd.setAdListener(new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {
                    Log.d(TAG, "onMediaDownloaded");
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    Log.d(TAG, "onError");
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Ignores callbacks from a request that has since been replaced.
                    if (fbBannerAd == null || fbBannerAd != ad) {
                        return;
                    }
                    // Rendering is split out so it can re-check that the ad has actually loaded.
                    renderFbBannerAd();
                }

                @Override
                public void onAdClicked(Ad ad) {
                    Log.d(TAG, "onAdClicked");
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    Log.d(TAG, "onLoggingImpression");
                }


            });
            fbBannerAd.loadAd();
        }
    }

    /**
     * Renders the loaded Facebook native banner into fadsContainer with the colors chosen in
     * loadFbBannerAd.
     */
    private void renderFbBannerAd() {

        // Returns quietly if there is no request or it has not finished loading, so fadsContainer
        // keeps its current child.
        if (fbBannerAd == null || !fbBannerAd.isAdLoaded())
            return;

        // Removes any earlier banner so exactly one rendered ad stays in the container.
        fadsContainer.removeAllViews();

        final NativeAdViewAttributes attributes =
                new NativeAdViewAttributes()
                        .setBackgroundColor(bgColor)
                        .setTitleTextColor(titleColor)
                        .setDescriptionTextColor(descriptionColor)
                        .setButtonBorderColor(buttonColor)
                        .setButtonTextColor(buttonTextColor)
                        .setButtonColor(buttonColor);


        // The SDK builds the whole banner view from the ad, the size preset and the color
        // attributes. It goes in at index 0, ahead of any children added later.
        View adView = NativeBannerAdView.render(this, fbBannerAd, bannerType, attributes);
        fadsContainer.addView(adView, 0);
        // Drops the container's own background so the banner's white background colors the slot.
        fadsContainer.setBackgroundColor(Color.TRANSPARENT);

    }

    /*Google Large Native Ad*/
    private void loadGoogleLargeAd() {
        // Shares googleNativeIndex with loadGoogleBannerAd, so both draw from one rotation. With
        // ids [g0, g1], a large load uses g0 and moves the index to 1, so the next banner load,
        // even on another screen instance, uses g1.
        if (AdConfig.googleNativeIndex >= Math.min(16, AdConfig.googleNativeIds.size()))
            AdConfig.googleNativeIndex = 0;

        if (AdConfig.googleNativeIds.size() > 0) {
            Log.d("TAG", "google_native_LargeAdCount: " + AdConfig.googleNativeIndex);
            Log.d("TAG", "google_native_LargeAdID: " + AdConfig.googleNativeIds.get(AdConfig.googleNativeIndex));
            AdLoader.Builder builder = new AdLoader.Builder(this, AdConfig.googleNativeIds.get(AdConfig.googleNativeIndex));
            // Moved before the request completes, as with the Facebook rotations.
            AdConfig.googleNativeIndex++;

            // The callback inflates google_native with no parent, so the root's layout_ attributes
            // are dropped, then replaces whatever gNativeContainer held.
            builder.forUnifiedNativeAd(new GoogleNativeAd.OnLoadedListener() {
                @Override
                public void onLoaded(GoogleNativeAd unifiedNativeAd) {
                    // Show the ad.
                    UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater()
                            .inflate(R.layout.google_native, null);
                    populateGoogleNativeAdView(unifiedNativeAd, adView);
                    gNativeContainer.removeAllViews();
                    gNativeContainer.addView(adView);
                }
            });

            // Load failures are ignored, and the container keeps its previous content.
            builder.withAdListener(new AdEventListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                }
            });
            AdLoader adLoader = builder.build();

            adLoader.loadAd(new GoogleAdRequest.AdRequestBuilder().build());
        }
    }

    /**
     * Binds a Google native ad to the google_native layout. It registers either the media view or
     * the image view depending on video content, fills the text fields, hides missing optional
     * assets and registers the ad last.
     */
    private void populateGoogleNativeAdView(GoogleNativeAd unifiedNativeAd, UnifiedNativeAdView adView) {
        VideoController vc = unifiedNativeAd.getVideoController();

        // The override only calls the base method, so the end of a video has no extra effect here.
        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });

        com.google.android.gms.ads.formats.MediaView mediaView = adView.findViewById(R.id.ad_media);
        ImageView mainImageView = adView.findViewById(R.id.ad_image);

        // With video the media view is registered and the static image hidden; otherwise the
        // reverse. Only one of the two is ever handed to the ad view.
        if (vc.hasVideoContent()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);
            List<NativeAdImage.Image> images = unifiedNativeAd.getImages();
            // An empty or null image list makes get(0) throw; the exception is caught and the
            // image view stays blank.
            try {
                mainImageView.setImageDrawable(images.get(0).getDrawable());
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // The asset views must be registered before the text is set below, because the next lines
        // read them back through the getters.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStoreView(adView.findViewById(R.id.ad_store));

        ((TextView) adView.getHeadlineView()).setText(unifiedNativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(unifiedNativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(unifiedNativeAd.getCallToAction());

        // A missing icon collapses its view with GONE, while a missing price or store below uses
        // INVISIBLE and keeps the space.
        if (unifiedNativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    unifiedNativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (unifiedNativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(unifiedNativeAd.getPrice());
        }

        if (unifiedNativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(unifiedNativeAd.getStore());
        }


        // Called after every asset view is registered and filled, so the SDK tracks all of them.
        adView.setNativeAd(unifiedNativeAd);
    }

    /*Google Small Native Ad*/
    private void loadGoogleBannerAd() {
        if (AdConfig.googleNativeIndex >= Math.min(16, AdConfig.googleNativeIds.size()))
            AdConfig.googleNativeIndex = 0;

        if (AdConfig.googleNativeIds.size() > 0) {
            Log.d("TAG", "google_native_LargeAdCount: " + AdConfig.googleNativeIndex);
            Log.d("TAG", "google_native_LargeAdID: " + AdConfig.googleNativeIds.get(AdConfig.googleNativeIndex));
            AdLoader.Builder builder = new AdLoader.Builder(this, AdConfig.googleNativeIds.get(AdConfig.googleNativeIndex));
            AdConfig.googleNativeIndex++;

            builder.forUnifiedNativeAd(new GoogleNativeAd.OnLoadedListener() {
                @Override
                public void onLoaded(GoogleNativeAd unifiedNativeAd) {
                    // Show the ad.
                    UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater()
                            .inflate(R.layout.google_native_banner, null);
                    populateGoogleBannerAdView(unifiedNativeAd, adView);
                    gadsContainer.removeAllViews();
                    gadsContainer.addView(adView);
                }
            });

            builder.withAdListener(new AdEventListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                }
            });
            AdLoader adLoader = builder.build();

            adLoader.loadAd(new GoogleAdRequest.AdRequestBuilder().build());
        }
    }

    /**
     * Binds a Google native ad to the compact google_native_banner layout with four assets:
     * headline, body, call to action and icon.
     */
    private void populateGoogleBannerAdView(GoogleNativeAd unifiedNativeAd, UnifiedNativeAdView adView) {
        adView.setHeadlineView(adView.findViewById(R.id.tvHeader));
        adView.setBodyView(adView.findViewById(R.id.tvDescription));
        adView.setCallToActionView(adView.findViewById(R.id.btnAction));
        adView.setIconView(adView.findViewById(R.id.ivLogo));

        // All four assignments share one try, so the first failure skips the rest. The icon comes
        // last, so an ad without an icon still shows its text.
        try {
            ((TextView) adView.getHeadlineView()).setText(unifiedNativeAd.getHeadline());
            ((TextView) adView.getBodyView()).setText(unifiedNativeAd.getBody());
            ((Button) adView.getCallToActionView()).setText(unifiedNativeAd.getCallToAction());
            ((ImageView) adView.getIconView()).setImageDrawable(
                    unifiedNativeAd.getIcon().getDrawable());
        } catch(Exception e){
            e.printStackTrace();
        }

        // Registers the ad even if filling the views failed, leaving those views empty.
        adView.setNativeAd(unifiedNativeAd);
    }

    /**
     * Opens the store listing when online. Offline it shows a LoadingDialog with a no-connection
     * message that closes on confirm.
     */
    void rateApp() {
        if(AdConfig.isNetworkAvailable(this)){
            // Resets the flag so a later press of the dialog's rate button takes the rating path
            // again.
            ratedGood = true;

            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

            // Uses the same market-then-web fallback as the rate button in onCreate.
            try {
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
            }
        } else{
            // Built fresh on each offline call; the number passed to the constructor is handed to
            // LoadingDialog unchanged.
            final LoadingDialog alertDialog = new LoadingDialog(this, 3);
            alertDialog.setMessage("No Internet Conection Available");
            alertDialog.setContent("");
            alertDialog.setConfirmListener(new LoadingDialog.ConfirmListener() {
                @Override
                public void onConfirm(LoadingDialog dialog) {
                    // Dismisses only while still showing, so a second confirm does nothing.
                    if (alertDialog != null && alertDialog.isShowing()) {
                        alertDialog.dismiss();
                    }
                }
            });
            alertDialog.show();

        }
    }

    /**
     * Time of the last accepted start or creation tap on the elapsedRealtime clock; 0 means no tap
     * has been accepted yet.
     */
    private long lastClickTime = 0;

    /**
     * AdNavigator callback that branches first on AdConfig.interstitialPriority, then, for "0" and
     * "4" to "6", on adNetwork. "1" to "3" ignore adNetwork. A network a priority does not list
     * does nothing, not even navigation. A null priority string makes the switch throw
     * NullPointerException.
     */
    @Override
    public void navigate(String destination, String adNetwork) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Priority "0" accepts fb, google and startapp. "4" accepts fb and google, "5" google and
        // startapp, "6" fb and startapp. "1", "2" and "3" fix the network to Facebook, Google and
        // StartApp respectively.
        switch (AdConfig.interstitialPriority) {
            case "0":
                switch (adNetwork) {
                    case "fb":
                        if (destination.equals("start")) {
                            startActivity(new Intent(getApplicationContext(), FindDownloadActivity_2.class));
                        } else if (destination.equals("creation")) {
                            startActivity(new Intent(getApplicationContext(), MyCreation.class));
                        }
                        // After the destination screen starts, the next Facebook interstitial is
                        // requested so one is ready for the next tap.
                        loadFacebookAd(getApplicationContext());
                        break;
                    case "google":
                        //Google
                        if (destination.equals("start")) {
                            startActivity(new Intent(getApplicationContext(), FindDownloadActivity_2.class));
                            // The only branch under priority "0" that also closes this screen, so
                            // back from the start destination skips StartPage in this case.
                            finish();
                        } else if (destination.equals("creation")) {
                            startActivity(new Intent(getApplicationContext(), MyCreation.class));
                        }
                        loadGoogleAd(getApplicationContext());
                        break;
                    case "startapp":
                        //Start App
                        if (destination.equals("start")) {
                            startActivity(new Intent(getApplicationContext(), FindDownloadActivity_2.class));
                        } else if (destination.equals("creation")) {
                            startActivity(new Intent(getApplicationContext(), MyCreation.class));
                        }
                        // StartApp branches show a StartApp ad directly instead of preloading one.
                        StartAppAd.showAd(this);
                        break;
                    default:
                        break;
                }
                break;
            case "1":
                if (destination.equals("start")) {
                    startActivity(new Intent(getApplicationContext(), FindDownloadActivity_2.class));
                } else if (destination.equals("creation")) {
                    startActivity(new Intent(getApplicationContext(), MyCreation.class));
                }
                loadFacebookAd(getApplicationContext());
                break;
            case "2":
                if (destination.equals("start")) {
                    startActivity(new Intent(getApplicationContext(), FindDownloadActivity_2.class));
                } else if (destination.equals("creation")) {
                    startActivity(new Intent(getApplicationContext(), MyCreation.class));
                    // Under priority "2", only the creation destination closes this screen.
                    finish();
                }
                loadGoogleAd(getApplicationContext());
                break;
            case "3":
                //Start App
                if (destination.equals("start")) {
                    startActivity(new Intent(getApplicationContext(), FindDownloadActivity_2.class));
                } else if (destination.equals("creation")) {
                    startActivity(new Intent(getApplicationContext(), MyCreation.class));
                }
                StartAppAd.showAd(this);
                break;
            case "4":
                //FACEBOOK , ELSE
                switch (adNetwork) {
                    case "fb":
                        //FACEBOOK
                        if (destination.equals("start")) {
                            startActivity(new Intent(getApplicationContext(), FindDownloadActivity_2.class));
                        } else if (destination.equals("creation")) {
                            startActivity(new Intent(getApplicationContext(), MyCreation.class));
                        }
                        loadFacebookAd(getApplicationContext());
                        break;
                    case "google":
                        //Google
                        if (destination.equals("start")) {
                            startActivity(new Intent(getApplicationContext(), FindDownloadActivity_2.class));
                        } else if (destination.equals("creation")) {
                            startActivity(new Intent(getApplicationContext(), MyCreation.class));
                        }
                        loadGoogleAd(getApplicationContext());
                        break;
                    default:
                        break;
                }
                break;
            case "5":
                //Google , ELSE
                switch (adNetwork) {
                    case "google":
                        //Google
                        if (destination.equals("start")) {
                            startActivity(new Intent(getApplicationContext(), FindDownloadActivity_2.class));
                        } else if (destination.equals("creation")) {
                            startActivity(new Intent(getApplicationContext(), MyCreation.class));
                        }
                        loadGoogleAd(getApplicationContext());
                        break;
                    case "startapp":
                        //Start App
                        if (destination.equals("start")) {
                            startActivity(new Intent(getApplicationContext(), FindDownloadActivity_2.class));
                        } else if (destination.equals("creation")) {
                            startActivity(new Intent(getApplicationContext(), MyCreation.class));
                        }
                        StartAppAd.showAd(this);
                        break;
                    default:
                        break;
                }
                break;
            case "6":
                //FACEBOOK, STARTAPP
                switch (adNetwork) {
                    case "fb":
                        if (destination.equals("start")) {
                            startActivity(new Intent(getApplicationContext(), FindDownloadActivity_2.class));
                        } else if (destination.equals("creation")) {
                            startActivity(new Intent(getApplicationContext(), MyCreation.class));
                        }
                        loadFacebookAd(getApplicationContext());
                        break;
                    case "startapp":
                        //Start App
                        if (destination.equals("start")) {
                            startActivity(new Intent(getApplicationContext(), FindDownloadActivity_2.class));
                        } else if (destination.equals("creation")) {
                            startActivity(new Intent(getApplicationContext(), MyCreation.class));
                        }
                        StartAppAd.showAd(this);
                        break;
                    default:
                        break;
                }
                break;
        }
    }

    /**
     * Same priority and network table as navigate, but no branch calls finish, so StartPage always
     * stays on the back stack.
     */
    @Override
    public void navigateTo(String destination, String adNetwork) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // An unknown priority or an unlisted network leaves the user here with only the progress
        // dialog dismissed.
        switch (AdConfig.interstitialPriority) {
            case "0":
                switch (adNetwork) {
                    case "fb":
                        if (destination.equals("start")) {
                            startActivity(new Intent(getApplicationContext(), FindDownloadActivity_2.class));
                        } else if (destination.equals("creation")) {
                            startActivity(new Intent(getApplicationContext(), MyCreation.class));
                        }
                        loadFacebookAd(getApplicationContext());
                        break;
                    case "google":
                        if (destination.equals("start")) {
                            startActivity(new Intent(getApplicationContext(), FindDownloadActivity_2.class));
                        } else if (destination.equals("creation")) {
                            startActivity(new Intent(getApplicationContext(), MyCreation.class));
                        }
                        loadGoogleAd(getApplicationContext());
                        break;
                    case "startapp":
                        if (destination.equals("start")) {
                            startActivity(new Intent(getApplicationContext(), FindDownloadActivity_2.class));
                        } else if (destination.equals("creation")) {
                            startActivity(new Intent(getApplicationContext(), MyCreation.class));
                        }
                        StartAppAd.showAd(this);
                        break;
                    default:
                        break;
                }
                break;
            case "1":
                if (destination.equals("start")) {
                    startActivity(new Intent(getApplicationContext(), FindDownloadActivity_2.class));
                } else if (destination.equals("creation")) {
                    startActivity(new Intent(getApplicationContext(), MyCreation.class));
                }
                loadFacebookAd(getApplicationContext());
                break;
            case "2":
                if (destination.equals("start")) {
                    startActivity(new Intent(getApplicationContext(), FindDownloadActivity_2.class));
                } else if (destination.equals("creation")) {
                    startActivity(new Intent(getApplicationContext(), MyCreation.class));
                }
                loadGoogleAd(getApplicationContext());
                break;
            case "3":
                if (destination.equals("start")) {
                    startActivity(new Intent(getApplicationContext(), FindDownloadActivity_2.class));
                } else if (destination.equals("creation")) {
                    startActivity(new Intent(getApplicationContext(), MyCreation.class));
                }
                StartAppAd.showAd(this);
                break;
            case "4":
                switch (adNetwork) {
                    case "fb":
                        if (destination.equals("start")) {
                            startActivity(new Intent(getApplicationContext(), FindDownloadActivity_2.class));
                        } else if (destination.equals("creation")) {
                            startActivity(new Intent(getApplicationContext(), MyCreation.class));
                        }
                        loadFacebookAd(getApplicationContext());
                        break;
                    case "google":
                        if (destination.equals("start")) {
                            startActivity(new Intent(getApplicationContext(), FindDownloadActivity_2.class));
                        } else if (destination.equals("creation")) {
                            startActivity(new Intent(getApplicationContext(), MyCreation.class));
                        }
                        loadGoogleAd(getApplicationContext());
                        break;
                    default:
                        break;
                }
                break;
            case "5":
                switch (adNetwork) {
                    case "google":
                        if (destination.equals("start")) {
                            startActivity(new Intent(getApplicationContext(), FindDownloadActivity_2.class));
                        } else if (destination.equals("creation")) {
                            startActivity(new Intent(getApplicationContext(), MyCreation.class));
                        }
                        loadGoogleAd(getApplicationContext());
                        break;
                    case "startapp":
                        if (destination.equals("start")) {
                            startActivity(new Intent(getApplicationContext(), FindDownloadActivity_2.class));
                        } else if (destination.equals("creation")) {
                            startActivity(new Intent(getApplicationContext(), MyCreation.class));
                        }
                        StartAppAd.showAd(this);
                        break;
                    default:
                        break;
                }
                break;
            case "6":
                switch (adNetwork) {
                    case "fb":
                        if (destination.equals("start")) {
                            startActivity(new Intent(getApplicationContext(), FindDownloadActivity_2.class));
                        } else if (destination.equals("creation")) {
                            startActivity(new Intent(getApplicationContext(), MyCreation.class));
                        }
                        loadFacebookAd(getApplicationContext());
                        break;
                    case "startapp":
                        if (destination.equals("start")) {
                            startActivity(new Intent(getApplicationContext(), FindDownloadActivity_2.class));
                        } else if (destination.equals("creation")) {
                            startActivity(new Intent(getApplicationContext(), MyCreation.class));
                        }
                        StartAppAd.showAd(this);
                        break;
                    default:
                        break;
                }
                break;
        }
    }

    /**
     * Opens the destination with no ad loading or showing at all, after dismissing any progress
     * dialog.
     */
    @Override
    public void retry(String destination) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Destinations other than "start" and "creation" open nothing.
        if (destination.equals("start")) {
            startActivity(new Intent(getApplicationContext(), FindDownloadActivity_2.class));
        } else if (destination.equals("creation")) {
            startActivity(new Intent(getApplicationContext(), MyCreation.class));
        }
    }


    /**
     * Dismisses before dropping the reference so a dialog still showing does not outlive the
     * activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        progressDialog = null;
    }

    /**
     * The dialog is dropped on every pause. If a later callback finds progressDialog null it skips
     * the dismiss.
     */
    @Override
    protected void onPause() {
        super.onPause();

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        progressDialog = null;
    }

    /**
     * Replaces the default back action. The activity closes only through the dialog's later or
     * rate buttons.
     */
    @Override
    public void onBackPressed() {

        final Dialog ratingDialog = new Dialog(this);
        ratingDialog.setContentView(R.layout.dialog_rating);
        // Non-cancelable, so back presses and outside taps cannot close the rating dialog.
        ratingDialog.setCancelable(false);

        final ImageView topImage = ratingDialog.findViewById(R.id.img_top);
        final ImageView emotionImage = ratingDialog.findViewById(R.id.img_emotion);
        final TextView statusText = ratingDialog.findViewById(R.id.tv_status);
        final TextView titleText = ratingDialog.findViewById(R.id.tv_title);
        final TextView contentText = ratingDialog.findViewById(R.id.tv_content1);

        final ImageView star1 = ratingDialog.findViewById(R.id.star_1);
        final ImageView star2 = ratingDialog.findViewById(R.id.star_2);
        final ImageView star3 = ratingDialog.findViewById(R.id.star_3);
        final ImageView star4 = ratingDialog.findViewById(R.id.star_4);
        final ImageView star5 = ratingDialog.findViewById(R.id.star_5);

        // Stars one to three only update the dialog and set ratedGood false. Stars four and five
        // set it true and call rateApp right away, while the dialog stays open.
        star1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks a low rating so the rate button later thanks the user instead of opening
                // the store.
                ratedGood = false;
                topImage.setImageDrawable(getResources().getDrawable(R.drawable.top_2));
                emotionImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_star_1));
                statusText.setText(R.string.style3_content_1star);
                titleText.setText("Rate us");
                emotionImage.setVisibility(View.VISIBLE);
                statusText.setVisibility(View.VISIBLE);
                contentText.setVisibility(View.GONE);

                // Each star handler redraws all five stars, filling up to the tapped one, so
                // tapping a lower star after a higher one clears the higher ones.
                star1.setImageDrawable(getResources().getDrawable(R.drawable.ic_star_selected));
                star2.setImageDrawable(getResources().getDrawable(R.drawable.ic_star_unselected));
                star3.setImageDrawable(getResources().getDrawable(R.drawable.ic_star_unselected));
                star4.setImageDrawable(getResources().getDrawable(R.drawable.ic_star_unselected));
                star5.setImageDrawable(getResources().getDrawable(R.drawable.ic_star_unselected));

            }
        });


        star2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ratedGood = false;
                topImage.setImageDrawable(getResources().getDrawable(R.drawable.top_2));
                emotionImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_star_1));
                // Each star count has its own status string; stars one and two share the same
                // emotion image.
                statusText.setText(R.string.style3_content_2star);
                titleText.setText("Rate us");
                emotionImage.setVisibility(View.VISIBLE);
                statusText.setVisibility(View.VISIBLE);
                contentText.setVisibility(View.GONE);

                star1.setImageDrawable(getResources().getDrawable(R.drawable.ic_star_selected));
                star2.setImageDrawable(getResources().getDrawable(R.drawable.ic_star_selected));
                star3.setImageDrawable(getResources().getDrawable(R.drawable.ic_star_unselected));
                star4.setImageDrawable(getResources().getDrawable(R.drawable.ic_star_unselected));
                star5.setImageDrawable(getResources().getDrawable(R.drawable.ic_star_unselected));

            }
        });

        star3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ratedGood = false;
                topImage.setImageDrawable(getResources().getDrawable(R.drawable.top_2));
                emotionImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_star_3));
                statusText.setText(R.string.style3_content_3star);
                titleText.setText("Rate us");
                emotionImage.setVisibility(View.VISIBLE);
                statusText.setVisibility(View.VISIBLE);
                contentText.setVisibility(View.GONE);

                star1.setImageDrawable(getResources().getDrawable(R.drawable.ic_star_selected));
                star2.setImageDrawable(getResources().getDrawable(R.drawable.ic_star_selected));
                star3.setImageDrawable(getResources().getDrawable(R.drawable.ic_star_selected));
                star4.setImageDrawable(getResources().getDrawable(R.drawable.ic_star_unselected));
                star5.setImageDrawable(getResources().getDrawable(R.drawable.ic_star_unselected));

            }
        });

        star4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A high rating, so the rate button later opens the store again.
                ratedGood = true;
                topImage.setImageDrawable(getResources().getDrawable(R.drawable.top_2));
                emotionImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_star_4));
                statusText.setText(R.string.style3_content_4star);
                titleText.setText("Rate us");
                emotionImage.setVisibility(View.VISIBLE);
                statusText.setVisibility(View.VISIBLE);
                contentText.setVisibility(View.GONE);

                star1.setImageDrawable(getResources().getDrawable(R.drawable.ic_star_selected));
                star2.setImageDrawable(getResources().getDrawable(R.drawable.ic_star_selected));
                star3.setImageDrawable(getResources().getDrawable(R.drawable.ic_star_selected));
                star4.setImageDrawable(getResources().getDrawable(R.drawable.ic_star_selected));
                star5.setImageDrawable(getResources().getDrawable(R.drawable.ic_star_unselected));

                // Opens the store as soon as the fourth star is tapped, without waiting for the
                // rate button.
                rateApp();
            }
        });

        star5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ratedGood = true;
                topImage.setImageDrawable(getResources().getDrawable(R.drawable.top_2));
                emotionImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_star_5));
                statusText.setText(R.string.style3_content_5star);
                titleText.setText("Rate us");
                emotionImage.setVisibility(View.VISIBLE);
                statusText.setVisibility(View.VISIBLE);
                contentText.setVisibility(View.GONE);

                star1.setImageDrawable(getResources().getDrawable(R.drawable.ic_star_selected));
                star2.setImageDrawable(getResources().getDrawable(R.drawable.ic_star_selected));
                star3.setImageDrawable(getResources().getDrawable(R.drawable.ic_star_selected));
                star4.setImageDrawable(getResources().getDrawable(R.drawable.ic_star_selected));
                star5.setImageDrawable(getResources().getDrawable(R.drawable.ic_star_selected));

                // As with four stars, rateApp runs immediately, and pressing rate afterwards calls
                // it a second time.
                rateApp();
            }
        });

        TextView laterButton = ratingDialog.findViewById(R.id.btn_later);

        TextView ratingButton = ratingDialog.findViewById(R.id.btn_rating);

        // Closes the dialog and the activity without touching ratedGood.
        laterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ratingDialog != null && ratingDialog.isShowing()) {
                    ratingDialog.dismiss();
                }
                finish();
            }
        });

        ratingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After a two-star pick, ratedGood is false: the user sees "Thank You!" and the
                // app closes without opening the store. With no star picked or four or five stars,
                // rateApp runs before finish.
                if (ratedGood) {
                    rateApp();

                    if (ratingDialog != null && ratingDialog.isShowing()) {
                        ratingDialog.dismiss();
                    }
                    finish();
                } else {
                    // Reset to the default so the flag starts true again in any later dialog of
                    // this instance.
                    ratedGood = true;
                    Toast.makeText(getApplicationContext(), "Thank You!", Toast.LENGTH_SHORT).show();

                    if (ratingDialog != null && ratingDialog.isShowing()) {
                        ratingDialog.dismiss();
                    }

                    finish();
                }
            }
        });

        // Sets the header image for the unrated state; every star handler swaps it for top_2.
        topImage.setImageResource(R.drawable.top_1);
        ratingDialog.show();
    }

    /*Json Parsing Start*/
    @SuppressLint("StaticFieldLeak")
    public class FetchAppsTask extends AsyncTask<String, String, JSONObject> {
        /**
         * Stored by the constructor; doInBackground reads it and ignores any execute arguments.
         */
        private String url;
        /**
         * Replaced by the array parsed in onPostExecute; the empty initial value is only a
         * placeholder until then.
         */
        private JSONArray jsonApps = new JSONArray();
        /**
         * The application context from onCreate, used only to reach the default SharedPreferences.
         */
        private Context context;

        FetchAppsTask(String url, Context context) {
            this.url = url;
            this.context = context;
        }

        /**
         * Runs off the main thread. JsonParser.getJsonFromUrl returns the parsed object or null,
         * and onPostExecute receives that value.
         */
        protected JSONObject doInBackground(String... args) {
            JsonParser jParser = new JsonParser();
            return jParser.getJsonFromUrl(url);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before the download, so topApps is empty when the new
            // entries are appended.
            topApps.clear();
        }

        protected void onPostExecute(JSONObject json) {
            // A null result leaves allApps, the saved list and the grid as they were.
            if (json != null) {
                dataLoaded = true;

                try {
                    // If "data" is missing this throws before allApps is cleared, so the previous
                    // static list survives.
                    jsonApps = json.getJSONArray(dataKey);
                    // allApps is static: a fetch by a recreated start page replaces it, not adds to it.
                    allApps.clear();

                    // Entries are added in array order, so the grid and the saved list keep the
                    // server's order.
                    for (int i = 0; i < jsonApps.length(); i++) {
                        AppListItem app = new AppListItem();
                        JSONObject jsonApp = jsonApps.getJSONObject(i);
                        String title = jsonApp.getString(appNameKey);
                        String goTo = jsonApp.getString(appLinkKey);
                        String image = jsonApp.getString(imgLogoUrlKey);
                        app.setAppName(title);
                        app.setAppLink(goTo);
                        app.setImgLogoUrl(image);

                        // The first six entries also go into topApps, at indexes 0 to 5.
                        if(i<6){
                            topApps.add(app);
                            // Commits on every iteration under the shared key. Each write is
                            // overwritten by the allApps write just after it, so the key ends up
                            // holding the full list.
                            saveAppList(context, topApps, exitAppListKey);
                        }

                        allApps.add(app);
                        // Written on each of the n entries, so with the six topApps writes a
                        // 10-entry response makes 16 synchronous commits on the main thread.
                        saveAppList(context, allApps, exitAppListKey);

                        // Adapter and grid manager are replaced per entry. The final pair shows
                        // all parsed apps four per row.
                        appAdapter = new AppListAdapter(StartPage.this, allApps);
                        recyclerView.setAdapter(appAdapter);
                        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 4));
                    }

                } catch (JSONException e) {
                    // A parse failure leaves entries added before it in allApps and in the grid,
                    // and stops the loop.
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Serializes the list with Gson and stores it under prefsKey. commit writes synchronously and
     * its boolean result is ignored.
     */
    public void saveAppList(Context context, ArrayList<AppListItem> apps, String prefsKey) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        //we need an Editor object to make preference changes.
        SharedPreferences.Editor editor = preferences.edit();
        Gson gson = new Gson();
        String appsJson = gson.toJson(apps);
        editor.putString(prefsKey, appsJson);
        // commit rather than apply, so the value is on disk before this method returns.
        editor.commit();
    }

    /**
     * Reads back what saveAppList stored under prefsKey. When nothing is stored, the null string
     * makes Gson return null, so callers must handle a null list.
     */
    public static ArrayList<AppListItem> loadAppList(Context context, String prefsKey) {
        SharedPreferences settings;
        settings = PreferenceManager.getDefaultSharedPreferences(context);

        // null is the default, so an absent key reaches Gson as null rather than as an empty list.
        String appsJson = settings.getString(prefsKey, null);
        Gson gson = new Gson();
        // The TypeToken keeps the generic element type, so entries come back as AppListItem
        // objects rather than untyped maps.
        return gson.fromJson(appsJson, new TypeToken<ArrayList<AppListItem>>() {}.getType());
    }

    /*Json Parsing End*/

}
