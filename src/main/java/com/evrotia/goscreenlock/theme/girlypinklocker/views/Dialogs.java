/*
 * Builds and shows a MaterialDialog with the widget tutorial's title and text and a single OK
 * button, which only dismisses it.
 */
package com.evrotia.goscreenlock.theme.girlypinklocker.views;

import android.app.Activity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.evrotia.goscreenlock.theme.girlypinklocker.R;

public class Dialogs {

    public static void showWidgetTutorial(Activity activity) {
        new MaterialDialog.Builder(activity)
                .title(R.string.widget_tutorial_title)
                .content(R.string.widget_tutorial_text)
                .positiveText(android.R.string.ok)
                .show();
    }
}
