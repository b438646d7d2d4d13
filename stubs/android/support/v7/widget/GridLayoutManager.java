// Stand-in for the support library's GridLayoutManager: spanCount columns, each item as wide as
// its span size.
package android.support.v7.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {

    public GridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        this.spanCount = spanCount;
    }

    public void setSpanSizeLookup(SpanSizeLookup spanSizeLookup) {
        this.spanSizeLookup = spanSizeLookup;
        if (recyclerView != null) {
            recyclerView.fill();
        }
    }

    /**
     * Only getSpanSize is kept. The library's class also offers span index and span group methods.
     */
    public abstract static class SpanSizeLookup {

        public abstract int getSpanSize(int position);
    }
}
