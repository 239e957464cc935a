package unnamed;

import android.view.View;

/**
 * Row callback of the creations list: CreationAdapter calls it when a row is tapped.
 */
public interface AdCallback {

    void playCreation(int position, View view);
}
