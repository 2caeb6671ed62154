/*
 * Turns a NavigationTarget into a navigation action, branching on its subtype. It can navigate by
 * action id with the target's options and extras, navigate up, or pop the back stack to a
 * destination. It can also navigate by deep link only when the graph matches it, or launch an
 * ACTION_VIEW or share-chooser intent through the ActivityNavigator. The two event functions
 * unwrap a OneShotEvent and do nothing for a null event or null content. They differ only in where
 * they find the controller: the activity's nav_host, or the view's own hierarchy.
 */
package app.binding

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.navigation.ActivityNavigator
import androidx.navigation.NavController
import androidx.navigation.findNavController
import app.stash.Logger2
import app.ui.NavigationTarget
import app.ui.OneShotEvent
import com.galdatec.hatch.R

fun navigateTo(navController: NavController, navigationTarget: NavigationTarget) {
    when (navigationTarget) {
        is NavigationTarget.CartNavigation -> {
            // The directions supply the action id and arguments; the options and extras come from
            // the target itself.
            val directions = navigationTarget.directions
            navController.navigate(
                directions.actionId,
                directions.arguments,
                navigationTarget.navOptions,
                navigationTarget.navigatorExtras
            )
        }

        is NavigationTarget.EmptyMediaItem -> navController.navigateUp()
        is NavigationTarget.RecipeConfirmIngredient ->
            navController.popBackStack(navigationTarget.destinationId, navigationTarget.inclusive, false)

        is NavigationTarget.NavigateWithOptions -> {
            val action = navigationTarget.navAction
            // Checks the graph first so an unmatched target is only logged, since navigate throws
            // for a request no destination matches.
            if (navController.graph.hasDeepLink(action)) {
                // navData is an optional builder that receives the controller; when it is absent
                // the options are null and defaults apply.
                val navOptions = navigationTarget.navData?.invoke(navController)
                navController.navigate(action, navOptions)
            } else {
                Logger2.logInfo("NavigationBinding", "Destination:$action not found within the navigation graph!")
            }
        }

        is NavigationTarget.OpenUrlNavigation -> {
            // Builds the activity destination on the fly instead of looking it up in the graph, so
            // any URL can be opened.
            val navigator = navController.navigatorProvider.getNavigator(ActivityNavigator::class.java)
            val destination = navigator.createDestination().apply {
                setIntent(Intent().apply {
                    action = Intent.ACTION_VIEW
                    data = navigationTarget.url
                })
            }
            // No arguments, options or extras are needed because the intent carries everything.
            navigator.navigate(destination, null, null, null)
        }
        is NavigationTarget.ShareNavigation -> {
            val navigator = navController.navigatorProvider.getNavigator(ActivityNavigator::class.java)
            val destination = navigator.createDestination().apply {
                setIntent(Intent().apply {
                    // Sends plain text with a subject, wrapped below in a chooser.
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, navigationTarget.urlToShare)
                    putExtra(Intent.EXTRA_SUBJECT, navigationTarget.subject)
                    type = "text/plain"
                }.let { intent ->
                    // Always show a chooser
                    Intent.createChooser(intent, "Share via")
                })
            }
            navigator.navigate(destination, null, null, null)
        }
    }
}

fun navigateInActivity(receiver: View, navEvent: OneShotEvent<NavigationTarget>?) {
    val event = navEvent?.getContentIfNotHandled() ?: return
    // The view's context must be the Activity itself; any other context fails this cast.
    val activity = receiver.context as Activity
    navigateTo(activity.findNavController(R.id.nav_host), event)
}

fun navigateFromView(receiver: View, event: OneShotEvent<NavigationTarget>?) {
    // Finds the controller from the view's hierarchy, so the view must sit inside a navigation
    // host.
    event?.getContentIfNotHandled()?.let { navigateTo(receiver.findNavController(), it) }
}
