package com.facebook.ads;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Facebook Audience Network ad SDK: a native ad. The app lays out its texts;
 * registerViewForInteraction fills the media and icon views with a colour made from the
 * placement id and reports clicks on the clickable views to the listener.
 */
public class NativeAd extends NativeAdBase {

    private final List<View> registeredViews = new ArrayList<>();

    public NativeAd(Context context, String placementId) {
        super(context, placementId);
    }

    public String getAdSocialContext() {
        return isAdLoaded() ? "Liked by users of " + getPlacementId() : null;
    }

    public boolean hasCallToAction() {
        return getAdCallToAction() != null;
    }

    public String getSponsoredTranslation() {
        return isAdLoaded() ? "Sponsored" : null;
    }

    public void registerViewForInteraction(View view, MediaView mediaView, AdIconView adIconView,
                                           List<View> clickableViews) {
        unregisterView();
        int color = 0xFF000000 | getPlacementId().hashCode();
        mediaView.setBackground(new ColorDrawable(color));
        adIconView.setImageDrawable(new ColorDrawable(color));
        View.OnClickListener onClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAdClicked(NativeAd.this);
                }
            }
        };
        for (View clickable : clickableViews) {
            clickable.setOnClickListener(onClick);
            registeredViews.add(clickable);
        }
    }

    public void unregisterView() {
        for (View clickable : registeredViews) {
            clickable.setOnClickListener(null);
        }
        registeredViews.clear();
    }
}
