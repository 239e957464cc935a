package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the measurement SDK's parcel reader used by its binder stubs: the reading side of
 * ParcelHelper's format (a parcelable follows a presence marker, a boolean is an int).
 */
public final class ParcelReader {
    private ParcelReader() {
    }

    public static <T extends Parcelable> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        return ParcelHelper.readParcelable(parcel, creator);
    }

    public static boolean readBoolean(Parcel parcel) {
        return ParcelHelper.readBoolean(parcel);
    }
}
