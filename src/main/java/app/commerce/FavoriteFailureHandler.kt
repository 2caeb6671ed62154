/*
 * Handles a failed favorite request by logging the error and inverting whatever isFavorite
 * currently holds, so true becomes false and false becomes true.
 */
package app.commerce

import app.stash.Logger2
import app.stash.simpleName
import address.regions.AppError

internal class FavoriteFailureHandler(private val viewModel: FavoriteToggleController<*>) : Function1<AppError, Unit> {
    override fun invoke(error: AppError) {
        Logger2.logDebug(viewModel.simpleName(), "mark as favorite failed: $error")
        viewModel.isFavorite.set(!viewModel.isFavorite.get())
    }
}
