/*
 * Binder interface for a native ad. It has getters for the text assets, images, advertiser,
 * attribution, extras, media view and video controller. It also has calls that record impressions,
 * handle clicks and track or untrack views. Views and other objects cross the process boundary
 * wrapped in ObjectWrapper, and every method may throw RemoteException.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface INativeAdDelegate extends IInterface {
    ObjectWrapper getAdChoicesIcon() throws RemoteException;
    List getImages() throws RemoteException;
    NativeAdAsset getAdvertiser() throws RemoteException;
    void recordImpression() throws RemoteException;
    void handleClick(ObjectWrapper view) throws RemoteException;
    /**
     * Takes the wrapped container view plus two wrapped asset collections, one of clickable and
     * one of non-clickable assets.
     */
    void trackViews(ObjectWrapper view, ObjectWrapper clickableAssets, ObjectWrapper nonClickableAssets) throws RemoteException;
    NativeAdAttribution getAttribution() throws RemoteException;
    void untrackView(ObjectWrapper view) throws RemoteException;
    boolean getOverrideClickHandling() throws RemoteException;
    ObjectWrapper getMediaView() throws RemoteException;
    String getHeadline() throws RemoteException;
    void setMediaContent(ObjectWrapper mediaContent) throws RemoteException;
    ObjectWrapper getNativeAdObject() throws RemoteException;
    String getBody() throws RemoteException;
    boolean getOverrideImpressionRecording() throws RemoteException;
    String getCallToAction() throws RemoteException;
    Bundle getExtras() throws RemoteException;
    VideoControllerDelegate getVideoController() throws RemoteException;
    String getPrice() throws RemoteException;
}
