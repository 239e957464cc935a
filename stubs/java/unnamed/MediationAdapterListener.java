package unnamed;

import android.os.RemoteException;

/**
 * Stand-in for the ads SDK's listener of a mediation adapter: it holds the remote ad listener that
 * the adapter's events are handed to.
 */
public final class MediationAdapterListener {
    /** The remote ad listener; calls may cross a process boundary. */
    public interface AdListener {
        void onAdFailedToLoad(int errorCode) throws RemoteException;
    }

    private final AdListener adListener;

    public MediationAdapterListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public static AdListener getAdListener(MediationAdapterListener listener) {
        return listener.adListener;
    }
}
