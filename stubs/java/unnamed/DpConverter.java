package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Stand-in for the ads SDK's density converter: converts between dp and pixels with the display
 * metrics' density.
 */
public final class DpConverter {
    public int toPixels(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int pixelsToDp(DisplayMetrics metrics, int pixels) {
        return Math.round(pixels / metrics.density);
    }
}
