/*
 * Creates an RTB adapter by class name and wraps it in RtbAdapterWrapper.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.ads.mediation.rtb.RtbAdapter;

public class RtbAdapterLoader {
    public static RemoteRtbAdapter loadAdapter(String className) throws RemoteException {
        try {
            return new RtbAdapterWrapper(
                    (RtbAdapter) Class.forName(className, false, RtbAdapterLoader.class.getClassLoader()).getDeclaredConstructor().newInstance());
        } catch (Throwable th) {
            // Any Throwable, such as a missing class, failed cast or constructor error, becomes a
            // RemoteException without the original cause.
            throw new RemoteException();
        }
    }
}
