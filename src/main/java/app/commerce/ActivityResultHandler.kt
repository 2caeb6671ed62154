package app.commerce

import address.regions.Either
import app.activities.GetActivitiesResult
import address.regions.AppError as Failure

class ActivityResultHandler(
    private val viewModel: SectionKey
) : (Either<Failure, GetActivitiesResult>) -> Unit {
    /**
     * Left goes to the view model's load error handler and Right to its loaded handler.
     */
    override fun invoke(eitherResult: Either<Failure, GetActivitiesResult>) {
        eitherResult.fold(
            ItemsLoadErrorHandler(viewModel),
            ItemsLoadedHandler(viewModel)
        )
    }
}
