package unnamed;

import android.os.IInterface;

/**
 * Stand-in for the ads SDK's binder interface of a native ad asset (as the advertiser).
 */
public interface NativeAdAsset extends IInterface {
}
