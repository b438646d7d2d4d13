// Stand-in for the support library's GridLayoutManager span size lookup.
package android.support.v7.widget;

public abstract class cz {

    public abstract int getSpanSize(int position);
}
