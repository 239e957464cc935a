package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the SDK parcelable that ParcelCreator rebuilds: one string value.
 */
public final class ParcelableObject implements Parcelable {
    public final String value;

    public ParcelableObject(String value) {
        this.value = value;
    }

    ParcelableObject(Parcel in) {
        this.value = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(value);
    }
}
