package app.commerce

import app.catalog.ShareResult
import address.regions.AppError
import address.regions.Either

class ShareActionHandler(
    val viewModel: CommerceViewModel
) : (Either<AppError, ShareResult>) -> Unit {

    override fun invoke(result: Either<AppError, ShareResult>) {
        // Errors go to AdditionalItemsFailureHandler and results to PairResultHandler, each built
        // fresh for every call.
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
