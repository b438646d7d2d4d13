/*
 * Base for the Robolectric tests: it runs every subclass under RobolectricTestRunner and offers
 * static helpers over the test Application's shadows. install registers a package with a launcher
 * activity in the shadow package manager, so code that looks for launchable apps finds it. click,
 * dialog and title drain the main looper before reading, so that work posted by a tap has
 * finished. nextStarted and lastBroadcast read the intents that the shadow application recorded.
 */
package com.evrotia.goscreenlock.theme.girlypinklocker;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.List;

/** Installs apps and reads what the app started, sent and showed. */
@RunWith(RobolectricTestRunner.class)
public abstract class TestSupport {

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Installs packageName, labelled label, with a launcher activity. */
    static void install(String packageName, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        // A non-localized label gives loadLabel a name without needing string resources in the
        // fake package.
        info.applicationInfo.nonLocalizedLabel = label;
        ShadowPackageManager pm = shadowOf(app().getPackageManager());
        pm.installPackage(info);
        // The activity name only needs to be unique within the package. It is packageName plus
        // ".Main", for example com.redraw.locker.Main.
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        pm.addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        // The MAIN/LAUNCHER filter makes this activity match a query for launchable activities.
        pm.addIntentFilterForActivity(main, filter);
    }

    static void click(View view) {
        view.performClick();
        // idle runs only tasks that are already due. Delayed posts need idleFor, as the widget
        // tutorial test uses.
        shadowOf(getMainLooper()).idle();
    }

    static AlertDialog dialog() {
        shadowOf(getMainLooper()).idle();
        // Returns the most recent dialog, which may already be dismissed. The cast fails if that
        // dialog is not an AlertDialog.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static CharSequence title() {
        return shadowOf(dialog()).getTitle();
    }

    static Intent nextStarted() {
        // Each call removes and returns the oldest recorded start, and gives null once none
        // remain.
        return shadowOf(app()).getNextStartedActivity();
    }

    static Intent lastBroadcast() {
        List<Intent> sent = shadowOf(app()).getBroadcastIntents();
        // Fails with an index exception when nothing was broadcast. Earlier broadcasts stay
        // recorded, so only the newest one is read.
        return sent.get(sent.size() - 1);
    }
}
