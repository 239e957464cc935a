package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the SDK's event entry parcelable that EventParcelCreator rebuilds: event name and
 * time in milliseconds.
 */
public final class EventEntry implements Parcelable {
    public final String name;
    public final long timestampMillis;

    public EventEntry(String name, long timestampMillis) {
        this.name = name;
        this.timestampMillis = timestampMillis;
    }

    EventEntry(Parcel in) {
        this.name = in.readString();
        this.timestampMillis = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeLong(timestampMillis);
    }
}
