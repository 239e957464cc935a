package androidx.recyclerview.widget;

import android.content.Context;

/**
 * Stand-in for androidx GridLayoutManager (not served here): tells the RecyclerView stand-in how
 * many items go in each row.
 */
public class GridLayoutManager extends RecyclerView.LayoutManager {

    private final int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        this.spanCount = spanCount;
    }

    @Override
    int spanCount() {
        return spanCount;
    }
}
