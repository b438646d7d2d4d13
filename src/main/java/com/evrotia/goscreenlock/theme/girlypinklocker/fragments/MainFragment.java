/*
 * Handles applying this theme. applyTheme builds preferredLockers from the server's supported
 * packages that are also installed. If the locker package it checks for is present, it broadcasts
 * an apply request to it. If not, it shows a dialog with that package's store page and an
 * expandable list of the installed supported lockers. Rows of that list call itemClicked, which
 * indexes the same preferredLockers list, so the list must not change while the dialog is open.
 */
package com.evrotia.goscreenlock.theme.girlypinklocker.fragments;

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
import com.evrotia.goscreenlock.theme.girlypinklocker.MainActivity;
import com.evrotia.goscreenlock.theme.girlypinklocker.R;
import com.evrotia.goscreenlock.theme.girlypinklocker.api.response.ServerResponse;
import com.evrotia.goscreenlock.theme.girlypinklocker.util.ApplyUtils;
import com.evrotia.goscreenlock.theme.girlypinklocker.util.BaseConstants;
import com.evrotia.goscreenlock.theme.girlypinklocker.util.Global;
import com.evrotia.goscreenlock.theme.girlypinklocker.util.Utils;
import com.evrotia.goscreenlock.theme.girlypinklocker.views.ExpandIconView;

import java.util.ArrayList;
import java.util.List;

/**
 * MainFragment for the girlypinklocker
 */
public class MainFragment extends BaseMainFragment {

  /**
   * Dialog from the latest applyTheme call in which the checked locker was missing. It is a field
   * so the store button and itemClicked can dismiss it, and it stays null until such a call.
   */
  MaterialDialog customDialog;

  /**
   * List with the apps that we support for the themes
   */
  private List<String> preferredLockers;

  @Override
  public void initializeObserver() {
  }

