/*
 * Checks AccessTokenManager's SharedPreferences cache: a saved token read back by a new instance
 * and then cleared, a token moved over from the LegacyTokenCache preferences, an unreadable cached
 * value, and saving null.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AccessTokenManagerTest {

    private Context context;
    private SharedPreferences legacy;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // The SDK is initialized before any manager is made.
        SdkConfig.sdkInitialize(context);
        legacy = context.getSharedPreferences(LegacyTokenCache.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    @Test
    public void savedTokenIsReadBackAndCleared() {
        AccessTokenManager manager = new AccessTokenManager();
        manager.saveToken(new AccessTokenData("abc"));
        // A fresh manager reads what the other one saved, so the token is kept in preferences, not
        // only in memory.
        assertEquals("abc", new AccessTokenManager().getToken().token);
        manager.clearToken();
        assertNull(manager.getToken());
    }

    @Test
    public void legacyTokenIsMigratedAndLegacyCacheCleared() {
        legacy.edit().putString(LegacyTokenCache.TOKEN_KEY, "old").commit();
        AccessTokenManager manager = new AccessTokenManager();
        assertEquals("old", manager.getToken().token);
        assertTrue(manager.hasCachedToken());
        // Moving the token over empties the legacy preferences.
        assertTrue(legacy.getAll().isEmpty());
    }

    @Test
    public void malformedCachedTokenGivesNullWithoutTouchingLegacyCache() {
        legacy.edit().putString(LegacyTokenCache.TOKEN_KEY, "old").commit();
        context.getSharedPreferences(AccessTokenManager.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE)
                .edit().putString(AccessTokenManager.CACHED_ACCESS_TOKEN_KEY, "{bad").commit();
        // An unreadable cached entry gives null, and the legacy token is neither used nor cleared.
        assertNull(new AccessTokenManager().getToken());
        assertFalse(legacy.getAll().isEmpty());
    }

    @Test(expected = NullPointerException.class)
    public void savingNullTokenThrows() {
        new AccessTokenManager().saveToken(null);
    }
}
