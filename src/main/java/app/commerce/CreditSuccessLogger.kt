package app.commerce

import app.activities.ActivityCompletionChecker
import app.stash.Logger2

class CreditSuccessLogger : (ActivityCompletionChecker.CompletionStatus) -> Unit {

    override fun invoke(p: ActivityCompletionChecker.CompletionStatus) {
        // The status is ignored, so every call logs success at level 4.
        Logger2.logInfo("k1", "creditActivity success")
    }
}
