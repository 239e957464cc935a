/*
 * Wraps an optional ArWebView behind ArWebViewProvider. Call initialize first: every other method
 * checks the arWebView field and, while it is null, returns null, logs an error, or does nothing.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;

public final class ArWebViewHolder implements ArWebViewProvider {
    public ArWebView arWebView;

    @Override
    public final View getView() {
        return this.arWebView;
    }

    @Override
    public final WebView getWebView() {
        if (this.arWebView == null) {
            return null;
        }
        // A non-null field only gates this call; the WebView itself comes from ArWebView's static
        // accessor.
        return ArWebView.getWebView();
    }

    @Override
    public final void loadDataWithBaseUrl(String baseUrl, String html) {
        if (this.arWebView == null) {
            ClientLog.error("ArWebView is not initialized.");
        } else {
            ArWebView.getWebView().loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
        }
    }

    @Override
    public final void initialize(Activity activity, WebView webView) {
        try {
            // On RuntimeException the field keeps its previous value, so a failed first call
            // leaves every method in its null branch.
            this.arWebView = new ArWebView(activity, webView);
        } catch (RuntimeException e) {
            ClientLog.error(" Failed to initialize the internal ArWebView: " + e);
        }
    }

    @Override
    public final void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        if (this.arWebView != null) {
            ArWebView.onPageStarted(webView, url, bitmap);
        }
    }
}
