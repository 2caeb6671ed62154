/*
 * Handles a failed fetch of additional items. It ends the carousel loading state with no payload
 * and logs the error as a warning under the view model's class name.
 */
package app.commerce

import app.feed4.CarouselsItem
import app.stash.Logger2
import app.stash.simpleName
import address.regions.AppError

class AdditionalItemsFailureHandler(val viewModel: ProductDetailViewModel) : Function1<AppError, Unit> {
    override fun invoke(p1: AppError) {
        viewModel.loadingState.set(CarouselsItem(false, null))
        Logger2.logWarning(this.viewModel.simpleName, "GetAdditionalItemsForCommerce Failure - $p1", null)
    }
}
