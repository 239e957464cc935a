package com.cytalio.songsmaker;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Test shadow: records what the app asks the media scanner for and lets a test answer the scan. */
@Implements(MediaScannerConnection.class)
public class ScanShadow {
    static final List<String> paths = new ArrayList<>();
    static MediaScannerConnection.OnScanCompletedListener listener;

    @Implementation
    protected static void scanFile(Context context, String[] files, String[] mimeTypes,
            MediaScannerConnection.OnScanCompletedListener callback) {
        for (String file : files) {
            paths.add(file);
        }
        listener = callback;
    }

    static void reset() {
        paths.clear();
        listener = null;
    }

    /** The scanner's answer for the last scanned path. */
    static void answer(Uri uri) {
        listener.onScanCompleted(paths.get(paths.size() - 1), uri);
    }
}
