/*
 * Turns a string target into a cart navigation event on the owning RouteViewModel.
 */
package app.feed.viewmodel

import app.binding.StringCallback
import app.ui.OneShotEvent
import app.ui.NavigationTarget
import app.ui.web.UrlFragmentArgs

class RouteNavigator constructor(val viewModel: RouteViewModel) : StringCallback {
    override fun accept(target: String) {
        // Assigns through value, so this must be called on the main thread.
        viewModel.navigationEvents.value = OneShotEvent(
            NavigationTarget.CartNavigation(
                UrlFragmentArgs(target)
            )
        )
    }
}
