/*
 * Checks the creations screen over four empty song files in the BirthdayWishesSongsByName folder.
 * It covers the alphabetical listing and the empty state, and a row opening the player with its
 * path. It also covers the options menu's delete, play and share, and a ringing call stopping a
 * playing song. ScanShadow, installed by @Config, records the paths handed to a media scan and
 * lets a test deliver that scan's resulting URI.
 */
package com.cytalio.songsmaker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.cytalio.songsmaker.activity.MyCreation;
import com.cytalio.songsmaker.activity.Play_Screenview;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.util.DataSource;

import unnamed.AdConfig;

/** My creations: the list, a row's player, the menu's delete/play/share, and the call guard. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScanShadow.class)
public class MyCreationTest {
    File dir;

    @Before
    public void setUp() throws Exception {
        AdConfig.interstitialPriority = "3";
        AdConfig.currentNetwork = "fb";
        AdConfig.innerNative = null;
        AdConfig.frontNative = null;
        // Its recorded paths are static, so each test starts with none.
        ScanShadow.reset();
        dir = new File(Environment.getExternalStorageDirectory(), "BirthdayWishesSongsByName");
        dir.mkdirs();
        // Created out of order, so the listing has to do its own sorting.
        for (String name : new String[]{"Maria", "Anna", "John", "Bob"}) {
            // Asserting true makes setup fail if a file of that name is already there.
            assertTrue(new File(dir, name + ".mp3").createNewFile());
        }
    }

    private MyCreation start() {
        MyCreation activity = Robolectric.buildActivity(MyCreation.class).setup().get();
        // Runs any work the screen posted while loading its list.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static List<String> names(MyCreation activity) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < activity.audioList.getChildCount(); i++) {
            // Reads the label CreationAdapter built, which is the file name between the last slash
            // and the dot.
            names.add(((TextView) activity.audioList.getChildAt(i).findViewById(R.id.txt_creation_name)).getText().toString());
        }
        return names;
    }

    /** Opens row i's options menu and picks the item. */
    private static void menu(MyCreation activity, int row, int item) {
        activity.audioList.getChildAt(row).findViewById(R.id.btn_creation_options).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the popup's item handler directly, as a tap on that item would, and requires it to
        // report the click as handled.
        assertTrue(shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item)));
    }

    @Test
    public void listsSongsSortedAndEmptyFolderShowsText() {
        MyCreation activity = start();
        assertEquals(Arrays.asList("Anna", "Bob", "John", "Maria"), names(activity));
        assertEquals(View.GONE, activity.noAudioText.getVisibility());

        // Emptying the folder and starting a fresh screen produces the empty state.
        for (File f : dir.listFiles()) {
            f.delete();
        }
        activity = start();
        assertEquals(View.VISIBLE, activity.noAudioText.getVisibility());
        assertEquals(View.GONE, activity.audioList.getVisibility());
    }

    @Test
    public void rowOpensPlayerWithItsPath() throws Exception {
        MyCreation activity = start();
        // Row 2 of Anna, Bob, John, Maria is John.
        activity.audioList.getChildAt(2).performClick();
        Intent next = AppTestSupport.nextStarted(activity);
        assertEquals(Play_Screenview.class.getName(), next.getComponent().getClassName());
        assertEquals(new File(dir, "John.mp3").toString(), next.getStringExtra("audiopath"));
        // Opening the player also finishes this screen.
        assertTrue(activity.isFinishing());
        // A name longer than 22 characters keeps its whole name in the path.
        File longName = new File(dir, "Bartholomewmaximilianus.mp3");
        assertTrue(longName.createNewFile());
        activity = start();
        // Once sorted, the rows are Anna, Bartholomewmaximilianus, Bob, John, Maria, since "Ba"
        // comes before "Bo", so row 1 is the long name.
        activity.audioList.getChildAt(1).performClick();
        assertEquals(longName.toString(), AppTestSupport.nextStarted(activity).getStringExtra("audiopath"));
    }

    @Test
    public void deleteRemovesFileAndRow() {
        MyCreation activity = start();
        menu(activity, 0, R.id.delete);
        // Runs any work posted by the delete before the rows are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(new File(dir, "Anna.mp3").exists());
        assertEquals(Arrays.asList("Bob", "John", "Maria"), names(activity));
    }

    @Test
    public void playSendsViewIntentAndShareOpensChooserAfterScan() {
        MyCreation activity = start();
        File maria = new File(dir, "Maria.mp3");
        // Row 3 is Maria; the play item hands her file URI to any viewer.
        menu(activity, 3, R.id.play);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.fromFile(maria), view.getData());

        // The share item first asks for a scan of the file and starts nothing until that scan
        // answers.
        menu(activity, 3, R.id.ringtone);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(Arrays.asList(maria.getAbsolutePath()), ScanShadow.paths);
        Uri uri = Uri.parse("content://media/external/audio/media/7");
        // Delivering a content URI lets the share go on. The chooser wraps a send intent that
        // carries this URI rather than the file URI.
        ScanShadow.answer(uri);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(uri, send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void ringingCallStopsPlayback() throws Exception {
        MyCreation activity = start();
        DataSource source = DataSource.toDataSource("song");
        // A 60 s song with no preparation delay, so prepare and start succeed at once.
        ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo(60000, 0));
        MediaPlayer player = new MediaPlayer();
        player.setDataSource("song");
        player.prepare();
        player.start();
        // Putting the player in the screen's field makes it the one the call handling must stop.
        activity.mediaPlayer = player;
        assertTrue(player.isPlaying());

        // Changing the shadow's call state notifies the registered call-state listeners, and the
        // screen is expected to stop its player in response.
        shadowOf(activity.getSystemService(TelephonyManager.class)).setCallState(TelephonyManager.CALL_STATE_RINGING);
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(player).getState());
    }
}
