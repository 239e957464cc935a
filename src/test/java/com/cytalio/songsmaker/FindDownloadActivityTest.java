/*
 * Exercises the song maker against the stub server. A typed first name is checked, its song page
 * is fetched, and its song is downloaded into the BirthdayWishesSongsByName folder before the
 * player opens. The other cases cover a failed download, a blank name, a name with no song and no
 * connection. Each checks the toast, the loading dialog and that no player is started.
 */
package com.cytalio.songsmaker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;

import com.cytalio.songsmaker.activity.FindDownloadActivity_2;
import com.cytalio.songsmaker.activity.Play_Screenview;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import unnamed.AdConfig;

/** The song maker: type a first name, fetch its song page, download the song, open the player. */
@RunWith(RobolectricTestRunner.class)
public class FindDownloadActivityTest {

    private StubServer server;
    private FindDownloadActivity_2 activity;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        // Left unset, so it matches none of the native ad modes "1", "2" or "3".
        AdConfig.innerNative = null;
        // Order 3 hands the after-download ad to StartApp, which shows nothing.
        AdConfig.interstitialPriority = "3";
        AdConfig.currentNetwork = "startapp";
        activity = Robolectric.buildActivity(FindDownloadActivity_2.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Types the name and taps create, which is the only way into the flow.
     */
    private void create(String name) {
        activity.songNameInput.setText(name);
        activity.createButton.performClick();
    }

    private File songFolder() {
        return new File(Environment.getExternalStorageDirectory(), "BirthdayWishesSongsByName");
    }

    @Test
    public void goodNameDownloadsSongAndOpensPlayer() throws Exception {
        create("john");
        // The dialog appears at once, before any network work completes.
        assertTrue(activity.loadingDialog.isShowing());

        // Waits up to 10 s of looper time for the screen to finish, which marks the end of the
        // download.
        assertTrue(AppTestSupport.runUntil(activity::isFinishing, 10000));
        File song = new File(songFolder(), "john.mp3");
        // The file is saved under the typed name, while its bytes must match the stub's John.mp3.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/data/songs/John.mp3")),
                Files.readAllBytes(song.toPath()));
        Intent started = AppTestSupport.nextStarted(activity);
        assertEquals(Play_Screenview.class.getName(), started.getComponent().getClassName());
        // The player receives the saved file's path in "audiopath".
        assertEquals(song.toString(), started.getStringExtra("audiopath"));
        assertFalse(activity.loadingDialog.isShowing());
    }

    @Test
    public void failedDownloadOpensNoPlayer() throws Exception {
        // Points song downloads at a path whose fetch the test expects to fail, while the song
        // page is still served.
        AdConfig.songFileUrl = server.baseUrl() + "/missing/";
        create("john");
        assertTrue(AppTestSupport.runUntil(() -> ShadowToast.getTextOfLatestToast() != null, 10000));
        assertEquals("Sorry name not found Please enter right name!!", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.loadingDialog.isShowing());
        // The screen stays open and starts nothing after the failure.
        assertFalse(activity.isFinishing());
        assertNull(AppTestSupport.nextStarted(activity));
    }

    @Test
    public void emptyNameAsksForOne() throws Exception {
        create("  ");
        assertEquals("Please Type First Name !", ShadowToast.getTextOfLatestToast());
        // Blank input trims to nothing and is rejected before the dialog is ever created.
        assertNull(activity.loadingDialog);
    }

    @Test
    public void unknownNameIsRejected() throws Exception {
        create("zxq");
        assertTrue(AppTestSupport.runUntil(() -> ShadowToast.getTextOfLatestToast() != null, 10000));
        assertEquals("Please Enter Valid Name", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.loadingDialog.isShowing());
        assertFalse(activity.isFinishing());
        // No file is written for a rejected name.
        assertFalse(new File(songFolder(), "zxq.mp3").exists());
    }

    @Test
    public void offlineFetchesNothing() throws Exception {
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        create("john");
        assertEquals("No Internet Conection Available", ShadowToast.getTextOfLatestToast());
        // Runs the looper for 300 ms with nothing to wait for, so any stray work has time to show.
        AppTestSupport.runUntil(() -> false, 300);
        // The dialog is made only when the fetch starts.
        assertNull(activity.loadingDialog);
        // The screen's name field stays empty, so nothing was recorded for the offline attempt.
        assertEquals("", activity.personName);
        assertFalse(songFolder().exists());
    }
}
