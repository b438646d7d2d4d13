/*
 * Hosts five screens in one container and switches between them on button taps. Each fragment is
 * created once with the activity and reused, so a screen keeps the same instance across swaps. The
 * enum's ordinal indexes the fragment array. Resume and pause are forwarded by hand to the
 * fragments that expose those hooks.
 */
package com.evrotia.goscreenlock.theme.girlypinklocker;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.evrotia.goscreenlock.theme.girlypinklocker.fragments.MainFragment;
import com.evrotia.goscreenlock.theme.girlypinklocker.fragments.StickerDetailFragment;
import com.evrotia.goscreenlock.theme.girlypinklocker.fragments.StickersListFragment;
import com.evrotia.goscreenlock.theme.girlypinklocker.fragments.TopThemesListFragment;
import com.evrotia.goscreenlock.theme.girlypinklocker.fragments.WallpapersFragment;
import com.evrotia.goscreenlock.theme.girlypinklocker.util.BaseConstants;
import com.tme.advertising.TMEAdvertising;

/**
 * Main screen: the theme, wallpapers, stickers and top themes, one shown at a time.
 */
public class MainActivity extends AppCompatActivity {

    public TMEAdvertising mTMEAdvertising = new TMEAdvertising();

    private final MainFragment mainFragment = new MainFragment();
    private final WallpapersFragment wallpapersFragment = new WallpapersFragment();
    private final StickersListFragment stickersListFragment = new StickersListFragment();
    private final StickerDetailFragment stickerDetailFragment = new StickerDetailFragment();
    // In the order of BaseConstants.fragmentType.
    private final Fragment[] fragments = {mainFragment, wallpapersFragment, stickersListFragment,
            stickerDetailFragment, new TopThemesListFragment()};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        swapToFragment(BaseConstants.fragmentType.MAIN_FRAGMENT);
    }

    // Called by the buttons of the layout, whose tags name the screens.
    public void onScreenButtonClick(View button) {
        // The tag must spell an enum constant exactly, e.g. "WALLPAPERS_FRAGMENT". Any other text
        // makes valueOf throw IllegalArgumentException, and a missing tag makes it throw
        // NullPointerException.
        swapToFragment(BaseConstants.fragmentType.valueOf((String) button.getTag()));
    }

    public void swapToFragment(BaseConstants.fragmentType type) {
        // replace removes whatever the container held, so only one screen is attached at a time. A
        // constant added to fragmentType without a matching array entry makes this index go out of
        // bounds.
        getFragmentManager().beginTransaction().replace(R.id.container, fragments[type.ordinal()]).commit();
    }

    public void displayInterstitial(String placement) {
        mTMEAdvertising.displayInterstitial(placement);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The fragments get customOnResume from here rather than from their own lifecycle. The top
        // themes list has no such hook and is left out.
        mainFragment.customOnResume();
        wallpapersFragment.customOnResume();
        stickersListFragment.customOnResume();
        stickerDetailFragment.customOnResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mainFragment.customOnPause();
        wallpapersFragment.customOnPause();
    }
}
