// Stand-in for the support library's RecyclerView, with its adapter and view holder: it makes and
// binds a holder for every item (no recycling) and lays them out in rows per its layout manager,
// inside a ScrollView.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * Extends ScrollView, while the library's RecyclerView extends ViewGroup and scrolls by itself.
 */
public class RecyclerView extends ScrollView {

    private final LinearLayout rows;
    private LinearLayoutManager layoutManager;
    private Adapter adapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows);
    }

    /**
     * Does nothing, unlike the library, which keeps this flag for its layout.
     */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        layoutManager.recyclerView = this;
        fill();
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        fill();
    }

    @SuppressWarnings("unchecked")
    void fill() {
        rows.removeAllViews();
        if (adapter == null || layoutManager == null) {
            return;
        }
        int spanCount = layoutManager.spanCount;
        LinearLayout row = null;
        int used = spanCount;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            int span = layoutManager.spanSizeLookup == null ? 1 : layoutManager.spanSizeLookup.getSpanSize(i);
            if (used + span > spanCount) {
                row = new LinearLayout(getContext());
                row.setWeightSum(spanCount);
                rows.addView(row);
                used = 0;
            }
            // Passes the row as parent, where the library passes the RecyclerView itself.
            ViewHolder holder = adapter.onCreateViewHolder(row, adapter.getItemViewType(i));
            holder.position = i;
            adapter.onBindViewHolder(holder, i);
            row.addView(holder.itemView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, span));
            used += span;
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }
    }

    public abstract static class ViewHolder {

        public final View itemView;
        int position = -1;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public int getAdapterPosition() {
            return position;
        }
    }
}
