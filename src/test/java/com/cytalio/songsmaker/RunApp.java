package com.cytalio.songsmaker;

import static com.cytalio.songsmaker.AppTestSupport.nextStarted;
import static com.cytalio.songsmaker.AppTestSupport.runUntil;
import static com.cytalio.songsmaker.AppTestSupport.visibleTexts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * The start: runs the app under Robolectric against the stub server. It starts the activity the
 * manifest declares as MAIN/LAUNCHER, runs the main looper until each next screen comes up, and
 * prints each screen's class and visible texts. Run it as the README says; plain mvn test leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    @Test
    public void run() throws Exception {
        StubServer server = AppTestSupport.startServer();
        try {
            Context context = RuntimeEnvironment.getApplication();
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            while (intent != null) {
                Class<? extends Activity> screen =
                        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
                System.out.println("Screen: " + screen.getName());
                Intent[] next = new Intent[1];
                runUntil(() -> {
                    next[0] = nextStarted(activity);
                    if (next[0] != null && next[0].getComponent() == null) {
                        System.out.println("  asks the system: " + next[0].getAction());
                        next[0] = null;
                    }
                    return next[0] != null;
                }, 8000);
                System.out.println("  texts: " + visibleTexts(activity.getWindow().getDecorView()));
                intent = next[0];
            }
        } finally {
            server.stop();
        }
    }
}
