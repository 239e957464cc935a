package unnamed;

import android.content.Context;

/**
 * Stand-in for the Facebook SDK's global state, as AccessTokenManager uses it: whether the SDK was
 * initialised and its application context.
 */
public final class SdkConfig {

    private static Context applicationContext;

    private SdkConfig() {
    }

    public static synchronized void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public static synchronized boolean isInitialized() {
        return applicationContext != null;
    }

    public static synchronized Context getApplicationContext() {
        return applicationContext;
    }
}
