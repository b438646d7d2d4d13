/*
 * Reports the sticker list screen to analytics from customOnResume, but only while the fragment is
 * visible.
 */
package com.evrotia.goscreenlock.theme.girlypinklocker.fragments;

import android.support.v4.app.Fragment;

import com.evrotia.goscreenlock.theme.girlypinklocker.util.AnalyticsUtil;

public class StickersListFragment extends Fragment {


    public void customOnResume() {

        if (isVisible()) {

            AnalyticsUtil.getInstance().sendScreen("Stickers_List_Screen");
        }

    }
}
