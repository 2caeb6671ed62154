/*
 * Handles a failed code redemption on an EarnDetailViewModel. It logs the error, hides loading and
 * sends a dialog event. A RedeemResult.Failure shows its own message in an ActionBanner, and any
 * other error shows the blank banner.
 */
package app.commerce

import app.activities.RedeemResult
import app.binding.Banner
import app.stash.Logger2
import app.stash.simpleName
import app.ui.OneShotEvent
import address.regions.AppError

class RedemptionFailureHandler(
    val b: EarnDetailViewModel
) : (AppError) -> Unit {

    override fun invoke(error: AppError) {
        Logger2.logDebug(b.simpleName(), "code redemption failure - $error")
        b.loadingVisible.set(false)

        b.dialogEvent.setValue(
            OneShotEvent(
                if (error is RedeemResult.Failure) Banner.ActionBanner(error.message) else Banner.blankBanner
            )
        )
    }
}
