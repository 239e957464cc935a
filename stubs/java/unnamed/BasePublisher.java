package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the ads SDK's base publisher of web view events: each dispatch call sends one
 * named event with its values to the ad web view's page.
 */
public class BasePublisher {
    private final AdWebView webView;

    public BasePublisher(AdWebView webView) {
        this.webView = webView;
    }

    public void dispatchScreenSize(int width, int height, int contentWidth, int contentHeight, float density, int rotation) {
        Map<String, Object> params = new HashMap<>();
        params.put("width", width);
        params.put("height", height);
        params.put("contentWidth", contentWidth);
        params.put("contentHeight", contentHeight);
        params.put("density", density);
        params.put("rotation", rotation);
        webView.emit("onScreenSizeChanged", params);
    }

    public void dispatchPosition(int x, int y, int width, int height) {
        Map<String, Object> params = new HashMap<>();
        params.put("x", x);
        params.put("y", y);
        params.put("width", width);
        params.put("height", height);
        webView.emit("onPositionChanged", params);
    }

    public void dispatchReadyEvent(String adId) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", adId);
        webView.emit("onReady", params);
    }
}
