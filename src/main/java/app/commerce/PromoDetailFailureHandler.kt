/*
 * Handles a failed promo detail load for a PromoDetailViewModel. An Unexpected error with b false
 * launches CommerceLoadContinuation in the view model's scope. Every other case logs a warning
 * with the promo id, stops loading and posts a placeholder banner toast whose action is a
 * ClearStoreAction.
 */
package app.commerce

import androidx.lifecycle.viewModelScope
import app.binding.Banner
import app.binding.ErrorBanner
import app.stash.Logger2
import app.stash.simpleName
import app.ui.OneShotEvent
import kotlinx.coroutines.launch
import address.regions.AppError

class PromoDetailFailureHandler(
    val b: Boolean,
    val instance: PromoDetailViewModel
) : (AppError) -> Unit {

    override fun invoke(error: AppError) {
        // When b is true, an Unexpected error falls through to the log-and-toast path like any
        // other error.
        val shouldRetry = error is AppError.Unexpected && !b

        if (shouldRetry) {
            instance.viewModelScope.launch { CommerceLoadContinuation(instance)() }
        } else {
            val tag = instance.simpleName()
            Logger2.logWarning(
                tag,
                "GetPromoDetailItem Failure - ${instance.params.id} - $error",
                null
            )
            instance.isLoading.setEnabled(false)
            instance.toastEvent.set(
                OneShotEvent(
                    Banner.PlaceholderBanner(
                        ErrorBanner(0, 3, ClearStoreAction(instance))
                    )
                )
            )
        }
    }
}
