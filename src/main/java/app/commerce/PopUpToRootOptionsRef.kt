/*
 * Function object that supplies popUpToRootNavOptions for a given NavController wherever a
 * (NavController) -> NavOptions is expected.
 */
package app.commerce

import androidx.navigation.NavController
import androidx.navigation.NavOptions
import ui.popUpToRootNavOptions

class PopUpToRootOptionsRef : (NavController) -> NavOptions {
    override fun invoke(p1: NavController): NavOptions {
        return popUpToRootNavOptions(p1)
    }
}
