/*
 * Loads activity data and, on success, starts the promo detail load through the user repository,
 * passing a PromoDetailLoader as the callback. On failure it shows an error banner whose action is
 * ClearStoreAltAction.
 */
package app.commerce

import app.binding.Banner.PlaceholderBanner
import app.binding.ErrorBanner
import app.catalog.ActivityQuery
import app.ui.OneShotEvent
import address.regions.Either

class CommerceLoadContinuation(private val loader: PromoDetailViewModel) {
    suspend operator fun invoke() {
        when (val result = loader.sourceRepository.load(ActivityQuery(true))) {
            is Either.Left -> {
                loader.toastEvent.set(OneShotEvent(
                                           PlaceholderBanner(
                                             ErrorBanner(0, 3, ClearStoreAltAction(loader))
                                           )
                                         ))
            }
            is Either.Right -> {
                // Loading is switched on only when no enter transition is in use, and it happens
                // before execute is called.
                if (!loader.params.isEnterTransitionUsed) {
                    loader.isLoading.setEnabled(true)
                }
                val itemId = loader.params.id
                val loaderBlock = PromoDetailLoader(true, loader)
                loader.userRepository.execute(itemId, loaderBlock)
            }
        }
    }
}
