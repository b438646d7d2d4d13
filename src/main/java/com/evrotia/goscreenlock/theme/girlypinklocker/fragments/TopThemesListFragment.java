/*
 * Builds the list in code with no layout file, turning package names from resources into display
 * labels. The names array keeps the same order as themes, so a row's position finds its package
 * again.
 */
package com.evrotia.goscreenlock.theme.girlypinklocker.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.evrotia.goscreenlock.theme.girlypinklocker.R;
import com.evrotia.goscreenlock.theme.girlypinklocker.util.ApplyUtils;
import com.evrotia.goscreenlock.theme.girlypinklocker.util.Utils;

/**
 * The publisher's other themes. A tap opens that theme's store page.
 */
public class TopThemesListFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final String[] themes = getResources().getStringArray(R.array.top_themes);
        String[] names = new String[themes.length];
        // Labels are looked up once per view creation. An app installed while the list is showing
        // keeps its raw package name until the view is rebuilt.
        for (int i = 0; i < themes.length; i++) {
            names[i] = ApplyUtils.getNameForPackage(getActivity(), themes[i]);
        }
        ListView list = new ListView(getActivity());
        list.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // themes is final so the listener can read it. Positions line up because names was
                // filled index by index from it.
                Utils.openStore(themes[position], getActivity());
            }
        });
        return list;
    }
}
