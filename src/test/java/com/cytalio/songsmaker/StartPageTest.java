/*
 * Covers the start page: the more-apps grid from the stub server and its saved copy, the rate
 * button's store links, the rating dialog shown on back, and the storage permission request. Each
 * test builds a fresh page through start. setUp clears the static app list and grants both storage
 * permissions, so no permission request comes up unless a test denies one.
 */
package com.cytalio.songsmaker;

import static com.cytalio.songsmaker.AppTestSupport.nextStarted;
import static com.cytalio.songsmaker.AppTestSupport.runUntil;
import static com.cytalio.songsmaker.AppTestSupport.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytalio.songsmaker.activity.StartPage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import unnamed.AdConfig;
import unnamed.AppListItem;

@RunWith(RobolectricTestRunner.class)
public class StartPageTest {

    /**
     * The two storage permissions the page asks for in one request.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * The app names the stub server lists, in this order.
     */
    private static final List<String> APPS = Arrays.asList("Birthday Cards Maker", "Cake Photo Frames", "Party Invitations");

    @Before
    public void setUp() {
        // allApps is static and would otherwise carry apps over from an earlier page.
        StartPage.allApps.clear();
        AdConfig.frontNative = null;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
    }

    private static StartPage start() {
        return Robolectric.buildActivity(StartPage.class).setup().get();
    }

    private static String store(StartPage page, String prefix) {
        return prefix + "details?id=" + page.getPackageName();
    }

    private static void offline(StartPage page) {
        shadowOf(page.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    @Test
    public void moreAppsGridShowsServerAppsFourToARowAndSavesThem() throws Exception {
        StubServer server = AppTestSupport.startServer();
        try {
            StartPage page = start();
            ViewGroup grid = page.findViewById(R.id.recycleview);
            assertTrue(runUntil(() -> grid.getChildCount() > 0, 5000));
            // All apps land in a single row, and that row holds four children.
            assertEquals(1, grid.getChildCount());
            assertEquals(4, ((ViewGroup) grid.getChildAt(0)).getChildCount());
            assertEquals(APPS, visibleTexts(grid));
            List<String> saved = new ArrayList<>();
            // The list saved under applistexit must hold the same three apps in the same order.
            for (AppListItem app : StartPage.loadAppList(page, "applistexit")) {
                saved.add(app.getAppName());
            }
            assertEquals(APPS, saved);
            // A recreated start page fetches again and lists each app once.
            ViewGroup again = start().findViewById(R.id.recycleview);
            assertTrue(runUntil(() -> again.getChildCount() > 0, 5000));
            assertEquals(APPS, visibleTexts(again));
        } finally {
            server.stop();
        }
    }

    @Test
    public void rateOpensMarketFallsBackToWebAndToastsOffline() {
        StartPage page = start();
        // With activity checking on, starting an intent that nothing resolves throws, so only a
        // resolvable link can be opened.
        shadowOf(page.getApplication()).checkActivities(true);
        Uri web = Uri.parse(store(page, "http://play.google.com/store/apps/"));
        // With only the web link resolvable, the market link fails and the page falls back to the
        // web.
        shadowOf(page.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), new ResolveInfo());
        page.findViewById(R.id.rate).performClick();
        assertEquals(web, nextStarted(page).getData());

        Uri market = Uri.parse(store(page, "market://"));
        // Once the market link resolves, it is opened instead of the web link.
        shadowOf(page.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, market), new ResolveInfo());
        page.findViewById(R.id.rate).performClick();
        assertEquals(market, nextStarted(page).getData());

        // Offline, the page toasts and opens no link at all.
        offline(page);
        page.findViewById(R.id.rate).performClick();
        assertNull(nextStarted(page));
        assertEquals("No Internet Conection Available", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ratingDialogKeepsLowStarsOpensStoreForHighAndLaterFinishes() {
        StartPage page = start();
        page.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Stars one to three each show their own status text, keep the dialog open and open
        // nothing.
        int[] stars = {R.id.star_1, R.id.star_2, R.id.star_3};
        int[] texts = {R.string.style3_content_1star, R.string.style3_content_2star, R.string.style3_content_3star};
        for (int i = 0; i < 3; i++) {
            dialog.findViewById(stars[i]).performClick();
            assertEquals(page.getString(texts[i]), ((TextView) dialog.findViewById(R.id.tv_status)).getText().toString());
            assertTrue(dialog.isShowing());
            assertNull(nextStarted(page));
        }
        // Five stars open the market link.
        dialog.findViewById(R.id.star_5).performClick();
        assertEquals(Uri.parse(store(page, "market://")), nextStarted(page).getData());

        // Later closes the dialog and finishes the page.
        dialog.findViewById(R.id.btn_later).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(page.isFinishing());
    }

    @Test
    public void ratingOfflineShowsWarningThatOkCloses() {
        StartPage page = start();
        offline(page);
        page.onBackPressed();
        Dialog rating = ShadowDialog.getLatestDialog();
        // Four stars while offline bring up a second dialog over the rating dialog.
        rating.findViewById(R.id.star_4).performClick();
        Dialog warning = ShadowDialog.getLatestDialog();
        assertTrue(warning != rating && warning.isShowing());
        assertTrue(visibleTexts(warning.getWindow().getDecorView()).contains("No Internet Conection Available"));
        assertNull(nextStarted(page));
        ArrayList<View> ok = new ArrayList<>();
        // The warning's OK button is found by its text.
        warning.getWindow().getDecorView().findViewsWithText(ok, "OK", View.FIND_VIEWS_WITH_TEXT);
        ok.get(0).performClick();
        assertFalse(warning.isShowing());
        // OK closes only the warning; the rating dialog stays up.
        assertTrue(rating.isShowing());
    }

    @Test
    public void storagePermissionRequestedWhenMissingAndResultToasted() {
        // With both permissions granted in setUp, no request is made.
        assertNull(shadowOf(start()).getLastRequestedPermission());
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        StartPage page = start();
        String[] perms = shadowOf(page).getLastRequestedPermission().requestedPermissions;
        assertEquals(Arrays.asList(STORAGE), Arrays.asList(perms));
        // Request code 1; the first grant result decides which toast shows.
        page.onRequestPermissionsResult(1, perms, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("Permission Granted", ShadowToast.getTextOfLatestToast());
        page.onRequestPermissionsResult(1, perms, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Permission Denied", ShadowToast.getTextOfLatestToast());
    }
}
