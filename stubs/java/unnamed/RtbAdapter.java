package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stand-in for the ads SDK's real-time-bidding adapter binder interface that RtbAdapterClient
 * implements, with the binder callbacks its calls hand over.
 */
public interface RtbAdapter extends IInterface {
    /** Binder callback that receives the collected signals. */
    interface SignalCallback extends IInterface {
    }

    /** Binder callback of a rewarded or native ad load. */
    interface AdLoadCallback extends IInterface {
    }

    /** Binder callback of an interstitial ad load. */
    interface InterstitialCallback extends IInterface {
    }

    /** Binder callback of a banner ad load. */
    interface BannerCallback extends IInterface {
    }

    /** Binder callback of an app-open ad load. */
    interface AppOpenCallback extends IInterface {
    }

    void collectSignals(ObjectWrapper objectWrapper, String adFormat, Bundle bundle, Bundle bundle2, AdExtras adExtras, SignalCallback signalCallback) throws RemoteException;
    ResponseInfo getVersionInfo() throws RemoteException;
    VideoController getVideoController() throws RemoteException;
    void setRequestAgent(String requestAgent) throws RemoteException;
    void destroy(ObjectWrapper objectWrapper) throws RemoteException;
    boolean isInitialized(ObjectWrapper objectWrapper) throws RemoteException;
    ResponseInfo getSdkVersionInfo() throws RemoteException;
    void loadRewardedAd(String str, String str2, AdSizeParcel adSizeParcel, ObjectWrapper objectWrapper, AdLoadCallback adCallback, AdRequestConfig adRequestConfig) throws RemoteException;
    void setConfigExtras(String[] strArr, Bundle[] bundleArr) throws RemoteException;
    void loadInterstitialAd(String str, String str2, AdSizeParcel adSizeParcel, ObjectWrapper objectWrapper, InterstitialCallback interstitialCallback, AdRequestConfig adRequestConfig, AdExtras adExtras) throws RemoteException;
    void loadBannerAd(String str, String str2, AdSizeParcel adSizeParcel, ObjectWrapper objectWrapper, BannerCallback bannerCallback, AdRequestConfig adRequestConfig) throws RemoteException;
    boolean isReady(ObjectWrapper objectWrapper) throws RemoteException;
    void loadNativeAd(String str, String str2, AdSizeParcel adSizeParcel, ObjectWrapper objectWrapper, AdLoadCallback adCallback, AdRequestConfig adRequestConfig) throws RemoteException;
    void loadAppOpenAd(String str, String str2, AdSizeParcel adSizeParcel, ObjectWrapper objectWrapper, AppOpenCallback appOpenCallback, AdRequestConfig adRequestConfig) throws RemoteException;
}
