package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the ads SDK's ad size parcel: width and height in dp and whether the ad is fluid
 * (sized by its content). Sent by RtbAdapterClient's load calls; held by AdWebView.
 */
public final class AdSizeParcel implements Parcelable {
    public final int width;
    public final int height;
    private final boolean fluid;

    public AdSizeParcel(int width, int height, boolean fluid) {
        this.width = width;
        this.height = height;
        this.fluid = fluid;
    }

    public boolean isFluid() {
        return fluid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(fluid ? 1 : 0);
    }
}
