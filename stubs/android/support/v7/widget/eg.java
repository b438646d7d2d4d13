// Stand-in for the support library's RecyclerView adapter.
package android.support.v7.widget;

import android.view.ViewGroup;

public abstract class eg<VH extends fi> {

    public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindViewHolder(VH holder, int position);

    public abstract int getItemCount();

    public int getItemViewType(int position) {
        return 0;
    }
}
