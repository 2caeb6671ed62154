package com.galdatec.hatch.presentation;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.fragment.NavHostFragment;

import com.galdatec.hatch.R;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;
import com.galdatec.hatch.uicommon.navigation.MainScreenLink;
import app.deeplink.BottomNavItemSelectedListener;
import app.deeplink.HomeScreenLinkSupplier;
import app.deeplink.HomeViewSetup;

/**
 * The home page of the main screen's pager: a bottom navigation over its own NavHostFragment,
 * which shows the destinations of home_item_nav_graph (one per item of the bottom navigation's
 * menu).
 */
public final class HomeFragment extends Fragment {

    private static final String SHOWN_ITEM_ID = "shownItemId";

    public final NavHostFragment navHostFragment = new NavHostFragment();

    /** The bottom navigation's item at index 1, set once the view exists. */
    public BottomNavigationItemView homeItemView;

    /** The Home link this page was opened with, or null. */
    public final MutableLiveData<MainScreenLink> screenLink = new MutableLiveData<>();

    /** Navigates the home tabs when an item of the bottom navigation is selected. */
    public final NavigationBarView.OnItemSelectedListener itemSelectedListener = new BottomNavItemSelectedListener(this);

    public HomeFragment() {
        super(R.layout.fragment_home);
    }

    /** The tab shown when the view was last taken down (a screen opened over the main screen), or 0. */
    private int shownItemId;

    /**
     * The tab the bottom navigation selects first: the one shown before a screen opened over the
     * main screen, else the one of the Home link, else the home feed.
     */
    public final int startItemId() {
        if (shownItemId != 0) {
            return shownItemId;
        }
        MainScreenLink link = screenLink.getValue();
        if (link instanceof MainScreenLink.Home.StashFeed) {
            return R.id.homeDetailsScreen;
        }
        if (link instanceof MainScreenLink.Home.CommerceFeed) {
            return R.id.commerceFeedScreen;
        }
        if (link instanceof MainScreenLink.Home.Favorites) {
            return R.id.favoritesScreen;
        }
        if (link instanceof MainScreenLink.Home.More) {
            return R.id.moreScreen;
        }
        return R.id.homeScreen;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState != null) {
            shownItemId = savedInstanceState.getInt(SHOWN_ITEM_ID);
        }
        // HomePagerAdapter passes the Home link to open under SCREEN_SUB_PATH.
        screenLink.setValue((MainScreenLink) new HomeScreenLinkSupplier(this, 0).invoke());
        // Attaches the nav host, sets home_item_nav_graph and wires the bottom navigation.
        new HomeViewSetup(this, 0).invoke(view);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(SHOWN_ITEM_ID, getView() != null ? selectedItemId(getView()) : shownItemId);
    }

    @Override
    public void onDestroyView() {
        shownItemId = selectedItemId(requireView());
        super.onDestroyView();
    }

    private static int selectedItemId(View view) {
        return view.<BottomNavigationView>requireViewById(R.id.bottom_navigation_home).getSelectedItemId();
    }
}
