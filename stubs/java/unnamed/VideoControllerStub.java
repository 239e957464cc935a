package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Stand-in for the ads SDK's video controller binder stub: asInterface wraps a remote video
 * controller binder into a VideoController whose hasVideoContent asks the binder.
 */
public final class VideoControllerStub {
    static final String DESCRIPTOR = "com.google.android.gms.ads.internal.client.IVideoController";
    static final int HAS_VIDEO_CONTENT = 1;

    private VideoControllerStub() {
    }

    /**
     * Unlike a generated binder stub, this never checks queryLocalInterface, so even a
     * same-process binder is wrapped in a proxy.
     */
    public static VideoController asInterface(IBinder binder) {
        return binder == null ? null : new Proxy(binder);
    }

    private static final class Proxy extends VideoController {
        private final IBinder binder;

        Proxy(IBinder binder) {
            super(false);
            this.binder = binder;
        }

        @Override
        public boolean hasVideoContent() {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                binder.transact(HAS_VIDEO_CONTENT, data, reply, 0);
                reply.readException();
                return ParcelHelper.readBoolean(reply);
            } catch (RemoteException e) {
                ClientLog.warn("#007 Could not call remote method.", e);
                return false;
            } finally {
                data.recycle();
                reply.recycle();
            }
        }
    }
}
