/*
 * Drives the start page's interstitial flow through a table of cases. Each row sets the ad order,
 * the current network and whether loads fill, then taps a button. It then checks the screen
 * opened, the network chosen next, which ad was shown and which ID was loaded next. Further cases
 * cover short ID lists wrapping at their end and the one-second retry when offline. The state
 * lives in AdConfig's static fields, so each case resets the fields it depends on.
 */
package com.cytalio.songsmaker;

import static com.cytalio.songsmaker.AppTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.cytalio.songsmaker.activity.MyCreation;
import com.cytalio.songsmaker.activity.StartPage;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAd;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import unnamed.AdConfig;
import unnamed.AdHelperActivity;
import unnamed.GoogleAdRequest;
import unnamed.GoogleInterstitial;

@RunWith(RobolectricTestRunner.class)
public class AdRotationTest {

    // order, network before, fill, button -> screen opened, network after, ad shown, next ad loaded
    private static final String[] ROWS = {
        "0 fb 0 start FindDownloadActivity_2 google - fb-0",
        "0 google 1 creation MyCreation startapp google g-0",
        "0 startapp 1 start FindDownloadActivity_2 fb - -",
        "1 google 0 creation MyCreation google - fb-0",
        "2 fb 1 start FindDownloadActivity_2 startapp google g-0",
        "3 google 1 creation MyCreation startapp - -",
        "4 google 0 start FindDownloadActivity_2 fb - g-0",
        "4 google 1 creation MyCreation startapp google g-0",
        "5 fb 1 start none fb - -",
        "5 startapp 0 creation MyCreation google - -",
        "6 google 1 start FindDownloadActivity_2 startapp fb fb-0",
        "6 startapp 0 creation MyCreation fb - -",
    };

    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        AdConfig.frontNative = null;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        AdConfig.fbInterstitialIds.clear();
        AdConfig.googleInterstitialIds.clear();
        // Sixteen IDs per network, so index 15 is the last one and the load after it must wrap to
        // index 0.
        for (int i = 0; i < 16; i++) {
            AdConfig.fbInterstitialIds.add("fb-" + i);
            AdConfig.googleInterstitialIds.add("g-" + i);
        }
    }

    @After
    public void tearDown() {
        // The fill flags are static and would otherwise carry into the next test.
        AdSettings.fill = GoogleAdRequest.fill = false;
        server.stop();
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void eachOrderOpensTheScreenRotatesTheNetworkAndLoadsTheNextId() {
        idleFor(3000); // the buttons ignore clicks within 3 s of the last, which starts at 0
        for (String row : ROWS) {
            String[] cols = row.split(" ");
            AdConfig.interstitialPriority = cols[0];
            AdConfig.currentNetwork = cols[1];
            AdSettings.fill = GoogleAdRequest.fill = cols[2].equals("1");
            // StartPage loads ids 15; the next load wraps round to 0
            AdConfig.facebookIndex = AdConfig.googleIndex = 15;
            StartPage page = Robolectric.buildActivity(StartPage.class).setup().get();
            // Lets the page's startup ad loads settle before the ads are captured.
            idleFor(100);
            // Captured before the tap, since a later load replaces these AdConfig fields.
            InterstitialAd fb = AdConfig.facebookInterstitial;
            GoogleInterstitial google = AdConfig.googleInterstitial;
            page.findViewById(cols[3].equals("start") ? R.id.start : R.id.creation).performClick();
            // Gives the ad flow time to move on after the tap.
            idleFor(2500);
            Intent next = nextStarted(page);
            // The test treats the captured ad that alone stops reporting loaded as the one shown.
            // If fb is still loaded and google is not, the result is "google"; if both report
            // alike, the result is "-".
            String shown = fb.isAdLoaded() == google.isLoaded() ? "-" : fb.isAdLoaded() ? "google" : "fb";
            // An index of 1 means a further load ran after the click. From 16, past the end of 16
            // IDs, the index wraps to 0, loads "fb-0" or "g-0" and moves on to 1.
            String loaded = AdConfig.facebookIndex == 1 ? AdConfig.facebookInterstitial.getPlacementId()
                    : AdConfig.googleIndex == 1 ? "g-0" : "-";
            // Comparing whole rows makes a failure print the expected case and the actual case
            // side by side.
            assertEquals(row, String.join(" ", cols[0], cols[1], cols[2], cols[3],
                    next == null ? "none" : next.getComponent().getClassName().replaceAll(".*\\.", ""),
                    AdConfig.currentNetwork, shown, loaded));
            // Each tap may start at most one screen.
            assertNull(row, nextStarted(page));
        }
    }

    @Test
    public void shortIdListsWrapAtTheirEnd() {
        // Leaves two IDs in each list, so index 2 is already past the end.
        AdConfig.fbInterstitialIds.subList(2, 16).clear();
        AdConfig.googleInterstitialIds.subList(2, 16).clear();
        AdConfig.facebookIndex = AdConfig.googleIndex = 2;
        AdHelperActivity.loadFacebookAd(RuntimeEnvironment.getApplication());
        AdHelperActivity.loadGoogleAd(RuntimeEnvironment.getApplication());
        assertEquals("fb-0", AdConfig.facebookInterstitial.getPlacementId());
        // The load wrapped to index 0 and then moved the index on to 1.
        assertEquals(1, AdConfig.googleIndex);
    }

    @Test
    public void offlineShowsAToastAndRetriesOneSecondLater() {
        StartPage page = Robolectric.buildActivity(StartPage.class).setup().get();
        // With no active network, AdConfig.isNetworkAvailable returns false.
        shadowOf(page.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        idleFor(3000);
        page.findViewById(R.id.creation).performClick();
        assertEquals("No Internet Connection Available", ShadowToast.getTextOfLatestToast());
        // At 999 ms nothing has started yet; the single extra millisecond shows that the retry
        // fires at exactly one second.
        idleFor(999);
        assertNull(nextStarted(page));
        idleFor(1);
        assertEquals(MyCreation.class.getName(), nextStarted(page).getComponent().getClassName());
    }
}
