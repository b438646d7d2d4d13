// Stand-in for the ad layer behind MainActivity's interstitials. The ad service is not rebuilt:
// no interstitial is ever loaded.
package com.tme.advertising;

public class TMEAdvertising {

    public boolean oneReady() {
        return false;
    }

    /**
     * Does nothing for any placement.
     */
    public void displayInterstitial(String placement) {
    }
}
