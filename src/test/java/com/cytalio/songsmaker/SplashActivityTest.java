package com.cytalio.songsmaker;

import static com.cytalio.songsmaker.AppTestSupport.nextStarted;
import static com.cytalio.songsmaker.AppTestSupport.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;

import com.cytalio.songsmaker.activity.SplashActivity;
import com.cytalio.songsmaker.activity.StartPage;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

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

    private static List<List<String>> idLists() {
        return Arrays.asList(AdConfig.fbNativeIds, AdConfig.fbNativeBannerIds, AdConfig.fbBannerIds,
                AdConfig.fbInterstitialIds, AdConfig.googleBannerIds, AdConfig.googleInterstitialIds,
                AdConfig.googleNativeIds);
    }

    @Before
    public void setUp() {
        idLists().forEach(List::clear);
        AdConfig.interstitialPriority = AdConfig.currentNetwork = AdConfig.googleInterstitialId = null;
    }

    private static SplashActivity start() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void onlineTheServersConfigFillsAdConfigAndTheStartPageOpens() throws Exception {
        StubServer server = AppTestSupport.startServer();
        try {
            SplashActivity splash = start();
            Intent[] next = new Intent[1];
            assertTrue(runUntil(() -> (next[0] = nextStarted(splash)) != null, 5000));
            assertEquals(StartPage.class.getName(), next[0].getComponent().getClassName());
            assertTrue(splash.isFinishing());
            for (List<String> ids : idLists()) {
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
        long created = SystemClock.uptimeMillis();
        SplashActivity splash = start();
        assertEquals("No Internet Conection Available", ShadowToast.getTextOfLatestToast());
        assertEquals("0", AdConfig.interstitialPriority);
        assertEquals("fb", AdConfig.currentNetwork);
        assertEquals("ca-app-pub-3940256099942544/10312", AdConfig.googleInterstitialId);
        idleFor(created + 999 - SystemClock.uptimeMillis()); // setup() moves the clock a little
        assertNull(nextStarted(splash));
        idleFor(1);
        assertEquals(StartPage.class.getName(), nextStarted(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertTrue(AdConfig.googleInterstitialIds.isEmpty());
    }

    @Test
    public void aNetworkErrorOnlyShowsAToast() throws Exception {
        try (ServerSocket closed = new ServerSocket(0)) {
            AdConfig.configUrl = "http://localhost:" + closed.getLocalPort() + "/config.json";
        }
        SplashActivity splash = start();
        assertTrue(runUntil(() -> ShadowToast.getTextOfLatestToast() != null, 3000));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("ConnectException"));
        idleFor(2500);
        assertNull(nextStarted(splash));
        assertFalse(splash.isFinishing());
        assertNull(AdConfig.interstitialPriority);
    }
}
