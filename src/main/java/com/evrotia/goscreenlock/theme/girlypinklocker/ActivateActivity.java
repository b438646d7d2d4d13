/*
 * Applies this theme through one of two locker routes when the base class's apply button calls
 * applyTheme. It first builds preferredLockers: the packages the server response lists as
 * apply-supported that are also installed. If the required locker package is missing, a custom
 * dialog offers a store download and, when preferredLockers is non-empty, an expandable list of
 * those lockers backed by PreferredAdapter. Otherwise it broadcasts an apply action to the
 * installed locker and shows a confirmation. Tapping a list item calls back into itemClicked,
 * which reads preferredLockers by position and dismisses customDialog, so applyTheme must have set
 * both fields before any click.
 */
package com.evrotia.goscreenlock.theme.girlypinklocker;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.evrotia.goscreenlock.theme.girlypinklocker.api.response.ServerResponse;
import com.evrotia.goscreenlock.theme.girlypinklocker.util.ApplyUtils;
import com.evrotia.goscreenlock.theme.girlypinklocker.util.Global;
import com.evrotia.goscreenlock.theme.girlypinklocker.util.Utils;
import com.evrotia.goscreenlock.theme.girlypinklocker.views.ExpandIconView;

import java.util.ArrayList;
import java.util.List;

public class ActivateActivity extends BaseActivateActivity {

    /**
     * Built anew on each applyTheme call while the required locker is missing; itemClicked
     * dismisses whichever one was built last.
     */
    private MaterialDialog customDialog;
    private List<String> preferredLockers;

    /**
     * Left empty, so this screen keeps whatever background the layout itself provides.
     */
    @Override
    public void setImageBackground() {
    }

