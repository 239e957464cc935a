package unnamed;

import android.util.Log;

/**
 * Stand-in for the ads SDK's error log; writes to android.util.Log under the tag "Ads".
 */
public final class AdLog {
    private AdLog() {
    }

    public static void error(String message, Throwable throwable) {
        Log.e(LogUtil.TAG, message, throwable);
    }
}
