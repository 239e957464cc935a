/*
 * Rebuilds ParcelableObject instances from a Parcel and allocates typed arrays of them for
 * Android's Parcelable machinery.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new ParcelableObject(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelableObject[size];
    }
}
