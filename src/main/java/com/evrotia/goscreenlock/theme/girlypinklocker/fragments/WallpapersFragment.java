/*
 * Shows a two-column wallpaper grid, revealing the content and hiding the progress bar only once a
 * native ads request finishes. onCreateView starts the ad load and wires the info icon's
 * animation. onViewCreated finds the content views and sets up the grid. Whichever ad callback
 * arrives then builds the adapter with the ads manager. setRecyclerAdapter depends on the views
 * found in onViewCreated.
 */
package com.evrotia.goscreenlock.theme.girlypinklocker.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdsManager;
import com.evrotia.goscreenlock.theme.girlypinklocker.R;
import com.evrotia.goscreenlock.theme.girlypinklocker.util.AnalyticsUtil;
import com.evrotia.goscreenlock.theme.girlypinklocker.views.Dialogs;
import com.evrotia.goscreenlock.theme.girlypinklocker.views.RippleBackground;
import com.evrotia.goscreenlock.theme.girlypinklocker.views.SmallBang;
import com.evrotia.goscreenlock.theme.girlypinklocker.views.SmallBangListener;
import com.evrotia.goscreenlock.theme.girlypinklocker.wallpapers.RecyclerAdapter;

/**
 * WallpapersFragment shows the wallpapers list
 */
public class WallpapersFragment extends Fragment implements NativeAdsManager.Listener {

  private GridLayoutManager mGridLayoutManager;
  private RecyclerView recyclerView;
  private RelativeLayout wallpapersContent;
  private ProgressBar loadingWallpapersProgress;
  RecyclerAdapter recyclerAdapter;
  private SmallBang smallBang;
  private ImageView widgetInfo;


  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
          Bundle savedInstanceState) {
    View rootView;
    rootView = inflater.inflate(R.layout.wallpaper_list, container, false);


    smallBang = SmallBang.attach2Window(getActivity());

    widgetInfo = (ImageView) rootView.findViewById(R.id.widget_info);
    widgetInfo.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        like(view);
      }
    });


    // Requests two native ads; the result reaches this fragment through onAdsLoaded or onAdError.
    adsManager =
            new NativeAdsManager(getActivity(), "YOUR_PLACEMENT_ID", 2);
    adsManager.setListener(this);
    adsManager.loadAds();

    return rootView;
  }

    /**
     * Switches the icon to its on image and plays the burst on the tapped view; the listener's end
     * callback then opens the widget tutorial.
     */
    public void like(View view) {
        widgetInfo.setImageResource(R.drawable.ic_switch_on);
        smallBang.bang(view);

        smallBang.setmListener(new SmallBangListener() {
            @Override
            public void onAnimationStart() {

            }

            @Override
            public void onAnimationEnd() {
                Dialogs.showWidgetTutorial(getActivity());
            }
        });
    }


  /**
   * Created in onCreateView and passed directly to each RecyclerAdapter built in
   * setRecyclerAdapter.
   */
  private NativeAdsManager adsManager;

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    RippleBackground rippleBackground=(RippleBackground)view.findViewById(R.id.content);
    rippleBackground.startRippleAnimation();

    wallpapersContent = (RelativeLayout) view.findViewById(R.id.wallpapers_content);
    loadingWallpapersProgress = (ProgressBar) view.findViewById(R.id.loading_wallpapers_progress);
    initRecyclerView(view);
  }

  private void initRecyclerView(View view) {
    // Two spans per row; the span lookup in setRecyclerAdapter returns 2 for full-width items, so
    // the two numbers must change together.
    mGridLayoutManager = new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false);
    recyclerView = (RecyclerView) view.findViewById(R.id.list);
    recyclerView.setHasFixedSize(true);
    recyclerView.setLayoutManager(mGridLayoutManager);
  }

  public void customOnPause() {

  }

  public void customOnResume() {

    // Skipped while hidden, so a fragment that resumes without being shown reports no screen.
    if (isVisible()) {

      Log.v("screen_log", "Wallpaper_List_Screen");
      AnalyticsUtil.getInstance().sendScreen("Wallpaper_List_Screen");
    }
  }

  @Override
  public void onAdsLoaded() {
    // Success and failure both build the list, so wallpapers appear even without ads. The list
    // is built whenever the fragment's views exist, shown or not.
    if (getView() != null) {
      setRecyclerAdapter();

    }
  }

  @Override
  public void onAdError(AdError adError) {
    if (getView() != null) {
      setRecyclerAdapter();

    }
  }


  /**
   * Each call replaces any earlier adapter. For example, items of view type 77777 get span 2 and
   * fill a whole row, while other items get span 1 and sit two per row.
   */
  public void setRecyclerAdapter() {
    wallpapersContent.setVisibility(View.VISIBLE);
    loadingWallpapersProgress.setVisibility(View.GONE);
    recyclerAdapter = new RecyclerAdapter(getActivity(), adsManager);
    recyclerView.setAdapter(recyclerAdapter);
    // Ad items take the full row width
    mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
      @Override
      public int getSpanSize(int position) {
        return recyclerAdapter.getItemViewType(position) == 77777 ? 2 : 1;
      }
    });
  }
}
