/*
 * Concrete download screen: labels the required app with the name from DynamicPackageName, and on
 * a request to activate moves to ActivateActivity when that package is installed or shows the
 * download dialog otherwise.
 */
package com.evrotia.goscreenlock.theme.girlypinklocker;

import android.content.Intent;

import com.evrotia.goscreenlock.theme.girlypinklocker.util.ApplyUtils;
import com.evrotia.goscreenlock.theme.girlypinklocker.util.DynamicPackageName;

public class DownloadActivity extends BaseDownloadActivity {
    @Override
    protected void goToActivateActivity() {
        if (ApplyUtils.isPackageInstalled(DynamicPackageName.getInstance().getPackageName(), this)) {
            Intent i = new Intent(this, ActivateActivity.class);
            startActivity(i);
            // Finishing removes this screen, so Back from ActivateActivity does not return here.
            finish();
        } else {
            showDialog();
        }
    }

    @Override
    protected void changeRequiredAppTitle() {
        requiredApp.setText(getResources().getString(R.string.required_app) + " " + DynamicPackageName.getInstance().getName());
    }

    @Override
    protected void onResume() {

        super.onResume();

        Intent i = getIntent();
        // Set when the base class's receiver relaunches this screen; getIntent keeps returning
        // that same intent, so every later resume also tries activation again.
        if (i != null && i.getBooleanExtra(REQUIRED_APP_INSTALLED, false)) {
            goToActivateActivity();
        }
    }
}
