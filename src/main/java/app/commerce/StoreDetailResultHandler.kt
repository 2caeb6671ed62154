/*
 * Folds a store detail result: Left goes to StoreDetailFailureHandler, and Right goes to
 * DetailResultHandler in its CardData mode with receiver 0.
 */
package app.commerce

import address.regions.AppError
import address.regions.Either
import app.store3.CardData

class StoreDetailResultHandler(val viewModel: ShareViewModel) :
    (Either<AppError, CardData>) -> Unit {
    override fun invoke(result: Either<AppError, CardData>) = result.fold(
        StoreDetailFailureHandler(viewModel),
        DetailResultHandler(viewModel, 0)
    )
}
