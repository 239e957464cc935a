/*
 * Parcelable creator that rebuilds EventEntry objects through EventEntry's Parcel constructor and
 * allocates EventEntry arrays of the requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class EventParcelCreator
    implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(
        Parcel parcel) {
        return new EventEntry(parcel);
    }

    @Override
    public final Object[] newArray(
        int size) {
        return new EventEntry[size];
    }
}
