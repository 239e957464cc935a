/*
 * Measures the screen, the activity's content area and the ad web view, and publishes them through
 * the base publisher. onEvent runs the whole sequence in a fixed order: screen size, device
 * features, position with size, then a ready event. It leaves the measured values in fields.
 * updateDimensions reuses the stored web view size when the ad is fluid and remeasures it
 * otherwise, so for fluid ads it relies on onEvent having filled those fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import java.util.Map;

public final class ScreenMetricsPublisher extends BasePublisher implements EventHandler {
    public final AppSettings appSettings;
    public final Context context;
    public float density;
    public DisplayMetrics displayMetrics;
    public int rotation;
    public final AdWebView webView;
    public final WindowManager windowManager;
    /**
     * Every size field holds -1 until the first measurement; screen and content sizes are
     * converted to dp, while the web view size goes through the density converter's toPixels.
     */
    public int screenWidth = -1;
    public int screenHeight = -1;
    public int contentWidth = -1;
    public int contentHeight = -1;
    public int webViewWidth = -1;
    public int webViewHeight = -1;

    public ScreenMetricsPublisher(AdWebView webView, Context context, AppSettings appSettings) {
        super(webView);
        this.webView = webView;
        this.context = context;
        this.appSettings = appSettings;
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    public final void updateDimensions(int x, int y) {
        int statusBarHeight = 0;
        if (this.context instanceof Activity) {
            // The first inset value is subtracted from y below as the status bar height, e.g. y
            // 300 with an inset of 60 is dispatched as 240; outside an Activity nothing is
            // subtracted.
            statusBarHeight = Platform.getInstance().getWindowInsets((Activity) this.context)[0];
        }
        // Fluid ads keep the web view size that onEvent set to the screen size; every other ad,
        // including one with no ad size, is remeasured from the view.
        if (this.webView.getAdSize() == null || !this.webView.getAdSize().isFluid()) {
            int width = this.webView.getWidth();
            int height = this.webView.getHeight();
            // Behind this flag, a view with width or height 0 falls back to the declared ad size
            // instead of reporting zero.
            if (Globals.getFlagProvider().getFlag(AdFlags.FLUID_SIZE_FALLBACK).booleanValue()) {
                if (width == 0 && this.webView.getAdSize() != null) {
                    width = this.webView.getAdSize().width;
                }
                if (height == 0 && this.webView.getAdSize() != null) {
                    height = this.webView.getAdSize().height;
                }
            }
            this.webViewWidth = Globals.getDensityConverter().toPixels(this.context, width);
            this.webViewHeight = Globals.getDensityConverter().toPixels(this.context, height);
        }
        dispatchPosition(x, y - statusBarHeight, this.webViewWidth, this.webViewHeight);
        // The scroll handler receives the unadjusted coordinates, not the status-bar-corrected y.
        this.webView.getScrollHandler().onScroll(x, y);
    }

    @Override
    public final void onEvent(Object obj, Map map) {
        AdWebView adWebView = (AdWebView) obj;
        // A new DisplayMetrics is filled on every event, so density and rotation reflect the
        // display at the moment the event arrives.
        this.displayMetrics = new DisplayMetrics();
        Display defaultDisplay = this.windowManager.getDefaultDisplay();
        defaultDisplay.getMetrics(this.displayMetrics);
        this.density = this.displayMetrics.density;
        this.rotation = defaultDisplay.getRotation();
        Globals.getDensityConverter();
        this.screenWidth = DpConverter.pixelsToDp(this.displayMetrics, this.displayMetrics.widthPixels);
        Globals.getDensityConverter();
        this.screenHeight = DpConverter.pixelsToDp(this.displayMetrics, this.displayMetrics.heightPixels);
        Activity activity = this.webView.getActivity();
        // Without an activity window, the content area is taken to be the whole screen.
        if (activity == null || activity.getWindow() == null) {
            this.contentWidth = this.screenWidth;
            this.contentHeight = this.screenHeight;
        } else {
            Platform.getInstance();
            int[] contentSize = WindowUtil.getContentSize(activity);
            Globals.getDensityConverter();
            this.contentWidth = DpConverter.pixelsToDp(this.displayMetrics, contentSize[0]);
            Globals.getDensityConverter();
            this.contentHeight = DpConverter.pixelsToDp(this.displayMetrics, contentSize[1]);
        }
        if (this.webView.getAdSize() != null && this.webView.getAdSize().isFluid()) {
            this.webViewWidth = this.screenWidth;
            this.webViewHeight = this.screenHeight;
        } else {
            // Non-fluid views are measured with unspecified constraints; their size is read
            // afterwards in updateDimensions.
            this.webView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        }
        dispatchScreenSize(this.screenWidth, this.screenHeight, this.contentWidth, this.contentHeight, this.density, this.rotation);
        DeviceFeaturesBuilder deviceFeaturesBuilder = new DeviceFeaturesBuilder();
        deviceFeaturesBuilder.setSmsEnabled(this.appSettings.isSmsEnabled());
        deviceFeaturesBuilder.setCalendarEnabled(this.appSettings.isCalendarEnabled());
        deviceFeaturesBuilder.setTelEnabled(this.appSettings.isTelEnabled());
        deviceFeaturesBuilder.setStorePictureEnabled(this.appSettings.isStorePictureEnabled());
        // Inline video is always advertised; the other four features come from the app settings.
        deviceFeaturesBuilder.setInlineVideoEnabled(true);
        this.webView.emit("onDeviceFeaturesReceived", new DeviceFeatures(deviceFeaturesBuilder, null).toMap());
        int[] location = new int[2];
        this.webView.getLocationOnScreen(location);
        // The on-screen location is converted before updateDimensions, which dispatches the
        // position and runs the scroll handler.
        updateDimensions(Globals.getDensityConverter().toPixels(this.context, location[0]), Globals.getDensityConverter().toPixels(this.context, location[1]));
        if (LogUtil.isLoggable(Log.VERBOSE)) {
            LogUtil.debug("Dispatching Ready Event.");
        }
        // The ready event goes last, after screen size, features and position have been
        // dispatched.
        dispatchReadyEvent(this.webView.getAdInfo().id);
    }
}
