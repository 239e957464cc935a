package unnamed;

import android.os.IInterface;

/**
 * Stand-in for the ads SDK's binder interface of a native ad's video controller.
 */
public interface VideoControllerDelegate extends IInterface {
}
