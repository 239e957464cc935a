/*
 * Lets a user type a first name, fetches a birthday song for it into external storage and opens a
 * player screen on the saved mp3, while filling a native ad slot and answering ad fallback
 * callbacks. The create button stores the name in personName and starts FetchSongPageTask, which
 * shows loadingDialog and queues a POST request. SongResponseListener then builds the mp3 URL from
 * the name and runs DownloadSongTask, whose onPostExecute either starts Play_Screenview or posts
 * message 97 to SongHandler. The tasks and listeners share personName, url, songFile and
 * loadingDialog, so the name must be set before the request is queued. onCreate picks the Facebook
 * or Google native ad path from AdConfig.innerNative.
 */
package com.cytalio.songsmaker.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cytalio.songsmaker.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.startapp.android.publish.adsCommon.StartAppAd;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdEventListener;
import unnamed.AdHelperActivity;
import unnamed.AdLoader;
import unnamed.AdNavigator;
import unnamed.GoogleAdRequest;
import unnamed.CharsetUtil;
import unnamed.ConfigRequest;
import unnamed.AdConfig;
import unnamed.GoogleNativeAd;
import unnamed.LoadingDialog;
import unnamed.NativeAdImage;
import unnamed.NetworkError;
import unnamed.NetworkResponse;
import unnamed.ParseError;
import unnamed.Request;
import unnamed.RequestQueueManager;
import unnamed.Response;
import unnamed.RetryPolicy;
import unnamed.ValidationUtil;
import unnamed.VideoController;

/**
 * Calls the static ad loaders and showAd inherited from AdHelperActivity, and implements
 * AdNavigator through navigateTo, navigate and retry.
 */
public class FindDownloadActivity_2 extends AdHelperActivity implements AdNavigator {

    /**
     * Request code for the player screen; onActivityResult reacts only to this code.
     */
    private static final int SONG_DOWNLOADED = 11;
    public RelativeLayout bottomLayout;


    public TextView createButton;
    public ImageView backButton;
    public EditText songNameInput;

    /**
     * Set from the EditText on each click of the create button, before the name is validated, and
     * read later by the request, the URL builder and the file naming.
     */
    public String personName = "";
    /**
     * Built once at construction while personName is still empty; FetchSongPageTask overwrites it
     * from AdConfig.songPageUrl before any request is made.
     */
    public String url = "http://birthdaysongswithnames.com/person-names/" + personName + "/";

    /**
     * First points at the download folder so it can be created, then at the saved mp3 that is
     * handed to the player.
     */
    public File songFile;

    /**
     * Created and shown by FetchSongPageTask, shown again by DownloadSongTask, and dismissed by
     * the response listener, the error listener and the download's onPostExecute.
     */
    public LoadingDialog loadingDialog;

    /**
     * Created with the activity on the main thread, so the no-argument Handler binds to that
     * looper and SongHandler's toasts run on the UI thread.
     */
    public Handler handler = new SongHandler();
    //Ads
    public NativeAd fbNativeAd;
    public LinearLayout fbAdContainer;
    public NativeAdLayout fbAdLayout;
    public LinearLayout gadContainer;
    /**
     * Dismissed whenever it is showing, by the ad callbacks and by onResume, onPause and
     * onDestroy.
     */
    public ProgressDialog progressDialog;


