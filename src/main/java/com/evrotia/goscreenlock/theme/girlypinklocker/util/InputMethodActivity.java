package com.evrotia.goscreenlock.theme.girlypinklocker.util;

import android.support.v7.a.w;

public abstract class InputMethodActivity extends w {

    protected abstract void onInputMethodPicked();
}
