/*
 * Static helpers over the package manager and the default shared preferences. The package lookups
 * answer whether an app is installed and under what label. One boolean key records that the theme
 * was applied. isRequiredAppInstalled ties the two to the package DynamicPackageName supplies.
 */
package com.evrotia.goscreenlock.theme.girlypinklocker.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Installed apps and the theme's applied state.
 */
public class ApplyUtils {

    /**
     * notifyIsApplied and isThemeActivated must share this key, and ActivateNotificationService
     * reads it through isThemeActivated.
     */
    private static final String THEME_APPLIED = "themeApplied";

    public static List<String> installedApps(Context context) {
        List<String> apps = new ArrayList<String>();
        // Flag 0 asks for no extra metadata. The result holds package names only, in the order the
        // manager returns them.
        for (ApplicationInfo info : context.getPackageManager().getInstalledApplications(0)) {
            apps.add(info.packageName);
        }
        return apps;
    }

    public static boolean isPackageInstalled(String packageName, Context context) {
        try {
            // Only a missing package counts as not installed, because getPackageInfo throws
            // NameNotFoundException for it.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The app's label, or the package name when it is not installed.
     */
    public static String getNameForPackage(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            return pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)).toString();
        } catch (PackageManager.NameNotFoundException e) {
            return packageName;
        }
    }

    public static void notifyIsApplied(Context context) {
        // commit writes synchronously, so a check right after sees true. Nothing here ever sets
        // the key back to false.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(THEME_APPLIED, true).commit();
    }

    public static boolean isThemeActivated(Context context) {
        // Defaults to false when nothing was stored, as on first run.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(THEME_APPLIED, false);
    }

    public static boolean isRequiredAppInstalled(Context context) {
        return isPackageInstalled(DynamicPackageName.getInstance().getPackageName(), context);
    }
}
