/*
 * Failure branch for a store detail load. It logs a warning with the requested storeId and the
 * error, clears the loading flag, and emits a one-shot placeholder error banner whose action is a
 * ClearSelectionAction for the same ShareViewModel.
 */
package app.commerce

import address.regions.AppError
import app.binding.ErrorBanner
import app.binding.Banner
import app.stash.Logger2
import app.stash.simpleName
import app.ui.OneShotEvent

class StoreDetailFailureHandler(viewModel: ShareViewModel) : (AppError) -> Unit {
    private var viewModel: ShareViewModel = viewModel

    /* Shows the store detail error banner. */
    override fun invoke(storeError: AppError) {
        Logger2.logWarning(
            viewModel.simpleName,
            "GetStoreDetailItem Failure - ${viewModel.params.storeId} - $storeError",
            null
        )
        viewModel.isLoadingFlag.set(false)
        viewModel.stateEvents.set(OneShotEvent(
            Banner.PlaceholderBanner(
                ErrorBanner(action = ClearSelectionAction(viewModel))
            )
        ))
    }
}
