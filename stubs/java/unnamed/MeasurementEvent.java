package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the measurement SDK's event parcel: event name, origin and time in milliseconds.
 */
public final class MeasurementEvent implements Parcelable {
    public static final Parcelable.Creator<MeasurementEvent> CREATOR = new Parcelable.Creator<MeasurementEvent>() {
        @Override
        public MeasurementEvent createFromParcel(Parcel source) {
            return new MeasurementEvent(source);
        }

        @Override
        public MeasurementEvent[] newArray(int size) {
            return new MeasurementEvent[size];
        }
    };

    public final String name;
    public final String origin;
    public final long timestampMillis;

    public MeasurementEvent(String name, String origin, long timestampMillis) {
        this.name = name;
        this.origin = origin;
        this.timestampMillis = timestampMillis;
    }

    private MeasurementEvent(Parcel in) {
        this.name = in.readString();
        this.origin = in.readString();
        this.timestampMillis = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(origin);
        dest.writeLong(timestampMillis);
    }
}
