/*
 * One shared instance returns a fixed package name and display name. getPackageUrl builds the
 * store link from the package, so changing getPackageName moves both.
 */
package com.evrotia.goscreenlock.theme.girlypinklocker.util;

/**
 * The locker app that this theme requires.
 */
public class DynamicPackageName {

    private static final DynamicPackageName INSTANCE = new DynamicPackageName();

    public static DynamicPackageName getInstance() {
        return INSTANCE;
    }

    public String getPackageName() {
        return "com.redraw.locker";
    }

    public String getName() {
        return "Redraw Locker";
    }

    public String getPackageUrl() {
        return "market://details?id=" + getPackageName();
    }
}
