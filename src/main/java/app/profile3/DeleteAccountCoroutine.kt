/*
 * Runs the delete-account flow in a coroutine, with the result of deleteFcmToken choosing the
 * branch. A Left records the delete-success analytics event and posts the EmptyMediaItem
 * navigation to deleteResult. A Right records a profile breadcrumb, then passes the next step to
 * accountValidator with a LogoutResultHandler2 bound to the same view model.
 * DeleteAccountCoroutine wraps this call as a suspend function of a scope.
 */
package app.profile3

import address.regions.AsyncTask
import address.regions.Either
import app.analytics.AnalyticsEvent
import app.analytics.Analytics
import app.breadcrumb.AnalyticsEvents
import app.ui.NavigationTarget
import app.ui.OneShotEvent
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal suspend fun DeleteAccountViewModel.deleteAccountCoroutine() {

        when(val result = authRepository.deleteFcmToken()){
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
                    deleteRepository.recordUserBreadcrumb(it)
                }

                // The outcome of this step comes back through LogoutResultHandler2, not as this
                // function's return.
                accountValidator.execute(AsyncTask, LogoutResultHandler2(this))
            }
        }
}

/** The delete job as DeleteAccountConfirmClick launches it (its second argument is the unused continuation). */
class DeleteAccountCoroutine(private val viewModel: DeleteAccountViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.deleteAccountCoroutine()
}
