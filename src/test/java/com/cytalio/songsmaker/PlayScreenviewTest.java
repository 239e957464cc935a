/*
 * Drives the player screen on an empty mp3 file: the title, play and pause through the video view
 * and seek bar, sharing through a media scan that ScanShadow records and the test answers, and the
 * back button's rating dialog. setUp clears ScanShadow's static record, then makes a new file and
 * a new activity for each test.
 */
package com.cytalio.songsmaker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.SeekBar;

import com.cytalio.songsmaker.activity.Play_Screenview;

import java.io.File;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;

import unnamed.AdConfig;

/** The player: title, play/pause with the seek bar, share, and back → rating dialog, then finish. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScanShadow.class)
public class PlayScreenviewTest {
    File song;
    Play_Screenview activity;

    @Before
    public void setUp() throws Exception {
        // Clears the front mode so a value left by another test does not choose an ad mode here.
        AdConfig.frontNative = null;
        ScanShadow.reset();
        File dir = new File(Environment.getExternalStorageDirectory(), "BirthdayWishesSongsByName");
        dir.mkdirs();
        song = new File(dir, "John.mp3");
        // createNewFile returns false when the file already exists, so a leftover file fails
        // setup.
        assertTrue(song.createNewFile());
        Intent intent = new Intent().putExtra("audiopath", song.toString()).putExtra("isfrommain", true);
        activity = Robolectric.buildActivity(Play_Screenview.class, intent).setup().get();
    }

    /**
     * The drawable resource the play button's background was created from, which tells the play
     * icon from the pause icon.
     */
    private int background() {
        return shadowOf(activity.playButton.getBackground()).getCreatedFromResId();
    }

    @Test
    public void showsTitleAndPlayTogglesWithSeekBar() {
        assertEquals(song.toString(), activity.titleView.getText().toString());
        ShadowVideoView video = shadowOf(activity.videoView);

        // Seeking before the first play: the click must start the video at 1500 ms, not at zero.
        activity.videoSeekBar.setMax(60000);
        activity.videoSeekBar.setProgress(1500);
        activity.playButton.performClick();
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        assertEquals(1500, activity.videoView.getCurrentPosition());
        assertEquals(R.drawable.video_pause, background());

        activity.videoSeekBar.setProgress(4000);
        // Ending a drag at 4000 moves the playing video there.
        shadowOf(activity.videoSeekBar).getOnSeekBarChangeListener().onStopTrackingTouch(activity.videoSeekBar);
        assertEquals(4000, activity.videoView.getCurrentPosition());

        activity.playButton.performClick();
        assertEquals(ShadowVideoView.PAUSE, video.getCurrentVideoState());
        assertEquals(R.drawable.video_play, background());
    }

    @Test
    public void shareScansThenOpensChooser() {
        activity.shareButton.performClick();
        assertEquals(Arrays.asList(song.getAbsolutePath()), ScanShadow.paths);
        Uri uri = Uri.parse("content://media/external/audio/media/3");
        // The chooser opens only after the scan answers with a content URI, and that URI becomes
        // the shared stream.
        ScanShadow.answer(uri);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(uri, send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void firstBackShowsRatingThenNextFinishes() {
        activity.backButton.performClick();
        Dialog rating = ShadowDialog.getLatestDialog();
        assertTrue(rating.isShowing());
        assertNotNull(rating.findViewById(R.id.btn_later));
        assertFalse(activity.isFinishing());

        // The second press finishes the screen.
        activity.backButton.performClick();
        assertTrue(activity.isFinishing());
    }
}
