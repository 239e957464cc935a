package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.Window;

/**
 * Stand-in for the ads SDK's window helper: the size of an activity's content area.
 */
public final class WindowUtil {
    private WindowUtil() {
    }

    /** Width and height in pixels of the activity's content view. */
    public static int[] getContentSize(Activity activity) {
        View content = activity.getWindow().findViewById(Window.ID_ANDROID_CONTENT);
        return new int[] {content.getWidth(), content.getHeight()};
    }
}
