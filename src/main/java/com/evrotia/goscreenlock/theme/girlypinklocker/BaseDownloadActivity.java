/*
 * Screen shown before the theme can be applied: two cards and a download button, each tap first
 * gated on network connectivity, then routed to the store page or to the subclass hook
 * goToActivateActivity. While alive it listens for a broadcast whose action equals this app's
 * package name and, on receipt, relaunches DownloadActivity in a fresh task with
 * REQUIRED_APP_INSTALLED set so that screen can move on. Each onPause may start a reminder
 * notification service while the theme is not activated. The receiver is registered in onCreate
 * and unregistered in onDestroy.
 */
package com.evrotia.goscreenlock.theme.girlypinklocker;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.evrotia.goscreenlock.theme.girlypinklocker.services.ActivateNotificationService;
import com.evrotia.goscreenlock.theme.girlypinklocker.util.ApplyUtils;
import com.evrotia.goscreenlock.theme.girlypinklocker.util.DynamicPackageName;
import com.evrotia.goscreenlock.theme.girlypinklocker.util.Utils;

public class BaseDownloadActivity extends AppCompatActivity implements View.OnClickListener {

    Toolbar toolbar;
    /**
     * Set in onCreate and released in onDestroy; the null check there covers an activity destroyed
     * before registration happened.
     */
    private BroadcastReceiver installAppReceiver;
    protected TextView requiredApp;

    /**
     * Extra key that DownloadActivity.onResume reads to decide whether to go straight on to
     * activation.
     */
    public static final String REQUIRED_APP_INSTALLED = "requiredAppIsInstalled";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download);

        ImageView bg = (ImageView) findViewById(R.id.blurry);
        bg.setImageResource(R.drawable.locker_bg);

        LinearLayout builtInCard = (LinearLayout) findViewById(R.id.cardview_builtin);
        LinearLayout redrawCard = (LinearLayout) findViewById(R.id.cardview_redraw);
        Button download = (Button) findViewById(R.id.download);

        requiredApp = (TextView) findViewById(R.id.redraw_text);
        // Called only after requiredApp is assigned, since the subclass override writes into that
        // view.
        changeRequiredAppTitle();

        builtInCard.setOnClickListener(this);
        redrawCard.setOnClickListener(this);
        download.setOnClickListener(this);

        initToolbar();
        registerReceivers();

    }

    private void registerReceivers() {

        // The filter's action is the package name string itself, so only broadcasts sent with
        // exactly that action reach the receiver.
        IntentFilter intentFilter = new IntentFilter(this.getPackageName());
        installAppReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {

                Intent i = new Intent(context, DownloadActivity.class);
                // CLEAR_TASK together with NEW_TASK drops the current task's activities and starts
                // DownloadActivity as the new root.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.putExtra(REQUIRED_APP_INSTALLED, true);
                startActivity(i);
            }
        };
        this.registerReceiver(installAppReceiver, intentFilter);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Runs on every pause, including when the user leaves for the store.
        activateNotification();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens the store entry from DynamicPackageName, pinned to the store app; if no activity
     * handles that, it falls back to the web details URL built from the package name, opened by
     * any app that can view it.
     */
    final void goToPlayStore() {
        String packageURL = DynamicPackageName.getInstance().getPackageUrl();
        try {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(packageURL));
            i.setPackage("com.android.vending");
            startActivity(i);
        } catch (ActivityNotFoundException anfe) {
            Intent i = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id="
                            + DynamicPackageName.getInstance().getPackageName()));
            startActivity(i);
        }
    }

    private void initToolbar() {
        toolbar = (Toolbar) findViewById(R.id.main_toolbar);
        toolbar.setTitle(R.string.app_title);
        setSupportActionBar(toolbar);
    }

    /**
     * Only the positive button has an action, sending the user to the store page.
     */
    protected void showDialog() {
        new MaterialDialog.Builder(this)
                .title(R.string.redraw_dialog_tile)
                .content(R.string.redraw_dialog_text)
                .negativeText(R.string.null_string)
                .negativeColorRes(R.color.black)
                .positiveText(R.string.download)
                .positiveColorRes(R.color.white)
                .callback(new MaterialDialog.ButtonCallback() {

                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        goToPlayStore();
                    }
                })
                .build()
                .show();
    }

    private void noInternetDialog() {
        new MaterialDialog.Builder(this)
                .title(R.string.pref_no_internet_title)
                .content(R.string.pref_no_internet_desc)
                .negativeText(R.string.null_string)
                .negativeColorRes(R.color.black)
                .build()
                .show();
    }


    @Override
    public void onClick(View v) {

        // Connectivity is checked before the view is examined, so without a connection every click
        // shows only the no-internet dialog.
        if (!Utils.haveNetworkConnection(this)) {
            noInternetDialog();
        } else {
            if (v != null) {
                switch (v.getId()) {
                    case R.id.cardview_redraw:
                        goToActivateActivity();
                        break;
                    // The download button and the built-in card both lead to the store page.
                    case R.id.download:
                    case R.id.cardview_builtin:
                        goToPlayStore();
                        break;
                }
            }
        }
    }

    /**
     * Clears the back-in-app flag, then, if the theme is not activated and the reminder has not
     * been shown, saves whether the required app is installed and the current time before starting
     * the service; commit() writes synchronously, so these values are stored before startService
     * is called.
     */
    private void activateNotification() {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        sharedPref.edit().putBoolean("activateNotificationBackInApp", false).commit();

        boolean isNotificationShown = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("activateNotificationShown", false);
        if (!ApplyUtils.isThemeActivated(this) && !isNotificationShown) {
            sharedPref.edit().putBoolean("isRequiredAppInstalled", ApplyUtils.isRequiredAppInstalled(this)).commit();
            sharedPref.edit().putLong("startActivateNotification", System.currentTimeMillis()).commit();
            startService(new Intent(this, ActivateNotificationService.class));
        }
    }

    /**
     * Empty hook; a subclass fills requiredApp's text here.
     */
    protected void changeRequiredAppTitle() {

    }

    /**
     * Empty hook; here a click on the cardview_redraw card does nothing unless a subclass
     * overrides it.
     */
    protected void goToActivateActivity() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (installAppReceiver != null) {
            unregisterReceiver(installAppReceiver);
        }
    }
}
