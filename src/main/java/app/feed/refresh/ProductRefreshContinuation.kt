/*
 * Runs the refresher for a survey request. Both outcomes end loading; then a failure posts a
 * one-shot load event and a success reloads the favorites.
 */
package app.feed.refresh

import address.regions.Either
import product.AppNavigator
import app.ui.OneShotEvent

/**
 * Delegates to [refresher] and reloads wishlist data on success.
 */
internal suspend fun ProductFavoritesViewModel.refreshContinuation(request: AppNavigator.SurveySpecification) {
        when (refresher.fetch(request)) {
            is Either.Left -> {
                isLoading.value = false
                loadEvents.value = OneShotEvent(Unit)
            }
            is Either.Right -> {
                isLoading.value = false
                reloadFavorites()
            }
        }
    }
