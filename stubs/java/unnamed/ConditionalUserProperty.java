package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the measurement SDK's conditional user property parcel: package name, origin,
 * property name and value.
 */
public final class ConditionalUserProperty implements Parcelable {
    public static final Parcelable.Creator<ConditionalUserProperty> CREATOR = new Parcelable.Creator<ConditionalUserProperty>() {
        @Override
        public ConditionalUserProperty createFromParcel(Parcel source) {
            return new ConditionalUserProperty(source);
        }

        @Override
        public ConditionalUserProperty[] newArray(int size) {
            return new ConditionalUserProperty[size];
        }
    };

    public final String packageName;
    public final String origin;
    public final String name;
    public final String value;

    public ConditionalUserProperty(String packageName, String origin, String name, String value) {
        this.packageName = packageName;
        this.origin = origin;
        this.name = name;
        this.value = value;
    }

    private ConditionalUserProperty(Parcel in) {
        this.packageName = in.readString();
        this.origin = in.readString();
        this.name = in.readString();
        this.value = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(packageName);
        dest.writeString(origin);
        dest.writeString(name);
        dest.writeString(value);
    }
}
