/*
 * Exposes popUpToRootNavOptions as a function object through delegation to that reference.
 */
package app.commerce

import androidx.navigation.NavController
import androidx.navigation.NavOptions
import ui.popUpToRootNavOptions

class PopUpToRootNavOptionsRef : (NavController) -> NavOptions by ::popUpToRootNavOptions
