/*
 * Covers the splash screen's config fetch: online it loads the stub server's config into the
 * static AdConfig lists and fields, offline it sets fixed values, and on a refused connection or
 * an odd config body it still opens the start page exactly once. Tests wait on real work with
 * runUntil and move the main looper clock with idleFor for timed checks. setUp clears the lists
 * and fields first, since they are static and a config adds to them.
 */
package com.cytalio.songsmaker;

import static com.cytalio.songsmaker.AppTestSupport.nextStarted;
import static com.cytalio.songsmaker.AppTestSupport.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;

import com.cytalio.songsmaker.activity.SplashActivity;
import com.cytalio.songsmaker.activity.StartPage;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import unnamed.AdConfig;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * The seven ID lists a config fills; both the reset and the size checks go through this one
     * list.
     */
    private static List<List<String>> idLists() {
        return Arrays.asList(AdConfig.fbNativeIds, AdConfig.fbNativeBannerIds, AdConfig.fbBannerIds,
                AdConfig.fbInterstitialIds, AdConfig.googleBannerIds, AdConfig.googleInterstitialIds,
                AdConfig.googleNativeIds);
    }

    @Before
    public void setUp() {
        // Cleared in place, since the config adds to these same list objects, as the 32 IDs from
        // two entries in the last test show.
        idLists().forEach(List::clear);
        AdConfig.interstitialPriority = AdConfig.currentNetwork = AdConfig.googleInterstitialId = null;
    }

    private static SplashActivity start() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    private static void idleFor(long millis) {
        // Advances the main looper's clock and runs anything posted within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void onlineTheServersConfigFillsAdConfigAndTheStartPageOpens() throws Exception {
        StubServer server = AppTestSupport.startServer();
        try {
            SplashActivity splash = start();
            Intent[] next = new Intent[1];
            // The array lets the lambda hand back the intent it found.
            assertTrue(runUntil(() -> (next[0] = nextStarted(splash)) != null, 5000));
            assertEquals(StartPage.class.getName(), next[0].getComponent().getClassName());
            assertTrue(splash.isFinishing());
            // The ad failed to load; the two-second check opens no second start page.
            idleFor(2500);
            assertNull(nextStarted(splash));
            for (List<String> ids : idLists()) {
                // One config entry gives sixteen IDs to each list.
                assertEquals(16, ids.size());
            }
            for (int i = 0; i < 16; i++) {
                assertEquals("test-google-interstitial-" + i, AdConfig.googleInterstitialIds.get(i));
            }
            assertEquals("0", AdConfig.interstitialPriority);
            assertEquals("fb", AdConfig.currentNetwork);
        } finally {
            server.stop();
        }
    }

    @Test
    public void offlineSetsTheFixedValuesAndOpensTheStartPageAfterOneSecond() {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class))
                .setActiveNetworkInfo(null);
        // The one-second delay is counted from creation, so the clock is read before the activity
        // starts.
        long created = SystemClock.uptimeMillis();
        SplashActivity splash = start();
        assertEquals("No Internet Conection Available", ShadowToast.getTextOfLatestToast());
        assertEquals("0", AdConfig.interstitialPriority);
        assertEquals("fb", AdConfig.currentNetwork);
        assertEquals("ca-app-pub-3940256099942544/10312", AdConfig.googleInterstitialId);
        idleFor(created + 999 - SystemClock.uptimeMillis()); // setup() moves the clock a little
        // At 999 ms nothing has started; one more millisecond reaches the one-second mark.
        assertNull(nextStarted(splash));
        idleFor(1);
        assertEquals(StartPage.class.getName(), nextStarted(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The offline path sets only single values; the ID lists stay empty.
        assertTrue(AdConfig.googleInterstitialIds.isEmpty());
    }

    @Test
    public void aNetworkErrorShowsAToastAndOpensTheStartPage() throws Exception {
        // Binding port 0 gets a free port; closing the socket leaves nothing listening there, so
        // the request is refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            AdConfig.configUrl = "http://localhost:" + closed.getLocalPort() + "/config.json";
        }
        SplashActivity splash = start();
        assertTrue(runUntil(() -> ShadowToast.getTextOfLatestToast() != null, 3000));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("ConnectException"));
        assertEquals(StartPage.class.getName(), nextStarted(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The failed fetch leaves AdConfig unset.
        assertNull(AdConfig.interstitialPriority);
    }

    @Test
    public void aConfigWithoutEntriesWithAMissingKeyOrWithTwoEntriesOpensTheStartPageOnce() throws Exception {
        // The first entry of the stub server's config file is the base for the three odd bodies.
        JSONObject entry = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/server/data/config.json")),
                StandardCharsets.UTF_8)).getJSONArray("data").getJSONObject(0);
        JSONObject missingKey = new JSONObject(entry.toString());
        missingKey.remove("fb_native_five");
        // No entries, one entry without fb_native_five, and the same entry twice.
        String[] bodies = {"{\"data\": []}", new JSONObject().put("data", new JSONArray().put(missingKey)).toString(),
                new JSONObject().put("data", new JSONArray().put(entry).put(entry)).toString()};
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        String[] body = new String[1];
        // Every request gets whatever body[0] holds, so one server serves all three cases in turn.
        server.createContext("/", exchange -> {
            byte[] bytes = body[0].getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        try {
            AdConfig.configUrl = "http://localhost:" + server.getAddress().getPort() + "/config.json";
            for (String config : bodies) {
                body[0] = config;
                // Clears AdConfig between bodies, so each case starts from empty lists.
                setUp();
                SplashActivity splash = start();
                assertTrue(config, runUntil(() -> splash.isFinishing(), 3000));
                assertEquals(StartPage.class.getName(), nextStarted(splash).getComponent().getClassName());
                idleFor(2500);
                // Waiting past the two-second check proves no second start page follows.
                assertNull(config, nextStarted(splash));
            }
            // Only the last body's lists survive, since setUp cleared the earlier ones; its two
            // entries give sixteen IDs each, 32 in all.
            assertEquals(32, AdConfig.googleNativeIds.size());
        } finally {
            server.stop(0);
        }
    }
}
