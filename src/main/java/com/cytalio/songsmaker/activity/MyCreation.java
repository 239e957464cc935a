/*
 * Lists the audio files saved in a creations folder on external storage and lets the user play,
 * share or delete each one. It also fills a bottom area with a native ad from Facebook or Google.
 * onCreate clears the shared CreationFiles.paths list, refills it through loadCreations and hands
 * that same list object to CreationAdapter, so refreshing the screen means reloading that list and
 * calling notifyDataSetChanged. playCreation, the CreationCallback method, opens Play_Screenview
 * and closes this screen; a per-row popup menu handles delete, play in an outside player and
 * share. navigateTo and navigate pick an interstitial network from AdConfig.interstitialPriority,
 * and they, retry, onPause, onResume and onDestroy each dismiss the progress dialog if it is
 * showing.
 */
package com.cytalio.songsmaker.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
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

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.CreationCallback;
import unnamed.AdConfig;
import unnamed.AdEventListener;
import unnamed.AdHelperActivity;
import unnamed.AdNavigator;
import unnamed.GoogleAdRequest;
import unnamed.CreationAdapter;
import unnamed.CreationFiles;
import unnamed.FileComparators;
import unnamed.GoogleNativeAd;
import unnamed.NativeAdImage;
import unnamed.AdLoader;
import unnamed.PathUtils;
import unnamed.PlaybackGuard;
import unnamed.VideoController;

/**
 * Acts as both the AdNavigator and the CreationCallback for the ad helpers and the list adapter,
 * so it receives ad navigation calls and row taps.
 */
public class MyCreation extends AdHelperActivity implements AdNavigator, CreationCallback {

    /**
     * Static, so the last folder listing is shared by every instance; each successful
     * loadCreations call overwrites it, and it stays null until one listing succeeds.
     */
    public static File[] creationFiles;
    /**
     * Built over the CreationFiles.paths list object itself, so refilling that list and then
     * calling notifyDataSetChanged is enough to redraw the rows.
     */
    public CreationAdapter audioAdapter;
    public ImageView backButton;
    public ListView audioList;
    /**
     * Set from the chosen row just before the play or share action reads it.
     */
    public String selectedPath;
    public TextView noAudioText, titleText;
    /**
     * Created in onCreate only when the activity is not finishing; onDestroy sets it to null, and
     * every dismiss path checks for null first.
     */
    public ProgressDialog progressDialog;
    /**
     * Stopped by both PlaybackGuard callbacks, and each one checks it for null and for isPlaying
     * before calling stop.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Holds the most recently requested Facebook native ad; onAdLoaded compares the loaded ad with
     * it and ignores callbacks from an older request.
     */
    public NativeAd fbNativeAd;
    public LinearLayout nativeAdView;
    public NativeAdLayout fbAdContainer;
    public LinearLayout nativeGadContainer;
    public RelativeLayout bottomLayout;

    /**
     * Gets the result of the media scan started in shareAudio; the content Uri the scanner returns
     * is what gets shared, not the file path.
     */
    class OnScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
        OnScanCompletedListener() {
        }

