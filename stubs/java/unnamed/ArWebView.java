package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.widget.FrameLayout;

/**
 * Stand-in for the ads SDK's AR web view: a view that holds the ad's WebView. Its WebView and the
 * last page started in it are kept statically, the way ArWebViewHolder reaches them.
 */
public final class ArWebView extends FrameLayout {
    private static WebView webView;
    static String startedUrl;

    /** Throws IllegalStateException when the WebView already has a parent. */
    public ArWebView(Activity activity, WebView webView) {
        super(activity);
        addView(webView);
        ArWebView.webView = webView;
    }

    public static WebView getWebView() {
        return webView;
    }

    public static void onPageStarted(WebView view, String url, Bitmap favicon) {
        startedUrl = url;
    }
}
