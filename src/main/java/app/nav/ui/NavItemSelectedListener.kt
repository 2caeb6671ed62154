/*
 * Handles a tap on a navigation-bar item by navigating to the destination whose id equals the
 * item's id. The tap counts as handled only if the controller then stands on that destination or
 * inside it.
 */
package app.nav.ui

import com.galdatec.hatch.R
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import com.google.android.material.navigation.NavigationBarView
import androidx.navigation.ActivityNavigator
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import androidx.navigation.NavGraph.Companion.findStartDestination

class NavItemSelectedListener(val navController: NavHostController) : NavigationBarView.OnItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Requires a current destination that sits in a parent graph; if either is null, the !!
        // throws before any navigation.
        val parent = navController.currentDestination!!.parent!!
        val enterAnim: Int
        val exitAnim: Int
        val popEnterAnim: Int
        val popExitAnim: Int
        // Activity destinations are given R.anim resources, while every other destination is given
        // R.animator resources.
        if (parent.findNode(item.itemId) is ActivityNavigator.Destination) {
            enterAnim = R.anim.nav_default_enter_anim
            exitAnim = R.anim.nav_default_exit_anim
            popEnterAnim = R.anim.nav_default_pop_enter_anim
            popExitAnim = R.anim.nav_default_pop_exit_anim
        } else {
            enterAnim = R.animator.nav_default_enter_anim
            exitAnim = R.animator.nav_default_exit_anim
            popEnterAnim = R.animator.nav_default_pop_enter_anim
            popExitAnim = R.animator.nav_default_pop_exit_anim
        }
        val popUpTo: Int
        val saveState: Boolean
        // Items whose order lacks the CATEGORY_SECONDARY bit pop back to the graph's start
        // destination and save the state of what is popped. Items that have the bit get -1 and
        // false, so nothing is popped and no state is saved.
        if (item.order and Menu.CATEGORY_SECONDARY == 0) {
            // Pop up to the start destination of the graph, saving its state
            popUpTo = navController.graph.findStartDestination().id
            saveState = true
        } else {
            popUpTo = -1
            saveState = false
        }
        // Single-top stops a repeated tap from stacking a second copy, and restoreState brings
        // back state saved when an earlier tap popped that tab.
        val options = NavOptions.Builder().setLaunchSingleTop(true).setRestoreState(true)
            .setPopUpTo(popUpTo, false, saveState).setEnterAnim(enterAnim).setExitAnim(exitAnim)
            .setPopEnterAnim(popEnterAnim).setPopExitAnim(popExitAnim).build()
        try {
            navController.navigate(item.itemId, null, options, null)

            // navigate can return without the item's destination becoming current, for instance
            // when it launches an activity; in that case false is returned.
            val currentDestination = navController.currentDestination
            if (currentDestination != null && currentDestination.hasDestinationId(item.itemId)) {
                return true
            }
        } catch (e: IllegalArgumentException) {
            // navigate throws IllegalArgumentException when the id cannot be reached from the
            // current destination; the tap is logged and false is returned.
            val name = NavDestination.getDisplayName(navController.context, item.itemId)
            Log.i(
                "NavigationUI",
                "Ignoring onNavDestinationSelected for MenuItem $name as it cannot be found " +
                        "from the current destination ${navController.currentDestination}",
                e
            )
        }

        return false
    }
}
