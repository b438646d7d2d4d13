/*
 * Starts a background thread at app start that downloads the config URL's JSON and parses it with
 * Gson into a ServerResponse held in Global. Startup does not wait for it, so code reading Global
 * can run before the response arrives and must handle null.
 */
package com.evrotia.goscreenlock.theme.girlypinklocker;

import android.app.Application;
import android.util.Log;

import com.evrotia.goscreenlock.theme.girlypinklocker.api.response.ServerResponse;
import com.evrotia.goscreenlock.theme.girlypinklocker.util.Global;
import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;

/**
 * Fetches the config server's response at app start and keeps it in Global. A failed fetch leaves
 * Global empty.
 */
public class ThemeApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        final String configUrl = getString(R.string.config_url);
        // The fetch runs on its own thread because Android forbids network access on the main
        // thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Reader reader = new InputStreamReader(new URL(configUrl).openStream(), "UTF-8");
                    Global.setServerResponse(new Gson().fromJson(reader, ServerResponse.class));
                    reader.close();
                } catch (Exception e) {
                    Log.w("ThemeApplication", "No server response", e);
                }
            }
        }).start();
    }
}
