package app.commerce

import address.regions.AppError
import address.regions.Either
import app.activities.CodeRedemptionResult

/** The result of a code redemption on the detail screen: a failure to RedemptionFailureHandler, the points to RedemptionSuccessHandler. */
class RedemptionResultHandler(private val viewModel: EarnDetailViewModel) : (Either<AppError, CodeRedemptionResult>) -> Unit {
    override fun invoke(result: Either<AppError, CodeRedemptionResult>) {
        result.fold(RedemptionFailureHandler(viewModel), RedemptionSuccessHandler(viewModel))
    }
}
