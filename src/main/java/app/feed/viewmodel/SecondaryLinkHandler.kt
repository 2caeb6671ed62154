/*
 * Works like LinkHandler but for EditProfileViewModel2, posting the CartNavigation event on
 * navigationEvents instead of events.
 */
package app.feed.viewmodel

import app.binding.StringCallback
import app.ui.NavigationTarget
import app.ui.OneShotEvent
import app.ui.web.UrlFragmentArgs

class SecondaryLinkHandler(val viewModel: EditProfileViewModel2) : StringCallback {
    override fun accept(target: String) {
        viewModel.navigationEvents.value = OneShotEvent(NavigationTarget.CartNavigation(
            UrlFragmentArgs(target)))
    }
}
