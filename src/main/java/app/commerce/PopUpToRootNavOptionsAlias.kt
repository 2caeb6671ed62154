/*
 * Wraps popUpToRootNavOptions as a function object by delegating invoke to it.
 */
package app.commerce

import androidx.navigation.NavController
import androidx.navigation.NavOptions
import ui.popUpToRootNavOptions

class PopUpToRootNavOptionsAlias : (NavController) -> NavOptions by ::popUpToRootNavOptions
