/*
 * Runs on a UseCase.None result: it clears loading, logs a Form.Submitted analytics event, and
 * then posts a one-time CartNavigation to R.id.fragment4 on events.
 */
package app.feed.viewmodel

import model2.UseCase
import app.R
import app.analytics.Analytics
import app.analytics.AnalyticsEvent
import app.navigation.ActionDirections
import app.ui.NavigationTarget
import app.ui.OneShotEvent

class ResultHandler(val viewModel: EditProfileViewModel) : (UseCase.None) -> Unit {
    override fun invoke(it: UseCase.None) {
        viewModel.loading.value = false
        Analytics.trackEvent(AnalyticsEvent.Form.Submitted)
        viewModel.events.value =
            OneShotEvent(NavigationTarget.CartNavigation(ActionDirections(R.id.fragment4)))
    }
}
