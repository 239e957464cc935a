package unnamed;

import android.util.Log;

/**
 * Stand-in for the ads client's log; writes to android.util.Log under the tag "Ads".
 */
public final class ClientLog {
    private ClientLog() {
    }

    public static void error(String message) {
        Log.e(LogUtil.TAG, message);
    }

    public static void error(String message, Throwable throwable) {
        Log.e(LogUtil.TAG, message, throwable);
    }

    public static void warn(String message, Throwable throwable) {
        Log.w(LogUtil.TAG, message, throwable);
    }
}
