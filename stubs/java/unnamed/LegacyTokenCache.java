package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.util.Map;

/**
 * Stand-in for the Facebook SDK's legacy token cache, as AccessTokenManager uses it: a Bundle of
 * strings kept in its own SharedPreferences, loaded and cleared.
 */
public class LegacyTokenCache {

    public static final String SHARED_PREFERENCES_NAME = "unnamed.LegacyTokenCache";
    public static final String TOKEN_KEY = "token";

    private final SharedPreferences preferences;

    public LegacyTokenCache(Context context) {
        this.preferences = context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static boolean hasTokenInformation(Bundle bundle) {
        String token = bundle.getString(TOKEN_KEY);
        return token != null && !token.isEmpty();
    }

    public Bundle load() {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            if (entry.getValue() instanceof String) {
                bundle.putString(entry.getKey(), (String) entry.getValue());
            }
        }
        return bundle;
    }

    public void clear() {
        preferences.edit().clear().apply();
    }
}
