// Stand-in for the ad service's native ads listener.
package com.facebook.ads;

public interface az {

    void onAdsLoaded();

    void onAdError(h adError);
}
