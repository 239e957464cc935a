/*
 * Checks which native-ad containers each screen fills for each front or inner mode value, and
 * which ID from the rotated AdConfig lists each load uses. setUp gives each list sixteen IDs and a
 * starting index, with both fill flags on so every ad request is answered. Each test starts
 * screens through start and checks containers through assertShows, which runs the main looper
 * until an ad view is added. Because AdConfig and the fill flags are static, setUp and tearDown
 * reset them so values do not carry over between tests.
 */
package com.cytalio.songsmaker;

import static com.cytalio.songsmaker.AppTestSupport.runUntil;
import static com.cytalio.songsmaker.AppTestSupport.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.cytalio.songsmaker.activity.FindDownloadActivity_2;
import com.cytalio.songsmaker.activity.MyCreation;
import com.cytalio.songsmaker.activity.Play_Screenview;
import com.cytalio.songsmaker.activity.StartPage;
import com.facebook.ads.AdSettings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AdConfig;
import unnamed.GoogleAdRequest;

/** Native ads per mode on every screen, with the stand-in SDKs filling from the rotated ID lists. */
@RunWith(RobolectricTestRunner.class)
public class NativeAdsTest {

    /**
     * The four ad containers on the start page, in the column order of the expected table; the
     * no-fill test also looks them up on the other screens, where some may be absent.
     */
    private static final int[] START_IDS = {R.id.native_fad_container, R.id.native_gad_container,
            R.id.adView_fads, R.id.adView_gads};

    @Before
    public void setUp() {
        // Indexes 3, 5 and 15 make the first loads use fbn3, fbb5 and gn15, and put the Google
        // list one step from its end so that wrapping shows up.
        AdConfig.interstitialPriority = "0";
        AdConfig.currentNetwork = "fb";
        // Keeps the app-list fetch on the local machine.
        AdConfig.appListUrl = "http://localhost:1/apps.json";
        AdConfig.fbNativeIds = ids("fbn");
        AdConfig.fbNativeBannerIds = ids("fbb");
        AdConfig.googleNativeIds = ids("gn");
        AdConfig.fbNativeIndex = 3;
        AdConfig.fbNativeBannerIndex = 5;
        AdConfig.googleNativeIndex = 15;
        AdSettings.fill = true;
        GoogleAdRequest.fill = true;
    }

    @After
    public void tearDown() {
        // The fill flags are static, so they are turned off again for any test that runs after
        // this class.
        AdSettings.fill = false;
        GoogleAdRequest.fill = false;
    }

    @Test
    public void startPageShowsEachModesAdsFromTheNextIds() throws Exception {
        // Google loads wrap from the 16th ID to the first: gn15, gn0, gn1.
        String[][] expected = {
                {"Advertiser of fbn3", null, null, "Ad for gn15"},
                {null, "Ad for gn0", "Advertiser of fbb5", null},
                {null, null, null, "Ad for gn1"}};
        // Each mode builds a fresh start page against the same shared indexes, so the IDs keep
        // advancing across modes: mode 2 gets gn0 because mode 1 already used gn15.
        for (int mode = 0; mode < 3; mode++) {
            AdConfig.frontNative = String.valueOf(mode + 1);
            Activity page = Robolectric.buildActivity(StartPage.class).setup().get();
            for (int i = 0; i < START_IDS.length; i++) {
                assertShows(page, START_IDS[i], expected[mode][i]);
            }
        }
        // One native load, one native-banner load and three Google loads: 3 to 4, 5 to 6, and 15
        // to 16, then 1, then 2 after wrapping.
        assertEquals(4, AdConfig.fbNativeIndex);
        assertEquals(6, AdConfig.fbNativeBannerIndex);
        assertEquals(2, AdConfig.googleNativeIndex);
    }

    @Test
    public void songMakerShowsTheInnerModesAd() throws Exception {
        AdConfig.innerNative = "1";
        assertShows(start(FindDownloadActivity_2.class, null), R.id.native_fad_container, "Advertiser of fbn3");
        AdConfig.innerNative = "2";
        assertShows(start(FindDownloadActivity_2.class, null), R.id.native_gad_container, "Ad for gn15");
    }

