// Stand-in for the support library's LinearLayoutManager: one item a row.
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager {

    public static final int VERTICAL = 1;

    int spanCount = 1;
    GridLayoutManager.SpanSizeLookup spanSizeLookup;
    RecyclerView recyclerView;

    /**
     * Ignores its arguments, while the library honours orientation and reverseLayout.
     */
    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
    }
}
