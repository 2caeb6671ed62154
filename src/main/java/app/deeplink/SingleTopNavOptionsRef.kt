/*
 * A singleton function that ignores its NavController and builds new NavOptions with only
 * launchSingleTop enabled. Navigating to the destination already on top therefore reuses it
 * instead of stacking a copy.
 */
package app.deeplink

import androidx.navigation.NavController
import androidx.navigation.NavOptions

object SingleTopNavOptionsRef : (NavController) -> NavOptions {
    override fun invoke(p1: NavController): NavOptions {
        return NavOptions.Builder().apply {
            setLaunchSingleTop(true)
        }.build()
    }
}
