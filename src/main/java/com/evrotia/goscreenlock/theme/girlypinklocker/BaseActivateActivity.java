/*
 * Base screen for activating the theme: onCreate inflates the main layout, lets the subclass set
 * the background through setImageBackground, wires the select-locker button to applyTheme with
 * this app's package name, and installs the toolbar as the action bar. Subclasses supply both
 * abstract hooks; blurry is looked up before setImageBackground runs, so an override may use it.
 */
package com.evrotia.goscreenlock.theme.girlypinklocker;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;

import com.evrotia.goscreenlock.theme.girlypinklocker.util.InputMethodActivity;

public abstract class BaseActivateActivity extends InputMethodActivity {

    ImageView blurry;
    Toolbar toolbar;
    InputMethodManager imeManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        imeManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        blurry = (ImageView) findViewById(R.id.blurry);

        setImageBackground();

        Button applyButton = (Button) findViewById(R.id.select_locker);
        applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyTheme(getPackageName());
            }
        });

        initToolbar();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything, so the options menu has no items.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed with no action; any other id falls through to the
            // superclass.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void initToolbar() {
        toolbar = (Toolbar) findViewById(R.id.main_toolbar);
        toolbar.setTitle(R.string.main_toolbar_title);
        setSupportActionBar(toolbar);
    }

    /**
     * Called with this app's package name on each tap of the select-locker button; the return
     * value is not used there.
     */
    public abstract boolean applyTheme(String packageName);

    public abstract void setImageBackground();
}
