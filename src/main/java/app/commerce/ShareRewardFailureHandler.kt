/*
 * On a share reward failure, logs the error at debug level, shows the EarnDetailViewModel's
 * generic error and clears its refresh request flag.
 */
package app.commerce

import app.stash.Logger2
import app.stash.simpleName
import address.regions.AppError

class ShareRewardFailureHandler(
    val instance: EarnDetailViewModel
) : (AppError) -> Unit {

    override fun invoke(error: AppError) {
        Logger2.logDebug(instance.simpleName(), "Share reward failed: $error")
	instance.showGenericError()
        instance.refreshRequest.setEnabled(false)
    }
}
