package unnamed;

import android.app.Activity;
import android.graphics.Rect;

/**
 * Stand-in for the ads SDK's platform helper singleton: reads window values of an activity.
 */
public final class Platform {
    private static final Platform INSTANCE = new Platform();

    public static Platform getInstance() {
        return INSTANCE;
    }

    /** Top and left insets in pixels: where the window's visible frame starts. */
    public int[] getWindowInsets(Activity activity) {
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        return new int[] {frame.top, frame.left};
    }
}
