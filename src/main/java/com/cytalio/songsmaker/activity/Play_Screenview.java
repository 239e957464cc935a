/*
 * Plays a finished audio file inside a VideoView, with a play/pause button and a seek bar, and
 * shows one native ad beside it. onCreate picks the ad source from AdConfig.frontNative, reads the
 * file path from the launching intent, binds the views and attaches the player listeners. From
 * then on the play button, the seek bar, a 500 ms progress loop on the shared Handler and the
 * completion listener keep isPlaying, isFirstPlay and the seek-bar position in step. Ad unit ids
 * are taken in turn from shared lists in AdConfig, and a static index moves forward on each load.
 * The first back press opens a star-rating dialog whose four- and five-star choices open the store
 * listing, and the next back press closes the screen.
 */
package com.cytalio.songsmaker.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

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

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.AdConfig;
import unnamed.AdHelperActivity;
import unnamed.NativeAdImage;
import unnamed.AdEventListener;
import unnamed.AdLoader;
import unnamed.GoogleAdRequest;
import unnamed.GoogleNativeAd;
import unnamed.LoadingDialog;
import unnamed.VideoController;

/**
 * Also acts as the seek bar's change listener, so onStopTrackingTouch below is where a user drag
 * becomes a seek in the player.
 */
public class Play_Screenview extends AdHelperActivity implements SeekBar.OnSeekBarChangeListener {
    /**
     * Holds the inflated Facebook native ad layout; it is replaced on every Facebook ad load and
     * then added into fadContainer.
     */
    public LinearLayout adContainer;
    public LinearLayout gadContainer;
    public RelativeLayout bottomLayout;
    public NativeAd fbNativeAd;
    public NativeAdLayout fadContainer;
    public ImageView backButton;
    public ImageView playButton;
    public VideoView videoView;
    /**
     * Placeholder image shown instead of the VideoView until the first play and again after
     * playback completes.
     */
    public ImageView screenImage;
    public ImageView shareButton;
    public SeekBar videoSeekBar;
    public TextView titleView;
    /**
     * Path of the audio file, read from the "audiopath" intent extra before bindViews builds a
     * File from it.
     */
    public String audioPath = "";
    /**
     * Track length in milliseconds from the prepared player; it is the seek bar's maximum, so bar
     * progress and player position share one unit.
     */
    public int duration = 0;
    /**
     * Created in a field initializer, so it posts to the thread that builds the activity; the
     * progress loop relies on running there to touch views.
     */
    public Handler handler = new Handler();
    /**
     * True while the placeholder image is up; the play button swaps in the VideoView on the next
     * press and clears it, and completion sets it again.
     */
    public boolean isFirstPlay = true;
    /**
     * True when the screen was opened from a list of saved songs; only when false does onCreate
     * show the "song has been created" toast.
     */
    public boolean fromList = false;
    /**
     * Tracks the play/pause state of the button, which is the activity's own state and not the
     * player's; it is flipped at the end of every press and cleared on completion.
     */
    public boolean isPlaying = false;
    public Runnable hideRunnable = new HideControlsRunnable();
    public Runnable progressRunnable = new ProgressUpdater();
    public ProgressDialog progressDialog;
    public ImageView shareAudioButton;
    /**
     * Decides what the dialog's rate button does: true opens the store page, false just thanks the
     * user. It starts true, so pressing rate with no star chosen opens the store.
     */
    public boolean isGoodRating = true;
    /**
     * Set on the first back press so the rating dialog appears at most once per activity instance;
     * any later back press finishes at once.
     */
    public boolean ratingShown = false;

