/*
 * Wraps popUpToRootNavOptions as a stateless function object that builds navigation options for a
 * given controller.
 */
package app.profile3

import androidx.navigation.NavController
import androidx.navigation.NavOptions
import ui.popUpToRootNavOptions

object PopUpToRootNavOptionsFunction : (NavController) -> NavOptions {
    override fun invoke(navController: NavController): NavOptions =
        popUpToRootNavOptions(navController)
}
