/*
 * Exposes popUpToRootNavOptions as one shared function object, so it can be passed wherever a
 * (NavController) -> NavOptions is expected.
 */
package app.commerce

import androidx.navigation.NavController
import androidx.navigation.NavOptions
import ui.popUpToRootNavOptions

object PopUpToRootNavOptionsRef2 : (NavController) -> NavOptions {
    override fun invoke(navController: NavController): NavOptions {
        return popUpToRootNavOptions(navController)
    }
}
