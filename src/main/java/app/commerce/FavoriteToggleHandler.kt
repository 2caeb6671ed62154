package app.commerce

import address.regions.AppError
import address.regions.Either

/**
 * Dispatches the result of marking an item as favorite.
 * - On failure, it reverts the favorite state.
 */
class FavoriteToggleHandler(private val viewModel: FavoriteToggleController<*>) : Function1<Either<AppError, Boolean>, Unit> {
    override fun invoke(result: Either<AppError, Boolean>) {
        // Left goes to the failure handler; Right carries the new flag to the observer.
        result.fold(
            FavoriteFailureHandler(viewModel),
            FavoriteToggleObserver(viewModel)
        )
    }
}
