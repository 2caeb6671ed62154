package app.commerce

import app.activities.ActivityCompletionChecker
import address.regions.AppError
import address.regions.Either

class CreditActivityStarter : Function1<Either<AppError, ActivityCompletionChecker.CompletionStatus>, Unit> {
    override fun invoke(p1: Either<AppError, ActivityCompletionChecker.CompletionStatus>) {
        // Both branches only log. Neither the failure nor the success changes any state.
        p1.fold(CreditActivityFailureHandler(), CreditActivitySuccessHandler())
    }
}
