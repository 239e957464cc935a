package unnamed;

import android.os.IInterface;

/**
 * Stand-in for the ads SDK's object wrapper: a binder handle that stands for a view, asset or other
 * object when it is passed across a binder call.
 */
public interface ObjectWrapper extends IInterface {
}
