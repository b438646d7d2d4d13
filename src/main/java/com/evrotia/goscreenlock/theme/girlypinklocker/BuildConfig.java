package com.evrotia.goscreenlock.theme.girlypinklocker;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.evrotia.goscreenlock.theme.girlypinklocker";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "golocker";
  public static final int VERSION_CODE = 73;
  public static final String VERSION_NAME = "1.200.1.73";
}
