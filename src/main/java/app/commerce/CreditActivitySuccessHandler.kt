/*
 * Logs that a credit activity succeeded under the tag x1. The result passed in is never read.
 */
package app.commerce

import app.activities.ActivityCompletionChecker
import app.stash.Logger2

class CreditActivitySuccessHandler : Function1<ActivityCompletionChecker.Result, Unit> {
    override fun invoke(p1: ActivityCompletionChecker.Result) {
        // 4 is the info log priority
        Logger2.logInfo("x1", "creditActivity success")
    }
}
