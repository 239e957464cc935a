package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the measurement SDK's user property parcel: name, value and origin.
 */
public final class UserAttribute implements Parcelable {
    public static final Parcelable.Creator<UserAttribute> CREATOR = new Parcelable.Creator<UserAttribute>() {
        @Override
        public UserAttribute createFromParcel(Parcel source) {
            return new UserAttribute(source);
        }

        @Override
        public UserAttribute[] newArray(int size) {
            return new UserAttribute[size];
        }
    };

    public final String name;
    public final String value;
    public final String origin;

    public UserAttribute(String name, String value, String origin) {
        this.name = name;
        this.value = value;
        this.origin = origin;
    }

    private UserAttribute(Parcel in) {
        this.name = in.readString();
        this.value = in.readString();
        this.origin = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(value);
        dest.writeString(origin);
    }
}