    @Test
    public void myCreationShowsTheInnerModesAd() throws Exception {
        AdConfig.innerNative = "2";
        Activity activity = start(MyCreation.class, null);
        assertShows(activity, R.id.native_gad_container, "Ad for gn15");
        assertShows(activity, R.id.native_fad_container, null);
        // After gn15 loads, the stored index is 16, not 0; the wrap is applied when the next load
        // reads it, which is why the start-page test gets gn0 next.
        assertEquals(16, AdConfig.googleNativeIndex);
    }

    @Test
    public void playerShowsTheFrontModesAd() throws Exception {
        AdConfig.frontNative = "1";
        Activity activity = start(Play_Screenview.class, "/nowhere/song.mp3");
        assertShows(activity, R.id.native_fad_container, "Advertiser of fbn3");
        assertShows(activity, R.id.native_gad_container, null);
        // Only the native index moves, since the player showed a native ad and no Google ad.
        assertEquals(4, AdConfig.fbNativeIndex);
    }

    @Test
    public void shortIdListsWrapAtTheirEnd() throws Exception {
        AdConfig.fbNativeIds = new ArrayList<>(Arrays.asList("fbn0", "fbn1"));
        AdConfig.googleNativeIds = new ArrayList<>(Arrays.asList("gn0", "gn1"));
        // An index equal to the list size of two must wrap to the first entry, giving fbn0 and
        // gn0.
        AdConfig.fbNativeIndex = AdConfig.googleNativeIndex = 2;
        AdConfig.innerNative = "1";
        assertShows(start(FindDownloadActivity_2.class, null), R.id.native_fad_container, "Advertiser of fbn0");
        AdConfig.innerNative = "2";
        assertShows(start(FindDownloadActivity_2.class, null), R.id.native_gad_container, "Ad for gn0");
    }

    @Test
    public void withoutFillNothingShowsAndNothingThrows() throws Exception {
        AdSettings.fill = false;
        GoogleAdRequest.fill = false;
        List<Activity> screens = new ArrayList<>();
        for (String mode : new String[]{"1", "2"}) {
            AdConfig.frontNative = mode;
            AdConfig.innerNative = mode;
            screens.add(Robolectric.buildActivity(StartPage.class).setup().get());
            screens.add(start(FindDownloadActivity_2.class, null));
            screens.add(start(MyCreation.class, null));
            screens.add(start(Play_Screenview.class, "/nowhere/song.mp3"));
        }
        // The condition never holds, so this only runs the main looper for 300 ms to let any
        // pending ad callbacks arrive.
        runUntil(() -> false, 300);
        for (Activity screen : screens) {
            for (int id : START_IDS) {
                ViewGroup box = screen.findViewById(id);
                // A screen may lack a container, so null passes; otherwise nothing may have been
                // added to it.
                assertTrue(box == null || box.getChildCount() == 0);
            }
        }
    }

    private static Activity start(Class<? extends Activity> screen, String audioPath) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        // Only the player is given a path, with the extras that opening it from a list would send.
        if (audioPath != null) {
            intent.putExtra("audiopath", audioPath).putExtra("fromList", true);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The container is shown and its ad's texts include {@code text}; a null text: hidden. */
    private static void assertShows(Activity activity, int id, String text) throws Exception {
        ViewGroup box = activity.findViewById(id);
        // A hidden container is checked at once, without waiting for a load.
        if (text == null) {
            assertEquals(View.GONE, box.getVisibility());
            return;
        }
        // Waits up to one second of looper time for the ad view; a timeout fails with the expected
        // text as its message.
        assertTrue(text, runUntil(() -> box.getChildCount() > 0, 1000));
        assertEquals(View.VISIBLE, box.getVisibility());
        assertTrue(visibleTexts(box).toString(), visibleTexts(box).contains(text));
    }

    private static ArrayList<String> ids(String prefix) {
        // Sixteen IDs, prefix0 through prefix15, in a mutable list the tests can replace.
        String[] ids = new String[16];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = prefix + i;
        }
        return new ArrayList<>(Arrays.asList(ids));
    }
}
