/*
 * Client-side binder proxy for a remote adapter interface. Each method marshals its arguments into
 * a fresh parcel and sends it under a fixed transaction code. Methods with a result then unmarshal
 * the reply. Arguments are written in the exact order the remote side reads them, so reordering
 * writes or changing a code breaks the call. Calls without a result go through transactVoid. Calls
 * with a result use transactForResult and recycle the reply parcel once the value has been read.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RtbAdapterClient extends RemoteBinderProxy implements RtbAdapter {
    public RtbAdapterClient(IBinder binder) {
        // The descriptor string identifies the remote interface to the base proxy and must match
        // the descriptor of the service that owns the binder.
        super(binder, "com.google.android.gms.ads.internal.mediation.client.rtb.IRtbAdapter");
    }

    @Override
    public final void collectSignals(ObjectWrapper objectWrapper, String adFormat, Bundle bundle, Bundle bundle2, AdExtras adExtras, SignalCallback signalCallback) throws RemoteException {
        // Six values are written in parameter order, the callback like the other parcelables;
        // nothing is read back.
        Parcel parcelObtainParcel = obtainParcel();
        ParcelHelper.writeParcelable(parcelObtainParcel, objectWrapper);
        parcelObtainParcel.writeString(adFormat);
        ParcelHelper.writeParcelable(parcelObtainParcel, bundle);
        ParcelHelper.writeParcelable(parcelObtainParcel, bundle2);
        ParcelHelper.writeParcelable(parcelObtainParcel, adExtras);
        ParcelHelper.writeParcelable(parcelObtainParcel, signalCallback);
        // transactVoid sends the request under this code without reading a reply value.
        transactVoid(1, parcelObtainParcel);
    }

    @Override
    public final ResponseInfo getVersionInfo() throws RemoteException {
        Parcel parcelObtainParcel = obtainParcel();
        // The reply is decoded with the ResponseInfo creator, which must match the type the remote
        // side wrote; the value is read before recycle, since a recycled parcel may be reused.
        Parcel parcelTransactForResult = transactForResult(3, parcelObtainParcel);
        ResponseInfo responseInfo = ParcelHelper.readParcelable(parcelTransactForResult, ResponseInfo.CREATOR);
        parcelTransactForResult.recycle();
        return responseInfo;
    }

    @Override
    public final VideoController getVideoController() throws RemoteException {
        Parcel parcelObtainParcel = obtainParcel();
        Parcel parcelTransactForResult = transactForResult(5, parcelObtainParcel);
        // This reply carries a binder rather than a parcelable, and
        // VideoControllerStub.asInterface turns it into a VideoController.
        VideoController videoController = VideoControllerStub.asInterface(parcelTransactForResult.readStrongBinder());
        parcelTransactForResult.recycle();
        return videoController;
    }

    @Override
    public final void setRequestAgent(String requestAgent) throws RemoteException {
        Parcel parcelObtainParcel = obtainParcel();
        // The agent string is the whole payload; Parcel.writeString also accepts null.
        parcelObtainParcel.writeString(requestAgent);
        transactVoid(19, parcelObtainParcel);
    }

    @Override
    public final void destroy(ObjectWrapper objectWrapper) throws RemoteException {
        Parcel parcelObtainParcel = obtainParcel();
        ParcelHelper.writeParcelable(parcelObtainParcel, objectWrapper);
        transactVoid(10, parcelObtainParcel);
    }

    @Override
    public final boolean isInitialized(ObjectWrapper objectWrapper) throws RemoteException {
        Parcel parcelObtainParcel = obtainParcel();
        ParcelHelper.writeParcelable(parcelObtainParcel, objectWrapper);
        Parcel parcelTransactForResult = transactForResult(17, parcelObtainParcel);
        // The boolean is decoded from the reply by ParcelHelper.readBoolean; isReady uses the same
        // request and reply shape under its own code.
        boolean initialized = ParcelHelper.readBoolean(parcelTransactForResult);
        parcelTransactForResult.recycle();
        return initialized;
    }

    @Override
    public final ResponseInfo getSdkVersionInfo() throws RemoteException {
        Parcel parcelObtainParcel = obtainParcel();
        // Same shape as getVersionInfo but under a different code, so the two must not be swapped
        // even though both return a ResponseInfo.
        Parcel parcelTransactForResult = transactForResult(2, parcelObtainParcel);
        ResponseInfo responseInfo = ParcelHelper.readParcelable(parcelTransactForResult, ResponseInfo.CREATOR);
        parcelTransactForResult.recycle();
        return responseInfo;
    }

    @Override
    public final void loadRewardedAd(String str, String str2, AdSizeParcel adSizeParcel, ObjectWrapper objectWrapper, AdLoadCallback adCallback, AdRequestConfig adRequestConfig) throws RemoteException {
        Parcel parcelObtainParcel = obtainParcel();
        // The two strings go first, then the size, wrapper, callback and request config; the
        // native, banner and app-open loads share this layout with their own callback types and
        // codes.
        parcelObtainParcel.writeString(str);
        parcelObtainParcel.writeString(str2);
        ParcelHelper.writeParcelable(parcelObtainParcel, adSizeParcel);
        ParcelHelper.writeParcelable(parcelObtainParcel, objectWrapper);
        ParcelHelper.writeParcelable(parcelObtainParcel, adCallback);
        ParcelHelper.writeParcelable(parcelObtainParcel, adRequestConfig);
        transactVoid(20, parcelObtainParcel);
    }

    @Override
    public final void setConfigExtras(String[] strArr, Bundle[] bundleArr) throws RemoteException {
        Parcel parcelObtainParcel = obtainParcel();
        // Keys and bundles travel as two separate arrays, each written with its own length; flags
        // 0 writes the bundles with no special parcelable flags.
        parcelObtainParcel.writeStringArray(strArr);
        parcelObtainParcel.writeTypedArray(bundleArr, 0);
        transactVoid(11, parcelObtainParcel);
    }

    @Override
    public final void loadInterstitialAd(String str, String str2, AdSizeParcel adSizeParcel, ObjectWrapper objectWrapper, InterstitialCallback interstitialCallback, AdRequestConfig adRequestConfig, AdExtras adExtras) throws RemoteException {
        Parcel parcelObtainParcel = obtainParcel();
        parcelObtainParcel.writeString(str);
        parcelObtainParcel.writeString(str2);
        ParcelHelper.writeParcelable(parcelObtainParcel, adSizeParcel);
        ParcelHelper.writeParcelable(parcelObtainParcel, objectWrapper);
        ParcelHelper.writeParcelable(parcelObtainParcel, interstitialCallback);
        ParcelHelper.writeParcelable(parcelObtainParcel, adRequestConfig);
        // Unlike the other load calls, the interstitial load appends an AdExtras value after the
        // request config.
        ParcelHelper.writeParcelable(parcelObtainParcel, adExtras);
        transactVoid(13, parcelObtainParcel);
    }

    @Override
    public final void loadBannerAd(String str, String str2, AdSizeParcel adSizeParcel, ObjectWrapper objectWrapper, BannerCallback bannerCallback, AdRequestConfig adRequestConfig) throws RemoteException {
        Parcel parcelObtainParcel = obtainParcel();
        parcelObtainParcel.writeString(str);
        parcelObtainParcel.writeString(str2);
        ParcelHelper.writeParcelable(parcelObtainParcel, adSizeParcel);
        ParcelHelper.writeParcelable(parcelObtainParcel, objectWrapper);
        ParcelHelper.writeParcelable(parcelObtainParcel, bannerCallback);
        ParcelHelper.writeParcelable(parcelObtainParcel, adRequestConfig);
        transactVoid(14, parcelObtainParcel);
    }

    @Override
    public final boolean isReady(ObjectWrapper objectWrapper) throws RemoteException {
        Parcel parcelObtainParcel = obtainParcel();
        ParcelHelper.writeParcelable(parcelObtainParcel, objectWrapper);
        Parcel parcelTransactForResult = transactForResult(15, parcelObtainParcel);
        boolean ready = ParcelHelper.readBoolean(parcelTransactForResult);
        parcelTransactForResult.recycle();
        return ready;
    }

    @Override
    public final void loadNativeAd(String str, String str2, AdSizeParcel adSizeParcel, ObjectWrapper objectWrapper, AdLoadCallback adCallback, AdRequestConfig adRequestConfig) throws RemoteException {
        Parcel parcelObtainParcel = obtainParcel();
        parcelObtainParcel.writeString(str);
        parcelObtainParcel.writeString(str2);
        ParcelHelper.writeParcelable(parcelObtainParcel, adSizeParcel);
        ParcelHelper.writeParcelable(parcelObtainParcel, objectWrapper);
        ParcelHelper.writeParcelable(parcelObtainParcel, adCallback);
        ParcelHelper.writeParcelable(parcelObtainParcel, adRequestConfig);
        transactVoid(16, parcelObtainParcel);
    }

    @Override
    public final void loadAppOpenAd(String str, String str2, AdSizeParcel adSizeParcel, ObjectWrapper objectWrapper, AppOpenCallback appOpenCallback, AdRequestConfig adRequestConfig) throws RemoteException {
        Parcel parcelObtainParcel = obtainParcel();
        parcelObtainParcel.writeString(str);
        parcelObtainParcel.writeString(str2);
        ParcelHelper.writeParcelable(parcelObtainParcel, adSizeParcel);
        ParcelHelper.writeParcelable(parcelObtainParcel, objectWrapper);
        ParcelHelper.writeParcelable(parcelObtainParcel, appOpenCallback);
        ParcelHelper.writeParcelable(parcelObtainParcel, adRequestConfig);
        transactVoid(18, parcelObtainParcel);
    }
}
