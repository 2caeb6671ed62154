/*
 * Turns a link string into a CartNavigation event carrying UrlFragmentArgs, posted once on the
 * view model's events.
 */
package app.feed.viewmodel

import app.binding.StringCallback
import app.ui.NavigationTarget
import app.ui.OneShotEvent
import app.ui.web.UrlFragmentArgs

class LinkHandler(val viewModel: EditProfileViewModel) : StringCallback {
    override fun accept(target: String) {
        viewModel.events.value = OneShotEvent(NavigationTarget.CartNavigation(
            UrlFragmentArgs(target)))
    }
}
