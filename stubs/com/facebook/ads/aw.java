// Stand-in for the ad service's native ads manager. The ad service is not rebuilt: this one serves
// no ads, and a load answers with an error, later, on the main thread.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class aw {

    private az listener;

    public aw(Context context, String placementId, int numAdsRequested) {
    }

    // Sets the listener.
    public void a(az listener) {
        this.listener = listener;
    }

    // Loads the ads.
    public void a() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdError(new h());
            }
        });
    }
}
