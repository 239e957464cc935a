package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Stand-in for the Google Mobile Ads SDK: the image assets of a native ad.
 */
public final class NativeAdImage {

    private NativeAdImage() {
    }

    /** One image of a native ad. */
    public static class Image {

        private final Drawable drawable;

        public Image(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable getDrawable() {
            return drawable;
        }
    }
}
