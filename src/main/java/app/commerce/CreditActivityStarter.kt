/*
 * Splits a completion-check result between two handlers that only log. Errors are logged as
 * warnings and successes as info.
 */
package app.commerce

import app.activities.ActivityCompletionChecker
import address.regions.AppError
import address.regions.Either

class CreditActivityStarter : Function1<Either<AppError, ActivityCompletionChecker.Result>, Unit> {
    override fun invoke(p1: Either<AppError, ActivityCompletionChecker.Result>) {
        p1.fold(CreditActivityFailureHandler(), CreditActivitySuccessHandler())
    }
}
