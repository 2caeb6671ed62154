package app.profile3

import address.regions.AsyncTask
import address.regions.Either
import app.analytics.AnalyticsEvent
import app.analytics.Analytics
import app.breadcrumb.AnalyticsEvents
import app.ui.NavigationTarget
import app.ui.OneShotEvent

internal suspend fun DeleteAccountViewModel.deleteAccountCoroutine() {

        // Left tracks DeleteSuccess and posts the navigation event. Right records a breadcrumb and
        // then runs accountValidator.
        when(val result = deleteRepository.delete()){
            is Either.Left -> {
                Analytics.trackEvent(AnalyticsEvent.AccountEvent.DeleteSuccess)
                this.deleteResult.value = OneShotEvent(NavigationTarget.EmptyMediaItem)
            }
            is Either.Right -> {
                // Perform breadcrumbs
                AnalyticsEvents.BreadcrumbEvent(
                    "profile",
                    AnalyticsEvents.BreadcrumbEvent.Type.USER_DELETED_ACCOUNT
                ).also {
                    profileRepository.recordUserBreadcrumb(it)
                }

                // The result goes through LogoutResultHandler2 to logoutFailure or logoutSuccess.
                accountValidator.execute(AsyncTask.instance, LogoutResultHandler2(this))
            }
        }
}
