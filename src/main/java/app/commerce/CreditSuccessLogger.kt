/*
 * Logs an info message when crediting an activity succeeds, and ignores the result's contents.
 */
package app.commerce

import app.activities.ActivityCompletionChecker
import app.stash.Logger2

class CreditSuccessLogger : (ActivityCompletionChecker.Result) -> Unit {

    override fun invoke(p: ActivityCompletionChecker.Result) {
        Logger2.logInfo("k1", "creditActivity success")
    }
}
