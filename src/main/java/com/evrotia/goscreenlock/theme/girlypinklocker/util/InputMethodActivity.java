/*
 * Base activity that requires each subclass to supply an onInputMethodPicked step.
 */
package com.evrotia.goscreenlock.theme.girlypinklocker.util;

import android.support.v7.app.AppCompatActivity;

public abstract class InputMethodActivity extends AppCompatActivity {

    protected abstract void onInputMethodPicked();
}
