/*
 * Turns the system's package-added broadcast into an app-local signal. Only when the added package
 * is the one DynamicPackageName names does it send anything, so other installs pass unnoticed.
 */
package com.evrotia.goscreenlock.theme.girlypinklocker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evrotia.goscreenlock.theme.girlypinklocker.util.DynamicPackageName;

/**
 * When the required app is installed, sends the broadcast that BaseDownloadActivity listens for:
 * its action is this app's package name.
 */
public class InstallReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // getSchemeSpecificPart() takes the package out of the "package:" data URI. For example,
        // "package:com.example.other" gives "com.example.other", which does not match, so nothing
        // is sent.
        if (DynamicPackageName.getInstance().getPackageName().equals(intent.getData().getSchemeSpecificPart())) {
            context.sendBroadcast(new Intent(context.getPackageName()));
        }
    }
}
