/*
 * Stores one access token as JSON in a private SharedPreferences file and reads it back. It also
 * moves a token out of an older bundle-based cache the first time none is stored. getToken reads
 * the preferences entry first. Only when that key is absent and SdkConfig reports the SDK
 * initialized does it load the legacy cache, save that token through saveToken and clear the
 * legacy cache. clearToken removes the preferences entry and, under the same initialization check,
 * clears the legacy cache.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public class AccessTokenManager {

    public final SharedPreferences sharedPreferences;
    public final TokenCacheFactory tokenCacheFactory;

    // Created lazily by getTokenCache().
    public LegacyTokenCache tokenCache;

    /**
     * Takes the preferences store and cache factory as given; the no-argument constructor below
     * builds both from the SDK's application context.
     */
    public AccessTokenManager(
            final SharedPreferences sharedPreferences,
            final TokenCacheFactory tokenCacheFactory) {
        this.sharedPreferences = sharedPreferences;
        this.tokenCacheFactory = tokenCacheFactory;
    }

    public AccessTokenManager() {
        this(
                SdkConfig.getApplicationContext().getSharedPreferences(
                        SHARED_PREFERENCES_NAME,
                        Context.MODE_PRIVATE),
                new TokenCacheFactory()
        );
    }

    public void saveToken(final AccessTokenData accessToken) {
        // A null token throws NullPointerException before anything is written.
        java.util.Objects.requireNonNull(accessToken, "accessToken");

        // If toJson throws JSONException nothing is written, and any token stored earlier stays in
        // place.
        try {
            final JSONObject jsonObject = accessToken.toJson();

            sharedPreferences.edit()
                    .putString(
                            AccessTokenManager.CACHED_ACCESS_TOKEN_KEY,
                            jsonObject.toString())
                    .apply();
        } catch (final JSONException e) {
            // Swallowed.
        }
    }

    public void clearToken() {
        sharedPreferences.edit()
                .remove(CACHED_ACCESS_TOKEN_KEY)
                .apply();

        // Clear legacy access token cache.
        if (isFacebookReady()) {
            // Skipped when the SDK is not initialized, in which case only the preferences entry is
            // removed.
            getTokenCache().clear();
        }
    }

    public AccessTokenData getToken() {
        // Only the key's presence is checked, so a stored but malformed value makes
        // loadCachedToken return null without falling back to the legacy cache.
        final boolean hasCachedToken = hasCachedToken();
        AccessTokenData token = null;

        if (hasCachedToken) {
            token = loadCachedToken();
        } else if (isFacebookReady()) {
            // No cached token is present, check the legacy token cache.
            token = fetchLegacyToken();
            // Once moved, the token exists only in preferences, so the next call takes the cached
            // branch.
            if (token != null) {
                saveToken(token);
                // Clear the legacy token cache.
                getTokenCache().clear();
            }
        }

        return token;
    }

    /**
     * Determine if the SDK has been initialized.
     *
     * @return true if the SDK can be used
     */
    public final boolean isFacebookReady() {
        final boolean isFacebookInitialized = SdkConfig.isInitialized();

        return isFacebookInitialized;
    }

    public final AccessTokenData fetchLegacyToken() {
        final Bundle bundle = getTokenCache().load();
        // A null bundle or one without token information yields null.
        if (bundle != null && LegacyTokenCache.hasTokenInformation(bundle)) {
            return AccessTokenData.fromBundle(bundle);
        }

        return null;
    }

    public final boolean hasCachedToken() {
        return sharedPreferences.contains(CACHED_ACCESS_TOKEN_KEY);
    }

    public final AccessTokenData loadCachedToken() {
        // A missing key and unparseable JSON both end in null.
        final String tokenJson = sharedPreferences.getString(CACHED_ACCESS_TOKEN_KEY, null);

        if (tokenJson != null) {
            try {
                final JSONObject tokenData = new JSONObject(tokenJson);
                return AccessTokenData.fromJson(tokenData);
            } catch (final JSONException ex) {
                return null;
            }
        }

        return null;
    }

    public final LegacyTokenCache getTokenCache() {
        // The second check inside the lock means concurrent first calls create the cache through
        // the factory only once.
        if (tokenCache == null) {
            synchronized (this) {
                if (tokenCache == null) {
                    tokenCache = tokenCacheFactory.create();
                }
            }
        }
        return tokenCache;
    }

    /**
     * Key of the single JSON entry kept in the preferences file named by SHARED_PREFERENCES_NAME.
     */
    static final String CACHED_ACCESS_TOKEN_KEY = "com.facebook.AccessTokenManager.CachedAccessToken";
    public static final String SHARED_PREFERENCES_NAME = "com.facebook.AccessTokenManager.SharedPreferences";

    public static class TokenCacheFactory {
        public LegacyTokenCache create() {
            return new LegacyTokenCache(
                    SdkConfig.getApplicationContext());
        }
    }
}
