/*
 * Logs a failed credit activity as a warning under the tag x1 and does nothing else.
 */
package app.commerce

import app.stash.Logger2
import address.regions.AppError

class CreditActivityFailureHandler : Function1<AppError, Unit> {
    override fun invoke(p1: AppError) {
        Logger2.logWarning("x1", "creditActivity failure - $p1", null)
    }
}
