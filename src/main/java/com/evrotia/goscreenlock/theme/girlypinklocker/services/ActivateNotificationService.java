/*
 * A started service that does one pass and then stops. If the theme is not yet recorded as
 * applied, it posts a reminder whose text depends on a stored flag and records that the reminder
 * was shown. It reads and writes the default shared preferences, the same store ApplyUtils and the
 * download screen use.
 */
package com.evrotia.goscreenlock.theme.girlypinklocker.services;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.preference.PreferenceManager;

import com.evrotia.goscreenlock.theme.girlypinklocker.DownloadActivity;
import com.evrotia.goscreenlock.theme.girlypinklocker.R;
import com.evrotia.goscreenlock.theme.girlypinklocker.util.ApplyUtils;

/**
 * Reminds the user, once, to apply the theme. Tapping the reminder opens DownloadActivity.
 */
public class ActivateNotificationService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Once notifyIsApplied has run, no notification is posted and the service only stops.
        if (!ApplyUtils.isThemeActivated(this)) {
            SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
            // Stored by BaseDownloadActivity before it started this service.
            boolean requiredAppInstalled = sharedPref.getBoolean("isRequiredAppInstalled", false);
            // Request code 0 and the same target intent make this match any PendingIntent created
            // here earlier.
            PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
                    new Intent(this, DownloadActivity.class), PendingIntent.FLAG_IMMUTABLE);
            // The text asks the user to apply when the flag is true and to install otherwise. The
            // default of false picks install when nothing was stored.
            Notification notification = new Notification.Builder(this)
                    .setSmallIcon(R.drawable.ic_launcher)
                    .setContentTitle(getString(R.string.notification_title))
                    .setContentText(getString(requiredAppInstalled
                            ? R.string.notification_apply : R.string.notification_install))
                    .setContentIntent(contentIntent)
                    .setAutoCancel(true)
                    .build();
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).notify(1, notification);
            // Id 1 above replaces any earlier reminder instead of stacking a new one. commit
            // writes synchronously before the service stops.
            sharedPref.edit().putBoolean("activateNotificationShown", true).commit();
        }
        stopSelf();
        // START_NOT_STICKY means the system does not restart the service after killing it, which
        // fits a one-pass task.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