    /**
     * Returns false when there is no active network at all, and true for a network that is
     * connected or still connecting.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    /**
     * Hooks each asset view of the inflated google_native layout to the ad with the setXView
     * calls, fills those views from the ad's data and calls setNativeAd only after every view is
     * in place.
     */
    public final void populateGoogleNativeAd(GoogleNativeAd nativeAd, UnifiedNativeAdView adView) {
        VideoController vc = nativeAd.getVideoController();

        // The callback only defers to super, so the end of a video changes nothing on this screen.
        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });


        com.google.android.gms.ads.formats.MediaView mediaView = adView.findViewById(R.id.ad_media);
        ImageView mainImageView = adView.findViewById(R.id.ad_image);

        // Show the video asset if the ad has one, otherwise the first image.
        if (vc.hasVideoContent()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);

            List<NativeAdImage.Image> nativeAdImages = nativeAd.getImages();

            // An ad with no images makes get(0) throw; the catch prints the stack trace and leaves
            // the image view empty.
            try {
                NativeAdImage.Image mainNativeAdImage = nativeAdImages.get(0);
                mainImageView.setImageDrawable(mainNativeAdImage.getDrawable());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStoreView(adView.findViewById(R.id.ad_store));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        // These assets may be missing, so check before trying to display them.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // Price and store become INVISIBLE, which keeps their space in the layout, while a missing
        // icon becomes GONE.
        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        adView.setNativeAd(nativeAd);
    }

    public final void loadGoogleNativeAd() {
        // Rotates through at most 16 ad unit ids. The index is a static on AdConfig, so the
        // rotation carries across every screen that loads a Google native ad.
        if (AdConfig.googleNativeIndex >= Math.min(16, AdConfig.googleNativeIds.size())) {
            // Example: with 3 ids, an index of 3 wraps to 0; with 20 ids, the index wraps at 16,
            // so ids 16 to 19 are never requested.
            AdConfig.googleNativeIndex = 0;
        }


        // With an empty id list the wrap above sets the index to 0 and no ad is requested.
        if (AdConfig.googleNativeIds.size() > 0) {
            Log.d("TAG", "google_native_LargeAdCount: " + AdConfig.googleNativeIndex);
            Log.d("TAG", "google_native_LargeAdID: " + AdConfig.googleNativeIds.get(AdConfig.googleNativeIndex));

            AdLoader.Builder builder = new AdLoader.Builder(this, AdConfig.googleNativeIds.get(AdConfig.googleNativeIndex));
            // The index moves forward before the result is known, so a failed load still makes the
            // next call try the next id.
            AdConfig.googleNativeIndex++;
            builder.forUnifiedNativeAd(new GoogleNativeAd.OnLoadedListener() {
                @Override
                public void onLoaded(GoogleNativeAd googleNativeAd) {
                    // Each loaded ad gets a freshly inflated view, which replaces whatever
                    // gadContainer held.
                    UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater()
                            .inflate(R.layout.google_native, null);
                    populateGoogleNativeAd(googleNativeAd, adView);

                    FindDownloadActivity_2.this.gadContainer.removeAllViews();
                    FindDownloadActivity_2.this.gadContainer.addView(adView);
                }
            });

            // A failed load is only received here; no other id is tried until the next call to
            // this method.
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
     * Uses the same wrap-at-16 rotation as loadGoogleNativeAd, but over fbNativeIds and
     * fbNativeIndex.
     */
    public void loadFacebookNativeAd() {

        if (AdConfig.fbNativeIndex >= Math.min(16, AdConfig.fbNativeIds.size())) {
            AdConfig.fbNativeIndex = 0;
        }

        if (AdConfig.fbNativeIds.size() > 0) {
            Log.d("TAG", "FBNativeAdCount: " + AdConfig.fbNativeIndex);
            Log.d("TAG", "FBNativeID: " + AdConfig.fbNativeIds.get(AdConfig.fbNativeIndex));

            // The new ad replaces the field before loading, and onAdLoaded compares against this
            // field.
            fbNativeAd = new NativeAd(this, AdConfig.fbNativeIds.get(AdConfig.fbNativeIndex));
            AdConfig.fbNativeIndex++;
            NativeAdListener adListener = new NativeAdListener() {
                @Override
                public void onAdLoaded(Ad ad) {
                    if (fbNativeAd == null || fbNativeAd != ad) {
                        // Only the most recently requested ad is shown
                        return;
                    }
                    // Unregister last ad
                    fbNativeAd.unregisterView();

                    // Setup the ad view for Inflate
                    LayoutInflater inflater = LayoutInflater.from(FindDownloadActivity_2.this);
                    // Inflated with fbAdLayout as parent only for layout params, then attached
                    // explicitly; each loaded ad adds one more container to fbAdLayout.
                    fbAdContainer = (LinearLayout) inflater.inflate(R.layout.native_ad, fbAdLayout, false);
                    fbAdLayout.addView(fbAdContainer);


                    // Add the AdOptionsView
                    LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
                    AdOptionsView adOptionsView = new AdOptionsView(FindDownloadActivity_2.this, fbNativeAd, fbAdLayout);
                    adChoicesContainer.removeAllViews();
                    adChoicesContainer.addView(adOptionsView, 0);


                    // Create native UI using the ad metadata.
                    AdIconView nativeAdIcon = fbAdContainer.findViewById(R.id.native_ad_icon);
                    TextView nativeAdTitle = fbAdContainer.findViewById(R.id.native_ad_title);
                    MediaView nativeAdMedia = fbAdContainer.findViewById(R.id.native_ad_media);
                    TextView nativeAdSocialContext = fbAdContainer.findViewById(R.id.native_ad_social_context);
                    TextView nativeAdBody = fbAdContainer.findViewById(R.id.native_ad_body);
                    TextView sponsoredLabel = fbAdContainer.findViewById(R.id.native_ad_sponsored_label);
                    Button nativeAdCallToAction = fbAdContainer.findViewById(R.id.native_ad_call_to_action);

                    // Set the Text.
                    nativeAdTitle.setText(fbNativeAd.getAdvertiserName());
                    nativeAdBody.setText(fbNativeAd.getAdBodyText());
                    nativeAdSocialContext.setText(fbNativeAd.getAdSocialContext());
                    nativeAdCallToAction.setVisibility(fbNativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                    nativeAdCallToAction.setText(fbNativeAd.getAdCallToAction());
                    sponsoredLabel.setText(fbNativeAd.getSponsoredTranslation());

                    // Create a list of clickable views
                    List<View> clickableViews = new ArrayList<>();
                    clickableViews.add(nativeAdTitle);
                    clickableViews.add(nativeAdCallToAction);

                    // Register the Title and CTA button to listen for clicks.
                    fbNativeAd.registerViewForInteraction(
                            fbAdContainer,
                            nativeAdMedia,
                            nativeAdIcon,
                            clickableViews);

                }

                // Errors, clicks, impressions and media downloads are received but ignored.
                @Override
                public void onError(Ad ad, AdError adError) {

                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }

                @Override
                public void onMediaDownloaded(Ad ad) {

                }
            };

            fbNativeAd.setAdListener(adListener);
            // Initiate a request to load an ad.
            fbNativeAd.loadAd();
        }
    }

    /**
     * Called when an ad fails. The fallback is chosen by the global AdConfig.interstitialPriority, not by
     * the destination argument. Orders 1, 2 and 3 always load one network whatever failed. Orders 0,
     * 4, 5 and 6 pick by adNetwork: 4 covers google and fb, 5 google and startapp, 6 fb and startapp.
     * Any other adNetwork or order does nothing.
     */
    @Override
    public void navigateTo(String destination, String adNetwork) {
        if (progressDialog!=null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
        // Both switches compare strings, so a null priority or, in orders 0 and 4 to 6, a null
        // adNetwork throws NullPointerException. Example: priority "5" with adNetwork "fb" matches
        // no inner case and loads nothing.
        switch (AdConfig.interstitialPriority) {
            case "0":

                switch (adNetwork) {
                    case "google":
                        AdHelperActivity.loadGoogleAd(this.getApplicationContext());
                        break;
                    case "fb":
                        AdHelperActivity.loadFacebookAd(this.getApplicationContext());
                        break;
                    case "startapp":
                        // StartApp is given the activity itself, while the Google and Facebook
                        // loaders get the application context.
                        com.startapp.android.publish.adsCommon.StartAppAd.showAd(this);
                        break;
                }

                break;
            case "1":
                AdHelperActivity.loadFacebookAd(this.getApplicationContext());
                break;
            case "2":

                AdHelperActivity.loadGoogleAd(this.getApplicationContext());
                break;
            case "3":
                com.startapp.android.publish.adsCommon.StartAppAd.showAd(this);
                break;
            case "4":

                switch (adNetwork) {
                    case "google":
                        AdHelperActivity.loadGoogleAd(this.getApplicationContext());
                        break;
                    case "fb":
                        AdHelperActivity.loadFacebookAd(this.getApplicationContext());
                        break;
                }

                break;
            case "5":

                switch (adNetwork) {
                    case "google":
                        AdHelperActivity.loadGoogleAd(this.getApplicationContext());
                        break;
                    case "startapp":
                        com.startapp.android.publish.adsCommon.StartAppAd.showAd(this);
                        break;
                }

                break;
            case "6":

                switch (adNetwork) {
                    case "fb":
                        AdHelperActivity.loadFacebookAd(this.getApplicationContext());
                        break;
                    case "startapp":
                        com.startapp.android.publish.adsCommon.StartAppAd.showAd(this);
                        break;
                }

                break;
        }

    }

    /**
     * Uses the same order table as navigateTo; keep the two switches in step when adding an order
     * or network.
     */
    @Override
    public void navigate(String destination, String adNetwork) {
        if (progressDialog!=null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
        // Example: priority "0" with adNetwork "startapp" shows a StartApp ad, while priority "4"
        // with "startapp" does nothing.
        switch (AdConfig.interstitialPriority) {
            case "0":

                switch (adNetwork) {
                    case "google":


                        AdHelperActivity.loadGoogleAd(this.getApplicationContext());


                        break;
                    case "fb":


                        AdHelperActivity.loadFacebookAd(this.getApplicationContext());


                        break;
                    case "startapp":
                        com.startapp.android.publish.adsCommon.StartAppAd.showAd(this);
                        break;
                }

                break;
            case "1":

                AdHelperActivity.loadFacebookAd(this.getApplicationContext());


                break;
            case "2":

                AdHelperActivity.loadGoogleAd(this.getApplicationContext());

                break;
            case "3":
                com.startapp.android.publish.adsCommon.StartAppAd.showAd(this);
                break;
            case "4":

                switch (adNetwork) {
                    case "google":

                        AdHelperActivity.loadGoogleAd(this.getApplicationContext());

                        break;
                    case "fb":

                        AdHelperActivity.loadFacebookAd(this.getApplicationContext());

                        break;
                }

                break;
            case "5":

                switch (adNetwork) {
                    case "google":

                        AdHelperActivity.loadGoogleAd(this.getApplicationContext());

                        break;
                    case "startapp":
                        com.startapp.android.publish.adsCommon.StartAppAd.showAd(this);
                        break;
                }

                break;
            case "6":

                switch (adNetwork) {
                    case "fb":

                        AdHelperActivity.loadFacebookAd(this.getApplicationContext());

                        break;
                    case "startapp":
                        com.startapp.android.publish.adsCommon.StartAppAd.showAd(this);
                        break;
                }

                break;
        }
    }

    @Override
    public void retry(String destination) {

        // Only closes the progress dialog; no ad is loaded and no other screen is opened.
        if (progressDialog!=null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }

    /**
     * Shows the blocking dialog on the UI thread, then in the background only builds the URL and
     * adds the request to the queue, so it finishes at once and the listeners handle the outcome.
     */
    public class FetchSongPageTask extends AsyncTask<Void, Void, Void> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();

            loadingDialog = new LoadingDialog(FindDownloadActivity_2.this, 5);
            loadingDialog.getProgressBar().setColor(getResources().getColor(R.color.colorPrimary));
            loadingDialog.setMessage("Downloading Song...");
            // Not cancelable, so the dialog stays up until a listener or DownloadSongTask
            // dismisses it.
            loadingDialog.setCancelable(false);
            loadingDialog.show();


        }

        @Override
        public Void doInBackground(Void... params) {

            // Example: a songPageUrl followed by the name "john" gives that URL plus "john/"; the
            // name goes in exactly as typed.
            url = AdConfig.songPageUrl + personName + "/";

            Request songRequest = new SongRequest(Request.Method.POST, url, new SongResponseListener(), new SongErrorListener());
            RequestQueueManager.getInstance(FindDownloadActivity_2.this.getApplicationContext()).add(songRequest);
            songRequest.setRetryPolicy(new RetryPolicy(60000, 1, 1.0f));

            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }

    /**
     * Downloads the mp3 on a background thread and returns its saved path, or null on any failure,
     * which decides in onPostExecute between opening the player and showing the not-found toast.
     */
    public class DownloadSongTask extends AsyncTask<String, String, String> {


        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Shows again the same dialog that SongResponseListener has just dismissed; if none
            // was created, no dialog appears.
            if (loadingDialog != null) {
                loadingDialog.show();
            }
        }

        @Override
        public String doInBackground(String... songUrls) {

            int count;
            try {
                // Only the first URL passed to execute is used.
                URL url = new URL(songUrls[0]);
                // This connection only connects and reads the content length, which is discarded;
                // the bytes are read through a second stream from url.openStream().
                URLConnection connection = url.openConnection();
                connection.connect();
                connection.getContentLength();

                // download the file
                InputStream input = new BufferedInputStream(url.openStream(), 8192);
                File storageDir = Environment.getExternalStorageDirectory();
                // The folder sits directly under the external storage root; mkdir returns false
                // when it already exists, and that result is ignored.
                songFile = new File(storageDir + "/BirthdayWishesSongsByName");
                songFile.mkdir();
                // Output stream
                OutputStream output = new FileOutputStream(storageDir + "/BirthdayWishesSongsByName/" + personName + ".mp3");

                byte data[] = new byte[1024];

                // Copies 1024 bytes at a time until read returns -1; each chunk publishes an empty
                // progress update that onProgressUpdate ignores.
                while ((count = input.read(data)) != -1) {
                    // publishing the progress....
                    publishProgress(new String[1]);
                    output.write(data, 0, count);
                }

                // flushing output
                output.flush();
                // closing streams
                output.close();
                input.close();
                // Returned only after every byte is written and both streams are closed.
                return storageDir + "/BirthdayWishesSongsByName/" + personName + ".mp3";
            } catch (Exception e) {
                // Any failure ends here, and the method returns null.
                Log.e("Error: ", e.getMessage());
            }


            return null;
        }

        @Override
        public void onProgressUpdate(String... values) {
        }

        @Override
        public void onPostExecute(String songPath) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // A failed download opens no player and shows the "name not found" message.
            if (songPath == null) {
                // Message 97 makes SongHandler show the "name not found" toast.
                handler.sendMessage(handler.obtainMessage(97));
                return;
            }
            File storageDir = Environment.getExternalStorageDirectory();
            // Rebuilt from personName, which gives the same path that doInBackground returned.
            songFile = new File(storageDir + "/BirthdayWishesSongsByName/" + personName + ".mp3");

            Intent playerIntent = new Intent(FindDownloadActivity_2.this, Play_Screenview.class);
            playerIntent.putExtra("audiopath", songFile.toString());
            playerIntent.putExtra("isfrommain", true);
            playerIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivityForResult(playerIntent, SONG_DOWNLOADED);
            // This screen finishes right after starting the player, and the interstitial is
            // requested while it closes.
            finish();
            showAd(getApplicationContext(), FindDownloadActivity_2.this, "SongsByName");

        }


    }


    /**
     * Binds the layout and ad containers, fills the ad slot according to AdConfig.innerNative and
     * wires the back and create buttons.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_download_2);

        bottomLayout = findViewById(R.id.layout_bottom);
        fbAdLayout= findViewById(R.id.native_fad_container);
        gadContainer= findViewById(R.id.native_gad_container);



            // Mode "1" shows the Facebook slot, "2" the Google slot, "3" hides both, and any other
            // value or null leaves both as the layout defines them with no ad loaded.
            final String layoutMode = AdConfig.innerNative;
            if (layoutMode != null) {
                switch (layoutMode) {
                    case "1":
                        fbAdLayout.setVisibility(View.VISIBLE);
                        gadContainer.setVisibility(View.GONE);
                        // The ad path uses AdConfig's network check, while the create button uses
                        // this class's isNetworkAvailable.
                        if (AdConfig.isNetworkAvailable(this)) {
                            loadFacebookNativeAd();
                        } else {
                            Toast.makeText(getApplicationContext(), "No Internet Conection Available", Toast.LENGTH_SHORT).show();
                            // Without a network in modes "1" and "2", the whole bottom layout is
                            // hidden; mode "3" only shows the toast.
                            bottomLayout.setVisibility(View.GONE);
                        }
                        break;
                    case "2":

                        fbAdLayout.setVisibility(View.GONE);
                        gadContainer.setVisibility(View.VISIBLE);
                        if (AdConfig.isNetworkAvailable(this)) {
                            loadGoogleNativeAd();
                        } else {
                            Toast.makeText(getApplicationContext(), "No Internet Connection Available", Toast.LENGTH_SHORT).show();
                            bottomLayout.setVisibility(View.GONE);
                        }
                        break;
                    case "3":

                        // In mode "3" a Google ad still loads into gadContainer, which stays GONE,
                        // so it is not displayed.
                        fbAdLayout.setVisibility(View.GONE);
                        gadContainer.setVisibility(View.GONE);
                        if (AdConfig.isNetworkAvailable(this)) {
                            loadGoogleNativeAd();
                        } else {
                            Toast.makeText(getApplicationContext(), "No Internet Conection Available", Toast.LENGTH_SHORT).show();
                        }
                        break;


                }
            }

            backButton = findViewById(R.id.btn_Back_ViewVideo);
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });

            songNameInput = findViewById(R.id.editText);

            createButton = findViewById(R.id.btn_create);
            // Order on click: network check, read the name into personName, validate the EditText,
            // then start the fetch; each failed step shows its own toast and stops.
            createButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (isNetworkAvailable()) {
                        personName = songNameInput.getText().toString();

                        if (isNameEntered()) {
                            new FetchSongPageTask().execute();
                        } else {
                            Toast.makeText(getApplicationContext(), "Please Type First Name !", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "No Internet Conection Available", Toast.LENGTH_SHORT).show();
                    }
                }
            });

        }



    @Override
    public void onResume() {
        // Clears any progress dialog that is still showing when the screen returns to the
        // foreground.
        super.onResume();
        if(progressDialog!=null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }



    /**
     * Passes RESULT_OK on from the player and closes this screen; any other result or request code
     * leaves it open.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case SONG_DOWNLOADED:
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK);
                    finish();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    public void onPause() {
        // The dialog is dismissed here so it is not left showing while the activity is in the
        // background.
        super.onPause();
        if(progressDialog!=null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the dialog and then drops the reference so no later callback finds a stale
        // one.
        if(progressDialog!=null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
        progressDialog=null;
    }

    /**
     * Only message 97 shows a toast; 99, sent by SongErrorListener, and every other code fall to
     * default and do nothing.
     */
    public class SongHandler extends Handler {

        @Override
        public void handleMessage(Message message) {

            switch (message.what) {

                case 97:
                    Toast.makeText(getApplicationContext(), "Sorry name not found Please enter right name!!", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;

            }


        }
    }

    /**
     * Passes its arguments to ConfigRequest unchanged.
     */
    public class SongRequest extends ConfigRequest {

        public SongRequest(int method, String url, Response.ResponseListener responseListener, Response.ErrorListener errorListener) {
            super(method, url, responseListener, errorListener);
        }

    }

    /**
     * Called when the song page request succeeds; it closes the first dialog and starts the mp3
     * download.
     */
    public class SongResponseListener implements Response.ResponseListener<String> {

        @Override
        public void onResponse(String response) {

            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }

            // The response body is not read; the song URL is built from the name alone.
            // Upper-cases the first letter and lower-cases the rest, e.g. "jOHN" becomes
            // ".../John.mp3".
            String songUrl = AdConfig.songFileUrl + personName.substring(0, 1).toUpperCase() + personName.substring(1).toLowerCase() + ".mp3";
            new DownloadSongTask().execute(songUrl);


        }

    }

    /**
     * On a failed request, closes the dialog, toasts and sends message 99; for a ParseError
     * carrying a body, it also decodes that body with the charset from its headers and parses it
     * as JSON.
     */
    public class SongErrorListener implements Response.ErrorListener {

        @Override
        public void onErrorResponse(NetworkError error) {


            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            Toast.makeText(FindDownloadActivity_2.this, "Please Enter Valid Name", Toast.LENGTH_SHORT).show();
            handler.sendMessage(handler.obtainMessage(99));
            NetworkResponse networkResponse = error.response;


            if (error instanceof ParseError) {

                if (networkResponse != null) {
                    try {
                        String responseString = new String(networkResponse.data, CharsetUtil.parseCharset(networkResponse.headers));
                        // The parsed object is discarded, so this only shows whether the body was
                        // valid JSON; bad encoding or bad JSON just prints a stack trace.
                        new JSONObject(responseString);

                    } catch (UnsupportedEncodingException e) {

                        e.printStackTrace();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

    }


    /**
     * Validity is decided entirely by ValidationUtil on the EditText, not by the stored
     * personName.
     */
    public final boolean isNameEntered() {
        return ValidationUtil.isValid(songNameInput) ;
    }
}
