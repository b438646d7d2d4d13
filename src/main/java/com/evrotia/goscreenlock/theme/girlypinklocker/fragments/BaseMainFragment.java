/*
 * Inflates the theme screen and wires its apply button to applyTheme with the host app's own
 * package name. It then lets subclasses set up observers and add extra fragments before the view
 * is returned. The pause and resume hooks are left for the host activity to call.
 */
package com.evrotia.goscreenlock.theme.girlypinklocker.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evrotia.goscreenlock.theme.girlypinklocker.R;

/**
 * The theme screen with its apply button. Subclasses decide how the theme is applied.
 */
public abstract class BaseMainFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_main, container, false);
        rootView.findViewById(R.id.select_locker).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyTheme(getActivity().getPackageName());
            }
        });
        // Both hooks run on every onCreateView, so a view recreated after a screen swap runs them
        // again.
        initializeObserver();
        addCustomFragments();
        return rootView;
    }

    public abstract void initializeObserver();

    public abstract boolean applyTheme(String package_name);

    public abstract void addCustomFragments();

    public abstract void customOnPause();

    public abstract void customOnResume();
}
