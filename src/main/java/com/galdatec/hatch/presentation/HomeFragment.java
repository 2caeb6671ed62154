package com.galdatec.hatch.presentation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.NavigationUI;

import com.galdatec.hatch.R;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * The home page of the main screen's pager: a bottom navigation over its own NavHostFragment,
 * which shows the destinations of home_item_nav_graph (one per item of the bottom navigation's
 * menu).
 */
public final class HomeFragment extends Fragment {

    public final NavHostFragment navHostFragment = new NavHostFragment();

    /** The bottom navigation's item at index 1, set once the view exists. */
    public BottomNavigationItemView homeItemView;

    public HomeFragment() {
        super(R.layout.fragment_home);
    }

    /** The tab the bottom navigation selects first. */
    public final int startItemId() {
        return R.id.homeScreen;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // commitNow attaches the nav host synchronously, so its navController is usable next.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.fragment_container_view_home_screen, navHostFragment, null)
                .commitNow();
        NavController navController = navHostFragment.getNavController();
        NavGraph navGraph = navController.getNavInflater().inflate(R.navigation.home_item_nav_graph);
        // The graph is set before the bottom navigation is wired to this controller.
        navController.setGraph(navGraph, null);
        BottomNavigationView bottomNavigationView = view.findViewById(R.id.bottom_navigation_home);
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) bottomNavigationView.getChildAt(0);
        homeItemView = (BottomNavigationItemView) menuView.getChildAt(1);
        NavigationUI.setupWithNavController(bottomNavigationView, navController);
        bottomNavigationView.setSelectedItemId(startItemId());
        View addedView = LayoutInflater.from(requireContext()).inflate(R.layout.layout_cart_icon_badge, menuView, false);
        homeItemView.addView(addedView);
    }
}
