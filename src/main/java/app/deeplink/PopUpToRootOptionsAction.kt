/*
 * Wraps popUpToRootNavOptions as a singleton function object, so it can be passed wherever a
 * NavController-to-NavOptions function is expected.
 */
package app.deeplink

import androidx.navigation.NavController
import androidx.navigation.NavOptions
import ui.popUpToRootNavOptions

object PopUpToRootOptionsAction : (NavController) -> NavOptions {
    override fun invoke(navController: NavController) = popUpToRootNavOptions(navController)
}
