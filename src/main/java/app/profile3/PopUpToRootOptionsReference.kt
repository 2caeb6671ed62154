/*
 * Exposes popUpToRootNavOptions as a function object that maps a NavController to its NavOptions.
 */
package app.profile3

import androidx.navigation.NavController
import androidx.navigation.NavOptions
import ui.popUpToRootNavOptions

object PopUpToRootOptionsReference: Function1<NavController, NavOptions> {
    override fun invoke(controller: NavController) = popUpToRootNavOptions(controller)
}
