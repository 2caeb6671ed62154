/*
 * Handles a failed points claim for an EarnDetailViewModel by logging the error at debug level and
 * hiding its loading indicator.
 */
package app.commerce

import app.stash.Logger2
import app.stash.simpleName
import address.regions.AppError

class ClaimPointsFailureHandler(
    val instance: EarnDetailViewModel
) : (AppError) -> Unit {

	override fun invoke(it: AppError) {
		Logger2.logDebug(instance.simpleName(), "claim points failure: $it")
		instance.loadingVisible.set(false)
	}
}
