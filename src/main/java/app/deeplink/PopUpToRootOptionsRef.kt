/*
 * Uses the same delegation as PopUpToRootOptionsAction: a singleton function that maps a
 * NavController to whatever popUpToRootNavOptions builds for it.
 */
package app.deeplink

import androidx.navigation.NavController
import androidx.navigation.NavOptions
import ui.popUpToRootNavOptions

object PopUpToRootOptionsRef : (NavController) -> NavOptions {
    override fun invoke(p1: NavController): NavOptions = popUpToRootNavOptions(p1)
}
