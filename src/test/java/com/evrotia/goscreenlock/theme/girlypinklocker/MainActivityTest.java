/*
 * Drives MainActivity under Robolectric through TestSupport's helpers and checks what it
 * broadcasts, starts and shows. Each test takes the activity from the controller field, taps
 * views, and then drains the main looper before asserting, since click and dialog both idle it.
 * Work posted by a tap, such as an ad answer, has therefore run by the time the test inspects the
 * screen. The installed packages decide which apply path the tests expect: with com.redraw.locker
 * installed there is a direct broadcast, and with only com.evrotia.goscreenlock there are store
 * and locker dialogs. Screen buttons are found by view tag, and Global's server response is set
 * only around the one tap that needs it.
 */
package com.evrotia.goscreenlock.theme.girlypinklocker;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evrotia.goscreenlock.theme.girlypinklocker.api.response.ServerResponse;
import com.evrotia.goscreenlock.theme.girlypinklocker.fragments.TopThemesListFragment;
import com.evrotia.goscreenlock.theme.girlypinklocker.util.ApplyUtils;
import com.evrotia.goscreenlock.theme.girlypinklocker.util.Global;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MainActivityTest extends TestSupport {

    /**
     * JUnit makes a new test instance for each test method, so every test gets its own controller
     * whose activity has not been created yet.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);

    /** Taps the button of screen in MainActivity's row. */
    private MainActivity show(String screen) {
        // The button is searched for across the whole window by tag. Because click drains the
        // looper, whatever the tap posted has run before the caller reads the activity.
        click(controller.get().getWindow().getDecorView().findViewWithTag(screen));
        return controller.get();
    }

    @Test
    public void applyWithLockerBroadcastsAndShowsTopThemes() {
        // The package is installed before setup so the tap below finds an installed locker with a
        // launcher activity.
        install("com.redraw.locker", "Redraw");
        MainActivity activity = controller.setup().get();
        click(activity.findViewById(R.id.select_locker));
        Intent sent = lastBroadcast();
        assertEquals("com.redraw.locker.intent.action.APPLY_THEME", sent.getAction());
        // This flag lets the broadcast reach the locker's receivers even if that package has never
        // been started.
        assertTrue((sent.getFlags() & Intent.FLAG_INCLUDE_STOPPED_PACKAGES) != 0);
        assertEquals(activity.getPackageName(), sent.getStringExtra("package_name"));
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.container) instanceof TopThemesListFragment);
        assertTrue(ApplyUtils.isThemeActivated(activity));
    }

    @Test
    public void applyWithoutLockerOffersStoreAndOtherLockers() {
        // Only Go Locker is installed, not com.redraw.locker, so the first tap is expected to
        // offer the store dialog.
        install("com.evrotia.goscreenlock", "Go Locker");
        MainActivity activity = controller.setup().get();
        click(activity.findViewById(R.id.select_locker));
        AlertDialog store = dialog();
        // With no server response set, the preferred-lockers header is expected to be hidden.
        assertEquals(View.GONE, store.findViewById(R.id.preferred_header_layout).getVisibility());
        click(store.findViewById(R.id.ok_button));
        assertEquals("market://details?id=com.redraw.locker", nextStarted().getDataString());
        assertFalse(store.isShowing());

        ServerResponse response = new ServerResponse();
        // The list names one package that is not installed and the installed Go Locker.
        response.apply_support_packages = Arrays.asList("com.example.locker", "com.evrotia.goscreenlock");
        Global.setServerResponse(response);
        click(activity.findViewById(R.id.select_locker));
        // The response is cleared right after the tap so Global state does not leak into the rest
        // of this test or into other tests.
        Global.setServerResponse(null);
        AlertDialog lockers = dialog();
        View header = lockers.findViewById(R.id.preferred_header_layout);
        TextView headerText = (TextView) lockers.findViewById(R.id.preferred_textview);
        // Each tap on the header flips the list. The first tap shows it with the "yes" text, and
        // the second hides it with the "no" text.
        click(header);
        assertEquals(View.VISIBLE, lockers.findViewById(R.id.preferred_list_layout).getVisibility());
        assertEquals(activity.getString(R.string.preferred_lockers_textview_yes), headerText.getText().toString());
        click(header);
        assertEquals(View.GONE, lockers.findViewById(R.id.preferred_list_layout).getVisibility());
        assertEquals(activity.getString(R.string.preferred_lockers_textview_no), headerText.getText().toString());

        // findViewById returns the first view with this id. The assertions below expect that view
        // to be the Go Locker entry, whose broadcast uses its own action and the extra
        // "theme_package_name".
        click(lockers.findViewById(R.id.app));
        Intent sent = lastBroadcast();
        assertEquals("com.gau.go.locker.action.applyTheme", sent.getAction());
        assertTrue((sent.getFlags() & Intent.FLAG_INCLUDE_STOPPED_PACKAGES) != 0);
        assertEquals(activity.getPackageName(), sent.getStringExtra("theme_package_name"));
        assertTrue(ApplyUtils.isThemeActivated(activity));
        // After applying, the newest dialog is expected to be the informative one.
        assertEquals(activity.getString(R.string.informative_dialog_title), title());
    }

    @Test
    public void wallpapersShowAfterAdAnswerAndWidgetInfoShowsTutorial() {
        MainActivity activity = controller.setup().get();
        // performClick and executePendingTransactions are used instead of click so the looper is
        // not drained. The fragment's view exists, but anything posted to the main looper, such as
        // an ad answer, has not yet been delivered, so the loading state can still be checked.
        activity.getWindow().getDecorView().findViewWithTag("WALLPAPERS_FRAGMENT").performClick();
        activity.getFragmentManager().executePendingTransactions();
        View progress = activity.findViewById(R.id.loading_wallpapers_progress);
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.wallpapers_content).getVisibility());

        // dialog() is called only to drain the looper, and its result is ignored. The posted ad
        // answer now arrives, and the progress indicator is expected to disappear.
        dialog();
        assertEquals(View.GONE, progress.getVisibility());
        assertTrue(((ViewGroup) activity.findViewById(R.id.content)).getChildAt(0).getAnimation().hasStarted());
        // R.id.list is the stub RecyclerView, which is a ScrollView. Its child 0 is the
        // LinearLayout of rows, so two rows with two items in the first reflect the grid's spans.
        ViewGroup rows = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.list)).getChildAt(0);
        assertEquals(2, rows.getChildCount());
        assertEquals(2, ((ViewGroup) rows.getChildAt(0)).getChildCount());

        ImageView widgetInfo = (ImageView) activity.findViewById(R.id.widget_info);
        widgetInfo.performClick();
        assertEquals(R.drawable.ic_switch_on, shadowOf(widgetInfo.getDrawable()).getCreatedFromResId());
        // idle runs only tasks that are already due, so the clock is advanced one second to run a
        // delayed post before the tutorial dialog is read.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(activity.getString(R.string.widget_tutorial_title), title());
    }

    @Test
    public void wallpapersShowWhenAdAnswersBeforeTheScreenIsShown() {
        // Only create and start run before the screen is chosen. The looper drained by show
        // therefore delivers the ad answer while the activity is not yet resumed, and the check
        // after resume shows that the loading state was still cleared.
        controller.create().start();
        show("WALLPAPERS_FRAGMENT");
        controller.resume().visible();
        assertEquals(View.GONE, controller.get().findViewById(R.id.loading_wallpapers_progress).getVisibility());
    }

    @Test
    public void resumeReportsOnlyTheVisibleScreen() {
        // Each row is a screen tag followed by the log messages expected on resume. MAIN_FRAGMENT
        // has none, so subList(1, 1) expects an empty list.
        String[][] screens = {{"MAIN_FRAGMENT"}, {"WALLPAPERS_FRAGMENT", "Wallpaper_List_Screen"},
                {"STICKERS_LIST_FRAGMENT", "Stickers_List_Screen"},
                {"STICKER_DETAIL_FRAGMENT", "Stickers_Detail_Screen"}};
        controller.setup();
        for (String[] screen : screens) {
            show(screen[0]);
            // Logs are cleared after switching screens so that only what the pause/resume cycle
            // logs is compared.
            ShadowLog.clear();
            controller.pause().resume();
            List<String> reported = new ArrayList<String>();
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AnalyticsUtil")) {
                reported.add(item.msg);
            }
            assertEquals(Arrays.asList(screen).subList(1, screen.length), reported);
        }
    }

    @Test
    public void topThemeTapOpensItsStorePage() {
        controller.setup();
        MainActivity activity = show("TOP_THEMES_LIST_FRAGMENT");
        ListView themes = (ListView) activity.getFragmentManager().findFragmentById(R.id.container).getView();
        // Position 0 is clicked with a null view and id 0. The first entry is expected to open the
        // blue locker theme's store page.
        themes.performItemClick(null, 0, 0);
        assertEquals("market://details?id=com.evrotia.goscreenlock.theme.bluelocker", nextStarted().getDataString());
    }
}
