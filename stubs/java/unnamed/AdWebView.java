package unnamed;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.Map;

/**
 * Stand-in for the ads SDK's ad web view: a WebView that knows its ad size, ad id and scroll
 * handler, and sends named events to its page as DOM events.
 */
public class AdWebView extends WebView {
    /** Told where the ad web view now is on screen. */
    public interface ScrollHandler {
        void onScroll(int x, int y);
    }

    /** What the web view knows about the ad it shows. */
    public static final class AdInfo {
        public final String id;

        public AdInfo(String id) {
            this.id = id;
        }
    }

    private final AdSizeParcel adSize;
    private final AdInfo adInfo;
    private final ScrollHandler scrollHandler;

    public AdWebView(Context context, AdSizeParcel adSize, String adId, ScrollHandler scrollHandler) {
        super(context);
        this.adSize = adSize;
        this.adInfo = new AdInfo(adId);
        this.scrollHandler = scrollHandler;
    }

    public AdSizeParcel getAdSize() {
        return adSize;
    }

    public AdInfo getAdInfo() {
        return adInfo;
    }

    public ScrollHandler getScrollHandler() {
        return scrollHandler;
    }

    /** The activity the web view was created in, or null. */
    public Activity getActivity() {
        return getContext() instanceof Activity ? (Activity) getContext() : null;
    }

    public void emit(String event, Map<String, ?> params) {
        evaluateJavascript("window.dispatchEvent(new CustomEvent(" + JSONObject.quote(event)
                + ", {detail: " + new JSONObject(params) + "}));", null);
    }
}