        @Override
        public void onScanCompleted(String path, Uri uri) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("audio/*");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            // The chooser lets the user pick the receiving app, and it is started on the outer
            // activity.
            MyCreation.this.startActivity(Intent.createChooser(intent, "share"));
        }
    }

    /**
     * Sharing waits until the scanner calls back, so the Uri sent with ACTION_SEND is the one the
     * scanner gives to path.
     */
    public void shareAudio(String label, String path) {
        MediaScannerConnection.scanFile(this, new String[]{path}, null, new OnScanCompletedListener());
    }

    /**
     * Appends to CreationFiles.paths without clearing it, so callers must clear the list first, as
     * onCreate and the delete action do; two calls in a row would list each file twice. If the
     * folder is missing, is not a directory, or listFiles returns null, the list stays as it was.
     */
    public void loadCreations() {
        File file = new File(Environment.getExternalStorageDirectory(), "/BirthdayWishesSongsByName/");
        if (file.isDirectory()) {
            creationFiles = file.listFiles();
            if (creationFiles != null) {
                // Sorted before copying, so the row order follows FileComparators.DEFAULT_ORDER
                // and not the order listFiles returns, which the platform does not fix.
                Arrays.sort(creationFiles, FileComparators.DEFAULT_ORDER);
                for (int i = 0; i < creationFiles.length; i++) {
                    // Absolute paths are stored, and the delete, play and share actions later turn
                    // them back into File objects by row index.
                    CreationFiles.paths.add(creationFiles[i].getAbsolutePath());
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_audio);
        if (!isFinishing()) {
            this.progressDialog = new ProgressDialog(this);
        }

        bottomLayout = findViewById(R.id.layout_bottom);
        fbAdContainer = findViewById(R.id.native_fad_container);
        nativeGadContainer = findViewById(R.id.native_gad_container);

        // Picks the native ad container: "1" shows the Facebook one, "2" the Google one, and "3"
        // hides both but still requests a Google ad when online. A null value or any other value
        // loads nothing and leaves the containers as the layout defines them.
        String adNetworkType = AdConfig.innerNative;
        if (adNetworkType != null) {
            switch (adNetworkType) {
                case "3":
                    fbAdContainer.setVisibility(View.GONE);
                    nativeGadContainer.setVisibility(View.GONE);

                    if(AdConfig.isNetworkAvailable(this)) {
                        loadAdmobNativeAd();
                    }
                    else{
                        Toast.makeText(getApplicationContext(), "No Internet Conection Available", Toast.LENGTH_SHORT).show();
                    }

                    break;

                case "2":
                    fbAdContainer.setVisibility(View.GONE);
                    nativeGadContainer.setVisibility(View.VISIBLE);

                    if(AdConfig.isNetworkAvailable(this)) {
                        loadAdmobNativeAd();
                    }
                    else{
                        Toast.makeText(getApplicationContext(), "No Internet Connection Available", Toast.LENGTH_SHORT).show();

                        // When offline in modes "2" and "1", the whole bottom area is hidden so no
                        // empty ad space stays on screen; mode "3" leaves it visible.
                        bottomLayout.setVisibility(View.GONE);
                    }

                    break;

                case "1":
                    fbAdContainer.setVisibility(View.VISIBLE);
                    nativeGadContainer.setVisibility(View.GONE);

                    if(AdConfig.isNetworkAvailable(this)) {
                        loadFacebookNativeAd();
                    }
                    else{
                        Toast.makeText(getApplicationContext(), "No Internet Conection Available", Toast.LENGTH_SHORT).show();

                        bottomLayout.setVisibility(View.GONE);
                    }

                    break;
            }
        }

        noAudioText = findViewById(R.id.txt_no_audio);
        backButton = findViewById(R.id.iv_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        titleText = findViewById(R.id.tv_title);
        titleText.setText(getString(R.string.my_audio));
        audioList = findViewById(R.id.lsaudio);
        // Cleared before loading because loadCreations only appends; otherwise the static list
        // would still hold paths from an earlier visit to this screen.
        CreationFiles.paths.clear();
        loadCreations();
        // An empty folder shows the no-audio text in place of the list.
        if (CreationFiles.paths.size() == 0) {
            noAudioText.setVisibility(View.VISIBLE);
            audioList.setVisibility(View.GONE);
        } else {
            noAudioText.setVisibility(View.GONE);
            audioList.setVisibility(View.VISIBLE);
        }
        // Both callbacks stop playback if the player is running; the guard object is not kept in a
        // field.
        new PlaybackGuard(this, new PlaybackGuard.Listener() {

            @Override
            public void requestWriteSettings() {
                // Settings.System.canWrite exists only from API 23, hence the version check; on
                // older versions, or when the permission is already granted, only the playback
                // stop runs.
                if (Build.VERSION.SDK_INT >= 23 && !Settings.System.canWrite(MyCreation.this)) {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                    // The package: Uri opens the write-settings screen for this app and not the
                    // general settings list.
                    intent.setData(Uri.parse("package:" + MyCreation.this.getPackageName()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    MyCreation.this.startActivity(intent);
                }
                if (MyCreation.this.mediaPlayer != null && MyCreation.this.mediaPlayer.isPlaying()) {
                    MyCreation.this.mediaPlayer.stop();
                }
            }

            @Override
            public void stopPlayback() {
                if (MyCreation.this.mediaPlayer != null && MyCreation.this.mediaPlayer.isPlaying()) {
                    MyCreation.this.mediaPlayer.stop();
                }
            }
        });
        audioAdapter = new CreationAdapter(this, CreationFiles.paths, this, new CreationAdapter.OptionsListener() {
            @Override
            public void onOptionsClick(final int position, View view) {
                PopupMenu popupMenu = new PopupMenu(MyCreation.this, view);
                popupMenu.getMenuInflater().inflate(R.menu.creation, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        switch (menuItem.getItemId()) {
                            case R.id.delete:
                                // Delete is followed by clear, reload and notify in that order:
                                // the adapter holds this same list, so it must be refilled before
                                // notifyDataSetChanged redraws it.
                                CreationFiles.delete(new File(CreationFiles.paths.get(position)));
                                CreationFiles.paths.clear();
                                MyCreation.this.loadCreations();
                                MyCreation.this.audioAdapter.notifyDataSetChanged();
                                return true;
                            case R.id.play:
                                MyCreation.this.selectedPath = CreationFiles.paths.get(position);
                                if (Build.VERSION.SDK_INT >= 24) {
                                    try {
                                        StrictMode.class.getMethod("disableDeathOnFileUriExposure").invoke(null);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_VIEW);
                                intent.setDataAndType(Uri.fromFile(new File(MyCreation.this.selectedPath)), "audio/*");
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                MyCreation.this.startActivity(intent);
                                return true;
                            // The item with id ringtone shares the chosen file through shareAudio.
                            case R.id.ringtone:
                                MyCreation.this.selectedPath = CreationFiles.paths.get(position);
                                MyCreation.this.shareAudio("share", MyCreation.this.selectedPath);
                                return true;
                            default:
                                // Unknown items return false, so the click is not marked as
                                // handled.
                                return false;
                        }
                    }
                });
                popupMenu.show();
            }
        });
        audioList.setAdapter(audioAdapter);
        // The save button in the shared layout is not used on this screen, so it is hidden.
        findViewById(R.id.save).setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed(){
        // Ends the activity directly instead of using the default back handling.
        finish();
    }

    @Override
    public void playCreation(final int position, View view) {
        // The name is whatever PathUtils.between returns for the stored path, whatever its length.
        // The path is then rebuilt under the creations folder with ".mp3".
        String songName = PathUtils.between(CreationFiles.paths.get(position), "/", ".");
        File file = new File(Environment.getExternalStorageDirectory() + "/BirthdayWishesSongsByName/" + songName + ".mp3");
        // Explicit intent to Play_Screenview carrying the rebuilt path under "audiopath" and the
        // flag "isfrommain" set to true.
        Intent intent = new Intent(getApplicationContext(), Play_Screenview.class);
        intent.putExtra("audiopath", file.toString());
        intent.putExtra("isfrommain", true);
        // NEW_TASK is needed here because the intent is built on the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        // This screen closes right after starting the player, so going back from the player does
        // not return here; CLEAR_TOP also removes any activities above an existing
        // Play_Screenview.
        finish();

        // showAd runs after finish and gets the application context, not this activity, along with
        // this object and the label "audio".
        showAd(getApplicationContext(), this, "audio");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Shows the request code in a toast for every result before passing the result on to the
        // superclass.
        Toast.makeText(this, "" + requestCode, Toast.LENGTH_SHORT).show();
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (progressDialog != null && progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
        // Set to null so that later dismiss checks skip the dialog once the activity is gone.
        this.progressDialog = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The dialog is dismissed on pause, resume and destroy, so none of these lifecycle steps
        // leaves it on screen.
        if (progressDialog != null && progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (progressDialog != null && progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
    }

    @Override
    public void retry(String destination) {
        if (progressDialog != null && progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
    }

    @Override
    public void navigateTo(String destination, String adNetwork) {

        if (progressDialog != null && progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }

        // Mode "0" uses the network passed in. Modes "1", "2" and "3" always use Facebook,
        // Google or StartApp. Modes "4", "5" and "6" allow one of two networks: fb or google,
        // google or startapp, fb or startapp. Any other network shows nothing. A null mode throws
        // NullPointerException, because a String switch dereferences its value.
        switch (AdConfig.interstitialPriority) {
            case "6":

                // The inner switch also throws NullPointerException for a null adNetwork in modes
                // "0", "4", "5" and "6"; modes "1" to "3" never read it.
                switch (adNetwork){
                    case "fb":
                        AdHelperActivity.loadFacebookAd(getApplicationContext());
                        break;
                    case "startapp":
                        StartAppAd.showAd(this);
                        break;
                }

                break;

            case "5":

                switch (adNetwork){
                    case "google":
                        AdHelperActivity.loadGoogleAd(getApplicationContext());
                        break;
                    case "startapp":
                        StartAppAd.showAd(this);
                        break;
                }
                break;

            case "4":

                switch (adNetwork){
                    case "fb":
                        AdHelperActivity.loadFacebookAd(getApplicationContext());
                        break;
                    case "google":
                        AdHelperActivity.loadGoogleAd(getApplicationContext());
                        break;
                }

                break;

            case "3":
                StartAppAd.showAd(this);
                break;

            case "2":
                AdHelperActivity.loadGoogleAd(getApplicationContext());
                break;

            case "1":
                AdHelperActivity.loadFacebookAd(getApplicationContext());
                break;

            case "0":
                switch (adNetwork) {
                    case "google":
                        AdHelperActivity.loadGoogleAd(getApplicationContext());
                        break;

                    case "fb":
                        AdHelperActivity.loadFacebookAd(getApplicationContext());
                        break;

                    case "startapp":
                        StartAppAd.showAd(this);
                        break;
                }

                break;
        }
    }

    @Override
    public void navigate(String destination, String adNetwork) {
        if (progressDialog != null && progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }

        // Same network table as navigateTo; the two must be kept in step.
        switch (AdConfig.interstitialPriority) {
            case "6":
                switch (adNetwork){
                    case "fb":
                        AdHelperActivity.loadFacebookAd(getApplicationContext());
                        break;
                    case "startapp":
                        StartAppAd.showAd(this);
                        break;
                }

                break;

            case "5":

                switch (adNetwork){
                    case "google":
                        AdHelperActivity.loadGoogleAd(getApplicationContext());
                        break;
                    case "startapp":
                        StartAppAd.showAd(this);
                        break;
                }

                break;

            case "4":
                switch (adNetwork){
                    case "fb":
                        AdHelperActivity.loadFacebookAd(getApplicationContext());
                        break;
                    case "google":
                        AdHelperActivity.loadGoogleAd(getApplicationContext());
                        break;
                }

                break;

            case "3":
                StartAppAd.showAd(this);
                break;

            case "2":
                AdHelperActivity.loadGoogleAd(getApplicationContext());
                break;

            case "1":
                AdHelperActivity.loadFacebookAd(getApplicationContext());
                break;

            case "0":
                switch (adNetwork) {
                    case "google":
                        AdHelperActivity.loadGoogleAd(getApplicationContext());
                        break;

                    case "fb":
                        AdHelperActivity.loadFacebookAd(getApplicationContext());
                        break;

                    case "startapp":
                        StartAppAd.showAd(this);
                        break;
                }

                break;
        }
    }

    public void loadFacebookNativeAd(){
        // The shared index rotates through the Facebook native IDs across screens and wraps at 16
        // or at the list's end, whichever comes first. With 16 IDs, requests use 0 to 15, then
        // start again at 0.
        if(AdConfig.fbNativeIndex >= Math.min(16, AdConfig.fbNativeIds.size())){
            AdConfig.fbNativeIndex = 0;
        }

        if(AdConfig.fbNativeIds.size() > 0) {
            Log.d("TAG", "FBNativeAdCount: " + AdConfig.fbNativeIndex);
            Log.d("TAG", "FBNativeID: " + AdConfig.fbNativeIds.get(AdConfig.fbNativeIndex));

            //Facebook ad
            fbNativeAd = new NativeAd(this, AdConfig.fbNativeIds.get(AdConfig.fbNativeIndex));
            // Advanced as soon as the request is created, so a failed load still moves the next
            // request on to the next ID.
            AdConfig.fbNativeIndex++;

            fbNativeAd.setAdListener(new NativeAdListener() {

                @Override
                public void onMediaDownloaded(Ad ad) { }

                @Override
                public void onLoggingImpression(Ad ad) { }

                // Load errors are ignored, and the Facebook container keeps whatever it already
                // shows.
                @Override
                public void onError(Ad ad, AdError adError) { }

                @Override
                public void onAdLoaded(Ad ad) {
                    if (fbNativeAd == null || fbNativeAd != ad) {
                        // Only the current ad is shown
                        return;
                    }

                    // Drops any views registered for an earlier ad before new ones are registered
                    // below.
                    fbNativeAd.unregisterView();

                    // Inflate the ad layout into the container.
                    LayoutInflater inflater = LayoutInflater.from(MyCreation.this);
                    // Inflated with attachToRoot false, so it gets the container's layout params
                    // without being attached twice; addView then attaches it once.
                    nativeAdView = (LinearLayout) inflater.inflate(R.layout.native_ad, fbAdContainer, false);
                    fbAdContainer.addView(nativeAdView);

                    // Looked up on the whole activity after addView, so an ad_choices_container
                    // inside the layout just added can be found.
                    LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
                    AdOptionsView adOptionsView = new AdOptionsView(MyCreation.this, fbNativeAd, fbAdContainer);

                    // Emptied first so the container holds only the one options view for this ad.
                    adChoicesContainer.removeAllViews();
                    adChoicesContainer.addView(adOptionsView, 0);

                    // Create native UI using the ad metadata.
                    AdIconView nativeAdIcon = nativeAdView.findViewById(R.id.native_ad_icon);
                    TextView nativeAdTitle = nativeAdView.findViewById(R.id.native_ad_title);
                    MediaView nativeAdMedia = nativeAdView.findViewById(R.id.native_ad_media);
                    TextView nativeAdSocialContext = nativeAdView.findViewById(R.id.native_ad_social_context);
                    TextView nativeAdBody = nativeAdView.findViewById(R.id.native_ad_body);
                    TextView sponsoredLabel = nativeAdView.findViewById(R.id.native_ad_sponsored_label);
                    Button nativeAdCallToAction = nativeAdView.findViewById(R.id.native_ad_call_to_action);

                    // Set the Text.
                    nativeAdTitle.setText(fbNativeAd.getAdvertiserName());
                    nativeAdBody.setText(fbNativeAd.getAdBodyText());
                    nativeAdSocialContext.setText(fbNativeAd.getAdSocialContext());
                    // INVISIBLE keeps the button's space in the layout when there is no call to
                    // action, and its text is still set.
                    nativeAdCallToAction.setVisibility(fbNativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                    nativeAdCallToAction.setText(fbNativeAd.getAdCallToAction());
                    sponsoredLabel.setText(fbNativeAd.getSponsoredTranslation());

                    // Create a list of clickable views
                    List<View> clickableViews = new ArrayList<>();
                    clickableViews.add(nativeAdTitle);
                    clickableViews.add(nativeAdCallToAction);

                    // Register the Title and CTA button to listen for clicks.
                    fbNativeAd.registerViewForInteraction(
                            nativeAdView,
                            nativeAdMedia,
                            nativeAdIcon,
                            clickableViews);
                }

                @Override
                public void onAdClicked(Ad ad) {
                }
            });

            // Request an ad
            fbNativeAd.loadAd();
        }
    }

    public final void loadAdmobNativeAd(){
        // Same rotation rule as the Facebook native IDs: the index resets at 16 or the list's end
        // and is advanced before loading.
        if(AdConfig.googleNativeIndex >= Math.min(16, AdConfig.googleNativeIds.size())){
            AdConfig.googleNativeIndex = 0;
        }

        if(AdConfig.googleNativeIds.size() > 0) {
            Log.d("TAG", "google_native_LargeAdCount: " + AdConfig.googleNativeIndex);
            Log.d("TAG", "google_native_LargeAdID: " + AdConfig.googleNativeIds.get(AdConfig.googleNativeIndex));

            AdLoader.Builder builder = new AdLoader.Builder(MyCreation.this, AdConfig.googleNativeIds.get(AdConfig.googleNativeIndex));
            // Advanced before loading, so a failed request still moves the next one on to the
            // following ID.
            AdConfig.googleNativeIndex++;

            builder.forUnifiedNativeAd(new GoogleNativeAd.OnLoadedListener() {
                @Override
                public void onLoaded(GoogleNativeAd unifiedNativeAd) {
                    // Inflated with no parent because it is added to the container by hand right
                    // after it is filled.
                    UnifiedNativeAdView adView = (UnifiedNativeAdView) MyCreation.this.getLayoutInflater().inflate(R.layout.google_native, null);
                    populateNativeAdView(unifiedNativeAd, adView);

                    // Emptied first so a newer ad replaces the old one and is not shown beside it.
                    nativeGadContainer.removeAllViews();
                    nativeGadContainer.addView(adView);
                }
            });

            builder.withAdListener(new AdEventListener(){
                @Override
                public void onAdFailedToLoad(int errorCode) {

                }
            });

            // The request starts only after both the loaded listener and the ad listener are set
            // on the builder.
            builder.build().loadAd(new GoogleAdRequest.AdRequestBuilder().build());
        }
    }

    /**
     * Binds each asset of the loaded ad to its view, shows either video or a still image, and
     * hands the ad to the view last.
     */
    public final void populateNativeAdView(GoogleNativeAd nativeAd, UnifiedNativeAdView adView) {
        VideoController vc = nativeAd.getVideoController();

        // Register callbacks for the ad's video.
        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd(){
                super.onVideoEnd();
            }
        });

        com.google.android.gms.ads.formats.MediaView mediaView = adView.findViewById(R.id.ad_media);
        ImageView mainImage = adView.findViewById(R.id.ad_image);

        // Video ads use the media view and hide the image; other ads use the first image and hide
        // the media view.
        if (vc.hasVideoContent()) {
            adView.setMediaView(mediaView);
            mainImage.setVisibility(View.GONE);
        } else {
            adView.setImageView(mainImage);
            mediaView.setVisibility(View.GONE);

            List<NativeAdImage.Image> images = nativeAd.getImages();

            // get(0) throws on an empty image list; the catch keeps the rest of the ad view
            // filling in, and the image view stays empty.
            try {
                mainImage.setImageDrawable(images.get(0).getDrawable());
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStoreView(adView.findViewById(R.id.ad_store));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        // A missing icon uses GONE and frees its space, while a missing price or store below uses
        // INVISIBLE and keeps its space.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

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

        // Called last, after every asset view is assigned and filled, so the ad is tied to a
        // complete view.
        adView.setNativeAd(nativeAd);

    }
}
