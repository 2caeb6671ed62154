/*
 * Another callback chosen by kind. With kind 0 it receives HomeFragment's root view: it attaches
 * the nested nav host, inflates the home item nav graph and wires the bottom navigation bar to it.
 * With any other kind it receives an Either result from loading activity details. A failure goes
 * to MainViewCallback and a success to ActivityDetailsCallback, both with kind 1 and the
 * EarnDetailViewModel target.
 */
package app.deeplink

import address.regions.AppError
import address.regions.Either
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.commitNow
import androidx.navigation.ui.setupWithNavController
import app.catalog.ActivityDetailItem
import app.commerce.EarnDetailViewModel
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.galdatec.hatch.R
import com.galdatec.hatch.presentation.HomeFragment

class HomeViewSetup(private val target: Any, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val view = value as View
                val fragment = target as HomeFragment
                with(fragment) {
                    // commitNow attaches the nav host synchronously, so it is in place before its
                    // navController is read just below.
                    childFragmentManager.commitNow {
                        replace(
                            R.id.fragment_container_view_home_screen,
                            navHostFragment,
                            null,
                        )
                    }
                    navHostFragment.navController.apply home@{
                        val navGraph =
                            navInflater.inflate(R.navigation.home_item_nav_graph)
                        // The graph must be set before the bar is linked to the controller and a
                        // start item is selected.
                        setGraph(navGraph, startDestinationArgs = null)
                        val bottomNavigationView = view.requireViewById<BottomNavigationView>(
                            R.id.bottom_navigation_home,
                        )
                        val menuView =
                            bottomNavigationView.getChildAt(
                                0,
                            ) as BottomNavigationMenuView
                        // This assumes the menu view is the bar's first child and the home item is
                        // the second menu entry. homeItemView is later dimmed by
                        // BottomNavItemSelectedListener and given the badge here.
                        homeItemView = menuView.getChildAt(1) as BottomNavigationItemView
                        bottomNavigationView.setupWithNavController(navHostFragment.navController)
                        // This call comes after setupWithNavController, so it replaces the
                        // listener that call installed, and selections go through
                        // itemSelectedListener.
                        bottomNavigationView.setOnItemSelectedListener(itemSelectedListener)
                        // Setting the selected id runs the listener just installed, so the start
                        // item's navigation and alpha logic apply.
                        bottomNavigationView.selectedItemId = startItemId()
                        // Inflated with menuView only for layout parameters and not attached to it
                        // (false). It is then added to the home item view as a badge.
                        val addedView = LayoutInflater.from(requireContext()).inflate(
                            R.layout.layout_cart_icon_badge,
                            menuView,
                            false,
                        )
                        homeItemView?.addView(addedView)
                    }
                }
            }
            else -> {
                // This generic cast is unchecked, so the value must really be the details result
                // when kind is not 0.
                val result = value as Either<AppError, ActivityDetailItem>
                val viewModel = target as EarnDetailViewModel
                result.fold(
                    failure = MainViewCallback(viewModel, 1),
                    success = ActivityDetailsCallback(viewModel, 1),
                )
            }
        }
    }

}
