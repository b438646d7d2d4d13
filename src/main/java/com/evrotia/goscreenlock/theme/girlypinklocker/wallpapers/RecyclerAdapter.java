/*
 * Backs a RecyclerView with the wallpapers resource array. Every position gets a plain image view
 * showing the drawable at that index, and the item count equals the array length.
 */
package com.evrotia.goscreenlock.theme.girlypinklocker.wallpapers;

import android.app.Activity;
import android.content.res.TypedArray;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evrotia.goscreenlock.theme.girlypinklocker.R;
import com.facebook.ads.NativeAdsManager;

/**
 * The theme's wallpapers as grid items. Ad rows would come from the ads manager, which loads none.
 */
public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final TypedArray wallpapers;
    private final NativeAdsManager adsManager;

    public RecyclerAdapter(Activity activity, NativeAdsManager adsManager) {
        // The typed array is kept for the adapter's lifetime because every bind reads a resource
        // id from it.
        this.wallpapers = activity.getResources().obtainTypedArray(R.array.wallpapers);
        this.adsManager = adsManager;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(parent.getContext());
        image.setAdjustViewBounds(true);
        // An empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(image) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ImageView) holder.itemView).setImageResource(wallpapers.getResourceId(position, 0));
    }

    @Override
    public int getItemCount() {
        return wallpapers.length();
    }
}
