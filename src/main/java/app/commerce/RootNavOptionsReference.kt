/*
 * A reusable function object that builds pop-to-root NavOptions from whichever NavController it is
 * given.
 */
package app.commerce

import androidx.navigation.NavController
import androidx.navigation.NavOptions
import ui.popUpToRootNavOptions

internal object RootNavOptionsReference : Function1<NavController, NavOptions> {
    override fun invoke(navController: NavController): NavOptions {
        return popUpToRootNavOptions(navController)
    }
}
