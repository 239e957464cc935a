/*
 * Tests ScreenMetricsPublisher and ArWebViewHolder under Robolectric on a 360 by 640 dp screen at
 * xhdpi, which is density 2. On an event the publisher sends screen size, device features,
 * position and a ready signal, in that order, through AdWebView.emit, which these tests override
 * to record event names and value maps. The holder reaches its web view only after initialize
 * succeeds.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** ScreenMetricsPublisher and ArWebViewHolder. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SdkViewFragmentsTest {
    /**
     * Activity built and set up by Robolectric, used where the publisher should run with an
     * activity as its context.
     */
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    final List<String> events = new ArrayList<>();
    final List<Map<String, ?>> params = new ArrayList<>();
    /**
     * Scroll positions the view reports through its callback, as "x,y".
     */
    final List<String> scrolls = new ArrayList<>();

    /**
     * Makes a 320 by 50 ad view, fluid or not, whose emit records each event and its values in
     * place of sending them.
     */
    private AdWebView webView(Context context, boolean fluid) {
        return new AdWebView(context, new AdSizeParcel(320, 50, fluid), "ad-1", (x, y) -> scrolls.add(x + "," + y)) {
            @Override
            public void emit(String event, Map<String, ?> values) {
                events.add(event);
                params.add(values);
            }
        };
    }

    @Test
    public void publishesScreenSizeAndFeaturesBeforePositionAndReady() {
        AdWebView view = webView(activity, false);
        // With an activity context and these settings every event is sent; the settings decide the
        // feature values read back below.
        new ScreenMetricsPublisher(view, activity, new AppSettings(true, false, true, false)).onEvent(view, new HashMap<>());
        assertEquals(Arrays.asList("onScreenSizeChanged", "onDeviceFeaturesReceived", "onPositionChanged", "onReady"), events);
        // 360 and 640 are the dp screen size from the qualifiers, and 2 is the xhdpi density.
        assertEquals(Arrays.asList(360, 640, 2f), Arrays.asList(params.get(0).get("width"), params.get(0).get("height"), params.get(0).get("density")));
        // A TreeMap sorts the keys, so the string does not depend on the order of the emitted map.
        assertEquals("{calendar=false, inlineVideo=true, sms=true, storePicture=false, tel=true}", new TreeMap<>(params.get(1)).toString());
        // Not laid out yet, and the size fallback flag is off by default: the web view reports 0.
        assertEquals(0, params.get(2).get("width"));
        assertEquals("ad-1", params.get(3).get("id"));
        // The scroll callback fires once during publishing, with 0 and 0.
        assertEquals(Arrays.asList("0,0"), scrolls);
    }

    @Test
    public void fluidAdWithoutActivityTakesTheScreenSize() {
        Context app = RuntimeEnvironment.getApplication();
        AdWebView view = webView(app, true);
        // With the application context and a fluid size, both the content size and the position
        // size equal the full screen, 360 by 640.
        new ScreenMetricsPublisher(view, app, new AppSettings(false, false, false, false)).onEvent(view, new HashMap<>());
        assertEquals(Arrays.asList(360, 640, 360, 640), Arrays.asList(params.get(0).get("contentWidth"),
                params.get(0).get("contentHeight"), params.get(2).get("width"), params.get(2).get("height")));
    }

    @Test
    public void adWithoutASizeIsMeasuredAndStillGetsReady() {
        // A null ad size still leads to all four events in the same order.
        AdWebView view = new AdWebView(activity, null, "ad-2", (x, y) -> scrolls.add(x + "," + y)) {
            @Override
            public void emit(String event, Map<String, ?> values) {
                events.add(event);
            }
        };
        new ScreenMetricsPublisher(view, activity, new AppSettings(false, false, false, false)).onEvent(view, new HashMap<>());
        assertEquals(Arrays.asList("onScreenSizeChanged", "onDeviceFeaturesReceived", "onPositionChanged", "onReady"), events);
    }

    @Test
    public void arWebViewHolderForwardsOnceInitialized() {
        ArWebViewHolder holder = new ArWebViewHolder();
        // Before initialize there is no web view to reach, and loading must not throw.
        holder.loadDataWithBaseUrl("https://a/", "<p>x</p>");
        assertNull(holder.getWebView());
        WebView web = new WebView(activity);
        holder.initialize(activity, web);
        assertSame(web, holder.getWebView());
        // initialize puts the web view in a FrameLayout as its first child and returns that layout
        // from getView.
        assertSame(web, ((FrameLayout) holder.getView()).getChildAt(0));
        holder.loadDataWithBaseUrl("https://a/", "<p>x</p>");
        // After initialize the load reaches the web view, and the shadow reports the last data
        // loaded.
        assertEquals("<p>x</p>", shadowOf(web).getLastLoadDataWithBaseURL().data);
        holder.onPageStarted(web, "https://a/", null);
        // onPageStarted stores the URL in a static field of ArWebView, so the value is shared by
        // all instances.
        assertEquals("https://a/", ArWebView.startedUrl);
        // web already has a parent: initialize fails and leaves the holder empty.
        ArWebViewHolder failed = new ArWebViewHolder();
        // web is already the child of the first holder's layout, which is the case the existing
        // comment describes.
        failed.initialize(activity, web);
        assertNull(failed.getView());
        assertNull(failed.getWebView());
    }
}
