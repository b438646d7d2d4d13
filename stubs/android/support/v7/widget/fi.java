// Stand-in for the support library's RecyclerView view holder.
package android.support.v7.widget;

import android.view.View;

public class fi {

    public final View itemView;
    int position = -1;

    public fi(View itemView) {
        this.itemView = itemView;
    }

    public int getAdapterPosition() {
        return position;
    }
}
