/*
 * Dispatches a ProductDetailViewModel result. A Left AppError goes to
 * AdditionalItemsFailureHandler and a Right pair goes to PairResultHandler, each built fresh per
 * call.
 */
package app.commerce

import address.regions.AppError
import address.regions.Either
import address.regions.fold

class ShareActionHandler(
    val viewModel: ProductDetailViewModel
) : (Either<AppError, Pair<*, *>>) -> Unit {

    override fun invoke(result: Either<AppError, Pair<*, *>>) {
        result.fold(
            ifLeft = { error ->
                AdditionalItemsFailureHandler(viewModel).invoke(error)
            },
            ifRight = { shareResult ->
                PairResultHandler(viewModel).invoke(shareResult)
            }
        )
    }
}