    @Override
    public boolean applyTheme(String packageName) {
        // A new list on every call, so repeated taps never carry over entries from an earlier
        // call; a package listed twice by the server is still added twice here.
        preferredLockers = new ArrayList<String>();
        ServerResponse response = Global.getServerResponse();
        // A null response, a null list or an empty list leaves preferredLockers empty, and the
        // options section below is then never set up.
        if (response != null && response.apply_support_packages != null
                && response.apply_support_packages.size() != 0) {
            // The intersection keeps the server's order: for server [A, B] and installed [B, X]
            // the result is [B].
            for (String apply_support_package : response.apply_support_packages) {
                for (String installedApp : ApplyUtils.installedApps(this)) {
                    if (apply_support_package.equals(installedApp)) {
                        preferredLockers.add(apply_support_package);
                    }
                }
            }
        }

        // Missing required locker leads to the download dialog; an installed one leads to the
        // apply broadcast in the else branch.
        if (!ApplyUtils.isPackageInstalled("com.redraw.locker", this)) {
            customDialog = new MaterialDialog.Builder(this)
                    .customView(R.layout.dialog_download_redraw, true).build();
            if (customDialog != null) {
                Button download_button = (Button) customDialog
                        .findViewById(R.id.download);
                download_button.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Utils.openStore("com.redraw.locker", getBaseContext());
                    }
                });
            }

            // The options toggle is only made visible and wired up when at least one supported
            // locker is installed; otherwise the dialog offers just the download button.
            if (customDialog != null && preferredLockers.size() > 0) {
                LinearLayout optionsToggle = (LinearLayout) customDialog
                        .findViewById(R.id.options_toggle);
                optionsToggle.setVisibility(View.VISIBLE);
                final RelativeLayout preferredLayout = (RelativeLayout) customDialog
                        .findViewById(R.id.preferred_layout);

                final ExpandIconView optionsIconView = (ExpandIconView) customDialog
                        .findViewById(R.id.options_icon);
                final TextView toggleTextView = (TextView) customDialog
                        .findViewById(R.id.toggle_text);
                // Each tap flips the icon and switches preferredLayout between GONE and VISIBLE
                // with the matching label; any state other than GONE counts as shown.
                optionsToggle.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        optionsIconView.switchState();
                        if (preferredLayout.getVisibility() == View.GONE) {
                            preferredLayout.setVisibility(View.VISIBLE);
                            toggleTextView.setText(ActivateActivity.this.getString(
                                    R.string.hide_options));
                        } else {
                            preferredLayout.setVisibility(View.GONE);
                            toggleTextView.setText(ActivateActivity.this.getString(
                                    R.string.see_options));
                        }
                    }

                });

                // The adapter holds the same preferredLockers list, so a position it reports maps
                // directly onto that list in itemClicked.
                PreferredAdapter adapter = new PreferredAdapter(this, this,
                        preferredLockers);

                RecyclerView rv = (RecyclerView) customDialog
                        .findViewById(R.id.preferred_rv);

                LinearLayoutManager lm = new LinearLayoutManager(
                        this, LinearLayoutManager.VERTICAL, false);

                rv.setLayoutManager(lm);
                rv.setAdapter(adapter);
            }

            if (customDialog != null) {
                customDialog.show();
            }
        } else {
            // Asks the installed locker, by broadcast, to apply this app's package as its theme,
            // then offers to open that locker.
            Intent intent = new Intent("com.redraw.locker.intent.action.APPLY_THEME");
            intent.putExtra("package_name", getPackageName());
            sendBroadcast(intent);
            showAppliedTheme("com.redraw.locker");
        }
        // Returns true on both branches, whether a dialog was shown or the broadcast was sent.
        return true;
    }

    @Override
    protected void onInputMethodPicked() {
    }

    /**
     * Confirmation dialog naming the app resolved from packageName; the negative button (platform
     * OK label) dismisses and launches that package, the positive one (platform cancel label) only
     * dismisses.
     */
    private void showAppliedTheme(final String packageName) {
        new MaterialDialog.Builder(this).title(R.string.already_applied_title)
                .content(getString(R.string.already_applied_text,
                        ApplyUtils.getNameForPackage(this, packageName)))
                .negativeText(android.R.string.ok)
                .positiveText(android.R.string.cancel)
                .onNegative(new MaterialDialog.SingleButtonCallback() {

                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction action) {
                        dialog.dismiss();
                        Intent i = getPackageManager().getLaunchIntentForPackage(packageName);
                        // An ActivityNotFoundException from the launch is logged and swallowed,
                        // leaving the user on this screen.
                        try {
                            startActivity(i);
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                    }

                })
                .onPositive(new MaterialDialog.SingleButtonCallback() {

                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction action) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * One button per package in mButtons, labelled with the app name that ApplyUtils resolves; a
     * click reports the holder's position back to the activity.
     */
    class PreferredAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final ActivateActivity activity;

        class PreferredAppViewHolder extends RecyclerView.ViewHolder {
            final PreferredAdapter adapter;
            public Button app;

            PreferredAppViewHolder(PreferredAdapter adapter, View itemView) {
                super(itemView);
                this.adapter = adapter;
                app = (Button) itemView.findViewById(R.id.app);
            }
        }

        private List<String> mButtons;

        private Context context;

        PreferredAdapter(ActivateActivity activity, Context context,
                List mButtons) {
            super();
            this.activity = activity;
            this.context = context;
            this.mButtons = mButtons;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(
                ViewGroup viewGroup, int i) {
            View v = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.dialog_preferred_item, viewGroup, false);
            return new PreferredAppViewHolder(this, v);
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int i) {
            ((PreferredAppViewHolder) holder).app.setText(
                    ApplyUtils.getNameForPackage(context, mButtons.get(i)));
            ((PreferredAppViewHolder) holder).app.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read when the click happens rather than captured from i at
                    // bind time, so it follows the adapter's current layout.
                    activity.itemClicked(holder.getAdapterPosition());
                }
            });
        }

        @Override
        public int getItemCount() {
            return mButtons.size();
        }
    }

    /**
     * Closes the download dialog first, then acts on the chosen package; only the one listed
     * package has a case, so any other choice just closes the dialog.
     */
    final void itemClicked(int i) {
        if (customDialog != null) {
            customDialog.dismiss();
        }
        switch (preferredLockers.get(i)) {
            case "com.evrotia.goscreenlock":
                // Order: send the apply broadcast, record the theme as applied, then show the
                // confirmation for that package.
                apply();
                ApplyUtils.notifyIsApplied(this);
                showAppliedTheme("com.evrotia.goscreenlock");
                break;
        }
    }

    /**
     * Broadcasts the apply-theme action with type 1 and this app's package name as the theme to
     * apply.
     */
    public void apply() {
        Intent intent = new Intent("com.gau.go.locker.action.applyTheme");
        intent.putExtra("golocker_type", 1);
        intent.putExtra("theme_package_name", this.getPackageName());
        sendBroadcast(intent);
    }

}
