package app.navigation

import androidx.navigation.NavOptions

/**
 * The navigation options of a plain tap on a feed card: no options are set, so the destination is
 * pushed on top of the feed with no animation of its own and the shared-element transition of the
 * tap is the only one that plays.
 */
object DefaultNavigation {
    val navOptions: NavOptions = NavOptions.Builder().build()
}