  @Override
  public boolean applyTheme(String package_name) {

    // Rebuilt on every call, so entries from an earlier call never carry over. The result follows
    // the server's order: server [A, B, C] with only B and C installed gives [B, C].
    preferredLockers = new ArrayList<>();
    ServerResponse serverResponse = Global.getServerResponse();
    // With no server response, or a null or empty support list, this list stays empty and the
    // dialog keeps its preferred section unrevealed.
    if (serverResponse != null && serverResponse.apply_support_packages != null && serverResponse.apply_support_packages.size() != 0) {
      for (String supportedPackage: serverResponse.apply_support_packages) {
        for (String installedApp: ApplyUtils.installedApps(getActivity())) {
          if(supportedPackage.equals(installedApp)) {
            preferredLockers.add(supportedPackage);
          }
        }
      }
    }
    if (!ApplyUtils.isPackageInstalled("com.redraw.locker", getActivity())) {
      customDialog = new MaterialDialog.Builder(getActivity())
              .customView(R.layout.dialog_apply_locker, true)
              .build();
      if (customDialog != null) {
        // The OK button opens the store page for the missing locker and then closes the dialog.
        Button button = (Button) customDialog.findViewById(R.id.ok_button);
        button.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View view) {
            Utils.openStore("com.redraw.locker", getActivity());
            customDialog.dismiss();
          }
        });
      }

      // The preferred section is revealed only when at least one supported locker is installed;
      // otherwise the header keeps the visibility its layout gives it.
      if (customDialog != null && preferredLockers.size() > 0) {
        LinearLayout preferredHeaderLayout = (LinearLayout) customDialog.findViewById(R.id.preferred_header_layout);
        preferredHeaderLayout.setVisibility(View.VISIBLE);
        final RelativeLayout preferredListLayout = (RelativeLayout) customDialog.findViewById(R.id.preferred_list_layout);
        final ExpandIconView preferredIcon = (ExpandIconView) customDialog.findViewById(R.id.preferred_expandview);
        final TextView preferredTextView = (TextView) customDialog.findViewById(R.id.preferred_textview);
        preferredHeaderLayout.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            preferredIcon.switchState();
            // Toggles the list between GONE and VISIBLE and flips the icon and text with it; any
            // state other than GONE is treated as shown.
            if (preferredListLayout.getVisibility() == View.GONE) {
              preferredListLayout.setVisibility(View.VISIBLE);
              preferredTextView.setText(getString(R.string.preferred_lockers_textview_yes));
            } else {
              preferredListLayout.setVisibility(View.GONE);
              preferredTextView.setText(getString(R.string.preferred_lockers_textview_no));
            }
          }
        });

        // The adapter gets the same list object that itemClicked reads, so a row's position is
        // directly an index into preferredLockers.
        PreferredAdapter adapter = new PreferredAdapter(this, getContext(), preferredLockers);
        RecyclerView recyclerView;
        recyclerView = (RecyclerView) customDialog.findViewById(R.id.preferred_lockers_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        recyclerView.setAdapter(adapter);

      }
      if (customDialog != null) {
        customDialog.show();
      }

    } else {

      // Asks the installed locker to apply this theme, identified by this app's package name. The
      // stopped-packages flag lets the broadcast also reach that app while it is in the stopped
      // state.
      Intent intent = new Intent("com.redraw.locker.intent.action.APPLY_THEME");
      intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
      intent.putExtra("package_name", getActivity().getPackageName());
      getActivity().sendBroadcast(intent);


      // The cast requires the host activity to be MainActivity. When an interstitial is ready it
      // is shown; otherwise the fragment switches to the top themes list and records the theme as
      // applied at once.
      if (((MainActivity) getActivity()).mTMEAdvertising.oneReady()) {
        ((MainActivity) getActivity()).displayInterstitial("btn_set");
      } else {
        ((MainActivity) getActivity()).swapToFragment(BaseConstants.fragmentType.TOP_THEMES_LIST_FRAGMENT);
        ApplyUtils.notifyIsApplied(getActivity());
      }
    }
    // Returns true on every path, whether the theme was applied or only the install dialog was
    // shown.
    return true;
  }

  /**
   * Called by a list row with its current adapter position. The dialog is dismissed first, so any
   * choice closes it. A package without a matching case does nothing further.
   */
  final void itemClicked(int item) {
    if (customDialog != null) {
      customDialog.dismiss();
    }
    switch (preferredLockers.get(item)) {
      case "com.evrotia.goscreenlock":
        apply();
        ApplyUtils.notifyIsApplied(getActivity());
        showAppliedTheme("com.evrotia.goscreenlock");
        break;
    }
  }

  /**
   * Offers to open the app for pack after the theme was applied. The negative action, labelled
   * with the platform OK string, launches the app; the positive one, labelled cancel, only
   * dismisses.
   */
  private void showAppliedTheme(final String pack) {
    final String appName = ApplyUtils.getNameForPackage(getActivity(), pack);
    new MaterialDialog.Builder(getActivity())
            .title(R.string.informative_dialog_title)
            .content(getString(R.string.informative_dialog_text, appName))
            .negativeText(android.R.string.ok)
            .positiveText(android.R.string.cancel)
            .onNegative(new MaterialDialog.SingleButtonCallback() {
              @Override public void onClick(MaterialDialog dialog, DialogAction action) {
                dialog.dismiss();
                Intent launchIntent = getActivity().getPackageManager().getLaunchIntentForPackage(pack);
                try {
                  startActivity(launchIntent);
                } catch (ActivityNotFoundException e) {
                  e.printStackTrace();
                }
              }
            })
            .onPositive(new MaterialDialog.SingleButtonCallback() {
              @Override public void onClick(MaterialDialog dialog, DialogAction action) {
                dialog.dismiss();
              }
            })
            .show();
  }

  /**
   * Applies the theme to golocker Broadcast
   */
  public void apply() {
    // Uses its own action and extra keys, separate from the broadcast in applyTheme, and also
    // reaches stopped packages.
    Intent intent = new Intent("com.gau.go.locker.action.applyTheme");
    intent.putExtra("golocker_type", 1);
    intent.putExtra("theme_package_name", getActivity().getPackageName());
    intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
    getActivity().sendBroadcast(intent);
  }

  @Override
  public void addCustomFragments() {

  }

  public void customCheckForVip() {

  }

  public void customOnInputMethodPicked() {

  }


  @Override
  public void customOnPause() {

  }

  @Override
  public void customOnResume() {

  }

  public void customOnActivityResult(int requestCode, int resultCode, Intent data) {

  }

  class PreferredAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<String> mButtons;

    final MainFragment fragment;

    /**
     * Keeps the list by reference, so its rows stay aligned with the fragment's preferredLockers.
     */
    PreferredAdapter(MainFragment fragment, Context context, List mButtons) {
      this.fragment = fragment;
      this.context = context;
      this.mButtons = mButtons;
    }

    @Override public int getItemCount() {
      return mButtons.size();
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view =
              LayoutInflater.from(parent.getContext()).inflate(R.layout.preferred_locker_card, parent, false);
      return new PreferredAppViewHolder(this, view);
    }

    @Override public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

      ((PreferredAppViewHolder) holder).app.setText(ApplyUtils.getNameForPackage(context, mButtons.get(position)));
      ((PreferredAppViewHolder) holder).app.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View view) {
          // Reads the position at click time rather than the bound one, so the index matches the
          // row's current place in the adapter.
          fragment.itemClicked(holder.getAdapterPosition());
        }
      });
    }

    class PreferredAppViewHolder extends RecyclerView.ViewHolder {

      final PreferredAdapter adapter;
      public Button app;

      PreferredAppViewHolder(PreferredAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        app = (Button) view.findViewById(R.id.app);
      }
    }
  }
}
