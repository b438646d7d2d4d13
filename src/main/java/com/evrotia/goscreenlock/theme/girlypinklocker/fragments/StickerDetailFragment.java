/*
 * Records the sticker detail screen in analytics from customOnResume, only while the fragment is
 * visible; both gif loading methods are empty.
 */
package com.evrotia.goscreenlock.theme.girlypinklocker.fragments;

import android.support.v4.app.Fragment;

import com.evrotia.goscreenlock.theme.girlypinklocker.util.AnalyticsUtil;

public class StickerDetailFragment extends Fragment {


    public StickerDetailFragment() {
    }

    public void loadStaticGif(int resourceId){

    }

    public void loadGif(int resourceId){

    }

    public void customOnResume() {

        if (isVisible()) {

            AnalyticsUtil.getInstance().sendScreen("Stickers_Detail_Screen");
        }
    }

}
