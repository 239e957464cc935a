package unnamed;

import android.view.View;

/**
 * Row callback of the creations list: CreationAdapter calls it when a row is tapped.
 */
public interface CreationCallback {

    void playCreation(int position, View view);
}
