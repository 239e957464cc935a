package unnamed;

import android.graphics.drawable.ColorDrawable;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Google Mobile Ads SDK: a loaded native ad. Its assets are made from the ad
 * unit id it was loaded for: texts naming the id, one image and an icon in a colour taken from
 * the id, and no video.
 */
public class GoogleNativeAd {

    /** Called on the main looper when a native ad has loaded. */
    public interface OnLoadedListener {
        void onLoaded(GoogleNativeAd ad);
    }

    private final String adUnitId;
    private final VideoController videoController = new VideoController(false);
    private final NativeAdImage.Image image;

    public GoogleNativeAd(String adUnitId) {
        this.adUnitId = adUnitId;
        this.image = new NativeAdImage.Image(new ColorDrawable(0xFF000000 | adUnitId.hashCode()));
    }

    public VideoController getVideoController() {
        return videoController;
    }

    public List<NativeAdImage.Image> getImages() {
        return Collections.singletonList(image);
    }

    public String getHeadline() {
        return "Ad for " + adUnitId;
    }

    public String getBody() {
        return "Body of " + adUnitId;
    }

    public String getCallToAction() {
        return "Open " + adUnitId;
    }

    public NativeAdImage.Image getIcon() {
        return image;
    }

    public String getPrice() {
        return "Price of " + adUnitId;
    }

    public String getStore() {
        return "Store of " + adUnitId;
    }
}