    /**
     * Scans the file first so the media store can hand back a content Uri, and builds the share
     * intent only inside the scan callback, once that Uri exists.
     */
    public void shareAudioFile(String subject, String filePath) {
        MediaScannerConnection.scanFile(this, new String[]{filePath}, null, new MediaScannerConnection.OnScanCompletedListener() {
            public void onScanCompleted(String path, Uri uri) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("audio/*");
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                // Lets the share target open as its own document task instead of stacking on this
                // screen.
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                Play_Screenview.this.startActivity(Intent.createChooser(shareIntent, "share"));
            }
        });
    }

    /**
     * Opens this app's store listing when a network is available, and otherwise shows a one-button
     * notice. It also resets isGoodRating to true, so the dialog's rate button opens the store
     * again on its next press.
     */
    public final void requestRatingPage() {
        if (AdConfig.isNetworkAvailable(this)) {
            this.isGoodRating = true;
            // The market scheme targets an installed store app; when no activity can handle it,
            // the catch below falls back to the store's web page in a browser.
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            // NO_HISTORY keeps the store screen out of the back stack, and NEW_DOCUMENT with
            // MULTIPLE_TASK opens it in a separate task, so returning lands back on this player.
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            try {
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
            }
        } else {
            // Offline branch: a LoadingDialog built with mode 3 carries the message, and its
            // confirm button only dismisses it.
            LoadingDialog promptDialog = new LoadingDialog(this, 3);
            promptDialog.setMessage("No Internet Conection Available");
            promptDialog.setContent("");
            promptDialog.setConfirmListener(new LoadingDialog.ConfirmListener() {
                public void onConfirm(LoadingDialog sweetAlertDialog) {
                    if (promptDialog != null && promptDialog.isShowing()) {
                        promptDialog.dismiss();
                    }
                }
            });
            promptDialog.show();
        }
    }

    /**
     * Loads one Google native ad using the next id from AdConfig.googleNativeIds and, when it
     * arrives, inflates google_native, fills it and puts it as the only child of gadContainer.
     */
    public final void loadGoogleNativeAd() {
        // Wraps the shared index before use, capping rotation at the first 16 ids. With 3 ids an
        // index of 3 resets to 0, and with 20 ids an index of 16 resets to 0, so ids past position
        // 15 are never requested. With an empty list min gives 0, the index resets to 0 and the
        // size check below skips loading.
        if (AdConfig.googleNativeIndex >= Math.min(16, AdConfig.googleNativeIds.size())) {
            AdConfig.googleNativeIndex = 0;
        }
        if (AdConfig.googleNativeIds.size() > 0) {
            Log.d("TAG", "google_native_LargeAdCount: " + AdConfig.googleNativeIndex);
            Log.d("TAG", "google_native_LargeAdID: " + AdConfig.googleNativeIds.get(AdConfig.googleNativeIndex));
            AdLoader.Builder builder = new AdLoader.Builder(this, AdConfig.googleNativeIds.get(AdConfig.googleNativeIndex));
            // Advanced right after the id is read, so the next load on any screen that reads
            // AdConfig.googleNativeIndex asks for the following id even if this one fails.
            AdConfig.googleNativeIndex++;
            builder.forUnifiedNativeAd(new GoogleNativeAd.OnLoadedListener() {
                public void onLoaded(GoogleNativeAd nativeAd) {
                    UnifiedNativeAdView adView = (UnifiedNativeAdView) Play_Screenview.this.getLayoutInflater().inflate(R.layout.google_native, null);
                    Play_Screenview.this.populateGoogleNativeAd(nativeAd, adView);
                    // Clears gadContainer first so a second successful load replaces the earlier
                    // ad instead of stacking under it.
                    Play_Screenview.this.gadContainer.removeAllViews();
                    Play_Screenview.this.gadContainer.addView(adView);
                }
            });
            builder.withAdListener(new AdEventListener() {
                // A failed load is dropped silently: the container keeps whatever it showed, and
                // no other id is tried.
                public void onAdFailedToLoad(int errorCode) {
                }
            });
            builder.build().loadAd(new GoogleAdRequest.AdRequestBuilder().build());
        }
    }

    /**
     * Facebook counterpart of loadGoogleNativeAd: the same capped rotation over
     * AdConfig.fbNativeIds and fbNativeIndex, with the loaded ad shown inside fadContainer.
     */
    public void loadFacebookNativeAd() {
        if (AdConfig.fbNativeIndex >= Math.min(16, AdConfig.fbNativeIds.size())) {
            AdConfig.fbNativeIndex = 0;
        }
        if (AdConfig.fbNativeIds.size() > 0) {
            Log.d("TAG", "FBNativeAdCount: " + AdConfig.fbNativeIndex);
            Log.d("TAG", "FBNativeID: " + AdConfig.fbNativeIds.get(AdConfig.fbNativeIndex));
            // Storing the new ad in the field lets onAdLoaded below ignore callbacks from an
            // earlier ad once a newer one has replaced it.
            this.fbNativeAd = new NativeAd(this, AdConfig.fbNativeIds.get(AdConfig.fbNativeIndex));
            AdConfig.fbNativeIndex++;
            this.fbNativeAd.setAdListener(new NativeAdListener() {
                public void onError(Ad ad, AdError error) {
                }

                public void onAdLoaded(Ad ad) {
                    // Only the ad currently held in fbNativeAd is rendered; the identity check
                    // discards a load result that belongs to a replaced instance.
                    if (Play_Screenview.this.fbNativeAd != null && Play_Screenview.this.fbNativeAd == ad) {
                        // Detaches the ad from any views registered before, so
                        // registerViewForInteraction at the end binds it to the fresh layout only.
                        Play_Screenview.this.fbNativeAd.unregisterView();
                        LayoutInflater inflater = LayoutInflater.from(Play_Screenview.this);
                        // Inflated with attachToRoot false so the returned view is the native_ad
                        // root itself, which is then added to fadContainer by hand.
                        Play_Screenview.this.adContainer = (LinearLayout) inflater.inflate(R.layout.native_ad, Play_Screenview.this.fadContainer, false);
                        Play_Screenview.this.fadContainer.addView(Play_Screenview.this.adContainer);
                        // Looked up through the activity rather than adContainer, which works
                        // because the inflated layout is already attached to the window's
                        // hierarchy on the line above.
                        LinearLayout adChoicesContainer = (LinearLayout) Play_Screenview.this.findViewById(R.id.ad_choices_container);
                        AdOptionsView adOptionsView = new AdOptionsView(Play_Screenview.this, Play_Screenview.this.fbNativeAd, Play_Screenview.this.fadContainer);
                        adChoicesContainer.removeAllViews();
                        adChoicesContainer.addView(adOptionsView, 0);
                        AdIconView nativeAdIcon = (AdIconView) Play_Screenview.this.adContainer.findViewById(R.id.native_ad_icon);
                        TextView nativeAdTitle = (TextView) Play_Screenview.this.adContainer.findViewById(R.id.native_ad_title);
                        MediaView nativeAdMedia = (MediaView) Play_Screenview.this.adContainer.findViewById(R.id.native_ad_media);
                        TextView nativeAdSocialContext = (TextView) Play_Screenview.this.adContainer.findViewById(R.id.native_ad_social_context);
                        TextView nativeAdBody = (TextView) Play_Screenview.this.adContainer.findViewById(R.id.native_ad_body);
                        TextView sponsoredLabel = (TextView) Play_Screenview.this.adContainer.findViewById(R.id.native_ad_sponsored_label);
                        Button nativeAdCallToAction = (Button) Play_Screenview.this.adContainer.findViewById(R.id.native_ad_call_to_action);
                        nativeAdTitle.setText(Play_Screenview.this.fbNativeAd.getAdvertiserName());
                        nativeAdBody.setText(Play_Screenview.this.fbNativeAd.getAdBodyText());
                        nativeAdSocialContext.setText(Play_Screenview.this.fbNativeAd.getAdSocialContext());
                        // INVISIBLE, not GONE, keeps the button's space so the layout does not
                        // shift for ads without a call to action.
                        nativeAdCallToAction.setVisibility(Play_Screenview.this.fbNativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                        nativeAdCallToAction.setText(Play_Screenview.this.fbNativeAd.getAdCallToAction());
                        sponsoredLabel.setText(Play_Screenview.this.fbNativeAd.getSponsoredTranslation());
                        // Only the title and the call-to-action button react to taps; the media
                        // and icon views are passed to the SDK separately.
                        List<View> clickableViews = new ArrayList<>();
                        clickableViews.add(nativeAdTitle);
                        clickableViews.add(nativeAdCallToAction);
                        Play_Screenview.this.fbNativeAd.registerViewForInteraction(Play_Screenview.this.adContainer, nativeAdMedia, nativeAdIcon, clickableViews);
                    }
                }

                public void onAdClicked(Ad ad) {
                }

                public void onLoggingImpression(Ad ad) {
                }

                public void onMediaDownloaded(Ad ad) {
                }
            });
            this.fbNativeAd.loadAd();
        }
    }

    /**
     * Fills a UnifiedNativeAdView from the loaded ad. It shows either the video MediaView or a
     * static first image, binds each asset view to its layout id, then hands the ad to the view
     * once every asset view is set.
     */
    public final void populateGoogleNativeAd(GoogleNativeAd nativeAd, UnifiedNativeAdView adView) {
        VideoController vc = nativeAd.getVideoController();
        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });
        com.google.android.gms.ads.formats.MediaView mediaView = (com.google.android.gms.ads.formats.MediaView) adView.findViewById(R.id.ad_media);
        ImageView mainImageView = (ImageView) adView.findViewById(R.id.ad_image);
        // Exactly one of the two media views stays visible: the MediaView for video ads, and
        // otherwise the ImageView with the ad's first image.
        if (vc.hasVideoContent()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);
            List<NativeAdImage.Image> images = nativeAd.getImages();
            // The catch covers an image list that is empty or has no usable first entry; the image
            // view then stays empty and the rest of the ad is still filled in.
            try {
                mainImageView.setImageDrawable(images.get(0).getDrawable());
            } catch (Exception e1) {
                e1.printStackTrace();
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
        // A missing icon removes its view entirely (GONE), while a missing price or store below
        // only hides the text (INVISIBLE) and keeps its space in the row.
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
        // Called last so the ad view already knows every asset view when it registers the ad for
        // clicks and impressions.
        adView.setNativeAd(nativeAd);
    }

    /**
     * The first back press builds and shows the rating dialog instead of leaving, and every later
     * press calls finish. Dismissing the dialog any other way still leaves ratingShown true, so
     * the next back press exits.
     */
    public void onBackPressed() {
        if (!this.ratingShown) {
            this.ratingShown = true;
            final Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.dialog_rating);
            final ImageView imgTop = (ImageView) dialog.findViewById(R.id.img_top);
            final ImageView imgEmotion = (ImageView) dialog.findViewById(R.id.img_emotion);
            final TextView tvStatus = (TextView) dialog.findViewById(R.id.tv_status);
            final TextView tvTitle = (TextView) dialog.findViewById(R.id.tv_title);
            final TextView tvContent1 = (TextView) dialog.findViewById(R.id.tv_content1);
            final ImageView star_1 = (ImageView) dialog.findViewById(R.id.star_1);
            final ImageView star_2 = (ImageView) dialog.findViewById(R.id.star_2);
            final ImageView star_3 = (ImageView) dialog.findViewById(R.id.star_3);
            final ImageView star_4 = (ImageView) dialog.findViewById(R.id.star_4);
            final ImageView star_5 = (ImageView) dialog.findViewById(R.id.star_5);
            // Stars one to three mark the rating as not good, fill the stars up to the one tapped,
            // show a matching emotion image and message, and hide the intro text. They never open
            // the store.
            star_1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Play_Screenview.this.isGoodRating = false;
                    imgTop.setImageDrawable(Play_Screenview.this.getResources().getDrawable(R.drawable.top_2));
                    imgEmotion.setImageDrawable(Play_Screenview.this.getResources().getDrawable(R.drawable.ic_star_1));
                    tvStatus.setText(R.string.app_review_1star);
                    tvTitle.setText("Rate us");
                    imgEmotion.setVisibility(View.VISIBLE);
                    tvStatus.setVisibility(View.VISIBLE);
                    tvContent1.setVisibility(View.GONE);
                    star_1.setImageDrawable(Play_Screenview.this.getResources().getDrawable(R.drawable.ic_star_selected));
                    star_2.setImageDrawable(Play_Screenview.this.getResources().getDrawable(R.drawable.ic_star_unselected));
                    star_3.setImageDrawable(Play_Screenview.this.getResources().getDrawable(R.drawable.ic_star_unselected));
                    star_4.setImageDrawable(Play_Screenview.this.getResources().getDrawable(R.drawable.ic_star_unselected));
                    star_5.setImageDrawable(Play_Screenview.this.getResources().getDrawable(R.drawable.ic_star_unselected));
                }
            });
            star_2.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Play_Screenview.this.isGoodRating = false;
                    imgTop.setImageDrawable(Play_Screenview.this.getResources().getDrawable(R.drawable.top_2));
                    imgEmotion.setImageDrawable(Play_Screenview.this.getResources().getDrawable(R.drawable.ic_star_1));
                    tvStatus.setText(R.string.app_review_2star);
                    tvTitle.setText("Rate us");
                    imgEmotion.setVisibility(View.VISIBLE);
                    tvStatus.setVisibility(View.VISIBLE);
                    tvContent1.setVisibility(View.GONE);
                    star_1.setImageDrawable(Play_Screenview.this.getResources().getDrawable(R.drawable.ic_star_selected));
                    star_2.setImageDrawable(Play_Screenview.this.getResources().getDrawable(R.drawable.ic_star_selected));
                    star_3.setImageDrawable(Play_Screenview.this.getResources().getDrawable(R.drawable.ic_star_unselected));
                    star_4.setImageDrawable(Play_Screenview.this.getResources().getDrawable(R.drawable.ic_star_unselected));
                    star_5.setImageDrawable(Play_Screenview.this.getResources().getDrawable(R.drawable.ic_star_unselected));
                }
            });
            star_3.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Play_Screenview.this.isGoodRating = false;
                    imgTop.setImageDrawable(Play_Screenview.this.getResources().getDrawable(R.drawable.top_2));
                    imgEmotion.setImageDrawable(Play_Screenview.this.getResources().getDrawable(R.drawable.ic_star_3));
                    tvStatus.setText(R.string.app_review_3star);
                    tvTitle.setText("Rate us");
                    imgEmotion.setVisibility(View.VISIBLE);
                    tvStatus.setVisibility(View.VISIBLE);
                    tvContent1.setVisibility(View.GONE);
                    star_1.setImageDrawable(Play_Screenview.this.getResources().getDrawable(R.drawable.ic_star_selected));
                    star_2.setImageDrawable(Play_Screenview.this.getResources().getDrawable(R.drawable.ic_star_selected));
                    star_3.setImageDrawable(Play_Screenview.this.getResources().getDrawable(R.drawable.ic_star_selected));
                    star_4.setImageDrawable(Play_Screenview.this.getResources().getDrawable(R.drawable.ic_star_unselected));
                    star_5.setImageDrawable(Play_Screenview.this.getResources().getDrawable(R.drawable.ic_star_unselected));
                }
            });
            // Stars four and five mark the rating as good and open the store page straight away
            // through requestRatingPage, without waiting for the rate button.
            star_4.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Play_Screenview.this.isGoodRating = true;
                    imgTop.setImageDrawable(Play_Screenview.this.getResources().getDrawable(R.drawable.top_2));
                    imgEmotion.setImageDrawable(Play_Screenview.this.getResources().getDrawable(R.drawable.ic_star_4));
                    tvStatus.setText(R.string.app_review_4star);
                    tvTitle.setText("Rate us");
                    imgEmotion.setVisibility(View.VISIBLE);
                    tvStatus.setVisibility(View.VISIBLE);
                    tvContent1.setVisibility(View.GONE);
                    star_1.setImageDrawable(Play_Screenview.this.getResources().getDrawable(R.drawable.ic_star_selected));
                    star_2.setImageDrawable(Play_Screenview.this.getResources().getDrawable(R.drawable.ic_star_selected));
                    star_3.setImageDrawable(Play_Screenview.this.getResources().getDrawable(R.drawable.ic_star_selected));
                    star_4.setImageDrawable(Play_Screenview.this.getResources().getDrawable(R.drawable.ic_star_selected));
                    star_5.setImageDrawable(Play_Screenview.this.getResources().getDrawable(R.drawable.ic_star_unselected));
                    Play_Screenview.this.requestRatingPage();
                }
            });
            star_5.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Play_Screenview.this.isGoodRating = true;
                    imgTop.setImageDrawable(Play_Screenview.this.getResources().getDrawable(R.drawable.top_2));
                    imgEmotion.setImageDrawable(Play_Screenview.this.getResources().getDrawable(R.drawable.ic_star_5));
                    tvStatus.setText(R.string.app_review_5star);
                    tvTitle.setText("Rate us");
                    imgEmotion.setVisibility(View.VISIBLE);
                    tvStatus.setVisibility(View.VISIBLE);
                    tvContent1.setVisibility(View.GONE);
                    star_1.setImageDrawable(Play_Screenview.this.getResources().getDrawable(R.drawable.ic_star_selected));
                    star_2.setImageDrawable(Play_Screenview.this.getResources().getDrawable(R.drawable.ic_star_selected));
                    star_3.setImageDrawable(Play_Screenview.this.getResources().getDrawable(R.drawable.ic_star_selected));
                    star_4.setImageDrawable(Play_Screenview.this.getResources().getDrawable(R.drawable.ic_star_selected));
                    star_5.setImageDrawable(Play_Screenview.this.getResources().getDrawable(R.drawable.ic_star_selected));
                    Play_Screenview.this.requestRatingPage();
                }
            });
            final TextView tvLater = (TextView) dialog.findViewById(R.id.btn_later);
            final TextView tvRating = (TextView) dialog.findViewById(R.id.btn_rating);
            // The later button dismisses the dialog and closes the player in one step.
            tvLater.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    Play_Screenview.this.finish();
                }
            });
            // With a good or unset rating this opens the store and closes the dialog. After a low
            // star it shows a thank-you toast instead, resets isGoodRating to true and closes the
            // dialog without leaving the activity.
            tvRating.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (Play_Screenview.this.isGoodRating) {
                        Play_Screenview.this.requestRatingPage();
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                            return;
                        }
                        return;
                    }
                    Play_Screenview.this.isGoodRating = true;
                    Toast.makeText(Play_Screenview.this.getApplicationContext(), "Thank You!", Toast.LENGTH_SHORT).show();
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            });
            // The top image starts as top_1; every star handler swaps it to top_2 once a choice is
            // made.
            imgTop.setImageResource(R.drawable.top_1);
            dialog.show();
            return;
        }
        finish();
    }

    /**
     * Order matters here: the ad containers must be found before the frontNative switch shows or
     * hides them, and audioPath must be read before bindViews, which builds a File from it and
     * puts the path in the title.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Keeps the display awake while the player is open; onDestroy clears the flag again.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_play__screenview);
        this.bottomLayout = (RelativeLayout) findViewById(R.id.layout_bottom);
        this.fadContainer = (NativeAdLayout) findViewById(R.id.native_fad_container);
        this.gadContainer = (LinearLayout) findViewById(R.id.native_gad_container);
        // "1" shows the Facebook container, "2" the Google container, and "3" hides both while
        // still loading a Google ad into the hidden container. Null or any other value loads no ad
        // and leaves both containers as the layout declares them.
        if (AdConfig.frontNative != null) {
            if (AdConfig.frontNative.equals("1")) {
                this.fadContainer.setVisibility(View.VISIBLE);
                this.gadContainer.setVisibility(View.GONE);
                if (AdConfig.isNetworkAvailable(this)) {
                    loadFacebookNativeAd();
                } else {
                    Toast.makeText(getApplicationContext(), "No Internet Conection Available", Toast.LENGTH_SHORT).show();
                    // For modes "1" and "2", no network hides the whole bottom area that holds the
                    // ad, so no empty frame is left on screen.
                    this.bottomLayout.setVisibility(View.GONE);
                }
            } else if (AdConfig.frontNative.equals("2")) {
                this.fadContainer.setVisibility(View.GONE);
                this.gadContainer.setVisibility(View.VISIBLE);
                if (AdConfig.isNetworkAvailable(this)) {
                    loadGoogleNativeAd();
                } else {
                    Toast.makeText(getApplicationContext(), "No Internet Connection Available", Toast.LENGTH_SHORT).show();
                    this.bottomLayout.setVisibility(View.GONE);
                }
            } else if (AdConfig.frontNative.equals("3")) {
                this.fadContainer.setVisibility(View.GONE);
                this.gadContainer.setVisibility(View.GONE);
                if (AdConfig.isNetworkAvailable(this)) {
                    loadGoogleNativeAd();
                } else {
                    Toast.makeText(getApplicationContext(), "No Internet Conection Available", Toast.LENGTH_SHORT).show();
                }
            }
        }
        Intent intent = getIntent();
        this.audioPath = intent.getStringExtra("audiopath");
        this.fromList = intent.getBooleanExtra("fromList", false);
        if (!this.fromList) {
            Toast.makeText(getApplicationContext(), "Your song has been created\nCheck your application folder", Toast.LENGTH_SHORT).show();
        }
        bindViews();
        this.isFirstPlay = true;
        // The audio file is played through the VideoView; the seek bar starts at 0 and gets its
        // maximum only once the player reports it is prepared.
        this.videoView.setVideoPath(this.audioPath);
        this.videoSeekBar.setProgress(0);
        this.videoView.setOnErrorListener(new VideoErrorListener());
        this.videoView.setOnPreparedListener(new VideoPreparedListener());
        this.videoView.setOnCompletionListener(new VideoCompletionListener());
    }

    /**
     * Looks up the player controls and wires the back, play and share buttons and the seek bar.
     * The title shows the full path only when the file exists on disk.
     */
    public final void bindViews() {
        this.videoView = (VideoView) findViewById(R.id.vvScreen);
        this.screenImage = (ImageView) findViewById(R.id.ivScreen);
        this.shareAudioButton = (ImageView) findViewById(R.id.btn_Share_ViewAudio);
        this.backButton = (ImageView) findViewById(R.id.btn_Back_ViewVideo);
        this.backButton.setOnClickListener(new BackButtonListener());
        this.videoSeekBar = (SeekBar) findViewById(R.id.sbVideo);
        this.videoSeekBar.setOnSeekBarChangeListener(this);
        this.playButton = (ImageView) findViewById(R.id.btn_PlayVideo_ViewVideo);
        this.playButton.setOnClickListener(new PlayButtonListener());
        this.shareButton = (ImageView) findViewById(R.id.img_share);
        this.titleView = (TextView) findViewById(R.id.tvVideoTitle);
        // Final so the share listener can capture it; sharing uses its absolute path whether or
        // not the file existed when the screen opened.
        final File file = new File(this.audioPath);
        if (file.exists()) {
            this.titleView.setText(file.toString());
        } else {
            this.titleView.setText("");
        }
        this.shareButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Play_Screenview.this.shareAudioFile("share", file.getAbsolutePath());
            }
        });
    }

    /**
     * Resets the screen to its initial state when the track ends. It stops the progress loop,
     * rewinds the bar to 0 and brings the placeholder back, so the next press on play starts from
     * the beginning.
     */
    public class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
        public void onCompletion(MediaPlayer mp) {
            Play_Screenview.this.playButton.setBackgroundResource(R.drawable.video_play);
            Play_Screenview.this.videoSeekBar.setProgress(0);
            Play_Screenview.this.handler.removeCallbacks(Play_Screenview.this.progressRunnable);
            Play_Screenview.this.isPlaying = false;
            Play_Screenview.this.screenImage.setVisibility(View.VISIBLE);
            Play_Screenview.this.videoView.setVisibility(View.GONE);
            Play_Screenview.this.isFirstPlay = true;
        }
    }

    /**
     * VideoView durations are in milliseconds, so a 180000 ms track gives a bar running from 0 to
     * 180000, and a progress of 90000 maps to seekTo(90000), which is 1:30.
     */
    public class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
        public void onPrepared(MediaPlayer mp) {
            Play_Screenview.this.duration = Play_Screenview.this.videoView.getDuration();
            Play_Screenview.this.videoSeekBar.setMax(Play_Screenview.this.duration);
        }
    }

    public class VideoErrorListener implements MediaPlayer.OnErrorListener {
        /**
         * Returning true tells the MediaPlayer the error was handled here, so only this toast is
         * shown and the completion listener is not called for the error.
         */
        public boolean onError(MediaPlayer mp, int what, int extra) {
            Toast.makeText(Play_Screenview.this.getApplicationContext(), "Video Player Not Supproting", Toast.LENGTH_SHORT).show();
            return true;
        }
    }

    /**
     * Routes the on-screen back button through onBackPressed so it gets the same one-time rating
     * dialog as the system back key.
     */
    public class BackButtonListener implements View.OnClickListener {
        public void onClick(View v) {
            Play_Screenview.this.onBackPressed();
        }
    }

    /**
     * Toggles playback. The first press swaps the placeholder for the VideoView, and later presses
     * alternate between pausing and resuming. isPlaying is flipped only after the branch has read
     * it.
     */
    public class PlayButtonListener implements View.OnClickListener {
        public void onClick(View v) {
            if (Play_Screenview.this.isFirstPlay) {
                Play_Screenview.this.screenImage.setVisibility(View.GONE);
                Play_Screenview.this.videoView.setVisibility(View.VISIBLE);
                Play_Screenview.this.isFirstPlay = false;
            }
            if (Play_Screenview.this.isPlaying) {
                Play_Screenview.this.videoView.pause();
                Play_Screenview.this.handler.removeCallbacks(Play_Screenview.this.progressRunnable);
                Play_Screenview.this.playButton.setBackgroundResource(R.drawable.video_play);
            } else {
                // Seeks to the bar position before starting, so a drag made while paused takes
                // effect and a bar reset to 0 on completion restarts the track.
                Play_Screenview.this.videoView.seekTo(Play_Screenview.this.videoSeekBar.getProgress());
                Play_Screenview.this.videoView.start();
                // Starts the progress loop 500 ms out; pausing removes the pending callback so the
                // loop cannot keep running against a stopped player.
                Play_Screenview.this.handler.postDelayed(Play_Screenview.this.progressRunnable, 500);
                Play_Screenview.this.playButton.setBackgroundResource(R.drawable.video_pause);
            }
            Play_Screenview.this.isPlaying = !Play_Screenview.this.isPlaying;
        }
    }

    /**
     * Its only action is to remove any pending posts of itself from the handler.
     */
    public class HideControlsRunnable implements Runnable {
        public void run() {
            Play_Screenview.this.handler.removeCallbacks(Play_Screenview.this.hideRunnable);
        }
    }

    /**
     * Progress loop: while the player reports it is playing, copies the current position into the
     * bar and reposts itself every 500 ms. Otherwise it pins the bar to the full duration and
     * stops.
     */
    public class ProgressUpdater implements Runnable {
        public void run() {
            if (Play_Screenview.this.videoView.isPlaying()) {
                Play_Screenview.this.videoSeekBar.setProgress(Play_Screenview.this.videoView.getCurrentPosition());
                Play_Screenview.this.handler.postDelayed(Play_Screenview.this.progressRunnable, 500);
                return;
            }
            Play_Screenview.this.videoSeekBar.setProgress(Play_Screenview.this.duration);
            Play_Screenview.this.handler.removeCallbacks(Play_Screenview.this.progressRunnable);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Dismisses a progress dialog still on screen when the activity comes back to the front.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
    }

    /**
     * Dismisses any showing progress dialog before the activity leaves the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Seeks only when the finger is lifted, not on every progress change, so the player gets one
     * seek per drag; the bar is in milliseconds, like seekTo.
     */
    public void onStopTrackingTouch(SeekBar seekBar) {
        this.videoView.seekTo(seekBar.getProgress());
    }

    /**
     * Clears the keep-screen-on flag that onCreate set, suspends the VideoView when it reports
     * activated, then drops the progress dialog reference after dismissing it.
     */
    @Override
    public void onDestroy() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (this.videoView.isActivated()) {
            this.videoView.suspend();
            this.videoView.destroyDrawingCache();
        }
        super.onDestroy();
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
        this.progressDialog = null;
    }
}
