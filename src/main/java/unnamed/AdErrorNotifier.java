/*
 * Runnable that reports a failed ad load by mapping the stored legacy error code through
 * ErrorCodeMapper and passing it to the listener's ad listener. A RemoteException is logged, not
 * rethrown.
 */
package unnamed;

import android.os.RemoteException;

import com.google.ads.AdRequest;

public final class AdErrorNotifier implements Runnable {
    public final MediationAdapterListener listener;
    public final AdRequest.ErrorCode errorCode;

    public AdErrorNotifier(MediationAdapterListener listener, AdRequest.ErrorCode errorCode) {
        this.listener = listener;
        this.errorCode = errorCode;
    }

    @Override public final void run() {
        try {
            MediationAdapterListener.getAdListener(this.listener).onAdFailedToLoad(ErrorCodeMapper.toErrorCode(this.errorCode));
        } catch (RemoteException e) {
            AdLog.error("#007 Could not call remote method.", e);
        }
    }
}
