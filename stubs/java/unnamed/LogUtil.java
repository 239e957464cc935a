package unnamed;

import android.util.Log;

/**
 * Stand-in for the ads SDK's log helper; writes to android.util.Log under the tag "Ads".
 */
public final class LogUtil {
    static final String TAG = "Ads";

    private LogUtil() {
    }

    public static boolean isLoggable(int level) {
        return Log.isLoggable(TAG, level);
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }
}
