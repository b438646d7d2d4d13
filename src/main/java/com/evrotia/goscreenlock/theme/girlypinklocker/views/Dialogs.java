package com.evrotia.goscreenlock.theme.girlypinklocker.views;

import android.app.Activity;

import com.afollestad.materialdialogs.m;
import com.evrotia.goscreenlock.theme.girlypinklocker.R;

public class Dialogs {

    public static void showWidgetTutorial(Activity activity) {
        new m(activity)
                .a(R.string.widget_tutorial_title)
                .d(R.string.widget_tutorial_text)
                .i(android.R.string.ok)
                .c();
    }
}
