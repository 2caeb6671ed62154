/*
 * Wraps popUpToRootNavOptions as a function object; the companion holds one shared instance for
 * any place expecting (NavController) -> NavOptions.
 */
package app.profile3

import androidx.navigation.NavController
import androidx.navigation.NavOptions
import ui.popUpToRootNavOptions

class PopUpToRootNavOptionsFunction2 : (NavController) -> NavOptions {
    override fun invoke(controller: NavController): NavOptions = popUpToRootNavOptions(controller)

    companion object {
        val POP_UP_TO_ROOT_OPTIONS = PopUpToRootNavOptionsFunction2()
    }
}
