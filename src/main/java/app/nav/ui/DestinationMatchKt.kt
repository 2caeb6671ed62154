package app.nav.ui

import androidx.annotation.IdRes
import navigation.NavDestination
import navigation.ParentStep

// True when this destination or one of its parents has the given id.
fun NavDestination.hasDestinationId(@IdRes destinationId: Int): Boolean {
    // A destination inside a nested graph also matches that graph's id.
    return generateSequence(this, ParentStep.INSTANCE).any { it.id == destinationId }
}
