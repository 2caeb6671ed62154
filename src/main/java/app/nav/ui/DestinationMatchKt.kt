package app.nav.ui

import androidx.annotation.IdRes
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy

// True when this destination or one of its parents has the given id.
fun NavDestination.hasDestinationId(@IdRes destinationId: Int): Boolean {
    // A destination inside a nested graph also matches that graph's id.
    return hierarchy.any { it.id == destinationId }
}
