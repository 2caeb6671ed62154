/*
 * Keeps a NavigationBarView's checked item in step with a NavHostController. On every destination
 * change, each menu item whose id matches the new destination or one of its parent graphs is
 * checked. The view is held through a weak reference, and once it has been collected the listener
 * removes itself. Destinations that are floating windows leave the selection as it was.
 */
package app.nav.ui

import android.os.Bundle
import java.lang.ref.WeakReference
import com.google.android.material.navigation.NavigationBarView
import androidx.navigation.FloatingWindow
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController

class NavDestinationListener(
    val viewRef: WeakReference<NavigationBarView>,
    val controller: NavHostController
) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        val view = viewRef.get()
        if (view == null) {
            // This unregisters from the stored controller, not from the callback parameter, and
            // does so on the first change after the view is gone.
            this.controller.removeOnDestinationChangedListener(this)
            return
        }
        if (destination !is FloatingWindow) {
            val menu = view.menu
            for (i in 0 until menu.size()) {
                val item = menu.getItem(i)
                if (destination.hasDestinationId(item.itemId)) {
                    item.isChecked = true
                }
            }
        }
    }
}
