/*
 * Routes a claim-points result to EarnDetailViewModel: a Left goes to handleClaimPointsFailure and
 * a Right to claimPointsSuccess, and both lower the view model's loading flag.
 */
package app.commerce

import address.regions.AppError as Failure
import com.galdatec.hatch.feed.domain.usecase.activity.CreditActivityUseCase
import address.regions.Either

internal class ClaimPointsEventBinder(
    private val viewModel: EarnDetailViewModel,
) : (Either<Failure, CreditActivityUseCase.Result>) -> Unit {
    override fun invoke(result: Either<Failure, CreditActivityUseCase.Result>) {
        result.fold(viewModel::handleClaimPointsFailure, viewModel::claimPointsSuccess)
    }
}
