package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;

/**
 * Stand-in for the ads SDK's provider of the AR web view shown by an ad.
 */
public interface ArWebViewProvider {
    View getView();
    WebView getWebView();
    void loadDataWithBaseUrl(String baseUrl, String html);
    void initialize(Activity activity, WebView webView);
    void onPageStarted(WebView webView, String url, Bitmap bitmap);
}
