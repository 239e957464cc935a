package com.cytalio.songsmaker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;
import unnamed.AdConfig;

/** What the tests and the start share: the stub server, the main looper and the screens' texts. */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    /** Starts the stub server on a free port and points the app's four URL settings at it. */
    public static StubServer startServer() throws Exception {
        StubServer server = StubServer.start(0);
        AdConfig.configUrl = server.baseUrl() + "/config.json";
        AdConfig.appListUrl = server.baseUrl() + "/apps.json";
        AdConfig.songPageUrl = server.baseUrl() + "/HappyBirthday/";
        AdConfig.songFileUrl = server.baseUrl() + "/songs/";
        return server;
    }

    /**
     * Runs the main looper, moving its clock on and giving background threads time, until the
     * condition holds or the looper's clock has moved on by {@code millis}. Returns the condition.
     */
    public static boolean runUntil(BooleanSupplier condition, long millis) throws InterruptedException {
        for (long waited = 0; waited < millis; waited += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(10);
        }
        return condition.getAsBoolean();
    }

    /** The next screen started from {@code activity} or from the application, or null. */
    public static Intent nextStarted(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent != null ? intent : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The texts of the shown TextViews (buttons included) of a view tree, in layout order. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
