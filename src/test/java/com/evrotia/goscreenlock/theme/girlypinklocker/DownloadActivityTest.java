/*
 * Robolectric tests of DownloadActivity and its helpers. They cover the launcher entries; store
 * links when online, offline and with no store app; and the required-app card in both install
 * states. They also cover the one-time reminder posted through ActivateNotificationService, and
 * the chain from a package-added broadcast through InstallReceiver back to activation. Install
 * state, network state, and started activities and services all come from Robolectric shadows.
 */
package com.evrotia.goscreenlock.theme.girlypinklocker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.widget.TextView;

import com.evrotia.goscreenlock.theme.girlypinklocker.services.ActivateNotificationService;
import com.evrotia.goscreenlock.theme.girlypinklocker.util.ApplyUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

public class DownloadActivityTest extends TestSupport {

    private static final String STORE_PAGE = "market://details?id=com.redraw.locker";

    @Test
    public void launcherEntriesStart() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> entries = app().getPackageManager().queryIntentActivities(launcher, 0);
        // Two launcher activities are declared, and each must start without finishing itself.
        assertEquals(2, entries.size());
        for (ResolveInfo entry : entries) {
            Activity activity = Robolectric.buildActivity(
                    Class.forName(entry.activityInfo.name).asSubclass(Activity.class)).setup().get();
            assertFalse(activity.isFinishing());
        }
        DownloadActivity activity = Robolectric.setupActivity(DownloadActivity.class);
        assertEquals(activity.getString(R.string.app_title), activity.getActionBar().getTitle());
        assertEquals("Required app: Redraw Locker",
                ((TextView) activity.findViewById(R.id.redraw_text)).getText().toString());
        assertTrue(activity.findViewById(R.id.cardview_builtin).isShown());
        assertTrue(activity.findViewById(R.id.download).isShown());
    }

    @Test
    public void storeOpensOnlineAndNoInternetDialogOffline() {
        DownloadActivity activity = Robolectric.setupActivity(DownloadActivity.class);
        // Online, both the built-in card and the download button open the store page, addressed to
        // the store app's package.
        for (int id : new int[] {R.id.cardview_builtin, R.id.download}) {
            click(activity.findViewById(id));
            Intent store = nextStarted();
            assertEquals(STORE_PAGE, store.getDataString());
            assertEquals("com.android.vending", store.getPackage());
        }
        // With no active network, every card and button, including the required-app card, shows
        // the no-internet dialog and starts nothing.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        for (int id : new int[] {R.id.cardview_builtin, R.id.cardview_redraw, R.id.download}) {
            click(activity.findViewById(id));
            assertEquals(activity.getString(R.string.pref_no_internet_title), title());
            assertNull(nextStarted());
        }
    }

    @Test
    public void storeFallsBackToWebPageWithoutStoreApp() {
        String webPage = "https://play.google.com/store/apps/details?id=com.redraw.locker";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(webPage)), browser);
        // checkActivities makes an intent that no activity resolves fail to start. Only the web
        // URL resolves here, so the download button has to fall back to it.
        shadowOf(app()).checkActivities(true);
        click(Robolectric.setupActivity(DownloadActivity.class).findViewById(R.id.download));
        assertEquals(webPage, nextStarted().getDataString());
    }

    @Test
    public void requiredAppCardActivatesOrOffersDownload() {
        DownloadActivity activity = Robolectric.setupActivity(DownloadActivity.class);
        // Without the required app, the card asks first, and its positive button opens the store
        // page.
        click(activity.findViewById(R.id.cardview_redraw));
        assertEquals(activity.getString(R.string.redraw_dialog_tile), title());
        click(dialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(STORE_PAGE, nextStarted().getDataString());

        // Once the app is installed, the same card moves on to ActivateActivity and finishes this
        // screen.
        install("com.redraw.locker", "Redraw");
        click(activity.findViewById(R.id.cardview_redraw));
        assertEquals(ActivateActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void leavingRemindsOnceWhileNotApplied() {
        ActivityController<DownloadActivity> controller =
                Robolectric.buildActivity(DownloadActivity.class).setup().pause();
        Intent service = shadowOf(app()).getNextStartedService();
        // The service is run by hand from the recorded intent. No app was flagged as installed, so
        // the text asks the user to install, and a tap on the reminder leads back to
        // DownloadActivity.
        Robolectric.buildService(ActivateNotificationService.class, service).create().startCommand(0, 1);
        Notification reminder = shadowOf(app().getSystemService(android.app.NotificationManager.class))
                .getNotification(1);
        assertEquals(app().getString(R.string.notification_install), shadowOf(reminder).getContentText());
        assertEquals(DownloadActivity.class.getName(),
                shadowOf(reminder.contentIntent).getSavedIntent().getComponent().getClassName());

        // After the service has stored that its reminder was shown, a second resume and pause
        // starts no service.
        controller.resume().pause();
        assertNull(shadowOf(app()).getNextStartedService());
    }

    @Test
    public void noReminderOnceApplied() {
        // With the theme recorded as applied beforehand, leaving the screen starts no service at
        // all.
        ApplyUtils.notifyIsApplied(app());
        Robolectric.buildActivity(DownloadActivity.class).setup().pause();
        assertNull(shadowOf(app()).getNextStartedService());
    }

    /** Delivers the system's PACKAGE_ADDED to the receivers that the manifest declares for it. */
    private static void packageAdded(String packageName) throws Exception {
        // The data URI carries the package in the same form the system uses, package:<name>, which
        // InstallReceiver reads back.
        Intent added = new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + packageName));
        // Receivers are found by querying the manifest's declarations, then built by reflection
        // and called directly.
        for (ResolveInfo receiver : app().getPackageManager().queryBroadcastReceivers(added, 0)) {
            ((BroadcastReceiver) Class.forName(receiver.activityInfo.name).newInstance()).onReceive(app(), added);
        }
        dialog();
    }

    @Test
    public void installingRequiredAppContinuesToActivation() throws Exception {
        Robolectric.setupActivity(DownloadActivity.class);
        install("com.redraw.locker", "Redraw");
        // An unrelated package starts nothing, even while the required app is installed.
        packageAdded("com.example.other");
        assertNull(nextStarted());

        // The required package sets off InstallReceiver's broadcast, after which an activity
        // intent carrying the installed flag is started.
        packageAdded("com.redraw.locker");
        Intent restart = nextStarted();
        assertTrue(restart.getBooleanExtra(BaseDownloadActivity.REQUIRED_APP_INSTALLED, false));
        // Started with that flag, DownloadActivity goes straight on to ActivateActivity.
        Robolectric.buildActivity(DownloadActivity.class, restart).setup();
        assertEquals(ActivateActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
