/*
 * Failure handler for an in-store submit: stops the loading state and posts the error as a
 * one-shot banner built with the form's data origin.
 */
package app.receipt.form

import address.regions.AppError
import app.ui.OneShotEvent

internal class InStoreSubmitReference(
    private val receiver: InStoreReceiptViewModel
) : (AppError) -> Unit {
    override fun invoke(error: AppError) {
        receiver.loading.set(false)
        // setValue delivers synchronously, so this must run on the main thread.
        receiver.itemSelectListener.setValue(OneShotEvent(error.toBanner(receiver.dataOrigin)))
    }
}
