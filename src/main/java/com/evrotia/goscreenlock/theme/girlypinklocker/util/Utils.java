/*
 * Two stateless helpers: one launches the market URI for a package, and the other reports whether
 * the active network is connected.
 */
package com.evrotia.goscreenlock.theme.girlypinklocker.util;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

public class Utils {

    /**
     * Opens the store page of packageName. NEW_TASK lets callers pass a non-activity context.
     */
    public static void openStore(String packageName, Context context) {
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }

    public static boolean haveNetworkConnection(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // No active network gives null, which counts as offline. A network that exists but is
        // still connecting also counts as offline.
        return info != null && info.isConnected();
    }
}
