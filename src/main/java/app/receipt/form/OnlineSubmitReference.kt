/*
 * Failure handler for an online submit: stops the loading state and posts the error as a one-shot
 * banner built with the form's data origin.
 */
package app.receipt.form

import address.regions.AppError
import app.ui.OneShotEvent

internal class OnlineSubmitReference(
    private val receiver: OnlineReceiptViewModel
) : (AppError) -> Unit {
    override fun invoke(error: AppError) {
        receiver.loading.set(false)
        // setValue delivers synchronously, so this must run on the main thread.
        receiver.submitResult.setValue(OneShotEvent(error.toBanner(receiver.dataOrigin)))
    }
}
