/*
 * Reacts to bottom navigation selections in HomeFragment. It adjusts the home item icon's alpha,
 * then navigates the nested nav controller to the selected item's id. The arguments depend on
 * which item was picked and on the fragment's current screen link.
 */
package app.deeplink

import android.os.Bundle
import android.view.MenuItem
import com.google.android.material.navigation.NavigationBarView
import com.galdatec.hatch.R
import com.galdatec.hatch.presentation.HomeFragment
import com.galdatec.hatch.uicommon.navigation.MainScreenLink

class BottomNavItemSelectedListener(private val fragment: HomeFragment) :
    NavigationBarView.OnItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // bottom nav icon details transform
        val detailsScreenSelected = item.itemId == R.id.homeDetailsScreen
        // The details item is fully opaque only when it is the selection. Selecting any other item
        // dims it to half alpha.
        fragment.homeItemView?.alpha = if (detailsScreenSelected) 1.0f else 0.5f

        val navController = fragment.navHostFragment.navController
        navController.navigate(
            item.itemId,
            when {
                // The screen link goes in as SCREEN_SUB_PATH only for the details item while the
                // link is a StashFeed. Every other case passes on the refresh flag, which is false
                // when the arguments or the key are missing.
                item.itemId == R.id.homeDetailsScreen && fragment.screenLink.value is MainScreenLink.Home.StashFeed -> {
                    Bundle().apply {
                        putSerializable("SCREEN_SUB_PATH", fragment.screenLink.value as MainScreenLink.Home)
                    }
                }
                else -> Bundle().apply {
                    putBoolean(
                        "shouldRefreshContentTag",
                        fragment.arguments?.getBoolean("shouldRefreshContentTag") ?: false
                    )
                }
            },
            null,
            null,
        )
        // Removing the flag after navigating means a refresh request applies to one selection
        // only. Later taps pass false.
        fragment.arguments?.remove("shouldRefreshContentTag")
        // Returning true tells the navigation bar to show this item as selected.
        return true
    }
}
