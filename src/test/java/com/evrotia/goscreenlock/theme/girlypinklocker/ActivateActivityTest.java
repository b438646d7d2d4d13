/*
 * Robolectric tests of the apply flow on ActivateActivity, each pressing the select button and
 * checking the dialog that follows. They cover three cases: the required locker present, where the
 * test expects a broadcast and an offer to open it; the locker absent with no server config, where
 * only download is offered; and the locker absent while a local HTTP server supplies config
 * listing another installed locker as an option. The last test shares Global with the app code, so
 * it clears the response once it is done with it.
 */
package com.evrotia.goscreenlock.theme.girlypinklocker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrotia.goscreenlock.theme.girlypinklocker.util.ApplyUtils;
import com.evrotia.goscreenlock.theme.girlypinklocker.util.Global;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

public class ActivateActivityTest extends TestSupport {

    /**
     * Clicks the apply button and returns the dialog that click opened, using the TestSupport
     * helpers.
     */
    private static AlertDialog apply(ActivateActivity activity) {
        click(activity.findViewById(R.id.select_locker));
        return dialog();
    }

    @Test
    public void applyWithLockerBroadcastsAndOffersToOpenIt() {
        install("com.redraw.locker", "Redraw");
        ActivateActivity activity = Robolectric.setupActivity(ActivateActivity.class);
        AlertDialog applied = apply(activity);
        Intent sent = lastBroadcast();
        // The action is the required package name plus a fixed suffix, and the extra carries this
        // theme's own package name.
        assertEquals("com.redraw.locker.intent.action.APPLY_THEME", sent.getAction());
        assertEquals(activity.getPackageName(), sent.getStringExtra("package_name"));
        // The message is built from the installed app's label, not from its package name.
        assertEquals(activity.getString(R.string.already_applied_text, "Redraw"), shadowOf(applied).getMessage());
        // The negative button launches the locker, which the test checks through the started
        // component's package.
        click(applied.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertEquals("com.redraw.locker", nextStarted().getComponent().getPackageName());

        // Applying again shows a fresh dialog, and its positive button only closes it without
        // starting anything.
        AlertDialog again = apply(activity);
        click(again.getButton(AlertDialog.BUTTON_POSITIVE));
        assertFalse(again.isShowing());
        assertNull(nextStarted());
    }

    @Test
    public void applyWithoutLockerOffersDownloadAndNoOptionsWithoutServer() {
        install("com.evrotia.goscreenlock", "Go Locker");
        AlertDialog download = apply(Robolectric.setupActivity(ActivateActivity.class));
        // With Global empty, the options toggle stays hidden, so download is the only way forward.
        assertEquals(View.GONE, download.findViewById(R.id.options_toggle).getVisibility());
        click(download.findViewById(R.id.download));
        assertEquals("market://details?id=com.redraw.locker", nextStarted().getDataString());
    }

    @Test
    public void serverListedLockerAppliesFromOptions() throws Exception {
        // A JDK HTTP server on a fixed local port serves the file under stubs/server that matches
        // the request path. For example, a request for /x.json reads stubs/server/x.json.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8765), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                byte[] body = Files.readAllBytes(Paths.get("stubs/server" + exchange.getRequestURI().getPath()));
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
            }
        });
        server.start();
        // Starts the app again, now that the config server is up.
        app().onCreate();
        // Polls up to 250 times at 20 ms, about 5 seconds, for the background fetch to fill
        // Global. The test goes on after that even if the response never arrived.
        for (int i = 0; i < 250 && Global.getServerResponse() == null; i++) {
            Thread.sleep(20);
        }
        // The server can stop once the response is held in memory.
        server.stop(0);
        install("com.evrotia.goscreenlock", "Go Locker");
        ActivateActivity activity = Robolectric.setupActivity(ActivateActivity.class);
        AlertDialog download = apply(activity);
        // Cleared right after the dialog is built so that later tests see no server config. The
        // dialog keeps what it had already read.
        Global.setServerResponse(null);

        View toggle = download.findViewById(R.id.options_toggle);
        TextView toggleText = (TextView) download.findViewById(R.id.toggle_text);
        // The first click shows the options, switches to the hide text and turns the arrow up. The
        // second click reverses all three.
        click(toggle);
        assertEquals(View.VISIBLE, download.findViewById(R.id.preferred_layout).getVisibility());
        assertEquals(activity.getString(R.string.hide_options), toggleText.getText().toString());
        ImageView icon = (ImageView) download.findViewById(R.id.options_icon);
        assertEquals(R.drawable.arrow_up, shadowOf(icon.getDrawable()).getCreatedFromResId());
        click(toggle);
        assertEquals(View.GONE, download.findViewById(R.id.preferred_layout).getVisibility());
        assertEquals(activity.getString(R.string.see_options), toggleText.getText().toString());

        // The row shows the label of the installed app that the server's list named.
        TextView row = (TextView) download.findViewById(R.id.app);
        assertEquals("Go Locker", row.getText().toString());
        click(row);
        Intent sent = lastBroadcast();
        // That locker takes a different broadcast: its own action, a type extra of 1, and the
        // theme package under a different key.
        assertEquals("com.gau.go.locker.action.applyTheme", sent.getAction());
        assertEquals(1, sent.getIntExtra("golocker_type", 0));
        assertEquals(activity.getPackageName(), sent.getStringExtra("theme_package_name"));
        // Applying through the option also records the theme as applied and replaces the download
        // dialog with the applied one.
        assertTrue(ApplyUtils.isThemeActivated(activity));
        assertFalse(download.isShowing());
        assertEquals(activity.getString(R.string.already_applied_title), title());
    }
}
