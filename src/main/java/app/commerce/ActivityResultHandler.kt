package app.commerce

import address.regions.Either
import address.regions.AppError as Failure

class ActivityResultHandler(
    private val viewModel: SessionPresence
) : (Either<Failure, GetActivitiesResult>) -> Unit {
    /**
     * Left goes to errorLoadingItems and Right goes to displayItems on the viewModel.
     */
    override fun invoke(eitherResult: Either<Failure, GetActivitiesResult>) {
        eitherResult.either(
            viewModel::errorLoadingItems,
            viewModel::displayItems
        )
    }
}
