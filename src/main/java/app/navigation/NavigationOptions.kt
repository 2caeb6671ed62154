package app.navigation

import androidx.navigation.NavController
import androidx.navigation.NavOptions

/**
 * Gives the controller the fixed [navOptions] that a link target was built with; [kind] is the
 * number its caller passes with them.
 */
class NavigationOptions(private val navOptions: NavOptions, val kind: Int) : (NavController) -> NavOptions {
    override fun invoke(navController: NavController): NavOptions = navOptions
}
