package ui

import androidx.navigation.NavController
import androidx.navigation.NavOptions

/**
 * Options that clear the whole back stack (up to and including the controller's graph), so the
 * destination becomes the new root.
 */
fun popUpToRootNavOptions(navController: NavController): NavOptions =
    NavOptions.Builder().setPopUpTo(navController.graph.id, true).build()
